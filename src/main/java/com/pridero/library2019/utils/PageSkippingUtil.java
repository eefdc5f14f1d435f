/*
 * Routes the app's screens. Each static method maps a book version, function id or cid onto a
 * navigation target and passes ids, a unit number and a canList string as extras. Most targets are
 * reached through ARouter path strings. The loading page uses an explicit Intent, and the two
 * deep-link methods build explicit component Intents by class name, then launch them together with
 * startActivities so that Back returns through the main and catalogue pages. Calls that pass an
 * Activity and a request code (11, 22 or 40) open the target for a result, while plain
 * navigation() calls do not. The class keeps no state of its own, but the deep-link methods clear
 * Constants.isOpenSelectBook and one method writes shared preferences.
 */
package com.pridero.library2019.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.activity.DownLoadDataActivity;
import com.pridero.library2019.constant.Constants;

import java.util.ArrayList;

public class PageSkippingUtil {
    /**
     * Maps bookVersion to one of four routes (web1, xgn1, tl1 and dc1), and only the web1 route
     * also receives canList. An empty bookVersion does nothing. A non-empty but unmatched value
     * still finishes the caller without opening anything.
     */
    public static void startHearingActivity(Activity activity, String version, String cid, ArrayList<String> nowval, String bookVersion, String cList) {
        if (!TextUtils.isEmpty(bookVersion)) {
            // The caller is finished before any route is built, so it leaves the back stack
            // whichever branch runs.
            activity.finish();
            if (TextUtils.equals("web1", bookVersion)) {
                // cid + "" turns a null cid into the text "null" rather than passing null. The
                // hearing routes read cid under the capitalised key Cid.
                ARouter.getInstance()
                        .build("/web/activity")
                        .withString("verInfo", version)
                        .withString("Cid", cid + "")
                        .withString("canList", cList)
                        .withStringArrayList("NowClass", nowval).navigation(activity, 11);
            } else if (TextUtils.equals("xgn1", bookVersion)) {
                ARouter.getInstance()
                        .build("/xgn/activity")
                        .withString("verInfo", version)
                        .withString("Cid", cid + "")
                        .withStringArrayList("NowClass", nowval).navigation(activity, 11);
            } else if (TextUtils.equals("tl1", bookVersion)) {
                ARouter.getInstance()
                        .build("/tl/activity")
                        .withString("verInfo", version)
                        .withString("Cid", cid + "")
                        .withStringArrayList("NowClass", nowval).navigation(activity, 11);
            } else if (TextUtils.equals("dc1", bookVersion)) {
                ARouter.getInstance()
                        .build("/dc/activity")
                        .withString("verInfo", version)
                        .withString("Cid", cid + "")
                        .withStringArrayList("NowClass", nowval).navigation(activity, 11);
            }
        }
    }

    /**
     * Opens the download page with an explicit Intent rather than a route. cid goes under the
     * lowercase key, and unitId travels as an int extra.
     */
    public static void startLoadingActivity(Activity activity, String functionId, String cid, String cList, int unitId) {
        Intent intent = new Intent(activity, DownLoadDataActivity.class);
        intent.putExtra("functionId", functionId);
        intent.putExtra("cid", cid);
        intent.putExtra("unitId", unitId);
        intent.putExtra("canList", cList);
        // Request code 11 is the same one used by most of the routed pages in this class.
        activity.startActivityForResult(intent, 11);
    }

