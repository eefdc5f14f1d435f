/*
 * Fetches exercise data, preferring files already on an SD card and otherwise downloading them
 * from OSS buckets or the web API. It also resolves, downloads and plays word audio, and marks the
 * default menu selection. The shared statics in Constants tie the steps together: DictationType
 * decides how handleData parses the word list. handleData sets ChineseDictationURL, which the
 * Activity overload of downloadWordData then reads, so the word data must be loaded before Chinese
 * audio is requested. Data that arrives over the network is passed on through the caller's
 * Handlers or callbacks rather than returned.
 */
package svnt.com.commonexercise.utils;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.yyfunction.utils.DownloadUtil;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.DownLoadingView;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import svnt.com.commonexercise.adapter.DictationWordsGridViewAdapter;
import svnt.com.commonexercise.adapter.MenuBaseAdapter;
import svnt.com.commonexercise.bean.MenuBean;
import svnt.com.commonexercise.bean.SdataBean;
import svnt.com.commonexercise.utils.okhttputil.OkHttpUtils;
import svnt.com.commonexercise.utils.okhttputil.RequestAPI;
import svnt.com.commonexercise.utils.okhttputil.callback.StringCallback;

/**
 * 专门用来 对oss 数据的请求
 *
 */

public class DataRequestUtil {
    /**
     * Public and static, but getDictationData takes its own bid parameter, which hides this field
     * there.
     */
    public static String bid = "";
    /**
     * Used both as the local directory name and as the key handed to the OSS download task.
     */
    private static String cid = "navdata";
    private static String BUCKET_XIAOXUE_FILE = "xiaoxuefile";

    /**
     * Looks for /navdata/{nid}.txt on the SD cards. On a miss it starts an OSS download and
     * returns null, so the caller must wait for mHandler. On a hit it returns the file wrapped in
     * JSON and still starts the same download task with mHandler. nid must be numeric, or
     * Integer.parseInt throws NumberFormatException.
     */
    public static String getOssDictationData(String nid,Handler mHandler){
        //手机本地的 sdCard //现在根据sdcanList 做拼接  获取
        List<String> ss = SdCardInfo.getInstance().getSdCardsList();//得到所有的sd
        String data_path = "/"+cid+"/";
        String path_num = data_path+nid+".txt";
        String address = FileUtils.checkFilePath(path_num, ss);
        if (TextUtils.isEmpty(address)){
            //如果为null  网络下载获取
            OssDownLoadAsyncTask task = new OssDownLoadAsyncTask(MyApplication.mContext,
                    BUCKET_XIAOXUE_FILE, ss,
                    1, cid, Integer.parseInt(nid), "",mHandler, PackageUtils.getVersionName(MyApplication.mContext));
            task.execute("");
            return null;
        }else {
            String strFromFile = FileUtils.getStrFromFile(ss, path_num);
            // The file text is inserted unquoted, so it must itself be valid JSON. With folder
            // /x/navdata/ and contents [1] the result is {"address":"/x/navdata/","data":[1]}.
            String result = "{\"address\":\"" + FileUtils.checkFilePath(data_path, ss) + "\",\"data\":" + strFromFile + "}";
            OssDownLoadAsyncTask task = new OssDownLoadAsyncTask(MyApplication.mContext,
                    BUCKET_XIAOXUE_FILE, ss,
                    1, cid, Integer.parseInt(nid), "", mHandler,PackageUtils.getVersionName(MyApplication.mContext));
            task.execute("");

            return result;
        }

    }


    /**
     * 获取资源的绝对路径
     * @param nid 绘本id
     * @return 绘本路径
     */
    public static String addr(String pointType,String nid)
    {
        List<String> ss = SdCardInfo.getInstance().getSdCardsList();
        String dataKey = "/"+cid+"/";
        String address = dataKey+pointType+"/"+nid;
        address = FileUtils.checkFilePath(address, ss);
        return address;
    }



