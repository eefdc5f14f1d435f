package com.pridero.videolearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvovik.videolearnmulu.activity.MuluActivity;
import com.obvovik.videolearnmulu.adapter.MuluItem;
import com.obvovik.zhongxue.activity.MApplication;
import com.pridero.library2019.TestDevice;
import com.pridero.library2019.activity.DownLoadDataActivity;
import com.pridero.library2019.bean.PayBoxView;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.videolearn.activity.VideoLearnActivity;
import com.pridero.videolearn.adapter.ChoiceMultiGvAdapter;
import com.pridero.videolearn.adapter.VPFragmentAdapter;
import com.pridero.videolearn.fragment.VideoLearnFragment;
import com.pridero.videolearn.model.BeanRecord;
import com.pridero.videolearn.model.JinduDetailBean;
import com.pridero.videolearn.utils.VoicePlayer;
import com.google.gson.Gson;
import com.stkouyu.SkEgnManager;

import com.yy.mobile.rollingtextview.RollingTextView;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;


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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/**
 * The video lessons of the phonetics course (yb0), opened as its catalogue opens them
 * (PageSkippingUtil.startLoadingActivity "video_pub": the unit is fetched from OSS, then the
 * route /videolearn/activity), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideolearnTest {
    private static final String CID = "yb0";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestDevice.setUp("videolearn");
        app = RuntimeEnvironment.getApplication();
        TestDevice.startedApp();
        // no lesson of the course begun yet
        new chengji(SdCardInfo.getInstance().getSdCardsList()).deleteCJCID(CID);
        // Granted before any activity starts, so none of them asks at run time.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // the phone's media player: the lesson videos run 46 s and 10 s and show their first frame
        // at once, the lesson sounds 0.6 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            for (String uid : new String[]{"1", "2", "3"}) {
                // DataSource equality needs the player to be given exactly this URL. Any other
                // source falls through to the 600 ms sound below.
                if (source.equals(DataSource.toDataSource(videoUrl(uid)))) {
                    // Lesson 2's video is 10 s and the others are 46 s. Preparation delay is 0, so
                    // prepare completes at once.
                    ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(uid.equals("2") ? 10000 : 46000, 0);
                    // Rendering starts 100 ms into playback. That is what hides cl_prepare in
                    // startLesson.
                    video.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    return video;
                }
            }
            return new ShadowMediaPlayer.MediaInfo(600, 0);
        });
    }

    private static String videoUrl(String uid) {
        return "http://video.example/videolearn/yb0_" + uid + ".mp4";
    }

    /**
     * The catalogue's tap on a lesson (PageSkippingUtil.startLoadingActivity("video_pub", cid, the
     * lesson's F, uid)): the loading screen fetches the unit and opens the route.
     */
    private Intent fromCatalogue(String uid, String f) {
        Intent intent = new Intent(app, DownLoadDataActivity.class);
        intent.putExtra("functionId", "video_pub");
        intent.putExtra("cid", CID);
        intent.putExtra("unitId", Integer.parseInt(uid));
        intent.putExtra("canList", f);
        ActivityController<DownLoadDataActivity> loading = Robolectric.buildActivity(DownLoadDataActivity.class, intent).setup();
        // peek leaves the intent queued and get below takes it off.
        TestDevice.waitFor("the unit's download", () -> shadowOf(loading.get()).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(loading.get()).getNextStartedActivityForResult().intent;
        assertEquals(VideoLearnActivity.class.getName(), next.getComponent().getClassName());
        // The loading screen is destroyed before the lesson opens, so it does not stay alive
        // alongside it.
        loading.destroy();
        return next;
    }

    /** The lesson screen from the route's intent (storage granted, as the start asked for it). */
    private ActivityController<VideoLearnActivity> open(Intent route) {
        ActivityController<VideoLearnActivity> controller = Robolectric.buildActivity(VideoLearnActivity.class, route).setup();
        // Runs what onCreate and onResume posted before the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static VideoLearnFragment lesson(VideoLearnActivity activity) {
        return (VideoLearnFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    /**
     * Lets the lesson run until done holds (TestDevice.waitFor's idle does not return while the
     * lesson's bars animate).
     */
    private static void waitFor(VideoLearnActivity activity, String what, BooleanSupplier done) {
        // The deadline is on the wall clock, while each pass moves the looper's clock by 100 ms.
        // So 20 s is real time, not lesson time.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            play(activity, Duration.ofMillis(100));
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
        }
    }

    /** The window's compositor gives the video view its surface, and the video starts. */
    private static void showVideo(VideoLearnActivity activity) {
        TextureView video = activity.findViewById(R.id.ttv_videolearn_video);
        // The TextureView gets no surface on its own here, so the listener is called by hand with
        // the view's laid-out size. If no listener is set yet, getSurfaceTextureListener returns
        // null and this throws.
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), video.getWidth(), video.getHeight());
    }

    /**
     * Lets the lesson run for the given time, task by task, the screen drawing the window every
     * frame as a phone's does (the lesson's wave buttons rise as they are drawn; the looper's
     * idleFor does not get past the frames the bars keep asking for).
     */
    private static void play(VideoLearnActivity activity, Duration time) {
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. Bitmap.createBitmap throws on a width
        // or height of 0, so this needs a window that setup() has already laid out.
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + time.toMillis();
        long frame = 0;
        while (SystemClock.uptimeMillis() < end) {
            // frame starts at 0, so the first pass always draws before any task runs.
            if (SystemClock.uptimeMillis() >= frame) {
                window.draw(screen);
                // 16 ms between draws is about 60 frames a second, the rate a phone's screen asks
                // for.
                frame = SystemClock.uptimeMillis() + 16;
            }
            long next = looper.getNextScheduledTaskTime().toMillis();
            long until = Math.min(end, frame);
            // A next time of 0 is taken as nothing queued. Otherwise the looper idles up to the
            // sooner of the end and the next frame, or runs just the one task that is due, so the
            // window is drawn between tasks and the bars' repeated frame requests cannot keep the
            // clock from moving.
            if (next == 0 || next > until) {
                // until is always later than now here. Either a frame was just drawn and frame is
                // now plus 16, or frame is still ahead; and end is ahead by the loop's condition.
                // So the duration is never zero or negative. Example: now 1000, end 1010, frame
                // 1016 gives idleFor(10 ms).
                looper.idleFor(Duration.ofMillis(until - SystemClock.uptimeMillis()));
            } else {
                looper.runOneTask();
            }
        }
    }

    /** The lesson screen opened from the catalogue, its video started (its first frame shown). */
    private ActivityController<VideoLearnActivity> startLesson(String uid, String f) {
        ActivityController<VideoLearnActivity> controller = open(fromCatalogue(uid, f));
        VideoLearnActivity activity = controller.get();
        showVideo(activity);
        View prepare = activity.findViewById(R.id.cl_prepare);
        waitFor(activity, "the video", () -> prepare.getVisibility() == View.GONE);
        return controller;
    }

    /** What the catalogue screen leaves on the card: the course's catalogue (DataManager.getDir). */
    private static void catalogueOnCard() {
        // A one-element array, so the handler can set a value the lambda below reads.
        int[] done = {0};
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 4 || msg.what == 6) {
                    done[0] = msg.what;
                }
            }
        };
        // A non-null result means the catalogue is already on the card and no message will come.
        // Only otherwise does the handler wait for message 4 or 6, either of which ends the wait.
        if (DataManager.getInstance().getDir(1, CID, handler) == null) {
            TestDevice.waitFor("the catalogue", () -> done[0] != 0);
        }
    }

    private static ViewPager pages(VideoLearnActivity activity) {
        return activity.findViewById(R.id.vp_videolearn);
    }

    private static View card(VideoLearnActivity activity) {
        ViewPager pages = pages(activity);
        // getView is null until the page's fragment has created its view.
        return ((VPFragmentAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
    }

    /** A tap on the card's "跳过" (skip) and the time the card takes to go on. */
    private static void skip(VideoLearnActivity activity) {
        press(activity, card(activity).findViewById(R.id.tv_page_skip));
        // 4 s lets the card finish moving on before the next check.
        play(activity, Duration.ofSeconds(4));
    }

    /**
     * A click, and the moment after it (ButterKnife's click listeners take one click at a time and
     * take the next only once the main looper has run).
     */
    private static void press(VideoLearnActivity activity, View view) {
        view.performClick();
        // 50 ms lets the main looper run, so the next click is taken.
        play(activity, Duration.ofMillis(50));
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // (5, 5) lies inside the view. The up event comes 50 ms after the down, which makes a
        // short tap, not a hold.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static String progress(VideoLearnActivity activity) {
        RollingTextView text = activity.findViewById(R.id.tv_videolearn_progress);
        return text.getText().toString();
    }

    /**
     * The phonetics course's catalogue as the program opens it (PageSkippingUtil.startCatalogActivity,
     * cid yb0 → route /videolearnmulu/activity): its lessons from OSS; a tap on a free lesson opens
     * the loading screen for "video_pub" with the lesson's free flag, a tap on the members' lesson
     * opens the pay menu and no lesson.
     */
    @Test
    public void catalogue_opensAFreeLessonAndOffersPayForTheMembersOne() throws Exception {
        ActivityController<FragmentActivity> home = Robolectric.buildActivity(FragmentActivity.class).setup();
        PageSkippingUtil.startCatalogActivity(home.get(), "video_pub", CID, "");
        Intent route = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        assertEquals(MuluActivity.class.getName(), route.getComponent().getClassName());
        ActivityController<MuluActivity> controller = Robolectric.buildActivity(MuluActivity.class, route).setup();
        MuluActivity catalogue = controller.get();
        TestDevice.waitFor("the catalogue", () -> catalogue.findViewById(R.id.rv_content) != null);
        RecyclerView lessons = catalogue.findViewById(R.id.rv_content);
        TestDevice.shoot(catalogue, "videolearn_catalogue");

        lessonRow(lessons, "1").performClick();
        Intent loading = shadowOf(catalogue).getNextStartedActivityForResult().intent;
        assertEquals(DownLoadDataActivity.class.getName(), loading.getComponent().getClassName());
        assertEquals("video_pub", loading.getStringExtra("functionId"));
        assertEquals(CID, loading.getStringExtra("cid"));
        assertEquals(1, loading.getIntExtra("unitId", 0));
        // The free flag reaches the loading screen as the String "1", not as an int.
        assertEquals("1", loading.getStringExtra("canList"));

        lessonRow(lessons, "3").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The members' lesson starts no activity. The pay menu is added instead as the last child
        // of the content view.
        assertNull(shadowOf(catalogue).getNextStartedActivityForResult());
        ViewGroup content = catalogue.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof PayBoxView);
        controller.destroy();
        home.destroy();
    }

    /** The catalogue's row of the lesson uid (its tappable card). */
    private static View lessonRow(RecyclerView lessons, String uid) {
        BaseQuickAdapter<MuluItem, ?> adapter = (BaseQuickAdapter<MuluItem, ?>) lessons.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            MuluItem item = adapter.getData().get(i);
            // Rows without data, such as section headers, are passed over.
            if (item.getData() != null && uid.equals(item.getData().getUid())) {
                // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
                // the row is scrolled into view and the looper idled first.
                lessons.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                return lessons.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cs_item_vlmulu_content);
            }
        }
        throw new AssertionError("no lesson " + uid);
    }

    /**
     * A free lesson from the catalogue: its title, its five cards, "0/5"; the video comes from
     * the free video service and plays the first card, after which the lesson goes on to the
     * board card.
     */
    @Test
    public void freeLesson_opensWithItsCardsAndPlaysTheFreeVideo() throws Exception {
        ActivityController<VideoLearnActivity> controller = startLesson("1", "1");
        VideoLearnActivity activity = controller.get();
        TextView title = activity.findViewById(R.id.tv_videolearn_title);
        assertEquals("第1课 /iː/ 和 /ɪ/", title.getText().toString());
        assertEquals(5, pages(activity).getAdapter().getCount());
        assertEquals("0/5", progress(activity));
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/get_videos_aliyun/get_yinbiao_free_video")
                && "yb0_1".equals(r.param("vid"))));
        TestDevice.shoot(activity, "videolearn_lesson");

        // 11 s covers the first card's part of lesson 1's video. After that the pager moves to
        // card 1 and the progress shows "1/5".
        play(activity, Duration.ofSeconds(11));
        assertEquals(1, pages(activity).getCurrentItem());
        assertEquals("1/5", progress(activity));
        controller.destroy();
    }

    /**
     * The board card: each board comes up at its time on the video; at the card's end the video
     * stops and the bar offers "继续", which goes on to the next card.
     */
    @Test
    public void boards_followTheVideoAndWaitForContinue() throws Exception {
        ActivityController<VideoLearnActivity> controller = startLesson("1", "1");
        VideoLearnActivity activity = controller.get();
        skip(activity);
        View board = card(activity);
        ViewPager boards = board.findViewById(R.id.vp_kanban);
        play(activity, Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, board.findViewById(R.id.cl_kanban).getVisibility());
        assertEquals(0, boards.getCurrentItem());
        TestDevice.shoot(activity, "videolearn_kanban");
        // The second board comes up within the next 6 s of video.
        play(activity, Duration.ofSeconds(6));
        assertEquals(1, boards.getCurrentItem());
        // By this time the card's part of the video has ended, and the pager stays on card 1 until
        // the continue.
        play(activity, Duration.ofSeconds(6));
        View next = board.findViewById(R.id.tv_page_continue);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(1, pages(activity).getCurrentItem());

        // This goes through dispatchTouchEvent, not performClick.
        tap(board.findViewById(R.id.sp_kanban));
        play(activity, Duration.ofSeconds(3));
        assertEquals(2, pages(activity).getCurrentItem());
        controller.destroy();
    }

    /**
     * What a learner who went through some cards of lesson 1 and went back leaves on the card:
     * its record in the score file as the lesson screen writes it.
     */
    private static void leftAtCard(int card) {
        new chengji(SdCardInfo.getInstance().getSdCardsList())
                .addCJ(CID, 1, (card / 5f) + "@8@{\"schedule\":" + card + ",\"defenMap\":{}}");
    }

    private static JinduDetailBean saved(String uid) {
        chengji.cj_u_INFO record = new chengji(SdCardInfo.getInstance().getSdCardsList()).getCJ(CID, Integer.parseInt(uid));
        // No record means the lesson was never saved.
        assertNotNull(record);
        return new Gson().fromJson(record.info, JinduDetailBean.class);
    }

    /** The multiple-choice card's panel, shown by its skip (the video jumps to the card's end). */
    private static View choicePanel(VideoLearnActivity activity) {
        View card = card(activity);
        press(activity, card.findViewById(R.id.tv_page_skip));
        play(activity, Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, card.findViewById(R.id.cl_choice).getVisibility());
        return card;
    }

    private static void pick(View card, int position) {
        GridView grid = card.findViewById(R.id.gv_choicepage_content);
        // getChildAt needs the grid laid out with every item showing. The position is also passed
        // as the item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /**
     * The multiple-choice card: picking exactly the words the card marks right ("sit", "big")
     * and checking offers the right answer's continue; going on scores the card 1, which back
     * saves with the learner's place.
     */
    @Test
    public void multipleChoice_theRightWordsScoreTheCard() throws Exception {
        leftAtCard(3);
        ActivityController<VideoLearnActivity> controller = startLesson("1", "1");
        VideoLearnActivity activity = controller.get();
        assertEquals(3, pages(activity).getCurrentItem());
        View card = choicePanel(activity);
        TextView title = card.findViewById(R.id.tv_choicepage_title);
        assertEquals("选出含有 /ɪ/ 的单词", title.getText().toString());
        GridView grid = card.findViewById(R.id.gv_choicepage_content);
        assertEquals(4, grid.getAdapter().getCount());
        // Position 1 ("seat") is the wrong word. The right picks are positions 0 and 2.
        assertEquals("seat", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_item_choice)).getText().toString());
        pick(card, 0);
        pick(card, 2);
        press(activity, card.findViewById(R.id.tv_choice_checkresult));
        assertEquals(View.VISIBLE, card.findViewById(R.id.cl_choice_cotinue_dui).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.cl_choice_cotinue_cuo).getVisibility());
        play(activity, Duration.ofMillis(300));
        TestDevice.shoot(activity, "videolearn_choice");

        press(activity, card.findViewById(R.id.cl_choice_cotinue_dui));
        play(activity, Duration.ofSeconds(4));
        assertEquals(4, pages(activity).getCurrentItem());
        press(activity, activity.findViewById(R.id.iv_videolearn_back));
        assertTrue(activity.isFinishing());
        JinduDetailBean saved = saved("1");
        assertEquals(4, saved.getSchedule());
        assertEquals(Double.valueOf(1), saved.getDefenMap().get("3"));
        controller.destroy();
    }

    /**
     * The listening card: its speaker plays one of its words (the answer it picked) and only that
     * word checks right.
     */
    @Test
    public void singleChoice_theWordItPlaysIsTheRightOne() throws Exception {
        leftAtCard(2);
        ActivityController<VideoLearnActivity> controller = startLesson("1", "1");
        VideoLearnActivity activity = controller.get();
        View card = choicePanel(activity);
        TextView title = card.findViewById(R.id.tv_choicepage_title);
        assertEquals("听一听，选出你听到的单词", title.getText().toString());
        press(activity, card.findViewById(R.id.iv_choice_playsound));
        // The lesson's files sit under /yb0/1/1/ on the card.
        String lesson = FileUtils.checkFilePath("/" + CID + "/1/1/", SdCardInfo.getInstance().getSdCardsList());
        DataSource played = shadowOf(VoicePlayer.getInstance().getPlayer()).getDataSource();
        // The card picks its answer itself, so the test reads which of the two files was played.
        // The assertion below fails if it was neither.
        int answer = played.equals(DataSource.toDataSource(lesson + "sheep.wav")) ? 0 : 1;
        assertEquals(DataSource.toDataSource(lesson + (answer == 0 ? "sheep.wav" : "ship.wav")), played);
        pick(card, answer);
        press(activity, card.findViewById(R.id.tv_choice_checkresult));
        assertEquals(View.VISIBLE, card.findViewById(R.id.cl_choice_cotinue_dui).getVisibility());
        controller.destroy();
    }

    /** A wrong pick: the card marks it, offers redo, and redo clears the picks. */
    @Test
    public void multipleChoice_aWrongPickIsMarkedAndCanBeRedone() throws Exception {
        leftAtCard(3);
        ActivityController<VideoLearnActivity> controller = startLesson("1", "1");
        VideoLearnActivity activity = controller.get();
        View card = choicePanel(activity);
        // The only pick is the wrong word at position 1.
        pick(card, 1);
        press(activity, card.findViewById(R.id.tv_choice_checkresult));
        assertEquals(View.VISIBLE, card.findViewById(R.id.cl_choice_cotinue_cuo).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.cl_choice_cotinue_dui).getVisibility());
        press(activity, card.findViewById(R.id.v_choice_cuo_redo));
        assertEquals(View.GONE, card.findViewById(R.id.cl_choice_cotinue_cuo).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_choice_checkresult).getVisibility());
        GridView grid = card.findViewById(R.id.gv_choicepage_content);
        assertFalse(((ChoiceMultiGvAdapter) grid.getAdapter()).getChecked(1));
        controller.destroy();
    }

    /**
     * The read-aloud card: holding "按住 说话" records the row into the lesson's record/ folder
     * and sends it to the scoring engine, whose stand-in scores nothing: its error is shown and
     * the row keeps no score. A press shorter than 0.3 s is refused as too short.
     */
    @Test
    public void readAloud_keepsTheRecordingAndInventsNoScore() throws Exception {
        leftAtCard(4);
        ActivityController<VideoLearnActivity> controller = startLesson("1", "1");
        VideoLearnActivity activity = controller.get();
        View card = card(activity);
        press(activity, card.findViewById(R.id.tv_page_skip));
        play(activity, Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, card.findViewById(R.id.cl_record).getVisibility());
        ListView rows = card.findViewById(R.id.lv_record_content);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("sheep", ((BeanRecord) rows.getAdapter().getItem(0)).getRecordContent());
        TestDevice.shoot(activity, "videolearn_record");

        File recording = new File(FileUtils.checkFilePath("/" + CID + "/1/1/", SdCardInfo.getInstance().getSdCardsList()), "record/0.wav");
        recording.delete();
        View record = card.findViewById(R.id.tv_record_pressrecord1);
        long t = SystemClock.uptimeMillis();
        long held = System.currentTimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // held a second, and at least 0.3 s on the wall clock, by which the card times a press
        play(activity, Duration.ofSeconds(1));
        // 350 ms leaves a margin over the card's 0.3 s limit. The simulated second above does not
        // move the wall clock.
        while (System.currentTimeMillis() - held < 350) {
            play(activity, Duration.ofMillis(16));
        }
        // The up event keeps the down event's downTime t, so both belong to one gesture.
        record.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        play(activity, Duration.ofMillis(200));
        // A canonical WAV header is 44 bytes, so a longer file means samples were written. The
        // file is deleted just before the press so that an older recording cannot pass this check.
        assertTrue("recording kept", recording.length() > 44);
        assertEquals(SkEgnManager.ERR_NO_SERVICE + " no scoring service", ShadowToast.getTextOfLatestToast());
        // -1 is the row's score when none was given.
        assertEquals(-1, ((BeanRecord) rows.getAdapter().getItem(0)).getScore());
        assertEquals(View.VISIBLE, record.getVisibility());

        // tap's events are 50 ms apart in event time and almost no time apart on the wall clock,
        // well under 0.3 s, so the card refuses the press.
        tap(record);
        play(activity, Duration.ofMillis(200));
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    /** Back saves the card the learner is on; the lesson opened again goes on from there. */
    @Test
    public void back_savesTheCardAndTheLessonResumesThere() throws Exception {
        ActivityController<VideoLearnActivity> controller = startLesson("1", "1");
        VideoLearnActivity activity = controller.get();
        play(activity, Duration.ofSeconds(11));
        assertEquals(1, pages(activity).getCurrentItem());
        press(activity, activity.findViewById(R.id.iv_videolearn_back));
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertEquals(1, saved("1").getSchedule());

        controller = startLesson("1", "1");
        activity = controller.get();
        assertEquals(1, pages(activity).getCurrentItem());
        assertEquals("1/5", progress(activity));
        controller.destroy();
    }

    /** The end of a lesson offers the next one; without membership it is not opened. */
    @Test
    public void lessonEnd_theNextMembersLessonIsRefusedWithoutMembership() throws Exception {
        catalogueOnCard();
        // Lesson 2's video is 10 s, so its end comes well within waitFor's 20 s budget.
        ActivityController<VideoLearnActivity> controller = startLesson("2", "1");
        VideoLearnActivity activity = controller.get();
        View over = activity.findViewById(R.id.cl_learn_over);
        waitFor(activity, "the lesson's end", () -> over.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_over_nextlesson).getVisibility());
        play(activity, Duration.ofSeconds(3));
        TestDevice.shoot(activity, "videolearn_over");
        press(activity, activity.findViewById(R.id.tv_over_nextlesson));
        // Without membership the next lesson is not opened, and the screen finishes.
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    /** A member goes on from the end of a free lesson to the members' lesson and its video. */
    @Test
    public void lessonEnd_aMemberGoesOnToTheNextLesson() throws Exception {
        // The id written to /no_err is the one the server holds the order for. Its video request
        // must carry this id as uid.
        FileUtils.writeStringFilePath("5001", "/no_err");
        server.store.addOrder("5001", CID);
        catalogueOnCard();
        ActivityController<VideoLearnActivity> controller = startLesson("2", "1");
        VideoLearnActivity activity = controller.get();
        assertTrue(Constants.IsVip);
        View over = activity.findViewById(R.id.cl_learn_over);
        waitFor(activity, "the lesson's end", () -> over.getVisibility() == View.VISIBLE);
        press(activity, activity.findViewById(R.id.tv_over_nextlesson));
        TextView title = activity.findViewById(R.id.tv_videolearn_title);
        waitFor(activity, "the next lesson", () -> title.getText().toString().equals("第3课 /ɑː/ 和 /ʌ/"));
        assertFalse(activity.isFinishing());
        // Lesson 3 has two cards.
        assertEquals(2, pages(activity).getAdapter().getCount());
        waitFor(activity, "its video", () -> server.requests.stream().anyMatch(r -> "yb0_3".equals(r.param("vid"))
                && "5001".equals(r.param("uid"))));
        View prepare = activity.findViewById(R.id.cl_prepare);
        waitFor(activity, "the video", () -> prepare.getVisibility() == View.GONE);
        controller.destroy();
    }

    /** A members' lesson opened without membership: the members' video service gives no video. */
    @Test
    public void membersLesson_unpaidGetsNoVideo() throws Exception {
        // Lesson 3 opened with free flag "0".
        ActivityController<VideoLearnActivity> controller = open(fromCatalogue("3", "0"));
        VideoLearnActivity activity = controller.get();
        showVideo(activity);
        waitFor(activity, "the members' video service", () -> server.requests.stream()
                .anyMatch(r -> r.path.equals("/get_videos_aliyun/get_yinbiao_vip_video") && "yb0_3".equals(r.param("vid"))));
        play(activity, Duration.ofSeconds(2));
        // cl_prepare staying visible means no video was prepared.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_prepare).getVisibility());
        assertFalse(server.requests.stream().anyMatch(r -> r.path.equals("/videolearn/yb0_3.png")));
        controller.destroy();
    }
}
