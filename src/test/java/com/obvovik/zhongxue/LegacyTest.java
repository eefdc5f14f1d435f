/*
 * Robolectric tests that drive the legacy screens by starting each activity with the intent extras
 * its caller supplies. Each test then checks what the screen shows, which activity it starts next,
 * what it writes to the data files and which requests reach the local StubServer. setUp runs
 * before every test: it prepares the device through TestDevice, rebuilds the OSS client and
 * deletes the phone-number and bought-product files. Most unit-list and player tests first run
 * downloadCatalogue, because the book file it unpacks is what those screens read. Private helpers
 * below find views by their text and click the right view for a cell, row or tile.
 */
package com.obvovik.zhongxue;

import static com.pridero.library2019.TestDevice.find;
import static com.pridero.library2019.TestDevice.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.mylibrary.Activity.Login_NewActivity;
import com.example.mylibrary.Activity.QueryOrderActivity;
import com.example.mylibrary.Activity.SettingActivity;
import com.example.mylibrary.Pay.VipAdapter;
import com.example.mylibrary.Tool.HttpRequestCenter;
import com.example.mylibrary.Tool.PreferUtils;
import com.example.mylibrary.View.PayListItemView;
import com.obvovik.zhongxue.activity.MApplication;
import com.obvovik.zhongxue.activity.MainActivity;
import com.obvovik.zhongxue.activitys.AllUniteActivity_GZ;
import com.obvovik.zhongxue.activitys.NewVideoHomeActivity_GZ;
import com.obvovik.zhongxue.activitys.VideoPlayerActivity;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.TestDevice;
import com.pridero.library2019.activity.PayActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/**
 * The legacy part: the older sign-in, settings, order lookup and pay sheet (com.example.mylibrary)
 * and the legacy shell screens (com.obvovik.zhongxue: the older middle-school home, the
 * senior-school unit list and its player), started as their callers start them, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyTest {
    /**
     * The StubServer returned by TestDevice.setUp; tests seed its store with orders, order numbers
     * and sent codes, and compare the size of its request list before and after a click to prove
     * nothing was sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestDevice.setUp("legacy");
        // what the start leaves, the OSS client built
        TestDevice.startedApp();
        // Nulling the static client before calling regieterOss means no client left by an earlier
        // test is carried into this one.
        MyApplication.oss = null;
        MyApplication.regieterOss();
        // nobody signed in, nothing bought
        for (String f : new String[]{"/tu_err", "/tmp.f"}) {
            new File(data(f)).delete();
        }
    }

    /**
     * Turns a name such as "/tmp.f" into its path under TestDevice's data directory; tests read
     * back through it the files that FileUtils.writeStringFilePath was given by name, as with
     * "/no_err" after signIn.
     */
    private static String data(String name) {
        return TestDevice.dataPath(name);
    }

    private static String read(String name) {
        // Returns the whole file as a string, used to compare the bought-product record and to
        // parse the book JSON the player rewrites.
        return FileUtils.readFromFile(data(name));
    }

    /** What a sign-in leaves: the user id and name in the data files. */
    private static void signIn(String uid) {
        // The user id goes to /no_err and a fixed phone number to /tu_err; the settings test looks
        // for that exact number on screen, so changing it here breaks that assertion.
        FileUtils.writeStringFilePath(uid, "/no_err");
        FileUtils.writeStringFilePath("13800000000", "/tu_err");
    }

    /** Downloads and unpacks the senior-school catalogue as the legacy video home starts it. */
    private static int downloadCatalogue() {
        // Collects each message code the download posts to the main-looper handler, in arrival
        // order; returning true marks the message as handled.
        List<Integer> what = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            what.add(msg.what);
            return true;
        });
        HttpRequestCenter.downloadCGZTBUnit(handler);
        // The wait ends once any of 4, 5 or 6 has been posted; the catalogue test expects 4 on the
        // first run and 6 on the repeat.
        TestDevice.waitFor("the catalogue download", () -> what.contains(4) || what.contains(5) || what.contains(6));
        // Returns the most recent code in the list, which after the wait is the last one posted so
        // far rather than necessarily the one that ended it.
        return what.get(what.size() - 1);
    }

    /**
     * The unit list as the video home's course tile opens it (tag|njid|kcid|catalogid), its book
     * listed; after the first visit (the textbook picked then) unless firstVisit.
     */
    private static AllUniteActivity_GZ openUnits(boolean firstVisit) {
        // Bfirst_grade selects the textbook picker (true) or the direct unit list (false); the
        // picker test later asserts the screen turned it false.
        SharePreferenceUtils.setBoolean(RuntimeEnvironment.getApplication(), "Bfirst_grade", firstVisit);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllUniteActivity_GZ.class);
        // These four extras match what the course tile sends; the values 3 and 7 also appear, in
        // that order, in the /CGZTB/CZTB/3/7/0.txt path the player tests expect.
        intent.putExtra("tag", "CZTB");
        intent.putExtra("njid", "7");
        intent.putExtra("kcid", "3");
        intent.putExtra("catalogid", "1");
        // setup() takes the activity through create, start and resume, so its list loading has
        // begun before the wait below.
        AllUniteActivity_GZ units = Robolectric.buildActivity(AllUniteActivity_GZ.class, intent).setup().get();
        // Waiting for the first chapter's title guarantees the default book's units are on screen
        // before any test clicks a cell.
        TestDevice.waitFor("the units", () -> findText(units.getWindow().getDecorView(), "第一章 有理数") != null);
        return units;
    }

    @Test
    public void catalogueDownloadUnpacksOnceThenReportsNoUpdate() {
        // The first download must end with code 4 and leave the unpacked book file behind.
        assertEquals(4, downloadCatalogue());
        assertTrue(new File(data("/CGZTB/CZTB/3/7/0.txt")).isFile());
        // the version record of the zip (written once it is unpacked) keeps the unchanged zip from
        // being fetched again
        TestDevice.waitFor("the version record", () -> new File(data("/Osstemp/homeTmpCGZTB")).isFile());
        // With the record in place the repeated call ends with 6, not the 4 of the first run.
        assertEquals(6, downloadCatalogue());
    }

    @Test
    public void firstVisitPicksTheTextbookThenListsItsUnits() throws Exception {
        downloadCatalogue();
        AllUniteActivity_GZ units = openUnits(true);
        View root = units.getWindow().getDecorView();
        // the first visit asks for the textbook (no way to close the picker without one)
        ListView books = find(root, ListView.class, l -> findText(l, "2020年春 人教版 下册") != null);
        assertNotNull(books);
        TestDevice.shoot(units, "legacy_textbook_picker");
        // clickRowOf climbs from the title text to its row and clicks that row to select the book.
        clickRowOf(findText(books, "2020年春 人教版 下册"));
        findText(root, "确定").performClick();
        // Picking the other book swaps the list: its fifth chapter appears and the default book's
        // first chapter is gone.
        TestDevice.waitFor("the other book's units", () -> findText(root, "第五章 相交线与平行线") != null);
        assertNotNull(findText(root, "七年级下册"));
        assertNull(findText(root, "第一章 有理数"));
        // the next visit opens the list straight away
        assertFalse(SharePreferenceUtils.getBoolean(units, "Bfirst_grade", true));
        TestDevice.shoot(units, "legacy_units");
    }

    /**
     * The senior-school video home (nothing starts it): a first visit picks the grade, the grade's
     * course opens its unit list.
     */
    @Test
    public void seniorSchoolHomeListsTheGradesCourseAndOpensItsUnits() throws Exception {
        // The storage permission is granted before the activity is built, so it is already held
        // when the home screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewVideoHomeActivity_GZ home = Robolectric.buildActivity(NewVideoHomeActivity_GZ.class).setup().get();
        View root = home.getWindow().getDecorView();
        // shown is used instead of findText because only a visible view with the text counts, not
        // one inside a hidden picker.
        TestDevice.waitFor("the grades", () -> shown(root, "高一") != null);
        shown(root, "高一").performClick();
        shown(root, "确定").performClick();
        // frames lets the closed picker lay out before checking that its title is no longer
        // visible.
        frames();
        assertNull(shown(root, "请选择年级"));
        TestDevice.shoot(home, "legacy_senior_home");
        ((View) shown(root, "数学").getParent()).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AllUniteActivity_GZ.class.getName(), intent.getComponent().getClassName());
        // Choosing 高一 makes the course tile send njid and catalogid 10; the captured intent is
        // then replayed to open the unit list as the home screen would.
        assertEquals("10", intent.getStringExtra("njid"));
        assertEquals("10", intent.getStringExtra("catalogid"));

        AllUniteActivity_GZ units = Robolectric.buildActivity(AllUniteActivity_GZ.class, intent).setup().get();
        TestDevice.waitFor("the units", () -> findText(units.getWindow().getDecorView(), "第一章 集合与常用逻辑用语") != null);
        TestDevice.shoot(units, "legacy_senior_units");
    }

    @Test
    public void freeFirstVideoOpensThePlayerWithItsTeacher() {
        downloadCatalogue();
        AllUniteActivity_GZ units = openUnits(false);
        // The first video of the first chapter is free, so tapping it starts the player directly
        // instead of the pay sheet.
        clickCellOf(units, "1.1 正数和负数");
        Intent player = shadowOf(units).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("v101", player.getStringExtra("vid"));
        assertEquals("王老师", player.getStringExtra("Name"));
        // The player gets the path of the book file unpacked by the download, the same file the
        // progress test later parses.
        assertEquals(data("/CGZTB/CZTB/3/7/0.txt"), player.getStringExtra("path"));
    }

    @Test
    public void paidVideoOpensThePaySheetAndItsProductThePayScreen() throws Exception {
        downloadCatalogue();
        AllUniteActivity_GZ units = openUnits(false);
        // This video is paid, so no activity starts; the pay sheet with its VipAdapter list opens
        // inside the same window instead.
        clickCellOf(units, "1.2 有理数");
        assertNull(shadowOf(units).getNextStartedActivity());
        View root = units.getWindow().getDecorView();
        ListView products = find(root, ListView.class, l -> l.getAdapter() instanceof VipAdapter);
        // Row 0 is built afresh from the adapter on each poll until its title shows the product
        // name, meaning the prices have arrived.
        TestDevice.waitFor("the prices", () -> ((PayListItemView) products.getAdapter().getView(0, null, products)).oneTitle.getText().toString().equals("中学同步视频全年课"));
        // Then the list's own rows are laid out so findText and getChildAt(0) can see them.
        frames();
        assertNotNull(findText(root, "中学同步视频全年课"));
        assertNotNull(findText(root, "￥198"));
        TestDevice.shoot(units, "legacy_pay_sheet");
        // Clicking the first product starts PayActivity with pkey, the price 198 as an int extra
        // pjiage, and cid taken from that product.
        products.performItemClick(products.getChildAt(0), 0, 0);
        Intent pay = shadowOf(units).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("VOD_ZX", pay.getStringExtra("pkey"));
        assertEquals(198, pay.getIntExtra("pjiage", 0));
        assertEquals("VOD_2", pay.getStringExtra("cid"));
    }

    @Test
    public void firstVideoOfARowStillPlaysAfterItsNeighbourWasTapped() {
        downloadCatalogue();
        AllUniteActivity_GZ units = openUnits(false);
        // the row's second video (paid) shows the pay sheet, closed with the back key
        clickCellOf(units, "1.2 有理数");
        units.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // After the neighbouring paid cell was tapped and its sheet closed, the free cell must
        // still open the player with its own vid and name.
        clickCellOf(units, "1.1 正数和负数");
        Intent player = shadowOf(units).getNextStartedActivity();
        assertEquals("v101", player.getStringExtra("vid"));
        assertEquals("1.1 正数和负数", player.getStringExtra("name"));
    }

    @Test
    public void volumeKeyLeavesTheUnitListOpen() {
        downloadCatalogue();
        AllUniteActivity_GZ units = openUnits(false);
        // A volume key also goes through onKeyDown yet must leave the list running; only the back
        // key below finishes it.
        units.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(units.isFinishing());
        units.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(units.isFinishing());
    }

    @Test
    public void buyerPlaysEveryVideoAndNonBuyerIsRefused() {
        downloadCatalogue();
        // User 20900 has no order in the store, so after the VIP check the paid cell still starts
        // nothing.
        signIn("20900");
        AllUniteActivity_GZ units = openUnits(false);
        // The VIP check stores its result under vipdata; waiting for a non-empty value makes sure
        // the click is judged with that result.
        TestDevice.waitFor("the VIP check", () -> !PreferUtils.get(units, "vipdata", "").equals(""));
        clickCellOf(units, "1.2 有理数");
        assertNull(shadowOf(units).getNextStartedActivity());

        // another user who bought the videos signs in (the sign-out cleared the VIP cache)
        PreferUtils.clear(units);
        // The order is added for 20901 before that user signs in, so the second list's VIP check
        // finds it.
        server.store.addOrder("20901", "VOD_ZX");
        signIn("20901");
        AllUniteActivity_GZ bought = openUnits(false);
        TestDevice.waitFor("the VIP check", () -> !PreferUtils.get(bought, "vipdata", "").equals(""));
        // The bought products are kept in /tmp.f as keys between dots, here ".VOD_ZX.".
        assertEquals(".VOD_ZX.", read("/tmp.f"));
        clickCellOf(bought, "1.2 有理数");
        Intent player = shadowOf(bought).getNextStartedActivity();
        assertEquals("v102", player.getStringExtra("vid"));
    }

    @Test
    public void playerPlaysTheSignedAddressAndKeepsTheProgress() throws Exception {
        downloadCatalogue();
        // The player is built directly with the extras a cell tap sends, plus teacher details and
        // ShowT true for the teacher panel.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("path", data("/CGZTB/CZTB/3/7/0.txt"));
        intent.putExtra("vid", "v101");
        intent.putExtra("vkname", "zx_sx_7a");
        intent.putExtra("name", "1.1 正数和负数");
        intent.putExtra("Name", "王老师");
        intent.putExtra("Introduce", "从教二十年，擅长用生活中的例子讲清数学概念。");
        intent.putExtra("Title", "中学高级教师");
        intent.putExtra("Image", "http://images.example/legacy/teacher1.png");
        intent.putExtra("ShowT", true);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        VideoView video = find(player.getWindow().getDecorView(), VideoView.class, v -> true);
        // The VideoView gets its address asynchronously, so the test waits for a URI before
        // comparing it with the server's URL for v101.
        TestDevice.waitFor("the video address", () -> shadowOf(video).getVideoURIString() != null);
        assertEquals("http://video.example/legacy/v101.mp4", shadowOf(video).getVideoURIString());
        TestDevice.shoot(player, "legacy_player");

        // prepared (two minutes long), played to the middle, then left with the back key
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("legacy-v101"), new ShadowMediaPlayer.MediaInfo(120000, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource("legacy-v101");
        mp.prepare();
        shadowOf(video).getOnPreparedListener().onPrepared(mp);
        // Seeking to 60000 of 120000 ms puts playback at half, which is why the saved progress
        // below is "50".
        video.seekTo(60000);
        // Advances the main looper 300 ms so work posted up to then runs before the back key is
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        JSONObject book = new JSONObject(read("/CGZTB/CZTB/3/7/0.txt"));
        // Content[0].Videos[0] is the v101 entry; its progress field is read as a string, as the
        // player writes it back into the book file.
        JSONObject first = book.getJSONArray("Content").getJSONObject(0).getJSONArray("Videos").getJSONObject(0);
        assertEquals("50", first.getString("progress"));
        assertTrue(player.isFinishing());
    }

    /**
     * Paid before signing in: the pay screen's order is bound to the account once the phone signs
     * in with the code sent to it (as BasePayActivity's "购买成功" prompt opens the sign-in).
     */
    @Test
    public void phoneSignInWithTheSentCodeBindsThePaidOrder() throws Exception {
        // The order is stored without any user, as one paid before an account existed.
        server.store.addOrderNumber("2024010112345", "VOD_ZX", "中学同步视频全年课", "198");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Login_NewActivity.class);
        intent.putExtra("outTradeNo", "2024010112345");
        // outTradeNo and urltype 1 are what the purchase prompt passes to the sign-in screen, as
        // described above.
        intent.putExtra("urltype", "1");
        Login_NewActivity login = Robolectric.buildActivity(Login_NewActivity.class, intent).setup().get();
        View root = login.getWindow().getDecorView();
        // the package's WeChat settings arrive, WeChat sign-in is offered but no WeChat is there
        TestDevice.waitFor("the WeChat settings", () -> root.findViewById(R.id.index6).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.index6).performClick();
        assertEquals("尚未安装微信！", ShadowToast.getTextOfLatestToast());

        EditText phone = find(root, EditText.class, e -> e.getHint().toString().equals("请输入手机号"));
        EditText code = find(root, EditText.class, e -> e.getHint().toString().equals("请输入验证码"));
        phone.setText("13912345678");
        // index4 sends the code and then shows a countdown, so its text ending in 秒后重发 confirms
        // the request went out.
        root.findViewById(R.id.index4).performClick();
        TextView resend = root.findViewById(R.id.index4);
        TestDevice.waitFor("the code sent", () -> resend.getText().toString().endsWith("秒后重发"));
        // a wrong code is refused before anything is sent
        code.setText("x");
        // Comparing the request count before and after shows the one-letter code is rejected on
        // the device.
        int sent = server.requests.size();
        root.findViewById(R.id.index5).performClick();
        assertEquals("请填写正确的验证码！", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests.size());
        TestDevice.shoot(login, "legacy_login");

        // The code the server recorded for this phone is entered, then index5 submits the sign-in.
        code.setText(server.store.codes.get("13912345678"));
        root.findViewById(R.id.index5).performClick();
        TestDevice.waitFor("the sign-in", login::isFinishing);
        // The caller receives result code 41 with loginST 1; the new uid in /no_err maps back to
        // the phone, and the pending order now counts as paid for that uid.
        assertEquals(41, shadowOf(login).getResultCode());
        assertEquals(1, shadowOf(login).getResultIntent().getIntExtra("loginST", -1));
        String uid = read("/no_err");
        assertEquals("13912345678", server.store.users.get(uid));
        assertEquals("13912345678", read("/tu_err"));
        assertTrue(server.store.paid(uid, "VOD_ZX"));
        assertEquals(".VOD_ZX.", read("/tmp.f"));
    }

    @Test
    public void settingsListTheDownloadedCourseDeleteItAndSignOut() throws Exception {
        signIn("20100");
        // Two courses are listed in kn.txt, but only 3042 gets data under 3042/mod/p, so only that
        // course should appear.
        FileUtils.writeStringFilePath("{\"kn\":[{\"id\":\"3042\",\"name\":\"高中数学\"},{\"id\":\"3043\",\"name\":\"高中物理\"}]}", "home/db.tmp/kn.txt");
        FileUtils.writeStringFilePath("lesson data", "3042/mod/p");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View root = settings.getWindow().getDecorView();
        // The phone number written by signIn is shown as the account.
        assertNotNull(findText(root, "13800000000"));
        // only the course with data on the phone is listed
        ListView courses = find(root, ListView.class, l -> true);
        TestDevice.waitFor("the downloaded courses", () -> courses.getAdapter() != null);
        frames();
        assertEquals(1, courses.getAdapter().getCount());
        assertNull(findText(root, "高中物理"));
        TestDevice.shoot(settings, "legacy_settings");
        // The row's 清空 button deletes that course's data; the wait polls until /3042/mod/p is
        // gone.
        findText(courses.getChildAt(0), "清空").performClick();
        TestDevice.waitFor("the course data deleted", () -> !new File(data("/3042/mod/p")).exists());

        findText(root, "退出登录").performClick();
        // Signing out removes /no_err and the header falls back to 未登录.
        assertFalse(new File(data("/no_err")).exists());
        assertNotNull(findText(root, "未登录"));
    }

    /** The order lookup refuses an empty order number before asking anything. */
    @Test
    public void orderLookupNeedsAnOrderNumber() throws Exception {
        signIn("20200");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueryOrderActivity.class);
        intent.putExtra("uid", "20200");
        QueryOrderActivity query = Robolectric.buildActivity(QueryOrderActivity.class, intent).setup().get();
        // No request may be sent between here and the toast below.
        int sent = server.requests.size();
        query.findViewById(R.id.bt_query).performClick();
        assertEquals("订单号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests.size());
        // The bind button stays invisible because no order was looked up.
        assertEquals(View.INVISIBLE, query.findViewById(R.id.bt_query_bind).getVisibility());
        TestDevice.shoot(query, "legacy_order");
    }

    /** 恢复已购 in the legacy settings: a wrong order number is refused, the user's order is found and bound. */
    @Test
    public void orderLookupFindsAndBindsTheUsersOrder() throws Exception {
        server.store.addOrderNumber("2024020254321", "VOD_ZX", "中学同步视频全年课", "198");
        signIn("20300");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        findText(settings.getWindow().getDecorView(), "恢复已购").performClick();
        // 恢复已购 starts QueryOrderActivity; the captured intent is replayed to build it with
        // whatever extras the settings screen set.
        QueryOrderActivity query = Robolectric.buildActivity(QueryOrderActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        EditText order = query.findViewById(R.id.et_query_order);
        // An unknown order number yields the 查询失败 toast and leaves the bind button hidden.
        order.setText("2024029999999");
        query.findViewById(R.id.bt_query).performClick();
        TestDevice.waitFor("the refusal", () -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, query.findViewById(R.id.bt_query_bind).getVisibility());

        order.setText("2024020254321");
        query.findViewById(R.id.bt_query).performClick();
        // A known number makes ll_content visible with the product name before binding is offered.
        TestDevice.waitFor("the order", () -> query.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        assertEquals("中学同步视频全年课", ((TextView) query.findViewById(R.id.tv_query_name)).getText().toString());
        TestDevice.shoot(query, "legacy_order_found");
        query.findViewById(R.id.bt_query_bind).performClick();
        TestDevice.waitFor("the binding", query::isFinishing);
        // Binding finishes with result 41 and marks the order paid for user 20300.
        assertEquals(41, shadowOf(query).getResultCode());
        assertTrue(server.store.paid("20300", "VOD_ZX"));
    }

    /**
     * WeChat's answer to a sign-in, in the SDK's message form as WeChat sends it to the app's
     * .wxapi.WXEntryActivity (and the same to the core library's callback): the token request is
     * refused, and nobody is signed in.
     */
    @Test
    public void weChatSignInCallbackIsRefusedAndSignsNobodyIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what the sign-in screen's WeChat button leaves (LoginActivity.loginWX)
        Constants.NCY_WX_API = WXAPIFactory.createWXAPI(app, Constants.WX_APP_ID, false);
        Constants.I_WX_STATE = "login";
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-7";
        // resp.state is set to the same "login" value as I_WX_STATE above, and the response is
        // packed into the bundle WeChat would deliver.
        resp.state = "login";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // MMessageActV2.send starts the target activity with that bundle, which Robolectric
        // records as the application's next started activity.
        MMessageActV2.send(app, args);
        // WeChat marks its answers with the SDK's token
        Intent callback = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", args.token);

        // GetUrlData is static, so it is reset before each handler is built and then polled until
        // that handler's token reply lands.
        com.obvovik.zhongxue.wxapi.WXEntryActivity.GetUrlData = null;
        Robolectric.buildActivity(com.obvovik.zhongxue.wxapi.WXEntryActivity.class, callback).setup();
        TestDevice.waitFor("the token reply", () -> com.obvovik.zhongxue.wxapi.WXEntryActivity.GetUrlData != null);
        com.pridero.library2019.wxapi.WXEntryActivity.GetUrlData = null;
        Robolectric.buildActivity(com.pridero.library2019.wxapi.WXEntryActivity.class,
                new Intent(callback).setClass(app, com.pridero.library2019.wxapi.WXEntryActivity.class)).setup();
        TestDevice.waitFor("the token reply", () -> com.pridero.library2019.wxapi.WXEntryActivity.GetUrlData != null);
        shadowOf(Looper.getMainLooper()).idle();

        // The reply carries errcode 40029; each handler asked once (two token requests with
        // wx-code-7) and neither went on to /sns/userinfo.
        assertTrue(com.obvovik.zhongxue.wxapi.WXEntryActivity.GetUrlData.contains("\"errcode\":40029"));
        assertEquals(2, server.requests.stream().filter(r -> r.path.equals("/sns/oauth2/access_token") && "wx-code-7".equals(r.param("code"))).count());
        assertTrue(server.requests.stream().noneMatch(r -> r.path.equals("/sns/userinfo")));
        // An empty WX_OPEN_ID and no /no_err show that no sign-in followed the refused token.
        assertEquals("", Constants.WX_OPEN_ID);
        assertFalse(new File(data("/no_err")).exists());
    }

    @Test
    public void olderMiddleSchoolHomeShowsTheSubjectsOfTheTerm() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tiles = home.findViewById(R.id.ll_kemu);
        // The tiles are added only after the subject list arrives, so the test waits for the first
        // row.
        TestDevice.waitFor("the subjects", () -> tiles.getChildCount() > 0);
        // the stand-in's subjects of the first junior grade, one tile each (its id the subject's)
        List<Integer> ids = new ArrayList<>();
        // Each child of ll_kemu is a row of tiles; only visible tiles are collected, their view
        // ids taken as the subject ids in screen order.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) tiles.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j).getVisibility() == View.VISIBLE) {
                    ids.add(row.getChildAt(j).getId());
                }
            }
        }
        // The expected order 1, 2, 0, 5, 6, 8, 7 is the order the tiles appear in, not a sorted
        // one.
        assertEquals(List.of(1, 2, 0, 5, 6, 8, 7), ids);
        assertEquals("初一上册", ((TextView) home.findViewById(R.id.tv_title_home_nj)).getText().toString());
        TestDevice.shoot(home, "legacy_home");
        // nobody signed in: the avatar opens the sign-in
        home.findViewById(R.id.iv_title_home_left).performClick();
        assertEquals(com.pridero.library2019.activity.LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Lets the screen lay out what changed (the frames a real phone draws). */
    private static void frames() {
        // Advances the main looper by 100 ms so work posted within that time runs before the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Clicks the video cell whose caption is name. */
    private static void clickCellOf(Activity activity, String name) {
        // The caption's parent is taken as the cell; its first child with a click listener is
        // clicked, which may be the caption itself or a sibling.
        TextView caption = findText(activity.getWindow().getDecorView(), name);
        ViewGroup cell = (ViewGroup) caption.getParent();
        for (int i = 0; i < cell.getChildCount(); i++) {
            if (cell.getChildAt(i).hasOnClickListeners()) {
                cell.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test when the cell has no clickable child.
        throw new AssertionError("no cell for " + name);
    }

    /** The text view on screen (not in a hidden picker) that shows text, or null. */
    private static TextView shown(View root, String text) {
        // contentEquals compares against the CharSequence as shown, and isShown excludes any view
        // inside a hidden parent.
        return find(root, TextView.class, t -> t.isShown() && text.contentEquals(t.getText()));
    }

    /** Clicks the list row that holds the view. */
    private static void clickRowOf(View v) {
        // Climbs parents until the current view's parent is the ListView, so the view clicked is
        // the row itself; the view must sit inside a ListView.
        while (!(v.getParent() instanceof ListView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
