/*
 * Converts strings to and from Base64 text over UTF-8 bytes, using NO_WRAP so that no line breaks
 * are added or expected.
 */
package com.pridero.library2019.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {
    public static String getBase64(String str){
        if(str!=null){
            try {
                String juStr=new String(Base64.encode(str.getBytes("utf-8"),Base64.NO_WRAP),"utf-8");
                return juStr;
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
        // A null input, or an encoding failure, yields an empty string rather than null.
        return "";
    }

    public static String getFromBase64(String str){
        if(str!=null){
            try {
                String decoderStr=new String(Base64.decode(str,Base64.NO_WRAP),"utf-8");
                return decoderStr;
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
        return "";
    }
}
