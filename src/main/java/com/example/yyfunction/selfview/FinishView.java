/*
 * Builds a completion screen in code: a full-size background image with a bar of image buttons
 * pinned 46 dp above the bottom. On tablets the bar is a centred horizontal row; on phones it is a
 * full-width vertical stack with 10 dp side margins. Every button forwards its click to the
 * FinishInfa given to the constructor and passes the tapped view, so the owner can tell the
 * buttons apart by id (index1 next, index2 back, index3 retry). setImageView, called after
 * construction, reveals the retry block with its count text unless the type is "tingxie" or the
 * count is "0".
 */
package com.example.yyfunction.selfview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yyfunction.R;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.UIUtils;

public class FinishView extends RelativeLayout {
    private ImageView iv,iv_next,iv_back,iv_nextOrr;
    private TextView iv_nexttext;
    Context mContext;
    FinishInfa mFinishInfa;
    private LinearLayout retrainingError;
    public FinishView(Context context,FinishInfa finishInfa) {
        super(context);
        mContext=context;
        mFinishInfa=finishInfa;
        InitView();
    }
    /**
     * Single callback for all buttons; v is the ImageView that was tapped.
     */
    public interface FinishInfa{
         void click(View v);
    }

    /**
     *
     * @param type 类型
     * @param errorNumber 错误数量
     */
    public void setImageView(String type,String errorNumber){
        // The count is compared as text, so only the exact string "0" keeps the block hidden; a
        // null count is treated as non-zero.
        if (TextUtils.equals(type,"tingxie")){
            iv_nextOrr.setVisibility(GONE);
            iv_nexttext.setVisibility(GONE);
        }else {
            if (!TextUtils.equals(errorNumber,"0")){
                iv_nextOrr.setVisibility(VISIBLE);
                iv_nexttext.setVisibility(VISIBLE);
                retrainingError.setVisibility(VISIBLE);
                // The count goes in front of the fixed suffix, so "3" gives "3个单词未掌握".
                iv_nexttext.setText(errorNumber+"个单词未掌握");
                // On tablets the retry block joins the row as a third equal-weight column: it
                // takes the 100 dp left margin, next gets 25 dp on each side and back takes the
                // 100 dp right margin, replacing the 200 dp outer margins set in InitView.
                if (CustomUtils.isPad(mContext)){
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                    layoutParams.weight=1;
                    layoutParams.leftMargin=UIUtils.dip2px(mContext,100);
                    retrainingError.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams  linearLayoutParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext,68));
                    iv_nextOrr.setLayoutParams(linearLayoutParams);
                    LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(0, UIUtils.dp2px(mContext,68));
                    // Bottom gravity lines next and back up with the retry image, whose column is
                    // taller because the count text sits above it.
                    linearLayoutParams2.gravity= Gravity.BOTTOM;
                    linearLayoutParams2.weight=1;
                    linearLayoutParams2.leftMargin=UIUtils.dip2px(mContext,25);
                    linearLayoutParams2.rightMargin=UIUtils.dip2px(mContext,25);
                    iv_next.setLayoutParams(linearLayoutParams2);
                    LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(0, UIUtils.dp2px(mContext,68));
                    linearLayoutParams3.gravity= Gravity.BOTTOM;
                    linearLayoutParams3.weight=1;
                    linearLayoutParams3.rightMargin=UIUtils.dip2px(mContext,100);
                    iv_back.setLayoutParams(linearLayoutParams3);
                }
            }
        }
    }
    void InitView(){
        //背景图
        iv = new ImageView( mContext );
        RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(layoutParams);
        // The light colour fills any area the image leaves uncovered.
        iv.setBackgroundColor(Color.parseColor("#EBF8FE"));

        // Tablets crop the image to fill the whole view; phones scale it down so it fits entirely
        // inside.
        if (CustomUtils.isPad(mContext)){
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(R.drawable.tx_wc_lan);
            addView( iv );
        }else{
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv.setImageResource(R.drawable.jgy_ym);
            addView( iv );
        }

        //放置按钮的layout
        LinearLayout layout=new LinearLayout(mContext);
        // The bar is added after the background so it draws on top of it.
        addView( layout );
        if (CustomUtils.isPad(mContext)){
            RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams1.bottomMargin=UIUtils.dp2px(mContext,46);
            layout.setLayoutParams(layoutParams1);
            layout.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(UIUtils.dip2px(getContext(),10),0, UIUtils.dip2px(getContext(),10),0);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams1.bottomMargin=UIUtils.dp2px(mContext,46);
            layout.setLayoutParams(layoutParams1);
            layout.setOrientation(LinearLayout.VERTICAL);
        }

        LinearLayout.LayoutParams layoutparams =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The retry block holds the count text above the retry image; it starts hidden and is
        // added first, so it comes before next and back in the bar.
        retrainingError=new LinearLayout(mContext);
        retrainingError.setLayoutParams(layoutparams);
        retrainingError.setOrientation(LinearLayout.VERTICAL);
        layout.addView(retrainingError);
        retrainingError.setVisibility(GONE);

        iv_nexttext = new TextView( mContext );
        iv_nexttext.setId(R.id.index4);
        iv_nexttext.setTextSize(16);
        iv_nexttext.setGravity(Gravity.CENTER);
        iv_nexttext.setTextColor(getResources().getColor(R.color.e67916));
        retrainingError.addView(iv_nexttext);
        iv_nexttext.setVisibility(GONE);
        LinearLayout.LayoutParams layoutParams4 =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        iv_nexttext.setLayoutParams(layoutParams4);

        iv_nextOrr = new ImageView( mContext );
        iv_nextOrr.setId(R.id.index3);
        retrainingError.addView(iv_nextOrr);
        iv_nextOrr.setVisibility(GONE);
        LinearLayout.LayoutParams layoutparams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,UIUtils.dp2px(mContext,68));
        iv_nextOrr.setLayoutParams(layoutparams2);
        iv_nextOrr.setBackgroundResource(R.drawable.end_ct_selset);
        iv_nextOrr.setOnClickListener(new Click());

        //带下一课跟返回按钮 左侧按钮
        iv_next = new ImageView( mContext );
        iv_next.setId(R.id.index1);
        layout.addView(iv_next);
        // On tablets next and back split the row equally, with 200 dp outer margins and a 25 dp
        // gap on each side of the middle; on phones both span the full width.
        LinearLayout.LayoutParams layoutparams1;
        LinearLayout.LayoutParams linearLayoutParams;
        if (CustomUtils.isPad(mContext)){
            layoutparams1 = new LinearLayout.LayoutParams(0,UIUtils.dp2px(mContext,68));
            layoutparams1.weight=1;
            layoutparams1.rightMargin=UIUtils.dip2px(mContext,25);
            layoutparams1.leftMargin=UIUtils.dip2px(mContext,200);
            linearLayoutParams = new LinearLayout.LayoutParams(0, UIUtils.dp2px(mContext,68));
            linearLayoutParams.weight=1;
            linearLayoutParams.leftMargin=UIUtils.dip2px(mContext,25);
            linearLayoutParams.rightMargin=UIUtils.dip2px(mContext,200);
        }else{
            layoutparams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,UIUtils.dp2px(mContext,68));
            linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,UIUtils.dp2px(mContext,68));
        }
        iv_next.setLayoutParams(layoutparams1);
        iv_next.setBackgroundResource(R.drawable.jgy_xyk_s);
        iv_next.setOnClickListener(new Click());

        //右侧按钮
        iv_back = new ImageView( mContext );
        iv_back.setId(R.id.index2);
        layout.addView(iv_back);
        // The 2 dp top margin separates back from next when they are stacked on phones, and it
        // also applies in the tablet row.
        linearLayoutParams.topMargin = UIUtils.dp2px(mContext,2);
        iv_back.setLayoutParams(linearLayoutParams);
        iv_back.setBackgroundResource(R.drawable.jgy_fh);
        iv_back.setOnClickListener(new Click());
    }
    //点击回调
    class Click implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The owner receives the tapped view itself, with no check here of which button it is.
            mFinishInfa.click(v);
        }
    }

}
