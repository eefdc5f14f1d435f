/*
 * Lets the user pick a textbook version, grade and term from a built-in JSON catalog, then saves
 * the choice and announces it. The starting selection comes from the stored "version_info" string
 * or a "deepLink" extra. That string is split into the static Constant fields BB, NJ, XQ_NAME and
 * XQ, and those fields decide which grades and terms initData loads. Three grids share the books,
 * grades and xqs lists with their adapters; each click rewrites the lists in place, keeps the
 * previous grade or term when the new parent still offers it, and refreshes the grids. The confirm
 * button turns the Constant fields back into a grade(term),version string, writes it and derived
 * indexes to preferences, posts an EventVersionBean and closes.
 */
package com.pridero.math_lianxi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.R2;
import com.pridero.math_lianxi.adapter.ChooseBBAdapter;
import com.pridero.math_lianxi.adapter.ChooseNJAdapter;
import com.pridero.math_lianxi.adapter.ChooseXQAdapter;
import com.pridero.math_lianxi.bean.BookBean;
import com.pridero.math_lianxi.bean.EventVersionBean;
import com.pridero.math_lianxi.utils.Constant;
import com.pridero.math_lianxi.utils.ScrollGridLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseActivity extends AppCompatActivity {

    @BindView(R2.id.iv_choose_fh)
    ImageView ivChooseFh;
    @BindView(R2.id.tv_choose_title)
    TextView tvChooseTitle;
    @BindView(R2.id.line_divide)
    View lineDivide;
    @BindView(R2.id.tv_choose_bb)
    TextView tvChooseBb;
    @BindView(R2.id.recyclerView_choose_bb)
    RecyclerView recyclerViewChooseBb;
    @BindView(R2.id.tv_choose_nj)
    TextView tvChooseNj;
    @BindView(R2.id.recyclerView_choose_nj)
    RecyclerView recyclerViewChooseNj;
    @BindView(R2.id.tv_choose_xq)
    TextView tvChooseXq;
    @BindView(R2.id.recyclerView_choose_xq)
    RecyclerView recyclerViewChooseXq;
    @BindView(R2.id.button_choose_qd)
    Button buttonChooseQd;

    /**
     * Selection string in the form grade(term),version, for example 一年级(上) followed by a comma and
     * the version; it is read in onCreate and rebuilt on confirm.
     */
    private String versionInfo;
    /**
     * books, grades and xqs are the same list objects handed to the three adapters, so they are
     * only cleared and refilled, never reassigned; a new list object would leave the grids showing
     * stale data.
     */
    private ArrayList<BookBean> books = new ArrayList<>();
    private ArrayList<BookBean.GradeBean> grades = new ArrayList<>();
    private ArrayList<BookBean.GradeBean.XqBean> xqs = new ArrayList<>();
    /**
     * Catalog parsed by initData: an array of versions, each with an eid and a list of grades
     * (nj), each grade holding terms whose abc is a or b and whose bid becomes Constant.BID.
     */
    private String js = "[{\"version\":\"人教版\",\"grade\":[{\"nj\":\"一年级\",\"xq\":[{\"abc\":\"a\",\"bid\":\"62\"},{\"abc\":\"b\",\"bid\":\"63\"}]},{\"nj\":\"二年级\",\"xq\":[{\"abc\":\"a\",\"bid\":\"64\"},{\"abc\":\"b\",\"bid\":\"65\"}]},{\"nj\":\"三年级\",\"xq\":[{\"abc\":\"a\",\"bid\":\"66\"},{\"abc\":\"b\",\"bid\":\"67\"}]}],\"eid\":\"1\"},{\"version\":\"北师大\",\"grade\":[{\"nj\":\"一年级\",\"xq\":[{\"abc\":\"a\",\"bid\":\"50\"},{\"abc\":\"b\",\"bid\":\"51\"}]},{\"nj\":\"二年级\",\"xq\":[{\"abc\":\"a\",\"bid\":\"52\"},{\"abc\":\"b\",\"bid\":\"53\"}]},{\"nj\":\"三年级\",\"xq\":[{\"abc\":\"a\",\"bid\":\"54\"},{\"abc\":\"b\",\"bid\":\"55\"}]}],\"eid\":\"2\"},{\"version\":\"苏教版\",\"grade\":[{\"nj\":\"一年级\",\"xq\":[{\"abc\":\"a\",\"bid\":\"313\"},{\"abc\":\"b\",\"bid\":\"314\"}]},{\"nj\":\"二年级\",\"xq\":[{\"abc\":\"a\",\"bid\":\"316\"},{\"abc\":\"b\",\"bid\":\"317\"}]},{\"nj\":\"三年级\",\"xq\":[{\"abc\":\"a\",\"bid\":\"318\"},{\"abc\":\"b\",\"bid\":\"319\"}]}],\"eid\":\"5\"}]";

    private boolean hasNj = true;//记录之前选过的年级，默认true
    private boolean hasXq = true;//记录之前选过的学期，默认true
    /**
     * Index in grades of the grade kept after a version click; it is 0 when the previous grade is
     * not offered by the new version.
     */
    private int NjPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be in place before findViewById and ButterKnife.bind below, which
        // both look up views in it.
        CustomUtils.setPadMode(this,R.layout.activity_choose,R.layout.activity_choose_pad);
        StatusBarUtil.setTranslucentStatus(this);//设置页面全屏
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        View layout = findViewById(R.id.ksmuluLayout);
        // With the status bar translucent the layout would sit under it, so the root is pushed
        // down by the bar height.
        layout.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        ButterKnife.bind(this);
        versionInfo = Constant.getString(this,"version_info","一年级(上),人教版");
        String deepLink = this.getIntent().getStringExtra("deepLink");
        // A non-empty deepLink replaces the saved selection and must use the same
        // grade(term),version format.
        if (!TextUtils.isEmpty(deepLink)){
            versionInfo = deepLink;
        }
        // Order matters: handleVersionInfo fills Constant.BB and Constant.NJ, which initData uses
        // to choose the grades and terms shown first.
        this.handleVersionInfo(versionInfo);
        initData(js);
        ChooseBBAdapter bbAdapter = new ChooseBBAdapter(R.layout.item_choose_text, books);
        ScrollGridLayoutManager bbManager=new ScrollGridLayoutManager(this,3);
        bbManager.setmCanVerticalScroll(false);
        recyclerViewChooseBb.setLayoutManager(bbManager);
        recyclerViewChooseBb.setAdapter(bbAdapter);
        ChooseNJAdapter njAdapter = new ChooseNJAdapter(R.layout.item_choose_text, grades);
        ScrollGridLayoutManager njManager=new ScrollGridLayoutManager(this,3);
        njManager.setmCanVerticalScroll(false);
        recyclerViewChooseNj.setLayoutManager(njManager);
        recyclerViewChooseNj.setAdapter(njAdapter);
        ChooseXQAdapter xqAdapter = new ChooseXQAdapter(R.layout.item_choose_text, xqs);
        ScrollGridLayoutManager xqManager=new ScrollGridLayoutManager(this,3);
        xqManager.setmCanVerticalScroll(false);
        recyclerViewChooseXq.setLayoutManager(xqManager);
        recyclerViewChooseXq.setAdapter(xqAdapter);
        // Picking a version reloads the grade list and keeps the current grade if this version has
        // one with the same name, otherwise it falls back to the first grade. It then does the
        // same for the term and sets Constant.BID from the chosen term.
        bbAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookBean bookBean = books.get(position);
                Constant.BB =bookBean.getVersion();
                if (grades.size() != 0) grades.clear();
                grades.addAll(bookBean.getGrade());
                // Each non-matching grade resets hasNj and NjPosition, but break stops at the
                // first match, so after the loop hasNj is true only if some grade name equals
                // Constant.NJ. Example: NJ 二年级 against grades 一年级, 二年级, 三年级 gives hasNj true and
                // NjPosition 1.
                for (int i = 0; i < grades.size(); i++) {
                    if (TextUtils.equals(Constant.NJ, grades.get(i).getNj())) {
                        NjPosition = i;
                        hasNj = true;
                        break;
                    } else {
                        hasNj = false;
                        NjPosition=0;
                    }
                }
                if (!hasNj) {
                    Constant.NJ=grades.get(0).getNj();
                }
                if (xqs.size() != 0) xqs.clear();
                xqs.addAll(grades.get(NjPosition).getXq());
                // Same pattern for terms: if Constant.XQ is a and the grade offers a and b, BID
                // becomes the bid of a; if no abc matches, the first term's abc and bid are used.
                for (int j = 0; j < xqs.size(); j++) {
                    if (TextUtils.equals(Constant.XQ, xqs.get(j).getAbc())) {
                        Constant.BID = xqs.get(j).getBid();
                        hasXq = true;
                        break;
                    } else {
                        hasXq = false;
                    }
                }
                if (!hasXq) {
                    Constant.XQ =xqs.get(0).getAbc();
                    Constant.BID = xqs.get(0).getBid();
                }
                // All three adapters are refreshed because a version click changes the highlighted
                // version and both child lists.
                bbAdapter.notifyDataSetChanged();
                njAdapter.notifyDataSetChanged();
                xqAdapter.notifyDataSetChanged();
            }
        });
        // Picking a grade leaves the version alone and reloads the terms of that grade. It keeps
        // the current term letter when that grade has it, else it takes the first term.
        njAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookBean.GradeBean gradeBean = grades.get(position);
                Constant.NJ = gradeBean.getNj();
                if (xqs.size() != 0) xqs.clear();
                xqs.addAll(gradeBean.getXq());
                for (int j = 0; j < xqs.size(); j++) {
                    if (TextUtils.equals(Constant.XQ, xqs.get(j).getAbc())) {
                        Constant.BID = xqs.get(j).getBid();
                        hasXq = true;
                        break;
                    } else {
                        hasXq = false;
                    }
                }
                if (!hasXq) {
                    Constant.BID = xqs.get(0).getBid();
                    Constant.XQ = xqs.get(0).getAbc();
                }
                njAdapter.notifyDataSetChanged();
                xqAdapter.notifyDataSetChanged();
            }
        });
        xqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A term click only changes the term and its bid; the version and grade lists stay
                // as they are.
                Constant.XQ = xqs.get(position).getAbc();
                Constant.BID = xqs.get(position).getBid();
                xqAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Parses the selection string into Constant fields. Replacing ( with a comma and dropping )
     * turns 一年级(上),<version> into 一年级,上,<version>, so index 0 is the grade, 1 the term name and 2
     * the version; the input needs at least three parts. 上 maps XQ to a and 下 to b, and any other
     * term name leaves Constant.XQ unchanged.
     */
    private void handleVersionInfo(String versionInfo) {
        //一年级(上),人教版   取版本年级学期的值
        versionInfo=versionInfo.replace("(", ",").replace(")", "");
        String[] splitStr = versionInfo.split(",");
        Constant.BB = splitStr[2];
        Constant.NJ=splitStr[0];
        Constant.XQ_NAME=splitStr[1];
        if (TextUtils.equals("上",Constant.XQ_NAME)){
            Constant.XQ = "a";
        }else if (TextUtils.equals("下",Constant.XQ_NAME)){
            Constant.XQ = "b";
        }
    }
    /**
     * 解析书本json数据
     * @param json
     */
    private void initData(String json) {
        // Replaces books with the parsed catalog, then fills grades from the version whose name is
        // contained in Constant.BB, and xqs from the grade whose name equals Constant.NJ. If
        // nothing matches, grades and xqs keep what they held, which is empty on the call from
        // onCreate.
        Gson gson = new Gson();
        if (books.size() != 0) books.clear();
        books.addAll((ArrayList<BookBean>) gson.fromJson(json, new TypeToken<List<BookBean>>() {
        }.getType()));
        for (int i = 0; i < books.size(); i++) {
            // contains rather than equals, so BB only has to include the catalog version name.
            if (Constant.BB.contains(books.get(i).getVersion())) {
                if (grades.size() != 0) grades.clear();
                grades.addAll((ArrayList<BookBean.GradeBean>) books.get(i).getGrade());
                for (int j = 0; j < grades.size(); j++) {
                    if (TextUtils.equals(grades.get(j).getNj(), Constant.NJ)) {
                        if (xqs.size() != 0) xqs.clear();
                        xqs.addAll(grades.get(j).getXq());
                    }
                }
            }
        }
    }

    /**
     * The back icon just closes the screen; the confirm button saves the selection and notifies
     * listeners before closing.
     */
    @OnClick({R2.id.iv_choose_fh, R2.id.button_choose_qd})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_choose_fh) {
            finish();
        } else if (id == R.id.button_choose_qd) {
            // xueqi is 1 for term a and 2 for term b. XQ_NAME is set back to 上 or 下 so that the
            // rebuilt string parses again in handleVersionInfo.
            int xueqi = 1;
            if (TextUtils.equals(Constant.XQ,"a")){
                Constant.XQ_NAME = "上";
                xueqi=1;
            }else if (TextUtils.equals(Constant.XQ,"b")){
                Constant.XQ_NAME = "下";
                xueqi=2;
            }
            // Example: NJ 二年级 with XQ b rebuilds 二年级(下) followed by a comma and BB, the same
            // format that is read at startup.
            versionInfo= Constant.NJ +"("+ Constant.XQ_NAME +"),"+ Constant.BB;
            Constant.putString(this,"version_info",versionInfo);
            Constant.putString(this,"ks_bid", Constant.BID);
            SharePreferenceUtils.setString(this,"titleName", Constant.NJ + Constant.XQ_NAME +"册");
            // Each version substring maps to a fixed bookposition2 value; if several match, the
            // last check wins.
            if (Constant.BB.contains("人教")){
                SharePreferenceUtils.setInt(this,"bookposition2",1);
            }
            if (Constant.BB.contains("北师大")){
                SharePreferenceUtils.setInt(this,"bookposition2",0);
            }
            if (Constant.BB.contains("苏教")){
                SharePreferenceUtils.setInt(this,"bookposition2",2);
            }
            // nianji is the grade number taken from the Chinese numeral in NJ and defaults to 1;
            // later checks override earlier ones. For example, 三年级 gives 3, and checkPostion gets
            // 2, the zero-based position.
            int nianji=1;
            if (Constant.NJ.contains("一")){
                nianji=1;
            }
            if (Constant.NJ.contains("二")){
                nianji=2;
            }
            if (Constant.NJ.contains("三")){
                nianji=3;
            }
            if (Constant.NJ.contains("四")){
                nianji=4;
            }
            if (Constant.NJ.contains("五")){
                nianji=5;
            }
            if (Constant.NJ.contains("六")){
                nianji=6;
            }
            SharePreferenceUtils.setInt(this,"nianji",nianji);
            SharePreferenceUtils.setInt(this,"checkPostion",nianji-1);
            SharePreferenceUtils.setInt(this,"xueqi",xueqi);
            // Subscribers on the default EventBus receive the new selection string before the
            // screen closes.
            EventVersionBean bean = new EventVersionBean(versionInfo);
            EventBus.getDefault().post(bean);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
