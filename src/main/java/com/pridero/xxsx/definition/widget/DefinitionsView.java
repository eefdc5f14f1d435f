/*
 * Builds a grade's definition screen entirely in code: a title bar with a back button and a
 * tappable grade label, then a gradient body holding the card list, a hidden grade picker and a
 * side menu button. The list is vertical inside a ScrollView on phones and horizontal inside a
 * HorizontalScrollView on pads. setData must run first, because it creates the list container, the
 * scroll views, the title TextView, the picker and the typeface that setDefinitionData and
 * scrollToPosition later use. setDefinitionData rebuilds one card per entry and colors each card
 * by its index mod 6. Tapping a card opens DefinitionDetailActivity for that grade and index, and
 * picking a grade updates the title and asks the MenuListener to reload.
 */
package com.pridero.xxsx.definition.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.definition.activity.DefinitionDetailActivity;
import com.pridero.xxsx.definition.bean.BeanDefinitionList;
import com.pridero.xxsx.definition.bean.DefinitionTypeEnum;
import com.pridero.xxsx.tools.Constant;

import java.util.List;

/**
 * Every child is created in code, and the XML constructors only call super, so an instance shows
 * nothing until setData runs.
 */
public class DefinitionsView extends RelativeLayout {

    /**
     * colors, bgs and border_tags are parallel tables indexed by position % 6, giving values 0 to
     * 5. Each therefore needs at least six entries, and the same index picks a matching title
     * color, card border and tag shape.
     */
    public static final int[] colors = {R.color.ffb41e, R.color.a01a0b3, R.color.dd4430, R.color.a00b975, R.color.a9033a6, R.color.ef662d};
    private static final int[] bgs = {
            R.drawable.border_c10_w1_ffb41e_solid_ffffff,
            R.drawable.border_c10_w1_01a0b3_solid_ffffff,
            R.drawable.border_c10_w1_dd4430_solid_ffffff,
            R.drawable.border_c10_w1_00b975_solid_ffffff,
            R.drawable.border_c10_w1_9033a6_solid_ffffff,
            R.drawable.border_c10_w1_ef662d_solid_ffffff,
    };
    private static final int[] border_tags = {
            R.drawable.shape_gs_tag_ffb41e,
            R.drawable.shape_gs_tag_01a0b3,
            R.drawable.shape_gs_tag_dd4430,
            R.drawable.shape_gs_tag_00b975,
            R.drawable.shape_gs_tag_9033a6,
            R.drawable.shape_gs_tag_ef662d,
    };

    /**
     * Indexed with grade - 1, so grade 1 maps to the first label. setGrade maps a label chosen in
     * GradeSelect back to its 1-based number by searching this array.
     */
    private static final String[] grades = {"一年级全册", "二年级全册", "三年级全册", "四年级全册", "五年级全册", "六年级全册"};

    private String titleName;
    /**
     * 1-based grade number, sent with every detail launch and passed to MenuListener.refreshData.
     */
    private int grade;
    private GradeSelect gradeSelect;
    private LinearLayout llDefinitionList;
    private ScrollView scrollView;
    /**
     * Only one of scrollView and horizontalScrollView is created, depending on Constant.isPad, and
     * the other stays null, so every scroll call repeats the same isPad branch.
     */
    private HorizontalScrollView horizontalScrollView;
    /**
     * Loaded at the end of setData and applied only to formula-card content, which is built later
     * in setDefinitionData.
     */
    private Typeface tf;
    private TextView tvTitle;
    private MenuListener menuListener;


    public DefinitionsView(Context context) {
        super(context);
    }

    public DefinitionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefinitionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Order matters here. titleName must be set before addTitleView and addGradeDialog, because
     * both read it. The body is placed below R.id.ll_title, an id assigned inside addTitleView.
     * The picker and the menu button are added after the list, so as later children they draw
     * above the cards.
     */
    public void setData(int grade, final int position, MenuListener menuListener) {
        this.grade = grade;
        // Example: grade 3 reads grades[2]. A grade outside 1 to 6 throws
        // ArrayIndexOutOfBoundsException.
        this.titleName = grades[grade - 1];
        this.menuListener = menuListener;
        addTitleView();
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.ll_title);
        relativeLayout.setLayoutParams(params);
        relativeLayout.setBackground(getResources().getDrawable(R.drawable.bg_full_top_jianbian_cyan));
        addView(relativeLayout);

