/*
 * Builds a measuring exercise: sendData splits the task string into images, sizes, a fill-in text
 * template and the expected answer, and onCreateView lays out a background picture, a row of
 * labels and answer boxes, and a draggable tool image at the bottom. In type "2" the tool is a
 * strip that, dropped over the picture, becomes a free ruler that can be dragged and, with tool
 * option "1", rotated. In other types each drop adds a fixed copy beside the previous ones.
 * Tapping a box opens the base popup, and the chosen symbol fills that box. makeCalculate compares
 * the joined box texts with the expected answer.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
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
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

public class CeliangFrag extends BaseFragment {
    /**
     * Width and height pair from compParam[2], split on commas; set only for type "2" and read
     * halved as dp sizes of the free ruler.
     */
    String[] compParam1;
    /**
     * Tool option; "1" shrinks the picture area to 291dp and adds the rotate button.
     */
    String toolParam;
    /**
     * Task type from sendData, never null; "2" selects the ruler strip mode.
     */
    String detailType;
    /**
     * Task parts split on "|": [0] background image, [1] tool image, [2] copy width (or a size
     * pair in type "2"), [3] text template, optional [4] start orientation.
     */
    String[] compParam;
    String compRequire;
    /**
     * Next answer box number; boxes get tags "tv_1", "tv_2", … so after building, AnswerTag is one
     * past the last box.
     */
    int AnswerTag=1;
    String input;
    /**
     * Offset from the finger to the dragged view's top-left, taken on ACTION_DOWN so the view
     * keeps its grip point while moving.
     */
    int marginx;
    int marginy;
    int[] location;
    Bitmap verticalBit;
    /**
     * Layout params shared by all drag handlers and rotateClick; LLTouch2 reuses the rotated
     * params once relayoutOnDrag is false.
     */
    RelativeLayout.LayoutParams lp;
    Bitmap Dragbitmap;
    ImageView iv;
    ImageView BackImg;
    /**
     * Number of fixed tool copies placed so far; also the slot index of the next copy.
     */
    int CurrentClickNum;
    /**
     * Ruler orientation, "vertical" or anything else; rotateClick switches it between "vertical"
     * and "other".
     */
    String flag;
    RelativeLayout.LayoutParams lp_ll_rotate;
    LinearLayout ll_rotate;
    /**
     * Lets the layout listeners made in getlinearlayout move the rotate button; rotateClick clears
     * it so the listeners it adds take over.
     */
    boolean BgetView = true;
    Bitmap horizontalBit;
    LinearLayout ll;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // sendData must have run before this, since AddView reads compParam, detailType and
        // toolParam.
        super.onCreateView(inflater, container, savedInstanceState);
        // NumCount is set to 4 before the base popup is first shown; Click later sets it to 2.
        NumCount = 4;
        AddView();
        showPopup(5,1,POPUP_DOWN);
        return baseview;
    }
    /**
     * Tag of the answer box last tapped; the symbol callback writes into the view with this tag.
     */
    String Stag;
    /**
     * Screen y of the picture area, refreshed on every layout pass; despite the names, heights and
     * widths hold a position, not a size.
     */
    int heights;
    /**
     * Screen x of the picture area, used with heights as the top-left corner for the drop tests.
     */
    int widths;
    /**
     * Creates every view of the screen inside ll_content: picture area, text rows, tool bar and
     * the optional rotate button.
     */
    void AddView()
    {
        final RelativeLayout rl = new RelativeLayout(mContext);
        rl.setId(R.id.index);
        // The listener is never removed, so widths and heights follow the picture area whenever
        // the layout changes.
        rl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] locations = new int[2];
                rl.getLocationOnScreen(locations);
                widths = locations[0];
                heights = locations[1];
            }
        });
        ll_content.addView(rl);
        RelativeLayout.LayoutParams lp;
        if (toolParam!=null && toolParam.equals("1"))
        {
            lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,
                    291),UIUtils.dip2px(mContext,291));
        }
        else {
            lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,
                    345),UIUtils.dip2px(mContext,345));
        }
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl.setLayoutParams(lp);
        // Called after rl has its id, since the text row is placed below R.id.index.
        AddTextView();
        BackImg = new ImageView(mContext);
        rl.addView(BackImg);
        // Wrap width with full height keeps the background picture at the area's height, centred.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        BackImg.setLayoutParams(lp1);
        BackImg.setImageBitmap(GetBitMap(compParam[0]));
        Dragbitmap = GetBitMap(compParam[1]);
        // The ruler's vertical form is the tool image turned by 270 degrees; rotateClick and
        // getlinearlayout switch between this bitmap and Dragbitmap.
        if (detailType.equals("2"))
        {
            Matrix m = new Matrix();
            m.setRotate(270);
            verticalBit = Bitmap.createBitmap(Dragbitmap, 0, 0, Dragbitmap.getWidth(), Dragbitmap.getHeight(), m, false);
        }

        if (detailType.equals("2"))
        {
            // In type "2" the whole 564x33dp strip is dragged, so the touch listener goes on the
            // container and moves it by its own layout params.
            rl_ivDrag = new LinearLayout(mContext);
            ll_content.addView(rl_ivDrag);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,564),UIUtils.dip2px(mContext,33));
            lp2.setMargins(UIUtils.dip2px(mContext,70),0,0,0);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl_ivDrag.setLayoutParams(lp2);
            rl_ivDrag.setOrientation(LinearLayout.HORIZONTAL);
            ImageView iv_drag = new ImageView(mContext);
            rl_ivDrag.addView(iv_drag);
            LinearLayout.LayoutParams lp1_ivDrag = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,564),UIUtils.dip2px(mContext,33));
            iv_drag.setLayoutParams(lp1_ivDrag);
            // LLTouch turns the strip into a free ruler when it is dropped over the picture.
            rl_ivDrag.setOnTouchListener(new LLTouch());
            iv_drag.setImageBitmap(Dragbitmap);
        }
        else {
            // Other types keep the tool image fixed in a 60dp bar at the bottom; Touch drags a
            // temporary copy instead.
            RelativeLayout rl1 = new RelativeLayout(mContext);
            ll_content.addView(rl1);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,60));
            lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rl1.setLayoutParams(lp2);
            ImageView iv_drag = new ImageView(mContext);
            rl1.addView(iv_drag);
            RelativeLayout.LayoutParams lp1_ivDrag = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp1_ivDrag.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv_drag.setLayoutParams(lp1_ivDrag);
            iv_drag.setOnTouchListener(new Touch());
            iv_drag.setImageBitmap(Dragbitmap);
        }

        // With tool option "1" a round 36dp rotate button is added, hidden until a ruler exists
        // and the layout listeners place it.
        if (toolParam!=null && toolParam.equals("1"))
        {
            ll_rotate = new LinearLayout(mContext);
            ll_rotate.setVisibility(View.INVISIBLE);
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            ll_rotate.addView(relativeLayout);
            // Kept as a field so the layout listeners can set its margins to move the button next
            // to the ruler.
            lp_ll_rotate = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,36),UIUtils.dip2px(mContext,36));
            LinearLayout.LayoutParams lp1_ivrotate = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,36),UIUtils.dip2px(mContext,36));
            relativeLayout.setBackgroundResource(R.drawable.circle_38bb00);
            relativeLayout.setLayoutParams(lp1_ivrotate);
            ll_content.addView(ll_rotate);
            ImageView iv_rotate = new ImageView(mContext);
            relativeLayout.addView(iv_rotate);
            iv_rotate.setBackgroundResource(R.drawable.ruler_rotate);
            RelativeLayout.LayoutParams lp1_ivRotate = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,18),UIUtils.dip2px(mContext,18));
            lp1_ivRotate.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv_rotate.setLayoutParams(lp1_ivRotate);
            iv_rotate.setOnClickListener(new rotateClick());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bitmaps are dropped only when the fragment is destroyed.
        verticalBit = null;
        Dragbitmap = null;
        System.gc();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds the text template compParam[3] as rows of labels and answer boxes, and hooks up the
     * symbol callback that fills the boxes.
     */
    void AddTextView()
    {
        ll = new LinearLayout(mContext);
        ll.setId(R.id.index1);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.BELOW,R.id.index);
        lp.setMargins(0,UIUtils.dip2px(mContext,24),0,0);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(lp);
        ll_content.addView(ll);
        String[] aa;
        String[] bb;
        try {
            // "br/" separates rows and "," separates cells; any failure, for example compParam
            // with fewer than four parts, leaves both rows empty. Example: "5,,cm" gives the label
            // "5", one box and the label "cm".
            aa = compParam[3].split("br/");
            bb = aa[0].split(",");
        }catch (Exception e)
        {
            aa = new String[]{};
            bb = new String[]{};
        }
        // Java split drops trailing empty strings, so an empty cell at the end of a row makes no
        // box; only rows one and two are built.
        for (int i = 0;i<bb.length;i++)
        {
            // An empty cell is an answer box: a 36dp bordered square with 10dp side margins whose
            // tag and id carry the box number.
            if (bb[i].equals("")) {
                TextView tv = new TextView(mContext);
                tv.setTag("tv_" +AnswerTag);
                tv.setId(AnswerTag);
                AnswerTag++;
                ll.addView(tv);
                LinearLayout.LayoutParams lp_tv = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36),UIUtils.dip2px(mContext, 36));
                tv.setGravity(Gravity.CENTER);
                lp_tv.setMargins(UIUtils.dip2px(mContext, 10),0,UIUtils.dip2px(mContext, 10),0);
                tv.setTextSize(UIUtils.px2sp(mContext,36));
                tv.setLayoutParams(lp_tv);
                tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                tv.setOnClickListener(new Click());
            }
            else {
                TextView tv = new TextView(mContext);
                ll.addView(tv);
                LinearLayout.LayoutParams lp_tv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext, 36));
                // A label gets a 10dp left gap only after another label; a box already brings its
                // own 10dp margins.
                if (i>0 && !bb[i-1].equals("")) {
                    lp_tv.setMargins(UIUtils.dip2px(mContext,10), 0, 0, 0);
                }
                tv.getPaint().setFakeBoldText(true);
                tv.setLayoutParams(lp_tv);
                tv.setGravity(Gravity.CENTER);
                tv.setText(bb[i]);
                tv.setTextSize(UIUtils.px2sp(mContext, 36));
            }
        }
        // The second row sits 12dp below the first.
        if (aa.length>1){
            LinearLayout ll2 = new LinearLayout(mContext);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp2.addRule(RelativeLayout.BELOW,R.id.index1);
            lp2.setMargins(0,UIUtils.dip2px(mContext,12),0,0);
            ll2.setOrientation(LinearLayout.HORIZONTAL);
            ll2.setLayoutParams(lp2);
            ll_content.addView(ll2);
            String[] bb2 = aa[1].split(",");
            for (int i = 0;i<bb2.length;i++)
            {
                if (bb2[i].equals("")) {
                    TextView tv = new TextView(mContext);
                    tv.setTag("tv_" + AnswerTag);
                    Log.e(TAG, "AddTextView: "+AnswerTag );
                    tv.setId(AnswerTag);
                    AnswerTag++;
                    ll2.addView(tv);
                    LinearLayout.LayoutParams lp_tv = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 36),UIUtils.dip2px(mContext, 36));
                    tv.setGravity(Gravity.CENTER);
                    lp_tv.setMargins(UIUtils.dip2px(mContext, 10),0,UIUtils.dip2px(mContext, 10),0);
                    tv.setTextSize(UIUtils.px2sp(mContext,36));
                    tv.setLayoutParams(lp_tv);
                    tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                    tv.setOnClickListener(new Click());
                }
                else {
                    TextView tv = new TextView(mContext);
                    ll2.addView(tv);
                    LinearLayout.LayoutParams lp_tv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext, 36));
                    if (i>0 && !bb2[i-1].equals("")) {
                        lp_tv.setMargins(UIUtils.dip2px(mContext,10), 0, 0, 0);
                    }
                    tv.getPaint().setFakeBoldText(true);
                    tv.setLayoutParams(lp_tv);
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(bb2[i]);
                    tv.setTextSize(UIUtils.px2sp(mContext, 36));
                }
            }
        }
        // Called with the symbol picked in the base popup; does nothing when no view carries Stag,
        // so no box has been chosen yet.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String s) {
                Log.e(TAG, "getSymbolText: "+s+"  "+selectID );
                TextView tv = baseview.findViewWithTag(Stag);
                if (tv == null) return;
                tv.setText(s);
                input = s;
                // The base button status changes only on the first symbol entered.
                if (firstChangeBtnStatus) {
                    firstChangeBtnStatus = false;
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
            }
        });
    }



    /**
     * True until the first rotation; while true LLTouch2 builds fresh unrotated layout params on
     * each touch down.
     */
    boolean relayoutOnDrag = true;
    /**
     * Drags a temporary copy of the tool image; dropping it with its top-left inside the picture
     * area adds a fixed copy in the next slot.
     */
    class Touch implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x = (int)event.getRawX();
            int y = (int)event.getRawY();
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Stops parents from taking over the gesture so the move and up events reach
                    // this listener.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    iv = new ImageView(mContext);
                    ll_content.addView(iv);
                    // The floating copy starts at the tool's screen position and size, and lp is
                    // reused by the move steps.
                    lp = new RelativeLayout.LayoutParams(v.getMeasuredWidth(),v.getMeasuredHeight());
                    lp.setMargins(location[0],location[1],0,0);
                    iv.setImageBitmap(Dragbitmap);
                     iv.setLayoutParams(lp);
                    break;
                case MotionEvent.ACTION_MOVE:
                    {
                        // Centres the copy on the finger; the raw y is shifted by BaseLocation[1]
                        // to give the top margin.
                        lp.setMargins(x-v.getMeasuredWidth()/2, y-BaseLocation[1]-v.getMeasuredHeight()/2, 0, 0);
                        iv.setLayoutParams(lp);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled drag only removes the floating copy, so nothing is placed.
                    ll_content.removeView(iv);
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    int[] location2 = new int[2];
                    iv.getLocationOnScreen(location2);
                    ll_content.removeView(iv);
                    // The test uses the copy's top-left corner and a 345dp square from the corner
                    // widths, heights.
                    if (location2[0]>widths && location2[0] <widths+ UIUtils.dip2px(mContext,345) && location2[1]>heights && location2[1]<heights+UIUtils.dip2px(mContext,345)) {
                        // compRequire serves in makeCalculate as the expected answer text, one
                        // number a box joined by commas; its largest number is the maximum
                        // number of copies.
                        if (CurrentClickNum<java.util.Arrays.stream(compRequire.split(",")).mapToInt(Integer::parseInt).max().getAsInt()) {
                            ImageView iv2 = new ImageView(mContext);
                            // Each copy is compParam[2]/2 dp wide, integer division, and sits at
                            // the background's top. Example: compParam[2] "60" gives 30dp, so with
                            // CurrentClickNum 2 the third copy starts 60dp right of the
                            // background's left edge.
                            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Integer.parseInt(compParam[2])/2), RelativeLayout.LayoutParams.WRAP_CONTENT);
                            int[] b = new int[2];
                            BackImg.getLocationOnScreen(b);
                            lp2.setMargins(UIUtils.dip2px(mContext, Integer.parseInt(compParam[2])/2)*CurrentClickNum+b[0], b[1], 0, 0);
                            iv2.setImageBitmap(Dragbitmap);
                            iv2.setLayoutParams(lp2);
                            ll_content.addView(iv2);
                            CurrentClickNum++;
                        }
                    }
                    break;
            }
            // Returns true for every event so the view keeps receiving the rest of the gesture.
            return true;
        }
    }

    /**
     * Moves the type "2" tool strip with the finger; dropping it with its top edge within the
     * picture area's height hides it and creates the free ruler.
     */
    class LLTouch implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x = (int)event.getRawX();
            int y = (int)event.getRawY();
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    marginx = location[0]-x;
                    marginy = location[1]-y;
                    // Layout params are rebuilt at the strip's current screen spot so margins can
                    // place it freely from now on.
                    lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,564),UIUtils.dip2px(mContext,33));
                    lp.setMargins(location[0],location[1]-BaseLocation[1],0,0);
                     v.setLayoutParams(lp);
                    break;
                case MotionEvent.ACTION_MOVE:
                    {
                        // Keeps the finger's grip offset, less half the strip's height; the raw y
                        // is shifted by BaseLocation[1] as elsewhere.
                        lp.setMargins(x+marginx, y+marginy-BaseLocation[1]-v.getMeasuredHeight()/2, 0, 0);
                        v.setLayoutParams(lp);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    int[] location2 = new int[2];
                    v.getLocationOnScreen(location2);
                    // Only the vertical position is tested, between heights and heights plus
                    // 345dp.
                    if (location2[1]>heights && location2[1] <heights+UIUtils.dip2px(mContext,345)) {
                        if (detailType.equals("2")){
                            //垂直放置
                            v.setVisibility(View.INVISIBLE);
                            // The ruler is built at the raw finger position and gets its own drag
                            // handler, LLTouch2.
                            ll_drag = getlinearlayout(x,y);
                            ll_drag.setOnTouchListener(new LLTouch2());
                            ll_content.addView(ll_drag);

                        }
                        else {
                            int cellIndex = (location2[0]-widths)/UIUtils.dip2px(mContext,Integer.parseInt(compParam[2])/2);
                            ImageView iv2 = new ImageView(mContext);
                            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Integer.parseInt(compParam[2])/2), RelativeLayout.LayoutParams.WRAP_CONTENT);
                            int[] b = new int[2];
                            BackImg.getLocationOnScreen(b);
                            lp2.setMargins(widths+UIUtils.dip2px(mContext, Integer.parseInt(compParam[2])/2)*cellIndex, b[1], 0, 0);
                            iv2.setImageBitmap(Dragbitmap);
                            iv2.setLayoutParams(lp2);
                            ll_content.addView(iv2);
                        }

                    }
                    break;
            }
            return true;
        }
    }

    /**
     * Returns a container holding one ruler image sized compParam1[0]/2 by compParam1[1]/2 dp
     * (integer division) in the orientation given by flag. Example: compParam1 "40,600" gives 20dp
     * by 300dp.
     */
    LinearLayout getlinearlayout(int x,int y)
    {

        // This local ll shadows the field ll, and the layout listeners below refer to this new
        // container.
        LinearLayout ll = new LinearLayout(mContext);
        if (flag.equals("vertical"))
        {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Integer.parseInt(compParam1[0])/2),UIUtils.dip2px(mContext, Integer.parseInt(compParam1[1])/2));
            // A vertical ruler starts at the top with its left edge at the finger's x.
            lp.setMargins(x,0,0,0);
            ll.setLayoutParams(lp);
            ImageView iv_drag = new ImageView(mContext);
            LinearLayout.LayoutParams lp1_ivHorizontal = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,Integer.parseInt(compParam1[0])/2),UIUtils.dip2px(mContext,Integer.parseInt(compParam1[1])/2));
            iv_drag.setLayoutParams(lp1_ivHorizontal);
            ll.setOrientation(LinearLayout.VERTICAL);
            iv_drag.setImageBitmap(verticalBit);
            ll.addView(iv_drag);
            if (toolParam!=null && toolParam.equals("1"))
            {
                // Runs on every layout pass and is never removed; BgetView stops it after the
                // first rotation. It places the 36dp button centred below the ruler, 10dp under
                // its bottom edge.
                ll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (BgetView) {
                            ll_rotate.setVisibility(View.VISIBLE);
                            int[] vlocation = new int[2];
                            ll.getLocationOnScreen(vlocation);
                            Log.e(TAG, "onGlobalLayout:location "+vlocation[1]+"   height  "+ll.getMeasuredHeight()+"   "+vlocation[1]+ll.getMeasuredHeight());
                            lp_ll_rotate.setMargins(vlocation[0]+ll.getMeasuredWidth()/2 - UIUtils.dip2px(mContext, 18), vlocation[1]+ll.getMeasuredHeight()+UIUtils.dip2px(mContext, 10)-BaseLocation[1], 0, 0);
                            ll_rotate.setLayoutParams(lp_ll_rotate);
                        }
                    }
                });
            }
        }
        else {
            // A horizontal ruler starts with its top-left corner at the finger position.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Integer.parseInt(compParam1[0])/2),UIUtils.dip2px(mContext, Integer.parseInt(compParam1[1])/2));
            lp.setMargins(x,y,0,0);
            ll.setLayoutParams(lp);

            ImageView iv_drag = new ImageView(mContext);
            LinearLayout.LayoutParams lp1_ivHorizontal = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,Integer.parseInt(compParam1[0])/2),UIUtils.dip2px(mContext,Integer.parseInt(compParam1[1])/2));
            iv_drag.setLayoutParams(lp1_ivHorizontal);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            iv_drag.setImageBitmap(Dragbitmap);
            ll.addView(iv_drag);
            if (toolParam!=null && toolParam.equals("1"))
            {
                // Places the rotate button 10dp left of the ruler's left edge and vertically
                // centred, 18dp being half the button.
                ll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (BgetView) {
                            ll_rotate.setVisibility(View.VISIBLE);
                            int[] vlocation = new int[2];
                            ll.getLocationOnScreen(vlocation);
                            lp_ll_rotate.setMargins(vlocation[0] - UIUtils.dip2px(mContext, 10), vlocation[1] + ll.getMeasuredHeight() / 2 - UIUtils.dip2px(mContext, 18), 0, 0);
                            ll_rotate.setLayoutParams(lp_ll_rotate);
                        }
                    }
                });
            }
        }

        return ll;
    }
    class ivClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if (CurrentClickNum<java.util.Arrays.stream(compRequire.split(",")).mapToInt(Integer::parseInt).max().getAsInt()) {
                ImageView iv = new ImageView(mContext);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Integer.parseInt(compParam[2])/2), RelativeLayout.LayoutParams.WRAP_CONTENT);
                int[] b = new int[2];
                BackImg.getLocationOnScreen(b);
                lp.setMargins(UIUtils.dip2px(mContext, Integer.parseInt(compParam[2])/2)*CurrentClickNum+b[0], b[1], 0, 0);
                iv.setImageBitmap(Dragbitmap);
                iv.setLayoutParams(lp);
                ll_content.addView(iv);
                CurrentClickNum++;
            }
        }
    }
    /**
     * Selects an answer box and opens the base popup above it, using two layout passes to measure
     * the popup before placing it.
     */
    class Click implements View.OnClickListener
    {

        @Override
        public void onClick(View v) {
            // selectID and Stag mark the box that the symbol callback will fill.
            selectID = v.getId();
            Stag = (String)v.getTag();
            Log.e(TAG, "onClick:dianjid tag "+selectID );
            NumCount = 2;
            location = new int[2];
            v.getLocationOnScreen(location);
            // The first show sits below the box and uses popwidth from before; it is there so the
            // popup gets measured.
            pw.showAtLocation(ll_content, Gravity.LEFT|Gravity.TOP, location[0]-popwidth, location[1]+UIUtils.dip2px(mContext,51));
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Half the popup width centres it on the box's left edge, and its full height
                    // lets it be placed above the box.
                    popwidth = pw.getContentView().getMeasuredWidth()/2;
                    popheight = pw.getContentView().getMeasuredHeight();
                    pw.dismiss();
                    // Shown again 21dp above the box, now that its size is known.
                    pw.showAtLocation(baseview, Gravity.LEFT|Gravity.TOP, location[0]-popwidth, location[1]- popheight -UIUtils.dip2px(mContext,21));
                    // After the reopen, the arrow offset is the distance from the popup's left
                    // edge to the box plus 20dp. Each listener removes itself once it has run.
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] l = new int[2];
                            popupview.getLocationOnScreen(l);
                            int margin = location[0]-l[0]+UIUtils.dip2px(mContext,20);
                            ChangeSanjiao(margin);
                        }
                    });
                }
            });
        }
    }

    /**
     * Tool strip container in type "2"; LLTouch hides it after a drop.
     */
    LinearLayout rl_ivDrag;
    /**
     * The free ruler made by LLTouch; rotateClick needs it to exist before it does anything.
     */
    LinearLayout ll_drag;
    /**
     * Drags the free ruler with the finger, keeping the grip offset; unlike LLTouch there is no
     * drop test on release.
     */
    class LLTouch2 implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x = (int)event.getRawX();
            int y = (int)event.getRawY();
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    marginx = location[0]-x;
                    marginy = location[1]-y;
                    // After a rotation lp holds the swapped size set by rotateClick, so it must
                    // not be rebuilt here; both branches set the same size.
                    if (relayoutOnDrag) {
                        if (flag.equals("vertical")) {
                            lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Integer.parseInt(compParam1[0])/2), UIUtils.dip2px(mContext, Integer.parseInt(compParam1[1])/2));
                            lp.setMargins(location[0], location[1] - BaseLocation[1], 0, 0);
                        } else {
                            lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Integer.parseInt(compParam1[0])/2), UIUtils.dip2px(mContext, Integer.parseInt(compParam1[1])/2));
                            lp.setMargins(location[0], location[1] - BaseLocation[1], 0, 0);
                        }
                    }
                    v.setLayoutParams(lp);
                    break;
                case MotionEvent.ACTION_MOVE:
                    {
                        // The grip offset keeps the ruler under the finger; BaseLocation[1] turns
                        // the raw y into a top margin.
                        lp.setMargins(x+marginx, y+marginy-BaseLocation[1], 0, 0);
                        v.setLayoutParams(lp);

                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return true;
        }
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        Log.e(TAG, "makeCalculate:AnswerTag "+AnswerTag );
        String s = "";
        // Box tags start at 1, so "tv_0" is never found and only takes the logging branch.
        for (int i=0;i<AnswerTag;i++){
            TextView v = (TextView)ll_content.findViewWithTag("tv_"+i);
            if (v!=null)
            {
                Log.e(TAG, "makeCalculate:i "+i );
                // Each box adds its text and a comma. Example: boxes "3" and "5" give "3,5,".
                s+=v.getText().toString()+",";
            }
            else {
                Log.e(TAG, "makeCalculate:kong "+i );
            }
        }
        // Only one trailing comma is removed, so "3,5," becomes "3,5"; an empty last box leaves
        // "3," which then has to equal compRequire exactly.
        if (s.endsWith(","))
        s = s.substring(0,s.length()-1);
        Log.e(TAG, "makeCalculate:content "+s+" compRequire  "+compRequire );
        // An exact string match with compRequire; spaces or a different number format count as
        // wrong.
        if (s.equals(compRequire))
            mCalculationInterface.Calculation(true,1);
        else
            mCalculationInterface.Calculation(false,1);
    }

    @Override
    public void sendData(String type, String compParam,String compRequire,String require,String ToolParam,String ResultData,String Language,String AndroidDetailUrl,String IosDetailUrl,String SetId,String OrderId,String Name) {
        super.sendData(type, compParam, compRequire,require, ToolParam, ResultData, Language, AndroidDetailUrl,IosDetailUrl,SetId,OrderId,Name);
        detailType = type==null?"":type;
        // "|" is escaped because split takes a regular expression.
        String[] aa = compParam.split("\\|");
        this.compParam = aa;
        this.compRequire = compRequire;
        this.require = require;
        // flag stays unset when the task string has four parts or fewer.
        if (aa.length>4)
            flag = this.compParam[4];
        if (detailType.equals("2")){
            // In type "2" compParam[2] carries a comma-separated width and height pair instead of
            // a single width.
            compParam1 = this.compParam[2].split(",");
        }
        toolParam = ToolParam;
    }


    /**
     * Turns the free ruler between vertical and horizontal by swapping its size and bitmap, then
     * lets a layout listener move the rotate button next to it.
     */
    class rotateClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            int[] vlocation = new int[2];
            // Stops the listeners from getlinearlayout, so only the listeners added here place the
            // button.
            BgetView = false;
            if (ll_drag!=null) {
                // Keeps LLTouch2 from rebuilding lp with the unrotated size on the next drag.
                relayoutOnDrag = false;
                ll_drag.getLocationOnScreen(vlocation);
                if (flag.equals("vertical")) {
                    // Horizontal form: width and height from compParam1 are swapped, and the ruler
                    // moves to the top, width/2 from the left.
                    lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Integer.parseInt(compParam1[1])/2), UIUtils.dip2px(mContext, Integer.parseInt(compParam1[0])/2));
                    lp.setMargins(width / 2, 0, 0, 0);
                    ll_drag.setBackgroundColor(getResources().getColor(R.color.red));
                    ll_drag.setLayoutParams(lp);
                    ImageView v2 = (ImageView) ll_drag.getChildAt(0);
                    v2.setImageBitmap(Dragbitmap);
                    v2.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, Integer.parseInt(compParam1[1])/2), UIUtils.dip2px(mContext, Integer.parseInt(compParam1[0])/2)));
                    ll_drag.setOrientation(LinearLayout.HORIZONTAL);
                    flag = "other";
                    // A new listener is added on each rotation and none are removed; the flag
                    // check lets only those matching the current orientation move the button, 46dp
                    // left of the ruler and vertically centred.
                    ll_drag.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (flag.equals("other")) {
                                ll_rotate.setVisibility(View.VISIBLE);
                                int[] vlocation = new int[2];
                                ll_drag.getLocationOnScreen(vlocation);
                                lp_ll_rotate.setMargins(vlocation[0] - UIUtils.dip2px(mContext, 46), vlocation[1] + ll_drag.getMeasuredHeight() / 2 - BaseLocation[1] - UIUtils.dip2px(mContext, 18), 0, 0);
                                ll_rotate.setLayoutParams(lp_ll_rotate);

                            }
                        }
                    });
                } else {

                    // Back to the vertical form with the unswapped size and the turned bitmap,
                    // again at the top and width/2 from the left.
                    lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Integer.parseInt(compParam1[0])/2), UIUtils.dip2px(mContext, Integer.parseInt(compParam1[1])/2));
                    lp.setMargins(width / 2, 0, 0, 0);
                    ll_drag.setLayoutParams(lp);
                    ll_drag.setBackgroundColor(getResources().getColor(R.color.red));
                    ImageView v2 = (ImageView) ll_drag.getChildAt(0);
                    v2.setImageBitmap(verticalBit);
                    v2.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, Integer.parseInt(compParam1[0])/2), UIUtils.dip2px(mContext, Integer.parseInt(compParam1[1])/2)));
                    ll_drag.setOrientation(LinearLayout.VERTICAL);
                    flag = "vertical";
                    // Places the button centred below the vertical ruler, 10dp under it, as
                    // getlinearlayout does.
                    ll_drag.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (flag.equals("vertical")) {
                                int[] vlocation = new int[2];
                                ll_drag.getLocationOnScreen(vlocation);
                                ll_rotate.setVisibility(View.VISIBLE);
                                Log.e(TAG, "onGlobalLayout:location "+vlocation[1]+"   height  "+ll_drag.getMeasuredHeight()+"   "+vlocation[1]+ll_drag.getMeasuredHeight());
                                lp_ll_rotate.setMargins(vlocation[0] + ll_drag.getMeasuredWidth() / 2 - UIUtils.dip2px(mContext, 18), vlocation[1] + ll_drag.getMeasuredHeight() + UIUtils.dip2px(mContext, 10) - BaseLocation[1], 0, 0);
                                ll_rotate.setLayoutParams(lp_ll_rotate);

                            }
                        }
                    });
                }

            }
        }
    }
}
