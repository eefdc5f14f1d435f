package svnt.com.commonexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.zhongxue.activity.MApplication;
import com.pridero.library2019.TestDevice;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;
import svnt.com.commonexercise.ui.DictationCompleteActivity;
import svnt.com.commonexercise.ui.DictationCompleteDisPlayActivity;
import svnt.com.commonexercise.ui.DictationMainActivity;
import svnt.com.commonexercise.ui.DictationPhoneActivity;
import svnt.com.commonexercise.ui.MenuActivity;
import svnt.com.printer_type1.ui.PrinterActivity;

/**
 * Dictation (听写), started as the home starts it (the route "/xxzx/tingxie" with the book, the unit
 * and the subject), against the stand-in server's catalogues.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DictationTest {

    @Before
    public void setUp() {
        TestDevice.setUp("dictation");
        Application app = RuntimeEnvironment.getApplication();
        TestDevice.startedApp();
        // Static fields can keep a value from an earlier test in the same sandbox, so the ones
        // these tests depend on are set back before each test.
        Constants.yy_xueke = 0;
        Constants.IsTxVip = false;
        SharePreferenceUtils.setString(app, "titleName", "三年级上册");
    }

    /** The screen the route opened: built from the intent the router started. */
    private static <T extends android.app.Activity> ActivityController<T> started(Class<T> screen, Intent intent) {
        // A null intent means the route or the tap started nothing.
        assertNotNull(screen.getSimpleName() + " started", intent);
        // buildActivity builds the given class whatever the intent names, so without this check a
        // different started screen would go unnoticed.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Gives the window focus, which setup() leaves out, for screens that act when they gain
        // it.
        controller.windowFocusChanged(true);
        // Runs what start-up posted to the main looper, so the screen is settled when returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The content of one of the dictation popups (PopupWindowFunction's), showing. */
    private static android.view.View popup(String name) throws Exception {
        // The popup is read by its private field name in the PopupWindowFunction singleton;
        // renaming that field fails these tests with NoSuchFieldException.
        java.lang.reflect.Field f = svnt.com.commonexercise.utils.PopupWindowFunction.class.getDeclaredField(name);
        f.setAccessible(true);
        android.widget.PopupWindow window = (android.widget.PopupWindow) f.get(svnt.com.commonexercise.utils.PopupWindowFunction.getInstance());
        assertTrue(name + " showing", window.isShowing());
        return window.getContentView();
    }

    private static Intent nextStarted() {
        // Idles first, so a start posted to the main looper is recorded; getNextStartedActivity
        // removes the intent it returns, so each call gives the next one.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * English dictation on the phone: the unit the home passes is ticked in the unit menu, each
     * word is read out and typed, and the result screen marks the typed words; "错词重听" hands the
     * wrong ones back to the dictation screen, which then holds only those.
     */
    @Test
    public void englishPhoneDictation_marksTheTypedWords() throws Exception {
        // The home's route: its first screen is taken from the application's started activities.
        PageSkippingUtil.startXXYYFunction("TX", "Unit 1 Hello!", "1031", "103101", 0, 0, "{\"pager_type\":\"english\"}");
        ActivityController<MenuActivity> menu = started(MenuActivity.class, nextStarted());
        TextView info = menu.get().findViewById(R.id.tv_choose_information);
        // Waits on the prefix only, so a wrong word count fails on the assert below rather than as
        // a timeout.
        TestDevice.waitFor("the book's units", () -> info.getText().toString().startsWith("选择1课"));
        assertEquals("选择1课共5个词", info.getText().toString());
        TestDevice.shoot(menu.get(), "dictation_menu");

        menu.get().findViewById(R.id.iv_phone).performClick();
        Intent main = shadowOf(menu.get()).getNextStartedActivity();
        ActivityController<DictationMainActivity> dictation = started(DictationMainActivity.class, main);
        // The dictation screen starts the phone screen by itself on setup; nothing is tapped in
        // between.
        Intent phoneIntent = shadowOf(dictation.get()).getNextStartedActivity();
        ActivityController<DictationPhoneActivity> phone = started(DictationPhoneActivity.class, phoneIntent);
        DictationPhoneActivity screen = phone.get();
        // the start popup: written on the phone
        popup("popupWindowStartSwitchMode").findViewById(R.id.btn_phone).performClick();
        // 5个词汇 matches the menu's 共5个词: the five words of the one ticked unit.
        TestDevice.waitFor("the unit's words", () -> ((TextView) screen.findViewById(R.id.tv_submit)).getText().toString().equals("5个词汇"));
        // each word is read out (speech synthesis: the words have no recording), then typed
        String[] typed = {"ruler", "pencel", "eraser", "crayon", "bag"};
        EditText answer = screen.findViewById(R.id.edit_id);
        for (String word : typed) {
            // Advances the looper clock half a second, so the word's read-out runs before it is
            // answered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            answer.setText(word);
            screen.findViewById(R.id.nowriteGo).performClick();
        }
        TestDevice.shoot(screen, "dictation_phone");
        // The fifth tap starts the result screen.
        Intent resultIntent = shadowOf(screen).getNextStartedActivity();
        ActivityController<DictationCompleteDisPlayActivity> result = started(DictationCompleteDisPlayActivity.class, resultIntent);
        TextView correct = result.get().findViewById(R.id.tv_correct_count);
        assertEquals("正确 4/5", correct.getText().toString());
        RecyclerView rows = result.get().findViewById(R.id.recycler_view);
        // Every word gets a row, right or wrong.
        assertEquals(5, rows.getAdapter().getItemCount());
        TestDevice.shoot(result.get(), "dictation_result_phone");

        // the wrong word is dictated again on the dictation screen
        result.get().findViewById(R.id.tv_again).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the dictation screen started above: 1个词汇, the one misspelt word.
        TextView count = dictation.get().findViewById(R.id.tv_submit);
        assertEquals("1个词汇", count.getText().toString());
        TestDevice.shoot(dictation.get(), "dictation_main");
        // Destroyed newest first, as the back stack would unwind.
        result.destroy();
        phone.destroy();
        dictation.destroy();
        menu.destroy();
    }

    /** Taps the unit menu's row at position (its whole row, or its characters' list in Chinese). */
    private static void tapUnit(MenuActivity menu, int position, int rowId) {
        RecyclerView rows = menu.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // at position must be on screen.
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object payBox(MenuActivity menu) throws Exception {
        // The test takes a non-null payBoxMenu to mean the pay box was opened.
        java.lang.reflect.Field box = MenuActivity.class.getDeclaredField("payBoxMenu");
        box.setAccessible(true);
        return box.get(menu);
    }

    /**
     * Without VIP only the first unit is free: ticking another one, or "全选", opens the pay box
     * and leaves the choice as it was.
     */
    @Test
    public void unitMenu_withoutVipOnlyTheFirstUnit() throws Exception {
        PageSkippingUtil.startXXYYFunction("TX", "Unit 1 Hello!", "1031", "103101", 0, 0, "{\"pager_type\":\"english\"}");
        ActivityController<MenuActivity> menu = started(MenuActivity.class, nextStarted());
        TextView info = menu.get().findViewById(R.id.tv_choose_information);
        TestDevice.waitFor("the book's units", () -> info.getText().toString().startsWith("选择1课"));
        // Position 1 is the second unit, the first one that is not free.
        tapUnit(menu.get(), 1, R.id.relative_all);
        assertNotNull("the pay box", payBox(menu.get()));
        assertEquals("选择1课共5个词", info.getText().toString());
        // payBoxMenu is already set by the tap above, so here only the unchanged count shows that
        // 全选 was refused.
        menu.get().findViewById(R.id.tv_all_choose).performClick();
        assertEquals("选择1课共5个词", info.getText().toString());
        menu.destroy();
    }

    /** A learner who bought the English course ticks every unit with "全选". */
    @Test
    public void unitMenu_vipChoosesAllUnits() throws Exception {
        FileUtils.writeStringFilePath("5101", "/no_err");
        // The order is stored before the route starts, so it is there when the menu runs its VIP
        // check.
        StubServer.start().store.addOrder("5101", "kid_yy");
        PageSkippingUtil.startXXYYFunction("TX", "Unit 1 Hello!", "1031", "103101", 0, 0, "{\"pager_type\":\"english\"}");
        ActivityController<MenuActivity> menu = started(MenuActivity.class, nextStarted());
        TextView info = menu.get().findViewById(R.id.tv_choose_information);
        TestDevice.waitFor("the book's units", () -> info.getText().toString().startsWith("选择1课"));
        // Tapping 全选 before the check sets IsVip would take the path of the test above and open
        // the pay box.
        TestDevice.waitFor("the VIP check", () -> Constants.IsVip);
        menu.get().findViewById(R.id.tv_all_choose).performClick();
        // Two units, 9 words: the first unit's 5 and 4 in the second.
        assertEquals("选择2课共9个词", info.getText().toString());
        menu.destroy();
    }

    /**
     * Chinese dictation on the phone: each character is written on the pad; the handwriting goes
     * to recognition, which (the cloud service not being here) recognises nothing, so the result
     * screen shows the pictures and marks none right.
     */
    @Test
    public void chinesePhoneDictation_showsTheHandwriting() throws Exception {
        PageSkippingUtil.startXXYWFunction("TX", "1 美丽的校园", "2031", "203101", "{\"pager_type\":\"chinese\"}");
        ActivityController<MenuActivity> menu = started(MenuActivity.class, nextStarted());
        TextView info = menu.get().findViewById(R.id.tv_choose_information);
        TestDevice.waitFor("the book's units", () -> info.getText().toString().startsWith("选择1课"));
        assertEquals("选择1课共5个词", info.getText().toString());
        TestDevice.shoot(menu.get(), "dictation_menu_chinese");
        menu.get().findViewById(R.id.iv_phone).performClick();
        ActivityController<DictationMainActivity> dictation = started(DictationMainActivity.class, shadowOf(menu.get()).getNextStartedActivity());
        ActivityController<DictationPhoneActivity> phone = started(DictationPhoneActivity.class, shadowOf(dictation.get()).getNextStartedActivity());
        DictationPhoneActivity screen = phone.get();
        // Written on the phone again, but for Chinese the answers go on the handwriting pad.
        popup("popupWindowStartSwitchMode").findViewById(R.id.btn_phone).performClick();
        TestDevice.waitFor("the unit's characters", () -> ((TextView) screen.findViewById(R.id.tv_submit)).getText().toString().equals("5个词汇"));
        android.view.View pad = screen.findViewById(R.id.chinesePathView);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // One stroke per character, from (40, 40) to (120, 150) over 20 ms; all three events
            // share the down time t.
            long t = android.os.SystemClock.uptimeMillis();
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 40, 40, 0));
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 120, 150, 0));
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 120, 150, 0));
            // Shot before the fifth tap, while the last stroke is on the pad.
            if (i == 4) {
                TestDevice.shoot(screen, "dictation_phone_chinese");
            }
            screen.findViewById(R.id.nowriteGo).performClick();
        }
        // the recognition thread starts the result screen itself, walking the screen's views: the
        // main looper stays still until then, so that the views don't change under that walk
        long deadline = System.currentTimeMillis() + 20000;
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity below.
        while (shadowOf(screen).peekNextStartedActivity() == null) {
            assertTrue("timed out waiting for the result screen", System.currentTimeMillis() < deadline);
            Thread.onSpinWait();
        }
        // Runs what the recognition posted, the failure toast among it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("识别失败,请查阅或重新听写", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ActivityController<DictationCompleteDisPlayActivity> result = started(DictationCompleteDisPlayActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("正确 0/5", ((TextView) result.get().findViewById(R.id.tv_correct_count)).getText().toString());
        // One picture path per character, each of which must be a file on storage.
        java.util.ArrayList<String> pictures = result.get().getIntent().getStringArrayListExtra("phone_dictation");
        assertEquals(5, pictures.size());
        for (String picture : pictures) {
            assertTrue(picture, new File(picture).isFile());
        }
        TestDevice.shoot(result.get(), "dictation_result_chinese");
        result.destroy();
        phone.destroy();
        dictation.destroy();
        menu.destroy();
    }

    /**
     * Dictation written on paper: the words are read out, then the result screen lists them to
     * check against; "拍照批改" opens the camera, and the photo goes to recognition, which
     * recognises nothing here, so nothing is marked.
     */
    @Test
    public void paperDictation_photographsThePaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PageSkippingUtil.startXXYYFunction("TX", "Unit 1 Hello!", "1031", "103101", 0, 0, "{\"pager_type\":\"english\"}");
        ActivityController<MenuActivity> menu = started(MenuActivity.class, nextStarted());
        TextView info = menu.get().findViewById(R.id.tv_choose_information);
        TestDevice.waitFor("the book's units", () -> info.getText().toString().startsWith("选择1课"));
        menu.get().findViewById(R.id.iv_phone).performClick();
        ActivityController<DictationMainActivity> dictation = started(DictationMainActivity.class, shadowOf(menu.get()).getNextStartedActivity());
        ActivityController<DictationPhoneActivity> phone = started(DictationPhoneActivity.class, shadowOf(dictation.get()).getNextStartedActivity());
        DictationPhoneActivity screen = phone.get();
        // On paper nothing is typed; the screen only reads each word out.
        popup("popupWindowStartSwitchMode").findViewById(R.id.btn_paper).performClick();
        TestDevice.waitFor("the unit's words", () -> ((TextView) screen.findViewById(R.id.tv_submit)).getText().toString().equals("5个词汇"));
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Five taps of next for the five words; the last one starts the result screen.
            screen.findViewById(R.id.rl_next).performClick();
        }
        Intent resultIntent = shadowOf(screen).getNextStartedActivity();
        // Paper dictation ends on DictationCompleteActivity, not on the display screen the phone
        // modes reach.
        ActivityController<DictationCompleteActivity> result = started(DictationCompleteActivity.class, resultIntent);
        DictationCompleteActivity check = result.get();
        assertEquals("共5个词汇", ((TextView) check.findViewById(R.id.tv_correct_count)).getText().toString());
        TestDevice.shoot(check, "dictation_result_paper");

        // the camera: a capture handler on the device, storage and camera allowed
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Only the resolution of the capture intent is stood in for; no camera package is
        // installed.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        check.findViewById(R.id.tv_photo).performClick();
        Intent capture = shadowOf(check).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The app names where the photo goes, and the test serves its bytes at that uri.
        android.net.Uri photo = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertNotNull(photo);
        // the camera app writes the photo of the paper
        android.graphics.Bitmap page = android.graphics.Bitmap.createBitmap(600, 800, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        page.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, jpeg);
        // Registered before the result arrives, as handling it reads the photo from this uri.
        shadowOf(app.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        // The data intent is null, as from a camera given EXTRA_OUTPUT: the photo is only at the
        // uri.
        shadowOf(check).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        TestDevice.waitFor("the recognition", () -> "识别失败,请重新拍照".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Nothing is marked: the count still shows the five words.
        assertEquals("共5个词汇", ((TextView) check.findViewById(R.id.tv_correct_count)).getText().toString());
        result.destroy();
        phone.destroy();
        dictation.destroy();
        menu.destroy();
    }

    /** The paper catalogue (its screen has no starter in the app), as it opens for subject 0, grade 7. */
    private static ActivityController<PrinterActivity> openPapers() {
        // Written before the paper screen is built, as that screen reads it on start.
        SharePreferenceUtils.setInt(RuntimeEnvironment.getApplication(), "nianji", 7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrinterActivity.class);
        intent.putExtra("xueke", 0);
        ActivityController<PrinterActivity> papers = started(PrinterActivity.class, intent);
        RecyclerView rows = papers.get().findViewById(R.id.recycler_view);
        TestDevice.waitFor("the papers", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        // Lays the rows out, so that findViewHolderForAdapterPosition finds them.
        shadowOf(Looper.getMainLooper()).idle();
        return papers;
    }

    /** Without VIP a paper opens the pay box instead of printing. */
    @Test
    public void papers_withoutVipOpenThePayBox() throws Exception {
        ActivityController<PrinterActivity> papers = openPapers();
        PrinterActivity screen = papers.get();
        assertEquals("英语·初一全一册", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        TestDevice.shoot(screen, "printer");
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Position 1 is the second paper; without VIP it does not print.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        java.lang.reflect.Field box = PrinterActivity.class.getDeclaredField("payBoxMenu");
        box.setAccessible(true);
        assertNotNull("the pay box", box.get(screen));
        papers.destroy();
    }

    /** The system printing, as far as the app reaches it: the print dialog opens from here. */
    @org.robolectric.annotation.Implements(android.print.PrintManager.class)
    public static class PrintDialog {
        static String jobName;
        static android.print.PrintDocumentAdapter document;
        static android.print.PrintAttributes attributes;

        /**
         * Replaces only print, recording its arguments in static fields the test reads.
         */
        @org.robolectric.annotation.Implementation
        protected android.print.PrintJob print(String printJobName, android.print.PrintDocumentAdapter documentAdapter, android.print.PrintAttributes printAttributes) {
            jobName = printJobName;
            document = documentAdapter;
            attributes = printAttributes;
            // No print job is made; the caller gets null.
            return null;
        }
    }

    /** A learner with VIP prints a paper: its PDF is fetched and handed to the system printing. */
    @Test
    @Config(shadows = PrintDialog.class)
    public void papers_vipPrintsThePaper() throws Exception {
        // document is static and outlives a test, so it is cleared here; otherwise the wait below
        // could pass on an earlier test's value.
        PrintDialog.document = null;
        FileUtils.writeStringFilePath("5102", "/no_err");
        StubServer.start().store.addOrder("5102", "kid_yy");
        ActivityController<PrinterActivity> papers = openPapers();
        PrinterActivity screen = papers.get();
        TestDevice.waitFor("the VIP check", () -> Constants.IsVip);
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        File pdf = new File(TestDevice.dataPath("/en/6/2/601/601.pdf"));
        // The PDF is fetched first, and only then does the print dialog open.
        TestDevice.waitFor("the paper's PDF", pdf::isFile);
        TestDevice.waitFor("the print dialog", () -> PrintDialog.document != null);
        assertTrue(PrintDialog.document instanceof svnt.com.printer_type1.utils.printer.MyPrintDocumentAdapter);
        // The paper is printed on A4.
        assertEquals(android.print.PrintAttributes.MediaSize.ISO_A4, PrintDialog.attributes.getMediaSize());
        papers.destroy();
    }

    /**
     * In the unit menu the learner picks another book, then one with no words: the list keeps the
     * book picked first, and the dictation starts with that book and its unit. The book picker
     * is stood in for by what it writes to the preferences.
     */
    @Test
    public void unitMenu_bookWithoutWordsKeepsTheShownBook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PageSkippingUtil.startXXYYFunction("TX", "Unit 1 Hello!", "1031", "103101", 0, 0, "{\"pager_type\":\"english\"}");
        ActivityController<MenuActivity> menu = started(MenuActivity.class, nextStarted());
        TextView info = menu.get().findViewById(R.id.tv_choose_information);
        TestDevice.waitFor("the book's units", () -> info.getText().toString().startsWith("选择1课"));
        RecyclerView rows = menu.get().findViewById(R.id.recycler_view);
        // Each pick is a book id and its scstatu0 value: book 1051 first, then 1032, which has no
        // words.
        String[][] picks = {{"1051", "200"}, {"1032", "300"}};
        for (String[] pick : picks) {
            // Opens the picker; the preferences written next stand in for what it writes.
            menu.get().findViewById(R.id.iv_choose).performClick();
            SharePreferenceUtils.setString(app, "bid0", pick[0]);
            SharePreferenceUtils.setString(app, "scstatu0", pick[1]);
            // Pausing and resuming makes the menu read the book preferences again.
            menu.pause().resume();
            // Both rounds wait for book 1051's units: after the second pick the list must still
            // show them.
            TestDevice.waitFor("the units of book 1051", () -> {
                svnt.com.commonexercise.adapter.MenuBaseAdapter units = (svnt.com.commonexercise.adapter.MenuBaseAdapter) rows.getAdapter();
                return units.getListData().size() > 0 && units.getListData().get(0).getNid().equals("105101");
            });
        }
        // The book without words is refused with this toast.
        assertEquals("该课本暂无单词", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        menu.get().findViewById(R.id.iv_phone).performClick();
        Intent main = shadowOf(menu.get()).getNextStartedActivity();
        // The dictation starts with the shown book, not the one picked last.
        assertEquals("1051", main.getStringExtra("bid"));
        assertEquals(java.util.Arrays.asList("105101"), main.getStringArrayListExtra("nids"));
        menu.destroy();
    }
}
