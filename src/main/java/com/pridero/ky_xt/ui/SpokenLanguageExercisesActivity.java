/*
 * Runs a spoken-language exercise session on top of the shared exercise activity. The base class
 * loads and parses the items, and getFragment picks a page per item type; type "21" also turns on
 * the menu button that opens the chapter list. The chapter list is fetched in onCreate and kept in
 * menuListData with the index of the current unit, which openMenuList hands to the list screen.
 * EventBus messages restart the course, switch books or units and open the book chooser, while
 * payment results in onActivityResult re-check membership and close the pay box.
 */
package com.pridero.ky_xt.ui;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.yyfunction.activity.TopMuLuActivity;
import com.example.yyfunction.bean.ChooseBookBean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.callback.MuLuCallback;
import com.example.yyfunction.model.TingXieHomeModel2;
import com.example.yyfunction.utils.Constant;
import com.example.yyfunction.utils.URLCheckUtil;
import com.pridero.ky_xt.R;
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

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/ky_xt/MainActivity")
public class SpokenLanguageExercisesActivity extends XitiBaseKyActivity {
    /**
     * True when getNavigationBarHeight returns a nonzero height; it is computed once in onCreate.
     */
    public boolean isNavigationBarAvailable = false;

    /**
     * Obtained in onCreate; onDestroy stops, releases and nulls it.
     */
    public SpeechSynthesizerPlayerUtils speechSynthesizerPlayer;

    private ImageView imageView;
    /**
     * Set by getFragment when a type "21" item appears; receiveEvent reloads the chapter list for
     * a new book only while this is true.
     */
    private boolean needShowMenu = false;

    private String vioceStatus = "";

    private CheckVipUtils vipUtils;
    /**
     * Starts empty, so openMenuList does nothing until a directory request succeeds and replaces
     * it.
     */
    private List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> menuListData = new ArrayList<>();
    /**
     * Index into menuListData of the entry whose nid matches the current unit id; it stays 0 when
     * no entry matches.
     */
    private int nowCheckedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDelayMillis(700);//延迟获取题目信息
        setSplitList(false);//题目合并 非分页模式
        setAccurateProgressMode(true);//选中答案后，再响应进度条的精确更新
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        isNavigationBarAvailable = getNavigationBarHeight(this) != 0;
        speechSynthesizerPlayer = SpeechSynthesizerPlayerUtils.getInstance(this);
        imageView = (ImageView) findViewById(R.id.iv_in_menu);

