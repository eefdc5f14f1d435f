/*
 * Turns one escaped, tag-marked text block into an ordered list of KanbanLine entries, each
 * holding a content type and its text. The string constructor does all the work: it unescapes
 * character entities, folds lower-case tags to upper case and splits the text into lines. It then
 * peels a leading tag, plus the text up to the next tag, off each line again and again, using
 * getStartWithBiaoqian and getFirstContent. The no-argument constructor and setList leave parsing
 * to the caller.
 */
package com.pridero.videolearn.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 看板的Item
 */
public class BeanKanbanItem {

    /**
     * Filled in document order by the string constructor; stays null after the no-argument
     * constructor until setList is called.
     */
    private List<KanbanLine> list;

    /**
     * @W@ 正文
     * <p>
     * @Z@ 着重显示
     * <p>
     * @I@ 图片
     */
    private static final String START_ZW = "@W@";
    private static final String START_ZZ = "@Z@";
    private static final String START_IMG = "@I@";
    /**
     * Shared by the case folding, the prefix test and the content cut; the three tags do not
     * overlap, so their order here does not change any result.
     */
    private static final String[] LABEL = new String[]{START_ZW, START_ZZ, START_IMG};

    public BeanKanbanItem() {
    }

    public List<KanbanLine> getList() {
        return list;
    }

    public void setList(List<KanbanLine> list) {
        this.list = list;
    }

    public BeanKanbanItem(String string) {
        // The entity replacements run before the split on "\n", so an escaped "&#10;" in the
        // source also starts a new line. The "[]\t1\t" marker is likewise turned into a line
        // break.
        string = string.replaceAll("&#58;", ":").replaceAll("&#10;", "\n")
                       .replaceAll("&#46;", ".").replaceAll("&#32;", " ")
                       .replaceAll("&#45;", "-").replaceAll("&#13;", "\r")
                       .replaceAll("&#39;", "\'").replace("[]\t1\t", "\n");
        //大小写的处理
        for (String label : LABEL) {
            // Lower-case tags such as "@z@" become "@Z@", so the exact-case checks below also
            // match them.
            string = string.replaceAll(label.toLowerCase(), label);
        }
        String[] split = string.split("\n");
        list = new ArrayList<>();
        for (String type : split) {
            //是空字符串就直接跳过，一般不会构成空字符串的
            if (TextUtils.isEmpty(type)) {
                // An empty line (for example, from "\n\n") is skipped, and parsing goes on
                // with the lines after it.
                continue;
            }
            // A line that does not begin with a tag yields nothing, so "abc@W@x" adds no entry. A
            // line that starts with a tag is consumed tag by tag until what is left no longer
            // starts with one.
            String startWithBiaoqian = getStartWithBiaoqian(type);
            while (!TextUtils.isEmpty(startWithBiaoqian)) {
                //找出内容，并且去除
                String firstContent = getFirstContent(type, startWithBiaoqian);
                //对不同的内容处理
                KanbanContentType contentType = KanbanContentType.content;
                switch (startWithBiaoqian) {
                    case START_IMG:
                        contentType = KanbanContentType.img;
                        break;
                    case START_ZZ:
                        contentType = KanbanContentType.zhuozhong;
                        break;
                    case START_ZW:
                    default:
                        contentType = KanbanContentType.content;
                        break;
                }
                list.add(new KanbanLine(contentType, firstContent));
                //将已经提取的内容去除，方便下次提取
                String substring = type.substring(startWithBiaoqian.length() + firstContent.length());
                type = substring;
                //继续下次提取
                startWithBiaoqian = getStartWithBiaoqian(type);
            }
        }
    }

    /**
     * 返回字符串开头的标签，没有则返回空字符串
     */
    private String getStartWithBiaoqian(String string) {
        // Returns the first tag that prefixes the string; "" tells the caller's loop to stop.
        for (String label : LABEL) {
            if (string.startsWith(label)) {
                return label;
            }
        }
        return "";
    }

    /**
     * 获取头部标签之后、下一个标签之前的内容
     */
    private String getFirstContent(String string, String startWithBiaoqian) {
        // Content ends at the earliest occurrence of any tag, because each cut keeps only the text
        // before that tag. Back-to-back tags give empty content, so "@W@@Z@x" adds a content entry
        // with "" and then a zhuozhong entry with "x".
        String substring = string.substring(startWithBiaoqian.length());
        for (String label : LABEL) {
            while (substring.contains(label)) {
                int indexOf = substring.indexOf(label);
                substring = substring.substring(0, indexOf);
            }
        }
        return substring;
    }

    /**
     * One parsed entry: the kind chosen from its leading tag and the text that followed it.
     */
    public static class KanbanLine {
        private KanbanContentType type;
        private String            content;

        public KanbanLine() {
        }

        public KanbanLine(KanbanContentType type, String content) {
            this.type = type;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public KanbanContentType getType() {
            return type;
        }

        public void setType(KanbanContentType type) {
            this.type = type;
        }
    }

    public enum KanbanContentType {
        content,//文本
        img,//图片
        zhuozhong//着重显示
    }

}
