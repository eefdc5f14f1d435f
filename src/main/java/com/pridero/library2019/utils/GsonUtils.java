/*
 * Wraps Gson to turn JSON text into a single object or a typed list.
 */
package com.pridero.library2019.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtils {

    /**
     * Returns null both when parsing throws and when Gson yields null, so callers can't tell the
     * two apart.
     */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        T t = null;
        Gson gson = new Gson();
        try {
            t = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * The list type is built from cls, so elements are parsed as cls.
     */
    public static <T> List<T> parseJsonArrayToBean(String json, Class<T> cls) {
        // Unlike parseJsonToBean, parse errors propagate.
        Gson gson = new Gson();
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

}
