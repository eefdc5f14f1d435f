/*
 * Builds one row of the pay list in code. A vertical wrapper with 20dp vertical and 25dp side
 * margins and a framed background holds a RelativeLayout. In it, a 75dp badge sits at the top
 * left, while the title, price, info text and a fixed-size pay button are centred horizontally and
 * chained one below another through BELOW rules. The texts set here are only defaults; the public
 * fields let other code replace them and attach a listener to btn_pay, which gets none here.
 */
package com.pridero.library2019.bean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.utils.UIUtils;

public class PayListItemView extends LinearLayout {

    public ImageView vip_img;
    public LinearLayout all_layout;
    public RelativeLayout relativeLayout;
    public TextView oneTitle;
    public TextView price;
    public TextView info;
    public TextView btn_pay;

    public PayListItemView(Context context) {
        this(context, null);
    }

    public PayListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ListView child keeps AbsListView.LayoutParams. The row spans the list's width, and its
        // height wraps the card.
        AbsListView.LayoutParams my = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(my);

        // The card container. Its margins leave 20dp above and below and 25dp on each side between
        // neighbouring rows and the list edges.
        this.all_layout = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.topMargin = UIUtils.dp2px(context, 20);
        lp.bottomMargin = UIUtils.dp2px(context, 20);
        lp.leftMargin = UIUtils.dp2px(context, 25);
        lp.rightMargin = UIUtils.dp2px(context, 25);
        all_layout.setBackgroundResource(R.drawable.frist_backline);
        all_layout.setOrientation(LinearLayout.VERTICAL);
        all_layout.setLayoutParams(lp);
        this.addView(all_layout);


        // The RelativeLayout wraps its content, so the card's height comes from the stacked texts,
        // the button and its 16dp bottom margin.
        relativeLayout = new RelativeLayout(context);
        LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(lp1);
        all_layout.addView(relativeLayout);

        vip_img = new ImageView(context);
        // Each id here is the anchor for the next view's BELOW rule. Renaming or dropping one
        // breaks the title, price, info and button chain. The ids only need to be unique within a
        // single row.
        vip_img.setId(R.id.xvip_img);
        // With no alignment rules, the 75dp badge sits in the top-left corner. The centred text
        // column is positioned independently of it.
        RelativeLayout.LayoutParams vipLayout = new RelativeLayout.LayoutParams(UIUtils.dp2px(context, 75), UIUtils.dp2px(context, 75));
        vip_img.setBackgroundResource(R.drawable.vip);
        vip_img.setLayoutParams(vipLayout);
        relativeLayout.addView(vip_img);

        oneTitle = new TextView(context);
        oneTitle.setId(R.id.xoneTitle);
        RelativeLayout.LayoutParams oneLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        oneLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The 33dp top margin places the title, the first link of the chain, below the top edge of
        // the card.
        oneLayout.topMargin = UIUtils.dp2px(context, 33);
        oneTitle.setPadding(UIUtils.dp2px(context, 24), 0, UIUtils.dp2px(context, 24), 0);
        oneTitle.setText("新概念");
        oneTitle.setTextColor(Color.parseColor("#ffeaab"));
        oneTitle.setTextSize(17);
        oneTitle.setLayoutParams(oneLayout);
        relativeLayout.addView(oneTitle);

        price = new TextView(context);
        price.setId(R.id.xprice);
        RelativeLayout.LayoutParams priceLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        priceLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The price goes under the title with a 15dp gap. The info text follows the same pattern
        // under the price.
        priceLayout.addRule(RelativeLayout.BELOW, R.id.xoneTitle);
        priceLayout.topMargin = UIUtils.dp2px(context, 15);
        price.setPadding(UIUtils.dp2px(context, 24), 0, UIUtils.dp2px(context, 24), 0);
        price.setText("168.00");
        price.setTextColor(Color.parseColor("#f3a14c"));
        price.setTextSize(15);
        price.setLayoutParams(priceLayout);
        relativeLayout.addView(price);

        info = new TextView(context);
        info.setId(R.id.xinfo);
        RelativeLayout.LayoutParams infoLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        infoLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        infoLayout.addRule(RelativeLayout.BELOW, R.id.xprice);
        infoLayout.topMargin = UIUtils.dp2px(context, 15);
        info.setPadding(UIUtils.dp2px(context, 24), 0, UIUtils.dp2px(context, 24), 0);
        info.setText("全部4册内容");
        info.setTextColor(Color.parseColor("#4c4c4c"));
        info.setTextSize(10);
        info.setLayoutParams(infoLayout);
        relativeLayout.addView(info);

        btn_pay = new TextView(context);
        btn_pay.setId(R.id.xbtn_pay);
        // A fixed 244x63dp box. Gravity CENTER below centres the bold label inside it, and the
        // 16dp bottom margin keeps space between the button and the card's lower edge.
        RelativeLayout.LayoutParams btn_payLayout = new RelativeLayout.LayoutParams(UIUtils.dp2px(context, 244), UIUtils.dp2px(context, 63));
        btn_payLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btn_payLayout.addRule(RelativeLayout.BELOW, R.id.xinfo);
        btn_payLayout.topMargin = UIUtils.dp2px(context, 28);
        btn_payLayout.bottomMargin = UIUtils.dp2px(context, 16);
        btn_pay.setPadding(UIUtils.dp2px(context, 24), 0, UIUtils.dp2px(context, 24), 0);
        btn_pay.setText("加入永久会员");
        btn_pay.setTypeface(Typeface.DEFAULT_BOLD);
        btn_pay.setBackgroundResource(R.drawable.btn_backline);
        btn_pay.setTextColor(Color.parseColor("#ffffff"));
        btn_pay.setTextSize(15);
        btn_pay.setGravity(Gravity.CENTER);
        btn_pay.setLayoutParams(btn_payLayout);
        relativeLayout.addView(btn_pay);

    }


}
