/*
 * Builds a modal textbook-picker panel entirely in code: a full-screen backdrop holding a
 * fixed-height card with a title, a dashed divider, a close icon, a list and a confirm button. The
 * host must call setContent to fill the list through a BookSelectAdapter. The adapter's callback
 * records the latest chosen book and Banben ids in fields, and the shared Click handler reads them
 * when a button is pressed. The handler then reports to the host through BookSelectInterFace,
 * either with the ids or with the no-argument close.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;
import com.obvovik.zhongxue.adapter.BookSelectAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择教材弹窗
 */
public class BookSelect extends LinearLayout {
	
	TextView tv_done;
	/**
	 * selectID stays null until the adapter's callback fires, and Click uses that null to choose
	 * the no-argument close; BanbenID is only passed on together with selectID.
	 */
	String selectID = null,BanbenID=null;
	BookSelectAdapter adapter;
	Context mContext;
	ListView lst;
	/**
	 * The initial empty list is never given to an adapter; setContent replaces it with the
	 * caller's list.
	 */
	List<Map<Integer, String>> lst1=new ArrayList<Map<Integer, String>>();
	ImageView iv_close;
	String bookName="";
	BookSelectInterFace mBookSelectInterFace;
	
	public BookSelect(Context context, BookSelectInterFace mBookSelectInterFace) {
		super(context);
		mContext = context;
		this.mBookSelectInterFace=mBookSelectInterFace;
		
		// Must run before setContent or setIvClose, because both dereference lst and iv_close,
		// which are created here.
		AddView();
		
		// 拦截触摸事件，不传给下层
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes every touch that reaches this view. Taps on the backdrop
				// therefore do not reach views underneath, and they do not close the panel either.
				return true;
			}
		});
	}
	
	void AddView(){
		
		RelativeLayout rl_main1 = new RelativeLayout(mContext);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rl_main1.setBackgroundColor(getResources().getColor(R.color.a60000000));
		rl_main1.setLayoutParams(layoutParams);
		BookSelect.this.addView(rl_main1);
		
		RelativeLayout rl_main = new RelativeLayout(mContext);
		rl_main1.addView(rl_main);
		rl_main.setBackgroundResource(R.drawable.border_c10_solid_ffffff);
		// The card has a fixed height of 595dp with 12dp side margins and is centered vertically
		// in the backdrop.
		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 595));
		layoutParams1.leftMargin = UIUtils.dip2px(mContext, 12);
		layoutParams1.rightMargin = UIUtils.dip2px(mContext, 12);
		layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
		rl_main.setLayoutParams(layoutParams1);
		
		RelativeLayout rl11 = new RelativeLayout(mContext);
		// This id is what the list's BELOW rule anchors to.
		rl11.setId(R.id.index1);
		RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams11.leftMargin = UIUtils.dip2px(mContext, 15);
		layoutParams11.rightMargin = UIUtils.dip2px(mContext, 15);
		rl11.setLayoutParams(layoutParams11);
		rl_main.addView(rl11);

		LinearLayout lin11 = new LinearLayout(mContext);
		lin11.setOrientation(LinearLayout.VERTICAL);
		rl11.addView(lin11);
		RelativeLayout.LayoutParams layoutParams111 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams111.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		lin11.setLayoutParams(layoutParams111);
		
		TextView tv11 = new TextView(mContext);
		lin11.addView(tv11);
		LinearLayout.LayoutParams layoutParams1111 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams1111.topMargin = UIUtils.dip2px(mContext, 21);
		layoutParams1111.bottomMargin = UIUtils.dip2px(mContext, 21);
		tv11.setLayoutParams(layoutParams1111);
		tv11.setText("请选择教材");
		tv11.setGravity(Gravity.CENTER_HORIZONTAL);
		tv11.setTextSize(UIUtils.setText(mContext, 7.5f));
		tv11.setTextColor(getResources().getColor(R.color.a4ca9e5));
		
		View view11 = AddView_xuxian();
		// The divider's RelativeLayout params from AddView_xuxian are replaced here because its
		// parent, lin11, is a LinearLayout.
		view11.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 2)));
		lin11.addView(view11);
		
		iv_close = new ImageView(mContext);
		rl11.addView(iv_close);
		RelativeLayout.LayoutParams layoutParams112 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
		layoutParams112.topMargin = UIUtils.dip2px(mContext, 15);
		layoutParams112.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		iv_close.setLayoutParams(layoutParams112);
		iv_close.setBackgroundResource(R.drawable.pop_close);
		// The close icon and the confirm button each get a Click instance, and Click tells them
		// apart only by view id.
		iv_close.setOnClickListener(new Click());
		
		tv_done = new TextView(mContext);
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 153), UIUtils.dip2px(mContext, 36));
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		layoutParams2.bottomMargin = UIUtils.dip2px(mContext, 21);
		layoutParams2.topMargin = UIUtils.dip2px(mContext, 21);
		tv_done.setLayoutParams(layoutParams2);
		// index2 serves two roles: the list's ABOVE rule anchors to it, and Click checks for it to
		// recognise the confirm button.
		tv_done.setId(R.id.index2);
		rl_main.addView(tv_done);
		tv_done.setBackgroundResource(R.drawable.border_c36_solid_a30d070);
		tv_done.setGravity(Gravity.CENTER);
		tv_done.setText("确定");
		tv_done.setTextSize(UIUtils.setText(mContext, 6f));
		tv_done.setTextColor(getResources().getColor(R.color.ffffff));
		tv_done.setOnClickListener(new Click());
		
		lst = new ListView(mContext);
		RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams3.leftMargin = UIUtils.dip2px(mContext, 15);
		layoutParams3.rightMargin = UIUtils.dip2px(mContext, 15);
		// With BELOW the header and ABOVE the confirm button, the list takes whatever height is
		// left in the card between them.
		layoutParams3.addRule(RelativeLayout.BELOW, R.id.index1);
		layoutParams3.addRule(RelativeLayout.ABOVE, R.id.index2);
		lst.setLayoutParams(layoutParams3);
		rl_main.addView(lst);
		lst.setVerticalScrollBarEnabled(false);
	}
	
	public void setContent(String bookName,List<Map<Integer, String>> lst1){
		this.bookName=bookName;
		this.lst1=lst1;
		// A new adapter is built on every call, and the adapter reports each pick through this
		// callback; only the most recent bookID and BanbenID are kept.
		adapter = new BookSelectAdapter(mContext,this.bookName, this.lst1, new BookSelectAdapter.bookSelect() {
			@Override
			public void bookselect(String bookID, String BanbenID) {
				BookSelect.this.selectID = bookID;
				BookSelect.this.BanbenID=BanbenID;
			}
		});
		lst.setAdapter(adapter);
		// A divider height of 0 removes ListView's own separators between rows.
		lst.setDividerHeight(0);
	}
	
	/**
	 * 为true时隐藏关闭按钮，否则显示
	 * @param isHide
	 */
	public void setIvClose(boolean isHide){
		if(isHide){
			iv_close.setVisibility(View.INVISIBLE);
		}else{
			iv_close.setVisibility(View.VISIBLE);
		}
	}
	
	class Click implements OnClickListener {
		@Override
		public void onClick(View v) {
			// Confirm with a recorded selection calls close(selectID, BanbenID). Confirm with no
			// selection, or a tap on the close icon, calls the no-argument close.
			if (v.getId() == R.id.index2) {
				if (selectID != null) {
					mBookSelectInterFace.close(selectID,BanbenID);
				} else {
					mBookSelectInterFace.close();
				}
			} else {
				mBookSelectInterFace.close();
			}
		}
	}
	
	/***
	 * 虚线
	 */
	View AddView_xuxian(){
		View view = new View(mContext);
		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,UIUtils.dip2px(mContext, 2));
		view.setLayoutParams(layoutParams1);
		// Draws this view in a software layer; under hardware acceleration, dashed stroke effects
		// in shape drawables may be drawn as solid lines.
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, new Paint());
		view.setBackgroundResource(R.drawable.xx_cccccc);
		return view;
	}
	
	/**
	 * The host implements both overloads: one receives the picked ids, the other signals a close
	 * without a selection.
	 */
	public interface BookSelectInterFace{
		public void close(String bookID,String BanbenID);
		public void close();
	}
	
}
