/*
 * Data holder for a video-list response: a numeric status plus a list of entries, each with an id,
 * a name and a teacher id string. All fields are plain get/set pairs with no validation, so
 * nothing stops a null or empty value.
 */
package com.example.xxviedo.bean;

import java.util.List;

public class BeanVideoMsg {
    /**
     * status : 1
     * data : [{"id":"1","vkname":"MST学生自定义设置上下限个数","teacher_id":"2;5"},{"id":"2","vkname":"19 自那，那年那夜（第一课时）","teacher_id":"2;5"},{"id":"5","vkname":"斯托比背后的故事","teacher_id":"2;5"},{"id":"6","vkname":"Cookie Monster and the Letter G","teacher_id":"2;5"},{"id":"7","vkname":"align keywords","teacher_id":"2;5"},{"id":"8","vkname":"Initializing keywords","teacher_id":"2;5"},{"id":"14","vkname":"MSTteacher使用微信支付","teacher_id":"19"},{"id":"15","vkname":"MSTteacher_ios端推荐设备为iphone","teacher_id":"19"},{"id":"16","vkname":"MSTteacher微信支付订单处理","teacher_id":"19"},{"id":"17","vkname":"MSTteacher个人收款码（适用于ios端）","teacher_id":"19"}]
     */

    private int status;
    /**
     * Null until setData is called; the sample above holds ten entries.
     */
    private List<VideoMsg> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<VideoMsg> getData() {
        return data;
    }

    public void setData(List<VideoMsg> data) {
        this.data = data;
    }

    /**
     * One row of data; static, so it can be built without an outer BeanVideoMsg instance.
     */
    public static class VideoMsg {
        /**
         * id : 1
         * vkname : MST学生自定义设置上下限个数
         * teacher_id : 2;5
         */

        private String id;
        private String vkname;
        /**
         * Kept as text because one value can list several teachers separated by semicolons, as in
         * the sample's 2;5.
         */
        private String teacher_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVkname() {
            return vkname;
        }

        public void setVkname(String vkname) {
            this.vkname = vkname;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }
    }
}
