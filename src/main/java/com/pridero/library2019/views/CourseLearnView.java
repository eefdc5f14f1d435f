/*
 * Shows a course video card: it loads course stats by cid and plays the course video on a
 * TextureView with a single MediaPlayer. setData must be called first. It may clear the
 * CourseManager cache, then fills the star, view and learner texts from the cached or freshly
 * posted response through processingData. Tapping mIvBf posts the stored video id to get the
 * playable address, and setUrl hands it to play. play needs both url and mSurfaceTexture, so
 * playback begins from whichever of setUrl or onSurfaceTextureAvailable arrives second. destroy
 * releases the player, Surface and SurfaceTexture.
 */
package com.pridero.library2019.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.bean.CourseLearnBean;
import com.pridero.library2019.db.CourseManager;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 课程-视频详情
 */

public class CourseLearnView extends RelativeLayout {

    private TextView mTvBf;
    private ImageView mIvBf;
    private TextureView mTtvVideoLearn;
    private SurfaceTexture mSurfaceTexture;
    private MediaPlayer mMediaPlayer;
    private View mAlpha;
    private TextView mTvHp;
    private TextView mTvLook;
    private TextView mTvLearn;
    private LinearLayout mLlCourseLearn;
    /**
     * Video id taken from a status-200 response and sent as "vid" by getVideoUrl; stays null until
     * processingData runs.
     */
    private String video;
    /**
     * Playback source set by setUrl; while it is null, play returns without touching the player.
     */
    private String url;
    private String video_url;
    /**
     * Created in setData; initData's success callback writes through it, so setData must run
     * before any request.
     */
    private CourseManager courseManager;
    /**
     * Wraps mSurfaceTexture and is created once, then handed to the player on every play call.
     */
    private Surface mSurface;

    public CourseLearnView(Context context) {
        this(context, null);
    }

