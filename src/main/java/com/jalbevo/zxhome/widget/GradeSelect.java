/*
 * Shows a dimmed overlay with a centered card of grade buttons, three to a row. The grades come
 * from an asset. The overlay highlights the chosen grade and loads that grade's subject list when
 * a grade is picked. The fields id, position, tv_choose and titleName hold the selection, and the
 * click handlers, setClick and getKeMu all share them. getKeMu stores the grade's fields in
 * preferences. It then reads subject data from a cache file on a storage card, or posts a request
 * and caches a status-200 reply. The parsed result goes through handleKeMu to the
 * DataLoadInterFace given to setViewInterFace, so that listener must be set before a grade is
 * picked.
 */
package com.jalbevo.zxhome.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.jalbevo.zxhome.R;
import com.jalbevo.zxhome.bean.KeMu;
import com.jalbevo.zxhome.util.Constan;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GradeSelect extends RelativeLayout {
    TextView tv_choose;
    /**
     * id is the selected grade's id and position is its index in gradeList; getKeMu reads both.
     */
    private int id,position;
    Context mContext;
    ArrayList<Grade> gradeList;
    LinearLayout layout;
    /**
     * The horizontal gap placed before each button, computed once in the constructor.
     */
    int margin=0;
    int Icount=3;
    List<KeMu.KmsBean> lists_km = new ArrayList<>();
    /**
     * Buttons are added in the order Y*Icount+X, so an index here matches the same index in
     * gradeList.
     */
    private ArrayList<TextView> tvlists = new ArrayList<>();
    String titleName;
    DataLoadInterFace mDataLoadInterFace;

    @SuppressLint("WrongConstant")
    public GradeSelect(@NonNull Context context) {
        super(context);
        mContext = context;
        tvlists.clear();
        setBackgroundColor(getResources().getColor(R.color.a40000000));
        LinearLayout layout_bg = new LinearLayout(mContext);
        layout_bg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(layout_bg);
        layout = new LinearLayout(mContext);
        layout.setBackground(getResources().getDrawable(R.drawable.border_bottom_c10_solid_ffffff));
        layout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.addRule(CENTER_HORIZONTAL);
        layout.setLayoutParams(param);
        if (CustomUtils.isPad(context)){
            // Splits the width left after the card padding and button widths into Icount+1 gaps.
            // For example, on a 1080px phone at density 3: (1080-90-945)/4 = 11px with integer
            // division.
            margin = (UIUtils.getScreenW()-UIUtils.dip2px(mContext,30)-UIUtils.dip2px(mContext,500))/(Icount+1);
        }else{
            margin = (UIUtils.getScreenW()-UIUtils.dip2px(mContext,30)-UIUtils.dip2px(mContext,315))/(Icount+1);
        }
        addView(layout);
        // Must be read before the buttons are built, because setParam_textview highlights the
        // button whose text equals titleName.
        titleName = SharePreferenceUtils.getString(context,"titleName","初一上册");
        // Fills gradeList, which the row count below needs; an empty asset leaves it unset.
        getGrade("catalog_zx");
        // Ceiling division: 8 grades give 8/3 + 1 = 3 rows, and 9 grades give exactly 3.
        final int row = gradeList.size() / Icount + (gradeList.size() % Icount != 0 ? 1 : 0);
        for (int i = 0; i < row; i++) {
            LinearLayout ll_item = new LinearLayout(mContext);
            LinearLayout.LayoutParams param2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only the last row gets the bottom margin, which pads the card's lower edge.
            if (i == row - 1) param2.bottomMargin=UIUtils.dip2px(mContext,21);
            param2.topMargin=UIUtils.dip2px(mContext,15);
            ll_item.setLayoutParams(param2);
            layout.addView(ll_item);
            if (i != row - 1)
                for (int j = 0; j < Icount; j++) {
                    AddItemView(ll_item, j, i);
                }
            else {
                // The last row holds the remainder, or a full Icount when the count divides
                // evenly; 8 grades leave 2 here.
                int szie = gradeList.size() % Icount != 0 ? gradeList.size() % Icount : Icount;
                for (int j = 0; j < szie; j++) {
                    AddItemView(ll_item, j, i);
                }
            }
        }
        // A tap on the overlay outside the buttons reloads the grade saved under xueqi_id. If no
        // grade matches that id, position keeps its previous value.
        setOnClickListener(new OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                titleName = SharePreferenceUtils.getString(mContext,"titleName","");
                id = SharePreferenceUtils.getInt(mContext,"xueqi_id",0);
                //获取id对应的在list_zx的list中的 postion
                for (Grade item : gradeList) {
                    if (id == item.getId()) {
                        position = item.getPosition();
                        break;
                    }
                }
                //请求数据
                getKeMu();
            }
        });
    }

    /**
     * 获取年级
     */
    public void getGrade(String path) {
        Gson gson = new Gson();
        // When the asset text is empty, gradeList is left as it was.
        String json =FileUtils.readFromAssert(path);
        if (!TextUtils.isEmpty(json))
            gradeList = gson.fromJson(json, new TypeToken<List<Grade>>() {
            }.getType());
    }

    /**
     * 设置年级的指定点击条目
     */
    public void setClick(int id_Grade) {
        // Moves only the highlight, id and tv_choose; it does not change position or load
        // subjects.
        if (null != tv_choose)
            TvUnSelected(tv_choose);
        for (Grade item : gradeList) {
            if (id_Grade == item.getId()) {
                // Uses the grade's position as an index into tvlists, so position must equal the
                // grade's list index.
                TvSelected(tvlists.get(item.getPosition()));
                tv_choose = tvlists.get(item.getPosition());
                id = item.getId();
                Log.d("test","进入---id=="+id);
                break;
            }
        }
    }

    /**
     * 每行添加个项
     *
     * @param ll_group_sonitem 子item
     * @param X                第几列
     * @param Y                第几行
     */
    void AddItemView(LinearLayout ll_group_sonitem, int X, int Y) {
        TextView tv_item = new TextView(mContext);
        ll_group_sonitem.addView(tv_item);
        tvlists.add(tv_item);
        // Row-major index: row 1, column 2 reads grade 5.
        Grade item = gradeList.get(Y*Icount + X);
        tv_item.setText(item.getName());
        tv_item.setId(item.getId());
        tv_item.setTag(item.getPosition());
        // When the grade's stored position equals its row-major index, the button also gets a
        // right margin.
        if ((X+ Y * 3) == item.getPosition()) {
            setParam_textview(tv_item,true);
        } else {
            setParam_textview(tv_item,false);
        }
        tv_item.setOnClickListener(new Click());
    }
    /**
     * Swaps the highlight to the tapped button, then takes id from the view id and position from
     * the tag set in AddItemView before loading subjects.
     */
    class Click implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (null != tv_choose)
                TvUnSelected(tv_choose);
            TvSelected((TextView) v);
            tv_choose = (TextView) v;
            id = v.getId();
            position = (int) v.getTag();
            getKeMu();
        }
    }

    /**
     * Refills the same list instance on every call, so the listener holds a list that later loads
     * clear. A null subject list is passed on as empty.
     */
    private void handleKeMu(KeMu keMu){
        lists_km.clear();
        if (keMu.getKms() != null)
            lists_km.addAll(keMu.getKms());
        mDataLoadInterFace.end(id,lists_km,titleName);
    }

    /**
     * 获取科目
     */
    public void getKeMu() {
        Grade item = gradeList.get(position);
        titleName = item.getName();
        SharePreferenceUtils.setInt(mContext,"nianji",item.getNianji());
        SharePreferenceUtils.setInt(mContext,"xueqi",item.getXueqi());
        SharePreferenceUtils.setString(mContext,"nj",item.getNj());
        SharePreferenceUtils.setString(mContext,"abc",item.getAbc());
        // Captures the id at request time; a reply that arrives after the user picks another grade
        // is still cached but is not delivered.
        final int reqId = id;
        String path = "viedo/sc/"+ id +".t";
        // A non-empty result is taken as the path of a cached file on one of the storage cards.
        String s = FileUtils.checkFilePath("/"+path, SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(s)){
            //请求本地缓存数据
            String s1 = FileUtils.getStringByPath(s);
            // An empty cache file ends the load with no callback and no network request.
            if (!TextUtils.isEmpty(s1))
                handleKeMu(GsonUtils.parseJsonToBean(s1,KeMu.class));
        }else {
            //请求网络数据
            if (!CustomDialog.isDialogShowing()) {
                CustomDialog.show(mContext, "加载中", true, null);
            }
            RequestParams params = new RequestParams("http://cp.courseware.example/web/getkms_nj");
            // Adds header parameters built from the timestamp stored in preferences.
            AppSigning.addHeaderParams(params, SharePreferenceUtils.getString(MyApplication.mContext, "timestp", ""));
            params.addBodyParameter("xl", Constan.XX_ZX);
            params.addBodyParameter("nj", item.getNj());
            params.addBodyParameter("abc", item.getAbc());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (CustomDialog.isDialogShowing()) {
                        CustomDialog.dismissDialog();
                    }
                    // An empty reply closes the dialog without notifying the listener.
                    if (!TextUtils.isEmpty(result)){
                        KeMu keMu = GsonUtils.parseJsonToBean(result,KeMu.class);
                        // Only status 200 replies are saved and timestamped; other statuses are
                        // still delivered but never cached.
                        if (keMu.getStatus() == 200){
                            NetWorkUtil.saveDate(mContext);
                            //写入存储到文件  viedo/sc/112.t
                            String pathsc = "viedo/sc/"+ reqId +".t";
                            Log.d("test","key==="+pathsc);
                            FileUtils.writeStringFilePath(result,pathsc);
                            if (reqId == id) handleKeMu(keMu);
                        }else {
                            if (reqId == id) handleKeMu(keMu);
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Errors only close the dialog; the listener gets no call.
                    if (CustomDialog.isDialogShowing()) {
                        CustomDialog.dismissDialog();
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {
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
     * Selected style, which TvUnSelected reverses.
     */
    void TvSelected(TextView tv) {
        tv.setBackground(getResources().getDrawable(R.drawable.border_c36_solid_a39c8ff));
        tv.setTextColor(getResources().getColor(R.color.ffffff));
    }

    void TvUnSelected(TextView tv) {
        tv.setBackground(getResources().getDrawable(R.drawable.border_c36_solid_e5f4f8));
        tv.setTextColor(getResources().getColor(R.color.a39c8ff));
    }

    public void setViewInterFace(DataLoadInterFace mDataLoadInterFace) {
        this.mDataLoadInterFace = mDataLoadInterFace;
    }

    /**
     * Gives each button a fixed 105x36dp size and the unselected style. It then reselects the
     * button if its text matches titleName, so tv_choose ends at the last button that matches.
     */
    void setParam_textview(TextView tv_item, boolean isSelect) {
        LinearLayout.LayoutParams param_textview = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,105)
                ,UIUtils.dip2px(mContext,36));

        param_textview.leftMargin = margin;
        if (isSelect) {
            param_textview.rightMargin = margin;
        }
        tv_item.setLayoutParams(param_textview);
        tv_item.setGravity(Gravity.CENTER);
        tv_item.setBackground(getResources().getDrawable(R.drawable.border_c36_solid_e5f4f8));
        tv_item.setTextColor(getResources().getColor(R.color.a39c8ff));
        if (tv_item.getText().toString().equals(titleName)){
            TvSelected(tv_item);
            tv_choose = tv_item;
        }
        tv_item.setOnClickListener(new Click());
        tv_item.setTextSize(UIUtils.setText(mContext,5.5f));
    }

    /**
     * end receives the grade id, its subjects and the grade name that getKeMu stores in titleName.
     */
    public interface DataLoadInterFace {
        void end(int id, List<KeMu.KmsBean> mList, String titleName);
    }
}
