/*
 * Full-screen table of contents for a book: it shows the cover and names, lists entries from the
 * intent's "list" extra in a SpokenTextAdapter with the current one highlighted, and reports the
 * user's choice over EventBus before closing. Header text comes from SharedPreferences keyed by
 * Constant.yy_xueke, with the isDc values taking precedence when set. Item taps send event 5662294
 * and header taps send 6710870. Each close path here calls the overridden finish, which plays a
 * slide-out animation.
 */
package com.example.yyfunction.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.yyfunction.R;
import com.example.yyfunction.adapter.OnItemClickListener;
import com.example.yyfunction.adapter.SpokenTextAdapter;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.utils.Constant;
import com.example.yyfunction.utils.EventBusUtil;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class TopMuLuActivity extends BaseActivity{
    /**
     * Replaced in onCreate by the intent's "list" extra.
     */
    private List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> data = new ArrayList<>();
    private boolean isVip;
    private String nj;
    private String jc;
    private String cover;
    /**
     * isdc and postion come from the intent and choose which entry changeBg highlights first.
     */
    private int isdc;
    private int postion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On SDK 26 the layout is chosen directly by device type; other versions pick the same
        // pair through setPadMode.
        if (Build.VERSION.SDK_INT == 26) {
            if (CustomUtils.isPad(this)) {
                setContentView(R.layout.dir_dialog_view_new_pad);
            } else {
                setContentView(R.layout.dir_dialog_view);
            }
        }else {
            CustomUtils.setPadMode(this, R.layout.dir_dialog_view, R.layout.dir_dialog_view_new_pad);
        }
        StatusBarUtil.setTranslucentStatus(this);
        // Unchecked cast of the serialized extra; the adapter receives the list as is.
        data = (List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>>) getIntent().getSerializableExtra("list");
        isVip = Constant.IsVip;
        nj = SharePreferenceUtils.getString(this, "titleName", "");
        jc = SharePreferenceUtils.getString(this, "eName" + Constant.yy_xueke, "");
        cover = SharePreferenceUtils.getString(this, "cover" + Constant.yy_xueke, "");
        String isDccover = SharePreferenceUtils.getString(this, "isDccover" + Constant.yy_xueke, "");
        // A non-empty isDc cover or name overrides the plain one read just above.
        if (!TextUtils.isEmpty(isDccover)) cover = isDccover;
        String isDceName = SharePreferenceUtils.getString(this, "isDceName" + Constant.yy_xueke, "");
        if (!TextUtils.isEmpty(isDceName)) jc = isDceName;
        isdc = getIntent().getIntExtra("isdc", 0);
        postion = getIntent().getIntExtra("postion", 0);
        ImageView ivDirdialogFinsh = findViewById(R.id.iv_dirdialog_finsh);
        ImageView ivDirdialogBookbg = findViewById(R.id.iv_dirdialog_bookbg);
        TextView tvDirdialogNj = findViewById(R.id.tv_dirdialog_nj);
        TextView tvDirdialogJc = findViewById(R.id.tv_dirdialog_jc);
        RelativeLayout rlDirdialogTop = findViewById(R.id.rl_dirdialog_top);
        RecyclerView rlDirDialog = (RecyclerView) findViewById(R.id.rl_dir_dialog);
        SpokenTextAdapter spokenTextAdapter=new SpokenTextAdapter(null,this);
        rlDirDialog.setLayoutManager(new LinearLayoutManager(this));
        rlDirDialog.setAdapter(spokenTextAdapter);
        spokenTextAdapter.setData(data);
        spokenTextAdapter.changeBg(isVip,postion,isdc);
        // On phones the top bar is padded by the status bar height and sized to that height plus
        // dp_50, so its content sits below the translucent bar.
        if (!CustomUtils.isPad(this)) {
            rlDirdialogTop.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (StatusBarUtil.getStatusBarHeight(this) + getResources().getDimension(R.dimen.dp_50)));
            rlDirdialogTop.setLayoutParams(layoutParams);

        }else {
            // On pads, tapping the surrounding area closes the screen.
            findViewById(R.id.dir_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Guards the type lookup against an empty list.
            if(spokenTextAdapter.getItemCount()>0){
                int itemViewType = spokenTextAdapter.getItemViewType(0);
                //首项类型为2时, 不要下滑线
                if (itemViewType== 2){
                    findViewById(R.id.dir_view_line).setVisibility(View.GONE);
                }
            }
            ivDirdialogFinsh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // The names are set only when a cover exists; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(this).load(cover).into(ivDirdialogBookbg);
            tvDirdialogNj.setText(nj);
            tvDirdialogJc.setText(jc);
        }
        // Subjects 30 and 32 show a fixed catalogue label, clear the book name, disable the header
        // and hide its chooser icon.
        if (Constant.yy_xueke == 30||Constant.yy_xueke == 32) {
            if (Constant.yy_xueke == 30)tvDirdialogNj.setText("词汇目录");
            if (Constant.yy_xueke == 32)tvDirdialogNj.setText("口语目录");
            tvDirdialogJc.setText("");
            rlDirdialogTop.setEnabled(false);
            findViewById(R.id.ivdirdialog_chose).setVisibility(View.INVISIBLE);
        }
        // Set on both layouts, so on pads it replaces the identical listener set above.
        ivDirdialogFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        spokenTextAdapter.setItemClickListener(new OnItemClickListener<DirectorItemBean.NavdataBean.ChildBean>() {
            @Override
            public void onItemClick(View myView, DirectorItemBean.NavdataBean.ChildBean data, int pos) {
                // Type 1 entries are re-highlighted and sent with their position; other types are
                // sent with -1.
                if ( data.getItemType()==1){
                    spokenTextAdapter.changeBg(isVip,pos,isdc);
                    EventBusUtil.sendEvent(new Event<>(5662294,data,pos));
                }else {
                    EventBusUtil.sendEvent(new Event<>(5662294, data,-1));
                }
                finish();
            }
        });

        rlDirdialogTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送事件
                EventBusUtil.sendEvent(new Event<>(6710870));
                finish();
            }
        });


    }


    @Override
    public void finish() {
        // The exit animation is applied after super.finish, with no enter animation and a pad or
        // phone slide-out.
        super.finish();
        if (!CustomUtils.isPad(this)) {
            overridePendingTransition(0, R.anim.actionsheet_dialog_out);
        } else {
            overridePendingTransition(0, R.anim.actionsheet_dialog_out_pad);
        }
    }
}
