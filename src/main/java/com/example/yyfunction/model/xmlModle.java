package com.example.yyfunction.model;

/**
 * One word of an iFlytek evaluation result (its "word" element): the word, its index in the
 * sentence and its score (0-100).
 */
public class xmlModle {
    private String name;
    /**
     * Kept as the string from the XML. Parse it before using it as a number.
     */
    private String index;
    /**
     * 0 until set, which reads the same as the lowest score.
     */
    private int danCiScore;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public int getDanCiScore() {
        return danCiScore;
    }

    public void setDanCiScore(int danCiScore) {
        this.danCiScore = danCiScore;
    }
}
