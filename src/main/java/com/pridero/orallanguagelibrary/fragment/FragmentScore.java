/*
 * Shows a list of course rows in a RecyclerView and lets the user play each row's source audio or
 * their own recording, one row at a time. The rows arrive as JSON in the arguments and are decoded
 * in onCreateView, where the adapter is also built; the lazy-load hook initData then fills the
 * adapter. The host ChallengeFinishActivity does the actual playing, while this fragment keeps
 * each row's play and playRecord flags and the last touched index in step with it, and clears them
 * when the page is hidden or the host calls setUpdate.
 */
package com.pridero.orallanguagelibrary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.activity.ChallengeFinishActivity;
import com.pridero.orallanguagelibrary.adapter.ScoreAdapter;
import com.pridero.orallanguagelibrary.bean.CourseShowDataBean;
import com.pridero.orallanguagelibrary.listener.KyStudListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

public class FragmentScore extends LanFragment implements KyStudListener{

    private RecyclerView oralstudFragment;

    private Context mContext;
    /**
     * Decoded copies of the rows given to newInstance, handed to the adapter in initData.
     */
    private List<CourseShowDataBean> dataBeans;
    private String title;
    private String name;
    private ScoreAdapter adapter;

    /**
     * Student position from the arguments; it becomes a directory segment of the recording path in
     * playAndPuseRecord.
     */
    private int stuIndex;
    /**
     * Row most recently passed to a playback callback; setStopPlay resets only this row, so it
     * must track the row that may still be playing.
     */
    private int index=0;

    /**
     * Host that does the playing; the cast in onCreateView requires the fragment to live in a
     * ChallengeFinishActivity.
     */
    private ChallengeFinishActivity activity;

    /**
     * The list is stored as a JSON string, so the fragment works on its own decoded objects and
     * flag changes here never touch the caller's beans.
     */
    public static FragmentScore newInstance(String title,List<CourseShowDataBean> dataBeans, String name,int index) {
        Bundle args = new Bundle();
        FragmentScore fragment = new FragmentScore();
        args.putString("data",new Gson().toJson(dataBeans));
        args.putString("title",title);
        args.putString("name",name);
        args.putInt("stuIndex",index);
        fragment.setArguments(args);
        return fragment;
    }

