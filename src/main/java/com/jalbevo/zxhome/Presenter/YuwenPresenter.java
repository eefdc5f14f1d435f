/*
 * Works out, for one subject, whether any textbook for the saved grade and term has a catalogue
 * entry with words, and saves the chosen book and catalogue ids to shared preferences. resetBidNid
 * starts an asynchronous chain: the book list is loaded from a cached file or downloaded, then
 * reordered and filtered by a sort-and-hide response. Next, getData picks a book and getNavData
 * loads that book's catalogue from cache or network. saveShengziInfo stops at the first catalogue
 * entry with words; otherwise getWordData advances index and getData tries the next book. All
 * steps share the presenter's fields, and isShowShengzi reports the flag they leave behind.
 */
package com.jalbevo.zxhome.Presenter;

import android.content.Context;
import android.text.TextUtils;

import com.example.xxviedo.utils.Constant;
import com.example.xxviedo.utils.NetWorkUtilsApi;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalbevo.zxhome.bean.BeanRespBooks;
import com.obvovik.xxyw.bean.BeanRespCatalogue;
import com.obvovik.xxyw.utils.ContentCheckUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class YuwenPresenter {
    /**
     * 1-based grade read from preference "nianji" (default 3); getData and getWordData use grade -
     * 1 as the outer index into the book list.
     */
    private int grade;//年级
    /**
     * 1-based term read from preference "xueqi" (default 2); grade and term together pick one list
     * of books as books.get(grade - 1).get(term - 1).
     */
    private int term;//学期
    private int xueke;//学科
    /**
     * Position of the main book in the chosen grade/term list; getData settles it and persists it
     * under "bookposition" plus the subject number.
     */
    private int bookposition;//书本下标
    private BeanRespBooks beanRespBooks;//总数据
    /**
     * -1 while the main book is checked; getWordData then counts it up so getData walks the books
     * from position 0.
     */
    private int index = -1;//依次查找生字时的书本下标
    /**
     * Set true only in saveShengziInfo; resetBidNid, getData and getWordData set it false.
     */
    private boolean ShowShengzi;//是否显示生字
    private Context context;

    /**
     * Leaves grade and term at 0, so resetBidNid must run before the chain reads them; otherwise
     * get(-1) throws and getData's catch ends the chain.
     */
    public YuwenPresenter(Context context,int xueke) {
        this.context=context;
        this.bookposition=0;
        this.xueke=xueke;
    }
    /**
     * Starts a new search: clears the flag, index and stored "isDc" keys, re-reads grade and term,
     * then loads the book list. Results arrive in callbacks, so isShowShengzi stays false until
     * one of them sets it.
     */
    public void resetBidNid(){
        ShowShengzi=false;
        bookposition=0;
        grade = SharePreferenceUtils.getInt(context, "nianji", 3);
        term = SharePreferenceUtils.getInt(context, "xueqi", 2);
        index = -1;
        SharePreferenceUtils.setString(context,"isDcbid"+xueke,"");
        SharePreferenceUtils.setString(context,"isDccover"+xueke,"");
        SharePreferenceUtils.setInt(context,"isDcBookPosition"+xueke,-1);
        SharePreferenceUtils.setString(context,"isDceName"+xueke,"");

        // Same relative path that requestBooks writes to; the leading slash is added before the
        // path is matched against the SD card list.
        String path = "viedo/dir//" + Constant.XX_ZX + "/" + xueke + ".t";
        String qxgw = "/" + path;
        List<String> sdcards = SdCardInfo.getInstance().getSdCardsList();
        String nfile = FileUtils.checkFilePath(qxgw, sdcards);
        // No cached copy, so the list is downloaded; an unparsable cached file instead leaves the
        // search stopped with the flag false.
        if (TextUtils.isEmpty(nfile)) {
            requestBooks();
        } else {
            // A cached book list always goes through the sort and hide step, as does a fresh
            // download in requestBooks.
            beanRespBooks = GsonUtils.parseJsonToBean(FileUtils.getStringByPath(nfile), BeanRespBooks.class);
            if(beanRespBooks!=null){//把隐藏的书籍去掉 教材也要排序
                requestHidBooks();
            }
        }
    }
    /**
     * The request key is built from the subject number. Only a status-200 response is cached and
     * passed to the sort-and-hide step; any other status, an unparsable body or a network error
     * only shows a toast, ending the search.
     */
    private void requestBooks(){
        NetWorkUtilsApi.getBook(Constant.XX_ZX + "_" + xueke + "_" + 1 + "_2", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                beanRespBooks = GsonUtils.parseJsonToBean(result, BeanRespBooks.class);
                if (beanRespBooks != null &&beanRespBooks.getStatus()==200){//大书本
                    //保存大书本的json格式
                    FileUtils.writeStringFilePath(result, "viedo/dir//" + Constant.XX_ZX + "/" + xueke + ".t");
                    requestHidBooks();
                }else {
                    ToastUtils.showShort(context,"无法连接到网络！");
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort(context,"无法连接到网络！");
            }
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onFinished() {
            }
        });
    }
    //请求书本排序及需要隐藏的书本
    private void requestHidBooks(){
        // Every outcome except cancellation ends in getData: after sorting and hiding, after a
        // JSONException part way (keeping changes already made), with the list unchanged on a
        // non-200 status, and unchanged on a network error.
        NetWorkUtilsApi.getHidBooks(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if(jsonObject.getInt("status") == 200){
                        String[] type = {"a","b","c"};
                        // Every bracket is stripped so the array-wrapped object parses as one map
                        // from subject number to keys like "2_a" (grade 2, first term), each
                        // holding comma-separated bids in display order. A JsonParseException
                        // leaves json null and skips sorting.
                        String data = jsonObject.optString("booksort").replace("[","").replace("]","");
                        if(!TextUtils.isEmpty(data)) {
                            //接口中的顺序
                            Gson gson = new Gson();
                            Map<String, Map<String, String>> json = null;
                            try {
                                json = gson.fromJson(data, new TypeToken<Map<String, Map<String, String>>>() {
                                }.getType());
                            } catch (JsonParseException e) {
                            }
                            if(json != null) {
                                data = String.valueOf(xueke);
                                if(json.containsKey(data)) {
                                    Map<String, String> stringStringMap = json.get(data);
                                    if(stringStringMap != null) {
                                        for (int i = 0; i < beanRespBooks.getBooks().size(); i++) {//每个年级
                                            List<List<BeanRespBooks.Books>> unitList = beanRespBooks.getBooks().get(i);
                                            for (int j = 0; j < unitList.size(); j++) {//每个学期
                                                List<BeanRespBooks.Books> bookList = unitList.get(j);
                                                if (bookList.size() > 0) {
                                                    // Term index 0, 1, 2 maps to letters a, b, c; for
                                                    // example grade index 1 and term index 0 give the
                                                    // key "2_a".
                                                    String value = stringStringMap.get((i + 1) + "_" + type[j % type.length]);
                                                    if (!TextUtils.isEmpty(value)) {
                                                        String[] split = value.split(",");
                                                        for (int k = 0; k < split.length; k++) {
                                                            for (BeanRespBooks.Books b : bookList) {
                                                                if (TextUtils.equals(split[k], b.getBid())) {
                                                                    // A listed bid gets its position k as sort index, so
                                                                    // value "7,3" sorts bid 7 before bid 3; unlisted
                                                                    // books keep their previous bdIndex.
                                                                    // Collections.sort is stable, so equal indices keep
                                                                    // their order.
                                                                    b.setBdIndex(k);
                                                                }
                                                            }
                                                        }
                                                        Collections.sort(bookList,(bean1,bean2)->{
                                                            return bean1.getBdIndex() - bean2.getBdIndex();
                                                        });
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        //教材排序
                        JSONObject eidpx = jsonObject.optJSONObject("eidpx");
                        if(eidpx != null){
                            for (List<List<BeanRespBooks.Books>> data1 : beanRespBooks.getBooks()) {
                                for (List<BeanRespBooks.Books> data2 : data1) {
                                    // Keyed by target slot, so when two books ask for the same
                                    // slot the later one replaces the earlier and only it is
                                    // moved. optInt gives 0 for a missing eid, which the check
                                    // below skips.
                                    Map<Integer, BeanRespBooks.Books> map = new LinkedHashMap<>();
                                    for (BeanRespBooks.Books books : data2) {
                                        int anInt = eidpx.optInt(books.getEid());
                                        if(anInt > 0) {
                                            map.put(anInt,books);
                                        }
                                    }
                                    for(Map.Entry<Integer,BeanRespBooks.Books> entry : map.entrySet()){
                                        data2.remove(entry.getValue());
                                        // Shifts each book to the 1-based slot given by "eidpx"
                                        // (eidpx value 3 lands at list index 2). Entries run in
                                        // first-seen order, so a later move can push an earlier
                                        // one out of its slot. A slot past the list's current size
                                        // puts the book at the end of the list.
                                        data2.add(Math.min(entry.getKey() - 1, data2.size()),entry.getValue());
                                    }
                                }
                            }
                        }

                        //处理隐藏的
                        if (TextUtils.equals("200", jsonObject.optString("uidstatu"))) {
                            getData(beanRespBooks);
                            return;
                        } else {
                            JSONArray data1 = jsonObject.getJSONArray("data");
                            for (int i = 0; i < data1.length(); i++) {
                                JSONObject jsonObject1 = data1.getJSONObject(i);
                                // Only entries whose "qu" equals the app's channel apply; when
                                // several match, each one removes its own eids.
                                if (TextUtils.equals(jsonObject1.getString("qu"), AppSigning.getChannel())) {
                                    JSONArray eid = jsonObject1.getJSONArray("eid");
                                    List<String> hideee = new ArrayList<>();
                                    for (int j = 0; j < eid.length(); j++) {
                                        // Stored as strings so contains can compare them with
                                        // getEid.
                                        hideee.add(eid.getInt(j) + "");
                                    }
                                    if (beanRespBooks != null) {
                                        for (List<List<BeanRespBooks.Books>> data2 : beanRespBooks.getBooks()) {
                                            for (List<BeanRespBooks.Books> data3 : data2) {
                                                // Collected first and removed afterwards, since
                                                // removing from data3 inside its for-each loop would
                                                // throw ConcurrentModificationException.
                                                List<BeanRespBooks.Books> removeList = new ArrayList<>();
                                                for (BeanRespBooks.Books data4 : data3) {
                                                    if (hideee.contains(data4.getEid())) {
                                                        removeList.add(data4);
                                                    }
                                                }
                                                data3.removeAll(removeList);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }catch (JSONException e){
                }
                // Also reached when the top-level status is not 200, so the unsorted list is still
                // used.
                getData(beanRespBooks);
                return;
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                getData(beanRespBooks);
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {}
        });
    }

    //过滤书本，去获取二级目录
    private void getData(BeanRespBooks beanRespBooks) {
        List<List<List<BeanRespBooks.Books>>> books = beanRespBooks.getBooks();
        List<BeanRespBooks.Books> data;
        try {
            data= books.get(grade - 1).get(term - 1);
            if (index < 0) {//打开
                if(bookposition == -1) {
                    for (int i = 0; i < data.size(); i++) {
                        if ("1".equals(data.get(i).getEid())) {
                            bookposition = i;
                            SharePreferenceUtils.setInt(context, "bookposition" + xueke, bookposition);
                            break;
                        }
                    }
                }
                // An empty list gives size - 1 = -1, which takes the branch that sets the flag
                // false.
                if(bookposition == -1 || data.size() <= bookposition) {
                    bookposition = data.size()-1;
                    SharePreferenceUtils.setInt(context, "bookposition" + xueke, bookposition);
                }
            } else {//删除之后，查询
                bookposition = index;
            }
            if (bookposition >= 0) {
                String bid = data.get(bookposition).getBid();
                String mid = data.get(bookposition).getMid();
                String bcover = data.get(bookposition).getCover();
                // The main book goes under "bid"/"cover"; each stepped book overwrites the "isDc"
                // keys, so after a walk they hold the last book tried.
                if(index < 0) {//判断是不是主视频
                    SharePreferenceUtils.setString(context, "bid" + xueke, bid);
                    SharePreferenceUtils.setString(context, "cover" + xueke, bcover);
                }else {//设置点睛
                    SharePreferenceUtils.setString(context, "isDcbid" + xueke, bid);
                    SharePreferenceUtils.setString(context, "isDccover" + xueke, bcover);
                    SharePreferenceUtils.setInt(context, "isDcBookPosition" + xueke, bookposition);
                    SharePreferenceUtils.setString(context, "isDceName" + xueke, data.get(bookposition).getEname());
                }
                // An empty or null mid becomes "", so the catalogue key reads "bid__0" rather than
                // containing "null".
                if (TextUtils.isEmpty(mid)) {
                    mid = "";
                }
                getNavData(bid, mid);//去获取这本书的数据
            } else {
                ShowShengzi = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getNavData(String bid, String mid) {
        // The cache name includes the "url" preference, so a different value misses the cache and
        // the catalogue is fetched again.
        String qxgw = "yuwen/nav/" + bid + SharePreferenceUtils.getString(context,"url","")+ ".t";
        qxgw = "/" + qxgw;
        List<String> sdcards = SdCardInfo.getInstance().getSdCardsList();
        String nfile = FileUtils.checkFilePath(qxgw, sdcards);

        //本地有的话，直接获取内容
        if (TextUtils.isEmpty(nfile)) {
            requestNav(bid, mid);
        } else {
            BeanRespCatalogue beanRespCatalogue = GsonUtils.parseJsonToBean(FileUtils.getStringByPath(nfile), BeanRespCatalogue.class);
            saveShengziInfo(beanRespCatalogue);
        }
    }
    /**
     * Stops at the first catalogue entry with words: sets the flag, saves its nid under a
     * subject-specific key and its name under the shared key "sz_titlename". A null catalogue or
     * one with no such entry moves on to the next book.
     */
    private void saveShengziInfo(BeanRespCatalogue beanRespCatalogue){
        if(beanRespCatalogue != null && beanRespCatalogue.getNavdata() != null) {
            for (BeanRespCatalogue.Catalogue data : beanRespCatalogue.getNavdata()) {
                if (data.hasWord()) {
                    ShowShengzi = true;
                    String nid = data.getNid();
                    SharePreferenceUtils.setString(context, "sz_nid" + xueke, nid);
                    String nname = data.getName();
                    SharePreferenceUtils.setString(context, "sz_titlename", nname);
                    return;
                }
            }
            getWordData();
        }else
            getWordData();
    }
    /**
     * Advances index and reruns getData, so starting from -1 the first step visits book 0. A null
     * book list ends the walk with the flag false.
     */
    private void getWordData(){
        if(beanRespBooks != null) {
            List<BeanRespBooks.Books> data = beanRespBooks.getBooks().get(grade - 1).get(term - 1);
            // index may equal the list size here and still be incremented; getData's catch then
            // handles the out-of-range lookup.
            if (index < data.size()) {
                index++;
                getData(beanRespBooks);
                return;
            }
        }
        ShowShengzi = false;

    }
    /**
     * With no "url" preference the content check runs first and this method is called again when
     * it finishes. A status-200 response is cached at the path getNavData reads and then scanned
     * for words. Any other status stops the search, while a network error shows a toast and moves
     * to the next book.
     */
    private void requestNav(String bid, String mid) {
        if(TextUtils.isEmpty(SharePreferenceUtils.getString(context,"url",""))){
            ContentCheckUtils.check(context, new ContentCheckUtils.ContentCheckCallBack() {
                @Override
                public void finish() {
                    requestNav(bid, mid);
                }
            });
        }else {
            NetWorkUtilsApi.getNavDataT(bid + "_" + mid + "_0", new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    BeanRespCatalogue beanRespCatalogue = GsonUtils.parseJsonToBean(result, BeanRespCatalogue.class);
                    if (beanRespCatalogue != null && beanRespCatalogue.getStatus() == 200) {
                        //记录保存数据的日期
                        String dcString = SharePreferenceUtils.getString(context, "savedatatime", "");
                        // Today's date as yyyyMMdd; it is written only when it differs from the
                        // stored value.
                        String s = DateUtils.getDateTimeByMillisecond(String.valueOf(System.currentTimeMillis()), "yyyyMMdd");
                        if (!s.equals(dcString)) {
                            SharePreferenceUtils.setString(context, "savedatatime", s);
                        }

                        //保存数据
                        FileUtils.writeStringFilePath(result, "yuwen/nav/" + bid + SharePreferenceUtils.getString(context,"url","")+".t");
                        saveShengziInfo(beanRespCatalogue);
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    ToastUtils.showShort(context, "无法连接到网络！");
                    getWordData();
                }

                @Override
                public void onCancelled(CancelledException e) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }
    /**
     * Reflects only the steps finished so far, so it must be read after the asynchronous chain
     * started by resetBidNid has finished.
     */
    public boolean isShowShengzi() {
        return ShowShengzi;
    }
}
