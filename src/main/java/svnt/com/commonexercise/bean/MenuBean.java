package svnt.com.commonexercise.bean;

import java.util.List;

/**
 * A book's dictation catalogue (the navdata file, wrapped by DataRequestUtil as
 * {"address": dir, "data": file}): its units, each with its English words or Chinese characters
 * (wordData) and, for Chinese, its words (chineseData). check and checkWord are the ticks the
 * unit menu sets on the two lists; they are not in the file.
 */
public class MenuBean {
    private String address;
    private List<NavdataBean> data;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<NavdataBean> getData() {
        return data;
    }

    public void setData(List<NavdataBean> data) {
        this.data = data;
    }

    /**
     * One unit of the catalogue.
     */
    public static class NavdataBean {
        private String nid;
        private String name;
        private List<SdataBean> wordData;
        /**
         * The class comment gives words here only for Chinese books, so readers should allow for
         * it being absent in English ones.
         */
        private List<SdataBean> chineseData;
        /**
         * Both ticks live only on this parsed object; reading the file again clears them to false.
         */
        private boolean check;
        private boolean checkWord;

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SdataBean> getWordData() {
            return wordData;
        }

        public void setWordData(List<SdataBean> wordData) {
            this.wordData = wordData;
        }

        public List<SdataBean> getChineseData() {
            return chineseData;
        }

        public void setChineseData(List<SdataBean> chineseData) {
            this.chineseData = chineseData;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isCheckWord() {
            return checkWord;
        }

        public void setCheckWord(boolean checkWord) {
            this.checkWord = checkWord;
        }
    }
}
