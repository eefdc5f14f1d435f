/*
 * Builds a full-screen purchase panel entirely in code. It stacks a stretched background image,
 * then a fixed-height content panel, then a header block (layout_2), then a close label, so each
 * later child draws over the earlier ones. The header holds a badge image, a slogan, three
 * bulleted lines and an underlined "恢复已购" link. The content panel holds a ListView and an inflated
 * course layout that starts hidden. The list, link, close label and panels are public fields, so
 * callers can attach adapters and click listeners and switch courseBuyView on. Children are placed
 * by RelativeLayout rules that refer to resource ids, so each id set here must stay unique among
 * its siblings.
 */
package com.library.xiti_base.bean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base.R;
import com.library.xiti_base.utils.XitiConstant;

public class SxPayBoxView extends RelativeLayout{

	public ListView pay_list;
	public RelativeLayout layout_2;
	public TextView already;
	public TextView img_exit;
	public TextView openClass;
	public RelativeLayout content_panel;

	public View courseBuyView;

	public SxPayBoxView(Context context){
		this(context, null);
	}

	public SxPayBoxView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// One typeface is shared by the slogan and the three bullet lines; the close label uses
		// the number typeface instead.
		Typeface tf = XitiConstant.setTextTypeface(context);
		//背景
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The same full-size params object is reused for the background image, so both fill the
		// parent.
		this.setLayoutParams(params);

		ImageView imgBg = new ImageView(context);
		imgBg.setLayoutParams(params);
		imgBg.setImageResource(R.mipmap.sx_vip_buy_bg);
		// FIT_XY stretches the background to the view's size and ignores its aspect ratio.
		imgBg.setScaleType(ImageView.ScaleType.FIT_XY);
		this.addView(imgBg);

