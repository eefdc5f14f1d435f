/*
 * Runs one spoken-language practice page, moving through a horizontal list of sentence items one
 * at a time. For each item it plays a prompt, records the learner, shows a star rating from the
 * recorder's score, and reports a pass or fail result to the hosting activity. Each item's
 * question is split on "&": index 0 is the text used for synthesis and recording, index 2 is a
 * time in seconds, and index 3 is an audio path. When isVioceStatus is true, prompts come from a
 * local file through MediaPlayUtils; otherwise they come from the activity's speech synthesizer.
 * Three Handler subclasses share position and the status flags: one for delayed autoplay, one to
 * pause at the next item's start time, and one for the recording timeout.
 */
package com.pridero.ky_xt.ui;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.ky_xt.R;
import com.pridero.ky_xt.adapter.SpokenLanguageAdapter;
import com.pridero.ky_xt.utils.RecordUtils;
import com.pridero.ky_xt.utils.TimeUtils;
import com.pridero.ky_xt.widget.StarSeekBar;
import com.pridero.ky_xt.widget.VolumeView;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PermissionHelper;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.VoiceUtils;
import com.pridero.library2019.utils.speechsynthesis.SpeechSynthesizerPlayerUtils;
import com.iflytek.cloud.SpeechError;
import com.library.xiti_base_old.fragment.BaseXitiPageFragment;
import com.library.xiti_base_old.model.BaseXitiBean;
import com.library.xiti_base_old.model.CheckResultBean;
import com.library.xiti_base_old.utils.MediaPlayUtils;
import com.library.xiti_base_old.widget.CusProgressBar;

import java.util.ArrayList;
import java.util.List;

public class SpokenLanguageType2ExercisesFragment extends BaseXitiPageFragment implements View.OnClickListener {

    /**
     * Copied from the host activity in setViewsValue. They form the recording folder and are
     * passed to the synthesizer.
     */
    private String cid, uid;
    private View replayView, controlView, recordingView, scoringView;
    private TextView tvButtonSubmit;

    private CusProgressBar progressBar;
    private StarSeekBar seekBar;

    PermissionHelper permissionHelper;

    private List<BaseXitiBean.ItemBean> listData;

