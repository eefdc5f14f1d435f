/*
 * Builds a weekly study timetable for one subject code and grade as a vertical stack: a row of
 * week tabs, a panel of seven day rows, and a tip line. SetData reads a JSON list from a file
 * found on the SD cards and keeps, for entries matching the subject and grade, a map from week
 * number to seven day texts. The constructor and setGrade call SetData, InitView, CourseView,
 * TipView and setWeekContent in that order: the tab count and tab width come from SetData, and
 * setWeekContent fills the TextViews that CourseView collects. A tab click (WeekClick) restyles
 * the old and new tabs, sets Iweek from the tab's id and refills the day texts. Nearly every color
 * and drawable is picked by comparing the subject code string.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Tool.SingleInstance;
import com.example.mylibrary.Tool.UIUtils;
import com.example.mylibrary.Tool.canshu;
import com.obvovik.zhongxue.R;
import com.obvovik.zhongxue.utils.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseView extends LinearLayout {

    /**
     * Row of week tabs, rebuilt by InitView; its children are the RelativeLayouts made by AddWeek.
     */
    LinearLayout layout_weeks;
    RelativeLayout layout_selected;  //选中周的布局
    TextView tv_selected;           //选中周的文本
    /**
     * Starts at 1 to match the tab AddWeek styles as selected; WeekClick replaces it with the
     * clicked tab's id.
     */
    int Iweek = 1; //第几周的课程
    /**
     * Matched against the "nianji" field as text, so grade 7 matches only the string "7".
     */
    int Igrade;
    /**
     * Key is the parsed "week" value; each list holds exactly seven strings, day1 to day7 in
     * order, and a later entry with the same week replaces an earlier one.
     */
    Map<Integer, List<String>> map = new HashMap<>();//课程表信息
    /**
     * Day content TextViews in the order CourseContent was called (Monday first), so index i here
     * lines up with index i in a map list.
     */
    List<TextView> lst_tv = new ArrayList<>();
    String title;
    Context mContext;
    /**
     * Tab width in pixels, set in SetData before InitView passes it to AddWeek.
     */
    int width;

    public CourseView(Context context, String type, int grade) {
        super(context);
        mContext = context;
        title = type;
        Igrade = grade;
        setOrientation(LinearLayout.VERTICAL);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // SetData must come first: InitView makes one tab per map entry and sizes tabs with width,
        // which SetData computes.
        SetData();
        InitView();
        CourseView();
        TipView();
        // Runs last because it writes into the TextViews that CourseView has just added to lst_tv.
        setWeekContent();
    }

    /**
     * Rebuilds every child from scratch for the new grade. Iweek goes back to 1 to match the first
     * tab, so if the new grade has no entry for week 1, each day shows the no-data text.
     */
    public void setGrade(int grade) {
        Igrade = grade;
        Iweek = 1;
        // The build methods add new children rather than reuse old ones, so without this the new
        // tabs and panels would stack below the old ones.
        removeAllViews();
        // When the file path is not found, SetData leaves map as it was.
        SetData();
        InitView();
        CourseView();
        TipView();
        setWeekContent();
    }

    /**
     * Makes one tab per map entry, numbered 1 to map.size(); with weeks 1, 2 and 3 in the map the
     * tabs read 第1周 to 第3周, and an empty map gives an empty row. A tab number with no matching map
     * key later shows the no-data text.
     */
    void InitView() {
        layout_weeks = new LinearLayout(mContext);
        layout_weeks.setOrientation(LinearLayout.HORIZONTAL);
        addView(layout_weeks);
        // The top margin depends on the subject code: 131dp for "kx", 81dp for "aq" and "gs",
        // 101dp for any other code.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (title.equals("kx")) {
            params.topMargin = UIUtils.dip2px(mContext, 131);
        } else if(title.equals("aq")){
            params.topMargin = UIUtils.dip2px(mContext, 81);
        } else if(title.equals("gs")){
            params.topMargin = UIUtils.dip2px(mContext, 81);
        } else {
            params.topMargin = UIUtils.dip2px(mContext, 101);
        }

        params.gravity = Gravity.CENTER_HORIZONTAL;
        layout_weeks.setLayoutParams(params);
        for (int i = 0; i < map.size(); i++) {
            layout_weeks.addView(AddWeek(i + 1));
        }
    }

    /**
     * Builds tab i as a fixed-size RelativeLayout with one centered TextView. Tab 1 gets the
     * filled "selected" look and is stored in layout_selected and tv_selected; later tabs get a
     * 10dp left gap and the outlined look.
     */
    View AddWeek(int i) {
        RelativeLayout layout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, UIUtils.dip2px(mContext, 27));
        if (i != 1) {
            params.leftMargin = UIUtils.dip2px(mContext, 10);
            if (title.equals("as")) {
                layout.setBackgroundResource(R.drawable.border_c27_w1_ffffff_solide_00000000);
            } else if(title.equals("gx")) {
                layout.setBackgroundResource(R.drawable.border_c27_w1_ba1b22_solide_00000000);
            } else if(title.equals("kx")) {
                layout.setBackgroundResource(R.drawable.border_c27_w1_ffc001_solid_00000000);
            } else if(title.equals("gs")) {
                layout.setBackgroundResource(R.drawable.border_c27_w1_344dc6_solid_ffffff);
            } else if(title.equals("aq")) {
                layout.setBackgroundResource(R.drawable.border_c27_w1_d75e37_solid_ffffff);
            } else if(title.equals("zw")) {
                layout.setBackgroundResource(R.drawable.border_c27_w1_ffffff_solide_00000000);
            } else if(title.equals("ly")) {
                layout.setBackgroundResource(R.drawable.border_c27_w1_f8752d_solid_fdf5ea);
            }
        } else {
            layout_selected = layout;
            // The white fill is the default; the branches below replace it for codes that have
            // their own selected color.
            layout.setBackgroundResource(R.drawable.border_c27_solide_ffffff);
            if (title.equals("kx")) {
                layout.setBackgroundResource(R.drawable.border_c27_solid_ffc001);
            } else if(title.equals("gs")){
                layout.setBackgroundResource(R.drawable.border_c27_solid_344dc6);
            } else if(title.equals("aq")){
                layout.setBackgroundResource(R.drawable.border_c27_solide_d75e37);
            } else if(title.equals("ly")){
                layout.setBackgroundResource(R.drawable.border_c27_solide_f8752d);
            } else if(title.equals("gx")){
                layout.setBackgroundResource(R.drawable.border_c27_solide_ba1b22);
            }
        }
        // The id carries the week number; WeekClick reads it back with getId() to choose which
        // week to show.
        layout.setId(i);
        layout.setLayoutParams(params);
        // The listener switches the selected tab and the shown week; it relies on the tab's
        // TextView being its first child.
        layout.setOnClickListener(new WeekClick());

        TextView tv_week = new TextView(mContext);
        layout.addView(tv_week);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv_week.setLayoutParams(rp);
        tv_week.setText("第" + i + "周");
        if (i == 1) {
            if (title.equals("as")) {
                tv_week.setTextColor(getResources().getColor(R.color.a0081d7));
            } else if(title.equals("gx")){
                tv_week.setTextColor(getResources().getColor(R.color.ffffff));
            } else if(title.equals("kx")){
                tv_week.setTextColor(getResources().getColor(R.color.a584000));
            } else if(title.equals("gs")){
                tv_week.setTextColor(getResources().getColor(R.color.ffffff));
            } else if(title.equals("aq")){
                tv_week.setTextColor(getResources().getColor(R.color.ffffff));
            } else if(title.equals("ly")){
                tv_week.setTextColor(getResources().getColor(R.color.ffffff));
            } else if(title.equals("zw")){
                tv_week.setTextColor(getResources().getColor(R.color.f76115));
            }
            // Together with layout_selected, this records which tab WeekClick must reset to the
            // unselected look on the next click.
            tv_selected = tv_week;
        } else {
            tv_week.setTextColor(getResources().getColor(R.color.ffffff));
            if (title.equals("kx")) {
                tv_week.setTextColor(getResources().getColor(R.color.ffc001));
            } else if(title.equals("gs")){
                tv_week.setTextColor(getResources().getColor(R.color.a344dc6));
            } else if(title.equals("aq")){
                tv_week.setTextColor(getResources().getColor(R.color.d75e37));
            } else if(title.equals("ly")){
                tv_week.setTextColor(getResources().getColor(R.color.f8752d));
            } else if(title.equals("gx")){
                tv_week.setTextColor(getResources().getColor(R.color.ba1b22));
            }
        }
        tv_week.setTextSize(UIUtils.setText(mContext, 4.8f));
        return layout;
    }

    /**
     * Computes the tab width, then, if a data file is found, rebuilds map from its JSON array.
     * Seven tabs share the screen width less 30dp and six 10dp gaps: on a 1080px screen where 30dp
     * is 60px and 10dp is 20px, that is (1080 - 60 - 120) / 7 = 128px.
     */
    void SetData() {
        width = (UIUtils.getScreenW() - UIUtils.dip2px(mContext, 30) - UIUtils.dip2px(mContext, 10) * 6) / 7;
        String path = "/SJ/" + "mulu.txt"; //文件路径
        // The relative path is checked against the SD card list; map is cleared and reloaded only
        // when a non-empty path comes back.
        path = canshu.CheckFilePath(path, SingleInstance.getInstance().getSdCardsList());
        if (!path.equals("")) {
            map.clear();
            String json = DataUtils.Datas_getLocal(path);
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    // An entry is used only when both the subject code and the grade match; a
                    // matching entry with no "weeks" array throws and ends the parse.
                    if (jsonObject.getString("xueke").equals(title) && jsonObject.getString("nianji").equals(Igrade+"")) {
                        JSONArray aegs = jsonObject.getJSONArray("weeks");
                        for (int j = 0; j < aegs.length(); j++) {
                            JSONObject obj = aegs.getJSONObject(j);
                            int week = Integer.parseInt(obj.getString("week"));
                            JSONObject content = obj.getJSONObject("content");
                            List<String> lst = new ArrayList<>();
                            // getString throws JSONException if any day key is missing, which
                            // stops the whole parse.
                            lst.add(content.getString("day1"));
                            lst.add(content.getString("day2"));
                            lst.add(content.getString("day3"));
                            lst.add(content.getString("day4"));
                            lst.add(content.getString("day5"));
                            lst.add(content.getString("day6"));
                            lst.add(content.getString("day7"));
                            map.put(week, lst);
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the white-cornered day panel with seven rows of 42dp each, which fill its 294dp
     * height exactly (7 × 42 = 294).
     */
    void CourseView() {
        // Cleared so a rebuild through setGrade does not keep TextViews from the removed panel;
        // setWeekContent expects exactly seven entries in order.
        lst_tv.clear();
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(VERTICAL);
        addView(layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 300), UIUtils.dip2px(mContext, 294));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = UIUtils.dip2px(mContext, 20);
        layout.setLayoutParams(params);

        // White is the default; "kx", "gs" and "aq" switch to their own panel colors.
        layout.setBackgroundResource(R.drawable.border_c5_solid_ffffff);
        if (title.equals("kx")) {
            layout.setBackgroundResource(R.drawable.border_c5_solid_3a82ea);
        }else if(title.equals("gs")){
            layout.setBackgroundResource(R.drawable.border_c5_solid_344dc6);
        } else if(title.equals("aq")){
            layout.setBackgroundResource(R.drawable.border_c5_solid_ffefdf);
        }

        // Calling CourseContent for days 1 to 7 in order makes lst_tv index 0 Monday through index
        // 6 Sunday.
        layout.addView(CourseContent(1));//第一个 day
        layout.addView(CourseContent(2));//第二个 day
        layout.addView(CourseContent(3));//第三个 day
        layout.addView(CourseContent(4));//第四个 day
        layout.addView(CourseContent(5));//第五个 day
        layout.addView(CourseContent(6));//第六个 day
        layout.addView(CourseContent(7));//第七个 day
    }


    /**
     * Builds one 42dp day row: rows after the first begin with a 2dp divider line, followed by a
     * horizontal line holding the day label and the day's content TextView.
     */
    View CourseContent(int i) {

        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 42)));
        // No divider above the first row, so lines appear only between rows.
        if (i != 1) {
            View v = new View(mContext);
            if (title.equals("as")) {
                v.setBackgroundResource(R.drawable.xuxian_cfcecf);
            } else if(title.equals("gx")){
                v.setBackgroundResource(R.drawable.xuxian_cfcecf);
            } else if(title.equals("kx")){
                v.setBackgroundResource(R.drawable.xuxian_5f9aee);
            } else if(title.equals("gs")){
                v.setBackgroundResource(R.drawable.xuxian_5b6fd1);
            } else if(title.equals("aq")){
                v.setBackgroundResource(R.drawable.xuxian_fedab6);
            } else if(title.equals("zw")){
                v.setBackgroundResource(R.drawable.xuxian_cfcecf);
            } else if(title.equals("ly")){
                v.setBackgroundResource(R.drawable.xuxian_cfcecf);
            }
            layout.addView(v);
            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 2)));
        }
        LinearLayout layout_line = new LinearLayout(mContext);
        layout.addView(layout_line);
        layout_line.setOrientation(HORIZONTAL);
        layout_line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        TextView textView = new TextView(mContext);//星期标签
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = UIUtils.dip2px(mContext, 15);
        textView.setLayoutParams(params);
        textView.setTextSize(UIUtils.setText(mContext, 5f));
        // Orange is the default label color; the branches below override it per subject code.
        textView.setTextColor(getResources().getColor(R.color.f76115));
        if (title.equals("kx")) {
            textView.setTextColor(getResources().getColor(R.color.ffd34d));
        } else if(title.equals("gs")){
            textView.setTextColor(getResources().getColor(R.color.fbff00));
        } else if(title.equals("aq")){
            textView.setTextColor(getResources().getColor(R.color.d75e37));
        } else if(title.equals("zw")){
            textView.setTextColor(getResources().getColor(R.color.f76115));
        } else if(title.equals("ly")){
            textView.setTextColor(getResources().getColor(R.color.f8752d));
        } else if(title.equals("gx")){
            textView.setTextColor(getResources().getColor(R.color.ba1b22));
        }
        switch (i) {
            case 1:
                textView.setText("周一：");
                break;
            case 2:
                textView.setText("周二：");
                break;
            case 3:
                textView.setText("周三：");
                break;
            case 4:
                textView.setText("周四：");
                break;
            case 5:
                textView.setText("周五：");
                break;
            case 6:
                textView.setText("周六：");
                break;
            case 7:
                textView.setText("周日：");
                break;
        }
        layout_line.addView(textView);

        TextView tv_week = new TextView(mContext);//当天课程内容
        // Appending here is what ties this TextView to list index i - 1 in setWeekContent.
        lst_tv.add(tv_week);
        LinearLayout.LayoutParams dayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dayParams.gravity = Gravity.CENTER_VERTICAL;
        tv_week.setLayoutParams(dayParams);
        layout_line.addView(tv_week);
        tv_week.setTextSize(UIUtils.setText(mContext, 5f));
        // Black is the default; "kx" and "gs" switch to white text.
        tv_week.setTextColor(getResources().getColor(R.color.a000000));
        if (title.equals("kx")) {
            tv_week.setTextColor(getResources().getColor(R.color.ffffff));
        } else if(title.equals("gs")){
            tv_week.setTextColor(getResources().getColor(R.color.ffffff));
        } else if(title.equals("aq")){
            tv_week.setTextColor(getResources().getColor(R.color.a000000));
        } else if(title.equals("zw")){
            tv_week.setTextColor(getResources().getColor(R.color.a000000));
        } else if(title.equals("ly")){
            tv_week.setTextColor(getResources().getColor(R.color.a000000));
        }
        return layout;
    }

    /**
     * Writes the texts for week Iweek into the seven day TextViews. Any failure shows 暂无数据 in that
     * row: a week missing from map throws on get, so all seven rows show it. For example, Iweek 3
     * with only weeks 1 and 2 loaded gives seven no-data rows.
     */
    void setWeekContent() {
        for(int i = 0;i<lst_tv.size();i++){
            TextView v = lst_tv.get(i);
            try {
                v.setText(map.get(Iweek).get(i));
            } catch (Exception e){
                v.setText("暂无数据");
            }
        }
    }

    /**
     * Adds the hint line under the panel, centered, 14dp below it, in a color chosen per subject
     * code.
     */
    void TipView() {
        TextView tipView = new TextView(mContext);
        addView(tipView);
        LinearLayout.LayoutParams tipparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipparams.topMargin = UIUtils.dip2px(mContext, 14);
        tipparams.gravity = Gravity.CENTER_HORIZONTAL;
        tipView.setLayoutParams(tipparams);
        tipView.setText("* 建议按照此课表进行学习");
        if (title.equals("as")) {
            tipView.setTextColor(getResources().getColor(R.color.b8d2f0));
        } else if(title.equals("gx")){
            tipView.setTextColor(getResources().getColor(R.color.c75e5f));
        } else if(title.equals("kx")){
            tipView.setTextColor(getResources().getColor(R.color.b9bdd2));
        } else if(title.equals("gs")){
            tipView.setTextColor(getResources().getColor(R.color.a8590d8));
        } else if(title.equals("aq")){
            tipView.setTextColor(getResources().getColor(R.color.df8770));
        } else if(title.equals("zw")){
            tipView.setTextColor(getResources().getColor(R.color.c0e9ec));
        } else if(title.equals("ly")){
            tipView.setTextColor(getResources().getColor(R.color.a8b8781));
        }
        tipView.setTextSize(UIUtils.setText(mContext, 4.5f));
    }


    /**
     * Moves the selection to the clicked tab. It first gives the old tab and its text the
     * unselected look, then makes the clicked view the selected tab, and finally refills the day
     * texts for the new week.
     */
    class WeekClick implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (title.equals("as")) {
                // This branch resets the previous tab first, so the clicked tab is styled last;
                // clicking the tab that is already selected leaves it looking selected.
                layout_selected.setBackgroundResource(R.drawable.border_c27_w1_ffffff_solide_00000000);
            } else if(title.equals("gx")){
                layout_selected.setBackgroundResource(R.drawable.border_c27_w1_ba1b22_solide_00000000);
            } else if(title.equals("kx")){
                layout_selected.setBackgroundResource(R.drawable.border_c27_w1_ffc001_solid_00000000);
            } else if(title.equals("gs")){
                layout_selected.setBackgroundResource(R.drawable.border_c27_w1_344dc6_solid_ffffff);
            } else if(title.equals("aq")){
                layout_selected.setBackgroundResource(R.drawable.border_c27_w1_d75e37_solid_ffffff);
            } else if(title.equals("zw")){
                layout_selected.setBackgroundResource(R.drawable.border_c27_w1_ffffff_solide_00000000);
            } else if(title.equals("ly")){
                layout_selected.setBackgroundResource(R.drawable.border_c27_w1_f8752d_solid_fdf5ea);
            }

            tv_selected.setTextColor(getResources().getColor(R.color.ffffff));
            if (title.equals("kx")) {
                tv_selected.setTextColor(getResources().getColor(R.color.ffc001));
            } else if(title.equals("gs")){
                tv_selected.setTextColor(getResources().getColor(R.color.a344dc6));
            } else if(title.equals("aq")){
                tv_selected.setTextColor(getResources().getColor(R.color.d75e37));
            } else if(title.equals("ly")){
                tv_selected.setTextColor(getResources().getColor(R.color.f76115));
            } else if(title.equals("gx")){
                tv_selected.setTextColor(getResources().getColor(R.color.ba1b22));
            }
            // Tab ids are the week numbers set in AddWeek, so this picks the map key to show.
            Iweek = v.getId();
            // The cast holds because this listener is only attached to the RelativeLayout tabs
            // made in AddWeek.
            layout_selected = (RelativeLayout) v;
            layout_selected.setBackgroundResource(R.drawable.border_c27_solide_ffffff);
            if (title.equals("kx")) {
                layout_selected.setBackgroundResource(R.drawable.border_c27_solid_ffc001);
            } else if(title.equals("gs")){
                layout_selected.setBackgroundResource(R.drawable.border_c27_solide_344dc6);
            } else if(title.equals("aq")){
                layout_selected.setBackgroundResource(R.drawable.border_c27_solide_d75e37);
            } else if(title.equals("zw")){
                layout_selected.setBackgroundResource(R.drawable.border_c27_solide_ffffff);
            } else if(title.equals("ly")){
                layout_selected.setBackgroundResource(R.drawable.border_c27_solide_f8752d);
            } else if(title.equals("gx")){
                layout_selected.setBackgroundResource(R.drawable.border_c27_solide_ba1b22);
            }
            // Index 0 is the tab's only child, the week TextView added in AddWeek.
            tv_selected = (TextView) layout_selected.getChildAt(0);
            if (title.equals("as")) {
                tv_selected.setTextColor(getResources().getColor(R.color.a0081d7));
            } else if(title.equals("gx")){
                tv_selected.setTextColor(getResources().getColor(R.color.ffffff));
            } else if(title.equals("kx")){
                tv_selected.setTextColor(getResources().getColor(R.color.a584000));
            } else if(title.equals("gs")){
                tv_selected.setTextColor(getResources().getColor(R.color.ffffff));
            } else if(title.equals("aq")){
                tv_selected.setTextColor(getResources().getColor(R.color.ffffff));
            } else if(title.equals("zw")){
                tv_selected.setTextColor(getResources().getColor(R.color.f76115));
            } else if(title.equals("ly")){
                tv_selected.setTextColor(getResources().getColor(R.color.ffffff));
            }
            // The day texts change only here, after Iweek is updated.
            setWeekContent();
        }
    }
}
