/*
 * Keeps an ordered fallback chain of IP-stack handlers for domain resolution, plus a cursor into
 * it. resetHandlers builds the chain, ending in the FAILED handler. recordRequestTime moves the
 * cursor one step down when two requests fall within one second. getCurrentEnvironment reports the
 * cursor's environment and, 20 seconds after the last change, jumps back to the head if the cursor
 * is on the last entry. Public methods lock the singleton, so cursor, chain and timestamps change
 * together.
 */
package com.qiyukf.httpdns.downgrade;

import com.qiyukf.httpdns.model.IpStackType;
import com.qiyukf.httpdns.util.CollectionUtil;
import com.qiyukf.httpdns.util.Logger2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DowngradeManager {

    /**
     * Index of the active handler in handlers; downgrade raises it to at most size - 1, and
     * upgrade returns it to 0.
     */
    private int currentIndex = 0;
    /**
     * Time of the last downgrade or upgrade, or -1 when none has happened since construction or
     * reset.
     */
    private long lastDowngradeTime = -1L;
    /**
     * Holds at most one earlier request time: it is filled when empty, its single entry is
     * swapped, or it is cleared.
     */
    private final List<Long> requestTimestamps = new LinkedList<>();
    private List<DowngradeHandler> handlers = new ArrayList<>();

    private static volatile DowngradeManager instance;

    private DowngradeManager() {
    }

    public static DowngradeManager getInstance() {
        if (instance == null) {
            synchronized (DowngradeManager.class) {
                if (instance == null) {
                    instance = new DowngradeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds the chain for the given stack, e.g. IPV6 gives [IPV6, IPV4, FAILED]; a type with no
     * case here, such as FAILED, leaves only [FAILED]. currentIndex is kept as it was, so an index
     * past the new end reads as FAILED.
     */
    public synchronized void resetHandlers(IpStackType ipStackType) {
        if (handlers == null) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.log("[resetDowngradeHandler] downgradeHandlerList is null.");
            }
            return;
        }

        if (Logger2.DebugLogger.isEnabled()) {
            Logger2.DebugLogger.log("[resetDowngradeHandler] current useIpStack is :" + ipStackType);
        }

        // 清除列表
        handlers.clear();

        // 设置首选策略
        switch (ipStackType) {
            case DOMAIN:
                handlers.add(DomainDowngradeHandler.FACTORY.get());
                break;
            case IPV4:
                handlers.add(Ipv4DowngradeHandler.FACTORY.get());
                break;
            case IPV6:
                handlers.add(Ipv6DowngradeHandler.FACTORY.get());
                handlers.add(Ipv4DowngradeHandler.FACTORY.get());
                break;
            case IP_DUAL_STACK:
                handlers.add(DualStackDowngradeHandler.FACTORY.get());
                handlers.add(Ipv4DowngradeHandler.FACTORY.get());
                break;
        }

        // 再最终兜底的策略
        handlers.add(FailedDowngradeHandler.FACTORY.get());
    }

    /**
     * Goes through getCurrentEnvironment, so this check can itself trigger the 20-second upgrade.
     */
    public synchronized boolean isDomainRequestFrozen() {
        IpStackType environment = getCurrentEnvironment();
        if (Logger2.DebugLogger.isEnabled()) {
            Logger2.DebugLogger.log("[isDomainRequestFreeze]当前使用 IpEnvironment： " + environment.getDescription());
        }
        return environment == IpStackType.FAILED;
    }

    public synchronized IpStackType getCurrentEnvironment() {
        DowngradeHandler handler = getCurrentHandler();
        if (handler == null) {
            return IpStackType.FAILED;
        }

        IpStackType environment = handler.getEnvironment();
        if (lastDowngradeTime == -1L) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.log("[DowngradeManager]/d 域名解析请求没有降级过，不需要升级.");
            }
            return environment;
        }

        // Example: last change at 100000 ms and now 115000 ms gives 15000, under 20000, so there
        // is no upgrade; at 121000 ms upgrade is called.
        long distance = System.currentTimeMillis() - lastDowngradeTime;
        if (distance < 20000L) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.log("[DowngradeManager]距离上次降级状态变更还没有达到20秒，不需要升级.");
            }
            return environment;
        }

        // 尝试升级
        DowngradeHandler upgradedHandler = upgrade();
        return upgradedHandler == null ? IpStackType.FAILED : upgradedHandler.getEnvironment();
    }

    public synchronized void recordRequestTime(long time) {
        if (requestTimestamps == null) {
            return;
        }

        if (requestTimestamps.size() < 1) {
            requestTimestamps.add(time);
            return;
        }

        // Uses caller-supplied times. Stored 5000 then 5600 gives 600 ms: one downgrade, and the
        // list empties. Stored 5000 then 6200 gives 1200 ms: 6200 replaces 5000.
        long firstTime = requestTimestamps.get(0);
        long distance = time - firstTime;
        if (distance >= 1000L) {
            // 最先一个上报的时间，与当前时间差值 >= 1000ms (1秒) ，则移除最早的一个，计入新的
            requestTimestamps.remove(0);
            requestTimestamps.add(time);
        } else {
            // 最先一个上报的时间，与当前时间差值 < 1000ms (1秒) ，则表示1秒内已有2次请求，则执行一次降级，并清空统计
            downgrade();
            requestTimestamps.clear();
        }
    }

    private void setLastDowngradeTime(long time) {
        lastDowngradeTime = time;
    }

    /**
     * 清空降级处理器及降级统计结果。
     */
    public synchronized void reset() {
        // With no time recorded, getCurrentEnvironment skips the upgrade check until the next
        // downgrade.
        setLastDowngradeTime(-1L);
        currentIndex = 0;
        // Until resetHandlers runs the list is empty, so the lookup fails and reads as FAILED.
        handlers.clear();
        requestTimestamps.clear();
    }

    /**
     * 降级
     */
    private synchronized void downgrade() {
        if (CollectionUtil.isEmpty(handlers)) {
            return;
        }
        int size = handlers.size();
        // Stops at the last entry, so repeated downgrades park the cursor on the FAILED handler.
        if (currentIndex < size - 1) {
            currentIndex++;
            DowngradeHandler handler = handlers.get(currentIndex);

            if (handler != null) {
                if (Logger2.DebugLogger.isEnabled()) {
                    Logger2.DebugLogger.log("[tryDowngrade]降级到了：" + handler);
                }
                setLastDowngradeTime(System.currentTimeMillis());
                handler.activate();
            }
        }
    }

    /**
     * 升级
     */
    private synchronized DowngradeHandler upgrade() {
        if (CollectionUtil.isEmpty(handlers)) {
            return null;
        }
        int size = handlers.size();
        // Only the final entry jumps back, straight to the head: in [IPV6, IPV4, FAILED], index 2
        // becomes 0 while index 1 stays.
        if (currentIndex >= size - 1) {
            currentIndex = 0;
            DowngradeHandler handler = getCurrentHandler();

            if (handler != null) {
                if (Logger2.DebugLogger.isEnabled()) {
                    Logger2.DebugLogger.log("[tryUpgrade]升级到了：" + handler);
                }
                setLastDowngradeTime(System.currentTimeMillis());
                handler.activate();
            }
            return handler;
        }
        if (Logger2.DebugLogger.isEnabled()) {
            Logger2.DebugLogger.log("[tryUpgrade]不需要升级，当前 index：" + currentIndex);
        }
        return getCurrentHandler();
    }

    /**
     * A failed lookup, such as an index outside the chain, is logged and returned as null, which
     * callers report as FAILED.
     */
    private synchronized DowngradeHandler getCurrentHandler() {
        try {
            return handlers.get(currentIndex);
        } catch (Exception e) {
            if (Logger2.DebugLogger.isEnabled()) {
                Logger2.DebugLogger.log("[getCurrentHandler] error: " + e.getMessage());
            }
            return null;
        }
    }
}
