/*
 * Plays one lesson video in a full-screen window without a title bar, with control bars built in
 * code for portrait (half) and landscape (full) layouts. On creation it fetches a time value,
 * posts a signed request for the video URL, and sets the VideoView source only when that response
 * arrives. onPrepared then enables the play button, restores the position and play state saved by
 * an earlier pause, and starts a 100 ms polling loop through handler that moves the progress bar
 * and time label. Taps, the seek bar and the buttons share play state kept in view tags and in
 * fields such as isplaying and CurrentPosition, and a counting scheme lets only the newest delayed
 * post auto-hide the bars. On leaving, the watched percentage is written into a local JSON file.
 */
package com.obvovik.zhongxue.activitys;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.mylibrary.Tool.FileUtils;
import com.example.mylibrary.Tool.SQID;
import com.example.mylibrary.Tool.UIUtils;
import com.umeng.analytics.MobclickAgent;
import com.obvovik.zhongxue.R;
import com.example.xxviedo.tools.EnCode;
import com.obvovik.zhongxue.bean.Parameter;
import com.obvovik.zhongxue.utils.DataUtils;
import com.obvovik.zhongxue.utils.NetImageUtils;
import com.obvovik.zhongxue.utils.NetWorkUtils;
import com.obvovik.zhongxue.widget.ImageViewPlus3;
import com.obvovik.zhongxue.widget.Progress;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds its entire view tree in code and inflates no layout resource, so every id and tag that
 * the click handlers test is assigned in the AddView_ methods.
 */
public class VideoPlayerActivity extends Activity {

    /**
     * Intent extras are copied once in onCreate. Surl is filled later from the server response in
     * sendVideoUrl and is null until then. path_local names the local JSON file that getData_TB
     * and getData_ZH rewrite, and vid selects the entry inside it.
     */
    String Surl, path_local, vid, name, TeacherName, TeacherTitle, TeacherIntroduce, TeacherImage, vkname;
    /**
     * Decides whether AddTeacher builds the teacher card in portrait, and which JSON shape is
     * rewritten on exit: getData_TB when true, getData_ZH when false.
     */
    boolean bShowT;
    Context mContext;
    VideoView videoView;
    /**
     * Only one of the full_* or half_* bar pairs is built per instance, depending on the
     * orientation in onCreate, so the other pair stays null and the show/hide methods null-check
     * both. layout_play is the play/pause button of whichever bottom bar was built.
     */
    RelativeLayout layout, layout_full_top_rl, layout_full_bottom_rl, layout_half_top_rl, layout_half_bottom_rl, layout_progress, layout_play;
    ImageView iv_center_full, iv_center_half;
    ImageViewPlus3 iv_head;
    TextView layout_bottom_righttv, layout_bottom_lefttv;
    RelativeLayout.LayoutParams lp_video;
    Progress progress;
    /**
     * Duration is the video length in ms, set in onPrepared and 0 before it. i_progress is the
     * pixel span the progress fill may cover: the bar width minus 20 dp, also set in onPrepared.
     */
    int i_progress, Duration;
    /**
     * Fraction of the video played, from 0 to 1, as left by the last SetPosition call. The exit
     * writers store it as a whole percentage, so 0.425 becomes "42".
     */
    float percent;
    LinearLayout basehome_center;
    /**
     * Last known playback position in ms. Polling only overwrites it with nonzero readings. It is
     * 0 whenever playback should restart from the beginning.
     */
    int CurrentPosition = 0;

    /**
     * True while the top and bottom bars are shown or sliding in. Every show/hide method sets it,
     * and single taps and the auto-hide read it.
     */
    boolean bshow_hide = true;
    /**
     * Number of DisAppearRunnable posts made since the last hide. Each postDelayed of that
     * runnable comes with an increment here.
     */
    int disappearTime = 0;
    /**
     * Whether playback should be running. It is saved by onPause and on exit, and read back in
     * onPrepared to decide whether to resume.
     */
    boolean isplaying = true;

    /**
     * Carries the position and play state across activity instances: onPause and the exit paths
     * write them, and onPrepared reads them.
     */
    Parameter parameter = new Parameter();

    /**
     * Message code for the teacher avatar bitmap. handler compares msg.what with it, and any other
     * code counts as a progress polling tick.
     */
    int IMAGECOUNT = -500;
    /**
     * Request body reused by every sendVideoUrl call, which clears it first.
     */
    List<NameValuePair> PostParams = new ArrayList<>();

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before setContentView, and the fullscreen flag hides
        // the status bar as well.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // basehome_center is the root, a vertical list holding the video container and, in
        // portrait with bShowT, the teacher card. The tag lookups in DoubleClick_start/stop and
        // OnComplete search under it.
        mContext = this;
        basehome_center = new LinearLayout(mContext);
        basehome_center.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        basehome_center.setLayoutParams(lp);

        setContentView(basehome_center);

        Intent intent = getIntent();
        path_local = intent.getStringExtra("path");
        vid = intent.getStringExtra("vid");
        vkname = intent.getStringExtra("vkname");
        name = intent.getStringExtra("name");

        TeacherName = intent.getStringExtra("Name");
        TeacherIntroduce = intent.getStringExtra("Introduce");
        TeacherTitle = intent.getStringExtra("Title");
        TeacherImage = intent.getStringExtra("Image");
        bShowT = intent.getBooleanExtra("ShowT", false);

        layout = new RelativeLayout(mContext);
        // The video container is the screen width wide and 9/16 of it tall. A width of 1080 px
        // gives 1080*9/16 = 607 px after integer division.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(UIUtils.getScreenW(), UIUtils.getScreenW() * 9 / 16);
        layout.setLayoutParams(rlp);

        basehome_center.addView(layout);

        videoView = new VideoView(mContext);
        lp_video = new RelativeLayout.LayoutParams(UIUtils.getScreenW(), UIUtils.getScreenW() * 9 / 16);
        lp_video.addRule(RelativeLayout.CENTER_VERTICAL);
        videoView.setLayoutParams(lp_video);
        videoView.setOnCompletionListener(new OnComplete());
        layout.addView(videoView);

