package com.example.xxviedo;

import static com.pridero.library2019.TestDevice.find;
import static com.pridero.library2019.TestDevice.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xxviedo.activity.ChooseBookActivity;
import com.example.xxviedo.activity.TopMuluVideoActvity;
import com.example.xxviedo.activity.ZXChooseBookActivity;
import com.example.xxviedo.bean.MuLuBean;
import com.example.xxviedo.utils.Constant;
import com.example.yyfunction.bean.ChooseBookBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.Grade;
import com.galnolia.zx_mulu.activity.ZxFreeVideoActivity;
import com.galnolia.zx_mulu.activity.ZxMuluActivity;
import com.galnolia.zx_mulu.activity.ZxVideoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvovik.zhongxue.activity.MApplication;
import com.pridero.library2019.TestDevice;
import com.pridero.library2019.bean.PayBoxView;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import org.robolectric.shadows.ShadowVideoView;

import stubserver.StubServer;

/**
 * The video part: the textbook choosers, the video catalogues reached from the home's TB and ZH
 * tiles (ARouter "/tb/activity", "/zh/activity"), the catalogue dialog, and the players with their
 * VIP gate, against the stand-in server. The players are reached by their route or class name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTest {
  /**
   * The signed-in user of most tests; the server holds this uid's orders.
   */
  private static final String UID = "20001";
  private Application app;
  private StubServer server;
  /**
   * Events posted on the default EventBus during a test, in posting order. event(code) returns the
   * first one with that code.
   */
  private final List<Event<?>> events = new ArrayList<>();

  /**
   * EventBus finds subscribers by this annotation and, by default, calls them on the posting
   * thread.
   */
  @Subscribe
  public void onEvent(Event<?> event) {
    events.add(event);
  }

  @Before
  public void setUp() {
    // The request log is cleared under the lock it is synchronized on, because requests are
    // recorded from other threads.
    server = TestDevice.setUp("video");
    synchronized (server.requests) {
      server.requests.clear();
    }
    app = RuntimeEnvironment.getApplication();
    // the app's files on this test's storage, and none yet: nobody signed in, nothing cached
    File data = new File(TestDevice.dataPath(""));
    TestDevice.deleteAll(data);
    data.mkdirs();
    // what the splash and home leave behind: the start's, the startup check's session value
    // (its keys saved, not yet read back), the content check's endpoint names
    TestDevice.startedApp();
    // In seconds, under the key the request signing reads.
    SharePreferenceUtils.setString(app, "timestp", String.valueOf(System.currentTimeMillis() / 1000));
    SharePreferenceUtils.setString(app, "url", "getnav_v3");
    SharePreferenceUtils.setString(app, "url_sx", "getnav_sx");
    Constants.accessKeyId = "";
    Constants.accessKeySecret = "";
    // Undone in tearDown, since EventBus keeps the registered instance and would go on delivering
    // to it.
    EventBus.getDefault().register(this);
  }

  @After
  public void tearDown() {
    EventBus.getDefault().unregister(this);
    // Statics shared across tests; tests that set XX_ZX or become VIP are reset here.
    Constant.XX_ZX = "0";
    Constant.IsVip = false;
  }

  // ---- tests -------------------------------------------------------------------------------

  /** A study screen's "换教材" opens the chooser: the saved grade's books, the pick saved and posted. */
  @Test
  public void chooseBook_savesThePickedBookAndPostsIt() throws Exception {
    // The state the chooser starts from. The two books it lists come from the server's data.
    SharePreferenceUtils.setInt(app, "checkPostion", 2);
    SharePreferenceUtils.setInt(app, "xueqi", 1);
    Intent intent = new Intent(app, ChooseBookActivity.class).putExtra("xueke", 2);
    ChooseBookActivity activity = launch(ChooseBookActivity.class, intent);
    RecyclerView books = activity.findViewById(R.id.rv_choose_battom);
    waitFor(() -> books.getAdapter().getItemCount() == 2);
    shoot(activity, "choose_book");

    // The second book, whose bid and title are checked below.
    click(books, 1);
    activity.findViewById(R.id.tv_choose_ok).performClick();

    // The key is bid2 because the xueke extra is 2.
    assertEquals("30312", SharePreferenceUtils.getString(app, "bid2", ""));
    assertEquals("三年级上册", SharePreferenceUtils.getString(app, "titleName", ""));
    assertEquals(3, SharePreferenceUtils.getInt(app, "nianji", 0));
    // event() fails the test when no event with this code was posted.
    ChooseBookBean posted = (ChooseBookBean) event(1118481).getData();
    assertEquals("30312", posted.getBid());
    assertTrue(activity.isFinishing());
  }

  /** The middle-school chooser groups the gradeList by grade and saves the chosen volume's book. */
  @Test
  public void zxChooseBook_groupsTheGradesAndSavesTheVolumeBook() throws Exception {
    // Middle-school mode, reset in tearDown.
    Constant.XX_ZX = "1";
    // Two volumes of grade 7 make a single chooser row.
    ArrayList<Grade> grades = new Gson().fromJson("[{\"id\":1,\"name\":\"七年级上册\",\"nianji\":7,\"xueqi\":1,\"nj\":\"7\",\"abc\":\"a\",\"position\":0},"
        + "{\"id\":2,\"name\":\"七年级下册\",\"nianji\":7,\"xueqi\":2,\"nj\":\"7\",\"abc\":\"b\",\"position\":1}]",
        new TypeToken<ArrayList<Grade>>() {}.getType());
    Intent intent = new Intent(app, ZXChooseBookActivity.class).putExtra("xueke", 1).putExtra("gradeList", grades);
    ZXChooseBookActivity activity = launch(ZXChooseBookActivity.class, intent);
    RecyclerView rows = activity.findViewById(R.id.rv_choose_top);
    RecyclerView books = activity.findViewById(R.id.rv_choose_battom);
    waitFor(() -> books.getAdapter().getItemCount() == 1);
    assertEquals(1, rows.getAdapter().getItemCount());
    shoot(activity, "zx_choose_book");

    layout(rows);
    // Tapping item_book_xc switches to 七年级下册, as the asserts below expect.
    rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_book_xc).performClick();
    activity.findViewById(R.id.tv_choose_ok).performClick();

    assertEquals("6272", SharePreferenceUtils.getString(app, "bid1", ""));
    assertEquals("七年级下册", SharePreferenceUtils.getString(app, "titleName", ""));
    assertEquals(2, SharePreferenceUtils.getInt(app, "xueqi_id", 0));
    assertEquals("6272", ((ChooseBookBean) event(1118481).getData()).getBid());
  }

  /** The players' catalogue button: the book's units and lessons; a pick is posted for the player. */
  @Test
  public void catalogueDialog_postsThePickedLesson() throws Exception {
    SharePreferenceUtils.setString(app, "cover1", "http://covers.example/13101.png");
    Intent intent = new Intent(app, TopMuluVideoActvity.class).putExtra("xueke", 1)
        .putExtra("bid", "13101").putExtra("mid", "51").putExtra("unitPosition", 0).putExtra("childPosition", 0);
    TopMuluVideoActvity activity = launch(TopMuluVideoActvity.class, intent);
    RecyclerView rows = activity.findViewById(com.example.yyfunction.R.id.rl_dir_dialog);
    // three units of one video each: a header and a lesson row a unit
    waitFor(() -> rows.getAdapter().getItemCount() == 6);
    shoot(activity, "catalogue_dialog");

    // Rows go header, lesson, header, lesson, so row 3 is the second unit's lesson: uPosition 1,
    // cPosition 0.
    click(rows, 3);

    Event<?> picked = event(5662294);
    MuLuBean.NavdataBean.ChildBean lesson = (MuLuBean.NavdataBean.ChildBean) picked.getData();
    assertEquals("1310102", lesson.getNid());
    assertEquals(1, lesson.getuPosition());
    assertEquals(0, lesson.getcPosition());
    assertTrue(activity.isFinishing());
  }

  /** Home ZH tile: the subject's books as tags, the first book's sections; a free section plays. */
  @Test
  public void zhTile_listsTheSectionsAndPlaysAFreeOne() throws Exception {
    SharePreferenceUtils.setString(app, "titleNameZH", "奥数");
    Activity zh = startRoute(() -> PageSkippingUtil.startVideoCatalogActivity(home(), "ZH", 11),
        "com.example.xxviedo.activity.ZHActivity");
    RecyclerView sections = zh.findViewById(R.id.recyclerView_stub2);
    waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 4);
    ViewGroup tags = zh.findViewById(R.id.id_flowlayout);
    assertEquals(2, tags.getChildCount());
    assertEquals("奥数一年级", ((TextView) tags.getChildAt(0)).getText().toString());
    assertTrue(tags.getChildAt(0).isSelected());
    shoot(zh, "zh_catalogue");

    click(sections, 0);
    Intent player = waitForStarted(zh);
    assertEquals("com.example.xxviedo.activity.FreeVideoPlayerActivity", player.getComponent().getClassName());
    assertEquals("11101010", player.getStringExtra("vid"));
  }

  /** The ZH tag picked from a longer book list before: the list now has fewer books, the first one opens. */
  @Test
  public void zhTile_aSavedTagPastTheBookListOpensTheFirstBook() throws Exception {
    // Position 3 is past the two books listed, so the first tag must be the one selected.
    SharePreferenceUtils.setInt(app, "position11", 3);
    Activity zh = startRoute(() -> PageSkippingUtil.startVideoCatalogActivity(home(), "ZH", 11),
        "com.example.xxviedo.activity.ZHActivity");
    RecyclerView sections = zh.findViewById(R.id.recyclerView_stub2);
    waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 4);
    assertTrue(((ViewGroup) zh.findViewById(R.id.id_flowlayout)).getChildAt(0).isSelected());
  }

  /** A paid ZH section is refused to a user who has not bought it: the pay box opens instead. */
  @Test
  public void zhTile_paidSectionOpensThePayBoxForANonMember() throws Exception {
    Activity zh = startRoute(() -> PageSkippingUtil.startVideoCatalogActivity(home(), "ZH", 11),
        "com.example.xxviedo.activity.ZHActivity");
    RecyclerView sections = zh.findViewById(R.id.recyclerView_stub2);
    waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 4);

    click(sections, 1);
    idle();

    // Checked three ways: the box shows, nothing starts, and the address request (getscs_tp) was
    // never sent, so the refusal happens on the device.
    assertNotNull(find(zh.getWindow().getDecorView(), PayBoxView.class));
    assertNull(shadowOf(zh).getNextStartedActivity());
    assertTrue(server.requests.stream().noneMatch(r -> r.path.endsWith("/getscs_tp")));
  }

  /** A user who bought the book (not the whole interest-class product) may play its paid sections. */
  @Test
  public void zhTile_theBooksPurchaseUnlocksItsPaidSections() throws Exception {
    // login only writes the uid; membership comes from the server's orders.
    login(UID);
    server.store.addOrder(UID, "xx11101");
    Activity zh = startRoute(() -> PageSkippingUtil.startVideoCatalogActivity(home(), "ZH", 11),
        "com.example.xxviedo.activity.ZHActivity");
    RecyclerView sections = zh.findViewById(R.id.recyclerView_stub2);
    // Waits for IsVip as well as the list, so the tap is not judged before membership is known.
    waitFor(() -> Constant.IsVip && sections.getAdapter() != null && sections.getAdapter().getItemCount() == 4);

    click(sections, 1);
    Intent player = waitForStarted(zh);

    assertEquals("com.example.xxviedo.activity.VideoPlayerActivity", player.getComponent().getClassName());
    assertEquals("11101020", player.getStringExtra("vid"));
  }

  /** Home TB tile: the saved book's units; the first lesson is free, the next opens the pay box. */
  @Test
  public void tbTile_listsTheBookAndGatesItsLessons() throws Exception {
    Activity tb = chineseCatalogue();
    RecyclerView units = tb.findViewById(R.id.rv_tb_mulu);
    assertEquals("三年级上册", ((TextView) tb.findViewById(R.id.tv_tb_title)).getText().toString());
    shoot(tb, "tb_catalogue");

    layout(units);
    ViewGroup firstUnitVideos = units.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_stub1_left);
    // Child 1 of the first unit is a paid lesson; child 0, tapped afterwards, is the free one.
    firstUnitVideos.getChildAt(1).performClick();
    idle();
    assertNotNull(find(tb.getWindow().getDecorView(), PayBoxView.class));

    firstUnitVideos.getChildAt(0).performClick();
    Intent player = waitForStarted(tb);
    assertEquals("com.example.xxviedo.activity.FreeVideoPlayerActivity", player.getComponent().getClassName());
    assertEquals("2031010", player.getStringExtra("vid"));
  }

  /**
   * Home group-buying banner: the lessons are menu entries; a lesson's video asks a non-member to pay.
   * The English banner's at 五年级上册 (units with their own videos) show the unit's word count and
   * offer its words.
   */
  @Test
  public void groupBuyingBanner_listsLessonMenusAndGatesTheirVideo() throws Exception {
    SharePreferenceUtils.setString(app, "bid1", "2031");
    SharePreferenceUtils.setString(app, "titleName1", "三年级上册");
    // The trailing true opens the catalogue the way the group-buying banner does.
    Activity tb = startRoute(() -> PageSkippingUtil.startVideoCatalogActivity(home(), "TB", 1, true),
        "com.example.xxviedo.activity.TBActivity");
    RecyclerView units = tb.findViewById(R.id.rv_tb_mulu);
    waitFor(() -> units.getAdapter() != null && units.getAdapter().getItemCount() == 2);
    shoot(tb, "tb_group_buying");
    layout(units);
    ViewGroup menus = units.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_stub1_right);
    assertEquals(2, menus.getChildCount());
    assertEquals("5个生字   10个生词", ((TextView) menus.getChildAt(0).findViewById(R.id.tv_des)).getText().toString());
    // In this mode the lessons are menus only; the video column is hidden.
    assertEquals(View.GONE, units.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_stub1_left).getVisibility());

    menus.getChildAt(0).performClick();
    idle();
    // The menu is a PopupWindow, found through the application's shadow.
    android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    RecyclerView entries = popup.getContentView().findViewById(R.id.recycler_view);
    // the lesson's video, then dictation, characters, listening and reading (its mark is "1,1")
    assertEquals(5, entries.getAdapter().getItemCount());
    click(entries, 0);
    idle();

    // Picking an entry closes the popup before the pay box shows.
    assertTrue(!popup.isShowing());
    assertNotNull(find(tb.getWindow().getDecorView(), PayBoxView.class));
    assertNull(shadowOf(tb).getNextStartedActivity());

    // The same check for English (xueke 0), with book 1051 saved.
    SharePreferenceUtils.setString(app, "bid0", "1051");
    Activity english = startRoute(() -> PageSkippingUtil.startVideoCatalogActivity(home(), "TB", 0, true),
        "com.example.xxviedo.activity.TBActivity");
    RecyclerView englishUnits = english.findViewById(R.id.rv_tb_mulu);
    waitFor(() -> englishUnits.getAdapter() != null && englishUnits.getAdapter().getItemCount() == 2);
    shoot(english, "tb_group_buying_english");
    layout(englishUnits);
    ViewGroup englishMenus = englishUnits.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_stub1_right);
    assertEquals("5个单词", ((TextView) englishMenus.getChildAt(0).findViewById(R.id.tv_des)).getText().toString());
    englishMenus.getChildAt(0).performClick();
    idle();
    // the unit's video, then 听写 and 背单词 with the unit's nid (no text)
    RecyclerView englishEntries = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
    assertEquals(3, englishEntries.getAdapter().getItemCount());
    layout(englishEntries);
    assertNotNull(findText(englishEntries, "背单词"));
  }

  /** A coaching course's lessons are for its buyers only: a non-member's tap plays nothing. */
  @Test
  public void coachCourse_listsTheLessonsAndRefusesANonMember() throws Exception {
    String course = "{\"cid\":\"xx_fd_12\",\"bid\":\"1348\",\"bgColor\":\"#FFB74D\",\"addr\":\"http://images.example/coach/\","
        + "\"bgImageUrl\":\"sx\",\"introduce\":\"思维训练\",\"cprice\":\"99\",\"cname\":\"数学思维辅导班\"}";
    // This is the xxviedo PageSkippingUtil, not the library one imported above; it takes the
    // course JSON.
    Activity coach = startRoute(() -> com.example.xxviedo.utils.PageSkippingUtil.startVideoCatalogActivity(home(), "COACH", 2, course),
        "com.example.xxviedo.activity.CoachDetailsActivity");
    RecyclerView units = coach.findViewById(R.id.coachdetailsRecycler);
    waitFor(() -> units.getAdapter() != null && units.getAdapter().getItemCount() == 2);
    assertEquals("数学思维辅导班", ((TextView) coach.findViewById(R.id.coachTitle)).getText().toString());
    shoot(coach, "coach");
    layout(units);
    RecyclerView lessons = units.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemcdRecycler);
    assertEquals(2, lessons.getAdapter().getItemCount());

    click(lessons, 1);
    idle();

    // Refused by a toast with no address request, so the check is made on the device.
    assertEquals("请购买课程后学习", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertTrue(server.requests.stream().noneMatch(r -> r.path.endsWith("/getscs_tp")));
    assertNull(shadowOf(coach).getNextStartedActivity());
  }

  /** A coaching course's buyer plays its lessons' videos; the buyer of another course is refused them. */
  @Test
  public void coachCourse_itsBuyerPlaysALessonAndAnotherCoursesBuyerIsRefused() throws Exception {
    login(UID);
    server.store.addOrder(UID, "xx_fd_12");
    // The first course of the server's coaches.json, in the same JSON form the home passes.
    String course = com.google.gson.JsonParser.parseString(StubServer.data("video/coaches.json")).getAsJsonArray().get(0).toString();
    Activity coach = startRoute(() -> com.example.xxviedo.utils.PageSkippingUtil.startVideoCatalogActivity(home(), "COACH", 2, course),
        "com.example.xxviedo.activity.CoachDetailsActivity");
    RecyclerView units = coach.findViewById(R.id.coachdetailsRecycler);
    waitFor(() -> Constant.IsVip && units.getAdapter() != null && units.getAdapter().getItemCount() == 2);
    layout(units);
    // A lesson of the second unit.
    click(units.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemcdRecycler), 0);
    Intent toPlayer = waitForStarted(coach);
    assertEquals("com.example.xxviedo.activity.VideoPlayerActivity", toPlayer.getComponent().getClassName());

    // waitForStarted only returns the intent, so the player is launched here.
    Activity player = start(toPlayer);
    ShadowVideoView shadow = shadowOf(find(player.getWindow().getDecorView(), VideoView.class));
    waitFor(() -> shadow.getVideoURIString() != null);
    assertEquals("http://media.example/video/134802010.mp4", shadow.getVideoURIString());
    shoot(player, "coach_player");

    // A second user who bought only another course opens the same intent.
    login("20002");
    server.store.addOrder("20002", "xx_fd_13");
    Activity refused = start(toPlayer);
    // Waits for this user's play check, then lets the main thread handle the answer before
    // asserting nothing plays.
    waitFor(() -> server.requests.stream().anyMatch(r -> r.path.equals("/pay_ret/check_play") && "20002".equals(r.param("uid"))));
    idle();
    assertNull(shadowOf(find(refused.getWindow().getDecorView(), VideoView.class)).getVideoURIString());
  }

  /** The free player plays the address the server gives for a free video. */
  @Test
  public void freePlayer_playsTheFreeVideo() throws Exception {
    Activity player = startByName("com.example.xxviedo.activity.FreeVideoPlayerActivity", new Intent()
        .putExtra("xueke", 11).putExtra("vid", "11101010").putExtra("vkname", "第1讲 数一数")
        .putExtra("unitName", "第1讲 数一数").putExtra("childName", "第1讲 数一数"));
    VideoView video = find(player.getWindow().getDecorView(), VideoView.class);
    ShadowVideoView shadow = shadowOf(video);
    waitFor(() -> shadow.getVideoURIString() != null);
    assertEquals("http://media.example/video/11101010.mp4", shadow.getVideoURIString());
    shoot(player, "free_player");
  }

  /** The 语文 catalogue's free lesson: within two seconds of its video's address, the Chinese panel under the video. */
  @Test
  public void chineseFreeLesson_showsTheChinesePanelUnderTheVideo() throws Exception {
    Activity tb = chineseCatalogue();
    // Kept because launching the player replaces lastController.
    ActivityController<? extends Activity> catalogue = lastController;
    RecyclerView units = tb.findViewById(R.id.rv_tb_mulu);
    layout(units);
    ((ViewGroup) units.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_stub1_left)).getChildAt(0).performClick();
    Activity player = start(waitForStarted(tb));
    ShadowVideoView shadow = shadowOf(find(player.getWindow().getDecorView(), VideoView.class));
    waitFor(() -> shadow.getVideoURIString() != null);
    // Timed from when the address appears; the panel must follow within 2 s.
    long addressCame = System.currentTimeMillis();

    // the panel's lesson content (its 生字 and 课文 where the server has them, else the interest courses)
    waitFor(() -> findText(player.getWindow().getDecorView(), "10节课+") != null);
    assertTrue(System.currentTimeMillis() - addressCame < 2000);
    // 美丽的校园 has characters and a text: both sections show
    assertTrue(player.findViewById(com.obvovik.xxyw.R.id.cl_videobottom_shengzi).isShown());
    View text = player.findViewById(com.obvovik.xxyw.R.id.cl_videobottom_kewen);
    assertTrue(text.isShown());
    assertEquals("美丽的校园", ((TextView) text.findViewById(com.obvovik.xxyw.R.id.tv_title)).getText().toString());
    // the interest courses' covers, from the stand-in
    for (int cover : new int[] {com.obvovik.xxyw.R.id.iv_videobottom_xq_zw, com.obvovik.xxyw.R.id.iv_videobottom_xq_gx,
        com.obvovik.xxyw.R.id.iv_videobottom_xq_gsh}) {
      waitFor(() -> ((android.widget.ImageView) player.findViewById(cover)).getDrawable() != null);
    }
    shoot(player, "yw_free_player");
    readsTheWholeText(player, "203101");
    // both leave the book events to the next test's screens
    lastController.pause().stop().destroy();
    catalogue.pause().stop().destroy();
  }

  /** The player's catalogue: another free unit's later video, like a paid one, asks a non-member to pay. */
  @Test
  public void playerCatalogue_aLaterVideoAsksANonMemberToPay() throws Exception {
    Activity player = startByName("com.example.xxviedo.activity.FreeVideoPlayerActivity", new Intent()
        .putExtra("xueke", 0).putExtra("bid", "1051").putExtra("mid", "41").putExtra("nid", "105101")
        .putExtra("vid", "1051010").putExtra("vkname", "Unit 1 What's he like?").putExtra("unitName", "Unit 1 What's he like?")
        .putExtra("unitPosition", 0).putExtra("childPosition", 0).putExtra("isvideomulu", true));
    // Saved before the catalogue's launch replaces lastController.
    ActivityController<? extends Activity> playing = lastController;
    player.findViewById(R.id.vp_mulu).performClick();
    Intent catalogue = waitForStarted(player);
    Activity mulu = start(catalogue);
    RecyclerView rows = mulu.findViewById(com.example.yyfunction.R.id.rl_dir_dialog);
    // two units of two videos: a header and two lesson rows a unit
    waitFor(() -> rows.getAdapter().getItemCount() == 6);

    // Row 2 is the first unit's second video.
    click(rows, 2);
    // Pausing and resuming the player hands it the pick, as coming back from the catalogue would.
    playing.pause().resume();
    idle();

    assertNotNull(find(player.getWindow().getDecorView(), PayBoxView.class));
    assertNull(shadowOf(player).getNextStartedActivity());
    assertTrue(server.requests.stream().noneMatch(r -> r.path.endsWith("/getscs_tp")));
  }

  /** The English panel under a lesson's video: its functions are members' content. */
  @Test
  public void freePlayer_englishPanelAsksANonMemberToPay() throws Exception {
    Activity player = startByName("com.example.xxviedo.activity.FreeVideoPlayerActivity", new Intent()
        .putExtra("xueke", 0).putExtra("bid", "1031").putExtra("nid", "10310101").putExtra("pid", "103101")
        .putExtra("vid", "103101010").putExtra("vkname", "Part A").putExtra("unitName", "Unit 1 Hello!")
        .putExtra("childName", "Part A").putExtra("showExpand", true));
    // Found by its text; its parent takes the click.
    View reading = findText(player.getWindow().getDecorView(), "读课文");
    assertNotNull("the English panel", reading);

    ((View) reading.getParent()).performClick();
    idle();

    assertNotNull(find(player.getWindow().getDecorView(), PayBoxView.class));
    assertNull(shadowOf(player).getNextStartedActivity());
  }

  /** The member player gets no address for a user who has not paid; once paid, it plays. */
  @Test
  public void memberPlayer_refusesAnUnpaidUserAndPlaysForAPaidOne() throws Exception {
    login(UID);
    Intent intent = new Intent().putExtra("xueke", 1).putExtra("bid", "2031").putExtra("nid", "203102")
        .putExtra("vid", "2031020").putExtra("vkname", "2 秋天的果园").putExtra("unitName", "2 秋天的果园");
    // The unpaid attempt: no address once the play check has been answered.
    Activity refused = startByName("com.example.xxviedo.activity.VideoPlayerActivity", intent);
    waitFor(() -> server.requests.stream().anyMatch(r -> r.path.equals("/pay_ret/check_play")));
    idle();
    assertNull(shadowOf(find(refused.getWindow().getDecorView(), VideoView.class)).getVideoURIString());

    // kid_yw lets the same user play the paid 语文 video.
    server.store.addOrder(UID, "kid_yw");
    Activity paid = startByName("com.example.xxviedo.activity.VideoPlayerActivity", intent);
    ShadowVideoView shadow = shadowOf(find(paid.getWindow().getDecorView(), VideoView.class));
    waitFor(() -> shadow.getVideoURIString() != null);
    assertEquals("http://media.example/video/2031020.mp4", shadow.getVideoURIString());
    shoot(paid, "member_player");

    // watched to 1:00, paused with the controller, then left: the next visit starts there
    shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
    VideoView video = find(paid.getWindow().getDecorView(), VideoView.class);
    video.seekTo(60000);
    video.pause();
    // Pausing the screen stores the position under "progress" plus the vid.
    lastController.pause();
    assertEquals(60000, SharePreferenceUtils.getInt(app, "progress2031020", 0));
  }

  /**
   * A member's paid lesson of each subject, from the home's tile and its catalogue: the member
   * player shows the subject's panel under the video, and a tool of the panel opens its screen.
   */
  @Test
  public void memberPlayer_showsEachSubjectsPanelAndItsToolOpens() throws Exception {
    login(UID);
    // Every product in Constant.CIDS is bought, so each subject's paid lesson opens.
    for (String cid : Constant.CIDS) {
      server.store.addOrder(UID, cid);
    }
    // the grade picked on an earlier start; the version the maths books' version file asks
    SharePreferenceUtils.setBoolean(app, "isFirstLogin", true);
    SharePreferenceUtils.setInt(app, "nianji", 3);
    SharePreferenceUtils.setInt(app, "xueqi", 1);
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(1);
    String[][] subjects = {{"英语", "读课文", "com.example.yyfunction.activity.SpokenTextNewActivity"},
        {"语文", "书写", "com.obvovik.xxyw.activity.ZiDianActivity"},
        {"数学", "两位数加两位数", "com.library.xiti_base.activity.XiTiMathActivity"}};
    for (String[] subject : subjects) {
      // (the home takes one tile tap in 2 s: each subject on a start of its own)
      Activity home = TestDevice.launchPrimaryHome().get();
      // the maths books' version file, which the home fetches
      waitFor(() -> com.pridero.library2019.tools.DataManager.getInstance().requestSXBookVersion("3031"));
      ((View) findText(home.findViewById(com.jalbevo.zxhome.R.id.top_ll_center), subject[0]).getParent()).performClick();
      Activity tb = start(waitForStarted(home));
      RecyclerView units = tb.findViewById(R.id.rv_tb_mulu);
      waitFor(() -> Constant.IsVip && units.getAdapter() != null && units.getAdapter().getItemCount() == 2);
      // Then the second unit's first video, a paid lesson, is tapped.
      layout(units);
      ((ViewGroup) units.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item_stub1_left)).getChildAt(0).performClick();
      Intent toPlayer = waitForStarted(tb);
      assertEquals("com.example.xxviedo.activity.VideoPlayerActivity", toPlayer.getComponent().getClassName());
      Activity player = start(toPlayer);

      View[] tool = new View[1];
      // The tool must be both found and shown; the array lets the lambda hand the view out.
      waitFor(() -> (tool[0] = findText(player.getWindow().getDecorView(), subject[1])) != null && tool[0].isShown());
      shoot(player, "member_panel_" + subject[0]);
      if (subject[0].equals("语文")) {
        // 秋天的果园 has a text as well as characters
        View text = player.findViewById(com.obvovik.xxyw.R.id.cl_videobottom_kewen);
        assertTrue(text.isShown());
        assertEquals("秋天的果园", ((TextView) text.findViewById(com.obvovik.xxyw.R.id.tv_title)).getText().toString());
        readsTheWholeText(player, "203102");
      }
      // Climbs to the nearest ancestor with a click listener, since the label itself may have
      // none.
      while (!tool[0].hasOnClickListeners()) {
        tool[0] = (View) tool[0].getParent();
      }
      tool[0].performClick();
      assertEquals(subject[2], waitForStarted(player).getComponent().getClassName());
    }
  }

  /** The topic catalogue's lessons: a free lesson opens the free player, which plays it. */
  @Test
  public void topicCatalogue_freeLessonPlaysInTheFreePlayer() throws Exception {
    // Middle-school mode, reset in tearDown.
    Constant.XX_ZX = "1";
    SharePreferenceUtils.setInt(app, "nianji", 8);
    SharePreferenceUtils.setInt(app, "xueqi", 1);
    Intent intent = new Intent(app, ZxMuluActivity.class).putExtra("xueke", "3").putExtra("imgId", 1);
    ZxMuluActivity mulu = launch(ZxMuluActivity.class, intent);
    RecyclerView lessons = mulu.findViewById(com.galnolia.zx_mulu.R.id.zxMuluReyclerView);
    RecyclerView tabs = mulu.findViewById(com.galnolia.zx_mulu.R.id.topMuluReyclerView);
    waitFor(() -> lessons.getAdapter().getItemCount() == 2);
    assertEquals(2, tabs.getAdapter().getItemCount());
    shoot(mulu, "topic_catalogue");

    layout(lessons);
    View row = lessons.findViewHolderForAdapterPosition(0).itemView.findViewById(com.galnolia.zx_mulu.R.id.itemZxMuluLayout);
    // The row answers touches, not performClick, so a down/up pair is dispatched.
    tap(row);
    Intent started = waitForStarted(mulu);
    assertEquals(ZxFreeVideoActivity.class.getName(), started.getComponent().getClassName());

    // The started intent already names ZxFreeVideoActivity, so it is launched directly.
    ZxFreeVideoActivity player = launch(ZxFreeVideoActivity.class, started);
    ShadowVideoView shadow = shadowOf((VideoView) player.findViewById(com.galnolia.zx_mulu.R.id.videoView));
    waitFor(() -> shadow.getVideoURIString() != null);
    assertEquals("http://media.example/video/648101010.mp4", shadow.getVideoURIString());
    shoot(player, "topic_free_player");
  }

  /** The topic catalogue's member player: no address before payment, the video after it. */
  @Test
  public void topicMemberPlayer_refusesAnUnpaidUserAndPlaysForAPaidOne() throws Exception {
    login(UID);
    Constant.XX_ZX = "1";
    Intent intent = new Intent(app, ZxVideoActivity.class).putExtra("xueke", 3).putExtra("bid", "6481")
        .putExtra("nid", "64810102").putExtra("vid", "648101020").putExtra("vkname", "运动的描述");
    ZxVideoActivity refused = launch(ZxVideoActivity.class, intent);
    // Waits for the check of this video in particular.
    waitFor(() -> server.requests.stream().anyMatch(r -> r.path.equals("/pay_ret/check_play")
        && "648101020".equals(r.param("vid"))));
    idle();
    assertNull(shadowOf((VideoView) refused.findViewById(com.galnolia.zx_mulu.R.id.videoView)).getVideoURIString());

    server.store.addOrder(UID, "zx_vod");
    ZxVideoActivity paid = launch(ZxVideoActivity.class, intent);
    ShadowVideoView shadow = shadowOf((VideoView) paid.findViewById(com.galnolia.zx_mulu.R.id.videoView));
    waitFor(() -> shadow.getVideoURIString() != null);
    assertEquals("http://media.example/video/648101020.mp4", shadow.getVideoURIString());
  }

  // ---- helpers -----------------------------------------------------------------------------

  private Activity home() {
    // A plain Activity to navigate from; the routes need only an Activity to start the next
    // screen.
    return Robolectric.buildActivity(Activity.class).setup().get();
  }

  /** Home TB tile of 语文, 三年级上册 the saved book: the catalogue with the book's two units. */
  private Activity chineseCatalogue() throws Exception {
    // The saved book for xueke 1 under the bid1, mid1 and titleName1 keys.
    SharePreferenceUtils.setString(app, "bid1", "2031");
    SharePreferenceUtils.setString(app, "mid1", "41");
    SharePreferenceUtils.setString(app, "titleName1", "三年级上册");
    Activity tb = startRoute(() -> PageSkippingUtil.startVideoCatalogActivity(home(), "TB", 1),
        "com.example.xxviedo.activity.TBActivity");
    RecyclerView units = tb.findViewById(R.id.rv_tb_mulu);
    waitFor(() -> units.getAdapter() != null && units.getAdapter().getItemCount() == 2);
    return tb;
  }

  /** Runs the caller's navigation and starts the screen it asked for. */
  private Activity startRoute(Runnable navigate, String screen) throws Exception {
    navigate.run();
    // Runs the work the navigation posted before the started intent is read.
    idle();
    // Takes only the next started intent; any later one stays queued.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route started nothing", intent);
    assertEquals(screen, intent.getComponent().getClassName());
    return start(intent);
  }

  private Activity startByName(String screen, Intent intent) throws Exception {
    intent.setClassName(app, screen);
    return start(intent);
  }

  @SuppressWarnings("unchecked")
  private Activity start(Intent intent) throws Exception {
    // The intent must carry a component, because its class is loaded by name.
    return launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
  }

  /**
   * The controller of the latest launch, used to pause or destroy that screen. Callers save it
   * before a later launch replaces it.
   */
  private ActivityController<? extends Activity> lastController;

  /** Creates, starts and resumes the screen. */
  private <T extends Activity> T launch(Class<T> screen, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
    lastController = controller;
    // setup() creates, starts, resumes and shows the window; idle then runs what those steps
    // posted.
    controller.setup();
    idle();
    return controller.get();
  }

  private void login(String uid) {
    // Signs in by writing a file only; no request is made.
    FileUtils.writeDataFileToFile(uid, "no_err");
  }

  private Event<?> event(int code) {
    for (Event<?> e : events) {
      if (e.getCode() == code) {
        return e;
      }
    }
    fail("no event " + code + " was posted");
    // Never reached, because fail throws.
    return null;
  }

  private static Intent waitForStarted(Activity from) {
    Intent[] started = new Intent[1];
    // getNextStartedActivity removes the intent from the queue, so later checks see only newer
    // starts.
    waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
    return started[0];
  }

  private static void idle() {
    // Runs what is due on the main looper now; delayed tasks stay queued.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void waitFor(BooleanSupplier condition) {
    TestDevice.waitFor("the stand-in's reply", condition);
  }

  private static void layout(RecyclerView list) {
    // The width is exactly 1080 px and the height at most 1920. Holders exist only for laid-out
    // rows, so a list must be measured and laid out before a row is tapped.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
  }

  private static void click(RecyclerView list, int position) {
    // Laid out first so the row's holder exists.
    layout(list);
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  /** A tap (down and up) on a view that listens for touches. */
  private static void tap(View view) {
    // Both events share the down time, and the up comes 50 ms later at (1,1), inside the view.
    long t = android.os.SystemClock.uptimeMillis();
    view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
    view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
  }

  /**
   * The Chinese panel scrolls its 查看全文 and the interest courses' counts whole onto the screen,
   * and 查看全文 opens the lesson's text.
   */
  private static void readsTheWholeText(Activity player, String nid) throws Exception {
    int more = com.obvovik.xxyw.R.id.tv_videobottom_kwqw;
    for (int id : new int[] {more, com.obvovik.xxyw.R.id.tv_videobottom_xq_zw_message,
        com.obvovik.xxyw.R.id.tv_videobottom_xq_gx_message, com.obvovik.xxyw.R.id.tv_videobottom_xq_gsh_message}) {
      View view = player.findViewById(id);
      // With immediate true the scroll happens without animation, so the check right after sees
      // the final position.
      view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
      idle();
      Rect shown = new Rect();
      // Whole on screen means the visible part is as tall as the view.
      assertTrue(view.getHeight() > 0 && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
    }
    shoot(player, "yw_panel_scrolled_" + nid);
    player.findViewById(more).performClick();
    Intent text = waitForStarted(player);
    assertEquals("com.obvovik.xxyw.activity.ReadTextNewsActivity", text.getComponent().getClassName());
    assertEquals(nid, text.getStringExtra("nid"));
  }

  /** One PNG of the screen, into target/screens/. */
  private static void shoot(Activity activity, String name) throws Exception {
    // Pending main-thread work runs first, so the picture shows the settled screen.
    idle();
    TestDevice.shoot(activity, "video_" + name);
  }
}
