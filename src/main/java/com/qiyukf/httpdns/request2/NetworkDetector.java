/*
 * Probes IPv4 and IPv6 reachability by pinging one cached server address of each stack on executor
 * threads in parallel. It then reports a single IpStackType through the callback: dual stack, IPv6
 * only, IPv4 only or FAILED. detect() blocks its caller until both pings have counted down the
 * latch, so the callback runs on the thread that called detect(). When network detection is
 * switched off in the options, it reports IPV4 without pinging.
 */
package com.qiyukf.httpdns.request2;

import com.qiyukf.httpdns.HttpDnsManager;
import com.qiyukf.httpdns.cache.ServerCacheManager;
import com.qiyukf.httpdns.config.ExecutorHelper;
import com.qiyukf.httpdns.model.IpStackType;
import com.qiyukf.httpdns.quality.probe.ping.PingTool;

import java.util.concurrent.CountDownLatch;

public class NetworkDetector {

    interface DetectCallback {
        void onResult(IpStackType currentNetworkType);
    }

    /**
     * Only the ping tasks set these flags, and nothing resets them. A detector reused for a second
     * detect() therefore keeps any true value from the first run.
     */
    private boolean ipv4Available = false;
    private boolean ipv6Available = false;

    private DetectCallback callback;

    public NetworkDetector(DetectCallback callback) {
        this.callback = callback;
    }

    /**
     * 执行 ping 检测网络连通性
     */
    public void detect() {
        // With detection disabled, the result is always IPV4 and no server address is looked up.
        if (!HttpDnsManager.getInstance().getOptions().isNetworkDetectEnabled()) {
            notifyResult(IpStackType.IPV4);
            return;
        }

        // 获取 ip 列表
        final String ipv4Ip = ServerCacheManager.getInstance().getServerByType(IpStackType.IPV4);
        final String ipv6Ip = ServerCacheManager.getInstance().getServerByType(IpStackType.IPV6);

        // 两个 ping 任务并行执行，计数器等待全部完成
        final CountDownLatch latch = new CountDownLatch(2);
        ExecutorHelper.submit(new Runnable() {
            @Override
            public void run() {
                PingTool pingTool = new PingTool();
                int rtt = pingTool.ping(ipv4Ip);
                // A ping counts as success only when it did not return -1 and its round trip is
                // within the tool's limit. For example, with a limit of 100, an rtt of 80 marks
                // the stack available and 150 does not.
                if (rtt != -1 && rtt <= pingTool.getMaxRtt()) {
                    ipv4Available = true;
                }
                latch.countDown();
            }
        });

        ExecutorHelper.submit(new Runnable() {
            @Override
            public void run() {
                PingTool pingTool = new PingTool();
                int rtt = pingTool.ping(ipv6Ip);
                if (rtt != -1 && rtt <= pingTool.getMaxRtt()) {
                    ipv6Available = true;
                }
                latch.countDown();
            }
        });

        try {
            // The countDown in each task happens-before await returns, so the flags written on the
            // worker threads are visible here. If the wait is interrupted, the flags are read as
            // they stand at that moment.
            latch.await();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Checks run from most to least capable: both stacks give IP_DUAL_STACK, then IPv6 alone,
        // then IPv4 alone; neither gives FAILED.
        if (ipv6Available && ipv4Available) {
            notifyResult(IpStackType.IP_DUAL_STACK);
        } else if (ipv6Available) {
            notifyResult(IpStackType.IPV6);
        } else if (ipv4Available) {
            notifyResult(IpStackType.IPV4);
        } else {
            notifyResult(IpStackType.FAILED);
        }
    }

    private void notifyResult(IpStackType currentNetworkType) {
        if (callback != null) {
            callback.onResult(currentNetworkType);
        }
    }
}
