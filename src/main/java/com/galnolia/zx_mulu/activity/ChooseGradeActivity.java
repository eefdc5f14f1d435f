/*
 * Shows one subject's grades as rows of terms, lets the user pick a grade and term, saves the
 * choice in shared preferences and then closes. onCreate reads the grade list and the subject
 * number (xueke) from the intent. initView builds the list and its click handler, and dealData
 * groups the grades into rows by name with the term suffix removed. getCheckPosition then finds
 * the saved choice and fills the adapter, so it must run after both, because it reads gradeBeans
 * and calls the adapter. A tap writes the chosen grade's fields under fixed keys and under keys
 * suffixed with xueke, then finishes.
 */
package com.galnolia.zx_mulu.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xxviedo.base.BaseActivity;
import com.example.xxviedo.bean.MuLuBooksBean;
import com.example.xxviedo.bean.ZXGradeBean;
import com.example.yyfunction.bean.Grade;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.galnolia.zx_mulu.R;
import com.galnolia.zx_mulu.adapter.ChooseGradeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/*年级*/
public class ChooseGradeActivity extends BaseActivity {

    private RecyclerView gradeRecyclerView;
    ArrayList<Grade> gradelists = new ArrayList<>();
    private Context mContext;
    private ChooseGradeAdapter adapter;
    List<ZXGradeBean> gradeBeans = new ArrayList<>();
    /**
     * checkPostion is the row index handed to the adapter. nianji and xueqi start from saved
     * values and are replaced by the grade that matches the saved title or the one tapped.
     */
    private int checkPostion,nianji,xueqi;
    private int xueke;
    private String abc;
    private String nj;

