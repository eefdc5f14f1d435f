package com.pridero.videolearn.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 讯飞语音评测结果: the evaluator's XML result of a read_sentence evaluation,
 * xml_result/read_sentence/rec_paper/read_chapter/sentence/word/syll/phone, read with XStream.
 * Scores are on the evaluator's 0-5 scale; attributes not named here are left out.
 */
@XStreamAlias("xml_result")
public class BeanSpeechResult {
    /**
     * XStream maps fields by name to the elements, so renaming a field breaks parsing.
     */
    private ReadSentenceBean read_sentence;

    public ReadSentenceBean getRead_sentence() {
        return read_sentence;
    }

    @XStreamAlias("read_sentence")
    public static class ReadSentenceBean {
        private RecPaperBean rec_paper;

        public RecPaperBean getRec_paper() {
            return rec_paper;
        }
    }

    @XStreamAlias("rec_paper")
    public static class RecPaperBean {
        private ReadChapterBean read_chapter;

        public ReadChapterBean getRead_chapter() {
            return read_chapter;
        }
    }

    /**
     * The whole text read: its total score and whether the evaluator rejected the reading (e.g.
     * something else was said); a single word read has no sentence.
     */
    @XStreamAlias("read_chapter")
    public static class ReadChapterBean {
        /**
         * The fields marked as attributes are read from attributes of the element, not from child
         * elements.
         */
        @XStreamAsAttribute
        private String content;
        @XStreamAsAttribute
        private double total_score;
        @XStreamAsAttribute
        private boolean is_rejected;
        /**
         * Null when the result has no sentence element, as for a single word.
         */
        private SentenceBean sentence;

        public String getContent() {
            return content;
        }

        public double getTotal_score() {
            return total_score;
        }

        public boolean isIs_rejected() {
            return is_rejected;
        }

        public SentenceBean getSentence() {
            return sentence;
        }
    }

    @XStreamAlias("sentence")
    public static class SentenceBean {
        @XStreamAsAttribute
        private String content;
        @XStreamAsAttribute
        private double total_score;
        /**
         * Implicit: the word elements sit directly under sentence with no wrapping element. Null
         * when there are none.
         */
        @XStreamImplicit(itemFieldName = "word")
        private List<WordBean> word;

        public List<WordBean> getWord() {
            return word;
        }
    }

    /**
     * One word of the text, index counting from "0" in reading order.
     */
    @XStreamAlias("word")
    public static class WordBean {
        @XStreamAsAttribute
        private String content;
        /**
         * Kept as the string the XML gives, e.g. "0".
         */
        @XStreamAsAttribute
        private String index;
        @XStreamAsAttribute
        private double total_score;
        @XStreamImplicit(itemFieldName = "syll")
        private List<SyllBean> syll;

        public WordBean(String content, String index, double total_score) {
            this.content = content;
            this.index = index;
            this.total_score = total_score;
        }

        public String getIndex() {
            return index;
        }

        public double getTotal_score() {
            return total_score;
        }
    }

    @XStreamAlias("syll")
    public static class SyllBean {
        @XStreamAsAttribute
        private String content;
        /**
         * Syllables and phones are read in but have no getters here.
         */
        @XStreamImplicit(itemFieldName = "phone")
        private List<PhoneBean> phone;
    }

    @XStreamAlias("phone")
    public static class PhoneBean {
        @XStreamAsAttribute
        private String content;
    }
}