		content_panel = new RelativeLayout(context);
		// The panel is fixed at 460dp high. Its BELOW rule names layout_2's id even though
		// layout_2 is added later; RelativeLayout resolves sibling rules at layout time, so only
		// the id has to match.
		RelativeLayout.LayoutParams parmsContent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(460));
		parmsContent.addRule(RelativeLayout.BELOW, R.id.paybox_layout);
		content_panel.setLayoutParams(parmsContent);
		this.addView(content_panel);

		//布局2
		layout_2 = new RelativeLayout(context);
		// content_panel and courseBuyView both position themselves with a BELOW rule on this id,
		// so it must be set.
		layout_2.setId(R.id.paybox_layout);
		RelativeLayout.LayoutParams parms_layout2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		parms_layout2.topMargin = UIUtils.dp2px(83);
		layout_2.setLayoutParams(parms_layout2);
		this.addView(layout_2);

		ImageView img_1 = new ImageView(context);
		RelativeLayout.LayoutParams parmsImg_1 = new RelativeLayout.LayoutParams(UIUtils.dp2px(148), UIUtils.dp2px(50));
		parmsImg_1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// openClass is placed below this id, so the image needs it to anchor the slogan.
		img_1.setId(R.id.pay_vip_img);
		img_1.setImageResource(R.mipmap.sx_add_vip);
		img_1.setLayoutParams(parmsImg_1);
		layout_2.addView(img_1);

		openClass = new TextView(context);
		RelativeLayout.LayoutParams parms_vip_tv = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		parms_vip_tv.addRule(RelativeLayout.CENTER_HORIZONTAL);
		parms_vip_tv.addRule(RelativeLayout.BELOW, R.id.pay_vip_img);
		parms_vip_tv.topMargin = UIUtils.dp2px(10);
		openClass.setId(R.id.pay_vip_text);
		// A plain setTextSize call uses sp. The bullet lines instead take their unit from
		// XitiConstant.getTextCompany() with a value already converted by dp2px, so their final
		// size depends on that unit.
		openClass.setTextSize(15);
		openClass.setTextColor(Color.parseColor("#FFFFFF"));
		openClass.setLayoutParams(parms_vip_tv);
		openClass.setText("快速提高孩子的数学成绩");
		// setLetterSpacing only exists from API 21, and this check keeps older devices from
		// calling it.
		if (Build.VERSION.SDK_INT >= 21){
			openClass.setLetterSpacing(0.1f);
		}
		openClass.setTypeface(tf);
		layout_2.addView(openClass);

		LinearLayout layout_1 = new LinearLayout(context);
		// This id anchors the "恢复已购" link, which sits 30dp below the bullet block.
		layout_1.setId(R.id.pay_vip_login);
		layout_1.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams parms_layout1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		parms_layout1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		parms_layout1.addRule(RelativeLayout.BELOW, R.id.pay_vip_text);
		parms_layout1.topMargin = UIUtils.dp2px(50);
		layout_1.setLayoutParams(parms_layout1);
		layout_2.addView(layout_1);

		TextView tv_login = new TextView(context);
		RelativeLayout.LayoutParams parms_login = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Each line's 15dp top margin spaces the bullets vertically inside the vertical
		// LinearLayout.
		parms_login.topMargin = UIUtils.dp2px(15);
		tv_login.setText("用孩子喜欢的方式学习");
		// One Drawable is shared by all three bullet lines, so its bounds and state apply to all
		// of them. The bounds must be set because setCompoundDrawables draws with the bounds as
		// given; here they are 40x40 raw pixels, not dp.
		Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_testunit_sel);
		drawable.setBounds(0, 0, 40, 40);
		tv_login.setCompoundDrawables(drawable, null, null, null);
		tv_login.setCompoundDrawablePadding(UIUtils.dp2px(10));
		tv_login.setTypeface(tf);
		tv_login.setTextSize(XitiConstant.getTextCompany(), UIUtils.dp2px(15));
		tv_login.setTextColor(Color.parseColor("#4A4A4A"));
		tv_login.setLayoutParams(parms_login);
		layout_1.addView(tv_login);

		TextView tv_login2 = new TextView(context);
		RelativeLayout.LayoutParams parms_login2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		parms_login2.topMargin = UIUtils.dp2px(15);
		tv_login2.setText("每天5分钟不给孩子增加负担");
		tv_login2.setCompoundDrawables(drawable, null, null, null);
		tv_login2.setCompoundDrawablePadding(UIUtils.dp2px(10));
		tv_login2.setTypeface(tf);
		tv_login2.setTextSize(XitiConstant.getTextCompany(), UIUtils.dp2px(15));
		tv_login2.setTextColor(Color.parseColor("#4A4A4A"));
		tv_login2.setLayoutParams(parms_login2);
		layout_1.addView(tv_login2);

		TextView tv_login3 = new TextView(context);
		RelativeLayout.LayoutParams parms_login3 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		parms_login3.topMargin = UIUtils.dp2px(15);
		tv_login3.setText("针对每个人的知识薄弱点个性化训练");
		tv_login3.setCompoundDrawables(drawable, null, null, null);
		tv_login3.setCompoundDrawablePadding(UIUtils.dp2px(10));
		tv_login3.setTypeface(tf);
		tv_login3.setTextSize(XitiConstant.getTextCompany(), UIUtils.dp2px(15));
		tv_login3.setTextColor(Color.parseColor("#4A4A4A"));
		tv_login3.setLayoutParams(parms_login3);
		layout_1.addView(tv_login3);

		already = new TextView(context);
		RelativeLayout.LayoutParams parms_a = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		parms_a.addRule(RelativeLayout.CENTER_HORIZONTAL);
		parms_a.addRule(RelativeLayout.BELOW, R.id.pay_vip_login);
		parms_a.topMargin = UIUtils.dp2px(context, 30);
		already.setTextSize(16);
		already.setText("恢复已购");
		already.setTextColor(Color.parseColor("#ff690f"));
		// The 15px padding widens the touch area around the short link text.
		already.setPadding(15, 15, 15, 15);
		already.setLayoutParams(parms_a);
		// setFlags replaces the paint's whole flag set with the underline flag rather than adding
		// to it.
		already.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		layout_2.addView(already);

		// A 50x40dp text label placed 20dp from the left and 50dp from the top. It is added
		// straight to this view after layout_2, so it draws above the header.
		img_exit = new TextView(context);
		RelativeLayout.LayoutParams parms_exit = new RelativeLayout.LayoutParams(
				UIUtils.dp2px(context, 50), UIUtils.dp2px(context, 40));
		parms_exit.leftMargin = UIUtils.dp2px(context, 20);
		parms_exit.topMargin = UIUtils.dp2px(context, 50);
		img_exit.setLayoutParams(parms_exit);
		img_exit.setText("关闭");
		img_exit.setTextSize(XitiConstant.getTextCompany(), UIUtils.dp2px(18));
		img_exit.setTextColor(Color.parseColor("#ffffff"));
		img_exit.setTypeface(XitiConstant.setNumberTypeface(getContext()));
		this.addView(img_exit);

		pay_list = new ListView(context);
		RelativeLayout.LayoutParams parms_dot = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The list wraps its content and is centred vertically in the 460dp panel.
		parms_dot.addRule(RelativeLayout.CENTER_VERTICAL);
		parms_dot.topMargin = UIUtils.dp2px(5);
		// A transparent cache hint stops the list from filling a solid colour behind its items
		// while scrolling over the background.
		pay_list.setCacheColorHint(Color.parseColor("#00000000"));
		// A null divider removes the separator lines between items.
		pay_list.setDivider(null);
		pay_list.setSelection(android.R.color.transparent);
		pay_list.setLayoutParams(parms_dot);
		content_panel.addView(pay_list);

		// Inflating with a null root drops the XML root's layout params, so parmsCourse supplies
		// them. The view starts GONE with a 100dp top margin and only appears once a caller
		// changes its visibility.
		courseBuyView = LayoutInflater.from(context).inflate(R.layout.activity_pay_view_course,null);
		RelativeLayout.LayoutParams parmsCourse = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		parmsCourse.addRule(RelativeLayout.BELOW, R.id.paybox_layout);
		parmsCourse.setMargins(0, UIUtils.dip2px(context, 100), 0, 0);
		courseBuyView.setLayoutParams(parmsCourse);
		courseBuyView.setVisibility(View.GONE);
		content_panel.addView(courseBuyView);


	}


	/**
	 * Returning false means this view never consumes a touch itself, so any event its children
	 * don't handle passes up to the parent.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
