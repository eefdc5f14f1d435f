package com.pridero.library2019.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.library2019.R;
import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.ShareMenuManager;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.DialogUtil;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UMUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageDetailActivity extends BasePayActivity {

    private RelativeLayout mainView;
    private WebView iweb;
    private String front;
    private String pid;
    private CheckVipUtils checkVipUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagedetail);
        Intent intApp = this.getIntent();

        // Built once here so onActivityResult reuses the same instance, including its
        // countCheckVip counter.
        checkVipUtils = new CheckVipUtils(this,"");

        mainView = (RelativeLayout) findViewById(R.id.MainView);
        iweb = (WebView) findViewById(R.id.webView1);
        pid = intApp.getStringExtra("pid");

        // Resolves the page path against the storage locations listed by SdCardInfo; front keeps
        // the same relative directory so the share menu can locate files next to the page.
        String filePath = FileUtils.checkFilePath("/message/" + pid + "/detail/message.htm", SdCardInfo.getInstance().getSdCardsList());
        front = "/message/" + pid + "/detail/";
        LoadUI(filePath);


    }


    /**
     * The dialog cannot be cancelled, so its single button, which calls GoBack, is the only way
     * out; any exception while building it is printed and swallowed.
     */
    public void ShowNetErrDlg() {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("网络故障");
            alertDialog.setMessage("无法连接到网络！");
            alertDialog.setButton("返回", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    GoBack();    //返回父目录
                }
            });
            alertDialog.setCancelable(false);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void LoadUI(String url) {
        //设置支持JS
        iweb.getSettings().setJavaScriptEnabled(true);

        //设置本地调用对象及其接口
        iweb.getSettings().setAllowFileAccess(true);
        iweb.getSettings().setAllowContentAccess(true);
        iweb.getSettings().setAllowFileAccessFromFileURLs(false);
        iweb.getSettings().setAllowUniversalAccessFromFileURLs(false);
        iweb.getSettings().setSavePassword(false);
        iweb.setSaveEnabled(false);
        // Exposes a JsOPR instance to page scripts under the name pridero; only methods annotated
        // with JavascriptInterface, here jsCMD, are callable from JavaScript.
        iweb.addJavascriptInterface(new JsOPR(), "pridero");

        // 0 is a fully transparent colour, so the layout behind the WebView shows through wherever
        // the page draws no background.
        iweb.setBackgroundColor(0);

        iweb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url != null && url.startsWith("file://")) {
                    view.loadUrl(url);
                    return true;
                }
                // Any other URL is handed to whatever app handles ACTION_VIEW; if none exists the
                // link is only logged. Because true is returned in both cases, the WebView itself
                // never navigates to it.
                if (url != null) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        MessageDetailActivity.this.startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e("url:no activity for " + url);
                    }
                }
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                return true;
            }


            public void onPageFinished(WebView view, String url) {

            }

        });

        // The path from checkFilePath is appended right after the scheme, so it must be an
        // absolute file path.
        iweb.loadUrl("file://" + url);

    }

    /**
     * The WebView invokes jsCMD on a background bridge thread rather than the main thread, which
     * is why the menu-showing helpers post their work with runOnUiThread.
     */
    final class JsOPR {
        @JavascriptInterface
        public void jsCMD(String cmd) {
            OprURL(cmd);
        }
    }

    private void OprURL(String str) {
        String commandString = null;
        if (str.startsWith("http://_")) {
            if (str.startsWith("http://_zhifu_")) {
                commandString = str.substring(15);
                String[] buffer = commandString.split("\\|");
                if (buffer.length == 2) {
                    zhifu(buffer[0], buffer[1]);
                }
            } else if (str.startsWith("http://_xufei_")) {
                commandString = str.substring(15);
                String[] buffer = commandString.split("\\|");
                if (buffer.length == 2) {
                    xufei(buffer[0], buffer[1]);
                }
            } else if (str.startsWith("http://_fenxiang_")) {
                commandString = str.substring(18);
                String[] buffer = commandString.split("\\|");
                if (buffer.length == 6) {
                    // Missing trailing share fields are filled with empty strings; a 4-field
                    // command matches none of these counts and is ignored.
                    showShareBoard(buffer[0], buffer[1], buffer[2], buffer[3], buffer[4], buffer[5]);
                } else if (buffer.length == 5) {
                    showShareBoard(buffer[0], buffer[1], buffer[2], buffer[3], buffer[4], "");
                } else if (buffer.length == 3) {
                    showShareBoard(buffer[0], buffer[1], buffer[2], "", "", "");
                } else if (buffer.length == 2) {
                    showShareBoard(buffer[0], buffer[1], "", "", "", "");
                }
            } else if (str.startsWith("http://_goCRYYMulu_")) {
                commandString = str.substring(20);
                String[] buffer = commandString.split("\\|");
                if (buffer.length == 3) {
                    PageSkippingUtil.startLoadingActivity(this, buffer[0], buffer[1], buffer[2], 0);
                } else if (buffer.length == 2) {
                    PageSkippingUtil.startLoadingActivity(this, buffer[0], buffer[1], "", 0);
                }
            } else if (str.startsWith("http://_goCRYYLesson_")) {
                commandString = str.substring(22);
                String[] buffer = commandString.split("\\|");
                if (buffer.length == 4) {
                    // In the 4-field form the text passed is buffer[3] and the number is the
                    // parsed buffer[2], so the numeric field precedes the trailing text in the
                    // command.
                    PageSkippingUtil.startLoadingActivity(this, buffer[0], buffer[1], buffer[3], Integer.parseInt(buffer[2]));
                } else if (buffer.length == 3) {
                    PageSkippingUtil.startLoadingActivity(this, buffer[0], buffer[1], "", Integer.parseInt(buffer[2]));
                }
            } else if (str.startsWith("http://_goXXMulu_")) {
                commandString = str.substring(18);
                String[] buffer = commandString.split("\\|");
                if (buffer.length == 2) {
                    PageSkippingUtil.startVideoCatalogActivity(this, buffer[0], Integer.parseInt(buffer[1]));
                }
            } else if (str.startsWith("http://_goXXYYLesson_")) {
                commandString = str.substring(22);
                String[] buffer = commandString.split("\\|");
                if (buffer.length == 6) {
                    // Fields five and six must both parse as integers for this command to run.
                    PageSkippingUtil.startXXYYFunction(buffer[0], buffer[1], buffer[2], buffer[3], Integer.parseInt(buffer[4]), Integer.parseInt(buffer[5]));
                }
            } else if (str.startsWith("http://_goXXYWLesson_")) {
                commandString = str.substring(22);
                String[] buffer = commandString.split("\\|");
                if (buffer.length == 4) {
                    PageSkippingUtil.startXXYWFunction(buffer[0], buffer[1], buffer[2], buffer[3]);
                }
            } else if (str.startsWith("http://_goXXSXLesson_")) {
                commandString = str.substring(22);
                String[] buffer = commandString.split("\\|");
                if (buffer.length == 3) {
                    PageSkippingUtil.startXXSXFunction(buffer[0], buffer[1], buffer[2]);
                }
            } else if (str.startsWith("http://_back_")) {
                GoBack();
            }
        } else {
            LogUtils.e("url:not is command");
        }
    }



    /**
     * Runs on the UI thread because it is reached from the JavaScript bridge. The shown menu is
     * stored in payBoxMenu, and the callback clears that field on dismissPay, so
     * setPayBoxMenuDismiss later finds nothing left to dismiss.
     */
    private void zhifu(String title, String pid) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                payBoxMenu = PayBoxMenuManager.makeMenu(mainView, "" + title, pid, Constants.PAY_VERSION).show();
                payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
                    public void dismissPay() {
                        payBoxMenu = null;
                    }

                    @Override
                    public void listItemClick(HashMap<String, PayBean.PayxmlBean> payMap, ArrayList<String> strValue, int id_idx) {

                    }

                    @Override
                    public void tipAlert() {

                    }

                    @Override
                    public void restore() {

                    }
                });
            }
        });
    }

    /**
     * Same flow as zhifu, with the same menu factory and version constant; only the command that
     * reaches it differs.
     */
    private void xufei(String title, String pid) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                payBoxMenu = PayBoxMenuManager.makeMenu(mainView, "" + title, pid, Constants.PAY_VERSION).show();
                payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
                    public void dismissPay() {
                        payBoxMenu = null;
                    }

                    @Override
                    public void listItemClick(HashMap<String, PayBean.PayxmlBean> payMap, ArrayList<String> strValue, int id_idx) {

                    }

                    @Override
                    public void tipAlert() {

                    }

                    @Override
                    public void restore() {

                    }
                });
            }
        });
    }

    private void gzh() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the parameters into final locals so the Runnable can capture them, then opens the
     * share menu on the UI thread with front as the directory of the current page.
     */
    private void showShareBoard(String str0, String str1, String str2, String str3, String str4, String str5) {
        final String wid = str0;
        final String title = str1;
        final String imgUrl = str2;
        final String waplink = str3;
        final String desc = str4;
        final String audioUrl = str5;
        this.runOnUiThread(new Runnable() {
            public void run() {
                ShareMenuManager.makeMenu(mainView, front, wid, title, imgUrl, waplink, desc, audioUrl).show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key routes through GoBack so the analytics event is posted; false is returned
        // for every key, so no key event is reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBack();
        }
        return false;
    }


    @Override
    protected void GoBack() {
        // Records the event through UMUtils before the base class handles the actual navigation.
        UMUtils.postUMEventTime(this, 0, "mu_lu_fan_hui_shou_ye",
                null, 0);
        super.GoBack();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI first so the share library receives replies from the
        // apps it launched, before the request codes below are checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        LogUtils.e(requestCode + " " + resultCode);
        if (requestCode == 14) {
            // For request 14 the success dialog appears only when the result is 41, payStatus is
            // 12 and a user id is available; whatever the result, the pay menu is dismissed
            // afterwards.
            if (resultCode == 41 && data.getIntExtra("payStatus", -1) == 12) {
                userID = ProjectInfo.getUserId();
                if(!TextUtils.isEmpty(userID)){
                    DialogUtil.dialogPaySuccessful(MessageDetailActivity.this, R.drawable.tc_zfcg, "支付成功", "正在处理会员信息...", "（5）", true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Resets the stored "isweek" value to "0" before the VIP check, the
                            // same order used by every branch below.
                            SharePreferenceUtils.setString(MessageDetailActivity.this, "isweek", "0");
                            checkVipUtils.checkVip();
                            checkVipUtils.countCheckVip += 1;
                        }
                    });
                }
            }
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 15) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            try {
                // -1 is the default when the extra is absent, so only an explicit 1 triggers the
                // reset and check; the catch discards any exception, including one from a null
                // data Intent.
                int HuifuST = data.getIntExtra("HuifuST", -1);
                if (HuifuST == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {

            }
        } else if (requestCode == 18) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        }
    }

    /**
     * Clearing the field after dismiss makes repeated calls harmless, since later calls find it
     * null.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

}
