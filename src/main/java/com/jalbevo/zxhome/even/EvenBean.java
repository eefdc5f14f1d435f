/*
 * Wraps one string code, set through the constructor or the setter. The nested class holds nine
 * shared constant code strings, each with a single-letter name.
 */
package com.jalbevo.zxhome.even;

public class EvenBean {

    private String code;


    public EvenBean(String code) {
        this.code = code;
    }

    /**
     * The no-argument constructor leaves code null until setCode is called.
     */
    public EvenBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class EvenCode {
        public static final String A="newmain_show";//显示引导页
        public static final String B="newmain_hid";//隐藏引导页
        public static final String C="update_main";//数据更新 主页
        public static final String D="gradesel_hid";//消除未完成
        public static final String E="goto_setting";//进去设置页面
        public static final String F="update_coach";//更新辅导资源
        public static final String H="hid_show_check";//隐藏或显示 检测标准编版
        public static final String J="get_security";//获取密保设置
        public static final String K="update_zxmain";//更新资源 学科方法
    }


}
