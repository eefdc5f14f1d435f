/*
 * Runs one exercise session from the card_pd route, showing the items through the base exercise
 * activity and building a video fragment for item type "22". On creation it reads the screen and
 * navigation-bar sizes and loads the course menu, noting which row matches the current unit so
 * openMenuList can show it. EventBus events restart the current unit, switch to another book, or
 * move to a menu item. A non-VIP user who picks a non-free item gets a pay box; activity results
 * for the payment screens close it and recheck VIP status. The speech player and video player are
 * released when the activity stops or is destroyed.
 */
package com.example.yyfunction.activity.pd;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.yyfunction.R;
import com.example.yyfunction.activity.TopMuLuActivity;
import com.example.yyfunction.bean.ChooseBookBean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.callback.MuLuCallback;
import com.example.yyfunction.model.TingXieHomeModel;
import com.example.yyfunction.utils.Constant;
import com.example.yyfunction.utils.URLCheckUtil;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;
import com.library.xiti_base_old.activity.XitiBaseKyActivity;
import com.library.xiti_base_old.fragment.BaseXitiPageFragment;
import com.library.xiti_base_old.model.BaseXitiBean;
import com.library.xiti_base_old.model.EnumType;
import com.library.xiti_base_old.model.ItemDataBase;
import com.library.xiti_base.utils.MultiTypeJsonParser;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 口语朗读卡片练习题的基础列表
 */
@Route(path = "/card_pd_xt/MainActivity")
public class SpokenLanguageCardExercisesActivity extends XitiBaseKyActivity {

    /**
     * True when getNavigationBarHeight returns a nonzero height; set once in onCreate.
     */
    public boolean isNavigationBarAvailable = false;
    /**
     * Height in pixels of the default display, read once in onCreate.
     */
    public int heightPixels;
    public SpeechSynthesizerPlayerUtils speechSynthesizerPlayer;
    private CheckVipUtils vipUtils;

    /**
     * Menu rows, headers and items together, replaced by each successful load; while it is still
     * empty, openMenuList does nothing.
     */
    private List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> menuListData = new ArrayList<>();
    /**
     * Index into menuListData of the first row whose nid equals uid; stays 0 if no row matches or
     * the load fails.
     */
    private int nowCheckedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These three setters run before super.onCreate, so the values are already set when the
        // base class's creation code runs.
        setDelayMillis(200);
        setSplitList(false);
        setAccurateProgressMode(true);
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the String and Event subscriber methods below
        // only receive posts while registered.
        EventBus.getDefault().register(this);
        isNavigationBarAvailable = getNavigationBarHeight(this) != 0;
        speechSynthesizerPlayer = SpeechSynthesizerPlayerUtils.getInstance(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        heightPixels = dm.heightPixels;
        getMenuListData();//获取目录或课程数据
    }

    @Override
    protected BaseXitiPageFragment getFragment(ItemDataBase itemDataBase) {
        // Only type "22" maps to a fragment; any other type returns null, and a null type throws
        // NullPointerException in the String switch.
        String singleType = itemDataBase.getType();
        BaseXitiPageFragment fragment = null;
        switch (singleType) {
            case "22":
                fragment = new SpokenLanguageVideoExercisesFragment();
                break;
        }
        return fragment;
    }

    @Override
    protected MultiTypeJsonParser<ItemDataBase> getJsonParser() {
        // The parser picks the target class from each element's "type" field; elements whose type
        // equals the SpokenLanguage type are built as BaseXitiBean.
        return new MultiTypeJsonParser.Builder<ItemDataBase>()
                .registerTypeElementName("type")
                .registerTargetClass(ItemDataBase.class)
                .registerTargetUpperLevelClass(ItemDataBase.class)
                .registerTypeElementValueWithClassType(
                        EnumType.SpokenLanguage.getType(),
                        BaseXitiBean.class)
                .build();
    }

    @Subscribe
    public void handlerMessage(String param) {
        // Value 0 makes deleteChengjiCidUid remove any stored entry for this cid and uid. The
        // activity then starts a fresh copy of itself with the same cid and unit id and finishes,
        // so the new instance replaces this one.
        if (param.equals("reStudyCurrentCourse")) {
            deleteChengjiCidUid(getCid(), getUid(), 0);
            Intent MLIntent = new Intent(this, SpokenLanguageCardExercisesActivity.class);
            MLIntent.putExtra("cid", getCid());
            MLIntent.putExtra("unitId", Integer.parseInt(uid));
            startActivity(MLIntent);
            finish();
        }
    }

