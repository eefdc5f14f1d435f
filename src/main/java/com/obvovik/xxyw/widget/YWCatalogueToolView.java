/*
 * Builds the toolbar view shown for one lesson in a catalogue. A comma-separated rights string and
 * a status code decide whether the text section and the word section stay visible, and four
 * buttons open listening, reading, character lookup and dictation. Each click first checks whether
 * the lesson is free or the user is VIP. If neither holds, it asks CheckVipUtils with a key made
 * from a prefix plus bid, then either opens the feature or hands the clicked view to the caller's
 * CallBack to show a pay menu. Most go-to helpers post an analytics event and store a
 * FUNCTION_IS_STATUS string in shared preferences before starting the screen.
 */
package com.obvovik.xxyw.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UMUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.activity.ReadTextGradeActivity;
import com.obvovik.xxyw.activity.ReadTextNewsActivity;
import com.obvovik.xxyw.activity.ZaoJuActivity;
import com.obvovik.xxyw.activity.ZiDianActivity;
import com.obvovik.xxyw.activity.ZuCiActivity;
import com.obvovik.xxyw.utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class YWCatalogueToolView {
    /**
     * The single shared instance, created lazily by getInstance; the class has no other fields, so
     * callers share no state through it.
     */
    private static YWCatalogueToolView toolView;

    private YWCatalogueToolView(){

    }

    /**
     * synchronized so that two threads making the first call at once cannot each create an
     * instance.
     */
    public static synchronized YWCatalogueToolView getInstance(){
        if (toolView == null) {
            toolView = new YWCatalogueToolView();
        }
        return toolView;
    }

    /**
     * Returns a freshly inflated view on every call. istext and isword start false, so a null,
     * empty or badly formed rights string hides both sections.
     */
    public View getToolView(final Context context, final String title, final String bid, final String nid, final String isFree, int xxyw, int txyw, String rights, final CallBack callBack, String status) {
        boolean istext = false;// true表示可看/听课文等
        boolean isword = false;
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.layout_yw_cataloguetool, null);
        // On a pad the phone layout just inflated is discarded and the pad layout is used instead,
        // so both layouts must define the same ids.
        if (CustomUtils.isPad(context)) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_yw_cataloguetool_pad, null);
        }
        LinearLayout ll_listening_text = (LinearLayout) view.findViewById(R.id.ll_listening_text);
        LinearLayout ll_read_text = (LinearLayout) view.findViewById(R.id.ll_read_text);
        LinearLayout ll_look_text = (LinearLayout) view.findViewById(R.id.ll_look_text);
        LinearLayout ll_write_text = (LinearLayout) view.findViewById(R.id.ll_write_text);
        // rights 形如 "课文权限,字词权限"
        if (!TextUtils.isEmpty(rights)) {
            // Example: rights "1,0" with status "200" gives istext true and isword false, so only
            // ll_word is hidden; a string such as "1" or "1,1,1" does not split into exactly two
            // parts and leaves both false.
            String[] permissions = rights.split(",");
            if (permissions.length == 2) {
                istext = ("1".equals(permissions[0]));
                // Status "500" revokes the text rights and "400" revokes the word rights, whatever
                // the rights string says.
                if ("500".equals(status)) {
                    istext = false;
                }

                isword = ("1".equals(permissions[1]));
                if ("400".equals(status)) {
                    isword = false;
                }
            }
        }
        if (!istext) {//不可以听课文
            view.findViewById(R.id.ll_text).setVisibility(View.GONE);
        }
        if (!isword) {//不可以使用字词功能
            view.findViewById(R.id.ll_word).setVisibility(View.GONE);
        }

        ll_listening_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A paid lesson for a non-VIP user goes through the asynchronous check with key TC
                // + bid; the screen opens only from the callback, and only when isVip is true.
                if (!isFree(isFree) && !Constant.IsVip) {
                    CheckVipUtils.onCheckVip(v.getContext(), TC + bid, new CheckVipUtils.CallBack() {
                        @Override
                        public void checkComplete(boolean isVip) {
                            if (isVip) {
                                // false tells gotoRead to skip the local read-list lookup and open
                                // the plain reading screen.
                                gotoRead(v.getContext(), bid, nid, false);
                            } else {
                                callBack.showPayMenu(v);
                            }
                        }
                    });
                } else {
                    gotoRead(v.getContext(), bid, nid, false);
                }
            }
        });

        ll_read_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!isFree(isFree) && !Constant.IsVip) {
                    CheckVipUtils.onCheckVip(v.getContext(), DC + bid, new CheckVipUtils.CallBack() {
                        @Override
                        public void checkComplete(boolean isVip) {
                            if (isVip) {
                                // true lets gotoRead look for a downloaded read list and open the
                                // graded reading screen if one is found.
                                gotoRead(v.getContext(), bid, nid, true);
                            } else {
                                callBack.showPayMenu(v);
                            }
                        }
                    });
                } else {
                    gotoRead(v.getContext(), bid, nid, true);
                }
            }
        });

        ll_look_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!isFree(isFree) && !Constant.IsVip) {
                    CheckVipUtils.onCheckVip(v.getContext(), SZ + bid, new CheckVipUtils.CallBack() {
                        @Override
                        public void checkComplete(boolean isVip) {
                            if (isVip) {
                                gotoZiDian(v.getContext(), bid, nid, title);
                            } else {
                                callBack.showPayMenu(v);
                            }
                        }
                    });
                } else {
                    gotoZiDian(v.getContext(), bid, nid, title);
                }
            }
        });

        ll_write_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Dictation adds a third condition. The VIP check is also skipped when
                // Constants.IsTxVip is true, unless Constant.XX_ZX is "1". Example: paid lesson,
                // not VIP, IsTxVip true, XX_ZX "0" opens dictation directly.
                if (!isFree(isFree) && !Constant.IsVip && (!Constants.IsTxVip || TextUtils.equals("1", Constant.XX_ZX))) {
                    CheckVipUtils.onCheckVip(view.getContext(), TX + bid, new CheckVipUtils.CallBack() {
                        @Override
                        public void checkComplete(boolean isVip) {
                            if (isVip) {
                                gotoTingxie(view.getContext(), bid, nid, title);
                            } else {
                                callBack.showPayMenu(view);
                            }
                        }
                    });
                } else {
                    gotoTingxie(view.getContext(), bid, nid, title);
                }
            }
        });
        return view;
    }

    /**
     * Prefixes joined with bid to form the per-feature key passed to CheckVipUtils, one for each
     * button.
     */
    private static final String SZ = "xx1sz";//识字
    private static final String TC = "xx1tkw";//听课文
    private static final String DC = "xx1dkw";//读课文
    private static final String TX = "xx1tx";//听写

    /**
     * Only the exact string "1" counts as free; null or any other value is treated as paid.
     */
    private boolean isFree(String isFree) {
        return "1".equals(isFree);
    }

    /**
     * Dictation is opened through PageSkippingUtil with type "TX" and a fixed JSON string, not
     * through an Intent built here.
     */
    private void gotoTingxie(Context context, String bid, String nid, String title) {
        HashMap<String, Object> event = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"语文","语文_听写",bid});
        UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", event, 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "shengzi");
        String statictemp = "{\"pager_type\":\"chinese\"}";
        PageSkippingUtil.startXXYWFunction("TX", title, bid, nid, statictemp);
    }

    /**
     * Starts ZiDianActivity with bid, nid and title as extras, after logging the event and storing
     * the "zidian" status.
     */
    private void gotoZiDian(Context context, String bid, String nid, String title) {
        HashMap<String, Object> event = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"语文","语文_识字",bid});
        UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", event, 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "zidian");
        Intent intent = new Intent(context, ZiDianActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Same pattern as gotoZiDian, but it stores "zuci" and opens ZuCiActivity.
     */
    private static void gotoZuCi(Context context, String bid, String nid, String title) {
        HashMap<String, Object> event = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"语文","语文_组词",bid});
        UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", event, 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "zuci");
        Intent intent = new Intent(context, ZuCiActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Same pattern again, but it stores "zaoju" and opens ZaoJuActivity.
     */
    private void gotoZaoJu(Context context, String bid, String nid, String title) {
        HashMap<String, Object> event = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"语文","语文_生字",bid});
        UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", event, 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "zaoju");
        Intent intent = new Intent(context, ZaoJuActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Builds the path <root>wav/<bid>/read<nid>.txt, where the root is chosen by
     * FileUtils.checkFilePath from the SD card list. The file is read only when isread is true and
     * the file exists; otherwise the list stays empty and the plain reading screen opens.
     */
    private void gotoRead(Context context, String bid, String nid, boolean isread) {
        String outFilePath = "";
        outFilePath = FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList());
        outFilePath = outFilePath + "wav/" + bid + "/read" + nid + ".txt";
        File f = new File(outFilePath);
        ArrayList<String> Outpaths = new ArrayList<>();
        if (f.exists() && isread) {
            // The content is read again through the SD card list using the relative path, not the
            // File object built above.
            String fileCon = FileUtils.getStrFromFile(SdCardInfo.getInstance().getSdCardsList(), "/wav/" + bid + "/" + "read" + nid + ".txt");
            if (!(TextUtils.isEmpty(fileCon))) {
                // The bar is escaped because split takes a regex, where a bare "|" would match the
                // empty string and split between every character. Example: "a.mp3 | b.mp3" gives
                // ["a.mp3", "b.mp3"]; "a||b" keeps an empty middle entry.
                String[] s = fileCon.split("\\|");
                for (String str : s) {
                    str = str.trim();
                    Outpaths.add(str);
                }
            }
        }
        Intent intent;
        // Any non-empty content yields at least one entry, even if it trims to "". The graded
        // screen then receives both the file path and the list, and this branch posts no event and
        // stores no status.
        if (Outpaths.size() > 0) {
            intent = new Intent(context, ReadTextGradeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("outFilePath", outFilePath);
            bundle.putStringArrayList("outPaths", Outpaths);
            intent.putExtras(bundle);
        } else {
            HashMap<String, Object> event = new HashMap<>();
            // The analytics label depends on isread, so the two reading buttons are counted
            // separately.
            if (isread) {
                event = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"语文","语文_听课文",bid});
            } else {
                event = UMUtils.getMap(new String[]{"xueke", "function", "bid"}, new String[]{"语文","语文_读课文",bid});
            }
            UMUtils.postUMEventTime(context, 0, "mu_lu_tiao_zhuan_gong_neng", event, 0);
            SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "readTextNews");
            intent = new Intent(context, ReadTextNewsActivity.class);
        }
        // These extras go on whichever Intent was chosen above, so both activities receive bid,
        // nid and IS_READ.
        intent.putExtra("bid", bid);
        intent.putExtra("nid", nid);
        intent.putExtra("IS_READ", isread);
        context.startActivity(intent);
    }

    /**
     * Supplied by the host; it is called with the clicked view whenever the VIP check reports
     * false, so the host decides how to offer payment.
     */
    public interface CallBack {
        void showPayMenu(View view);
    }

}
