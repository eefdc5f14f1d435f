package com.obvovik.xxyw.utils;

import com.pridero.library2019.utils.FileUtils;

import java.io.File;

/**
 * Reads the data files the catalogue screens cache on the SD card.
 */
public class DataUtils {

    /**
     * The text of the file at path, or "" when there is no such file.
     */
    public static String Datas_getLocal(String path) {
        // A null path, a missing file or a directory all give "".
        if (path == null || !new File(path).isFile()) {
            return "";
        }
        String text = FileUtils.getStringByPath(path);
        // A null read also becomes "".
        return text == null ? "" : text;
    }
}
