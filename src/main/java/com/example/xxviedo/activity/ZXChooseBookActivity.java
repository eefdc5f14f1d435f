/*
 * Lets the user pick a middle-school book. Grades are grouped into rows before the grids are
 * built, and the subject's book list is requested. The reply is filtered by
 * NetWorkUtil.getHidBooks, which calls back requestHiSuccess. That callback stores the books
 * indexed by grade and term, then reselects the saved volume and book. Volume taps and book taps
 * update grade, book and positionb, which onClick reads when saving the choice.
 */
package com.example.xxviedo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xxviedo.R;
import com.example.xxviedo.adapter.ChooseBookAdapter;
import com.example.xxviedo.adapter.ChooseNianJiAdapterZX;
import com.example.xxviedo.base.BaseActivity;
import com.example.xxviedo.bean.MuLuBooksBean;
import com.example.xxviedo.bean.ZXGradeBean;
import com.example.xxviedo.utils.Constant;
import com.example.xxviedo.utils.CustomUtils;
import com.example.xxviedo.utils.NetWorkUtil;
import com.example.yyfunction.bean.ChooseBookBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.Grade;
import com.example.yyfunction.utils.EventBusUtil;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Middle-school counterpart of {@link ChooseBookActivity}: the grades and volumes come from the
 * "gradeList" extra (grouped into one row a grade, volumes 上册 / 下册 / 全一册), the books of the
 * chosen volume from the subject's book list. Confirming saves the book like the primary chooser
 * and, unless isSaveData is false, posts it as event 1118481.
 */
