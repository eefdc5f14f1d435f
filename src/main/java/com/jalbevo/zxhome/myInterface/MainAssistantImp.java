/*
 * Routes a tapped home-page entry to a screen, choosing first by a subject index (0, 1 or 2,
 * marked English, math and Chinese in the case comments) and then by the entry's title. Each
 * branch reads the current book and lesson ids from the presenters or from shared preferences,
 * usually logs an analytics event through UMUtils, and then starts an activity or shows a toast
 * when there is no data. A call that comes within two seconds of the last accepted call is
 * dropped, using lastTime and currentTime as shared debounce state. getLoactionId finds the
 * catalog entry for the composition and classics titles.
 */
package com.jalbevo.zxhome.myInterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.math_lianxi.activity.MuLuActivity;
import com.pridero.math_lianxi.utils.Constant;
import com.pridero.xxsx.definition.activity.DefinitionsActivity;
import com.jalbevo.zxhome.Presenter.EnglishPresenter;
import com.jalbevo.zxhome.Presenter.MathPresenter;
import com.jalbevo.zxhome.Presenter.YuwenPresenter;
import com.jalbevo.zxhome.pyutils.PinyinToolActivity;
import com.obvovik.xxyw.activity.ReadTextNewsActivity;
import com.obvovik.xxyw.activity.ZiDianActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 主页点击作文等正常无限制使用
 *
 */
public class MainAssistantImp implements MainAssistantClicKListener {

    /**
     * Epoch milliseconds of the last accepted call. It starts at 0, so the first call always
     * passes the two-second check.
     */
    long lastTime = 0;
    /**
     * Holds the current call's timestamp so it can be copied into lastTime once the call has been
     * handled.
     */
    long currentTime = 0;
    private Context mContext;
    /**
     * Composite entries, each map holding a numeric position string under key 0 and a title under
     * key 1. Both constructors replace this initial empty list with their argument.
     */
    List<Map<Integer, String>> lst_ZH = new ArrayList<>();
    EnglishPresenter englishPresenter;
    YuwenPresenter yuwenPresenter;
    /**
     * The four-argument constructor leaves this null; only the mental-arithmetic branch reads it,
     * and that branch checks for null first.
     */
    MathPresenter mathPresenter;

    /**
     * Builds a handler without a math presenter. The English and Chinese presenters must be
     * non-null, because cases 0 and 2 dereference them without a check.
     */
    public MainAssistantImp(Context mContext, List<Map<Integer, String>> lst_ZH, EnglishPresenter englishPresenter, YuwenPresenter yuwenPresenter) {
        this.mContext = mContext;
        this.lst_ZH = lst_ZH;
        this.englishPresenter = englishPresenter;
        this.yuwenPresenter = yuwenPresenter;
    }

    public MainAssistantImp(Context mContext, List<Map<Integer, String>> lst_ZH, EnglishPresenter englishPresenter, YuwenPresenter yuwenPresenter, MathPresenter mathPresenter) {
        this.mContext = mContext;
        this.lst_ZH = lst_ZH;
        this.englishPresenter = englishPresenter;
        this.yuwenPresenter = yuwenPresenter;
        this.mathPresenter = mathPresenter;
    }

