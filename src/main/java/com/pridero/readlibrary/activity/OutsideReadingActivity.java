/*
 * Shows one story text as a paged reader with a chapter drawer. onCreate sets reader layout in
 * TxtConfig, reads the unit id, cid and title from the intent, and asks DataManager for the unit
 * data. initData parses that JSON, applies the story's colours, builds the .txt path and calls
 * loadFile. After a 300 ms delay, loadFile hands the text to TxtReaderView, and initWhenLoadDone
 * fills the drawer with chapter titles. finish and onDestroy both call exist, which saves the
 * reading position and releases the reader and the shared Handler once.
 */
package com.pridero.readlibrary.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bifan.txtreaderlib.bean.TxtMsg;
import com.bifan.txtreaderlib.interfaces.IChapter;
import com.bifan.txtreaderlib.interfaces.ILoadListener;
import com.bifan.txtreaderlib.interfaces.IPageChangeListener;
import com.bifan.txtreaderlib.interfaces.IPageEdgeListener;
import com.bifan.txtreaderlib.main.TxtConfig;
import com.bifan.txtreaderlib.main.TxtReaderView;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.readlibrary.R;
import com.pridero.readlibrary.adapter.MenuModernAdapter;
import com.pridero.readlibrary.base.BaseActivity;
import com.pridero.orallanguagelibrary.base.OnItemClickListener;
import com.pridero.readlibrary.bean.EnStoryBean;
import com.pridero.readlibrary.utils.StatusBarCompat;
import com.pridero.readlibrary.utils.StringUtil;

import java.io.File;

public class OutsideReadingActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener<String> {
    private TxtReaderView mTxtReaderView;
    private TextView progressShow;
    private RelativeLayout top;
    private ImageButton top_left;
    private TextView top_center_text;
    private ImageButton top_right_icon;
    private LinearLayout meunRight;
    public DrawerLayout drawerLayout;
    private TextView muneTitle;
    public RecyclerView muneRecyclerView;
    public MenuModernAdapter adapter;
    private ImageView muneGuanBi;
    /**
     * Set in onCreate before initMsg runs, so initMsg can choose tablet or phone side padding from
     * it.
     */
    private boolean isPad;
    private EnStoryBean.StoryBean storyBean;
    /**
     * Shared by loadFile, getUnitData and exist; exist clears its queue and then sets it to null.
     */
    private Handler mHandler = new Handler();
    /**
     * When null, the file at FilePath is loaded; otherwise this text is loaded directly. exist
     * resets it to null.
     */
    protected String ContentStr = null;
    protected String FilePath = null;
    protected String FileName = null;
    /**
     * Set by exist so teardown runs once and late load callbacks from loadOurFile are ignored.
     */
    protected boolean hasExisted = false;
    private int bid;
    private Context mContext;
    private String cid;
    private String bookName;//标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first because initMsg and initView read mContext.
        mContext=this;
        appendMainBody(this, R.layout.activity_outsid_read);
        if (CustomUtils.isPad(this)) {
            isPad = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            isPad = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initMsg();
        initView();
        // bid stays 0 when no unitId is passed; a non-numeric unitId makes parseInt throw
        // NumberFormatException.
        if (!StringUtil.isEmpty(getIntent().getStringExtra("unitId")))
            bid = Integer.parseInt(getIntent().getStringExtra("unitId"));
        cid = getIntent().getStringExtra("cid");
        bookName=getIntent().getStringExtra("bookName");
      // TxtConfig is set through static fields, so the pinyin flag and the spacing below stay set
      // for later readers in the same process.
      TxtConfig.isShowPinyin=getIntent().getBooleanExtra("isPingyin",false);
        if(TxtConfig.isShowPinyin){
          TxtConfig.saveTextColorPinyin(this,Color.parseColor("#a0a0a0"));
            TxtConfig.Page_LinePadding=50;
            TxtConfig.Letter_Spacing=0.3f;
        }
        String s = DataManager.getInstance().getUnitData(1,cid, bid, mHandler);
        // An empty result means nothing is loaded and no progress listener is set, so the page
        // stays blank.
        if (!StringUtil.isEmpty(s)) {
            initData(s);
            setPageChangeListener();
        }
    }

