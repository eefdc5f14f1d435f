/*
 * Shows a course catalogue read from the bundled asset qbkc2. initData parses the JSON into one
 * flat list: for each group, a TITLE row followed by that group's course rows. It also records
 * each group's row count in group. setViewsValue builds a horizontal strip of tabs from packageID
 * and a six-span grid, and adds listeners that keep the tabs and the list in step. Tapping a tab
 * scrolls the list to that group's title, and scrolling the list reselects the tab of the group at
 * the top. Tapping a course writes a tag file and then opens the matching screen through
 * gotoClass, while hiding or showing the fragment posts usage events.
 */
package com.pridero.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridero.home.R;
import com.pridero.home.activity.DownLoadingActivity;
import com.pridero.home.adapter.Qbkc2Adapter;
import com.pridero.home.adapter.QbkcItem;
import com.pridero.home.base.BaseFragment;
import com.pridero.home.bean.QbkcBean;
import com.pridero.home.bean.QbkcRvBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

public class CR2Fragment extends BaseFragment {
    @BindView(R.id.hsv_qbkc_fenlei)
    HorizontalScrollView hsvTopFenlei;
    @BindView(R.id.ll_qbck_fenlei)
    LinearLayout llTopFenlei;

    @BindView(R.id.rv_qbkc)
    RecyclerView rvQbkc;

    /**
     * Names the argument that holds a dot-separated cid list; taocanCids below is that list split
     * on dots.
     */
    private String taocanKey;
    private List<String> taocanCids;

    private String verInfo = "";
    private List<QbkcItem> datas;
    private Qbkc2Adapter qbkcAdapter;
    /**
     * Tab labels, one per tab; the i-th tab is assumed to match the i-th group in the JSON data.
     */
    private String[] packageID;
    /**
     * Rows per group, keyed by group index, used to convert group indexes into list positions and
     * back.
     */
    private SparseIntArray group;

    //首页 全部课程 分分类
    private View.OnClickListener onClickTopFenleiListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag is the tab index set in setViewsValue, and it doubles as the group index.
            int position = (int) v.getTag();
            selectTopFenlei(position);