        // The menu button may be missing from the layout. If needShowMenu is already set, the
        // click handler is installed here; otherwise getFragment installs it on the first type
        // "21" item.
        if (imageView != null) {
            if (needShowMenu) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(v -> {
                    // Clamps the page index so getItem never reads past the last page; with 5
                    // pages and schedule 5, page 4 is used. The current page is stopped before the
                    // list screen opens.
                    if (schedule >= adapter.getCount()) {
                        schedule = adapter.getCount() - 1;
                    }
                    BaseXitiPageFragment baseFgtPage = (BaseXitiPageFragment) adapter.getItem(schedule);
                    baseFgtPage.stopPagerActivity();
                    openMenuList();
                });
            }
        }
        // The chapter data loads asynchronously; until onSuccess runs, openMenuList sees an empty
        // list.
        getMenuListData();
    }

    @Override
    protected BaseXitiPageFragment getFragment(ItemDataBase data) {
        BaseXitiPageFragment baseFgtPage = null;
        // Only types "20" and "21" get a page; any other type returns null.
        switch (data.getType()) {
            case "20":
                baseFgtPage = new SpokenLanguageExercisesFragment();
                break;
            case "21":
                // Each type "21" item installs an identical click handler, replacing the previous
                // one.
                needShowMenu = true;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(v -> {
                        if (schedule >= adapter.getCount()) {
                            schedule = adapter.getCount() - 1;
                        }
                        BaseXitiPageFragment baseFgtPage1 = (BaseXitiPageFragment) adapter.getItem(schedule);
                        baseFgtPage1.stopPagerActivity();
                        openMenuList();

                    });
                }
                baseFgtPage = new SpokenLanguageType2ExercisesFragment();
                break;
        }
        return baseFgtPage;
    }

    @Override
    protected MultiTypeJsonParser<ItemDataBase> getJsonParser() {
        // Reads each item's "type" field and maps the spoken-language type value to BaseXitiBean,
        // with items parsed as ItemDataBase.
        return new MultiTypeJsonParser.Builder<ItemDataBase>()
                .registerTypeElementName("type")
                .registerTargetClass(ItemDataBase.class)
                .registerTargetUpperLevelClass(ItemDataBase.class)
                .registerTypeElementValueWithClassType(EnumType.SpokenLanguage.getType(), BaseXitiBean.class)
                .build();
    }

    @Subscribe
    public void handlerMessage(String message) {
        // Deletes the saved score for this course and unit (a value of 0 always deletes),
        // relaunches this activity with the same cid and unit id, then finishes this instance. uid
        // must parse as an int.
        if (message.equals("reStudyCurrentCourse")) {
            deleteChengjiCidUid(getCid(), getUid(), 0);
            Intent intent = new Intent(this, SpokenLanguageExercisesActivity.class);
            intent.putExtra("cid", getCid());
            intent.putExtra("unitId", Integer.parseInt(uid));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns 0 when hasNavBar reports no bar or the platform lacks the navigation_bar_height
     * dimension; otherwise returns that dimension in pixels.
     */
    public static int getNavigationBarHeight(Context context) {
        boolean hasNav = hasNavBar(context);
        Resources res = context.getResources();
        int result = 0;
        if (hasNav) {
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }


    /**
     * When the system bool exists, the qemu.hw.mainkeys property overrides it. "1" means no bar
     * and "0" means a bar. Any other value, such as "" when unset, or a null property, on SDK
     * below 19 or when reflection fails, keeps the resource value. Without the bool, a bar is
     * assumed whenever there is no hardware menu key.
     */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }

            return hasNav;
        } else {
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    @SuppressLint("PrivateApi")
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // SystemProperties is hidden from the public SDK, so its static get(String) is
                // looked up and invoked reflectively with a null receiver. Every Throwable is
                // swallowed, leaving null.
                @SuppressLint("PrivateApi") Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke((Object) null, "qemu.hw.mainkeys");
            } catch (Throwable var3) {
            }
        }
        return sNavBarOverride;
    }

    /**
     * Looks up the saved record for cid and the numeric unit id. With no record nothing is
     * deleted. A value of 0 deletes any record; another value deletes only when it does not exceed
     * the stored value, e.g. stored 80 with value 70 deletes and value 90 keeps it. Returns true
     * only when a delete ran.
     */
    public static boolean deleteChengjiCidUid(String cid, String uid, float value) {
        chengji mChengJi = new chengji(SdCardInfo.getInstance().sdCardsList);
        chengji.cj_u_INFO cjuInfo = mChengJi.getCJ(cid, Integer.parseInt(uid));
        if (cjuInfo != null) {//当前数据表中存在保存的卷子的信息
            if (value == 0) {
                mChengJi.deleteCJCIDandUID(cid, Integer.parseInt(uid));
                return true;
            } else if (value <= cjuInfo.value) {//不高于已保存的分数时删除记录
                mChengJi.deleteCJCIDandUID(cid, Integer.parseInt(uid));
                return true;
            }
        }
        return false;
    }

    private void getMenuListData() {
        // checkVip uses vipUtils, so it relies on this line having run first.
        vipUtils = new CheckVipUtils(this, "kid_yy");
        TingXieHomeModel2 model = new TingXieHomeModel2(this);
        model.getMuLuData(getCid(), false, new MuLuCallback() {
            @Override
            public void onSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> data) {
                menuListData = data;
                if (menuListData != null && menuListData.size() != 0) {
                    for (int i = 0; i < menuListData.size(); i++) {
                        // Stops at the first entry whose nid equals the current unit id; with no
                        // match, nowCheckedPosition keeps its previous value.
                        if (uid.equals(menuListData.get(i).getData().getNid())) {
                            nowCheckedPosition = i;
                            return;
                        }
                    }
                }
            }

            // Failures are ignored, leaving the menu list unchanged.
            @Override
            public void onFailure() {

            }
        });
    }

    public void openMenuList() {
        if (menuListData.size() != 0) {
            Intent intent = new Intent(this, TopMuLuActivity.class);
            // The list goes as a Serializable extra together with the index the list screen should
            // highlight.
            intent.putExtra("list", (Serializable) menuListData);
            intent.putExtra("isdc", 0);
            intent.putExtra("postion", nowCheckedPosition);
            startActivity(intent);
            // Tablets and phones use different slide-in animations; the exit animation is 0, so
            // this screen does not animate out.
            if (CustomUtils.isPad(this)) {
                this.overridePendingTransition(com.example.yyfunction.R.anim.actionsheet_dialog_in_pad, 0);
            } else {
                this.overridePendingTransition(com.example.yyfunction.R.anim.actionsheet_dialog_in, 0);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs the EventBus registration in onCreate, then stops and releases the speech player.
        EventBus.getDefault().unregister(this);
        if (speechSynthesizerPlayer != null) {
            speechSynthesizerPlayer.stopSpeaking();
            speechSynthesizerPlayer.releaseSpeaking();
            speechSynthesizerPlayer.clearCompleteInterface();
            speechSynthesizerPlayer = null;
        }
    }

    @Override
    public void receiveEventBusMessage(Object msg) {
        super.receiveEventBusMessage(msg);
    }

    @Subscribe
    public void receiveEvent(Event event) {
        // Book-change result. Status "300" closes this screen; any other status, when the menu is
        // in use, loads the new book's chapter list and restarts study at its first unit.
        if (event.getCode() == 1118481) {
            ChooseBookBean chooseBookBean = (ChooseBookBean) event.getData();
            String scstatu = chooseBookBean.getScstatu();
            if (scstatu.equals("300")) {
                finish();
            } else {
                if (needShowMenu) {
                    TingXieHomeModel2 model = new TingXieHomeModel2(SpokenLanguageExercisesActivity.this);
                    final String finalCid = chooseBookBean.getBid();
                    model.getMuLuData(finalCid, false, new MuLuCallback() {
                        @Override
                        public void onSuccess(ArrayList<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> data) {
                            menuListData = data;
                            if (menuListData != null && menuListData.size() != 0) {
                                String nid;
                                // An item type of 2 at index 0 is treated as a heading, so the
                                // entry at index 1 is used. Otherwise pid is used unless it is
                                // "0", in which case the entry's own nid is used; pid "12" with
                                // nid "34" gives 12, and pid "0" gives 34.
                                if (menuListData.get(0).getItemType() == 2) {
                                    nid = menuListData.get(1).getData().getNid();
                                } else {
                                    String pid = menuListData.get(0).getData().getPid();
                                    String nid1 = menuListData.get(0).getData().getNid();
                                    nid = pid.equals("0") ? nid1 : pid;
                                }
                                // Finishes before launching the replacement;
                                // overridePendingTransition(0, 0) suppresses the switch animation.
                                finish();
                                PageSkippingUtil.startStudyActivity(SpokenLanguageExercisesActivity.this, "ky_xt", finalCid, Integer.parseInt(nid), "");
                                overridePendingTransition(0, 0);
                            }
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }
            }
        } else if (event.getCode() == 5662294) {
            // Unit picked from the chapter list. Members open it at once. Non-members get the pay
            // box only when is_free is "0"; any other value does nothing.
            DirectorItemBean.NavdataBean.ChildBean bean = (DirectorItemBean.NavdataBean.ChildBean) event.getData();
            String is_free = bean.getIs_free();
            if (Constant.IsVip) {
                finish();
                PageSkippingUtil.startStudyActivity(this, "ky_xt", getCid(), Integer.parseInt(bean.getNid()), "");
                overridePendingTransition(0, 0);
            } else if (android.text.TextUtils.equals(is_free, "0")) {
                String fu = CustomUtils.getFu(this, 0, null);
                // Logs an analytics event for the pay window being shown.
                UMUtils.postUMEventTime(this, 0,
                        "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"}, new String[]{
                                "英语背单词-付费窗口"}), 0);
                // The shown menu is kept in payBoxMenu so that the back key and payment results
                // can dismiss it.
                payBoxMenu = PayBoxMenuManager.makeMenu(constraintLayout, "", fu, Constants.PAY_VERSION).show();
            }
        }
    }

    @Subscribe
    public void handlerMessage(Event event) {
        // Event objects reach both this method and receiveEvent, and each acts only on its own
        // codes. This one opens a book chooser by class name inside this package, choosing among
        // three screens by Constant.XX_ZX and Constant.yy_xueke; the grade list is sent empty.
        if (event.getCode() == 6710870) {
            ComponentName componentName;
            if (android.text.TextUtils.equals("0", Constant.XX_ZX)) {
                componentName = Constant.yy_xueke == 31 ? new ComponentName(getApplication().getPackageName(), "com.fei.xxdir.activity.DirChoiceActivity")
                        : new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ChooseBookActivity");
            } else {
                componentName = new ComponentName(getApplication().getPackageName(), "com.example.xxviedo.activity.ZXChooseBookActivity");
            }
            Intent intent2 = new Intent();
            intent2.putExtra("xueke", Constants.yy_xueke);
            ArrayList<String> mgradeNum1 = new ArrayList<>();
            intent2.putExtra("gradeList", mgradeNum1);
            intent2.setComponent(componentName);
            startActivity(intent2);
        }
    }

    private void setPayBoxMenuDismiss() {
        // Does nothing when no pay box is showing; onKeyDown checks payBoxMenu first to decide
        // whether to consume back.
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    private void checkVip() {
        // The callback stores the result in Constants.IsVip and then starts a URL check.
        vipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean complete) {
                Constants.IsVip = complete;
                URLCheckUtil.startUrlCheck("kid_yy", SpokenLanguageExercisesActivity.this, null);
            }
        });
        vipUtils.checkVip();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 14, 15 and 16 reset isweek, re-check membership and close the pay box. Code 17
        // does the same only when the result carries HuifuST 1, and a missing data intent throws
        // inside the try and is ignored. Code 18 only closes the box, and only with result code
        // 41.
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
                int hf_state = data.getIntExtra("HuifuST", -1);
                if (hf_state == 1) {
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
        // Back first closes an open pay box and consumes the key; only when no box is open does it
        // reach the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (payBoxMenu != null) {
                setPayBoxMenuDismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
