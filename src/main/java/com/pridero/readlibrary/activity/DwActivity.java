/*
 * Waits until a unit's data is available, shows download progress, then opens the screen that
 * matches the unit's type and closes itself. The type and book name come from the JSON string in
 * the "canList" extra. DataManager is asked for the unit data with DwHandler, and init runs at
 * once when data is already returned, or later when message 4 arrives. Messages of 1000 or more
 * carry progress, and message 5 shows a network error dialog.
 */
package com.pridero.readlibrary.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.DialogUtil;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.views.DownLoadingView;
import com.pridero.readlibrary.R;
import com.pridero.readlibrary.base.BaseActivity;
import com.pridero.readlibrary.utils.StringUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this screen with ARouter under the given path, so it can be opened by path instead of
 * by class.
 */
@Route(path = "/dw/activity")
public class DwActivity extends BaseActivity {
    private DwHandler handler;
    private DownLoadingView dlv;
    String bid;
    /**
     * Lets init forward at most once, whether it is reached from onCreate or from the handler.
     */
    private boolean flag = true;
    String canlist;
    String cid;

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
        dlv = findViewById(com.example.library2019.R.id.pridero_dlv);
        // Cancelling from the progress view leaves through GoBack.
        dlv.setCallBack(new DownLoadingView.progressCallBack() {
            @Override
            public void cancelCallBack() {
                GoBack();
            }
        });
        canlist = getIntent().getStringExtra("canList");
        bid = getIntent().getStringExtra("unitId");
        // bidI defaults to 0 and is used only for the request; the raw unitId string is forwarded
        // unchanged, and the target screens parse it themselves.
        int bidI = 0;
        if (!StringUtil.isEmpty(bid)) {
            bidI = Integer.parseInt(bid);
        }
        cid = getIntent().getStringExtra("cid");
        handler = new DwHandler(this);
        String data = DataManager.getInstance().getUnitData(1, cid, bidI, handler);
        // The returned data is discarded; only whether it is empty matters, since each target
        // screen repeats the same DataManager call.
        if (!StringUtil.isEmpty(data)) {
            try {
                init();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * flag is cleared before parsing, so a JSONException leaves it false and later messages never
     * retry. optInt gives 0 for a missing type, which matches no branch. Types 1 and 5 both open
     * OutsideReadingActivity; 5 adds isPingyin true and canList, while 1 passes neither. Types 2,
     * 3 and 4 open AncientPoetryActivity, EnStoryActivity and ArchaismActivity.
     */
    private void init() throws JSONException {
        if (flag) {
            flag = false;
            JSONObject object = new JSONObject(canlist);
            int type = object.optInt("type");
            String bookName = object.optString("name");
            if (type == 1) {
                Intent api = new Intent(DwActivity.this, OutsideReadingActivity.class);
                api.putExtra("bookName", bookName);
                api.putExtra("unitId", bid);
                api.putExtra("cid", cid);
                startActivity(api);
            }
            if (type == 2) {
                Intent api = new Intent(DwActivity.this, AncientPoetryActivity.class);
                api.putExtra("unitId", bid);
                api.putExtra("bookName", bookName);
                api.putExtra("cid", cid);
                api.putExtra("canList", canlist);
                startActivity(api);
            }
            if (type == 3) {
                Intent api = new Intent(DwActivity.this, EnStoryActivity.class);
                api.putExtra("unitId", bid);
                api.putExtra("bookName", bookName);
                api.putExtra("cid", cid);
                api.putExtra("canList", canlist);
                startActivity(api);
            }
            if (type == 4) {
                Intent api = new Intent(DwActivity.this, ArchaismActivity.class);
                api.putExtra("unitId", bid);
                api.putExtra("bookName", bookName);
                api.putExtra("cid", cid);
                api.putExtra("canList", canlist);
                startActivity(api);
            }
            if (type == 5) {
                Intent api = new Intent(DwActivity.this, OutsideReadingActivity.class);
                api.putExtra("unitId", bid);
                api.putExtra("isPingyin", true);
                api.putExtra("bookName", bookName);
                api.putExtra("canList", canlist);
                api.putExtra("cid", cid);
                startActivity(api);
            }
            // Runs for every type, including unmatched ones, so an unknown type closes this screen
            // without opening another.
            finish();
        }

    }

    /**
     * Closes the screen and applies the library's infromright and outtoleft animations in place of
     * the default transition.
     */
    private void GoBack() {
        finish();
        overridePendingTransition(com.example.library2019.R.anim.infromright,
                com.example.library2019.R.anim.outtoleft);
    }


    /**
     * Static handler with a weak reference, so a pending message does not keep a closed activity
     * alive.
     */
    static class DwHandler extends Handler {
        WeakReference<DwActivity> weakReference;

        public DwHandler(DwActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DwActivity activity = weakReference.get();
            // Ignores messages once the activity is gone or finishing, so no forwarding or dialog
            // happens after leaving.
            if (activity == null || activity.isFinishing()) return;
            if (Thread.currentThread().isInterrupted()) return;
            // Progress is encoded as 1000 plus the value; for example, what 1045 sets progress 45.
            // It is applied only while the progress view is visible.
            if (msg.what >= 1000) {
                if (activity.dlv.getVisibility() == View.VISIBLE) {
                    activity.dlv.setProgress(msg.what - 1000);
                }
            } else {
                switch (msg.what) {
                    case 4: {
                        try {
                            activity.init();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    // Shows the error dialog and leaves this screen open.
                    case 5:
                        DialogUtil.dialogNetworkError(activity);
                        break;
                }
            }

        }
    }
}
