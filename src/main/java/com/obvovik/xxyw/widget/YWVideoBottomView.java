/*
 * Builds the Chinese-lesson panel shown under a video and fills it from the lesson's content
 * material. The constructor inflates the layout, widens it with side padding on tablets, looks up
 * every child view, sizes the action icons and ends with requestScs(nid) from BaseNavPresenter.
 * disposeScs parses the response into character sections and text sections, then shows the
 * character grid, the text panel and the interest panel according to mark and isXiaoxue;
 * loadNullScs covers the no-content case. One shared click listener sends each tap to a goto
 * method that posts an analytics event, stores a preference flag and opens the matching page using
 * the inherited bid and curNid.
 */
package com.obvovik.xxyw.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.activity.ReadTextNewsActivity;
import com.obvovik.xxyw.activity.ZaoJuActivity;
import com.obvovik.xxyw.activity.ZiDianActivity;
import com.obvovik.xxyw.activity.ZuCiActivity;
import com.obvovik.xxyw.adapter.CustomAdapter;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.presenter.BaseNavPresenter;
import com.obvovik.xxyw.utils.NewWordUtils;
import com.obvovik.xxyw.utils.ReadTextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class YWVideoBottomView extends BaseNavPresenter {
    private Activity mActivity;
    private Context context;
    private View view;
    private String title;
    /**
     * Set once in the constructor; on tablets it adds side padding and decides whether disposeScs
     * and loadNullScs show the placeholder views.
     */
    private boolean isPad = false;
    /**
     * True only when Constants.XX_ZX equals "0" when the constructor runs; it is the only switch
     * for the interest panel.
     */
    private boolean isXiaoxue = false;

    private String mark = "";//课文和生字屏蔽映射标志，1:只显示生字，2:只显示课文，默认为空

    private ConstraintLayout clShengzi;
    private ConstraintLayout clKewen;
    private ConstraintLayout clXingquban;
    private GridView gvShengzi;
    private TextView tvShuxie, tvTingxie, tvZuci, tvZaoju;
    private TextView tvKewenTitle, tvKewen, tvKewenQw;
    private ImageView ivKewenQw;
    private ConstraintLayout clZuowen, clGuoxue, clGushi;
    private RoundedImageView ivZuowen, ivGuoxue, ivGushi;
    private TextView tvZuowenMsg, tvGuoxueMsg, tvGushiMsg;

    /**
     * Placeholder views that only tablets ever make visible: view_zhanwei when exactly one of the
     * two content lists is empty, and view_zhanwei2 when both are.
     */
    private final View view_zhanwei, view_zhanwei2;

    public YWVideoBottomView(Context context, String bid, String nid, String title, Activity activity, String mark) {
        super(context, bid, nid);
        this.context = context;
        this.title = title;
        this.mActivity = activity;
        this.mark = mark;
        // It is inflated with a null parent, so the XML root's own layout params are dropped; this
        // is why the tablet branch sets params by hand.
        view = LayoutInflater.from(context).inflate(R.layout.layout_yw_video_bottom, null);
        // MATCH_PARENT for both width and height. The params are LinearLayout ones, so they
        // only take effect if the parent that receives this view is a LinearLayout.
        if (CustomUtils.isPad(context)) {
            LogUtils.e("语文pad");
            isPad = true;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.bottomMargin = UIUtils.dip2px(context, 20);
            int padding = UIUtils.dip2px(context, 15);
            view.setPadding(padding, 0, padding, 0);
            view.setLayoutParams(lp);
        }
        // TextUtils.equals accepts nulls, so a null XX_ZX simply leaves isXiaoxue false.
        if (TextUtils.equals("0", Constants.XX_ZX)) {
            isXiaoxue = true;
        }
        clShengzi = view.findViewById(R.id.cl_videobottom_shengzi);
        clKewen = view.findViewById(R.id.cl_videobottom_kewen);
        clXingquban = view.findViewById(R.id.cl_videobottom_xingqu);
        gvShengzi = view.findViewById(R.id.gv_videobottom_shengzi);
        tvShuxie = view.findViewById(R.id.tv_videobottom_shuxie);
        tvTingxie = view.findViewById(R.id.tv_videobottom_tingxie);
        tvZuci = view.findViewById(R.id.tv_videobottom_zuci);
        tvZaoju = view.findViewById(R.id.tv_videobottom_zaoju);

        tvKewenTitle = view.findViewById(R.id.tv_title);
        tvKewenTitle.setTypeface(ResourcesCompat.getFont(context, R.font.kaiti_gb2312));
        tvKewen = view.findViewById(R.id.tv_videobottom_kewen);
        tvKewen.setTypeface(ResourcesCompat.getFont(context, R.font.kaiti_gb2312));
        tvKewenQw = view.findViewById(R.id.tv_videobottom_kwqw);
        ivKewenQw = view.findViewById(R.id.iv_videobottom_kwqw);
        clZuowen = view.findViewById(R.id.cl_videobottom_xq_zw);
        ivZuowen = view.findViewById(R.id.iv_videobottom_xq_zw);
        tvZuowenMsg = view.findViewById(R.id.tv_videobottom_xq_zw_message);
        clGuoxue = view.findViewById(R.id.cl_videobottom_xq_gx);
        ivGuoxue = view.findViewById(R.id.iv_videobottom_xq_gx);
        tvGuoxueMsg = view.findViewById(R.id.tv_videobottom_xq_gx_message);
        clGushi = view.findViewById(R.id.cl_videobottom_xq_gsh);
        ivGushi = view.findViewById(R.id.iv_videobottom_xq_gsh);
        tvGushiMsg = view.findViewById(R.id.tv_videobottom_xq_gsh_message);

        view_zhanwei = view.findViewById(R.id.view_zhanwei);
        view_zhanwei2 = view.findViewById(R.id.view_zhanwei2);

        // setCompoundDrawables draws a drawable only within the bounds already set on it, so each
        // icon is given a 30dp square first; with no bounds it would take no space. The same steps
        // repeat for all five action icons.
        Drawable drawableShuxie = BitMapUtils.getDrawable(context, R.mipmap.yw_vb_sx);
        drawableShuxie.setBounds(0, 0, UIUtils.dp2px(context, 30), UIUtils.dp2px(context, 30));
        tvShuxie.setCompoundDrawables(null, drawableShuxie, null, null);
        tvShuxie.setCompoundDrawablePadding(UIUtils.dp2px(context, 5));
        Drawable drawableTingxie = BitMapUtils.getDrawable(context, R.mipmap.yw_vb_tx);
        drawableTingxie.setBounds(0, 0, UIUtils.dp2px(context, 30), UIUtils.dp2px(context, 30));
        tvTingxie.setCompoundDrawables(null, drawableTingxie, null, null);
        tvTingxie.setCompoundDrawablePadding(UIUtils.dp2px(context, 5));
        Drawable drawableZuci = BitMapUtils.getDrawable(context, R.mipmap.yw_vb_zc);
        drawableZuci.setBounds(0, 0, UIUtils.dp2px(context, 30), UIUtils.dp2px(context, 30));
        tvZuci.setCompoundDrawables(null, drawableZuci, null, null);
        tvZuci.setCompoundDrawablePadding(UIUtils.dp2px(context, 5));
        Drawable drawableZaoju = BitMapUtils.getDrawable(context, R.mipmap.yw_vb_zj);
        drawableZaoju.setBounds(0, 0, UIUtils.dp2px(context, 30), UIUtils.dp2px(context, 30));
        tvZaoju.setCompoundDrawables(null, drawableZaoju, null, null);
        tvZaoju.setCompoundDrawablePadding(UIUtils.dp2px(context, 5));
        Drawable drawableKewenQw = BitMapUtils.getDrawable(context, R.mipmap.yw_vb_ckqw);
        drawableKewenQw.setBounds(0, 0, UIUtils.dp2px(context, 30), UIUtils.dp2px(context, 30));
        tvKewenQw.setCompoundDrawables(null, drawableKewenQw, null, null);
        tvKewenQw.setCompoundDrawablePadding(UIUtils.dp2px(context, 5));

        // Runs last, after every view is looked up and the listener field is set, so the
        // disposeScs and loadNullScs hooks find the views ready.
        requestScs(nid);
    }

    @Override
    protected void initNavView() {

    }

    public View getView() {
        return view;
    }

    @Override
    protected void disposeScs(BeanRespContentmaterial beanRespContentmaterial) {
        // getData() must not return null, since list.size() is read without a check; an empty list
        // leaves both section lists empty.
        List<BeanRespContentmaterial.Contentmaterial> list = beanRespContentmaterial.getData();
        List<BeanRespContentmaterial.ContentSection> beanSectionList = new ArrayList<>();
        List<BeanRespContentmaterial.ContentSection> keWenSectionList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The try covers one entry at a time: a malformed sdata ends only that entry's
            // parsing, sections added before the error are kept, and the loop moves on to the next
            // entry.
            try {
                if ("9".equals(list.get(i).getStpid())) {//生字
                    // sdata must be a JSON array of arrays; each inner element is written back to
                    // a string and read by gson as a ContentSection. For example, [[a,b],[c]] adds
                    // three sections in the order a, b, c.
                    JSONArray jsonArraySheet = new JSONArray(list.get(i).getSdata());
                    for (int j = 0; j < jsonArraySheet.length(); j++) {
                        // Each element of the outer array must itself be a JSON array, or this
                        // line throws JSONException and the entry is dropped from that point on.
                        JSONArray jsonArrayLine = new JSONArray(jsonArraySheet.get(j).toString());
                        for (int k = 0; k < jsonArrayLine.length(); k++) {
                            beanSectionList.add(gson.fromJson(jsonArrayLine.get(k).toString(), BeanRespContentmaterial.ContentSection.class));
                        }
                    }
                } else if ("8".equals(list.get(i).getStpid())) {//课文
                    JSONArray jsonArraySheet = new JSONArray(list.get(i).getSdata());
                    for (int j = 0; j < jsonArraySheet.length(); j++) {
                        JSONArray jsonArrayLine = new JSONArray(jsonArraySheet.get(j).toString());
                        for (int k = 0; k < jsonArrayLine.length(); k++) {
                            keWenSectionList.add(gson.fromJson(jsonArrayLine.get(k).toString(), BeanRespContentmaterial.ContentSection.class));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only here does a section become visible: mark "2" blocks the character grid and mark "1"
        // blocks the text, even when content exists.
        if (beanSectionList.size() > 0 && !TextUtils.equals("2", mark)) {
            setShengziView(beanSectionList);
        }
        if (keWenSectionList.size() > 0 && !TextUtils.equals("1", mark)) {
            setKewenView(keWenSectionList);
        }
        if (isXiaoxue) {
            setXingquView();
        }
        // The placeholders use the parsed counts, not mark, so a section that mark hid still
        // counts as present here.
        if (isPad) {
            if (beanSectionList.size() == 0 && keWenSectionList.size() == 0) {
                view_zhanwei2.setVisibility(View.VISIBLE);
            } else if (beanSectionList.size() == 0 || keWenSectionList.size() == 0) {
                view_zhanwei.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setShengziView(List<BeanRespContentmaterial.ContentSection> beanSectionList) {
        clShengzi.setVisibility(View.VISIBLE);
        // Each grid cell shows one string from NewWordUtils.getWords, bound by CusAdapter.
        List<String> data = NewWordUtils.getWords(beanSectionList);
        CusAdapter adapter = new CusAdapter(context, data, R.layout.item_vb_shengzi);
        gvShengzi.setAdapter(adapter);
        // The four action listeners are attached only when the grid is shown, so the actions do
        // nothing while the section stays hidden.
        tvShuxie.setOnClickListener(clickListener);
        tvTingxie.setOnClickListener(clickListener);
        tvZuci.setOnClickListener(clickListener);
        tvZaoju.setOnClickListener(clickListener);
    }

    private void setKewenView(List<BeanRespContentmaterial.ContentSection> keWenSectionList) {
        clKewen.setVisibility(View.VISIBLE);
        // The first sentence becomes the title; every later one joins the body, one per line.
        List<String> textSentence = ReadTextUtil.getTextString(keWenSectionList);
        StringBuilder builder = new StringBuilder();
        // One slot per sentence, with -1 meaning no indent; slot 0 always stays -1 because the
        // title is never indented.
        int[] index = new int[textSentence.size()];
        for (int i = 0; i < index.length; i++) {
            index[i] = -1;
        }
        for (int i = 0; i < textSentence.size(); i++) {
            if (i == 0) {
                tvKewenTitle.setText(textSentence.get(i));
            } else {
                String s = textSentence.get(i);
                s = s.replace("@N", "").replace("@0", "");
                if (s.contains("@I")) {
                    // The offset is taken before the two-character placeholder is appended. For
                    // example, if the body already holds 10 chars, index[i] is 10 and the span
                    // covers chars 10 and 11.
                    index[i] = builder.length();
                    builder.append("缩进");
                } else if (s.contains("@C")) {
                    // Gravity applies to the whole TextView, so one @C sentence centers the entire
                    // body, and nothing sets it back.
                    tvKewen.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                }
                s = s.replace("@C", "").replace("@I", "").replace("@A", "\n");
                builder.append(s);
                builder.append("\n");
            }
        }
        SpannableString span = new SpannableString(builder.toString());
        for (int j : index) {
            if (j != -1) {
                // The placeholder is drawn transparent instead of removed, so it still takes the
                // width of two characters in the same font; the line is indented by that much and
                // nothing visible shows.
                span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), j, j + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvKewen.setText(span);
        tvKewenQw.setOnClickListener(clickListener);
        ivKewenQw.setOnClickListener(clickListener);
    }

    private void setXingquView() {
        clXingquban.setVisibility(View.VISIBLE);
        // Glide.with throws on a destroyed Activity, so the images load only while mActivity is
        // alive; the texts and listeners are set either way.
        if (!isDestroy(mActivity)) {
            // skipMemoryCache(true) with DiskCacheStrategy.ALL makes repeat loads come from the
            // disk cache, not from memory.
            Glide.with(mActivity)
                    .load("http://video.media-host.example/video_pic/20161230xxzwzd01.jpg")
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivZuowen);
            Glide.with(mActivity)
                    .load("http://video.media-host.example/video_pic/luyugshc001.jpg")
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivGuoxue);
            Glide.with(mActivity)
                    .load("http://video.media-host.example/video_pic/etts_001.jpg")
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivGushi);
        }
        // These counts are fixed strings, not taken from the response.
        tvZuowenMsg.setText("10节课+");
        clZuowen.setOnClickListener(clickListener);
        tvGuoxueMsg.setText("387节课+");
        clGuoxue.setOnClickListener(clickListener);
        tvGushiMsg.setText("200节课+");
        clGushi.setOnClickListener(clickListener);
    }

    @Override
    protected void loadNullScs() {
        // No content at all: on tablets the full placeholder is shown, and the interest panel
        // still appears when isXiaoxue is true.
        if (isPad) {
            view_zhanwei2.setVisibility(View.VISIBLE);
        }
        if (isXiaoxue) {
            setXingquView();
        }
    }

    /**
     * A field initializer, so it runs right after super() returns and before the constructor body;
     * it is therefore set before requestScs(nid) can lead to listeners being attached.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_videobottom_shuxie) {
                gotoZiDian();
            } else if (v.getId() == R.id.tv_videobottom_tingxie) {
                gotoTingxie();
            } else if (v.getId() == R.id.tv_videobottom_zuci) {
                gotoZuCi();
            } else if (v.getId() == R.id.tv_videobottom_zaoju) {
                gotoZaoJu();
            } else if (v.getId() == R.id.tv_videobottom_kwqw || v.getId() == R.id.iv_videobottom_kwqw) {
                gotoRead();
            } else if (v.getId() == R.id.cl_videobottom_xq_zw) {
                // The three interest cards share gotoXingqu and differ only in the label and the
                // catalog id passed along.
                gotoXingqu("作文", 12);
            } else if (v.getId() == R.id.cl_videobottom_xq_gx) {
                gotoXingqu("国学", 13);
            } else if (v.getId() == R.id.cl_videobottom_xq_gsh) {
                gotoXingqu("唐诗", 14);
            }
        }
    };

    /**
     * Every goto method follows the same order: post an analytics event keyed by bid, write
     * FUNCTION_IS_STATUS, then navigate. Dictation alone goes through PageSkippingUtil with type
     * "TX" and a JSON extra, not through an Intent.
     */
    private void gotoTingxie() {
        HashMap<String, Object> startMap = UMUtils.getMap(new String[]{"xueke", "function", "bid"},
                new String[]{"语文", "语文_听写", bid});
        UMUtils.postUMEventTime(context, 0, "xue_xi_tiao_zhuan_gong_neng", startMap, 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "shengzi");
        PageSkippingUtil.startXXYWFunction("TX", title, bid, curNid, "{\"pager_type\":\"chinese\"}");
    }

    private void gotoZiDian() {
        HashMap<String, Object> startMap = UMUtils.getMap(new String[]{"xueke", "function", "bid"},
                new String[]{"语文", "语文_识字", bid});
        UMUtils.postUMEventTime(context, 0, "xue_xi_tiao_zhuan_gong_neng", startMap, 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "zidian");
        Intent intent = new Intent(context, ZiDianActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", curNid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void gotoZuCi() {
        HashMap<String, Object> startMap = UMUtils.getMap(new String[]{"xueke", "function", "bid"},
                new String[]{"语文", "语文_组词", bid});
        UMUtils.postUMEventTime(context, 0, "xue_xi_tiao_zhuan_gong_neng", startMap, 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "zuci");
        Intent intent = new Intent(context, ZuCiActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", curNid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void gotoZaoJu() {
        HashMap<String, Object> startMap = UMUtils.getMap(new String[]{"xueke", "function", "bid"},
                new String[]{"语文", "语文_造句", bid});
        UMUtils.postUMEventTime(context, 0, "xue_xi_tiao_zhuan_gong_neng", startMap, 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "zaoju");
        Intent intent = new Intent(context, ZaoJuActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", curNid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Unlike the other Intents, this one carries no title extra.
     */
    private void gotoRead() {
        HashMap<String, Object> startMap = UMUtils.getMap(new String[]{"xueke", "function", "bid"},
                new String[]{"语文", "语文_读课文", bid});
        UMUtils.postUMEventTime(context, 0, "xue_xi_tiao_zhuan_gong_neng", startMap, 0);
        SharePreferenceUtils.setString(context, "FUNCTION_IS_STATUS", "readTextNews");
        Intent intent = new Intent(context, ReadTextNewsActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("nid", curNid);
        context.startActivity(intent);
    }

    private void gotoXingqu(String function, int id) {
        // Here the event carries only the subject label, under the UMUtils.XUE_XI_ZHUANG_XIN_QU
        // event name; it also stores that label under titleNameZH.
        HashMap<String, Object> startMap = UMUtils.getMap(new String[]{"xueke"}, new String[]{function});
        UMUtils.postUMEventTime(context, 0, UMUtils.XUE_XI_ZHUANG_XIN_QU, startMap, 0);
        SharePreferenceUtils.setString(context, "titleNameZH", function);
        // Casts context to Activity, so the context given to the constructor must be an Activity
        // here, or a ClassCastException is thrown.
        PageSkippingUtil.startVideoCatalogActivity((Activity) context, "ZH", id);
    }

    // 判断Activity是否已销毁
    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so the SDK check comes before it and the
        // short-circuit skips the call on older devices; a null Activity counts as destroyed.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Being an inner class, it uses the outer class's context to load the font.
     */
    private class CusAdapter extends CustomAdapter<String> {

        public CusAdapter(Context context, List<String> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public View getViewHolder(int position, View convertView) {
            // Binds only when the row view is a TextView, so the root of item_vb_shengzi must be a
            // TextView; any other view is returned unchanged with no text.
            if (convertView instanceof TextView) {
                TextView textView = (TextView) convertView;
                // The font is looked up again on every bind rather than cached.
                Typeface typeface = ResourcesCompat.getFont(context, R.font.kaiti_gb2312);
                textView.setTypeface(typeface);
                textView.setText(list.get(position));
            }
            return convertView;
        }
    }
}
