/*
 * Connects an XitiContract.IView to the data layer. Item content comes either from local unit data
 * or from a given string; it is sent through HttpRequestCenter, and the reply is parsed with the
 * injected MultiTypeJsonParser and handed to the view. Video URLs and error-book data are fetched
 * the same way. Local reads pass one of three Handlers to XitiDataManager: a what-4 message
 * repeats the read, and a what-5 message reports empty data unless hasData, hasErrorMulu or
 * hasErrorBooks shows that a load already succeeded.
 */
package com.library.xiti_base.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.google.gson.Gson;
import com.library.xiti_base.bean.ClsVideoBean;
import com.library.xiti_base.contract.XitiContract;
import com.library.xiti_base.interfaces.HttpResultCallBack;
import com.library.xiti_base.model.CatalogDataBean;
import com.library.xiti_base.model.ErrorBean;
import com.library.xiti_base.model.ItemDataBase;
import com.library.xiti_base.model.OSSContentBean;
import com.library.xiti_base.model.XitiBean;
import com.library.xiti_base.utils.DateUtils;
import com.library.xiti_base.utils.HttpRequestCenter;
import com.library.xiti_base.utils.MultiTypeJsonParser;
import com.library.xiti_base.utils.XitiDataManager;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XitiPresenter implements XitiContract.IPresenter {


    private XitiContract.IView mView;
    private boolean isShow;
    private boolean hasVideo;
    private MultiTypeJsonParser<ItemDataBase> multiTypeJsonParser;
    private Gson gson;
    private String bid, nid, uid, content;
    private Map<String, Double> defenArray = new HashMap<>(); //某个答案的得分

    private OSSContentBean catalogDataBean;
    private CatalogDataBean fromCatalogDataBean;

    private Bitmap bg;

    /**
     * Each flag becomes true once its data arrives and is never cleared in this class, so after
     * one successful load a later what-5 message no longer reports empty data.
     */
    private boolean hasData = false;
    private boolean hasErrorMulu = false;
    private boolean hasErrorBooks = false;

    /**
     * Registers itself with the view before anything else. The Handler fields are initialised
     * before this body runs, using the no-argument Handler constructor, which binds them to the
     * current thread's Looper and throws if there is none, so the presenter must be built on a
     * Looper thread.
     */
    public XitiPresenter(XitiContract.IView mView, boolean isShow, boolean hasVideo, MultiTypeJsonParser<ItemDataBase> multiTypeJsonParser) {
        this.mView = mView;
        this.isShow = isShow;
        this.hasVideo = hasVideo;
        this.multiTypeJsonParser = multiTypeJsonParser;
        mView.setPresenter(this);
        chengji = new chengji(SdCardInfo.getInstance().getSdCardsList());
        gson = new Gson();
    }

    private chengji chengji;


    @Override
    public Context getContext() {
        return mView.getContext();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Recycling frees the bitmap's pixel memory, and nulling the field keeps getBg from
        // returning a recycled bitmap and stops a second onDestroy from recycling it again.
        if (bg != null) {
            bg.recycle();
            bg = null;
        }
    }


    @Override
    public void requestContent(String bid, String nid, String uid, String content, boolean isFormat) {
        this.bid = bid;
        this.nid = nid;
        this.uid = uid;
        String parseStr;
        // Local unit data is used only when content is empty and uid parses above 0; uid and nid
        // must be numeric strings on this path. A uid of "0" falls to the else branch.
        if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(uid) && Integer.parseInt(uid) > 0) {
            String unitContent = XitiDataManager.getInstance().getUnitDataTx(1, bid, Integer.parseInt(nid), Integer.parseInt(uid), unitHandler);
            // On an empty read the method stops without any request, and any later load goes
            // through unitHandler.
            if (TextUtils.isEmpty(unitContent)) {
                hasData = false;
                LogUtils.e("没找到数据文件" + uid + ".abb");
                return;
            } else {
                hasData = true;
            }
            // content is empty on this path, so parseStr is empty and getContent's request flag is
            // false.
            parseStr = content;
            content = unitContent;
        } else {
            // For example, content "{...}" with isFormat false gives a non-empty parseStr, so
            // getContent passes true as its flag.
            parseStr = isFormat ? "" : content;
        }

        getContent(content, false, 3, parseStr);
    }

    @Override
    public void requestTypeContent(String content) {
        getContent(content, true, 1, "");
    }


    private void getContent(String content, boolean isType, int contentType, String parseStr) {
        // The flag is true when parseStr is non-empty or for type requests, so requestTypeContent
        // always passes true and unit-data loads always pass false.
        HttpRequestCenter.requesSubjectTypeContent(content, !TextUtils.isEmpty(parseStr) || isType, contentType, new HttpResultCallBack() {
            @Override
            public void onResultSuccess(String result) {
                // Builds the generic type OSSContentBean<XitiBean> so the parser fills getData()
                // with XitiBean entries, which the loop below relies on.
                ParameterizedType parameterizedType = DateUtils.type(OSSContentBean.class, new Class[]{XitiBean.class});
                OSSContentBean OSS = (OSSContentBean) multiTypeJsonParser.fromJson(result, parameterizedType);
                if (isType) {
                    mView.setTypeData(OSS);
                } else {
                    if (!Constants.IsVip) {
                        // 非会员：把前 3 个不同 tid 的题目移到最前面
                        List<String> ttid = new ArrayList<>();
                        List<XitiBean> removeList = new ArrayList<>();
                        // Example with tids A, A, B, C, D in items 1 to 5: items 1, 3 and 4 are
                        // collected, item 2 is skipped as a repeat, and the loop stops at item 5.
                        // The final order is 1, 3, 4, 2, 5, because addAll at 0 keeps the
                        // collected order.
                        for (XitiBean item : (List<XitiBean>) OSS.getData()) {
                            if (ttid.size() < 3) {
                                if (!ttid.contains(item.getItemDatas().getTid())) {
                                    ttid.add(item.getItemDatas().getTid());
                                    removeList.add(item);
                                }
                            } else {
                                break;
                            }
                        }
                        if (removeList.size() > 0) {
                            OSS.getData().removeAll(removeList);
                            OSS.getData().addAll(0, removeList);
                        }
                    }
                    mView.setData(OSS);
                }
            }

            @Override
            public void onResultFail(String msg) {
                // Failure reaches the view through the same method as success, so the view must
                // treat null as no data.
                if (!isType) {
                    mView.setData(null);
                } else {
                    mView.setTypeData(null);
                }
            }
        });
    }


    private Handler unitHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            switch (msg.what) {
                case 4:
                    // Re-reads with null in place of a Handler and requests with an empty
                    // parseStr, so the request flag is false; an empty read is ignored.
                    String content = XitiDataManager.getInstance().getUnitDataTx(1, bid, Integer.parseInt(nid), Integer.parseInt(uid), null);
                    if (!TextUtils.isEmpty(content)) {
                        getContent(content, false, 3, "");
                    }
                    break;
                case 5:
                    if (!hasData) {
                        mView.setData(null);
                    }
                    break;
            }
        }
    };


    /**
     * 请求视频的解析信息，再取其中第 itemIndex 个视频的地址
     *
     * @param weblink   视频参数请求的参数
     * @param classid   请求地址的id的参数
     * @param itemIndex 取第几个视频
     */
    @Override
    public void classroomVideoUrl(String weblink, String classid, int itemIndex) {
        HttpRequestCenter.requesVideoParameter(weblink, new HttpResultCallBack() {
            @Override
            public void onResultSuccess(String result) {
                ClsVideoBean clsVideoBean = GsonUtils.parseJsonToBean(result, ClsVideoBean.class);
                getClsVideoUrl(classid, clsVideoBean, itemIndex);
            }

            @Override
            public void onResultFail(String msg) {
                mView.toast(msg);
            }
        });
    }

    private void getClsVideoUrl(String classid, ClsVideoBean clsVideoBean, int itemIndex) {
        // With 2 entries, itemIndex 2 shows the toast and itemIndex 1 goes on to the second entry.
        if (clsVideoBean == null || clsVideoBean.getData() == null || clsVideoBean.getData().size() <= itemIndex) {
            mView.toast("视频出错,请联系客服");
            return;
        }
        ClsVideoBean.VideoMsg videoMsg = clsVideoBean.getData().get(itemIndex);
        // Second step: sends the chosen entry and classid, and the resulting URL goes to
        // clsRoomUrl; both steps report failure through toast.
        HttpRequestCenter.requesVideoUrl(mView.getContext(), classid, videoMsg, new HttpResultCallBack() {
            @Override
            public void onResultSuccess(String result) {
                mView.clsRoomUrl(result);
            }

            @Override
            public void onResultFail(String msg) {
                mView.toast(msg);
            }
        });

    }

    @Override
    public void requestErrBook(String bid, String unitId, String catalogName) {
        // Only bid is stored here; each of the two loads reports to the view on its own.
        this.bid = bid;
        parseMuluErrorData();
        parseErrorData();
    }

    private Handler errMuluHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            switch (msg.what) {
                case 4:
                    parseMuluErrorData();
                    break;
                case 5:
                    // Reports empty data only if no error-book catalogue has been loaded.
                    if (!hasErrorMulu) {
                        mView.getErrorMulu("");
                    }
                    break;
            }
        }
    };

    private Handler errHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            switch (msg.what) {
                case 4:
                    parseErrorData();
                    break;
                case 5:
                    if (!hasErrorBooks) {
                        mView.getErrorBooks(null);
                    }
                    break;
            }
        }
    };

    private void parseErrorData() {
        // A non-empty result is parsed into a map of ErrorBean lists and delivered at once; an
        // empty one leaves the rest to errHandler.
        String errorJson = XitiDataManager.getInstance().getErrBooks(errHandler);
        if (!TextUtils.isEmpty(errorJson)) {
            hasErrorBooks = true;
            Map<String, List<ErrorBean>> dataMap = ErrorBean.parserMap(errorJson);
            mView.getErrorBooks(dataMap);
        }
    }

    private void parseMuluErrorData() {
        String muluErrorJson = XitiDataManager.getInstance().getErrBookVer(errMuluHandler);
        if (!TextUtils.isEmpty(muluErrorJson)) {
            hasErrorMulu = true;
            mView.getErrorMulu(muluErrorJson);
        }

    }


    @Override
    public void setDefen(int size, double defen) {
        // Any value other than -1 is stored under the size as a string: setDefen(3, 0.5) stores
        // "3" -> 0.5, and a later call with size 3 overwrites it.
        if (defen == -1) {
            return;
        }

        defenArray.put(size + "", defen);
    }

    @Override
    public int getSchedule(String bid, String unitId) {
        return 0;
    }

    @Override
    public void saveSchedule(String bid, String unitId, int progress, int totalCount) {
    }

    @Override
    public Bitmap getBg() {
        return bg;
    }
}
