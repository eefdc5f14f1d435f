/*
 * Drives runtime-permission requests for a host Activity. applyPermissions picks the listed
 * permissions that are neither granted nor flagged as asked, shows an ObjectiveDialog on its first
 * call, and then requests the missing ones one at a time. The host must pass each result to
 * onRequestPermissionsResult, which flags the request code through SharePreferenceUtils. On a
 * grant it clears the flag and either notifies the listener or calls applyPermissions for the next
 * permission. Denials lead to an explanation dialog or to the app settings screen, whose return
 * must go to onActivityResult; the listener runs only once every listed permission is granted.
 */
package com.pridero.library2019.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.library2019.R;
import com.pridero.library2019.views.ObjectiveDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps per-instance state (number, isDialog, the model list) across the request, result and
 * settings callbacks, so one instance has to serve the Activity for the whole chain.
 */
public class PermissionHelper {

    private static final String TAG = "PermissionHelper";
    /**
     * Request codes double as flag keys, so code 102 is stored under "102_Permissions".
     * onRequestPermissionsResult handles only 101, 102 and 103, so a model given any other code
     * never has its result processed.
     */
    private static final int READ_PHONE_STATE_CODE = 101;
    private static final int WRITE_EXTERNAL_STORAGE_CODE = 102;
    private static final int RECORD_AUDIO = 103;
    /**
     * Passed to startActivityForResult when the settings page is opened; onActivityResult reacts
     * only to this code.
     */
    private static final int REQUEST_OPEN_APPLICATION_SETTINGS_CODE = 12345;

    /**
     * 持有的一个activity
     */
    private Activity mActivity;

    /**
     * 所有要申请的权限列表
     */
    private PermissionModel[] mPermissionModels = new PermissionModel[]{
            new PermissionModel("存储空间", Manifest.permission.WRITE_EXTERNAL_STORAGE, "我们需要您允许我们读写你的存储卡，以方便我们临时保存一些数据", WRITE_EXTERNAL_STORAGE_CODE),
            new PermissionModel("录音权限", Manifest.permission.RECORD_AUDIO, "我们需要您允许我们录音", RECORD_AUDIO)
    };

    private OnApplyPermissionListener mOnApplyPermissionListener;

    /**
     * Replaces the whole list; applyPermissions keeps the still-missing subset separately, so the
     * array passed in is kept as given.
     */
    public void setmPermissionModels(PermissionModel[] mPermissionModels) {
        // Set this before applyPermissions. The name and explain lookups and the all-granted check
        // read the same field, so replacing it mid-chain changes what later results are checked
        // against.
        this.mPermissionModels = mPermissionModels;
    }

    /**
     * Counts shown ObjectiveDialogs. At 0 the next applyPermissions shows the dialog first; after
     * that, later calls request directly without it, whichever button was pressed.
     */
    private int number = 0;

    /**
     * When true, pressing OK on the first-denial explanation dialog does not call applyPermissions
     * again, so the chain stops there.
     */
    private boolean isDialog = false;

    public PermissionHelper(Activity activity) {
        this.mActivity = activity;
    }


    /**
     * 申请权限结果监听器
     */
    public interface OnApplyPermissionListener {
        void onAfterApplyAllPermission();
    }

    public void setOnApplyPermissionListener(OnApplyPermissionListener onApplyPermissionListener) {
        mOnApplyPermissionListener = onApplyPermissionListener;
    }

