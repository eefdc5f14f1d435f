/*
 * Shows a list of sentence items in a RecyclerView and lets the user play each item's source clip,
 * record their own reading, play that recording back, and step through the items in serial play.
 * The bean list arrives as JSON in the fragment arguments and is rebuilt in onCreateView before
 * the adapter is filled. The adapter calls back into the listener methods here. Those methods flip
 * flags on the bean and hand audio to the host OralStudActivity, while SkEgnUtils does the
 * recording. The shared field index is set by each handler to the tapped position and read by
 * setStopAudio, startAnim, setSerialPlay and brBackGoPlay.
 */
package com.pridero.orallanguagelibrary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.orallanguagelibrary.R;
import com.pridero.orallanguagelibrary.activity.OralStudActivity;
import com.pridero.orallanguagelibrary.adapter.OralStudAdapter;
import com.pridero.orallanguagelibrary.base.OnItemClickListener;
import com.pridero.orallanguagelibrary.bean.CourseShowDataBean;
import com.pridero.orallanguagelibrary.bean.EvaSenBean;
import com.pridero.orallanguagelibrary.listener.KyStudListener;
import com.pridero.orallanguagelibrary.utils.AudioRecoderUtils.RecordResutlListener;
import com.pridero.orallanguagelibrary.utils.AudioRecoderUtils.SkEgnUtils;
import com.pridero.orallanguagelibrary.utils.afinaldb.DButils;
import com.pridero.orallanguagelibrary.view.TopSmoothScroller;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as both the per-item action listener and the row-click listener of its own adapter.
 */
public class FragmentOralStud extends Fragment implements KyStudListener, OnItemClickListener<CourseShowDataBean> {

    RecyclerView oralstudFragment;
    private Context mContext;
    private List<CourseShowDataBean> dataBeans;
    public OralStudAdapter adapter;
    private OralStudActivity activity;
    private SkEgnUtils egnUtils;
    private String title;
    private String name;
    /**
     * Position of the item last acted on; serial play moves it forward one step per call and
     * clamps it to the last item.
     */
    private int index = 0;
    public float number;
    /**
     * Name of the subfolder that holds this page's .wav files, so recordings from different pages
     * never share a path.
     */
    private int page;
    /**
     * Set when a new recording replaces an existing file; the finish callback reads and clears it
     * to choose which of two event strings to post.
     */
    private boolean isExis=false;
    private ImageView creatAnimItemOralStud;

