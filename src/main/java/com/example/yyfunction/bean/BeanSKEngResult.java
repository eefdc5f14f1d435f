package com.example.yyfunction.bean;

import java.util.List;

/**
 * The SkEgn engine's reply for one recording: the sentence's overall score and each word's score
 * (result), or, when it could not score, its error (errId, error) and no result.
 */
public class BeanSKEngResult {
    private int errId;
    private String error;
    /**
     * Null when the engine could not score the recording. Check it, or errId, before reading
     * words.
     */
    private ResultBean result;

    public int getErrId() {
        return errId;
    }

    public String getError() {
        return error;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int overall;
        private List<WordsBean> words;

        public int getOverall() {
            return overall;
        }

        public List<WordsBean> getWords() {
            return words;
        }

        public static class WordsBean {
            private String word;
            private ScoresBean scores;

            public String getWord() {
                return word;
            }

            public ScoresBean getScores() {
                return scores;
            }

            public static class ScoresBean {
                /**
                 * This word's own score, apart from the sentence's overall score.
                 */
                private int overall;

                public int getOverall() {
                    return overall;
                }
            }
        }
    }
}
