/*
 * Builds a scrollable fill-in exercise from delimited question strings and grades what the learner
 * enters. sendData splits those strings into header, row, expected-answer and chart arrays.
 * onCreateView then calls AddView, which stacks an optional image, one of three table layouts, an
 * optional line of selectable options and an optional chart widget into one vertical layout. Each
 * blank table cell gets an Integer tag and opens the shared symbol popup when tapped; the picked
 * symbol is written into the cell named by selectID, and getAllAnswer then rechecks whether every
 * cell is filled. makeCalculate compares the entries, plus the option picks for the choose
 * variant, with the expected answers and reports the verdict through mCalculationInterface.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;
import com.pridero.xxsx.mathtools.widget.ZhuTuContent;
import com.pridero.xxsx.mathtools.widget.ZhuTuContent1;
import com.pridero.xxsx.mathtools.widget.ZhuTuContent2;
import com.pridero.xxsx.mathtools.widget.ZhuTuContent3;

import java.util.ArrayList;
import java.util.List;

/**
 * sendData has to run before onCreateView, because AddView and its helpers read the arrays it
 * fills.
 */
public class TianBiaogeFrag extends BaseFragment {
    LinearLayout layout;
    /**
     * Running count of option views made by addText; each option's tag ends in this number, and
     * Click2 scans suffixes 0 to tags-1.
     */
    int tags = 0;
    String[] compParam;
    String compType;
    String toolType;
    String[] compParam1;//标题数组
    String[] compParam2;//表格行数组
    /**
     * For compType 2 only: the title cell of each data row, indexed by row.
     */
    String[] compParam_vertical;//竖标题数组
    /**
     * Expected answers in input-cell tag order, compared entry by entry with lst_result.
     */
    String[] compRequire;//填空数组
    /**
     * Pipe-separated fields of sovle: index 0 holds the option text or chart title, and indexes 1
     * to 4 hold the chart labels, units and marker pair.
     */
    String[] toolParam;
    /**
     * Expected option picks for the choose variant; its length also sizes results, and its first
     * entry selects the chart kind in AddView.
     */
    String[] toolRequire;
    /**
     * Count of input cells; each blank cell takes the current value as its Integer tag before the
     * increment, so tags run 0 to tag-1 in row order.
     */
    int tag;
    int width_table;
    String detailType; //配置类型
    int[] location;
    int index = -1;//标识作答传答案tag变化的标识
    int index1 = -1;//标识作答传答案tag变化的标识
    /**
     * Non-empty input-cell texts in tag order, rebuilt by getAllAnswer.
     */
    List<String> lst_result = new ArrayList<>();
    /**
     * Gets one entry per matching answer during makeCalculate; only its size is used.
     */
    List<Integer> lst = new ArrayList<Integer>();
    String[] resultTag;
    String wType;
    /**
     * Picked option text per option group; null means that group has no pick yet.
     */
    String[] results;
    String boardValue;//板块配置值

