/*
 * Builds a full-screen dimmed overlay with a centred white card holding a title, a grid of grade
 * buttons read from a catalog JSON file on the SD card, and a confirm button. The constructor
 * fills lst_map from that file and lays it out in rows of Icount buttons. The entry whose name
 * equals the saved titlename starts highlighted. A tap on a button (Click) moves the highlight,
 * reads a second catalog under the button's leimu folder, filters it to entries that list the
 * button's id, hands the result to the DataLoadInterFace and saves the choice to preferences.
 * setViewInterFace must be called before any tap, since Click and the confirm button both call
 * that listener.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Tool.SharePreferenceUtil;
import com.example.mylibrary.Tool.SingleInstance;
import com.example.mylibrary.Tool.UIUtils;
import com.example.mylibrary.Tool.canshu;
import com.obvovik.zhongxue.R;
import com.obvovik.zhongxue.bean.Parameter;
import com.obvovik.zhongxue.utils.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GradeSelect2 extends RelativeLayout {

	Context mContext;
	int margin=0;
	TextView tv_choose,tv_done;
	/**
	 * Receives the filtered list on each grade tap and the confirm tap; it is dereferenced without
	 * a null check, so it must be set through setViewInterFace first.
	 */
	DataLoadInterFace mDataLoadInterFace;
	String TAG="GradeSelect";

	/**
	 * Name of the last chosen grade, read from preferences at construction; the button whose text
	 * matches it is highlighted at first.
	 */
	String titlename;

	public GradeSelect2(Context context) {
		super(context);	

		mContext=context;
		// The translucent backdrop fills the parent, while the 351dp-wide card is centred inside
		// it.
		setBackgroundColor(getResources().getColor(R.color.a60000000));
		layout = new LinearLayout(mContext);
		layout.setBackground(getResources().getDrawable(R.drawable.border_c10_solid_ffffff));
		layout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 351), LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.setLayoutParams(params);
		addView(layout);
		AddViewTop();
		// Horizontal gap shared by the buttons: the card width minus Icount 105dp buttons, split
		// over Icount+1 gaps. At a scale of 1 this is (351-3*105)/4 = 9 px. Each button gets it as
		// a left margin, and a button in the last column also gets it as a right margin.
		margin=(UIUtils.dip2px(mContext, 351)-UIUtils.dip2px(mContext, 105)*Icount)/(Icount+1);
		// Falls back to the same text the title shows when nothing has been picked yet.
		titlename = SharePreferenceUtil.getString(mContext, "titlename", "请选择年级");
		// Each array element must carry id, name and leimu strings; id later becomes a view id, so
		// it has to parse as an int.
		String local = DataUtils.Datas_getLocal(canshu.CheckFilePath("/CGZTB/catalog.txt",SingleInstance.getInstance().getSdCardsList()));
		JSONArray ja;
		try {
			ja = new JSONArray(local);
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);
				String id = jo.getString("id");
				String name = jo.getString("name");
				String leimu = jo.getString("leimu");
				Map<String,String>map = new HashMap<String,String>();
				map.put("id", id);
				map.put("name", name);
				map.put("leimu", leimu);
				lst_map.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Ceiling division: 7 entries with Icount 3 give 2 full rows plus 1, so 3 rows.
		int rows=lst_map.size()/Icount;
		if(lst_map.size()%Icount!=0){
			rows=rows+1;
		}
		for (int i = 0; i < rows; i++) {
			LinearLayout layout_center = new LinearLayout(mContext);
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Only the last row gets a bottom margin, which separates the grid from the bottom
			// divider.
			if (i==rows-1) {
				params2.bottomMargin = UIUtils.dip2px(mContext, 21);
			}
			params2.topMargin = UIUtils.dip2px(mContext, 15);
			layout_center.setLayoutParams(params2);
			layout.addView(layout_center);
			if(i!=rows-1){
			for (int j = 0; j < Icount; j++) {
				AddItemView(layout_center,j, i);
			}
			}else{
			// The last row holds the remainder, e.g. 7 % 3 = 1 button, or a full row when the
			// count divides evenly.
			if(lst_map.size()%Icount!=0){
				for (int j = 0; j <lst_map.size()%Icount; j++) {
					AddItemView(layout_center,j, i);
				}
			}else{
	             for (int j = 0; j < Icount; j++) {
					AddItemView(layout_center,j, i);
				 }
				}
			
			}
			
		}
        // The bottom section is appended after the grid, so it sits below it in the vertical card.
        AddBottom();
        // Consuming every touch keeps taps on the backdrop from reaching views beneath the
        // overlay.
        setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				return true;
			}
		});
	}
	LinearLayout layout;
	
	/**
	 * Adds the title text and a divider as the first child of the card, so it must run before the
	 * grid rows are added.
	 */
	void AddViewTop(){
		LinearLayout layout_top = new LinearLayout(mContext);
		LinearLayout.LayoutParams params3=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params3.setMargins(UIUtils.dip2px(mContext, 15), 
				UIUtils.dip2px(mContext, 0), 
				UIUtils.dip2px(mContext, 15), 
				UIUtils.dip2px(mContext, 0));
		layout_top.setLayoutParams(params3);
		layout_top.setOrientation(LinearLayout.VERTICAL);
		layout.addView(layout_top);
		TextView tv = new TextView(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.topMargin = UIUtils.dip2px(mContext, 21);
		params.bottomMargin = UIUtils.dip2px(mContext, 21);
		tv.setLayoutParams(params);
		layout_top.addView(tv);
		tv.setText("请选择年级");
		tv.setTextSize(UIUtils.px2sp(mContext, 36));
		tv.setTextColor(getResources().getColor(R.color.a4ca9e5));
		View view_line=new View(mContext);
		view_line.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 2)));
		view_line.setLayerType(View.LAYER_TYPE_SOFTWARE, new Paint());
		view_line.setBackgroundResource(R.drawable.xx_cccccc);
		layout_top.addView(view_line);
	}
	
	/**
	 * Buttons per row; as a field initializer it is set before the constructor body uses it for
	 * the margin and row counts.
	 */
	int Icount=3;
	/**
	 * Builds the button at column index of row temp from lst_map entry Icount*temp+index, so row
	 * 2, column 0 is entry 6. The button's view id is the entry id and its tag is the leimu value,
	 * and Click reads both back.
	 */
	void AddItemView(LinearLayout layout_center,int index,final int temp){
		TextView tv = new TextView(mContext);
		layout_center.addView(tv);
		tv.setText(lst_map.get(Icount*temp+index).get("name"));
		tv.setId(Integer.parseInt(lst_map.get(Icount*temp+index).get("id")));
		tv.setTag(lst_map.get(temp*Icount+index).get("leimu"));
		if (index==Icount-1) {
			setParam_textview(tv,true);
		}else{
			setParam_textview(tv,false);
		}
		tv.setOnClickListener(new Click());
	}
	
	/**
	 * Sizes a grid button at 105x36dp, and b adds the right margin for the last column. When the
	 * text equals titlename it also applies the selected look and records the button in tv_choose,
	 * so the first tap can clear it.
	 */
	void setParam_textview(TextView tv,boolean b){
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 105), UIUtils.dip2px(mContext, 36));
		params.leftMargin = margin;	
		if (b) {
			params.rightMargin=margin;
		}
		tv.setLayoutParams(params);
		tv.setGravity(Gravity.CENTER);
		tv.setBackground(getResources().getDrawable(R.drawable.border_c36_solid_e5f4f8));
		tv.setTextColor(getResources().getColor(R.color.a39c8ff));
		if (tv.getText().toString().equals(titlename)) {
			TvSelected(tv);
			tv_choose=tv;
		}
		tv.setOnClickListener(new Click());
		tv.setTextSize(UIUtils.setText(mContext, 5.5f));	
	}
	/**
	 * Adds a divider and the confirm button as the card's last child; the confirm button only
	 * forwards to the listener's bottom().
	 */
	void AddBottom(){
		LinearLayout layout_bottom = new LinearLayout(mContext);
		LinearLayout.LayoutParams params4=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params4.setMargins(UIUtils.dip2px(mContext, 15), 
				UIUtils.dip2px(mContext, 0), 
				UIUtils.dip2px(mContext, 15), 
				UIUtils.dip2px(mContext, 0));
		layout_bottom.setLayoutParams(params4);
		layout_bottom.setOrientation(LinearLayout.VERTICAL);
		layout.addView(layout_bottom);
		View view_line=new View(mContext);
		view_line.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 2)));
		view_line.setLayerType(View.LAYER_TYPE_SOFTWARE, new Paint());
		view_line.setBackgroundResource(R.drawable.xx_cccccc);
		layout_bottom.addView(view_line);
		tv_done=new TextView(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 153), UIUtils.dip2px(mContext, 36));
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.topMargin = UIUtils.dip2px(mContext, 21);
		params.bottomMargin = UIUtils.dip2px(mContext, 21);
		tv_done.setLayoutParams(params);
		layout_bottom.addView(tv_done);
		tv_done.setBackgroundResource(R.drawable.border_c36_solid_a4030d070);
		tv_done.setGravity(Gravity.CENTER);
		tv_done.setText("确定");
		tv_done.setTextColor(getResources().getColor(R.color.ffffff));
		tv_done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDataLoadInterFace.bottom();
			}
		});
	}
	
	
	/**
	 * The selected and unselected looks swap the fill drawable and the text color; Click uses both
	 * to move the highlight.
	 */
	void TvSelected(TextView tv){
		tv.setBackground(getResources().getDrawable(R.drawable.border_c36_solid_a39c8ff));
		tv.setTextColor(getResources().getColor(R.color.ffffff));
	}
	void TvUnSelected(TextView tv){
		tv.setBackground(getResources().getDrawable(R.drawable.border_c36_solid_e5f4f8));
		tv.setTextColor(getResources().getColor(R.color.a39c8ff));
	}
	
	/**
	 * Layout helpers for sections and for wide 153dp buttons; setParam_textview(TextView) uses the
	 * shared margin as its left margin, while setParam_textview2 uses a fixed 15dp.
	 */
	void setParam_view_top(LinearLayout layout_top){
    	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	params1.gravity = Gravity.CENTER_HORIZONTAL;
    	params1.topMargin = UIUtils.dip2px(mContext, 21);
    	layout_top.setLayoutParams(params1);
    }
    void setParam_view_center(LinearLayout layout_center){
    	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	params2.gravity = Gravity.CENTER_HORIZONTAL;
    	params2.topMargin = UIUtils.dip2px(mContext, 15);
		layout_center.setLayoutParams(params2);
    }
    void setParam_view_bottom(LinearLayout layout_bottom){
    	LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	params3.gravity = Gravity.CENTER_HORIZONTAL;
    	params3.topMargin = UIUtils.dip2px(mContext, 15);
        params3.bottomMargin = UIUtils.dip2px(mContext, 21);
		layout_bottom.setLayoutParams(params3);
    }
    void setParam_textview(TextView tv){
    	LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 153), UIUtils.dip2px(mContext, 36));
    	params4.leftMargin = margin;
		tv.setLayoutParams(params4);
		tv.setGravity(Gravity.CENTER);
		tv.setBackground(getResources().getDrawable(R.drawable.border_c36_solid_e5f4f8));
		tv.setTextColor(getResources().getColor(R.color.a39c8ff));
		tv.setTextSize(UIUtils.px2sp(mContext, 28));	
		tv.setOnClickListener(new Click());
	}
    void setParam_textview2(TextView tv){
    	LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 153), UIUtils.dip2px(mContext, 36));
    	params4.leftMargin = UIUtils.dip2px(mContext, 15);
		tv.setLayoutParams(params4);
		tv.setGravity(Gravity.CENTER);
		tv.setBackground(getResources().getDrawable(R.drawable.border_c36_solid_e5f4f8));
		tv.setTextColor(getResources().getColor(R.color.a39c8ff));
		tv.setTextSize(UIUtils.px2sp(mContext, 28));	
		tv.setOnClickListener(new Click());
	}
	/**
	 * Callback for the host: end receives the tapped id, its tag, the filtered entries and the
	 * button text, and bottom is fired by the confirm button.
	 */
	public interface DataLoadInterFace {    
	        public void end(int id,String tag,List<Map<String,String>> list,String date);    
	        public void bottom(); 
  
	} 
	public void setViewInterFace(
			DataLoadInterFace mDataLoadInterFace) {
		this.mDataLoadInterFace=mDataLoadInterFace;
	}

	/** Lists the courses of the grade picked last (its id saved by Click) again, as a tap on it does. */
	public void loadTBkecheng() {
		// findViewById returns null when no child has the stored id, so nothing happens in that
		// case.
		View v = findViewById(SharePreferenceUtil.getInt(mContext, SharePreferenceUtil.Grade_ViewId, View.NO_ID));
		if (v != null) {
			new Click().onClick(v);
		}
	}

	Parameter parameter=new Parameter();
	List<NameValuePair> PostParams=new ArrayList<>();
	
	/**
	 * Grade entries from the top-level catalog in file order, each map holding id, name and leimu;
	 * this order fixes the button positions.
	 */
	List<Map<String,String>>lst_map=new ArrayList<>();
	
	class Click implements android.view.View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Clearing the previous highlight first keeps at most one button selected.
			if (tv_choose!=null) {
				TvUnSelected(tv_choose);
			}
			TvSelected((TextView)v);
			tv_choose=(TextView)v;
			// Reads the catalog under the tapped button's leimu folder. An entry is kept when its
			// comma-separated leimu list contains the button id as text, e.g. leimu "3,7" matches
			// id 7.
			String local = DataUtils.Datas_getLocal(canshu.CheckFilePath("/CGZTB/"+v.getTag()+"/catalog.txt",SingleInstance.getInstance().getSdCardsList()));
			List<Map<String,String>> list_map=new ArrayList<>();
			JSONArray ja;
			try {
				ja = new JSONArray(local);
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.getJSONObject(i);
					String leimu = jo.getString("leimu");
					String[] leimus = leimu.split(",");
					for (int j = 0; j < leimus.length; j++) {
						if(leimus[j].equals(v.getId()+"")){
						String id = jo.getString("id");
						String name = jo.getString("name");
						Map<String,String>map = new HashMap<String,String>();
						map.put("id", id);
						map.put("name", name);
						list_map.add(map);
						// Stops at the first match, so an entry that lists the id twice is added
						// only once.
						break;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Switches the confirm button to its active background once a grade has been picked.
			tv_done.setBackgroundResource(R.drawable.border_c36_solid_a30d070);
		    mDataLoadInterFace.end(v.getId(),(String) v.getTag(), list_map, ((TextView)v).getText()+"");
		    // Persisting the name lets a new instance highlight this button through titlename.
		    SharePreferenceUtil.setString(mContext, "titlename", ((TextView)v).getText().toString());
			SharePreferenceUtil.setString(mContext, "viewtag", (String) v.getTag());
			SharePreferenceUtil.setInt(mContext, "viewid", v.getId());
		}
	}
	
}
