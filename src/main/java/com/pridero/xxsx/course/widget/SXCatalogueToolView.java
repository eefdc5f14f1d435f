/*
 * Builds, for each catalogue unit of a math textbook, a layout listing that unit's tools, filled
 * from a catalogue file on local storage. A single shared instance keeps the current book id, the
 * parsed catalogue and every unit layout handed out, keyed by unit id. When getToolView sees a new
 * book id it clears that state and starts a download, and the handler's reply re-reads the
 * catalogue and fills all registered layouts. Tapping a tool row either opens the tool after a
 * progress dialog or asks the callback for a pay menu. Opening an old-catalogue tool also stores
 * its uid so nextPageData can find the following tool.
 */
package com.pridero.xxsx.course.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.xxsx.R;
import com.library.xiti_base.bean.BooksOldBean;
import com.pridero.xxsx.course.interfaces.MainTitleInterface;
import com.pridero.xxsx.mathtools.activity.title;
import com.pridero.xxsx.tools.Constant;
import com.pridero.xxsx.tools.HttpRequestCenter;
import com.pridero.xxsx.tools.singleclick.SingleClick;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SXCatalogueToolView {
    /**
     * Shared instance; destory drops it so the next getInstance starts with empty maps and no book
     * id.
     */
    private static SXCatalogueToolView toolView;
    private Context context;
    private String bid;
    private BooksOldBean booksOldBean;
    /**
     * Unit layouts by nid in insertion order; cleared whenever the book id changes and walked by
     * getDataTools to fill each one.
     */
    private Map<String, RelativeLayout> items = new LinkedHashMap<>();
    /**
     * 视频图片列表
     */
    private Map<String, List<String>> mapImgs = new LinkedHashMap<>();
    private CallBack callBack;
    /**
     * Bound to the looper of the thread that builds the instance; message codes 4, 5 and 6 all
     * reload the catalogue, any other code is ignored.
     */
    private Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 4:
                        getDataTools();
                        break;
                    case 6:
                        getDataTools();
                        break;
                    case 5:
                        getDataTools();
                        break;
                }
            }
        }
    };

    /**
     * 是否可点击item
     */
    private boolean canClickItem = true;

    private SXCatalogueToolView() {
    }

    /**
     * Lazily creates the one instance with a locked second null check so two first callers don't
     * each build one.
     */
    public static SXCatalogueToolView getInstance() {
        if (toolView == null) {
            synchronized (SXCatalogueToolView.class) {
                if (toolView == null) {
                    toolView = new SXCatalogueToolView();
                }
            }
        }
        return toolView;
    }

    public void destory() {
        toolView = null;
    }

    /**
     * 获取数学工具整个布局
     *
     * @param bid      教材id
     * @param position 哪段
     * @param index    第几个单元
     */
    public View getToolView(Context context, String sbjectName, String bid, String nid, String version, int position, int index, String name, CallBack callBack) {

        // Passes a fresh empty list so mapImgs always holds a non-null list for this nid.
        return getToolView(context, sbjectName, bid, nid, version, position, index, name, callBack, new ArrayList<String>());
    }

    public View getToolView(Context context, String sbjectName, String bid, String nid, String version, int position, int index, String name, CallBack callBack, List<String> img) {
        this.context = context;
        this.callBack = callBack;
        // Stored before any early return so gotoTool can later pick a video image for this unit.
        mapImgs.put(nid, img);
        RelativeLayout toolItem = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_sx_catalogue_toolitem, null);

        // parseInt throws on a non-numeric bid. Ids 50 to 73 inclusive skip the version check;
        // e.g. "80" returns a bare layout when requestSXBookVersion is false, and that layout is
        // never registered or filled.
        if (!TextUtils.isEmpty(bid)) {
            if (Integer.parseInt(bid) < 50 || Integer.parseInt(bid) > 73) {
                //非老教材,判断是否可点击
                if (!DataManager.getInstance().requestSXBookVersion(bid)) {
                    return toolItem;
                }
            }
        }
        // Only a new non-empty bid resets state and downloads; repeat calls for the same book
        // reuse the parsed catalogue. getDataTools sets bid to "" when the file is missing, so the
        // next call downloads again.
        if (!TextUtils.isEmpty(bid) && !bid.equals(this.bid)) {
            this.bid = bid;
            booksOldBean = null;
            items.clear();
            downloadData();
        }
        // Read back as an Integer in addLocalTools to decide which tool is free.
        toolItem.setTag(position);
        items.put(nid, toolItem);
        // Fills at once if the catalogue is already parsed; otherwise getDataTools fills this
        // layout after the download reply. The first data entry whose nid contains this nid wins.
        if (booksOldBean != null) {
            for (int i = 0; i < booksOldBean.getData().size(); i++) {
                if (booksOldBean.getData().get(i).getNid().contains(nid)) {
                    addLocalTools(toolItem, nid, booksOldBean.getData().get(i).getAllUnit());
                    break;
                }
            }
        }

        return toolItem;
    }

    private void downloadData() {
        if (!TextUtils.isEmpty(bid)) {
            // With no writable storage card found nothing is downloaded, so registered layouts
            // stay empty.
            if (TextUtils.isEmpty(FileUtils.getWriteSdCard(SdCardInfo.getInstance().getSdCardsList(), 10))) {
                return;
            }
            HttpRequestCenter.downloadTaoCan(bid, handlers);
        }
    }


    /**
     * Picks the catalogue path by book version, parses it with Gson and fills every registered
     * layout, which is why items must be registered before the handler message arrives.
     */
    private void getDataTools() {
        String mPath;
        //判断是否非老教材
        if (DataManager.getInstance().requestSXBookVersion(bid)) {
            mPath = FileUtils.checkFilePath("/" + bid + "/catalogue/dir.p", SdCardInfo.getInstance().getSdCardsList());
        } else {
            mPath = FileUtils.checkFilePath("/" + bid + "/mod/dir.p", SdCardInfo.getInstance().getSdCardsList());
        }
        if (!TextUtils.isEmpty(mPath)) {
            String data = FileUtils.readFromFile(mPath);
            booksOldBean = new Gson().fromJson(data, BooksOldBean.class);
            //存储当前书名和教材编号
            if (booksOldBean != null) {
                SharePreferenceUtils.setString(context, "tool_cur_book", booksOldBean.getBookName());
                SharePreferenceUtils.setString(context, "tool_cur_bookid", booksOldBean.getTutorialNumber());
                // Re-fills all layouts, including ones already filled, since addLocalTools clears
                // old rows first.
                for (String nid : items.keySet()) {
                    for (int i = 0; i < booksOldBean.getData().size(); i++) {
                        if (booksOldBean.getData().get(i).getNid().contains(nid)) {
                            addLocalTools(items.get(nid), nid, booksOldBean.getData().get(i).getAllUnit());
                            break;
                        }
                    }
                }
            }
            //提供下一节数据
            title.mainTitleInterface = mainTitleInterface;
        } else {
            // Clearing bid makes the next getToolView call treat the book as new and download
            // again.
            bid = "";
        }
    }

    private void addLocalTools(RelativeLayout toolItem, String nid, List<BooksOldBean.DataBean.AllUnitBean> allUnit) {
        View view = toolItem.findViewById(R.id.v_toolitem_line);
        view.setVisibility(View.VISIBLE);
        final LinearLayout toolLayout = toolItem.findViewById(R.id.ll_sx_catalogue_toolitem);
        // Removes earlier rows so a second fill does not duplicate tools.
        toolLayout.removeAllViews();
        for (int i = 0, size = allUnit.size(); i < size; i++) {
            addLocalTool(i, toolLayout, allUnit.get(i), (Integer) toolItem.getTag(), nid);
        }
    }

    /**
     * Each row carries its bean as a tag, which gotoTool reads back to know which tool to open.
     */
    private void addLocalTool(int index, LinearLayout toolLayout, BooksOldBean.DataBean.AllUnitBean detailClassBean, int position, String nid) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_sx_catalogue_toolitem, null);
        view.setMinimumHeight(UIUtils.dip2px(context, 45f));
        toolLayout.addView(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        view.setTag(detailClassBean);
        view.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                // A child tagged "can" (the badge set below) marks the tool as open; with no
                // callback every tool opens.
                if (v.findViewWithTag("can") != null || callBack == null) {
                    gotoTool(v, nid);
                } else {
                    //没有购买显示购买菜单
                    callBack.showPayMenu(v);
                }

            }
        });
        TextView toolTitle = view.findViewById(R.id.tv_item_tools_title);
        toolTitle.setText(detailClassBean.getTitle());
        ImageView toolVip = view.findViewById(R.id.iv_item_tools_vip);
        // VIP users get every tool with the badge hidden. Otherwise only index 0 of the layout at
        // position 0 is tagged "can" with a free badge; e.g. position 0, index 1 shows the vip
        // badge, has no tag, and a tap shows the pay menu.
        if (Constant.IsVip) {
            toolVip.setTag("can");
            toolVip.setVisibility(View.GONE);
        } else {
            if (position == 0 && index == 0) {
                toolVip.setTag("can");
                toolVip.setVisibility(View.VISIBLE);
                toolVip.setImageDrawable(BitMapUtils.getDrawable(context, R.mipmap.tools_mf));
            } else {
                toolVip.setVisibility(View.VISIBLE);
                toolVip.setImageDrawable(BitMapUtils.getDrawable(context, R.mipmap.tools_vip));
            }
        }
    }

    /**
     * 跳转至工具
     *
     * @param view
     */
    private void gotoTool(View view, String nid) {
        //防止连续点击两次
        if (!canClickItem) {
            // canClickItem stays false until ProgressView reports finish, failure or cancel, so
            // taps in between are dropped.
            return;
        }
        canClickItem = false;
        final BooksOldBean.DataBean.AllUnitBean detailClassBean = (BooksOldBean.DataBean.AllUnitBean) view.getTag();
        final String uid = detailClassBean.getUid();
        // Runs the progress dialog for this book and tool; the tool opens only from finish.
        new ProgressView(context, bid, uid, new ProgressView.ProgressViewCallback() {
            @Override
            public void finish(int code) {
                canClickItem = true;
                HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"数学", "数学_" + detailClassBean.getTitle(), bid});
                UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", map, 0);
                SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "shuxue_function");
                // Newer books go to the exercise page with a JSON string built by hand: videoImg
                // is the image at index topicNum if the list is long enough, else the first image,
                // or "" for an empty list; unitPosition is topicNum or 0. With images [a, b, c],
                // topicNum "1" gives b and "5" gives a.
                if (DataManager.getInstance().requestSXBookVersion(bid)) {
                    //新目录
                    String bundle = "{\"videoImg\":\"" +
                            (mapImgs.get(nid) != null && mapImgs.get(nid).size() > 0 ? (!TextUtils.isEmpty(detailClassBean.getTopicNum()) && mapImgs.get(nid).size() > Integer.parseInt(detailClassBean.getTopicNum()) ? mapImgs.get(nid).get(Integer.parseInt(detailClassBean.getTopicNum())) : mapImgs.get(nid).get(0)) : "") +
                            "\",\"hasVideo\":true,\"unitPosition\":" + (TextUtils.isEmpty(detailClassBean.getTopicNum()) ? "0" : detailClassBean.getTopicNum()) + "}";

                    // Casts context to Activity and parses uid as an int, so both must hold for
                    // the jump to work.
                    PageSkippingUtil.startMathExercises((Activity) context, bid, nid, Integer.parseInt(uid), detailClassBean.getTitle(), bundle);
                } else { //老目录
                    //旧教材
                    String path;
                    // Older books open the title activity with the file path under /bid/abb/uid
                    // and the bean itself.
                    Intent intent = new Intent(context, title.class);
                    Bundle bundle = new Bundle();
                    path = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/" + bid + "/abb/" + uid);
                    bundle.putString("Path", path);
                    bundle.putString("LessionId", bid);
                    // Saved so nextPageData knows which tool is current.
                    SharePreferenceUtils.setString(context, "tool_cur_uid", detailClassBean.getUid());
                    bundle.putSerializable("datasource", detailClassBean);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }

            @Override
            public void failure(int code) {
                canClickItem = true;
            }

            @Override
            public void cancel() {
                canClickItem = true;
            }
        });

    }

    /**
     * Implemented by the host to show the purchase menu for a locked row.
     */
    public interface CallBack {
        void showPayMenu(View view);
    }

    /**
     * hidden does nothing; only nextPageData carries logic.
     */
    private MainTitleInterface mainTitleInterface = new MainTitleInterface() {
        @Override
        public void hidden() {

        }

        @Override
        public BooksOldBean.DataBean.AllUnitBean nextPageData() {
            // Reads the last opened uid saved by gotoTool; with none stored there is no next tool.
            String uid = SharePreferenceUtils.getString(MyApplication.mContext, "tool_cur_uid", "");
            if (uid.length() <= 0) {
                return null;
            }
            if (booksOldBean != null) {
                // Searches all units in order for uid + 1 and returns the first match, while
                // noting the unit m and row n where the current uid sits.
                int uid2 = Integer.parseInt(uid) + 1;
                int m = 0, n = 0;
                for (int i = 0; i < booksOldBean.getData().size(); i++) {
                    List<BooksOldBean.DataBean.AllUnitBean> toolDatas = booksOldBean.getData().get(i).getAllUnit();
                    for (int j = 0; j < toolDatas.size(); j++) {
                        if (toolDatas.get(j).getUid().equals(String.valueOf(uid2))) {
                            return toolDatas.get(j);
                        }
                        if (uid.equals(toolDatas.get(j).getUid())) {
                            m = i;
                            n = j;
                        }
                    }
                }
                // If uid + 1 is absent and the current tool is the last row of the last unit, that
                // tool is returned tagged "0"; e.g. uid "7" as the final tool returns itself,
                // otherwise null.
                List<BooksOldBean.DataBean.AllUnitBean> toolDatas = booksOldBean.getData().get(booksOldBean.getData().size() - 1).getAllUnit();
                if (m == booksOldBean.getData().size() - 1 && n == toolDatas.size() - 1) {
                    BooksOldBean.DataBean.AllUnitBean toolData = toolDatas.get(toolDatas.size() - 1);
                    toolData.setTag("0");
                    return toolData;
                }
            }
            return null;
        }
    };

}
