package com.pridero.orallanguagelibrary.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the oral practice: the record type of the per-word scores of a practice kind, the
 * sentence coloured by its words' scores, and clip times.
 */
public class ConStuUtils {
    /**
     * Words scored at least this much are shown as mastered.
     */
    private static final int PASS = 60;
    /**
     * ARGB values with full alpha: green for passed words, orange for weak ones.
     */
    private static final int COLOR_PASS = 0xFF16C99A;
    private static final int COLOR_WEAK = 0xFFFF6A3D;

    /**
     * The type under which the words of a sentence record of the given type are stored ("1" study,
     * "2" challenge), so that they are told apart from the sentence records themselves: "1", "0"
     * gives "10".
     */
    public static String wordType(String type, String sub) {
        // Plain concatenation: "2", "0" gives "20".
        return type + sub;
    }

    /**
     * The sentence with every word that has a score in contain ("word_score,word_score", words
     * lower case without punctuation, as the evaluation stores it) coloured green when it passed
     * and orange when it did not. Words without a score keep the text colour.
     */
    public static CharSequence setTextColor(Context context, String title, String sentence, String contain, String type) {
        // A null or empty sentence gives a plain "", not a SpannableString.
        if (TextUtils.isEmpty(sentence)) {
            return "";
        }
        SpannableString text = new SpannableString(sentence);
        if (TextUtils.isEmpty(contain)) {
            return text;
        }
        Map<String, Integer> scores = new HashMap<>();
        // Each entry is split at its last underscore: "it's_75" gives it's → 75. Entries with
        // nothing before the underscore or a non-integer score are skipped, and a repeated word
        // keeps its last score.
        for (String entry : contain.split(",")) {
            int at = entry.lastIndexOf('_');
            if (at <= 0) continue;
            try {
                scores.put(entry.substring(0, at), Integer.parseInt(entry.substring(at + 1)));
            } catch (NumberFormatException ignored) {
            }
        }
        // Words are runs of letters, digits and apostrophes, lower-cased to match the keys. Every
        // occurrence of a word gets the same colour.
        Matcher word = Pattern.compile("[A-Za-z0-9']+").matcher(sentence);
        while (word.find()) {
            Integer score = scores.get(word.group().toLowerCase());
            if (score != null) {
                // A score of exactly 60 counts as passed.
                text.setSpan(new ForegroundColorSpan(score >= PASS ? COLOR_PASS : COLOR_WEAK),
                        word.start(), word.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    /**
     * A clip time in milliseconds: seconds ("12.5"), "mm:ss.SSS" or "hh:mm:ss.SSS"; 0 when empty
     * or unreadable.
     */
    public static long changeTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        double seconds = 0;
        try {
            // Each colon part multiplies what came before by 60: "01:02.5" gives 62.5 s, and
            // "12.5" gives 12.5 s.
            for (String part : time.trim().split(":")) {
                seconds = seconds * 60 + Double.parseDouble(part);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        // Rounded to whole milliseconds: 62.5 s gives 62500.
        return Math.round(seconds * 1000);
    }
}