    private void initView() {
        mTxtReaderView = findViewById(R.id.txtReaderView);
        progressShow = findViewById(R.id.progressShow);
        top_left = findViewById(R.id.top_left);
        top_right_icon = findViewById(R.id.top_right_icon);
        top_left.setOnClickListener(this);
        top_right_icon.setOnClickListener(this);
        top_right_icon.setImageResource(R.mipmap.top_right);
        top_center_text = findViewById(R.id.top_center_text);
        top = findViewById(R.id.top);
        StatusBarCompat.setPaingTop(this, top);
        meunRight = findViewById(R.id.meunRight);
        StatusBarCompat.setPaingTop(this, meunRight);
        drawerLayout = findViewById(R.id.drawerLayout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(0x00ffffff);
        muneTitle = findViewById(R.id.muneTitle);
        muneGuanBi = findViewById(R.id.muneGuanBi);
        muneGuanBi.setOnClickListener(this);
        muneRecyclerView = findViewById(R.id.muneRecyclerView);
        adapter = new MenuModernAdapter();
        muneRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        muneRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    private void initData(String result) {
        EnStoryBean enStoryBean = EnStoryBean.jsonModern(result);
        // Only the first story entry is used.
        if (enStoryBean != null && enStoryBean.getData().size() > 0) {
            storyBean = enStoryBean.getData().get(0);
            // The reader path joins the address, the content name and ".txt"; address "/data/x/"
            // with content "s1" gives "/data/x/s1.txt".
            storyBean.setContent(enStoryBean.getAddress() + storyBean.getContent() + ".txt");
            enStoryBean.setTitle(bookName);
            muneTitle.setText(bookName);
            top_center_text.setText(bookName);
            // Color.parseColor throws IllegalArgumentException if the bean's colour string cannot
            // be parsed.
            top_center_text.setTextColor(Color.parseColor(storyBean.getTextColor()));
            top_left.setColorFilter(Color.parseColor(storyBean.getTextColor()));
            top_right_icon.setColorFilter(Color.parseColor(storyBean.getTextColor()));
            TxtConfig.saveTextColor(this, Color.parseColor(storyBean.getTextColor()));
            TxtConfig.saveBackgroundColor(this, Color.parseColor(storyBean.getBgColor()));
            this.FilePath = storyBean.getContent();
            loadFile();
        }

    }

    protected void loadFile() {
        TxtConfig.savePageSwitchDuration(this, 400);
        if(ContentStr==null){
            // With no direct text, a missing file shows a toast and stops before anything is
            // posted.
            if (StringUtil.isEmpty(FilePath) || !new File(FilePath).exists()) {
                ToastUtils.show(mContext, "文件不存在", Toast.LENGTH_LONG);
                return;
            }
        }
        // The load waits 300 ms on mHandler; exist clears this queue, which cancels a load still
        // waiting.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(ContentStr==null){
                    loadOurFile();
                }else
                    loadStr();
            }
        }, 300);

    }

    protected void loadOurFile() {
        mTxtReaderView.loadTxtFile(FilePath, new ILoadListener() {
            @Override
            public void onSuccess() {
                // Once exist has run, the reader may already be cleared, so success and failure
                // after teardown are dropped.
                if (!hasExisted) {
                    onLoadDataSuccess();
                }
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onFail(final TxtMsg txtMsg) {
                if (!hasExisted) {
                    // The failure toast is posted to the UI thread before it is shown.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onLoadDataFail(txtMsg);
                        }
                    });

                }
            }
        });
    }

    protected void onLoadDataFail(TxtMsg txtMsg) {
        ToastUtils.show(mContext, txtMsg + "", Toast.LENGTH_LONG);
    }

    protected void onLoadDataSuccess() {
        // Keeps a FileName already set and only fills it in from the reader's file info when it is
        // empty.
        if (StringUtil.isEmpty(FileName))
            FileName = mTxtReaderView.getTxtReaderContext().getFileMsg().FileName;
        initWhenLoadDone();
    }

    private void loadStr() {
        String bookPath = ContentStr;
        mTxtReaderView.loadText(bookPath, new ILoadListener() {
            @Override
            public void onSuccess() {
                initWhenLoadDone();
            }

            @Override
            public void onFail(final TxtMsg txtMsg) {
                ToastUtils.show(mContext, txtMsg + "", Toast.LENGTH_LONG);
            }

            @Override
            public void onMessage(String msg) {

            }
        });

    }

    /**
     * 文件解析完成后回调
     */
    protected void initWhenLoadDone() {
        if (mTxtReaderView.getTxtReaderContext().getFileMsg() != null)
            FileName = mTxtReaderView.getTxtReaderContext().getFileMsg().FileName;
        // Each chapter title becomes one drawer row, so row position matches chapter index for the
        // item click handler.
        if (mTxtReaderView.getChapters() != null && mTxtReaderView.getChapters().size() > 0) {
            for (IChapter c : mTxtReaderView.getChapters()) {
                adapter.add(c.getTitle());
            }
            adapter.setIndex(mTxtReaderView.getTxtReaderContext().getParagraphData().getCharNum());
            adapter.notifyDataSetChanged();
        } else {
            // A placeholder row keeps the drawer from being empty; its click does nothing because
            // the chapter-list guard fails.
            adapter.add("无章节");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置翻页进度与首末页监听
     */
    protected void setPageChangeListener() {
        mTxtReaderView.setPageChangeListener(new IPageChangeListener() {

            @Override
            public void onCurrentPage(float progress) {
                // Cuts the progress to one decimal place: 0.12345 becomes int 123, then 12.3 and
                // "12.3%".
                progressShow.setText(((int) (progress * 1000)) / 10f + "%");
                mTxtReaderView.getCurrentChapter();
            }
        });
        mTxtReaderView.setOnPageEdgeListener(new IPageEdgeListener() {
            @Override
            public void onCurrentFirstPage() {

            }

            @Override
            public void onCurrentLastPage() {
                // Set explicitly on the last page so the label reads exactly 100% even when the
                // float progress falls short.
                progressShow.setText("100%");
            }
        });
    }

    private void initMsg() {
        TxtConfig.saveIsOnVerticalPageMode(OutsideReadingActivity.this, false);
        TxtConfig.saveIsShowSpecialChar(this, false);
        //关闭笔记提示图标
        TxtConfig.saveIsShowNote(this, false);
        // 关闭长按选中效果
        TxtConfig.saveCanPressSelect(this, false);
        // Text size is stored in pixels converted from 20 dp.
        TxtConfig.saveTextSize(this, UIUtils.dip2px(mContext,20));
        TxtConfig.MIN_TEXT_SIZE=0;
        // Top padding is the header height plus the status bar height, so the first line starts
        // below the top bar that setPaingTop moved down.
        TxtConfig.Page_PaddingTop = (int) mContext.getResources().getDimension(R.dimen.dime50)+ StatusBarCompat.getStatusBarHeight(mContext);
        // Tablets get dime145 side padding and phones get dime20.
        if (isPad) {
            TxtConfig.Page_PaddingLeft = (int) mContext.getResources().getDimension(R.dimen.dime145);
            TxtConfig.Page_PaddingRight = (int) mContext.getResources().getDimension(R.dimen.dime145);
        } else {
            TxtConfig.Page_PaddingLeft = (int) mContext.getResources().getDimension(R.dimen.dime20);
            TxtConfig.Page_PaddingRight = (int) mContext.getResources().getDimension(R.dimen.dime20);
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.muneGuanBi) {
            // Gravity 5 is Gravity.RIGHT, the side the menu drawer is on.
            drawerLayout.closeDrawer(5);
        } else if (i == R.id.top_right_icon) {
            // Before the drawer opens, the current chapter's index is marked in the adapter so the
            // open row is highlighted.
            IChapter currentChapter = mTxtReaderView.getCurrentChapter();
            if(currentChapter!=null){
                adapter.setIndex(currentChapter.getIndex());
                adapter.notifyDataSetChanged();
            }
            // The drawer is locked closed in initView, so this button is the only way to open it.
            drawerLayout.openDrawer(5);
        } else if (i == R.id.top_left) {
            finish();
        }
    }

    @Override
    public void onClick(String name, View view, int position) {
        drawerLayout.closeDrawer(5);
        // The position must be inside the chapter list; the reader then jumps to that chapter's
        // first paragraph at character 0.
        if(mTxtReaderView.getChapters()!=null && position<mTxtReaderView.getChapters().size()){
            IChapter chapter = mTxtReaderView.getChapters().get(position);
            mTxtReaderView.loadFromProgress(chapter.getStartParagraphIndex(),0);
        }
    }

    /**
     * Saves progress right away, then releases the reader 300 ms later. The flag keeps a second
     * call, such as finish followed by onDestroy, from running teardown again.
     */
    protected void exist() {
        if (!hasExisted) {
            ContentStr = null;
            hasExisted = true;
            if (mTxtReaderView != null)
                mTxtReaderView.saveCurrentProgress();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mTxtReaderView != null) {
                        // Clears the reader's loaded text, then drops the view reference so late
                        // callbacks find null.
                        mTxtReaderView.getTxtReaderContext().Clear();
                        mTxtReaderView = null;
                    }
                    if (mHandler != null) {
                        // Removes any pending runnables, including a delayed load, before the
                        // handler is set to null.
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler = null;
                    }
                    if(drawerLayout.isDrawerOpen(5))
                        drawerLayout.closeDrawer(5);
                }
            }, 300);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // exist has usually already run from finish, so this call normally does nothing.
        exist();
    }

    /**
     * 按下手机物理退出键退出阅读页面
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes the activity already; calling finish again is
        // harmless because exist runs only once.
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        exist();
    }
}
