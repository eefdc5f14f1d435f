package com.pridero.ky_xt.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.ky_xt.R;
import com.pridero.ky_xt.adapter.MenuInAdapter;
import com.pridero.ky_xt.bean.MenuBean;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.bean.CatalogDataBean;

import java.util.List;

/**
 * All lessons of one unit of the spoken-exercise menu (the menu row's "more"), with their saved
 * progress: extras title, cid, listData (the unit's lessons) and listEx (their progress), as the
 * menu sets them.
 */
public class MenuDetailActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_detail);
        ((TextView) findViewById(R.id.tv_menu_detail_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_menu_detail_back).setOnClickListener(v -> finish());
        // listData is required: without it lessons is null, and size() below throws.
        List<CatalogDataBean.DataBean.UdataBean.UsBean> lessons =
                (List<CatalogDataBean.DataBean.UdataBean.UsBean>) getIntent().getSerializableExtra("listData");
        // All settings go in before setData and before the adapter is attached, so the first
        // layout already uses them.
        MenuInAdapter adapter = new MenuInAdapter(this);
        // The show limit is the whole unit, so no lesson is cut off.
        adapter.setMaxShowCount(lessons.size());
        adapter.setCid(getIntent().getStringExtra("cid"));
        adapter.setListMenuBean((List<MenuBean>) getIntent().getSerializableExtra("listEx"));
        adapter.setData(lessons);
        RecyclerView list = findViewById(R.id.rv_menu_detail);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
