/*
 * Builds, entirely in code, a full-screen restore-purchases screen with a shared title bar and two
 * pages below it. The selection page holds payment-method buttons. The lookup page holds an
 * account input, query and bind buttons, a status line and a result list. The lookup page starts
 * hidden; it is added after the selection page and placed the same way, so making it visible
 * covers the selection page. No listeners or data are set here: the owner drives the flow through
 * the public fields.
 */
package com.example.mylibrary.View;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.R;
import com.example.mylibrary.Tool.UIUtils;

public class RestoreView extends RelativeLayout{

    public TextView back, cancel, search_info;  //回退，取消，查询信息
    /**
     * Of these buttons, only ali_re on selpage is visible at first. search_btn and bang_btn live
     * on the hidden mobpage.
     */
    public Button ali_re, wx_re, wx_end,bang_btn,search_btn;
    public EditText  ali_input;
    public TextView wx_text, line1;

    public RelativeLayout selpage, mobpage; //mobpage是浮层
    public ListView list1;
    /**
     * The API-level annotation matches setFitsSystemWindows, which the shared constructor calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public RestoreView(Context context) {  //初始化
        this(context,null);
    }
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public RestoreView(Context context, AttributeSet attrs){
        super(context, attrs);
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(params);
        // With fitsSystemWindows set, system window insets can be applied as padding to this
        // layout, keeping the title bar clear of system bars.
        this.setFitsSystemWindows(true);

        back=new TextView(context); //选择页公用回退
        back.setId(R.id.back_restore);
        // back spans the full width as the title bar, and its id is the anchor that both pages are
        // placed below.
        RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,UIUtils.dip2px(context,50));
        back.setBackgroundResource(R.drawable.border_topbottom);
        back.setGravity(Gravity.CENTER);
        back.setText("恢复已购课程");
        back.setTextColor(Color.parseColor("#000000"));
        back.setTextSize(20.0f);
        back.setLayoutParams(params1);
        this.addView(back);

        // cancel is added after back and covers back's left 60 units. It draws above the title
        // there and receives touches on that area first.
        cancel=new TextView(context); //选择页公用取消
        cancel.setId(R.id.cancel_restore);
        RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams(UIUtils.dip2px(context,60),UIUtils.dip2px(context,50));
        params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cancel.setGravity(Gravity.CENTER);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#08bc06"));
        cancel.setTextSize(16.0f);
        cancel.setLayoutParams(params2);
        this.addView(cancel);

        //选择页面
        selpage=new RelativeLayout(context);
        selpage.setId(R.id.selpage_restore);
        RelativeLayout.LayoutParams params3=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // selpage and mobpage both sit BELOW back_restore and fill the rest of the layout, so they
        // occupy exactly the same area.
        params3.addRule(RelativeLayout.BELOW,R.id.back_restore);
        selpage.setBackgroundColor(Color.parseColor("#ffffff"));
        selpage.setLayoutParams(params3);
        this.addView(selpage);

        ali_re=new Button(context);
        ali_re.setId(R.id.ali_re_restore);
        RelativeLayout.LayoutParams params4=new RelativeLayout.LayoutParams(UIUtils.dip2px(context,360),UIUtils.dip2px(context,50));
        params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params4.topMargin=UIUtils.dip2px(context,110);
        ali_re.setBackgroundResource(R.drawable.ali_re);
        ali_re.setText("通过支付宝购买的课程");
        ali_re.setTextColor(Color.parseColor("#ffffff"));
        ali_re.setTextSize(15.0f);
        ali_re.setLayoutParams(params4);
        selpage.addView(ali_re);

        wx_re=new Button(context);
        wx_re.setId(R.id.wx_re_restore);
        RelativeLayout.LayoutParams params5=new RelativeLayout.LayoutParams(UIUtils.dip2px(context,360),UIUtils.dip2px(context,50));
        params5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params5.addRule(RelativeLayout.BELOW,R.id.ali_re_restore);
        params5.topMargin=UIUtils.dip2px(context,25);
        wx_re.setBackgroundResource(R.drawable.wx_login);
        wx_re.setText("通过微信支付购买的课程");
        wx_re.setTextColor(Color.parseColor("#ffffff"));
        wx_re.setTextSize(15.0f);
        // wx_re starts GONE. No view is anchored below it, so showing or hiding it moves nothing
        // else.
        wx_re.setVisibility(GONE);
        wx_re.setLayoutParams(params5);
        selpage.addView(wx_re);

        //微信控件
        wx_end=new Button(context);
        wx_end.setId(R.id.wx_end_restore);
        RelativeLayout.LayoutParams params6=new RelativeLayout.LayoutParams(UIUtils.dip2px(context,320),UIUtils.dip2px(context,50));
        params6.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // wx_end has no BELOW rule, only a 100-unit top margin, which puts it in about the band
        // ali_re uses at 110. It starts GONE and has no text.
        params6.topMargin=UIUtils.dip2px(context,100);
        wx_end.setBackgroundResource(R.drawable.wx_login);
        wx_end.setVisibility(GONE);
        wx_end.setLayoutParams(params6);
        selpage.addView(wx_end);

        //输入支付宝界面
        mobpage=new RelativeLayout(context);
        mobpage.setId(R.id.mobpage_restore);
        RelativeLayout.LayoutParams params7=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        params7.addRule(RelativeLayout.BELOW,R.id.back_restore);
        mobpage.setBackgroundColor(Color.parseColor("#ffffff"));
        mobpage.setLayoutParams(params7);
        // mobpage starts GONE. It is added after selpage, so once shown it draws on top and its
        // white background hides selpage.
        mobpage.setVisibility(GONE);
        this.addView(mobpage);

        ali_input=new EditText(context);
        ali_input.setId(R.id.ali_input_restore);
        RelativeLayout.LayoutParams params8=new RelativeLayout.LayoutParams(UIUtils.dip2px(context,320),UIUtils.dip2px(context,50));
        params8.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params8.topMargin=UIUtils.dip2px(context,20);
        ali_input.setBackgroundResource(R.drawable.bg_edittext);
        ali_input.setHint("请输入支付宝账户");
        // Selecting all on focus means typing replaces any account text already in the field.
        ali_input.setSelectAllOnFocus(true);
        ali_input.setTextColor(Color.parseColor("#ff5001"));
        ali_input.setLayoutParams(params8);
        mobpage.addView(ali_input);

        //微信提示
        wx_text=new TextView(context);
        wx_text.setId(R.id.wx_text_restore);
        // wx_text uses the same centered slot and 20-unit top margin as ali_input, and it starts
        // GONE.
        RelativeLayout.LayoutParams params9=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(context,50));
        params9.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params9.topMargin=UIUtils.dip2px(context,20);
        wx_text.setGravity(Gravity.CENTER);
        wx_text.setTextColor(Color.parseColor("#ff5001"));
        wx_text.setTextSize(16.0f);
        wx_text.setVisibility(GONE);
        wx_text.setLayoutParams(params9);
        mobpage.addView(wx_text);

        line1=new TextView(context);
        line1.setId(R.id.line1_restore);
        RelativeLayout.LayoutParams params10=new RelativeLayout.LayoutParams(UIUtils.dip2px(context,320),UIUtils.dip2px(context,1));
        params10.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The 70-unit margin is ali_input's 20-unit margin plus its 50-unit height, so this 1-unit
        // line sits directly under the input. It is also the anchor btnbox is placed below.
        params10.topMargin=UIUtils.dip2px(context,70);
        line1.setBackgroundColor(Color.parseColor("#e4e4e4"));
        line1.setLayoutParams(params10);
        mobpage.addView(line1);

        // btnbox wraps both buttons and is centered as one unit: 150 + 10 margin + 150 = 310 units
        // wide.
        RelativeLayout btnbox=new RelativeLayout(context);
        btnbox.setId(R.id.btnbox_restore);
        RelativeLayout.LayoutParams params11=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params11.addRule(RelativeLayout.BELOW,R.id.line1_restore);
        params11.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params11.topMargin=UIUtils.dip2px(context,15);
        btnbox.setLayoutParams(params11);
        mobpage.addView(btnbox);

        search_btn=new Button(context);
        search_btn.setId(R.id.search_btn_restore);
        RelativeLayout.LayoutParams params12=new RelativeLayout.LayoutParams(UIUtils.dip2px(context,150),UIUtils.dip2px(context,50));
        // search_btn has no rule, so it sits at btnbox's left edge. Its right margin is the gap
        // before bang_btn, which is placed RIGHT_OF it.
        params12.rightMargin=UIUtils.dip2px(context,10);
        search_btn.setBackgroundResource(R.drawable.btn);
        search_btn.setText("查询");
        search_btn.setTextColor(Color.parseColor("#ffffff"));
        search_btn.setTextSize(16.0f);
        search_btn.setLayoutParams(params12);
        btnbox.addView(search_btn);

        bang_btn=new Button(context);
        bang_btn.setId(R.id.bang_btn_restore);
        RelativeLayout.LayoutParams params13=new RelativeLayout.LayoutParams(UIUtils.dip2px(context,150),UIUtils.dip2px(context,50));
        params13.addRule(RelativeLayout.RIGHT_OF,R.id.search_btn_restore);
        bang_btn.setBackgroundResource(R.drawable.btn);
        bang_btn.setEnabled(false);//初始不可用
        bang_btn.setText("绑定到已登录账户");
        bang_btn.setTextColor(Color.parseColor("#ffffff"));
        bang_btn.setTextSize(16.0f);
        bang_btn.setLayoutParams(params13);
        btnbox.addView(bang_btn);

        search_info=new TextView(context);
        search_info.setId(R.id.search_info_restore);
        RelativeLayout.LayoutParams params14=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // search_info depends on btnbox's id and is in turn the anchor for list1, so both ids must
        // stay set for the vertical order to hold.
        params14.addRule(RelativeLayout.BELOW,R.id.btnbox_restore);
        params14.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params14.topMargin=UIUtils.dip2px(context,10);
        search_info.setTextColor(Color.parseColor("#ff5001"));
        search_info.setTextSize(15.0f);
        search_info.setLayoutParams(params14);
        mobpage.addView(search_info);

        list1=new ListView(context);
        list1.setId(R.id.list1_restore);
        RelativeLayout.LayoutParams params15=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // With both ALIGN_PARENT_BOTTOM and BELOW search_info, the list stretches from under the
        // status line to mobpage's bottom edge and fills the space left.
        params15.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params15.addRule(RelativeLayout.BELOW,R.id.search_info_restore);
        params15.topMargin=UIUtils.dip2px(context,10);
        list1.setBackgroundResource(R.drawable.border_top);
        // Only the divider height is set here. The divider drawable stays at the ListView default.
        list1.setDividerHeight(UIUtils.dip2px(context,1));
        list1.setLayoutParams(params15);
        mobpage.addView(list1);

    }
}
