/*
 * Holds, per subject type, an ordered list of menu labels plus a matching list of mipmap icon ids,
 * so a screen can build one grid item per index.
 */
package com.jalbevo.zxhome.util;

import com.jalbevo.zxhome.R;

public class AssistantUtils {
    /**
     * The three type codes 0, 1 and 2 identify the English, math and yuwen groups below.
     */
    public final static int ENGLISH_TYPE = 0;
    public final static int MATH_TYPE = 1;
    public final static int YUWEN_TYPE = 2;

    public final static String EN_TINGXI = "单词听写";
    public final static String EN_DUKEWEN = "读课文";
    public final static String EN_FUDUJI = "复读机";
    public final static String EN_BEIDANCI = "背单词";
    /**
     * enStr and enInts are index-matched: entry i of each describes the same item, so both must
     * keep length 4 and the same order.
     */
    public final static String[] enStr = {EN_TINGXI, EN_DUKEWEN, EN_FUDUJI, EN_BEIDANCI};
    public final static int[] enInts = {R.mipmap.e1, R.mipmap.e2, R.mipmap.e3, R.mipmap.e4};

    public final static String MATH_ZHISHIKA = "知识卡";
    public final static String MATH_AOSHU = "口算";
    /**
     * Two labels pair with s1 and s3; any added label needs an icon at the same index.
     */
    public final static String[] mathStr = {MATH_ZHISHIKA, MATH_AOSHU};
    public final static int[] mathInts = {R.mipmap.s1, R.mipmap.s3};

    public final static String YW_TINGXI = "听写";
    public final static String YW_KEWEN = "课文";
    public final static String YW_SHENGZI = "生字";
    public final static String YW_PINYIN = "拼音";
    public final static String YW_ZUOWEN = "作文";
    public final static String YW_GUOXUE = "国学";
    /**
     * Six labels here pair position by position with the six y1 to y6 icons in ywInts.
     */
    public final static String[] ywStr = {YW_TINGXI, YW_KEWEN, YW_SHENGZI, YW_PINYIN, YW_ZUOWEN, YW_GUOXUE};
    public final static int[] ywInts = {R.mipmap.y1, R.mipmap.y2, R.mipmap.y3, R.mipmap.y4, R.mipmap.y5, R.mipmap.y6};


}
