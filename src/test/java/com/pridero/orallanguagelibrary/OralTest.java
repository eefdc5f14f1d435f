package com.pridero.orallanguagelibrary;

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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.zxhome.ui.fragment.ZxFragment;
import com.obvovik.zhongxue.activity.MApplication;
import com.pridero.library2019.TestDevice;
import com.pridero.library2019.activity.DownLoadDataActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.orallanguagelibrary.activity.ChallengeActivity;
import com.pridero.orallanguagelibrary.activity.ChallengeFinishActivity;
import com.pridero.orallanguagelibrary.activity.OralMuluActivity;
import com.pridero.orallanguagelibrary.activity.OralStudActivity;
import com.pridero.orallanguagelibrary.activity.WeakWordActivity;
import com.example.yyfunction.activity.pd.SpokenLanguageCardExercisesActivity;
import com.pridero.ky_xt.ui.SpokenLanguageExercisesActivity;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.orallanguagelibrary.adapter.OralMainAdapter;
import com.pridero.orallanguagelibrary.adapter.OralStudTabAdapter;
import com.pridero.orallanguagelibrary.bean.CourseTabBean;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.GsonUtils;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pridero.library2019.bean.PayBoxView;
import com.pridero.orallanguagelibrary.bean.EvaSenBean;
import com.pridero.orallanguagelibrary.fragment.FragmentOralStud;
import com.pridero.orallanguagelibrary.utils.AudioUtils;
import com.pridero.orallanguagelibrary.utils.afinaldb.DButils;

import java.time.Duration;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalDb;

