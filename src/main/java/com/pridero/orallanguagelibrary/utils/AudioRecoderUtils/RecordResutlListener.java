package com.pridero.orallanguagelibrary.utils.AudioRecoderUtils;

/**
 * Told when a recording's evaluation has been read and its scores stored.
 */
public interface RecordResutlListener {
    /**
     * Runs after the scores are stored, so they can be read back from the database here.
     */
    void onRecordFinish();
}
