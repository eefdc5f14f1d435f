/*
 * Shows the detail page of one course, built from a CoachBean passed as JSON in the "canList"
 * intent extra, with a table of contents whose items open videos. The contents and each video
 * record come from a cached ".t" file on an SD card when one exists, and otherwise from the
 * network, in which case a response with status 200 is written back to that same path. A VIP
 * check, run from onResume and after payment results, shows or hides the bottom purchase bar and
 * reloads the contents when the VIP state has changed. Scrolling fades the title bar in, and a pay
 * box can be opened and dismissed.
 */
package com.example.xxviedo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.example.xxviedo.R;
import com.example.xxviedo.adapter.CoachDetailsAdapter;
import com.example.xxviedo.base.BaseActivity;
import com.example.xxviedo.bean.BeanVideoMsg;
import com.example.xxviedo.bean.CoachBean;
import com.example.xxviedo.bean.MuLuBean;
import com.example.xxviedo.bean.MuLuBooksBean;
import com.example.xxviedo.selfview.CoachScrollView;
import com.example.xxviedo.utils.Constant;
import com.example.xxviedo.utils.CustomUtils;
import com.example.xxviedo.utils.NetWorkUtil;
import com.example.xxviedo.utils.ScrollLinearLayoutManager;
import com.example.yyfunction.utils.URLCheckUtil;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The route annotation lets ARouter open this activity by its path.
 */
@Route(path = "/coach/activity")
public class CoachDetailsActivity extends BaseActivity implements NetWorkUtil.HttpDataCallBack, View.OnClickListener {
    private Context mContext;
    private CoachDetailsAdapter mAdapter;
    /**
     * Rows of the table of contents, shared with the adapter; getNavData replaces them in place,
     * so the adapter keeps the same list object.
     */
    private List<MuLuBean.NavdataBean> lists = new ArrayList<>();
    private RecyclerView coachdetailsRecycler;
    private TextView coachTitle;
    private TextView coachdetails_introduce, coachdetails_xxtv;
    /**
     * Read from the intent with -1 when the extra is absent, and used as a folder in both cache
     * paths.
     */
    private int xueke = 0;
    /**
     * Stays "1348" unless a parsed bean supplies its own bid; keys the contents request and both
     * cache paths.
     */
    private String bid = "1348";
    //请求的参数
    HashMap<String, String> requestMap = new HashMap<>();

    private CheckVipUtils checkVipUtils;
    /**
     * Snapshot of Constants.IsVip taken in onCreate; the VIP callback compares new results against
     * this value and never updates it.
     */
    private boolean isVip;
    private CoachBean bean;     //该章节信息

    /**
     * Set by the item click listener just before the video lookup; titleName is later passed to
     * the player.
     */
    private String nid;
    private String titleName;
    private String is_free;
    private boolean isPad;

    private RelativeLayout coachTopLayout;
    private RelativeLayout coachDeatilsBottom;      //底部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        // FLAG_LAYOUT_NO_LIMITS lets a window extend past the screen, so clearing it keeps the
        // layout within the screen bounds.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        mContext = this;
        // findViewById in initView depends on a content view being in place before it runs.
        CustomUtils.setPadMode(this, R.layout.activity_coach_details, R.layout.activity_coach_details_pad);
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        if (CustomUtils.isPad(mContext)) {
            isPad = true;       //是pad的时候，为true
        } else {
            isPad = false;      //不是pad的时候为false
        }
        xueke = getIntent().getIntExtra("xueke", -1);
        // When this extra is missing or fails to parse, bean stays null, the header is left
        // unfilled and bid keeps its default.
        String jsonString = getIntent().getStringExtra("canList");
        if (jsonString != null) {
            bean = GsonUtils.parseJsonToBean(jsonString, CoachBean.class);
        }
        if (bean != null) {
            bid = bean.getBid();
        }

