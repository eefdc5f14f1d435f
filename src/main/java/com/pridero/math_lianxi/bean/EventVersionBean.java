/*
 * Holds one version-information string, set at construction and replaceable through the setter,
 * and adds nothing else to EventBean.
 */
package com.pridero.math_lianxi.bean;

public class EventVersionBean extends EventBean {

    private String versionInfo;

    public EventVersionBean(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }
}
