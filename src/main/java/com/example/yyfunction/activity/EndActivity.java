/*
 * Shows the end screen of a dictation ("tingxie") or word-memorizing ("beidanci") session and acts
 * on the user's choice among the FinishView buttons. onCreate reads the item list, current
 * position, tag, score text and the session's word data from the Intent. It then decides whether
 * moving on is allowed: VIP users always, others only when the next item is marked free. The
 * "next" button advances the position, posts a NextDCBean event and closes; when moving on is not
 * allowed it opens a pay box instead. Payment results come back through onActivityResult, which
 * re-runs the VIP check, and the check's callback refreshes Constant.IsVip and the local flag.
 */
package com.example.yyfunction.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.example.yyfunction.R;
import com.example.yyfunction.bean.DCbean;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.Event;
import com.example.yyfunction.bean.NextDCBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.example.yyfunction.selfview.FinishView;
import com.example.yyfunction.utils.Constant;
import com.example.yyfunction.utils.EventBusUtil;
import com.example.yyfunction.utils.URLCheckUtil;
import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UMUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 听写/背单词结束页面
 */
public class EndActivity extends BasePayActivity {

    /**
     * Root view built in onCreate; it also anchors the pay box menu.
     */
    FinishView finishView;
    private int isvideo;
    /**
     * Word data of the finished session, sent back unchanged when the third button is pressed.
     */
    private List<DCbean> orrData;
    /**
     * Gate for the "next" button: starts as Constant.IsVip, becomes true when the following item
     * is free, and is compared in the VIP-check callback to detect a status change.
     */
    boolean isVip=true;

