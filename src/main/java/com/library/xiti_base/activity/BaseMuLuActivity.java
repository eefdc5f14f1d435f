/*
 * Base activity that loads the stored book and user ids when it is created. After a login result
 * it wipes two local error-book folders and asks XitiDataManager to reload error-book data through
 * one shared handler, which is emptied when the activity is destroyed.
 */
package com.library.xiti_base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.library.xiti_base.utils.Constant;
import com.library.xiti_base.utils.XitiDataManager;

public class BaseMuLuActivity extends BaseActivity {

    /**
     * Passed to XitiDataManager, so onDestroy can drop every message and callback still pending on
     * it.
     */
    private Handler handler = new Handler();
    protected String bid;
    protected String uid;
    protected String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bid = SharePreferenceUtils.getString(this, Constant.BID, "");
        uid = SharePreferenceUtils.getString(this, "nid", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 41 with a loginST extra equal to LoginActivity.LOGIN_STATE starts the
        // refresh; any other result leaves the local folders in place.
        if (resultCode == 41) {
            if (LoginActivity.LOGIN_STATE == data.getIntExtra("loginST", 0)) {
                userID = ProjectInfo.getUserId();

                String err_db_path=FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "error_book");
                String err_db_pathx=FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), "Osstemp/errorbook_sx");
                FileUtils.deleteFolderFile(err_db_path, true);
                FileUtils.deleteFolderFile(err_db_pathx, true);
                // The reload runs 300 ms later on a fresh Handler, after both folders are deleted,
                // but its results go to the shared handler.
                new Handler().postDelayed(() -> {
                    XitiDataManager.getInstance().getErrBooks(handler);
                    XitiDataManager.getInstance().getErrBookVer(handler);
                }, 300);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

}
