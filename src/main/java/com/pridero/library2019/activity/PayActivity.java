/*
 * Runs the VIP purchase screen: shows the course name and price, applies a stored coupon, and
 * takes payment through the Alipay SDK, the WeChat SDK, or a QR code that another device scans.
 * onCreate reads the intent extras, discounts mCoursePrice from the saved "dohome" JSON, and
 * starts initData. initData fills the shared Constants payment credentials and picks the Alipay
 * flow. confirmPay sends the chosen method to payAli/payAliV2 (results come back through
 * mHandler), payWx (GetPayOrderInfoTask then genPayRep) or payEwm (getQRCode, then fkcg polling).
 * Every success path ends in goBack, which returns result code 41 with the trade number and
 * package key.
 */
package com.pridero.library2019.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.library2019.R;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.bean.CheckBaoBean;
import com.pridero.library2019.bean.DoHomeBean;
import com.pridero.library2019.bean.LoginBean;
import com.pridero.library2019.bean.VipBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.CoursePayUtil;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.DialogUtil;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.HuaweiAttributionUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.utils.ZXingUtils;
import com.pridero.library2019.utils.pay.OrderInfoUtil2_0;
import com.pridero.library2019.utils.pay.PayResult;
import com.pridero.library2019.utils.pay.PayResultV2;
import com.pridero.library2019.utils.pay.SignUtils;
import com.pridero.library2019.utils.pay.Util;
import com.pridero.library2019.views.CountDownTimerEwm;
import com.pridero.library2019.views.CountDownTimerEwm2;
import com.pridero.library2019.views.CustomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message "what" codes that tell mHandler whether msg.obj holds a String result from
     * PayTask.pay or a Map result from PayTask.payV2.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_FLAG_V2 = 3;

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvCourseName;
    private TextView mTvPrice;
    private ImageView mIvAliPay;
    private ImageView mIvWxPay;
    private int mPayType = 0; // 支付方式 0:支付宝 1:微信支付 2:二维码
    private String mPayMethod = "支付宝"; // 支付方式名称
    /**
     * Public static, so each onCreate rebinds these to the newest instance's views.
     */
    public static Button mBtnConfirmPay;
    public static Button mBtnEmpty;
    private ImageView mIvEwmPay;
    private RelativeLayout mRlEwm;
    private ImageView mIvEwm;
    private TextView mTvFkcg;
    private ImageView mIvEwmClose;

    private String mCourseName;
    /**
     * Starts as the intent price; couponData may lower it, and every order built later uses the
     * lowered value.
     */
    private int mCoursePrice;
    private String mPKey;
    private String mUserId;
    private IWXAPI mWxApi;
    private Map<String, String> mUnifiedOrder;
    /**
     * The order number of the latest order. getQRCode, genProductArgs and the Alipay success
     * handler overwrite it, and fkcg, binding and goBack read it.
     */
    private String mOutTradeNo;
    private TextView mTvEwmCoupon;
    private RelativeLayout mRlCoupon;
    private TextView mTvCouponName;
    private TextView mTvCouponPrice;
    private String mPackageName;
    private String mActiveTime;
    private String mCid;
    /**
     * Goes into every order body. It is "0" when no coupon JSON is stored, otherwise the saved
     * "mid" preference.
     */
    private String mMid;
    /**
     * "0" or "1" depending on PackageUtils.isAdultEnglish(). It is sent in each order body and as
     * "ufrom" when binding.
     */
    private String bodyType;
    /**
     * Switched to "pad" in onCreate on tablets and appended to most order bodies.
     */
    private String equipment = "phone";
    /**
     * Stays false, which selects payAliV2, unless initData's response has ver equal to "v1".
     */
    private boolean aliSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initView, because initView looks up every view with findViewById in the
        // layout chosen here.
        CustomUtils.setPadMode(this, R.layout.activity_pay, R.layout.activity_pay_pad);
        if (CustomUtils.isPad(this)) {
            equipment = "pad";
            StatusBarUtil.setTransparentBar(this, Color.BLACK, 0);
        }

        initView();

        setView();

        // Draws the default Alipay selection before any coupon is known. The coupon row's
        // visibility is set again by couponData.
        selectPayType();

        Intent intent = getIntent();
        mCourseName = intent.getStringExtra("pname");
        mUserId = intent.getStringExtra("p_userid");
        // An empty or missing user id becomes "0" so the comma-separated order bodies never hold
        // an empty field.
        if (TextUtils.isEmpty(mUserId)) mUserId = "0";
        mCoursePrice = intent.getIntExtra("pjiage", 0);
        mPKey = intent.getStringExtra("pkey");
        mActiveTime = intent.getStringExtra("active_time");
        mCid = intent.getStringExtra("cid");

        // mTvPrice shows the undiscounted price, because couponData only runs afterwards and
        // writes the discounted amount to mTvCouponPrice instead.
        mTvCourseName.setText(mCourseName);
        mTvPrice.setText("¥" + mCoursePrice);
        mPackageName = getPackageName();

        if (PackageUtils.isAdultEnglish()) {
            bodyType = "0";
        } else {
            bodyType = "1";
        }

        // A non-empty "dohome" preference holds the coupon JSON. Success paths clear it, so a
        // coupon is applied to one purchase only.
        String data = SharePreferenceUtils.getString(this, "dohome", "");
        if (TextUtils.isEmpty(data)) {
            mMid = "0";
            mTvEwmCoupon.setVisibility(View.GONE);
            mRlCoupon.setVisibility(View.GONE);
        } else {
            mMid = SharePreferenceUtils.getString(this, "mid", "0");
            couponData(data);
        }

        // Asynchronous. Until its response arrives, Constants keeps its earlier values and
        // aliSwitch stays false.
        initData();

        // Built after initView because it needs mTvFkcg. It is given 8000 and 1000 ms values, and
        // its callback runs fkcg; the tv_fkcg click starts it.
        countDownTimer = new CountDownTimerEwm(8 * 1000, 1000, mTvFkcg, new CountDownTimerEwm.EwmClick() {
            @Override
            public void ewmClick() {
                fkcg();
            }
        });

        // Tablets build a QR order right away, so mOutTradeNo is already set before any button is
        // tapped.
        if (CustomUtils.isPad(this)) {
            getQRCode();
        }

        // When this flag matches or the channel is the named one, the QR option is hidden here as
        // well as in initView.
        if (TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN) || TextUtils.equals(AppSigning.getChannel(), "vivo")) {
            findViewById(R.id.rl_ewm_pay).setVisibility(View.GONE);
            if (CustomUtils.isPad(this)) {
                findViewById(R.id.rl_ewm_pad).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Parses the coupon JSON and, if the course price reaches the threshold, subtracts the coupon
     * value from mCoursePrice. ticket_mission is checked first, and ticket only when
     * ticket_mission is absent. If both are absent, the views keep their layout visibility.
     * Amounts are parsed as floats and truncated: maxmoney "100.00" with tmoney "20.5" gives 100
     * and 20, so a price of 128 becomes 108 with the label "满100减20券   1张", while a price of 99
     * hides the coupon views.
     */
    private void couponData(String data) {

        LogUtils.e(data);

        DoHomeBean dohome = GsonUtils.parseJsonToBean(data, DoHomeBean.class);

        // parseJsonToBean can return null for text it cannot parse, and then no discount is
        // applied.
        if (dohome == null) {
            return;
        }

        DoHomeBean.TicketMissionBean ticket_mission = dohome.getTicket_mission();
        DoHomeBean.TicketBean ticket = dohome.getTicket();
        if (ticket_mission != null) {
            String maxmoney = ticket_mission.getMaxmoney();
            String tmoney = ticket_mission.getTmoney();
            int maxI = (int) Float.parseFloat(maxmoney);
            int tmoneyI = (int) Float.parseFloat(tmoney);
            if (maxI <= mCoursePrice) {
                mTvEwmCoupon.setVisibility(View.VISIBLE);
                mRlCoupon.setVisibility(View.VISIBLE);
                mCoursePrice = mCoursePrice - tmoneyI;
                mTvCouponName.setText("满" + maxI + "减" + tmoneyI + "券" + "   1张");
                mTvCouponPrice.setText("实付款：¥" + mCoursePrice);
            } else {
                mTvEwmCoupon.setVisibility(View.GONE);
                mRlCoupon.setVisibility(View.GONE);
            }
        } else if (ticket != null) {
            String maxmoney = ticket.getMaxmoney();
            String tmoney = ticket.getTmoney();
            int maxccI = (int) Float.parseFloat(maxmoney);
            int tmoneyI = (int) Float.parseFloat(tmoney);
            if (maxccI <= mCoursePrice) {
                mTvEwmCoupon.setVisibility(View.VISIBLE);
                mRlCoupon.setVisibility(View.VISIBLE);
                mCoursePrice = mCoursePrice - tmoneyI;
                mTvCouponName.setText("满" + maxccI + "减" + tmoneyI + "券" + "   1张");
                mTvCouponPrice.setText("实付款：¥" + mCoursePrice);
            } else {
                mTvEwmCoupon.setVisibility(View.GONE);
                mRlCoupon.setVisibility(View.GONE);
            }
        }


    }

    private void setView() {
        mTvTitle.setText("VIP会员");
        // The WeChat option starts hidden. initData shows it only when the server returns a
        // merchant id longer than five characters.
        mIvWxPay.setVisibility(View.GONE);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setOnClickListener(this);
        mTvCourseName = findViewById(R.id.tv_course_name);
        mTvPrice = findViewById(R.id.tv_price);
        mIvAliPay = findViewById(R.id.iv_ali_pay);
        mIvAliPay.setOnClickListener(this);
        mIvWxPay = findViewById(R.id.iv_wx_pay);
        mIvWxPay.setOnClickListener(this);
        mIvEwmPay = findViewById(R.id.iv_ewm_pay);
        mIvEwmPay.setOnClickListener(this);
        // Same condition as the check in onCreate; this hides the QR selector icon itself.
        if (TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN) || TextUtils.equals(AppSigning.getChannel(), "vivo")) {
            mIvEwmPay.setVisibility(View.GONE);
        }
        mBtnConfirmPay = findViewById(R.id.btn_confirm_pay);
        mBtnConfirmPay.setOnClickListener(this);
        mBtnEmpty = findViewById(R.id.btn_empty);
        mBtnEmpty.setOnClickListener(this);
        mRlEwm = findViewById(R.id.rl_ewm);
        mIvEwm = findViewById(R.id.iv_ewm);
        mTvFkcg = findViewById(R.id.tv_fkcg);
        mTvFkcg.setOnClickListener(this);
        mIvEwmClose = findViewById(R.id.iv_ewm_close);
        mIvEwmClose.setOnClickListener(this);
        mTvEwmCoupon = findViewById(R.id.tv_ewm_coupon);
        mRlCoupon = findViewById(R.id.rl_coupon);
        mTvCouponName = findViewById(R.id.tv_coupon_name);
        mTvCouponPrice = findViewById(R.id.tv_coupon_price);

        // Shows the version label only when CustomUtils reports the FORCE_EDITION supervise
        // status.
        if (CustomUtils.isSuperviseStatus(this, Constants.FORCE_EDITION)) {
            findViewById(R.id.tv_version).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // finish() is called before the analytics event, which still runs in this same call
            // because finish does not return early.
            finish();
            Map<String, Object> map0 = new HashMap<>();
            map0.put("position", 0);
            map0.put("status", "退出页面");
            UMUtils.postUMEventTime(this, 0, "que_ren_zhi_fu", map0, 0);
        } else if (id == R.id.iv_ali_pay) {
            // The pay-type branches only store the new type. selectPayType then redraws all three
            // icons, so a repeated tap just redraws.
            if (mPayType != 0) {
                mPayType = 0;
            }
            selectPayType();
        } else if (id == R.id.iv_wx_pay) {
            if (mPayType != 1) {
                mPayType = 1;
            }
            selectPayType();
        } else if (id == R.id.iv_ewm_pay) {
            if (mPayType != 2) {
                mPayType = 2;
            }
            selectPayType();
        } else if (id == R.id.btn_confirm_pay) {
            confirmPay();
        } else if (id == R.id.btn_empty) {
            // Clears the stored coupon and finishes with payStatus 12, the same path as a
            // confirmed payment.
            SharePreferenceUtils.setString(this, "dohome", "");
            goBack(12);
            ToastUtils.showShort(this, "微信支付成功");
        } else if (id == R.id.tv_fkcg) {
            // Hides the close icon while the countdown runs, so the QR overlay stays open until
            // fkcg reports back.
            mIvEwmClose.setVisibility(View.GONE);
            countDownTimer.start();
        } else if (id == R.id.iv_ewm_close) {
            // Undoes payEwm: restores the white status bar, hides the QR overlay and re-enables
            // the confirm button.
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.cffffff));
            mRlEwm.setVisibility(View.GONE);
            mBtnConfirmPay.setText("确认支付");
            mBtnConfirmPay.setEnabled(true);
        }
    }

    /**
     * Counts the automatic retries fkcg has started. Only the logged-in "not found" branch
     * increments it, so the second miss for a logged-in user shows the support dialog.
     */
    private int fkcg = 0;

    /**
     * Asks the server whether the order in mOutTradeNo has been paid. Status 200 ends with
     * goBack(12). On any other status there are three cases: after one retry, a support dialog
     * whose button acts as back; with no logged-in user, a dialog that opens LoginActivity with
     * request code 16; otherwise one 10 s CountDownTimerEwm2 that calls fkcg again. Network errors
     * are only logged, and a malformed body is swallowed by the JSONException catch.
     */
    private void fkcg() {
        RequestParams params = new RequestParams("http://cp.coursepay.example/api_tool/getubuylist_byord");
        // Adds the signed header values using the saved "timestp" preference, the same way
        // initData does.
        AppSigning.addHeaderParams(params, SharePreferenceUtils.getString(this, "timestp", ""));
        params.addBodyParameter("ordernum", mOutTradeNo);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.optInt("status");
                    if (status == 200) {
                        goBack(12);
                    } else {
                        if (fkcg > 0) {
                            DialogUtil.dialogPaySuccessful(PayActivity.this, R.drawable.tc_zfgz, "订单未到账", "如果您已成功购买课程，请联系客服人工处理订单。客服电话:010-55501234。", "好的", false, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mIvBack.performClick();
                                }
                            });
                        } else if (TextUtils.isEmpty(ProjectInfo.getUserId())) {
                            DialogUtil.dialogPaySuccessful(PayActivity.this, R.drawable.tc_zfgz, "订单未到账", "如果您已成功购买课程，使用微信或手机号登录恢复已购课程", "下一步，登录", false, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.setClass(PayActivity.this, LoginActivity.class);
                                    // Request code 16 is what onActivityResult looks for to attach
                                    // the paid order to the account that just logged in.
                                    startActivityForResult(intent, 16);
                                    overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
                                    dialog.dismiss();
                                    dialog.cancel();
                                }
                            });
                        } else {
                            fkcg++;
                            CountDownTimerEwm2 cd = new CountDownTimerEwm2(10 * 1000, 1000, mTvFkcg, new CountDownTimerEwm2.EwmClick() {
                                @Override
                                public void ewmClick() {
                                    fkcg();
                                }
                            });
                            cd.start();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Only a LoginActivity return with result code 41 and loginST 1 takes the fresh user id and
     * calls binding. Every other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16 && resultCode == 41) {
            int loginST = data.getIntExtra("loginST", -1);
            if (loginST == 1) {
                mUserId = ProjectInfo.getUserId();
                binding();
            }
        }
    }

    /**
     * Links mOutTradeNo to the newly logged-in user. It sends ordern, uid and ufrom packed by
     * CoursePayUtil.codeString into one "pdata" field. The progress dialog is dismissed only in
     * onSuccess. Status 200 stores the returned VIP data through saveLoginList and finishes with
     * goBack(12). Any other status shows the support dialog.
     */
    private void binding() {
        CustomDialog.show(this, "正在绑定，请稍等", true, null);
        RequestParams params = new RequestParams("http://cp.coursepay.example/Pay_ret/v5_banguserbuy_ordern_v2");
        params.addBodyParameter("pdata",
                CoursePayUtil.getInstance().codeString(new String[]{"ordern", "uid", "ufrom"},
                        new String[]{mOutTradeNo, mUserId, bodyType}));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CustomDialog.dismissDialog();
                LogUtils.e(result);

                // A response that cannot be parsed is only logged, and the screen stays open.
                LoginBean loginBean = GsonUtils.parseJsonToBean(result, LoginBean.class);
                if (loginBean == null) {
                    LogUtils.e("解析异常");
                    return;
                }

                int status = loginBean.getStatus();

                if (status == 200) {

                    ToastUtils.showShort(PayActivity.this, "绑定成功");
                    saveLoginList(result);
                    goBack(12);

                } else {
                    ToastUtils.showShort(PayActivity.this, "绑定失败");
                    DialogUtil.dialogPaySuccessful(PayActivity.this, R.drawable.tc_zfgz, "绑定失败", "如果您已成功购买课程，请联系客服人工处理订单。客服电话:010-55501234。", "好的", false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mIvBack.performClick();
                        }
                    });
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Re-parses the bind response and recovers the VIP payload from it. The last character of
     * intime is a digit n, and the character at index n of data is removed before Base64 decoding.
     * For example, intime ending in "3" with data "ABCxDEF" decodes "ABCDEF". From VipBean.pdata,
     * each valid cid is written as a dot-separated list wrapped in dots: valid cids 3 and 5 give
     * ".3.5.". That list goes to "/tmp.f", and isweek and isOldVip are stored in preferences.
     */
    private void saveLoginList(String result) {
        LoginBean loginBean = GsonUtils.parseJsonToBean(result, LoginBean.class);
        if (loginBean == null) {
            LogUtils.e("解析异常");
            return;
        }
        int status = loginBean.getStatus();

        if (status == 200) {
            String data = loginBean.getData();
            String intime = loginBean.getIntime();

            if (!TextUtils.isEmpty(intime) && !TextUtils.isEmpty(data)) {
                // substring of the last character yields one character. Integer.parseInt needs it
                // to be a digit, and data must be longer than that index.
                String str = intime.substring(intime.length() - 1);
                if (!TextUtils.isEmpty(str)) {
                    int newInt = Integer.parseInt(str);
                    byte[] bytedata = Base64.decode((data.substring(0, newInt) + data.substring((newInt + 1), data.length())), Base64.DEFAULT);
                    String json = new String(bytedata);
                    LogUtils.e(json);

                    VipBean vipBean = GsonUtils.parseJsonToBean(json, VipBean.class);
                    StringBuffer sb = new StringBuffer();
                    List<VipBean.PdataBean> pdata = vipBean.getPdata();
                    for (int i = 0; i < pdata.size(); i++) {
                        String cid = pdata.get(i).getCid();
                        int is_valid = pdata.get(i).getIs_valid();
                        if (is_valid == 1) {
                            sb.append(".");
                            sb.append(cid);
                        }
                    }
                    sb.append(".");
                    FileUtils.writeStringFilePath(sb.toString(), "/tmp.f");

                    SharePreferenceUtils.setString(this, "isweek", "0");
                    int isOldvip = vipBean.getIs_oldvip();
                    SharePreferenceUtils.setString(this, "isOldVip", isOldvip + "");

                }
            }
        }

    }

    /**
     * Swaps the three icons so the selected method shows its highlighted drawable. mTvEwmCoupon's
     * visibility works as the "coupon applies" flag: the coupon row reappears for Alipay and
     * WeChat only when couponData made that label visible. QR mode always hides the row.
     */
    private void selectPayType() {
        if (mPayType == 0) {
            mIvAliPay.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.zhi2));
            mIvWxPay.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wei1));
            mIvEwmPay.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.ewm1));
            if (mTvEwmCoupon.getVisibility() != View.GONE) {
                mRlCoupon.setVisibility(View.VISIBLE);
            }
        } else if (mPayType == 1) {
            mIvAliPay.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.zhi1));
            mIvWxPay.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wei2));
            mIvEwmPay.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.ewm1));
            if (mTvEwmCoupon.getVisibility() != View.GONE) {
                mRlCoupon.setVisibility(View.VISIBLE);
            }
        } else if (mPayType == 2) {
            mIvAliPay.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.zhi1));
            mIvWxPay.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.wei1));
            mIvEwmPay.setImageDrawable(BitMapUtils.getDrawable(this, R.drawable.ewm2));
            mRlCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * Created with the activity on the main thread. The pay threads post their results here so
     * that button and navigation changes run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The button is re-enabled before the result is checked, so the user can retry
                    // after a failure or a pending result.
                    mBtnConfirmPay.setText("确认支付");
                    mBtnConfirmPay.setEnabled(true);
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // "9000" is treated as success. The order number is taken from the SDK result,
                    // the coupon is cleared and goBack(12) runs. "8000" shows a "confirming" toast
                    // and every other status shows a failure toast; both log a failure event.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mOutTradeNo = payResult.getOutTradeNo();
                        LogUtils.e("mOutTradeNo=" + mOutTradeNo + ",resultStatus=" + resultStatus);
                        SharePreferenceUtils.setString(PayActivity.this, "dohome", "");
                        goBack(12);
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showShort(PayActivity.this, "支付结果确认中");
                        } else {
                            ToastUtils.showShort(PayActivity.this, "支付失败");
                        }
                        UMUtils.postUMEventTime(PayActivity.this, 1, "zhi_fu_shi_bai", null, 0);
                    }
                    break;
                case SDK_PAY_FLAG_V2:
                    mBtnConfirmPay.setText("确认支付");
                    mBtnConfirmPay.setEnabled(true);
                    // payV2 returns a Map, so the V2 result type wraps msg.obj instead of parsing
                    // a String.
                    PayResultV2 payResult2 = new PayResultV2((Map<String, String>) msg.obj);
                    String resultStatus2 = payResult2.getResultStatus();
                    if (TextUtils.equals(resultStatus2, "9000")) {
                        mOutTradeNo = payResult2.getOutTradeNo();
                        LogUtils.e("mOutTradeNo=" + mOutTradeNo + ",resultStatus2=" + resultStatus2);
                        SharePreferenceUtils.setString(PayActivity.this, "dohome", "");
                        goBack(12);
                    } else {
                        if (TextUtils.equals(resultStatus2, "8000")) {
                            ToastUtils.showShort(PayActivity.this, "支付结果确认中");
                        } else {
                            ToastUtils.showShort(PayActivity.this, "支付失败");
                        }
                        UMUtils.postUMEventTime(PayActivity.this, 1, "zhi_fu_shi_bai", null, 0);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private CountDownTimerEwm countDownTimer;

    /**
     * Disables the button first so a second tap cannot start another order. mHandler re-enables it
     * for Alipay, and closing the QR overlay does it for QR payments. The Alipay branch uses the
     * legacy order string when aliSwitch is true and the V2 signed map otherwise. A confirm event
     * is logged after dispatch regardless of method.
     */
    private void confirmPay() {
        mBtnConfirmPay.setText("准备支付中...");
        mBtnConfirmPay.setEnabled(false);

        if (mPayType == 0) { // 支付宝支付
            mPayMethod = "支付宝";
            Map<String, Object> mapClick = new HashMap<>();
            mapClick.put("zhifufangshi", mPayMethod);
            UMUtils.postUMEvent(this, 1, "zhi_fu_fang_shi_xuan_ze_bing_que_ding", mapClick, 0);
            if (aliSwitch) {
                payAli();
            } else {
                payAliV2();
            }
        } else if (mPayType == 1) { // 微信支付
            mPayMethod = "微信";
            Map<String, Object> mapClick = new HashMap<>();
            mapClick.put("zhifufangshi", mPayMethod);
            UMUtils.postUMEvent(this, 1, "zhi_fu_fang_shi_xuan_ze_bing_que_ding", mapClick, 0);
            payWx();
        } else if (mPayType == 2) { // 二维码支付
            mPayMethod = "二维码";
            Map<String, Object> mapClick = new HashMap<>();
            mapClick.put("zhifufangshi", mPayMethod);
            UMUtils.postUMEvent(this, 1, "zhi_fu_fang_shi_xuan_ze_bing_que_ding", mapClick, 0);
            payEwm();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("position", 1);
        map.put("status", "确认支付");
        UMUtils.postUMEventTime(this, 0, "que_ren_zhi_fu", map, 0);
    }

    /**
     * Shows the QR overlay, builds a new order QR and turns the status bar green. Closing the
     * overlay through iv_ewm_close undoes all of this.
     */
    private void payEwm() {
        mRlEwm.setVisibility(View.VISIBLE);
        getQRCode();
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.c22ab39));
    }

    /**
     * Creates a new order number, so fkcg always polls the order of the most recent QR code. The
     * payload holds the ten comma fields used elsewhere with type "5" plus equipment, then
     * "|pkey|orderNo". It is Base64 encoded through Base64Utils and has one random digit 0–9
     * inserted at index 3: "abcdef" with digit 7 becomes "abc7def". That string becomes the
     * buybody parameter of the URL drawn as a 285 dp QR image.
     */
    private void getQRCode() {
        mOutTradeNo = getOutTradeNo();
        String str = mPKey + "," + mUserId + "," + AppSigning.getChannel() + "," + mPackageName + "," + mCid + "," + AppSigning.getVersionName() + "," + mActiveTime + "," + bodyType + "," + "5" + "," + mMid + "," + equipment + "|" + mPKey + "|" + mOutTradeNo;
        String base64 = Base64Utils.getBase64(str);
        StringBuffer buffer = new StringBuffer(base64);
        buffer.insert(3, new Random().nextInt(10));
        String buybody = buffer.toString();
        String url = "http://cp.coursepay.example/public/weixinpay/dopay/h5pay.php?buybody=" + buybody;
        Bitmap ewm = ZXingUtils.createQRImage(url, UIUtils.dp2px(285), UIUtils.dp2px(285));
        mIvEwm.setImageBitmap(ewm);
    }

    /**
     * Shared exit for every success path. When course buying is on and the key is one of the two
     * listed keys, it records the course through CoursePayUtil. It then logs success events and
     * returns result code 41 with payStatus, outTradeNo and payKey.
     */
    private void goBack(int flag) {

        if (Constants.openCourseBuy) {
            if (mPKey.equals("qdan_v1") || mPKey.equals("qdan5_v1")) {
                CoursePayUtil.getInstance().addCourse(this, mOutTradeNo, mPKey, false);
            }
        }
        /*
         * 支付成功
         */
        Map<String, Object> map = new HashMap<>();
        map.put("ChengXuDiJiCiDaKai", "umeng_startNumber");
        // Seconds between the splash time and now: a splash 90 000 ms earlier gives 90. It stays
        // -1 when SPLASH_DATA is null, and it is cast to int for the event call.
        long chaZhi = -1;
        Date currentTime = new Date();
        if (Constants.SPLASH_DATA != null) {
            chaZhi = (currentTime.getTime() - Constants.SPLASH_DATA.getTime()) / 1000;
        }
        map.put("ChengXuQiDongDaoZhiFuDeShiJianCha", chaZhi);
        map.put("FuFeiYeQiDongCiShu", FileUtils.getNumFromFile("umeng_FuFeiYeQiDongCiShu"));
        map.put("GouMaiTaoCanDeMingZi", mCourseName);
        map.put("ZhiFuFangSi", mPayMethod);
        map.put("ZhiFuJinE", mCoursePrice);
        UMUtils.postUMEvent(this, 1, "zhi_fu_cheng_gong_xin_xi", map, (int) chaZhi);
        UMUtils.postUMEventTime(this, 1, "zhi_fu_cheng_gong", null, 0);

        HuaweiAttributionUtils.getTrackId(mOutTradeNo);

        Intent data = new Intent();
        data.putExtra("payStatus", flag);
        data.putExtra("outTradeNo", mOutTradeNo);
        data.putExtra("payKey", mPKey);
        // 41 is the same result code this class checks for when LoginActivity returns, so callers
        // test for it on success.
        setResult(41, data);
        finish();
        overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
    }

    /**
     * call alipay sdk pay. 调用支付宝sdk支付
     */
    private void payAli() {

        // start the pay.
        // 启动支付
        final String orderInfo = getOutOrderInfo();
        // 对订单做RSA 签名
        String sign = sign(orderInfo);
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + getSignType();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, false);
                Message msg = new Message();
                msg.obj = result;
                msg.what = SDK_PAY_FLAG;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付业务
     */
    private void payAliV2() {

        // The type digit "1" marks Alipay in the comma-separated body. This local copy is only
        // logged; buildOrderParamMap builds the body that is actually sent.
        String body = mPKey + "," + mUserId + "," + AppSigning.getChannel() + "," + mPackageName + "," + mCid + "," + AppSigning.getVersionName() + "," + mActiveTime + "," + bodyType + "," + "1" + "," + mMid;

        LogUtils.e("body=\"" + body + "\"");

        boolean rsa2 = true;
        Map<String, String> params = buildOrderParamMap(Constants.PARTNER, rsa2);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String privateKey = Constants.RSA_PRIVATE;
        // Signs with Constants.RSA_PRIVATE as set by initData. getSign returns a ready "sign=..."
        // fragment, which is joined to the encoded parameters with "&".
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
        final String orderInfo = orderParam + "&" + sign;
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                // payV2 returns a Map of result fields, which is passed to mHandler under
                // SDK_PAY_FLAG_V2.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG_V2;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    private String sign(String content) {
        // Produces the RSA signature that payAli URL-encodes and appends to the legacy order
        // string.
        return SignUtils.sign(content, Constants.RSA_PRIVATE);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        // Returned already quoted and prefixed, because payAli appends it directly after the
        // signature field.
        return "sign_type=\"RSA\"";
    }

    /**
     * create the order info. 创建订单信息
     */
    private String getOutOrderInfo() {
        // 合作身份者id
        String orderInfo = "partner=" + "\"" + Constants.PARTNER + "\"";

        // 卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + Constants.SELLER + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + getOutTradeNo() + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + mCourseName + "\"";

        // 商品详情

        String body = mPKey + "," + mUserId + "," + AppSigning.getChannel() + "," + mPackageName + "," + mCid + "," + AppSigning.getVersionName() + "," + mActiveTime + "," + bodyType + "," + "1" + "," + mMid + "," + equipment;

        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + mCoursePrice + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url="
                + "\""
                + "http://cp.coursepay.example/public/alipay.wap.create.direct.pay.by.user-PHP-UTF-8/notify_url2.php"
                + "\"";

        // 接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间为30分钟
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        return orderInfo;
    }

    /**
     * 获取支付宝订单信息(SDK调用)
     *
     * @param partner 合作者身份id
     * @param rsa2    是否使用RSA2签名
     */
    public Map<String, String> buildOrderParamMap(String partner, boolean rsa2) {

        Map<String, String> keyValues = new HashMap<>();

        // 签约合作者身份ID
        keyValues.put("app_id", partner);

        String body = mPKey + "," + mUserId + "," + AppSigning.getChannel() + "," + mPackageName + "," + mCid + "," + AppSigning.getVersionName() + "," + mActiveTime + "," + bodyType + "," + "1" + "," + mMid;

        // 业务参数
        String biz_content = "{" +
                "\"timeout_express\":\"30m\"," +
                "\"product_code\":\"QUICK_MSECURITY_PAY\"," +
                "\"total_amount\":\"" + mCoursePrice + "\"," +
                "\"subject\":\"" + mCourseName + "\"," +
                "\"body\":\"" + body + "," + equipment + "\"," +
                "\"out_trade_no\":\"" + getOutTradeNo() + "\"" +
                "}";
        keyValues.put("biz_content", biz_content);
        keyValues.put("charset", "utf-8");
        keyValues.put("method", "alipay.trade.app.pay");
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        keyValues.put("timestamp", DateUtils.getCurDate("yyyy-MM-dd HH:mm:ss"));
        keyValues.put("version", "1.0");
        keyValues.put("notify_url", "http://cp.coursepay.example/public/alipayv2/notify_url.php");

        LogUtils.e("body=\"" + mPKey + "," + mUserId + "," + AppSigning.getChannel() + "," + mPackageName + "," + mCid + "," + AppSigning.getVersionName() + "," + mActiveTime + "," + bodyType + "," + "1" + "," + mMid + "\",");
        return keyValues;

    }

    private void payWx() {
        // Uses the app id that initData wrote into Constants, so this must follow a successful
        // initData response for the current credentials.
        mWxApi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        mWxApi.registerApp(Constants.WX_APP_ID);

        new GetPayOrderInfoTask().execute();
    }

    /**
     * doInBackground posts the unified-order XML off the main thread and parses the XML reply into
     * a Map. onPostExecute then runs on the UI thread, stores that Map in mUnifiedOrder and calls
     * genPayRep, which needs its prepay_id.
     */
    private class GetPayOrderInfoTask extends AsyncTask<Void, Void, Map<String, String>> {

        @Override
        protected void onPostExecute(Map<String, String> result) {
            mUnifiedOrder = result;
            LogUtils.e("调起支付");
            genPayRep();
        }

        @Override
        protected void onPreExecute() {
            System.out.println("正在生成与支付订单");
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected Map<String, String> doInBackground(Void... params) {
            String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
            String entity = genProductArgs();
            LogUtils.e(entity);
            byte[] buf = Util.httpPost(url, entity);
            // The reply is decoded with the platform default charset, which is UTF-8 on Android.
            String content = new String(buf);
            LogUtils.e(content);
            Map<String, String> xml = xmlToMap(content);
            return xml;
        }
    }

    /**
     * Builds the WeChat client pay request from the prepay_id returned by the unified order. It is
     * signed over appid, noncestr, package, partnerid, prepayid and timestamp, added in this name
     * order because genPackageSign joins fields in list order. The timestamp is in seconds: 1 700
     * 000 000 123 ms becomes "1700000000".
     */
    private void genPayRep() {
        PayReq req = new PayReq();
        req.appId = Constants.WX_APP_ID;
        req.partnerId = Constants.WX_SHANGHU_ID;
        req.prepayId = mUnifiedOrder.get("prepay_id");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = "12345678901234567890123456789012";
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
        // The sign is computed before req.sign exists and is never part of its own input.
        req.sign = genPackageSign(signParams);
        boolean sendReq = mWxApi.sendReq(req);
        LogUtils.e("是否调起微信支付" + sendReq);
    }

    /**
     * XML转换成Map
     */
    private Map<String, String> xmlToMap(String content) {

        try {
            Map<String, String> xml = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(nodeName)) {
                            // nextText reads the element's text and leaves the parser on its
                            // END_TAG, which the following next() call moves past.
                            xml.put(nodeName, parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = parser.next();
            }
            return xml;
        } catch (Exception e) {
            Log.e("orion", e.toString());
        }
        return null;
    }

    /**
     * Builds the unified-order request body. Parameters are added in name order (appid …
     * trade_type) because the sign is the MD5 of the list joined in that order. The sign is
     * appended last, after being computed, and the list is rendered as XML. This call also creates
     * the new mOutTradeNo that the payment and any later goBack refer to. Any exception is logged
     * and null is returned.
     */
    private String genProductArgs() {
        StringBuffer xml = new StringBuffer();
        try {

            xml.append("</xml>");
            List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
            packageParams.add(new BasicNameValuePair("appid", Constants.WX_APP_ID));
            // The type digit "2" marks WeChat in the attach field, which uses the same comma
            // layout as the other methods.
            String body = mPKey + "," + mUserId + "," + AppSigning.getChannel() + "," + mPackageName + "," + mCid + "," + AppSigning.getVersionName() + "," + mActiveTime + "," + bodyType + "," + "2" + "," + mMid + "," + equipment;
            packageParams.add(new BasicNameValuePair("attach", body));
            packageParams.add(new BasicNameValuePair("body", mCourseName));
            packageParams.add(new BasicNameValuePair("input_charset", "UTF-8"));
            packageParams.add(new BasicNameValuePair("mch_id", Constants.WX_SHANGHU_ID));
            packageParams
                    .add(new BasicNameValuePair("nonce_str", "12345678901234567890123456789012"));
            packageParams.add(new BasicNameValuePair("notify_url", "http://cp.coursepay.example/weixin2/payreturn_app"));
            mOutTradeNo = getOutTradeNo();
            packageParams.add(new BasicNameValuePair("out_trade_no", mOutTradeNo));
            packageParams.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
            // The price times 100 as an integer: a course price of 68 is sent as 6800.
            packageParams.add(new BasicNameValuePair("total_fee", "" + mCoursePrice * 100));
            packageParams.add(new BasicNameValuePair("trade_type", "APP"));

            String sign = genPackageSign(packageParams);
            packageParams.add(new BasicNameValuePair("sign", sign));
            String xmlstring = listToXml(packageParams);
            // Encodes with the default charset and re-decodes as ISO-8859-1, so each encoded byte
            // becomes one char of the returned String.
            return new String(xmlstring.toString().getBytes(), "ISO8859-1");

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }

    }

    /**
     * 生成商户订单号
     */
    public String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + Math.abs(r.nextInt());
        key = key.substring(0, 17);

        // split takes a regex, so the dot is escaped. Only the text after the last dot is used.
        String[] split = getPackageName().split("\\.");
        key = key + split[split.length - 1];
        LogUtils.e(key);
        return key;
    }

    /**
     * 生成签名
     */
    private String genPackageSign(List<NameValuePair> params) {
        // Joins each pair as name=value& in list order, then adds key=<API key>, takes the
        // lowercase hex MD5 and upper-cases it. Callers must add pairs in name order, because no
        // sorting happens here.
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(Constants.WX_API_KEY);

        String appSign = getMessageDigest(sb.toString().getBytes()).toUpperCase();
        LogUtils.e("orion:" + appSign);
        return appSign;
    }

    /**
     * 计算MD5摘要并转为小写十六进制字符串
     */
    private String getMessageDigest(byte[] buffer) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
                'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            // MD5 yields 16 bytes, so the result has 32 hex chars.
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // >>> binds tighter than &, and the & 0xf mask drops the sign bits from the
                // widened byte. Byte 0xAB (-85) gives 'a' then 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Wraps each pair as <name>value</name> inside <xml>…</xml>, in list order and without
     * escaping. appid=x gives "<xml><appid>x</appid></xml>".
     */
    private String listToXml(List<NameValuePair> params) {

        StringBuilder sb = new StringBuilder();
        sb.append("<xml>");

        for (int i = 0; i < params.size(); i++) {
            sb.append("<" + params.get(i).getName() + ">");

            sb.append(params.get(i).getValue());
            sb.append("</" + params.get(i).getName() + ">");
        }
        sb.append("</xml>");

        LogUtils.e("orion:" + sb.toString());
        return sb.toString();
    }

    /**
     * Downloads this package's payment settings and stores them in the static Constants fields,
     * which the Alipay and WeChat order builders read later. Status 1 with data also shows the
     * WeChat icon when the merchant id is longer than five characters, and sets aliSwitch from
     * ver. A missing or empty ver leaves aliSwitch unchanged. Errors are only logged, so the
     * earlier Constants values stay in use.
     */
    private void initData() {
        RequestParams params = new RequestParams("http://cp.coursepay.example/APP_/checkbao_v3");
        AppSigning.addHeaderParams(params, SharePreferenceUtils.getString(this, "timestp", ""));
        params.addBodyParameter("package", getPackageName());
        params.addBodyParameter("is_unid", "1");
        if (PackageUtils.isAdultEnglish()) {
            // paycode "2" is sent only for packages where PackageUtils.isAdultEnglish() is true;
            // other packages omit the field.
            params.addBodyParameter("paycode", "2");
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e(result);
                // A null result shows the network toast but does not return early. The following
                // parse is still attempted, and a null bean then returns.
                if (result == null) {
                    ToastUtils.showShort(PayActivity.this, "无法连接到网络！");
                }

                CheckBaoBean checkBaoBean = GsonUtils.parseJsonToBean(result, CheckBaoBean.class);
                if (checkBaoBean == null) {
                    LogUtils.e("解析异常");
                    return;
                }

                int status = checkBaoBean.getStatus();
                CheckBaoBean.DataBean data = checkBaoBean.getData();
                if (status == 1 && data != null) {
                    // These are static fields, so the new values also reach every other reader of
                    // Constants, not just this screen.
                    Constants.WX_APP_ID = data.getAppid();
                    Constants.WX_SHANGHU_ID = data.getShopid();
                    Constants.WX_APP_SECRET = data.getAppsecret();
                    Constants.PARTNER = data.getAli_shopid();
                    Constants.SELLER = data.getAli_account();
                    Constants.RSA_PRIVATE = data.getAli_pk();

                    if (!TextUtils.isEmpty(Constants.WX_SHANGHU_ID) && Constants.WX_SHANGHU_ID.length() > 5) {
                        mIvWxPay.setVisibility(View.VISIBLE);
                    }

                    String ver = data.getVer();
                    if (!TextUtils.isEmpty(ver)) {
                        if (TextUtils.equals("v1", ver)) {
                            aliSwitch = true;
                        } else {
                            aliSwitch = false;
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
