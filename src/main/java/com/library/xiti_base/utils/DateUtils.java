/*
 * Converts media time strings to milliseconds and tracks whether consecutive exercises share a
 * type, keeping the result in Constant. It also builds ParameterizedType values at runtime and
 * replaces a temp file's content.
 */
package com.library.xiti_base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class DateUtils {
    /**
     * Parses "mm:ss" into milliseconds. For example, "02:30" gives 2*60000 + 30*1000 = 150000.
     * Both parts must be integers, and a missing ":" makes split[1] throw.
     */
    public static int string5ToMS(String time) {
        int all;
        String[] split = time.split(":");
        all = Integer.parseInt(split[0]) * 60 * 1000 + Integer.parseInt(split[1]) * 1000;
        return all;
    }

    /**
     * Parses "mm:ss.ff", where ff counts frames at 25 per second. For example, "01:02.10" gives
     * 60000 + 2000 + 10*1000/25 = 62400. Empty input gives 0, while a missing ":" or "." makes
     * substring throw.
     */
    public static int string8ToMS(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        int all;
        int i = time.indexOf(":");
        int j = time.indexOf(".");

        all = (int) (Integer.parseInt(time.substring(0, i)) * 60 * 1000 + Integer.parseInt(time.substring(i + 1, j)) * 1000 +
                Integer.parseInt(time.substring(j + 1)) * 1000F / 25F);
        return all;
    }

    public static void isSameType(Context context, String type) {
        // The type key joins the stored "nid" preference and the given type. Repeating the
        // previous key increments ERROR_COUNT, and any other key becomes the new XITI_TYPE with
        // the count reset to 1.
        String nid = SharePreferenceUtils.getString(context, "nid", "");
        String newType = nid + "_" + type;
        if (TextUtils.equals(newType, Constant.XITI_TYPE)) {
            Constant.IS_SAME_TYPE = true;
            Constant.ERROR_COUNT++;
        } else {
            Constant.IS_SAME_TYPE = false;
            Constant.XITI_TYPE = newType;
            Constant.ERROR_COUNT = 1;
        }
    }

    /**
     * Builds a generic type such as List<Foo> at runtime from a raw class and its arguments. The
     * owner type is null, as for a top-level class.
     */
    public static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    public static void createTempFile(String path, String content) {
        List<String> fileList = SdCardInfo.getInstance().getSdCardsList();
        // Constants.FILE_PATH is set from the project data path before the target path is
        // resolved.
        Constants.FILE_PATH = ProjectInfo.getDataPath();
        overrideChengjiFile(FileUtils.getFilePath(fileList, path),content);
    }

    /**
     * A missing file is created and written. An existing one is deleted first, and the method then
     * calls itself to create it fresh, so the old content is fully replaced.
     */
    private static void overrideChengjiFile(String temp, String content) {
        File file;
        file = new File(temp);
        if (!file.exists()) {
            try {
                file.createNewFile();
                FileUtils.writeToFile(content, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FileUtils.deleteFolderFile(temp, true);
            overrideChengjiFile(temp,content);
        }
    }
}
