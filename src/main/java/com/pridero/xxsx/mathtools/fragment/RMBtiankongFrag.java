/*
 * Builds a fill-in-the-blank exercise from the strings passed to sendData, then grades what the
 * user enters. sendData splits the question into a picture source and one or two rows of
 * comma-separated tokens. onCreateView turns each token into either fixed text or a tappable blank
 * box. Tapping a blank stores its tag in selectID and opens the inherited popup, and the callback
 * registered through setSymbolTextInterface writes the text it receives into the blank with that
 * tag. For detail types 2 and 3 the blanks' text views are tagged 1, 2, 3… in creation order, and
 * makeCalculate reads those tags back to report a verdict through CalculationInterface; when
 * toolParam is set, a hint bubble is placed above the last first-row blank after layout.
 */
package com.pridero.xxsx.mathtools.fragment;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.interfaces.ChangeBtnStatusInterface;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

public class RMBtiankongFrag extends BaseFragment {
    /**
     * Hint bubble container added by AddTip, kept so the next AddTip call can remove it. The local
     * row named ll in onCreateView shadows this field and never touches it.
     */
    LinearLayout ll;
    /**
     * Last blank text view created in the first row for detail types 2 and 3. The layout listener
     * in onCreateView waits until it is non-null before scheduling the hint, so the default layout
     * never shows one.
     */
    TextView Lasttv;
    /**
     * Question parts split on '|': index 0 feeds GetBitMap for the picture, index 1 holds the
     * token row or rows, and an optional index 2 is the operator that detail type 3 checks.
     */
    String[] compParam;
    /**
     * Tokens of the first or only row; an empty string or "_blank" marks a blank box, and anything
     * else is shown as plain text.
     */
    String[] compParam1;
    /**
     * Tokens of the second row for detail types 2 and 3, empty when the row text has no /br
     * separator; sendData does not set it for other detail types.
     */
    String[] compParam2;
    /**
     * Expected answers for detail types 2 and 3, one per comma-separated entry; entry i is
     * compared with the text view tagged i + 1.
     */
    String[] compRequires;
    /**
     * Text most recently delivered to a symbol callback; only the default detail type grades
     * against it.
     */
    String result;
    CalculationInterface mCalculationInterface;
    ChangeBtnStatusInterface mChangeBtnStatusInterface;
    /**
     * Selects layout and grading: "2" and "3" get two rows of tagged blanks, and any other value
     * gets a single row graded through result.
     */
    String detailType = "";
    /**
     * Hint bubble text; sendData leaves the previous value in place when it is given null.
     */
    String toolParam;
    /**
     * Expected answer for the default detail type, compared whole with result; types 2 and 3 use
     * compRequires instead.
     */
    String compRequire;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Vertical column holding the picture, the first token row and, for types 2 and 3, a
        // second row.
        LinearLayout ll_math = new LinearLayout(mContext);
        ll_math.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        ll_content.addView(ll_math);

        ll_math.setOrientation(LinearLayout.VERTICAL);
        showPopup(1,1,POPUP_UP);
        ImageView mImageView = new ImageView(mContext);
        ll_math.addView(mImageView);
        // compParam[0] is read here, so sendData has to run before this view is created.
        mImageView.setImageBitmap(GetBitMap(compParam[0]));

