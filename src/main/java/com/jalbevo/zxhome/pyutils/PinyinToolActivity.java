/*
 * Builds a three-page pinyin chart screen entirely in code: a title bar, a strip of three tab
 * labels, and a ViewPager holding ShengMuFragment, YunMuFragment and ZhengTiFragment in that
 * order. Tab taps and swipes both reach onPageSelected, which keeps the highlighted tab in step
 * with the page. The activity owns one Handler that it shares with all three fragments. Adapters
 * post per-position messages to it, and it reposts each one every 200 ms to step a play-state
 * icon. A loop ends only when its message is removed or the activity is destroyed.
 */
package com.jalbevo.zxhome.pyutils;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UIUtils;
import com.jalbevo.zxhome.R;
import com.jalbevo.zxhome.pyutils.fragment.ShengMuFragment;
import com.jalbevo.zxhome.pyutils.fragment.YunMuFragment;
import com.jalbevo.zxhome.pyutils.fragment.ZhengTiFragment;
import com.obvovik.xxyw.adapter.VPFragmentAdapter;
import com.obvovik.xxyw.interfaces.TitleClickInterface;
import com.obvovik.xxyw.utils.Constant;
import com.obvovik.xxyw.utils.singleclick.SingleClick;
import com.obvovik.xxyw.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class PinyinToolActivity extends BaseActivity{

    private TextView[] titles = new TextView[3];
    private ViewPager viewPager;
    /**
     * Animation frames in display order. The handler picks one with arg1 % 3.
     */
    private final int[] playstateIcol = new int[]{
            R.mipmap.sz_play1,R.mipmap.sz_play2,R.mipmap.sz_play3};


    // Cycles the play-state icon through its frames every 200 ms
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 counts frames shown so far: 0 gives sz_play1, 1 gives sz_play2, 2 gives
            // sz_play3, and 3 gives sz_play1 again. obj must be the ImageView to update.
            int arg1 = msg.arg1;
            ImageView playStateIcon = (ImageView) msg.obj;
            playStateIcon.setBackground(BitMapUtils.getDrawable(PinyinToolActivity.this, playstateIcol[arg1 % 3]));
            // Reposting with the same what and arg1+1 keeps the loop running. It stops only when
            // messages with this what are removed, as the adapter does, or when onDestroy clears
            // the queue.
            Message message = Message.obtain();
            message.what = msg.what;
            message.arg1 = arg1 + 1;
            message.obj = msg.obj;
            PinyinToolActivity.this.mHandler.sendMessageDelayed(message, 200);
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.a35a6f2));
        // On pads the screen is held in landscape.
        if (Constant.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        initView();
        // Highlights the first tab. This must follow initView, which fills the titles array.
        setVPTitle(0);
    }

    private void initView() {
        LinearLayout baseLayout = new LinearLayout(this);
        baseLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        baseLayout.setBackgroundColor(getResources().getColor(R.color.f9fafa));
        // Everything below is added to this vertical root from top to bottom: title bar, tab
        // strip, pager.
        setContentView(baseLayout);

        TitleView titleView = new TitleView(this, "汉语拼音", false, true, new TitleClickInterface() {
            @Override
            public void OnClick(View v) {
                if (v.getId() == R.id.titleleft)
                    finishActivity();
            }

            @Override
            public void finishActivity() {
                PinyinToolActivity.this.finish();
            }
        });
        // The title bar is 70 dp high below API 21 and 50 dp from API 21 on.
        int titleHeight = Build.VERSION.SDK_INT<21?70:50;
        titleView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(this, titleHeight)));
        baseLayout.addView(titleView);

        LinearLayout titleLayout = new LinearLayout(this);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The tab strip is 138 dp high on pads and 61 dp otherwise, with 15 dp side padding.
        if (Constant.isPad(this)) {
            titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(this, 138)));
        }else {
            titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(this, 61)));
        }
        titleLayout.setGravity(Gravity.CENTER);
        titleLayout.setPadding(UIUtils.dip2px(this, 15),0,UIUtils.dip2px(this, 15),0);
        baseLayout.addView(titleLayout);

        //声母
        TextView shengmu = new TextView(this);
        shengmu.setGravity(Gravity.CENTER);
        shengmu.setTextSize(COMPLEX_UNIT_SP, UIUtils.px2sp(this, 28));
        // One LayoutParams object is shared by all three tabs, so they always have equal size. It
        // is 155×50 dp on pads; otherwise it is 38 dp high, and 115 dp wide for screen heights up
        // to 1920 or 90 dp wide above that.
        LinearLayout.LayoutParams layoutParams = null;
        if (Constant.isPad(this)) {
            layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(this, 155)
                    , UIUtils.dip2px(this, 50));
        }else {
            if (UIUtils.getScreenH() <= 1920) {
                layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(this, 115)
                        , UIUtils.dip2px(this, 38));
            }else {
                layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(this, 90)
                        , UIUtils.dip2px(this, 38));
            }
        }
        shengmu.setLayoutParams(layoutParams);
        shengmu.setText("声母表");
        // The colours come from a selector, so each tab's text colour follows the selected state
        // set in setVPTitle. The same list is reused for all three tabs.
        ColorStateList colorStateList = getResources().getColorStateList(R.drawable.selector_vptitle_text_white_gray);
        shengmu.setTextColor(colorStateList);
        shengmu.setBackgroundResource(R.drawable.selector_vptitle_bg_blue_gray);
        titleLayout.addView(shengmu);
        titles[0] = shengmu;

        View v = new View(this);
        // Both spacers share these params. On pads they give a fixed 28 dp gap; otherwise weight 1
        // makes the two gaps split the leftover width equally.
        LinearLayout.LayoutParams layoutParams1 = null;
        if (Constant.isPad(this)) {
            layoutParams1 = new LinearLayout.LayoutParams(UIUtils.dip2px(this, 28)
                    , LinearLayout.LayoutParams.MATCH_PARENT);
        }else {
            layoutParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams1.weight = 1;
        }
        v.setLayoutParams(layoutParams1);
        titleLayout.addView(v);

        TextView yunmu = new TextView(this);
        yunmu.setGravity(Gravity.CENTER);
        yunmu.setTextSize(COMPLEX_UNIT_SP, UIUtils.px2sp(this, 28));
        yunmu.setLayoutParams(layoutParams);
        yunmu.setText("韵母表");
        yunmu.setTextColor(colorStateList);
        yunmu.setBackgroundResource(R.drawable.selector_vptitle_bg_blue_gray);
        titleLayout.addView(yunmu);
        titles[1] = yunmu;


        View v1 = new View(this);
        v1.setLayoutParams(layoutParams1);
        titleLayout.addView(v1);

        TextView sys = new TextView(this);
        sys.setGravity(Gravity.CENTER);
        sys.setTextSize(COMPLEX_UNIT_SP, UIUtils.px2sp(this, 28));
        sys.setLayoutParams(layoutParams);
        sys.setText("整体认读音节");
        sys.setTextColor(colorStateList);
        sys.setBackgroundResource(R.drawable.selector_vptitle_bg_blue_gray);
        titleLayout.addView(sys);
        titles[2] = sys;

        viewPager = new ViewPager(this);
        // A ViewPager whose pages are fragments needs a view id, because the fragment manager
        // attaches the pages to it by that id.
        viewPager.setId(R.id.viewpager);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // rebuilds a page.
        viewPager.setOffscreenPageLimit(3);
        baseLayout.addView(viewPager);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParams2);

        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(),getFragments());
        viewPager.setAdapter(vpFragmentAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab clicks both end up here. Updating the titles here is what moves
                // the tab highlight in both cases.
                viewPager.setCurrentItem(position);
                setVPTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        shengmu.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Tab indexes match the page order in getFragments: 0, 1, 2.
                viewPager.setCurrentItem(0);
            }
        });

        yunmu.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        sys.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });
    }
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        ShengMuFragment shengMuFragment = new ShengMuFragment();
        // Every fragment receives the same handler, so all pages animate through this activity's
        // message queue.
        shengMuFragment.setHandler(mHandler);
        fragments.add(shengMuFragment);
        YunMuFragment yunMuFragment = new YunMuFragment();
        yunMuFragment.setHandler(mHandler);
        fragments.add(yunMuFragment);
        ZhengTiFragment zhengTiFragment = new ZhengTiFragment();
        zhengTiFragment.setHandler(mHandler);
        fragments.add(zhengTiFragment);
        return fragments;
    }

    private void setVPTitle(int position) {
        // All tabs are deselected before one is selected, so exactly one shows its selected look.
        // position must be 0 to 2.
        for (TextView title : titles) {
            title.setSelected(false);
        }
        titles[position].setSelected(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message. This stops all icon loops before the views
        // go away.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
