package com.pridero.library2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.library2019.R;
import com.jalbevo.zxhome.ui.FragMainActivity;
import com.obvovik.zhongxue.activity.MApplication;
import com.obvovik.zhongxue.activity.SplashActivity;
import com.pridero.home.activity.TryLearnEndActivity;
import com.pridero.library2019.activity.DownLoadDataActivity;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.activity.MessageActivity;
import com.pridero.library2019.activity.MessageDetailActivity;
import com.pridero.library2019.activity.MyCouponActivity;
import com.pridero.library2019.activity.MyCourseCouponActivity;
import com.pridero.library2019.activity.PayActivity;
import com.pridero.library2019.activity.SettingActivity;
import com.pridero.library2019.bean.PayBoxView;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.handler.CrashHandler;
import com.pridero.library2019.regularlyinform.AlertService;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.speechsynthesis.UplodSpeechService;
import com.pridero.library2019.views.PrivacyPolicyDialog;
import com.pridero.math_lianxi.activity.DownLoadActivity;
import com.pridero.math_lianxi.activity.MuLuActivity;
import com.pridero.math_lianxi.utils.Constant;
import com.pridero.orallanguagelibrary.activity.OralMuluActivity;
import com.pridero.orallanguagelibrary.activity.OralStudActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.OssHandlers;
import stubserver.StubServer;

