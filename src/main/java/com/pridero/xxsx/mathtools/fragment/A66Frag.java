/*
 * Shows a picture built from compParam and, below it, three 4 by 4 grids of tappable cells
 * captioned with the Chinese words for front, side and top. Each tap toggles a "rowxcol" string in
 * lst1, lst2 or lst3 for grid 0, 1 or 2, then repaints that grid from its list. makeCalculate
 * checks each list against the matching "|" group of the required answer, ignoring where on the
 * grid the shape sits, and reports true only when all three match. sendData fills compParam, which
 * AddView reads when the view is built, and compRequire, which makeCalculate reads.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

import java.util.ArrayList;
import java.util.List;

public class A66Frag extends BaseFragment {
    /**
     * Parameter handed to GetBitMap to produce the picture above the grids; set in sendData.
     */
    String compParam;
    /**
     * Expected answers, one group per grid in order 0, 1, 2, each a comma list of "rowxcol" cells
     * such as "0x0,0x1,1x0"; compare indexes it by grid number, so it needs at least three groups.
     */
    String[] compRequire;
    String[] compRequire1;

    /**
     * Selected cells of grids 0, 1 and 2 as "rowxcol" strings in tap order; a cell appears at most
     * once because a second tap removes it.
     */
    List<String> lst1 = new ArrayList<>();
    List<String> lst2 = new ArrayList<>();
    List<String> lst3 = new ArrayList<>();

    int[] location;

    /**
     * The base class call comes first; the helpers below add into ll_content and the loops look
     * cells up in baseview.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // AddView has to run before AddLinearLayout, because the grid container is laid out below
        // the image's id R.id.index.
        AddView();
        AddLinearLayout();
        // Paints the inner view of all 16 cells of grid 0 with the unselected colour; i / 4 is the
        // row and i % 4 the column, so i = 6 gives tag "0_1x2".
        for (int i = 0; i < 16; i++) {
            LinearLayout linearLayout = baseview.findViewWithTag("0_" + i / 4 + "x" + i % 4);
            View view = linearLayout.getChildAt(0);
            if (view != null)
                view.setBackgroundColor(getResources().getColor(R.color.titleUnSelect));
        }

        // Same reset for grid 1 and, in the next loop, grid 2; findViewWithTag returns null for an
        // unknown tag, so these loops rely on Additem having tagged all 16 cells per grid.
        for (int i = 0; i < 16; i++) {
            LinearLayout linearLayout = baseview.findViewWithTag("1_" + i / 4 + "x" + i % 4);
            View view = linearLayout.getChildAt(0);
            if (view != null)
                view.setBackgroundColor(getResources().getColor(R.color.titleUnSelect));
        }

        for (int i = 0; i < 16; i++) {
            LinearLayout linearLayout = baseview.findViewWithTag("2_" + i / 4 + "x" + i % 4);
            View view = linearLayout.getChildAt(0);
            if (view != null)
                view.setBackgroundColor(getResources().getColor(R.color.titleUnSelect));
        }

        return baseview;
    }

    /**
     * Adds a 345 by 135 dp image, centred horizontally 30 dp from the top, with id R.id.index so
     * the grid container can be placed below it.
     */
    void AddView() {
        ImageView imageView = new ImageView(mContext);
        imageView.setId(R.id.index);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(GetBitMap(compParam));
        ll_content.addView(imageView);
    }

    /**
     * Builds a vertical container below the image holding two centred rows: the first with grids 0
     * and 1 side by side, the second with grid 2 alone.
     */
    void AddLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setId(R.id.index1);
        ll_content.addView(linearLayout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.index);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout.addView(linearLayout1);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.setLayoutParams(layoutParams1);
        AddLayout_1(linearLayout1);

        LinearLayout linearLayout2 = new LinearLayout(mContext);
        linearLayout.addView(linearLayout2);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout2.setLayoutParams(layoutParams2);
        AddLayout_2(linearLayout2);
    }

    /**
     * Adds two 132 dp wide columns, each a bordered 132 by 132 dp box filled by Additem with a
     * caption 10 dp beneath; the second column sits 36 dp to the right. The left box is grid 0,
     * captioned front, and the right is grid 1, captioned side.
     */
    void AddLayout_1(LinearLayout layout) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        layout.addView(linearLayout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 132), LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setBackgroundResource(R.drawable.border_w2_c0_808080);
        linearLayout.addView(linearLayout1);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 132));
        linearLayout1.setLayoutParams(layoutParams1);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        Additem(linearLayout1, 0);

        TextView textView = new TextView(mContext);
        linearLayout.addView(textView);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams2.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        textView.setText("正面");
        textView.setLayoutParams(layoutParams2);

        LinearLayout linearLayout2 = new LinearLayout(mContext);
        layout.addView(linearLayout2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 132), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(UIUtils.dip2px(mContext, 36), 0, 0, 0);
        linearLayout2.setLayoutParams(layoutParams3);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);

        LinearLayout linearLayout3 = new LinearLayout(mContext);
        linearLayout3.setBackgroundResource(R.drawable.border_w2_c0_808080);
        linearLayout2.addView(linearLayout3);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 132));
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        Additem(linearLayout3, 1);
        linearLayout3.setLayoutParams(layoutParams4);

        TextView textView1 = new TextView(mContext);
        linearLayout2.addView(textView1);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        layoutParams5.gravity = Gravity.CENTER_HORIZONTAL;
        textView1.setText("侧面");
        textView1.setLayoutParams(layoutParams5);
    }

    /**
     * Adds grid 2, captioned top, using the same 132 dp box and caption layout on its own row.
     */
    void AddLayout_2(LinearLayout linearLayout) {
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout.addView(linearLayout1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 132), LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);

        LinearLayout linearLayout2 = new LinearLayout(mContext);
        linearLayout2.setBackgroundResource(R.drawable.border_w2_c0_808080);
        linearLayout1.addView(linearLayout2);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 132));
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        Additem(linearLayout2, 2);
        linearLayout2.setLayoutParams(layoutParams1);

        TextView textView1 = new TextView(mContext);
        linearLayout1.addView(textView1);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins(0, UIUtils.dip2px(mContext, 10), 0, 0);
        layoutParams5.gravity = Gravity.CENTER_HORIZONTAL;
        textView1.setText("顶面");
        textView1.setLayoutParams(layoutParams5);
    }

    /**
     * Fills a box with 4 rows of 4 clickable 33 dp cells, so 4 times 33 dp fills the 132 dp box;
     * each cell holds one inner view, which is what ChangeColor paints.
     */
    void Additem(LinearLayout linearLayout, int type) {
        for (int i = 0; i < 4; i++) {
            LinearLayout linearLayout2 = new LinearLayout(mContext);
            linearLayout.addView(linearLayout2);

            for (int j = 0; j < 4; j++) {
                LinearLayout linearLayout3 = new LinearLayout(mContext);
                linearLayout3.setOnClickListener(new click());
                // The tag, such as "2_3x0", is the only link between a cell and the selection
                // lists: click splits it on "_", and ChangeColor and the reset loops rebuild it to
                // find the cell.
                linearLayout3.setTag(type + "_" + i + "x" + j);
                linearLayout2.addView(linearLayout3);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 33), UIUtils.dip2px(mContext, 33));
                layoutParams.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0), 0, 0);
                linearLayout3.setLayoutParams(layoutParams);

                linearLayout3.setBackgroundResource(R.drawable.border_w1_c0_808080);
                LinearLayout linearLayout4 = new LinearLayout(mContext);
                linearLayout3.addView(linearLayout4);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // The inner view is inset 1 dp on every side, widened to 2 dp on the left in
                // column 0 and on top in row 0, so the first row and column keep a thicker inset
                // along the grid's outer edge.
                if (j != 0 && i != 0)
                    layoutParams1.setMargins(UIUtils.dip2px(mContext, 1), UIUtils.dip2px(mContext, 1), UIUtils.dip2px(mContext, 1), UIUtils.dip2px(mContext, 1));
                else if (j == 0 && i != 0)
                    layoutParams1.setMargins(UIUtils.dip2px(mContext, 2), UIUtils.dip2px(mContext, 1), UIUtils.dip2px(mContext, 1), UIUtils.dip2px(mContext, 1));
                else if (j != 0 && i == 0)
                    layoutParams1.setMargins(UIUtils.dip2px(mContext, 1), UIUtils.dip2px(mContext, 2), UIUtils.dip2px(mContext, 1), UIUtils.dip2px(mContext, 1));
                else
                    layoutParams1.setMargins(UIUtils.dip2px(mContext, 2), UIUtils.dip2px(mContext, 2), UIUtils.dip2px(mContext, 1), UIUtils.dip2px(mContext, 1));
                linearLayout4.setLayoutParams(layoutParams1);
            }
        }
    }

    /**
     * Repaints one grid in two passes: every inner view back to the unselected colour, then each
     * listed cell in the highlight colour, so a cell just removed from its list loses its
     * highlight.
     */
    void ChangeColor(int type) {
        switch (type) {
            case 0:
                for (int i = 0; i < 16; i++) {
                    LinearLayout linearLayout = baseview.findViewWithTag("0_" + i / 4 + "x" + i % 4);
                    View view = linearLayout.getChildAt(0);
                    if (view != null)
                        view.setBackgroundColor(getResources().getColor(R.color.titleUnSelect));
                }

                // List entries come only from tags of tapped cells, so each lookup here finds a
                // cell.
                for (int i = 0; i < lst1.size(); i++) {
                    LinearLayout linearLayout = baseview.findViewWithTag("0_" + lst1.get(i));
                    View view = linearLayout.getChildAt(0);
                    if (view != null)
                        view.setBackgroundColor(getResources().getColor(R.color.a1c9cf6));
                }
                break;

            case 1:
                for (int i = 0; i < 16; i++) {
                    LinearLayout linearLayout = baseview.findViewWithTag("1_" + i / 4 + "x" + i % 4);
                    View view = linearLayout.getChildAt(0);
                    if (view != null)
                        view.setBackgroundColor(getResources().getColor(R.color.titleUnSelect));
                }

                for (int i = 0; i < lst2.size(); i++) {
                    LinearLayout linearLayout = baseview.findViewWithTag("1_" + lst2.get(i));
                    if (linearLayout != null) {
                        View view = linearLayout.getChildAt(0);
                        if (view != null)
                            view.setBackgroundColor(getResources().getColor(R.color.a1c9cf6));
                    }
                }
                break;

            case 2:
                for (int i = 0; i < 16; i++) {
                    LinearLayout linearLayout = baseview.findViewWithTag("2_" + i / 4 + "x" + i % 4);
                    View view = linearLayout.getChildAt(0);
                    if (view != null)
                        view.setBackgroundColor(getResources().getColor(R.color.titleUnSelect));
                }

                for (int i = 0; i < lst3.size(); i++) {
                    LinearLayout linearLayout = baseview.findViewWithTag("2_" + lst3.get(i));
                    View view = linearLayout.getChildAt(0);
                    if (view != null)
                        view.setBackgroundColor(getResources().getColor(R.color.a1c9cf6));
                }
                break;
        }
    }

    /**
     * All three grids are compared before the result is sent, and the answer counts as correct
     * only when every grid matches; the second argument is always 1 here.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();

        boolean b0 = compare(0);
        boolean b1 = compare(1);
        boolean b2 = compare(2);
        if (b0 && b1 && b2)
            mCalculationInterface.Calculation(true, 1);
        else
            mCalculationInterface.Calculation(false, 1);
    }

    /**
     * Checks one grid's selection against compRequire[type] wherever the shape sits: it picks an
     * anchor cell, shifts every selected cell by the offset that moves the anchor onto the first
     * required cell, then checks that each shifted cell is required. A type other than 0, 1 or 2
     * leaves string null, and the size check then throws NullPointerException.
     */
    boolean compare(int type) {
        String[] string = null;
        List<String> list = new ArrayList<>();
        switch (type) {
            case 0:
                list = lst1;
                string = compRequire[0].split(",");
                break;

            case 1:
                list = lst2;
                string = compRequire[1].split(",");
                break;

            case 2:
                list = lst3;
                string = compRequire[2].split(",");
                break;
        }

        // Works on a copy so the shift below does not rewrite the live selection in lst1, lst2 or
        // lst3.
        list = new ArrayList<>(list);

        // Equal counts, with no duplicate selected cells and every shifted cell found among the
        // required ones, mean the two sets are the same; a size mismatch also stops an empty
        // selection before list.get(y) when the group holds at least one cell.
        if (list.size() != string.length)
            return false;

        // find the selected cell with the smallest column, then smallest row
        int y = 0;
        // Index 0 is the starting anchor, so comparison begins at index 1; part [0] of each string
        // is the row and part [1] the column, matching the tag.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0)
                continue;

            int x0 = Integer.parseInt(list.get(i).split("x")[0]);
            int x1 = Integer.parseInt(list.get(y).split("x")[0]);
            int y0 = Integer.parseInt(list.get(i).split("x")[1]);
            int y1 = Integer.parseInt(list.get(y).split("x")[1]);
            // Example: for the selection "1x1","1x2","2x1", index 0 stays the anchor, since "1x2"
            // has a larger column and "2x1" ties on column 1 with a larger row.
            if (y0 < y1 || y0 == y1 && x0 < x1) {
                y = i;
            }
        }

        // shift the selection so that cell lines up with the first required cell
        String[] s = string[0].split("x");
        String[] s1 = list.get(y).split("x");
        // With required "0x0,0x1,1x0" and anchor "1x1", the offset is -1 row and -1 column,
        // turning the selection into "0x0","0x1","1x0", all required. The match relies on the
        // first required cell being the one with the smallest column, then smallest row, in its
        // group.
        int x = Integer.parseInt(s[0]) - Integer.parseInt(s1[0]);
        int tempy = Integer.parseInt(s[1]) - Integer.parseInt(s1[1]);

        for (int i = 0; i < list.size(); i++) {
            String[] xy = list.get(i).split("x");
            int xx = Integer.parseInt(xy[0]) + x;
            int yy = Integer.parseInt(xy[1]) + tempy;
            String xyy = xx + "x" + yy;
            // Removing and re-inserting at i replaces the element in place, so the list keeps its
            // size and order while the loop walks it.
            list.remove(i);
            list.add(i, xyy);
        }

        List<Boolean> booleanList = new ArrayList<>();
        // Adds one true for each shifted cell found among the required cells; the inner break
        // keeps it to one entry per cell.
        for (int i = 0; i < list.size(); i++) {
            for (int i1 = 0; i1 < string.length; i1++) {
                if (list.get(i).equals(string[i1])) {
                    booleanList.add(true);
                    break;
                }
            }
        }

        if (booleanList.size() == list.size())
            return true;
        else
            return false;
    }

    /**
     * Keeps the picture parameter and splits compReq1 on "|" into one group per grid, so
     * "0x0,0x1|1x1|0x0" gives three groups.
     */
    @Override
    public void sendData(String buttonText, String componentParam, String compReq1, String require, String shapeType, String answerType, String writable, String componentPosition, String baseMapName, String componentScale, String componentLocation, String shapeParam) {
        super.sendData(buttonText, componentParam, compReq1, require, shapeType, answerType, writable, componentPosition, baseMapName, componentScale, componentLocation, shapeParam);
        compParam = componentParam;
        compRequire = compReq1.split("\\|");
        this.require = require;
    }

    /**
     * Handles a tap on any cell of the three grids: on the first tap it notifies the host and
     * clears the flag so that happens once, then toggles the cell in the list chosen by the tag
     * prefix and repaints that grid.
     */
    class click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (firstChangeBtnStatus) {
                firstChangeBtnStatus = false;
                mChangeBtnStatusInterface.BtnStatusChange();
            }

            String tag = (String) v.getTag();
            // A tag like "1_2x3" gives grid "1" and cell "2x3".
            String[] split = tag.split("_");
            String s = split[1];

            if (split[0].equals("0")) {
                // y stays -1 when the cell is not yet selected, and then it is appended; otherwise
                // the entry found is removed by index.
                int y = -1;
                for (int i = 0; i < lst1.size(); i++) {
                    if (s.equals(lst1.get(i))) {
                        y = i;
                        break;
                    }
                }
                if (y == -1)
                    lst1.add(s);
                else
                    lst1.remove(y);

                ChangeColor(0);
            } else if (split[0].equals("1")) {
                int y = -1;
                for (int i = 0; i < lst2.size(); i++) {
                    if (s.equals(lst2.get(i))) {
                        y = i;
                        break;
                    }
                }
                if (y == -1)
                    lst2.add(s);
                else
                    lst2.remove(y);

                ChangeColor(1);
            } else if (split[0].equals("2")) {
                int y = -1;
                for (int i = 0; i < lst3.size(); i++) {
                    if (s.equals(lst3.get(i))) {
                        y = i;
                        break;
                    }
                }
                if (y == -1)
                    lst3.add(s);
                else
                    lst3.remove(y);

                ChangeColor(2);
            }
        }
    }
}
