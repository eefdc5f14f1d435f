/*
 * Receives WeChat callbacks for sharing and for login authorization, and turns an approved login
 * into the user's openid and unionid. onResp takes the auth code and posts msg_wxaccept to the
 * handler, which starts a chain of WechatAsyncTask requests: access token, then user info, then
 * the head image download. Each task leaves its text reply in the static GetUrlData and posts
 * message 11 back. wx_now_state tells the handler which step that reply belongs to, so each step
 * sets the state before it starts the next task. The last step copies the ids into Constants and
 * clicks LoginActivity's view.
 */
package com.obvovik.zhongxue.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler
{
		
    Context context = this;
    
	private String wx_resp_openid  ;
	private String unionid;
	private String wx_resp_code  ;
	private final static int WX_STATE_TOKEN = 2;
	private final static int WX_STATE_IMAGE = 3;
    private final static int WX_STATE_SAVEIMG = 4;
	/**
	 * Step of the login chain that the next message 11 answers; the handler reads it only when a
	 * reply arrives, so it must be set before the matching task starts.
	 */
	private int wx_now_state;
	
	private final static int msg_wxaccept = 201;
	 
	/**
	 * Passed to FileUtils.getFilePath when the nickname and head image files are written in
	 * GetUserImg.
	 */
	private List<String> NowSdPath = new ArrayList<String>();
	

	private final static String STATE_LOGIN = "login";
	private final static String STATE_HUIFU = "huifu";
	
	  
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState); 
		  
		handleIntent(getIntent());
		
 		// Filled after the intent is handed over; it is first read two network replies later, in
 		// GetUserImg.
 		NowSdPath = SdCardInfo.getInstance().getSdCardsList(); 
 
	}
	
	@Override 
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the newest callback intent.
		setIntent(intent);
		handleIntent(intent);
	}

	 
	@Override
	public void onReq(BaseReq req) { 
		finish();
	} 
	  
	public void HandleMSG(Handler handler,int mwhat)
	{
		Message msg = new Message();
		msg.what = mwhat;
		handler.sendMessage(msg);
	} 
	  
    private void handleIntent(Intent intent) {
        Constants.NCY_WX_API.handleIntent(intent, this); 
    }
   
  
    /**
     * Runs on the main thread. Message 12, which a failed task sends, has no case here, so the
     * chain stops at that step.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
					case msg_wxaccept: 
						wx_now_state = WX_STATE_TOKEN;
						// Only the login state goes on; the huifu branch does nothing.
						if (Constants.I_WX_STATE.equals(STATE_LOGIN)) {

 							String get_access_token = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
									+ Constants.WX_APP_ID
									+ "&secret="
									+ Constants.WX_APP_SECRET
									+ "&code="
									+ wx_resp_code
									+ "&grant_type=authorization_code";
							// The empty file argument makes the task keep the reply as text in
							// GetUrlData instead of writing a file.
							new WechatAsyncTask(get_access_token, handler, "")
									.execute("");
						} else if (Constants.I_WX_STATE.equals(STATE_HUIFU)) { 
						}
						break;
                	case 11: 
    					switch (wx_now_state) {
    					case WX_STATE_TOKEN:
    						if (Constants.I_WX_STATE.equals(STATE_LOGIN)) {
    							GetUserInfo(GetUrlData);
    						}else if (Constants.I_WX_STATE.equals(STATE_HUIFU)) { 
    							
    						}

    						break;
    					case WX_STATE_IMAGE: 
    							try
    							{ 
    								GetUserImg(GetUrlData);
    							}catch(IOException ex){ex.printStackTrace();}
    						break;
                        case WX_STATE_SAVEIMG:
                            {
                                 
                                Constants.WX_OPEN_ID = wx_resp_openid;
                                Constants.WX_UNION_ID = unionid;
                                // The ids are stored in Constants first so the login screen can
                                // read them when its view is clicked.
                                LoginActivity.mVClick.callOnClick();
                            }
                        break;
    					}
                }
            }
        };
    };

	@Override
	public void onResp(BaseResp resp){
		// Denied and cancelled replies both close the login dialog in login state. Any other error
		// code reaches only finish().
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:  
			Toast.makeText(context, "拒绝授权！", Toast.LENGTH_LONG).show(); 
			 if (Constants.I_WX_STATE.equals(STATE_LOGIN)) {
	 			LoginActivity.dismissDialog();
			 } else if (Constants.I_WX_STATE.equals(STATE_HUIFU)) { 
				 
		     }
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL: 
			Toast.makeText(context, "用户取消", Toast.LENGTH_LONG).show();
			if (Constants.I_WX_STATE.equals(STATE_LOGIN)) {
	 			LoginActivity.dismissDialog();
			 } else if (Constants.I_WX_STATE.equals(STATE_HUIFU)) { 
				 
		     }
			break;
		case BaseResp.ErrCode.ERR_OK: 
			// Type 2 is a share reply and type 1 an auth reply; only the latter is cast to
			// SendAuth.Resp for its code.
			if (2 == resp.getType()) {
				//微信分享返回码
				Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
			}else if (resp.getType() == 1)
			{
				wx_resp_code = ((SendAuth.Resp) resp).code; 
				HandleMSG(handler,msg_wxaccept);
			}
			
			break;
		}

		// Runs for every reply. The login chain still continues through the queued handler message
		// and the background tasks.
		finish(); 
	} 
 

	private void GetUserInfo(String strRep)
	{
		JSONObject obj;
		try {
			obj = new JSONObject(strRep);
			wx_resp_openid = obj.getString("openid");
			String access_token = obj.getString("access_token");
			unionid = obj.getString("unionid");
			// Set before the user info request starts, so its reply is routed to GetUserImg.
			wx_now_state = WX_STATE_IMAGE; 
			new WechatAsyncTask("https://api.weixin.qq.com/sns/userinfo?access_token="
					+ access_token + "&openid=" + wx_resp_openid, handler, "")
			.execute("");
		} catch (JSONException e) {
			e.printStackTrace();
			// A reply without "openid", "access_token" or "unionid" makes getString throw, for
			// example an error reply. The chain then ends here with the dialog closed.
			LoginActivity.dismissDialog();
		} 
		 
	}
	
 
	/**
	 * Returns "" when the reply is not JSON or has no "openid".
	 */
	private String GetUserOpenID(String strRep)
	{ 
		JSONObject obj;
		String ropenid = "";
		try {
			obj = new JSONObject(strRep);
			ropenid = obj.getString("openid");
 
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return ropenid;
		 
	}
	

	private void GetUserImg(String strRep) throws IOException
	{
		JSONObject obj;
		try {
			obj = new JSONObject(strRep);
			String nickname = obj.getString("nickname");
			// The nickname is written with the platform default charset. A write failure throws
			// IOException to the handler, which only prints it.
			OutputStream os = new FileOutputStream(FileUtils.getFilePath(  NowSdPath, "/tu_err" ));
			os.write(nickname.getBytes());
			os.close();
			String headimgurl = obj.getString("headimgurl"); 
  
			// Set before the download starts, so the next message 11 finishes the login.
			wx_now_state = WX_STATE_SAVEIMG;
			new WechatAsyncTask(headimgurl, handler,
					FileUtils.getFilePath(   NowSdPath, "/im_err" ))
					.execute("");

		} catch (JSONException e) {
			e.printStackTrace();
			LoginActivity.dismissDialog();
		} 
		 
	}
	


 
	/**
	 * Written by WechatAsyncTask on its background thread and read here once message 11 arrives;
	 * holds only the latest text reply.
	 */
	public static String GetUrlData;
 
}