            // Each earlier group takes one title row plus its items. With groups of sizes 3 and 5,
            // tapping tab 2 gives 1+3+1+5 = 10, which is the position of group 2's title.
            int showPosition = 0;
            for (int i = 0; i < position; i++) {
                showPosition++;//分类标题
                showPosition += group.get(i);
            }
            ((LinearLayoutManager) rvQbkc.getLayoutManager()).scrollToPositionWithOffset(showPosition, 0);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qb2;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // The "taocan" argument's value is itself the key of a second string argument; if either
        // is missing, getString returns null and the split below throws.
        taocanKey = getArguments().getString("taocan");
        taocanCids = Arrays.asList(getArguments().getString(taocanKey).split("\\."));
        group = new SparseIntArray();
        verInfo = PackageUtils.getVersionName(mContext);
        //获取数据
        String jsonString = "";
        try {
            // The whole asset is read into a buffer sized by available() and decoded as UTF-8; on
            // IOException the trace is printed and jsonString keeps its initial value for the
            // parse below.
            InputStream inStream = getActivity().getResources().getAssets().open("qbkc2");
            int lenght = inStream.available();
            byte[] buffer = new byte[lenght];
            inStream.read(buffer);
            jsonString = EncodingUtils.getString(buffer, "UTF-8");
            inStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        QbkcBean qbkcBean = GsonUtils.parseJsonToBean(jsonString, QbkcBean.class);
        packageID = qbkcBean.getPackageID();
        datas = new ArrayList<>();
        if (qbkcBean.getData() == null) {
            return;
        }
        for (int i = 0; i < qbkcBean.getData().size(); i++) {
            QbkcBean.TypeItem typeItem = qbkcBean.getData().get(i);
            // Recorded before the rows are built, counting the items as listed in the JSON.
            group.put(i, typeItem.getItems().size());

            // Every group starts with exactly one TITLE row, which is the extra 1 added per group
            // in the tab and scroll arithmetic.
            datas.add(new QbkcItem(QbkcItem.TITLE, new QbkcRvBean(typeItem.getTitle())));
            for (QbkcBean.CidItem cidItem : typeItem.getItems()) {
                // A failure in one item, such as a color string Color.parseColor rejects, is
                // printed and only that item is left out.
                try {
                    int imgRes = 0;
                    if (!TextUtils.isEmpty(cidItem.getCourseIcon())) {
                        // getIdentifier looks the name up among mipmaps and returns 0 when nothing
                        // matches; an empty icon name also leaves 0.
                        imgRes = getResources().getIdentifier(cidItem.getCourseIcon(), "mipmap", mContext.getPackageName());
                    }
                    int color = 0;
                    if (!TextUtils.isEmpty(cidItem.getBgColor())) {
                        color = Color.parseColor(cidItem.getBgColor());
                    }
                    // The group's column becomes the row's item type, which selects both the
                    // layout in Qbkc2Adapter and the span size below.
                    datas.add(new QbkcItem(typeItem.getColumn(), new QbkcRvBean(cidItem.getTitle2(), cidItem.getCourseID(), typeItem.getColumn(), imgRes, color)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @SuppressLint("InflateParams")
    @Override
    protected void setViewsValue() { //初始化顶部
        // Builds one tab per packageID entry, tagged with its index for the click listener.
        for (int i = 0; i < packageID.length; i++) {
            View topFenleiView = LayoutInflater.from(mContext).inflate(R.layout.item_qbkc_topfl, null, false);
            TextView tvTopFenlei = topFenleiView.findViewById(R.id.tv_item_qbkc_topfl);
            tvTopFenlei.setText(packageID[i]);
            topFenleiView.setTag(i);
            llTopFenlei.addView(topFenleiView);
            ((LinearLayout.LayoutParams) tvTopFenlei.getLayoutParams()).height = UIUtils.dp2px(20);
            ((LinearLayout.LayoutParams) tvTopFenlei.getLayoutParams()).leftMargin = UIUtils.dp2px(10);
            // Every tab gets a 10dp left margin and only the last gets a 10dp right margin, so the
            // strip ends with the same gap that separates tabs.
            if (i == packageID.length - 1) {
                ((LinearLayout.LayoutParams) tvTopFenlei.getLayoutParams()).rightMargin = UIUtils.dp2px(10);
            }
            topFenleiView.setOnClickListener(onClickTopFenleiListener);
            // The first tab starts selected, matching the list's initial scroll at the top.
            if (i == 0) {
                topFenleiView.setSelected(true);
            }
        }

        qbkcAdapter = new Qbkc2Adapter(mContext, datas);
        rvQbkc.setAdapter(qbkcAdapter);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {

                int itemViewType = rvQbkc.getAdapter().getItemViewType(i);
                // Six spans divide evenly by 2 and 3. C3 and C3L rows take 2 spans (three per
                // line), C2 rows take 3 (two per line), and titles and ITEM rows take all 6.
                if (itemViewType == QbkcItem.ITEM_C3 || itemViewType == QbkcItem.ITEM_C3L) {
                    return 2;
                } else if (itemViewType == QbkcItem.ITEM_C2) {
                    return 3;
                }
                return gridLayoutManager.getSpanCount();
            }
        });
        rvQbkc.setLayoutManager(gridLayoutManager);

        //点击进入课程
        qbkcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (R.id.cs_item_qbkc_classitem == view.getId() || R.id.cs_item_qbkc_c2 == view.getId() ||
                        R.id.cs_item_qbkc_c3 == view.getId() || R.id.cs_item_qbkc_c3l == view.getId()) {
                    // i is the clicked adapter position, used as an index into datas.
                    final String cid = datas.get(i).getData().getCid();
                    //记录是否是套餐中的
                    if (taocanCids.contains(cid)) {
                        // The tag file is written before gotoClass starts the next screen.
                        FileUtils.writeTaoCanTagFile(taocanKey, SdCardInfo.getInstance().getSdCardsList());

                    } else {
                        FileUtils.writeTaoCanTagFile("", SdCardInfo.getInstance().getSdCardsList());
                    }
                    gotoClass(cid);
                }
            }
        });
        rvQbkc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Subtracts each group's title row and items from the first visible position plus
                // one; the first group that brings the value to zero or below holds the top row.
                // With groups of 3 and 5 and row 5 at the top, the value starts at 6, drops to 2
                // after group 0, then to -4 after group 1, so tab 1 is selected.
                int firstVisibleItemPosition = ((LinearLayoutManager) rvQbkc.getLayoutManager()).findFirstVisibleItemPosition() + 1;
                int topFenLeiCount = llTopFenlei.getChildCount();
                for (int i = 0; i < topFenLeiCount; i++) {
                    firstVisibleItemPosition--;
                    firstVisibleItemPosition -= group.get(i);
                    if (firstVisibleItemPosition <= 0) {
                        selectTopFenlei(i);
                        break;
                    }
                }
            }
        });

    }

    //刷新Vip信息
    public void refreshVip() {
    }

    //选中头部分类
    private void selectTopFenlei(int position) {
        // Marks only the given tab as selected. If that tab starts left of the current scroll or
        // ends past the visible width, the strip scrolls so the tab begins 10dp from the left.
        int childCount = llTopFenlei.getChildCount();
        for (int i = 0; i < childCount; i++) {
            llTopFenlei.getChildAt(i).setSelected(i == position);

            if (i == position) {
                int left = llTopFenlei.getChildAt(i).getLeft();
                int right = llTopFenlei.getChildAt(i).getRight();
                // The screen width stands in as the strip's visible width for the right-edge test.
                if (hsvTopFenlei.getScrollX() > left || hsvTopFenlei.getScrollX() + UIUtils.getScreenW() < right) {
                    hsvTopFenlei.scrollTo(left - UIUtils.dp2px(10), 0);
                }
            }
        }
    }

    /**
     * Logs a course-tap event, then routes by cid. Ids in the four fixed lists open
     * DownLoadingActivity with function id web1, tl1, dc1 or xgn1; any other cid is handled as a
     * type course and dispatched by the substrings it contains.
     */
    private void gotoClass(String cid) {
        Map eventMap = new HashMap<>();
        eventMap.put("keChengID", cid);
        UMUtils.postUMEvent(mContext, 0, "dian_xuan_ke_cheng", eventMap, 0);
        String functionId;
        // 进入Web类型 课程ID集合
        List<String> cidTypeWeb = Arrays.asList("1.25.14.3.4.7.5.6.2.9.13.12.11.8.10.3000.3001.3002.31.51.52.53.42.43.32.33.39.45.35.44.40.38.36.34.41.61.1100.1102.1101.1104.1103.1105.1047.1038.1040.1013.1046.1012.1014.1035.1042.1018.1009.1041.1002.1003.1004.1005.1021.1007.1008.1010.1011.1015.1020.1022.1023.1024.1025.1026.1027.1028.1029.1030.1031.1032.1033.1034.1036.1037.1044.403.404.402.401.405.407.408.406".split("\\."));
        List<String> cidTypeTl = Arrays.asList("810.811.812.813".split("\\."));
        List<String> cidTypeDc = Arrays.asList("4001.4006.4011.4016.4021.4026.4031.4036.4041.4046.4051.4056.4061".split("\\."));
        List<String> cidTypeXgn = Arrays.asList("801.802.803.804".split("\\."));
        // Exact string matches checked in order, so a cid found in two lists takes the first one.
        if (cidTypeWeb.contains(cid)) {
            functionId = "web1";
        } else if (cidTypeTl.contains(cid)) {
            functionId = "tl1";
        } else if (cidTypeDc.contains(cid)) {
            functionId = "dc1";
        } else if (cidTypeXgn.contains(cid)) {
            functionId = "xgn1";
        } else {
            functionId = "type";
        }
        if (TextUtils.equals("type", functionId)) {
            // Substrings are tested in order, so a cid containing both dc and yd takes the dc
            // route.
            if (cid.contains("dc")) {
                PageSkippingUtil.startStudyActivity(getActivity(), "dc_type1", cid, 0, "");
            } else if (cid.contains("yd")) {
                List cids = Arrays.asList("yd1.yd2.yd3.yd4.yd5".split("\\."));
                String fId = "yd_type1";
                // Ids yd1 to yd5 use yd_type2 and other yd ids use yd_type1; this route passes 1
                // where the dc route passes 0.
                if (cids.contains(cid)) {
                    fId = "yd_type2";
                }
                PageSkippingUtil.startStudyActivity(getActivity(), fId, cid, 1, "");
            } else {
                // 进入Type类型
                if (cid.contains("ky")) {
                    functionId = "ky_type1";
                    // Only the exact id ky25 gets ky_type2; any other cid containing ky, such as
                    // ky3, gets ky_type1.
                    if (cid.equals("ky25")) {
                        functionId = "ky_type2";
                    }
                } else if (cid.contains("tl")) {
                    functionId = "tl_type1";
                } else if (cid.contains("yb")) {
                    functionId = "video_pub";
                }
                // A cid containing none of ky, tl or yb reaches here with functionId still "type".
                PageSkippingUtil.startLoadingActivity(getActivity(), functionId, cid, "", 0);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("Cid", cid);
            intent.putExtra("verInfo", verInfo);
            intent.putExtra("functionId", functionId);
            intent.setClass(mContext, DownLoadingActivity.class);
            // Started from the activity with request code 11, so the result is delivered to the
            // activity's onActivityResult rather than to this fragment's.
            getActivity().startActivityForResult(intent, 11);
        }
        // Runs after either route, applying the slide transition to whichever screen was just
        // started.
        getActivity().overridePendingTransition(R.anim.infromright, R.anim.outtoleft);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible posts a bottom-menu tap event; becoming hidden posts the time since
        // Constants.HOME_DATE, and is skipped when that date is null.
        if (!hidden) {
            Map eventMap = new HashMap<>();
            eventMap.put("xiaFangAnNiu", "全部课程首页");
            UMUtils.postUMEvent(getContext(), 0, "dian_xuan_xia_bu_cai_dan", eventMap, 0);
        } else {
            if (Constants.HOME_DATE != null) {
                // Milliseconds divided by 1000 give whole seconds, truncated: 90500 ms becomes 90,
                // which is also passed as an int in the last argument.
                long seconds = ((new Date().getTime()) - Constants.HOME_DATE.getTime()) / 1000;
                Map eventHomeMap = new HashMap<>();
                eventHomeMap.put("tingLiuShiJian", seconds);
                UMUtils.postUMEvent(getContext(), 1, "shou_ye_ting_liu_shi_jian", eventHomeMap, (int) seconds);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bitmaps the adapter cached by position, so their pixel memory goes with the
        // fragment.
        qbkcAdapter.recycleBmp();
    }
}
