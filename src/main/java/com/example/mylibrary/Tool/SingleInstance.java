package com.example.mylibrary.Tool;

import com.pridero.library2019.tools.SdCardInfo;

import java.util.List;

/**
 * The storage volumes the older library writes to, as pairs of root path and free MiB (largest
 * first): the same list the library's SdCardInfo holds.
 */
public class SingleInstance {
    private static SingleInstance instance;

    /**
     * This is read once, when the instance is first made. Later calls return that same list.
     */
    public List<String> SdCardsList = SdCardInfo.getInstance().getSdCardsList();

    /**
     * synchronized so that two threads cannot each create an instance.
     */
    public static synchronized SingleInstance getInstance() {
        if (instance == null) {
            instance = new SingleInstance();
        }
        return instance;
    }

    public List<String> getSdCardsList() {
        return SdCardsList;
    }
}
