/*
 * Shows a slide-in payment panel over the activity's content frame, listing purchase options from
 * a downloaded pay config JSON and starting the payment, login, order-restore or learning-card
 * screens. The constructor finds the content frame, builds a PayBoxView, wires the click listeners
 * and starts an OssDownLoadAsyncTask that holds this object's handler. Handler message 4 reads the
 * config file and runs analysis, which fills payNewBean and calls PushJiage. PushJiage maps the
 * expanded pay ids to payxml entries in nowPayInfo and triggers message 19, which hands the data
 * to the adapter. show() attaches and animates the panel; dismiss() animates it out, detaches it
 * and reports how long it stayed open.
 */
package com.pridero.library2019.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.activity.LearningCardsActivity;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.activity.PayActivity;
import com.pridero.library2019.activity.QueryOrdersActivity;
import com.pridero.library2019.adapter.VipAdapterNew;
import com.pridero.library2019.bean.PayBoxView;
import com.pridero.library2019.bean.PayNewBean;
import com.pridero.library2019.bean.getProductXML;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every activity launch casts the content frame's context to Activity. The parent view must
 * therefore sit inside an Activity's android.R.id.content frame; otherwise mParentVG is null or
 * the cast fails.
 */
public class PayBoxMenuManagerNew {
    private View rootView;
    /**
     * 内容视图根容器
     */
    private FrameLayout contentBgView;
    /**
     * 内容视图根容器
     */
    private RelativeLayout contentView;
    /**
     * 根容器
     */
    private ViewGroup mParentVG;

    /**
     * 关闭
     */
    private ImageView img_exit;
    private TextView openClass;
    private TextView hyClose;
    /**
     * 已购
     */
    private TextView already;
    /**
     * pay列表
     */
    public ListView payList;
    /**
     * Optional listener set through setCallback. Every use is null-checked, so with no callback
     * the events are simply not forwarded.
     */
    private PayCallback callback;
    private VipAdapterNew vipAdapter;
    /**
     * Parsed pay config. analysis sets it, and PushJiage and the handler's case 19 read it.
     */
    private PayNewBean payNewBean;
    /**
     * Maps each expanded pay id to the payxml entry with the same id. It stays null until the
     * config has been parsed, and a list click before then only shows a toast.
     */
    HashMap<String, PayNewBean.PayxmlBean> nowPayInfo;
    /**
     * Expanded pay ids, ordered group by group and then by each group's data entries. The list
     * item click indexes it with the clicked row's position.
     */
    ArrayList<String> pay_id;
    ArrayList<String> titles;
    /**
     * 课id
     */
    String lessonId;

    private String mMid;
    /**
     * pname, pjiage and pid hold the last option that itemClick passed to PayActivity.
     */
    private String pname;
    private int pjiage;
    private String pid;
    getProductXML proList_Get;
    private String versionCode;
    private String fu;

    /**
     * Starts LoginActivity with request code 14 and returns before rootView is built when two
     * conditions hold: the check mode equals CHECK_IN and no user id is stored. A later show()
     * then does nothing.
     */
    public PayBoxMenuManagerNew(final View parentView, String lessonId, String fu, String versionCode) {
        mParentVG = findRootParent(parentView);
        final String userid = ProjectInfo.getUserId();
        if (TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN) && userid.equals("")) {
            Intent intent = new Intent(mParentVG.getContext(), LoginActivity.class);
            intent.putExtra("outTradeNo", "");
            intent.putExtra("urltype", "1");
            ((Activity) mParentVG.getContext()).startActivityForResult(intent, 14);
            return;
        }
        this.lessonId = lessonId;
        // A null or empty fu becomes "". This gives the later String.replace calls and JSON
        // lookups a non-null key; replace with a null replacement throws.
        this.fu = TextUtils.isEmpty(fu) ? "" : fu;
        this.versionCode = versionCode;
        // Every child view comes from this PayBoxView. rootView is both the dimmed full-screen
        // frame and the holder of the panel, list and buttons.
        rootView = new PayBoxView(parentView.getContext());

