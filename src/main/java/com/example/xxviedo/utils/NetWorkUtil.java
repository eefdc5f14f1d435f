/*
 * Fetches screen data over the network and hands raw responses back through HttpDataCallBack,
 * showing and dismissing a loading dialog around each request. getNetWorkData picks one of three
 * paths by dataStyle: a book-list request, a navigation request keyed from the map's bid and mid,
 * or a signed POST to the given url with retries counted in a shared static. getHidBooks takes an
 * already parsed MuLuBooksBean, reorders and filters its books from a server response, and hands
 * it back through requestHiSuccess, also after a JSON error or a failed request. getUserShowSC
 * reports a show flag, and saveDate records the current date in preferences.
 */
package com.example.xxviedo.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.xxviedo.bean.MuLuBooksBean;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.NetWorkUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.views.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetWorkUtil extends NetWorkUtils {
    private static StringBuilder builder;

    /**
     * gotoFunction echoes the dataStyle that was requested, so one receiver can tell several
     * requests apart.
     */
    public interface HttpDataCallBack {
        void requestSuccess(int gotoFunction, String beanString, String nid, int childPosition);

        /**
         * Within this class, called only by getUserShowSC when its request fails, with an empty
         * nid and a null map.
         */
        void fail(int gotoFunction, String nid,HashMap<String, String> map);

        /**
         * Receives the book bean after getHidBooks has applied whatever ordering and filtering it
         * reached.
         */
        void requestHiSuccess(MuLuBooksBean spokenBean);

    }
    /**
     * Retry counter shared by all generic POST requests: it is reset to 0 on any success and
     * raised on each retried error.
     */
    static int count;

    /**
     * Shows the loading dialog by default.
     */
    public static void getNetWorkData(final Context context, final int dataStyle, final String url,final HashMap<String, String> map, final HttpDataCallBack callBack, final int childPosition, final String nid) {
        getNetWorkData(context, dataStyle, url, map, callBack, childPosition, nid, true);
    }

    /**
     * Passes xueke -1, which is neither 0 nor 1, so neither version 2 nor bookver is requested.
     */
    public static void getNetWorkData(final Context context, final int dataStyle, final String url, final HashMap<String, String> map, final HttpDataCallBack callBack, final int childPosition, final String nid, boolean isShowDialog) {
        getNetWorkData(context, dataStyle, url, map, callBack, childPosition, nid, isShowDialog, -1);
    }

    public static void getNetWorkData(final Context context, final int dataStyle, final String url,final HashMap<String, String> map,final HttpDataCallBack callBack, final int childPosition, final String nid, boolean isShowDialog, final int xueke) {

        // Teacher and user-material requests never show the loading dialog.
        if (dataStyle == Constant.TEACHER || dataStyle == Constant.USER_SUCAI) {
            //名师堂,悬浮素材时不显示dialog
        } else {
            if (isShowDialog && context != null) {

                // context is cast to Activity here, so a non-null context must be an Activity; the
                // dialog is skipped for a closing Activity or when one is already showing.
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    if(!CustomDialog.isDialogShowing()) {

                        CustomDialog.show(context, "加载中", true, null);
                    }
                }


            }
        }
        if (dataStyle == Constant.MULU_BOOK) {
            String ver = "0";

            // 非小学时学科 0、1 使用版本 2
            if (!TextUtils.equals("1", Constant.XX_ZX) && (xueke == 1 || xueke == 0)) {
                ver = "2";
            }

            // The key joins XX_ZX, xueke, 1 and the version: XX_ZX "2" with xueke 1 gives ver "2"
            // and the key "2_1_1_2", while XX_ZX "1" keeps ver "0"; url and map are not used by
            // this branch.
            NetWorkUtilsApi.getBook(Constant.XX_ZX + "_" + xueke + "_" + "1" + "_" + ver, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    // The dialog is dismissed on success only while Constant.isHidLoadDialog is
                    // true; otherwise it stays shown.
                    if (Constant.isHidLoadDialog) {
                        if (context != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            CustomDialog.dismissDialog();
                        }
                    }
                    callBack.requestSuccess(dataStyle, result, nid, childPosition);

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // On failure the dialog is closed but callBack is not called, so the caller
                    // receives nothing.
                    CustomDialog.dismissDialog();

                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    CustomDialog.dismissDialog();
                }

                @Override
                public void onFinished() {
                }
            });

            return;

        } else if (dataStyle == Constant.MULU_VIEDO) {
            // bid and mid default to "0" and "" when the map lacks them; map must not be null
            // here.
            String bid = "0";
            String mid = "";
            Callback.CommonCallback titleCallback = new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {

                    if (Constant.isHidLoadDialog) {
                        if (context != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            CustomDialog.dismissDialog();
                        }
                    }
                    callBack.requestSuccess(dataStyle, result, nid, childPosition);
                }


                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                    if (context != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        CustomDialog.dismissDialog();
                    }

                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    if (context != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        CustomDialog.dismissDialog();
                    }
                }

                @Override
                public void onFinished() {
                }
            };
            Set<Map.Entry<String, String>> entrySet = map.entrySet();
            for (Map.Entry<String, String> m : entrySet) {
                String key = m.getKey();
                String value = m.getValue();
                if (key.equals("bid")) {
                    bid = value;
                } else if (key.equals("mid")) {
                    mid = value;
                }
            }
            // For bid "12" and mid "3" the navigation key is "12_3_0".
            NetWorkUtilsApi.getNavDataT(bid + "_" + mid + "_" + "0", titleCallback);


        } else {

            // Signing headers are added from the stored "timestp" preference, or from an empty
            // string when none is stored, before every map entry is copied in as a POST parameter.
            RequestParams params = new RequestParams(url);
            HashMap<String,String> headParams = new HashMap<>();

            //设置统一验证信息
            AppSigning.addHeaderParams(params, SharePreferenceUtils.getString(MyApplication.mContext, "timestp", ""));

            Set<Map.Entry<String, String>> entrySet = map.entrySet();
            for (Map.Entry<String, String> m : entrySet) {
                params.addParameter(m.getKey(), m.getValue());
            }


            // Same condition as the book-list version above, sent here as a bookver=2 parameter.
            if (!TextUtils.equals("1", Constant.XX_ZX) && (xueke == 1 || xueke == 0)) {
                params.addParameter("bookver", "2");
            }


            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {

                    // A success resets the shared retry counter for the next run of failures.
                    count = 0;
                    if (Constant.isHidLoadDialog) {
                        if (context != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            CustomDialog.dismissDialog();
                        }
                    }
                    callBack.requestSuccess(dataStyle, result, nid, childPosition);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                    CustomDialog.dismissDialog();

                    // Teacher requests are not retried; others restart the whole call and show the
                    // dialog again. With count at 0, the first and second errors retry, and the
                    // third error, seeing count 2, stops, giving three attempts unless another
                    // request resets count in between.
                    if (dataStyle != Constant.TEACHER && count < 2) {
                        count++;

                        getNetWorkData(context,  dataStyle, url, map, callBack, childPosition, nid, isShowDialog, xueke);
                        return;
                    }


                    // Once retries run out, only the stack trace is printed; callBack is not
                    // called.
                    ex.printStackTrace();

                }

                @Override
                public void onCancelled(CancelledException cex) {
                    CustomDialog.dismissDialog();
                }

                @Override
                public void onFinished() {
                }
            });

        }
    }

    /**
     * Writes the current date in yyyyMMdd form under SP_STRING_KEY_SAVEDATATIME, skipping the
     * write when the stored value already matches.
     */
    public static void saveDate(Context context) {
        String savedatatime = SharePreferenceUtils.getString(context, Constant.SP_STRING_KEY_SAVEDATATIME, "");
        String currTime = DateUtils.getDateTimeByMillisecond(System.currentTimeMillis() + "", "yyyyMMdd");
        if (!currTime.equals(savedatatime)) {
            SharePreferenceUtils.setString(context, Constant.SP_STRING_KEY_SAVEDATATIME, currTime);
        }
    }

    /**
     * Changes spokenBean in place in three steps on a status-200 response. First it reorders books
     * by the booksort lists. Next it moves books with bdIndex 100 to positions given by eidpx.
     * Finally, unless uidstatu is "200", it removes books whose eid is listed for this app's
     * channel.
     */
    public static void getHidBooks(final MuLuBooksBean spokenBean, final int xueke, final HttpDataCallBack callBack) {
        NetWorkUtilsApi.getHidBooks(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsontoken = new JSONObject(result);
                    int status = jsontoken.getInt("status");
                    if (status == 200) {

                        //排序
                        String[] arrays = new String[]{"a", "b", "c"};
                        String optString = jsontoken.optString("booksort");
                        // Every square bracket is stripped, turning a one-object array like
                        // [{...}] into the object Gson parses below.
                        optString = optString.replace("[", "").replace("]", "");
                        if (!TextUtils.isEmpty(optString)) {
                            Gson gson = new Gson();
                            Map<String, Map<String, String>> newMap = null;
                            try {
                                newMap = gson.fromJson(optString,
                                        new TypeToken<Map<String, Map<String, String>>>() {
                                        }.getType());
                            } catch (JsonParseException e) {
                            }
                            if (newMap != null) {
                                // The outer key is the subject number as text; the inner key joins
                                // the 1-based row with the column letter, e.g. row index 0, column
                                // 1 gives "1_b".
                                Map<String, String> stringStringMap = newMap.get(String.valueOf(xueke));
                                if (stringStringMap != null) {
                                    for (int i = 0; i < spokenBean.getBooks().size(); i++) {

                                        List<List<MuLuBooksBean.BooksBean>> booksBeans = spokenBean.getBooks().get(i);

                                        for (int j = 0; j < booksBeans.size(); j++) {
                                            List<MuLuBooksBean.BooksBean> booksBeans1 = booksBeans.get(j);
                                            if (booksBeans1.size() > 0) {
                                                String s1 = stringStringMap.get((i + 1) + "_" + arrays[j % arrays.length]);

                                                if (!TextUtils.isEmpty(s1)) {
                                                    // Each listed bid gets its list position as bdIndex:
                                                    // for "7,3", book 7 gets 0 and book 3 gets 1;
                                                    // unlisted books keep their current bdIndex and sort
                                                    // by that value against the listed ones.
                                                    String[] split = s1.split(",");
                                                    for (int k = 0; k < split.length; k++) {
                                                        for (MuLuBooksBean.BooksBean book : booksBeans1) {
                                                            if (TextUtils.equals(split[k], book.getBid())) {
                                                                book.setBdIndex(k);
                                                            }
                                                        }
                                                    }

                                                    // Ascending by bdIndex; Collections.sort is stable,
                                                    // so equal indexes keep their prior order.
                                                    Collections.sort(booksBeans1, new Comparator<MuLuBooksBean.BooksBean>() {
                                                        @Override
                                                        public int compare(MuLuBooksBean.BooksBean book1, MuLuBooksBean.BooksBean book2) {
                                                            return book1.getBdIndex() - book2.getBdIndex();
                                                        }
                                                    });
                                                }
                                            }

                                        }


                                    }
                                }


                            }
                        }


                        // eidpx maps an eid to a 1-based target position and applies only to books
                        // whose bdIndex is exactly 100.
                        JSONObject eidpx = jsontoken.optJSONObject("eidpx");
                        if (eidpx != null) {

                            for (List<List<MuLuBooksBean.BooksBean>> booksBeans : spokenBean.getBooks()) {
                                for (List<MuLuBooksBean.BooksBean> books : booksBeans) {
                                    // LinkedHashMap keeps placements in the order the books were
                                    // found; two books with the same position leave only the later
                                    // one in the map.
                                    Map<Integer, MuLuBooksBean.BooksBean> hashMap = new LinkedHashMap<>();
                                    for (MuLuBooksBean.BooksBean book : books) {
                                        if (book.getBdIndex() == 100) {
                                            int px = eidpx.optInt(book.getEid());
                                            // optInt yields 0 for an absent eid, so such books
                                            // stay where they are.
                                            if (px > 0) {
                                                hashMap.put(px, book);
                                            }

                                        }
                                    }

                                    for (Map.Entry<Integer, MuLuBooksBean.BooksBean> integerBooksBeanEntry : hashMap.entrySet()) {
                                        books.remove(integerBooksBeanEntry.getValue());
                                        // After removal, a target beyond the list end appends the
                                        // book: with 5 books left, position 3 inserts at index 2,
                                        // position 6 lands at index 5 (the end), and position 8
                                        // appends.
                                        if (books.size() == 0 || books.size() < integerBooksBeanEntry.getKey() - 1) {//如果轮次书籍少于客户规定排序的书籍时，需要放到排列的最后面
                                            books.add(integerBooksBeanEntry.getValue());
                                        } else {
                                            books.add(integerBooksBeanEntry.getKey() - 1, integerBooksBeanEntry.getValue());
                                        }

                                    }
                                }

                            }


                        }


                        // When uidstatu is "200", the channel filter below is skipped and the
                        // reordered bean is returned at once.
                        String uidstatu = jsontoken.optString("uidstatu");
                        if (TextUtils.equals("200", uidstatu)) {
                            callBack.requestHiSuccess(spokenBean);
                            return;
                        }

                        JSONArray jsonArray = jsontoken.getJSONArray("data");
                        // Only data entries whose qu equals AppSigning.getChannel() contribute
                        // eids; the numbers are turned into strings so they compare with
                        // book.getEid().
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String qu = jsonObject.getString("qu");
                            if (TextUtils.equals(qu, AppSigning.getChannel())) {
                                JSONArray eid = jsonObject.getJSONArray("eid");

                                List<String> eids = new ArrayList<>();
                                for (int j = 0; j < eid.length(); j++) {

                                    eids.add(eid.getInt(j) + "");
                                }


                                if (spokenBean != null) {

                                    for (List<List<MuLuBooksBean.BooksBean>> booksBeans : spokenBean.getBooks()) {

                                        for (List<MuLuBooksBean.BooksBean> mBooks : booksBeans) {
                                            // Matches are collected first and removed afterwards,
                                            // so mBooks is not changed while it is being iterated.
                                            List<MuLuBooksBean.BooksBean> beans = new ArrayList<>();
                                            for (MuLuBooksBean.BooksBean book : mBooks) {
                                                if (eids.contains(book.getEid())) {
                                                    beans.add(book);
                                                }
                                            }

                                            mBooks.removeAll(beans);

                                        }

                                    }
                                }

                            }

                        }
                    }

                } catch (JSONException e) {
                    // A JSON error stops processing midway but still falls through to
                    // requestHiSuccess, so the bean may be only partly reordered or filtered.
                    Log.d("test", "错误--" + e.toString());

                }
                // Also reached when status is not 200, in which case the bean is delivered
                // unchanged.
                callBack.requestHiSuccess(spokenBean);


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request hands back the bean unchanged; cancellation calls nothing.
                callBack.requestHiSuccess(spokenBean);

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * Reports scstatu in the childPosition slot of requestSuccess, with USER_SUCAI as
     * gotoFunction, an empty nid and the full response text.
     */
    public static void getUserShowSC(HttpDataCallBack callBack) {
        NetWorkUtilsApi.reqUserShowContent(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.optInt("status");
                    int scstatu = jsonObject.optInt("scstatu");//0不显示   1显示
                    // Any other status produces no callback at all, whereas a network error calls
                    // fail.
                    if (status == 200) {
                        callBack.requestSuccess(Constant.USER_SUCAI, result, "", scstatu);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.fail(Constant.USER_SUCAI, "", null);

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }


}
