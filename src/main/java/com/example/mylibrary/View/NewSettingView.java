/*
 * Builds a settings screen in code as a RelativeLayout with these sections: a 50 dp title bar; a
 * user box with a label, a nickname, and logout and login buttons; a customer-service line; a
 * version line read from the app's own package info; and a centered restore-purchase button. Each
 * section is stacked with a BELOW rule that points at the previous section's id, so those ids hold
 * the vertical order. All child views are public fields, and no click listeners are attached here,
 * so behavior and text updates such as the nickname belong to the host.
 */
package com.example.mylibrary.View;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.R;
import com.example.mylibrary.Tool.UIUtils;

public class NewSettingView extends RelativeLayout {
    public TextView back;
    public RelativeLayout infobox;
    public TextView text1;
    public TextView classname;
    public TextView btn1;
    public TextView btn_login;
    public TextView serbox;
    public RelativeLayout btnbox;
    public TextView version;
    public TextView btn_restore;

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public NewSettingView(Context context) {
        // Delegates with null attrs, so both constructors build the same tree.
        this(context,null);
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public NewSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set up front so the view fills its parent in both directions when it is added without
        // explicit params.
        RecyclerView.LayoutParams params=new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        setBackgroundColor(Color.parseColor("#f0f0f0"));
        // The view applies system window insets as padding, which keeps the title bar clear of the
        // status bar.
        setFitsSystemWindows(true);

        back = new TextView(context);
        back.setId(R.id.back_setting);
        // The title bar's id back_setting is the anchor for infobox's BELOW rule; changing it
        // breaks the stacking.
        LayoutParams params_back = new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(context,(float)50));
        back.setBackgroundResource(R.drawable.border_bottom);
        back.setGravity(Gravity.CENTER);
        back.setText("设置");
        back.setTextColor(Color.parseColor("#000000"));
        back.setTextSize(TypedValue.COMPLEX_UNIT_DIP,(float)17.0);
        back.setLayoutParams(params_back);
        addView(back);

