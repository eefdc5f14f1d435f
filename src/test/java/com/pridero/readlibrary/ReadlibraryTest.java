package com.pridero.readlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xxviedo.activity.FreeVideoPlayerActivity;
import com.obvovik.zhongxue.activity.MApplication;
import com.pridero.library2019.TestDevice;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.views.CustomDialog;
import com.pridero.readlibrary.activity.AncientPoetryActivity;
import com.pridero.readlibrary.activity.ArchaismActivity;
import com.pridero.readlibrary.activity.DwActivity;
import com.pridero.readlibrary.activity.DwRecordActivity;
import com.pridero.readlibrary.activity.EnStoryActivity;
import com.pridero.readlibrary.activity.MuLuDwActivity;
import com.pridero.readlibrary.activity.OutsideReadingActivity;
import com.pridero.readlibrary.bean.EnStoryBean;
import com.pridero.readlibrary.fragment.FragmentEnStory;
import com.pridero.readlibrary.utils.ConvertUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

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

/**
 * Reading (课外读物): the books of the English panel under a lesson's video (the free player's
 * com.example.yyfunction.selfview.ViedoShowView), the
 * reading catalogue by grade, the loading screen its route "/dw/activity" opens, the four readers
 * and the reading record, against the stand-in OSS's books (kwdw1 to kwdw3; the readers' books are grade 3's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadlibraryTest {

    private static final String USER = "5103";

    @Before
    public void setUp() {
        TestDevice.setUp("readlibrary");
        TestDevice.startedApp();
        // This is a static field and outlives each test, so it is set again before every test.
        com.example.xxviedo.utils.Constant.XX_ZX = "0";
        // Stored before any screen starts, so each screen reads this title from its first
        // onCreate.
        SharePreferenceUtils.setString(RuntimeEnvironment.getApplication(), "titleName", "三年级上册");
    }

    /** A learner signed in who has bought the reading ("kid_yy"). */
    private static void vipSignedIn() {
        // The file and the order use the same USER, so changing USER changes both.
        FileUtils.writeStringFilePath(USER, "/no_err");
        StubServer.start().store.addOrder(USER, "kid_yy");
    }

    private static <T extends Activity> ActivityController<T> started(Class<T> screen, Intent intent) {
        // A null intent means nothing was started. The class check fails on a route to another
        // screen before one is built.
        assertNotNull(screen.getSimpleName() + " started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Focus is given first, then the main looper is idled, so work posted on focus runs before
        // any assertion.
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The reading catalogue, its grades loaded (grades 1 to 3 are on the stand-in). */
    private static ActivityController<MuLuDwActivity> openCatalogue(Intent intent) {
        ActivityController<MuLuDwActivity> catalogue = started(MuLuDwActivity.class, intent);
        RecyclerView grades = catalogue.get().findViewById(R.id.recyclerDwMulu);
        // This count is the number of grades served. Adding a grade means changing it here.
        TestDevice.waitFor("the catalogue", () -> grades.getAdapter().getItemCount() == 3);
        // Idled again so the nested book lists are bound before book() looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return catalogue;
    }

    private static View book(MuLuDwActivity catalogue, int position) {
        RecyclerView grades = catalogue.findViewById(R.id.recyclerDwMulu);
        // Adapter position 2 is the third grade row, so book() only reaches grade 3's books.
        // findViewHolderForAdapterPosition returns null for rows not laid out, which would throw
        // here.
        RecyclerView books = grades.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemMuluRecycler);
        return books.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemmlChildTitle);
    }

    /** The loading screen a book's route ("/dw/activity") opens, once it has opened the book's reader. */
    private static Intent readerOf(Intent loading) {
        // readerOf serves only grade 3's books.
        assertEquals("kwdw3", loading.getStringExtra("cid"));
        ActivityController<DwActivity> dw = started(DwActivity.class, loading);
        // The loading screen finishes itself once the reader is started. The reader's intent is
        // taken before destroy.
        TestDevice.waitFor("the book's pages", () -> dw.get().isFinishing());
        Intent reader = shadowOf(dw.get()).getNextStartedActivity();
        dw.destroy();
        return reader;
    }

    /** A book of grade 3 as the catalogue hands it on (with the directory of its catalogue). */
    private static String bookJson(String id, String name, int type) {
        String dir = TestDevice.dataPath("/kwdw3/mod/");
        // The object is left unclosed so callers can add fields before the brace. For example,
        // route("304", "寓言两則", 1) closes it at once, while the record test adds "saveTime" first.
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"type\":" + type + ",\"grade\":3,\"addr\":\"" + dir + "\"";
    }

    /** The route's intent as the catalogue gives it for a book of grade 3. */
    private static Intent route(String id, String name, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DwActivity.class);
        intent.putExtra("unitId", id);
        intent.putExtra("cid", "kwdw3");
        intent.putExtra("canList", bookJson(id, name, type) + "}");
        return intent;
    }

    private static Object payBox(MuLuDwActivity catalogue) throws Exception {
        // This reads the field by its name through reflection. Renaming the field fails only when
        // the test runs, with NoSuchFieldException.
        Field box = MuLuDwActivity.class.getDeclaredField("payBoxMenu");
        box.setAccessible(true);
        return box.get(catalogue);
    }

    /**
     * The free player of an English lesson as the TB catalogue ("/tb/activity") starts it, with
     * its English panel (VPFuction's ViedoShowView) showing the grade's first books.
     */
    private static ActivityController<FreeVideoPlayerActivity> player() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeVideoPlayerActivity.class)
                .putExtra("xueke", 0).putExtra("bid", "1031").putExtra("nid", "10310101").putExtra("pid", "103101")
                .putExtra("vid", "103101010").putExtra("vkname", "Part A").putExtra("unitName", "Unit 1 Hello!")
                .putExtra("childName", "Part A").putExtra("showExpand", true);
        ActivityController<FreeVideoPlayerActivity> player = started(FreeVideoPlayerActivity.class, intent);
        TestDevice.waitFor("the panel's books", () -> {
            RecyclerView books = player.get().findViewById(R.id.recyclerView_yd);
            // The panel is filled in later, so the pager, list or adapter may still be missing.
            return books != null && books.getAdapter() != null && books.getAdapter().getItemCount() == 3;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    private static View panelBook(Activity player, int position) {
        RecyclerView books = player.findViewById(R.id.recyclerView_yd);
        return books.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The English panel under a lesson's video, with VIP: a book (the poems) goes by
     * "/dw/activity" to its reader, the poem reader, which shows the first poem with its pinyin.
     */
    @Test
    public void panel_vipBookOpensItsReader() throws Exception {
        vipSignedIn();
        ActivityController<FreeVideoPlayerActivity> player = player();
        CheckVipUtils check = new CheckVipUtils(player.get(), "kid_yy");
        check.setCallBack(isVip -> Constants.IsVip = isVip);
        check.checkVip();
        // Constants.IsVip is static and set only by the callback, so the wait ends once the check
        // succeeds.
        TestDevice.waitFor("the VIP check", () -> Constants.IsVip);
        assertEquals("唐诗二首", ((TextView) panelBook(player.get(), 1).findViewById(R.id.itemYyDuwuTv)).getText().toString());
        TestDevice.shoot(player.get(), "reading_panel");
        // the next books, then back to the first three
        player.get().findViewById(R.id.iv_vp_huanyipi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("寓言两则", ((TextView) panelBook(player.get(), 0).findViewById(R.id.itemYyDuwuTv)).getText().toString());
        player.get().findViewById(R.id.iv_vp_huanyipi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        panelBook(player.get(), 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent loading = shadowOf(player.get()).getNextStartedActivity();
        ActivityController<AncientPoetryActivity> poetry = started(AncientPoetryActivity.class, readerOf(loading));
        assertEquals("1/2", ((TextView) poetry.get().findViewById(R.id.indexEnStory)).getText().toString());
        assertEquals("静夜思", ((TextView) poetry.get().findViewById(R.id.poetryTitle)).getText().toString());
        TestDevice.shoot(poetry.get(), "reading_poem");
        poetry.destroy();
        player.destroy();
    }

    /**
     * The English panel without VIP: a book opens the reading catalogue with its pay box; there a
     * book opens the pay box again instead of the book.
     */
    @Test
    public void panel_withoutVipOpensTheCatalogueWithThePayBox() throws Exception {
        ActivityController<FreeVideoPlayerActivity> player = player();
        panelBook(player.get(), 0).performClick();
        ActivityController<MuLuDwActivity> catalogue = openCatalogue(shadowOf(player.get()).getNextStartedActivity());
        assertNotNull("the pay box", payBox(catalogue.get()));
        // The box is cleared here so the next assertion proves the click made a new pay box, not
        // that the one from opening is still held.
        Field box = MuLuDwActivity.class.getDeclaredField("payBoxMenu");
        box.setAccessible(true);
        box.set(catalogue.get(), null);
        book(catalogue.get(), 1).performClick();
        assertNotNull("the pay box", payBox(catalogue.get()));
        // Null means the click started no screen.
        assertNull(shadowOf(catalogue.get()).getNextStartedActivity());
        catalogue.destroy();
        player.destroy();
    }

    /**
     * The catalogue with VIP: a classical-Chinese book opens in its reader, whose menu goes to a
     * section.
     */
    @Test
    public void catalogue_vipOpensAClassicalTextAndGoesToASection() throws Exception {
        vipSignedIn();
        ActivityController<MuLuDwActivity> catalogue = openCatalogue(new Intent(RuntimeEnvironment.getApplication(), MuLuDwActivity.class));
        TestDevice.waitFor("the VIP check", () -> Constants.IsVip);
        shadowOf(Looper.getMainLooper()).idle();
        TestDevice.shoot(catalogue.get(), "reading_catalogue");
        book(catalogue.get(), 0).performClick();
        ActivityController<ArchaismActivity> reader = started(ArchaismActivity.class, readerOf(shadowOf(catalogue.get()).getNextStartedActivity()));
        ArchaismActivity screen = reader.get();
        TextView page = screen.findViewById(R.id.indexEnStory);
        assertEquals("1/3", page.getText().toString());
        assertEquals("论语十则", ((TextView) screen.findViewById(R.id.top_center_text)).getText().toString());
        TestDevice.shoot(screen, "reading_archaism");
        RecyclerView sections = screen.findViewById(R.id.muneRecyclerView);
        assertEquals(3, sections.getAdapter().getItemCount());
        // Positions count from 0 and the counter from 1, so section 1 shows "2/3".
        sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemMenuTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/3", page.getText().toString());
        reader.destroy();
        catalogue.destroy();
    }

    /** A text book (type 1) opens in the text reader with its chapters in the menu. */
    @Test
    public void outsideReading_showsTheTextWithItsChapters() throws Exception {
        ActivityController<OutsideReadingActivity> reading = started(OutsideReadingActivity.class, readerOf(route("304", "寓言两则", 1)));
        // This advances the main looper's clock by 500 ms so delayed posts run. idle() alone runs
        // only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView chapters = reading.get().findViewById(R.id.muneRecyclerView);
        assertEquals(2, chapters.getAdapter().getItemCount());
        assertEquals("寓言两则", ((TextView) reading.get().findViewById(R.id.top_center_text)).getText().toString());
        TestDevice.shoot(reading.get(), "reading_text");
        reading.destroy();
    }

    /**
     * An English story is cut into pages that fit the screen (a phone of ordinary height); turning
     * a page and leaving keeps the book in the reading record, which the catalogue's record button
     * opens (VIP).
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void englishStory_pagesAndTheReadingRecord() throws Exception {
        vipSignedIn();
        // Emptied first, so the record shows exactly one group holding only this book.
        emptyRecord();
        ActivityController<EnStoryActivity> english = started(EnStoryActivity.class, readerOf(route("303", "The Lion and the Mouse", 3)));
        AtomicReference<ViewPager> pages = new AtomicReference<>();
        TestDevice.waitFor("the story's pages", () -> {
            pages.set(english.get().findViewById(R.id.fragmentStroyViewPager));
            return pages.get() != null && pages.get().getAdapter() != null && pages.get().getAdapter().getCount() >= 2;
        });
        pages.get().setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        TestDevice.shoot(english.get(), "reading_story");
        TextView index = english.get().findViewById(R.id.indexEnStory);
        // The page number follows the cover, and the total depends on the screen, so only the "1/"
        // prefix is checked.
        assertTrue(index.getText().toString(), index.getText().toString().startsWith("1/"));
        // The full teardown is driven so that whichever of pause, stop or destroy saves the record
        // has run before the catalogue opens.
        english.pause().stop().destroy();

        ActivityController<MuLuDwActivity> catalogue = openCatalogue(new Intent(RuntimeEnvironment.getApplication(), MuLuDwActivity.class));
        // The record button is only checked under VIP, so the check must finish before the click.
        TestDevice.waitFor("the VIP check", () -> Constants.IsVip);
        catalogue.get().findViewById(R.id.iv_dw_record).performClick();
        ActivityController<DwRecordActivity> record = started(DwRecordActivity.class, shadowOf(catalogue.get()).getNextStartedActivity());
        RecyclerView groups = record.get().findViewById(R.id.recyclerDwRecord);
        assertEquals(1, groups.getAdapter().getItemCount());
        RecyclerView books = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemMuluRecycler);
        assertEquals("The Lion and the Mouse", ((TextView) books.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemmlChildTitle)).getText().toString());
        TestDevice.shoot(record.get(), "reading_record");
        record.destroy();
        catalogue.destroy();
    }

    /**
     * A book of two stories (a fable, then its moral in one short line) is cut story by story:
     * each story's pages hold its own text, and the page numbers run on from the fable into the
     * moral.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void englishStory_eachStoryOfABookKeepsItsOwnPages() throws Exception {
        ActivityController<EnStoryActivity> english = started(EnStoryActivity.class, readerOf(route("305", "Aesop's Fables", 3)));
        ViewPager stories = english.get().findViewById(R.id.enViewPager);
        TestDevice.waitFor("the stories", () -> stories.getAdapter().getCount() == 2);
        // Moving to the second story also makes the pager create that story's fragment. The
        // pager's default offscreen limit of one then keeps the fable's fragment alive, so story()
        // can find both.
        stories.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        List<EnStoryBean.StoryBean.ContentBean> fable = pagesOf(story(english.get(), "The Fox and the Crow"));
        assertEquals("Aesop's Fables", fable.get(0).getOriginal());
        assertTrue(fable.get(1).getOriginal(), fable.get(1).getOriginal().startsWith("A crow found a piece of cheese"));
        String end = fable.get(fable.size() - 1).getOriginal();
        assertTrue(end, end.endsWith("before she listened to sweet words."));
        Fragment moral = story(english.get(), "The Moral");
        assertEquals(1, pagesOf(moral).size());
        assertEquals("Think before you sing.", ((TextView) moral.getView().findViewById(R.id.itemEnStory)).getText().toString());
        // the fable's pages are numbered from 1 (after its cover); the moral's page comes next, the book's last
        int last = fable.size();
        assertEquals(last, pagesOf(moral).get(0).getIndex());
        assertEquals(last + "/" + last, ((TextView) english.get().findViewById(R.id.indexEnStory)).getText().toString());
        english.destroy();
    }

    /** The page of the open English book that shows the story of this title. */
    private static Fragment story(EnStoryActivity english, String title) {
        for (Fragment fragment : english.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentEnStory && title.equals(((EnStoryBean.StoryBean) fragment.getArguments().getSerializable("bean")).getTitle())) {
                return fragment;
            }
        }
        // Only fragments the pager has created are searched.
        throw new AssertionError("no story " + title);
    }

    private static List<EnStoryBean.StoryBean.ContentBean> pagesOf(Fragment story) {
        return ((EnStoryBean.StoryBean) story.getArguments().getSerializable("bean")).getBeans();
    }

    /**
     * A grade whose catalogue came down empty (no books in it yet) is left out: the catalogue
     * goes on to the next grades, shows the grades that have books and closes its loading dialog.
     */
    @Test
    public void catalogue_leavesOutAGradeWhoseCatalogueIsEmpty() throws Exception {
        // An empty catalog.txt for a fourth grade makes that grade come down empty. openCatalogue
        // still waits for exactly 3 grades, so the test only passes if the empty grade is left
        // out.
        File catalog = new File(TestDevice.dataPath("/kwdw4/mod/catalog.txt"));
        catalog.getParentFile().mkdirs();
        catalog.createNewFile();
        try {
            ActivityController<MuLuDwActivity> catalogue = openCatalogue(new Intent(RuntimeEnvironment.getApplication(), MuLuDwActivity.class));
            // The loading dialog must be closed even though one grade was empty.
            assertFalse(CustomDialog.isDialogShowing());
            catalogue.destroy();
        } finally {
            // The file is deleted even on failure, so later tests still see three grades.
            catalog.delete();
        }
    }

    /** The reading record of this learner, emptied. */
    private static chengji emptyRecord() {
        chengji record = new chengji(SdCardInfo.getInstance().sdCardsList);
        record.deleteCJCID(ConvertUtils.kwdw + ConvertUtils.key);
        return record;
    }

    /** The reading record puts the books read in the last seven days apart from those read earlier, newest first. */
    @Test
    public void record_groupsTheLastWeekApartFromEarlier() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long now = System.currentTimeMillis();
        // One day is 86400000 ms, and the L keeps the product a long. As an int, 20 days
        // (1728000000) still fits, but 25 days would overflow. The three books are 20 days, 2 days
        // and 1 hour old, so one falls outside the seven days and two fall inside.
        String books = "[" + bookJson("301", "论语十则", 4) + ",\"saveTime\":\"" + format.format(new Date(now - 20L * 86400000)) + "\"},"
                + bookJson("302", "唐诗二首", 2) + ",\"saveTime\":\"" + format.format(new Date(now - 2L * 86400000)) + "\"},"
                + bookJson("304", "寓言两则", 1) + ",\"saveTime\":\"" + format.format(new Date(now - 3600000)) + "\"}]";
        // The canlist entries follow the data's books in the same order, each joining that book's
        // type, its cid and its id. Keep the two in step when adding a book.
        emptyRecord().addCJ(ConvertUtils.kwdw + ConvertUtils.key, 0, "0.003@8@{\"canlist\":\"4kwdw3301,2kwdw3302,1kwdw3304\",\"data\":" + books + "}");
        ActivityController<DwRecordActivity> record = started(DwRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), DwRecordActivity.class));
        RecyclerView groups = record.get().findViewById(R.id.recyclerDwRecord);
        assertEquals(2, groups.getAdapter().getItemCount());
        // Groups come newest first, and within a group the one-hour-old book comes first.
        View week = groups.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("七天内", ((TextView) week.findViewById(R.id.itemMuluTv)).getText().toString());
        RecyclerView recent = week.findViewById(R.id.itemMuluRecycler);
        assertEquals(2, recent.getAdapter().getItemCount());
        assertEquals("寓言两则", ((TextView) recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemmlChildTitle)).getText().toString());
        View earlier = groups.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("更早", ((TextView) earlier.findViewById(R.id.itemMuluTv)).getText().toString());
        record.destroy();
    }
}
