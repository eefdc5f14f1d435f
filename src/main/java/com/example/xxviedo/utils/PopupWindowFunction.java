/*
 * Shows a full-screen popup that lists a textbook unit's functions and opens the one the user
 * taps. showPopupWindowInCenter starts from the caller's bean and adds entries chosen by subject
 * type, the free flags and the word flag. On a tap it checks the static VIP flags, may record the
 * unit in shared preferences and log an analytics event, then starts the matching activity or
 * library route. Non-VIP taps go to the caller's CallBack so it can show a pay menu. The single
 * shared instance holds the latest popup, which disPopupWindow closes, and the listener used by
 * "Video" entries, which must be set before such an entry is tapped.
 */
package com.example.xxviedo.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xxviedo.R;
import com.example.xxviedo.adapter.GroupBuyingAdapter;
import com.example.xxviedo.adapter.MyTBAdapter;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import com.example.yyfunction.activity.BeidanciHomeActivity;
import com.example.yyfunction.activity.SpokenLanguageNewActivity;
import com.example.yyfunction.activity.SpokenTextNewActivity;
import com.example.yyfunction.bean.Grade;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UMUtils;
import com.obvovik.xxyw.activity.ReadTextGradeActivity;
import com.obvovik.xxyw.activity.ReadTextNewsActivity;
import com.obvovik.xxyw.activity.ZiDianActivity;
import com.obvovik.xxyw.utils.Constant;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import svnt.com.commonexercise.ui.DictationMainActivity;
import svnt.com.commonexercise.utils.Constants;

public class PopupWindowFunction {
    /**
     * Creates the shared instance lazily. The lock plus a second null check stop two threads that
     * both saw null from each creating one.
     */
    public static PopupWindowFunction getInstance() {
        if (instance == null) {
            synchronized (PopupWindowFunction.class) {
                if (instance == null)
                    instance = new PopupWindowFunction();
            }
        }
        return instance;
    }

    private static PopupWindowFunction instance;
    /**
     * Holds the most recently shown popup. Each call to showPopupWindowInCenter replaces it, so
     * disPopupWindow only closes the latest one.
     */
    private PopupWindow popupWindow;
    /**
     * Read only by the "Video" branch and null until setOnChildItemClickListener is called.
     */
    private MyTBAdapter.OnChildItemClickListener onChildItemClickListener;