    /**
     * Set by callBack.stop when a recording lasted under 300 ms. It is read and cleared by
     * callBack.success so that no score is shown for that attempt.
     */
    private boolean recordTimeShort = false;
    private long startRecordTime = 0;
    /**
     * Path of the current item's recording file. While it is empty, startReplayStatus does
     * nothing, and next() deletes the file and empties it again.
     */
    private String path = "";
    /**
     * RecordUtils reports the score through success. stopRecord calls stop directly, so the
     * scoring view appears before the score arrives.
     */
    private final RecordUtils.RecordCallBack callBack = new RecordUtils.RecordCallBack() {
        @Override
        public void success(int right) {
            // A negative score means scoring failed. The controls and submit button are restored
            // and the recording flag is cleared.
            if (right < 0) {//评分失败,恢复操作界面
                recording = false;
                controlView.setVisibility(View.VISIBLE);
                scoringView.setVisibility(View.GONE);
                tvButtonSubmit.setVisibility(View.VISIBLE);
            } else if (recordTimeShort) {//录音时间太短,不显示分数
                recordTimeShort = false;
                controlView.setVisibility(View.VISIBLE);
                scoringView.setVisibility(View.GONE);
            } else { //录音完成且时间合适
                controlView.setVisibility(View.VISIBLE);
                scoringView.setVisibility(View.GONE);
                seekBar.setVisibility(View.VISIBLE);
                currentItemScore = right;
                // Raw scores from 40 to 60 inclusive get 10 points added. For example, 45 becomes
                // 55, 60 becomes 70, and 61 stays 61. The adjusted value is what checkResult and
                // listScore see.
                if (currentItemScore >= 40 && currentItemScore <= 60) {//分数微微提高一点
                    currentItemScore += 10;
                }
                seekBar.setData(currentItemScore, 7);
                tvButtonSubmit.setVisibility(View.VISIBLE);

                // The solid star count comes from the score just passed to setData. Two or more
                // stars choose the praise image and the right-answer sound.
                if (seekBar.getShowSolidStarNumber() >= 2) {//两颗星及以上显示表扬图片
                    imageView.setImageResource(R.mipmap.good);
                    MediaPlayUtils.getInstance().play(activity, "answer_right.mp3");
                } else {
                    imageView.setImageResource(R.mipmap.come_on);
                    MediaPlayUtils.getInstance().play(activity, "answer_wrong.mp3");
                }

                // Uses true so the image starts fully opaque, unlike the hidden first-layout run.
                imageView.startAnimation(createAnimation(true));
                recording = false;
            }
        }

        @Override
        public void stop() {
            recording = false;
            // A release within 300 ms of startRecord counts as too short. For example, a stop 250
            // ms after the start shows the hint toast and returns straight to the controls,
            // skipping the scoring view.
            if ((System.currentTimeMillis() - startRecordTime) < 300) {//录音时间太短
                recordTimeShort = true;
                Toast toast = new Toast(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.toast_hint, null);
                toast.setGravity(Gravity.BOTTOM, 0, 240);
                toast.setView(view);
                toast.show();

                controlView.setVisibility(View.VISIBLE);
                scoringView.setVisibility(View.GONE);
                recordingView.setVisibility(View.GONE);
            } else {//显示评分中界面
                recordTimeShort = false;
                scoringView.setVisibility(View.VISIBLE);
                controlView.setVisibility(View.GONE);
                recordingView.setVisibility(View.GONE);
            }
            // This is the library2019 VoiceUtils, not the ky_xt VoiceUtils set up in initWidget.
            VoiceUtils.getInstance().stop();
        }
    };
    private AlphaAnimation alphaAnimation;
    private ImageView ivRead, ivRecord, ivReplay;
    private RelativeLayout rlRead, rlRecord, rlReplay;
    private ImageView imageView;
    /**
     * Runs the scale animation once on the first layout, with alpha 0 so nothing shows. It then
     * unregisters itself so later layouts do not replay it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalImage = new ViewTreeObserver.OnGlobalLayoutListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onGlobalLayout() {
            imageView.startAnimation(createAnimation(false));
            imageView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalImage);
        }
    };
    /**
     * True while the read or replay button shows its active look. stopAndComplete resets only the
     * one that is set.
     */
    private boolean isReadStatus = false, isRePlayStatus = false;
    /**
     * startHandler replaces this field with a new instance each time a recording starts.
     */
    private RecordingTimeHandler handler = new RecordingTimeHandler();
    private boolean recording = false;

    private RecyclerView recyclerView;
    /**
     * The layout manager allows horizontal scrolling only while this is true. next() sets it just
     * before smoothScrollToPosition, and the scroll listener clears it at idle, so the user cannot
     * swipe between items.
     */
    private boolean controlScroll = false;
    /**
     * Records a visibility hint that arrived before the activity was available. setViewsValue and
     * onGlobalListener act on it later.
     */
    private boolean isVisibleToUser = false;
    /**
     * On the first layout after a deferred visibility hint, if activity.schedule is 0, it resumes
     * at activity.progress and autoplays. A progress equal to the last index restarts at 0: with 5
     * items, progress 4 becomes 0, while progress 2 scrolls to item 2. The listener stays
     * registered until a layout happens with the flag set.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onGlobalLayout() {
            if (isVisibleToUser) {
                isVisibleToUser = false;
                if (activity.schedule == 0) {
                    if (activity.progress != 0) {
                        if (listData != null && activity.progress == listData.size() - 1) {
                            activity.progress = 0;
                        }
                        recyclerView.scrollToPosition(activity.progress);
                        position = activity.progress;
                        activity.refreshProgress();
                    }

                    startPlay(true);
                }

                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalListener);
            }
        }
    };
    private SpokenLanguageExercisesActivity activity;
    private String endTime = "0";

    /**
     * Picks the tablet layout when CustomUtils.isPad reports a pad.
     */
    @Override
    protected int getLayoutId() {
        if (CustomUtils.isPad(mContext)) {
            return R.layout.activity_spoken_language_exercices_pad;
        } else {
            return R.layout.activity_spoken_language_exercices;
        }
    }

