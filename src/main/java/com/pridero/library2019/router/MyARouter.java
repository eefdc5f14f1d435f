/*
 * Holds route path strings as static constants, each a constant expression joining a group segment
 * and a name, for example "/main/" plus "activity". The private constructor keeps the class from
 * being instantiated.
 */
package com.pridero.library2019.router;

/**
 * Only constants live here; nothing checks that two of them hold different values.
 */
public class MyARouter {

    public static final String MainActivity = "/main/" + "activity";
    public static final String WebActivity = "/web/" + "activity";

    //日常教学
    public static final String TryLearnEndActivity = "/trylearnend/" + "activity";//试学
    public static final String exercisesActivity = "/exercises/" + "activity";//做题
    public static final String NewConceptActivity = "/xgn/" + "activity";//新概念
    public static final String ReciteWordsActivity = "/dc/" + "activity";//单词
    public static final String PDActivity = "/pd_type1/" + "activity";//判断
    public static final String GroupPageActivity = "/dc_type1/" + "activity";
    public static final String TBActivity = "/tb/" + "activity";
    /**
     * HearingActivity and ListeningActivity are both listening routes but use different groups,
     * /tl/ and /tl_type1/.
     */
    public static final String HearingActivity = "/tl/" + "activity";//听力
    public static final String ListeningActivity = "/tl_type1/" + "activity";//听力
    public static final String StudyActivity = "/ky_type2/" + "activity";//口语
    public static final String OralMuluActivity = "/ky_type1/" + "activity";//口语
    public static final String YFActivity = "/yf_type1/" + "activity";//语法


    public static final String ZHActivity = "/zh/" + "activity";//综合学
    /**
     * ReadActivity and NewsReadActivity share the /yd_type1/ group and differ only in the second
     * segment.
     */
    public static final String ReadActivity = "/yd_type1/" + "readactivity";//阅读
    public static final String NewsReadActivity = "/yd_type1/" + "newsreadactivity";//阅读
    /**
     * All /xxyy/ constants share one group; the Pad variants add "pad" to the name.
     */
    public static final String XXYYFudujiActivity = "/xxyy/" + "fuduji";//复读机
    public static final String XXYYFudujiPadActivity = "/xxyy/" + "fudujipad";//复读机
    public static final String XXYYTingxieActivity = "/xxyy/" + "tingxie";//听写
    public static final String XXYYKewenActivity = "/xxyy/" + "kewen";//课文
    public static final String XXYYKewenPadActivity = "/xxyy/" + "kewenpad";//课文
    public static final String XXYYBeidanciActivity = "/xxyy/" + "beidanci";//背单词
    public static final String XXSXKousuanActivity = "/xxsx/" + "kousuan";//口算
    public static final String XXZXTingxieActivity = "/xxzx/" + "tingxie";//听写
    public static final String XXTAPTOActivity = "/tapto/" + "read";//tapto点读
    /**
     * Written as one literal; the value has the same /group/activity shape as the concatenated
     * ones.
     */
    public static final String DWActivity = "/dw/activity";
    public static final String XXYWKewenNewsActivity = "/xxyw/" + "kewennews";//课文
    public static final String XXYWKewenGradeActivity = "/xxyw/" + "kewengrade";//课文
    public static final String XXYWTingxieActivity = "/xxyw/" + "tingxie";//听写
    public static final String XXYWShengziActivity = "/xxyw/" + "shengzi";//生字

    //期末串联
    public static final String KyXtActivity = "/ky_xt/" + "activity";//口语(期末)
    /**
     * These end-of-term routes use mixed-case names such as GrammarMainActivity, and the string
     * holds exactly this case.
     */
    public static final String YFXTActivity = "/xt_yf/" + "GrammarMainActivity";//语法(期末)
    public static final String PDCARDMainActivity = "/card_pd_xt/" + "MainActivity";//判断(期末)
    /**
     * Shares the /ky_xt/ group with KyXtActivity and differs only in MainActivity versus activity.
     */
    public static final String KYXTMainActivity = "/ky_xt/" + "MainActivity";//口语(期末)主界面

    //视听说
    public static final String VideoLearnActivity = "/videolearn/" + "activity";//视频
    public static final String VL_MuLuActivity = "/videolearnmulu/" + "activity";//视听说目录
    //目录
    public static final String MuLuActivity = "/dir_pub/" + "activity";//目录

    public static final String YBXTActivity = "/yb1/activity";

    /**
     * Private constructor: the class only holds constants.
     */
    private MyARouter() {

    }
}
