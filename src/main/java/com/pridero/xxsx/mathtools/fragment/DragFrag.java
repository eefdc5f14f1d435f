/*
 * Builds a drag-and-drop question: a row of draggable images above a row of labelled target boxes,
 * optionally under a question picture, and grades which image went into which box. sendData must
 * run before onCreateView, because it fills the arrays that AddView reads. While a top-row image
 * is dragged, Touch feeds ACTION_DOWN, ACTION_MOVE and ACTION_UP, which move a floating copy
 * inside ll_content and, on release, hit-test it against the target positions in lst_width and
 * lst_height. Each accepted drop is kept in lst_view as image name plus target index. DragImgTouch
 * undoes a drop, and makeCalculate compares lst_view with compRequire2.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DragFrag extends BaseFragment {
    String[] toolParam;//图片放置位置参数
    String[] compRequire;//拖动图片参数
    String[] compRequire1;//组件参数
    String[] compRequire1_1;//可拖动的图片
    String[] compRequire1_2;//放置目标名称
    String[] compRequire2;//正确答案
    String compParam;//题图
    String detailType;
    /**
     * Side in dp of each draggable image, of the floating copy and of the drop slot inside a
     * target; ACTION_UP also derives its hit tolerances from it.
     */
    int Image_Drag = 75;
    /**
     * Side in dp of each target box; ACTION_UP adds it to a target's screen position to get the
     * box's far edge.
     */
    int Image_target = 75;
    int offset_x;//图片拖动时候左右偏移
    int offset_y;//图片拖动时候上下偏移
    /**
     * Holds both rows; Touch stops it from intercepting, so a vertical drag moves the image
     * instead of scrolling.
     */
    ScrollView sv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // AddView adds its views into ll_content, so it runs after super.onCreateView and before
        // baseview is returned.
        AddView();
        return baseview;
    }

    void AddView() {
        // An empty compParam means no question picture, so AddImg is skipped; compParam must
        // already be set by sendData or equals throws.
        if (!compParam.equals("")) {
            AddImg();
        }
        AddCenterDrag();
    }

    void AddImg() {
        RelativeLayout rlImg = new RelativeLayout(mContext);
        // This id is what the ScrollView's BELOW rule points at.
        rlImg.setId(R.id.index);
        ll_content.addView(rlImg);
        RelativeLayout.LayoutParams params_rlImg = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345F), UIUtils.dip2px(mContext, 180F));
        params_rlImg.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params_rlImg.setMargins(0, UIUtils.dip2px(mContext, 30F), 0, 0);
        rlImg.setLayoutParams(params_rlImg);

        ImageView iv = new ImageView(mContext);
        rlImg.addView(iv);
        iv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        iv.setImageBitmap(GetBitMap(compParam));
    }

    void AddCenterDrag() {
        sv = new ScrollView(mContext);
        RelativeLayout.LayoutParams params_sv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params_sv.addRule(RelativeLayout.BELOW, R.id.index);
        sv.setLayoutParams(params_sv);
        ll_content.addView(sv);

        RelativeLayout rlCenter = new RelativeLayout(mContext);
        rlCenter.setLayoutParams(new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        sv.addView(rlCenter);
        LinearLayout ll = new LinearLayout(mContext);
        rlCenter.addView(ll);
        ll.setId(R.id.index1);
        RelativeLayout.LayoutParams params_ll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params_ll.setMargins(0, UIUtils.dip2px(mContext, 42F), 0, 0);
        params_ll.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll.setLayoutParams(params_ll);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        // One square cell per draggable name; the tag holds the name so ACTION_DOWN and ACTION_UP
        // can rebuild its bitmap and DragImgTouch can find this view again.
        for (int i = 0; i < compRequire1_1.length; i++) {
            RelativeLayout rl = new RelativeLayout(mContext);//拖拽图片
            ll.addView(rl);
            LinearLayout.LayoutParams params_rl = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, Image_Drag), UIUtils.dip2px(mContext, Image_Drag));
            if (i != 0) {
                params_rl.setMargins(UIUtils.dip2px(mContext, 10F), 0, 0, 0);
            }
            rl.setLayoutParams(params_rl);

            ImageView iv = new ImageView(mContext);
            iv.setOnTouchListener(new Touch());
            rl.addView(iv);
            iv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            iv.setImageBitmap(GetBitMap(compRequire1_1[i]));
            iv.setTag(compRequire1_1[i]);
        }
        LinearLayout ll1 = new LinearLayout(mContext);
        rlCenter.addView(ll1);
        ll1.setId(R.id.index2);
        RelativeLayout.LayoutParams params_ll1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params_ll1.setMargins(0, UIUtils.dip2px(mContext, 42F), 0, 0);
        params_ll1.addRule(RelativeLayout.BELOW, R.id.index1);
        params_ll1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll1.setLayoutParams(params_ll1);
        ll1.setOrientation(LinearLayout.HORIZONTAL);

        // One vertical column per target name: the box first, its label under it.
        for (int i = 0; i < compRequire1_2.length; i++) {
            LinearLayout ll_target = new LinearLayout(mContext);
            ll1.addView(ll_target);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.setMargins(UIUtils.dip2px(mContext, 15F), 0, 0, 0);
            }
            ll_target.setLayoutParams(params);
            ll_target.setOrientation(LinearLayout.VERTICAL);

            final RelativeLayout rl = new RelativeLayout(mContext);//目标
            // ACTION_UP finds the box through this tag, and the index i is what lst_view records
            // for it.
            rl.setTag("target" + i);
            rl.setBackgroundResource(R.drawable.xuxian_c12_w2_5e5e5e_5_5);
            ll_target.addView(rl);
            LinearLayout.LayoutParams params_rl = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, Image_target), UIUtils.dip2px(mContext, Image_target));
            params_rl.gravity = Gravity.CENTER_HORIZONTAL;
            rl.setLayoutParams(params_rl);

            // The one-element array lets the anonymous listener clear its own flag, so each box
            // appends its screen position only on its first layout pass; ACTION_UP overwrites
            // these entries by index before using them.
            final boolean[] b = {true};
            rl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (b[0]) {
                        b[0] = false;
                        int[] location = new int[2];
                        rl.getLocationOnScreen(location);
                        lst_width.add(location[0]);
                        lst_height.add(location[1]);
                    }
                }
            });

            ImageView iv = new ImageView(mContext);
            rl.addView(iv);
            iv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Child 0 shows the box's picture; boxes beyond the length of toolParam get none.
            if (i < toolParam.length) iv.setImageBitmap(GetBitMap(toolParam[i]));

            // Child 1 is the drop slot: ACTION_UP writes into getChildAt(1), so it must stay the
            // second child.
            ImageView iv2 = new ImageView(mContext);//拖拽图片
            rl.addView(iv2);
            iv2.setOnTouchListener(new DragImgTouch());
            RelativeLayout.LayoutParams params_iv2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Image_Drag), UIUtils.dip2px(mContext, Image_Drag));
            params_iv2.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv2.setLayoutParams(params_iv2);

            TextView tv = new TextView(mContext);
            ll_target.addView(tv);
            LinearLayout.LayoutParams params_tv = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, Image_Drag), LinearLayout.LayoutParams.WRAP_CONTENT);
            tv.setGravity(Gravity.CENTER);
            params_tv.setMargins(0, UIUtils.dip2px(mContext, 12F), 0, 0);
            params_tv.gravity = Gravity.CENTER_HORIZONTAL;
            // The "_blank" placeholder added in sendData is shown as an empty label.
            if (compRequire1_2[i].equals("_blank")) tv.setText("");
            else tv.setText(compRequire1_2[i]);
            tv.setTextSize(16F);
            tv.setLayoutParams(params_tv);
            tv.setTextColor(getResources().getColor(R.color.titleSelect));
        }
    }

    List<Integer> lst_width = new ArrayList<>();
    List<Integer> lst_height = new ArrayList<>();
    /**
     * Each map holds the dropped image name under key 0 and the target index as a string under key
     * 1; ACTION_UP refuses occupied targets, so there is at most one entry per index.
     */
    List<Map<Integer, String>> lst_view = new ArrayList<>();

    void ACTION_DOWN(View v, MotionEvent event) {
        String tag = (String) v.getTag();
        // The source is hidden so the floating copy seems to be it; ACTION_UP shows it again if
        // the drop is refused.
        v.setVisibility(View.INVISIBLE);
        iv_Drag = new ImageView(mContext);
        ll_content.addView(iv_Drag);

        iv_Drag.setImageBitmap(GetBitMap(tag));
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        RelativeLayout.LayoutParams params_iv = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Image_Drag), UIUtils.dip2px(mContext, Image_Drag));
        // Margins are taken from screen coordinates, with BaseLocation[1] subtracted from the y.
        params_iv.setMargins(location[0], location[1] - BaseLocation[1], 0, 0);
        iv_Drag.setLayoutParams(params_iv);

        // Grab point inside the image: if its left edge is at 300 px and the finger at raw x 340,
        // offset_x is 40, so ACTION_MOVE keeps the image under the finger without a jump.
        offset_x = (int) (event.getRawX() - location[0]);
        offset_y = (int) (event.getRawY() - location[1]);
    }

    ImageView iv_Drag;

    void ACTION_MOVE(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        RelativeLayout.LayoutParams params_iv = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, Image_Drag), UIUtils.dip2px(mContext, Image_Drag));
        int left_offset;
        // Clamps only the right edge. With a width of 1080, a 225 px image, offset_x 40 and raw x
        // 1100, the left edge 1060 is past 855, so the margin becomes 1080 - 225 = 855.
        if (x - offset_x > width - UIUtils.dip2px(mContext, Image_Drag)) {
            x = width;
            left_offset = UIUtils.dip2px(mContext, Image_Drag);
        } else {
            left_offset = offset_x;
        }
        // The left and vertical positions are not clamped.
        params_iv.setMargins(x - left_offset, y - offset_y - BaseLocation[1], 0, 0);
        iv_Drag.setLayoutParams(params_iv);
    }

    void ACTION_UP(View v) {
        int[] location1 = new int[2];
        iv_Drag.getLocationOnScreen(location1);

        // Targets move on screen when the ScrollView scrolls, so their positions are read again
        // at drop time.
        for (int i = 0; i < lst_width.size(); i++) {
            int[] location = new int[2];
            baseview.findViewWithTag("target" + i).getLocationOnScreen(location);
            lst_width.set(i, location[0]);
            lst_height.set(i, location[1]);
        }

        // The first target that passes the test ends the loop.
        for (int i = 0; i < lst_width.size(); i++) {
            // Together with the next line this accepts a horizontal gap between the image and the
            // target's left edge of more than -25 dp and less than 25 dp (Image_Drag / 3 = 25; 75
            // - 150 / 3 = 25).
            boolean b_x = location1[0] - (lst_width.get(i)) > -UIUtils.dip2px(mContext, Image_Drag / 3);
            boolean b_x1 = location1[0] - (lst_width.get(i) + UIUtils.dip2px(mContext, Image_target)) < -UIUtils.dip2px(mContext, Image_Drag * 2 / 3);

            if (b_x && b_x1) {
                // Vertically the gap must be more than -(25 + 235) = -260 dp and less than 25 dp.
                boolean b_y = location1[1] - (lst_height.get(i)) > -UIUtils.dip2px(mContext, Image_Drag / 3 + 235);
                boolean b_y1 = location1[1] - (lst_height.get(i) + UIUtils.dip2px(mContext, Image_target)) < -UIUtils.dip2px(mContext, Image_Drag * 2 / 3);

                if (b_y && b_y1) {
                    String tag = (String) v.getTag();
                    boolean b = true;
                    // A target already present in lst_view is occupied, and the image returns to
                    // its row.
                    for (int j = 0; j < lst_view.size(); j++) {
                        if (lst_view.get(j).get(1).equals("" + i)) {
                            b = false;
                            break;
                        }
                    }

                    if (b) {
                        Map<Integer, String> map = new HashMap<>();
                        map.put(0, tag);
                        map.put(1, "" + i);
                        lst_view.add(map);
                        RelativeLayout rl = baseview.findViewWithTag("target" + i);
                        ImageView iv = (ImageView) rl.getChildAt(1);
                        iv.setImageBitmap(GetBitMap(tag));
                        // The "Drag" prefix marks the slot as filled and lets DragImgTouch recover
                        // the name.
                        iv.setTag("Drag" + tag);
                        v.setVisibility(View.INVISIBLE);
                        // Once there are as many drops as answers, the button state listener is
                        // told.
                        if (lst_view.size() == compRequire2.length) {
                            mChangeBtnStatusInterface.BtnStatusChange();
                        }
                    } else v.setVisibility(View.VISIBLE);
                    // A miss on one target sets the source visible and tries the next one, so it
                    // only ends hidden if some target accepts it.
                    break;
                } else v.setVisibility(View.VISIBLE);
            } else v.setVisibility(View.VISIBLE);
        }

        // The floating copy is removed whether or not the drop was accepted.
        ll_content.removeView(iv_Drag);
    }

    /**
     * Touch handler for the drop slots: touching a filled slot empties it and sends its image back
     * to the top row.
     */
    class DragImgTouch implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Keeps the parent from taking this gesture until the finger lifts.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            // Only filled slots carry a tag, of the form "Drag" + name, and substring(4) strips
            // that prefix. This runs on every event, ACTION_DOWN included, so a touch empties the
            // slot at once; later events find a null tag and do nothing.
            if (v.getTag() != null) {
                String Drag_tag = (String) v.getTag();
                Drag_tag = Drag_tag.substring(4, Drag_tag.length());

                for (int i = 0; i < lst_view.size(); i++) {
                    if (lst_view.get(i).get(0).equals(Drag_tag)) {
                        lst_view.remove(i);
                        // Matches the top-row source, whose tag is the bare name; slot tags keep
                        // the "Drag" prefix and do not match.
                        View view1 = baseview.findViewWithTag(Drag_tag);
                        view1.setVisibility(View.VISIBLE);

                        v.setTag(null);
                        ((ImageView) v).setImageBitmap(GetBitMap(""));
                        break;
                    }
                }
            }

            // Consuming every event keeps the rest of the gesture on this view.
            return true;
        }
    }

    /**
     * Drives a drag from a top-row image and stops the ScrollView from stealing move events
     * meanwhile.
     */
    class Touch implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    sv.requestDisallowInterceptTouchEvent(true);
                    ACTION_DOWN(v, event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    ACTION_MOVE(event);
                    break;
                case MotionEvent.ACTION_UP:
                    sv.requestDisallowInterceptTouchEvent(false);
                    ACTION_UP(v);
                    break;
            }
            return true;
        }
    }

    @Override
    public void sendData(String detailType, String compParam, String compRequireGroup, String require, String toolParamGroup, String AnswerParamGroup, String ChoiceOption, String param7, String param8, String param9, String param10, String param11) {
        super.sendData(detailType, compParam, compRequireGroup, require, toolParamGroup, AnswerParamGroup, ChoiceOption, param7, param8, param9, param10, param11);
        this.detailType = detailType;
        this.compParam = compParam;
        // The split takes a regex, so "|" is escaped. For "a,b,c:x,y|b,a", compRequire1 is
        // ["a,b,c", "x,y"], the draggable names are a, b, c, the target names are x, y and the
        // answers are b, a.
        compRequire = compRequireGroup.split("\\|");
        this.require = require;
        toolParam = toolParamGroup.split(",");
        compRequire1 = compRequire[0].split(":");
        compRequire2 = compRequire[1].split(",");
        compRequire1_1 = compRequire1[0].split(",");
        // split drops trailing empty strings, so a final blank target name would be lost: "x,"
        // becomes "x,_blank" and splits to ["x", "_blank"], keeping two targets.
        if (compRequire1[1].endsWith(",")) compRequire1[1] = compRequire1[1] + "_blank";
        compRequire1_2 = compRequire1[1].split(",");
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();

        // An answer is graded only when as many drops exist as answers; anything less is reported
        // as wrong.
        if (lst_view.size() == compRequire2.length) {
            for (int i = 0; i < compRequire2.length; i++) {
                boolean b = true;
                for (int j = 0; j < lst_view.size(); j++) {
                    // Finds the drop in target i and compares its image name with the answer for
                    // that index.
                    if (lst_view.get(j).get(1).equals("" + i)) {
                        if (!lst_view.get(j).get(0).equals(compRequire2[i])) {
                            b = false;
                            // The first mismatch reports false and stops the outer loop through b.
                            mCalculationInterface.Calculation(false, 1);
                            break;
                        }
                    }
                }
                if (!b) break;

                // Reaching the last index with no mismatch means every checked target held its
                // answer.
                if (i == compRequire2.length - 1) {
                    mCalculationInterface.Calculation(true, 1);
                }
            }
        } else {
            mCalculationInterface.Calculation(false, 1);
        }
    }
}
