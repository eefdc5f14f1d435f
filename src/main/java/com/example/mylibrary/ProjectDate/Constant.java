package com.example.mylibrary.ProjectDate;

import java.util.Date;

/**
 * Constants of the older library: the data files of the user's tasks and of the day they were last
 * fetched, the speech engine's app id, and the moment the pay sheet was opened.
 */
public class Constant {
    /** The user's task list, fetched from OSS User_MRGX/uid/data. */
    public static final String file_task = "/task";
    /** The day (yyyy年MM月dd日) the task list was last fetched. */
    public static final String file_time = "/histime";
    /** The iFlytek app id; the vendor's id is not part of the app. */
    public static final String appid = "YOUR_IFLYTEK_APPID";
    /** When the pay sheet was shown, for the time spent on it. */
    public static Date paydata;
}
