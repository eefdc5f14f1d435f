/*
 * Draws each character with its pinyin centred above it, wrapping into rows and shrinking both
 * fonts until the rows fit the measured height. setStringResource turns a sentence into two
 * parallel arrays with pinyin4j, one reading and one single-character string per char, and resets
 * both paints from the current size and colour fields. canverText lays the pairs out left to
 * right. When a row would overflow, it shrinks the sizes, clears the canvas and starts over from
 * the first pair. After the last pair is drawn, the listener receives the final sizes and spacing.
 * TextView's own text drawing is not used.
 */
package com.pridero.readlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.pridero.readlibrary.utils.ConvertUtils;
import com.pridero.readlibrary.utils.LogText;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * describ:拼音+汉字的自定义view
 */

public class SpellTextView extends TextView {
    /**
     * Readings, one per entry of chinese at the same index. canverText reads chinese[i] for every
     * i below pinyin.length, so chinese must be at least as long.
     */
    private String[] pinyin;
    private String[] chinese;
    private TextPaint textPaintSpell = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint textPaintChinese = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The two sizes are in dp and go through ConvertUtils.dp2px before being set on the paints.
     */
    private int fontSizeSpell = 11;
    private int fontSizeChinese = 28;
    private int colorSpell = Color.parseColor("#1b97d6");
    private int colorChinese = Color.parseColor("#000000");

    /**
     * Extra gap added to each row's height. It is lowered by 2 during shrinking but not below the
     * floor used there.
     */
    private float lineSpace = 26;
    /**
     * Chinese baseline of the last pair drawn, truncated to int.
     */
    private int ViewHeight = 0;
    /**
     * Counts Chinese shrink steps so the pinyin size drops once every fourth step.
     */
    private int changeSpell = 0;

    /**
     * Colour filled in after the canvas is cleared for a redraw at a smaller size.
     */
    private int bgColor = 0;

    public SpellTextView(Context context) {
        super(context);
    }