    /**
     * Score text handed to FinishView.setImageView; onCreate replaces it with the "number" extra,
     * which is null if that extra is absent.
     */
    private String number = "0";
    private String feeType;
    private CheckVipUtils checkVipUtils;
    String bid;
    /**
     * Index of the current item in itemData, from the "postion" extra with default -1, so a
     * missing extra makes the next item index 0.
     */
    int isCheakPostion;
    List< StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> itemData;
    public List<String> NowSdPath;
    /**
     * Either "tingxie" or "beidanci"; selects the branch in the button handler, and a null tag
     * makes the String switch throw NullPointerException.
     */
    String tag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CustomUtils.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        checkVipUtils = new CheckVipUtils(this, "kid_yy");
        // Runs after checkVip completes; the URL check restarts only when the status differs from
        // the local flag, and storing the new value stops it repeating for the same status.
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean nowIsVip) {
                Constant.IsVip = nowIsVip;
                if (isVip != Constant.IsVip) {
                    URLCheckUtil.startUrlCheck("kid_yy", EndActivity.this, null);
                    isVip = Constant.IsVip;
                }
            }
        });
        Intent intent = getIntent();
        StatusBarUtil.setTranslucentStatus(this);
        isCheakPostion = intent.getIntExtra("postion",-1);
        itemData = (List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>>) intent.getSerializableExtra("list");
        NowSdPath = SdCardInfo.getInstance().getSdCardsList();
        bid = getIntent().getStringExtra("bid");
        number = getIntent().getStringExtra("number");
        orrData = (List<DCbean>) intent.getSerializableExtra("content");
        isVip = Constant.IsVip;
        isvideo = intent.getIntExtra("isvideo", 0);
        // A non-VIP user may go on only if an item exists after the current one and its is_free is
        // "1"; for example, position 2 in a five-item list checks item 3, while the last position
        // leaves the flag false.
        if (isVip==false) {
            isVip=false;
            if(isCheakPostion+1 < itemData.size()) {
                if (itemData.get(isCheakPostion + 1).getData().getIs_free().equals("1")) {
                    isVip = true;
                }
            }
        }
        tag=intent.getStringExtra("tag");
        finishView = new FinishView(this, new FinishView.FinishInfa() {
            @Override
            public void click(View view) {
                if (view.getId() == R.id.index1) {
                    if(isVip) {
                        // For example, with four items at position 3 the increment gives 4, which
                        // wraps to 0.
                        isCheakPostion++;
                        if (isCheakPostion >= itemData.size()) {
                            isCheakPostion = 0;//没有下一个就回到第一个
                        }

                        switch (tag) {
                            case "tingxie": {
                                // If the new position is the last item and its is_dc is "0", the
                                // first item is used instead.
                                if (isCheakPostion == itemData.size() - 1 && TextUtils.equals(itemData.get(isCheakPostion).getData().getIs_dc(), "0")) {
                                    isCheakPostion = 0;
                                }
                                String name = itemData.get(isCheakPostion).getStickyHeadName();
                                String title = itemData.get(isCheakPostion).getData().getNid();
                                String mCurItemCat= itemData.get(isCheakPostion).getData().getPid();
                                String is_dc=itemData.get(isCheakPostion).getData().getIs_dc();
                                NextDCBean nextDCBean = new NextDCBean(name, title, isCheakPostion,mCurItemCat,is_dc);
                                // Event code 5592406 carries the next item's name, ids and
                                // position to its subscriber; this screen then closes.
                                EventBusUtil.sendEvent(new Event<NextDCBean>(5592406, nextDCBean));//下一个
                                finish();
                                break;
                            }
                            case "beidanci": {
                                // Closes the running word-memorizing screen before the event asks
                                // for the next item.
                                if (BeidanciActivity.instance != null) {
                                    BeidanciActivity.instance.finish();
                                }
                                if (isCheakPostion == itemData.size() - 1 && TextUtils.equals(itemData.get(isCheakPostion).getData().getIs_dc(), "0")) {
                                    isCheakPostion = 0;
                                }
                                String name = itemData.get(isCheakPostion).getStickyHeadName();
                                String title = itemData.get(isCheakPostion).getData().getNid();
                                String mCurItemCat= itemData.get(isCheakPostion).getData().getPid();
                                String is_dc=itemData.get(isCheakPostion).getData().getIs_dc();
                                NextDCBean nextDCBean = new NextDCBean(name, title, isCheakPostion,mCurItemCat,is_dc);
                                EventBusUtil.sendEvent(new Event<NextDCBean>(5592406, nextDCBean));//下一个
                                finish();
                                break;
                            }
                        }
                    }
                    else {
                        showVipBox();
                    }
                } else if (view.getId() == R.id.index2) {
                    // For "tingxie" only this page closes; for "beidanci" the word screen and its
                    // home screen are also closed when open.
                    switch (tag) {
                        case "tingxie": {
                            finish();
                            break;
                        }
                        case "beidanci": {
                            if (BeidanciActivity.instance != null) {
                                BeidanciActivity.instance.finish();
                            }
                            if (BeidanciHomeActivity.instance != null) {
                                BeidanciHomeActivity.instance.finish();
                            }
                            finish();
                            break;
                        }
                    }
                } else if (view.getId() == R.id.index3) {
                    // Sends the session's word list back with event code 5592662, then closes.
                    EventBusUtil.sendEvent(new Event<List<DCbean>>(5592662, orrData));
                    finish();
                }
            }
        });

        setContentView(finishView);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // Called after setContentView so the view shows the result image chosen by tag and score.
        finishView.setImageView(tag,number);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 14, 15 and 16 reset "isweek" to "0", re-check VIP and close the pay box; code 17
        // does this only when HuifuST is 1; code 18 with result 41 only closes the box.
        if (requestCode == 14) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 15) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            // data can be null when no result Intent is returned; the empty catch absorbs the
            // resulting exception.
            try {
                int type = data.getIntExtra("HuifuST", -1);
                if (type == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
            }
        } else if (requestCode == 18 && resultCode == 41) {
            setPayBoxMenuDismiss();
        }
    }

    /**
     * 显示支付框
     */
    private void showVipBox() {
        // The fee type from CustomUtils.getFu selects the menu's pricing; an analytics event is
        // logged before the menu is shown.
        feeType = CustomUtils.getFu(this, 0, null);
        UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"},
                new String[]{"英语模块完成-付费窗口"}), 0);
        payBoxMenu = PayBoxMenuManager.makeMenu(finishView, "", feeType, "1.0").show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void dismissPay() {
                // Clearing the reference on dismissal tells onKeyDown and setPayBoxMenuDismiss
                // that no box is open.
                payBoxMenu = null;
            }

            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> hashMap, ArrayList<String> arrayList, int i) {

            }

            @Override
            public void restore() {

            }

            @Override
            public void tipAlert() {
            }
        });
    }

    /**
     * Does nothing when no box is shown, so payment results can call it unconditionally.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;//销毁
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back with a box open only closes the box and consumes the key; otherwise the
            // activity finishes and the event still reaches the superclass.
            if (payBoxMenu != null) {
                setPayBoxMenuDismiss();
                return true;//表示自己消费了按键，不执行父类的方法
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);//执行父类方法
    }

}
