package com.example.yyfunction.bean;

public class EventCode {

    /**
     * Constants share one int space, so two codes with the same value cannot be told apart by a
     * receiver.
     */
    public static final int H = 0x566656; //切换词典
    public static final int L = 0x555556;//十个单词
    public static final int X = 0x666666; //单词学习
    /**
     * Distinct from X, so a handler switching on the code can have separate cases for X and F.
     */
    public static final int F = 0x656666; //单词学习界面	跳转质量分析
    public static final int K = 0x555656; //十个单词界面	再来一遍

    public static final int E = 0x555555;    //实用页面 播放
    public static final int D = 0x444444;    //实用页面 上一个
    public static final int C = 0x333333;    //实用页面 下一个
    public static final int G = 0x666656;    //实用页面 点击文章中的任一一个中文
    public static final int I = 0x556656; //查词
    public static final int A = 0x111111;  //开始质量分析
    public static final int B = 0x222222;    //按住
}
