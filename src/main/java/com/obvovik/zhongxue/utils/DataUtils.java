package com.obvovik.zhongxue.utils;

import com.example.mylibrary.Tool.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads the local catalogue files of the legacy video screens (the unpacked OSS XSSP zips under
 * the data folder): a file's text, or a JSON array of entries as maps by number.
 */
public class DataUtils {

    /** The text of the file at the full path, or null when there is no such file. */
    public static String Datas_getLocal(String path) {
        // Null, empty and folder paths all count as no file, so callers get null instead of a read
        // error.
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return null;
        }
        return FileUtils.readfromFile(path);
    }

    /** A list file (JSON array of {"id", "name"}): each entry as 0 = id, 1 = name. */
    public static List<Map<Integer, String>> Data_getLocal(String path) {
        // A missing file gives an empty list, never null.
        List<Map<Integer, String>> list = new ArrayList<>();
        String text = Datas_getLocal(path);
        if (text == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Map<Integer, String> map = new HashMap<>();
                // getString throws when an entry lacks "id" or "name". The catch then ends the
                // loop, and the entries read before it are kept.
                map.put(0, item.getString("id"));
                map.put(1, item.getString("name"));
                list.add(map);
            }
        } catch (JSONException e) {
            // Text that is not a JSON array also lands here; the list then holds whatever was read
            // before the error.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * A list file whose entries carry several fields (a grade's textbooks): each entry as a map of
     * the given keys by their position, or, with keys null, of all its fields in the file's order.
     */
    public static List<Map<Integer, String>> Data3_getLocal(String[] keys, String path) {
        // As in Data_getLocal, a missing file gives an empty list, never null.
        List<Map<Integer, String>> list = new ArrayList<>();
        String text = Datas_getLocal(path);
        if (text == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Map<Integer, String> map = new HashMap<>();
                if (keys != null) {
                    for (int k = 0; k < keys.length; k++) {
                        // optString gives empty text for a missing key. Each map therefore always
                        // has keys.length entries, and a gap never shifts later positions.
                        map.put(k, item.optString(keys[k]));
                    }
                } else {
                    // Positions follow the order keys() returns. A file that adds or reorders
                    // fields shifts every later position.
                    int k = 0;
                    for (Iterator<String> it = item.keys(); it.hasNext(); k++) {
                        map.put(k, item.optString(it.next()));
                    }
                }
                list.add(map);
            }
        } catch (JSONException e) {
            // A bad entry ends the loop here; earlier entries stay in the list.
            e.printStackTrace();
        }
        return list;
    }
}
