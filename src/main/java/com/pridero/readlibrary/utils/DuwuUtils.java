/*
 * Looks for <dir>/mod/catalog.txt on the known storage cards and, when found, wraps its contents
 * and the folder's location in a JSON-shaped string. In both cases it also passes type, dir and
 * handler to DataManager.getDir; without the catalog it returns null.
 */
package com.pridero.readlibrary.utils;

import android.os.Handler;
import android.text.TextUtils;

import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;

import java.util.List;

public class DuwuUtils {
    public static String getDir(int type,String dir, Handler handler) {
        List<String> sdCards = SdCardInfo.getInstance().sdCardsList;
        String fileName = "/" + dir + "/mod/";
        String catalogPath = fileName + "catalog.txt";
        if(TextUtils.isEmpty(FileUtils.checkFilePath(catalogPath, sdCards))){
            DataManager.getInstance().getDir(type, dir, handler);
            return null;
        }
        String catalog = FileUtils.getStrFromFile(sdCards, catalogPath);
        LogUtils.e(catalog);
        String address = FileUtils.checkFilePath(fileName,sdCards);
        LogUtils.e(address);
        // catalog is inserted unquoted, so the result is valid JSON only when the file itself
        // holds JSON.
        String data = "{\"address\":\"" + address +"\",\"data\":" + catalog + "}";
        LogUtils.e(data);
        DataManager.getInstance().getDir(type, dir, handler);
        return data;
    }
}
