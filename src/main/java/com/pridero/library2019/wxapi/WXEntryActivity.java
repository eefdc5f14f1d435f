/*
 * Receives WeChat SDK callbacks. For a login, it chains three requests through WechatAsyncTask and
 * the handler. First the auth code is exchanged for an access token, openid and unionid. Next the
 * user info is fetched, the nickname is saved to a file, and the head image is downloaded to
 * another file. wx_now_state records which step the next success message (what = 11) belongs to,
 * and response bodies arrive through the static GetUrlData. After the image step, the ids go into
 * Constants and LoginActivity.mVClick is clicked. Share, cancel and deny results only show toasts.
 */
package com.pridero.library2019.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信活动事件处理
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * SD card path list filled in onCreate; FileUtils.getFilePath uses it to choose the nickname
     * and head image files.
     */
    private List<String> NowSdPath = new ArrayList<String>();

    private Context context;

    /**
     * WechatAsyncTask stores the body of each non-file request here, and the handler reads it when
     * message 11 arrives; it is static, so it is shared by all instances.
     */
    public static String GetUrlData;

    private String wx_resp_code;        //返回code (登陆授权认证)
    private String wx_resp_openid;    //返回微信号 (openid)
    private String unionid;    //返回微信unionid

    private static final String STATE_LOGIN = "login";
    private static final String STATE_HUIFU = "huifu";


    /**
     * Step whose result the next message 11 carries: set to TOKEN, then IMAGE, then SAVEIMG as
     * each request is launched.
     */
    private int wx_now_state;
    private static final int WX_STATE_TOKEN = 2;            //取得 access_token openid
    private static final int WX_STATE_IMAGE = 3;            //取得 微昵称

    private static final int WX_STATE_SAVEIMG = 4;            //取得 微信头像

    /**
     * Kept distinct from 11 and 12, which WechatAsyncTask sends on success and failure.
     */
    private static final int msg_wxaccept = 201;            //接收微信返回的 code

    /**
     * Passes the intent to the shared SDK API object in Constants, which reports back through
     * onReq or onResp on this activity.
     */
    private void handleIntent(Intent data) {
        (Constants.NCY_WX_API).handleIntent(data, this);

    }

    protected void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate; the result toasts use it as their context.
        context = this;
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        NowSdPath = SdCardInfo.getInstance().getSdCardsList();        //取得sd卡路径列表
    }

    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        // Replacing the stored intent makes later getIntent calls return the new one.
        setIntent(data);
        handleIntent(data);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /**
     * Posts a message whose what is type; handleMessage runs on the handler's looper thread.
     */
    public void HandleMSG(Handler handler, int type) {//发送消息
        Message msg = new Message();
        msg.what = type;
        handler.sendMessage(msg);
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Response type 2 is handled as a share result and type 1 as an auth result; other
                // types only reach finish.
                if (2 == resp.getType()) {
                    // 已经分享
                    Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
                } else {
                    if (resp.getType() == 1) {//微信返回code验证
                        wx_resp_code = ((SendAuth.Resp) resp).code;
                        // The code is stored in a field, and the token request starts from the
                        // handler rather than from inside this callback.
                        HandleMSG(handler, msg_wxaccept);        //执行 发送 code
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(context, "用户取消", Toast.LENGTH_LONG).show();
                // In login mode, a cancel or deny closes the waiting dialog on LoginActivity.
                if (Constants.I_WX_STATE.equals(STATE_LOGIN)) {
                    LoginActivity.dismissDialog();
                } else if (Constants.I_WX_STATE.equals(STATE_HUIFU)) {
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(context, "拒绝授权！", Toast.LENGTH_LONG).show();
                if (Constants.I_WX_STATE.equals(STATE_LOGIN)) {
                    LoginActivity.dismissDialog();
                } else if (Constants.I_WX_STATE.equals(STATE_HUIFU)) {
                }
                break;
        }
        // Reached for every errCode, including ones with no case above.
        finish();

    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    // Message 11 is WechatAsyncTask's success signal. Its failure message 12
                    // matches no case here, so a failed request ends the chain.
                    case 11:            //成功调用
                        switch (wx_now_state) {
                            case WX_STATE_TOKEN:
                                if (Constants.I_WX_STATE.equals(STATE_LOGIN)) {
                                    GetUserInfo(GetUrlData);
                                } else if (Constants.I_WX_STATE.equals(STATE_HUIFU)) {
                                }
                                break;
                            case WX_STATE_IMAGE:
                                try {
                                    GetUserImg(GetUrlData);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case WX_STATE_SAVEIMG:
                                // Last step done: the ids are published through Constants before
                                // the click, so LoginActivity's listener can read them.
                                Constants.WX_OPEN_ID = wx_resp_openid;
                                Constants.WX_UNION_ID = unionid;
                                LoginActivity.mVClick.callOnClick();
                                break;
                        }
                        break;
                    case msg_wxaccept:
                        wx_now_state = WX_STATE_TOKEN;
                        if (Constants.I_WX_STATE.equals(STATE_LOGIN)) {
                            // An empty wFile tells the task to keep the token response as text in
                            // GetUrlData, not write it to a file.
                            new WechatAsyncTask("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + Constants.WX_APP_ID + "&secret=" + Constants.WX_APP_SECRET + "&code=" + wx_resp_code + "&grant_type=authorization_code", handler, "").execute("");
                        } else if (Constants.I_WX_STATE.equals(STATE_HUIFU)) {
                        }
                        break;
                }
            }
        }
    };

    /**
     * A missing openid, access_token or unionid key throws JSONException, which closes the login
     * dialog and stops the chain before the next request.
     */
    private void GetUserInfo(String xml) {
        String access_token;
        try {
            JSONObject json_openid_data = new JSONObject(xml);
            wx_resp_openid = json_openid_data.getString("openid");
            access_token = json_openid_data.getString("access_token");
            unionid = json_openid_data.getString("unionid");
        } catch (JSONException e) {
            e.printStackTrace();
            LoginActivity.dismissDialog();
            return;
        }
        wx_now_state = WX_STATE_IMAGE;
        new WechatAsyncTask("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + wx_resp_openid, handler, "").execute("");
    }

    private String GetUserOpenID(String xml) {
        String open_id = "";
        try {
            JSONObject json_openid_data = new JSONObject(xml);
            open_id = json_openid_data.getString("openid");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return open_id;
    }

    /**
     * Writes the nickname bytes (default charset) to the file path for "/tu_err", then downloads
     * headimgurl to the path for "/im_err". A JSON error closes the login dialog, but a file write
     * error is thrown to the handler, which only prints it.
     */
    private void GetUserImg(String xml) throws IOException {
        try {
            JSONObject json_openid_data = new JSONObject(xml);
            String nick_name = json_openid_data.getString("nickname");
            // 保存账号名
            OutputStream out = new FileOutputStream(FileUtils.getFilePath(NowSdPath, "/tu_err"));
            out.write(nick_name.getBytes());
            out.close();

            String image_data = json_openid_data.getString("headimgurl");
            wx_now_state = WX_STATE_SAVEIMG;
            new WechatAsyncTask(image_data, handler, FileUtils.getFilePath(NowSdPath, "/im_err")).execute("");
        } catch (JSONException e) {
            e.printStackTrace();
            LoginActivity.dismissDialog();
        }
    }

}
