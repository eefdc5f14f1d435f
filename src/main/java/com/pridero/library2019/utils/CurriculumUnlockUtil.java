package com.pridero.library2019.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses unlocked on this device: the file "/tmp.f" lists their ids as ".id1.id2." (the login,
 * VIP check and pay screens write it). Also the phonetic-symbol text of the word cards.
 */
public class CurriculumUnlockUtil {
    private static final String REG_FILE = "/tmp.f";

    /**
     * Letters of the word data and the phonetic symbols they stand for, replaced in this order:
     * two-letter codes first, through the placeholders ~ _ } { ! that are expanded last.
     */
    private static final String[] YB_CODE = {"i:", "E:", "u:", "C:", "Ci", "B", "E", "i", "C", "u", "Q", "A", "F", "W", "V", "T", "N", "Z", "5", "7", "~", "_", "}", "{", "!", "^"};
    private static final String[] YB_SYMBOL = {"~", "_", "}", "{", "!", "\u0251", "\u04d9", "\u026a", "\u0252", "\u028a", "\u028c", "\u00e6", "\u222b", "\u03b8", "\u0292", "\u00f0", "\u03b7", "e", "\u02c8", "\u02cc", "i:", "\u025c:", "u:", "\u0254:", "\u0254\u026a", "g"};

    public static List<String> getRegArray(List<String> sdCards) {
        List<String> list = new ArrayList<>();
        String path = FileUtils.checkFilePath(REG_FILE, sdCards);
        // A missing file gives an empty list.
        if (TextUtils.isEmpty(path)) return list;
        // ".12.34." splits into "", "12" and "34". Empty parts and repeated ids are skipped.
        for (String id : FileUtils.readFromFile(path).split("\\.")) {
            id = id.trim();
            if (!id.isEmpty() && !list.contains(id)) list.add(id);
        }
        return list;
    }

    public static boolean checkIfReg(String cid, List<String> sdCards) {
        return getRegArray(sdCards).contains(cid);
    }

    /**
     * Adds a paid id to the list.
     */
    public static void writeRegFile(String id, List<String> sdCards) {
        if (TextUtils.isEmpty(id)) return;
        List<String> list = getRegArray(sdCards);
        if (list.contains(id)) return;
        list.add(id);
        // The whole list is rewritten in the ".id1.id2." form, with a dot at both ends.
        FileUtils.writeStringFilePath("." + TextUtils.join(".", list) + ".", REG_FILE);
    }

    /**
     * The phonetic symbols of a coded transcription, between slashes.
     */
    public static String newYinbiao(String yinbiao) {
        // A symbol that holds a later code would be replaced again. That is why "i:" waits as "~"
        // until the single letter "i" has been replaced. A null transcription throws here.
        for (int i = 0; i < YB_CODE.length; i++) {
            yinbiao = yinbiao.replace(YB_CODE[i], YB_SYMBOL[i]);
        }
        return "/" + yinbiao + "/";
    }
}
