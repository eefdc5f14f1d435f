/*
 * Shows the account cancellation agreement and deletes the user's account on the server. Ticking
 * the selection row flips the shared select flag and restyles the confirm button, and the confirm
 * tap calls removeUser only while that flag is true. removeUser posts the encoded user id with
 * xUtils. On a "200" status it deletes three locally cached files found on the SD card list and
 * shows a success toast. Any response body closes the screen, while a network error leaves it open
 * for another try.
 */
package com.pridero.library2019.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CoursePayUtil;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.ToastUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AccountCancellationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvSure;
    private String mUserId;
    private LinearLayout mLlSelection;
    private ImageView mIvSelection;
    /**
     * Checkbox state, false until the user ticks the row; it gates the cancellation request.
     */
    private boolean select;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layout arguments are the same resource.
        CustomUtils.setPadMode(this,R.layout.activity_account_cancellation,R.layout.activity_account_cancellation);
        initView();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText("账号注销协议");

        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTvSure.setOnClickListener(this);

        mLlSelection = (LinearLayout) findViewById(R.id.ll_selection);
        mLlSelection.setOnClickListener(this);
        mIvSelection = (ImageView) findViewById(R.id.iv_selection);
        // On pads, the left and right padding is set to the dimension value, truncated to whole
        // pixels.
        if (CustomUtils.isPad(this)){
            LinearLayout concellactionLayout = (LinearLayout) findViewById(R.id.concellactionLayout);
            int sideSpacing = (int) getResources().getDimension(R.dimen.ysf_message_faq_list_height);
            concellactionLayout.setPadding(sideSpacing, concellactionLayout.getTop(), sideSpacing, concellactionLayout.getBottom());
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_sure) {
            // Confirm does nothing until the box is ticked, so no request is sent without
            // agreement.
            if (select) {
                removeUser();
            }
        } else if (id == R.id.ll_selection) {
            // Toggles the flag and swaps both images together, keeping the checkbox icon and the
            // button style matched to select.
            if (select) {
                mIvSelection.setBackgroundResource(R.drawable.zh_1);
                mTvSure.setBackgroundResource(R.drawable.shape_c22_solide_afafaf);
                select = false;
            } else {
                mIvSelection.setBackgroundResource(R.drawable.zh_2);
                mTvSure.setBackgroundResource(R.drawable.shape_c22_solide_ff6521);
                select = true;
            }
        }
    }

    private void removeUser() {
        // The user id is read when the request is made, not cached from onCreate.
        mUserId = ProjectInfo.getUserId();
        RequestParams params = new RequestParams("http://api.example/user_/v5_removeuser");
        // The uid goes out as a single key/value pair through codeString and travels in the pdata
        // field instead of a plain uid parameter.
        String hideSignValue = CoursePayUtil.getInstance().codeString(new String[]{"uid"}, new String[]{mUserId});
        params.addBodyParameter("pdata", hideSignValue);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.e(s);
                try {
                    JSONObject object = new JSONObject(s);
                    String status = object.optString("status");
                    // Status is compared as a string. A missing field gives an empty string from
                    // optString and falls through to the failure toast.
                    if (!TextUtils.isEmpty(status) && TextUtils.equals("200", status)) {
                        SdCardInfo sdCardInfo = SdCardInfo.getInstance();
                        List<String> sdCardsList = sdCardInfo.getSdCardsList();
                        //删除本地缓存的用户文件
                        String filePath = FileUtils.checkFilePath("/no_err",sdCardsList);
                        delFile(filePath);
                        String filePath1 = FileUtils.checkFilePath("/tu_err",sdCardsList);
                        delFile(filePath1);
                        String filePath2 = FileUtils.checkFilePath("/im_err",sdCardsList);
                        delFile(filePath2);
                        LogUtils.e(status);
                        ToastUtils.showShort(AccountCancellationActivity.this, "注销成功");
                    } else {
                        ToastUtils.showShort(AccountCancellationActivity.this, "注销失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after a success status, a failure status, or a JSONException, so any
                // response body closes the screen.
                finish();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Only the failure toast is shown here, with no finish, so the user stays on the
                // screen.
                LogUtils.e(throwable.getMessage());
                ToastUtils.showShort(AccountCancellationActivity.this, "注销失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Skips null or empty paths and files that do not exist, so a cache file that was never
     * written is not an error.
     */
    private void delFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)){
            File file = new File(filePath);
            if (file.exists()){
                file.delete();
            }
        }
    }
}