    /**
     * Returns the pixel size of the framework dimen navigation_bar_height, or 0 when hasNavBar is
     * false or that dimen is not found.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * Uses the framework bool config_showNavigationBar when it exists; otherwise it assumes a
     * navigation bar whenever the device has no permanent menu key.
     */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            // A "qemu.hw.mainkeys" value of "1" forces no nav bar and "0" forces one; any other
            // value, including an empty string or null (property unreadable or pre-KitKat), keeps
            // the resource value.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * Reads the system property through reflection on android.os.SystemProperties.get. Any failure
     * is swallowed and gives null, and below KitKat it returns null without trying.
     */
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Method m = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    /**
     * Returns false when no entry exists. With value 0 an existing entry is always deleted;
     * otherwise it is deleted only if value <= the stored ui.value. Example: stored 80 with value
     * 60 deletes and returns true, while value 90 keeps it and returns false. uid must parse as an
     * int.
     */
    public static boolean deleteChengjiCidUid(String cid, String uid, float value) {
        chengji cj = new chengji(SdCardInfo.getInstance().sdCardsList);
        chengji.cj_u_INFO ui;
        boolean success = false;
        ui = cj.getCJ(cid, Integer.parseInt(uid));
        if (ui != null) {
            if (value == 0) {
                cj.deleteCJCIDandUID(cid, Integer.parseInt(uid));
                success = true;
            } else {
                if (value <= ui.value) {
                    cj.deleteCJCIDandUID(cid, Integer.parseInt(uid));
                    success = true;
                }
            }
        }
        return success;
    }

