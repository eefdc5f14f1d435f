package com.jalbevo.zxhome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.example.xxviedo.utils.Constant;
import com.jalbevo.zxhome.even.EvenBean;
import com.jalbevo.zxhome.pyutils.PinyinToolActivity;
import com.jalbevo.zxhome.pyutils.VoicePlayer;
import com.jalbevo.zxhome.ui.fragment.ZxFragment;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.TestDevice;
import com.pridero.library2019.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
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
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    @Before
    public void setUp() {
        TestDevice.setUp("home");
        TestDevice.startedApp();
    }

    /**
     * The middle-school page shows the stand-in's subjects of the stored grade as its tiles, and
     * those of the other grade once the grade segment changes (junior 初一 to senior 高一).
     */
    @Test
    public void gradeChangesTheSubjectTiles() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // what FragMainActivity leaves before it builds the pages (middle school, junior, defaults)
        Constant.XX_ZX = "1";
        Constant.ZX_CURRICULUM_GRAD = "1";
        SharePreferenceUtils.setString(app, "cz_data_save", "初一上册&a&7&1&0");
        SharePreferenceUtils.setString(app, "gz_data_save", "高一上册&a&10&1&9");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        FragmentActivity host = controller.setup().get();
        ZxFragment page = new ZxFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        LinearLayout tiles = page.getView().findViewById(R.id.ll_kemu);
        TestDevice.waitFor("the tiles", () -> tiles.getChildCount() > 0);
        assertEquals(List.of(1, 2, 0, 5, 6, 8, 7), tileIds(tiles));
        TestDevice.shoot(host, "home_middle_school");

        // the senior tab of FragMainActivity: senior school, then the page is told to reload
        Constant.ZX_CURRICULUM_GRAD = "2";
        EventBus.getDefault().post(new EvenBean("update_zxmain"));
        TestDevice.waitFor("the senior tiles", () -> tileIds(tiles).size() == 9);
        assertEquals(List.of(1, 2, 0, 3, 4, 5, 6, 8, 7), tileIds(tiles));
    }

    /** A tap on a pinyin of the chart plays its sound from the assets. */
    @Test
    public void pinyinChartPlaysTheSound() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        PinyinToolActivity chart = Robolectric.buildActivity(PinyinToolActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView shengmu = TestDevice.find(chart.getWindow().getDecorView(), GridView.class);
        shengmu.performItemClick(shengmu.getChildAt(1), 1, 1);
        MediaPlayer player = VoicePlayer.getInstance().getPlayer();
        long offset = app.getAssets().openFd("hypy/p.mp3").getStartOffset();
        assertEquals(DataSource.toDataSource("asset@" + offset), shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        TestDevice.shoot(chart, "pinyin_chart");
    }

    private static List<Integer> tileIds(ViewGroup tiles) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) tiles.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                ids.add(row.getChildAt(j).getId());
            }
        }
        return ids;
    }

}
