package com.obvovik.xxyw;

import static com.pridero.library2019.TestDevice.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalbevo.xx_pr.activity.ChoseActivity;
import com.jalbevo.xx_pr.activity.PRActivity;
import com.jalbevo.xx_pr.fragment.PrFragment;
import com.jalbevo.zxhome.Presenter.YuwenPresenter;
import com.jalbevo.zxhome.myInterface.MainAssistantImp;

import com.obvovik.xxyw.activity.ReadTextGradeActivity;
import com.obvovik.xxyw.activity.ReadTextNewsActivity;
import com.obvovik.xxyw.activity.ReadTextRecordActivity;
import com.obvovik.xxyw.activity.ZaoJuActivity;
import com.obvovik.xxyw.activity.ZiDianActivity;
import com.obvovik.xxyw.activity.ZuCiActivity;
import com.obvovik.xxyw.adapter.ReadTextNewAdapter;
import com.obvovik.xxyw.fragment.ZiDianFragment;
import com.obvovik.xxyw.utils.MediaPlayUtils;
import com.obvovik.xxyw.utils.ContentCheckUtils;
import com.obvovik.xxyw.widget.PinyinTextView;
import com.obvovik.xxyw.widget.TextureVideoView;
import com.obvovik.zhongxue.activity.MApplication;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.TestDevice;
import com.pridero.library2019.bean.PayBoxView;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * The Chinese functions (课文 listening and reading aloud, 生字, 组词, 造句) and the point-read,
 * started the way the home's assistant cards and the catalogue start them, against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class, qualifiers = "w360dp-h720dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChineseTest {

    @Before
    public void setUp() {
        TestDevice.setUp("chinese");
        // several screens animate without end (hints, scanning lines): frames come only as the
        // clock moves on
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        TestDevice.startedApp();
        MyApplication.oss = null;
        // the device plays every audio file as a 10 min clip (none ends while a test looks on)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // the home's YuwenPresenter runs the content check before it opens a Chinese function
        AtomicBoolean checked = new AtomicBoolean();
        ContentCheckUtils.check(app, () -> checked.set(true));
        waitFor("the content check", checked::get);
    }

    /**
     * Runs the main looper until done holds, its clock keeping pace with the real one (at most
     * 100 ms a step): the screens here schedule their next steps (frames, polls, the data handed
     * back) a little ahead.
     */
    static void waitFor(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        long last = System.currentTimeMillis();
        while (!done.getAsBoolean()) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(now - last, 100)));
            last = now;
            if (now > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.onSpinWait();
        }
    }

    /** Lets one frame be drawn (measure, layout), then takes the PNG. */
    static void shoot(Activity activity, String name) throws Exception {
        frame();
        TestDevice.shoot(activity, name);
    }

    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Every text the screen shows. */
    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * A tap on the home's Chinese card TITLE (MainAssistantImp), once the home's YuwenPresenter has
     * found the chosen book's first lesson with new characters: the Intent it starts.
     */
    static Intent fromHomeCard(String title) {
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YuwenPresenter yuwen = new YuwenPresenter(home, 1);
        yuwen.resetBidNid();
        waitFor("the home's Chinese book", yuwen::isShowShengzi);
        new MainAssistantImp(home, new ArrayList<>(), null, yuwen).onMainAssistantClicKListener(2, title);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The text screen fetches its audio in the background; it is let finish before the screen goes. */
    static void audioFetched(ReadTextNewsActivity news) {
        waitFor("the text's audio", () -> news.findViewById(R.id.pridero_dlv).getVisibility() == View.GONE);
    }

    static Intent textIntent(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("bid", "2032");
        intent.putExtra("nid", "203201");
        return intent;
    }

    static String sdRoot() {
        return FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList());
    }

    /** Home "课文" (MainAssistantImp): the lesson's paragraphs, its audio fetched and played. */
    @Test
    public void listenText_showsTheParagraphsAndPlays() throws Exception {
        // grade 3, second term (the home's defaults): 三年级下册, its first unit
        Intent intent = fromHomeCard("课文");
        assertEquals(ReadTextNewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2032", intent.getStringExtra("bid"));
        assertEquals("203201", intent.getStringExtra("nid"));
        ActivityController<ReadTextNewsActivity> controller = Robolectric.buildActivity(ReadTextNewsActivity.class, intent).setup();
        ReadTextNewsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ReadTextNewAdapter adapter = (ReadTextNewAdapter) list.getAdapter();
        waitFor("the text", () -> adapter.getListData().size() > 0);
        assertEquals("春天的小路", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, adapter.getListData().size());
        assertTrue(adapter.getListData().get(0).getKw().contains("柳树"));
        File mp3 = new File(TestDevice.dataPath("/yuwen/scs/") + "2032_203201.mp3");
        // the screen plays the audio once it is there
        waitFor("playback", () -> MediaPlayUtils.getInstance().getCurrentStatus() == 2);
        assertTrue(mp3.exists());
        shoot(activity, "xxyw_read_text_news");
        controller.pause().stop().destroy();
    }

    /**
     * "我要朗读" on the text screen: each paragraph recorded in turn, the pieces listed where the
     * catalogue looks for a reading, then played back on the grade screen; a second start goes
     * straight to that reading.
     */
    @Test
    public void readAloud_recordsEachParagraphThenPlaysThemBack() throws Exception {
        Intent intent = textIntent(ReadTextNewsActivity.class);
        intent.putExtra("IS_READ", false);
        ActivityController<ReadTextNewsActivity> news = Robolectric.buildActivity(ReadTextNewsActivity.class, intent).setup();
        ReadTextNewAdapter newsText = (ReadTextNewAdapter) ((RecyclerView) news.get().findViewById(R.id.recycler_view)).getAdapter();
        waitFor("the text", () -> newsText.getListData().size() > 0);
        news.get().findViewById(R.id.iv_switch_video).performClick();
        PopupWindow start = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(start.isShowing());
        start.getContentView().findViewById(R.id.tv_start).performClick();
        Intent toRecord = shadowOf(news.get()).getNextStartedActivity();
        assertEquals(ReadTextRecordActivity.class.getName(), toRecord.getComponent().getClassName());
        audioFetched(news.get());
        news.pause().stop().destroy();

        ActivityController<ReadTextRecordActivity> record = Robolectric.buildActivity(ReadTextRecordActivity.class, toRecord).setup();
        ReadTextRecordActivity reader = record.get();
        ReadTextNewAdapter paragraphs = (ReadTextNewAdapter) ((RecyclerView) reader.findViewById(R.id.recycler_view)).getAdapter();
        waitFor("the text to read", () -> paragraphs.getListData().size() > 0);
        assertEquals(3, paragraphs.getListData().size());
        assertEquals("春天的小路", ((TextView) reader.findViewById(R.id.tv_title)).getText().toString());
        View button = reader.findViewById(R.id.iv_record);
        button.performClick();
        assertEquals(0, paragraphs.getCheckPosition());
        shoot(reader, "xxyw_read_text_record");
        button.performClick();
        assertEquals(1, paragraphs.getCheckPosition());
        assertEquals("第2/3段", ((TextView) reader.findViewById(R.id.tv_progress)).getText().toString());
        for (int i = 0; i < 4; i++) {
            button.performClick();
        }
        String listFile = sdRoot() + "wav/2032/read203201.txt";
        String pieces = FileUtils.getStringByPath(listFile);
        assertEquals(3, pieces.split("\\|").length);
        Intent toGrade = shadowOf(reader).getNextStartedActivity();
        assertEquals(ReadTextGradeActivity.class.getName(), toGrade.getComponent().getClassName());
        assertEquals(listFile, toGrade.getStringExtra("outFilePath"));
        assertEquals(3, toGrade.getStringArrayListExtra("outPaths").size());
        assertTrue(reader.isFinishing());
        record.pause().stop().destroy();

        ActivityController<ReadTextGradeActivity> grade = Robolectric.buildActivity(ReadTextGradeActivity.class, toGrade).setup();
        assertEquals("春天的小路", ((TextView) grade.get().findViewById(R.id.tv_title)).getText().toString());
        shoot(grade.get(), "xxyw_read_text_grade");
        grade.pause().stop().destroy();

        // with that reading kept, "我要朗读" opens it again instead of recording anew
        ActivityController<ReadTextNewsActivity> again = Robolectric.buildActivity(ReadTextNewsActivity.class, intent).setup();
        again.get().findViewById(R.id.iv_switch_video).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_start).performClick();
        Intent back = shadowOf(again.get()).getNextStartedActivity();
        assertEquals(ReadTextGradeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(toGrade.getStringArrayListExtra("outPaths"), back.getStringArrayListExtra("outPaths"));
        audioFetched(again.get());
        again.pause().stop().destroy();
        new File(listFile).delete();
    }

    /** A text line coded "@2" shows the pinyin over its second character, and only there. */
    @Test
    public void listenText_pinyinCodeShowsThePinyinOverItsCharacter() throws Exception {
        ActivityController<ReadTextNewsActivity> controller = Robolectric.buildActivity(ReadTextNewsActivity.class, textIntent(ReadTextNewsActivity.class)).setup();
        ReadTextNewsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ReadTextNewAdapter adapter = (ReadTextNewAdapter) list.getAdapter();
        waitFor("the text", () -> adapter.getListData().size() > 0);
        adapter.getListData().get(0).setKw("@2春天来了");
        adapter.notifyItemChanged(0);
        frame();
        PinyinTextView line = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        List<String> pinyin = new ArrayList<>();
        line.draw(new Canvas(Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                pinyin.add(text);
            }
        });
        assertEquals(List.of("tiān"), pinyin);
        audioFetched(activity);
        controller.pause().stop().destroy();
    }

    /** The lesson list of the text screen: a paid lesson opens the pay box for a non-member. */
    @Test
    public void lessonList_paidLessonAsksToPay() throws Exception {
        Intent intent = textIntent(ReadTextNewsActivity.class);
        ActivityController<ReadTextNewsActivity> controller = Robolectric.buildActivity(ReadTextNewsActivity.class, intent).setup();
        ReadTextNewsActivity activity = controller.get();
        activity.findViewById(R.id.iv_text_list).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lessons = menu.getContentView().findViewById(R.id.lv_id);
        waitFor("the lesson list", () -> lessons.getAdapter().getCount() == 2);
        shadowOf(lessons).performItemClick(1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(find(activity.getWindow().getDecorView(), PayBoxView.class));
        audioFetched(activity);
        controller.pause().stop().destroy();
    }

    /** Home "生字": the lesson's characters, each with its pinyin; 组词 opens word building. */
    @Test
    public void characters_showTheLessonsCharactersAndOpenWordBuilding() throws Exception {
        // the screen seeks its new, still empty player; a device does nothing then, while the
        // stand-in would report the seek done and fail: its seeks are left unreported here
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setSeekDelay(-1));
        Intent intent = fromHomeCard("生字");
        assertEquals(ZiDianActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1 春天的小路", intent.getStringExtra("title"));
        ActivityController<ZiDianActivity> controller = Robolectric.buildActivity(ZiDianActivity.class, intent).setup();
        ZiDianActivity activity = controller.get();
        ViewPager pages = activity.findViewById(R.id.viewpager);
        waitFor("the characters", () -> pages.getAdapter() != null);
        frame();
        // five characters, with a copy of the last before and of the first after for the loop
        assertEquals(7, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        ZiDianFragment first = (ZiDianFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        assertEquals("柳", first.getWordBean().getNewWord());
        assertEquals("liǔ", first.getWordBean().getDuyin());
        List<String> shown = texts(first.getView());
        assertTrue(shown.toString(), shown.contains("柳"));
        shoot(activity, "xxyw_zidian");
        View zuci = first.getView().findViewById(R.id.titletext_zc);
        // 组词 twice in one run, the lesson's content kept by the characters screen: its word cards,
        // and the next card says its word
        for (int time = 0; time < 2; time++) {
            ((ViewGroup) zuci.getParent()).getChildAt(1).performClick();
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(ZuCiActivity.class.getName(), next.intent.getComponent().getClassName());
            assertEquals(ZiDianActivity.REQUESTCODE_ZUCI, next.requestCode);
            assertEquals("203201", next.intent.getStringExtra("nid"));
            ActivityController<ZuCiActivity> words = Robolectric.buildActivity(ZuCiActivity.class, next.intent).setup();
            waitFor("the cards", () -> texts(words.get().getWindow().getDecorView()).contains("河边的柳树绿了。"));
            ShadowLog.clear();
            ViewPager cards = words.get().findViewById(R.id.viewpager);
            cards.setCurrentItem(cards.getCurrentItem() + 1, true);
            frame();
            assertTrue(ShadowLog.getLogsForTag("test").stream().anyMatch(log -> log.msg.startsWith("SpeechSynthesizerPlayer play: 杨柳 ")));
            if (time == 0) {
                shoot(words.get(), "xxyw_zidian_zuci");
            }
            words.pause().stop().destroy();
        }
        controller.pause().stop().destroy();
    }

    /** 生字 opened again, its content now on the phone: the pages come back and 笔顺 plays the character's stroke order. */
    @Test
    public void characters_openedAgainPlayTheStrokeOrder() throws Exception {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setSeekDelay(-1));
        Intent intent = fromHomeCard("生字");
        ActivityController<ZiDianActivity> first = Robolectric.buildActivity(ZiDianActivity.class, intent).setup();
        waitFor("the characters", () -> ((ViewPager) first.get().findViewById(R.id.viewpager)).getAdapter() != null);
        first.pause().stop().destroy();

        ActivityController<ZiDianActivity> again = Robolectric.buildActivity(ZiDianActivity.class, intent).setup();
        ViewPager pages = again.get().findViewById(R.id.viewpager);
        waitFor("the characters", () -> pages.getAdapter() != null);
        frame();
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        TestDevice.findText(page, "笔顺").performClick();
        View strokeOrder = find(page, TextureVideoView.class);
        waitFor("the stroke order", () -> strokeOrder.getVisibility() == View.VISIBLE);
        shoot(again.get(), "xxyw_zidian_bishun");
        again.pause().stop().destroy();
    }

    /** 组词: one card a character with its words. */
    @Test
    public void wordBuilding_showsTheCharactersWords() throws Exception {
        Intent intent = textIntent(ZuCiActivity.class);
        intent.putExtra("title", "第一单元");
        ActivityController<ZuCiActivity> controller = Robolectric.buildActivity(ZuCiActivity.class, intent).setup();
        ZuCiActivity activity = controller.get();
        // a card a word: the word's characters with their pinyin, and its example sentence
        waitFor("the cards", () -> texts(activity.getWindow().getDecorView()).contains("河边的柳树绿了。"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("杨柳在风中摇摆。") && shown.contains("liǔ") && shown.contains("树"));
        shoot(activity, "xxyw_zuci");
        controller.pause().stop().destroy();
    }

    /** 造句: each character with its example sentence. */
    @Test
    public void sentences_showTheExampleSentences() throws Exception {
        Intent intent = textIntent(ZaoJuActivity.class);
        intent.putExtra("title", "第一单元");
        ActivityController<ZaoJuActivity> controller = Robolectric.buildActivity(ZaoJuActivity.class, intent).setup();
        ZaoJuActivity activity = controller.get();
        waitFor("the sentences", () -> texts(activity.getWindow().getDecorView()).toString().contains("河边的柳树绿了"));
        shoot(activity, "xxyw_zaoju");
        controller.pause().stop().destroy();
    }

    /**
     * 点读 from the English catalogue (YYCatalogueToolView.gotoPointRead): the chapter's pages with
     * their sentences, read on by themselves; the chapter list lets a non-member open only the
     * first chapter.
     */
    @Test
    public void pointRead_showsThePagesAndOnlyTheFirstChapterIsFree() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PRActivity.class);
        intent.putExtra("title", "Unit 1 Hello!");
        intent.putExtra("bid", "1031");
        intent.putExtra("nid", "10310101");
        intent.putExtra("uPotion", 0);
        ActivityController<PRActivity> controller = Robolectric.buildActivity(PRActivity.class, intent).setup();
        PRActivity activity = controller.get();
        waitFor("the pages", () -> activity.adapter != null && activity.adapter.getCount() > 0);
        assertEquals(2, activity.adapter.getCount());
        frame();
        // page 2 starts at the chapter's third sentence
        assertEquals(2, ((PrFragment) activity.adapter.getItem(1)).getindex());
        // once the pages and the audio are there, reading on starts by itself
        waitFor("reading on", () -> activity.findViewById(com.jalbevo.xx_pr.R.id.linear_zt).getVisibility() == View.VISIBLE);
        shoot(activity, "xx_pr_point_read");

        activity.findViewById(com.jalbevo.xx_pr.R.id.pr_chose).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChoseActivity.class.getName(), chooser.intent.getComponent().getClassName());
        ActivityController<ChoseActivity> chose = Robolectric.buildActivity(ChoseActivity.class, chooser.intent).setup();
        RecyclerView rows = chose.get().findViewById(com.jalbevo.xx_pr.R.id.rv_content);
        assertEquals(2, rows.getAdapter().getItemCount());
        shoot(chose.get(), "xx_pr_chose");
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotNull(find(chose.get().getWindow().getDecorView(), PayBoxView.class));
        assertFalse(chose.get().isFinishing());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(514, shadowOf(chose.get()).getResultCode());
        assertEquals("103101", shadowOf(chose.get()).getResultIntent().getStringExtra("nid"));
        chose.pause().stop().destroy();
        controller.pause().stop().destroy();
    }
}
