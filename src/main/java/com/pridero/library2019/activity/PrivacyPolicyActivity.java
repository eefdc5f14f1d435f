/*
 * Shows a web page whose address comes from the launching intent's "url" extra. For addresses
 * containing "/yinsi" it also offers a way to withdraw consent. That path runs from onClick to a
 * confirmation dialog and then to resYinsi. resYinsi wipes the app's files on each storage root
 * through delDirAllFile and clears the "config" preferences. Once the user acknowledges, it
 * finishes every activity in MyApplication.activities and then itself.
 */
package com.pridero.library2019.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.StatusBarUtil;

import java.io.File;

public class PrivacyPolicyActivity extends Activity implements View.OnClickListener {

    private ImageView mIvBack;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams
                .FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        //设置状态栏黑色字体
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        //设置状态栏底色颜色
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.cffffff));
        CustomUtils.setPadMode(this, R.layout.activity_privacy_policy, R.layout.activity_privacy_policy);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mWebView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        // JavaScript and file/content access are enabled for the page, file URLs may not read
        // other file URLs, and the WebView does not offer to save passwords.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setSavePassword(false);
        // The caller must supply the "url" extra; without it url is null and the contains check
        // below throws.
        String url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
        // Only an address containing "/yinsi" makes the withdraw button visible and routes its
        // clicks to onClick.
        if (url.contains("/yinsi")) {
            TextView tvResAug = (TextView) findViewById(R.id.tv_resAug);
            tvResAug.setVisibility(View.VISIBLE);
            tvResAug.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_resAug) {
            // Back and outside touches cannot dismiss the confirmation; only the positive button
            // reaches resYinsi, and the negative button's empty listener just lets the dialog
            // close.
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("撤销同意");
            dialog.setMessage("确定撤销隐私政策同意告知？");
            dialog.setButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            resYinsi();
                        }
                    });
            dialog.setButton2("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private void resYinsi() {
        // Files are removed first, then the preferences; apply() updates the in-memory preferences
        // at once and writes them to disk in the background.
        delDirAllFile("");
        SharedPreferences sf = getSharedPreferences("config", Context.MODE_PRIVATE);
        sf.edit().clear().apply();
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("成功");
        dialog.setMessage("您已拒绝隐私条款");
        dialog.setButton("好的", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // This runs only after the user taps the button, so the message is seen
                        // before the screens close; activities already finishing are skipped, and
                        // this one is finished last.
                        for (Activity activity : MyApplication.activities) {
                            if (!activity.isFinishing()) {
                                activity.finish();
                            }
                        }
                        finish();
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 删除当前文件夹下的所有文件及目录
     */
    private void delDirAllFile(String filename) {
        // NowSdPath holds entries in pairs, and only the even-indexed entry of each pair is used;
        // a list of size 4 gives passes i=0 and i=1, reading indices 0 and 2.
        for (int i = 0; i < ProjectInfo.NowSdPath.size() / 2; i++) {
            String nowPath = ProjectInfo.NowSdPath.get(i * 2) + Constants.FILE_PATH + "/" + filename;
            File files = new File(nowPath);
            if (files.isDirectory()) {
                /**FileUtils.deleteFolderFile接口可以删除文件夹*/
                FileUtils.deleteFolderFile(nowPath, true);
            }

            // This path uses SdCardInfo's sdCardsList at the same even index, so that list must
            // reach every index used here.
            File file = new File(SdCardInfo.getInstance().sdCardsList.get(i * 2) + Constants.FILE_PATH + filename);
            if (file.exists())
                file.delete();

            // Also removes numbered temporary files filename_0 through filename_499 in the Osstemp
            // folder; absent numbers are skipped.
            for (int j = 0; j < 500; j++) {
                File file_temp = new File(ProjectInfo.NowSdPath.get(i * 2) + Constants.FILE_PATH + "/Osstemp/" +
                        filename + "_" + j);
                if (file_temp.exists())
                    file_temp.delete();
            }
        }
    }
}
