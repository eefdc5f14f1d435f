/*
 * Shows one subject's catalogue screen: a header image, a tag strip of books, a grid of chapters,
 * and a payment box for locked chapters. The subject number arrives in the launching intent. Data
 * flows in three steps, each read first from a cached ".t" file on the SD card paths and otherwise
 * fetched over the network: the book list (request flag 0), then the chapter list for the selected
 * book (flag 1), then the video details for a tapped chapter (flag 2). Network replies come back
 * through requestSuccess, which writes the cache files that later calls read. Membership checks
 * can run in the background, and when membership changes they reload the chapter list for the
 * current bid.
 */
package com.example.xxviedo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.xxviedo.R;
import com.example.xxviedo.adapter.MyZHAdapter;
import com.example.xxviedo.base.BaseActivity;
import com.example.xxviedo.bean.BeanVideoMsg;
import com.example.xxviedo.bean.MuLuBean;
import com.example.xxviedo.bean.MuLuBooksBean;
import com.example.xxviedo.flowlayout.FlowLayout;
import com.example.xxviedo.flowlayout.TagAdapter;
import com.example.xxviedo.flowlayout.TagFlowLayout;
import com.example.xxviedo.selfview.ObservableScrollView;
import com.example.mylibrary.Tool.JsonUtil;
import com.example.xxviedo.utils.Constant;
import com.example.xxviedo.utils.CustomUtils;
import com.example.xxviedo.utils.NetWorkUtil;
import com.example.xxviedo.utils.ScrollGridLayoutManager;
import com.example.xxviedo.utils.TxVipCheckTools;
import com.example.yyfunction.utils.URLCheckUtil;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.SqIdUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen registered under the "/zh/activity" route. It receives network results as the
 * HttpDataCallBack passed to every NetWorkUtil call in this class.
 */
@Route(path = "/zh/activity")
public class ZHActivity extends BaseActivity implements NetWorkUtil.HttpDataCallBack {

    /**
     * ll_center_tag moves between ll_center_home and ll_stub2_top as the page scrolls, which keeps
     * the tag strip pinned under the title bar.
     */
    private LinearLayout ll_center_home, ll_stub2_top, ll_center_tag,
            ll_title, ll_recycler2;
    private ObservableScrollView basehome_center_sv;
    private ImageView iv_top;
    private TextView tv_title_more;
    /**
     * position holds the header image height in pixels and is the scroll threshold for pinning;
     * measuredHeight is the height of one measured tag view.
     */
    private int position, measuredHeight;
    private int paddingBottom;
    private int paddingTop;
    private TagFlowLayout mFlowLayout;
    private LayoutInflater mInflater;
    private RecyclerView recyclerView_stub2;
    /**
     * Height of the flow layout read in the first pre-draw pass, used to decide whether the "more"
     * toggle is needed.
     */
    private int mFlowLayoutMeasuredHeight;
    private String bid, nid;
    private String is_free;
    private int xueke;
    private CheckVipUtils checkVipUtils;
    private Context mContext;
    private ImageView iv_fanhui;
    private TextView textTitle;
    /**
     * lastposition is the index of the selected book tag and is persisted per subject; topColor is
     * the title bar colour restored when the tag strip unpins.
     */
    private int lastposition, topColor;
    HashMap<String, String> requestMap = new HashMap<>();
    /**
     * Flattened list of every book shown as a tag; the tag adapter and click handler index into it
     * by position.
     */
    List<MuLuBooksBean.BooksBean> mulu = new ArrayList<>();
    /**
     * Chapter list shown in the grid; the adapter holds this same list, so it is cleared and
     * refilled in place, never replaced.
     */
    private List<MuLuBean.NavdataBean> lists = new ArrayList<>();
    private MyZHAdapter mAdapter;
    private String titleName;
    private boolean isPad;