public class ZXChooseBookActivity extends BaseActivity implements View.OnClickListener, NetWorkUtil.HttpDataCallBack {
    private Context mContext;
    private int xueke;
    private boolean isMain;
    private boolean isSaveData;
    /**
     * Filled once by groupGrades before initView, because the top adapter is given this list.
     */
    private final List<ZXGradeBean> grades = new ArrayList<>();
    private final List<MuLuBooksBean.BooksBean> booksBeans = new ArrayList<>();
    /**
     * Indexed [nianji - 1][xueqi - 1]. It stays null until the filtered reply arrives, so a volume
     * tapped earlier shows no books and hides the confirm button.
     */
    private List<List<List<MuLuBooksBean.BooksBean>>> bookData;
    private ChooseNianJiAdapterZX mTopAdapter;
    private ChooseBookAdapter mAdapter;
    private Grade grade;
    private MuLuBooksBean.BooksBean book;
    /**
     * Index of the selected book in booksBeans, or -1 when the list is empty.
     */
    private int positionb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.setPadMode(this, R.layout.activity_choose_books, R.layout.activity_choose_books_pad);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.ffffff));
        mContext = this;
        xueke = getIntent().getIntExtra("xueke", -1);
        isMain = getIntent().getBooleanExtra("isMain", false);
        // Defaults to true, so the event is posted unless a caller asks otherwise.
        isSaveData = getIntent().getBooleanExtra("isSaveData", true);
        @SuppressWarnings("unchecked")
        ArrayList<Grade> gradeList = (ArrayList<Grade>) getIntent().getSerializableExtra("gradeList");
        groupGrades(gradeList);
        initView();
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("xl", Constant.XX_ZX);
        requestMap.put("km", xueke + "");
        // Request code 0 is the one requestSuccess checks for.
        NetWorkUtil.getNetWorkData(mContext, 0, "", requestMap, this, 0, null, true, xueke);
    }

    /**
     * One row a grade: the grade name is the volume's name without 上册 / 下册 / 全一册; the
     * volumes keep the list's order.
     */
    private void groupGrades(List<Grade> gradeList) {
        if (gradeList == null) {
            return;
        }
        Map<String, List<Grade>> rows = new LinkedHashMap<>();
        for (Grade g : gradeList) {
            // Stripping the volume words joins volumes into rows: 七年级上册 and 七年级下册 share the key
            // 七年级, giving one row with both volumes in list order. The LinkedHashMap keeps rows in
            // order of first appearance.
            String key = g.getName().replace("上册", "").replace("下册", "").replace("全一册", "");
            List<Grade> row = rows.get(key);
            if (row == null) {
                row = new ArrayList<>();
                rows.put(key, row);
            }
            row.add(g);
        }
        for (Map.Entry<String, List<Grade>> e : rows.entrySet()) {
            ZXGradeBean bean = new ZXGradeBean();
            bean.setName(e.getKey());
            bean.setGrades(e.getValue());
            grades.add(bean);
        }
    }

    private void initView() {
        TextView fh = findViewById(R.id.tv_choose_fh);
        TextView sure = findViewById(R.id.tv_choose_ok);
        fh.setOnClickListener(this);
        sure.setOnClickListener(this);
        RecyclerView rvTop = findViewById(R.id.rv_choose_top);
        RecyclerView rvChoose = findViewById(R.id.rv_choose_battom);
        boolean isPad = CustomUtils.isPad(mContext);
        mTopAdapter = new ChooseNianJiAdapterZX(isPad ? R.layout.item_choose_nj_zx_pad : R.layout.item_choose_nj_zx, grades, this);
        // Grades use 6 columns on a pad and 3 on a phone; books use 4 and 2.
        rvTop.setLayoutManager(new GridLayoutManager(this, isPad ? 6 : 3));
        rvTop.setAdapter(mTopAdapter);
        mAdapter = new ChooseBookAdapter(isPad ? R.layout.book_list_view_pad : R.layout.book_list_view, booksBeans, this);
        rvChoose.setLayoutManager(new GridLayoutManager(this, isPad ? 4 : 2));
        rvChoose.setAdapter(mAdapter);
        // A book tap changes only the book and its index; the grade stays the one last shown.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.changeState(position);
            positionb = position;
            book = booksBeans.get(position);
        });
        mTopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The first volume view maps to 1, the second to 2 and any other view to 3. A row with
            // two volumes ignores a tap mapped to 3, because 2 < 3.
            int child;
            if (view.getId() == R.id.item_book_sc) {
                child = 1;
            } else if (view.getId() == R.id.item_book_xc) {
                child = 2;
            } else {
                child = 3;
            }
            List<Grade> volumes = grades.get(position).getGrades();
            if (volumes.size() < child) {
                return;
            }
            mTopAdapter.changeState(position, child);
            showVolume(volumes.get(child - 1), 0);
        });
    }

    /**
     * Lists the books of a volume (grade nianji, term xueqi) and selects the one at bookPosition.
     */
    private void showVolume(Grade volume, int bookPosition) {
        grade = volume;
        booksBeans.clear();
        book = null;
        // Out-of-range grade or term numbers give an empty list instead of an exception. For
        // example, nianji 8 with xueqi 2 reads bookData.get(7).get(1).
        if (bookData != null && volume.getNianji() >= 1 && volume.getNianji() <= bookData.size()) {
            List<List<MuLuBooksBean.BooksBean>> terms = bookData.get(volume.getNianji() - 1);
            if (volume.getXueqi() >= 1 && volume.getXueqi() <= terms.size()) {
                booksBeans.addAll(terms.get(volume.getXueqi() - 1));
            }
        }
        // The saved index is clamped: position 5 in a three-book volume selects index 2, and an
        // empty volume gives -1 with no book.
        positionb = booksBeans.isEmpty() ? -1 : Math.min(bookPosition, booksBeans.size() - 1);
        if (positionb >= 0) {
            book = booksBeans.get(positionb);
        }
        mAdapter.changeState(positionb);
        // INVISIBLE keeps the button's space in the layout while there is nothing to confirm.
        findViewById(R.id.tv_choose_ok).setVisibility(booksBeans.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no book selected, even the confirm button cancels and closes without saving.
        if (id == R.id.tv_choose_fh || book == null) {
            UMUtils.postUMEventTime(mContext, 0, "qu_xiao_ke_ben_xuan_ze", null, 0);//取消选择课本
            finish();
        } else if (id == R.id.tv_choose_ok) {
            String titleName = grade.getName();
            ChooseBookBean bookBean = new ChooseBookBean();
            bookBean.setBid(book.getBid());
            bookBean.setCover(book.getCover());
            // positionb in the bean holds the grade index (nianji - 1), while the book's index
            // goes to bookPos.
            bookBean.setPositionb(grade.getNianji() - 1);
            bookBean.seteName(book.getEname());
            bookBean.setMid(book.getMid());
            bookBean.setXueke(xueke);
            bookBean.setTitleName(titleName);
            bookBean.setEid(book.getEid());
            bookBean.setScstatu(book.getScstatu());
            bookBean.setScstatuv2(book.getScstatuv2());
            bookBean.setVoice_statu(book.getVoice_statu());
            bookBean.setBookPos(positionb);
            if (isSaveData) {
                EventBusUtil.sendEvent(new Event<>(1118481, bookBean));
            }
            // The preferences are written whether or not the event was sent. Keys ending in xueke
            // are per subject; titleName, xueqi_id, xueqi, nianji, nj, abc and isMain are shared
            // by all subjects.
            SharePreferenceUtils.setString(mContext, "titleName", titleName);
            SharePreferenceUtils.setInt(mContext, "xueqi_id", grade.getId());
            SharePreferenceUtils.setString(mContext, "cover" + xueke, book.getCover());
            SharePreferenceUtils.setString(mContext, "bid" + xueke, book.getBid());
            SharePreferenceUtils.setString(mContext, "scstatu" + xueke, book.getScstatu());
            SharePreferenceUtils.setString(mContext, "voice_statu" + xueke, book.getVoice_statu());
            SharePreferenceUtils.setInt(mContext, "bookposition" + xueke, positionb);
            SharePreferenceUtils.setString(mContext, "titleName" + xueke, titleName);
            SharePreferenceUtils.setString(mContext, "eName" + xueke, book.getEname());
            SharePreferenceUtils.setInt(mContext, "xueqi", grade.getXueqi());
            SharePreferenceUtils.setInt(mContext, "nianji", grade.getNianji());
            SharePreferenceUtils.setString(mContext, "nj", grade.getNj());
            SharePreferenceUtils.setString(mContext, "abc", grade.getAbc());
            SharePreferenceUtils.setBoolean(mContext, "isMain", isMain);
            UMUtils.postUMEventTime(mContext, 0, "ke_ben_xuan_ze", UMUtils.getMap(new String[]{"bid"}, new String[]{book.getBid()}), 0);//课本选择
            finish();
        }
    }

    @Override
    public void requestSuccess(int code, String data, String nid, int position) {
        if (code == 0) {
            MuLuBooksBean muLuBooksBean = GsonUtils.parseJsonToBean(data, MuLuBooksBean.class);
            // Only status 200 goes on to filtering; any other reply leaves the book lists empty.
            if (muLuBooksBean != null && muLuBooksBean.getStatus() == 200) {
                NetWorkUtil.getHidBooks(muLuBooksBean, xueke, this);
            }
        }
    }

    /**
     * Failures are ignored, so the book grid stays empty and the confirm button stays as it was.
     */
    @Override
    public void fail(int code, String nid, HashMap<String, String> map) {
    }

    /**
     * The books have come (hidden ones removed): the saved volume is shown, else the first one.
     */
    @Override
    public void requestHiSuccess(MuLuBooksBean muLuBooksBean) {
        // The dialog is dismissed only while the screen is still alive.
        if (!isFinishing() && !isDestroyed()) {
            CustomDialog.dismissDialog();
        }
        bookData = muLuBooksBean.getBooks();
        // With no grades, the books are kept but nothing is selected.
        if (grades.isEmpty()) {
            return;
        }
        String titleName = SharePreferenceUtils.getString(mContext, "titleName", "");
        int row = 0;
        int child = 1;
        // The last volume whose name equals the saved titleName wins. A saved 八年级下册 selects the
        // 八年级 row with child 2, and no match falls back to row 0, child 1.
        for (int i = 0; i < grades.size(); i++) {
            List<Grade> volumes = grades.get(i).getGrades();
            for (int j = 0; j < volumes.size(); j++) {
                if (TextUtils.equals(titleName, volumes.get(j).getName())) {
                    row = i;
                    child = j + 1;
                }
            }
        }
        mTopAdapter.changeState(row, child);
        // The subject's saved book index is clamped by showVolume to the volume's size.
        showVolume(grades.get(row).getGrades().get(child - 1),
                SharePreferenceUtils.getInt(mContext, "bookposition" + xueke, 0));
    }
}
