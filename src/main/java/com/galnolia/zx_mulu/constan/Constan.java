/*
 * Extends Constant with a folder path fragment, a request URL and three fixed display labels, all
 * public static strings.
 */
package com.galnolia.zx_mulu.constan;

import com.example.xxviedo.utils.Constant;

public class Constan extends Constant {
    public static final String FOLDER_FUNXK="fun_xk/";

    //功能选考个知识点
    public static final String URL_GETFUNXUEKE="https://cp.example/appweb/getkms_nj_v2";
    public static final String xueke_Knowledge="知识点";
    public static final String xueke_Cxamination="必考点";
    public static final String xueke_Special="专项提高";
}
