package com.pridero.library2019.constant;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Date;

/**
 * Shared constants and runtime flags of the library. The module constant classes extend this one,
 * so a flag set through any of them is the same field. Non-final fields are set at run time: the
 * VIP and review flags by the home and catalogue screens, the pay and OSS keys from the server's
 * replies. No key ships with the app: until the server sends one, each stays empty.
 */
public class Constants {

    /* ---------- runtime state ---------- */

    /**
     * VIP state of the course last checked by CheckVipUtils.
     */
    public static boolean IsVip = false;
    /**
     * VIP state of the dictation course.
     */
    public static boolean IsTxVip = false;
    /**
     * "0" primary school, "1" middle school.
     */
    public static String XX_ZX = "0";
    /**
     * English course variant of the English screens.
     */
    public static int yy_xueke = 0;
    /**
     * Speech evaluation engine from the startup check ("pf"): "1" iFlytek, anything else SkEgn.
     */
    public static String SCORE = "";
    /**
     * Review state from check-status; equal to CHECK_IN while the store reviews this version.
     */
    public static String CHECK_GO_LINE = "";
    /**
     * Compare CHECK_GO_LINE with this using equals; its empty default counts as not under review.
     */
    public static final String CHECK_IN = "1";
    /**
     * Whether the course picker of the catalogue screens may open; a deep link turns it off.
     */
    public static boolean isOpenSelectBook = true;
    /**
     * Set by the course-buy entries, read by PayActivity on success.
     */
    public static boolean openCourseBuy = false;
    /**
     * Data folder under a storage root, reset from ProjectInfo.getDataPath().
     */
    public static String FILE_PATH = "";
    /**
     * Times used for the time-on-page analytics events.
     */
    public static Date PAY_DATE;
    /**
     * Null until the matching screen stores a time; check before computing a duration.
     */
    public static Date HOME_DATE;
    public static Date SPLASH_DATA;

    /* ---------- pay ---------- */

    /**
     * Version key of the price file ("paymsg" is keyed by it).
     */
    public static String PAY_VERSION = "1.0";
    /**
     * Price file: OSS key "Pridero/pay/" + PAY_XML, saved as "/" + PAY_XML.
     */
    public static final String PAY_XML = "pay.t";
    /**
     * Ticket-mission api version this client understands.
     */
    public static final String TACKET_APIVER = "1";

    /* ---------- keys sent by the server (checkbao_v3, startup check); empty until then ---------- */

    public static String WX_APP_ID = "";
    /**
     * Public, static and mutable: any class may overwrite these. A new process starts them empty
     * again until the server replies.
     */
    public static String WX_APP_SECRET = "";
    public static String WX_SHANGHU_ID = "";
    public static String WX_API_KEY = "";
    public static String PARTNER = "";
    public static String SELLER = "";
    public static String RSA_PRIVATE = "";
    public static String accessKeyId = "";
    public static String accessKeySecret = "";

    /* ---------- WeChat sign-in ---------- */

    public static IWXAPI NCY_WX_API;
    /**
     * What the running WeChat request is for ("login" or "huifu").
     */
    public static String I_WX_STATE = "";
    /**
     * Ids of the last WeChat sign-in; empty until it returns.
     */
    public static String WX_OPEN_ID = "";
    public static String WX_UNION_ID = "";

    /* ---------- supervise switches ---------- */

    /**
     * SharedPreferences key of the server's "supervise" value: the switches below, comma separated.
     */
    public static final String SUPERVISE_STATUS_SP = "supervise_status";
    /**
     * A switch is on when its string value appears in the comma-separated value under
     * SUPERVISE_STATUS_SP. Match on the values, not the field names: HUYUAN_CLOSE is
     * "huiyuan_close". For example, "force_login,huiyuan_close" turns on FORCE_LOGIN and
     * HUYUAN_CLOSE.
     */
    public static final String FORCE_LOGIN = "force_login";
    public static final String CHENK_JIAOYU = "check_jiaoyu";
    public static final String FORCE_EDITION = "force_edition";
    public static final String HUYUAN_CLOSE = "huiyuan_close";
    /**
     * "type" sent to the customer-service list while CHENK_JIAOYU is on.
     */
    public static final String SUPERVISE_STATUS = "supervise";

    /* ---------- files ---------- */

    /**
     * Daily task file and the day it was fetched (TaskManager writes "histime").
     */
    public static final String FILE_TASK = "/task";
    /**
     * Both start with "/", so append them to a folder without a trailing slash: "/data" + "/task"
     * gives "/data/task".
     */
    public static final String FILE_HISTIME = "/histime";
}
