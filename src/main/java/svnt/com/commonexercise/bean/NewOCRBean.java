/*
 * Holds one handwriting recognition response as fastjson builds it from the service's JSON text: a
 * status code and description, then data with its blocks, each block's lines, and each line's box
 * and words. The dictation screens parse the result into this type and hand it to
 * handEnOrcCorrect. That method flattens all blocks' lines in order, joins each line's word
 * contents and cuts a word's share out of the line's box. A key missing from the JSON leaves its
 * field null, so readers check data, block, line, word and the box's points before using them.
 */
package svnt.com.commonexercise.bean;

import java.util.List;

/**
 * A handwriting recognition result as RecognizeService reports it: data.block[].line[], each line
 * with its box (top_left, right_bottom) and its recognised words (content).
 */
public class NewOCRBean {
    private String code;
    private String desc;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Blocks in the order the JSON lists them; handEnOrcCorrect reads their lines one block
         * after another, so this order is the reading order it matches words in.
         */
        private List<BlockBean> block;

        public List<BlockBean> getBlock() {
            return block;
        }

        public void setBlock(List<BlockBean> block) {
            this.block = block;
        }

        public static class BlockBean {
            private String type;
            private List<LineBean> line;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<LineBean> getLine() {
                return line;
            }

            public void setLine(List<LineBean> line) {
                this.line = line;
            }

            public static class LineBean {
                private LocationBean location;
                /**
                 * One line's recognised pieces in order; handEnOrcCorrect joins their normalised
                 * contents, so the words "ice" and "cream" make the line "icecream".
                 */
                private List<WordBean> word;

                public LocationBean getLocation() {
                    return location;
                }

                public void setLocation(LocationBean location) {
                    this.location = location;
                }

                public List<WordBean> getWord() {
                    return word;
                }

                public void setWord(List<WordBean> word) {
                    this.word = word;
                }

                public static class LocationBean {
                    /**
                     * The underscore names let fastjson match the JSON keys top_left and
                     * right_bottom through these setters and getters; renaming them would leave
                     * the box null.
                     */
                    private PointBean top_left;
                    private PointBean right_bottom;

                    public PointBean getTop_left() {
                        return top_left;
                    }

                    public void setTop_left(PointBean top_left) {
                        this.top_left = top_left;
                    }

                    public PointBean getRight_bottom() {
                        return right_bottom;
                    }

                    public void setRight_bottom(PointBean right_bottom) {
                        this.right_bottom = right_bottom;
                    }

                    public static class PointBean {
                        /**
                         * Corner coordinates on the photo; a box from (100,40) to (300,80) is 200
                         * wide and 40 high when handEnOrcCorrect computes a word's share of it.
                         */
                        private int x;
                        private int y;

                        public int getX() {
                            return x;
                        }

                        public void setX(int x) {
                            this.x = x;
                        }

                        public int getY() {
                            return y;
                        }

                        public void setY(int y) {
                            this.y = y;
                        }
                    }
                }

                public static class WordBean {
                    private String content;

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }
                }
            }
        }
    }
}
