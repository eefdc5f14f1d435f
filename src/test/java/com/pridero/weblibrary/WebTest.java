package com.pridero.weblibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalbevo.zxhome.ui.FragMainActivity;
import com.obvovik.zhongxue.activity.MApplication;
import com.pridero.home.activity.DownLoadingActivity;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.TestDevice;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.weblibrary.activity.StudyActivity;
import com.pridero.weblibrary.activity.WebActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import stubserver.StartHandlers;
import stubserver.StubServer;

/**
 * The web lesson catalogue and its lesson player, started as the program starts them: a web course
 * through the course loading screen (the course menu's and the all-courses grid's way), a unit from
 * the catalogue page, and the deep links; against the stand-in OSS course 3 (three units, the first
 * free) and the stand-in VIP check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class, shadows = WebTest.PageLog.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebTest {

    /** The WebView as the tests see it: every URL and script the screen hands it, in order. */
    @Implements(WebView.class)
    public static class PageLog extends ShadowWebView {
        final List<String> urls = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            urls.add(url);
            super.loadUrl(url);
        }

        /** The page the screen loaded has finished loading, as the WebView reports it. */
        void finish(WebView view) {
            getWebViewClient().onPageFinished(view, getLastLoadedUrl());
        }
    }

    private static final String COURSE = "3";

    private StubServer server;
    /** The intent the catalogue started the lesson player with. */
    private Intent unitIntent;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestDevice.setUp("web");
        Application app = RuntimeEnvironment.getApplication();
        // what the start leaves: consent given (routing up), the OSS keys of the startup check
        MyApplication.initApp();
        MApplication.initMyApp();
        Constants.accessKeyId = StartHandlers.KEY_ID;
        Constants.accessKeySecret = StartHandlers.KEY_SECRET;
        SharePreferenceUtils.setString(app, "accessKeyId", StartHandlers.KEY_ID);
        SharePreferenceUtils.setString(app, "accessKeySecret", StartHandlers.KEY_SECRET);
        // a fresh install: no course downloaded, nobody signed in, no VIP check cached, the
        // course menu not yet used
        File data = new File(FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), ""));
        TestDevice.deleteAll(data);
        data.mkdirs();
        SharePreferenceUtils.setString(app, "isweek", "");
        SharePreferenceUtils.setString(app, "vipdata", "");
        SharePreferenceUtils.setString(app, "start_startInfo", "");
        Constants.IsVip = false;
        Constants.isOpenSelectBook = true;
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user signed in (and, as deep links want, bound to the phone's account). */
    private static void signIn(String uid) {
        FileUtils.writeStringFilePath(uid, "/no_err");
        FileUtils.writeStringFilePath("huawei", "/binding_status");
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull(screen.getSimpleName() + " started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    private static PageLog page(Activity activity) {
        return Shadow.extract(activity.findViewById(R.id.webView1));
    }

    private static String file(String path) {
        return FileUtils.checkFilePath(path, SdCardInfo.getInstance().getSdCardsList());
    }

    /** A web course as the course menu opens it: the loading screen, then the catalogue route. */
    private WebActivity openCourse() throws Exception {
        return openCourse(false);
    }

    private WebActivity openCourse(boolean shootLoading) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownLoadingActivity.class);
        intent.putExtra("Cid", COURSE);
        intent.putExtra("verInfo", "1.0");
        intent.putExtra("functionId", "web1");
        DownLoadingActivity loading = open(DownLoadingActivity.class, intent);
        if (shootLoading) {
            TestDevice.shoot(loading, "web_loading");
        }
        TestDevice.waitFor("the course loaded", loading::isFinishing);
        WebActivity web = open(WebActivity.class, shadowOf(loading).getNextStartedActivity());
        PageLog log = page(web);
        assertEquals("file://" + file("/" + COURSE + "/mod/dir.htm"), log.getLastLoadedUrl());
        log.finish(web.findViewById(R.id.webView1));
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    /** A unit of the catalogue page, as its link asks the screen; the lesson downloaded and shown. */
    private StudyActivity openUnit(WebActivity web, int unit) throws Exception {
        js(web, "http://_xu_" + unit);
        unitIntent = shadowOf(web).getNextStartedActivity();
        StudyActivity study = open(StudyActivity.class, unitIntent);
        PageLog log = page(study);
        TestDevice.waitFor("the lesson page", () -> log.getLastLoadedUrl() != null && log.getLastLoadedUrl().endsWith("/mod/g1.htm"));
        log.finish(study.findViewById(R.id.webView1));
        return study;
    }

    /** A command of the page, as its script hands it to the screen's "pridero" bridge, on the WebView's bridge thread. */
    private static void js(Activity screen, String command) throws Exception {
        Object bridge = page(screen).getJavascriptInterface("pridero");
        Method jsCMD = bridge.getClass().getMethod("jsCMD", String.class);
        jsCMD.setAccessible(true);
        Throwable[] fault = {null};
        Thread bridgeThread = new Thread(() -> {
            try {
                jsCMD.invoke(bridge, command);
            } catch (Throwable t) {
                fault[0] = t.getCause() != null ? t.getCause() : t;
            }
        });
        bridgeThread.start();
        bridgeThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(String.valueOf(fault[0]), fault[0]);
    }

    /** The pay popup the catalogue shows, once its packages (the OSS price file) are in. */
    private static ListView payPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the pay popup", popup);
        assertTrue(popup.isShowing());
        ListView packages = popup.getContentView().findViewById(R.id.vip_listview);
        TestDevice.waitFor("the packages", () -> packages.getAdapter().getCount() == 2);
        return packages;
    }

    private static String packageRow(ListView packages, int position) {
        View row = packages.getAdapter().getView(position, null, packages);
        return ((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_price)).getText();
    }

    /**
     * A web course from the course menu (web1): the loading screen downloads the course from OSS
     * and routes to the catalogue, which shows the course's page, locks the paid units for a user
     * without VIP and offers the free unit's download.
     */
    @Test
    public void course_showsTheCatalogue() throws Exception {
        WebActivity web = openCourse(true);
        assertTrue(new File(file("/" + COURSE + "/mod/dir.p")).isFile());
        List<String> js = page(web).urls;
        assertTrue(js.toString(), js.contains("javascript:hidMenu(2,0);"));
        assertTrue(js.contains("javascript:hidMenu(3,0);"));
        assertTrue(js.contains("javascript:addDownIcon(1);"));
        assertFalse(js.contains("javascript:addDownIcon(2);"));
        View bar = web.findViewById(R.id.Down_view);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("部分课程尚未下载，下载后即可离线学习。", ((TextView) web.findViewById(R.id.Down_text)).getText().toString());
        TestDevice.shoot(web, "web_catalogue");
    }

    /** A unit of the catalogue opens the lesson player, which downloads the unit and shows its first page. */
    @Test
    public void catalogueUnit_opensTheLesson() throws Exception {
        WebActivity web = openCourse();
        StudyActivity study = openUnit(web, 1);
        assertTrue(new File(file("/" + COURSE + "/abb/1/1.xml")).isFile());
        List<String> js = page(study).urls;
        assertTrue(js.toString(), js.contains("javascript:add_unitName(\"Unit 1 Greetings\")"));
        assertTrue(js.contains("javascript:add_bti('Say hello')"));
        assertTrue(js.contains("javascript:addPageInfo(0,2)"));
        assertTrue(js.contains("javascript:add1_w('1/hello.mp3','你好！','Hello!');"));
        assertTrue(js.contains("javascript:Init1()"));
        TestDevice.shoot(study, "web_study");
    }

    /**
     * "Next lesson" at the end of the free unit for a user without VIP: the player goes back to the
     * catalogue, which opens the pay popup with the course's packages.
     */
    @Test
    public void nextLesson_isRefusedWithoutVip() throws Exception {
        WebActivity web = openCourse();
        StudyActivity study = openUnit(web, 1);
        js(study, "http://_next_");
        js(study, "http://_next_");
        AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("好样的，您已完成本课学习！", shadowOf(end).getMessage().toString());
        end.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(study.isFinishing());
        assertEquals(41, shadowOf(study).getResultCode());
        Intent back = shadowOf(study).getResultIntent();
        assertEquals(2, back.getIntExtra("nextPage", -1));
        shadowOf(web).receiveResult(unitIntent, 41, back);
        ListView packages = payPopup();
        assertEquals("英语情景口语 ￥30", packageRow(packages, 0));
        assertEquals("全部课程 ￥198", packageRow(packages, 1));
        TestDevice.shoot(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView(), "web_pay");
    }

    /** A deep link into a lesson: the stack it builds names only screens this app has. */
    private static void assertOpensHere(Intent intent) {
        assertNotNull(intent.getComponent().getClassName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
    }

    /**
     * A deep link into a paid unit (VIEW ...?cid=3&unitId=3&functionId=web1) for a signed-in user
     * without VIP: the player builds the stack home, loading screen, and the catalogue opens with
     * the pay popup instead of the lesson.
     */
    @Test
    public void deepLink_toAPaidUnitWithoutVipOpensThePayPopup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("7301");
        // the week's VIP check the app made before (the home does it on start)
        boolean[] checked = {false};
        CheckVipUtils check = new CheckVipUtils(app, COURSE);
        check.setCallBack(vip -> checked[0] = true);
        check.checkVip();
        TestDevice.waitFor("the VIP check", () -> checked[0]);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pridero://web?cid=v1_3&unitId=3&functionId=web1"));
        link.setClass(app, StudyActivity.class);
        StudyActivity study = open(StudyActivity.class, link);
        TestDevice.waitFor("the stack built", study::isFinishing);
        // the stack's top first
        Intent loadingIntent = shadowOf(study).getNextStartedActivity();
        Intent home = shadowOf(study).getNextStartedActivity();
        assertNull(shadowOf(study).getNextStartedActivity());
        assertOpensHere(home);
        assertEquals(FragMainActivity.class.getName(),
                app.getPackageManager().resolveActivity(home, 0).activityInfo.targetActivity);
        assertOpensHere(loadingIntent);
        assertEquals("deeplink", loadingIntent.getStringExtra("canList"));

        DownLoadingActivity loading = open(DownLoadingActivity.class, loadingIntent);
        TestDevice.waitFor("the course loaded", loading::isFinishing);
        WebActivity web = open(WebActivity.class, shadowOf(loading).getNextStartedActivity());
        page(web).finish(web.findViewById(R.id.webView1));
        ListView packages = payPopup();
        assertEquals("英语情景口语 ￥30", packageRow(packages, 0));
    }

    /** A deep link opens nothing of the course before sign-in: it asks for the sign-in first. */
    @Test
    public void deepLink_asksForSignInFirst() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pridero://web?cid=3&functionId=web1"));
        link.setClass(app, DownLoadingActivity.class);
        DownLoadingActivity loading = open(DownLoadingActivity.class, link);
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    /** A deep link into a unit before sign-in asks for the sign-in, and goes on to the course once signed in. */
    @Test
    public void deepLink_toAUnitAsksForSignInFirst() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pridero://web?cid=v1_3&unitId=3&functionId=web1"));
        link.setClass(app, StudyActivity.class);
        StudyActivity study = open(StudyActivity.class, link);
        Intent login = shadowOf(study).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(shadowOf(study).getNextStartedActivity());
        signIn("7304");
        shadowOf(study).receiveResult(login, 41, new Intent());
        TestDevice.waitFor("the stack built", study::isFinishing);
        assertEquals(COURSE, shadowOf(study).getNextStartedActivity().getStringExtra("Cid"));
    }

    /** The course's deep link (no unit) builds home, loading screen: the catalogue, no lesson. */
    @Test
    public void deepLink_toTheCourseEndsAtItsCatalogue() {
        Application app = RuntimeEnvironment.getApplication();
        signIn("7302");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pridero://web?cid=v1_3&functionId=web1&canList=1"));
        link.setClass(app, DownLoadingActivity.class);
        DownLoadingActivity loading = open(DownLoadingActivity.class, link);
        TestDevice.waitFor("the stack built", loading::isFinishing);
        // the stack's top first
        Intent course = shadowOf(loading).getNextStartedActivity();
        assertOpensHere(course);
        assertOpensHere(shadowOf(loading).getNextStartedActivity());
        assertEquals(DownLoadingActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(COURSE, course.getStringExtra("Cid"));
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    /** Once the course is bought (the test's own purchase), "next lesson" opens the next unit. */
    @Test
    public void nextLesson_opensTheNextUnitOnceBought() throws Exception {
        server.store.addOrder("7303", COURSE);
        signIn("7303");
        WebActivity web = openCourse();
        StudyActivity study = openUnit(web, 1);
        TestDevice.waitFor("the VIP check", () -> Constants.IsVip);
        js(study, "http://_next_");
        js(study, "http://_next_");
        PageLog log = page(study);
        int before = log.urls.size();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(study.isFinishing());
        TestDevice.waitFor("the next unit's page", () -> log.urls.subList(before, log.urls.size()).stream().anyMatch(u -> u.endsWith("/mod/g1.htm")));
        log.finish(study.findViewById(R.id.webView1));
        assertTrue(log.urls.subList(before, log.urls.size()).contains("javascript:add_unitName(\"Unit 2 At school\")"));
        assertTrue(new File(file("/" + COURSE + "/abb/2/2.xml")).isFile());
    }

    /** The page's play command before it set any parameter plays the clip from where it stands. */
    @Test
    public void play_withoutParameterPlays() throws Exception {
        StudyActivity study = openUnit(openCourse(), 1);
        FileUtils.writeStringFilePath("", COURSE + "/1/hello.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file("/" + COURSE + "/1/hello.mp3")), new ShadowMediaPlayer.MediaInfo(1000, 0));
        js(study, "http://_mp3_1/hello.mp3");
        int before = page(study).urls.size();
        js(study, "http://_mp3play_");
        List<String> js = page(study).urls;
        TestDevice.waitFor("the play time", () -> js.subList(before, js.size()).stream().anyMatch(u -> u.startsWith("javascript:NowPlayTime(")));
        js(study, "http://_mp3pause_");
    }

    /** A lesson on the device whose update then comes down shows its pages once, not twice. */
    @Test
    public void updatedLesson_keepsItsPagesOnce() throws Exception {
        WebActivity web = openCourse();
        openUnit(web, 1);
        new File(file("/Osstemp/" + COURSE + "_1_")).delete();
        StudyActivity study = open(StudyActivity.class, unitIntent);
        PageLog log = page(study);
        TestDevice.waitFor("the updated page", () -> log.urls.stream().filter(u -> u.endsWith("/mod/g1.htm")).count() == 2);
        log.finish(study.findViewById(R.id.webView1));
        assertEquals("javascript:addPageInfo(0,2)", log.urls.stream().filter(u -> u.startsWith("javascript:addPageInfo")).reduce((a, b) -> b).get());
    }

    /** The catalogue's batch download is for VIP members: without VIP it offers the pay popup. */
    @Test
    public void batchDownload_asksForVip() throws Exception {
        WebActivity web = openCourse();
        web.findViewById(R.id.Down_btn).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("VIP会员可以批量下载课程，不受网络限制离线学习。是否马上加入会员？", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        payPopup();
        assertFalse(new File(file("/" + COURSE + "/abb/2/2.xml")).isFile());
    }

    /** A locked unit of the catalogue page sends the pay command: the pay popup opens. */
    @Test
    public void lockedUnit_opensThePayPopup() throws Exception {
        js(openCourse(), "http://_pay_");
        payPopup();
    }

    /** A course the store doesn't have: the loading screen reports the fault and goes back (41). */
    @Test
    public void course_notInTheStoreReportsANetworkFault() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownLoadingActivity.class);
        intent.putExtra("Cid", "4");
        intent.putExtra("functionId", "web1");
        DownLoadingActivity loading = open(DownLoadingActivity.class, intent);
        TestDevice.waitFor("the fault", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog fault = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("无法连接到网络课程！", shadowOf(fault).getMessage().toString());
        fault.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.isFinishing());
        assertEquals(41, shadowOf(loading).getResultCode());
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    /** A lesson's score with no shared storage to keep it on: the space warning shows on the lesson. */
    @Test
    public void lessonScore_withNoStorageWarnsOnTheLesson() throws Exception {
        StudyActivity study = openUnit(openCourse(), 1);
        Object bridge = page(study).getJavascriptInterface("pridero");
        Method jsCanshu = bridge.getClass().getMethod("jsCanshu", String.class);
        jsCanshu.setAccessible(true);
        jsCanshu.invoke(bridge, "1@8@{}");
        SdCardInfo.getInstance().sdCardsList = new ArrayList<>();
        js(study, "http://_cj_");
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("空间不足", shadowOf(warning).getTitle().toString());
        assertEquals(study.getWindow().getAttributes().token, warning.getWindow().getAttributes().token);
    }
}
