/*
 * Picks the current English textbook for a grade and term, loads the first teaching unit of its
 * navigation tree, and launches the English practice screens. resetBidNid starts a chain: getBooks
 * reads the cached book list or requests it with request code 0, and the hidden-book step returns
 * through requestHiSuccess. getBooksData then chooses a book, getNav reads the cached navigation
 * or requests it with request code 1, and getNavData fills unitTitle, nid and pid. Callers get the
 * chosen book from the public fields and shared preferences, which keep their earlier values until
 * the chain has run.
 */
package com.jalbevo.zxhome.Presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.xxviedo.bean.MuLuBean;
import com.example.xxviedo.bean.MuLuBooksBean;
import com.example.xxviedo.tools.CustomProgres;
import com.example.xxviedo.utils.Constant;
import com.example.xxviedo.utils.NetWorkUtil;
import com.example.yyfunction.activity.BeidanciHomeActivity;
import com.example.yyfunction.activity.SpokenLanguageNewActivity;
import com.example.yyfunction.activity.SpokenTextNewActivity;
import com.example.yyfunction.utils.URLCheckUtil;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives NetWorkUtil replies as its HttpDataCallBack; requestSuccess picks the branch by the
 * request code passed when each request was sent.
 */
public class EnglishPresenter implements NetWorkUtil.HttpDataCallBack {

    /**
     * Shared by requestBooks and requestNav; each clears it before filling, so the map holds only
     * the parameters of the latest request.
     */
    HashMap<String, String> requestMap = new HashMap<>();
    public String bid;
    /**
     * bookposition is the stored book index for this subject; -1 means none was chosen, and
     * getBooksData then picks one.
     */
    private int grade, term, xueke, bookposition;
    public String scstatu;
    public String unitTitle;
    public String pid, nid;
    private List<MuLuBean.NavdataBean> lists = new ArrayList<>();
    public String URL;
    private Context context;
    /**
     * -1 means getBooksData starts from bookposition; 0 or more is an explicit list position, set
     * when a book with scstatu "300" is skipped.
     */
    private int index = -1;
    public String mid;
    public String cover;

    public EnglishPresenter(Context context, int xueke) {
        this.xueke = xueke;
        this.context = context;
    }

    /**
     * Loads starting values from preferences, clears the isDc* keys, resets index and restarts the
     * load chain; afterwards only getBooksData, on a book reached by skipping, writes the isDc*
     * keys again.
     */
    public void resetBidNid() {
        bid = SharePreferenceUtils.getString(context, "bid0", "2");
        scstatu = SharePreferenceUtils.getString(context, "scstatu0", "300");
        grade = SharePreferenceUtils.getInt(context, "nianji", 1);
        term = SharePreferenceUtils.getInt(context, "xueqi", 1);
        bookposition = SharePreferenceUtils.getInt(context, "bookposition" + xueke, -1);
        SharePreferenceUtils.setBoolean(context, "IS_MAIN_FUNCTION", false);
        SharePreferenceUtils.setString(context, "isDccover0", "");
        SharePreferenceUtils.setInt(context, "isDcBookPosition0", -1);
        SharePreferenceUtils.setString(context, "isDceName0", "");
        index = -1;
        getBooks(xueke);
    }


    /**
     * 获取书籍列表
     *
     * @param xueke 学科
     */
    private void getBooks(int xueke) {
        // The cache path keeps the double slash as written, so cache writes must build the path
        // the same way. Reads and the write in requestSuccess both use the subject number.
        String dirNav = "viedo/dir//" + Constant.XX_ZX + "/" + xueke + ".t";
        String dirNavPath = FileUtils.checkFilePath("/" + dirNav, SdCardInfo.getInstance().getSdCardsList());   //获取导航
        // No cached file, so the list is asked from the server; requestSuccess writes the reply to
        // this same path.
        if (TextUtils.isEmpty(dirNavPath)) {
            requestBooks();
        } else {
            String dirNavStr = FileUtils.getStringByPath(dirNavPath);
            // An empty cached file ends the chain here: no request is made and no book is chosen.
            if (!TextUtils.isEmpty(dirNavStr)) {
                MuLuBooksBean muLuBooksBean = GsonUtils.parseJsonToBean(dirNavStr, MuLuBooksBean.class);
                requestHidBooks(muLuBooksBean);   //获取隐藏书籍
            }
        }
    }

