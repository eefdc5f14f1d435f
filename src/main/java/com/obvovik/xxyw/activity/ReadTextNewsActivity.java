/*
 * Shows a lesson text as a list of timed sections synced to an MP3 recitation, with VIP gating, a
 * lesson menu and an entry into recording. onCreate builds the views and popups, reads bid and nid
 * from the Intent, and starts VIP checks and the presenter, which calls back into loadText and
 * initNavDialog. loadText fills the adapter and, if the MP3 is not on disk, downloads it before
 * autoplay or the jump to recording. While playback runs, TimeHandler and TimeHandlerLine each
 * re-post themselves every delayMillis. The first moves the highlighted section forward; the
 * second scrolls long sections line by line. A touch on the list pauses both, and
 * CustomScrollHandler restarts them 2 s later.
 */
package com.obvovik.xxyw.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.DownLoadingView;
import com.google.gson.Gson;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.adapter.MenuAdapter;
import com.obvovik.xxyw.adapter.ReadTextNewAdapter;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import com.obvovik.xxyw.bean.BeanRespCatalogue;
import com.obvovik.xxyw.bean.BeanRespContentmaterial;
import com.obvovik.xxyw.bean.MenuBean;
import com.obvovik.xxyw.contract.ReadTextNewContract;
import com.obvovik.xxyw.presenter.ReadTextNewPresenter;
import com.obvovik.xxyw.utils.Constant;
import com.obvovik.xxyw.utils.ContentCheckUtils;
import com.obvovik.xxyw.utils.DownloadUtil;
import com.obvovik.xxyw.utils.MediaPlayUtils;
import com.obvovik.xxyw.widget.doublecolor.L;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/xxyw/kewennews")
public class ReadTextNewsActivity extends BasePayActivity implements ReadTextNewContract.IView, View.OnClickListener {

