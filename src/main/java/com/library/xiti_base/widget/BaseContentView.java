/*
 * Abstract base for a question page. setData stores the item data and flags, inflates a shared
 * layout (title bar, play button, content area), puts the subclass view from addLayout into the
 * content area, fills the title and then calls initWidget. The title can be plain text or split
 * into two-character pieces and fraction views, and playTitle collects the text that pageCallback
 * reads aloud. viewList tracks the play buttons that are animating: imgPlayStart stops the others,
 * and voiceCompleteInterface stops them all when playback ends. retry and checkResult switch
 * isEdit before handing off to the subclass.
 */
package com.library.xiti_base.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.iflytek.cloud.SpeechError;
import com.library.xiti_base.R;
import com.library.xiti_base.interfaces.PageCallback;
import com.library.xiti_base.model.CheckResultBean;
import com.library.xiti_base.model.ItemDataBase;
import com.library.xiti_base.utils.TabUtils;
import com.library.xiti_base.utils.VoicePlayer;
import com.library.xiti_base.utils.XitiConstant;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseContentView extends LinearLayout {
    protected ItemDataBase itemDataBase;
    protected PageCallback pageCallback;
    protected Context mContext;
    protected Typeface numTypeface, typeface;
    private LinearLayout mTopLayout;
    private ImageView mIvplay;
    private TextView mTitle;
    protected RelativeLayout mLayoutContent;
    protected boolean isShowAnswer;//是否显示答案
    protected boolean isEdit = true;//是否可编辑
    /**
     * Only ever set to true in this class, so once a tablet is detected it stays true across later
     * setData calls.
     */
    protected boolean isPad = false;
    protected String pathFront;
    protected boolean isVisibleToUser = false;
    /**
     * Passed to pageCallback.playTitle. The plain title path assigns it whole, while the fraction
     * path builds it by appending pieces.
     */
    protected String playTitle = "";
    private FlexboxLayout baseTitleLayout;
    //正在播放动画的按钮集合
    private List<ImageView> viewList = new ArrayList<>();


    public BaseContentView(Context context) {
        super(context);
    }

    public BaseContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(ItemDataBase itemDataBase, String pathFront, PageCallback pageCallback) {
        setData(itemDataBase, pathFront, pageCallback, false);
    }

    public void setData(ItemDataBase itemDataBase, String pathFront, PageCallback pageCallback, boolean isShowAnswer) {
        // Editing defaults to the opposite of answer mode, so showing answers also locks the page.
        setData(itemDataBase, pathFront, pageCallback, isShowAnswer, !isShowAnswer);
    }

    /**
     * Fields are set before inflation and initWidget runs last, so a subclass sees every field and
     * view when it initialises. The play icon is reset to its static image on every call.
     */
    public void setData(ItemDataBase itemDataBase, String pathFront, PageCallback pageCallback, boolean isShowAnswer, boolean isedit) {
        this.mContext = getContext();
        this.itemDataBase = itemDataBase;
        this.pathFront = pathFront;
        this.pageCallback = pageCallback;
        this.isShowAnswer = isShowAnswer;
        this.isEdit = isedit;
        this.typeface = XitiConstant.setTextTypeface(getContext());
        this.numTypeface = XitiConstant.setNumberTypeface(getContext());
        if (CustomUtils.isPad(mContext)) {
            isPad = true;
        }
        // The base layout of an earlier call is dropped first, so a reused view holds one copy.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.base_content_contains, this);
        mTopLayout = findViewById(R.id.base_top_layout);
        if (isShowAnswer) {
            mTopLayout.setVisibility(GONE);
        }
        mIvplay = findViewById(R.id.base_ivplay);
        mIvplay.setImageResource(R.mipmap.sxxt_play_3);
        baseTitleLayout = (FlexboxLayout) findViewById(R.id.baseTitleLayout);
        mTitle = findViewById(R.id.base_title);
        mTitle.setTypeface(typeface);
        mTitle.setTextSize(XitiConstant.getTextCompany(), getResources().getDimension(R.dimen.text_title));
        mLayoutContent = findViewById(R.id.base_content);
        // addLayout runs twice here, once for the null test and once for the view actually added.
        if (addLayout() != null) {
            mLayoutContent.removeAllViews();
            mLayoutContent.addView(addLayout());
        }
        // When the item or its zw is missing, the title and initWidget are skipped and only the
        // bare layout remains.
        if (isObjNull()) {
            //题目标题在此方法内部设置
            if (!isShowAnswer) {
                setTitleData();
            } else {
                // In answer mode the title text is left unset and only the play button is hidden;
                // the top layout was already hidden above.
                mIvplay.setVisibility(View.GONE);
            }
            initWidget();
        }
    }

    public void setVisibleToUser(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    private void setTitleData() {
        String title = itemDataBase.getZw().getBt();
        if (TextUtils.isEmpty(title) || isShowAnswer) {
            mTopLayout.setVisibility(View.GONE);
        } else {
            mTopLayout.setVisibility(View.VISIBLE);
            // The play button is hidden when the stored "nianji" value, 1 if absent, is 3 or more;
            // the title text is still shown.
            if (SharePreferenceUtils.getInt(mContext, "nianji", 1) >= 3) {
                mIvplay.setVisibility(GONE);
            }
            if (title.contains("<s20>")) {
                addFractionShow(title);
            } else {
                mTitle.setText(TabUtils.dealStyleText(title));
                playTitle = mTitle.getText().toString();
            }
            // The click does nothing when no pageCallback was given, so no animation starts
            // without playback.
            mIvplay.setOnClickListener(v -> {
                if (pageCallback != null) {
                    imgPlayStart(mIvplay);
                    pageCallback.playTitle(playTitle, voiceCompleteInterface);
                }
            });
        }
    }

    /**
     * Builds the title as a row of small views. Example "A<s20>2/4</s20>BCD" splits into "A" and
     * "2/4</s20>BCD". The first piece is only text. For the second, the part before "</s20>" is
     * "2/4", giving numerator "2", denominator "4" and spoken "4分之2", and the text after it is
     * "BCD".
     */
    private void addFractionShow(String title) {
        String[] split = title.split("<s20>");
        baseTitleLayout.removeAllViews();
        SpannableString spannableString;
        for (int i = 0; i < split.length; i++) {
            String str = split[i];
            String numStr = "";
            if (str.contains("</s20>")) {
                //<s20>2/4</s20>工作
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_fraction, null);
                inflate.findViewById(R.id.itemTextFaLayout).setVisibility(View.VISIBLE);
                TextView itemTextMolecule = inflate.findViewById(R.id.itemTextMolecule);
                TextView itemTextDenominator = inflate.findViewById(R.id.itemTextDenominator);
                itemTextMolecule.setTypeface(numTypeface);
                itemTextMolecule.setTextSize(XitiConstant.getTextCompany(), getResources().getDimension(R.dimen.text_min));
                itemTextDenominator.setTypeface(numTypeface);
                itemTextDenominator.setTextSize(XitiConstant.getTextCompany(), getResources().getDimension(R.dimen.text_min));
                String numStr1 = str.substring(0, str.indexOf("</s20>"));
                String[] split1 = numStr1.split("/");
                // 6 is the length of "</s20>", so this skips past the closing tag.
                str = str.substring(str.indexOf("</s20>") + 6);
                // Without a "/" the fraction view is still added, with empty numbers, and nothing
                // is added to the spoken text.
                if (split1.length > 1) {
                    numStr = split1[1] + "分之" + split1[0];
                    itemTextMolecule.setText(split1[0]);
                    itemTextDenominator.setText(split1[1]);
                }
                baseTitleLayout.addView(inflate);
            }
            spannableString = TabUtils.dealStyleText(str);
            // Rounds up length/2: 5 characters give 3 pieces, covering [0,2), [2,4) and [4,5).
            int num = spannableString.length() / 2;
            if (spannableString.length() % 2 > 0) {
                num++;
            }
            // The spoken fraction comes before the piece's text, the same order as on screen,
            // where the fraction view is added first.
            playTitle += numStr;
            for (int j = 0; j < num; j++) {
                int end = (j + 1) * 2 > spannableString.length() ? spannableString.length() : (j + 1) * 2;
                CharSequence text = spannableString.subSequence(j * 2, end);
                SpannableString str2 = new SpannableString(text);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_base_title, null);
                baseTitleLayout.addView(inflate);
                TextView itemText = inflate.findViewById(R.id.base_title);
                itemText.setTypeface(typeface);
                itemText.setTextSize(XitiConstant.getTextCompany(), getResources().getDimension(R.dimen.text_title));
                itemText.setText(str2);
                playTitle += itemText.getText().toString();
            }
        }
    }

    /**
     * May return null, in which case the content area keeps whatever the inflated layout holds.
     */
    public abstract View addLayout();

    public abstract void initWidget();

    public abstract CheckResultBean getCheckResult();

    public abstract void setretry();

    /**
     * 重做一次
     */
    public void retry() {
        // Set before the subclass reset, so setretry already sees the page as editable.
        isEdit = true;
        setretry();
    }

    /**
     * 提交  锁定并判卷
     */
    public CheckResultBean checkResult() {
        // Locks the page before grading, so getCheckResult runs with isEdit false.
        isEdit = false;
        return getCheckResult();
    }

    /**
     * 检查题目数据及其 zw 是否存在
     */
    public boolean isObjNull() {
        // Returns true only when both the item and its zw exist, whatever the method name says.
        if (itemDataBase == null) {
            return false;
        }
        if (itemDataBase == null || itemDataBase.getZw() != null) {
            return true;
        } else {
            return false;
        }
    }

    public void imgPlayStart(ImageView ivPlay) {
        // Stops every other tracked button so that only one animates. If the same button is passed
        // again, its animation restarts because its image is replaced below.
        if (viewList.size() > 0) {
            for (ImageView view : viewList) {
                if (ivPlay != view) {
                    imgPlayStop(view);
                }
            }
            viewList.clear();
        }
        if (ivPlay != null) {
            // Swapping in the animation drawable does not run it; start is needed.
            ivPlay.setImageResource(R.drawable.sxxt_play_anim);
            Drawable drawable = ivPlay.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
            viewList.add(ivPlay);
        }
    }

    public void imgPlayStop(ImageView ivPlay) {
        if (ivPlay != null) {
            Drawable drawable = ivPlay.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            ivPlay.setImageResource(R.mipmap.sxxt_play_3);
        }
    }

    /**
     * Only Complete acts, and it stops every animating button whether or not an error is passed;
     * progress and paused do nothing.
     */
    protected VoicePlayer.VoiceCompleteInterface voiceCompleteInterface = new VoicePlayer.VoiceCompleteInterface() {

        @Override
        public void progress(int total, int curPos, int percent) {
        }

        @Override
        public void Complete(SpeechError error) {
            for (final ImageView ivPlay : viewList) {
                imgPlayStop(ivPlay);
            }
            viewList.clear();
        }

        @Override
        public void paused(View view) {

        }
    };
}
