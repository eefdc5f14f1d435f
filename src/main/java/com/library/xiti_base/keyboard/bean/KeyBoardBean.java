/*
 * Model for one key: its text content, an image resource, an int status and a width share, which
 * XitiKeyboardAdapter reads when it draws the key.
 */
package com.library.xiti_base.keyboard.bean;

/**
 * 键盘 bean
 */

public class KeyBoardBean {
    public KeyBoardBean(){

    }
    /**
     * Image-key form. content stays null, so the adapter hides the text and shows only the image.
     */
    public KeyBoardBean(int res, int type){
        this.imgRes = res;
        this.status = type;
    }
    public KeyBoardBean(String content){
        this.content = content;
    }
    //文本
    private String content;
    //图片
    private int imgRes = -1;
    /**
     * Defaults to 2, the same number as KeyBoardTyep.text.
     */
    private int status = 2;

    /**
     * 0 means unset, and the adapter then computes the width itself.
     */
    private float precent;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getPrecent() {
        return precent;
    }

    public void setPrecent(float precent) {
        this.precent = precent;
    }

    public enum KeyBoardTyep {
        del(0),
        shrink(1),
        text(2),
        ;

        private int t;
        KeyBoardTyep(int t){
            this.t = t;
        }
        public int getT(){
            return t;
        }
    }
}
