// Stand-in for the TxtReader library's paragraph data: the loaded text split into paragraphs (lines).
package com.bifan.txtreaderlib.main;

import java.util.ArrayList;
import java.util.List;

public class ParagraphData {
    final List<String> paragraphs = new ArrayList<>();
    /** Offset of each paragraph in the text the paragraphs make when joined with '\n'. */
    final List<Integer> starts = new ArrayList<>();
    private int charNum;

    ParagraphData(String text) {
        int offset = 0;
        for (String p : text.split("\r\n|\r|\n", -1)) {
            paragraphs.add(p);
            starts.add(offset);
            offset += p.length() + 1;
        }
        charNum = Math.max(0, offset - 1);
    }

    public int getCharNum() {
        return charNum;
    }

    String joined() {
        return String.join("\n", paragraphs);
    }

    /** Index of the paragraph holding this offset. */
    int paragraphAt(int offset) {
        int index = 0;
        for (int i = 0; i < starts.size() && starts.get(i) <= offset; i++) {
            index = i;
        }
        return index;
    }
}
