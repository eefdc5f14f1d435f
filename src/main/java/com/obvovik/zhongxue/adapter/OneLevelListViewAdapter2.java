/*
 * Shows a list of unit titles as centered banner rows, and turns taps on video tiles into a signed
 * request for a playable address that opens VideoPlayerActivity. The outer list holds one map per
 * unit, and the field CurrentUnit picks which unit getCount, getItem and getView read. A tap
 * follows a fixed chain: Click_layout splits the tag, GetTime fetches the server time, and
 * sendVideoUrl then builds the POST, reads result.url and starts the player. The PostParams field
 * is shared and refilled for each request, and AddUnit and AddItems append extra banner or
 * two-tile rows to a LinearLayout they are given.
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

/**
 * Rows come from a unit map keyed by row position, so each unit must hold the keys 0 to size-1,
 * and every inner map must hold a String title under key 1.
 */
public class OneLevelListViewAdapter2 extends BaseAdapter {

    Context mContext;
    /**
     * Each element is one unit, mapping row position to that row's field map; only the element at
     * CurrentUnit is shown at a time.
     */
    List<Map<Integer, Map<Integer, Object>>> list;
    /**
     * Reused for every video request; sendVideoUrl clears it before adding the five pairs of a new
     * request.
     */
    List<NameValuePair> PostParams = new ArrayList<>();

    public OneLevelListViewAdapter2(Context mContext, List<Map<Integer, Map<Integer, Object>>> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // An empty outer list gives 0 rows; otherwise the row count is the size of the current
        // unit's map, e.g. a unit with keys 0, 1 and 2 gives 3 rows.
        return list.size() > 0 ? list.get(CurrentUnit).size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.size() > 0 ? list.get(CurrentUnit).get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Defaults to 0, so the first unit is shown; it must stay a valid index whenever the outer
     * list is non-empty, or list.get throws.
     */
    int CurrentUnit = 0;
    List<Map<Integer, Object>> list_grid = new ArrayList<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder holder;
        View view;
        // A new row is built only when no recycled view is offered; its holder is stored in the
        // tag so a recycled row can be refilled without rebuilding.
        if (convertView == null) {
            holder = new Viewholder();
            // The outer vertical LinearLayout wraps a full-width RelativeLayout, which holds a
            // 40dp-high banner with a 10dp top margin and the title centered inside it.
            LinearLayout linearLayout = new LinearLayout(mContext);
            view = linearLayout;
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            linearLayout.addView(relativeLayout);
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            RelativeLayout relativeLayout_danyuan = new RelativeLayout(mContext);
            relativeLayout.addView(relativeLayout_danyuan);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 40));
            layoutParams.topMargin = UIUtils.dip2px(mContext, 10);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeLayout_danyuan.setLayoutParams(layoutParams);
            relativeLayout_danyuan.setBackgroundResource(R.drawable.danyuan);
            holder.tv = new TextView(mContext);
            relativeLayout_danyuan.addView(holder.tv);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.tv.setLayoutParams(layoutParams1);

