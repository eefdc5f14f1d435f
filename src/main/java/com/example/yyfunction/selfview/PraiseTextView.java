/*
 * Renders rows of English phrases, each phrase a tappable span, with an optional second line per
 * row showing each phrase's Chinese text in a smaller font. setData stores the rows, enables span
 * taps and builds the text; changeBg and cancel change the highlighted phrase or the translation
 * toggle and rebuild the whole text. A tap on a phrase calls onPraiseClickListener.onClick with
 * the phrase's index and its row. A tap elsewhere on the view calls onOtherClick. The isClickName
 * flag keeps a phrase tap from also reporting onOtherClick.
 */
package com.example.yyfunction.selfview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.example.yyfunction.R;
import com.example.yyfunction.bean.TextContentBean;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that builds its own spanned text; only setData, changeBg and cancel rebuild it.
 */
@SuppressLint("AppCompatCustomView")
public class PraiseTextView extends TextView {
    /**
     * Colour of phrases that are not highlighted; the spans read this field each time they paint,
     * so a new value shows on the next redraw.
     */
    private int mNameTextColor = getResources().getColor(R.color.e5f3900);
    private Rect mIconSize = null;
    private onPraiseClickListener mListener;
    /**
     * Compared with each bean's startIndex; the bean that matches is drawn in the highlight
     * colour. It starts at 0.
     */
    private int mMiddleStr = 0;
    /**
     * Set by a phrase span's onClick so the view's own click handler that follows skips
     * onOtherClick once, then clears it.
     */
    private boolean isClickName = false;
    /**
     * When true, each English row is followed by a row of the beans' Chinese text.
     */
    private boolean isCancelText = false;
    /**
     * Size in sp, 20 on a pad and 19 otherwise, converted to pixels at paint time; the translation
     * row uses 5 less (15 or 14).
     */
    private int textSize;
    /**
     * Outer list is the rows; each inner list holds the phrases of one row in display order.
     */
    private List<ArrayList<TextContentBean>> mPraiseInfos;
    private Context context;

