/*
 * Holds one titled definition entry as an ordered list of content pieces, each tagged as
 * definition text, formula text or an image name. On request the pieces are joined into one
 * newline-separated string, either all of them or only the formula pieces. hasImage lets the
 * detail view choose how formula text is styled.
 */
package com.pridero.xxsx.definition.bean;

import java.util.ArrayList;
import java.util.List;

public class BeanDefinitionList {
    private DefinitionTypeEnum type;
    private String title;
    private List<DefinitionContent> contents = new ArrayList<>();

    public DefinitionTypeEnum getType() {
        return type;
    }

    public void setType(DefinitionTypeEnum type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DefinitionContent> getContents() {
        return contents;
    }

    public void addContent(DefinitionContent content){
        contents.add(content);
    }

    /**
     * Returns null when nothing has been added, so a caller that extends the last piece must check
     * for null first.
     */
    public DefinitionContent getLastContent(){
        if (contents.size()>0){
            return contents.get(contents.size()-1);
        }else {
            return null;
        }
    }


    public String getContentString() {
        StringBuilder sb = new StringBuilder();
        for (DefinitionContent content : contents) {
            sb.append(content.getContent() + "\n");
        }
        // The loop leaves one trailing newline, which is removed here. For "a\nb\n", lastIndexOf
        // is 3, and delete(3, 5) clamps its end to the length 4, giving "a\nb". An empty list
        // gives -1 and an empty string.
        int lastIndexOf = sb.lastIndexOf("\n");
        if (lastIndexOf >= 0) {
            sb.delete(lastIndexOf, lastIndexOf + 2);
        }
        return sb.toString();
    }

    public String getGSContentString() {
        StringBuilder sb = new StringBuilder();
        for (DefinitionContent content : contents) {
            // Only formula pieces are kept, so a list holding only definition text or images
            // yields an empty string.
            if (content.getContentType() == ContentTypeEnum.gongshi) {
                sb.append(content.getContent() + "\n");
            }
        }
        int lastIndexOf = sb.lastIndexOf("\n");
        if (lastIndexOf >= 0) {
            sb.delete(lastIndexOf, lastIndexOf + 2);
        }
        return sb.toString();
    }

    public boolean hasImage(){
        for (DefinitionContent content :contents){
            // Stops at the first image piece. An empty list returns false.
            if (content.getContentType() == ContentTypeEnum.image){
                return true;
            }
        }
        return  false;
    }

    public enum ContentTypeEnum {
        dingyi, gongshi, image
    }

    public static class DefinitionContent {
        private ContentTypeEnum contentType;
        private  String content;

        public ContentTypeEnum getContentType() {
            return contentType;
        }

        public void setContentType(ContentTypeEnum contentType) {
            this.contentType = contentType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
