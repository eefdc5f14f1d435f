package com.example.yyfunction.utils;

import com.jalbevo.xx_pr.utils.TimerUtils;

/**
 * A countdown set up in steps: total time, tick interval, what to do on each tick and at the end;
 * start() runs it (again, after cancel), cancel() stops it without the finish call. It is the
 * point-read screen's {@link TimerUtils} under this package's name.
 */
public class CountDownTimerUtils extends TimerUtils {

    /**
     * Hides the base factory so this name gives this type; the setters still return TimerUtils, so
     * a chain continues as the base type.
     */
    public static CountDownTimerUtils getCountDownTimer() {
        return new CountDownTimerUtils();
    }
}
