/*
 * Holds one piece of recognized text with its location from NewOCRBean, the indices passed as pI
 * and pJ, an optional word index and list of words, and a used flag. The three constructors fill
 * more of these fields in turn, and only setUseed changes the flag afterwards.
 */
package svnt.com.commonexercise.bean;

import java.util.List;

/**
 * 储存识别结果数据
 */
public class MiddleOcrBean {
    private String content;
    private NewOCRBean.DataBean.BlockBean.LineBean.LocationBean locationBean;
    private int positionI;
    private int positionJ;
    private int wordK;
    /**
     * Starts false in every constructor and changes only through setUseed.
     */
    private boolean used = false;

    /**
     * With this constructor wordK stays 0 and strs stays null.
     */
    public MiddleOcrBean(String content, NewOCRBean.DataBean.BlockBean.LineBean.LocationBean locationBean, int pI, int pJ) {
        this.content = content;
        this.locationBean = locationBean;
        this.positionI = pI;
        this.positionJ = pJ;
    }

    /**
     * strs stays null here; only the six-argument constructor sets it.
     */
    public MiddleOcrBean(String content, NewOCRBean.DataBean.BlockBean.LineBean.LocationBean locationBean, int pI, int pJ, int pK) {
        this.content = content;
        this.locationBean = locationBean;
        this.positionI = pI;
        this.positionJ = pJ;
        this.wordK = pK;
    }

    public MiddleOcrBean(String content, NewOCRBean.DataBean.BlockBean.LineBean.LocationBean locationBean, int pI, int pJ, int pK, List<OrcnWordBean> strs) {
        this.content = content;
        this.locationBean = locationBean;
        this.positionI = pI;
        this.positionJ = pJ;
        this.wordK = pK;
        // The list is kept by reference, not copied.
        this.strs = strs;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public NewOCRBean.DataBean.BlockBean.LineBean.LocationBean getLocationBean() {
        return locationBean;
    }

    public int getPositionJ() {
        return positionJ;
    }

    public int getPositionI() {
        return positionI;
    }

    public int getWordK() {
        return wordK;
    }

    public void setUseed(boolean used) {
        this.used = used;
    }

    public boolean isUsed() {
        return used;
    }

    /**
     * Declared after the constructors, but Java still gives it its default of null before any
     * constructor body runs, so the assignment in the six-argument constructor holds.
     */
    private List<OrcnWordBean> strs;

    public List<OrcnWordBean> getStrs() {
        return strs;
    }

    /**
     * Pairs one word with a correctness flag that defaults to false.
     */
    public static class OrcnWordBean {
        private String word;
        private boolean isCorrect = false;

        public OrcnWordBean() {
        }

        public OrcnWordBean(String word, boolean isCorrect) {
            this.word = word;
            this.isCorrect = isCorrect;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public boolean isCorrect() {
            return isCorrect;
        }

        public void setCorrect(boolean correct) {
            isCorrect = correct;
        }
    }
}
