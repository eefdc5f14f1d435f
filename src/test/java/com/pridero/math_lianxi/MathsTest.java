package com.pridero.math_lianxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.zhongxue.activity.MApplication;
import com.pridero.library2019.TestDevice;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.math_lianxi.activity.DownLoadActivity;
import com.pridero.math_lianxi.activity.LearnActivity;
import com.pridero.math_lianxi.activity.MuLuActivity;
import com.pridero.math_lianxi.activity.ResultActivity;
import com.pridero.math_lianxi.bean.MentalArithmeticBean;
import com.pridero.math_lianxi.bean.MuLuBean;
import com.pridero.math_lianxi.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The maths part: oral arithmetic (catalogue, practice, result, print, textbook choice) as the
 * home opens it, and the maths exercises with their result as the video's unit list opens them,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MathsTest {

    /**
     * What the start leaves: consent given (routing and xUtils up), the startup check's OSS keys and
     * content paths, the primary school chosen, the app's version (manifest versionCode 1, which the
     * maths version file is keyed by).
     */
    @Before
    public void setUp() throws Exception {
        // The catalogues of earlier tests are never destroyed and would still answer the bus's
        // version events, each downloading the same dir.txt again: every test starts a new bus.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        TestDevice.setUp("maths");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.setLongVersionCode(1);
        info.versionName = "1.0";
        TestDevice.startedApp();
        SharePreferenceUtils.setString(app, "math_content", "xxl/");
    }

    private static void waitFor(String what, BooleanSupplier done) {
        TestDevice.waitFor(what, done);
    }

    private static void shoot(Activity activity, String name) throws Exception {
        TestDevice.shoot(activity, name);
    }

    /** The book the home's maths presenter picked for 三年级上册: sp_config version_info, ks_bid. */
    private static void homePickedBook(String version, String bid) {
        Context app = RuntimeEnvironment.getApplication();
        Constant.putString(app, "version_info", version);
        Constant.putString(app, "ks_bid", bid);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Home 口算 card: the book's exercises, practised, marked and counted. */
    @Test
    public void oralArithmetic_practiseAnExerciseFromTheHome() throws Exception {
        // the home with 三年级上册 picked earlier: its 数学助手's 口算 opens the book's catalogue
        Context app = RuntimeEnvironment.getApplication();
        SharePreferenceUtils.setBoolean(app, "isFirstLogin", true);
        SharePreferenceUtils.setInt(app, "nianji", 3);
        SharePreferenceUtils.setInt(app, "xueqi", 1);
        SharePreferenceUtils.setString(app, "titleName", "三年级上册");
        com.jalbevo.zxhome.ui.FragMainActivity home = TestDevice.launchPrimaryHome().get();
        waitFor("the home's oral arithmetic book", () -> "3031".equals(Constant.getString(app, "ks_bid", "")));
        View card = TestDevice.findText(home.getWindow().getDecorView(), "口算");
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        waitFor("the catalogue's start", () -> shadowOf(home).peekNextStartedActivity() != null);
        MuLuActivity mulu = next(home, MuLuActivity.class);
        RecyclerView list = mulu.findViewById(R.id.ml_recyclerView);
        waitFor("the catalogue", () -> list.getAdapter().getItemCount() > 0);
        assertEquals("三年级(上),人教版", ((TextView) mulu.findViewById(R.id.ml_tv_version)).getText().toString());
        List<MuLuBean> rows = ((com.pridero.math_lianxi.adapter.MuLuAdapter) list.getAdapter()).getData();
        assertEquals("第一单元 时、分、秒", rows.get(0).getTitle());
        assertEquals("秒的认识", rows.get(1).getTitle());
        assertTrue(rows.get(1).isSelect());
        shadowOf(Looper.getMainLooper()).idle();
        shoot(mulu, "maths_ks_mulu");

        // 自主练习 on the selected, free exercise: its file is fetched first
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_button_lianxi).performClick();
        DownLoadActivity download = next(mulu, DownLoadActivity.class);
        waitFor("the exercise file", () -> shadowOf(download).peekNextStartedActivity() != null);
        LearnActivity learn = next(download, LearnActivity.class);
        RecyclerView questions = learn.findViewById(R.id.recyclerView_study);
        assertEquals(20 + 1, questions.getAdapter().getItemCount());
        assertEquals("1/20", ((TextView) learn.findViewById(R.id.tv_learn_progress)).getText().toString());
        // "ready", "go", then the clock runs and answers are taken
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(View.GONE, learn.findViewById(R.id.view_study).getVisibility());
        List<MentalArithmeticBean> asked = ((com.pridero.math_lianxi.adapter.StudyAdapter) questions.getAdapter()).getData();
        answer(learn, asked.get(0), asked.get(0).getAnswer());
        assertEquals("2/20", ((TextView) learn.findViewById(R.id.tv_learn_progress)).getText().toString());
        assertTrue(asked.get(0).isRight());
        shoot(learn, "maths_ks_learn");
        for (int i = 1; i < 20; i++) {
            MentalArithmeticBean q = asked.get(i);
            // the last two are answered wrongly
            answer(learn, q, i < 18 ? q.getAnswer() : wrongAnswer(q.getAnswer()));
        }
        assertTrue(learn.isFinishing());

        ResultActivity result = next(learn, ResultActivity.class);
        assertEquals("答对18题", ((TextView) result.findViewById(R.id.result_tv_rightNumber)).getText().toString());
        RecyclerView marked = result.findViewById(R.id.recyclerView_result);
        assertEquals(20, marked.getAdapter().getItemCount());
        shoot(result, "maths_ks_result");
        // the catalogue row now shows the practice, and the count is kept for the book
        assertEquals(1, Constant.getInt(mulu, "count" + "3031" + 1, 0));
        assertEquals(1, rows.get(1).getCount());
    }

    /** 口算 for a non-member: an exercise that isn't free opens the pay box, nothing else. */
    @Test
    public void oralArithmetic_paidExerciseShowsThePayBox() throws Exception {
        homePickedBook("三年级(上),人教版", "3031");
        MuLuActivity mulu = Robolectric.buildActivity(MuLuActivity.class, new Intent(RuntimeEnvironment.getApplication(), MuLuActivity.class)).setup().get();
        RecyclerView list = mulu.findViewById(R.id.ml_recyclerView);
        waitFor("the catalogue", () -> list.getAdapter().getItemCount() > 4);
        List<MuLuBean> rows = ((com.pridero.math_lianxi.adapter.MuLuAdapter) list.getAdapter()).getData();
        assertEquals("两位数加两位数", rows.get(4).getTitle());
        assertEquals("0", rows.get(4).getIsFree());
        list.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows.get(4).isSelect());
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.item_button_lianxi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(mulu).getNextStartedActivity());
        com.pridero.library2019.bean.PayBoxView box = TestDevice.find(mulu.getWindow().getDecorView(), com.pridero.library2019.bean.PayBoxView.class);
        assertNotNull("no pay box", box);
        waitFor("the box's prices", () -> box.pay_list.getAdapter() != null && box.pay_list.getChildCount() > 0);
        shoot(mulu, "maths_ks_paybox");
    }

    /** 打印练习: the exercise's questions laid out on a printable page. */
    @Test
    public void oralArithmetic_printAnExercise() throws Exception {
        homePickedBook("三年级(上),人教版", "3031");
        MuLuActivity mulu = Robolectric.buildActivity(MuLuActivity.class, new Intent(RuntimeEnvironment.getApplication(), MuLuActivity.class)).setup().get();
        RecyclerView list = mulu.findViewById(R.id.ml_recyclerView);
        waitFor("the catalogue", () -> list.getAdapter().getItemCount() > 0);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_button_print).performClick();
        Intent started = shadowOf(mulu).getNextStartedActivity();
        Activity from = mulu;
        if (DownLoadActivity.class.getName().equals(started.getComponent().getClassName())) {
            DownLoadActivity download = Robolectric.buildActivity(DownLoadActivity.class, started).setup().get();
            waitFor("the exercise file", () -> shadowOf(download).peekNextStartedActivity() != null);
            started = shadowOf(download).getNextStartedActivity();
        }
        assertEquals(com.pridero.math_lianxi.activity.PrintActivity.class.getName(), started.getComponent().getClassName());
        com.pridero.math_lianxi.activity.PrintActivity print = Robolectric.buildActivity(com.pridero.math_lianxi.activity.PrintActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.LinearLayout pages = print.findViewById(R.id.ll_show_pdf);
        assertEquals(1, pages.getChildCount());
        assertEquals("1/1", ((TextView) pages.getChildAt(0).findViewById(R.id.tv_page_vp_print)).getText().toString());
        assertEquals("秒的认识", ((TextView) pages.getChildAt(0).findViewById(R.id.tv_title_vp_print)).getText().toString());
        RecyclerView grid = pages.getChildAt(0).findViewById(R.id.rv_vp_print);
        assertEquals(20, grid.getAdapter().getItemCount());
        shoot(print, "maths_ks_print");
    }

    /** 自主练习's loading screen finding the exercise kept from an earlier visit, updated since: each question once. */
    @Test
    public void oralArithmetic_updatedExerciseFileAsksEachQuestionOnce() throws Exception {
        homePickedBook("三年级(上),人教版", "3031");
        new java.io.File(TestDevice.dataPath("/3031/303101/30310101.txt")).delete();
        MuLuActivity mulu = Robolectric.buildActivity(MuLuActivity.class, new Intent(RuntimeEnvironment.getApplication(), MuLuActivity.class)).setup().get();
        RecyclerView list = mulu.findViewById(R.id.ml_recyclerView);
        waitFor("the catalogue", () -> list.getAdapter().getItemCount() > 0);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_button_lianxi).performClick();
        Intent loading = shadowOf(mulu).getNextStartedActivity();
        assertEquals(DownLoadActivity.class.getName(), loading.getComponent().getClassName());
        // the loading screen shown (restored) once the file is on the phone, its version record older than the server's
        com.pridero.library2019.utils.FileUtils.writeStringFilePath("[{\"a\": \"49\", \"b\": \"23\", \"c\": \"26\", \"d\": \"0\", \"e\": \"-\"}]", "/3031/303101/30310101.txt");
        com.pridero.library2019.utils.FileUtils.writeStringFilePath("1", "/Osstemp/3031_xt_303101_30310101_");
        DownLoadActivity download = Robolectric.buildActivity(DownLoadActivity.class, loading).setup().get();
        waitFor("the updated exercise file", () -> shadowOf(download).peekNextStartedActivity() != null);
        LearnActivity learn = next(download, LearnActivity.class);
        RecyclerView questions = learn.findViewById(R.id.recyclerView_study);
        assertEquals(20 + 1, questions.getAdapter().getItemCount());
    }

    /** 自主练习's loading screen finding the exercise kept from an earlier visit while the phone is offline: it opens that one. */
    @Test
    public void oralArithmetic_keptExerciseOpensOffline() throws Exception {
        homePickedBook("三年级(上),人教版", "3031");
        new java.io.File(TestDevice.dataPath("/3031/303101/30310101.txt")).delete();
        MuLuActivity mulu = Robolectric.buildActivity(MuLuActivity.class, new Intent(RuntimeEnvironment.getApplication(), MuLuActivity.class)).setup().get();
        RecyclerView list = mulu.findViewById(R.id.ml_recyclerView);
        waitFor("the catalogue", () -> list.getAdapter().getItemCount() > 0);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_button_lianxi).performClick();
        Intent loading = shadowOf(mulu).getNextStartedActivity();
        assertEquals(DownLoadActivity.class.getName(), loading.getComponent().getClassName());
        // the loading screen shown (restored) once the file is on the phone, the phone offline
        com.pridero.library2019.utils.FileUtils.writeStringFilePath("[{\"a\": \"49\", \"b\": \"23\", \"c\": \"26\", \"d\": \"0\", \"e\": \"-\"}]", "/3031/303101/30310101.txt");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setDefaultNetworkActive(false);
        DownLoadActivity download = Robolectric.buildActivity(DownLoadActivity.class, loading).setup().get();
        waitFor("the kept exercise", () -> shadowOf(download).peekNextStartedActivity() != null);
        LearnActivity learn = next(download, LearnActivity.class);
        RecyclerView questions = learn.findViewById(R.id.recyclerView_study);
        assertEquals(20 + 1, questions.getAdapter().getItemCount());
        // (the home's test fetches the file itself)
        new java.io.File(TestDevice.dataPath("/3031/303101/30310101.txt")).delete();
    }

    /** A catalogue kept from an earlier visit that the server has updated since: each unit listed once. */
    @Test
    public void oralArithmetic_updatedCatalogueListsEachUnitOnce() throws Exception {
        homePickedBook("三年级(上),人教版", "3031");
        // the earlier visit's catalogue, its first unit only, and its version record
        com.pridero.library2019.utils.FileUtils.writeStringFilePath("[{\"u\": \"第一单元 时、分、秒\", \"nid\": \"303101\", \"canuse\": true, \"data\": "
                + "[{\"t\": \"秒的认识\", \"liti\": \"1分=（ ）秒\", \"category\": 1, \"cid\": \"30310101\", \"isfree\": \"1\", \"canuse\": true}]}]", "/3031/dir.txt");
        com.pridero.library2019.utils.FileUtils.writeStringFilePath("1", "/Osstemp/3031_xt_");
        MuLuActivity mulu = Robolectric.buildActivity(MuLuActivity.class, new Intent(RuntimeEnvironment.getApplication(), MuLuActivity.class)).setup().get();
        RecyclerView list = mulu.findViewById(R.id.ml_recyclerView);
        waitFor("the updated catalogue", () -> list.getAdapter().getItemCount() > 2);
        shadowOf(Looper.getMainLooper()).idle();
        List<MuLuBean> rows = ((com.pridero.math_lianxi.adapter.MuLuAdapter) list.getAdapter()).getData();
        assertEquals(6, rows.size());
        assertEquals("第二单元 万以内的加法和减法（一）", rows.get(3).getTitle());
    }

    /** The version chip: another book chosen, saved for the next start, and its exercises shown. */
    @Test
    public void oralArithmetic_chooseAnotherBook() throws Exception {
        homePickedBook("三年级(上),人教版", "3031");
        MuLuActivity mulu = Robolectric.buildActivity(MuLuActivity.class, new Intent(RuntimeEnvironment.getApplication(), MuLuActivity.class)).setup().get();
        mulu.findViewById(R.id.ml_tv_version).performClick();
        com.pridero.math_lianxi.activity.ChooseActivity choose = next(mulu, com.pridero.math_lianxi.activity.ChooseActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grades = choose.findViewById(R.id.recyclerView_choose_nj);
        // 人教版 is chosen; 一年级 keeps the term (上)
        grades.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shoot(choose, "maths_ks_choose");
        choose.findViewById(R.id.button_choose_qd).performClick();
        assertTrue(choose.isFinishing());
        assertEquals("一年级(上),人教版", Constant.getString(choose, "version_info", ""));
        assertEquals("62", Constant.getString(choose, "ks_bid", ""));
        assertEquals(1, SharePreferenceUtils.getInt(choose, "nianji", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一年级(上),人教版", ((TextView) mulu.findViewById(R.id.ml_tv_version)).getText().toString());
        RecyclerView list = mulu.findViewById(R.id.ml_recyclerView);
        waitFor("the new book's exercises", () -> list.getAdapter().getItemCount() > 0
                && "第一单元 10以内数的认识".equals(((com.pridero.math_lianxi.adapter.MuLuAdapter) list.getAdapter()).getData().get(0).getTitle()));
    }

    /** A question with a remainder never shows its own answer (the blank may be the remainder). */
    @Test
    public void oralArithmetic_remainderQuestionsHideTheirAnswer() {
        Constant.INT_CATEGORY = Constant.CATEGORY_1;
        ArrayList<MentalArithmeticBean> questions = new ArrayList<>();
        ArrayList<String> printed = new ArrayList<>();
        com.pridero.math_lianxi.utils.DataUtils.addExercise("[{\"a\":\"17\",\"b\":\"5\",\"c\":\"3\",\"d\":\"2\",\"e\":\"÷\"}]", 40, questions, printed);
        assertEquals(40, questions.size());
        for (MentalArithmeticBean q : questions) {
            String shown = (q.getLeft_q() == null ? "" : q.getLeft_q()) + "□" + (q.getRight_q() == null ? "" : q.getRight_q());
            assertEquals(shown, "17÷5=3……2", shown.replace("□", q.getAnswer()));
        }
        assertEquals("17÷5=", printed.get(0));
    }

    /** A question with a repeating decimal of three digits shows each of them. */
    @Test
    public void exercises_repeatingDecimalShowsEveryDigit() {
        com.library.xiti_base.model.ItemDataBlanks q = new com.google.gson.Gson().fromJson(
                "{\"zw\":{\"p\":[{\"type\":1,\"info\":\"0.<s26>123</s26>\"}]}}", com.library.xiti_base.model.ItemDataBlanks.class);
        StringBuilder shown = new StringBuilder();
        for (com.library.xiti_base.model.ItemDataBlanks.BlanksItem item : ((com.library.xiti_base.model.ItemDataBlanks.ItemBlankContentData)
                com.library.xiti_base.utils.JsonDataUtils.jsonData(q).getContentData().get(0)).getBlanksItems()) {
            shown.append(item.getWords());
        }
        assertEquals("0.123", shown.toString());
    }

    /** The unit list under a maths video: its first unit's exercises, answered, then the result. */
    @Test
    public void exercises_practiseAUnitFromTheVideo() throws Exception {
        // the home has fetched the maths books' version file: book 3031 uses the newer packages
        android.os.Handler versions = new android.os.Handler(Looper.getMainLooper());
        com.pridero.library2019.tools.DataManager.getInstance().requestSXBookVersionStr(versions);
        waitFor("the maths version file", () -> com.pridero.library2019.tools.DataManager.getInstance().requestSXBookVersion("3031"));

        // the maths video's panel: the chapter's units, with a picture of a question type each
        Activity video = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.LinearLayout host = new android.widget.LinearLayout(video);
        video.setContentView(host);
        ArrayList<String> covers = new ArrayList<>();
        covers.add("http://images.example/video/30310101.jpg");
        com.library.xiti_base.widget.SXVideoBottomNewView panel = new com.library.xiti_base.widget.SXVideoBottomNewView(video);
        host.addView(panel);
        panel.setData("3031", "303101", "0", "数学", 0, covers, video);
        RecyclerView units = panel.findViewById(com.library.xiti_base.R.id.sxVideoBottomRecycler);
        waitFor("the chapter's units", () -> units.getAdapter().getItemCount() == 3);
        com.library.xiti_base.adapter.SxVideoBottomAdapter unitAdapter = (com.library.xiti_base.adapter.SxVideoBottomAdapter) units.getAdapter();
        waitFor("the units' pictures", () -> !android.text.TextUtils.isEmpty(unitAdapter.getData().get(2).getUndoneIcon()));
        assertEquals("秒的认识", unitAdapter.getData().get(0).getTitle());
        assertEquals("4", unitAdapter.getData().get(0).getSubtitle());
        assertEquals("http://images.example/math/tmimg/3031101.png", unitAdapter.getData().get(0).getUndoneIcon());
        shadowOf(Looper.getMainLooper()).idle();
        shoot(video, "maths_video_units");
        // a non-member's second unit: the pay box; the first unit is free
        units.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(video).getNextStartedActivityForResult());
        units.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(video).getNextStartedActivityForResult();
        assertEquals(com.library.xiti_base.activity.XiTiMathActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(40, started.requestCode);
        // (started for a result: also in the started list, which the checks below read)
        shadowOf(video).getNextStartedActivity();
        com.library.xiti_base.activity.XiTiMathActivity xiti = Robolectric.buildActivity(com.library.xiti_base.activity.XiTiMathActivity.class, started.intent).setup().get();
        // the intro shown once, then the unit's questions
        android.app.Dialog intro = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        intro.findViewById(com.library.xiti_base.R.id.dialogStart).performClick();
        androidx.viewpager.widget.ViewPager pager = xiti.findViewById(com.library.xiti_base.R.id.vp_xitibase);
        waitFor("the unit's questions", () -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        shoot(xiti, "maths_xiti");

        // 错题本 in the top bar opens the error book
        xiti.findViewById(com.library.xiti_base.R.id.ll_xitibase_wrong_book).performClick();
        assertEquals(com.library.xiti_base.activity.ErrorBookBaseActivity.class.getName(),
                shadowOf(xiti).getNextStartedActivity().getComponent().getClassName());
        // 1分=（ ）秒: the right option, then the 3 s countdown moves on
        choose(pager, "60");
        assertEquals(View.VISIBLE, xiti.findViewById(com.library.xiti_base.R.id.cl_xitibase_correct).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(1, pager.getCurrentItem());
        // non-members get the first question of each type first: 1分=（ ）秒 as a fill-in, answered
        // wrongly, shows the answer and fetches another question of the type
        fill(pager, "59");
        submit(xiti);
        assertEquals(View.VISIBLE, xiti.findViewById(com.library.xiti_base.R.id.cl_xitibase_error).getVisibility());
        shoot(xiti, "maths_xiti_wrong");
        List<String> answer = texts(page(pager).findViewById(com.library.xiti_base.R.id.anserViewLayout));
        assertTrue(answer.toString(), answer.contains("60"));
        // 看解析: the explanation video screen
        xiti.findViewById(com.library.xiti_base.R.id.tv_xitibase_parsing).performClick();
        Intent parsing = shadowOf(xiti).getNextStartedActivity();
        assertEquals(com.library.xiti_base.activity.VideoPlayActivity.class.getName(), parsing.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<com.library.xiti_base.activity.VideoPlayActivity> player =
                Robolectric.buildActivity(com.library.xiti_base.activity.VideoPlayActivity.class, parsing).setup();
        shoot(player.get(), "maths_xiti_video");
        player.pause().stop().destroy();
        waitFor("a question of the same type", () -> {
            com.library.xiti_base.fragment.BaseXitiPageFragment f = (com.library.xiti_base.fragment.BaseXitiPageFragment)
                    ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
            return f.hasNext();
        });
        submit(xiti);
        assertEquals(1, pager.getCurrentItem());
        String extra = texts(page(pager).findViewById(com.library.xiti_base.R.id.xitiViewLayout)).toString();
        String right = extra.contains("2分") ? "120" : extra.contains("5分") ? "300" : "60";
        fill(pager, right);
        submit(xiti);
        assertEquals(View.VISIBLE, xiti.findViewById(com.library.xiti_base.R.id.cl_xitibase_correct).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(2, pager.getCurrentItem());
        choose(pager, "120");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        fill(pager, "120");
        submit(xiti);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));

        // the result: one wrong question type, kept in the error book and shown with its picture
        com.library.xiti_base.activity.ResultActivity result = next(xiti, com.library.xiti_base.activity.ResultActivity.class);
        assertEquals("1", ((TextView) result.findViewById(com.library.xiti_base.R.id.xterr_txnum)).getText().toString());
        RecyclerView wrongTypes = result.findViewById(com.library.xiti_base.R.id.xterr_txrecycler);
        waitFor("the wrong type's picture", () -> "http://images.example/math/tmimg/3031102.png".equals(
                ((com.library.xiti_base.adapter.TxImageAdapter) wrongTypes.getAdapter()).getList().get(0).getUrl()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        shoot(result, "maths_xiti_result");
        // next lesson (时间的计算) is for members only: the pay box instead
        assertEquals(View.VISIBLE, result.findViewById(com.library.xiti_base.R.id.btnxtNext).getVisibility());
        result.findViewById(com.library.xiti_base.R.id.btnxtNext).performClick();
        assertNull(shadowOf(result).getNextStartedActivity());
        assertFalse(result.isFinishing());
        // redo: the same unit again
        while (shadowOf(result).getNextStartedActivityForResult() != null) {
            // (the starts so far)
        }
        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(com.library.xiti_base.R.id.restErrBooks).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult redo = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(1, redo.intent.getIntExtra("unitId", 0));
        assertEquals(40, redo.requestCode);
        assertEquals("303101", redo.intent.getStringExtra("nid"));
    }

    /** A signed-in pupil's error book kept on the phone: a failed refresh from the server keeps it. */
    @Test
    public void exercises_failedErrorBookRefreshKeepsTheKeptBooks() throws Exception {
        android.os.Handler versions = new android.os.Handler(Looper.getMainLooper());
        com.pridero.library2019.tools.DataManager.getInstance().requestSXBookVersionStr(versions);
        waitFor("the maths version file", () -> com.pridero.library2019.tools.DataManager.getInstance().requestSXBookVersion("3031"));
        // signed in (the server keeps no error book for this pupil), another book's error book kept,
        // and this unit's questions not fetched yet
        com.pridero.library2019.utils.FileUtils.writeStringFilePath("5301", "/no_err");
        com.pridero.library2019.utils.FileUtils.writeStringFilePath("[{\"version\":\"北师大版\",\"grade\":[{\"nj\":\"四年级\","
                + "\"xq\":[{\"abc\":\"a\",\"e_bid\":\"3041\"}]}]}]", "/error_book/version.t");
        TestDevice.deleteAll(new java.io.File(TestDevice.dataPath("/3031/abb")));
        new java.io.File(TestDevice.dataPath("/Osstemp/3031_1_")).delete();
        // the maths video's first unit
        Activity video = Robolectric.buildActivity(Activity.class).setup().get();
        com.pridero.library2019.utils.PageSkippingUtil.startMathExercises(video, "3031", "303101", 1, "秒的认识",
                "{\"videoImg\":\"http://images.example/video/30310101.jpg\",\"hasVideo\":true,\"unitPosition\":0}");
        com.library.xiti_base.activity.XiTiMathActivity xiti = Robolectric.buildActivity(com.library.xiti_base.activity.XiTiMathActivity.class,
                shadowOf(video).getNextStartedActivityForResult().intent).setup().get();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.library.xiti_base.R.id.dialogStart).performClick();
        androidx.viewpager.widget.ViewPager pager = xiti.findViewById(com.library.xiti_base.R.id.vp_xitibase);
        waitFor("the unit's questions", () -> pager.getAdapter() != null);
        // a wrong answer adds this book to the kept error book's books
        choose(pager, "100");
        assertEquals(View.VISIBLE, xiti.findViewById(com.library.xiti_base.R.id.cl_xitibase_error).getVisibility());
        String kept = com.pridero.library2019.utils.FileUtils.getStrFromFile(
                com.pridero.library2019.tools.SdCardInfo.getInstance().getSdCardsList(), "/error_book/version.t");
        assertTrue(String.valueOf(kept), kept != null && kept.contains("\"e_bid\":\"3041\""));
    }

    /** The error book (错题本 on the exercise screen): the wrong question types, practised again. */
    @Test
    public void errorBook_listsWrongTypesToPractise() throws Exception {
        // what an exercise with one wrong question type leaves
        com.pridero.library2019.utils.FileUtils.writeStringFilePath("{\"3031\":[{\"txType\":\"3031102\",\"title\":\"填一填\","
                + "\"errTime\":\"2024-01-02 10:00:00\",\"bid\":\"3031\",\"nid\":\"303101\",\"videoImg\":\"\",\"unPosition\":0,"
                + "\"unitTitle\":\"秒的认识\",\"ename\":\"人教版\",\"xq\":\"a\",\"nj\":\"三年级\"}]}", "/error_book/books.t");
        com.pridero.library2019.utils.FileUtils.writeStringFilePath("[{\"version\":\"人教版\",\"grade\":[{\"nj\":\"三年级\","
                + "\"xq\":[{\"abc\":\"a\",\"e_bid\":\"3031\"}]}]}]", "/error_book/version.t");
        com.library.xiti_base.activity.ErrorBookBaseActivity book = Robolectric.buildActivity(com.library.xiti_base.activity.ErrorBookBaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.library.xiti_base.activity.ErrorBookBaseActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = book.findViewById(com.library.xiti_base.R.id.rv_error_base);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("（1）", ((TextView) book.findViewById(com.library.xiti_base.R.id.tv_error_count)).getText().toString());
        waitFor("the type's picture", () -> "http://images.example/math/tmimg/3031102.png".equals(
                ((com.library.xiti_base.adapter.RVErrorAdapter) list.getAdapter()).getData().get(0).getErrImage()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // the picture is shown on the row (Glide loads it)
        waitFor("the picture shown", () -> ((android.widget.ImageView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.library.xiti_base.R.id.ivtx_error)).getDrawable() != null);
        shoot(book, "maths_error_book");
        // the version chip: the books the error book holds
        book.findViewById(com.library.xiti_base.R.id.layout_choice).performClick();
        Intent chooseIntent = shadowOf(book).getNextStartedActivity();
        assertEquals(com.library.xiti_base.activity.ChooseErrorActivity.class.getName(), chooseIntent.getComponent().getClassName());
        Activity chooseError = Robolectric.buildActivity(com.library.xiti_base.activity.ChooseErrorActivity.class, chooseIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(chooseError.getWindow().getDecorView()).contains("人教版"));
        shoot(chooseError, "maths_error_book_choose");
        // 练一练: questions of that type only
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.library.xiti_base.R.id.button_error_practice).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult practice = shadowOf(book).getNextStartedActivityForResult();
        assertEquals(com.library.xiti_base.activity.XiTiMathActivity.class.getName(), practice.intent.getComponent().getClassName());
        assertTrue(practice.intent.getStringExtra("canList").contains("\"tid\":3031102"));
        assertEquals(0, practice.intent.getIntExtra("unitId", -1));
    }

    /** The error book of one book (chosen with the version chip): removing a question keeps the others. */
    @Test
    public void errorBook_removingAQuestionKeepsTheOthers() throws Exception {
        com.pridero.library2019.utils.FileUtils.writeStringFilePath("{\"3031\":[{\"txType\":\"3031102\",\"title\":\"填一填\","
                + "\"errTime\":\"2024-01-02 10:00:00\",\"bid\":\"3031\",\"nid\":\"303101\",\"videoImg\":\"\",\"unPosition\":0,"
                + "\"unitTitle\":\"秒的认识\",\"ename\":\"人教版\",\"xq\":\"a\",\"nj\":\"三年级\"},{\"txType\":\"3031101\",\"title\":\"选一选\","
                + "\"errTime\":\"2024-01-02 10:00:00\",\"bid\":\"3031\",\"nid\":\"303101\",\"videoImg\":\"\",\"unPosition\":0,"
                + "\"unitTitle\":\"秒的认识\",\"ename\":\"人教版\",\"xq\":\"a\",\"nj\":\"三年级\"}]}", "/error_book/books.t");
        com.pridero.library2019.utils.FileUtils.writeStringFilePath("[{\"version\":\"人教版\",\"grade\":[{\"nj\":\"三年级\","
                + "\"xq\":[{\"abc\":\"a\",\"e_bid\":\"3031\"}]}]}]", "/error_book/version.t");
        com.library.xiti_base.activity.ErrorBookBaseActivity book = Robolectric.buildActivity(com.library.xiti_base.activity.ErrorBookBaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.library.xiti_base.activity.ErrorBookBaseActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the version chip: the book's term (上册), then 确定
        book.findViewById(com.library.xiti_base.R.id.layout_choice).performClick();
        Activity chooseError = Robolectric.buildActivity(com.library.xiti_base.activity.ChooseErrorActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView terms = chooseError.findViewById(com.library.xiti_base.R.id.recyclerView_choose_xq);
        terms.findViewHolderForAdapterPosition(0).itemView.performClick();
        chooseError.findViewById(com.library.xiti_base.R.id.button_choose_qd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = book.findViewById(com.library.xiti_base.R.id.rv_error_base);
        assertEquals(2, list.getAdapter().getItemCount());
        // the thumbnails load one after another; the pupil removes once they are shown
        waitFor("thumbnails", () -> ((com.library.xiti_base.adapter.RVErrorAdapter) list.getAdapter()).getData().get(1).getErrImage() != null);
        // 移除 on the first question, then back: the other one stays in the saved error book
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.library.xiti_base.R.id.button_error_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        book.findViewById(com.library.xiti_base.R.id.iv_error_back).performClick();
        String saved = com.pridero.library2019.utils.FileUtils.getStrFromFile(
                com.pridero.library2019.tools.SdCardInfo.getInstance().getSdCardsList(), "/error_book/books.t");
        assertTrue(String.valueOf(saved), saved != null && saved.contains("\"txType\":\"3031101\"") && !saved.contains("3031102"));
    }

    /** A question written in Chinese numerals: its keyboard on a phone, six keys a row, sizes its function keys for six. */
    @Test
    public void exercises_chineseKeyboardSizedForSixKeysARow() throws Exception {
        practiseWrongType("3031103");
        RecyclerView keys = com.library.xiti_base.keyboard.KBPopupWindow.getKeyboardWindow().getContentView()
                .findViewById(com.library.xiti_base.R.id.kb_number_recycler);
        // 零 … 百, then shrink, confirm and delete
        waitFor("the Chinese keyboard", () -> keys.getAdapter().getItemCount() == 12 + 3 && keys.findViewHolderForAdapterPosition(14) != null);
        com.google.android.flexbox.FlexboxLayoutManager.LayoutParams delete = (com.google.android.flexbox.FlexboxLayoutManager.LayoutParams)
                keys.findViewHolderForAdapterPosition(14).itemView.findViewById(com.library.xiti_base.R.id.xitiItemRlLayout).getLayoutParams();
        // a sixth of the row less each key's hundredth, by 6/5 (the keyboard's five a row), less 0.06
        assertEquals((1f - 0.06f) / 6 * 1.2f - 0.06f, delete.getFlexBasisPercent(), 0.0005f);
    }

    /** 练一练 on a type one of whose questions comes from the service broken (no type, no text): the others are still asked. */
    @Test
    public void errorBook_practiseSkipsABrokenQuestion() throws Exception {
        androidx.viewpager.widget.ViewPager pager = practiseWrongType("3031104").findViewById(com.library.xiti_base.R.id.vp_xitibase);
        // 3分=（ ）秒 and 4分=（ ）秒; the broken one (put among the first by the non-members' order) left out
        assertEquals(2, pager.getAdapter().getCount());
    }

    /** A choice answered wrongly, then the type's next question on the same page: it replaces the last one. */
    @Test
    public void exercises_nextQuestionOfATypeReplacesTheLastOne() throws Exception {
        android.os.Handler versions = new android.os.Handler(Looper.getMainLooper());
        com.pridero.library2019.tools.DataManager.getInstance().requestSXBookVersionStr(versions);
        waitFor("the maths version file", () -> com.pridero.library2019.tools.DataManager.getInstance().requestSXBookVersion("3031"));
        Activity video = Robolectric.buildActivity(Activity.class).setup().get();
        com.pridero.library2019.utils.PageSkippingUtil.startMathExercises(video, "3031", "303101", 1, "秒的认识",
                "{\"videoImg\":\"http://images.example/video/30310101.jpg\",\"hasVideo\":true,\"unitPosition\":0}");
        com.library.xiti_base.activity.XiTiMathActivity xiti = Robolectric.buildActivity(com.library.xiti_base.activity.XiTiMathActivity.class,
                shadowOf(video).getNextStartedActivityForResult().intent).setup().get();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.library.xiti_base.R.id.dialogStart).performClick();
        androidx.viewpager.widget.ViewPager pager = xiti.findViewById(com.library.xiti_base.R.id.vp_xitibase);
        waitFor("the unit's questions", () -> pager.getAdapter() != null);
        choose(pager, "100");
        waitFor("a question of the same type", () -> ((com.library.xiti_base.fragment.BaseXitiPageFragment)
                ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0)).hasNext());
        submit(xiti);
        com.library.xiti_base.widget.xiti.SubChoiceView shown = TestDevice.find(page(pager).findViewById(com.library.xiti_base.R.id.xitiViewLayout),
                com.library.xiti_base.widget.xiti.SubChoiceView.class);
        // one title row and one answer area
        assertEquals(1, shown.getChildCount());
    }

    /** The error book holding one wrong type of 秒的认识: its 练一练, until the type's questions are shown. */
    private static com.library.xiti_base.activity.XiTiMathActivity practiseWrongType(String txType) {
        com.pridero.library2019.utils.FileUtils.writeStringFilePath("{\"3031\":[{\"txType\":\"" + txType + "\",\"title\":\"填一填\","
                + "\"errTime\":\"2024-01-02 10:00:00\",\"bid\":\"3031\",\"nid\":\"303101\",\"videoImg\":\"\",\"unPosition\":0,"
                + "\"unitTitle\":\"秒的认识\",\"ename\":\"人教版\",\"xq\":\"a\",\"nj\":\"三年级\"}]}", "/error_book/books.t");
        com.pridero.library2019.utils.FileUtils.writeStringFilePath("[{\"version\":\"人教版\",\"grade\":[{\"nj\":\"三年级\","
                + "\"xq\":[{\"abc\":\"a\",\"e_bid\":\"3031\"}]}]}]", "/error_book/version.t");
        com.library.xiti_base.activity.ErrorBookBaseActivity book = Robolectric.buildActivity(com.library.xiti_base.activity.ErrorBookBaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.library.xiti_base.activity.ErrorBookBaseActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = book.findViewById(com.library.xiti_base.R.id.rv_error_base);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.library.xiti_base.R.id.button_error_practice).performClick();
        com.library.xiti_base.activity.XiTiMathActivity xiti = Robolectric.buildActivity(com.library.xiti_base.activity.XiTiMathActivity.class,
                shadowOf(book).getNextStartedActivityForResult().intent).setup().get();
        androidx.viewpager.widget.ViewPager pager = xiti.findViewById(com.library.xiti_base.R.id.vp_xitibase);
        waitFor("the type's questions", () -> pager.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return xiti;
    }

    /** Types into the fill-in box of the question page shown. */
    private static void fill(androidx.viewpager.widget.ViewPager pager, String value) {
        for (View v : views(page(pager), new ArrayList<>())) {
            if (v instanceof com.library.xiti_base.keyboard.keyBoardEditText && v.isShown()) {
                ((TextView) v).setText(value);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no fill-in box");
    }

    /** Presses the submit / next button (it acts on release). */
    private static void submit(Activity xiti) {
        View button = xiti.findViewById(com.library.xiti_base.R.id.tv_xitibase_submit);
        long t = android.os.SystemClock.uptimeMillis();
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown option of the current choice question whose text is the value. */
    private static void choose(androidx.viewpager.widget.ViewPager pager, String value) {
        View option = null;
        for (View v : views(page(pager), new ArrayList<>())) {
            if (v.getId() == com.library.xiti_base.R.id.itemchoiceLayout && v.isShown()
                    && value.equals(((TextView) v.findViewById(com.library.xiti_base.R.id.item_co_text_option)).getText().toString())) {
                option = v;
            }
        }
        assertNotNull("no option " + value, option);
        long t = android.os.SystemClock.uptimeMillis();
        option.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        option.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The question page shown (the pager keeps its neighbours too). */
    private static View page(androidx.viewpager.widget.ViewPager pager) {
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View v : views(root, new ArrayList<>())) {
            if (v instanceof TextView && v.isShown()) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    private static List<View> views(View root, List<View> into) {
        into.add(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views(group.getChildAt(i), into);
            }
        }
        return into;
    }

    /** Types the answer on the keyboard the question shows (number, or compare for >, =, <). */
    private static void answer(LearnActivity learn, MentalArithmeticBean q, String answer) {
        View compare = learn.findViewById(R.id.compare_keybord);
        if (compare.getVisibility() == View.VISIBLE) {
            int id = ">".equals(answer) ? R.id.bord_bigger : "<".equals(answer) ? R.id.bord_smaller : R.id.bord_equal;
            compare.findViewById(id).performClick();
        } else {
            View number = learn.findViewById(R.id.number_keybord);
            int[] digits = {R.id.bord_0, R.id.bord_1, R.id.bord_2, R.id.bord_3, R.id.bord_4, R.id.bord_5, R.id.bord_6, R.id.bord_7, R.id.bord_8, R.id.bord_9};
            for (char c : answer.toCharArray()) {
                number.findViewById(digits[c - '0']).performClick();
            }
            assertEquals(answer, q.getMyAnswer());
            number.findViewById(R.id.bord_ok).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String wrongAnswer(String answer) {
        if (">".equals(answer)) {
            return "<";
        }
        if ("<".equals(answer) || "=".equals(answer)) {
            return ">";
        }
        return answer + "1";
    }
}
