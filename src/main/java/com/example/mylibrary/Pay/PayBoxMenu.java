/*
 * Builds a purchase panel over the activity's content frame and lists product ids read from a
 * canlist_special JSON config. Prices are matched from a downloaded product XML. The constructor
 * wires the click listeners, computes titles and ids, sets the adapter and starts the XML download
 * with its handler. Handler code 4 parses pay1.xml, 18 builds the price map and 19 pushes it into
 * the adapter. show() attaches the panel and slides it in, and dismiss() slides it out, removes it
 * and reports how long it stayed open. Item clicks open PayActivity; restore opens an order query
 * or a login prompt, and PayCallback hears each action afterwards.
 */
package com.example.mylibrary.Pay;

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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Activity.Login_NewActivity;
import com.example.mylibrary.Activity.QueryOrderActivity;
import com.example.mylibrary.ProjectDate.Constant;
import com.pridero.library2019.tools.ProjectInfo;
import com.example.mylibrary.R;
import com.example.mylibrary.Tool.FileUtils;
import com.example.mylibrary.Tool.HttpRequestCenter;
import com.example.mylibrary.Tool.SingleInstance;
import com.example.mylibrary.Tool.ToastUtils;
import com.example.mylibrary.Tool.UIUtils;
import com.example.mylibrary.Tool.UMStatistic;
import com.example.mylibrary.Tool.canshu;
import com.example.mylibrary.View.PayBoxView;
import com.pridero.library2019.activity.PayActivity;
import com.pridero.library2019.bean.getProductXML;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayBoxMenu
{
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the menu. Code 4 must
     * precede 18, because PushJiage reads proList_Get, which case 4 assigns.
     */
    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            if (!Thread.currentThread().isInterrupted())
            {
                switch (msg.what)
                {

                    case 4:
                        // The parser is given this handler, and PushJiage later reads its
                        // ProductArray.
                        proList_Get = new getProductXML(FileUtils.GetInputStreamFromFile("pay1.xml"),handler);
                        break;
                    case 18:
                        PushJiage();
                        break;
                    case 19:
                        vipAdapter.setNowPayInfo(nowPayInfo);
                        vipAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    };


    public static String TAG_canlist = "VOD_2";
    /**
     * The android.R.id.content frame found from parentView, where the panel is added and removed;
     * it is null if no such ancestor exists.
     */
    private ViewGroup mParentVG;

    private RelativeLayout contentView;
    private View rootView;

    public ListView payList;
    private ImageView img_exit;
    private FrameLayout contentBgView;
    private TextView already;
    private TextView already2;
    private TextView openClass;

    public static PayBoxMenu makeMenu(View parentView,String lessonId) {
        return new PayBoxMenu(parentView,lessonId);
    }

    private VipAdapter vipAdapter;
    ArrayList<String> titles;

    getProductXML proList_Get;
    /**
     * Null until PushJiage runs, so item clicks before prices arrive only show a toast.
     */
    HashMap<String, getProductXML.ProINFO> nowPayInfo;

    /**
     * Ordered ids shown in the list; a clicked row position indexes this list.
     */
    ArrayList<String> pay_id;
    String lessonId;

    private PayCallback callback;

    public PayBoxMenu(View parentView, String lessonId) {
        this.mParentVG = findRootParent(parentView);
        this.lessonId = lessonId;
        // One PayBoxView serves as both rootView and contentBgView; the panel, list and buttons
        // are its fields.
        PayBoxView payBoxView = new PayBoxView(parentView.getContext());
        rootView = payBoxView;
        contentBgView = payBoxView;
        contentView = payBoxView.content_panel;
        payList = payBoxView.pay_list;
        img_exit = payBoxView.img_exit;
        already = payBoxView.already;
        already2 = payBoxView.already2;
        openClass = payBoxView.openClass;

        // The dim layer is inserted before the click listeners are set, and a background tap
        // dismisses the panel.
        addBgView(contentBgView);

        contentBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        img_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The user id is read again on each click, so logging in after the menu is built
        // changes which branch runs.
        already2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id means not logged in, so the login prompt shows; otherwise the
                // order query opens. The callback fires after either.
                if(ProjectInfo.getUserId().equals("")){
                    PaytipAlert();
                    if(callback != null){
                        callback.tipAlert();
                    }
                }else{
                    Restore();
                    if(callback != null){
                        callback.restore();
                    }
                }
            }
        });
        titles = Get_PayTitle();
        pay_id = Get_PayID_List(lessonId);

        // "all0" is removed only when "0" is present; ArrayList.remove drops the first match, so
        // ["v1","0","all0"] becomes ["v1"].
        if(pay_id.contains("0"))
        {
            pay_id.remove("all0");
            pay_id.remove("0");
        }


        vipAdapter = new VipAdapter(pay_id, titles, false, mParentVG.getContext());

        payList.setAdapter(vipAdapter);

        payList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An id with no matching product is ignored silently; only a missing map shows the
                // toast.
                if (nowPayInfo != null) {
                    if (nowPayInfo.get(pay_id.get(position)) != null) {
                        itemClick(nowPayInfo, pay_id, position);
                        if(callback != null){
                            callback.listItemClick(nowPayInfo, pay_id, position);
                        }
                    }
                } else {
                    ToastUtils.toast("服务器异常缺少支付参数，请稍后再试");
                }
            }
        });

        // Started last, so vipAdapter and pay_id exist before any handler message uses them.
        HttpRequestCenter.downloadPayXmlFromOss(handler);
    }

    /**
     * Maps each listed id to the product with the same pid; when several match, the last one wins.
     * Ids without a product get no entry and their rows do nothing on click.
     */
    private void PushJiage() {

        nowPayInfo = new HashMap<>();

        for (int i = 0; i < pay_id.size(); i++) {
            for (int j = 0; j < proList_Get.ProductArray.size(); j++) {
                if (pay_id.get(i).equals(proList_Get.ProductArray.get(j).pid)) {
                    nowPayInfo.put(pay_id.get(i), proList_Get.ProductArray.get(j));
                }
            }
        }

        // Hands code 19 to UIUtils.handleMSG with this handler; case 19 is what gives nowPayInfo
        // to the adapter.
        UIUtils.handleMSG(handler, 19);
    }

    /**
     * Adds a full-size black view at 50% alpha at child index 0, so it draws beneath the panel's
     * other children.
     */
    private void addBgView(ViewGroup contentBgView) {
        View v = new View(contentBgView.getContext());
        v.setBackgroundColor(Color.parseColor("#000000"));
        v.setAlpha(0.5f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(layoutParams);

        contentBgView.addView(v, 0);
    }

    /**
     * Walks up the parent chain until it finds the FrameLayout with id android.R.id.content,
     * returning parentView itself if it matches. It returns null once the chain reaches a parent
     * that is not a View.
     */
    private ViewGroup findRootParent(View parentView) {
        View rootView = parentView;
        while (true) {
            if (rootView instanceof FrameLayout && rootView.getId() == android.R.id.content) {
                return (ViewGroup) rootView;
            }
            if (rootView != null) {
                ViewParent viewParent = rootView.getParent();
                if (viewParent instanceof View) {
                    rootView = (View) viewParent;
                } else {
                    rootView = null;
                }
            }
            if (rootView == null) {
                break;
            }
        }
        return null;
    }

    public PayBoxMenu show() {
        // dismiss() clears rootView; contentBgView is the same view, so a dismissed menu shows again.
        rootView = contentBgView;
        // Open time that dismiss() uses to compute the dwell time.
        Constant.paydata = new Date();
        // 埋点
        FileUtils.setNumToFile("umeng_FuFeiYeQiDongCiShu");
        UMStatistic.postUMEvent(rootView.getContext(), 0, "fu_fen_ye_xian_shi_ci_shi", null, 0);

        // addView throws if the view already has a parent, so a panel still attached is detached
        // first.
        if (rootView.getParent() != null) {
            mParentVG.removeView(rootView);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mParentVG.addView(rootView, params);

        // The panel slides from one height above into place over 100 ms; at height 600 that runs
        // from -600 to 0. A panel not yet laid out has height 0 and does not move.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(contentView, "translationY", -contentView.getHeight(), 0);
        objectAnimator.setDuration(100);
        objectAnimator.start();
        return this;
    }

    /**
     * When rootView is set, the panel slides down by its own height over 100 ms, and only at the
     * animation's end is it removed, rootView cleared and dismissPay called. A repeat call after
     * that skips the animation.
     */
    public void dismiss() {
        if (rootView != null) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(contentView, "translationY", 0, contentView.getHeight());
            objectAnimator.setDuration(100);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mParentVG.removeView(rootView);
                    rootView = null;
                    if(callback != null){
                        callback.dismissPay();
                    }
                }
            });
            objectAnimator.start();
        }
        // Dwell time in whole seconds through integer division: 95,400 ms since show() gives 95,
        // which is also sent as an int value.
        if (Constant.paydata != null) {
            // 埋点
            long time = (new Date().getTime() - Constant.paydata.getTime()) / 1000;

            HashMap <String, Object> params = new HashMap<>();
            params.put("tingLiuShiJian", time);
            UMStatistic.postUMEvent(rootView.getContext(), 1, "fu_fen_ye_ting_liu_shi_jian", params, (int) time);
        }
    }

    /**
     * Optional listener that returns this for chaining; every call site checks it for null.
     */
    public PayBoxMenu setCallback(PayCallback callback){
        this.callback = callback;
        return this;
    }

    /**
     * Reads the config from "/home/db.tmp/canlist_special" on a storage root, or from assets when
     * absent. It takes the "bottonTitle" entry keyed by the app's package name, falls back to key
     * "k", and splits on commas, so "A,B" gives ["A","B"].
     */
    public static ArrayList<String> Get_PayTitle() {
        ArrayList<String> titlesArr = new ArrayList<>();

        String pro_file_info = "";

        String path = "/home/db.tmp/" + "canlist_special";

        if (canshu.CheckFilePath(path,
                SingleInstance.getInstance().getSdCardsList()) != "") {
            pro_file_info = FileUtils.readDataFileFromFile(path);
        } else {
            pro_file_info = FileUtils.readfromAssert("canlist_special");
        }
        //解析json提取按钮标题
        JSONObject obj = null;
        try {
            obj = new JSONObject(pro_file_info);
            obj = obj.getJSONObject("bottonTitle");

            String packageId = UIUtils.getContext().getPackageName();
            String title = "";
            // Any failure on the package-name key falls back to "k"; if "k" also fails, the outer
            // catch returns an empty list.
            try {
                title = obj.getString(packageId);
            } catch (Exception ex) {
                title = obj.getString("k");
            }

            String[] titles = title.split(",");
            for (int i = 0; i < titles.length; i++) {
                titlesArr.add(titles[i]);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return titlesArr;
    }

    /**
     * Walks the "payshunxu" array in order and appends ids for each "tao", "dan" or "all" entry.
     * For example, ["dan","all"] with no array under cid "12" gives ["12","all0"].
     */
    public static ArrayList<String> Get_PayID_List(String cid) {
        ArrayList<String> activeTime = new ArrayList<>();
        // Stays empty if parsing fails, so the loop below runs zero times and an empty list is
        // returned.
        JSONArray jsonObject = new JSONArray();
        JSONArray jsonObject2 = new JSONArray();

        JSONObject obj = new JSONObject();

        String pro_file_info = "";

        String path = "/home/db.tmp/" + "canlist_special";

        if (canshu.CheckFilePath(path,
                SingleInstance.getInstance().getSdCardsList()) != "") {
            pro_file_info = FileUtils.readDataFileFromFile(path);
        } else {
            pro_file_info = FileUtils.readfromAssert("canlist_special");
        }
        //解析json提取支付参数
        try {
            obj = new JSONObject(pro_file_info);
            jsonObject = obj.getJSONArray("payshunxu");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < jsonObject.length(); i++) {
            String s = null;
            try {
                s = jsonObject.getString(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (s.equals("tao")) // 展示套餐
            {
                if (canshu.CheckFilePath("/tao.tag",
                        SingleInstance.getInstance().getSdCardsList()).equals("")) {
                } else {
                    // The content of /tao.tag names the config array whose ids are appended,
                    // skipping literal "null" entries.
                    String tag = FileUtils.readDataFileFromFile("/tao.tag");

                    JSONArray pids = new JSONArray();

                    try {
                        jsonObject2 = obj.getJSONArray(tag);

                        for (int j = 0; j < jsonObject2.length(); j++) {
                            if (!jsonObject2.getString(j).equals("null"))
                                activeTime.add(jsonObject2.getString(j));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (s.equals("dan")) {
                JSONArray pids = new JSONArray();

                // With exactly one id so far, cid is added only if that id contains "jia";
                // otherwise nothing is added.
                if (activeTime.size() == 1) {
                    if (activeTime.get(0).contains("jia"))
                        activeTime.add(cid);
                } else {
                    try {
                        // A missing key throws here, leaving pids empty so the check below adds
                        // cid itself.
                        pids = obj.getJSONArray(cid);
                        for (int j = 0; j < pids.length(); j++) {
                            if (!pids.getString(j).equals("null"))
                                activeTime.add(pids.getString(j));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (pids.length() == 0) {
                        activeTime.add(cid);
                    }
                }
            } else if (s.equals("all")) // 展示全包
            {
                // Marker id for the all-inclusive entry; the constructor drops it when "0" is also
                // listed.
                activeTime.add("all0");
            }
        }
        return activeTime;
    }

    /**
     * Opens QueryOrderActivity with request code 17 and the user id, sliding in from the right;
     * the parent's context must be an Activity for the cast.
     */
    private void Restore() {

        Intent intent = new Intent();

        intent.setClass(mParentVG.getContext(), QueryOrderActivity.class);
        intent.putExtra("uid", ProjectInfo.getUserId());
        ((Activity) mParentVG.getContext()).startActivityForResult(intent, 17);
        ((Activity) mParentVG.getContext()).overridePendingTransition(R.anim.infromright,
                R.anim.outtoleft);

    }

    /**
     * The login button starts Login_NewActivity for result with code 15, an empty outTradeNo and
     * urltype "1"; cancel does nothing, and back cannot close the dialog.
     */
    private void PaytipAlert() {
        AlertDialog dlg = new AlertDialog.Builder(mParentVG.getContext()).create();

        dlg.setTitle("未登录");
        dlg.setMessage("首先登录，才能恢复已购买的课程！");
        dlg.setButton("登录", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(mParentVG.getContext(), Login_NewActivity.class);
                intent.putExtra("outTradeNo", "");
                intent.putExtra("urltype", "1");
                ((Activity) mParentVG.getContext()).startActivityForResult(intent, 15);
            }
        });

        dlg.setButton2("取消", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dlg.setCancelable(false);
        dlg.show();
    }

    /**
     * Copies the clicked product's name, price, id and active_time with the user and lesson ids
     * into PayActivity, started for result with code 14.
     */
    private void itemClick(HashMap<String, getProductXML.ProINFO> nowPayInfo, ArrayList<String> pay_id, int position) {
        Intent intent = new Intent();

        intent.putExtra("pname", nowPayInfo.get(pay_id.get(position)).pname);
        intent.putExtra("pjiage", nowPayInfo.get(pay_id.get(position)).pjiage);
        intent.putExtra("pkey", nowPayInfo.get(pay_id.get(position)).pid);
        intent.putExtra("active_time", nowPayInfo.get(pay_id.get(position)).active_time);
        intent.putExtra("p_userid", ProjectInfo.getUserId());
        intent.putExtra("cid", lessonId);

        intent.setClass(mParentVG.getContext(), PayActivity.class);
        ((Activity) mParentVG.getContext()).startActivityForResult(intent, 14);
    }

    /**
     * Each method runs after the menu's own handling: tipAlert after the login prompt, restore
     * after the order query starts, listItemClick after PayActivity starts, and dismissPay once
     * the panel is removed.
     */
    public interface PayCallback{
        void tipAlert();
        void restore();
        void listItemClick(HashMap<String, getProductXML.ProINFO> nowPayInfo,ArrayList<String> pay_id,int position);
        void dismissPay();
    }
}