    /**
     * Twelve header images per form factor, indexed by subject number minus 11, with the index
     * clamped at 0.
     */
    int[] zh_img_phone = {R.mipmap.aoshu, R.mipmap.zuowen, R.mipmap.guoxue,
            R.mipmap.tangshi, R.mipmap.anquan, R.mipmap.liyi, R.mipmap.kexue,
            R.mipmap.yingyu, R.mipmap.danci, R.mipmap.hanzi, R.mipmap.erge,
            R.mipmap.gushi};
    int[] zh_img_pad = {R.mipmap.aoshu_pad, R.mipmap.zuowen_pad, R.mipmap.guoxue_pad,
            R.mipmap.tangshi_pad, R.mipmap.anquan_pad, R.mipmap.liyi_pad, R.mipmap.kexue_pad,
            R.mipmap.yingyu_pad, R.mipmap.danci_pad, R.mipmap.hanzi_pad, R.mipmap.erge_pad,
            R.mipmap.gushi_pad};
    private int[] zh_img;
    /**
     * Vertical spacing in dp for one tag row: flow layout padding plus top and bottom tag margins.
     * It is set inside the tag adapter's getView.
     */
    private int totalflowheight;
    private int flowLayoutVerpadding;
    /**
     * true while the tag strip is collapsed to two rows; the "more" label toggles it.
     */
    private boolean tagFlowflag = true;
    private boolean isExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Picks the phone or pad layout. This has to happen before initView, because every
        // findViewById there depends on the content view being set.
        CustomUtils.setPadMode(this, R.layout.activity_stub2, R.layout.activity_stub2_pad);
        // zh_img and isPad have to be set before initView, which indexes zh_img and builds the
        // adapter from isPad.
        if (CustomUtils.isPad(mContext)) {
            zh_img = zh_img_pad;
            isPad = true;
        } else {
            zh_img = zh_img_phone;
            isPad = false;
        }


