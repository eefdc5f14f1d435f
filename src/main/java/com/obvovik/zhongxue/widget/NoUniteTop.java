/*
 * Shows a horizontally scrolling row of book covers, one per entry of the list given to
 * setContent, and reports the key-0 value of the tapped entry to the OnLayoutClickListener passed
 * to the constructor. The constructor builds only the scroll view and its inner row. setContent
 * stores the tag, xkID, njID and catalogid used for cover paths and preference keys, then builds
 * the items once. The scroll offset and the selected entry are both saved in preferences under
 * keys ending in catalogid+xkID, so a later instance with the same values restores them.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Tool.SharePreferenceUtil;
import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;
import com.obvovik.zhongxue.bean.Parameter;
import com.obvovik.zhongxue.utils.BitMapUtils;

import java.util.List;
import java.util.Map;

public class NoUniteTop extends LinearLayout {
   
	Context mContext;
	
	/**
	 * Set by setContent and read by getView and both listeners, so setContent must run before
	 * items are built or tapped.
	 */
	String tag,xkID,njID,catalogid;
	
	Parameter mParameter=new Parameter ();
	
	public NoUniteTop(Context context,OnLayoutClickListener onLayoutClickListener) {
		super(context);
		mOnLayoutClickListener=onLayoutClickListener;
		mContext=context;
		AddView();
	}
	
	LinearLayout layout;
	
	/**
	 * Its scroll listener saves the offset on every change.
	 */
	ObservableHScrollView hsv;
	
	/**
	 * The cover frame and check mark currently shown as selected; Click clears this pair before
	 * marking the tapped one.
	 */
	RelativeLayout layout_selected;
	
	ImageView iv_selected;
	
	void AddView(){
		setBackgroundColor(getResources().getColor(R.color.ffffff));
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setLayoutParams(params);
		hsv=new ObservableHScrollView(mContext);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// This replaces the params set just above; both make this view fill its parent.
		setLayoutParams(layoutParams);
		hsv.setHorizontalScrollBarEnabled(false);
		addView(hsv);
		
		layout=new LinearLayout(mContext);
		hsv.addView(layout);
		hsv.setHScrollViewChangeListener(new ObservableHScrollView.ScrollViewListener() {
		@Override
			public void onScrollChanged(Context context, int x, int y, int oldx, int oldy) {
				// Uses the field values current at scroll time, so the key follows the latest
				// setContent call.
				SharePreferenceUtil.setInt(mContext,"scrollX"+catalogid+xkID, x);
			}
		});
	}
	
	public void setContent(String tag,String xkID,String njID,String catalogid,List<Map<Integer,String>> lst_map){
		this.tag=tag;
		this.xkID=xkID;
		this.njID=njID;
		this.catalogid=catalogid;
		// Items are built only while the row is empty; later calls update the fields and the
		// scroll offset but keep the first list's views.
		if(layout.getChildCount()==0){
		for (int i = 0; i < lst_map.size(); i++) {
			RelativeLayout relativeLayout = getView(i,lst_map);
			layout.addView(relativeLayout);
		 }
		}
		// The saved offset is applied after the next layout pass, when the row has its width; the
		// listener removes itself so it runs only once.
		final int finalScrollX = SharePreferenceUtil.getInt(mContext,"scrollX"+catalogid+xkID, 0);
		hsv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		    @Override
		    public void onGlobalLayout() {
		    	hsv.scrollTo(finalScrollX, 0);
		    	hsv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		    }
		});
	}
	
	/**
	 * Builds one item: a frame holding the cover or a text placeholder, a check mark at the top
	 * right, and a caption below. Key 0 is the entry id, used as the tag, the cover file name and
	 * the saved selection; keys 3, 7 and 9 fill the placeholder texts.
	 */
	RelativeLayout getView(int i,List<Map<Integer,String>> list){
		RelativeLayout layout_view=new RelativeLayout(mContext);
		// The prefixed tag lets Click find this outer item with findViewWithTag, apart from the
		// inner frame, which is tagged with the bare id.
		layout_view.setTag("layout"+list.get(i).get(0));
		LinearLayout.LayoutParams parram=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 82), LayoutParams.WRAP_CONTENT);
		parram.topMargin    = UIUtils.dip2px(mContext, 11);
		parram.leftMargin   = UIUtils.dip2px(mContext, 27);
		layout_view.setLayoutParams(parram);
		
		RelativeLayout layout_img=new RelativeLayout(mContext);
		layout_img.setOnClickListener(new Click());
		// Every frame shares this id; the caption's BELOW rule resolves it within its own item.
		layout_img.setId(R.id.index1);
		layout_img.setTag(list.get(i).get(0));
		RelativeLayout.LayoutParams params_id1=new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 75), UIUtils.dip2px(mContext, 101));
		params_id1.topMargin=UIUtils.dip2px(mContext, 7);
		layout_view.addView(layout_img);
		layout_img.setLayoutParams(params_id1);
		
		ImageView img=new ImageView(mContext);
		layout_img.addView(img);
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 69), UIUtils.dip2px(mContext, 95));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		img.setLayoutParams(params);
		
		String img_id=list.get(i).get(0);
		
		img.setBackgroundResource(R.drawable.fmbj);
		
		ImageView iv_right=new ImageView(mContext);
		iv_right.setId(R.id.index2);
		// With no saved selection the first item starts selected; otherwise only the item whose id
		// equals the saved tag does, and none does if that id is absent.
		String layoutTag = SharePreferenceUtil.getString(mContext, "layoutTag"+catalogid+xkID, null);
		if(layoutTag==null){
			if(i==0){
			layout_selected=layout_img;
			layout_img.setBackgroundResource(R.drawable.border_c3_solid_30d070);
			iv_selected=iv_right;
			iv_right.setVisibility(View.VISIBLE);
			}else{
			layout_img.setBackground(null);
			iv_right.setVisibility(View.INVISIBLE);
			}
		}else{	
			if (list.get(i).get(0).equals(layoutTag)) {
				layout_selected=layout_img;
				layout_img.setBackgroundResource(R.drawable.border_c3_solid_30d070);
				iv_selected=iv_right;
				iv_right.setVisibility(View.VISIBLE);
			}else{
				layout_img.setBackground(null);
				iv_right.setVisibility(View.INVISIBLE);
			}
		}
		layout_view.addView(iv_right);
		RelativeLayout.LayoutParams params_iv=new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 21), UIUtils.dip2px(mContext, 21));
		params_iv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		iv_right.setLayoutParams(params_iv);
		iv_right.setBackgroundResource(R.drawable.chose_right);
		
		
		TextView tv=new TextView(mContext);
		layout_view.addView(tv);
		tv.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams params_=new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 75), LayoutParams.WRAP_CONTENT);
		params_.addRule(RelativeLayout.BELOW, R.id.index1);
		params_.topMargin=UIUtils.dip2px(mContext, 6);
		tv.setLayoutParams(params_);
		tv.setMaxEms(7);
		tv.setTextColor(getResources().getColor(R.color.a222222));
		String age_text = list.get(i).get(1);
		// The caption is key 3 plus the last four characters before the first 年 in key 1, e.g.
		// "ab2019年" gives "2019"; fewer than four characters there makes substring throw.
		String[] age = age_text.split("年");
		tv.setText(list.get(i).get(3)+(age[0].substring(age[0].length()-4, age[0].length())));	
		tv.setTextSize(UIUtils.setText(mContext, 4.0f));
		
		
		// The cover path joins tag, xkID, njID and the id; when a bitmap loads, the text
		// placeholder is detached and the image is shown instead.
		Bitmap bitmap=BitMapUtils.GetBitMap_CGZTB(tag+"/"+xkID+"/"+njID+"/"+img_id);
		// These fields are overwritten for each item, so after building they refer to the last
		// item's placeholder.
		layout_book=new LinearLayout(mContext);
		layout_img.addView(layout_book);
		if (bitmap!=null) {
			layout_img.removeView(layout_book);
			img.setImageBitmap(bitmap);
		}
		
		RelativeLayout.LayoutParams params_book=new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 69), UIUtils.dip2px(mContext, 95));
		params_book.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout_book.setLayoutParams(params_book);
		layout_book.setBackgroundResource(R.drawable.fmbj);
		layout_book.setOrientation(VERTICAL);
		tv_banben1=new TextView(mContext);
		layout_book.addView(tv_banben1);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params2.gravity = Gravity.CENTER_HORIZONTAL;
		params2.topMargin = UIUtils.dip2px(mContext, 12);
		tv_banben1.setLayoutParams(params2);
		tv_xueke1=new TextView(mContext);
		layout_book.addView(tv_xueke1);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params3.gravity = Gravity.CENTER_HORIZONTAL;
		params3.topMargin = UIUtils.dip2px(mContext, 9);
		tv_xueke1.setLayoutParams(params3);
		tv_xueqi1=new TextView(mContext);
		layout_book.addView(tv_xueqi1);
		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params4.gravity = Gravity.CENTER_HORIZONTAL;
		params4.topMargin = UIUtils.dip2px(mContext, 9);
		tv_xueqi1.setLayoutParams(params4);
		tv_xueqi1.setTextColor(mContext.getResources().getColor(R.color.a106337));
		tv_xueke1.setTextColor(mContext.getResources().getColor(R.color.a106337));
		tv_banben1.setTextColor(mContext.getResources().getColor(R.color.ffffff));
		tv_banben1.setTextSize(UIUtils.px2sp(mContext, 24));
		tv_xueqi1.setTextSize(UIUtils.px2sp(mContext, 18));
		tv_xueke1.setTextSize(UIUtils.px2sp(mContext, 30));
		tv_banben1.setText(list.get(i).get(3));
		tv_xueqi1.setText(list.get(i).get(7));
		tv_xueke1.setText(list.get(i).get(9));
		return layout_view;
	}
	  
	OnLayoutClickListener mOnLayoutClickListener;
	
	public interface OnLayoutClickListener{
		public abstract void Click(String id);
	}
	
	
	LinearLayout layout_book;
	TextView tv_xueke1,tv_banben1,tv_xueqi1;
	
	/**
	 * Handles taps on a cover frame, whose tag is the entry id.
	 */
	class Click implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			String tag=(String) v.getTag();
			// Saved before the views are updated, so a rebuilt strip reselects this entry.
			SharePreferenceUtil.setString(mContext, "layoutTag"+catalogid+xkID, tag);
			// Looks up the outer item through its prefixed tag to reach that item's check mark.
			RelativeLayout layout_img=(RelativeLayout) findViewWithTag("layout"+tag);
			ImageView iv_right=(ImageView) layout_img.findViewById(R.id.index2);
			if (layout_selected!=null) {
				layout_selected.setBackground(null);
				iv_selected.setVisibility(View.INVISIBLE);
			}
			int loc1[] = new int[2];
			int[] loc2 = new int[2];
			iv_right.getLocationInWindow(loc1);
			iv_right.getLocationOnScreen(loc2);
			layout_selected=(RelativeLayout) v;
			iv_selected=iv_right;
			layout_selected.setBackgroundResource(R.drawable.border_c3_solid_30d070);
			iv_selected.setVisibility(VISIBLE);
			// Reports the id to the listener given to the constructor.
			mOnLayoutClickListener.Click(tag);
		}
	}
}