        infobox = new RelativeLayout(context);
        infobox.setId(R.id.infobox_setting);
        LayoutParams params_infobox = new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(context,(float)65));
        // Sits under the title bar with a 10 dp gap.
        params_infobox.addRule(RelativeLayout.BELOW,R.id.back_setting);
        params_infobox.topMargin = UIUtils.dip2px(context,(float)10);
        infobox.setBackgroundResource(R.drawable.border_topbottom);
        infobox.setLayoutParams(params_infobox);
        addView(infobox);

        text1 = new TextView(context);
        text1.setId(R.id.text1_setting);
        LayoutParams params_text1 = new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(context,(float)40));
        params_text1.leftMargin = UIUtils.dip2px(context,(float)10);
        params_text1.addRule(RelativeLayout.CENTER_VERTICAL);
        // Right-aligned text so the label ends flush against the nickname placed to its right.
        text1.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        text1.setText("用户：");
        text1.setTextColor(Color.parseColor("#898989"));
        // The value from UIUtils.setText goes to setTextSize(float), which treats it as sp. serbox
        // and version instead use fixed sp sizes.
        text1.setTextSize(UIUtils.setText(context,(float)7.0));
        text1.setLayoutParams(params_text1);
        infobox.addView(text1);

        classname = new TextView(context);
        classname.setId(R.id.classname_setting);
        LayoutParams params_classname = new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(context,(float)40));
        params_classname.addRule(RelativeLayout.CENTER_VERTICAL);
        // Positioned by text1's id. Both views live in infobox, where RelativeLayout resolves the
        // rule.
        params_classname.addRule(RelativeLayout.RIGHT_OF,R.id.text1_setting);
        classname.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        classname.setText("用户昵称");
        classname.setTextColor(Color.parseColor("#333333"));
        classname.setTextSize(UIUtils.setText(context,(float)7.0));
        classname.setLayoutParams(params_classname);
        infobox.addView(classname);

        btn1 = new TextView(context);
        btn1.setId(R.id.btn1_setting);
        LayoutParams params_btn1 = new LayoutParams(UIUtils.dip2px(context,(float)100), UIUtils.dip2px(context,(float)40));
        params_btn1.addRule(RelativeLayout.CENTER_VERTICAL);
        params_btn1.rightMargin = UIUtils.dip2px(context,(float)10);
        // Right-aligned, 100 x 40 dp, and vertically centered in the 65 dp box.
        params_btn1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btn1.setBackgroundResource(R.drawable.btn);
        btn1.setGravity(Gravity.CENTER);
        btn1.setText("退出登录");
        btn1.setTextColor(Color.parseColor("#ffffff"));
        btn1.setTextSize(UIUtils.setText(context,(float)7.5));
        btn1.setLayoutParams(params_btn1);
        infobox.addView(btn1);

        btn_login = new TextView(context);
        btn_login.setId(R.id.btn_login_setting);
        LayoutParams params_btn_login = new LayoutParams(UIUtils.dip2px(context,(float)100), UIUtils.dip2px(context,(float)40));
        params_btn_login.addRule(RelativeLayout.CENTER_VERTICAL);
        params_btn_login.rightMargin = UIUtils.dip2px(context,(float)10);
        params_btn_login.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btn_login.setGravity(Gravity.CENTER);
        btn_login.setText("登录");
        btn_login.setBackgroundResource(R.drawable.btn);
        btn_login.setTextColor(Color.parseColor("#ffffff"));
        btn_login.setTextSize(UIUtils.setText(context,(float)7.5));
        // Uses params_btn1, the same object btn1 uses, so both buttons occupy one position at the
        // right of infobox, and editing params_btn1 moves both.
        btn_login.setLayoutParams(params_btn1);
        infobox.addView(btn_login);

        serbox = new TextView(context);
        serbox.setId(R.id.serbox_setting);
        LayoutParams params_serbox = new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(context,(float)45));
        // Stacked directly under infobox, with no margin.
        params_serbox.addRule(RelativeLayout.BELOW,R.id.infobox_setting);
        serbox.setGravity(Gravity.CENTER);
        serbox.setTextColor(Color.parseColor("#333333"));
        serbox.setText("客服QQ：123456789");
        serbox.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        serbox.setLayoutParams(params_serbox);
        addView(serbox);

        version = new TextView(context);
        version.setId(R.id.version_setting);
        LayoutParams params_version = new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(context,(float)45));
        params_version.addRule(RelativeLayout.BELOW,R.id.serbox_setting);
        version.setGravity(Gravity.CENTER);
        version.setTextColor(Color.parseColor("#333333"));
        // Prefixes the label to versionName from getPackageInfo, which is read once at
        // construction.
        version.setText("版本："+getPackageInfo(context).versionName);
        version.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        version.setLayoutParams(params_version);
        addView(version);

        // A wrap-content box centered below the version line; the restore button is centered
        // inside it.
        btnbox = new RelativeLayout(context);
        btnbox.setId(R.id.btnbox_setting);
        LayoutParams params_btnbox = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params_btnbox.addRule(RelativeLayout.BELOW,R.id.version_setting);
        params_btnbox.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btnbox.setLayoutParams(params_btnbox);
        addView(btnbox);

        btn_restore = new TextView(context);
        btn_restore.setId(R.id.btn_restore_setting);
        LayoutParams params_btn_restore = new LayoutParams(UIUtils.dip2px(context,(float)150), UIUtils.dip2px(context,(float)45));
        params_btn_restore.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btn_restore.setBackgroundResource(R.drawable.btn);
        btn_restore.setText("恢复已购");
        btn_restore.setGravity(Gravity.CENTER);
        btn_restore.setTextColor(Color.parseColor("#ffffff"));
        btn_restore.setTextSize(UIUtils.setText(context,(float)7.5));
        btn_restore.setLayoutParams(params_btn_restore);
        btnbox.addView(btn_restore);
    }
    /**
     * Looks up this app's own package by its package name. On any exception it prints the stack
     * trace and returns null instead of throwing.
     */
    private static PackageInfo getPackageInfo(Context context){
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(context
                    .getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }
}
