/*
 * Serializable score record that the afinal annotations map to the table TabEvaResult: each field
 * goes to the column named in its @Property, and uid is the @Id column. It holds a type, English
 * and Chinese titles, an overall score beside three component scores, a playback path, and contain
 * and mindex strings. The three filled constructors set different subsets of the scores, and any
 * field a constructor skips stays 0 or null. Code that reads a score must therefore know which
 * constructor built the record.
 */
package com.pridero.orallanguagelibrary.bean;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Property;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "TabEvaResult")
public class EvaSenBean implements Serializable {
    /**
     * No constructor sets uid; it stays 0 until setUid is called.
     */
    @Id(column = "uid")
    private int uid;
    @Property(column = "type")
    private String type;
    @Property(column = "title")
    private String title;
    @Property(column = "english_title")
    private String english_title;
    @Property(column = "china_title")
    private String china_title;
    @Property(column = "overall")
    private int overall;
    @Property(column = "pronunciation")
    private int pronunciation;
    @Property(column = "prominence")
    private int prominence;
    @Property(column = "rhythm")
    private int rhythm;
    /**
     * Set only through setPlayPath; no constructor fills it.
     */
    @Property(column = "playPath")
    private String playPath;
    @Property(column = "contain")
    private String contain;
    @Property(column = "mindex")
    private String mindex;
    /**
     * Sets pronunciation but leaves prominence 0: ("t","ti","en","zh",90,80,70) gives overall 90,
     * pronunciation 80 and rhythm 70.
     */
    public EvaSenBean(String type, String title, String english_title, String china_title, int overall, int pronunciation, int rhythm) {
        this.type = type;
        this.title = title;
        this.english_title = english_title;
        this.china_title = china_title;
        this.overall = overall;
        this.pronunciation = pronunciation;
        this.rhythm = rhythm;
    }
    /**
     * Takes five strings, with contain before china_title, and the second int goes to prominence,
     * not pronunciation. For example, ("t","ti","en","c","zh",90,80,70) gives contain "c",
     * prominence 80 and pronunciation 0.
     */
    public EvaSenBean(String type, String title, String english_title, String contain,String china_title, int overall, int prominence, int rhythm) {
        this.type = type;
        this.title = title;
        this.english_title = english_title;
        this.contain = contain;
        this.china_title = china_title;
        this.overall = overall;
        this.prominence = prominence;
        this.rhythm = rhythm;
    }
    /**
     * Sets all three component scores but leaves type, title, contain, playPath and mindex null.
     */
    public EvaSenBean(String english_title, String china_title, int overall, int pronunciation, int prominence, int rhythm) {
        this.english_title = english_title;
        this.china_title = china_title;
        this.overall = overall;
        this.pronunciation = pronunciation;
        this.prominence = prominence;
        this.rhythm = rhythm;

    }

    /**
     * Every field keeps its default: 0 for the ints, null for the strings.
     */
    public EvaSenBean() {
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnglish_title() {
        return english_title;
    }

    public void setEnglish_title(String english_title) {
        this.english_title = english_title;
    }

    public String getChina_title() {
        return china_title;
    }

    public void setChina_title(String china_title) {
        this.china_title = china_title;
    }

    public int getOverall() {
        return overall;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public int getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(int pronunciation) {
        this.pronunciation = pronunciation;
    }

    public int getRhythm() {
        return rhythm;
    }

    public void setRhythm(int rhythm) {
        this.rhythm = rhythm;
    }

    public int getProminence() {
        return prominence;
    }

    public void setProminence(int prominence) {
        this.prominence = prominence;
    }

    public String getPlayPath() {
        return playPath;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    public String getContain() {
        return contain;
    }

    public void setContain(String contain) {
        this.contain = contain;
    }

    public String getMindex() {
        return mindex;
    }

    public void setMindex(String mindex) {
        this.mindex = mindex;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints as 'null'. Ints print
        // bare, for example overall=90.
        return "EvaSenBean{" +
                "uid=" + uid +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", english_title='" + english_title + '\'' +
                ", china_title='" + china_title + '\'' +
                ", overall=" + overall +
                ", pronunciation=" + pronunciation +
                ", prominence=" + prominence +
                ", rhythm=" + rhythm +
                ", playPath='" + playPath + '\'' +
                ", contain='" + contain + '\'' +
                ", mindex='" + mindex + '\'' +
                '}';
    }
}
