/*
 * Shows one unit's stories as swipeable pages, with a right-side drawer menu that lists every
 * story. onCreate reads unitId, cid and bookName from the intent and asks DataManager for the
 * unit's JSON. When the answer is empty, the inner handler asks again after message 4 and passes
 * the result to initData. initData parses the JSON into bean, appends its stories to lists for the
 * pager adapter and fills the menu. Page swipes and menu taps keep the pager, the menu highlight,
 * the "n/total" counter and the tint of the top bar in step.
 */
package com.pridero.readlibrary.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.readlibrary.R;
import com.pridero.readlibrary.adapter.MenuAncieAdapter;
import com.pridero.readlibrary.adapter.SelfFragmentAdapter;
import com.pridero.readlibrary.base.BaseActivity;
import com.pridero.orallanguagelibrary.base.OnItemClickListener;
import com.pridero.readlibrary.bean.EnStoryBean;
import com.pridero.readlibrary.utils.StatusBarCompat;
import com.pridero.readlibrary.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AncientPoetryActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener<EnStoryBean.StoryBean> {
    private RelativeLayout topText;
    private ImageButton top_left, top_right_icon;
    private TextView top_center_text, indexEnStory;

    private Context mContext;
    private LinearLayout meunRight;
    private DrawerLayout drawerLayout;
    private TextView muneTitle;
    private ImageView muneGuanBi;
    private RecyclerView muneRecyclerView;
    private ViewPager viewPager;
    /**
     * Story on the current page, read by setTopColor for its text color; stays null until data
     * with at least one story arrives.
     */
    private EnStoryBean.StoryBean storyBean;
    
    private EnStoryBean bean;
    private MenuAncieAdapter menuAdapter;
    /**
     * List handed to the pager adapter; initData appends to it and then notifies the adapter, so
     * entries are added in place, never replaced.
     */
    private List<EnStoryBean.StoryBean> lists = new ArrayList<>();
    private SelfFragmentAdapter adapter;
    private AnPoetryHandler handler;
    private String cid;
    private String bookName;
    /**
     * Stays 0 when the intent carries no unitId.
     */
    private int bid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        appendMainBody(this, R.layout.activity_ancient_poetry);
        if (CustomUtils.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        handler = new AnPoetryHandler(this);
        initView();
        // When StringUtil.isEmpty reports the extra empty, bid keeps 0; any other text must parse
        // as an int or parseInt throws NumberFormatException.
        if (!StringUtil.isEmpty(getIntent().getStringExtra("unitId")))
            bid = Integer.parseInt(getIntent().getStringExtra("unitId"));
        cid = getIntent().getStringExtra("cid");
        bookName = getIntent().getStringExtra("bookName");
        // initData runs here only for a non-empty result; otherwise loading continues when the
        // handler receives message 4.
        String data = DataManager.getInstance().getUnitData(1, cid, bid, handler);
        if (!StringUtil.isEmpty(data)) {
            initData(data);
        }
    }

    private void initView() {
        topText = findViewById(R.id.top);
        meunRight = findViewById(R.id.meunRight);
        StatusBarCompat.setPaingTop(AncientPoetryActivity.this, topText);
        StatusBarCompat.setPaingTop(AncientPoetryActivity.this, meunRight);
        top_left = findViewById(R.id.top_left);
        top_left.setOnClickListener(this);
        top_right_icon = findViewById(R.id.top_right_icon);
        top_right_icon.setImageResource(R.mipmap.top_right);
        top_right_icon.setOnClickListener(this);
        top_center_text = findViewById(R.id.top_center_text);
        top_center_text.setText("");
        indexEnStory = findViewById(R.id.indexEnStory);

        drawerLayout = findViewById(R.id.drawerLayout);
        //去除黑色的遮罩层
        drawerLayout.setScrimColor(0x00ffffff);
        muneTitle = findViewById(R.id.muneTitle);
        muneGuanBi = findViewById(R.id.muneGuanBi);
        muneGuanBi.setOnClickListener(this);
        muneRecyclerView = findViewById(R.id.muneRecyclerView);
        menuAdapter = new MenuAncieAdapter();
        muneRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        muneRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);
        viewPager = findViewById(R.id.viewPager);
        // The last argument, 2, is the same type value DwActivity routes to this screen.
        adapter = new SelfFragmentAdapter(getSupportFragmentManager(), lists, 2);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position indexes lists, the list the adapter pages over.
                storyBean = lists.get(position);
                // The counter shows the story's own getIndex value, not the page position.
                setBottomIndex(storyBean.getIndex(), 0);
                setTopColor();
                // Moves the menu highlight to the shown page, so swiping and tapping the menu stay
                // in agreement.
                menuAdapter.setIndex(position);
                menuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * A null parse result changes nothing. Otherwise the first story tints the top bar, the
     * stories are appended to lists and the counter resets to the first page; for example,
     * allIndex 12 shows "1/12". Calling it twice appends the stories a second time.
     */
    private void initData(String data) {
        bean = EnStoryBean.jsonArchismObject(data);
        if (bean != null) {
            // With an empty story list, storyBean and the colors keep their previous state.
            if (bean.getData().size() > 0) {
                storyBean = bean.getData().get(0);
                setTopColor();
            }
            lists.addAll(bean.getData());
            adapter.notifyDataSetChanged();
            indexEnStory.setText("1/" + bean.getAllIndex());
            setMuneData();
        }
    }

    /**
     * The menu lists every story of the unit and highlights entry 0, matching the first page shown
     * after loading.
     */
    private void setMuneData() {
        menuAdapter.clear();
        menuAdapter.addAll(bean.getData());
        menuAdapter.setIndex(0);
        menuAdapter.notifyDataSetChanged();
        muneTitle.setText(bean.getTitle());
    }

    /**
     * Writes "index/total"; for example, index 3 with allIndex 10 shows "3/10". Needs bean set,
     * which holds because it is called only on page selection, after pages exist.
     */
    public void setBottomIndex(int index, int menuIndex) {
        indexEnStory.setText(index + "/" + bean.getAllIndex());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_left) {
            finish();
        } else if (id == R.id.top_right_icon) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else if (id == R.id.muneGuanBi) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on anything else, so the story's textColor must use such a form.
     */
    private void setTopColor() {
        if (storyBean != null) {
            top_left.setColorFilter(Color.parseColor(storyBean.getTextColor()));
            top_right_icon.setColorFilter(Color.parseColor(storyBean.getTextColor()));
            top_center_text.setTextColor(Color.parseColor(storyBean.getTextColor()));
            indexEnStory.setTextColor(Color.parseColor(storyBean.getTextColor()));
        }
    }

    /**
     * Tapping the entry that is already highlighted does nothing. setCurrentItem fires
     * onPageSelected, which then updates the counter and colors for the new page.
     */
    @Override
    public void onClick(EnStoryBean.StoryBean moduleList, View view, int position) {
        if (menuAdapter.getIndex() != position) {
            menuAdapter.setIndex(position);
            menuAdapter.notifyDataSetChanged();
            drawerLayout.closeDrawer(Gravity.RIGHT);
            viewPager.setCurrentItem(position);

        }
    }

    /**
     * Holds the activity only through a weak reference; on message 4 it repeats the DataManager
     * request and hands the result to initData.
     */
    class AnPoetryHandler extends Handler {
        WeakReference<AncientPoetryActivity> weakReference;

        public AnPoetryHandler(AncientPoetryActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AncientPoetryActivity activity = weakReference.get();
            // Drops the message once the activity has been collected.
            if (activity == null) return;
            switch (msg.what) {
                case 4: {
                    Log.d("test", "下载成功。。。。。。。。。。。。。。");
                    final String data = DataManager.getInstance().getUnitData(1, cid, bid, handler);
                    initData(data);
                    break;
                }
            }

        }
    }
}
