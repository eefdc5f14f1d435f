/*
 * Plays the video whose URL arrives in the "videoUrl" intent extra on a TextureView, with a
 * play/pause icon and a progress bar. onCreate binds the views, creates the MediaPlayer and waits
 * for the TextureView's surface. The first available surface calls play(), which prepares
 * asynchronously. onPrepared crops the picture to fill the view and starts playback. The first
 * rendered frame sizes the progress bar and starts a Handler loop that refreshes it every 500 ms.
 * Pausing, completion and onPause stop that loop, and onDestroy releases the player, surface and
 * texture.
 */
package com.library.xiti_base.activity;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridero.library2019.utils.LogUtils;
import com.library.xiti_base.R;
import com.library.xiti_base.R2;

import java.io.IOException;

public class VideoPlayActivity extends AppCompatActivity{
    @BindView(R2.id.ttv_video)
    TextureView ttvVideo;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R2.id.pb_page_progress)
    ProgressBar pbProgress;
    @BindView(R2.id.iv_page_playvideo)
    ImageView ivPlayVideo;
    @BindView(R2.id.cl_progress)
    ConstraintLayout clProgress;
    private String videoUrl;
    private MediaPlayer mediaPlayer;
    /**
     * This is the first texture the view offers; it is kept across detach and reattach and
     * released only in onDestroy.
     */
    private SurfaceTexture mSurfaceTexture;
    /**
     * Created once from mSurfaceTexture and reused on every play() call.
     */
    private Surface mSurface;
    /**
     * Set when onPause paused a playing video; onResume only clears it.
     */
    private boolean outPause = false;
    /**
     * Message code for the progress refresh loop; removeMessages uses it to stop every pending
     * tick.
     */
    public final int UPDATE_TIME = 1;
    private boolean destory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        initData();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ttvVideo.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                LogUtils.i("ttvVideo onSurfaceTextureAvailable mediaPlayer.setSurface");
                // On the first availability the texture is stored and playback begins. Later
                // availabilities, such as after the view is reattached, put the stored texture
                // back so the player keeps drawing into the same surface.
                if (mSurfaceTexture == null) {
                    mSurfaceTexture = surface;
                    play();
                } else {
                    ttvVideo.setSurfaceTexture(mSurfaceTexture);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false while a texture is stored tells TextureView not to release it,
                // which is what allows it to be reattached above.
                return mSurfaceTexture == null;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    private void initData() {
        // May be null; play() checks for that before touching the player.
        videoUrl = getIntent().getStringExtra("videoUrl");
        mediaPlayer = new MediaPlayer();
    }

    @OnClick(R2.id.iv_page_playvideo)
    void onClickPlayIcon(){
        // The icon's selected state means "playing", so a click flips both the state and the
        // player.
        if (ivPlayVideo.isSelected()) {
            ivPlayVideo.setSelected(false);
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mHandler.removeMessages(UPDATE_TIME);
            }
        } else {
            ivPlayVideo.setSelected(true);
            if (mediaPlayer != null) {
                mediaPlayer.start();
                // The first progress tick comes 500 ms after resuming.
                mHandler.sendEmptyMessageDelayed(UPDATE_TIME, 500);
            }
        }
    }

    /**
     * Each message updates the bar and schedules the next one, so the loop runs until
     * removeMessages(UPDATE_TIME) is called.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Position is in milliseconds, on the same scale as the duration set as the bar's
            // maximum.
            pbProgress.setProgress(mediaPlayer.getCurrentPosition());
            mHandler.sendEmptyMessageDelayed(UPDATE_TIME, 500);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed before the player is released; a later tick would otherwise
        // call getCurrentPosition on a null player.
        mHandler.removeMessages(UPDATE_TIME);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // The texture is released here because onSurfaceTextureDestroyed returned false for it.
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (outPause) {
            outPause = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused only if it was actually playing, so outPause records a real
        // interruption.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            outPause = true;
            mediaPlayer.pause();
            mHandler.removeMessages(UPDATE_TIME);
        }
    }

    private void play() {
        if (videoUrl == null) {
            LogUtils.e("没有视频信息");
            return;
        }
        if(mSurfaceTexture == null){
            LogUtils.e("没有mSurfaceTexture");
            return;
        }
        try {
            // reset returns the player to the idle state, which setDataSource requires even if
            // play() ran before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoUrl);
            if (mSurface == null) {
                mSurface = new Surface(mSurfaceTexture);
            }
            mediaPlayer.setSurface(mSurface);
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setOnInfoListener(onInfoListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            // Returns at once; success is reported to onPreparedListener and failure to
            // onErrorListener.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // An unreadable URL only logs the stack trace and leaves the player idle.
            e.printStackTrace();
        }
    }

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // On completion the icon shows "paused" and ticks stop, leaving the bar at its last
            // position.
            ivPlayVideo.setSelected(false);
            mHandler.removeMessages(UPDATE_TIME);
        }
    };

    private MediaPlayer.OnInfoListener onInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            LogUtils.e("what:" + what + ", extra:" + extra);
            // Buffering start and end are only logged; playback state is left to the player.
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    LogUtils.i("开始缓存，暂停播放");
                    break;

                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    LogUtils.i("缓存完成，继续播放");
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    // 首帧开始渲染
                    LogUtils.i("开始播放");
                    ivPlayVideo.setSelected(true);
                    // The bar's range is set only once the first frame renders, using the total
                    // duration in milliseconds.
                    pbProgress.setMax(mediaPlayer.getDuration());
                    pbProgress.setProgress(mediaPlayer.getCurrentPosition());
                    mHandler.sendEmptyMessageDelayed(UPDATE_TIME, 500);
                    break;
            }
            // Returning true marks every info event as handled.
            return true;
        }
    };

    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            LogUtils.i("mediaPlayer onPrepared");
            updateSizeCenterCrop();
            mediaPlayer.start();
        }
    };

    private MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtils.e("mediaplay error:what=" + what + ", extra=" + extra);
            // Returning false makes MediaPlayer also call the completion listener, which resets
            // the icon and stops the ticks.
            return false;
        }
    };

    /**
     * Crops the video to fill the view. Example: view 1080x1920, video 1280x720. Then sx=0.84375,
     * sy≈2.667 and maxScale≈2.667. The pre-scale undoes TextureView's stretch back to 1280x720.
     * The translate (-100, 600) centres it. Scaling by 2.667 about (540, 960) gives about
     * 3413x1920, which fills the height and crops the sides.
     */
    private void updateSizeCenterCrop() {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        float sx = (float) ttvVideo.getWidth() / (float) videoWidth;
        float sy = (float) ttvVideo.getHeight() / (float) videoHeight;
        Matrix matrix = new Matrix();
        float maxScale = Math.max(sx, sy);
        matrix.preTranslate((ttvVideo.getWidth() - videoWidth) / 2, (ttvVideo.getHeight() - videoHeight) / 2);
        matrix.preScale(videoWidth / (float) ttvVideo.getWidth(), videoHeight / (float) ttvVideo.getHeight());
        matrix.postScale(maxScale, maxScale, ttvVideo.getWidth() / 2, ttvVideo.getHeight() / 2);//铺满
        ttvVideo.setTransform(matrix);
        // postInvalidate requests a redraw so the new transform shows.
        ttvVideo.postInvalidate();
    }
}
