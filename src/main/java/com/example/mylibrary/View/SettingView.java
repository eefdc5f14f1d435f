/*
 * Builds a settings screen entirely in code as a RelativeLayout with five stacked sections: a 50dp
 * header, a user box (label, nickname and a right-side login or logout button), two white rows for
 * the service contact and the app version, a centred box holding the restore button, and a list
 * that fills the rest. Sections are chained with BELOW rules that name sibling ids from R, so each
 * section needs its id set for the rule that points at it. Sizes pass through UIUtils.dip2px, and
 * the results are used as pixel values. The version row reads the app's versionName once, while
 * the constructor runs. All child views are public fields, so code outside can set their text,
 * listeners or adapter.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.R;
import com.example.mylibrary.Tool.UIUtils;

public class SettingView extends RelativeLayout {

	public TextView back; //线的上面
	public RelativeLayout infobox; //用户信息 账号信息盒子
	public TextView classname; //用户昵称
	public ListView list1; //标签列表
	public TextView btn1; //退出登录

	public TextView btn_login; //登录
	
	public TextView btn_restore;//恢复已购
	
	public RelativeLayout btnbox;//按钮 存放两按钮盒子
	public TextView btn_ad;
	
	public TextView text1; //用户
	public TextView text2; //标签
	
	public TextView serbox; //客服QQ 
	public TextView version; //版本
	
	/**
	 * Delegates with null attrs, so this is the constructor used when the view is built in code
	 * rather than inflated.
	 */
	@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public SettingView(Context context) {
		this(context, null);
	}

	/**
	 * Builds the whole tree at once; nothing is created lazily, so every public field is non-null
	 * once construction finishes.
	 */
	@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public SettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The view fills its parent in both directions.
		setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.MATCH_PARENT));
		// This light grey shows through the margins between sections and acts as the gap colour.
		setBackgroundColor(Color.parseColor("#f0f0f0"));
		// Lets the system add padding for status and navigation bars, so the header is not drawn
		// under them.
		setFitsSystemWindows(true);

		back=new TextView(context);
		back.setId(R.id.back_setting);
		RelativeLayout.LayoutParams bak1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context,50));
		back.setBackgroundResource(R.drawable.border_bottom);
		back.setGravity(Gravity.CENTER);
		back.setText("设置");
		back.setTextColor(Color.parseColor("#000000"));
		// The unit is pixels because dip2px already produced the final size, so the value is not
		// scaled a second time the way an sp size would be.
		back.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(context, 17));
		back.setLayoutParams(bak1);
		addView(back);

		// Sits 14dp below the header; the BELOW rule finds the header through back_setting, which
		// was set on it above.
		infobox=new RelativeLayout(context);
		infobox.setId(R.id.infobox_setting);
		RelativeLayout.LayoutParams rlinfobox = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,UIUtils.dip2px(context,60));
		rlinfobox.addRule(RelativeLayout.BELOW,R.id.back_setting);
		rlinfobox.topMargin=UIUtils.dip2px(context,14);
		infobox.setBackgroundResource(R.drawable.border_topbottom);
		infobox.setLayoutParams(rlinfobox);
		addView(infobox);

		text1=new TextView(context);
		text1.setId(R.id.text1_setting);
		// The 40dp-high label is vertically centred in the 60dp box, and its left margin is 21dp,
		// the same inset used by the other rows.
		RelativeLayout.LayoutParams rltext1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(context,40));
		rltext1.leftMargin=UIUtils.dip2px(context,21);
		rltext1.addRule(RelativeLayout.CENTER_VERTICAL);
		text1.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		text1.setText("用户：");
		text1.setTextColor(Color.parseColor("#898989"));
		text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(context,15));
		text1.setLayoutParams(rltext1);
		infobox.addView(text1);
		

		classname=new TextView(context);
		classname.setId(R.id.classname_setting);
		RelativeLayout.LayoutParams rlclassname = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(context,40));
		rlclassname.addRule(RelativeLayout.CENTER_VERTICAL);
		// The nickname is placed right after the label, so long label text pushes the nickname to
		// the right.
		rlclassname.addRule(RelativeLayout.RIGHT_OF,R.id.text1_setting);
		classname.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		classname.setText("用户昵称");
		classname.setTextColor(Color.parseColor("#333333"));
		classname.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(context,17));
		classname.setLayoutParams(rlclassname);
		infobox.addView(classname);

		btn1=new TextView(context);
		btn1.setId(R.id.btn1_setting);
		// The button has a fixed 84x40 size and is pinned to the right edge of infobox, 21dp in.
		RelativeLayout.LayoutParams rlbtn1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(context,84),UIUtils.dip2px(context,40));
		rlbtn1.addRule(RelativeLayout.CENTER_VERTICAL);
		rlbtn1.rightMargin=UIUtils.dip2px(context,21);
		rlbtn1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		btn1.setBackgroundResource(R.drawable.btn);
		btn1.setGravity(Gravity.CENTER);
		btn1.setText("退出登录");
		btn1.setTextColor(Color.parseColor("#ffffff"));
		btn1.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(context,16));
		btn1.setLayoutParams(rlbtn1);
		infobox.addView(btn1);

		btn_login=new TextView(context);
		btn_login.setId(R.id.btn_login_setting);
		RelativeLayout.LayoutParams rlbtn_login = new RelativeLayout.LayoutParams(UIUtils.dip2px(context,84),UIUtils.dip2px(context,40));
		rlbtn_login.addRule(RelativeLayout.CENTER_VERTICAL);
		rlbtn_login.rightMargin=UIUtils.dip2px(context,21);
		rlbtn_login.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		btn_login.setGravity(Gravity.CENTER);
		btn_login.setText("登录");
		btn_login.setBackgroundResource(R.drawable.btn);
		btn_login.setTextColor(Color.parseColor("#ffffff"));
		btn_login.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(context,16));
		// This takes the same params object as btn1, so both buttons share one right-hand slot;
		// btn_login was added later, so it draws above btn1 when both are visible.
		btn_login.setLayoutParams(rlbtn1);
		infobox.addView(btn_login);
		

		//信息盒子
		RelativeLayout rlserboxp = new RelativeLayout(context);//一条线的盒子
		// A 50dp white row placed 14dp below the user box; its id serbox_setting is what the
		// version row hangs below.
		RelativeLayout.LayoutParams rlserboxpset = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context,50));
		rlserboxpset.topMargin=UIUtils.dip2px(context,14);
		rlserboxpset.addRule(RelativeLayout.BELOW, R.id.infobox_setting);
		rlserboxp.setLayoutParams(rlserboxpset);
		rlserboxp.setId(R.id.serbox_setting);
		rlserboxp.setBackgroundColor(getResources().getColor(R.color.ffffff));
		serbox = new TextView(context);//客服信息
		// The text view is added before its params are set; the later setLayoutParams call
		// replaces them and asks for a new layout, so the final size still applies.
		rlserboxp.addView(serbox);
		RelativeLayout.LayoutParams rlserbox = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context,50));
		rlserbox.leftMargin=UIUtils.dip2px(context,21);
		serbox.setTextColor(Color.parseColor("#333333"));
		serbox.setText("客服QQ：123456789");
		serbox.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(context,15));
		serbox.setLayoutParams(rlserbox);
		serbox.setGravity(Gravity.CENTER_VERTICAL);
		addView(rlserboxp);

		RelativeLayout rlversionp = new RelativeLayout(context);//一条线的盒子
		RelativeLayout.LayoutParams rlversionpset = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context,50));
		// The 1dp top margin leaves a thin strip of the grey background, which reads as a divider
		// line between the two white rows.
		rlversionpset.topMargin=UIUtils.dip2px(context,1);
		rlversionpset.addRule(RelativeLayout.BELOW, R.id.serbox_setting);
		rlversionp.setLayoutParams(rlversionpset);
		rlversionp.setId(R.id.version_setting);
		rlversionp.setBackgroundColor(getResources().getColor(R.color.ffffff));
		version = new TextView(context);//版本信息
		rlversionp.addView(version);
		RelativeLayout.LayoutParams rlversion = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context,50));
		rlversion.leftMargin=UIUtils.dip2px(context,21);
		version.setTextColor(Color.parseColor("#333333"));
		// Joins the label with versionName from the app's own package info, read at construction
		// time.
		version.setText("版本："+getPackageInfo(context).versionName);
		version.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(context,15));
		version.setLayoutParams(rlversion);
		version.setGravity(Gravity.CENTER_VERTICAL);
		addView(rlversionp);

		
		
		// The box wraps its content and is centred below the version row; its id anchors the list
		// below it.
		btnbox=new RelativeLayout(context);
		btnbox.setId(R.id.btnbox_setting);
		RelativeLayout.LayoutParams rlbtnbox = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlbtnbox.addRule(RelativeLayout.BELOW,R.id.version_setting);
		rlbtnbox.addRule(RelativeLayout.CENTER_HORIZONTAL);
		btnbox.setLayoutParams(rlbtnbox);
		addView(btnbox);

		btn_restore=new TextView(context);
		btn_restore.setId(R.id.btn_restore_setting);
		// MATCH_PARENT width fills btnbox, which itself wraps its content. The 21dp side margins keep the
		// button off the screen edges.
		RelativeLayout.LayoutParams rlbtn_restore = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,UIUtils.dip2px(context,50));
		rlbtn_restore.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Left, top, right, bottom: 21dp sides, a 23dp gap above, and no bottom margin.
		rlbtn_restore.setMargins(UIUtils.dip2px(context,21), UIUtils.dip2px(context,23), UIUtils.dip2px(context,21), UIUtils.dip2px(context,0));
		btn_restore.setBackgroundResource(R.drawable.btn);
		btn_restore.setText("恢复已购");
		btn_restore.setGravity(Gravity.CENTER);
		btn_restore.setTextColor(Color.parseColor("#ffffff"));
		btn_restore.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dip2px(context,16));
		btn_restore.setLayoutParams(rlbtn_restore);
		btnbox.addView(btn_restore);

		btn_ad=new TextView(context);
		btn_ad.setId(R.id.btn_ad_setting);
		RelativeLayout.LayoutParams rl_btn_ad = new RelativeLayout.LayoutParams(UIUtils.dip2px(context,290),UIUtils.dip2px(context,45));
		rl_btn_ad.addRule(RelativeLayout.BELOW,R.id.btn2_setting);
		btn_ad.setBackgroundResource(R.drawable.btn);
		// The ad button starts hidden, and GONE also means it takes no layout space.
		btn_ad.setVisibility(GONE);
		btn_ad.setText("更多APP");
		btn_ad.setGravity(Gravity.CENTER);
		btn_ad.setTextColor(Color.parseColor("#ffffff"));
		// The one-argument setTextSize treats 17 as sp, unlike the pixel sizes used for the other
		// buttons.
		btn_ad.setTextSize(17);
		btn_ad.setLayoutParams(rl_btn_ad);


		list1=new ListView(context);
		list1.setId(R.id.list1_setting);
		RelativeLayout.LayoutParams rllist1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		// Being both below btnbox and aligned to the parent bottom, the list stretches to take
		// exactly the space left under the buttons.
		rllist1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rllist1.addRule(RelativeLayout.BELOW,R.id.btnbox_setting);
		list1.setBackgroundResource(R.drawable.border_top);
		list1.setDividerHeight(UIUtils.dip2px(context, 1));
		list1.setLayoutParams(rllist1);
		addView(list1);

	}

	/**
	 * Looks up this app's own package through PackageManager; on any exception it prints the stack
	 * trace and returns null.
	 */
	private static PackageInfo getPackageInfo(Context context) {
		PackageInfo pi = null;
		try {
			PackageManager pm = context.getPackageManager();

			// GET_CONFIGURATIONS also asks for configuration data, but versionName is filled in
			// with or without that flag.
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);

			return pi;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pi;
	}

}
