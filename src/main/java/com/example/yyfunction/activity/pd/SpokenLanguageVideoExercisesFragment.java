/*
 * A spoken-language practice page that shows one item at a time, with a clip, the English text
 * split into word chips, and the Chinese meaning. The user can hear the reference audio, record
 * their own reading for scoring, and replay the recording. The position, count, listScore and
 * currentItemScore fields link the screen to the host activity. Clicks and video events flow
 * through onClick and the two handlers into executeCurrentPositionData and loadCurrentData.
 * getLayoutId must run before setViewsValue, because it stores the activity that setViewsValue and
 * the handlers use.
 */
package com.example.yyfunction.activity.pd;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yyfunction.R;
import com.example.yyfunction.adapter.SpokenLanguageWordAdapter;
import com.example.yyfunction.utils.RecordUtils;
import com.example.yyfunction.widget.VolumeView;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PermissionHelper;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.VoiceUtils;
import com.library.xiti_base_old.fragment.BaseXitiPageFragment;
import com.library.xiti_base_old.model.BaseXitiBean;
import com.library.xiti_base_old.model.CheckResultBean;
import com.library.xiti_base_old.utils.MediaPlayUtils;
import com.library.xiti_base_old.widget.AnimeTextView;
import com.library.xiti_base_old.widget.CusProgressBar;
import com.xiao.nicevideoplayer.NiceTextureView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

/**
 * 配套视频界面
 */
public class SpokenLanguageVideoExercisesFragment extends BaseXitiPageFragment implements View.OnClickListener {

