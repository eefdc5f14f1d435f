/*
 * Builds each list row from scratch as a vertical stack: an optional unit header, then lines of
 * two video tiles. The data comes from a list whose row maps hold header data under key 0 and tile
 * data under keys 1 and up. Each tile carries a semicolon-joined tag. Tapping a tile first fetches
 * a time value through NetWorkUtils.GetTime, then posts a signed request for the video address. On
 * success it opens VideoPlayerActivity with that address and the tile title, and the time from the
 * first call is both sent and folded into the second call's signature.
 */
package com.obvovik.zhongxue.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;
import com.obvovik.zhongxue.activitys.VideoPlayerActivity;
import com.example.xxviedo.tools.EnCode;
import com.obvovik.zhongxue.bean.Parameter;
import com.obvovik.zhongxue.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ListViewAdapter extends BaseAdapter
{
	
	ViewHolder_Layout mViewHolder_Layout;
	/**
	 * One entry per list row. In each row map, key 0 is the header map: index 0 is a marker and
	 * index 1 is the header text. Keys 1..n are tile maps: index 0 vid, index 1 title, index 2
	 * vkname.
	 */
	List<Map<Integer,Map<Integer,Object>>> list;
	Context mContext;
	/**
	 * One parameter list reused by every sendVideoUrl call on this adapter.
	 */
	List<NameValuePair> PostParams = new ArrayList<NameValuePair>(); 

	public ListViewAdapter(Context context, List<Map<Integer,Map<Integer,Object>>> list2) {
		this.mContext = context;
		this.list = list2;
	}
	
	
	
	@Override
	public int getCount() {
		return list.size();
	}

	
	
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	
	
	/**
	 * convertView is ignored, so every call builds a complete new view tree for the row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		return AddItem(position);
	}
	
	
	
	LinearLayout AddItem(int position)
	{
		LinearLayout LinearLayout_unit = new LinearLayout(mContext);
		LinearLayout_unit.setOrientation(LinearLayout.VERTICAL);
		
		AddUnit(LinearLayout_unit, position);
		
		
		
		// Tiles are counted as the row map's size minus the header entry, then laid out two per
		// line, rounding up. Example: a map of size 6 holds 5 tiles, so 5 / 2 = 2 plus 1 for the
		// odd remainder gives 3 lines.
		int nums_item = list.get(position).size() - 1;
		int nums_layout = nums_item / 2;
		if (nums_item % 2 != 0)
		{
			nums_layout++;
		}
		for (int i = 0; i < nums_layout; i++)
		{
			RelativeLayout RelativeLayout_item = new RelativeLayout(mContext);
			LinearLayout_unit.addView(RelativeLayout_item);
			LinearLayout.LayoutParams LayoutParams_item = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			RelativeLayout_item.setLayoutParams(LayoutParams_item);
		
			RelativeLayout layout = new RelativeLayout(mContext);
			RelativeLayout_item.addView(layout);
			RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(
					UIUtils.dip2px(mContext, 352), UIUtils.dip2px(mContext, 142));
			// The first line sits 11 dp below the header area, and later lines sit 20 dp below the
			// line above.
			if (i == 0)
			{
				p2.topMargin = UIUtils.dip2px(mContext, 11);
			}
			else {
				p2.topMargin = UIUtils.dip2px(mContext, 20);
			}
			p2.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layout.setLayoutParams(p2);
			
			AddItem(layout, position, i, true);
			// The right tile is key i*2+2, which exists only when i*2+1 is below the tile count.
			// With 5 tiles, line i = 2 fails the check 5 < 5, so that line shows only its left
			// tile, key 5.
			if (i*2+1 < list.get(position).size() - 1)
			{
				AddItem(layout, position, i, false);
			}
		}
		
		
		return LinearLayout_unit;
	}
	
	// 添加一行中的一个条目，left 为 true 时放在左侧；tag 格式为 vid;vkname;标题
	void AddItem(RelativeLayout Viewgroup, int position, int layout, boolean left)
	{
		
		
		RelativeLayout Layout_item = new RelativeLayout(mContext);
		if (left)
		{
			Layout_item.setTag(list.get(position).get(layout*2+1).get(0)+ ";" +list.get(position).get(layout*2+1).get(2)+";"+list.get(position).get(layout*2+1).get(1));
		} 
		else 
		{
			Layout_item.setTag(list.get(position).get(layout*2+2).get(0)+ ";" +list.get(position).get(layout*2+2).get(2)+";"+list.get(position).get(layout*2+2).get(1));
		}
		Layout_item.setOnClickListener(new Click_layout());
		
		// Two 171 dp tiles in a 352 dp line, with the right one pinned to the right edge, leave
		// 352 - 342 = 10 dp between them.
		RelativeLayout.LayoutParams p3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 171), RelativeLayout.LayoutParams.MATCH_PARENT);
		if (!left)
		{
			p3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		Layout_item.setLayoutParams(p3);
		Viewgroup.addView(Layout_item);
		
		RelativeLayout Layout_item2 = new RelativeLayout(mContext);
		
		// The 121 dp card sits at the top of the 142 dp tile. The 39 dp start image aligned to the
		// tile's bottom spans 103 to 142 dp, so it overlaps the card's lower 18 dp.
		RelativeLayout.LayoutParams p4 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 171), UIUtils.dip2px(mContext, 121));
		Layout_item2.setLayoutParams(p4);
		Layout_item2.setBackgroundResource(R.drawable.border_c19_w6_ffffff_solid_85cef2);
		Layout_item.addView(Layout_item2);
		
		TextView TextView_item = new TextView(mContext);
		Layout_item2.addView(TextView_item);
		TextView_item.setTextColor(mContext.getResources().getColor(R.color.ffffff));
		TextView_item.setTextSize(15);
		RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p1.leftMargin = UIUtils.dip2px(mContext, UIUtils.dip2px(mContext, 4));
		p1.rightMargin = UIUtils.dip2px(mContext, UIUtils.dip2px(mContext, 4));
		p1.addRule(RelativeLayout.CENTER_IN_PARENT);
		TextView_item.setLayoutParams(p1);
		if (!left)
		{
			TextView_item.setText((String)list.get(position).get(layout*2+2).get(1));
		} 
		else 
		{
			TextView_item.setText((String)list.get(position).get(layout*2+1).get(1));
		}
		
		ImageView ImageView_item2 = new ImageView(mContext);
		ImageView_item2.setBackgroundResource(R.drawable.kaishi);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
				UIUtils.dip2px(mContext, 94), UIUtils.dip2px(mContext, 39));
		p.addRule(RelativeLayout.CENTER_HORIZONTAL);
		p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		ImageView_item2.setLayoutParams(p);
		Layout_item.addView(ImageView_item2);
	
	}
	
	
	void AddUnit(LinearLayout LinearLayout_unit, int position)
	{
		// A marker of "-1" means the row has no header, so it starts directly with tile lines. The
		// marker must be non-null, or equals throws.
		if (!list.get(position).get(0).get(0).equals("-1"))
		{
			RelativeLayout layout_danyuan = new RelativeLayout(mContext);
			LinearLayout_unit.addView(layout_danyuan);
			
			RelativeLayout layout_danyuan2 = new RelativeLayout(mContext);
			layout_danyuan.addView(layout_danyuan2);
			RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(
					UIUtils.dip2px(mContext, 352), UIUtils.dip2px(mContext, 40));
			p2.topMargin = UIUtils.dip2px(mContext, 10);
			p2.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layout_danyuan2.setLayoutParams(p2);
			layout_danyuan2.setBackgroundResource(R.drawable.danyuan);
			
			TextView TextView_danyuan = new TextView(mContext);
			layout_danyuan2.addView(TextView_danyuan);
			
			RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			p1.addRule(RelativeLayout.CENTER_IN_PARENT);
			TextView_danyuan.setLayoutParams(p1);
			TextView_danyuan.setText((String)list.get(position).get(0).get(1));
		}
		
		
		
	}
	
	
	class Click_layout implements View.OnClickListener
	{

		@Override
		public void onClick(View v) 
		{
			// Tags[0] and Tags[1] must exist for the log line. split drops trailing empty parts,
			// so a tag like "v;;" yields one part and Tags[1] throws.
			String Tag = (String) v.getTag();
			
			String[] Tags;
			Tags = Tag.split(";");
			Log.e("onClick: ", "Tags   "+Tags[0]+"      "+Tags[1]);
			GetTime(Tags);
			
		}
		
		
		
	}
	
	
	
	
	void GetTime(final String[] tags)
	{
		// If the time comes back null, the click ends there and no video request is sent.
		NetWorkUtils.GetTime(new NetWorkUtils.httpCallBack_time() {
			
			
			@Override
			public void getTime(String time) 
			{
				if (time != null)
				{
					sendVideoUrl(tags, time);
				}
			}
		});
	}
	
	
	
	void sendVideoUrl(final String[] tags, final String time)
	{
		// Cleared first so values from an earlier click do not stay in the reused list.
		PostParams.clear();
		PostParams.add(new BasicNameValuePair("time", time));
		PostParams.add(new BasicNameValuePair("vid", tags[0]));
		PostParams.add(new BasicNameValuePair("vkname", tags[1]));
		PostParams.add(new BasicNameValuePair("uid", "0"));
		// The sign is an MD5 over the Parameter values, uid "0", vid, vkname and time, joined in
		// this order with no separators. It is built from the same uid, vid, vkname and time that
		// are sent alongside it.
		PostParams.add(new BasicNameValuePair("sign", EnCode.getMD5(Parameter.jgcode+Parameter.password+"0"+tags[0]+tags[1]+time+Parameter.key)));
    	NetWorkUtils.GetData(Parameter.Url_VideoUrl ,PostParams,new NetWorkUtils.httpCallBack() {
			
			@Override
			public void requestSuccess(String result) throws JSONException 
			{
				Log.e("Url_VideoUrl: ", ""+result);
				// Expects a JSON object whose "result" object holds "url". A missing key throws
				// JSONException out of requestSuccess, and no activity starts.
				String videoUrl = new JSONObject(result).getJSONObject("result").getString("url");
				Intent intent = new Intent(mContext, VideoPlayerActivity.class);
				intent.putExtra("url", videoUrl);
				// tags[2] is the tile title, passed to the player as the "name" extra.
				intent.putExtra("name", tags[2]);
				mContext.startActivity(intent);
			}
			
			@Override
			public void requestFailure() {
				
			}
		});
	}
	
	
	class ViewHolder_Layout
	{
	};

	class viewholder
	{
	}
}
