/*
 * A loading panel that starts fetching one unit's data as soon as it is built with non-null ids,
 * and reports the outcome through ProgressViewCallback. Offline, it checks for a cached file and
 * calls finish(4) or failure(5) at once. Online, it shows a loading animation and passes its
 * Handler to HttpRequestCenter.downloadUnit; messages 4 and 6 map to finish, 5 to failure, and 7
 * to making the panel visible. The cancel button and both error dialogs also report through the
 * same callback, which setCallback may replace at any time.
 */
package com.pridero.xxsx.course.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pridero.library2019.tools.OssDownloadTool;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.tools.HttpRequestCenter;

public class ProgressView extends RelativeLayout {
    public Context mContext;
    public RelativeLayout download_content;
    private Button cancelBtn;
    private ImageView load_proim;
    private ProgressViewCallback callback;
    private String taoid;
    private String unitId;

    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread, so the
     * view must be built on a thread with a looper, such as the UI thread.
     */
    private Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive while the looper thread is interrupted are dropped without a
            // callback.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            switch (msg.what) {
                case 4:
                    if (callback != null) {
                        callback.finish(4);
                    }
                    break;
                case 5:
                    if (callback != null) {
                        callback.failure(5);
                    }
                    break;
                case 6:
                    if (callback != null) {
                        callback.finish(6);
                    }
                    break;
                case 7:
                    if (getVisibility()!=View.VISIBLE) {
                        setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    public void setId(String taoid, String unitId) {
        this.taoid = taoid;
        this.unitId = unitId;
    }

    public ProgressView(Context context, String taoid, String unitId, ProgressViewCallback callback) {
        this(context, null, taoid, unitId, callback);
        // This runs after the chained constructor, so an offline callback fired during
        // construction happens before the view is hidden. The view stays invisible until message 7
        // arrives.
        setVisibility(View.INVISIBLE);
    }

    public ProgressView(Context context, AttributeSet attrs, String taoid, String unitId, ProgressViewCallback callback) {
        super(context, attrs);
        this.callback = callback;
        this.taoid = taoid;
        this.unitId = unitId;
        mContext = context;
        View view = UIUtils.getXMLView(R.layout.view_class_progress);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        download_content = (RelativeLayout) view.findViewById(R.id.progress_contet);
        cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        // Looked up on this view rather than on the inflated child. This works because addView has
        // already attached the child.
        load_proim = (ImageView) findViewById(R.id.load_proim);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a callback set later with setCallback is the
                // one notified.
                if (ProgressView.this.callback != null) {
                    ProgressView.this.callback.cancel();
                }
            }
        });
        // Both ids must be non-null for a download to start; setId alone never starts one.
        if (this.taoid != null) {
            if (this.unitId != null) {
                downloadData(taoid, this.unitId);
            }
        }

    }

    public interface ProgressViewCallback {
        void finish(int what);

        void failure(int what);

        void cancel();
    }

    /**
     * 下载数据
     */
    private void downloadData(String taoid, String unitId) {
        if (!OssDownloadTool.isNetworkAvailable()) {
            // The offline path uses the fields rather than the parameters. When called from the
            // constructor, they hold the same values.
            if (FileUtils.hasChengJiTempFile("/" + this.taoid + "/abb/" + this.unitId)) {
                if (callback != null) {
                    callback.finish(4);
                }
            } else {
                if (callback != null) {
                    callback.failure(5);
                }
            }
            return;
        }

        // When no writable storage path comes back, no download starts and no callback is made, so
        // the caller hears nothing.
        if (!TextUtils.isEmpty(FileUtils.getWriteSdCard(SdCardInfo.getInstance().getSdCardsList(), 10))) {
            download_content.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.loading).into(load_proim);
            HttpRequestCenter.downloadUnit(unitId, taoid, handlers);
        }
    }

    public void setCallback(ProgressViewCallback callback) {
        this.callback = callback;
    }


    /**
     * 清理提示
     */
    public void ShowDlg_DiskERR() {
        AlertDialog diskFullDlg = new AlertDialog.Builder(mContext).create();
        diskFullDlg.setTitle("空间不足");
        diskFullDlg.setMessage("您的设备存储空间不足，部分课程无法使用，请清理您的设备，留出100M以上的可用存储空间！");
        diskFullDlg.setButton("好的", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.finish(6);
                }
            }
        });
        // The dialog is not cancelable, so only its button closes it, and that always reports
        // finish(6).
        diskFullDlg.setCancelable(false);
        diskFullDlg.show();
    }

    /**
     * 没网络
     */
    public void ShowNetErrDlg() {
        AlertDialog netErrDlg = new AlertDialog.Builder(mContext).create();
        netErrDlg.setTitle("网络故障");
        netErrDlg.setMessage("无法连接到网络课程！");
        netErrDlg.setButton("返回", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) callback.finish(6);
            }
        });
        netErrDlg.setCancelable(false);
        netErrDlg.show();
    }
}
