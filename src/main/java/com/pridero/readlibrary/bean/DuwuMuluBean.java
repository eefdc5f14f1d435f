package com.pridero.readlibrary.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A grade's reading catalogue ("kwdw<grade>/mod/catalog.txt", wrapped by DuwuUtils as
 * {"address": dir, "data": file}): its books. A book (DuwuMuluChild) is handed on as JSON (Gson)
 * in canList, which the loading screen reads for its reader type and name; its reading record
 * keeps the time it was last read.
 */
public class DuwuMuluBean {
    private String address;
    private List<DuwuMuluChild> data;

    /**
     * The catalogue from its wrapped JSON; null when the text isn't one.
     */
    public static DuwuMuluBean jsonData(String json) {
        try {
            // Malformed JSON throws a RuntimeException, which becomes null. Empty text also gives
            // null.
            return new Gson().fromJson(json, DuwuMuluBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * One book from the JSON it was handed on as; null when the text isn't one.
     */
    public static DuwuMuluChild jsonObjChild(String json) {
        try {
            return new Gson().fromJson(json, DuwuMuluChild.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A list of books (a JSON array); empty when the text isn't one.
     */
    public static List<DuwuMuluChild> jsonDataChild(String json) {
        try {
            // The TypeToken keeps the element type, so the items are DuwuMuluChild rather than
            // generic maps.
            List<DuwuMuluChild> list = new Gson().fromJson(json, new TypeToken<List<DuwuMuluChild>>() {
            }.getType());
            // Empty text, "null" or malformed JSON all give an empty list, so callers never get
            // null.
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public String getAddress() {
        return address;
    }

    public List<DuwuMuluChild> getData() {
        // Null when the catalogue JSON has no data.
        return data;
    }

    /**
     * One book: its id (also the name of its cover picture and of its unit data), its title, its
     * reader type (1 text, 2 poems, 3 English story, 4 classical Chinese, 5 text with pinyin), its
     * grade, the directory its files are in, and when it was last read.
     */
    public static class DuwuMuluChild {
        /**
         * Also the file name of the cover and of the unit data.
         */
        private String id;
        private String name;
        /**
         * 0 when the JSON omits it, which none of the reader types listed above uses.
         */
        private int type;
        private int grade;
        private String addr;
        private String saveTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getSaveTime() {
            return saveTime;
        }

        public void setSaveTime(String saveTime) {
            this.saveTime = saveTime;
        }
    }
}
