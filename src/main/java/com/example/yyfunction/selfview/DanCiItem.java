/*
 * Builds and reuses a vertical list of answer rows for one multiple-choice word question. setData
 * takes a map whose key 1 is the correct answer and whose keys from 2 upward are option texts.
 * InitView then grows or trims the rows to the map size minus 3, resets their look and remembers
 * the row that holds the answer. The four lists are parallel, so index i in each list belongs to
 * row i. setSubmit later marks the selected row as wrong and the answer row as right, then plays a
 * sound and the pop-in animation.
 */
package com.example.yyfunction.selfview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yyfunction.R;
import com.example.yyfunction.utils.SoundPoolUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DanCiItem extends LinearLayout {
    Map<Integer,String> items;
    Context mContext;
    List<RelativeLayout> lst_layouts = new ArrayList<>();
    List<TextView> lst_texts = new ArrayList<>();
    List<ImageView> lst_images = new ArrayList<>();
    List<ImageView> lst_images_end = new ArrayList<>();
    SoundPoolUtils mSoundPoolUtils;
    SpeechSynthesizerPlayerUtils voicePlayer;
    itemClick itemClick;
    String answer;
    boolean clickAble = true;
    RelativeLayout layout_select, layout_right;
    ImageView iv1_select,iv2_select, iv1_right,iv2_right;
    /**
     * One shared scale animation that grows a view from nothing to full size around its own
     * centre; setSubmit applies it to the result icons, and the constructor sets its duration to
     * 400 ms.
     */
    Animation mAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    public DanCiItem(Context context,itemClick click) {
        super(context);
        mAnimation.setDuration(400);
        setOrientation(LinearLayout.VERTICAL);
        itemClick = click;
        mContext=context;
        mSoundPoolUtils = new SoundPoolUtils(mContext);
        voicePlayer=SpeechSynthesizerPlayerUtils.getInstance(getContext());
    }

    public void setData( Map<Integer,String> items ){
        this.items = items;
        answer =this.items.get(1);
        // Clears the selected-button reference left over from the previous question before the
        // rows are rebuilt.
        iv1_select = null;
        InitView();
    }

    void InitView(){
        RelativeLayout layout_item;//item
        TextView tv_index ;//选项文字
        ImageView iv_index,iv_index_end;//左侧按钮、右侧结果图片

        // index is the number of rows already built and count_index the number needed; for a map
        // of 7 entries count_index is 4, so rows show keys 2 to 5.
        int index=lst_layouts.size();
        int count_index=items.size()-3;
        if( index > count_index  ){
            // 从末尾移除多余的选项
            for (int i = index - 1; i >= count_index; i--) {
                removeView(lst_layouts.get(i));
                lst_layouts.remove(i);
                lst_images.remove(i);
                lst_images_end.remove(i);
                lst_texts.remove(i);
            }
        }else{
            // Only the missing rows are created, so a later question with the same option count
            // reuses every existing row.
            for (int i = index; i < count_index; i++){
                AddItem(i);
            }
        }

        // Every row, new or reused, is reset to the neutral background, the normal button and a
        // hidden result icon before its text is set.
        for (int i = 0; i < lst_layouts.size(); i++) {
            layout_item = lst_layouts.get(i);
            layout_item.setBackgroundResource(R.drawable.border_c15_solid_cfeefc);//初始背景
            iv_index = lst_images.get(i);//左侧
            iv_index.setBackgroundResource(R.drawable.anniu_normal);
            iv_index_end = lst_images_end.get(i);
            iv_index_end.setVisibility(View.INVISIBLE);//隐藏结果图片
            tv_index = lst_texts.get(i);
            tv_index.setText(items.get(i+2));
            // The row whose text equals the answer gets the tick icon and is stored as the right
            // row; if several options share that text, the last one wins.
            if( items.get(i+2).equals( answer ) ){//标记正确项
                LogUtils.e("==456==="+answer);
                iv_index_end.setBackgroundResource(R.drawable.xzt_dg);
                layout_right = layout_item;
                iv1_right = iv_index;
                iv2_right = iv_index_end;
            }else{
                iv_index_end.setBackgroundResource(R.drawable.xzt_x);//标记错误项
            }
        }
    }

    /**
     * Creates one 58 dp row with a 12 dp button at the left, the option text 40 dp in and a hidden
     * 23 dp result icon at the right, and appends each part to its list in step with the others.
     */
    void AddItem(  int indexs ){
        //layout_item
        RelativeLayout layout = new RelativeLayout(mContext);
        lst_layouts.add(layout);
        addView(layout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext,58));
        // Only rows after the first get the 14 dp gap above them.
        if( indexs != 0 ) {
            layoutParams.topMargin=UIUtils.dp2px(mContext,14);
        }
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundResource(R.drawable.border_c15_solid_cfeefc);
        layout.setOnClickListener(new Click());

        //编号
        ImageView iv_index = new ImageView(mContext);//编号图片
        iv_index.setId(R.id.index1);
        lst_images.add(iv_index);
        RelativeLayout.LayoutParams etlps = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext,12), UIUtils.dp2px(mContext,12));
        etlps.addRule(RelativeLayout.CENTER_VERTICAL);
        etlps.leftMargin=UIUtils.dp2px(mContext,17);
        iv_index.setLayoutParams(etlps);
        iv_index.setBackgroundResource(R.drawable.anniu_normal);
        layout.addView(iv_index);

        TextView tv_index = new TextView(mContext);
        tv_index.setId(R.id.index2);
        lst_texts.add(tv_index);
        RelativeLayout.LayoutParams laletservces = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        laletservces.addRule(RelativeLayout.CENTER_VERTICAL);
        laletservces.leftMargin=UIUtils.dp2px(mContext,40);
        tv_index.setLayoutParams(laletservces);
        tv_index.setTextColor(getResources().getColor(R.color.a3d4742));
        tv_index.setTextSize(UIUtils.setText(mContext,7));
        tv_index.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/arialroundedmtbold.ttf"));
        layout.addView(tv_index);

        ImageView iv_index_end = new ImageView(mContext);//结尾图片
        iv_index_end.setId(R.id.index3);
        lst_images_end.add(iv_index_end);
        RelativeLayout.LayoutParams ivcherpolys = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext,23), UIUtils.dp2px(mContext,23));
        ivcherpolys.addRule(RelativeLayout.CENTER_VERTICAL);
        ivcherpolys.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ivcherpolys.rightMargin=UIUtils.dp2px(mContext,19);
        iv_index_end.setLayoutParams(ivcherpolys);
        layout.addView(iv_index_end);
        iv_index_end.setVisibility(View.INVISIBLE);//隐藏结果图片
    }

    class Click implements OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Callbacks to the owner; setSubmit calls submit before it changes any view.
     */
    public interface itemClick {
        void click();
        void submit();
    }

    /**
     * Needs layout_select, iv1_select and iv2_select to point at the chosen row, and InitView to
     * have set the right-row fields, since all six are dereferenced here.
     */
    public void setSubmit(){
        itemClick.submit();
        layout_select.setBackgroundResource(R.drawable.round_writhe_shape );
        iv1_select.setBackgroundResource(R.drawable.anniu_wrong);
        iv2_select.setBackgroundResource(R.drawable.xzt_x);

        layout_right.setBackgroundResource(R.drawable.round_writhe_shape);
        iv1_right.setBackgroundResource(R.drawable.anniu_right);
        iv2_right.setBackgroundResource(R.drawable.xzt_dg);

        iv2_select.setVisibility(VISIBLE);
        iv2_right.setVisibility(VISIBLE);

        // Reference equality of the result icons tells whether the chosen row is the answer row:
        // then only the tick animates, with the right sound; otherwise the wrong sound plays and
        // both icons animate.
        if( iv2_select == iv2_right ){
            iv2_right.setAnimation( mAnimation );
            mSoundPoolUtils.playAnswer_right();
        }else{
            mSoundPoolUtils.playAnswer_wrong();
            iv2_right.setAnimation( mAnimation );
            iv2_select.setAnimation( mAnimation );
        }
    }

    public void setClickAble(boolean clickAble ){
        this.clickAble = clickAble;
    }
}
