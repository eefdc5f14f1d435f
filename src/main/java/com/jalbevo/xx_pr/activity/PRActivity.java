/*
 * Shows a book's page images in a pager that can be locked against swiping, and plays one audio
 * file while highlighting the sentence being read. The presenter loads the catalog, then resolves
 * an audio path if there is one, then loads sentence data. onConentData groups the sentences into
 * one page per image and starts continuous reading. A 100 ms countdown timer drives playback: it
 * compares the player's position with each sentence's end time, advances postion up to
 * endPosition, and then either loops back to fdStart in repeat mode or pauses. The fields postion,
 * endPosition, isPause, fdStart, Millis and isPlayFinish are shared state that the playback paths
 * read and rewrite.
 */
package com.jalbevo.xx_pr.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.speechsynthesis.MediaPlayerUtils;
import com.pridero.library2019.views.CustomDialog;
import com.jalbevo.xx_pr.R;
import com.jalbevo.xx_pr.adapter.PrAdapter;
import com.jalbevo.xx_pr.bean.BesePointBean;
import com.jalbevo.xx_pr.bean.MuLuBean;
import com.jalbevo.xx_pr.bean.PointReadBean;
import com.jalbevo.xx_pr.fragment.PrFragment;
import com.jalbevo.xx_pr.mvpview.PointReadBaseView;
import com.jalbevo.xx_pr.presenter.PRPresenter;
import com.jalbevo.xx_pr.utils.Constant;
import com.jalbevo.xx_pr.utils.TimerUtils;
import com.jalbevo.xx_pr.view.MyImageView;
import com.jalbevo.xx_pr.view.NoSwipeViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PRActivity extends BaseActivity implements PointReadBaseView, View.OnClickListener {
    /**
     * Public static list of catalog entries, replaced wholesale by each catalog response; in this
     * class only its first entry is used, to pick the section to load.
     */
    public static List<MuLuBean> navdataBeans = new ArrayList<>();
    private PRPresenter mPresenrer;
    private NoSwipeViewPager Viewpager;
    private String title, bid, nid;
    /**
     * Sentences of the current section in load order; onConentData sets each one's index to its
     * list position and its child to its slot on its page.
     */
    private List<PointReadBean> beans;
    private LinearLayout mFdzt, mZt, mLd, mFd;
    public PrAdapter adapter;
    private LinearLayout mLinearZt, mLinearBf, mPrLlFd;
    private TextView mPrFuExit;
    private String pathMp3;
    MediaPlayerUtils mediaPlayer;
    /**
     * True until the audio has been started with Play; while it is true, setItemPosition starts
     * the file instead of resuming it.
     */
    private boolean isPlayFinish = true;
    /**
     * Index into beans of the sentence being played or highlighted.
     */
    private int postion = 0;
    /**
     * Last sentence index the timer may advance to before it stops or loops; -1 when no run is
     * set.
     */
    private int endPosition = -1;
    private Handler handler = new Handler();
    private TimerUtils countDownTimer;
    /**
     * Timer length in milliseconds: 10000 for a single tapped sentence, 5000 per sentence for
     * continuous reading, or the summed durations of a repeat range.
     */
    private long Millis = 10000;
    private Context mContext;
    private ArrayList<PrFragment> fragments = new ArrayList<>();
    private int uPotion;
    /**
     * -1 when not paused; otherwise the sentence index at which the play/pause button paused, used
     * to resume from there.
     */
    private int isPause = -1;
    /**
     * Repeat state: -1 is off, -2 is waiting for the start sentence, and a value of 0 or more is
     * the start index the timer jumps back to at the end of the range.
     */
    private int fdStart = -1;
    private TextView fdTv, noDataPr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        CustomUtils.setPadMode(this, R.layout.activity_pr, R.layout.activity_pr);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.them_pr));
        mPresenrer = new PRPresenter(mContext);
        mPresenrer.attachView(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        bid = intent.getStringExtra("bid");
        nid = intent.getStringExtra("nid");
        uPotion = intent.getIntExtra("uPotion", 0);
        Constant.yy_xueke = intent.getIntExtra("xueke", 0);
        // Only subject values 0 and 1 set Constant.CID; any other value leaves the previous CID in
        // place.
        if (Constant.yy_xueke == 0) {
            Constant.CID = "kid_yy";
        }
        if (Constant.yy_xueke == 1) {
            Constant.CID = "kid_yw";
        }
        initView();
        // Starts the load chain: onMuluData, then onMp3Path when the entry has audio, then
        // onConentData.
        mPresenrer.getMuLuData(bid, false);
        initMediaPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the presenter's isCheckVip on every resume; its callback onCheckVip does nothing
        // in this class.
        mPresenrer.isCheckVip();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen while audio plays goes through the same toggle as the play/pause
        // button, so isPause keeps the current sentence for resuming later.
        if (mediaPlayer != null) {
            if (mediaPlayer.getIsPlaying())
                mFdzt.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenrer.dettachView();
        // The timer is cancelled before the player is released, because a later tick would read
        // the player's position.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mediaPlayer != null) {
            // Pauses before stopping the player, then releases it.
            if (mediaPlayer.getIsPlaying()) {
                mediaPlayer.Pause();
            }
            mediaPlayer.Stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void initView() {
        ImageView mPrBack = (ImageView) findViewById(R.id.pr_back);
        mPrBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView mPrChose = (ImageView) findViewById(R.id.pr_chose);
        mPrChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets playback and repeat mode before opening the chooser so nothing keeps
                // playing behind it; the result comes back in onActivityResult under request code
                // 257.
                mZt.performClick();
                Intent intent = new Intent(mContext, ChoseActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("uPotion", uPotion);
                startActivityForResult(intent, 257);
            }
        });
        Viewpager = (NoSwipeViewPager) findViewById(R.id.Viewpager);
        mFdzt = (LinearLayout) findViewById(R.id.pr_fdzt);//播放
        mZt = (LinearLayout) findViewById(R.id.pr_zt);//暂停
        mLd = (LinearLayout) findViewById(R.id.pr_ld);//连读
        mFd = (LinearLayout) findViewById(R.id.pr_fd);//复读
        mLinearZt = (LinearLayout) findViewById(R.id.linear_zt);
        mLinearBf = (LinearLayout) findViewById(R.id.linear_bf);
        mPrLlFd = (LinearLayout) findViewById(R.id.pr_ll_fd);
        mPrFuExit = (TextView) findViewById(R.id.pr_fu_exit);
        fdTv = (TextView) findViewById(R.id.fdTv);
        noDataPr = (TextView) findViewById(R.id.noDataPr);
        mPrFuExit.setOnClickListener(this);
        mLd.setOnClickListener(this);
        mZt.setOnClickListener(this);
        mFdzt.setOnClickListener(this);
        mFd.setOnClickListener(this);
        Viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs only while audio plays: it highlights the current sentence's slot on the
                // newly selected page and clears every other page; when setPlayPosition changes
                // pages, the highlight is drawn here.
                if (mediaPlayer == null) {
                    return;
                }
                if (!mediaPlayer.getIsPlaying()) {
                    return;
                }
                for (int i = 0; i < adapter.getCount(); i++) {
                    PrFragment prFragment = (PrFragment) adapter.getItem(i);
                    if (prFragment == null) {
                        continue;
                    }
                    if (i == position) {
                        prFragment.setPosition(beans.get(postion).getChild());
                    } else {
                        prFragment.setPosition(-1);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initMediaPlay() {
        mediaPlayer = new MediaPlayerUtils();
        // Each listener is keyed by a player status code; the one for status 1 starts the timer
        // and seeks to the current sentence's start, so a fresh Play begins at postion rather than
        // at the start of the file.
        mediaPlayer.setStatusChangedListener(1, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils player, int status, Object msg) {
                startCountDown();
                // Clamps postion into 0..beans.size()-1 before beans is read.
                if (postion >= beans.size()) {
                    postion = beans.size() - 1;
                }
                if (postion < 0) {
                    postion = 0;
                }
                mediaPlayer.playSeekTo((int) (beans.get(postion).startTime() * 1000));
            }
        }).setStatusChangedListener(4, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils player, int status, Object msg) {
                //音频播放完毕
                isPlayFinish = true;
                // Hides the control bar, clears all highlights and stops the timer so it cannot
                // advance past the end of the audio.
                mLinearZt.setVisibility(View.GONE);
                clearAllItem();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }).setStatusChangedListener(9, new MediaPlayerUtils.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(MediaPlayerUtils player, int status, Object msg) {

                // Status 9 only stops the timer; the highlights and the control bar stay as they
                // are.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });
    }

    /**
     * Replaces any running timer with a new one of Millis milliseconds ticking every 100 ms; the
     * tick handler steps through the sentences, and the finish handler ends or loops the run if
     * the time budget runs out first.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = TimerUtils.getCountDownTimer();
        countDownTimer.setMillisInFuture(Millis).setCountDownInterval(100)
                .setTickDelegate(new TimerUtils.TickDelegate() {
                    @Override
                    public void onTick(long time) {
                        // The player position is compared in milliseconds against sentence times,
                        // which are stored in seconds and scaled by 1000.
                        float playCurrentSize = mediaPlayer.getPlayCurrentSize();
                        mediaPlayer.getPlaySize();
                        PointReadBean pointReadBean = beans.get(postion);
                        // Holds once the position has reached both times; for a sentence from 2.0
                        // to 3.5 s it fires when the position reaches 3500 ms.
                        if (playCurrentSize >= pointReadBean.startTime() * 1000 && playCurrentSize >= pointReadBean.endTime() * 1000) {
                            // Inside the run it steps to the next sentence and moves the
                            // highlight; the player keeps running, so no seek is needed.
                            if (postion < endPosition) {
                                postion++;
                                setPlayPosition();
                            } else {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                                // At the end of a repeat range, postion returns to fdStart and a
                                // posted setItemPosition resumes and seeks back to that sentence;
                                // otherwise playback pauses and the highlights are cleared.
                                if (fdStart >= 0) {
                                    postion = fdStart;
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setItemPosition();
                                        }
                                    });
                                } else {
                                    mediaPlayer.Pause();
                                    clearAllItem();
                                }
                            }
                        }

                    }
                }).setFinishDelegate(new TimerUtils.FinishDelegate() {
            @Override
            public void onFinish() {
                // Reached when Millis runs out before the tick handler has ended the run; it loops
                // a repeat range or stops, the same way the tick handler does.
                Log.d("test", "onFinish==");
                if (fdStart >= 0) {
                    postion = fdStart;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setItemPosition();
                        }
                    });
                } else {
                    mediaPlayer.Pause();
                    clearAllItem();
                }
            }
        }).start();
    }

    private void clearAllItem() {
        // Clears the highlight on every page for which the adapter returns a fragment.
        for (int i = 0; i < adapter.getCount(); i++) {
            PrFragment prFragment = (PrFragment) adapter.getItem(i);
            if (prFragment == null) continue;
            prFragment.setPosition(-1);
        }
    }

    private void setPlayPosition() {
        // The page index is the sentence's image name read as a decimal number minus one, so img
        // "3" selects page 2; the name must parse as an integer.
        if (postion < beans.size()) {
            //根据图片名称进行跳转不同fragment
            String img = beans.get(postion).getImg();
            int currentItem = Viewpager.getCurrentItem();
            // Moving to another page leaves the highlight to onPageSelected; on the same page the
            // highlight is set directly here.
            if (Integer.parseInt(img) - 1 != currentItem) {
                Viewpager.setCurrentItem(Integer.parseInt(img) - 1, false);
            } else {
                PrFragment prFragment = (PrFragment) adapter.getItem(currentItem);
                if (prFragment == null) {
                    return;
                }
                prFragment.setPosition(beans.get(postion).getChild());
            }
        }
    }

    private void setItemPosition() {
        // Shows the current sentence, then either starts the audio file or resumes it and seeks to
        // the sentence start; the Play branch gets its seek and timer from the status-1 listener,
        // while the resume branch starts the timer itself.
        if (postion < beans.size()) {
            //根据图片名称进行跳转不同fragment
            setPlayPosition();
            if (isPlayFinish && !TextUtils.isEmpty(pathMp3)) {
                //首次播放
                if (mediaPlayer != null) {
                    mediaPlayer.Play(pathMp3);
                }
                isPlayFinish = false;
            } else {
                if (mediaPlayer != null) {//继续播放
                    mediaPlayer.Resume();
                    mediaPlayer.playSeekTo((int) (beans.get(postion).startTime() * 1000));
                    startCountDown();
                }
            }
        }
    }

    @Override
    public void onMuluData(List<MuLuBean> MuLuData) {
        navdataBeans = MuLuData;
        // Only the first catalog entry is loaded; its mp3 field decides whether an audio path is
        // fetched first, and an empty catalog loads nothing.
        if (navdataBeans.size() > 0) {
            nid = navdataBeans.get(0).getD();
            if (TextUtils.isEmpty(navdataBeans.get(0).getMp3())) {
                mPresenrer.getContentData(bid, nid);
            } else {
                mPresenrer.getVoiceAdda(navdataBeans.get(0).getMp3());
            }
        }
    }

    @Override
    public void onMuluFailed() {

    }


    @Override
    public void onConentData(List<PointReadBean> datas, String localPath) {
        this.beans = datas;
        fragments.clear();
        // The LinkedHashMap keeps pages in the order their images first appear; each sentence's
        // child counts the earlier sentences on the same image, so images 1,1,2,1 give children
        // 0,1,0,2.
        Map<String, BesePointBean> mapFilter = new LinkedHashMap<>();
        for (int i = 0; i < datas.size(); i++) {
            PointReadBean PointRead = datas.get(i);
            PointRead.setIndex(i);
            if (mapFilter.containsKey(PointRead.getImg())) {
                BesePointBean PointRead1 = mapFilter.get(PointRead.getImg());
                PointRead.setChild(PointRead1.getLists().size());
                PointRead1.getLists().add(PointRead);
                mapFilter.put(PointRead.getImg(), PointRead1);
            } else {
                PointRead.setChild(0);
                ArrayList<PointReadBean> PointReadBeans = new ArrayList<>();
                PointReadBeans.add(PointRead);
                BesePointBean besePointBean = new BesePointBean();
                besePointBean.setLists(PointReadBeans);
                besePointBean.setKey(PointRead.getImg());
                // Each page's picture is expected at localPath/<img>.jpg.
                besePointBean.setImagePath(localPath + "/" + PointRead.getImg() + ".jpg");
                mapFilter.put(PointRead.getImg(), besePointBean);
            }
        }
        for (String key : mapFilter.keySet()) {
            BesePointBean bean = mapFilter.get(key);
            PrFragment prFragment = PrFragment.newInstance(bean.getLists(), bean.getImagePath());
            fragments.add(prFragment);

        }
        // A fresh adapter is built for each content load; the pager gets it before the fragment
        // list is handed over.
        adapter = new PrAdapter(getSupportFragmentManager());
        Viewpager.setAdapter(adapter);
        adapter.setFragments(fragments);
        // With no sentences, the no-data text replaces the pager and nothing is played.
        if (fragments.size() == 0) {
            noDataPr.setVisibility(View.VISIBLE);
            Viewpager.setVisibility(View.GONE);
            return;
        }
        noDataPr.setVisibility(View.GONE);
        Viewpager.setVisibility(View.VISIBLE);
        // Posted to the handler, this dismisses the loading dialog and taps the continuous-read
        // button, which starts playback from the current page or shows a toast if no audio path is
        // set.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (CustomDialog.isDialogShowing()) {
                    CustomDialog.dismissDialog();
                }
                if (adapter != null) {
                    mLd.performClick();
                }

            }
        });
    }

    @Override
    public void onConentFailed() {
        // Leaves beans as an empty list rather than null, so the size checks in the button
        // handlers and in startLd still work.
        fragments.clear();
        if (beans != null) {
            beans.clear();
        } else {
            beans = new ArrayList<>();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                noDataPr.setVisibility(View.VISIBLE);
                Viewpager.setVisibility(View.GONE);
                if (CustomDialog.isDialogShowing()) {
                    CustomDialog.dismissDialog();
                }
            }
        });
    }

    @Override
    public void onCheckVip() {

    }

    @Override
    public void onMp3Path(String path) {
        Log.d("test", "m=" + path);
        // The path is stored before content is requested, so pathMp3 is already set when
        // onConentData triggers continuous reading.
        pathMp3 = path;
        handler.post(new Runnable() {
            @Override
            public void run() {
                mPresenrer.getContentData(bid, nid);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == mZt) {
            //直接重置
            fdStart = -1;
            isPause = -1;
            // Re-enables the swiping that startLd turned off, and hides the control bar so
            // sentence taps in setSingPositionClick are accepted again.
            Viewpager.setCanSwipe(true);
            mLinearZt.setVisibility(View.GONE);
            clearSetting();
            ImageView imageView = (ImageView) mFdzt.getChildAt(0);
            TextView textView = (TextView) mFdzt.getChildAt(1);
            // The button shows the pause label because, with isPause at -1, its next press pauses.
            textView.setText("暂停");
            imageView.setImageResource(R.drawable.pr_tkw_fuzt);
        } else if (view == mFdzt) {
            ImageView imageView = (ImageView) mFdzt.getChildAt(0);
            TextView textView = (TextView) mFdzt.getChildAt(1);
            // Resuming: setItemPosition continues from postion, which pausing left unchanged.
            if (isPause != -1) {
                textView.setText("暂停");
                imageView.setImageResource(R.drawable.pr_tkw_fuzt);
                isPause = -1;
                setItemPosition();
            } else {
                // Pausing stops the audio and timer, clears the current page's highlight and saves
                // postion, so this button or startLd can resume there.
                textView.setText("播放");
                imageView.setImageResource(R.drawable.pr_tkw_fubf);
                clearSetting();
                isPause = postion;
            }
        } else if (view == mLd) {
            //连读
            if (TextUtils.isEmpty(pathMp3)) {
                ToastUtils.show(mContext, "暂无音频", 1);
                return;
            }
            startLd();
        } else if (view == mFd) {
            //复读
            if (TextUtils.isEmpty(pathMp3)) {
                ToastUtils.show(mContext, "暂无音频", 1);
                return;
            }
            if (beans.size() == 0) {
                return;
            }
            // Entering repeat mode only prompts the user: fdStart -2 makes the next sentence tap
            // in setSingPositionClick record the start instead of playing.
            mPrLlFd.setVisibility(View.VISIBLE);
            fdTv.setText("1.选择一个方框作为复读起始句退出");
            fdStart = -2;
        } else if (view == mPrFuExit) {
            // Leaving repeat mode clears the range; audio already running keeps playing until the
            // timer ends it without looping.
            mPrLlFd.setVisibility(View.GONE);
            fdStart = -1;
            endPosition = -1;
        }
    }

    /**
     * Pauses the player and cancels the timer only if audio is playing; the current page's
     * highlight is cleared either way.
     */
    private void clearSetting() {
        if (mediaPlayer != null) {
            if (mediaPlayer.getIsPlaying()) {
                mediaPlayer.Pause();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }
        if (adapter != null && Viewpager.getCurrentItem() < adapter.getCount()) {
            PrFragment fragment = (PrFragment) adapter.getItem(Viewpager.getCurrentItem());
            if (fragment != null) {
                fragment.setPosition(-1);
            }
        }
    }

    private void startLd() {
        // Does nothing when there are no sentences; otherwise it locks page swiping, slides the
        // control bar up from its own height over 500 ms, and plays from postion to the last
        // sentence.
        if (beans.size() == 0) {
            return;
        }
        Viewpager.setCanSwipe(false);
        mLinearZt.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) mFdzt.getChildAt(0);
        TextView textView = (TextView) mFdzt.getChildAt(1);
        textView.setText("暂停");
        imageView.setImageResource(R.drawable.pr_tkw_fuzt);
        TranslateAnimation topAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0.0f);
        topAnim.setDuration(500);
        mLinearZt.startAnimation(topAnim);
        if (isPause != -1) {//开始暂停播放
            postion = isPause;
            isPause = -1;
        } else {
            // Without a saved pause position, reading starts at the index the current page's
            // fragment reports.
            PrFragment fragment = (PrFragment) adapter.getItem(Viewpager.getCurrentItem());
            postion = fragment.getindex();
        }

        endPosition = beans.size() - 1;
        // A time budget of 5000 ms per sentence, so 20 sentences give 100000 ms.
        Millis = beans.size() * 5000;
        setItemPosition();
    }

    public void setSingPositionClick(int index, int position, MyImageView view) {
        // Handles a tap on sentence index, where position is its slot on its page, in one of three
        // modes: recording a repeat start, recording a repeat end and starting the loop, or
        // playing that single sentence with a 10000 ms cap. Taps are ignored when there is no
        // audio or while the control bar is visible.
        if (TextUtils.isEmpty(pathMp3)) {
            ToastUtils.show(mContext, "暂无音频", 1);
            return;
        }
        if (mLinearZt.getVisibility() == View.VISIBLE) {
            return;
        }
        if (fdStart == -2) {
            fdStart = index;
            fdTv.setText("2.选择一个方框作为复读结束句");
            view.setPosition(position);
            view.postInvalidate();
        } else if (fdStart >= 0) {
            view.setPosition(position);
            view.postInvalidate();
            endPosition = index;
            // A range picked backwards is swapped: start 5 and then a tap on 2 give fdStart 2 and
            // endPosition 5.
            if (endPosition < fdStart) {
                endPosition = fdStart;
                fdStart = index;
            }
            postion = fdStart;
            Log.d("test", "===" + endPosition + "  " + fdStart);
            Millis = caleTime();
            // A zero total falls back to the tapped sentence's own length plus 500 ms.
            if (Millis == 0) {
                Millis = (long) (beans.get(index).endTime() * 1000 - beans.get(index).startTime() * 1000) + 500;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mPrLlFd.setVisibility(View.GONE);
                    mLinearZt.setVisibility(View.VISIBLE);
                    setItemPosition();
                }
            });
        } else {
            // Single play: the run covers only this sentence, so the tick handler pauses once the
            // sentence's end time is reached.
            postion = index;
            endPosition = index;
            Millis = 10000;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setItemPosition();
                }
            });
        }
    }

    private long caleTime() {
        // Sums sentence lengths in milliseconds from fdStart to endPosition inclusive, so lengths
        // of 1.5 s, 2 s and 2.5 s give 6000; a range covering every sentence uses the player's
        // total size instead.
        if (fdStart == 0 && endPosition == beans.size() - 1) {
            return (long) mediaPlayer.getPlaySize();
        } else {
            int count = 0;
            for (int i = fdStart; i <= endPosition; i++) {
                PointReadBean pointReadBean = beans.get(i);
                count += (long) (pointReadBean.endTime() * 1000 - pointReadBean.startTime() * 1000);
            }
            return count;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 257 && resultCode == 514 && data != null) {
            nid = data.getStringExtra("nid");
            uPotion = data.getIntExtra("uPotion", 0);
            // The returned "title" extra is used as the section's audio address; an empty one
            // loads the content without audio.
            String mp3 = data.getStringExtra("title");
            CustomDialog.show(mContext, "加载中", true, null);
            postion = 0;
            // Resets playback state for the new section; clearing pathMp3 makes the read and
            // repeat buttons show a toast until onMp3Path supplies a new path, and isPlayFinish
            // makes the next play start the new file.
            endPosition = 0;
            pathMp3 = "";
            isPlayFinish = true;
            if (fragments != null) {
                //清除
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : fragments) {
                    ft.remove(fragment);
                }
                ft.commit();
                // Runs the removal at once, so the old pages are gone before onConentData installs
                // a new adapter.
                getSupportFragmentManager().executePendingTransactions();
            }
            if (TextUtils.isEmpty(mp3)) {
                mPresenrer.getContentData(bid, nid);
            } else {
                mPresenrer.getVoiceAdda(mp3);
            }
        }
    }
}
