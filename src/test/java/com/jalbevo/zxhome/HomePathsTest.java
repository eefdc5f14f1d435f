package com.jalbevo.zxhome;

import static com.pridero.library2019.TestDevice.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xxviedo.activity.FreeVideoPlayerActivity;
import com.example.yyfunction.activity.BeidanciHomeActivity;
import com.pridero.ky_xt.ui.SpokenLanguageExercisesActivity;
import com.library.xiti_base.activity.XiTiMathActivity;
import com.obvovik.xxyw.activity.ReadTextNewsActivity;
import com.obvovik.xxyw.activity.ZiDianActivity;
import com.obvovik.xxyw.fragment.ZiDianFragment;
import svnt.com.commonexercise.ui.MenuActivity;

import com.jalbevo.zxhome.ui.FragMainActivity;
import com.obvovik.zhongxue.activity.MApplication;
import com.pridero.library2019.TestDevice;
import com.pridero.library2019.utils.SharePreferenceUtils;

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
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * From the home to each module, as a user goes: FragMainActivity as the launcher leaves it, a
 * subject tile or card, the catalogue it opens, a tool row, the module screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class, qualifiers = "w360dp-h720dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePathsTest {
    private Application app;

    @Before
    public void setUp() {
        // Each test's screens read and write under this name, so they are kept apart from the
        // other test classes' runs.
        TestDevice.setUp("homepaths");
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen starts, so the shadow application reports them as held and no
        // screen stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // the grade picked on an earlier start: 三年级上册 (a first start picks the term by the date)
        SharePreferenceUtils.setBoolean(app, "isFirstLogin", true);
        // These three keys must agree. catalogue() and assertEnglishBook compare the book title
        // with this grade, and the grade-picking test expects the change from 三年级上册 to 四年级上册.
        SharePreferenceUtils.setInt(app, "nianji", 3);
        SharePreferenceUtils.setInt(app, "xueqi", 1);
        SharePreferenceUtils.setString(app, "titleName", "三年级上册");
        // the package's version, as the manifest gives it (the maths books' version file asks it)
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(1);
    }

    /** 数学 → the book's catalogue → a lesson's first tool → its exercises. */
    @Test
    public void mathsTile_catalogueToolOpensTheExercises() throws Exception {
        Activity tb = catalogue("数学", "home_maths_catalogue");
        ViewGroup tools = tools(tb, 0, 0);
        TestDevice.waitFor("the lesson's tools", () -> findText(tools, "秒的认识") != null);
        Activity xiti = next(clickable(findText(tools, "秒的认识")));
        assertEquals(XiTiMathActivity.class, xiti.getClass());
        assertEquals("3031", xiti.getIntent().getStringExtra("bid"));
        // the intro shown once
        ShadowDialog.getLatestDialog().findViewById(com.library.xiti_base.R.id.dialogStart).performClick();
        ViewPager questions = xiti.findViewById(com.library.xiti_base.R.id.vp_xitibase);
        // Both conditions are checked, because an adapter can be set before it has any questions.
        TestDevice.waitFor("the questions", () -> questions.getAdapter() != null && questions.getAdapter().getCount() > 0);
        TestDevice.shoot(xiti, "home_maths_exercises");
    }

    /** 语文 → the book's catalogue → 听课文 of the first lesson → its text. */
    @Test
    public void chineseTile_catalogueToolOpensTheText() throws Exception {
        Activity tb = catalogue("语文", "home_chinese_catalogue");
        Activity text = next(clickable(findText(tools(tb, 0, 0), "听课文")));
        assertEquals(ReadTextNewsActivity.class, text.getClass());
        RecyclerView paragraphs = text.findViewById(com.obvovik.xxyw.R.id.recycler_view);
        TestDevice.waitFor("the text", () -> paragraphs.getAdapter() != null && paragraphs.getAdapter().getItemCount() > 0);
        assertEquals("美丽的校园", ((TextView) text.findViewById(com.obvovik.xxyw.R.id.tv_title)).getText().toString());
        TestDevice.shoot(text, "home_chinese_text");
    }

    /** 语文 → the book's catalogue → 识字 of the first lesson → its new characters' screen. */
    @Test
    public void chineseTile_catalogueToolOpensTheCharacters() throws Exception {
        // The device's media player: every audio file a 10 min clip, and a seek on a player that
        // has no file yet (the screen's setCurrentProgress(1) as it opens) ignored, as a phone
        // does in the Idle state, where Robolectric's player would complete it with no media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setSeekDelay(-1));
        // No screenshot here, because the Chinese catalogue is already shot as
        // home_chinese_catalogue.
        Activity tb = catalogue("语文", null);
        Activity characters = next(clickable(findText(tools(tb, 0, 0), "识字")));
        assertEquals(ZiDianActivity.class, characters.getClass());
        assertEquals("2031", characters.getIntent().getStringExtra("bid"));
        assertEquals("203101", characters.getIntent().getStringExtra("nid"));
        ViewPager pages = characters.findViewById(com.obvovik.xxyw.R.id.viewpager);
        TestDevice.waitFor("the characters", () -> pages.getAdapter() != null);
        // Lets pending main-looper work run, so the current page's fragment has a view before it
        // is read.
        idle();
        // the lesson's first new character (stand-in chinese/lessons.json, 美丽的校园)
        ZiDianFragment first = (ZiDianFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
        assertEquals("校", first.getWordBean().getNewWord());
        assertNotNull(findText(first.getView(), "校"));
        TestDevice.shoot(characters, "home_chinese_characters");
    }

    /** 英语 → the book's catalogue → 单词 of the first unit → its word cards. */
    @Test
    public void englishTile_catalogueToolOpensTheWordCards() throws Exception {
        Activity tb = catalogue("英语", "home_english_catalogue");
        // English tool rows are tapped by view id rather than by their text.
        Activity cards = next(tools(tb, 0, 0).findViewById(com.example.yyfunction.R.id.tv_video_dc));
        assertEquals(BeidanciHomeActivity.class, cards.getClass());
        assertEquals("103101", cards.getIntent().getStringExtra("nid"));
        TestDevice.waitFor("the unit's words", () -> findText(cards.getWindow().getDecorView(), "ruler") != null);
        TestDevice.shoot(cards, "home_english_words");
    }

    /** 英语 → the book's catalogue → 复读机 of the first lesson → the repeater with its sentences. */
    @Test
    public void englishTile_catalogueToolOpensTheRepeater() throws Exception {
        // No screenshot: the English catalogue is shot in
        // englishTile_catalogueToolOpensTheWordCards.
        Activity tb = catalogue("英语", null);
        Activity repeater = next(tools(tb, 0, 0).findViewById(com.example.yyfunction.R.id.tv_video_fd));
        assertEquals(SpokenLanguageExercisesActivity.class, repeater.getClass());
        ViewPager sentences = repeater.findViewById(com.library.xiti_base_old.R.id.vp_xitibase);
        TestDevice.waitFor("the lesson's sentences", () -> sentences.getAdapter() != null && sentences.getAdapter().getCount() > 0);
        TestDevice.shoot(repeater, "home_english_repeater");
    }

    /** 英语 → the book's catalogue → 听写 of the first unit → the dictation menu, the unit ticked. */
    @Test
    public void englishTile_catalogueToolOpensTheDictationMenu() throws Exception {
        Activity tb = catalogue("英语", null);
        Activity menu = next(tools(tb, 0, 0).findViewById(com.example.yyfunction.R.id.tv_video_tx));
        assertTicked(menu, "选择1课共5个词", "home_english_dictation");
    }

    /** 听写 on the home's Chinese card → the dictation menu with the book's first lesson ticked. */
    @Test
    public void dictationCard_opensTheMenuWithItsLessonTicked() throws Exception {
        FragMainActivity home = TestDevice.launchPrimaryHome().get();
        // The tap waits until sz_nid1 is saved as well as the card being shown. The menu's nid is
        // compared with 203101 below.
        TestDevice.waitFor("the Chinese card", () -> findText(home.getWindow().getDecorView(), "听写") != null
                && !SharePreferenceUtils.getString(app, "sz_nid1", "").isEmpty());
        Activity menu = next(clickable(findText(home.getWindow().getDecorView(), "听写")));
        assertEquals("203101", menu.getIntent().getStringExtra("nid"));
        assertTicked(menu, "选择1课共5个词", "home_dictation_menu");
    }

    /** The middle school's 数学 tile → its catalogue → the first lesson's video, and its first tool → the exercises. */
    @Test
    public void middleSchoolTile_catalogueOpensALesson() throws Exception {
        FragMainActivity home = TestDevice.launchHome().get();
        LinearLayout subjects = home.findViewById(R.id.ll_kemu);
        TestDevice.waitFor("the middle school's subjects", () -> subjects.getChildCount() > 0);
        // findViewById(2) finds the descendant whose view id is 2, not the third child. The tiles
        // are looked up by that id.
        Activity tb = next(subjects.findViewById(2));
        RecyclerView units = tb.findViewById(com.example.xxviedo.R.id.rv_tb_mulu);
        TestDevice.waitFor("the units", () -> units.getAdapter() != null && units.getAdapter().getItemCount() > 0);
        idle();
        // the junior book's grade, not the primary page's 三年级上册
        assertEquals("初一上册", ((TextView) tb.findViewById(com.example.xxviedo.R.id.tv_tb_title)).getText().toString());
        // the first lesson's tools, its unit's
        ViewGroup tools = tools(tb, 0, 0);
        TestDevice.waitFor("the lesson's tools", () -> findText(tools, "有理数的乘法") != null);
        TestDevice.shoot(tb, "home_middle_catalogue");
        ViewGroup lessons = units.findViewHolderForAdapterPosition(0).itemView.findViewById(com.example.xxviedo.R.id.ll_item_stub1_left);
        Activity player = next(lessons.getChildAt(0));
        assertEquals(FreeVideoPlayerActivity.class, player.getClass());
        assertEquals("637101010", player.getIntent().getStringExtra("vid"));
        TestDevice.shoot(player, "home_middle_lesson");
        // the first tool (free): the exercises of its question type
        Activity xiti = next(clickable(findText(tools, "正数和负数")));
        assertEquals(XiTiMathActivity.class, xiti.getClass());
        // getIntExtra falls back to 0, so a missing extra fails against 63710101 rather than
        // passing.
        assertEquals(63710101, xiti.getIntent().getIntExtra("unitId", 0));
        ShadowDialog.getLatestDialog().findViewById(com.library.xiti_base.R.id.dialogStart).performClick();
        ViewPager questions = xiti.findViewById(com.library.xiti_base.R.id.vp_xitibase);
        // Exactly two questions for this question type. A different count fails the wait with a
        // timeout.
        TestDevice.waitFor("the questions", () -> questions.getAdapter() != null && questions.getAdapter().getCount() == 2);
        TestDevice.shoot(xiti, "home_middle_exercises");
    }

    /** Started offline the home has no pages yet; a tap on the 初中 tab is kept and the home stays open. */
    @Test
    public void offlineStart_levelTabTapKeepsTheHomeOpen() throws Exception {
        // the primary school, picked on an earlier start
        SharePreferenceUtils.setString(app, "xx_zx_status", "0");
        // No active network, so the home starts as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        FragMainActivity home = TestDevice.launchHome().get();
        home.findViewById(R.id.mainLayoutCZ).performClick();
        idle();
        // The saved level changing to "1" shows that the tap was kept even with no pages.
        assertEquals("1", SharePreferenceUtils.getString(app, "xx_zx_status", ""));
        assertTrue(!home.isFinishing());
    }

    /**
     * The grade is picked in the catalogue's book chooser ("换教材"): back on the home its title
     * shows the grade, and the subject tiles open that grade's books, the English one too though
     * its catalogue was seen at the grade before.
     */
    @Test
    public void gradePickedInTheBookChooser_changesTheBooksTheTilesOpen() throws Exception {
        // The controller is kept so the home can be paused and resumed after the grade is picked.
        ActivityController<FragMainActivity> home = TestDevice.launchPrimaryHome();
        // the English book of the grade before, seen in its catalogue (the group-buying banner's)
        Activity english = next(home.get().findViewById(R.id.iv_jump_group_buying_yw));
        TextView before = english.findViewById(com.example.xxviedo.R.id.tv_tb_title);
        // contentEquals because getText gives a CharSequence, not a String.
        TestDevice.waitFor("the English book of the grade before", () -> "三年级上册".contentEquals(before.getText()));
        english.finish();
        Activity tb = next(tile(home.get(), "数学"));
        Activity chooser = next(tb.findViewById(com.example.xxviedo.R.id.tv_tb_switch));
        RecyclerView grades = chooser.findViewById(com.example.xxviedo.R.id.rv_choose_top);
        // the grades take a tap once the books are in (加载中 till then), when the saved grade's volume is marked
        TestDevice.waitFor("the grades and their books", () -> grades.getAdapter() != null && grades.getChildCount() > 3
                && TestDevice.find(grades, TextView.class, View::isSelected) != null);
        // 四年级上册, its first book
        grades.getChildAt(3).findViewById(com.example.xxviedo.R.id.item_book_sc).performClick();
        chooser.findViewById(com.example.xxviedo.R.id.tv_choose_ok).performClick();
        assertTrue(chooser.isFinishing());
        tb.finish();
        // Pause and resume as on coming back from the chooser. The home's title is read only after
        // that.
        home.pause().resume();
        TextView grade = home.get().findViewById(R.id.tv_title_home_nj);
        assertEquals("四年级上册", grade.getText().toString());
        // The Chinese book id is saved after the resume, not at once, so it is waited for.
        TestDevice.waitFor("the grade's Chinese book", () -> "2041".equals(SharePreferenceUtils.getString(app, "bid1", "")));
        TestDevice.shoot(home.get(), "home_grade_picked");
        // (a tile takes one tap in 2 s: the 语文 tile on the next start)
        FragMainActivity again = TestDevice.launchPrimaryHome().get();
        Activity chinese = next(tile(again, "语文"));
        RecyclerView units = chinese.findViewById(com.example.xxviedo.R.id.rv_tb_mulu);
        TestDevice.waitFor("the units", () -> units.getAdapter() != null && units.getAdapter().getItemCount() > 0);
        assertEquals("四年级上册", ((TextView) chinese.findViewById(com.example.xxviedo.R.id.tv_tb_title)).getText().toString());
        assertNotNull(findText(units, "1 观潮"));
        // the 英语 tile on the next start, and the English group-buying banner
        TestDevice.waitFor("the grade's English book", () -> "1041".equals(SharePreferenceUtils.getString(app, "bid0", "")));
        FragMainActivity third = TestDevice.launchPrimaryHome().get();
        assertEnglishBook(next(tile(third, "英语")), "home_grade_picked_english");
        // Second way to the same book, with no PNG of its own.
        assertEnglishBook(next(third.findViewById(R.id.iv_jump_group_buying_yw)), null);
    }

    /** The catalogue shows 四年级上册's English book, its first unit. */
    private void assertEnglishBook(Activity tb, String screen) throws Exception {
        RecyclerView units = tb.findViewById(com.example.xxviedo.R.id.rv_tb_mulu);
        TestDevice.waitFor("the units", () -> units.getAdapter() != null && units.getAdapter().getItemCount() > 0);
        idle();
        assertEquals("四年级上册", ((TextView) tb.findViewById(com.example.xxviedo.R.id.tv_tb_title)).getText().toString());
        assertNotNull(findText(units, "Unit 1 My classroom"));
        if (screen != null) {
            TestDevice.shoot(tb, screen);
        }
    }

    /**
     * Waits until the menu's summary line has any text, then compares all of it exactly.
     */
    private void assertTicked(Activity menu, String chosen, String screen) throws Exception {
        assertEquals(MenuActivity.class, menu.getClass());
        TextView info = menu.findViewById(svnt.com.commonexercise.R.id.tv_choose_information);
        TestDevice.waitFor("the dictation catalogue", () -> info.getText().length() > 0);
        assertEquals(chosen, info.getText().toString());
        TestDevice.shoot(menu, screen);
    }

    // ---- the way there ----------------------------------------------------------------------

    /** The subject's tile on the primary page → the catalogue of its book, with its title and lessons. */
    private Activity catalogue(String subject, String screen) throws Exception {
        FragMainActivity home = TestDevice.launchPrimaryHome().get();
        Activity tb = next(tile(home, subject));
        RecyclerView units = tb.findViewById(com.example.xxviedo.R.id.rv_tb_mulu);
        TestDevice.waitFor("the units", () -> units.getAdapter() != null && units.getAdapter().getItemCount() > 0);
        // The title is checked before idle() and the screenshot, because the catalogue must open
        // at the saved grade.
        assertEquals("三年级上册", ((TextView) tb.findViewById(com.example.xxviedo.R.id.tv_tb_title)).getText().toString());
        idle();
        if (screen != null) {
            TestDevice.shoot(tb, screen);
        }
        return tb;
    }

    /** The tool row of the unit's lesson. */
    public static ViewGroup tools(Activity tb, int unit, int lesson) {
        RecyclerView units = tb.findViewById(com.example.xxviedo.R.id.rv_tb_mulu);
        View row = units.findViewHolderForAdapterPosition(unit).itemView;
        ViewGroup left = row.findViewById(com.example.xxviedo.R.id.ll_item_stub1_left);
        ViewGroup right = row.findViewById(com.example.xxviedo.R.id.ll_item_stub1_right);
        // A zero width means the lesson has not been laid out yet, and the tool row beside it
        // cannot be trusted.
        assertTrue(left.getChildAt(lesson).getWidth() > 0);
        return (ViewGroup) right.getChildAt(lesson);
    }

    public static View tile(Activity home, String subject) {
        // Runs the due main-looper work first, so the tiles are in top_ll_center before the text
        // is searched.
        idle();
        return clickable(findText(home.findViewById(R.id.top_ll_center), subject));
    }

    /** The view itself or its nearest parent that takes clicks. */
    public static View clickable(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view and opens the screen that the tap starts. */
    public static Activity next(View tap) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        tap.performClick();
        // The wait only peeks. getNextStartedActivity below takes the Intent off the queue, so the
        // next call sees only the starts that follow.
        TestDevice.waitFor("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().windowFocusChanged(true).get();
    }

    /**
     * Runs every task that is due now on the main looper, without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