    /**
     * 请求书籍数据
     */
    private void requestBooks() {
        // Nothing is sent when noteIntent returns false, and the chain stops there.
        if (NetWorkUtil.noteIntent(context)) {
            requestMap.clear();
            requestMap.put("xl", Constant.XX_ZX);
            requestMap.put("km", xueke + "");
            requestMap.put("from", "400");
            requestMap.put("is_act", "1");
            requestMap.put("apiver", "1");
            // Request code 0 routes the reply to the book-list branch of requestSuccess.
            NetWorkUtil.getNetWorkData(context, 0, "http://cp.example/web/getbooks_group_nj",
                    requestMap, this, 0,
                    null, false, xueke);
        }
    }

    /**
     * 获取隐藏的书籍数据
     */
    private void requestHidBooks(MuLuBooksBean muLuBooksBean) {
        // The result comes back through requestHiSuccess on this callback.
        NetWorkUtil.getHidBooks(muLuBooksBean, xueke, this);
    }


    /**
     * nid和pid切换
     */
    public boolean pidToNid(String pid) {
        // True for any pid other than "0", null included.
        return !"0".equals(pid);
    }

    /**
     * 获取书籍数据
     */
    private void getBooksData(MuLuBooksBean muLuBooksBean) {
        if (muLuBooksBean == null || muLuBooksBean.getStatus() != 200) return;
        // Grade and term are 1-based preferences, so nianji 2 with xueqi 1 reads books[1][0].
        List<MuLuBooksBean.BooksBean> list = muLuBooksBean.getBooks().get(grade - 1).get(term - 1);
        int i = 0;
        if (index < 0) {
            // With no stored position, the first book whose eid is "1" is chosen when
            // Constant.XX_ZX is "0", otherwise the first book; if no eid matches, bookposition
            // stays -1 and i becomes 0 further down.
            if (bookposition == -1) {
                if (TextUtils.equals("0", Constant.XX_ZX)) {
                    for (int i1 = 0; i1 < list.size(); i1++) {
                        String eid = list.get(i1).getEid();
                        if (TextUtils.equals("1", eid)) {
                            bookposition = i1;
                            break;
                        }
                    }
                } else {
                    bookposition = 0;
                }
            }
            i = bookposition;
            // A stored position past the end falls back to the last book, e.g. position 5 in a
            // 3-book list gives 2; an empty list stops here.
            if (i >= list.size()) {
                if (list.size() <= 0) {
                    return;
                }
                i = list.size() - 1;
            }
        } else {
            i = index;
        }
        if (i == -1) i = 0;
        // Covers an empty list when bookposition was -1, because that path passes the size check
        // above.
        if (list.size() == 0) return;
        scstatu = list.get(i).getScstatu();
        String voice_statu = list.get(i).getVoice_statu();
        bid = list.get(i).getBid();
        mid = list.get(i).getMid();
        cover = list.get(i).getCover();

        // Written for every book visited, so after skipping these keys hold the values of the book
        // finally loaded.
        SharePreferenceUtils.setString(context, "eName0", list.get(i).getEname());
        SharePreferenceUtils.setString(context, "voice_statu0", list.get(i).getVoice_statu());

        // Only a book reached through skipping records its cover, position and name under the
        // isDc* keys.
        if (index > -1) {
            SharePreferenceUtils.setString(context, "isDccover0", cover);
            SharePreferenceUtils.setInt(context, "isDcBookPosition0", i);
            SharePreferenceUtils.setString(context, "isDceName0", list.get(i).getEname());
            SharePreferenceUtils.setString(context, "voice_statu" + xueke, voice_statu);
        }
        // 跳过状态为300的书籍，尝试下一本
        if ("300".equals(scstatu) && i < list.size() - 1) {
            // For books with scstatu 300, 300, 200 the calls visit positions 0, 1 and 2 and load
            // book 2; when the last book is also 300 it is loaded anyway.
            index = i + 1;
            getBooksData(muLuBooksBean);
            return;
        }
        getNav(bid, mid);
    }

