/*
 * Feeds a ListView from a flat list in which each entry's key-3 marker and key-2 id select one of
 * three view types: a unit header, a line of two video tiles, or an empty spacer. Views are
 * recycled through ListView's per-type pools. Holder objects are kept in each view's tag, so
 * getView can reuse the built children instead of building them again. A field counts header binds
 * as they happen. Tapping a tile with a tag fetches a time via NetWorkUtils.GetTime, then posts a
 * signed request for the video address, then opens VideoPlayerActivity with the returned address.
 */
package com.obvovik.zhongxue.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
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

public class OneLevelListViewAdapter extends BaseAdapter
{
	Context mContext;
	/**
	 * Each entry maps 1 to a title, 2 to an id and 3 to a type marker, all read as Strings.
	 */
	List<Map<Integer, Object>> list;
	/**
	 * One parameter list shared by every sendVideoUrl call on this adapter.
	 */
	List<NameValuePair> PostParams = new ArrayList<NameValuePair>();

	/**
	 * Incremented each time a header view is bound, on both the create and recycle paths, and
	 * never reset. Its value therefore depends on how many header binds have happened so far, not
	 * on the position being bound.
	 */
	int CurrentUnit = 0;

	public OneLevelListViewAdapter(Context context,
			List<Map<Integer, Object>> list2)
	{
		mContext = context;
		list = list2;
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getViewTypeCount()
	{
		// Must cover the values getItemViewType returns (0, 1 and 2), so that ListView hands each
		// type only views from that type's own pool.
		return 3;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Switching on a String throws NullPointerException when the marker is null. The id is
		// read only for non-header entries and must then be non-null. Example: marker "0" gives 0
		// whatever the id; marker "1" with id "0" gives 1; marker "1" with id "7" gives 2.
		String sign = (String) list.get(position).get(3);
		String id = (String) list.get(position).get(2);
		switch (sign)
		{
		case "0":
			// 大单元
			return 0;
		default:
			// 小单元
			if (id.equals("0"))
			{
				return 1;
			}
			return 2;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		String Tag = (String) list.get(position).get(3);
		String title = (String) list.get(position).get(1);
		int type = getItemViewType(position);
		ViewHolder_Unit ViewHolder_Unit = null;
		ViewHolder_Item ViewHolder_Item = null;
		ViewHolder_Empty ViewHolder_Empty = null;
		// A null convertView means ListView has nothing to recycle for this type, so the whole
		// view and its holder are built here and stored in the tag.
		if (convertView == null)
		{
			switch (type)
			{
			case 0:// 大单元

				CurrentUnit++;
				ViewHolder_Unit = new ViewHolder_Unit();
				convertView = new LinearLayout(mContext);
				AddUnit(ViewHolder_Unit, convertView);

				convertView.setTag(ViewHolder_Unit);
				break;
			case 1:// 小单元
				ViewHolder_Item = new ViewHolder_Item();
				convertView = new LinearLayout(mContext);
				((LinearLayout) convertView).setOrientation(LinearLayout.VERTICAL);

				AddItems(ViewHolder_Item, convertView);

				convertView.setTag(ViewHolder_Item);

				break;
			case 2:// 空白单元
				ViewHolder_Empty = new ViewHolder_Empty();
				convertView = new View(mContext);
				convertView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				ViewHolder_Empty.view = convertView;

				convertView.setTag(ViewHolder_Empty);
				break;
			}
		} else
		{
			// A recycled view comes from the same type's pool, so its tag holds the holder class
			// built for that type, and these casts rely on that.
			switch (type)
			{
			case 0:
				// 大单元
				CurrentUnit++;
				ViewHolder_Unit = (OneLevelListViewAdapter.ViewHolder_Unit) convertView
						.getTag();
				break;
			case 1:
				// 小单元
				ViewHolder_Item = (OneLevelListViewAdapter.ViewHolder_Item) convertView
						.getTag();
				break;
			case 2:
				// 空白单元
				ViewHolder_Empty = (ViewHolder_Empty) convertView.getTag();
				break;
			}
		}

		switch (type)
		{
		case 0:
			// Header text is set from key 1 on every bind, so a recycled header shows the current
			// entry's title.
			ViewHolder_Unit.tv.setText(title);

			break;
		case 1:
			// Example: position 5 with CurrentUnit at 2 gives (5 - 2) % 2 = 1.
			int PositionInNonEmpItems = ((position - CurrentUnit) % 2);
			break;
		}

		return convertView;
	}

	void AddUnit(ViewHolder_Unit ViewHolder_Unit, View convertView)
	{
		RelativeLayout layout_danyuan = new RelativeLayout(mContext);
		// The outer layout fills the row width so that the 352 × 40 dp banner inside can centre
		// horizontally. The TextView is kept in the holder so later binds only set its text.
		layout_danyuan.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		((LinearLayout) convertView).addView(layout_danyuan);
		RelativeLayout layout_danyuan2 = new RelativeLayout(mContext);
		layout_danyuan.addView(layout_danyuan2);
		RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(
				UIUtils.dip2px(mContext, 352), UIUtils.dip2px(mContext, 40));
		p2.topMargin = UIUtils.dip2px(mContext, 10);
		p2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout_danyuan2.setLayoutParams(p2);
		layout_danyuan2.setBackgroundResource(R.drawable.danyuan);

		ViewHolder_Unit.tv = new TextView(mContext);
		layout_danyuan2.addView(ViewHolder_Unit.tv);

		RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p1.addRule(RelativeLayout.CENTER_IN_PARENT);
		ViewHolder_Unit.tv.setLayoutParams(p1);
	}

	void AddItems(ViewHolder_Item ViewHolder_Item, View convertView)
	{
		RelativeLayout Layout_item = new RelativeLayout(mContext);
		((LinearLayout) convertView).addView(Layout_item);
		// One 352 × 142 dp line, centred with 20 dp above it. Both tiles and both start images are
		// children of it, so they can pin to its left, right and bottom edges.
		LinearLayout.LayoutParams LayoutParams_item = new LinearLayout.LayoutParams(
				UIUtils.dip2px(mContext, 352), UIUtils.dip2px(mContext, 142));
		LayoutParams_item.topMargin = UIUtils.dip2px(mContext, 20);
		LayoutParams_item.gravity = Gravity.CENTER_HORIZONTAL;
		Layout_item.setLayoutParams(LayoutParams_item);
		

		ViewHolder_Item.layout_left = new RelativeLayout(mContext);
		// The listener reads the view's tag as vid;vkname;..., but no tag is ever set on these
		// tiles, so a click does nothing.
		ViewHolder_Item.layout_left.setOnClickListener(new Click_layout());
		RelativeLayout.LayoutParams p3 = new RelativeLayout.LayoutParams(
				UIUtils.dip2px(mContext, 171), UIUtils.dip2px(mContext, 121));
		ViewHolder_Item.layout_left.setLayoutParams(p3);
		ViewHolder_Item.layout_left
				.setBackgroundResource(R.drawable.border_c19_w6_ffffff_solid_85cef2);
		Layout_item.addView(ViewHolder_Item.layout_left);

		ViewHolder_Item.tv_left = new TextView(mContext);
		ViewHolder_Item.layout_left.addView(ViewHolder_Item.tv_left);
		ViewHolder_Item.tv_left.setTextColor(mContext.getResources().getColor(
				R.color.ffffff));
		ViewHolder_Item.tv_left.setTextSize(15);
		RelativeLayout.LayoutParams p5 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p5.leftMargin = UIUtils.dip2px(mContext,
				UIUtils.dip2px(mContext, 4));
		p5.rightMargin = UIUtils.dip2px(mContext,
				UIUtils.dip2px(mContext, 4));
		p5.addRule(RelativeLayout.CENTER_IN_PARENT);
		ViewHolder_Item.tv_left.setLayoutParams(p5);

		ImageView ImageView_item = new ImageView(mContext);
		ImageView_item.setBackgroundResource(R.drawable.kaishi);
		RelativeLayout.LayoutParams p8 = new RelativeLayout.LayoutParams(
				UIUtils.dip2px(mContext, 94), UIUtils.dip2px(mContext, 39));
		// A 38 dp margin roughly centres the 94 dp image under the 171 dp left tile: (171 - 94) /
		// 2 = 38.5.
		p8.leftMargin = UIUtils.dip2px(mContext, 38);
		p8.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		ImageView_item.setLayoutParams(p8);
		Layout_item.addView(ImageView_item);

		ViewHolder_Item.layout_right = new RelativeLayout(mContext);
		ViewHolder_Item.layout_right.setOnClickListener(new Click_layout());
		RelativeLayout.LayoutParams p12 = new RelativeLayout.LayoutParams(
				UIUtils.dip2px(mContext, 171), UIUtils.dip2px(mContext, 121));
		// Pinning to the right edge leaves 352 - 2 × 171 = 10 dp between the two tiles.
		p12.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ViewHolder_Item.layout_right.setLayoutParams(p12);
		ViewHolder_Item.layout_right
				.setBackgroundResource(R.drawable.border_c19_w6_ffffff_solid_85cef2);
		Layout_item.addView(ViewHolder_Item.layout_right);

		ViewHolder_Item.tv_right = new TextView(mContext);
		ViewHolder_Item.layout_right.addView(ViewHolder_Item.tv_right);
		ViewHolder_Item.tv_right.setTextColor(mContext.getResources().getColor(
				R.color.ffffff));
		ViewHolder_Item.tv_right.setTextSize(15);
		RelativeLayout.LayoutParams p15 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p15.leftMargin = UIUtils.dip2px(mContext,
				UIUtils.dip2px(mContext, 4));
		p15.rightMargin = UIUtils.dip2px(mContext,
				UIUtils.dip2px(mContext, 4));
		p15.addRule(RelativeLayout.CENTER_IN_PARENT);
		ViewHolder_Item.tv_right.setLayoutParams(p15);

		ImageView ImageView_item1 = new ImageView(mContext);
		ImageView_item1.setBackgroundResource(R.drawable.kaishi);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
				UIUtils.dip2px(mContext, 94), UIUtils.dip2px(mContext, 39));
		// Mirrors the left image: 38 dp in from the right edge puts it roughly centred under the
		// right tile.
		p.rightMargin = UIUtils.dip2px(mContext, 38);
		p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		ImageView_item1.setLayoutParams(p);
		Layout_item.addView(ImageView_item1);

	}

	class Click_layout implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			String Tag = (String) v.getTag();
			// A tile without a tag returns here, before any network call is made.
			if (Tag == null)
			{
				return;
			}

			String[] Tags;
			// Tags[0] and Tags[1] are read as vid and vkname in sendVideoUrl, so the tag needs at
			// least two non-empty ';'-separated parts.
			Tags = Tag.split(";");
			GetTime(Tags);
		}

	}
	
	
	
	void GetTime(final String[] tags)
	{
		NetWorkUtils.GetTime(new NetWorkUtils.httpCallBack_time() {
			
			
			@Override
			public void getTime(String time) 
			{
				// If the time comes back null, no video request is sent.
				if (time != null)
				{
					sendVideoUrl(tags, time);
				}
			}
		});
	}
	
	
	
	void sendVideoUrl(final String[] tags, final String time)
	{
		// Cleared first so values from an earlier click do not stay in the shared list.
		PostParams.clear();
		PostParams.add(new BasicNameValuePair("time", time));
		PostParams.add(new BasicNameValuePair("vid", tags[0]));
		PostParams.add(new BasicNameValuePair("vkname", tags[1]));
		PostParams.add(new BasicNameValuePair("uid", "0"));
		// The sign is an MD5 over the Parameter values, uid "0", vid, vkname and time,
		// concatenated in this order. It is built from the same uid, vid, vkname and time that are
		// posted.
		PostParams.add(new BasicNameValuePair("sign", EnCode.getMD5(Parameter.jgcode+Parameter.password+"0"+tags[0]+tags[1]+time+Parameter.key)));
    	NetWorkUtils.GetData(Parameter.Url_VideoUrl ,PostParams,new NetWorkUtils.httpCallBack() {
			
			@Override
			public void requestSuccess(String result) throws JSONException 
			{
				Log.e("Url_VideoUrl: ", ""+result);
				// The response must contain a "result" object with a "url" string. Otherwise
				// JSONException propagates and the player is not opened.
				String videoUrl = new JSONObject(result).getJSONObject("result").getString("url");
				Intent intent = new Intent(mContext, VideoPlayerActivity.class);
				intent.putExtra("url", videoUrl);
				// Only the "url" extra is set; no "name" extra is passed from this adapter.
				mContext.startActivity(intent);
			}
			
			@Override
			public void requestFailure() {
				
			}
		});
	}
	
	
	
	
	
	

	class ViewHolder_Unit
	{
		/**
		 * Set once in AddUnit, so a recycled header view only needs setText.
		 */
		TextView tv;
	}

	// 空白item布局
	class ViewHolder_Empty
	{
		/**
		 * Stored for the spacer view, which has no content to rebind.
		 */
		View view;
	};

	// 非空的item布局，即显示的是两个的item
	class ViewHolder_Item
	{
		/**
		 * Left and right tile containers, built once per view in AddItems and reached through the
		 * holder on recycle.
		 */
		RelativeLayout layout_left;
		TextView tv_left;
		RelativeLayout layout_right;
		TextView tv_right;
	}
}
