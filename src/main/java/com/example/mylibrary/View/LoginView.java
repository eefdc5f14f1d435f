/*
 * Builds, entirely in code, a full-screen white login screen: a header title with a cancel text
 * over its left end, then two pages stacked in the same area below the header. The first page,
 * visible at start, holds a WeChat login button, a hidden button in exactly the same spot, and
 * texts for phone and email login. The second, hidden at start, holds phone-number and code
 * inputs, a code button, an error text and a login button. Every constructor ends in initView,
 * which builds the whole tree once; the public fields hand callers the views to toggle, read and
 * listen on.
 */
package com.example.mylibrary.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.R;
import com.example.mylibrary.Tool.UIUtils;

/**
 * 微信登录弹窗
 */

public class LoginView extends RelativeLayout {
    /**
     * Kept so initView, called from the constructor, creates every child with the context this
     * view was built with.
     */
    private Context mContext;

    public RelativeLayout relativeLayout;//默认布局
    public TextView back;//顶部主体文字
    public TextView cancel;//取消按钮
    public Button wx_go;//微信快速登录按钮
    public Button wx_end;//微信登录中
    public TextView mob_go;//手机号登录按钮
    public TextView email_go;//邮箱登录按钮

    public RelativeLayout layout;//手机号登录布局
    public TextView text1;//手机号标题
    public EditText mod_input;//手机号输入
    public TextView text2;//验证码标题
    public TextView yanzheng_btn;//验证码按钮
    public EditText yanzheng_input;//验证码输入
    public TextView text3;//错误提示
    public TextView moblogin_btn;//登录按钮

    /**
     * Each constructor chains to the three-argument one, so initView runs exactly once per
     * instance whichever is used.
     */
    public LoginView(Context context) {
        this(context, null);
    }

    public LoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    @TargetApi(14)
    private void initView() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        setBackgroundColor(Color.parseColor("#ffffff"));
        setFitsSystemWindows(true);

