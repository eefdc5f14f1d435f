/*
 * Works out which vendor push channels this device supports by asking a local checker for each
 * type and caching each answer in static maps for the life of the process. filterSuggestPush runs
 * that check for every known type from 5 to 11 and gathers the supported ones into a set.
 */
package com.qiyukf.nimlib.mixpush.dispatch;

import android.content.Context;

import com.qiyukf.nimlib.log.LogUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushSuggest {

    /**
     * True once a type has been checked and its result stored; nothing here clears it, so the
     * answer for a type is fixed after its first successful check.
     */
    private static final Map<Integer, Boolean> checkedTypes = new HashMap<>();
    private static final Map<Integer, Boolean> supportedTypes = new HashMap<>();

    /**
     * 检查本机是否支持该厂商推送，结果按类型缓存
     *
     * @param pushType 推送类型
     */
    @SuppressWarnings("SimplifiableIfStatement")
    public static boolean isSuggestPush(Context context, int pushType) {
        try {
            if (Boolean.TRUE.equals(checkedTypes.get(pushType))) {
                return Boolean.TRUE.equals(supportedTypes.get(pushType));
            }

            // Unknown types get a null checker and are cached as unsupported; for example, type 4
            // returns false and stores false.
            LocalChecker checker = LocalCheckerFactory.createLocalChecker(pushType);
            boolean isLocalSupport = (checker != null && checker.isLocalSupport(context));
            supportedTypes.put(pushType, isLocalSupport);
            // This is set only after the result is stored, so a true flag always has a matching
            // entry. If the checker throws, neither map is written and the next call checks again.
            checkedTypes.put(pushType, true);

            return isLocalSupport;
        } catch (Throwable e) {
            LogUtil.i("MixPushSuggest suggestPush error, puthType=" + pushType + ",exception = " + e);
            return false;
        }
    }

    public static Set<Integer> filterSuggestPush(Context context) {
        Set<Integer> pushTypes = new HashSet<>();
        if (PushSuggest.isSuggestPush(context, 5)) {
            pushTypes.add(5);
        }
        if (PushSuggest.isSuggestPush(context, 6)) {
            pushTypes.add(6);
        }
        if (PushSuggest.isSuggestPush(context, 7)) {
            pushTypes.add(7);
        }
        if (PushSuggest.isSuggestPush(context, 8)) {
            pushTypes.add(8);
        }
        if (PushSuggest.isSuggestPush(context, 9)) {
            pushTypes.add(9);
        }
        if (PushSuggest.isSuggestPush(context, 10)) {
            pushTypes.add(10);
        }
        if (PushSuggest.isSuggestPush(context, 11)) {
            pushTypes.add(11);
        }
        LogUtil.i("MixPushSuggest filterSuggestPush = " + pushTypes);
        return pushTypes;
    }
}