        // Returning true reports the error as handled, so VideoView does not run its default error
        // handling and does not call the completion listener for it.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                videoView.stopPlayback();
                return true;
            }
        });

        // Taps anywhere on the video area go to LayoutClick; the bar buttons inside have their own
        // Click listener.
        layout.setOnClickListener(new LayoutClick());

        videoView.setOnInfoListener(new OnInfo());

        // Only one control set is built per instance, chosen from the orientation at creation
        // time.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AddView_full();
        } else {
            AddView_half();
        }

        // The time request runs off the main thread. Its callback continues into sendVideoUrl, and
        // from there into videoPlayer, which sets the source once the URL arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GetTime();
            }
        }).start();

        // Schedules the first auto-hide of the bars 3 s after creation, under the disappearTime
        // counting rule.
        disappearTime++;
        handler.postDelayed(DisAppearRunnable, 3000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key: stops progress polling (both the delayed runnable and any queued message 1),
        // pauses, and stores position 0 and not playing, so a later instance starts from the
        // beginning. onPause runs after finish and saves CurrentPosition again, so it also stores
        // 0.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            handler.removeCallbacks(runnable);
            handler.removeMessages(1);
            videoView.pause();
            isplaying = false;
            CurrentPosition = 0;
            parameter.setCurrentPosition(mContext, CurrentPosition);

            parameter.setPlaying(mContext, isplaying);
            // Writes the watched percentage from percent into the local JSON before finishing; the
            // file layout depends on bShowT.
            if (bShowT) {
                getData_TB();
            } else {
                getData_ZH();
            }
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Landscape control set: a black background, top and bottom gradient bars, and a 71 dp centre
     * icon that LayoutClick fills with the play or pause image.
     */
    void AddView_full() {
        basehome_center.setBackgroundColor(getResources().getColor(R.color.a000000));
        AddView_full_TOP();
        AddView_full_Bottom();

        iv_center_full = new ImageView(mContext);
        RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 71f), UIUtils.dip2px(mContext, 71f));
        rlp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv_center_full.setLayoutParams(rlp1);
        layout.addView(iv_center_full);
    }

    /**
     * Top bar, 89 dp tall: a back-arrow area with id index5, which Click maps to a portrait
     * orientation request, and the video name to its right.
     */
    void AddView_full_TOP() {
        layout_full_top_rl = new RelativeLayout(mContext);
        layout.addView(layout_full_top_rl);
        layout_full_top_rl.setBackgroundResource(R.drawable.top_jianbian);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 89f));
        layout_full_top_rl.setLayoutParams(rlp);

        RelativeLayout rl1 = new RelativeLayout(mContext);
        layout_full_top_rl.addView(rl1);
        rl1.setOnClickListener(new Click());
        rl1.setId(R.id.index5);
        rl1.setLayoutParams(new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 37f), ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView iv1 = new ImageView(mContext);
        rl1.addView(iv1);
        RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 32f), UIUtils.dip2px(mContext, 32f));
        rlp1.leftMargin = UIUtils.dip2px(mContext, 5f);
        rlp1.topMargin = UIUtils.dip2px(mContext, 5f);
        iv1.setBackgroundResource(R.drawable.full_zuo);
        iv1.setLayoutParams(rlp1);

        TextView tv1 = new TextView(mContext);
        tv1.setGravity(Gravity.CENTER_VERTICAL);
        tv1.setText(name);
        tv1.setTextSize(UIUtils.px2sp(mContext, 34));
        tv1.setTextColor(getResources().getColor(R.color.ffffff));
        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 32f));
        rlp2.addRule(RelativeLayout.RIGHT_OF, rl1.getId());
        rlp2.topMargin = UIUtils.dip2px(mContext, 5f);
        rlp2.leftMargin = UIUtils.dip2px(mContext, 10f);
        tv1.setLayoutParams(rlp2);
        layout_full_top_rl.addView(tv1);
    }

    /**
     * Bottom bar, 89 dp tall, holding the play button (id index1), the elapsed-time label
     * (index2), the total-time label (index4) at the right, and the seek bar between the two
     * labels. These ids are what the RIGHT_OF/LEFT_OF rules and AddView_ProgressBar refer to.
     */
    void AddView_full_Bottom() {
        layout_full_bottom_rl = new RelativeLayout(mContext);
        layout_full_bottom_rl.setBackgroundResource(R.drawable.bottom_jianbian);
        layout.addView(layout_full_bottom_rl);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 89f));
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout_full_bottom_rl.setLayoutParams(rlp);

        final RelativeLayout rl1 = new RelativeLayout(mContext);
        // "full_1" means paused with the play icon shown, and "full_2" means playing. Click,
        // DoubleClick_start/stop and OnComplete find the button by these tags and swap them.
        rl1.setTag("full_1");
        rl1.setOnClickListener(new Click());
        // The play button ignores taps until onPrepared enables it through layout_play, so it
        // cannot start a video whose source is not yet set.
        rl1.setClickable(false);
        layout_play = rl1;
        rl1.setId(R.id.index1);
        rl1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_full_bottom_rl.addView(rl1);
        ImageView iv1 = new ImageView(mContext);
        rl1.addView(iv1);
        RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 32f), UIUtils.dip2px(mContext, 32f));
        rlp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp1.leftMargin = UIUtils.dip2px(mContext, 10f);
        rlp1.bottomMargin = UIUtils.dip2px(mContext, 10f);
        iv1.setBackgroundResource(R.drawable.full_bofang);
        iv1.setLayoutParams(rlp1);

        layout_bottom_lefttv = new TextView(mContext);
        layout_bottom_lefttv.setId(R.id.index2);
        layout_full_bottom_rl.addView(layout_bottom_lefttv);
        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 40f), UIUtils.dip2px(mContext, 32f));
        rlp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp2.addRule(RelativeLayout.RIGHT_OF, rl1.getId());
        rlp2.leftMargin = UIUtils.dip2px(mContext, 18f);
        rlp2.bottomMargin = UIUtils.dip2px(mContext, 10f);
        layout_bottom_lefttv.setText("00:00");
        layout_bottom_lefttv.setGravity(Gravity.CENTER);
        layout_bottom_lefttv.setTextColor(getResources().getColor(R.color.ffffff));
        layout_bottom_lefttv.setTextSize(UIUtils.px2sp(mContext, 24f));
        layout_bottom_lefttv.setLayoutParams(rlp2);

        layout_bottom_righttv = new TextView(mContext);
        layout_bottom_righttv.setId(R.id.index4);
        layout_full_bottom_rl.addView(layout_bottom_righttv);
        RelativeLayout.LayoutParams rlp3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 40f), UIUtils.dip2px(mContext, 32f));
        rlp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp3.rightMargin = UIUtils.dip2px(mContext, 14f);
        rlp3.bottomMargin = UIUtils.dip2px(mContext, 10f);
        layout_bottom_righttv.setText("00:00");
        layout_bottom_righttv.setGravity(Gravity.CENTER);
        layout_bottom_righttv.setLayoutParams(rlp3);
        layout_bottom_righttv.setTextColor(getResources().getColor(R.color.ffffff));
        layout_bottom_righttv.setTextSize(UIUtils.px2sp(mContext, 26f));

        AddView_ProgressBar(R.id.index2, R.id.index4, layout_full_bottom_rl);
    }

    /**
     * Portrait control set on a light background: top and bottom bars, a 60 dp centre icon, and,
     * when bShowT is set, the teacher card below the video.
     */
    void AddView_half() {
        basehome_center.setBackgroundColor(getResources().getColor(R.color.e6e6e6));
        AddView_half_TOP();
        AddView_half_Bottom();

        iv_center_half = new ImageView(mContext);
        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 60f), UIUtils.dip2px(mContext, 60f));
        rlp2.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv_center_half.setLayoutParams(rlp2);
        layout.addView(iv_center_half);

        layout.setId(R.id.index1);

        if (bShowT) {
            AddTeacher();
        }
    }

    /**
     * Teacher card: a header image, the avatar, the name, the title and the introduction from the
     * intent extras, inside a bordered white card added under the video container in
     * basehome_center.
     */
    void AddTeacher() {
        LinearLayout l1 = new LinearLayout(mContext);
        l1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.setMargins(UIUtils.dip2px(mContext, 21f), UIUtils.dip2px(mContext, 21f), UIUtils.dip2px(mContext, 21f), 0);
        l1.setLayoutParams(llp);
        basehome_center.addView(l1);
        l1.setBackgroundResource(R.drawable.border_c10_solid_ffffff);

        ImageView i1 = new ImageView(mContext);
        LinearLayout.LayoutParams llpi1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 147f), UIUtils.dip2px(mContext, 18f));
        llpi1.gravity = Gravity.CENTER_HORIZONTAL;
        llpi1.topMargin = UIUtils.dip2px(mContext, 24f);
        llpi1.bottomMargin = UIUtils.dip2px(mContext, 24f);
        i1.setLayoutParams(llpi1);
        l1.addView(i1);
        i1.setBackgroundResource(R.drawable.title_zjls);

        LinearLayout l2 = new LinearLayout(mContext);
        l1.addView(l2);
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp2.leftMargin = UIUtils.dip2px(mContext, 21f);
        l2.setLayoutParams(llp2);

        iv_head = new ImageViewPlus3(mContext);
        LinearLayout.LayoutParams llp3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 51f), UIUtils.dip2px(mContext, 51f));
        llp3.gravity = Gravity.CENTER_VERTICAL;
        iv_head.setLayoutParams(llp3);
        l2.addView(iv_head);

        // The avatar download runs on a worker thread. NetImageUtils receives handler and
        // IMAGECOUNT, and the IMAGECOUNT branch of handleMessage puts the bitmap into iv_head on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                NetImageUtils.getURLimage(IMAGECOUNT, TeacherImage, TeacherName, TeacherTitle, handler);
            }
        }).start();

        LinearLayout l3 = new LinearLayout(mContext);
        l2.addView(l3);
        l3.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llp3_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp3_1.leftMargin = UIUtils.dip2px(mContext, 12f);
        l3.setLayoutParams(llp3_1);

        TextView tv1 = new TextView(mContext);
        LinearLayout.LayoutParams llp_tv1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp_tv1.topMargin = UIUtils.dip2px(mContext, 6f);
        tv1.setLayoutParams(llp_tv1);
        l3.addView(tv1);
        tv1.setText(TeacherName);
        tv1.setTextColor(getResources().getColor(R.color.a000000));
        tv1.setTextSize(UIUtils.px2sp(mContext, 34f));

        TextView tv2 = new TextView(mContext);
        LinearLayout.LayoutParams llp_tv2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp_tv2.topMargin = UIUtils.dip2px(mContext, 2f);
        tv2.setLayoutParams(llp_tv2);
        l3.addView(tv2);
        tv2.setTextColor(getResources().getColor(R.color.a737373));
        tv2.setTextSize(UIUtils.px2sp(mContext, 28f));
        tv2.setText(TeacherTitle);

        TextView tv3 = new TextView(mContext);
        l1.addView(tv3);
        LinearLayout.LayoutParams llp3_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp3_3.setMargins(UIUtils.dip2px(mContext, 21f), UIUtils.dip2px(mContext, 18f), UIUtils.dip2px(mContext, 21f), UIUtils.dip2px(mContext, 24f));
        tv3.setLayoutParams(llp3_3);
        tv3.setText(TeacherIntroduce);
        tv3.setLineSpacing(1, 1.3f);
        tv3.setTextColor(getResources().getColor(R.color.a000000));
        tv3.setTextSize(UIUtils.px2sp(mContext, 30f));
    }

    /**
     * Portrait top bar, 79 dp tall: a back-arrow area with id index6, which Click treats like the
     * back key to close the player, plus the video name.
     */
    void AddView_half_TOP() {
        layout_half_top_rl = new RelativeLayout(mContext);
        layout.addView(layout_half_top_rl);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 79f));
        layout_half_top_rl.setLayoutParams(rlp);
        layout_half_top_rl.setBackgroundResource(R.drawable.top_jianbian);

        RelativeLayout rl1 = new RelativeLayout(mContext);
        layout_half_top_rl.addView(rl1);
        rl1.setOnClickListener(new Click());
        rl1.setId(R.id.index6);
        rl1.setLayoutParams(new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 42f), ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView iv1 = new ImageView(mContext);
        rl1.addView(iv1);
        RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 32f), UIUtils.dip2px(mContext, 32f));
        rlp1.leftMargin = UIUtils.dip2px(mContext, 10f);
        rlp1.topMargin = UIUtils.dip2px(mContext, 14f);
        iv1.setBackgroundResource(R.drawable.half_back);
        iv1.setLayoutParams(rlp1);

        TextView tv1 = new TextView(mContext);
        tv1.setGravity(Gravity.CENTER_VERTICAL);
        tv1.setText(name);
        tv1.setTextSize(UIUtils.px2sp(mContext, 34));
        tv1.setTextColor(getResources().getColor(R.color.ffffff));
        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(mContext, 32f));
        rlp2.addRule(RelativeLayout.RIGHT_OF, rl1.getId());
        rlp2.topMargin = UIUtils.dip2px(mContext, 14f);
        rlp2.leftMargin = UIUtils.dip2px(mContext, 8f);
        tv1.setLayoutParams(rlp2);
        layout_half_top_rl.addView(tv1);
    }

    /**
     * Portrait bottom bar, 79 dp tall: the play button (tag "half_1", id index1), the elapsed-time
     * label (index2), the full-screen button (index3) at the far right, the total-time label
     * (index4) to its left, and the seek bar between the labels.
     */
    void AddView_half_Bottom() {
        layout_half_bottom_rl = new RelativeLayout(mContext);
        layout_half_bottom_rl.setBackgroundResource(R.drawable.bottom_jianbian);
        layout.addView(layout_half_bottom_rl);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 79f));
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout_half_bottom_rl.setLayoutParams(rlp);

        final RelativeLayout rl1 = new RelativeLayout(mContext);
        // "half_1" means paused with the play icon shown, and "half_2" means playing, mirroring
        // the full_* tags of the landscape button.
        rl1.setTag("half_1");
        rl1.setOnClickListener(new Click());
        rl1.setClickable(false);
        layout_play = rl1;
        rl1.setId(R.id.index1);
        rl1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView iv1 = new ImageView(mContext);
        rl1.addView(iv1);
        layout_half_bottom_rl.addView(rl1);
        RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 32f), UIUtils.dip2px(mContext, 32f));
        rlp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp1.leftMargin = UIUtils.dip2px(mContext, 8f);
        rlp1.bottomMargin = UIUtils.dip2px(mContext, 5f);
        iv1.setBackgroundResource(R.drawable.half_bofang);
        iv1.setLayoutParams(rlp1);

        layout_bottom_lefttv = new TextView(mContext);
        layout_bottom_lefttv.setId(R.id.index2);
        layout_half_bottom_rl.addView(layout_bottom_lefttv);
        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 40f), UIUtils.dip2px(mContext, 32f));
        rlp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp2.bottomMargin = UIUtils.dip2px(mContext, 5f);
        rlp2.addRule(RelativeLayout.RIGHT_OF, rl1.getId());
        rlp2.leftMargin = UIUtils.dip2px(mContext, 12f);
        layout_bottom_lefttv.setTextColor(getResources().getColor(R.color.ffffff));
        layout_bottom_lefttv.setTextSize(UIUtils.px2sp(mContext, 22f));
        layout_bottom_lefttv.setText("00:00");
        layout_bottom_lefttv.setGravity(Gravity.CENTER);
        layout_bottom_lefttv.setLayoutParams(rlp2);

        // Full-screen button; Click maps id index3 to a landscape orientation request.
        RelativeLayout rl2 = new RelativeLayout(mContext);
        rl2.setId(R.id.index3);
        RelativeLayout.LayoutParams rlp3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 42f), ViewGroup.LayoutParams.MATCH_PARENT);
        rlp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl2.setLayoutParams(rlp3);
        ImageView iv2 = new ImageView(mContext);
        rl2.setOnClickListener(new Click());
        layout_half_bottom_rl.addView(rl2);
        rl2.addView(iv2);
        RelativeLayout.LayoutParams rlp2_2 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 32f), UIUtils.dip2px(mContext, 32f));
        rlp2_2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp2_2.bottomMargin = UIUtils.dip2px(mContext, 5f);
        iv2.setBackgroundResource(R.drawable.half_quanping);
        iv2.setLayoutParams(rlp2_2);

        layout_bottom_righttv = new TextView(mContext);
        layout_bottom_righttv.setId(R.id.index4);
        layout_bottom_righttv.setGravity(Gravity.CENTER);
        layout_half_bottom_rl.addView(layout_bottom_righttv);
        RelativeLayout.LayoutParams rlp3_3 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 40f), UIUtils.dip2px(mContext, 32f));
        rlp3_3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp3_3.bottomMargin = UIUtils.dip2px(mContext, 5f);
        rlp3_3.addRule(RelativeLayout.LEFT_OF, rl2.getId());
        rlp3_3.rightMargin = UIUtils.dip2px(mContext, 12f);
        layout_bottom_righttv.setTextColor(getResources().getColor(R.color.ffffff));
        layout_bottom_righttv.setTextSize(UIUtils.px2sp(mContext, 22f));
        layout_bottom_righttv.setText("00:00");
        layout_bottom_righttv.setLayoutParams(rlp3_3);

        AddView_ProgressBar_bottom(R.id.index2, R.id.index4, layout_half_bottom_rl);
    }

    /**
     * Places the seek bar container between the views with ids Leftindex and Rightindex, and
     * creates the Progress view in it with OnTouch for seeking. It replaces the layout_progress
     * and progress fields used by SetPosition, onPrepared and DoubleClick_start.
     */
    void AddView_ProgressBar(int Leftindex, int Rightindex, RelativeLayout parent) {
        layout_progress = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams rlp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 32f));
        rlp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp3.addRule(RelativeLayout.LEFT_OF, Rightindex);
        rlp3.addRule(RelativeLayout.RIGHT_OF, Leftindex);
        rlp3.leftMargin = UIUtils.dip2px(mContext, 10f);
        rlp3.rightMargin = UIUtils.dip2px(mContext, 10f);
        rlp3.bottomMargin = UIUtils.dip2px(mContext, 10f);
        layout_progress.setLayoutParams(rlp3);
        parent.addView(layout_progress);

        progress = new Progress(mContext);
        RelativeLayout.LayoutParams rlpp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progress.setLayoutParams(rlpp);
        progress.setOnTouchListener(new OnTouch());
        layout_progress.addView(progress);
    }

    /**
     * Identical to AddView_ProgressBar except for a 5 dp bottom margin, matching the shorter
     * portrait bar.
     */
    void AddView_ProgressBar_bottom(int Leftindex, int Rightindex, RelativeLayout parent) {
        layout_progress = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams rlp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 32f));
        rlp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp3.addRule(RelativeLayout.LEFT_OF, Rightindex);
        rlp3.addRule(RelativeLayout.RIGHT_OF, Leftindex);
        rlp3.leftMargin = UIUtils.dip2px(mContext, 10f);
        rlp3.bottomMargin = UIUtils.dip2px(mContext, 5f);
        rlp3.rightMargin = UIUtils.dip2px(mContext, 10f);
        layout_progress.setLayoutParams(rlp3);
        parent.addView(layout_progress);

        progress = new Progress(mContext);
        RelativeLayout.LayoutParams rlpp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progress.setLayoutParams(rlpp);
        progress.setOnTouchListener(new OnTouch());
        layout_progress.addView(progress);
    }

    int count = 0;
    // Only the most recently posted run hides the title bars; earlier posts just count up.
    Runnable DisAppearRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: a tap and then a drag post twice, so disappearTime is 2. The first run
            // raises count to 1 and does nothing; the second raises it to 2, matches, resets both
            // counters and hides the bars.
            count++;
            if (count == disappearTime) {
                count = 0;
                disappearTime = 0;
                // If a tap already hid the bars in between, the matching run only resets the
                // counters.
                if (bshow_hide) {
                    bottomTitle_hide();
                    topTitle_hide();
                }
            }
        }
    };

    /**
     * Slides the top bar down from 89 dp above into place over 200 ms, and makes it visible when
     * the animation ends. The same Animation object serves whichever of the full or half bar
     * exists.
     */
    void topTitle_show() {
        bshow_hide = true;
        TranslateAnimation ta = new TranslateAnimation(0, 0, -UIUtils.dip2px(mContext, 89), 0);
        ta.setDuration(200);
        if (layout_full_top_rl != null) {
            layout_full_top_rl.setAnimation(ta);
        }
        if (layout_half_top_rl != null) {
            layout_half_top_rl.setAnimation(ta);
        }
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (layout_full_top_rl != null) {
                    layout_full_top_rl.setVisibility(View.VISIBLE);
                }
                if (layout_half_top_rl != null) {
                    layout_half_top_rl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reverse of topTitle_show: slides the bar up by 89 dp and sets it INVISIBLE when the
     * animation ends, so it keeps its layout space.
     */
    void topTitle_hide() {
        bshow_hide = false;
        TranslateAnimation ta = new TranslateAnimation(0, 0, 0, -UIUtils.dip2px(mContext, 89));
        ta.setDuration(200);
        if (layout_full_top_rl != null) {
            layout_full_top_rl.setAnimation(ta);
        }
        if (layout_half_top_rl != null) {
            layout_half_top_rl.setAnimation(ta);
        }
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (layout_full_top_rl != null) {
                    layout_full_top_rl.setVisibility(View.INVISIBLE);
                }
                if (layout_half_top_rl != null) {
                    layout_half_top_rl.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Hides the centre play/pause icons at once, then slides the bottom bar 89 dp down and makes
     * it INVISIBLE when that animation ends.
     */
    void bottomTitle_hide() {
        bshow_hide = false;
        if (iv_center_full != null) {
            iv_center_full.setVisibility(View.INVISIBLE);
        }
        if (iv_center_half != null) {
            iv_center_half.setVisibility(View.INVISIBLE);
        }
        TranslateAnimation ta = new TranslateAnimation(0, 0, 0, UIUtils.dip2px(mContext, 89));
        ta.setDuration(200);
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (layout_full_bottom_rl != null) {
                    layout_full_bottom_rl.setVisibility(View.INVISIBLE);
                }
                if (layout_half_bottom_rl != null) {
                    layout_half_bottom_rl.setVisibility(View.INVISIBLE);
                }
            }
        });
        if (layout_full_bottom_rl != null) {
            layout_full_bottom_rl.setAnimation(ta);
        }
        if (layout_half_bottom_rl != null) {
            layout_half_bottom_rl.setAnimation(ta);
        }
    }

    /**
     * Slides the bottom bar up from 89 dp below; it becomes VISIBLE only in onAnimationEnd.
     */
    void bottomTitle_show() {
        bshow_hide = true;

        TranslateAnimation ta = new TranslateAnimation(0, 0, UIUtils.dip2px(mContext, 89), 0);
        ta.setDuration(200);
        if (layout_full_bottom_rl != null) {
            layout_full_bottom_rl.setAnimation(ta);
        }
        if (layout_half_bottom_rl != null) {
            layout_half_bottom_rl.setAnimation(ta);
        }
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (layout_full_bottom_rl != null) {
                    layout_full_bottom_rl.setVisibility(View.VISIBLE);
                }
                if (layout_half_bottom_rl != null) {
                    layout_half_bottom_rl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Starts playback for a double tap by finding the play button in its paused state ("half_1" or
     * "full_1") and switching it to playing. Only one of the two buttons exists per instance, so
     * at most one branch runs. If the button is already in its playing state, neither tag is found
     * and the video is not started.
     */
    void DoubleClick_start() {
        RelativeLayout rl = (RelativeLayout) basehome_center.findViewWithTag("half_1");
        if (rl != null) {
            rl.setTag("half_2");
            // Position 0 means playback starts over, so the bar and label are reset and polling
            // restarts. Removing the pending runnable first keeps it from running alongside the
            // new chain.
            if (CurrentPosition == 0) {
                progress.setWidth(0);
                layout_bottom_lefttv.setText("00:00");
                handler.removeCallbacks(runnable);
                handler.sendEmptyMessage(1);
            }

            videoView.start();
            isplaying = true;
            ImageView iv = (ImageView) rl.getChildAt(0);
            iv.setBackgroundResource(R.drawable.half_zt);
        }
        RelativeLayout rl2 = (RelativeLayout) basehome_center.findViewWithTag("full_1");
        if (rl2 != null) {
            rl2.setTag("full_2");
            if (CurrentPosition == 0) {
                progress.setWidth(0);
                layout_bottom_lefttv.setText("00:00");
                handler.removeCallbacks(runnable);
                handler.sendEmptyMessage(1);
            }

            videoView.start();
            isplaying = true;
            ImageView iv = (ImageView) rl2.getChildAt(0);
            iv.setBackgroundResource(R.drawable.full_zhanting);
        }
    }


    /**
     * Pauses for a double tap: finds the button in its playing state ("half_2" or "full_2"), flips
     * it back to paused and shows the play icon. Polling is not stopped, so the bar stays at the
     * paused position.
     */
    void DoubleClick_stop() {
        RelativeLayout rl = (RelativeLayout) basehome_center.findViewWithTag("half_2");
        if (rl != null) {
            rl.setTag("half_1");
            videoView.pause();
            isplaying = false;
            ImageView iv = (ImageView) rl.getChildAt(0);
            iv.setBackgroundResource(R.drawable.half_bofang);
        }
        RelativeLayout rl2 = (RelativeLayout) basehome_center.findViewWithTag("full_2");
        if (rl2 != null) {
            rl2.setTag("full_1");
            videoView.pause();
            isplaying = false;
            ImageView iv = (ImageView) rl2.getChildAt(0);
            iv.setBackgroundResource(R.drawable.full_bofang);
        }
    }

    /**
     * Handles the bar buttons by view id: index6 closes, index5 and index3 request portrait and
     * landscape, and index1 toggles play/pause according to its tag.
     */
    class Click implements OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Same exit sequence as the back key in onKeyDown: position 0, not playing,
                // progress written to the local JSON, then finish.
                case R.id.index6:
                    videoView.pause();
                    isplaying = false;
                    CurrentPosition = 0;
                    parameter.setCurrentPosition(mContext, CurrentPosition);
                    parameter.setPlaying(mContext, isplaying);
                    if (bShowT) {
                        getData_TB();
                    } else {
                        getData_ZH();
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case R.id.index5:
                    // Polling stops before the orientation request. The position and play state
                    // that onPause saves are what onPrepared reads back if the activity is created
                    // again.
                    handler.removeCallbacks(runnable);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case R.id.index3:
                    handler.removeCallbacks(runnable);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case R.id.index1:
                    // The tag records the button state. Every play button gets one of these four
                    // strings when it is built or toggled, so the cast to String holds.
                    switch ((String) v.getTag()) {
                        case "half_1":
                            v.setTag("half_2");
                            // Starting from position 0 resets the bar and label and restarts
                            // polling, the same as in DoubleClick_start.
                            if (CurrentPosition == 0) {
                                progress.setWidth(0);
                                layout_bottom_lefttv.setText("00:00");
                                handler.removeCallbacks(runnable);
                                handler.sendEmptyMessage(1);
                            }

                            // Each toggle also schedules an auto-hide of the bars 5 s later under
                            // the disappearTime counting rule.
                            disappearTime++;
                            videoView.start();
                            isplaying = true;
                            handler.postDelayed(DisAppearRunnable, 5000);
                            RelativeLayout rl = (RelativeLayout) v;
                            ImageView iv = (ImageView) rl.getChildAt(0);
                            iv.setBackgroundResource(R.drawable.half_zt);
                            break;
                        case "half_2":
                            // Pausing keeps polling running, so the label and bar keep showing the
                            // paused position.
                            v.setTag("half_1");
                            videoView.pause();
                            isplaying = false;
                            RelativeLayout rl2 = (RelativeLayout) v;
                            ImageView iv2 = (ImageView) rl2.getChildAt(0);
                            iv2.setBackgroundResource(R.drawable.half_bofang);

                            handler.postDelayed(DisAppearRunnable, 5000);
                            disappearTime++;
                            break;
                        case "full_1":
                            v.setTag("full_2");
                            if (CurrentPosition == 0) {
                                progress.setWidth(0);
                                layout_bottom_lefttv.setText("00:00");
                                handler.removeCallbacks(runnable);
                                handler.sendEmptyMessage(1);
                            }

                            videoView.start();
                            isplaying = true;
                            disappearTime++;
                            handler.postDelayed(DisAppearRunnable, 5000);
                            RelativeLayout rl3 = (RelativeLayout) v;
                            ImageView iv3 = (ImageView) rl3.getChildAt(0);
                            iv3.setBackgroundResource(R.drawable.full_zhanting);
                            break;
                        case "full_2":
                            v.setTag("full_1");
                            videoView.pause();
                            isplaying = false;
                            handler.postDelayed(DisAppearRunnable, 5000);
                            disappearTime++;
                            RelativeLayout rl4 = (RelativeLayout) v;
                            ImageView iv4 = (ImageView) rl4.getChildAt(0);
                            iv4.setBackgroundResource(R.drawable.full_bofang);
                            break;
                    }
                    break;
            }
        }

    }

    Boolean resumed = true;

    // A second tap within 300 ms toggles playback; a single tap toggles the title bars.
    class LayoutClick implements OnClickListener {

        /**
         * Example: taps at 1000 ms and 1200 ms. The first stores lastTime 1000 and schedules a
         * check at about 1300. The second sees 200 < 300, toggles playback and clears lastTime. At
         * 1300 the check finds currentTime 1200 ≠ lastTime 0 and leaves the bars alone.
         */
        @Override
        public void onClick(View view) {
            currentTime = System.currentTimeMillis();
            if (currentTime - lastTime < 300) {
                try {
                    // The tag on layout is a Boolean set in onPrepared: true means the next double
                    // tap starts playback, false means it pauses. Before onPrepared the tag is
                    // null, unboxing throws, and the catch drops the double tap.
                    boolean bool = (boolean) view.getTag();
                    if (bool) {
                        DoubleClick_start();
                        view.setTag(false);
                        if (iv_center_full != null) {
                            if (iv_center_full.getVisibility() == View.INVISIBLE) {
                                iv_center_full.setVisibility(View.VISIBLE);
                            }
                            iv_center_full.setBackgroundResource(R.drawable.center_bofang);
                            // The centre icon shows the new state, and CenterIvRunnable fades it
                            // out 1.5 s later. Each instance has only one of the two centre icons,
                            // so only one of these posts happens.
                            handler.postDelayed(CenterIvRunnable, 1500);
                        }
                        if (iv_center_half != null) {
                            if (iv_center_half.getVisibility() == View.INVISIBLE) {
                                iv_center_half.setVisibility(View.VISIBLE);
                            }
                            iv_center_half.setBackgroundResource(R.drawable.center_bofang);
                            handler.postDelayed(CenterIvRunnable, 1500);
                        }
                    } else {
                        DoubleClick_stop();
                        view.setTag(true);
                        if (iv_center_full != null) {
                            if (iv_center_full.getVisibility() == View.INVISIBLE) {
                                iv_center_full.setVisibility(View.VISIBLE);
                            }
                            iv_center_full.setBackgroundResource(R.drawable.center_zhanting);
                            handler.postDelayed(CenterIvRunnable, 1500);
                        }
                        if (iv_center_half != null) {
                            if (iv_center_half.getVisibility() == View.INVISIBLE) {
                                iv_center_half.setVisibility(View.VISIBLE);
                            }
                            iv_center_half.setBackgroundResource(R.drawable.center_zhanting);
                            handler.postDelayed(CenterIvRunnable, 1500);
                        }
                    }

                    // Clearing lastTime makes the check scheduled by the first tap fail, because
                    // currentTime can no longer equal it.
                    lastTime = 0;
                } catch (Exception e) {

                }
            } else {
                lastTime = currentTime;
                // The check runs 300 ms later and acts only if no tap came in between, that is, if
                // currentTime still equals the lastTime this tap stored.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentTime == lastTime) {
                            lastTime = 0;
                            if (bshow_hide) {
                                bottomTitle_hide();
                                topTitle_hide();
                            } else {
                                // When a tap brings the bars back, an auto-hide is scheduled 5 s
                                // later.
                                disappearTime++;
                                handler.postDelayed(DisAppearRunnable, 5000);
                                bottomTitle_show();
                                topTitle_show();
                            }
                        }
                    }
                }, 300);
            }
        }
    }

    /**
     * Returns true for every info event, reporting it handled; no info code is acted upon.
     */
    class OnInfo implements OnInfoListener {

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            return true;
        }
    }

    /**
     * At the end of the video: fills the bar and label to the full length, stops polling, and
     * stores position 0 and not playing so the next start is from the beginning. It then flips
     * whichever play button is in the playing state back to paused and brings the bars into view.
     */
    class OnComplete implements OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.e("onCompletion: ", "图像加载完成");

            int Minutes, Seconds;
            // Example: a duration of 125000 ms gives 125 s, so Minutes is 2, Seconds is 5 and the
            // label reads "02:05". The four branches add a leading zero to each part below 10.
            Minutes = mp.getDuration() / 1000 / 60;
            Seconds = mp.getDuration() / 1000 % 60;
            if (Minutes > 9 && Seconds > 9) {
                layout_bottom_lefttv.setText("" + Minutes + ":" + Seconds);
            } else if (Minutes < 10 && Seconds > 9) {
                layout_bottom_lefttv.setText("0" + Minutes + ":" + Seconds);
            } else if (Minutes > 9 && Seconds < 10) {
                layout_bottom_lefttv.setText("" + Minutes + ":0" + Seconds);
            } else if (Minutes < 10 && Seconds < 10) {
                layout_bottom_lefttv.setText("0" + Minutes + ":0" + Seconds);
            }

            // SetPosition with the player's full length sets percent to that length divided by
            // Duration, which is 1 when both hold the same length, and rewrites the left label in
            // the same format.
            SetPosition(mp.getDuration());
            handler.removeCallbacks(runnable);

            CurrentPosition = 0;
            parameter.setCurrentPosition(mContext, CurrentPosition);
            parameter.setPlaying(mContext, false);
            RelativeLayout rl2 = (RelativeLayout) basehome_center.findViewWithTag("full_2");
            if (rl2 != null) {
                rl2.setTag("full_1");
                ImageView iv = (ImageView) rl2.getChildAt(0);
                iv.setBackgroundResource(R.drawable.full_bofang);
            }
            RelativeLayout rl = (RelativeLayout) basehome_center.findViewWithTag("half_2");
            if (rl != null) {
                rl.setTag("half_1");
                ImageView iv = (ImageView) rl.getChildAt(0);
                iv.setBackgroundResource(R.drawable.half_bofang);
            }

            bottomTitle_show();
            topTitle_show();
        }

    }


    /**
     * Seek bar touch handling. Every event stops polling and moves the fill to the finger, clamped
     * to 0..width, so the bar follows the finger. Only on release or cancel does the video seek
     * and polling restart.
     */
    class OnTouch implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            handler.removeCallbacks(runnable);
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // touchX is the finger position relative to the bar's left edge on screen, so raw
            // coordinates work however deeply the bar is nested.
            int touchX = (int) (event.getRawX() - location[0]);
            if (touchX >= 0 && touchX <= v.getWidth()) {
                ((Progress) v).setWidth(touchX);
            } else if (touchX < 0) {
                ((Progress) v).setWidth(0);
            } else {
                ((Progress) v).setWidth(v.getWidth());
            }

            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Example: a 600 px bar released at touchX 150 gives m = 25, and a 200000 ms video
                // then seeks to 200000*25/100 + 1 = 50001 ms.
                float m = ((float) touchX * 100f / (float) (v.getWidth()));
                if (m <= 0) {
                    m = 0;
                } else if (m > 100) {
                    m = 100;
                }
                videoView.seekTo((int) ((float) Duration * m / 100f) + 1);
                handler.sendEmptyMessage(1);
            }

            // Every touch event schedules an auto-hide 3 s later. Under the counting rule only the
            // run matching the latest count hides the bars, so they stay up while the finger keeps
            // moving.
            handler.postDelayed(DisAppearRunnable, 3000);
            disappearTime++;
            return true;
        }

    }

    /**
     * Created as a field while the activity is constructed, so it is bound to the main thread's
     * looper. The avatar worker thread delivers its bitmap through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Two kinds of message: IMAGECOUNT carries the avatar bitmap, and anything else
            // (message 1) is one polling tick.
            if (msg.what == IMAGECOUNT) {
                Bitmap bmp = null;
                try {
                    // A payload that is not a Bitmap throws ClassCastException, which is
                    // swallowed, and iv_head keeps its image.
                    bmp = (Bitmap) msg.obj;
                } catch (Exception e) {
                }
                if (bmp != null) {
                    iv_head.setImageBitmap(bmp);
                }
            } else {
                // Polling tick: reads the player position, updates the bar and label, and
                // schedules runnable, which sends message 1 again 100 ms later. This loop of about
                // ten updates per second continues until removeCallbacks(runnable), plus
                // removeMessages(1) on the back key, breaks it.
                if (videoView != null) {
                    int currentPosition = videoView.getCurrentPosition();
                    // A reading of 0 keeps the previous CurrentPosition, so a restored position is
                    // not replaced by a zero reading.
                    if (currentPosition != 0) {
                        CurrentPosition = currentPosition;
                    }
                    SetPosition(CurrentPosition);
                    handler.postDelayed(runnable, 100);
                }
            }
        }
    };

    /**
     * One link of the polling loop; removing this exact instance from handler is how every stop
     * path ends the loop.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    };

    /**
     * Double-tap detection: currentTime is the time of the latest tap, and lastTime is the time of
     * a tap still waiting for its 300 ms check, or 0 when none is waiting.
     */
    long currentTime;
    long lastTime = 0;
    /**
     * Posted 1.5 s after a double tap. Fades the centre icon from opaque to transparent over 200
     * ms, then sets it INVISIBLE so it stays hidden once the alpha animation clears.
     */
    Runnable CenterIvRunnable = new Runnable() {
        @Override
        public void run() {
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(200);
            if (iv_center_full != null) {
                iv_center_full.startAnimation(animation);
            }
            if (iv_center_half != null) {
                iv_center_half.startAnimation(animation);
            }
            animation.setAnimationListener(new AlphaAnimation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (iv_center_full != null) {
                        if (iv_center_full.getVisibility() != View.INVISIBLE) {
                            iv_center_full.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (iv_center_half != null) {
                        if (iv_center_half.getVisibility() != View.INVISIBLE) {
                            iv_center_half.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }
    };

    /**
     * Converts a position in ms into the bar fill and the elapsed-time label. Example: position
     * 30000 with Duration 120000 gives percent 0.25 and a fill of 125 px when i_progress is 500.
     * It also gives 30 s, so Minutes is 0, Seconds is 30 and the label shows "00:30".
     */
    void SetPosition(int CurrentPosition) {
        percent = ((float) CurrentPosition * 1);
        // Before onPrepared Duration is 0. A position of 0 then gives 0f/0 = NaN, and (int) of NaN
        // is 0 in Java, so the fill is empty.
        percent = percent / Duration;
        progress.setWidth((int) (percent * i_progress));
        float second = (float) CurrentPosition / 1000f;
        int Minutes, Seconds;

        Minutes = (int) (second / 60);
        Seconds = (int) (second % 60);

        if (Minutes > 9 && Seconds > 9) {
            layout_bottom_lefttv.setText("" + Minutes + ":" + Seconds);
        } else if (Minutes < 10 && Seconds > 9) {
            layout_bottom_lefttv.setText("0" + Minutes + ":" + Seconds);
        } else if (Minutes > 9 && Seconds < 10) {
            layout_bottom_lefttv.setText("" + Minutes + ":0" + Seconds);
        } else if (Minutes < 10 && Seconds < 10) {
            layout_bottom_lefttv.setText("0" + Minutes + ":0" + Seconds);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Sets the source from Surl and installs the prepared listener, which is where the saved
     * playback state is restored; nothing plays before it fires.
     */
    void videoPlayer() {
        videoView.setVideoURI(Uri.parse(Surl));
        videoView.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // From here on the play button accepts taps.
                layout_play.setClickable(true);
                // Reserves 20 dp of the bar width; the remainder, i_progress, is the pixel span
                // SetPosition scales percent into.
                i_progress = progress.getWidth() - (UIUtils.dip2px(mContext, 20));
                Duration = mp.getDuration();
                int Minutes, Seconds;
                Minutes = mp.getDuration() / 1000 / 60;
                Seconds = mp.getDuration() / 1000 % 60;
                if (Minutes > 9 && Seconds > 9) {
                    layout_bottom_righttv.setText("" + Minutes + ":" + Seconds);
                } else if (Minutes < 10 && Seconds > 9) {
                    layout_bottom_righttv.setText("0" + Minutes + ":" + Seconds);
                } else if (Minutes > 9 && Seconds < 10) {
                    layout_bottom_righttv.setText("" + Minutes + ":0" + Seconds);
                } else if (Minutes < 10 && Seconds < 10) {
                    layout_bottom_righttv.setText("0" + Minutes + ":0" + Seconds);
                }

                // Reads back what an earlier onPause or exit stored; 0 means start from the
                // beginning.
                CurrentPosition = parameter.getCurrentPosition(mContext);
                // Polling starts in both cases, replacing any pending runnable.
                handler.removeCallbacks(runnable);
                handler.sendEmptyMessage(1);

                // Resuming: tag false makes the next double tap pause, and the player seeks to the
                // saved position. If it was playing, DoubleClick_start flips the play button to
                // its playing state and starts the video.
                if (CurrentPosition != 0) {
                    layout.setTag(false);
                    videoView.seekTo(CurrentPosition);
                    SetPosition(CurrentPosition);
                    isplaying = parameter.isPlaying(mContext);
                    if (isplaying) {
                        DoubleClick_start();
                        videoView.start();
                    }
                } else {
                    // Fresh start: tag true makes the next double tap start playback. start
                    // followed by pause leaves the player paused at the beginning, with the play
                    // button still in its "_1" state.
                    layout.setTag(true);
                    videoView.start();
                    videoView.pause();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the MobclickAgent.onPause call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        // Stops polling and saves the position and play state before pausing the player;
        // onPrepared of a later instance reads them back.
        super.onPause();
        MobclickAgent.onPause(this);
        handler.removeCallbacks(runnable);
        resumed = false;
        parameter.setCurrentPosition(mContext, CurrentPosition);
        videoView.pause();
        // isplaying is saved as it was before this pause, so a video that was playing resumes
        // playing.
        parameter.setPlaying(mContext, isplaying);
    }

    /**
     * Requests a time value from the network. A null result ends the chain here, so no video URL
     * is requested.
     */
    void GetTime() {
        NetWorkUtils.GetTime(new NetWorkUtils.httpCallBack_time() {
            @Override
            public void getTime(String time) {
                Log.e("getTime: ", time);
                if (time != null) {
                    sendVideoUrl(time);
                }
            }
        });
    }

    /**
     * Builds the signed request for the playback URL. uid is "0" when SQID has no id and the id
     * otherwise. sign is the MD5 of the Parameter constants around uid, vid, vkname and time,
     * concatenated in that order, so any change to these fields must be mirrored in the signed
     * string.
     */
    void sendVideoUrl(final String time) {
        PostParams.clear();
        PostParams.add(new BasicNameValuePair("time", time));
        PostParams.add(new BasicNameValuePair("vid", vid));
        PostParams.add(new BasicNameValuePair("vkname", vkname));
        if (SQID.getSQID(mContext).equals("")) {
            PostParams.add(new BasicNameValuePair("uid", "0"));
            PostParams.add(new BasicNameValuePair("sign", EnCode.getMD5(Parameter.jgcode + Parameter.password + "0" + vid + vkname + time + Parameter.key)));
        } else {
            PostParams.add(new BasicNameValuePair("uid", "" + SQID.getSQID(mContext)));
            PostParams.add(new BasicNameValuePair("sign", EnCode.getMD5(Parameter.jgcode + Parameter.password + SQID.getSQID(mContext) + vid + vkname + time + Parameter.key)));
        }

        NetWorkUtils.GetData(Parameter.Url_VideoUrl, PostParams, new NetWorkUtils.httpCallBack() {
            @Override
            public void requestSuccess(String result) throws JSONException {
                Log.e("requestSuccess: ", result);
                // The URL is read from result.url. A missing key throws JSONException out of
                // requestSuccess before videoPlayer runs, leaving Surl unset.
                JSONObject object = new JSONObject(result);
                JSONObject resultobject = object.getJSONObject("result");
                Surl = resultobject.getString("url");
                videoPlayer();
            }

            @Override
            public void requestFailure() {
            }
        });
    }

    /**
     * Updates the saved progress in a local file shaped as an object whose "Content" array holds
     * entries with a "Videos" array. Every video whose "Vid" equals vid gets "progress" set to the
     * whole percentage, and the entire object is written back to path_local.
     */
    void getData_TB() {
        String localJson = DataUtils.Datas_getLocal(path_local);
        // When nothing can be read, the file is left untouched.
        if (localJson != null) {
            try {
                JSONObject object = new JSONObject(localJson);
                JSONArray array = object.getJSONArray("Content");

                JSONObject obj;
                for (int i = 0; i < array.length(); i++) {
                    obj = array.getJSONObject(i);
                    if (obj.has("Videos")) {
                        JSONArray videos = obj.getJSONArray("Videos");
                        JSONObject v;
                        int m = videos.length();
                        for (int ii = 0; ii < m; ii++) {
                            v = videos.getJSONObject(ii);
                            if (v.getString("Vid").equals(vid)) {
                                // Example: percent 0.375 gives (int) 37.5 = 37, stored as the
                                // string "37".
                                v.put("progress", (int) (percent * 100) + "");
                            }
                        }
                    }
                }

                FileUtils.writeDataFileToFile_fullpath(object.toString(), path_local);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same update for a file whose top level is the array of video entries itself. An entry
     * without "Vid" makes getString throw, and then nothing is written.
     */
    void getData_ZH() {
        String localJson = DataUtils.Datas_getLocal(path_local);
        if (localJson != null) {
            try {
                JSONArray array_content = new JSONArray(localJson);
                JSONObject object_content;
                for (int i = 0; i < array_content.length(); i++) {
                    object_content = array_content.getJSONObject(i);
                    if (object_content.getString("Vid").equals(vid)) {
                        object_content.put("progress", (int) (percent * 100) + "");
                    }
                }
                FileUtils.writeDataFileToFile_fullpath(array_content.toString(), path_local);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