    /**
     * Only a parsed body with status 200 is cached and passed on; other request codes are ignored.
     */
    @Override
    public void requestSuccess(int requestCode, String response, String url, int xueke) {
        switch (requestCode) {
            case 0:
                MuLuBooksBean muLuBooksBean = GsonUtils.parseJsonToBean(response, MuLuBooksBean.class);
                if (muLuBooksBean != null && muLuBooksBean.getStatus() == 200) {
                    saveDate();
                    // Written by subject number, matching the path getBooks reads.
                    FileUtils.writeStringFilePath(response, "viedo/dir//" + Constant.XX_ZX + "/" + xueke + ".t");//保存目录导航
                    requestHidBooks(muLuBooksBean);
                }
                break;
            case 1:
                MuLuBean muLuBean = GsonUtils.parseJsonToBean(response, MuLuBean.class);
                if (muLuBean != null && muLuBean.getStatus() == 200) {
                    saveDate();
                    // Uses the field bid, set by getBooksData to the same book passed to getNav,
                    // so the file lands on the path getNav reads.
                    FileUtils.writeStringFilePath(response, "viedo/nav/0/" + bid + "/" + SharePreferenceUtils.getString(context, "url", "") + ".t");     //保存导航
                    getNavData(response);
                }
                break;
        }
    }

    @Override
    public void requestHiSuccess(MuLuBooksBean muLuBooksBean) {
        getBooksData(muLuBooksBean);
    }

    /**
     * Failures are ignored, so a failed request leaves the chain stopped with the previous field
     * values.
     */
    @Override
    public void fail(int requestCode, String url, HashMap<String, String> requestMap) {
    }

    /**
     * 保存当天日期
     */
    public void saveDate() {
        // Stores today's date in yyyyMMdd form under savedatatime, writing only when it differs
        // from the stored value.
        String savetime = SharePreferenceUtils.getString(context, "savedatatime", "");
        String currentTime = DateUtils.getDateTimeByMillisecond(String.valueOf(System.currentTimeMillis()), "yyyyMMdd");
        if (!currentTime.equals(savetime)) {
            SharePreferenceUtils.setString(context, "savedatatime", currentTime);
        }
    }

    /**
     * 获取导航
     */
    private void getNav(String bookid, String mid) {
        // Saves the book id under both the plain key and the subject-specific key before loading
        // its navigation.
        SharePreferenceUtils.setString(context, "bid", bookid);
        SharePreferenceUtils.setString(context, "bid" + xueke, bookid);
        // The file name comes from the url preference, so the cache is split by both book and that
        // value.
        String dirNav = "viedo/nav/0/" + bookid + "/" + SharePreferenceUtils.getString(context, "url", "") + ".t";
        String dirNavPath = FileUtils.checkFilePath("/" + dirNav, SdCardInfo.getInstance().getSdCardsList());   //获取导航
        if (TextUtils.isEmpty(dirNavPath)) {
            requestNav(bookid, mid);
        } else {
            String dirNavStr = FileUtils.getStringByPath(dirNavPath);
            if (CustomDialog.isDialogShowing()) {
                CustomDialog.dismissDialog();
            }
            getNavData(dirNavStr);
        }
    }

    /**
     * 请求导航数据
     */
    private void requestNav(String bid, String mid) {
        String url = SharePreferenceUtils.getString(context, "url", "");
        // Without a url preference the URL check runs first, and its finish callback calls
        // requestNav again with the same ids.
        if (TextUtils.isEmpty(url)) {
            URLCheckUtil.startUrlCheck("kid_sz", context, new URLCheckUtil.ContentCheckCallBack() {
                @Override
                public void finish() {
                    requestNav(bid, mid);
                }
            });
            return;
        }
        URL = "http://cp.example/web/" + url;
        if (NetWorkUtil.noteIntent(context)) {
            requestMap.clear();
            requestMap.put("bid", bid);
            requestMap.put("mid", mid);
            requestMap.put("ntp", "0");
            requestMap.put("apiver", "1");
            // Request code 1 routes the reply to the navigation branch of requestSuccess.
            NetWorkUtil.getNetWorkData(context, 1, URL, requestMap, this, 0,
                    null, true, xueke);
        }
    }

