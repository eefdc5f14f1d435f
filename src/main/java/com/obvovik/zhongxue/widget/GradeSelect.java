/*
 * Dimmed overlay that shows the grades from the "catalog" asset as buttons in rows of three and
 * loads the subject list for the chosen grade. Tapping a button restyles the selection, records
 * the grade's id and position, and calls getKeMu. Tapping the overlay elsewhere reloads the grade
 * whose id is stored under SP_INT_XUEQI_ID. getKeMu saves the grade's fields to preferences, then
 * reads subjects from a cached file or posts to URL_GETKEMU, caching status-200 replies. Results
 * reach the listener set through setViewInterFace by way of handleKeMu.
 */
package com.obvovik.zhongxue.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvovik.xxyw.utils.singleclick.SingleClick;
import com.example.xxviedo.utils.NetWorkUtil;
import com.example.yyfunction.bean.Grade;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.views.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvovik.zhongxue.R;
import com.obvovik.zhongxue.bean.KeMu;
import com.obvovik.zhongxue.utils.Constan;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GradeSelect extends RelativeLayout {
    Context mContext;
    /**
     * Grade id of the current selection; each reply's request id is compared with it so that
     * replies for a grade no longer chosen are dropped.
     */
    private int id;
    /**
     * Index into gradeList that getKeMu reads.
     */
    private int position;

    ArrayList<Grade> gradeList;
    TextView tv_choose;
    String titleName;//年级

    DataLoadInterFace mDataLoadInterFace;

    LinearLayout layout;
    int margin = 0;
    /**
     * Number of buttons per row.
     */
    int Icount = 3;

    List<KeMu.KmsBean> lists_km = new ArrayList<>();

    /**
     * Buttons in the order they were added, so an index here equals the grade's index in
     * gradeList.
     */
    private ArrayList<TextView> tvlists = new ArrayList<>();

    public GradeSelect(Context context) {
        super(context);
        mContext = context;
        tvlists.clear();
        setBackgroundColor(getResources().getColor(R.color.a40000000));
        LinearLayout main = new LinearLayout(mContext);
        LayoutParams params = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        main.setLayoutParams(params);
        addView(main);

        layout = new LinearLayout(mContext);
        layout.setBackground(getResources().getDrawable(R.drawable.border_bottom_c10_solid_ffffff));
        layout.setOrientation(LinearLayout.VERTICAL);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.setLayoutParams(params);

        if (CustomUtils.isPad(mContext)) {
            // Left gap for each button is the screen width minus 30dp and the buttons' total
            // width, split four ways. Example on a phone at 1080px and 3px per dp: (1080 - 90 -
            // 945) / 4 = 11px with integer division. Tablets count 500dp for the buttons instead
            // of 3 x 105dp.
            margin = (UIUtils.getScreenW() - UIUtils.dip2px(mContext, 30) - UIUtils.dip2px(mContext, 500)) / 4;

        } else {
            margin = (UIUtils.getScreenW() - UIUtils.dip2px(mContext, 30) - UIUtils.dip2px(mContext, 105 * 3)) / 4;
        }
        addView(layout);
        // The stored title decides which button setParam_textview draws as selected.
        titleName=SharePreferenceUtils.getString(mContext, "titleName", "初一上册");

        // gradeList must be filled here; it stays unassigned when the asset text is empty.
        getGrade("catalog");
        // The row count rounds up: 7 grades give 7 / 3 = 2, plus 1 for the remainder, so 3 rows
        // with one button in the last.
        int level = gradeList.size() / Icount;
        if(gradeList.size()%Icount!=0)
            level+=1;
        for (int i_tl = 0; i_tl < level; i_tl++) {
            LinearLayout ll = new LinearLayout(mContext);
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (i_tl == (level - 1))
                lParams.bottomMargin = UIUtils.dip2px(mContext, 21);
            lParams.topMargin = UIUtils.dip2px(mContext, 15);
            ll.setLayoutParams(lParams);
            layout.addView(ll);
            if (i_tl != (level - 1)) {
                for (int j = 0; j < Icount; j++) {
                    AddItemView(ll, j,i_tl);
                }
            } else {
                // A full last row, for example with 6 grades, takes all three buttons.
                if(gradeList.size()%Icount!=0){
                    for (int j = 0;j<(gradeList.size()%Icount); j++) {
                        AddItemView(ll, j,i_tl);
                    }
                }else {
                    for (int j = 0;j<Icount; j++) {
                        AddItemView(ll, j,i_tl);
                    }
                }
            }
        }
        setOnClickListener(new OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // An id that matches no grade leaves position unchanged, so getKeMu reloads the
                // index used before (0 at first).
                titleName = SharePreferenceUtils.getString(mContext, "titleName", "");
                id = SharePreferenceUtils.getInt(mContext, Constan.SP_INT_XUEQI_ID, 0);
                for (Grade bean : gradeList) {
                    if (id == bean.getId()) {
                        position = bean.getPosition();
                        break;
                    }
                }
                getKeMu();
            }
        });
    }


    /**
     * Reads the named asset and maps it with Gson to a list of Grade; nothing is assigned when the
     * text is empty.
     */
    public void getGrade(String filename) {
        Gson gson = new Gson();
        String json = FileUtils.readFromAssert(filename);
        if (!TextUtils.isEmpty(json))
            gradeList = gson.fromJson(json, new TypeToken<List<Grade>>() {
            }.getType());
    }

    /**
     * Unstyles the current button, then selects the button for the grade with this id. It indexes
     * tvlists by the grade's position, which finds the right button only when each position equals
     * that grade's index in the list; with no matching id nothing ends up selected.
     */
    public void setClick(int location_gradeid) {
        if (tv_choose != null)
            TvUnSelected(tv_choose);

        for (Grade bean : gradeList) {
            if (location_gradeid == bean.getId()) {
                TvSelected(tvlists.get(bean.getPosition()));
                tv_choose = tvlists.get(bean.getPosition());
                id = bean.getId();
                Log.d("test","进入---id=="+id);
                break;
            }
        }
    }

    void AddItemView(LinearLayout ll, int item,int row) {
        TextView tv = new TextView(mContext);
        ll.addView(tv);
        tvlists.add(tv);
        // Slot index in the list, for example row 1, item 2 gives 3 * 1 + 2 = 5.
        int location = Icount*row+item;//第几个
        Grade bean = gradeList.get(location);

        tv.setText(bean.getName());
        // The view id holds the grade id and the tag holds its position; Click reads both back.
        tv.setId(bean.getId());

        tv.setTag(bean.getPosition());

        // A right margin is added only when the grade's position equals this slot.
        if(row*3+item==bean.getPosition())
            setParam_textview(tv, true);
        else
            setParam_textview(tv, false);

        tv.setOnClickListener(new Click());
    }



    /**
     * 处理科目数据
     */
    private void handleKeMu(KeMu bean) {
        // The same list object is handed to end on every load, so a listener that keeps it sees it
        // cleared and refilled by the next load.
        lists_km.clear();
        // A missing subject list leaves lists_km empty, and mDataLoadInterFace must be set before
        // the first subject load.
        if (bean.getKms() != null)
            lists_km.addAll(bean.getKms());
        mDataLoadInterFace.end(id, lists_km,titleName);
    }

    public void getKeMu() {
        Grade bean = gradeList.get(position);
        titleName=bean.getName();

        // These grade fields are saved before any subject data arrives, so they change even if the
        // load fails.
        SharePreferenceUtils.setInt(mContext, "nianji", bean.getNianji());
        SharePreferenceUtils.setInt(mContext, "xueqi", bean.getXueqi());

        SharePreferenceUtils.setString(mContext, Constan.SP_STRING_NJ, bean.getNj());
        SharePreferenceUtils.setString(mContext, Constan.SP_STRING_ABC, bean.getAbc());

        // The id at request time is captured because id may change while the request is in flight.
        final int reqId = id;
        String key="viedo/sc/"+id+".t";

        // The cache is looked up as "/viedo/sc/<id>.t" on the listed SD cards; a found but empty
        // file gives no result and sends no network request.
        String file_path = FileUtils.checkFilePath("/" + key, SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(file_path)) {
            String result = FileUtils.getStringByPath(file_path);
            if (!TextUtils.isEmpty(result)){
                KeMu responseBean = GsonUtils.parseJsonToBean(result, KeMu.class);
                handleKeMu(responseBean);
            }
        } else {
            // The loading dialog opens only if none is showing, and it is closed by the success,
            // error and cancel callbacks.
            if (!CustomDialog.isDialogShowing())
                CustomDialog.show(mContext, "加载中", true, null);
            RequestParams params = new RequestParams(Constan.URL_GETKEMU);
            // Requests are signed with the timestamp saved by the splash startup check, or with an
            // empty string if none is saved.
            AppSigning.addHeaderParams(params, SharePreferenceUtils.getString(MyApplication.mContext, Constan.KEY_STRING_TIMESTP, ""));
            params.addBodyParameter("xl", Constan.XX_ZX);
            params.addBodyParameter("nj", bean.getNj());
            params.addBodyParameter("abc", bean.getAbc());
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    if (CustomDialog.isDialogShowing()) {
                        CustomDialog.dismissDialog();
                    }
                    // An empty reply only closes the dialog.
                    if (!TextUtils.isEmpty(result)) {
                        KeMu bean = GsonUtils.parseJsonToBean(result, KeMu.class);
                        // Only a status-200 reply is written to the cache, under the id it was asked
                        // for; either reply reaches the listener only if that grade is still chosen.
                        if (bean.getStatus() == 200) {
                            NetWorkUtil.saveDate(mContext);
                            String key = "viedo/sc/" + reqId + ".t";
                            Log.d("test","key==="+key);
                            FileUtils.writeStringFilePath(result, key);
                            if (reqId == id) handleKeMu(bean);
                        } else {
                            if (reqId == id) handleKeMu(bean);
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Failure and cancellation only close the dialog; the listener is not called.
                    if (CustomDialog.isDialogShowing()) {
                        CustomDialog.dismissDialog();
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    if (CustomDialog.isDialogShowing()) {
                        CustomDialog.dismissDialog();
                    }
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    /**
     * 选中样式
     */
    void TvSelected(TextView tv) {
        tv.setBackground(getResources().getDrawable(R.drawable.border_c36_solid_a39c8ff));
        tv.setTextColor(getResources().getColor(R.color.ffffff));
    }

    /**
     * 取消选中样式
     */
    void TvUnSelected(TextView tv) {
        tv.setBackground(getResources().getDrawable(R.drawable.border_c36_solid_e5f4f8));
        tv.setTextColor(getResources().getColor(R.color.a39c8ff));
    }

    public void setViewInterFace(DataLoadInterFace dataLoadInterFace) {
        this.mDataLoadInterFace = dataLoadInterFace;

    }

    class Click implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The button's id and tag were set from its grade in AddItemView, so id and position
            // follow the tapped grade.
            if (tv_choose != null)
                TvUnSelected(tv_choose);
            TvSelected((TextView) v);
            tv_choose = (TextView) v;
            id = v.getId();
            position=(int)v.getTag();
            getKeMu();
        }

    }

    void setParam_textview(TextView tv, boolean isMargin) {
        // Each button is 105 x 36 dp and takes the shared left margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 105), UIUtils.dip2px(mContext, 36));
        params.leftMargin = margin;
        if (isMargin)
            params.rightMargin = margin;
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);
        tv.setBackground(getResources().getDrawable(R.drawable.border_c36_solid_e5f4f8));
        tv.setTextColor(getResources().getColor(R.color.a39c8ff));
        // The button whose text matches titleName is drawn selected and becomes tv_choose.
        if (tv.getText().toString().equals(titleName)) {
            TvSelected(tv);
            tv_choose = tv;
        }
        tv.setOnClickListener(new Click());
        tv.setTextSize(UIUtils.setText(mContext, 5.5f));
    }

    public interface DataLoadInterFace{
        /**
         * Receives the grade id, the subject list and the grade's title.
         */
        void end(int grade_id,List<KeMu.KmsBean> list,String titleName);
    }
}
