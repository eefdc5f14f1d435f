/*
 * Builds a drag-and-drop matching screen and grades it. sendData parses the input lists, and
 * onCreateView then lays out a top row of items, a row of draggable items and a row of labelled
 * target boxes, so sendData has to run first. The visible items are placed in the RelativeLayout
 * rl by margins and id rules, while ll1 and ll2 get blank views of matching sizes. Layout
 * listeners record each box's screen position in widths and heights, and both drag handlers test
 * drops against those positions. Image items with detailType "1" drag a ghost copy and the box
 * contents go into tags; otherwise the view itself moves and placements go into lst and result2,
 * which makeCalculate compares with results before reporting through the calculation interface.
 */
package com.pridero.xxsx.mathtools.fragment;

import static com.pridero.library2019.utils.UIUtils.dip2px;

import android.content.Context;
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
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the touch listener for the mode where the dragged view itself moves; the inner
 * Touch class handles the ghost-copy mode, and Click empties a box.
 */
public class BiJiaoQiFrag3 extends BaseFragment implements View.OnTouchListener {
    Context mContext;
    /**
     * compParam holds the top-row items and results the expected item per box. compRequire holds
     * the box labels and DragContent the draggable items; DragContent stays null when there are
     * none, and the top-row images become draggable instead. tags records the item each box holds
     * in ghost mode, and result2 the item dropped on each box in the other mode.
     */
    String[] compParam, results, compRequire, tags, result2, DragContent;
    LinearLayout ll1, ll2, ll3;
    /**
     * lp keeps the dragged view's params from the press and is put back when the hit box is
     * already taken; lp2_group holds the params last set by a move and becomes the view's params
     * on an accepted drop.
     */
    ViewGroup.LayoutParams lp, lp2_group;
    /**
     * iv is the ghost image added to rl during a Touch drag and lp_iv its current params; both are
     * replaced on every down and move.
     */
    RelativeLayout.LayoutParams lp_iv;
    ImageView iv;
    View view;
    RelativeLayout rl;
    float startx, starty;
    /**
     * Screen x and y of each box's top-left corner, indexed like compRequire and filled by the
     * layout listeners that AddView3 registers.
     */
    int[] widths, heights;
    CalculationInterface mCalculationInterface;
    String detailType;
    /**
     * Top margins in dp for the draggable row: 200 when the top row is a single 180dp image, 110
     * when it holds 90dp images.
     */
    int centerheight1 = 200, centerheight2 = 110;
    /**
     * count is how many boxes have had their position recorded and their inner image added; every
     * box's layout listener shares it.
     */
    int ViewHeight, count = 0, width1 = 0, height1 = 0;
    /**
     * One map per placement in the moving-view mode, with "i0" the box index and "i1" the item
     * tag; grading compares its size with the box count.
     */
    List<Map<String, Object>> lst = new ArrayList<>();
    /**
     * Home layout params of each draggable view, one single-entry map per view keyed by its tag,
     * used to send a view back after a missed drop.
     */
    List<Map<String, RelativeLayout.LayoutParams>> lst2 = new ArrayList<>();

