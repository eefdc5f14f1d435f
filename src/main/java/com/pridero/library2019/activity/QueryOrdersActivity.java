/*
 * Looks up a purchase by order number and lets the current user bind it to their account. Tapping
 * query sends the order number, encoded by CoursePayUtil, to the server. A successful decoded
 * reply fills in the order details, stores the order number in mOrdern and reveals the bind
 * button. Binding posts that order number with the logged-in user id; on success saveLoginList
 * stores the user's valid course ids and goBack returns a result to the caller. Two tabs switch
 * between the ali and wx help sections.
 */
package com.pridero.library2019.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.bean.LoginBean;
import com.pridero.library2019.bean.QueryOrderBean;
import com.pridero.library2019.bean.VipBean;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.CoursePayUtil;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.views.CustomDialog;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class QueryOrdersActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private EditText mEtOrder;
    private Button mBtnQuery;
    private LinearLayout mLlContent;
    private TextView mTvBuyingTime;
    private TextView mTvCourseTitel;
    private TextView mTvPaymentAmount;
    private LinearLayout mLlIntroduce;
    private LinearLayout mLlAli;
    private TextView mTvAliPayment;
    private View mVAliLine;
    private LinearLayout mLlWx;
    private TextView mTvWxPayment;
    private View mVWxLine;
    private ScrollView mSvIntroduce;
    private LinearLayout mLlAliIntroduce;
    private LinearLayout mLlWxIntroduce;
    /**
     * Set only by a successful query and kept after a later failed one; binding requires it to be
     * non-empty.
     */
    private String mOrdern;
    /**
     * Filled from the query reply, but replaced by the logged-in user id just before binding, so
     * that id is what binding sends.
     */
    private String mUid;
    private Button mBtnBindingAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.setPadMode(this, R.layout.activity_query_orders, R.layout.activity_query_orders);
        initView();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mEtOrder = (EditText) findViewById(R.id.et_order);
        mBtnQuery = (Button) findViewById(R.id.btn_query);
        mBtnQuery.setOnClickListener(this);
        mLlContent = (LinearLayout) findViewById(R.id.ll_content);
        mTvBuyingTime = (TextView) findViewById(R.id.tv_buying_time);
        mTvCourseTitel = (TextView) findViewById(R.id.tv_course_title);
        mTvPaymentAmount = (TextView) findViewById(R.id.tv_payment_amount);
        mLlIntroduce = (LinearLayout) findViewById(R.id.ll_introduce);
        mLlAli = (LinearLayout) findViewById(R.id.ll_ali);
        mLlAli.setOnClickListener(this);
        mTvAliPayment = (TextView) findViewById(R.id.tv_ali_payment);
        mVAliLine = findViewById(R.id.v_ali_line);
        mLlWx = (LinearLayout) findViewById(R.id.ll_wx);
        mLlWx.setOnClickListener(this);
        mTvWxPayment = (TextView) findViewById(R.id.tv_wx_payment);
        mVWxLine = findViewById(R.id.v_wx_line);
        mSvIntroduce = (ScrollView) findViewById(R.id.sv_introduce);
        mLlAliIntroduce = (LinearLayout) findViewById(R.id.ll_ali_introduce);
        mLlWxIntroduce = (LinearLayout) findViewById(R.id.ll_wx_introduce);
        mBtnBindingAccount = (Button) findViewById(R.id.btn_binding_account);
        mBtnBindingAccount.setOnClickListener(this);

        // The six help images are loaded through BitMapUtils.getDrawable and assigned in code.
        ImageView iv_zfb1 = (ImageView) findViewById(R.id.iv_zfb1);
        ImageView iv_zfb2 = (ImageView) findViewById(R.id.iv_zfb2);
        ImageView iv_zfb3 = (ImageView) findViewById(R.id.iv_zfb3);
        ImageView iv_wx1 = (ImageView) findViewById(R.id.iv_wx1);
        ImageView iv_wx2 = (ImageView) findViewById(R.id.iv_wx2);
        ImageView iv_wx3 = (ImageView) findViewById(R.id.iv_wx3);
        Drawable zfb_pic_1 = BitMapUtils.getDrawable(this, R.drawable.zfb_pic_1);
        Drawable zfb_pic_2 = BitMapUtils.getDrawable(this, R.drawable.zfb_pic_2);
        Drawable zfb_pic_3 = BitMapUtils.getDrawable(this, R.drawable.zfb_pic_3);
        Drawable wx_pic_1 = BitMapUtils.getDrawable(this, R.drawable.wx_pic_1);
        Drawable wx_pic_2 = BitMapUtils.getDrawable(this, R.drawable.wx_pic_2);
        Drawable wx_pic_3 = BitMapUtils.getDrawable(this, R.drawable.wx_pic_3);
        iv_zfb1.setImageDrawable(zfb_pic_1);
        iv_zfb2.setImageDrawable(zfb_pic_2);
        iv_zfb3.setImageDrawable(zfb_pic_3);
        iv_wx1.setImageDrawable(wx_pic_1);
        iv_wx2.setImageDrawable(wx_pic_2);
        iv_wx3.setImageDrawable(wx_pic_3);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_query) {
            String order = mEtOrder.getText().toString();
            // An empty order number only shows a toast. Otherwise the loading dialog opens before
            // query() runs and is dismissed in its success callback.
            if (TextUtils.isEmpty(order)) {
                ToastUtils.showShort(this, "订单号不能为空");
            } else {
                CustomDialog.show(this, "查询中", true, null);
                query();
            }
        } else if (id == R.id.ll_ali) {
            // The two tabs are exclusive: the chosen one shows its help section, highlighted text
            // and underline, the other is hidden and greyed, and the scroll view returns to the
            // top.
            mLlAliIntroduce.setVisibility(View.VISIBLE);
            mLlWxIntroduce.setVisibility(View.GONE);
            mTvAliPayment.setTextColor(getResources().getColor(R.color.c29a1f7));
            mVAliLine.setVisibility(View.VISIBLE);
            mTvWxPayment.setTextColor(getResources().getColor(R.color.c959595));
            mVWxLine.setVisibility(View.GONE);
            mSvIntroduce.fullScroll(ScrollView.FOCUS_UP);
        } else if (id == R.id.ll_wx) {
            mLlAliIntroduce.setVisibility(View.GONE);
            mLlWxIntroduce.setVisibility(View.VISIBLE);
            mTvAliPayment.setTextColor(getResources().getColor(R.color.c959595));
            mVAliLine.setVisibility(View.GONE);
            mTvWxPayment.setTextColor(getResources().getColor(R.color.c00be0c));
            mVWxLine.setVisibility(View.VISIBLE);
            mSvIntroduce.fullScroll(ScrollView.FOCUS_UP);
        } else if (id == R.id.btn_binding_account) {
            mUid = ProjectInfo.getUserId();
            // Nothing happens unless a query has succeeded and a user is logged in; tapping before
            // any query leaves mOrdern null, so no request is sent.
            if (!TextUtils.isEmpty(mOrdern) && !TextUtils.isEmpty(mUid)) {
                CustomDialog.show(this, "绑定中", true, null);
                binding();
            }
        }
    }

    private void goBack() {
        Intent intent = new Intent();
        intent.putExtra("HuifuST", 1);
        // Result code 41 with extra HuifuST=1 reports the successful binding to the caller; the
        // slide animation is applied after finish().
        setResult(41, intent);
        finish();
        overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
    }

    private void binding() {
        RequestParams params = new RequestParams("http://service.example/Pay_ret/v5_banguserbuy_ordern_v2");
        // 添加参数
        String pdata = CoursePayUtil.getInstance().codeString(new String[]{"ordern", "uid", "ufrom"}, new String[]{mOrdern, mUid, PackageUtils.isAdultEnglish() ? "0" : "1"});
        params.addBodyParameter("pdata", pdata);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                CustomDialog.dismissDialog();
                LogUtils.e(result);
                // Unlike the query reply, this response is parsed directly as LoginBean without
                // CoursePayUtil decoding.
                LoginBean loginBean = GsonUtils.parseJsonToBean(result,
                        LoginBean.class);
                if (loginBean == null) {
                    LogUtils.e("解析异常");
                    return;
                }
                int status = loginBean.getStatus();
                // Only status 200 counts as bound. The same response string then goes to
                // saveLoginList, which parses it again, before the screen closes.
                if (status == 200) {
                    ToastUtils.showShort(QueryOrdersActivity.this, "绑定成功");
                    saveLoginList(result);
                    goBack();
                } else {
                    ToastUtils.showShort(QueryOrdersActivity.this, "绑定失败");
                }
            }
        });
    }

    private void query() {
        // The order number is read again from the field rather than passed in from onClick.
        String s = mEtOrder.getText().toString();
        RequestParams params = new RequestParams("http://service.example/APP_/v5_getuserbuy");
        // 添加参数
        String pdata = CoursePayUtil.getInstance().codeString(new String[]{"ordern"}, new String[]{s});
        params.addBodyParameter("pdata", pdata);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                CustomDialog.dismissDialog();
                LogUtils.e(result);
                // The reply is decoded with CoursePayUtil before JSON parsing; if parsing yields
                // null, the failure is logged and the screen is left unchanged.
                String s1 = CoursePayUtil.getInstance().deCodeString(result);
                QueryOrderBean queryOrderBean = GsonUtils.parseJsonToBean(s1,
                        QueryOrderBean.class);
                if (queryOrderBean == null) {
                    LogUtils.e("解析异常");
                    return;
                }
                int status = queryOrderBean.getStatus();
                QueryOrderBean.DataBean data = queryOrderBean.getData();
                if (status == 200 && data != null) {
                    String time = data.getTime();
                    // A time containing '-' is taken as already formatted and shown as is; any
                    // other value is converted by DateUtils.getString.
                    if (time.contains("-")) {//已是日期格式
                        mTvBuyingTime.setText(time);
                    } else {
                        mTvBuyingTime.setText(DateUtils.getString(time));
                    }

                    mTvCourseTitel.setText(data.getClassname());
                    mTvPaymentAmount.setText("¥ " + data.getPrice() + "元");
                    // mOrdern comes from the top-level bean, not from data, and is what binding
                    // later sends.
                    mOrdern = queryOrderBean.getOrdern();
                    mUid = data.getUid();
                    mBtnBindingAccount.setVisibility(View.VISIBLE);
                    mLlContent.setVisibility(View.VISIBLE);
                    mLlIntroduce.setVisibility(View.GONE);
                } else {
                    // A failed query hides the bind button but keeps any mOrdern from an earlier
                    // success.
                    ToastUtils.showShort(QueryOrdersActivity.this, "查询失败");
                    mBtnBindingAccount.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Stores the bound account's valid course ids and invalidates the weekly purchase cache that
     * PurchasedCoursesActivity reads.
     */
    private void saveLoginList(String result) {
        LoginBean commentBean = GsonUtils.parseJsonToBean(result,
                LoginBean.class);
        if (commentBean == null) {
            LogUtils.e("解析异常");
            return;
        }
        int status = commentBean.getStatus();
        if (status == 200) {
            String data = commentBean.getData();
            String intime = commentBean.getIntime();
            if (!TextUtils.isEmpty(intime) && !TextUtils.isEmpty(data)) {
                // This is the same unscrambling as PurchasedCoursesActivity.checkVips: the last
                // digit of intime gives the position of one character removed from data before
                // Base64 decoding, so 3 turns "abcXdef" into "abcdef".
                String substring1 = intime.substring(intime.length() - 1);
                if (!TextUtils.isEmpty(substring1)) {
                    int index = Integer.parseInt(substring1);
                    String substring_data = data.substring(0, index) + data.substring(index + 1, data.length());
                    byte[] decode = Base64.decode(substring_data, Base64.DEFAULT);
                    String str = new String(decode);
                    LogUtils.e(str);
                    VipBean vipBean = GsonUtils.parseJsonToBean(str, VipBean.class);
                    // Builds a dot-delimited list of valid cids with a dot at both ends: valid
                    // cids 12 and 34 give ".12.34.", and no valid course gives "."; pdata must not
                    // be null.
                    StringBuffer stringBuffer = new StringBuffer();
                    List<VipBean.PdataBean> pdata = vipBean.getPdata();
                    for (int i = 0; i < pdata.size(); i++) {
                        String cid = pdata.get(i).getCid();
                        if (pdata.get(i).getIs_valid() == 1) {
                            stringBuffer.append(".");
                            stringBuffer.append(cid);
                        }
                    }
                    stringBuffer.append(".");
                    // The list is written through FileUtils.writeStringFilePath under the name
                    // "/tmp.f".
                    FileUtils.writeStringFilePath(stringBuffer.toString(), "/tmp.f");
                    // Setting "isweek" to "0" makes PurchasedCoursesActivity's week check fail
                    // unless DateUtils.changeweek() returns 0, so that screen fetches fresh data
                    // instead of the cached "vipdata".
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    SharePreferenceUtils.setString(this, "isOldVip", vipBean.getIs_oldvip() + "");
                }
            }
        }

    }
}
