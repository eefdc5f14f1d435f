/*
 * Converts one Chinese character to pinyin with tone marks and ü, through pinyin4j.
 */
package com.obvovik.xxyw.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils{
    public static String getPinYin(char word) {
        //创建汉语拼音输出格式
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        //带声调(第一个声调、第二个声调...)
        defaultFormat.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        //用ü表示
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);

        String[] pinyinArray = null;
        try {
            //-支持多音字---------------------------------
            pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word, defaultFormat);
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
        // pinyin4j gives one entry per reading of a polyphonic character, or null when it has no
        // pinyin for the character; only the first reading is used, and null, an empty array or a
        // format error gives an empty string.
        if (pinyinArray != null && pinyinArray.length > 0) {
            return pinyinArray[0];
        }
        return "";
    }
}
