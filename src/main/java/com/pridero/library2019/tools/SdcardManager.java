/*
 * Lists the device's storage volume paths and reports each one's free space in megabytes, ordered
 * from most to least free. Either constructor fetches the platform StorageManager and looks up its
 * getVolumePaths method by reflection. getVolumePaths calls that method on API 14 and later, and
 * below that falls back to the primary external storage directory when it is mounted. getInitDir
 * measures every returned path with StatFs and flattens the sorted result into one list of
 * alternating path and size strings.
 */
package com.pridero.library2019.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.LogUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SdcardManager {
    private Method mMethod;
    private StorageManager mStorageManager;
    private Activity mActivity;

    /**
     * With a null activity, neither the storage service nor the method is set, so every later
     * volume query returns null and getInitDir returns an empty list.
     */
    public SdcardManager(Activity activity) {
        this.mActivity = activity;
        if (null != mActivity) {
            mStorageManager = (StorageManager) mActivity
                    .getSystemService(Context.STORAGE_SERVICE);
            try {
                // If the lookup fails, mMethod stays null and getVolumePathsFor14 then returns
                // null.
                mMethod = mStorageManager.getClass().getMethod("getVolumePaths");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the application-wide context, so it can be built without an Activity.
     */
    public SdcardManager() {
        mStorageManager = (StorageManager) MyApplication.mContext
                .getSystemService(Context.STORAGE_SERVICE);
        try {
            mMethod = mStorageManager.getClass().getMethod("getVolumePaths");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    String[] getVolumePathsFor14() {
        try {
            if (mMethod == null) {
                return null;
            }
            // Invokes the reflected method on the stored service; an access or invocation failure
            // is printed and falls through to a null result.
            return (String[]) mMethod.invoke(mStorageManager);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    String[] getVolumePaths() {
        // Below API 14 only the primary external directory is reported, and only while its state
        // is MEDIA_MOUNTED; otherwise the result is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return getVolumePathsFor14();
        } else if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            return new String[]{Environment.getExternalStorageDirectory()
                    .getAbsolutePath()};
        }
        return null;
    }

    public List<String> getInitDir(){
        String[] str = getVolumePaths();
        List<String> name = new ArrayList<>();
        List<Long> volume = new ArrayList<>();
        String[] arr;
        Long[] arr2;
        // A null from getVolumePaths yields an empty list.
        for (int i = 0; str != null && i < str.length; i++) {
            File path = new File(str[i]);
            if(path.list() != null) {
                StatFs stat = new StatFs(path.getPath());

                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                // Free space in whole megabytes, from available blocks times block size with
                // integer division: 262144 blocks of 4096 bytes give 1073741824 bytes, which is
                // 1024.
                long totalSize = availableBlocks * blockSize/1024/1024;
                name.add(str[i].toString());
                volume.add(totalSize);
                LogUtils.e("url:" + i + "--" + str[i].toString() + "--noooo!");
            }else{
                LogUtils.e("url:" + i + "--" + str[i].toString() + "--noooo!");
                StatFs stat = new StatFs(path.getPath());

                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                long totalSize = availableBlocks * blockSize/1024/1024;
                name.add(str[i].toString());
                volume.add(totalSize);
            }
        }
        int length = name.size();
        LogUtils.e("length:" + length);
        arr = name.toArray(new String[length]);
        arr2 = volume.toArray(new Long[length]);
        // sort volumes by free space, largest first
        for(int i = 0; i < length; i++){
            for(int j = 0;j < length-1;j++) {
                if (arr2[j] < arr2[j + 1]) {
                    String temp = arr[j];
                    Long temp2 = arr2[j];

                    // Paths and sizes are swapped together so each path keeps its own size; the
                    // strict comparison leaves equal sizes in their original order.
                    arr[j] = arr[j + 1];
                    arr2[j] = arr2[j + 1];

                    arr[j + 1] = temp;
                    arr2[j + 1] = temp2;
                }
            }
        }
        // The output alternates path and size string, for example [/a, 1024, /b, 512], so callers
        // read pairs at even and odd indices; its size is twice the volume count.
        List<String> list = new ArrayList<>();
        for(int i = 0; i < length; i++){
            list.add(arr[i]);
            list.add(arr2[i] + "");
        }
        return list;
    }

}
