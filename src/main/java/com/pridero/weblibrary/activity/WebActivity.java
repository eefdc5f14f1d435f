/*
 * Shows one course's directory page in a WebView and runs everything around it: the first download
 * of the course files, batch download of its units, membership checks and the payment popup.
 * Control runs from onCreate through OssDownLoadAsyncTask to the main handler, whose what codes
 * (4, 5, 6, progress at 1000 and up, and 28 to 44 for UI changes) drive LoadUI and the
 * unit-by-unit download loop. LoadUI reads the course files p, p2 and dir.p before loading
 * dir.htm, and the page calls back through the JsOPR bridge, whose commands OprURL turns into
 * screen changes. Membership lives in ifReg, set by checkVip from a weekly cache in shared
 * preferences and checked again after each payment, login, order restore or learning-card result
 * in onActivityResult.
 */
package com.pridero.weblibrary.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.home.activity.DownLoadingActivity;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.LocalCheckCid;
import com.pridero.library2019.activity.LearningCardsActivity;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.activity.PayActivity;
import com.pridero.library2019.activity.QueryOrdersActivity;
import com.pridero.library2019.adapter.VipAdapter;
import com.pridero.library2019.base.BaseMenuSelectActivity;
import com.pridero.library2019.bean.CommentBean;
import com.pridero.library2019.bean.CostomerServiceBean;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.tools.OssDownloadTool;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.CurriculumUnlockUtil;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.DialogUtil;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.PermissionHelper;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.BaseWebView;
import com.pridero.library2019.views.CustomDialog;
import com.pridero.weblibrary.R;
import com.pridero.library2019.bean.VipBean;
import com.pridero.weblibrary.bean.getProductXML;
import com.pridero.weblibrary.bean.loadDirP;
import com.pridero.weblibrary.views.DownLoadView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Directory screen for one course, reached through the router path on the annotation and started
 * with Cid, verInfo and an optional canList extra. Most fields below are mutable state shared by
 * the main-thread handler, the JavaScript bridge and activity results, so each is read and written
 * from several methods.
 */
@Route(path = "/web/activity")
public class WebActivity extends BaseMenuSelectActivity {

    /**
     * Web view showing the course's dir.htm; every call into the page (addDownIcon, delDownIcon,
     * hidMenu, pushZfen and the rest) is sent through its loadUrl.
     */
    private BaseWebView iweb;
    private ImageView image1;
    private ImageView alphaIMG;
    private RelativeLayout main_BG;

    private RelativeLayout Down_view;
    private TextView Down_text;
    private TextView Down_btn;
    private TextView Down_jintxt;
    private ProgressBar Down_jindu;
    private DownLoadView dir_download_View;

    private PopupWindow window;
    private String cid;
    private String verInfo;
    private String userID;
    /**
     * Background colour the page asks for through JsOPR.BgImage; handler cases 43 and 44 apply it
     * to the root layout and the status bar.
     */
    private int imgBgColor;
    private String NowCid;
    private Bitmap imgBgPic;
    /**
     * Parsed dir.p of the course, set by LoadDirPath inside LoadUI. Its DirArray lists the units
     * with kid and kfree and is read by the download loop, icon drawing, score pushing and OprURL,
     * so none of these may run before LoadUI.
     */
    private loadDirP Dir_p;
    private getProductXML proList_Get;
    /**
     * Handler of the payment popup, created again in each PayBox_show; the exit button and
     * onActivityResult post what 37 to it, which needs PayBox_show to have run first.
     */
    private myHandler iHand;

    /**
     * Course strings collected from the p file by XMLContentHandler, one per string element in
     * document order; GetP2File then overwrites index 3, and the whole list goes to StudyActivity.
     */
    private List<String> NowClass = new ArrayList<>();

    /**
     * True when the user holds membership for this course; false limits download icons and icon
     * removal to units whose kfree is 1 and makes onPageFinished send each unit's kfree flag to
     * hidMenu.
     */
    private boolean ifReg = false;//判断是否注册
    private boolean ShowCard3 = true;
    /**
     * While false, dismissing the payment popup posts what 31 to hide alphaIMG; the exit button
     * sets it back to false before closing.
     */
    private boolean closeAlphaImg_lock = false;
    /**
     * Keeps list taps away from PayActivity until PushJiage has matched products to pay ids and
     * cleared this flag.
     */
    private boolean goPayLock = true;//默认不可支付

    /**
     * True while the batch bar is in its running state; only StartDown_bar flips it.
     */
    private boolean nowDownState = false;
    /**
     * Read by DownNextUnit after each unit; pausing clears it, so the unit already in flight
     * finishes but no further unit starts.
     */
    private boolean nowDownGoon = true;

    /**
     * Index into Dir_p.DirArray of the unit being batch-downloaded, or -1 when no batch runs;
     * handler case 4 uses -1 to tell the first course download apart from a unit download.
     */
    private int nowDownUnitID = -1;

    /**
     * Set to 9 by PayBox_show so that a network failure in handler case 5 closes the payment popup
     * instead of showing the network error dialog.
     */
    private int DownWhat = 0;

    private PermissionHelper mPermissionHelper;
    private VipAdapter vipAdapter;
    /**
     * Maps each resolved pay id to its product from the payxml list; an id with no matching
     * product has no key here, which sends list taps to the learning-card branch.
     */
    private HashMap<String, PayBean.PayxmlBean> nowPayInfo;
    /**
     * Resolved pay ids in the order of the chosen list; titles holds the matching but labels at
     * the same indexes, and both go to the adapter.
     */
    private ArrayList<String> pay_id;
    private ArrayList<String> titles;
    private String canList;
    private int c_num;
    /**
     * How many times the payment-success dialog was confirmed; unlockFailure reads 1 as the first
     * recheck and 2 as the last, after which it shows service messages.
     */
    private int count = 0;

    private PayBean payBean;
    /**
     * Order number kept when a payment succeeds while no user id is stored.
     */
    private String outPayTradeNo;
    private List<String> NowSdPath;
    private chengji i_chengji;
    /**
     * Read from /tao.tag in onCreate when that file exists; it picks the price list in analysis
     * and replaces "fu" in pay ids in PushJiage.
     */
    private String taoid = "";
    private boolean isFirst = true;