/**
 * The oral practice (course catalogue, lesson practice, challenge and its result, weak words) and
 * the spoken exercises, started as the home's middle-school tiles and the English catalogue start
 * them, against the stand-in server and the stand-in scoring engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OralTest {

    @Before
    public void setUp() {
        TestDevice.setUp("oral");
        Application app = RuntimeEnvironment.getApplication();
        TestDevice.startedApp();
        Constants.SCORE = "";
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // no scores stored yet
        DButils.delData(app);
    }

    /** The screens a test opened: destroyed after it, so that none stays subscribed to events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The loading screen a middle-school tile opens, saying the course is loading, with 取消. */
    private DownLoadDataActivity openLoading() {
        Constants.XX_ZX = "1";
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        opened.add(host);
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FragmentActivity home = host.setup().get();
        ZxFragment page = new ZxFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.getView().findViewById(R.id.rlayout_ky2).performClick();
        Intent loading = shadowOf(home).getNextStartedActivity();
        assertEquals(DownLoadDataActivity.class.getName(), loading.getComponent().getClassName());
        assertEquals("ky_type1", loading.getStringExtra("functionId"));
        DownLoadDataActivity download = open(DownLoadDataActivity.class, loading);
        assertEquals("正在下载课程…", ((TextView) download.findViewById(R.id.progress_text)).getText().toString());
        assertEquals("取消", ((TextView) download.findViewById(R.id.cencel_text)).getText().toString());
        return download;
    }

    /** The course a middle-school tile opens, through the loading screen and the course route. */
    private OralMuluActivity openCourse() {
        DownLoadDataActivity download = openLoading();
        TestDevice.waitFor("the course catalogue", () -> shadowOf(download).peekNextStartedActivity() != null || download.isFinishing());
        Intent course = shadowOf(download).getNextStartedActivity();
        assertNotNull("the course route", course);
        assertEquals(OralMuluActivity.class.getName(), course.getComponent().getClassName());
        return open(OralMuluActivity.class, course);
    }

    /** A middle-school oral tile shows the course's units and lessons from the downloaded catalogue. */
    @Test
    public void tileOpensTheCourseCatalogue() throws Exception {
        OralMuluActivity course = openCourse();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("英语口语 日常交际", ((TextView) course.findViewById(R.id.tv_oral_mulu_title)).getText().toString());
        RecyclerView units = course.findViewById(R.id.rv_oral_mulu);
        OralMainAdapter adapter = (OralMainAdapter) units.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("第一单元 问候与介绍", adapter.getData().get(0).getT());
        TestDevice.shoot(course, "oral_course");
    }

    /**
     * 取消 on the loading screen, tapped while the course downloads, closes it, and the course,
     * once downloaded (its version record is written after the download's message), does not open.
     */
    @Test
    public void cancelOnTheLoadingScreenClosesIt() throws Exception {
        // the course not yet on the card: no catalogue, no version record; the download held
        new File(TestDevice.dataPath("/ky2/mod/dir.p")).delete();
        File version = new File(TestDevice.dataPath("/Osstemp/ky2_0_"));
        version.delete();
        List<Runnable> downloads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        DownLoadDataActivity download = openLoading();
        TestDevice.shoot(download, "oral_loading");
        download.findViewById(R.id.cencel_text).performClick();
        assertTrue(download.isFinishing());
        downloads.forEach(Runnable::run);
        TestDevice.waitFor("the course's download", version::exists);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(download).getNextStartedActivity());
    }

    /** The lessons of the catalogue: a free one opens its practice, a locked one the pay box. */
    @Test
    public void freeLessonOpensPracticeLockedOneThePayBox() {
        OralMuluActivity course = openCourse();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView units = course.findViewById(R.id.rv_oral_mulu);
        lesson(units, 1, 0).performClick();
        assertNull(shadowOf(course).getNextStartedActivity());
        assertTrue(((ViewGroup) course.findViewById(android.R.id.content)).getChildAt(1) instanceof PayBoxView);

        lesson(units, 0, 0).performClick();
        Intent practice = shadowOf(course).getNextStartedActivity();
        assertEquals(OralStudActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("ky2", practice.getStringExtra("cid"));
        assertEquals(1, practice.getIntExtra("unitId", 0));
        assertEquals("见面问候", practice.getStringExtra("title"));
    }

    /** The tappable row of a lesson in the catalogue's unit list. */
    private static View lesson(RecyclerView units, int unit, int lesson) {
        ListView lessons = units.findViewHolderForAdapterPosition(unit).itemView.findViewById(R.id.itemOralmainListview);
        return lessons.getChildAt(lesson).findViewById(R.id.itemclick);
    }

    /** The practice of lesson 1 as the catalogue opens it, its lesson file downloaded. */
    private OralStudActivity openPractice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OralStudActivity.class);
        intent.putExtra("cid", "ky2");
        intent.putExtra("unitId", 1);
        intent.putExtra("title", "见面问候");
        OralStudActivity practice = open(OralStudActivity.class, intent);
        ViewPager pages = practice.findViewById(R.id.vp_oral_stud);
        TestDevice.waitFor("the lesson", () -> pages.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return practice;
    }

    private static RecyclerView sentences(OralStudActivity practice) {
        ViewPager pages = practice.findViewById(R.id.vp_oral_stud);
        FragmentOralStud page = (FragmentOralStud) ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
        return page.getView().findViewById(R.id.oralstudFragment);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The lesson's parts become tabs and pages of sentences; a sentence read into the microphone is
     * recorded where the own-voice button plays it from, and the stand-in engine's missing score
     * stores nothing and shows none.
     */
    @Test
    public void practiceRecordsTheSentenceAndStoresNoScore() throws Exception {
        OralStudActivity practice = openPractice();
        RecyclerView tabs = practice.findViewById(R.id.rv_oral_stud_tab);
        assertEquals(2, tabs.getAdapter().getItemCount());
        RecyclerView list = sentences(practice);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Good morning, Mr. Li.", ((TextView) first.findViewById(R.id.itemOralStudTitle)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.itemOralStudLayout).getVisibility());
        TestDevice.shoot(practice, "oral_practice");

        first.findViewById(R.id.itemOralStudRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.itemOralStudGif).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        first.findViewById(R.id.itemOralStudGif).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File recording = new File(TestDevice.dataPath("/ky2/1/1/stud_audio/0/0.wav"));
        assertTrue(recording.exists());
        assertTrue(DButils.initFinalDb(practice).findAllByWhere(EvaSenBean.class, null).isEmpty());
        first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.itemOralStudRelative).getVisibility());
        assertEquals("", ((TextView) first.findViewById(R.id.itemOralStudPercentage)).getText().toString());
    }

    /** The practice's catalogue (目录): the key expressions' header shows its picture from the lesson's folder. */
    @Test
    public void practiceCatalogueShowsTheKeyExpressionsPicture() throws Exception {
        OralStudActivity practice = openPractice();
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(android.graphics.Color.rgb(1, 2, 3));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(TestDevice.dataPath("/ky2/1/1/ml_dj.png"))) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        practice.findViewById(R.id.iv_oral_stud_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView mulu = practice.findViewById(R.id.rv_oral_stud_mulu);
        // the dialogue's header, its sentences, the key expressions' header
        View header = mulu.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("关键表达式", ((TextView) header.findViewById(R.id.duTypeItem)).getText().toString());
        android.widget.ImageView image = header.findViewById(R.id.imageItem);
        TestDevice.waitFor("the key expressions' picture", () -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) == android.graphics.Color.rgb(1, 2, 3));
    }

    /**
     * The page's challenge records every sentence in turn under challenge_audio and opens the
     * result, which lists the sentences unscored (the stand-in engine gives no score), plays the
     * recordings back and finds no weak words.
     */
    @Test
    public void challengeRecordsEverySentenceAndShowsTheResult() throws Exception {
        OralStudActivity practice = openPractice();
        RecyclerView list = sentences(practice);
        row(list, 2).findViewById(R.id.oralStudChallenge).performClick();
        Intent intent = shadowOf(practice).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), intent.getComponent().getClassName());
        ChallengeActivity challenge = open(ChallengeActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        TestDevice.shoot(challenge, "oral_challenge");
        TextView count = challenge.findViewById(R.id.tv_challenge_count);
        for (int i = 0; i < 3; i++) {
            assertEquals((i + 1) + "/3", count.getText().toString());
            challenge.findViewById(R.id.iv_challenge_record).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            challenge.findViewById(R.id.iv_challenge_record).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 3; i++) {
            assertTrue(new File(TestDevice.dataPath("/ky2/1/1/challenge_audio/0/" + i + ".wav")).exists());
        }
        Intent result = shadowOf(challenge).getNextStartedActivity();
        assertEquals(ChallengeFinishActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(challenge.isFinishing());

        ChallengeFinishActivity finish = open(ChallengeFinishActivity.class, result);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView scores = ((ViewPager) finish.findViewById(R.id.vp_challenge_finish)).getChildAt(0).findViewById(R.id.oralstudFragment);
        assertEquals(3, scores.getAdapter().getItemCount());
        View first = scores.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("0", ((TextView) first.findViewById(R.id.itemScoreTv)).getText().toString());
        assertEquals("Good morning, Mr. Li.", ((TextView) first.findViewById(R.id.itemScoreTitle)).getText().toString());
        TestDevice.shoot(finish, "oral_challenge_finish");

        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ViewPager pages = finish.findViewById(R.id.vp_challenge_finish);
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View playback = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        assertEquals("1/3", ((TextView) playback.findViewById(R.id.playBackPfProess)).getText().toString());
        playback.findViewById(R.id.playBackPf).performClick();
        MediaPlayer player = AudioUtils.newIntence().getMediaPlayer();
        assertEquals(DataSource.toDataSource(TestDevice.dataPath("/ky2/1/1/challenge_audio/0/0.wav")), shadowOf(player).getDataSource());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("2/3", ((TextView) playback.findViewById(R.id.playBackPfProess)).getText().toString());

        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View words = ((FragmentPagerAdapter) pages.getAdapter()).getItem(2).getView();
        assertEquals("您真棒!!!已掌握全部单词了...", ((TextView) words.findViewById(R.id.wordBrTv)).getText().toString());
    }

    /**
     * The result's tabs, tapped back and forth (成绩, 单词, 成绩, 单词): each page is built again
     * with its content, the sentences and the weak words.
     */
    @Test
    public void challengeResultPagesShowTheirContentWhenVisitedAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeFinishActivity.class);
        intent.putExtra("title", "ky2_1_0");
        intent.putExtra("data", "[{\"dataBean\":{\"e\":\"Good morning, Mr. Li.\"},\"fileName\":\"0\"},"
                + "{\"dataBean\":{\"e\":\"Good morning, Tom.\"},\"fileName\":\"1\"}]");
        intent.putExtra("name", "1");
        intent.putExtra("stuIndex", 0);
        intent.putExtra("cid", "ky2");
        intent.putExtra("unitId", 1);
        ChallengeFinishActivity finish = open(ChallengeFinishActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) finish.findViewById(R.id.vp_challenge_finish)).getAdapter();
        tapTab(finish, R.id.tv_finish_word);
        tapTab(finish, R.id.tv_finish_score);
        RecyclerView scores = pages.getItem(0).getView().findViewById(R.id.oralstudFragment);
        assertEquals(2, scores.getAdapter().getItemCount());
        tapTab(finish, R.id.tv_finish_word);
        View words = pages.getItem(2).getView();
        assertEquals("您真棒!!!已掌握全部单词了...", ((TextView) words.findViewById(R.id.wordBrTv)).getText().toString());
    }

    /** The result's playback page, its first sentence not recorded: 播放 plays the next recording. */
    @Test
    public void playbackSkipsASentenceNotRecorded() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String lesson = TestDevice.dataPath("/ky2/1/1/");
        File folder = new File(lesson + "challenge_audio/0");
        folder.mkdirs();
        new File(folder, "0.wav").delete();
        java.nio.file.Files.write(new File(folder, "1.wav").toPath(), new byte[64]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeFinishActivity.class);
        intent.putExtra("title", "ky2_1_0");
        String row = "{\"dataBean\":{\"e\":\"%s\"},\"address\":\"" + lesson + "\",\"vPath\":\"challenge_audio/\",\"fileName\":\"%d\"}";
        intent.putExtra("data", "[" + String.format(row, "Good morning, Mr. Li.", 0) + "," + String.format(row, "Good morning, Tom. How are you?", 1)
                + "," + String.format(row, "I'm fine, thank you.", 2) + "]");
        intent.putExtra("name", "1");
        intent.putExtra("stuIndex", 0);
        intent.putExtra("cid", "ky2");
        intent.putExtra("unitId", 1);
        ChallengeFinishActivity finish = open(ChallengeFinishActivity.class, intent);
        ViewPager pages = finish.findViewById(R.id.vp_challenge_finish);
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View playback = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        playback.findViewById(R.id.playBackPf).performClick();
        MediaPlayer player = AudioUtils.newIntence().getMediaPlayer();
        assertNotNull("a recording plays", player);
        assertEquals(DataSource.toDataSource(lesson + "challenge_audio/0/1.wav"), shadowOf(player).getDataSource());
        assertEquals("2/3", ((TextView) playback.findViewById(R.id.playBackPfProess)).getText().toString());
    }

    /** Taps a tab of the result and lets the pager's scroll to its page run out, frame by frame. */
    private static void tapTab(Activity screen, int tab) {
        screen.findViewById(tab).performClick();
        View root = screen.getWindow().getDecorView();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(frame);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Words the scoring left below 60 are the page's weak words: the result's word page names them
     * and opens them for practice; reading one again records it, and the stand-in engine's missing
     * score leaves its stored score as it was.
     */
    @Test
    public void weakWordsOpenForPracticeAndKeepTheirScore() throws Exception {
        FinalDb db = DButils.initFinalDb(RuntimeEnvironment.getApplication());
        // what a scored challenge of page 0 of lesson 1 leaves: its words, as type "20" rows
        for (Object[] w : new Object[][]{{"morning", 45}, {"fine", 30}, {"good", 85}}) {
            EvaSenBean word = new EvaSenBean((String) w[0], "", (Integer) w[1], 0, 0, 0);
            word.setTitle("ky2_1_0");
            word.setType("20");
            db.save(word);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeFinishActivity.class);
        intent.putExtra("title", "ky2_1_0");
        intent.putExtra("data", "[]");
        intent.putExtra("name", "1");
        intent.putExtra("stuIndex", 0);
        intent.putExtra("cid", "ky2");
        intent.putExtra("unitId", 1);
        ChallengeFinishActivity finish = open(ChallengeFinishActivity.class, intent);
        ViewPager pages = finish.findViewById(R.id.vp_challenge_finish);
        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View words = ((FragmentPagerAdapter) pages.getAdapter()).getItem(2).getView();
        assertEquals("morning、fine、", ((TextView) words.findViewById(R.id.wordBrTv)).getText().toString());
        words.findViewById(R.id.wordBrBtn).performClick();
        Intent open = shadowOf(finish).getNextStartedActivity();
        assertEquals(WeakWordActivity.class.getName(), open.getComponent().getClassName());

        WeakWordActivity weak = open(WeakWordActivity.class, open);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = weak.findViewById(R.id.rv_weak_word);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("morning", ((TextView) first.findViewById(R.id.itemOralStudTitle)).getText().toString());
        TestDevice.shoot(weak, "oral_weak_words");

        first.findViewById(R.id.itemOralStudRecord).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemOralStudGif).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EvaSenBean morning = null;
        for (EvaSenBean word : db.findAllByWhere(EvaSenBean.class, null)) {
            if ("morning".equals(word.getEnglish_title())) morning = word;
        }
        assertTrue(new File(TestDevice.dataPath("/ky2/1/word_audio/" + morning.getUid() + ".wav")).exists());
        assertEquals(45, morning.getOverall());
        assertNull(morning.getPlayPath());
    }

    /**
     * The spoken exercises of a textbook lesson as the English catalogue's repeater opens them
     * (route "/ky_xt/MainActivity" with the book and lesson ids): the lesson's sentences become the
     * page's cards; a reading is recorded, and as the stand-in engine gives no score no stars and
     * no score appear (a reading this short is turned back with the hint to read again).
     */
    @Test
    public void spokenExercisesRecordAndGiveNoScore() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity catalogue = open(FragmentActivity.class, null);
        PageSkippingUtil.startStudyActivity(catalogue, "ky_xt", "1031", 10310101, "");
        Intent intent = shadowOf(catalogue).getNextStartedActivity();
        assertEquals(SpokenLanguageExercisesActivity.class.getName(), intent.getComponent().getClassName());
        SpokenLanguageExercisesActivity exercises = open(SpokenLanguageExercisesActivity.class, intent);
        ViewPager pages = exercises.findViewById(R.id.vp_xitibase);
        TestDevice.waitFor("the lesson's sentences", () -> pages.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        RecyclerView cards = page.findViewById(R.id.recycler_view);
        assertEquals(5, cards.getAdapter().getItemCount());
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Hello! I'm Sam.", ((TextView) card.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("你好！我是萨姆。", ((TextView) card.findViewById(R.id.tv_translate)).getText().toString());
        TestDevice.shoot(exercises, "spoken_exercises");

        page.findViewById(R.id.rl_record).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_recording_frame).getVisibility());
        page.findViewById(R.id.linear_recording_frame).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(TestDevice.dataPath("/1031/10310101/myRecord.wav")).exists());
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_control_frame).getVisibility());
        // the recording frame goes, so the controls can be tapped again
        assertEquals(View.GONE, page.findViewById(R.id.linear_recording_frame).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.linear_scoring_frame).getVisibility());
        assertFalse(page.findViewById(R.id.start_seek_bar).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    /** The spoken exercises when the lesson's audio can't be fetched: the sentences still come. */
    @Test
    public void spokenExercisesShowTheSentencesWhenTheAudioFails() throws Exception {
        // a storage of its own, so that no earlier test left the lesson's audio there
        stubserver.StubServer server = TestDevice.setUp("oral-noaudio");
        server.route("/yy/audio/1031/10310101.mp3", r -> stubserver.StubServer.Reply.notFound());
        try {
            Activity catalogue = open(FragmentActivity.class, null);
            PageSkippingUtil.startStudyActivity(catalogue, "ky_xt", "1031", 10310101, "");
            SpokenLanguageExercisesActivity exercises = open(SpokenLanguageExercisesActivity.class, shadowOf(catalogue).getNextStartedActivity());
            ViewPager pages = exercises.findViewById(R.id.vp_xitibase);
            TestDevice.waitFor("the lesson's sentences", () -> pages.getAdapter() != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            RecyclerView cards = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.recycler_view);
            assertEquals(5, cards.getAdapter().getItemCount());
        } finally {
            stubserver.YyfunctionHandlers.register(server);
        }
    }

    /**
     * The word cards of a textbook unit as the English catalogue opens them (route
     * "/card_pd_xt/MainActivity", cid "card_pd" + book): the unit's words with a video become the
     * cards, the first one shown with its number.
     */
    @Test
    public void wordCardsShowTheUnitsWordsWithVideos() throws Exception {
        Activity catalogue = open(FragmentActivity.class, null);
        PageSkippingUtil.startStudyActivity(catalogue, "card_pd", "card_pd1031", 103101, "");
        Intent intent = shadowOf(catalogue).getNextStartedActivity();
        assertEquals(SpokenLanguageCardExercisesActivity.class.getName(), intent.getComponent().getClassName());
        SpokenLanguageCardExercisesActivity cards = open(SpokenLanguageCardExercisesActivity.class, intent);
        ViewPager pages = cards.findViewById(R.id.vp_xitibase);
        TestDevice.waitFor("the unit's word videos", () -> pages.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        assertEquals("1/5", ((TextView) page.findViewById(R.id.tv_pager_number)).getText().toString());
        assertEquals("ruler", ((TextView) page.findViewById(R.id.tv_word_en)).getText().toString());
    }

    /**
     * A part whose sentences all have a stored study score shows as finished, and the parts list
     * gives each part the mean of its scores.
     */
    @Test
    public void partsShowTheirStoredProgress() {
        FinalDb db = DButils.initFinalDb(RuntimeEnvironment.getApplication());
        // the two sentences of part 2 (page 1) scored, as the evaluation stores them
        for (Object[] r : new Object[][]{{"0", "Nice to meet you.", 80}, {"1", "See you later.", 60}}) {
            EvaSenBean sentence = new EvaSenBean("1", "ky2_1_1", (String) r[1], "", (Integer) r[2], 0, 0);
            sentence.setMindex((String) r[0]);
            db.save(sentence);
        }
        OralStudActivity practice = openPractice();
        RecyclerView tabs = practice.findViewById(R.id.rv_oral_stud_tab);
        List<CourseTabBean> parts = ((OralStudTabAdapter) tabs.getAdapter()).getData();
        assertFalse(parts.get(0).isFinish());
        assertTrue(parts.get(1).isFinish());

        practice.findViewById(R.id.iv_oral_stud_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = practice.findViewById(R.id.rv_oral_stud_mulu);
        // a header row before each kind of part: dialogue, part 1, key expressions, part 2
        assertEquals(4, list.getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("70", ((TextView) second.findViewById(R.id.ScoreItemMulu)).getText().toString());
        second.findViewById(R.id.contentLayoutItem).performClick();
        assertEquals(1, ((ViewPager) practice.findViewById(R.id.vp_oral_stud)).getCurrentItem());
    }

    /**
     * Leaving the spoken exercises saves where the lesson stands in the score table, in the form
     * the course catalogue reads back (item reached, item count, item scores).
     */
    @Test
    public void leavingSpokenExercisesSavesTheProgressForTheCatalogue() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity catalogue = open(FragmentActivity.class, null);
        PageSkippingUtil.startStudyActivity(catalogue, "ky_xt", "1031", 10310102, "");
        SpokenLanguageExercisesActivity exercises = open(SpokenLanguageExercisesActivity.class,
                shadowOf(catalogue).getNextStartedActivity());
        ViewPager pages = exercises.findViewById(R.id.vp_xitibase);
        TestDevice.waitFor("the lesson's sentences", () -> pages.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        exercises.findViewById(R.id.iv_xitibase_back).performClick();
        assertTrue(exercises.isFinishing());
        String table = FileUtils.readFromFile(TestDevice.dataPath(chengji.FILE_CJ));
        Matcher saved = Pattern.compile("<u id=\"10310102\"[^>]* inf='([^']*)'").matcher(table);
        assertTrue(table, saved.find());
        com.pridero.mululibrary.adapter.JinduDetailBean read =
                GsonUtils.parseJsonToBean(saved.group(1), com.pridero.mululibrary.adapter.JinduDetailBean.class);
        assertEquals(0, read.getProgress());
        assertEquals(2, read.getMaxProgress());
        assertEquals("0,0", read.getScores());
    }
}
