/*
 * Feeds an AdapterView from a list of HashMaps: each row shows the values under ItemTitle and
 * ItemText and has two buttons that pass the row's ItemID and position to a registered CourseClear
 * listener. Views are reused through a ViewHolder kept in the view's tag, and one of two layouts
 * is chosen by CustomUtils.isPad when a view is first inflated.
 */
package com.pridero.library2019.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.utils.CustomUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class RestorationCourseAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private ArrayList<HashMap<String, Object>> mData;
    CourseClear courseClear;

    public RestorationCourseAdapter(ArrayList<HashMap<String, Object>> homes, Context context) {
        this.mData = homes;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public HashMap<String, Object> getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new view is inflated and has its children looked up; a recycled convertView
        // reuses the holder stored in its tag.
        if (convertView == null) {
            if (CustomUtils.isPad(parent.getContext())) {
                convertView = mInflater.inflate(R.layout.item_course_pad, parent, false);
            }else {
                convertView = mInflater.inflate(R.layout.item_course, parent, false);
            }
            holder = new ViewHolder();
            holder.mTvTitle = convertView.findViewById(R.id.tv_title);
            holder.mTvSize = convertView.findViewById(R.id.tv_size);
            holder.mTvCjClear = convertView.findViewById(R.id.tv_cj_clear);
            holder.mTvClear = convertView.findViewById(R.id.tv_clear);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // toString is called on the map values, so each row map needs non-null ItemTitle, ItemText
        // and ItemID entries.
        holder.mTvTitle.setText(getItem(position).get("ItemTitle").toString());
        holder.mTvSize.setText(getItem(position).get("ItemText").toString());
        // Listeners are attached again on every bind so a recycled view reports its current
        // position; setCourseClear must have run before any click, since the field is used
        // directly.
        holder.mTvCjClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseClear.onCjClear(getItem(position).get("ItemID").toString(), position);
            }
        });
        holder.mTvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseClear.onClear(getItem(position).get("ItemID").toString(), position);
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView mTvTitle;
        TextView mTvSize;
        TextView mTvCjClear;
        TextView mTvClear;
    }

    public void setCourseClear(CourseClear courseClear) {
        this.courseClear = courseClear;
    }

    /**
     * tv_cj_clear calls onCjClear and tv_clear calls onClear, each with the row's ItemID string
     * and its list position.
     */
    public interface CourseClear {
        void onCjClear(String cid, int position);

        void onClear(String cid, int position);

    }
}
