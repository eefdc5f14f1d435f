/*
 * Plain holder that groups two lists of id strings, a title, a bid and an int type, built through
 * a constructor or through setters.
 */
package svnt.com.commonexercise.bean;

import java.util.ArrayList;

public class EvenDataBean {
    private ArrayList<String> nids;
    private ArrayList<String> wordsNid;
    private String title;
    private String bid;
    /**
     * Stays 0 when the empty or four-argument constructor is used; only the five-argument
     * constructor or setType changes it.
     */
    private int type = 0;

    public EvenDataBean() {
    }

    public EvenDataBean(ArrayList<String> nids, ArrayList<String> wordsNid, String title, String bid) {
        // The lists are stored by reference, so later changes made by the caller show through
        // getNids and getWordsNid.
        this.nids = nids;
        this.wordsNid = wordsNid;
        this.title = title;
        this.bid = bid;
    }

    public EvenDataBean(ArrayList<String> nids, ArrayList<String> wordsNid, String title, String bid, int type) {
        this.nids = nids;
        this.wordsNid = wordsNid;
        this.title = title;
        this.bid = bid;
        this.type = type;
    }

    /**
     * Returns the stored list itself, so callers that change it change this bean's contents.
     */
    public ArrayList<String> getNids() {
        return nids;
    }

    public void setNids(ArrayList<String> nids) {
        this.nids = nids;
    }

    public ArrayList<String> getWordsNid() {
        return wordsNid;
    }

    public void setWordsNid(ArrayList<String> wordsNid) {
        this.wordsNid = wordsNid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