/**
 * The pay part: the pay box over a locked lesson, the pay screen and its ways to pay, the coupons,
 * the home's messages, the trial end, and the app's own reminder service and crash handler,
 * against the stand-in server. Nothing is ever paid unless a test adds the purchase to the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class, qualifiers = "w360dp-h720dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayTest {
    private static final String UID = "880001";
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        server = TestDevice.setUp("pay");
        app = RuntimeEnvironment.getApplication();
        TestDevice.startedApp();
        // the server (and its request log) and the storage live as long as the sandbox; no purchase
        server.requests.clear();
        new File(TestDevice.dataPath("/tmp.f")).delete();
    }

    /** The pay box of the oral-arithmetic catalogue's locked row: its first row opens the pay screen. */
    @Test
    public void payBox_firstRowOpensThePayScreenWithTheProduct() throws Exception {
        MuLuActivity mulu = oralArithmetic();
        ListView rows = payBox(mulu).pay_list;
        TestDevice.shoot(mulu, "pay_box");
        // the mistake: the row of a single lesson, which a catalogue without a lesson id hides
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertNull(shadowOf(mulu).getNextStartedActivity());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.rl_background).getVisibility());

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent pay = shadowOf(mulu).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("kid_sx", pay.getStringExtra("pkey"));
        assertEquals("小学数学", pay.getStringExtra("pname"));
        assertEquals(68, pay.getIntExtra("pjiage", 0));
        assertEquals(14, shadowOf(mulu).getNextStartedActivityForResult().requestCode);
    }

    /**
     * The pay screen with the home's coupon: scan-to-pay's "付款成功" and WeChat Pay both end
     * unpaid; once the test itself adds the purchase, the catalogue's VIP check finds it.
     */
    @Test
    public void payScreen_everyWayEndsUnpaidUntilAPurchaseIsAdded() throws Exception {
        FileUtils.writeStringFilePath(UID, "/no_err");
        // what the home's coupon overlay leaves: a coupon of 10 off from 50
        SharePreferenceUtils.setString(app, "dohome",
                "{\"ticket\":{\"mid\":\"t10\",\"tmoney\":\"10\",\"maxmoney\":\"50\",\"etime2\":\"2099年12月31日\"}}");
        MuLuActivity mulu = oralArithmetic();
        ListView rows = payBox(mulu).pay_list;
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent toPay = shadowOf(mulu).getNextStartedActivity();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        TestDevice.waitFor("the pay settings", () -> pay.findViewById(R.id.iv_wx_pay).getVisibility() == View.VISIBLE);
        assertEquals("¥68", text(pay, R.id.tv_price));
        assertEquals("实付款：¥58", text(pay, R.id.tv_coupon_price));
        TestDevice.shoot(pay, "pay_screen");

        // the mistake: scan-to-pay's "付款成功" before paying; the order is checked twice, unpaid
        pay.findViewById(R.id.iv_ewm_pay).performClick();
        pay.findViewById(R.id.btn_confirm_pay).performClick();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_ewm).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        TestDevice.shoot(pay, "pay_qr");
        pay.findViewById(R.id.tv_fkcg).performClick();
        // the screen's own count-downs (8 s, then 10 s) between the checks
        TestDevice.waitFor("the unpaid notice", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        assertEquals(2, requests("/api_tool/getubuylist_byord"));
        assertEquals("订单未到账", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // WeChat Pay: the unified order reaches the stand-in for WeChat's host and gets no prepay id
        pay.findViewById(R.id.iv_ewm_close).performClick();
        pay.findViewById(R.id.iv_wx_pay).performClick();
        pay.findViewById(R.id.btn_confirm_pay).performClick();
        TestDevice.waitFor("the unified order", () -> requests("/pay/unifiedorder") > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pay.isFinishing());

        // Alipay: the real SDK, with no Alipay app on the phone, reports no payment
        pay.findViewById(R.id.iv_ali_pay).performClick();
        pay.findViewById(R.id.btn_confirm_pay).performClick();
        TestDevice.waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("确认支付", ((TextView) pay.findViewById(R.id.btn_confirm_pay)).getText().toString());
        assertFalse(pay.isFinishing());

        // back unpaid: the catalogue checks again and the row stays locked; then a purchase
        pay.findViewById(R.id.iv_back).performClick();
        assertTrue(pay.isFinishing());
        shadowOf(mulu).receiveResult(toPay, Activity.RESULT_CANCELED, null);
        // the check is done once its answer is read ("isweek" is set back from "0")
        TestDevice.waitFor("the VIP check", () -> requests("/Pay_ret/payend_file") >= 2
                && !"0".equals(SharePreferenceUtils.getString(app, "isweek", "0")));
        assertFalse(Constant.IsVip);
        server.store.addOrder(UID, "v1_xxks");
        shadowOf(mulu).receiveResult(toPay, Activity.RESULT_CANCELED, null);
        TestDevice.waitFor("the VIP check to find the purchase", () -> Constant.IsVip);
    }

    /**
     * 我的优惠券 from the home's settings: the user's coupons, usable first, then the expired ones;
     * then the course coupons, usable or exchanged.
     */
    @Test
    public void coupons_theSettingsListTheUsersCoupons() throws Exception {
        server.store.coupons.put(UID, new java.util.ArrayList<>(java.util.List.of("t5", "t10")));
        FragMainActivity home = home();
        home.findViewById(com.jalbevo.zxhome.R.id.iv_title_home_right).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // the mistake: the coupons while signed out; the server lists none
        settings.findViewById(R.id.ll_my_coupon).performClick();
        MyCouponActivity none = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        TestDevice.waitFor("the refusal", () -> requests("/yx_ticket/selticket") == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
        none.finish();

        FileUtils.writeStringFilePath(UID, "/no_err");
        settings.findViewById(R.id.ll_my_coupon).performClick();
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        TestDevice.waitFor("the coupons", () -> list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的优惠券", text(coupons, R.id.tv_title));
        // t10 usable, the title row, t5 expired
        assertEquals("10", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals(2, list.getAdapter().getItemViewType(1));
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.iv_coupon).getVisibility());
        TestDevice.shoot(coupons, "pay_my_coupons");

        // the course coupons (the settings list them only for price versions 4.0 and 5.0, which
        // this app never sets): one usable, one exchanged for the phonetics course
        long now = System.currentTimeMillis() / 1000;
        server.store.courseCoupons.put(UID, new java.util.ArrayList<>(java.util.List.of(
                new java.util.HashMap<>(java.util.Map.of("ordernum", "QD5-1", "ctime", String.valueOf(now), "status", "100", "actcid", "")),
                new java.util.HashMap<>(java.util.Map.of("ordernum", "QD5-1", "ctime", String.valueOf(now), "status", "200", "actcid", "yb0")))));
        MyCourseCouponActivity course = Robolectric.buildActivity(MyCourseCouponActivity.class, new Intent(app, MyCourseCouponActivity.class)).setup().get();
        RecyclerView courseList = course.findViewById(R.id.recycler_view);
        TestDevice.waitFor("the course coupons", () -> courseList.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("剩余1张", text(course, R.id.tv_residue));
        assertEquals("未使用", ((TextView) courseList.getChildAt(0).findViewById(R.id.tv_use_hint)).getText().toString());
        assertEquals("已兑换从零开始学音标", ((TextView) courseList.getChildAt(1).findViewById(R.id.tv_used)).getText().toString());
        TestDevice.shoot(course, "pay_course_coupons");
    }

    /**
     * The home's coupon overlay: the startup check offers the store's running coupon that the user
     * has not taken; taken, it is in 我的优惠券; the same offer taken again on a second phone is refused.
     */
    @Test
    public void homeCoupon_theOfferIsTakenOnce() throws Exception {
        // a user who bought nothing (the overlay is for them only) and took no coupon yet
        String uid = "880002";
        FileUtils.writeStringFilePath(uid, "/no_err");
        FragMainActivity first = home();
        View offer = first.findViewById(R.id.rl_layout_coupon);
        TestDevice.waitFor("the offer", () -> offer.getVisibility() == View.VISIBLE);
        TestDevice.waitFor("its picture", () -> ((android.widget.ImageView) first.findViewById(R.id.iv_coupon)).getDrawable() != null);
        TestDevice.shoot(first, "pay_home_coupon");
        // the same user's second phone (its own settings) is shown the offer too
        SharePreferenceUtils.setString(app, "mid", "0");
        FragMainActivity second = home();
        TestDevice.waitFor("the second offer", () -> second.findViewById(R.id.rl_layout_coupon).getVisibility() == View.VISIBLE);
        first.findViewById(R.id.iv_coupon).performClick();
        assertEquals(View.GONE, offer.getVisibility());
        TestDevice.waitFor("the claim", () -> requests("/yx_ticket/lqticket") == 1);
        // the mistake: the second phone takes it again; refused, the user holds it once
        second.findViewById(R.id.iv_coupon).performClick();
        TestDevice.waitFor("the second claim", () -> requests("/yx_ticket/lqticket") == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.List.of("t10"), server.store.coupons.get(uid));

        first.findViewById(com.jalbevo.zxhome.R.id.iv_title_home_right).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.ll_my_coupon).performClick();
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        TestDevice.waitFor("the coupon", () -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
    }

    /**
     * Paid while signed out: the pay screen hands its order number to the catalogue, whose
     * "下一步，会员绑定" opens the sign-in with it; the sign-in binds the order to the user.
     */
    @Test
    public void paidSignedOut_theSignInBindsTheOrder() throws Exception {
        server.store.passwords.put("pupil6", "secret6");
        MuLuActivity mulu = oralArithmetic();
        ListView rows = payBox(mulu).pay_list;
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent toPay = shadowOf(mulu).getNextStartedActivity();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        pay.findViewById(R.id.iv_ewm_pay).performClick();
        pay.findViewById(R.id.btn_confirm_pay).performClick();
        // the mistake: "付款成功" before the payment arrived; unpaid, the notice offers the sign-in
        pay.findViewById(R.id.tv_fkcg).performClick();
        TestDevice.waitFor("the unpaid notice", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        ShadowDialog.getLatestDialog().dismiss();
        String order = server.requests.stream().filter(r -> r.path.equals("/api_tool/getubuylist_byord")).findFirst().get().param("ordernum");
        server.store.addOrderNumber(order, "kid_sx", "小学数学", "68");
        pay.findViewById(R.id.tv_fkcg).performClick();
        TestDevice.waitFor("the paid check", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return pay.isFinishing();
        });
        shadowOf(mulu).receiveResult(toPay, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        AlertDialog paid = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("支付成功", shadowOf(paid).getTitle().toString());
        paid.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toLogin = shadowOf(mulu).getNextStartedActivity();
        assertEquals(order, toLogin.getStringExtra("outTradeNo"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((CheckBox) login.findViewById(R.id.loginCheckBox)).setChecked(true);
        login.findViewById(R.id.ll_accountnumber).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("pupil6");
        ((EditText) login.findViewById(R.id.et_verification_code)).setText("secret6");
        TestDevice.shoot(login, "pay_login_binding");
        login.findViewById(R.id.iv_login).performClick();
        TestDevice.waitFor("the sign-in and binding", login::isFinishing);
        assertEquals(1, requests("/Pay_ret/banguserbuy_ordern_v2"));
        assertTrue(server.store.paid(server.store.uid("pupil6"), "kid_sx"));
        assertEquals(".kid_sx.", new String(java.nio.file.Files.readAllBytes(new File(TestDevice.dataPath("/tmp.f")).toPath()), "UTF-8").trim());
    }

    /** The home's message icon: the shown messages, one opened, its page and its commands. */
    @Test
    public void messages_theHomesIconOpensAMessageAndItsCommands() throws Exception {
        MessageDetailActivity detail = message();
        WebView page = detail.findViewById(R.id.webView1);
        assertTrue(new File(TestDevice.dataPath("/message/m1/detail/message.htm")).isFile());
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/message/m1/detail/message.htm"));
        Object bridge = shadowOf(page).getJavascriptInterface("pridero");
        Method jsCMD = bridge.getClass().getMethod("jsCMD", String.class);
        jsCMD.setAccessible(true);

        // the mistake: a plain link is no command
        jsCMD.invoke(bridge, "http://www.example/winter");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(detail).getNextStartedActivity());
        // 立即开通: the pay box for the message's product
        jsCMD.invoke(bridge, "http://_zhifu_/寒假数学|kid_sx");
        shadowOf(Looper.getMainLooper()).idle();
        PayBoxView box = TestDevice.find(detail.getWindow().getDecorView(), PayBoxView.class);
        assertNotNull(box);
        TestDevice.waitFor("the box's prices", () -> box.pay_list.getAdapter().getCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        TestDevice.shoot(detail, "pay_message_detail");
        box.img_exit.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // 去看数学视频: the video catalogue of maths
        jsCMD.invoke(bridge, "http://_goXXMulu_/TB|2");
        shadowOf(Looper.getMainLooper()).idle();
        Intent catalogue = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.example.xxviedo.activity.TBActivity.class.getName(), catalogue.getComponent().getClassName());
        // 分享给朋友: the share board
        jsCMD.invoke(bridge, "http://_fenxiang_/m1|寒假课程上新");
        shadowOf(Looper.getMainLooper()).idle();
        View share = detail.findViewById(R.id.tv_share_board_cancel);
        assertNotNull(share);
        share.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // 去练口算: the oral-arithmetic catalogue of the book it names
        jsCMD.invoke(bridge, "http://_goXXSXLesson_/KS|3031|三年级(上),人教版");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MuLuActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3031", Constant.getString(app, "ks_bid", ""));
        // 返回
        jsCMD.invoke(bridge, "http://_back_");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }

    /**
     * The message's course links through the loading screen: 去学英语口语 the oral course's catalogue,
     * 试听第一课 its first lesson fetched onto the card, then its practice over the catalogue; the
     * members' lesson 03: the pay box, and for a member its practice.
     */
    @Test
    public void messages_theCourseLinksOpenTheOralCourse() throws Exception {
        MessageDetailActivity detail = message();
        Object bridge = shadowOf((WebView) detail.findViewById(R.id.webView1)).getJavascriptInterface("pridero");
        Method jsCMD = bridge.getClass().getMethod("jsCMD", String.class);
        jsCMD.setAccessible(true);
        jsCMD.invoke(bridge, "http://_goCRYYMulu_/ky_type1|ky2");
        OralMuluActivity course = oralCourse(detail);
        assertEquals("英语口语 日常交际", text(course, com.pridero.orallanguagelibrary.R.id.tv_oral_mulu_title));
        RecyclerView units = course.findViewById(com.pridero.orallanguagelibrary.R.id.rv_oral_mulu);
        assertEquals(2, units.getAdapter().getItemCount());
        TestDevice.shoot(course, "pay_message_course");

        jsCMD.invoke(bridge, "http://_goCRYYLesson_/ky_type1|ky2|1");
        OralMuluActivity lesson = oralCourse(detail);
        assertTrue(new File(TestDevice.dataPath("/ky2/1/1.txt")).isFile());
        OralStudActivity practice = practice(lesson, 1);
        assertEquals("见面问候", text(practice, com.pridero.orallanguagelibrary.R.id.tv_oral_stud_title));
        TestDevice.shoot(practice, "pay_message_lesson");

        // the members' lesson 03 校园里, fetched with its clip: the pay box for a non-member
        jsCMD.invoke(bridge, "http://_goCRYYLesson_/ky_type1|ky2|3");
        OralMuluActivity locked = oralCourse(detail);
        assertTrue(new File(TestDevice.dataPath("/ky2/3/3/1.mp3")).isFile());
        assertNull(shadowOf(locked).getNextStartedActivity());
        PayBoxView box = TestDevice.find(locked.getWindow().getDecorView(), PayBoxView.class);
        assertNotNull(box);
        TestDevice.waitFor("the box's prices", () -> box.pay_list.getAdapter().getCount() > 0);
        TestDevice.shoot(locked, "pay_message_locked_lesson");
        // a member (the test's own purchase of the English course, found by the VIP check): its practice
        FileUtils.writeStringFilePath(UID, "/no_err");
        server.store.addOrder(UID, "kid_yy");
        CheckVipUtils check = new CheckVipUtils(locked, "kid_yy");
        check.setCallBack(isVip -> Constants.IsVip = isVip);
        check.checkVip();
        TestDevice.waitFor("the VIP check", () -> Constants.IsVip);
        jsCMD.invoke(bridge, "http://_goCRYYLesson_/ky_type1|ky2|3");
        practice = practice(oralCourse(detail), 3);
        assertEquals("校园里", text(practice, com.pridero.orallanguagelibrary.R.id.tv_oral_stud_title));
        assertNotNull(TestDevice.findText(practice.getWindow().getDecorView(), "Excuse me, where is the library?"));
        assertNotNull(TestDevice.findText(practice.getWindow().getDecorView(), "Thank you, Miss Wang."));
        TestDevice.shoot(practice, "pay_message_member_lesson");
    }

    /** The practice of the lesson that the course screen opened over itself, once its sentences are shown. */
    private static OralStudActivity practice(OralMuluActivity course, int unitId) {
        Intent next = shadowOf(course).getNextStartedActivity();
        assertEquals(OralStudActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(unitId, next.getIntExtra("unitId", 0));
        OralStudActivity practice = Robolectric.buildActivity(OralStudActivity.class, next).setup().get();
        ViewPager pages = practice.findViewById(com.pridero.orallanguagelibrary.R.id.vp_oral_stud);
        TestDevice.waitFor("the lesson", () -> pages.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return practice;
    }

    /** From the home's message icon to the page of the message m1. */
    private MessageDetailActivity message() throws Exception {
        FragMainActivity home = home();
        home.findViewById(com.jalbevo.zxhome.R.id.iv_msg_home_right).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, next).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        TestDevice.waitFor("the messages", () -> list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("寒假课程上新", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_message_title)).getText().toString());
        TestDevice.shoot(messages, "pay_messages");

        list.getChildAt(0).findViewById(R.id.ll_item_message_item).performClick();
        DownLoadDataActivity loading = Robolectric.buildActivity(DownLoadDataActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();
        TestDevice.waitFor("the message's page", () -> shadowOf(loading).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(loading).getNextStartedActivity()).setup().get();
    }

    /** A course link's loading screen, and the oral course it opens once the data is on the card. */
    private OralMuluActivity oralCourse(MessageDetailActivity detail) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DownLoadDataActivity.class.getName(), next.getComponent().getClassName());
        DownLoadDataActivity loading = Robolectric.buildActivity(DownLoadDataActivity.class, next).setup().get();
        TestDevice.waitFor("the course", () -> shadowOf(loading).peekNextStartedActivity() != null);
        next = shadowOf(loading).getNextStartedActivity();
        assertEquals(OralMuluActivity.class.getName(), next.getComponent().getClassName());
        OralMuluActivity course = Robolectric.buildActivity(OralMuluActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return course;
    }

    /** The trial end by its route: the three prices from the price file, "继续" to pay for the package. */
    @Test
    public void trialEnd_showsThePricesAndContinuesToPay() throws Exception {
        // the all-courses grid leaves the package tag
        FileUtils.writeStringFilePath("tao1", "/tao.tag");
        FragMainActivity home = home();
        PageSkippingUtil.startTryLearnEndActivity(home, "3");
        Intent next = shadowOf(home).getNextStartedActivity();
        TryLearnEndActivity end = Robolectric.buildActivity(TryLearnEndActivity.class, next).setup().get();
        TestDevice.waitFor("the prices", () -> text(end, com.pridero.home.R.id.tv_item_all_jiage).length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("《英语情景口语》", text(end, com.pridero.home.R.id.tv_trylearnend_cname));
        assertEquals("30", text(end, com.pridero.home.R.id.tv_item_c_jiage));
        assertEquals("小学三科套餐", text(end, com.pridero.home.R.id.tv_trylearnend_item_fu));
        assertEquals("168", text(end, com.pridero.home.R.id.tv_item_fu_jiage));
        assertEquals(3, ((android.widget.GridView) end.findViewById(com.pridero.home.R.id.gv_item_fu_list)).getAdapter().getCount());
        assertEquals("198", text(end, com.pridero.home.R.id.tv_item_all_jiage));
        // the mistake: the single course first, then the package
        end.findViewById(com.pridero.home.R.id.tv_trylearnend_item_c).performClick();
        assertTrue(end.findViewById(com.pridero.home.R.id.tv_trylearnend_item_c).isSelected());
        end.findViewById(com.pridero.home.R.id.cl_trylearnend_item_fu).performClick();
        assertFalse(end.findViewById(com.pridero.home.R.id.tv_trylearnend_item_c).isSelected());
        TestDevice.shoot(end, "pay_trial_end");
        end.findViewById(com.pridero.home.R.id.tv_trylearnend_continue).performClick();
        Intent pay = shadowOf(end).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("tao1", pay.getStringExtra("pkey"));
        assertEquals(168, pay.getIntExtra("pjiage", 0));
    }

    /**
     * The trial end when the price file arrives cut short: the screen stays open without prices,
     * as when the download fails.
     */
    @Test
    public void trialEnd_truncatedPriceFileLeavesThePricesOut() throws Exception {
        byte[] prices = StubServer.class.getResourceAsStream("oss/appbbs/Pridero/pay/pay.t").readAllBytes();
        byte[] cut = java.util.Arrays.copyOf(prices, prices.length / 2);
        OssHandlers.PUT.put("appbbs/Pridero/pay/pay.t", cut);
        File version = new File(TestDevice.dataPath("/Osstemp/payxml"));
        try {
            version.delete();
            FragMainActivity home = home();
            PageSkippingUtil.startTryLearnEndActivity(home, "3");
            TryLearnEndActivity end = Robolectric.buildActivity(TryLearnEndActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            // the version record is written once the screen has been told of the download
            TestDevice.waitFor("the price file", () -> FileUtils.readFromFile(version.getPath()).endsWith(String.valueOf(cut.length)));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(end.isFinishing());
            assertEquals("", text(end, com.pridero.home.R.id.tv_item_all_jiage));
        } finally {
            OssHandlers.PUT.remove("appbbs/Pridero/pay/pay.t");
            version.delete();
        }
    }

    /**
     * The app's own services: the consent starts the daily reminder, which posts the day's entry
     * of inform.t and stops for a payer; the speech upload uploads and deletes its file; the crash
     * handler restarts the library's splash, whose next screen is the home.
     */
    @Test
    public void services_reminderAfterConsentAndCrashRestart() throws Exception {
        SharePreferenceUtils.setBoolean(app, "privacyPolicy", true);
        shadowOf(app).clearStartedServices();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyPolicyDialog privacy = (PrivacyPolicyDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) privacy.findViewById(R.id.privacy_wcn)).setChecked(true);
        privacy.findViewById(R.id.tv_know).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlertService.class.getName(), started.getComponent().getClassName());

        AlertService service = Robolectric.buildService(AlertService.class, started).create().startCommand(0, 1).get();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // the next reminder is at most two days away (from a weekend morning's 10:00 to Monday's 19:00)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2));
        Notification first = shadowOf(nm).getAllNotifications().get(0);
        String title = String.valueOf(first.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertTrue(title, title.endsWith("学习提醒"));
        // the mistake: a purchase the day after; the next reminder is not posted
        int posted = shadowOf(nm).getAllNotifications().size();
        FileUtils.writeStringFilePath(".v1_xxks.", "/tmp.f");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2));
        assertEquals(posted, shadowOf(nm).getAllNotifications().size());
        service.onDestroy();

        // the speech upload (started by SpeechSynthesizerPlayerUtils once a text is spoken): each
        // file is uploaded and goes, and the service stops itself
        File msc = new File(TestDevice.dataPath("/msc"));
        msc.mkdirs();
        File wav = new File(msc, "3031_1.wav");
        java.nio.file.Files.write(wav.toPath(), new byte[44]);
        Intent upload = new Intent(app, UplodSpeechService.class).putExtra("xueke", 0).putExtra("bid", "3031").putExtra("nid", "1");
        UplodSpeechService uploader = Robolectric.buildService(UplodSpeechService.class, upload).create().startCommand(0, 1).get();
        TestDevice.waitFor("the upload to end", () -> shadowOf(uploader).isStoppedBySelf());
        assertFalse(wav.exists());
        uploader.onDestroy();

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("test crash"));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(com.pridero.library2019.activity.SplashActivity.class.getName(), restart.getComponent().getClassName());
        SharePreferenceUtils.setBoolean(app, "splash", true);
        com.pridero.library2019.activity.SplashActivity again = Robolectric.buildActivity(com.pridero.library2019.activity.SplashActivity.class, restart).setup().get();
        TestDevice.waitFor("the splash's delay", again::isFinishing);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals("com.pridero.home.activity.MainActivity", main.getComponent().getClassName());
        assertEquals(FragMainActivity.class.getName(),
                app.getPackageManager().resolveActivity(main, 0).activityInfo.targetActivity);
        splash.finish();
    }

    /**
     * The speech upload when the server hands out no upload address (an error reply): the file
     * goes as after any failed request, and the service stops itself.
     */
    @Test
    public void services_speechUploadWithoutAnAddressStillEnds() throws Exception {
        server.route("/public/pubsdk/aliyun-php-sdk/videoupload.php", r -> new StubServer.Reply(503, "text/plain", new byte[0]));
        try {
            File msc = new File(TestDevice.dataPath("/msc"));
            msc.mkdirs();
            File wav = new File(msc, "3031_2.wav");
            java.nio.file.Files.write(wav.toPath(), new byte[44]);
            Intent upload = new Intent(app, UplodSpeechService.class).putExtra("xueke", 0).putExtra("bid", "3031").putExtra("nid", "2");
            UplodSpeechService uploader = Robolectric.buildService(UplodSpeechService.class, upload).create().startCommand(0, 1).get();
            TestDevice.waitFor("the upload to end", () -> shadowOf(uploader).isStoppedBySelf());
            assertFalse(wav.exists());
            uploader.onDestroy();
        } finally {
            stubserver.ChineseHandlers.register(server);
        }
    }

    /** The oral-arithmetic catalogue as the home opens it for 三年级(上). */
    private MuLuActivity oralArithmetic() {
        Constant.putString(app, "version_info", "三年级(上),人教版");
        Constant.putString(app, "ks_bid", "3031");
        SharePreferenceUtils.setString(app, "math_content", "xxl/");
        MuLuActivity mulu = Robolectric.buildActivity(MuLuActivity.class, new Intent(app, MuLuActivity.class)).setup().get();
        RecyclerView list = mulu.findViewById(com.pridero.math_lianxi.R.id.ml_recyclerView);
        TestDevice.waitFor("the catalogue", () -> list.getAdapter().getItemCount() > 4);
        return mulu;
    }

    /** Taps the catalogue's locked exercise and waits for the pay box's rows. */
    private static PayBoxView payBox(MuLuActivity mulu) {
        RecyclerView list = mulu.findViewById(com.pridero.math_lianxi.R.id.ml_recyclerView);
        list.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(com.pridero.math_lianxi.R.id.item_button_lianxi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PayBoxView box = TestDevice.find(mulu.getWindow().getDecorView(), PayBoxView.class);
        assertNotNull("no pay box", box);
        TestDevice.waitFor("the box's prices", () -> box.pay_list.getAdapter().getCount() == 3 && box.pay_list.getChildCount() == 3
                && ((TextView) box.pay_list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString().equals("小学数学"));
        return box;
    }

    /** The home on its primary-school page, as the splash opens it after an earlier consent. */
    private FragMainActivity home() {
        SharePreferenceUtils.setString(app, "xx_zx_status", "0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestDevice.waitFor("the splash's delay", splash::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(FragMainActivity.class, next).setup().get();
    }

    private int requests(String path) {
        return (int) server.requests.stream().filter(r -> r.path.equals(path)).count();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
