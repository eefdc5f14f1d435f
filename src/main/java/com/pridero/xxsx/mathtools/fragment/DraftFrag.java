/*
 * Provides a scratch-board screen for an arithmetic exercise: a top row where the user fills an
 * equation, a center ImageView the user draws on with a finger, and a bottom bar with a demo
 * button and pencil, eraser and clear tools. sendData must run before the view is built, because
 * its Type picks the top row and its split arrays both fill and later check the cells. Type 3
 * gives fixed operands with only an answer box; any other Type gives seven editable cells. Tapping
 * a cell stores its index in selectID and opens the symbol popup, and the SymbolTextInterface
 * callback writes the picked symbol into the TextView with that id. The drawing bitmap and its
 * Canvas are created on the first layout pass and shared by the touch handler and the tools; each
 * stroke or clear also stores the bitmap on the title activity, and makeCalculate reports its
 * verdict through the activity's Calculations.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.activity.title;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses inherited members such as mContext, ll_content, baseview, TAG, selectID, NumCount, the
 * popup fields pw, popupview and popwidth, and the lesson data lessonid, uid, itemIndex and vp,
 * none of which are declared here.
 */
public class DraftFrag extends BaseFragment {
    /**
     * The root and its three children, which SetParams stacks: top holds the equation row, center
     * holds the drawing surface and bottom holds the tool bar.
     */
    RelativeLayout relativeLayout, relativeLayout_bottom, relativeLayout_center, relativeLayout_top;
    /**
     * The drawing surface. Its measured size sets the bitmap size, so the bitmap can only be
     * created after layout.
     */
    ImageView iv;
    /**
     * Holds the drawing; every stroke and clear writes into it. It is also stored as the title
     * activity's bitmap, so a later DraftFrag with type 1 can pick it up again.
     */
    private Bitmap baseBitmap;
    /**
     * Shared brush. Touch strokes draw with it, and llclick changes its color and width: black at
     * 16 for the pencil, white at 50 for the eraser.
     */
    Paint paint;
    /**
     * Bound to baseBitmap and null until the first onGlobalLayout, so touch drawing depends on
     * that layout pass having run.
     */
    Canvas canvas;
    /**
     * Limits the layout listener's setup to its first call; a later pass would otherwise replace
     * the bitmap and erase the drawing.
     */
    boolean befirst = true;
    /**
     * Background color of baseview, read after layout. reset paints the unselected tool underlines
     * with it so they blend into the background.
     */
    int color_2;
    /**
     * The equation cells: tv1, tv3 and tv5 are operands, tv2 and tv4 operators, tv6 the equals
     * sign and tv7 the answer.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    /**
     * The sendData string split on ':'.
     */
    String[] compRequire;
    /**
     * compRequire1 holds the comma-separated numbers of one part of the task string; compRequire2
     * holds the required operators for Type 4.
     */
    String[] compRequire1, compRequire2;
    /**
     * Screen position of the tapped cell. It is kept in a field so the popup's layout listeners
     * can still read it after onClick has returned.
     */
    int[] location;
    /**
     * Set by SetType. The value 1 means the activity's saved bitmap is reused instead of starting
     * blank.
     */
    int type;
    /**
     * Collects the operands matched in Contrast(). It is cleared at the start of each check, so a
     * second check on the same fragment starts with no earlier matches counted.
     */
    List<String> lst = new ArrayList<>();
    /**
     * Path handed in through sendPath and passed on to JiaFaFrag3 and DemonstrationFrag.
     */
    String paths;
    /**
     * The raw task string given to sendData, forwarded unchanged to DemonstrationFrag.
     */
    String Index;
    /**
     * Task kind from sendData. 3 builds the fixed-operand row and any other value builds the
     * seven-cell row; makeCalculate checks only 3 and 4.
     */
    int Type;
    /**
     * Collects the operands matched in Contrast() and is cleared at the start of each check. A
     * second check on the same fragment starts with no earlier matches counted.
     */
    boolean CanWrite = true;
    /**
     * The equation row. findViewById on it resolves both selectID and the answer id 7.
     */
    LinearLayout ll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        hideTheTop();

