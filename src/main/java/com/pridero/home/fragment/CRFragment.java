/*
 * Loads a course catalogue from the bundled asset "qbkc" and flattens it into a RecyclerView list
 * in which each category contributes one header row (type 0) followed by its course rows (type 1).
 * It also builds a horizontal strip of category tabs from the package IDs. The SparseIntArray
 * group holds the course count per category index, which converts between tab index and list
 * position in both directions. VIP state updates the cids list handed to the adapter. Tapping a
 * course writes a tag file, checks permissions and login, then picks a launch route from fixed cid
 * lists. setViewsValue uses packageID, datas and cids, which initData fills.
 */
package com.pridero.home.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridero.home.R;
import com.pridero.home.activity.DownLoadingActivity;
import com.pridero.home.adapter.QbkcAdapter;
import com.pridero.home.adapter.QbkcItem;
import com.pridero.home.base.BaseFragment;
import com.pridero.home.bean.QbkcBean;
import com.pridero.home.bean.QbkcRvBean;
import com.pridero.home.util.CheckLockUtils;
import com.pridero.library2019.base.BaseHomeActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckLoginUtil;
import com.pridero.library2019.utils.CheckVipUtils;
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

import org.apache.http.util.EncodingUtils;

/**
 * 全部课程
 */
public class CRFragment extends BaseFragment {

    /**
     * These three views are filled from the inflated layout by CRFragment_ViewBinding, and its
     * unbind sets them back to null.
     */
    @BindView(R.id.hsv_qbkc_fenlei)
    HorizontalScrollView hsvTopFenlei;
    @BindView(R.id.ll_qbck_fenlei)
    LinearLayout llTopFenlei;
    @BindView(R.id.rv_qbkc)
    RecyclerView rvQbkc;

