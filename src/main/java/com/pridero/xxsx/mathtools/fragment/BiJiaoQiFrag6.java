/*
 * Builds a drag-and-drop comparison exercise: a picture with a row or column of answer slots, a
 * row of draggable tiles under it, and sentence rows that are read aloud when tapped. sendData
 * must run before onCreateView, because it splits the "|"-separated comp string and cnt into the
 * arrays that AddView, AddView2 and AddView3 read to build the views. Dragging a tile (TouchEvent)
 * writes its name into results for the slot it lands on. Tapping a filled slot (onClick) clears
 * that entry and shows the tile again, and makeCalculate compares results with correct. Slot
 * screen positions are captured into widths and heights by layout callbacks for drop hit tests,
 * and a Handler-driven Runnable animates the speaker icon while a row plays.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.interfaces.VoiceCompleteInterface;
import com.pridero.xxsx.mathtools.utils.VoicePlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BiJiaoQiFrag6 extends BaseFragment implements View.OnClickListener {
    RelativeLayout rl;
    /**
     * Picture-strip entries; in mode "1" each "wz_empty" becomes an answer slot, otherwise each
     * "wzsx_window" does.
     */
    String[] layout1;
    /**
     * Tile names; the tile at index k gets view id k+1 and the image "wz_" + name.
     */
    String[] layout2;
    /**
     * One token array per sentence row (from compParam[4]); the empty defaults make loops over
     * them run zero times until sendData fills them.
     */
    String[][] content = new String[0][];
    String[] content2 = new String[0];
    /**
     * results[i] holds the tile name dropped on slot i, with "" meaning empty; correct holds the
     * expected names in the same slot order.
     */
    String[] results;
    String[] correct;
    /**
     * One spoken string per sentence row, indexed by the row view's id in AddView3.
     */
    List<String> lsttext = new ArrayList<>();
    /**
     * widths holds each slot's on-screen x and heights its on-screen y, not sizes; both are
     * indexed like results.
     */
    int[] widths;
    int[] heights;
    /**
     * Slot views in id order, so lst.get(i) is the view that shows results[i].
     */
    List<ImageView> lst = new ArrayList<>();

    VoicePlayer vp;
    /**
     * Builds lsttext: for each row, joins its tokens, replacing every token that has a "wz_"
     * bitmap with a spoken fragment from content2. Example: tokens ["A","5","B"] where only wz_A
     * and wz_B exist, and fragments "x_y", give "x5y". content needs at least content2.length
     * rows.
     */
    void Init() {
        for (int i = 0; i < content2.length; i++) {
            String[] strings = content2[i].split("_");
            String vocrest="";
            // With several "_"-separated fragments they are consumed in order, one per image
            // token, so there must be at least as many fragments as image tokens.
            if (strings.length>1){

                int indexcount=0;
                for (int j = 0; j < content[i].length; j++) {
                    if  (GetBitMap("wz_"+content[i][j])!=null){
                        vocrest=vocrest+strings[indexcount];
                        indexcount++;
                    }else{
                        vocrest=vocrest+content[i][j];
                    }


                }
                lsttext.add(vocrest);
            }else {
                for (int j = 0; j < content[i].length; j++) {
                    if  (GetBitMap("wz_"+content[i][j])!=null){
                        vocrest=vocrest+strings[0];
                    }else{
                        vocrest=vocrest+content[i][j];
                    }
                }
                lsttext.add(vocrest);
            }

        }



        for (int i = 0; i < lsttext.size(); i++) {
            Log.e(TAG, "Init: " +lsttext.get(i) +"            "+i );
        }
    }
    /**
     * Next free index in widths/heights; shared by every slot's layout listener, so slots are
     * recorded in the order their callbacks run.
     */
    int locationCount = 0;

    /**
     * Builds the exercise under relativeLayout: picture plus slot strip, the tile row ll2
     * (AddView2) and the sentence rows ll3 (AddView3). Reads compParam, layout1 and widths, so it
     * needs sendData to have run first.
     */
    void AddView(RelativeLayout relativeLayout) {
        rl = new RelativeLayout(mContext);
        relativeLayout.addView(rl);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        rl.setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(mContext);
        imageView.setId(R.id.index);
        RelativeLayout.LayoutParams imageParams;
        final LinearLayout linearLayout;
        // The second field of compParam[0] picks the mode: "1" gives a 170dp picture with a
        // horizontal strip of 60dp slots, anything else a 258dp picture with a vertical strip of
        // 40dp slots.
        if (compParam[0].split(",")[1].equals("1")) {
            imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 170));

            linearLayout = new LinearLayout(mContext);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams2.setMargins(0, UIUtils.dip2px(mContext, 89), 0, 0);
            linearLayout.setLayoutParams(layoutParams2);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 258));

            linearLayout = new LinearLayout(mContext);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams2.setMargins(0, UIUtils.dip2px(mContext, 36), 0, 0);
            linearLayout.setLayoutParams(layoutParams2);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
        }

        imageView.setLayoutParams(imageParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Log.e(TAG, "AddView:11 "+compParam[0] );
        // The first field of compParam[0] names the background picture.
        imageView.setImageBitmap(GetBitMap(compParam[0].split(",")[0]));
        rl.addView(imageView);
        rl.addView(linearLayout);

        // Every layout1 entry is drawn; only slot markers get ids, listeners and position
        // tracking.
        for (int i = 0; i < layout1.length; i++) {
            final ImageView iv = new ImageView(mContext);


            if (compParam[0].split(",")[1].equals("1")) {
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 60), UIUtils.dip2px(mContext, 60));
                if (i!=0){
                    layoutParams1.setMargins(UIUtils.dip2px(mContext, 11), 0, 0, 0);
                }
                iv.setImageBitmap(GetBitMap(layout1[i]));

                if (layout1[i].equals("wz_empty")) {
                    // Slot ids start at 1 and rise by one, so v.getId() - 1 in onClick indexes
                    // results. Only the first widths.length slots get an id and a place in lst.
                    // Extra slots get neither the click listener nor an id.
                    if  (idCount<widths.length){
                        iv.setOnClickListener(this);
                        idCount++;
                        iv.setId(idCount);
                        lst.add(iv);
                    }
                    // The listener is never removed, so it runs on every layout pass, but the
                    // locationCount guard lets only the first widths.length callbacks write, so
                    // positions are captured once and not refreshed later.
                    iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if  (locationCount<widths.length){
                                int[] postion_temp = new int[2];
                                iv.getLocationOnScreen(postion_temp);
                                widths[locationCount] = postion_temp[0];
                                heights[locationCount] = postion_temp[1];
                                locationCount++;
                            }

                        }
                    });
                }
                iv.setLayoutParams(layoutParams1);
                linearLayout.addView(iv);
            } else {
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 40), UIUtils.dip2px(mContext, 40));
                if (i!=0){
                    layoutParams1.setMargins(0, UIUtils.dip2px(mContext, 15), 0, 0);
                }
                iv.setImageBitmap(GetBitMap(layout1[i]));

                // Vertical-mode counterpart of the slot setup above, keyed on "wzsx_window"
                // instead of "wz_empty".
                if (layout1[i].equals("wzsx_window")) {
                    if  (idCount<widths.length){
                        iv.setOnClickListener(this);
                        idCount++;
                        iv.setId(idCount);
                        lst.add(iv);
                    }
                    iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if  (locationCount<widths.length){
                                int[] postion_temp = new int[2];
                                iv.getLocationOnScreen(postion_temp);
                                widths[locationCount] = postion_temp[0];
                                heights[locationCount] = postion_temp[1];
                                locationCount++;
                            }

                        }
                    });
                }
                iv.setLayoutParams(layoutParams1);
                linearLayout.addView(iv);
            }
        }

        // Tile row, centred and placed below the picture (R.id.index); its id lets ll3 be placed
        // below it.
        ll2 = new LinearLayout(mContext);
        ll2.setId(R.id.index1);
        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams2.addRule(RelativeLayout.BELOW, R.id.index);
        ll2.setLayoutParams(layoutParams2);
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        rl.addView(ll2);

        AddView2(ll2);

        final LinearLayout ll3 = new LinearLayout(mContext);
        // Places ll3 below the tile row with a left margin of the base width minus ll2's measured
        // width. Example: width 1080 and ll2 measuring 600 give a 480px margin.
        ll3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Once the fragment has lost its context the listener removes itself instead of
                // laying out.
                if (mContext==null){
                    ll3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }else {
                    RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams3.addRule(RelativeLayout.BELOW, R.id.index1);
                    ll3.setLayoutParams(layoutParams3);
                    int m = width - ll2.getMeasuredWidth();
                    ((RelativeLayout.LayoutParams) ll3.getLayoutParams()).setMargins(m, UIUtils.dip2px(mContext, 25), 0, 0);
                }

            }
        });
        ll3.setOrientation(LinearLayout.VERTICAL);
        rl.addView(ll3);

        AddView3(ll3);
    }

    /**
     * Adds one bordered 75dp box per layout2 name, each holding a 60dp draggable tile image.
     */
    void AddView2(LinearLayout liner) {

        for (int i = 0; i < layout2.length; i++) {
            RelativeLayout rl = new RelativeLayout(mContext);
            liner.addView(rl);
            rl.setBackgroundResource(R.drawable.bijiaoqi3border);

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 75), UIUtils.dip2px(mContext, 75));
            if (i != 0) {
                layoutParams1.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 30), 0, 0);
            } else {
                layoutParams1.setMargins(0,UIUtils.dip2px(mContext, 30),0, 0);
            }
            rl.setLayoutParams(layoutParams1);

            ImageView iv = new ImageView(mContext);
            // Id k+1 is the key both TouchEvent (layout2[id - 1]) and onClick (ll2.findViewById(i
            // + 1)) use to get back to the tile.
            iv.setId(i + 1);
            iv.setOnTouchListener(new TouchEvent());
            rl.addView(iv);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 60), UIUtils.dip2px(mContext, 60));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv.setLayoutParams(layoutParams);
            iv.setImageBitmap(GetBitMap("wz_" + layout2[i]));
        }
    }

    /**
     * Adds one tappable row per content2 entry, showing its tokens as images or text, and plays
     * that row's lsttext string when tapped.
     */
    void AddView3(LinearLayout linearLayout) {
        for (int i = 0; i < content2.length; i++) {
            final LinearLayout ll1 = new LinearLayout(mContext);
            linearLayout.addView(ll1);
            // Row id i indexes lsttext; Init adds exactly one string per content2 row, so the ids
            // line up.
            ll1.setId(i);
            ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "onClick: id"+view.getId() + "        "+  lsttext.get(view.getId()));
                    // The row's own speaker icon is stored in the shared IvPlayer field so the
                    // handler animates that icon.
                    IvPlayer = (ImageView) ll1.findViewWithTag("Player");
                    // Cancels any animation from a previous tap before restarting it.
                    mHandlers.removeCallbacks(runnable);
                    IvPlayer.setBackgroundResource(imgs[2]);
                    vp.play(new WeakReference<Activity>(getActivity()),1, true,lsttext.get(view.getId()),IvPlayer, lessonid, uid, itemIndex, "frag_"+view.getId());
                    // The animation starts 300ms after playback is requested and then reposts
                    // itself every 300ms.
                    mHandlers.postDelayed(runnable, 300);
                    vp.SetVoiceInterface(new VoiceCompleteInterface() {
                        @Override
                        public void Complete(int type) {
                            // Completion of type 1 stops the animation and leaves the icon on the
                            // imgs[2] frame.
                            if (type == 1) {
                                IvPlayer.setBackgroundResource(imgs[2]);
                                mHandlers.removeCallbacks(runnable);
                            }
                        }
                        @Override
                        public void progress(int index) {

                        }
                        @Override
                        public void paused(View v) {

                        }
                    });
                }
            });

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(0, UIUtils.dip2px(mContext, 5), 0, 0);
            ll1.setLayoutParams(layoutParams1);
            ll1.setOrientation(LinearLayout.HORIZONTAL);
            ll1.setGravity(Gravity.CENTER_VERTICAL);
            ImageView iv1 = new ImageView(mContext);
            iv1.setTag("Player");
            ll1.addView(iv1);
            LinearLayout.LayoutParams playerParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 12), UIUtils.dip2px(mContext, 12));
            iv1.setLayoutParams(playerParams);
            iv1.setBackgroundResource(R.drawable.play_3);
            iv1.setVisibility(View.GONE);

            // The test mirrors Init's fragment count; both branches build the same views.
            if (content2[i].split("_").length > 1) {
                for (int j = 0; j < content[i].length; j++) {
                    if (GetBitMap("wz_"+content[i][j])!=null){
                        ImageView iv = new ImageView(mContext);
                        ll1.addView(iv);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
                        layoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, UIUtils.dip2px(mContext, 5), 0);
                        iv.setLayoutParams(layoutParams);
                        // Mode "1" uses the "_tx" variant of each token image.
                        if (compParam[0].split(",")[1].equals("1")) {

                            iv.setImageBitmap(GetBitMap("wz_" + content[i][j]+"_tx"));
                        } else {
                            iv.setImageBitmap(GetBitMap("wz_" + content[i][j]));
                        }
                    }else {
                        TextView tv = new TextView(mContext);
                        tv.setText(content[i][j]);
                        Log.e(TAG, "AddView3: "+ j+"  "+(content[i].length - 1) );
                        // The last token of each row is coloured red, all others black.
                        if (  j == content[i].length - 1){
                            tv.setTextColor(getResources().getColor(R.color.textred));
                        }else {
                            tv.setTextColor(getResources().getColor(R.color.textblack));
                        }



                        tv.setTextSize(UIUtils.sp2px(mContext, 6.5f));
                        ll1.addView(tv);

                    }
                }
            } else {
                for (int j = 0; j < content[i].length; j++) {
                    if (GetBitMap("wz_" + content[i][j]) != null) {
                        ImageView iv = new ImageView(mContext);
                        ll1.addView(iv);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
                        layoutParams.setMargins(UIUtils.dip2px(mContext, 5), 0, UIUtils.dip2px(mContext, 5), 0);
                        iv.setLayoutParams(layoutParams);

                        if (compParam[0].split(",")[1].equals("1")) {

                            iv.setImageBitmap(GetBitMap("wz_" + content[i][j]+"_tx"));
                        } else {
                            iv.setImageBitmap(GetBitMap("wz_" + content[i][j]));
                        }
                    } else {
                        TextView tv = new TextView(mContext);
                        tv.setText(content[i][j]);
                        tv.setTextSize(UIUtils.sp2px(mContext, 6.5f));
                        ll1.addView(tv);
                        Log.e(TAG, "AddView3: "+ j+"  "+ (content[i].length -1));
                        if (  j == (content[i].length -1) ){
                            tv.setTextColor(getResources().getColor(R.color.textred));
                        }else {
                            tv.setTextColor(getResources().getColor(R.color.textblack));
                        }



                    }
                }
            }
        }

    }

    /**
     * comp split on "|": [0] "picture,mode", [1] slot strip before ":", [2] tile names, [3] spoken
     * fragments per row, [4] row tokens.
     */
    String[] compParam;

    @Override
    public void sendData(String title, String comp, String cnt, String require, String tip1, String tipurl1, String tip2, String tipurl2, String stp, String stpurl, String anl, String anlurl) {
        super.sendData(title, comp, cnt, require, tip1, tipurl1, tip2, tipurl2, stp, stpurl, anl, anlurl);
        this.require = require;
        // The "|" separator is escaped because String.split takes a regular expression.
        compParam = comp.split("\\|");
        String[] comp2 = compParam[1].split(":");
        layout1 = comp2[0].split(",");
        layout2 = compParam[2].split(",");
        content = new String[compParam[4].split(",").length][];
        content2 = compParam[3].split(",");
        // Each row of compParam[4] is split on ":" into its tokens.
        for (int i = 0; i < compParam[4].split(",").length; i++) {
            content[i] = compParam[4].split(",")[i].split(":");
        }
        correct = cnt.split(",");
        // The number of comma-separated answers in cnt sets how many slots get ids, recorded
        // positions and results entries.
        widths = new int[cnt.split(",").length];
        heights = new int[cnt.split(",").length];
        results = new String[cnt.split(",").length];
        // "" marks an empty slot for onClick, TouchEvent and makeCalculate.
        for (int i = 0; i < results.length; i++) {
            results[i] = "";
        }


        // Init runs last because it needs both content and content2 filled.
        Init();
    }

    /**
     * Number of slot ids handed out so far; ids are 1-based and follow layout1 order.
     */
    int idCount = 0;
    LinearLayout ll2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = View.inflate(mContext, R.layout.bijiaoqifragment6, null);
        v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.bijiaoqi6_rl);
        ll_content.addView(v);
        AddView(relativeLayout);
        // Created after the views are built; it is only used from the row click handlers.
        vp = new VoicePlayer();

        return baseview;
    }

    @Override
    public void onClick(View v) {
        // isSubmit gates both slot taps and tile drags.
        if (isSubmit) {
            if (compParam[0].split(",")[1].equals("1")) {
                ((ImageView) v).setImageBitmap(GetBitMap("wz_empty"));
                // Only the first tile whose name matches is restored, because the match sets
                // results to "" and later names no longer compare equal.
                for (int i = 0; i < layout2.length; i++) {
                    if (results[v.getId() - 1].equals(layout2[i])) {
                        Log.e(TAG, "onClick: " + i + "  " + results[v.getId() - 1]);
                        ((ImageView) ll2.findViewById(i + 1)).setVisibility(View.VISIBLE);
                        results[v.getId() - 1] = "";

                    }
                }
            } else {
                ((ImageView) v).setImageBitmap(GetBitMap("wzsx_window"));
                for (int i = 0; i < layout2.length; i++) {
                    if (results[v.getId() - 1].equals(layout2[i])) {
                        Log.e(TAG, "onClick: " + i + "  " + results[v.getId() - 1]);
                        ((ImageView) ll2.findViewById(i + 1)).setVisibility(View.VISIBLE);
                        results[v.getId() - 1] = "";
                    }
                }
            }

        }
    }

    /**
     * Floating copy of the tile being dragged; created on ACTION_DOWN, moved on ACTION_MOVE and
     * removed on ACTION_UP.
     */
    ImageView iv = null;

    /**
     * Drag handler for tiles: hides the tile, drags a copy, and on release drops it into the slot
     * under the finger or shows the tile again.
     */
    class TouchEvent implements View.OnTouchListener {

        @Override
        public boolean onTouch(final View view, MotionEvent event) {
            if (isSubmit) {
                // Raw screen coordinates, the same frame as the getLocationOnScreen values in
                // widths and heights.
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Keeps the parent from taking over the gesture, for example to scroll,
                        // while dragging.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        // The first drag notifies the base button-status callback once.
                        if (firstChangeBtnStatus) {
                            mChangeBtnStatusInterface.BtnStatusChange();
                            firstChangeBtnStatus = false;
                        }
                        view.setVisibility(View.INVISIBLE);
                        int[] p = new int[2];
                        view.getLocationOnScreen(p);
                        iv = new ImageView(mContext);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 60), UIUtils.dip2px(mContext, 60));
                        // The copy starts 25dp left of the tile, with the top converted from
                        // screen y to rl's frame by subtracting BaseLocation[1].
                        layoutParams.setMargins(p[0] - UIUtils.dip2px(mContext, 25), p[1] - BaseLocation[1], 0, 0);
                        iv.setLayoutParams(layoutParams);
                        iv.setImageBitmap(GetBitMap("wz_" + layout2[view.getId() - 1]));
                        rl.addView(iv);


                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Near the right edge the copy is placed left of the finger. Example at
                        // density 1: width 1080 and x 1050 give 1080 - 1029 = 51 < 81, so left = x
                        // - BaseLocation[0] - tile width. Otherwise left is x. Both height
                        // branches set the same top.
                        if ((width - (x - UIUtils.dip2px(mContext, 21))) < UIUtils.dip2px(mContext, 81)) {
                            if (height - y - BaseLocation[1] + UIUtils.dip2px(mContext, 11) < 0) {
                                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 60), UIUtils.dip2px(mContext, 60));
                                layoutParams1.setMargins(x - BaseLocation[0] - view.getWidth(), y - BaseLocation[1] - view.getHeight(), 0, 0);
                                iv.setLayoutParams(layoutParams1);
                            } else {
                                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 60), UIUtils.dip2px(mContext, 60));
                                layoutParams1.setMargins(x - BaseLocation[0] - view.getWidth(), y - BaseLocation[1] - view.getHeight(), 0, 0);
                                iv.setLayoutParams(layoutParams1);
                            }
                        } else {
                            if (height - y - BaseLocation[1] + UIUtils.dip2px(mContext, 11) < 0) {
                                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 60), UIUtils.dip2px(mContext, 60));
                                layoutParams1.setMargins(x, y - BaseLocation[1] - view.getHeight(), 0, 0);
                                iv.setLayoutParams(layoutParams1);
                            } else {
                                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 60), UIUtils.dip2px(mContext, 60));
                                layoutParams1.setMargins(x, y - BaseLocation[1] - view.getHeight(), 0, 0);
                                iv.setLayoutParams(layoutParams1);

                            }
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // Releases the parent's intercept block and removes the floating copy.
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        rl.removeView(iv);
                        // Becomes false once a slot accepts the drop, so later misses in the loop
                        // no longer re-show the tile.
                        boolean hasVisible = true;
                        for (int i = 0; i < widths.length; i++) {
                            // Horizontal hit window is -10dp to +60dp from the slot's x. Example
                            // at density 1: widths {100, 200} and x 210 give 110 for slot 0 (a
                            // miss, tile shown) and 10 for slot 1 (a hit, so y is checked).
                            if (x - widths[i] < UIUtils.dip2px(mContext, 60) && x - widths[i] > -UIUtils.dip2px(mContext, 10)) {
                                if (compParam[0].split(",")[1].equals("1")) {
                                    // Adding scrollY to the touch y lets the y recorded at layout
                                    // time be compared after the content has scrolled. The
                                    // vertical window in mode "1" is -30dp to +100dp.
                                    if ((svContent.getScrollY() + y - heights[i] < UIUtils.dip2px(mContext, 100) && svContent.getScrollY() + y - heights[i] > -UIUtils.dip2px(mContext, 30))) {
                                        view.setVisibility(View.INVISIBLE);
                                        // An empty slot takes the tile's name and image and the
                                        // tile stays hidden; a filled slot rejects the drop and
                                        // the tile reappears.
                                        if (results[i].equals("")) {
                                            lst.get(i).setImageBitmap(GetBitMap("wz_" + layout2[view.getId() - 1]));
                                            results[i] = layout2[view.getId() - 1];
                                        } else {
                                            view.setVisibility(View.VISIBLE);
                                        }


                                    } else {
                                        if (hasVisible) {
                                            view.setVisibility(View.VISIBLE);
                                        }
                                        // Skips the hasVisible reset, because this slot only
                                        // matched horizontally.
                                        continue;
                                    }

                                } else {
                                    Log.e(TAG, "onTouch: " + heights[i] + "  " + y + "     " + UIUtils.dip2px(mContext, 30));
                                    // Vertical mode uses a narrower window, -10dp to +30dp, to
                                    // match its smaller slots.
                                    if (svContent.getScrollY() + y - heights[i] < UIUtils.dip2px(mContext, 30 )&& svContent.getScrollY() + y - heights[i] > -UIUtils.dip2px(mContext, 10)  ) {
                                        view.setVisibility(View.INVISIBLE);
                                        if (results[i].equals("")) {
                                            lst.get(i).setImageBitmap(GetBitMap("wz_" + layout2[view.getId() - 1]));
                                            results[i] = layout2[view.getId() - 1];
                                        } else {
                                            view.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        if (hasVisible) {
                                            view.setVisibility(View.VISIBLE);
                                        }
                                        continue;
                                    }
                                }
                                hasVisible = false;
                            } else {
                                if (hasVisible) {
                                    view.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                }
            }
            // Events are always consumed, including when isSubmit is false.
            return true;
        }
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        boolean filled = true;
        for (int i = 0; i < results.length; i++) {
            if (results[i].equals("")) {
                filled = false;
                break;
            }
        }
        if (filled) {
            for (int i = 0; i < results.length; i++) {
                if (!results[i].equals(correct[i])) {
                    mCalculationInterface.Calculation(false, 1);
                    break;
                } else {
                    if (i == results.length - 1) {
                        mCalculationInterface.Calculation(true, 1);
                    }
                }
            }
        } else {
            mCalculationInterface.Calculation(false, 1);
        }
    }

    CalculationInterface mCalculationInterface;

    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        mCalculationInterface = calculationInterface;
    }

    /**
     * Speaker icon of the row currently playing; set on each row tap and read by the handler.
     */
    ImageView IvPlayer;
    int IMGcount = 0;
    /**
     * Reposts itself every 300ms and advances the frame counter until removeCallbacks stops it.
     */
    Runnable runnable  = new Runnable() {
        @Override
        public void run() {
            mHandlers.postDelayed(this, 300);
            IMGcount++;
            mHandlers.sendEmptyMessage(10);

        }
    };

    Handler mHandlers = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int index = IMGcount%3;
            IvPlayer.setBackgroundResource(imgs[index]);

        }
    };


}