    private ImageView gradelogo,gradeNianji;
    private RelativeLayout RlGrade;
    private List<MuLuBooksBean.BooksBean> booksBeans;
    private ArrayList<List<List<MuLuBooksBean.BooksBean>>> bookData;
    /**
     * Decides between a three-column grid and a single-column list in initView.
     */
    private boolean isPad=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        CustomUtils.setPadMode(this, R.layout.activity_choose_grade, R.layout.activity_choose_grade_pad);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);

        if (CustomUtils.isPad(mContext)) {
            isPad = true;
        }

        booksBeans = new ArrayList<>();
        bookData = new ArrayList<>();
        // The default of 1 is kept when nothing is saved and when getCheckPosition finds no grade
        // whose name equals the saved title.
        nianji = SharePreferenceUtils.getInt(this, "nianji", 1);
        xueqi = SharePreferenceUtils.getInt(this, "xueqi", 1);

        // When the extra is absent this is null, and dealData then leaves gradeBeans empty.
        gradelists = (ArrayList<Grade>) getIntent().getSerializableExtra("gradeList");
        xueke = getIntent().getIntExtra("xueke", 0);
        initView();
        dealData();
        // Runs last because it needs both the adapter from initView and the rows from dealData.
        getCheckPosition();

    }
    //初始化view和adapter
    private void initView() {
        gradelogo = (ImageView)findViewById(R.id.gradelogo);
        gradeNianji = (ImageView)findViewById(R.id.gradeNianji);
        RlGrade= (RelativeLayout)findViewById(R.id.RlGrade);
        gradeRecyclerView = (RecyclerView) findViewById(R.id.gradeRecyclerView);

        if (isPad) {
            gradeRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            gradeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        adapter = new ChooseGradeAdapter(this);
        gradeRecyclerView.setAdapter(adapter);
        // The adapter supplies the previously selected view, so only one slot stays highlighted.
        adapter.setOnItemClickListener((TextView lastFocusView, View currentFoucs, int position) -> {
                if (lastFocusView != null) {//将选中状态取消掉
                    lastFocusView.setSelected(false);
                }
                if (!(currentFoucs instanceof TextView)) {
                } else {
                    ((TextView) currentFoucs).setSelected(true);
                }
                booksBeans.clear();
                Grade grades = null;
                int viewId = currentFoucs.getId();
                // The clicked slot's view id chooses an index into the row's grade list, which
                // dealData sorted by xueqi. For example, in a row 初二 holding 初二上册 (xueqi 1) and
                // 初二下册 (xueqi 2), a tap on itemTvXc takes index 1, which is 初二下册.
                if (viewId == R.id.itemTvSc) {
                        if (gradeBeans.get(position).getGrades().size() > 0) {
                            grades = gradeBeans.get(position).getGrades().get(0);
                        }
                } else if (viewId == R.id.itemTvXc) {
                        if (gradeBeans.get(position).getGrades().size() > 1) {
                            Log.d("test","进入了???");
                            grades = gradeBeans.get(position).getGrades().get(1);
                        }
                } else {
                        if (gradeBeans.get(position).getGrades().size() > 2) {
                            grades = gradeBeans.get(position).getGrades().get(2);
                        }
                }
                nianji=grades.getNianji();
                xueqi=grades.getXueqi();
                nj=grades.getNj();
                abc=grades.getAbc();
                Log.d("test","年级="+nianji+" nj=" + nj+" xueqi="+xueqi );

                checkPostion = position;
                // The saved book position for this subject is reset to 0 whenever a grade is
                // picked.
                SharePreferenceUtils.setInt(ChooseGradeActivity.this, "bookposition" + xueke, 0);
                // The stored name is taken from the term of the tapped slot.
                String name = grades.getName();
                SharePreferenceUtils.setString(ChooseGradeActivity.this, "titleName", name);
                // The key suffixed with xueke keeps a separate choice per subject, while plain
                // titleName holds the latest choice overall.
                SharePreferenceUtils.setString(ChooseGradeActivity.this, "titleName" + xueke, name);
                SharePreferenceUtils.setInt(ChooseGradeActivity.this, "xueqi", xueqi);
                SharePreferenceUtils.setInt(mContext, "nianji", nianji);
                SharePreferenceUtils.setString(mContext, "nj", nj);
                SharePreferenceUtils.setString(mContext, "abc", abc);
                // Closes right after saving, so the choice reaches other screens only through the
                // saved preferences.
                finish();
        });
    }




    private void starAnim(){
        // Both animations start once the adapter has been filled at the end of getCheckPosition.
        Animation animHelp = AnimationUtils.loadAnimation(this,R.anim.logo_trans);
        gradelogo.startAnimation(animHelp);
        Animation gradeHelp = AnimationUtils.loadAnimation(this,R.anim.grade_trans);
        RlGrade.startAnimation(gradeHelp);
    }

    //将获取到的gradelists数据进行加工
    private void dealData() {
        if (gradelists != null && gradelists.size() > 0) {
            // Keys sharing a first character (and neither being 六年级) are ordered by their dealSotr
            // rank when the ranks differ; every other pair falls back to plain string order.
            Map<String, List<Grade>> stringListMap = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    // A one-character key skips the rank check and goes straight to string order.
                    if (o1.length() > 1 && o2.length() > 1) {
                        if (!o2.equals("六年级") && !o1.equals("六年级") && o2.substring(0, 1).compareTo(o1.substring(0, 1)) == 0) {
                            // For keys 高三 and 高二 the ranks are 5 and 4, so 高二 sorts first. Plain
                            // compareTo would compare the second characters by char value instead.
                            if (dealSotr(o1) != dealSotr(o2)) {
                                return Integer.compare(dealSotr(o1), dealSotr(o2));
                            }
                        }
                    }
                    return o1.compareTo(o2);
                }
            });
            for (Grade data : gradelists) {
                List<Grade> grades ;
                // 初二上册 and 初二下册 both become key 初二, so the two terms share one row. A name ending
                // in 全一册 forms a row of its own.
                String key = data.getName().replace("上册", "").replace("下册", "").replace("全一册","");
                if (stringListMap.get(key) == null) {
                    grades = new ArrayList<>();
                } else {
                    grades = stringListMap.get(key);
                }
                grades.add(data);
                // This sort runs after each entry is appended, so a row's terms stay ordered by
                // term number.
                Collections.sort(grades, new Comparator<Grade>() {
                    @Override
                    public int compare(Grade o1, Grade o2) {
                        return Integer.compare(o1.getXueqi(), o2.getXueqi());
                    }
                });
                stringListMap.put(key, grades);
            }


            // Cleared first so the rows are rebuilt from scratch each time this runs.
            gradeBeans.clear();
            for (Map.Entry<String, List<Grade>> stringListEntry : stringListMap.entrySet()) {
                // 六年级 is held back here so it can be appended after every other row, whatever its
                // place in the map order.
                if (!"六年级".equals(stringListEntry.getKey())) {
                    ZXGradeBean data = new ZXGradeBean();
                    data.setName(stringListEntry.getKey());
                    data.setGrades(stringListEntry.getValue());
                    gradeBeans.add(data);
                }
            }
            for (Map.Entry<String, List<Grade>> stringListEntry : stringListMap.entrySet()) {
                // The map has at most one entry per key, so the loop stops at the first 六年级 match.
                if ("六年级".equals(stringListEntry.getKey())) {
                    ZXGradeBean data = new ZXGradeBean();
                    data.setName(stringListEntry.getKey());
                    data.setGrades(stringListEntry.getValue());
                    gradeBeans.add(data);
                    break;
                }
            }
        }
    }


    /**
     * @param sorName 排序的参照依据
     */
    private int dealSotr(String sorName) {
        // The array index is the rank, ordering junior grades before senior ones.
        String[] sorArr = {"初一", "初二", "初三", "高一", "高二", "高三", "六年级"};
        for (int i = 0; i < sorArr.length; i++) {
            // The first entry contained in the name decides the rank. For example, 初三物理 ranks 2.
            if (sorName.contains(sorArr[i])) {
                return i;
            }
        }
        // A name that contains none of the entries ranks 0, the same as 初一.
        return 0;
    }

    //得到勾选位置和年级等信息
    private void getCheckPosition() {
        String titleName = SharePreferenceUtils.getString(mContext, "titleName", "");
        // The loop never breaks, so when several row names are contained in the saved title, the
        // last of them sets checkPostion. For example, the title 初二下册 contains the row name 初二.
        for (int i = 0; i < gradeBeans.size(); i++) {
            if (titleName.contains(gradeBeans.get(i).getName())) {
                checkPostion = i;
                for (int j = 0; j < gradeBeans.get(i).getGrades().size(); j++) {
                    // The row is matched by substring, but the term must equal the saved title
                    // exactly before its fields are loaded.
                    if (TextUtils.equals((gradeBeans.get(i).getGrades().get(j)).getName(), titleName)) {//查询符合条件的下标
                        Grade grades=gradeBeans.get(i).getGrades().get(j);
                        nianji=grades.getNianji();
                        xueqi=grades.getXueqi();
                        nj=grades.getNj();
                        abc=grades.getAbc();
                    }
                }
            }
        }

        // The adapter's list is replaced in place with the prepared rows.
        adapter.getListData().clear();
        adapter.getListData().addAll(gradeBeans);
        // Passes the row and the term number so the adapter can mark the saved slot.
        adapter.changeState(checkPostion, xueqi);
        starAnim();
    }

}
