package com.library.xiti_base_old.model;

/**
 * The SkEgn engine's reply for one recording, as the recorders read it with fastjson (hence the
 * setters): errId 0 and the score (result.overall), or the engine's error id.
 */
public class BeanSKEngResult {
    private int errId;
    /**
     * Read the score only when errId is 0. If the reply has no result, this stays null.
     */
    private ResultBean result;

    public int getErrId() {
        return errId;
    }

    public void setErrId(int errId) {
        this.errId = errId;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A missing overall reads as 0, the same as a real zero score.
         */
        private int overall;

        public int getOverall() {
            return overall;
        }

        public void setOverall(int overall) {
            this.overall = overall;
        }
    }
}