    /**
     * Main-thread handler for messages from OssDownLoadAsyncTask and from this class's own
     * HandleMSG calls; what values of 1000 and above carry download progress, smaller ones pick a
     * UI action.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // Progress goes to the full-screen DownLoadView while it is visible (first course
            // download) and to the batch bar otherwise; for example what 1045 sets progress 45
            // and, with nowDownUnitID 2 of 10 units, the text shows 3/10.
            if (msg.what >= 1000) {
                //下载进度消息，进度值为 what - 1000
                if (dir_download_View.getVisibility() == View.VISIBLE) {
                    dir_download_View.setProgress(msg.what - 1000);
                } else {
                    Down_jindu.setProgress(msg.what - 1000);
                    Down_jintxt.setText("正在下载：" + (nowDownUnitID + 1) + "/" + Dir_p.DirArray.size());
                }
                return;
            }
            switch (msg.what) {
                // Treated as a finished download: with no batch running the course page can now be
                // loaded by LoadUI; during a batch the current unit is done and the loop moves on.
                case 4:
                    if (nowDownUnitID < 0) {
                        LoadUI(FileUtils.checkFilePath("/" + cid + "/mod/dir.htm", NowSdPath));
                    } else {
                        DownNextUnit();
                    }
                    break;
                // Network failure: in the payment flow the popup is closed; otherwise the error
                // dialog appears only while dir.htm is still missing, so a course already stored
                // stays usable offline.
                case 5:
                    ToastUtils.showShort(WebActivity.this, "网络故障，无法获取VIP信息");
                    if (DownWhat == 9) {
                        ToastUtils.showShort(WebActivity.this, "网络故障，无法获取VIP信息");
                        HandleMSG(iHand, 37);
                    } else if (FileUtils.checkFilePath("/" + cid + "/mod/dir.htm", NowSdPath) == "") {
                        ShowNetErrDlg();
                    }
                    break;
                // Advances the batch loop only while a batch runs; outside one the message is
                // ignored.
                case 6:
                    if (nowDownUnitID >= 0) {
                        DownNextUnit();
                    }
                    break;
                // 28 and 29 show or hide the batch bar as webSize decides, 30 starts or pauses
                // from the bar's button, 31 and 32 hide or show alphaIMG.
                case 28:
                    LoadDown_bar();
                    break;
                case 29:
                    DelDown_bar();
                    break;
                case 30:
                    StartDown_bar();
                    break;
                case 31:
                    alphaIMG.setVisibility(View.GONE);
                    break;
                case 32:
                    alphaIMG.setVisibility(View.VISIBLE);
                    break;
                case 42:
                    // Builds a getProductXML from the stream of Constants.PAY_XML found on the
                    // storage roots and hands it this handler.
                    proList_Get = new getProductXML(FileUtils.getLiuFromFile(NowSdPath, Constants.PAY_XML, WebActivity.this), handler);
                    break;
                case 43:
                    main_BG.setBackgroundColor(imgBgColor);
                    StatusBarUtil.setStatusBarColor(WebActivity.this, imgBgColor);
                    break;
                // 43 applies the colour only; 44 also shows imgBgPic, so SetBgimage must have
                // decoded it before sending 44.
                case 44:
                    image1.setImageBitmap(imgBgPic);
                    main_BG.setBackgroundColor(imgBgColor);
                    StatusBarUtil.setStatusBarColor(WebActivity.this, imgBgColor);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reads the extras, binds views and then either downloads the course first or loads the stored
     * page at once; in both cases OssDownLoadAsyncTask is started so the course is fetched or
     * brought up to date.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        main_BG = (RelativeLayout) findViewById(R.id.rl_all);

        //读取intent传递的参数
        Intent i_intent = getIntent();
        cid = i_intent.getStringExtra("Cid");
        // String form of cid used in pay ids, the payment intent and membership checks.
        NowCid = cid + "";
        verInfo = i_intent.getStringExtra("verInfo");
        canList = i_intent.getStringExtra("canList");
        // Storage roots searched by every course file lookup in this class.
        NowSdPath = SdCardInfo.getInstance()
                .getSdCardsList();
        userID = ProjectInfo.getUserId();


        //获取控件
        image1 = (ImageView) findViewById(R.id.BgImage);
        alphaIMG = (ImageView) findViewById(R.id.AlphaImage);
        alphaIMG.setVisibility(View.GONE);
        // The empty listener still makes alphaIMG clickable, so while it is visible it takes the
        // taps meant for the views beneath it.
        alphaIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        iweb = (BaseWebView) findViewById(R.id.webView1);
        dir_download_View = (DownLoadView) findViewById(R.id.dir_download_view);
        // Cancelling the first course download leaves the screen with a slide-out animation.
        dir_download_View.setCallBack(new DownLoadView.progressCallBack() {
            @Override
            public void cancelCallBack() {
                finish();
                overridePendingTransition(R.anim.infromleft,R.anim.outtoright);
            }
        });
        //Down_bar
        Down_view = (RelativeLayout) findViewById(R.id.Down_view);
        Down_text = (TextView) findViewById(R.id.Down_text);
        Down_btn = (TextView) findViewById(R.id.Down_btn);
        Down_jintxt = (TextView) findViewById(R.id.Down_jintext);
        Down_jindu = (ProgressBar) findViewById(R.id.Down_jindu);
        // Batch download is for members only; others get the membership offer dialog.
        Down_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMUtils.postUMEvent(WebActivity.this, 0, "pi_liang_xia_zai_liang", null, 0);
                if (ifReg) {//判断登录状态
                    HandleMSG(handler, 30);
                } else {
                    ShowDlg_NeedReg();
                }
            }
        });
        Down_view.setVisibility(View.GONE);

        //检查是否需要首次下载课程
        String dir_htm = FileUtils.checkFilePath("/" + cid + "/mod/dir.htm", NowSdPath);
        // Without dir.htm the page is loaded later by handler case 4 once the download ends; with
        // it the page opens now and the download still runs.
        if (dir_htm == "") {
            LoadDownView();//如果未下载目录首页则下载后再加载
        } else {
            LoadUI(dir_htm);
            LoadDownView();//如果下载了目录首页仍然执行下载任务
        }

        // taoid stays empty unless /tao.tag is found on one of the storage roots.
        if (!FileUtils.checkFilePath("/tao.tag", SdCardInfo.getInstance().getSdCardsList()).equals("")) {
            taoid = FileUtils.readDataFileFromFile("/tao.tag");
        }

        initMenuSelectSetting();
        // Menu choices that open another course start DownLoadingActivity with request code 11.
        startWebActivityInterface = new StartWebActivityInterface() {
            @Override
            public void startWebActivity(String cid, String verInfo, String functionId) {
                Intent intent = new Intent();
                intent.putExtra("Cid", cid);
                intent.putExtra("verInfo", verInfo);
                intent.putExtra("functionId", functionId);
                intent.setClass(WebActivity.this, DownLoadingActivity.class);
                startActivityForResult(intent, 11);
            }
        };

        setInScrollView(iweb);

        //系统权限获取
        mPermissionHelper = new PermissionHelper(this);
        // The callback run after all permissions are granted does nothing here.
        mPermissionHelper.setOnApplyPermissionListener(new PermissionHelper.OnApplyPermissionListener() {
            @Override
            public void onAfterApplyAllPermission() {

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //---Down-----------------------------------------------------------
    private void LoadDownView() {
        // Starts the course download only when FileUtils finds a writable storage path; otherwise
        // the storage dialog blocks the screen. DownNowUnit makes the same call with a unit's kid
        // in place of the 0.
        if (FileUtils.getWriteSdCard(NowSdPath) != "") {//判断是否有sd卡
            new OssDownLoadAsyncTask(this, "", NowSdPath, 1, cid, 0, "", handler, verInfo)
                    .execute("");
        } else {
            ShowDlg_DiskERR(); //提示空间不足
        }
    }

    /**
     * Not cancelable, and its only button leaves the screen through GoBack, because the course
     * cannot be stored.
     */
    public void ShowDlg_DiskERR() {
        try {
            AlertDialog isExit = new AlertDialog.Builder(WebActivity.this).create();
            // 设置对话框标题
            isExit.setTitle("空间不足");
            // 设置对话框消息
            isExit.setMessage("您的设备存储空间不足，部分课程无法使用，请清理您的设备，留出100M以上的可用存储空间！");
            // 添加选择按钮并注册监听
            isExit.setButton("好的", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    GoBack();
                }
            });
            isExit.setCancelable(false);
            // 显示对话框
            isExit.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a message carrying only what, to the main handler or to iHand; it is queued, so the
     * action runs after the calling method returns.
     */
    public static void HandleMSG(Handler nhand, int nwhat) {
        Message nMsg = new Message();
        nMsg.what = nwhat;
        nhand.sendMessage(nMsg);
    }

