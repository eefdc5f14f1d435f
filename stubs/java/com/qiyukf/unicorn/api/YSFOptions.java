// Stand-in for the Qiyu customer-service SDK's YSFOptions: the options handed to Unicorn.init.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public UICustomization uiCustomization;
    public OnMessageItemClickListener onMessageItemClickListener;
}
