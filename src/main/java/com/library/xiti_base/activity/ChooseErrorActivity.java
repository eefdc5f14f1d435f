/*
 * Lets the user pick a textbook edition, grade and term from three linked grids, starting from the
 * selection saved in preferences. handleVersionInfo first splits the saved "info" string into bb,
 * nj and xq. initAdapter then wires the grids, and initData fills them from XitiDataManager,
 * running again when versionHandler gets message 4. Clicking an edition refills grades and terms,
 * and clicking a grade refills terms; each keeps the previous grade or term when it still exists
 * and otherwise falls back to the first entry. The confirm button saves the joined string and bid,
 * then posts them as an EventBean.
 */
package com.library.xiti_base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.library.xiti_base.R;
import com.library.xiti_base.R2;
import com.library.xiti_base.adapter.ChooseBBAdapter;
import com.library.xiti_base.adapter.ChooseNJAdapter;
import com.library.xiti_base.adapter.ChooseXQAdapter;
import com.library.xiti_base.bean.BookBean;
import com.library.xiti_base.bean.EventBean;
import com.pridero.math_lianxi.utils.ScrollGridLayoutManager;
import com.library.xiti_base.utils.XitiConstant;
import com.library.xiti_base.utils.XitiDataManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseErrorActivity extends BaseActivity {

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


    private ChooseBBAdapter bbAdapter;
    private ChooseNJAdapter njAdapter;
    private ChooseXQAdapter xqAdapter;

    /**
     * The saved selection text; when it is empty, addData lists grades and terms from every
     * edition instead of one.
     */
    private String versionInfo;
    private String bb, nj, xq;
    private String xq_nmae = "";
    private String bid = "";
    /**
     * Index in njAdapter's data of the grade whose terms an edition click loads.
     */
    private int NjPosition;

    /**
     * Set by the search loops in the click handlers; when a list is empty the loop does not run
     * and the old value stays.
     */
    private boolean hasNj = true;
    private boolean hasXq = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the layout is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        bb = "";
        nj = "";
        xq = "";
        bid = "";
        CustomUtils.setPadMode(this, R.layout.activity_choose, R.layout.activity_choose_pad);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // Moves the root layout down by the status bar height so content sits below the
        // translucent bar.
        findViewById(R.id.ksmuluLayout).setPadding(0,StatusBarUtil.getStatusBarHeight(this),0,0);
        versionInfo = SharePreferenceUtils.getString(this, "info", "");
        // Parsing runs before initAdapter because the edition adapter is seeded with bb there.
        handleVersionInfo(versionInfo);
        initAdapter();
        initData();
    }

    private void initAdapter() {
        bbAdapter = new ChooseBBAdapter(R.layout.item_choose_text);
        ScrollGridLayoutManager bbManager = new ScrollGridLayoutManager(this, 3);
        bbManager.setmCanVerticalScroll(false);
        recyclerViewChooseBb.setLayoutManager(bbManager);
        recyclerViewChooseBb.setAdapter(bbAdapter);
        bbAdapter.setBb(bb);

        njAdapter = new ChooseNJAdapter(R.layout.item_choose_text);
        ScrollGridLayoutManager njManager = new ScrollGridLayoutManager(this, 3);
        njManager.setmCanVerticalScroll(false);
        recyclerViewChooseNj.setLayoutManager(njManager);
        recyclerViewChooseNj.setAdapter(njAdapter);

        xqAdapter = new ChooseXQAdapter(R.layout.item_choose_text);
        ScrollGridLayoutManager xqManager = new ScrollGridLayoutManager(this, 3);
        xqManager.setmCanVerticalScroll(false);
        recyclerViewChooseXq.setLayoutManager(xqManager);
        recyclerViewChooseXq.setAdapter(xqAdapter);

        // Picking an edition replaces the grade list with that edition's grades and rebuilds the
        // terms. For example, if nj matches the grade at index 2, NjPosition becomes 2 and that
        // grade's terms are loaded.
        bbAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookBean data = bbAdapter.getData().get(position);
            bb = data.getVersion();
            if (njAdapter.getData().size() != 0) {
                njAdapter.getData().clear();
            }
            List<BookBean.GradeBean> gradeList = data.getGrade();
            njAdapter.getData().addAll(gradeList);

            // The loop stops at the first match; every non-matching entry before it resets
            // NjPosition to 0 and hasNj to false, so only a match leaves hasNj true.
            for(int i = 0 ; i < njAdapter.getData().size(); i ++){
                if(TextUtils.equals(nj, njAdapter.getData().get(i).getNj())){
                    NjPosition = i;
                    hasNj = true;
                    break;
                }else {
                    hasNj = false;
                    NjPosition = 0;
                }
            }
            if(!hasNj){
                nj = njAdapter.getData().get(0).getNj();
            }


            if (xqAdapter.getData().size() != 0) {
                xqAdapter.getData().clear();
            }
            // Terms come from the grade at NjPosition, which is either the kept grade or the first
            // one.
            List<BookBean.GradeBean.XqBean> xqList = njAdapter.getData().get(NjPosition).getXq();
            xqAdapter.getData().addAll(xqList);

            // The same search for the term: a match keeps xq and takes that term's e_bid as bid,
            // otherwise the block below uses the first term and its bid.
            for(int i = 0 ; i < xqAdapter.getData().size(); i ++){
                if(TextUtils.equals(this.xq, xqAdapter.getData().get(i).getAbc())){
                        bid = xqAdapter.getData().get(i).getE_bid();
                    hasXq = true;
                    break;
                }else {
                    hasXq = false;
                }
            }


            if(!hasXq){
                xq = xqAdapter.getData().get(0).getAbc();
                bid = xqAdapter.getData().get(0).getE_bid();
            }
            // All three adapters receive the new selection and redraw, since an edition click
            // changes every list.
            bbAdapter.setBb(bb);
            njAdapter.setNj(nj);
            xqAdapter.setXq(xq);

            bbAdapter.notifyDataSetChanged();
            njAdapter.notifyDataSetChanged();
            xqAdapter.notifyDataSetChanged();
        });


        // Picking a grade refills only the term list. It keeps xq when the new grade has that term
        // code, and otherwise uses the first term's code and bid.
        njAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookBean.GradeBean data = njAdapter.getData().get(position);
            nj = data.getNj();

            if (xqAdapter.getData().size() != 0) {
                xqAdapter.getData().clear();
            }
            List<BookBean.GradeBean.XqBean> xqList = data.getXq();
            xqAdapter.getData().addAll(xqList);

            for(int i = 0 ; i < xqAdapter.getData().size(); i ++){
                if(TextUtils.equals(this.xq, xqAdapter.getData().get(i).getAbc())){
                    bid = xqAdapter.getData().get(i).getE_bid();
                    hasXq = true;
                    break;
                }else {
                    hasXq = false;
                }
            }

            if(!hasXq ){
                bid = xqAdapter.getData().get(0).getE_bid();
                xq = xqAdapter.getData().get(0).getAbc();
            }
            njAdapter.setNj(nj);
            xqAdapter.setXq(xq);
            njAdapter.notifyDataSetChanged();
            xqAdapter.notifyDataSetChanged();
        });


        // A term click changes only xq and bid; bid is the value the confirm button saves.
        xqAdapter.setOnItemClickListener((adapter, view, position) -> {
            xq = xqAdapter.getData().get(position).getAbc();
            bid =  xqAdapter.getData().get(position).getE_bid();
            xqAdapter.setXq(xq);
            xqAdapter.notifyDataSetChanged();
        });

    }

    private void handleVersionInfo(String versionInfo) {
        if (!TextUtils.isEmpty(versionInfo)) {
            // bb takes everything up to and including the first '版', and nj takes the three
            // characters after it. For example, with '版' at index 2, bb is characters 0–2 and nj
            // is characters 3–5. A '上' anywhere gives term code a; otherwise a '下' gives b.
            bb = versionInfo.substring(0, versionInfo.indexOf("版") + 1);
            nj = versionInfo.substring(versionInfo.indexOf("版") + 1, versionInfo.indexOf("版") + 4);
            if (versionInfo.contains("上")) {
                xq = "a";
            } else if (versionInfo.contains("下")) {
                xq = "b";
            }
            // The bid is read from its own key, "infobid", which the confirm button writes next to
            // "info".
            bid = SharePreferenceUtils.getString(ChooseErrorActivity.this, "infobid", "");
        }
    }


    /**
     * Passed to XitiDataManager; message code 4 reruns initData to rebuild the grids, and other
     * codes are ignored.
     */
    private Handler versionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 4:
                        initData();
                        break;
                }
            }
        }
    };

    private void initData() {
        // The edition list is cleared first because addData only appends, so a rerun from
        // versionHandler does not add duplicate editions.
        if (bbAdapter.getData().size() != 0) {
            bbAdapter.getData().clear();
        }
        String versionData;
        // The returned string is parsed only when it is non-empty; an empty result leaves the
        // grids as cleared.
        versionData = XitiDataManager.getInstance().getErrBookVer(versionHandler);
        if (!TextUtils.isEmpty(versionData)) {
            addData(versionData);
        }
    }

    /**
     * Adds every parsed edition, then builds the grade and term lists only from the saved edition
     * and grade, or from all of them when no selection was saved.
     */
    private void addData(String data) {
        List<BookBean> data1 = BookBean.parserAllData(data);
        bbAdapter.getData().addAll(data1);

        if (njAdapter.getData().size() != 0) {
            njAdapter.getData().clear();
        }

        if (xqAdapter.getData().size() != 0) {
            xqAdapter.getData().clear();
        }
        List<BookBean.GradeBean> nianjiData = new ArrayList<>();
        List<BookBean.GradeBean.XqBean> xueqiData = new ArrayList<>();
        // Grade names and term codes already added; a later edition with the same name or code is
        // skipped, so the first occurrence is the one shown.
        List<String> hasAdd = new ArrayList<>();
        List<String> xq_hasAdd = new ArrayList<>();
        for (int i = 0; i < bbAdapter.getData().size(); i++) {
            if(TextUtils.equals(bbAdapter.getData().get(i).getVersion(), bb) || TextUtils.isEmpty(versionInfo)) {
                for (BookBean.GradeBean bean : bbAdapter.getData().get(i).getGrade()) {
                    if (!hasAdd.contains(bean.getNj())) {
                        hasAdd.add(bean.getNj());
                        nianjiData.add(bean);
                    }
                    if(TextUtils.equals(bean.getNj(), nj) || TextUtils.isEmpty(versionInfo)) {
                        for (BookBean.GradeBean.XqBean xqBean: bean.getXq()){
                            if(!xq_hasAdd.contains(xqBean.getAbc())){
                                xq_hasAdd.add(xqBean.getAbc());
                                xueqiData.add(xqBean);
                            }
                        }
                    }
                }
            }

        }
        njAdapter.getData().addAll(nianjiData);
        xqAdapter.getData().addAll(xueqiData);


        // The highlights come from the parsed selection, so the saved choice is marked before any
        // click.
        bbAdapter.setBb(bb);
        njAdapter.setNj(nj);
        xqAdapter.setXq(xq);


        bbAdapter.notifyDataSetChanged();
        njAdapter.notifyDataSetChanged();
        xqAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R2.id.button_choose_qd, R2.id.iv_choose_fh})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.button_choose_qd) {
            // The saved text is rebuilt in the order handleVersionInfo reads it back: edition,
            // grade, then the term name XitiConstant.abcToStr gives for the term code.
            xq_nmae = XitiConstant.abcToStr(xqAdapter.getXueqi());
            versionInfo = bbAdapter.getBb() +  njAdapter.getNj() + xq_nmae;
            SharePreferenceUtils.setString(this, "info", versionInfo);
            SharePreferenceUtils.setString(this, "infobid", bid);
            // Listeners receive the text and bid in an EventBean before the screen closes.
            EventBean bean = new EventBean(versionInfo, bid);
            EventBus.getDefault().post(bean);
            finish();
        } else if (id == R.id.iv_choose_fh) {
            finish();
        }
    }
}