    /**
     * Preconditions: title must be non-null when num is 0, 1 or 2, and mContext must be an
     * Activity for the branches that cast it. An index outside 0 to 2 or an unmatched title
     * launches nothing but still restarts the two-second window.
     */
    @Override
    public void onMainAssistantClicKListener(int num, String title) {
        currentTime = System.currentTimeMillis();
        // Uses strict greater-than, so with lastTime 10000 a call at 12000 is dropped and a call
        // at 12001 passes.
        if (currentTime - lastTime > 2000) {
            switch (num) {
                case 0://英语
                    // Titles are tested with separate if statements rather than else-if; because
                    // the titles are distinct, at most one of them matches.
                    if (title.equals("单词听写")) {
                        // hasFuctionView gates all four English entries; when it returns false,
                        // the only result is a short no-data toast.
                        if (englishPresenter.hasFuctionView()) {
                            // Dictation and word memorising pass pid when pidToNid(pid) is true
                            // and nid otherwise, while reading and the repeater always pass nid.
                            if (englishPresenter.pidToNid(englishPresenter.pid)) {
                                englishPresenter.gotoTingXie(mContext, englishPresenter.unitTitle, englishPresenter.bid, englishPresenter.pid, 0, 0);
                            } else {
                                englishPresenter.gotoTingXie(mContext, englishPresenter.unitTitle, englishPresenter.bid, englishPresenter.nid, 0, 0);
                            }
                        } else {
                            ToastUtils.showShort(mContext, "暂无数据");
                        }
                    }
                    if (title.equals("读课文")) {
                        if (englishPresenter.hasFuctionView()) {
                            englishPresenter.gotoKeWen(mContext, englishPresenter.unitTitle, englishPresenter.bid, englishPresenter.nid, 0, 0);
                        } else {
                            ToastUtils.showShort(mContext, "暂无数据");
                        }
                    }
                    if (title.equals("复读机")) {
                        if (englishPresenter.hasFuctionView()) {
                            englishPresenter.gotoFuDuJi(mContext, englishPresenter.unitTitle, englishPresenter.bid, englishPresenter.nid, 0, 0);
                        } else {
                            ToastUtils.showShort(mContext, "暂无数据");
                        }
                    }
                    if (title.equals("背单词")) {
                        if (englishPresenter.hasFuctionView()) {
                            if (englishPresenter.pidToNid(englishPresenter.pid)) {
                                englishPresenter.gotoBeiDanci(mContext, englishPresenter.unitTitle, englishPresenter.bid, englishPresenter.pid, 0, 0);
                            } else {
                                englishPresenter.gotoBeiDanci(mContext, englishPresenter.unitTitle, englishPresenter.bid, englishPresenter.nid, 0, 0);
                            }
                        } else {
                            ToastUtils.showShort(mContext, "暂无数据");
                        }
                    }
                    break;
                case 1://数学
                    if (title.equals("口算")) {
                        // When there is no math presenter or isGOks() returns false, fixed preset
                        // values for version_info and ks_bid are written to preferences first;
                        // otherwise the stored values are kept.
                        if (mathPresenter == null || !mathPresenter.isGOks()) {//辅导页面跳转 口算
                            Constant.putString(mContext, "version_info", "三年级(下),人教版");
                            Constant.putString(mContext, "ks_bid", "67");
                        }
                        // Read back after the possible overwrite, so the logged bid reflects the
                        // preset whenever it was just applied.
                        String bid = Constant.getString(mContext, "ks_bid", "67");
                        // The analytics payload pairs the keys xueke, function and bid with the
                        // subject, a subject_function label and the book id; later branches use
                        // the same shape.
                        HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"数学", "数学_口算", bid});
                        UMUtils.postUMEventTime(mContext, 0, UMUtils.SHOU_YE_ZHUANG_GONG_NENG, map, 0);
                        Intent intent = new Intent(mContext, MuLuActivity.class);
                        mContext.startActivity(intent);
                    }
                    if (title.equals("知识卡")) {
                        HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"数学", "数学_知识卡", "知识卡"});
                        UMUtils.postUMEventTime(mContext, 0, UMUtils.SHOU_YE_ZHUANG_GONG_NENG, map, 0);
                        // Records the active function in FUNCTION_IS_STATUS before launching; the
                        // reading branch below writes a different value to the same key.
                        SharePreferenceUtils.setString(mContext, "FUNCTION_IS_STATUS", "zhishika_function");
                        // The grade comes from the nianji preference, defaulting to 3 when unset,
                        // and is passed to the activity as gs_grade.
                        int grade = SharePreferenceUtils.getInt(mContext, "nianji", 3);
                        Intent intent = new Intent(mContext, DefinitionsActivity.class);
                        intent.putExtra("gs_grade", grade);
                        ((Activity) mContext).startActivity(intent);
                    }
                    break;
                case 2://语文
                    if (title.equals("听写")) {
                        // isShowShengzi gates the dictation, reading and character branches; the
                        // pinyin and composite entries run without it.
                        if (yuwenPresenter.isShowShengzi()) {//听写
                            String bid = SharePreferenceUtils.getString(mContext, "bid1", "");
                            String dcBid = SharePreferenceUtils.getString(mContext, "isDcbid1", "");
                            // A non-empty isDcbid1 overrides bid1. For example, bid1 "12" with
                            // isDcbid1 "40" gives bid "40", while an empty isDcbid1 keeps "12".
                            if (!TextUtils.isEmpty(dcBid)) {
                                bid = dcBid;
                            }
                            String nid = SharePreferenceUtils.getString(mContext, "sz_nid1", "");
                            String titleName = SharePreferenceUtils.getString(mContext, "sz_titlename", "");
                            HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"语文", "语文_听写", bid});
                            UMUtils.postUMEventTime(mContext, 0, UMUtils.SHOU_YE_ZHUANG_GONG_NENG, map, 0);
                            // Dictation opens through PageSkippingUtil with the "TX" code and a
                            // JSON extra that sets pager_type to chinese, rather than through an
                            // explicit intent.
                            PageSkippingUtil.startXXYWFunction("TX", titleName, bid, nid, "{\"pager_type\":\"chinese\"}");
                        } else {
                            ToastUtils.show(mContext, "未找到该书听写生字", 1);
                        }
                    }
                    if (title.equals("课文")) {
                        if (yuwenPresenter.isShowShengzi()) {
                            String bid = SharePreferenceUtils.getString(mContext, "bid1", "");
                            String dcBid = SharePreferenceUtils.getString(mContext, "isDcbid1", "");
                            if (!TextUtils.isEmpty(dcBid)) {
                                bid = dcBid;
                            }
                            HashMap<String, Object> map1 = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"语文", "语文_读课文", bid});
                            UMUtils.postUMEventTime(mContext, 0, UMUtils.SHOU_YE_ZHUANG_GONG_NENG, map1, 0);

                            String nid = SharePreferenceUtils.getString(mContext, "sz_nid1", "");
                            String titleName = SharePreferenceUtils.getString(mContext, "sz_titlename", "");
                            SharePreferenceUtils.setString(mContext, "FUNCTION_IS_STATUS", "readTextNews");
                            Intent intent = new Intent(mContext, ReadTextNewsActivity.class);
                            // Opens the reading screen with IS_READ set to false, together with
                            // the resolved bid and nid.
                            intent.putExtra("IS_READ", false);
                            intent.putExtra("bid", bid);
                            intent.putExtra("nid", nid);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.show(mContext, "未找到该书课文", 1);
                        }
                    }
                    if (title.equals("生字")) {
                        if (yuwenPresenter.isShowShengzi()) {//生字本
                            String bid = SharePreferenceUtils.getString(mContext, "bid1", "");
                            String dcBid = SharePreferenceUtils.getString(mContext, "isDcbid1", "");
                            if (!TextUtils.isEmpty(dcBid)) {
                                bid = dcBid;
                            }
                            String nid = SharePreferenceUtils.getString(mContext, "sz_nid1", "");
                            HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"语文", "语文_生字", bid});
                            UMUtils.postUMEventTime(mContext, 0, UMUtils.SHOU_YE_ZHUANG_GONG_NENG, map, 0);
                            String titleName = SharePreferenceUtils.getString(mContext, "sz_titlename", "");
                            Intent intent = new Intent(mContext, ZiDianActivity.class);
                            intent.putExtra("bid", bid);
                            intent.putExtra("nid", nid);
                            intent.putExtra("title", titleName);
                            ((Activity) mContext).startActivity(intent);
                        } else {
                            ToastUtils.show(mContext, "未找到该书生字", 1);
                        }
                    }
                    // Pinyin needs no book data, so it skips the isShowShengzi check and logs a
                    // fixed label in place of a bid.
                    if (title.equals("拼音")) {//拼音
                        HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"语文", "语文_拼音", "拼音"});
                        UMUtils.postUMEventTime(mContext, 0, UMUtils.SHOU_YE_ZHUANG_GONG_NENG, map, 0);
                        Intent intent = new Intent(mContext, PinyinToolActivity.class);
                        ((Activity) mContext).startActivity(intent);
                    }

                    // Composition and classics entries are looked up in lst_ZH by title, and
                    // nothing happens when no entry matches.
                    if (title.equals("作文") || title.equals("国学")) {
                        Map<Integer, String> maps = getLoactionId(title);
                        if (maps != null) {
                            // Key 0 must hold a decimal integer string; a missing or non-numeric
                            // value makes parseInt throw NumberFormatException.
                            int location = Integer.parseInt(maps.get(0));
                            HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke"}, new String[]{maps.get(1)});
                            UMUtils.postUMEventTime(mContext, 0, UMUtils.SHOU_YE_ZHUANG_XIN_QU, map, 0);
                            // Stores the entry's title under titleNameZH before opening the
                            // catalog in "ZH" mode at that position, the same steps onZongHeClick
                            // takes.
                            SharePreferenceUtils.setString(mContext, "titleNameZH", maps.get(1));
                            PageSkippingUtil.startVideoCatalogActivity((Activity) mContext, "ZH", location);
                        }
                    }
                    break;
            }
            // lastTime is updated only after a call passes the check, so dropped calls do not
            // extend the window.
            lastTime = currentTime;
        }
    }

    /**
     * Linear search that returns the first map whose key-1 title equals title. It returns null
     * when title is null or empty or when nothing matches, and maps with an empty key 1 are
     * skipped. For example, [{0:"3",1:"国学"}] with title 国学 returns that map, which gives location
     * 3.
     */
    public Map<Integer, String> getLoactionId(String title) {
        for (int i = 0; i < lst_ZH.size(); i++) {
            Map<Integer, String> map = lst_ZH.get(i);
            if (!TextUtils.isEmpty(map.get(1)) && !TextUtils.isEmpty(title) && title.equals(map.get(1))) {
                return map;
            }
        }
        return null;
    }
}
