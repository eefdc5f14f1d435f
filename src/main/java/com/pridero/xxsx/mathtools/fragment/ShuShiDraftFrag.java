/*
 * Builds an arithmetic exercise screen with three stacked strips: a top strip showing an
 * expression with tappable blanks, a center ImageView backed by a bitmap the user draws on with a
 * finger, and a bottom bar with a demonstration button and pencil, eraser and clear tools. Before
 * onCreateView, sendData parses Index into Type and the compRequire arrays, while SetType and
 * sendPath set type and paths; onCreateView reads further parameters from the host activity cast
 * to title. Blank contents live in map_blanks, which is the activity's own map object, so the
 * popup callback's writes are seen when the screen is rebuilt. makeCalculate checks the filled
 * blanks and reports the outcome through mtitle.Calculations.
 */
package com.pridero.xxsx.mathtools.fragment;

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

import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.activity.title;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;
import com.pridero.xxsx.mathtools.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The top strip is built once per onCreateView by exactly one of AddCenter3_1, AddViewtv or
 * AddCenter4_2, chosen by Type and by whether wParam is null; all three assign ll, which later
 * lookups by id search.
 */
public class ShuShiDraftFrag extends BaseFragment {
    LinearLayout ll;
    RelativeLayout relativeLayout;
    RelativeLayout relativeLayout_bottom;
    RelativeLayout relativeLayout_top;
    RelativeLayout relativeLayout_center;
    Map<Integer,String> map_blanks =new HashMap<>();//填空内容。存储用于下次打开框架布局
    String NoVertifomula;
    /**
     * Each entry is one row of the expression as comma-separated tokens; empty or "_blank" tokens
     * become blanks, and other tokens become plain text.
     */
    String[] wParam;
    String toolType;
    String[] toolRequire;
    ImageView iv;
    private Bitmap baseBitmap ;
    Canvas canvas ;
    Paint paint ;
    int color_2;
    /**
     * Next id to give a blank in AddCenter3_1; it starts at 1 and grows by one per blank, so after
     * n blanks it equals n + 1. Contrast_mul relies on that count.
     */
    int tag = 1;
    title mtitle;
    TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7;
    /**
     * compRequire is Index split on ":"; compRequire1 holds the operands and compRequire2 the Type
     * 4 operators, each taken from one segment by sendData.
     */
    String[] compRequire,compRequire1,compRequire2;
    /**
     * Type (3 or 4) picks the layout and the checking rule; the lower-case type below only decides
     * whether a drawing kept on the activity is reused.
     */
    int Type;
    String Index;
    boolean CanWrite = true;
    int type;
    String paths;
    /**
     * Operands matched by Contrast; it is cleared at the start of every check, so its size counts
     * only the current attempt.
     */
    List<String> lst = new ArrayList();
    /**
     * Kept as a field rather than a local so that the nested layout listeners in click can still
     * read the tapped view's screen position.
     */
    int[] location;
    /**
     * Builds the views, waits for the first layout to create the drawing bitmap, and hooks the
     * popup result into the blanks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before anything here adds to ll_content or returns baseview.
        super.onCreateView(inflater, container, savedInstanceState);
        hideTheTop();
        // These casts assume the host activity is a title; any other host throws
        // ClassCastException here.
        NoVertifomula = ((title)getActivity()).Jiafa3NoVertifomula;
        wParam = ((title)getActivity()).Jiafa3wParam;
        toolType = ((title)getActivity()).Jiafa3toolType;
        toolRequire = ((title)getActivity()).Jiafa3toolRequire;
        // The reference is shared, not copied, so map_blanks.put in the symbol callback also
        // changes the activity's map.
        map_blanks = ((title)getActivity()).map_blanks;
        // The pen starts as black, 16 px wide, the same state the pencil tool in llclick sets, so
        // the highlighted tool and the paint agree from the start.
        paint = new Paint();
        paint.setStrokeWidth(16f);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.BLACK);
        relativeLayout = new RelativeLayout(mContext);
        ll_content.addView(relativeLayout);

        relativeLayout_bottom = new RelativeLayout(mContext);
        relativeLayout_center = new RelativeLayout(mContext);
        relativeLayout_top = new RelativeLayout(mContext);

        // In a RelativeLayout, children added later are drawn on top, so the top strip ends above
        // the center drawing area wherever they overlap.
        relativeLayout.addView(relativeLayout_bottom);
        relativeLayout.addView(relativeLayout_center);
        relativeLayout.addView(relativeLayout_top);

        // SetParams places the center strip BELOW R.id.index and ABOVE R.id.index1; these sibling
        // ids are what those rules resolve against.
        relativeLayout_top.setId(R.id.index);
        relativeLayout_bottom.setId(R.id.index1);

        // Layout params are set only after the three strips are children of relativeLayout.
        SetParams();
        mtitle = (title) getActivity();
        if (mtitle!=null){
            Log.e(TAG, "onCreateView: title不为空" );
        }else {
            Log.e(TAG, "onCreateView: title为空" );
        }
        // Any Type other than 3 or 4 leaves the top strip empty and ll unassigned.
        if (Type==3){
            AddCenter3();
        }else if (Type==4){
            AddCenter4();
        }
        // Restored answers exist, so the activity is told at once instead of waiting for the first
        // popup choice.
        if (map_blanks.size()>0){
            mtitle.BtnStatueChange();
        }
        AddViewCenter();
        AddViewBottom();
        // Uses the same arguments the click handler uses for square blanks.
        showPopup(5,1,POPUP_UP);
        // The drawing bitmap needs the ImageView's real size, which is known only after layout.
        baseview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Bitmap.createBitmap rejects zero sizes, so the listener keeps waiting until iv
                // has been measured with a width.
                if (iv.getWidth()==0){
                    return;
                }
                // Removed at once so the bitmap is built only on the first useful layout pass and
                // not rebuilt on later passes.
                baseview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Log.e(TAG, "onGlobalLayout: "+iv.getWidth() );
                boolean isNULL = false;
                // With type 1, the bitmap the touch listener last stored on the activity is
                // reused, so earlier strokes are kept; isNULL marks that no bitmap was kept and
                // the background picture must still be drawn.
                if (type==1){
                    baseBitmap = ((title) getActivity()).bitmap;

                    if (baseBitmap==null) {
                        baseBitmap = Bitmap.createBitmap(iv.getWidth(), iv.getHeight(), Bitmap.Config.ARGB_8888);
                        isNULL=true;
                    }
                }else {
                    // Other types always start from a fresh, fully transparent bitmap.
                    baseBitmap = Bitmap.createBitmap(iv.getWidth(), iv.getHeight(), Bitmap.Config.ARGB_8888);
                }
                canvas = new Canvas(baseBitmap);
                Log.e(TAG, "onGlobalLayout: "+ ((title) getActivity()).Jiafa3toolParam );
                // The background picture for this exercise, built from the activity's
                // Jiafa3toolParam; the branches below cope with it being null or empty.
                Bitmap bt = GetBitMap(((title)getActivity()).Jiafa3toolParam);
                // A reused bitmap already contains the picture, so it is drawn only into a newly
                // created one; a null picture throws inside the try and is skipped.
                if (type==1){
                    if (isNULL){
                        try {
                            // The whole source picture is scaled into the box from (15dp, 150dp)
                            // to (178dp, 270dp), i.e. 163dp wide and 120dp high, whatever its own
                            // size.
                            canvas.drawBitmap(bt, new Rect(0, 0, bt.getWidth(), bt.getHeight()), new Rect(UIUtils.dip2px(mContext,15), UIUtils.dip2px(mContext,150),  UIUtils.dip2px(mContext,178),UIUtils.dip2px(mContext,270)), paint);
                        }catch (Exception e){
                        }

                    }
                }else {
                    if (bt!=null) {
                        // A zero width or height would give an empty source Rect, so 20 px is used
                        // instead.
                        int w = bt.getWidth()==0?20:bt.getWidth();
                        int h = bt.getHeight()==0?20:bt.getHeight();
                        canvas.drawBitmap(bt, new Rect(0, 0, w, h), new Rect(UIUtils.dip2px(mContext,15), UIUtils.dip2px(mContext,150),  UIUtils.dip2px(mContext,178),UIUtils.dip2px(mContext,270)), paint);
                    }
                }

                // Shows the bitmap; later strokes draw into this same object through canvas.
                iv.setImageBitmap(baseBitmap);
                // Background colour captured so that reset can hide the tool underlines by
                // painting them in it; the cast assumes baseview has a plain colour background.
                color_2 = ((ColorDrawable)baseview.getBackground()).getColor();
                // Restores saved answers after layout by TextView id; ids 1 to 5 are looked up in
                // ll, so in a layout where a given id is not a blank the saved text lands on
                // whatever view has that id.
                if(map_blanks.get(1)!=null){
                    Log.e(TAG, "AddCenter4_2: "+map_blanks.get(1) );
                    ((TextView)ll.findViewById(1)).setText(map_blanks.get(1));
                }
                // Ids 2 and 4 are the operator TextViews inside the circles in AddCenter4_2; they
                // are re-centered after the text is set.
                if(map_blanks.get(2)!=null){
                    Log.e(TAG, "AddCenter4_2: "+map_blanks.get(2) );
                    TextView tv = (TextView) ll.findViewById(2);
                    tv.setText(map_blanks.get(2));
                    RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    par.addRule(RelativeLayout.CENTER_IN_PARENT);
                    tv.setLayoutParams(par);
                }
                if(map_blanks.get(3)!=null){
                    Log.e(TAG, "AddCenter4_2: "+map_blanks.get(3) );
                    ((TextView)ll.findViewById(3)).setText(map_blanks.get(3));
                }
                if(map_blanks.get(4)!=null){
                    Log.e(TAG, "AddCenter4_2: "+map_blanks.get(4) );
                    TextView tv = (TextView) ll.findViewById(4);
                    RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    par.addRule(RelativeLayout.CENTER_IN_PARENT);
                    tv.setLayoutParams(par);
                    tv.setText(map_blanks.get(4));
                }
                if(map_blanks.get(5)!=null){
                    Log.e(TAG, "AddCenter4_2: "+map_blanks.get(5) );
                    ((TextView)ll.findViewById(5)).setText(map_blanks.get(5));
                }

            }
        });
        // Called with the symbol picked in the popup; selectID was set by click just before, so
        // the text goes to the blank last tapped.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String symbolText) {
                ((TextView)ll.findViewById(selectID)).setText(symbolText);
                // Saving into the shared map is what lets the answer reappear when the fragment is
                // created again.
                map_blanks.put(selectID,symbolText);
                mtitle.BtnStatueChange();
                // Records this fragment as the activity's CurrentFragment each time a blank is
                // filled.
                mtitle.CurrentFragment = ShuShiDraftFrag.this;
            }
        });
        return baseview;
    }

    /**
     * Type 3 uses the generic row builder when wParam is given, otherwise the fixed three-operand
     * row with one answer blank.
     */
    void AddCenter3(){
        if (wParam!=null){
            AddCenter3_1();
        }else {
            AddViewtv();
        }
    }
    /**
     * Type 4 also uses the generic row builder when wParam is given, otherwise the fixed row where
     * every number and operator is a blank.
     */
    void AddCenter4(){
        if (wParam!=null){
            AddCenter3_1();
        }else {
            AddCenter4_2();
        }
    }
    /**
     * Builds one centered horizontal row per wParam entry inside a vertical ll, plus a close
     * button at the top right.
     */
    void AddCenter3_1(){
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);
        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams par3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,30));
        par3.setMargins(0,UIUtils.dip2px(mContext,10),UIUtils.dip2px(mContext,10),0);
        par3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv.setLayoutParams(par3);
        // The close button replaces this screen with a ShuShiFrag2 set to type 1 and given the
        // same paths.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShuShiFrag2 frag = new ShuShiFrag2();
                frag.sendPath(paths);
                Log.e(TAG, "onClick: paths"+paths );
                frag.setType(1);
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                trans.replace(R.id.content_fl,frag).commit();
            }
        });
        relativeLayout_top.addView(iv);

        // This id is also R.id.index1, but SetParams' ABOVE rule belongs to relativeLayout, whose
        // child with that id is relativeLayout_bottom.
        ll.setId(R.id.index1);
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        par.setMargins(0,UIUtils.dip2px(mContext,40),0,0);

        par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(par);
        ll.setOrientation(LinearLayout.VERTICAL);
        // Rows are laid out top to bottom in wParam order, each 10dp below the previous one.
        for (int h = 0;h<wParam.length;h++){
            LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams par2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            par2.setMargins(UIUtils.dip2px(mContext,0),UIUtils.dip2px(mContext,10),0,0);
            par2.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.setLayoutParams(par2);
            ll.addView(linearLayout);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // String.split drops trailing empty strings, so "3,+," would give only ["3","+"]; with
            // "_blank" appended it gives ["3","+","_blank"] and the last blank survives. The
            // change is written back into wParam, which is the activity's array.
            if (wParam[h].endsWith(",")){
                wParam[h]+="_blank";
            }
            // An empty token between two commas stays in the result, e.g. "3,,5" gives
            // ["3","","5"], and becomes a blank.
            String[] s = wParam[h].split(",");
            // Only the first row mixes shapes by position; later rows make every blank a square.
            if (h==0){
                for (int i = 0;i<s.length;i++){
                    if (s[i].equals("")||s[i].equals("_blank")){
                        RelativeLayout rl = new RelativeLayout(mContext);
                        linearLayout.addView(rl);
                        // The container's id is the blank's number times ten and its TextView's id
                        // is the number itself, e.g. the third blank gets container 30 and text id
                        // 3; click divides by ten to get back to the text id.
                        rl.setId((tag)*10);
                        TextView tv = new TextView(mContext);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        tv.setId(tag);
                        // Refills the blank from map_blanks at creation, using the same number the
                        // blank has now; numbering depends only on the order of blanks in wParam.
                        if (map_blanks.get(tag)!=null){
                            tv.setText(map_blanks.get(tag));
                        }

                        // Incremented after the id is used, so blanks are numbered 1, 2, 3 … in
                        // reading order across all rows.
                        tag++;
                        rl.addView(tv);
                        RelativeLayout.LayoutParams par1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        par1.addRule(RelativeLayout.CENTER_IN_PARENT);
                        tv.setLayoutParams(par1);
                        LinearLayout.LayoutParams par4 = null;
                        // E.g. in ["3","","5"] the blank at index 1 gets the circle; at index 0 or
                        // 2 it would get the 48dp-high square with a 48dp minimum width.
                        if(i%2==1){//为奇数添加圆形
                            par4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,30));
                            par4.gravity = Gravity.CENTER_VERTICAL;
                            rl.setTag("circle");
                            par4.setMargins(UIUtils.dip2px(mContext,10),0,UIUtils.dip2px(mContext,10),0);
                            rl.setBackgroundResource(R.drawable.circle_border_w1_38bb00);
                            tv.setTextSize(UIUtils.px2sp(mContext,32));
                        }else if (i%2==0){//为偶数添加方框
                            rl.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                            rl.setTag("square");
                            par4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,48));
                            rl.setMinimumWidth(UIUtils.dip2px(mContext,48));
                            tv.setTextSize(UIUtils.px2sp(mContext,32));
                        }
                        rl.setLayoutParams(par4);
                        // Every blank shares the same click handling, which opens the popup and
                        // later receives the chosen text.
                        rl.setOnClickListener(new click());
                    }else {
                        // Non-blank tokens are plain text with 10dp side margins and are not
                        // clickable.
                        TextView tv = new TextView(mContext);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        linearLayout.addView(tv);
                        LinearLayout.LayoutParams par1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        par1.setMargins(UIUtils.dip2px(mContext,10),0,UIUtils.dip2px(mContext,10),0);
                        par1.gravity = Gravity.CENTER_VERTICAL;
                        tv.setLayoutParams(par1);
                        tv.setTextSize(UIUtils.px2sp(mContext,32));
                        tv.setText(s[i]);
                    }

                }
            }else {
                for (int i = 0;i<s.length;i++){
                    // In rows after the first, the token "/2" is also treated as a blank, besides
                    // empty and "_blank".
                    if (s[i].equals("")||s[i].equals("_blank")||s[i].equals("/2")){
                        RelativeLayout rl = new RelativeLayout(mContext);
                        linearLayout.addView(rl);
                        // Same numbering scheme as the first row, continuing from where tag
                        // stopped.
                        rl.setId((tag)*10);
                        rl.setTag("square");
                        rl.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                        TextView tv = new TextView(mContext);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        tv.setId(tag);
                        if (map_blanks.get(tag)!=null){
                            tv.setText(map_blanks.get(tag));
                        }

                        tag++;
                        rl.addView(tv);
                        RelativeLayout.LayoutParams par1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        par1.addRule(RelativeLayout.CENTER_IN_PARENT);
                        tv.setLayoutParams(par1);
                        LinearLayout.LayoutParams par4 = null;
                        par4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,48));
                        rl.setMinimumWidth(UIUtils.dip2px(mContext,48));
                        tv.setTextSize(UIUtils.px2sp(mContext,32));
                        rl.setLayoutParams(par4);
                        rl.setOnClickListener(new click());
                    }else {
                        TextView tv = new TextView(mContext);
                        tv.setTextColor(getResources().getColor(R.color.textblack));
                        linearLayout.addView(tv);
                        LinearLayout.LayoutParams par1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        par1.setMargins(UIUtils.dip2px(mContext,10),0,UIUtils.dip2px(mContext,10),0);
                        par1.gravity = Gravity.CENTER_VERTICAL;
                        tv.setLayoutParams(par1);
                        tv.setTextSize(UIUtils.px2sp(mContext,32));
                        tv.setText(s[i]);
                    }

                }
            }
        }
    }
    /**
     * Fixed Type 3 row: operand, operator, operand, operator, operand, "=", then one square answer
     * blank; compRequire1 must hold at least three operands and compRequire at least three
     * segments, so sendData must have run first.
     */
    void AddViewtv(){
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);
        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams par3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,30));
        par3.setMargins(0,UIUtils.dip2px(mContext,10),UIUtils.dip2px(mContext,10),0);
        par3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv.setLayoutParams(par3);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShuShiFrag frag = new ShuShiFrag();
                frag.sendPath(paths);
                Log.e(TAG, "onClick: paths"+paths );
                frag.setType(1);
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                trans.replace(R.id.content_fl,frag).commit();
            }
        });
        relativeLayout_top.addView(iv);

        ll.setId(R.id.index1);
        // The row is a fixed 48dp high, the height of the answer square.
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,48));
        par.setMargins(0,UIUtils.dip2px(mContext,40),0,0);
        par.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(par);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams par1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        par1.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams par2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        par2.setMargins(UIUtils.dip2px(mContext,10),0,UIUtils.dip2px(mContext,10),0);
        par2.gravity = Gravity.CENTER_VERTICAL;
        tv1 = new TextView(mContext);
        tv1.setLayoutParams(par1);
        tv1.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv1.setTextSize(UIUtils.px2sp(mContext,48));
        tv1.getPaint().setFakeBoldText(true);
        ll.addView(tv1);
        tv1.setText(compRequire1[0]);

        tv2 = new TextView(mContext);
        tv2.setLayoutParams(par2);
        tv2.setTextSize(UIUtils.px2sp(mContext,48));
        tv2.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv2.getPaint().setFakeBoldText(true);
        ll.addView(tv2);
        tv2.setText("+");

        tv3 = new TextView(mContext);
        tv3.setLayoutParams(par1);
        tv3.setTextSize(UIUtils.px2sp(mContext,48));
        tv3.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv3.getPaint().setFakeBoldText(true);
        ll.addView(tv3);
        tv3.setText(compRequire1[1]);

        tv4 = new TextView(mContext);
        tv4.setLayoutParams(par2);
        tv4.setTextSize(UIUtils.px2sp(mContext,48));
        tv4.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv4.getPaint().setFakeBoldText(true);
        ll.addView(tv4);
        tv4.setText("+");

        tv5 = new TextView(mContext);
        tv5.setLayoutParams(par1);
        tv5.setTextSize(UIUtils.px2sp(mContext,48));
        tv5.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv5.getPaint().setFakeBoldText(true);
        ll.addView(tv5);
        tv5.setText(compRequire1[2]);

        tv6 = new TextView(mContext);
        tv6.setLayoutParams(par2);
        tv6.setTextSize(UIUtils.px2sp(mContext,48));
        tv6.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv6.getPaint().setFakeBoldText(true);
        ll.addView(tv6);
        tv6.setText("=");

        // The only blank here is the answer square.
        RelativeLayout rl = new RelativeLayout(mContext);
        rl.setTag("square");
        rl.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        LinearLayout.LayoutParams par4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,48),UIUtils.dip2px(mContext,48));
        rl.setLayoutParams(par4);

        tv7 = new TextView(mContext);
        RelativeLayout.LayoutParams par5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        par5.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl.addView(tv7);
        // Container id 70 makes click set selectID to 7, the id of tv7, which is the TextView
        // makeCalculate reads for Type 3.
        rl.setId(70);
        tv7.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv7.setLayoutParams(par5);
        tv7.setTextSize(UIUtils.px2sp(mContext,48));
        tv7.getPaint().setFakeBoldText(true);
        ll.addView(rl);
        tv7.setText("");
        rl.setOnClickListener(new click());

        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv6.setId(6);
        tv7.setId(7);
        tv1.setText(compRequire1[0]);
        tv3.setText(compRequire1[1]);
        // compRequire[2] holds either one operator used twice or two operators separated by a
        // comma, e.g. "+,-" gives tv2 "+" and tv4 "-", while "+" gives "+" for both.
        if (compRequire[2].split(",").length>1){
            tv2.setText(compRequire[2].split(",")[0]);
            tv4.setText(compRequire[2].split(",")[1]);
        }else {
            tv2.setText(compRequire[2]);
            tv4.setText(compRequire[2]);
        }
        tv5.setText(compRequire1[2]);
    }
    /**
     * Fixed Type 4 row where every number and both operators are blanks: square, circle, square,
     * circle, square, "=", square; Contrast reads the tv1 to tv7 fields directly.
     */
    void AddCenter4_2(){
        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.mb_close);
        RelativeLayout.LayoutParams par3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,30));
        par3.setMargins(0,UIUtils.dip2px(mContext,10),UIUtils.dip2px(mContext,10),0);
        par3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv.setLayoutParams(par3);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShuShiFrag2 frag = new ShuShiFrag2();
                frag.sendPath(paths);
                Log.e(TAG, "onClick: paths"+paths );
                frag.setType(1);
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                trans.replace(R.id.content_fl,frag).commit();
            }
        });
        // ll must exist before it is added, and it is added before the close button, so the button
        // is drawn over it.
        ll = new LinearLayout(mContext);
        relativeLayout_top.addView(ll);
        ll.setId(R.id.index1);
        relativeLayout_top.addView(iv);
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,48));
        par.setMargins(0,UIUtils.dip2px(mContext,40),0,0);
        par.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(par);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams par2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,48));

        LinearLayout.LayoutParams par3_circle = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,30));
        par3_circle.gravity = Gravity.CENTER_VERTICAL;
        par3_circle.setMargins(UIUtils.dip2px(mContext,10),0,UIUtils.dip2px(mContext,10),0);

        RelativeLayout.LayoutParams par1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        par1.addRule(RelativeLayout.CENTER_IN_PARENT);

        // The squares get container ids 10, 30, 50 and 70, so selectID becomes 1, 3, 5 or 7,
        // matching the TextView ids set below.
        RelativeLayout rl = new RelativeLayout(mContext);
        rl.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl.setTag("square");
        rl.setMinimumWidth(UIUtils.dip2px(mContext,48));
        rl.setLayoutParams(par2);
        rl.setOnClickListener(new click());
        rl.setId(10);

        // Circles get ids 20 and 40, leading to TextViews 2 and 4; their tag is not "square", so
        // click opens the toolType-dependent popup for them.
        RelativeLayout rl_c1 = new RelativeLayout(mContext);
        rl_c1.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        rl_c1.setLayoutParams(par3_circle);
        rl_c1.setOnClickListener(new click());
        rl_c1.setTag("ciecle");
        rl_c1.setId(20);

        RelativeLayout rl_2 = new RelativeLayout(mContext);
        rl_2.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl_2.setLayoutParams(par2);
        rl_2.setMinimumWidth(UIUtils.dip2px(mContext,48));
        rl_2.setTag("square");
        rl_2.setOnClickListener(new click());
        rl_2.setId(30);

        RelativeLayout rl_c2 = new RelativeLayout(mContext);
        rl_c2.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
        rl_c2.setLayoutParams(par3_circle);
        rl_c2.setTag("ciecle");
        rl_c2.setOnClickListener(new click());
        rl_c2.setId(40);

        RelativeLayout rl_3 = new RelativeLayout(mContext);
        rl_3.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl_3.setLayoutParams(par2);
        rl_3.setTag("square");
        rl_3.setMinimumWidth(UIUtils.dip2px(mContext,48));
        rl_3.setOnClickListener(new click());
        rl_3.setId(50);

        // The "=" cell has no id, tag or click handler, so it cannot be filled.
        RelativeLayout rl_4 = new RelativeLayout(mContext);
        rl_4.setLayoutParams(par3_circle);

        // The answer square uses id 70 like the Type 3 answer blank.
        RelativeLayout rl_5 = new RelativeLayout(mContext);
        rl_5.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
        rl_5.setLayoutParams(par2);
        rl_5.setMinimumWidth(UIUtils.dip2px(mContext,48));
        rl_5.setTag("square");
        rl_5.setOnClickListener(new click());
        rl_5.setId(70);

        tv1 = new TextView(mContext);
        rl.addView(tv1);
        tv1.setTextSize(UIUtils.px2sp(mContext,50));
        tv1.getPaint().setFakeBoldText(true);

        tv2 = new TextView(mContext);
        rl_c1.addView(tv2);
        tv2.setTextSize(UIUtils.px2sp(mContext,44));
        tv2.getPaint().setFakeBoldText(true);

        tv3 = new TextView(mContext);
        rl_2.addView(tv3);
        tv3.setTextSize(UIUtils.px2sp(mContext,50));
        tv3.setGravity(Gravity.CENTER);
        tv3.getPaint().setFakeBoldText(true);

        tv4 = new TextView(mContext);
        rl_c2.addView(tv4);
        tv4.setTextSize(UIUtils.px2sp(mContext,44));
        tv4.getPaint().setFakeBoldText(true);

        tv5 = new TextView(mContext);
        rl_3.addView(tv5);
        tv5.setTextSize(UIUtils.px2sp(mContext,50));
        tv5.getPaint().setFakeBoldText(true);

        // par_6 is created here but applied further down, together with the other TextViews'
        // params.
        tv6 = new TextView(mContext);
        tv6.setTextSize(UIUtils.px2sp(mContext,44));
        RelativeLayout.LayoutParams par_6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        par_6.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv6.getPaint().setFakeBoldText(true);
        tv6.setText("=");
        rl_4.addView(tv6);

        tv7 = new TextView(mContext);
        rl_5.addView(tv7);
        tv7.setTextSize(UIUtils.px2sp(mContext,50));
        tv7.getPaint().setFakeBoldText(true);


        // Add order fixes the visual order: number, operator, number, operator, number, "=",
        // answer.
        ll.addView(rl);
        ll.addView(rl_c1);
        ll.addView(rl_2);
        ll.addView(rl_c2);
        ll.addView(rl_3);
        ll.addView(rl_4);
        ll.addView(rl_5);

        // tv6 gets no id, so lookups by id skip the "=" sign; ids 1 to 5 and 7 match the container
        // ids divided by ten.
        tv1.setId(1);
        tv2.setId(2);
        tv3.setId(3);
        tv4.setId(4);
        tv5.setId(5);
        tv7.setId(7);

        // par1 and par_6 are each shared by several TextViews; they are not changed after this, so
        // sharing is harmless.
        tv1.setLayoutParams(par1);
        tv2.setLayoutParams(par_6);
        tv3.setLayoutParams(par1);
        tv4.setLayoutParams(par_6);
        tv5.setLayoutParams(par1);
        tv6.setLayoutParams(par_6);
        tv7.setLayoutParams(par1);
    }
    /**
     * The drawing surface fills the center strip; its bitmap is assigned only later by the layout
     * listener in onCreateView.
     */
    void AddViewCenter(){
        iv = new ImageView(mContext);
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(par);
        relativeLayout_center.addView(iv);
        iv.setOnTouchListener(new touch());
    }
    /**
     * Draws freehand strokes into baseBitmap, joining each MOVE point to the previous one.
     */
    class touch implements View.OnTouchListener{
        float StartX,StartY;
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Coordinates are relative to iv, which is also the bitmap's size, so they map
            // straight onto bitmap pixels.
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Stops a scrolling parent from taking over the gesture mid-stroke; released
                    // again on ACTION_UP.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    StartX = motionEvent.getX();
                    StartY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float X = motionEvent.getX();
                    float Y = motionEvent.getY();
                    // Draws a segment from the last point to the new one with the current pen or
                    // eraser width.
                    canvas.drawLine(StartX,StartY,X,Y,paint);
                    // A 10 px dot at each point, then the previous width is restored so the tool's
                    // width is kept.
                    float width = paint.getStrokeWidth();
                    paint.setStrokeWidth(10f);
                    canvas.drawPoint(X,Y,paint);
                    paint.setStrokeWidth(width);
                    // The end point becomes the start of the next segment, keeping the stroke
                    // continuous.
                    StartX = X;
                    StartY = Y;
                    // Stores the bitmap on the activity after every move, which is what type 1
                    // reuses when the screen is rebuilt.
                    iv.setImageBitmap(baseBitmap);
                    mtitle.bitmap = baseBitmap;
                    break;
                case MotionEvent.ACTION_UP:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Returning true keeps MOVE and UP events coming to this listener.
            return true;
        }
    }
    /**
     * Builds the bottom bar: a demonstration button on the left and three tools on the right.
     */
    void AddViewBottom(){
        RelativeLayout rl = new RelativeLayout(mContext);
        // The demonstration button is built either way, but attached only when NoVertifomula is
        // null or not "1".
        if (this.NoVertifomula==null||!this.NoVertifomula.equals("1")){
            relativeLayout_bottom.addView(rl);
        }
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,115),UIUtils.dip2px(mContext,30));
        par.addRule(RelativeLayout.CENTER_VERTICAL);
        par.setMargins(UIUtils.dip2px(mContext,15),0,0,0);
        rl.setBackgroundResource(R.drawable.border_c30_slo_qianlv);
        rl.setLayoutParams(par);

        LinearLayout ll = new LinearLayout(mContext);
        rl.addView(ll);
        RelativeLayout.LayoutParams par_ll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        par_ll.addRule(RelativeLayout.CENTER_IN_PARENT);
        ll.setLayoutParams(par_ll);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        ImageView iv_palypic = new ImageView(mContext);
        ll.addView(iv_palypic);
        LinearLayout.LayoutParams par_palypic = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,15),UIUtils.dip2px(mContext,15));
        par_palypic.setMargins(0,0,UIUtils.dip2px(mContext,8),0);
        par_palypic.gravity = Gravity.CENTER_VERTICAL;
        iv_palypic.setLayoutParams(par_palypic);
        iv_palypic.setImageResource(R.drawable.ss_play);

        TextView tv = new TextView(mContext);
        ll.addView(tv);
        LinearLayout.LayoutParams par_tv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        par_tv.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(par_tv);
        tv.setTextColor(getResources().getColor(R.color.titleSelect));
        tv.setTextSize(UIUtils.px2sp(mContext,30));
        tv.setText("算式演示");
        // Opens a demonstration screen chosen by the activity's Jiafa3detailType, handing on Index
        // and Type so it shows the same expression.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "2" opens ShuShiDemonstrationFrag3, "4" or "5" open ShuShiDemonstrationFrag4,
                // and any other value opens ShuShiDemonstrationFrag2; each gets type 1 and
                // replaces content_fl with a fade.
                if(((title) getActivity()).Jiafa3detailType.equals("2")){//type2
                    ShuShiDemonstrationFrag3 frag = new ShuShiDemonstrationFrag3();
                    frag.SetType(1);
                    frag.sendData(Index,Type);
                    frag.sendPath(paths);
                    frag.SendPicData(lessonid,uid,itemIndex,vp);
                    FragmentTransaction trans = getFragmentManager().beginTransaction();
                    trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    trans.replace(R.id.content_fl,frag).commit();
                } else if(((title) getActivity()).Jiafa3detailType.equals("4") || ((title) getActivity()).Jiafa3detailType.equals("5")){//type4或者5的时候
                    // This branch passes path where the others pass paths.
                    ShuShiDemonstrationFrag4 frag = new ShuShiDemonstrationFrag4();
                    frag.sendData(Index,Type);
                    frag.SetType(1);
                    frag.sendPath(path);
                    frag.SendPicData(lessonid,uid,itemIndex,vp);
                    FragmentTransaction trans = getFragmentManager().beginTransaction();
                    trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    trans.replace(R.id.content_fl,frag).commit();
                }else {
                    // SendPicData receives the fragment's lessonid, uid, itemIndex and vp as they
                    // stand.
                    ShuShiDemonstrationFrag2 frag2 = new ShuShiDemonstrationFrag2();
                    frag2.SetType(1);
                    frag2.sendData(Index,Type);
                    frag2.sendPath(paths);
                    frag2.SendPicData(lessonid,uid,itemIndex,vp);
                    FragmentTransaction trans = getFragmentManager().beginTransaction();
                    trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    trans.replace(R.id.content_fl,frag2).commit();
                }
            }
        });


        // Each tool is a 30x33dp vertical box holding a 30dp icon and an underline view; the boxes
        // are tagged "ll1", "ll2" and "ll3", their icons "<tag>iv" and underlines "<tag>v", and
        // llclick and reset find them by building these tag strings.
        LinearLayout ll_pencil = new LinearLayout(mContext);
        ll_pencil.setOrientation(LinearLayout.HORIZONTAL);
        relativeLayout_bottom.addView(ll_pencil);
        RelativeLayout.LayoutParams par_pencil = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,33));
        par_pencil.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ll_pencil.setLayoutParams(par_pencil);

        // The pencil starts highlighted (green icon, titleSelect underline), matching the initial
        // paint.
        LinearLayout ll1 = new LinearLayout(mContext);
        ll1.setTag("ll1");
        ll_pencil.addView(ll1);
        LinearLayout.LayoutParams par_ll1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,33));
        ll1.setOrientation(LinearLayout.VERTICAL);
        ll1.setLayoutParams(par_ll1);

        ImageView iv_pencil = new ImageView(mContext);
        iv_pencil.setTag("ll1iv");
        iv_pencil.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,30)));
        iv_pencil.setImageResource(R.drawable.hb_pencil_g);
        ll1.addView(iv_pencil);

        View view_ll1 = new View(mContext);
        view_ll1.setTag("ll1v");
        view_ll1.setBackgroundColor(getResources().getColor(R.color.titleSelect));
        ll1.addView(view_ll1);
        // All three tools share llclick, which tells them apart by tag.
        ll1.setOnClickListener(new llclick());

        LinearLayout ll2 = new LinearLayout(mContext);
        ll_pencil.addView(ll2);
        ll2.setTag("ll2");
        LinearLayout.LayoutParams par_ll2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,33));
        par_ll2.setMargins(UIUtils.dip2px(mContext,21),0,0,0);
        ll2.setOrientation(LinearLayout.VERTICAL);
        ll2.setLayoutParams(par_ll2);

        ImageView iv_eraser = new ImageView(mContext);
        iv_eraser.setTag("ll2iv");
        iv_eraser.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,30)));
        iv_eraser.setImageResource(R.drawable.hb_eraser);
        ll2.addView(iv_eraser);

        View view_ll2 = new View(mContext);
        view_ll2.setTag("ll2v");
        view_ll2.setBackgroundColor(getResources().getColor(R.color.titleUnSelect));
        ll2.setOnClickListener(new llclick());
        ll2.addView(view_ll2);


        LinearLayout ll3 = new LinearLayout(mContext);
        ll_pencil.addView(ll3);
        ll3.setTag("ll3");
        LinearLayout.LayoutParams par_ll3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,33));
        par_ll3.setMargins(UIUtils.dip2px(mContext,21),0,UIUtils.dip2px(mContext,15),0);
        ll3.setOrientation(LinearLayout.VERTICAL);
        ll3.setLayoutParams(par_ll3);
        ll3.setOnClickListener(new llclick());

        ImageView iv_delete = new ImageView(mContext);
        iv_delete.setTag("ll3iv");
        iv_delete.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,30),UIUtils.dip2px(mContext,30)));
        iv_delete.setImageResource(R.drawable.hb_delete);
        ll3.addView(iv_delete);

        View view_ll3 = new View(mContext);
        view_ll3.setTag("ll3v");
        view_ll3.setBackgroundColor(getResources().getColor(R.color.titleUnSelect));
        ll3.addView(view_ll3);
    }
    /**
     * Handles the three tool buttons: pencil, eraser and clear.
     */
    class llclick implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // Maps the box tag to 0, 1 or 2 for the second switch.
            String viewname = (String) view.getTag();
            int change = -1;
            switch (viewname){
                case "ll1":
                    change=0;
                    break;
                case "ll2":
                    change=1;
                    break;
                case "ll3":
                    change=2;
                    break;
            }
            // Only pencil and eraser change the highlight; clear leaves the current tool and paint
            // as they are.
            switch (change){
                // reset un-highlights all tools first, so exactly one stays highlighted after the
                // switch.
                case 0:
                    reset();
                    ((ImageView) baseview.findViewWithTag("ll1iv")).setImageResource(R.drawable.hb_pencil_g);
                    paint.setColor(Color.BLACK);
                    paint.setStrokeWidth(16f);
                    baseview.findViewWithTag(viewname+"v").setBackgroundColor(getResources().getColor(R.color.titleSelect));
                    break;
                // The eraser paints opaque white 50 px strokes over the drawing rather than making
                // pixels transparent.
                case 1:
                    reset();
                    ((ImageView) baseview.findViewWithTag("ll2iv")).setImageResource(R.drawable.hb_eraser_g);
                    paint.setColor(Color.WHITE);
                    paint.setStrokeWidth(50f);
                    baseview.findViewWithTag(viewname+"v").setBackgroundColor(getResources().getColor(R.color.titleSelect));
                    break;
                // Clear replaces the bitmap with a fresh one the size of iv and redraws only the
                // background picture.
                case 2:
                    // canvas must be rebuilt too, otherwise the touch listener would keep drawing
                    // into the old bitmap.
                    baseBitmap = Bitmap.createBitmap(iv.getWidth(), iv.getHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(baseBitmap);
                    // The picture uses the same 15dp,150dp to 178dp,270dp box as in onCreateView;
                    // a null picture leaves the area blank.
                    Bitmap bt = GetBitMap(((title)getActivity()).Jiafa3toolParam);
                    if (bt!=null) {
                        canvas.drawBitmap(bt, new Rect(0, 0, bt.getWidth(), bt.getHeight()), new Rect(UIUtils.dip2px(mContext,15), UIUtils.dip2px(mContext,150),  UIUtils.dip2px(mContext,178),UIUtils.dip2px(mContext,270)), paint);
                    }
                    iv.setImageBitmap(baseBitmap);
                    mtitle.bitmap = baseBitmap;
                    break;
            }
        }
    }
    /**
     * Returns all tool icons to their plain images and hides all underlines by colouring them like
     * the background.
     */
    void reset(){
        ((ImageView) baseview.findViewWithTag("ll1iv")).setImageResource(R.drawable.hb_pencil);
        ((ImageView) baseview.findViewWithTag("ll2iv")).setImageResource(R.drawable.hb_eraser);
        ((ImageView) baseview.findViewWithTag("ll3iv")).setImageResource(R.drawable.hb_delete);
        // color_2 is captured in the first layout listener, so until then it holds 0.
        baseview.findViewWithTag("ll1v").setBackgroundColor(color_2);
        baseview.findViewWithTag("ll2v").setBackgroundColor(color_2);
        baseview.findViewWithTag("ll3v").setBackgroundColor(color_2);
    }
    /**
     * A value of 1 makes the first layout reuse the activity's stored drawing instead of starting
     * blank.
     */
    public void SetType(int type){
        this.type = type;
    }
    /**
     * Must run before onCreateView, since the Type 3 layout and the checks read the arrays set
     * here.
     */
    public void sendData(String index,int type){
        this.Type = type;
        this.Index = index;
        Log.e(TAG, "sendData: "+index+"  "+this.Type );
        // Example: Index "12,5,3:a:+,-" with Type 3 gives compRequire1 {"12","5","3"} and
        // compRequire[2] "+,-".
        compRequire = index.split(":");
        // Type 3 takes operands from segment 0; Type 4 takes operands from segment 1 and operators
        // from segment 3, so it needs at least four segments.
        if (this.Type==3){

            compRequire1 = compRequire[0].split(",");
        }else if (this.Type==4){
            // Any other Type leaves both arrays unset.
            compRequire1 = compRequire[1].split(",");
            compRequire2 = compRequire[3].split(",");
        }
    }
    @Override
    public void sendPath(String path){
        super.sendPath(path);
        // Stored as paths, which is what the close buttons and most demonstration screens receive.
        this.paths = path;
    }
    /**
     * Top strip at the top, bottom strip at the parent's bottom, and the center strip filling the
     * space between them through the sibling ids set in onCreateView.
     */
    void SetParams(){
        RelativeLayout.LayoutParams par_rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(par_rl);

        RelativeLayout.LayoutParams par_top = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout_top.setLayoutParams(par_top);

        RelativeLayout.LayoutParams par_bottom = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        par_bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout_bottom.setLayoutParams(par_bottom);

        // MATCH_PARENT height is then limited by the ABOVE and BELOW rules.
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        par.addRule(RelativeLayout.ABOVE,R.id.index1);
        par.addRule(RelativeLayout.BELOW,R.id.index);
        relativeLayout_center.setLayoutParams(par);
    }
    /**
     * Checks the answer and reports it via mtitle.Calculations(correct, 1, 1, true).
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Type 3 compares the text of view id 7 with the exact result computed from the operands.
        if(Type==3){
            String ResultNumber = ((TextView)ll.findViewById(7)).getText().toString();
            BigDecimal result;
            // A single "+" or "-" applies to both steps; otherwise the first part before the comma
            // decides between a-b+c and a+b-c. Example: 12, 5, 3 with "+,-" gives 12+5-3 = 14.
            if (compRequire[2].equals("+")){
                result = new BigDecimal(compRequire1[0]).add(new BigDecimal(compRequire1[1])).add(new BigDecimal(compRequire1[2]));
            }else if (compRequire[2].equals("-")){
                result = new BigDecimal(compRequire1[0]).subtract(new BigDecimal(compRequire1[1])).subtract(new BigDecimal(compRequire1[2]));
            }else {
                if (compRequire[2].split(",")[0].equals("-")){
                    result = new BigDecimal(compRequire1[0]).subtract(new BigDecimal(compRequire1[1])).add(new BigDecimal(compRequire1[2]));
                }else {
                    result = new BigDecimal(compRequire1[0]).add(new BigDecimal(compRequire1[1])).subtract(new BigDecimal(compRequire1[2]));
                }
            }
            // stripTrailingZeros then toPlainString gives the shortest plain form: "1.50"+"2"
            // gives 3.50 and is shown as "3.5", and 10 stays "10" instead of "1E+1". The match is
            // on text, so "014" or "14.0" count as wrong.
            if (ResultNumber.equals(result.stripTrailingZeros().toPlainString())){
                // If reporting a correct answer throws, a short toast is shown instead.
                try{
                    mtitle.Calculations(true,1,1,true);
                }catch (Exception e){
                    ToastUtils.showShort(mContext,"请点击填空");
                }
            }else {
                mtitle.Calculations(false,1,1,true);
            }
        }else if (Type==4){
            // Type 4 with toolType "comp" compares against the listed answers; anything else
            // checks the arithmetic with Contrast.
            if (toolType.equals("comp")){
                Contrast_mul();
            }else {
                Contrast();
            }
        }
    }
    /**
     * Each toolRequire entry is one accepted answer, with comma-separated values for blanks 1 to
     * tag-1 in order.
     */
    void Contrast_mul(){
        if (toolRequire!=null){
            boolean toexit = false;
            // Candidates are tried in order; the first that matches every blank reports success.
            for (int h = 0;h<toolRequire.length;h++){
                String[] single = toolRequire[h].split(",");
                // With three blanks tag is 4, so views 1, 2 and 3 are checked and i reaches 2,
                // which is tag-2.
                for (int i = 0;i<tag;i++){
                    TextView text = (TextView) ll.findViewById(i+1);
                    if (text==null)
                        continue;
                    // The first mismatch abandons this candidate and moves on to the next one.
                    if (!text.getText().toString().equals(single[i])){
                        break;
                    }else {
                        // Reaching the last blank with every value equal is a full match.
                        if (i==tag-2){
                            mtitle.Calculations(true,1,1,true);
                            toexit = true;
                            break;
                        }
                    }
                }
                // Failure is reported once, after the last candidate, and only if no candidate
                // matched.
                if (!toexit&&h==toolRequire.length-1){
                    mtitle.Calculations(false,1,1,true);
                }
            }

        }
    }
    /**
     * Accepts any correct arrangement of the given operands with the given operators, rather than
     * one fixed answer.
     */
    void Contrast(){
        lst.clear();
        // A copy is used because matched entries are blanked out below, and the field must stay
        // intact for the next check.
        String[] compRequire1 = this.compRequire1.clone();
        String NumberTrue1 = tv1.getText().toString();
        String NumberTrue2 = tv3.getText().toString();
        String NumberTrue3 = tv5.getText().toString();
        String NumberTrue4 = tv7.getText().toString();
        // One operator means both steps use it, e.g. {"+"} becomes {"+","+"}; the widened array is
        // stored back in the field.
        if (compRequire2.length==1){
            compRequire2 = new String[]{compRequire2[0],compRequire2[0]};
        }
        // All "+": any order of the operands is accepted, as long as the user's operators are "+"
        // and the sum is right.
        if (compRequire2[0].equals("+")&&compRequire2[1].equals("+")){
            if (tv2.getText().toString().equals("+")&&tv4.getText().toString().equals("+")){
                // The four values are parsed with Integer.parseInt only after all four
                // NumberUtils.isInteger checks pass.
                if (NumberUtils.isInteger(NumberTrue1)&&NumberUtils.isInteger(NumberTrue2)&&NumberUtils.isInteger(NumberTrue3)&&NumberUtils.isInteger(NumberTrue4)){
                    int re1 = Integer.parseInt(NumberTrue1);
                    int re2 = Integer.parseInt(NumberTrue2);
                    int re3 = Integer.parseInt(NumberTrue3);
                    if (Integer.parseInt(NumberTrue4)==re1+re2+re3){
                        // Each of tv1, tv3 and tv5 must match a different operand; a matched entry
                        // is set to "" so it cannot match twice. With operands {4,4,2}, entering
                        // 4, 2, 4 matches all three, but 4, 4, 4 finds no third 4 and fails.
                        for (int i = 0;i<compRequire1.length;i++){
                            if (tv1.getText().toString().equals(compRequire1[i])){
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        for (int i = 0;i<compRequire1.length;i++){
                            if (tv3.getText().toString().equals(compRequire1[i])){
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        for (int i = 0;i<compRequire1.length;i++){
                            if (tv5.getText().toString().equals(compRequire1[i])){
                                lst.add(compRequire1[i]);
                                compRequire1[i] = "";
                                break;
                            }
                        }
                        if (lst.size()==3){
                            mtitle.Calculations(true,1,1,true);
                        }else {
                            mtitle.Calculations(false,1,1,true);
                        }
                    }else {
                        mtitle.Calculations(false,1,1,true);
                    }
                }else {
                    mtitle.Calculations(false,1,1,true);
                }
            }else {
                mtitle.Calculations(false,1,1,true);
            }
        }
        // All "-": the first number must be the first operand, and only the two subtracted numbers
        // may swap.
        if (compRequire2[0].equals("-")&&compRequire2[1].equals("-")){
            if (tv2.getText().toString().equals("-")&&tv4.getText().toString().equals("-")){
                if (NumberUtils.isInteger(NumberTrue1)&&NumberUtils.isInteger(NumberTrue2)&&NumberUtils.isInteger(NumberTrue3)&&NumberUtils.isInteger(NumberTrue4)){
                    int re1 = Integer.parseInt(NumberTrue1);
                    int re2 = Integer.parseInt(NumberTrue2);
                    int re3 = Integer.parseInt(NumberTrue3);
                    if (Integer.parseInt(NumberTrue4)==re1-re2-re3){
                        // The i != 0 checks keep the minuend from being counted as a subtrahend.
                        if (tv1.getText().toString().equals(compRequire1[0])){
                            for (int i = 0;i<compRequire1.length;i++){
                                if (tv3.getText().toString().equals(compRequire1[i])&&i!=0){
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }
                            for (int i = 0;i<compRequire1.length;i++){
                                if (tv5.getText().toString().equals(compRequire1[i])&&i!=0){
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }
                            // Success needs both subtracted values matched to different operands.
                            if (lst.size()==2){
                                mtitle.Calculations(true,1,1,true);
                            }else {
                                mtitle.Calculations(false,1,1,true);
                            }
                        }else {
                            mtitle.Calculations(false,1,1,true);
                        }
                    }else {
                        mtitle.Calculations(false,1,1,true);
                    }
                }else {
                    mtitle.Calculations(false,1,1,true);
                }
            }else {
                mtitle.Calculations(false,1,1,true);
            }
        }
        // With one "+" and one "-", the subtracted number must be the one the task subtracts, and
        // only the added numbers may change order.
        if (compRequire2[0].equals("+")&&compRequire2[1].equals("-")||compRequire2[0].equals("-")&&compRequire2[1].equals("+")){

            // The user's row reads a + b - c; the checks below require c to be the operand the
            // task subtracts.
            if (tv2.getText().toString().equals("+")&&tv4.getText().toString().equals("-")){
                if (NumberUtils.isInteger(NumberTrue1)&&NumberUtils.isInteger(NumberTrue2)&&NumberUtils.isInteger(NumberTrue3)&&NumberUtils.isInteger(NumberTrue4)){
                    int re1 = Integer.parseInt(NumberTrue1);
                    int re2 = Integer.parseInt(NumberTrue2);
                    int re3 = Integer.parseInt(NumberTrue3);
                    if (Integer.parseInt(NumberTrue4)==re1+re2-re3){
                        // Index of the subtracted operand: 2 when the task's second operator is
                        // "-", else 1. Example: operands {9,6,3} with "+,-" give sub 2, so 6 + 9 -
                        // 3 = 12 passes because tv5 is "3".
                        int sub = compRequire2[1].equals("-") ? 2 : 1;
                        // The other two values may come in either order but must match operands
                        // other than the subtracted one.
                        if (tv5.getText().toString().equals(compRequire1[sub])){
                            for (int i = 0;i<compRequire1.length;i++){
                                if (tv1.getText().toString().equals(compRequire1[i])&&i!=sub){
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }
                            for (int i = 0;i<compRequire1.length;i++){
                                if (tv3.getText().toString().equals(compRequire1[i])&&i!=sub){
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }
                            if (lst.size()==2){
                                mtitle.Calculations(true,1,1,true);
                            }else {
                                mtitle.Calculations(false,1,1,true);
                            }
                        }else {
                            mtitle.Calculations(false,1,1,true);
                        }
                    }else {
                        mtitle.Calculations(false,1,1,true);
                    }
                }else {
                    mtitle.Calculations(false,1,1,true);
                }
            }else if (tv2.getText().toString().equals("-")&&tv4.getText().toString().equals("+")){
                if (NumberUtils.isInteger(NumberTrue1)&&NumberUtils.isInteger(NumberTrue2)&&NumberUtils.isInteger(NumberTrue3)&&NumberUtils.isInteger(NumberTrue4)){
                    int re1 = Integer.parseInt(NumberTrue1);
                    int re2 = Integer.parseInt(NumberTrue2);
                    int re3 = Integer.parseInt(NumberTrue3);
                    if (Integer.parseInt(NumberTrue4)==re1-re2+re3){
                        int sub = compRequire2[1].equals("-") ? 2 : 1;
                        if (tv3.getText().toString().equals(compRequire1[sub])){
                            for (int i = 0;i<compRequire1.length;i++){
                                if (tv1.getText().toString().equals(compRequire1[i])&&i!=sub){
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }
                            for (int i = 0;i<compRequire1.length;i++){
                                if (tv5.getText().toString().equals(compRequire1[i])&&i!=sub){
                                    lst.add(compRequire1[i]);
                                    compRequire1[i] = "";
                                    break;
                                }
                            }
                            if (lst.size()==2){
                                mtitle.Calculations(true,1,1,true);
                            }else {
                                mtitle.Calculations(false,1,1,true);
                            }
                        }else {
                            mtitle.Calculations(false,1,1,true);
                        }
                    }else {
                        mtitle.Calculations(false,1,1,true);
                    }
                }else {
                    mtitle.Calculations(false,1,1,true);
                }
            }else {
                mtitle.Calculations(false,1,1,true);
            }


        }

    }
    /**
     * Opens the input popup under the tapped blank and records which blank the chosen text belongs
     * to.
     */
    class click implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // NumCount is set to 4 before every popup is shown.
            NumCount = 4;
            // Container ids are the TextView id times ten, e.g. 30 gives 3 and 70 gives 7;
            // getSymbolText later writes into this id.
            selectID = view.getId()/10;
            // Square blanks use showPopup(5,1,POPUP_UP); circles use (2,2,…) when toolType is
            // "comp" and (2,1,…) otherwise.
            if (view.getTag().equals("square")){
                showPopup(5,1,POPUP_UP);
            }else {
                if (toolType.equals("comp")){
                    showPopup(2,2,POPUP_UP);
                }else {
                    showPopup(2,1,POPUP_UP);
                }
            }
            // A new array per tap; the layout listeners below read this field when they run.
            location = new int[2];
            view.getLocationOnScreen(location);
            // Shown popwidth to the left of the blank and 51dp below its top, using whatever
            // popwidth held from before this tap.
            pw.showAtLocation(ll_content,Gravity.LEFT|Gravity.TOP,location[0]-popwidth,location[1]+ UIUtils.dip2px(mContext,51));
            // After the popup has been measured, it is centered on the blank and the triangle is
            // placed.
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Half the measured width, so the popup's middle sits on the blank's left
                    // edge; e.g. a blank at x=300 and a 200 px popup give x=200.
                    popwidth = pw.getContentView().getMeasuredWidth()/2;
                    // Dismissed and shown again so the new popwidth takes effect.
                    pw.dismiss();
                    pw.showAtLocation(baseview,Gravity.LEFT|Gravity.TOP,location[0]-popwidth,location[1]+UIUtils.dip2px(mContext,51));
                    // Waits for one more layout so the popup's real screen position is known.
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] location1 = new int[2];
                            popupview.getLocationOnScreen(location1);
                            // Offset of the blank from the popup's left edge plus 20dp; in the
                            // example above, if the popup lands at 200, that is 100 px plus 20dp.
                            ChangeSanjiao(location[0]-location1[0]+UIUtils.dip2px(mContext,20));
                        }
                    });
                }
            });
        }
    }
}
