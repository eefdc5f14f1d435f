package com.pridero.weblibrary.bean;

/**
 * A sentence evaluation from the SkEgn scoring engine (its "sent.eval" result JSON): the overall
 * score of the read sentence, 0-100.
 */
public class SkEgnSentEvalBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds only overall; nothing else of the engine's result is kept on this bean.
     */
    public static class ResultBean {
        private int overall;

        public int getOverall() {
            return overall;
        }

        public void setOverall(int overall) {
            this.overall = overall;
        }
    }
}
