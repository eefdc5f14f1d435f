/*
 * Supplies staff names and avatars to the notification layer as a user-info provider, using an
 * in-memory cache over UserInfoStore. getUserInfo always returns a non-null entry: the default
 * staff account gets an unsaved blank entry, and other accounts are loaded from the store or given
 * a blank one. Either result is then cached. addStaff writes new details to both the store and the
 * cache. Account "-1" is replaced before lookup, and the remaining helpers build or test prefixed
 * account strings.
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
import com.qiyukf.uikit.UikitConfig;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.config.UnicornPrefs;
import com.qiyukf.unicorn.session.SessionManager;
import com.qiyukf.unicorn.storage.UserInfoStore;
import com.qiyukf.unicorn.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class StaffManager implements UserInfoProvider {

    /**
     * Holds entries from both getUserInfo and addStaff. Once a key is cached, even with a blank
     * placeholder, getUserInfo no longer consults the store for it.
     */
    private Map<String, StaffUserInfo> staffCache = new HashMap<>();

    @Override
    public UserInfo getUserInfo(String account) {
        StaffUserInfo staffInfo = staffCache.get(account);
        if (staffInfo == null) {
            // The default account never reads the store, and it gets an empty name and avatar.
            if (TextUtils.equals(account, UikitConfig.getDefaultStaffAccount())) {
                staffInfo = createDefaultStaff();
            } else {
                staffInfo = loadStaff(account);
            }
            // Cached even when blank, so later calls skip the store for this key.
            staffCache.put(account, staffInfo);
        }
        return staffInfo;
    }

    @Override
    public String getDisplayNameForMessageNotifier(String account, String _uuid, SessionTypeEnum sessionType) {
        // For account "-1", the lookup key becomes the session's staff nickname, or the fallback
        // account when the uuid has no staff info.
        StaffInfo staffInfo = SessionManager.getInstance().getStaffInfo(_uuid);
        String systemName = staffInfo == null ? UnicornPrefs.getFallbackStaffAccount() : staffInfo.nickname;
        if ("-1".equals(account)) {
            account = systemName;
        }
        UserInfo userInfo = getUserInfo(account);
        if (userInfo != null) {
            return userInfo.getName();
        } else {
            return NimRuntime.getContext() != null ? NimRuntime.getContext().getString(R.string.ysf_system_message_name) : account;
        }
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
        // Same "-1" substitution as for names, but always with the fallback account rather than
        // the session nickname.
        if ("-1".equals(account)) {
            account = UnicornPrefs.getFallbackStaffAccount();
        }
        Bitmap avatar = null;
        String url = null;
        // Asks the runtime's registered provider, which need not be this manager.
        UserInfo user = NimRuntime.getUserInfoProvider().getUserInfo(account);
        if (user != null) {
            url = user.getAvatar();
        }

        if (!TextUtils.isEmpty(url)) {
            try {
                int size = ScreenUtils.dpToPx(72f);
                avatar = ImageLoader2.peekBitmap(url);
                if (avatar == null) {
                    avatar = com.qiyukf.uikit.ImageLoader2.loadBitmap(url, size, size);
                }

                // A width outside 2/3 to 3/2 of the 72dp target is rescaled to a square of exactly
                // that target size.
                if (avatar != null && (avatar.getWidth() < size * 2 / 3 || avatar.getWidth() > size * 3 / 2)) {
                    avatar = Bitmap.createScaledBitmap(avatar, size, size, false);
                }
                if (avatar == null) {
                    com.qiyukf.uikit.ImageLoader2.loadBitmapAsync(url, size, size, null);
                }
                // A bitmap that has already been recycled is reported as absent rather than
                // returned.
                if (avatar != null && avatar.isRecycled()) {
                    return null;
                }
                return avatar;
            } catch (Throwable e) {
                UnicornLog.e("StaffManager", "user custom image loader exception", e);
                return null;
            }
        }

        return null;
    }

    /**
     * Caches under the bare account, with an empty suffix.
     */
    public void addStaff(String account, String nickname, String avatar) {
        addStaff(account, nickname, avatar, "");
    }

    /**
     * 添加客服人员信息
     *
     * @param account  客服account
     * @param nickname 客服昵称
     * @param avatar   客服头像地址
     * @param type     account 后缀，为空时按原 account 缓存
     */
    public void addStaff(String account, String nickname, String avatar, String type) {
        // The stored entry's account always has the suffix appended; for example, account "a" with
        // type "_x" is saved as "a_x". With an empty type, both branches give the same cache key.
        StaffUserInfo info = new StaffUserInfo(account + type, nickname, avatar);
        UserInfoStore.saveStaff(info);
        if (TextUtils.isEmpty(type)) {
            staffCache.put(account, info);
        } else {
            staffCache.put(account + type, info);
        }
    }

    private StaffUserInfo createDefaultStaff() {
        // 默认客服信息不写入本地存储
        return new StaffUserInfo(UikitConfig.getDefaultStaffAccount(), "", "");
    }

    /**
     * Never returns null: an account without a stored record gets a blank entry that is not saved.
     */
    private StaffUserInfo loadStaff(String account) {
        StaffUserInfo staff = UserInfoStore.loadStaff(account);
        return staff == null ? new StaffUserInfo(account, "", "") : staff;
    }

    /**
     * Prefixes the given id with QIYU_ROBOT, so "7" becomes "QIYU_ROBOT7".
     */
    public static String toRobotAccount(String robotAccount) {
        return "QIYU_ROBOT" + robotAccount;
    }

    /**
     * Prefixes the given account with STAFF_GROUP, so "7" becomes "STAFF_GROUP7".
     */
    public static String toStaffGroupAccount(String staffAccount) {
        return "STAFF_GROUP" + staffAccount;
    }

    /**
     * Null or empty accounts count as not roaming; otherwise only the QIYU_ROAMING prefix that
     * toRoamingAccount adds decides.
     */
    public boolean isRoamingAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        return account.startsWith("QIYU_ROAMING");
    }

    public String toRoamingAccount(String staffAccount) {
        return "QIYU_ROAMING" + staffAccount;
    }
}