    /**
     * 开始申请权限
     */
    public void applyPermissions() {
        // A model is pending when it is not granted and its "<code>_Permissions" flag is unset. A
        // flag left set after a denial keeps that permission out of later rounds until a grant
        // result for the same code removes it.
        List<PermissionModel> permissionModelList = new ArrayList<>();
        for (PermissionModel permissionModel : mPermissionModels) {
            if (ContextCompat.checkSelfPermission(mActivity, permissionModel.permission) !=
                    PackageManager.PERMISSION_GRANTED && !SharePreferenceUtils.getBoolean(mActivity, String.valueOf(permissionModel.requestCode + "_Permissions"), false)) {
                //权限没有申请过则加入本次需要申请的对象中
                permissionModelList.add(permissionModel);
            }
        }
        // No pending model means one of two things. Either everything is granted and the listener
        // runs, or the remaining missing permissions were all asked before, so only a toast is
        // shown and nothing is requested.
        if (permissionModelList.size() == 0) {
            //将所有的权限全部申请过了
            if (isAllRequestedPermissionGranted()) {
                if (mOnApplyPermissionListener != null) {
                    mOnApplyPermissionListener.onAfterApplyAllPermission();
                }
            } else {
                ToastUtils.show(mActivity, "您没有该权限，请在系统设置进行权限获取再次重启应用", Toast.LENGTH_SHORT);
            }
            return;
        }
        //申请哪些权限
        final PermissionModel[] pendingModels = new PermissionModel[permissionModelList.size()];
        for (int i = 0; i < permissionModelList.size(); i++) {
            // The missing subset is kept apart from the field, so
            // isAllRequestedPermissionGranted and the lookups still see the whole list.
            pendingModels[i] = permissionModelList.get(i);
        }
        // The dialog text is chosen from what is still missing. The dialog is built on every call
        // but shown only while number is 0.
        ObjectiveDialog objectiveDialog = new ObjectiveDialog(mActivity);
        //是否只有一个权限 只有一个权限时要进行区分弹窗进行提示
        if (pendingModels.length == 1) {
            // A single pending permission other than RECORD_AUDIO leaves whatever text
            // ObjectiveDialog starts with.
            if (TextUtils.equals(Manifest.permission.RECORD_AUDIO, pendingModels[0].permission)) {
                objectiveDialog.setPrivacyyinsitv(mActivity.getString(R.string.objective1));
            }
        } else {
            //多个权限
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // With the default two-model list, this branch is reached only when both are
                // missing, so objective2 is used. objective1 applies only to a replaced list where
                // storage is granted but two other models are pending.
                objectiveDialog.setPrivacyyinsitv(mActivity.getString(R.string.objective2));
            } else {
                objectiveDialog.setPrivacyyinsitv(mActivity.getString(R.string.objective1));
            }
        }
        // Later rounds skip the dialog and request just the first pending model that is still
        // missing. Its result re-enters through onRequestPermissionsResult, which calls
        // applyPermissions again for the rest.
        if (number > 0) {
            try {
                //这里只是申请一个权限
                for (PermissionModel permissionModel : pendingModels) {
                    if (ContextCompat.checkSelfPermission(mActivity, permissionModel.permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mActivity, new String[]{permissionModel.permission}, permissionModel.requestCode);
                        return;
                    }
                }
                // Reached only if none of the pending models is still missing when re-checked
                // here.
                if (mOnApplyPermissionListener != null) {
                    mOnApplyPermissionListener.onAfterApplyAllPermission();
                }
            } catch (Throwable ex) {
                // Any Throwable is logged and swallowed, leaving the chain idle until
                // applyPermissions is called again.
                Log.e(TAG, "", ex);
            }

        } else {

            // In the first round nothing is requested until OK is pressed. onNo does nothing, so
            // pressing No leaves the permissions unrequested while number still becomes 1.
            objectiveDialog.setListener(new ObjectiveDialog.OnClickListener() {
                @Override
                public void onOk() {
                    try {
                        for (PermissionModel permissionModel : pendingModels) {
                            if (ContextCompat.checkSelfPermission(mActivity, permissionModel.permission) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(mActivity, new String[]{permissionModel.permission}, permissionModel.requestCode);
                                return;
                            }
                        }
                        if (mOnApplyPermissionListener != null) {
                            mOnApplyPermissionListener.onAfterApplyAllPermission();
                        }
                    } catch (Throwable ex) {
                        Log.e(TAG, "", ex);
                    }
                }

                @Override
                public void onNo() {
                }
            });
            objectiveDialog.show();
            // Incremented right after show rather than on OK, so later calls skip the dialog.
            number++;
        }
    }


    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    /**
     * 处理权限申请的结果
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any other request code is ignored. The flag is set before the outcome is read, so a
        // denial leaves it set and applyPermissions will skip that permission next time.
        switch (requestCode) {
            case READ_PHONE_STATE_CODE:
            case WRITE_EXTERNAL_STORAGE_CODE:
            case RECORD_AUDIO:
                //将权限申请过的记录标记
                SharePreferenceUtils.setBoolean(mActivity, String.valueOf(requestCode + "_Permissions"), true);
                try {
                    // Only the first entry is read because each request carries one permission. An
                    // empty grantResults, or an exception in this block, falls through to the
                    // grant path below: the flag is cleared and the state is re-checked.
                    if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) { //表示权限申请失败
                        // When the user may still be asked again, OK shows the model's explain
                        // text and, unless isDialog is set, reruns applyPermissions. That round
                        // skips this permission because its flag stays set, so it moves on to the
                        // others or shows the toast.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[0])) {
                            //---------------没有选中拒绝后不再询问，第一次拒绝的时候进入这里----------------------
                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                                    .setTitle("权限申请").setMessage(findPermissionExplain(permissions[0]))
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            if (!isDialog) {
                                                applyPermissions();
                                            }

                                        }
                                    });

                            // Not cancelable, so the back key does not dismiss it; only the button
                            // leaves it.
                            builder.setCancelable(false);
                            builder.show();
                        } else {
                            //---------------已经选中拒绝后不再询问，第二次拒绝后进入这里----------------------
                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                                    .setTitle("权限申请").setMessage("请在打开的窗口的权限中开启" + findPermissionName(permissions[0]) + "权限，以正常使用本应用")
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Opens the app details settings. The return arrives
                                            // at onActivityResult with
                                            // REQUEST_OPEN_APPLICATION_SETTINGS_CODE, and the
                                            // boolean result is not used.
                                            openApplicationSettings(REQUEST_OPEN_APPLICATION_SETTINGS_CODE);
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {


                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancelling finishes the host Activity, ending the
                                            // flow without notifying the listener.
                                            mActivity.finish();

                                        }
                                    });

                            builder.setCancelable(false);
                            builder.show();
                        }
                        // Returning here keeps the flag set, which is what excludes the denied
                        // permission from later applyPermissions rounds.
                        return;
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                //清除申请记录
                SharePreferenceUtils.remove(mActivity, String.valueOf(requestCode + "_Permissions"));
                // After a grant, either everything is granted and the listener runs, or
                // applyPermissions requests the next missing permission. Because number is already
                // above 0, that call goes straight to the system request.
                if (isAllRequestedPermissionGranted()) {

                    if (mOnApplyPermissionListener != null) {

                        mOnApplyPermissionListener.onAfterApplyAllPermission();
                    }
                } else {
                    applyPermissions();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 从设置页面返回后检查权限，未全部授予则关闭页面
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings return is handled. resultCode and data are ignored and the decision
        // rests on re-reading the permission state; anything still missing finishes the Activity.
        switch (requestCode) {
            default:
                break;
            case REQUEST_OPEN_APPLICATION_SETTINGS_CODE:
                //从权限设置页面返回了
                if (isAllRequestedPermissionGranted()) {
                    if (mOnApplyPermissionListener != null) {
                        mOnApplyPermissionListener.onAfterApplyAllPermission();
                    }
                } else {
                    mActivity.finish();
                }

                break;
        }
    }

    /**
     * 是否申请了所有请求的权限
     */
    public boolean isAllRequestedPermissionGranted() {
        // Checks the whole mPermissionModels list, including permissions that applyPermissions
        // filtered out.
        for (PermissionModel permissionModel : mPermissionModels) {
            if (ContextCompat.checkSelfPermission(mActivity, permissionModel.permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        // An empty model list counts as fully granted.
        return true;
    }

    /**
     * 打开应用程序设置页面
     *
     * @param requestCode 请求码
     * @return 是否打开成功
     */
    private boolean openApplicationSettings(int requestCode) {
        boolean result = false;
        try {
            // Targets this app's own details page through a "package:" URI. Any failure is logged
            // and reported as false.
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mActivity.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            mActivity.startActivityForResult(intent, requestCode);
            result = true;
        } catch (Throwable ex) {
            Log.e(TAG, "", ex);
        }
        return result;
    }


    /**
     * Returns the explain text of the first model whose permission matches, skipping null entries,
     * or null when nothing matches.
     */
    private String findPermissionExplain(String permission) {

        if (mPermissionModels == null) {
            return null;
        }
        for (PermissionModel permissionModel : mPermissionModels) {
            if (permissionModel == null || permissionModel.permission == null) {
                continue;
            }
            if (permissionModel.permission.equals(permission)) {
                return permissionModel.explain;
            }
        }

        return null;
    }

    /**
     * Same search as findPermissionExplain, but returns the display name used in the
     * go-to-settings message.
     */
    private String findPermissionName(String permission) {

        if (mPermissionModels == null) {
            return null;
        }
        for (PermissionModel permissionModel : mPermissionModels) {
            if (permissionModel == null || permissionModel.permission == null) {
                continue;
            }
            if (permissionModel.permission.equals(permission)) {
                return permissionModel.name;
            }
        }

        return null;
    }

    /**
     * 申请的权限类，按照自己需求修改申请的权限
     */
    public static class PermissionModel {
        /**
         * Inserted into the go-to-settings prompt built in onRequestPermissionsResult.
         */
        public String name;

        /**
         * Manifest permission that is checked and requested, and the key that results are matched
         * against in the lookups.
         */
        public String permission;

        /**
         * Message of the explanation dialog shown after a denial the user can still be asked about
         * again.
         */
        public String explain;

        /**
         * Sent with the request and used to build the "<code>_Permissions" flag key; models that
         * share a code share one flag.
         */
        public int requestCode;

        public PermissionModel(String name, String permission, String explain, int requestCode) {
            this.name = name;
            this.permission = permission;
            this.explain = explain;
            this.requestCode = requestCode;
        }
    }

}
