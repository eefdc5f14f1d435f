/*
 * Binds text sections to PinyinTextView rows in the kaiti font. A prefix of "@"-marked format
 * codes in each section's text is decoded into padding, pinyin, indentation or centering. Each
 * row's line count is measured once after layout and stored in an array that setData sizes to the
 * data, and the first measured line height is kept; getters expose both values. setCheckPosition
 * picks the row drawn in the highlight color.
 */
package com.obvovik.xxyw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.R;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.widget.PinyinTextView;

import java.util.ArrayList;
import java.util.List;

public class ReadTextNewAdapter extends BaseRecyclerAdapter<BeanRespContentmaterial.ContentSection> {

    /**
     * Index of the highlighted section, or -1 for none.
     */
    private int checkPosition = -1;
    /**
     * One slot per section, 0 until that row has been laid out. setData reallocates it, so setData
     * must run before any bind.
     */
    private int[] lineCount;
    private Typeface typeface;
    private int lineHeight;

    public ReadTextNewAdapter(Context context) {
        super(context);
        // The font is loaded once here rather than on every bind.
        typeface = ResourcesCompat.getFont(this.context, R.font.kaiti_gb2312);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int pos) {
        return new ReadTextNewAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_read_text_new_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int realPosition, BeanRespContentmaterial.ContentSection data) {
        if (holder instanceof ReadTextNewAdapterViewHolder) {
            ReadTextNewAdapterViewHolder newHolder = (ReadTextNewAdapterViewHolder)holder;
            newHolder.tvContent.setTypeface(typeface);
            // Styling is reset on every bind because holders are recycled. Padding starts with no
            // bottom inset, and only the "N" code adds one.
            newHolder.tvContent.setLineSpacing(UIUtils.dip2px(context, 20), 1);
            newHolder.tvContent.setPadding(UIUtils.dip2px(context, 20), UIUtils.dip2px(context, 20), UIUtils.dip2px(context, 20), 0);
            newHolder.tvContent.setGravity(Gravity.START);
            // Letter spacing needs API 21, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 21) {
                newHolder.tvContent.setLetterSpacing(0.4f);
            }
            if (realPosition == checkPosition) {
                newHolder.tvContent.setTextColor(context.getResources().getColor(R.color.read_text));
            } else {
                newHolder.tvContent.setTextColor(context.getResources().getColor(R.color.read_text_normal));
            }
            boolean isPinyin = false;

            // "@A" sequences become line breaks first, so the loop below does not collect them as
            // codes.
            String text = data.getKw().replaceAll("@A", "\n");
            char[] chars = text.toCharArray();
            List<String> list = new ArrayList<>();
            // Collects the character after each "@" as a code. For "@N@Chello" the list is N, C,
            // and the content below is the text minus 2 characters per code: "hello".
            for (int i = 0; i < chars.length; i++) {
                if ("@".equals(String.valueOf(chars[i]))) {
                    i++;
                    list.add(String.valueOf(chars[i]));
                }
            }
            if (list.size() != 0) {
                String content = text.substring(list.size() * 2);
                newHolder.tvContent.setText(content);
                for (int i = 0; i < list.size(); i++) {
                    String code = list.get(i);
                    if (code.equals("N")) {
                        newHolder.tvContent.setPadding(UIUtils.dip2px(context, 20), UIUtils.dip2px(context, 20), UIUtils.dip2px(context, 20), UIUtils.dip2px(context, 20));
                    } else if (chars[i * 2 + 1] >= '0' && chars[i * 2 + 1] <= ':') {
                        isPinyin = true;
                        newHolder.tvContent.setShowPosition(chars[i * 2 + 1] - '0');
                    } else if (code.equals("I")) {
                        // Indents the text by prefixing two characters drawn transparent, so they
                        // take up space without showing.
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("缩进" + content);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        newHolder.tvContent.setText(spannableStringBuilder);
                    } else if (code.equals("C")) {
                        newHolder.tvContent.setGravity(Gravity.CENTER);
                    }
                }
            }
            // Views without a pinyin code release their pinyin data, so a recycled view does not
            // keep an earlier section's pinyin.
            if (isPinyin) {
                newHolder.tvContent.setPinyinToString();
            } else {
                newHolder.tvContent.releaseData();
            }
            // Each section is measured only once. The listener removes itself on the first
            // pre-draw, stores the laid-out line count and records lineHeight from the first row
            // measured; returning true lets that draw proceed.
            if (lineCount[realPosition] == 0) {
                newHolder.tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        newHolder.tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                        lineCount[realPosition] = newHolder.tvContent.getLineCount();
                        if (lineHeight == 0) {
                            lineHeight = newHolder.tvContent.getLineHeight();
                        }
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Returns 0 until at least one row has been drawn.
     */
    public int getLineHeight() {
        return lineHeight;
    }

    class ReadTextNewAdapterViewHolder extends BaseRecyclerAdapter.Holder {
        PinyinTextView tvContent;

        ReadTextNewAdapterViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    @Override
    public void setData(List<BeanRespContentmaterial.ContentSection> datas) {
        // The array is resized before the superclass stores the data, so every index bound later
        // has a slot; earlier measurements are discarded.
        lineCount = new int[datas.size()];
        super.setData(datas);
    }

    public int[] getLineCount() {
        return lineCount;
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
        notifyDataSetChanged();
    }
}