    @Override
    protected void setViewsValue() {
        // The cast requires the host to be a SpokenLanguageExercisesActivity; a different host
        // throws ClassCastException.
        activity = (SpokenLanguageExercisesActivity) mContext;
        // The mode is read once here, with a per-subject key and a default of "300". Every later
        // player choice depends on this value.
        vioceStatus = SharePreferenceUtils.getString(activity, "voice_statu" + Constants.yy_xueke, "300");
        permissionHelper = new PermissionHelper(getActivity());
        // Registers the record-audio permission with request code 103. onClick checks it before
        // each recording.
        permissionHelper.setmPermissionModels(new PermissionHelper.PermissionModel[]{
                new PermissionHelper.PermissionModel("录音权限",
                        Manifest.permission.RECORD_AUDIO,
                        "我们需要您允许我们录音", 103)
        });
        initWidget();
        initSpeechPlayer();
        cid = activity.getCid();
        uid = activity.getUid();
        listData = ((BaseXitiBean) data).getMores();
        // listScore starts with one 0 per item. The submit button later writes the current item's
        // score into its slot.
        count = listData.size();
        listScore = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            listScore.add(0);
        }
        SpokenLanguageAdapter adapter = new SpokenLanguageAdapter(mContext);
        adapter.setData(listData);
        recyclerView.setAdapter(adapter);

