/*
 * Turns exercise text marked with custom tags into a SpannableString with bold, underline, blue
 * highlight and inline image spans. dealStyleText parses each style pair in its own pass:
 * isStartTab rewrites known symbol tags to characters, strips the other style tags and shrinks
 * each pic element to one space, and getTabData then removes the kept pair while recording where
 * each tagged run starts and ends. getImageData records one-character ranges for pic elements. A
 * last isStartTab call with no pair kept gives the displayed text, which all recorded ranges index
 * because every pass flattens the other markup alike.
 */
package com.library.xiti_base.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

import com.library.xiti_base.bean.TabType;
import com.library.xiti_base.bean.TextTypeBean;
import com.library.xiti_base.widget.CenterVerticalImageSpan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TabUtils {
    /**
     * The style tags isStartTab removes unless they are the pair being parsed. Paired tags that
     * are not listed here and not rewritten to a symbol, such as <s20>, stay in the text as
     * written.
     */
    private static String[] tags = {"<s1>","</s1>","<s2>","</s2>","<s16>","</s16>"};

    //加粗标签
    public static final String s1 = "<s1>";//开始
    public static final String s1_end = "</s1>";//结束
    //下划线标签
    public static final String s2 = "<s2>";
    public static final String s2_end = "</s2>";
    //加分号标签
    public static final String s3 = "<s3></s3>";
    //减分号标签
    public static final String s4 = "<s4></s4>";
    //乘分号标签
    public static final String s5 = "<s5></s5>";
    //除分号标签
    public static final String s6 = "<s6></s6>";
    //等于分号标签
    public static final String s7 = "<s7></s7>";
    //大于分号标签
    public static final String s8 = "<s8></s8>";
    //小于分号标签
    public static final String s9 = "<s9></s9>";
    public static final String s10 = "<s10></s10>";
    //比分号标签
    public static final String s11 = "<s11></s11>";
    //空格分号标签
    public static final String s12 = "<s12></s12>";
    //括号标签
    public static final String s13 = "<s13>";
    public static final String s13_end = "</s13>";
    //平行分号标签
    public static final String s14 = "<s14></s14>";
    //垂直分号标签
    public static final String s15 = "<s15></s15>";
    //高亮标签
    public static final String s16 = "<s16>";
    public static final String s16_end = "</s16>";
    //左括号标签
    public static final String s17 = "<s17></s17>";
    //右括号标签
    public static final String s18= "<s18></s18>";
    //约等于分号标签
    public static final String s19 = "<s19></s19>";

    public static final String s20 = "<s20>";
    public static final String s20_end = "</s20>";

    //度
    public static final String s21 = "<s21></s21>";
    //角
    public static final String s22 = "<s22></s22>";
    //点
    public static final String s23 = "<s23></s23>";
    //百分比
    public static final String s24 = "<s24></s24>";
    //省略号
    public static final String s25 = "<s25></s25>";
    public static final String s26 = "<s26>";
    public static final String s26_end = "</s26>";
    //平方
    public static final String s27 = "<s27></s27>";
    //中文状态双引号
    public static final String s28 = "<s28>";
    public static final String s28_end = "</s28>";
    //立方
    public static final String s49 = "<s49></s49>";
    public static final String s29 = "<s29>";
    public static final String s29_end = "</s29>";
    public static final String s30 = "<s30>";
    public static final String s30_end = "</s30>";
    public static final String s31 = "<s31>";
    public static final String s31_end = "</s31>";
    public static final String s32 = "<s32>";
    public static final String s32_end = "</s32>";
    public static final String s33 = "<s33>";
    public static final String s33_end = "</s33>";
    public static final String s34 = "<s34>";
    public static final String s34_end = "</s34>";
    public static final String s35 = "<s35>";
    public static final String s35_end = "</s35>";

    public static final String t1 = "<t1>";
    public static final String t1_end = "</t1>";

    public static final String s38 = "<s38>";
    public static final String s38_end = "</s38>";
    public static final String s39 = "<s39>";
    public static final String s39_end = "</s39>";
    public static final String s40 = "<s40>";
    public static final String s40_end = "</s40>";
    public static final String s41 = "<s41>";
    public static final String s41_end = "</s41>";
    public static final String s42 = "<s42>";
    public static final String s42_end = "</s42>";
    public static final String s45 = "<s45>";
    public static final String s45_end = "</s45>";
    public static final String s46 = "<s46>";
    public static final String s46_end = "</s46>";
    public static final String s47 = "<s47>";
    public static final String s47_end = "</s47>";
    public static final String s48 = "<s48>";
    public static final String s48_end = "</s48>";
    //方括号
    public static final String s50 = "<s50>";
    public static final String s50_end = "</s50>";
    public static final String s51 = "<s51>";
    public static final String s51_end = "</s51>";
    public static final String s52 = "<s52>";
    public static final String s52_end = "</s52>";
    public static final String s53 = "<s53>";
    public static final String s53_end = "</s53>";
    public static final String s54 = "<s54>";
    public static final String s54_end = "</s54>";
    public static final String s55 = "<s55>";
    public static final String s55_end = "</s55>";
    public static final String s56 = "<s56>";
    public static final String s56_end = "</s56>";
    public static final String s57 = "<s57>";
    public static final String s57_end = "</s57>";
    public static final String s58 = "<s58>";
    public static final String s58_end = "</s58>";
    public static final String s59 = "<s59>";
    public static final String s59_end = "</s59>";
    //摄氏度
    public static final String s60 = "<s60></s60>";
    public static final String s61 = "<s61>";
    public static final String s61_end = "</s61>";
    public static final String s62 = "<s62>";
    public static final String s62_end = "</s62>";
    public static final String s63 = "<s63>";
    public static final String s63_end = "</s63>";
    public static final String s64 = "<s64>";
    public static final String s64_end = "</s64>";
    public static final String s65 = "<s65>";
    public static final String s65_end = "</s65>";
    public static final String s66 = "<s66>";
    public static final String s66_end = "</s66>";



    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;
    /**
     * Flattens markup into the plain text that the span indexes refer to. Symbol tags become their
     * characters, and style tags other than the given pair are stripped. Unless the pair is the
     * pic pair, each pic element becomes one space. The replacement order matters: the full "<s13>"
     * tag is replaced before a shorter tag could match inside it.
     */
    private static String isStartTab(String cont,String isStartTagStyle, String isEndTagStyle){
        // Some replacements are longer than one character, such as <s25></s25> becoming six dots.
        // Because every pass runs this same chain, indexes recorded in one pass still line up with
        // the final text.
        String contResult = cont.replace("<s3></s3>","＋")
                .replace("<s4></s4>","－")
                .replace("<s5></s5>","×")
                .replace("<s6></s6>","÷")
                .replace("<s7></s7>","＝")
                .replace("<s8></s8>","＞")
                .replace("<s9></s9>","＜")
                .replace("<s11></s11>",":")
                .replace("<s12></s12>"," ")
                .replace("<s13>","(").replace("</s13>",")")
                .replace("<s14></s14>","∥").replace("<s15></s15>","⊥")
                .replace("<s17></s17>","(").replace("<s18></s18>",")").replace("<s19></s19>","≈")
                .replace("<s21></s21>","°").replace("<s22></s22>","∠").replace("<s23></s23>",".")
                .replace("<s24></s24>","%").replace("<s25></s25>","......")
                .replace("<s27></s27>","²").replace("<s28>","“").replace("</s28>","”")
                .replace("<s49></s49>","³")
                .replace("<s50>","[").replace("</s50>","]")
                .replace("<s60></s60>","℃");

        // With an empty pair, as in the last call from dealStyleText, all six entries are removed;
        // with the bold pair, only the underline and highlight tags are.
        for (int i = 0; i < tags.length; i++) {
          if (!TextUtils.equals(isStartTagStyle,tags[i])
                && !TextUtils.equals(isEndTagStyle,tags[i])){//两个符号都将不做替换作为占位使用
            contResult = contResult.replace(tags[i],"");
         }
        }
        // A pic element, key text included, becomes one space: the character an image span covers.
        // A "<pic>" with no "</pic>" after it is left in the text as literal characters.
        if(!TextUtils.equals("<pic>",isStartTagStyle))
        while (contResult.contains("<pic>") && contResult.indexOf("</pic>", contResult.indexOf("<pic>")) > -1) {
            // 6 is the length of "</pic>", so picEnd is the index just past the closing tag.
            // Example: "a<pic>k</pic>b" has <pic> at 1 and </pic> at 7, so picEnd is 13 and the
            // result is "a b". The search for </pic> starts at the first <pic>, so a closing tag
            // earlier in the text is not paired with it.
            int picEnd = contResult.indexOf("</pic>", contResult.indexOf("<pic>")) + 6;
            contResult = contResult.substring(0, contResult.indexOf("<pic>")) + " " + (picEnd<contResult.length() ? contResult.substring(picEnd, contResult.length()) : "");
        }
        return contResult;
    }

    /**
     * Style tags only: with empty image arguments the image pass is skipped and each pic element
     * shows as a plain space.
     */
    public static SpannableString dealStyleText(String str){
        return dealStyleText(str,"","");
    }

    /**
     * img is a JSON object keyed by the text between <pic> and </pic>, each entry giving an "img"
     * file name, and imgPath is put in front of that name to load the file. Ranges from all passes
     * go into one list, so overlapping bold, underline and highlight runs all apply, each as its
     * own span.
     */
    public static SpannableString dealStyleText(String str,String img,String imgPath){
        List<TextTypeBean> textTypeBeans = new ArrayList<>();
        List<TextTypeBean> resultBlodData;
        // The contains check skips the pass for text without the tag; the pass itself works on a
        // copy flattened with only the bold pair kept.
        if (str.contains(s1)){//加粗
            resultBlodData = getTabData(isStartTab(str,s1,s1_end),s1,s1_end,TabType.status_bold.getTabStatus());//加粗
            if (resultBlodData.size()>0)
                textTypeBeans.addAll(resultBlodData);
        }
        if (str.contains(s2)){//下划线
            resultBlodData = getTabData(isStartTab(str,s2,s2_end),s2,s2_end,TabType.status_Underline.getTabStatus());//加下划线
            if (resultBlodData.size()>0)
                textTypeBeans.addAll(resultBlodData);
        }
        if (str.contains(s16)){//高亮
            resultBlodData = getTabData(isStartTab(str,s16,s16_end),s16,s16_end,TabType.status_TextColor.getTabStatus());//加高亮
            if (resultBlodData.size()>0)
                textTypeBeans.addAll(resultBlodData);
        }

        // Images are only parsed when both the JSON map and the base path are non-empty. Otherwise
        // each pic element is left as a space.
        if (str.contains("<pic>") && !TextUtils.isEmpty(img) && !TextUtils.isEmpty(imgPath)){
            //此处添加对图标签的支持
            List<TextTypeBean> textTypeBeans1 = getImageData(str, img);
            if (textTypeBeans1.size() > 0){
                textTypeBeans.addAll(textTypeBeans1);
            }
        }

        // This flattening keeps no pair, so it removes all three style pairs and turns every
        // closed pic element into a space; this is the text every collected range indexes.
        str = isStartTab(str,"","");//将未放完的标签去除
        SpannableString ss = new SpannableString(str);
        if (textTypeBeans.size()>0){
            Drawable drawable;
            int hei = 0;
            int wid = 0;

            for (TextTypeBean bean : textTypeBeans){
                // Drops ranges that are empty, start below 0 or run past the text, such as the -1
                // end getTabData records when a closing tag is missing.
                if (bean.getStartIndex() > -1 && bean.getStartIndex() < bean.getEndIndex() && bean.getEndIndex() <= str.length()){
                    if (TextUtils.equals(bean.getTextTab(),TabType.status_bold.getTabStatus())){//加粗
                        ss.setSpan(new StyleSpan(Typeface.BOLD), bean.getStartIndex(), bean.getEndIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (TextUtils.equals(bean.getTextTab(),TabType.status_Underline.getTabStatus())){//下划线
                        ss.setSpan(new UnderlineSpan(), bean.getStartIndex(), bean.getEndIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (TextUtils.equals(bean.getTextTab(),TabType.status_TextColor.getTabStatus())){//高亮颜色
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
                        ss.setSpan(colorSpan, bean.getStartIndex(), bean.getEndIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (TextUtils.equals(bean.getTextTab(),TabType.status_tabimg.getTabStatus())){
                        // The file path is imgPath and the image name joined with no separator
                        // added. A file that cannot be decoded gives null, and that bean is
                        // skipped, leaving its space without an image.
                        drawable = Drawable.createFromPath(imgPath+bean.getImg());
                        if (drawable == null) continue;
                        // Images with a known width get a size, a width of 30dp with the height
                        // scaled to keep the aspect ratio. Otherwise wid and hei keep their earlier
                        // values, which are 0 on the first image.
                        if (drawable.getIntrinsicWidth() > 0){
                            wid = UIUtils.dp2px(30);
                            // Example: with 30dp coming to 90px and a 200x100 image, hei is 90 *
                            // 100 / 200 = 45. Integer division drops any fraction.
                            hei = wid * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth() ;
                        }
                        // The left bound of 5 insets the picture, so it is drawn from x = 5 to wid
                        // within its bounds and hei tall.
                        drawable.setBounds(5, 0,wid,hei);
                        ImageSpan imageSpan = new CenterVerticalImageSpan(drawable);//用imageSpan设置图片
                        ss.setSpan(imageSpan, bean.getStartIndex(), bean.getEndIndex(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置图片占位 也可以用SPAN_INCLUSIVE_INCLUSIVE，看使用需求
                    }
                }
            }
        }
        return ss;
    }

    private static List<TextTypeBean> getTabData(String contResult,String isStartTagStyle, String isEndTagStyle,String setStatus){
        List<TextTypeBean> typeBeans = new ArrayList<>();
        // Each pair is removed as it is recorded, so later pairs get indexes in text already free
        // of earlier ones, the same text the final flattening produces.
        while (contResult.contains(isStartTagStyle)) {
            int startIndex = contResult.indexOf(isStartTagStyle);
            // Example with the bold pair: "a<s1>bc</s1>d" has the start tag at 1; removing it
            // gives "abc</s1>d", where the end tag is at 3; removing that gives "abcd", and the
            // range 1 to 3 covers "bc".
            contResult = (startIndex>0?contResult.substring(0, startIndex):"") + contResult.substring(startIndex+isStartTagStyle.length());
            int endIndex = contResult.indexOf(isEndTagStyle);
            // When the end tag is the last thing in the text nothing follows it, so only the
            // prefix is kept.
            contResult = (endIndex>0?contResult.substring(0, endIndex):"") + (endIndex + isEndTagStyle.length()<contResult.length() ? contResult.substring(endIndex + isEndTagStyle.length()) : "");
            typeBeans.add(new TextTypeBean(setStatus,startIndex,endIndex,""));
        }
        return typeBeans;
    }

    /**
    * 解析图片标签
    */
    private static List<TextTypeBean> getImageData(String cont,String img){
        List<TextTypeBean> imgNameList = new ArrayList<>();

        String contResult;

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(img);

            // Flattening with the pic pair kept leaves pic elements in place and strips all style
            // tags, so each start found below matches the final text, where earlier pics are
            // already single spaces.
            contResult = isStartTab(cont,"<pic>","</pic>");
            while (contResult.contains("<pic>") && contResult.indexOf("</pic>", contResult.indexOf("<pic>")) > -1){

                int startIndex = contResult.indexOf("<pic>");
                int picEnd = contResult.indexOf("</pic>", startIndex);
                String key = contResult.substring(startIndex, picEnd).replace("<pic>","");
                // The element becomes one space before the JSON lookup, so a key missing from the
                // map still advances the loop and still leaves its space in the text.
                contResult = contResult.substring(0, startIndex) + " " + (picEnd+6<contResult.length() ? contResult.substring(picEnd+6) : "");
                // optJSONObject returns null for a key that is missing, and such a key is skipped.
                JSONObject picObject = jsonObject.optJSONObject(key);
                if (picObject == null) continue;
                String imgName = picObject.optString("img");
                // The range from startIndex to startIndex + 1 is exactly the single space the
                // element became.
                imgNameList.add(new TextTypeBean(TabType.status_tabimg.getTabStatus(), startIndex, startIndex+1, imgName));
            }
        }catch (JSONException e){
            Log.d("test", "标题标签解析错误");
        }
        return imgNameList;
    }
}
