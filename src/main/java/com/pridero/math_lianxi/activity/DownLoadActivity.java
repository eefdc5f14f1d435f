/*
 * Loads the exercise file for the unit named by Constant.BID, NID and CID and then opens the
 * practice or print screen. getDate looks for the file on the SD cards. If the file is absent it
 * shows a loading dialog and downloads it; if present it parses it into list and list_print and
 * still starts one download. dateHandler receives the result: on success (what 4) it re-reads the
 * file and starts PrintActivity or LearnActivity according to Constant.Intent_AC. On failure (what
 * 5) it reuses local data if any was parsed, or else shows a blocking network error. The destroy
 * flag and the removal of pending messages stop navigation once the screen is leaving.
 */
package com.pridero.math_lianxi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.views.CustomDialog;
import com.pridero.library2019.views.DownLoadingView;
import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.R2;
import com.pridero.math_lianxi.bean.MentalArithmeticBean;
import com.pridero.math_lianxi.utils.Constant;
import com.pridero.math_lianxi.utils.DataUtils;
import com.pridero.math_lianxi.utils.HttpRequestCenter;

import java.util.ArrayList;
import java.util.List;

public class DownLoadActivity extends AppCompatActivity {

    private boolean destroy; // 是否在进行跳转的刷选条件
    private AlertDialog isExit;
    /**
     * number, count and count_tag come from the starting intent, are -1 when absent, and are
     * passed on unchanged to the next screen.
     */
    private int number;
    @BindView(R2.id.download_view)
    DownLoadingView downloadView;
    /**
     * Both lists are filled by DataUtils.addExercise from the same file: list_print goes to
     * PrintActivity and list goes to LearnActivity.
     */
    private ArrayList<String> list_print = new ArrayList<String>();
    private ArrayList<MentalArithmeticBean> list = new ArrayList<>();
    private String title;
    private int count;
    private int count_tag;
    private boolean downloaded; // 已下载（或离线改用本地文件）：getDate 再读文件时不再下载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
        downloadView.setVisibility(View.GONE);
        Intent intent = getIntent();
        number = intent.getIntExtra("numbers", -1);
        title = intent.getStringExtra("title");
        count = intent.getIntExtra("count", -1);
        count_tag = intent.getIntExtra("tag", -1);
        getDate();
    }

    /**
     * The dialog is not cancelable, so the only way out is its button, which closes this screen.
     */
    public void dialogNetworkError() {
        try {
            isExit = new AlertDialog.Builder(this).create();
            isExit.setTitle("网络故障");
            isExit.setMessage("无法连接到网络课程！");
            isExit.setButton("返回", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    DownLoadActivity.this.finish();
                }
            });
            isExit.setCancelable(false);
            isExit.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDate() {
        List<String> sdCardsList = SdCardInfo.getInstance().getSdCardsList();
        // Relative path of the unit file, for example /62/<NID>/<CID>.txt when BID is 62.
        // checkFilePath searches it on the listed cards, and an empty result is treated as a
        // missing file.
        String filePath = "/" + Constant.BID + "/" + Constant.NID + "/" + Constant.CID + ".txt";
        if (TextUtils.isEmpty(FileUtils.checkFilePath(filePath, sdCardsList))) {
            // Avoids opening a second loading dialog when one is already showing.
            if (!CustomDialog.isDialogShowing()) {
                CustomDialog.show(this, "加载中", true, null);
            }
            HttpRequestCenter.downloadUnit(Constant.BID, Constant.NID, Constant.CID, sdCardsList, dateHandler);
        } else {
            // The file exists, so it is parsed right away. A download is still requested once; its
            // success message navigates with the new file, its failure with this one.
            String jsonStr = FileUtils.getStrFromFile(sdCardsList, filePath);
            // downloaded is set before the success message calls getDate again, which keeps that
            // second pass from starting another download.
            if (!downloaded)
                HttpRequestCenter.downloadUnit(Constant.BID, Constant.NID, Constant.CID, sdCardsList, dateHandler);
            // Both lists are emptied first because DataUtils appends to them and getDate runs
            // again on success.
            list.clear();
            list_print.clear();
            DataUtils.addExercise(jsonStr, number, list, list_print);
        }
    }

    /**
     * Created without an explicit Looper, so it handles messages on the thread that builds the
     * activity. Download results arrive here as what 4 or 5.
     */
    private Handler dateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An interrupted flag on the handling thread makes the message be ignored.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            switch (msg.what) {
                // 下载成功
                case 4:
                    LogUtils.e("内容下载成功");
                    if (CustomDialog.isDialogShowing()) {
                        CustomDialog.dismissDialog();
                    }
                    if (!destroy) {
                        // Set before getDate so the re-read skips the download request; the
                        // refreshed lists are then sent on.
                        downloaded = true;
                        getDate();
                        // Intent_AC 1 opens the print screen with list_print, and 0 opens the
                        // practice screen with list. Any other value leaves the dialog dismissed
                        // and this screen open.
                        switch (Constant.Intent_AC) {
                            case 1:
                                Intent intent0 = new Intent(DownLoadActivity.this, PrintActivity.class);
                                intent0.putExtra("title", title);
                                intent0.putExtra("numbers", number);
                                intent0.putExtra("list_print", list_print);
                                startActivity(intent0);
                                finish();
                                break;
                            case 0:
                                Intent intent2 = new Intent(DownLoadActivity.this, LearnActivity.class);
                                intent2.putExtra("title", title);
                                intent2.putExtra("tag", count_tag);
                                intent2.putExtra("count", count);
                                intent2.putExtra("numbers", number);
                                intent2.putExtra("list_result", list);
                                startActivity(intent2);
                                finish();
                                break;
                        }
                    }
                    break;

                // 下载失败
                case 5:
                    if (CustomDialog.isDialogShowing()) {
                        CustomDialog.dismissDialog();
                    }
                    // An exercise file already on the phone (read by getDate) is opened instead.
                    if (!list.isEmpty()) {
                        // Queues a success message so the normal path handles it: that pass sets
                        // downloaded, re-reads the local file without a new download, and
                        // navigates.
                        sendEmptyMessage(4);
                        break;
                    }
                    // Only reached when no local exercise was parsed.
                    dialogNetworkError();
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * destroy is set before finish so that a download result already queued will not start another
     * screen.
     */
    private void GoBack() {
        this.destroy = true;
        finish();
        overridePendingTransition(com.example.library2019.R.anim.infromright, com.example.library2019.R.anim.outtoleft);
    }

    @Override
    protected void onDestroy() {
        // Drops queued download results so the handler does not act on a finished activity;
        // destroy covers any message that still arrives.
        dateHandler.removeCallbacksAndMessages(null);
        destroy = true;
        super.onDestroy();
    }
}
