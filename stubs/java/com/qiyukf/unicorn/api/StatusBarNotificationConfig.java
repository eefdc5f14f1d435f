// Stand-in for the Qiyu customer-service SDK's StatusBarNotificationConfig: how message notifications look and which screen they open.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
    public Class<?> notificationEntrance;
    public int notificationSmallIconId;
}
