/*
 * Carries one evaluation result: the recorded audio path plus fluency, integrity, accuracy, tone
 * and total scores. Scores are strings that default to "0", so an unset score reads as zero rather
 * than null; path has no default.
 */
package com.obvovik.xxyw.bean;

import java.io.Serializable;

/**
 * 评测用来显示结果的bean
 */
public class GradeBean implements Serializable {

  private String path;//音频地址

  /**
   * Kept as text, so any numeric comparison or sum needs parsing first.
   */
  private String fluencyScore = "0";//流畅度

  private String integrityScore = "0";//完整度

  private String phoneScore = "0";//准确度

  private String toneScore = "0";//声调

  private String totalScore = "0";//总分

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getFluencyScore() {
    return fluencyScore;
  }

  public void setFluencyScore(String fluencyScore) {
    this.fluencyScore = fluencyScore;
  }

  public String getIntegrityScore() {
    return integrityScore;
  }

  public void setIntegrityScore(String integrityScore) {
    this.integrityScore = integrityScore;
  }

  public String getPhoneScore() {
    return phoneScore;
  }

  public void setPhoneScore(String phoneScore) {
    this.phoneScore = phoneScore;
  }

  public String getToneScore() {
    return toneScore;
  }

  public void setToneScore(String toneScore) {
    this.toneScore = toneScore;
  }

  public String getTotalScore() {
    return totalScore;
  }

  public void setTotalScore(String totalScore) {
    this.totalScore = totalScore;
  }
}
