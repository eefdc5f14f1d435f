/*
 * Builds the scrolling panel shown under a math video: unit tool tiles, plus an olympiad-math
 * entry and knowledge-card tiles when Constants.XX_ZX is "0". setData must run first, since it
 * stores bid and nid, inflates the layout, binds every view field and, on phones, asks
 * HttpRequestCenter.downloadTaoCan for data. Replies arrive through handlers, whose messages 4, 5
 * and 6 run getDataTools to read the unpacked dir.p JSON and fill the tools grid. A tapped tile
 * opens the pay menu, or downloads the unit through ProgressView and then opens an exercise or
 * tool screen. Payment results re-run checkVipUtils, and a changed VIP state recomputes content
 * rights and requests the data again.
 */
package com.pridero.xxsx.course.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.course.adapter.GvDefinitionAdapter;
import com.pridero.xxsx.course.adapter.GvToolsAdapter;
import com.library.xiti_base.bean.BooksOldBean;
import com.pridero.xxsx.definition.activity.DefinitionsActivity;
import com.pridero.xxsx.mathtools.activity.title;
import com.pridero.xxsx.tools.Constant;
import com.pridero.xxsx.tools.ContentCheckUtils;
import com.pridero.xxsx.tools.DefinitionUtils;
import com.pridero.xxsx.tools.HttpRequestCenter;
import com.pridero.xxsx.tools.singleclick.SingleClick;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数学-视频播放界面底部视图
 */

public class SXVideoBottomView extends ScrollView {

    /**
     * The pay menu now on screen, or null; setPayBoxMenuDismiss and the menu's dismissPay callback
     * both reset it to null.
     */
    protected PayBoxMenuManager payBoxMenu;
    /**
     * Set only when setData gets a non-null context (the constructors never assign it); gotoTool
     * needs it non-null and casts it to Activity for the exercise path.
     */
    private Context context;
    /**
     * Comes from CustomUtils.isPad and decides whether data is downloaded; setData picks the pad
     * or phone layout with Constant.isPad instead.
     */
    private boolean isPad = false;
    private boolean isXiaoxue = false;
    private ConstraintLayout clLyl;
    private GridView gvTools;
    private View vToolLine;
    private GridView gvDefinitions;
    private ConstraintLayout clAoshu;
    private ConstraintLayout clZsk;
    private RoundedImageView ivAoshu;
    private TextView tvAoshuTitle;
    private TextView tvAoshuMsg;

    /**
     * Read from the "nianji" preference (default 1) and clamped to 1..6 only in setData's
     * phone-and-primary branch; also feeds the definition menu, getNjAbc and the knowledge-card
     * intent.
     */
    private int grade;  //知识卡参数
    private int term;
    private View view;
    /**
     * nid holds nnid unless nnid is "0", in which case it holds the nid argument.
     */
    private String bid, nid;
    private int unitPosition;   //单元位置：第几讲
    private CheckVipUtils checkVipUtils;

    public SXVideoBottomView(Context context) {
        this(context, null);
    }

    public SXVideoBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * On a pad the background stays grey; the phone branch overwrites it with transparent, so the
     * grey call matters only for pads.
     */
    public SXVideoBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setBackgroundColor(getResources().getColor(R.color.cf3f3f3));   //背景色为灰色
        if (TextUtils.equals("0", Constants.XX_ZX)) {
            isXiaoxue = true;
        }
        if (CustomUtils.isPad(getContext())) {
            isPad = true;
        } else {
            //如果为手机，背景透明
            this.setBackgroundColor(getResources().getColor(R.color.transparent));
        }


