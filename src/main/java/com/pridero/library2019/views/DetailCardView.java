/*
 * Builds and animates a word-detail card laid over the activity's content frame. A caller creates
 * it (directly or through makeMenu), may call setLightColorRes, then calls setData, which builds
 * every section view at once, and finally show, which attaches the inflated root and slides the
 * panel up while a black backdrop fades in. dismiss runs the reverse animation, detaches the root
 * and then fires the DetailCardClickCallback. Each section builder skips empty or "null" text,
 * adds a heading from createtTitle and splits its text on "\r\n", "~/" or "//". The static
 * detailViewClick helpers fetch the JSON and run this sequence on the UI thread.
 */
package com.pridero.library2019.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.bean.VocaBean;
import com.pridero.library2019.tools.HttpRequestCenter;
import com.pridero.library2019.utils.CurriculumUnlockUtil;
import com.pridero.library2019.utils.FontsUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 单词UI框
 */
public class DetailCardView {
    /**
     * Set by setData. createShiYi splits this on "//" and may rewrite it in place when it turns
     * "&lt;" and "&gt;" back into angle brackets.
     */
    private String shiyiStr = "";//中文释义
    /**
     * The word itself. It is shown as the large heading and used as the search text for
     * highlighting: by a case-sensitive indexOf in phrases, and against lowercased tokens in
     * example sentences.
     */
    private String danciStr = "";//单词
    /**
     * Phonetic text. When it is empty, no phonetic line is created at all.
     */
    private String yinbiaoStr = "";//音标
    /**
     * Black full-size backdrop inserted as the first child of the card frame. The show and dismiss
     * animations drive its alpha between 0 and 0.8.
     */
    View bgView;
    /**
     * The activity's content FrameLayout, found by findRootParent. show and dismiss add and remove
     * rootView here, so it must be non-null before show is called.
     */
    private ViewGroup mParentVG;
    /**
     * The inflated card layout. It is set to null when the dismiss animation ends, and after that
     * dismiss does nothing.
     */
    private View rootView;
    /**
     * Outer frame of the card. A tap on it dismisses the card, and bgView sits at index 0 so it
     * draws beneath the frame's other children.
     */
    private FrameLayout contentBgView;
    private ImageView img_exit;
    private Context mContext;
    /**
     * Vertical container filled by initContentView. Each section appends to it in call order, and
     * nothing is ever removed from it.
     */
    private LinearLayout ll_layout;
    /**
     * Parsed detail sections. It must be non-null when setData runs, because every bean-based
     * section builder reads its fields directly.
     */
    private CardBean bean;
    /**
     * Loaded once from the app assets in the constructor. It is applied only to the part-of-speech
     * prefix in createShiYi.
     */
    private Typeface ty;
    /**
     * The panel that moves: show and dismiss animate its translationY.
     */
    private RelativeLayout contentView;
    /**
     * These three values are read while views are being built, so they must be set before setData.
     * Views that already exist keep the old values.
     */
    private int textLightColor;            //高亮字体颜色
    private int yuandianRes;               //图标资源
    private int xinxinRes;                 //星星图标

    /**
     * Called once the dismiss animation has finished and the card has been detached, not at the
     * moment dismissal starts.
     */
    public static interface DetailCardClickCallback {
        /**
         * 点击返回按钮
         * 显示框消失
         */
        void dismissCallback();
    }

