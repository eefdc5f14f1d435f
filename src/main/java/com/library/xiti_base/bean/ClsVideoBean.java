/*
 * Holds one course-video response: an int status and a list of VideoMsg items, each with id,
 * vkname and teacher_id kept as Strings.
 */
package com.library.xiti_base.bean;

import java.util.List;

/**
 * 说明：课程视频数据
 */
public class ClsVideoBean {

    /**
     * status : 1
     * data : [{"id":"17538","vkname":"\u8bfe\u7a0b\u4ecb\u7ecd","teacher_id":"3"}]
     */

    private int status;
    /**
     * Null until setData is called; callers should check before iterating.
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
     * All three fields are Strings even where the sample shows numbers, so compare ids as text or
     * parse them first.
     */
    public static class VideoMsg {
        /**
         * id : 17538
         * vkname : 课程介绍
         * teacher_id : 3
         */

        private String id;
        private String vkname;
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
