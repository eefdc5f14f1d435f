/*
 * Builds a two-line list row in code: a vertical stack with a title over grey info text on the
 * left, and a small "clear" button pinned to the right edge. The three text views are public
 * fields, left for outside code to fill and wire up. Text sizes here use the one-argument
 * setTextSize, so they are sp values, while margins and sizes go through UIUtils.dip2px.
 */
package com.example.mylibrary.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.R;
import com.example.mylibrary.Tool.UIUtils;

public class VlistView extends RelativeLayout{


	public TextView title;
	public TextView info;
	public TextView btn_clear; //清空标签按钮
	
	public VlistView(Context context) {
		this(context, null);
	}

	public VlistView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The row asks to fill its parent in both directions.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		btn_clear=new TextView(context);
		// A fixed 60x40 button centred vertically on the right; its 5dp top and bottom margins
		// keep at least that much room above and below it inside the row.
		RelativeLayout.LayoutParams rlbtn_clear = new RelativeLayout.LayoutParams(UIUtils.dip2px(context,60),UIUtils.dip2px(context,40));
		rlbtn_clear.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rlbtn_clear.addRule(RelativeLayout.CENTER_VERTICAL);
		rlbtn_clear.bottomMargin=UIUtils.dip2px(context,5);
		rlbtn_clear.rightMargin=UIUtils.dip2px(context,10);
		rlbtn_clear.topMargin=UIUtils.dip2px(context,5);
		btn_clear.setBackgroundResource(R.drawable.btn);
		btn_clear.setText("清空");
		btn_clear.setGravity(Gravity.CENTER);
		btn_clear.setTextColor(Color.parseColor("#ffffff"));
		btn_clear.setTextSize(14);
		btn_clear.setLayoutParams(rlbtn_clear);
		addView(btn_clear);

		// The stack has no position rules, so it sits at the top left of the row, and wrap_content
		// lets its height follow the two text lines.
		LinearLayout boxvo = new LinearLayout(context);//垂直盒子
		RelativeLayout.LayoutParams rlbox = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		boxvo.setOrientation(LinearLayout.VERTICAL);
		boxvo.setLayoutParams(rlbox);
		addView(boxvo);

		title = new TextView(context);//标题
		LinearLayout.LayoutParams lltitle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lltitle.leftMargin=UIUtils.dip2px(context,15);
		// The title's 5dp top margin and the info's 5dp bottom margin pad the stack to match the
		// button's vertical margins.
		lltitle.topMargin=UIUtils.dip2px(context,5);
		title.setTextColor(Color.parseColor("#333333"));
		title.setTextSize(17);
		title.setLayoutParams(lltitle);
		boxvo.addView(title);
		
		info = new TextView(context);//内容
		LinearLayout.LayoutParams llinfo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		llinfo.bottomMargin=UIUtils.dip2px(context,5);
		llinfo.leftMargin=UIUtils.dip2px(context,15);
		info.setTextColor(Color.parseColor("#898989"));
		info.setTextSize(13);
		info.setLayoutParams(llinfo);
		boxvo.addView(info);

		

	}
}
