/*
 * Data holder for learning statistics: an int status plus four counts stored as strings (video,
 * star, look_c, study_c), with plain getters and setters.
 */
package com.pridero.library2019.bean;

/**
 * 统计学习参与信息
 */
public class CourseLearnBean {

    /**
     * status : 12
     * video : 2
     * star : 608
     * look_c : 1606
     * study_c : 245
     */

    private int status;
    /**
     * The counts are kept as String, so callers must parse them before doing any arithmetic.
     */
    private String video;
    private String star;
    private String look_c;
    private String study_c;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getLook_c() {
        return look_c;
    }

    public void setLook_c(String look_c) {
        this.look_c = look_c;
    }

    public String getStudy_c() {
        return study_c;
    }

    public void setStudy_c(String study_c) {
        this.study_c = study_c;
    }
}