    /**
     * 获取导航数据
     */
    private void getNavData(String response) {
        MuLuBean muLuBean = GsonUtils.parseJsonToBean(response, MuLuBean.class);
        if (muLuBean == null || muLuBean.getStatus() != 200) return;
        // The whole navigation list is kept in lists; unitTitle and the ids come from its first
        // unit.
        lists.clear();
        lists.addAll(muLuBean.getNavdata());
        if (CustomProgres.isDialogShowing()) {
            CustomProgres.dismissProgress();
        }
        MuLuBean.NavdataBean teachunit = lists.get(0);
        unitTitle = teachunit.getName();
        int size = teachunit.getVideocover().size();
        int size2 = teachunit.getChildren().size();
        // A unit with no video covers, or with children, points to its first child, e.g. 0 covers
        // and 3 children give child 0's nid and pid; only a unit with covers and no children uses
        // its own ids.
        if (size == 0 || size2 != 0) {
            nid = teachunit.getChildren().get(0).getNid();
            pid = teachunit.getChildren().get(0).getPid();
        } else {
            nid = teachunit.getNid();
            pid = teachunit.getPid();
        }
    }

    /**
     * 是否有功能按钮显示
     *
     * @return 是否有功能按钮
     */
    public boolean hasFuctionView() {
        // Only scstatu "200" shows the function buttons; "300" and null return false.
        return TextUtils.equals("200", scstatu);
    }

    /**
     * 跳转到听写
     */
    public void gotoTingXie(Context context, String title, String bid, String nid, int uPotion, int cPotion) {
        // Records an analytics event with subject, function label and book id, marks
        // FUNCTION_IS_STATUS as tingxi, then opens the "TX" page with a pager_type extra; the
        // context argument is used, not the field.
        HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"英语", "英语_听写", bid});
        UMUtils.postUMEventTime(context, 0, UMUtils.SHOU_YE_ZHUANG_GONG_NENG, map, 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "tingxi");
        PageSkippingUtil.startXXYYFunction("TX", title, bid, nid, uPotion, cPotion, "{\"pager_type\":\"english\"}");


    }

    /**
     * 跳转到课文
     */
    public void gotoKeWen(Context context, String title, String bid, String nid, int uPotion, int cPotion) {
        HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"英语", "英语_读课文", bid});
        UMUtils.postUMEventTime(context, 0, UMUtils.SHOU_YE_ZHUANG_GONG_NENG, map, 0);
        // Opens the text-reading screen with the five extras each of these launchers passes:
        // title, book id, node id and the two positions.
        Intent intent = new Intent(context, SpokenTextNewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("uPotion", uPotion);
        intent.putExtra("cPotion", cPotion);
        context.startActivity(intent);
    }

    /**
     * 跳转到复读机
     */
    public void gotoFuDuJi(Context context, String title, String bid, String nid, int uPotion, int cPotion) {
        HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"英语", "英语_复读机", bid});
        UMUtils.postUMEventTime(context, 0, UMUtils.SHOU_YE_ZHUANG_GONG_NENG, map, 0);
        // Same extras and event pattern, for the repeat-listening screen.
        Intent intent = new Intent(context, SpokenLanguageNewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("uPotion", uPotion);
        intent.putExtra("cPotion", cPotion);
        context.startActivity(intent);
    }

    /**
     * 跳转到背单词
     */
    public void gotoBeiDanci(Context context, String title, String bid, String nid, int uPotion, int cPotion) {
        HashMap<String, Object> map = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"英语", "英语_背单词", bid});
        UMUtils.postUMEventTime(context, 0, UMUtils.SHOU_YE_ZHUANG_GONG_NENG, map, 0);
        // Same extras and event pattern, for the word-memorising screen.
        Intent intent = new Intent(context, BeidanciHomeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("uPotion", uPotion);
        intent.putExtra("cPotion", cPotion);
        context.startActivity(intent);
    }
}
