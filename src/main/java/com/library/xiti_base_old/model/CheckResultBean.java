/*
 * Outcome of checking an answer: whether it passed, the correct data to show, and whether a retry
 * is offered.
 */
package com.library.xiti_base_old.model;

public class CheckResultBean {
    private boolean result;
    private String correctData;
    /**
     * Stays false unless the three-argument constructor or setRetry changes it.
     */
    private boolean retry = false;

    public CheckResultBean(boolean result, String correctData) {
        this.result = result;
        this.correctData = correctData;
    }

    public CheckResultBean(boolean result, String correctData, boolean retry) {
        this.result = result;
        this.correctData = correctData;
        this.retry = retry;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getCorrectData() {
        return correctData;
    }

    public void setCorrectData(String correctData) {
        this.correctData = correctData;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}
