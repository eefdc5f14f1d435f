/*
 * Shows a payment overlay over the current activity's content and turns downloaded pay
 * configuration into rows of purchase options. The constructor does one of two things. When
 * Constants.CHECK_GO_LINE equals Constants.CHECK_IN and no user is logged in, it opens login.
 * Otherwise it builds an SxPayBoxView, wires its buttons and list, and starts an
 * OssDownLoadAsyncTask that is given this object's handler. On message 4 the handler reads the pay
 * JSON file into analysis, which fills payBean and calls PushJiage; PushJiage builds pay_id,
 * titles and nowPayInfo and signals message 19 so the adapter redraws. show and dismiss attach and
 * detach the view with a short slide, and the static helpers derive title and pay-id lists from
 * the canlist_special config.
 */
package com.library.xiti_base.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.activity.LearningCardsActivity;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.activity.PayActivity;
import com.pridero.library2019.activity.QueryOrdersActivity;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.bean.getProductXML;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CoursePayUtil;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.library.xiti_base.adapter.SxVipAdapter;
import com.library.xiti_base.bean.SxPayBoxView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance owns one overlay; rootView is non-null only between a full construction and the end
 * of the dismiss animation. Item clicks, restore and the login prompt start activities for result
 * on the Activity behind mParentVG's context.
 */
public class SxPayBoxMenuManager {
    /**
     * The activity's content FrameLayout found by findRootParent; the overlay is added to and
     * removed from it.
     */
    private ViewGroup mParentVG;
    private View rootView;
    /**
     * Same object as rootView, typed as RelativeLayout, used as the background that swallows
     * touches.
     */
    private RelativeLayout contentBgView;
    /**
     * Panel that slides in show and out in dismiss; its current height sets the slide distance.
     */
    private RelativeLayout contentView;
    private SxVipAdapter vipAdapter;
    public ListView payList;
    /**
     * Optional listener; every call site checks it for null, so it may be set at any time through
     * setCallback.
     */
    private PayCallback callback;
    private TextView img_exit;
    private TextView already;
    private TextView openClass;
    private View courseView;//优惠券
    /**
     * Extra hook run after the exit button has posted its analytics event; the exit button itself
     * never dismisses the overlay.
     */
    private View.OnClickListener imgExitListener;

    public void setImgExitListener(View.OnClickListener imgExitListener) {
        this.imgExitListener = imgExitListener;
    }

