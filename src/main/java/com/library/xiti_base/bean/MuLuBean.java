package com.library.xiti_base.bean;

import java.util.List;

/**
 * A book's video navigation (viedo/nav/2/<bid>.t): per chapter nid its video cover images.
 */
public class MuLuBean {
    private List<NavdataBean> navdata;

    public List<NavdataBean> getNavdata() {
        return navdata;
    }

    public static class NavdataBean {
        /**
         * The chapter this entry belongs to; the covers are matched to a chapter by it.
         */
        private String nid;
        private List<String> videocover;

        public String getNid() {
            return nid;
        }

        public List<String> getVideocover() {
            return videocover;
        }
    }
}
