/*
 * Wraps the one-key phone login helper and the MobclickAgent event calls behind static state.
 * getInstance reads a JSON key map from assets, picks the entry for this app's UMENG_APPKEY
 * metadata (with an "hw_" prefix for one package), and builds the helper once. Token and click
 * callbacks land in the shared mTokenListener and UI click listener, which forward to whichever
 * tokenListener and clickListener were stored last. So getInstance must run before the instance
 * methods, and getLoginToken sets the listener that receives the token.
 */
package com.pridero.library2019.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.library2019.R;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.interfaces.UMInterfaces;
import com.pridero.library2019.tools.SdCardInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UMUtils {
    /**
     * Created at most once, and only when a non-empty key was found; until then getInstance
     * returns null.
     */
    private static UMUtils umUtils;
    private static UMVerifyHelper umVerifyHelper;
    private static Context context;
    /**
     * First holds the raw asset text, then the single key chosen from it, or "" when parsing or
     * lookup fails.
     */
    private static String AuthSDKInfo = "";
    /**
     * Passed unchanged as the timeout argument to accelerateLoginPage, getVerifyToken and
     * getLoginToken.
     */
    private int timeout = 300000;

    public static String SHOU_YE_ZHUANG_XIN_QU = "shou_ye_zhuang_xin_qu";
    public static String SHOU_YE_ZHUANG_GONG_NENG = "shou_ye_zhuang_gong_neng";
    public static String MU_LU_READ_XUE_XI = "mu_lu_read_xue_xi";
    public static String MU_LU_ZHUANG_KE_BEI_XUAN_ZE = "mu_lu_zhuang_ke_bei_xuan_ze";
    public static String MU_LU_FAN_HUI_HOME = "mu_lu_fan_hui_home";
    public static String GONG_NENG_FAN_HUI_SHOU_YE = "gong_neng_fan_hui_zhou_ye";
    public static String XIN_QU_ZHUANG_XUE_XI = "xin_qu_zhuang_xue_xi";
    public static String XUE_XI_ZHUANG_XIN_QU = "xue_xi_zhuang_xin_qu";
    public static String XUE_XI_READ_CHANG = "xue_xi_read_chang";
    public static String XUE_XI_READ_MU_LU = "xue_xi_read_mu_lu";


    public static int JUMP_EXIT = 0;


    /**
     * Type 0 sends a plain event, adding a "stage" entry when a map is given; type 1 sends a
     * counted event with value; any other type sends nothing.
     */
    public static void postUMEvent(Context context, int type, String id, Map map, int value) {
        switch (type) {
            case 0:
                if (map == null) {
                    MobclickAgent.onEvent(context, id);
                } else {
                    // Writes into the caller's map, so the caller sees the added "stage" entry
                    // afterwards.
                    map.put("stage", Constants.XX_ZX);
                    MobclickAgent.onEvent(context, id, map);
                }
                break;
            case 1:
                MobclickAgent.onEventValue(context, id, map, value);
                break;
        }
    }

    /**
     * For type 0, reports the time elapsed since the timestamp saved in "/stay_time", then saves
     * the current time so the next call measures from this one.
     */
    public static void postUMEventTime(Context context, int type, String id, Map map, int value) {
        switch (type) {
            case 0:
                if (map == null) {
                    map = new HashMap();
                }
                List<String> storagePaths = SdCardInfo.getInstance().getSdCardsList();

                long currentTime = System.currentTimeMillis();
                // Stays 0 when the file can't be read or its text isn't a number, so the first
                // event after a fresh install reports 0.
                long time = 0l;
                try {
                    // 距上次记录的停留时长
                    String time_str = FileUtils.getStrFromFile(storagePaths, "/stay_time");
                    time = Long.parseLong(time_str);
                    // Example: a stored value of 1000 and a current time of 6000 give 5000.
                    time = currentTime - time;
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                Log.d("logcat", "时间：" + time);

                map.put("time", time);
                map.put("stage", Constants.XX_ZX);
                MobclickAgent.onEvent(context, id, map);
                // Written after the event is sent, so each report covers only the span since the
                // previous one.
                FileUtils.writeStringFilePath(currentTime + "", "/stay_time");
                break;
            case 1:
                MobclickAgent.onEventValue(context, id, map, value);
                break;
        }
    }

    /**
     * Pairs key[i] with value[i]; value needs at least as many entries as key, and a null key
     * gives an empty map.
     */
    public static HashMap<String, Object> getMap(String[] key, String[] value) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (key != null) {
            for (int i = 0; i < key.length; i++) {
                map.put(key[i], value[i]);
            }
        }

        return map;
    }


    /**
     * Set by getLoginToken and read by mTokenListener, so only the most recent caller is notified.
     */
    static UMInterfaces.LoginTokenListener tokenListener;
    private static UMInterfaces.LoginPageClickListener clickListener;

    /**
     * 设置监听
     */
    private static UMTokenResultListener mTokenListener = new UMTokenResultListener() {
        @Override
        public void onTokenSuccess(String s) {
            Log.d("test", "==onTokenSuccess==" + s);
            try {
                UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                // Results with any other code are logged and otherwise dropped; neither success
                // nor failed is called.
                if ("600000".equals(tokenRet.getCode())) {
                    Log.i("TAG", "获取token成功：" + s);
                    if (tokenListener != null) {
                        tokenListener.success(tokenRet.getToken());
                    }

                }
            } catch (Exception e) {
                // A result string that can't be parsed is reported as failed with an empty
                // message.
                if (tokenListener != null) {
                    tokenListener.failed("");
                }

            }
        }

        @Override
        public void onTokenFailed(String s) {
            Log.d("test", "==onTokenFailed==" + s);
            try {
                UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                //  点返回取消登录
                if (clickListener != null) {
                    // These two codes are handed to clickListener and return early, so no toast is
                    // shown for them. Without a clickListener they fall through to the toast logic
                    // below.
                    if (TextUtils.equals("700000", tokenRet.getCode())) {
                        clickListener.onBack();
                        return;
                    }
                    if (TextUtils.equals("600015", tokenRet.getCode())) {
                        clickListener.timeout();
                        return;
                    }
                }
                // 600008 asks the user to turn on mobile data. Every other code except 700001
                // shows the generic "use another login method" toast.
                if (TextUtils.equals("600008", tokenRet.getCode())) {
                    ToastUtils.showShort(context, "请打开移动网络");
                } else if (!TextUtils.equals("700001", tokenRet.getCode())) {
                    //    切换方式
                    ToastUtils.showShort(context, "当前不支持一键登录，建议使用其他方式登录");

                }
            } catch (Exception e) {
                if (tokenListener != null) {
                    tokenListener.failed("");
                }
            }
        }
    };

    //实例化获取到一键登录对象
    public static UMUtils getInstance(Context context, UMInterfaces.LoginPageClickListener clickListener) {
        // Each call replaces the shared context and clickListener, even when the helper already
        // exists.
        UMUtils.context = context;
        UMUtils.clickListener = clickListener;
        // The asset holds a JSON object mapping app keys to login SDK keys.
        AuthSDKInfo = FileUtils.readFromAssert("phone_login_key");
        try {
            Gson gson = new Gson();
            Map<String, String> appKey = gson.fromJson(AuthSDKInfo, new TypeToken<Map<String, String>>() {
            }.getType());
            String umId = getumAppkey();
            // For this one package the key is looked up as "hw_" plus the app key; for example,
            // app key "abc" is looked up as "hw_abc".
            if (TextUtils.equals("com.obvovik.xiaoxue.huawei", AppSigning.getPackName())) {
                //    华为使用hw_
                AuthSDKInfo = appKey.get("hw_" + umId);
            } else {
                //    其他使用自己的umAppKey
                AuthSDKInfo = appKey.get(umId);
            }
        } catch (Exception e) {
            // Covers malformed JSON and a missing asset; a missing map entry gives null, which the
            // isEmpty check below also rejects.
            AuthSDKInfo = "";
        }


        // The helper and its listeners are set up only on the first call with a usable key. Later
        // calls don't apply a changed key to the existing helper.
        if (!TextUtils.isEmpty(AuthSDKInfo)&&umUtils==null) {
            umUtils = new UMUtils();
            umVerifyHelper = UMVerifyHelper.getInstance(context, mTokenListener);
            umVerifyHelper.setAuthSDKInfo(AuthSDKInfo);
            umVerifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
                @Override
                public void onClick(String s, Context context, String s1) {
                    Log.d("test", "s=" + s + "  =s1" + s1);
                    // Reads the static field, not the lambda-style parameter, so it reaches the
                    // listener from the latest getInstance call.
                    if (UMUtils.clickListener == null)
                        return;
                    if (TextUtils.equals("700000", s)) {
                        UMUtils.clickListener.onBack();
                    }
                    // 700003 carries JSON with an isChecked flag. It is stored so setAuthUIConfig
                    // can restore the privacy checkbox and gate the custom buttons.
                    if (TextUtils.equals("700003", s)) {
                        try {
                            JSONObject jsonObject = new JSONObject(s1);
                            SharePreferenceUtils.setBoolean(context,"onekeylogin_checkedyinsi",jsonObject.optBoolean("isChecked"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
        return umUtils;
    }
    /**
     * 获取app key
     */
    public static String getumAppkey() {
        // Returns "" when the metadata bundle is absent or the package lookup fails.
        String UM_APPKEY = "";
        try {
            ApplicationInfo appInfo = MyApplication.mContext.getPackageManager().getApplicationInfo(MyApplication.mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                String value = appInfo.metaData.getString("UMENG_APPKEY");
                if (!value.isEmpty()) {
                    UM_APPKEY = value;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return UM_APPKEY;
    }
    /**
     * 检查当前环境是否满足免密要求,process 参数不使用
     */
    public void checkEnvAvailable(int process){
        if (umVerifyHelper!=null){
            umVerifyHelper.checkEnvAvailable(1);
        }
    }

    /**
     * 加速拉起登录授权页,提前预取号提高体验
     */
    public void accelerateLoginPage() {
        if (umVerifyHelper != null) {
            // The result of the pre-fetch is only logged; callers get no callback.
            umVerifyHelper.accelerateLoginPage(timeout, new UMPreLoginResultListener() {
                @Override
                public void onTokenSuccess(String vendor) {
                    Log.d("test", "==一键登录预取号==" + vendor);
                }

                @Override
                public void onTokenFailed(String vendor, String ret) {
                    Log.d("test", ret + "==onTokenFailed==" + vendor);

                }
            });
        }
    }


    public void getVerifyToken() {
        if (umVerifyHelper != null) {
            umVerifyHelper.getVerifyToken(timeout);
        }
    }

    public void getLoginToken(UMInterfaces.LoginTokenListener tokenListener) {
        // Stored before the request so mTokenListener can deliver the token to this listener.
        UMUtils.tokenListener = tokenListener;
        if (umVerifyHelper != null) {
            umVerifyHelper.getLoginToken(context, timeout);
        }
    }

    /**
     * 退出登录授权页面
     */
    public void quitLoginPage() {
        if (umVerifyHelper != null) {
            umVerifyHelper.quitLoginPage();
        }

    }

    /**
     * 隐藏掉dialog的loading
     */
    public void hideLoginLoading() {
        if (umVerifyHelper != null) {
            umVerifyHelper.hideLoginLoading();
        }


    }


    /**
     * The UI config and the custom layout are registered only if the helper was created; otherwise
     * the built objects are discarded.
     */
    public void setAuthUIConfig(UMInterfaces.CustomViewListener customViewListener) {
        //自定义授权页面样式
        UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder();
        builder.setLightColor(true);
        //设置授权页导航是否隐藏，true为隐藏，false为显示
        builder.setNavHidden(true);

        builder.setNumberColor(Color.parseColor("#3F3F3F"));
        builder.setNumberSizeDp(31);
        builder.setSloganOffsetY(10);
        builder.setNumFieldOffsetY(40);
        builder.setLogBtnOffsetY(100);
        builder.setLogBtnHeight(45);
        builder.setSwitchAccText("退出一键登录");
        builder.setSwitchAccTextColor(Color.parseColor("#AFAFAF"));
        builder.setSwitchAccTextSizeDp(16);
        builder.setSwitchOffsetY(160);

        builder.setAppPrivacyColor(Color.parseColor("#AFAFAF"), Color.parseColor("#01A2FD"));
        builder.setPrivacyTextSizeDp(12);
        // 授权页弹窗模式下 dialog宽度
        builder.setDialogWidth(300);
        // 授权页弹窗模式下 dialog高度
        builder.setDialogHeight(320);

        builder.setLogoHidden(true);
        // The checkbox starts in the state last reported by the 700003 click event, and defaults
        // to unchecked.
        builder.setPrivacyState(SharePreferenceUtils.getBoolean(context, "onekeylogin_checkedyinsi", false));
        UMAuthUIConfig mUIConfig = builder.create();
        //授权页自定义View：把View作为xml解析的添加到授权页中
        UMAuthRegisterXmlConfig.Builder builder3 = new UMAuthRegisterXmlConfig.Builder();

        UMAbstractPnsViewDelegate uiViewDelegate = new UMAbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                ImageView wxLoginBtn = view.findViewById(R.id.iv_wx_login);
                ImageView eamil_login = view.findViewById(R.id.iv_emil_login);
                wxLoginBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both custom buttons refuse to act until the stored privacy flag is true,
                        // showing a toast instead.
                        if (!SharePreferenceUtils.getBoolean(context, "onekeylogin_checkedyinsi", false)) {
                            ToastUtils.showShort(context, "请认真阅读隐私条款并勾选");
                            return;
                        }
                        if (customViewListener != null) {
                            // The custom listener receives 0 for the WeChat-style button and 2 for
                            // the email button.
                            customViewListener.onClickCustom(0);
                        }
                    }
                });
                eamil_login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!SharePreferenceUtils.getBoolean(context, "onekeylogin_checkedyinsi", false)) {
                            ToastUtils.showShort(context, "请认真阅读隐私条款并勾选");
                            return;
                        }
                        if (customViewListener != null) {
                            customViewListener.onClickCustom(2);
                        }
                    }
                });
            }
        };

        builder3.setLayout(R.layout.onekey_custother_login, uiViewDelegate);
        UMAuthRegisterXmlConfig xmlConfig = builder3.build();
        if (umVerifyHelper != null) {
            umVerifyHelper.addAuthRegisterXmlConfig(xmlConfig);
            umVerifyHelper.setAuthUIConfig(mUIConfig);
        }
    }

}