    public SpellTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpellTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor sets up the paints. The other two rely on setStringResource
        // calling initTextPaint.
        initTextPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogText.d("宽度：" + getMeasuredWidth() + "  " + getMeasuredHeight() + "   " + fontSizeSpell + "  " + fontSizeChinese);
    }

    private void setSize(int viewTop) {
        // Row height is the Chinese spacing plus the pinyin spacing plus 4 plus lineSpace, the
        // same formula canverText uses.
        float taxth = textPaintChinese.getFontSpacing() + textPaintSpell.getFontSpacing() + 4 + lineSpace;
        float txtH = viewTop * taxth;
        Log.d("test", getMeasuredHeight() / taxth + "    " + fontSizeSpell + "   " + fontSizeChinese + "   " + lineSpace + "   " + chinese.toString() +
                "  文字高度：" + textPaintChinese.getFontSpacing() + " 拼音高度 " + textPaintSpell.getFontSpacing() + "  控件高度:" + getMeasuredHeight() + "  字体行数：" + viewTop + "  文字高度:" + txtH);
        // Recurses one shrink step at a time until viewTop rows fit the measured height. Here
        // lineSpace stops dropping at 10 or below.
        if (txtH > getMeasuredHeight()) {
            fontSizeChinese -= 1;
            changeSpell++;
            if (changeSpell % 4 == 0) {
                fontSizeSpell -= 1;
            }
            if (lineSpace > 10) {
                lineSpace -= 2;
            }
            textPaintSpell.setTextSize(ConvertUtils.dp2px(fontSizeSpell));
            textPaintChinese.setTextSize(ConvertUtils.dp2px(fontSizeChinese));
            setSize(viewTop);
        }


    }


    /**
     * Pushes the current size and colour fields into both paints. Changes made through
     * setFontSize, setStringColor or setTextColor show only after this runs again.
     */
    public void initTextPaint() {
        float scale = this.getResources().getDisplayMetrics().density;
        textPaintSpell.setStrokeWidth(scale);
        textPaintChinese.setStrokeWidth(scale);
        textPaintSpell.setTextAlign(Paint.Align.LEFT);
        textPaintChinese.setTextAlign(Paint.Align.LEFT);
        textPaintSpell.setTextSize(ConvertUtils.dp2px(fontSizeSpell));
        textPaintChinese.setTextSize(ConvertUtils.dp2px(fontSizeChinese));
        textPaintSpell.setColor(colorSpell);
        textPaintChinese.setColor(colorChinese);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the pinyin and character arrays are drawn.
        canverText(canvas);
    }

    private void canverText(Canvas canvas) {
        // Nothing is drawn when no readings are set, such as after setStringResource with an empty
        // sentence.
        if (pinyin == null || pinyin.length <= 0) {
            return;
        }
        float x = 0;
        int row = 1;
        for (int i = 0; i < pinyin.length; i++) {
            // A new row starts when the next character would pass the right edge, or when the
            // entry's last newline is at index 0, which for a one-character entry means a newline.
            if ((x + textPaintChinese.measureText(chinese[i]) > getMeasuredWidth())
                    || (chinese[i].lastIndexOf("\n") == 0)) {
                row++;
                x = 0;
            }

            // Centres the pinyin over the character. The offset is negative when the reading is
            // wider than the glyph.
            float xx = x + (textPaintChinese.measureText(chinese[i]) - textPaintSpell.measureText(pinyin[i])) / 2;
            // For example, Chinese spacing 40, pinyin spacing 16 and lineSpace 26 give a row
            // height of 86. Row 1 then puts the pinyin baseline at 16 and the Chinese baseline at
            // 70.
            float y = (row - 1) * (textPaintChinese.getFontSpacing() + textPaintSpell.getFontSpacing() + 4 + lineSpace) + textPaintSpell.getFontSpacing();
            float yy = row * (textPaintChinese.getFontSpacing() + textPaintSpell.getFontSpacing() + 4 + lineSpace) - textPaintSpell.getFontSpacing();
            // The check is skipped while the view has no measured height, and it stops once the
            // Chinese size reaches 1.
            if (yy + lineSpace > getMeasuredHeight() && getMeasuredHeight() > 0 && fontSizeChinese > 1) {
                fontSizeChinese -= 1;
                changeSpell++;
                if (changeSpell % 4 == 0) {
                    fontSizeSpell -= 1;
                }
                // Here lineSpace stops dropping once it is 16 or below.
                if (lineSpace > 16) {
                    lineSpace -= 2;
                }

                textPaintSpell.setTextSize(ConvertUtils.dp2px(fontSizeSpell));
                textPaintChinese.setTextSize(ConvertUtils.dp2px(fontSizeChinese));
                if (canvas != null) {
                    Paint paint = new Paint();
                    // CLEAR erases what was already drawn this pass, then bgColor is filled in, so
                    // the recursive call redraws every pair at the new sizes.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    canvas.drawPaint(paint);
                    canvas.drawColor(bgColor);
                }
                canverText(canvas);
                // The recursive call has drawn everything, so this pass must not go on with the
                // old sizes.
                return;
            }


            canvas.drawText(pinyin[i], xx, y, textPaintSpell);
            canvas.drawText(chinese[i], x, yy, textPaintChinese);
            float maxw;
            float maxx;
            // The pen advances by the wider of the next pair's character and reading, or for the
            // last pair by its own.
            if (i + 1 < pinyin.length) {
                maxw = textPaintChinese.measureText(chinese[i + 1]);
                maxx = maxw > textPaintSpell.measureText(pinyin[i + 1]) ? textPaintChinese.measureText(chinese[i + 1]) : textPaintSpell.measureText(pinyin[i + 1]);
            } else {
                maxw = textPaintChinese.measureText(chinese[i]);
                maxx = maxw > textPaintSpell.measureText(pinyin[i]) ? textPaintChinese.measureText(chinese[i]) : textPaintSpell.measureText(pinyin[i]);
            }
            // A newline entry does not move the pen, so the next pair starts at the left edge.
            if (chinese[i].lastIndexOf("\n") != 0) {
                x += maxx;
            }

            ViewHeight = (int) yy;
            if (i == pinyin.length - 1) {
                // This runs only on a pass that reaches the last pair. After an overflow, the
                // recursive pass is the one that calls the listener.
                if (listener != null) {
                    listener.onFinish(fontSizeSpell, fontSizeChinese, lineSpace);
                }
            }
        }
    }


    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // The drawn colours are taken from these fields only when initTextPaint runs.
        this.colorSpell = color;
        this.colorChinese = color;
    }

    @Override
    public void setTextSize(float size) {
        // Drawing uses fontSizeSpell and fontSizeChinese, so this size does not affect the pinyin
        // layout.
        super.setTextSize(size);

    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Only the additive part feeds the row height. The multiplier goes only to TextView.
        this.lineSpace = add;
    }

    public void setSpellAndChinese(String[] pinyin, String[] chinese) {
        this.pinyin = pinyin;
        this.chinese = chinese;
    }

    public void setStringResource(String sentence) {
        // The paints are reset here, so setFontSize and setStringColor take effect only when
        // called before this.
        initTextPaint();
        String[] sp = getPinyinString(sentence);
        if (sp == null) {
            // A null result for a null or empty sentence becomes an empty array, so onDraw draws
            // nothing.
            sp = new String[0];
        }
        String st = "";
        for (String sd : sp) {
            st = st + sd + " ";
        }

        // Each char becomes its own entry, so the two arrays have the same length as the sentence.
        char[] chars = sentence.toCharArray();
        String[] str2 = new String[chars.length];
        for (int i = 0; i < chars.length; i++) {
            str2[i] = String.valueOf(chars[i]);
        }
        setSpellAndChinese(sp, str2);
    }

    /**
     * 可以根据具体的不同背景自己定义颜色
     *
     * @param colorSpell   拼音部分字体颜色
     * @param colorChinese 汉字的字体颜色
     */
    public void setStringColor(int colorSpell, int colorChinese) {
        this.colorSpell = colorSpell;
        this.colorChinese = colorChinese;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    //设置字体大小
    public void setFontSize(float fontSizeSpell, float fontSizeChinese) {
        // Fractions are truncated to whole dp, because the shrink steps work in whole units.
        this.fontSizeSpell = (int) fontSizeSpell;
        this.fontSizeChinese = (int) fontSizeChinese;
    }

    public int getViewHeight() {
        return ViewHeight;
    }

    public String[] getPinyinString(String statement) {
        // Returns null for null or empty input rather than an empty array.
        if (statement == null || statement.length() <= 0) {
            return null;
        }
        String[] result = new String[statement.length()];

        //设置拼 音的格式
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        //LOWERCASE：小写 （默认) UPPERCASE：大写
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        //WITH_TONE_MARK：直接用音标符（必须设置CaseType.LOWERCASE）WITH_TONE_NUMBER：1-4数字表示英标WITHOUT_TONE：没有音标HanyuPinyinToneType
        format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        //WITH_V：用v表示ü WITH_U_AND_COLON：用"u:"表示ü WITH_U_UNICODE：直接用ü
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);

        //循环将字符串转成拼音
        for (int i = 0; i < statement.length(); i++) {
            //获取字符
            char word = statement.charAt(i);
            try {
                // The format asks for lowercase readings with tone marks and ü written as itself.
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(word, format);
                //若pinyin不为null，就获取它的第一种读音，否则用空格
                if (pinyin == null) {
                    // A char with no reading, such as punctuation or a Latin letter, gets a single
                    // space, so the indexes stay aligned with the characters.
                    result[i] = " ";
                } else {
                    // For a char with several readings, only the first one returned is used.
                    result[i] = pinyin[0];
                }
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }

        }
        return result;
    }

    private SpellTextShowFinishListener listener;

    public void setOnFinishListener(SpellTextShowFinishListener listener) {
        this.listener = listener;
    }

    public interface SpellTextShowFinishListener {
        /**
         * Receives the dp sizes and line spacing that the last complete layout pass used.
         */
        void onFinish(int fontSizeSpell, int fontSizeChinese, float lineSpace);
    }
}
