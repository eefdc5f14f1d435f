/*
 * Receives WeChat payment results and restores PayActivity's confirm button to its label and
 * enabled state for each of the three handled codes. On success, it clicks PayActivity.mBtnEmpty
 * so PayActivity's own listener handles the outcome. On failure or cancel, it shows a toast and
 * posts the same analytics event. The activity finishes after every result.
 */
package com.pridero.library2019.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.pridero.library2019.activity.PayActivity;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI WX_api;
    private static final String mConfirmPay = "确认支付";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	// Builds its own API object from the app id, while WXEntryActivity uses the shared one in
    	// Constants.
    	WX_api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);

        WX_api.handleIntent(getIntent(), this);

	}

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
		LogUtils.e("onPayFinish, errCode = " + resp.errCode);

		// 0, -1 and -2 are the SDK's ok, general error and user cancel codes; any other code only
		// finishes the activity.
		switch (resp.errCode) {
			case 0:
				PayActivity.mBtnConfirmPay.setText(mConfirmPay);
				PayActivity.mBtnConfirmPay.setEnabled(true);

                PayActivity.mBtnEmpty.callOnClick();
			break;
		case -1:
            PayActivity.mBtnConfirmPay.setText(mConfirmPay);
            PayActivity.mBtnConfirmPay.setEnabled(true);
            ToastUtils.showShort(this, "支付失败");
            UMUtils.postUMEventTime(this, 1, "zhi_fu_shi_bai", null, 0);
			break;
		case -2:
            PayActivity.mBtnConfirmPay.setText(mConfirmPay);
            PayActivity.mBtnConfirmPay.setEnabled(true);
            ToastUtils.showShort(this, "用户取消付款");
            UMUtils.postUMEventTime(this, 1, "zhi_fu_shi_bai", null, 0);
			break;
		}

        this.finish();
	}
}
