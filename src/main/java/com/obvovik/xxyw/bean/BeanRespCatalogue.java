/*
 * Response for a catalogue request: a status code, a teacher id and a tree of Catalogue nodes,
 * each with a name, ids, flags and nested children. Flags arrive as strings. isFree, hasText and
 * hasWord turn them into booleans, treating only "1" as true and any missing or malformed value as
 * false.
 */
package com.obvovik.xxyw.bean;

import android.text.TextUtils;

import java.util.List;

public class BeanRespCatalogue {

  private int status;
  private String teacher_id;
  /**
   * Top-level nodes; deeper levels hang off each node's children list.
   */
  private List<Catalogue> navdata;

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public List<Catalogue> getNavdata() {
    return navdata;
  }

  public void setNavdata(List<Catalogue> navdata) {
    this.navdata = navdata;
  }

  public String getTeacher_id() {
    return teacher_id;
  }

  public void setTeacher_id(String teacher_id) {
    this.teacher_id = teacher_id;
  }

  /**
   * Tree node. children uses the same type, so the class itself sets no limit on depth.
   */
  public static class Catalogue {

    private String name;
    private String nid;
    private String pid;
    private String is_free;
    private String is_dc;
    private String mark;
    private List<Catalogue> children;
    private List<String> videocover;

    public String getNid() {
      return nid;
    }

    public void setNid(String nid) {
      this.nid = nid;
    }

    public String getPid() {
      return pid;
    }

    public void setPid(String pid) {
      this.pid = pid;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getIs_free() {
      return is_free;
    }

    /**
     * Only the exact string "1" counts as free; null, "0" or any other value gives false.
     */
    public boolean isFree(){
      return ("1".equals(is_free));
    }

    public void setIs_free(String is_free) {
      this.is_free = is_free;
    }

    public String getIs_dc() {
	    return is_dc;
    }

    public void setIs_dc(String is_dc) {
	    this.is_dc = is_dc;
    }

    public List<Catalogue> getChildren() {
      return children;
    }

    public void setChildren(List<Catalogue> children) {
      this.children = children;
    }

    public List<String> getVideocover() {
      return videocover;
    }

    public void setVideocover(List<String> videocover) {
      this.videocover = videocover;
    }

    /**
     * 设置该目录所在的模块信息：是否包含文本和文字
     * 格式为：hasText,hasWord
     */
    public void setMark(String mark) {this.mark = mark;}

    public String getMark() {return mark;}

    /**
     * Reads the first field of mark. "1,0" gives true. "1" alone or "1,0,1" gives false, because
     * the split must yield exactly two parts. "1," also fails, since split drops the trailing
     * empty part.
     */
    public boolean hasText() {
      if (!TextUtils.isEmpty(mark)) {
        String[] strings = mark.split(",");
        if (strings.length == 2)
          return "1".equals(strings[0]);
      }
      return false;
    }

    /**
     * Reads the second field under the same two-part rule, so "0,1" gives true and "1,0" gives
     * false.
     */
    public boolean hasWord() {
      if (!TextUtils.isEmpty(mark)) {
        String[] strings = mark.split(",");
        if (strings.length == 2)
          return "1".equals(strings[1]);
      }
      return false;
    }

  }
}