    /**
     * 从服务器端获取数据---默写
     * 控制是否可以提交  woldListData  为空 就不可提交
     */
    public static void getDictationData(final Activity activity, final DownLoadingView downLoadingView, final TextView submitCount, final DictationWordsGridViewAdapter adapter, String bid, String nids, final List<SdataBean> WoldslistData) {

        // The cache key joins bid and nids with no separator; bid "7" and nids "15" give
        // /dictation/src/715.
        String dirPath="/dictation/src/" +bid+nids;
        List<String> ss = SdCardInfo.getInstance().getSdCardsList();
        String address = FileUtils.checkFilePath(dirPath,ss);
        if (TextUtils.isEmpty(address)){
            Map<String,String> map = new HashMap<>();
            map.put("bid",bid);
            map.put("nid",nids);
            // POSTs bid and nid to feiyiweb/getscs with the app's request header when there is no
            // local copy.
            OkHttpUtils.post()
                    .url(RequestAPI.getAbsoluteUrl()+"feiyiweb/getscs")
                    .cusParams(map)
                    .addPrideRoHeader(activity)
                    .build()
                    .execute(new StringCallback() {
                                 @Override
                                 public void onResponse(String response, int id) {
                                     downLoadingView.setVisibility(View.GONE);
                                     // 把数据写到本地
                                     String dirPath="/dictation/src/" +bid+nids;
                                     // Stores the raw response under the cache path, so the next
                                     // call with the same bid and nids reads it from disk instead.
                                     FileUtils.writeStringFilePath(response, dirPath);
                                     // handleData fills the adapter and the count label; its list
                                     // is appended, so an existing list is not cleared first.
                                     WoldslistData.addAll(handleData(submitCount, adapter, response));
                                 }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // On error the loading view is hidden, a toast is shown and nothing is
                        // added to the list.
                        downLoadingView.setVisibility(View.GONE);
                        ToastUtils.show(activity, "数据获取失败", Toast.LENGTH_SHORT);
                        L.e(e.getMessage());
                    }
                });
        }else {
            downLoadingView.setVisibility(View.GONE);
            // The cached file takes the same parsing path as a fresh response.
            WoldslistData.addAll(handleData(submitCount,adapter,FileUtils.getStringByPath(address)));
        }

    }

    /**
     * 处理默写数据
     * @param submitCount
     * @param adapter
     * @param response
     * @return 默写单词数据
     */
    private static List<SdataBean> handleData(TextView submitCount, DictationWordsGridViewAdapter adapter, String response) {
        JSONObject jsonObject = JSONObject.parseObject(response);
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        if (Constants.DictationType.equals("english")) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                if (object.getString("stpid").equals("2")) {
                    adapter.setData(JSONArray.parseArray(object.getString("sdata"), SdataBean.class));
                    submitCount.setText(adapter.getListData().size() + "个词汇");
                    return adapter.getListData();
                }

            }
        } else if (Constants.DictationType.equals("chinese")) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // The audio URL is kept only if its "11" entry comes before the "12" entry,
                // because the loop returns as soon as "12" is handled.
                if (object.getString("stpid").equals("11")) {
                    Constants.ChineseDictationURL = object.getString("sdata");
                } else if (object.getString("stpid").equals("12")) {
                    // Flattens a nested array of word arrays into one array. "[[{w:a}],[{w:b}]]"
                    // becomes "[{w:a}],{w:b}]]" after "[{" is replaced, then "[{w:a},{w:b}" once
                    // every "]" is removed, and the appended "]" closes it.
                    adapter.setData(JSONArray.parseArray(object.getString("sdata").replaceAll("\\[\\{", "{").replaceAll("]", "") + "]", SdataBean.class));
                    submitCount.setText(adapter.getListData().size() + "个词汇");
                    return adapter.getListData();
                }
            }

        }
        // Any other dictation type, or no matching entry, leaves the adapter untouched and yields
        // an empty list.
        return new ArrayList<>();}
    /**
     * 若果 传递了数据那就播放音频  否则请求数据
     *      oss 下载资源
     * @param mKey
     * @param mHandler
     * @param failHandler
     */
    public static void downloadWordData(String mKey, Handler mHandler, Handler playHandler, Handler failHandler,boolean status) {
        // Posts what = -1 to failHandler after 500 ms without looking for the file.
        if (!status){
            failHandler.sendEmptyMessageDelayed(-1, 500);
            return;
        }else {
            String result = FileUtils.checkFilePath("/resources/" + mKey+".mp3", SdCardInfo.getInstance().getSdCardsList());
            if (!TextUtils.isEmpty(result)){
                // A local copy plays straight away with no stop-bar handler and the default play
                // call.
                playMp(result,playHandler,null, 0.0f);
            }else if (TextUtils.isEmpty(result)&&!TextUtils.isEmpty(mKey)){
                int newId = Integer.parseInt(mKey);
                // Words are grouped in folders by their id rounded up to the next thousand: 1500 →
                // 2000, 2000 → 2000, 1 → 1000, giving Dc_mp3/2000/1500.mp3 for 1500.
                String mp3Type = "Dc_mp3/" + ((newId / 1000 + (newId % 1000 > 0 ? 1 : 0)) * 1000) + "/" + newId + ".mp3";
                // The result of the "appbbs" bucket download is reported to mHandler; nothing
                // happens if mKey is empty and no file exists.
                DataManager.getInstance().downLoadFile(1,"appbbs",mp3Type,mHandler);
            }
        }

    }

    /**
     * 播放语音资源
     * 根据地址是否含 http 判断下载方式
     */
    public static void downloadWordData(final Activity context, final String mKey, final String dataKey, final Handler playHandler, final Handler mHandler, final Handler failHandler, final float timerList) {
        String newDataKey = "";
        String result = "";
        if (Constants.ChineseDictationURL.contains("http")){
            // The key is the URL's last directory name: ".../audio/k9/f.mp3" cut at its last slash
            // gives ".../audio/k9", and the text after that slash is "k9".
            String substring = Constants.ChineseDictationURL.substring(0, Constants.ChineseDictationURL.lastIndexOf("/"));
            String dataKey1 = substring.substring(substring.lastIndexOf("/") + 1, substring.length());
            newDataKey = dataKey1;
            result = FileUtils.checkFilePath("/yuwen/scs/" + mKey+"_"+dataKey1+"word.mp3", SdCardInfo.getInstance().getSdCardsList());
        }else {
            //音频路径组装
            result = FileUtils.checkFilePath("/resources/" + Constants.ChineseDictationURL, SdCardInfo.getInstance().getSdCardsList());
            newDataKey = dataKey;
        }
        if (!TextUtils.isEmpty(result)){
            // mHandler receives message 0 once playback starts, and timerList goes to the player
            // when nonzero.
            playMp(result,playHandler,mHandler,timerList);
        }else if (Constants.ChineseDictationURL.contains("http")){
            final String filePath = FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "/yuwen/scs/");
            final String fileName = mKey+"_"+newDataKey+"word.mp3";
            DownloadUtil.get().download(Constants.ChineseDictationURL, filePath, fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // The saved path is also kept in Constants.ChineseDictationFilePath before
                    // playback.
                    Constants.ChineseDictationFilePath = filePath+fileName;
                    playMp(Constants.ChineseDictationFilePath,playHandler,mHandler,timerList);
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // The failure toast is posted through runOnUiThread, since toasts must be
                    // shown on a Looper thread.
                    context.runOnUiThread(() -> ToastUtils.show(context,"数据获取失败",Toast.LENGTH_SHORT));

                }
            });
        }else {
            String mp3Type = "chinese/words/"+mKey+"/"+Constants.ChineseDictationURL;
            // This download reports to failHandler, not to mHandler.
            DataManager.getInstance().downLoadFile(1, BUCKET_XIAOXUE_FILE, mp3Type, failHandler);
        }
    }



    /**
     * Marks the menu entries selected by nids and, in Chinese mode, by wordsNid. It updates the
     * adapter's nids, title and counts, then returns the index to show first, which stays 0 when
     * nothing matches. The title ends up as the name of the last matched entry.
     */
    public static int handlerDefaultChecked(ArrayList<String> nids, ArrayList<String> wordsNid, MenuBaseAdapter mAdapter) {
        int defaultChecked = 0;
        int checkCout = 0;
        // A null nids is replaced by an empty list so the fallback branch and addAll below can use
        // it.
        if (nids == null) {
            nids = new ArrayList<>();
        }
        if (nids != null && nids.size() > 0) {
            mAdapter.setNids(nids);
            for (int i = 0; i < mAdapter.getListData().size(); i++) {
                if (nids.contains(mAdapter.getListData().get(i).getNid())) {
                    if (defaultChecked == 0) {
                        defaultChecked = i;
                    }
                    mAdapter.getListData().get(i).setCheck(true);
                    mAdapter.setTitle(mAdapter.getListData().get(i).getName());
                    // checkCout sums the word counts of every matched entry.
                    checkCout += mAdapter.getListData().get(i).getWordData().size();
                }
            }

        } else if ((wordsNid == null || wordsNid.size() == 0) || TextUtils.equals("english", Constants.DictationType)) {
            if (mAdapter.getListData().size() > 0) {
                for (MenuBean.NavdataBean nav : mAdapter.getListData()) {
                    if (nav.getWordData() != null) {
                        nav.setCheck(true);
                        // A null nids argument has been replaced by an empty list above.
                        if (!nids.contains(nav.getNid())) {
                            nids.add(nav.getNid());
                        }
                        mAdapter.setNids(nav.getNid());
                        mAdapter.setTitle(nav.getName());
                        checkCout += nav.getWordData().size();
                        break;
                    }
                }
            }

        }
        // Collects the distinct selected ids. For nids [a,b] and wordsNid [b,c] it ends as
        // [a,b,c], so 3 is reported.
        List<String> selectIds = new ArrayList<>();
        selectIds.addAll(nids);
        if (TextUtils.equals("chinese", Constants.DictationType) && wordsNid != null && wordsNid.size() > 0) {
            mAdapter.setWordsNid(wordsNid);
            for (int i = 0; i < mAdapter.getListData().size(); i++) {
                if (wordsNid.contains(mAdapter.getListData().get(i).getNid())) {
                    if (defaultChecked == 0) {
                        defaultChecked = i;
                    }
                    mAdapter.getListData().get(i).setCheckWord(true);
                    mAdapter.setTitle(mAdapter.getListData().get(i).getName());
                    // In Chinese mode checked word entries add their Chinese word counts to the
                    // same total.
                    checkCout += mAdapter.getListData().get(i).getChineseData().size();
                }
            }

            for (String s : wordsNid) {
                if (!selectIds.contains(s)) {
                    selectIds.add(s);
                }
            }
        }
        mAdapter.setCheckedCount(selectIds.size(), checkCout);
        mAdapter.notifyDataSetChanged();
        return defaultChecked;
    }

    /**
     *
     * @param filePath 音频文件地址
     * @param sourceHandler
     * @param stopBarHandler 开始播放后发送消息 0 的 Handler
     * @param noHandlerTimer 播放参数，为 0 时直接播放
     */
    public static void playMp(String filePath, final Handler sourceHandler, final Handler stopBarHandler, float noHandlerTimer){
        if (noHandlerTimer != 0) {
            MediaPlayUtils.getInstance().play(filePath,noHandlerTimer);
        } else {
            MediaPlayUtils.getInstance().play(filePath);
        }
        if (stopBarHandler != null) {
            stopBarHandler.sendEmptyMessage(0);
        }
    }
}