        // The starting brush matches the pencil, which is the tool selected at start: black and 16
        // px wide.
        paint = new Paint();
        paint.setStrokeWidth(16f);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.BLACK);

        // The root goes into ll_content, then the three sections are added. Their ids let
        // SetParams place the center between top (index) and bottom (index1).
        relativeLayout = new RelativeLayout(mContext);
        ll_content.addView(relativeLayout);
        relativeLayout_bottom = new RelativeLayout(mContext);
        relativeLayout_center = new RelativeLayout(mContext);
        relativeLayout_top = new RelativeLayout(mContext);
        relativeLayout.addView(relativeLayout_bottom);
        relativeLayout.addView(relativeLayout_center);
        relativeLayout.addView(relativeLayout_top);
        relativeLayout_top.setId(R.id.index);
        relativeLayout_bottom.setId(R.id.index1);
        SetParams();

        // With Type 3 the operands are already filled in and only the answer is open; otherwise
        // the user fills in every number and operator.
        if (Type == 3)
            AddViewtv();
        else
            AddCenter4();

        // The center has to exist before the layout listener below runs, because that listener
        // sizes the bitmap from iv.
        AddViewCenter();
        AddViewBottom();

        // Opens the popup once at start, using the same arguments that click uses for a number
        // cell.
        showPopup(1, 1, POPUP_UP);

        //若要绘制的画等图片随着父容器大小改变，只能采用ViewTreeObserver
        baseview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is never removed, so befirst confines setup to the first pass;
                // later passes keep the existing bitmap.
                if (befirst) {
                    befirst = false;
                    boolean iscache = false;
                    Log.e(TAG, "onGlobalLayout: " + iv.getWidth());
                    // With type 1 the activity's saved bitmap is reused and earlier strokes stay.
                    // iscache records that no saved bitmap existed and a blank one was made, so
                    // the template still has to be drawn.
                    if (type == 1) {
                        baseBitmap = ((title) getActivity()).bitmap;
                        if (baseBitmap == null) {
                            // createBitmap rejects a zero width or height, so this step relies on
                            // iv already having a measured size.
                            baseBitmap = Bitmap.createBitmap(iv.getWidth(), iv.getHeight(), Bitmap.Config.ARGB_8888);
                            iscache = true;
                        }
                    } else {
                        baseBitmap = Bitmap.createBitmap(iv.getWidth(), iv.getHeight(), Bitmap.Config.ARGB_8888);
                    }

                    canvas = new Canvas(baseBitmap);

                    Log.e(TAG, "onGlobalLayout: " + ((title) getActivity()).Jiafa3toolParam);
                    // The task image from the activity's Jiafa3toolParam is scaled into a fixed
                    // box of left 15dp, top 150dp, right 178dp and bottom 270dp. That box is 163dp
                    // by 120dp whatever the image's own size.
                    Bitmap bitmap = GetBitMap(((title) getActivity()).Jiafa3toolParam);
                    // A reused bitmap already contains the template, so the template is drawn only
                    // onto fresh bitmaps.
                    if (type != 1) {
                        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        canvas.drawBitmap(bitmap, rect,
                                new Rect
                                        (UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 150),
                                                UIUtils.dip2px(mContext, 162 + 16), UIUtils.dip2px(mContext, 270)), paint);//paint用于控制绘画的属性比如颜色
                    } else {
                        if (iscache) {
                            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            canvas.drawBitmap(bitmap, rect,//源区域
                                    new Rect
                                            (UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 150),
                                                    UIUtils.dip2px(mContext, 162 + 16), UIUtils.dip2px(mContext, 270)), paint);//paint用于控制绘画的属性比如颜色
                        }
                    }


                    iv.setImageBitmap(baseBitmap);

                    // The cast assumes that baseview's background is a ColorDrawable.
                    color_2 = ((ColorDrawable) baseview.getBackground()).getColor();
                }
            }
        });

        return baseview;
    }

    /**
     * Builds the Type 3 row: a close icon at the top right, then operand, operator, operand,
     * operator, operand, '=' and a bordered answer box. Only the answer box (id 70) is clickable,
     * so selectID can only become 7 here. It reads compRequire1[0..2] and compRequire[2], so
     * sendData must have supplied at least three numbers and three ':' parts.
     */
    void AddViewtv() {
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);
        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams
                (UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        lp2.setMargins(0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv.setLayoutParams(lp2);
        // Closing replaces this fragment in content_fl with a JiaFaFrag3 of type 1 that receives
        // the same path. Afterwards the drawing remains only in the activity's bitmap field.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JiaFaFrag3 frg = new JiaFaFrag3();
                frg.sendPath(paths);
                Log.e(TAG, "onClick: paths" + paths);
                frg.setType(1);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.replace(R.id.content_fl, frg).commit();
            }
        });
        relativeLayout_top.addView(iv);
        ll.setId(R.id.index1);
        RelativeLayout.LayoutParams rl1 =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 48));
        rl1.setMargins(0, UIUtils.dip2px(mContext, 40), 0, 0);
        rl1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rl1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(rl1);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams ll1 =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll1.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams ll2 =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll2.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
        ll2.gravity = Gravity.CENTER_VERTICAL;

        tv1 = new TextView(mContext);
        tv1.setLayoutParams(ll1);
        tv1.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv1.setTextSize(24);
        tv1.getPaint().setFakeBoldText(true);
        ll.addView(tv1);
        tv1.setText(compRequire1[0]);

        tv2 = new TextView(mContext);
        tv2.setLayoutParams(ll2);
        tv2.setTextSize(24);
        tv2.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv2.getPaint().setFakeBoldText(true);
        ll.addView(tv2);
        // These '+' placeholders are overwritten further down with compRequire[2], the task's
        // operator.
        tv2.setText("+");

        tv3 = new TextView(mContext);
        tv3.setLayoutParams(ll1);
        tv3.setTextSize(24);
        tv3.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv3.getPaint().setFakeBoldText(true);
        ll.addView(tv3);
        tv3.setText(compRequire1[1]);

        tv4 = new TextView(mContext);
        tv4.setLayoutParams(ll2);
        tv4.setTextSize(24);
        tv4.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv4.getPaint().setFakeBoldText(true);
        ll.addView(tv4);
        tv4.setText("+");

        tv5 = new TextView(mContext);
        tv5.setLayoutParams(ll1);
        tv5.setTextSize(24);
        tv5.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv5.getPaint().setFakeBoldText(true);
        ll.addView(tv5);
        tv5.setText(compRequire1[2]);

        tv6 = new TextView(mContext);
        tv6.setLayoutParams(ll2);
        tv6.setTextSize(24);
        tv6.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv6.getPaint().setFakeBoldText(true);
        ll.addView(tv6);
        tv6.setText("=");

        RelativeLayout rl1111 = new RelativeLayout(mContext);
        rl1111.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl1111.setLayoutParams(new LinearLayout.LayoutParams
                (UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48)));

        tv7 = new TextView(mContext);
        RelativeLayout.LayoutParams rl12 = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl12.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl1111.addView(tv7);
        // In click, id 70 divided by 10 gives 7, which is the id of tv7 inside this box.
        rl1111.setId(70);
        tv7.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv7.setLayoutParams(rl12);
        tv7.setTextSize(24);
        tv7.getPaint().setFakeBoldText(true);
        ll.addView(rl1111);
        tv7.setText("");
        rl1111.setOnClickListener(new click());

        // These ids pair with the cell ids: click divides the tapped cell's id by ten, and the
        // callback looks up the TextView with the result.
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv6.setId(6);
        tv7.setId(7);
        // The operand texts are set again and both operators are replaced with compRequire[2]. For
        // example, with compRequire1 {9,4,2} and '-', the row reads 9 - 4 - 2 =.
        tv1.setText(compRequire1[0]);
        tv2.setText(compRequire[2]);
        tv3.setText(compRequire1[1]);
        tv4.setText(compRequire[2]);
        tv5.setText(compRequire1[2]);
        // Each picked symbol goes into the cell chosen last. The activity is then asked to update
        // its buttons and is given this fragment as CurrentFragment.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String symbol) {
                TextView tv = ll.findViewById(selectID);
                tv.setText(symbol);
                ((title) getActivity()).BtnStatueChange();
                ((title) getActivity()).CurrentFragment = DraftFrag.this;
            }
        });
    }

    /**
     * Builds the open row used when Type is not 3. It has seven cells in order: number box (id
     * 10), operator circle (20), number box (30), operator circle (40), number box (50), a fixed
     * '=', and the answer box (70). Each clickable cell holds a TextView whose id is one tenth of
     * the cell's id, which lets the selection callback find it inside ll.
     */
    void AddCenter4() {
        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams
                (UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        lp2.setMargins(0, UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv.setLayoutParams(lp2);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JiaFaFrag3 frg = new JiaFaFrag3();
                frg.sendPath(paths);
                Log.e(TAG, "onClick: paths" + paths);
                frg.setType(1);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.replace(R.id.content_fl, frg).commit();
            }
        });
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);
        ll.setId(R.id.index1);
        relativeLayout_top.addView(iv);
        RelativeLayout.LayoutParams rl1 =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 48));
        rl1.setMargins(0, UIUtils.dip2px(mContext, 40), 0, 0);
        rl1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(rl1);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        // Number boxes are 48dp squares. Operator circles are 30dp with 10dp side margins and are
        // centered vertically in the row.
        LinearLayout.LayoutParams ll2 =
                new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
        LinearLayout.LayoutParams ll3 =
                new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        ll3.gravity = Gravity.CENTER_VERTICAL;
        ll3.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
        RelativeLayout.LayoutParams rl12 = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl12.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout rl1111 = new RelativeLayout(mContext);
        rl1111.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl1111.setLayoutParams(ll2);
        rl1111.setOnClickListener(new click());
        rl1111.setId(10);

        RelativeLayout rl2222 = new RelativeLayout(mContext);
        rl2222.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        rl2222.setLayoutParams(ll3);
        rl2222.setOnClickListener(new click());
        rl2222.setId(20);

        RelativeLayout rl3333 = new RelativeLayout(mContext);
        rl3333.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl3333.setLayoutParams(ll2);
        rl3333.setOnClickListener(new click());
        rl3333.setId(30);

        RelativeLayout rl4444 = new RelativeLayout(mContext);
        rl4444.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        rl4444.setLayoutParams(ll3);
        rl4444.setOnClickListener(new click());
        rl4444.setId(40);

        RelativeLayout rl5555 = new RelativeLayout(mContext);
        rl5555.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl5555.setLayoutParams(ll2);
        rl5555.setOnClickListener(new click());
        rl5555.setId(50);

        // The '=' cell gets no listener and no id, so it can never be selected.
        RelativeLayout rl6666 = new RelativeLayout(mContext);
        rl6666.setLayoutParams(ll3);

        RelativeLayout rl7777 = new RelativeLayout(mContext);
        rl7777.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl7777.setLayoutParams(ll2);
        rl7777.setOnClickListener(new click());
        rl7777.setId(70);

        tv1 = new TextView(mContext);
        rl1111.addView(tv1);
        tv1.setTextSize(25);
        tv1.setLayoutParams(rl12);
        tv1.getPaint().setFakeBoldText(true);

        tv2 = new TextView(mContext);
        rl2222.addView(tv2);
        tv2.setTextSize(22);
        tv2.setLayoutParams(rl12);
        tv2.getPaint().setFakeBoldText(true);

        tv3 = new TextView(mContext);
        rl3333.addView(tv3);
        tv3.setTextSize(25);
        tv3.setLayoutParams(rl12);
        tv3.getPaint().setFakeBoldText(true);

        tv4 = new TextView(mContext);
        rl4444.addView(tv4);
        tv4.setTextSize(22);
        tv4.setLayoutParams(rl12);
        tv4.getPaint().setFakeBoldText(true);

        tv5 = new TextView(mContext);
        rl5555.addView(tv5);
        tv5.setTextSize(25);
        tv5.setLayoutParams(rl12);
        tv5.getPaint().setFakeBoldText(true);

        tv6 = new TextView(mContext);
        tv6.setTextSize(22);
        RelativeLayout.LayoutParams rl66661 = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl66661.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv6.setLayoutParams(rl66661);
        tv6.getPaint().setFakeBoldText(true);
        tv6.setText("=");
        rl6666.addView(tv6);

        tv7 = new TextView(mContext);
        rl7777.addView(tv7);
        tv7.setTextSize(25);
        tv7.setLayoutParams(rl12);
        tv7.getPaint().setFakeBoldText(true);

        ll.addView(rl1111);
        ll.addView(rl2222);
        ll.addView(rl3333);
        ll.addView(rl4444);
        ll.addView(rl5555);
        ll.addView(rl6666);
        ll.addView(rl7777);

        // tv6 gets no id here because its cell can never be chosen.
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv7.setId(7);

        // Writes the symbol and notifies the activity in the same way as the Type 3 row, after
        // logging the symbol.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String symbol) {
                Log.e(TAG, "getSymbolText: " + symbol);
                TextView tv = ll.findViewById(selectID);
                tv.setText(symbol);
                ((title) getActivity()).BtnStatueChange();
                ((title) getActivity()).CurrentFragment = DraftFrag.this;
            }
        });
    }

    /**
     * The drawing ImageView fills the center section, and its touch listener draws into
     * baseBitmap.
     */
    void AddViewCenter() {
        iv = new ImageView(mContext);
        RelativeLayout.LayoutParams rll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        iv.setLayoutParams(rll);
        relativeLayout_center.addView(iv);
        iv.setOnTouchListener(new touch());
    }

    //创建底部
    void AddViewBottom() {

        RelativeLayout rl = new RelativeLayout(mContext);
        relativeLayout_bottom.addView(rl);
        RelativeLayout.LayoutParams rl1 =
                new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 115), UIUtils.dip2px(mContext, 30));
        rl1.addRule(RelativeLayout.CENTER_VERTICAL);
        rl1.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
        rl.setBackgroundResource(R.drawable.border_c30_slo_qianlv);
        rl.setLayoutParams(rl1);

        LinearLayout ll1 = new LinearLayout(mContext);
        rl.addView(ll1);
        RelativeLayout.LayoutParams ll11 =
                new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll11.addRule(RelativeLayout.CENTER_IN_PARENT);
        ll1.setLayoutParams(ll11);
        ll1.setOrientation(LinearLayout.HORIZONTAL);

        ImageView iv = new ImageView(mContext);
        ll1.addView(iv);
        LinearLayout.LayoutParams ll111 =
                new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15));
        ll111.setMargins(0, 0, UIUtils.dip2px(mContext, 8), 0);
        ll111.gravity = Gravity.CENTER_VERTICAL;
        iv.setLayoutParams(ll111);
        iv.setImageResource(R.drawable.ss_play);

        TextView tv = new TextView(mContext);
        ll1.addView(tv);
        LinearLayout.LayoutParams ll12 =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll12.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(ll12);
        tv.setTextColor(getResources().getColor(R.color.titleSelect));
        tv.setTextSize(15);
        tv.setText("算式演示");


        // Only the inner row is clickable, not the whole 115dp button. It opens DemonstrationFrag
        // of type 1 with the same task string, Type and path, plus the lesson data this fragment
        // holds.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DemonstrationFrag frg = new DemonstrationFrag();
                frg.SetType(1);
                frg.sendData(Index, Type);
                frg.sendPath(paths);
                frg.SendPicData(lessonid, uid, itemIndex, vp);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.replace(R.id.content_fl, frg).commit();
            }
        });
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        relativeLayout_bottom.addView(ll);
        RelativeLayout.LayoutParams ll_11 =
                new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 33));
        ll_11.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ll.setLayoutParams(ll_11);

        LinearLayout ll1111 = new LinearLayout(mContext);
        ll1111.setTag("ll1");
        ll.addView(ll1111);
        LinearLayout.LayoutParams rl211 =
                new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 33));
        ll1111.setOrientation(LinearLayout.VERTICAL);
        ll1111.setLayoutParams(rl211);

        ImageView iv111 = new ImageView(mContext);
        iv111.setTag("ll1iv");
        iv111.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30)));
        iv111.setImageResource(R.drawable.hb_pencil_g);
        ll1111.addView(iv111);

        // Added without layout params, the underline takes the column's width and the 3dp left
        // below the 30dp icon. The pencil starts selected, so only its underline starts in
        // titleSelect.
        View view = new View(mContext);
        view.setTag("ll1v");
        view.setBackgroundColor(getResources().getColor(R.color.titleSelect));
        ll1111.addView(view);
        ll1111.setOnClickListener(new llclick());

        //中心黑板工具 橡皮
        LinearLayout ll1121 = new LinearLayout(mContext);
        ll.addView(ll1121);
        ll1121.setTag("ll2");
        LinearLayout.LayoutParams rl2121 =
                new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 33));
        rl2121.setMargins(UIUtils.dip2px(mContext, 21), 0, 0, 0);
        ll1121.setOrientation(LinearLayout.VERTICAL);
        ll1121.setLayoutParams(rl2121);

        ImageView iv121 = new ImageView(mContext);
        iv121.setTag("ll2iv");
        iv121.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30)));
        iv121.setImageResource(R.drawable.hb_eraser);
        ll1121.addView(iv121);

        View view1 = new View(mContext);
        view1.setTag("ll2v");
        view1.setBackgroundColor(getResources().getColor(R.color.titleUnSelect));
        ll1121.setOnClickListener(new llclick());
        ll1121.addView(view1);
        //中心黑板工具 垃圾桶
        LinearLayout ll1131 = new LinearLayout(mContext);
        ll.addView(ll1131);
        ll1131.setTag("ll3");
        LinearLayout.LayoutParams rl2131 =
                new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 33));
        rl2131.setMargins(UIUtils.dip2px(mContext, 21), 0, UIUtils.dip2px(mContext, 15), 0);
        ll1131.setOrientation(LinearLayout.VERTICAL);
        ll1131.setLayoutParams(rl2131);
        ll1131.setOnClickListener(new llclick());

        ImageView iv131 = new ImageView(mContext);
        iv131.setTag("ll3iv");
        iv131.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30)));
        iv131.setImageResource(R.drawable.hb_delete);
        ll1131.addView(iv131);

        View view131 = new View(mContext);
        view131.setTag("ll3v");
        view131.setBackgroundColor(getResources().getColor(R.color.titleUnSelect));
        ll1131.addView(view131);

    }

    /**
     * Switches tools. reset first clears every highlight, then the tapped column's tag picks the
     * action, and finally the matching underline ('ll1' plus 'v' gives 'll1v') is highlighted. The
     * eraser paints white, so it covers strokes with white rather than making them transparent.
     */
    class llclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            reset();
            String tag = (String) v.getTag();
            switch (tag) {
                case "ll1":
                    ImageView iv111 = baseview.findViewWithTag("ll1iv");
                    iv111.setImageResource(R.drawable.hb_pencil_g);
                    paint.setColor(Color.BLACK);
                    paint.setStrokeWidth(16);

                    break;
                case "ll2":
                    ImageView iv121 = baseview.findViewWithTag("ll2iv");
                    iv121.setImageResource(R.drawable.hb_eraser_g);
                    //画笔变白
                    paint.setColor(Color.WHITE);
                    //画笔变大
                    paint.setStrokeWidth(50);
                    break;
                case "ll3":
                    ImageView iv131 = baseview.findViewWithTag("ll3iv");
                    iv131.setImageResource(R.drawable.hb_delete_g);

                    // Clear swaps in a new blank bitmap of iv's size, redraws the task image into
                    // the same fixed box as at start, and stores the new bitmap on the activity,
                    // so a later type 1 view shows the cleared board. The brush is left as it was.
                    baseBitmap = Bitmap.createBitmap(iv.getWidth(), iv.getHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(baseBitmap);
                    Bitmap bitmap = GetBitMap(((title) getActivity()).Jiafa3toolParam);
                    Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    canvas.drawBitmap(bitmap, rect,//源区域
                            new Rect
                                    (UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 150),
                                            UIUtils.dip2px(mContext, 162 + 16), UIUtils.dip2px(mContext, 270)), paint);//paint用于控制绘画的属性比如颜色
                    iv.setImageBitmap(baseBitmap);
                    ((title) getActivity()).bitmap = baseBitmap;
                    break;
            }
            baseview.findViewWithTag(tag + "v").setBackgroundColor(getResources().getColor(R.color.titleSelect));
        }
    }

    /**
     * Sets all three icons to their plain variants and paints all underlines with color_2. color_2
     * is only filled in by onGlobalLayout; before that it is 0, which is transparent.
     */
    void reset() {
        ImageView iv111 = baseview.findViewWithTag("ll1iv");
        iv111.setImageResource(R.drawable.hb_pencil);
        ImageView iv121 = baseview.findViewWithTag("ll2iv");
        iv121.setImageResource(R.drawable.hb_eraser);
        ImageView iv131 = baseview.findViewWithTag("ll3iv");
        iv131.setImageResource(R.drawable.hb_delete);

        baseview.findViewWithTag("ll1v").setBackgroundColor(color_2);
        baseview.findViewWithTag("ll2v").setBackgroundColor(color_2);
        baseview.findViewWithTag("ll3v").setBackgroundColor(color_2);
    }

    /**
     * Draws a finger stroke as a chain of straight segments. Each move draws from the previous
     * point to the new one, and the new point then becomes the start of the next segment.
     */
    class touch implements View.OnTouchListener {
        float startX, startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://按下
                    // Keeps parent views from taking over the gesture, so move events keep
                    // arriving here until the finger lifts.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    startX = event.getX();
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float y = event.getY();
                    canvas.drawLine(startX, startY, x, y, paint);
                    // After each segment, a point of width 10 is drawn at the sample and the width
                    // is then set to 16.
                    paint.setStrokeWidth(10);
                    canvas.drawPoint(x, y, paint);
                    paint.setStrokeWidth(16);
                    startX = x;
                    startY = y;
                    // The ImageView is given the bitmap again so the new stroke shows, and the
                    // activity's copy is kept current after every move.
                    iv.setImageBitmap(baseBitmap);
                    ((title) getActivity()).bitmap = baseBitmap;
                    break;
                case MotionEvent.ACTION_UP://离开
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Returning true claims the gesture, which is what makes the later MOVE and UP events
            // reach this listener.
            return true;
        }
    }


    /**
     * Top is a fixed 88dp band and bottom sits at the parent's bottom at its content height.
     * Center fills the space below R.id.index and above R.id.index1.
     */
    void SetParams() {
        RelativeLayout.LayoutParams rll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        relativeLayout.setLayoutParams(rll);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, UIUtils.dip2px(mContext, 88));
        relativeLayout_top.setLayoutParams(rl);
        RelativeLayout.LayoutParams rl1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout_bottom.setLayoutParams(rl1);
        RelativeLayout.LayoutParams rl11 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        rl11.addRule(RelativeLayout.ABOVE, R.id.index1);
        rl11.addRule(RelativeLayout.BELOW, R.id.index);
        relativeLayout_center.setLayoutParams(rl11);
    }

    /**
     * For Type 3 the answer cell's text is compared, as a string, with a value computed from
     * compRequire1. With '+' all three numbers are added; with any other operator the second and
     * third are subtracted from the first. For example, {7,2,1} with '-' gives 4, so '4' is
     * correct and '04' is not.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        if (Type == 3) {
            String result = ((TextView) ll.findViewById(7)).getText().toString();
            int num = 0;
            if (compRequire[2].equals("+"))
                num = Integer.parseInt(compRequire1[0]) + Integer.parseInt(compRequire1[1]) + Integer.parseInt(compRequire1[2]);
            else
                num = Integer.parseInt(compRequire1[0]) - Integer.parseInt(compRequire1[1]) - Integer.parseInt(compRequire1[2]);
            Log.e(TAG, "makeCalculate: " + result + "   " + num);
            if (result.equals(num + ""))
                ((title) getActivity()).Calculations(true, 1, 1, true);
            else
                ((title) getActivity()).Calculations(false, 1, 1, true);
        } else if (Type == 4) {
            // An empty or non-numeric cell makes parseInt throw, and that is reported as a wrong
            // answer.
            try {
                Contrast();
            } catch (NumberFormatException e) {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            }
        }
    }

    /**
     * Checks a Type 4 answer against compRequire1, the allowed numbers, and compRequire2, the
     * required operators. A matched entry is blanked, so a number listed once cannot fill two
     * cells. compRequire1 is split again from compRequire[1] first, because an earlier check may
     * have blanked entries.
     */
    void Contrast() {
        lst.clear();
        compRequire1 = compRequire[1].split(",");
        // A single operator applies to both slots: '+' becomes {'+','+'}. compRequire2 keeps this
        // expanded form afterwards.
        if (compRequire2.length == 1) {
            compRequire2 = new String[]{compRequire2[0], compRequire2[0]};
        }
        // Both '+': both written operators must be '+', the sum must equal the answer, and the
        // three operands must match three distinct entries in any order. With numbers {4,2,7,1}, 2
        // + 7 + 4 = 13 passes. 2 + 2 + 9 = 13 fails, because 9 is not listed and the second 2
        // finds the first one already blanked.
        if (compRequire2[0].equals("+") && compRequire2[1].equals("+")) {
            if (!tv2.getText().toString().equals("+") ||
                    !tv4.getText().toString().equals("+")) {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            } else {
                int a1 = Integer.parseInt(tv1.getText().toString());
                int a2 = Integer.parseInt(tv3.getText().toString());
                int a3 = Integer.parseInt(tv5.getText().toString());
                int result = a1 + a2 + a3;
                if (Integer.parseInt(tv7.getText().toString()) == result) {
                    for (int i = 0; i < compRequire1.length; i++) {
                        if (tv1.getText().toString().equals(compRequire1[i])) {
                            lst.add(compRequire1[i]);
                            compRequire1[i] = "";
                            break;
                        }
                    }
                    for (int i = 0; i < compRequire1.length; i++) {
                        if (tv3.getText().toString().equals(compRequire1[i])) {
                            lst.add(compRequire1[i]);
                            compRequire1[i] = "";
                            break;
                        }
                    }
                    for (int i = 0; i < compRequire1.length; i++) {
                        if (tv5.getText().toString().equals(compRequire1[i])) {
                            lst.add(compRequire1[i]);
                            compRequire1[i] = "";
                            break;
                        }
                    }
                    if (lst.size() == 3) {
                        ((title) getActivity()).Calculations(true, 1, 1, true);
                    } else
                        ((title) getActivity()).Calculations(false, 1, 1, true);
                } else {
                    ((title) getActivity()).Calculations(false, 1, 1, true);
                }
            }
        }

        // Both '-': the first operand must be compRequire1[0], the listed minuend, and the two
        // subtrahends must match other entries in either order, so lst can only reach 2. With
        // {9,4,2}, 9 - 2 - 4 = 3 passes, and 4 - 2 - 9 = -7 fails because 4 is not the minuend.
        if (compRequire2[0].equals("-") && compRequire2[1].equals("-")) {
            if (!tv2.getText().toString().equals("-") ||
                    !tv4.getText().toString().equals("-")) {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            } else {
                int a1 = Integer.parseInt(tv1.getText().toString());
                int a2 = Integer.parseInt(tv3.getText().toString());
                int a3 = Integer.parseInt(tv5.getText().toString());
                int result = a1 - a2 - a3;

                if (Integer.parseInt(tv7.getText().toString()) == result) {
                    if (tv1.getText().toString().equals(compRequire1[0])) {
                        for (int i = 0; i < compRequire1.length; i++) {
                            //判断第一个减数，跳过下标为0的被减数
                            if (tv3.getText().toString().equals(compRequire1[i]) && i != 0) {
                                lst.add(compRequire1[i]);//将符合干扰数的数字存入lst
                                compRequire1[i] = "";//将符合条件的compRequire1默认值赋值为空串
                                break;
                            }
                        }
                        for (int i = 0; i < compRequire1.length; i++) {//判断减数依次是否符合条件
                            //运用for循环判断减数，并且去除下标为0的被减数
                            if (tv5.getText().toString().equals(compRequire1[i]) && i != 0) {
                                lst.add(compRequire1[i]);//将符合干扰数的数字存入lst
                                compRequire1[i] = "";//将符合条件的compRequire1默认值赋值为空串
                                break;
                            }
                        }
                        if (lst.size() == 2) {
                            ((title) getActivity()).Calculations(true, 1, 1, true);
                        } else {
                            ((title) getActivity()).Calculations(false, 1, 1, true);
                        }
                    } else {
                        ((title) getActivity()).Calculations(false, 1, 1, true);
                    }
                } else {
                    ((title) getActivity()).Calculations(false, 1, 1, true);
                }

            }
        }

        // In mixed mode the subtracted number is the one the task subtracts: compRequire1[2] for
        // "+,-" and compRequire1[1] for "-,+", in either order the user writes. The two added
        // terms may be swapped.
        if ((compRequire2[0].equals("+") && compRequire2[1].equals("-"))
                || (compRequire2[0].equals("-") && compRequire2[1].equals("+"))) {
            int sub = compRequire2[0].equals("+") ? 2 : 1;
            // The a + b - c form: c must be the subtracted number and the other two must match
            // other entries in either order. For '+,-' with {8,5,3}, sub is 2, so 5 + 8 - 3 = 10
            // passes.
            if ((tv2.getText().toString().equals("+") && tv4.getText().toString().equals("-"))) {
                int a1 = Integer.parseInt(tv1.getText().toString());
                int a2 = Integer.parseInt(tv3.getText().toString());
                int a3 = Integer.parseInt(tv5.getText().toString());
                int result = a1 + a2 - a3;
                if (Integer.parseInt(tv7.getText().toString()) == result) {
                    if (tv5.getText().toString().equals(compRequire1[sub])) {
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv1.getText().toString().equals(compRequire1[i]) && i != sub) {
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv3.getText().toString().equals(compRequire1[i]) && i != sub) {
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        if (lst.size() == 2) {
                            ((title) getActivity()).Calculations(true, 1, 1, true);
                        } else {
                            ((title) getActivity()).Calculations(false, 1, 1, true);
                        }
                    } else {
                        ((title) getActivity()).Calculations(false, 1, 1, true);
                    }
                } else {
                    ((title) getActivity()).Calculations(false, 1, 1, true);
                }
            } else if ((tv2.getText().toString().equals("-") && tv4.getText().toString().equals("+"))) {
                int a1 = Integer.parseInt(tv1.getText().toString());
                int a2 = Integer.parseInt(tv3.getText().toString());
                int a3 = Integer.parseInt(tv5.getText().toString());
                int result = a1 - a2 + a3;

                if (Integer.parseInt(tv7.getText().toString()) == result) {
                    if (tv3.getText().toString().equals(compRequire1[sub])) {
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv1.getText().toString().equals(compRequire1[i]) && i != sub) {
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        for (int i = 0; i < compRequire1.length; i++) {
                            if (tv5.getText().toString().equals(compRequire1[i]) && i != sub) {
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        if (lst.size() == 2) {
                            ((title) getActivity()).Calculations(true, 1, 1, true);
                        } else {
                            ((title) getActivity()).Calculations(false, 1, 1, true);
                        }
                    } else {
                        ((title) getActivity()).Calculations(false, 1, 1, true);
                    }
                } else {
                    ((title) getActivity()).Calculations(false, 1, 1, true);
                }

            } else {
                ((title) getActivity()).Calculations(false, 1, 1, true);
            }
        }
    }

    /**
     * Selects a cell and opens the popup under it. The cell's id divided by ten becomes selectID,
     * so 70 gives 7. The operator circles 20 and 40 give 2 and 4 and open the popup with first
     * argument 2; the other cells use 1.
     */
    class click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            NumCount = 3;
            selectID = v.getId() / 10;
            if (selectID == 2 || selectID == 4) {
                showPopup(2, 1, POPUP_UP);
            } else {
                showPopup(1, 1, POPUP_UP);
            }

            // The popup is first shown using whatever popwidth is already stored, because its own
            // width is only known once it has been laid out.
            location = new int[2];
            v.getLocationOnScreen(location);
            //设置弹窗出现的位置
            pw.showAtLocation(ll_content, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] +
                    UIUtils.dip2px(mContext, 51));
            //获得popupwindow的宽度，需要等popupwindow绘制完成，因此采用观测者的方法来获取
            popupview.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Each listener removes itself first, so it runs once per tap rather
                            // than on every later layout.
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // popwidth is half of the popup's measured width. Showing it again at
                            // location[0] minus that value centers the popup on the cell's left
                            // edge, 51dp below the cell's top. For example, a 200px popup and a
                            // cell at x=300 put the popup's left edge at 200.
                            popwidth = pw.getContentView().getMeasuredWidth() / 2;
                            pw.dismiss();
                            //设置弹窗出现的位置
                            pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] +
                                    UIUtils.dip2px(mContext, 51));

                            //获得控件所在位置
                            //校对小三角尖的位置
                            popupview.getViewTreeObserver()
                                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            //组件在屏幕中的位置
                                            int[] location2 = new int[2];
                                            popupview.getLocationOnScreen(location2);
                                            // The triangle offset is the cell's x minus the
                                            // popup's actual x as read back from the popup, plus
                                            // 20dp, and it is passed to ChangeSanjiao. With the
                                            // numbers above this is 100px plus 20dp.
                                            int offect1 = location[0] - location2[0];
                                            int offect2 = offect1 + UIUtils.dip2px(mContext, 20);
                                            ChangeSanjiao(offect2);
                                        }
                                    });

                        }
                    });

        }
    }

    /**
     * Has to be called before the first layout pass to take effect, because onGlobalLayout reads
     * type only once.
     */
    public void SetType(int type) {
        this.type = type;
    }

    /**
     * Must run before onCreateView. The string is split on ':'. Type 3 takes its numbers from part
     * 0 and its operator from part 2; Type 4 takes numbers from part 1 and operators from part 3.
     * For example, a Type 3 string whose part 0 is '6,3,1' and part 2 is '-' gives compRequire1
     * {6,3,1} and the operator '-'.
     */
    public void sendData(String comparison, int Type) {
        this.Type = Type;
        this.Index = comparison;
        Log.e(TAG, "sendData: " + comparison + "  " + this.Type);
        compRequire = comparison.split(":");
        if (this.Type == 3)
            compRequire1 = compRequire[0].split(",");
        else if (this.Type == 4) {
            compRequire1 = compRequire[1].split(",");
            compRequire2 = compRequire[3].split(",");
        }
    }

    @Override
    public void sendPath(String path) {
        super.sendPath(path);
        this.paths = path;
    }
}
