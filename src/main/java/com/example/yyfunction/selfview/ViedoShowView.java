/*
 * Builds a catalog panel of feature shortcuts, word tags, a lesson list, a reading grid and course
 * cards by inflating a tablet or phone layout into itself. initView looks up all child views once.
 * The public setters then fill in content, load images with Glide, toggle sections and attach
 * click listeners supplied by the caller. Several views are looked up only on phones. These are
 * used by setXyb, setXybListener, setXybIvResource, setDWhyhListener, setDWmoreListener,
 * setDwContent and setKeWeiDuWuVisibility, so callers should use those only when CustomUtils.isPad
 * is false.
 */
package com.example.yyfunction.selfview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.yyfunction.R;
import com.example.yyfunction.adapter.VpKenWenAdapter;
import com.example.yyfunction.utils.Constant;
import com.example.xxviedo.flowlayout.FlowLayout;
import com.example.xxviedo.flowlayout.TagAdapter;
import com.example.xxviedo.flowlayout.TagFlowLayout;
import com.example.xxviedo.selfview.CustomRoundAngleImageView;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.readlibrary.activity.MuLuDwActivity;
import com.pridero.readlibrary.adapter.YYDuwuAdapter;
import com.pridero.readlibrary.bean.DuwuMuluBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ViedoShowView extends LinearLayout {

    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayout iv_vp_dictation, iv_vp_recite_words, iv_vp_point_reading, iv_vp_follow_reading,iv_vp_huanyipi,iv_vp_more;

    private RecyclerView recyclerView,recyclerView_yd;
    private RelativeLayout rl_danci,rl_yd,rl_kewen,rl_xingquban;
    private CustomRoundAngleImageView iv_xyb, iv_ktdanci, iv_glyingyu;
    private TextView tv_interest_class_hour,tv2_interest_class_hour,tv3_interest_class_hour;
    private LinearLayout ll_xqb_danci,ll_xqb_yingyu,ll_xqb_xyb;
    private TagFlowLayout tagFlowLayout;
    private RelativeLayout rela_img_bg,rela2_img_bg,rela3_img_bg;
    private View view_zhangwei,view_zhangwei2;


    public ViedoShowView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
     * which is why the plain findViewById calls below work.
     */
    private void initView(Context context) {
        mInflater = LayoutInflater.from(context);
        if (CustomUtils.isPad(context)) {
            mInflater.inflate(R.layout.yy_catalog_tool_view_pad, this, true);
        } else {
            mInflater.inflate(R.layout.yy_catalog_tool_view, this, true);
        }

        //4个功能点
        iv_vp_dictation = findViewById(R.id.iv_vp_dictation);
        iv_vp_recite_words = findViewById(R.id.iv_vp_recite_words);
        iv_vp_point_reading = findViewById(R.id.iv_vp_point_reading);
        iv_vp_follow_reading = findViewById(R.id.iv_vp_follow_reading);
        rl_danci=findViewById(R.id.rl_danci);
        rl_kewen=findViewById(R.id.rl_kewen);
        rl_xingquban=findViewById(R.id.rl_xingquban);


        //单词
        ll_xqb_danci=findViewById(R.id.ll_xqb_danci);
        tagFlowLayout =  findViewById(R.id.tag_flowlayout);

        //课文
        ll_xqb_yingyu=findViewById(R.id.ll_xqb_yingyu);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_kewen);
        rela_img_bg = findViewById(R.id.rela_img_bg);
        iv_ktdanci = findViewById(R.id.iv_ktdanci);
        tv_interest_class_hour = findViewById(R.id.tv_interest_class_hour);


        //英语
        rela2_img_bg = findViewById(R.id.rela2_img_bg);
        iv_glyingyu = findViewById(R.id.iv_glyingyu);
        tv2_interest_class_hour = findViewById(R.id.tv2_interest_class_hour);


        // Phone-only block: on tablets these fields stay null.
        if (!CustomUtils.isPad(context)){
            //星语宝
            ll_xqb_xyb=findViewById(R.id.ll_xqb_xyb);
            rela3_img_bg = findViewById(R.id.rela3_img_bg);
            iv_xyb = findViewById(R.id.iv_xyb);
            tv3_interest_class_hour = findViewById(R.id.tv3_interest_class_hour);

            // The card is hidden only when Constant.XX_ZX equals "1"; TextUtils.equals returns
            // false when that constant is null.
            if (TextUtils.equals("1", Constant.XX_ZX)){
                ll_xqb_xyb.setVisibility(GONE);
            }

            //课外读物
            rl_yd=findViewById(R.id.rl_yd);
            recyclerView_yd = (RecyclerView) findViewById(R.id.recyclerView_yd);
            iv_vp_huanyipi = findViewById(R.id.iv_vp_huanyipi);
            iv_vp_more = findViewById(R.id.iv_vp_more);

        }


        view_zhangwei=findViewById(R.id.view_zhanwei);
        view_zhangwei2=findViewById(R.id.view_zhanwei2);






    }

    private Typeface typeFace;
    /**
     * Each call builds a new adapter and layout manager, replacing whatever list was shown before.
     */
    public void setKeWenContent(ArrayList<String> list){
        VpKenWenAdapter vpKenWenAdapter = new VpKenWenAdapter(mContext,R.layout.item_vp_kewen,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(vpKenWenAdapter);

    }


    public void setDwContent(ArrayList<DuwuMuluBean.DuwuMuluChild> list,String addr){
        YYDuwuAdapter adapter = new YYDuwuAdapter(mContext, list);
        adapter.setAddr(addr);
        // Lays items out three per row (seven items give three rows) and turns off vertical
        // scrolling in the grid itself.
        GridLayoutManager gridManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView_yd.setLayoutManager(gridManager);
        recyclerView_yd.setAdapter(adapter);

        adapter.setOnClickListener(new YYDuwuAdapter.ClickListener() {
            @Override
            public void onClick(DuwuMuluBean.DuwuMuluChild entity) {
                // For VIP users, the handler stamps addr onto the tapped entity and serializes it
                // to JSON. It reads the grade from preferences, defaulting to 3, which gives the
                // key "kwdw3", and opens the catalog. The cast needs mContext to be an Activity.
                // Other users get MuLuDwActivity with showVip set.
                if (Constants.IsVip) {
                    entity.setAddr(addr);
                    String data = new Gson().toJson(entity);
                    Log.d("test", "数据:" + data);
                    int nj = SharePreferenceUtils.getInt(mContext, "nianji", 3);
                    PageSkippingUtil.startKwdwCatalogActivity((Activity) mContext, "DW", "kwdw" + nj, entity.getId(), data);
                } else {
                    Intent intent = new Intent(mContext, MuLuDwActivity.class);
                    intent.putExtra("showVip",true);
                    mContext.startActivity(intent);
                }
            }
        });
    }


    public void setDanciContent(ArrayList<String> dataList){
        TagAdapter adapter = new TagAdapter<String>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                // Each tag is inflated against tagFlowLayout without being attached, given 12 dp
                // side margins and 8 dp top and bottom margins, and labeled with the list entry at
                // its position.
                TextView textView= (TextView) mInflater.inflate(R.layout.tagvpflowtextview, tagFlowLayout, false);
                ViewGroup.MarginLayoutParams textViewParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                textViewParams.setMargins(UIUtils.dp2px(mContext,12), UIUtils.dp2px(mContext,8),UIUtils.dp2px(mContext,12), UIUtils.dp2px(mContext,8));
                textView.setLayoutParams(textViewParams);
                textView.setText(dataList.get(position));
                // The typeface is loaded from assets on every getView call and stored in the
                // typeFace field.
                typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/arialroundedmtbold.ttf");
                textView.setTypeface(typeFace);
                return textView;
            }
        };
        tagFlowLayout.setAdapter(adapter);

    }





    /**
     * 设置课听课时
     * @param text
     */
    public void setKtKeShi(String text){
        // A null or empty text leaves the current label unchanged; setGlKeShi and setXyb follow
        // the same rule.
        if (!TextUtils.isEmpty(text)){
            tv_interest_class_hour.setText(text);
        }
    }


    public void setGlKeShi(String text){
        if (!TextUtils.isEmpty(text)){
            tv2_interest_class_hour.setText(text);
        }
    }


    public void setXyb(String text){
        if (!TextUtils.isEmpty(text)){
            tv3_interest_class_hour.setText(text);
        }
    }




    /**
     * 听写
     * @param listener
     */
    public void setTXListener(OnClickListener listener){
        // Each listener setter replaces any listener already set on its view.
        iv_vp_dictation.setOnClickListener(listener);
    }

    public void setDWhyhListener(OnClickListener listener){
        iv_vp_huanyipi.setOnClickListener(listener);
    }

    public void setDWmoreListener(OnClickListener listener){
        iv_vp_more.setOnClickListener(listener);
    }

    /**
     * 课文课文
     * @param listener
     */
    public void setKWListener(OnClickListener listener){
        iv_vp_point_reading.setOnClickListener(listener);
    }

    /**
     * 复读机
     * @param listener
     */
    public void setFDJListener(OnClickListener listener){
        iv_vp_follow_reading.setOnClickListener(listener);
    }


    /**
     * 背单词
     * @param listener
     */
    public void setBDCListener(OnClickListener listener){
        iv_vp_recite_words.setOnClickListener(listener);
    }


    /**
     * 课听
     * @param listener
     */
    public void setKtListener(OnClickListener listener){
        ll_xqb_danci.setOnClickListener(listener);
    }


    /**
     * 国际英语
     * @param listener
     */
    public void setGlListener(OnClickListener listener){
        ll_xqb_yingyu.setOnClickListener(listener);
    }


    /**
     * 星语宝
     * @param listener
     */
    public void setXybListener(OnClickListener listener){
        ll_xqb_xyb.setOnClickListener(listener);
    }


    public void setKtIvResource(String url){
        Glide.with(mContext).load(url).into(iv_ktdanci);
    }

    public void setGlIvResource(String url){
        Glide.with(mContext).load(url).into(iv_glyingyu);
    }
    public void setXybIvResource(String url){
        // A null or empty URL makes Glide load the bundled drawable instead of a remote image.
        if (TextUtils.isEmpty(url)){
            Glide.with(mContext).load(R.drawable.icon_xyb).into(iv_xyb);
        }else{
            Glide.with(mContext).load(url).into(iv_xyb);
        }

    }



    public void setKeWeiDuWuVisibility(int visibility){
        rl_yd.setVisibility(visibility);
    }


    public void setKeWenVisibility(int visibility){
        rl_kewen.setVisibility(visibility);
    }

    public void setDanCiVisibility(int visibility){
        rl_danci.setVisibility(visibility);
    }


    public void setXingQuBanVisibility(int visibility){
        rl_xingquban.setVisibility(visibility);
    }


    public boolean getXQBVisibility(){

        // Returns true only for VISIBLE; both INVISIBLE and GONE give false.
        return rl_xingquban.getVisibility()==VISIBLE?true:false;
    }


    /**
     * Toggles the spacer views found in initView.
     */
    public void setViewZhanwei(int visibility){
        view_zhangwei.setVisibility(visibility);
    }

    public void setViewZhanwei2(int visibility){
        view_zhangwei2.setVisibility(visibility);
    }
}
