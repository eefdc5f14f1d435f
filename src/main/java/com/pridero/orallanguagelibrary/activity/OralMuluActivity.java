/*
 * Loads a course catalogue through DataManager, shows its units in OralMainAdapter and routes each
 * lesson tap to openLesson. show is called first with whatever getDir returns at once. It is
 * called again from dirHandler when message 4 arrives, but only while no catalogue has been
 * accepted. The catalogue field doubles as that flag: it stays null until a parsed catalogue has
 * units. payBoxMenu, inherited from BasePayActivity, is set when the pay box opens and consumed by
 * back.
 */
package com.pridero.orallanguagelibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.bean.CatalogDataBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.adapter.OralMainAdapter;

/**
 * The catalogue of a spoken-English course (route "/ky_type1/activity", opened through the
 * loading screen with the course id in cid): its units, each with its lessons. A free lesson
 * (f "1"), or any lesson for a VIP, opens the practice screen; another one opens the pay box.
 * A lesson link (unitId, not 0) opens that lesson over the catalogue as its tap does.
 */
@Route(path = "/ky_type1/activity")
public class OralMuluActivity extends BasePayActivity {
    private String cid;
    private int unitId;
    private CatalogDataBean catalog;
    private OralMainAdapter adapter;
    private View root;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oral_mulu);
        cid = getIntent().getStringExtra("cid");
        // The lesson link is honoured only on a fresh start. After the activity is recreated from
        // saved state, unitId is 0, so the lesson is not opened a second time.
        unitId = savedInstanceState == null ? getIntent().getIntExtra("unitId", 0) : 0;
        root = findViewById(R.id.oral_mulu_root);
        tvTitle = findViewById(R.id.tv_oral_mulu_title);
        findViewById(R.id.iv_oral_mulu_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_oral_mulu);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OralMainAdapter(this);
        adapter.setOnOralChildClick((item, view, position, parentPosition) -> openLesson(item));
        list.setAdapter(adapter);
        show(DataManager.getInstance().getDir(1, cid, dirHandler));
    }

    /**
     * The loading screen has put the catalogue on the card; a newer one that arrives meanwhile
     * (message 4) is shown in its place.
     */
    private final Handler dirHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Acted on only while catalog is null, that is, when the first getDir result was empty
            // or unusable.
            if (msg.what == 4 && catalog == null) {
                show(DataManager.getInstance().getDir(1, cid, null));
            }
        }
    };

    private void show(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return;
        }
        // A parse that yields no data or no udata is reset to null below, so a later message 4 can
        // still show a catalogue.
        catalog = new Gson().fromJson(dir, CatalogDataBean.class);
        if (catalog == null || catalog.getData() == null || catalog.getData().getUdata() == null) {
            catalog = null;
            ToastUtils.showShort(this, "暂无数据");
            return;
        }
        tvTitle.setText(catalog.getData().getCname());
        // Cleared first, so a second call does not append the units twice.
        adapter.clear();
        adapter.addAll(catalog.getData().getUdata());
        adapter.notifyDataSetChanged();
        // Every lesson whose u equals the linked unitId as text is opened: unitId 12 matches u
        // "12" but not "012".
        for (CatalogDataBean.DataBean.UdataBean unit : catalog.getData().getUdata()) {
            for (CatalogDataBean.DataBean.UdataBean.UsBean lesson : unit.getUs()) {
                if (unitId != 0 && String.valueOf(unitId).equals(lesson.getU())) {
                    openLesson(lesson);
                }
            }
        }
    }

    private void openLesson(CatalogDataBean.DataBean.UdataBean.UsBean lesson) {
        // The free flag is checked first; VIP status is read anew at each tap rather than cached.
        if ("1".equals(lesson.getF()) || Constants.IsVip) {
            Intent intent = new Intent(this, OralStudActivity.class);
            intent.putExtra("cid", cid);
            // u must be numeric text, since Integer.parseInt throws on anything else.
            intent.putExtra("unitId", Integer.parseInt(lesson.getU()));
            intent.putExtra("title", lesson.getTch());
            startActivity(intent);
        } else {
            String fu = CustomUtils.getFu(this, 0, null);
            UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"}, new String[]{"英语口语-付费窗口"}), 0);
            payBoxMenu = PayBoxMenuManager.makeMenu(root, "", fu, Constants.PAY_VERSION).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back closes an open pay box and keeps the catalogue; the next back leaves the
        // screen.
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
            return;
        }
        super.onBackPressed();
    }
}
