/*
 * Turns lesson text marked with '@' codes into lists of ArticleBean, either from server content
 * sections or from an asset file. Each input line has its spaces removed and its lowercase marker
 * letters upper-cased, then parseText handles it: a title line starts a new ArticleBean, an author
 * line sets that bean's author, and any other line becomes a SectionBean on the current bean. The
 * bean that parseText returns is passed back in for the next line, so later lines attach to the
 * most recent title. convertToWordList then splits text into per-character ArticleWordBeans, each
 * with a format and, when asked, pinyin.
 */
package com.obvovik.xxyw.utils;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.bean.ArticleBean;
import com.obvovik.xxyw.bean.ArticleWordBean;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.bean.SectionBean;
import com.obvovik.xxyw.widget.showtextview.TextFormat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ReadTextUtil {
    private static Logger logger = Logger.getLogger(ReadTextUtil.class);
    public static List<String> getTextString(List<BeanRespContentmaterial.ContentSection> contentSectionList) {
        List<String> list = new ArrayList<>();
        if (contentSectionList == null || contentSectionList.size() < 1)
            return list;

        for (BeanRespContentmaterial.ContentSection contentSection : contentSectionList) {
            if(!TextUtils.isEmpty(contentSection.getKw())){
                String s = contentSection.getKw().replaceAll(" ","").replace("@t","@T")
                        .replace("@i","@I")
                        .replace("@c","@C")
                        .replace("@z", "@Z")
                        .replace("@l", "@L")
                        .replace("@r", "@R")
                        .replace("@n", "@N")
                        .replace("@y","@Y")
                        .replace("@g", "@G")
                        .replace("@b", "@B");
                if (!s.contains("@T") && !s.contains("@#") && !s.contains("@Z") && !s.contains("@R")) {
                    s = s.replace("@G", "").replace("@B", "").replace("@Y", "");
                    list.add(s);
                }
            }else{
                list.add("");
            }

        }
        return list;
    }

    public static List<ArticleBean> getText(List<BeanRespContentmaterial.ContentSection> contentSectionList) {
        List<ArticleBean> articleBeanList = new ArrayList<>();
        if (contentSectionList == null || contentSectionList.size() < 1)
            return articleBeanList;
        ArticleBean articleBean = new ArticleBean();

        for (BeanRespContentmaterial.ContentSection contentSection : contentSectionList) {
            // Same normalization as in getTextString, so parseText only has to match markers in
            // upper case.
            String s = contentSection.getKw().replaceAll(" ","").replace("@t","@T")
                    .replace("@i","@I")
                    .replace("@c","@C")
                    .replace("@z", "@Z")
                    .replace("@l", "@L")
                    .replace("@r", "@R")
                    .replace("@n", "@N")
                    .replace("@y","@Y")
                    .replace("@g", "@G")
                    .replace("@b", "@B");
            // parseText returns the bean that later lines belong to, and reassigning it here
            // carries a title's bean across the following lines.
            articleBean = parseText(s, articleBean, articleBeanList);

        }
        return articleBeanList;
    }

    /**
     * Only beans created at a title line are added to articleBeanList. Author and body lines
     * modify whichever bean is passed in, including the initial one the caller creates.
     */
    private static ArticleBean parseText(String s, ArticleBean articleBean, List<ArticleBean> articleBeanList) {
        if (s.contains("@T")) {
            /**
             * 标题
             */
            articleBean = new ArticleBean();
            articleBean.setTextFormat(TextFormat.center);
            articleBeanList.add(articleBean);
            // Example: "@T@C春晓" yields "@C春晓" here, and the check below trims it to "春晓".
            String title = s.substring(s.indexOf("@T") + 2);
            if(title.contains("@")){
                // The cut point is the position of the first "@" in the title text.
                title = title.substring(title.indexOf("@") + 2);
            }
            articleBean.setTitle(title);
            // Title characters always request pinyin, whatever the body lines set.
            articleBean.setTitleList(convertToWordList(title, true));

        } else if (s.contains("@#")) {
            /**
             * 作者
             */
            String author = s.substring(s.indexOf("@#") + 2);
            if(author.contains("@")){
                // Drops the first '@' and the one character after it, as done for titles.
                author = author.substring(author.indexOf("@") + 2);
            }
            articleBean.setAuthor(author);
        } else {

            /**
             * 正文
             */
            SectionBean sectionBean = new SectionBean();
            boolean isValid = false;
            boolean isPinYinOk = false;
            // Consumes layout markers one at a time, and indexOf finds the first '@' anywhere in
            // the line, not only at its start. Example: "@C@Y床前" sets center, then the pinyin
            // flag, and leaves "床前".
            while (s.contains("@")){
                char overType = s.charAt(s.indexOf("@") + 1);
                if(overType == 'C'){
                    sectionBean.setTextFormat(TextFormat.center);
                    s = s.substring(s.indexOf("@") + 2);
                    isValid = true;
                }else if(overType == 'Z'){
                    /**
                     * 批注
                     */
                    sectionBean.setTextFormat(TextFormat.note);
                    s = s.substring(s.indexOf("@") + 2);
                    isValid = true;


                }else if(overType == 'R'){
                    sectionBean.setTextFormat(TextFormat.right);
                    s = s.substring(s.indexOf("@") + 2);
                    isValid = true;
                }else if(overType == 'L'){
                    sectionBean.setTextFormat(TextFormat.left);
                    s = s.substring(s.indexOf("@") + 2);
                    isValid = true;
                }else if(overType == 'Y'){
                    // 拼音标记不算作排版格式
                    isPinYinOk = true;
                    s = s.substring(s.indexOf("@") + 2);
                }else if(overType == 'G'){
                    // @G and @B are inline aside and bold markers, so the loop stops and leaves
                    // them in s for convertToWordList.
                    break;
                }else if(overType == 'B'){
                    break;
                }else{
                    logger.info("课文数据有误");
                    break;
                }
            }
            // An empty remainder leaves the bean's format and pinyin flag unchanged. Otherwise a
            // line with no layout marker is indented, and the bean's pinyin flag is overwritten by
            // this line's, so the last non-empty body line decides it.
            if(!TextUtils.isEmpty(s)){
                if (!isValid) {
                    articleBean.setTextFormat(TextFormat.textindent);
                    sectionBean.setTextFormat(TextFormat.textindent);
                }
                articleBean.setUsePinyin(isPinYinOk);
            }

            // Note sections are kept out of the bean's running text content, and inline markers
            // are stripped from what is appended.
            if(sectionBean.getTextFormat() != TextFormat.note)
                articleBean.setTextContent(articleBean.getTextContent() + (s).replace("@G","").replace("@B",""));
            // The word list gets s with its @G and @B markers still in place, because
            // convertToWordList reads them as toggles.
            sectionBean.setSection_wordList(convertToWordList(s, articleBean.isUsePinyin() && sectionBean.getTextFormat() != TextFormat.note));//批注不用拼音

            sectionBean.setSection(s.replace("@G","").replace("@B",""));
            articleBean.getTextContentBeans().add(sectionBean);
        }

        return articleBean;
    }

    private static List<ArticleWordBean> convertToWordList(String s, boolean usePinyin) {
        // Scans one character at a time. '@G' and '@B' toggle aside and bold and are skipped with
        // i++ and continue, and a '[' opens a footnote reference when the first bracket pair in
        // temp holds only digits. temp is cut past each closed ']' so that the next check sees the
        // next pair. Example: "a[12]b" gives a as comment, the characters [ 1 2 ] as noteNo, and b
        // as comment.
        List<ArticleWordBean> wordBeans = new ArrayList<>();
        boolean isNoting = false, isAsiding = false, isBolding = false;
        String temp = s;
        for (int i = 0; i < s.length(); i++) {
            if (!isNoting && s.charAt(i) == '[' && temp.indexOf("]") > temp.indexOf("[") && isNumeric(temp.substring(temp.indexOf("[") + 1, temp.indexOf("]")))) {
                isNoting = true;
            } else if (!isAsiding && s.charAt(i) == '@' && i < s.length() - 1 && s.charAt(i + 1) == 'G') {
                isAsiding = true;
                i++;
                continue;
            } else if (isAsiding && s.charAt(i) == '@' && i < s.length() - 1 && s.charAt(i + 1) == 'G') {
                isAsiding = false;
                i++;
                continue;
            } else if (!isBolding && s.charAt(i) == '@' && i < s.length() - 1 && s.charAt(i + 1) == 'B') {
                isBolding = true;
                i++;
                continue;
            } else if (isBolding && s.charAt(i) == '@' && i < s.length() - 1 && s.charAt(i + 1) == 'B') {
                isBolding = false;
                i++;
                continue;
            }
            // Precedence is footnote, then aside, then bold, and characters with none of these get
            // TextFormat.comment.
            TextFormat textFormat = TextFormat.comment;
            if(isNoting){
                textFormat = TextFormat.noteNo;
            }else if(isAsiding){
                textFormat = TextFormat.aside;
            }else if(isBolding){
                textFormat = TextFormat.bold;
            }
            if(usePinyin){
                wordBeans.add(new ArticleWordBean("" + s.charAt(i), PinyinUtils.getPinYin(s.charAt(i)), textFormat ));
            }else{
                wordBeans.add(new ArticleWordBean("" + s.charAt(i), textFormat ));
            }
            if (isNoting && s.charAt(i) == ']') {
                isNoting = false;
                temp = temp.substring(temp.indexOf("]") + 1);
            }

        }
        return wordBeans;
    }

    public static List<ArticleBean> getTextFromAssets(String textName) {
        // textName is an asset path, opened through the application context from UIUtils.
        String articleStr = readStringFromAssets(textName);
        return parseStr2List(articleStr);
    }

    /**
     * 课文格式解析
     */
    public static List<ArticleBean> parseStr2List(String articleStr) {
        List<ArticleBean> articleBeanList = new ArrayList<>();
        // Character references are decoded before splitting, so an encoded &#10; also ends a line.
        // Spaces are then removed, decoded ones included, and each "[]\t1\t" becomes a line break,
        // while carriage returns stay inside lines.
        String[] text = articleStr.replaceAll("&#58;", ":")
                .replaceAll("&#10;", "\n")
                .replaceAll("&#46;", ".")
                .replaceAll("&#32;", " ")
                .replaceAll("&#45;", "-")
                .replaceAll("&#13;", "\r")
                .replaceAll("&#39;", "'")
                .replaceAll(" ", "").replace("[]\t1\t", "\n")
                .replace("@t","@T")
                .replace("@i","@I")
                .replace("@c","@C")
                .replace("@z", "@Z")
                .replace("@l", "@L")
                .replace("@r", "@R")
                .replace("@n", "@N")
                .replace("@y","@Y")
                .replace("@g", "@G")
                .replace("@b", "@B").split("\n");
        // String.split drops trailing empty strings, so the array is empty only when the text is
        // nothing but line breaks. An empty string still yields one empty line.
        if (text.length < 1)
            return articleBeanList;
        ArticleBean articleBean = new ArticleBean();
        for (String s : text) {
            articleBean = parseText(s, articleBean, articleBeanList);
        }
        return articleBeanList;
    }

    /**
     * Joins the asset's lines with '\n', with no trailing newline, using the platform default
     * charset. On IOException it prints the stack trace and returns whatever text was read so far.
     */
    private static String readStringFromAssets(String textName) {
        AssetManager assetManager = UIUtils.getContext().getAssets();
        StringBuilder stringBuilder = new StringBuilder();
        InputStream stream = null;
        InputStreamReader streamReader = null;
        BufferedReader bufferedReader = null;
        try {
            stream = assetManager.open(textName);
            streamReader = new InputStreamReader(stream);
            bufferedReader = new BufferedReader(streamReader);
            stringBuilder.append(bufferedReader.readLine());
            String tempStr;
            while ((tempStr = bufferedReader.readLine()) != null) {
                stringBuilder.append("\n");
                stringBuilder.append(tempStr);
            }
            bufferedReader.close();
            streamReader.close();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (streamReader != null) {
                    streamReader.close();
                }
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    /**
     * An empty string counts as numeric, so "[]" opens a footnote reference in convertToWordList.
     * Character.isDigit also accepts non-ASCII digits, such as full-width ones.
     */
    private static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }

        }
        return true;

    }
}