    private PlayHandler playHandler;
    private SpokenLanguageCardExercisesActivity activity;
    PermissionHelper permissionHelper;
    //录音基础
    private boolean recordTimeShort = false;
    private long startRecordTime = 0;
    private String path = "";
    private boolean controlScroll = false;
    //配套视频播放
    private NiceVideoPlayer niceVideoPlayer;
    private boolean isVisibleToUser = false;
    private boolean isSmallSize = false;
    private String cid, uid;
    private String url;
    private boolean isComplete = false;
    private RecyclerView recyclerViewWord;
    private SpokenLanguageWordAdapter adapter;
    //录音视图
    private VolumeView volumeView;
    private View recordView;
    private View viewBottom;
    private int bottomHeight;
    private RelativeLayout rlRead, rlRecord, rlReplay;
    private ImageView ivRead, ivReplay;
    private TextView tvPaperNumber, tvWordCh, tvWordEn;
    private AnimeTextView tvScore;
    private TextView tvButtonSubmit;
    private TextView tvPreviousButton;
    private AlphaAnimation alphaAnimation;
    private boolean isReadStatus = false, isRePlayStatus = false;
    private RecordingTimeHandler handler = new RecordingTimeHandler();
    private CusProgressBar progressBar;
    private View controlView, recordingView, scoringView;
    private boolean recording = false;
    private List<BaseXitiBean.ItemBean> listData;
    /**
     * Scoring callback for RecordUtils. success() takes the result, and stop() is also called
     * directly by stopRecord to switch the screen from recording to scoring.
     */
    private final RecordUtils.RecordCallBack callBack = new RecordUtils.RecordCallBack() {
        @Override
        public void success(int currentItemScore) {
            // A negative score counts as a failed scoring. It restores the controls and the next
            // button, but it keeps the old currentItemScore.
            if (currentItemScore < 0) {
                recording = false;
                controlView.setVisibility(View.VISIBLE);
                scoringView.setVisibility(View.GONE);
                tvButtonSubmit.setVisibility(View.VISIBLE);
                return;
            }
            // A recording cut short under 300 ms is flagged in stop(). Its score is dropped, so
            // the earlier score and hidden buttons stay as they were.
            if (recordTimeShort) {
                recordTimeShort = false;
                controlView.setVisibility(View.VISIBLE);
                scoringView.setVisibility(View.GONE);
                return;
            }
            tvScore.startAnimeDiminishHandler(400, String.valueOf(currentItemScore));
            if (CustomUtils.isPad(getContext())) {
                tvScore.setStartTextSize(16);
            }
            controlView.setVisibility(View.VISIBLE);
            scoringView.setVisibility(View.GONE);
            SpokenLanguageVideoExercisesFragment.this.currentItemScore = currentItemScore;
            tvButtonSubmit.setVisibility(View.VISIBLE);
            tvPreviousButton.setVisibility(View.VISIBLE);
            // 60 is the same pass mark checkResult uses, so the right/wrong sound always agrees
            // with the reported result.
            if (SpokenLanguageVideoExercisesFragment.this.currentItemScore >= 60)
                MediaPlayUtils.getInstance().play(activity, "answer_right.mp3");
            else
                MediaPlayUtils.getInstance().play(activity, "answer_wrong.mp3");

            recording = false;
        }

        @Override
        public void stop() {
            recording = false;
            // Under 300 ms counts as too short. A hint toast shows above the bottom bar, offset by
            // its measured height plus 20; bottomHeight is 0 until that bar has been laid out
            // once.
            if (System.currentTimeMillis() - startRecordTime < 300) {
                recordTimeShort = true;
                Toast toast = new Toast(mContext);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.toast_hint, null);
                toast.setGravity(Gravity.BOTTOM, 0, bottomHeight + 20);
                toast.setView(inflate);
                toast.show();
                controlView.setVisibility(View.VISIBLE);
                scoringView.setVisibility(View.GONE);
            } else {
                recordTimeShort = false;
                scoringView.setVisibility(View.VISIBLE);
                controlView.setVisibility(View.GONE);
                recordingView.setVisibility(View.GONE);
            }
            VoiceUtils.getInstance().stop();
        }
    };

    /**
     * Picks one of four layouts by screen height and device type. For example, heightPixels 1920
     * on a phone gives the small phone layout. It also sets isSmallSize, which initWidget later
     * passes to the word adapter, so the flag must be set before setViewsValue runs.
     */
    @Override
    protected int getLayoutId() {
        // Stores the host activity here because getLayoutId runs before setViewsValue. Every later
        // call on activity depends on this assignment.
        this.activity = (SpokenLanguageCardExercisesActivity) mContext;
        if (activity.heightPixels < 1980) {
            isSmallSize = true;
            if (CustomUtils.isPad(mContext)) {
                return R.layout.activity_video_spoken_language_exercices_small_pad;
            } else {
                return R.layout.activity_video_spoken_language_exercices_small;
            }
        } else {
            if (CustomUtils.isPad(mContext)) {
                return R.layout.activity_video_spoken_language_exercices_pad;
            }
            return R.layout.activity_video_spoken_language_exercices;
        }
    }

    @Override
    protected void setViewsValue() {
        this.activity.hideHeadView();
        initWidget();
        //获取课程ID，作品ID
        this.cid = this.activity.getCid();
        this.uid = this.activity.getUid();
        //存储bid
        SharePreferenceUtils.setString(mContext, "xx_last_bid", uid);

        // Items come from the page data. There is one zero score slot per item, which tv_next and
        // tv_previous later overwrite at the current position.
        this.listData = ((BaseXitiBean) data).getMores();
        this.count = this.listData.size();
        listScore = new ArrayList<>();
        for (int i = 0; i < this.listData.size(); i++) {
            listScore.add(0);
        }
        // setUserVisibleHint may fire before the activity was ready. In that case it only left
        // this flag, so the submit button is hidden now instead.
        if (isVisibleToUser) {//在观看界面让BUTTON消失
            this.activity.hideSubmitButton();
        }
        //初始化videoView，一些属性的初始化。
        NiceVideoPlayer.videoRadius = 0;
        NiceTextureView.openHeightAdapter = false;
        this.niceVideoPlayer = (NiceVideoPlayer) mView.findViewById(R.id.videoView);
        niceVideoPlayer.setPlayerType(222);
        niceVideoPlayer.continueFromLastPosition(false);
        TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
        controller.setImage(R.drawable.video_bg);
        controller.setTitle("");
        controller.setNeedForeverShowControl(1);
        // When the controller reports status 196657, any read or replay animation is stopped and
        // reference audio is paused, so they do not overlap the video.
        controller.setOnStatusChangedListener(new TxVideoPlayerController.OnStatusChangedListener() {
            @Override
            public void changed(int code) {
                if (code == 196657) {
                    stopAndComplete();
                    MediaPlayUtils.getInstance().pause();
                }
            }
        });
        this.niceVideoPlayer.setController(controller);
        //初始化录音权限
        permissionHelper = new PermissionHelper(getActivity());
        // Only the record button checks this permission. The first tap without it just asks for
        // it, and recording starts on a later tap.
        permissionHelper.setmPermissionModels(new PermissionHelper.PermissionModel[]{new PermissionHelper.PermissionModel("录音权限", Manifest.permission.RECORD_AUDIO, "我们需要您允许我们录音", 103)});
    }

    @Override
    public void startPlay(boolean autoPlay) {
        // Always sends message 0, which loads and starts the current item's video after 300 ms.
        // autoPlay is not used.
        sendPlayHandler(0, 300);
    }

    /**
     * Clears pending messages and replaces the handler, so only the latest play, previous or
     * submit request runs. Type 0 plays, 1 goes back through the activity, and 2 submits through
     * the activity.
     */
    private void sendPlayHandler(int type, long delayMillis) {
        if (this.playHandler != null) {
            this.playHandler.removeCallbacksAndMessages(null);
            this.playHandler = null;
        }
        this.playHandler = new PlayHandler();
        this.playHandler.sendEmptyMessageDelayed(type, delayMillis);
    }

    @Override
    public void next() {
        // No upper bound is checked here. loadCurrentData clamps an overshoot back to the last
        // item.
        this.position++;
        executeCurrentPositionData();
    }

    @Override
    public void previous() {
        if (this.position != 0) {
            this.position--;
            executeCurrentPositionData();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_read) {
            // Reference audio needs a question and a loaded video URL. url is empty from
            // executeCurrentPositionData until PlayHandler sets it, so taps in that gap do
            // nothing.
            if (!TextUtils.isEmpty(this.listData.get(position).getQuestion())) {
                niceVideoPlayer.setCompleteStatus();
                if (isReadStatus) {
                    stopReadStatus();
                } else {
                    if (isRePlayStatus) {
                        stopReplayStatus();
                    }
                    if (!TextUtils.isEmpty(url)) {
                        MediaPlayUtils.getInstance().playFid(getContext(), this.listData.get(position).getFid(), tvWordEn.getText().toString());
                        startReadStatus();
                    }
                }
            }
        } else if (id == R.id.rl_record) {
            if (permissionHelper.isAllRequestedPermissionGranted()) {
                // The question has the form "english@chinese". Only the English part before "@" is
                // passed on as the text to score.
                startRecord(this.listData.get(position).getQuestion().split("@")[0]);
            } else {
                permissionHelper.applyPermissions();
            }
        } else if (id == R.id.rl_replay) {
            niceVideoPlayer.setCompleteStatus();
            if (isRePlayStatus) {
                stopReplayStatus();
            } else {
                if (isReadStatus) {
                    stopReadStatus();
                }
                startReplayStatus();
            }
        } else if (id == R.id.linear_recording_frame) {
            stopRecord();
        } else if (id == R.id.tv_next) {
            // Stores the current score into this item's slot before handing over. The buttons stay
            // hidden until the next item loads or a new score arrives.
            MediaPlayUtils.getInstance().pause();
            stopAndComplete();
            listScore.set(position, currentItemScore);
            tvButtonSubmit.setVisibility(View.INVISIBLE);
            tvPreviousButton.setVisibility(View.INVISIBLE);

            // On the last item the video is paused, because submitting may not move to another
            // page that would release it.
            if (this.position + 1 == this.count) {
                this.niceVideoPlayer.pause();
            }
            sendPlayHandler(2, 0);
        } else if (id == R.id.tv_previous) {
            if (this.position > 0) {
                stopAndComplete();
                listScore.set(position, currentItemScore);
                tvButtonSubmit.setVisibility(View.INVISIBLE);
                tvPreviousButton.setVisibility(View.INVISIBLE);
                sendPlayHandler(1, 0);
            }
        } else if (id == R.id.iv_in_menu) {
            activity.openMenuList();
        } else if (id == R.id.iv_in_back) {
            activity.finish();
        }
    }

    /**
     * Resets the screen for the item at position. It clears the score, releases the player,
     * reloads the text, and deletes the shared recording file. Emptying path disables replay, and
     * emptying url disables reference audio, until new values arrive.
     */
    private void executeCurrentPositionData() {
        tvScore.stopAnimeDiminishHandler();
        tvScore.setText("0");
        niceVideoPlayer.pause();
        niceVideoPlayer.release();

        loadCurrentData();
        tvButtonSubmit.setVisibility(View.VISIBLE);
        tvPreviousButton.setVisibility(View.VISIBLE);

        MediaPlayUtils.getInstance().pause();
        stopAndComplete();
        currentItemScore = 0;
        FileUtils.deleteFile(path);
        url = "";
        path = "";
        controlScroll = true;
        pageCallBack.setWanchengButtom(true);
        startPlay(true);
    }

    /**
     * Stops whichever of reading or replaying is active, along with its audio and animation. It
     * does nothing when neither is on.
     */
    private void stopAndComplete() {
        if (isReadStatus) {
            stopReadStatus();
        }
        if (isRePlayStatus) {
            stopReplayStatus();
        }
    }

    /**
     * The parameter is the text to score, and it shadows the path field. The field is rebuilt as
     * the WAV target under the first SD card, for example ".../12/34/myRecord.wav" for cid "12"
     * and uid "34". Every item writes to this same file.
     */
    private void startRecord(String path) {
        niceVideoPlayer.setCompleteStatus();
        MediaPlayUtils.getInstance().pause();
        stopAndComplete();
        tvButtonSubmit.setVisibility(View.INVISIBLE);
        tvPreviousButton.setVisibility(View.INVISIBLE);
        recordingView.setVisibility(View.VISIBLE);
        controlView.setVisibility(View.GONE);
        this.path = this.cid + "/" + uid + "/";
        this.path = SdCardInfo.getInstance().sdCardsList.get(0) + Constants.FILE_PATH + "/" + this.path + "myRecord.wav";
        // This start time is what stop() compares against for the 300 ms short-recording check.
        startRecordTime = System.currentTimeMillis();
        RecordUtils.getInstance().startRecording(path, this.path, volumeView, callBack);
        progressBar.startForProgress();
        // Arms the auto-stop timer so a recording that is never tapped still ends.
        handler.startHandler(path);
    }


    /**
     * Stops capture and the progress bar, then runs callBack.stop() directly so the screen
     * switches to scoring or shows the too-short hint.
     */
    private void stopRecord() {
        RecordUtils.getInstance().stopRecord();
        progressBar.stopForProgress();
        callBack.stop();
    }

    /**
     * Marks reference audio as playing and makes the read button blink. It does not start any
     * audio itself; onClick plays it first.
     */
    private void startReadStatus() {
        isReadStatus = true;
        alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(mContext, R.anim.alpha);
        rlRead.setBackgroundResource(R.drawable.frame_radius_yellow_touch1);
        rlRead.startAnimation(alphaAnimation);
        ivRead.setImageResource(R.drawable.iv_blank);
        int daPtoX = UIUtils.dip2px(mContext, 5);
        ivRead.setPadding(daPtoX, daPtoX, daPtoX, daPtoX);
    }

    private void stopReadStatus() {
        MediaPlayUtils.getInstance().pause();
        isReadStatus = false;
        rlRead.clearAnimation();
        rlRead.setBackgroundResource(R.drawable.frame_radius_touch1);
        ivRead.setImageResource(R.drawable.iv_read);
        ivRead.setPadding(0, 0, 0, 0);
    }

    /**
     * Does nothing until a recording exists, since path is empty after each item change. It hides
     * the score text while the user's WAV plays back.
     */
    private void startReplayStatus() {
        if (!TextUtils.isEmpty(path)) {
            MediaPlayUtils.getInstance().pause();
            tvScore.stopAnimeDiminishHandler();
            tvScore.setVisibility(View.GONE);
            ivReplay.setVisibility(View.VISIBLE);
            isRePlayStatus = true;
            alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(mContext, R.anim.alpha);
            rlReplay.setBackgroundResource(R.drawable.frame_radius_yellow_touch1);
            rlReplay.startAnimation(alphaAnimation);
            ivReplay.setImageResource(R.drawable.iv_blank);
            int daPtoX = UIUtils.dip2px(mContext, 5);
            ivReplay.setPadding(daPtoX, daPtoX, daPtoX, daPtoX);
            MediaPlayUtils.getInstance().play(path);

        }
    }

    private void stopReplayStatus() {
        MediaPlayUtils.getInstance().pause();
        isRePlayStatus = false;
        rlReplay.clearAnimation();
        rlReplay.setBackgroundResource(R.drawable.frame_radius_yellow_touch1);
        ivReplay.setVisibility(View.GONE);
        tvScore.setVisibility(View.VISIBLE);
        ivReplay.setPadding(0, 0, 0, 0);
    }

    /**
     * When the page becomes visible it resets the shared audio player and its listeners. If the
     * activity is not usable yet, it leaves a flag for setViewsValue and onGlobalListener to act
     * on.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initMediaPlayer();
            pageCallBack.setWanchengButtom(true);
            if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                this.activity.hideSubmitButton();
            } else {
                this.isVisibleToUser = true;
            }
        }
    }

    /**
     * Binds the views and click targets. It must run after getLayoutId, because the adapter uses
     * isSmallSize, and before any click can reach onClick.
     */
    private void initWidget() {
        volumeView = mView.findViewById(R.id.volume_id);
        com.example.yyfunction.utils.VoiceUtils.getInstance().init();
        rlRead = (RelativeLayout) mView.findViewById(R.id.rl_read);
        rlRecord = (RelativeLayout) mView.findViewById(R.id.rl_record);
        rlReplay = (RelativeLayout) mView.findViewById(R.id.rl_replay);
        ivRead = (ImageView) mView.findViewById(R.id.iv_read);
        ivReplay = (ImageView) mView.findViewById(R.id.iv_replay);
        rlRead.setOnClickListener(this);
        rlRecord.setOnClickListener(this);
        rlReplay.setOnClickListener(this);

        controlView = mView.findViewById(R.id.linear_control_frame);
        recordingView = mView.findViewById(R.id.linear_recording_frame);
        recordingView.setOnClickListener(this);
        scoringView = mView.findViewById(R.id.linear_scoring_frame);
        scoringView.setOnClickListener(this);
        progressBar = (CusProgressBar) mView.findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        progressBar.setProgress(0);

        tvButtonSubmit = (TextView) mView.findViewById(R.id.tv_next);
        tvButtonSubmit.setOnClickListener(this);
        tvPreviousButton = (TextView) mView.findViewById(R.id.tv_previous);
        tvPreviousButton.setOnClickListener(this);
        recordView = mView.findViewById(R.id.linear_record);
        new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return controlScroll;
            }
        }.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The first layout pass of the record area triggers the deferred first load in
        // onGlobalListener.
        recordView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalListener);
        viewBottom = mView.findViewById(R.id.linear_bottom);
        // Measures the bottom bar once and then unregisters itself. The height places the
        // too-short toast above that bar.
        viewBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomHeight = viewBottom.getHeight();
                viewBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        tvPaperNumber = (TextView) mView.findViewById(R.id.tv_pager_number);
        tvWordCh = (TextView) mView.findViewById(R.id.tv_word_ch);
        tvWordEn = (TextView) mView.findViewById(R.id.tv_word_en);
        tvWordEn.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/bookos.ttf"));
        tvScore = (AnimeTextView) mView.findViewById(R.id.tv_score);


        mView.findViewById(R.id.iv_in_menu).setOnClickListener(this);
        mView.findViewById(R.id.iv_in_back).setOnClickListener(this);
        recyclerViewWord = mView.findViewById(R.id.recycler_view_word_split);
        adapter = new SpokenLanguageWordAdapter(activity, isSmallSize);
        recyclerViewWord.setAdapter(adapter);
    }

    /**
     * Runs on every layout pass, but it acts only once per visibility flag because the flag is
     * reset first. When schedule is 0 it resumes from the activity's progress. Resuming at the
     * last item starts over: with 5 items, progress 4 gives position 0, and progress 2 gives
     * position 2.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isVisibleToUser) {
                isVisibleToUser = false;
                if (activity.schedule == 0) {
                    if (activity.progress != 0) {
                        if (listData != null && activity.progress == listData.size() - 1) {
                            activity.progress = 0;
                        }
                        position = activity.progress;
                    }
                    loadCurrentData();
                    activity.refreshProgress();
                    startPlay(true);
                }
            }
        }
    };

    /**
     * Resets the shared player and registers handlers for statuses 4 and 5. Each one clears the
     * read and replay state so the buttons stop blinking when playback changes state.
     */
    private void initMediaPlayer() {
        MediaPlayUtils.getInstance().initSet();
        MediaPlayUtils.getInstance().setCurrentStatus(1);
        MediaPlayUtils.getInstance().setStatusChangedListener(4, new MediaPlayUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayUtils mediaPlayUtils, int statusChanged, Object data) {
                stopAndComplete();
            }
        });
        MediaPlayUtils.getInstance().setStatusChangedListener(5, new MediaPlayUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayUtils mediaPlayUtils, int statusChanged, Object data) {
                stopAndComplete();
            }
        });
    }


    @Override
    public void nextBefore() {

    }

    /**
     * Clamps an overshooting position to the last item. It then fills the counter, for example
     * "3/10" at position 2 of 10. A question without "@" would fail at split[1].
     */
    private void loadCurrentData() {
        if (this.position + 1 > count) {
            this.position = count - 1;
        }
        tvPaperNumber.setText((this.position + 1) + "/" + this.count);
        String[] split = listData.get(position).getQuestion().split("@");
        tvWordCh.setText(split[1] + "  ");
        tvWordEn.setText(split[0].replaceAll("#", ""));

        // Splits the English text into chips. A character outside "#" pairs becomes its own chip,
        // and text between a pair of "#" becomes one chip. For example, "ab#cd#e" gives [a, b, cd,
        // e]. A final "#" group with no closing "#" is not added.
        char[] chars = split[0].toCharArray();
        ArrayList<String> strings = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (char aChar : chars) {
            builder.append(aChar);
            if (aChar != '#' && builder.length() == 1) {
                strings.add(builder.toString());
                builder = new StringBuilder();
            } else if (aChar == '#' && builder.length() > 1) {
                strings.add(builder.toString().replaceAll("#", ""));
                builder = new StringBuilder();
            }
        }
        adapter.setData(strings);
    }


    @Override
    public CheckResultBean checkResult() {
        // Uses the pass mark of 60 on the last score for this item. The score is reset to 0 on
        // each item change, so an unscored item fails.
        boolean isTrue = currentItemScore >= 60;
        return new CheckResultBean(isTrue, "");
    }

    @Override
    public boolean hasNext() {
        // True while position is before the last index. For example, with 5 items it is false at
        // position 4.
        return position < this.listData.size() - 1;
    }

    @Override
    public void onDestroy() {
        // Frees the voice helper, the shared audio player and the video player before the base
        // class is destroyed.
        com.example.yyfunction.utils.VoiceUtils.getInstance().destroy();
        MediaPlayUtils.getInstance().finalizeData();
        niceVideoPlayer.releasePlayer();
        super.onDestroy();
    }

    /**
     * Auto-stop timer for recording. When the timer fires it stops recording only if one is still
     * active, so a manual stop before then leaves nothing to do.
     */
    private class RecordingTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (recording) {
                stopRecord();
            }
        }

        /**
         * The time limit is the clip length, or 7000 ms when the player reports 0. Any earlier
         * timer is dropped by swapping the outer handler for a new instance. The path argument is
         * not used.
         */
        void startHandler(String path) {
            recording = true;
            long duration = niceVideoPlayer.getDuration();
            if (duration == 0) {
                duration = 7000;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            handler = new RecordingTimeHandler();
            handler.sendEmptyMessageDelayed(0, duration);
        }
    }


    /**
     * Runs the work posted by sendPlayHandler on the main thread. Message 1 goes back and message
     * 2 submits through the activity. Any other value loads the current item's video.
     */
    private class PlayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    activity.clickBackPrevious();
                    break;
                case 2:
                    activity.clickSubmit();
                    break;
                default:
                    // The video URL comes from the item's getCh() value and also enables reference
                    // audio in onClick. When isComplete is set, the clip is prepared but not
                    // started, and the flag is cleared.
                    url = SpokenLanguageVideoExercisesFragment.this.listData.get(position).getCh();
                    niceVideoPlayer.setUp(url, null);
                    if (isComplete) {
                        isComplete = false;
                    } else {
                        niceVideoPlayer.start();
                    }
            }
        }
    }
}