        contentBgView = (FrameLayout) rootView;
        contentView = ((PayBoxView) rootView).content_panel;
        payList = ((PayBoxView) rootView).pay_list;
        img_exit = ((PayBoxView) rootView).img_exit;
        already = ((PayBoxView) rootView).already;
        openClass = ((PayBoxView) rootView).openClass;
        hyClose = ((PayBoxView) rootView).hyClose;
        // The dim layer is added at index 0 of the frame, so it is drawn under the panel. The
        // plain dim view has no listener of its own, so a tap on it reaches the frame's listener
        // and dismisses the box.
        addBgView(contentBgView);
        contentBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        img_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        already.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the user id read when the box was built. An empty id shows the login
                // prompt; any other id opens the order list for restoring purchases.
                if (userid.equals("")) {
                    //登录
                    PaytipAlert();
                    if (callback != null) {
                        callback.tipAlert();
                    }
                } else {
                    Restore();
                    if (callback != null) {
                        callback.restore();
                    }
                }
            }
        });
        // When the HUYUAN_CLOSE supervise status is set, the list is hidden and the notice is
        // shown. No adapter is created and no config download starts, so vipAdapter stays null.
        if(CustomUtils.isSuperviseStatus(parentView.getContext(), Constants.HUYUAN_CLOSE)){
            hyClose.setVisibility(View.VISIBLE);
            payList.setVisibility(View.GONE);
        }else{
            vipAdapter = new VipAdapterNew(false, mParentVG.getContext());
            payList.setAdapter(vipAdapter);
            vipAdapter.setPayVipClick(new VipAdapterNew.PayVipClick() {
                @Override
                public void onClick(String s) {
                    LogUtils.e(s);
                    // Adapter buttons pass the raw pay template, which is expanded exactly as in
                    // PushJiage so it can match a nowPayInfo key. For example, "fu_dan" with fu
                    // "vip" and lessonId "12" becomes "vip_12".
                    s = s.replace("fu", PayBoxMenuManagerNew.this.fu).replace("dan", PayBoxMenuManagerNew.this.lessonId);
                    if (nowPayInfo != null) {
                        PayNewBean.PayxmlBean payxmlBean = nowPayInfo.get(s);
                        if (payxmlBean != null) {
                            PayBoxMenuManagerNew.this.itemClick(payxmlBean);
                        }
                    }
                }
            });
            payList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (nowPayInfo != null) {
                        // A row whose expanded id has no payxml entry opens LearningCardsActivity
                        // with request code 18 instead of PayActivity.
                        if (nowPayInfo.get(pay_id.get(position)) != null) {
                            itemClick(nowPayInfo, pay_id, position);

                            if (callback != null) {
                                callback.listItemClick(nowPayInfo, pay_id, position);
                            }
                        } else {
                            Intent intent = new Intent(mParentVG.getContext(), LearningCardsActivity.class);
                            ((Activity) mParentVG.getContext()).startActivityForResult(intent, 18);
                        }
                    } else {
                        ToastUtils.showShort(MyApplication.mContext, "服务器异常缺少支付参数，请稍后再试");
                    }
                }
            });
            // The download task receives this object's handler. The handler takes message 4 as the
            // signal to read the pay config from the SD card roots.
            OssDownLoadAsyncTask task = new OssDownLoadAsyncTask(MyApplication.mContext, "", SdCardInfo.getInstance().getSdCardsList(), 2, "", 0, "", handler, PackageUtils.getVersionName(MyApplication.mContext));
            task.execute("");
        }

    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this object. Messages are handled there, one at a time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 4:
                        // Looks for the config at "/" + PAY_XML on the known SD card roots and
                        // parses it only when a path is found. Otherwise nothing happens, and
                        // nowPayInfo stays null.
                        String sd_path = "/" + Constants.PAY_XML;
                        String path_payxml = FileUtils.checkFilePath(sd_path, SdCardInfo.getInstance().getSdCardsList());
                        if (path_payxml != null) {
                            String s = FileUtils.getStrFromFile(SdCardInfo.getInstance().getSdCardsList(), sd_path);
                            analysis(s);
                        }

                        break;
                    case 5:
                        Log.e("", "");
                        break;
                    case 18:
                        break;
                    case 19:
                        // Passes the id map and the parsed groups to the adapter, then redraws the
                        // list. Only PushJiage triggers this, after it has filled both.
                        vipAdapter.setNowPayInfo(nowPayInfo, payNewBean.getPaymsg().getVersionCodeBean().getNormalBeans());
                        vipAdapter.notifyDataSetChanged();
                        break;

                }
            }
        }
    };

    /**
     * Builds payNewBean from the config JSON. A JSONException is logged and PushJiage is skipped.
     * Missing "payxml", "paymsg" or versionCode nodes raise a JSONException; "data" nodes are not
     * null-checked.
     */
    private void analysis(String s) {
        payNewBean = new PayNewBean();
        List<PayNewBean.PayxmlBean> payxmlBeans = new ArrayList<>();
        PayNewBean.PaymsgBean paymsgBean = new PayNewBean.PaymsgBean();
        PayNewBean.PaymsgBean.VersionCodeBean versionCodeBean = new PayNewBean.PaymsgBean.VersionCodeBean();
        List<PayNewBean.PaymsgBean.VersionCodeBean.NormalBean> normalBeans = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            //payxml节点
            JSONArray payxmlArray = jsonObject.getJSONArray("payxml");
            for (int i = 0; i < payxmlArray.length(); i++) {
                // Each payxml element becomes one option with an id, name, price (jia), info and
                // at. optString turns a missing field into "".
                JSONObject payxml = payxmlArray.optJSONObject(i);
                String id = payxml.optString("id");
                String name = payxml.optString("name");
                String jia = payxml.optString("jia");
                String info = payxml.optString("info");
                String at = payxml.optString("at");

                PayNewBean.PayxmlBean payxmlBean = new PayNewBean.PayxmlBean();
                payxmlBean.setId(id);
                payxmlBean.setName(name);
                payxmlBean.setJia(jia);
                payxmlBean.setInfo(info);
                payxmlBean.setAt(at);

                payxmlBeans.add(payxmlBean);
            }
            payNewBean.setPayxml(payxmlBeans);

            JSONObject jsonObject1 = jsonObject.getJSONObject("paymsg");
            JSONObject jsonObject2 = jsonObject1.getJSONObject(versionCode);
            JSONObject jsonObject3 = jsonObject2.optJSONObject(PackageUtils.getChannel());
            JSONArray array;
            // Node choice: paymsg[versionCode][channel] is used when present, otherwise
            // paymsg[versionCode] itself. For example, with no node for the channel and fu "vip",
            // the groups come from paymsg[versionCode]["vip"].
            if (jsonObject3 == null) {
                array = jsonObject2.optJSONArray(fu);
            } else {
                array = jsonObject3.optJSONArray(fu);
            }
            // When the chosen node has no array under the fu key, the groups come from the
            // "normal" array of that same node.
            if (array == null) {
                JSONArray normalArray;
                if (jsonObject3 == null) {
                    normalArray = jsonObject2.optJSONArray("normal");
                } else {
                    normalArray = jsonObject3.optJSONArray("normal");
                }
                //normal节点
                for (int i = 0; i < normalArray.length(); i++) {
                    List<PayNewBean.PaymsgBean.VersionCodeBean.NormalBean.DataBean> dataBeans = new ArrayList<>();

                    JSONObject normal = normalArray.optJSONObject(i);
                    String name = normal.optString("name");
                    String info = normal.optString("info");
                    JSONArray dataArray = normal.optJSONArray("data");
                    for (int j = 0; j < dataArray.length(); j++) {
                        JSONObject data = dataArray.optJSONObject(j);
                        String pay = data.optString("pay");
                        String time = data.optString("time");
                        String d_info = data.optString("info");

                        PayNewBean.PaymsgBean.VersionCodeBean.NormalBean.DataBean dataBean = new PayNewBean.PaymsgBean.VersionCodeBean.NormalBean.DataBean();
                        dataBean.setPay(pay);
                        dataBean.setTime(time);
                        dataBean.setInfo(d_info);

                        dataBeans.add(dataBean);
                    }
                    PayNewBean.PaymsgBean.VersionCodeBean.NormalBean normalBean = new PayNewBean.PaymsgBean.VersionCodeBean.NormalBean();
                    normalBean.setName(name);
                    normalBean.setInfo(info);
                    normalBean.setData(dataBeans);

                    normalBeans.add(normalBean);
                }
            } else {
                //fu 对应节点
                for (int i = 0; i < array.length(); i++) {
                    List<PayNewBean.PaymsgBean.VersionCodeBean.NormalBean.DataBean> dataBeans = new ArrayList<>();

                    JSONObject vip = array.optJSONObject(i);
                    String name = vip.optString("name");
                    String info = vip.optString("info");
                    JSONArray dataArray = vip.optJSONArray("data");
                    for (int j = 0; j < dataArray.length(); j++) {
                        JSONObject data = dataArray.optJSONObject(j);
                        String pay = data.optString("pay");
                        String time = data.optString("time");
                        String d_info = data.optString("info");

                        PayNewBean.PaymsgBean.VersionCodeBean.NormalBean.DataBean dataBean = new PayNewBean.PaymsgBean.VersionCodeBean.NormalBean.DataBean();
                        dataBean.setPay(pay);
                        dataBean.setTime(time);
                        dataBean.setInfo(d_info);

                        dataBeans.add(dataBean);
                    }
                    PayNewBean.PaymsgBean.VersionCodeBean.NormalBean normalBean = new PayNewBean.PaymsgBean.VersionCodeBean.NormalBean();
                    normalBean.setName(name);
                    normalBean.setInfo(info);
                    normalBean.setData(dataBeans);

                    normalBeans.add(normalBean);
                }
            }
            versionCodeBean.setNormalBeans(normalBeans);
            paymsgBean.setVersionCodeBean(versionCodeBean);
            payNewBean.setPaymsg(paymsgBean);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        LogUtils.e(payNewBean.toString());

        // Reached only after a parse with no JSONException, so PushJiage works on a fully built
        // payNewBean.
        PushJiage();

    }

    /**
     * Expands every data entry's pay template into pay_id and builds nowPayInfo by matching those
     * ids against the payxml ids. It then copies the prices into the data entries and hands
     * message 19 to the handler. If two payxml entries share an id, the later one wins because put
     * overwrites. A template that appears twice adds two pay_id entries that map to the same
     * payxml entry.
     */
    private void PushJiage() {
        pay_id = new ArrayList<>();
        List<PayNewBean.PaymsgBean.VersionCodeBean.NormalBean> normalBeans = payNewBean.getPaymsg().getVersionCodeBean().getNormalBeans();
        for (int i = 0; i < normalBeans.size(); i++) {
            List<PayNewBean.PaymsgBean.VersionCodeBean.NormalBean.DataBean> dataBeans = normalBeans.get(i).getData();
            for (int j = 0; j < dataBeans.size(); j++) {
                String s = dataBeans.get(j).getPay().replace("fu", fu).replace("dan", lessonId);
                pay_id.add(s);
            }
        }
        // Rebuilt on every parse, replacing any earlier map.
        nowPayInfo = new HashMap<String, PayNewBean.PayxmlBean>();
        List<PayNewBean.PayxmlBean> payxmlBeans = payNewBean.getPayxml();

        // Nested scan: each expanded id is compared with every payxml id, so the cost grows with
        // the product of the two list sizes.
        for (int i = 0; i < pay_id.size(); i++) {
            for (int j = 0; j < payxmlBeans.size(); j++) {
                if (pay_id.get(i).equals(payxmlBeans.get(j).getId())) {
                    nowPayInfo.put(pay_id.get(i), payxmlBeans.get(j));
                }
            }
        }
        for (int i = 0; i < normalBeans.size(); i++) {
            List<PayNewBean.PaymsgBean.VersionCodeBean.NormalBean.DataBean> dataBeans = normalBeans.get(i).getData();
            for (int j = 0; j < dataBeans.size(); j++) {
                PayNewBean.PaymsgBean.VersionCodeBean.NormalBean.DataBean dataBean = dataBeans.get(j);
                String s = dataBean.getPay().replace("fu", fu).replace("dan", lessonId);
                // The price is copied from the payxml entry. An expanded pay id with no payxml
                // entry keeps no price.
                PayNewBean.PayxmlBean payxmlBean = nowPayInfo.get(s);
                if (payxmlBean != null) {
                    dataBean.setJia(payxmlBean.getJia());
                }
            }
        }
        UIUtils.handleMSG(handler, 19);
    }


    /**
     * Static factory that returns the new instance, so setCallback and show can be chained on it.
     */
    public static PayBoxMenuManagerNew makeMenu(View parentView, String lessonId, String fu, String versionCode) {
        return new PayBoxMenuManagerNew(parentView, lessonId, fu, versionCode);
    }

    private void addBgView(ViewGroup v) {
        View bgView = new View(v.getContext());
        bgView.setBackgroundColor(Color.parseColor("#000000"));
        bgView.setAlpha(0.5f);
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bgView.setLayoutParams(params);
        v.addView(bgView, 0);
    }

    /**
     * Walks up the parent chain and returns the first FrameLayout whose id is
     * android.R.id.content. Returns null when the chain ends at a non-View parent, such as the
     * view root, without a match.
     */
    private ViewGroup findRootParent(View view) {
        View parent = view;
        do {
            if (parent instanceof FrameLayout && parent.getId() == android.R.id.content) {
                return (ViewGroup) parent;
            }

            if (null != parent) {
                ViewParent viewParent = parent.getParent();
                if (viewParent instanceof View) {
                    parent = (View) viewParent;
                } else {
                    parent = null;
                }
            }

        } while (null != parent);

        return null;
    }

    /**
     * Does nothing when the constructor returned early or the box was dismissed, since both leave
     * rootView null. Otherwise it records the open time in Constants.PAY_DATE, which dismiss uses
     * for the stay time, counts the open and attaches the panel at full size.
     */
    public PayBoxMenuManagerNew show() {
        if (rootView == null || rootView.getContext() == null) {
            return this;
        }
        //计算支付页面打开次数
        Constants.PAY_DATE = new Date();
        FileUtils.setNumToFile("umeng_FuFeiYeQiDongCiShu");
        UMUtils.postUMEvent(rootView.getContext(), 0, "fu_fen_ye_xian_shi_ci_shi", null, 0);

        // Detaching first avoids adding a view that already has a parent, which ViewGroup.addView
        // rejects with an IllegalStateException.
        if (rootView.getParent() != null) {
            mParentVG.removeView(rootView);
        }
        //添加 rootView 到根容器
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mParentVG.addView(rootView, params);
        //从上向下顺序滑动
        ObjectAnimator sildeInAnim = ObjectAnimator.ofFloat(contentView, "translationY", -contentView.getHeight(), 0);
        sildeInAnim.setDuration(100);
        sildeInAnim.start();
        return this;
    }

    /**
     * Slides the panel down by its own height. When the animation ends, it detaches the panel,
     * clears rootView and calls dismissPay. The stay-time event is sent at once, without waiting
     * for the animation.
     */
    public void dismiss() {
        if (rootView != null) {
            ObjectAnimator sildeInAnim = ObjectAnimator.ofFloat(contentView, "translationY", 0, contentView.getHeight());
            sildeInAnim.setDuration(100);
            sildeInAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    // 从根窗口中移除当期 view
                    mParentVG.removeView(rootView);
                    rootView = null;
                    if (callback != null) {
                        callback.dismissPay();
                    }
                }
            });
            sildeInAnim.start();
        }

        //计算打开支付页面的停留时间
        if (Constants.PAY_DATE != null && rootView != null) {
            long upDate = new Date().getTime();
            // Counts whole seconds, truncated: a box opened 90,700 ms earlier gives 90.
            long p_time = (upDate - Constants.PAY_DATE.getTime()) / 1000;
            HashMap<String, Object> duration = new HashMap<>();
            duration.put("tingLiuShiJian", p_time);
            // This runs before the animation ends, so rootView is still set. If rootView was null
            // from the start, no event is posted.
            UMUtils.postUMEvent(rootView.getContext(), 1, "fu_fen_ye_ting_liu_shi_jian", duration, (int) p_time);
        }
    }

    public PayBoxMenuManagerNew setCallback(PayCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Opens the order query screen for the stored user id with request code 17 and a left-to-right
     * transition.
     */
    private void Restore() {
        Intent intent = new Intent();
        intent.setClass(mParentVG.getContext(), QueryOrdersActivity.class);
        intent.putExtra("uid", ProjectInfo.getUserId());
        ((Activity) mParentVG.getContext()).startActivityForResult(intent, 17);
        ((Activity) mParentVG.getContext()).overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. "登录" opens LoginActivity
     * with request code 15; the other button only closes the dialog.
     */
    private void PaytipAlert() {
        AlertDialog alertDialogBuilder = (new AlertDialog.Builder(mParentVG.getContext())).create();
        alertDialogBuilder.setTitle("未登录");
        alertDialogBuilder.setMessage("首先登录，才能恢复已购买的课程！");
        alertDialogBuilder.setButton("登录", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                Intent intent = new Intent(mParentVG.getContext(), LoginActivity.class);
                intent.putExtra("outTradeNo", "");
                intent.putExtra("urltype", "1");
                ((Activity) mParentVG.getContext()).startActivityForResult(intent, 15);
            }
        });
        alertDialogBuilder.setButton2("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
            }
        });
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }

    /**
     * Puts the chosen payxml entry into PayActivity extras and starts it with request code 14. jia
     * must be a decimal integer string, because Integer.parseInt throws NumberFormatException
     * otherwise; for example, "30" gives 30 and "" throws.
     */
    private void itemClick(PayNewBean.PayxmlBean payxmlBean){
        pname = payxmlBean.getName();
        pjiage = Integer.parseInt(payxmlBean.getJia());
        pid = payxmlBean.getId();
        String at = payxmlBean.getAt();
        String s = payxmlBean.getInfo();
        String userid = ProjectInfo.getUserId();
        Intent intent = new Intent();
        intent.putExtra("pname", pname);
        intent.putExtra("pjiage", pjiage);
        intent.putExtra("pkey", pid);
        intent.putExtra("active_time", at);
        intent.putExtra("p_userid", userid);
        intent.putExtra("cid", lessonId);
        intent.putExtra("pinfo", s);
        intent.setClass(mParentVG.getContext(), com.pridero.library2019.activity.PayActivity.class);
        ((Activity) mParentVG.getContext()).startActivityForResult(intent, 14);
    }

    /**
     * Works like the single-entry overload, but finds the entry through
     * nowPayInfo.get(pay_id.get(position)). The list click checks that this lookup is non-null
     * before calling here.
     */
    private void itemClick(HashMap<String, PayNewBean.PayxmlBean> nowPayInfo, ArrayList<String> pay_id, int position) {
        pname = nowPayInfo.get(pay_id.get(position)).getName();
        pjiage = Integer.parseInt(nowPayInfo.get(pay_id.get(position)).getJia());
        pid = nowPayInfo.get(pay_id.get(position)).getId();
        String at = nowPayInfo.get(pay_id.get(position)).getAt();
        String s = nowPayInfo.get(pay_id.get(position)).getInfo();
        String userid = ProjectInfo.getUserId();
        Intent intent = new Intent();
        intent.putExtra("pname", pname);
        intent.putExtra("pjiage", pjiage);
        intent.putExtra("pkey", pid);
        intent.putExtra("active_time", at);
        intent.putExtra("p_userid", userid);
        intent.putExtra("cid", lessonId);
        intent.putExtra("pinfo", s);
        intent.setClass(mParentVG.getContext(), com.pridero.library2019.activity.PayActivity.class);
        ((Activity) mParentVG.getContext()).startActivityForResult(intent, 14);
    }


    /**
     * Host hooks. restore and tipAlert follow the already-bought button for logged-in and
     * logged-out users, listItemClick follows a row that starts PayActivity, and dismissPay runs
     * after the panel is removed.
     */
    public interface PayCallback {
        void restore();

        void tipAlert();

        void listItemClick(HashMap<String, PayNewBean.PayxmlBean> nowPayInfo, ArrayList<String> pay_id, int position);

        void dismissPay();

    }
}
