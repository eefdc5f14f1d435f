/*
 * Mutable staff record with public fields, of which the constructor sets only id. toString reports
 * just id, staffType, staffId and groupId; for example, a fresh StaffInfo(5) prints "id:5,
 * staffType:0, staffId:0, groupId:0".
 */
package com.qiyukf.unicorn.user;

/**
 * 客服信息
 */

public class StaffInfo {

    public long id;
    public long staffId;
    public String nickname;
    public String avatar;
    public String signature;
    public int status;
    public boolean online;
    public long groupId;
    public int staffType;
    public String phone;

    public StaffInfo(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("id:").append(id).append(", ");
        sb.append("staffType:").append(staffType).append(", ");
        sb.append("staffId:").append(staffId).append(", ");
        sb.append("groupId:").append(groupId);
        return sb.toString();
    }
}
