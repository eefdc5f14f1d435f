/*
 * Resolves shop accounts to display names and avatars for message notifications, acting as a
 * user-info provider. getUserInfo and the notifier name lookup both go through getShopInfo, which
 * checks an in-memory map and falls back to UserInfoStore, caching only what it actually finds.
 * cacheShopInfo writes a model to both the map and the store. Avatar lookup instead asks the
 * runtime's registered provider, which need not be this object, then loads and rescales the image.
 */
package com.qiyukf.unicorn.user;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.qiyukf.module.log.UnicornLog;
import com.qiyukf.nimlib.NimRuntime;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.uinfo.UserInfoProvider;
import com.qiyukf.nimlib.sdk.uinfo.model.UserInfo;
import com.qiyukf.uikit.ImageLoader2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.pop.ShopInfo;
import com.qiyukf.unicorn.storage.UserInfoStore;
import com.qiyukf.unicorn.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class ShopInfoManager implements UserInfoProvider {

    /**
     * Keyed by account: getShopInfo lowercases the account before using it as a key, while
     * cacheShopInfo puts the account exactly as given.
     */
    private Map<String, ShopInfo> shopInfoCache = new HashMap<>();

    @Override
    public UserInfo getUserInfo(String account) {
        return getShopInfo(account);
    }

    public ShopInfo getShopInfo(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        // Lowercased so that "ABC" and "abc" use the same cache key and pass the same account to
        // the store.
        account = account.toLowerCase();
        ShopInfo shopInfo = shopInfoCache.get(account);
        if (shopInfo == null) {
            shopInfo = UserInfoStore.loadShopInfo(account);
            // A miss is not cached, so a later call asks the store again.
            if (shopInfo != null) {
                shopInfoCache.put(account, shopInfo);
            }
        }
        return shopInfo;
    }

    @Override
    public String getDisplayNameForMessageNotifier(String account, String _uuid, SessionTypeEnum sessionType) {
        UnicornLog.i("ShopInfoManager", "account id= " + account);
        // "-1" 显示为系统消息名称
        if ("-1".equals(account) && NimRuntime.getContext() != null) {
            return NimRuntime.getContext().getString(R.string.ysf_system_message_name);
        }
        UserInfo shopInfo = getShopInfo(account);
        // Falls back to the raw account string when no shop info is found.
        return (shopInfo != null) ? shopInfo.getName() : account;
    }

    @Override
    public String getDisplayTitleForMessageNotifier(IMMessage message) {
        return null;
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String account) {
        if (NimRuntime.getUserInfoProvider() == null) {
            return null;
        }
        Bitmap avatar = null;
        String url = null;
        UserInfo user = NimRuntime.getUserInfoProvider().getUserInfo(account);
        if (user != null) {
            url = user.getAvatar();
        }

        if (!TextUtils.isEmpty(url)) {
            try {
                // Target edge of 72dp converted to pixels, used both as the decode size and as the
                // rescale target.
                int size = ScreenUtils.dpToPx(72f);
                avatar = ImageLoader2.peekBitmap(url);
                if (avatar == null) {
                    avatar = com.qiyukf.uikit.ImageLoader2.loadBitmap(url, size, size);
                }

                // Rescales only when the width falls outside the window from 2/3 to 3/2 of the
                // target. For example, size 216 gives bounds 144 and 324, so a 100px or 400px wide
                // image becomes 216x216 while a 200px one is kept.
                if (avatar != null && (avatar.getWidth() < size * 2 / 3 || avatar.getWidth() > size * 3 / 2)) {
                    avatar = Bitmap.createScaledBitmap(avatar, size, size, false);
                }
                if (avatar == null) {
                    // Nothing was available right away, so an asynchronous load starts with a null
                    // callback; this call still returns null.
                    com.qiyukf.uikit.ImageLoader2.loadBitmapAsync(url, size, size, null);
                }
                return avatar;
            } catch (Throwable e) {
                e.printStackTrace();
                UnicornLog.i("ShopInfoManager", "user custom image loader exception", e);
                return null;
            }
        }
        return null;
    }

    public void cacheShopInfo(ShopInfoModel shopInfo) {
        if (shopInfo == null || TextUtils.isEmpty(shopInfo.getAccount())) {
            return;
        }

        // Stored under the account as given, without the lowercasing that getShopInfo applies.
        shopInfoCache.put(shopInfo.getAccount(), shopInfo);
        UserInfoStore.saveShopInfo(shopInfo);
    }

}