    //切换页卡隐藏
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs the lazy-load check first; leaving the page then stops playback, and
        // setStopPlay tolerates being called before the view and adapter exist.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser){
            setStopPlay();
        }
    }

    @Override
    public void initData() {
        // Runs only after onCreateView through LanFragment, so adapter and dataBeans are already
        // set.
        adapter.addAll(dataBeans);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        activity = (ChallengeFinishActivity) getActivity();
        View view =inflater.inflate(R.layout.fragment_oral_stud,container,false);
        view.setBackgroundColor(getResources().getColor(R.color.cF5F6F7));
        //获取数据
        String data = getArguments().getString("data");
        Type listType = new TypeToken<List<CourseShowDataBean>>() {
        }.getType();
        List<CourseShowDataBean> listData = new Gson().fromJson(data, listType);
        this.dataBeans=listData;
        title=getArguments().getString("title");
        name=getArguments().getString("name");
        stuIndex=getArguments().getInt("stuIndex");
        initView(view);
        return view;
    }

    private void initView(View view) {
        oralstudFragment= (RecyclerView) view.findViewById(R.id.oralstudFragment);
        oralstudFragment.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new ScoreAdapter(this,title);
        oralstudFragment.setAdapter(adapter);
        // Zero change and move durations stop notifyItemChanged from animating a row each time its
        // play icon flips.
        oralstudFragment.getItemAnimator().setChangeDuration(0);
        oralstudFragment.getItemAnimator().setMoveDuration(0);
    }

    /**
     * Evaluation and recording do nothing on this screen; only the two playback callbacks act.
     */
    @Override
    public void OnStudKyClick(CourseShowDataBean bean, int index) {

    }

    @Override
    public void statAndStopRecord(CourseShowDataBean bean, int index) {

    }


    @Override
    public void playAndPuse(CourseShowDataBean bean,int index) {
        // A second tap on a playing row stops it; otherwise every row playing either kind of audio
        // is cleared and stopped before this row starts, so at most one row plays.
        this.index=index;
        if (bean.isPlay()){
            bean.setPlay(false);
            activity.stopFragmentPlay();
        }else{
            //停止所有播放
            for (int i=0;i<adapter.getData().size();i++){
                CourseShowDataBean bean1= adapter.getData().get(i);
                if (bean1.isPlay()||bean1.isPlayRecord()){
                    bean1.setPlay(false);
                    bean1.setPlayRecord(false);
                    activity.stopFragmentPlay();
                    adapter.notifyItemChanged(i);
                }
            }
            bean.setPlay(true);
            // 播放音频
            String path = bean.getAddress() + name + ".mp3";
            // Rows with no begin time play a whole file named after the row's M value; rows with a
            // begin time play a segment of the shared file named after name.
            String pathd = TextUtils.isEmpty(bean.getDataBean().getMore().getBtime()) ? bean.getAddress() + bean.getDataBean().getM() + ".mp3" : path;
            File file=new File(pathd);
            if (file.exists()){
                if (TextUtils.isEmpty(bean.getDataBean().getMore().getBtime())) {
                    activity.playRecord(pathd, index, true);
                } else {
                    // The segment ends where the next row begins: tapping row 2 of 5 uses row 3's
                    // begin time, while the last row passes an empty end time.
                    String etime="";
                    int index1=index+1;
                    if (index1<adapter.getItemCount()){
                        etime=adapter.getData().get(index1).getDataBean().getMore().getBtime();
                    }
                    activity.playRecord(pathd, index, true, bean.getDataBean().getMore().getBtime(),etime);
                }
            }else{
                // With no file on disk nothing is played, so the flag set above is undone before
                // the row is refreshed.
                bean.setPlay(false);
            }
        }
        adapter.notifyItemChanged(this.index);
    }

    @Override
    public void playAndPuseRecord(CourseShowDataBean bean, int index) {
        this.index=index;
        // Same toggle and stop-all pattern as playAndPuse, applied to the user's recording.
        if(bean.isPlayRecord()){
            bean.setPlayRecord(false);
            activity.stopFragmentPlay();
        }else{ //未播放的情况
            //停止所有播放
            for (int i=0;i<adapter.getData().size();i++) {
                CourseShowDataBean bean1 = adapter.getData().get(i);
                if (bean1.isPlayRecord()||bean1.isPlay()) { //如果录音在播放就停止
                    bean1.setPlayRecord(false);
                    bean1.setPlay(false);
                    activity.stopFragmentPlay();
                    adapter.notifyItemChanged(i);
                }
            }
            //播放录音
            String title=bean.getDataBean().getM();
            // The file name is the row's M value followed by the row index, or just the index when
            // M is empty; with M "w", index 3 and stuIndex 2 the path is address + vPath +
            // "2/w3.wav".
            title=TextUtils.isEmpty(title)? "" + index: title + index;
            String path=bean.getAddress()+bean.getvPath()+ stuIndex +"/"+ title+".wav";
            File file=new File(path);
            // playRecord is only set once the recording exists, so a missing file leaves the row
            // idle.
            if (file.exists()){
                bean.setPlayRecord(true);
                activity.playRecord(path,index,false);
            }
        }
        adapter.notifyItemChanged(this.index);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void  setStopPlay(){
        // The size check keeps index inside the current data, and the null checks cover calls made
        // before onCreateView.
        if (adapter!=null&&adapter.getData()!=null&&adapter.getData().size()>index&&activity!=null){
            CourseShowDataBean bean=adapter.getData().get(index);
            bean.setPlayRecord(false);
            bean.setPlay(false);
            bean.setRecording(false);
            adapter.notifyDataSetChanged();
            activity.stopFragmentPlay();
        }
    }

    /**
     * flag matches the third argument this fragment passes to activity.playRecord: true clears the
     * source-audio flag, false clears the recording flag; position must index an existing row.
     */
    public void setUpdate(int position,boolean flag) {
        Log.d("test", "position=" + position + "   flag=" + flag);
        CourseShowDataBean bean = adapter.getData().get(position);
        if (flag) {
            bean.setPlay(false);
        } else {
            bean.setPlayRecord(false);
        }
        adapter.notifyDataSetChanged();
    }
}
