/*
 * Handles permission-request events from a customer-service SDK by showing an explanation dialog
 * for each request. The constructor maps each permission to a display label, and
 * transToPermissionStr turns a request's permission list into a joined label string for the dialog
 * text. onEvent skips the dialog for scene type 10 and for any scene already flagged as denied,
 * and it reports success to the SDK only when the user confirms. onDenyEvent sets that per-scene
 * flag in shared preferences, so later requests for the same scene return without a dialog.
 */
package com.pridero.library2019;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.views.ObjectiveDialog;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DemoRequestPermissionEvent implements UnicornEventBase<RequestPermissionEventEntry> {
    private Context mApplicationContext;
    /**
     * Both storage permissions map to one label and the three media permissions to another, so
     * transToPermissionStr shows each label once.
     */
    private Map<String, String> h5MessageHandlerMap = new HashMap<>();

    public DemoRequestPermissionEvent(Context applicationContext) {
        mApplicationContext = applicationContext;
        //1.麦克风权限
        h5MessageHandlerMap.put(Manifest.permission.RECORD_AUDIO, "麦克风");
        //2.相机权限
        h5MessageHandlerMap.put(Manifest.permission.CAMERA, "相机");
        //3.存储权限
        h5MessageHandlerMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储");
        h5MessageHandlerMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");

        // android新权限
        h5MessageHandlerMap.put(Manifest.permission.READ_MEDIA_AUDIO, "多媒体文件");
        h5MessageHandlerMap.put(Manifest.permission.READ_MEDIA_IMAGES, "多媒体文件");
        h5MessageHandlerMap.put(Manifest.permission.READ_MEDIA_VIDEO, "多媒体文件");
    }

    private String transToPermissionStr(List<String> permissionList) {
        if (permissionList == null || permissionList.size() == 0) {
            return "";
        }

        // The set drops duplicate labels, and its iteration order, not the list order, decides the
        // order of the joined text.
        Set<String> msgSet = new HashSet<>();
        for (int i = 0; i < permissionList.size(); i++) {
            // Permissions missing from the map are skipped. For CAMERA, READ_EXTERNAL_STORAGE and
            // WRITE_EXTERNAL_STORAGE the result is 相机 and 存储 joined by 、, in either order.
            if (!TextUtils.isEmpty(h5MessageHandlerMap.get(permissionList.get(i)))) {
                msgSet.add(h5MessageHandlerMap.get(permissionList.get(i)));
            }
        }

        if (msgSet.isEmpty()) {
            return "";
        }

        StringBuilder msg = new StringBuilder();
        Iterator<String> itr = msgSet.iterator();
        String itrString = null;
        while (itr.hasNext()) {
            itrString = itr.next();
            msg.append(itrString);
            msg.append("、");
        }
        if (msg.length() > 0) {
            // Removes the separator appended after the last label.
            msg.deleteCharAt(msg.length() - 1);
        }
        return msg.toString();
    }

    @Override
    public void onEvent(final RequestPermissionEventEntry requestPermissionEventEntry, Context context, final EventCallback<RequestPermissionEventEntry> callback) {
        String[] sceenArray = new String[]{
                "从本地选择媒体文件(视频和图片)",
                "拍摄视频场景",
                "保存图片到本地",
                "保存视频到本地",
                "选择本地视频",
                "选择本地文件",
                "选择本地图片",
                "拍照",
                "录音",
                "视频客服",
                "通知栏权限"
        };

        // Used directly as an index into sceenArray, so it must be from 0 to 10.
        int typeSence = requestPermissionEventEntry.getScenesType();
        if (typeSence == 10) {
            return;
        }

        // The key is the scene type plus "_Permissions", the same key that onDenyEvent writes.
        boolean deny = SharePreferenceUtils.getBoolean(mApplicationContext, typeSence + "_Permissions", false);

        if (deny) {
            Log.d("test", "您没有该权限，请在系统设置进行权限获取再次重启应用");
            return;
        }

        final String permission = transToPermissionStr(requestPermissionEventEntry.getPermissionList());
        ObjectiveDialog dialog = new ObjectiveDialog(context);
        String msg =
                "为保证您" + sceenArray[typeSence] + "功能的正常使用，需要使用您的：" + (TextUtils.isEmpty(permission) ? "相关" : permission) + "权限，\n拒绝或取消不影响使用其他服务";

        dialog.setPrivacyyinsitv(msg);
        dialog.setListener(new ObjectiveDialog.OnClickListener() {
            @Override
            public void onOk() {
                callback.onProcessEventSuccess(requestPermissionEventEntry);
            }

            @Override
            public void onNo() {

            }
        });
        dialog.show();


    }

    /**
     * 自定义处理结果
     *
     * @param context of view
     * @return 是否进行事后的默认的Toast处理
     */
    @Override
    public boolean onDenyEvent(Context context, RequestPermissionEventEntry entry) {
        String permission = transToPermissionStr(entry.getPermissionList());

        SharePreferenceUtils.setBoolean(mApplicationContext, entry.getScenesType() + "_Permissions", true);
        Log.d("test", "您没有：" + (TextUtils.isEmpty(permission) ? "相关" : permission) + "权限，\n请在系统设置打开相关权限");
        return true;
    }
}
