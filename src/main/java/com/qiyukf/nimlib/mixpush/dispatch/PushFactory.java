/*
 * Creates the vendor-specific Pusher for an integer push type, using the same type numbers 5 to 11
 * as LocalCheckerFactory; each call returns a new instance.
 */
package com.qiyukf.nimlib.mixpush.dispatch;

import com.qiyukf.nimlib.mixpush.fcm.FCM;
import com.qiyukf.nimlib.mixpush.honor.HonorPush;
import com.qiyukf.nimlib.mixpush.hw.HuaweiPusher;
import com.qiyukf.nimlib.mixpush.mi.MiPusher;
import com.qiyukf.nimlib.mixpush.mz.MeizuPusher;
import com.qiyukf.nimlib.mixpush.oppo.OppoPush;
import com.qiyukf.nimlib.mixpush.vivo.VivoPush;

public class PushFactory {

    /**
     * 根据类型之类对应的厂商处理对象
     */
    public static Pusher createPusher(int type) {
        switch (type) {
        case 5:
            return new MiPusher();
        case 6:
            return new HuaweiPusher();
        case 7:
            return new MeizuPusher();
        case 8:
            return new FCM();
        case 9:
            return new VivoPush();
        case 10:
            return new OppoPush();
        case 11:
            return new HonorPush();
        default:
            // Unknown types, including zero or negative values, give null, so callers must check
            // the result before use.
            return null;
        }
    }
}