    /**
     * 初始化布局
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Leaves 30dp for the 15dp side margins that AddTable sets, so cell widths are divided
        // from the space the table really has.
        width_table = width - UIUtils.dip2px(mContext, 30);
        NumCount = 8;
        LinearLayout layout0 = new LinearLayout(mContext);
        layout0.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll_content.addView(layout0);
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout0.addView(scrollView);
        layout = new LinearLayout(mContext);
        scrollView.addView(layout);
        FrameLayout.LayoutParams layPa = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layPa);
        layout.setOrientation(LinearLayout.VERTICAL);

        // AddView reads the arrays filled by sendData, so sendData must already have run.
        AddView();
        if (boardDierction.equals("1")) {
            showPopup(5, 2, POPUP_UP);
        } else {
            showPopup(5, 2, POPUP_DOWN);
        }
        // With no table there are no cells to fill, so the button-status callback fires at once.
        if (detailType != null && detailType.equals("noTable")) {
            mChangeBtnStatusInterface.BtnStatusChange();
        }
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String text) {
                Log.e(TAG, text);
                // Symbols carrying the 7-character "normal_" prefix are shown without it; others
                // are shown as received.
                if (text.startsWith("normal_")) {
                    String text_1 = text.substring(7, text.length());
                    // selectID holds the Integer tag of the last tapped cell, set by Click; after
                    // writing, getAllAnswer rechecks whether all cells are filled.
                    TextView textView = (TextView) ll_content.findViewWithTag(selectID);
                    textView.setText(text_1);
                    getAllAnswer();
                } else {
                    TextView textView = (TextView) ll_content.findViewWithTag(selectID);
                    textView.setText(text);
                    getAllAnswer();
                }
            }
        });
        return baseview;
    }

    void AddView() {
        // An empty first field of compParam means no image; AddTable uses the same test to pick
        // its top margin.
        if (!compParam[0].equals("")) {
            AddImg();
        }
        if (detailType == null || !detailType.equals("noTable")) {
            AddTable();
        }
        // results is sized from toolRequire before addText so Click2 can store one pick per option
        // group.
        if (detailType != null && detailType.equals("choose")) {
            results = new String[toolRequire.length];
            addText();
        }
        // A chart is drawn only when toolType is "1" and toolRequire exists. A non-empty first
        // toolRequire entry picks ZhuTuContent3 for BrokenLine or ZhuTuContent2 otherwise; an
        // empty one picks ZhuTuContent1 for CrossBar or ZhuTuContent otherwise.
        if (toolType != null && toolType.equals("1")) {
            if (toolRequire != null) {
                if (toolRequire.length > 0 && !toolRequire[0].equals("")) {
                    if (wType != null && wType.equals("BrokenLine")) {
                        addZhutu3();
                    } else {
                        addZhutu2();
                    }
                } else {
                    if (wType != null && wType.equals("CrossBar")) {
                        addZhutu4();
                    } else {
                        addZhutu();
                    }
                }
            }
        }
    }

    /**
     * Renders toolParam[0] as lines split on "br/" and items split on ","; items ending in "@"
     * become tappable options showing the text before "@", and the rest stay plain text.
     */
    void addText() {
        LinearLayout layout_s = new LinearLayout(mContext);
        LinearLayout.LayoutParams paramslayout_s = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramslayout_s.gravity = Gravity.CENTER_HORIZONTAL;
        paramslayout_s.topMargin = UIUtils.dip2px(mContext, 10);
        layout_s.setLayoutParams(paramslayout_s);
        layout.addView(layout_s);
        layout_s.setOrientation(LinearLayout.VERTICAL);
        String[] texts = toolParam[0].split("br/");
        // Only the first option of the whole block gets a 10dp left margin; later ones start flush
        // and rely on the previous option's 10dp right margin.
        boolean selectItemFirst = true;
        for (int j = 0; j < texts.length; j++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams paraLinearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paraLinearLayout.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.setLayoutParams(paraLinearLayout);
            layout_s.addView(linearLayout);
            // This local results shadows the field of the same name, which addText leaves
            // untouched.
            String[] results = texts[j].split(",");
            for (int i = 0; i < results.length; i++) {
                if (results[i].endsWith("@")) {
                    TextView textView = new TextView(mContext);
                    textView.setTextColor(getResources().getColor(R.color.titleSelect));
                    textView.setPadding(UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 5), UIUtils.dip2px(mContext, 10), UIUtils.dip2px(mContext, 5));
                    LinearLayout.LayoutParams paraem = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (selectItemFirst) {
                        paraem.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
                        selectItemFirst = false;
                    } else {
                        paraem.setMargins(UIUtils.dip2px(mContext, 0), 0, UIUtils.dip2px(mContext, 10), 0);
                    }
                    paraem.gravity = Gravity.CENTER_VERTICAL;
                    textView.setText(results[i].split("@")[0]);
                    // index remembers the line of the last option and index1 counts lines that
                    // hold options, so options on one line share a group number starting at 0. For
                    // "A,B@,C@br/D@" the tags are "0_0", "0_1" and "1_2".
                    if (index != j) {
                        index = j;
                        index1 = index1 + 1;
                    }
                    // String tags keep options apart from the Integer tags of table cells, since
                    // findViewWithTag matches with equals.
                    textView.setTag(index1 + "_" + tags);
                    tags++;
                    linearLayout.addView(textView);
                    textView.setOnClickListener(new Click2());
                    textView.setTextSize(UIUtils.px2sp(mContext, 32));
                    textView.setLayoutParams(paraem);
                    textView.setBackgroundResource(R.drawable.border_c6_solid_d1f6b5);
                } else {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams padTv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    padTv.gravity = Gravity.CENTER_VERTICAL;
                    textView.setLayoutParams(padTv);
                    textView.setTextColor(getResources().getColor(R.color.textblack));
                    textView.setTextSize(UIUtils.px2sp(mContext, 32));
                    textView.setText(results[i]);
                    linearLayout.addView(textView);
                }
            }
        }
    }

    /**
     * Title comes from toolParam[0], horizontal labels from toolParam[2], vertical labels from
     * toolParam[1] in reverse order, and the unit from the first part of toolParam[3].
     */
    private void addZhutu3() {
        ZhuTuContent3 content3 = new ZhuTuContent3(mContext);
        content3.setHeng_title(toolParam[2]);//hengzuobiao
        int hengCount = toolParam[1].split(",").length;
        int hengTitle = toolParam[2].split(",").length;
        String[] zongTitles = new String[hengCount];
        String zongTitle = "";
        // Reverses the labels of toolParam[1]: "0,10,20" becomes "20,10,0".
        for (int i = 0; i < hengCount; i++) {
            zongTitles[i] = toolParam[1].split(",")[hengCount - 1 - i];
            if (i != 0) {
                zongTitle = zongTitle + "," + zongTitles[i];
            } else {
                zongTitle = zongTitle + zongTitles[i];
            }
        }
        String biaozhu = toolParam[4];
        String[] biaozhuArr = biaozhu.split(",");
        content3.setZong_title(zongTitle);
        String zongUnit = toolParam[3];
        String[] zongUnitArr = zongUnit.split(",");
        content3.setZong_unit(zongUnitArr[0]);//zongzuobiao
        // The marker is set only when toolParam[4] has at least two comma parts, joined as "a/b".
        if (biaozhuArr.length > 1) {
            content3.setBiaozhu(biaozhuArr[0] + "/" + biaozhuArr[1]);//biaozhu
        }
        content3.setHengCount(hengCount);//hengzuobiao
        // Three labels in toolParam[2] give a count of 4.
        content3.setZongCount(hengTitle + 1);//zongzuobiao
        content3.setReginHeight(60);
        content3.setTitle(toolParam[0]);
        content3.begin();
        layout.addView(content3);
    }

    /**
     * Unlike the other chart builders, keeps toolParam[1] in its original order and passes it as
     * the horizontal labels, with toolParam[2] as the vertical ones and orientation 1.
     */
    void addZhutu4() {
        ZhuTuContent1 contentt1 = new ZhuTuContent1(mContext);
        contentt1.setOritation(1);
        int hengCount = toolParam[1].split(",").length;
        String[] zongTitles = new String[hengCount];
        String zongTitle = "";
        for (int i = 0; i < hengCount; i++) {
            zongTitles[i] = toolParam[1].split(",")[i];
            if (i != 0) {
                zongTitle = zongTitle + "," + zongTitles[i];
            } else {
                zongTitle = zongTitle + zongTitles[i];
            }
        }
        contentt1.setHeng_title(zongTitle);//hengzuobiao
        contentt1.setZong_title(toolParam[2]);//zongzuobiao
        // toolParam[3] needs two comma parts here: the first is the horizontal unit, the second
        // the vertical one.
        String[] unitArr = toolParam[3].split(",");
        contentt1.setHeng_unit(unitArr[0]);
        contentt1.setZong_unit(unitArr[1]);
        contentt1.setHengCount(toolParam[2].split(",").length);
        // Four labels in toolParam[1] give a count of 5.
        contentt1.setZongCount(hengCount + 1);
        contentt1.setTitle(toolParam[0]);
        contentt1.begin();
        layout.addView(contentt1);
    }

    void addZhutu() {
        ZhuTuContent content = new ZhuTuContent(mContext);
        content.setHeng_title(toolParam[2]);//hengzuobiao
        int hengCount = toolParam[1].split(",").length;
        int hengTitle = toolParam[2].split(",").length;
        String[] zongTitles = new String[hengCount];
        String zongTitle = "";
        for (int i = 0; i < hengCount; i++) {
            zongTitles[i] = toolParam[1].split(",")[hengCount - 1 - i];
            if (i != 0) {
                zongTitle = zongTitle + "," + zongTitles[i];
            } else {
                zongTitle = zongTitle + zongTitles[i];
            }
        }

        content.setZong_title(zongTitle);
        String zongUnit = toolParam[3];
        String[] zongUnitArr = zongUnit.split(",");
        // toolParam[3] is read as vertical unit then horizontal unit, the reverse of addZhutu4.
        content.setHeng_unit(zongUnitArr[1]);//hengzuobiao
        content.setZong_unit(zongUnitArr[0]);//zongzuobiao
        content.setHengCount(hengCount);//hengzuobiao
        // Three labels in toolParam[2] give a count of 7.
        content.setZongCount(hengTitle * 2 + 1);//zongzuobiao
        content.setOritation(0);
        content.setTitle(toolParam[0]);
        content.begin();
        layout.addView(content);
    }

    void addZhutu2() {
        ZhuTuContent2 content2 = new ZhuTuContent2(mContext);
        content2.setHeng_title(toolParam[2]);//hengzuobiao
        int hengCount = toolParam[1].split(",").length;
        int hengTitle = toolParam[2].split(",").length;
        String[] zongTitles = new String[hengCount];
        String zongTitle = "";
        for (int i = 0; i < hengCount; i++) {
            zongTitles[i] = toolParam[1].split(",")[hengCount - 1 - i];
            if (i != 0) {
                zongTitle = zongTitle + "," + zongTitles[i];
            } else {
                zongTitle = zongTitle + zongTitles[i];
            }
        }
        content2.setZong_title(zongTitle);
        content2.setHeng_unit(toolParam[3].split(",")[1]);
        content2.setZong_unit(toolParam[3].split(",")[0]);//zongzuobiao
        // A missing or one-part toolParam[4] throws here and only the marker is skipped; the chart
        // is still built.
        try {
            String[] biaozhuArr = toolParam[4].split(",");
            content2.setBiaozhu(biaozhuArr[0] + "/" + biaozhuArr[1]);//biaozhu
        } catch (Exception e) {
        }
        content2.setHengCount(hengCount);//hengzuobiao
        // Three labels in toolParam[2] give a count of 10.
        content2.setZongCount(hengTitle * 3 + 1);//zongzuobiao
        content2.setOritation(0);
        content2.setGap(10);
        content2.setTitle(toolParam[0]);
        content2.begin();
        layout.addView(content2);
    }


    /**
     * Scans Integer tags 0 to tag-1 and keeps only non-empty texts, so lst_result reaches size tag
     * only when every input cell is filled, and only then does the button-status callback fire.
     * Entries keep tag order, which makeCalculate relies on.
     */
    void getAllAnswer() {
        lst_result.clear();
        for (int i = 0; i < tag; i++) {
            if (ll_content.findViewWithTag(i) != null) {
                TextView etAnswer = (TextView) ll_content.findViewWithTag(i);
                if (etAnswer != null) {
                    if (etAnswer.getText() != null) {
                        if (etAnswer.getText().toString().length() > 0) {
                            lst_result.add(etAnswer.getText().toString());
                        }
                    }
                }
            }
        }
        if (lst_result.size() == tag) {
            mChangeBtnStatusInterface.BtnStatusChange();
        }
    }

    /**
     * Shows the bitmap GetBitMap builds from compParam[0] in a fixed 345x135dp box.
     */
    void AddImg() {
        ImageView img = new ImageView(mContext);
        LinearLayout.LayoutParams imgLin = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        imgLin.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
        imgLin.gravity = Gravity.CENTER_HORIZONTAL;
        img.setLayoutParams(imgLin);
        layout.addView(img);
        img.setId(R.id.index);
        img.setImageBitmap(GetBitMap(compParam[0]));
    }

    void AddTable() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        layout.addView(linearLayout);
        LinearLayout.LayoutParams parSetting = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without an image the table sits 60dp from the top instead of 30dp.
        if (compParam[0].equals("")) {//wu tu
            parSetting.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 60), UIUtils.dip2px(mContext, 15), 0);
        } else {
            parSetting.setMargins(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 15), 0);
        }
        parSetting.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout.setLayoutParams(parSetting);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Any compType other than 1, 2 or 3 leaves the container empty.
        if (compType.equals("1")) {
            AddType1Item(linearLayout);
        } else if (compType.equals("2")) {
            AddType2Item(linearLayout);
        } else if (compType.equals("3")) {
            AddType3Item(linearLayout);
        }
    }

    /**
     * 添加竖排标题表格
     *
     * @param layout
     */
    void AddType3Item(LinearLayout layout) {
        // Lays out a left title column from compParam1 beside a block of data rows from
        // compParam2.
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout ll_title = new LinearLayout(mContext);
        layout.addView(ll_title);
        String tableBar;
        // The column count comes from the first row only; a trailing comma adds one more column
        // because "_blank" is appended before splitting.
        if (compParam2.length > 0) {
            tableBar = compParam2[0];
            if (tableBar.endsWith(","))
                tableBar = tableBar + "_blank";
        } else {
            tableBar = "";
        }
        int column = tableBar.split(",").length;
        // Each cell gets width_table/(column+1), one share being the title column: 3 columns on a
        // 600px table give 150px cells.
        final int columnView = width_table / (column + 1);//列数
        LinearLayout llTitle = new LinearLayout(mContext);
        llTitle.setOrientation(LinearLayout.VERTICAL);
        layout.addView(llTitle);
        // Title column height is 60dp per title, matching one 60dp data row per title.
        ll_title.setLayoutParams(new LinearLayout.LayoutParams(columnView, UIUtils.dip2px(mContext, 60) * compParam1.length));
        ll_title.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < compParam1.length; i++) {
            TextView tv = new TextView(mContext);
            ll_title.addView(tv);
            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(columnView, UIUtils.dip2px(mContext, 60));
            // Later title cells are 61dp tall with a -1dp top margin, so each overlaps the one
            // above by 1dp yet still advances 60dp, staying level with the data rows.
            if (i != 0) {
                par = new LinearLayout.LayoutParams(columnView, UIUtils.dip2px(mContext, 61));
                par.setMargins(0, UIUtils.dip2px(mContext, -1), 0, 0);
            }
            tv.setLayoutParams(par);
            tv.setGravity(Gravity.CENTER);
            // Cells reading "null" or "nil" show empty text but stay plain labels, unlike blank
            // cells.
            if (compParam1[i].equals("null") || compParam1[i].equals("nil")) {
                tv.setText("");
            } else {
                tv.setText(compParam1[i]);
            }
            tv.setTextSize(UIUtils.px2sp(mContext, 28));
            tv.setBackgroundResource(R.drawable.border_c0_w1_222222);
            tv.setTextColor(getResources().getColor(R.color.textblack));
            tv.setTextSize(UIUtils.px2sp(mContext, 28));
            tv.getPaint().setFakeBoldText(true);
        }
        for (int j = 0; j < compParam2.length; j++) {
            LinearLayout ll = new LinearLayout(mContext);
            llTitle.addView(ll);
            ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 60)));
            ll.setOrientation(LinearLayout.HORIZONTAL);
            String ansTemp = compParam2[j];
            // Without "_blank", split would drop a trailing empty field: "3,,5," would give three
            // parts instead of four.
            if (ansTemp.endsWith(","))
                ansTemp = ansTemp + "_blank";
            String[] resultArr = ansTemp.split(",");
            for (int i = 0; i < resultArr.length; i++) {
                TextView tv = new TextView(mContext);
                ll.addView(tv);
                LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(columnView, ViewGroup.LayoutParams.MATCH_PARENT);
                // Rows after the first are pulled up 1dp and every cell left 1dp, so neighbouring
                // outlines overlap.
                if (j != 0) {
                    par.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, 0);
                } else {
                    par.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, 0), 0, 0);
                }
                tv.setLayoutParams(par);
                tv.setBackgroundResource(R.drawable.border_c0_w1_222222);
                tv.setTextColor(getResources().getColor(R.color.textblack));
                tv.setTextSize(UIUtils.px2sp(mContext, 28));
                tv.getPaint().setFakeBoldText(true);
                // Both "_blank" and an empty field become input cells: each takes the next Integer
                // tag and opens the symbol popup when tapped.
                if (resultArr[i].equals("_blank")) {
                    tv.setText("");
                    tv.setTag(tag);
                    tag++;
                    tv.setOnClickListener(new Click());
                } else if (resultArr[i].equals("")) {
                    tv.setText(resultArr[i]);
                    tv.setTag(tag);
                    tag++;
                    tv.setOnClickListener(new Click());
                } else {
                    if (resultArr[i].equals("null") || resultArr[i].equals("nil")) {
                        tv.setText("");
                    } else {
                        tv.setText(resultArr[i]);
                    }
                }
                tv.setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * 添加正常表格
     *
     * @param layout
     */
    void AddType1Item(LinearLayout layout) {
        // Builds one header row from compParam1 and one row per compParam2 entry.
        LinearLayout child = new LinearLayout(mContext);
        layout.addView(child);
        child.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 60)));
        child.setOrientation(LinearLayout.HORIZONTAL);

        for (int i = 0; i < compParam1.length; i++) {
            TextView tv = new TextView(mContext);
            child.addView(tv);
            // Each header gets width_table divided by the header count; data cells below use the
            // same width so columns line up.
            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(width_table / compParam1.length, ViewGroup.LayoutParams.MATCH_PARENT);
            if (i != 0) {
                par.setMargins(UIUtils.dip2px(mContext, -1), 0, 0, 0);
            }
            tv.setLayoutParams(par);
            tv.setGravity(Gravity.CENTER);
            if (compParam1[i].equals("null") || compParam1[i].equals("nil")) {
                tv.setText("");
            } else {
                tv.setText(compParam1[i]);
            }
            tv.setTextSize(UIUtils.px2sp(mContext, 28));
            tv.setBackgroundResource(R.drawable.border_c0_w1_222222);
            tv.setTextColor(getResources().getColor(R.color.textblack));
            tv.setTextSize(UIUtils.px2sp(mContext, 28));
            tv.getPaint().setFakeBoldText(true);
        }
        for (int j = 0; j < compParam2.length; j++) {
            LinearLayout ll = new LinearLayout(mContext);
            layout.addView(ll);
            ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 60)));
            ll.setOrientation(LinearLayout.HORIZONTAL);
            String ansTemp = compParam2[j];
            if (ansTemp.endsWith(","))
                ansTemp = ansTemp + "_blank";
            String[] resultArr = ansTemp.split(",");
            for (int i = 0; i < resultArr.length; i++) {
                TextView tv = new TextView(mContext);
                ll.addView(tv);
                LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(width_table / compParam1.length, ViewGroup.LayoutParams.MATCH_PARENT);
                // Cells after the first in a row are pulled left 1dp and every data row up 1dp so
                // outlines overlap.
                if (i != 0) {
                    par.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, 0);
                } else {
                    par.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, -1), 0, 0);
                }

                tv.setLayoutParams(par);

                tv.setBackgroundResource(R.drawable.border_c0_w1_222222);
                tv.setTextColor(getResources().getColor(R.color.textblack));
                tv.setTextSize(UIUtils.px2sp(mContext, 28));
                tv.getPaint().setFakeBoldText(true);
                if (resultArr[i].equals("_blank")) {
                    tv.setText("");
                    tv.setTag(tag);
                    tag++;
                    tv.setOnClickListener(new Click());
                } else if (resultArr[i].equals("")) {
                    tv.setText(resultArr[i]);
                    tv.setTag(tag);
                    tag++;
                    tv.setOnClickListener(new Click());
                } else {
                    if (resultArr[i].equals("null") || resultArr[i].equals("nil")) {
                        tv.setText("");
                    } else {
                        tv.setText(resultArr[i]);
                    }
                }
                tv.setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * 填空表格
     *
     * @param layout
     */
    void AddType2Item(LinearLayout layout) {
        // Adds an empty corner cell, then the compParam1 headers, then per row a title from
        // compParam_vertical followed by the row's cells; every cell is
        // width_table/(compParam1.length+1) wide.
        LinearLayout ll_title = new LinearLayout(mContext);
        layout.addView(ll_title);
        ll_title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 60)));
        ll_title.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < compParam1.length + 1; i++) {
            TextView tv = new TextView(mContext);
            ll_title.addView(tv);
            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(width_table / (compParam1.length + 1), ViewGroup.LayoutParams.MATCH_PARENT);
            if (i != 0) {
                par.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, 0), 0, 0);
            }
            tv.setLayoutParams(par);
            tv.setBackgroundResource(R.drawable.border_c0_w1_222222);
            tv.setGravity(Gravity.CENTER);
            // Index 0 is the empty corner, so header i shows compParam1[i-1].
            if (i != 0)
                tv.setText(compParam1[i - 1]);
            tv.setTextSize(UIUtils.px2sp(mContext, 28));
            tv.setTextColor(getResources().getColor(R.color.textblack));
            tv.getPaint().setFakeBoldText(true);
        }

        for (int j = 0; j < compParam2.length; j++) {
            LinearLayout ll = new LinearLayout(mContext);
            layout.addView(ll);
            ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 60)));
            ll.setOrientation(LinearLayout.HORIZONTAL);
            String ansTemp = compParam2[j];

            if (ansTemp.endsWith(","))
                ansTemp = ansTemp + "_blank";
            String[] resultArr = ansTemp.split(",");
            // The loop runs one past the row's cell count because index 0 is the row title; cell
            // values are read at i-1.
            for (int i = 0; i < resultArr.length + 1; i++) {
                if (i == 0) {
                    TextView tv = new TextView(mContext);
                    tv.setBackgroundResource(R.drawable.border_c0_w1_222222);
                    ll.addView(tv);
                    LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(width_table / (compParam1.length + 1), ViewGroup.LayoutParams.MATCH_PARENT);
                    par.setMargins(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, -1), 0, 0);

                    tv.setLayoutParams(par);
                    tv.setTextColor(getResources().getColor(R.color.textblack));
                    tv.setTextSize(UIUtils.px2sp(mContext, 28));
                    tv.getPaint().setFakeBoldText(true);
                    // compParam_vertical is indexed by row, so it needs at least as many entries
                    // as compParam2 has rows.
                    if (compParam_vertical[j].equals("_blank")) {
                        tv.setText("");
                    } else {
                        tv.setText(compParam_vertical[j]);
                    }
                    tv.setGravity(Gravity.CENTER);
                } else {
                    TextView tv = new TextView(mContext);
                    tv.setBackgroundResource(R.drawable.border_c0_w1_222222);
                    tv.setGravity(Gravity.CENTER);
                    ll.addView(tv);
                    tv.setTextColor(getResources().getColor(R.color.textblack));
                    tv.getPaint().setFakeBoldText(true);
                    tv.setTextSize(UIUtils.px2sp(mContext, 28));
                    LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(width_table / (compParam1.length + 1), ViewGroup.LayoutParams.MATCH_PARENT);
                    par.setMargins(UIUtils.dip2px(mContext, -1), UIUtils.dip2px(mContext, -1), 0, 0);
                    tv.setLayoutParams(par);
                    if (resultArr[i - 1].equals("_blank")) {
                        tv.setTag(tag);
                        tag++;
                        tv.setText("");
                        tv.setOnClickListener(new Click());
                    } else if (resultArr[i - 1].equals("")) {
                        tv.setTag(tag);
                        tag++;
                        tv.setText(resultArr[i - 1]);
                        tv.setOnClickListener(new Click());
                    } else if (resultArr[i - 1].equals("/8")) {
                        tv.setTag(tag);
                        tag++;
                        tv.setText("");
                        tv.setOnClickListener(new Click());
                    } else {
                        tv.setText(resultArr[i - 1]);
                    }
                }
            }
        }
    }

    /**
     * For ChBoard the popup is first loaded with the options from boardValue; then the cell's
     * Integer tag goes into selectID so the next picked symbol lands in that cell.
     */
    class Click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (detailType != null && detailType.equals("ChBoard")) {
                showPopup8(8, 2, POPUP_UP, boardValue.split(","));
            }
            selectID = (int) v.getTag();
            location = new int[2];
            Popup_show(v, location);

        }

    }

    /**
     * Splits the question strings into the arrays the view builders read.
     */
    @Override
    public void sendData(String compParam, String require, String answer, String compType, String toolType, String sovle, String solveRequire, String dierction, String detailType, String wType,String boardValue,String baseboardId) {
        super.sendData(compParam, require, answer, compType, toolType, sovle, solveRequire, dierction, detailType, wType,boardValue,baseboardId);
        // The "|" is escaped because split takes a regular expression.
        this.compParam = compParam.split("\\|");
        this.compType = compType;
        // The detailType passed in this call decides how compParam1 is chosen; the field is only
        // assigned at the end of this method.
        if (detailType != null && detailType.equals("noTable")) {
            compParam1 = new String[0];
        } else {
            if (detailType != null && detailType.equals("choose") || compType.equals("3")) {
                // A missing field throws ArrayIndexOutOfBoundsException here and falls back to an
                // empty array.
                try {
                    compParam1 = this.compParam[2].split(",");
                } catch (Exception e) {
                    compParam1 = new String[0];
                }
            } else {
                try {
                    compParam1 = this.compParam[1].split(",");
                } catch (Exception e) {
                    compParam1 = new String[0];
                }
            }
        }
        this.require = require;
        // compRequire follows the Integer tag order of the input cells, row by row.
        compRequire = answer.split(",");
        if (this.compType.equals("1")) {
            if (detailType != null && detailType.equals("noTable")) {
                compParam2 = new String[0];
            } else {
                try {
                    compParam2 = this.compParam[2].split("br/");
                } catch (Exception e) {
                    compParam2 = new String[0];
                }
            }
        } else if (this.compType.equals("2")) {
            String tableBar;
            // For compType 2, field 2 holds the row titles and field 3 the rows separated by
            // "br/".
            tableBar = this.compParam[2];
            // A trailing comma appends "_blank" so the last row title survives split and shows
            // empty.
            if (tableBar.endsWith(","))
                tableBar = tableBar + "_blank";
            String ansTemp = this.compParam[3];
            // A trailing "br/" adds a last row "_blank", which becomes a single input cell.
            if (ansTemp.endsWith("br/"))
                ansTemp = ansTemp + "_blank";
            compParam2 = ansTemp.split("br/");
            compParam_vertical = tableBar.split(",");
        } else if (this.compType.equals("3")) {
            try {
                String ansTemp = this.compParam[3];
                if (ansTemp.endsWith(","))
                    ansTemp = ansTemp + "_blank";
                compParam2 = ansTemp.split("br/");
            } catch (Exception e) {
                compParam2 = new String[0];
            }
        }
        this.toolType = toolType;
        if (sovle != null) {
            // The "_blank" suffix keeps a trailing empty field, since split drops trailing empty
            // strings: "t|a|b|" gives four fields, not three.
            if (sovle.endsWith("|")) {
                sovle = sovle + "_blank";

            }
            toolParam = sovle.split("\\|");
        }
        if (solveRequire != null) {
            toolRequire = solveRequire.split(",");
        }
        // boardDierction keeps its earlier value when dierction is null.
        if (dierction != null) {
            boardDierction = dierction;
        }
        this.detailType = detailType;
        this.wType = wType;
        this.boardValue=boardValue;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // The match count is rebuilt on every call.
        lst.clear();
        // Without a table nothing is graded: the result is reported as correct with code 2.
        if (detailType != null && detailType.equals("noTable")) {
            mCalculationInterface.Calculation(true, 2);
        } else {
            if (detailType != null && detailType.equals("choose")) {
                // For choose, both the filled cells (answer1) and the option picks (answer2) must
                // match.
                boolean answer1 = false;
                boolean answer2 = false;
                // lst is cleared at the start of each makeCalculate call, so matches from an
                // earlier call are not counted again. An answer list that is
                // shorter or longer than expected fails straight away.
                if (compRequire.length == lst_result.size()) {
                    for (int i = 0; i < compRequire.length; i++) {
                        if (compRequire[i].equals(lst_result.get(i)))
                            lst.add(1);
                        if (i == compRequire.length - 1) {
                            if (lst.size() == compRequire.length) {
                                answer1 = true;
                            }
                        }
                    }
                }
                // answer2 becomes true only when the loop reaches the last index without a
                // mismatch; with empty results it stays false.
                if (toolRequire.length == results.length) {
                    for (int i = 0; i < results.length; i++) {
                        if (toolRequire[i].equals(results[i])) {
                        } else {
                            break;
                        }
                        if (i == results.length - 1) {
                            answer2 = true;
                        }
                    }
                }
                if (answer1 && answer2) {
                    mCalculationInterface.Calculation(true, 1);
                } else {
                    mCalculationInterface.Calculation(false, 1);
                }
            } else {
                // Every compRequire entry must equal the cell text at the same position; the
                // verdict is sent once, on the last index.
                for (int i = 0; i < compRequire.length; i++) {
                    if (compRequire[i].equals(lst_result.get(i)))
                        lst.add(1);
                    if (i == compRequire.length - 1) {
                        if (lst.size() == compRequire.length) {
                            mCalculationInterface.Calculation(true, 1);
                        } else {
                            mCalculationInterface.Calculation(false, 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * All options of the tapped group are reset to the unselected look, the tapped one is
     * highlighted, and its text is stored in results at the group index.
     */
    class Click2 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String tagResult[] = ((String) v.getTag()).split("_");
            resultTag = tagResult;
            // Scans every suffix up to tags for this group; suffixes of other groups find no view,
            // and the exception that follows is caught and ignored.
            for (int i = 0; i < tags; i++) {
                TextView textView = null;
                try {
                    textView = baseview.findViewWithTag(resultTag[0] + "_" + i);
                    textView.setBackgroundResource(R.drawable.border_c6_solid_d1f6b5);
                    textView.setTextColor(getResources().getColor(R.color.titleSelect));
                } catch (Exception e) {
                }
            }
            v.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            ((TextView) v).setTextColor(getResources().getColor(R.color.titleUnSelect));
            // The group number before "_" indexes results: a tap on "1_2" stores into results[1].
            results[Integer.parseInt(resultTag[0])] = ((TextView) v).getText().toString();
            // The button-status callback fires only when no group is still null and
            // firstChangeBtnStatus is set; the loop stops at the first unpicked group.
            for (int i = 0; i < results.length; i++) {
                if (results[i] == null) {
                    break;
                }
                if (i == results.length - 1) {
                    if (firstChangeBtnStatus)
                        mChangeBtnStatusInterface.BtnStatusChange();
                }
            }
        }
    }
}
