/*
 * Shows a 270dp-wide purchase button, centered horizontally and filling the parent's height. Each
 * tap opens a PayBoxMenu anchored to the button and passes that menu to the host through
 * BottomPayInterface before attaching a callback whose handlers are all empty.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.mylibrary.Pay.PayBoxMenu;
import com.pridero.library2019.bean.getProductXML;
import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;

import java.util.ArrayList;
import java.util.HashMap;

/** 
 * 底部支付弹窗按钮
 */
public class BottomPayView extends RelativeLayout {
	
	/**
	 * Holds the menu from the most recent tap; each tap creates and shows a new one and overwrites
	 * this field.
	 */
	PayBoxMenu mPayBoxMenu;
	Context mContext;
	BottomPayInterface mBottomPayInterface;
	
	public BottomPayView(Context context, BottomPayInterface BottomPayInterface) {
		super(context);
		mContext=context;
		this.mBottomPayInterface=BottomPayInterface;
		InitView();
	}
	
	void InitView(){
		RelativeLayout rl=new RelativeLayout(mContext);
		addView(rl);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 270), LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		rl.setLayoutParams(layoutParams);
		rl.setBackgroundResource(R.drawable.bt_ljgm);
		rl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The menu is anchored to the tapped view, opened with TAG_canlist and shown at
				// once. The host receives it on the next line, before the callback is set.
				mPayBoxMenu = PayBoxMenu.makeMenu(v, PayBoxMenu.TAG_canlist).show();
				mBottomPayInterface.PayBoxMenu(mPayBoxMenu);
				// Every PayCallback handler below is empty, so tips, restores, item clicks and
				// dismissals are not acted on in this view.
				mPayBoxMenu.setCallback(new PayBoxMenu.PayCallback() {
					
					@Override
					public void tipAlert() {
						
					}
					
					@Override
					public void restore() {
						
					}
					
					@Override
					public void listItemClick(HashMap<String, getProductXML.ProINFO> Map, ArrayList<String> productNameArr, int index) {
						
					}
					
					@Override
					public void dismissPay() {
						
					}
				});
			}
		});
	}
	
	/**
	 * Lets the host receive each newly shown PayBoxMenu so it can work with the menu itself.
	 */
	public interface BottomPayInterface{
		public void PayBoxMenu(PayBoxMenu mPayBoxMenu);
	}

}
