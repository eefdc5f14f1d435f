/*
 * Lists the current user's coupons. onCreate reads the user id, builds the RecyclerView with an
 * empty MyCouponAdapter, then posts that id to the server. The success callback splits the
 * returned items into two groups by their tstu value, joins the groups with a marker item between
 * them, and gives the combined list to the adapter.
 */
package com.pridero.library2019.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library2019.R;
import com.pridero.library2019.adapter.MyCouponAdapter;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.bean.MyCouponBean;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyCouponActivity extends BaseActivity implements View.OnClickListener{

    private ImageView mIvBack;
    private TextView mTvTitle;
    private RecyclerView mRvCoupon;
    private MyCouponAdapter mAdapter;
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.setPadMode(this, R.layout.activity_my_coupon, R.layout.activity_my_coupon);
        // Read before initData because the request body sends it as uid.
        mUserId = ProjectInfo.getUserId();
        initView();
        initData();
    }

    private void initData() {
        RequestParams requestParams = new RequestParams("http://cp.example/yx_ticket/selticket");
        requestParams.addBodyParameter("uid",mUserId);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e(result);
                MyCouponBean myCouponBean = GsonUtils.parseJsonToBean(result,MyCouponBean.class);
                if(myCouponBean==null){
                    LogUtils.e("解析异常");
                    return;
                }
                if(myCouponBean.getStatus()==200){
                    List<MyCouponBean.DataBean> usableList = new ArrayList<>();
                    List<MyCouponBean.DataBean> unUsableList = new ArrayList<>();
                    List<MyCouponBean.DataBean> list = myCouponBean.getData();
                    // A null or empty list leaves the adapter untouched, so it keeps the null data
                    // it was created with.
                    if(list!=null&&list.size()>0){
                        for (int i=0;i<list.size();i++){
                            MyCouponBean.DataBean dataBean = list.get(i);
                            if(dataBean!=null){
                                String tstu = dataBean.getTstu();
                                // Items that are null or have an empty tstu fall into neither
                                // group and are dropped; "1" goes to the usable group and every
                                // other value to the unusable group.
                                if(!TextUtils.isEmpty(tstu)){
                                    if(TextUtils.equals("1",tstu)){
                                        usableList.add(dataBean);
                                    }else {
                                        unUsableList.add(dataBean);
                                    }
                                }
                            }
                        }
                        // A blank DataBean with type 2 is added after the usable group only when
                        // unusable items exist, so it sits as a separator entry between the two
                        // groups in the adapter's list.
                        if(unUsableList.size()>0){
                            MyCouponBean.DataBean dataBean = new MyCouponBean.DataBean();
                            dataBean.setType(2);
                            usableList.add(dataBean);
                        }
                        // Example: tstu values "1", "0", "", "1" give usable [first, fourth] and
                        // unusable [second], so the adapter receives first, fourth, marker,
                        // second, and the third item is dropped.
                        usableList.addAll(unUsableList);

                        mAdapter.setData(usableList);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText("我的优惠券");

        mRvCoupon = findViewById(R.id.rv_coupon);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvCoupon.setLayoutManager(manager);
        mAdapter = new MyCouponAdapter(null,this);
        mRvCoupon.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
