// Stand-in for the iFlytek MSC speech SDK's SpeechUtility: the SDK's entry object (keeps the application context).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    final Context context;

    private SpeechUtility(Context context) {
        this.context = context;
    }

    /**
     * params is ignored here, unlike the SDK, which reads its settings from it.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return utility;
    }
}
