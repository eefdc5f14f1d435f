/*
 * Builds a place-value counting exercise in which the learner drags bundle and single pictures
 * into a scrollable box and, for equation questions, types an answer into a small box through a
 * popup keypad. sendData parses the question string into Type, the counts, the image names and the
 * operands, and it has to run before onCreateView. onCreateView builds the question row, the box
 * and a palette, then calls ChangeItem to draw the box. Four counter lists, shared by every
 * handler, hold the box contents; each drag, drop, tap or rebundle edits them and calls ChangeItem
 * to rebuild the whole grid. makeCalculate checks either the box total or the typed answer and
 * reports the result through CalculationInterface.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the touch listener for the two palette images, so a drag that starts in the palette
 * is handled by onTouch below, while items already in the box use TouckEvent.
 */
public class XiaoBangFrag_1 extends BaseFragment implements  OnTouchListener {
    /**
     * Image name shown above the box in picture questions; sendData replaces it with the part of
     * the first parameter before its colon.
     */
    String s = "jyj2_sheep";
    /**
     * Counters whose size alone matters, since every entry is 1. lstmany and lstone count the
     * bundles and singles the learner has dragged in; the _b lists count those pre-placed from
     * Num1, which are drawn with the _b image variant. ChangeItem lays them out in the order
     * lstmany_b, lstmany, lstone_b, lstone, as tags 1 to 4.
     */
    List<Integer> lstmany = new ArrayList<>();
    List<Integer> lstone = new ArrayList<>();
    List<Integer> lstmany_b = new ArrayList<>();
    List<Integer> lstone_b = new ArrayList<>();
    ScrollView sv;
    /**
     * Screen x and y of the box's top-left corner, refreshed by a layout listener and used as the
     * base of every drop-area test.
     */
    int boederW = 0;
    int borderH = 0;
    /**
     * Floating copy that follows the finger during a drag; it is added to ll_content on press and
     * removed on release.
     */
    ImageView iv;
    /**
     * Tag (1 to 4) of the item being dragged, read on press and used on release to pick which list
     * to change.
     */
    int Tag = 1;
    /**
     * Press and release times of a drag on a box item; a hold longer than 200 ms counts as a drag,
     * a shorter one as a tap.
     */
    long time1, time2;
    /**
     * Typed answer for equation questions, compared as a string with the computed result.
     */
    String textContent = "";
    /**
     * 1 when the first parameter holds a colon (picture question), 2 otherwise (equation
     * question).
     */
    int Type;
    /**
     * Count1 is how many singles make one bundle and must be nonzero, since it divides Num1 and
     * the single counts; Count2 is only shown as a palette label.
     */
    int Count1, Count2;
    int Num1, Num2;
    String Symbol;
    String[] compRequire,compParam;
    /**
     * Screen position of the tapped answer box, shared with the layout callbacks that place the
     * popup.
     */
    int[] location;
    /**
     * Container inside the scroll view that ChangeItem clears and refills.
     */
    RelativeLayout ll_center;
    TextView tv5;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: AddViewTv seeds the _b lists and AddViewLayout creates ll_center, and
        // both must happen before ChangeItem draws them. Type, the counts and compParam must
        // already be set by sendData.
        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout root = new LinearLayout(mContext);
        root.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        root.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(root);
        // Type 1 shows the picture; Type 2 shows the equation row and routes keypad text into the
        // answer box.
        if (Type==1){
            AddViewImg(root);
        }else {
            AddViewTv(root);
            // The symbol interface updates the displayed answer and the stored answer together, so
            // makeCalculate sees what the learner sees.
            setSymbolTextInterface(new SymbolTextInterface() {
                @Override
                public void getSymbolText(String text) {
                    tv5.setText(text);
                    textContent = text;
                }
            });
        }
        AddViewLayout(root);
        AddViewBottom(root);
        ChangeItem();
        showPopup(1,1, POPUP_UP);
        return baseview;
    }

    /**
     * Shows the question picture named by s, 135 dp tall, scaled to fit, centred above the box.
     */
    void AddViewImg(final LinearLayout root) {
        ImageView iv = new ImageView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 135));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.setMargins(0,UIUtils.dip2px(mContext, 30),0,0);
        iv.setLayoutParams(lp);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setImageBitmap(GetBitMap(s));
        root.addView(iv);
    }

    /**
     * Builds the row "Num1 Symbol Num2 = [answer]" and seeds the pre-placed counters from Num1.
     */
    void AddViewTv(final LinearLayout root) {
        final LinearLayout tvcontent = new LinearLayout(mContext);
        tvcontent.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp1.gravity = Gravity.CENTER_HORIZONTAL;
        lp1.setMargins(0, UIUtils.dip2px(mContext, 24), 0, 0);
        tvcontent.setLayoutParams(lp1);
        TextView tv1 = new TextView(mContext);
        tv1.setText(Num1 + "");//设置字
        // Num1 is split into whole bundles and leftover singles: Num1 23 with Count1 10 gives 2
        // bundles and 3 singles.
        for (int i = 0; i < Num1 / Count1; i++) {
            lstmany_b.add(1);
        }
        for (int i = 0; i < Num1 % Count1; i++) {
            lstone_b.add(1);
        }
        tv1.setTextSize(30);
        tvcontent.addView(tv1);
        tv1.setIncludeFontPadding(false);
        tv1.getPaint().setFakeBoldText(true);//粗体
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.CENTER_VERTICAL;
        tv1.setLayoutParams(lp2);


        TextView tv2 = new TextView(mContext);
        tv2.setText(Symbol);
        tv2.setTextSize(30);
        tvcontent.addView(tv2);
        tv2.getPaint().setFakeBoldText(true);//粗体
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp3.gravity = Gravity.CENTER_VERTICAL;
        lp3.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
        tv2.setLayoutParams(lp3);

        TextView tv3 = new TextView(mContext);
        // Reuses lp2 from tv1, so both operands get the same vertical centring.
        tv3.setLayoutParams(lp2);//竖直居中
        tv3.setText(Num2 + "");
        tv3.setTextSize(30);
        tvcontent.addView(tv3);
        tv3.getPaint().setFakeBoldText(true);//粗体
        TextView tv4 = new TextView(mContext);
        // Reuses lp3 from the symbol, so "=" gets the same 10 dp side gaps.
        tv4.setLayoutParams(lp3);
        tv4.setText("=");
        tv4.setTextSize(30);
        tvcontent.addView(tv4);
        tv4.getPaint().setFakeBoldText(true);//粗体
        RelativeLayout Relativeout = new RelativeLayout(mContext);
        Relativeout.setBackgroundResource(R.drawable.xiaobangfragborder);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 42), UIUtils.dip2px(mContext, 42));
        lp4.gravity = Gravity.CENTER_VERTICAL;
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp5.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The answer text sits centred in a fixed 42 dp bordered square; the keypad and the symbol
        // interface both write into it.
        tv5 = new TextView(mContext);
        tv5.setTextSize(30);
        tv5.setGravity(Gravity.CENTER);
        tv5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Popup placement takes two passes. The popup is first shown using popwidth from
                // an earlier measure; after it lays out, its real width is measured and the popup
                // is reopened, and after that layout the arrow offset is set.
                location = new int[2];
                view.getLocationOnScreen(location);
                // Puts the popup 51 dp below the answer box's top, shifted left by popwidth, which
                // is half the popup width, so the popup's centre lines up with the box's left
                // edge.
                pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself so the measure-and-reopen step runs
                                // once per tap, not on every later layout.
                                popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                popwidth = pw.getContentView().getMeasuredWidth() / 2;
                                // The popup is dismissed and shown again because the first
                                // placement used a width measured before this layout.
                                pw.dismiss();
                                pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                                popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                int[] location2 = new int[2];
                                                popupview.getLocationOnScreen(location2);
                                                // Passes how far the answer box's left edge lies
                                                // right of the popup's left edge, measured after the
                                                // second placement.
                                                ChangeSanjiao(location[0] - location2[0]);
                                            }
                                        }
                                );

                            }
                        }
                );
            }
        });
        tv5.getPaint().setFakeBoldText(true);//粗体
        tv5.setLayoutParams(lp5);
        Relativeout.setLayoutParams(lp4);
        tvcontent.addView(Relativeout);
        // Tapping the frame around the answer opens the popup the same way as tapping the text,
        // and on the first tap it also triggers the one-time button status change.
        Relativeout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                location = new int[2];
                // The flag is cleared first, so BtnStatusChange fires only once.
                if (firstChangeBtnStatus){
                    firstChangeBtnStatus=false;
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
                v.getLocationOnScreen(location);
                pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                popwidth = pw.getContentView().getMeasuredWidth() / 2;
                                pw.dismiss();
                                pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                                popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                int[] location2 = new int[2];
                                                popupview.getLocationOnScreen(location2);
                                                ChangeSanjiao(location[0] - location2[0]);
                                            }
                                        }
                                );

                            }
                        }
                );
            }
        });
        Relativeout.addView(tv5);
        root.addView(tvcontent);
    }

    /**
     * Creates the box: 345 dp wide, 228 dp tall for picture questions and 334 dp otherwise. It
     * holds a scroll view whose inner RelativeLayout, ll_center, holds the grid with 8 dp margins.
     */
    void AddViewLayout(LinearLayout root) {
        RelativeLayout rl = new RelativeLayout(mContext);
        LinearLayout.LayoutParams lp6;
        if (Type==1){
            lp6 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 228));
        }else {
            lp6 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 334));
        }
        lp6.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        lp6.gravity = Gravity.CENTER_HORIZONTAL;
        rl.setLayoutParams(lp6);
        rl.setBackgroundResource(R.drawable.bijiaoqi3border);

        // The listener is never removed, so boederW and borderH follow the box's screen position
        // through every later layout pass, including after ChangeItem rebuilds the grid.
        rl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location1 = new int[2];
                rl.getLocationOnScreen(location1);
                boederW = location1[0];
                borderH = location1[1];
            }
        });
        root.addView(rl);
        sv = new ScrollView(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        sv.setLayoutParams(lp);
        rl.addView(sv);
        ll_center = new RelativeLayout(mContext);
        FrameLayout.LayoutParams lp7 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp7.setMargins(UIUtils.dip2px(mContext, 8), UIUtils.dip2px(mContext, 8), UIUtils.dip2px(mContext, 8), UIUtils.dip2px(mContext, 8));
        ll_center.setLayoutParams(lp7);
        sv.addView(ll_center);
    }

    /**
     * Rebuilds the whole grid from the four list sizes, so the lists are the only state. Views are
     * indexed from 0 across all four groups in the order lstmany_b, lstmany, lstone_b, lstone, and
     * view ids start at 1 (index + 1).
     */
    void ChangeItem() {
        ll_center.removeAllViews();
        for (int i = 0; i < lstmany_b.size(); i++) {
            ImageView judge = new ImageView(mContext);
            LayoutParams lp = new LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48));
            lp.setMargins(UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 10), 0, 0);
            // Rows hold ten items. An index past the first row sits below id i - 9, the item ten
            // places earlier, and an item that does not start a row sits right of id i, the
            // previous item. For i 13 that means below index 3 and right of index 12.
            if (i > 9) {
                lp.addRule(RelativeLayout.BELOW, i - 9);
            }
            if (i % 10 != 0) {
                lp.addRule(RelativeLayout.RIGHT_OF, i);
            }
            judge.setLayoutParams(lp);
            judge.setId(i + 1);
            judge.setTag(1);
            judge.setImageBitmap(GetBitMap(compParam[1].split(":")[0].split(",")[0] + "_b"));
            // Tapping a pre-placed bundle breaks it up: one bundle is removed, Count1 pre-placed
            // singles are added, and the grid is redrawn.
            judge.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lstmany_b.size() > 0) {
                        Log.e(TAG, "onClick: " );
                        lstmany_b.remove(0);
                        for (int j = 0; j < Count1; j++) {
                            lstone_b.add(1);
                        }
                        ChangeItem();
                    }
                }
            });
            judge.setOnTouchListener(new TouckEvent());
            ll_center.addView(judge);
        }
        // Learner-added bundles continue the same index sequence after the pre-placed ones, so the
        // ten-per-row rules carry on across groups.
        for (int i = lstmany_b.size(); i < lstmany.size() + lstmany_b.size(); i++) {
            ImageView judge = new ImageView(mContext);
            LayoutParams lp = new LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48));
            lp.setMargins(UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 10), 0, 0);
            if (i > 9) {
                lp.addRule(RelativeLayout.BELOW, i - 9);
            }
            if (i % 10 != 0) {
                lp.addRule(RelativeLayout.RIGHT_OF, i);
            }
            judge.setLayoutParams(lp);
            judge.setId(i + 1);
            judge.setTag(2);
            judge.setImageBitmap(GetBitMap(compParam[1].split(":")[0].split(",")[0]));
            // Breaking up a learner bundle adds Count1 learner singles, keeping the learner total
            // unchanged.
            judge.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lstmany.size() > 0) {
                        Log.e(TAG, "onClick: " );
                        lstmany.remove(0);
                        for (int j = 0; j < Count1; j++) {
                            lstone.add(1);
                        }
                        ChangeItem();
                    }
                }
            });
            judge.setOnTouchListener(new TouckEvent());
            ll_center.addView(judge);
        }
        // Pre-placed singles; each image is wrapped in a RelativeLayout that carries its group
        // background.
        for (int i = lstmany.size() + lstmany_b.size(); i < lstmany.size() + lstmany_b.size() + lstone_b.size(); i++) {
            RelativeLayout Rv = new RelativeLayout(mContext);
            ImageView judge = new ImageView(mContext);
            judge.setOnTouchListener(new TouckEvent());
            judge.setTag(3);
            // Rebundling: when isSubmit holds and at least Count1 pre-placed singles exist, Count1
            // of them are replaced by one pre-placed bundle. With fewer, nothing changes.
            judge.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSubmit) {
                        if (lstone_b.size() >= Count1) {
                            lstmany_b.add(1);
                            for (int i = 0; i < Count1; i++) {
                                lstone_b.remove(0);
                            }
                            ChangeItem();
                        }
                    }
                }
            });
            LayoutParams lp = null;
            // Only complete groups get bracket backgrounds. The first lstone_b.size() / Count1 *
            // Count1 singles get left, centre or right backgrounds by their offset within the
            // group, and leftovers get none. With Count1 10 and 23 singles, offsets 0 and 10 start
            // groups, 9 and 19 end them, and 20 to 22 stay plain.
            if (i < lstone_b.size() / Count1 * Count1 + lstmany_b.size() + lstmany.size()) {
                if ((i - lstmany_b.size() - lstmany.size()) % Count1 == 0) {
                    // A group start is 27 dp wide with a 5 dp left gap, like the bundles; the
                    // other members are 32 dp wide with no left gap, so a group sits edge to edge.
                    lp = new LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48));
                    lp.setMargins(UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 10), 0, 0);
                    Rv.setBackgroundResource(R.drawable.xiaobangleft);
                } else {
                    if ((i - lstmany_b.size() - lstmany.size()) % Count1 == Count1 - 1) {
                        lp = new LayoutParams(UIUtils.dip2px(mContext, 32), UIUtils.dip2px(mContext, 48));
                        lp.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
                        Rv.setBackgroundResource(R.drawable.xiaobangright);
                    } else {
                        lp = new LayoutParams(UIUtils.dip2px(mContext, 32), UIUtils.dip2px(mContext, 48));
                        lp.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
                        Rv.setBackgroundResource(R.drawable.xiaobangcenter);
                    }
                }
            } else {
                lp = new LayoutParams(UIUtils.dip2px(mContext, 32), UIUtils.dip2px(mContext, 48));
                lp.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
            }
            if (i > 9) {
                lp.addRule(RelativeLayout.BELOW, i - 9);
            }
            if (i % 10 != 0) {
                lp.addRule(RelativeLayout.RIGHT_OF, i);
            }

            // The wrapper, not the image, carries the grid id and rules, so neighbours anchor to
            // it; the image is centred inside it at the standard 27 by 48 dp item size.
            Rv.setLayoutParams(lp);
            Rv.setId(i + 1);
            LayoutParams lp1 = new LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48));
            lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            judge.setLayoutParams(lp1);
            judge.setImageBitmap(GetBitMap(compParam[1].split(":")[0].split(",")[1] + "_b"));
            Rv.addView(judge);
            ll_center.addView(Rv);
        }
        // Learner singles follow the pre-placed singles, with the same bracketing counted from the
        // start of this group.
        for (int i = lstmany.size() + lstmany_b.size() + lstone_b.size(); i < lstmany.size() + lstone.size() + lstone_b.size() + lstmany_b.size(); i++) {
            RelativeLayout Rv = new RelativeLayout(mContext);
            ImageView judge = new ImageView(mContext);
            judge.setOnTouchListener(new TouckEvent());
            judge.setTag(4);
            // Rebundles Count1 learner singles into one learner bundle, under the same conditions
            // as for pre-placed singles.
            judge.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSubmit) {
                        if (lstone.size() >= Count1) {
                            lstmany.add(1);
                            for (int i = 0; i < Count1; i++) {
                                lstone.remove(0);
                            }
                            ChangeItem();
                        }
                    }
                }
            });
            LayoutParams lp = null;
            if (i < lstone.size() / Count1 * Count1 + lstmany.size() + lstone_b.size() + lstmany_b.size()) {
                if ((i - lstmany.size() - lstmany_b.size() - lstone_b.size()) % Count1 == 0) {
                    lp = new LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48));
                    lp.setMargins(UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 10), 0, 0);

                    Rv.setBackgroundResource(R.drawable.xiaobangleft);
                } else {
                    if ((i - lstmany.size() - lstmany_b.size() - lstone_b.size()) % Count1 == Count1 - 1) {
                        lp = new LayoutParams(UIUtils.dip2px(mContext, 32), UIUtils.dip2px(mContext, 48));
                        lp.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
                        Rv.setBackgroundResource(R.drawable.xiaobangright);
                    } else {
                        lp = new LayoutParams(UIUtils.dip2px(mContext, 32), UIUtils.dip2px(mContext, 48));
                        lp.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
                        Rv.setBackgroundResource(R.drawable.xiaobangcenter);
                    }
                }
            } else {
                lp = new LayoutParams(UIUtils.dip2px(mContext, 32), UIUtils.dip2px(mContext, 48));
                lp.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
            }
            if (i > 9) {
                lp.addRule(RelativeLayout.BELOW, i - 9);
            }
            if (i % 10 != 0) {
                lp.addRule(RelativeLayout.RIGHT_OF, i);
            }
            Rv.setLayoutParams(lp);
            Rv.setId(i + 1);
            LayoutParams lp9 = new LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48));
            lp9.addRule(RelativeLayout.CENTER_HORIZONTAL);

            judge.setLayoutParams(lp9);

            judge.setImageBitmap(GetBitMap(compParam[1].split(":")[0].split(",")[1]));
            Rv.addView(judge);
            ll_center.addView(Rv);
        }

    }

    /**
     * Builds the palette under the box: the bundle image with Count1 beneath it and the single
     * image with Count2 beneath it. They are tagged 2 and 4, so a drag from here adds a learner
     * bundle or a learner single through onTouch.
     */
    void AddViewBottom(LinearLayout root) {
        LinearLayout ll = new LinearLayout(mContext);
        root.addView(ll);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.CENTER_HORIZONTAL;
        lp2.setMargins(0, UIUtils.dip2px(mContext, 18), 0, UIUtils.dip2px(mContext, 0));
        ll.setLayoutParams(lp2);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout ll5 = new LinearLayout(mContext);
        ll.addView(ll5);
        ll5.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ll5.setOrientation(LinearLayout.VERTICAL);

        ImageView iv = new ImageView(mContext);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48));
        lp4.gravity = Gravity.CENTER_HORIZONTAL;
        ll5.addView(iv);
        iv.setLayoutParams(lp4);
        iv.setImageBitmap(GetBitMap(compParam[1].split(":")[0].split(",")[0]));


        TextView tv2 = new TextView(mContext);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp3.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        lp3.gravity = Gravity.CENTER_HORIZONTAL;
        ll5.addView(tv2);
        iv.setTag(2);
        tv2.setText(Count1 + "");
        tv2.setLayoutParams(lp3);


        iv.setOnTouchListener(this);


        LinearLayout ll7 = new LinearLayout(mContext);
        ll.addView(ll7);
        LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp7.setMargins(UIUtils.dip2px(mContext, 40), 0, 0, 0);
        ll7.setLayoutParams(lp7);
        ll7.setOrientation(LinearLayout.VERTICAL);

        ImageView iv2 = new ImageView(mContext);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48));
        lp5.gravity = Gravity.CENTER_HORIZONTAL;
        ll7.addView(iv2);
        iv2.setLayoutParams(lp5);

        iv2.setImageBitmap(GetBitMap(compParam[1].split(":")[0].split(",")[1]));

        TextView tv3 = new TextView(mContext);
        LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp6.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        lp6.gravity = Gravity.CENTER_HORIZONTAL;
        ll7.addView(tv3);
        iv2.setTag(4);
        tv3.setText(Count2 + "");
        tv3.setLayoutParams(lp6);
        iv2.setOnTouchListener(this);
    }


    /**
     * Parses the question. canshu is split on | into compParam. The first part is either a picture
     * name followed by a colon or "Num1,Num2,Symbol"; the second is
     * "bundleImage,singleImage:Count1,Count2". For example "12,5,+|a,b:10,1" gives Type 2 with 12
     * + 5, images a and b, Count1 10 and Count2 1. require_s is split on colons into compRequire,
     * whose second part is the target total for picture questions.
     */
    @Override
    public void sendData(String require, String canshu, String require_s, String type,
                         String number_same, String ruler_d, String ruler_number_d, String number_d, String point_with_par, String number, String ruler_number, String same) {
        super.sendData(require, canshu, require_s, type, number_same, ruler_d, ruler_number_d, number_d, point_with_par, number, ruler_number, same);
        this.require = type;
        compRequire = require_s.split(":");
        compParam = canshu.split("\\|");
        String[] split = compParam[0].split(":");
        // A colon in the first part marks a picture question.
        if (split.length > 1) {
            s = split[0];
            Type = 1;
        } else {
            Type = 2;
        }
        Count1 = Integer.parseInt(compParam[1].split(":")[1].split(",")[0]);
        Count2 = Integer.parseInt(compParam[1].split(":")[1].split(",")[1]);
        // The operands and symbol are read only for equation questions; picture questions leave
        // them unset.
        if (Type==2){
            Num1 = Integer.parseInt(compParam[0].split(",")[0]);
            Num2 = Integer.parseInt(compParam[0].split(",")[1]);
            Symbol = compParam[0].split(",")[2];
        }
    }

    /**
     * Kept here as well as passed to the base, because makeCalculate reports through it.
     */
    CalculationInterface mCalculationInterface;
    @Override
    public void setCalculationInterface(CalculationInterface mCalculationInterface) {
        super.setCalculationInterface(mCalculationInterface);
        this.mCalculationInterface = mCalculationInterface;
    }
    @Override
    public void makeCalculate(){
        super.makeCalculate();
        if (Type == 1){
            int i = Integer.parseInt(compRequire[1]);
            // Each bundle counts as ten here, whatever Count1 is: 2 bundles and 3 singles give 23.
            if (lstmany.size()*10+lstone.size() == i){
                mCalculationInterface.Calculation(true,1);
            }else {
                mCalculationInterface.Calculation(false,1);
            }
        }else {
            if (Symbol.equals("-")){
                if (textContent.equals((Num1-Num2)+"")){
                    pw.dismiss();
                    mCalculationInterface.Calculation(true,1);
                }else {
                    mCalculationInterface.Calculation(false,1);
                }
            }else {
                if (textContent.equals((Num1+Num2)+"")){
                    pw.dismiss();
                    mCalculationInterface.Calculation(true,1);
                }else {
                    mCalculationInterface.Calculation(false,1);
                }
            }
        }

    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        if (isSubmit){
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    //请求父布局不要拦截触摸事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    Tag = (int) v.getTag();
                    iv = new ImageView(mContext);
                    if (Tag == 1) {
                        iv.setImageBitmap(GetBitMap(compParam[1].split(":")[0].split(",")[0] + "_b"));
                    } else if (Tag == 2) {
                        iv.setImageBitmap(GetBitMap(compParam[1].split(":")[0].split(",")[0]));
                    } else if (Tag == 3) {
                        iv.setImageBitmap(GetBitMap(compParam[1].split(":")[0].split(",")[1] + "_b"));
                    } else if (Tag == 4) {
                        iv.setImageBitmap(GetBitMap(compParam[1].split(":")[0].split(",")[1]));
                    }
                    ll_content.addView(iv);

                    LayoutParams lp03 = new LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48));
                    // Margins are measured within ll_content, so the screen y is shifted by
                    // BaseLocation[1].
                    lp03.setMargins(location[0], location[1] - BaseLocation[1], 0, 0);
                    iv.setLayoutParams(lp03);


                    break;

                case MotionEvent.ACTION_MOVE:
                    LayoutParams lp02 = new LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48));
                    lp02.setMargins(x, y - UIUtils.dip2px(mContext, 150), 0, 0);
                    iv.setLayoutParams(lp02);
                    break;

                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    // In picture questions, the first drop fires the one-time button status
                    // change.
                    if (Type ==1 && firstChangeBtnStatus) {
                        firstChangeBtnStatus = false;
                        mChangeBtnStatusInterface.BtnStatusChange();
                    }
                    ll_content.removeView(iv);
                    // Drop area in raw screen pixels: from 48 dp below the box's top to 310 dp
                    // below it, and from 20 dp left of its left edge to 325 dp right of it.
                    if (y > (borderH + UIUtils.dip2px(mContext, 48)) && y < borderH + UIUtils.dip2px(mContext, 262) + UIUtils.dip2px(mContext, 48) && x > boederW -
                            UIUtils.dip2px(mContext, 20) && x < boederW + UIUtils.dip2px(mContext, 345) - UIUtils.dip2px(mContext, 20)) {
                        if (Tag == 1) {
                            lstmany_b.add(1);
                        } else if (Tag == 2) {
                            lstmany.add(1);
                        } else if (Tag == 3) {
                            lstone_b.add(1);
                        } else if (Tag == 4) {
                            lstone.add(1);
                        }
                        ChangeItem();
                    }
                    break;

            }
        }
        return true;
    }

    /**
     * Handles drags of items already in the box. A press hides the item and floats a copy. On
     * release the item is shown again, and if the press lasted over 200 ms and the copy ended
     * outside the box, one entry is removed from the matching list and the grid is redrawn.
     * Dropping back inside changes nothing.
     */
    class TouckEvent implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (isSubmit) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // Stops the scroll view from taking over the gesture while dragging; this is
                // released on lift.
                sv.requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        time1 = System.currentTimeMillis();
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        v.setVisibility(View.GONE);
                        Tag = (int) v.getTag();
                        iv = new ImageView(mContext);
                        if (Tag == 1) {
                            iv.setImageBitmap(GetBitMap(compParam[1].split(":")[0].split(",")[0] + "_b"));
                        } else if (Tag == 2) {
                            iv.setImageBitmap(GetBitMap(compParam[1].split(":")[0].split(",")[0]));
                        } else if (Tag == 3) {
                            iv.setImageBitmap(GetBitMap(compParam[1].split(":")[0].split(",")[1] + "_b"));
                        } else if (Tag == 4) {
                            iv.setImageBitmap(GetBitMap(compParam[1].split(":")[0].split(",")[1]));
                        }
                        ll_content.addView(iv);

                        LayoutParams lp03 = new LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48));
                        // Unlike the palette drag, the copy is placed at the finger point rather
                        // than at the item's own corner.
                        lp03.setMargins(x, y - BaseLocation[1], 0, 0);
                        iv.setLayoutParams(lp03);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        LayoutParams lp02 = new LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 48));
                        lp02.setMargins(x, y - BaseLocation[1], 0, 0);
                        iv.setLayoutParams(lp02);
                        break;

                    case MotionEvent.ACTION_UP:
                        sv.requestDisallowInterceptTouchEvent(false);
                        time2 = System.currentTimeMillis();
                        v.setVisibility(View.VISIBLE);
                        // A press of 200 ms or less is a tap: nothing is removed, and the click
                        // listener decides what happens.
                        if (time2 - time1 > 200) {
                            int[] location1 = new int[2];
                            int Height;
                            // Vertical extent used for the drop test: 228 dp for picture
                            // questions, 262 dp otherwise.
                            if (Type==1){
                                Height = UIUtils.dip2px(mContext, 228);
                            }else {
                                Height = UIUtils.dip2px(mContext, 262);
                            }
                            iv.getLocationOnScreen(location1);
                            // Tests the floating copy's screen corner, not the raw finger point,
                            // against the box area shifted by BaseLocation[1]; the horizontal
                            // bounds match the palette drop.
                            if (location1[1] > borderH + UIUtils.dip2px(mContext, 48) - BaseLocation[1] && location1[1] < borderH + Height + UIUtils.dip2px(mContext, 48)
                                    - BaseLocation[1]) {
                                if (location1[0] > boederW - UIUtils.dip2px(mContext, 20) && location1[0] < boederW + UIUtils.dip2px(mContext, 345) - UIUtils.dip2px(mContext, 20)) {
                                Log.e(TAG, "onTouch: 在范围内");
                                } else {
                                if (Tag == 1) {
                                    // Every entry is 1, so removing the first one just lowers the
                                    // count by one.
                                    lstmany_b.remove(0);
                                    ChangeItem();
                                } else if (Tag == 2) {
                                    lstmany.remove(0);
                                    ChangeItem();
                                } else if (Tag == 3) {
                                    lstone_b.remove(0);
                                    ChangeItem();
                                } else if (Tag == 4) {
                                    lstone.remove(0);
                                    ChangeItem();
                                }
                            }
                            } else {
                                if (Tag == 1) {
                                    lstmany_b.remove(0);
                                    ChangeItem();
                                } else if (Tag == 2) {
                                    lstmany.remove(0);
                                    ChangeItem();
                                } else if (Tag == 3) {
                                    lstone_b.remove(0);
                                    ChangeItem();
                                } else if (Tag == 4) {
                                    lstone.remove(0);
                                    ChangeItem();
                                }
                            }
                        }
                        ll_content.removeView(iv);
                        break;

                }
            }
            // After a long press the lift is consumed, so no click fires. On a fresh press, time1
            // has just been set later than the previous time2, so the result is false and the
            // view's own touch handling, including its click, still runs.
            return time2 - time1 > 200 ? true : false;
        }
    }

    /**
     * Keypad handler keyed by button id. Ids 0 to 9 append that digit while the answer has fewer
     * than two characters, 10 closes the popup, 11 deletes the last character, and 12 and 13 show
     * + or - in the box. Every key is ignored unless isSubmit holds.
     */
    class TvClick implements OnClickListener {
        @Override
        public void onClick(View view) {
            if (isSubmit) {
                switch (view.getId()) {
                    case 0:
                        if (textContent.length() < 2) {
                            // Appending an int to a String adds its digit, so "1" followed by 7
                            // becomes "17"; a third digit is refused.
                            textContent += 0;
                            tv5.setText(textContent);
                        }
                        break;

                    case 1:
                        if (textContent.length() < 2) {
                            textContent += 1;
                            tv5.setText(textContent);
                        }
                        break;

                    case 2:
                        if (textContent.length() < 2) {
                            textContent += 2;
                            tv5.setText(textContent);
                        }
                        break;

                    case 3:
                        if (textContent.length() < 2) {
                            textContent += 3;
                            tv5.setText(textContent);
                        }
                        break;

                    case 4:
                        if (textContent.length() < 2) {
                            textContent += 4;
                            tv5.setText(textContent);
                        }
                        break;

                    case 5:
                        if (textContent.length() < 2) {
                            textContent += 5;
                            tv5.setText(textContent);
                        }
                        break;

                    case 6:
                        if (textContent.length() < 2) {
                            textContent += 6;
                            tv5.setText(textContent);
                        }
                        break;

                    case 7:
                        if (textContent.length() < 2) {
                            textContent += 7;
                            tv5.setText(textContent);
                        }
                        break;

                    case 8:
                        if (textContent.length() < 2) {
                            textContent += 8;
                            tv5.setText(textContent);
                        }
                        break;

                    case 9:
                        if (textContent.length() < 2) {
                            textContent += 9;
                            tv5.setText(textContent);
                        }
                        break;

                    case 10:
                        pw.dismiss();
                        break;

                    case 11:
                        if (textContent.length() > 0) {
                            // An empty answer is left as it is.
                            textContent = textContent.substring(0, textContent.length() - 1);
                            tv5.setText(textContent);
                        }
                        break;

                    case 12:
                        // Only the displayed text changes; textContent keeps the digits, so the
                        // next digit key shows them again without the sign.
                        tv5.setText("+");
                        break;

                    case 13:
                        tv5.setText("-");
                        break;
                }
            }
        }


    }
}
