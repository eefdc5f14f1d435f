/*
 * Builds an interactive shape exercise with four parts: a picture area scattered with randomly
 * placed copies of a shape image, a row of title buttons, a 2-by-5 target grid, and rows of blank
 * answer boxes filled from a popup. sendData must run before onCreateView, because AddView reads
 * compParam, toolParam and TotalCount. Clicking a title button picks a group size of 3, 4 or 5 and
 * starts a chain of fly animations that moves shapes into the grid one group at a time. The first
 * animation of each group launches the next group, and shouldbreak lets a click or makeCalculate
 * stop the chain at a group boundary. Popup choices are stored in map under each box's tag, and
 * makeCalculate compares them position by position with the expected answers from pf1.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShapeFrag extends BaseFragment {
    LinearLayout targetArea;
    RelativeLayout freeArea;
    int LineCount;
    Bitmap bitmap;
    boolean isplaying;
    int TotalCount;//总数目
    boolean shouldbreak;//是否应该跳出（点击的时候，如果当前有动画在播放，应该停止然后再继续开启当前播放的动画）
    /**
     * Holds 0..TotalCount-1; the string form of each value is the tag of a free-area ImageView, so
     * Animation2 and Click find shapes by lst.get(i)+"".
     */
    List<Integer> lst = new ArrayList<>();//用于自由区的索引
    String[] compParam;
    String[] toolParam;
    String img;
    /**
     * Set by Click from the pressed button's id and read by Animation2 to step through the shapes
     * and choose grid cells.
     */
    int AnimationNum;//每次动画播放的数量
    int leftNum;
    int LineNums;
    /**
     * Index of the first shape in the group being animated; it only grows in steps of AnimationNum
     * and is reset to 0.
     */
    int CurrentNum = 0;//当前播放到第几个了
    /**
     * Keys are answer-box tags such as "tv_0"; values are the texts chosen in the popup.
     */
    Map<String, String> map = new HashMap<>();
    CalculationInterface mCalculationInterface;//计算是否正确
    /**
     * Expected answers in the order the answer boxes were created, so toolRequire[i] pairs with
     * tag "tv_" + i.
     */
    String[] toolRequire;
    String SelectTag;//选中的TextView的tag，用于填写popup选择的内容

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        AddView();
        setSymbolTextInterface(new SymbolTextInterface() {
            @Override
            public void getSymbolText(String text) {
                // The status callback fires only on the first interaction, whether it comes from
                // here or from Click.
                if (firstChangeBtnStatus) {
                    firstChangeBtnStatus = false;
                    mChangeBtnStatusInterface.BtnStatusChange();
                }
                // Only texts with the "normal_" prefix are written, with its 7 characters
                // stripped, so "normal_12" becomes "12"; other texts are ignored.
                if (text.startsWith("normal_")) {
                    text = text.substring(7, text.length());
                    // A later choice for the same box replaces the earlier one, so map.size()
                    // counts distinct boxes filled.
                    map.put(SelectTag, text);
                    TextView tv = (TextView) ll_content.findViewWithTag(SelectTag);
                    tv.setText(text);
                }
            }
        });
        return baseview;
    }

    /**
     * Counter shared across AddView that gives answer boxes ids and tags "tv_0", "tv_1" and so on,
     * in creation order, which is the order makeCalculate checks.
     */
    int tag = 0;

    /**
     * 添加控件
     */
    void AddView() {
        //最上边的面积显示区域
        RelativeLayout rl = new RelativeLayout(mContext);
        // The id lets later blocks be placed BELOW this area through RelativeLayout rules.
        rl.setId(R.id.index);
        ll_content.addView(rl);
        LayoutParams params = new LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        params.topMargin = UIUtils.dip2px(mContext, 30);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl.setLayoutParams(params);

        ImageView iv = new ImageView(mContext);
        LayoutParams params1 = new LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 135));
        iv.setLayoutParams(params1);
        iv.setImageBitmap(GetBitMap(toolParam[0]));
        rl.addView(iv);

        freeArea = new RelativeLayout(mContext);
        LayoutParams params2 = new LayoutParams(UIUtils.dip2px(mContext, 175), UIUtils.dip2px(mContext, 90));
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        freeArea.setLayoutParams(params2);
        rl.addView(freeArea);
        // Must follow creation of freeArea, which AddFree fills.
        AddFree();

        LinearLayout ll = new LinearLayout(mContext);
        ll.setId(R.id.index1);
        ll_content.addView(ll);
        LayoutParams params3 = new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 32));
        params3.addRule(RelativeLayout.BELOW, R.id.index);
        params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params3.setMargins(0, 0, 0, UIUtils.dip2px(mContext, 18));
        params3.topMargin = UIUtils.dip2px(mContext, 30);
        ll.setLayoutParams(params3);

        // compParam[2] lists button labels and compParam[3] lists matching image names;
        // compTitleValue needs at least as many entries as compTitle, or the index overruns.
        String[] compTitle = compParam[2].split(",");
        String[] compTitleValue = compParam[3].split(",");
        for (int i = 0; i < compTitle.length; i++) {
            TextView tvtitle = new TextView(mContext);
            tvtitle.setOnClickListener(new Click());
            // Ids 1, 2 and 3 are what Click's switch maps to group sizes 3, 4 and 5.
            tvtitle.setId(i + 1);
            ll.addView(tvtitle);
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 99), UIUtils.dip2px(mContext, 32));
            if (i != 0) {
                params4.leftMargin = UIUtils.dip2px(mContext, 15);
            }
            tvtitle.setLayoutParams(params4);
            // Click reads this tag into img, the image a grid cell shows once a shape lands in it.
            tvtitle.setTag(compTitleValue[i]);
            tvtitle.setText(compTitle[i]);
            tvtitle.setGravity(Gravity.CENTER);
            tvtitle.setTextSize(14);
            tvtitle.setTextColor(getResources().getColor(R.color.titleSelect));
            tvtitle.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
        }

        targetArea = new LinearLayout(mContext);
        targetArea.setId(R.id.index2);
        ll_content.addView(targetArea);
        LayoutParams params4 = new LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 138));
        params4.addRule(RelativeLayout.BELOW, R.id.index1);
        params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params4.setMargins(0, UIUtils.dip2px(mContext, 18), 0, 0);
        targetArea.setLayoutParams(params4);
        targetArea.setBackgroundResource(R.drawable.xuxian_c6_5e5e5e_w2_4_8);
        targetArea.setOrientation(LinearLayout.VERTICAL);
        // Two rows of five cells tagged iv_1 to iv_10; for example, i=1 and j=3 gives iv_8.
        for (int i = 0; i < 2; i++) {
            LinearLayout ll1 = new LinearLayout(mContext);
            targetArea.addView(ll1);
            ll1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 69)));
            for (int j = 1; j < 6; j++) {
                ImageView iv1 = new ImageView(mContext);
                ll1.addView(iv1);
                iv1.setTag("iv_" + (i * 5 + j));
                LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 42), UIUtils.dip2px(mContext, 42));
                params5.topMargin = UIUtils.dip2px(mContext, 18);
                if (j == 1) {
                    params5.leftMargin = UIUtils.dip2px(mContext, 24);
                } else {
                    params5.leftMargin = UIUtils.dip2px(mContext, 22);
                }

                iv1.setLayoutParams(params5);
            }
        }

        //下部操作区
        //需要输入的区域
        LinearLayout ll1 = new LinearLayout(mContext);
        ll1.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(ll1);
        LayoutParams params5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params5.addRule(RelativeLayout.BELOW, R.id.index2);
        params5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll1.setLayoutParams(params5);

        // toolParam[1] is split on "/br" into lines and each line on commas; for "3,/2,+,/2", the
        // line shows "3", box tv_0, "+", box tv_1.
        String[] toolStrArr = toolParam[1].split("/br");
        for (int i = 0; i < toolStrArr.length; i++) {
            LinearLayout ll2 = new LinearLayout(mContext);
            LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params6.gravity = Gravity.CENTER_HORIZONTAL;
            if (i == 0) {
                params6.topMargin = UIUtils.dip2px(mContext, 27);
            } else {
                params6.topMargin = UIUtils.dip2px(mContext, 15);
            }
            ll2.setLayoutParams(params6);
            ll1.addView(ll2);
            String[] textStr = toolStrArr[i].split(",");
            for (int j = 0; j < textStr.length; j++) {
                TextView tv = new TextView(mContext);
                ll2.addView(tv);
                tv.setText(textStr[j]);
                LinearLayout.LayoutParams params7;
                // A "/2" piece becomes a clickable, bordered, empty box rather than literal text.
                if (textStr[j].equals("/2")) {
                    params7 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 36));
                    tv.setTag("tv_" + tag);
                    tv.setId(tag);
                    tv.setGravity(Gravity.CENTER);
                    tag++;
                    params7.leftMargin = UIUtils.dip2px(mContext, 5);
                    params7.rightMargin = UIUtils.dip2px(mContext, 5);
                    tv.setMinWidth(UIUtils.dip2px(mContext, 36));
                    tv.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
                    tv.setText("");
                    tv.setOnClickListener(new Click_tv());
                } else {
                    params7 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                params7.gravity = Gravity.CENTER_VERTICAL;
                tv.setLayoutParams(params7);
            }
        }
    }

    /**
     * 在自由区添加图形
     */
    void AddFree() {
        // Margins are under 148 by 63 dp, so a 27 dp shape stays within the 175 by 90 dp area (147
        // + 27 = 174, 62 + 27 = 89).
        for (int i = 0; i < TotalCount; i++) {
            lst.add(i);
            int MarginLeft = (int) (Math.random() * 148);
            int MarginTop = (int) (Math.random() * 63);
            int degree = (int) (Math.random() * 360);
            ImageView iv = new ImageView(mContext);
            // The tag matches the value added to lst on the line above, which is how Animation2
            // finds this view.
            iv.setTag(i+"");
            LayoutParams params = new LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 27));
            params.setMargins(UIUtils.dip2px(mContext, MarginLeft), UIUtils.dip2px(mContext, MarginTop), 0, 0);
            iv.setLayoutParams(params);
            iv.setImageBitmap(GetBitMap(compParam[0]));
            // RotateAnimation with two arguments pivots on the view's top-left corner.
            RotateAnimation animation = new RotateAnimation(0, degree);
            animation.setDuration(10);
            iv.startAnimation(animation);
            freeArea.addView(iv);
        }
    }

    /**
     * 图形逐个动画移动到指定的目标区域
     *
     * @param pos     要移动的是第几个
     * @param isFirst 是否为一组中的第一个，由它在结束时继续下一组动画
     */
    void Animation2(int pos, boolean isFirst) {
        isplaying = true;
        // Because lst holds 0..TotalCount-1 in order, this finds the shape whose tag equals pos.
        ImageView startIv = baseview.findViewWithTag(lst.get(pos)+"");
        ImageView endiv;
        //当前个数不是组动画数量的倍数时，目标位置需要再往后推一个
        if(CurrentNum%AnimationNum == 0){
            endiv = baseview.findViewWithTag("iv_" + (CurrentNum/AnimationNum + 1));
        }else{
            endiv = baseview.findViewWithTag("iv_" + (CurrentNum/AnimationNum + 1 + 1));
        }
        int[] startInt = new int[2];
        int[] endInt = new int[2];
        startIv.getLocationOnScreen(startInt);//获取起始坐标
        endiv.getLocationOnScreen(endInt);//获取目标区域坐标
        ImageView flyIv = new ImageView(mContext);
        LayoutParams params9 = new LayoutParams(UIUtils.dip2px(mContext, 27), UIUtils.dip2px(mContext, 27));
        // The top margin is the start's screen y less BaseLocation[1], while the left margin uses
        // the screen x directly.
        params9.setMargins(startInt[0], startInt[1] - BaseLocation[1], 0, 0);
        flyIv.setLayoutParams(params9);
        ll_content.addView(flyIv);
        // The translation is the screen-coordinate gap between start and target, so the copy
        // finishes over the target cell.
        TranslateAnimation trans = new TranslateAnimation(0, endInt[0] - startInt[0], 0, endInt[1] - startInt[1]);
        trans.setDuration(1000);
        flyIv.setImageBitmap(GetBitMap(compParam[0]));
        flyIv.setAnimation(trans);
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //把起始坐标的隐藏，防止在移动过程中能看到有两个
                startIv.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The cell shows img, taken from the pressed button's tag, not the shape image;
                // the temporary flying copy is then removed.
                endiv.setImageBitmap(GetBitMap(img));
                ll_content.removeView(flyIv);
                //上边的是要移动的那一个图形，下边开始操作是在一组动画完成后继续完成剩余的动画
                if (isFirst) {
                    CurrentNum += AnimationNum;
                    if (CurrentNum < TotalCount) {
                        for (int i = 0; i < AnimationNum; i++) {//一组里分别到目标区域
                            // The next group launches only if it fits whole; with TotalCount 10
                            // and AnimationNum 4, shapes 0–3 and 4–7 move, then 8 + 4 > 10 ends
                            // the chain and shapes 8 and 9 stay put.
                            if (CurrentNum + AnimationNum <= TotalCount) {//判断时候超界
                                // Checked before each launch, so a stop request takes effect at
                                // the next group boundary and clears CurrentNum and both flags.
                                if (shouldbreak) {//点击的时候停止前一组的动画
                                    CurrentNum = 0;
                                    shouldbreak = false;
                                    isplaying = false;
                                    return;
                                }
                                if (i == 0) {
                                    Animation2(CurrentNum + i, true);
                                } else {
                                    Animation2(CurrentNum + i, false);
                                }
                            }else{
                                isplaying = false;
                            }
                        }
                    }else {
                        isplaying = false;
                        CurrentNum = 0;
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 重置标题按钮样式并清空目标区
     */
    void ResetButton() {
        // Finds the buttons by the ids 1..n given in AddView, restores their unselected look, then
        // clears all ten grid cells.
        String[] compTitle = compParam[2].split(",");
        for (int i = 0; i < compTitle.length; i++) {
            TextView tv = ll_content.findViewById(i + 1);
            tv.setTextColor(getResources().getColor(R.color.titleSelect));
            tv.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
        }
        for (int i = 0; i < 2; i++) {
            for (int j = 1; j < 6; j++) {
                ImageView iv = (ImageView) ll_content.findViewWithTag("iv_" + (i * 5 + j));
                iv.setImageBitmap(null);
            }
        }
    }

    @Override
    public void sendData(String principal, String componentData, String compData1, String input, String inputData, String pf1, String pf2, String step, String pf3, String step1, String title1, String title2) {
        super.sendData(principal, componentData, compData1, input, inputData, pf1, pf2, step, pf3, step1, title1, title2);
        // componentData fields split on "|": [0] is the shape image, [1] the shape count, [2] the
        // button labels and [3] the button images; parseInt throws if [1] is not an integer.
        compParam = componentData.split("\\|");
        TotalCount = Integer.parseInt(componentData.split("\\|")[1]);
        // inputData field [0] is the top-area image and [1] the answer-box layout; pf1 is the
        // comma list of expected answers.
        toolParam = inputData.split("\\|");
        bitmap = GetBitMap(compParam[0]);
        require = input;
        toolRequire = pf1.split(",");
    }

    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        this.mCalculationInterface = calculationInterface;
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();
        // The answer is correct only when every expected box is filled and each map.get("tv_" + i)
        // equals toolRequire[i]; with toolRequire {"6","2"}, a map of {tv_0:"6", tv_1:"3"} fails
        // at i = 1.
        if (map.size() == toolRequire.length) {
            for (int i = 0; i < map.size(); i++) {
                if (!map.get("tv_" + i).equals(toolRequire[i])) {
                    mCalculationInterface.Calculation(false, 1);
                    break;
                }
                // True is reported only after the last index passes, so a single result is sent
                // either way.
                if (i == map.size() - 1) {
                    mCalculationInterface.Calculation(true, 1);
                }
            }
        } else {
            mCalculationInterface.Calculation(false, 1);
        }
        // Checking also halts any running animation chain at its next group boundary.
        if (isplaying) {
            shouldbreak = true;
        }
    }

    class Click implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (firstChangeBtnStatus) {
                firstChangeBtnStatus = false;
                mChangeBtnStatusInterface.BtnStatusChange();
            }
            // The chain restarts from shape 0: an earlier chain is asked to stop, every free shape
            // is shown again, and ResetButton clears the grid.
            CurrentNum = 0;
            if (isplaying) {
                shouldbreak = true;
            }
            for (int i = 0; i < lst.size(); i++) {
                View iv = baseview.findViewWithTag(lst.get(i)+"");
                iv.setVisibility(View.VISIBLE);
            }
            ResetButton();

            img = (String) view.getTag();

            TextView tv = (TextView) ll_content.findViewById(view.getId());
            tv.setTextColor(getResources().getColor(R.color.titleSelect));
            tv.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
            switch (view.getId()) {
                case 1:
                    AnimationNum = 3;
                    break;
                case 2:
                    AnimationNum = 4;
                    break;
                case 3:
                    AnimationNum = 5;
                    break;
            }
            // The first group uses a per-shape bound, unlike the whole-group check in Animation2;
            // with TotalCount 2 and AnimationNum 3, only two animations start.
            for (int i = 0; i < AnimationNum; i++) {//播放一组动画
                if (CurrentNum + i < TotalCount) {//超过总数目时停止
                    if (i == 0) {
                        Animation2(CurrentNum + i, true);
                    } else {
                        Animation2(CurrentNum + i, false);
                    }
                }
            }
        }
    }

    class Click_tv implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Remembers which box opened the popup, so getSymbolText stores the choice under its
            // tag.
            SelectTag = (String) view.getTag();
            selectID = view.getId();
            showPopup(1, 2, POPUP_UP);
            final int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The first show shifts left by popwidth from the last measurement, which may not
            // match this popup yet.
            pw.showAtLocation(ll_content, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
            // Runs once after the popup lays out: it measures half its width, then reshows it
            // centred under the box, 51 dp lower.
            popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    popwidth = pw.getContentView().getMeasuredWidth() / 2;
                    pw.dismiss();
                    pw.showAtLocation(baseview, Gravity.TOP | Gravity.LEFT, location[0] - popwidth, location[1] + UIUtils.dip2px(mContext, 51));
                    // After the second layout, the arrow offset is the box's x minus the popup's
                    // x, plus 10 dp; each listener removes itself, so it runs once.
                    popupview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] popInt = new int[2];
                            popupview.getLocationOnScreen(popInt);
                            ChangeSanjiao(location[0] - popInt[0] + UIUtils.dip2px(mContext, 10));
                        }
                    });
                }
            });
        }
    }
}
