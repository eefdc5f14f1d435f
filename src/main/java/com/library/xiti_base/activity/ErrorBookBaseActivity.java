/*
 * Hosts an ErrorBookFragment, passing it the canList text from the intent and whether it was
 * opened outside main mode. It reloads the fragment when EventBus delivers one of two refresh
 * codes. The activity registers with EventBus in onCreate and unregisters in onDestroy. A back-key
 * press is first passed to the fragment's goBack.
 */
package com.library.xiti_base.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;

import butterknife.ButterKnife;

import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.xxsx.course.bean.SxEventCode;
import com.library.xiti_base.R;
import com.library.xiti_base.fragment.ErrorBookFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorBookBaseActivity extends BaseActivity {

    private Context mContext;
    String countText;
    /**
     * The bid from the launching intent; the fragment receives it only when isMain is false.
     */
    String mBid;
    private boolean isMain = false;

    ErrorBookFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_error_book);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this,true);

        ButterKnife.bind(this);
        mContext = this;
        mBid = getIntent().getStringExtra("bid");
        countText = getIntent().getStringExtra("canList");
        isMain =getIntent().getBooleanExtra("isMain", false);
        // Outside main mode the root layout gets a solid background color.
        if(!isMain){
            findViewById(R.id.errActLayout).setBackgroundColor(Color.parseColor("#5b71fb"));
        }
        initFragment();
    }

    private void initFragment() {
        fragment = new ErrorBookFragment();
        // The second argument is the inverse of isMain, so the fragment is told when it was not
        // opened from the main screen.
        fragment.setData(countText, !isMain);
        getSupportFragmentManager().beginTransaction().add(R.id.errorBookFragment, fragment).commit();
    }

    /**
     * Runs on the main thread and ignores events that are not SxEventCode. refreshData and
     * refreshHomeAdapter are handled the same way: outside main mode the fragment's mbid is reset
     * to the intent's bid, then initData reloads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modeEvent(Object event){
        if(event instanceof SxEventCode){
            SxEventCode sxEventCode = (SxEventCode) event;
            if(TextUtils.equals(sxEventCode.getCode(), SxEventCode.refreshData.getCode())){
                if(fragment != null){
                    if(!isMain){
                        fragment.mbid = mBid;
                    }
                    fragment.initData();
                }
            }
            if(TextUtils.equals(sxEventCode.getCode(), SxEventCode.refreshHomeAdapter.getCode())){
                if(fragment != null){
                    if(!isMain){
                        fragment.mbid = mBid;
                    }
                    fragment.initData();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After goBack the back key still reaches super.onKeyDown, so the default back handling
        // also runs.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(fragment!=null){
                fragment.goBack();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
