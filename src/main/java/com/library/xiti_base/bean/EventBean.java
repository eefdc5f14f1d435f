/*
 * Pairs a version string with a unit id; both come from the constructor and can be replaced
 * through the setters.
 */
package com.library.xiti_base.bean;

public class EventBean {
    private String versionInfo;
    private String unitId;

    public EventBean(String versionInfo, String unitId) {
        this.versionInfo = versionInfo;
        this.unitId = unitId;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
