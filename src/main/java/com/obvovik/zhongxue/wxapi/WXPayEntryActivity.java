/*
 * Receives WeChat payment results and reports them to the payment screen through PayActivity's
 * static views. It creates its own IWXAPI with the app id and hands each launch or new intent to
 * it, which then calls onResp. For success, failure or cancel, the confirm button gets its text
 * back and is enabled again. Success also clicks mBtnEmpty on PayActivity.
 */
package com.obvovik.zhongxue.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.pridero.library2019.activity.PayActivity;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private static final String mConfirmPay = "确认支付";
	/**
	 * Created in onCreate; onNewIntent uses it and relies on that order.
	 */
	private IWXAPI WX_api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WX_api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
		WX_api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		WX_api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		LogUtils.e( "onPayFinish, errCode = " + resp.errCode);

		// Codes other than 0, -1 and -2 are only logged before the activity closes.
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			PayActivity.mBtnConfirmPay.setText(mConfirmPay);
			PayActivity.mBtnConfirmPay.setEnabled(true);
			PayActivity.mBtnEmpty.callOnClick();
		}else if(resp.errCode== -1)
		{
			PayActivity.mBtnConfirmPay.setText(mConfirmPay);
			PayActivity.mBtnConfirmPay.setEnabled(true);
			ToastUtils.showShort(this,"支付失败");
		}else if(resp.errCode== -2)
		{
			PayActivity.mBtnConfirmPay.setText(mConfirmPay);
			PayActivity.mBtnConfirmPay.setEnabled(true);
			ToastUtils.showShort(this,"用户取消付款");
		} finish();
	}
}
