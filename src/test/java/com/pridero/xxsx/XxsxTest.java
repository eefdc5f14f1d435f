package com.pridero.xxsx;

import static com.pridero.library2019.TestDevice.find;
import static com.pridero.library2019.TestDevice.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalbevo.zxhome.HomePathsTest;
import com.jalbevo.zxhome.ui.FragMainActivity;
import com.library.xiti_base.activity.XiTiMathActivity;
import com.library.xiti_base.bean.BooksOldBean;
import com.obvovik.zhongxue.activity.MApplication;
import com.pridero.library2019.bean.PayBoxView;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.xxsx.course.activity.CompleteUnit;
import com.pridero.xxsx.course.widget.SXCatalogueToolView;
import com.pridero.xxsx.definition.activity.DefinitionDetailActivity;
import com.pridero.xxsx.definition.activity.DefinitionsActivity;
import com.pridero.xxsx.mathtools.activity.title;
import com.pridero.xxsx.mathtools.widget.PaintView14;
import com.pridero.xxsx.mathtools.widget.PaintView15;
import com.pridero.xxsx.tools.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.pridero.library2019.TestDevice;

import stubserver.OssHandlers;
import stubserver.StubServer;

/**
 * The maths part: knowledge cards (from the home screen's 知识卡), the maths tools of an old
 * textbook (from the video catalogue's tool rows) and of a middle-school lesson (from the panel
 * under its video), and the unit-complete page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XxsxTest {

    static List<String> texts(View v, List<String> into) {
        if (v instanceof TextView) {
            into.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * The device's shared storage, as the phone has it: a primary volume at .../storage/emulated/0
     * holding the app's Android/data folder, emptied for each run.
     */
    @Before
    public void storage() throws Exception {
        TestDevice.setUp("xxsx");
        // Each test is a fresh start of the app: the catalogue row forgets the book it loaded.
        SXCatalogueToolView.getInstance().destory();
        // nobody signed in, no membership found
        new File(TestDevice.dataPath("/no_err")).delete();
        Constant.IsVip = false;
    }

    @Test
    public void knowledgeCards_showGradeCards() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefinitionsActivity.class);
        intent.putExtra("gs_grade", 3);
        DefinitionsActivity activity = Robolectric.buildActivity(DefinitionsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(activity.findViewById(R.id.definitionview), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("三年级全册"));
        assertTrue(shown.toString(), shown.contains("长方形"));
        TestDevice.shoot(activity, "xxsx_definitions");

        // A tap on the second card opens its detail page, the cards from that one on in a pager.
        View card = findText(activity.findViewById(R.id.definitionview), "面积");
        ((View) card.getParent()).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefinitionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("gs_grade", 0));
        assertEquals(1, detail.getIntExtra("gs_position", -1));
        DefinitionDetailActivity detailActivity = Robolectric.buildActivity(DefinitionDetailActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> page = texts(detailActivity.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(page.toString(), page.contains("面积"));
        TestDevice.shoot(detailActivity, "xxsx_definition_detail");
    }

    /** What the start, the startup check and the content check leave. */
    static void startedApp() {
        TestDevice.startedApp();
        SharePreferenceUtils.setString(RuntimeEnvironment.getApplication(), "math_content", "xxl/");
    }

    /**
     * The middle school's 数学 tile → its catalogue → the first lesson → the maths panel under the
     * video: the unit's three tools, the free one opened (the book is a newer one: its tools open the
     * exercises of their question types); the third is for members (the panel's pay box) and opens
     * once the course is bought.
     */
    @Test
    public void middleSchoolLesson_panelOpensTheUnitsTools() throws Exception {
        String uid = "880018";
        FileUtils.writeStringFilePath(uid, "/no_err");
        FragMainActivity home = TestDevice.launchHome().get();
        LinearLayout subjects = home.findViewById(com.jalbevo.zxhome.R.id.ll_kemu);
        TestDevice.waitFor("the middle school's subjects", () -> subjects.getChildCount() > 0);
        Activity tb = HomePathsTest.next(subjects.findViewById(2));
        RecyclerView units = tb.findViewById(com.example.xxviedo.R.id.rv_tb_mulu);
        TestDevice.waitFor("the units", () -> units.getAdapter() != null && units.getAdapter().getItemCount() > 0);
        idle(100);
        Activity player = HomePathsTest.next(((ViewGroup) units.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.example.xxviedo.R.id.ll_item_stub1_left)).getChildAt(0));
        GridView tools = player.findViewById(R.id.gv_videobottom_tools);
        TestDevice.waitFor("the unit's tools", () -> tools.getChildCount() == 3);
        assertEquals("[正数和负数, 有理数的减法, 有理数的乘法]", texts(tools, new ArrayList<>()).toString());
        idle(100);
        TestDevice.shoot(player, "xxsx_middle_panel");
        tools.performItemClick(tools.getChildAt(0), 0, 0);
        TestDevice.waitFor("the tool", () -> shadowOf(player).peekNextStartedActivity() != null);
        Intent tool = shadowOf(player).getNextStartedActivity();
        assertEquals(XiTiMathActivity.class.getName(), tool.getComponent().getClassName());
        assertEquals(63710101, tool.getIntExtra("unitId", 0));

        // The third tool: the pay box; the pay screen, the test's own purchase, back to the panel,
        // which checks again: the tool opens.
        tools.performItemClick(tools.getChildAt(2), 2, 2);
        PayBoxView box = find(player.findViewById(android.R.id.content), PayBoxView.class);
        assertNull(shadowOf(player).getNextStartedActivity());
        TestDevice.waitFor("the pay box's products", () -> box.pay_list.getChildCount() > 0);
        box.pay_list.performItemClick(box.pay_list.getChildAt(0), 0, 0);
        Intent toPay = shadowOf(player).getNextStartedActivity();
        StubServer.start().store.addOrder(uid, "kid_sx");
        shadowOf(player).receiveResult(toPay, Activity.RESULT_CANCELED, null);
        TestDevice.waitFor("the tools unlocked", () -> Constant.IsVip && tools.getChildCount() == 3
                && tools.getChildAt(2).findViewWithTag("can") != null);
        tools.performItemClick(tools.getChildAt(2), 2, 2);
        TestDevice.waitFor("the third tool", () -> shadowOf(player).peekNextStartedActivity() != null);
        XiTiMathActivity third = Robolectric.buildActivity(XiTiMathActivity.class, shadowOf(player).getNextStartedActivity()).setup().get();
        assertEquals(63710103, third.getIntent().getIntExtra("unitId", 0));
        ShadowDialog.getLatestDialog().findViewById(com.library.xiti_base.R.id.dialogStart).performClick();
        TestDevice.waitFor("its questions", () -> findText(third.findViewById(com.library.xiti_base.R.id.vp_xitibase), "(-3)×4=（ ）") != null);
        TestDevice.shoot(third, "xxsx_middle_tool3");
    }

    /** Opens the first tool of unit 6201 from the catalogue row, as the video catalogue does. */
    static Intent openFirstTool() {
        return openTool(0);
    }

    static Intent openTool(int index) {
        return openTool("6201", index);
    }

    static Intent openTool(String nid, int index) {
        startedApp();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View row = SXCatalogueToolView.getInstance().getToolView(host, "第一单元 准备课", "62", nid, "1", 0, 0, "0,0", null);
        host.setContentView(row);
        LinearLayout tools = row.findViewById(R.id.ll_sx_catalogue_toolitem);
        TestDevice.waitFor("the screen", () -> tools.getChildCount() > 0);
        tools.getChildAt(index).performClick();
        TestDevice.waitFor("the screen", () -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * 数学 → its catalogue → "换教材": the old book 一年级上册 → its first unit's tools → the first
     * tool's questions → the unit-complete page.
     */
    @Test
    public void oldBookPickedInTheBookChooser_toolsThenUnitComplete() throws Exception {
        // the grade picked on an earlier start: 三年级上册
        SharePreferenceUtils.setBoolean(RuntimeEnvironment.getApplication(), "isFirstLogin", true);
        SharePreferenceUtils.setInt(RuntimeEnvironment.getApplication(), "nianji", 3);
        SharePreferenceUtils.setInt(RuntimeEnvironment.getApplication(), "xueqi", 1);
        Activity tb = HomePathsTest.next(HomePathsTest.tile(TestDevice.launchPrimaryHome().get(), "数学"));
        Activity chooser = HomePathsTest.next(tb.findViewById(com.example.xxviedo.R.id.tv_tb_switch));
        RecyclerView grades = chooser.findViewById(com.example.xxviedo.R.id.rv_choose_top);
        TestDevice.waitFor("the grades and their books", () -> grades.getAdapter() != null && grades.getChildCount() > 0
                && find(grades, TextView.class, View::isSelected) != null);
        grades.getChildAt(0).findViewById(com.example.xxviedo.R.id.item_book_sc).performClick();
        chooser.findViewById(com.example.xxviedo.R.id.tv_choose_ok).performClick();
        RecyclerView units = tb.findViewById(com.example.xxviedo.R.id.rv_tb_mulu);
        TestDevice.waitFor("the old book's units", () -> findText(units, "第一单元 准备课") != null);
        LinearLayout tools = HomePathsTest.tools(tb, 0, 0).findViewById(R.id.ll_sx_catalogue_toolitem);
        TestDevice.waitFor("the unit's tools", () -> tools.getChildCount() == 2);
        assertEquals("[数一数 分一分, 认识计数器]", texts(tools, new ArrayList<>()).toString());
        idle(100);
        TestDevice.shoot(tb, "xxsx_oldbook_catalogue");
        title activity = (title) HomePathsTest.next(tools.getChildAt(0));
        assertTrue(activity.getIntent().getStringExtra("Path").endsWith("/62/abb/620101"));
        idle(3000);
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root, new ArrayList<>()).contains("拨一拨：10可以分成几和几？"));
        TestDevice.shoot(activity, "xxsx_tool_suanzhu1");

        // Question 1: move three beads to the right, then hand it in.
        View submit = activity.findViewById(R.id.content_button);
        View bead = root.findViewWithTag(7);
        bead.performClick();
        assertTrue(texts(root, new ArrayList<>()).contains("7+3=10"));
        submit.performClick();
        idle(3000);
        TextView verdict = activity.findViewById(R.id.content_rl_rl_tv1);
        assertEquals("完成", verdict.getText().toString());
        TestDevice.shoot(activity, "xxsx_tool_judged");
        activity.findViewById(R.id.content_rl_ll_rl3).performClick();
        idle(3000);

        // Question 2: sort the pictures by kind, then (其他分类) by colour.
        assertTrue(texts(root, new ArrayList<>()).contains("把这些东西分成两类。"));
        sortInto(root, "apple_fruit_red", 0);
        sortInto(root, "banana_fruit_yellow", 0);
        sortInto(root, "tomato_veg_red", 1);
        sortInto(root, "corn_veg_yellow", 1);
        idle(100);
        TestDevice.shoot(activity, "xxsx_tool_fenlei");
        submit.performClick();
        idle(3000);
        assertEquals("正确", verdict.getText().toString());
        TextView second = activity.findViewById(R.id.content_rl_ll_tv3);
        assertEquals("其他分类", second.getText().toString());
        activity.findViewById(R.id.content_rl_ll_rl3).performClick();
        idle(3000);
        // The same way of sorting does not count twice.
        sortInto(root, "apple_fruit_red", 0);
        sortInto(root, "banana_fruit_yellow", 0);
        sortInto(root, "tomato_veg_red", 1);
        sortInto(root, "corn_veg_yellow", 1);
        submit.performClick();
        idle(3000);
        assertEquals("错误", verdict.getText().toString());
        activity.findViewById(R.id.content_rl_ll_rl3).performClick();
        idle(3000);
        sortInto(root, "apple_fruit_red", 0);
        sortInto(root, "tomato_veg_red", 0);
        sortInto(root, "banana_fruit_yellow", 1);
        sortInto(root, "corn_veg_yellow", 1);
        submit.performClick();
        idle(3000);
        assertEquals("正确", verdict.getText().toString());
        assertEquals("下一题", second.getText().toString());

        // The last question done: the score is kept and the unit-complete page opens with the
        // next unit of the book.
        activity.findViewById(R.id.content_rl_ll_rl3).performClick();
        idle(3000);
        Intent complete = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteUnit.class.getName(), complete.getComponent().getClassName());
        BooksOldBean.DataBean.AllUnitBean next = (BooksOldBean.DataBean.AllUnitBean) complete.getSerializableExtra("nextdata");
        assertEquals("620102", next.getUid());
        String scores = FileUtils.readFromFile(TestDevice.dataPath(chengji.FILE_CJ));
        assertTrue(scores, scores.contains("<u id=\"620101\" val=\"1.0\""));
    }

    @Test
    public void unitComplete_nextUnitIsForMembersOnly() throws Exception {
        openFirstTool();
        // What the tool page hands on after the last question of unit 620101.
        Gson gson = new Gson();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteUnit.class);
        intent.putExtra("currentdata", gson.fromJson("{\"uid\":\"620101\",\"title\":\"数一数 分一分\",\"subtitle\":\"拨珠子、分类\",\"topicNum\":\"2\"}", BooksOldBean.DataBean.AllUnitBean.class));
        intent.putExtra("nextdata", gson.fromJson("{\"uid\":\"620102\",\"title\":\"认识计数器\",\"subtitle\":\"在计数器上拨数\",\"topicNum\":\"2\"}", BooksOldBean.DataBean.AllUnitBean.class));
        CompleteUnit activity = Robolectric.buildActivity(CompleteUnit.class, intent).setup().get();
        idle(500);
        assertEquals("认识计数器", ((TextView) activity.findViewById(R.id.completeunit_5)).getText().toString());
        TestDevice.shoot(activity, "xxsx_unit_complete");

        // Unpaid: the next unit opens the pay box, not the tool page.
        activity.findViewById(R.id.completeunit_5).performClick();
        idle(500);
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1) instanceof PayBoxView);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Studying the unit again opens it from the start.
        activity.findViewById(R.id.completeunit_7).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(title.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getStringExtra("Path").endsWith("/62/abb/620101"));
    }

    @Test
    public void abacus_dialsTheAskedNumber() throws Exception {
        title activity = Robolectric.buildActivity(title.class, openTool(1)).setup().get();
        idle(3000);
        View root = activity.getWindow().getDecorView();
        TestDevice.shoot(activity, "xxsx_tool_abacus");
        // 10: the lowest bead of the tens rod goes down.
        root.findViewById(Integer.parseInt("100" + 0 + "100" + 8)).performClick();
        idle(1000);
        TestDevice.shoot(activity, "xxsx_tool_abacus_10");
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("正确", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    /**
     * The tool 认识计数器 (620102) opened from the catalogue row while the OSS stand-in holds its
     * package with the one question given (the object as a PutObject leaves it), on that question.
     */
    static title openQuestion(String question) throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
            zip.putNextEntry(new ZipEntry("620102/1.txt"));
            zip.write(("[\"认识计数器\", [" + question + "]]").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        StubServer.start();
        OssHandlers.PUT.put("feiyiapp/xxl/62/620102.zip", zipped.toByteArray());
        try {
            title activity = Robolectric.buildActivity(title.class, openTool(1)).setup().get();
            idle(3000);
            return activity;
        } finally {
            OssHandlers.PUT.remove("feiyiapp/xxl/62/620102.zip");
        }
    }

    /** A touch down on the picture and up over the box's top left corner. */
    static void dragInto(View root, String picture, int box) {
        int[] at = new int[2];
        ((View) root.findViewWithTag(box + "_0").getParent().getParent()).getLocationOnScreen(at);
        View v = root.findViewWithTag(picture);
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + 20, at[1] + 20, 0));
    }

    /** A picture dragged into the wrong box, tapped out of it and dragged into the other box. */
    @Test
    public void sortByColour_pictureMovedToTheOtherBox() throws Exception {
        title activity = openQuestion("{\"kType\": \"A41\", \"compType\": \"5\", \"compParam\": \"banana_yellow,apple_red,tomato_red\","
                + " \"compRequire\": \"2:一类,另一类:按颜色分一分\", \"require\": \"把这些东西按颜色分成两类。\"}");
        View root = activity.getWindow().getDecorView();
        dragInto(root, "banana_yellow", 0);
        dragInto(root, "apple_red", 0);
        dragInto(root, "tomato_red", 0);
        root.findViewWithTag("0_0").performClick();
        idle(500);
        dragInto(root, "banana_yellow", 1);
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("正确", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    /** One picture and nothing else to drag: the picture itself is dragged into the box. */
    @Test
    public void singlePictureWithoutItems_draggedIntoTheBox() throws Exception {
        title activity = openQuestion("{\"kType\": \"A41\", \"compType\": \"3\", \"compParam\": \"apple\","
                + " \"compRequire\": \":一类|apple\", \"require\": \"把它放进框里。\"}");
        View root = activity.getWindow().getDecorView();
        int[] at = new int[2];
        ((View) root.findViewWithTag("ll0").getParent()).getLocationOnScreen(at);
        View v = find(root, View.class, x -> shadowOf(x).getOnTouchListener() != null);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 100, at[1] + 150, 0));
            idle(100);
        }
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("正确", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    /** A comparison whose parameter has no in-row texts: "rows|the two signs|picture". */
    @Test
    public void comparisonWithoutInRowTexts_isShownAndJudged() throws Exception {
        title activity = openQuestion("{\"kType\": \"A4\", \"compType\": \"6\", \"compParam\": \"9,5:3,7|>,<|bjq_tu\","
                + " \"compRequire\": \"9,7,5,3\", \"require\": \"比一比，在括号里选一选。\"}");
        View root = activity.getWindow().getDecorView();
        List<String> shown = texts(root, new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("9", "5", "3", "7")));
        find(root, TextView.class, v -> ">".equals(v.getText().toString()) && Integer.valueOf(0).equals(v.getTag())).performClick();
        find(root, TextView.class, v -> "<".equals(v.getText().toString()) && Integer.valueOf(1).equals(v.getTag())).performClick();
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("正确", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    /** The calculator beside a question: a second number that starts with the point, a lone point. */
    @Test
    public void calculator_decimalPoint() throws Exception {
        title activity = openQuestion("{\"kType\": \"A54\", \"compParam\": \"3,+,0.5,=,\", \"compRequire\": \"3.5\","
                + " \"require\": \"用计算器算一算。\"}");
        View root = activity.getWindow().getDecorView();
        for (String key : new String[]{"line43", "line44", "line52", "line32", "line53"}) { // 3 + . 5 =
            root.findViewWithTag(key).performClick();
        }
        TextView screen = findText(root, "3.5");
        assertNotNull(texts(root, new ArrayList<>()).toString(), screen);
        for (String key : new String[]{"line11", "line52", "line53"}) { // C . =
            root.findViewWithTag(key).performClick();
        }
        assertEquals("0", screen.getText().toString());
    }

    /** Taps the keys of the open keyboard popup, by their ids. */
    static void keys(int... ids) {
        for (int id : ids) {
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void expressionTool_squareBracketsAroundTwoOperatorsCountRight() throws Exception {
        title activity = openQuestion("{\"kType\": \"A28\", \"compType\": \"1\", \"compParam\": \"a28|1,2,3\", \"compRequire\": \"14\","
                + " \"require\": \"4与6的和乘3，再减去2，所得的差除以2，商是多少？列综合算式计算。\"}");
        View root = activity.getWindow().getDecorView();
        ((View) findText(root, "在此输入列式").getParent()).performClick();
        idle(100);
        // [(4+6)x3-2]÷2
        keys(17, 15, 4, 10, 6, 16, 12, 3, 11, 2, 18, 13, 2);
        assertNotNull(findText(root, "[(4+6)x3-2]÷2"));
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("正确", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    /** A fraction put into the answer blank, then a number typed there: the number replaces it. */
    @Test
    public void expressionTool_numberTypedOverAFractionInTheBlank() throws Exception {
        title activity = openQuestion("{\"kType\": \"A28\", \"compType\": \"2\", \"compParam\": \"a28|,元\", \"compRequire\": \"6\","
                + " \"require\": \"一共多少元？\"}");
        View root = activity.getWindow().getDecorView();
        ((View) findText(root, "在此输入列式").getParent().getParent()).performClick();
        idle(100);
        keys(3, 10); // 3+ in the first row brings the answer row
        View blank = root.findViewWithTag(100);
        blank.performClick();
        idle(100);
        keys(23, 0, 11, 1, 25); // the fraction board: 1 over 2, confirmed
        assertEquals("[1, 2]", texts(blank, new ArrayList<>()).toString());
        blank.performClick();
        idle(100);
        keys(6);
        assertEquals("[6]", texts(blank, new ArrayList<>()).toString());
    }

    @Test
    public void equationTool_answerHandedInBeforeTheCheckRows_isJudged() throws Exception {
        title activity = openQuestion("{\"kType\": \"A28\", \"compType\": \"3\", \"toolType\": \"SingleX\", \"toolParam\": \"X,+,5,=,12\","
                + " \"compParam\": \"a28_3|x,+,5,=,12|7|所以,,是方程的解/br检验：7+5=12\", \"compRequire\": \"7\", \"require\": \"解方程：x+5=12\"}");
        View root = activity.getWindow().getDecorView();
        // x=7 straight into the first row: no operator, so the check rows never appear, and the
        // answer handed in is judged (wrong, the check is missing) instead of crashing.
        ((View) findText(root, "在此输入列式").getParent().getParent()).performClick();
        idle(100);
        keys(22, 20, 7);
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("错误", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    @Test
    public void countingTiles_oneAddedToARoundNumber() throws Exception {
        title activity = openQuestion("{\"kType\": \"A7\", \"compType\": \"1\", \"detailType\": \"2\", \"compParam\": \"120,1,?|jm,jm_10,jm_100:1,10,100\","
                + " \"compRequire\": \"1:121,1\", \"require\": \"120添上1个一，是多少？\"}");
        View root = activity.getWindow().getDecorView();
        // 120 has no loose ones: its ones row is empty when the tile for one is added.
        root.findViewWithTag("1").performClick();
        idle(1000);
        assertNotNull(findText(root, "121"));
        TestDevice.shoot(activity, "xxsx_tool_jimu");
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("正确", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    @Test
    public void countingInTwos_anOddNumberOfPictures() throws Exception {
        title activity = openQuestion("{\"kType\": \"A5\", \"compType\": \"4\", \"compParam\": \"apple|7\", \"require\": \"2个2个地数一数，一共有几个？\"}");
        View root = activity.getWindow().getDecorView();
        findText(root, "2个2个数").performClick();
        idle(6000);
        // All seven pictures have flown into the grid, and the count stops at seven.
        for (int i = 0; i < 7; i++) {
            assertEquals(View.INVISIBLE, root.findViewWithTag(i + "").getVisibility());
        }
        assertNotNull(findText(root, "7"));
        assertNull(findText(root, "8"));
        TestDevice.shoot(activity, "xxsx_tool_fenzu");
    }

    @Test
    public void moneyBlanks_hintOverTheFirstRow() throws Exception {
        title activity = openQuestion("{\"kType\": \"A5\", \"compType\": \"2\", \"detailType\": \"2\", \"compParam\": \"rmb_1y|1元=,,角/br10角=,,元\","
                + " \"compRequire\": \"10,1\", \"toolParam\": \"1元是10角\", \"require\": \"填一填。\"}");
        idle(1000);
        assertNotNull(findText(activity.getWindow().getDecorView(), "1元是10角"));
        TestDevice.shoot(activity, "xxsx_tool_rmb_blanks");
    }

    /** A tap on a blank of the formula, then on the keys of the keyboard that opens under it. */
    static void type(title activity, int blank, String keys) {
        activity.findViewById(R.id.content_fl).findViewById(blank).performClick();
        idle(100);
        View keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (char key : keys.toCharArray()) {
            findText(keyboard, String.valueOf(key)).performClick();
            idle(100);
        }
    }

    /** A tap on the tenths rod's seventh bead pulls three beads down: 0.3. */
    @Test
    public void counterTenths_threeBeadsAreRight() throws Exception {
        title activity = openQuestion("{\"kType\": \"A2\", \"compType\": \"4\", \"detailType\": \"6\", \"range\": \"十分\", \"compRequire\": \"0.3\","
                + " \"compParam\": \"9|十分位\", \"require\": \"在计数器上拨出0.3。\"}");
        activity.findViewById(Integer.parseInt("100" + 0 + "100" + 6)).performClick();
        idle(500);
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("正确", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    /** 12, 5 and 3 added then subtracted: 12−5+3=10 subtracts the 5 the task adds. */
    @Test
    public void typedFormula_subtractingTheAddedNumber_isWrong() throws Exception {
        title activity = openQuestion("{\"kType\": \"A6\", \"compType\": \"4\", \"detailType\": \"1\", \"compParam\": \"ss_12_5_3\","
                + " \"compRequire\": \":12,5,3::+,-\", \"require\": \"用12、5、3列出先加后减的算式并计算。\"}");
        type(activity, 10, "12");
        type(activity, 20, "-");
        type(activity, 30, "5");
        type(activity, 40, "+");
        type(activity, 50, "3");
        type(activity, 70, "10");
        View formula = (View) activity.findViewById(R.id.content_fl).findViewById(10).getParent();
        assertEquals("[12, -, 5, +, 3, =, 10]", texts(formula, new ArrayList<>()).toString());
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("错误", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    /** 5, 5 and 3 added: 5+3+7=15 takes one 5 and a 7 the task does not give. */
    @Test
    public void typedSum_oneOfTwoEqualNumbersAndAnother_isWrong() throws Exception {
        title activity = openQuestion("{\"kType\": \"A6\", \"compType\": \"4\", \"compParam\": \"ss_5_5_3\","
                + " \"compRequire\": \":5,5,3:+\", \"require\": \"用5、5和3列出连加算式并计算。\"}");
        View formula = activity.findViewById(R.id.content_fl);
        String[] boxes = {"5", "+", "3", "+", "7", "15", "8"}; // the boxes' tags are 1 to 7
        for (int tag = 1; tag <= boxes.length; tag++) {
            formula.findViewWithTag(tag).performClick();
            idle(100);
            View keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            for (char key : boxes[tag - 1].toCharArray()) {
                findText(keyboard, String.valueOf(key)).performClick();
                idle(100);
            }
        }
        assertEquals("[5, +, 3, +, 7, =, 15]", texts((View) formula.findViewWithTag(1).getParent(), new ArrayList<>()).toString());
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("错误", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    @Test
    public void lastToolOfTheBook_completesTheBook() throws Exception {
        title tool = Robolectric.buildActivity(title.class, openTool("6202", 0)).setup().get();
        idle(3000);
        View root = tool.getWindow().getDecorView();
        root.findViewWithTag(2).performClick();
        tool.findViewById(R.id.content_button).performClick();
        idle(3000);
        tool.findViewById(R.id.content_rl_ll_rl3).performClick();
        idle(3000);
        Intent complete = shadowOf(tool).getNextStartedActivity();
        CompleteUnit activity = Robolectric.buildActivity(CompleteUnit.class, complete).setup().get();
        idle(500);
        TextView bookDone = activity.findViewById(R.id.tv_class_complete);
        assertEquals(View.VISIBLE, bookDone.getVisibility());
        assertEquals("一年级上册已完成", bookDone.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.completeunit_5).getVisibility());
    }

    /** Picks a picture at the top, then the box it goes into. */
    static void sortInto(View root, String picture, int box) {
        root.findViewWithTag(picture).performClick();
        root.findViewWithTag("box_" + box).performClick();
    }

    @Test
    public void knowledgeCards_otherGradePicked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefinitionsActivity.class);
        intent.putExtra("gs_grade", 3);
        DefinitionsActivity activity = Robolectric.buildActivity(DefinitionsActivity.class, intent).setup().get();
        idle(500);
        View cards = activity.findViewById(R.id.definitionview);
        findText(cards, "三年级全册").performClick();
        GridView grades = find(cards, GridView.class);
        grades.performItemClick(null, 4, 4);
        idle(500);
        List<String> shown = texts(cards, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("五年级全册") && shown.contains("平行四边形"));
        assertTrue(shown.toString(), !shown.contains("长方形"));
        // The drawer menu follows the grade: its groups are grade 5's kinds of cards.
        List<String> menu = texts(activity.findViewById(R.id.definitionmenu), new ArrayList<>());
        assertTrue(menu.toString(), menu.contains("应用公式") && !menu.contains("数量关系式"));
    }

    /** Two sums with a blank each, the second answered wrong: that blank is the one marked. */
    @Test
    public void fillInRow_theWrongBlankIsMarked() throws Exception {
        title activity = openQuestion("{\"kType\": \"A6\", \"compType\": \"4\", \"detailType\": \"8\","
                + " \"compRequire\": \"2,+,/2,=,5,；,4,-,/2,=,1\", \"toolRequire\": \"3,3\", \"require\": \"填一填。\"}");
        View root = activity.getWindow().getDecorView();
        View first = find(root, TextView.class, v -> "2".equals(v.getTag()));
        View second = find(root, TextView.class, v -> "2".equals(v.getTag()) && v != first);
        String[] typed = {"3", "4"};
        View[] blanks = {first, second};
        for (int i = 0; i < 2; i++) {
            blanks[i].performClick();
            idle(100);
            View keys = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            findText(keys, typed[i]).performClick();
            idle(100);
        }
        assertEquals("3", ((TextView) first).getText().toString());
        assertEquals("4", ((TextView) second).getText().toString());
        // a tap beside the keyboard closes it
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        idle(100);
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("错误", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
        assertEquals(R.drawable.border_w1_c0_38bb00, shadowOf(first.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.border_c0_w1_222222_solid_ffecbe, shadowOf(second.getBackground()).getCreatedFromResId());
    }

    /** A blank on the operator board: its keyboard opens with the board's values, "+" fills it. */
    @Test
    public void fillInRow_operatorBoard() throws Exception {
        title activity = openQuestion("{\"kType\": \"A6\", \"compType\": \"4\", \"detailType\": \"8\","
                + " \"compRequire\": \"2,/5,3,=,5\", \"toolRequire\": \"+\", \"boardValue\": \"2,3\", \"require\": \"填一填。\"}");
        View blank = find(activity.getWindow().getDecorView(), TextView.class, v -> "5".equals(v.getTag()));
        blank.performClick();
        idle(100);
        keys(10);
        assertEquals("+", ((TextView) blank).getText().toString());
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("正确", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    /** 1/3 + 1/6 on a pie: the given third, drawn from 0 to 120 degrees, is shown filled. */
    @Test
    public void pieSum_givenPartFromZeroDegreesIsShown() throws Exception {
        title activity = openQuestion("{\"kType\": \"A59\", \"compType\": \"4\", \"compParam\": \"1,3,+,1,6\", \"compRequire\": \"1,2/0,120\","
                + " \"require\": \"细分圆，算一算。\"}");
        View pie = find(activity.getWindow().getDecorView(), com.pridero.xxsx.mathtools.widget.PieCalculation4.class);
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        pie.draw(new android.graphics.Canvas(shown));
        // half the radius out at 60 degrees, clockwise from three o'clock
        int half = pie.getWidth() / 4;
        assertEquals(Integer.toHexString(0xffffe59e), Integer.toHexString(shown.getPixel(pie.getWidth() / 2 + half / 2, pie.getHeight() / 2 + half * 866 / 1000)));
    }

    /** A bar chart whose bars carry no names under them, only the units of its two axes. */
    @Test
    public void barChartWithoutBarNames_showsItsUnits() throws Exception {
        title activity = openQuestion("{\"kType\": \"A50\", \"compType\": \"1\", \"detailType\": \"noTable\", \"compParam\": \"\", \"compRequire\": \"\","
                + " \"toolType\": \"1\", \"toolParam\": \"跳绳成绩|10,20,30,40||次,天\", \"toolRequire\": \"\", \"require\": \"看图说一说。\"}");
        List<String> shown = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("跳绳成绩", "次", "天")));
    }

    /** The point (2,3) of the axes: the dot over the x axis's 2, level with the y axis's 3. */
    @Test
    public void pointOnTheAxes_theDotAtItsCoordinatesIsRight() throws Exception {
        title activity = openQuestion("{\"kType\": \"A56\", \"compType\": \"1\", \"compParam\": \"2,3/zb\", \"require\": \"找出点(2,3)。\"}");
        ViewGroup board = find(activity.getWindow().getDecorView(), com.pridero.xxsx.mathtools.widget.PaintView8.class);
        // the dots run in rows from the top (y 7) and columns from the left (x 1)
        board.getChildAt((7 - 3) * 7 + 2 - 1).performClick();
        idle(500);
        TestDevice.shoot(activity, "xxsx_tool_point_2_3");
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("正确", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    /**
     * A rectangle of base 3 and height 2 asked for: three dots in a line closed on the first, then
     * (after the eraser) an isosceles trapezoid of that base and height, its legs drawn first and third.
     */
    @Test
    public void drawnRectangle_aLineAndAnIsoscelesTrapezoidAreWrong() throws Exception {
        title activity = openQuestion("{\"kType\": \"A17\", \"compType\": \"2\", \"compParam\": \"3@2,c,4/hua\", \"require\": \"在点子图上画一个底3厘米、高2厘米的长方形。\"}");
        ViewGroup board = find(activity.getWindow().getDecorView(), com.pridero.xxsx.mathtools.widget.PaintView2.class);
        for (int dot : new int[]{0, 1, 2, 0}) {
            board.getChildAt(dot).performClick();
        }
        idle(500);
        ViewGroup page = (ViewGroup) board.getParent();
        page.getChildAt(page.indexOfChild(board) + 1).performClick(); // the eraser
        // (0,3) (1,1) (2,1) (3,3) as (column, row) from the top left, back to (0,3)
        for (int dot : new int[]{21, 8, 9, 24, 21}) {
            board.getChildAt(dot).performClick();
        }
        idle(500);
        TestDevice.shoot(activity, "xxsx_tool_rectangle_trapezoid");
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("错误", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    /**
     * A trapezoid of perimeter 13 asked for: three dots in a line closed on the first, then (after
     * the eraser) a trapezoid whose parallel sides are upright and whose legs mirror each other.
     */
    @Test
    public void drawnTrapezoidOfAPerimeter_aLineThenMirroredLegs() throws Exception {
        title activity = openQuestion("{\"kType\": \"A17\", \"compType\": \"14\", \"compParam\": \"e,4/hua\", \"compRequire\": \"13\","
                + " \"require\": \"在点子图上画一个周长大约是13厘米的梯形。\"}");
        ViewGroup board = find(activity.getWindow().getDecorView(), PaintView14.class);
        for (int dot : new int[]{7, 8, 9, 7}) {
            board.getChildAt(dot).performClick();
        }
        idle(500);
        ViewGroup page = (ViewGroup) board.getParent();
        page.getChildAt(page.indexOfChild(board) + 1).performClick(); // the eraser
        // (1,0) (3,2) (3,4) (1,6) as (column, row) from the top left, back to (1,0)
        for (int dot : new int[]{1, 17, 31, 43, 1}) {
            board.getChildAt(dot).performClick();
        }
        idle(500);
        TestDevice.shoot(activity, "xxsx_tool_trapezoid_perimeter");
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("正确", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    /** The trapezoid shown, drawn again on the same dots from its lower right corner. */
    @Test
    public void drawnTrapezoidOfTheShownArea_startedAtAnotherCorner() throws Exception {
        title activity = openQuestion("{\"kType\": \"A17\", \"compType\": \"15\", \"compParam\": \"2@2,5@2,6@5,1@5/hua\", \"compRequire\": \"e,4\","
                + " \"require\": \"画一个和它面积相等的梯形。\"}");
        ViewGroup board = find(activity.getWindow().getDecorView(), PaintView15.class);
        TestDevice.shoot(activity, "xxsx_tool_trapezoid_area"); // the drawing shows the trapezoid
        // (5,4) (0,4) (1,1) (4,1) as (column, row) from the top left, back to (5,4)
        for (int dot : new int[]{33, 28, 8, 11, 33}) {
            board.getChildAt(dot).performClick();
        }
        idle(500);
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("正确", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    /** 3+4x5 worked out adding first: 35 is not the 23 the task asks for. */
    @Test
    public void orderOfOperations_addingFirst_isWrong() throws Exception {
        title activity = openQuestion("{\"kType\": \"A10\", \"compType\": \"0\", \"compParam\": \"3,+,4,x,5\", \"compRequire\": \"23\","
                + " \"require\": \"先算乘法，再算加法。\"}");
        View root = activity.getWindow().getDecorView();
        for (String operator : new String[]{"+", "x"}) {
            find(root, TextView.class, v -> operator.equals(v.getText().toString()) && v.isEnabled()).performClick();
            idle(100);
        }
        assertNotNull(findText(root, "35"));
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("错误", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }


    /** 7÷2x1/7 worked step by step: 7÷2 stays the fraction 7/2, which the next step multiplies. */
    @Test
    public void fractionSteps_unevenQuotientThenProduct() throws Exception {
        title activity = openQuestion("{\"kType\": \"A45\", \"compType\": \"1\", \"compParam\": \"7,÷,2,x,1/7\", \"compRequire\": \"1/2\","
                + " \"require\": \"按顺序算一算。\"}");
        View root = activity.getWindow().getDecorView();
        for (String operator : new String[]{"÷", "x"}) {
            ((View) find(root, TextView.class, v -> operator.equals(v.getText().toString()) && ((View) v.getParent()).isEnabled()).getParent()).performClick();
            idle(100);
        }
        activity.findViewById(R.id.content_button).performClick();
        idle(3000);
        assertEquals("正确", ((TextView) activity.findViewById(R.id.content_rl_rl_tv1)).getText().toString());
    }

    /** A tap on the tenths rod's fourth bead moves six beads down: all nine beads stay on the rod. */
    @Test
    public void counterTenths_sixBeadsMovedTogether_noneLost() throws Exception {
        title activity = openQuestion("{\"kType\": \"A2\", \"compType\": \"4\", \"detailType\": \"6\", \"range\": \"十分\", \"compRequire\": \"0.6\","
                + " \"compParam\": \"9|十分位\", \"require\": \"在计数器上拨出0.6。\"}");
        activity.findViewById(Integer.parseInt("100" + 0 + "100" + 3)).performClick();
        idle(500);
        int shown = 0;
        for (int slot = 0; slot < 13; slot++) {
            if (activity.findViewById(Integer.parseInt("100" + 0 + "100" + slot)).getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        assertEquals(9, shown);
    }

    /** A measuring board with two boxes (5 and 3 pieces long): a piece dropped on it is laid there. */
    @Test
    public void measuringWithTwoBoxes_droppedPieceIsLaid() throws Exception {
        title activity = openQuestion("{\"kType\": \"A5\", \"compType\": \"3\", \"detailType\": \"1\", \"compParam\": \"cl_bg|cl_piece|80|长,,个,宽,,个\","
                + " \"compRequire\": \"5,3\", \"require\": \"量一量，填一填。\"}");
        View board = activity.findViewById(R.id.index);
        ViewGroup content = (ViewGroup) board.getParent();
        View piece = ((ViewGroup) content.getChildAt(2)).getChildAt(0); // after the board and the boxes
        int[] at = new int[2];
        board.getLocationOnScreen(at);
        int shown = content.getChildCount();
        long now = SystemClock.uptimeMillis();
        piece.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(100);
        piece.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, at[0] + 20, at[1] + 20, 0));
        idle(100);
        piece.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + 20, at[1] + 20, 0));
        assertEquals(shown + 1, content.getChildCount());
    }

    /** A table with a choice under it: its headers are the labels of the section a choice table names. */
    @Test
    public void tableWithAChoice_headersFromItsSection() throws Exception {
        title activity = openQuestion("{\"kType\": \"A50\", \"compType\": \"1\", \"detailType\": \"choose\", \"compParam\": \"|甲,乙|星期一,星期二\","
                + " \"compRequire\": \"\", \"toolParam\": \"哪天多？,星期一@,星期二@\", \"toolRequire\": \"星期一\", \"require\": \"看表选一选。\"}");
        List<String> shown = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("哪天多？") && !shown.contains("甲"));
    }

}