        // checkComplete acts only when the result differs from Constant.IsVip, so an unchanged
        // state triggers no permission recheck and no reload.
        checkVipUtils = new CheckVipUtils(context, "kid_sx");
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isSetIsVip) {
                if (Constant.IsVip != isSetIsVip) {
                    Constant.IsVip = isSetIsVip;
                    //重新计算正文的权限
                    ContentCheckUtils.check(getContext(), new ContentCheckUtils.ContentCheckCallBack() {
                        @Override
                        public void finish() {
                            //权限判断完了,重新获取数据
                            if (!isPad) {
                                // The reply comes back through handlers and rebuilds the tools
                                // grid with the new permissions; pads skip this because they never
                                // load tools data.
                                HttpRequestCenter.downloadTaoCan(bid, handlers);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Codes 14, 15 and 16 always reset "isweek" to "0", recheck VIP and close the pay menu; 17
     * does the same only when the result carries HuifuST == 1; 18 closes the menu only with
     * resultCode 41.
     */
    @Override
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
            // A null data intent makes getIntExtra throw NullPointerException, which the empty
            // catch swallows, so nothing is done.
            try {
                int stg = data.getIntExtra("HuifuST", -1);
                if (stg == 1) {
                    SharePreferenceUtils.setString(getContext(), "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
            }
        } else if (requestCode == 18 && resultCode == 41) {
            setPayBoxMenuDismiss();
        }
    }

    /**
     * Nulling after dismiss keeps later calls from dismissing a menu that is already closed.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    /**
     * 获取文件夹路径，获取并解析json
     */
    private void getDataTools() {
        //获取解压的文件路径
        String dirPath = FileUtils.checkFilePath("/" + bid + "/mod/dir.p", SdCardInfo.getInstance().getSdCardsList());
        // An empty path means dir.p was found on no SD card; control then drops to the toast check
        // at the end.
        if (!TextUtils.isEmpty(dirPath)) {
            //读取dir.p
            String message = FileUtils.readFromFile(dirPath);
            BooksOldBean data = new Gson().fromJson(message, BooksOldBean.class);

            //数据源中保存当前使用教材名称和教材id
            SharePreferenceUtils.setString(getContext(), "tool_cur_book", data.getBookName());
            SharePreferenceUtils.setString(getContext(), "tool_cur_bookid", data.getTutorialNumber());
            //遍历查找nid所在的位置
            int count = -1;
            // Matching uses contains, so the first entry whose nid holds the current nid as a
            // substring wins; e.g. nid "12" also matches an entry "112" listed before "12".
            for (int i = 0; i < data.getData().size(); i++) {
                if (data.getData().get(i).getNid().contains(nid)) {
                    count = i;
                    break;
                }
            }
            // With no match the method returns before making clLyl visible or attaching an
            // adapter, so the tools grid stays unset.
            if (count == -1) {//为-1说明没有找到对应的nid
                return;
            }
            clLyl.setVisibility(VISIBLE);


            // unitPosition is passed to the adapter together with every unit of the matched entry.
            toolsAdapter = new GvToolsAdapter(getContext(), unitPosition, data.getData().get(count).getAllUnit());
            gvTools.setAdapter(toolsAdapter);
            //补全分割线
            gvTools.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vToolLine.getLayoutParams();
                    layoutParams.height = gvTools.getMeasuredHeight();
                    vToolLine.setLayoutParams(layoutParams);
                }
            });

            gvTools.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SingleClick
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                    // canClickItem blocks a second download while one runs; every ProgressView
                    // callback sets it back to true.
                    if (!canClickItem) {
                        return;
                    }
                    //是否已经购买
                    if (view.findViewWithTag("can") == null) {
                        showPayMenu();
                        return;
                    }
                    canClickItem = false;
                    final BooksOldBean.DataBean.AllUnitBean detailClassBean = toolsAdapter.getItem(position);
                    String uid = detailClassBean.getUid();
                    // ProgressView gets bid and the unit uid; finish saves the uid as
                    // "tool_cur_uid" before gotoTool, failure shows a network toast, cancel only
                    // re-enables clicks.
                    new ProgressView(getContext(), bid, uid, new ProgressView.ProgressViewCallback() {
                        @Override
                        public void finish(int position) {
                            SharePreferenceUtils.setString(getContext(), "tool_cur_uid", detailClassBean.getUid());
                            gotoTool(detailClassBean);
                            canClickItem = true;
                        }

                        @Override
                        public void failure(int position) {
                            ToastUtils.showShort(getContext(), "下载失败,请检测网络状态");
                            canClickItem = true;
                        }

                        @Override
                        public void cancel() {
                            canClickItem = true;
                        }
                    });
                }
            });
            return;
        }

        // The failure toast appears only for bids 50 to 73; bid must be numeric here or parseInt
        // throws NumberFormatException.
        if (!(TextUtils.isEmpty(bid)) && Integer.parseInt(bid) >= 50 && Integer.parseInt(bid) <= 73) {
            ToastUtils.showShort(getContext(), "下载失败,请检测网络状态");
        }
    }

    /**
     * Created while the constructor runs, so messages are handled on the thread that built the
     * view; codes 4, 5 and 6 all reload tools and other codes are ignored.
     */
    private Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message permissionMsg) {

            if (!Thread.currentThread().isInterrupted()) {
                switch (permissionMsg.what) {
                    case 4:
                        getDataTools();
                        break;
                    case 5:
                        getDataTools();
                        break;
                    case 6:
                        getDataTools();
                        break;
                }
            }
        }
    };
    private GvToolsAdapter toolsAdapter;
    private boolean canClickItem = true;

    /**
     * Passes an empty image list and a null context, so unless an earlier call stored a context,
     * gotoTool takes the tool-activity path rather than the exercise path.
     */
    public SXVideoBottomView setData(final String bid, String nid, String nnid, String name, int unitPosition) {
        return setData(bid, nid, nnid, name, unitPosition, new ArrayList<String>(), null);
    }

    /**
     * Inflating attaches the layout to this ScrollView, which can hold one direct child only, so
     * this must run once per view.
     */
    public SXVideoBottomView setData(final String bid, String nid, String nnid, String name, int unitPosition, ArrayList<String> videoImg, Context context) {
        this.bid = bid;
        if ("0".equals(nnid)) {
            this.nid = nid;
        } else {
            this.nid = nnid;
        }
        this.unitPosition = unitPosition;
        this.videoImg = videoImg;
        if (context != null) {
            this.context = context;
        }

        if (Constant.isPad(getContext())) {  //平板
            // inflate with a root returns the root, so view is this ScrollView and the
            // MATCH_PARENT LinearLayout params size it inside its own parent.
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sx_video_bottom_pad, this);
            LinearLayout.LayoutParams carParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(carParams);
        } else {  //手机
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sx_video_bottom, this);
        }

        clLyl = (ConstraintLayout) view.findViewById(R.id.cl_videobottom_lyl);
        gvTools = (GridView) view.findViewById(R.id.gv_videobottom_tools);
        vToolLine = view.findViewById(R.id.v_videobottom_tools_line);
        TextView tvZskTitle = (TextView) view.findViewById(R.id.tv_videobottom_zsk_title);
        gvDefinitions = (GridView) view.findViewById(R.id.gv_videobottom_definition);
        clAoshu = (ConstraintLayout) view.findViewById(R.id.cl_videobottom_xq_as);
        clZsk = (ConstraintLayout) view.findViewById(R.id.cl_videobottom_zsk);

        ivAoshu = (RoundedImageView) view.findViewById(R.id.iv_videobottom_xq_as);
        tvAoshuTitle = (TextView) view.findViewById(R.id.tv_videobottom_xq_as_title);
        tvAoshuMsg = (TextView) view.findViewById(R.id.tv_videobottom_xq_as_message);

        // Grade and term default to 1 when the "nianji" and "xueqi" preferences are unset.
        grade = SharePreferenceUtils.getInt(getContext(), "nianji", 1);
        term = SharePreferenceUtils.getInt(getContext(), "xueqi", 1);

        if (!Constant.isPad(getContext()) && isXiaoxue) {
            //此次为保险，可能闪退
            if (grade - 1 < 0) {
                grade = 1;
            }
            grade = (grade - 1) >= grades.length ? grades.length : grade;
            tvZskTitle.setText(grades[grade - 1] + getContext().getResources().getString(R.string.zsk));
        }

        if (!isPad) {
            // Download needs a phone, a non-empty bid and a non-empty writable path from
            // getWriteSdCard.
            if (!TextUtils.isEmpty(bid) && !TextUtils.isEmpty(FileUtils.getWriteSdCard(SdCardInfo.getInstance().getSdCardsList(), 10))) {
                HttpRequestCenter.downloadTaoCan(bid, handlers);
            }
        }

        if (isXiaoxue) {
            //小学
            clAoshu.setVisibility(VISIBLE);
            clZsk.setVisibility(VISIBLE);
            setXingquView();
            setDefinitionView();
        }

        return this;
    }

    private String[] grades = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};
    private String[] terms = {"上册", "下册"};
    private int aoshuPosition = 0;

    /**
     * One column per menu entry, and the grid width is sized to fit them all: e.g. 3 entries give
     * left padding + 3 × 123dp + 2 horizontal spacings + right padding.
     */
    private void setDefinitionView() {
        List<String> menus = new ArrayList<>();
        DefinitionUtils.getDefinitiionMenu(grade, menus);
        int num = menus.size();
        gvDefinitions.setNumColumns(num);

        GvDefinitionAdapter adapter = new GvDefinitionAdapter(getContext(), menus);
        gvDefinitions.setAdapter(adapter);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gvDefinitions.getLayoutParams();
        layoutParams.width = gvDefinitions.getPaddingLeft() + UIUtils.dip2px(getContext(), 123) * num + gvDefinitions.getHorizontalSpacing() * (num - 1) + gvDefinitions.getPaddingRight();
        gvDefinitions.setLayoutParams(layoutParams);
        gvDefinitions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                gotoDefinition(i);
            }
        });
    }

    private void setXingquView() {
        // Image is fetched with the memory cache skipped and all variants kept on disk.
        Glide.with(getContext()).load("http://video.example/video_pic/20161231xxas1njsc01.jpg").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAoshu);
        // getNjAbc runs first because it sets aoshuPosition, which the next lines read.
        tvAoshuTitle.setText("奥数：" + getNjAbc());
        // Twelve lesson counts, one per grade-term pair in the order gradeIndex * 2 + termIndex.
        int[] lessons = {20, 39, 30, 29, 29, 26, 30, 30, 29, 28, 14, 26};
        tvAoshuMsg.setText(lessons[aoshuPosition] + "节课+");
        clAoshu.setOnClickListener(clickListener);
    }

    /**
     * 返回年级和学期名称，并计算奥数位置
     */
    private String getNjAbc() {

        // aoshuPosition is computed before the clamping below, so it uses the raw grade and term;
        // e.g. grade 3, term 2 gives 2 * 2 + 1 = 5, lessons[5] = 26 and title "三年级下册".
        int gradeIndex = grade - 1;
        int termIndex = term - 1;

        aoshuPosition = gradeIndex * 2 + termIndex;

        gradeIndex = gradeIndex >= grades.length ? grades.length - 1 : gradeIndex;
        gradeIndex = gradeIndex < 0 ? 0 : gradeIndex;
        termIndex = termIndex >= terms.length ? terms.length - 1 : termIndex;
        termIndex = termIndex < 0 ? 0 : termIndex;

        return grades[gradeIndex] + terms[termIndex];
    }

    private void showPayMenu() {
        // The value from CustomUtils.getFu is handed to the menu unchanged.
        String bytes = CustomUtils.getFu(getContext(), 2, null);

        HashMap<String, Object> map = UMUtils.getMap(new String[]{"describe"},
                new String[]{"数学课程目录-付费窗口"});
        // Logs an analytics event for the pay window opening.
        UMUtils.postUMEventTime(getContext(), 0, "tan_chu_fu_fei_chuang_kou", map, 0);

        payBoxMenu = PayBoxMenuManager.makeMenu(this, "", bytes, "1.0").show();

        // Only dismissPay acts; the other callbacks are left empty.
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void restore() {

            }

            @Override
            public void listItemClick(final HashMap<String, PayBean.PayxmlBean> HPAYPACKAGE, ArrayList<String> arrAddr, final int position) {

            }

            @Override
            public void tipAlert() {

            }

            @Override
            public void dismissPay() {
                payBoxMenu = null;
            }
        });
    }

    /**
     * 跳转内部刷题
     */
    private void gotoTool(BooksOldBean.DataBean.AllUnitBean bean) {
        // Logs the tool jump with the unit title and bid, then records "shuxue_function" as the
        // current function state.
        HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke", "function", "bid"},
                new String[]{"数学", "数学_" + bean.getTitle(), bid});
        UMUtils.postUMEventTime(getContext(), 0, "xue_xi_tiao_zhuan_gong_neng", map, 0);
        SharePreferenceUtils.setString(getContext(), "FUNCTION_IS_STATUS", "shuxue_function");

        // The exercise path needs a stored context and requestSXBookVersion(bid) true. Its image
        // is videoImg[topicNum] when topicNum is set and within range, otherwise videoImg[0], or
        // "" for an empty list; e.g. topicNum "2" with 5 images picks index 2, with 2 images index
        // 0.
        if (context != null && DataManager.getInstance().requestSXBookVersion(bid)) {
            //跳转刷题

            String videoImgPath = videoImg != null && videoImg.size() > 0 ?
                    //防止数据源中topicNum出现越界
                    !TextUtils.isEmpty(bean.getTopicNum()) && videoImg.size() > Integer.parseInt(bean.getTopicNum()) ?
                            videoImg.get(Integer.parseInt(bean.getTopicNum())) : videoImg.get(0) : "";
            // unitPosition is written unquoted, so an empty topicNum is written as 0.
            String topicType = "{\"videoImg\":\"" + videoImgPath + "\",\"hasVideo\":" + true + ",\"unitPosition\":" + (TextUtils.isEmpty(bean.getTopicNum()) ? "0" : bean.getTopicNum()) + "}";
            // The uid must parse as an int and the stored context must be an Activity.
            PageSkippingUtil.startMathExercises((Activity) context, bid, nid, Integer.parseInt(bean.getUid()), bean.getTitle(), topicType);
            return;
        }

        // Fallback path: opens the title activity with the unit's folder resolved under
        // /bid/abb/uid.
        Intent intent = new Intent(getContext(), title.class);
        Bundle bundle = new Bundle();
        String path = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/" + bid + "/abb/" + bean.getUid());
        bundle.putString("Path", path);
        bundle.putString("LessionId", bid);
        // The whole unit bean goes into the bundle as a Serializable extra.
        bundle.putSerializable("datasource", bean);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * 数学-知识卡
     */
    private void gotoDefinition(int gs_position) {

        // This event logs the fixed text "知识卡" in the bid field, not a real bid.
        HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"数学", "数学_知识卡", "知识卡"});
        UMUtils.postUMEventTime(getContext(), 0, "xue_xi_tiao_zhuan_gong_neng", map, 0);
        SharePreferenceUtils.setString(getContext(), "FUNCTION_IS_STATUS", "zhishika_function");
        Intent intent = new Intent(getContext(), DefinitionsActivity.class);
        // The receiver gets the current grade and the tapped tile index.
        intent.putExtra("gs_grade", grade);
        intent.putExtra("gs_position", gs_position);
        getContext().startActivity(intent);
    }

    /**
     * Image strings from setData; gotoTool picks one by the unit's topicNum.
     */
    private ArrayList<String> videoImg;
    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            gotoXingqu();
        }
    };

    private void gotoXingqu() {
        HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke"}, new String[]{"奥数"});
        UMUtils.postUMEventTime(getContext(), 0, UMUtils.XUE_XI_ZHUANG_XIN_QU, map, 0);
        // aoshuPosition and the title are stored in preferences just before the catalog opens, so
        // they reflect the last getNjAbc call.
        SharePreferenceUtils.setInt(getContext(), "position11", aoshuPosition);
        SharePreferenceUtils.setString(getContext(), "titleNameZH", "奥数");
        // getContext must be an Activity here for the cast to succeed.
        PageSkippingUtil.startVideoCatalogActivity((Activity) getContext(), "ZH", 0x0b);
    }
}