    /**
     * 中心处获得popupwindow
     */
    public void showPopupWindowInCenter(Context context, boolean flag, View view, final int uPosition, final int cPosition,
                                        GroupBuyingAdapter.GroupBuyingBean objectsBean, final String title, final String bid,
                                        final String nid, final String pid, final String freeflays,
                                        final String wordFlag, final int type, final String bookName,
                                        final ArrayList<Grade> gradeList, final CallBack callBack) {
        final View view1 = LayoutInflater.from(context).inflate(R.layout.group_buying_menu_pop, null);
        // Tapping the area outside the menu closes the popup.
        view1.findViewById(R.id.out_view).setOnClickListener(v -> disPopupWindow());
        RecyclerView recyclerView = view1.findViewById(R.id.recycler_view);
        GroupBuyingAdapter adapter = new GroupBuyingAdapter(context, flag);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(adapter);
        List<GroupBuyingAdapter.GroupBuyingBean> list = new ArrayList<>();
        // The caller's bean always comes first, so the list is never empty even when no flag adds
        // entries.
        list.add(objectsBean);
        boolean isText = false, isDic = false;
        // freeflays is read as "text,dictionary". For example, "1,0" gives isText true and isDic
        // false. Any string that does not split into exactly two parts leaves both false.
        if (!TextUtils.isEmpty(freeflays)) {
            String[] s = freeflays.split(",");
            if (s.length == 2) {
                isText = isFree(s[0]);
                isDic = isFree(s[1]);
            }
        }
        // Type 1 builds the 语文 entries and type 0 the 英语 entries. Any other type shows only the
        // caller's entry.
        if (type == 1) {
            //语文
            if (isDic) {
                list.add(new GroupBuyingAdapter.GroupBuyingBean("", "听写", bookName, "TingXie"));
                list.add(new GroupBuyingAdapter.GroupBuyingBean("", "识字", bookName, "ZiDian"));
            }
            if (isText) {
                list.add(new GroupBuyingAdapter.GroupBuyingBean("", "听课文", bookName, "Read"));
                list.add(new GroupBuyingAdapter.GroupBuyingBean("", "读课文", bookName, "Read2"));
            }
        } else if (type == 0) {
            //英语
            if (hasWord(wordFlag)) {
                list.add(new GroupBuyingAdapter.GroupBuyingBean("", "听写", bookName, "TingXie"));
                list.add(new GroupBuyingAdapter.GroupBuyingBean("", "背单词", bookName, "BeiDanCi"));
            }
            if (isText) {
                list.add(new GroupBuyingAdapter.GroupBuyingBean("", "听课文", bookName, "FuDuJi"));
                list.add(new GroupBuyingAdapter.GroupBuyingBean("", "读课文", bookName, "KeWen"));
            }
        }

        adapter.setData(list);
        // The popup is sized match-parent in both directions, with the soft keyboard resizing the
        // window. Being focusable lets it take touches and the back key. Disabling clipping lets
        // it extend over the screen edges, and the transparent drawable gives it a background.
        popupWindow = new PopupWindow(view1);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //显示在中央
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Accepted taps are at least 1200 ms apart. For example, a tap at 1000 is accepted, one at
        // 2100 is dropped (gap 1100), and one at 2300 is accepted, because dropped taps do not
        // update lastClickTime.
        adapter.setOnItemClickListener((integer, groupBuyingBean) -> {
            long currentTimeMillis = System.currentTimeMillis();
            if ((currentTimeMillis - lastClickTime) <= 1200) {
                return;
            }
            lastClickTime = currentTimeMillis;
            // The string switch throws NullPointerException on a null tag. Unknown tags reach
            // default and do nothing.
            switch (groupBuyingBean.getTag()) {
                case "BeiDanCi":
                    // The unit is saved to preferences before the VIP check, so non-VIP taps still
                    // record it.
                    setSPdata2(view1.getContext(), title, bid, nid, pid);
                    if (Constant.IsVip) {
                        // Any pid other than "0", including null, is passed in place of nid.
                        if (pidToNid(pid))
                            gotoBeiDanci(view1.getContext(), title, bid, pid, uPosition, cPosition, gradeList);
                        else
                            gotoBeiDanci(view1.getContext(), title, bid, nid, uPosition, cPosition, gradeList);
                    } else {
                        callBack.showPayMenu(view1);
                    }
                    break;
                case "FuDuJi":
                    // Opens SpokenTextNewActivity through gotoKeWen.
                    setSPdata2(view1.getContext(), title, bid, nid, pid);
                    if (Constant.IsVip) {
                        gotoKeWen(view1.getContext(), title, bid, nid, uPosition, cPosition, gradeList);
                    } else {
                        callBack.showPayMenu(view1);
                    }
                    break;
                case "KeWen":
                    // Opens SpokenLanguageNewActivity through gotoFuDuJi.
                    setSPdata2(view1.getContext(), title, bid, nid, pid);
                    if (Constant.IsVip) {
                        gotoFuDuJi(view1.getContext(), title, bid, nid, uPosition, cPosition, gradeList);
                    } else {
                        callBack.showPayMenu(view1);
                    }
                    break;
                // Read and Read2 differ only in the isRead flag passed to gotoRead. Neither writes
                // the unit preferences.
                case "Read":
                    if (Constant.IsVip) {
                        gotoRead(view1.getContext(), bid, nid, false);
                    } else {
                        callBack.showPayMenu(view1);
                    }
                    break;
                case "Read2":
                    if (Constant.IsVip) {
                        gotoRead(view1.getContext(), bid, nid, true);
                    } else {
                        callBack.showPayMenu(view1);
                    }
                    break;
                case "ZiDian":
                    if (Constant.IsVip) {
                        gotoZiDian(view1.getContext(), bid, nid, title);
                    } else {
                        callBack.showPayMenu(view1);
                    }
                    break;
                case "TingXie":
                    // Dictation is also open to users holding the separate TxVipCheckTools flag,
                    // not just full VIPs.
                    if (Constant.IsVip || TxVipCheckTools.isTxVip) {
                        // 语文 dictation passes the unit title as the book name and skips the unit
                        // preferences. 英语 dictation saves them first and applies the same pid rule
                        // as BeiDanCi.
                        if (type == 1) {
                            gotoTingxie(view1.getContext(), bid, nid, title);
                        } else {
                            setSPdata2(view1.getContext(), title, bid, nid, pid);
                            if (pidToNid(pid)) {
                                gotoTingXie(view1.getContext(), title, bid, pid, uPosition, cPosition);
                            } else {
                                gotoTingXie(view1.getContext(), title, bid, nid, uPosition, cPosition);
                            }
                        }
                    } else {
                        callBack.showPayMenu(view1);
                    }
                    break;
                // None of the entries built above carries the "Video" tag, so it can only come
                // from the caller's bean. The listener receives 0 for type 1 and 1 for any other
                // type, plus both positions.
                case "Video":
                    if (Constant.IsVip ) {
                        if (type == 1) {
                            //语文
                            onChildItemClickListener.setOnChildItemClick(0, uPosition, cPosition);
                        } else {
                            //英语
                            onChildItemClickListener.setOnChildItemClick(1, uPosition, cPosition);
                        }
                    } else {
                        callBack.showPayMenu(view1);
                    }
                    break;

                default:
                    break;
            }
        });
    }


