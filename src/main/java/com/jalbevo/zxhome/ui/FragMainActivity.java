/*
 * Runs the app's home screen: a pager with two pages, primary school at index 0 and middle school
 * at the last index, and three top tabs for primary, junior and senior. onCreate loads the stored
 * stage choice into static Constant fields, seeds default middle-school records, sets the
 * orientation by device type and finds the views; the pages are only attached later, when
 * successFul is called with a JSON string. Each tab click first saves the outgoing stage's record,
 * then restyles the tabs, stores the new choice and posts EventBus events so the pages refresh.
 * EventBus events also show or hide a grade-picker overlay.
 */
package com.jalbevo.zxhome.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.xxviedo.utils.Constant;
import com.example.yyfunction.utils.NetWorkUtil;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.activity.SettingActivity;
import com.pridero.library2019.base.BaseHomeActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.CustomerUtils;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.jalbevo.zxhome.R;
import com.jalbevo.zxhome.even.EvenBean;
import com.jalbevo.zxhome.ui.adapter.FragMainAdapter;
import com.jalbevo.zxhome.ui.fragment.MainHomeFragment;
import com.jalbevo.zxhome.ui.fragment.ZxFragment;
import com.jalbevo.zxhome.widget.NoSlidingViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/activity")
public class FragMainActivity extends BaseHomeActivity implements View.OnClickListener {
    /**
     * Read once, when the activity object is built, so it holds whatever MyApplication.mContext
     * was at that moment; it is used for preferences and px-to-sp conversions.
     */
    private Context context = MyApplication.mContext;
    private NoSlidingViewPager newMainViewPager;
    /**
     * Assigned in onCreate; successFul writes its preferences through this reference.
     */
    public static FragMainActivity instance;
    private FragMainAdapter adapter;
    /**
     * Must be set before initView runs, because initView reads it for the background colour and
     * the padding; mainEvent ignores every EvenBean while it is true.
     */
    public boolean isPad;
    /**
     * Set to true by the newmain_show event; onClick only hides the overlay while it is true.
     */
    private boolean isGradeSel = false;
    private RelativeLayout newMainLayout, maintabRelLayout;
    private TextView mainLayoutXX, mainLayoutCZ, mainLayoutGZ;
    /**
     * Chooses the preference key that saveData writes. TopTabClick calls saveData before it
     * changes this value, so it always names the stage that was shown before the click.
     */
    private int saveStatus = 0;//0=小学;1=初中，2=高中

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.addActivities(FragMainActivity.this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // The default stage is "1" (middle school) for one package family and "0" for every other
        // one; once a tab click has stored a value, the stored value wins.
        if (AppSigning.getPackName().contains("com.obvovik.zhongxue")) {
            Constant.XX_ZX = SharePreferenceUtils.getString(FragMainActivity.this, "xx_zx_status", "1");
        } else {
            Constant.XX_ZX = SharePreferenceUtils.getString(FragMainActivity.this, "xx_zx_status", "0");
        }
        // "1" means junior and "2" means senior, the same values that TopTabClick writes.
        Constant.ZX_CURRICULUM_GRAD = SharePreferenceUtils.getString(context, "zx_cg_status", "1");
        if (AppSigning.getPackName().contains("com.pridero.math")) {
            Constants.PAY_VERSION = "3.0";
        }
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // Only touches preferences, so it can run before the views exist.
        setZXdefault();
        instance = this;
        // This must come before initView at the end of onCreate, which reads isPad.
        if (CustomUtils.isPad(this)) {
            isPad = true;
            StatusBarUtil.setStatusBarDarkTheme(this, false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            StatusBarUtil.setStatusBarDarkTheme(this, true);
            isPad = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A missing network only produces a toast; startup goes on.
        if (!NetWorkUtil.noteIntent(context)) {
            ToastUtils.showShort(context, "无法连接到网络！");
        }
        // No adapter is attached here. adapter stays null until successFul calls addPageFragment,
        // and TopTabClick checks for that.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmain;
    }

    @Override
    protected void successFul(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString returns an empty string when the key is absent, and that empty string is
            // stored.
            String timestp = jsonObject.optString("timestp");
            SharePreferenceUtils.setString(instance, "timestp", timestp);
            if (AppSigning.getPackName().contains("com.obvovik.xiaoxue")) {
                String home = jsonObject.optString("home");
                SharePreferenceUtils.setString(instance, "home", home);
            } else {
                // Packages other than com.obvovik.xiaoxue always store "catalog_xx", whatever the
                // response holds.
                SharePreferenceUtils.setString(instance, "home", "catalog_xx");
            }
        } catch (JSONException e) {
            // A parse failure in the constructor writes neither key, but the pages are still built
            // below.
            e.printStackTrace();
        }
        addPageFragment();
    }

    @Override
    public void setCheckViewShowHid() {
        // This can be called before initView has run; it does nothing until both views exist.
        if (newMainViewPager == null || maintabRelLayout == null)
            return;
        // INVISIBLE hides the tab bar but keeps its space in the layout.
        if (TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN)) {
            maintabRelLayout.setVisibility(View.INVISIBLE);
        } else {
            maintabRelLayout.setVisibility(View.VISIBLE);
        }
    }

