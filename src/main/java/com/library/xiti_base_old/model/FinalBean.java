/*
 * Parses one tagged string into eight named fields. The constructor decodes a few numeric HTML
 * entities and uppercases lowercase tags. It then finds the first position of each tag, sorts
 * those positions, and cuts the string into segments that run from each tag to the next. Each
 * segment's tag is stripped and the rest is stored in the matching field, which the short getters
 * read back; a field stays null when its tag is absent.
 */
package com.library.xiti_base_old.model;

import com.library.xiti_base_old.utils.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FinalBean {
    private static final String START_ZW = "@W@";
    private static final String START_ZZ = "@Z@";
    private static final String START_IMG = "@I@";
    private static final String START_TRANSLATION = "@T@";
    private static final String START_CHOOSE = "@C@";
    private static final String START_ANSWER = "@A@";
    private static final String START_MP3ID = "@ID@";
    private static final String START_MP4 = "@MP4@";
    private static final String[] LABEL = new String[]{START_ZW, START_ZZ, START_IMG, START_TRANSLATION, START_CHOOSE, START_ANSWER, START_MP3ID,START_MP4};

    private String wordText;
    private String zhText;
    private String image;
    private String translation;
    private String choice;
    private String answer;
    private String id;
    private String mp4;


    public FinalBean(String str) {
        //decode HTML character entities
        str = str.replaceAll("&#58;", ":").replaceAll("&#10;", "\n").replaceAll("&#46;", ".")
                .replaceAll("&#32;", " ").replaceAll("&#45;", "-").replaceAll("&#13;", "\r").replaceAll("&#39;", "'")
                .replace("[]\t1\t", "\n");

        //转换大小写 lowercase labels to uppercase
        for (String label : LABEL) {
            // replaceAll takes a regex, but @, letters and digits are literal characters in regex,
            // so this is a plain text swap, e.g. "@w@" becomes "@W@".
            str = str.replaceAll(label.toLowerCase(), label);
        }

        List<Integer> sortList = new ArrayList<>();
        //Find all positions of label
        for (String label : LABEL) {
            // Only the first occurrence of each tag marks a cut. A later repeat stays inside that
            // segment, and replace strips every copy of the tag, e.g. "@W@a@W@b" gives wordText
            // "ab".
            int last = str.indexOf(label);
            if (last != -1) {
                sortList.add(last);
            }
        }

        //Sort
        Collections.sort(sortList, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                return lhs.compareTo(rhs);
            }
        });

        List<String> result = new ArrayList<>();
        // Each segment spans one tag position up to the next, and text before the first tag is
        // dropped. For example, "x@Z@hi@W@yo" gives positions 1 and 6, and so the segments "@Z@hi"
        // and "@W@yo".
        for (int i = 0; i < sortList.size() - 1; i++) {
            result.add(str.substring(sortList.get(i), sortList.get(i + 1)));
        }
        // Guards the case with no tags: result stays empty and every field stays null.
        if (!sortList.isEmpty()) {
            result.add(str.substring(sortList.get(sortList.size() - 1)));
        }

        L.e("");

        for (int i = 0; i < result.size(); i++) {
            String value = result.get(i);
            // The tags are tested in the same order as LABEL, and only the first tag found in a
            // segment decides which field receives it.
            if (value.contains(START_ZW)) {
                wordText = value.replace(START_ZW, "");
            } else if (value.contains(START_ZZ)) {
                zhText = value.replace(START_ZZ, "");
            } else if (value.contains(START_IMG)) {
                image = value.replace(START_IMG, "");
            } else if (value.contains(START_TRANSLATION)) {
                translation = value.replace(START_TRANSLATION, "");
            } else if (value.contains(START_CHOOSE)) {
                choice = value.replace(START_CHOOSE, "");
            } else if (value.contains(START_ANSWER)) {
                answer = value.replace(START_ANSWER, "");
            } else if (value.contains(START_MP3ID)) {
                id = value.replace(START_MP3ID, "");
            } else if (value.contains(START_MP4)) {
                mp4 = value.replace(START_MP4, "");
            }
        }
    }

    public String getA() {
        return answer;
    }

    public String getC() {
        return choice;
    }

    public String getI() {
        return image;
    }

    public String getId() {
        return id;
    }

    public String getMp4() {
        return mp4;
    }

    public String getT() {
        return translation;
    }

    public String getW() {
        return wordText;
    }

    public String getZ() {
        return zhText;
    }
}
