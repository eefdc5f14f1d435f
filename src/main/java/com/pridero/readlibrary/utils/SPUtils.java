/*
 * Stores app settings in Android SharedPreferences. Most helpers use the CONFIG file through
 * MyApplication.mContext, the overloads that take a name use that named file instead, and clear()
 * reaches CONFIG through App.getInstance(). A string list is kept as a count key plus one key per
 * index. saveObject and getObject hold Java-serialized objects as Base64 text in the default
 * preferences file. Writes go through apply(), except in clear().
 */
package com.pridero.readlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.pridero.library2019.MyApplication;
import com.pridero.readlibrary.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 工具类 - sp - 存储配置信息
 *
 */
public class SPUtils {

    private static final String CONFIG = "config_read";

    /**
     * 清除信息配置
     */
    public static void clear() {
        // commit() writes synchronously, unlike the apply() calls elsewhere, so the wipe is stored
        // when this returns; only the CONFIG file is cleared.
        SharedPreferences sp = App.getInstance().getSharedPreferences(CONFIG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Within a process the same name yields the same instance, so a value stored with apply() is
     * visible to the next read at once.
     */
    private static SharedPreferences getSharedPreference(String name) {
        return MyApplication.mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSharedPreference(CONFIG).edit().putString(key, value).apply();
    }

    public static void putString(String name, String key, String value) {
        getSharedPreference(name).edit().putString(key, value).apply();
    }

    public static String getString(String key, String defultValue) {
        return getSharedPreference(CONFIG).getString(key, defultValue);
    }

    public static String getString(String name, String key, String defultValue) {
        return getSharedPreference(name).getString(key, defultValue);
    }

    /**
     * A missing key yields "" here, not null.
     */
    public static String getString(String key) {
        return getSharedPreference(CONFIG).getString(key, "");
    }

    public static void putBoolean(String key, Boolean value) {
        getSharedPreference(CONFIG).edit().putBoolean(key, value).apply();
    }

    /**
     * defultValue is unboxed, so passing null throws NullPointerException; getFloat behaves the
     * same way.
     */
    public static boolean getBoolean(String key, Boolean defultValue) {
        return getSharedPreference(CONFIG).getBoolean(key, defultValue);
    }

    public static void putInt(String key, int value) {
        getSharedPreference(CONFIG).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defultValue) {
        return getSharedPreference(CONFIG).getInt(key, defultValue);
    }

    public static void putFloat(String name, String key, float value) {
        getSharedPreference(name).edit().putFloat(key, value).apply();
    }

    /**
     * Reads CONFIG while putFloat writes to a named file, so a value stored there is read back
     * here only when that name is CONFIG.
     */
    public static float getFloat(String key, Float defultValue) {
        return getSharedPreference(CONFIG).getFloat(key, defultValue);
    }

    public static final String PAGE_INDEX = "_page_index";

    public static final String DRAW_INFO = "BookPageFactory_draw_info";

    public static final String FLIP_STYLE = "BookPageFactory_flip_style";

    public static final String IS_PRE_PAGE_OVER = "FlipView_IsPrePageOver";

    public static void putLong(String key, long value) {
        getSharedPreference(CONFIG).edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defultValue) {
        return getSharedPreference(CONFIG).getLong(key, defultValue);
    }

    /**
     * Reads the count under className + "size", then the keys className + 0 … size − 1. An absent
     * count gives an empty list, and an absent entry gives a null element.
     */
    public static List<String> getStrListValue(String className) {
        List<String> strList = new ArrayList<>();
        int size = getInt(className + "size", 0);
        for (int i = 0; i < size; i++) {
            strList.add(getString(className + i, null));
        }
        return strList;
    }

    public static void putStrListValue(String className, List<String> strList) {
        // A null list leaves what is stored untouched. Clearing first drops leftover keys:
        // replacing 5 entries with 3 removes className + 3 and className + 4.
        if (strList == null)
            return;
        // 保存之前先清理已经存在的数据，保证数据的一致性
        removeStrList(className);
        int size = strList.size();
        putInt(className + "size", size);
        for (int i = 0; i < size; i++) {
            // A null element is stored as a removal, which getStrListValue reads back as null.
            putString(className + i, strList.get(i));
        }
    }

    /**
     * 保存对象(javabean)
     *
     * @param key    要保存的key
     * @param data 对象
     */
    public static void saveObject(Context context, final String key, final Object data) {
        // Uses the default preferences file, not CONFIG, so clear() leaves it alone. A failed
        // serialization stores "", which getObject turns into null.
        String strData = serObject(data);
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(key, strData)
                .apply();
    }

    /**
     * 获取javabean
     */
    public static <T> T getObject(Context context, final String key) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // An absent key returns null without any decoding.
        if (sharedPreferences.contains(key)) {
            String object = sharedPreferences.getString(key, null);
            // The cast to T is unchecked, so a wrong type fails only where the caller assigns the
            // result, with ClassCastException.
            return deserObject(object);
        }
        return null;
    }

    /**
     * 序列化对象
     */
    public static String serObject(Object object) {
        ObjectOutputStream out = null;
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        try {
            // object must be Serializable; otherwise writeObject throws NotSerializableException,
            // an IOException, and "" is returned. Base64.DEFAULT adds line breaks, which decode
            // accepts.
            out = new ObjectOutputStream(byteOut);
            out.writeObject(object);
            String strList = new String(Base64.encode(byteOut.toByteArray(),
                    Base64.DEFAULT));
            return strList;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                byteOut.close();
                if (null != out)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 反序列化对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T deserObject(String strData) {
        // Text that is not valid Base64 makes decode throw IllegalArgumentException, which is not
        // caught here. An empty string decodes to no bytes, so the stream constructor fails and
        // the method returns null.
        byte[] buffer = Base64.decode(strData, Base64.DEFAULT);
        ByteArrayInputStream is = new ByteArrayInputStream(buffer);
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(is);
            Object object = in.readObject();
            return (T) object;
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 移除数据
     *
     * @param className
     */
    public static void removeStrList(String className) {
        // Nothing is removed when the count is absent or zero; otherwise the count key and the
        // keys for indices 0 … size − 1 are removed.
        int size = getInt(className + "size", 0);
        if (size == 0)
            return;
        remove(className + "size");
        for (int i = 0; i < size; i++) {
            // 删除操作
            remove(className + i);
        }
    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param key
     */
    public static void remove(String key) {
        // Acts only on the CONFIG file.
        getSharedPreference(CONFIG).edit().remove(key).apply();
    }
}
