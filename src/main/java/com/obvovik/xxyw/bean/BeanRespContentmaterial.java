/*
 * Response holding a status code and a list of Contentmaterial entries, each with sdata, stpid and
 * stpname strings. ContentSection pairs a time string with kw. Neither inner class does any
 * parsing; all fields are stored and returned as given.
 */
package com.obvovik.xxyw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, together with the inner Contentmaterial held in the data list.
 */
public class BeanRespContentmaterial implements Serializable {

  private int status;
  /**
   * Stays null until setData assigns it, so callers must check before iterating.
   */
  private List<Contentmaterial> data;

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public List<Contentmaterial> getData() {
    return data;
  }

  public void setData(List<Contentmaterial> data) {
    this.data = data;
  }

  /**
   * Non-static inner class, so each instance holds a reference to an enclosing
   * BeanRespContentmaterial, and serialising it also writes that outer object.
   */
  public class ContentSection implements Serializable {
    private String time;
    private String kw;

    public String getTime() {
      return time;
    }

    public void setTime(String time) {
      this.time = time;
    }

    public String getKw() {
      return kw;
    }

    public void setKw(String kw) {
      this.kw = kw;
    }
  }

  /**
   * Inner class; it implements Serializable.
   */
  public class Contentmaterial implements Serializable {

    /**
     * These three plain strings are the whole state of an entry; there are no defaults, so each
     * reads null until set.
     */
    private String sdata;
    private String stpid;
    private String stpname;

    public String getSdata() {
      return sdata;
    }

    public void setSdata(String sdata) {
      this.sdata = sdata;
    }

    public String getStpid() {
      return stpid;
    }

    public void setStpid(String stpid) {
      this.stpid = stpid;
    }

    public String getStpname() {
      return stpname;
    }

    public void setStpname(String stpname) {
      this.stpname = stpname;
    }


  }
}