    /**
     * Finds the content frame by walking up from view, inflates the card layout and looks up its
     * children. It then inserts the backdrop, wires both the outer frame and the exit image to
     * dismiss, and sets the default colour and icons. Nothing appears on screen until setData and
     * show are called.
     */
    public DetailCardView(Context mContext, View view) {
        this.mParentVG = findRootParent(view);
        this.mContext = mContext;
        // Inflating with a null root leaves the view detached with no layout params; show supplies
        // MATCH_PARENT params when it adds the view.
        this.rootView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_sdk_recite_words_view_detailcard, null, false);
        this.contentBgView = (FrameLayout) this.rootView.findViewById(R.id.card_content);
        this.img_exit = (ImageView) this.rootView.findViewById(R.id.image_exit);
        this.contentView = (RelativeLayout) this.rootView.findViewById(R.id.content_panel);
        ll_layout = (LinearLayout) this.rootView.findViewById(R.id.ll_layout);
        // Must run after contentBgView has been found. The backdrop goes in at index 0 so the card
        // content stays drawn on top of it.
        this.addBgView(this.contentBgView);
        this.contentBgView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DetailCardView.this.dismiss();
            }
        });
        this.img_exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DetailCardView.this.dismiss();
            }
        });
        // The font file must exist at this asset path. Typeface.createFromAsset throws when it
        // cannot load the font.
        ty = Typeface.createFromAsset(mContext.getAssets(), "fonts/timesi.ttf");
        //设置默认颜色资源
        textLightColor = Color.parseColor("#fe8634");
        yuandianRes = R.drawable.yuandian;
        xinxinRes = R.drawable.xinxin;

    }

    /**
     * 设置自定义视图样式
     *
     * @param textLightColor 高亮字体颜色
     * @param yuandianRes    标题图标资源
     * @param xinxinRes      星星图标资源
     * @return 当前对象
     */
    public DetailCardView setLightColorRes(int textLightColor, int yuandianRes, int xinxinRes) {
        // Returns this so the call can sit in a chain between makeMenu and setData, as the
        // seven-argument detailViewClick does.
        this.textLightColor = textLightColor;
        this.yuandianRes = yuandianRes;
        this.xinxinRes = xinxinRes;
        return this;
    }

    /**
     * 设置显示数据
     *
     * @param shiyiStr       中文释义
     * @param danciStr       单词
     * @param yinbiaoStr     音标
     * @param bean           详情bean
     * @param dimissCallback 消失回调
     * @return 当前对象
     */
    public DetailCardView setData(String shiyiStr, String danciStr, String yinbiaoStr, CardBean bean, DetailCardClickCallback dimissCallback) {
        // Stores the strings and the callback, then builds all views immediately. Each call
        // appends another full set of sections to ll_layout, because nothing is cleared first.
        this.shiyiStr = shiyiStr;
        this.danciStr = danciStr;
        this.yinbiaoStr = yinbiaoStr;
        this.bean = bean;
        this.dimissClick = dimissCallback;
        // initContentView reads the fields assigned just above as well as the colour fields, so
        // those assignments must come first.
        initContentView();
        return DetailCardView.this;
    }

    /**
     * Adds the word heading, an optional phonetic line and a divider, then calls the section
     * builders in a fixed order. That call order is the on-screen order, and each builder decides
     * on its own whether its section appears.
     */
    private void initContentView() {
        //单词
        TextView danci = new TextView(mContext);
        LinearLayout.LayoutParams dancip = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are converted from dp to pixels through UIUtils.dp2px. The plain setTextSize(31)
        // call is read as sp by TextView.
        dancip.topMargin = UIUtils.dp2px(mContext, 32);
        danci.setText(danciStr);
        danci.setTextSize(31);
        danci.setTypeface(Typeface.DEFAULT_BOLD);
        danci.setTextColor(Color.parseColor("#31251d"));
        danci.setLayoutParams(dancip);
        ll_layout.addView(danci);
        //音标
        if (!TextUtils.isEmpty(yinbiaoStr)) {
            TextView yinbiao = new TextView(mContext);
            LinearLayout.LayoutParams yinbiaop = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            yinbiaop.topMargin = UIUtils.dp2px(mContext, 16);
            yinbiao.setText(CurriculumUnlockUtil.newYinbiao(yinbiaoStr));
            yinbiao.setTextSize(19);
            yinbiao.setTextColor(Color.parseColor("#565554"));
            yinbiao.setLayoutParams(yinbiaop);
            ll_layout.addView(yinbiao);
        }
        //字段分割线
        View v = new View(mContext);
        LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dp2px(mContext, 3));
        vp.topMargin = UIUtils.dp2px(mContext, 37);
        v.setLayoutParams(vp);
        v.setBackgroundColor(textLightColor);
        ll_layout.addView(v);
        //释义
        createShiYi();
        //难度
        createNanDu();
        //词组
        createChiZu();
        //英译
        createYinYi();
        //同义
        createTongyi();
        //反义
        createFanyi();
        //例句
        createLiJu();
        //辨析
        createBianXi();
        //语法
        createYuFa();
        //词源
        createChiYuan();
    }

    //词源
    private void createChiYuan() {
        //先创建标题
        if (TextUtils.isEmpty(bean.ciyuan) || bean.ciyuan.equals("null")) {
            // The literal text "null" is treated the same as empty text, because org.json's
            // getString returns that text for a JSON null value.
            return;
        }
        // Etymology is shown as one grey 15 sp block, indented 24 dp and limited to 50 lines. The
        // -5 dp top margin pulls it up toward its heading.
        LinearLayout c_title = createtTitle("词源");
        ll_layout.addView(c_title);
        //添加内容试图
        TextView jufaView = new TextView(mContext);
        LinearLayout.LayoutParams jufap = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        jufap.leftMargin = UIUtils.dp2px(mContext, 24);
        jufap.topMargin = UIUtils.dp2px(mContext, -5);
        jufaView.setTextColor(Color.parseColor("#6c6561"));
        jufaView.setMaxLines(50);
        jufaView.setLayoutParams(jufap);
        jufaView.setLineSpacing(1, 1.2f);
        jufaView.setTextSize(15);
        jufaView.setText(bean.ciyuan);
        ll_layout.addView(jufaView);
    }

    //语法
    private void createYuFa() {
        //先创建标题
        if (TextUtils.isEmpty(bean.yufa) || bean.yufa.equals("null")) {
            return;
        }
        LinearLayout c_title = createtTitle("语法");
        ll_layout.addView(c_title);
        // Grammar lines go into their own vertical container, indented 24 dp, so the views for
        // individual lines only need a top margin.
        LinearLayout yufaLayout = new LinearLayout(mContext);
        yufaLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams yufap = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        yufap.leftMargin = UIUtils.dp2px(mContext, 24);
        yufaLayout.setLayoutParams(yufap);
        ll_layout.addView(yufaLayout);
        //添加内容试图
        if (bean.yufa.contains("\r\n")) {
            String[] array = bean.yufa.split("\r\n");
            for (int i = 0; i < array.length; i++) {
                String text = array[i];
                if (text.length() > 0) {
                    TextView jufaView = new TextView(mContext);
                    LinearLayout.LayoutParams jufap = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    jufap.topMargin = UIUtils.dp2px(mContext, 15);
                    jufaView.setTextColor(Color.parseColor("#6c6561"));
                    jufaView.setMaxLines(50);
                    jufaView.setLayoutParams(jufap);
                    jufaView.setLineSpacing(1, 1.2f);
                    jufaView.setTextSize(15);
                    jufaView.setText(text);
                    yufaLayout.addView(jufaView);
                }
            }
        } else {
            TextView jufaView = new TextView(mContext);
            LinearLayout.LayoutParams jufap = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            jufaView.setTextColor(Color.parseColor("#6c6561"));
            jufaView.setMaxLines(50);
            jufaView.setLayoutParams(jufap);
            jufaView.setLineSpacing(1, 1.2f);
            jufaView.setTextSize(15);
            jufaView.setText(bean.yufa);
            yufaLayout.addView(jufaView);
        }
    }

    //辨析
    private void createBianXi() {
        //先创建标题
        if (TextUtils.isEmpty(bean.bianxi) || bean.bianxi.equals("null")) {
            return;
        }
        LinearLayout c_title = createtTitle("辨析");
        ll_layout.addView(c_title);
        //添加内容试图
        String[] array = bean.bianxi.split("\r\n");
        for (int i = 0; i < array.length; i++) {
            String text = array[i];
            if (text.length() > 0) {
                // isContainChinese only checks the U+4E00 to U+9FA5 range. A full-width colon does
                // not satisfy contains(":"), so such lines take the plain grey branch.
                if (isContainChinese(text)) {
                    if (text.contains(":")) {
                        // Only the text before and after the first colon is shown, so for "x:y:z"
                        // the "z" part is dropped. A line ending in a colon splits into a single
                        // element, because String.split discards trailing empty strings, and is
                        // skipped.
                        String[] texts = text.split(":");
                        if (texts.length < 2) {
                            continue;
                        }
                        // The label keeps its colon, is indented 24 dp and has a 10 dp top gap.
                        // The explanation below it uses a smaller 5 dp gap, so the two read as a
                        // pair.
                        TextView jufaEnView = new TextView(mContext);
                        LinearLayout.LayoutParams jufap = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        jufap.leftMargin = UIUtils.dp2px(mContext, 24);
                        jufap.topMargin = UIUtils.dp2px(mContext, 10);
                        jufaEnView.setTextColor(textLightColor);
                        jufaEnView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
                        jufaEnView.setMaxLines(3);
                        jufaEnView.setLayoutParams(jufap);
                        jufaEnView.setTextSize(15);
                        jufaEnView.setLineSpacing(1, 1.2f);
                        jufaEnView.setText(texts[0] + ":");
                        ll_layout.addView(jufaEnView);
                        TextView chinessView = new TextView(mContext);
                        LinearLayout.LayoutParams jufaChinessp = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        jufaChinessp.leftMargin = UIUtils.dp2px(mContext, 24);
                        jufaChinessp.topMargin = UIUtils.dp2px(mContext, 5);
                        chinessView.setTextColor(Color.parseColor("#6c6561"));
                        chinessView.setMaxLines(3);
                        chinessView.setLineSpacing(1, 1.2f);
                        chinessView.setLayoutParams(jufaChinessp);
                        chinessView.setTextSize(15);
                        chinessView.setText(texts[1]);
                        ll_layout.addView(chinessView);
                    } else {
                        // These lines get the same 5 dp gap as an explanation, so they read as a
                        // continuation of the entry above them.
                        TextView jufaChinessView = new TextView(mContext);
                        LinearLayout.LayoutParams jufap = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        jufap.leftMargin = UIUtils.dp2px(mContext, 24);
                        jufap.topMargin = UIUtils.dp2px(mContext, 5);
                        jufaChinessView.setTextColor(Color.parseColor("#6c6561"));
                        jufaChinessView.setMaxLines(3);
                        jufaChinessView.setLayoutParams(jufap);
                        jufaChinessView.setLineSpacing(1, 1.2f);
                        jufaChinessView.setTextSize(15);
                        jufaChinessView.setText(text);
                        ll_layout.addView(jufaChinessView);
                    }
                } else {
                    // These lines use the same styling as the label in the colon branch, so Latin
                    // headings and labels look alike.
                    TextView jufaEnView = new TextView(mContext);
                    LinearLayout.LayoutParams jufap = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    jufap.leftMargin = UIUtils.dp2px(mContext, 24);
                    jufap.topMargin = UIUtils.dp2px(mContext, 10);
                    jufaEnView.setTextColor(textLightColor);
                    jufaEnView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
                    jufaEnView.setMaxLines(3);
                    jufaEnView.setLayoutParams(jufap);
                    jufaEnView.setLineSpacing(1, 1.2f);
                    jufaEnView.setTextSize(15);
                    jufaEnView.setText(text);
                    ll_layout.addView(jufaEnView);
                }
            }
        }
    }

    //例句
    private void createLiJu() {
        //先创建标题
        if (TextUtils.isEmpty(bean.liju) || bean.liju.equals("null")) {
            return;
        }
        LinearLayout c_title = createtTitle("例句");
        ll_layout.addView(c_title);
        // Lines alternate by raw index: even indices are the sentence and odd indices are its
        // translation. Empty lines are skipped but still count toward the index, so a blank line
        // shifts the pairing that follows it.
        String[] ljary = bean.liju.split("\r\n");
        for (int i = 0; i < ljary.length; i++) {
            String text = ljary[i];
            if (text.length() > 0) {
                if (i % 2 == 0) {
                    // A RelativeLayout lets the number prefix and the sentence overlap in one row.
                    // The sentence's 24 dp left margin keeps the prefix in the gutter.
                    RelativeLayout rll = new RelativeLayout(mContext);
                    LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    rll.setLayoutParams(rlp);
                    ll_layout.addView(rll);
                    // 添加开头的序号
                    int position = 0;// 截取位置
                    // position becomes the index of the first non-digit. For "12.He ran", position
                    // is 2, so the prefix shows "12." and the rest is "He ran". If the line starts
                    // with a non-digit or is all digits, position stays 0 and only the first
                    // character goes to the prefix.
                    for (int m = 0; m < text.length(); m++) {
                        if (checkNumeric(text.charAt(m))) {
                            continue;
                        } else {
                            position = m;
                            break;
                        }
                    }
                    TextView danciView1 = new TextView(mContext);
                    RelativeLayout.LayoutParams dancip1 = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    dancip1.topMargin = UIUtils.dp2px(mContext, 10);
                    danciView1.setTextColor(Color.parseColor("#31251d"));
                    danciView1.setTypeface(Typeface.DEFAULT_BOLD);
                    danciView1.setMaxLines(3);
                    danciView1.setLayoutParams(dancip1);
                    danciView1.setTextSize(15);
                    danciView1.setLineSpacing(1, 1.2f);
                    danciView1.setText(text.substring(0, position + 1));
                    rll.addView(danciView1);
                    // 其余部分按空格拆分，高亮包含单词的部分
                    String[] blank = text.substring(position + 1).split(" ");
                    SpannableStringBuilder spanb = new SpannableStringBuilder();
                    for (int m = 0; m < blank.length; m++) {
                        if (blank[m].length() > 0) {
                            if (blank[m].toLowerCase().contains(danciStr)) {
                                SpannableString span = new SpannableString(blank[m]);
                                span.setSpan(new ForegroundColorSpan(textLightColor),
                                        0, blank[m].length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanb.append(span);
                                spanb.append(" ");
                            } else {
                                spanb.append(blank[m] + " ");
                            }
                        }
                    }
                    TextView danciView2 = new TextView(mContext);
                    RelativeLayout.LayoutParams dancip2 = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    dancip2.leftMargin = UIUtils.dp2px(mContext, 24);
                    dancip2.topMargin = UIUtils.dp2px(mContext, 10);
                    danciView2.setMaxLines(10);
                    danciView2.setLineSpacing(1, 1.2f);
                    danciView2.setLayoutParams(dancip2);
                    danciView2.setTextSize(15);
                    danciView2.setTextColor(Color.parseColor("#6c6561"));
                    danciView2.setText(spanb);
                    // Up to 10 lines, with the same 10 dp top margin as the prefix, so the first
                    // lines of both views align.
                    danciView2.setGravity(Gravity.CENTER_VERTICAL);
                    rll.addView(danciView2);
                } else {
                    // Translation lines go straight into ll_layout, indented 24 dp under the
                    // sentence, with the default line spacing.
                    TextView jufaChinessView = new TextView(mContext);
                    LinearLayout.LayoutParams jufap = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    jufap.leftMargin = UIUtils.dp2px(mContext, 24);
                    jufap.topMargin = UIUtils.dp2px(mContext, 5);
                    jufaChinessView.setMaxLines(10);
                    jufaChinessView.setLayoutParams(jufap);
                    jufaChinessView.setTextSize(15);
                    jufaChinessView.setTextColor(Color.parseColor("#6c6561"));
                    jufaChinessView.setText(text);
                    ll_layout.addView(jufaChinessView);
                }
            }
        }
    }

    //反义
    private void createFanyi() {
        if (TextUtils.isEmpty(bean.fanyi) || bean.fanyi.equals("null")) {
            return;
        }
        LinearLayout fyTitle = createtTitle("反义");
        ll_layout.addView(fyTitle);
        // Container indented 26 dp, so every word-and-meaning row shares the same left edge.
        LinearLayout fanyiLayout = new LinearLayout(mContext);
        fanyiLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams fanyiLayoutp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        fanyiLayoutp.topMargin = UIUtils.dp2px(mContext, 5);
        fanyiLayoutp.leftMargin = UIUtils.dp2px(mContext, 26);
        fanyiLayout.setLayoutParams(fanyiLayoutp);
        ll_layout.addView(fanyiLayout);
        // Entries are separated by "~/" and each entry is "word//meaning"; the "展开更多//" entry is a
        // placeholder and is skipped. An entry without a meaning after "//" is skipped as well.
        String[] fanyiary = bean.fanyi.split("~/");
        for (int i = 0; i < fanyiary.length; i++) {
            // The placeholder test compares the raw entry, and the length check also drops entries
            // that have no text after "//", such as "word//".
            String[] fanji = fanyiary[i].split("//");
            if (fanyiary[i].equals("展开更多" + "//") || fanji.length < 2) {
                continue;
            }
            LinearLayout fanyiLayout2 = new LinearLayout(mContext);
            fanyiLayout2.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams fanyiLayout2p = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            fanyiLayout2p.topMargin = UIUtils.dp2px(mContext, 10);
            fanyiLayout2.setLayoutParams(fanyiLayout2p);
            fanyiLayout.addView(fanyiLayout2);
            // The word column has a fixed width of 110 dp so the meanings line up across rows.
            // Long words wrap to at most 3 lines.
            TextView danciView = new TextView(mContext);
            danciView.setLayoutParams(new LinearLayout.LayoutParams(
                    UIUtils.dp2px(mContext, 110),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            danciView.setMaxLines(3);
            danciView.setTextColor(Color.parseColor("#31251d"));
            danciView.setTextSize(15);
            danciView.setText(fanji[0]);
            fanyiLayout2.addView(danciView);
            // 开头字母部分单独设置颜色、样式和字体
            int position1 = 0;// 字母部分结束位置
            String fy = fanji[1];
            // position1 stops at the first character that is not an ASCII letter, space or dot.
            // For "adj. 相反" it is 5, so "adj. " is styled. If the meaning is only letters, spaces
            // and dots, the loop never breaks, position1 stays 0 and the spans cover nothing.
            for (int m = 0; m < fy.length(); m++) {
                if (checkZhiMu(fy.charAt(m))) {
                    continue;
                } else {
                    position1 = m;
                    break;
                }
            }
            SpannableString span = new SpannableString(fanji[1]);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#31251d")), 0,
                    position1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, position1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The typeface span from FontsUtils covers the same leading range. Its INCLUSIVE start
            // flag only affects text inserted later at that point.
            span.setSpan(FontsUtils.getInstance(mContext).getMyNumTypefaceSpan(), 0, position1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView danciView1 = new TextView(mContext);
            LinearLayout.LayoutParams dancip1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The styled meaning sits 15 dp to the right of the fixed-width word column, in the
            // same horizontal row.
            dancip1.leftMargin = UIUtils.dp2px(mContext, 15);
            danciView1.setMaxLines(3);
            danciView1.setLayoutParams(dancip1);
            danciView1.setTextSize(15);
            danciView1.setTextColor(Color.parseColor("#6c6561"));
            danciView1.setText(span);
            fanyiLayout2.addView(danciView1);
        }
    }

    //同义
    private void createTongyi() {
        if (TextUtils.isEmpty(bean.tongyi) || bean.tongyi.equals("null")) {
            return;
        }
        LinearLayout fyTitle = createtTitle("同义");
        ll_layout.addView(fyTitle);
        // Same layout as the antonym block: a vertical container placed 5 dp under the heading and
        // indented 26 dp.
        LinearLayout tongyiLayout = new LinearLayout(mContext);
        tongyiLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams songLayoutp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams tongyiLayoutp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tongyiLayoutp.topMargin = UIUtils.dp2px(mContext, 5);
        tongyiLayoutp.leftMargin = UIUtils.dp2px(mContext, 26);
        tongyiLayout.setLayoutParams(tongyiLayoutp);
        ll_layout.addView(tongyiLayout);
        // Same entry format as the antonym section: entries split on "~/", each of the form
        // "word//meaning". The placeholder and entries without a meaning produce no row.
        String[] tongyiary = bean.tongyi.split("~/");
        for (int i = 0; i < tongyiary.length; i++) {
            String[] tongji = tongyiary[i].split("//");
            if (tongyiary[i].equals("展开更多" + "//") || tongji.length < 2) {
                continue;
            }
            LinearLayout tongjiLayout = new LinearLayout(mContext);
            tongjiLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams tongjip = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tongjip.topMargin = UIUtils.dp2px(mContext, 10);
            tongjiLayout.setLayoutParams(tongjip);
            tongyiLayout.addView(tongjiLayout);
            TextView danciView = new TextView(mContext);
            danciView.setLayoutParams(new LinearLayout.LayoutParams(
                    UIUtils.dp2px(mContext, 110),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            danciView.setMaxLines(3);
            danciView.setTextColor(Color.parseColor("#31251d"));
            danciView.setTextSize(15);
            danciView.setText(tongji[0]);
            tongjiLayout.addView(danciView);
            // 开头字母部分单独设置颜色、样式和字体
            int position1 = 0;// 字母部分结束位置
            String tongshu = tongji[1];
            // Same scan as in createFanyi. For "n. 相同", position1 is 3, so "n. " becomes dark bold
            // italic in the FontsUtils typeface and the rest stays grey.
            for (int m = 0; m < tongshu.length(); m++) {
                if (checkZhiMu(tongshu.charAt(m))) {
                    continue;
                } else {
                    position1 = m;
                    break;
                }
            }
            SpannableString span = new SpannableString(tongji[1]);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#31251d")), 0,
                    position1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, position1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(FontsUtils.getInstance(mContext).getMyNumTypefaceSpan(), 0, position1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView danciView1 = new TextView(mContext);
            LinearLayout.LayoutParams dancip1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dancip1.leftMargin = UIUtils.dp2px(mContext, 15);
            danciView1.setMaxLines(3);
            danciView1.setLayoutParams(dancip1);
            danciView1.setTextSize(15);
            danciView1.setTextColor(Color.parseColor("#6c6561"));
            danciView1.setText(span);
            tongjiLayout.addView(danciView1);
        }
    }

    //英译
    private void createYinYi() {
        if (TextUtils.isEmpty(bean.en) || bean.en.equals("null")) {
            return;
        }
         /*   英译 标题*/
        LinearLayout c_title = createtTitle("英译");
        ll_layout.addView(c_title);
        // Each line is handled by how it starts. A leading digit from 1 to 9 gives a numbered row.
        // A leading "同义词" or "反义词" gives a labelled line. Anything else is shown as a dark
        // bold-italic line.
        String[] enary = bean.en.split("\r\n");
        for (int i = 0; i < enary.length; i++) {
            // 跳过空行或只有一个字符的行
            if (enary[i].length() <= 1) {
                continue;
            }
            String enstr = enary[i];
            SpannableString span = new SpannableString(enstr);
            // 以序号开头的行，序号粗体显示
            if (enstr.startsWith("1") || enstr.startsWith("2")
                    || enstr.startsWith("3") || enstr.startsWith("4")
                    || enstr.startsWith("5") || enstr.startsWith("6")
                    || enstr.startsWith("7") || enstr.startsWith("8")
                    || enstr.startsWith("9") || enstr.startsWith("10")) {
                span.setSpan(new ForegroundColorSpan(
                                Color.parseColor("#31251d")), 0, 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Numbered rows reuse the example-sentence layout: a number view and a text view
                // overlap inside a RelativeLayout added to ll_layout.
                RelativeLayout rll = new RelativeLayout(mContext);
                LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                rll.setLayoutParams(rlp);
                ll_layout.addView(rll);

                TextView danciView1 = new TextView(mContext);
                RelativeLayout.LayoutParams dancip1 = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                dancip1.topMargin = UIUtils.dp2px(mContext, 10);
                danciView1.setTextColor(Color.parseColor("#31251d"));
                danciView1.setTypeface(Typeface.DEFAULT_BOLD);
                // The number view is limited to one line, so only the first line of its substring
                // is visible.
                danciView1.setMaxLines(1);
                danciView1.setLayoutParams(dancip1);
                danciView1.setTextSize(15);
                // For "1. run" it shows "1. " in the number column and the text after the dot
                // overlaps it by a 20 dp indent.
                int numEnd = 0;
                // numEnd counts the leading ASCII digits. For "10. go", numEnd is 2; the number
                // view gets substring(0, 4), "10. ", and the body gets substring(3), " go".
                // Math.min keeps both indices in range for short lines.
                while (numEnd < enstr.length() && checkNumeric(enstr.charAt(numEnd))) {
                    numEnd++;
                }
                danciView1.setText(enstr.substring(0, Math.min(numEnd + 2, enstr.length())));
                rll.addView(danciView1);

                TextView jufaView1 = new TextView(mContext);
                RelativeLayout.LayoutParams jfp1 = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                jfp1.leftMargin = UIUtils.dp2px(mContext, 20);
                jfp1.topMargin = UIUtils.dp2px(mContext, 10);
                jufaView1.setMaxLines(10);
                jufaView1.setLineSpacing(1, 1.2f);
                jufaView1.setLayoutParams(jfp1);
                jufaView1.setTextSize(15);
                jufaView1.setTextColor(Color.parseColor("#6c6561"));
                jufaView1.setText(enstr.substring(Math.min(numEnd + 1, enstr.length())));
                rll.addView(jufaView1);

            } else if (enstr.startsWith("同义词")||enstr.startsWith("反义词")) {
                // The first four characters, meaning the three-character label plus the next
                // character, are set dark and bold. Math.min covers lines shorter than four
                // characters.
                span.setSpan(new ForegroundColorSpan(
                                Color.parseColor("#31251d")), 0, Math.min(4, span.length()),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(4, span.length()),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView jufaChinessView = new TextView(mContext);
                LinearLayout.LayoutParams jufap = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                jufap.leftMargin = UIUtils.dp2px(mContext, 24);
                jufap.topMargin = UIUtils.dp2px(mContext, 10);
                // These labelled lines, like the plain lines below, are capped at 2 lines, unlike
                // the 10-line numbered rows.
                jufaChinessView.setMaxLines(2);
                jufaChinessView.setLayoutParams(jufap);
                jufaChinessView.setLineSpacing(1, 1.2f);
                jufaChinessView.setTextSize(15);
                jufaChinessView.setTextColor(Color.parseColor("#6c6561"));
                jufaChinessView.setText(span);
                ll_layout.addView(jufaChinessView);
            } else {
                // 其余内容整体粗斜体显示
                span.setSpan(new ForegroundColorSpan(
                                Color.parseColor("#31251d")), 0, span.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0,
                        span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView yingyiView = new TextView(mContext);
                LinearLayout.LayoutParams yingyiViewp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                yingyiViewp.leftMargin = UIUtils.dp2px(mContext, 24);
                yingyiViewp.topMargin = UIUtils.dp2px(mContext, 10);
                yingyiView.setMaxLines(2);
                yingyiView.setLayoutParams(yingyiViewp);
                yingyiView.setTextSize(15);
                yingyiView.setTextColor(Color.parseColor("#6c6561"));
                yingyiView.setText(span);
                ll_layout.addView(yingyiView);
            }
        }
    }

    //词组
    private void createChiZu() {
        if (TextUtils.isEmpty(bean.cizu) || bean.cizu.equals("null")) {
            return;
        }
            /*  词组 标题*/
        LinearLayout c_title = createtTitle("词组");
        ll_layout.addView(c_title);
        // Vertical container indented 26 dp. Each phrase becomes a horizontal row inside it.
        LinearLayout cizuLayout = new LinearLayout(mContext);
        cizuLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams cizup = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cizup.topMargin = UIUtils.dp2px(mContext, 5);
        cizup.leftMargin = UIUtils.dp2px(mContext, 26);
        cizuLayout.setLayoutParams(cizup);
        ll_layout.addView(cizuLayout);
        // Phrase entries use the same "phrase//meaning" format split by "~/"; an entry without
        // a meaning after "//" is skipped.
        String[] c_str = bean.cizu.split("~/");
        for (int i = 0; i < c_str.length; i++) {
            // The comparison is exact, so only an entry that is exactly the placeholder is skipped
            // here. The split and length check below drop entries that have no meaning.
            if (c_str[i].equals("展开更多" + "//")) {
                continue;
            }
            String[] zuStr = c_str[i].split("//");
            if (zuStr.length < 2) {
                continue;
            }
            LinearLayout c_layout = new LinearLayout(mContext);
            c_layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams c_layoutp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            c_layoutp.topMargin = UIUtils.dp2px(mContext, 10);
            c_layout.setLayoutParams(c_layoutp);
            cizuLayout.addView(c_layout);
            // The phrase view wraps its content with no line limit. It is first given plain text,
            // which is replaced by a styled span when the word is found in it.
            TextView erciView = new TextView(mContext);
            erciView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            erciView.setTextColor(Color.parseColor("#31251d"));
            erciView.setTextSize(15);
            erciView.setText(zuStr[0]);
            c_layout.addView(erciView);
            String zucontent = zuStr[0];
            // Only the first occurrence is highlighted, and the match is case-sensitive. For "run
            // out//用完" with danciStr "run", indexOf returns 0, so characters 0 to 3 become bold
            // italic in the highlight colour. "Run out" would not match.
            if (zucontent.contains(danciStr)) {
                int postion = zucontent.indexOf(danciStr);
                SpannableString span = new SpannableString(zuStr[0]);
                span.setSpan(new ForegroundColorSpan(textLightColor),
                        postion, postion + danciStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD_ITALIC),
                        postion, postion + danciStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                erciView.setText(span);
            }
            // The meaning sits 15 dp after the phrase in the same row, limited to 2 lines.
            TextView cizuChinessView = new TextView(mContext);
            LinearLayout.LayoutParams cizuChinessp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            cizuChinessp.leftMargin = UIUtils.dp2px(mContext, 15);
            cizuChinessView.setMaxLines(2);
            cizuChinessView.setLayoutParams(cizuChinessp);
            cizuChinessView.setTextSize(15);
            cizuChinessView.setTextColor(Color.parseColor("#6c6561"));
            cizuChinessView.setText(zuStr[1]);
            c_layout.addView(cizuChinessView);
        }
    }

    //难度
    private void createNanDu() {
        if (TextUtils.isEmpty(bean.star) || bean.star.equals("null")) {
            return;
        }
          /*  难度 标题*/
        LinearLayout nandu_title = createtTitle("难度");
        ll_layout.addView(nandu_title);
        // Horizontal row placed 21 dp under the heading and indented 26 dp. It holds one icon per
        // difficulty point.
        LinearLayout star1 = new LinearLayout(mContext);
        star1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams star = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        star.topMargin = UIUtils.dp2px(mContext, 21);
        star.leftMargin = UIUtils.dp2px(mContext, 26);
        star1.setLayoutParams(star);
        ll_layout.addView(star1);
        // star must be a plain decimal integer, because Integer.parseInt throws
        // NumberFormatException otherwise, for example on "3.5". "3" draws three 18 dp icons 8 dp
        // apart. "0" or a negative value leaves the row empty under its heading.
        int nandu = Integer.parseInt(bean.star);
        for (int i = 0; i < nandu; i++) {
            ImageView img = new ImageView(mContext);
            LinearLayout.LayoutParams imgp = new LinearLayout.LayoutParams(
                    UIUtils.dp2px(mContext, 18),
                    UIUtils.dp2px(mContext, 18));
            imgp.rightMargin = UIUtils.dp2px(mContext, 8);
            img.setLayoutParams(imgp);
            img.setImageResource(xinxinRes);
            star1.addView(img);
        }
    }

    //释义
    private void createShiYi() {
        if (TextUtils.isEmpty(shiyiStr)) {
            // This section reads the shiyiStr passed to setData, not the bean, and it checks only
            // for empty text, not for the literal "null".
            return;
        }
        /*   中文基本意思 标题*/
        LinearLayout shiyi_title = createtTitle("释义");
        ll_layout.addView(shiyi_title);
        /* 中文基本意思 实义*/
        LinearLayout shiyi_actuality = new LinearLayout(mContext);
        shiyi_actuality.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams shiyi = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        shiyi.leftMargin = UIUtils.dp2px(mContext, 26);
        shiyi.topMargin = UIUtils.dp2px(mContext, 5);
        shiyi_actuality.setLayoutParams(shiyi);
        ll_layout.addView(shiyi_actuality);
        // Turns the HTML escapes back into angle brackets and writes the result back into
        // shiyiStr.
        if (shiyiStr.contains("&lt;") || shiyiStr.contains("&gt;")) {
            shiyiStr = shiyiStr.replace("&lt;", "<");
            shiyiStr = shiyiStr.replace("&gt;", ">");
        }
        // Each "//"-separated entry becomes one horizontal row, and empty entries are skipped. For
        // example, "n.跑//v.跑步" yields two rows.
        String[] shiyi_str = shiyiStr.split("//");
        for (int i = 0; i < shiyi_str.length; i++) {
            if (shiyi_str[i].length() <= 0) {
                continue;
            }
            LinearLayout cle_txt = new LinearLayout(mContext);
            cle_txt.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams chilep = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            chilep.topMargin = UIUtils.dp2px(mContext, 10);
            cle_txt.setLayoutParams(chilep);
            shiyi_actuality.addView(cle_txt);
            // Splits on a literal dot. For "n.跑步" the row shows "n." in bold italic with the asset
            // font, then "跑步" in grey. Only the first two parts are shown, so "v.a.b" shows "v."
            // and "a". "abc." splits to one part because trailing empty strings are dropped, so it
            // takes the plain branch.
            String[] cleStr = shiyi_str[i].split("\\.");
            // 含有"."时，前半部分(词性)和后半部分分开显示
            if (cleStr.length > 1) {
                TextView erciView = new TextView(mContext);
                erciView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                erciView.setTextColor(Color.parseColor("#31251d"));
                erciView.setTextSize(15);
                erciView.setTypeface(ty, Typeface.BOLD_ITALIC);
                erciView.setText(cleStr[0] + ".");
                cle_txt.addView(erciView);
                TextView cleView = new TextView(mContext);
                cleView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                cleView.setTextSize(15);
                cleView.setTextColor(Color.parseColor("#6c6561"));
                cleView.setText(cleStr[1]);
                cle_txt.addView(cleView);
            } else {
                TextView erciView = new TextView(mContext);
                erciView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                erciView.setTextSize(15);
                erciView.setTextColor(Color.parseColor("#6c6561"));
                erciView.setText(shiyi_str[i]);
                cle_txt.addView(erciView);
            }
        }
    }

    //标题
    public LinearLayout createtTitle(String titlestr) {
        // Returns a detached row with a 30 dp top margin: a 9 dp icon from yuandianRes, centred
        // vertically, then a 17 sp bold title 17 dp to its right. The caller adds the row, and
        // yuandianRes is read at call time.
        LinearLayout tt_title = new LinearLayout(mContext);
        LinearLayout.LayoutParams titlep = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titlep.topMargin = UIUtils.dp2px(mContext, 30);
        tt_title.setOrientation(LinearLayout.HORIZONTAL);
        tt_title.setLayoutParams(titlep);

        ImageView shiyi_ima = new ImageView(mContext);
        LinearLayout.LayoutParams imagep = new LinearLayout.LayoutParams(
                UIUtils.dp2px(mContext, 9),
                UIUtils.dp2px(mContext, 9));
        imagep.gravity = Gravity.CENTER_VERTICAL;
        shiyi_ima.setLayoutParams(imagep);
        shiyi_ima.setImageResource(yuandianRes);
        shiyi_ima.setScaleType(ImageView.ScaleType.FIT_XY);
        tt_title.addView(shiyi_ima);

        TextView biaotiView = new TextView(mContext);
        LinearLayout.LayoutParams biaotip = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        biaotip.leftMargin = UIUtils.dp2px(mContext, 17);
        biaotiView.setText(titlestr);
        biaotiView.setTextSize(17);
        biaotiView.setTextColor(Color.parseColor("#31251d"));
        biaotiView.setTypeface(Typeface.DEFAULT_BOLD);
        biaotiView.setLayoutParams(biaotip);
        tt_title.addView(biaotiView);

        return tt_title;
    }


    private void addBgView(ViewGroup parentVG) {
        // Creates the black backdrop fully transparent. show raises its alpha to 0.8 and dismiss
        // lowers it back to 0. Index 0 places it under any children already in parentVG.
        this.bgView = new View(parentVG.getContext());
        this.bgView.setBackgroundColor(Color.parseColor("#000000"));
        this.bgView.setAlpha(0.0F);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        bgView.setLayoutParams(flp);
        parentVG.addView(this.bgView, 0);
    }

    public static DetailCardView makeMenu(Context context, View view) {
        // Equivalent to calling the constructor directly. No instance is cached or reused between
        // calls.
        DetailCardView detailCardView = new DetailCardView(context, view);
        return detailCardView;
    }


    public DetailCardView show() {
        ViewGroup parentVG;

        // If rootView is already attached, it is removed first through mParentVG, so calling show
        // twice leaves only one copy attached.
        if (rootView.getParent() != null) {
            parentVG = mParentVG;
            parentVG.removeView(rootView);
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Requires rootView to be non-null, so a card cannot be shown again once its dismiss
        // animation has finished.
        this.mParentVG.addView(this.rootView, params);

        // The panel starts 1500 px below its resting place and rises to 0 over 100 ms.
        final float from = 1500.0F;
        final float to = 0.0F;
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", new float[]{from, to});
        animator.setDuration(100L);
        animator.start();

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float cur = (Float) animation.getAnimatedValue();
                // Backdrop alpha follows the panel position as (1 - cur/1500) * 0.8: cur 1500
                // gives 0, cur 750 gives 0.4 and cur 0 gives 0.8.
                float curTran = (float) ((1 - cur / from) * 0.8);
                bgView.setAlpha(curTran);
            }
        });


        return this;
    }

    public void dismiss() {
        // Does nothing once rootView is null, which is the case after an earlier dismiss has
        // finished.
        if (this.rootView != null) {
            final View contentView = this.contentView;
            final float from = 0.0F;
            // Slides the panel down by its own current height in pixels. The height is read now,
            // before the animation runs.
            final float to = contentView.getHeight();
            ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", new float[]{from, to});
            animator.setDuration(100L);

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Detaches the card, clears rootView and then notifies the callback, so the
                    // card is already off screen when dismissCallback runs.
                    DetailCardView.this.mParentVG.removeView(DetailCardView.this.rootView);
                    DetailCardView.this.rootView = null;
                    if (DetailCardView.this.dimissClick != null) {
                        DetailCardView.this.dimissClick.dismissCallback();
                    }
                }
            });

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float cur = (Float) animation.getAnimatedValue();
                    // Mirrors show: (1 - cur/height) * 0.8 goes from 0.8 at cur 0 down to 0 when
                    // cur equals the height. For a 1000 px panel, cur 500 gives 0.4.
                    float curTran = (float) ((1 - cur / contentView.getHeight()) * 0.8);
                    bgView.setAlpha(curTran);
                }
            });

            animator.start();
        }

    }


    private ViewGroup findRootParent(View view) {
        // Climbs the parents until it reaches a FrameLayout whose id is android.R.id.content. The
        // starting view is tested first. Returns null if the starting view is null or the chain
        // ends at a parent that is not a View.
        while (true) {
            if (view instanceof FrameLayout
                    && view.getId() == android.R.id.content) {
                return (ViewGroup) view;
            }
            if (view != null) {
                ViewParent viewParent = view.getParent();
                view = viewParent instanceof View ? (View) viewParent
                        : null;
            }
            if (view == null) {
                return null;
            }
        }
    }

    public boolean checkHanZi(char fullChar) {
        // 按双字节编码范围判断是否为汉字
        byte[] bt = (fullChar + "").getBytes();

        if (bt.length == 2) {
            // The & 0xff mask turns each signed Java byte into a value from 0 to 255 before the
            // range checks.
            int i1 = bt[0] & 0xff;
            int i2 = bt[1] & 0xff;

            if (i1 >= 0x81 && i1 <= 0xfe && i2 >= 0x40 && i2 <= 0xfe) {

                return true;
            }
        }
        return false;
    }


    /**
     * 检查该字符串里面是否包含中文
     */
    public static boolean isContainChinese(String str) {
        // find() succeeds as soon as any character in the U+4E00 to U+9FA5 range appears anywhere
        // in the string. An empty string returns false, and the pattern is compiled again on every
        // call.
        if (Pattern.compile("[\u4E00-\u9FA5]").matcher(str).find()) {
            return true;
        }
        return false;
    }

    //可点击文字
    class Clickable extends ClickableSpan implements View.OnClickListener {
        /**
         * ClickableSpan and View.OnClickListener both declare onClick(View), so a single override
         * serves both and forwards to the wrapped listener.
         */
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {// 改变颜色
            // Gives every clickable span a fixed text colour and no underline, whatever the
            // TextView's own colour is.
            ds.setColor(Color.parseColor("#1c1c1c"));
            ds.setUnderlineText(false);// 去掉下划线
        }
    }

    /**
     * Holds the raw text of each detail section from the JSON response. Each field uses the
     * separator format that its create method splits.
     */
    public static class CardBean {
        /**
         * Every field starts as empty text, which the section builders treat as "no section".
         */
        public String fid = "";
        public String star = "";
        public String cizu = "";//词组
        public String en = "";//英译
        public String tongyi = "";//同义
        public String fanyi = "";//反义
        public String liju = "";//例句
        public String bianxi = "";//辨析
        public String yufa = "";//语法
        public String ciyuan = "";//词源

        public CardBean(String jsonStr) {
            // getString throws JSONException for a missing key, and the catch stops parsing at
            // that point. Fields read before the failure keep their values and the rest stay
            // empty. Malformed jsonStr leaves every field empty. A JSON null arrives as the text
            // "null".
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                fid = jsonObject.getString("fid");
                star = jsonObject.getString("star");
                cizu = jsonObject.getString("cizu");
                en = jsonObject.getString("en");
                tongyi = jsonObject.getString("tongyi");
                fanyi = jsonObject.getString("fanyi");
                liju = jsonObject.getString("liju");
                bianxi = jsonObject.getString("bianxi");
                yufa = jsonObject.getString("yufa");
                ciyuan = jsonObject.getString("ciyuan");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Also set through setData or setBtnback. dismiss reads it only after its animation ends, so
     * an assignment made before then still takes effect.
     */
    public DetailCardClickCallback dimissClick;

    /**
     * Replaces the dismissal callback. setData overwrites it, so call this after setData if this
     * callback should be the one used.
     */
    public void setBtnback(DetailCardClickCallback dimissClick) {
        this.dimissClick = dimissClick;
    }


    /**
     * 请求单词详情并显示详情框
     *
     * @param v        触发的视图
     * @param bean     单词
     * @param sourceID 来源id
     * @param source   来源
     * @return 详情框
     */
    public static DetailCardView detailViewClick(final View v, final VocaBean bean, final String sourceID, final int source) {
        // A one-element array lets the anonymous callbacks store the card they create, since
        // captured locals must be final.
        final DetailCardView[] detailCardviews = {null};
        // A null bean shows a toast. A bean whose getEn() is empty text triggers nothing at all:
        // no toast and no request.
        if (bean == null) {
            ToastUtils.showShort(v.getContext(), "该单词详解信息暂未收录，正在努力完善");
        } else if (!bean.getEn().equals("")) {
            // The request key is the bean's fid in lowercase, so getFid() must not return null.
            HttpRequestCenter.getDanciDetail(sourceID, source, bean.getFid().toLowerCase(), new HttpRequestCenter.httpCenterCallBack() {
                @Override
                public void successCallback(String result) {
                    // The JSON is parsed on whatever thread delivers the callback. Only the view
                    // work is posted through runOnUIThread, because views may only be touched on
                    // the UI thread.
                    final DetailCardView.CardBean mianben = new DetailCardView.CardBean(result);
                    UIUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            detailCardviews[0] = DetailCardView.makeMenu(v.getContext(), v);
                            // Maps the bean onto the card: getFanyi() becomes the Chinese meaning,
                            // getEn() the word and getVocMark() the phonetic.
                            detailCardviews[0].setData(bean.getFanyi(), bean.getEn(), bean.getVocMark(),
                                    mianben, new DetailCardView.DetailCardClickCallback() {
                                        @Override
                                        public void dismissCallback() {
                                            // Clears the holder once the card has been detached
                                            // after its dismiss animation.
                                            detailCardviews[0] = null;
                                        }
                                    }).show();
                        }
                    });
                }

                @Override
                public void failureCallback(final String failure) {
                    UIUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only an exact match on "clientExcepion" selects the network-error
                            // toast. Any other failure text shows the not-collected message.
                            if (failure.equals("clientExcepion")) {
                                ToastUtils.showShort(v.getContext(), "网络异常");
                            } else {
                                ToastUtils.showShort(v.getContext(), "该单词详解信息暂未收录，正在努力完善");
                            }
                        }
                    });
                }
            });
        }
        // Returns whatever the holder contains when this method returns. A card created later
        // inside the posted runnable is stored in the holder, not handed back through this return
        // value.
        if (detailCardviews[0] != null) {
            return detailCardviews[0];
        } else {
            return null;
        }
    }

    /**
     * 请求单词详情并以自定义颜色和图标显示详情框
     *
     * @param v           触发的视图
     * @param bean        单词
     * @param sourceID    来源id
     * @param source      来源
     * @param lightColorRes 高亮字体颜色
     * @param yuandianRes 标题图标资源
     * @param xinxinRes   星星图标资源
     */
    public static void detailViewClick(final View v, final VocaBean bean, final String sourceID, final int source, final int lightColorRes, final int yuandianRes, final int xinxinRes) {
        // Same flow as the four-argument version, but it applies the colour and icons before
        // setData so the built views use them, and it returns nothing.
        final DetailCardView[] detailCardviews = {null};
        if (bean == null) {
            ToastUtils.showShort(v.getContext(), "该单词详解信息暂未收录，正在努力完善");
        } else if (!bean.getEn().equals("")) {
            HttpRequestCenter.getDanciDetail(sourceID, source, bean.getFid().toLowerCase(), new HttpRequestCenter.httpCenterCallBack() {
                @Override
                public void successCallback(String result) {
                    final DetailCardView.CardBean mianben = new DetailCardView.CardBean(result);
                    UIUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // setLightColorRes must come before setData, because setData builds
                            // the views immediately with whatever colour and icons are set at that
                            // moment.
                            detailCardviews[0] = DetailCardView.makeMenu(v.getContext(), v).setLightColorRes(lightColorRes, yuandianRes, xinxinRes);
                            detailCardviews[0].setData(bean.getFanyi(), bean.getEn(), bean.getVocMark(),
                                    mianben, new DetailCardView.DetailCardClickCallback() {
                                        @Override
                                        public void dismissCallback() {
                                            detailCardviews[0] = null;
                                        }
                                    }).show();
                        }
                    });
                }

                @Override
                public void failureCallback(final String failure) {
                    UIUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (failure.equals("clientExcepion")) {
                                ToastUtils.showShort(v.getContext(), "网络异常");
                            } else {
                                ToastUtils.showShort(v.getContext(), "该单词详解信息暂未收录，正在努力完善");
                            }
                        }
                    });
                }
            });
        }
    }

    public static boolean checkNumeric(char c) {
        // Accepts ASCII '0' to '9' only. Full-width and other Unicode digits return false.
        if (c >= '0' && c <= '9') {
            return true;
        }
        return false;
    }

    public boolean checkZhiMu(char c) {
        // True for ASCII letters, space and dot. It marks where the leading Latin part of a
        // synonym or antonym meaning ends. && binds tighter than ||, so each range is tested as a
        // pair.
        if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c == ' ' || c == '.') {
            return true;
        }
        return false;
    }
}
