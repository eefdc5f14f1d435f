/*
 * Holds app-wide values: dictation language names, data-folder names, preference keys, request
 * path fragments and page extras. DictationType, ZX_CURRICULUM_GRAD, dictationGap,
 * ChineseDictationFilePath and ChineseDictationURL are non-final and can be reassigned.
 */
package svnt.com.commonexercise.utils;

public class Constants {
    /**
     * 单词听写语言
     */
    public static final String YingYu = "english";
    public static final String YuWen = "chinese";
    /**
     * ChOrcJsonUtils compares this with the literals english and chinese, which equal YingYu and
     * YuWen; the default other makes its normalization return an empty string.
     */
    public static String DictationType = "other";
    /**
     * 语文同步目录和专项目录参数
     */
    public static String ZX_CURRICULUM_GRAD = "0";
    /**
     * 数据包文件夹命名
     */
    public static final String FOLDER_NAV = "nav/";
    public static final String FOLDER_SCS = "scs/";
    public static final String FOLDER_YUWEN = "yuwen/";//同步目录包与专项训练包的总文件夹

    public static final String KEY_STRING_SHAREPREFERENCE_BID = "bid";
    public static final String KEY_STRING_SHAREPREFERENCE_TITLENAME = "titleName";
    public static final String KEY_STRING_SHAREPREFERENCE_ENAME = "eName";
    public static final String PHONE_DICTATION="phone_dictation";
    public static final String WORDS_KEY="words_01";
    // 间隔时间
    public static int dictationGap=4000;
    public static final String DictationMainSubmit = "个词汇";
    /**
     * 通过 feiyiweb/* 请求数据，*号中会添加以下参数值
     */
    static final String GET_MENU = "feiyiweb/getnavdata";
    /**
     * GET_MENU, GET_SCS, BID and CommonDictationSrc have package access, so only classes in this
     * package can read them.
     */
    static final String GET_SCS = "feiyiweb/getscs";
    /**
     * 需要请求的数据包后拼接的内容
     */
    static final String BID = "bid";
    public static final String NID = "nid";
    /**
     * 背景路径，添加给md5加密使用
     */
    static final String CommonDictationSrc = "/dictation/src/";
    /**
     * 中文听写资源
     */
    public static String ChineseDictationFilePath = "";
    public static String ChineseDictationURL = "";

    /**
     * 听写之前跳转中间类需要传递的字段
     */
    public static final String PAGER_TYPE = "pager_type";
    /**
     * 初始化时间（测试用）
     */
    public static final String USER_TIME = "user_time";

}