    getProductXML proList_Get;
    /**
     * Pay id to product, filled by PushJiage only for ids that match a payxml entry, so lookups
     * for ids without a product return null.
     */
    HashMap<String, PayBean.PayxmlBean> nowPayInfo;
    /**
     * Row ids in list order; row i of the list view stands for pay_id.get(i).
     */
    ArrayList<String> pay_id;
    /**
     * Button labels parallel to pay_id, taken from each option's 'but' field.
     */
    ArrayList<String> titles;
    private String pname;
    /**
     * Price parsed from the product's 'jia' string in itemClick.
     */
    private int pjiage;
    private String pid;
    private String mMid;
    private String versionCode;
    /**
     * Key of the preferred option array inside the version or channel object; the constructor
     * turns null into an empty string.
     */
    private String fu;
    String lessonId;
    private PayBean payBean;
    /**
     * Created with no Looper argument, so it handles messages on the thread that constructed this
     * object.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    // Reads the pay JSON only if FileUtils.checkFilePath finds it on one of the SD
                    // cards; otherwise nothing is parsed and the list stays empty.
                    case 4:
                        if (FileUtils.checkFilePath("/" + Constants.PAY_XML, SdCardInfo.getInstance().getSdCardsList()) != null) {
                            String payxml = FileUtils.getStrFromFile(SdCardInfo.getInstance().getSdCardsList(), "/" + Constants.PAY_XML);
                            analysis(payxml);
                        }
                        break;
                    case 5:
                        Log.e("", "");
                        break;
                    case 18:

                        break;
                    // Gives the freshly built lists to the adapter; reached after PushJiage
                    // finishes.
                    case 19:
                        vipAdapter.setNowPayInfo(nowPayInfo, pay_id, titles);
                        vipAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    };


    /**
     * Parses the pay JSON into a new PayBean. Every 'payxml' item becomes a product with id, name,
     * price, info and active time, and one option array becomes the NormalBean list. The option
     * array is the one named by fu when present, else 'normal'. Only a fully parsed document
     * reaches PushJiage; a JSONException leaves payBean partly filled and the row lists as they
     * were.
     */
    private void analysis(String payxmlStr) {
        List<PayBean.PayxmlBean> payxml = null;
        PayBean.PaymsgBean paymsg = null;
        PayBean.PaymsgBean.VersionCodeBean versionCodeBean = null;
        PayBean.PaymsgBean.VersionCodeBean.NormalBean normalBean = null;
        // A fresh PayBean per call, so a second parse replaces the earlier data instead of merging
        // with it.
        payBean = new PayBean();
        payxml = new ArrayList<>();
        paymsg = new PayBean.PaymsgBean();
        versionCodeBean = new PayBean.PaymsgBean.VersionCodeBean();
        List<PayBean.PaymsgBean.VersionCodeBean.NormalBean> normal = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(payxmlStr);
            JSONArray payxml_jsonArray = jsonObject.getJSONArray("payxml");
            for (int i = 0; i < payxml_jsonArray.length(); i++) {
                // The opt getters turn a missing field into an empty string instead of throwing.
                JSONObject childJsonObject = payxml_jsonArray.optJSONObject(i);
                String id = childJsonObject.optString("id");
                String name = childJsonObject.optString("name");
                String jia = childJsonObject.optString("jia");
                String info = childJsonObject.optString("info");
                String at = childJsonObject.optString("at");
                PayBean.PayxmlBean payxmlBean = new PayBean.PayxmlBean();
                payxmlBean.setId(id);
                payxmlBean.setName(name);
                payxmlBean.setJia(jia);
                payxmlBean.setInfo(info);
                payxmlBean.setAt(at);
                payxml.add(payxmlBean);
            }
            payBean.setPayxml(payxml);

            JSONObject paymsg_jsonobject = jsonObject.getJSONObject("paymsg");
            JSONObject paymsg_jsonobject_channel;
            // The lookup goes paymsg, then the versionCode object, then an optional channel
            // object. When the channel is absent, the version object itself is used. A missing
            // "payxml", "paymsg" or versionCode node throws a JSONException, which skips PushJiage.
            JSONObject paymsg_jsonobject_channel_code = paymsg_jsonobject.getJSONObject(versionCode);
            paymsg_jsonobject_channel = paymsg_jsonobject_channel_code.optJSONObject(PackageUtils.getChannel());
            JSONArray normal_jsonArray;
            // Example of the channel fallback for fu: with fu 'vip', the 'vip' array is taken from
            // the channel object if one exists, else straight from the version object.
            if (paymsg_jsonobject_channel == null) {
                normal_jsonArray = paymsg_jsonobject_channel_code.optJSONArray(fu);
            } else {
                normal_jsonArray = paymsg_jsonobject_channel.optJSONArray(fu);
            }

            // When no array is stored under fu, the 'normal' array of the same object is used
            // instead; both branches then fill the NormalBean list in the same way.
            if (normal_jsonArray == null) {
                if (paymsg_jsonobject_channel == null) {
                    normal_jsonArray = paymsg_jsonobject_channel_code.optJSONArray("normal");
                } else {
                    normal_jsonArray = paymsg_jsonobject_channel.optJSONArray("normal");
                }
                // Each element's 'pay' becomes an option id and 'but' its button label, in array
                // order.
                for (int j = 0; j < normal_jsonArray.length(); j++) {
                    JSONObject childJsonObject = normal_jsonArray.optJSONObject(j);
                    String pay = childJsonObject.optString("pay");
                    String but = childJsonObject.optString("but");
                    normalBean = new PayBean.PaymsgBean.VersionCodeBean.NormalBean();
                    normalBean.setPay(pay);
                    normalBean.setBut(but);
                    normal.add(normalBean);
                }
                versionCodeBean.setNormal(normal);
                paymsg.setVersionCodeBean(versionCodeBean);
            } else {
                for (int i = 0; i < normal_jsonArray.length(); i++) {
                    JSONObject childJsonObject = normal_jsonArray.optJSONObject(i);
                    String pay = childJsonObject.optString("pay");
                    String but = childJsonObject.optString("but");
                    normalBean = new PayBean.PaymsgBean.VersionCodeBean.NormalBean();
                    normalBean.setPay(pay);
                    normalBean.setBut(but);
                    normal.add(normalBean);
                }
                versionCodeBean.setNormal(normal);
                paymsg.setVersionCodeBean(versionCodeBean);
            }
            payBean.setPaymsg(paymsg);
            // Runs only after paymsg is set, since PushJiage reads payBean.getPaymsg().
            PushJiage();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs even after a parse failure, showing whatever part of payBean was filled.
        LogUtils.e(payBean.toString());
    }