    private void getMenuListData() {
        // vipUtils is only created here, so checkVip relies on this method having run in onCreate.
        vipUtils = new CheckVipUtils(this, "kid_yy");
        TingXieHomeModel model = new TingXieHomeModel(this);
        // The "card_pd" prefix is removed before the request, e.g. cid "card_pd12" is sent as
        // "12".
        model.getMuLuData(getCid().replaceAll("card_pd", ""), false, new MuLuCallback() {

            @Override
            public void onSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> sectionItem) {
                // An empty result leaves nowCheckedPosition at its previous value.
                menuListData = sectionItem;
                if (menuListData == null || menuListData.size() == 0)
                    return;
                //获取当前课程位置（item和title都算）
                for (int i = 0; i < menuListData.size(); i++) {
                    // The loop returns on the first match, so a duplicate nid later in the list is
                    // ignored.
                    if (uid.equals(menuListData.get(i).getData().getNid())) {
                        nowCheckedPosition = i;
                        return;
                    }
                }
            }

            @Override
            public void onFailure() {

            }

        });
    }

    public void openMenuList() {
        // Nothing opens until a non-empty menu has loaded.
        if (menuListData.size() == 0)
            return;
        Intent menulistIntent = new Intent(this, TopMuLuActivity.class);
        // The list and position go to TopMuLuActivity under the keys "list" and "postion", which
        // the receiving activity must read with the same spelling.
        menulistIntent.putExtra("list", (Serializable) menuListData);
        menulistIntent.putExtra("isdc", 1);
        menulistIntent.putExtra("postion", nowCheckedPosition);
        startActivity(menulistIntent);
        // Pads and phones get different enter animations; 0 means no exit animation for this
        // screen.
        if (CustomUtils.isPad(this)) {
            overridePendingTransition(R.anim.actionsheet_dialog_in_pad, 0);
        } else {
            overridePendingTransition(R.anim.actionsheet_dialog_in, 0);
        }
    }

    @Override
    public void onDestroy() {
        // The speech player is stopped, released and its completion interface cleared, then nulled
        // so a second call skips this block.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (speechSynthesizerPlayer != null) {
            speechSynthesizerPlayer.stopSpeaking();
            speechSynthesizerPlayer.releaseSpeaking();
            speechSynthesizerPlayer.clearCompleteInterface();
            speechSynthesizerPlayer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //关闭视频播放器
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the video player manager handles the back press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void receiveEventBusMessage(Object event) {
        super.receiveEventBusMessage(event);
    }

    @Subscribe
    public void receiveEvent(Event event) {
        // For this code the event carries a ChooseBookBean. A scstatu of "300" only closes the
        // activity; otherwise the menu for the chosen book is loaded.
        if (event.getCode() == 1118481) {
            ChooseBookBean section = (ChooseBookBean) event.getData();
            if (section.getScstatu().equals("300")) {
                finish();
                return;
            }
            TingXieHomeModel model = new TingXieHomeModel(this);
            final String finalCid = section.getBid().replaceAll("card_pd", "");
            model.getMuLuData(finalCid, false, new MuLuCallback() {
                @Override
                public void onSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> sectionItem) {
                    menuListData = sectionItem;
                    if (menuListData == null || menuListData.size() == 0)
                        return;
                    //获取第一个item
                    String nextNid = menuListData.get(0).getData().getPid();
                    String firstNid = menuListData.get(0).getData().getNid();
                    if (nextNid.equals("0")) {
                        nextNid = firstNid;
                    }
                    // This activity finishes before the study activity for the new book starts,
                    // and overridePendingTransition(0, 0) removes the transition animation.
                    finish();
                    PageSkippingUtil.startStudyActivity(SpokenLanguageCardExercisesActivity.this, "card_pd", "card_pd" + finalCid, Integer.parseInt(nextNid), "");
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onFailure() {

                }
            });
        } else if (event.getCode() == 5662294) {

            // For this code the event carries the chosen menu row. A non-VIP user whose item has
            // is_free other than "0" gets no response here.
            DirectorItemBean.NavdataBean.ChildBean section = (DirectorItemBean.NavdataBean.ChildBean) event.getData();
            //vip用户直接进入学习，其他判断权限
            String nextNid = section.getNid();
            String free = section.getIs_free();
            if (Constant.IsVip) {
                finish();
                PageSkippingUtil.startStudyActivity(SpokenLanguageCardExercisesActivity.this, "card_pd", "card_pd" + getCid(), Integer.parseInt(nextNid), "");
                overridePendingTransition(0, 0);
            } else if (TextUtils.equals(free, "0")) {//非会员非免费
                String fuFeiStr = CustomUtils.getFu(this, 0, null);
                UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"}, new String[]{"英语背单词-付费窗口"}), 0);
                // The shown menu is kept in payBoxMenu so setPayBoxMenuDismiss and onKeyDown can
                // close it later.
                payBoxMenu = PayBoxMenuManager.makeMenu(constraintLayout, "", fuFeiStr, "1.0").show();
            }
        }
    }

    @Subscribe
    public void handlerMessage(Event event) {
        // Both book choosers are started by class name in this app's package: ChooseBookActivity
        // when Constant.XX_ZX is "0", and ZXChooseBookActivity otherwise. Each gets xueke 0 and an
        // empty gradeList.
        if (event.getCode() == 6710870) {
            String book_array_school = Constant.XX_ZX;
            ComponentName componentName;
            if (TextUtils.equals("0", book_array_school)) {
                componentName = new ComponentName(getApplication().getPackageName(),
                        "com.example.xxviedo.activity.ChooseBookActivity");
            } else {
                componentName = new ComponentName(getApplication().getPackageName(),
                        "com.example.xxviedo.activity.ZXChooseBookActivity");
            }
            Intent intent = new Intent();
            intent.putExtra("xueke", 0);
            intent.putExtra("gradeList", new ArrayList());
            intent.setComponent(componentName);
            startActivity(intent);

        }
    }

    /**
     * The field is cleared after dismissing, so onKeyDown stops consuming back presses.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    /**
     * The callback writes the result to Constants.IsVip and then starts the URL check.
     */
    private void checkVip() {
        vipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                Constants.IsVip = isVip;
                URLCheckUtil.startUrlCheck("kid_yy", SpokenLanguageCardExercisesActivity.this, null);
            }
        });
        vipUtils.checkVip();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14, 15 and 16, and 17 when HuifuST is 1, all reset "isweek" to "0",
        // recheck VIP and close the pay box. Code 18 with result 41 only closes the box.
        if (requestCode == 14) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 15) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            try {
                // Null data for request 17 throws inside the try and is swallowed, so nothing
                // changes.
                int huifu_st = data.getIntExtra("HuifuST", -1);
                if (huifu_st == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
            }
        } else if (requestCode == 18 && resultCode == 41) {
            setPayBoxMenuDismiss();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the pay box is open, back closes it and the key is consumed before the base class
        // sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (payBoxMenu != null) {
                setPayBoxMenuDismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