    /**
     * An empty functionId opens nothing. Otherwise cid alone chooses between the video catalogue
     * route and the public catalogue route, and all three branches pass the same extras.
     */
    public static void startCatalogActivity(Activity activity, String functionId, String cid, String cList) {
        if (!TextUtils.isEmpty(functionId)) {
            // Example: cid "yb0" and cid "pd12" both reach the video catalogue route, while cid
            // "31" falls to the public catalogue route.
            if (TextUtils.equals("yb0", cid)) {
                ARouter.getInstance()
                        .build("/videolearnmulu/activity")
                        .withString("cid", cid)
                        .withString("functionId", functionId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else if (cid.contains("pd")) {
                ARouter.getInstance()
                        .build("/videolearnmulu/activity")
                        .withString("cid", cid)
                        .withString("functionId", functionId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else {
                ARouter.getInstance()
                        .build("/dir_pub/activity")
                        .withString("cid", cid)
                        .withString("functionId", functionId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            }
        }
    }

    /**
     * Maps functionId to a study route and passes cid, int unitId and canList unchanged. ky_xt and
     * ky_xt_f share one route. yd_type1 and yd_type2 open two different pages under the same
     * yd_type1 path prefix.
     */
    public static void startStudyActivity(Activity activity, String functionId, String cid, int unitId, String cList) {
        if (!TextUtils.isEmpty(functionId) && !TextUtils.isEmpty(functionId)) {
            if (TextUtils.equals("ky_type1", functionId)) {
                ARouter.getInstance().build("/ky_type1/activity")
                        .withString("cid", cid)
                        .withInt("unitId", unitId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else if (TextUtils.equals("dc_type1", functionId)) {
                ARouter.getInstance().build("/dc_type1/activity")
                        .withString("cid", cid)
                        .withInt("unitId", unitId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else if (TextUtils.equals("tl_type1", functionId)) {
                ARouter.getInstance().build("/tl_type1/activity")
                        .withString("cid", cid)
                        .withInt("unitId", unitId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else if (TextUtils.equals("video_pub", functionId)) {
                ARouter.getInstance().build("/videolearn/activity")
                        .withString("cid", cid)
                        .withInt("unitId", unitId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else if (TextUtils.equals("ky_type2", functionId)) {
                ARouter.getInstance().build("/ky_type2/activity")
                        .withString("cid", cid)
                        .withInt("unitId", unitId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else if (TextUtils.equals("yd_type1", functionId)) {
                ARouter.getInstance().build("/yd_type1/readactivity")
                        .withString("cid", cid)
                        .withInt("unitId", unitId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else if (TextUtils.equals("yd_type2", functionId)) {
                ARouter.getInstance().build("/yd_type1/newsreadactivity")
                        .withString("cid", cid)
                        .withInt("unitId", unitId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else if (TextUtils.equals("xt_yb", functionId)) {
                ARouter.getInstance().build("/yb1/activity")
                        .withString("cid", cid)
                        .withInt("unitId", unitId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else if (TextUtils.equals("yf_type1", functionId)) {
                ARouter.getInstance().build("/yf_type1/activity")
                        .withString("cid", cid)
                        .withInt("unitId", unitId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else if (TextUtils.equals("xt_yf", functionId)) {
                ARouter.getInstance().build("/xt_yf/GrammarMainActivity")
                        .withString("cid", cid)
                        .withInt("unitId", unitId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else if (TextUtils.equals("pd_type1", functionId)) {
                ARouter.getInstance().build("/pd_type1/activity")
                        .withString("cid", cid)
                        .withInt("unitId", unitId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else if (TextUtils.equals("ky_xt", functionId) || TextUtils.equals("ky_xt_f", functionId)) {
                ARouter.getInstance().build("/ky_xt/MainActivity")
                        .withString("cid", cid)
                        .withInt("unitId", unitId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else if (TextUtils.equals("card_pd", functionId)) {
                ARouter.getInstance().build("/card_pd_xt/MainActivity")
                        .withString("cid", cid)
                        .withInt("unitId", unitId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else if (TextUtils.equals("tap_to_read", functionId)) {
                ARouter.getInstance().build("/tapto/read")
                        .withString("cid", cid)
                        .withInt("unitId", unitId)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else {
                // Any functionId without a route shows a short toast built from the id plus a
                // fixed suffix, instead of navigating.
                ToastUtils.showShort(activity, functionId + "功能模块");
            }
        }
    }

    /**
     * Opens the ZH or TB video catalogue with videoId under the key xueke. navigation() is called
     * without the activity, so no result comes back and the activity is used only for the toast.
     */
    public static void startVideoCatalogActivity(Activity activity, String functionId, int videoId) {
        if (!TextUtils.isEmpty(functionId)) {
            if (TextUtils.equals("ZH", functionId)) {
                ARouter.getInstance().build("/zh/activity")
                        .withInt("xueke", videoId)
                        .navigation();
            } else if (TextUtils.equals("TB", functionId)) {
                ARouter.getInstance().build("/tb/activity")
                        .withInt("xueke", videoId)
                        .navigation();
            } else {
                ToastUtils.showShort(activity, functionId + "功能模块");
            }
        }
    }

    /**
     * Same mapping as the three-argument overload, with GROUP_BUYING added as a boolean extra for
     * either route.
     */
    public static void startVideoCatalogActivity(Activity activity, String functionId, int videoId, boolean GROUP_BUYING) {
        if (!TextUtils.isEmpty(functionId)) {
            if (TextUtils.equals("ZH", functionId)) {
                ARouter.getInstance().build("/zh/activity")
                        .withInt("xueke", videoId)
                        .withBoolean("GROUP_BUYING", GROUP_BUYING)
                        .navigation();
            } else if (TextUtils.equals("TB", functionId)) {
                ARouter.getInstance().build("/tb/activity")
                        .withInt("xueke", videoId)
                        .withBoolean("GROUP_BUYING", GROUP_BUYING)
                        .navigation();
            } else {
                ToastUtils.showShort(activity, functionId + "功能模块");
            }
        }
    }

    /**
     * 按功能类型跳转听写、课文、复读机或背单词页面
     *
     * @param bookVersion 功能类型
     * @param te          页面标题
     */
    public static void startXXYYFunction(String bookVersion, String te, String bid, String nid, int uPotion, int cPotion, String... strings) {
        // Only the first vararg is used as canList. With none given or a null array, it stays
        // empty unless the TX branch fills in its default.
        String cList = "";
        if (null != strings && strings.length > 0) {
            cList = strings[0];
        }
        String router = null;
        // Example: startXXYYFunction("TX", t, b, n, 0, 0) yields canList {"pager_type":"english"},
        // while a caller-supplied first vararg is kept as given.
        if (TextUtils.equals("TX", bookVersion)) {
            if (TextUtils.isEmpty(cList)) {
                cList = "{\"pager_type\":\"english\"}";
            }
            router = "/xxzx/tingxie";
        } else if (TextUtils.equals("KW", bookVersion)) {
            // CustomUtils.isPad on the application context picks between two routes for the same
            // function. FDJ below uses the same rule.
            if (CustomUtils.isPad(MyApplication.mContext)) {
                router = "/xxyy/kewen";
            } else {
                router = "/xxyy/kewenpad";
            }
        } else if (TextUtils.equals("FDJ", bookVersion)) {
            if (CustomUtils.isPad(MyApplication.mContext)) {
                router = "/xxyy/fuduji";
            } else {
                router = "/xxyy/fudujipad";
            }
        } else if (TextUtils.equals("BDC", bookVersion)) {
            router = "/xxyy/beidanci";

        }
        // Any bookVersion other than TX, KW, FDJ or BDC leaves router null, so the method returns
        // without navigating.
        if (TextUtils.isEmpty(router)) return;
        // uPotion and cPotion are forwarded untouched as int extras. te becomes the title extra.
        ARouter.getInstance()
                .build(router)
                .withString("title", te)
                .withString("bid", bid)
                .withString("nid", nid)
                .withInt("uPotion", uPotion)
                .withInt("cPotion", cPotion)
                .withString("canList", cList)
                .navigation();
    }

    /**
     * 按功能类型跳转听写、课文或生字页面
     *
     * @param bookVersion 功能类型
     * @param te          页面标题
     */
    public static void startXXYWFunction(String bookVersion, String te, String bid, String nid, String... strings) {
        // Follows startXXYYFunction's canList handling but calls ARouter inside each branch. An
        // unmatched bookVersion falls through and opens nothing.
        String cList = "";
        if (null != strings && strings.length > 0) {
            cList = strings[0];
        }
        if (TextUtils.equals("TX", bookVersion)) {
            // The default pager_type here is chinese, where the other subject's variant defaults
            // to english.
            if (TextUtils.isEmpty(cList)) {
                cList = "{\"pager_type\":\"chinese\"}";
            }
            ARouter.getInstance()
                    .build("/xxzx/tingxie")
                    .withString("title", te)
                    .withString("bid", bid)
                    .withString("nid", nid)
                    .withString("canList", cList)
                    .navigation();
        } else if (TextUtils.equals("KW", bookVersion)) {
            // IS_READ is always false from this entry point.
            ARouter.getInstance()
                    .build("/xxyw/kewennews")
                    .withString("title", te)
                    .withString("bid", bid)
                    .withString("nid", nid)
                    .withBoolean("IS_READ", false)
                    .withString("canList", cList)
                    .navigation();
        } else if (TextUtils.equals("SZ", bookVersion)) {
            ARouter.getInstance()
                    .build("/xxyw/shengzi")
                    .withString("title", te)
                    .withString("bid", bid)
                    .withString("nid", nid)
                    .withString("canList", cList)
                    .navigation();
        }
    }

    /**
     * Only bookVersion KS does anything, and any other value returns silently.
     */
    public static void startXXSXFunction(String bookVersion, String ksbid, String ver) {
        if (TextUtils.equals("KS", bookVersion)) {
            // The kousuan route gets no extras, so the book id and version info reach it only
            // through these two keys in sp_config. commit() writes synchronously, so both values
            // are stored before navigation starts.
            MyApplication.mContext.getSharedPreferences("sp_config", Context.MODE_PRIVATE)
                    .edit()
                    .putString("ks_bid", ksbid)
                    .putString("version_info", ver)
                    .commit();
            ARouter.getInstance()
                    .build("/xxsx/kousuan")
                    .navigation();
        }
    }


    /**
     * Opens the exercises page for a result under request code 40, separate from the 11 used by
     * the other routed pages.
     */
    public static void startMathExercises(Activity activity, String bid, String nid, int unitId, String te, String cList) {
        ARouter.getInstance()
                .build("/exercises/activity")
                .withString("bid", bid)
                .withString("bid", bid)
                .withString("nid", nid)
                .withString("title", te)
                .withInt("unitId", unitId)
                .withString("canList", cList)
                .navigation(activity, 40);
    }


    /**
     * Only DW has a route here. Unlike the study routes, unitId is forwarded as a String, so the
     * target must read it with that type.
     */
    public static void startKwdwCatalogActivity(Activity activity, String bookVersion, String cid, String unitId, String cList) {
        if (!TextUtils.isEmpty(bookVersion)) {
            if (TextUtils.equals("DW", bookVersion)) {
                ARouter.getInstance()
                        .build("/dw/activity")
                        .withString("unitId", unitId)
                        .withString("cid", cid)
                        .withString("canList", cList)
                        .navigation(activity, 11);
            } else {
                ToastUtils.showShort(activity, bookVersion + "功能模块");
            }
        }
    }

    /**
     * Opens the main route with no extras and without asking for a result.
     */
    public static void openMainActivity() {
        ARouter.getInstance()
                .build("/main/activity")
                .navigation();
    }

    /**
     * 试学结束页
     */
    public static void startTryLearnEndActivity(Activity activity, String cid) {
        // Opens the try-learn end page for a result under request code 22, passing only cid.
        ARouter.getInstance()
                .build("/trylearnend/activity")
                .withString("cid", cid)
                .navigation(activity, 22);

    }

    /**
     * Builds a back stack for a deep link: the main page, then an optional catalogue page chosen
     * by cid, then a learning page chosen by functionId. All of them are launched in one
     * startActivities call.
     */
    public static void startDeepLinkActivity(Activity activity, String functionId, String cid, int unitId, String canList) {
        Constants.isOpenSelectBook = false;
        String functionActivity = "";
        String catalogActivity = "";
        // yb0 gets the video catalogue class, 31 the web class, and any other non-empty cid the
        // general catalogue. An empty cid leaves catalogActivity empty, so the catalogue page is
        // left out of the stack.
        if (!TextUtils.isEmpty(cid)) {
            if (TextUtils.equals("yb0", cid)) {
                catalogActivity = "com.obvovik.videolearnmulu.activity.MuluActivity";
            } else if (TextUtils.equals("31", cid)) {
                catalogActivity = "com.pridero.weblibrary.activity.WebActivity";
            } else {
                catalogActivity = "com.pridero.mululibrary.activity.MuLuActivity";
            }
        }
        // The learning page is resolved only for a non-zero unitId. dc_type1 also clears the
        // catalogue. A functionId containing v1_xxks replaces both classes with its own pair, and
        // xgn1 sets only a catalogue. Example: cid 14, functionId tl_type1 and unitId 3 give main,
        // general catalogue, then the listening page.
        if (!TextUtils.isEmpty(functionId) && unitId != 0 && !TextUtils.isEmpty(functionId)) {
            if (TextUtils.equals("ky_type1", functionId)) {
                functionActivity = "com.pridero.orallanguagelibrary.activity.OralMuluActivity";
            } else if (TextUtils.equals("dc_type1", functionId)) {
                functionActivity = "com.pridero.adultenglishdanci.main.activity.GroupPageActivity";
                catalogActivity = "";
            } else if (TextUtils.equals("tl_type1", functionId)) {
                functionActivity = "com.tl_library.ui.ListeningActivity";
            } else if (TextUtils.equals("video_pub", functionId)) {
                functionActivity = "com.pridero.videolearn.activity.VideoLearnActivity";
            } else if (TextUtils.equals("ky_type2", functionId)) {
                functionActivity = "com.pridero.ky_type2.activity.StudyActivity";
            } else if (TextUtils.equals("yd_type1", functionId)) {
                functionActivity = "adult.read.library.ui.ReadActivity";
            } else if (TextUtils.equals("yd_type2", functionId)) {
                functionActivity = "adult.read.library.ui.NewsActivity";
            } else if (functionId.contains("v1_xxks")) {
                functionActivity = "com.pridero.math_lianxi.activity.LearnActivity";
                catalogActivity = "com.pridero.math_lianxi.activity.MuLuActivity";
            } else if (functionId.equals("web1")) {
                functionActivity = "com.pridero.weblibrary.activity.StudyActivity";
            } else if (functionId.equals("xgn1")) {
                catalogActivity = "com.pridero.newconcept.activity.NewConceptActivity";
            } else {
                ToastUtils.showShort(activity, functionId + "功能模块");
            }
        }
        Intent mainIntent = new Intent();
        // For one specific package name, unitId 0 drops the catalogue and uses a catalogue-style
        // class as the learning page. That package also gets a different main class with a
        // deepLink marker extra.
        if (TextUtils.equals("com.obvovik.xiaoxue.huawei", AppSigning.getPackName())) {
            if (unitId == 0) {
                catalogActivity = "";
                functionActivity = "com.pridero.math_lianxi.activity.MuLuActivity";
            }
            mainIntent.setComponent(new ComponentName(MyApplication.mContext.getPackageName(), "com.obvovik.xiaoxue.activity.NewMainActivity"));
            mainIntent.putExtra("deepLink", "deepLink");
        } else {
            mainIntent.setComponent(new ComponentName(MyApplication.mContext.getPackageName(), "svnt.com.p21_home_new.ui.MainActivity"));
        }
        // The catalogue intent carries cid under both the lowercase and the capitalised keys that
        // the routes above use, and unitId as a String.
        Intent catalogIntent = new Intent();
        catalogIntent.putExtra("cid", cid);
        catalogIntent.putExtra("Cid", cid);
        catalogIntent.putExtra("functionId", functionId);
        catalogIntent.putExtra("canList", canList);
        catalogIntent.putExtra("unitId", String.valueOf(unitId));
        catalogIntent.putExtra("deepLink", "deepLink");
        // verInfo is the app's version name from PackageUtils, under the same key the hearing
        // routes use.
        catalogIntent.putExtra("verInfo", PackageUtils.getVersionName(activity));
        if (TextUtils.equals("com.obvovik.xiaoxue.huawei", AppSigning.getPackName())) {
            catalogIntent.putExtra("deepLink", "deepLink");
        }


        catalogIntent.setComponent(new ComponentName(MyApplication.mContext.getPackageName(), catalogActivity));

        // The learning intent repeats cid under both keys. It gives unitId as a String under name
        // and as an int under unitId, and gets ifReg and NowClass from addNows.
        Intent LearnIntent = new Intent();
        LearnIntent.putExtra("cid", cid);
        LearnIntent.putExtra("Cid", cid);
        LearnIntent.putExtra("name", String.valueOf(unitId));
        LearnIntent.putExtra("verInfo", PackageUtils.getVersionName(activity));
        addNows(LearnIntent, cid, activity);
        LearnIntent.putExtra("unitId", unitId);
        LearnIntent.putExtra("functionId", functionId);
        LearnIntent.putExtra("canList", canList);
        LearnIntent.putExtra("deepLink", "deepLink");
        Log.d("test", "unitId==" + unitId + "  " + functionActivity + "  " + catalogActivity);
        // The component class is whatever functionActivity resolved to above.
        LearnIntent.setComponent(new ComponentName(MyApplication.mContext.getPackageName(), functionActivity));

        // Without a catalog page the back stack is main page -> learn page
        Intent[] intents;
        if (TextUtils.isEmpty(catalogActivity)) {
            intents = new Intent[]{mainIntent, LearnIntent};
        } else {
            intents = new Intent[]{mainIntent, catalogIntent, LearnIntent};
        }

        // startActivities opens the intents in order with the last one on top. Any exception is
        // only logged through LogUtils, so the caller gets no signal of failure.
        try {
            activity.startActivities(intents);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Adds ifReg only when the caller is a DownLoadDataActivity: false when its isFree equals "0",
     * and true otherwise, null included. It then always adds a NowClass list keyed by cid.
     */
    private static void addNows(Intent intent, String cid, Activity activity) {
        if (activity instanceof DownLoadDataActivity) {
            if (((DownLoadDataActivity) activity).isFree != null &&
                    ((DownLoadDataActivity) activity).isFree.equals("0")) {
                intent.putExtra("ifReg", false);
            } else {
                intent.putExtra("ifReg", true);
            }
        }

        // Each listed cid yields five strings: the cid, a title, a numeric string, a comma-joined
        // list starting with all1, and style0. Any other cid leaves the list empty, and the empty
        // list is still attached.
        ArrayList<String> now = new ArrayList<>();
        switch (cid) {
            case "1100":
                now.add("1100");
                now.add("每天读一点英文");
                now.add("509128439");
                now.add("all1,all5");
                now.add("style0");
                break;
            case "31":
                now.add("31");
                now.add("名人经典演讲");
                now.add("548627407");
                now.add("all1,31");
                now.add("style0");
                break;
            case "14":
                now.add("14");
                now.add("一辈子够用的英语900句");
                now.add("548627407");
                now.add("all1,14");
                now.add("style0");
                break;
            case "61":
                now.add("61");
                now.add("商务英语email写作模版大全");
                now.add("691132139");
                now.add("all1,61");
                now.add("style0");
                break;
            case "51":
                now.add("51");
                now.add("初级英语语法");
                now.add("506291406");
                now.add("all1,51");
                now.add("style0");
                break;
            case "52":
                now.add("52");
                now.add("中级英语语法");
                now.add("506291406");
                now.add("all1,52");
                now.add("style0");
                break;
            case "53":
                now.add("53");
                now.add("高级英语语法");
                now.add("506291406");
                now.add("all1,53");
                now.add("style0");
                break;

        }
        intent.putStringArrayListExtra("NowClass", now);
    }

    /**
     * Older deep-link form. It opens main page then download page then, for a unit, learn page,
     * and passes the caller's "now" string through unchanged instead of building a NowClass list.
     */
    public static void startOldDeepLinkActivity(Activity activity, String functionId, String cid, int unitId, String canList, String now) {
        Constants.isOpenSelectBook = false;
        String functionActivity = "";
        // functionActivity stays empty when unitId is 0 or the function type is unknown; the stack
        // then ends at the download page, which opens the course's catalogue.
        if (!TextUtils.isEmpty(functionId) && unitId != 0 && !TextUtils.isEmpty(functionId)) {
            if (TextUtils.equals("web1", functionId)) {
                functionActivity = "com.pridero.weblibrary.activity.StudyActivity";
            } else if (TextUtils.equals("xgn1", functionId)) {
                functionActivity = "com.pridero.newconcept.activity.StudyNewConceptActivity";
            } else if (TextUtils.equals("dc1", functionId)) {
                functionActivity = "com.pridero.recitewords.activity.StudyReciteWordsActivity";
            } else {
                ToastUtils.showShort(activity, functionId + "功能模块");
            }
        }

        // Unlike the newer deep-link method, this one makes no package check and always uses the
        // same main class.
        Intent mainIntent = new Intent();
        mainIntent.setComponent(new ComponentName(MyApplication.mContext.getPackageName(), "svnt.com.p21_home_new.ui.MainActivity"));

        // The middle page is always the download page, which gets cid only under the capitalised
        // Cid key.
        Intent catalogIntent = new Intent();
        catalogIntent.putExtra("Cid", cid);
        catalogIntent.putExtra("functionId", functionId);
        catalogIntent.putExtra("canList", canList);
        catalogIntent.setComponent(new ComponentName(MyApplication.mContext.getPackageName(), "com.pridero.home.activity.DownLoadingActivity"));

        // The learning intent gives unitId only as a String under name, and forwards the caller's
        // now string in place of a NowClass list.
        Intent LearnIntent = new Intent();
        LearnIntent.putExtra("Cid", cid);
        LearnIntent.putExtra("name", unitId + "");
        LearnIntent.putExtra("functionId", functionId);
        LearnIntent.putExtra("canList", canList);
        LearnIntent.putExtra("now", now);
        LearnIntent.putExtra("deepLink", "deepLink");
        LearnIntent.setComponent(new ComponentName(MyApplication.mContext.getPackageName(), functionActivity));

        Intent[] intents = TextUtils.isEmpty(functionActivity) ? new Intent[]{mainIntent, catalogIntent}
                : new Intent[]{mainIntent, catalogIntent, LearnIntent};
        // As in the newer method, a failure to start the stack is logged and swallowed.
        try {
            activity.startActivities(intents);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