        isVip = Constants.IsVip;
        // An empty cid is used when no bean was passed.
        checkVipUtils = new CheckVipUtils(mContext, bean != null ? bean.getCid() : "");
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean checkVip) {
                Log.d("test", "vip检查:" + checkVip);
                Constants.IsVip = checkVip;
                // Acts only when the result differs from the onCreate snapshot. In that case it
                // toggles the purchase bar, runs the URL check, and reloads the contents once that
                // check finishes.
                if (isVip != Constants.IsVip) {      //检测和之前一样，不用刷新页面了
                    if (coachDeatilsBottom != null) {
                        if (checkVip) {
                            coachDeatilsBottom.setVisibility(View.GONE);
                        } else {
                            coachDeatilsBottom.setVisibility(View.VISIBLE);
                        }
                    }

                    URLCheckUtil.startUrlCheck(bean != null ? bean.getCid() : "", mContext, new URLCheckUtil.ContentCheckCallBack() {
                        @Override
                        public void finish() {
                            if (!TextUtils.isEmpty(bid)) {
                                getNav(bid);
                            }
                        }
                    });
                    // checkVip is called only from onResume and onActivityResult, which come after
                    // initView has created mAdapter.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // This must run before the visibility lines below, because coachDeatilsBottom is assigned
        // only at the end of initView.
        initView();

        //当vip时，底部购买栏隐藏
        if (isVip) {
            coachDeatilsBottom.setVisibility(View.GONE);
        } else {
            coachDeatilsBottom.setVisibility(View.VISIBLE);
        }

        // Initial contents load, from the cache or from the network.
        if (!TextUtils.isEmpty(bid)) {
            getNav(bid);
        }


    }

    private void initView() {
        RelativeLayout coachDetailsRLayout = findViewById(R.id.coachDetailsRLayout);
        //获取标题栏返回键
        ImageView imageView = findViewById(R.id.coachBack);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // The status bar is translucent, so the back button is pushed down by its height to stay
        // clear of it.
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(mContext);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(this);

        //顶部的图片
        ImageView coachdetailtopiv = findViewById(R.id.coachdetailtopiv);
        coachdetails_introduce = findViewById(R.id.coachdetails_introduce);
        TextView textView = findViewById(R.id.coach_details_hyprice);
        coachTopLayout = findViewById(R.id.coachTopLayout);

        //底部款
        ImageView coach_details_sign = findViewById(R.id.coach_details_sign);
        coach_details_sign.setOnClickListener(this);
        coachdetails_xxtv = findViewById(R.id.coachdetails_xxtv);
        coachdetails_xxtv.setOnClickListener(this);

        coachTitle = findViewById(R.id.coachTitle);//标题信息
        // The title starts at alpha 0, matching the transparent top bar; the scroll listener
        // raises both together.
        coachTitle.setTextColor(Color.argb(0, 48, 48, 48));

        if (bean != null) {
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            coachTopLayout.setBackgroundColor(Color.parseColor(bean.getBgColor()));
            coachTopLayout.getBackground().setAlpha(0);     //设置标题栏透明
            coachDetailsRLayout.setBackgroundColor(Color.parseColor(bean.getBgColor()));
            // The image address is addr, then bgImageUrl, then ".png" joined with no separator.
            String imageUrl = bean.getAddr() + bean.getBgImageUrl()+ ".png";
            Glide.with(mContext).load(imageUrl).into(coachdetailtopiv);
            coachdetails_introduce.setText(bean.getIntroduce());
            textView.setText(bean.getCprice() + "");
            coachTitle.setText(bean.getCname());
        }

        //该控件滑动的距离
        CoachScrollView coachScrollView = findViewById(R.id.coachScrollView);
        coachScrollView.setScrollListener(new CoachScrollView.ScrollListener() {
            @Override
            public void scrollOritention(int l, int t, int oldL, int oldT) {
                //判断标题栏
                int coachAlpha = (int)mContext.getResources().getDimension(R.dimen.dp_170);
                if (t < coachAlpha) {
                    int h = 0;
                    if (oldT == 0 || t == 0) {
                        h = 0;
                    } else {
                        // Alpha grows linearly with scroll. For example, with a threshold of 510
                        // px and t = 255, (255 / 510) * 255 gives 127. When t or oldT is 0 the
                        // alpha is 0, and from the threshold on it is 255.
                        h = (int) ((t * 1.0 / (coachAlpha)) * 255);
                    }
                    coachTopLayout.getBackground().setAlpha(h);
                    coachTitle.setTextColor(Color.argb(h, 48, 48, 48));
                } else {
                    coachTopLayout.getBackground().setAlpha(255);
                    coachTitle.setTextColor(Color.argb(255, 48, 48, 48));
                }
            }
        });

        //适配器
        coachdetailsRecycler = findViewById(R.id.coachdetailsRecycler);
        final ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(this);

        // On a pad the list scrolls vertically by itself; on a phone its own vertical scrolling is
        // turned off.
        if (isPad) {
            scrollLinearLayoutManager.setmCanVerticalScroll(true);
        } else {
            scrollLinearLayoutManager.setmCanVerticalScroll(false);
        }

        coachdetailsRecycler.setLayoutManager(scrollLinearLayoutManager);
        mAdapter = new CoachDetailsAdapter(mContext, R.layout.item_coach_details, lists, new CoachDetailsAdapter.CoachClickListener() {
            @Override
            public void onCoachClick(int i, int j) {
                Log.d("test", "点---" + i);
                                    /*点击事件，如果是vip，可以播放视频视频*/
                if (j == -1 && mAdapter.getChildBeans().size() > 0) {       //当前播放的为二级目录,不遍历
                    MuLuBean.NavdataBean.ChildBean childBean = mAdapter.getChildBeans().get(i);
                    nid = childBean.getNid();
                    titleName = childBean.getName();
                    is_free = childBean.getIs_free();
                } else {
                    MuLuBean.NavdataBean navdataBean = lists.get(i);
                    nid = navdataBean.getNid();
                    titleName = navdataBean.getName();
                    is_free = navdataBean.getIs_free();
                    if (j != -1 && j < navdataBean.getChildren().size()) {
                        nid = navdataBean.getChildren().get(j).getNid();
                        titleName = navdataBean.getChildren().get(j).getName();
                        is_free = navdataBean.getChildren().get(j).getIs_free();
                    }
                }

                // Playback depends on Constant.IsVip; otherwise only a toast is shown.
                if (Constant.IsVip) {
                    getViedo(nid);
                } else {
                    ToastUtils.show(mContext, "请购买课程后学习", 1);
                }
            }
        });
        coachdetailsRecycler.setAdapter(mAdapter);

        coachDeatilsBottom = findViewById(R.id.coachDeatilsBottom);
    }

    //判断is_free是否为体验：１为体验，０为不允许体验
    private boolean isFree(String s) {
        // True only for exactly "1"; null or any other value gives false.
        return "1".equals(s);
    }


    @Override
    protected void onResume() {
        super.onResume();
        userID = ProjectInfo.getUserId();
        // An empty user id sets Constants.IsVip to false without running the check.
        if (!(userID.equals(""))) {       //已经登录
            checkVipUtils.checkVip();
        } else {
            Constants.IsVip = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //获取播放的url
    private void getViedo(String nid) {
        // Cache path of a video record, for example xueke 3, bid "1348", url preference "abc", nid
        // "77" gives "viedo/scs/3/1348/abc/77.t". case 2 of requestSuccess writes to the same form
        // of path.
        String path = "viedo/scs/" + xueke + "/" + bid + "/" + SharePreferenceUtils.getString(mContext,"url","")+"/"+nid+".t";
        String checkPath = FileUtils.checkFilePath("/" + path, SdCardInfo.getInstance().getSdCardsList());
        // With no file found, the record is fetched. If the file is found but reads as empty,
        // nothing happens.
        if (TextUtils.isEmpty(checkPath)) {
            requestViedo(nid);                //网络请求数据
        } else {
            String stringByPath = FileUtils.getStringByPath(checkPath);//获取本地json文件
            if (!TextUtils.isEmpty(stringByPath)) {
                BeanVideoMsg beanVideoMsg = GsonUtils.parseJsonToBean(stringByPath, BeanVideoMsg.class);
                getViedoData(beanVideoMsg);
            }
        }
    }

    private void requestViedo(String nid) {
        requestMap.clear();
        requestMap.put("nid", nid);
        requestMap.put("stpid", "6");   //请求视频
        String url = "http://cp.appserver.example/web/getscs_tp";
        // Type 2 routes the response to the video branch of requestSuccess. That branch builds the
        // cache file name from its s argument in the nid position.
        NetWorkUtil.getNetWorkData(mContext, 2, url, requestMap, this, 0,nid);
    }

    private void getNavData(MuLuBean muLuBean) {
        // The loading dialog is closed whether the data came from disk or from the network.
        if (CustomDialog.isDialogShowing()) {
            CustomDialog.dismissDialog();
        }
        if (muLuBean != null) {
            // Only a status of 200 replaces the rows; any other result leaves the previous rows
            // shown.
            if (muLuBean.getStatus() == 200) {
                lists.clear();
                lists.addAll(muLuBean.getNavdata());
                mAdapter.setData(lists);
            }
        }
    }

    private void getNav(String bid) {
        // Cache path of the contents, the same form that case 1 of requestSuccess writes, so a
        // later visit reads from disk.
        String path = "viedo/nav/" + xueke + "/" + bid + "/" + SharePreferenceUtils.getString(mContext,"url","")+".t";
        String checkPath = FileUtils.checkFilePath("/" + path, SdCardInfo.getInstance().getSdCardsList());
        if (TextUtils.isEmpty(checkPath)) {
            requestNav(bid);                //网络请求数据
        } else {
            String stringByPath = FileUtils.getStringByPath(checkPath);//获取本地json文件
            if (!TextUtils.isEmpty(stringByPath)) {
                MuLuBean muLuBean = GsonUtils.parseJsonToBean(stringByPath, MuLuBean.class);
                getNavData(muLuBean);       //解析数据
            }
        }
    }

    private void requestNav(String getBid) {
        requestMap.clear();
        requestMap.put("bid", getBid);
        requestMap.put("ntp", "0");     //请求目录
        //检测获取url
        String urlString = SharePreferenceUtils.getString(mContext, "url", "");
        // Without a stored url preference no request is sent; the user is asked to restart
        // instead.
        if (TextUtils.isEmpty(urlString)) {
            ToastUtils.showShort(mContext,"检验失败，请重启");
            return;
        }
        // The endpoint name itself comes from the url preference.
        String url2 = "http://cp.appserver.example/web/"+urlString;

        NetWorkUtil.getNetWorkData(mContext, 1, url2, requestMap, this, 0,null);
    }

    @Override
    public void requestSuccess(int type, String url, String s, int position) {
        switch (type) {
            case 1:      //请求目录成功
                MuLuBean muLuBean = GsonUtils.parseJsonToBean(url, MuLuBean.class);
                if (muLuBean != null && muLuBean.getStatus() == 200) {
                    getNavData(muLuBean);
                    NetWorkUtil.saveDate(mContext);
                    // Uses the bid field; getNav is only called with that field, so this is the
                    // path getNav reads.
                    FileUtils.writeStringFilePath(url, "viedo/nav/" + xueke + "/" + bid + "/" +SharePreferenceUtils.getString(mContext,"url","")+ ".t");
                }
                break;
            case 2:          //请求视频
                BeanVideoMsg beanVideoMsg = GsonUtils.parseJsonToBean(url, BeanVideoMsg.class);

                if (beanVideoMsg != null && beanVideoMsg.getStatus() == 200) {
                    getViedoData(beanVideoMsg);
                    NetWorkUtil.saveDate(mContext);
                    FileUtils.writeStringFilePath(url, "viedo/scs/" + xueke + "/" + bid + "/" + SharePreferenceUtils.getString(mContext,"url","") + "/" + s + ".t");
                }
                break;
        }
    }

    @Override
    public void fail(int type, String message, HashMap<String, String> map) {

    }

    private void getViedoData(BeanVideoMsg beanVideoMsg) {
        if (beanVideoMsg != null) {
            if (beanVideoMsg.getStatus() == 200) {
                // Only the first entry of the data list is read.
                BeanVideoMsg.VideoMsg msgBean = beanVideoMsg.getData().get(0);
                String videoUrl = msgBean.getId();
                String vkname = msgBean.getVkname();
                // The VIP flag is checked again here. Both unitName and childName receive the
                // selected item's name.
                if (Constant.IsVip) {
                    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                    intent.putExtra("vid", videoUrl);
                    intent.putExtra("vkname", vkname);
                    intent.putExtra("showExpand", false);
                    intent.putExtra("unitName", titleName);
                    intent.putExtra("childName", titleName);
                    mContext.startActivity(intent);
                }
            }
        }
    }

    private void showVipBox() {
        String cid = bean.getCid();
        // Takes the text after the last "_", so "a_b_12" gives "12"; with no "_", lastIndexOf
        // returns -1 and the whole cid is kept.
        String fu = cid.substring(cid.lastIndexOf("_") + 1, cid.length());
        Log.d("test", "fu==" + fu);
        UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou",
                UMUtils.getMap(new String[]{"describe"}, new String[]{"辅导班-付费窗口"}), 0);
        // The box is anchored to the root layout, and its reference is kept so the back key and
        // payment results can close it.
        payBoxMenu = PayBoxMenuManager.makeMenu(getWindow().getDecorView().findViewById(R.id.coachDetailsRLayout), fu, "fudao", "1.0").show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void restore() {
            }

            @Override
            public void tipAlert() {
            }

            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> map, ArrayList<String> list, int position) {

            }

            @Override
            public void dismissPay() {
                // Clearing the reference on dismissal stops onKeyDown from consuming back presses.
                payBoxMenu = null;
            }
        });
    }

    /**
     * Safe to call repeatedly; it does nothing once the box is gone.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 14, 15 and 16 are handled alike: reset "isweek" to "0", re-run the VIP check
        // (which may hide the bar and reload the contents), then close the pay box.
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
            // Code 17 does the same only when the HuifuST extra is 1; a null data intent throws
            // and is swallowed.
            try {
                int HuifuST = data.getIntExtra("HuifuST", -1);
                if (HuifuST == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception ignored) {

            }
        } else if (requestCode == 18) {
            // Code 18 only closes the pay box, and only when resultCode is 41.
            if (resultCode == 41) {
                setPayBoxMenuDismiss();
            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the pay box is open, back closes it and is consumed instead of leaving the page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && payBoxMenu != null) {
            setPayBoxMenuDismiss();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.coachBack) {
            finish();
        }
        if (id == R.id.coach_details_sign) {        //购买页面
            showVipBox();
        }
        if (id == R.id.coachdetails_xxtv) {         //详情收起
            // Toggles the introduction between 3 lines and unlimited lines. The 200 ms animation
            // only invalidates the view on each frame, which redraws it at the new line limit.
            int ss = 0;
            if (isShow) {       // 已经展开
                ss = 3;
                isShow = false;
                coachdetails_xxtv.setText("详细");
            } else {
                ss = Integer.MAX_VALUE;
                isShow = true;
                coachdetails_xxtv.setText("收起");
            }
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    coachdetails_introduce.invalidate();
                }
            };
            animation.setDuration(200);
            coachdetails_introduce.setMaxLines(ss);
            coachdetails_introduce.startAnimation(animation);
        }
    }

    /**
     * Starts false, so the first tap expands the introduction and switches the label to "收起".
     */
    private boolean isShow = false;
    private Handler handler = new Handler();


    /**
     * This callback is left empty; the page does not use book-list data.
     */
    @Override
    public void requestHiSuccess(MuLuBooksBean muLuBooksBean) {

    }
}
