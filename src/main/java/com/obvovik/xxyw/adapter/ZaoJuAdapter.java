/*
 * Feeds a list of WordBean entries to an AdapterView, building every row in code as a card with a
 * character and its reading in a box at the top right and one or two example entries below.
 * refresh replaces the backing list and notifies observers. getItemViewType picks a layout for
 * each bean from its word and sentence counts, and getView builds that layout through getItemType1
 * or getItemType2 with a matching ViewHolder1 or ViewHolder2. getView then fills the holder's
 * views, and setJu colours each sentence so the matched word shows in R.color.ff3d0c against
 * R.color.a767676 for the rest.
 */
package com.obvovik.xxyw.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.bean.WordBean;
import com.obvovik.xxyw.widget.TextViewDrawable;

import java.util.ArrayList;
import java.util.List;

public class ZaoJuAdapter extends BaseAdapter {
    /**
     * Supplies the resources, fonts and dimension conversions used by every row built in code.
     */
    private Context context;
    /**
     * The adapter owns this list; refresh copies into it, so later changes to the caller's list
     * reach the rows only after another refresh.
     */
    private List<WordBean> words;

    /**
     * Starts with an empty list, so getCount returns 0 until refresh supplies data.
     */
    public ZaoJuAdapter(Context context) {
        this.context = context;
        words = new ArrayList<>();
    }

    /**
     * Clearing before addAll replaces the data rather than appending to it; notifyDataSetChanged
     * then makes the attached list ask again for counts and views. A null argument makes addAll
     * throw after the list has already been cleared.
     */
    public void refresh(List<WordBean> newWords) {
        words.clear();
        words.addAll(newWords);
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is the single-entry layout from getItemType1 and type 1 the two-entry layout from
        // getItemType2; this count must cover the values getItemViewType returns.
        return 2;
    }

    @Override
    public int getCount() {
        return words.size();
    }


    @Override
    public Object getItem(int position) {
        // Returns the WordBean itself; ArrayList.get throws IndexOutOfBoundsException outside 0 to
        // getCount() - 1.
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different bean after refresh reorders
        // the data.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Entry count minus one: a bean with 1 word gives 0, and one with 3 words gives 2, which
        // the clamp below turns into 1.
        int type = words.get(position).getWords().size() - 1;
        if (type < 0) {
            // Sentences decide only when there are no words, so 0 words and 2 sentences give 1;
            // with both lists empty the result stays -1.
            type = words.get(position).getSentences().size() - 1;
        }
        // getView shows at most two entries, so any count above two still uses the two-entry
        // layout.
        type = type > 1 ? 1 : type;
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call and convertView is not used, so each holder lives only
        // for this call.
        ViewHolder1 holder1;
        RelativeLayout view1 = null;
        // Type 0 gets the single-entry layout; any other value, including -1 for a bean with
        // neither words nor sentences, gets the two-entry layout and a ViewHolder2.
        if (getItemViewType(position) == 0) {
            holder1 = new ViewHolder1();
            view1 = getItemType1(holder1);
        } else {
            holder1 = new ViewHolder2();
            view1 = getItemType2((ViewHolder2) holder1);
        }

        // Both builders create tvHanzi and tvPinyin, so these are filled whatever the type.
        holder1.tvHanzi.setText(words.get(position).getNewWord());
        holder1.tvPinyin.setText(words.get(position).getDuyin());


        List<String> ci = words.get(position).getWords();

        // Words come first: each word is shown in parentheses as a heading and highlighted inside
        // the sentence at the same index, so getSentences must hold at least as many entries as
        // the words shown here, or get throws IndexOutOfBoundsException.
        if (ci.size() > 0) {
            holder1.tvCi1.setText("(" + ci.get(0) + ")");
            setJu(ci.get(0), words.get(position).getSentences().get(0), holder1.tvJu1);
            if (ci.size() > 1) {
                // The cast holds because more than one word made getItemViewType return 1, which
                // built a ViewHolder2.
                ViewHolder2 holder2 = (ViewHolder2) holder1;
                holder2.tvCi2.setText("(" + ci.get(1) + ")");
                holder2.tvJu2.setVisibility(View.VISIBLE);
                setJu(ci.get(1), words.get(position).getSentences().get(1), holder2.tvJu2);
            }
        } else {
            // With no words, up to two sentences are shown with the bean's own new word
            // highlighted in them, and the heading views keep no text.
            List<String> ju = words.get(position).getSentences();
            if (ju.size() > 0) {
                setJu(words.get(position).getNewWord(), ju.get(0), holder1.tvJu1);
                if (ju.size() > 1) {
                    // The cast holds for the same reason: with no words, two or more sentences
                    // give type 1.
                    ViewHolder2 holder2 = (ViewHolder2) holder1;
                    setJu(words.get(position).getNewWord(), ju.get(1), holder2.tvJu2);
                }
            }
        }
        // The root already carries AbsListView.LayoutParams from its builder, so the list can lay
        // it out at full width and its own height.
        return view1;
    }

