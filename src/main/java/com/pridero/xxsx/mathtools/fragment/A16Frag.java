/*
 * Builds an exercise screen in code: a picture at the top, a grid of tappable icons, a row that
 * mixes text with answer blanks and, unless comtype is "3", a second answer row. sendData has to
 * run before onCreateView, because the view-building methods read the arrays and the comtype that
 * sendData fills in. Tapping an icon switches a run of icons in its line between two images, with
 * the state kept in hashmap, and shows dot links between neighbouring lines. Tapping a blank opens
 * a popup; the text that reaches getSymbolText is stored in map_answer, which makeCalculate
 * compares against compRequire.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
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
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

import java.util.HashMap;
import java.util.Map;

public class A16Frag extends BaseFragment {

    /**
     * icons holds one entry per grid line in the form label:firstImage@n:secondImage@n. blanks and
     * answers hold the items of the two answer rows, and compRequire holds the expected text for
     * each blank, in numbering order.
     */
    String[] icons, blanks, compRequire, answers;
    String Img;//图
    /**
     * hashmap keeps two entries for each clickable icon. The key "row_col" maps to an image pair
     * that Click swaps on every change, and "row_colB" is "2" while the icon shows its first image
     * and "1" once it has been switched to the second.
     */
    Map<String, String> hashmap = new HashMap<>();
    /**
     * map_answer maps "tv_N" to the text chosen for blank N. It gains a key only when a blank is
     * filled, so its size counts the filled blanks, not all of them.
     */
    Map<String, String> map_answer = new HashMap<>();
    /**
     * The number of clickable icons per line; each line also has one label column in front of
     * them.
     */
    int icons_itemcount;
    /**
     * A running blank number shared by initBottomView and initTheAnswer, so numbering in the
     * second row continues from the first. With blanks /1,=,/2 and answers "",cm, the three blanks
     * get 0, 1 and 2. Each number serves both as the blank's view id and as the suffix of its
     * TextView tag "tv_N".
     */
    int tag = 0;

    /**
     * Builds the views in this fixed order because each later container is placed below an id
     * (index, index1, index2) that was set on an earlier one. It then installs the callback that
     * receives the popup text.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initview();
        AddCenterView();
        initBottomView();
        // With comtype "3" the answer row is left out and only the blank row is built.
        if (!comtype.equals("3"))
            initTheAnswer();
        // Writes the popup text into the blank opened last, which selectID identifies, and records
        // it before checking whether all the blanks are filled.
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String str) {
                ((TextView) ll_content.findViewWithTag("tv_" + selectID)).setText(str);
                map_answer.put("tv_" + selectID, str);
                // Walks tv_0, tv_1, ... and stops at the first missing or empty entry; the button
                // change fires only when the walk reaches index compRequire.length - 1. Example:
                // with two expected answers and tv_0 = "3", tv_1 = "5", i = 0 passes and i = 1
                // fires. If only tv_1 is filled, the map has one entry and tv_0 is missing, so
                // nothing fires.
                for (int i = 0; i < map_answer.size(); i++) {
                    if (map_answer.get("tv_" + i) == null || map_answer.get("tv_" + i).equals(""))
                        break;
                    else if (i == compRequire.length - 1) {
                        mChangeBtnStatusInterface.BtnStatusChange();
                    }
                }
            }
        });
        return baseview;
    }

    /**
     * Set by sendData. The value "3" starts the first grid line with preset icons and skips the
     * answer row.
     */
    String comtype;

    /**
     * Adds the top picture with id index so the grid can be laid out below it.
     */
    void initview() {
        ImageView img = new ImageView(mContext);
        img.setId(R.id.index);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 180));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = UIUtils.dip2px(mContext, 30);
        img.setLayoutParams(params);
        img.setImageBitmap(GetBitMap(Img));
        ll_content.addView(img);
    }

    /**
     * Adds the vertical container with id index1 under the picture and fills it with one line per
     * icons entry.
     */
    void AddCenterView() {
        LinearLayout hor = new LinearLayout(mContext);
        hor.setId(R.id.index1);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.index);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        hor.setLayoutParams(params);
        ll_content.addView(hor);
        hor.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < icons.length; i++) {
            AddCenterView_line(hor, i);
        }
    }

    /**
     * Builds grid line i. Column 0 shows the label image from the entry's first part, and columns
     * 1 to icons_itemcount show clickable icons tagged "i_j", so that Click can find them with
     * findViewWithTag.
     */
    void AddCenterView_line(LinearLayout hor, int i) {
        LinearLayout vertcal = new LinearLayout(mContext);
        hor.addView(vertcal);
        LinearLayout.LayoutParams paramsCon = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the first line gets 40 dp of space above it.
        if (i == 0) {
            paramsCon.topMargin = UIUtils.dip2px(mContext, 40);
        }
        paramsCon.gravity = Gravity.CENTER_HORIZONTAL;
        vertcal.setLayoutParams(paramsCon);

        for (int j = 0; j < icons_itemcount + 1; j++) {//每行添加一列
            LinearLayout vertcal_line = new LinearLayout(mContext);
            vertcal.addView(vertcal_line);
            LinearLayout.LayoutParams paramsrow = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 22), ViewGroup.LayoutParams.WRAP_CONTENT);
            if (j != 0)
                paramsrow.leftMargin = UIUtils.dip2px(mContext, 5);
            paramsrow.topMargin = UIUtils.dip2px(mContext, 2);
            vertcal_line.setLayoutParams(paramsrow);
            vertcal_line.setOrientation(LinearLayout.VERTICAL);
            ImageView img = new ImageView(mContext);
            vertcal_line.addView(img);
            img.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 22), UIUtils.dip2px(mContext, 22)));
            // Each clickable column reads the second and third parts, so an entry needs at least
            // three colon parts. The number after "@" in the third part is read only for comtype
            // "3" in the first line.
            String[] icontitle = icons[i].split(":");
            if (j == 0) {
                img.setImageBitmap(GetBitMap(icontitle[0]));
            } else {
                img.setImageBitmap(GetBitMap(icontitle[1].split("@")[0]));
                img.setTag(i + "_" + j);
                // Every icon starts in state "2", showing its first image and holding the second
                // image as the one to show when tapped.
                hashmap.put(i + "_" + j, icontitle[2].split("@")[0] + ":" + icontitle[1].split("@")[0]);
                hashmap.put(i + "_" + j + "B", "2");

                // For comtype "3" the first line starts with its first n icons already switched,
                // where n is the number after "@" in the third part; with "y@2", columns 1 and 2
                // show y in state "1". Their pair is stored the other way round, so a tap brings
                // back the first image.
                if (comtype.equals("3") && i == 0) {
                    if (j < Integer.parseInt(icontitle[2].split("@")[1]) + 1) {
                        img.setImageBitmap(GetBitMap(icontitle[2].split("@")[0]));
                        hashmap.put(i + "_" + j, icontitle[1].split("@")[0] + ":" + icontitle[2].split("@")[0]);
                        hashmap.put(i + "_" + j + "B", "1");
                    }
                }
                img.setOnClickListener(new Click());
            }

            // Each clickable column, except those in the last line, gets seven hidden 2 dp dots
            // tagged "i_j_k_point" under its icon. Click shows these dots when the icon and the
            // icon directly below it are both switched. The last line has no line below it, so it
            // needs no dots.
            if (j != 0 && i != icons.length - 1) {
                //加点
                for (int k = 0; k < 7; k++) {
                    LinearLayout circle_ll = new LinearLayout(mContext);
                    circle_ll.setTag(i + "_" + j + "_" + k + "_point");
                    vertcal_line.addView(circle_ll);
                    LinearLayout.LayoutParams paramscircle = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 2), UIUtils.dip2px(mContext, 2));
                    paramscircle.gravity = Gravity.CENTER_HORIZONTAL;
                    circle_ll.setVisibility(View.INVISIBLE);
                    circle_ll.setBackgroundResource(R.drawable.circle_soild_222222);
                    paramscircle.bottomMargin = UIUtils.dip2px(mContext, 2);
                    circle_ll.setLayoutParams(paramscircle);
                }
            }
        }
    }

    /**
     * Adds the row with id index2 under the grid. The item "/1" becomes a round blank 30 dp high
     * and "/2" a boxed blank 36 dp high, each holding a centred TextView for the chosen text. Any
     * other item is shown as plain 18 sp text.
     */
    void initBottomView() {//初始化底部
        LinearLayout vertcal = new LinearLayout(mContext);
        vertcal.setId(R.id.index2);
        ll_content.addView(vertcal);
        RelativeLayout.LayoutParams paramsVertical = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsVertical.addRule(RelativeLayout.BELOW, R.id.index1);
        paramsVertical.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // An empty blanks array leaves the row empty and without its 42 dp top margin.
        if (blanks.length != 0) {
            paramsVertical.topMargin = UIUtils.dip2px(mContext, 42);
            for (int i = 0; i < blanks.length; i++) {
                LinearLayout.LayoutParams params = null;
                if (blanks[i].startsWith("/")) {//按钮
                    RelativeLayout rel = new RelativeLayout(mContext);
                    TextView tv = new TextView(mContext);
                    switch (blanks[i]) {
                        case "/1":
                            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 30));
                            rel.setOnClickListener(new tvClick());
                            rel.setTag(blanks[i]);
                            params.gravity = Gravity.CENTER_VERTICAL;
                            rel.setMinimumWidth(UIUtils.dip2px(mContext, 30));
                            vertcal.addView(rel);
                            rel.setLayoutParams(params);
                            // This id is the blank's number. tvClick copies it into selectID, and
                            // getSymbolText then uses it to find "tv_" plus that number.
                            rel.setId(tag);
                            rel.setBackgroundResource(R.drawable.circle_border_w1_38bb00);

                            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            p.addRule(RelativeLayout.CENTER_IN_PARENT);
                            tv.setLayoutParams(p);
                            tv.setTag("tv_" + tag);//唯一id
                            tv.setTextSize(18);
                            tv.setTextColor(getResources().getColor(R.color.textblack));
                            tag++;
                            rel.addView(tv);
                            break;
                        case "/2":
                            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 36));
                            params.gravity = Gravity.CENTER_VERTICAL;
                            rel.setOnClickListener(new tvClick());
                            rel.setTag(blanks[i]);
                            rel.setId(tag);
                            rel.setLayoutParams(params);
                            rel.setMinimumWidth(UIUtils.dip2px(mContext, 36));
                            vertcal.addView(rel);
                            rel.setBackgroundResource(R.drawable.border_w1_c9_38bb00);

                            RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            p2.addRule(RelativeLayout.CENTER_IN_PARENT);
                            tv.setLayoutParams(p2);
                            tv.setTextSize(18);
                            tv.setTextColor(getResources().getColor(R.color.textblack));
                            tv.setTag("tv_" + tag);//唯一id
                            tag++;
                            rel.addView(tv);
                            break;
                    }
                    // Every item after the first is spaced 10 dp from the one before it.
                    if (i != 0)
                        params.leftMargin = UIUtils.dip2px(mContext, 10);
                } else {//文字
                    TextView bottomTv = new TextView(mContext);
                    LinearLayout.LayoutParams paramstv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    paramstv.gravity = Gravity.CENTER_VERTICAL;
                    bottomTv.setTextSize(18);
                    bottomTv.setTextColor(getResources().getColor(R.color.textblack));
                    if (i != 0)
                        paramstv.leftMargin = UIUtils.dip2px(mContext, 10);
                    bottomTv.setLayoutParams(paramstv);
                    vertcal.addView(bottomTv);
                    bottomTv.setText(blanks[i]);
                }
            }
        }
        vertcal.setLayoutParams(paramsVertical);
    }

    /**
     * Builds the second answer row below index2, indented 20 dp. An empty item becomes a boxed
     * blank that behaves like "/2" through its tag, and any other item becomes 15 sp text. Blank
     * numbers continue from the first row through tag.
     */
    void initTheAnswer() {//初始化底部
        LinearLayout vertcal = new LinearLayout(mContext);
        ll_content.addView(vertcal);
        RelativeLayout.LayoutParams paramsVertical = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsVertical.addRule(RelativeLayout.BELOW, R.id.index2);
        paramsVertical.leftMargin = UIUtils.dip2px(mContext, 20);
        if (answers.length != 0) {
            paramsVertical.topMargin = UIUtils.dip2px(mContext, 42);
            for (int i = 0; i < answers.length; i++) {
                LinearLayout.LayoutParams params = null;
                if (answers[i].equals("")) {//按钮
                    RelativeLayout rel = new RelativeLayout(mContext);
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 36));
                    params.gravity = Gravity.CENTER_VERTICAL;
                    rel.setOnClickListener(new tvClick());
                    rel.setTag("/2");
                    rel.setId(tag);
                    rel.setLayoutParams(params);
                    rel.setMinimumWidth(UIUtils.dip2px(mContext, 36));
                    vertcal.addView(rel);
                    rel.setBackgroundResource(R.drawable.border_w1_c9_38bb00);

                    TextView tv = new TextView(mContext);
                    RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    p2.addRule(RelativeLayout.CENTER_IN_PARENT);
                    tv.setLayoutParams(p2);
                    tv.setTextSize(18);
                    tv.setTextColor(getResources().getColor(R.color.textblack));
                    tv.setTag("tv_" + tag);//唯一id
                    tag++;
                    rel.addView(tv);
                    if (i != 0)
                        params.leftMargin = UIUtils.dip2px(mContext, 10);
                } else {//文字
                    TextView bottomTv = new TextView(mContext);
                    LinearLayout.LayoutParams paramstv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    paramstv.gravity = Gravity.CENTER_VERTICAL;
                    bottomTv.setTextSize(15);
                    bottomTv.setTextColor(getResources().getColor(R.color.textblack));
                    if (i != 0)
                        paramstv.leftMargin = UIUtils.dip2px(mContext, 10);
                    bottomTv.setLayoutParams(paramstv);
                    vertcal.addView(bottomTv);
                    bottomTv.setText(answers[i]);
                }
            }
        }
        vertcal.setLayoutParams(paramsVertical);
    }

    class tvClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Remembers which blank is open, so that the chosen text goes back into it.
            selectID = v.getId();
            switch ((String) v.getTag()) {
                case "/1":
                    // A round "/1" blank opens the popup with first argument 2, and a boxed "/2"
                    // blank opens it with 1.
                    showPopup(2, 1, POPUP_UP);
                    break;
                case "/2":
                    showPopup(1, 1, POPUP_UP);
                    break;
            }
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            pw.showAtLocation(ll_content, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
            // The real popup width is known only after layout. After the first layout pass, this
            // listener removes itself, takes half the measured width and shows the popup again,
            // shifted left by that half so that it is centred on the blank's left edge and 51 dp
            // below the blank's top. Example: a blank at x = 300 with a popup 200 px wide gives
            // popwidth 100 and a left edge at 200.
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                    // After the second layout, this listener passes ChangeSanjiao the blank's
                    // offset from the popup's actual left edge plus 10 dp; in the example, with
                    // the popup placed at 200, that is 100 px plus 10 dp. Each listener removes
                    // itself, so it runs once per show.
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] bike = new int[2];
                            popupview.getLocationOnScreen(bike);
                            ChangeSanjiao(location[0] - bike[0] + UIUtils.dip2px(mContext, 10));
                        }
                    });
                }
            });
        }
    }

    /**
     * Handles taps on grid icons, using the tag "row_col" to look up the icon's state in hashmap.
     */
    class Click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            String[] hashmap_value = hashmap.get(tag).split(":");//0点击后显示的图片，1当前图片
            String[] split = tag.split("_");
            // An icon in state "2" switches columns 1 through its own column, and an icon in state
            // "1" switches its own column through the end of the line back. Example: in a line of
            // 5, tapping column 3 in state "2" switches columns 1–3; tapping column 2 afterwards,
            // now in state "1", sets columns 2–5 back to the first image.
            switch (hashmap.get(tag + "B")) {
                case "2":
                    // Every affected column takes the tapped icon's image pair, so columns that
                    // were switched earlier get the same pair again.
                    for (int i = 1; i < Integer.parseInt(split[1]) + 1; i++) {
                        ImageView img = (ImageView) ll_content.findViewWithTag(split[0] + "_" + i);
                        img.setImageBitmap(GetBitMap(hashmap_value[0]));
                        hashmap.put(split[0] + "_" + i, hashmap_value[1] + ":" + hashmap_value[0]);
                        hashmap.put(split[0] + "_" + i + "B", "1");
                        // The dots under this line in column i are shown only if the icon below is
                        // also switched, and the dots of the line above are shown only if the icon
                        // above is switched. In the first and last lines, one of these lookups
                        // finds no dot view, and the resulting exception is caught and ignored.
                        String s = hashmap.get((Integer.parseInt(split[0]) + 1) + "_" + i + "B");
                        if (s != null && s.equals("1")) {//同类颜色显示小圆点
                            for (int j = 0; j < 7; j++) {
                                try {
                                    LinearLayout ll = ll_content.findViewWithTag(Integer.parseInt(split[0]) + "_" + i + "_" + j + "_point");
                                    ll.setVisibility(View.VISIBLE);
                                } catch (Exception ex) {

                                }
                            }
                        } else {
                            for (int j = 0; j < 7; j++) {
                                try {
                                    LinearLayout ll = ll_content.findViewWithTag(Integer.parseInt(split[0]) + "_" + i + "_" + j + "_point");
                                    ll.setVisibility(View.INVISIBLE);
                                } catch (Exception ex) {

                                }
                            }
                        }
                        String s1 = hashmap.get((Integer.parseInt(split[0]) - 1) + "_" + i + "B");
                        if (s1 != null && s1.equals("1")) {//同类颜色显示小圆点
                            for (int j = 0; j < 7; j++) {
                                try {
                                    LinearLayout ll = ll_content.findViewWithTag(Integer.parseInt(split[0]) - 1 + "_" + i + "_" + j + "_point");
                                    ll.setVisibility(View.VISIBLE);
                                } catch (Exception ex) {

                                }
                            }
                        } else {
                            for (int j = 0; j < 7; j++) {
                                try {
                                    LinearLayout ll = ll_content.findViewWithTag((Integer.parseInt(split[0]) - 1) + "_" + i + "_" + j + "_point");
                                    ll.setVisibility(View.INVISIBLE);
                                } catch (Exception ex) {

                                }
                            }
                        }
                    }
                    break;
                // A column that is switched back can no longer link to either neighbour, so its
                // dots are hidden both above and below it.
                case "1":
                    for (int i = Integer.parseInt(split[1]); i < icons_itemcount + 1; i++) {
                        ImageView img = (ImageView) ll_content.findViewWithTag(split[0] + "_" + i);
                        img.setImageBitmap(GetBitMap(hashmap_value[0]));
                        hashmap.put(split[0] + "_" + i, hashmap_value[1] + ":" + hashmap_value[0]);
                        hashmap.put(split[0] + "_" + i + "B", "2");
                        for (int j = 0; j < 7; j++) {
                            try {
                                LinearLayout ll = ll_content.findViewWithTag(Integer.parseInt(split[0]) - 1 + "_" + i + "_" + j + "_point");
                                ll.setVisibility(View.INVISIBLE);
                            } catch (Exception ex) {

                            }
                        }
                        for (int j = 0; j < 7; j++) {
                            try {
                                LinearLayout ll = ll_content.findViewWithTag(Integer.parseInt(split[0]) + "_" + i + "_" + j + "_point");
                                ll.setVisibility(View.INVISIBLE);
                            } catch (Exception ex) {

                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Compares the map_answer entries tv_0, tv_1, ... with compRequire by position. It reports
     * false at the first mismatch, or true once the last filled entry matches. When map_answer is
     * empty, no result is reported.
     */
    @Override
    public void makeCalculate() {
        super.makeCalculate();
        for (int i = 0; i < map_answer.size(); i++) {
            if (!map_answer.get("tv_" + i).equals(compRequire[i])) {
                mCalculationInterface.Calculation(false, 1);
                break;
            } else {
                if (i == map_answer.size() - 1) {
                    mCalculationInterface.Calculation(true, 1);
                }
            }
        }
    }

    @Override
    public void sendData(String data, String require, String compRequireStr, String comtype, String param5, String param6, String param7,
            String param8, String param9, String param10, String param11, String param12) {
        super.sendData(data, require, compRequireStr, comtype, param5, param6, param7, param8, param9, param10, param11, param12);
        this.require = require;
        if (data != null) {
            // data splits on "|" into the top image, the icon list, the blank list and an optional
            // answer list. Example: "top|L:x@4:y@2,M:x@4:y@0|/1,=,/2" gives Img "top", two grid
            // lines of 4 icons, three bottom items and, with no fourth part, an empty answers
            // array.
            String[] s = data.split("\\|");
            Img = s[0];
            icons = s[1].split(",");//:分割的数组
            try {
                // The number of clickable icons per row is taken from the "@" count of the second
                // icon entry, or of the only entry when there is just one; if that entry is
                // malformed it falls back to 0, which gives rows with just the label icon.
                icons_itemcount = Integer.parseInt(icons[Math.min(1, icons.length - 1)].split(":")[1].split("@")[1]);
            } catch (Exception e) {
                icons_itemcount = 0;
            }
            blanks = s[2].split(",");
            try {
                answers = s[3].split(",");
            } catch (Exception e) {
                answers = new String[]{};
            }
        }
        // These are the expected answers, one per blank in numbering order. Their count decides
        // when getSymbolText triggers the button change, and makeCalculate matches them by
        // position.
        if (compRequireStr != null) {
            compRequire = compRequireStr.split(",");
        }
        // Read later by onCreateView and AddCenterView_line.
        this.comtype = comtype;
    }

}
