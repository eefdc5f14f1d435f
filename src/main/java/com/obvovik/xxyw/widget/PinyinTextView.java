/*
 * A TextView that draws one pinyin syllable above each character, or above a chosen one.
 * setPinyinToString converts the current text with pinyin4j into spellArray, one entry per char,
 * and onDraw centres each entry over that character's box from CustomViewUtils. For a character
 * with several readings, it picks the reading found in a whole-string conversion, else the first
 * candidate. Changing the text does not refresh spellArray; setPinyinToString must be called
 * again, and releaseData clears it.
 */
package com.obvovik.xxyw.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.R;
import svnt.com.commonexercise.utils.CustomViewUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 *
 * 拼音文本控件
 */
public class PinyinTextView extends AppCompatTextView {

    /**
     * A separate paint for the pinyin: 12dp, left-aligned, blue, KaiTi typeface, kept apart from
     * the TextView's own paint.
     */
    private TextPaint textPaintSpell = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int colorSpell = Color.parseColor("#1b97d6");
    private String[] spellArray;
    /**
     * -1 draws nothing. setShowPosition does not invalidate, so a new value appears only on the
     * next redraw.
     */
    private int showPosition =-1;



    public PinyinTextView(Context context){
        super(context);
        initWidget();
    }

    public PinyinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget();
    }

    public PinyinTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWidget();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        // The value is the screen density, used here as the stroke width.
        float textSize = getResources().getDisplayMetrics().density;
        textPaintSpell.setStrokeWidth(textSize);
        textPaintSpell.setTextAlign(Paint.Align.LEFT);
        textPaintSpell.setTextSize(UIUtils.dip2px(getContext(),12));
        textPaintSpell.setColor(colorSpell);

        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.kaiti_gb2312);
        textPaintSpell.setTypeface(typeface);

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (spellArray != null) {
            // spellArray is indexed by the same index as the text, so it must have been built from
            // the current text.
            char[] text = getText().toString().toCharArray();

            // i walks the characters. j is the character's position, starting at 1.
            for (int i = 0,j=1; i < text.length; i++,j++) {

                // showPosition 0 draws pinyin over every character, a positive n over the n-th
                // character only, and -1 over none.
                if(showPosition == 0||showPosition==j) {
                    // Both horizontal paddings are added, less 5px, as a fixed horizontal shift.
                    int offsets = getPaddingLeft() + getPaddingRight() - 5;
                    int[] result = CustomViewUtils.getTextViewSelection(PinyinTextView.this,i);

                    // The midpoint of result[0] and result[2], less half the syllable's measured
                    // width, centres the syllable. For example, with 100 and 140 and a width of
                    // 30, pos is 120 and the text starts at 105 plus offsets, on a baseline 15dp
                    // below result[1].
                    int pos = (result[0]+result[2])/2;
                    float length = textPaintSpell.measureText(spellArray[i])/2;
                    canvas.drawText(spellArray[i], pos-length+ offsets, result[1]+UIUtils.dip2px(getContext(),15), textPaintSpell);
                }
            }
        }
    }

    /**
     * 设置文本拼音
     *
     */
    public void setPinyinToString() {
        // Reads the text at call time; empty text yields null, which turns drawing off.
        spellArray = getPinyinString(getText().toString());
        invalidate();
    }

    public void setShowPosition(int showPosition){
        this.showPosition = showPosition;
    }

    /**
     * 当前类常规化初始换
     */
    public void releaseData() {
        // Resets to the constructed state, with no pinyin and showPosition -1.
        spellArray = null;
        showPosition = -1;
        invalidate();
    }

    /**
     * 为字符串注音
     *
     * @param chineseString 字符串
     */
    public static String[] getPinyinString(String chineseString) {
        // A null or empty input yields null, not an empty array.
        if (chineseString == null || chineseString.length() <= 0) {
            return null;
        }
        String[] pinyingStr = new String[chineseString.length()];
        // 创建需要返回的字符串
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        // 设置输出字母的大小写
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // 设置输出的音标方案
        defaultFormat.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        // 设置输出字母的声母ü的样式
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        try {
            // The whole string joined with "、" is used only as a reference text that candidate
            // readings are tested against with contains.
            String tmpPinying = PinyinHelper.toHanyuPinyinString(chineseString, defaultFormat, "、");
            for (int i = 0; i < chineseString.length(); i++) {
                char currchar = chineseString.charAt(i);
                String[] spArray = PinyinHelper.toHanyuPinyinStringArray(currchar, defaultFormat);
                // Characters pinyin4j has no reading for, such as punctuation or Latin letters,
                // get two spaces so the array stays aligned with the text.
                if (spArray == null) {
                    pinyingStr[i] = "  ";
                } else if (spArray.length == 1) {
                    pinyingStr[i] = spArray[0];
                    for (String str : spArray) {
                        if (tmpPinying.contains(str)) {
                            pinyingStr[i] = str;
                            break;
                        }
                    }
                } else {
                    // With several readings, for example two maps {hǎo} and {hào}, the helpers
                    // give "hǎo,hào". The first candidate contained in tmpPinying wins; otherwise
                    // resultArray[0] is used.
                    String[] resultArray = parseTheChineseByObject(discountTheChinese(spArray)).split(",");
                    if (!TextUtils.isEmpty(parseTheChineseByObject(discountTheChinese(spArray)))) {
                        boolean trueSpell = false;
                        for (String str : resultArray) {
                            if (tmpPinying.contains(str)) {
                                pinyingStr[i] = str;
                                trueSpell = true;
                                break;
                            }
                        }
                        if (!trueSpell && resultArray.length > 0) {
                            pinyingStr[i] = resultArray[0];
                        }
                    } else {
                        pinyingStr[i] = "  ";
                    }
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        // A text longer than three characters that starts with this two-character marker gets
        // blanks over its first two characters.
        if (chineseString.length() > 3 && chineseString.substring(0, 2).equals("缩进")) {
            pinyingStr[0] = "  ";
            pinyingStr[1] = "  ";
        }
        return pinyingStr;
    }

    /**
     * For each reading, counts its comma-separated parts in its own Hashtable. Only the keys are
     * used later; the counts are never read.
     */
    private static List<Map<String, Integer>> discountTheChinese(String[] theStr) {
        List<Map<String, Integer>> mapList = new ArrayList<>();

        for (String str : theStr) {
            Map<String, Integer> onlyOne = new Hashtable<>();
            String[] countStr = str.split(",");
            for (String countString : countStr) {
                Integer count = onlyOne.get(countString);
                if (count == null) {
                    onlyOne.put(countString, new Integer(1));
                } else {
                    onlyOne.remove(countString);
                    count++;
                    onlyOne.put(countString, count);
                }
            }
            mapList.add(onlyOne);
        }
        return mapList;
    }

    /**
     * Folds the maps left to right into comma-joined combinations of one key from each map. For
     * [{a},{b},{c}] the result is "a,b,c". When a map has several keys, their order follows
     * Hashtable iteration.
     */
    private static String parseTheChineseByObject(List<Map<String, Integer>> list) {
        Map<String, Integer> first = null;
        for (int i = 0; i < list.size(); i++) {
            Map<String, Integer> temp = new Hashtable<>();
            if (first != null) {
                for (String str1 : first.keySet()) {
                    for (String str2 : list.get(i).keySet()) {
                        temp.put(str1 + "," + str2, 1);
                    }
                }
                // The previous combinations are replaced only when new ones were built, so an
                // empty map is skipped and leaves the running set intact.
                if (temp.size() > 0) {
                    first.clear();
                }
            } else {
                for (String str : list.get(i).keySet()) {
                    temp.put(str, 1);
                }
            }

            if (temp.size() > 0) {
                first = temp;
            }
        }
        // The keys are joined with commas and the trailing comma is then removed; no maps at all
        // gives an empty string.
        String resultString = "";

        if (first != null) {
            for (String s : first.keySet()) {
                resultString += s + ",";
            }
        }
        if (resultString.length() > 0) {
            return resultString.substring(0, resultString.length() - 1);
        } else {
            return resultString;
        }
    }

    /**
     * 判断是否是中文文字
     *
     */
    public boolean isChinese(char c) {
        // Tests the CJK Unified Ideographs block from U+4E00 to U+9FA5.
        return c >= 0x4E00 && c <= 0x9FA5;
    }
}
