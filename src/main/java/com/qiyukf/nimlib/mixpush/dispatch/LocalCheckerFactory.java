/*
 * Builds the local checker that decides whether one vendor push channel can run on this device. It
 * picks the class from an integer push type and passes that same type to its constructor.
 */
package com.qiyukf.nimlib.mixpush.dispatch;

import com.qiyukf.nimlib.mixpush.fcm.FCMLocalChecker;
import com.qiyukf.nimlib.mixpush.honor.HonorLocalChecker;
import com.qiyukf.nimlib.mixpush.hw.HuaweiLocalChecker;
import com.qiyukf.nimlib.mixpush.mi.MiLocalChecker;
import com.qiyukf.nimlib.mixpush.mz.MeizuLocalChecker;
import com.qiyukf.nimlib.mixpush.oppo.OppoLocalChecker;
import com.qiyukf.nimlib.mixpush.vivo.VivoLocalChecker;

public class LocalCheckerFactory {

    public static LocalChecker createLocalChecker(int type) {
        switch (type) {
        case 5:
            return new MiLocalChecker(type);
        case 6:
            return new HuaweiLocalChecker(type);
        case 8:
            return new FCMLocalChecker(type);
        case 7:
            return new MeizuLocalChecker(type);
        case 9:
            return new VivoLocalChecker(type);
        case 10:
            return new OppoLocalChecker(type);
        case 11:
            return new HonorLocalChecker(type);
        }
        // Any type outside 5 to 11 reaches here, so callers get null and must treat it as
        // unsupported.
        return null;
    }
}
