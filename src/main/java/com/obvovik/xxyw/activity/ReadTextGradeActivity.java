/*
 * Plays a list of recorded clips (outPaths) back to back as one track, with a MediaProgress bar
 * spanning their summed length. setGradeToText reads the clip paths and the merged-file path,
 * measures each clip and binds the bar to the shared MediaPlayUtils singleton. The play button
 * branches on the player status: 1 starts the clip at currentRecordPosition, 2 pauses, and
 * anything else resumes. The status listener registered under key 4 starts the next clip or
 * rewinds after the last one. "Again" deletes the merged file and every clip, then reopens
 * ReadTextRecordActivity with the same bid, nid and outFilePath.
 */
package com.obvovik.xxyw.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.base.BaseActivity;
import com.obvovik.xxyw.utils.MediaPlayUtils;
import com.obvovik.xxyw.widget.MediaProgress;
import com.obvovik.xxyw.widget.doublecolor.L;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/xxyw/kewengrade")
public class ReadTextGradeActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private String outFilePath;
    private String bid;
    private String nid;
    private ArrayList<String> outPaths;
    /**
     * Index in outPaths of the clip that is playing or will play next.
     */
    private int currentRecordPosition = 0;
    /**
     * Each clip's length in whole seconds, in the same order as outPaths. allDur is their sum and
     * sets the bar's full length.
     */
    private int[] durations;
    private MediaProgress mediaProgress;
    private int allDur = 0;
    private ImageView ivPlay;
    /**
     * Passed to finalizeData in onDestroy. "Again" sets it to false before finishing, so onDestroy
     * also passes false.
     */
    private boolean finishPlayer = true;
    /**
     * Set when the user pauses and cleared on the next play tap. While it is set, the listener
     * only moves the index and does not start a clip.
     */
    private boolean isPause = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_read_grade;
    }

    @Override
    protected void initWidget() {
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_again).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ivPlay = (ImageView) findViewById(R.id.iv_play);
        ivPlay.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.kaiti_gb2312);
        tvTitle.setTypeface(typeface);
        initMediaPlayer();
    }

    @Override
    protected void initData() {
        setGradeToText();
        Bundle bundle = getIntent().getExtras();
        bid = bundle.getString("bid");
        nid = bundle.getString("nid");
        // The title is stored in preferences under the merged-file path followed by "title".
        String title = SharePreferenceUtils.getString(ReadTextGradeActivity.this, outFilePath + "title", "");
        tvTitle.setText(title);
    }

    /**
     * 初始化MediaPlayer
     */
    private void initMediaPlayer() {
        MediaPlayUtils.getInstance().initSet();
        // Status 1 makes the first play tap start from clip 0.
        MediaPlayUtils.getInstance().setCurrentStatus(1);
        MediaPlayUtils.getInstance().setStatusChangedListener(4, new MediaPlayUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayUtils mediaPlayUtils,int what, Object extra) {
                if (!isPause){
                    if (currentRecordPosition < outPaths.size() - 1) {
                        if (mediaProgress != null && currentRecordPosition < durations.length) {
                            int duration = 0;
                            // The sum includes the clip that just ended. With durations {3, 5, 4},
                            // finishing clip 0 sets progress to 3, then clip 1 starts.
                            for (int i = 0; i <= currentRecordPosition; i++) {
                                duration += durations[i];
                            }
                            mediaProgress.setProgress(duration);
                        }
                        currentRecordPosition++;
                        MediaPlayUtils.getInstance().play(outPaths.get(currentRecordPosition));
                    } else {
                        // After the last clip: the index goes back to 0, the play icon returns and
                        // the status is set to 1, so the next tap restarts from the first clip.
                        currentRecordPosition = 0;
                        ivPlay.setImageResource(R.mipmap.new_play);
                        MediaPlayUtils.getInstance().setCurrentStatus(1);
                    }
                } else {
                    // The index moves on but nothing plays. With status 1, the next tap starts the
                    // following clip from its beginning.
                    if (currentRecordPosition < outPaths.size() - 1) {
                        currentRecordPosition++;
                    }
                    MediaPlayUtils.getInstance().setCurrentStatus(1);
                }
            }

        });
    }

    private void initSeekBar() {
        mediaProgress = (MediaProgress) findViewById(R.id.media_progress);
        // With no clips, the bar is not bound to the player.
        if (outPaths.size() > 0) {
            mediaProgress.setMediaPlayUtils(MediaPlayUtils.getInstance(), outPaths.get(0), 0, allDur);
        }
    }

    private void setGradeToText() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Bundle extras = getIntent().getExtras();
            outFilePath = extras.getString("outFilePath");
            outPaths = extras.getStringArrayList("outPaths");
            getVideoAllDuration();
            initSeekBar();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            finish();
        } else if (v.getId() == R.id.tv_again) {
            // Deletes the merged output and then each clip. Only the merged file's delete result
            // is logged.
            finishPlayer = false;
            mediaProgress.finalizeData(false);

            // 删除已有的录音文件和音频合并文件
            File outFile = new File(outFilePath);
            if (outFile.exists()) {
                boolean delete = outFile.delete();
                L.e(delete + "File");
            }

            for (String path : outPaths){
                File tempFile = new File(path);
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            }

            // 跳转到录音界面
            Intent intent = new Intent(this, ReadTextRecordActivity.class);
            intent.putExtra("bid", bid);
            intent.putExtra("nid", nid);
            Bundle bundle = new Bundle();
            bundle.putString("outFilePath", outFilePath);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();

        } else if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_play) {
            isPause = false;
            if (MediaPlayUtils.getInstance().getCurrentStatus() == 1) {
                if (outPaths != null && outPaths.size() > currentRecordPosition) {
                    if (mediaProgress != null) {
                        int duration = 0;
                        if (currentRecordPosition > 0) {
                            // Sums only the clips before the current one. With index 2 and {3, 5,
                            // 4}, progress starts at 8.
                            for (int i = 0; i <= currentRecordPosition - 1; i++) {
                                duration += durations[i];
                            }
                        }
                        mediaProgress.setProgress(duration);
                    }
                    MediaPlayUtils.getInstance().play(outPaths.get(currentRecordPosition));
                    Glide.with(this).load(R.mipmap.new_stop).into(ivPlay);
                    mediaProgress.playStatus();
                }
            } else if (MediaPlayUtils.getInstance().getCurrentStatus() == 2) {
                isPause = true;
                MediaPlayUtils.getInstance().pause();
                ivPlay.setImageResource(R.mipmap.new_play);
                mediaProgress.pauseStatus();
            } else {
                MediaPlayUtils.getInstance().resume();
                Glide.with(this).load(R.mipmap.new_stop).into(ivPlay);
                mediaProgress.playStatus();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaProgress.finalizeData(finishPlayer);
    }

    /**
     * 获取音频总时长
     */
    private void getVideoAllDuration() {
        // Called once per setGradeToText. allDur is added to and never reset, so the array size
        // and the total reflect outPaths as read from the extras.
        durations = new int[outPaths.size()];
        for (int i = 0; i < outPaths.size(); i++) {
            int duration = getLocalVideoDuration(outPaths.get(i));
            durations[i] = duration;
            allDur += duration;
            Log.d("test", "时长:" + allDur + "    " + duration);
        }
    }

    /**
     * 获取本地文件的时长(秒)
     *
     * @param mVideoUrl 播放地址
     */
    private int getLocalVideoDuration(String mVideoUrl) {
        int second = 0;
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(mVideoUrl);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                // METADATA_KEY_DURATION is in milliseconds. Integer division truncates, so "2500"
                // becomes 2 seconds. Any failure leaves 0.
                second = Integer.parseInt(duration) / 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return second;
    }
}
