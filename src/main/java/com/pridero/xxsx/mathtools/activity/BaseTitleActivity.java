/*
 * Builds a full-screen exercise screen and animates feedback on each answer. onCreate loads
 * R.layout.basetitle, caches its views and inflates R.layout.content into base_content. Callers
 * then pick one of two feedback layouts: SetParam builds a result panel along the bottom, and
 * SetParam2 builds one on the right edge. Calculations colours the panel green or red, plays a
 * sound and reveals its parts one after another. DisapperAnimation slides the panel back out, and
 * it and the reveal chains report progress through mBaseTitle2title.sendData with codes 1 to 4. A
 * row of flower images in the title, built by SetCount and filled by SetCurrentCount, shows
 * progress.
 */
package com.pridero.xxsx.mathtools.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.baseActivity.BaseActivity;
import com.pridero.xxsx.mathtools.interfaces.BaseTitle2title;
import com.pridero.xxsx.mathtools.utils.VoicePlayer;
import com.pridero.xxsx.mathtools.widget.RotateTextView;

public class BaseTitleActivity extends BaseActivity {

    /**
     * Log tag, used only by the per-item log line in SetCurrentCount.
     */
    protected String TAG = "BaseTitle";
    /**
     * Side-panel container from the inflated content layout; SetParam2 aligns it to the right and
     * sizes its two children, content_biao_ll_ll and content_biao_ll_ll2.
     */
    protected LinearLayout content_biao_ll;
    protected LinearLayout content_biao_ll_ll;
    protected LinearLayout content_biao_ll_ll2;
    protected ImageView iv_titleback;
    protected ImageView iv_titletip;
    /**
     * Title row that SetCount clears and refills with one flower image per item.
     */
    protected LinearLayout ll_titlecenter;

    /**
     * Set to this activity in onCreate before InitView runs, because every layout step passes it
     * to UIUtils.dip2px or to a view constructor.
     */
    protected Context mContext;
    /**
     * Root RelativeLayout from basetitle. AddViewBiao adds the inflated content layout into it,
     * and ShowAnimotion1 uses it only as the target of a delay animation that does not move.
     */
    protected RelativeLayout base_content;
    /**
     * Bottom button container. The ShowAnimotion methods hide it and then bounce it into view, and
     * siderSubmit sets it GONE when the side button replaces it.
     */
    protected RelativeLayout layout_Button;

    /**
     * Bottom strip holding the result icon and the two action buttons content_ll_rl2 and
     * content_ll_rl3; SetParam pins it to the parent's bottom at 77 dip high.
     */
    protected RelativeLayout content_ll;
    /**
     * Result card shown above content_ll; SetParam makes it 115 dip high, and JudgeAnimation
     * slides it up from 243 dip below.
     */
    protected RelativeLayout content_rl;
    protected ImageView content_ll_iv;
    protected RelativeLayout content_ll_rl1;
    protected RelativeLayout content_ll_rl2;
    protected RelativeLayout content_ll_rl3;
    protected TextView content_ll_tv2;
    protected TextView content_ll_tv3;

    protected ImageView content_rl_iv;
    protected TextView content_rl_tv1;
    protected TextView content_rl_tv2;

    protected RelativeLayout content_biao_ll_ll_rl1;
    protected RelativeLayout content_biao_ll_ll_rl2;
    protected RelativeLayout content_biao_ll_ll2_rl1;
    protected RelativeLayout content_biao_ll_ll2_rl2;
    protected RelativeLayout content_biao_ll_ll2_rl3;
    /**
     * Receives the sendData codes. JudgeAnimation and JudgeAnimation2 send 1, and
     * DisapperAnimation sends 2 when it starts and 3 or 4 when it ends.
     */
    BaseTitle2title mBaseTitle2title;

    /**
     * Container that siderSubmit adds the vertical submit button to.
     */
    protected RelativeLayout match_rl;
    /**
     * Right-edge submit button built by siderSubmit. It stays null unless siderSubmit ran with a
     * value other than 1, which is why ShowAnimotion2 checks it before hiding it.
     */
    protected RelativeLayout btnSubmit;

    /**
     * Progress flowers from the most recent SetCount call, indexed in display order.
     */
    ImageView imgs[];
    /**
     * Frame from the inflated content layout; ShowAnimotion2 runs its delay animation on it.
     */
    FrameLayout fl_content;

    /**
     * Sound player created in onCreate; Calculations plays index 0 on the green results and 1 on
     * the red ones.
     */
    VoicePlayer vp;
    /**
     * Duration in milliseconds, 50 by default. The 18-to-minus-3 steps of the reveal chains use
     * it, and so do the final settle steps of the button entry bounces.
     */
    int time = 50;

    /**
     * requestWindowFeature has to run before any content is set, so it comes ahead of
     * super.onCreate and setContentView. setContentView then has to come before InitView, because
     * findViewById returns null without the layout. mContext and vp are assigned before InitView
     * so that view setup and later Calculations calls can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Hides the status bar by setting FLAG_FULLSCREEN, with the same flag as the mask so that
        // only that bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.basetitle);
        vp=new VoicePlayer();
        mContext = this;
        InitView();
    }

    /**
     * Order matters here. addTitleTop must find base_content before AddViewBiao adds the inflated
     * content into it. addBottomSubmit runs before that insertion, so its lookups see only views
     * from R.layout.basetitle.
     */
    private void InitView() {
        addTitleTop();
        addBottomSubmit();
        AddViewBiao(View.inflate(this, R.layout.content, null));
    }

    /**
     * Caches the title-bar views and the two containers that other methods attach views to; every
     * lookup goes through the activity window.
     */
    void addTitleTop() {

        iv_titleback = (ImageView) findViewById(R.id.title_back);
        iv_titletip = (ImageView) findViewById(R.id.title_tip);
        ll_titlecenter = (LinearLayout) findViewById(R.id.basetitle_centerll);
        base_content = (RelativeLayout) findViewById(R.id.basetitle_rl);
        layout_Button = (RelativeLayout) findViewById(R.id.content_button);
    }

