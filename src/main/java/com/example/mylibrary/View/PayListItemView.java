/*
 * Builds one membership offer row for a list, entirely in code. An outer LinearLayout sized for a
 * list parent wraps a margined card, and the card holds a RelativeLayout with an icon, title,
 * price, description and a purchase button. The texts set here are defaults, and the views are
 * public fields so an adapter can overwrite each row's content and click handling. The vertical
 * order inside the card comes from BELOW rules chained through R.id values.
 */
package com.example.mylibrary.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.R;
import com.example.mylibrary.Tool.UIUtils;

public class PayListItemView extends LinearLayout {

    public TextView oneTitle,price,info,btn_pay;
    public ImageView vip_img;
    public RelativeLayout relativeLayout;
    public LinearLayout all_layout;
    public PayListItemView( Context context) {
        this(context,null);
    }

    public PayListItemView( Context context, @Nullable  AttributeSet attrs) {
        super(context, attrs);
        // AbsListView.LayoutParams is the params type a ListView uses for its rows. Full width
        // with wrapped height lets the card's content decide the row height.
        AbsListView.LayoutParams params=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
        all_layout=new LinearLayout(context);
        LayoutParams params3=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        params3.gravity=Gravity.CENTER;
        // The 20-unit top and bottom margins space neighbouring rows apart, and the 25-unit side
        // margins inset the card from the list edges. The card's background drawable draws only
        // inside these margins.
        params3.topMargin=UIUtils.dip2px(context,20);
        params3.bottomMargin=UIUtils.dip2px(context,20);
        params3.leftMargin=UIUtils.dip2px(context,25);
        params3.rightMargin=UIUtils.dip2px(context,25);
        all_layout.setBackgroundResource(R.drawable.frist_backline);
        all_layout.setOrientation(LinearLayout.VERTICAL);
        all_layout.setLayoutParams(params3);
        this.addView(all_layout);
        relativeLayout=new RelativeLayout(context);
        LayoutParams params1=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(params1);
        all_layout.addView(relativeLayout);
        // vip_img gets no positioning rule, so it sits in the card's top-left corner, outside the
        // centered text column.
        vip_img=new ImageView(context);
        vip_img.setId(R.id.xvip_img);
        RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams(UIUtils.dip2px(context,60),
                UIUtils.dip2px(context,60));
        vip_img.setImageResource(R.drawable.vip);
        vip_img.setLayoutParams(params2);
        relativeLayout.addView(vip_img);
        oneTitle=new TextView(context);
        oneTitle.setId(R.id.xoneTitle);
        RelativeLayout.LayoutParams params4=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The title is not anchored to vip_img. Its position comes from this 33-unit margin alone,
        // so it stays at the same height whatever the icon size.
        params4.topMargin=UIUtils.dip2px(context,33);
        // The 24-unit side padding widens each label's background and touch area without moving
        // its centered position.
        oneTitle.setPadding(UIUtils.dip2px(context,24),0,UIUtils.dip2px(context,24),0);
        oneTitle.setText("新概念");
        oneTitle.setTextColor(Color.parseColor("#ffeaab"));
        // TextView.setTextSize(float) takes scaled pixels, so these text sizes follow the user's
        // font scale setting.
        oneTitle.setTextSize(17.0f);
        oneTitle.setLayoutParams(params4);
        relativeLayout.addView(oneTitle);
        price=new TextView(context);
        price.setId(R.id.xprice);
        RelativeLayout.LayoutParams params5=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Start of the BELOW chain: price under oneTitle, info under price, btn_pay under info. If
        // an id in the chain is missing, the views that depend on it fall back to the top of
        // relativeLayout.
        params5.addRule(RelativeLayout.BELOW,R.id.xoneTitle);
        params5.topMargin=UIUtils.dip2px(context,15);
        price.setPadding(UIUtils.dip2px(context,24),0,UIUtils.dip2px(context,24),0);
        price.setText("168.00");
        price.setTextColor(Color.parseColor("#f3a14c"));
        price.setTextSize(15.0f);
        price.setLayoutParams(params5);
        relativeLayout.addView(price);
        info=new TextView(context);
        info.setId(R.id.xinfo);
        RelativeLayout.LayoutParams params6=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params6.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params6.addRule(RelativeLayout.BELOW,R.id.xprice);
        params6.topMargin=UIUtils.dip2px(context,15);
        info.setPadding(UIUtils.dip2px(context,24),0,UIUtils.dip2px(context,24),0);
        info.setText("全部4册内容");
        info.setTextColor(Color.parseColor("#4c4c4c"));
        info.setTextSize(10.0f);
        info.setLayoutParams(params6);
        relativeLayout.addView(info);
        btn_pay=new TextView(context);
        btn_pay.setId(R.id.xbtn_pay);
        // btn_pay is a TextView styled as a button: a fixed 244x63 box, a background drawable and
        // centered gravity so the label sits in the middle.
        RelativeLayout.LayoutParams params7=new RelativeLayout.LayoutParams(UIUtils.dip2px(context,244),UIUtils.dip2px(context,63));
        params7.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params7.addRule(RelativeLayout.BELOW,R.id.xinfo);
        params7.topMargin=UIUtils.dip2px(context,28);
        // The wrap-content relativeLayout includes this bottom margin in its height, which leaves
        // 16 units between the button and the card's bottom edge.
        params7.bottomMargin=UIUtils.dip2px(context,16);
        btn_pay.setPadding(UIUtils.dip2px(context,24),0,UIUtils.dip2px(context,24),0);
        btn_pay.setText("加入永久会员");
        btn_pay.setTypeface(Typeface.DEFAULT_BOLD);
        btn_pay.setBackgroundResource(R.drawable.btn_backline);
        btn_pay.setTextColor(Color.parseColor("#ffffff"));
        btn_pay.setTextSize(15.0f);
        btn_pay.setGravity(Gravity.CENTER);
        btn_pay.setLayoutParams(params7);
        relativeLayout.addView(btn_pay);

    }
}