    /**
     * The list travels as a Gson JSON string, so the fragment can be rebuilt from its arguments
     * alone; onCreateView parses new bean objects, and flag changes here never reach the caller's
     * list.
     */
    public static FragmentOralStud newInstance(String title, List<CourseShowDataBean> dataBeans, String dN, float number,int page) {
        Bundle bundle = new Bundle();
        FragmentOralStud fragmentlevel = new FragmentOralStud();
        bundle.putString("data", new Gson().toJson(dataBeans));
        bundle.putString("title", title);
        bundle.putString("name", dN);
        bundle.putFloat("number", number);
        bundle.putInt("page", page);
        fragmentlevel.setArguments(bundle);
        return fragmentlevel;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // The cast requires the host to be an OralStudActivity; any other host throws
        // ClassCastException.
        activity = (OralStudActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_oral_stud, container, false);
        String json = getArguments().getString("data");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CourseShowDataBean objects rather than maps.
        dataBeans = new Gson().fromJson(json, new TypeToken<List<CourseShowDataBean>>() {
        }.getType());
        title = getArguments().getString("title");
        name = getArguments().getString("name");
        number = getArguments().getFloat("number");
        page = getArguments().getInt("page");
        Log.d("test","page="+page);
        inivView(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        activity = (OralStudActivity) context;
    }


    private void inivView(View view) {
        creatAnimItemOralStud=view.findViewById(R.id.creatAnimItemOralStud);
        oralstudFragment = (RecyclerView) view.findViewById(R.id.oralstudFragment);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        oralstudFragment.setLayoutManager(linearLayoutManager);
        adapter = new OralStudAdapter(title);
        adapter.addAll(dataBeans);
        oralstudFragment.setAdapter(adapter);
        // Zero change and move durations make the many notifyItemChanged calls for flag changes
        // redraw rows without a cross-fade.
        oralstudFragment.getItemAnimator().setChangeDuration(0);
        oralstudFragment.getItemAnimator().setMoveDuration(0);
        oralstudFragment.setItemViewCacheSize(20);
        oralstudFragment.setDrawingCacheEnabled(true);
        oralstudFragment.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        adapter.setOnStudKyListener(this);
        adapter.setOnItemClickListener(this);
        egnUtils = SkEgnUtils.newIntence(getActivity());
    }

    //播放原声
    @Override
    public void playAndPuse(CourseShowDataBean item, int position) {
        // A tap on a playing item stops it, but only when serial play is off; under serial play
        // the same tap restarts the clip.
        index = position;
        item.setAnim(false);
        if (item.isPlay() && !activity.isGoPlay) {
            item.setPlay(false);
            item.setPlayAnim(false);
            activity.stopFragmentPlay();
        } else {
            if (item.isPlayRecord()) {
                activity.stopFragmentPlay();
                item.setPlayRecord(false);
            }
            item.setPlayAnim(true);
            item.setPlay(true);
            // With an empty btime each item has its own clip at address + getM() + ".mp3";
            // otherwise all items share address + name + ".mp3" (for example "/a/" and "L1" give
            // "/a/L1.mp3"), and playRecord also gets this item's btime and the next item's btime.
            String nameMp3 = item.getAddress() + name + ".mp3";
            String btime = item.getAddress() + item.getDataBean().getM() + ".mp3";
            String pathUrl = TextUtils.isEmpty(item.getDataBean().getMore().getBtime()) ? btime : nameMp3;
            LogUtils.d("---------原声---播放地址-" + pathUrl + "   " + index+"   "+item.getDataBean().getMore().getBtime());
            File file = new File(pathUrl);
            if (file.exists()) {
                if (TextUtils.isEmpty(item.getDataBean().getMore().getBtime())) {
                    activity.playRecord(pathUrl, position, true);
                } else {
                    String etime = "";
                    // For the last item there is no next btime, so etime stays the empty string.
                    if ((index + 1) < adapter.getItemCount()) {
                        etime = adapter.getData().get(index + 1).getDataBean().getMore().getBtime();
                    }
                    activity.playRecord(pathUrl, position, true, item.getDataBean().getMore().getBtime(), etime);
                }

            } else {
                // When the clip file is missing, the flags are reset so the row does not show a
                // playing state that never starts.
                item.setPlayAnim(false);
                item.setPlay(false);
            }
        }
        adapter.notifyItemChanged(position);

    }

    //播放录制
    @Override
    public void playAndPuseRecord(CourseShowDataBean item, int position) {
        if (activity.isGoPlay) {
            return;
        }
        index = position;
        item.setAnim(false);
        if (item.isPlayRecord()) {
            item.setPlayRecord(false);
            item.setPlayAnim(false);
            adapter.notifyDataSetChanged();
            activity.stopFragmentPlay();
        } else {
            // The recording name is getM() followed by the position, or the position alone when
            // getM() is empty; for example "u3" at position 4 gives "u34.wav". This rule and the
            // folder layout must match statAndStopRecord, or the recorded file is never found.
            String m = item.getDataBean().getM();
            if (TextUtils.isEmpty(m)) {
                m = "" + position;
            } else {
                m = m + position;
            }
            String pathUrl = item.getAddress() + item.getvPath() + page+"/"+ m + ".wav";
            LogUtils.d("---------自己---播放地址-" + pathUrl);
            File file = new File(pathUrl);
            // With no recording on disk nothing plays and the flags stay as they were; only the
            // row is redrawn.
            if (file.exists()) {
                // The source clip is stopped first, so only one audio stream belongs to the item
                // at a time.
                if (item.isPlay()) {
                    activity.stopFragmentPlay();
                    item.setPlay(false);
                }
                item.setPlayAnim(true);
                item.setPlayRecord(true);
                activity.playRecord(pathUrl, position, false);
            }

            adapter.notifyItemChanged(position);
        }

    }

    //开始录制
    @Override
    public void statAndStopRecord(CourseShowDataBean item, int position) {
        if (activity.isGoPlay) {
            return;
        }
        index = position;
        item.setAnim(false);
        item.setPlayAnim(false);
        // Any playback on the item is stopped before the record toggle, so recording never
        // overlaps its own audio.
        if (item.isPlay() || item.isPlayRecord()) {
            activity.stopFragmentPlay();
            item.setPlay(false);
            item.setPlayRecord(false);
        }
        if (item.isRecording()) {
            item.setRecording(false);
            egnUtils.stopRecord();
        } else {
            // When askPermissions() returns true, the tap ends here, before the item is marked as
            // recording.
            if (MyApplication.askPermissions()) return;
            item.setRecording(true);
            // The last character of vPath is dropped to name the directory, for example "rec/"
            // becomes address + "rec". File.mkdir creates only one level, so address must already
            // exist.
            String path = item.getAddress() + item.getvPath().substring(0, item.getvPath().length() - 1);
            File file = new File(path);
            LogUtils.d("-------录制--文件夹--" + file.getAbsolutePath());
            if (!file.exists()) {
                file.mkdir();
            }


            // This page subfolder is the same one the playback path in playAndPuseRecord reads
            // from.
            File file1 = new File(file.getAbsolutePath() + "/" + page);
            LogUtils.d("-------录制--文件夹--" + file1.getAbsolutePath());
            if (!file1.exists()) {
                file1.mkdir();
            }
            String m = item.getDataBean().getM();
            if (TextUtils.isEmpty(m)) {
                m = "" + position;
            } else {
                m = m + position;
            }
            File mAudioFile = new File(file1.getAbsolutePath() + "/" + m + ".wav");
            LogUtils.d("-------录制----" + mAudioFile.getAbsolutePath());
            // A previous take is deleted, and isExis makes the finish callback post the first
            // event string instead of the second.
            if (mAudioFile.exists()) {
                isExis=true;
                mAudioFile.delete();
            }


            // The callback captures item but redraws the row at the shared index field, which is
            // whatever position was tapped last.
            egnUtils.startRecord("para.eval", item.getDataBean().getE(), mAudioFile.getAbsolutePath(), new RecordResutlListener() {
                @Override
                public void onRecordFinish() {
                    item.setRecording(false);
                    adapter.notifyItemChanged(index);
                    // look up the saved score for this sentence and show the matching badge
                    String showDataId = title;
                    // Single quotes in each value are doubled to stay inside their SQL literals,
                    // so a title "Tom's" becomes 'Tom''s'. type '1' matches the "1" passed to
                    // startRecord below.
                    String sql = "type='1' and title='" + showDataId.replace("'", "''") + "' and english_title='" + item.getDataBean().getE().replace("'", "''") + "' and mindex='" + String.valueOf(item.getFileName()).replace("'", "''") + "'";
                    Log.d("test", "sql=" + sql);
                    List<EvaSenBean> sdEvaUnitsList = DButils.initFinalDb(mContext).findAllByWhere(EvaSenBean.class, sql);
                    if (sdEvaUnitsList.size() > 0) {
                        // Only the first matching row counts: an overall score of 75 picks sy_tbl
                        // and 74 picks sy_jxnl. With no row, no badge is animated.
                        if (sdEvaUnitsList.get(0).getOverall() >= 75) {
                            creatAnimItemOralStud.setImageResource(R.mipmap.sy_tbl);
                        } else {
                            creatAnimItemOralStud.setImageResource(R.mipmap.sy_jxnl);
                        }
                        startAnim();
                    }
                    if(isExis){
                        isExis=false;
                        EventBus.getDefault().post("更新单词");
                    }else{
                        EventBus.getDefault().post("更新单词及进度");
                    }
                }
            }, item.getDataBean().getC(), title, "1", item.getFileName());
        }
        adapter.notifyItemChanged(index);
    }

    //点击item
    @Override
    public void OnStudKyClick(CourseShowDataBean dataBean, int position) {
        if (activity.isGoPlay) {
            return;
        }
        index = position;
        // Tapping the item that is already selected does nothing.
        if (!dataBean.isSel()) {
            clickShow(dataBean);
        }
    }

    /**
     * Clears every selected item first, stopping playback and recording for each, so at most one
     * item stays selected. The scroll target is the index field, not dataBean's position, so
     * callers must set index before calling.
     */
    private void clickShow(CourseShowDataBean dataBean) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            CourseShowDataBean bean = adapter.getData().get(i);
            if (bean != null && bean.isSel()) {
                bean.setSel(false);
                bean.setRecording(false);
                bean.setPlay(false);
                bean.setPlayRecord(false);
                activity.stopFragmentPlay();
                egnUtils.stopRecord();
            }
        }
        dataBean.setSel(true);
        dataBean.setAnim(true);
        dataBean.setPlayAnim(false);
        adapter.notifyDataSetChanged();
        TopSmoothScroller linearSmoothScroller =new TopSmoothScroller(mContext);
        linearSmoothScroller.setTargetPosition(index);
        oralstudFragment.getLayoutManager().startSmoothScroll(linearSmoothScroller);
    }

    /**
     * Resets only the item at index; the bounds check keeps get() inside the list, and other items
     * keep their flags.
     */
    public void setStopAudio() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > index) {
            if (activity == null) {
                return;
            }
            CourseShowDataBean dataBean = adapter.getData().get(index);
            dataBean.setPlayRecord(false);
            dataBean.setPlay(false);
            dataBean.setRecording(false);
            dataBean.setPlayAnim(false);
            dataBean.setAnim(false);
            adapter.notifyDataSetChanged();
            activity.stopFragmentPlay();
            if(egnUtils!=null){
                egnUtils.stopRecord();
            }
        }
    }

    /**
     * isRecord true clears the source-play flag and false clears the recording-play flag, which
     * lines up with the true/false flag that playAndPuse and playAndPuseRecord pass to playRecord.
     * During serial play it then advances to the next item.
     */
    public void setUpdateOeal(int position, boolean isRecord) {
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        CourseShowDataBean dataBean = adapter.getData().get(position);
        if (isRecord) {
            dataBean.setPlay(false);
        } else {
            dataBean.setPlayRecord(false);
        }
        dataBean.setPlayAnim(false);
        adapter.notifyItemChanged(position);
        if (activity.isGoPlay) {
            setSerialPlay(false);
        }
    }

    /**
     * Slides the score badge to the row at index and hides it afterwards; rows that are off screen
     * have no view, so they get no animation.
     */
    private void startAnim() {
        View view=oralstudFragment.getLayoutManager().findViewByPosition(index);
        if(view==null){return;}
        int mHxy[] = new int[2];
        // Measuring waits for the next layout pass, after the pending notifyItemChanged. The
        // listener removes itself first, so it runs only once.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                view.getLocationInWindow(mHxy);
                // The badge moves vertically from the row's window y to its top within the list;
                // for example 640 to 520, over 200 ms after a 200 ms delay, and it shows only
                // while moving.
                TranslateAnimation mHiddenAction = new TranslateAnimation(0, 0, mHxy[1], view.getTop());
                mHiddenAction.setDuration(200);
                mHiddenAction.setStartOffset(200);
                creatAnimItemOralStud.startAnimation(mHiddenAction);
                mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        creatAnimItemOralStud.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        creatAnimItemOralStud.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });
    }

    //跳转
    @Override
    public void onClick(CourseShowDataBean dataBean, View view, int i) {
        // Audio and recording stop before leaving, so nothing keeps running behind the next
        // screen.
        setStopAudio();
        activity.jumpActivity();
    }


    /**
     * With isStart true and index not 0, index goes back to 0 and the list is only reset, not
     * played. With index already 0, item 0 plays at once. With isStart false, index advances; for
     * example with 5 items, 4 becomes 5, is clamped back to 4 and stopSerialPlay is called.
     */
    public void setSerialPlay(boolean isStart) {
        boolean isIndex = false;
        if (index != 0 && isStart) {
            index = 0;
            isIndex = true;
        } else {
            if (!isStart) {
                index++;
                if (index >= adapter.getItemCount()) {
                    index = adapter.getItemCount() - 1;
                    activity.stopSerialPlay();
                }
            }
        }

        if (activity.isGoPlay) {
            CourseShowDataBean dataBean = adapter.getData().get(index);
            // Past the first item, serial play only selects and scrolls through clickShow; this
            // method starts no audio for it.
            if (index > 0) {
                clickShow(dataBean);
            } else {
                if (isIndex) {
                    activity.stopFragmentPlay();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        CourseShowDataBean dataBean1 = adapter.getData().get(i);
                        if (dataBean1.isSel()) {
                            dataBean1.setAnim(false);
                            dataBean1.setPlay(false);
                            dataBean1.setPlayRecord(false);
                            dataBean1.setPlayAnim(false);
                            dataBean1.setSel(false);
                            adapter.notifyItemChanged(i);
                        }
                    }
                    dataBean.setSel(true);
                    dataBean.setAnim(true);
                    adapter.notifyItemChanged(0);
                    oralstudFragment.scrollToPosition(0);
                } else {
                    playAndPuse(dataBean, index);
                }
            }
        }

    }

    /**
     * Starts the source clip of the item at index with no toggle or serial-play check; its path
     * rule must stay in step with playAndPuse.
     */
    public void brBackGoPlay() {
        CourseShowDataBean item = adapter.getData().get(index);
        item.setPlayAnim(true);
        item.setPlay(true);
        item.setAnim(false);
        String nameMp3 = item.getAddress() + name + ".mp3";
        String btime = item.getAddress() + item.getDataBean().getM() + ".mp3";
        String pathUrl = TextUtils.isEmpty(item.getDataBean().getMore().getBtime()) ? btime : nameMp3;

        File file = new File(pathUrl);
        if (file.exists()) {
            if (TextUtils.isEmpty(item.getDataBean().getMore().getBtime())) {
                activity.playRecord(pathUrl, index, true);
            } else {
                String etime = "";
                if ((index + 1) < adapter.getItemCount()) {
                    etime = adapter.getData().get(index + 1).getDataBean().getMore().getBtime();
                }
                activity.playRecord(pathUrl, index, true, item.getDataBean().getMore().getBtime(), etime);
            }

        } else {
            item.setPlayAnim(false);
            item.setPlay(false);
        }
        adapter.notifyItemChanged(index);
    }


}
