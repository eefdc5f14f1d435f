/*
 * Sends tasks to one static ten-thread scheduled pool; submit drops the Future, so task exceptions
 * stay unseen.
 */
package com.qiyukf.httpdns.config;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorHelper {
    private static ScheduledExecutorService executor = Executors.newScheduledThreadPool(10);

    public static void submit(Runnable r) {
        executor.submit(r);
    }

}
