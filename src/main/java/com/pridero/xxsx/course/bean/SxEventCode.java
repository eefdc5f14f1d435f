package com.pridero.xxsx.course.bean;

/**
 * EventBus messages of the maths pages: a fixed code, and the unit id it is about where there is
 * one (a saved exercise score, refreshpf).
 */
public enum SxEventCode {
    refreshpf("refreshpf"),
    refreshData("refreshData"),
    refreshHomeAdapter("refreshHomeAdapter");

    private final String code;
    private String content;

    SxEventCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Each constant is one shared instance, so content set here stays for every later post of this
     * code until overwritten.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
