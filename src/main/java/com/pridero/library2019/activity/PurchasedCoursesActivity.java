/*
 * Lists the courses the current user has bought, with valid ones first. initData reads the user id
 * and calls checkVip, which either reuses the response cached this week or posts the id to the
 * server. Either way the raw response goes to checkVips, which unscrambles and parses it, passes
 * the course list to getOldVip for the adapter and refreshes the cache. Without a network
 * connection bangAlert offers a retry instead.
 */
package com.pridero.library2019.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library2019.R;
import com.pridero.library2019.adapter.PurchasedCoursesAdapter;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.bean.CommentBean;
import com.pridero.library2019.bean.VipBean;
import com.pridero.library2019.tools.OssDownloadTool;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.views.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 已购买课程
 */

public class PurchasedCoursesActivity extends BaseActivity {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private RecyclerView mRvCourses;
    private PurchasedCoursesAdapter adapter;
    private RelativeLayout mRlNoData;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.setPadMode(this, R.layout.activity_purchased_courses, R.layout.activity_purchased_courses);
        initView();
        initData();
        mTvTitle.setText("已购买课程");
        //返回
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mRlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRvCourses = (RecyclerView) findViewById(R.id.rv_courses);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRvCourses.setLayoutManager(mLayoutManager);
        // The adapter starts with no data; getOldVip fills it once a response has been decoded.
        adapter = new PurchasedCoursesAdapter(this, null);
        mRvCourses.setAdapter(adapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        userId = ProjectInfo.getUserId();
        checkVip();
    }

    private void checkVip() {
        boolean isNetwork = OssDownloadTool.isNetworkAvailable();
        if (!isNetwork) {
            bangAlert();
            return;
        }
        // This is checked after the network test, so an offline device still sees the retry
        // dialog; with no user id nothing is loaded and the list stays empty.
        if (TextUtils.isEmpty(userId)) return;
        int changeWeek = DateUtils.changeweek();
        String isWeekStr = SharePreferenceUtils.getString(this, "isweek", "");
        String vipData = SharePreferenceUtils.getString(this, "vipdata", "");
        // The cache counts as current while the stored "isweek" equals DateUtils.changeweek(). For
        // example, a stored "12" with current 12 reuses "vipdata", while current 13 sends a new
        // request. An empty cached response loads nothing.
        if (TextUtils.equals(isWeekStr, changeWeek + "")) {//在一周内
            if (!TextUtils.isEmpty(vipData)) {
                checkVips(vipData);
            }
        } else {//超出本周

            CustomDialog.show(this, "加载中", true, null);
            RequestParams params = new RequestParams("http://service.example/Pay_ret/payend_file");
            // 添加参数
            params.addBodyParameter("uid", userId);
            // On error or cancellation only the loading dialog is dismissed; the list stays empty
            // and nothing is cached, so the next visit requests again.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onError(Throwable throwable, boolean b) {
                    CustomDialog.dismissDialog();
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {
                    CustomDialog.dismissDialog();
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    CustomDialog.dismissDialog();
                    checkVips(result);
                }
            });
        }
    }

    private void checkVips(String result) {
        CommentBean commentBean = GsonUtils.parseJsonToBean(result,
                CommentBean.class);
        if (commentBean == null) {
            return;
        }
        int status = commentBean.getStatus();
        // Any status other than 200 leaves both the list and the cache untouched.
        if (status == 200) {
            String data = commentBean.getData();
            String intime = commentBean.getIntime();
            // The last character of intime must be a decimal digit naming a position in data, and
            // the character there is dropped before Base64 decoding. For example, intime ending in
            // 3 turns data "abcXdef" into "abcdef". A non-digit throws NumberFormatException, and
            // an empty intime or a position past the end of data throws on substring.
            String substring1 = intime.substring(intime.length() - 1);
            if (!TextUtils.isEmpty(substring1)) {
                int index = Integer.parseInt(substring1);
                String substring_data = data.substring(0, index) + data.substring(index + 1, data.length());
                byte[] decode = Base64.decode(substring_data, Base64.DEFAULT);
                String str = new String(decode);
                LogUtils.e("vip==" + str);
                VipBean vipBean = GsonUtils.parseJsonToBean(str, VipBean.class);
                getOldVip(vipBean);
                // The cache is written only after a successful decode. It stores the raw response,
                // so the cached path repeats this same decoding.
                SharePreferenceUtils.setString(this, "isweek", DateUtils.changeweek() + "");
                SharePreferenceUtils.setString(this, "vipdata", result);
                SharePreferenceUtils.setString(this, "isOldVip", vipBean.getIs_oldvip() + "");
            }

        }
    }

    private void getOldVip(VipBean vipBean) {
        List<VipBean.PdataBean> pdata = vipBean.getPdata();
        List<VipBean.PdataBean> pdata_live = new ArrayList<>();//可用
        List<VipBean.PdataBean> pdata_noLive = new ArrayList<>();//不可用
        if (pdata != null && pdata.size() > 0) {
            // The "isvipdata" flag is set whenever courses are present, except for the two user
            // ids listed here.
            if (!"1657696".equals(ProjectInfo.getUserId()) && !"1657697".equals(ProjectInfo.getUserId())) {
                SharePreferenceUtils.setBoolean(this, "isvipdata", true);
            }
            // Courses are split by is_valid and valid ones placed first, keeping each group's
            // order; A(0), B(1), C(0), D(1) becomes B, D, A, C.
            for (int i = 0; i < pdata.size(); i++) {
                VipBean.PdataBean pdataBean = pdata.get(i);
                if (pdataBean.getIs_valid() == 1) {
                    pdata_live.add(pdataBean);
                } else {
                    pdata_noLive.add(pdataBean);
                }
            }
        }
        pdata_live.addAll(pdata_noLive);
        adapter.setData(pdata_live);
        mRlNoData.setVisibility(View.GONE);
    }

    private void bangAlert() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("网络提示");
        dialog.setMessage("获取vip失败，请检查网络是否连接");
        // Retry calls checkVip again, which shows this dialog once more if the network is still
        // unavailable; cancel closes it and leaves the list empty.
        dialog.setButton("重试", new DialogInterface.OnClickListener() {//重试
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkVip();
            }
        });
        dialog.setButton2("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen; every key, back included, returns false, and the superclass
        // handler is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
