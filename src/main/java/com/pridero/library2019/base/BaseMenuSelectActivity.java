/*
 * Shows a horizontal card gallery of the courses in the same category as the launching course id,
 * on top of a pull-down layout, but only when Constants.isOpenSelectBook is on.
 * initMenuSelectSetting reads the cid and checks a shared-preference marker to tell a return from
 * the directory page apart from a fresh entry. It then fills the adapter through addCourseListData
 * and wires the touch, click and pager listeners. Every card change, whether from the pager, a tap
 * or a swipe on the mask, goes through scrollToPositionItem, which updates the checked card and
 * startCid and crossfades two background images. openDirWin saves preferences, maps the course id
 * to a launch type, starts that page or hands off to startWebActivityInterface, and then finishes
 * the activity.
 */
package com.pridero.library2019.base;

import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.library2019.R;
import com.pridero.library2019.adapter.BaseRecyclerAdapter;
import com.pridero.library2019.adapter.MenuSelectCourseAdapter;
import com.pridero.library2019.bean.MenuItem;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.CardScaleHelper;
import com.pridero.library2019.views.MyPullDownLayout;
import com.pridero.library2019.views.RecycleViewHorizontalGallery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BaseMenuSelectActivity extends BasePayActivity {

    /**
     * cid is the course id the picker is keyed to. keyString is the category key that
     * addCourseListData picks, and openDirWin reuses it as the prefix of the "<key>_startInfo"
     * preference.
     */
    private String cid,keyString;

    /**
     * The two masks overlap to make a crossfade: maskView shows the current background and fades
     * out, while maskView2 is loaded with the new background and fades in.
     */
    private ImageView maskView,maskView2;
    /**
     * The card gallery; helper pages it once addCourseListData has attached it.
     */
    private RecycleViewHorizontalGallery recyclerView;
    /**
     * Set on each card change and passed to openDirWin by the start button. While it is still
     * empty, openDirWin falls back to the adapter's checked card.
     */
    private String startCid; //启动课程id

    private MyPullDownLayout myPullDownLayout;
    private View startView;

    /**
     * X of the last ACTION_DOWN on maskView, compared on up or cancel to choose the swipe
     * direction.
     */
    private float downX;

    /**
     * Set when the "start_startInfo" preference holds "fromPager", which openDirWin writes just
     * before leaving.
     */
    private boolean fromMenu = false; //是否由目录界面返回
    /**
     * The pager callback clears this on its next call, so only that one callback is skipped.
     */
    private boolean atTheSameTime = false; //点击或遮罩滑动时，跳过一次卡片滑动回调

    /**
     * Created only in addCourseListData for a matched category; it stays null when no category
     * matches.
     */
    private CardScaleHelper helper;
    private MenuSelectCourseAdapter adapter;
    private String versionCod;
    /**
     * Static, so the value is shared by all instances and outlives a recreated activity in the
     * same process. Zero means the start view has not been measured yet.
     */
    public static int startViewMarginTop;

    /**
     * isHidItem checks these exact comma-separated ids, and only against rows read from the asset
     * JSON; the hard-coded items are never filtered.
     */
    private String zxxHid = "dc27,dc11,4001,4006";  //监管状态下隐藏的课程

    /**
     * Callback for course ids that map to a web type. It receives the id, the app version name and
     * the type string ("web1", "tl1", "dc1" or "xgn1").
     */
    public interface StartWebActivityInterface {
        void startWebActivity(String kechengId, String versionCode, String type);
    }

    /**
     * Set by a subclass. While it is null, web-type ids launch nothing, but openDirWin still
     * finishes the activity.
     */
    protected StartWebActivityInterface startWebActivityInterface;

    /**
     * Must run after the content view is set, because it looks up views by id;
     * onConfigurationChanged runs it again. The intent extras "cid" and then "Cid" are read only
     * while the field is empty, so a rerun keeps the cid already chosen. With the feature flag
     * off, it only locks the pull-down.
     */
    protected void initMenuSelectSetting() {
         myPullDownLayout = findViewById(R.id.rl_all);
        if(!Constants.isOpenSelectBook){
            if(myPullDownLayout!=null)
            myPullDownLayout.setNoScroll(true);
            return;
        }
        if (TextUtils.isEmpty(cid)){
            cid = getIntent().getStringExtra("cid");
            if (TextUtils.isEmpty(cid)){
                cid = getIntent().getStringExtra("Cid");
            }
        }

        // One-shot marker: openDirWin writes "fromPager", and it is cleared here, so only the next
        // entry is treated as a return from the directory page.
        String startInfo = SharePreferenceUtils.getString(this,"start_startInfo","");
        startView = findViewById(R.id.linear_start);
        //目录界面返回
        if (startInfo.equals("fromPager")){
            SharePreferenceUtils.setString(this,"start_startInfo","");
            fromMenu = true;
        }else {  //其他界面返回，或者初次加载
            // Course "61" locks the pull-down and returns before any gallery or listener is set
            // up.
            if (cid.equals("61")){
                myPullDownLayout.setNoScroll(true);
                return;
            }
            fromMenu = false;
            findViewById(R.id.linear_menu_head).setVisibility(View.VISIBLE);
            findViewById(R.id.menu_scroll_view).setVisibility(View.VISIBLE);
            // On first layout, startGlobalLayoutListener moves the panel to its head and measures
            // the start button's top margin.
            myPullDownLayout.getViewTreeObserver().addOnGlobalLayoutListener(startGlobalLayoutListener);
        }

        maskView = findViewById(R.id.mask_view);
        maskView2 = findViewById(R.id.mask_view2);
        recyclerView = findViewById(R.id.recycler_view);
        //水平方向的LinearLayoutManager
        final LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(manager);
        // Kept only to be passed to startWebActivity.
        versionCod = PackageUtils.getVersionName(this);
        adapter = new MenuSelectCourseAdapter(this);
        recyclerView.setAdapter(adapter);
        // This can return early for an unmatched cid, leaving helper null and the list empty.
        addCourseListData();

        maskView.setOnClickListener(maskListener);
        maskView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP :
                    case MotionEvent.ACTION_CANCEL :
                        // A move of more than 1 px to the right selects the previous card, and one
                        // to the left selects the next. For example, down at 300 and up at 250
                        // gives -50, which advances by one. Nothing happens at the first card on a
                        // right swipe or at the last card on a left swipe.
                        if (event.getX()-downX > 1){ //向右滑动
                            int position = adapter.getCheckPosition();
                            if (position>0){
                                position = position-1;
                                MenuItem item = adapter.getListData().get(position);
                                atTheSameTime = true; //至此，防止其他的滑动
                                // Order: mark the card and crossfade, scroll the gallery by the
                                // needed distance, then notify the helper of the scroll change.
                                scrollToPositionItem(position,item);
                                scrollToPosition(position);
                                helper.onScrolledChangedCallback();
                            }
                        }else if (event.getX()-downX < -1){//向左滑动
                            int position = adapter.getCheckPosition();
                            if (position<adapter.getListData().size()-1){
                                position = position+1;
                                MenuItem item = adapter.getListData().get(position);
                                atTheSameTime = true; //至此，防止其他的滑动
                                scrollToPositionItem(position,item);
                                scrollToPosition(position);
                                helper.onScrolledChangedCallback();
                            }
                        }
                        break;
                }
                return true;
            }
        });
        findViewById(R.id.tv_start).setOnClickListener(startListener);
        findViewById(R.id.tv_back).setOnClickListener(finishListener);
        //点击跳到相应位置
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MenuItem>() {
            @Override
            public void onItemClick(int position, MenuItem itemData) {
                atTheSameTime = true; //至此，防止其他的滑动
                scrollToPositionItem(position,itemData);
                scrollToPosition(position);
                helper.onScrolledChangedCallback();
            }
        });
        // Sizes both masks once, on the first layout.
        maskView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        //防止从遮罩层滑到背景
        findViewById(R.id.menu_scroll_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        //检测MyPullDownLayout的位置
        myPullDownLayout.setListener(new MyPullDownLayout.OnChangerCurrentPositionListener() {
            @Override
            public void changed(int position) {
                if (fromMenu) {
                    if (position == -1){
                        findViewById(R.id.menu_scroll_view).setVisibility(View.VISIBLE);
                        // The value comes from an earlier measurement and is static, so it carries
                        // over to this instance.
                        if (startViewMarginTop != 0){ //测量过startView高度
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) startView.getLayoutParams();
                            layoutParams.topMargin = startViewMarginTop;
                            startView.setLayoutParams(layoutParams);
                        }
                        startView.setVisibility(View.VISIBLE);
                        myPullDownLayout.setNoScroll(true);
                    }else {
                        findViewById(R.id.menu_scroll_view).setVisibility(View.GONE);
                        startView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Opens the card chosen most recently, or the checked card if none has been chosen yet.
     */
    private View.OnClickListener startListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openDirWin(startCid);
        }
    };

    private View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Removes itself first so it runs only on the first layout. Both masks get a minimum height of
     * 1.44 times maskView's width; for example, a width of 500 px gives 720.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            maskView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            float width = maskView.getWidth();
            maskView.setMinimumHeight((int)(width*1.44f));
            maskView2.setMinimumHeight((int)(width*1.44f));
        }
    };

    /**
     * Also one-shot. The top margin is the layout's vertical height minus the header height minus
     * the start view's layout height; for example, 1800 - 300 - 150 = 1350. The result is kept in
     * startViewMarginTop for later returns from the directory page.
     */
    private ViewTreeObserver.OnGlobalLayoutListener startGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            myPullDownLayout.getViewTreeObserver().removeOnGlobalLayoutListener(startGlobalLayoutListener);
            myPullDownLayout.startToHead();
            myPullDownLayout.setNoScroll(true);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) startView.getLayoutParams();
            startViewMarginTop = myPullDownLayout.getVerHeight()-findViewById(R.id.linear_menu_head).getHeight()-layoutParams.height;
            layoutParams.topMargin = startViewMarginTop;
            startView.setLayoutParams(layoutParams);
            startView.setVisibility(View.VISIBLE);
        }
    };

    private View.OnClickListener maskListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //防止点击到背景上
        }
    };



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the current resources rather than from newConfig.
        int orientation = getResources().getConfiguration().orientation;
        //监听屏幕旋转
        if (Constants.isOpenSelectBook&&orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Rebuild the course picker on every return to portrait, keyed to the checked
            // course's cid when a list was built; otherwise the current cid is kept.
            if (adapter != null && !adapter.getListData().isEmpty()) {
                cid = adapter.getListData().get(adapter.getCheckPosition()).getCid();
            }
            initMenuSelectSetting();
        }
    }

    /**
     * Records the selection in the adapter and in startCid, then crossfades over 400 ms. maskView2
     * loads "menu_select/<startCid>_bg.jpg" and fades from 0.1 to 1, while maskView fades from 1
     * to 0.1. When maskView's fade ends it loads the same image, so both masks end up showing the
     * new background.
     */
    private void scrollToPositionItem(int position,MenuItem item){
        adapter.setCheckPosition(position,item.getCid());
        startCid = item.getCid();
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1f,0.1f);
        alphaAnimation1.setDuration(400);
        alphaAnimation1.setFillAfter(false);
        alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // startCid is read when the animation ends, so if another selection happens within
                // 400 ms, the newer id is loaded.
                Glide.with(BaseMenuSelectActivity.this).load(Uri.parse("file:///android_asset/menu_select/"+startCid+"_bg.jpg")).
                        skipMemoryCache(false).
                        diskCacheStrategy(DiskCacheStrategy.NONE).into(maskView);

            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.1f,1f);
        alphaAnimation2.setDuration(400);
        alphaAnimation1.setFillAfter(true);
        Glide.with(BaseMenuSelectActivity.this).load(Uri.parse("file:///android_asset/menu_select/"+startCid+"_bg.jpg")).
                skipMemoryCache(false).
                diskCacheStrategy(DiskCacheStrategy.NONE).into(maskView2);
        maskView.startAnimation(alphaAnimation1);
        maskView2.startAnimation(alphaAnimation2);
    }

    /**
     * Distance is position times the page width minus the current offset. For example, with a page
     * width of 600, an offset of 1200 and position 4, it scrolls 2400 - 1200 = 1200 px. This needs
     * helper to be non-null, so addCourseListData must have matched a category.
     */
    private void scrollToPosition(final int position){
        recyclerView.smoothScrollBy(position*helper.getOnePageWidth()-helper.getmCurrentItemOffset(),0);

    }

    /**
     * The category tests run in order and the first match wins. That is why "yf_dc" lands in the
     * pronunciation branch before the later "yf" or "dc" substring tests can see it. Hard-coded
     * items come first, then the matching asset rows, then any fixed items that are appended last.
     */
    private void addCourseListData(){
        // Each row is an array whose first four strings go to MenuItem in order; the first string
        // is the course id that keyString is matched against.
        JSONArray jsonArray = JSONArray.parseArray(FileUtils.readFromAssert("menu_select/menuSelectAll"));
        List<MenuItem> itemList = new ArrayList<>();
        String courseType = "";
        // The pronunciation list has three fixed items, then either the single advanced item for
        // "yf_advpro" or three split items. Rows from the JSON whose ids contain "yb" are appended
        // after them.
        if (cid.contains("yb")||cid.equals("yf_dc")||cid.equals("yf_zm")||cid.equals("yf_jz")||cid.equals("pd_xt_v3")||cid.equals("yf_advpro")){
            keyString = "yb";
            itemList.add(new MenuItem("yb0","从零开始学音标","65 units","2"));
            itemList.add(new MenuItem("yb1","音标发音练习","49 units","2"));
            itemList.add(new MenuItem("pd_xt_v3","自然拼读法","84 units","2"));
            if (cid.equals("yf_advpro")){
                itemList.add(new MenuItem("yf_advpro","高级发音","39 units","3"));
            }else {
                itemList.add(new MenuItem("yf_zm","字母高级发音","16 units","2"));
                itemList.add(new MenuItem("yf_dc","单词高级发音","16 units","2"));
                itemList.add(new MenuItem("yf_jz","句子高级发音","7 units","3"));
            }
            courseType = "发音";

        }else if (cid.contains("ky")||cid.equals("14")){
            keyString = "ky";
            courseType = "口语";
        }else if (cid.contains("yd")||cid.equals("1100")){
            keyString = "yd";
            // For reading, cid is replaced by the last course saved under "yd_startInfo" (default
            // "1100") so the gallery opens on it; openDirWin writes that preference as keyString +
            // "_startInfo".
            String startInfo = SharePreferenceUtils.getString(this,"yd_startInfo","1100");
            if (!cid.equals(startInfo)){
                cid = startInfo;
            }
            itemList.add(new MenuItem("1100","每天读一点英文","12 units","2"));
            courseType = "阅读";
        }else if (cid.contains("yf")||cid.equals("51")||cid.equals("52")||cid.equals("53")){
            keyString = "yf";
            SharePreferenceUtils.getString(this,"yf_startInfo","51");
            courseType = "语法";
        }else if (cid.equals("801")||cid.equals("802")||cid.equals("803")||cid.equals("804")){
            keyString = "xgn";
            courseType = "新概念";
        }else if (cid.contains("dc")){
            keyString = "dc";
            courseType = "词汇";
        }else if (cid.contains("tl")||cid.equals("31")){
            courseType = "听力";
            keyString = "tl";
        }else {
            // A cid with no matching category hides the picker header and start button, and the
            // pull-down stays locked as for course "61". The adapter stays empty and helper stays null.
            startView.setVisibility(View.GONE);
            findViewById(R.id.linear_menu_head).setVisibility(View.GONE);
            myPullDownLayout.getViewTreeObserver().removeOnGlobalLayoutListener(startGlobalLayoutListener);
            myPullDownLayout.setNoScroll(true);
            return;
        }

        if (!TextUtils.isEmpty(keyString)){
            // New Concept courses use four fixed items and skip the JSON entirely.
            if (keyString.equals("xgn")){
                itemList.add(new MenuItem("801","新概念英语1","144 units","2"));
                itemList.add(new MenuItem("802","新概念英语2","96 units","3"));
                itemList.add(new MenuItem("803","新概念英语3","60 units","4"));
                itemList.add(new MenuItem("804","新概念英语4","48 units","5"));
            }else {
                // This is a substring match; for example, keyString "dc" matches "dc11" and any
                // other id containing "dc". Under supervision, ids listed in zxxHid are left out.
                for (int i = 0;i<jsonArray.size();i++){
                    if (jsonArray.getJSONArray(i).getString(0).contains(keyString)){
                        //隐藏部分功能
                        if (!CustomUtils.isSuperviseStatus(this, Constants.CHENK_JIAOYU)){
                            itemList.add(new MenuItem(jsonArray.getJSONArray(i).getString(0),jsonArray.getJSONArray(i).getString(1),jsonArray.getJSONArray(i).getString(2),jsonArray.getJSONArray(i).getString(3)));
                        }else {
                            if (!isHidItem(jsonArray.getJSONArray(i).getString(0))){
                                itemList.add(new MenuItem(jsonArray.getJSONArray(i).getString(0),jsonArray.getJSONArray(i).getString(1),jsonArray.getJSONArray(i).getString(2),jsonArray.getJSONArray(i).getString(3)));
                            }
                        }

                    }
                }

                // Grammar and listening add fixed items after the matched JSON rows.
                if (keyString.equals("yf")){
                    itemList.add(new MenuItem("51","初级英语语法","97 units","2"));
                    itemList.add(new MenuItem("52","中级英语语法","147 units","3"));
                    itemList.add(new MenuItem("53","高级英语语法","149 units","4"));
                    itemList.add(new MenuItem("yf1v1","语法视频","130 units","4"));
                }else if (keyString.equals("tl")){
                    itemList.add(new MenuItem("31","经典名人演讲","32 units","4"));
                }
            }
            ((TextView) findViewById(R.id.tv_title)).setText(courseType);
            ((TextView) findViewById(R.id.tv_subTitle)).setText(itemList.size()+" 个课程");
            // cid is passed along with the list, and the helper then starts at the adapter's check
            // position.
            adapter.setData(itemList,cid);
            //卡片切换
            helper = new CardScaleHelper();
            helper.setScale(0.85f);
            helper.setCurrentItemPos(adapter.getCheckPosition());
            helper.setPagePadding(0);
            // The left-card width is the board padding from caleBoradPadd plus 100.
            helper.setShowLeftCardWidth(caleBoradPadd(UIUtils.getScreenDpW())+100);
            helper.attachToRecyclerView(recyclerView, new CardScaleHelper.OnPagerChangeListener() {
                @Override
                public void changed(int position) {
                    // Clamps the pager position into the list bounds; for example, -1 becomes 0,
                    // and 7 becomes 4 for a list of 5.
                    if (position<0)
                        position = 0;
                    if (position>=adapter.getListData().size())
                        position = adapter.getListData().size()-1;
                    if (adapter!=null){
                        MenuItem item = adapter.getListData().get(position);
                        // After a tap or swipe, scrollToPositionItem has already run, so this
                        // single callback is skipped.
                        if (atTheSameTime)
                            atTheSameTime = false;
                        else
                            scrollToPositionItem(position,item);

                    }
                }
                @Override
                public void loadEnd() {

                }
            });

            // Both masks start on the background of the launching cid, so the first crossfade
            // begins from a matching image.
            Glide.with(this).load(Uri.parse("file:///android_asset/menu_select/"+cid+"_bg.jpg")).
                    skipMemoryCache(false).
                    diskCacheStrategy(DiskCacheStrategy.NONE).into(maskView);
            Glide.with(this).load(Uri.parse("file:///android_asset/menu_select/"+cid+"_bg.jpg")).
                    skipMemoryCache(false).
                    diskCacheStrategy(DiskCacheStrategy.NONE).into(maskView2);
        }
    }
    //判断是否为隐藏的ITEM
    private boolean isHidItem(String cid){
        // Exact match against each entry, so "dc27" is hidden but "dc270" is not.
        String[] c = zxxHid.split(",");
        boolean isHid = false;
        for (String s : c){
            if (TextUtils.equals(cid,s)){
                isHid = true;
                break;
            }
        }
        return isHid;
    }

    /**
     * screenDpW is the screen width in dp. Widths below 400 give 0. Otherwise the result is
     * width/320 times UIUtils.dp2px(20); for example, 480 dp gives 1.5 times that value, which is
     * 90 if dp2px(20) is 60.
     */
    private int caleBoradPadd(int screenDpW){
        float x = 0;
        if (screenDpW<400)
            x = 0;
        else
            x = (float)screenDpW/320;

        return (int)(x* UIUtils.dp2px(20));
    }

    /**
     * An empty id falls back to the checked card. The id lists are split on dots and matched
     * exactly, and the first list that contains the id sets the type. If the type is still "type",
     * the course is launched through PageSkippingUtil; otherwise it goes to
     * startWebActivityInterface.
     */
    public void openDirWin(String kechengId){
        if (TextUtils.isEmpty(kechengId)){
            kechengId = adapter.getListData().get(adapter.getCheckPosition()).getCid();
            startCid = kechengId;
        }

        // The marker that the next initMenuSelectSetting reads to know it is returning from the
        // directory page.
        SharePreferenceUtils.setString(this,"start_startInfo","fromPager");
        // For example, with keyString "yd" this writes "yd_startInfo", which addCourseListData
        // reads on the next entry.
        SharePreferenceUtils.setString(this,keyString+"_startInfo",kechengId);
        HashMap<String,String> stringHashMap = new HashMap<>();
        stringHashMap.put("keChengID",kechengId);
        UMUtils.postUMEvent(this,0,"dian_xuan_ke_cheng",stringHashMap,0);

        // Matching is exact after the split, so "1" matches only the id "1" and not "1100".
        String webKeChengID="1.25.14.3.4.7.5.6.2.9.13.12.11.8.10.3000.3001.3002.31.42.43.32.33.39.45.35.44.40.38.36.34.41.61" +
                ".1047.1038.1040.1013.1046.1012.1014.1035.1042.1018.1009.1041.1002.1003.1004.1005.1021.1007.1008.1010.1011.1015.1020.1022" +
                ".1023.1024.1025.1026.1027.1028.1029.1030.1031.1032.1033.1034.1036.1037.1044.403.404.402.401.405.407.408.406";
        String tlActivityIDs = "810.811.812.813";
        String dcActivityIDs = "4001.4006.4011.4016.4021.4026.4031.4036.4041.4046.4051.4056.4061";
        String xgnActivityIDs = "801.802.803.804";

        // Sentinel meaning no web type has been found.
        String type = "type";
        if (Arrays.asList(webKeChengID.split("\\.")).contains(kechengId)){
            type = "web1";
        }else if (Arrays.asList(tlActivityIDs.split("\\.")).contains(kechengId)){
            type = "tl1";
        }else if (Arrays.asList(dcActivityIDs.split("\\.")).contains(kechengId)){
            type = "dc1";
        }else if (Arrays.asList(xgnActivityIDs.split("\\.")).contains(kechengId)){
            type = "xgn1";
        }

        HashMap<String, String> tiaoZhuan = new HashMap<String, String>();
        tiaoZhuan.put("kechengID", kechengId);
        if (TextUtils.equals("type",type)){
            String myYfIDs = "51.52.53.yf1v1.yf2v1.yf3v1.yf_dc.yf_jz.yf_zm.yf_advpro";
            String myYdIDs = "yd1v2.yd2v2.yd3v2.yd4v2.yd5v2.1100";

            // Word ids (any containing "dc" except "yf_dc") read the "type_uid<id>" preference,
            // defaulting to "1", and pass it as an int. A non-numeric stored value makes
            // Integer.parseInt throw NumberFormatException.
            if (kechengId.contains("dc")&&!kechengId.equals("yf_dc")){
                UMUtils.postUMEventTime(this, 0, "shou_ye_tiao_zhuan_mu_lu", tiaoZhuan, 0);
                int dcId = Integer.parseInt(SharePreferenceUtils.getString(this,"type_uid"+kechengId,"1"));
                PageSkippingUtil.startLoadingActivity(this,"dc_type1",kechengId,"",dcId);
            }else {
                // Reading ids in myYdIDs launch as "yd_type2" with 0. Any other reading id first
                // clears the marker, so the next entry is not treated as a return from the
                // directory page, and then launches as "yd_type1" with 1.
                if (kechengId.contains("yd")){  //阅读
                    if ( Arrays.asList(myYdIDs.split("\\.")).contains(kechengId)){
                        PageSkippingUtil.startLoadingActivity(this,"yd_type2",kechengId,"",0);
                    }else {
                        SharePreferenceUtils.setString(BaseMenuSelectActivity.this, "start_startInfo", "");
                        PageSkippingUtil.startLoadingActivity(this,"yd_type1",kechengId,"",1);
                    }
                }else { //语法、口语、听力等
                    // The four pronunciation ids in this list use "video_pub", and the rest use
                    // "yf_type1".
                    if ( Arrays.asList(myYfIDs.split("\\.")).contains(kechengId)){
                        PageSkippingUtil.startLoadingActivity(this,kechengId.equals("yf_dc")||kechengId.equals("yf_jz")||
                                kechengId.equals("yf_zm")||kechengId.equals("yf_advpro")?"video_pub":"yf_type1",kechengId,"",0);
                    }else { //口语 听力
                        // Ids in the ky list get "ky_type2", other "ky" ids get "ky_type1", "tl"
                        // ids get "tl_type1" and "yb" ids get "video_pub". Any other id keeps
                        // "type", and whichever type results is passed on.
                        if (kechengId.contains("ky")){
                            String kyType2 = "ky25.ky26.ky27.ky28";
                            if (Arrays.asList(kyType2.split("\\.")).contains(kechengId)){
                                type = "ky_type2";
                            }else {
                                type = "ky_type1";
                            }
                        }else if (kechengId.contains("tl")){
                            type = "tl_type1";
                        }else if (kechengId.contains("yb")){
                            type = "video_pub";
                        }

                        if (kechengId.equals("ky25")){
                            PageSkippingUtil.startLoadingActivity(this,type,kechengId,"",0);
                        }else if (type.equals("video_pub")){
                            PageSkippingUtil.startLoadingActivity(this,type,kechengId,"",0);
                        }else {
                            PageSkippingUtil.startLoadingActivity(this,type,kechengId,"",0);
                        }
                    }
                }
            }
        }else {
            // Web types go to the subclass's callback along with the version name.
            if (startWebActivityInterface!=null)
                startWebActivityInterface.startWebActivity(kechengId,versionCod,type);
        }
        // Turns off the transition animation and closes this activity once the next page has been
        // started.
        overridePendingTransition(0,0);
        finish();
    }

    /**
     * Passes a child view to the pull-down layout. It does nothing when R.id.rl_all was not found,
     * but it still works when the feature flag is off, because that view is looked up before the
     * flag check.
     */
    public void setInScrollView(View childContent){
        if (myPullDownLayout!=null){
            myPullDownLayout.setMInItemsRecyclerView(childContent);
        }
    }
}
