/*
 * Static helpers for the exercise screens: loading fonts from assets, measuring text, copying
 * grade, term and class settings from shared preferences into Constant's static fields, converting
 * between term codes and volume names, picking the view for a question type, checking digit
 * strings and rounding doubles.
 */
package com.library.xiti_base.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.pridero.library2019.utils.SharePreferenceUtils;
import com.library.xiti_base.model.EnumType;
import com.library.xiti_base.model.ItemDataBase;
import com.library.xiti_base.widget.BaseContentView;
import com.library.xiti_base.widget.xiti.SubBlankView;
import com.library.xiti_base.widget.xiti.SubChoiceView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XitiConstant {

    public static String keyboard_true = "提交";
    public static String keyboard_next = "下一个";
    public static String keyboard_Space = "Space";

    public static Typeface setTextTypeface(Context context){
        Typeface typeface;
        typeface = Typeface.createFromAsset(context.getAssets(), "bookos.ttf");
        return typeface;
    }

    public static Typeface setNumberTypeface(Context context){
        Typeface typeface;
        typeface = Typeface.createFromAsset(context.getAssets(), "arialroundedmtbold.ttf");
        return typeface;
    }

    public static Typeface setkaiGb2312Typeface(Context context){
        Typeface typeface;
        typeface = Typeface.createFromAsset(context.getAssets(), "kaiti_GB2312.ttf");
        return typeface;
    }

    public static int getTextCompany(){
        return 0;
    }

    /**
     * Returns the width and height of the glyphs' tight bounding box in pixels, as floats.
     */
    public static float[] getTextBounds(Paint mPaint,String str){
        Rect rect = new Rect();
        float[] strSize = new float[2];
        mPaint.getTextBounds(str,0,str.length(),rect);
        int width = rect.width();
        int height = rect.height();

        strSize[0] = width;
        strSize[1] = height;
        return strSize;
    }

    /**
    * 从sp中获取年级 学期 报班
    */
    public static void getSPNjMsg(Context context){
        // Copies stored settings into Constant's static fields for other code to read; a missing
        // term defaults to 1, stored as "a".
        Constant.E_BID = SharePreferenceUtils.getString(context,Constant.BID,"");
        Constant.BB = SharePreferenceUtils.getString(context,Constant.BB_ENAME,"");
        Constant.XQ = toabc(SharePreferenceUtils.getInt(context, "xueqi", 1));
        String njmsg = SharePreferenceUtils.getString(context,"titleName","");
        if(!TextUtils.isEmpty(njmsg)){
            // Strips the volume suffix, so "三年级上册" becomes "三年级".
            njmsg = njmsg.replace("上册", "").replace("下册", "").replace("全一册", "");
        }
        Constant.NJ = njmsg;
    }

    /**
    * 1 2 3 转 a b c
    */
    public static String toabc(int index) {
        String[] classabc = {"a", "b", "c"};
        // Expects index from 1: 1, 2 and 3 give "a", "b" and "c", and larger values give "a".
        if (index <= classabc.length) return classabc[index - 1];
        else return "a";
    }

    /**
    * a b c 转 上册 下册 全一册
    */
    public static String abcToStr(String abc){
        String[] aabcStr = {"a", "b", "c"};
        String[] xuenianStr = {"上册", "下册", "全一册"};
        for (int i = 0; i < aabcStr.length; i++) {
            if (TextUtils.equals(abc,aabcStr[i])){
                return xuenianStr[i];
            }
        }
        // Any other code, null included, maps to the first volume.
        return "上册";
    }

    /**
    * 每道小题的类型
    */
    public static BaseContentView getXitiView(Context context,ItemDataBase itemDataBase){
        BaseContentView baseContentView = null;
        if (itemDataBase != null) {
            if (DataUtil.isChoice(itemDataBase.getLx())){
                baseContentView = new SubChoiceView(context);
                baseContentView.setData(itemDataBase,"",null);
            }
        }

        // Runs after the choice check, so a type matching both gets the blank view; a null item or
        // any other type returns null.
        if (itemDataBase != null) {
            if (TextUtils.equals(itemDataBase.getLx(), EnumType.fill_blank.getType())){
                baseContentView = new SubBlankView(context);
                baseContentView.setData(itemDataBase,"",null);
            }
        }
        return baseContentView;
    }

    public static boolean isNumeric(String str){
        if (TextUtils.isEmpty(str))
            return false;
        // matches() needs the whole string to be digits, so "12" passes while "-1" and "1.5" fail.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }

    // 获取指定浮点数精度的方法setScale(精度,舍入模式)
    public static double formatDouble2(double number, int precision) {
        // BigDecimal(double) takes the exact binary value, so 2.675 at precision 2 gives 2.67,
        // because the stored value is just below 2.675.
        BigDecimal bd = new BigDecimal(number);
        BigDecimal bd1 = bd.setScale(precision, BigDecimal.ROUND_HALF_UP);
        double doubleValue = bd1.doubleValue();
        return doubleValue;
    }
}