        // A hint that arrived before the activity was set is acted on here, now that activity is
        // available.
        if (isVisibleToUser) {
            activity.hideSubmitButton();
        }
    }

    String vioceStatus;
    private boolean isVioceStatus() {
        return TextUtils.equals("300", vioceStatus);
    }

    /**
     * The autoPlay argument is not used. Any pending PlayHandler is cancelled and a new one fires
     * after 600 ms, so repeated calls play only once, for the position current at that time.
     */
    @Override
    public void startPlay(boolean autoPlay) {
        if (playHandler != null) {
            playHandler.removeCallbacksAndMessages(null);
            playHandler = null;
        }
        playHandler = new PlayHandler();
        playHandler.sendEmptyMessageDelayed(0, 600);
    }

    private PlayHandler playHandler;

    @Override
    public void nextBefore() {

    }

    /**
     * The order matters: playback and button states stop first, then position advances, then the
     * view scrolls, and then startPlay runs. PlayHandler reads position when its message fires.
     */
    @Override
    public void next() {
        tvButtonSubmit.setVisibility(View.VISIBLE);
        if (isVioceStatus())
            MediaPlayUtils.getInstance().pause();
        else
            activity.speechSynthesizerPlayer.pauseSpeaking();
        stopAndComplete();
        position++;
        currentItemScore = 0;
        // Deleting the file and clearing path keeps replay from playing the previous item's
        // recording.
        FileUtils.deleteFile(path);//删除旧文件
        path = "";
        seekBar.setVisibility(View.INVISIBLE);

        controlScroll = true;

        recyclerView.smoothScrollToPosition(position);

        pageCallBack.setWanchengButtom(true);
        startPlay(true);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_read://读

                // Items with an empty question ignore taps on the read button.
                if (TextUtils.isEmpty(listData.get(position).getQuestion())) {
                    return;
                }
                // The read button toggles: a second tap pauses playback and restores the idle
                // look.
                if (isReadStatus) {
                    stopReadStatus();
                } else {
                    String question = listData.get(position).getQuestion();
                    String[] strings = question.split("&");
                    if (isVioceStatus()) {
                        // The stop time is the next item's start time. It is updated only when an
                        // item follows, and for the last item it keeps its previous
                        // value.
                        if (position < listData.size() - 1) {
                            String question1 = listData.get(position + 1).getQuestion();
                            String[] strings1 = question1.split("&");
                            endTime = strings1[2];
                        }
                        // If the path cannot be resolved against the SD card list, nothing plays
                        // and the button stays idle.
                        String url = FileUtils.checkFilePath("/" + strings[3], SdCardInfo.getInstance().getSdCardsList());
                        if (!TextUtils.isEmpty(url)) {
                            // The seconds value becomes milliseconds; for example, "3.5" gives
                            // 3500.
                            MediaPlayUtils.getInstance().play(url, Float.parseFloat(strings[2]) * 1000);
                            // Any earlier poller is cancelled so that only one PlayProgressHandler
                            // checks the position at a time.
                            if (progressHandler != null) {
                                progressHandler.removeCallbacksAndMessages(null);
                            }
                            progressHandler = new PlayProgressHandler();
                            progressHandler.sendEmptyMessage(0);
                            startReadStatus();
                        }
                    } else {

                        activity.speechSynthesizerPlayer.play(true, strings[0], Constants.yy_xueke, position, cid, uid, "new2_sentence_" + Constants.XX_ZX);

                        startReadStatus();
                    }


                }
                break;
            case R.id.rl_record://录
                // Without the permission, this tap only requests it; the user must tap again to
                // record.
                if (permissionHelper.isAllRequestedPermissionGranted()) {
                    // Field 0 serves both as the reference text for scoring and as the basis for
                    // the timeout length.
                    startRecord(listData.get(position).getQuestion().split("&")[0]);
                } else {
                    permissionHelper.applyPermissions();
                }
                break;
            case R.id.rl_replay://重
                if (isRePlayStatus) {
                    stopReplayStatus();
                } else {
                    startReplayStatus();
                }
                break;
            // Tapping the recording panel ends the recording early, and the same stop path as the
            // timeout runs.
            case R.id.linear_recording_frame://中途点击录音界面,结束该录音并求值获取效果等
                stopRecord();
                break;
            // Submit stops any playback, stores the current score in this item's slot, and hands
            // control to the activity.
            case R.id.tv_button:
                if (isVioceStatus())
                    MediaPlayUtils.getInstance().pause();
                else
                    activity.speechSynthesizerPlayer.pauseSpeaking();
                stopAndComplete();
                listScore.set(position, currentItemScore);
                activity.clickSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * Pauses whichever player is active and resets the read and replay buttons before the
     * microphone opens.
     */
    private void startRecord(String text) {

        if (isVioceStatus())
            MediaPlayUtils.getInstance().pause();
        else
            activity.speechSynthesizerPlayer.pauseSpeaking();
        stopAndComplete();

        tvButtonSubmit.setVisibility(View.GONE);
        recordingView.setVisibility(View.VISIBLE);
        controlView.setVisibility(View.GONE);
        // The file lives under the first SD card entry, Constants.FILE_PATH and a cid/uid folder,
        // with a fixed name.
        path = cid + "/" + uid + "/";
        path = SdCardInfo.getInstance().sdCardsList.get(0) + Constants.FILE_PATH + "/" + path + "myRecord.wav";
        // Start time for the 300 ms check in callBack.stop.
        startRecordTime = System.currentTimeMillis();
        RecordUtils.getInstance().startRecording(((Activity) getContext()), text, path, volumeView, callBack);//开始收音功能
        progressBar.startForProgress();
        // Sets recording to true and schedules the automatic stop.
        handler.startHandler(text);//按字数计算录音时长,每字200毫秒
    }

    private VolumeView volumeView;

    /**
     * Used by both the tap on the recording panel and the timeout. The recorder and progress bar
     * stop before the UI switches to the scoring view.
     */
    private void stopRecord() {
        RecordUtils.getInstance().stopRecord();//关闭收音功能
        progressBar.stopForProgress();//停止进度条
        callBack.stop();
    }


    /**
     * The image scales from 0 around its centre over 700 ms, to 1x when the activity reports a
     * navigation bar and to 1.5x otherwise. fillAfter is false, so the image returns to its layout
     * size when the animation ends.
     */
    private Animation createAnimation(final boolean is) {
        ScaleAnimation mShowAction;
        if (activity.isNavigationBarAvailable) {
            mShowAction = new ScaleAnimation(0.0f, 1f, 0.0f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            mShowAction = new ScaleAnimation(0.0f, 1.5f, 0.0f, 1.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }

        mShowAction.setDuration(700);
        mShowAction.setRepeatCount(0);
        mShowAction.setFillAfter(false);
        mShowAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // When is is false, alpha 0 keeps the first-layout run invisible. Score feedback
                // passes true.
                if (!is) {
                    imageView.setAlpha(0f);
                } else {
                    imageView.setAlpha(1f);
                }
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the image 400 ms later.
                imageView.postDelayed(() -> imageView.setVisibility(View.GONE), 400);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return mShowAction;
    }

    /**
     * The blinking animation is loaded once and shared with the replay button.
     */
    private void startReadStatus() {
        isReadStatus = true;
        if (alphaAnimation == null) {
            alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(mContext, R.anim.alpha);
        }
        rlRead.setBackgroundResource(R.drawable.frame_radius_yellow_touch1);
        rlRead.startAnimation(alphaAnimation);
        ivRead.setImageResource(R.mipmap.iv_blank);
        int padding5 = UIUtils.dip2px(mContext, 5);
        ivRead.setPadding(padding5, padding5, padding5, padding5);
    }

    /**
     * Pauses the player for the current mode, then restores the idle background, icon and padding.
     */
    private void stopReadStatus() {
        if (isVioceStatus())
            MediaPlayUtils.getInstance().pause();
        else
            activity.speechSynthesizerPlayer.pauseSpeaking();
        isReadStatus = false;
        rlRead.clearAnimation();
        rlRead.setBackgroundResource(R.drawable.frame_radius_touch1);
        ivRead.setImageResource(R.mipmap.iv_replay);
        ivRead.setPadding(0, 0, 0, 0);
    }

    /**
     * Returns without changing any state when there is no recording yet.
     */
    private void startReplayStatus() {

        if (TextUtils.isEmpty(path)) {
            return;
        }
        isRePlayStatus = true;
        if (alphaAnimation == null) {
            alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(mContext, R.anim.alpha);
        }
        rlReplay.setBackgroundResource(R.drawable.frame_radius_yellow_touch1);
        rlReplay.startAnimation(alphaAnimation);
        ivReplay.setImageResource(R.mipmap.iv_blank);
        int padding5 = UIUtils.dip2px(mContext, 5);
        ivReplay.setPadding(padding5, padding5, padding5, padding5);
        // The recording always plays through MediaPlayUtils, whatever the mode. The status
        // listeners from initMediaPlayer reset the button.
        MediaPlayUtils.getInstance().play(path);
    }

    private void stopReplayStatus() {
        if (isVioceStatus())
            MediaPlayUtils.getInstance().pause();
        else
            activity.speechSynthesizerPlayer.pauseSpeaking();
        isRePlayStatus = false;
        rlReplay.clearAnimation();
        rlReplay.setBackgroundResource(R.drawable.frame_radius_touch1);
        ivReplay.setImageResource(R.mipmap.iv_read);
        ivReplay.setPadding(0, 0, 0, 0);
    }

    /**
     * Looks up and configures every view. The ky_xt VoiceUtils is set up here and destroyed in
     * onDestroy.
     */
    private void initWidget() {
        //录音声音组件
        volumeView = (VolumeView) mView.findViewById(R.id.volume_id);
        com.pridero.ky_xt.utils.VoiceUtils.getInstance().init();
        imageView = (ImageView) mView.findViewById(R.id.image_view);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalImage);
        rlRead = (RelativeLayout) mView.findViewById(R.id.rl_read);
        rlRecord = (RelativeLayout) mView.findViewById(R.id.rl_record);
        rlReplay = (RelativeLayout) mView.findViewById(R.id.rl_replay);
        ivRead = (ImageView) mView.findViewById(R.id.iv_read);
        ivRecord = (ImageView) mView.findViewById(R.id.iv_record);
        ivReplay = (ImageView) mView.findViewById(R.id.iv_replay);
        rlRead.setOnClickListener(this);
        rlRecord.setOnClickListener(this);
        rlReplay.setOnClickListener(this);
        controlView = mView.findViewById(R.id.linear_control_frame);
        recordingView = mView.findViewById(R.id.linear_recording_frame);
        recordingView.setOnClickListener(this);
        scoringView = mView.findViewById(R.id.linear_scoring_frame);
        // onClick has no case for this id, so taps on the scoring panel reach the default branch
        // and do nothing.
        scoringView.setOnClickListener(this);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        progressBar = (CusProgressBar) mView.findViewById(R.id.progress_bar);//录音时间的进度条
        progressBar.setMax(100);
        progressBar.setProgress(0);
        seekBar = (StarSeekBar) mView.findViewById(R.id.start_seek_bar);       //获取模拟的RatingBar
        seekBar.setBitmapResourceHollowStart(R.mipmap.iv_star_gay);
        // Three stars, with the gap and size set before initPaint builds the drawing.
        seekBar.setStartCount(3);//星星数
        seekBar.setGap(7);
        seekBar.setImgSize(UIUtils.dip2px(mContext, 23));
        seekBar.initPaint();//初始化星星
        tvButtonSubmit = (TextView) mView.findViewById(R.id.tv_button);
        tvButtonSubmit.setOnClickListener(this);

        replayView = mView.findViewById(R.id.linear_replay);
        // The layout manager allows horizontal scrolling only while controlScroll is true.
        final LinearLayoutManager layout = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return controlScroll;
            }
        };
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The deferred-resume listener is attached to the replay view's tree, not to the list
        // itself.
        replayView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalListener);//播放题目音频的监听
        recyclerView.setLayoutManager(layout);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Clearing the flag at idle locks horizontal scrolling again once the programmatic
                // scroll stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    controlScroll = false;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }



    /**
     * Runs each time the page becomes visible. It resets the shared MediaPlayUtils and registers
     * listeners for statuses 4 and 5. PlayProgressHandler also sets status 4 after pausing at
     * endTime.
     */
    private void initMediaPlayer() {
        MediaPlayUtils.getInstance().initSet();
        MediaPlayUtils.getInstance().setCurrentStatus(1);
        MediaPlayUtils.getInstance().setStatusChangedListener(4, (utils, status, extra) -> {
            // With local-file prompts, both buttons are reset; otherwise only an active replay is,
            // since synthesizer completion is reported through initSpeechPlayer.
            if (isVioceStatus()) {
                stopAndComplete();
            } else {
                if (isRePlayStatus)
                    stopReplayStatus();
            }
        });
        MediaPlayUtils.getInstance().setStatusChangedListener(5, (utils, status, extra) -> {
            if (isVioceStatus()) {
                stopAndComplete();
            } else {
                if (isRePlayStatus)
                    stopReplayStatus();
            }
        });
    }

    /**
     * 讯飞播放完成时复位播放按钮状态
     */
    private void initSpeechPlayer() {
        // The listener is registered only in synthesizer mode, based on the mode read in
        // setViewsValue.
        if (!isVioceStatus())
            activity.speechSynthesizerPlayer.setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {
                @Override
                public void Complete(SpeechError error) {
                    stopAndComplete();
                }

                @Override
                public void progress(int i, int i1, int i2) {

                }

                @Override
                public void spokenBegrn() {

                }

                @Override
                public void paused(View view) {

                }
            });
    }

    /**
     * Resets only the button that is active. Each stop method also pauses the player for the
     * current mode.
     */
    private void stopAndComplete() {
        if (isReadStatus)
            stopReadStatus();
        if (isRePlayStatus)
            stopReplayStatus();
    }

    /**
     * Each time the page becomes visible, the media player is reset and the finish button is
     * turned on. If the activity is not yet usable, hiding the submit button is deferred through
     * the field.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initMediaPlayer();
            pageCallBack.setWanchengButtom(true);
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.hideSubmitButton();
            } else {
                this.isVisibleToUser = true;
            }

        }
    }

    /**
     * The item passes at an adjusted score of 60 or more. For example, raw 50 becomes 60 and
     * passes, while raw 39 stays 39 and fails.
     */
    @Override
    public CheckResultBean checkResult() {
        tvButtonSubmit.setVisibility(View.INVISIBLE);

        boolean isRight = currentItemScore >= 60;
        return new CheckResultBean(isRight, "");
    }

    @Override
    public boolean hasNext() {
        // True while position is before the last index. With 5 items, positions 0 to 3 have a next
        // item.
        return position < listData.size() - 1;
    }

    /**
     * Stops playback and resets the buttons when the host pauses the pager.
     */
    @Override
    public void stopPagerActivity() {
        if (isVioceStatus())
            MediaPlayUtils.getInstance().pause();
        else
            activity.speechSynthesizerPlayer.pauseSpeaking();
        stopAndComplete();
    }

    /**
     * Plays the prompt for the current position, like a tap on the read button, when the startPlay
     * delay ends.
     */
    private class PlayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String question = listData.get(position).getQuestion();
            String[] strings = question.split("&");//播放
            if (isVioceStatus()) {
                String url = FileUtils.checkFilePath("/" + strings[3], SdCardInfo.getInstance().getSdCardsList());
                // For the last item, endTime keeps the value set for an earlier item.
                if (position < listData.size() - 1) {
                    String question1 = listData.get(position + 1).getQuestion();
                    String[] strings1 = question1.split("&");
                    endTime = strings1[2];
                }

                if (!TextUtils.isEmpty(url)) {
                    MediaPlayUtils.getInstance().play(url, Float.parseFloat(strings[2]) * 1000);
                    if (progressHandler != null) {
                        progressHandler.removeCallbacksAndMessages(null);
                    }
                    progressHandler = new PlayProgressHandler();
                    progressHandler.sendEmptyMessage(0);
                    startReadStatus();

                }
            } else {

                activity.speechSynthesizerPlayer.play(true, strings[0], Constants.yy_xueke, position, cid, uid, "new2_sentence_" + Constants.XX_ZX);
                startReadStatus();
            }


        }
    }

    private PlayProgressHandler progressHandler;

    /**
     * Polls every 50 ms and pauses playback once the position reaches endTime. For example, with
     * endTime "4.2" it pauses at 4200 ms or later. It does nothing for the last item.
     */
    private class PlayProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For the last item the poller does not reschedule, so the clip plays to its end.
            if (position < listData.size() - 1) {

                // Reschedules every 50 ms through the field, so the null check stops polling once
                // onDestroy or a finished pass has cleared it.
                if (((MediaPlayUtils.getInstance().getCurrentProgress() / 1000f) < Float.parseFloat(endTime))) {
                    if (progressHandler != null) {
                        progressHandler.sendEmptyMessageDelayed(0, 50);
                    }
                } else {
                    if (progressHandler != null) {
                        progressHandler.removeCallbacksAndMessages(null);
                        progressHandler = null;
                    }
                    MediaPlayUtils.getInstance().pause();
                    // After pausing, it sets status 4 and clears the field, which ends the polling
                    // chain.
                    MediaPlayUtils.getInstance().setCurrentStatus(4, null);
                }
            }
        }
    }

    private class RecordingTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the user already stopped the recording, recording is false, so the timeout does
            // nothing.
            if (recording)//录音时间到仍在录音,则结束录音
                stopRecord();
        }

        /**
         * The timeout is 200 ms per character with a minimum of 1500 ms. For example, 5 characters
         * give 1000, raised to 1500, and 12 characters give 2400. Replacing the outer handler
         * cancels an earlier pending timeout.
         */
        public void startHandler(String str) {
            recording = true;
            //录音时长200毫秒一个字
            long time = str.length() * 200;
            //录音时长至少1.5秒
            if (time < 1500) {
                time = 1500;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            handler = new RecordingTimeHandler();
            handler.sendEmptyMessageDelayed(0, time);
        }
    }

    /**
     * Releases the shared helpers and removes all messages from the three handlers, so no delayed
     * message reaches views after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        com.pridero.ky_xt.utils.VoiceUtils.getInstance().destroy();
        TimeUtils.getInstance().stopTiming();
        MediaPlayUtils.getInstance().finalizeData();
        if (playHandler != null) {
            playHandler.removeCallbacksAndMessages(null);
            playHandler = null;
        }
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
            progressHandler = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
}