    /**
     * App version name, passed to DownLoadingActivity as the "verInfo" extra.
     */
    private String verInfo = "";
    private LinearLayout linearHead;
    /**
     * Top padding for linearHead, applied by setPattingTop or later by setViewsValue.
     */
    private int headHeight;
    private ImageView ivBack;
    private BackListener backListener;
    /**
     * Flattened rows: for each category, a header item of type 0, then its course items of type 1
     * carrying that category's index.
     */
    private List<QbkcItem> datas;
    private CheckVipUtils checkVipUtils;
    /**
     * Set from CheckLockUtils.getVipData in the VIP callback and passed to the adapter.
     */
    private List<String> cids;
    private QbkcAdapter qbkcAdapter;
    /**
     * Tab labels, where tab i is matched to category i of group by the scroll and click math.
     */
    private String[] packageID;
    /**
     * Maps category index to the number of its course rows currently in datas, and must stay in
     * step with datas for tab and position conversion to be right.
     */
    private SparseIntArray group;
    /**
     * Comma-separated cids that superviseStatusCheckJiaoyu removes from the list.
     */
    private String zxxHid = "dc27,dc11,4001,4006";
    private BaseHomeActivity activity;
    private List<String> taocanCids;
    private String taocanKey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cr_main;
    }

    @Override
    protected void initData() {
        // The "taocan" argument names a second argument key whose value is a dot-separated cid
        // list; for example "a.b" becomes [a, b]. The dot is escaped because split takes a regex.
        taocanKey = getArguments().getString("taocan");
        String taocanCidText = getArguments().getString(taocanKey);
        taocanCids = Arrays.asList(taocanCidText.split("\\."));
        group = new SparseIntArray();
        checkVipUtils = new CheckVipUtils(mContext, null);
        // The adapter may not exist yet when this fires; in that case setViewsValue passes the
        // current cids when it creates the adapter.
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                cids = CheckLockUtils.getVipData(mContext);
                if (qbkcAdapter != null) {
                    qbkcAdapter.setCids(cids);
                }
            }
        });
        // Runs only after the callback is set, so the result is not missed.
        refreshVip();
        verInfo = PackageUtils.getVersionName(mContext);
        String res = "";
        Resources resources = getActivity().getResources();
        try {
            InputStream inputStream = resources.getAssets().open("qbkc");
            // available() is used as the whole asset size and read in one call, then decoded as
            // UTF-8. On IOException the trace is printed and res keeps its initial value.
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            res = EncodingUtils.getString(buffer, "UTF-8");
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        /*
          大分类
          小课程
          课程
          课程
         */
        QbkcBean qbkcBean = GsonUtils.parseJsonToBean(res, QbkcBean.class);
        // Read before the null check on data, so the tabs can still be built when there are no
        // categories.
        packageID = qbkcBean.getPackageID();
        datas = new ArrayList<>();
        if (qbkcBean.getData() == null) {
            // Leaves datas as an empty list and group empty.
            return;
        }
        for (int i = 0; i < qbkcBean.getData().size(); i++) {
            QbkcBean.TypeItem typeItem = qbkcBean.getData().get(i);
            // Records how many course rows category i adds, for the scroll math.
            group.put(i, typeItem.getItems().size());
            datas.add(new QbkcItem(0, new QbkcRvBean(typeItem.getTitle())));
            for (QbkcBean.CidItem cidItem : typeItem.getItems()) {
                try {
                    // getIdentifier looks up the icon name among mipmap resources and returns 0
                    // when none matches.
                    int resId = getResources().getIdentifier(cidItem.getCourseIcon(), "mipmap", mContext.getPackageName());
                    datas.add(new QbkcItem(1, new QbkcRvBean(cidItem.getCourseID(), resId), i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Kept for its permission helper, which the course click handler uses.
        activity = (BaseHomeActivity) getActivity();
    }

    /**
     * 刷新vip
     */
    public void refreshVip() {
        // Does nothing before initData has created checkVipUtils.
        if (checkVipUtils != null) {
            checkVipUtils.checkVip();
        }
    }

    /**
     * 监督机构课程隐藏
     */
    public void superviseStatusCheckJiaoyu() {
        // Needs both the data and the adapter, so it has effect only after setViewsValue.
        if (datas != null && qbkcAdapter != null) {
            List<QbkcItem> data = new ArrayList<>();
            // Matches are collected first and removed afterwards, because removing from datas
            // while iterating over it would throw ConcurrentModificationException; each removal
            // also lowers its category's count in group.
            for (QbkcItem datum : datas) {
                if (isHidItem(datum.getData().getCid())) {
                    group.put(datum.getIndex(), group.get(datum.getIndex()) - 1);
                    data.add(datum);
                }
            }
            datas.removeAll(data);
            qbkcAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断是否需要隐藏
     */
    private boolean isHidItem(String cid) {
        boolean result = false;
        // Exact match per entry; TextUtils.equals also handles a null cid.
        String[] split = zxxHid.split(",");
        for (String s : split) {
            if (TextUtils.equals(cid, s)) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    protected void setViewsValue() {
        linearHead = (LinearLayout) mView.findViewById(R.id.linear_cr_head);
        ivBack = mView.findViewById(R.id.iv_cr_back);
        // The flag applies padding and the back button that setPattingTop could not apply before
        // the views existed, and it is cleared so this happens once.
        if (needCreateAfterLoad) {
            needCreateAfterLoad = false;
            if (linearHead != null && ivBack != null) {
                linearHead.setPadding(0, headHeight, 0, 0);
                ivBack.setVisibility(View.VISIBLE);
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        backListener.backClick();
                    }
                });
            }
        }
        //创建top分类
        for (int i = 0; i < packageID.length; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_qbkc_topfl, null, false);
            TextView tv = (TextView) view.findViewById(R.id.tv_item_qbkc_topfl);
            tv.setText(packageID[i]);
            view.setTag(i);
            llTopFenlei.addView(view);
            ((LinearLayout.LayoutParams) tv.getLayoutParams()).height = UIUtils.dp2px(20);
            ((LinearLayout.LayoutParams) tv.getLayoutParams()).leftMargin = UIUtils.dp2px(10);
            // Only the last tab gets a right margin, so the strip ends with the same 10dp gap.
            if (i == packageID.length - 1) {
                ((LinearLayout.LayoutParams) tv.getLayoutParams()).rightMargin = UIUtils.dp2px(10);
            }
            view.setOnClickListener(onClickTopFenleiListener);
            if (i == 0) {
                view.setSelected(true);
            }
        }
        LinearLayoutManager qbkcManager = new LinearLayoutManager(mContext);
        rvQbkc.setLayoutManager(qbkcManager);
        // superviseStatusCheckJiaoyu and the VIP callback act on the adapter only once it has been
        // created here.
        qbkcAdapter = new QbkcAdapter(mContext, datas, cids);
        rvQbkc.setAdapter(qbkcAdapter);
        qbkcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the class item child reacts; position indexes straight into datas.
                if (R.id.cs_item_qbkc_classitem == view.getId()) {
                    final String cid = datas.get(position).getData().getCid();
                    // The tag file is written before the permission and login checks, so it is
                    // written even when navigation does not follow.
                    if (taocanCids.contains(cid)) {
                        FileUtils.writeTaoCanTagFile(taocanKey, SdCardInfo.getInstance().getSdCardsList());
                    } else {
                        FileUtils.writeTaoCanTagFile("", SdCardInfo.getInstance().getSdCardsList());
                    }
                    // Without all permissions it only requests them, and the user must tap again
                    // to open the course.
                    if (activity.mPermissionHelper.isAllRequestedPermissionGranted()) {
                        // Navigation happens only from the login callback.
                        CheckLoginUtil.setCheckLoginUtil(mContext, new CheckLoginUtil.OnCallBack() {
                            @Override
                            public void checkComplete() {
                                gotoClass(cid);
                            }
                        });
                    } else {
                        activity.mPermissionHelper.applyPermissions();
                    }
                }
            }
        });
        rvQbkc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Walks categories, subtracting one header plus its course count from first
                // visible position + 1 until the result is ≤ 0. With group {0:3, 1:2} and position
                // 4, 5-1-3=1 and then 1-1-2=-2, so tab 1 is selected; position 3 gives 4-1-3=0, so
                // tab 0 is selected.
                int firstPos = ((LinearLayoutManager) rvQbkc.getLayoutManager()).findFirstVisibleItemPosition() + 1;
                int childCount = llTopFenlei.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    firstPos--;
                    firstPos -= group.get(i);
                    if (firstPos <= 0) {
                        selectTopFenlei(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 点击top分类
     */
    private View.OnClickListener onClickTopFenleiListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The target position is, for each earlier category, one header plus its course count.
            // With group {0:3, 1:2}, tab 2 maps to (1+3)+(1+2)=7, the header of category 2.
            int pos = (int) v.getTag();
            selectTopFenlei(pos);
            int pos2 = 0;
            for (int i = 0; i < pos; i++) {
                pos2++;//一个大的
                pos2 += group.get(i);
            }
            scrollPosition(pos2);
        }
    };

    /**
     * 选择某个
     */
    private void selectTopFenlei(int pos) {
        // Selects only pos. The strip scrolls only when that tab starts left of the visible area
        // or ends past scrollX plus screen width, and then the tab is placed 10dp from the left
        // edge.
        int childCount = llTopFenlei.getChildCount();
        for (int i = 0; i < childCount; i++) {
            llTopFenlei.getChildAt(i).setSelected(i == pos);
            if (i == pos) {
                int left = llTopFenlei.getChildAt(i).getLeft();
                int right = llTopFenlei.getChildAt(i).getRight();
                if (hsvTopFenlei.getScrollX() > left || hsvTopFenlei.getScrollX() + UIUtils.getScreenW() < right) {
                    hsvTopFenlei.scrollTo(left - UIUtils.dp2px(10), 0);
                }
            }
        }
    }

    /**
     * 滑动到指定的位置
     */
    public void scrollPosition(int position) {
        ((LinearLayoutManager) rvQbkc.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /**
     * 前往该Cid的课程列表
     */
    private void gotoClass(String cid) {
        // Logs the course ID to analytics before routing.
        HashMap map = new HashMap<>();
        map.put("keChengID", cid);
        UMUtils.postUMEvent(mContext, 0, "dian_xuan_ke_cheng", map, 0);
        String functionName = "type";
        String webCIds = "1.25.3.4.7.5.6.2.9.13.12.11.8.10.3000.3001.3002.31.42.43.32.33.39.45.35.44.40.38.36.34.41.61.1047.1038.1040.1013.1046.1012.1014.1035.1042.1018.1009.1041.1002.1003.1004.1005.1021.1007.1008.1010.1011.1015.1020.1022.1023.1024.1025.1026.1027.1028.1029.1030.1031.1032.1033.1034.1036.1037.1044.403.404.402.401.405.407.408.406";
        List<String> webCids = Arrays.asList(webCIds.split("\\."));
        String tlCids = "810.811.812.813";
        List<String> tlCidList = Arrays.asList(tlCids.split("\\."));
        String dcCids = "4001.4006.4011.4016.4021.4026.4031.4036.4041.4046.4051.4056.4061";
        List<String> dcCidList = Arrays.asList(dcCids.split("\\."));
        String xgnCids = "801.802.803.804";
        List<String> xgnCidList = Arrays.asList(xgnCids.split("\\."));
        // The first list that contains cid wins; if none does, functionName stays "type" and the
        // cid's substrings decide below.
        if (webCids.contains(cid)) {
            functionName = "web1";
        } else if (tlCidList.contains(cid)) {
            functionName = "tl1";
        } else if (dcCidList.contains(cid)) {
            functionName = "dc1";
        } else if (xgnCidList.contains(cid)) {
            functionName = "xgn1";
        }
        if (TextUtils.equals("type", functionName)) {
            String yf_type = "14.51.52.53.yf1v1.yf2v1.yf3v1.yf_zm.yf_jz.yf_dc";
            List<String> yf_id = Arrays.asList(yf_type.split("\\."));
            // Substring tests run in order, so a cid containing both "dc" and "yd" takes the "dc"
            // path.
            if (cid.contains("dc")) {
                PageSkippingUtil.startStudyActivity(getActivity(), "dc_type1", cid, 0, "");
            } else if (cid.contains("yd")) {
                // Listed yd cids use yd_type2 with final argument 0, and all other yd cids use
                // yd_type1 with 1.
                if (Arrays.asList("yd1v2.yd2v2.yd3v2.yd4v2.yd5v2.1100".split("\\.")).contains(cid)) {
                    PageSkippingUtil.startLoadingActivity(getActivity(), "yd_type2", cid, "", 0);
                } else {
                    PageSkippingUtil.startLoadingActivity(getActivity(), "yd_type1", cid, "", 1);
                }
            } else if (yf_id.contains(cid)) {
                PageSkippingUtil.startLoadingActivity(getActivity(), "yf_type1", cid, "", 0);
            } else {
                // ky25 maps to ky_type2 and other ky cids to ky_type1; tl and yb get their own
                // names, and anything else keeps "type". Every branch below makes the same call
                // with that name.
                if (cid.contains("ky")) {
                    if (cid.equals("ky25")) {
                        functionName = "ky_type2";
                    } else {
                        functionName = "ky_type1";
                    }
                } else if (cid.contains("tl")) {
                    functionName = "tl_type1";
                } else if (cid.contains("yb")) {
                    functionName = "video_pub";
                }
                if (cid.equals("ky25")) {
                    PageSkippingUtil.startLoadingActivity(getActivity(), functionName, cid, "", 0);
                } else if (functionName.equals("video_pub")) {
                    PageSkippingUtil.startLoadingActivity(getActivity(), functionName, cid, "", 0);
                } else {
                    PageSkippingUtil.startLoadingActivity(getActivity(), functionName, cid, "", 0);
                }
            }
        } else if (functionName.equals("xgn1")) {
            startWebView(cid, verInfo, functionName);
        } else {
            startWebView(cid, verInfo, functionName);
        }
        // Applies the slide transition after any of the launches above.
        getActivity().overridePendingTransition(R.anim.infromright, R.anim.outtoleft);
    }

    private void startWebView(String cid, String verInfo, String functionName) {
        Intent intent = new Intent();
        intent.putExtra("Cid", cid);
        intent.putExtra("verInfo", verInfo);
        intent.putExtra("functionId", functionName);
        intent.setClass(mContext, DownLoadingActivity.class);
        // Started on the host activity, so request code 11 comes back to the activity's
        // onActivityResult.
        getActivity().startActivityForResult(intent, 11);
    }

    /**
     * 设置padding
     */
    public void setPattingTop(int headHeight, BackListener backListener) {
        this.headHeight = headHeight;
        this.backListener = backListener;
        // If the views do not exist yet, nothing is applied here; the caller sets the public
        // needCreateAfterLoad so that setViewsValue applies the padding later.
        if (linearHead != null && ivBack != null) {
            linearHead.setPadding(0, headHeight, 0, 0);
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the field at click time, so the listener from the latest setPattingTop
                    // call is used.
                    CRFragment.this.backListener.backClick();
                }
            });
        }
    }

    /**
     * 是否需要在加载后创建
     */
    public boolean needCreateAfterLoad = false;

    /**
     * Called when the back image is tapped.
     */
    public interface BackListener {
        void backClick();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing logs a bottom-menu tap. Hiding logs the time since Constants.HOME_DATE in whole
        // seconds, both in the map and as the int value.
        if (!hidden) {
            HashMap map = new HashMap<>();
            map.put("xiaFangAnNiu", "全部课程首页");
            UMUtils.postUMEvent(getContext(), 0, "dian_xuan_xia_bu_cai_dan", map, 0);
        } else {
            if (Constants.HOME_DATE != null) {
                // Integer division truncates, so for example 90,500 ms gives 90.
                long l = (new Date().getTime() - Constants.HOME_DATE.getTime()) / 1000;
                HashMap map = new HashMap<>();
                map.put("tingLiuShiJian", l);
                UMUtils.postUMEvent(getContext(), 1, "shou_ye_ting_liu_shi_jian", map, (int) l);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter's bitmaps when the fragment is destroyed.
        qbkcAdapter.recycleBmp();
    }
}
