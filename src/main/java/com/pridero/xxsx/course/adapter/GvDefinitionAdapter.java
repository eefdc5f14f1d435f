package com.pridero.xxsx.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridero.xxsx.R;
import com.pridero.xxsx.definition.widget.DefinitionsView;

import java.util.List;

/**
 * Grid adapter over one grade's knowledge-card titles (one row under the video); a tap opens the
 * cards at that title. Each card takes the colour its title has on the cards page.
 */
public class GvDefinitionAdapter extends BaseAdapter {
    private Context context;
    private List<String> titles;

    /**
     * The list is held, not copied; after changing it the grid needs notifyDataSetChanged.
     */
    public GvDefinitionAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public String getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvTitle;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_videobottom_definition, parent, false);
            tvTitle = (TextView) convertView.findViewById(R.id.tv_gvitem_definition_title);
            // The tag keeps the title view, so a recycled row skips findViewById.
            convertView.setTag(tvTitle);
        } else {
            tvTitle = (TextView) convertView.getTag();
        }
        tvTitle.setText(titles.get(position));
        // Colours cycle by position to match the cards page: with 5 colours, position 7 would take
        // colors[2].
        tvTitle.setTextColor(context.getResources().getColor(DefinitionsView.colors[position % DefinitionsView.colors.length]));
        return convertView;
    }
}
