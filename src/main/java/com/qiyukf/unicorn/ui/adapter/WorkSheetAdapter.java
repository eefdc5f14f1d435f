/*
 * Renders work sheet items as rows showing title, creator, state text, formatted time and optional
 * urge and supplement badges. getView inflates or recycles a row, getItemAt supplies the item, and
 * bindItem fills the row, with setStateColor choosing the state text colour from its code. Theme
 * colours are applied once, when the ViewHolder is built for a new row, while per-item text,
 * colours and icons are reset on every bind.
 */
package com.qiyukf.unicorn.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.model.response.WorkSheetResponse.WorkSheetItem;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.util.LocaleUtils;
import com.qiyukf.unicorn.util.ThemeUtils;
import com.qiyukf.unicorn.util.TimeUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单列表适配器
 */
public class WorkSheetAdapter extends BaseAdapter {

    /**
     * The empty default is replaced by the constructor's argument, which is kept as passed, so the
     * caller's later changes show after notifyDataSetChanged.
     */
    private List<WorkSheetItem> items = new ArrayList<>();

    private Context context;

    private LayoutInflater inflater;

    public WorkSheetAdapter(Context context, List<WorkSheetItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public WorkSheetItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout parameters from the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.ysf_item_user_work_sheet, null);
            viewHolder = new ViewHolder(context, convertView);
            convertView.setTag(viewHolder);
        }
        WorkSheetItem entry = getItemAt(position);
        viewHolder = (ViewHolder) convertView.getTag();
        bindItem(entry, viewHolder);
        return convertView;
    }

    /**
     * Every text, colour and icon is set on each call, including hiding the badges, so a recycled
     * row keeps nothing from its previous item.
     */
    private void bindItem(WorkSheetItem record, ViewHolder viewHolder) {
        // 标题
        viewHolder.titleView.setText(record.getTitle());
        //state、creator、time
        viewHolder.creatorView.setText(String.valueOf(record.getCreator()));
        viewHolder.stateView.setText(record.getStateText());
        setStateColor(viewHolder.stateView, record.getState());
        viewHolder.timeView.setText(TimeUtils2.formatTime(context, record.getTime(), false));

        //国际化加载不同的加急图标
        if ("zh".equals(LocaleUtils.getLocale(context).getLanguage())) {
            viewHolder.urgeIcon.setImageResource(R.drawable.ysf_ic_urge_back);
            viewHolder.supplementIcon.setImageResource(R.drawable.ysf_ic_supplement);
        } else {
            viewHolder.urgeIcon.setImageResource(R.drawable.ysf_ic_urge_back_en);
            viewHolder.supplementIcon.setImageResource(R.drawable.ysf_ic_supplement_en);
        }

        //加急
        viewHolder.urgeIcon.setVisibility(record.getUrgeStatus() == 1 ? View.VISIBLE : View.GONE);
        //补充
        viewHolder.supplementIcon.setVisibility(record.getSupplementStatus() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置工单状态颜色
     */
    private void setStateColor(TextView textView, int type) {
        // Codes 10 and 5 share blue, 25 gives red and 20 gives green, and any other code, such as
        // 15, falls back to ysf_black_333333; none of these follow the custom theme.
        if (type == 10 || type == 5) {
            textView.setTextColor(context.getResources().getColor(R.color.ysf_blue_337EFF));
        } else if (type == 25) {
            textView.setTextColor(context.getResources().getColor(R.color.ysf_rec_f24957));
        } else if (type == 20) {
            textView.setTextColor(context.getResources().getColor(R.color.ysf_green_61e19b));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.ysf_black_333333));
        }
    }

    protected static class ViewHolder {

        private TextView stateView; // 处理状态
        private TextView timeView;// 时间
        private TextView titleView;//标题
        private TextView creatorView;//创建人

        private ImageView urgeIcon; //加急icon
        private ImageView supplementIcon;//补充icon

        /**
         * Used only for theme colouring here; bindItem never touches it.
         */
        private View divider;

        /**
         * With a custom theme, the title, creator, time and divider take theme colours, and in
         * dark mode the row background does too; the state text is left to setStateColor.
         * Color.parseColor throws on a colour string it cannot parse.
         */
        public ViewHolder(Context context, View convertView) {
            stateView = convertView.findViewById(R.id.ysf_tv_work_sheet_state);
            timeView = convertView.findViewById(R.id.ysf_tv_work_sheet_time);
            titleView = convertView.findViewById(R.id.ysf_tv_work_sheet_title);
            creatorView = convertView.findViewById(R.id.ysf_tv_work_sheet_creator);

            urgeIcon = convertView.findViewById(R.id.ysf_iv_item_work_sheet_list_urge);
            supplementIcon = convertView.findViewById(R.id.ysf_iv_item_work_sheet_list_supplement);
            divider = convertView.findViewById(R.id.ysf_work_sheet_divider);
            if (ThemeManager.getInstance().isCustomThemeEnabled()) {
                //按主题设置文字和分割线颜色
                titleView.setTextColor(Color.parseColor(ThemeManager.getInstance().getCurrentTheme().getColors().getPrimaryTextColor()));
                creatorView.setTextColor(Color.parseColor(ThemeManager.getInstance().getCurrentTheme().getColors().getSecondaryTextColor()));
                timeView.setTextColor(Color.parseColor(ThemeManager.getInstance().getCurrentTheme().getColors().getSecondaryTextColor()));
                divider.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getCurrentTheme().getColors().getDividerColor()));
                if(ThemeUtils.isDarkMode()) {
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.ysf_dark_module_line));
                }
            }
        }
    }
}
