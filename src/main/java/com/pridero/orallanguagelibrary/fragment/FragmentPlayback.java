/*
 * Plays the user's own .wav recordings for a list of items one after another, showing each item's
 * getE() and getC() text and a "n/total" counter. The list arrives as JSON in the arguments, and
 * the ChallengeFinishActivity host does the audio through playRecord, pauesFragmentPlay and
 * stopFragmentPlay. One button toggles play and pause. setUpdatePlayBack moves to the next item,
 * skips items with no recording file and returns to the start after the last item. Playback stops
 * when the fragment is hidden.
 */
package com.pridero.orallanguagelibrary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.activity.ChallengeFinishActivity;
import com.pridero.orallanguagelibrary.bean.CourseShowDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

public class FragmentPlayback extends LanFragment implements View.OnClickListener {

    private Context mContext;
    private List<CourseShowDataBean> dataBeans;
    private ChallengeFinishActivity activity;
    private int index = 0;
    /**
     * isPlay is true while audio runs; isPuase is true after a pause, so the next tap resumes
     * without calling stopFragmentPlay first.
     */
    private boolean isPlay = false;
    private TextView playBackPfProess, playBackEnTitle, playBackCnTitle;
    private ImageView playBackPf;
    private boolean isPuase = false;
    private String title;
    /**
     * Folder name inside each item's vPath, giving paths of the form address + vPath + stuIndex +
     * "/" + name + ".wav".
     */
    private int stuIndex;

    public static FragmentPlayback newInstance(String title, List<CourseShowDataBean> dataBeans, int stuIndex) {
        Bundle bundle = new Bundle();
        FragmentPlayback fragmentlevel = new FragmentPlayback();
        bundle.putString("data", new Gson().toJson(dataBeans));
        bundle.putString("title", title);
        bundle.putInt("stuIndex", stuIndex);
        fragmentlevel.setArguments(bundle);
        return fragmentlevel;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment, for example when paging away, stops playback and resets the button.
        if (!isVisibleToUser) {
            setStopPlay();
        }
    }

    @Override
    public void initData() {
        playBackPf.setOnClickListener(this);
        if (dataBeans != null && dataBeans.size() > 0) {
            CourseShowDataBean dataBean = dataBeans.get(index);
            playBackEnTitle.setText(dataBean.getDataBean().getE());
           playBackCnTitle.setText(dataBean.getDataBean().getC());
          startAnim();
            // The counter is one-based: index 0 of 5 items shows "1/5".
            playBackPfProess.setText((index + 1) + "/" + dataBeans.size());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        activity = (ChallengeFinishActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_playback, container, false);
        String json = getArguments().getString("data");
        dataBeans = new Gson().fromJson(json, new TypeToken<List<CourseShowDataBean>>() {
        }.getType());
        title = getArguments().getString("title");
        stuIndex = getArguments().getInt("stuIndex");
        initView(view);
        return view;
    }

    private void initView(View view) {
        playBackPf = (ImageView) view.findViewById(R.id.playBackPf);
        playBackEnTitle = (TextView) view.findViewById(R.id.playBackEnTitle);
        playBackCnTitle = (TextView) view.findViewById(R.id.playBackCnTitle);
        playBackPfProess = (TextView) view.findViewById(R.id.playBackPfProess);
    }


    /**
     * 播放下一个
     */
    public void setUpdatePlayBack(int position) {
        activity.stopFragmentPlay();
       index=position+1;
        playBackPfProess.setText((index + 1) + "/" + dataBeans.size());
        if (index < dataBeans.size()) {
            CourseShowDataBean dataBean = dataBeans.get(index);
            playBackEnTitle.setText(dataBean.getDataBean().getE());
            playBackCnTitle.setText(dataBean.getDataBean().getC());
            startAnim();

            String m = dataBean.getDataBean().getM();
            if (TextUtils.isEmpty(m)) {
                // The file name uses the same rule as recording: getM() followed by the index, or
                // the index alone when getM() is empty.
                m = "" + index;
            } else {
                m = m + index;
            }
            String pathUrl = dataBean.getAddress() + dataBean.getvPath() + stuIndex+"/"+m + ".wav";
            File file = new File(pathUrl);
            if (file.exists()) {
                //让自己去播放
                activity.playRecord(pathUrl, index, false);
            } else {
                setUpdatePlayBack(index);
            }
        } else {
            // After the last item, index and both flags reset and the play icon returns, so the
            // next tap starts from the first item.
            index = 0;
            isPlay = false;
            isPuase = false;
            playBackPf.setImageResource(R.mipmap.ly_bf);
        }
    }
    private void startAnim() {
        // One animation instance is started on both title views, so they fade together.
        Animation animation= AnimationUtils.loadAnimation(mContext,R.anim.image_alph_anim);
        playBackEnTitle.startAnimation(animation);
        playBackCnTitle.startAnimation(animation);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setStopPlay() {
        // Does nothing when the list is shorter than index or the host is not yet known.
        if (dataBeans != null && dataBeans.size() > index) {
            if (activity == null) {
                return;
            }
            isPlay = false;
            isPuase = false;
            playBackPf.setImageResource(R.mipmap.ly_bf);
            activity.stopFragmentPlay();
        }
    }

    @Override
    public void onClick(View v) {
        if(isPlay){
            isPlay=false;
            playBackPf.setImageResource(R.mipmap.ly_bf);
            activity.pauesFragmentPlay();
            isPuase=true;
        }else{
            if(dataBeans.size()>0){
                if(!isPuase){
                    activity.stopFragmentPlay();
                }
                isPlay = true;
                CourseShowDataBean dataBean = dataBeans.get(index);
                String m = dataBean.getDataBean().getM();
                if (TextUtils.isEmpty(m)) {
                    m = "" + index;
                } else {
                    m = m + index;
                }
                String pathUrl = dataBean.getAddress() + dataBean.getvPath() + stuIndex+"/"+m + ".wav";
                Log.d("test","播放路径:"+pathUrl);
                File file = new File(pathUrl);
                // A missing recording is skipped as at the end of a clip: the next recorded one
                // plays, or, with none after it, playback stops at the first sentence.
                if (file.exists()) {
                    //让自己去播放
                    activity.playRecord(pathUrl, index, false);
                    playBackPf.setImageResource(R.mipmap.ly_zt);
                } else {
                    // The pause icon is set before skipping, so the end-of-list branch of
                    // setUpdatePlayBack can switch it back to the play icon.
                    playBackPf.setImageResource(R.mipmap.ly_zt);
                    setUpdatePlayBack(index);
                }
                // After a full pass, index returns to 0 while the views still show the last item's
                // text, so the first item's text is set again here.
                if(index==0){
                    playBackEnTitle.setText(dataBean.getDataBean().getE());
                    playBackCnTitle.setText(dataBean.getDataBean().getC());
                }
            }
        }
    }
}
