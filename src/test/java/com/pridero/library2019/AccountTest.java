/*
 * Drives the account screens from the home reached through the splash. It works against the
 * StubServer that TestDevice.setUp returns for "account", whose store holds passwords, sent codes,
 * users, emails and orders that tests seed and then check. The helpers chain splash, home, avatar
 * and sign-in screens, and they pause and resume the home's controller so it reads the new sign-in
 * state. Success is read from toasts, finishing activities, the next started intent, files such as
 * /tu_err and /no_err under the data path, and the server's recorded requests.
 */
package com.pridero.library2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.example.library2019.R;
import com.jalbevo.zxhome.ui.FragMainActivity;
import com.jalbevo.zxhome.ui.fragment.MainHomeFragment;
import com.obvovik.zhongxue.activity.MApplication;
import com.obvovik.zhongxue.activity.SplashActivity;
import com.pridero.library2019.activity.AccountCancellationActivity;
import com.pridero.home.activity.DownLoadingActivity;
import com.pridero.library2019.activity.AgentActivity;
import com.pridero.library2019.activity.BindingHuaWeiActivity;
import com.pridero.library2019.activity.ComplaintActivity;
import com.pridero.library2019.activity.HuaweiPowerActivity;
import com.pridero.library2019.activity.JinYinActivity;
import com.pridero.library2019.activity.LearningCardsActivity;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.activity.PersonalInfoActivity;
import com.pridero.library2019.activity.PrivacyPolicyActivity;
import com.pridero.library2019.activity.PurchasedCoursesActivity;
import com.pridero.library2019.activity.QueryOrdersActivity;
import com.pridero.library2019.activity.RestorationCourseActivity;
import com.pridero.library2019.activity.SettingActivity;
import com.pridero.library2019.activity.UpdateInfoActivity;
import com.pridero.library2019.utils.SharePreferenceUtils;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.OssHandlers;
import stubserver.StubServer;

