/*
 * Shows groups in an expandable list where each group map keeps its header at key 0 and its items
 * at keys 1 to n, so child i reads key i+1. Group headers are a centered label on a background;
 * children are laid out two cards per row. An even child builds a row with its own card and, when
 * present, its partner's card. An odd child either adds its card into the previous row found by
 * tag, or returns an empty View. Click reads a "first;second" tag, GetTime fetches a time, and
 * sendVideoUrl then posts a signed request with those values.
 */
package com.obvovik.zhongxue.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Tool.UIUtils;
import com.obvovik.zhongxue.R;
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

public class ExpandableListViewAdapter extends BaseExpandableListAdapter {

    Context mContext;
    /**
     * Each group maps 0 to its header map and 1..n to item maps; key 1 inside any of them holds
     * the shown text.
     */
    List<Map<Integer, Map<Integer, String>>> list;
    /**
     * Shared request parameter list, cleared at the start of every sendVideoUrl call.
     */
    List<NameValuePair> PostParams = new ArrayList<>();

    public ExpandableListViewAdapter(Context mContext, List<Map<Integer, Map<Integer, String>>> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        Log.e("getGroupCount: ", list.size() + "");
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Key 0 is the header, so a group with keys 0 to 4 has 4 children.
        return (list.get(groupPosition).size() - 1);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).get(childPosition + 1);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, reported as stable.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new header view is built on every call; convertView is never reused.
        RelativeLayout rlTotal = new RelativeLayout(mContext);
        RelativeLayout rlContent = new RelativeLayout(mContext);
        rlTotal.addView(rlContent);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 352), UIUtils.dip2px(mContext, 40));
        layoutParams1.topMargin = UIUtils.dip2px(mContext, 10);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlContent.setLayoutParams(layoutParams1);
        rlContent.setBackgroundResource(R.drawable.danyuan);

        TextView tv = new TextView(mContext);
        rlContent.addView(tv);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv.setLayoutParams(layoutParams2);
        tv.setText(list.get(groupPosition).get(0).get(1));
        return rlTotal;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View v = new View(mContext);

        // Number of views the list currently holds, used for the top margin and to find the
        // previous row.
        int count = parent.getChildCount();

        // Children whose map has two or fewer entries get the empty View and draw no card.
        if (list.get(groupPosition).get(childPosition + 1).size() > 2) {

            // Even children open a new row that also holds their odd partner; odd children only
            // add into the previous row when it is their own row and still lacks their card
            if (childPosition % 2 == 0) {
                RelativeLayout rlTotal = new RelativeLayout(mContext);
                rlTotal.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));

                RelativeLayout rlContent = new RelativeLayout(mContext);
                rlTotal.addView(rlContent);
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                        UIUtils.dip2px(mContext, 352),
                        UIUtils.dip2px(mContext, 142));
                // The first view in the parent gets 11dp above it, later rows 20dp.
                if (count == 0) {
                    layoutParams1.topMargin = UIUtils.dip2px(mContext, 11);
                } else {
                    layoutParams1.topMargin = UIUtils.dip2px(mContext, 20);
                }
                layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rlContent.setLayoutParams(layoutParams1);
                ItemView(rlContent, groupPosition, childPosition);
                // The partner is added only if it exists and has more than two entries; with 5
                // children, child 4 checks 5 < 5, fails, and stays alone.
                if (childPosition + 1 < getChildrenCount(groupPosition)
                        && list.get(groupPosition).get(childPosition + 2).size() > 2)
                    ItemView(rlContent, groupPosition, childPosition + 1);
                // Tag "group;child", such as "2;4", is what odd child 5 of group 2 searches for.
                rlTotal.setTag(groupPosition + ";" + childPosition);
                return rlTotal;
            } else {
                R:
                {
                    // An odd child adds its card into the content layout of the last row when that
                    // row is its own pair. Otherwise it returns the empty View.
                    View view1 = parent.getChildAt(count - 1);
                    // Looks only at the parent's last view; if it is not the row "group;child-1"
                    // the odd child returns the empty View.
                    if (view1 == null || !(groupPosition + ";" + (childPosition - 1)).equals(view1.getTag()))
                        return v;
                    RelativeLayout Rview = (RelativeLayout) view1;
                    RelativeLayout Rv = (RelativeLayout) Rview.getChildAt(0);
                    // More than one card means the partner is already in place, so breaking out
                    // avoids adding a duplicate card.
                    if (Rv == null || Rv.getChildCount() > 1)
                        break R;
                    ItemView(Rv, groupPosition, childPosition);
                }
            }
        }
        return v;
    }

    /**
     * Adds a 171dp card with centered text and a bottom image; two cards fit side by side in the
     * 352dp content row.
     */
    void ItemView(RelativeLayout Rv, int groupPosition, int childPosition) {
        RelativeLayout rl_1 = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 171),
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The first card sits at the left; a second one aligns right because Rv already holds a
        // child.
        if (Rv.getChildCount() != 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        rl_1.setLayoutParams(layoutParams);
        Rv.addView(rl_1);

        RelativeLayout rl_2 = new RelativeLayout(mContext);
        rl_2.setLayoutParams(new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 171),
                UIUtils.dip2px(mContext, 121)));
        rl_2.setBackgroundResource(R.drawable.border_c19_w6_ffffff_solid_85cef2);
        rl_1.addView(rl_2);

        TextView tv = new TextView(mContext);
        rl_2.addView(tv);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv.setLayoutParams(layoutParams2);
        Map<Integer, String> map = list.get(groupPosition).get(childPosition + 1);
        tv.setText(map.get(1));
        Log.e("ItemView: ", list.get(groupPosition).get(childPosition + 1).get(1));

        ImageView iv = new ImageView(mContext);
        iv.setBackgroundResource(R.drawable.kaishi);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 94),
                UIUtils.dip2px(mContext, 39));
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iv.setLayoutParams(layoutParams3);
        rl_1.addView(iv);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The tag is split on ";" so data[0] and data[1] become vid and vkname in the request.
     */
    class Click implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            final String[] data = ((String) view.getTag()).split(";");
            GetTime(data);
        }
    }

    /**
     * The sign is MD5 of jgcode, password, "0", vid, vkname, time and key joined in that order;
     * the "0" matches the uid value sent.
     */
    void sendVideoUrl(String[] data, String time) {
        PostParams.clear();
        PostParams.add(new BasicNameValuePair("time", time));
        PostParams.add(new BasicNameValuePair("vid", data[0]));
        PostParams.add(new BasicNameValuePair("vkname", data[1]));
        PostParams.add(new BasicNameValuePair("uid", "0"));
        PostParams.add(new BasicNameValuePair("sign", EnCode.getMD5(
                Parameter.jgcode +
                        Parameter.password +
                        "0" +
                        data[0] +
                        data[1] +
                        time +
                        Parameter.key)));
        NetWorkUtils.GetData(Parameter.Url_VideoUrl, PostParams, new NetWorkUtils.httpCallBack() {
            @Override
            public void requestSuccess(String result) throws JSONException {
                Log.e("Url_VideoUrl: ", result + "");
                JSONObject jsonObject = new JSONObject(result);
                jsonObject.getJSONArray("result");

            }

            @Override
            public void requestFailure() {

            }
        });
    }

    /**
     * The time is fetched first because it is part of the sign; a null time sends nothing.
     */
    void GetTime(final String[] data) {
        NetWorkUtils.GetTime(new NetWorkUtils.httpCallBack_time() {
            @Override
            public void getTime(String time) {
                if (time != null)
                    sendVideoUrl(data, time);
            }
        });
    }
}
