/*
 * Decodes a byte array by XOR against a repeating run-length key sequence parsed from a digit
 * string, and returns the result as UTF-8 text.
 */
package com.pridero.library2019.tools;

import org.apache.http.util.EncodingUtils;

/**
 * 解密工具类
 */
public class DecryptionTool {
    public static final String JiemiXML(byte[] xmlStr,String keys){

        //特殊字符进行解密
        float v = (float) keys.length()/2;
        // Rounds the half length up, so a 5-character key needs 3 slots.
        int Size = (int) (v+0.5);
        int aPS[] = new int[Size];
        int ijk=0;//每两位数字取一个key值，长度为奇数时最后一位单独取
        // Splits keys into two-digit numbers, with a lone last digit, so "12345" becomes [12, 34,
        // 5]. Non-digit characters make parseInt throw.
        for(int i = 0; ijk<= keys.length()-1;i++){
            if(ijk==keys.length()-1) {
                String substring = keys.substring(ijk, ijk + 1);
                aPS[i] = Integer.parseInt(substring);//得到key值的数组
            }else{
                String substring = keys.substring(ijk, ijk + 2);
                aPS[i] = Integer.parseInt(substring);//得到key值的数组
            }
            ijk=ijk+2;
        }
        int l = xmlStr.length;//得到xml文本内容的长度 XML
        // The output is one byte longer than the input, and that last byte stays 0 in the decoded
        // string.
        byte[] xmldata=new byte[l+1];
        int k=0;//控制key 的下标循环的变量 0，1，2 ...

        // Each key value is both the XOR byte and its run length: with [12, 34, 5], 12 bytes use
        // 12, the next 34 use 34, then 5 use 5, then it repeats.
        int nPS = aPS[0];//从数组第一个开始取，N循环次数
        int i1=0;
        for(int i=0;i<l;i++){
                xmldata[i]=(byte) (xmlStr[i]^nPS);
                i1++;
                if(i1>nPS-1){
                    k++;//控制 下标 0，1，2..
                    if(k>aPS.length-1){
                        k=0;
                    }
                    nPS=aPS[k];//取出来一个key的值
                    i1=0;
                }
        }

        return EncodingUtils.getString(xmldata, "UTF-8");
    }
}
