/*
 * Handles a click by saving the map's key-1 string as titleNameZH and opening the "ZH" video
 * catalog at the position parsed from key 0. A call within two seconds of the last accepted one is
 * ignored.
 */
package com.jalbevo.zxhome.myInterface;

import android.app.Activity;

import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;

import java.util.Map;

/*
 * 主页点击作文等正常无限制使用
 *
 */
public class ZongHeImp implements ZongHeClickListener {

    long lastTime = 0;
    long currentTime = 0;
    private Activity instance;

    public ZongHeImp(Activity instance) {
        this.instance = instance;
    }

    @Override
    public void onZongHeClick(Map<Integer, String> map) {
        currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > 2000) {
            SharePreferenceUtils.setString(instance, "titleNameZH", map.get(1));
            // Key 0 must be a decimal integer string; otherwise parseInt throws.
            int location = Integer.parseInt(map.get(0));
            PageSkippingUtil.startVideoCatalogActivity(instance, "ZH", location);
            // Advanced only for accepted calls, so a rapid burst triggers just once.
            lastTime = currentTime;
        }
    }
}
