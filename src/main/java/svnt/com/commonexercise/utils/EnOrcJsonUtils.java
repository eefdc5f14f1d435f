package svnt.com.commonexercise.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import svnt.com.commonexercise.bean.NewOCRBean;
import svnt.com.commonexercise.bean.SdataBean;

/**
 * Marks which English dictation words were found on a recognised page. Each word (spaces, dots and
 * hyphens dropped, lower case) is looked for among the recognised lines in reading order: a line
 * that reads as the word, or one recognised word of a longer line. The first match is claimed, so a
 * later word can't reuse it, and gives the word its box on the page (inside a longer line, the
 * part of the line's box its letters take).
 */
public class EnOrcJsonUtils {
    /**
     * One shared instance, made on the first call. Each handEnOrcCorrect overwrites its correts
     * list.
     */
    private static EnOrcJsonUtils jsonUtils;
    private final List<String> correts = new ArrayList<>();

    public static EnOrcJsonUtils newInstance(Context context) {
        if (jsonUtils == null) {
            jsonUtils = new EnOrcJsonUtils();
        }
        return jsonUtils;
    }

    /**
     * Sets correct and a location on every word matched, and leaves words already correct or with
     * no English untouched. Returns the given bean, or a new empty one for null.
     */
    public NewOCRBean handEnOrcCorrect(NewOCRBean ocrBean, List<SdataBean> dictationSss) {
        if (ocrBean == null) {
            return new NewOCRBean();
        }
        // Cleared before the data checks, so getCorrect is 0 after a reply with no data.
        correts.clear();
        if (ocrBean.getData() == null || ocrBean.getData().getBlock() == null) {
            return ocrBean;
        }
        // Lines of all blocks are flattened in block order. Index i runs over this flat list, and
        // that order decides which match is claimed first.
        List<NewOCRBean.DataBean.BlockBean.LineBean> lines = new ArrayList<>();
        for (NewOCRBean.DataBean.BlockBean block : ocrBean.getData().getBlock()) {
            if (block.getLine() != null) {
                lines.addAll(block.getLine());
            }
        }
        // used[i][k]: word k of line i is claimed; a whole-line match claims all its words
        boolean[][] used = new boolean[lines.size()][];
        for (int i = 0; i < lines.size(); i++) {
            used[i] = new boolean[lines.get(i).getWord() == null ? 0 : lines.get(i).getWord().size()];
        }
        for (SdataBean sdataBean : dictationSss) {
            String en = normalize(sdataBean.getEn());
            if (sdataBean.isCorrect() || TextUtils.isEmpty(en)) {
                continue;
            }
            // Stops at the first line that marks the word.
            for (int i = 0; i < lines.size() && !sdataBean.isCorrect(); i++) {
                List<NewOCRBean.DataBean.BlockBean.LineBean.WordBean> words = lines.get(i).getWord();
                if (words == null || words.isEmpty()) {
                    continue;
                }
                StringBuilder line = new StringBuilder();
                boolean anyUsed = false;
                for (int k = 0; k < words.size(); k++) {
                    // The joined line: words "ice" and "cream" give "icecream".
                    line.append(normalize(words.get(k).getContent()));
                    anyUsed |= used[i][k];
                }
                // A whole-line match needs every word of the line unclaimed.
                if (!anyUsed && TextUtils.equals(line, en)) {
                    Arrays.fill(used[i], true);
                    mark(sdataBean, lines.get(i).getLocation(), 0, line.length(), line.length());
                    // The word is now correct, so the loop condition ends the search.
                    continue;
                }
                // before counts the normalized letters ahead of word k, which is where word k
                // starts within the line.
                int before = 0;
                for (int k = 0; k < words.size(); k++) {
                    String word = normalize(words.get(k).getContent());
                    if (!used[i][k] && TextUtils.equals(word, en)) {
                        used[i][k] = true;
                        // Example: for the line "big" "red" "apple" and the word "red", before is
                        // 3, count 3 and total 11.
                        mark(sdataBean, lines.get(i).getLocation(), before, word.length(), line.length());
                        break;
                    }
                    before += word.length();
                }
            }
            // Counted once per distinct normalized word, so the same word dictated twice adds 1.
            if (sdataBean.isCorrect() && !correts.contains(en)) {
                correts.add(en);
            }
        }
        return ocrBean;
    }

    /**
     * The word takes the letters from..from+count of a line of total letters: that share of the
     * line's box.
     */
    private void mark(SdataBean sdataBean, NewOCRBean.DataBean.BlockBean.LineBean.LocationBean box, int from, int count, int total) {
        // total is never 0 here, because a match has at least one letter.
        SdataBean.LocationBean location = new SdataBean.LocationBean();
        // Without both corners, the location keeps its defaults but the word is still marked
        // correct.
        if (box != null && box.getTop_left() != null && box.getRight_bottom() != null) {
            // Example: box x from 100 to 320 (width 220), from 3, count 3, total 11. Left is 100 +
            // 660/11 = 160 and width is 60. Integer division rounds down.
            int width = box.getRight_bottom().getX() - box.getTop_left().getX();
            location.setLeft(box.getTop_left().getX() + width * from / total);
            location.setTop(box.getTop_left().getY());
            location.setWidth(width * count / total);
            location.setHeight(box.getRight_bottom().getY() - box.getTop_left().getY());
        }
        sdataBean.setLocation(location);
        sdataBean.setCorrect(true);
    }

    private static String normalize(String s) {
        return s == null ? "" : s.replaceAll(" ", "").replaceAll("[.-]", "").toLowerCase();
    }

    /**
     * The number of distinct words found by the latest handEnOrcCorrect.
     */
    public int getCorrect() {
        return correts.size();
    }
}
