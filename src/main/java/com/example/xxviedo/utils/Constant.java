/*
 * Holds app-wide constants layered on the parent Constants class: request endpoints and
 * credentials, Intent-extra and SharedPreferences key names, numeric data-style codes, local
 * folder names and a few mutable static flags. The codes MULU_BOOK through USER_SUCAI are passed
 * to NetWorkUtil as dataStyle and come back as gotoFunction, so each must stay distinct. Non-final
 * fields act as process-wide shared state that any caller may reassign.
 */
package com.example.xxviedo.utils;

import com.example.xxviedo.tools.EnCode;
import com.pridero.library2019.constant.Constants;

public class Constant extends Constants {
    public static final String ZX_CID = "zx_vod";          //小学

    /**
     * Non-final, so these values can be replaced at runtime before requests are built.
     */
    public static String jgcode     =   "YOUR_ORG_CODE"; //机构码
    public static String key        =   "YOUR_API_KEY"; // 密钥
    public static String Url_time   =   "http://video.partner.example/Api/Base/getServerTime";
    public static String Url_VideoUrl = "http://video.partner.example/Api/Index/getVideoUrl";
    public static String Url_getTeacher = "http://video.partner.example/Api/Index/getTeacher";
    /**
     * Evaluated once during class initialization through EnCode.getBase64; later reads return that
     * stored result.
     */
    public static  String password = EnCode.getBase64("YOUR_PASSWORD");


    /**
     * Two-valued source flag: 0 for local data, 1 for network data.
     */
    public static  final  int DATA_TYPE_OUT =  0;               //本地
    public static  final  int DATA_TYPE_INT =  1;               //网络


    //布尔值
    public static final String KEY_BOOLEAN_EXTRA_SHOW_EXPAND = "showExpand";
    public static final String KEY_BOOLEAN_SHAREPREFERENCE_PLAYING = "playing";
    public static final String KEY_BOOLEAN_SHAREPREFERENCE_ISHOR = "ishor";

    //    int类型
    public static final String KEY_INT_EXTRA_UNITPOSITION = "unitPosition";
    public static final String KEY_INT_EXTRA_CHILDPOSITION = "childPosition";
    public static final String KEY_INT_SHAREPREFERENCE_PROGRESS = "progress";
    public static final String KEY_INT_EXTRA_ISMU = "isvideomulu";
    public static final String KEY_INT_EXTRA_XUEKE = "xueke";


    //    String类型
    public static final String KEY_STRING_EXTRA_NID = "nid";
    public static final String KEY_STRING_EXTRA_UNITNAME = "unitName";
    public static final String KEY_STRING_EXTRA_CHILDNAME = "childName";
    public static final String KEY_STRING_EXTRA_BID = "bid";
    public static final String KEY_STRING_EXTRA_MULUID = "muluid";
    public static final String KEY_STRING_EXTRA_ISDC = "is_dc";
    public static final String KEY_STRING_EXTRA_BOOKSNjABC = "booksNjAbc";

    /**
     * Holds the same text as KEY_STRING_EXTRA_BID; one names an Intent extra and the other a
     * preference key, so the same name is read from two different stores.
     */
    public static final String KEY_STRING_SHAREPREFERENCE_BID = "bid";
    public static final String KEY_STRING_SHAREPREFERENCE_BOOKPOSITION = "bookposition";
    public static final String KEY_STRING_SHAREPREFERENCE_CHECKPOSITION = "checkPostion";
    public static final String KEY_STRING_SHAREPREFERENCE_COVER = "cover";
    public static final String KEY_STRING_SHAREPREFERENCE_ENAME = "eName";
    public static final String KEY_STRING_SHAREPREFERENCE_GRADE = "nianji";
    public static final String KEY_STRING_SHAREPREFERENCE_MID = "mid";
    public static final String KEY_STRING_SHAREPREFERENCE_POSITION = "position";
    public static final String KEY_STRING_SHAREPREFERENCE_TEACHERS = "teachers";
    public static final String KEY_STRING_SHAREPREFERENCE_TITLENAME = "titleName";
    public static final String KEY_STRING_SHAREPREFERENCE_VIP = "isvip";
    public static final String KEY_STRING_SHAREPREFERENCE_XUEKE = "xueke";
    public static final String KEY_STRING_SHAREPREFERENCE_XUEQI = "xueqi";

    /**
     * MULU_BOOK and MULU_VIEDO select the book-list and navigation branches of
     * NetWorkUtil.getNetWorkData. TEACHER and USER_SUCAI suppress its loading dialog, and TEACHER
     * is also excluded from its retry. Any other code goes to the generic POST branch.
     */
    public static final  int MULU_BOOK   =   0;  // 点读
    public static final int MULU_VIEDO = 1; //目录视频
    public static final int VIEDO = 2;//视频
    public static final int VIEDO_FREE = 3; //免费视频
    public static final int VIEDO_PAY = 4;  //付费视频
    public static final String PAYID        =   "VOD_1";

    public static final int TEACHER         =   5;  // 名师堂

    public static final int USER_SUCAI       =  6;   //用户素材

    public static final String PAYIDYY      =   "XX_YY";
    public static final String CG_CID        =  "mid_yy";  //阅读

    public static String ZX_CURRICULUM_GRAD       =   "0";  //学部
    public static int GOTO_FUNCTION = 0;


    public static final String KEY_STRING_EXTRA_VKNAME = "vkname";
    public static final String KEY_STRING_EXTRA_VID = "vid";
    public static final String KEY_STRING_EXTRA_PID = "pid";
    public static final String KEY_STRING_EXTRA_TEACHER_ID = "teacher_id";


    public static final String FREE_VIEDO = "http://cp.vendor.example/freevideo/getFreeVideoByVid"; //免费视频

    /**
     * NetWorkUtil.saveDate stores the current date under this key as yyyyMMdd text.
     */
    public static final String SP_STRING_KEY_SAVEDATATIME = "savedatatime";//数据存储时间

    public static final String PREFER_KEY_ISWEEK  = "isweek";
    public static final String PREFER_KEY_VIPDATA  = "vipdata";

    /**
     * Three course ids in fixed order; callers indexing it must stay within 0 to 2.
     */
    public static final String[] CIDS = {"kid_yy", "kid_yw", "kid_sx"};

    //资源标记(阅读特色)
    public static  String IS_SHOW_USER_SUCAI        =  "";

    //弹窗隐藏布尔值
    public static  boolean isHidLoadDialog                       =    true;

    public static  boolean  IsWebNav                             =    true;


    //文件路径
    public static final String FOLDER_MULU = "dir/";
    /**
     * Folder names are relative and end in a slash so a file name can be appended directly, e.g.
     * FOLDER_NAV + "x.txt" gives "nav/x.txt".
     */
    public static final String FOLDER_NAV = "nav/";
    public static final String FOLDER_SHUCE = "sc/";

    public static final String FOLDER_VIEDO = "viedo/";
    public static final String FOLDER_SCS= "scs/";



}