        LinearLayout.LayoutParams mLayoutParams = null;
        // Two-row layouts get a taller picture, 345×180 dp instead of 345×135 dp.
        if (detailType != null && (detailType.equals("2") || detailType.equals("3"))) {
            mLayoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 180));
        } else {
            mLayoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        }
        mLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mLayoutParams.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        mImageView.setLayoutParams(mLayoutParams);
        // First token row; this local shadows the field ll, which belongs to the hint bubble.
        LinearLayout ll = new LinearLayout(mContext);
        ll_math.addView(ll);
        LinearLayout.LayoutParams mLayoutParams1 = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // Type 3 places the first row 60 dp below the picture; every other type uses 30 dp.
        if (detailType != null && detailType.equals("3")) {
            mLayoutParams1.setMargins(0, UIUtils.dip2px(mContext, 60), 0, 0);
        } else {
            mLayoutParams1.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        }
        mLayoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
        ll.setLayoutParams(mLayoutParams1);

        // Type 2 adds the second row 15 dp below the first, and type 3 adds it 21 dp below; every
        // other value builds only the first row.
        if (detailType != null && detailType.equals("2")) {
            LinearLayout ll1 = new LinearLayout(mContext);
            ll_math.addView(ll1);
            LinearLayout.LayoutParams ll1LayoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            ll1LayoutParams.setMargins(0, UIUtils.dip2px(mContext, 15), 0, 0);
            ll1LayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            ll1.setLayoutParams(ll1LayoutParams);
            detailType2(ll, ll1);
        } else if (detailType != null && detailType.equals("3")) {
            LinearLayout ll1 = new LinearLayout(mContext);
            ll_math.addView(ll1);
            LinearLayout.LayoutParams ll1LayoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            ll1LayoutParams.setMargins(0, UIUtils.dip2px(mContext, 21), 0, 0);
            ll1LayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            ll1.setLayoutParams(ll1LayoutParams);
            detailType3(ll, ll1);
        } else {
            detailType(ll);
        }
        // A one-element array lets the anonymous listener flip this flag, because a captured local
        // cannot be reassigned. The listener stays registered and fires on every layout pass, so
        // the flag is what limits the hint to a single scheduling.
        final boolean[] first = {true};
        baseview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits until a tagged blank exists and there is non-empty hint text, so the
                // default layout and empty hints never schedule a bubble.
                if (Lasttv != null && toolParam != null && !toolParam.equals("")) {
                    if (first[0]) {
                        first[0] = false;
                        // The 20 ms delay lets the pending layout finish, so the blank's on-screen
                        // position is final when the handler measures it.
                        mHandler.postDelayed(mRunnable, 20);
                    }
                }
            }
        });
        return baseview;
    }

    /**
     * Only forwards to the handler as message 1; postDelayed has already applied the delay.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    };
    /**
     * On message 1, measures the hint target on screen and builds the bubble there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int[] location = new int[2];
                // ID2 equals the number of first-row blanks, which is also the tag of the last
                // one. With two blanks in the first row the tags are 1 and 2, and ID2 is 2.
                baseview.findViewWithTag(ID2).getLocationOnScreen(location);
                AddTip(location);
            }
        }
    };

    /**
     * Next text-view tag. Starting at 1 matches makeCalculate's lookup of tag i + 1 for answer i,
     * and the surrounding box is tagged ID * 10 so a click can recover this number by dividing by
     * 10.
     */
    int ID = 1;
    /**
     * Counts first-row blanks in types 2 and 3; second-row blanks do not increase it.
     */
    int ID2 = 0;

    /**
     * Shows toolParam in a bordered bubble with a small arrow beneath it, positioned from lo, the
     * on-screen location of the target blank.
     */
    void AddTip(int[] lo) {
        // Takes out the bubble from any earlier call before adding the new one.
        ll_content.removeView(ll);
        ll = null;
        ll = new LinearLayout(getActivity());
        ll_content.addView(ll);
        RelativeLayout.LayoutParams rlLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Screen x minus 176 dp puts the arrow, which sits 175 dp into the bubble, about 1 dp left
        // of the blank's left edge. Bubble plus arrow is 36 + 6 − 2 = 40 dp tall, so a top 52 dp
        // above the blank leaves the arrow tip about 12 dp above it. Subtracting BaseLocation[1]
        // turns the screen y into an offset from that stored position.
        rlLP.setMargins(lo[0] - UIUtils.dip2px(mContext, 176), lo[1] - BaseLocation[1] - UIUtils.dip2px(mContext, 52), 0, 0);
        ll.setLayoutParams(rlLP);
        ll.setOrientation(LinearLayout.VERTICAL);
        TextView TipTV = new TextView(getActivity());
        ll.addView(TipTV);
        TipTV.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(getActivity(), 194), UIUtils.dip2px(getActivity(), 36)));
        TipTV.setBackgroundResource(R.drawable.border_c6_w1_ff8a00_solid_ffe6b6);
        TipTV.setGravity(Gravity.CENTER);
        TipTV.setText(toolParam);
        TipTV.setTextColor(getResources().getColor(R.color.textblack));
        TipTV.setTextSize(18);
        ImageView IV = new ImageView(getActivity());
        ll.addView(IV);
        LinearLayout.LayoutParams llLP = new LinearLayout.LayoutParams(UIUtils.dip2px(getActivity(), 9), UIUtils.dip2px(getActivity(), 6));
        // The −2 dp top margin tucks the arrow under the bubble's border, and the 175 dp left
        // margin puts it near the right end of the 194 dp bubble.
        llLP.setMargins(UIUtils.dip2px(getActivity(), 175), UIUtils.dip2px(getActivity(), -2), 0, 0);
        IV.setLayoutParams(llLP);
        IV.setBackgroundResource(R.drawable.huangsanjiao);
    }

    /**
     * Builds both rows for detail type 3. When compParam has a third part, a first-row blank at
     * index 1 becomes a 33 dp round operator box opened with clickSymbol; every other blank is a
     * 36 dp square opened with click. Text views are tagged in creation order across both rows, so
     * the operator box carries tag 2 only when compParam1[0] is also a blank, which is the
     * arrangement makeCalculate reads.
     */
    void detailType3(LinearLayout ll, LinearLayout ll1) {
        for (int i = 0; i < compParam1.length; i++) {
            // An empty string comes from a leading or inner empty field of the split, and "_blank"
            // comes from the marker sendData appends after a trailing comma.
            if (compParam1[i].equals("") || compParam1[i].equals("_blank")) {
                RelativeLayout rlCZ = new RelativeLayout(mContext);
                rlCZ.setGravity(Gravity.CENTER);
                // Box tag ID * 10 lets click and clickSymbol compute selectID as tag / 10; for
                // example, box 30 selects text view 3.
                rlCZ.setTag(ID * 10);
                ll.addView(rlCZ);
                LinearLayout.LayoutParams mLayoutParams2 = null;
                TextView mTextView = null;
                mTextView = new TextView(mContext);
                // Each first-row blank overwrites Lasttv and bumps ID2, so after the loop both
                // refer to the last first-row blank.
                Lasttv = mTextView;
                mTextView.setTag(ID);
                ID2++;
                if (compParam.length == 3) {
                    if (i == 1) {
                        mLayoutParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 33), UIUtils.dip2px(mContext, 33));
                        mLayoutParams2.gravity = Gravity.CENTER_VERTICAL;
                        rlCZ.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
                        rlCZ.setOnClickListener(new clickSymbol());
                        mTextView.setTextSize(15);
                        mTextView.setTextColor(getResources().getColor(R.color.textblack));
                    } else {
                        mLayoutParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                        rlCZ.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                        rlCZ.setOnClickListener(new click());
                        mTextView.setTextSize(15);
                        mTextView.setTextColor(getResources().getColor(R.color.textblack));
                    }
                } else {
                    mLayoutParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                    rlCZ.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                    rlCZ.setOnClickListener(new click());
                    mTextView.setTextSize(15);
                    mTextView.setTextColor(getResources().getColor(R.color.textblack));
                }
                // The first item in a row gets no left margin; each later one sits 10 dp from its
                // neighbour.
                if (i != 0) {
                    mLayoutParams2.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
                }
                rlCZ.setLayoutParams(mLayoutParams2);
                ID++;
                rlCZ.addView(mTextView);
                // The callback writes into whichever text view is tagged selectID, which the last
                // tapped box set, not into the view built in this iteration. The first text it
                // receives also triggers BtnStatusChange once, guarded by firstChangeBtnStatus.
                setSymbolTextInterface(new SymbolTextInterface() {
                    @Override
                    public void getSymbolText(String text) {
                        Log.e(TAG, "getSymbolText: " + text);
                        result = text;
                        TextView mTextView = baseview.findViewWithTag(selectID);
                        mTextView.setText(text);
                        if (firstChangeBtnStatus) {
                            firstChangeBtnStatus = false;
                            mChangeBtnStatusInterface.BtnStatusChange();
                        }
                    }
                });
            } else {
                TextView mTextView = new TextView(mContext);
                ll.addView(mTextView);
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                if (i != 0) {
                    mLayoutParams.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
                }
                mLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                mTextView.setLayoutParams(mLayoutParams);
                mTextView.setText(compParam1[i]);
                mTextView.setTextSize(15);
                mTextView.setTextColor(getResources().getColor(R.color.textblack));
            }
        }
        // Second row: every blank is a 36 dp square opened with click, and tags continue from the
        // first row, so after two first-row blanks the next blank here is tag 3. These blanks
        // leave Lasttv and ID2 alone.
        for (int i = 0; i < compParam2.length; i++) {
            if (compParam2[i].equals("") || compParam2[i].equals("_blank")) {
                RelativeLayout rlCZ = new RelativeLayout(mContext);
                rlCZ.setGravity(Gravity.CENTER);
                rlCZ.setTag(ID * 10);
                ll1.addView(rlCZ);
                LinearLayout.LayoutParams mLayoutParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                if (i != 0) {
                    mLayoutParams2.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 0), 0);
                }
                rlCZ.setOnClickListener(new click());
                rlCZ.setLayoutParams(mLayoutParams2);
                rlCZ.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                TextView mTextView = new TextView(mContext);
                mTextView.setTag(ID);
                ID++;
                mTextView.setTextSize(15);
                mTextView.setTextColor(getResources().getColor(R.color.textblack));
                rlCZ.addView(mTextView);
                setSymbolTextInterface(new SymbolTextInterface() {
                    @Override
                    public void getSymbolText(String text) {
                        Log.e(TAG, "getSymbolText: " + text);
                        result = text;
                        TextView mTextView = baseview.findViewWithTag(selectID);
                        mTextView.setText(text);
                        if (firstChangeBtnStatus) {
                            firstChangeBtnStatus = false;
                            mChangeBtnStatusInterface.BtnStatusChange();
                        }
                    }
                });
            } else {
                TextView mTextView = new TextView(mContext);
                ll1.addView(mTextView);
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                mLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                if (i != 0) {
                    mLayoutParams.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
                }
                mTextView.setLayoutParams(mLayoutParams);
                mTextView.setTextColor(getResources().getColor(R.color.textblack));
                mTextView.setText(compParam2[i]);
                mTextView.setTextSize(15);

            }
        }
    }

    /**
     * Builds both rows for detail type 2 with 36 dp square blanks only. Unlike type 3, later
     * blanks get 10 dp on both sides, while text tokens get no margin at all.
     */
    void detailType2(LinearLayout ll, LinearLayout ll1) {
        for (int i = 0; i < compParam1.length; i++) {
            if (compParam1[i].equals("") || compParam1[i].equals("_blank")) {
                RelativeLayout rlCZ = new RelativeLayout(mContext);
                rlCZ.setGravity(Gravity.CENTER);
                rlCZ.setTag(ID * 10);
                ll.addView(rlCZ);
                LinearLayout.LayoutParams mLayoutParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                if (i != 0) {
                    mLayoutParams2.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                }
                rlCZ.setOnClickListener(new click());
                rlCZ.setLayoutParams(mLayoutParams2);
                rlCZ.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                TextView mTextView = new TextView(mContext);
                mTextView.setTextSize(15);
                mTextView.setTextColor(getResources().getColor(R.color.textblack));
                mTextView.setTag(ID);
                ID++;
                rlCZ.addView(mTextView);
                // As in type 3, only first-row blanks update Lasttv and ID2, which fix the hint
                // position.
                Lasttv = mTextView;
                ID2++;
                setSymbolTextInterface(new SymbolTextInterface() {
                    @Override
                    public void getSymbolText(String text) {
                        Log.e(TAG, "getSymbolText: " + text);
                        result = text;
                        TextView mTextView = baseview.findViewWithTag(selectID);
                        mTextView.setText(text);
                        if (firstChangeBtnStatus) {
                            firstChangeBtnStatus = false;
                            mChangeBtnStatusInterface.BtnStatusChange();
                        }
                    }
                });
            } else {
                TextView mTextView = new TextView(mContext);
                mTextView.setTextColor(getResources().getColor(R.color.textblack));
                ll.addView(mTextView);
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                mLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                mTextView.setLayoutParams(mLayoutParams);
                mTextView.setText(compParam1[i]);
                mTextView.setTextSize(15);

            }
        }
        // Second-row blanks continue the tag sequence from ID, so makeCalculate sees one run of
        // tags 1..n across both rows.
        for (int i = 0; i < compParam2.length; i++) {
            if (compParam2[i].equals("") || compParam2[i].equals("_blank")) {
                RelativeLayout rlCZ = new RelativeLayout(mContext);
                rlCZ.setGravity(Gravity.CENTER);
                rlCZ.setTag(ID * 10);
                ll1.addView(rlCZ);
                LinearLayout.LayoutParams mLayoutParams2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36), UIUtils.dip2px(mContext, 36));
                if (i != 0) {
                    mLayoutParams2.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                }
                rlCZ.setOnClickListener(new click());
                rlCZ.setLayoutParams(mLayoutParams2);
                rlCZ.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                TextView mTextView = new TextView(mContext);
                mTextView.setTag(ID);
                ID++;
                mTextView.setTextSize(15);
                mTextView.setTextColor(getResources().getColor(R.color.textblack));
                rlCZ.addView(mTextView);
                setSymbolTextInterface(new SymbolTextInterface() {
                    @Override
                    public void getSymbolText(String text) {
                        Log.e(TAG, "getSymbolText: " + text);
                        result = text;
                        TextView mTextView = baseview.findViewWithTag(selectID);
                        mTextView.setText(text);
                        if (firstChangeBtnStatus) {
                            firstChangeBtnStatus = false;
                            mChangeBtnStatusInterface.BtnStatusChange();
                        }
                    }
                });

            } else {
                TextView mTextView = new TextView(mContext);
                ll1.addView(mTextView);
                mTextView.setTextColor(getResources().getColor(R.color.textblack));
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                mLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                mTextView.setLayoutParams(mLayoutParams);
                mTextView.setText(compParam2[i]);
                mTextView.setTextSize(15);

            }
        }
    }

    /**
     * Single-row layout for other detail types, with larger 48 dp boxes and 30 sp text. Boxes get
     * no tags and no selectID, so each callback writes into the text view it captured and stores
     * the text in result for grading.
     */
    void detailType(LinearLayout ll) {
        for (int i = 0; i < compParam1.length; i++) {
            if (compParam1[i].equals("") || compParam1[i].equals("_blank")) {
                RelativeLayout rlCZ = new RelativeLayout(mContext);
                rlCZ.setGravity(Gravity.CENTER);
                ll.addView(rlCZ);
                LinearLayout.LayoutParams mLayoutParams1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
                if (i != 0) {
                    mLayoutParams1.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
                }
                rlCZ.setOnClickListener(new click());
                rlCZ.setLayoutParams(mLayoutParams1);
                rlCZ.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                TextView mTextView = new TextView(mContext);
                mTextView.setTextColor(getResources().getColor(R.color.textblack));
                mTextView.setTextSize(30);
                rlCZ.addView(mTextView);
                setSymbolTextInterface(new SymbolTextInterface() {
                    @Override
                    public void getSymbolText(String text) {
                        Log.e(TAG, "getSymbolText: " + text);
                        result = text;
                        mTextView.setText(text);
                        if (firstChangeBtnStatus) {
                            firstChangeBtnStatus = false;
                            mChangeBtnStatusInterface.BtnStatusChange();
                        }
                    }
                });

            } else {
                TextView mTextView = new TextView(mContext);
                ll.addView(mTextView);
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                if (i != 0) {
                    mLayoutParams.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
                }
                mTextView.setTextColor(getResources().getColor(R.color.textblack));
                mLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                mTextView.setLayoutParams(mLayoutParams);
                mTextView.setText(compParam1[i]);
                mTextView.setTextSize(30);

            }
        }
    }

    @Override
    public void sendData(String detailType, String compParam, String compRequire, String require, String param, String toolParam, String complete, String prompt, String clue, String title, String des, String type) {
        super.sendData(detailType, compParam, compRequire, require, param, toolParam, complete, prompt, clue, title, des, type);
        this.detailType = detailType;
        // split takes a regular expression, so the pipe is escaped; compParam[1] is read below in
        // every branch and must exist.
        this.compParam = compParam.split("\\|");
        if (detailType != null && (detailType.equals("2") || detailType.equals("3"))) {
            // For two-row layouts "/br" separates the rows. split drops trailing empty strings, so
            // a row ending in a comma gets "_blank" appended to keep its last blank: "3,+," splits
            // to [3, +], while "3,+,_blank" splits to [3, +, _blank].
            if (this.compParam[1].contains("/br")) {
                // The pattern \/br matches the literal text /br. The second row is read from index
                // 1, so text must follow the separator.
                String[] compAllParam = this.compParam[1].split("\\/br");
                String str1;
                String str2;
                if (compAllParam[0].endsWith(",")) {
                    str1 = compAllParam[0] + "_blank";
                } else {
                    str1 = compAllParam[0];
                }
                if (compAllParam[1].endsWith(",")) {
                    str2 = compAllParam[1] + "_blank";
                } else {
                    str2 = compAllParam[1];
                }
                compParam1 = str1.split(",");
                compParam2 = str2.split(",");
            } else {
                // Without /br the second row is an empty array, so only the first row gets boxes.
                if (this.compParam[1].endsWith(",")) {
                    this.compParam[1] = this.compParam[1] + "_blank";
                }
                compParam1 = this.compParam[1].split(",");
                compParam2 = new String[0];
            }
        } else {
            // Other detail types have one row and leave compParam2 unset.
            if (this.compParam[1].endsWith(",")) {
                this.compParam[1] = this.compParam[1] + "_blank";
            }
            compParam1 = this.compParam[1].split(",");
        }
        // Types 2 and 3 take a comma-separated answer list, one per tagged blank; other types keep
        // the whole string for a single comparison.
        if (detailType != null && (detailType.equals("2") || detailType.equals("3"))) {
            this.compRequires = compRequire.split(",");
        } else {
            this.compRequire = compRequire;
        }
        this.require = require;
        if (toolParam != null) {
            this.toolParam = toolParam;
        }
    }

    @Override
    public void setChangeBtnStatusInterfave(ChangeBtnStatusInterface mChangeBtnStatusInterface) {
        super.setChangeBtnStatusInterfave(mChangeBtnStatusInterface);
        // Kept locally so the symbol callbacks can signal the first entry.
        this.mChangeBtnStatusInterface =
                mChangeBtnStatusInterface;
    }

    @Override
    public void setCalculationInterface(CalculationInterface mCalculationInterface) {
        super.setCalculationInterface(mCalculationInterface);
        // Kept locally so makeCalculate can report its verdict.
        this.mCalculationInterface = mCalculationInterface;
    }

    /**
     * Grades the entries and reports at most one verdict through Calculation, always passing 1 as
     * the second argument.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        Log.e(TAG, "makeCalculate: " + result + "  compRequire " + compRequire);
        // Type 2 compares tag i + 1 with compRequires[i] in order and stops at the first mismatch.
        // If compRequires is empty, nothing is reported.
        if (detailType != null && detailType.equals("2")) {
            for (int i = 0; i < compRequires.length; i++) {
                TextView mTextView = baseview.findViewWithTag(i + 1);
                if (!mTextView.getText().equals(compRequires[i])) {
                    mCalculationInterface.Calculation(false, 1);
                    return;
                }
                if (i == compRequires.length - 1) {
                    mCalculationInterface.Calculation(true, 1);
                }
            }
        } else if (detailType != null && detailType.equals("3")) {
            // With an operator in compParam[2], tags 1 to 4 are read as first operand, operator,
            // second operand and answer, and the operands may be entered in either order whatever
            // the operator. With answers 5,3,8 and operator +, both 5 + 3 = 8 and 3 + 5 = 8 pass.
            if (compParam.length == 3) {
                boolean equal1 = ((TextView) baseview.findViewWithTag(1)).getText().equals(compRequires[0]);
                boolean equal11;
                // A "/" operator is compared against the ÷ sign shown in the box.
                if (compParam[2].equals("/")) {
                    equal11 = ((TextView) baseview.findViewWithTag(2)).getText().equals("÷");
                } else {
                    equal11 = ((TextView) baseview.findViewWithTag(2)).getText().equals(compParam[2]);
                }
                boolean equal12 = ((TextView) baseview.findViewWithTag(3)).getText().equals(compRequires[1]);
                boolean equal13 = ((TextView) baseview.findViewWithTag(4)).getText().equals(compRequires[2]);

                boolean equal14 = ((TextView) baseview.findViewWithTag(3)).getText().equals(compRequires[0]);
                boolean equal15 = ((TextView) baseview.findViewWithTag(1)).getText().equals(compRequires[1]);
                if ((equal1 && equal11 && equal12 && equal13) || (equal13 && equal14 && equal15 && equal11)) {
                    mCalculationInterface.Calculation(true, 1);
                } else {
                    mCalculationInterface.Calculation(false, 1);
                }
            } else if (compRequires.length == 3) {
                boolean equal1 = ((TextView) baseview.findViewWithTag(1)).getText().equals(compRequires[0]);
                boolean equal11 = ((TextView) baseview.findViewWithTag(2)).getText().equals(compRequires[1]);
                boolean equal12 = ((TextView) baseview.findViewWithTag(3)).getText().equals(compRequires[2]);

                boolean equal14 = ((TextView) baseview.findViewWithTag(2)).getText().equals(compRequires[0]);
                boolean equal15 = ((TextView) baseview.findViewWithTag(1)).getText().equals(compRequires[1]);
                if ((equal1 && equal11 && equal12) || (equal12 && equal14 && equal15)) {
                    mCalculationInterface.Calculation(true, 1);
                } else {
                    mCalculationInterface.Calculation(false, 1);
                }
            } else if (compRequires.length == 4) {
                boolean equal1 = ((TextView) baseview.findViewWithTag(1)).getText().equals(compRequires[0]);
                boolean equal11 = ((TextView) baseview.findViewWithTag(2)).getText().equals(compRequires[1]);
                boolean equal12 = ((TextView) baseview.findViewWithTag(3)).getText().equals(compRequires[2]);
                boolean equal13 = ((TextView) baseview.findViewWithTag(4)).getText().equals(compRequires[3]);

                boolean equal14 = ((TextView) baseview.findViewWithTag(2)).getText().equals(compRequires[2]);
                boolean equal15 = ((TextView) baseview.findViewWithTag(3)).getText().equals(compRequires[1]);
                if ((equal1 && equal11 && equal12 && equal13) || (equal13 && equal14 && equal15 && equal1)) {
                    mCalculationInterface.Calculation(true, 1);
                } else {
                    mCalculationInterface.Calculation(false, 1);
                }
            } else {
                // Any other answer count falls back to the strict in-order comparison used for
                // type 2.
                for (int i = 0; i < compRequires.length; i++) {
                    TextView mTextView = baseview.findViewWithTag(i + 1);
                    if (!mTextView.getText().equals(compRequires[i])) {
                        mCalculationInterface.Calculation(false, 1);
                        return;
                    }
                    if (i == compRequires.length - 1) {
                        mCalculationInterface.Calculation(true, 1);
                    }
                }
            }
        } else {
            // Other types compare the last text delivered to the callback with the whole
            // compRequire string.
            if (result.equals(compRequire)) {
                mCalculationInterface.Calculation(true, 1);
            } else {
                mCalculationInterface.Calculation(false, 1);
            }
        }
    }

    /**
     * Screen position of the tapped box, shared with the popup listeners, which read the field
     * when they run.
     */
    int[] location;

    /**
     * Click handler for the round operator box. It follows the same flow as click but opens the
     * popup with showPopup(2, 2, POPUP_UP).
     */
    class clickSymbol implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (detailType != null && (detailType.equals("2") || detailType.equals("3"))) {
                // The box tag is ID * 10, so dividing gives the text view tag that the symbol
                // callback writes into; untagged boxes of other detail types skip this.
                selectID = ((Integer) v.getTag()) / 10;
            }
            showPopup(2,2,POPUP_UP);
            NumCount = 2;
            location = new int[2];
            v.getLocationOnScreen(location);
            // This first show uses popwidth left from the previous tap, because the popup's width
            // is only known after it has been laid out once.
            pw.showAtLocation(ll_content, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
            // On the popup's first layout, the listener takes half its measured width, then
            // dismisses and reshows it so that its centre lines up with the box's left edge, 51 dp
            // below the box's top.
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    pw.dismiss();
                    // Each listener removes itself after its first call, so the popup is
                    // re-positioned once per tap.
                    pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] location1 = new int[2];
                            popupview.getLocationOnScreen(location1);
                            // Once the reshown popup has its final position, ChangeSanjiao
                            // receives the box's left edge plus 20 dp, measured from the popup's
                            // left edge.
                            ChangeSanjiao(location[0] - location1[0] + UIUtils.dip2px(mContext, 20));
                        }
                    });
                }
            });


        }
    }

    /**
     * Click handler for the square blanks. It opens the popup with showPopup(1, 1, POPUP_UP) and
     * positions it the same way clickSymbol does.
     */
    class click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (detailType != null && (detailType.equals("2") || detailType.equals("3"))) {
                selectID = ((Integer) v.getTag()) / 10;
            }
            showPopup(1,1,POPUP_UP);
            NumCount = 2;
            location = new int[2];
            v.getLocationOnScreen(location);
            // Same two-step placement as clickSymbol: show with the last known width, then
            // measure, reshow centred on the box's left edge and move the arrow.
            pw.showAtLocation(ll_content, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] location1 = new int[2];
                            popupview.getLocationOnScreen(location1);
                            ChangeSanjiao(location[0] - location1[0] + UIUtils.dip2px(mContext, 20));
                        }
                    });
                }
            });


        }
    }
}