    /**
     * Caches the bottom feedback views that SetParam sizes and Calculations fills. An id missing
     * from basetitle leaves its field null.
     */
    void addBottomSubmit() {
        content_ll = (RelativeLayout) findViewById(R.id.content_rl_ll);
        match_rl = (RelativeLayout) findViewById(R.id.content_matchrl);
        content_rl = (RelativeLayout) findViewById(R.id.content_rl_rl);
        content_rl_tv1 = (TextView) findViewById(R.id.content_rl_rl_tv1);
        content_rl_tv2 = (TextView) findViewById(R.id.content_rl_rl_tv2);
        content_ll_iv = (ImageView) findViewById(R.id.content_rl_ll_rl1_iv1);
        content_rl_iv = (ImageView) findViewById(R.id.content_rl_rl_iv);
        content_ll_tv2 = (TextView) findViewById(R.id.content_rl_ll_tv2);
        content_ll_tv3 = (TextView) findViewById(R.id.content_rl_ll_tv3);
        content_ll_rl1 = (RelativeLayout) findViewById(R.id.content_rl_ll_rl1);
        content_ll_rl2 = (RelativeLayout) findViewById(R.id.content_rl_ll_rl2);
        content_ll_rl3 = (RelativeLayout) findViewById(R.id.content_rl_ll_rl3);

    }

    /**
     * Looks up the side-panel views on the freshly inflated tree while it is still detached, since
     * the activity's findViewById cannot reach it yet, and then attaches it to base_content.
     */
    void AddViewBiao(View inflate) {
        content_biao_ll = inflate.findViewById(R.id.content_biao_ll);
        content_biao_ll_ll = inflate.findViewById(R.id.content_biao_ll_ll);
        content_biao_ll_ll2 = inflate.findViewById(R.id.content_biao_ll_ll2);
        content_biao_ll_ll_rl1 = inflate.findViewById(R.id.content_biao_ll_ll_rl1);
        content_biao_ll_ll_rl2 = inflate.findViewById(R.id.content_biao_ll_ll_rl2);
        content_biao_ll_ll2_rl1 = inflate.findViewById(R.id.content_biao_ll_ll2_rl1);
        content_biao_ll_ll2_rl2 = inflate.findViewById(R.id.content_biao_ll_ll2_rl2);
        content_biao_ll_ll2_rl3 = inflate.findViewById(R.id.content_biao_ll_ll2_rl3);
        fl_content = inflate.findViewById(R.id.content_fl);
        base_content.addView(inflate);
        // The root was inflated without a parent, so addView gave it default parameters. Replacing
        // them with MATCH_PARENT on both axes makes the content fill base_content.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(rlp);

    }