    /**
     * Does nothing if no popup has been created or the latest one is already closed.
     */
    public void disPopupWindow() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Static, so the 1200 ms gap is shared by every popup this class shows.
     */
    private static long lastClickTime;

    /**
     * True for every value except "0", so a null pid also counts as present.
     */
    private boolean pidToNid(String pid) {
        return !"0".equals(pid);
    }

    private boolean isFree(String flay) {
        return "1".equals(flay);
    }

    /**
     * 是否有单词
     */
    private boolean hasWord(String wordFlag) {
        return "1".equals(wordFlag);
    }

    /**
     * 是否有听课文或读课文
     */
    private boolean hasText(String freeFlag, String bid) {
        // Only the first comma part counts. "1,0" gives true, "0,1" gives false, and null or empty
        // gives false.
        if (TextUtils.isEmpty(freeFlag))
            return false;
        String[] s = freeFlag.split(",");
        String isText = s[0];
        return "1".equals(isText);
    }

    /**
     * 语文跳转听写
     */
    private void gotoTingxie(Context context, String bid, String nid, String bookName) {
        // Logs the analytics event and marks the function status before handing off to the library
        // router with a Chinese pager-type JSON.
        UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"语文", "语文_听写", bid}), 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "shengzi");
        com.pridero.library2019.utils.PageSkippingUtil.startXXYWFunction("TX", bookName, bid, nid, "{\"pager_type\":\"chinese\"}");
    }

    /**
     * 语文跳转听写
     */
    private void gotoTingxie2(Context context, String bid, String nid, String bookName) {
        UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", null, 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "shengzi");
        try {
            List<String> listNid = new ArrayList<>();
            listNid.add(nid);
            ArrayList<String> wordsNid = new ArrayList<>();
            // The JSON is a fixed literal, so the static DictationType is set to "chinese" before
            // the activity starts.
            JSONObject jsonObject = new JSONObject("{\"pager_type\":\"chinese\"}");
            Constants.DictationType = jsonObject.optString("pager_type");
            Intent intent = new Intent();
            intent.setClass(context, DictationMainActivity.class);
            // The list is cast to Serializable so putExtra stores it as one serialized value. The
            // wordsNid extra is sent empty.
            intent.putExtra("nid", (Serializable) listNid);
            intent.putExtra("wordsNid", wordsNid);
            intent.putExtra("bid", bid);
            intent.putExtra("title", bookName);
            intent.putExtra("type", 1);
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转识字
     */
    private void gotoZiDian(Context context, String bid, String nid, String bookName) {
        UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"语文", "语文_识字", bid}), 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "zidian");
        Intent intent = new Intent(context, ZiDianActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("title", bookName);
        context.startActivity(intent);
    }

    /**
     * 跳转听课文和读课文
     */
    private void gotoRead(Context context, String bid, String nid, boolean isRead) {
        // Looks for wav/<bid>/read<nid>.txt under the SD-card base path. For example, bid "12" and
        // nid "3" give basePath+"wav/12/read3.txt". The file is read only when isRead is true.
        final String basePath = FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList());
        String outFilePath = basePath + "wav/" + bid + "/read" + nid + ".txt";
        File file = new File(outFilePath);
        ArrayList<String> outPaths = new ArrayList<>();
        if (file.exists() && isRead) {
            String s = FileUtils.getStrFromFile(SdCardInfo.getInstance().getSdCardsList(), "/wav/" + bid + "/read" + nid + ".txt");
            if (!TextUtils.isEmpty(s)) {
                // The content is split on "|" and each part is trimmed. For example, "a.wav |
                // b.wav" yields ["a.wav", "b.wav"].
                String[] path = s.split("\\|");
                for (String aPath : path) {
                    outPaths.add(aPath.trim());
                }
            }
        }
        Intent intent;
        // With recorded paths, it opens ReadTextGradeActivity without logging. Otherwise it logs
        // the event, sets the status and opens ReadTextNewsActivity.
        if (outPaths.size() > 0) {
            intent = new Intent(context, ReadTextGradeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("outFilePath", outFilePath);
            bundle.putStringArrayList("outPaths", outPaths);
            intent.putExtras(bundle);
        } else {
            Map<String, String> map = new HashMap<>();
            UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", isRead ? UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"语文", "语文_听课文", bid}) : UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"语文", "语文_读课文", bid}), 0);
            SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "readTextNews");
            intent = new Intent(context, ReadTextNewsActivity.class);
        }
        // Both targets receive bid, nid and IS_READ.
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("IS_READ", isRead);
        context.startActivity(intent);
    }

    /**
     * 英语跳转听写
     */
    private void gotoTingXie(Context context, String bookName, String bid, String nid, int uPosition, int cPosition) {
        UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"英语", "英语_听写", bid}), 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "tingxi");
        // Unlike the 语文 route, this passes the unit and chapter positions to the library router.
        com.pridero.library2019.utils.PageSkippingUtil.startXXYYFunction("TX", bookName, bid, nid, uPosition, cPosition);
    }

    /**
     * 英语听写
     */
    private void gotoTingXie2(Context context, String bookName, String bid, String nid, int uPosition, int cPosition) {
        UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", null, 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "tingxi");
        try {
            List<String> listNid = new ArrayList<>();
            listNid.add(nid);
            ArrayList<String> wordsNid = new ArrayList<>();
            JSONObject jsonObject = new JSONObject("{\"pager_type\":\"english\"}");
            // Set from a fixed literal, so DictationType becomes "english".
            Constants.DictationType = jsonObject.optString("pager_type");
            Intent intent = new Intent();
            intent.setClass(context, DictationMainActivity.class);
            intent.putExtra("nid", (Serializable) listNid);
            intent.putExtra("wordsNid", wordsNid);
            intent.putExtra("bid", bid);
            intent.putExtra("title", bookName);
            intent.putExtra("type", 1);
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the single set of keys bid0, nid0, pid0 and unitTitle0, so only the last unit
     * opened is kept.
     */
    private void setSPdata2(Context context, String title, String bid, String nid, String pid) {
        SharePreferenceUtils.setString(context, "bid0", bid);
        SharePreferenceUtils.setString(context, "nid0", nid);
        SharePreferenceUtils.setString(context, "pid0", pid);
        SharePreferenceUtils.setString(context, "unitTitle0", title);
    }

    /**
     * 课文
     */
    private void gotoKeWen(Context context, String bookName, String bid, String nid, int uPosition, int cPosition, ArrayList<Grade> gradeList) {
        UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"英语", "英语_读课文", bid}), 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "kewen");
        Intent intent = new Intent(context, SpokenTextNewActivity.class);
        intent.putExtra("title", bookName);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        // The extra keys are spelled "uPotion" and "cPotion", and the receiving screen must read
        // these exact names.
        intent.putExtra("uPotion", uPosition);
        intent.putExtra("cPotion", cPosition);
        intent.putExtra("gradeList", gradeList);
        context.startActivity(intent);
    }

    /**
     * 复读机
     */
    private void gotoFuDuJi(Context context, String bookName, String bid, String nid, int uPosition, int cPosition, ArrayList<Grade> gradeList) {
        UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"英语", "英语_复读机", bid}), 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "fuduji");
        // Same extras as gotoKeWen, sent to a different screen.
        Intent intent = new Intent(context, SpokenLanguageNewActivity.class);
        intent.putExtra("title", bookName);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("uPotion", uPosition);
        intent.putExtra("cPotion", cPosition);
        intent.putExtra("gradeList", gradeList);
        context.startActivity(intent);
    }

    /**
     * 背单词
     */
    private void gotoBeiDanci(Context context, String bookName, String bid, String nid, int uPosition, int cPosition, ArrayList<Grade> gradeList) {
        UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"英语", "英语_背单词", bid}), 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "beidanci");
        // Same extras as gotoKeWen, sent to the word-study screen.
        Intent intent = new Intent(context, BeidanciHomeActivity.class);
        intent.putExtra("title", bookName);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("uPotion", uPosition);
        intent.putExtra("cPotion", cPosition);
        intent.putExtra("gradeList", gradeList);
        context.startActivity(intent);
    }

    public void setOnChildItemClickListener(MyTBAdapter.OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    /**
     * Receives the popup's content view, which the caller can use when showing its pay menu.
     */
    public interface CallBack {
        void showPayMenu(View view);
    }
}
