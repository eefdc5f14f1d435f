/*
 * Holds one content item: its ZwType kind, a key and its data as a string. toString prints the
 * enum constant's name, not the code from ZwType.getType.
 */
package com.library.xiti_base.bean;

public class ZwInfoBean {

    //data type
    private ZwType type;
    //key
    private String key;
    //数据
    private String data;

    public ZwType getType() {
        return type;
    }

    public void setType(ZwType type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ZwInfoBean{" +
                "type='" + type + '\'' +
                ", key='" + key + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    /**
     * Each constant carries a code string, and only content's code ("content_text") differs from
     * its name.
     */
    public static enum ZwType{
        content("content_text"),pic("pic"),choise("choise"),xt("xt"),xp("xp"),sz("sz"),table("table");
        private String type;

        ZwType(String type){
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