    //按钮类型为1时用底部按钮，否则在右侧添加竖排的提交按钮
    void siderSubmit(int btnDierance) {
        // A value of 1 makes the existing bottom button bounce in through ShowAnimotion1. Any
        // other value builds a 41 by 235 dip vertical button in match_rl, aligned right and
        // centred vertically, with a 23 dip left margin and an 18 dip right margin, and slides it
        // in sideways through ShowAnimotion2. Each call that takes this second path adds another
        // view to match_rl and points btnSubmit at the newest one.
        if(btnDierance==1){
            ShowAnimotion1(btnDierance);
        }else {
            // Set to GONE so it takes no layout space; ShowAnimotion2, called at the end of this
            // branch, sets it to INVISIBLE again.
            layout_Button.setVisibility(View.GONE);
            //提交按钮
            btnSubmit = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 41), UIUtils.dip2px(mContext, 235));
            rlp1.setMargins(UIUtils.dip2px(mContext, 23), 0, UIUtils.dip2px(mContext, 18), 0);
            rlp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rlp1.addRule(RelativeLayout.CENTER_VERTICAL);
            btnSubmit.setLayoutParams(rlp1);
            // Inner vertical LinearLayout centred in the button. Its centring rule is in lpj,
            // which is applied after addView and still takes effect on the next layout pass.
            LinearLayout j = new LinearLayout(mContext);
            RelativeLayout.LayoutParams lpj = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lpj.addRule(RelativeLayout.CENTER_IN_PARENT);
            btnSubmit.addView(j);
            j.setOrientation(LinearLayout.VERTICAL);
            j.setLayoutParams(lpj);
            // Label box, 100 by 80 dip inside a 41 dip wide button, given 270 degrees through
            // RotateTextView.setDegrees and the text "提交".
            RotateTextView tv1 = new RotateTextView(mContext);
            tv1.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 100)
                    , UIUtils.dip2px(mContext, 80)));
            j.addView(tv1);
            tv1.setTextColor(getResources().getColor(R.color.titleUnSelect));
            tv1.setGravity(Gravity.CENTER_HORIZONTAL);
            tv1.setDegrees(270);
            tv1.setTextSize(16.0f);
            tv1.setText("提交");
            match_rl.addView(btnSubmit);
            btnSubmit.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
            // btnDierance is never 1 on this path, so ShowAnimotion2 takes its horizontal variant
            // and animates btnSubmit.
            ShowAnimotion2(btnDierance);
        }

    }

    /**
     * Replaces the title's progress row with Count grey flower images, each 15 by 15 dip and
     * centred vertically. Every image except index 0 gets a 12 dip left gap. Because the
     * last-index test runs first, a single image (Count 1) also gets the gap, and Count 3 gives
     * margins 0, 12 and 12. Count 0 leaves the row empty. A negative Count throws
     * NegativeArraySizeException at the allocation, after the row has already been cleared.
     */
    public void SetCount(int Count) {
        imgs = null;
        ll_titlecenter.removeAllViews();
        imgs = new ImageView[Count];
        for (int i = 0; i < Count; i++) {
            ImageView img = new ImageView(this);
            imgs[i] = img;
            // View ids equal the index, 0 to Count minus 1; nothing in this class reads them back.
            imgs[i].setId(i);
            img.setBackgroundResource(R.drawable.flower_grey);
            if (i == Count - 1) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15));
                lp.setMargins(UIUtils.dip2px(mContext, 12), 0, 0, 0);
                lp.gravity = Gravity.CENTER_VERTICAL;
                img.setLayoutParams(lp);
            } else if (i == 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15));
                lp.setMargins(0, 0, 0, 0);
                lp.gravity = Gravity.CENTER_VERTICAL;
                img.setLayoutParams(lp);
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 15), UIUtils.dip2px(mContext, 15));
                lp.setMargins(UIUtils.dip2px(mContext, 12), 0, 0, 0);
                lp.gravity = Gravity.CENTER_VERTICAL;
                img.setLayoutParams(lp);
            }
            ll_titlecenter.addView(img);
        }
    }

    /**
     * Paints the first Count flowers red. Indices at or past Count keep their current background,
     * so a smaller Count than in an earlier call turns none of them back to grey. SetCount must
     * have run first, and Count may not exceed the size it built, or imgs[i] throws. For example,
     * SetCount(5) followed by SetCurrentCount(3) turns indices 0, 1 and 2 red.
     */
    public void SetCurrentCount(int Count) {
        for (int i = 0; i < Count; i++) {
            imgs[i].setBackgroundResource(R.drawable.flower_red);
            // Logs at error level once per flower it paints.
            Log.e(TAG, "SetCurrentCount: " + Count + "  i" + "  " + i);
        }
    }


    /**
     * Sizes the bottom feedback layout: a 115 dip result card above a 77 dip bottom strip, with
     * two 121 by 41 dip buttons in the strip laid out from the right. It must be called after
     * InitView, since it writes through fields that addBottomSubmit fills.
     */
    protected void SetParam(){
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                , UIUtils.dip2px(mContext, 115));
        // Keeps the card directly above the strip, 60 dip higher than the strip's top edge and 14
        // dip in from the right.
        rlp.addRule(RelativeLayout.ABOVE, R.id.content_rl_ll);
        rlp.setMargins(0, 0, UIUtils.dip2px(mContext, 14), UIUtils.dip2px(mContext, 60));
        content_rl.setLayoutParams(rlp);

        rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                , UIUtils.dip2px(mContext, 77));
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        content_ll.setLayoutParams(rlp);
        // With WRAP_CONTENT widths, the weights 0.61 and 0.39 split only the space left after both
        // texts are measured. Each text also sits 18 dip from its left neighbour.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.weight = 0.61f;
        lp.setMargins(UIUtils.dip2px(mContext, 18), 0, 0, 0);
        content_rl_tv1.setLayoutParams(lp);
        content_rl_tv1.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp5.weight = 0.39f;
        lp5.setMargins(UIUtils.dip2px(mContext, 18), 0, 0, 0);
        content_rl_tv2.setLayoutParams(lp5);
        content_rl_tv2.setGravity(Gravity.CENTER);

        // The buttons form a chain from right to left. content_ll_rl3 anchors to the parent's
        // right edge with a 21 dip gap, content_ll_rl2 sits to its left with an 18 dip gap, and
        // content_ll_rl1 fills what remains to the left of content_ll_rl2. The LEFT_OF rules refer
        // to layout ids, so those ids must stay on these views.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 121), UIUtils.dip2px(mContext, 41));
        params.setMargins(0, 0, UIUtils.dip2px(mContext, 21), 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        content_ll_rl3.setLayoutParams(params);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 121), UIUtils.dip2px(mContext, 41));
        params1.setMargins(0, 0, UIUtils.dip2px(mContext, 18), 0);
        params1.addRule(RelativeLayout.LEFT_OF, R.id.content_rl_ll_rl3);
        params1.addRule(RelativeLayout.CENTER_VERTICAL);
        content_ll_rl2.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params2.addRule(RelativeLayout.LEFT_OF, R.id.content_rl_ll_rl2);
        params2.addRule(RelativeLayout.CENTER_VERTICAL);
        content_ll_rl1.setLayoutParams(params2);

        // Result icon, 30 dip square, centred in content_ll_rl1; Calculations switches its image
        // between right, wrong and good.
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        params3.addRule(RelativeLayout.CENTER_IN_PARENT);
        content_ll_iv.setLayoutParams(params3);

    }

    /**
     * Switches to the right-edge feedback layout. It hides the bottom card and strip, then builds
     * a side card 115 dip wide and a side strip 77 dip wide, the same sizes that SetParam gives
     * the bottom card's and strip's heights. Both side panels and the three button slots inside
     * the strip start INVISIBLE so that JudgeAnimation2 can reveal them.
     */
    void SetParam2(){
        content_rl.setVisibility(View.INVISIBLE);
        content_ll.setVisibility(View.INVISIBLE);
        content_biao_ll_ll.setVisibility(View.INVISIBLE);
        content_biao_ll_ll2.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        content_biao_ll.setLayoutParams(rp);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 77), ViewGroup.LayoutParams.MATCH_PARENT);
        content_biao_ll_ll2.setLayoutParams(lp3);
        content_biao_ll_ll2.setBackgroundColor(getResources().getColor(R.color.qianlv));

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 115), ViewGroup.LayoutParams.MATCH_PARENT);
        // Placed 18 dip from the top and 60 dip from the strip, matching the bottom card's 60 dip
        // lift in SetParam.
        lp2.setMargins(0, UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, 60), 0);
        content_biao_ll_ll.setLayoutParams(lp2);
        content_biao_ll_ll.setBackgroundResource(R.drawable.judge_bg_green2);

        // The weights 0.61 and 0.39 split the card between the rotated label area and
        // content_biao_ll_ll_rl2, the same split SetParam uses for its two texts.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.weight = 0.61f;
        content_biao_ll_ll_rl1.setLayoutParams(lp);
        // Holder for the rotated label, anchored to the bottom centre of content_biao_ll_ll_rl1
        // with an 18 dip gap below.
        final LinearLayout j = new LinearLayout(mContext);
        j.setOrientation(LinearLayout.VERTICAL);
        final RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp8.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp8.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp8.setMargins(0, 0, 0, UIUtils.dip2px(mContext, 18));
        j.setLayoutParams(lp8);
        content_biao_ll_ll_rl1.addView(j);

        // A one-element array, because the anonymous listener below can only capture effectively
        // final locals but still has to clear this flag.
        final boolean[] pending = {true};
        // Hidden measuring view. An INVISIBLE view still takes part in layout, so after the first
        // pass its measured width is the width of "完成" at 24 sp.
        final TextView tv1 = new TextView(mContext);
        tv1.setVisibility(View.INVISIBLE);
        tv1.setTextSize(24.0f);
        tv1.setText("完成");
        content_biao_ll_ll_rl1.addView(tv1);
        // Global layout callbacks fire on every layout pass of the tree, and this listener is
        // never removed. The pending flag limits the work to the first pass; without it, every
        // relayout would add another label to j.
        tv1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (pending[0]) {
                    pending[0] = false;
                    final RotateTextView tv = new RotateTextView(mContext);
                    // Both sides take the measuring view's width, so the box is as tall as the
                    // text is wide, for use with setDegrees(270).
                    tv.setLayoutParams(new LinearLayout.LayoutParams(tv1.getMeasuredWidth()
                            , tv1.getMeasuredWidth()));
                    tv.setTextColor(getResources().getColor(R.color.titleSelect));
                    tv.setDegrees(270);
                    tv.setTextSize(24.0f);
                    tv.setText("完成");
                    j.addView(tv);
                }
            }
        });
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp4.weight = 0.39f;
        content_biao_ll_ll_rl2.setLayoutParams(lp4);
        // lp5 is created here but applied to content_biao_ll_ll2_rl1 only further down, after its
        // gravity and margins are set.
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 41), UIUtils.dip2px(mContext, 181));
        LinearLayout k = new LinearLayout(mContext);
        RelativeLayout.LayoutParams lpk = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpk.addRule(RelativeLayout.CENTER_VERTICAL);
        k.setLayoutParams(lpk);
        k.setOrientation(LinearLayout.VERTICAL);
        RotateTextView tv2 = new RotateTextView(mContext);
        tv2.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 100)
                , UIUtils.dip2px(mContext, 80)));
        k.addView(tv2);
        tv2.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv2.setGravity(Gravity.CENTER_HORIZONTAL);
        tv2.setDegrees(270);
        tv2.setTextSize(16.0f);
        tv2.setText("下一题");
        // Top and bottom margins of 42 and 36 dip position this 181 dip slot in the strip. It
        // holds "下一题" and, like the other two slots, starts INVISIBLE.
        lp5.gravity = Gravity.CENTER_HORIZONTAL;
        lp5.setMargins(0, UIUtils.dip2px(mContext, 42), 0, UIUtils.dip2px(mContext, 36));
        content_biao_ll_ll2_rl1.setLayoutParams(lp5);
        content_biao_ll_ll2_rl1.addView(k);
        content_biao_ll_ll2_rl1.setVisibility(View.INVISIBLE);
        content_biao_ll_ll2_rl1.setBackgroundResource(R.drawable.border_c6_solid_38bb00);

        // Second slot, 41 by 180 dip and centred horizontally, labelled "重做".
        LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 41), UIUtils.dip2px(mContext, 180));
        lp6.gravity = Gravity.CENTER_HORIZONTAL;
        content_biao_ll_ll2_rl2.setLayoutParams(lp6);
        content_biao_ll_ll2_rl2.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
        LinearLayout g = new LinearLayout(mContext);
        content_biao_ll_ll2_rl2.addView(g);
        content_biao_ll_ll2_rl2.setVisibility(View.INVISIBLE);
        g.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams lpg = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpg.addRule(RelativeLayout.CENTER_VERTICAL);
        g.setLayoutParams(lpg);
        RotateTextView t = new RotateTextView(mContext);
        t.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 100)
                , UIUtils.dip2px(mContext, 80)));
        g.addView(t);
        t.setTextColor(getResources().getColor(R.color.titleUnSelect));
        t.setGravity(Gravity.CENTER_HORIZONTAL);
        t.setDegrees(270);
        t.setTextSize(16.0f);
        t.setText("重做");

        // The third slot fills the rest of the strip and shows the good2 icon, 30 dip square and
        // centred.
        LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp6.gravity = Gravity.CENTER_HORIZONTAL;
        content_biao_ll_ll2_rl3.setLayoutParams(lp7);
        ImageView h = new ImageView(mContext);
        RelativeLayout.LayoutParams lph = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        lph.addRule(RelativeLayout.CENTER_IN_PARENT);
        h.setLayoutParams(lph);
        h.setImageResource(R.drawable.good2);
        content_biao_ll_ll2_rl3.addView(h);
        content_biao_ll_ll2_rl3.setVisibility(View.INVISIBLE);
    }

    /**
     * Entry bounce for the bottom button. The first animation moves base_content by zero pixels
     * for 1500 ms, so it only acts as a timer. When it ends, layout_Button becomes visible and
     * moves from 59 dip below its place to 5 dip above it in 100 ms. It then moves from 5 dip
     * above back to its place over time ms.
     */
    protected void ShowAnimotion1(int btnDierance){

        // Kept hidden until the timer ends, so it is not seen at its resting place before the
        // bounce.
        layout_Button.setVisibility(View.INVISIBLE);
        Animation translateAnimation = new TranslateAnimation(0, 0,
                0, 0);    //平移动画设置
        translateAnimation.setDuration(1500);  //动画持续时间


        // Built before the listeners so that their callbacks can capture it as a final local.
        final Animation translateAnimation3 = new TranslateAnimation(0, 0,
                UIUtils.dip2px(mContext, 59), UIUtils.dip2px(mContext, -5)); //平移动画设置
        translateAnimation3.setDuration(100);  //动画持续时间
        base_content.startAnimation(translateAnimation); //开始动画
        // The listener is attached after startAnimation, which still works because an animation
        // reaches its end only on a later frame.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout_Button.setVisibility(View.VISIBLE);
                layout_Button.startAnimation(translateAnimation3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // A TranslateAnimation only offsets drawing and snaps back when it finishes. This last
        // step therefore starts at minus 5 dip, where the previous step ended, so the view does
        // not jump before it rests at its layout position.
        final Animation translateAnimation4 = new TranslateAnimation(
                UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0),
                UIUtils.dip2px(mContext, -5), UIUtils.dip2px(mContext, 0)); //平移动画设置
        translateAnimation4.setDuration(time);  //动画持续时间
        translateAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout_Button.startAnimation(translateAnimation4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Uses the same 1500 ms timer and two-step bounce as ShowAnimotion1, but the timer runs on
     * fl_content, and there are two variants. btnType 1 moves layout_Button vertically. Any other
     * value moves btnSubmit horizontally, from 59 dip right of its place to 5 dip left, then back
     * to 0. Both buttons are hidden at the start, and only the chosen one is shown again.
     */
    void ShowAnimotion2(final int btnType) {
        layout_Button.setVisibility(View.INVISIBLE);
        // btnSubmit exists only after siderSubmit's side branch has run, so this check lets
        // btnType 1 work before any side button has been built.
        if (btnSubmit != null) {
            btnSubmit.setVisibility(View.INVISIBLE);
        }
        Animation translateAnimation = new TranslateAnimation(0, 0,
                0, 0);    //平移动画设置
        translateAnimation.setDuration(1500);  //动画持续时间

        // Chosen before the listener is built so the callback can capture one final reference for
        // either axis.
        final Animation translateAnimation3;
        if (btnType == 1) {
             translateAnimation3 = new TranslateAnimation(0, 0,
                    UIUtils.dip2px(mContext, 59), UIUtils.dip2px(mContext, -5)); //平移动画设置
            translateAnimation3.setDuration(100);  //动画持续时间
        } else {
             translateAnimation3 = new TranslateAnimation(UIUtils.dip2px(mContext, 59), UIUtils.dip2px(mContext, -5),
                    UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0)
            ); //平移动画设置
            translateAnimation3.setDuration(100);
        }

        fl_content.startAnimation(translateAnimation); //开始动画
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (btnType == 1) {
                    layout_Button.setVisibility(View.VISIBLE);
                    layout_Button.startAnimation(translateAnimation3);
                } else {
                    // Any exception from these two calls, for example when btnSubmit is still
                    // null, is caught and ignored, and the side button stays hidden.
                    try {
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnSubmit.startAnimation(translateAnimation3);
                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Settle step from minus 5 dip back to the resting place, on the same axis as
        // translateAnimation3.
        final Animation translateAnimation4;
        if (btnType == 1) {
             translateAnimation4 = new TranslateAnimation(
                    UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0),
                    UIUtils.dip2px(mContext, -5), UIUtils.dip2px(mContext, 0)); //平移动画设置
        } else {
             translateAnimation4 = new TranslateAnimation(
                    UIUtils.dip2px(mContext, -5), UIUtils.dip2px(mContext, 0),
                    UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0)); //平移动画设置
            translateAnimation4.setDuration(time);  //动画持续时间
        }
        // Attached in time because translateAnimation3 starts only after the 1500 ms timer has
        // ended.
        translateAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (btnType == 1) {
                    layout_Button.startAnimation(translateAnimation4);
                } else {
                    btnSubmit.startAnimation(translateAnimation4);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    //ifAll暂时没用到
    public void Calculations(boolean trueorfalse, final int btnDierance, final int titleDierance, boolean ifAll) {
        // Fills the feedback panel for one answer and starts its reveal. btnDierance picks the
        // content: 1 gives 正确 or 错误, with 重做 or 修改 and 下一题. 2 gives 完成 on green when titleDierance
        // is 1, and otherwise only plays sound 0. 3 gives 正确 or 错误 with 其他分类. trueorfalse picks
        // green or red, except under 2, which ignores it. titleDierance then chooses between
        // JudgeAnimation (1) and JudgeAnimation2 (any other value).
        if (trueorfalse && btnDierance == 1) {
            content_ll.setVisibility(View.VISIBLE);
            content_rl.setVisibility(View.VISIBLE);
            content_ll.setBackgroundColor(getResources().getColor(R.color.qianlv));
            content_ll_iv.setImageResource(R.drawable.right);
            content_ll_rl2.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            // Stores the boolean result on content_ll_rl2 as a tag; only the two btnDierance 1
            // branches set it.
            content_ll_rl2.setTag(trueorfalse);
            content_ll_rl3.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            content_ll_tv2.setText("重做");
            content_ll_tv3.setText("下一题");

            // The icon area and both buttons start hidden even though their parent is visible, so
            // JudgeAnimation can show them one at a time.
            content_ll_rl1.setVisibility(View.INVISIBLE);
            content_ll_rl3.setVisibility(View.INVISIBLE);
            content_ll_rl2.setVisibility(View.INVISIBLE);

            content_rl_iv.setBackgroundResource(R.drawable.judge_bg_green);
            // An alpha of 0.92 lets a little of what lies behind the card show through.
            content_rl_iv.setAlpha(0.92f);
            content_rl_tv1.setTextColor(getResources().getColor(R.color.titleSelect));
            content_rl_tv2.setTextColor(getResources().getColor(R.color.danlv));
            content_rl_tv1.setText("正确");
            vp.playSound(0);
        } else if (!trueorfalse && btnDierance == 1) {
            content_ll.setVisibility(View.VISIBLE);
            content_rl.setVisibility(View.VISIBLE);
            // The red path mirrors the green one, with the danfen strip colour, the wrong icon and
            // red-bordered buttons.
            content_ll.setBackgroundColor(getResources().getColor(R.color.danfen));
            content_ll_iv.setImageResource(R.drawable.wrong);
            content_ll_rl2.setBackgroundResource(R.drawable.titleredborder);
            content_ll_rl3.setBackgroundResource(R.drawable.titleredborder);
            content_ll_tv2.setText("修改");
            content_ll_rl2.setTag(trueorfalse);
            content_ll_tv3.setText("下一题");

            content_ll_rl1.setVisibility(View.INVISIBLE);
            content_ll_rl3.setVisibility(View.INVISIBLE);
            content_ll_rl2.setVisibility(View.INVISIBLE);


            content_rl_iv.setBackgroundResource(R.drawable.judge_bg_red);
            content_rl_iv.setAlpha(0.92f);
            content_rl_tv1.setTextColor(getResources().getColor(R.color.red));
            content_rl_tv2.setTextColor(getResources().getColor(R.color.fenhong));
            content_rl_tv1.setText("错误");
            vp.playSound(1);

        } else if (btnDierance == 2) {
            // titleDierance 1 fills the bottom panel with the good icon and 完成. Any other value
            // changes no views and only plays the sound.
            if (titleDierance == 1) {
                content_ll.setVisibility(View.VISIBLE);
                content_rl.setVisibility(View.VISIBLE);
                content_ll.setBackgroundColor(getResources().getColor(R.color.qianlv));
                content_ll_iv.setImageResource(R.drawable.good);
                content_ll_rl2.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                content_ll_rl3.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                content_ll_tv2.setText("重做");
                content_ll_tv3.setText("下一题");
                content_ll_rl1.setVisibility(View.INVISIBLE);
                content_ll_rl3.setVisibility(View.INVISIBLE);
                content_ll_rl2.setVisibility(View.INVISIBLE);
                content_rl_iv.setBackgroundResource(R.drawable.judge_bg_green);
                content_rl_iv.setAlpha(0.92f);
                content_rl_tv1.setTextColor(getResources().getColor(R.color.titleSelect));
                content_rl_tv2.setTextColor(getResources().getColor(R.color.danlv));
                content_rl_tv1.setText("完成");
                vp.playSound(0);

            } else {
                vp.playSound(0);
            }

        } else if (trueorfalse && btnDierance == 3) {
            content_ll.setVisibility(View.VISIBLE);
            content_rl.setVisibility(View.VISIBLE);
            content_ll.setBackgroundColor(getResources().getColor(R.color.qianlv));
            content_ll_iv.setImageResource(R.drawable.right);
            content_ll_rl2.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            content_ll_rl3.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            content_ll_tv2.setText("重做");
            // Matches the green branch for btnDierance 1, except that the second button reads 其他分类
            // and no tag is stored.
            content_ll_tv3.setText("其他分类");
            content_ll_rl1.setVisibility(View.INVISIBLE);
            content_ll_rl3.setVisibility(View.INVISIBLE);
            content_ll_rl2.setVisibility(View.INVISIBLE);
            content_rl_iv.setBackgroundResource(R.drawable.judge_bg_green);
            content_rl_iv.setAlpha(0.92f);
            content_rl_tv1.setTextColor(getResources().getColor(R.color.titleSelect));
            content_rl_tv2.setTextColor(getResources().getColor(R.color.danlv));
            content_rl_tv1.setText("正确");
            vp.playSound(0);
        } else if (!trueorfalse && btnDierance == 3) {
            content_ll.setVisibility(View.VISIBLE);
            content_rl.setVisibility(View.VISIBLE);
            content_ll.setBackgroundColor(getResources().getColor(R.color.danfen));
            content_ll_iv.setImageResource(R.drawable.wrong);
            content_ll_rl2.setBackgroundResource(R.drawable.titleredborder);
            content_ll_rl3.setBackgroundResource(R.drawable.titleredborder);
            content_ll_tv2.setText("重做");
            content_ll_tv3.setText("其他分类");

            content_ll_rl1.setVisibility(View.INVISIBLE);
            content_ll_rl3.setVisibility(View.INVISIBLE);
            content_ll_rl2.setVisibility(View.INVISIBLE);


            content_rl_iv.setBackgroundResource(R.drawable.judge_bg_red);
            content_rl_iv.setAlpha(0.92f);
            content_rl_tv1.setTextColor(getResources().getColor(R.color.red));
            content_rl_tv2.setTextColor(getResources().getColor(R.color.fenhong));
            content_rl_tv1.setText("错误");
            vp.playSound(1);
        }
        // Runs for every btnDierance, including values that matched none of the branches above.
        if (titleDierance == 1) {
            JudgeAnimation();
        } else {
            JudgeAnimation2();
        }
    }

    /**
     * Bottom reveal chain. content_rl slides up from 243 dip below and content_ll from 77 dip
     * below, both over 300 ms. Once the card arrives, content_ll_rl1, content_ll_rl2 and
     * content_ll_rl3 each appear and bounce in turn. Each bounce goes from 18 dip below to 3 dip
     * above in time ms, then from 3 dip above to 0 in 10 ms, then holds at 0 for 200 ms. With time
     * at 50, the last bounce ends at about 300 + 2 × 260 + 50 = 870 ms, and sendData(1) fires
     * there.
     */
    void JudgeAnimation() {
        Animation translateAnimation = new TranslateAnimation(0, 0,
                UIUtils.dip2px(mContext, 243), 0);    //平移动画设置
        translateAnimation.setDuration(300);  //动画持续时间
        final Animation translateAnimation2 = new TranslateAnimation(0, 0,
                UIUtils.dip2px(mContext, 77), 0);    //平移动画设置
        translateAnimation2.setDuration(300);  //动画持续时间
        final Animation translateAnimation3 = new TranslateAnimation(0, 0,
                UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, -3)
        ); //平移动画设置
        translateAnimation3.setDuration(time);

        final Animation translateAnimation5 = new TranslateAnimation(0, 0,
                UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, -3)
        ); //平移动画设置
        translateAnimation5.setDuration(time);

        final Animation translateAnimation6 = new TranslateAnimation(0, 0,
                UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, -3)
        ); //平移动画设置
        translateAnimation6.setDuration(time);

        final Animation translateAnimation7 = new TranslateAnimation(0, 0,
                UIUtils.dip2px(mContext, -3), UIUtils.dip2px(mContext, 0)); //平移动画设置
        translateAnimation7.setDuration(10);  //动画持续时间

        final Animation translateAnimation8 = new TranslateAnimation(0, 0,
                UIUtils.dip2px(mContext, -3), UIUtils.dip2px(mContext, 0)); //平移动画设置
        translateAnimation8.setDuration(10);  //动画持续时间

        final Animation translateAnimation9 = new TranslateAnimation(0, 0,
                UIUtils.dip2px(mContext, -3), UIUtils.dip2px(mContext, 0)); //平移动画设置
        translateAnimation9.setDuration(10);  //动画持续时间

        // Animations that cover zero distance and only wait 200 ms between one item's settle and
        // the next item's entry.
        final Animation translateAnimation10 = new TranslateAnimation(0, 0,
                0, UIUtils.dip2px(mContext, 0));
        translateAnimation10.setDuration(200);

        final Animation translateAnimation11 = new TranslateAnimation(0, 0,
                0, UIUtils.dip2px(mContext, 0));
        translateAnimation11.setDuration(200);

        final Animation translateAnimation12 = new TranslateAnimation(0, 0,
                0, UIUtils.dip2px(mContext, 0));
        translateAnimation12.setDuration(200);


        // Only content_rl's animation has a listener, so the chain follows the card; content_ll's
        // matching 300 ms slide starts at the end of the method.
        content_rl.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_ll_rl1.setVisibility(View.VISIBLE);
                // setAnimation attaches the step without starting it at once as startAnimation
                // does; it begins when the view next draws.
                content_ll_rl1.setAnimation(translateAnimation3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Each listener hands the same view its next step, so the steps for one item run back to
        // back.
        translateAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_ll_rl1.setAnimation(translateAnimation7);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation7.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_ll_rl1.setAnimation(translateAnimation10);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation10.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The second item appears only after content_ll_rl1's 200 ms hold ends.
                content_ll_rl2.setVisibility(View.VISIBLE);
                content_ll_rl2.setAnimation(translateAnimation5);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_ll_rl2.setAnimation(translateAnimation8);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation8.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                content_ll_rl2.setAnimation(translateAnimation11);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation11.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_ll_rl3.setVisibility(View.VISIBLE);
                content_ll_rl3.setAnimation(translateAnimation6);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation6.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_ll_rl3.setAnimation(translateAnimation9);
                // Fires when the last item's bounce ends, while that item's 10 ms settle has only
                // just been attached, so code 1 arrives once all three items are visible.
                mBaseTitle2title.sendData(1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        content_ll.startAnimation(translateAnimation2);
    }

    /**
     * Right-edge version of JudgeAnimation. The card and strip slide in from 243 and 77 dip to the
     * right over 300 ms. The three strip slots then bounce horizontally with the same 18, minus 3
     * and 0 steps and 200 ms holds. The slots appear in reverse order, content_biao_ll_ll2_rl3
     * first and content_biao_ll_ll2_rl1 last, and the last one sends code 1.
     */
    void JudgeAnimation2() {
        Animation translateAnimation = new TranslateAnimation(UIUtils.dip2px(mContext, 243), 0,
                UIUtils.dip2px(mContext, 0), 0);    //平移动画设置
        translateAnimation.setDuration(300);  //动画持续时间
        content_biao_ll_ll.startAnimation(translateAnimation);

        final Animation translateAnimation2 = new TranslateAnimation(UIUtils.dip2px(mContext, 77), 0, UIUtils.dip2px(mContext, 0), 0);    //平移动画设置
        translateAnimation2.setDuration(300);  //动画持续时间
        content_biao_ll_ll2.startAnimation(translateAnimation2);

        final Animation translateAnimation3 = new TranslateAnimation(UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, -3),
                UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0)
        ); //平移动画设置
        translateAnimation3.setDuration(time);

        final Animation translateAnimation5 = new TranslateAnimation(UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, -3),
                UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0)
        ); //平移动画设置
        translateAnimation5.setDuration(time);

        final Animation translateAnimation6 = new TranslateAnimation(UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, -3),
                UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0)
        ); //平移动画设置
        translateAnimation6.setDuration(time);
        final Animation translateAnimation7 = new TranslateAnimation(UIUtils.dip2px(mContext, -3), 0,
                UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0)); //平移动画设置
        translateAnimation7.setDuration(10);  //动画持续时间

        final Animation translateAnimation8 = new TranslateAnimation(UIUtils.dip2px(mContext, -3), 0,
                UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0)); //平移动画设置
        translateAnimation8.setDuration(10);  //动画持续时间

        final Animation translateAnimation9 = new TranslateAnimation(UIUtils.dip2px(mContext, -3), 0,
                UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0)); //平移动画设置
        translateAnimation9.setDuration(10);  //动画持续时间
        final Animation translateAnimation10 = new TranslateAnimation(0, 0,
                0, UIUtils.dip2px(mContext, 0));
        translateAnimation10.setDuration(200);

        final Animation translateAnimation11 = new TranslateAnimation(0, 0,
                0, UIUtils.dip2px(mContext, 0));
        translateAnimation11.setDuration(200);

        final Animation translateAnimation12 = new TranslateAnimation(0, 0,
                0, UIUtils.dip2px(mContext, 0));
        translateAnimation12.setDuration(200);

        // The listener is attached after startAnimation above; the card's slide ends only on a
        // later frame, so the callback is still delivered.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // SetParam2 left both panels INVISIBLE; they become visible here, together with
                // the first slot.
                content_biao_ll_ll.setVisibility(View.VISIBLE);
                content_biao_ll_ll2.setVisibility(View.VISIBLE);
                content_biao_ll_ll2_rl3.setVisibility(View.VISIBLE);
                // The first slot uses startAnimation, and the later steps use setAnimation, as in
                // JudgeAnimation.
                content_biao_ll_ll2_rl3.startAnimation(translateAnimation3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_biao_ll_ll2_rl3.setAnimation(translateAnimation7);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation7.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                content_biao_ll_ll2_rl3.setAnimation(translateAnimation10);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation10.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The middle slot, 重做, follows the icon slot.
                content_biao_ll_ll2_rl2.setVisibility(View.VISIBLE);
                content_biao_ll_ll2_rl2.setAnimation(translateAnimation5);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                content_biao_ll_ll2_rl2.setAnimation(translateAnimation8);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation8.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                content_biao_ll_ll2_rl2.setAnimation(translateAnimation11);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation11.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The top slot, 下一题, comes last.
                content_biao_ll_ll2_rl1.setVisibility(View.VISIBLE);
                content_biao_ll_ll2_rl1.setAnimation(translateAnimation6);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation6.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_biao_ll_ll2_rl1.setAnimation(translateAnimation9);
                // Sends the same code 1 as JudgeAnimation.
                mBaseTitle2title.sendData(1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Dismisses the feedback panel and decides what comes next. btnDierance 1 slides the bottom
     * card down 243 dip, only if it is visible, and the strip down 77 dip. Any other value slides
     * the side card and strip 243 and 77 dip to the right. sendData(2) fires at the start. When
     * the strip's slide ends, titleDierance 1 sends 3 and titleDierance 3 replays the button
     * entry. Otherwise code 4 is sent, except on the bottom path with ifFinish false, which
     * restores the bottom button instead.
     */
    void DisapperAnimation(final int titleDierance, final boolean ifFinish, final int btnDierance) {
        if (btnDierance == 1) {
            layout_Button.setVisibility(View.INVISIBLE);
            mBaseTitle2title.sendData(2);

            // Skips the card's slide when the card is already hidden; the strip below is animated
            // in either case.
            if (content_rl.getVisibility() == View.VISIBLE) {
                Animation translateAnimation = new TranslateAnimation(0, 0,
                        0, UIUtils.dip2px(mContext, 243));    //平移动画设置
                translateAnimation.setDuration(300);  //动画持续时间
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A view animation leaves the view at its layout place, so hiding it at
                        // the end keeps it from flashing back into view.
                        content_rl.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                content_rl.startAnimation(translateAnimation);
            }

            // The strip's slide carries the follow-up logic, so that logic runs whether or not the
            // card was visible.
            Animation translateAnimation2 = new TranslateAnimation(0, 0,
                    0, UIUtils.dip2px(mContext, 77));    //平移动画设置
            translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    content_ll.setVisibility(View.INVISIBLE);
                    // Each return skips the ifFinish handling for titleDierance 1 and 3.
                    if (titleDierance == 1) {
                        mBaseTitle2title.sendData(3);
                        return;
                    }
                    if (titleDierance == 3) {
                        // Runs the bottom button's 1500 ms delay and bounce again.
                        ShowAnimotion1(btnDierance);
                        return;
                    }
                    if (ifFinish) {
                        mBaseTitle2title.sendData(4);
                    } else {
                        // When not finished, the bottom button is shown again in its unselected
                        // look but disabled, and content_ll_rl2 is enabled.
                        layout_Button.setEnabled(false);
                        layout_Button.setVisibility(View.VISIBLE);
                        content_ll_rl2.setEnabled(true);
                        layout_Button.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);

                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // 300 ms, matching the card's slide, so both panels leave together.
            translateAnimation2.setDuration(300);  //动画持续时间
            content_ll.startAnimation(translateAnimation2);
        } else {
            // The strip is hidden immediately, before its slide-out starts.
            content_biao_ll_ll2.setVisibility(View.INVISIBLE);
            mBaseTitle2title.sendData(2);

            if (content_biao_ll_ll.getVisibility() == View.VISIBLE) {
                // Horizontal slide of 243 dip to the right, the reverse of JudgeAnimation2's
                // entry.
                Animation translateAnimation = new TranslateAnimation(0, UIUtils.dip2px(mContext, 243),
                        0, UIUtils.dip2px(mContext, 0));    //平移动画设置
                translateAnimation.setDuration(300);  //动画持续时间
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        content_biao_ll_ll.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                content_biao_ll_ll.startAnimation(translateAnimation);
            }

            Animation translateAnimation2 = new TranslateAnimation(0, UIUtils.dip2px(mContext, 77)
                    , 0, UIUtils.dip2px(mContext, 0));    //平移动画设置
            translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    content_biao_ll_ll2.setVisibility(View.INVISIBLE);
                    if (titleDierance == 1) {
                        mBaseTitle2title.sendData(3);
                    } else if (titleDierance == 3) {
                        // btnDierance is not 1 on this path, so ShowAnimotion2 brings the side
                        // submit button back in from the right.
                        ShowAnimotion2(btnDierance);
                    } else {
                        mBaseTitle2title.sendData(4);
                    }
                    // Sets the three slots back to INVISIBLE so that the next JudgeAnimation2 can
                    // reveal them one by one again.
                    content_biao_ll_ll2_rl1.setVisibility(View.INVISIBLE);
                    content_biao_ll_ll2_rl2.setVisibility(View.INVISIBLE);
                    content_biao_ll_ll2_rl3.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            translateAnimation2.setDuration(300);  //动画持续时间
            content_biao_ll_ll2.startAnimation(translateAnimation2);
        }
    }

    /**
     * Must be called before any reveal or dismissal animation completes, because their callbacks
     * call sendData on this field directly.
     */
    void setBaseTitle2titleInF(BaseTitle2title baseTitle2title) {
        this.mBaseTitle2title = baseTitle2title;
    }
}
