/*
 * Shows one word as a flip card. The face has a sound icon, one tile per character with pinyin
 * above it, and a number; the back has an example sentence with the word colored. Callers supply
 * the data through setData before the view is created, and onCreateView then builds both sides in
 * code once and caches the result. Tapping either side flips the card with loaded animators,
 * toggles flag and reports index through CallBack.flip. The sound icon asks CallBack.speak to say
 * the word only while the face is showing.
 */
package com.obvovik.xxyw.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.utils.PinyinUtils;
import com.obvovik.xxyw.utils.singleclick.SingleClick;
import com.obvovik.xxyw.widget.TextViewDrawable;

public class ZuCiFragment extends Fragment {

    /**
     * Root view, built on the first onCreateView and returned unchanged on later calls, so the
     * card and its filled-in content are created only once per instance.
     */
    private View view;
    private View cardBack;
    private View cardFace;
    /**
     * True while the face is the visible side; flip toggles it, and playCi speaks only while it is
     * true.
     */
    private boolean flag = true;
    private ImageView ivSound;
    private CallBack callBack;
    private TextViewDrawable tvJu;//句子
    private TextView tvNum;//数字
    private LinearLayout llCi;//词
    /**
     * Position reported to CallBack.flip when either side is tapped.
     */
    private int index;//数据的下标
    private String ci;
    private String ju;
    private String num;
    /**
     * Set only on instances made by copy(); such instances never speak from playCi.
     */
    private boolean copy = false;
    /**
     * Optional character and its pinyin: a tile whose character equals wordzi shows wordpy instead
     * of the PinyinUtils lookup.
     */
    private String wordzi;
    private String wordpy;
    /**
     * Tile width, tile height, pinyin row height and the two text sizes, filled by setCiParams
     * from the word length before the tiles are built.
     */
    private int wordLlW;

    private int wordLlH;
    private int wordPH;
    private float pinyinSize;

    private float wordSize;

    /**
     * Resets to the face side and stores the card data. ci and ju must be non-null before the view
     * is created, because setViewValue calls ci.length() and ju.indexOf(ci). Leaves wordzi and
     * wordpy as they were.
     */
    public void setData(CallBack callBack, String ci, String ju, int i, String num) {
        flag = true;
        this.callBack = callBack;
        this.ci = ci;
        this.ju = ju;
        index = i;
        this.num = num;
    }

