/*
 * A base activity that handles the results coming back from the payment, login and order-query
 * screens, and offers handlers that route download status codes to hooks subclasses can override.
 * onActivityResult sorts results by request code: 14 for payment, 16 for login, 15 for a return
 * that may lead to a restore, and 17 for the restore itself. A successful payment writes the pay
 * key through canshu.WriteRegFile and passes 37 to UIUtils.handleMSG, so that payhandler can
 * dismiss payBoxMenu. When the userID check passes, the buyer is asked to log in, which starts
 * request 16. Each download handler sends 6 to a no-update hook and 4 or 23 to a reload hook, all
 * of them empty here.
 */
package com.example.mylibrary.BaseActivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;

import com.pridero.library2019.base.BaseActivity;
import com.example.mylibrary.Activity.Login_NewActivity;
import com.example.mylibrary.Activity.QueryOrderActivity;
import com.example.mylibrary.Pay.PayBoxMenu;
import com.pridero.library2019.tools.ProjectInfo;
import com.example.mylibrary.R;
import com.example.mylibrary.Tool.SingleInstance;
import com.example.mylibrary.Tool.UIUtils;
import com.example.mylibrary.Tool.canshu;

public class BasePayActivity extends BaseActivity {
    /**
     * userID is read from ProjectInfo in onCreate and read again after a login result with loginST
     * 1.
     */
    protected String userID;
    /**
     * Subclasses set this field; payhandler dismisses it on code 37 and skips it while it is null.
     */
    protected PayBoxMenu payBoxMenu;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userID = ProjectInfo.getUserId();
    }

    @Override
    protected  void onActivityResult(int requestCode, int resultCode, Intent data){
        // Each branch below returns, so at most one request code is handled per call.
        super.onActivityResult(requestCode, resultCode, data);

        //支付回调
        if (requestCode == 14) {
            // Any exception in this branch, including one caused by a null data intent, is
            // swallowed, and the method then returns.
            try {
                // A missing extra gives -1, which matches no branch.
                int payStatus = data.getIntExtra("payStatus", -1);
                String payKey = data.getStringExtra("payKey");
                String outTradeNo = data.getStringExtra("outTradeNo");
                if (payStatus == 12) {//支付成功
                    Log.d("url:","BasePayActivity  pay is ok");
                    // The key is written to the storage list from SingleInstance, the same list
                    // the course loader searches.
                    canshu.WriteRegFile(payKey, SingleInstance.getInstance().getSdCardsList());
                    canshu.WriteRegFile(payKey, SingleInstance.getInstance().getSdCardsList());
                    UIUtils.handleMSG(payhandler,37);//支付确认页面动画
                    // When this check passes, the trade number is kept for bangAlert, whose button
                    // carries it to the login screen.
                    if(userID=="") {
                        outPayTradeNo=outTradeNo;
                        bangAlert();
                    }
                }
            } catch (Exception e) {
            }
            return;
        }

        //登录回调
        if (requestCode == 16) {//登录
            // 41 is the result GoBack sets, so only a screen closed through it counts, and only
            // loginST 1 refreshes userID.
            if(resultCode == 41){
                int loginST = data.getIntExtra("loginST", -1);
                if(loginST==1)
                    userID = ProjectInfo.getUserId();
            }
            return;
        }

        //返回回调
        if (requestCode == 15) {//返回
            if(resultCode == 41){
                int loginST = data.getIntExtra("loginST", -1);
                if(loginST==1) {
                    userID = ProjectInfo.getUserId();
                    // After a login on this path, the order query screen opens with the fresh user
                    // id, and its result comes back as request 17.
                    Restore();//去恢复
                }
            }
            return;
        }


        //恢复回调
        if (requestCode == 17) {//课程恢复
            if(resultCode == 41){
                int HuifuST = data.getIntExtra("HuifuST", -1);
                // A restore that reports HuifuST 1 reuses code 37, so the pay box is dismissed as
                // it is after a payment.
                if(HuifuST==1) {
                    //刷新视图
                    UIUtils.handleMSG(payhandler,37);//支付确认页面动画
                }
            }
            return;
        }
    }

    //恢复课程
    private void Restore(){
        Intent i = new Intent();
        i.setClass(this, QueryOrderActivity.class);
        i.putExtra("uid", ProjectInfo.getUserId());
        // Request code 17 ties the result to the restore branch of onActivityResult.
        startActivityForResult(i, 17);
        // The screen slides in from the right, the same as the login screen opened from bangAlert.
        overridePendingTransition(R.anim.infromright, R.anim.outtoleft);
    }


    @SuppressLint("HandlerLeak")
    private Handler payhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Only code 37 is handled here; UIUtils.handleMSG is given this handler with 37 after
            // a payment or a restore.
            if(msg.what == 37){//支付确认页面动画
                if(payBoxMenu!=null){
                    payBoxMenu.dismiss();
                }
            }
        }
    };

    /**
     * The trade number is set only on a payment result while the userID check passes, and it is
     * read when the login button is pressed.
     */
    private String outPayTradeNo;
    private void bangAlert(){
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setTitle("购买成功");
        isExit.setMessage("您已成功购买课程，请登录微信或手机号！");

        isExit.setButton("登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent();
                i.setClass(BasePayActivity.this, Login_NewActivity.class);
                // The trade number and urltype 1 go to the login screen, and its result returns as
                // request 16.
                i.putExtra("outTradeNo", outPayTradeNo);
                i.putExtra("urltype","1");//支付回调类型
                startActivityForResult(i, 16);
                //向左滑动 跳转到登录页面
                overridePendingTransition(R.anim.infromright, R.anim.outtoleft);
            }
        });
        isExit.setCanceledOnTouchOutside(false);
        // Neither the back key nor a touch outside closes the dialog, so the login button is the
        // only exit.
        isExit.setCancelable(false);
        isExit.show();
    }

    //点击手机的实体返回键之后执行
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key leaves through GoBack; false is returned for every key, and super is never
        // called.
        if (keyCode == event.KEYCODE_BACK) {
            GoBack();
        }
        return false;
    }

    //退出课程
    protected void GoBack() {

        Intent mIntent = new Intent();
        // 41 is the result code that onActivityResult checks for requests 15, 16 and 17.
        setResult(41, mIntent);
        finish();

        //向左滑动 返回
        overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
    }


    @SuppressLint("HandlerLeak")
    public Handler handler_TB = new Handler() {
        public void handleMessage(Message msg) {
            // Messages that arrive while the current thread is marked interrupted are dropped.
            if (!Thread.currentThread().isInterrupted()) {
                // Code 5 only logs, 6 calls the no-update hook, and 4 and 23 both call the reload
                // hook.
                switch (msg.what) {
                    case 5://网络错误
                        Log.e("handleMessage: ", "TB网络故障");
                        break;
                    case 6://不需要更新
                        loadData_TB_NoUpData();
                        Log.e("handleMessage: ", "TB没有更新，无需下载");
                        break;
                    case 4://下载完成
                        Log.e("handleMessage: ", "TB下载完成");
                        loadData_TB();
                        break;
                    case 23://有更新
                        Log.e("handleMessage: ", "TB有更新");
                        loadData_TB();//有更新的话就重新加载习题
                        break;
                }
            }
        }
    };

    /**
     * These hooks are empty; subclasses override them, with loadData_TB running on codes 4 and 23
     * and loadData_TB_NoUpData on 6.
     */
    protected void loadData_TB(){
        return;
    }
    protected void loadData_TB_NoUpData(){
        return;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler_GZTB = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                // The code mapping is the same as in handler_TB, routed to the GZTB pair of hooks.
                switch (msg.what) {
                    case 5://网络错误
                        Log.e("handleMessage: ", "GZTB网络故障");
                        break;
                    case 6://不需要更新
                        loadData_GZTB_NoUpData();
                        Log.e("handleMessage: ", "GZTB没有更新，无需下载");
                        break;
                    case 4://下载完成
                        Log.e("handleMessage: ", "GZTB下载完成");
                        loadData_GZTB();
                        break;
                    case 23://有更新
                        Log.e("handleMessage: ", "GZTB有更新");
                        loadData_GZTB();//有更新的话就重新加载习题
                        break;
                }
            }
        }
    };
    /**
     * The hooks are empty until a subclass overrides them, with codes 4 and 23 calling the first
     * and 6 the second.
     */
    protected void loadData_GZTB(){
        return;
    }
    protected void loadData_GZTB_NoUpData(){
        return;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler_CGZTB = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                // The code mapping is the same as in handler_TB, routed to the CGZTB pair of
                // hooks.
                switch (msg.what) {
                    case 5://网络错误
                        Log.e("handleMessage: ", "CGZTB网络故障");
                        break;
                    case 6://不需要更新
                        loadData_CGZTB_NoUpData();
                        Log.e("handleMessage: ", "CGZTB没有更新，无需下载");
                        break;
                    case 4://下载完成
                        Log.e("handleMessage: ", "CGZTB下载完成");
                        loadData_CGZTB();
                        break;
                    case 23://有更新
                        Log.e("handleMessage: ", "CGZTB有更新");
                        loadData_CGZTB();//有更新的话就重新加载习题
                        break;
                }
            }
        }
    };
    /**
     * The hooks are empty until a subclass overrides them, with codes 4 and 23 calling the first
     * and 6 the second.
     */
    protected void loadData_CGZTB(){
        return;
    }
    protected void loadData_CGZTB_NoUpData(){
        return;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler_CZTB = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                // The code mapping is the same as in handler_TB, routed to the CZTB pair of hooks.
                switch (msg.what) {
                    case 5://网络错误
                        Log.e("handleMessage: ", "CZTB网络故障");
                        break;
                    case 6://不需要更新
                        loadData_CZTB_NoUpData();
                        Log.e("handleMessage: ", "CZTB没有更新，无需下载");
                        break;
                    case 4://下载完成
                        Log.e("handleMessage: ", "CZTB下载完成");
                        loadData_CZTB();
                        break;
                    case 23://有更新
                        Log.e("handleMessage: ", "CZTB有更新");
                        loadData_CZTB();//有更新的话就重新加载习题
                        break;
                }
            }
        }
    };
    /**
     * The hooks are empty until a subclass overrides them, with codes 4 and 23 calling the first
     * and 6 the second.
     */
    protected void loadData_CZTB(){
        return;
    }
    protected void loadData_CZTB_NoUpData(){
        return;
    }

    //综合数据
    @SuppressLint("HandlerLeak")
    public Handler handler_ZH = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                // The codes match handler_TB, except that on 6 the log line comes before the hook
                // call.
                switch (msg.what) {
                    case 5://网络错误
                        Log.e("handleMessage: ", "ZH网络故障.");
                        break;
                    case 6://不需要更新
                        Log.e("handleMessage: ", "ZH没有更新，无需下载");
                        loadData_ZH_NoUpdata();
                        break;
                    case 4://下载完成
                        Log.e("handleMessage: ", "ZH下载完成");
                        loadData_ZH();
                        break;
                    case 23://有更新
                        Log.e("handleMessage: ", "ZH有更新");
                        loadData_ZH();//有更新的话就重新加载习题
                        break;
                }
            }
        }
    };
    /**
     * These hooks are empty here, with loadData_ZH running on codes 4 and 23 and
     * loadData_ZH_NoUpdata on 6.
     */
    protected void loadData_ZH(){
        return;
    }
    protected void loadData_ZH_NoUpdata(){
        return;
    }

    //试卷
    @SuppressLint("HandlerLeak")
    public Handler handler_SJ = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                // The codes match handler_ZH, with the log written before the no-update hook.
                switch (msg.what) {
                    case 5://网络错误
                        Log.e("handleMessage: ", "SJ网络故障.");
                        break;
                    case 6://不需要更新
                        Log.e("handleMessage: ", "SJ没有更新，无需下载");
                        loadData_SJ_NoUpdata();
                        break;
                    case 4://下载完成
                        Log.e("handleMessage: ", "SJ下载完成");
                        loadData_SJ();
                        break;
                    case 23://有更新
                        Log.e("handleMessage: ", "SJ有更新");
                        loadData_SJ();//有更新的话就重新加载习题
                        break;
                }
            }
        }
    };
    /**
     * These hooks are empty here, with loadData_SJ running on codes 4 and 23 and
     * loadData_SJ_NoUpdata on 6.
     */
    protected void loadData_SJ(){
        return;
    }
    protected void loadData_SJ_NoUpdata(){
        return;
    }

    //url数据
    @SuppressLint("HandlerLeak")
    public Handler handlerurl = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                // Unlike the other handlers, this one ignores code 5, and 23 falls through to 4,
                // so both call Data_url.
                switch (msg.what) {
                    case 6://不需要更新
                        Log.e("handleMessage: ", "url没有更新，无需下载");
                        Data_url_NoUpdata();
                        break;
                    case 23://有更新
                    case 4://下载完成
                        Log.e("handleMessage: ", "url有更新");
                        Data_url();//有更新的话就重新加载
                        break;
                }
            }
        }
    };
    /**
     * These hooks are empty for subclasses: Data_url runs on codes 23 and 4, and Data_url_NoUpdata
     * on 6.
     */
    protected void Data_url(){
        return;
    }
    protected void Data_url_NoUpdata(){
        return;
    }
}
