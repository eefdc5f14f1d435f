/*
 * Scroll view shown below a math video that lists the current unit's exercise entries and, in the
 * primary-school build, adds an olympiad-math interest card and a row of definition cards. setData
 * inflates the phone or pad layout and wires the list adapter. On phones with a writable SD card
 * it then asks HttpRequestCenter to download the book's package. The handlers Handler answers
 * messages 4 to 6 by reading the book catalogue in getDataTools, which fills unitBeans and starts
 * getAllUntilsTid. That walks the units one at a time through adapterIndex, fetching an icon image
 * for each. Locked units open the pay menu, and onActivityResult re-checks VIP status and closes
 * it.
 */
package com.library.xiti_base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.xxsx.course.adapter.GvDefinitionAdapter;
import com.pridero.xxsx.course.widget.RoundedImageView;
import com.pridero.xxsx.definition.activity.DefinitionsActivity;
import com.pridero.xxsx.tools.DefinitionUtils;
import com.pridero.xxsx.tools.singleclick.SingleClick;
import com.google.gson.Gson;
import com.library.xiti_base.R;
import com.library.xiti_base.adapter.SxVideoBottomAdapter;
import com.library.xiti_base.bean.BooksOldBean;
import com.library.xiti_base.interfaces.HttpResultCallBack;
import com.library.xiti_base.utils.Constant;
import com.library.xiti_base.utils.ContentCheckUtils;
import com.library.xiti_base.utils.HttpRequestCenter;
import com.library.xiti_base.utils.XitiDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SXVideoBottomNewView extends ScrollView {

    private View view;
    private Context context;


    /**
     * isXiaoxue marks the primary-school build. Pads keep the grey background and phones get a
     * transparent one.
     */
    public SXVideoBottomNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        SXVideoBottomNewView.this.setBackgroundColor(getResources().getColor(R.color.cf3f3f3));
        if (TextUtils.equals("0", Constants.XX_ZX)) {
            isXiaoxue = true;
        }
        if (CustomUtils.isPad(getContext())) {
            isPad = true;
        } else {
            SXVideoBottomNewView.this.setBackgroundColor(getResources().getColor(R.color.ysf_transparent));
        }
        checkVipUtils = new CheckVipUtils(context, "kid_sx");
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isvip) {
                // Acts only when the reported VIP state differs from the cached Constant.IsVip, so
                // a repeated check with the same result does nothing.
                if (Constant.IsVip != isvip) {
                    Constant.IsVip = isvip;
                    ContentCheckUtils.check(getContext(), new ContentCheckUtils.ContentCheckCallBack() {

                        @Override
                        public void finish() {
                            // As in setData and updateDate, the package download runs on phones
                            // only. Its completion reaches handlers, which rebuilds the unit list.
                            if(!isPad)
                                HttpRequestCenter.downloadTaoCan(bid, handlers);
                        }
                    });

                }
            }
        });
        // MATCH_PARENT for both sides, with weight 1, so the parent is assumed to be a
        // LinearLayout.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        // Stretches the inflated content to the scroll view's full height when it is shorter than
        // the viewport.
        setFillViewport(true);
    }

    public SXVideoBottomNewView(Context context) {
        this(context, null);
    }


    public SXVideoBottomNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passes no cover images and no context override, so a unit click sends an empty videoImg in
     * its parameters.
     */
    public SXVideoBottomNewView setData(String bid, String nid, String nid1, String subject, int position) {
        return setData(bid, nid, nid1, subject, position, new ArrayList<String>(), null);
    }

    /**
     * Inflates the layout into this view, so calling it twice adds a second copy of the layout. A
     * non-"0" nid1 takes the place of nid. The context passed in is the one cast to Activity when
     * a unit is opened, so a null here keeps the context the view was constructed with.
     */
    public SXVideoBottomNewView setData(String bid, String nid, String nid1, String subject, int position, ArrayList<String> imgUrl, Context context) {
        this.bid = bid;
        // For example, nid "12" with nid1 "0" keeps 12, while nid1 "7" makes the current nid 7.
        if ("0".equals(nid1))
            this.nid = nid;
        else
            this.nid = nid1;
        this.unitPosition = position;
        this.videoImg = imgUrl;
        if (context != null) {
            this.context = context;
        }
        if (isPad) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sxvideo_bottom_new_pad, this);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sxvideo_bottom_new, this);
        }
        recyclerView = view.findViewById(R.id.sxVideoBottomRecycler);
        // unitBeans starts empty and is refilled later by getDataTools, which then calls
        // notifyDataSetChanged.
        adapter = new SxVideoBottomAdapter(getContext(), isPad, unitBeans);
        LinearLayoutManager layoutManager = null;
        // Pads lay the units out in a horizontal row that cannot scroll. Phones stack them
        // vertically with vertical scrolling disabled, so this outer ScrollView moves the whole
        // page.
        if (isPad) {
            layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnSxBottomClickListener(new SxVideoBottomAdapter.SxBottomClickListener() {
            @Override
            public void onSxClick(BooksOldBean.DataBean.AllUnitBean bean, int position) {
                // A unit opens when the user is VIP or the unit's uid is "1"; any other unit shows
                // the pay menu. uid, and topicNum when present, must be numeric strings, because
                // both go through Integer.parseInt.
                if (Constants.IsVip || (TextUtils.equals("1", bean.getUid()))) {
                    HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke", "function", "bid"},
                            new String[]{"数学", "数学_" + bean.getTitle(), bid});
                    UMUtils.postUMEventTime(getContext(), 0, "xue_xi_tiao_zhuan_gong_neng", map, 0);
                    SharePreferenceUtils.setString(getContext(), "FUNCTION_IS_STATUS", "shuxue_function");

                    String kidPrames = "";
                    // Picks the cover image indexed by topicNum when it is in range, otherwise the
                    // first one. With topicNum "2", three images give index 2, while two images
                    // fall back to index 0.
                    if (videoImg != null && videoImg.size() > 0) {
                        if (!TextUtils.isEmpty(bean.getTopicNum()) && (videoImg.size() > Integer.parseInt(bean.getTopicNum()))) {
                            kidPrames = videoImg.get(Integer.parseInt(bean.getTopicNum()));
                        } else {
                            kidPrames = videoImg.get(0);
                        }
                    }
                    String kidParam = "{\"videoImg\":\"" + kidPrames + "\"" + ",\"hasVideo\":true,\"unitPosition\":" + (TextUtils.isEmpty(bean.getTopicNum()) ? "0" : bean.getTopicNum()) + "}";
                    // context must be an Activity here. It is either the one passed to setData or
                    // the one the view was built with.
                    PageSkippingUtil.startMathExercises((Activity) context, bid, nid, Integer.parseInt(bean.getUid()), bean.getTitle(), kidParam);
                } else {
                    showPayMenu();
                }
            }
        });
        TextView tvZskTitle = view.findViewById(com.pridero.xxsx.R.id.tv_videobottom_zsk_title);
        gvDefinitions = view.findViewById(com.pridero.xxsx.R.id.gv_videobottom_definition);

        clAoshu = view.findViewById(com.pridero.xxsx.R.id.cl_videobottom_xq_as);
        clZsk = view.findViewById(com.pridero.xxsx.R.id.cl_videobottom_zsk);
        if (isPad) {
            // Both cards must sit in a LinearLayout, because their layout params are cast to
            // LinearLayout.LayoutParams.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) clAoshu.getLayoutParams();
            // Gives a 16:9 width for a 230dp height. At density 2, 460px * 16 / 9 = 817px after
            // integer division.
            layoutParams.width = UIUtils.dp2px(getContext(), 230) * 16 / 9;
            clAoshu.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) clZsk.getLayoutParams();
            layoutParams1.width = UIUtils.dp2px(getContext(), 230) * 16 / 9;
            clZsk.setLayoutParams(layoutParams1);
        }
        ivAoshu = view.findViewById(com.pridero.xxsx.R.id.iv_videobottom_xq_as);
        tvAoshuTitle = view.findViewById(com.pridero.xxsx.R.id.tv_videobottom_xq_as_title);
        tvAoshuMsg = view.findViewById(com.pridero.xxsx.R.id.tv_videobottom_xq_as_message);

        // grade and term come from preferences and default to 1. term is 1 for the first volume
        // and 2 for the second.
        grade = SharePreferenceUtils.getInt(getContext(), "nianji", 1);//默认是1年级
        term = SharePreferenceUtils.getInt(getContext(), "xueqi", 1);//上册:1,下册:2

        // Clamps grade to 1..6 before it indexes grades, so a stored 8 becomes 6 and uses
        // grades[5].
        if (!com.pridero.xxsx.tools.Constant.isPad(getContext()) && isXiaoxue) {
            if (grade - 1 < 0)
                grade = 1;
            if (grade - 1 >= grades.length)
                grade = grades.length;
            final String zsk2018 = grades[grade - 1] + getContext().getResources().getString(com.pridero.xxsx.R.string.zsk);
            tvZskTitle.setText(zsk2018);
        }

        // Downloads only on phones, only with a non-empty bid, and only when a writable SD card
        // path exists. The result arrives at handlers.
        if (!isPad && !TextUtils.isEmpty(bid) && !TextUtils.isEmpty(FileUtils.getWriteSdCard(SdCardInfo.getInstance().getSdCardsList(), 10))) {
            HttpRequestCenter.downloadTaoCan(bid, handlers);
        }

        //小学版显示知识卡和兴趣
        if (isXiaoxue) {
            // Outside the primary-school build these cards keep whatever visibility the layout
            // file gives them.
            clAoshu.setVisibility(VISIBLE);
            clZsk.setVisibility(VISIBLE);
            setXingquView();
            //定义
            setDefinitionView();
        }
        // Returns this so a caller can chain on the configured view.
        return SXVideoBottomNewView.this;
    }

    //小学版定义
    private GridView gvDefinitions;
    //兴趣卡
    private ConstraintLayout clAoshu;
    private RoundedImageView ivAoshu;
    private TextView tvAoshuTitle;
    private TextView tvAoshuMsg;
    private ConstraintLayout clZsk;
    //
    private String bid;
    private String nid;
    private int grade, term;
    private int unitPosition;
    private ArrayList<String> videoImg;
    private boolean isPad = false;
    private boolean isXiaoxue = false;
    private RecyclerView recyclerView;
    private List<BooksOldBean.DataBean.AllUnitBean> unitBeans = new ArrayList<>();
    SxVideoBottomAdapter adapter;

    /**
     * Points the existing view at a new book, unit and cover list without inflating again. It
     * applies the same nid1 rule as setData and starts the same phone-only download.
     */
    public void updateDate(String bid, String nid, String nid1, String sbject, int position, ArrayList<String> imgUrl) {
        this.bid = bid;
        if ("0".equals(nid1)) {
            this.nid = nid;
        } else {
            this.nid = nid1;
        }
        this.unitPosition = position;
        this.videoImg = imgUrl;
        if (!isPad && !TextUtils.isEmpty(bid) && !TextUtils.isEmpty(FileUtils.getWriteSdCard(SdCardInfo.getInstance().getSdCardsList(), 10))) {
            HttpRequestCenter.downloadTaoCan(bid, handlers);
        }

    }

    /**
     * Request codes 14, 15 and 16 always reset "isweek" to "0", re-run the VIP check (answered in
     * the constructor's callback) and close the pay menu. Code 17 does the same only when the
     * result intent's HuifuST is 1; a missing intent is swallowed by the catch. Code 18 with
     * result 41 only closes the menu.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 14) {
            SharePreferenceUtils.setString(getContext(), "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();

        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(getContext(), "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 15) {
            SharePreferenceUtils.setString(getContext(), "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            try {
                int HuifuST = data.getIntExtra("HuifuST", -1);
                if (HuifuST == 1) {
                    SharePreferenceUtils.setString(getContext(), "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {

            }
        } else if (requestCode == 18) {
            if (resultCode == 41) {
                setPayBoxMenuDismiss();
            }
        }
    }


    private CheckVipUtils checkVipUtils;

    protected PayBoxMenuManager payBoxMenu;

    /**
     * Clearing the field after dismissing makes later calls do nothing until a new menu is shown.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    /**
     * Anchors the pay menu to this view. dismissPay clears the field so setPayBoxMenuDismiss will
     * not dismiss an already closed menu.
     */
    private void showPayMenu() {
        String fu = CustomUtils.getFu(getContext(), 2, null);
        // send UM
        HashMap<String, Object> map = UMUtils.getMap(new String[]{"describe"}, new String[]{"数学课程目录-付费窗口"});
        UMUtils.postUMEventTime(getContext(), 0, "tan_chu_fu_fei_chuang_kou", map, 0);
        payBoxMenu = PayBoxMenuManager.makeMenu(this, "", fu, Constants.PAY_VERSION).show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> map, ArrayList<String> orderSortList, int position) {

            }

            @Override
            public void dismissPay() {
                payBoxMenu = null;
            }

            @Override
            public void tipAlert() {
            }

            @Override
            public void restore() {

            }
        });
    }

    //当前recycler的位置
    private int adapterIndex = 0;

    /**
     * Raw question data of the unit at adapterIndex. An empty string means it is not loaded yet.
     */
    private String content = "";
    /**
     * Position, within tids, of the question currently tried for an icon.
     */
    private int tidIndex = 0;//每个头一个tid

    /**
     * tids parsed from content on the first getTidImage call for a unit and reused on retries.
     * getAllUntilsTid clears it.
     */
    private List<String> tids = new ArrayList<>();

    /**
     * Messages 4, 5 and 6 all rebuild the unit list from the catalogue. Other codes are ignored.
     */
    private Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 4:
                        getDataTools();
                        break;
                    case 5:
                        getDataTools();
                        break;
                    case 6:
                        getDataTools();
                        break;
                    default:
                        break;
                }
            }
        }
    };


    /**
     * Receives message 4 when a unit's question data that was not ready before becomes available.
     * It reads the data again for adapterIndex, this time passing the plain handler, and resumes
     * the walk only if content is still empty.
     */
    private Handler unitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 4:
                        BooksOldBean.DataBean.AllUnitBean bean = adapter.getData().get(adapterIndex);
                        String unitData = XitiDataManager.getInstance().getUnitDataTx(1, bid, Integer.parseInt(nid), Integer.parseInt(bean.getUid()), handler);
                        if (TextUtils.isEmpty(content))
                            getTidImage(unitData);
                        break;
                }
            }
        }
    };

    /**
     * On the first call for a unit, the tid list comes from parsing content as a JSON array, and
     * the summed "count" fields go into the row's subtitle. Later calls reuse tids. For example,
     * [{"tid":"a","count":"3"},{"tid":"b","count":"2"}] gives tids [a, b] and subtitle "5", then
     * asks for "a". If "a" returns empty data, tidIndex 1 tries "b". If that is empty too,
     * tidIndex 2 finds no tid and the walk moves to the next unit.
     */
    private void getTidImage(String content) {
        String tid = "";
        if (tids.size() == 0) {
            try {
                JSONArray jsonArray = new JSONArray(content);
                int count = 0;
                if (jsonArray.length() > tidIndex) {
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(index);
                        String tt = jsonObject1.optString("tid");
                        if (index == tidIndex)
                            tid = tt;
                        tids.add(tt);
                        count += Integer.parseInt(jsonObject1.optString("count"));
                    }
                    if (count > 0)
                        adapter.getData().get(adapterIndex).setSubtitle("" + count);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (tidIndex < tids.size())
                tid = tids.get(tidIndex);
        }
        Log.d("test", "tid===" + tid + "   " + adapter.getData().size());
        // An empty tid means this unit has nothing left to try.
        if (TextUtils.isEmpty(tid)) {
            adapterIndex++;
            getAllUntilsTid();
            return;
        }
        final String finalContent = content;
        // Non-empty data becomes the row's undone icon and refreshes only that row. Empty data
        // tries the next tid, and a failure skips the unit.
        HttpRequestCenter.requesTmimg(tid, new HttpResultCallBack() {
            @Override
            public void onResultSuccess(String data) {
                Log.d("test", "数据:" + data);
                if (TextUtils.isEmpty(data)) {
                    tidIndex++;
                    getTidImage(finalContent);
                } else {
                    adapter.getData().get(adapterIndex).setUndoneIcon(data);
                    adapter.notifyItemChanged(adapterIndex);
                    adapterIndex++;
                    getAllUntilsTid();
                }
            }

            @Override
            public void onResultFail(String msg) {
                adapterIndex++;
                getAllUntilsTid();
            }
        });
    }

    private Handler handler = new Handler();


    /**
     * Reads "/<bid>/catalogue/dir.p" from the SD cards and parses it as BooksOldBean, then saves
     * the book name and number to preferences. The first loop checks whether any section nid
     * contains this.nid, and clears the list when none does. The second loop needs an exact match.
     * So with this.nid "1" and only a section "12", k is 0 but the list is left as it was.
     */
    private void getDataTools() {
        adapterIndex = 0;
        String path1 = FileUtils.checkFilePath("/" + bid + "/catalogue/dir.p", SdCardInfo.getInstance().getSdCardsList());
        if (!TextUtils.isEmpty(path1)) {
            recyclerView.setVisibility(VISIBLE);
            String s = FileUtils.readFromFile(path1);
            BooksOldBean bookBean = new Gson().fromJson(s, BooksOldBean.class);

            SharePreferenceUtils.setString(getContext(), "tool_cur_book", bookBean.getBookName());
            SharePreferenceUtils.setString(getContext(), "tool_cur_bookid", bookBean.getTutorialNumber());
            int k = -1;
            for (int i = 0; i < bookBean.getData().size(); i++) {
                String nid = bookBean.getData().get(i).getNid();
                if (nid.contains(this.nid)) {
                    k = i;
                    break;
                }
            }
            if (k == -1) {
                if (unitBeans.size() > 0) {
                    unitBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            if (bookBean != null && bookBean.getData() != null) {
                for (BooksOldBean.DataBean dataBean : bookBean.getData()) {
                    String cnid = dataBean.getNid();
                    if (!TextUtils.equals(nid, cnid)) {
                        continue;
                    }
                    unitBeans.clear();
                    unitBeans.addAll(dataBean.getAllUnit());
                    adapter.notifyDataSetChanged();
                    getAllUntilsTid();
                    break;
                }
            }
        } else {
            if (!TextUtils.isEmpty(bid) && (Integer.parseInt(bid) >= 50)) {
                Integer.parseInt(bid);
            }
        }
        return;
    }

    /*
     * 获取当前单元的题目数据，并加载对应的图片
     *
     * */
    private void getAllUntilsTid() {
        // Resets the per-unit state and loads the unit at adapterIndex. The walk ends past the
        // last unit. It also pauses when the unit has no positive uid or its data is not ready
        // yet; in the second case unitHandler may pick it up later.
        content = "";
        tidIndex = 0;
        tids.clear();
        if (adapter.getData().size() > 0) {
            if (adapterIndex >= adapter.getData().size())
                return;
            BooksOldBean.DataBean.AllUnitBean bean = adapter.getData().get(adapterIndex);
            if (!TextUtils.isEmpty(bean.getUid()) && Integer.parseInt(bean.getUid()) > 0) {
                content = XitiDataManager.getInstance().getUnitDataTx(1, bid, Integer.parseInt(nid), Integer.parseInt(bean.getUid()), unitHandler);
            }
            if (TextUtils.isEmpty(content))
                return;
            getTidImage(content);
        }
    }

    /**
     * grades[g] labels grade g + 1. terms[0] is the first volume and terms[1] the second.
     */
    private String[] grades = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};
    private String[] terms = {"上册", "下册"};

    /**
     * getNjAbc must run before nums is indexed, because it sets aoshuPosition. For grade 3, term
     * 2, aoshuPosition is 2*2+1 = 5, so nums[5] = 26 and the message reads "26节课+".
     */
    private void setXingquView() {
        String ImageUrl = "http://media.example/video_pic/20161231xxas1njsc01.jpg";
        Glide.with(this.getContext()).load(ImageUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAoshu);
        tvAoshuTitle.setText("奥数：" + getNjAbc());
        int[] nums = {20, 39, 30, 29, 29, 26, 30, 30, 29, 28, 14, 26};
        tvAoshuMsg.setText(nums[aoshuPosition] + "节课+");
        clAoshu.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = v -> gotoXingqu();
    private int aoshuPosition = 0;

    /**
     * aoshuPosition is computed from the raw grade and term before clamping, giving 0..11 for
     * grades 1..6 and terms 1..2. Only the returned label uses the clamped values.
     */
    private String getNjAbc() {
        int g = grade - 1;
        int t = term - 1;
        aoshuPosition = 2 * g + t;
        if (g >= grades.length)
            g = grades.length - 1;
        if (g < 0)
            g = 0;
        if (t >= terms.length)
            t = terms.length - 1;
        if (t < 0)
            t = 0;
        return grades[g] + terms[t];
    }

    //定义
    private void setDefinitionView() {
        // Uses one column per item so every definition card sits in a single row. The width is the
        // padding plus n cards of 123dp plus n - 1 gaps. For n = 3 at density 2, with spacing 20px
        // and no padding, that is 738 + 40 = 778px.
        List<String> l = new ArrayList<>();
        DefinitionUtils.getDefinitiionMenu(grade, l);
        int n = l.size();
        gvDefinitions.setNumColumns(n);//设置列数
        GvDefinitionAdapter definitionAdapter = new GvDefinitionAdapter(getContext(), l);
        gvDefinitions.setAdapter(definitionAdapter);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gvDefinitions.getLayoutParams();
        layoutParams.width = gvDefinitions.getPaddingLeft() + UIUtils.dip2px(getContext(), 123) * n
                + (n - 1) * gvDefinitions.getHorizontalSpacing() + gvDefinitions.getPaddingRight();
        gvDefinitions.setLayoutParams(layoutParams);
        gvDefinitions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoDefinition(position);
            }
        });
    }

    //定义
    private void gotoDefinition(int position) {
        HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke", "function", "bid"},
                new String[]{"数学", "数学_知识卡", "知识卡"});
        UMUtils.postUMEventTime(getContext(), 0, "xue_xi_tiao_zhuan_gong_neng", map, 0);
        SharePreferenceUtils.setString(getContext(), "FUNCTION_IS_STATUS", "zhishika_function");
        Intent intent = new Intent(getContext(), DefinitionsActivity.class);
        intent.putExtra("gs_grade", grade);
        intent.putExtra("gs_position", position);
        getContext().startActivity(intent);
    }

    //兴趣
    private void gotoXingqu() {
        HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke"}, new String[]{"奥数"});
        UMUtils.postUMEventTime(getContext(), 0, UMUtils.XUE_XI_ZHUANG_XIN_QU, map, 0);
        SharePreferenceUtils.setInt(getContext(), "position11", aoshuPosition);//传给兴趣目录，标题显示年级;
        SharePreferenceUtils.setString(getContext(), "titleNameZH", "奥数");
        PageSkippingUtil.startVideoCatalogActivity((Activity) getContext(), "ZH", 11);
    }


}
