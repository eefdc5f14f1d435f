/*
 * Lazily created singleton that holds the SD card root list from SdcardManager.getInitDir. The
 * list is computed when the instance is built, and again only if it has become null.
 */
package com.pridero.library2019.tools;

import java.util.List;

/**
 * @ClassName SdCardInfo
 */
public class SdCardInfo {
    private static SdCardInfo instance;
    public List<String> sdCardsList = new SdcardManager().getInitDir();

    public static SdCardInfo getInstance() {
        if (instance == null) {
            synchronized (SdCardInfo.class) {
                if (instance == null) {
                    instance = new SdCardInfo();
                }
            }
        }
        return instance;
    }

    public List<String> getSdCardsList() {
        if (sdCardsList != null) {
            return sdCardsList;
        } else {
            sdCardsList = new SdcardManager().getInitDir();
            return sdCardsList;
        }
    }
}
