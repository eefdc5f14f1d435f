/*
 * Lists the entries held in PRActivity's static list, lets the user pick one, and hands the choice
 * back to the launching screen as a result. On each resume, CheckVipUtils re-checks VIP status,
 * and its callback updates the global Constants.IsVip flag. Non-VIP users who tap anything but the
 * first entry get the pay box menu. onActivityResult closes that menu once a pay flow reports
 * back.
 */
package com.jalbevo.xx_pr.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UMUtils;
import com.jalbevo.xx_pr.R;
import com.jalbevo.xx_pr.adapter.ChoseAadapter;
import com.jalbevo.xx_pr.bean.MuLuBean;
import com.jalbevo.xx_pr.utils.Constant;
import com.jalbevo.xx_pr.utils.URLPRUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChoseActivity extends BasePayActivity {

    private Context mContext;
    private CheckVipUtils vipUtils;
    private List<MuLuBean> navdataBeans;
    private ChoseAadapter adapter;
    /**
     * Position passed in by the launching intent, or 0 when the extra is absent.
     */
    private int uPotion;
    private String payStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        CustomUtils.setPadMode(this, R.layout.activity_chose, R.layout.activity_chose);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.them_pr));

        initView();
        // Built after initView, so the adapter already exists when the callback fires; onResume
        // triggers the check each time the screen returns, for example after leaving a payment
        // screen.
        vipUtils = new CheckVipUtils(mContext, Constant.CID);
        vipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                // Keeps the previous flag so the list is redrawn only when VIP status flips: false
                // to true redraws, true to true does not.
                boolean isOldVip  = Constants.IsVip;
                Constants.IsVip = isVip;
                if (isVip) {
                    URLPRUtil.startUrlCheck(Constant.CID,mContext,null);
                }
                if ((isOldVip != isVip) && adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        vipUtils.checkVip();
    }

    private void initView() {
        ImageView pr_back= (ImageView) findViewById(R.id.pr_back);
        pr_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView chose_bookname= (TextView) findViewById(R.id.chose_bookname);
        Intent intent=getIntent();
        // The header shows book followed by title; each defaults to an empty string when its
        // preference is missing.
        String title=SharePreferenceUtils.getString(this,"titleName","");
        String book=SharePreferenceUtils.getString(this,"eName"+Constant.yy_xueke,"");
        SharePreferenceUtils.getString(this,"cover"+Constant.yy_xueke,"");
        uPotion = intent.getIntExtra("uPotion",0);
        // Shares the same list object as PRActivity, and the cast below requires it to be an
        // ArrayList, or a ClassCastException is thrown.
        navdataBeans = PRActivity.navdataBeans;
        chose_bookname.setText(book+title);
        RecyclerView rv_content= (RecyclerView) findViewById(R.id.rv_content);

        adapter = new ChoseAadapter(mContext, (ArrayList<MuLuBean>) navdataBeans);
        rv_content.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MuLuBean>() {
            @Override
            public void onItemClick(int position, MuLuBean data) {
                // Only the first entry is free for non-VIP users
                if (!Constants.IsVip && position != 0) {
                    showVipBox();
                } else {
                    Log.d("test", "点击了====");

                    // The caller must match result code 514 and reads nid, uPotion (the clicked
                    // position) and title from this intent before this screen finishes.
                    Intent intent = new Intent();
                    intent.putExtra("nid", data.getD());
                    intent.putExtra("uPotion", position);
                    intent.putExtra("title", data.getMp3());
                    ChoseActivity.this.setResult(514, intent);
                    ChoseActivity.this.finish();
                }
            }
        });
    }

    private void showVipBox() {
        // Recomputed on every call, so each menu opening gets the current status value.
        payStatus = CustomUtils.getFu(this, Constant.yy_xueke,
                Constants.XX_ZX, "0");
        UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"}, new String[]{"点读目录页-付费窗口"}), 0);
        // payBoxMenu is not declared here and comes from BasePayActivity; the menu is anchored on
        // the list view.
        payBoxMenu = PayBoxMenuManager.makeMenu(getWindow().getDecorView().findViewById(R.id.rv_content),"",payStatus,Constants.PAY_VERSION).show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> payHashMap, ArrayList<String> payKeyList, int position) {

            }

            @Override
            public void tipAlert() {

            }

            @Override
            public void restore() {

            }

            @Override
            public void dismissPay() {
                // Clearing the reference when the user closes the menu keeps setPayBoxMenuDismiss
                // from dismissing it a second time.
                payBoxMenu = null;
            }
        });

    }

    /**
     * The null check makes repeated calls harmless, because the reference is cleared after the
     * first dismissal.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14, 15 and 16 all reset the "isweek" preference to "0" and close the menu,
        // whatever the result code.
        if (requestCode == 14) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            setPayBoxMenuDismiss();
        } else if (requestCode == 15) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            try {
                // A missing extra gives -1, so only an explicit 1 closes the menu; a null data
                // intent throws inside the try and leaves the menu open.
                int HuifuST = data.getIntExtra("HuifuST", -1);
                if (HuifuST == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
            }
        }else if (requestCode == 18) {
            // Code 18 closes the menu only when the result code is 41 and leaves the preference
            // unchanged.
            if (resultCode == 41) {
                setPayBoxMenuDismiss();
            }
        }
    }
}
