/*
 * Pages through a unit's stories, one per page, while the right-side drawer lists only the content
 * entries of the story currently shown. Loading works like the other unit screens: the intent
 * gives unitId and cid, DataManager returns the JSON or later triggers message 4 in the inner
 * handler, and initData parses it and appends the stories to lists. Swiping a page retitles the
 * top bar, rebuilds the drawer for that story and retints the bar. Tapping a drawer entry leaves
 * the page unchanged and instead posts an EventBean over EventBus with the entry number and the
 * current story's title.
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
import com.pridero.readlibrary.adapter.MenuAdapter;
import com.pridero.readlibrary.adapter.SelfFragmentAdapter;
import com.pridero.readlibrary.base.BaseActivity;
import com.pridero.orallanguagelibrary.base.OnItemClickListener;
import com.pridero.readlibrary.bean.EnStoryBean;
import com.pridero.readlibrary.bean.EventBean;
import com.pridero.readlibrary.utils.StatusBarCompat;
import com.pridero.readlibrary.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArchaismActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener<EnStoryBean.StoryBean.ContentBean> {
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
     * Story on the current page; setMuneData and setTopColor both read it, and it stays null until
     * data with at least one story arrives.
     */
    private EnStoryBean.StoryBean storyBean;
    
    private EnStoryBean bean;
    /**
     * Holds the ContentBean entries of a single story, not whole stories.
     */
    private MenuAdapter menuAdapter;
    /**
     * List handed to the pager adapter; initData appends to it, so a repeated call adds the
     * stories again.
     */
    private List<EnStoryBean.StoryBean> lists = new ArrayList<>();
    private SelfFragmentAdapter adapter;
    private ArchaismHandler handler;
    private String cid;
    private String bookName;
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
        handler = new ArchaismHandler(this);
        initView();
        // When StringUtil.isEmpty reports the extra empty, bid keeps 0; any other text must parse
        // as an int or parseInt throws NumberFormatException.
        if (!StringUtil.isEmpty(getIntent().getStringExtra("unitId")))
            bid = Integer.parseInt(getIntent().getStringExtra("unitId"));
        cid = getIntent().getStringExtra("cid");
        bookName = getIntent().getStringExtra("bookName");
        // initData runs here only for a non-empty result; otherwise loading continues on the
        // handler's message 4.
        String data = DataManager.getInstance().getUnitData(1, cid, bid, handler);
        if (!StringUtil.isEmpty(data)) {
            initData(data);
        }
    }

    private void initView() {
        topText = findViewById(R.id.top);
        meunRight = findViewById(R.id.meunRight);
        StatusBarCompat.setPaingTop(ArchaismActivity.this, topText);
        StatusBarCompat.setPaingTop(ArchaismActivity.this, meunRight);
        top_left = findViewById(R.id.top_left);
        top_left.setOnClickListener(this);
        top_right_icon = findViewById(R.id.top_right_icon);
        top_right_icon.setImageResource(R.mipmap.top_right);
        top_right_icon.setOnClickListener(this);
        top_center_text = findViewById(R.id.top_center_text);
        // Placeholder title, replaced by initData once data arrives.
        top_center_text.setText("古国文学");
        indexEnStory = findViewById(R.id.indexEnStory);

        drawerLayout = findViewById(R.id.drawerLayout);
        //去除黑色的遮罩层
        drawerLayout.setScrimColor(0x00ffffff);
        muneTitle = findViewById(R.id.muneTitle);
        muneGuanBi = findViewById(R.id.muneGuanBi);
        muneGuanBi.setOnClickListener(this);
        muneRecyclerView = findViewById(R.id.muneRecyclerView);
        menuAdapter = new MenuAdapter();
        muneRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        muneRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);
        viewPager = findViewById(R.id.viewPager);
        // The last argument, 4, is the same type value DwActivity routes to this screen.
        adapter = new SelfFragmentAdapter(getSupportFragmentManager(), lists, 4);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                storyBean = lists.get(position);
                // setBottomIndex moves the highlight to 0, and setMuneData then rebuilds the
                // drawer for the new story, also with entry 0 highlighted.
                setBottomIndex(storyBean.getIndex(), 0);
                top_center_text.setText(storyBean.getTitle());
                setMuneData();
                setTopColor();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * With at least one story, the first one sets colors, drawer entries and the bar title. With
     * no stories and storyBean still null, the unit's own title goes to the bar and the drawer
     * heading. The counter always resets to "1/" followed by the total.
     */
    private void initData(String data) {
        bean = EnStoryBean.jsonArchismObject(data);
        if (bean != null) {
            if (bean.getData().size() > 0) {
                storyBean = bean.getData().get(0);
                setTopColor();
                setMuneData();
            }
            // storyBean may still hold a story from an earlier call even when this data has no
            // stories, and then its title is kept.
            if (storyBean != null) {
                top_center_text.setText(storyBean.getTitle());
            } else {
                top_center_text.setText(bean.getTitle());
                muneTitle.setText(bean.getTitle());
            }
            lists.addAll(bean.getData());
            adapter.notifyDataSetChanged();
            indexEnStory.setText("1/" + bean.getAllIndex());
        }
    }

    /**
     * Needs storyBean to be non-null; both callers assign it first. The drawer heading is the
     * story's title, not the unit's.
     */
    private void setMuneData() {
        menuAdapter.clear();
        menuAdapter.addAll(storyBean.getBeans());
        menuAdapter.setIndex(0);
        menuAdapter.notifyDataSetChanged();
        muneTitle.setText(storyBean.getTitle());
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

    private void setTopColor() {
        if (storyBean != null) {
            top_left.setColorFilter(Color.parseColor(storyBean.getTextColor()));
            top_right_icon.setColorFilter(Color.parseColor(storyBean.getTextColor()));
            top_center_text.setTextColor(Color.parseColor(storyBean.getTextColor()));
            indexEnStory.setTextColor(Color.parseColor(storyBean.getTextColor()));
        }
    }


    /**
     * Unlike the counter alone, this also moves the drawer highlight to menuIndex; page changes
     * pass 0.
     */
    public void setBottomIndex(int index, int menuIndex) {
        indexEnStory.setText(index + "/" + bean.getAllIndex());
        menuAdapter.setIndex(menuIndex);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Empty override, so pointer capture changes have no effect here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * A tap on the entry that is already highlighted is ignored. The page does not change; the
     * event carries getTitleName() minus one, so an entry with titleName 3 posts 2, together with
     * the title of the story in lists at the pager's current item.
     */
    @Override
    public void onClick(EnStoryBean.StoryBean.ContentBean moduleList, View view, int position) {
        if (menuAdapter.getIndex() != position) {
            menuAdapter.setIndex(position);
            menuAdapter.notifyDataSetChanged();
            drawerLayout.closeDrawer(Gravity.RIGHT);
            EventBus.getDefault().post(new EventBean(moduleList.getTitleName()-1, lists.get(viewPager.getCurrentItem()).getTitle()));
        }

    }

    /**
     * Holds the activity only weakly; on message 4 it repeats the DataManager request and feeds
     * the result to initData.
     */
    class ArchaismHandler extends Handler {
        WeakReference<ArchaismActivity> weakReference;

        public ArchaismHandler(ArchaismActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ArchaismActivity activity = weakReference.get();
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
