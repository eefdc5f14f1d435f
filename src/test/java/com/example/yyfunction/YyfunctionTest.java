package com.example.yyfunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xxviedo.activity.ChooseBookActivity;
import com.example.yyfunction.activity.BeidanciActivity;
import com.example.yyfunction.activity.BeidanciHomeActivity;
import com.example.yyfunction.activity.EndActivity;
import com.example.yyfunction.activity.LanguageNewFinishActivity;
import com.example.yyfunction.activity.SpokenLanguageNewActivity;
import com.example.yyfunction.activity.SpokenTextNewActivity;
import com.example.yyfunction.activity.TopMuLuNewActivity;
import com.example.yyfunction.adapter.TextContentNewAdapter;
import com.example.yyfunction.bean.DCbean;
import com.example.yyfunction.oldv1.activity.SpokenLanguageActivity;
import com.example.yyfunction.oldv1.activity.SpokenTextActivity;
import com.example.yyfunction.oldv1.activity.TingXieActivity;
import com.example.yyfunction.oldv1.activity.TingXieCheckActivity;
import com.example.yyfunction.oldv1.activity.TingXieHomeActivity;
import com.example.yyfunction.bean.TextContentBean;
import com.jalbevo.zxhome.ui.FragMainActivity;
import com.obvovik.zhongxue.activity.MApplication;
import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.speechsynthesis.UplodSpeechService;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.pridero.library2019.TestDevice;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The English functions: text reading, repeat-after-me with scoring, word cards and quiz, the
 * catalogue, started as the home screen and the catalogue start them, against the stand-in server.
 */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YyfunctionTest {

    @Before
    public void setUp() {
        TestDevice.setUp("yyfunction");
        Application app = RuntimeEnvironment.getApplication();
        // what the start leaves, the subject chosen
        TestDevice.startedApp();
        Constants.yy_xueke = 0;
        // the book the home picked (its voice_statu "0": sentences spoken by speech synthesis)
        SharePreferenceUtils.setString(app, "voice_statu0", "0");
        SharePreferenceUtils.setString(app, "titleName", "三年级上册");
    }

    /** The text screen as the home's "读课文" opens it (EnglishPresenter.gotoKeWen), its text loaded. */
    private ActivityController<SpokenTextNewActivity> openText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpokenTextNewActivity.class);
        intent.putExtra("title", "Unit 1 Hello!");
        intent.putExtra("bid", "1031");
        intent.putExtra("nid", "10310101");
        intent.putExtra("uPotion", 0);
        intent.putExtra("cPotion", 0);
        ActivityController<SpokenTextNewActivity> controller = Robolectric.buildActivity(SpokenTextNewActivity.class, intent).setup();
        TextContentNewAdapter adapter = textAdapter(controller.get());
        TestDevice.waitFor("the lesson text", () -> adapter.getListData().size() > 0);
        return controller;
    }

    private static TextContentNewAdapter textAdapter(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_content);
        return (TextContentNewAdapter) list.getAdapter();
    }

    /** Picks the row at position of the catalogue the text screen opens with its catalogue button. */
    private void pickInCatalogue(SpokenTextNewActivity text, int position, boolean shoot) throws Exception {
        text.findViewById(R.id.iv_text_ml).performClick();
        Intent intent = shadowOf(text).getNextStartedActivity();
        assertEquals(TopMuLuNewActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<TopMuLuNewActivity> catalogue = Robolectric.buildActivity(TopMuLuNewActivity.class, intent).setup();
        RecyclerView rows = catalogue.get().findViewById(R.id.rl_dir_dialog);
        shadowOf(Looper.getMainLooper()).idle();
        if (shoot) {
            TestDevice.shoot(catalogue.get(), "yy_catalogue");
        }
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(catalogue.get().isFinishing());
        catalogue.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home "读课文" (EnglishPresenter.gotoKeWen): the lesson's sentences, with group titles. */
    @Test
    public void readText_showsTheLessonsSentences() throws Exception {
        ActivityController<SpokenTextNewActivity> controller = openText();
        SpokenTextNewActivity activity = controller.get();
        List<TextContentBean> rows = textAdapter(activity).getListData();
        assertTrue(rows.get(0).getIfIsTitle());
        assertEquals("1.  Let's talk", rows.get(0).getTitle());
        assertEquals("Hello! I'm Sam.", rows.get(1).getEn());
        assertEquals("你好！我是萨姆。", rows.get(1).getCh());
        assertEquals(7, rows.size());
        TestDevice.shoot(activity, "yy_spoken_text_new");
        controller.destroy();
    }

    /**
     * Home 英语助手 "读课文" → 播放: the lesson is read in order, the row being read lit in turn,
     * by speech synthesis for the home's book (1031, voice_statu "0"; the sentences are uploaded
     * and kept, and the next reading plays the kept clips), and from the lesson's audio
     * for a book whose data says mp3 (1032, "300"), picked in the text screen's book chooser
     * (目录 → its header).
     */
    @Test
    public void readTextFromTheHome_readsTheSentencesInOrderInBothModes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the grade picked on an earlier start: 三年级上册
        SharePreferenceUtils.setBoolean(app, "isFirstLogin", true);
        SharePreferenceUtils.setInt(app, "nianji", 3);
        SharePreferenceUtils.setInt(app, "xueqi", 1);
        // the device's media player: the lesson audio (and each kept sentence) an 8.5 s clip (the
        // last sentence at 5.5 s); the addresses it is given in played
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(8500, 0);
        });
        // a phone runs a view's animation only while the view is drawn: the toast popup's fade,
        // started once the audio's start has dismissed that popup, never ends (nor dismisses it
        // again), where Robolectric's own animation runner would end it
        ShadowView.setUseRealViewAnimations(true);
        try {
            readTextInBothModes(app, played);
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    private static void readTextInBothModes(Application app, List<DataSource> played) throws Exception {
        FragMainActivity home = TestDevice.launchPrimaryHome().get();
        TestDevice.waitFor("the English book's lessons", () -> new File(TestDevice.dataPath("/viedo/nav/0/1031/"
                + SharePreferenceUtils.getString(app, "url", "") + ".t")).exists());
        List<String> sentences = Arrays.asList("Let's talk", "Hello! I'm Sam.", "Hi! My name is Lily.", "Nice to meet you.",
                "Let's play", "What's your name?", "My name is Tom.");
        ((View) TestDevice.findText(home.getWindow().getDecorView(), "读课文").getParent().getParent()).performClick();
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals("10310101", start.getStringExtra("nid"));
        ActivityController<SpokenTextNewActivity> spoken = openText(start);
        assertEquals(sentences, readAloud(spoken.get(), "yy_text_spoken"));

        // each sentence was synthesised to msc/<its name>.wav and the upload service started: it
        // uploads them one by one, keeps each one's media id (dbdotp 100) and deletes the file
        File msc = new File(TestDevice.dataPath("/msc"));
        for (int i = 0; i < sentences.size(); i++) {
            assertTrue("sentence " + i + " written", new File(msc, "1_0_1031_10310101_" + i + "_text.wav").length() > 44);
        }
        Intent upload = shadowOf(app).getNextStartedService();
        while (!UplodSpeechService.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(app).getNextStartedService();
        }
        List<StubServer.Request> requests = StubServer.start().requests;
        int before = requests.size();
        ServiceController<UplodSpeechService> uploader = Robolectric.buildService(UplodSpeechService.class, upload).create().startCommand(0, 1);
        TestDevice.waitFor("the uploads", () -> shadowOf(uploader.get()).isStoppedBySelf());
        uploader.destroy();
        assertEquals(0, msc.list().length);
        Map<String, String> kept = new HashMap<>();
        for (StubServer.Request r : requests.subList(before, requests.size())) {
            if (r.host.equals("hs.example") && r.path.equals("/app_savevideoid")) {
                JSONObject saved = new JSONObject(new String(Base64.getMimeDecoder().decode(r.body().trim()), StandardCharsets.UTF_8));
                assertEquals(100, saved.getInt("dbdotp"));
                kept.put(saved.getString("vname"), saved.getString("vid"));
            }
        }
        List<DataSource> clips = new ArrayList<>();
        for (int i = 0; i < sentences.size(); i++) {
            String vid = kept.get("1_0_1031_10310101_" + i + "_text.wav");
            assertNotNull("sentence " + i + " kept", vid);
            clips.add(DataSource.toDataSource("http://media.example/vod/sv/" + vid + ".wav"));
        }

        // read again (the text screen closed and opened again as the home opened it; the home
        // takes no second tap within 2 s of real time): the kept clips play, in order, lit in turn
        spoken.destroy();
        ActivityController<SpokenTextNewActivity> controller = openText(start);
        SpokenTextNewActivity text = controller.get();
        played.clear();
        assertEquals(sentences, readAloud(text, "yy_text_kept"));
        assertEquals(clips, played);

        text.findViewById(R.id.iv_text_ml).performClick();
        ActivityController<TopMuLuNewActivity> catalogue = Robolectric.buildActivity(TopMuLuNewActivity.class, shadowOf(text).getNextStartedActivity()).setup();
        catalogue.get().findViewById(R.id.rl_dirdialog_top).performClick();
        ActivityController<ChooseBookActivity> chooser = Robolectric.buildActivity(ChooseBookActivity.class, shadowOf(text).getNextStartedActivity()).setup();
        RecyclerView grades = chooser.get().findViewById(com.example.xxviedo.R.id.rv_choose_top);
        TestDevice.waitFor("the grades and their books", () -> grades.getChildCount() > 3
                && TestDevice.find(grades, TextView.class, View::isSelected) != null);
        // 三年级下册
        grades.getChildAt(2).findViewById(com.example.xxviedo.R.id.item_book_xc).performClick();
        chooser.get().findViewById(com.example.xxviedo.R.id.tv_choose_ok).performClick();
        TestDevice.waitFor("the book's first lesson, its audio ready", () -> textAdapter(text).getListData().size() == 4 && showsPlay(text));
        assertEquals(Arrays.asList("Let's talk", "Welcome back, Tom!", "Hi, Miss White!", "This is Amy."), readAloud(text, "yy_text_mp3"));
        catalogue.destroy();
        chooser.destroy();
        controller.destroy();
    }

    /**
     * 读课文 → 播放 when the lesson's sentences are kept but the server answers the lookup of
     * their clips with an error: each sentence is spoken by speech synthesis instead.
     */
    @Test
    public void readText_keptClipsThatCannotBeFoundAreSpoken() throws Exception {
        StubServer server = StubServer.start();
        Map<String, String> kept = server.store.speechIds.computeIfAbsent("1031/10310101", k -> new java.util.concurrent.ConcurrentHashMap<>());
        Map<String, String> before = new HashMap<>(kept);
        for (int i = 0; i < 7; i++) {
            kept.put("1_0_1031_10310101_" + i + "_text.wav", "gone" + i);
        }
        server.route("/public/pubsdk/aliyun-php-sdk/videoupload.php", r -> new StubServer.Reply(500, "text/plain", new byte[0]));
        try {
            ActivityController<SpokenTextNewActivity> controller = openText();
            assertEquals(Arrays.asList("Let's talk", "Hello! I'm Sam.", "Hi! My name is Lily.", "Nice to meet you.",
                    "Let's play", "What's your name?", "My name is Tom."), readAloud(controller.get(), "yy_text_unfound"));
            controller.destroy();
        } finally {
            stubserver.ChineseHandlers.register(server);
            kept.clear();
            kept.putAll(before);
            TestDevice.deleteAll(new File(TestDevice.dataPath("/msc")));
        }
    }

    /** The text screen opened with the home's intent, its text loaded. */
    private static ActivityController<SpokenTextNewActivity> openText(Intent start) {
        ActivityController<SpokenTextNewActivity> controller = Robolectric.buildActivity(SpokenTextNewActivity.class, start).setup();
        TestDevice.waitFor("the lesson text", () -> textAdapter(controller.get()).getListData().size() > 0);
        return controller;
    }

    /** Taps 播放 and follows the lit row until the screen stops at the lesson's end (one PNG on the way): the rows lit in turn. */
    private static List<String> readAloud(SpokenTextNewActivity text, String screen) throws Exception {
        text.findViewById(R.id.iv_text_bf).performClick();
        List<String> lit = new ArrayList<>();
        BooleanSupplier step = () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView list = text.findViewById(R.id.recycler_content);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView en = list.getChildAt(i).findViewById(R.id.tv_content);
                TextView row = en.getVisibility() == View.VISIBLE ? en : list.getChildAt(i).findViewById(R.id.tv_title);
                String shown = row.getText().toString();
                if (row.getCurrentTextColor() == Color.WHITE && (lit.isEmpty() || !shown.equals(lit.get(lit.size() - 1)))) {
                    lit.add(shown);
                }
            }
            return showsPlay(text);
        };
        TestDevice.waitFor("the second row lit", () -> {
            step.getAsBoolean();
            return lit.size() > 1;
        });
        TestDevice.shoot(text, screen);
        TestDevice.waitFor("the lesson read to its end", step);
        return lit;
    }

    /** The text screen's play button shows "play" (stopped) rather than "pause". */
    private static boolean showsPlay(Activity text) {
        ImageView play = text.findViewById(R.id.iv_text_bf);
        return shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.pr_tkw_bf;
    }

    /** The text screen's jump button: "start repeating" opens the repeater on the same lesson. */
    @Test
    public void readText_leadsIntoTheRepeater() throws Exception {
        ActivityController<SpokenTextNewActivity> controller = openText();
        SpokenTextNewActivity text = controller.get();
        text.findViewById(R.id.iv_text_jump).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView ok = dialog.findViewById(R.id.tv_dialog_text_ok);
        assertEquals("开始复读", ok.getText().toString());
        ok.performClick();
        Intent next = shadowOf(text).getNextStartedActivity();
        assertEquals(SpokenLanguageNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1031", next.getStringExtra("bid"));
        assertEquals("10310101", next.getStringExtra("nid"));
        controller.destroy();
    }

    /**
     * Home "复读机" (EnglishPresenter.gotoFuDuJi): the lesson's sentences one a page; a recording of
     * the current sentence is kept in wav/0.wav and sent to the scoring engine, whose stand-in
     * scores nothing, so no score is shown.
     */
    @Test
    public void repeatAfterMe_recordsTheSentenceAndShowsNoInventedScore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<SpokenLanguageNewActivity> controller = openRepeater();
        SpokenLanguageNewActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_spoken);
        // header + 5 sentences + footer
        assertEquals(7, list.getAdapter().getItemCount());
        TextView progress = activity.findViewById(R.id.new_progressnum);
        assertEquals("1 / 5", progress.getText().toString());
        TestDevice.shoot(activity, "yy_spoken_language_new");

        activity.findViewById(R.id.iv_spoken_luyin).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_wave).getVisibility());
        // the learner reads for two seconds (the screen times the recording by the wall clock)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Field started = SpokenLanguageNewActivity.class.getDeclaredField("lyTime");
        started.setAccessible(true);
        started.setLong(activity, System.currentTimeMillis() - 2000);
        activity.findViewById(R.id.iv_spoken_luyin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String wav = FileUtils.checkFilePath("/wav/0.wav", SdCardInfo.getInstance().getSdCardsList());
        assertTrue("recording kept", wav != null && new File(wav).length() > 44);
        TextView score = list.findViewById(R.id.tv_spoken_fenshu);
        assertTrue(score.getVisibility() != View.VISIBLE || score.getText().length() == 0);
        controller.destroy();
    }

    /**
     * The last sentence recorded while the engine gives no word scores (its stand-in scores
     * nothing): "next" still opens the finish screen instead of waiting for a score forever.
     */
    @Test
    public void repeatAfterMe_lastSentenceWithoutScoreStillFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<SpokenLanguageNewActivity> controller = openRepeater();
        SpokenLanguageNewActivity activity = controller.get();
        TextView progress = activity.findViewById(R.id.new_progressnum);
        // "next" ignores taps less than a second apart by the wall clock: each tap comes later
        Field tapped = SpokenLanguageNewActivity.class.getDeclaredField("lastTime");
        tapped.setAccessible(true);
        for (int i = 0; i < 4; i++) {
            tapped.setLong(activity, System.currentTimeMillis() - 2000);
            activity.findViewById(R.id.new_nextone).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("5 / 5", progress.getText().toString());
        activity.findViewById(R.id.iv_spoken_luyin).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Field started = SpokenLanguageNewActivity.class.getDeclaredField("lyTime");
        started.setAccessible(true);
        started.setLong(activity, System.currentTimeMillis() - 2000);
        activity.findViewById(R.id.iv_spoken_luyin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapped.setLong(activity, System.currentTimeMillis() - 2000);
        activity.findViewById(R.id.new_nextone).performClick();
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the finish screen", finish);
        assertEquals(LanguageNewFinishActivity.class.getName(), finish.getComponent().getClassName());
        controller.destroy();
    }

    private BeidanciHomeActivity openWordCards(ActivityController<BeidanciHomeActivity>[] holder) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeidanciHomeActivity.class);
        intent.putExtra("title", "Unit 1 Hello!");
        intent.putExtra("bid", "1031");
        intent.putExtra("nid", "103101");
        intent.putExtra("uPotion", 0);
        intent.putExtra("cPotion", 0);
        holder[0] = Robolectric.buildActivity(BeidanciHomeActivity.class, intent).setup();
        return holder[0].get();
    }

    /**
     * Home "背单词" (EnglishPresenter.gotoBeiDanci with the unit's id): one card a word of the
     * unit; "start test" opens the quiz with the unit's words.
     */
    @Test
    public void wordCards_showTheUnitsWordsAndStartTheQuiz() throws Exception {
        ActivityController<BeidanciHomeActivity>[] controller = new ActivityController[1];
        BeidanciHomeActivity activity = openWordCards(controller);
        ViewPager pager = activity.findViewById(R.id.vp_beidanci);
        TestDevice.waitFor("the word cards", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        shadowOf(Looper.getMainLooper()).idle();
        View card = pager.getChildAt(0);
        assertEquals("ruler", ((TextView) card.findViewById(R.id.tv_bdc_item_ench)).getText().toString());
        assertEquals("尺子", ((TextView) card.findViewById(R.id.tv_bdc_item_ch)).getText().toString());
        assertEquals("1/5", ((TextView) card.findViewById(R.id.tv_bdc_item_number)).getText().toString());
        TestDevice.shoot(activity, "yy_beidanci_home");

        activity.findViewById(R.id.iv_bdc_startce).performClick();
        Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertEquals(BeidanciActivity.class.getName(), quiz.getComponent().getClassName());
        List<DCbean> words = (List<DCbean>) quiz.getSerializableExtra("content");
        assertEquals(5, words.size());
        assertEquals("103101", quiz.getStringExtra("nid"));
        controller[0].destroy();
    }

    /**
     * The word quiz (from "start test"): a Chinese word and English choices; a right pick counts
     * nothing, a wrong one counts a word not yet learnt, and after the last word the finish
     * screen gets the count and the words to retry.
     */
    @Test
    public void wordQuiz_countsTheWrongAnswersForTheFinishScreen() throws Exception {
        ActivityController<BeidanciHomeActivity>[] home = new ActivityController[1];
        BeidanciHomeActivity cards = openWordCards(home);
        ViewPager pager = cards.findViewById(R.id.vp_beidanci);
        TestDevice.waitFor("the word cards", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        cards.findViewById(R.id.iv_bdc_startce).performClick();
        Intent start = shadowOf(cards).getNextStartedActivity();
        ActivityController<BeidanciActivity> controller = Robolectric.buildActivity(BeidanciActivity.class, start).setup();
        BeidanciActivity quiz = controller.get();
        RecyclerView choices = quiz.findViewById(R.id.rv_bdc);
        TextView chinese = quiz.findViewById(R.id.tv_bdc_ch);
        List<DCbean> words = (List<DCbean>) start.getSerializableExtra("content");
        boolean shot = false;
        for (int i = 0; i < words.size(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(words.get(i).getCh(), chinese.getText().toString());
            // right for the first two words, wrong for the rest
            boolean right = i < 2;
            View pick = null;
            for (int c = 0; c < choices.getChildCount(); c++) {
                View row = choices.getChildAt(c);
                String en = ((TextView) row.findViewById(R.id.tv_bdcitem_text)).getText().toString();
                if (en.equals(words.get(i).getEn()) == right) {
                    pick = row;
                    break;
                }
            }
            assertNotNull("a choice to pick", pick);
            pick.performClick();
            if (!shot) {
                TestDevice.shoot(quiz, "yy_beidanci_quiz");
                shot = true;
            }
            quiz.findViewById(R.id.tv_bdc_next).performClick();
            quiz.findViewById(R.id.tv_bdc_next).performClick();
        }
        Intent end = shadowOf(quiz).getNextStartedActivity();
        assertEquals(EndActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("3", end.getStringExtra("number"));
        assertEquals("beidanci", end.getStringExtra("tag"));
        assertEquals(3, ((List<DCbean>) end.getSerializableExtra("content")).size());
        controller.destroy();
        home[0].destroy();
    }

    /** The quiz closed during the countdown after the last word's answer opens nothing later. */
    @Test
    public void wordQuiz_closedDuringTheCountdownOpensNothingLater() throws Exception {
        ActivityController<BeidanciHomeActivity>[] home = new ActivityController[1];
        BeidanciHomeActivity cards = openWordCards(home);
        ViewPager pager = cards.findViewById(R.id.vp_beidanci);
        TestDevice.waitFor("the word cards", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        cards.findViewById(R.id.iv_bdc_startce).performClick();
        Intent start = shadowOf(cards).getNextStartedActivity();
        ActivityController<BeidanciActivity> controller = Robolectric.buildActivity(BeidanciActivity.class, start).setup();
        BeidanciActivity quiz = controller.get();
        RecyclerView choices = quiz.findViewById(R.id.rv_bdc);
        int count = ((List<DCbean>) start.getSerializableExtra("content")).size();
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            choices.getChildAt(0).performClick();
            quiz.findViewById(R.id.tv_bdc_next).performClick();
            if (i < count - 1) {
                quiz.findViewById(R.id.tv_bdc_next).performClick();
            }
        }
        // the countdown to the finish screen runs; the learner closes the quiz
        quiz.findViewById(R.id.iv_bdc_finsh).performClick();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(null, shadowOf(quiz).getNextStartedActivity());
        home[0].destroy();
    }

    /**
     * The finish screen after the quiz: "next unit" for a learner without VIP whose next unit is
     * not free opens the pay sheet instead of the next unit.
     */
    @Test
    public void finishScreen_nextPaidUnitNeedsPaying() throws Exception {
        ActivityController<BeidanciHomeActivity>[] home = new ActivityController[1];
        BeidanciHomeActivity cards = openWordCards(home);
        TestDevice.waitFor("the catalogue", () -> {
            try {
                Field f = BeidanciHomeActivity.class.getDeclaredField("itemData");
                f.setAccessible(true);
                return ((List<?>) f.get(cards)).size() > 0;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        Field f = BeidanciHomeActivity.class.getDeclaredField("itemData");
        f.setAccessible(true);
        Intent intent = new Intent(cards, EndActivity.class);
        intent.putExtra("postion", 0);
        intent.putExtra("bid", "1031");
        intent.putExtra("list", (Serializable) f.get(cards));
        intent.putExtra("content", new ArrayList<DCbean>());
        intent.putExtra("tag", "beidanci");
        intent.putExtra("number", "0");
        ActivityController<EndActivity> controller = Robolectric.buildActivity(EndActivity.class, intent).setup();
        EndActivity end = controller.get();
        TestDevice.shoot(end, "yy_end");
        end.findViewById(R.id.index1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Field box = BasePayActivity.class.getDeclaredField("payBoxMenu");
        box.setAccessible(true);
        assertNotNull("the pay sheet", box.get(end));
        assertTrue(!end.isFinishing());
        controller.destroy();
        home[0].destroy();
    }

    /**
     * The text screen's catalogue: units as headers, their lessons below; a lesson a VIP learner
     * picks there is loaded in the text screen.
     */
    @Test
    public void catalogue_picksALessonToRead() throws Exception {
        // a signed-in learner who has bought the English course
        FileUtils.writeStringFilePath("5001", "/no_err");
        StubServer.start().store.addOrder("5001", "kid_yy");
        ActivityController<SpokenTextNewActivity> controller = openText();
        SpokenTextNewActivity text = controller.get();
        TestDevice.waitFor("the VIP check", () -> Constants.IsVip);
        // rows: Unit 1, Part A, Part B, Unit 2, Part A, Part B
        pickInCatalogue(text, 2, true);
        TestDevice.waitFor("the picked lesson", () -> textAdapter(text).getListData().size() == 3);
        assertEquals("Goodbye, Lily!", textAdapter(text).getListData().get(1).getEn());
        assertEquals("10310102", SharePreferenceUtils.getString(text, "nid0", ""));
        controller.destroy();
    }

    /** A lesson that is not free, picked without VIP, opens the pay sheet and loads nothing. */
    @Test
    public void catalogue_paidLessonWithoutVipOpensThePaySheet() throws Exception {
        ActivityController<SpokenTextNewActivity> controller = openText();
        SpokenTextNewActivity text = controller.get();
        int before = StubServer.start().requests.size();
        pickInCatalogue(text, 4, false);
        Field box = BasePayActivity.class.getDeclaredField("payBoxMenu");
        box.setAccessible(true);
        assertNotNull("the pay sheet", box.get(text));
        assertEquals("Hello! I'm Sam.", textAdapter(text).getListData().get(1).getEn());
        for (StubServer.Request r : StubServer.start().requests.subList(before, StubServer.start().requests.size())) {
            assertTrue("no content asked for the paid lesson", !"10310201".equals(r.param("nid")));
        }
        controller.destroy();
    }

    /** The repeater as the home's "复读机" opens it (EnglishPresenter.gotoFuDuJi), its sentences loaded. */
    private ActivityController<SpokenLanguageNewActivity> openRepeater() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpokenLanguageNewActivity.class);
        intent.putExtra("title", "Unit 1 Hello!");
        intent.putExtra("bid", "1031");
        intent.putExtra("nid", "10310101");
        intent.putExtra("uPotion", 0);
        intent.putExtra("cPotion", 0);
        ActivityController<SpokenLanguageNewActivity> controller = Robolectric.buildActivity(SpokenLanguageNewActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_spoken);
        TestDevice.waitFor("the sentences", () -> list.getAdapter().getItemCount() > 2);
        return controller;
    }

    /**
     * The repeater's result, as the repeater opens it after the last sentence: each sentence with
     * its score; sentences under 70 or not scored are the hard ones, and "retry" opens the
     * repeater with just those.
     */
    @Test
    public void repeatResult_retriesTheHardSentences() throws Exception {
        ActivityController<SpokenLanguageNewActivity> first = openRepeater();
        Field field = SpokenLanguageNewActivity.class.getDeclaredField("data");
        field.setAccessible(true);
        ArrayList<TextContentBean> data = (ArrayList<TextContentBean>) field.get(first.get());
        HashMap<Integer, Integer> scores = new HashMap<>();
        scores.put(0, 85);
        scores.put(1, 50);
        // the scores the engine gave the first two sentences; the others were not scored
        LanguageNewFinishActivity.startActivity(first.get(), "Part A", "1031", "10310101", 0, 0, "27", data, scores, new HashMap<String, Object>());
        Intent intent = shadowOf(first.get()).getNextStartedActivity();
        ActivityController<LanguageNewFinishActivity> controller = Robolectric.buildActivity(LanguageNewFinishActivity.class, intent).setup();
        LanguageNewFinishActivity result = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = result.findViewById(R.id.lgfinish_recycler);
        assertEquals("85", ((TextView) rows.getChildAt(0).findViewById(R.id.itemfinishnewfenshu)).getText().toString());
        assertEquals("50", ((TextView) rows.getChildAt(1).findViewById(R.id.itemfinishnewfenshu)).getText().toString());
        assertEquals("0", ((TextView) rows.getChildAt(2).findViewById(R.id.itemfinishnewfenshu)).getText().toString());
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, result.findViewById(R.id.tryagain_newfinish).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.finish_newfinish).getVisibility());
        TestDevice.shoot(result, "yy_language_new_finish");

        result.findViewById(R.id.tryagain_newfinish).performClick();
        Intent retry = shadowOf(result).getNextStartedActivity();
        assertEquals(SpokenLanguageNewActivity.class.getName(), retry.getComponent().getClassName());
        ActivityController<SpokenLanguageNewActivity> repeater = Robolectric.buildActivity(SpokenLanguageNewActivity.class, retry).setup();
        RecyclerView list = repeater.get().findViewById(R.id.rv_spoken);
        TestDevice.waitFor("the hard sentences", () -> list.getAdapter().getItemCount() > 2);
        // header + the four hard sentences + footer
        assertEquals(6, list.getAdapter().getItemCount());
        first.destroy();
        controller.destroy();
        repeater.destroy();
    }

    /**
     * The repeater's result plays a tapped recording, and at its end the next recorded sentence a
     * second later: the main thread waits that second on its looper, free, and is not put to sleep.
     */
    @Test
    public void repeatResult_playsTheNextRecordingASecondLater() throws Exception {
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        ActivityController<SpokenLanguageNewActivity> first = openRepeater();
        // the learner's recordings of the first three sentences
        String root = FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList());
        new File(root + "wav").mkdirs();
        for (int i = 0; i < 3; i++) {
            java.nio.file.Files.write(new File(root + "wav/" + i + ".wav").toPath(), new byte[64]);
        }
        Field field = SpokenLanguageNewActivity.class.getDeclaredField("data");
        field.setAccessible(true);
        LanguageNewFinishActivity.startActivity(first.get(), "Part A", "1031", "10310101", 0, 0, "27",
                (ArrayList<TextContentBean>) field.get(first.get()), new HashMap<Integer, Integer>(), new HashMap<String, Object>());
        ActivityController<LanguageNewFinishActivity> controller = Robolectric.buildActivity(LanguageNewFinishActivity.class,
                shadowOf(first.get()).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = controller.get().findViewById(R.id.lgfinish_recycler);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // the first recording has ended; the next waits its second
        assertEquals(1, played.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // once, though both the row timer and the player's end ask for it
        assertEquals(2, played.size());
        assertEquals(DataSource.toDataSource(root + "wav/1.wav"), played.get(1));
        first.destroy();
        controller.destroy();
    }

    /**
     * Middle-school word dictation (the catalogue's "听写" when XX_ZX is "1"): the unit's words are
     * listed, each is read out in turn while the learner types it on the phone, and the check
     * screen marks the typed words against the unit's words.
     */
    @Test
    public void dictation_checksTheTypedWords() throws Exception {
        Constants.XX_ZX = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TingXieHomeActivity.class);
        intent.putExtra("title", "Starter Unit 1 Good morning!");
        intent.putExtra("bid", "6171");
        intent.putExtra("nid", "617101");
        intent.putExtra("uPotion", 0);
        intent.putExtra("cPotion", 0);
        ActivityController<TingXieHomeActivity> home = Robolectric.buildActivity(TingXieHomeActivity.class, intent).setup();
        TingXieHomeActivity words = home.get();
        TextView count = words.findViewById(R.id.tv_dc_number);
        TestDevice.waitFor("the unit's words", () -> count.getText().toString().contains("3"));
        assertEquals("本课生词（3个）", count.getText().toString());
        TestDevice.shoot(words, "yy_tingxie_home");
        // written on the phone
        ((ViewGroup) words.findViewById(R.id.sw_phone)).getChildAt(1).performClick();
        words.findViewById(R.id.tv_tingxiehome_start).performClick();
        Intent start = shadowOf(words).getNextStartedActivity();
        assertEquals(TingXieActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("手机", start.getStringExtra("wei"));

        ActivityController<TingXieActivity> controller = Robolectric.buildActivity(TingXieActivity.class, start).setup();
        TingXieActivity dictation = controller.get();
        ViewPager pages = dictation.findViewById(R.id.vp_tingxies);
        shadowOf(Looper.getMainLooper()).idle();
        String[] typed = {"good", "Morning", "helo"};
        for (int i = 0; i < typed.length; i++) {
            ((EditText) pages.getChildAt(i).findViewById(R.id.et_tx_item)).setText(typed[i]);
        }
        TestDevice.shoot(dictation, "yy_tingxie");
        // the learner taps the speaker to hear the first word
        pages.getChildAt(0).findViewById(R.id.iv_tx_item_bfs).performClick();
        // each word is given its time (10 s by default), then the next one comes
        Intent check = null;
        for (int i = 0; i < 5 && check == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
            // a frame drawn: the pager's page turn settles
            pages.computeScroll();
            shadowOf(Looper.getMainLooper()).idle();
            check = shadowOf(dictation).getNextStartedActivity();
        }
        assertNotNull("the check screen", check);
        assertEquals(TingXieCheckActivity.class.getName(), check.getComponent().getClassName());
        ActivityController<TingXieCheckActivity> checking = Robolectric.buildActivity(TingXieCheckActivity.class, check).setup();
        TextView result = checking.get().findViewById(R.id.tv_check_title);
        assertEquals("听写结果：2√，1X。", result.getText().toString());
        TestDevice.shoot(checking.get(), "yy_tx_check");
        checking.destroy();
        controller.destroy();
        home.destroy();
    }

    private static Intent middleSchoolLesson(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("title", "Starter Unit 1 Good morning!");
        intent.putExtra("bid", "6171");
        intent.putExtra("nid", "61710101");
        intent.putExtra("uPotion", 0);
        intent.putExtra("cPotion", 0);
        return intent;
    }

    /** Middle-school text reading (the catalogue's "课文" when XX_ZX is "1"): the lesson's text. */
    @Test
    public void middleSchoolText_showsTheLesson() throws Exception {
        Constants.XX_ZX = "1";
        ActivityController<SpokenTextActivity> controller = Robolectric.buildActivity(SpokenTextActivity.class, middleSchoolLesson(SpokenTextActivity.class)).setup();
        TextView text = controller.get().findViewById(R.id.pt);
        TestDevice.waitFor("the lesson text", () -> text.getText().toString().contains("Good morning, Alice!"));
        assertTrue(text.getText().toString().contains("Good morning, Bob!"));
        TestDevice.shoot(controller.get(), "yy_spoken_text");
        controller.destroy();
    }

    /** Middle-school repeater (the catalogue's "复读机" when XX_ZX is "1"): the lesson's sentences. */
    @Test
    public void middleSchoolRepeater_listsTheSentences() throws Exception {
        Constants.XX_ZX = "1";
        ActivityController<SpokenLanguageActivity> controller = Robolectric.buildActivity(SpokenLanguageActivity.class, middleSchoolLesson(SpokenLanguageActivity.class)).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_spoken);
        TestDevice.waitFor("the sentences", () -> list.getAdapter().getItemCount() > 2);
        shadowOf(Looper.getMainLooper()).idle();
        // header + 2 sentences + footer
        assertEquals(4, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(1).findViewById(R.id.tv_spoken_title);
        assertEquals("Good morning, Alice!", first.getText().toString());
        TestDevice.shoot(controller.get(), "yy_spoken_language");
        controller.destroy();
    }
}
