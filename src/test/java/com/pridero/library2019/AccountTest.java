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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import com.example.library2019.R;
import com.jalbevo.zxhome.ui.FragMainActivity;
import com.jalbevo.zxhome.ui.fragment.MainHomeFragment;
import com.obvovik.zhongxue.activity.MApplication;
import com.obvovik.zhongxue.activity.SplashActivity;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.activity.SettingActivity;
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
    private StubServer server;
    private ActivityController<FragMainActivity> home;

    @Before
    public void setUp() {
        server = TestDevice.setUp("account");
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        TestDevice.startedApp();
        SharePreferenceUtils.setString(app, "xx_zx_status", "0");
        for (String f : new String[]{"/tu_err", "/tu_email", "/tu_mobile", "/tmp.f"}) {
            new File(TestDevice.dataPath(f)).delete();
        }
        ShadowToast.reset();
    }

    @Test
    public void theAvatarSignsInByMailboxCode() throws Exception {
        LoginActivity login = avatarOpensLogin();
        login.findViewById(R.id.ll_email).performClick();
        type(login, R.id.et_phone, "pupil@mail.example");
        login.findViewById(R.id.tv_verification_code).performClick();
        TestDevice.waitFor("the code sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        TestDevice.shoot(login, "account_login_email");
        // a wrong code first
        type(login, R.id.et_verification_code, "000000");
        login.findViewById(R.id.iv_login).performClick();
        TestDevice.waitFor("the refusal", () -> "验证失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(TestDevice.dataPath("/no_err")).exists());
        type(login, R.id.et_verification_code, server.store.codes.get("pupil@mail.example"));
        login.findViewById(R.id.iv_login).performClick();
        TestDevice.waitFor("the sign-in", login::isFinishing);
        assertEquals("pupil@mail.example", read("/tu_err"));
        assertEquals("pupil@mail.example", read("/tu_email"));
        assertEquals(server.store.uid("pupil@mail.example"), read("/no_err"));
        backHome(login);
    }

    @Test
    public void theAvatarSignsInByAccountAndPassword() throws Exception {
        server.store.passwords.put("pupil7", "secret7");
        LoginActivity login = avatarOpensLogin();
        login.findViewById(R.id.ll_accountnumber).performClick();
        type(login, R.id.et_phone, "pupil7");
        type(login, R.id.et_verification_code, "secret8");
        login.findViewById(R.id.iv_login).performClick();
        TestDevice.waitFor("the refusal", () -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        TestDevice.shoot(login, "account_login_password");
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
        type(login, R.id.et_phone, "1380000000");
        login.findViewById(R.id.tv_verification_code).performClick();
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000000");
        login.findViewById(R.id.tv_verification_code).performClick();
        TestDevice.waitFor("the code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.store.codes.get("13800000000");
        assertTrue(OssHandlers.PUT.containsKey("k12math/code/" + code));
        type(login, R.id.et_verification_code, code);
        login.findViewById(R.id.iv_login).performClick();
        // NetWorkApiAli.checkCodePhone names no host: the check fails and nobody is signed in
        TestDevice.waitFor("the failed check", () -> "验证码失败,请检查重新提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(new File(TestDevice.dataPath("/no_err")).exists());
    }

    @Test
    public void oneKeySignInIsUnavailable() throws Exception {
        LoginActivity login = avatarOpensLogin();
        ((CheckBox) login.findViewById(R.id.loginCheckBox)).setChecked(false);
        login.findViewById(R.id.iv_login_onekey).performClick();
        assertEquals("请阅读用户协议及隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.loginCheckBox)).setChecked(true);
        login.findViewById(R.id.iv_login_onekey).performClick();
        TestDevice.waitFor("the answer", () -> "当前不支持一键登录，建议使用其他方式登录".equals(ShadowToast.getTextOfLatestToast()));
        login.findViewById(R.id.iv_wx_login).performClick();
        assertEquals("尚未安装微信!", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(new File(TestDevice.dataPath("/no_err")).exists());
    }

    @Test
    public void theSignedInAvatarOpensSettingsWhereSignOutWorks() throws Exception {
        signIn("pupil8", "secret8");
        avatar().performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        assertEquals("pupil8", ((android.widget.TextView) setting.findViewById(R.id.tv_user_name)).getText().toString());
        TestDevice.shoot(setting, "account_setting_signed_in");
        setting.findViewById(R.id.iv_logout).performClick();
        assertEquals("未登录", ((android.widget.TextView) setting.findViewById(R.id.tv_user_name)).getText().toString());
        assertFalse(new File(TestDevice.dataPath("/no_err")).exists());
        assertFalse(new File(TestDevice.dataPath("/tu_err")).exists());
        setting.findViewById(R.id.iv_back).performClick();
        home.pause().resume();
        avatar().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    private FragMainActivity home() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestDevice.waitFor("the splash's delay", splash::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FragMainActivity.class.getName(), next.getComponent().getClassName());
        home = Robolectric.buildActivity(FragMainActivity.class, next).setup();
        return home.get();
    }

    /** The primary-school page's avatar (the middle-school page has one of the same id). */
    private ImageView avatar() {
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
        home.pause();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((CheckBox) login.findViewById(R.id.loginCheckBox)).setChecked(true);
        return login;
    }

    /** Hands the sign-in's result to the home and checks that its avatar shows the user. */
    private void backHome(LoginActivity login) {
        assertEquals(41, shadowOf(login).getResultCode());
        assertEquals(1, shadowOf(login).getResultIntent().getIntExtra("loginST", 0));
        home.resume();
        assertEquals(com.jalbevo.zxhome.R.drawable.tou, shadowOf(avatar().getDrawable()).getCreatedFromResId());
    }

    /** Signs in through the avatar by account and password. */
    private void signIn(String account, String password) {
        server.store.passwords.put(account, password);
        LoginActivity login = avatarOpensLogin();
        login.findViewById(R.id.ll_accountnumber).performClick();
        type(login, R.id.et_phone, account);
        type(login, R.id.et_verification_code, password);
        login.findViewById(R.id.iv_login).performClick();
        TestDevice.waitFor("the sign-in", login::isFinishing);
        home.resume();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(TestDevice.dataPath(name)).toPath()), "UTF-8").trim();
    }
}