    /**
     * Builds the screen from the arrays that sendData set, so it must come after sendData.
     * AddView3 also allocates widths, heights and tags, which the touch handlers and makeCalculate
     * read. The returned view is the base fragment's baseview, into whose ll_content the inflated
     * layout was added.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        view = View.inflate(mContext, R.layout.bijiaoqifragment3, null);
        ll_content.addView(view);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        rl = view.findViewById(R.id.bijiaoqi3_rl);
        ll1 = view.findViewById(R.id.bijiaoqi3_ll1);
        ll2 = view.findViewById(R.id.bijiaoqi3_ll2);
        // Without draggable items the second row is hidden and rlAddView wires the top-row images
        // for dragging; otherwise AddView2 fills that row with blank views.
        if (DragContent == null) {
            ll2.setVisibility(View.GONE);
        } else {
            AddView2();
        }
        ll3 = view.findViewById(R.id.bijiaoqi3_ll3);
        AddView3();
        AddView1();
        rlAddView();
        rlAddView2();
        return baseview;
    }

    /**
     * Places the top-row items in rl. A single item is one 345x180dp image with id 0. Several
     * items get invisible 90dp placeholders with ids 0 to n-1 and visible images with ids 10 to
     * 10+n-1, tagged with their item string, and both sets are then re-laid-out by rules around
     * the horizontal centre.
     */
    void rlAddView() {
        if (compParam.length == 1) {
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Same 345x180dp size and 20dp side margins as the image AddView1 puts in ll1.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dip2px(mContext, 345), dip2px(mContext, 180));
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.setMargins(dip2px(mContext, 20), 0, dip2px(mContext, 20), 0);
            iv.setImageBitmap(GetBitMap(compParam[0]));
            iv.setLayoutParams(lp);
            // Id 0 is the id that the drag row's BELOW rules in rlAddView2 name.
            iv.setId(0);
            rl.addView(iv);
            // With no separate drag content this image is the draggable, kept with its home
            // params under its tag as the top-row images below are.
            if (DragContent == null) {
                iv.setTag(compParam[0]);
                Map<String, RelativeLayout.LayoutParams> map = new HashMap<>();
                map.put(compParam[0], lp);
                lst2.add(map);
                iv.setOnTouchListener(this);
            }
        } else {
            // 第一横行的占位图片，id 为 0..n-1，作为定位参照
            for (int m = 0; m < compParam.length; m++) {
                ImageView iv = new ImageView(mContext);
                iv.setId(m);
                // These params are replaced in the positioning loop below, which finds each
                // placeholder by its id; at this point only the views and their ids matter.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dip2px(mContext, 90), dip2px(mContext, 90));
                if (m != 0) {
                    lp.setMargins(dip2px(mContext, 24), 0, 0, 0);
                }
                iv.setLayoutParams(lp);
                rl.addView(iv);
            }
            // 显示图片，id 为 10 + 下标
            for (int i = 0; i < compParam.length; i++) {
                ImageView iv = new ImageView(mContext);
                iv.setId(i + 10);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dip2px(mContext, 90), dip2px(mContext, 90));
                if (i != 0) {
                    lp.setMargins(dip2px(mContext, 24), 0, 0, 0);
                }
                iv.setTag(compParam[i]);
                iv.setImageBitmap(GetBitMap(compParam[i]));
                iv.setLayoutParams(lp);
                rl.addView(iv);
            }
            /**
             * 对第一横行进行定位
             */
            for (int i = 0; i < compParam.length; i++) {
                ImageView iv = rl.findViewById(i);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dip2px(mContext, 90), dip2px(mContext, 90));
                /**
                 *
                 * 求偶数，奇数的中间摆放其实是不同的 通过判断奇偶数，去判断摆放第一横行的位置
                 */
                if (compParam.length % 2 == 0) {
                    //最中间图片
                    if (i == compParam.length / 2 - 1) {
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        lp.setMargins(0, 0, dip2px(mContext, 90), 0);
                    }
                    /**
                     * 左边图片
                     */
                    else if (i < compParam.length / 2 - 1) {
                        lp.setMargins(0, 0, dip2px(mContext, 90), 0);
                        lp.addRule(RelativeLayout.LEFT_OF, i + 1);
                    }
                    /**
                     * 右边图片
                     */
                    else {
                        lp.setMargins(dip2px(mContext, 90), 0, 0, 0);
                        lp.addRule(RelativeLayout.RIGHT_OF, i - 1);
                    }
                    iv.setLayoutParams(lp);
                } else {
                    //如果在中间
                    if (i == compParam.length / 2) {
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    } else {
                        if (i < compParam.length / 2) {
                            lp.addRule(RelativeLayout.LEFT_OF, i + 1);
                            lp.setMargins(0, 0, dip2px(mContext, 24), 0);
                        } else if (i > compParam.length / 2) {
                            lp.addRule(RelativeLayout.RIGHT_OF, i - 1);
                            lp.setMargins(dip2px(mContext, 24), 0, 0, 0);
                        }
                    }
                    iv.setLayoutParams(lp);
                }
            }
            // Positions the visible images (id 10+x). For an odd count each image is tied to the
            // placeholders, so image x sits beside placeholder x+1 or x-1 the same way placeholder
            // x does. For an even count the images chain to each other around a small centred
            // anchor.
            for (int x = 0; x < compParam.length; x++) {
                ImageView iv = rl.findViewById(x + 10);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dip2px(mContext, 90), dip2px(mContext, 90));
                /**
                 * 偶数个图片
                 * 以中间的占位视图为参照摆放
                 */
                if (compParam.length % 2 == 0) {
                    // For an even count, each iteration adds another 10dp centred anchor with id
                    // compParam.length. The two innermost visible images go LEFT_OF and RIGHT_OF it,
                    // 7dp from the centre, and the others chain 7dp from their inner neighbours.
                    ImageView nextImageView = new ImageView(mContext);
                    nextImageView.setId(compParam.length);
                    RelativeLayout.LayoutParams LPConter = new RelativeLayout.LayoutParams(dip2px(mContext, 10), dip2px(mContext, 10));
                    LPConter.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    nextImageView.setLayoutParams(LPConter);
                    rl.addView(nextImageView);
                    if (x < compParam.length / 2) {
                        lp.setMargins(0, 0, dip2px(mContext, 7), 0);
                        // With four items, image 0 (id 10) is LEFT_OF id 11, image 1 is LEFT_OF
                        // the anchor id 4, image 2 is RIGHT_OF id 4 and image 3 is RIGHT_OF id 12.
                        lp.addRule(RelativeLayout.LEFT_OF, x == compParam.length / 2 - 1 ? compParam.length : x + 11);
                    } else {
                        lp.setMargins(dip2px(mContext, 7), 0, 0, 0);
                        lp.addRule(RelativeLayout.RIGHT_OF, x == compParam.length / 2 ? compParam.length : x + 9);
                    }
                    iv.setLayoutParams(lp);
                } else {
                    if (x == compParam.length / 2) {
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    } else {
                        if (x < compParam.length / 2) {
                            lp.addRule(RelativeLayout.LEFT_OF, x + 1);
                            lp.setMargins(0, 0, dip2px(mContext, 24), 0);
                        } else if (x > compParam.length / 2) {
                            lp.addRule(RelativeLayout.RIGHT_OF, x - 1);
                            lp.setMargins(dip2px(mContext, 24), 0, 0, 0);
                        }
                    }
                    iv.setLayoutParams(lp);
                }
                // These images become draggable only when there is no separate drag row; the
                // params just set are stored as their home position for onTouch.
                if (DragContent == null) {
                    Map<String, RelativeLayout.LayoutParams> map = new HashMap<>();
                    map.put((String) iv.getTag(), lp);
                    lst2.add(map);
                    iv.setOnTouchListener(this);
                }
            }
        }
    }

    /**
     * Builds the draggable row in rl in two passes. The first pass is skipped for an even count
     * with detailType "1". It adds views with ids 20+i and, for an even count, a 10dp anchor with
     * id 1000; these carry no bitmap or listener and serve only as layout anchors. The second pass
     * adds the real items, stores their home params in lst2 and attaches a drag listener. Nothing
     * is added when DragContent is null.
     */
    void rlAddView2() {
        if (DragContent != null) {

            if (DragContent.length % 2 == 0) {
                if (detailType == null || !detailType.equals("1")) {
                    ImageView nextImageView = new ImageView(mContext);
                    nextImageView.setId(1000);
                    RelativeLayout.LayoutParams LPConter = new RelativeLayout.LayoutParams(dip2px(mContext, 10), dip2px(mContext, 10));
                    LPConter.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    nextImageView.setLayoutParams(LPConter);
                    rl.addView(nextImageView);
                    for (int i = 0; i < DragContent.length; i++) {
                        ImageView iv = new ImageView(mContext);
                        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        iv.setId(i + 20);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dip2px(mContext, 90), dip2px(mContext, 90));
                        // The row's vertical place comes from this BELOW rule on id 0 together
                        // with a top margin: centerheight1 when the top row is one large image,
                        // centerheight2 otherwise.
                        lp.addRule(RelativeLayout.BELOW, 0);
                        if (i < DragContent.length / 2) {
                            lp.addRule(RelativeLayout.LEFT_OF, 1000);
                            if (compParam.length == 1) {
                                lp.setMargins(0, dip2px(mContext, centerheight1), dip2px(mContext, 6), 0);
                            } else {
                                lp.setMargins(0, dip2px(mContext, centerheight2), dip2px(mContext, 6), 0);
                            }
                        } else {
                            lp.addRule(RelativeLayout.RIGHT_OF, 1000);
                            if (compParam.length == 1) {
                                lp.setMargins(dip2px(mContext, 6), dip2px(mContext, centerheight1), 0, 0);
                            } else {
                                lp.setMargins(dip2px(mContext, 6), dip2px(mContext, centerheight2), 0, 0);
                            }
                        }
                        iv.setLayoutParams(lp);
                        rl.addView(iv);
                    }
                }
            } else {
                for (int i = 0; i < DragContent.length; i++) {
                    ImageView iv = new ImageView(mContext);
                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    iv.setId(i + 20);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dip2px(mContext, 90), dip2px(mContext, 90));
                    View centerview = rl.findViewById(0);
                    lp.addRule(RelativeLayout.BELOW, 0);
                    //如果在中间
                    if (i == DragContent.length / 2) {
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        if (compParam.length == 1) {
                            lp.setMargins(0, dip2px(mContext, centerheight1), 0, 0);
                        } else {
                            lp.setMargins(0, dip2px(mContext, centerheight2), 0, 0);
                        }
                    } else {
                        // With three items, scaffold 21 is centred, 20 is LEFT_OF 21 and 22 is
                        // RIGHT_OF 21, each 24dp away; the real odd-count items in the second pass
                        // reuse these ids as anchors.
                        if (i < DragContent.length / 2) {
                            lp.addRule(RelativeLayout.LEFT_OF, i + 21);
                            if (compParam.length == 1) {
                                lp.setMargins(0, dip2px(mContext, centerheight1), dip2px(mContext, 24), 0);
                            } else {
                                lp.setMargins(0, dip2px(mContext, centerheight2), dip2px(mContext, 24), 0);
                            }
                        } else if (i > DragContent.length / 2) {
                            lp.addRule(RelativeLayout.RIGHT_OF, i + 19);
                            if (compParam.length == 1) {
                                lp.setMargins(dip2px(mContext, 24), dip2px(mContext, centerheight1), 0, 0);
                            } else {
                                lp.setMargins(dip2px(mContext, 24), dip2px(mContext, centerheight2), 0, 0);
                            }
                        }
                    }
                    iv.setLayoutParams(lp);
                    rl.addView(iv);
                }
            }


            // Second pass, the real items. The first item alone decides whether the row shows
            // images or text, so a list that mixes text and images follows the kind of its first
            // item.
            if (DragContent.length % 2 == 0) {
                if (GetBitMap(DragContent[0]) != null) {
                    // In detailType "1" with an even count, the images go into one centred
                    // horizontal LinearLayout of 75dp images 15dp apart. This matches the blank
                    // row AddView2 builds for that case, and the images are dragged as ghost
                    // copies through Touch.
                    if (detailType != null && detailType.equals("1")) {
                        LinearLayout ll = new LinearLayout(mContext);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(mContext, 75));
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        if (compParam.length == 1) {
                            lp.setMargins(0, dip2px(mContext, centerheight1), 0, 0);
                        } else {
                            lp.setMargins(0, dip2px(mContext, centerheight2), 0, 0);
                        }
                        ll.setLayoutParams(lp);
                        rl.addView(ll);
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        for (int i = 0; i < DragContent.length; i++) {
                            ImageView iv = new ImageView(mContext);
                            iv.setId(i + 20);
                            LinearLayout.LayoutParams iv_lp = new LinearLayout.LayoutParams(dip2px(mContext, 75), dip2px(mContext, 75));
                            if (i != 0) {
                                iv_lp.setMargins(dip2px(mContext, 15), 0, 0, 0);
                            }
                            iv.setLayoutParams(iv_lp);
                            // The home params stored here are lp, the row container's params, not
                            // the image's own.
                            Map<String, RelativeLayout.LayoutParams> map = new HashMap<>();
                            map.put(DragContent[i], lp);
                            lst2.add(map);
                            iv.setImageBitmap(GetBitMap(DragContent[i]));
                            iv.setTag(DragContent[i]);
                            Log.e(TAG, "rlAddView2: " + DragContent[i]);
                            iv.setOnTouchListener(new Touch());
                            ll.addView(iv);
                        }
                    } else {
                        // With four images, index 0 is LEFT_OF id 21, index 1 is LEFT_OF anchor
                        // 1000, index 2 is RIGHT_OF 1000 and index 3 is RIGHT_OF id 22, each 6dp
                        // from its neighbour.
                        ImageView nextImageView = new ImageView(mContext);
                        nextImageView.setId(1000);
                        RelativeLayout.LayoutParams LPConter = new RelativeLayout.LayoutParams(dip2px(mContext, 10), dip2px(mContext, 10));
                        LPConter.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        nextImageView.setLayoutParams(LPConter);
                        rl.addView(nextImageView);
                        for (int i = 0; i < DragContent.length; i++) {
                            ImageView iv = new ImageView(mContext);
                            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            iv.setId(i + 20);
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dip2px(mContext, 90), dip2px(mContext, 90));
                            lp.addRule(RelativeLayout.BELOW, 0);
                            if (i < DragContent.length / 2) {
                                lp.addRule(RelativeLayout.LEFT_OF, i == DragContent.length / 2 - 1 ? 1000 : i + 21);
                                if (compParam.length == 1) {
                                    lp.setMargins(0, dip2px(mContext, centerheight1), dip2px(mContext, 6), 0);
                                } else {
                                    lp.setMargins(0, dip2px(mContext, centerheight2), dip2px(mContext, 6), 0);
                                }
                            } else {
                                lp.addRule(RelativeLayout.RIGHT_OF, i == DragContent.length / 2 ? 1000 : i + 19);
                                if (compParam.length == 1) {
                                    lp.setMargins(dip2px(mContext, 6), dip2px(mContext, centerheight1), 0, 0);
                                } else {
                                    lp.setMargins(dip2px(mContext, 6), dip2px(mContext, centerheight2), 0, 0);
                                }
                            }
                            // Saved as the home position that onTouch restores when a drop misses
                            // a box.
                            Map<String, RelativeLayout.LayoutParams> map = new HashMap<>();
                            map.put(DragContent[i], lp);
                            lst2.add(map);
                            iv.setLayoutParams(lp);
                            iv.setImageBitmap(GetBitMap(DragContent[i]));
                            iv.setTag(DragContent[i]);
                            Log.e(TAG, "rlAddView2: " + DragContent[i]);
                            iv.setOnTouchListener(this);
                            rl.addView(iv);
                        }
                    }
                } else {
                    // Text mode for an even count: 90dp TextViews show the item string, each
                    // placed LEFT_OF or RIGHT_OF anchor 1000 with a 6dp gap.
                    ImageView nextImageView = new ImageView(mContext);
                    nextImageView.setId(1000);
                    RelativeLayout.LayoutParams LPConter = new RelativeLayout.LayoutParams(dip2px(mContext, 10), dip2px(mContext, 10));
                    LPConter.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    nextImageView.setLayoutParams(LPConter);
                    rl.addView(nextImageView);
                    for (int i = 0; i < DragContent.length; i++) {
                        TextView textView = new TextView(mContext);
                        textView.setId(i + 20);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dip2px(mContext, 90), dip2px(mContext, 90));
                        lp.addRule(RelativeLayout.BELOW, 0);
                        if (i < DragContent.length / 2) {
                            lp.addRule(RelativeLayout.LEFT_OF, 1000);
                            if (compParam.length == 1) {
                                lp.setMargins(0, dip2px(mContext, centerheight1), dip2px(mContext, 6), 0);
                            } else {
                                lp.setMargins(0, dip2px(mContext, centerheight2), dip2px(mContext, 6), 0);
                            }
                        } else {
                            lp.addRule(RelativeLayout.RIGHT_OF, 1000);
                            if (compParam.length == 1) {
                                lp.setMargins(dip2px(mContext, 6), dip2px(mContext, centerheight1), 0, 0);
                            } else {
                                lp.setMargins(dip2px(mContext, 6), dip2px(mContext, centerheight2), 0, 0);
                            }
                        }
                        Map<String, RelativeLayout.LayoutParams> map = new HashMap<>();
                        map.put(DragContent[i], lp);
                        lst2.add(map);
                        textView.setLayoutParams(lp);
                        textView.setText(DragContent[i]);
                        textView.setTag(DragContent[i]);
                        Log.e(TAG, "rlAddView2: " + DragContent[i]);
                        textView.setOnTouchListener(this);
                        rl.addView(textView);
                    }
                }
            } else {
                // Odd count: the middle item is centred and the others hang off the first pass's
                // scaffold ids, i+21 on the left side and i+19 on the right, which is the scaffold
                // next to slot i toward the centre.
                if (GetBitMap(DragContent[0]) != null) {
                    for (int i = 0; i < DragContent.length; i++) {
                        ImageView iv = new ImageView(mContext);
                        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        iv.setId(i + 30);
                        // This integer tag is overwritten further down by the item string, so
                        // lookups by tag, the lst2 keys and the ghost handler all see the string.
                        iv.setTag(i + 30);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dip2px(mContext, 90), dip2px(mContext, 90));
                        lp.addRule(RelativeLayout.BELOW, 0);
                        //如果在中间
                        if (i == DragContent.length / 2) {
                            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            if (compParam.length == 1) {
                                lp.setMargins(0, dip2px(mContext, centerheight1), 0, 0);
                            } else {
                                lp.setMargins(0, dip2px(mContext, centerheight2), 0, 0);
                            }
                        } else {
                            if (i < DragContent.length / 2) {
                                lp.addRule(RelativeLayout.LEFT_OF, i + 21);
                                if (compParam.length == 1) {
                                    lp.setMargins(0, dip2px(mContext, centerheight1), dip2px(mContext, 24), 0);
                                } else {
                                    lp.setMargins(0, dip2px(mContext, centerheight2), dip2px(mContext, 24), 0);
                                }
                            } else if (i > DragContent.length / 2) {
                                lp.addRule(RelativeLayout.RIGHT_OF, i + 19);
                                if (compParam.length == 1) {
                                    lp.setMargins(dip2px(mContext, 24), dip2px(mContext, centerheight1), 0, 0);
                                } else {
                                    lp.setMargins(dip2px(mContext, 24), dip2px(mContext, centerheight2), 0, 0);
                                }
                            }
                        }
                        Map<String, RelativeLayout.LayoutParams> map = new HashMap<>();
                        map.put(DragContent[i], lp);
                        lst2.add(map);
                        iv.setLayoutParams(lp);
                        iv.setImageBitmap(GetBitMap(DragContent[i]));
                        iv.setTag(DragContent[i]);
                        Log.e(TAG, "rlAddView2: " + DragContent[i]);
                        // Image items in detailType "1" drag a ghost copy; all others move the
                        // view itself.
                        if (detailType != null && detailType.equals("1")) {
                            iv.setOnTouchListener(new Touch());
                        } else {
                            iv.setOnTouchListener(this);
                        }
                        rl.addView(iv);
                    }
                } else {
                    // Text mode for an odd count uses smaller 45dp centred TextViews with 25sp
                    // text, placed by the same scaffold rules.
                    for (int i = 0; i < DragContent.length; i++) {
                        TextView textView = new TextView(mContext);
                        textView.setId(i + 30);
                        textView.setTag(i + 30);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dip2px(mContext, 45), dip2px(mContext, 45));
                        lp.addRule(RelativeLayout.BELOW, 0);
                        //如果在中间
                        if (i == DragContent.length / 2) {
                            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            if (compParam.length == 1) {
                                lp.setMargins(0, dip2px(mContext, centerheight1), 0, 0);
                            } else {
                                lp.setMargins(0, dip2px(mContext, centerheight2), 0, 0);
                            }
                        } else {
                            if (i < DragContent.length / 2) {
                                lp.addRule(RelativeLayout.LEFT_OF, i + 21);
                                if (compParam.length == 1) {
                                    lp.setMargins(0, dip2px(mContext, centerheight1), dip2px(mContext, 24), 0);
                                } else {
                                    lp.setMargins(0, dip2px(mContext, centerheight2), dip2px(mContext, 24), 0);
                                }
                            } else if (i > DragContent.length / 2) {
                                lp.addRule(RelativeLayout.RIGHT_OF, i + 19);
                                if (compParam.length == 1) {
                                    lp.setMargins(dip2px(mContext, 24), dip2px(mContext, centerheight1), 0, 0);
                                } else {
                                    lp.setMargins(dip2px(mContext, 24), dip2px(mContext, centerheight2), 0, 0);
                                }
                            }
                        }
                        Map<String, RelativeLayout.LayoutParams> map = new HashMap<>();
                        map.put(DragContent[i], lp);
                        lst2.add(map);
                        textView.setLayoutParams(lp);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(25);
                        textView.setText(DragContent[i]);
                        textView.setTag(DragContent[i]);
                        Log.e(TAG, "rlAddView2: " + DragContent[i]);
                        textView.setOnTouchListener(this);
                        rl.addView(textView);
                    }
                }
            }
        }
    }

    /**
     * Keeps its own reference to the interface, which makeCalculate uses to report the grade.
     */
    @Override
    public void setCalculationInterface(CalculationInterface mCalculationInterface) {
        super.setCalculationInterface(mCalculationInterface);
        this.mCalculationInterface = mCalculationInterface;
    }

    /**
     * Fills ll1 with views sized like the top-row items. A single item gets one 345x180dp image
     * showing it; several items get one empty 90dp view each, with 24dp gaps.
     */
    void AddView1() {
        LinearLayout ll_group = new LinearLayout(mContext);
        ll_group.setOrientation(LinearLayout.HORIZONTAL);
        if (compParam.length == 1) {
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip2px(mContext, 345), dip2px(mContext, 180));
            lp.setMargins(dip2px(mContext, 20), 0, dip2px(mContext, 20), 0);
            iv.setImageBitmap(GetBitMap(compParam[0]));
            iv.setLayoutParams(lp);
            int[] p = new int[2];
            iv.getLocationOnScreen(p);
            ll_group.addView(iv);
        } else {
            for (int i = 0; i < compParam.length; i++) {
                ImageView iv = new ImageView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip2px(mContext, 90), dip2px(mContext, 90));
                if (i != 0) {
                    lp.setMargins(dip2px(mContext, 24), 0, 0, 0);
                }
                iv.setLayoutParams(lp);
                ll_group.addView(iv);
            }
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        ll_group.setLayoutParams(lp);
        ll1.addView(ll_group);
    }

    void AddView2() {
        LinearLayout ll2_group = new LinearLayout(mContext);
        ll2_group.setOrientation(LinearLayout.HORIZONTAL);
        if (DragContent.length != 1) {
            for (int i = 0; i < DragContent.length; i++) {
                // Each item is checked on its own here, unlike rlAddView2, which decides by the
                // first item.
                if (GetBitMap(DragContent[i]) == null) {
                    TextView tv = new TextView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip2px(mContext, 90), dip2px(mContext, 90));
                    if (i != 0) {
                        lp.setMargins(dip2px(mContext, 24), 0, 0, 0);
                    }
                    tv.setLayoutParams(lp);
                    ll2_group.addView(tv);
                } else {
                    if (detailType != null && detailType.equals("1")) {
                        ImageView iv = new ImageView(mContext);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip2px(mContext, 75), dip2px(mContext, 75));
                        if (i != 0) {
                            lp.setMargins(dip2px(mContext, 15), 0, 0, 0);
                        }
                        iv.setLayoutParams(lp);
                        ll2_group.addView(iv);
                    } else {
                        ImageView iv = new ImageView(mContext);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip2px(mContext, 90), dip2px(mContext, 90));
                        if (i != 0) {
                            lp.setMargins(dip2px(mContext, 24), 0, 0, 0);
                        }
                        iv.setLayoutParams(lp);
                        ll2_group.addView(iv);
                    }

                }
            }
        } else {
            // A single text item is shown here directly; a single image item gets only an empty
            // 90dp view.
            if (GetBitMap(DragContent[0]) == null) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip2px(mContext, 90), dip2px(mContext, 90));
                textView.setText(DragContent[0]);
                textView.setLayoutParams(lp);
                ll2_group.addView(textView);
            } else {
                ImageView iv = new ImageView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip2px(mContext, 90), dip2px(mContext, 90));
                iv.setLayoutParams(lp);
                ll2_group.addView(iv);
            }
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        ll2_group.setLayoutParams(lp);
        ll2.addView(ll2_group);
    }

    /**
     * Builds the target boxes in ll3. Each compRequire entry gets a column holding a 105dp
     * bordered RelativeLayout with its label below, and the columns sit 51dp apart. A box's screen
     * position is not known until layout, so each box registers a global layout listener that
     * records it.
     */
    void AddView3() {
        LinearLayout ll3_group = new LinearLayout(mContext);
        ll3_group.setOrientation(LinearLayout.HORIZONTAL);
        widths = new int[compRequire.length];
        tags = new String[compRequire.length];
        heights = new int[compRequire.length];
        for (int i = 0; i < compRequire.length; i++) {
            LinearLayout ll_group = new LinearLayout(mContext);
            ll_group.setOrientation(LinearLayout.VERTICAL);
            final RelativeLayout ll_2 = new RelativeLayout(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(dip2px(mContext, 105), dip2px(mContext, 105));
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp3.setMargins(0, dip2px(mContext, 12), 0, 0);
            lp3.gravity = Gravity.CENTER_HORIZONTAL;
            textView.setLayoutParams(lp3);
            textView.setText(compRequire[i]);
            // The marker "_blank", which sendData produces from a bare ":" drag part, leaves the
            // label empty.
            if (compRequire[i].equals("_blank")) {
                textView.setText("");
            }
            textView.setTextSize(16);
            textView.setTextColor(getResources().getColor(R.color.titleSelect));
            if (i != 0) {
                lp.setMargins(dip2px(mContext, 51), 0, 0, 0);
            }
            // All listeners share count, so each call takes the next free slot and appends an
            // empty 75dp image tagged "ll" plus that slot. The slot a box gets follows the order
            // in which the listeners run. Once all compRequire.length slots are filled, later
            // layout passes change nothing, so positions are recorded only once.
            ll_2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (count < compRequire.length) {
                        int[] position = new int[2];
                        ll_2.getLocationOnScreen(position);
                        widths[count] = position[0];
                        heights[count] = position[1];
                        ImageView iv = new ImageView(mContext);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dip2px(mContext, 75), dip2px(mContext, 75));
                        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                        iv.setLayoutParams(lp);
                        // Touch and Click find this image by its "ll" tag, and Click reads the box
                        // index back from it.
                        iv.setTag("ll" + count);
                        ll_2.addView(iv);
                        iv.setOnClickListener(new Click());
                        count++;
                    }
                }
            });
            ll_2.setBackgroundResource(R.drawable.bijiaoqi3border);
            ll_group.setLayoutParams(lp);
            ll_2.setLayoutParams(lp2);
            ll_group.addView(ll_2);
            ll_group.addView(textView);
            ll3_group.addView(ll_group);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        ll3_group.setLayoutParams(lp);
        ll3.addView(ll3_group);
    }

    /**
     * Parses the input before the view is built. compParam is a comma list, and result has the
     * form drag-items:box-labels|answers, each part comma separated. For example, "a,b:x,y|b,a"
     * gives DragContent {a, b}, compRequire {x, y} and results {b, a}, and result2 gets one empty
     * slot per answer.
     */
    @Override
    public void sendData(String detailType, String compParam, String result, String require, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String extra7, String extra8) {
        super.sendData(detailType, compParam, result, require, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8);
        this.require = require;
        this.detailType = detailType;
        // When the split yields a single element, the whole input string is kept, so "a," stays
        // "a," rather than becoming "a".
        if (compParam.split(",").length == 1) {
            this.compParam = new String[]{compParam};
        } else {
            this.compParam = compParam.split(",");
        }
        String[] split = result.split("\\|");
        results = split[1].split(",");
        result2 = new String[results.length];
        // A bare ":" becomes ":_blank", which splits into an empty drag part and the label
        // "_blank"; DragContent then stays null and compRequire is {"_blank"}.
        String receive = split[0].equals(":") ? split[0] + "_blank" : split[0];
        String[] split1 = receive.split(":");
        if (!split1[0].equals("")) {
            DragContent = split1[0].split(",");
        }
        // String.split drops trailing empty strings, so "a,b:" yields one element and indexing [1]
        // throws; the catch then sets compRequire to a single empty label, which gives one box.
        try {
            if (!split1[1].equals("")) {
                compRequire = split1[1].split(",");
            }
        } catch (Exception e) {
            compRequire = new String[]{""};
        }

    }

    /**
     * Drag handler for views that move themselves. A move re-lays the view by margins under the
     * finger, clamped at the right and bottom. A release either snaps the view into a free nearby
     * box, recording it in lst and result2, or sends it back. Returns true on every call, so
     * events are consumed even while isSubmit is false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (isSubmit) {

            int[] position = new int[2];
            view.getLocationOnScreen(position);
            ViewHeight = position[1];
            int[] p = {0, 0};
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    p[0] = (int) event.getX();
                    p[1] = (int) event.getY() - v.getTop();
                    // Saved at press so that a drop on an occupied box can return the view to
                    // where it started.
                    lp = v.getLayoutParams();
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    // 如果所在区域不符合条件就重置为原位置
                    for (int i = 0; i < widths.length; i++) {
                        int panduanx = widths[i];
                        int panduany = heights[i];
                        Log.e(TAG, "onTouch: y" + y + "  borderHeight " + panduany + "p[1]" + p[1] + "y - po  " + (y - p[1] - panduany - dip2px(mContext, 50)));
                        // Taking p as {0, 0}, as this call creates it, at 1px per dp: a box at x
                        // 300, y 500 accepts a release x strictly between 100 and 260 or between
                        // 340 and 500, and a release y strictly between 400 and 700.
                        if (Math.abs((x - p[0] - panduanx)) < 200 && Math.abs((x - p[0] - panduanx)) > 40
                                && Math.abs((y - p[1] - panduany - dip2px(mContext, 50))) < 150 && (Math.abs((y - p[1] - panduany - panduany - dip2px(mContext, 50)))) > 0) {
                            // firstChangeBtnStatus makes the base fragment's button callback fire
                            // only on the first accepted drop.
                            if (firstChangeBtnStatus) {
                                mChangeBtnStatusInterface.BtnStatusChange();
                                firstChangeBtnStatus = false;
                            }
                            vp.playSound(2);
                            boolean falge = true;
                            // A box already listed in lst is occupied, and the item then goes back
                            // to its press position.
                            for (int a = 0; a < lst.size(); a++) {
                                if (Integer.parseInt(lst.get(a).get("i0").toString()) == i) {
                                    falge = false;
                                }
                            }
                            if (falge) {
                                result2[i] = (String) v.getTag();
                                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) lp2_group;
                                // Reuses the params from the last move and changes only the
                                // margins, so the view lands 7dp right of the box's left edge and
                                // 20dp above its top, with BaseLocation[1] subtracted from the
                                // screen y as in the move code.
                                lp2.setMargins(panduanx + dip2px(mContext, 7), panduany - BaseLocation[1] - dip2px(mContext, 20), 0, 0);
                                Log.e(TAG, "onTouch: " + UIUtils.dip2px(mContext, 27));
                                v.setLayoutParams(lp2);
                                Map<String, Object> map = new HashMap<>();
                                map.put("i0", i);
                                map.put("i1", (String) v.getTag());
                                lst.add(map);
                            } else {
                                v.setLayoutParams(lp);
                            }
                            // Returning here stops testing further boxes once one box has accepted
                            // the drop.
                            return true;
                        }
                        // A miss on this box sends the view to its home params from lst2 and drops
                        // its placements from lst, before the next box is tested, so a later box
                        // can still accept it. When several views share a tag, every matching lst2
                        // entry is applied in turn and the last one wins.
                        for (int a = 0; a < lst2.size(); a++) {
                            if (lst2.get(a).containsKey((String) v.getTag())) {
                                v.setLayoutParams(lst2.get(a).get((String) v.getTag()));
                                for (int z = 0; z < lst.size(); z++) {
                                    if (lst.get(z).get("i1").equals((String) v.getTag())) {
                                        lst.remove(z);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 控制拖拽范围
                    int W = width - (x - dip2px(mContext, 21));
                    // At 1px per dp with width 1080, a finger at x 900 gives W 201 and the left
                    // margin follows as 849; at x 1010, W is 91, below 96, and the left margin is
                    // held at 984.
                    if (W < dip2px(mContext, 96)) {
                        // In the right-edge branch the top is pinned once height - y -
                        // BaseLocation[1] + 90dp turns negative; otherwise it follows the finger
                        // 160dp higher.
                        int W3 = height - y - BaseLocation[1] + dip2px(mContext, 90);
                        if (W3 < 0) {
                            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                            // The new params carry no RelativeLayout rules, so while dragging the
                            // view is placed by its margins alone; each one is kept in lp2_group
                            // for the drop.
                            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height);
                            lp2.setMargins(x - dip2px(mContext, 51), height - BaseLocation[1] - dip2px(mContext, 131), 0, 0);
                            v.setLayoutParams(lp2);
                            lp2_group = lp2;
                        } else {
                            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height);
                            lp2.setMargins(width - dip2px(mContext, 96), y - dip2px(mContext, 160), 0, 0);
                            v.setLayoutParams(lp2);
                            lp2_group = lp2;
                        }
                    } else {
                        // Away from the right edge, the top is pinned at height - BaseLocation[1]
                        // - 131dp once y exceeds height - BaseLocation[1] - 21dp; otherwise the
                        // view's top-left follows the finger, 51dp to the left and 160dp up.
                        int H = height - y - BaseLocation[1] - dip2px(mContext, 21);
                        if (H < 0) {
                            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height);
                            lp2.setMargins(x - dip2px(mContext, 51), height - BaseLocation[1] - dip2px(mContext, 131), 0, 0);
                            v.setLayoutParams(lp2);
                            lp2_group = lp2;
                        } else {
                            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height);
                            lp2.setMargins(x - dip2px(mContext, 51), y - dip2px(mContext, 160), 0, 0);
                            v.setLayoutParams(lp2);
                            lp2_group = lp2;
                        }
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * Grades the answer and reports it through Calculation with the verdict and 1. In detailType
     * "1", each box's tags entry must equal the results entry at the same index. Otherwise every
     * box must hold a placement in lst, and result2 must match results entry by entry.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        if (detailType != null && detailType.equals("1")) {
            // A null tags entry, left by a box never filled, fails the equals test, so an
            // unfinished answer grades false. With an empty results array, neither call is made.
            for (int i = 0; i < results.length; i++) {
                if (!results[i].equals(tags[i])) {
                    Log.e(TAG, "makeCalculate: " + results[i] + "                " + tags[i]);
                    mCalculationInterface.Calculation(false, 1);
                    break;
                }
                if (i == results.length - 1) {
                    mCalculationInterface.Calculation(true, 1);
                }
            }
            return;
        }
        // For example, results {b, a} with both boxes placed and result2 {b, a} reports true; if
        // only one box holds an item, lst has size 1 and the result is false without any
        // comparison.
        if (lst.size() == widths.length) {
            boolean flag1 = true;
            for (int i = 0; i < result2.length; i++) {
                if (!results[i].equals(result2[i])) {
                    Log.e(TAG, "onTouch:result2 " + result2[i] + "  results  " + results[i]);
                    flag1 = false;
                    break;
                }
            }
            if (flag1) {
                mCalculationInterface.Calculation(true, 1);
            } else {
                mCalculationInterface.Calculation(false, 1);
            }
        } else {
            mCalculationInterface.Calculation(false, 1);
        }

    }

    /**
     * Ghost-copy drag for image items in detailType "1". The pressed item is hidden and a 75dp
     * copy follows the finger. On release the copy's screen position is tested against every box,
     * and a hit shows the item in the box's inner image and records it in tags. Returns false
     * while isSubmit is false, so, unlike onTouch, the event is not consumed.
     */
    class Touch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (isSubmit) {
                // Requested on every event so the parent does not take over the gesture; it is
                // released again on up.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                String str = (String) v.getTag();
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // GetBitMap builds the copy from the view's tag string, and the copy
                        // starts at the item's screen position shifted 6dp right and 30dp up, with
                        // BaseLocation[1] taken off the y.
                        iv = new ImageView(mContext);
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        iv.setImageBitmap(GetBitMap(str));
                        rl.addView(iv);
                        v.setVisibility(View.INVISIBLE);
                        lp_iv = new RelativeLayout.LayoutParams(dip2px(mContext, 75), dip2px(mContext, 75));
                        lp_iv.setMargins(location[0] + dip2px(mContext, 6), location[1] - BaseLocation[1] - dip2px(mContext, 30), 0, 0);
                        iv.setLayoutParams(lp_iv);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        lp_iv = new RelativeLayout.LayoutParams(dip2px(mContext, 75), dip2px(mContext, 75));
                        // Keeps the copy's top-left 33dp to the left of and 60dp above the finger.
                        lp_iv.setMargins(x - dip2px(mContext, 33), y - BaseLocation[1] - dip2px(mContext, 60), 0, 0);
                        iv.setLayoutParams(lp_iv);
                        break;
                    // A cancelled gesture removes the copy and shows the item again without
                    // changing any box.
                    case MotionEvent.ACTION_CANCEL:
                        rl.removeView(iv);
                        v.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        int[] location2 = new int[2];
                        iv.getLocationOnScreen(location2);
                        for (int i = 0; i < widths.length; i++) {
                            int panduanx = widths[i];
                            int panduany = heights[i];
                            // Compares the copy's top-left with the box's: at 1px per dp, a box at
                            // x 300 accepts a copy x strictly between 265 and 405, and the same
                            // window applies to y.
                            if (location2[0] - panduanx < dip2px(mContext, 105) && location2[0] - panduanx > -dip2px(mContext, 35)
                                    && location2[1] - panduany < dip2px(mContext, 105) && location2[1] - panduany > -dip2px(mContext, 35)) {
                                v.setVisibility(View.INVISIBLE);
                                if (firstChangeBtnStatus) {
                                    mChangeBtnStatusInterface.BtnStatusChange();
                                    firstChangeBtnStatus = false;
                                }
                                vp.playSound(2);
                                // If the box already held an item, the view tagged with that item
                                // is shown again so the earlier item returns to its row, and then
                                // the new item takes the box.
                                if (tags[i] != null && !tags[i].equals("")) {
                                    String tag = tags[i];
                                    baseview.findViewWithTag(tag).setVisibility(View.VISIBLE);
                                    ImageView img = baseview.findViewWithTag("ll" + i);
                                    img.setImageBitmap(GetBitMap(str));
                                    tags[i] = str;
                                } else {
                                    ImageView img = baseview.findViewWithTag("ll" + i);
                                    img.setImageBitmap(GetBitMap(str));
                                    tags[i] = str;
                                }
                                break;
                            } else {
                                v.setVisibility(View.VISIBLE);
                            }
                        }
                        // The copy is removed after every release, hit or miss.
                        rl.removeView(iv);

                }
            } else {
                return false;
            }
            return true;
        }


    }

    /**
     * Empties a box when its inner image is tapped, and only while isSubmit is true: the view of
     * the held item is shown again, the box's tags entry is cleared and its image removed.
     */
    class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (isSubmit) {
                for (int i = 0; i < tags.length; i++) {
                    try {
                        // The box index is the single character after the "ll" prefix, so "ll3"
                        // gives 3.
                        int j = Integer.parseInt(v.getTag().toString().substring(2, 3));
                        String s = tags[j];
                        tags[j] = "";
                        baseview.findViewWithTag(s).setVisibility(View.VISIBLE);
                        ImageView imageView = (ImageView) v;
                        imageView.setImageBitmap(null);
                    } catch (Exception e) {

                    }
                }
            }

        }
    }

}