    /**
     * Same as the five-argument form, but also sets the pinyin override for one character.
     */
    public void setData(CallBack callBack, String ci, String ju, int i, String num, String wordzi, String wordpy) {
        flag = true;
        this.callBack = callBack;
        this.ci = ci;
        this.ju = ju;
        index = i;
        this.num = num;
        this.wordzi = wordzi;
        this.wordpy = wordpy;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Builds a new fragment with the same callback, word, sentence, number and side, marked copy
     * so its sound icon stays silent. Its index is 0 until setIndex is called, and wordzi and
     * wordpy are not carried over, so every tile uses the PinyinUtils reading.
     */
    public ZuCiFragment copy() {
        ZuCiFragment zuCiFragment = new ZuCiFragment();
        zuCiFragment.flag = flag;
        zuCiFragment.callBack = callBack;
        zuCiFragment.ci = this.ci;
        zuCiFragment.ju = ju;
        zuCiFragment.num = num;
        zuCiFragment.copy = true;
        return zuCiFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds both sides in one RelativeLayout. The back is added first and starts rotated 90
        // degrees about Y, so it is edge-on and only the face shows, and the face is drawn above
        // it.
        if (view == null) {
            RelativeLayout container1 = new RelativeLayout(getContext());
            container1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            cardBack = getCardBack();
            cardBack.setRotationY(90);
            cardBack.setOnClickListener(flipClick);
            container1.addView(cardBack);
            cardFace = getCardFace();
            cardFace.setOnClickListener(flipClick);
            container1.addView(cardFace);

            // Must run after both getCard calls, since these steps use cardFace, cardBack,
            // ivSound, llCi, tvNum and tvJu created there.
            setCameraDistance();
            setViewValue();
            view = container1;
        }
        return view;
    }

    private View getCardFace() {
        LinearLayout cardFace = new LinearLayout(getContext());
        // Same 275 by 275 size, horizontal centering and 225 top margin as the back, so both sides
        // occupy the same spot and the flip swaps them in place.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 275), UIUtils.dip2px(getContext(), 275));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = (UIUtils.dip2px(getContext(), 225));
        cardFace.setLayoutParams(layoutParams);
        cardFace.setOrientation(LinearLayout.VERTICAL);
        cardFace.setGravity(Gravity.CENTER_HORIZONTAL);
        cardFace.setBackground(getResources().getDrawable(R.drawable.border_c10_solid_ffffff));


        ivSound = new ImageView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(), 49), UIUtils.dip2px(getContext(), 49));
        lp.topMargin = UIUtils.dip2px(getContext(), 23);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        ivSound.setLayoutParams(lp);
        ivSound.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.zc_lb3));
        cardFace.addView(ivSound);

        //占位，居中
        View view = new View(getContext());
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Together with the second weight-1 spacer, this splits the leftover height equally above
        // and below llCi, centering the word row between the sound icon and the number.
        lp1.weight = 1;
        view.setLayoutParams(lp1);
        cardFace.addView(view);

        //词
        llCi = new LinearLayout(getContext());
        LinearLayout.LayoutParams lpllCi = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        llCi.setLayoutParams(lpllCi);
        cardFace.addView(llCi);

        //占位，居中
        View view1 = new View(getContext());
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp2.weight = 1;
        view1.setLayoutParams(lp2);
        cardFace.addView(view1);

        //数字
        tvNum = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.bottomMargin = UIUtils.dip2px(getContext(), 16);
        tvNum.setLayoutParams(layoutParams1);
        tvNum.setTextColor(getResources().getColor(R.color.cccccc));
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 26));
        cardFace.addView(tvNum);

        return cardFace;
    }

    private View getCardBack() {
        LinearLayout cardBack = new LinearLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(getContext(), 275), UIUtils.dip2px(getContext(), 275));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = (UIUtils.dip2px(getContext(), 225));
        cardBack.setLayoutParams(layoutParams);
        // Horizontal with vertical centering, so the single sentence view sits in the middle of
        // the card's height.
        cardBack.setOrientation(LinearLayout.HORIZONTAL);
        cardBack.setGravity(Gravity.CENTER_VERTICAL);
        cardBack.setBackground(getResources().getDrawable(R.drawable.border_c10_solid_ffffff));

        tvJu = new TextViewDrawable(getContext());//句子
        LinearLayout.LayoutParams lpzuoze = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpzuoze.leftMargin = UIUtils.dip2px(getContext(), 13);
        lpzuoze.rightMargin = UIUtils.dip2px(getContext(), 25);
        tvJu.setLayoutParams(lpzuoze);
        tvJu.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 40));
        tvJu.setAliganCenter(false);
        tvJu.setDrawableLeftHeight(UIUtils.dip2px(getContext(), 9));
        tvJu.setDrawableLeftWidth(UIUtils.dip2px(getContext(), 9));
        // Bullet drawable placed at the left of the sentence text.
        tvJu.setCompoundDrawables(getResources().getDrawable(R.drawable.circle_point_a1796ea),
                null, null, null);
        tvJu.setCompoundDrawablePadding(UIUtils.dip2px(getContext(),8));
        tvJu.setLineSpacing(UIUtils.dip2px(getContext(), 28), 0);
        cardBack.addView(tvJu);
        return cardBack;
    }

    /**
     * Picks tile and text sizes by character count. A length of 3 gives 82-wide tiles and 4 gives
     * 61-wide tiles, while every other length, including 1, 2 and 5 or more, gets 100-wide tiles.
     * Three tiles take 246 and four take 244, both inside the 275 card width.
     */
    private void setCiParams(int len) {
        switch (len) {
            case 3:
                wordLlW = UIUtils.dip2px(getContext(), 82);
                wordLlH = UIUtils.dip2px(getContext(), 100.5f);
                wordPH = UIUtils.dip2px(getContext(), 19);
                pinyinSize = UIUtils.setText(getContext(), 5);
                wordSize = UIUtils.setText(getContext(), 20);
                break;
            case 4:
                wordLlW = UIUtils.dip2px(getContext(), 61);
                wordLlH = UIUtils.dip2px(getContext(), 75);
                wordPH = UIUtils.dip2px(getContext(), 14);
                pinyinSize = UIUtils.setText(getContext(), 4);
                wordSize = UIUtils.setText(getContext(), 16);
                break;
            default:
                wordLlW = UIUtils.dip2px(getContext(), 100);
                wordLlH = UIUtils.dip2px(getContext(), 123);
                wordPH = UIUtils.dip2px(getContext(), 23);
                pinyinSize = UIUtils.setText(getContext(), 6);
                wordSize = UIUtils.setText(getContext(), 24);
                break;
        }
    }

    /**
     * Fills the card from ci, ju and num: one tile per character of ci on the face, the number
     * below it, and the sentence on the back with ci colored.
     */
    private void setViewValue() {
        ivSound.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                playCi();
            }
        });

        //按词的字数设置大小

        setCiParams(ci.length());

        //词
        for (int i = 0; i < ci.length(); i++) {
            //词的背景
            LinearLayout llWord = new LinearLayout(getContext());
            // Each tile uses the size chosen by setCiParams, with a pinyin row of height wordPH on
            // top and the character filling the rest.
            llWord.setLayoutParams(new LinearLayout.LayoutParams(wordLlW, wordLlH));
            llWord.setOrientation(LinearLayout.VERTICAL);
            llWord.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.zc_tzg));
            //拼音
            TextView pinyin = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wordPH);
            layoutParams2.bottomMargin = UIUtils.dip2px(getContext(), 2);
            pinyin.setLayoutParams(layoutParams2);
            pinyin.setGravity(Gravity.CENTER);
            // Compares the one-character string with wordzi; when wordzi is null, TextUtils.equals
            // returns false, so the PinyinUtils reading is used.
            if (TextUtils.equals(wordzi, ci.charAt(i) + "")) {
                pinyin.setText(wordpy);
            } else {
                pinyin.setText(PinyinUtils.getPinYin(ci.charAt(i)));
            }
            pinyin.setTextColor(getResources().getColor(R.color.a000000));
            pinyin.setTextSize(pinyinSize);
            pinyin.setTypeface(ResourcesCompat.getFont(getContext(), R.font.kaiti_gb2312));
            llWord.addView(pinyin);
            //汉字
            TextView word = new TextView(getContext());
            word.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            word.setGravity(Gravity.CENTER);
            word.setText(ci.charAt(i) + "");
            word.setTextColor(getResources().getColor(R.color.a000000));
            word.setTextSize(wordSize);
            word.setTypeface(ResourcesCompat.getFont(getContext(), R.font.kaiti_gb2312));
            llWord.addView(word);
            //添加
            llCi.addView(llWord);
        }

        //数字
        tvNum.setText(num);
        //句子
        int index = ju.indexOf(ci);
        // Highlighting uses only the first occurrence of ci found by indexOf. For example, a
        // 10-character ju with a 2-character ci at index 4 gets the rest color on 0 to 4, the word
        // color on 4 to 6 and the rest color on 6 to 10.
        SpannableStringBuilder juStyle = new SpannableStringBuilder(ju);
        //词的颜色
        ForegroundColorSpan ciColor = new ForegroundColorSpan(getResources().getColor(R.color.ff3d0c));
        //句子其余颜色
        ForegroundColorSpan juColor = new ForegroundColorSpan(getResources().getColor(R.color.a767676));
        // A second span object is needed because setting the same span object again only moves it
        // to the new range instead of adding another.
        ForegroundColorSpan juColor2 = new ForegroundColorSpan(getResources().getColor(R.color.a767676));
        // Skipped when ci starts the sentence (index 0), since the leading range would be empty.
        if (index > 0) {
            juStyle.setSpan(juColor, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (index >= 0) {
            juStyle.setSpan(ciColor, index, index + ci.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            juStyle.setSpan(juColor2, index + ci.length(), ju.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            //句子中没有该词，整句用其余颜色
            juStyle.setSpan(juColor2, 0, ju.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvJu.setText(juStyle);
    }

    /**
     * Shared by both sides: it flips locally first, then reports index, which relies on callBack
     * having been set by setData.
     */
    private View.OnClickListener flipClick = new View.OnClickListener() {
        @SingleClick
        @Override
        public void onClick(View view) {
            flip();
            callBack.flip(index);
        }
    };

    /**
     * Both sides are made visible first so the incoming side can be seen while it rotates. flag
     * changes at once rather than when the animation ends, so playCi sees the new side
     * immediately.
     */
    public void flip() {
        cardBack.setVisibility(View.VISIBLE);
        cardFace.setVisibility(View.VISIBLE);

        Animator outAnimatorSet;
        Animator inAnimatorSet;

        // From the face, the back rotates in with the right-hand animators while the face rotates
        // out; from the back, the left-hand pair reverses this.
        if (flag) {
            inAnimatorSet = AnimatorInflater.loadAnimator(getActivity(), R.animator.card_flip_right_in);
            outAnimatorSet = AnimatorInflater.loadAnimator(getActivity(), R.animator.card_flip_right_out);
            inAnimatorSet.setTarget(cardBack);
            outAnimatorSet.setTarget(cardFace);
            flag = false;
        } else {
            inAnimatorSet = AnimatorInflater.loadAnimator(getActivity(), R.animator.card_flip_left_in);
            outAnimatorSet = AnimatorInflater.loadAnimator(getActivity(), R.animator.card_flip_left_out);
            inAnimatorSet.setTarget(cardFace);
            outAnimatorSet.setTarget(cardBack);
            flag = true;
        }

        // The out animator is started first, but both run at the same time.
        outAnimatorSet.start();
        inAnimatorSet.start();
    }


    /**
     * 改变视角距离
     */
    private void setCameraDistance() {
        // A large camera distance keeps the 3D rotation from looking distorted; it is scaled by
        // screen density, so density 3 gives 48000.
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        cardFace.setCameraDistance(scale);
        cardBack.setCameraDistance(scale);
    }

    public void playCi() {
        // Speaks only while the face shows and only in a non-copy instance, passing the icon view
        // and the word to the callback.
        if (callBack != null && flag && !copy)
            callBack.speak(ivSound, ci);
    }

    /**
     * 提供方法供外层调用
     */
    public interface CallBack {
        //播放词
        void speak(ImageView sound, String text);

        //翻转动画
        void flip(int i);
    }
}