        Intent intent = getIntent();
        // Missing extras give -1 for the subject and null for the strings; later checks use
        // TextUtils.isEmpty, which treats null as empty.
        xueke = intent.getIntExtra("xueke", -1);
        deeplink = intent.getStringExtra("deepLink");
        mbid = intent.getStringExtra("bid");
        SharePreferenceUtils.setInt(this, "xueke", xueke);
        String cid = "kid_sz";
        // First membership check, under the fixed id "kid_sz"; its callback can start a second,
        // subject-specific check.
        checkVipUtils = new CheckVipUtils(mContext, cid);
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean vip) {
                // Runs only when the reported status differs from the cached flag. It then records
                // the new status and, after the URL check finishes, reloads the chapter list for
                // the current book so lock states refresh.
                if (vip != Constant.IsVip) {
                    Constants.IsVip = vip;
                    /**
                     * 会员口刷新UI(由于多次调用，所以判空)
                     */
                    URLCheckUtil.startUrlCheck(cid, mContext, new URLCheckUtil.ContentCheckCallBack() {
                        @Override
                        public void finish() {
                            if (!TextUtils.isEmpty(bid)) {
                                getNav(bid);
                            }
                        }
                    });
                }
                // For a non-member, repeats the check with a subject-specific id. Example: subject
                // 5 gives "xxxk5". Subjects 11, 12 and 13 use the book id instead, so bid "b7"
                // gives "xxb7". For those subjects the check is run again whenever the selected
                // book changes.
                if (!vip) {
                    String cid = "xxxk" + xueke;
                    if (xueke == 11 || xueke == 13 || xueke == 12) {
                        cid = "xx" + bid;
                    }
                    // Copied into an effectively final local so the anonymous callback below can
                    // capture it.
                    String finalCid = cid;
                    TxVipCheckTools.getInstance(mContext, xueke, cid, new CheckVipUtils.CallBack() {
                        @Override
                        public void checkComplete(boolean vip) {
                            if (vip != Constant.IsVip) {
                                Constant.IsVip = vip;
                                /**
                                 * 会员口刷新UI(由于多次调用，所以判空)
                                 */
                                URLCheckUtil.startUrlCheck(finalCid, mContext, new URLCheckUtil.ContentCheckCallBack() {
                                    @Override
                                    public void finish() {
                                        if (!TextUtils.isEmpty(bid)) {
                                            getNav(bid);
                                        }
                                    }
                                });
                            }
                        }
                    }).checkVip();
                }
            }
        });
        initView();
        userID = ProjectInfo.getUserId();
        // A stored id is created only for a logged-in user who has none yet.
        if (!TextUtils.isEmpty(userID) && TextUtils.isEmpty(SqIdUtils.getSqId(mContext))) {
            SqIdUtils.setSqId(this);
        }
        // Without a user id no check runs and the membership flag is forced to false.
        if (!userID.equals("")) {
            checkVipUtils.checkVip();
        } else {
            Constants.IsVip = false;
        }
        // Restores the selected book index saved by onPause for this subject. The key includes the
        // subject number, so each subject keeps its own position.
        lastposition = SharePreferenceUtils.getInt(mContext, "position" + xueke, 0);
    }

    @Override
    protected void reStartCheck() {
        super.reStartCheck();
        // Loads books only while the chapter list is still empty, so a page that already has
        // content is not reloaded.
        if (lists.size() == 0) {
            getBooks(xueke);
        }
    }

    private String deeplink = "";
    private String mbid = "";

    /**
     * Reads the book list from the cache file for this subject if one exists on any SD card path,
     * and otherwise requests it. Both routes end in requestHidBooks. An existing but empty file
     * does nothing.
     */
    private void getBooks(int xueke) {
        String filePath = "viedo/dir//" + Constant.XX_ZX + "/" + xueke + ".t";
        String sdPathName = FileUtils.checkFilePath("/" + filePath, SdCardInfo.getInstance().getSdCardsList());
        if (TextUtils.isEmpty(sdPathName)) {
            requestBooks(xueke);
        } else {
            String stringByPath = FileUtils.getStringByPath(sdPathName);
            if (!TextUtils.isEmpty(stringByPath)) {
                MuLuBooksBean muLuBooksBean = JsonUtil.jsonObjToJava(stringByPath, MuLuBooksBean.class);
                requestHidBooks(muLuBooksBean);
            }
        }
    }


    /**
     * Flag 0 routes the reply to the book-list case in requestSuccess, and the shared requestMap
     * is cleared first so no earlier request's keys leak in.
     */
    private void requestBooks(int xueke) {
        requestMap.clear();
        requestMap.put("xl", Constants.XX_ZX);
        requestMap.put("km", xueke + "");
        requestMap.put("from", 400 + "");
        NetWorkUtil.getNetWorkData(mContext, 0,
                "http://cp.videoapp.example/appweb/getbooks_group_nj", requestMap, this,
                0, null, true, xueke);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Saves the selected tag index so the next launch can restore it in onCreate and
        // initTagFlowLayout.
        SharePreferenceUtils.setInt(this, "position" + xueke, lastposition);
    }

    private List<String> NowSdPath = new ArrayList<>();

    /**
     * 初始化标签流式布局
     */
    private void initTagFlowLayout() {
        // Builds each tag from the book at the given position, with larger padding and margins on
        // pads. As a side effect it sets totalflowheight: phone 9 + 6*2 = 21 dp, pad 13 + 8*2 = 29
        // dp.
        TagAdapter tagAdapter = new TagAdapter<MuLuBooksBean.BooksBean>(mulu) {
            @Override
            public View getView(FlowLayout parent, int position, MuLuBooksBean.BooksBean booksBean) {
                TextView tv;
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                int horizental;
                int vertical;
                if (isPad) {
                    tv = (TextView) mInflater.inflate(R.layout.tagflowtextview_pad,
                            mFlowLayout, false);
                    tv.setPadding(UIUtils.dp2px(mContext, 13), UIUtils.dp2px(mContext, 5),
                            UIUtils.dp2px(mContext, 13), UIUtils.dp2px(mContext, 5));
                    horizental = 13;
                    vertical = 8;
                } else {
                    tv = (TextView) mInflater.inflate(R.layout.tagflowtextview,
                            mFlowLayout, false);
                    tv.setPadding(UIUtils.dp2px(mContext, 10), UIUtils.dp2px(mContext, 4),
                            UIUtils.dp2px(mContext, 10), UIUtils.dp2px(mContext, 4));
                    horizental = 7;
                    vertical = 6;
                }
                totalflowheight = flowLayoutVerpadding + vertical * 2;
                marginLayoutParams.setMargins(UIUtils.dp2px(mContext, horizental),
                        UIUtils.dp2px(mContext, vertical),
                        UIUtils.dp2px(mContext, horizental),
                        UIUtils.dp2px(mContext, vertical));
                tv.setLayoutParams(marginLayoutParams);
                tv.setText(mulu.get(position).getBname());
                return tv;
            }
        };
        // With no books, the empty adapter is set and the method stops. This guard also protects
        // the getView(null, 0, null) call below, which reads mulu.get(0).
        if (mulu.isEmpty()) {
            mFlowLayout.setAdapter(tagAdapter);
            return;
        }
        // A deep link with a book id selects that book's tag. If no tag matches, nothing is
        // highlighted, but bid still takes the linked id.
        if (!TextUtils.isEmpty(deeplink) && !TextUtils.isEmpty(mbid)) {
            bid = mbid;
            for (int i = 0; i < mulu.size(); i++) {
                MuLuBooksBean.BooksBean booksBean = mulu.get(i);
                if (TextUtils.equals(mbid, booksBean.getBid())) {
                    tagAdapter.setSelectedList(i);
                    break;
                }
            }
        } else {
            int savedPosition = SharePreferenceUtils.getInt(this, "position" + xueke, 0);
            // Example: a saved index of 7 with only 5 books falls back to 0.
            if (savedPosition < 0 || savedPosition >= mulu.size()) {
                savedPosition = 0;
            }
            tagAdapter.setSelectedList(savedPosition);
            // The stored index is used as a list index, so it is kept within the current book
            // list.
            bid = mulu.get(savedPosition).getBid();
        }
        // Loads the chapters for the chosen book. For subjects 11 to 13 it also rechecks
        // membership, because their check id depends on bid.
        if (!TextUtils.isEmpty(bid)) {
            getNav(bid);
            if (!userID.equals("")) {
                if (xueke == 11 || xueke == 13 || xueke == 12) {
                    checkVipUtils.checkVip();
                }
            }
        }
        // Measures a standalone copy of the first tag to get one row's height. The same call also
        // sets totalflowheight, which the pre-draw code below relies on.
        View item = tagAdapter.getView(null, 0, null);
        mFlowLayout.setAdapter(tagAdapter);
        item.measure(0, 0);
        measuredHeight = item.getMeasuredHeight();
        paddingBottom = item.getPaddingBottom() * 1;
        paddingTop = item.getPaddingTop() * 1;
        // One-shot listener that removes itself on the first pre-draw, once the flow layout has a
        // measured height.
        mFlowLayout.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    int[] mWidth = new int[1];

                    @Override
                    public boolean onPreDraw() {
                        mFlowLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        mFlowLayoutMeasuredHeight = mFlowLayout.getMeasuredHeight();
                        // The two-row height is (tag height + row spacing) * 2. Example: a 90 px
                        // tag plus 21 dp at 3 px/dp (63 px) gives 306 px. If everything fits, the
                        // height is set to 304 px and "more" is hidden. Otherwise the height is
                        // clamped to 306 px and "more" is shown with its arrow icon.
                        if (mFlowLayoutMeasuredHeight <= (measuredHeight + UIUtils.dp2px(ZHActivity.this, totalflowheight)) * 2) {
                            LinearLayout.LayoutParams ll_flow = new LinearLayout.LayoutParams(
                                    LayoutParams.MATCH_PARENT,
                                    (measuredHeight + UIUtils.dp2px(ZHActivity.this, totalflowheight)) * 2 - 2);
                            mFlowLayout.setLayoutParams(ll_flow);
                            tv_title_more.setVisibility(View.GONE);
                        } else {
                            LinearLayout.LayoutParams ll_flow = new LinearLayout.LayoutParams(
                                    LayoutParams.MATCH_PARENT, (measuredHeight + UIUtils.dp2px(ZHActivity.this, totalflowheight)) * 2);
                            mFlowLayout.setLayoutParams(ll_flow);
                            tv_title_more.setVisibility(View.VISIBLE);
                            Drawable drawable = BitMapUtils.getDrawable(mContext, R.mipmap.nr_gd);
                            drawable.setBounds(0, 0, UIUtils.dp2px(mContext, 9), UIUtils.dp2px(mContext, 13));
                            tv_title_more.setCompoundDrawables(null, null, drawable, null);

                        }
                        return true;
                    }
                });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the selected tag again only reselects it and returns false, with no
                // reload.
                if (lastposition == position) {
                    tagAdapter.setSelectedList(position);
                    return false;
                }
                bid = mulu.get(position).getBid();
                if (!TextUtils.isEmpty(bid)) {
                    getNav(bid);
                    if (!userID.equals("")) {
                        if (xueke == 11 || xueke == 13 || xueke == 12) {
                            checkVipUtils.checkVip();
                        }
                    }
                }
                // After switching books, the page scrolls back to the top and the new index is
                // stored for onPause.
                basehome_center_sv.scrollTo(0, 0);
                lastposition = position;
                return true;
            }
        });
        tv_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expands the strip to its full wrapped height and switches the label to the
                // collapse text and icon. The other branch restores the two-row height computed in
                // the pre-draw pass.
                if (tagFlowflag) {
                    LinearLayout.LayoutParams ll_flow = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    mFlowLayout.setLayoutParams(ll_flow);
                    tv_title_more.setSelected(true);
                    tv_title_more.setText("收起");
                    Drawable drawable = BitMapUtils.getDrawable(mContext, R.mipmap.nr_sq);
                    drawable.setBounds(0, 0, UIUtils.dp2px(mContext, 9), UIUtils.dp2px(mContext, 13));
                    tv_title_more.setCompoundDrawables(null, null, drawable, null);
                    tagFlowflag = false;
                } else {
                    LinearLayout.LayoutParams ll_flow = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, (measuredHeight + UIUtils.dp2px(ZHActivity.this, totalflowheight)) * 2);
                    mFlowLayout.setLayoutParams(ll_flow);
                    tv_title_more.setSelected(false);
                    tv_title_more.setText("更多");
                    Drawable drawable = BitMapUtils.getDrawable(mContext, R.mipmap.nr_gd);
                    drawable.setBounds(0, 0, UIUtils.dp2px(mContext, 9), UIUtils.dp2px(mContext, 13));
                    tv_title_more.setCompoundDrawables(null, null, drawable, null);
                    tagFlowflag = true;
                }
            }
        });
    }

    private void initView() {
        basehome_center_sv = findViewById(R.id.basehome_center_sv);
        iv_fanhui = findViewById(R.id.iv_title_home_left);
        textTitle = findViewById(R.id.tv_title_home_nj);
        iv_top = findViewById(R.id.iv_stub2_top);
        ll_stub2_top = findViewById(R.id.ll_stub2_top);
        ll_center_home = findViewById(R.id.ll_center_home);
        ll_center_tag = findViewById(R.id.ll_center_title);
        ll_title = findViewById(R.id.ll_title);
        ll_recycler2 = findViewById(R.id.ll_recycler2);
        recyclerView_stub2 = findViewById(R.id.recyclerView_stub2);
        // The grid does not take focus.
        recyclerView_stub2.setFocusable(false);

        if (!isPad) {
            // Phone side margin = (screen width - 324 dp) / 6 + 12 dp. Example: a 1080 px screen
            // at 3 px/dp gives (1080 - 972) / 6 + 36 = 54 px on each side.
            int marginWidth = (UIUtils.getScreenW() - UIUtils.dp2px(mContext, 324)) / 6 + UIUtils.dp2px(mContext, 12);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            ll.leftMargin = marginWidth;
            ll.rightMargin = marginWidth;
            ll_recycler2.setLayoutParams(ll);
        } else {
            // On pads the 700 dp-wide grid is centred: a 2048 px screen at 2 px/dp gives (2048 -
            // 1400) / 2 = 324 px per side.
            int marginWidth = (UIUtils.getScreenW() - UIUtils.dip2px(mContext, 700)) / 2;
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            ll.leftMargin = marginWidth;
            ll.rightMargin = marginWidth;
            ll_recycler2.setLayoutParams(ll);
        }
        // initAdapter runs here, before mInflater and mFlowLayout are assigned; it does not use
        // either of them.
        initAdapter();
        mInflater = LayoutInflater.from(this);
        mFlowLayout = findViewById(R.id.id_flowlayout);
        if (isPad) {
            // This padding value also feeds totalflowheight in the tag adapter, so the two have to
            // stay in step.
            flowLayoutVerpadding = 13;
        } else {
            flowLayoutVerpadding = 9;
        }
        mFlowLayout.setPadding(0, UIUtils.dp2px(this, flowLayoutVerpadding),
                0, UIUtils.dp2px(this, flowLayoutVerpadding));
        tv_title_more = findViewById(R.id.tv_title_more);
        if (isPad) {
            // Header height keeps the image aspect ratio. A pad 2048 px wide gets 310 px; a phone
            // 1080 px wide gets 1080 * 282 / 750 = 406 px.
            LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, UIUtils.getScreenW() * 310 / 2048);
            iv_top.setLayoutParams(l1);
        } else {
            LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, (int) (UIUtils.getScreenW() * 282 / 750f));
            iv_top.setLayoutParams(l1);
        }
        // Subject 13 gives index 2. Subjects below 11, including the -1 default, use index 0.
        int position = xueke - 11<0?0:xueke - 11;
        Bitmap bitmap = BitMapUtils.readBitMap(mContext, zh_img[position]);
        if (null != bitmap) {
            // Subject 13 uses a fixed colour resource. Other subjects take the title colour from
            // the bitmap pixel at iv_top's on-screen x and its y plus 3, and that colour is reused
            // for the status bar and when the tag strip unpins.
            if (xueke == 13) {
                topColor = getResources().getColor(R.color.guoxue);
            } else {
                int[] location = new int[2];
                iv_top.getLocationOnScreen(location);
                topColor = bitmap.getPixel(location[0], location[1] + 3);
            }
            ll_title.setBackgroundColor(topColor);
            iv_top.setImageBitmap(bitmap);
            StatusBarUtil.setStatusBarColor(this, topColor);
        }
        textTitle.setText(SharePreferenceUtils.getString(this, "titleNameZH", ""));
        iv_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initAdapter() {
        // The manager is built together with the adapter: 3 columns on pads, 2 on phones. Vertical
        // scrolling is turned off, so the outer scroll view does the scrolling.
        ScrollGridLayoutManager manager = null;
        if (mAdapter == null) {
            if (isPad) {
                mAdapter = new MyZHAdapter(this, mContext, R.layout.item_stub2_content_pad, lists);
                manager = new ScrollGridLayoutManager(this, 3);
            } else {
                mAdapter = new MyZHAdapter(this, mContext, R.layout.item_stub2_content, lists);
                manager = new ScrollGridLayoutManager(this, 2);
            }

        }
        manager.setmCanVerticalScroll(false);
        recyclerView_stub2.setLayoutManager(manager);
        recyclerView_stub2.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped chapter's id, name and free flag in fields, because
                // getViedoData reads titleName and is_free later when the video data arrives.
                nid = lists.get(position).getNid();
                titleName = lists.get(position).getName();
                is_free = lists.get(position).getIs_free();

                // Free chapters and members go on to load the video; everyone else gets the
                // payment box.
                if (isFree(is_free) || Constant.IsVip) {
                    getViedo(nid);
                } else {
                    showVipBox();
                }
            }
        });
    }

    private void getViedo(String nid) {
        // The cache path includes the book id and the stored "url" preference, so the same chapter
        // under another url value is cached separately.
        String filePath = "viedo/scs/" + xueke + "/" + bid + "/" +
                SharePreferenceUtils.getString(mContext, "url", "") + "/" + nid + ".t";
        String sdPathName = FileUtils.checkFilePath("/" + filePath, SdCardInfo.getInstance().getSdCardsList());
        if (TextUtils.isEmpty(sdPathName)) {
            requestViedo(nid);
        } else {
            String stringByPath = FileUtils.getStringByPath(sdPathName);
            if (!TextUtils.isEmpty(stringByPath)) {
                BeanVideoMsg beanVideoMsg = GsonUtils.parseJsonToBean(stringByPath, BeanVideoMsg.class);
                getViedoData(beanVideoMsg);
            }
        }

    }

    /**
     * Flag 2 marks the video reply, and the nid passed in is what requestSuccess uses as the cache
     * file name.
     */
    private void requestViedo(String nid) {
        requestMap.clear();
        requestMap.put("nid", nid);
        requestMap.put("stpid", "6");
        NetWorkUtil.getNetWorkData(mContext, 2,
                "http://cp.videoapp.example/appweb/getscs_tp", requestMap, this,
                0, nid);
    }

    private void getNavData(MuLuBean muLuBean) {
        // Dismisses any loading dialog before applying data, even when the result is null or not
        // status 200.
        if (CustomDialog.isDialogShowing()) {
            CustomDialog.dismissDialog();
        }
        if (null != muLuBean) {
            // Only status 200 replaces the chapter list. The list is cleared and refilled in place
            // so the adapter, which shares it, stays in sync.
            if (muLuBean.getStatus() == 200) {
                lists.clear();
                lists.addAll(muLuBean.getNavdata());
                mAdapter.setData(lists);
            }
        }
    }

    /**
     * Same cache-or-network pattern as getBooks. The path depends on subject, bid and the stored
     * "url" preference, and is identical to the path requestSuccess writes for flag 1.
     */
    private void getNav(String bid) {
        String filePath = "viedo/nav/" + xueke + "/" + bid + "/" +
                SharePreferenceUtils.getString(mContext, "url", "") + ".t";
        String sdPathName = FileUtils.checkFilePath("/" + filePath, SdCardInfo.getInstance().getSdCardsList());
        if (TextUtils.isEmpty(sdPathName)) {
            requestNav(bid);
        } else {
            String stringByPath = FileUtils.getStringByPath(sdPathName);
            if (!TextUtils.isEmpty(stringByPath)) {
                MuLuBean muLuBean = GsonUtils.parseJsonToBean(stringByPath, MuLuBean.class);
                getNavData(muLuBean);
            }
        }
    }

    private void requestNav(String bid) {
        requestMap.clear();
        requestMap.put("bid", bid);
        requestMap.put("ntp", "0");
        // The stored preference is the endpoint name appended to the route. When it is empty a
        // toast asks for a restart and no request is sent.
        String urls = SharePreferenceUtils.getString(mContext, "url", "");
        if (TextUtils.isEmpty(urls)) {
            ToastUtils.showShort(mContext, "检验失败，请重启");
            return;
        }
        String route = "http://cp.videoapp.example/appweb/";
        String url3;
        url3 = route + urls;

        NetWorkUtil.getNetWorkData(mContext, 1,
                url3, requestMap, this,
                0, null);
    }


    /**
     * The list is cleared first, so a failed or non-200 result leaves no tags and does not rebuild
     * the layout.
     */
    private void getBookMuLu(MuLuBooksBean muLuBooksBean) {
        mulu.clear();
        if (null != muLuBooksBean) {
            if (muLuBooksBean.getStatus() == 200) {
                List<List<List<MuLuBooksBean.BooksBean>>> books = muLuBooksBean.getBooks();
                // Flattens a nested books structure by walking 6 groups of 2 sub-lists and
                // appending each non-empty sub-list in order. A structure with fewer groups or
                // sub-lists throws from get.
                for (int i = 0; i < 6; i++) {
                    for (int j = 0; j < 2; j++) {
                        List<MuLuBooksBean.BooksBean> booksBeans_3;
                        if (books.get(i).get(j).size() == 0) {
                            continue;
                        } else if (books.get(i).get(j).size() == 0) {
                            continue;
                        }
                        booksBeans_3 = books.get(i).get(j);
                        mulu.addAll(booksBeans_3);
                    }
                }
                // The tag strip is rebuilt only after a successful load.
                initTagFlowLayout();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once laid out, scrolls to the top and records the header image height as the pinning
        // threshold, then removes itself so this runs once per onResume.
        ViewTreeObserver vto = basehome_center_sv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // scroll to the top once laid out and remember the header height
                basehome_center_sv.fullScroll(View.FOCUS_UP);
                position = iv_top.getHeight();
                basehome_center_sv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        basehome_center_sv.setBackgroundColor(getResources().getColor(R.color.f1f1f1));
        basehome_center_sv.setScrollChangeListener(new ObservableScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChanged(Context mContext, int l, int t, int oldl, int oldt) {
                // Scrolling past the header moves the tag strip into the top container and turns
                // the title and status bar white. A blank placeholder of the strip's height goes
                // into slot 1 so the content below does not jump.
                if (t > position) {
                    if (ll_center_tag.getParent().equals(ll_center_home)) {
                        ll_center_home.addView(getView_filled(), 1);
                        ll_center_home.removeView(ll_center_tag);
                        LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        ll_center_tag.setLayoutParams(l1);
                        ll_stub2_top.addView(ll_center_tag);
                        ll_title.setBackgroundColor(getResources().getColor(R.color.ffffff));
                        StatusBarUtil.setStatusBarColor(ZHActivity.this, getResources().getColor(R.color.ffffff));
                    }
                } else {
                    // Scrolling back reverses this: it restores the header colour, drops the
                    // placeholder from slot 1 and puts the tag strip back in that slot. Any
                    // exception during the move is swallowed.
                    if (ll_center_tag.getParent().equals(ll_stub2_top)) {
                        ll_title.setBackgroundColor(topColor);
                        StatusBarUtil.setStatusBarColor(ZHActivity.this, topColor);
                        try {
                            ll_stub2_top.removeView(ll_center_tag);
                            LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(
                                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            ll_center_tag.setLayoutParams(l1);
                            if (view_filled != null) {
                                ll_center_home.removeViewAt(1);
                            }
                            ll_center_home.addView(ll_center_tag, 1);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * Placeholder that stands in for the tag strip while it is pinned.
     */
    View view_filled;

    /**
     * Creates a new placeholder each time, sized to the tag strip's current height.
     */
    View getView_filled() {
        view_filled = new View(this);
        view_filled.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, ll_center_tag.getHeight()));
        return view_filled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14, 15 and 16 get the same handling: reset "isweek" to "0", recheck
        // membership and close the payment box.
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
            // Code 17 does the same only when the result carries HuifuST equal to 1. A null data
            // intent throws inside the try and is ignored.
            try {
                if (data.getIntExtra("HuifuST", -1) == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
            }
        } else if (requestCode == 18) {
            // Code 18 closes the payment box only for result code 41.
            if (resultCode == 41) {
                setPayBoxMenuDismiss();
            }
        }
    }

    @Override
    public void fail(int flag_index, String code, HashMap<String, String> content) {

    }

    @Override
    public void requestSuccess(final int flag_index, String result, final String type, int extra) {
        switch (flag_index) {
            case 2:
                BeanVideoMsg beanVideoMsg = GsonUtils.parseJsonToBean(result, BeanVideoMsg.class);
                if (beanVideoMsg != null && beanVideoMsg.getStatus() == 200) {
                    getViedoData(beanVideoMsg);
                    NetWorkUtil.saveDate(mContext);
                    // type is used as the chapter id in the file name, matching the name getViedo
                    // looks up.
                    FileUtils.writeStringFilePath(result, "viedo/scs/" + xueke + "/" + bid + "/" +
                            SharePreferenceUtils.getString(mContext, "url", "") + "/" + type + ".t");
                }
                break;
            case 1:
                MuLuBean muLuBean = GsonUtils.parseJsonToBean(result, MuLuBean.class);
                if (muLuBean != null && muLuBean.getStatus() == 200) {
                    getNavData(muLuBean);
                    NetWorkUtil.saveDate(mContext);
                    FileUtils.writeStringFilePath(result, "viedo/nav/" + xueke + "/" + bid + "/" +
                            SharePreferenceUtils.getString(mContext, "url", "") + ".t");
                }
                break;
            case 0:
                MuLuBooksBean muLuBooksBean = GsonUtils.parseJsonToBean(result, MuLuBooksBean.class);
                if (muLuBooksBean != null && muLuBooksBean.getStatus() == 200) {
                    // Book lists pass through requestHidBooks before display, both from the
                    // network and from the cache.
                    requestHidBooks(muLuBooksBean);
                    NetWorkUtil.saveDate(mContext);
                    FileUtils.writeStringFilePath(result, "viedo/dir//" + Constant.XX_ZX + "/" + xueke + ".t");
                }
                break;
        }
    }

    @Override
    public void requestHiSuccess(MuLuBooksBean bean) {
        getBookMuLu(bean);
    }

    boolean bPayBoxShowed = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isExit = true;
    }

    /**
     * Sends an analytics event with the video id, free flag and subject, using only the first
     * video in the data. A free chapter opens the free player. A locked chapter opens the full
     * player only for members, and does nothing otherwise.
     */
    private void getViedoData(BeanVideoMsg beanVideoMsg) {
        if (null != beanVideoMsg) {
            if (beanVideoMsg.getStatus() == 200) {
                List<BeanVideoMsg.VideoMsg> videoMsgs = beanVideoMsg.getData();
                BeanVideoMsg.VideoMsg videoMsg = videoMsgs.get(0);
                String vid = videoMsg.getId();
                String vkname = videoMsg.getVkname();
                HashMap<String, Object> map = UMUtils.getMap(new String[]{
                                "vid", "teacher_id", "isFree", "xueke",},
                        new String[]{vid, "", isFree(is_free) + "", xueke + ""});
                UMUtils.postUMEventTime(mContext, 0, "mu_lu_tiao_zhuan_xue_xi", map, 0);
                UMUtils.JUMP_EXIT = 1;
                if (isFree(is_free)) {
                    Intent intent = new Intent(mContext,
                            com.example.xxviedo.activity.FreeVideoPlayerActivity.class);
                    intent.putExtra("vid", vid);
                    intent.putExtra("vkname", vkname);
                    intent.putExtra("showExpand", false);
                    intent.putExtra("unitName", titleName);
                    intent.putExtra("childName", titleName);
                    mContext.startActivity(intent);
                } else {
                    if (Constant.IsVip) {
                        Intent intent = new Intent(mContext,
                                com.example.xxviedo.activity.VideoPlayerActivity.class);
                        intent.putExtra("vid", vid);
                        intent.putExtra("vkname", vkname);
                        intent.putExtra("showExpand", false);
                        intent.putExtra("unitName", titleName);
                        intent.putExtra("childName", titleName);
                        mContext.startActivity(intent);
                    }
                }

            }
        }
    }

    /**
     * Closes the payment box and clears the reference, so a second call does nothing.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the payment box is open, the back key closes it and the event is consumed, so the
        // screen stays open. Otherwise the default back handling runs.
        if (keyCode == event.KEYCODE_BACK) {
            if (payBoxMenu != null) {
                setPayBoxMenuDismiss();
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Logs that the payment window opened, then shows it anchored to the grid view found by its id
     * in the decor view.
     */
    private void showVipBox() {
        HashMap<String, Object> descmap = UMUtils.getMap(new String[]{"describe"},
                new String[]{"综合目录页-付费窗口"});
        UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", descmap, 0);
        payBoxMenu = PayBoxMenuManager.makeMenu(this.getWindow().getDecorView().findViewById(recyclerView_stub2.getId()),
                "", "zonghe", Constants.PAY_VERSION).show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {

            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> payxmlList,
                                      ArrayList<String> sdPathName, int isOnLine) {
            }

            // Clears the reference when the box closes itself, so the back key goes back to
            // finishing the screen.
            @Override
            public void dismissPay() {
                payBoxMenu = null;
            }

            @Override
            public void tipAlert() {
            }

            @Override
            public void restore() {
            }
        });
    }


    /**
     * Only the exact string "1" counts as free; null or any other value means locked.
     */
    private boolean isFree(String is_free) {
        return "1".equals(is_free);
    }

    /**
     * Passes the book list to NetWorkUtil with this screen as the callback. The result comes back
     * through requestHiSuccess.
     */
    private void requestHidBooks(MuLuBooksBean muLuBooksBean) {
        NetWorkUtil.getHidBooks(muLuBooksBean, xueke, this);
    }
}
