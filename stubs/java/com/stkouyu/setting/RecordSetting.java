package com.stkouyu.setting;

/**
 * Stand-in for the SkEgn engine's record setting (see com.stkouyu.SkEgnManager): core type,
 * reference text and where the recording is kept.
 */
public class RecordSetting {
    private final String coreType;
    private String recordFilePath;

    /**
     * refText is ignored here, while the engine scores against it.
     */
    public RecordSetting(String coreType, String refText) {
        this.coreType = coreType;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public String getCoreType() {
        return coreType;
    }
}
