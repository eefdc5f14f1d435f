/*
 * Shows the words from a finished dictation so they can be checked, counts the wrong ones, and
 * then either sends the wrong words back for another round or opens the end screen. When weizi is
 * "手机", mismatches are found by comparing each typed answer with the correct word. For any other
 * weizi, the learner marks each row √ or X by hand, and every tap rebuilds the wrong-word list.
 * The "list", "isVip", "bid", "postion" and "isvideo" extras are not used here except to pass them
 * on to EndActivity.
 */
package com.example.yyfunction.oldv1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yyfunction.R;
import com.example.yyfunction.activity.EndActivity;
import com.example.yyfunction.adapter.CheckAdapter;
import com.example.yyfunction.base.MvpBaseActivity;
import com.example.yyfunction.bean.DCbean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.utils.CommonaUtils;
import com.example.yyfunction.utils.EventBusUtil;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 听写默写点击完成界面；全篇检查界面
 */
public class TingXieCheckActivity extends MvpBaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate to the most recently created instance and never cleared in this class.
     */
    public static TingXieCheckActivity instance;
    private RecyclerView rv;

    /**
     * Replaced in onCreate by the intent's "content" list; the adapter is built on this same list,
     * so changing its beans changes the rows.
     */
    private List<DCbean> dcData = new ArrayList<>();
    /**
     * Wrong words, always rebuilt from dcData rather than updated one item at a time; this is what
     * the retry button sends.
     */
    private List<DCbean> dcNoData = new ArrayList<>();
    private TextView tvOn;
    private TextView tvTitle;
    private String weizi;//状态
    private String bid;
    private boolean isVip;
    private List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> itemData;
    private int isCheakPostion;//听写单元点击位置
    private int isvideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.setPadMode(this, R.layout.activity_tx_check, R.layout.activity_tx_check_pad);
        StatusBarUtil.setTranslucentStatus(this);
        instance = this;
        itemData = (List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>>) getIntent().getSerializableExtra("list");
        isVip = getIntent().getBooleanExtra("isVip", false);

        dcData = (List<DCbean>) getIntent().getSerializableExtra("content");
        weizi = getIntent().getStringExtra("weizi");
        bid = getIntent().getStringExtra("bid");
        // Defaults to -1 when the caller passes no position.
        isCheakPostion = getIntent().getIntExtra("postion", -1);
        isvideo = getIntent().getIntExtra("isvideo", 0);//判断是视频还是原音频

        rv = findViewById(R.id.rv_check);
        tvOn = findViewById(R.id.tv_check_no);
        TextView tvOk = findViewById(R.id.tv_check_ok);
        tvTitle = findViewById(R.id.tv_check_title);

        tvOn.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        // Any weizi other than "手机" means paper mode, so the title asks for a √ or X mark on each
        // word.
        if (!TextUtils.equals(weizi, "手机")) {

            tvTitle.setText("对照单词检查纸上听写，选√或者X。");
        }

        init();
    }

    private void init() {
        View footView = View.inflate(this, R.layout.spoken_foot_view, null);
        CheckAdapter mAdapter;
        // Tablets use a different row layout and also show the "title" extra in a header.
        if (CustomUtils.isPad(this)) {
            mAdapter = new CheckAdapter(R.layout.tx_check_item_pad, dcData, this);
            TextView tvPadTitle = findViewById(R.id.tv_title);
            tvPadTitle.setText(getIntent().getStringExtra("title"));

        } else {
            mAdapter = new CheckAdapter(R.layout.tx_check_item, dcData, this);
        }
        mAdapter.setFooterView(footView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Marking √ clears the wrong flag; marking X copies the correct word into encheck
                // and sets the wrong flag. Both tag the bean as checked on paper.
                if (view.getId() == R.id.iv_cheeck_ok) {
                    DCbean cbean = dcData.get(position);
                    cbean.setOk(true);
                    cbean.setOn(false);
                    cbean.setIsAre("纸上");
                    mAdapter.isFrist(false, position);//更新默写界面状态
                } else if (view.getId() == R.id.iv_cheeck_no) {
                    DCbean cbean = dcData.get(position);
                    cbean.setEncheck(cbean.getEn());
                    cbean.setOk(false);
                    cbean.setOn(true);
                    cbean.setIsAre("纸上");
                    mAdapter.isFrist(false, position);//更新默写界面状态
                }
                // Rebuilding from every row's isOn means switching a row from X back to √ removes
                // it. For example, two rows marked X make the button read "错词重练  (2)" with the
                // highlighted background.
                dcNoData.clear();
                for (int i = 0; i < dcData.size(); i++) {
                    if (dcData.get(i).isOn()) {
                        dcNoData.add(dcData.get(i));
                    }
                }
                if (dcNoData.size() != 0) {
                    tvOn.setBackground(getResources().getDrawable(R.drawable.txdc_check_selset));
                    tvOn.setText("错词重练  (" + dcNoData.size() + ")");
                } else {
                    tvOn.setBackground(getResources().getDrawable(R.drawable.txjc_an2_giry));
                    tvOn.setText("错词重练");
                }
                LogUtils.e("错误==" + dcNoData.size());
            }
        });

        // In phone mode the result is computed once here, before any tap.
        if (TextUtils.equals(weizi, "手机")) {
            dcNoData.clear();
            for (int i = 0; i < dcData.size(); i++) {
                DCbean cbean = dcData.get(i);
                // Both sides are lowercased and passed through StringFilter before comparing, so
                // "Apple" typed for "apple" counts as correct.
                if (!TextUtils.equals(CommonaUtils.StringFilter(cbean.getEn().toLowerCase())
                        , CommonaUtils.StringFilter(cbean.getEncheck().toLowerCase())))
                    dcNoData.add(cbean);
            }
            if (dcNoData.size() != 0) {
                // For example, 10 words with 3 mismatches gives "听写结果：7√，3X。" and a retry label
                // with 3.
                tvTitle.setText("听写结果：" + (dcData.size() - dcNoData.size()) + "√，" + dcNoData.size() + "X。");
                tvOn.setText("错词重练（" + dcNoData.size() + ")");
            } else
                tvOn.setBackground(getResources().getDrawable(R.drawable.txjc_an2_giry));
        } else {
            // In paper mode nothing has been tapped yet, so dcNoData is still empty here and the
            // button always starts grey.
            if (dcNoData.size() == 0)
                tvOn.setBackground(getResources().getDrawable(R.drawable.txjc_an2_giry));
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_check_no) {
            //错词重练
            if (dcNoData.size() == 0) return;
            // Resets the check state on the same bean objects so they come back as fresh,
            // unanswered words.
            for (int i = 0; i < dcNoData.size(); i++) {
                dcNoData.get(i).setOn(false);
                dcNoData.get(i).setOk(false);
                dcNoData.get(i).setEncheck("");
            }
            // Sends the wrong-word list under event id 5592405 to whatever subscriber is
            // registered, then closes this screen.
            EventBusUtil.sendEvent(new Event(5592405, dcNoData));//重新听写
            finish();
        } else if (id == R.id.tv_check_ok) {
            // Passes through the extras that onCreate received unchanged, plus a "tingxie" tag;
            // this screen stays open underneath.
            Intent intent = new Intent(this, EndActivity.class);
            intent.putExtra("tag", "tingxie");
            intent.putExtra("postion", isCheakPostion);
            intent.putExtra("bid", bid);
            intent.putExtra("list", (Serializable) itemData);
            intent.putExtra("isvideo", isvideo);
            intent.putExtra("isVip", isVip);

            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back also closes the dictation screen held in TingXieActivity.instance, so both
            // screens close together.
            TingXieActivity.instance.finish();
            finish();
        }
        // False is returned for every key, so this method never marks a key event as consumed.
        return false;
    }
}