    /**
     * Builds the two-entry row and fills all six text views of the holder; getItemType1 builds the
     * same card with only the first entry, so a change to shared parts usually belongs in both.
     */
    private RelativeLayout getItemType2(ViewHolder2 holder) {
        RelativeLayout parent = new RelativeLayout(context);
        // The row fills the list width and wraps its height.
        parent.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        parent.setBackground(context.getResources().getDrawable(R.drawable.border_c5_st_a1638afff_so_fff));
        // 4 dp of padding on each side keeps the children inside the border background.
        parent.setPadding(UIUtils.dip2px(context, 4.0f),
                UIUtils.dip2px(context, 4.0f),
                UIUtils.dip2px(context, 4.0f),
                UIUtils.dip2px(context, 4.0f));


        // Corner image of 35 by 31 dp; with no layout rules, a RelativeLayout child sits at the
        // top left, inside the padding.
        ImageView ivJb = new ImageView(context);
        RelativeLayout.LayoutParams jbParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(context, 35.0f), UIUtils.dip2px(context, 31.0f));

        ivJb.setLayoutParams(jbParams);
        ivJb.setImageDrawable(BitMapUtils.getDrawable(context, R.mipmap.zj_jb));
        parent.addView(ivJb);


        LinearLayout buLayout = new LinearLayout(context);
        // Box for reading and character, 52 by 64 dp, pinned to the right edge 3 dp in from the
        // top and right; the 13 dp reading, its 1 dp margin and the 50 dp character add up to the
        // 64 dp height.
        RelativeLayout.LayoutParams buParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(context, 52), UIUtils.dip2px(context, 64));
        buParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buParams.topMargin = UIUtils.dip2px(context, 3);
        buParams.rightMargin=UIUtils.dip2px(context,3);
        buLayout.setLayoutParams(buParams);
        buLayout.setOrientation(LinearLayout.VERTICAL);
        buLayout.setBackground(BitMapUtils.getDrawable(context, R.mipmap.zj_tzg));
        parent.addView(buLayout);

        holder.tvPinyin = new TextView(context);
        LinearLayout.LayoutParams pinyinParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 13.0f));
        pinyinParams.topMargin = UIUtils.dip2px(context, 1.0f);
        holder.tvPinyin.setLayoutParams(pinyinParams);
        holder.tvPinyin.setGravity(Gravity.CENTER_HORIZONTAL);
        holder.tvPinyin.setTextColor(context.getResources().getColor(R.color.a1c1f1e));
        // Sized through UIUtils.setText with the default unit, while the single-entry row passes
        // px2sp(15) in SP units.
        holder.tvPinyin.setTextSize(UIUtils.setText(context, 3.0f));

        holder.tvPinyin.setTypeface(ResourcesCompat.getFont(context, R.font.kaiti_gb2312));
        buLayout.addView(holder.tvPinyin);

        holder.tvHanzi = new TextView(context);
        LinearLayout.LayoutParams hanziParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 50.0f));
        holder.tvHanzi.setLayoutParams(hanziParams);

        holder.tvHanzi.setGravity(Gravity.CENTER);
        holder.tvHanzi.setTextColor(context.getResources().getColor(R.color.a1c1f1e));
        holder.tvHanzi.setTextSize(UIUtils.setText(context, 12.0f));

        holder.tvHanzi.setTypeface(ResourcesCompat.getFont(context, R.font.kaiti_gb2312));
        buLayout.addView(holder.tvHanzi);


        LinearLayout endLayout = new LinearLayout(context);
        endLayout.setOrientation(LinearLayout.VERTICAL);
        endLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The 42 dp top padding starts the entries below the 31 dp corner image and the 4 dp
        // parent padding. Added after the image and box, this column is drawn above them where
        // they overlap.
        endLayout.setPadding(UIUtils.dip2px(context, 20.0f),
                UIUtils.dip2px(context, 42.0f),
                UIUtils.dip2px(context, 20.0f),
                UIUtils.dip2px(context, 14.0f));
        parent.addView(endLayout);

        holder.tvCi1 = new TextView(context);
        holder.tvCi1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The unit is SP, so the pixel figure goes through px2sp before it is set.
        holder.tvCi1.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(context, 40.0f));
        holder.tvCi1.setTextColor(context.getResources().getColor(R.color.a000000));
        holder.tvCi1.setTypeface(ResourcesCompat.getFont(context, R.font.kaiti_gb2312));
        endLayout.addView(holder.tvCi1);


        // Each entry is a horizontal row of a 6 dp dot followed by the sentence.
        LinearLayout itemLayout = new LinearLayout(context);
        endLayout.addView(itemLayout);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParams.topMargin = UIUtils.dip2px(context, 11.0f);
        itemLayout.setLayoutParams(itemParams);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView ivPoint = new ImageView(context);
        LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(UIUtils.dip2px(context, 6.0f), UIUtils.dip2px(context, 6.0f));
        // The dot keeps a fixed 8 dp offset from the top of the row, so it stays beside the first
        // line when the sentence wraps.
        pointParams.topMargin = UIUtils.dip2px(context, 8.0f);
        ivPoint.setLayoutParams(pointParams);
        ivPoint.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_point_a1796ea));
        itemLayout.addView(ivPoint);

        holder.tvJu1 = new TextViewDrawable(context);
        LinearLayout.LayoutParams jParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        jParams.leftMargin = UIUtils.dip2px(context, 8.0f);
        holder.tvJu1.setGravity(Gravity.CENTER_VERTICAL);
        holder.tvJu1.setLayoutParams(jParams);
        // With a multiplier of 0, each line advances by just the added amount, so lines sit 23 dp
        // apart whatever the text size.
        holder.tvJu1.setLineSpacing(UIUtils.dip2px(context, 23.0f), 0);
        holder.tvJu1.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(context, 32.0f));
        holder.tvJu1.setTypeface(ResourcesCompat.getFont(context, R.font.kaiti_gb2312));
        itemLayout.addView(holder.tvJu1);

        // Divider between the two entries, 2 dp tall with 10 dp above it and 14 dp below it.
        View view = new View(context);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 2.0f));
        lineParams.topMargin = UIUtils.dip2px(context, 10.0f);
        lineParams.bottomMargin = UIUtils.dip2px(context, 14.0f);
        view.setLayoutParams(lineParams);
        view.setBackground(BitMapUtils.getDrawable(context, R.mipmap.zj_xx));
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        endLayout.addView(view);

        // The second heading and sentence repeat the first pair's sizes, colours and font; getView
        // reaches them by casting to ViewHolder2.
        holder.tvCi2 = new TextView(context);
        holder.tvCi2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder.tvCi2.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(context, 40.0f));
        holder.tvCi2.setTextColor(context.getResources().getColor(R.color.a000000));
        holder.tvCi2.setTypeface(ResourcesCompat.getFont(context, R.font.kaiti_gb2312));
        endLayout.addView(holder.tvCi2);

        LinearLayout itemLayout2 = new LinearLayout(context);
        endLayout.addView(itemLayout2);
        LinearLayout.LayoutParams itemParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParams2.topMargin = UIUtils.dip2px(context, 11.0f);
        itemLayout2.setLayoutParams(itemParams2);
        itemLayout2.setOrientation(LinearLayout.HORIZONTAL);

        ImageView ivPoint2 = new ImageView(context);
        LinearLayout.LayoutParams pointParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(context, 6.0f), UIUtils.dip2px(context, 6.0f));
        pointParams2.topMargin = UIUtils.dip2px(context, 8.0f);
        ivPoint2.setLayoutParams(pointParams2);
        ivPoint2.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_point_a1796ea));
        itemLayout2.addView(ivPoint2);

        holder.tvJu2 = new TextViewDrawable(context);
        LinearLayout.LayoutParams jParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        jParams2.leftMargin = UIUtils.dip2px(context, 8.0f);
        holder.tvJu2.setGravity(Gravity.CENTER_VERTICAL);
        holder.tvJu2.setLayoutParams(jParams2);
        holder.tvJu2.setLineSpacing(UIUtils.dip2px(context, 23.0f), 0);
        holder.tvJu2.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(context, 32.0f));
        holder.tvJu2.setTypeface(ResourcesCompat.getFont(context, R.font.kaiti_gb2312));
        itemLayout2.addView(holder.tvJu2);


        // Returned without a parent; getView hands it to the list, which attaches it.
        return parent;
    }

    /**
     * Builds the single-entry row: the same card, corner image and character box as getItemType2,
     * but no divider or second entry, and 30 dp of bottom padding instead of 14 dp.
     */
    private RelativeLayout getItemType1(ViewHolder1 holder) {
        RelativeLayout parent = new RelativeLayout(context);
        parent.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        parent.setBackground(context.getResources().getDrawable(R.drawable.border_c5_st_a1638afff_so_fff));
        parent.setPadding(UIUtils.dip2px(context, 4.0f),
                UIUtils.dip2px(context, 4.0f),
                UIUtils.dip2px(context, 4.0f),
                UIUtils.dip2px(context, 4.0f));


        ImageView ivJb = new ImageView(context);
        RelativeLayout.LayoutParams jbParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(context, 35.0f), UIUtils.dip2px(context, 31.0f));
        ivJb.setLayoutParams(jbParams);
        ivJb.setImageDrawable(BitMapUtils.getDrawable(context, R.mipmap.zj_jb));
        parent.addView(ivJb);

        LinearLayout buLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams buParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(context, 52), UIUtils.dip2px(context, 64));
        buParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buParams.topMargin = UIUtils.dip2px(context, 3);
        buParams.rightMargin=UIUtils.dip2px(context,3);
        buLayout.setLayoutParams(buParams);
        buLayout.setOrientation(LinearLayout.VERTICAL);
        buLayout.setBackground(BitMapUtils.getDrawable(context, R.mipmap.zj_tzg));
        parent.addView(buLayout);

        holder.tvPinyin = new TextView(context);
        LinearLayout.LayoutParams pinyinParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 13.0f));
        pinyinParams.topMargin = UIUtils.dip2px(context, 1.0f);
        holder.tvPinyin.setLayoutParams(pinyinParams);
        holder.tvPinyin.setGravity(Gravity.CENTER_HORIZONTAL);
        holder.tvPinyin.setTextColor(context.getResources().getColor(R.color.a1c1f1e));
        // Reading and character here are pixel sizes of 15 and 70 converted to SP, unlike the
        // UIUtils.setText sizes of the two-entry row.
        holder.tvPinyin.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(context, 15.0f));
        holder.tvPinyin.setTypeface(ResourcesCompat.getFont(context, R.font.kaiti_gb2312));
        buLayout.addView(holder.tvPinyin);

        holder.tvHanzi = new TextView(context);
        LinearLayout.LayoutParams hanziParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 50.0f));
        holder.tvHanzi.setLayoutParams(hanziParams);

        holder.tvHanzi.setGravity(Gravity.CENTER);
        holder.tvHanzi.setTextColor(context.getResources().getColor(R.color.a1c1f1e));
        holder.tvHanzi.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(context, 70.0f));
        holder.tvHanzi.setTypeface(ResourcesCompat.getFont(context, R.font.kaiti_gb2312));
        buLayout.addView(holder.tvHanzi);


        LinearLayout endLayout = new LinearLayout(context);
        endLayout.setOrientation(LinearLayout.VERTICAL);
        endLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        endLayout.setPadding(UIUtils.dip2px(context, 20.0f),
                UIUtils.dip2px(context, 42.0f),
                UIUtils.dip2px(context, 20.0f),
                UIUtils.dip2px(context, 30.0f));
        parent.addView(endLayout);

        holder.tvCi1 = new TextView(context);
        holder.tvCi1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        holder.tvCi1.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(context, 40.0f));
        holder.tvCi1.setTextColor(context.getResources().getColor(R.color.a000000));
        holder.tvCi1.setTypeface(ResourcesCompat.getFont(context, R.font.kaiti_gb2312));
        endLayout.addView(holder.tvCi1);


        LinearLayout itemLayout = new LinearLayout(context);
        endLayout.addView(itemLayout);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParams.topMargin = UIUtils.dip2px(context, 11.0f);
        itemLayout.setLayoutParams(itemParams);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView ivPoint = new ImageView(context);
        LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(UIUtils.dip2px(context, 6.0f), UIUtils.dip2px(context, 6.0f));
        pointParams.topMargin = UIUtils.dip2px(context, 8.0f);
        ivPoint.setLayoutParams(pointParams);
        ivPoint.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_point_a1796ea));
        itemLayout.addView(ivPoint);

        holder.tvJu1 = new TextViewDrawable(context);
        LinearLayout.LayoutParams jParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        jParams.leftMargin = UIUtils.dip2px(context, 8.0f);
        holder.tvJu1.setGravity(Gravity.CENTER_VERTICAL);
        holder.tvJu1.setLayoutParams(jParams);
        holder.tvJu1.setLineSpacing(UIUtils.dip2px(context, 23.0f), 0);
        holder.tvJu1.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(context, 32.0f));
        holder.tvJu1.setTypeface(ResourcesCompat.getFont(context, R.font.kaiti_gb2312));
        itemLayout.addView(holder.tvJu1);

        // Only tvHanzi, tvPinyin, tvCi1 and tvJu1 are set on the holder, which is all getView uses
        // for type 0.
        return parent;
    }

    /**
     * 设置词或者句的样式
     *
     * @param str
     * @param sentence
     * @param textView
     */
    private void setJu(String str, String sentence, TextView textView) {
        // Only the first occurrence of str is highlighted: for str "ab" and sentence "xxabyy",
        // index is 2, so characters 0 to 2 get a767676, 2 to 4 get ff3d0c and 4 to 6 get a767676
        // again. Both arguments must be non-null, or indexOf throws.
        int index = sentence.indexOf(str);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(sentence);
        ForegroundColorSpan strSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.ff3d0c));
        // Setting the same span object twice only moves it, so the text before and after the match
        // needs two separate span objects even though they share a colour.
        ForegroundColorSpan beforeSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.a767676));
        ForegroundColorSpan afterSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.a767676));
        // When str does not occur in the sentence, the whole sentence is grey.
        if (index < 0) {
            spannableString.setSpan(beforeSpan, 0, sentence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            return;
        }
        // A match at index 0 has no text before it, so the leading span is skipped.
        if (index > 0) {
            spannableString.setSpan(beforeSpan, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spannableString.setSpan(strSpan, index, index + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The trailing span runs from the end of the match to the end of the sentence.
        spannableString.setSpan(afterSpan, index + str.length(), sentence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);


    }

    /**
     * Holds the text views of a single-entry row so getView can fill them after the builder
     * creates them.
     */
    class ViewHolder1 {
        TextView tvHanzi, tvPinyin, tvCi1, tvJu1;
    }

    /**
     * Adds the second heading and sentence; getView casts to this type only for rows with more
     * than one word or sentence, which always get type 1.
     */
    class ViewHolder2 extends ViewHolder1 {
        TextView tvCi2, tvJu2;
    }


}