    private void addPageFragment() {
        // Page order matters: the code reaches the middle-school page as getCount() - 1, which
        // with these two pages is 1.
        List<Fragment> alFregment = new ArrayList<Fragment>();
        Fragment mainHomeFragment = new MainHomeFragment();//加入主页fragment
        alFregment.add(mainHomeFragment);
        ZxFragment mainFragment = new ZxFragment();
        alFregment.add(mainFragment);
        adapter = new FragMainAdapter(getSupportFragmentManager(), alFregment);
        newMainViewPager.setAdapter(adapter);
        // isPackageName may already move the pager to the last page; the CHECK_IN branch below
        // then overrides that choice based on the package.
        isPackageName();
        if (TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN)) {
            if (AppSigning.getPackName().contains("com.obvovik.zhongxue")) {
                newMainViewPager.setCurrentItem(adapter.getCount() - 1, false);//选中中学选项
            } else {
                newMainViewPager.setCurrentItem(0, false);//选中小学
            }
        }
    }

    private void initView() {
        if (isPad) {
            findViewById(R.id.rl_home_center).setBackgroundColor(Color.parseColor("#070a2b"));
        }
        newMainLayout = (RelativeLayout) findViewById(R.id.newMainLayout);
        newMainLayout.setOnClickListener(this);
        newMainViewPager = (NoSlidingViewPager) findViewById(R.id.newMainViewPager);
        // A limit of 4 is more than the page count, so both pages stay alive.
        newMainViewPager.setOffscreenPageLimit(4);
        // Consuming every touch blocks swiping, so pages change only through setCurrentItem.
        newMainViewPager.setOnTouchListener((v, event) -> true);
        mainLayoutXX = (TextView) findViewById(R.id.mainLayoutXX);
        mainLayoutCZ = (TextView) findViewById(R.id.mainLayoutCZ);
        mainLayoutGZ = (TextView) findViewById(R.id.mainLayoutGZ);
        mainLayoutXX.setOnClickListener(new TopTabClick());
        mainLayoutCZ.setOnClickListener(new TopTabClick());
        mainLayoutGZ.setOnClickListener(new TopTabClick());
        // On a pad the bar gets dp_44 of left padding and the status-bar height at the top; on a
        // phone it gets the status-bar height plus dp_10 at the top.
        if (isPad) {
            findViewById(R.id.topNewMain).setPadding(((int) getResources().getDimension(R.dimen.dp_44)),
                    StatusBarUtil.getStatusBarHeight(this), 0, 0);
        } else {
            findViewById(R.id.topNewMain).setPadding(0, ((int) (StatusBarUtil.getStatusBarHeight(this) + getResources().getDimension(R.dimen.dp_10))), 0, 0);
        }
        maintabRelLayout = (RelativeLayout) findViewById(R.id.maintabRelLayout);
    }


    /**
     * Acts on the stored stage, not on the package. For any value other than "0" it seeds a
     * primary record if none exists, selects the last page, and highlights the junior or senior
     * tab while setting saveStatus to match. For "0" it changes nothing, so the pager stays on
     * page 0 and saveStatus stays 0.
     */
    private void isPackageName() {
        if (!TextUtils.equals("0", Constant.XX_ZX)) {
            // The seeded record is always grade 3, with letter and term taken from isNextTerm. In
            // March, for example, it is 三年级下册&b&3&2&0.
            if (TextUtils.isEmpty(SharePreferenceUtils.getString(context, "xx_data_save", ""))) {
                StringBuffer sb = new StringBuffer();
                if (isNextTerm()) {
                    sb.append("三年级下册");
                    sb.append("&");
                    sb.append("b");
                    sb.append("&");
                    sb.append("3");
                    sb.append("&");
                    sb.append(2);
                    sb.append("&");
                    sb.append("0");
                } else {
                    sb.append("三年级上册");
                    sb.append("&");
                    sb.append("a");
                    sb.append("&");
                    sb.append("3");
                    sb.append("&");
                    sb.append(1);
                    sb.append("&");
                    sb.append("0");
                }
                SharePreferenceUtils.setString(context, "xx_data_save", sb.toString());
            }
            newMainViewPager.setCurrentItem(adapter.getCount() - 1, false);//选中中学选项
            setTabStyle();
            // Any value other than "1" is treated as senior.
            if (TextUtils.equals("1", Constant.ZX_CURRICULUM_GRAD)) {
                saveStatus = 1;
                mainLayoutCZ.setTextSize(UIUtils.px2sp(context, 52));
                mainLayoutCZ.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.main_sel));
            } else {
                saveStatus = 2;
                mainLayoutGZ.setTextSize(UIUtils.px2sp(context, 52));
                mainLayoutGZ.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.main_sel));
            }
        }

    }

    /**
     * 初始化中学的默认数据
     */
    private void setZXdefault() {
        // With the false default, both the junior and senior records are rewritten on every
        // onCreate until isFirstLogin has been stored as true; after that they are rewritten only
        // when both are empty.
        boolean isFirstLogin = SharePreferenceUtils.getBoolean(this, "isFirstLogin", false);
        String cz_data_save = SharePreferenceUtils.getString(this, "cz_data_save", "");
        String gz_data_save = SharePreferenceUtils.getString(this, "gz_data_save", "");
        if (!isFirstLogin || (TextUtils.isEmpty(cz_data_save) && TextUtils.isEmpty(gz_data_save))) {
            StringBuffer csb = new StringBuffer();
            StringBuffer gsb = new StringBuffer();
            int xueqi = 1;
            String a = "a";
            if (isNextTerm()) {
                csb.append("初一下册");
                csb.append("&");
                gsb.append("高一下册");
                gsb.append("&");
                a = "b";
                xueqi = 2;
            } else {
                csb.append("初一上册");
                csb.append("&");
                gsb.append("高一上册");
                gsb.append("&");
            }
            // In October the two records become 初一上册&a&7&1&0 and 高一上册&a&10&1&9; they differ only
            // in title, grade (7 or 10) and final id (0 or 9).
            csb.append(a);
            csb.append("&");
            csb.append("7");
            csb.append("&");
            csb.append(xueqi);
            csb.append("&");
            csb.append("0");

            gsb.append(a);
            gsb.append("&");
            gsb.append("10");
            gsb.append("&");
            gsb.append(xueqi);
            gsb.append("&");
            gsb.append("9");

            SharePreferenceUtils.setString(context, "cz_data_save", csb.toString());
            SharePreferenceUtils.setString(context, "gz_data_save", gsb.toString());
        }
    }

    /**
     * Parses the month from before 月 and the day from between 月 and 日 in the DateUtils string. For
     * 7月6日 the month is 7 and the day 6, so the result is false; 3月1日 gives true. A string without
     * those markers makes substring or parseInt throw.
     */
    public boolean isNextTerm() {//2月至7月5日为下册
        String todayDateTimes = DateUtils.getTodayDateTimes();
        int month = Integer.parseInt(todayDateTimes.substring(0, todayDateTimes.indexOf("月")));
        int day = Integer.parseInt(todayDateTimes.substring(todayDateTimes.indexOf("月") + 1, todayDateTimes.indexOf("日")));
        if ((month >= 2 && month <= 6) || (month == 7 && day >= 1 && day <= 5)) {
            return true;
        } else {
            return false;
        }
    }

    private class TopTabClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // This must run before saveStatus changes, so that the outgoing stage's record goes to
            // its own key.
            saveData();
            setTabStyle();
            // Snapshots of the old values, compared after the update to decide which refresh event
            // to post.
            String xxzxstatus = Constant.XX_ZX;//小学/中学状态
            String gradstatus = Constant.ZX_CURRICULUM_GRAD;//中学年级
            int id = v.getId();
            if (id == R.id.mainLayoutXX) {
                saveStatus = 0;
                Constant.XX_ZX = "0";
                mainLayoutXX.setTextSize(UIUtils.px2sp(context, 52));
                mainLayoutXX.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.main_sel));
            } else if (id == R.id.mainLayoutCZ) {
                saveStatus = 1;
                Constant.XX_ZX = "1";
                Constant.ZX_CURRICULUM_GRAD = "1";
                mainLayoutCZ.setTextSize(UIUtils.px2sp(context, 52));
                mainLayoutCZ.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.main_sel));
            } else if (id == R.id.mainLayoutGZ) {
                saveStatus = 2;
                Constant.XX_ZX = "1";
                Constant.ZX_CURRICULUM_GRAD = "2";
                mainLayoutGZ.setTextSize(UIUtils.px2sp(context, 52));
                mainLayoutGZ.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.main_sel));
            }
            // The choice is stored even when there is no adapter yet, so the next onCreate
            // restores it.
            SharePreferenceUtils.setString(context, "xx_zx_status", Constant.XX_ZX);
            SharePreferenceUtils.setString(context, "zx_cg_status", Constant.ZX_CURRICULUM_GRAD);
            // Before successFul has built the pages, a click only updates the tabs and the
            // preferences: no page switch and no event.
            if (adapter == null) {
                return;
            }
            // A stage change switches the page and posts the matching update event. Switching
            // between junior and senior within middle school posts only update_zxmain. Clicking
            // the already-selected primary tab posts nothing.
            if (!TextUtils.equals(xxzxstatus, Constant.XX_ZX)) {
                if (TextUtils.equals("1", Constant.XX_ZX)) {
                    newMainViewPager.setCurrentItem(adapter.getCount() - 1, false);//选中中学选项
                    EventBus.getDefault().post(new EvenBean("update_zxmain"));
                } else {
                    newMainViewPager.setCurrentItem(0, false);//选中小学选项
                    EventBus.getDefault().post(new EvenBean("update_main"));
                }
            } else {
                if (!TextUtils.equals(gradstatus, Constant.ZX_CURRICULUM_GRAD) && TextUtils.equals("1", Constant.XX_ZX)) {
                    EventBus.getDefault().post(new EvenBean("update_zxmain"));
                }
            }

        }
    }

    /**
     * Resets all three tabs to the unselected look: no underline drawable and 34 px converted to
     * sp. Callers then enlarge the chosen tab to 52 and add main_sel.
     */
    private void setTabStyle() {
        mainLayoutXX.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mainLayoutCZ.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mainLayoutGZ.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mainLayoutXX.setTextSize(UIUtils.px2sp(context, 34));
        mainLayoutCZ.setTextSize(UIUtils.px2sp(context, 34));
        mainLayoutGZ.setTextSize(UIUtils.px2sp(context, 34));
    }

    /**
     * Rebuilds the outgoing stage's record from the last-used keys titleName, abc, nianji, xueqi
     * and xueqi_id, each followed by &. The stored nianji must fit the stage: senior accepts 10 to
     * 12, junior 7 to 9 or 13, primary anything below 7. Any other value writes fixed defaults
     * instead.
     */
    private void saveData() {
        String tabId = "xx_data_save";
        if (saveStatus == 1) {
            tabId = "cz_data_save";
        }
        if (saveStatus == 2) {
            tabId = "gz_data_save";
        }
        StringBuffer sb = new StringBuffer();
        if (saveStatus == 2) {
            // When the key is absent, 10 is read, so a senior record falls into the stored-values
            // branch with its own defaults.
            int nj = SharePreferenceUtils.getInt(context, "nianji", 10);
            if (nj < 10 || nj >= 13) {
                sb.append("高一上册");
                sb.append("&");
                sb.append("a");
                sb.append("&");
                sb.append(10);
                sb.append("&");
                sb.append(1);
                sb.append("&");
                sb.append(7);
                sb.append("&");
            } else {
                sb.append(SharePreferenceUtils.getString(context, "titleName", "高一上册"));//年级段
                sb.append("&");
                sb.append(SharePreferenceUtils.getString(context, "abc", "a"));
                sb.append("&");
                sb.append(SharePreferenceUtils.getInt(context, "nianji", 10));
                sb.append("&");
                sb.append(SharePreferenceUtils.getInt(context, "xueqi", 1));
                sb.append("&");
                sb.append(SharePreferenceUtils.getInt(context, "xueqi_id", 9));
                sb.append("&");
            }
        } else if (saveStatus == 1) {
            int nj = SharePreferenceUtils.getInt(context, "nianji", 7);
            // Example: saveStatus 1 with nianji 11 fails this test and writes 初一上册&a&7&1&0&.
            if (nj < 7 || (nj >= 10 && nj != 13)) {
                sb.append("初一上册");
                sb.append("&");
                sb.append("a");
                sb.append("&");
                sb.append(7);
                sb.append("&");
                sb.append(1);
                sb.append("&");
                sb.append(0);
                sb.append("&");
            } else {
                sb.append(SharePreferenceUtils.getString(context, "titleName", "初一上册"));//年级段
                sb.append("&");
                sb.append(SharePreferenceUtils.getString(context, "abc", "a"));
                sb.append("&");
                sb.append(SharePreferenceUtils.getInt(context, "nianji", 7));
                sb.append("&");
                sb.append(SharePreferenceUtils.getInt(context, "xueqi", 1));
                sb.append("&");
                sb.append(SharePreferenceUtils.getInt(context, "xueqi_id", 0));
                sb.append("&");
            }
        } else {
            // nianji is shared by all three stages, so a grade left from middle school (7 or
            // above) resets the primary record to grade 3.
            int nj = SharePreferenceUtils.getInt(context, "nianji", 3);
            if (nj < 7) {
                sb.append(SharePreferenceUtils.getString(context, "titleName", "三年级上册"));//年级段
                sb.append("&");
                sb.append(SharePreferenceUtils.getString(context, "abc", "a"));
                sb.append("&");
                sb.append(SharePreferenceUtils.getInt(context, "nianji", 3));
                sb.append("&");
                sb.append(SharePreferenceUtils.getInt(context, "xueqi", 1));
                sb.append("&");
                sb.append(SharePreferenceUtils.getInt(context, "xueqi_id", 0));
                sb.append("&");
            } else {
                sb.append("三年级上册");
                sb.append("&");
                sb.append("a");
                sb.append("&");
                sb.append(3);
                sb.append("&");
                sb.append(1);
                sb.append("&");
                sb.append(0);
                sb.append("&");
            }
        }
        StringBuffer xxsb = new StringBuffer();
        // Each position is -1 if it was never stored, so a fresh primary record ends in
        // 三年级上册&a&3&1&0&-1,-1,-1.
        xxsb.append(SharePreferenceUtils.getInt(this, "bookposition0", -1));//上次保存的书本位置
        xxsb.append(",");
        xxsb.append(SharePreferenceUtils.getInt(this, "bookposition1", -1));
        xxsb.append(",");
        xxsb.append(SharePreferenceUtils.getInt(this, "bookposition2", -1));
        sb.append(xxsb.toString());
        Log.d("test", tabId + "保存数据:" + sb.toString());
        SharePreferenceUtils.setString(context, tabId, sb.toString());
    }

    // 隐藏，选择年级
    @Override
    public void onClick(View v) {
        // Tapping the overlay background hides it only while isGradeSel is set. The notice is
        // posted as a plain String, not as an EvenBean.
        if (v.getId() == R.id.newMainLayout) { // 选择年级的背景页
            if (isGradeSel) {
                newMainLayout.setVisibility(View.GONE);
                EventBus.getDefault().post("gradesel_hid");
            }
        }
    }

    // 退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For every key this returns false without calling super. For back, it only shows the
        // confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("退出学习");
            dialog.setMessage("您确定要退出学习吗？");
            // setButton fills the positive button and setButton2 the negative one, which matches
            // the cases in the listener below.
            dialog.setButton("是的", listener);
            dialog.setButton2("不退出", listener);
            dialog.show();
        }
        return false;
    }

    /**
     * Only the positive button closes the activity; the negative one just lets the dialog close.
     */
    DialogInterface.OnClickListener listener = (dialog, which) -> {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                break;
            case DialogInterface.BUTTON_POSITIVE:
                finish();
                break;
        }
    };

    /**
     * Subscribing to Object means this receives every event on the bus, including this class's own
     * posts; anything that is not matched is ignored. String events are handled on pads too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(Object bean) {
        if (bean instanceof EvenBean && !isPad) {
            if ("newmain_show".equals(((EvenBean) bean).getCode())) {
                newMainLayout.setVisibility(View.VISIBLE);
                isGradeSel = true;
            }
            if ("newmain_hid".equals(((EvenBean) bean).getCode())) {
                newMainLayout.setVisibility(View.GONE);
                isGradeSel = false;
                EventBus.getDefault().post(new EvenBean("update_coach"));
            }
            // startupCheck runs only while the startupcheck flag is true.
            if ("get_security".equals(((EvenBean) bean).getCode()) && startupcheck) {
                startupCheck();
            }
            if ("goto_setting".equals(((EvenBean) bean).getCode())) {
                startActivity(new Intent(this, SettingActivity.class));
            }
        }
        if (bean instanceof String) {
            // Re-selects the page from the current Constant.XX_ZX and posts the same refresh event
            // that a tab click would.
            if (TextUtils.equals("grade_segment_switching", bean.toString())) {
                if (TextUtils.equals("1", Constant.XX_ZX)) {
                    newMainViewPager.setCurrentItem(adapter.getCount() - 1, false);//选中中学选项
                    EventBus.getDefault().post(new EvenBean("update_zxmain"));
                } else {
                    newMainViewPager.setCurrentItem(0, false);//选中小学选项
                    EventBus.getDefault().post(new EvenBean("update_main"));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreate, so no further events reach this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the base handling, the result is passed to CustomerUtils.setPermResult with a
        // fixed first argument of 1.
        CustomerUtils.setPermResult(1, requestCode, permissions, grantResults);
    }
}