            view.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
            view = convertView;
        }
        // Runs for both new and recycled rows; the cast needs the value under key 1 to be a
        // String, and an absent position key makes the second get fail.
        holder.tv.setText((String) list.get(CurrentUnit).get(position).get(1));
        return view;
    }

    class Viewholder {
        TextView tv;
    }

    class ViewHolder_Unit {
        TextView tv;
    }

    /**
     * Appends one banner to view, which must be a LinearLayout because of the cast; it matches the
     * row in getView but is a fixed 352dp wide instead of full width.
     */
    void AddUnit(ViewHolder_Unit holder_unit, View view) {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        ((LinearLayout) view).addView(relativeLayout);
        RelativeLayout relativeLayout_danyuan = new RelativeLayout(mContext);
        relativeLayout.addView(relativeLayout_danyuan);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 352), UIUtils.dip2px(mContext, 40));
        layoutParams.topMargin = UIUtils.dip2px(mContext, 10);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout_danyuan.setLayoutParams(layoutParams);
        relativeLayout_danyuan.setBackgroundResource(R.drawable.danyuan);
        holder_unit.tv = new TextView(mContext);
        relativeLayout_danyuan.addView(holder_unit.tv);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder_unit.tv.setLayoutParams(layoutParams1);
    }

    class ViewHolder_Item {
        RelativeLayout layout_left, layout_right;
        TextView tv_left, tv_right;
    }

    class ViewHolder_Empty {
        View view;
    }

    /**
     * Any view using this listener must carry a String tag, because sendVideoUrl reads both s[0]
     * and s[1]; a tag with no ';' yields a one-element array.
     */
    class Click_layout implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // tag holds "vid;vkname"
            String[] s = ((String) v.getTag()).split(";");
            GetTime(s);
        }

    }

    /**
     * Appends a 352x142dp row, centered horizontally in the LinearLayout view, holding two
     * 171x121dp tiles, the left one at the row's top-left corner and the right one aligned to its
     * right edge.
     */
    void AddItems(ViewHolder_Item holder_item, View view) {
        RelativeLayout relativeLayout_line = new RelativeLayout(mContext);
        ((LinearLayout) view).addView(relativeLayout_line);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 352), UIUtils.dip2px(mContext, 142));
        layoutParams.topMargin = UIUtils.dip2px(mContext, 20);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        relativeLayout_line.setLayoutParams(layoutParams);

        holder_item.layout_left = new RelativeLayout(mContext);
        // Each tile gets its own Click_layout, so a tap on either tile starts the video request
        // chain using that tile's tag.
        holder_item.layout_left.setOnClickListener(new Click_layout());
        RelativeLayout.LayoutParams layoutParams_left = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 171), UIUtils.dip2px(mContext, 121));
        holder_item.layout_left.setLayoutParams(layoutParams_left);
        holder_item.layout_left.setBackgroundResource(R.drawable.border_c19_w6_ffffff_solid_85cef2);
        relativeLayout_line.addView(holder_item.layout_left);
        holder_item.tv_left = new TextView(mContext);
        holder_item.layout_left.addView(holder_item.tv_left);
        holder_item.tv_left.setTextColor(mContext.getResources().getColor(R.color.ffffff));
        holder_item.tv_left.setTextSize(15);
        RelativeLayout.LayoutParams layoutParams_leftText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_leftText.leftMargin = UIUtils.dip2px(mContext, UIUtils.dip2px(mContext, 4));
        layoutParams_leftText.rightMargin = UIUtils.dip2px(mContext, UIUtils.dip2px(mContext, 4));
        layoutParams_leftText.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder_item.tv_left.setLayoutParams(layoutParams_leftText);
        ImageView imageView_left = new ImageView(mContext);
        imageView_left.setBackgroundResource(R.drawable.kaishi);
        RelativeLayout.LayoutParams layoutParams_leftStart = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 94), UIUtils.dip2px(mContext, 39));
        layoutParams_leftStart.leftMargin = UIUtils.dip2px(mContext, 38);
        // The row is 142dp high and the tile 121dp, leaving 21dp below the tile; this 39dp image
        // sits at the row bottom, so it overlaps the tile's lower edge by 18dp.
        layoutParams_leftStart.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageView_left.setLayoutParams(layoutParams_leftStart);
        relativeLayout_line.addView(imageView_left);

        holder_item.layout_right = new RelativeLayout(mContext);
        holder_item.layout_right.setOnClickListener(new Click_layout());
        RelativeLayout.LayoutParams layoutParams_right = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 171), UIUtils.dip2px(mContext, 121));
        layoutParams_right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        holder_item.layout_right.setLayoutParams(layoutParams_right);
        holder_item.layout_right.setBackgroundResource(R.drawable.border_c19_w6_ffffff_solid_85cef2);
        relativeLayout_line.addView(holder_item.layout_right);

        holder_item.tv_right = new TextView(mContext);
        holder_item.layout_right.addView(holder_item.tv_right);
        holder_item.tv_right.setTextColor(mContext.getResources().getColor(R.color.ffffff));
        holder_item.tv_right.setTextSize(15);
        RelativeLayout.LayoutParams layoutParams_rightText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_rightText.leftMargin = UIUtils.dip2px(mContext, UIUtils.dip2px(mContext, 4));
        layoutParams_rightText.rightMargin = UIUtils.dip2px(mContext, UIUtils.dip2px(mContext, 4));
        layoutParams_rightText.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder_item.tv_right.setLayoutParams(layoutParams_rightText);

        ImageView imageView_right = new ImageView(mContext);
        imageView_right.setBackgroundResource(R.drawable.kaishi);
        RelativeLayout.LayoutParams layoutParams_rightStart = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 94), UIUtils.dip2px(mContext, 39));
        // Mirrors the left image: the right and bottom alignment plus a 38dp right margin put it
        // under the right tile the way the left image sits under the left one.
        layoutParams_rightStart.rightMargin = UIUtils.dip2px(mContext, 38);
        layoutParams_rightStart.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams_rightStart.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageView_right.setLayoutParams(layoutParams_rightStart);
        relativeLayout_line.addView(imageView_right);
    }

    /**
     * The server time is fetched first because sendVideoUrl puts it both in the request and in the
     * signature; a null result stops the tap without any request.
     */
    void GetTime(final String[] s) {
        NetWorkUtils.GetTime(new NetWorkUtils.httpCallBack_time() {
            @Override
            public void getTime(String timeResult) {
                if (timeResult != null) {
                    sendVideoUrl(s, timeResult);
                }
            }
        });
    }

    /**
     * s[0] is sent as vid and s[1] as vkname, and uid is always "0".
     */
    void sendVideoUrl(String[] s, String time) {
        PostParams.clear();
        PostParams.add(new BasicNameValuePair("time", time));
        PostParams.add(new BasicNameValuePair("vid", s[0]));
        PostParams.add(new BasicNameValuePair("vkname", s[1]));
        PostParams.add(new BasicNameValuePair("uid", "0"));
        // The signature is the MD5 of jgcode, password, the uid "0", vid, vkname, time and key
        // joined in that order, so any change to a sent field must also change this string.
        PostParams.add(new BasicNameValuePair("sign", EnCode.getMD5(Parameter.jgcode + Parameter.password + "0" + s[0] + s[1] + time + Parameter.key)));
        NetWorkUtils.GetData(Parameter.Url_VideoUrl, PostParams, new NetWorkUtils.httpCallBack() {
            @Override
            public void requestSuccess(String s) throws JSONException {
                Log.e("Url_VideoUrl: ", s + "");
                // A response without a result object or a url string throws a JSONException, which
                // leaves through requestSuccess's throws clause before any activity starts.
                JSONObject jsonObject_result = new JSONObject(s);
                JSONObject jsonObject_url = jsonObject_result.getJSONObject("result");
                String videoUrl = jsonObject_url.getString("url");
                Intent intent_video = new Intent(mContext, VideoPlayerActivity.class);
                intent_video.putExtra("url", videoUrl);
                mContext.startActivity(intent_video);
            }

            @Override
            public void requestFailure() {
            }
        });
    }

}
