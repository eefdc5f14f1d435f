/*
 * Chooses the current math textbook for a grade and term and loads its chapter directory into
 * rawList. resetBidNid reads preferences and calls requestCover, which reads the cached book list
 * or fetches it. requestHidBooks reorders and filters the books using the hidden-books reply,
 * getData picks a book and stores it in preferences, and getDir reads or downloads the directory
 * file. A download finishes through dirHandler, so rawList can fill after resetBidNid returns;
 * isGOks reports whether it holds any entries.
 */
package com.jalbevo.zxhome.Presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.xxviedo.utils.Constant;
import com.example.xxviedo.utils.NetWorkUtilsApi;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;
import com.pridero.math_lianxi.bean.RawDataBean;
import com.pridero.math_lianxi.utils.HttpRequestCenter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalbevo.zxhome.bean.BeanRespBooks;
import com.jalbevo.zxhome.bean.BeanRespBooks.Books;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class MathPresenter {

    public String bid;
    private int grade;
    private int term;
    private int xueke;
    /**
     * Directory entries of the chosen book; replaced on each reset and on each directory load.
     */
    ArrayList<RawDataBean> rawList;
    public String titlename;
    /**
     * Index into the grade/term book list; -1 until getData picks and stores one.
     */
    private int bookposition;
    private Context context;

    public MathPresenter(Context context, int xueke) {
        this.xueke = xueke;
        this.context = context;
    }

    public void resetBidNid(String titlename) {
        // Kept for the version_info string built in getData.
        this.titlename = titlename;
        rawList = new ArrayList<>();
        // Only a starting value; getData replaces bid once a book is picked.
        bid = SharePreferenceUtils.getString(context, "bid2", "2");
        grade = SharePreferenceUtils.getInt(context, "nianji", 1);
        term = SharePreferenceUtils.getInt(context, "xueqi", 1);
        bookposition = SharePreferenceUtils.getInt(context, "bookposition" + xueke, -1);
        requestCover();
    }

    /**
     * 请求书籍列表
     */
    private void requestCover() {
        // Same cache path and layout as the English book list, keyed by subject number.
        String dirNav = "viedo/dir//" + Constant.XX_ZX + "/" + xueke + ".t";
        String dirNavPath = FileUtils.checkFilePath("/" + dirNav, SdCardInfo.getInstance().getSdCardsList());   //获取导航
        if (TextUtils.isEmpty(dirNavPath)) {
            requestBooks();
        } else {
            String dirNavStr = FileUtils.getStringByPath(dirNavPath);
            // A cache that does not parse is requested again from the server.
            BeanRespBooks cachedBooks = GsonUtils.parseJsonToBean(dirNavStr, BeanRespBooks.class);
            if (cachedBooks == null) {
                requestBooks();
            } else {
                requestHidBooks(cachedBooks);   //获取隐藏书籍
            }
        }
    }

    /**
     * 请求书籍数据
     */
    private void requestBooks() {
        // The key joins Constant.XX_ZX, the subject and the fixed "_1_0", e.g. subject 2 gives
        // XX_ZX + "_2_1_0".
        NetWorkUtilsApi.getBook(Constant.XX_ZX + "_" + xueke + "_1_0", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BeanRespBooks beanResp = GsonUtils.parseJsonToBean(result, BeanRespBooks.class);
                // Only status 200 is cached and passed on; any other reply ends the chain without
                // a message.
                if (beanResp != null && beanResp.getStatus() == 200) {
                    FileUtils.writeStringFilePath(result, "viedo/dir//" + Constant.XX_ZX + "/" + xueke + ".t");//保存目录导航
                    requestHidBooks(beanResp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error only shows a toast; no book is chosen.
                ToastUtils.showShort(context, "无法连接到网络！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                CustomDialog.dismissDialog();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 请求隐藏的书籍
     */
    private void requestHidBooks(BeanRespBooks beanResp) {
        NetWorkUtilsApi.getHidBooks(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // getData runs whatever the reply holds, with the books as changed so far: after
                // success, after a JSONException, and on a network error with the list untouched.
                try {
                    JSONObject json = new JSONObject(result);

                    int status = json.getInt("status");
                    if (status == 200) {                //获取隐藏书籍数据成功
                        // Term slots map to letters by index: term 0 is a, term 1 is b, term 2 is
                        // c, and a fourth would wrap back to a.
                        String[] sort = {"a", "b", "c"};
                        String booksort = json.optString("booksort");
                        // Every square bracket is removed, not just the outer ones, before the
                        // text is parsed as subject to key-to-sequence maps.
                        booksort = booksort.replace("[", "").replace("]", "");
                        if (!TextUtils.isEmpty(booksort)) {
                            Map<String, Map<String, String>> stringMap = null;
                            try {
                                // A malformed booksort leaves stringMap null, which skips only
                                // this ordering step.
                                stringMap = new Gson().fromJson(booksort, new TypeToken<Map<String, Map<String, String>>>() {
                                }.getType());
                            } catch (JsonParseException e) {
                            }
                            if (stringMap != null) {
                                Map<String, String> map = stringMap.get(String.valueOf(xueke));
                                if (map != null) {
                                    for (int i = 0; i < beanResp.getBooks().size(); i++) {
                                        List<List<Books>> gradeList = beanResp.getBooks().get(i);
                                        for (int item = 0; item < gradeList.size(); item++) {
                                            List<Books> termList = gradeList.get(item);
                                            if (termList.size() > 0) {
                                                // Key is the 1-based grade plus the term letter:
                                                // grade index 1 with term index 0 looks up "2_a";
                                                // the value is a comma-separated list of bids.
                                                String sequence = map.get((i + 1) + "_" + sort[item % sort.length]);
                                                if (!TextUtils.isEmpty(sequence)) {
                                                    String[] split = sequence.split(",");
                                                    // Each listed bid gets its position as bdIndex: for
                                                    // "12,7" the book with bid 12 gets 0 and bid 7 gets
                                                    // 1.
                                                    for (int j = 0; j < split.length; j++) {
                                                        for (Books booksBean : termList) {
                                                            if (TextUtils.equals(split[j], booksBean.getBid())) {
                                                                booksBean.setBdIndex(j);
                                                            }
                                                        }
                                                    }
                                                    // Collections.sort is stable, so books with equal
                                                    // bdIndex keep their relative order.
                                                    Collections.sort(termList, (o1, o2) -> o1.getBdIndex() - o2.getBdIndex());
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }

                        // eidpx maps an eid to a 1-based rank; optInt gives 0 for a missing eid,
                        // so only books with a positive rank move.
                        JSONObject jsonObject = json.optJSONObject("eidpx");
                        if (jsonObject != null) {
                            Iterator<List<List<Books>>> iterator = beanResp.getBooks().iterator();
                            while (iterator.hasNext()) {
                                List<List<Books>> next = iterator.next();
                                for (List<Books> termBooks : next) {
                                    // Keyed by rank: when two books share a rank the later one
                                    // replaces the earlier, and only the later is moved.
                                    final Map<Integer, Books> map = new LinkedHashMap<>();
                                    for (Books t : termBooks) {
                                        int tip = jsonObject.optInt(t.getEid());
                                        if (tip > 0) {
                                            map.put(tip, t);
                                        }
                                    }

                                    // For A, B, C, D with C ranked 1, C is removed to leave A, B,
                                    // D and reinserted at 0, giving C, A, B, D.
                                    for (Map.Entry<Integer, Books> booksEntry : map.entrySet()) {
                                        termBooks.remove(booksEntry.getValue());
                                        // Ranks are 1-based target slots applied in encounter
                                        // order. A rank larger than the list size after removal
                                        // puts the book at the end of the list.
                                        termBooks.add(Math.min(booksEntry.getKey() - 1, termBooks.size()), booksEntry.getValue());
                                    }
                                }
                            }
                        }
                        String uidstatu = json.optString("uidstatu");
                        // uidstatu "200" skips the channel filter; the return keeps getData from
                        // running a second time below.
                        if (TextUtils.equals("200", uidstatu)) {
                            getData(beanResp);
                            return;
                        }
                        // getJSONArray throws when data is missing, and the catch then calls
                        // getData on the list as reordered so far.
                        JSONArray arr = json.getJSONArray("data");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject object = arr.getJSONObject(i);
                            String qu = object.getString("qu");
                            // Only entries whose qu equals the build's channel apply; eids are
                            // compared as strings, so each int is converted.
                            if (TextUtils.equals(qu, AppSigning.getChannel())) {
                                JSONArray eid = object.getJSONArray("eid");
                                List<String> eidList = new ArrayList<>();
                                for (int j = 0; j < eid.length(); j++) {
                                    eidList.add("" + eid.getInt(j));
                                }
                                if (beanResp != null) {
                                    Iterator<List<List<Books>>> iterator = beanResp.getBooks().iterator();
                                    while (iterator.hasNext()) {
                                        List<List<Books>> next1 = iterator.next();
                                        for (List<Books> termBooks : next1) {

                                            // Matches are collected first and removed afterwards,
                                            // so termBooks is not changed while it is iterated.
                                            List<Books> mBooks = new ArrayList<>();
                                            for (Books t : termBooks) {
                                                if (eidList.contains(t.getEid())) {
                                                    mBooks.add(t);
                                                }
                                            }
                                            termBooks.removeAll(mBooks);
                                        }

                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                }
                getData(beanResp);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network error the list is used as received, with no reordering or
                // filtering.
                getData(beanResp);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getData(BeanRespBooks beanResp) {

        List<List<List<BeanRespBooks.Books>>> books = beanResp.getBooks();
        try {
            // Grade and term are 1-based; any index error, an empty list included, is caught below
            // and leaves bid unchanged.
            List<BeanRespBooks.Books> list = books.get(grade - 1).get(term - 1);

            // With no stored position, the first book with eid "1" is chosen and saved.
            if (bookposition == -1) {
                for (int i = 0; i < list.size(); i++) {
                    String eid = list.get(i).getEid();
                    if ("1".equals(eid)) {
                        bookposition = i;
                        SharePreferenceUtils.setInt(context, "bookposition" + xueke, bookposition);
                        break;
                    }
                }
            }
            // No match or a stale position falls back to the last book and saves it: a stored 6 on
            // a 4-book list becomes 3.
            if (bookposition == -1 || list.size() <= bookposition) {
                bookposition = list.size() - 1;
                SharePreferenceUtils.setInt(context, "bookposition" + xueke, bookposition);
            }
            bid = list.get(bookposition).getBid();
            // getDir may start a download, in which case dirHandler fills rawList later.
            getDir();
            // version_info is the title with 上册/下册 shortened to (上)/(下), then a comma and the
            // book's ename.
            String replace = titlename.replace("上册", "(上)").replace("下册", "(下)") + "," + list.get(bookposition).getEname();
            SharePreferenceUtils.setString(context, "bid" + xueke, bid);
            com.pridero.math_lianxi.utils.Constant.putString(context, "version_info", replace);
            com.pridero.math_lianxi.utils.Constant.putString(context, "ks_bid", bid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取目录.
     */
    public ArrayList<RawDataBean> getDir() {
        // Looks for <bid>/dir.txt on the SD cards; when it is missing, a download starts and the
        // current rawList is returned at once, otherwise the file is parsed into a new list.
        List<String> sdCardsList = SdCardInfo.getInstance().getSdCardsList();
        String dir = "/" + bid + "/dir.txt";
        String dirPath = FileUtils.checkFilePath(dir, sdCardsList);   //获取目录
        if (TextUtils.isEmpty(dirPath)) {
            HttpRequestCenter.downloadDir(bid, sdCardsList, dirHandler);
        } else {
            String dirNavStr = FileUtils.getStrFromFile(sdCardsList, dir);
            Gson gson = new Gson();
            rawList = gson.fromJson(dirNavStr, new TypeToken<List<RawDataBean>>() {
            }.getType());
        }
        return rawList;
    }


    /**
     * The no-argument Handler constructor binds it to the looper of the thread that builds the
     * presenter. Codes 4 and 6 call getDir again to read the file; 5 only logs.
     */
    private Handler dirHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 4:
                        LogUtils.e("目录下载成功");
                        rawList = getDir();
                        break;
                    case 5:
                        LogUtils.e("目录下载失败");
                        break;
                    case 6:
                        rawList = getDir();
                        break;
                }
            }
        }
    };

    public boolean isGOks() {
        // True only when rawList holds at least one entry, so callers can tell whether a directory
        // has loaded.
        if (rawList == null) {
            return false;
        }
        if (rawList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
}