        if (Constant.isPad(getContext())) {
            addDefinitionListPad(relativeLayout);
        } else {
            addDefinitionList(relativeLayout);
        }

        addGradeDialog(relativeLayout);

        ImageView ivIwantMenu = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(UIUtils.dip2px(getContext(), 35), UIUtils.dip2px(getContext(), 50));
        // The menu button sits 401 dp from the top of the body on phones and 300 dp on pads.
        lp.topMargin = UIUtils.dip2px(getContext(), 401);

        if (Constant.isPad(getContext())) {
            lp.topMargin = UIUtils.dip2px(getContext(), 300);
        }
        ivIwantMenu.setLayoutParams(lp);
        ivIwantMenu.setImageDrawable(BitMapUtils.getDrawable(getContext(), R.mipmap.gn_cbl));
        ivIwantMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null, in which case the tap does nothing.
                if (DefinitionsView.this.menuListener != null) {
                    DefinitionsView.this.menuListener.show();
                }
            }
        });

        relativeLayout.addView(ivIwantMenu);
        tf = Typeface.createFromAsset(getContext().getAssets(), "kaiti_GB2312.ttf");
        //滑动到指定位置position
        llDefinitionList.post(new Runnable() {
            @Override
            public void run() {
                // Posting delays the scroll until the list has been laid out, so getTop and
                // getLeft hold real offsets. A card must already exist at position by then, which
                // means setDefinitionData has to run before this runnable executes.
                final int y1 = llDefinitionList.getChildAt(position).getTop();
                final int x1 = llDefinitionList.getChildAt(position).getLeft();

                if (Constant.isPad(getContext())) {
                    // On pads, child 0's left edge equals the side padding plus its 20 dp margin.
                    // Scrolling to 0 instead of x1 keeps the centering padding visible before the
                    // first card.
                    horizontalScrollView.smoothScrollTo(position == 0 ? 0 : x1, 0);
                } else {
                    scrollView.smoothScrollTo(0, y1);
                }
            }
        });

    }

    /**
     * Replaces all cards, then jumps back to the start. Phones scroll there instantly and pads
     * scroll there smoothly.
     */
    public void setDefinitionData(List<BeanDefinitionList> definitionLists) {
        addDefinitionView(definitionLists);


        if (Constant.isPad(getContext())) {
            horizontalScrollView.smoothScrollTo(0, 0);
        } else {
            scrollView.scrollTo(0, 0);
        }


    }

    /**
     * Same logic as the runnable in setData, but it runs immediately. It is only meaningful after
     * layout, and only while a card exists at position.
     */
    public void scrollToPosition(int position) {
        final int y1 = llDefinitionList.getChildAt(position).getTop();
        final int x1 = llDefinitionList.getChildAt(position).getLeft();
        if (Constant.isPad(getContext())) {
            horizontalScrollView.smoothScrollTo(position == 0 ? 0 : x1, 0);
        } else {
            scrollView.smoothScrollTo(0, y1);
        }
    }

    //设置年级
    private void setGrade(String grade) {
        // Searches the labels and stores the 1-based index of the match, falling back to 1 when
        // nothing matches. Example: the third label gives i = 3.
        this.titleName = grade;
        this.grade = 1;
        for (int i = 1; i <= grades.length; i++) {
            if (grades[i - 1].equals(grade)) {
                this.grade = i;
                break;
            }
        }
    }

    /**
     * The title bar height is 162/750 of the screen width on phones and of the screen height on
     * pads. Example: a width of 1080 px gives 1080 / 750 × 162 = 233.28, truncated to 233 px.
     */
    private void addTitleView() {
        RelativeLayout llTitle = new RelativeLayout(getContext());
        llTitle.setId(R.id.ll_title);
        if (Constant.isPad(getContext())) {
            llTitle.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) ((UIUtils.getScreenH() / 750f) * 162)));
            llTitle.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.gn_tt_pad));
        } else {
            llTitle.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) ((UIUtils.getScreenW() / 750f) * 162)));
            llTitle.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.gn_tt));
        }
        this.addView(llTitle);
        ImageView ivBack = new ImageView(getContext());
        ivBack.setImageDrawable(BitMapUtils.getDrawable(getContext(), R.mipmap.return_black));
        LayoutParams lp = new LayoutParams(UIUtils.dp2px(getContext(), 30), UIUtils.dp2px(getContext(), 30));
        lp.leftMargin = UIUtils.dp2px(getContext(), 6);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        ivBack.setLayoutParams(lp);
        llTitle.addView(ivBack);
        // Assumes the view's context is an Activity, because the cast fails otherwise. The back
        // tap finishes that Activity.
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) getContext()).finish();
            }
        });
        tvTitle = new TextView(getContext());
        tvTitle.setText(titleName);
        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvTitle.setLayoutParams(lp2);
        tvTitle.setTextColor(getResources().getColor(R.color.a424242));

        if (CustomUtils.isPad(getContext())) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), UIUtils.dip2px(getContext(), 20)));
        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 32));
        }

        // setCompoundDrawables draws nothing without bounds, so the arrow is given explicit 21 dp
        // square bounds first.
        Drawable right = BitMapUtils.getDrawable(getContext(), R.mipmap.sy_jt);
        right.setBounds(0, 0, UIUtils.dip2px(getContext(), 21), UIUtils.dip2px(getContext(), 21));
        tvTitle.setCompoundDrawables(null, null, right, null);
        tvTitle.setCompoundDrawablePadding(UIUtils.dip2px(getContext(), 2));
        tvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // gradeSelect is guaranteed to exist here, because setData calls addGradeDialog
                // before the title can be tapped.
                gradeSelect.setVisibility(VISIBLE);
            }
        });
        llTitle.addView(tvTitle);
    }

    /**
     * The 13 dp side padding on the phone list matches the 13 × 2 subtracted from the screen width
     * when cards compute their scale ratio.
     */
    private void addDefinitionList(RelativeLayout relativeLayout) {
        scrollView = new ScrollView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(lp);
        relativeLayout.addView(scrollView);
        llDefinitionList = new LinearLayout(getContext());
        LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llDefinitionList.setLayoutParams(lp2);
        llDefinitionList.setPadding(UIUtils.dip2px(getContext(), 13), UIUtils.dip2px(getContext(), 22), UIUtils.dip2px(getContext(), 13), UIUtils.dip2px(getContext(), 5));
        llDefinitionList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(llDefinitionList);
    }

    /**
     * Pad cards are 480 dp wide. Padding each side by (screen width − 480 dp) / 2 centers the
     * first and last card. Example: a 2000 px screen with 480 dp equal to 960 px gives 520 px per
     * side.
     */
    private void addDefinitionListPad(RelativeLayout relativeLayout) {
        horizontalScrollView = new HorizontalScrollView(getContext());
        horizontalScrollView.setFillViewport(true);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        horizontalScrollView.setLayoutParams(lp);
        relativeLayout.addView(horizontalScrollView);

        llDefinitionList = new LinearLayout(getContext());
        LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llDefinitionList.setLayoutParams(lp2);
        llDefinitionList.setPadding((UIUtils.getScreenW() - UIUtils.dip2px(getContext(), 480)) / 2, UIUtils.dip2px(getContext(), 22), (UIUtils.getScreenW() - UIUtils.dip2px(getContext(), 480)) / 2, UIUtils.dip2px(getContext(), 5));
        llDefinitionList.setOrientation(LinearLayout.HORIZONTAL);
        llDefinitionList.setFocusable(true);
        llDefinitionList.setFocusableInTouchMode(true);
        horizontalScrollView.addView(llDefinitionList);
    }

    /**
     * Clearing first makes repeated calls replace the old cards rather than append to them. It
     * keeps the child index equal to the list index, which scrollToPosition and the detail launch
     * rely on. An empty list leaves no cards.
     */
    private void addDefinitionView(List<BeanDefinitionList> definitionLists) {

        llDefinitionList.removeAllViews();
        for (int i = 0; i < definitionLists.size(); i++) {
            if (definitionLists.get(i).getType() == DefinitionTypeEnum.the_multiplication_table) {
                llDefinitionList.addView(get99View(i, definitionLists.get(i)));
            } else {
                // A multiplication-table type wins first. Otherwise, the first content of type
                // gongshi makes the entry a formula card, and break stops the scan so only one
                // card is added. Entries with neither get a plain definition card.
                boolean isGongshi = false;
                for (BeanDefinitionList.DefinitionContent content : definitionLists.get(i).getContents()) {
                    if (content.getContentType() == BeanDefinitionList.ContentTypeEnum.gongshi) {
                        isGongshi = true;
                        llDefinitionList.addView(getGongshiView(i, definitionLists.get(i)));
                        break;
                    }
                }
                if (!isGongshi) {
                    llDefinitionList.addView(getDingyiView(i, definitionLists.get(i)));
                }

            }
        }
    }

    //定义
    private View getDingyiView(final int position, BeanDefinitionList beanDefinitionList) {
        // Builds a plain definition card. An outer RelativeLayout holds the bordered content panel
        // and the colored tag, and the panel holds the title, the ReadView text and a bottom
        // "more" strip.
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        // The card height scales 215 dp by the ratio of the list's inner width to 350 dp. Example:
        // if the screen minus 26 dp equals exactly 350 dp, the ratio is 1 and the height is 215 dp
        // in pixels.
        float ratio = ((UIUtils.getScreenW() - UIUtils.dip2px(getContext(), 13) * 2) / UIUtils.dip2px(getContext(), 350));
        float height = ratio * UIUtils.dip2px(getContext(), 215);
        // When the computed height comes out zero or negative, the card falls back to the dime210
        // dimension resource.
        if (height <= 0) {
            height = getResources().getDimension(R.dimen.dime210);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) height);
        lp.bottomMargin = UIUtils.dip2px(getContext(), 20);

        // On pads, the phone params, including the 20 dp bottom margin, are replaced by a fixed
        // 480 × 435 dp card with 20 dp side margins.
        if (Constant.isPad(getContext())) {
            lp = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(), 480), UIUtils.dip2px(getContext(), 435));
            lp.leftMargin = UIUtils.dip2px(getContext(), 20);
            lp.rightMargin = UIUtils.dip2px(getContext(), 20);
        }

        relativeLayout.setLayoutParams(lp);

        // The panel is inset 5 dp from the left. The tag is added to the outer layout after the
        // panel, so it draws on top of the panel's left border.
        final RelativeLayout rlContent = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams_rl_content = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams_rl_content.leftMargin = UIUtils.dip2px(getContext(), 5);
        rlContent.setLayoutParams(layoutParams_rl_content);
        relativeLayout.addView(rlContent);

        View tag = new View(getContext());
        RelativeLayout.LayoutParams layoutParams_tag = new RelativeLayout.LayoutParams(UIUtils.dip2px(getContext(), 25), UIUtils.dip2px(getContext(), 29));
        layoutParams_tag.topMargin = UIUtils.dip2px(getContext(), 16);
        tag.setLayoutParams(layoutParams_tag);
        relativeLayout.addView(tag);

        ImageView ivClose = new ImageView(getContext());
        LayoutParams lp2 = new LayoutParams(UIUtils.dip2px(getContext(), 33), UIUtils.dip2px(getContext(), 33));
        lp2.addRule(ALIGN_PARENT_RIGHT);
        lp2.topMargin = UIUtils.dip2px(getContext(), 10);
        lp2.rightMargin = UIUtils.dip2px(getContext(), 10);
        ivClose.setLayoutParams(lp2);
        ivClose.setVisibility(GONE);
        rlContent.addView(ivClose);

        TextView tvTitle = new TextView(getContext());
        RelativeLayout.LayoutParams layoutParams_gs_title = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams_gs_title.leftMargin = UIUtils.dip2px(getContext(), 32);
        layoutParams_gs_title.topMargin = UIUtils.dip2px(getContext(), 20);
        tvTitle.setLayoutParams(layoutParams_gs_title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 40));
        tvTitle.getPaint().setFakeBoldText(true);
        // Every card reuses R.id.title. That is harmless because the BELOW rules resolve within
        // each card's own RelativeLayout.
        tvTitle.setId(R.id.title);
        rlContent.addView(tvTitle);
        final ReadView tvContent = new ReadView(getContext());
        LayoutParams lp_where_content = new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 156));

        if (Constant.isPad(getContext())) {
            lp_where_content = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }

        lp_where_content.topMargin = UIUtils.dip2px(getContext(), 15);
        lp_where_content.leftMargin = UIUtils.dip2px(getContext(), 24);
        lp_where_content.rightMargin = UIUtils.dip2px(getContext(), 24);
        lp_where_content.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp_where_content.addRule(RelativeLayout.BELOW, R.id.title);
        tvContent.setLayoutParams(lp_where_content);
        tvContent.setTextColor(getContext().getResources().getColor(R.color.a303030));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 30));
        tvContent.setLineSpacing(UIUtils.dip2px(getContext(), 7), 1);
        rlContent.addView(tvContent);
        // The gradient strip is pinned to the panel's bottom, over the end of the text, and
        // carries the "more" image. Its visibility is decided after layout below.
        final LinearLayout llMore = new LinearLayout(getContext());
        RelativeLayout.LayoutParams layoutParams_ll_where_more = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 50));
        layoutParams_ll_where_more.leftMargin = UIUtils.dip2px(getContext(), 24);
        layoutParams_ll_where_more.rightMargin = UIUtils.dip2px(getContext(), 24);
        layoutParams_ll_where_more.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams_ll_where_more.addRule(RelativeLayout.CENTER_HORIZONTAL);
        llMore.setLayoutParams(layoutParams_ll_where_more);
        llMore.setBackground(getContext().getResources().getDrawable(R.drawable.bg_full_top_jianbian_white));
        llMore.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        rlContent.addView(llMore);
        ImageView ivGd = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams_im_where_more = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(), 94), UIUtils.dip2px(getContext(), 20));
        layoutParams_im_where_more.bottomMargin = UIUtils.dip2px(getContext(), 9);
        ivGd.setLayoutParams(layoutParams_im_where_more);
        ivGd.setImageDrawable(BitMapUtils.getDrawable(getContext(), R.mipmap.gn_gd));
        llMore.addView(ivGd);

        // Example: position 7 gives temp 1, so the card takes the second border, tag and title
        // color.
        int temp = position % 6;
        rlContent.setBackground(getContext().getResources().getDrawable(bgs[temp]));
        tag.setBackground(getContext().getResources().getDrawable(border_tags[temp]));
        tvTitle.setText(beanDefinitionList.getTitle());//标题
        tvTitle.setTextColor(getContext().getResources().getColor(colors[temp]));
        tvContent.setContentString(beanDefinitionList.getContentString());//定义
        ViewTreeObserver observer = tvContent.getViewTreeObserver();
        // Line counts are unknown until text layout, so this listener waits for a pass with
        // getLineCount() > 0. It then removes itself so it acts only once. The strip shows when
        // the text wraps to more lines than ReadView.getContentLine(); for example, 8 lines
        // against 6 shows it.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tvContent.getLineCount() > 0) {
                    tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (tvContent.getLineCount() > tvContent.getContentLine()) {
                        llMore.setVisibility(View.VISIBLE);
                    } else {
                        llMore.setVisibility(View.GONE);
                    }
                }
            }
        });
        // A tap anywhere on the panel opens the detail screen at this card's list index.
        rlContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoDefinitionDetail(position);
            }
        });
        return relativeLayout;
    }

    //公式
    private View getGongshiView(final int position, BeanDefinitionList beanDefinitionList) {
        // Builds a formula card. It matches the definition card except for a 216.5 dp base height,
        // a divider under the title, larger kaiti text with fake bold, a capped text width and
        // text in the card's accent color.
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        float ratio = ((UIUtils.getScreenW() - UIUtils.dip2px(getContext(), 13) * 2) / UIUtils.dip2px(getContext(), 350));
        float height = ratio * UIUtils.dip2px(getContext(), 216.5f);
        if (height <= 0) {
            height = getResources().getDimension(R.dimen.dime210);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) height);
        lp.bottomMargin = UIUtils.dip2px(getContext(), 20);

        if (Constant.isPad(getContext())) {
            lp = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(), 480), UIUtils.dip2px(getContext(), 435));
            lp.leftMargin = UIUtils.dip2px(getContext(), 20);
            lp.rightMargin = UIUtils.dip2px(getContext(), 20);
        }


        relativeLayout.setLayoutParams(lp);

        final RelativeLayout rlContent = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams_rl_content = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams_rl_content.leftMargin = UIUtils.dip2px(getContext(), 5);
        rlContent.setLayoutParams(layoutParams_rl_content);
        relativeLayout.addView(rlContent);
        View tag = new View(getContext());
        RelativeLayout.LayoutParams layoutParams_tag = new RelativeLayout.LayoutParams(UIUtils.dip2px(getContext(), 25), UIUtils.dip2px(getContext(), 29));
        layoutParams_tag.topMargin = UIUtils.dip2px(getContext(), 16);
        tag.setLayoutParams(layoutParams_tag);
        relativeLayout.addView(tag);

        ImageView ivClose = new ImageView(getContext());
        LayoutParams lp2 = new LayoutParams(UIUtils.dip2px(getContext(), 33), UIUtils.dip2px(getContext(), 33));
        lp2.addRule(ALIGN_PARENT_RIGHT);
        lp2.topMargin = UIUtils.dip2px(getContext(), 10);
        lp2.rightMargin = UIUtils.dip2px(getContext(), 10);
        ivClose.setLayoutParams(lp2);
        ivClose.setVisibility(GONE);
        rlContent.addView(ivClose);

        TextView tvTitle = new TextView(getContext());
        RelativeLayout.LayoutParams layoutParams_gs_title = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams_gs_title.leftMargin = UIUtils.dip2px(getContext(), 32);
        layoutParams_gs_title.topMargin = UIUtils.dip2px(getContext(), 19);
        tvTitle.setLayoutParams(layoutParams_gs_title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 40));
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setId(R.id.title);
        rlContent.addView(tvTitle);

        // A 1 dp divider is placed 18 dp below the title, inset 15 dp from both sides.
        View v_line = new View(getContext());
        LayoutParams lp_line = new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 1));
        lp_line.topMargin = UIUtils.dip2px(getContext(), 18);
        lp_line.leftMargin = UIUtils.dip2px(getContext(), 15);
        lp_line.rightMargin = UIUtils.dip2px(getContext(), 15);
        lp_line.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp_line.addRule(RelativeLayout.BELOW, R.id.title);
        v_line.setLayoutParams(lp_line);
        v_line.setBackgroundColor(getContext().getResources().getColor(R.color.e1e1e1));
        rlContent.addView(v_line);

        final ReadView tvContent = new ReadView(getContext());
        LayoutParams lp_where_content = new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dip2px(getContext(), 156));

        if (Constant.isPad(getContext())) {
            lp_where_content = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }

        lp_where_content.leftMargin = UIUtils.dip2px(getContext(), 24);
        lp_where_content.rightMargin = UIUtils.dip2px(getContext(), 24);
        lp_where_content.topMargin = UIUtils.dip2px(getContext(), 32);
        lp_where_content.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp_where_content.addRule(RelativeLayout.BELOW, R.id.title);
        tvContent.setLayoutParams(lp_where_content);
        tvContent.setTextColor(getContext().getResources().getColor(R.color.a303030));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 42));
        tvContent.setLineSpacing(UIUtils.dip2px(getContext(), 13), 1);
        // Caps the text to the card's inner width. Example: a 1080 px screen at density 3 gives
        // 1080 − 78 − 144 = 858 px. Pads instead cap it at 480 dp minus the two 24 dp margins.
        tvContent.setMaxWidth(UIUtils.getScreenW() - UIUtils.dip2px(getContext(), 13) * 2 - UIUtils.dip2px(getContext(), 24) * 2);

        if (Constant.isPad(getContext())) {
            tvContent.setMaxWidth(UIUtils.dip2px(getContext(), 480) - UIUtils.dip2px(getContext(), 24) * 2);
        }

        tvContent.setGravity(Gravity.LEFT);

        tvContent.setTypeface(tf);
        tvContent.getPaint().setFakeBoldText(true);
        rlContent.addView(tvContent);
        final LinearLayout llMore = new LinearLayout(getContext());
        RelativeLayout.LayoutParams layoutParams_ll_where_more = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 50));
        layoutParams_ll_where_more.leftMargin = UIUtils.dip2px(getContext(), 24);
        layoutParams_ll_where_more.rightMargin = UIUtils.dip2px(getContext(), 24);
        layoutParams_ll_where_more.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams_ll_where_more.addRule(RelativeLayout.CENTER_HORIZONTAL);
        llMore.setLayoutParams(layoutParams_ll_where_more);

        llMore.setBackground(getContext().getResources().getDrawable(R.drawable.bg_full_top_jianbian_white));
        llMore.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        rlContent.addView(llMore);
        ImageView ivGd = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams_im_where_more = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(), 94), UIUtils.dip2px(getContext(), 20));
        layoutParams_im_where_more.bottomMargin = UIUtils.dip2px(getContext(), 9);
        ivGd.setLayoutParams(layoutParams_im_where_more);
        ivGd.setImageDrawable(BitMapUtils.getDrawable(getContext(), R.mipmap.gn_gd));
        llMore.addView(ivGd);

        int temp = position % 6;
        rlContent.setBackground(getContext().getResources().getDrawable(bgs[temp]));
        tag.setBackground(getContext().getResources().getDrawable(border_tags[temp]));
        tvTitle.setText(beanDefinitionList.getTitle());//标题
        tvTitle.setTextColor(getContext().getResources().getColor(colors[temp]));

        String gsContentString = beanDefinitionList.getGSContentString();
        // The span gives each paragraph's first line no indent and its wrapped lines a 50 dp
        // indent, so continuation lines sit to the right of the opening text.
        if (gsContentString.contains("例") && gsContentString.contains("：")) {//含有例字的公式，后续行缩进50

            SpannableString spannableString = new SpannableString(gsContentString);
            LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(0, UIUtils.dip2px(getContext(), 50));
            spannableString.setSpan(standard, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvContent.setContentString(spannableString);
        } else {
            tvContent.setContentString(gsContentString);
        }

        // The content is tinted with the same accent color as the title, replacing the a303030
        // color set earlier.
        tvContent.setTextColor(getContext().getResources().getColor(colors[temp]));
        ViewTreeObserver observer = tvContent.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tvContent.getLineCount() > 0) {
                    tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (tvContent.getLineCount() > tvContent.getContentLine()) {
                        llMore.setVisibility(View.VISIBLE);
                    } else {
                        llMore.setVisibility(View.GONE);
                    }
                }
            }
        });
        rlContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoDefinitionDetail(position);
            }
        });
        return relativeLayout;
    }

    //乘法口诀表
    private View get99View(final int position, BeanDefinitionList beanDefinitionList) {
        // Builds the multiplication-table card. It shows a fixed 275 × 135 dp image below the
        // title and has no text to measure.
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        float ratio = ((UIUtils.getScreenW() - UIUtils.dip2px(getContext(), 13) * 2) / UIUtils.dip2px(getContext(), 350));
        float height = ratio * UIUtils.dip2px(getContext(), 215);
        if (height <= 0) {
            height = getResources().getDimension(R.dimen.dime210);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) height);
        lp.bottomMargin = UIUtils.dip2px(getContext(), 20);

        if (Constant.isPad(getContext())) {
            lp = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(), 480), UIUtils.dip2px(getContext(), 435));
            lp.leftMargin = UIUtils.dip2px(getContext(), 20);
            lp.rightMargin = UIUtils.dip2px(getContext(), 20);
        }


        relativeLayout.setLayoutParams(lp);

        final RelativeLayout rlContent = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams_rl_content = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams_rl_content.leftMargin = UIUtils.dip2px(getContext(), 5);
        rlContent.setLayoutParams(layoutParams_rl_content);
        relativeLayout.addView(rlContent);

        View tag = new View(getContext());
        RelativeLayout.LayoutParams layoutParams_tag = new RelativeLayout.LayoutParams(UIUtils.dip2px(getContext(), 25), UIUtils.dip2px(getContext(), 29));
        layoutParams_tag.topMargin = UIUtils.dip2px(getContext(), 16);
        tag.setLayoutParams(layoutParams_tag);
        relativeLayout.addView(tag);

        ImageView ivClose = new ImageView(getContext());
        LayoutParams lp2 = new LayoutParams(UIUtils.dip2px(getContext(), 33), UIUtils.dip2px(getContext(), 33));
        lp2.addRule(ALIGN_PARENT_RIGHT);
        lp2.topMargin = UIUtils.dip2px(getContext(), 10);
        lp2.rightMargin = UIUtils.dip2px(getContext(), 10);
        ivClose.setLayoutParams(lp2);
        ivClose.setVisibility(GONE);
        rlContent.addView(ivClose);

        TextView tvTitle = new TextView(getContext());
        RelativeLayout.LayoutParams layoutParams_gs_title = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams_gs_title.leftMargin = UIUtils.dip2px(getContext(), 32);
        layoutParams_gs_title.topMargin = UIUtils.dip2px(getContext(), 20);
        tvTitle.setLayoutParams(layoutParams_gs_title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 40));
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setId(R.id.title);
        rlContent.addView(tvTitle);
        ImageView ivPic = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParams_pic = new RelativeLayout.LayoutParams(UIUtils.dip2px(getContext(), 275), UIUtils.dip2px(getContext(), 135));
        layoutParams_pic.topMargin = UIUtils.dip2px(getContext(), 20);
        layoutParams_pic.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams_pic.addRule(RelativeLayout.BELOW, R.id.title);
        ivPic.setLayoutParams(layoutParams_pic);
        ivPic.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.gn_99));
        rlContent.addView(ivPic);
        final LinearLayout llMore = new LinearLayout(getContext());
        RelativeLayout.LayoutParams layoutParams_ll_where_more = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 50));
        layoutParams_ll_where_more.leftMargin = UIUtils.dip2px(getContext(), 24);
        layoutParams_ll_where_more.rightMargin = UIUtils.dip2px(getContext(), 24);
        layoutParams_ll_where_more.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams_ll_where_more.addRule(RelativeLayout.CENTER_HORIZONTAL);
        llMore.setLayoutParams(layoutParams_ll_where_more);
        llMore.setBackground(getContext().getResources().getDrawable(R.drawable.bg_full_top_jianbian_white));
        llMore.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        rlContent.addView(llMore);
        ImageView ivGd = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams_im_where_more = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(), 94), UIUtils.dip2px(getContext(), 20));
        layoutParams_im_where_more.bottomMargin = UIUtils.dip2px(getContext(), 9);
        ivGd.setLayoutParams(layoutParams_im_where_more);
        ivGd.setImageDrawable(BitMapUtils.getDrawable(getContext(), R.mipmap.gn_gd));
        llMore.addView(ivGd);

        int temp = position % 6;
        rlContent.setBackground(getContext().getResources().getDrawable(bgs[temp]));
        tag.setBackground(getContext().getResources().getDrawable(border_tags[temp]));
        tvTitle.setText(beanDefinitionList.getTitle());//标题
        tvTitle.setTextColor(getContext().getResources().getColor(colors[temp]));
        // The image never overflows, so the "more" strip is hidden and no layout listener is
        // registered.
        llMore.setVisibility(View.INVISIBLE);
        rlContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoDefinitionDetail(position);
            }
        });
        return relativeLayout;
    }

    /**
     * Creates the grade picker from the labels and the current title. An empty result only closes
     * the picker. Any other result updates grade and the title, then calls refreshData. The cards
     * change only when setDefinitionData is called again.
     */
    private void addGradeDialog(RelativeLayout relativeLayout) {
        gradeSelect = new GradeSelect(getContext(), grades, titleName);
        gradeSelect.setViewInterFace(new GradeSelect.DataLoadInterFace() {

            @Override
            public void end(String result) {
                gradeSelect.setVisibility(GONE);
                if (!TextUtils.isEmpty(result)) {
                    setGrade(result);
                    tvTitle.setText(result);
                    if (menuListener != null) {
                        menuListener.refreshData(grade);
                    }
                }

            }
        });
        // The picker starts hidden and is shown by tapping the title.
        gradeSelect.setVisibility(GONE);
        relativeLayout.addView(gradeSelect);
    }

    /**
     * 进入公式详情
     *
     * @param position 列表中的位置
     */
    private void gotoDefinitionDetail(int position) {
        // Sends the 1-based grade and the card's list index. Request code 101 lets the host
        // Activity identify the result. The context must be an Activity for the cast to succeed.
        Intent intent = new Intent(getContext(), DefinitionDetailActivity.class);
        intent.putExtra("gs_grade", grade);
        intent.putExtra("gs_position", position);
        ((Activity) getContext()).startActivityForResult(intent, 101);
    }

    /**
     * show is called from the side menu button. refreshData receives the newly picked 1-based
     * grade after a non-empty picker choice.
     */
    public interface MenuListener {
        void show();

        void refreshData(int grade);
    }


}
