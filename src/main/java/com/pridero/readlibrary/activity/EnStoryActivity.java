/*
 * Shows an English story set as pages in a ViewPager, cutting each story's text into screen-sized
 * pages by laying it out in the enTv TextView. onCreate reads the unit id, cid, book name and
 * saved position from the intent, then loads unit data from DataManager; when none comes back at
 * once, EnStoryHandler fetches it again on message 4. initData resolves background image paths,
 * and layoutStory sets one story into enTv and waits for a layout pass. setGlobalLayout then cuts
 * the laid-out lines into ContentBean pages, numbered by a running index across all stories,
 * moving through the stories one after another. After the last story, setBeanData fills the pager
 * and restores the saved position, and onPause either saves progress or deletes the record and
 * posts "kwdw_finish".
 */
package com.pridero.readlibrary.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.readlibrary.R;
import com.pridero.readlibrary.adapter.SelfFragmentAdapter;
import com.pridero.readlibrary.base.BaseActivity;
import com.pridero.readlibrary.bean.DuwuMuluBean;
import com.pridero.readlibrary.bean.EnStoryBean;
import com.pridero.readlibrary.myinterface.TvGlobalLayoutListener;
import com.pridero.readlibrary.utils.ConvertUtils;
import com.pridero.readlibrary.utils.StatusBarCompat;
import com.pridero.readlibrary.utils.StringUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EnStoryActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton top_left;
    private TextView top_center_text;
    private RelativeLayout topText;
    private Context mContext;
    private EnStoryHandler handler;
    private SelfFragmentAdapter adapter;
    private ViewPager enViewPager;
    private List<EnStoryBean.StoryBean> lists=new ArrayList<>();
    private int bid;
    private String cid;
    private EnStoryBean bean;
    private EnStoryBean.StoryBean storyBean;
    /**
     * Fraction of all pages reached, page index divided by total pages; 0 means no progress, and
     * onPause chooses between saving and deleting on it.
     */
    private float processValue = 0;

    /**
     * Pager position (one story per item) and page within that story; both are restored from saved
     * progress by getProess.
     */
    private int vpCurr = 0;
    private int vpChildCurr = 0;
    private TextView indexEnStory, enTv;
    private boolean isPad;
    private Display display;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        display = getWindowManager().getDefaultDisplay();
        mContext=this;
        visHeight = UIUtils.dp2px(mContext,260);
        handler=new EnStoryHandler(this);
        appendMainBody(this,R.layout.activity_enstory);
        if(CustomUtils.isPad(this)){
            isPad = true;
        }else {
            isPad = false;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
        // bid stays 0 when unitId is absent; a non-numeric value makes parseInt throw.
        if(!StringUtil.isEmpty(getIntent().getStringExtra("unitId"))){
            bid = Integer.parseInt(getIntent().getStringExtra("unitId"));
        }
        cid = getIntent().getStringExtra("cid");
        String canList=getIntent().getStringExtra("canList");
        if(!TextUtils.isEmpty(canList)){
            muluChild= DuwuMuluBean.jsonObjChild(canList);
            // getProess reads the first two entries as pager position and page within the story.
            getProess(ConvertUtils.getCJProess(muluChild));
        }
        bookName=getIntent().getStringExtra("bookName");
        String data=DataManager.getInstance().getUnitData(1,cid,bid,handler);
        if(!StringUtil.isEmpty(data)){
            initData(data);
        }
    }
    private DuwuMuluBean.DuwuMuluChild muluChild;
    private String bookName;
    private void initView() {
        top_left= (ImageButton) findViewById(R.id.top_left);
        top_left.setOnClickListener(this);
        top_center_text= (TextView) findViewById(R.id.top_center_text);
        top_center_text.setVisibility(View.GONE);
        indexEnStory = (TextView) findViewById(R.id.indexEnStory);
        indexEnStory.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/bookos.ttf"));
        topText= (RelativeLayout) findViewById(R.id.topText);
        StatusBarCompat.setPaingTop(this, topText);
        enViewPager = (ViewPager) findViewById(R.id.enViewPager);
        adapter = new SelfFragmentAdapter(getSupportFragmentManager(), lists, 3);
        enViewPager.setAdapter(adapter);
        enViewPager.addOnPageChangeListener(pageChangeListener);
        enTv = (TextView) findViewById(R.id.enTv);
        int systemvisHeight = (int) (StatusBarCompat.getStatusBarHeight(mContext) + getResources().getDimension(R.dimen.dime369));
        // enTv height is the display height minus the status bar and a fixed dimension; it decides
        // how many lines fit on a page.
        visHeight = display.getHeight() - systemvisHeight;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, visHeight);
        enTv.setLayoutParams(params);
        if(isPad){
            enTv.setTextSize(30);
        }
    }

    private void initData(String data) {
        EnStoryBean bean=EnStoryBean.jsonObjectNo(data);
        if(bean==null){
            return;
        }
        if(bean.getData()==null){
            return;
        }
        bean.setTitle(bookName);
        this.bean=bean;
        for(int i=0;i<bean.getData().size();i++){
            EnStoryBean.StoryBean current=bean.getData().get(i);
            current.setAddr(bean.getAddress());
            String bgUrl=bean.getAddress()+current.getBgPicture()+".jpg";
            // Uses the .jpg file when it exists, otherwise the .png path, without checking that
            // the .png exists.
            if(!new File(bgUrl).exists()){
                bgUrl=bean.getAddress()+current.getBgPicture()+".png";
            }
            current.setBgPicture(bgUrl);
        }
        if (bean.getData().size() > 0) {
            layoutStory(0);
        }
    }

    private void layoutStory(final int sizeNumber) {
        EnStoryBean.StoryBean current = bean.getData().get(sizeNumber);
        // Each "..." becomes a single character while measuring; setGlobalLayout puts the three
        // dots back into every page.
        enTv.setText(current.getContent().replace("...", "\u3276"));
        // enTv has a fixed height, so setText alone asks for no new layout pass once it is laid out.
        enTv.requestLayout();
        // The listener removes itself so it fires once per story, after layout, when getLayout and
        // getLineCount are valid.
        enTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                enTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (layoutListener != null) {
                    layoutListener.onGlobalLayout(sizeNumber, null);
                }
            }
        });
    }

    private TvGlobalLayoutListener layoutListener = new TvGlobalLayoutListener() {
        @Override
        public void onGlobalLayout(int sizeNumber, List<EnStoryBean.StoryBean.ContentBean> list) {
            int lineHeight = enTv.getLineHeight();
            // One line fewer than fits: a 600px view with 40px lines fits 15, so 14 is used.
            int VisibleLineCount = (enTv.getHeight() / lineHeight) - 1;
            contentBeans.clear();
            // The first story gets a leading title page with index 0, which setBottomIndex shows
            // as an empty label with zero progress.
            if(sizeNumber==0){
                EnStoryBean.StoryBean.ContentBean one=new EnStoryBean.StoryBean.ContentBean();
                one.setOriginal(bookName);
                one.setIndex(0);
                contentBeans.add(one);
            }

            startIndex = 0;
            setGlobalLayout(VisibleLineCount, sizeNumber);
        }
    };
    /**
     * startIndex is the enTv line where the next page begins; index is the running page number
     * across all stories and ends as the total page count.
     */
    int startIndex = 0;
    int index = 1;//一共的排序
    private void setGlobalLayout(final int VisibleLineCount, final int sizeNumber) {
        // Each page step is posted to the handler, so pages are cut one per message instead of in
        // one nested call chain.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (startIndex == 0) {
                    // A story's own index is the number of its first text page.
                    bean.getData().get(sizeNumber).setIndex(index);
                }


                if (startIndex < enTv.getLineCount()) {
                    int tempStartIndex=startIndex+VisibleLineCount;
                    int startPo = enTv.getLayout().getLineStart(startIndex);

                    if (tempStartIndex > (enTv.getLineCount() - 1)) {
                        tempStartIndex = enTv.getLineCount() - 1;
                    }
                    int endPo = enTv.getLayout().getLineEnd(tempStartIndex);
                    // Set once, from the first page measured: the average characters per line,
                    // capped at 30, so 700 characters over 14 lines gives 50 and is capped at 30.
                    if(numChar==0){
                        numChar=(endPo-startPo)/VisibleLineCount;
                        if(numChar>30){
                            numChar=30;
                        }
                    }
                    CharSequence tee = enTv.getText().subSequence(startPo, endPo);
                    startIndex = tempStartIndex + 1;

                    EnStoryBean.StoryBean.ContentBean cb = new EnStoryBean.StoryBean.ContentBean();
                    cb.setOriginal(tee.toString().replace("\u3276","..."));
                    cb.setIndex(index);
                    contentBeans.add(cb);


                    if (tempStartIndex < (enTv.getLineCount()-1)) {
                        index++;
                        setGlobalLayout(VisibleLineCount, sizeNumber);
                    } else {
                        // A final page shorter than numChar is joined onto the previous page, and
                        // its page number is given back.
                        if(VisibleLineCount>1&&contentBeans.size()>1&&tee.length()<numChar){
                            contentBeans.remove(cb);
                            index--;
                            EnStoryBean.StoryBean.ContentBean lastBean=contentBeans.get(contentBeans.size()-1);
                            lastBean.setOriginal(lastBean.getOriginal()+cb.getOriginal());
                        }
                        // A copy of contentBeans is attached only if the story has no pages
                        // yet; a list already set is kept.
                        if (bean.getData().get(sizeNumber).getBeans()==null){
                            bean.getData().get(sizeNumber).setBeans(new ArrayList<>(contentBeans));
                        }
                        // The next story is marked and laid out here; setBeanData fills the pager
                        // once numberIndex reaches the story count.
                        numberIndex=sizeNumber+1;
                        if (numberIndex < bean.getData().size()) {
                            index++;
                            layoutStory(numberIndex);
                        }
                        setBeanData();
                    }
                }
            }
        });
    }

    int numberIndex;
    /**
     * Acts only after every story is paginated; the final index becomes the total page count used
     * by every progress figure.
     */
    private void setBeanData() {

        if (numberIndex>=bean.getData().size()){
            if (bean!=null){
                bean.setAllIndex(index);
                top_center_text.setText(bean.getTitle());
                if( bean.getData().size()>0){
                    storyBean = bean.getData().get(0);
                    setTopColor();
                }
                lists.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                enViewPager.setCurrentItem(vpCurr);
                if (vpChildCurr > 0 && bean.getData().size()>vpCurr&&bean.getData().get(vpCurr).getBeans().size()>vpChildCurr){
                    indexEnStory.setText(vpChildCurr+"/"+bean.getAllIndex());
                    // Progress is that page's index over the total: page index 12 of 48 gives
                    // 0.25.
                    processValue = (bean.getData().get(vpCurr).getBeans().get(vpChildCurr).getIndex())/(bean.getAllIndex()/1.0f);
                }else {
                    indexEnStory.setText("");
                    processValue =(0)/(bean.getAllIndex()/1.0f);
                }
            }
        }
    }

    /**
     * viewpager翻页时更新当前位置、页码和顶部颜色
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            vpCurr = position;
            // lists holds the stories in data order, so the position maps straight to a story, and
            // the label shows the story's first page number.
            storyBean = lists.get(position);
            setBottomIndex(storyBean.getIndex());
            setTopColor();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_left) {
            finish();
        }
    }
    /**
     * Holds the activity weakly and ignores messages once it is gone; message 4 reloads the unit
     * data and paginates it.
     */
    class EnStoryHandler extends Handler {
        WeakReference<EnStoryActivity> weakReference;
        public EnStoryHandler(EnStoryActivity enStoryActivity) {
            this.weakReference = new WeakReference<EnStoryActivity>(enStoryActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() != null) {
                switch (msg.what) {
                    case 4:
                        String data = DataManager.getInstance().getUnitData(1, cid, bid, handler);
                        initData(data);
                        break;
                }
            }
        }
    }

    /**
     * Index 5 with 20 pages in all shows "5/20" and sets progress to 0.25.
     */
    public void setBottomIndex(int index) {
        if(index==0){
            indexEnStory.setText("");
            processValue = 0;
        }else{
            indexEnStory.setText(index + "/" + bean.getAllIndex());
            processValue = (float)index/(bean.getAllIndex()/1.0f);
        }
    }

    /**
     * Lets other code report the page within the current story, which onPause saves.
     */
    public void setChildVpCurr(int vpChildCurr) {
        this.vpChildCurr = vpChildCurr;
    }

    private void setTopColor() {
        if (storyBean != null) {
            // parseColor throws IllegalArgumentException for color text it cannot parse.
            top_left.setColorFilter(Color.parseColor(storyBean.getTextColor()));
            top_center_text.setTextColor(Color.parseColor(storyBean.getTextColor()));
            indexEnStory.setTextColor(Color.parseColor(storyBean.getTextColor()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Positive progress is saved with both positions; otherwise this item's record is deleted,
        // and only a successful delete posts "kwdw_finish" so DwRecordActivity reloads.
        if(processValue>0){
            ConvertUtils.saveCJProess(muluChild, vpCurr, vpChildCurr, processValue);
        }else {
            if (muluChild != null && ConvertUtils.deleteChengjiCidUid("kwdw"+muluChild.getGrade()+ConvertUtils.key,muluChild.getId(), 0)) {
                EventBus.getDefault().post("kwdw_finish");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void getProess(int[] ints) {
        vpCurr = ints[0];
        vpChildCurr = ints[1];
    }
    public int getVpChildCurr() {
        return vpChildCurr;
    }
    public int visHeight;
    List<EnStoryBean.StoryBean.ContentBean>contentBeans=new ArrayList<>();
    /**
     * Characters-per-line limit for a short final page; 0 until the first page is measured, and
     * kept for all later stories.
     */
    int numChar=0;
}
