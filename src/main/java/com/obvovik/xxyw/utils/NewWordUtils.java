/*
 * Builds WordBean entries from marker-tagged lines of text, taken from a raw string, an assets
 * file or a list of content sections. Every line passes through parseText, which starts a new bean
 * on a headword marker and adds any other line to the current bean, so the bean returned for one
 * line must be passed in with the next. getWords collects only the headwords, as strings.
 * readStringFromAssets joins file lines with newlines so that parseStr2List can split them again.
 */
package com.obvovik.xxyw.utils;

import android.content.res.AssetManager;

import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.bean.WordBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class NewWordUtils {

    public static List<WordBean> parseStr2List(String content) {
        List<WordBean> wordBeens = new ArrayList<>();
        // Spaces are removed after "&#32;" is decoded, so encoded spaces are lost too.
        content = content.replaceAll("&#58;", ":").replaceAll("&#10;", "\n").replaceAll("&#46;", ".").replaceAll("&#32;", " ").replaceAll("&#45;", "-").replaceAll("&#13;", "\r").replaceAll("&#39;", "'").replaceAll(" ", "");
        String[] split = content.split("\n");
        if (split.length < 1) {
            return wordBeens;
        }
        // This starting bean is never added to wordBeens; it only takes the lines that come before
        // the first headword.
        WordBean bean = new WordBean();
        for (String s : split) {
            bean = parseText(s, bean, wordBeens);
        }
        return wordBeens;
    }

    public static List<WordBean> getText(List<BeanRespContentmaterial.ContentSection> list) {
        List<WordBean> lists = new ArrayList<>();
        if (list == null || list.size() < 1) {
            return lists;
        }
        WordBean bean = new WordBean();
        for (BeanRespContentmaterial.ContentSection kw : list) {
            // Spaces are removed and lowercase markers raised to uppercase, so parseText, which
            // checks only uppercase markers, reads "@h" the same as "@H".
            String kw1 = kw.getKw().replaceAll(" ", "").replace("@h", "@H").replace("@d", "@D").replace("@w", "@W").replace("@j", "@J").replace("@s", "@S");
            bean = parseText(kw1, bean, lists);
        }
        return lists;
    }

    public static List<String> getWords(List<BeanRespContentmaterial.ContentSection> list) {
        List<String> lists = new ArrayList<>();
        if (list == null || list.size() < 1) {
            return lists;
        }
        for (BeanRespContentmaterial.ContentSection kw : list) {
            String kw1 = kw.getKw().replaceAll(" ", "").replace("@h", "@H").replace("@d", "@D").replace("@w", "@W").replace("@j", "@J").replace("@s", "@S");
            // Keeps the text after the first @H of each section that has one; sections without it
            // are skipped.
            if (kw1.contains("@H")) {
                lists.add(kw1.substring(kw1.indexOf("@H") + 2));
            }
        }
        return lists;
    }

    private static WordBean parseText(String content, WordBean bean, List<WordBean> lists) {

        if (content.contains("@H")) {
            bean = new WordBean();
            lists.add(bean);
            bean.setNewWord(content.substring(content.indexOf("@H") + 2));
        } else if (content.contains("@D")) {
            bean.setDuyin(content.substring(content.indexOf("@D") + 2));
        } else if (content.contains("@W")) {
            bean.getWords().add(content.substring(content.indexOf("@W") + 2));
        } else if (content.contains("@J")) {
            bean.getSentences().add(content.substring(content.indexOf("@J") + 2));
        } else {
            content = content.replace("@S", "");
            bean.getParaphrases().add(content);
        }
        return bean;
    }

    /**
     * 从assets文件夹返回指定文件词汇数据
     */
    public static List<WordBean> getTextFromAssets(String fileName) {
        List<WordBean> wordBeen = parseStr2List(readStringFromAssets(fileName));
        return wordBeen;
    }

    /**
     * 从assets文件夹读出指定文件中的字符串
     */
    private static String readStringFromAssets(String fn) {
        // Lines are read with the default charset and joined with "\n", with no trailing newline;
        // on an IOException the text read so far is returned.
        AssetManager am = UIUtils.getContext().getAssets();
        StringBuilder sb = new StringBuilder();
        InputStream is = null;
        InputStreamReader isr = null;
        // 为了读取文件方便，使用高效的装饰器
        BufferedReader br = null;
        try {
            // 返回输入流来读取指定的资产目录中。
            is = am.open(fn);

            isr = new InputStreamReader(is);

            br = new BufferedReader(isr);

            sb.append(br.readLine());

            String line = null;

            while ((line = br.readLine()) != null) {
                sb.append("\n");
                sb.append(line);
            }

            br.close();
            isr.close();
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) br.close();
                if (isr != null) isr.close();
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();

    }

}
