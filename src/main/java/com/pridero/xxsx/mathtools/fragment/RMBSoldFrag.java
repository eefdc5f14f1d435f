/*
 * Builds a money exercise on screen: a target picture at the top, a strip of note and coin images
 * at the bottom, and a dashed box above the strip that collects whatever the user drags into it.
 * sendData must run before onCreateView, because AddView reads the split parameters to decide
 * which images to create. Dragging a strip item into the box (touch) appends one entry to lst2,
 * and dragging an item out of the box (touchrl) removes one. Both then call HsvChange, which
 * groups lst2 by name into lst3 with counts and redraws the box starting at index Count.
 * makeCalculate adds up lst3 and reports through CalculationInterface whether the total matches
 * the required amount.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.annotation.SuppressLint;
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

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.interfaces.ChangeBtnStatusInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货币
 * 数学工具 --钱币售卖机
 */

public class RMBSoldFrag extends BaseFragment {

    /**
     * Filled by the global-layout listener in AddHsv. Both drop tests compare the dropped image's
     * screen position against it, so it reads [0,0] until ll_c has been laid out.
     */
    int[] location = new int[2];//ll_c 在整个屏幕的坐标
    /**
     * Holds one single-entry map per strip image, keyed by its tag name. The drag handlers look
     * the bitmap up here so the floating copy shows the same, possibly rotated, image. Repeated
     * names add separate maps, and the lookup keeps the last match.
     */
    List<Map<String, Bitmap>> lst = new ArrayList<>();//保存 货币的图片 和标志
    /**
     * Holds one map per unit dropped into the box, in drop order. Repeated names are kept as
     * separate entries, which is how the counts in lst3 arise.
     */
    List<Map<Integer, Object>> lst2 = new ArrayList<>();//保存 拖动到售卖机中的货币和图
    /**
     * Rebuilt from scratch on every HsvChange call, so edits made directly to it are lost. It is
     * both what the box draws and what makeCalculate adds up.
     */
    List<Map<Integer, Object>> lst3 = new ArrayList<>();//保存 去重后的售卖机中的货币和图   位置0 是钱币名称  1 是图片  2 是个数
    /**
     * Shared by both drag handlers: it is created on ACTION_DOWN and updated on each ACTION_MOVE
     * of the same gesture.
     */
    RelativeLayout.LayoutParams lp;//获取 组件对象位置控制
    /**
     * compParam[0] names the top picture and compParam[1] is the comma-separated strip list.
     * compParam1 holds that list in display order.
     */
    String[] compParam, compParam1;//处理拆分  服务器返回的题目参数  考虑到扩展 ，传入两个参数
    /**
     * The required total as text, parsed as a float in makeCalculate.
     */
    String compRequire;
    /**
     * iv is the floating copy that follows the finger: it is added to ll_content on ACTION_DOWN
     * and removed on ACTION_UP. iv_left and iv_right are the paging arrows.
     */
    ImageView iv, iv_left, iv_right;
    LinearLayout ll_c;
    /**
     * Captured on ACTION_DOWN and stored into lst2 when a drop is accepted.
     */
    Bitmap bitmap;
    /**
     * Index into lst3 of the first group drawn in the box. The arrows move it by one, and
     * HsvChange resets it to 0 when there are fewer than six groups.
     */
    int Count = 0;
    /**
     * Rebuilt on each makeCalculate call.
     */
    float result = 0;

    ChangeBtnStatusInterface mChangeBtnStatusInterface;
    CalculationInterface mCalculationInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // AddView reads compParam and compParam1, so sendData must have run before the view is
        // created.
        AddView();

