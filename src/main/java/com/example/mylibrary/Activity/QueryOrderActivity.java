/*
 * Looks up a purchase by the order number the user types, shows its time, class name and price,
 * and can then bind that order to the current user. Both the lookup and the bind go through one
 * GetUserBuyPostTask. The task reads the shared fields PostURL and PostParams, which each caller
 * sets just before starting it. The field type tells onPostExecute which reply shape to parse. A
 * bind uses queryBean from an earlier successful lookup. On success it writes the returned data to
 * a file and finishes with result code 41 and a HuifuST extra.
 */
package com.example.mylibrary.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridero.library2019.tools.ProjectInfo;
import com.example.mylibrary.ProjectDate.ResultBean;
import com.example.mylibrary.ProjectDate.ResultQueryBean;
import com.example.mylibrary.R;
import com.pridero.library2019.base.BaseActivity;
import com.example.mylibrary.Tool.CustomProgres;
import com.example.mylibrary.Tool.DateUtils;
import com.example.mylibrary.Tool.FileUtils;
import com.example.mylibrary.Tool.JsonUtil;
import com.example.mylibrary.Tool.TLog;
import com.example.mylibrary.Tool.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * One onClick serves every clickable view on the screen and branches on the view id.
 */
public class QueryOrderActivity extends BaseActivity implements View.OnClickListener {

    private EditText etOrder;
    private Button btQueryBind;
    private TextView tvTime;
    private TextView tvName;
    private TextView tvMoney;
    private LinearLayout ivBack;
    private LinearLayout ivBackWx;
    private TextView tvWx;
    private View tvWxLine;
    private TextView tvZfb;
    private View tvZfbLine;
    private LinearLayout llContent;
    private LinearLayout llQuery;
    private ScrollView sl;

    /**
     * Request target and form fields for the next GetUserBuyPostTask; doInBackground reads both
     * when it runs, so they must be set before the task starts.
     */
    private String PostURL;

    /**
     * Parsed reply of the last lookup; setBind reads its status and order number, so it stays null
     * until a lookup has finished.
     */
    private ResultQueryBean queryBean;

    /**
     * Selects how onPostExecute treats the reply: 1 parses a lookup result, 2 parses a bind
     * result.
     */
    private int type = 1;
    private ArrayList<NameValuePair> PostParams;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this runs ahead of layout
        // inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_order);