    public CourseLearnView(Context context, AttributeSet attrs) {
        super(context, attrs);
//        如果AttachToRoot这里为true，会出问题，原因可能是：在执行addView的时候，LayoutParams为空
        addView(LayoutInflater.from(context).inflate(R.layout.layout_course_learn, null, false));
        mLlCourseLearn = (LinearLayout) findViewById(R.id.ll_course_learn);
        mAlpha = findViewById(R.id.v_alpha);
        mTvBf = (TextView) findViewById(R.id.tv_bf);
        mIvBf = (ImageView) findViewById(R.id.iv_bf);
        mTtvVideoLearn = (TextureView) findViewById(R.id.ttv_video_learn);
        mTvHp = (TextView) findViewById(R.id.tv_hp);
        mTvLook = (TextView) findViewById(R.id.tv_look);
        mTvLearn = (TextView) findViewById(R.id.tv_learn);
        mTtvVideoLearn.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                LogUtils.e("onSurfaceTextureAvailable" + width + height);
//                这里要实现当SurfaceTexture为空的时候赋值，如果不为空则绑定。
                if (mSurfaceTexture == null) {
                    // The first texture is kept for the view's lifetime, and play is tried at
                    // once, so a url set earlier by setUrl starts playing here.
                    mSurfaceTexture = surface;
                    play();
                } else {
                    // On later availability, such as after the view is reattached, the kept
                    // texture is put back so the existing Surface and player keep drawing into it.
                    mTtvVideoLearn.setSurfaceTexture(mSurfaceTexture);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
//                When the method returns true, the SurfaceTexture no longer needs to be rendered into by the TextureView.
                return mSurfaceTexture == null;
            }

            /**
             * When using SurfaceTexture objects, make sure to update the texture
             such that the texture image objects are released and recreated
             when new frames are available. Otherwise, the application might
             hold onto the texture image objects for longer than needed,
             which can cause the application to run out of memory.
             If you have direct references to the Image objects
             backing the SurfaceTexture, make sure to call release()
             once you're done using the image

             */
            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
        // One player serves every play call; play resets it before each new source.
        mMediaPlayer = new MediaPlayer();
        mIvBf.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever id processingData stored; before data loads this is null.
                getVideoUrl(video);
            }
        });
        mTvHp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CertifiedPromptDialog dialog = new CertifiedPromptDialog(context);
                dialog.show();
            }
        });
    }

    //4、准备播放视频
    private void play() {
        // play is reached from both setUrl and the surface callback, and the first of the two to
        // arrive returns at one of these checks.
        if (url == null){
            LogUtils.e("没有视频");
            return;
        }
        if(mSurfaceTexture == null){
            LogUtils.e("没有mSurfaceTexture");
            return;
        }
        try {
            // 5、重置MediaPlayer
            mMediaPlayer.reset();
            //7、设置数据源
            //需要参数，文件路径
            //需要异常，文件可能不存在
            mMediaPlayer.setDataSource(url);

            if (mSurface == null) {
                mSurface = new Surface(mSurfaceTexture);
            }
            mMediaPlayer.setSurface(mSurface);
            //8、异步去准备
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    LogUtils.e("onPrepared监听");
                    // start runs only here, after prepareAsync has finished preparing.
                    mMediaPlayer.start();

                }
            });
            //发生错误的监听
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtils.e("onError:what=" + what + ",extra=" + extra);
                    // Returning false lets MediaPlayer go on to call the completion listener after
                    // an error.
                    return false;
                }
            });
            //信息的监听
            mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {

                    LogUtils.e("onInfo:what=" + what + ",extra=" + extra);
                    switch (what) {
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START://what=701,extra=0
                            LogUtils.e("开始缓存，暂停播放");
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END://what=702,extra=0
                            LogUtils.e("缓存结束，开始播放");
                            break;
                        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START://what=3,extra=0
                            LogUtils.e("开始播放");
                            // The overlay views are hidden only when the first frame renders, so
                            // they stay in place while the stream buffers.
                            hideView();
                            break;
                    }

                    return false;
                }
            });
            //播放完成的监听
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtils.e("onCompletion");
                }
            });

            mMediaPlayer.prepareAsync();


        } catch (Exception e) {
            // Any failure from setDataSource, setSurface or prepareAsync is only logged, and the
            // overlay stays visible.
            LogUtils.e(e.getMessage());
        }
    }

    private void hideView() {
        mAlpha.setVisibility(GONE);
        mTvBf.setVisibility(GONE);
        mIvBf.setVisibility(GONE);
    }

    /**
     * 初始化数据，请求服务器
     *
     * @param cid
     */
    private void initData(final String cid) {
        // Posts cid to the course endpoint. Failure, cancel and finish are ignored, so the view
        // keeps its current state.
        String courseIntroductionUrl = "http://api.example/api_tool/getbookmsg";
        RequestParams params = new RequestParams(courseIntroductionUrl);
        params.addBodyParameter("cid", cid);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
//                存数据时用主键Cid保存
                courseManager.addSQL(cid, s);

                processingData(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void processingData(String s) {
        LogUtils.e(s);
        // A null bean means the text could not be parsed, and visibility is left unchanged.
        CourseLearnBean courseLearnBean = GsonUtils.parseJsonToBean(s, CourseLearnBean.class);
        if (courseLearnBean == null){
            LogUtils.e("解析异常");
            return;
        }
        // The view is shown only for status 200 with a non-empty video id; any other status or an
        // empty id hides it.
        if (courseLearnBean.getStatus() == 200) {
            setVisibility(VISIBLE);
            video = courseLearnBean.getVideo();
            if (TextUtils.isEmpty(video)){
                setVisibility(GONE);
                return;
            }
            String star = courseLearnBean.getStar();
            mTvHp.setText(star);
            String look_c = courseLearnBean.getLook_c();
            // For example, "123456" becomes "12万" and "987" becomes "987".
            look_c = numberConversion(look_c);
            mTvLook.setText(look_c + " 人浏览");
            String study_c = courseLearnBean.getStudy_c();
            study_c = numberConversion(study_c);
            mTvLearn.setText(study_c + " 人学习");
        }else {
            setVisibility(GONE);
        }
    }

    /**
     * 根据id获取真正的视频url
     * @param video
     */
    private void getVideoUrl(String video) {
        final String getIdUrl = "http://api.example/api_tool/get_video_url";
        RequestParams params = new RequestParams(getIdUrl);
        params.addBodyParameter("vid",video);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.e(s);
                try {
                    JSONObject object = new JSONObject(s);
                    int status = object.optInt("status");
                    if (status == 200){
                        video_url = object.optString("video_url");
                        setUrl(video_url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Truncates rather than rounds. Five to eight digits drop the last four and get 万 ("19999"
     * becomes "1万", "12345678" becomes "1,234万"). More than eight digits drop the last eight and
     * get 亿 ("123456789012" becomes "1,234亿"). Up to four digits are only grouped ("1234" becomes
     * "1,234"). Non-numeric text that reaches new BigDecimal throws NumberFormatException.
     */
    private String numberConversion(String look_c) {
        if (TextUtils.isEmpty(look_c)) {
            return "";
        }
        if (look_c.length() > 4 && look_c.length() < 9) {
            look_c = look_c.substring(0, look_c.length() - 4);
            int length = look_c.length();
            if (length == 4) {
                String conversion = parseNumber(",###", new BigDecimal(look_c));
                look_c = conversion;
            }
            look_c = look_c + "万";
        } else if (look_c.length() > 8) {
            look_c = look_c.substring(0, look_c.length() - 8);
            int length = look_c.length();
            if (length == 4) {
                String conversion = parseNumber(",###", new BigDecimal(look_c));
                look_c = conversion;
            }
            look_c = look_c + "亿";
        } else {
            look_c = parseNumber(",###", new BigDecimal(look_c));
        }
        return look_c;
    }

    /**
     * 字母数字数字型格式化
     *
     * @param format 匹配格式
     * @param val    目标值
     * @return 根据具体格式得到的成型值
     */
    public String parseNumber(String format, BigDecimal val) {
        // The pattern ",###" groups digits by three and prints no fraction.
        DecimalFormat df = new DecimalFormat(format);
        return df.format(val);
    }

    /**
     * 根据cid加载课程介绍，优先使用本地缓存，缓存每周清理一次
     *
     * @param cid
     * @param color 背景颜色，为0时不设置
     */
    public void setData(String cid,int color) {
        courseManager = new CourseManager(MyApplication.mContext);

        // When the value from DateUtils.changeweek() differs from the one saved under
        // "courseIntroduction", the new value is saved and every cached course is deleted before
        // the lookup below.
        int changeweek = DateUtils.changeweek();
        String courseIntroduction = SharePreferenceUtils.getString(MyApplication.mContext, "courseIntroduction", "");
        if (!TextUtils.equals(courseIntroduction,changeweek+"")){
            LogUtils.e(courseIntroduction+","+changeweek);
            SharePreferenceUtils.setString(MyApplication.mContext,"courseIntroduction",changeweek+"");
            courseManager.deleteSQL();
            LogUtils.e("第二天清理所有数据");
        }
        // A cache hit replays the stored response without a network request; a miss fetches and
        // caches it.
        if (courseManager.check(cid)){
            String course = courseManager.querySQL(cid);
            processingData(course);
        }else {
            initData(cid);
        }

        // A color of 0 leaves the layout's own background untouched.
        if (color != 0){
            mLlCourseLearn.setBackgroundColor(color);
        }

    }

    /**
     * 设置数据源，实现直接播放
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
        // If the texture is not yet available, play returns early, and onSurfaceTextureAvailable
        // retries it when the surface arrives.
        play();
    }


    public void destroy(){
        if(mMediaPlayer != null){
            // stop runs only while playing; release follows either way.
            if(mMediaPlayer.isPlaying()){
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            // mMediaPlayer is not recreated, so the view cannot play again after destroy.
            mMediaPlayer = null;
        }

        if(mSurface != null){
            mSurface.release();
            mSurface = null;
        }


        if(mSurfaceTexture != null){
            mSurfaceTexture.release();
            // Nulling mSurfaceTexture makes onSurfaceTextureDestroyed return true afterwards, so
            // the TextureView releases any texture it still holds.
            mSurfaceTexture = null;
        }

    }
}
