/*
 * Runs one spoken-language practice page: a horizontal list shows one sentence at a time, and the
 * learner can hear it, record themselves reading it, replay the recording and submit a star score.
 * Playback goes either to a per-sentence mp3 through MediaPlayUtils or to the activity's speech
 * synthesizer, depending on a stored preference read once in setViewsValue. Recording runs through
 * RecordUtils with the shared callBack, and a RecordingTimeHandler stops it after a time that
 * grows with the text length. The read, replay and recording flags, the current position and the
 * recording path are shared by the click handler, the playback listeners and the page-navigation
 * overrides, so each action first stops whatever is playing through stopAndComplete.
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

public class SpokenLanguageExercisesFragment extends BaseXitiPageFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private CusProgressBar progressBar;
    private StarSeekBar seekBar;
    private TextView tvButtonSubmit;
    private View recordingView;
    private View scoringView;
    private View replayView;
    private View controlView;
    private VolumeView volumeView;
    private RelativeLayout rlRead;
    private RelativeLayout rlRecord;
    private RelativeLayout rlReplay;
    private ImageView ivRead;
    private ImageView ivRecord;
    private ImageView ivReplay;
    private ImageView imageView;
    private AlphaAnimation alphaAnimation;
    private String cid;
    private String uid;

    PermissionHelper permissionHelper;
    /**
     * Set by callBack.stop() when a recording lasted under 300 ms, so the following success() call
     * only restores the controls and shows no score.
     */
    private boolean recordTimeShort = false;
    /**
     * Wall-clock start of the current recording, compared in callBack.stop() against the 300 ms
     * minimum.
     */
    private long startRecordTime = 0;
    /**
     * Full path of the current item's wav recording; it stays empty until a recording starts, and
     * next() clears it, which makes startReplayStatus do nothing.
     */
    private String path = "";
    /**
     * Read by the layout manager's canScrollHorizontally, so the user cannot swipe between items;
     * next() sets it only for the programmatic scroll, and the scroll listener clears it once the
     * list is idle.
     */
    private boolean controlScroll = false;
    /**
     * Holds a visibility signal that arrived before the activity was usable; setViewsValue and
     * onGlobalListener consume it later.
     */
    private boolean isVisibleToUser = false;
    /**
     * The sentences of this page, taken from the page's BaseXitiBean; position indexes into it and
     * into listScore.
     */
    private List<BaseXitiBean.ItemBean> listData;
    /**
     * Receives recording results from RecordUtils: stop() runs first, both on a manual stop and on
     * the timer, and success() later brings the score for the just-recorded sentence.
     */
    private final RecordUtils.RecordCallBack callBack = new RecordUtils.RecordCallBack() {
        @Override
        public void success(int currentItemScore) {
            // A too-short recording still ends in success(), so the flag is cleared here and only
            // the control row comes back, without stars, sound or a submit button.
            if (recordTimeShort) {
                // 录音时间太短
                recordTimeShort = false;
                controlView.setVisibility(View.VISIBLE);
                scoringView.setVisibility(View.GONE);
            } else {
                controlView.setVisibility(View.VISIBLE);
                scoringView.setVisibility(View.GONE);

                seekBar.setVisibility(View.VISIBLE);
                // Stored on the fragment so that checkResult and the submit click can use it after
                // the callback returns.
                SpokenLanguageExercisesFragment.this.currentItemScore = currentItemScore;
                seekBar.setData(currentItemScore, 7);
                tvButtonSubmit.setVisibility(View.VISIBLE);

                // Two or more solid stars count as a good reading and play the right-answer sound,
                // otherwise the come-on image and the wrong-answer sound are used.
                if (seekBar.getShowSolidStarNumber() >= 2) {
                    imageView.setImageResource(R.mipmap.good);
                    MediaPlayUtils.getInstance().play(activity, "answer_right.mp3");
                } else {
                    imageView.setImageResource(R.mipmap.come_on);
                    MediaPlayUtils.getInstance().play(activity, "answer_wrong.mp3");
                }
                // The visible variant of the pop-up animation also sets completeAnimationStatus,
                // which blocks replay until the image is hidden again.
                imageView.startAnimation(createAnimation(true));
                recording = false;
            }
        }

        @Override

        public void stop() {
            recording = false;
            // Recordings shorter than 300 ms show the custom hint toast and return straight to the
            // control row; longer ones switch to the scoring view while the score is computed.
            if (System.currentTimeMillis() - startRecordTime < 300) {
                recordTimeShort = true;
                Toast toast = new Toast(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.toast_hint, null);
                toast.setGravity(Gravity.BOTTOM, 0, 240);
                toast.setView(view);
                toast.show();
                controlView.setVisibility(View.VISIBLE);
                scoringView.setVisibility(View.GONE);
                recordingView.setVisibility(View.GONE);
            } else {
                recordTimeShort = false;
                scoringView.setVisibility(View.VISIBLE);
                controlView.setVisibility(View.GONE);
                recordingView.setVisibility(View.GONE);
            }
            VoiceUtils.getInstance().stop();
        }
    };
    private boolean isReadStatus = false;
    private boolean isRePlayStatus = false;
    /**
     * On the image's first layout, runs the pop-up animation once with the image transparent, so
     * the first run ends with the image hidden; the listener then removes itself so it fires only
     * once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalImage = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            imageView.startAnimation(createAnimation(false));
            imageView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalImage);
        }
    };
    /**
     * True from the start of a pop-up animation until 200 ms after it ends; while true, replay
     * requests are ignored.
     */
    private boolean completeAnimationStatus = false;
    private RecordingTimeHandler handler = new RecordingTimeHandler();
    private SpokenLanguageExercisesActivity activity;
    @Override
    protected int getLayoutId() {
        // Tablets get a separate layout; both layouts must contain every view id looked up in
        // initWidget.
        if (CustomUtils.isPad(mContext)) {
            return R.layout.activity_spoken_language_exercices_pad;
        } else {
            return R.layout.activity_spoken_language_exercices;
        }
    }

    /**
     * True while a recording is in progress; the timer handler only stops the recording if this is
     * still set, so a recording already stopped by tapping is not stopped twice.
     */
    private boolean recording = false;
    /**
     * Runs after a layout pass once the fragment was shown before the activity was ready; it then
     * restores the saved item and starts auto-playback.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            if (isVisibleToUser) {
                isVisibleToUser = false;
                // Only when the activity's schedule is 0 is the saved progress applied; a saved
                // progress on the last item restarts from item 0, and progress 0 needs no scroll.
                if (activity.schedule == 0) {
                    if (activity.progress != 0) {
                        // For example, with 5 sentences and a saved progress of 4, progress
                        // becomes 0 and the list stays at the first item.
                        if (listData != null && activity.progress == listData.size() - 1) {
                            activity.progress = 0;
                        }
                        recyclerView.scrollToPosition(activity.progress);
                        position = activity.progress;
                        activity.refreshProgress();
                    }
                    startPlay(true);
                }
                // The listener stays registered until the deferred flag has been handled, so it is
                // removed only on the pass that consumed it.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalListener);
            }
        }
    };
    /**
     * Playback mode from shared preferences, keyed per subject, with "300" as the default;
     * isVioceStatus compares against the same value.
     */
    private String vioceStatus;

    @Override
    protected void setViewsValue() {

        activity = (SpokenLanguageExercisesActivity) mContext;
        // Reading the mode once here means later changes to the preference do not affect an open
        // page.
        vioceStatus = SharePreferenceUtils.getString(activity, "voice_statu" + Constants.yy_xueke, "300");
        permissionHelper = new PermissionHelper(getActivity());
        permissionHelper.setmPermissionModels(new PermissionHelper.PermissionModel[]{
                new PermissionHelper.PermissionModel("录音权限", Manifest.permission.RECORD_AUDIO, "我们需要您允许我们录音", 103),
        });
        initWidget();
        initSpeechPlayer();
        cid = activity.getCid();
        uid = activity.getUid();
        // Each question string is split on "&": field 0 is the text spoken by the synthesizer and
        // scored by the recorder, field 3 names the mp3 file.
        listData = ((BaseXitiBean) data).getMores();
        count = listData.size();
        // One zero score per sentence, filled in at the position of each submitted sentence.
        listScore = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            listScore.add(0);
        }
        SpokenLanguageAdapter baseControlStartAdapter = new SpokenLanguageAdapter(mContext);
        baseControlStartAdapter.setData(listData);
        recyclerView.setAdapter(baseControlStartAdapter);
        // If the page was already shown before this setup, the activity's own submit button is
        // hidden now rather than in setUserVisibleHint.
        if (isVisibleToUser) activity.hideSubmitButton();
    }

    /**
     * Delayed playback of the current sentence, so that auto-play starts 600 ms after a page
     * appears or a scroll begins.
     */
    private class PlayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Uses position at the time the message fires, not when it was posted, so it plays the
            // item reached after next() has advanced.
            String[] s = listData.get(position).getQuestion().split("&");
            if (isVioceStatus()) {
                MediaPlayUtils.getInstance().cusPlay(cid, uid, uid + "/" + s[3] + ".mp3");
            } else {
                activity.speechSynthesizerPlayer.play(true, s[0], Constants.yy_xueke, position, cid, uid, "new_sentence_" + Constants.XX_ZX);
            }
            startReadStatus();
        }
    }

    /**
     * At most one pending auto-play exists; startPlay drops the previous handler and its messages
     * before posting a new one.
     */
    private SpokenLanguageExercisesFragment.PlayHandler playHandler;

    @Override
    public void startPlay(boolean auto) {

        // Removing pending messages first means repeated calls, such as a quick next() after
        // showing the page, play only once.
        if (playHandler != null) {
            playHandler.removeCallbacksAndMessages(null);
            playHandler = null;
        }
        playHandler = new SpokenLanguageExercisesFragment.PlayHandler();
        playHandler.sendEmptyMessageDelayed(0, 600);
    }

    /**
     * True selects prerecorded mp3 playback through MediaPlayUtils; false selects the speech
     * synthesizer owned by the activity.
     */
    private boolean isVioceStatus() {
        return TextUtils.equals("300", vioceStatus);
    }

    @Override
    public void nextBefore() {

    }

    @Override
    public void next() {
        tvButtonSubmit.setVisibility(View.VISIBLE);
        if (isVioceStatus()) {
            MediaPlayUtils.getInstance().pause();
        } else {
            activity.speechSynthesizerPlayer.pauseSpeaking();
        }
        stopAndComplete();
        // Position moves before the scroll and the auto-play, and the caller is expected to check
        // hasNext first so position stays within listData.
        position++;
        currentItemScore = 0;
        // The previous item's recording is deleted and path cleared, so replay on the new item
        // cannot play the old file.
        FileUtils.deleteFile(path);
        path = "";
        seekBar.setVisibility(View.INVISIBLE);

        // Horizontal scrolling is enabled just for this smooth scroll; the scroll listener turns
        // it off again when the list becomes idle.
        controlScroll = true;
        recyclerView.smoothScrollToPosition(position);
        pageCallBack.setWanchengButtom(true);
        startPlay(true);
    }

    @Override
    public void previous() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_read:
                // Tapping read while reading stops it; otherwise a running replay is stopped first
                // so that only one audio source plays.
                if (!TextUtils.isEmpty(listData.get(position).getQuestion())) {
                    if (isReadStatus) {
                        stopReadStatus();
                    } else {
                        if (isRePlayStatus) {
                            stopReplayStatus();
                        }
                        String[] s = listData.get(position).getQuestion().split("&");
                        if (isVioceStatus()) {
                            MediaPlayUtils.getInstance().cusPlay(cid, uid, uid + "/" + s[3] + ".mp3");
                        } else {
                            activity.speechSynthesizerPlayer.play(true, s[0], Constants.yy_xueke, position, cid, uid, "new_sentence_" + Constants.XX_ZX);
                        }
                        startReadStatus();
                    }
                }
                break;
            case R.id.rl_record:
                if (permissionHelper.isAllRequestedPermissionGranted()) {
                    // Field 0 of the question, the sentence text, is passed as the reference that
                    // the recording is scored against.
                    startRecord(listData.get(position).getQuestion().split("&")[0]);
                } else {
                    // Without the record-audio permission, the tap only asks for it, and the user
                    // must tap again after granting it.
                    permissionHelper.applyPermissions();
                }
                break;
            case R.id.rl_replay:
                if (isRePlayStatus) {
                    stopReplayStatus();
                } else {
                    // Replay and read share the player, so an active read is stopped before the
                    // replay starts.
                    if (isReadStatus)
                        stopReadStatus();
                    startReplayStatus();
                }
                break;
            case R.id.linear_recording_frame:
                stopRecord();
                break;
            case R.id.tv_button:
                if (isVioceStatus()) {
                    MediaPlayUtils.getInstance().pause();
                } else {
                    activity.speechSynthesizerPlayer.pauseSpeaking();
                }
                stopAndComplete();
                // The score is stored before clickSubmit, so the activity sees this sentence's
                // score in listScore.
                listScore.set(position, currentItemScore);//记录当前的分数
                activity.clickSubmit();
                break;
            default:
                break;
        }
    }

    private void startRecord(String str) {
        if (isVioceStatus()) {
            MediaPlayUtils.getInstance().pause();
        } else {
            activity.speechSynthesizerPlayer.pauseSpeaking();
        }
        stopAndComplete();
        tvButtonSubmit.setVisibility(View.GONE);
        recordingView.setVisibility(View.VISIBLE);
        controlView.setVisibility(View.GONE);
        // Builds the per-class, per-user path on the first SD card entry; every recording on this
        // page overwrites the same myRecord.wav.
        path = cid + "/" + uid + "/";
        path = SdCardInfo.getInstance().sdCardsList.get(0) + Constants.FILE_PATH + "/" + path + "myRecord.wav";
        // Taken just before recording starts so that callBack.stop() can measure the recording
        // length.
        startRecordTime = System.currentTimeMillis();
        RecordUtils.getInstance().startRecording((Activity) getContext(), str, path, volumeView, callBack);
        progressBar.startForProgress();
        // Arms the automatic stop, whose delay depends on the length of the sentence text.
        handler.startHandler(str);
    }

    private void stopRecord() {
        RecordUtils.getInstance().stopRecord();
        progressBar.stopForProgress();
        // stop() is called here directly, so a manual stop and a timed stop both run the same
        // short-recording check and view switch.
        callBack.stop();
    }

    private void startReadStatus() {
        isReadStatus = true;
        // Both read and replay reuse alphaAnimation; the field holds whichever animation started
        // last.
        alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(mContext, R.anim.alpha);
        rlRead.setBackgroundResource(R.drawable.frame_radius_yellow_touch1);
        rlRead.startAnimation(alphaAnimation);
        ivRead.setImageResource(R.mipmap.iv_blank);
        // The blank icon gets 5 dp of padding on each side, and stopReadStatus resets the padding
        // to 0 with the normal icon.
        int padding = UIUtils.dip2px(mContext, 5);
        ivRead.setPadding(padding, padding, padding, padding);
    }

    private void stopReadStatus() {
        if (isVioceStatus()) {
            MediaPlayUtils.getInstance().pause();
        } else {
            activity.speechSynthesizerPlayer.pauseSpeaking();
        }
        isReadStatus = false;
        rlRead.clearAnimation();
        rlRead.setBackgroundResource(R.drawable.frame_radius_touch1);
        ivRead.setImageResource(R.mipmap.iv_read);
        ivRead.setPadding(0, 0, 0, 0);
    }

    private void startReplayStatus() {
        // An empty path means nothing has been recorded for this item yet, so the tap is ignored.
        if (!TextUtils.isEmpty(path)) {
            // No replay starts while the score pop-up is still animating, and isRePlayStatus stays
            // false.
            if (!completeAnimationStatus) {
                isRePlayStatus = true;
                alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(mContext, R.anim.alpha);
                rlReplay.setBackgroundResource(R.drawable.frame_radius_yellow_touch1);
                rlReplay.startAnimation(alphaAnimation);
                ivReplay.setImageResource(R.mipmap.iv_blank);
                int padding = UIUtils.dip2px(mContext, 5);
                ivReplay.setPadding(padding, padding, padding, padding);
                // The recording always plays through MediaPlayUtils, whatever the playback mode,
                // while stopReplayStatus pauses the player that matches the mode.
                MediaPlayUtils.getInstance().play(path);
            }
        }
    }

    private void stopReplayStatus() {
        if (isVioceStatus()) {
            MediaPlayUtils.getInstance().pause();
        } else {
            activity.speechSynthesizerPlayer.pauseSpeaking();
        }
        isRePlayStatus = false;
        rlReplay.clearAnimation();
        rlReplay.setBackgroundResource(R.drawable.frame_radius_touch1);
        ivReplay.setImageResource(R.mipmap.iv_replay);
        ivReplay.setPadding(0, 0, 0, 0);
    }

    private void initWidget() {
        volumeView = (VolumeView) mView.findViewById(R.id.volume_id);
        // Initialises the app's own VoiceUtils, which onDestroy destroys; callBack.stop() stops
        // the library's VoiceUtils of the same name.
        com.pridero.ky_xt.utils.VoiceUtils.getInstance().init();
        imageView = (ImageView) mView.findViewById(R.id.image_view);
        // Registered before the view is laid out so the first layout triggers the hidden pop-up
        // run.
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
        scoringView.setOnClickListener(this);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        progressBar = (CusProgressBar) mView.findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        seekBar = (StarSeekBar) mView.findViewById(R.id.start_seek_bar);
        seekBar.setBitmapResourceHollowStart(R.mipmap.iv_star_gay);
        // The star bar uses grey star bitmaps for unearned stars, a 7 px gap and 23 dp icons, and
        // initPaint must follow these setters.
        seekBar.setStartCount(3);//一共三颗星
        seekBar.setGap(7);
        seekBar.setImgSize(UIUtils.dip2px(mContext, 23));
        seekBar.initPaint();
        tvButtonSubmit = (TextView) mView.findViewById(R.id.tv_button);
        tvButtonSubmit.setOnClickListener(this);
        replayView = mView.findViewById(R.id.linear_replay);
        // Horizontal scrolling is only allowed while moving to the next item
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return controlScroll;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The deferred-start listener is attached to the replay row, so it runs on layout passes
        // of that view.
        replayView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalListener);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Clearing the flag only at idle lets the smooth scroll from next() finish before
                // swiping is blocked again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    controlScroll = false;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Builds a 700 ms scale-up from the image centre; isVisible decides whether the image is
     * opaque or transparent while it plays, and it is hidden 200 ms after the end.
     */
    private Animation createAnimation(final boolean isVisible) {
        completeAnimationStatus = true;
        Animation scaleAnimation;
        // With a navigation bar the image scales to full size, otherwise to 1.5 times its size.
        if (activity.isNavigationBarAvailable) {
            scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            scaleAnimation = new ScaleAnimation(0f, 1.5f, 0f, 1.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        scaleAnimation.setDuration(700);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!isVisible) {
                    // Alpha 0 keeps the first, layout-triggered run invisible while still going
                    // through the hide logic.
                    imageView.setAlpha(0f);
                } else {
                    imageView.setAlpha(1f);
                }
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The 200 ms delay keeps the last frame on screen briefly before the image is
                // hidden and replay is allowed again.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        imageView.setVisibility(View.GONE);
                        completeAnimationStatus = false;
                    }
                };
                handler.sendEmptyMessageDelayed(0, 200);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return scaleAnimation;
    }

    private void initMediaPlayer() {
        MediaPlayUtils.getInstance().initSet();
        MediaPlayUtils.getInstance().setCurrentStatus(1);
        // Status listeners 4 and 5 end playback: in mp3 mode both read and replay states are
        // reset, in synthesizer mode only replay, because the synthesizer's completion resets
        // reading.
        MediaPlayUtils.getInstance().setStatusChangedListener(4, (currentStatus, errorCode, statusdiscription) -> {
            if (isVioceStatus()) {
                stopAndComplete();
            } else {
                if (isRePlayStatus) {
                    stopReplayStatus();
                }
            }
        });
        // Same handling as above for the second status code, so both ways playback can end leave
        // the buttons in their idle look.
        MediaPlayUtils.getInstance().setStatusChangedListener(5, (currentStatus, errorCode, statusdiscription) -> {
            if (isVioceStatus()) {
                stopAndComplete();
            } else {
                if (isRePlayStatus) {
                    stopReplayStatus();
                }
            }
        });
    }


    private void initSpeechPlayer() {
        // Registered only in synthesizer mode; in mp3 mode the MediaPlayUtils listeners reset the
        // buttons instead.
        if (!isVioceStatus())
            activity.speechSynthesizerPlayer.setVoiceInterface(new SpeechSynthesizerPlayerUtils.VoiceCompleteInterface() {
                @Override
                public void paused(View view) {

                }

                @Override
                public void spokenBegrn() {

                }

                @Override
                public void Complete(SpeechError speechError) {
                    // When synthesis finishes or fails, any read or replay animation is cleared.
                    stopAndComplete();
                }

                @Override
                public void progress(int i, int i1, int i2) {

                }
            });
    }

    /**
     * Resets only the UI states that are active; both stop methods also pause the player that
     * matches the mode.
     */
    private void stopAndComplete() {
        if (isReadStatus) {
            stopReadStatus();
        }
        if (isRePlayStatus) {
            stopReplayStatus();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initMediaPlayer();
            pageCallBack.setWanchengButtom(true);
            // Before setViewsValue the activity field is still null, so the request to hide the
            // submit button is deferred through the flag.
            if (activity == null || activity.isFinishing() || activity.isDestroyed())
                this.isVisibleToUser = true;
            else activity.hideSubmitButton();
        }
    }

    @Override
    public boolean hasNext() {
        // Zero-based, so with 5 sentences hasNext is true for positions 0 to 3.
        return position < listData.size() - 1;
    }

    @Override
    public CheckResultBean checkResult() {
        tvButtonSubmit.setVisibility(View.INVISIBLE);
        // A score of 60 or more counts as a correct answer; for example 75 passes and 59 does not.
        return new CheckResultBean(currentItemScore >= 60, "");
    }

    /**
     * Posts one delayed message that stops an ongoing recording when it fires; the enclosing
     * fragment's handler field always refers to the latest instance.
     */
    private class RecordingTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the user already stopped by tapping, recording is false and the timer does
            // nothing.
            if (recording) {
                stopRecord();
            }
        }

        public void startHandler(String str) {
            recording = true;
            int length = str.length();
            // Allows 200 ms per character of text, for example 20 characters give 4000 ms.
            long mis = length * 200;
            // Short sentences get at least 1500 ms, so a 5-character text (1000 ms) is raised to
            // 1500 ms.
            if (mis < 1500) mis = 1500;
            // Cancels the previous timer and replaces the fragment's handler, so only the newest
            // recording can be stopped by a timer.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            handler = new RecordingTimeHandler();
            handler.sendEmptyMessageDelayed(0, mis);
        }
    }

    @Override
    public void stopPagerActivity() {
        if (isVioceStatus()) {
            MediaPlayUtils.getInstance().pause();
        } else {
            activity.speechSynthesizerPlayer.pauseSpeaking();
        }
        stopAndComplete();
    }

    @Override
    public void onDestroy() {
        // Releases the shared players and the timer; pending auto-play and record-stop messages
        // are cancelled too, so neither fires after the fragment is destroyed.
        com.pridero.ky_xt.utils.VoiceUtils.getInstance().destroy();
        TimeUtils.getInstance().stopTiming();
        MediaPlayUtils.getInstance().finalizeData();
        if (playHandler != null) {
            playHandler.removeCallbacksAndMessages(null);
            playHandler = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
}