        initView();
    }

    private void initView() {
        ImageView ivReturn = (ImageView)findViewById(R.id.iv_query_return);
        etOrder = (EditText)findViewById(R.id.et_query_order);
        Button btQuery = (Button) findViewById(R.id.bt_query);
        btQueryBind = (Button) findViewById(R.id.bt_query_bind);
        llContent = (LinearLayout)findViewById(R.id.ll_content);
        llQuery = (LinearLayout)findViewById(R.id.ll_query);
        LinearLayout llZb = (LinearLayout) findViewById(R.id.ll_zb);
        LinearLayout llWx = (LinearLayout) findViewById(R.id.ll_wx);
        tvWx =(TextView) findViewById(R.id.tv_query_wx);
        tvWxLine = findViewById(R.id.tv_query_wxline);
        tvZfb = (TextView) findViewById(R.id.tv_query_zfb);
        tvZfbLine = findViewById(R.id.tv_query_zfline);
        tvTime = (TextView)findViewById(R.id.tv_query_time);
        tvName =(TextView) findViewById(R.id.tv_query_name);
        tvMoney = (TextView)findViewById(R.id.tv_query_money);
        ivBack = (LinearLayout) findViewById(R.id.iv_query_back);
        ivBackWx = (LinearLayout) findViewById(R.id.iv_query_backwx);
        sl = (ScrollView)findViewById(R.id.sl);

        ivReturn.setOnClickListener(this);
        btQuery.setOnClickListener(this);
        btQueryBind.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        llZb.setOnClickListener(this);
        llWx.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The ll_zb and ll_wx branches act as two tabs: each shows its own panel, hides the other,
        // moves the highlight colour and underline, and scrolls back to the top.
        if (id == R.id.iv_query_return) {
            finish();
        } else if (id == R.id.bt_query) {
            getData();
        } else if (id == R.id.bt_query_bind) {
            // type is set after the task starts, but onPostExecute runs on this same main thread
            // and cannot run before this handler returns, so it still sees 2.
            setBind();
            type = 2;
        } else if (id == R.id.ll_zb) {
            ivBack.setVisibility(View.VISIBLE);
            ivBackWx.setVisibility(View.GONE);
            tvZfb.setTextColor(getResources().getColor(R.color.a29a1f7));
            tvZfbLine.setVisibility(View.VISIBLE);
            tvWx.setTextColor(getResources().getColor(R.color.e959595));
            tvWxLine.setVisibility(View.INVISIBLE);
            sl.fullScroll(ScrollView.FOCUS_UP);
        } else if (id == R.id.ll_wx) {
            ivBack.setVisibility(View.GONE);
            ivBackWx.setVisibility(View.VISIBLE);
            tvZfb.setTextColor(getResources().getColor(R.color.e959595));
            tvZfbLine.setVisibility(View.INVISIBLE);
            tvWx.setTextColor(getResources().getColor(R.color.a00be0c));
            tvWxLine.setVisibility(View.VISIBLE);
            sl.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    //绑定
    private void setBind() {
        // Binding only goes ahead when the last lookup returned status 200; otherwise the click
        // does nothing.
        int status = queryBean.getStatus();
        String uid = ProjectInfo.getUserId();
        TLog.error("UID=="+uid);
        if (status == 200){
            CustomProgres.show(QueryOrderActivity.this,"绑定中",true,null);
            PostURL = "https://api.course.example/Pay_ret/banguserbuy_ordern";
            PostParams = new ArrayList<NameValuePair>();
            PostParams.add(new BasicNameValuePair("ordern",queryBean.getOrdern()));
            PostParams.add(new BasicNameValuePair("uid",uid));
            PostParams.add(new BasicNameValuePair("ufrom","1"));
            new GetUserBuyPostTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }


    }

    //查询
    public void getData() {
       String order = etOrder.getText().toString();
        if (TextUtils.isEmpty(order)){
            ToastUtils.toast("订单号不能为空");
        }else {
            CustomProgres.show(QueryOrderActivity.this, "查询中", true, null);
            PostURL = "https://api.course.example/APP_/getuserbuy";
            PostParams = new ArrayList<NameValuePair>();
            PostParams.add(new BasicNameValuePair("ordern",order));
            new GetUserBuyPostTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            type = 1;
        }
    }


    /**
     * Runs one form POST off the main thread and handles the reply on it, using the activity's
     * shared request fields.
     */
    private class GetUserBuyPostTask extends AsyncTask<Void, Void, String> {

        private String buys;
        private String status;

        @Override
        protected void onPreExecute() {
            Log.i("","异步任务");
        }

        @Override
        protected void onPostExecute(String result) {
            // Both branches dismiss the progress dialog that the caller opened before it started
            // the task.
            if (type == 1){
                CustomProgres.dismissProgress();
                queryBean = JsonUtil.jsonObjToJava(result, ResultQueryBean.class);
                if (queryBean.getStatus() == 200){
                    tvTime.setText(DateUtils.timet(queryBean.getData().getTime()));
                    tvName.setText(queryBean.getData().getClassname());
                    tvMoney.setText("¥ "+queryBean.getData().getPrice()+"元");
                    btQueryBind.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.VISIBLE);
                    // On a found order the input area is hidden and the detail area and bind
                    // button appear; on failure only the bind button is hidden.
                    llQuery.setVisibility(View.INVISIBLE);
                }else {
                    ToastUtils.toast("查询失败");
                    btQueryBind.setVisibility(View.INVISIBLE);
                }
            }else if (type == 2){
                CustomProgres.dismissProgress();
                ResultBean bean = JsonUtil.jsonObjToJava(result, ResultBean.class);
                if (bean.getStatus() == 200){
                    ToastUtils.toast("绑定成功");
                    // SettingActivity deletes this same "/tmp.f" file on logout.
                    FileUtils.writeStringFilePath(bean.getData(), "/tmp.f");

                    Intent intent = new Intent();
                    // SettingActivity handles result code 41 for its restore request.
                    intent.putExtra("HuifuST", 1);
                    QueryOrderActivity.this.setResult(41, intent);
                    QueryOrderActivity.this.finish();
                    QueryOrderActivity.this.overridePendingTransition(R.anim.infromleft, R.anim.outtoright);

                }else {
                    ToastUtils.toast("绑定失败");
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected String doInBackground(Void... params) {
            // json starts empty, so a reply whose HTTP status is not 200 returns "" rather than a
            // body.
            String json = "";
            String result = null;
            HttpPost httpPost = new HttpPost(PostURL);
            try {
                // Parameters are sent form-encoded as UTF-8.
                HttpEntity reqEntity = new UrlEncodedFormEntity(PostParams, HTTP.UTF_8);
                httpPost.setEntity(reqEntity);
                DefaultHttpClient defhttp = new DefaultHttpClient();
                HttpResponse response = defhttp.execute(httpPost);
                if (response.getStatusLine().getStatusCode() == 200) {
                    String strResult = EntityUtils.toString(response.getEntity());
                    json = strResult;
                    TLog.error("j结果======" + strResult);
                }
                // 请求出错时返回 null
                result = json;

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //软键盘自动隐藏的代码块---弹出软键盘之后 再点击EditText以外的区域，软键盘 自动隐藏
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on to super, so hiding the keyboard never swallows the tap
        // itself.
        return super.dispatchTouchEvent(ev);
    }


    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // When no field has focus, or the focused view is not an EditText, the keyboard is left
        // alone.
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null window token means there is nothing to hide from, so the call is skipped.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager)this.getSystemService(this.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