    private void addBgView(ViewGroup rootView) {
    }

    /**
     * Builds and wires the overlay but does not show it; callers call show. lessonId, fu and
     * versionCode are kept for the pay JSON lookup, the placeholder replacement and the
     * PayActivity intent.
     */
    public SxPayBoxMenuManager(View view, String lessonId, String fu, String versionCode) {
        // Read once here; the 'already' button uses this captured value, so a login after
        // construction is not seen by this instance.
        final String mid = ProjectInfo.getUserId();

        mParentVG = findRootParent(view);
        // When the login check is on and no user id is stored, only the login screen opens, with
        // request code 14. No view, adapter or download is created, so rootView stays null and
        // show and dismiss do nothing.
        if (TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN) && mid.equals("")) {
            Intent intent = new Intent(mParentVG.getContext(), LoginActivity.class);
            intent.putExtra("outTradeNo", "");
            intent.putExtra("urltype", "1");
            ((Activity) mParentVG.getContext()).startActivityForResult(intent, 14);
        } else {
            this.lessonId = lessonId;
            if (TextUtils.isEmpty(fu)) {
                this.fu = "";
            } else {
                this.fu = fu;
            }
            this.versionCode = versionCode;
            // SxPayBoxView serves as both root and background; the other view fields are its
            // children.
            SxPayBoxView payBoxView = new SxPayBoxView(view.getContext());
            rootView = payBoxView;
            contentBgView = payBoxView;
            contentView = ((SxPayBoxView) rootView).content_panel;
            payList = ((SxPayBoxView) rootView).pay_list;
            img_exit = ((SxPayBoxView) rootView).img_exit;
            already = ((SxPayBoxView) rootView).already;
            courseView = ((SxPayBoxView) rootView).courseBuyView;
            openClass = ((SxPayBoxView) rootView).openClass;

            // Only version '4.0' looks up course vouchers; a voucher count shows the coupon row,
            // whose button activates the course for lessonId.
            if (versionCode.equals("4.0")) {
                CoursePayUtil.getInstance().searchCourse(new CoursePayUtil.SearchCourseCallBack() {
                    @Override
                    public void callBackNum(int num) {
                        vipAdapter.setNoCheckPosition(false);
                        courseView.setVisibility(View.VISIBLE);
                        ((TextView) courseView.findViewById(R.id.tv_des)).setText("您有" + num + "张课程券");
                        courseView.findViewById(R.id.iv_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The 'isSuccess' preference holds the last lesson activated here;
                                // when it equals lessonId no activation request is made and only
                                // the toast is shown.
                                String isSuccess = SharePreferenceUtils.getString(MyApplication.mContext, "isSuccess", "");
                                if (isSuccess.equals(lessonId)) {
                                    ToastUtils.show(MyApplication.mContext, "课程激活成功,请重新进入页面", 3000);
                                } else {
                                    CoursePayUtil.getInstance().activationCourse(MyApplication.mContext, lessonId, new CoursePayUtil.ActivationSuccess() {
                                        @Override
                                        public void success() {
                                            // On success the lesson is remembered, VIP status is
                                            // rechecked with an empty callback, 'isweek' is reset
                                            // to '0' and the overlay is dismissed.
                                            SharePreferenceUtils.setString(MyApplication.mContext, "isSuccess", lessonId);
                                            CheckVipUtils checkVipUtils = new CheckVipUtils(MyApplication.mContext, lessonId);
                                            checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
                                                @Override
                                                public void checkComplete(boolean curStatus) {

                                                }
                                            });
                                            SharePreferenceUtils.setString(MyApplication.mContext, "isweek", "0");
                                            checkVipUtils.checkVip();
                                            SxPayBoxMenuManager.this.dismiss();
                                            ToastUtils.show(MyApplication.mContext, "课程激活成功,请重新进入页面", 3000);
                                        }

                                        @Override
                                        public void failed() {
                                            ToastUtils.show(MyApplication.mContext, "课程激活成功,请重新进入页面", 3000);
                                        }
                                    });
                                }

                            }
                        });
                    }

