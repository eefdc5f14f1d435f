package com.pridero.library2019.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.example.library2019.R;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.DialogUtil;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.views.DownLoadingView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loading screen in front of a study function or a server message. With functionId/cid/unitId
 * (PageSkippingUtil.startLoadingActivity) it makes sure the course catalog (unitId 0) or the
 * unit's data is on the card, downloading it with progress if needed, then opens the function
 * through PageSkippingUtil.startStudyActivity. With pid/pPath (MessageActivity) it fetches the
 * message's page package into /message/&lt;pid&gt;/ and opens MessageDetailActivity. It closes
 * itself once the target is open.
 */
public class DownLoadDataActivity extends BaseActivity {
    /**
     * The free flag of the unit, from canList ("f" of a JSON canList, else canList itself).
     * PageSkippingUtil reads it when it builds a deep-link stack from here.
     */
    public String isFree;
    private String functionId;
    private String cid;
    private int unitId;
    private String canList;
    private String pid;
    private String pPath;
    private DownLoadingView dlv;
    private DataHandler handler;
    /**
     * Makes open run at most once. goBack also sets it, so a download message that arrives after
     * the user cancelled neither opens the target nor shows an error.
     */
    private boolean opened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load_data);
        StatusBarUtil.setTransparentBar(this, 0, 0);
        if (CustomUtils.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        dlv = findViewById(R.id.pridero_dlv);
        dlv.setCallBack(new DownLoadingView.progressCallBack() {
            @Override
            public void cancelCallBack() {
                goBack();
            }
        });
        Intent intent = getIntent();
        functionId = intent.getStringExtra("functionId");
        cid = intent.getStringExtra("cid");
        unitId = intent.getIntExtra("unitId", 0);
        canList = intent.getStringExtra("canList");
        pid = intent.getStringExtra("pid");
        pPath = intent.getStringExtra("pPath");
        // Examples: canList {"f":"1"} gives "1", a plain "1" gives "1", and JSON without "f" or
        // JSON that does not parse gives canList unchanged. Null or empty stays as it is.
        isFree = freeFlag(canList);
        handler = new DataHandler(this);
        // A pid extra selects the message path even if study extras are also present.
        if (!TextUtils.isEmpty(pid)) {
            loadMessage();
        } else {
            loadData();
        }
    }

    private void loadData() {
        String data;
        // A missing unitId extra defaults to 0 and so loads the catalog.
        if (unitId == 0) {
            data = DataManager.getInstance().getDir(1, cid, handler);
        } else {
            data = DataManager.getInstance().getUnitData(1, cid, unitId, handler);
        }
        // Data already on the card opens at once; otherwise the download's message 4 does.
        if (!TextUtils.isEmpty(data)) {
            open();
        }
    }

    /**
     * pPath is an OSS path "bucket/key" (as the message's cover files are); the package is a zip
     * unpacked into /message/&lt;pid&gt;/.
     */
    private void loadMessage() {
        List<String> sdCards = SdCardInfo.getInstance().getSdCardsList();
        // If the unpacked page is already on a card, the download is skipped.
        String page = FileUtils.checkFilePath("/message/" + pid + "/detail/message.htm", sdCards);
        if (!TextUtils.isEmpty(page)) {
            open();
            return;
        }
        // pPath must be set whenever pid is. Example: "bkt/dir/p.zip" gives bucket "bkt" and key
        // "dir/p.zip". With no slash, or a slash at index 0, the bucket is "" and the key is the
        // whole path.
        int slash = pPath.indexOf('/');
        String bucket = slash > 0 ? pPath.substring(0, slash) : "";
        String objectKey = slash > 0 ? pPath.substring(slash + 1) : pPath;
        // The folder has to exist before the download writes into it.
        FileUtils.createFile("message/" + pid);
        String localPath = FileUtils.getWriteSdCard(sdCards) + "/message/" + pid;
        DataManager.getInstance().downLoadFile(1, bucket, objectKey, localPath, handler, "message_" + pid);
    }

    private void open() {
        if (opened) {
            return;
        }
        opened = true;
        if (!TextUtils.isEmpty(pid)) {
            Intent intent = new Intent(this, MessageDetailActivity.class);
            intent.putExtra("pid", pid);
            startActivity(intent);
        } else {
            PageSkippingUtil.startStudyActivity(this, functionId, cid, unitId, canList);
        }
        finish();
    }

    /**
     * Marking the screen as opened stops any later download message from starting the target.
     */
    private void goBack() {
        opened = true;
        finish();
        overridePendingTransition(R.anim.infromright, R.anim.outtoleft);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the cancel button, with the slide animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued download messages so that none reach the handler once the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private static String freeFlag(String canList) {
        if (TextUtils.isEmpty(canList) || !canList.trim().startsWith("{")) {
            return canList;
        }
        try {
            JSONObject object = new JSONObject(canList);
            return object.has("f") ? object.optString("f") : canList;
        } catch (JSONException e) {
            return canList;
        }
    }

    /**
     * Download messages: 1000 + percent is progress, 4 (downloaded) and 6 (already current) open
     * the target, 5 is a failure.
     */
    private static class DataHandler extends Handler {
        /**
         * The weak reference keeps a pending download from holding a closed screen in memory.
         */
        private final WeakReference<DownLoadDataActivity> reference;

        DataHandler(DownLoadDataActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DownLoadDataActivity activity = reference.get();
            if (activity == null || activity.opened) {
                return;
            }
            // Example: 1042 means 42 percent. The bar is only updated while it is visible.
            if (msg.what >= 1000) {
                if (activity.dlv.getVisibility() == View.VISIBLE) {
                    activity.dlv.setProgress(msg.what - 1000);
                }
            } else if (msg.what == 4 || msg.what == 6) {
                activity.open();
            } else if (msg.what == 5) {
                // After a failure the screen stays open; the user leaves through cancel or back.
                DialogUtil.dialogNetworkError(activity);
            }
        }
    }
}
