package com.qiyukf.unicorn.util.text;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Html相关工具类
 */
public class HtmlUtils {

    private static Map<String, Character> entityMap;
    private static Pattern entityPattern;

    /**
     * Replaces only the six entities in the table, in one left-to-right pass, so "&amp;lt;"
     * becomes "&lt;" and not "<". Any other "&...;" text passes through unchanged.
     */
    public static String unescapeHtml(String html) {
        ensureInitialized();

        Matcher matcher = entityPattern.matcher(html);
        int last = 0;
        StringBuilder sb = new StringBuilder();
        while (matcher.find()) {
            int start = matcher.start(), end = matcher.end();
            sb.append(html, last, start);
            Character ch = entityMap.get(html.substring(start, end));
            if (ch != null) {
                sb.append(ch);
            } else {
                sb.append(html, start, end);
            }
            last = end;
        }
        // No match means nothing was replaced, so the same input string is returned without
        // building a copy.
        if (last == 0) {
            return html;
        }
        // Keeps the text after the last entity, e.g. "a&lt;b" appends "b" after "<".
        if (last < html.length()) {
            sb.append(html, last, html.length());
        }
        return sb.toString();

    }

    private static void ensureInitialized() {
        // Double-checked lazy setup: the table and pattern are built once under the class lock.
        // The second check stops a thread that waited on the lock from building them again.
        if (entityMap == null || entityPattern == null) {
            synchronized (HtmlUtils.class) {
                if (entityMap == null || entityPattern == null) {
                    entityMap = new HashMap<String, Character>(8);
                    entityMap.put("&quot;", '"');
                    entityMap.put("&amp;", '&');
                    entityMap.put("&lt;", '<');
                    entityMap.put("&gt;", '>');
                    entityMap.put("&#39;", '\'');
                    entityMap.put("&nbsp;", ' ');

                    // The alternatives must stay in step with the map keys, since every match is
                    // looked up in it.
                    entityPattern = Pattern.compile("&quot;|&amp;|&lt;|&gt;|&#39;|&nbsp;");
                }
            }
        }
    }

    // 将小数转换为百分比格式
    public static String formatPercent(float p) {
        // The cast truncates toward zero rather than rounding: 0.129f gives "12%" and -0.5f gives
        // "-50%".
        return String.format(Locale.US, "%d%%", (int) (p * 100));
    }

    /**
     * Check that the sequence is null or only contains spaces, tabs and line breaks.
     */
    public static boolean isBlank(CharSequence cs) {
        // Only space, tab, CR and LF count as blank; other whitespace such as a non-breaking space
        // makes this false.
        if (cs == null) {
            return true;
        } else {
            for (int i = 0; i < cs.length(); i++) {
                char ch = cs.charAt(i);
                if (ch != ' ' && ch != '\n' && ch != '\t' && ch != '\r') {
                    return false;
                }
            }
            return true;
        }
    }
}
