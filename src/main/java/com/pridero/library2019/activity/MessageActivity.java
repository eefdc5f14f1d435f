/*
 * Shows a list of messages fetched from a server. onCreate builds the RecyclerView with an empty
 * MessageAdapter, then posts a request whose success callback filters the returned items and hands
 * them to that adapter. Tapping an item view routed to onItemClick opens DownLoadDataActivity with
 * the pid and pPath stored as tags on that view, and the back image finishes the activity.
 */
package com.pridero.library2019.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library2019.R;
import com.pridero.library2019.adapter.MessageAdapter;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.bean.MessageBean;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.StatusBarUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MessageActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private RecyclerView mRvMessage;
    private MessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.ededed));
        // initView must run before initData because the request callback writes to mAdapter, which
        // only exists once initView has created it.
        initView();
        initData();
    }

    private void initData() {
        RequestParams requestParams = new RequestParams("http://cp.example/admin_appset_api/appmsg");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e(result);
                // A null result from the parser means the body could not be read as a MessageBean;
                // the list then keeps whatever it already shows.
                MessageBean messageBean = GsonUtils.parseJsonToBean(result,MessageBean.class);
                if(messageBean==null){
                    LogUtils.e("解析异常");
                    return;
                }
                if(messageBean.getStatus()==200){
                    // Removes in place every item whose is_show is not the string "200". i is
                    // stepped back after each removal so the item that slides into slot i is
                    // checked too: with A("200"), B("0"), C("0"), B is removed at i=1, i drops to
                    // 0, and C is then found and removed at index 1.
                    for(int i=0;i<messageBean.getData().size();i++){
                        if(!"200".equals(messageBean.getData().get(i).getIs_show())){
                            messageBean.getData().remove(i);
                            i--;
                        }
                    }
                    mAdapter.setData(messageBean.getData());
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
        mIvBack = findViewById(R.id.iv_message_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_message_title);
        mTvTitle.setText("消息");

        mRvMessage = findViewById(R.id.rv_message);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvMessage.setLayoutManager(manager);
        // Starts with null data; rows appear only after setData from the request callback.
        mAdapter = new MessageAdapter(null,this);
        mRvMessage.setAdapter(mAdapter);
    }

    public void onItemClick(View view){
        // Both tags must already be set on the tapped view; an empty or missing pPath makes the
        // tap do nothing.
        String pPath = (String)view.getTag(R.id.tag_ppath);
        if(TextUtils.isEmpty(pPath)){
            return;
        }
        Intent intent = new Intent(this, DownLoadDataActivity.class);
        intent.putExtra("pid",(String)view.getTag(R.id.tag_pid));
        intent.putExtra("pPath",pPath);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_message_back) {
            finish();
        }
    }
}
