/*
 * Loads question data from the text file "1.txt" under a given directory and appends the parsed
 * LevelOne objects to a caller-supplied list. Both methods read the whole file into one string,
 * but only when external storage is mounted. AddList treats the text as a single LevelOne object.
 * AddJsonList expects a JSON array holding a string at index 0 and an array of LevelOne objects at
 * index 1. Errors are printed and swallowed, so on failure the list is left as it was, or only
 * partly filled.
 */
package com.pridero.xxsx.mathtools.utils;

import android.os.Environment;
import android.util.JsonReader;
import android.util.Log;

import com.pridero.xxsx.mathtools.bean.LevelOne;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;

public class DataUtils {
    /**
     * 添加数据
     */
    public static void AddList(String path, Gson gson, List<LevelOne> levelOneList){
        String readjson = "";
        // If storage is not mounted or the file is absent, readjson stays empty and the parse step
        // below adds nothing.
        boolean isMax = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (isMax) {
            File file = new File(path+"/1.txt");
            if (file.exists()) {

                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    InputStreamReader reader = new InputStreamReader(new FileInputStream(file));
                    JsonReader jsonReader = new JsonReader(reader);

                    BufferedReader bufferedReader = new BufferedReader(reader);
                    String tmp;
                    // Lines are joined with no separator, so line breaks in the file disappear;
                    // JSON whose string values span lines would be altered.
                    while ((tmp = bufferedReader.readLine())!=null){
                        readjson +=tmp ;
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        }
        try {
            // Gson returns null for empty input, which the null check below turns into a no-op.
            LevelOne levelOne = gson.fromJson(readjson, LevelOne.class);
            if (levelOne != null) {
                levelOneList.add(levelOne);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void AddJsonList(String path, Gson gson, List<LevelOne> levelOneList){
        String readjson = "";
        boolean isMax = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // The file is read exactly as in AddList; only the parsing below differs.
        if (isMax) {
            File file = new File(path+"/1.txt");
            if (file.exists()) {

                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    InputStreamReader reader = new InputStreamReader(new FileInputStream(file));
                    JsonReader jsonReader = new JsonReader(reader);

                    BufferedReader bufferedReader = new BufferedReader(reader);
                    String tmp;
                    while ((tmp = bufferedReader.readLine())!=null){
                        readjson +=tmp ;
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        }
        try {
            // Expected shape: ["title", [{...}, {...}]]. Empty text or any other shape throws
            // JSONException, which the catch swallows.
            JSONArray array = new JSONArray(readjson);
            String ss = array.getString(0);

            JSONArray array1 = array.getJSONArray(1);
            for (int i = 0; i < array1.length(); i++) {
                 // getString on an object element yields its JSON text, which Gson then maps to
                 // LevelOne. Objects appended before a failing element remain in the list.
                 LevelOne levelOne = gson.fromJson(array1.getString(i), LevelOne.class);
                 levelOneList.add(levelOne);
                Log.e("onClick: ", levelOne.getRequire());
            }
            // Index 0 is only logged, never stored.
            Log.e("onClick: ", ss);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