        //头部
        back = new TextView(mContext);
        back.setId(R.id.back_login);
        LayoutParams LayoutParams_back = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 50));
        back.setBackgroundResource(R.drawable.border_bottom);
        back.setGravity(Gravity.CENTER);
        back.setText("登录");
        back.setTextColor(Color.parseColor("#000000"));
        // setTextSize reads the value from UIUtils.setText as sp, and every label size in this
        // view goes through that helper.
        back.setTextSize(UIUtils.setText(mContext, 8));
        back.setLayoutParams(LayoutParams_back);
        addView(back);

        // Added after the header at the top-left, so it draws over the header's left 60 dp and
        // receives touches there first.
        cancel = new TextView(mContext);
        cancel.setId(R.id.cancel_login);
        LayoutParams LayoutParams_cancel = new LayoutParams(UIUtils.dip2px(mContext, 60), UIUtils.dip2px(mContext, 50));
        LayoutParams_cancel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        LayoutParams_cancel.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cancel.setGravity(Gravity.CENTER);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#08bc06"));
        cancel.setTextSize(UIUtils.setText(mContext, 7));
        cancel.setLayoutParams(LayoutParams_cancel);
        addView(cancel);

        //微信登录布局
        relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setId(R.id.selpage_login);
        LayoutParams LayoutParams_rela = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutParams_rela.addRule(RelativeLayout.BELOW, R.id.back_login);
        relativeLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        relativeLayout.setLayoutParams(LayoutParams_rela);
        addView(relativeLayout);

        wx_go = new Button(mContext);
        wx_go.setId(R.id.wx_Go_login);
        LayoutParams LayoutParams_wxgo = new LayoutParams(UIUtils.dip2px(mContext, 300), UIUtils.dip2px(mContext, 50));
        LayoutParams_wxgo.addRule(RelativeLayout.CENTER_HORIZONTAL);
        LayoutParams_wxgo.topMargin = UIUtils.dip2px(mContext, 100);
        wx_go.setBackgroundResource(R.drawable.wx_login);
        wx_go.setText("微信快速登录");
        wx_go.setTextSize(UIUtils.setText(mContext, 7));
        wx_go.setTextColor(Color.parseColor("#ffffff"));
        wx_go.setLayoutParams(LayoutParams_wxgo);
        relativeLayout.addView(wx_go);

        // Same size, rules and margin as wx_go but GONE and without text, so hiding wx_go and
        // showing this one puts it in exactly that spot.
        wx_end = new Button(mContext);
        wx_end.setId(R.id.wx_end_login);
        LayoutParams LayoutParams_wxend = new LayoutParams(UIUtils.dip2px(mContext, 300), UIUtils.dip2px(mContext, 50));
        LayoutParams_wxend.addRule(RelativeLayout.CENTER_HORIZONTAL);
        LayoutParams_wxend.topMargin = UIUtils.dip2px(mContext, 100);
        wx_end.setBackgroundResource(R.drawable.wx_login);
        wx_end.setLayoutParams(LayoutParams_wxend);
        wx_end.setVisibility(View.GONE);
        relativeLayout.addView(wx_end);


        mob_go = new TextView(mContext);
        mob_go.setId(R.id.mob_Go_login);
        LayoutParams LayoutParams_mobgo = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 50));
        LayoutParams_mobgo.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The 165 dp margin clears wx_go, whose 100 dp margin plus 50 dp height ends at 150 dp,
        // leaving a 15 dp gap; email_go then stacks BELOW this one at 215 dp.
        LayoutParams_mobgo.topMargin = UIUtils.dip2px(mContext, 165);
        mob_go.setGravity(Gravity.CENTER);
        mob_go.setText("使用手机号码登录");
        mob_go.setTextColor(Color.parseColor("#586b95"));
        mob_go.setLayoutParams(LayoutParams_mobgo);
        mob_go.setTextSize(UIUtils.setText(mContext, 6.5f));
        relativeLayout.addView(mob_go);


        email_go = new TextView(mContext);
        email_go.setId(R.id.email_Go_login);
        LayoutParams LayoutParams_emailgo = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 50));
        LayoutParams_emailgo.addRule(RelativeLayout.CENTER_HORIZONTAL);
        LayoutParams_emailgo.addRule(RelativeLayout.BELOW, R.id.mob_Go_login);
        email_go.setGravity(Gravity.CENTER);
        email_go.setText("使用邮箱登录");
        email_go.setTextColor(Color.parseColor("#586b95"));
        email_go.setLayoutParams(LayoutParams_emailgo);
        email_go.setTextSize(UIUtils.setText(mContext, 6.5f));
        relativeLayout.addView(email_go);


        // Starts GONE and shares the header-relative rules of relativeLayout, so when shown it
        // takes the same area.
        layout = new RelativeLayout(mContext);
        layout.setId(R.id.mobpage_login);
        LayoutParams LayoutParams_layout = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutParams_layout.addRule(RelativeLayout.BELOW, R.id.back_login);
        layout.setBackgroundColor(Color.parseColor("#ffffff"));
        layout.setLayoutParams(LayoutParams_layout);
        layout.setVisibility(View.GONE);
        addView(layout);

        // Row one starts 20 dp down and 10 dp in: this 80 dp label, the 160 dp input to its right,
        // then the 80 dp code button, 330 dp wide in all.
        text1 = new TextView(mContext);
        text1.setId(R.id.text1_login);
        LayoutParams LayoutParams_text1 = new LayoutParams(UIUtils.dip2px(mContext, 80), UIUtils.dip2px(mContext, 50));
        LayoutParams_text1.leftMargin = UIUtils.dip2px(mContext, 10);
        LayoutParams_text1.topMargin = UIUtils.dip2px(mContext, 20);
        text1.setGravity(Gravity.CENTER);
        text1.setText("手机号");
        text1.setTextColor(Color.parseColor("#242424"));
        text1.setTextSize(UIUtils.setText(mContext, 7));
        text1.setLayoutParams(LayoutParams_text1);
        layout.addView(text1);


        mod_input = new EditText(mContext);
        mod_input.setId(R.id.mob_input_login);
        LayoutParams LayoutParams_mod_input = new LayoutParams(UIUtils.dip2px(mContext, 160), UIUtils.dip2px(mContext, 50));
        LayoutParams_mod_input.addRule(RelativeLayout.ALIGN_TOP, R.id.text1_login);
        LayoutParams_mod_input.addRule(RelativeLayout.RIGHT_OF, R.id.text1_login);
        mod_input.setBackgroundResource(R.drawable.bg_edittext);
        mod_input.setHint("请输入手机号");
        mod_input.setHintTextColor(Color.parseColor("#9e9e9e"));
        mod_input.setTextColor(Color.parseColor("#ff5001"));
        mod_input.setTextSize(UIUtils.setText(mContext, 6));
        // Focusing an input that already holds text selects all of it, so typing replaces the old
        // number instead of appending to it.
        mod_input.setSelectAllOnFocus(true);
        mod_input.setLayoutParams(LayoutParams_mod_input);
        layout.addView(mod_input);


        // A 1 dp grey rule just below row one at 70 dp (20 dp margin plus 50 dp height), inset 20
        // dp on each side, inside the 20 dp gap before row two.
        TextView line1 = new TextView(mContext);
        line1.setId(R.id.line1_login);
        LayoutParams LayoutParams_line1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 1));
        LayoutParams_line1.leftMargin = UIUtils.dip2px(mContext, 20);
        LayoutParams_line1.rightMargin = UIUtils.dip2px(mContext, 20);
        LayoutParams_line1.addRule(RelativeLayout.BELOW, R.id.text1_login);
        LayoutParams_line1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        line1.setBackgroundColor(Color.parseColor("#e4e4e4"));
        line1.setLayoutParams(LayoutParams_line1);
        layout.addView(line1);


        yanzheng_btn = new TextView(mContext);
        yanzheng_btn.setId(R.id.yanzheng_btn_login);
        LayoutParams LayoutParams_yanzheng_btn = new LayoutParams(UIUtils.dip2px(mContext, 80), UIUtils.dip2px(mContext, 40));
        // A 5 dp top margin on a 40 dp height centres the button in the 50 dp row: 5 + 40 + 5 =
        // 50.
        LayoutParams_yanzheng_btn.topMargin = UIUtils.dip2px(mContext, 5);
        LayoutParams_yanzheng_btn.addRule(RelativeLayout.ALIGN_TOP, R.id.text1_login);
        LayoutParams_yanzheng_btn.addRule(RelativeLayout.RIGHT_OF, R.id.mob_input_login);
        yanzheng_btn.setBackgroundResource(R.drawable.btn);
        yanzheng_btn.setLayoutParams(LayoutParams_yanzheng_btn);
        yanzheng_btn.setText("获取验证码");
        yanzheng_btn.setTextSize(UIUtils.setText(mContext, 5));
        yanzheng_btn.setGravity(Gravity.CENTER);
        yanzheng_btn.setTextColor(Color.parseColor("#ffffff"));
        layout.addView(yanzheng_btn);


        text2 = new TextView(mContext);
        text2.setId(R.id.text2_login);
        LayoutParams LayoutParams_text2 = new LayoutParams(UIUtils.dip2px(mContext, 80), UIUtils.dip2px(mContext, 50));
        // Row two begins at 90 dp, text1's bottom at 70 dp plus this 20 dp margin; its input and
        // line2 repeat row one's pattern, putting line2 at 140 dp.
        LayoutParams_text2.addRule(RelativeLayout.BELOW, R.id.text1_login);
        LayoutParams_text2.topMargin = UIUtils.dip2px(mContext, 20);
        LayoutParams_text2.leftMargin = UIUtils.dip2px(mContext, 10);
        text2.setGravity(Gravity.CENTER);
        text2.setText("验证码");
        text2.setTextColor(Color.parseColor("#242424"));
        text2.setTextSize(UIUtils.setText(mContext, 7));
        text2.setLayoutParams(LayoutParams_text2);
        layout.addView(text2);

        yanzheng_input = new EditText(mContext);
        yanzheng_input.setId(R.id.yanzheng_input_login);
        LayoutParams LayoutParams_yanzheng_input = new LayoutParams(UIUtils.dip2px(mContext, 160), UIUtils.dip2px(mContext, 50));
        LayoutParams_yanzheng_input.addRule(RelativeLayout.ALIGN_TOP, R.id.text2_login);
        LayoutParams_yanzheng_input.addRule(RelativeLayout.RIGHT_OF, R.id.text2_login);
        yanzheng_input.setBackgroundResource(R.drawable.bg_edittext);
        yanzheng_input.setHintTextColor(Color.parseColor("#9e9e9e"));
        yanzheng_input.setHint("请输入验证码");
        yanzheng_input.setTextColor(Color.parseColor("#ff5001"));
        yanzheng_input.setTextSize(UIUtils.setText(mContext, 6));
        yanzheng_input.setSelectAllOnFocus(true);
        yanzheng_input.setLayoutParams(LayoutParams_yanzheng_input);
        layout.addView(yanzheng_input);


        TextView line2 = new TextView(mContext);
        line2.setId(R.id.line2_login);
        LayoutParams LayoutParams_line2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 1));
        LayoutParams_line2.leftMargin = UIUtils.dip2px(mContext, 20);
        LayoutParams_line2.rightMargin = UIUtils.dip2px(mContext, 20);
        LayoutParams_line2.addRule(RelativeLayout.BELOW, R.id.text2_login);
        LayoutParams_line2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        line2.setBackgroundColor(Color.parseColor("#e4e4e4"));
        line2.setLayoutParams(LayoutParams_line2);
        layout.addView(line2);


        // The error text gets no text here and wraps its content; it sits 20 dp below row two at
        // 160 dp, and the login button goes 10 dp below whatever height it takes, so setting a
        // message moves the button down.
        text3 = new TextView(mContext);
        text3.setId(R.id.text3_login);
        LayoutParams LayoutParams_text3 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams_text3.addRule(RelativeLayout.BELOW, R.id.text2_login);
        LayoutParams_text3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        LayoutParams_text3.topMargin = UIUtils.dip2px(mContext, 20);
        LayoutParams_text3.leftMargin = UIUtils.dip2px(mContext, 10);
        text3.setLayoutParams(LayoutParams_text3);
        text3.setGravity(Gravity.CENTER);
        text3.setTextColor(Color.parseColor("#ff0000"));
        text3.setTextSize(UIUtils.setText(mContext, 6.5f));
        layout.addView(text3);


        moblogin_btn = new TextView(mContext);
        moblogin_btn.setId(R.id.moblogin_btn_login);
        LayoutParams LayoutParams_moblogin_btn = new LayoutParams(UIUtils.dip2px(mContext, 200), UIUtils.dip2px(mContext, 45));
        LayoutParams_moblogin_btn.addRule(RelativeLayout.CENTER_HORIZONTAL);
        LayoutParams_moblogin_btn.topMargin = UIUtils.dip2px(mContext, 10);
        LayoutParams_moblogin_btn.addRule(RelativeLayout.BELOW, R.id.text3_login);
        moblogin_btn.setBackgroundResource(R.drawable.btn);
        moblogin_btn.setLayoutParams(LayoutParams_moblogin_btn);
        moblogin_btn.setGravity(Gravity.CENTER);
        moblogin_btn.setText("登录");
        moblogin_btn.setTextSize(UIUtils.setText(mContext, 7));
        moblogin_btn.setTextColor(Color.parseColor("#ffffff"));
        layout.addView(moblogin_btn);
    }
}