                    @Override
                    public void failed() {

                    }
                });

            }
            addBgView(contentBgView);
            contentBgView.setOnClickListener(v -> {
            });

            // Returning true consumes every touch on the background, so taps neither reach views
            // under the overlay nor close it.
            contentBgView.setOnTouchListener((v, event) -> true);
            // Exit only reports the event and calls imgExitListener; dismissing is left to that
            // listener or the caller.
            img_exit.setOnClickListener(v -> {
                HashMap<String, Object> hashMap_close = new HashMap<>();
                hashMap_close.put("position", 0);
                hashMap_close.put("status", "退出");
                UMUtils.postUMEventTime(mParentVG.getContext(), 0, "qu_fu_fei_ye", hashMap_close, 0);
                if (null != imgExitListener)
                    imgExitListener.onClick(v);
            });
            already.setOnClickListener(v -> {
                HashMap<String, Object> hashMap_already = new HashMap<>();
                hashMap_already.put("position", 0);
                hashMap_already.put("status", "恢复已购");
                UMUtils.postUMEventTime(mParentVG.getContext(), 0, "qu_fu_fei_ye", hashMap_already, 0);
                // With no user id the login prompt opens, otherwise the order query screen; the
                // callback is told about either choice.
                if (mid.equals("")) {
                    PaytipAlert();
                    if (callback != null) callback.tipAlert();
                } else {
                    Restore();
                    if (callback != null) callback.restore();
                }
            });
            vipAdapter = new SxVipAdapter(false, mParentVG.getContext());
            payList.setAdapter(vipAdapter);
            // Rows rely on nowPayInfo, which is null until the first PushJiage; a click before
            // that only shows a toast.
            payList.setOnItemClickListener((parent, view1, position, id) -> {
                if (nowPayInfo != null) {
                    HashMap<String, Object> hashMap_item = new HashMap<>();
                    // Analytics positions are one-based here, so the first row is sent as 1, while
                    // exit and restore send 0.
                    hashMap_item.put("position", position + 1);
                    // A row whose id has a product goes to PayActivity through itemClick and then
                    // to the callback.
                    if (nowPayInfo.get(pay_id.get(position)) != null) {
                        hashMap_item.put("status", nowPayInfo.get(pay_id.get(position)).getName() + "_" + nowPayInfo.get(pay_id.get(position)).getJia());
                        itemClick(nowPayInfo, pay_id, position);
                        if (callback != null) {
                            callback.listItemClick(nowPayInfo, pay_id, position);
                        }
                    } else {
                        // For a row without a product, every non-empty id in pay_id is scanned.
                        // Each 'ecard' id opens LearningCardsActivity with request code 18, and
                        // any other id is only logged.
                        for (int n = 0; n < pay_id.size(); n++) {
                            String payId = pay_id.get(n);
                            if (!TextUtils.isEmpty(payId)) {
                                if (TextUtils.equals("ecard", payId)) {
                                    //兑换码兑换
                                    Intent intent = new Intent(mParentVG.getContext(), LearningCardsActivity.class);
                                    ((Activity) mParentVG.getContext()).startActivityForResult(intent, 18);
                                } else {
                                    LogUtils.e("未知的支付方式" + payId);
                                }
                            }

                        }
                    }
                    UMUtils.postUMEventTime(mParentVG.getContext(), 0, "qu_fu_fei_ye", hashMap_item, 0);
                } else {
                    ToastUtils.showShort(MyApplication.mContext, "服务器异常缺少支付参数，请稍后再试");

                }
            });
            // The download task receives this handler; pay data enters the overlay only through
            // the handler's case 4, which reads the file from the SD cards.
            OssDownLoadAsyncTask asyncTask_1 = new OssDownLoadAsyncTask(
                    MyApplication.mContext, "",
                    SdCardInfo.getInstance().getSdCardsList(),
                    2, "", 0, "", handler,
                    PackageUtils.getVersionName(MyApplication.mContext));
            asyncTask_1.execute("");
        }
    }

    /**
     * Static factory; since setCallback and show return this, calls chain as
     * makeMenu(...).setCallback(cb).show().
     */
    public static SxPayBoxMenuManager makeMenu(View view, String lessonId1, String fu1, String versionCode1) {
        return new SxPayBoxMenuManager(view, lessonId1, fu1, versionCode1);
    }

    /**
     * Walks up from view through its parents until a FrameLayout with id android.R.id.content is
     * found and returns it. When a parent is not a View, such as the window root, the walk stops
     * and null is returned; a null view also gives null.
     */
    private ViewGroup findRootParent(View view) {
        while (true) {
            if (view instanceof FrameLayout && view.getId() == android.R.id.content) {
                return (ViewGroup) view;
            }

            if (view != null) {
                ViewParent viewParent = view.getParent();

                if (viewParent instanceof View) {
                    view = (View) viewParent;
                } else {
                    view = null;
                }
            }

            if (view == null) {
                break;
            }
        }

        return null;
    }

    /**
     * Attaches the overlay at full size and slides the panel into place over 100 ms. A second call
     * re-adds the same view because the old attachment is removed first.
     */
    public SxPayBoxMenuManager show() {
        if (rootView == null || rootView.getContext() == null) return this;

        // Start time for the dwell-time event sent by dismiss; the field is static, so another
        // overlay's show overwrites it.
        Constants.PAY_DATE = new Date();

        FileUtils.setNumToFile("umeng_FuFeiYeQiDongCiShu");
        UMUtils.postUMEvent(rootView.getContext(), 0, "fu_fen_ye_xian_shi_ci_shi", null, 0);
        // A view can have only one parent, so an attached rootView is removed before adding;
        // adding it again unremoved would throw IllegalStateException.
        if (rootView.getParent() != null) {
            mParentVG.removeView(rootView);
        }
        mParentVG.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 内容动画
        ObjectAnimator contentAnim = ObjectAnimator.ofFloat(contentView, "translationY", new float[]{-contentView.getHeight(), 0f});
        // The start offset is minus the panel height read at this moment; before the panel is laid
        // out its height is 0 and no slide is visible.
        contentAnim.setDuration(100);
        contentAnim.start();
        return this;
    }


    /**
     * Reports how long the overlay was visible, slides the panel down by its height over 100 ms,
     * and only when the animation ends removes the view, clears rootView and calls dismissPay.
     * With rootView null it does nothing, so a call after that end is ignored.
     */
    public void dismiss() {
        if (rootView != null) {
            if (Constants.PAY_DATE != null) {
                long time = new Date().getTime() - Constants.PAY_DATE.getTime();
                // Whole seconds by integer division, for example 125400 ms gives 125; the same
                // value is sent as the event's int duration.
                long second = time / 1000;
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("tingLiuShiJian", second);
                UMUtils.postUMEvent(rootView.getContext(), 1, "fu_fen_ye_ting_liu_shi_jian", hashMap, (int) second);
            }
            // 内容动画
            ObjectAnimator contentAnim = ObjectAnimator.ofFloat(contentView, "translationY", new float[]{0f, contentView.getHeight()});
            contentAnim.setDuration(100);
            contentAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mParentVG.removeView(rootView);
                    // Cleared so later show or dismiss calls return without touching the removed
                    // view.
                    rootView = null;
                    if (callback != null) {
                        callback.dismissPay();
                    }
                }
            });
            contentAnim.start();
        }
    }

    /**
     * Hooks called after the overlay has acted: listItemClick after PayActivity is started,
     * restore and tipAlert after the 'already' button, dismissPay after the view is removed.
     */
    public interface PayCallback {
        /* vip*/
        void listItemClick(HashMap<String, PayBean.PayxmlBean> nowPayinfo, ArrayList<String> payid, int position);


        /* 恢复已购*/
        void restore();

        /*未登录提醒*/
        void tipAlert();

        /*关闭支付弹窗*/
        void dismissPay();
    }

    public SxPayBoxMenuManager setCallback(PayCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Returns button titles from the canlist_special JSON, read from the SD copy when
     * checkFilePath reports one, else from the bundled asset. The 'bottonTitle' object is keyed by
     * package name with 'p' as fallback, and its comma-separated value is split, so 'A,B,C' gives
     * three titles. A JSONException, including a missing 'p', yields an empty list.
     */
    public static ArrayList<String> Get_PayTitle() {
        ArrayList<String> ptitle = new ArrayList<>();
        String cardStr = "";
        String getpath = FileUtils.checkFilePath("/home/db.tmp/canlist_special", SdCardInfo.getInstance().getSdCardsList());
        if (getpath != "") {
            cardStr = FileUtils.readDataFileFromFile("/home/db.tmp/canlist_special");
        } else {
            cardStr = FileUtils.readFromAssert("canlist_special");
        }
        try {
            JSONObject jsonObject = new JSONObject(cardStr);
            JSONObject onA = jsonObject.getJSONObject("bottonTitle");
            String playindex;
            try {
                playindex = onA.getString(com.pridero.library2019.utils.UIUtils.getContext().getPackageName());
            } catch (Exception e) {
                playindex = onA.getString("p");
            }
            String[] playarray = playindex.split(",");
            for (int i = 0; i < playarray.length; i++) {
                ptitle.add(playarray[i]);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ptitle;
    }

    /**
     * Builds the pay id list for a lesson from the same canlist_special JSON. For adult English,
     * the 'payshunxu' array sets the order of blocks. 'tao' adds the array named by the /tao.tag
     * file, 'dan' adds lesson ids and 'all' adds 'all0'. Otherwise the ids are just the array
     * stored under lesson_id.
     */
    public static ArrayList<String> Get_PayID_List(String lesson_id) {
        ArrayList<String> payarray = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        String cardStr = "";
        String getpath = FileUtils.checkFilePath("/home/db.tmp/canlist_special", SdCardInfo.getInstance().getSdCardsList());
        if (getpath != "") {
            cardStr = FileUtils.readDataFileFromFile("/home/db.tmp/canlist_special");
        } else {
            cardStr = FileUtils.readFromAssert("canlist_special");
        }
        if (PackageUtils.isAdultEnglish()) {//优化支付
            try {
                jsonObject = new JSONObject(cardStr);
                // If the order array is missing, jsonArray stays the empty array made above and an
                // empty list is returned.
                jsonArray = jsonObject.getJSONArray("payshunxu");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray tempArray = new JSONArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                String value = null;
                try {
                    value = jsonArray.getString(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (value.equals("tao")) {
                    //从本地判断
                    String isexhit = FileUtils.checkFilePath("/tao.tag", SdCardInfo.getInstance().getSdCardsList());
                    if (!isexhit.equals("")) {
                        String tao = FileUtils.readDataFileFromFile("/tao.tag");
                        JSONArray tempArrayTao = new JSONArray();
                        try {
                            tempArrayTao = jsonObject.getJSONArray(tao);
                            for (int x = 0; x < tempArrayTao.length(); x++) {
                                if (!tempArrayTao.getString(x).equals("null")) {
                                    payarray.add(tempArrayTao.getString(x));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (value.equals("dan")) {
                    // Reset so a failed lookup below leaves length 0 and triggers the lesson_id
                    // fallback.
                    tempArray = new JSONArray();
                    // If exactly one id came before and it contains 'jia', only lesson_id is
                    // appended; a single id without 'jia' adds nothing. Worked case: order tao,
                    // dan, all with the tao array ['jia1'] and lesson 'L5' gives ['jia1', 'L5',
                    // 'all0'].
                    if (payarray.size() == 1) {
                        if (payarray.get(0).contains("jia")) {
                            payarray.add(lesson_id);
                        }
                    } else {
                        try {
                            tempArray = jsonObject.getJSONArray(lesson_id);
                            for (int x = 0; x < tempArray.length(); x++) {
                                if (!tempArray.getString(x).equals("null")) {
                                    payarray.add(tempArray.getString(x));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // No array under lesson_id, or an empty one, falls back to lesson_id
                        // itself.
                        if (tempArray.length() == 0) {
                            payarray.add(lesson_id);
                        }
                    }
                } else if (value.equals("all")) {
                    payarray.add("all0");
                }
            }
        } else {//老英语的支付
            try {
                JSONArray array = new JSONObject(cardStr).getJSONArray(lesson_id);
                for (int i = 0; i < array.length(); i++) {
                    // Each element is turned into text with + "", so numbers appear in decimal
                    // form.
                    payarray.add(array.get(i) + "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return payarray;
    }

    //恢复
    private void Restore() {
        // Opens the order query screen for the current user id with request code 17 and a slide
        // transition.
        Intent intent = new Intent();
        intent.setClass(mParentVG.getContext(), QueryOrdersActivity.class);
        intent.putExtra("uid", ProjectInfo.getUserId());
        ((Activity) mParentVG.getContext()).startActivityForResult(intent, 17);
        ((Activity) mParentVG.getContext()).overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
    }

    //弹出登录提示
    private void PaytipAlert() {
        // Non-cancelable dialog: the user must choose Login, which starts LoginActivity with
        // request code 15, or Cancel, which only closes it.
        AlertDialog dialog = new AlertDialog.Builder(mParentVG.getContext()).create();
        dialog.setTitle("未登录");
        dialog.setMessage("首先登录，才能恢复已购买的课程！");
        dialog.setButton("登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(mParentVG.getContext(), LoginActivity.class);
                intent.putExtra("outTradeNo", "");
                intent.putExtra("urltype", "1");
                ((Activity) mParentVG.getContext()).startActivityForResult(intent, 15);
            }
        });
        dialog.setButton2("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Copies the chosen product's name, price, id, active time and info, plus the user id and
     * lessonId, into an intent for PayActivity started with request code 14. The price string must
     * parse as an int, else Integer.parseInt throws NumberFormatException.
     */
    private void itemClick(HashMap<String, PayBean.PayxmlBean> nowPayInfo, ArrayList<String> pay_id, int position) {
        pname = nowPayInfo.get(pay_id.get(position)).getName();
        pjiage = Integer.parseInt(nowPayInfo.get(pay_id.get(position)).getJia());
        pid = nowPayInfo.get(pay_id.get(position)).getId();
        String at = nowPayInfo.get(pay_id.get(position)).getAt();
        String tipinfo = nowPayInfo.get(pay_id.get(position)).getInfo();
        String mid = ProjectInfo.getUserId();

        Intent intent = new Intent();
        intent.putExtra("pname", pname);
        intent.putExtra("pjiage", pjiage);
        intent.putExtra("pkey", pid);
        intent.putExtra("active_time", at);
        intent.putExtra("p_userid", mid);
        intent.putExtra("cid", lessonId);
        intent.putExtra("pinfo", tipinfo);
        intent.setClass(mParentVG.getContext(), PayActivity.class);
        ((Activity) mParentVG.getContext()).startActivityForResult(intent, 14);
    }

    /**
     * Turns the parsed option list into pay_id and titles and matches each id against the product
     * list to build nowPayInfo, then signals message 19. New lists are created on each call, and
     * the adapter receives them on that next message 19.
     */
    private void PushJiage() {
        List<PayBean.PaymsgBean.VersionCodeBean.NormalBean> normal = payBean.getPaymsg().getVersionCodeBean().getNormal();
        pay_id = new ArrayList<>();
        titles = new ArrayList<>();
        for (int b = 0; b < normal.size(); b++) {
            String pay = normal.get(b).getPay();
            // Outside version '4.0', placeholders are filled with 'fu' first, then 'dan'. With fu
            // 'vip' and lessonId 'L1', 'fudan' becomes 'vipdan' and then 'vipL1'; a fu value
            // containing 'dan' is also rewritten by the second replace.
            if (!versionCode.equals("4.0")) {//兼容老英语
                pay = pay.replace("fu", fu).replace("dan", lessonId);
            }
            pay_id.add(pay);
            String but = normal.get(b).getBut();
            titles.add(but);
        }

        nowPayInfo = new HashMap<>();
        List<PayBean.PayxmlBean> payxml = payBean.getPayxml();
        // Nested scan over ids and products: a product id listed twice in payxml leaves the later
        // entry in the map, and an id with no product gets no key.
        for (int id = 0; id < pay_id.size(); id++) {
            for (int ixml = 0; ixml < payxml.size(); ixml++) {
                if (pay_id.get(id).equals(payxml.get(ixml).getId())) {
                    nowPayInfo.put(pay_id.get(id), payxml.get(ixml));
                }
            }
        }
        // Hands the handler and what 19 to UIUtils.handleMSG; case 19 of the handler then gives
        // nowPayInfo, pay_id and titles to the adapter.
        com.pridero.library2019.utils.UIUtils.handleMSG(handler, 19);
    }

}
