/*
 * Each getView call builds a fresh panel, but the book list, its image address and the page start
 * live in fields of this object. The download callback and the "换一批" listener therefore share
 * them, and one VPFuction serves one panel at a time. The study buttons read no fields; they
 * capture the call's arguments.
 */
package com.example.yyfunction.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.example.yyfunction.bean.Grade;
import com.example.yyfunction.selfview.ViedoShowView;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.readlibrary.activity.MuLuDwActivity;
import com.pridero.readlibrary.bean.DuwuMuluBean;
import com.pridero.readlibrary.persenter.DwPersenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The English panel under a lesson's video (the free player's function panel for xueke 0): the
 * project's panel {@link ViedoShowView} in a scroll view. Its study functions 读课文, 复读机, 背单词
 * and 听写 each open that function on the lesson's unit (its parent pid when the lesson is a unit's
 * child); they are members' content: a non-member gets the pay box. On a phone it also shows three
 * of the grade's extracurricular books (grade from "nianji"), "换一批" the next three, "更多" the
 * reading catalogue.
 */
public class VPFuction {
    /**
     * Page size of the book strip.
     */
    private static final int BOOKS_SHOWN = 3;
    /**
     * Empty until a download succeeds; a "换一批" tap before that keeps firstBook at 0 and shows an
     * empty list.
     */
    private List<DuwuMuluBean.DuwuMuluChild> books = new ArrayList<>();
    private String booksAddr;
    private int firstBook;

    public View getView(final Activity activity, final String bid, String nid, String pid, final String unitTitle,
                        String is_dc, boolean hasFuctionView, final ArrayList<Grade> gradeList) {
        // An empty or "0" pid means the lesson is itself a unit, so its own nid is used; for pid
        // "12" and nid "34" the functions open unit "12".
        final String unitNid = TextUtils.isEmpty(pid) || "0".equals(pid) ? nid : pid;
        final ViedoShowView panel = new ViedoShowView(activity);
        // Index order is the function code that open reads: 0 读课文, 1 复读机, 2 背单词, 3 听写.
        View.OnClickListener[] listeners = new View.OnClickListener[4];
        for (int i = 0; i < listeners.length; i++) {
            final int function = i;
            listeners[i] = v -> {
                // Membership is read at tap time, so a purchase made after the panel was built
                // takes effect on the next tap.
                if (!Constants.IsVip) {
                    PayBoxMenuManager.makeMenu(panel, "", CustomUtils.getFu(activity, 0, Constants.XX_ZX),
                            Constants.PAY_VERSION).show();
                    return;
                }
                open(activity, function, bid, unitNid, unitTitle, gradeList);
            };
        }
        panel.setKWListener(listeners[0]);
        panel.setFDJListener(listeners[1]);
        panel.setBDCListener(listeners[2]);
        panel.setTXListener(listeners[3]);
        // the lesson's words, text and interest classes are not handed to the panel here
        panel.setDanCiVisibility(View.GONE);
        panel.setKeWenVisibility(View.GONE);
        panel.setXingQuBanVisibility(View.GONE);
        if (!CustomUtils.isPad(activity)) {
            // The book strip stays hidden until the download brings back a non-empty list; on
            // failure it stays hidden.
            panel.setKeWeiDuWuVisibility(View.GONE);
            new DwPersenter(activity).downLoadDWBook(new DwPersenter.DuwuDataCall() {
                @Override
                public void onsuccess(DuwuMuluBean bean) {
                    // A null or empty reply leaves the previous books and page untouched.
                    if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                        return;
                    }
                    books = bean.getData();
                    booksAddr = bean.getAddress();
                    // A new list starts again at its first page.
                    firstBook = 0;
                    showBooks(panel);
                    panel.setKeWeiDuWuVisibility(View.VISIBLE);
                }

                @Override
                public void onFail() {
                }
            });
            panel.setDWhyhListener(v -> {
                // Advances one page and wraps to the start: with 7 books the start goes 0, 3, 6,
                // then 0 because 9 < 7 fails; with 6 books it goes 0, 3, 0.
                firstBook = firstBook + BOOKS_SHOWN < books.size() ? firstBook + BOOKS_SHOWN : 0;
                showBooks(panel);
            });
            panel.setDWmoreListener(v -> activity.startActivity(new Intent(activity, MuLuDwActivity.class)));
        }
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        scrollView.addView(panel);
        return scrollView;
    }

    private void showBooks(ViedoShowView panel) {
        // The page is copied out of books, so the panel holds its own list. The last page can be
        // short: 7 books from start 6 give one book.
        ArrayList<DuwuMuluBean.DuwuMuluChild> shown = new ArrayList<>(
                books.subList(firstBook, Math.min(firstBook + BOOKS_SHOWN, books.size())));
        panel.setDwContent(shown, booksAddr);
    }

    private void open(Activity activity, int function, String bid, String nid, String title, ArrayList<Grade> gradeList) {
        // 听写 is opened through PageSkippingUtil in mode "TX", at the first unit and lesson
        // position, rather than by an Intent.
        if (function == 3) {
            SharePreferenceUtils.setString(activity, "FUNCTION_IS_STATUS", "tingxi");
            PageSkippingUtil.startXXYYFunction("TX", title, bid, nid, 0, 0);
            return;
        }
        // Codes 0, 1 and 2 pick the text, repeater and word screens; the matching
        // FUNCTION_IS_STATUS value is stored before the screen starts.
        Class<?> screen = function == 0 ? SpokenTextNewActivity.class
                : function == 1 ? SpokenLanguageNewActivity.class : BeidanciHomeActivity.class;
        SharePreferenceUtils.setString(activity, "FUNCTION_IS_STATUS",
                function == 0 ? "kewen" : function == 1 ? "fuduji" : "beidanci");
        Intent intent = new Intent(activity, screen);
        intent.putExtra("title", title);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        // Every screen opens at position 0 of the unit and of its lessons.
        intent.putExtra("uPotion", 0);
        intent.putExtra("cPotion", 0);
        intent.putExtra("gradeList", gradeList);
        activity.startActivity(intent);
    }
}
