/*
 * Shows the user's reading records as a list grouped by how recently each item was saved. onCreate
 * reads one stored record through chengji under the key "kwdw" plus ConvertUtils.key. setData
 * parses the record's "data" JSON into children and splits them into a recent group (saved within
 * seven days, or with no save time) and an older group. Each group is sorted newest first and
 * handed to MuluAdapter, and an empty result shows the no-data label. The activity reloads
 * whenever the string event "kwdw_finish" arrives on EventBus, which EnStoryActivity posts after
 * deleting a record, and a tapped item is serialized with Gson and opened in the catalog page.
 */
package com.pridero.readlibrary.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.readlibrary.R;
import com.pridero.readlibrary.adapter.MuluAdapter;
import com.pridero.readlibrary.bean.DuwuMuluBean;
import com.pridero.readlibrary.bean.MuluBean;
import com.pridero.readlibrary.utils.ConvertUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读物记录
 */

public class DwRecordActivity extends BaseActivity implements View.OnClickListener, MuluAdapter.ClickListener {


    private TextView nodataRecord;
    private RecyclerView recyclerDwRecord;
    private MuluAdapter adapter;
    private Context mContext;

    /**
     * Groups built by setData and copied into the adapter by updateData; setData clears it first,
     * so a reload never duplicates groups.
     */
    private List<MuluBean> beans=new ArrayList<>();
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        // Registered here and unregistered in onDestroy, so reload events reach only a live
        // activity.
        EventBus.getDefault().register(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_dwrecord);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(android.R.color.white));
        initView();
        initData();
    }

    /**
     * Runs on the main thread because it rebuilds views; any posted object arrives here, but only
     * the exact string "kwdw_finish" triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMent(Object data) {
        if("kwdw_finish".equals(data.toString())){
            initData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void initView() {
        findViewById(R.id.iv_dwre_back).setOnClickListener(this);
        nodataRecord = (TextView) findViewById(R.id.nodataRecord);
        recyclerDwRecord = (RecyclerView) findViewById(R.id.recyclerDwRecord);
        recyclerDwRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MuluAdapter();
        recyclerDwRecord.setAdapter(adapter);
        adapter.setOnClickListener(this);

    }

    /**
     * With no stored record, updateData runs with the current (initially empty) beans, which shows
     * the no-data label.
     */
    private void initData() {
        chengji cj=new chengji(SdCardInfo.getInstance().sdCardsList);
        chengji.cj_u_INFO info=cj.getCJ("kwdw"+ ConvertUtils.key,0);
        if(info!=null){
            setData(info.info);
        }else{
            updateData();
        }
    }

    private void setData(String json) {
        beans.clear();
        String data="";
        try {
            JSONObject jsonObject=new JSONObject(json);
            // optString gives "" when the key is missing, and a parse failure leaves data as "",
            // so both cases end in an empty list.
            data=jsonObject.optString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(data)){
            List<DuwuMuluBean.DuwuMuluChild>list = DuwuMuluBean.jsonDataChild(data);
            if(list.size()>0){
                MuluBean one=new MuluBean();
                one.setName("七天内");
                one.setDatas(new ArrayList<DuwuMuluBean.DuwuMuluChild>());
                MuluBean two=new MuluBean();
                two.setName("更早");
                two.setDatas(new ArrayList<DuwuMuluBean.DuwuMuluChild>());
                for(int i=0;i<list.size();i++){

                    DuwuMuluBean.DuwuMuluChild current=list.get(i);
                    // Items without a save time count as recent.
                    if(!TextUtils.isEmpty(current.getSaveTime())){
                        long saveTime=DateUtils.getStringToDate(current.getSaveTime(),"yyyy-MM-dd hh:mm:ss");
                        long currentTime=DateUtils.getCurTimeLong();
                        // Whole days elapsed, truncated toward zero: a save 7.9 days ago gives 7
                        // and stays recent, while one 8 days ago gives 8 and goes to the older
                        // group.
                        int day=(int)((currentTime-saveTime)/86400000);
                        if(day<=7){
                            one.getDatas().add(current);
                        }else{
                            two.getDatas().add(current);
                        }
                    }else{
                        one.getDatas().add(current);
                    }

                }
                if(one.getDatas().size()>0){
                    // Sorts newest first by save time parsed with patten; items with equal times
                    // keep their order because Collections.sort is stable.
                    Collections.sort(one.getDatas(), new Comparator<DuwuMuluBean.DuwuMuluChild>() {
                        @Override
                        public int compare(DuwuMuluBean.DuwuMuluChild o1, DuwuMuluBean.DuwuMuluChild o2) {
                            if(DateUtils.getStringToDate(o1.getSaveTime(),patten)>DateUtils.getStringToDate(o2.getSaveTime(),patten)){
                                return -1;
                            }else if(DateUtils.getStringToDate(o1.getSaveTime(),patten)<DateUtils.getStringToDate(o2.getSaveTime(),patten)){
                                return 1;
                            }else{
                                return 0;
                            }
                        }
                    });
                    // Groups are added only when non-empty, the recent group before the older one.
                    beans.add(one);
                }
                if(two.getDatas().size()>0){
                    Collections.sort(two.getDatas(), new Comparator<DuwuMuluBean.DuwuMuluChild>() {
                        @Override
                        public int compare(DuwuMuluBean.DuwuMuluChild o1, DuwuMuluBean.DuwuMuluChild o2) {
                            if(DateUtils.getStringToDate(o1.getSaveTime(),patten)>DateUtils.getStringToDate(o2.getSaveTime(),patten)){
                                return -1;
                            }else if(DateUtils.getStringToDate(o1.getSaveTime(),patten)<DateUtils.getStringToDate(o2.getSaveTime(),patten)){
                                return 1;
                            }else{
                                return 0;
                            }
                        }
                    });

                    beans.add(two);
                }
            }
        }
        // Always called, so the list and no-data label refresh even when nothing was parsed.
        updateData();
    }
    String patten="yyyy-MM-dd HH:mm:ss";
    /**
     * Replaces the adapter's whole content with beans and toggles the no-data label on whether any
     * group exists.
     */
    private void updateData() {
        adapter.clear();
        adapter.addAll(beans);
        adapter.notifyDataSetChanged();
        if(beans.size()==0){
            nodataRecord.setVisibility(View.VISIBLE);
        }else{
            nodataRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.iv_dwre_back){
            finish();
        }
    }
    @Override
    public void onClicRecycler(DuwuMuluBean.DuwuMuluChild muluChild, int position) {
        // The tapped item travels as JSON together with the key "kwdw" plus its grade and its id.
        String canList=new Gson().toJson(muluChild);
        PageSkippingUtil.startKwdwCatalogActivity(this,"DW","kwdw"+muluChild.getGrade(),
                muluChild.getId(),canList);
    }

}
