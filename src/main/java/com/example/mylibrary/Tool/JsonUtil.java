/*
 * Thin wrappers that build a fresh Gson per call to convert between JSON text and Java objects,
 * plus a reader for JSON files in the app's assets. Conversion errors never propagate: each
 * converter returns null instead.
 */
package com.example.mylibrary.Tool;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Json 的处理工具类
 */

public class JsonUtil {

    /**
     * 将Json格式的字符串转换为Java对象
     *
     * @param json     需要转换的格式为Json的字符串
     * @param classOfT 转换得到的java对象类型以及其他的泛型类型
     */
    public static <T> T jsonObjToJava(String json, Class<T> classOfT) {
        Gson gson = new GsonBuilder().create();
        try {
            // Gson also returns null when json is null or empty, so callers must check for null in
            // both cases.
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将Json格式的字符串转换为Java集合对象
     *
     * @param json    需要转换的格式为Json的字符串
     * @param typeOfT 转换得到的java对象类型以及其他的泛型类型
     */
    public static <T> List<T> jsonArrayToJava(String json, Type typeOfT) {
        try {
            Gson gson = new GsonBuilder().create();
            // typeOfT must describe the whole list type, e.g. from a Gson TypeToken for List<Foo>,
            // not just the element class.
            List<T> list = gson.fromJson(json, typeOfT);
            return list;
        } catch (Exception e) {
            // Unlike jsonObjToJava, the failure is not printed, so a null here leaves no trace in
            // the log.
            return null;
        }
    }

    /**
     * 将Java对象转换为Json对象
     *
     * @param object 需要转换的java对象
     * @param type   需要转换的java对象类型
     * @return 返回转换得到的json字符串
     */
    public static String javaToJson(Object object, Type type) {
        try {
            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(object, type);
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getJson(Context context, String fileName) {

        // Lines are joined without line breaks, which JSON parsing tolerates; a missing asset is
        // printed and gives "".
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
