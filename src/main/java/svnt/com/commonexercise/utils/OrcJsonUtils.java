/*
 * Routes OCR dictation correction to an English or a Chinese handler according to
 * Constants.DictationType, and holds helpers that normalize words, measure text width and compare
 * characters. handEnOrcCorrect and getCorrect both delegate: "english" selects EnOrcJsonUtils, and
 * any other value selects ChOrcJsonUtils. The shared instance and its context are static, and each
 * newInstance call replaces the context that the helpers use.
 */
package svnt.com.commonexercise.utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import svnt.com.commonexercise.R;
import svnt.com.commonexercise.bean.MiddleOcrBean;
import svnt.com.commonexercise.bean.NewOCRBean;
import svnt.com.commonexercise.bean.SdataBean;

public class OrcJsonUtils {
    private static OrcJsonUtils jsonUtils;
    private static Context mContext;

    public static OrcJsonUtils newInstance(Context context) {
        if (jsonUtils == null) {
            jsonUtils = new OrcJsonUtils();
        }
        mContext = context;
        return jsonUtils;
    }

    Map<String, Integer> integerMap = new HashMap<>();

    int widthLeft = 0;

    public NewOCRBean handEnOrcCorrect(NewOCRBean ocrBean, List<SdataBean> dictationSss) {
        //判断语言
        if (TextUtils.equals("english", Constants.DictationType)) {
            return EnOrcJsonUtils.newInstance(mContext).handEnOrcCorrect(ocrBean, dictationSss);
        } else {
            return ChOrcJsonUtils.newInstance(mContext).handEnOrcCorrect(ocrBean, dictationSss);
        }
    }

    /**
     * For english, returns correctWord without spaces, dots or hyphens and in lower case:
     * "Ice-cream." gives "icecream". For chinese, wrongWord comes back unchanged; for any other
     * type the result is empty.
     */
    private String isWordValues(String correctWord, String wrongWord) {
        if (TextUtils.equals("english", Constants.DictationType)) {
            wrongWord = correctWord.replaceAll(" ", "").replaceAll("[.-]", "").toLowerCase();
        } else if (!TextUtils.equals("chinese", Constants.DictationType)) {
            wrongWord = "";
        }
        return wrongWord;
    }

    /**
     * True when the content equals the word or does not contain it at all; false only when the
     * word is a strict part of the content.
     */
    private boolean isWordOne(MiddleOcrBean bean, String word) {
        return bean.getContent().equals(word) || !bean.getContent().contains(word);
    }

    /**
     * Starts from w - x. When the first match of subS ends before the end of wordS, it uses
     * instead the width, measured at 15dp, of wordS up to the end of that match: for "apple" and
     * "pp" it measures "app". A fixed dimension is added when wordS has no dot, and the result is
     * also stored in the widthLeft field.
     */
    private int getWordsWidth(String wordS, String subS, int x, int w) {
        int widthLeft = w - x;
        Paint paint = setSizeTextPain(x);
        if ((wordS.indexOf(subS)) + subS.length() < wordS.length()) {
            String letter = wordS.substring(0, (wordS.indexOf(subS)) + subS.length());
            if (!TextUtils.isEmpty(letter) && paint != null) {
                float letterWidth = paint.measureText(letter);
                if (!wordS.contains(".")) {
                    letterWidth = letterWidth + mContext.getResources().getDimension(R.dimen.ysf_input_panel_image_margin_top);
                }
                widthLeft = (int) letterWidth;
            }
        }
        this.widthLeft = widthLeft;
        return widthLeft;
    }

    private Paint setSizeTextPain(int index) {
        Paint p = new Paint();
        p.setTextSize(UIUtils.dp2px(mContext, 15));
        Log.d("test", index + " 画笔的大小:" + p.getTextSize());
        return p;
    }

    /**
     * Counts same-position matches and the distinct characters of correct that appear anywhere in
     * wrong. For "cat" against "tac" there is one positional match but three shared characters,
     * more than 3 / 2 = 1, so the result is true.
     */
    private boolean isTwoWordsChar(char[] correct, char[] wrong) {
        List<String> stringList = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < correct.length; i++) {
            if (i < wrong.length && TextUtils.equals(correct[i] + "", wrong[i] + "")) {
                count += 1;
            }
            for (int j = 0; j < wrong.length; j++) {
                if (TextUtils.equals(correct[i] + "", wrong[j] + "") && !stringList.contains(correct[i] + "")) {
                    stringList.add(correct[i] + "");
                }
            }
        }
        return count > 1 || stringList.size() > correct.length / 2;
    }

    private int correct = 0;

    public int getCorrect() {
        //判断语言
        if (TextUtils.equals("english", Constants.DictationType)) {
            return EnOrcJsonUtils.newInstance(mContext).getCorrect();
        } else {
            return ChOrcJsonUtils.newInstance(mContext).getCorrect();
        }
    }
}