/**
 * The account part from the home as the launcher leaves it: the avatar's sign-in (mailbox code,
 * account and password, phone code, one-key), the avatar of a signed-in user opening the settings
 * page, sign-out, and the settings page's rows, each with one harmless mistake on the way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class, qualifiers = "w360dp-h720dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    private Application app;
    /**
     * The server that TestDevice.setUp returns. Tests seed its store and read back its codes,
     * users, emails and requests.
     */
    private StubServer server;
    /**
     * Controller of the home built by home(). It stays null until home() runs, so the avatar and
     * settingsByIcon need home() or avatarOpensLogin first.
     */
    private ActivityController<FragMainActivity> home;

    @Before
    public void setUp() {
        server = TestDevice.setUp("account");
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Called before the xx_zx_status preference is set and before any screen is built.
        TestDevice.startedApp();
        SharePreferenceUtils.setString(app, "xx_zx_status", "0");
        // Removes these four files if an earlier run left them; File.delete returns false rather
        // than failing when a file is absent. /no_err is not in the list.
        for (String f : new String[]{"/tu_err", "/tu_email", "/tu_mobile", "/tmp.f"}) {
            new File(TestDevice.dataPath(f)).delete();
        }
        // Clears earlier toasts, so getTextOfLatestToast only sees this test's.
        ShadowToast.reset();
    }

    @Test
    public void theAvatarSignsInByMailboxCode() throws Exception {
        LoginActivity login = avatarOpensLogin();
        // The mailbox tab reuses the et_phone field for the address.
        login.findViewById(R.id.ll_email).performClick();
        type(login, R.id.et_phone, "pupil@mail.example");
        login.findViewById(R.id.tv_verification_code).performClick();
        // The success toast is waited for before the store's code for this address is read below.
        TestDevice.waitFor("the code sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        TestDevice.shoot(login, "account_login_email");
        // a wrong code first
        type(login, R.id.et_verification_code, "000000");
        login.findViewById(R.id.iv_login).performClick();
        TestDevice.waitFor("the refusal", () -> "验证失败".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code is refused by a toast and leaves no /no_err file.
        assertFalse(new File(TestDevice.dataPath("/no_err")).exists());
        // The right code is whatever the server stored for this address, so it is read from its
        // codes map.
        type(login, R.id.et_verification_code, server.store.codes.get("pupil@mail.example"));
        login.findViewById(R.id.iv_login).performClick();
        // On success the login screen finishes. The account is in /tu_err and /tu_email, and the
        // server's uid for it is in /no_err.
        TestDevice.waitFor("the sign-in", login::isFinishing);
        assertEquals("pupil@mail.example", read("/tu_err"));
        assertEquals("pupil@mail.example", read("/tu_email"));
        assertEquals(server.store.uid("pupil@mail.example"), read("/no_err"));
        backHome(login);
    }

    @Test
    public void theAvatarSignsInByAccountAndPassword() throws Exception {
        // The password is seeded first; byPassword then tries "secret8", which the server refuses.
        server.store.passwords.put("pupil7", "secret7");
        LoginActivity login = byPassword("pupil7", "secret8");
        TestDevice.waitFor("the refusal", () -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        TestDevice.shoot(login, "account_login_password");
        // Only the password field is retyped; the account tab and the account itself stay from the
        // failed try.
        type(login, R.id.et_verification_code, "secret7");
        login.findViewById(R.id.iv_login).performClick();
        TestDevice.waitFor("the sign-in", login::isFinishing);
        assertEquals("pupil7", read("/tu_err"));
        backHome(login);
    }

    @Test
    public void thePhoneCodeIsSentButItsCheckHasNoHost() throws Exception {
        LoginActivity login = avatarOpensLogin();
        login.findViewById(R.id.ll_phone).performClick();
        // Ten digits: refused at once by a toast with no wait, so this check runs before any
        // request.
        type(login, R.id.et_phone, "1380000000");
        login.findViewById(R.id.tv_verification_code).performClick();
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000000");
        login.findViewById(R.id.tv_verification_code).performClick();
        TestDevice.waitFor("the code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code the server stored is also expected under k12math/code/ followed by the code
        // among the object store's PUT entries.
        String code = server.store.codes.get("13800000000");
        assertTrue(OssHandlers.PUT.containsKey("k12math/code/" + code));
        type(login, R.id.et_verification_code, code);
        login.findViewById(R.id.iv_login).performClick();
        // NetWorkApiAli.checkCodePhone names no host: the check fails and nobody is signed in
        TestDevice.waitFor("the failed check", () -> "验证码失败,请检查重新提交".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open and no uid file is written.
        assertFalse(login.isFinishing());
        assertFalse(new File(TestDevice.dataPath("/no_err")).exists());
    }

    @Test
    public void oneKeySignInIsUnavailable() throws Exception {
        LoginActivity login = avatarOpensLogin();
        ((CheckBox) login.findViewById(R.id.loginCheckBox)).setChecked(false);
        // With the agreement box unticked, one-key sign-in stops at a toast before any request.
        login.findViewById(R.id.iv_login_onekey).performClick();
        assertEquals("请阅读用户协议及隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.loginCheckBox)).setChecked(true);
        // With the box ticked, the one-key answer only comes after a wait.
        login.findViewById(R.id.iv_login_onekey).performClick();
        TestDevice.waitFor("the answer", () -> "当前不支持一键登录，建议使用其他方式登录".equals(ShadowToast.getTextOfLatestToast()));
        // The next button answers at once with its toast, and nobody is signed in by any of these
        // taps.
        login.findViewById(R.id.iv_wx_login).performClick();
        assertEquals("尚未安装微信!", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(new File(TestDevice.dataPath("/no_err")).exists());
    }

    @Test
    public void theSignedInAvatarOpensSettingsWhereSignOutWorks() throws Exception {
        // signIn leaves the home resumed with the user signed in, so the avatar now starts
        // settings, not login.
        signIn("pupil8", "secret8");
        avatar().performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        assertEquals("pupil8", ((TextView) setting.findViewById(R.id.tv_user_name)).getText().toString());
        TestDevice.shoot(setting, "account_setting_signed_in");
        // export of personal data: the user's id, name and scores in a file of the app's own
        setting.findViewById(R.id.ll_account_wcn).performClick();
        // The export's end is shown as an AlertDialog whose title is read through its shadow.
        assertEquals("导出完成", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        // Exactly one file is expected in that external files folder, named user_data_, then the
        // uid, then an underscore.
        File[] exported = app.getExternalFilesDir("umeng_cache").listFiles((d, n) -> n.startsWith("user_data_" + server.store.uid("pupil8") + "_"));
        assertEquals(1, exported.length);
        assertTrue(new String(Files.readAllBytes(exported[0].toPath()), "UTF-8").contains("\"username\":\"pupil8\""));
        // Sign-out changes the name label at once and removes both /no_err and /tu_err.
        setting.findViewById(R.id.iv_logout).performClick();
        assertEquals("未登录", ((TextView) setting.findViewById(R.id.tv_user_name)).getText().toString());
        assertFalse(new File(TestDevice.dataPath("/no_err")).exists());
        assertFalse(new File(TestDevice.dataPath("/tu_err")).exists());
        // signed out, restoring purchases asks for the sign-in first
        setting.findViewById(R.id.ll_recovery).performClick();
        assertEquals("未登录", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        setting.findViewById(R.id.iv_back).performClick();
        // Pausing and resuming the home makes it read the signed-out state, so the avatar starts
        // the login screen again.
        home.pause().resume();
        avatar().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restoringAPurchaseBindsTheOrderAndListsTheCourse() throws Exception {
        // An order number tied to course 3031, its title and the price "30"; the second query
        // below must find it.
        server.store.addOrderNumber("202612130001", "3031", "数学人教版三年级上册", "30");
        // a purchase added straight into the store, as the pay screen's paid check leaves it
        server.store.addOrder(server.store.uid("pupil9"), "kid_sx");
        signIn("pupil9", "secret9");
        SettingActivity setting = settingsByAvatar();
        setting.findViewById(R.id.ll_recovery).performClick();
        QueryOrdersActivity orders = Robolectric.buildActivity(QueryOrdersActivity.class, next(QueryOrdersActivity.class)).setup().get();
        // An unknown number is refused first.
        type(orders, R.id.et_order, "202612130009");
        orders.findViewById(R.id.btn_query).performClick();
        TestDevice.waitFor("the refusal", () -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        type(orders, R.id.et_order, "202612130001");
        orders.findViewById(R.id.btn_query).performClick();
        TextView course = orders.findViewById(R.id.tv_course_title);
        TestDevice.waitFor("the order", () -> course.getText().length() > 0);
        assertEquals("数学人教版三年级上册", course.getText().toString());
        // The stored price "30" is shown as "¥ 30元".
        assertEquals("¥ 30元", ((TextView) orders.findViewById(R.id.tv_payment_amount)).getText().toString());
        TestDevice.shoot(orders, "account_query_orders");
        orders.findViewById(R.id.btn_binding_account).performClick();
        TestDevice.waitFor("the binding", orders::isFinishing);
        // Binding finishes the screen, writes /tmp.f with kid_sx and 3031 between dots, and
        // returns HuifuST 1.
        assertEquals(".kid_sx.3031.", read("/tmp.f"));
        assertEquals(1, shadowOf(orders).getResultIntent().getIntExtra("HuifuST", 0));
        // the purchased courses now list it
        setting.findViewById(R.id.ll_purchased_courses).performClick();
        PurchasedCoursesActivity bought = Robolectric.buildActivity(PurchasedCoursesActivity.class, next(PurchasedCoursesActivity.class)).setup().get();
        RecyclerView list = bought.findViewById(R.id.rv_courses);
        // The wait ends at the first item; the exact count is checked after layout.
        TestDevice.waitFor("the purchased courses", () -> list.getAdapter().getItemCount() > 0);
        // Nothing lays the list out in this test, so it is measured and laid out by hand at
        // 1080x1600 px to create the children that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1600);
        // Two rows: the store's kid_sx purchase first, then the bound course.
        assertEquals(2, list.getAdapter().getItemCount());
        // the price file names the store's purchase; it runs a year from the day it was added
        assertEquals("小学数学", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The purchase was added during this test, so its row starts with today's date in this
        // pattern.
        String today = new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_buy_time)).getText().toString().startsWith(today + "购买：有效期至"));
        assertEquals("数学人教版三年级上册", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        TestDevice.shoot(bought, "account_purchased_courses");
    }

    @Test
    public void theStorageManagerListsDownloadedCoursesAndDeletesOne() throws Exception {
        // The files under course 3031 hold 1048576 and 524288 bytes, together 1572864 bytes, which
        // is 1.50 MiB, the row's "1.50 M". Course 1031 gets 10 KiB.
        byte[] mb = new byte[1024 * 1024];
        File maths = new File(TestDevice.dataPath("/3031/mod"));
        maths.mkdirs();
        Files.write(new File(maths, "p").toPath(), mb);
        Files.write(new File(maths, "p2").toPath(), new byte[512 * 1024]);
        File english = new File(TestDevice.dataPath("/1031"));
        english.mkdirs();
        Files.write(new File(english, "dir.txt").toPath(), new byte[10 * 1024]);
        signIn("pupil12", "secret12");
        SettingActivity setting = settingsByAvatar();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.ll_clear_cache).getVisibility());
        setting.findViewById(R.id.ll_clear_cache).performClick();
        RestorationCourseActivity storage = Robolectric.buildActivity(RestorationCourseActivity.class, next(RestorationCourseActivity.class)).setup().get();
        ListView courses = storage.findViewById(R.id.lv_course);
        // the courses not downloaded (2031 and the others of kn.txt) are not listed
        assertEquals(2, courses.getAdapter().getCount());
        View row = row(courses, "数学人教版三年级上册");
        assertEquals("1.50 M", ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
        TestDevice.shoot(storage, "account_storage");
        // Clearing removes the whole 3031 folder, keeps 1031, and shrinks the list to one entry.
        row.findViewById(R.id.tv_clear).performClick();
        assertFalse(new File(TestDevice.dataPath("/3031")).exists());
        assertTrue(english.exists());
        assertEquals(1, courses.getAdapter().getCount());
    }

    @Test
    public void repairingCoursesWipesTheirFiles() throws Exception {
        // A 16-byte file under 3031/mod gives the repair something to wipe.
        File maths = new File(TestDevice.dataPath("/3031/mod"));
        maths.mkdirs();
        Files.write(new File(maths, "dir.p").toPath(), new byte[16]);
        // Nobody signs in here, so settings are reached through the home's icon; the avatar would
        // start login.
        home();
        SettingActivity setting = settingsByIcon();
        TestDevice.shoot(setting, "account_setting");
        setting.findViewById(R.id.ll_restoration_course).performClick();
        assertEquals("修复课程", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        // The folder is checked right after the click, so the wipe has already run by then.
        assertFalse(maths.exists());
    }

    @Test
    public void personalInfoChangesTheMailboxThenAsksForSignIn() throws Exception {
        signIn("pupil10", "secret10");
        String uid = server.store.uid("pupil10");
        SettingActivity setting = settingsByAvatar();
        setting.findViewById(R.id.ll_account_update).performClick();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, next(PersonalInfoActivity.class)).setup().get();
        // A user who signed in by password has no mailbox shown yet.
        assertEquals("未填写", ((TextView) info.findViewById(R.id.tvemailnum)).getText().toString());
        TestDevice.shoot(info, "account_personal_info");
        info.findViewById(R.id.tvemailnumupdate).performClick();
        UpdateInfoActivity update = Robolectric.buildActivity(UpdateInfoActivity.class, next(UpdateInfoActivity.class)).setup().get();
        assertEquals("更换邮箱", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        type(update, R.id.updatephotoEt, "pupil10@mail.example");
        update.findViewById(R.id.updateinfover).performClick();
        // Waits both for the server to hold a code for the new address and for the screen to have
        // received it, which codeArrived reads.
        TestDevice.waitFor("the code", () -> server.store.codes.containsKey("pupil10@mail.example") && codeArrived(update));
        TestDevice.shoot(update, "account_update_info");
        type(update, R.id.updateVerEt, "000000");
        update.findViewById(R.id.updateinfocomfig).performClick();
        // The wrong code is refused at once with no wait, so the screen compares it with the code
        // it kept.
        assertEquals("请填写正确的验证码！", ShadowToast.getTextOfLatestToast());
        type(update, R.id.updateVerEt, server.store.codes.get("pupil10@mail.example"));
        update.findViewById(R.id.updateinfocomfig).performClick();
        TestDevice.waitFor("the change", update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server's emails map now holds the new address under this uid.
        assertEquals("pupil10@mail.example", server.store.emails.get(uid));
        // signed out, and the sign-in asked for again
        assertFalse(new File(TestDevice.dataPath("/no_err")).exists());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheAccountRemovesTheUser() throws Exception {
        signIn("pupil11", "secret11");
        String uid = server.store.uid("pupil11");
        SettingActivity setting = settingsByAvatar();
        setting.findViewById(R.id.ll_account_cancellation).performClick();
        // The intent is kept so its result can be handed back to settings below.
        Intent intent = next(AccountCancellationActivity.class);
        AccountCancellationActivity cancel = Robolectric.buildActivity(AccountCancellationActivity.class, intent).setup().get();
        // the agreement not ticked: nothing happens
        cancel.findViewById(R.id.tv_sure).performClick();
        assertFalse(cancel.isFinishing());
        cancel.findViewById(R.id.ll_selection).performClick();
        TestDevice.shoot(cancel, "account_cancellation");
        cancel.findViewById(R.id.tv_sure).performClick();
        TestDevice.waitFor("the cancellation", cancel::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // The server no longer holds the user.
        assertFalse(server.store.users.containsKey(uid));
        // Robolectric does not deliver the result by itself. receiveResult calls settings'
        // onActivityResult for this intent with RESULT_CANCELED, after which the label shows the
        // signed-out name.
        shadowOf(setting).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals("未登录", ((TextView) setting.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void theOtherRowsOpenTheirPages() throws Exception {
        signIn("pupil13", "secret13");
        SettingActivity setting = settingsByAvatar();
        setting.findViewById(R.id.ll_privacy_policy).performClick();
        // The privacy page's url carries a query parameter after app=.
        assertTrue(next(PrivacyPolicyActivity.class).getStringExtra("url").startsWith("http://service.example/api_tool/yinsi?app="));
        setting.findViewById(R.id.ll_user_agreement).performClick();
        assertEquals("http://service.example/index/yinxy", next(PrivacyPolicyActivity.class).getStringExtra("url"));
        setting.findViewById(R.id.ll_activate_learning_card).performClick();
        // next asserts the target class, so a bare call checks which screen opened.
        next(LearningCardsActivity.class);
        setting.findViewById(R.id.ll_agent).performClick();
        assertEquals("成为代理商", next(AgentActivity.class).getStringExtra("title"));
        setting.findViewById(R.id.ll_purchase).performClick();
        assertEquals("学校、单位采购", next(AgentActivity.class).getStringExtra("title"));
        setting.findViewById(R.id.ll_jinyin).performClick();
        next(JinYinActivity.class);
        setting.findViewById(R.id.ll_huawei_power).performClick();
        next(HuaweiPowerActivity.class);
        setting.findViewById(R.id.ll_account_complaint).performClick();
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, next(ComplaintActivity.class)).setup().get();
        TestDevice.shoot(complaint, "account_complaint");
        // the refund check has no host (NetWorkApiAli): its row stays hidden; the course-coupon row
        // shows only for pay versions 4.0 and 5.0
        assertEquals(View.GONE, setting.findViewById(R.id.ll_tuifei).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.linear_kcj).getVisibility());
        assertEquals("备案号:ICP备00000000号（占位）", ((TextView) setting.findViewById(R.id.tv_ipc)).getText().toString());
        LinearLayout kf = setting.findViewById(R.id.ll_kf);
        // The customer-service rows appear later, hence the wait for two children.
        TestDevice.waitFor("the customer-service rows", () -> kf.getChildCount() == 2);
        assertTrue(TestDevice.findText(kf, "在线客服") != null);
    }

    @Test
    public void theHuaweiBindingNeverSucceedsByItself() throws Exception {
        signIn("pupil14", "secret14");
        // a course's deep link asks a signed-in user without a binding to bind first
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("pridero://course?cid=3031"))
                .setClassName(app, DownLoadingActivity.class.getName());
        // Opening the download screen through a course link, with a signed-in user who has no
        // binding, starts the binding screen.
        DownLoadingActivity loading = Robolectric.buildActivity(DownLoadingActivity.class, link).setup().get();
        BindingHuaWeiActivity binding = Robolectric.buildActivity(BindingHuaWeiActivity.class, next(BindingHuaWeiActivity.class)).setup().get();
        TestDevice.shoot(binding, "account_binding_hua_wei");
        // The request count so far marks where the click's requests begin.
        int served = server.requests.size();
        binding.findViewById(R.id.iv_binding).performClick();
        // Runs every task posted to the main looper, so any reply handling has run before the
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(binding.isFinishing());
        assertFalse(new File(TestDevice.dataPath("/binding_status")).exists());
        // None of the requests after the click went to the binding path.
        assertTrue(server.requests.subList(served, server.requests.size()).stream().noneMatch(r -> r.path.equals("/user_/bang_uid_hwid")));
        assertFalse(loading.isFinishing());
    }

    // ---- helpers ----

    private Intent next(Class<?> screen) {
        // Takes the next started intent from the shadow application and checks its target class.
        // If nothing was started, next is null and the call on it throws.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The signed-in user's avatar posts goto_setting; the home opens the settings page. */
    private SettingActivity settingsByAvatar() {
        avatar().performClick();
        return Robolectric.buildActivity(SettingActivity.class, next(SettingActivity.class)).setup().get();
    }

    /** The primary-school page's settings icon. */
    private SettingActivity settingsByIcon() {
        // Clicks the right title icon of each MainHomeFragment found, then expects settings as the
        // next started screen.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MainHomeFragment) {
                f.getView().findViewById(com.jalbevo.zxhome.R.id.iv_title_home_right).performClick();
            }
        }
        return Robolectric.buildActivity(SettingActivity.class, next(SettingActivity.class)).setup().get();
    }

    /**
     * Builds each adapter view fresh with getView and returns the first whose title matches; if
     * none matches, the test fails.
     */
    private static View row(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (title.contentEquals(((TextView) v.findViewById(R.id.tv_title)).getText())) {
                return v;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The mailbox code that the change screen keeps to compare (the server hands it over). */
    private static boolean codeArrived(UpdateInfoActivity update) {
        // mVerificationCode is private, so it is read by reflection. A null or empty value means
        // no code has arrived yet.
        try {
            java.lang.reflect.Field f = UpdateInfoActivity.class.getDeclaredField("mVerificationCode");
            f.setAccessible(true);
            return f.get(update) != null && !"".equals(f.get(update));
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test with an assertion error.
            throw new AssertionError(e);
        }
    }

    private FragMainActivity home() {
        // Starts from a plain splash with no launcher intent, and keeps the home's controller in
        // the field for later pause and resume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestDevice.waitFor("the splash's delay", splash::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FragMainActivity.class.getName(), next.getComponent().getClassName());
        home = Robolectric.buildActivity(FragMainActivity.class, next).setup();
        return home.get();
    }

    /** The primary-school page's avatar (the middle-school page has one of the same id). */
    private ImageView avatar() {
        // Returns from the first MainHomeFragment among the home's fragments, and fails if none is
        // attached.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MainHomeFragment) {
                return f.getView().findViewById(com.jalbevo.zxhome.R.id.iv_title_home_left);
            }
        }
        throw new AssertionError("no primary-school page");
    }

    private LoginActivity avatarOpensLogin() {
        home();
        avatar().performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The home is paused while login is in front, so a later resume plays the return to it.
        home.pause();
        // The agreement box is ticked for every sign-in; oneKeySignInIsUnavailable unticks it to
        // test the refusal.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((CheckBox) login.findViewById(R.id.loginCheckBox)).setChecked(true);
        return login;
    }

    /** Hands the sign-in's result to the home and checks that its avatar shows the user. */
    private void backHome(LoginActivity login) {
        // Login hands back result code 41 with loginST 1 on success. Resuming the home then shows
        // the tou drawable on the avatar.
        assertEquals(41, shadowOf(login).getResultCode());
        assertEquals(1, shadowOf(login).getResultIntent().getIntExtra("loginST", 0));
        home.resume();
        assertEquals(com.jalbevo.zxhome.R.drawable.tou, shadowOf(avatar().getDrawable()).getCreatedFromResId());
    }

    /** Signs in through the avatar by account and password. */
    private void signIn(String account, String password) {
        // Seeds the password so the server accepts it, waits for login to finish, then resumes the
        // home so it reads the new state.
        server.store.passwords.put(account, password);
        LoginActivity login = byPassword(account, password);
        TestDevice.waitFor("the sign-in", login::isFinishing);
        home.resume();
    }

    /** The avatar's sign-in screen, its account tab filled in and the sign-in tapped. */
    private LoginActivity byPassword(String account, String password) {
        // Goes through home() and the avatar, so each call builds a new home controller.
        LoginActivity login = avatarOpensLogin();
        login.findViewById(R.id.ll_accountnumber).performClick();
        type(login, R.id.et_phone, account);
        type(login, R.id.et_verification_code, password);
        login.findViewById(R.id.iv_login).performClick();
        return login;
    }

    /**
     * Sets the text directly, so the field's text watchers fire but no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads a file under the data path as UTF-8 with surrounding whitespace trimmed; a missing
     * file makes Files.readAllBytes throw.
     */
    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(TestDevice.dataPath(name)).toPath()), "UTF-8").trim();
    }
}
