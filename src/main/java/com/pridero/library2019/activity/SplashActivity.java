/*
 * Shows a swipeable guide on first launch, or otherwise a logo for two seconds, and then opens the
 * home screen. First launch is decided by a "splash" boolean in shared preferences. The guide path
 * builds one image page and one dot per drawable, asks PermissionManager for storage permission,
 * and sets the flag only when the last page is tapped. Both paths end in skipHomePage, which
 * starts the main activity by class name and finishes this one. The timer is kept in a field so
 * onDestroy can cancel a pending jump.
 */
package com.pridero.library2019.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.example.library2019.R;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.adapter.SplashVpAdapter;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PermissionManager;
import com.pridero.library2019.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    private ViewPager mVpSplash;
    private LinearLayout mLlSplash;
    private ImageView mIvSplash;
    /**
     * There are four pages; the last one gets the click that ends the guide, and the dot count
     * follows this length.
     */
    private static int[] mIv = {R.drawable.yindaoye1,R.drawable.yindaoye2,R.drawable.yindaoye1,R.drawable.yindaoye2};
    private List<ImageView> mImageViews;
    private boolean isOpen = false;
    private Timer mTimer;
    private ImageView[] mDotViews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdk_splash);
          mVpSplash = findViewById(R.id.vp_splash);
          mLlSplash = findViewById(R.id.ll_splash);
          mIvSplash = findViewById(R.id.iv_splash);
        // FileUtils launch-count entries are written and deleted on every start, before either
        // path is chosen.
        FileUtils.setNumToFile("umeng_startNumber");
        FileUtils.deleteFile("umeng_FuFeiYeQiDongCiShu");
        PermissionManager properMissionPersimion = new PermissionManager();
        boolean boo= SharePreferenceUtils.getBoolean(MyApplication.mContext,"splash",false);
        // The guide shows while the preference is still false; otherwise the logo path runs.
        if (!boo&&!isOpen){
            mIvSplash.setVisibility(View.GONE);
            initViewPager();
            initDots();
            SplashVpAdapter splashVpAdapter = new SplashVpAdapter(mImageViews);
            mVpSplash.setAdapter(splashVpAdapter);
            mVpSplash.setOnPageChangeListener(this);
            // Storage permission is requested only on the guide path.
            properMissionPersimion.getStoragePermission(this);
        }else{
            mVpSplash.setVisibility(View.GONE);
            mVpSplash.setVisibility(View.GONE);
            initImage();
        }
    }

    private void initHW(){
    }
    private void initImage() {
        mIvSplash.setImageResource(R.drawable.logo);
        // run() fires on the Timer's own thread 2000 ms after scheduling.
        Timer timer = new Timer();
        mTimer = timer;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                skipHomePage();
            }
        };
        timer.schedule(timerTask,2000);
    }

    private void initViewPager() {
        // One LayoutParams instance is shared by every page.
        ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
        mImageViews = new ArrayList<>();
        for (int i = 0;i < mIv.length ; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(lp);
            iv.setImageResource(mIv[i]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageViews.add(iv);
            // Only the last page is clickable, so the flag stays false, and the guide returns,
            // until the user taps it.
            if(i == mIv.length-1){
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharePreferenceUtils.setBoolean(MyApplication.mContext,"splash",true);
                        skipHomePage();
                    }
                });
            }
        }
    }

    private void skipHomePage() {
        // The target class is named by a string, so renaming it breaks this only at runtime.
        ComponentName componentName = new ComponentName(MyApplication.mContext.getPackageName(),
                "com.pridero.home.activity.MainActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        startActivity(intent);
        finish();
    }

    private void initDots() {
        // The sizes are in pixels: 20x20 dots with 10 px margins on the left and right.
        LinearLayout.LayoutParams dotParam = new LinearLayout.LayoutParams(20,20);
        dotParam.setMargins(10,0,10,0);
        // The array is sized from mIv while the loop runs over mImageViews; both hold 4, provided
        // initViewPager ran first.
        mDotViews = new ImageView[mIv.length];
        for (int i = 0; i < mImageViews.size(); i++){
            ImageView dotView = new ImageView(this);
            dotView.setLayoutParams(dotParam);
            dotView.setImageResource(R.drawable.dotselector);
            // Dot 0 starts selected to match the first page.
            if (i == 0){
                dotView.setSelected(true);
            }else{
                dotView.setSelected(false);
            }
            mDotViews[i] = dotView;
            mLlSplash.addView(dotView);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending skipHomePage from starting the home screen after this
        // activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Exactly one dot is selected; for example, i = 2 selects dot 2 and clears dots 0, 1 and
        // 3. mDotViews exists only on the guide path, which is also the only path that registers
        // this listener.
        for (int j = 0;j<mDotViews.length;j++){
            if (i == j){
                mDotViews[j].setSelected(true);
            }else{
                mDotViews[j].setSelected(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