    /**
     * Shown when a non-member taps the download button; confirming opens the payment popup.
     */
    public void ShowDlg_NeedReg() {
        try {
            AlertDialog isExit = new AlertDialog.Builder(WebActivity.this).create();
            // 设置对话框标题
            isExit.setTitle("离线学习");
            // 设置对话框消息
            isExit.setMessage("VIP会员可以批量下载课程，不受网络限制离线学习。是否马上加入会员？");
            // 添加选择按钮并注册监听
            isExit.setButton("好的", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    CheckPayCard3();
                }
            });
            isExit.setButton2("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                }
            });

            isExit.setCancelable(false);
            // 显示对话框
            isExit.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void CheckPayCard3() {
        PayBox_show();  //点击打开支付界面
    }

    /**
     * Builds and shows the full-screen payment popup, then starts OssDownLoadAsyncTask with 2
     * instead of 1 and iHand as its handler; iHand case 4 reads the pay file, analysis parses it
     * and PushJiage fills the list.
     */
    public void PayBox_show() {

        final String user = ProjectInfo.getUserId();
        // When Constants.CHECK_GO_LINE equals Constants.CHECK_IN and no user id is stored, login
        // comes first and no popup is built.
        if (TextUtils.equals(Constants.CHECK_GO_LINE, Constants.CHECK_IN) && user.equals("")) {//审核状态下手机未登录
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("outTradeNo", "");
            intent.putExtra("urltype", "1");
            startActivityForResult(intent, 14);
            return;
        }

        // PAY_DATE marks when the popup opened; the dismiss listener subtracts it to report the
        // time spent.
        Constants.PAY_DATE = new Date();
        FileUtils.setNumToFile("umeng_FuFeiYeQiDongCiShu");//统计付费页被打开的次数
        UMUtils.postUMEvent(WebActivity.this, 0, "fu_fen_ye_xian_shi_ci_shi", null, 0);
        UMUtils.postUMEventTime(WebActivity.this, 0, "tan_chu_fu_fei_chuang_kou", null, 0);

        /**
         * 初始化支付弹框
         */
        iHand = new myHandler();//获取handler
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_vip, null);
        ListView vip_list = (ListView) view.findViewById(R.id.vip_listview);
        ImageView im_exit = (ImageView) view.findViewById(R.id.img_exit);
        TextView already = (TextView) view.findViewById(R.id.already);
        TextView selectClass = (TextView) view.findViewById(R.id.openClass);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_click);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window.isShowing()) {
                    window.dismiss();
                }
            }
        });
        // Positions the exit icon, restore link and title in the popup header.
        get_mearsure(im_exit, already, selectClass);
        vipAdapter = new VipAdapter(false, this);
        vip_list.setAdapter(vipAdapter);

        // Full-screen popup on a semi-transparent black background; being focusable with a
        // background set, it also closes on back.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        ColorDrawable drawable = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(drawable);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        try {
            window.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        //绑定dismiss事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Resets c_num, reports whole seconds the popup stayed open (opened 90,500 ms before
            // dismissal gives 90 by integer division), then hides alphaIMG unless
            // closeAlphaImg_lock is set.
            @Override
            public void onDismiss() {
                c_num = 0;
                if (Constants.PAY_DATE != null) {
                    long time = new Date().getTime();
                    long l = time - Constants.PAY_DATE.getTime();
                    long l1 = l / 1000;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("tingLiuShiJian", l1);
                    UMUtils.postUMEvent(WebActivity.this, 1, "fu_fen_ye_ting_liu_shi_jian", map, (int) l1);
                }
                if (!closeAlphaImg_lock) {//判断支付窗口是否关闭
                    HandleMSG(handler, 31);
                }
            }
        });
        vip_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                LogUtils.e("====");
                if (nowPayInfo != null) {
                    // A tap goes to PayActivity only after prices are loaded (goPayLock false) and
                    // the tapped position's pay id has a product; request code 14 brings the
                    // result back.
                    if (!goPayLock && nowPayInfo.get(pay_id.get(position)) != null) {
                        LogUtils.e("跳转支付页====" + Long.valueOf(nowPayInfo.get(pay_id.get(position)).getAt()) * 24 * 3600l);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("jia", Integer.parseInt(nowPayInfo.get(pay_id.get(position)).getJia()));
                        map.put("name", nowPayInfo.get(pay_id.get(position)).getName());
                        UMUtils.postUMEvent(WebActivity.this, 0, "fu_fei_ye_dian_xuan_xin_xi", map, 0);
                        Intent intent1 = new Intent();
                        intent1.putExtra("pname", nowPayInfo.get(pay_id.get(position)).getName());
                        intent1.putExtra("pjiage", Integer.parseInt(nowPayInfo.get(pay_id.get(position)).getJia()));
                        intent1.putExtra("pkey", nowPayInfo.get(pay_id.get(position)).getId());
                        intent1.putExtra("p_userid", userID);
                        intent1.putExtra("cid", "" + NowCid);
                        intent1.putExtra("active_time", nowPayInfo.get(pay_id.get(position)).getAt());
                        intent1.setClass(parent.getContext(), PayActivity.class);
                        startActivityForResult(intent1, 14);
                        overridePendingTransition(R.anim.infromright,R.anim.outtoleft);
                    } else {
                        // Otherwise every pay id is scanned, each one equal to "ecard" opens
                        // LearningCardsActivity with request code 18, and any other id is only
                        // logged.
                        for (int i = 0; i < pay_id.size(); i++) {
                            final String s = pay_id.get(i);
                            if (!TextUtils.isEmpty(s)) {
                                if (TextUtils.equals("ecard", s)) {
                                    Intent intent2 = new Intent(parent.getContext(), LearningCardsActivity.class);
                                    ((Activity) (parent.getContext())).startActivityForResult(intent2, 18);
                                } else {
                                    LogUtils.e("未知的支付方式" + s);
                                }
                            }
                        }
                    }
                } else {
                    // nowPayInfo stays null until PushJiage has run once.
                    ToastUtils.showShort(getApplicationContext(), "服务器异常缺少支付参数，请稍后再试");
                }
            }
        });
        im_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出
                closeAlphaImg_lock = false;
                // Closing through iHand what 37 dismisses the window, which in turn runs the
                // dismiss listener above.
                HandleMSG(iHand, 37);
            }
        });
        already.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restoring orders needs a user id; without one the login prompt appears.
                if (userID.equals("")) {
                    //弹出对话框给出提示 进入登录页面 注册或登录
                    tipAlert();
                } else {
                    //进入恢复订单页面
                    ReStore();
                }
            }
        });
        // Marks the payment flow for handler case 5 before the pay data task starts.
        DownWhat = 9;
        new OssDownLoadAsyncTask(this, "", NowSdPath, 2, NowCid, 0, "", iHand, verInfo)
                .execute("");

    }

    /**
     * Sends the user to LoginActivity with request code 15, whose result only reloads userID from
     * /no_err.
     */
    private void tipAlert() {
        try {
            AlertDialog isExit = new AlertDialog.Builder(this).create();
            // 设置对话框标题
            isExit.setTitle("未登录");
            // 设置对话框消息
            isExit.setMessage("首先登录，才能恢复已购买的课程！");
            // 添加选择按钮并注册监听
            isExit.setButton("登录", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    Intent intent1 = new Intent();
                    intent1.setClass(WebActivity.this, LoginActivity.class);
                    intent1.putExtra("outTradeNo", "");
                    intent1.putExtra("urltype", "1");
                    startActivityForResult(intent1, 15);
                    overridePendingTransition(R.anim.infromright,R.anim.outtoleft);
                }
            });
            isExit.setButton2("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                }
            });

            isExit.setCancelable(false);
            // 显示对话框
            isExit.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens QueryOrdersActivity with request code 17; a result with HuifuST 1 rechecks membership
     * and closes the popup.
     */
    private void ReStore() {
        Intent intent = new Intent();
        intent.setClass(this, QueryOrdersActivity.class);
        intent.putExtra("uid", userID);
        startActivityForResult(intent, 17);
        overridePendingTransition(R.anim.infromright,R.anim.outtoleft);
    }

    /**
     * Parses the pay file JSON into payBean: payxml gives the products (id, name, jia, info, at)
     * and paymsg, under Constants.PAY_VERSION, gives the pay and but pairs. The pairs come from
     * the key taoid of the channel object named by PackageUtils.getChannel() if it exists, else of
     * the version object; failing that, normal at channel level, or normal3 and then normal at
     * version level. A JSONException returns before PushJiage, so the list is not filled.
     */
    private void analysis(String s) {

        payBean = new PayBean();
        final List<PayBean.PayxmlBean> payxmlBeanList = new ArrayList<>();
        PayBean.PaymsgBean paymsgBean = new PayBean.PaymsgBean();
        PayBean.PaymsgBean.VersionCodeBean versionCode = new PayBean.PaymsgBean.VersionCodeBean();
        final List<PayBean.PaymsgBean.VersionCodeBean.NormalBean> normalBean = new ArrayList<>();
        try {

            JSONObject jsonObject = new JSONObject(s);
            JSONArray payxml = jsonObject.optJSONArray("payxml");
            for (int i = 0; i < payxml.length(); i++) {
                JSONObject jsonObject1 = payxml.optJSONObject(i);
                String id = jsonObject1.optString("id");
                String name = jsonObject1.optString("name");
                String jia = jsonObject1.optString("jia");
                String info = jsonObject1.optString("info");
                String at = jsonObject1.optString("at");
                PayBean.PayxmlBean payxmlBean = new PayBean.PayxmlBean();
                payxmlBean.setId(id);
                payxmlBean.setName(name);
                payxmlBean.setJia(jia);
                payxmlBean.setInfo(info);
                payxmlBean.setAt(at);
                payxmlBeanList.add(payxmlBean);
            }
            payBean.setPayxml(payxmlBeanList);
            JSONObject paymsg = jsonObject.optJSONObject("paymsg");
            JSONObject turk = paymsg.optJSONObject(Constants.PAY_VERSION);
            JSONObject qudao = turk.optJSONObject(PackageUtils.getChannel());
            final JSONArray jsonArray;
            if (qudao == null) {
                jsonArray = turk.optJSONArray(taoid);
            } else {
                jsonArray = qudao.optJSONArray(taoid);
            }
            if (jsonArray == null) {
                JSONArray jsonArray2;
                if (qudao == null) {
                    jsonArray2 = turk.optJSONArray("normal3");
                    if (jsonArray2 == null) {
                        jsonArray2 = turk.optJSONArray("normal");
                    }
                } else {
                    jsonArray2 = qudao.optJSONArray("normal");
                }
                for (int i = 0; i < jsonArray2.length(); i++) {
                    JSONObject jsonObject1 = jsonArray2.optJSONObject(i);
                    String pay = jsonObject1.optString("pay");
                    String but = jsonObject1.optString("but");
                    PayBean.PaymsgBean.VersionCodeBean.NormalBean normalBean1 = new PayBean.PaymsgBean.VersionCodeBean.NormalBean();
                    normalBean1.setPay(pay);
                    normalBean1.setBut(but);
                    normalBean.add(normalBean1);
                }
                versionCode.setNormal(normalBean);
                paymsgBean.setVersionCodeBean(versionCode);
            } else {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    String pay = jsonObject1.optString("pay");
                    String but = jsonObject1.optString("but");
                    PayBean.PaymsgBean.VersionCodeBean.NormalBean normalBean1 = new PayBean.PaymsgBean.VersionCodeBean.NormalBean();
                    normalBean1.setPay(pay);
                    normalBean1.setBut(but);
                    normalBean.add(normalBean1);
                }
                versionCode.setNormal(normalBean);
                paymsgBean.setVersionCodeBean(versionCode);
            }


            payBean.setPaymsg(paymsgBean);

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        LogUtils.e(payBean.toString());
        PushJiage();//触发更新价格消息
    }

    /**
     * Shown when the course page is missing and the network fails; its only button leaves the
     * screen.
     */
    public void ShowNetErrDlg() {
        try {
            AlertDialog isExit = new AlertDialog.Builder(WebActivity.this).create();
            // 设置对话框标题
            isExit.setTitle("网络故障");
            // 设置对话框消息
            isExit.setMessage("无法连接到网络课程！");
            // 添加选择按钮并注册监听
            isExit.setButton("返回", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    GoBack();
                }
            });

            isExit.setCancelable(false);
            // 显示对话框
            isExit.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the batch: starting resets the bar to 0 of 100 and always begins at index 0,
     * wherever an earlier paused batch stopped.
     */
    private void StartDown_bar() {
        //处理按键点击后的逻辑
        if (!nowDownState) {//当前状态是停止下载
            nowDownGoon = true;
            nowDownState = true;
            Down_btn.setText("暂停");
            Down_jindu.setVisibility(View.VISIBLE);
            Down_jintxt.setVisibility(View.VISIBLE);
            Down_text.setVisibility(View.GONE);
            //复位数据
            Down_jindu.setMax(100);
            Down_jindu.setProgress(0);
            Down_jintxt.setText("准备下载...");
            nowDownUnitID = 0;
            DownNowUnit();
        } else {//当前状态是在下载
            // Pausing does not cancel the running task; its completion message reaches
            // DownNextUnit, which sees nowDownGoon false and stops there.
            nowDownGoon = false;
            nowDownState = false;
            Down_btn.setText("下载");
            Down_jindu.setVisibility(View.GONE);
            Down_jintxt.setVisibility(View.GONE);
            Down_text.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the bar and removes the 44 dp bottom margin that LoadDown_bar gives the web view.
     */
    private void DelDown_bar() {
        Down_view.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iweb.getLayoutParams();
        params.bottomMargin = UIUtils.dp2px(this, 0);
        iweb.setLayoutParams(params);
    }

    /**
     * Shows the bar in its idle state and gives the web view a 44 dp bottom margin so the bar does
     * not cover the page.
     */
    private void LoadDown_bar() {
        //设置down bar提示信息
        Down_btn.setText("下载");
        Down_text.setText("部分课程尚未下载，下载后即可离线学习。");
        Down_jindu.setVisibility(View.GONE);
        Down_jintxt.setVisibility(View.GONE);
        Down_view.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iweb.getLayoutParams();
        params.bottomMargin = UIUtils.dp2px(this, 44);
        iweb.setLayoutParams(params);
    }
    //---END Down-----------------------------------------------------------

    //价格更新
    private void PushJiage() {
        // Turns each pay template into a pay id by replacing every "fu" with taoid and then every
        // "dan" with NowCid; for example "vip_fu_dan" with taoid t1 and NowCid 42 becomes
        // "vip_t1_42", and its but label lands in titles at the same index.
        List<PayBean.PaymsgBean.VersionCodeBean.NormalBean> normal = payBean.getPaymsg().getVersionCodeBean().getNormal();
        pay_id = new ArrayList<>();
        titles = new ArrayList<>();
        for (int i = 0; i < normal.size(); i++) {
            String s = normal.get(i).getPay().replace("fu", taoid).replace("dan", NowCid);
            pay_id.add(s);
            String but = normal.get(i).getBut();
            titles.add(but);
        }


        nowPayInfo = new HashMap<>();
        List<PayBean.PayxmlBean> payxml = payBean.getPayxml();
        // Pairs each pay id with the payxml product of the same id; if two products share an id,
        // the later one wins.
        for (int i = 0; i < pay_id.size(); i++) {
            for (int j = 0; j < payxml.size(); j++) {
                if (pay_id.get(i).equals(payxml.get(j).getId())) {
                    nowPayInfo.put(pay_id.get(i), payxml.get(j));
                }
            }
        }

        // Payment taps are allowed from here on, and what 19 makes iHand hand the lists to the
        // adapter.
        goPayLock = false;
        LogUtils.e("开始:发送更新价格消息");
        HandleMSG(iHand, 19);
    }

    /**
     * 删除当前单元的下载图标，继续下载时自动下载下一个单元。
     */
    private void DownNextUnit() {
        //ifReg=false 只删除免费的
        if (!ifReg) {
            // Removes the finished unit's icon in the page; non-members only got icons on units
            // with kfree 1, so only those are removed.
            if (Dir_p.DirArray.get(nowDownUnitID).kfree.equals("1"))
                iweb.loadUrl("javascript:delDownIcon(" + Dir_p.DirArray.get(nowDownUnitID).kid + ");");
        } else {
            iweb.loadUrl("javascript:delDownIcon(" + Dir_p.DirArray.get(nowDownUnitID).kid + ");");
        }

        //处理下一个
        if (nowDownGoon) {
            // Moves to the next index; DownNowUnit ends the batch once the index passes the last
            // unit.
            nowDownUnitID++;
            DownNowUnit();
        }
    }

    /**
     * Downloads the unit at nowDownUnitID by its kid, which must parse as an integer; with 10
     * units, index 10 instead resets the index to -1, redraws icons and bar through webSize and
     * shows the completion dialog.
     */
    private void DownNowUnit() {
        if (nowDownUnitID < Dir_p.DirArray.size()) {
            new OssDownLoadAsyncTask(this, "", NowSdPath, 1, cid, Integer.parseInt(Dir_p.DirArray.get(nowDownUnitID).kid), "", handler, verInfo)
                    .execute("");
        } else {
            nowDownUnitID = -1;
            webSize();//完毕后，更新下载图标和下载栏
            UMUtils.postUMEvent(this, 0, "cheng_gong_pi_liang_xia_zai_ke_cheng", null, 0);

            ShowEndDlg();

        }
    }

    /**
     * Informational only; its button just closes it.
     */
    public void ShowEndDlg() {
        try {
            AlertDialog isExit = new AlertDialog.Builder(WebActivity.this).create();
            // 设置对话框标题
            isExit.setTitle("下载完毕");
            // 设置对话框消息
            isExit.setMessage("您可以离线学习本课程！");
            // 添加选择按钮并注册监听
            isExit.setButton("好的", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });
            isExit.setCancelable(false);
            // 显示对话框
            isExit.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Metadata is read before the page loads: GetPfile fills NowClass (and p2 through endDocument)
     * and LoadDirPath sets Dir_p, which onPageFinished needs. The settings enable JavaScript and
     * file access for the local page but deny file URLs access to other files and origins, and
     * JsOPR is exposed to the page as pridero.
     */
    private void LoadUI(String url) {
        CloseDownView();
        GetPfile();
        LoadDirPath();
        //浏览器属性设置
        iweb.getSettings().setJavaScriptEnabled(true);
        iweb.getSettings().setAllowFileAccess(true);
        iweb.getSettings().setAllowContentAccess(true);
        iweb.getSettings().setAllowFileAccessFromFileURLs(false);
        iweb.getSettings().setAllowUniversalAccessFromFileURLs(false);
        iweb.getSettings().setSavePassword(false);
        iweb.setSaveEnabled(false);
        iweb.addJavascriptInterface(new JsOPR(), "pridero");
        iweb.setBackgroundColor(0); // 设置背景色
        iweb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After each load the icons and bar are redrawn, the course id goes to add_unitid,
                // non-members get each unit's kfree through hidMenu, scores are pushed and
                // getBackImg is called.
                webSize();
                //add_unitid
                iweb.loadUrl("javascript:add_unitid(0," + cid + ")");

                if (!ifReg) {
                    for (int i = 0; i < Dir_p.DirArray.size(); i++) {
                        iweb.loadUrl("javascript:hidMenu(" + Dir_p.DirArray.get(i).kid + "," +
                                Dir_p.DirArray.get(i).kfree + ");");
                    }
                }
                pushCJtoWeb(); //往web传递成绩

                iweb.loadUrl("javascript:getBackImg()");
                //deeplink 进入时直接打开支付
                if (!TextUtils.isEmpty(canList)) {
                    // A canList of deeplink opens the payment popup after the page loads, and
                    // again after any later load, such as the reload in checkVips.
                    if (TextUtils.equals("deeplink", canList)) {
                        CheckPayCard3();
                    }
                }
            }
        });
        //加载网页

        iweb.loadUrl("file://" + url);
        // Membership is checked as soon as loading starts; a successful check reloads the page so
        // onPageFinished redraws with the new ifReg.
        checkVip();
    }

    /**
     * 每次进入app先获取最新vip
     */

    private void checkVip() {
        // Offline, a retry dialog appears. With no user id the user counts as a non-member and
        // nothing is requested. Otherwise membership data is fetched at most once a week: when the
        // stored isweek equals DateUtils.changeweek() the cached vipdata is reused, else the uid
        // is posted. Writing isweek "0" elsewhere forces a fetch as long as changeweek does not
        // return 0.
        if (!OssDownloadTool.isNetworkAvailable()) {
            bangAlert();
        } else {
            if (TextUtils.isEmpty(userID)) {
                ifReg = false;
            } else {
                userID = ProjectInfo.getUserId();
                int changeweek = DateUtils.changeweek();
                String isweek = SharePreferenceUtils.getString(WebActivity.this, "isweek", "");
                //获取原来的数据
                String string = SharePreferenceUtils.getString(WebActivity.this, "vipdata", "");
                if (TextUtils.equals(isweek, changeweek + "")) {
                    // With a matching week but no cached data nothing is checked and ifReg keeps
                    // its value.
                    if (!TextUtils.isEmpty(string)) {
                        checkVips(string);
                    }
                } else {
                    CustomDialog.show(this, "加载中", true, null);
                    RequestParams params = new RequestParams("http://service.example/Pay_ret/payend_file");
                    params.addBodyParameter("uid", userID);
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            CustomDialog.dismissDialog();
                            checkVips(s);
                        }

                        @Override
                        public void onError(Throwable throwable, boolean b) {
                            // Errors and cancellation only close the loading dialog; ifReg is left
                            // as it was.
                            CustomDialog.dismissDialog();
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException e) {
                            CustomDialog.dismissDialog();
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }

            }
        }
    }

    /**
     * Acts only on status 200. The last character of intime must be a digit u; the character at
     * index u of data is cut out and the rest is Base64 decoded into VipBean JSON. For example
     * intime ending in 3 with data "abcXdef" gives "abc" plus "def", so "abcdef" is decoded. The
     * raw response and this week's number are cached only after the result has been applied.
     */
    private void checkVips(String s) {
        CommentBean commentBean = GsonUtils.parseJsonToBean(s, CommentBean.class);
        if (commentBean != null) {
            int status = commentBean.getStatus();
            if (status == 200) {
                String data = commentBean.getData();//json数据
                String intime = commentBean.getIntime();//需要截取的数
                String substring1 = intime.substring(intime.length() - 1);
                if (!TextUtils.isEmpty(substring1)) {
                    int u = Integer.parseInt(substring1);
                    String s1 = data.substring(0, u);
                    String s2 = data.substring(u + 1, data.length());
                    String s3 = s1 + s2;
                    byte[] decode1 = Base64.decode(s3, Base64.DEFAULT);
                    String s4 = new String(decode1);
                    LogUtils.e("vip==" + s4);
                    VipBean resultVipBean = GsonUtils.parseJsonToBean(s4, VipBean.class);
                    getNewVip(resultVipBean);
                    // The reload makes onPageFinished redraw icons and menus with the new ifReg.
                    iweb.reload();
                    int changeweek = DateUtils.changeweek();
                    //储存本周的年份第几周和vip数据
                    SharePreferenceUtils.setString(WebActivity.this, "isweek", changeweek + "");
                    SharePreferenceUtils.setString(WebActivity.this, "vipdata", s);
                }
            }
        }
    }

    /**
     * 新的vip逻辑
     *
     * @param resultBean
     */

    private void getNewVip(VipBean resultBean) {
        // Writes the ids of valid courses to /tmp.f with dots around each, e.g. valid cids 12 and
        // 30 give ".12.30."; the file is left alone when pdata is null or empty. ifReg then
        // follows LocalCheckCid.isVip for NowCid, and unlockFailure reports on a pending payment.
        List<VipBean.PdataBean> pdata = resultBean.getPdata();
        StringBuilder stringBuilder = new StringBuilder();
        if (pdata != null) {
            if (pdata.size() > 0) {
                for (int i = 0; i < pdata.size(); i++) {
                    VipBean.PdataBean pdataBean = pdata.get(i);
                    String cid = pdataBean.getCid();
                    int is_valid = pdataBean.getIs_valid();
                    if (is_valid == 1) {
                        stringBuilder.append(".").append(cid);
                    }
                }
                String finalString = stringBuilder.append(".").toString();
                FileUtils.writeStringFilePath(finalString, "/tmp.f");
            }
        }

        List<String> cids = resultBean.getCids();
        boolean vip = LocalCheckCid.isVip(NowCid, cids);
        if (vip) {
            ifReg = true;
        } else {
            ifReg = false;

        }
        unlockFailure();
    }

    /**
     * 支付后根据重试次数处理vip解锁结果
     */

    private void unlockFailure() {
        // Acts only after a payment, since count stays 0 until the success dialog is confirmed. At
        // 1 a non-member gets a second success dialog whose button forces one more fetch and
        // raises count to 2; at 2 a non-member gets the server's service messages; members get a
        // toast.
        if (count == 1) {
            if (!ifReg) {
                DialogUtil.dialogPaySuccessful(WebActivity.this, R.drawable.tc_zfcg, "支付成功"
                        , "正在处理会员信息...", "（5）"
                        , true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SharePreferenceUtils.setString(WebActivity.this, "isweek", "0");
                                checkVip();
                                count++;
                                LogUtils.e(count + "");
                            }
                        });
            } else {
                ToastUtils.showShort(WebActivity.this, "已成功解锁会员课程");
            }
        } else if (count == 2) {
            if (!ifReg) {
                RequestParams params1 = new RequestParams("http://service.example/Pay_ret/appkefu");
                String timestp = SharePreferenceUtils.getString(WebActivity.this, "timestp", "");
                // The request carries signing headers built from the stored timestp value.
                AppSigning.addHeaderParams(params1, timestp);
                x.http().post(params1, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        CostomerServiceBean costomerServiceBean = GsonUtils.parseJsonToBean(s, CostomerServiceBean.class);
                        if (costomerServiceBean != null) {
                            List<CostomerServiceBean.KfdataBean> kfdata = costomerServiceBean.getKfdata();
                            int size = kfdata == null ? 0 : kfdata.size();
                            if (kfdata != null && size != 0) {
                                String printf = "";
                                // Joins the messages with a newline between them and none at the
                                // end, e.g. messages a and b give a, newline, b.
                                for (int i = 0; i < size; i++) {
                                    CostomerServiceBean.KfdataBean kfdataBean = kfdata.get(i);
                                    String msg = kfdataBean.getMsg();
                                    if (i == size - 1) {
                                        printf += msg;
                                    } else {
                                        printf += msg + "\n";
                                    }
                                }
                                // The dialog appears only when the server returns at least one
                                // message; errors and cancellation stay silent.
                                DialogUtil.dialogPaySuccessful(WebActivity.this, R.drawable.tc_zfgz, "遇到故障"
                                        , printf, "关闭"
                                        , false, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });


                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException e) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            } else {
                ToastUtils.showShort(WebActivity.this, "已成功解锁会员课程");
            }
        }
    }

    /**
     * Builds the same dotted list while scanning, but returns with an expiry toast as soon as the
     * current course, listed directly or through the local reg file, has is_valid 0; then /tmp.f
     * and ifReg are not updated. Otherwise ifReg comes from CurriculumUnlockUtil.checkIfReg.
     */
    private void getOldVip(VipBean resultVipBean) {
        List<VipBean.PdataBean> pdata = resultVipBean.getPdata();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < pdata.size(); i++) {
            VipBean.PdataBean pdataBean = pdata.get(i);
            String cid = pdataBean.getCid();
            int is_valid = pdataBean.getIs_valid();
            if (is_valid == 1) {
                stringBuilder.append(".").append(cid);
            }
            if (TextUtils.equals(cid, NowCid + "")) {
                if (is_valid == 0) {//如果0 过期未购买
                    ToastUtils.showShort(WebActivity.this, "付费时间到期，请重新购买");
                    return;
                }
            } else {
                //是否是已购买课程
                List<String> regArray = CurriculumUnlockUtil.getRegArray(NowSdPath);
                for (int i1 = 0; i1 < regArray.size(); i1++) {
                    String s2 = regArray.get(i1);
                    if (TextUtils.equals(NowCid + "", s2) && is_valid == 0) {
                        ToastUtils.showShort(WebActivity.this, "付费时间到期，请重新购买");
                        return;
                    }
                }
            }

        }

        //写login_cid文件
        String finalString = stringBuilder.append(".").toString();
        FileUtils.writeStringFilePath(finalString, "/tmp.f");
        //检查是否是注册会员
        ifReg = CurriculumUnlockUtil.checkIfReg(NowCid + "", NowSdPath);


    }

    /**
     * Retry runs checkVip again, which shows this dialog again while the network is still down.
     */
    private void bangAlert() {
        try {
            final AlertDialog isExit = new AlertDialog.Builder(WebActivity.this).create();
            // 设置对话框标题
            isExit.setTitle("网络提示");
            // 设置对话框消息
            isExit.setMessage("获取vip失败，请检查网络是否连接");
            // 添加选择按钮并注册监听
            isExit.setButton("重试", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    checkVip();
                }
            });
            isExit.setButton2("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    isExit.dismiss();
                }
            });
            isExit.setCancelable(false);
            // 显示对话框
            isExit.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 往web传递成绩
     */

    private void pushCJtoWeb() {
        // Sends the total from fenTongji for this course and unit count to pushZfen, then each
        // unit's uid and value to pushUnitfen; Dir_p must already be loaded.
        i_chengji = new chengji(NowSdPath);
        iweb.loadUrl("javascript:pushZfen(" + i_chengji.fenTongji(cid, Dir_p.DirArray.size()) + ");");

        List<chengji.cj_u_INFO> cJarray = i_chengji.getCJarray(cid);
        for (int i = 0; i < cJarray.size(); i++) {
            chengji.cj_u_INFO item = cJarray.get(i);
            iweb.loadUrl("javascript:pushUnitfen(" + item.uid + "," + item.value + ");");
        }
    }

    /**
     * Redraws per-unit icons as a side effect of ifNeedDownload, then posts 28 to show the bar
     * when any unit is missing, else 29 to hide it.
     */
    private void webSize() {
        boolean needDown = ifNeedDownload();
        if (needDown) {
            HandleMSG(handler, 28);
        } else {
            HandleMSG(handler, 29);//隐藏底部下载栏
        }
    }

    /**
     * A unit counts as missing only when neither kid.abb nor kid.xml exists on any storage root;
     * e.g. cid 7 and kid 3 check /7/abb/3/3.abb and /7/abb/3/3.xml. For non-members icons change
     * only on kfree 1 units, yet their other missing units still count and show the bar.
     */
    private boolean ifNeedDownload() {
        //标记是否有未下载的单元
        boolean if_downALl = false;
        int num_undown = 0;
        for (int i = 0; i < Dir_p.DirArray.size(); i++) {
            String kid = Dir_p.DirArray.get(i).kid;
            String pN = "/" + cid + "/abb/" + kid + "/" + kid + ".abb";//判断是否下载完毕
            String xmlN = "/" + cid + "/abb/" + kid + "/" + kid + ".xml";

            //判断是否需要为每一个章节绘制下载图标
            if (FileUtils.checkFilePath(pN, NowSdPath).equals("") && FileUtils.checkFilePath(xmlN, NowSdPath).equals("")) {
                //该单元未下载
                num_undown++;
                if (!ifReg) {
                    if (Dir_p.DirArray.get(i).kfree.equals("1"))//只在免费体验的章节上开启下载图标
                        iweb.loadUrl("javascript:addDownIcon(" + kid + ");");
                } else {
                    iweb.loadUrl("javascript:addDownIcon(" + kid + ");");
                }
            } else {
                if (!ifReg) {
                    if (Dir_p.DirArray.get(i).kfree.equals("1"))//只在免费体验的章节上删除下载图标
                        iweb.loadUrl("javascript:delDownIcon(" + kid + ");");
                } else {
                    iweb.loadUrl("javascript:delDownIcon(" + kid + ");");
                }
            }
        }
        if (num_undown != 0)
            if_downALl = true;
        return if_downALl;
    }


    //关闭下载进度条
    private void CloseDownView() {
        // Hides the full-screen first-download view once the page can be shown.
        dir_download_View.setVisibility(View.GONE);
    }

    //---END Down-----------------------------------------------------------

    //获取课程基础信息
    private void GetPfile() {
        // Parses mod/p through LoadXML, which fills NowClass and then runs GetP2File.
        String filePath = cid + "/mod/p";
        LoadXML(FileUtils.getLiuFromFile(NowSdPath, filePath, this));
    }

    /**
     * When mod/p2 exists, its JSON replaces NowClass index 3 with the value under this app's
     * package name, or else the value under k. NowClass must already hold at least four entries
     * from p or set throws; a missing k throws JSONException, which is only logged.
     */
    private void GetP2File() {
        //获取文件路径
        final String P2path = cid + "/mod/p2";
        Log.d("downloader", "获取的课程文件名字--->" + P2path);
        final String mod = "/" + cid + "/mod/";
        //判断P2文件是否下载
        final String checkP2File = FileUtils.checkFilePath(mod + "p2", NowSdPath);
        //如果没有下载则不解析P2文件
        if (!TextUtils.isEmpty(checkP2File)) {
            final String p2File = FileUtils.getStringByPath(checkP2File);
            LogUtils.e("p2File" + p2File.replace(".", ""));
            //下载P2文件后，解析P2文件
            try {

                JSONObject jsonObject = new JSONObject(p2File);

                //对应包名，对应年
                final Object o = jsonObject.opt(getPackageName());
                if (o != null) {
                    final String s = String.valueOf(o);
                    LogUtils.e("p2File" + s);
                    NowClass.set(3, s);
                } else {
                    //只对应年
                    NowClass.set(3, String.valueOf(jsonObject.get("k")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    //设置目录文件
    private void LoadDirPath() {
        // Reads mod/dir.p into Dir_p and passes the main handler to loadDirP.
        String fileName = cid + "/mod/dir.p";
        Dir_p = new loadDirP(FileUtils.getLiuFromFile(NowSdPath, fileName, this), handler);
    }

    //SD卡目录文件读取
    private void SetBgimage(String imageAdd) {
        // Decodes the named image from the storage roots and posts 44; when no file is found
        // nothing is posted, so the colour from BgImage is not applied either.
        try {
            String fileName = "/" + imageAdd;
            String checkFilePath = FileUtils.checkFilePath(fileName, NowSdPath);
            if (checkFilePath != "") {
                imgBgPic = BitmapFactory.decodeFile(checkFilePath);
                HandleMSG(handler, 44);//通知图片背景修改
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //处理单元跳转
    public void OprURL(String mURL) {
        if (mURL.indexOf("http://_") > -1) {
            if (mURL.indexOf("http://_xu_") > -1) {


                if (Dir_p != null) {
                    for (int i = 0; i < Dir_p.DirArray.size(); i++) {
                        loadDirP.Dinfo Dinfo = Dir_p.DirArray.get(i);//根据点击位置推算出具体的kid
                        String kid = Integer.parseInt(mURL.split("_")[mURL.split("_").length - 1]) - 1 + "";
                        if (Dinfo.kid.equals(kid)) {//上报点击章节的免费标记
                            String kfree = Dinfo.kfree;
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("mian_fen_ma", kfree);
                            UMUtils.postUMEvent(WebActivity.this, 0, "dian_xuan__zhang_jie", map, 0);

                        }
                    }
                }


                //跳转到下一页面
                String asURL = mURL.substring(11, mURL.length());
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("UnitID", asURL);
                UMUtils.postUMEventTime(WebActivity.this, 0, "mu_lu_tiao_zhuan_xue_xi", stringObjectHashMap, 0);
                Intent nIntent = new Intent();
                nIntent.putExtra("name", asURL);
                nIntent.putExtra("Cid", String.valueOf(cid));
                nIntent.putExtra("verInfo", verInfo);
                nIntent.putExtra("ifReg", ifReg);
                nIntent.putStringArrayListExtra("NowClass", (ArrayList<String>) NowClass);
                nIntent.setClass(this, StudyActivity.class);
                startActivityForResult(nIntent, 13);
                overridePendingTransition(R.anim.infromright,R.anim.outtoleft);
            } else if (mURL.indexOf("http://_back_") > -1) {
                GoBack();
            } else if (mURL.indexOf("http://_pay_") > -1) {
                //判断点击支付事件
                CheckPayCard3();
            }
        } else {
            LogUtils.e("url:not is command");
        }
    }

    /**
     * Decodes the stream as it is; BitmapFactory returns null when the data is not an image.
     */
    private Bitmap getLoacalBitmap(InputStream fin) {
        return BitmapFactory.decodeStream(fin);   // 把流转化为Bitmap图片

    }

    /**
     * Parses the p stream with XMLContentHandler after turning off external general and parameter
     * entities; if the factory rejects a feature the parse still goes ahead. Any parse or read
     * failure is only logged, leaving NowClass with whatever was added so far.
     */
    private void LoadXML(InputStream pIndexPath) {
        try {
            /* 取得SAXParser实体 */
            SAXParserFactory factory = SAXParserFactory.newInstance();
            //禁止解析外部实体
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SAXParser parser = factory.newSAXParser();
            //对指定文件进行解析
            parser.parse(pIndexPath, new XMLContentHandler());
            LogUtils.e("urlload xml yessss!");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("urlload xml false!");
        }

    }

    //自定义     SAXParser
    public
    class XMLContentHandler extends DefaultHandler {
        /**
         * Text of the current element: startElement clears it, characters appends each chunk (text
         * may arrive in several), and endElement adds it to NowClass for string elements.
         */
        private String XmlStr;

        @Override
        public void characters(char[] ch, int start, int length)
                throws SAXException {
            XmlStr = XmlStr + new String(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {

            if (localName.equals("string")) {
                NowClass.add(XmlStr);
            }

        }

        @Override
        public void endDocument() throws SAXException {
            super.endDocument();
            // p2 is read only after the p strings are in NowClass, since it overwrites index 3.
            GetP2File();//解析p2
        }

        @Override
        public void startDocument() throws SAXException {
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes atts) throws SAXException {
            XmlStr = "";
        }
    }

    /**
     * Lays out the popup header in code: title centred with a 20 dp top margin, restore link on
     * the right with 19 dp top and 15 dp right margins, exit icon on the left with 15 dp margins;
     * -1 is RelativeLayout.TRUE for addRule.
     */
    public void get_mearsure(ImageView im_exi, TextView already, TextView openClass) {
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.topMargin = UIUtils.dp2px(getApplicationContext(), 20);
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        openClass.setLayoutParams(layoutParams3);

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = UIUtils.dp2px(getApplicationContext(), 19);
        layoutParams1.rightMargin = UIUtils.dp2px(getApplicationContext(), 15);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        already.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = UIUtils.dp2px(getApplicationContext(), 15);
        layoutParams2.leftMargin = UIUtils.dp2px(getApplicationContext(), 15);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        im_exi.setLayoutParams(layoutParams2);
    }

    //----------
    class myHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // 此处可以更新UI

            switch (msg.what) {
                // Pay data is ready: read Constants.PAY_XML from the storage roots and parse it
                // with analysis.
                case 4:
                    String s = FileUtils.checkFilePath("/" + Constants.PAY_XML, SdCardInfo.getInstance()
                            .getSdCardsList());
                    if (s != null) {
                        String strFromFile = FileUtils.getStrFromFile(SdCardInfo.getInstance()
                                .getSdCardsList(), "/" + Constants.PAY_XML);
                        analysis(strFromFile);
                    }
                    LogUtils.e(s);
                    break;
                // Sent by PushJiage once pay ids, titles and products are matched.
                case 19:
                    vipAdapter.setNowPayInfo(nowPayInfo, pay_id, titles);
                    vipAdapter.notifyDataSetChanged();
                    break;

                // Closes the popup, which runs its dismiss listener.
                case 37:
                    window.dismiss();
                    break;


            }
        }

    }

    /**
     * Methods exposed to the page as pridero; WebView calls them on a background thread rather
     * than the main thread, so UI work is handed to handler.
     */
    final class JsOPR {

        public JsOPR() {
        }

        @JavascriptInterface
        public void BgImage(String image, int r, int g, int b) {
            // An empty image name applies only the colour through 43; otherwise SetBgimage decodes
            // the image and posts 44, which applies the image and imgBgColor together.
            if (image.equals("")) {
                imgBgColor = Color.rgb(r, g, b);
                HandleMSG(handler, 43);
            } else {
                SetBgimage(image);
                imgBgColor = Color.rgb(r, g, b);
            }
        }

        @JavascriptInterface
        public void jsCMD(final String CMD) {
            // Posting runs OprURL on the main thread, where it may start activities and touch
            // views.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    OprURL(CMD);
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int whichResult, int whatstatus,
                                    Intent data) {

        // Only result code 41 is acted on. Request 13 comes from StudyActivity, 14 from
        // PayActivity or LoginActivity, 15 and 16 from login, 17 from order restore and 18 from
        // learning cards; results that may change membership write isweek "0" so checkVip fetches
        // fresh data.
        super.onActivityResult(whichResult, whatstatus, data);
        switch (whichResult) {
            case 13:
                if (whatstatus == 41) {
                    // nextPage 2 asks for the payment popup; icons, bar and scores are refreshed
                    // in either case.
                    int statue = data.getIntExtra("nextPage", -1);
                    if (statue == 2) {
                        // 支付页
                        CheckPayCard3();
                    }
                    //向web输出分数
                    webSize();
                    pushCJtoWeb();
                }
                break;
            case 14:
                if (whatstatus == 41) {
                    // 支付界面会回这个界面
                    int statue = data.getIntExtra("payStatus", -1);
                    String payTradeNo = data.getStringExtra("payKey");
                    String outTradeNo = data.getStringExtra("outTradeNo");
                    // payStatus 12 is success: the pay key goes to the reg file, the popup closes
                    // and userID is reloaded from /no_err. Without a user id only the order number
                    // is kept; with one, confirming the dialog forces a membership fetch and
                    // raises count for unlockFailure.
                    if (statue == 12) {
                        LogUtils.e("url:pay is ok");
                        CurriculumUnlockUtil.writeRegFile(payTradeNo, NowSdPath);
                        HandleMSG(iHand, 37);
                        userID = FileUtils.getStrFromFile(NowSdPath, "/no_err");

                        if (userID == "") {//未登录时记下订单号
                            outPayTradeNo = outTradeNo;
                        } else {//如果已经登录
                            DialogUtil.dialogPaySuccessful(WebActivity.this, R.drawable.tc_zfcg, "支付成功"
                                    , "正在处理会员信息...", "（5）"
                                    , true, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            SharePreferenceUtils.setString(WebActivity.this, "isweek", "0");
                                            checkVip();
                                            count++;
                                            LogUtils.e(count + "");
                                        }
                                    });

                        }
                    }
                }
                break;
            case 16:// 登录页返回
                if (whatstatus == 41) {
                    int statue = data.getIntExtra("loginST", -1);
                    // loginST 1 reloads the user id and forces a membership fetch.
                    if (statue == 1) {
                        //请求网络拉取付费状态完成对课程的解锁
                        userID = FileUtils.getStrFromFile(NowSdPath, "/no_err");
                        SharePreferenceUtils.setString(WebActivity.this, "isweek", "0");
                        checkVip();
                    }
                }
                break;
            case 15:// 登录页返回
                if (whatstatus == 41) {
                    int statue = data.getIntExtra("loginST", -1);
                    if (statue == 1) {
                        // Only the user id is refreshed here; membership is not checked again.
                        userID = FileUtils.getStrFromFile(NowSdPath, "/no_err");
                    }
                }
                break;
            case 17:// 恢复购买页返回
                LogUtils.e("恢复成功");
                if (whatstatus == 41) {
                    int statue = data.getIntExtra("HuifuST", -1);
                    if (statue == 1) {
                        SharePreferenceUtils.setString(WebActivity.this, "isweek", "0");
                        checkVip();
                        HandleMSG(iHand, 37);
                    }
                }
                break;
            case 18:// 学习卡页返回
                // Any successful return from the card page rechecks membership and closes the
                // popup.
                if (whatstatus == 41) {
                    userID = FileUtils.getStrFromFile(NowSdPath, "/no_err");
                    SharePreferenceUtils.setString(WebActivity.this, "isweek", "0");
                    checkVip();
                    HandleMSG(iHand, 37);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always goes through GoBack, and false is returned for every key without calling the
        // base method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBack();
        }
        return false;
    }

    @Override
    protected void GoBack() {
        // Reports the exit event before the base class leaves the screen.
        UMUtils.postUMEventTime(this, 0, "mu_lu_fan_hui_shou_ye", null, 0);
        super.GoBack();
    }

}
