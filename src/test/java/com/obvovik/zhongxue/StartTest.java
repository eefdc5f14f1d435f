/*
 * Drives the app's start in Robolectric on a fixed 360x720dp xxhdpi screen with native graphics.
 * Each test sets up the device under the name "start" and grants storage and recording
 * permissions. It then opens the splash, waits for the splash to finish and builds the home from
 * the intent the splash started. The first test goes through the first-start privacy dialog; the
 * others call acceptedEarlier to reach the state of an earlier acceptance. Assertions read the
 * home's subject tiles, the stored book ids and the started intents, and TestDevice.shoot takes
 * pictures along the way.
 */
package com.obvovik.zhongxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.zxhome.R;
import com.jalbevo.zxhome.pyutils.PinyinToolActivity;
import com.jalbevo.zxhome.pyutils.VoicePlayer;
import com.jalbevo.zxhome.ui.FragMainActivity;
import com.obvovik.zhongxue.activity.MApplication;
import com.obvovik.zhongxue.activity.SplashActivity;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.TestDevice;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.views.PrivacyPolicyDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: the launcher's splash, the privacy dialog of the first start, then the home with its
 * primary-school and middle-school pages filled from the stand-in server. The start command
 * (README) runs this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class, qualifiers = "w360dp-h720dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * The Robolectric application, read again in each setUp. Every preference read or write and
     * every started-activity check goes through it.
     */
    private Application app;

    @Before
    public void setUp() {
        // Called first in each test with the name "start". Its return value is ignored here,
        // unlike in AccountTest, which keeps the server it returns.
        TestDevice.setUp("start");
        app = RuntimeEnvironment.getApplication();
        // Robolectric's shadow application records these as granted, so the screens' permission
        // checks report them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void launchShowsTheHomeWithBothPagesFilled() throws Exception {
        SplashActivity splash = launcher();
        // On a first start the latest dialog must be the PrivacyPolicyDialog. The box is ticked
        // and the accept button clicked below before home() waits for the splash to finish.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyPolicyDialog);
        TestDevice.shoot(privacy.getWindow().getDecorView(), "start_privacy");
        ((CheckBox) privacy.findViewById(com.example.library2019.R.id.privacy_wcn)).setChecked(true);
        privacy.findViewById(com.example.library2019.R.id.tv_know).performClick();
        FragMainActivity home = home(splash);
        // the middle school's page first: the junior grade's subjects from getkms_nj, as tiles
        LinearLayout subjects = home.findViewById(R.id.ll_kemu);
        TestDevice.waitFor("the middle school's subjects", () -> subjects.getChildCount() > 0);
        // A tile's view id is its subject's id. The junior grade shows seven tiles, and tileIds
        // reads them row by row in this order.
        assertEquals(List.of(1, 2, 0, 5, 6, 8, 7), tileIds(subjects));
        TestDevice.shoot(home, "start_home_middle");
        // the primary school's page: the subjects' tiles, and for each the book of the stored grade
        // and term that /gobook gave (a first start: grade 3, the term by the date)
        home.findViewById(R.id.mainLayoutXX).performClick();
        RecyclerView tiles = home.findViewById(R.id.top_ll_center);
        // A set adapter alone is not enough to wait on. The three book ids are stored in
        // preferences as the replies arrive, so the wait also needs all three non-empty.
        TestDevice.waitFor("the primary school's books", () -> tiles.getAdapter() != null
                && !SharePreferenceUtils.getString(app, "bid1", "").isEmpty() && !SharePreferenceUtils.getString(app, "bid2", "").isEmpty()
                && !SharePreferenceUtils.getString(app, "bid", "").isEmpty());
        assertEquals(3, SharePreferenceUtils.getInt(app, "nianji", 0));
        // The term is read back rather than fixed, because it follows the date. With a stored term
        // of 1, the expected ids are "2031", "3031" and "1031".
        int term = SharePreferenceUtils.getInt(app, "xueqi", 0);
        assertEquals("203" + term, SharePreferenceUtils.getString(app, "bid1", ""));
        assertEquals("303" + term, SharePreferenceUtils.getString(app, "bid2", ""));
        assertEquals("103" + term, SharePreferenceUtils.getString(app, "bid", ""));
        // Runs the main looper's tasks posted within the next 100 ms of looper time, so the shot
        // below is taken after them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestDevice.shoot(home, "start_home_primary");
    }

    @Test
    public void thePrivacyDialogShowsOnTheFirstStartOnly() {
        // With the privacy flag cleared and both inits run, no dialog appears, yet home() still
        // finds the home started by the splash.
        acceptedEarlier();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        home(splash);
    }

    @Test
    public void theGradeTabsChangeTheSubjects() {
        acceptedEarlier();
        FragMainActivity home = home(Robolectric.buildActivity(SplashActivity.class).setup().get());
        LinearLayout subjects = home.findViewById(R.id.ll_kemu);
        TestDevice.waitFor("the junior grade's subjects", () -> subjects.getChildCount() > 0);
        // Waiting on a count of nine tells the senior grade's tiles apart from the junior grade's
        // seven, which stay until the new ones replace them.
        home.findViewById(R.id.mainLayoutGZ).performClick();
        TestDevice.waitFor("the senior grade's subjects", () -> tileIds(subjects).size() == 9);
        assertEquals(List.of(1, 2, 0, 3, 4, 5, 6, 8, 7), tileIds(subjects));
        // The chosen tab is also kept in the zx_cg_status preference, as "2" for the senior tab.
        assertEquals("2", SharePreferenceUtils.getString(app, "zx_cg_status", ""));
    }

    @Test
    public void thePinyinCardOpensTheChartThatPlaysItsSounds() throws Exception {
        acceptedEarlier();
        SharePreferenceUtils.setString(app, "xx_zx_status", "0");
        FragMainActivity home = home(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // card climbs from the label's view to its first ancestor with a click listener. The wait
        // ends once that card exists.
        TestDevice.waitFor("the Chinese assistant", () -> card(home.getWindow().getDecorView(), "拼音") != null);
        card(home.getWindow().getDecorView(), "拼音").performClick();
        // The card only starts an activity; the chart is built by hand from that intent below.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PinyinToolActivity.class.getName(), next.getComponent().getClassName());

        // Asset file descriptors carry no path, so this transform names each source by its start
        // offset. The expected sources below are built the same way from openFd offsets.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // Every media source gets a 500 ms duration and no preparation delay, so the player can
        // reach STARTED without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        PinyinToolActivity chart = Robolectric.buildActivity(PinyinToolActivity.class, next).setup().get();
        GridView shengmu = TestDevice.find(chart.getWindow().getDecorView(), GridView.class);
        // Clicks position 1 with id 1; the sound expected for it is hypy/p.mp3.
        shengmu.performItemClick(shengmu.getChildAt(1), 1, 1);
        // VoicePlayer is read through getInstance, so this is the same player the chart used.
        MediaPlayer player = VoicePlayer.getInstance().getPlayer();
        long offset = app.getAssets().openFd("hypy/p.mp3").getStartOffset();
        assertEquals(DataSource.toDataSource("asset@" + offset), shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        TestDevice.shoot(chart, "start_pinyin_chart");
        // the vowels' ü (its file named so, as the chart asks)
        GridView danYunMu = TestDevice.find(chart.getWindow().getDecorView(), GridView.class, g -> g.getCount() == 6);
        danYunMu.performItemClick(danYunMu.getChildAt(5), 5, 5);
        long u = app.getAssets().openFd("hypy/ü.mp3").getStartOffset();
        assertEquals(DataSource.toDataSource("asset@" + u), shadowOf(VoicePlayer.getInstance().getPlayer()).getDataSource());
    }

    /** The privacy terms accepted on an earlier start: what the application's start then does. */
    private void acceptedEarlier() {
        // Setting privacyPolicy to false is what keeps the splash from showing the dialog, as
        // thePrivacyDialogShowsOnTheFirstStartOnly checks.
        SharePreferenceUtils.setBoolean(app, "privacyPolicy", false);
        // The library's init runs before the app's own.
        MyApplication.initApp();
        MApplication.initMyApp();
    }

    /** Opens the launcher's screen as the phone's launcher does. */
    private SplashActivity launcher() throws Exception {
        // The MAIN action with the LAUNCHER category matches a launcher's start; setClassName aims
        // the intent at the splash.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TestDevice.shoot(splash, "start_splash");
        return splash;
    }

    /** Waits out the splash's delay and opens the screen it starts. */
    private FragMainActivity home(SplashActivity splash) {
        // waitFor polls until the splash is finishing, which happens after its delay once it has
        // started the next screen.
        TestDevice.waitFor("the splash's delay", splash::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FragMainActivity.class.getName(), next.getComponent().getClassName());
        // setup takes the home through create, start, resume and visible. Building it from the
        // splash's intent passes on any extras that intent carries.
        FragMainActivity home = Robolectric.buildActivity(FragMainActivity.class, next).setup().get();
        return home;
    }

    /** The subject tiles' ids (a subject's id is its tile's id), row by row. */
    private static List<Integer> tileIds(ViewGroup tiles) {
        // Each direct child of tiles is taken as a row ViewGroup. For rows of 4 and 3 tiles, the
        // list holds 7 ids in reading order.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) tiles.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                ids.add(row.getChildAt(j).getId());
            }
        }
        return ids;
    }

    /** The clickable card that holds the label. */
    private static View card(View root, String label) {
        // A null from findText is returned as is. Otherwise the loop climbs parents until one has
        // a click listener.
        View card = TestDevice.findText(root, label);
        while (card != null && !card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        return card;
    }
}
