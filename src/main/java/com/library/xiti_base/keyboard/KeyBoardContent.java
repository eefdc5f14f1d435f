/*
 * Builds key lists for the custom keyboard, each KeyBoardBean holding a label and a width fraction
 * set through setPrecent. Digit labels come from string-array resources, and the remaining keys
 * are then appended in code; tablets get extra keys and different widths. keyBoard1 returns a
 * fixed numeric and symbol layout, keyBoardCh a Chinese number layout, and keyBoardDyAt a layout
 * whose extra keys come from the caller's string.
 */
package com.library.xiti_base.keyboard;

import android.content.Context;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.CustomUtils;
import com.library.xiti_base.R;
import com.library.xiti_base.keyboard.bean.KeyBoardBean;
import com.library.xiti_base.utils.XitiConstant;

import java.util.ArrayList;
import java.util.List;

public class KeyBoardContent {


	public static List<KeyBoardBean> keyBoard1(Context context){
        List<KeyBoardBean> keyBoardBeans = new ArrayList<KeyBoardBean>();
		String[] numbers = context.getResources().getStringArray(R.array.kb_number);
        // Each digit key takes 0.9/10 = 0.09 of the width before formatDouble2.
        float keypercernt = (float) XitiConstant.formatDouble2(0.9f / 10 , 2);
        for (String number:numbers){
            KeyBoardBean keyBoardBean = new KeyBoardBean(number);
            keyBoardBean.setPrecent(keypercernt);
            keyBoardBeans.add(keyBoardBean);
        }
        boolean horizonKey = false;
        // Symbol keys are a multiple of one key unit: on phones 7/5 = 1.4 with a unit of 0.9/10 =
        // 0.09, giving 0.126; on tablets (10-3.15)/5 = 1.37 with a unit of 0.085.
        float keyDseallPercernt = (float) XitiConstant.formatDouble2(7/5.0f,1);
        float size = 1.0f - 0.01f * 10;
        if (CustomUtils.isPad(MyApplication.mContext)) {
            keyDseallPercernt = (float) XitiConstant.formatDouble2((10f - 3.15)/5.0f,2);
            size = 1.0f - 0.015f * 10;
        }

        // 单个键位的宽度比例
        float keyUnit = size / 10;
        keypercernt = keyDseallPercernt * keyUnit;

        KeyBoardBean keyBoardBean = new KeyBoardBean("+");
        keyBoardBean.setPrecent(keypercernt);
        keyBoardBeans.add(keyBoardBean);

        keyBoardBean = new KeyBoardBean("-");
        keyBoardBean.setPrecent(keypercernt);
        keyBoardBeans.add(keyBoardBean);


        // Tablets add ×, ÷ and %, and set horizonKey, which leaves out the space key below.
        if (CustomUtils.isPad(MyApplication.mContext)){
            horizonKey = true;
            keyBoardBean = new KeyBoardBean("×");
            keyBoardBean.setPrecent(keypercernt);
            keyBoardBeans.add(keyBoardBean);

            keyBoardBean = new KeyBoardBean("÷");
            keyBoardBean.setPrecent(keypercernt);
            keyBoardBeans.add(keyBoardBean);

            keyBoardBean = new KeyBoardBean("%");
            keyBoardBean.setPrecent(keypercernt);
            keyBoardBeans.add(keyBoardBean);
        }

        keyBoardBean = new KeyBoardBean(".");
        keyBoardBean.setPrecent(keypercernt);
        keyBoardBeans.add(keyBoardBean);

        keyBoardBean = new KeyBoardBean(",");
        keyBoardBean.setPrecent(keypercernt);
        keyBoardBeans.add(keyBoardBean);

        if (!horizonKey){
            // The phone-only space key spans three units, 0.27; together with five symbol keys at
            // 0.126 this fills 0.9, the same total as the ten digit keys.
            keyBoardBean = new KeyBoardBean(XitiConstant.keyboard_Space);
            keyBoardBean.setPrecent(keyUnit * 3);
            keyBoardBeans.add(keyBoardBean);
        }

        keyBoardBean = new KeyBoardBean("/");
        keyBoardBean.setPrecent(keypercernt);
        keyBoardBeans.add(keyBoardBean);
        return keyBoardBeans;
    }


    public static List<KeyBoardBean> keyBoardCh(Context context){

        // Tablets use 8 columns and phones 6, so a phone key is 0.9/6 = 0.15 and a tablet key
        // 0.815/8 ≈ 0.102, both before formatDouble2.
        int col = CustomUtils.isPad(MyApplication.mContext)?8:6;

        List<KeyBoardBean> keyBoardBeans = new ArrayList<KeyBoardBean>();
        String[] numbers = context.getResources().getStringArray(R.array.kb_number_ch);
        float keypercernt = (float) XitiConstant.formatDouble2(0.9f/col , 2);
        if (CustomUtils.isPad(MyApplication.mContext)){
            keypercernt = (float) XitiConstant.formatDouble2(0.815f/col , 3);
        }

        for (String number:numbers){
            KeyBoardBean keyBoardBean = new KeyBoardBean(number);
            keyBoardBean.setPrecent(keypercernt);
            keyBoardBeans.add(keyBoardBean);
        }
        return keyBoardBeans;
    }



    public static List<KeyBoardBean> keyBoardDyAt(Context context, String plusKey){
        List<KeyBoardBean> keyBoardBeans = new ArrayList<KeyBoardBean>();
        String[] numbers = context.getResources().getStringArray(R.array.kb_number);
        float keypercernt = (float) XitiConstant.formatDouble2(0.9f/10 , 2);
        for (String number:numbers){
            KeyBoardBean keyBoardBean = new KeyBoardBean(number);
            keyBoardBean.setPrecent(keypercernt);
            keyBoardBeans.add(keyBoardBean);
        }

        String numberkey = plusKey;
        // Every "3" is removed from plusKey, which must not be null, and then the six operator
        // keys are appended; for example, "ab3" becomes "ab+-×÷=.", which is 8 keys.
        numberkey = numberkey.replace("3","");
        numberkey += "+-×÷=.";
        char[] keys = numberkey.toCharArray();
        // Widths are recomputed only for fewer than 10 keys or for 11 or 12; the 8 keys above get
        // 0.9/8 = 0.1125 on phones, while 10 keys or 13 and more keep the digit width.
        if (keys.length < 10 || keys.length > 10 && keys.length < 13){
            keypercernt = (float) (CustomUtils.isPad(MyApplication.mContext)?XitiConstant.formatDouble2(0.919f/keys.length , 3):XitiConstant.formatDouble2(0.9f/keys.length , 2));
        }



        for (int i = 0; i < keys.length; i++) {
            KeyBoardBean keyBoardBean = new KeyBoardBean(String.valueOf(keys[i]));
            keyBoardBean.setPrecent(keypercernt);
            keyBoardBeans.add(keyBoardBean);
        }
        return keyBoardBeans;
    }

}
