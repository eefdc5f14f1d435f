/*
 * Shows a short summary of the weak words stored in the local FinalDb for one title and opens
 * WeakWordActivity when the button is tapped. Arguments are read in onCreateView, the text is
 * filled by the lazy-load hook initData, and a string event on EventBus re-runs initData so the
 * summary follows later changes to the stored scores.
 */
package com.pridero.orallanguagelibrary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.activity.WeakWordActivity;
import com.pridero.orallanguagelibrary.bean.EvaSenBean;
import com.pridero.orallanguagelibrary.utils.ConStuUtils;
import com.pridero.orallanguagelibrary.utils.afinaldb.DButils;

import java.util.List;

import net.tsz.afinal.FinalDb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentWord extends LanFragment implements View.OnClickListener{

    private Context mContext;
    private TextView wordBrTv;
    private TextView wordBrBtn;

    private String title;
    private String cid;
    private int uid;

    /**
     * uid travels as a string and is parsed back with Integer.parseInt in onCreateView.
     */
    public static FragmentWord newInstance(String title, int uid,String cid) {
        Bundle args = new Bundle();
        FragmentWord fragment = new FragmentWord();
        args.putString("title",title);
        args.putString("uid",String.valueOf(uid));
        args.putString("cid",cid);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Log.d("test","FragmentWord=onCreateView=");
        // Registered here but unregistered in onDestroy, so a view recreated within the same
        // fragment instance only registers if not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext=getActivity();
        View view =inflater.inflate(R.layout.fragment_word,container,false);
        title=getArguments().getString("title");
        cid=getArguments().getString("cid");
        uid=Integer.parseInt(getArguments().getString("uid"));
        initView(view);
        return view;
    }

    private void initView(View view) {
        wordBrTv= (TextView) view.findViewById(R.id.wordBrTv);
        wordBrBtn= (TextView) view.findViewById(R.id.wordBrBtn);
        wordBrBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == wordBrBtn){
            WeakWordActivity.startWeakWordActivity(getActivity(),title,uid,cid,1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so the subscription spans the
        // fragment's life rather than its view's.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void initData() {
        //获取单词
        String type= ConStuUtils.wordType("2","0");
        // Weak words are rows of the word type for this title whose overall score is below 60.
        FinalDb db = DButils.initFinalDb(mContext);
        // Single quotes are doubled so a title containing an apostrophe stays one quoted literal
        // in the where clause.
        String escapedTitle = title.replace("'", "''");
        List<EvaSenBean> list = db.findAllByWhere(EvaSenBean.class, "type='"+type+"' and title='"+escapedTitle +"' and  overall<60");
        StringBuffer buffer=new StringBuffer();
        // At most four words are shown: each gets a separator until the fourth, after which the
        // total count is appended and the loop ends; with six matches the text holds words 0 to 3
        // and the count 6.
        for (int i=0;i<list.size();i++){
            buffer.append(list.get(i).getEnglish_title());
            if (i>2){
                buffer.append("等"+list.size()+"个单词...");
                break;
            }
            buffer.append("、");
        }
        // An empty buffer means no word scored below 60, so the all-mastered message is shown.
        if (TextUtils.isEmpty(buffer.toString())){
            buffer.append("您真棒!!!已掌握全部单词了...");
        }
        wordBrTv.setText(buffer.toString());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        // Every posted object reaches this subscriber; only the exact update-words string triggers
        // a reload.
        if (event instanceof String) {
            if ("更新单词".equals(event.toString())){
              initData();
            }
        }
    }
}
