/*
 * Shows a book's table of contents as a full-screen, dialog-style list. The entries come from the
 * launching intent and fill a SpokenTextAdapter, while the header shows a cover, grade title and
 * book name read from shared preferences keyed by Constant.yy_xueke. Selections go back to the
 * caller only as EventBusUtil events, and the activity then finishes itself. All close paths here
 * call the overridden finish, which applies the slide-out animation.
 */
package com.example.yyfunction.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class TopMuLuNewActivity extends BaseActivity {

    /**
     * Entries with sticky headers. onCreate replaces this list with the intent's "list" extra, so
     * the initial empty list is never displayed.
     */
    private List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> data = new ArrayList<>();
    private String cover;
    private String gradeTitle;
    private String bookName;
    private boolean isVip;
    /**
     * Index of the row to highlight, taken from the "postion" extra and defaulting to 0.
     */
    private int postion;
    private int dcFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API level 26 the layout is chosen here with CustomUtils.isPad. On every other level
        // the phone/pad choice is handed to CustomUtils.setPadMode with the same two layouts.
        if (Build.VERSION.SDK_INT == 26) {
            if (CustomUtils.isPad(this)) {
                setContentView(R.layout.dir_dialog_view_new_pad);
            } else {
                setContentView(R.layout.dir_dialog_view_new);
            }

        } else {
            CustomUtils.setPadMode(this, R.layout.dir_dialog_view_new, R.layout.dir_dialog_view_new_pad);
        }
        StatusBarUtil.setTranslucentStatus(this);
        Intent intent = getIntent();
        data = (List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>>) intent.getSerializableExtra("list");
        isVip = Constant.IsVip;
        gradeTitle = SharePreferenceUtils.getString(this, "titleName", "");
        bookName = SharePreferenceUtils.getString(this, "eName" + Constant.yy_xueke, "");
        cover = SharePreferenceUtils.getString(this, "cover" + Constant.yy_xueke, "");
        // When the "isDccover" and "isDceName" keys hold non-empty values, they override the plain
        // cover and book name in the header.
        String dccover = SharePreferenceUtils.getString(this, "isDccover" + Constant.yy_xueke, "");
        if (!TextUtils.isEmpty(dccover)) {
            cover = dccover;
        }
        String dcName = SharePreferenceUtils.getString(this, "isDceName" + Constant.yy_xueke, "");
        if (!TextUtils.isEmpty(dcName)) {
            bookName = dcName;
        }
        dcFlag = intent.getIntExtra("isdc", 0);
        postion = intent.getIntExtra("postion", 0);
        ImageView iv_dirdialog_finsh = findViewById(R.id.iv_dirdialog_finsh);
        ImageView bookImg = findViewById(R.id.iv_dirdialog_bookbg);
        TextView gradeTv = findViewById(R.id.tv_dirdialog_nj);
        TextView bookNameTv = findViewById(R.id.tv_dirdialog_jc);
        RelativeLayout topRl = findViewById(R.id.rl_dirdialog_top);
        RecyclerView mRv = findViewById(R.id.rl_dir_dialog);
        final SpokenTextAdapter adapter = new SpokenTextAdapter(null, this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(adapter);
        adapter.setData(data);
        // Marks the initial row using the "postion" extra. The click handler calls changeBg again
        // with the clicked position.
        adapter.changeBg(isVip, postion, dcFlag);
        // The header image and texts are set only when a cover URL exists. With an empty cover,
        // all three views keep their layout defaults.
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(this).load(cover).into(bookImg);
            gradeTv.setText(gradeTitle);
            bookNameTv.setText(bookName);
        }
        findViewById(R.id.dir_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // If the first row has view type 2, the divider under the header is hidden. The count
        // check keeps an empty list from querying position 0.
        if (adapter.getItemCount() > 0 && adapter.getItemViewType(0) == 2) {
            View dirViewLine = findViewById(R.id.dir_view_line);
            dirViewLine.setVisibility(View.GONE);
        }

        iv_dirdialog_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setItemClickListener(new OnItemClickListener<DirectorItemBean.NavdataBean.ChildBean>() {
            @Override
            public void onItemClick(final View view, final DirectorItemBean.NavdataBean.ChildBean childBean, final int position) {
                // Rows of item type 1 are selectable: the highlight moves to them and the event
                // carries their position. Any other type sends the same event code with -1 as the
                // position, and the highlight stays where it was.
                if (childBean.getItemType() == 1) {
                    adapter.changeBg(isVip, position, dcFlag);
                    EventBusUtil.sendEvent(new Event<>(5662294, childBean, position));
                } else {
                    EventBusUtil.sendEvent(new Event<>(5662294, childBean, -1));
                }
                finish();
            }
        });


        topRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the header sends an event with only a code and no payload, then closes
                // the screen.
                EventBusUtil.sendEvent(new Event<>(6710870));

                finish();
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        if (!CustomUtils.isPad(this)) {
            overridePendingTransition(0, R.anim.actionsheet_dialog_out);
        } else {
            overridePendingTransition(0, R.anim.actionsheet_dialog_out_pad);
        }
    }
}