        return baseview;
    }

    /**
     * 用来添加售卖机和钱币
     */
    void AddView() {

        //添加需要兑换成钱币的图片 动态  width=345.dp   135.dp
        ImageView iv = new ImageView(mContext);
        // The target picture is 345×135dp, centered, 30dp below the top.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        lp1.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv.setImageBitmap(GetBitMap(compParam[0]));
        iv.setLayoutParams(lp1);
        ll_content.addView(iv);

        //添加 售卖机
        RelativeLayout rl = new RelativeLayout(mContext);
        // This id is what the ABOVE rules in AddHsv point at, placing the box and the arrows
        // directly over this 157dp bottom panel.
        rl.setId(R.id.index);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 157));
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl.setLayoutParams(lp2);
        ll_content.addView(rl);


        // Order matters here. Children added later draw over earlier ones, so the background goes
        // in first and the strip pieces from AddBottomMoney end up on top. AddHsv adds its views
        // to ll_content rather than to this panel.
        AddBGImg(rl);//添加售卖机图片背景
        AddHsv(rl);//添加售卖机容器
        AddBottomMoney(rl);

    }

    /**
     * 添加底部的钱币
     */
    @SuppressLint("ClickableViewAccessibility")
    void AddBottomMoney(RelativeLayout rl) {
        LinearLayout ll = new LinearLayout(mContext);

        // This is the first strip row: 50dp high, centered, 15dp below the top of the panel.
        rl.addView(ll);

        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 50));
        llp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        llp.setMargins(0, UIUtils.dip2px(mContext, 15), 0, 0);
        ll.setLayoutParams(llp);

        //添加品质货币 一排显示最多6张  最多两排
        int length = compParam1.length <= 6 ? compParam1.length : 6;
        // length is the smaller of the item count and 6. With 8 names, this loop handles indexes
        // 0–5 and the loop further down handles 6–7.
        for (int i = 0; i < length; i++) {
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams lp = null;
            // Sizing rules: rmb notes get 48×100dp, and yb coins get 48×48dp with a 10dp top
            // margin. Every item after the first also gets a 10dp left gap. A name with neither
            // prefix leaves lp null.
            if (i == 0 && compParam1[i].startsWith("rmb")) {
                lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 100));
            } else if (i == 0 && compParam1[i].startsWith("yb")) {
                lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
                lp.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
            } else if (i != 0 && compParam1[i].startsWith("rmb")) {
                lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 100));
                lp.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
            } else if (i != 0 && compParam1[i].startsWith("yb")) {
                lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
                lp.setMargins(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0, 0);
            }

            // rmb images are turned a quarter: 270° for names ending in j and 90° for names ending
            // in y. createBitmap returns the rotated copy, and that copy is what goes into lst, so
            // drag copies match the strip.
            if (compParam1[i].startsWith("rmb") && compParam1[i].endsWith("j")) {
                Bitmap bitmap = GetBitMap(compParam1[i]);
                Matrix matrix = new Matrix();
                matrix.setRotate(270);
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                iv.setImageBitmap(newBitmap);
                // The tag carries the name. The drag handlers use it as the key into lst and lst2.
                iv.setTag(compParam1[i]);
                Map<String, Bitmap> map = new HashMap<>();
                map.put(compParam1[i], newBitmap);
                lst.add(map);
            }
            if (compParam1[i].startsWith("rmb") && compParam1[i].endsWith("y")) {
                Bitmap bitmap = GetBitMap(compParam1[i]);
                Matrix matrix = new Matrix();
                matrix.setRotate(90);
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                iv.setImageBitmap(newBitmap);
                iv.setTag(compParam1[i]);
                Map<String, Bitmap> map = new HashMap<>();
                map.put(compParam1[i], newBitmap);
                lst.add(map);
            }
            // yb images are shown and stored exactly as loaded, with no rotation.
            if (compParam1[i].startsWith("yb")) {
                Bitmap bitmap = GetBitMap(compParam1[i]);
                iv.setImageBitmap(bitmap);
                iv.setTag(compParam1[i]);
                Map<String, Bitmap> map = new HashMap<>();
                map.put(compParam1[i], bitmap);
                lst.add(map);
            }

            iv.setLayoutParams(lp);
            // Touching a strip item drags a copy of it; the strip item itself stays in place.
            iv.setOnTouchListener(new touch());

            if (i < 6) {
                ll.addView(iv);
            }
        }

        //添加售卖机底
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 92));
        // This 92dp wallet_bg2 strip sits at the bottom of the panel. It is added after the first
        // row, so it draws over that row's lower part, while the second row added next draws over
        // it.
        lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ImageView iv = new ImageView(mContext);
        iv.setLayoutParams(lp3);
        iv.setImageDrawable(BitMapUtils.getDrawable(mContext, R.drawable.wallet_bg2));
        rl.addView(iv);

        LinearLayout ll2 = new LinearLayout(mContext);
        rl.addView(ll2);
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 50));
        lp5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp5.setMargins(0, UIUtils.dip2px(mContext, 80), 0, 0);
        // The second row starts 80dp below the top of the panel.
        ll2.setLayoutParams(lp5);

        // This loop starts at index 6, so it does nothing for six or fewer names and ll2 stays
        // empty.
        for (int i = 6; i < compParam1.length; i++) {
            ImageView iv2 = new ImageView(mContext);
            LinearLayout.LayoutParams lp4 = null;
            if (i == 0 && compParam1[i].startsWith("rmb")) {
                lp4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 100));
            } else if (i == 0 && compParam1[i].startsWith("yb")) {
                lp4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
                lp4.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
            } else if (i != 0 && compParam1[i].startsWith("rmb")) {
                lp4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 100));
                lp4.setMargins(UIUtils.dip2px(mContext, 10), 0, 0, 0);
            } else if (i != 0 && compParam1[i].startsWith("yb")) {
                lp4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
                lp4.setMargins(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 10), 0, 0);
            }

            if (compParam1[i].startsWith("rmb") && compParam1[i].endsWith("j")) {
                Bitmap bitmap = GetBitMap(compParam1[i]);
                Matrix matrix = new Matrix();
                matrix.setRotate(270);
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                iv2.setImageBitmap(newBitmap);
                iv2.setTag(compParam1[i]);
                Map<String, Bitmap> map = new HashMap<>();
                map.put(compParam1[i], newBitmap);
                lst.add(map);
            }
            if (compParam1[i].startsWith("rmb") && compParam1[i].endsWith("y")) {
                Bitmap bitmap = GetBitMap(compParam1[i]);
                Matrix matrix = new Matrix();
                matrix.setRotate(90);
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                iv2.setImageBitmap(newBitmap);
                iv2.setTag(compParam1[i]);
                Map<String, Bitmap> map = new HashMap<>();
                map.put(compParam1[i], newBitmap);
                lst.add(map);
            }
            if (compParam1[i].startsWith("yb")) {
                Bitmap bitmap = GetBitMap(compParam1[i]);
                iv2.setImageBitmap(bitmap);
                iv2.setTag(compParam1[i]);
                Map<String, Bitmap> map = new HashMap<>();
                map.put(compParam1[i], bitmap);
                lst.add(map);
            }

            iv2.setOnTouchListener(new touch());
            iv2.setLayoutParams(lp4);
            ll2.addView(iv2);
        }

        // The 27dp wallet_bg3 strip is added last, so it draws over the bottom edge of both rows.
        RelativeLayout.LayoutParams lp3_ = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 27));
        lp3_.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ImageView iv_ = new ImageView(mContext);
        iv_.setLayoutParams(lp3_);
        iv_.setImageDrawable(BitMapUtils.getDrawable(mContext, R.drawable.wallet_bg3));
        rl.addView(iv_);

    }

    /**
     * 添加售卖机图片背景
     */
    void AddBGImg(RelativeLayout rl) {
        //添加售卖机底
        ImageView iv = new ImageView(mContext);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 157));
        // The background fills the whole 157dp panel. It is the panel's first child, so it lies
        // beneath everything else.
        lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iv.setLayoutParams(lp3);
        iv.setImageDrawable(BitMapUtils.getDrawable(mContext, R.drawable.wallet_bg1));
        rl.addView(iv);
    }

    /**
     * HSV 排列位置变更
     */
    void HsvChange() {

        //根据下标判断  从第几个开始显示
        ll_c.removeAllViews();
        // lst3 is rebuilt from lst2 on every call, grouping by name in order of first appearance.
        // For example, lst2 names rmb_5y, yb_5j, rmb_5y become rmb_5y ×2 and yb_5j ×1.
        lst3.clear();
        for (int i = 0; i < lst2.size(); i++) {
            boolean f = true;
            for (int j = 0; j < lst3.size(); j++) {
                // A name already present only raises its count, stored under key 2.
                if (((String) lst2.get(i).get(0)).equals((String) lst3.get(j).get(0))) {
                    lst3.get(j).put(2, (Integer) lst3.get(j).get(2) + 1);
                    Log.e(TAG, "HsvChange: " + (Integer) lst3.get(j).get(2));
                    f = false;
                    break;
                }
            }
            // The first occurrence of a name copies its name and bitmap and starts the count at 1.
            if (f) {
                Map<Integer, Object> map = new HashMap<>();
                map.put(0, lst2.get(i).get(0));
                map.put(1, lst2.get(i).get(1));
                map.put(2, 1);
                lst3.add(map);
            }

        }
        // Fewer than six groups always draw from index 0, so any earlier paging offset is dropped.
        if (lst3.size() < 6) {
            Count = 0;
        }
        // Every group from Count to the end is drawn, not just one page. The first drawn cell gets
        // a 15dp left margin and later cells 6dp. rmb cells are 57×104dp and yb cells 57×52dp,
        // both centered vertically.
        for (int i = Count; i < lst3.size(); i++) {
            RelativeLayout rl = new RelativeLayout(mContext);

            ll_c.addView(rl);
            if (lst3.get(i).get(0).toString().startsWith("rmb")) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 57), UIUtils.dip2px(mContext, 104));
                lp.gravity = Gravity.CENTER_VERTICAL;
                if (i == Count) {
                    lp.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
                } else {
                    lp.setMargins(UIUtils.dip2px(mContext, 6), 0, 0, 0);
                }
                rl.setLayoutParams(lp);

                ImageView iv = new ImageView(mContext);
                iv.setTag(lst3.get(i).get(0));
                // Items in the box use touchrl so they can be dragged back out. The tag names
                // which lst2 entry to remove.
                iv.setOnTouchListener(new touchrl());
                iv.setLayoutParams(new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 100)));
                iv.setImageBitmap((Bitmap) lst3.get(i).get(1));
                rl.addView(iv);

                // The badge appears only when the count is above 1: an 18dp red circle at the
                // cell's bottom-right showing the count.
                if ((int) lst3.get(i).get(2) > 1) {
                    TextView tv = new TextView(mContext);
                    rl.addView(tv);
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, 18));

                    tv.setBackgroundResource(R.drawable.circle_red);
                    lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    tv.setLayoutParams(lp1);
                    tv.setTextSize(13);
                    tv.setGravity(Gravity.CENTER);
                    tv.setText("" + (int) lst3.get(i).get(2));
                    tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                }

            }
            if (lst3.get(i).get(0).toString().startsWith("yb")) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 57), UIUtils.dip2px(mContext, 52));
                lp.gravity = Gravity.CENTER_VERTICAL;
                if (i == Count) {
                    lp.setMargins(UIUtils.dip2px(mContext, 15), 0, 0, 0);
                } else {
                    lp.setMargins(UIUtils.dip2px(mContext, 6), 0, 0, 0);
                }
                rl.setLayoutParams(lp);

                ImageView iv = new ImageView(mContext);
                iv.setTag(lst3.get(i).get(0));
                iv.setOnTouchListener(new touchrl());
                iv.setLayoutParams(new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48)));
                iv.setImageBitmap((Bitmap) lst3.get(i).get(1));
                rl.addView(iv);
                if ((int) lst3.get(i).get(2) > 1) {
                    TextView tv = new TextView(mContext);
                    rl.addView(tv);
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, 18));

                    tv.setBackgroundResource(R.drawable.circle_red);
                    lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    tv.setLayoutParams(lp1);
                    tv.setGravity(Gravity.CENTER);
                    tv.setText("" + (int) lst3.get(i).get(2));
                    tv.setTextSize(13);
                    tv.setTextColor(getResources().getColor(R.color.titleUnSelect));
                }


            }


        }

        // The right arrow shows when more than five groups remain from Count. With 8 groups, Count
        // 2 leaves 6 and shows it; Count 3 leaves 5 and hides it.
        if (lst3.size() - Count > 5) {
            iv_right.setVisibility(View.VISIBLE);
        } else {
            iv_right.setVisibility(View.INVISIBLE);
        }

        // The left arrow shows whenever the box has paged past the first group.
        if (Count > 0) {
            iv_left.setVisibility(View.VISIBLE);
        } else {
            iv_left.setVisibility(View.INVISIBLE);
        }
        // This check runs last, so it overrides both arrow settings when fewer than six groups
        // exist.
        if (lst3.size() < 6) {
            iv_left.setVisibility(View.INVISIBLE);
            iv_right.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 添加售卖机容器和左右翻页按钮
     */
    void AddHsv(RelativeLayout rl) {
        //售卖机容器
        LinearLayout ll_sold = new LinearLayout(mContext);
        // The 345×130dp dashed box is added to ll_content and placed ABOVE the panel with a 15dp
        // gap. This relies on ll_content holding the panel as a sibling.
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 130));
        lp2.addRule(RelativeLayout.ABOVE, R.id.index);
        lp2.setMargins(0, 0, 0, UIUtils.dip2px(mContext, 15));
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll_content.addView(ll_sold);
        ll_sold.setLayoutParams(lp2);
        ll_sold.setBackgroundResource(R.drawable.xuxian_c6_5e5e5e_w2_4_8);

        // ll_c is the horizontal row that HsvChange clears and refills. It is 340dp wide inside
        // the 345dp box.
        ll_c = new LinearLayout(mContext);
        ll_sold.addView(ll_c);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 340), LinearLayout.LayoutParams.MATCH_PARENT);
        ll_c.setLayoutParams(lp3);
        ll_c.setOrientation(LinearLayout.HORIZONTAL);
        ViewTreeObserver vote = ll_c.getViewTreeObserver();
        // The listener stays registered and rereads ll_c's screen position on every global layout
        // pass.
        vote.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ll_c.getLocationOnScreen(location);// 在整个屏幕的坐标
            }
        });

        RelativeLayout rl2 = new RelativeLayout(mContext);
        ll_content.addView(rl2);
        // rl2 uses the same ABOVE rule and margin as the box but is 370dp wide, so it extends
        // 12.5dp past each side. The 27dp arrows at its edges therefore straddle the box's sides.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 370), UIUtils.dip2px(mContext, 130));
        lp1.addRule(RelativeLayout.ABOVE, R.id.index);
        lp1.setMargins(0, 0, 0, UIUtils.dip2px(mContext, 15));
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl2.setLayoutParams(lp1);

        iv_left = new ImageView(mContext);
        rl2.addView(iv_left);
        // The tags "left" and "right" are the switch keys in click.
        iv_left.setTag("left");
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 27));
        lp4.addRule(RelativeLayout.CENTER_VERTICAL);

        iv_left.setLayoutParams(lp4);
        iv_left.setImageDrawable(BitMapUtils.getDrawable(mContext, R.drawable.turnleft));

        iv_right = new ImageView(mContext);
        rl2.addView(iv_right);
        iv_right.setTag("right");
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 27));
        lp5.addRule(RelativeLayout.CENTER_VERTICAL);
        lp5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv_right.setLayoutParams(lp5);

        iv_right.setImageDrawable(BitMapUtils.getDrawable(mContext, R.drawable.turnright));
        // Both arrows share the click handler. They start invisible until HsvChange decides to
        // show them.
        iv_right.setOnClickListener(new click());
        iv_left.setOnClickListener(new click());
        iv_left.setVisibility(View.INVISIBLE);
        iv_right.setVisibility(View.INVISIBLE);

    }

    /**
     * 向左向右点击
     */
    class click implements View.OnClickListener {

        @SuppressLint("ResourceAsColor")
        @Override
        public void onClick(View v) {
            // Each tap moves Count by one group, then the box is redrawn. The limits come from
            // HsvChange's arrow visibility, since an invisible view receives no taps.
            switch ((String) v.getTag()) {
                case "left":
                    Count--;
                    break;
                case "right":
                    Count++;
                    break;
            }
            HsvChange();
        }
    }

    /**
     * 售卖机里面的拖拽
     */
    class touchrl implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            String name = (String) view.getTag();
            int X = (int) motionEvent.getRawX();
            int Y = (int) motionEvent.getRawY();

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops ancestors from intercepting the gesture, so MOVE and UP keep arriving
                    // here while the item is dragged.
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    //获取  view 坐标
                    int[] l = new int[2];
                    view.getLocationOnScreen(l);//在整个屏幕的坐标
                    // The floating copy is sized like the item: 48×100dp for rmb, 48×48dp for yb.
                    // It starts at the item's screen x and 100dp above its screen y; those screen
                    // coordinates are used as margins inside ll_content.
                    iv = new ImageView(mContext);
                    if (name.startsWith("rmb")) {
                        lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 100));
                    } else if (name.startsWith("yb")) {
                        lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
                    }

                    lp.setMargins(l[0], l[1] - UIUtils.dip2px(mContext, 100), 0, 0);
                    // Every lst entry is scanned and the last match wins for both the image and
                    // bitmap.
                    for (int i = 0; i < lst.size(); i++) {
                        if (lst.get(i).containsKey(name)) {
                            iv.setImageBitmap(lst.get(i).get(name));
                            bitmap = lst.get(i).get(name);
                        }
                    }
                    iv.setLayoutParams(lp);
                    ll_content.addView(iv);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 24dp is half the 48dp width, which centers the copy horizontally under the
                    // finger. The vertical margin is the raw y minus BaseLocation[1] and 50dp.
                    lp.setMargins(X - UIUtils.dip2px(mContext, 24), Y - BaseLocation[1] - UIUtils.dip2px(mContext, 50), 0, 0);
                    iv.setLayoutParams(lp);
                    break;
                case MotionEvent.ACTION_UP:
                    view.getParent().requestDisallowInterceptTouchEvent(false);

                    int[] l_ = new int[2];
                    iv.getLocationOnScreen(l_);//在整个屏幕的坐标
                    // The floating copy is removed whatever the outcome. The item leaves the box
                    // only if the copy's top lands more than 50dp above or more than 130dp below
                    // ll_c's top. At density 1 with ll_c at y 800, a top of 740 gives −60 and the
                    // item is removed; a top of 900 gives 100 and it is kept.
                    ll_content.removeView(iv);
                    //判断是否拖出售卖机的范围--- location[1] 是售卖机的位置
                    if (l_[1] - location[1] < -UIUtils.dip2px(mContext, 50) || l_[1] - location[1] > UIUtils.dip2px(mContext, 130)) {
                        //删除同名的数据
                        for (int i = 0; i < lst2.size(); i++) {
                            // Only the first entry with this name is removed and the loop then
                            // breaks, so a ×3 group becomes ×2.
                            if (lst2.get(i).get(0).equals(name)) {
                                lst2.remove(i);
                                // firstChangeBtnStatus makes the first change of the exercise
                                // notify the button listener exactly once.
                                if (firstChangeBtnStatus) {
                                    firstChangeBtnStatus = false;
                                    mChangeBtnStatusInterface.BtnStatusChange();
                                }
                                break;
                            }
                        }
                        // The box is redrawn only when the item was dragged out. A drop inside the
                        // window leaves lst2 unchanged.
                        HsvChange();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    Log.e(TAG, "onTouch: Cancle");
                    // A cancelled gesture only discards the floating copy; lst2 is untouched.
                    ll_content.removeView(iv);
                    break;

            }
            // Returning true consumes the whole gesture, which is what keeps MOVE and UP coming to
            // this view.
            return true;
        }
    }

    /**
     * 点击拖到售卖机的事件
     */
    class touch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            String name = (String) view.getTag();
            int X = (int) motionEvent.getRawX();
            int Y = (int) motionEvent.getRawY();
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    int[] l = new int[2];
                    view.getLocationOnScreen(l);
                    // The floating copy is built the same way as in touchrl, from the strip item's
                    // screen position.
                    iv = new ImageView(mContext);
                    if (name.startsWith("rmb")) {
                        lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 100));
                    } else if (name.startsWith("yb")) {
                        lp = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 48), UIUtils.dip2px(mContext, 48));
                    }

                    lp.setMargins(l[0], l[1] - UIUtils.dip2px(mContext, 100), 0, 0);

                    for (int i = 0; i < lst.size(); i++) {
                        if (lst.get(i).containsKey(name)) {
                            iv.setImageBitmap(lst.get(i).get(name));
                            bitmap = lst.get(i).get(name);
                        }
                    }
                    iv.setLayoutParams(lp);
                    ll_content.addView(iv);

                    break;
                case MotionEvent.ACTION_MOVE:
                    // Uses the same centering offsets as touchrl.
                    lp.setMargins(X - UIUtils.dip2px(mContext, 24), Y - BaseLocation[1] - UIUtils.dip2px(mContext, 50), 0, 0);
                    iv.setLayoutParams(lp);
                    break;
                case MotionEvent.ACTION_UP:

                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    int[] l_ = new int[2];
                    iv.getLocationOnScreen(l_);//在整个屏幕的坐标
                    // A drop is accepted when the copy's top is strictly between 65dp above and
                    // 80dp below ll_c's top, and its left edge is right of ll_c's left. At density
                    // 1 with ll_c at (20, 800), a top of 760 at x 100 gives −40 and is accepted; a
                    // top of 890 gives 90, and the copy just vanishes.
                    ll_content.removeView(iv);

                    //判断是否在售卖机中间的范围内--- location[0] 确保判断位置在售卖机中
                    if (l_[1] - location[1] > -UIUtils.dip2px(mContext, 65) && l_[1] - location[1] < UIUtils.dip2px(mContext, 80) && l_[0] - location[0] > 0) {

                        // The first accepted drop notifies the button listener once, sharing the
                        // flag with touchrl.
                        if (firstChangeBtnStatus) {
                            firstChangeBtnStatus = false;
                            mChangeBtnStatusInterface.BtnStatusChange();
                        }

                        // Each accepted drop adds exactly one entry, using the bitmap captured on
                        // ACTION_DOWN. HsvChange then regroups and redraws.
                        Map<Integer, Object> map = new HashMap<>();

                        map.put(0, name);
                        map.put(1, bitmap);

                        lst2.add(map);
                        HsvChange();
                    }
                    break;
            }
            return true;
        }
    }

    /**
     * 用来获取直接get 过来的参数
     * 取做扩展
     */
    @Override
    public void sendData(String type, String compParamsText, String requireTipText, String require, String param1, String param2, String require1, String require2, String require3, String require4, String param3, String param4) {
        super.sendData(type, compParamsText, requireTipText, require, param1, param2, require1, require2, require3, require4, param3, param4);

        // split takes a regex, so the pipe is escaped. For example, "a|b,c" gives compParam [a,
        // b,c] and compParam1 [b, c]. Text without a pipe makes compParam[1] throw.
        compParam = compParamsText.split("\\|");
        compParam1 = compParam[1].split(",");
        // requireTipText, not require, is the value makeCalculate parses as the target total.
        compRequire = requireTipText;
        this.require = require;
    }

    /**
     * 换按钮的状态
     */
    @Override
    public void setChangeBtnStatusInterfave(ChangeBtnStatusInterface mChangeBtnStatusInterface) {
        super.setChangeBtnStatusInterfave(mChangeBtnStatusInterface);
        // Kept locally because the drag handlers call BtnStatusChange on this field directly.
        this.mChangeBtnStatusInterface = mChangeBtnStatusInterface;
    }

    /**
     * 用来处理计算的结果
     */
    @Override
    public void setCalculationInterface(CalculationInterface mCalculationInterface) {
        super.setCalculationInterface(mCalculationInterface);
        // makeCalculate reports through this field, so it must be set before makeCalculate runs.
        this.mCalculationInterface = mCalculationInterface;
    }

    /**
     * 处理运算
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // Reset first so repeated checks do not accumulate.
        result = 0;
        //遍历数据集合
        for (int a = 0; a < lst3.size(); a++) {
            // The text after the first underscore, minus its last character, must be digits. For
            // example, "yb_5j" gives "5j" and then "5". Anything else makes parseInt throw.
            String f = ((String) lst3.get(a).get(0)).split("_")[1];
            f = f.substring(0, f.length() - 1);
            Log.e(TAG, "makeCalculate: f" + f);
            // Names ending in j add a tenth of their number per unit; all others add the full
            // number. For example, rmb_5y ×2 and yb_5j ×3 give 10 + 1.5 = 11.5.
            if (((String) lst3.get(a).get(0)).split("_")[1].endsWith("j")) {
                result = (Integer.parseInt(f) * (Integer) lst3.get(a).get(2)) * (0.1f) + result;
                Log.e(TAG, "makeCalculate: f result  "+result);
            } else {
                result = (Integer.parseInt(f) * (Integer) lst3.get(a).get(2)) + result;
            }
        }

        // compRequire must parse as a float. With "11.5" and the total above, both sides round to
        // 115 and the check passes.
        float f = Float.parseFloat(compRequire);
        Log.e(TAG, "makeCalculate: f" + f + " result  " + result);

        // Both values are rounded to whole tenths before comparing, so the small float error
        // from summing tenths does not change the outcome.
        if (Math.round(f * 10) == Math.round(result * 10)){
            mCalculationInterface.Calculation(true, 1);
        }else {
            mCalculationInterface.Calculation(false, 1);
        }

    }

}