    public PraiseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context =context;
        if (CustomUtils.isPad(context)){
            textSize =20;
        }else {
            textSize =19;
        }
    }

    public PraiseTextView(Context context) {
        super(context);
        this.context =context;
        if (CustomUtils.isPad(context)){
            textSize =20;
        }else {
            textSize =19;
        }
    }

    public onPraiseClickListener getonPraiseListener() {
        return mListener;
    }

    public PraiseTextView setonPraiseListener(onPraiseClickListener listener) {
        mListener = listener;
        return this;
    }

    public int getMiddleStr() {
        return mMiddleStr;
    }

    public PraiseTextView setMiddleStr(int middleStr) {
        mMiddleStr = middleStr;
        return this;
    }

    public int getNameTextColor() {
        return mNameTextColor;
    }

    public PraiseTextView setNameTextColor(int nameTextColor) {
        mNameTextColor = nameTextColor;
        return this;
    }

    public Rect getIconSize() {
        return mIconSize;
    }

    public PraiseTextView setIconSize(Rect iconSize) {
        mIconSize = iconSize;
        return this;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public PraiseTextView setData(final List<ArrayList<TextContentBean>> praiseInfos) {
        mPraiseInfos = praiseInfos;
        // A transparent highlight hides the tap flash, and LinkMovementMethod is what delivers
        // taps to the ClickableSpans.
        this.setHighlightColor(0x0000000);
        this.setMovementMethod(LinkMovementMethod.getInstance());
        this.setText(getPraiseString());

        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isClickName) {
                    isClickName = false;
                    return;
                }
                if (PraiseTextView.this.mListener != null)
                    PraiseTextView.this.mListener.onOtherClick();
            }
        });

        return this;
    }

    /**
     * Moves the highlight to the bean whose startIndex equals clickPos and rebuilds the text.
     */
    public void changeBg(int clickPos) {
        mMiddleStr = clickPos;
        this.setText(getPraiseString());
    }

    /**
     * Shows or hides the translation rows by rebuilding the text.
     */
    public void cancel(boolean isCancelText) {
        this.isCancelText = isCancelText;
        this.setText(getPraiseString());
    }

    private SpannableStringBuilder getPraiseString() {
        // Before setData the text becomes null, so the view shows nothing.
        if (mPraiseInfos == null) {
            return null;
        }
        SpannableStringBuilder ssb1 = new SpannableStringBuilder();
        int j;
        for (int i = 0; i < mPraiseInfos.size(); i++) {
            for ( j = 0; j < mPraiseInfos.get(i).size(); j++) {
                ssb1.append(addSpace(mPraiseInfos.get(i).get(j).getEn().trim()));
                // Copies of the loop indexes, because j is declared outside the loop and keeps
                // changing, so the spans cannot capture it.
                int finalJ = j;
                int finalI = i;
                // The span runs back from the current end by the length of the trimmed English.
                // The click handler reads the row from mPraiseInfos when tapped, so it sees the
                // list current at that moment.
                if (mPraiseInfos.get(i).get(j).getStartIndex() == mMiddleStr) {
                    ssb1.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            isClickName = true;
                            if (PraiseTextView.this.mListener != null)
                                PraiseTextView.this.mListener.onClick(finalJ, mPraiseInfos.get(finalI));
                        }

                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // 去掉下划线
                            ds.setUnderlineText(false);
                            ds.setTextSize(UIUtils.sp2px(context, textSize));
                            ds.setColor(getResources().getColor(R.color.e65b33d));// 字体颜色
                            ds.setTypeface(Typeface.SANS_SERIF);
                        }
                    }, ssb1.length() - mPraiseInfos.get(i).get(j).getEn().trim().length(), ssb1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {

                    ssb1.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            isClickName = true;
                            if (PraiseTextView.this.mListener != null)
                                PraiseTextView.this.mListener.onClick(finalJ, mPraiseInfos.get(finalI));
                        }

                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // 去掉下划线
                            ds.setUnderlineText(false);
                            ds.setTextSize(UIUtils.sp2px(context, textSize));
                            ds.setColor(mNameTextColor);// 字体颜色
                            ds.setTypeface(Typeface.SANS_SERIF);//改字体
                            // This call replaces the SANS_SERIF set just above, so non-highlighted
                            // phrases paint with the bundled asset font, loaded on each paint.
                            ds.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/bookos.ttf"));
                        }
                    }, ssb1.length() - mPraiseInfos.get(i).get(j).getEn().trim().length(), ssb1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            ssb1 = new SpannableStringBuilder(ssb1, 0, ssb1.length());
            ssb1.append("\n");
            // The Chinese strings are appended with no separator between them, each under its own
            // span.
            if (isCancelText) {
                for (j = 0; j < mPraiseInfos.get(i).size(); j++) {
                    ssb1.append(mPraiseInfos.get(i).get(j).getCh());
                    // The span's onClick does nothing; the span only applies the smaller size and
                    // the translation colour.
                    ssb1.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {

                        }

                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // 去掉下划线
                            ds.setUnderlineText(false);
                            ds.setTextSize(UIUtils.sp2px(context, textSize-5));
                            ds.setColor(getResources().getColor(R.color.e755a39));// 字体颜色
                        }
                    }, ssb1.length() - mPraiseInfos.get(i).get(j).getCh().length(), ssb1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ssb1 = new SpannableStringBuilder(ssb1, 0, ssb1.length());
                ssb1.append("\n");
            }
        }
        // Each row, and each translation row when shown, ends with a newline.
        return ssb1;
    }

    // 英文超过20个字符时按单词拼接，长度达到25后插入换行
    private String addSpace(String en) {
        // Null gives an empty string, and text of 20 characters or fewer comes back unchanged.
        StringBuilder stringBuilder =new StringBuilder();
        if (en == null) {
            return "";
        }
        if(en.length()>20){
            String[] strings = en.split(" ");
            boolean isNewLine = true;
            for (int i = 0; i < strings.length; i++) {
                stringBuilder.append(strings[i]);
                // The check uses the whole builder, so the first break comes once 25 characters
                // are reached and the next only after 40. For example, four 10-letter words give
                // 11, 22, then 32 (newline added), then 43 (space added), which yields "w1 w2
                // w3\nw4".
                if(stringBuilder.toString().length()>=25){
                    if(isNewLine) {
                        stringBuilder.append("\n");
                        isNewLine=false;
                    } else {
                        if(stringBuilder.toString().length()>=40){
                            isNewLine=true;
                        }
                        stringBuilder.append(" ");
                    }
                } else {
                    if(strings.length-1!=i){
                        stringBuilder.append(" ");
                    }
                }
            }
            return stringBuilder.toString().trim();
        }
        return en;
    }



    /**
     * Callbacks for a phrase tap (index in row, that row) and for a tap anywhere else.
     */
    public interface onPraiseClickListener {
        void onOtherClick();

        void onClick(int position, ArrayList<TextContentBean> contentBeans);
    }
}
