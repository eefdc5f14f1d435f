/*
 * dowLoadWord answers at once with the card copy when there is one. Otherwise it parses the fid as
 * a number and has DataManager download the store file, listening on a main-thread Handler.
 * Message 4 makes it look the file up on the card again, and message 5 or a non-numeric fid
 * reports failure.
 */
package com.library.xiti_base_old.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;

/**
 * Word audio by its file id (fid): "/resources/&lt;fid&gt;.mp3" on the card, fetched first from
 * the "appbbs" store ("Dc_mp3/&lt;fid rounded up to the thousand&gt;/&lt;fid&gt;.mp3") when it is
 * not there yet, as the word cards fetch it.
 */
public class FidUtils {
    private static FidUtils instance;

    public static FidUtils getInstance() {
        if (instance == null) {
            instance = new FidUtils();
        }
        return instance;
    }

    public interface WordUrlBack {
        void downLoadSuccess(String url);

        void downLoadFail();
    }

    public void dowLoadWord(final String fid, final WordUrlBack back) {
        String local = localPath(fid);
        if (!TextUtils.isEmpty(local)) {
            back.downLoadSuccess(local);
            return;
        }
        int id;
        try {
            id = Integer.parseInt(fid);
        } catch (NumberFormatException e) {
            back.downLoadFail();
            return;
        }
        // Rounds the id up to the next multiple of 1000, so 1234 gives 1/1000=1 plus 1 for the
        // remainder 234, which makes 2000, while 2000 stays 2000.
        int dirId = (id / 1000 + (id % 1000 > 0 ? 1 : 0)) * 1000;
        DataManager.getInstance().downLoadFile(1, "appbbs", "Dc_mp3/" + dirId + "/" + id + ".mp3", new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 4) {
                    // The path is looked up again rather than assumed, so a download that left no
                    // file on the card still ends in downLoadFail.
                    String path = localPath(fid);
                    if (TextUtils.isEmpty(path)) {
                        back.downLoadFail();
                    } else {
                        back.downLoadSuccess(path);
                    }
                } else if (msg.what == 5) {
                    back.downLoadFail();
                }
            }
        });
    }

    private static String localPath(String fid) {
        return FileUtils.checkFilePath("/resources/" + fid + ".mp3", SdCardInfo.getInstance().getSdCardsList());
    }
}