    /**
     * Lesson catalogue from initNavDialog; its indices match the menu rows, so a menu click at row
     * i reads the nid of entry i.
     */
    private List<BeanRespCatalogue.Catalogue> data =new ArrayList<>();
    private String bid,nid;
    /**
     * Index of the current nid in the catalogue, set by initNavDialog through the presenter; stays
     * 0 until the catalogue arrives, and is used to mark the selected menu row.
     */
    private int position=0;
    private TextView tvTitle;
    private ReadTextNewAdapter readTextNewAdapter;
    private RecyclerView recyclerView;
    private PopupWindow popupWindow,popupMenu;
    private MenuAdapter menuAdapter;
    private List<MenuBean> listStrings;
    private ReadTextNewContract.IPresenter mPresenter;
    private ImageView ivPlay;
    /**
     * Cleared before leaving for the record or grade screens, so that onDestroy then skips
     * finalizing the shared player and posting the "readTextNews" event.
     */
    private boolean needFinalizeData=true;
    /**
     * Section-highlight loop; its handleMessage re-posts through this field, so replacing the
     * instance after removeCallbacksAndMessages keeps later posts on the new object.
     */
    private TimeHandler handler=new TimeHandler();
    /**
     * Line-scroll loop, replaced the same way as handler whenever playback is reset or the user
     * touches the list.
     */
    private TimeHandlerLine timeHandlerLine=new TimeHandlerLine();
    /**
     * 缓慢滑动用
     */
    private int  gap=2/*需要滑动的行*/,currentLine=gap;/*当前缓慢滑动的行*/
    /**
     * Milliseconds per text line of the current section, computed in scrollToIndexTop; e.g. a
     * section from 10 s to 40 s with 6 lines gives 30000/6 = 5000 ms.
     */
    private float singLineTime/*单行时间（毫秒）*/;
    /**
     * Tick period of both follow loops.
     */
    private int delayMillis=500;/*单行滑动延迟*/
    private CustomScrollHandler customScrollHandler=new CustomScrollHandler();
    /**
     * True in normal line-by-line stepping; CustomScrollHandler sets it false so the next
     * TimeHandlerLine tick does one full re-sync of the scroll position and then sets it back.
     */
    private boolean stopScroll=true;/*是否停止自定义滑动*/
    /**
     * 当前总偏移量
     */
    private int currentScrollY;
    private List<BeanRespContentmaterial.ContentSection> listData;
    private DownLoadingView dlv;
    private AutoPlayHandler autoPlayHandler;
    private String fileName,filePath,mp3Url;
    private File fileMp3;
    /**
     * When true the activity only prepares audio and then goes straight to ReadTextRecordActivity
     * instead of autoplaying.
     */
    private boolean  isRead;
    private CheckVipUtils checkVipUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are added before super.onCreate; the translucent status bar flag is applied
        // only on API 19 and above.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
           getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    super.onCreate(savedInstanceState);
    StatusBarUtil.setTranslucentStatus(this);
    StatusBarUtil.setRootViewFitsSystemWindows(this,false);
    StatusBarUtil.setStatusBarDarkTheme(this,false);
    setContentView(R.layout.activity_read_text_new);
      // The order matters: setTitleLayout creates dlv and the list, setFootLayout creates ivPlay,
      // and initStartWindow creates menuAdapter. initContentDataInformation relies on all three
      // and starts the presenter, and the player listener is wired last.
      setTitleLayout();
      setFootLayout();
      initStartWindow();
      initContentDataInformation();
      initMediaPlayer();
    }

    /**
     * Builds the local MP3 path from bid and nid. When the file already exists, the download view
     * is hidden and mp3Url points at the local file; otherwise mp3Url stays null until loadText's
     * download succeeds.
     */
    private void initContentDataInformation() {
        bid=getIntent().getStringExtra("bid");
        nid=getIntent().getStringExtra("nid");
        isRead=getIntent().getBooleanExtra("IS_READ",false);
        filePath=FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(),"/yuwen/scs/");
        fileName=bid+"_"+nid+".mp3";
        fileMp3 = new File(filePath+fileName);
        if (fileMp3.exists()){
            dlv.setVisibility(View.GONE);
            mp3Url=filePath+fileName;
        }
        // The presenter instance is not kept here; mPresenter is only assigned in setPresenter.
        new ReadTextNewPresenter(this,bid,nid);
        checkVipUtils = new CheckVipUtils(this, "kid_yw");
        // The global VIP check; on a change of Constant.IsVip the content is re-checked and the
        // navigation is requested again with true.
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                if (Constant.IsVip != isVip) {
                    Constant.IsVip = isVip;
                    ContentCheckUtils.check(ReadTextNewsActivity.this, new ContentCheckUtils.ContentCheckCallBack() {
                        @Override
                        public void finish() {
                            mPresenter.requestNavData(true);
                        }
                    });
                }
                // Without global VIP, a second check runs for this book; the id prefix depends on
                // isRead, and bid is appended.
                if (!isVip) {
                    /**
                     * 另一个检查，检查具体课本是否需要付费
                     */
                    String cid = "xx1tkw" + bid;
                    if (isRead){
                        cid="xx1dkw" + bid;
                    }
                    final String finalCid = cid;
                    CheckVipUtils.onCheckVip(ReadTextNewsActivity.this, cid, new CheckVipUtils.CallBack() {
                        @Override
                        public void checkComplete(boolean isVip) {
                            // When this book's result differs from the current flag, it is stored,
                            // the switch-video button is hidden on a grant, and content is
                            // re-checked for this id before refreshing the navigation.
                            if (Constant.IsVip != isVip) {
                                Constants.IsVip = isVip;
                                if (isVip) {
                                    findViewById(R.id.iv_switch_video).setVisibility(View.GONE);
                                }
                                ContentCheckUtils.check(ReadTextNewsActivity.this, finalCid, new ContentCheckUtils.ContentCheckCallBack() {
                                    @Override
                                    public void finish() {
                                        mPresenter.requestNavData(true);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
        // Starts the check; the callbacks above run when it completes, and onActivityResult runs
        // it again after payment results.
        checkVipUtils.checkVip();

    }

    private void setTitleLayout() {
      findViewById(R.id.iv_back).setOnClickListener(this);
      tvTitle = (TextView)findViewById(R.id.tv_title);
      findViewById(R.id.iv_text_list).setOnClickListener(this);
      recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(linearLayoutManager);
      readTextNewAdapter = new ReadTextNewAdapter(this);
      // Keeps currentScrollY in step with every scroll, including the smoothScrollBy calls made by
      // the follow loops.
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
              currentScrollY+=dy;
              super.onScrolled(recyclerView, dx, dy);
          }
      });
      // Returns false so the RecyclerView still scrolls under the finger; the listener only pauses
      // the automatic follow.
      recyclerView.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
              switch (event.getAction()){
                  // ACTION_MOVE has no break and falls into ACTION_UP, so every move event cancels
                  // pending follow work and re-arms the 2000 ms resume. Following therefore
                  // restarts 2 s after the last finger event.
                  case MotionEvent.ACTION_MOVE:
                      /**
                       * 暂停自定义滑动
                       */
                      case MotionEvent.ACTION_UP:
                          stopScroll=true;
                          if (customScrollHandler!=null){
                              customScrollHandler.removeCallbacksAndMessages(null);
                              customScrollHandler=new CustomScrollHandler();
                          }
                          /**
                           * 用户操作
                           */
                          if (customScrollHandler!=null){
                              // Both follow loops are stopped and replaced here;
                              // CustomScrollHandler starts them again after the delay.
                              if (handler!=null){
                                  handler.removeCallbacksAndMessages(null);
                                  handler=new TimeHandler();
                              }
                              if (timeHandlerLine!=null){
                                  timeHandlerLine.removeCallbacksAndMessages(null);
                                  timeHandlerLine=new TimeHandlerLine();
                              }
                              customScrollHandler.sendEmptyMessageDelayed(0,2000);
                          }
                          break;
                      // A new touch only marks stepping mode; the resume is scheduled by MOVE or
                      // UP.
                      case MotionEvent.ACTION_DOWN:
                          stopScroll=true;
                          break;
              }
              return false;
          }
      });
      recyclerView.setAdapter(readTextNewAdapter);
      // A tapped section starts, resumes or seeks playback at that section's start time, read from
      // getTime() in seconds and multiplied by 1000 to get milliseconds.
      readTextNewAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BeanRespContentmaterial.ContentSection>() {
          @Override
          public void onItemClick(int position, BeanRespContentmaterial.ContentSection data) {
              // Status 1 is the state play() treats as not started: playback begins at the tapped
              // section and both follow loops are started.
              if (MediaPlayUtils.getInstance().getCurrentStatus()==1){
                  scrollToIndexTop(position);
                  readTextNewAdapter.setCheckPosition(position);
                  Glide.with(ReadTextNewsActivity.this).load(R.mipmap.new_stop).into(ivPlay);
                  MediaPlayUtils.getInstance().setCurrentStatus(0);
                  MediaPlayUtils.getInstance().play(mp3Url, Float.parseFloat(readTextNewAdapter.getListData().get(position).getTime())*1000);
                  handler.sendEmptyMessage(0);
                  timeHandlerLine.sendEmptyMessage(0);
              }else if (MediaPlayUtils.getInstance().getCurrentStatus()==3){
                  Glide.with(ReadTextNewsActivity.this).load(R.mipmap.new_stop).into(ivPlay);
                  readTextNewAdapter.setCheckPosition(position);
                  scrollToIndexTop(position);
                  MediaPlayUtils.getInstance().resume();
                  MediaPlayUtils.getInstance().seekToTime(Float.parseFloat(readTextNewAdapter.getListData().get(position).getTime())*1000);
              }else {
                  // Otherwise (playing), only the seek and the highlight change.
                  readTextNewAdapter.setCheckPosition(position);
                  MediaPlayUtils.getInstance().seekToTime(Float.parseFloat(readTextNewAdapter.getListData().get(position).getTime())*1000);
                  scrollToIndexTop(position);
              }
          }
      });
      dlv = (DownLoadingView) findViewById(R.id.pridero_dlv);
      // Cancelling the download closes the screen; the download success path checks isFinishing
      // for this case.
      dlv.setCallBack(new DownLoadingView.progressCallBack() {
          @Override
          public void cancelCallBack() {
              finish();
          }
      });
    }

    private void setFootLayout() {
     findViewById(R.id.iv_switch_video).setOnClickListener(this);
     ivPlay = (ImageView)findViewById(R.id.iv_play);
     ivPlay.setOnClickListener(this);
    }

    private void initMediaPlayer() {
      MediaPlayUtils.getInstance().initSet();
      // When the player reports status 4, the button shows play, the status goes back to 1 so the
      // next tap starts from the top, and both follow loops are stopped.
      MediaPlayUtils.getInstance().setStatusChangedListener(4, new MediaPlayUtils.OnStatusChangedListener() {
          @Override
          public void onStatusChanged(MediaPlayUtils utils, int status, Object msg) {
              ivPlay.setImageResource(R.mipmap.new_play);
              MediaPlayUtils.getInstance().setCurrentStatus(1);
              if (handler!=null){
                  handler.removeCallbacksAndMessages(null);
                  handler=new TimeHandler();
              }
              if (timeHandlerLine!=null){
                  timeHandlerLine.removeCallbacksAndMessages(null);
                  timeHandlerLine=new TimeHandlerLine();
              }
          }
      });
      MediaPlayUtils.getInstance().setCurrentStatus(1);
    }

    /**
     * Highlights at most one further section per tick: it compares the start time of the section
     * after the checked one with the current progress. A seek far ahead is therefore caught up one
     * section every 500 ms.
     */
    private class TimeHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            /**
             * 1.获取currentPosition
             * 2.根据listData的time与currentPosition的值的比较来操作文字的色彩变换
             */
            int checkPosition = readTextNewAdapter.getCheckPosition();
            // When not playing (status other than 2), it only re-posts, so the loop keeps running
            // through pauses.
            if (2!=MediaPlayUtils.getInstance().getCurrentStatus()){
                handler.sendEmptyMessageDelayed(0,delayMillis);
                return;
            }
            // The last section has no successor and is never advanced past; a checked position of
            // -1 makes section 0 the first candidate.
            if (checkPosition< readTextNewAdapter.getItemCount()-1){
                checkPosition++;
                int currentPosition = MediaPlayUtils.getInstance().getCurrentProgress();
                float time = Float.parseFloat(readTextNewAdapter.getListData().get(checkPosition).getTime())*1000;
                // e.g. progress 12500 ms against a next section at "12.0" (12000 ms) moves the
                // highlight and scrolls that section to the top.
                if (currentPosition>=time){
                    readTextNewAdapter.setCheckPosition(checkPosition);
                    currentLine=gap;
                    scrollToIndexTop(checkPosition);
                }
            }
            handler.sendEmptyMessageDelayed(0,delayMillis);
        }
    }
    /**
     * Fires 2 s after a touch; it clears stopScroll so TimeHandlerLine does a single re-sync, then
     * restarts both loops.
     */
    private class CustomScrollHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            stopScroll=false;
            handler.sendEmptyMessage(0);
            timeHandlerLine.sendEmptyMessage(0);
        }
    }

    /**
     * 重写该类来实现智能判断文本内容是否超出一屏
     * 超出一屏时自定义逐行滑动，没超出一屏时跳转到段落顶部
     */
    private class TimeHandlerLine extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Waits while nothing is highlighted (-1) or playback is not running (status other
            // than 2).
            int checkPosition = readTextNewAdapter.getCheckPosition();
            if (checkPosition==-1||2!=MediaPlayUtils.getInstance().getCurrentStatus()){
                timeHandlerLine.sendEmptyMessageDelayed(0,delayMillis);
                return;
            }
            /**
             * 列表的可见高度
             */
            int newScreen = recyclerView.getHeight();
            int currentPosition = MediaPlayUtils.getInstance().getCurrentProgress();
            // Re-sync branch after a touch: recompute which line should be reached from elapsed
            // time rather than counting steps.
            if (!stopScroll){
                /**
                 * 判断判断是否超出一屏
                 */
                if (readTextNewAdapter.getLineCount()[checkPosition]*readTextNewAdapter.getLineHeight()>newScreen){
                    /**
                     * 大于一屏
                     * 操作currentLine，进行判断
                     * 从上一屏的最后一个滚到当前屏为止有多少行
                     *
                     */
                    currentLine=0;
                    float time;
                    boolean flag=true;
                    // Counts lines whose start time has passed; e.g. section start 10000 ms,
                    // singLineTime 5000, progress 27000 gives currentLine 4, since 10000+4×5000 =
                    // 30000 exceeds it.
                    while (flag){
                        time=Float.parseFloat(readTextNewAdapter.getListData().get(checkPosition).getTime())*1000+currentLine*singLineTime;
                        if (currentPosition>=time){
                            currentLine++;
                        }else {
                            flag=false;
                        }
                    }
                    L.e(currentLine+"=需要滑动到的行");
                    // Past the second line, the target offset is the lines of all earlier sections
                    // plus currentLine minus gap, times line height. E.g. 20 earlier lines,
                    // currentLine 4, height 40 gives 880 px; with currentScrollY 1000 it scrolls
                    // by -120.
                    if (currentLine>2){
                        /**
                         * 需要滑动到的位置
                         */
                        L.e(checkPosition+"=需要滑动到的段落");
                        int lines=0;
                        for (int i = 0; i < checkPosition; i++) {
                            lines+=readTextNewAdapter.getLineCount()[i];
                        }
                        int contentScrollY = (lines+currentLine-gap)*readTextNewAdapter.getLineHeight();
                        if (currentScrollY>contentScrollY){
                            recyclerView.smoothScrollBy(0,-(currentScrollY-contentScrollY));
                            L.e(-(currentScrollY-contentScrollY)+" = 移动距离");
                        }else {
                            recyclerView.smoothScrollBy(0,contentScrollY-currentScrollY);
                            L.e(contentScrollY-currentScrollY+" = 移动距离");
                        }
                    }else {
                        scrollToIndexTop(readTextNewAdapter.getCheckPosition());
                        L.e("移动到"+readTextNewAdapter.getCheckPosition()+"段");
                    }
                }else {
                    scrollToIndexTop(readTextNewAdapter.getCheckPosition());
                    L.e("移动到"+readTextNewAdapter.getCheckPosition()+"段");
                }
                // One re-sync only; later ticks go through the stepping branch.
                stopScroll=true;
                timeHandlerLine.sendEmptyMessageDelayed(0,delayMillis);
            }else {
                // Stepping branch: only sections taller than the list scroll; shorter ones stay
                // where scrollToIndexTop left them.
                if (readTextNewAdapter.getLineCount()[checkPosition]*readTextNewAdapter.getLineHeight()>newScreen){
                    if (currentPosition>=Float.parseFloat(readTextNewAdapter.getListData().get(checkPosition).getTime())*1000+currentLine*singLineTime){
                        // Stops once another line would scroll past the section's end. E.g. 30
                        // lines of 40 px (1200) in an 800 px list: at currentLine-gap = 11,
                        // 440+800 = 1240 exceeds 1200, so scrolling stops.
                        if ((currentLine-gap)*readTextNewAdapter.getLineHeight()+newScreen>readTextNewAdapter.getLineCount()[checkPosition]*readTextNewAdapter.getLineHeight()){
                            /**
                             * 是否超出了现有的范围，若超出，则不在滑动，否则移动一行
                             */
                            timeHandlerLine.sendEmptyMessageDelayed(0,delayMillis);
                            return;
                        }
                        // Each time the next line's start time passes, the list moves one line
                        // height and the counter advances.
                        currentLine++;
                        recyclerView.smoothScrollBy(0,readTextNewAdapter.getLineHeight());
                    }
                }
                timeHandlerLine.sendEmptyMessageDelayed(0,delayMillis);
            }
        }
    }

    /**
     * 跳转到顶部
     * @param index
     * value：跳转位置
     */
    private void scrollToIndexTop(int index) {
        // Resets the line counter for the new section, scrolls only when the item is not fully
        // visible, and recomputes singLineTime. The condition index+1 > lastItem also scrolls when
        // the index is the last fully visible item.
        currentLine=gap;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int lastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            int firstItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (index+1 > lastItem||index<firstItem) {
                TopSmoothScroller smoothScroller = new TopSmoothScroller(this);
                smoothScroller.setTargetPosition(index);
                linearLayoutManager.startSmoothScroll(smoothScroller);
            }
        }
        // A section's duration runs to the next section's start, or to the player's maximum
        // progress for the last section.
        float start = Float.parseFloat(readTextNewAdapter.getListData().get(index).getTime())*1000;
        float end;
        if (index<readTextNewAdapter.getListData().size()-1){
            end = Float.parseFloat(readTextNewAdapter.getListData().get(index+1).getTime())*1000;
        }else {
            end= MediaPlayUtils.getInstance().getMaxProgress();
        }
        singLineTime=(end-start)/(readTextNewAdapter.getLineCount()[index]);
    }

    /**
     * Smooth scroller that aligns the target item's top with the list's top; -1 equals
     * SNAP_TO_START for the horizontal axis as well.
     */
    public class TopSmoothScroller extends LinearSmoothScroller {
        private TopSmoothScroller(Context context) {
            super(context);
        }
        @Override protected int getVerticalSnapPreference() { return SNAP_TO_START; }
        @Override protected int getHorizontalSnapPreference() { return -1; }
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.iv_back){
            finish();
        }else if (view.getId()==R.id.iv_text_list){
            showTextListDialog();
        }else if (view.getId()==R.id.iv_switch_video){
            // The switch-video button opens the start-reading popup built in initStartWindow.
            popupWindow.showAtLocation((View) findViewById(R.id.rl_all), Gravity.CENTER, 0, 0);
        }else if (view.getId()==R.id.iv_play){
            play();
        }
    }

    /**
     * Toggles playback by player status: 2 pauses, 1 starts from the beginning, 3 resumes; other
     * values do nothing.
     */
    private void play(){
        // Guards the delayed AutoPlayHandler call, which can arrive after the activity has
        // finished.
        if (isFinishing()||isDestroyed()){
            return;
        }
        int currentStatus = MediaPlayUtils.getInstance().getCurrentStatus();
        switch (currentStatus){
            case 2:
                MediaPlayUtils.getInstance().pause();
                ivPlay.setImageResource(R.mipmap.new_play);
                break;
            case 1:
                MediaPlayUtils.getInstance().play(mp3Url);
                Glide.with(this).load(R.mipmap.new_stop).into(ivPlay);
                handler.sendEmptyMessage(0);
                timeHandlerLine.sendEmptyMessage(0);
                scrollToIndexTop(0);
                // Setting -1 after scrolling makes TimeHandler pick section 0 once its start time
                // is reached, and keeps TimeHandlerLine idle until then.
                readTextNewAdapter.setCheckPosition(-1);
                break;
            case 3:
                MediaPlayUtils.getInstance().resume();
                Glide.with(this).load(R.mipmap.new_stop).into(ivPlay);
                break;
        }
    }

    /**
     * Builds two full-screen popups with phone or pad layouts: the start-reading prompt and the
     * lesson menu. Both dismiss on a tap on their background.
     */
    private void initStartWindow() {
      View view = LayoutInflater.from(this).inflate(R.layout.popup_start_read, null);
        if (CustomUtils.isPad(this)){
            view = LayoutInflater.from(this).inflate(R.layout.popup_start_read_pad, null);
        }
      popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
      popupWindow.setOutsideTouchable(false);
      popupWindow.setAnimationStyle(0);
      popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              popupWindow.dismiss();
          }
      });
      view.findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // Cleared first because both branches below finish this activity.
              needFinalizeData=false;
            // The same path is used by loadText as the cache key prefix; an existing file means a
            // finished recording, so the grade screen is opened.
            String outFilePath = FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList()) + "wav/" + bid + "/read" + nid + ".txt";
            File outFile = new File(outFilePath);
            if (outFile.exists()) {
                //跳转到结果页面
                Intent intent = new Intent(ReadTextNewsActivity.this, ReadTextGradeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("outFilePath", outFilePath);
                // The result file holds paths joined by "|", split here into the outPaths list.
                bundle.putStringArrayList("outPaths", new ArrayList<>(Arrays.asList(FileUtils.getStringByPath(outFilePath).split("\\|"))));
                intent.putExtras(bundle);
                intent.putExtra("bid",bid);
                intent.putExtra("nid",nid);
                startActivity(intent);
                finish();
            } else {
                //每次开始录音前修改当前功能状态
                startRecordActivity();
            }
          }
      });
      view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              popupWindow.dismiss();
          }
      });
      // A click listener on the inner panel consumes taps there, so only taps outside it reach the
      // dismissing root listener.
      view.findViewById(R.id.rl_in).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

          }
      });
      View contentView = LayoutInflater.from(this).inflate(R.layout.popup_menu, null);
        if (CustomUtils.isPad(this)){
            contentView = LayoutInflater.from(this).inflate(R.layout.popup_menu_pad, null);
        }
        popupMenu = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupMenu.setOutsideTouchable(false);
        popupMenu.setAnimationStyle(0);
        popupMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupMenu.dismiss();
            }
        });
        // Empty until initNavDialog supplies the catalogue.
        listStrings = new ArrayList<>();
        menuAdapter = new MenuAdapter(this, listStrings, R.layout.popup_menu_item);
        ListView lv = (ListView) contentView.findViewById(R.id.lv_id);
        lv.setAdapter(menuAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Free lessons, or any lesson when Constant.IsVip is set, can be opened; others
                // log an analytics event and show the pay box.
                if (menuAdapter.getItem(i).isFree() || Constant.IsVip) {
                    /**
                     * 免费或者付费级别是vip则可以使用
                     */
                    if (i != menuAdapter.getSelectPosition()) {
                        ivPlay.setImageResource(R.mipmap.new_play);
                        MediaPlayUtils.getInstance().pause();
                        MediaPlayUtils.getInstance().setCurrentStatus(1);
                        if (handler!=null){
                            handler.removeCallbacksAndMessages(null);
                            handler=new TimeHandler();
                        }
                        if (timeHandlerLine!=null){
                            timeHandlerLine.removeCallbacksAndMessages(null);
                            timeHandlerLine=new TimeHandlerLine();
                        }
                        nid =data.get(i).getNid();
                        popupMenu.dismiss();
                        Intent intent = new Intent(ReadTextNewsActivity.this,ReadTextNewsActivity.class);
                        intent.putExtra("bid",bid);
                        intent.putExtra("nid",nid);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(0,0);
                    }
                    return;
                }
                String fuId = CustomUtils.getFu(ReadTextNewsActivity.this, 1, null);
                HashMap<String, Object> map = UMUtils.getMap(new String[]{"describe"}, new String[]{"语文课文-付费窗口"});
                UMUtils.postUMEventTime(ReadTextNewsActivity.this, 0, "tan_chu_fu_fei_chuang_kou", map, 0);
                // The shown pay box is kept so back-key handling and payment results can dismiss
                // it.
                payBoxMenu = PayBoxMenuManager.makeMenu(findViewById(R.id.rl_all), "", fuId, "1.0").show();
                popupMenu.dismiss();
            }
        });
    }

    /**
     * Records the current function in preferences, passes bid, nid and the switch button's
     * visibility, pauses the shared player and closes this screen; callers clear needFinalizeData
     * first.
     */
    private void startRecordActivity() {
     SharePreferenceUtils.setString(getContext(), "FUNCTION_IS_STATUS","readTextRecord");
     Intent intent = new Intent(this,ReadTextRecordActivity.class);
     Bundle bundle = new Bundle();
     bundle.putString("bid",bid);
     bundle.putString("nid",nid);
        intent.putExtra("switchvideo",findViewById(R.id.iv_switch_video).getVisibility());
     intent.putExtras(bundle);
     startActivity(intent);
     MediaPlayUtils.getInstance().pause();
     finish();
    }

    private void showTextListDialog() {
      // Marks the current lesson before showing the menu.
      menuAdapter.setSelectPosition(position);
      if (popupMenu!=null){
          popupMenu.showAtLocation((View) findViewById(R.id.rl_all), Gravity.CENTER, 0, 0);
      }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it closes an open pay box first, otherwise finishes.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (payBoxMenu!=null){
                setPayBoxMenuDismiss();
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadText(List<BeanRespContentmaterial.ContentSection> listData,String mp3Url) {
     if (listData!=null&&listData.size()>0){
         this.listData=listData;
         String cachePath = FileUtils.checkFilePath("/", SdCardInfo.getInstance().getSdCardsList()) + "wav/" + bid + "/read" + nid + ".txt";
         SharePreferenceUtils.setString(this,cachePath+"title",this.listData.get(0).getKw());
         tvTitle.setText(this.listData.get(0).getKw());
         this.listData.remove(0);
         SharePreferenceUtils.setString(this,cachePath+"list",new Gson().toJson(this.listData));
         readTextNewAdapter.setData(this.listData);
         // The mp3Url parameter here is the remote address; the field of the same name is set to
         // the local path once the file is on disk.
         if (!fileMp3.exists()){
             /**
              * 开始下载
              */
             if (TextUtils.isEmpty(mp3Url)){
                 return;
             }
             DownloadUtil.get().download(mp3Url, filePath, fileName, new DownloadUtil.OnDownloadListener() {
                 @Override
                 public void onDownloadSuccess(File file) {
                     // Download callbacks are moved to the UI thread before touching views or
                     // starting activities.
                     runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             ReadTextNewsActivity.this.mp3Url=ReadTextNewsActivity.this.filePath+ReadTextNewsActivity.this.fileName;
                             if (isRead){
                                 // A user who cancelled the download has left; no recording then.
                                 if (isFinishing()||isDestroyed()){
                                     return;
                                 }
                                 needFinalizeData=false;
                                 startRecordActivity();
                             }else {
                                 dlv.setVisibility(View.GONE);
                                 // Autoplay is scheduled once, 200 ms later, even if loadText runs
                                 // again.
                                 if (autoPlayHandler==null){
                                     autoPlayHandler=new AutoPlayHandler();
                                     autoPlayHandler.sendEmptyMessageDelayed(0,200);
                                 }
                             }
                         }
                     });
                 }

                 @Override
                 public void onDownloading(int progress) {
                     dlv.setProgress(progress);
                 }

                 @Override
                 public void onDownloadFailed(Exception e) {
                    // A failed download shows a toast and closes the screen.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(ReadTextNewsActivity.this.getContext(),"数据获取失败",Toast.LENGTH_SHORT);
                            finish();
                        }
                    });
                 }
             });
         }else {
             if (isRead){
                 needFinalizeData=false;
                 startRecordActivity();
             }else {
                 if (autoPlayHandler==null){
                     autoPlayHandler=new AutoPlayHandler();
                     autoPlayHandler.sendEmptyMessageDelayed(0,200);
                 }
             }
         }
     }
    }

    @Override
    public void initNavDialog(List<BeanRespCatalogue.Catalogue> data) {
        this.data.clear();
        this.data.addAll(data);
        listStrings = new ArrayList<>(this.data.size());
        for (BeanRespCatalogue.Catalogue catalogue : this.data) {
            listStrings.add(new MenuBean(catalogue.getName(), catalogue.isFree()));
        }
        menuAdapter.setList(listStrings);
        position = mPresenter.getPositionFromNav(nid);
    }

    /**
     * Delays the first play() call; play() itself rechecks that the activity is still alive.
     */
    private class AutoPlayHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            play();
        }
    }

    @Override
    public void setPresenter(ReadTextNewContract.IPresenter presenter) {
     mPresenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 14) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 15) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            // Inside try because data can be null here, and getIntExtra on a null Intent throws.
            try {
                int huifuST = data.getIntExtra("HuifuST", -1);
                if (huifuST == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode==18){
            if (resultCode==41){
                setPayBoxMenuDismiss();
            }
        }
    }

    /**
     * Clears the reference so onKeyDown finishes on the next back press.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu!=null){
            payBoxMenu.dismiss();
            payBoxMenu=null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayUtils.getInstance().pause();
        ivPlay.setImageResource(R.mipmap.new_play);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (needFinalizeData){
            MediaPlayUtils.getInstance().finalizeData();
            EventBus.getDefault().post("readTextNews");
        }
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        if (timeHandlerLine!=null){
            timeHandlerLine.removeCallbacksAndMessages(null);
        }
        if (customScrollHandler!=null){
            customScrollHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
