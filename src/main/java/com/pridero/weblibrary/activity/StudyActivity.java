/*
 * Shows one course unit as a series of HTML pages in a WebView, built from an XML page list that
 * is read from local storage (plain .xml, or a decrypted .abb) or downloaded first. initView takes
 * the course and unit ids from a deep-link URI or from intent extras, LoadNewKe finds or fetches
 * the unit file, and LoadXML turns it into PageNeirong pages, each a list of JavaScript calls.
 * Message 54 on the main-thread handler loads the current page's template, and onPageFinished
 * replays that page's calls into it. The page calls back through the JsOPR bridge: jsCanshu stores
 * a parameter in JS_canshu, and jsCMD sends a command URL that OprURL dispatches to audio,
 * recording and scoring, paging, score saving or the text input box. Timer tasks and the download
 * task are given the handler, so the UI changes they cause happen in handleMessage.
 */
package com.pridero.weblibrary.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridero.library2019.MyApplication;
import com.pridero.library2019.activity.BindingHuaWeiActivity;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.bean.LoadDirPBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.thread.MyThread;
import com.pridero.library2019.tools.ChengjiManager;
import com.pridero.library2019.tools.DecryptionTool;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.NetWorkUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.utils.VoiceUtils;
import com.pridero.weblibrary.R;
import com.pridero.weblibrary.bean.SkEgnSentEvalBean;
import com.example.yyfunction.model.xmlModle;
import com.pridero.weblibrary.views.DownLoadView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.stkouyu.listener.OnRecordListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.greenrobot.eventbus.EventBus;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class StudyActivity extends BaseActivity implements GestureDetector.OnGestureListener, OnTouchListener {

    /**
     * A fling pages only when its horizontal travel is more than this many pixels. minVelocity is
     * 0, so any fling with a nonzero horizontal speed passes the speed test.
     */
    private int verticalMinDistance = 20;
    private int minVelocity = 0;

    private DownLoadView study_download_view;
    /**
     * Filled from the "NowClass" extra when the activity is opened directly. LoadDataFile uses
     * element 2 as the decryption key for .abb files, so the list needs at least three entries in
     * that case.
     */
    private ArrayList<String> NowClass = new ArrayList<String>();
    /**
     * Non-null only when the activity is opened by an ACTION_VIEW link. Handler cases 4 and 6 then
     * finish and hand off to another activity instead of showing pages.
     */
    private Uri data;
    private String functionId;
    private String isFree;
    private String canList;
    /**
     * Used as the .abb decryption key in deep-link mode, or when NowClass is null, and passed on
     * unchanged in the deep-link hand-off.
     */
    private String now;

    /**
     * Course directory read by LoadDirPath. It supplies the unit title pushed to each page, the
     * free flag of the next unit and the unit count checked by the end dialog.
     */
    private LoadDirPBean Dir_p;

    /**
     * Zero-based index into pagelist of the page on screen. Paging and the _jump_ command change
     * it, and LoadNowHTML, onPageFinished and handler cases 57 and 58 read it.
     */
    private int NowPage;
    /**
     * Unit number that forms the data path /<cid>/abb/<uid>/<uid>.abb or .xml. The end dialog
     * increments it to move to the next unit.
     */
    private int NowUID;
    private int imgBgColor;
    private Bitmap imgBgPic;
    /**
     * Starts from the "ifReg" extra and is overwritten by the VIP check callback. When true, the
     * end dialog's next-unit button skips the free-unit test.
     */
    private boolean ifReg;
    private String verInfo;
    private Thread mThread;

    private GestureDetector gestureDetector;
    private RelativeLayout viewSnsLayout;
    private List<String> NowSdPath;
    private ImageView image1;
    private String NowCID;
    /**
     * True while the input box is open. The 500 ms input_Focus task sends message 51 only while it
     * is set, and UnloadInputBox and GoBack clear it to stop the keyboard requests.
     */
    private boolean input_TimerLock = false;


    private RelativeLayout inputLayout;
    private Button input_Ok;
    private Button input_Cancel;
    private EditText input_Text;

    private WebView iweb = null;
    /**
     * Pages built by XMLContentHandler. Pn is the page under construction, replaced on each <p>
     * start tag and added to pagelist on the matching end tag.
     */
    private List<PageNeirong> pagelist = new ArrayList<PageNeirong>();
    private PageNeirong Pn = new PageNeirong();

    private Timer input_Timer = null;

    private String xmlResult;
    private boolean isBinding;
    /**
     * xmlStr collects element text and JsStr builds one JavaScript call while the unit XML is
     * parsed. FdFile and FdStr hold the audio file and sentence of the current follow-along
     * exercise.
     */
    private String xmlStr, JsStr, FdStr, FdFile;


    /**
     * Working state of myXml.endDocument: yuju is the unconsumed part of the sentence, biJiao its
     * lowercase twin used for matching, weiZhi the match index and one the HTML built so far.
     */
    private String biJiao;
    private int danciscore;
    private String yuju;
    private int weiZhi;
    private String one = "";
    private String tmpStyle;

    private boolean timerLock = false;
    /**
     * zf is the sentence score (0 to 100) taken from the evaluator XML. overall is the score read
     * from the JSON result of the other recording path.
     */
    private int zf;
    private int overall;
    private ImageView MoveIMG;

    /**
     * Bytes of the last .pcm recording loaded for playback. While this is null, stopPCM returns
     * without touching the playback thread.
     */
    private byte[] PCMdata = null;
    private MediaRecorder iRec = null;
    /**
     * recordFile is the 3gp written by MediaRecorder on the offline path. recordFile_fly is the
     * .pcm or .wav path set in initView for the scored path. DelRecFile deletes both.
     */
    private String recordFile = null;
    private String recordFile_fly = null;
    private MediaPlayer ShotPlay;
    /**
     * Set by the _fd_ command. Together with a network connection it chooses the scored recording
     * path in Record_Start and Record_End.
     */
    private boolean PingFenLock = false;
    private MediaPlayer LongPlay;
    /**
     * Last parameter the page passed through jsCanshu. Commands handled later in OprURL
     * (_mp3play_, _fd_, _cj_) and the input box read it, so the page must set it before sending
     * the command.
     */
    private String JS_canshu;
    /**
     * Enabled by the page through mainswip. While it is false, onFling ignores every fling.
     */
    private boolean SwipLock = false;

    /**
     * Four pixel values from mainswip, used by message 45 as left margin, top margin, width and
     * height.
     */
    private List<Integer> swipSize;

    private chengji i_chengji;

    private ArrayList<xmlModle> xmlList;
    private AlertDialog isExit;
    private CheckVipUtils checkVipUtils;

    private VoiceUtils voiceUtils;
    /**
     * Becomes true on the first LongPlay_play so that the progress timer is scheduled only once. A
     * java.util.TimerTask cannot be scheduled a second time.
     */
    private boolean play_FirstClick = false;


    /**
     * Runs every 500 ms once StartInputTimer schedules it, and asks the handler to focus the text
     * field and show the keyboard while the box is open.
     */
    TimerTask input_Focus = new TimerTask() {
        @Override
        public void run() {
            if (input_TimerLock) {
                HandleMSG(handler, 51);
            }
        }
    };

    private Timer timer_Long;
    /**
     * Runs every 100 ms after the first play and sends message 59 to update the progress display
     * while timerLock is set. LongPlay_pause and LongplayFinish clear timerLock to silence it
     * without cancelling the timer.
     */
    TimerTask LongPlay_Timer = new TimerTask() {
        @Override
        public void run() {
            if (timerLock) {
                Once_ShowTime();
            }
        }
    };

    private void Once_ShowTime() {
        HandleMSG(handler, 59);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_weblibrary);
        initView();
    }

    /**
     * Runs again from onActivityResult after login or binding, with isBinding now true, so the
     * deep-link branch skips the account checks on the second pass.
     */
    private void initView() {
        // 获取Intent
        Intent mIntent = getIntent();
        // 判断是否通过链接打开
        if (Intent.ACTION_VIEW.equals(mIntent.getAction())) {
            // Without a user id, or without a binding status, it starts the login or binding
            // screen with request code 111 and returns before any view is set up. onActivityResult
            // repeats the setup when result 41 comes back.
            if (TextUtils.isEmpty(ProjectInfo.getUserId()) && !isBinding) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, 111);
                return;
            } else if (TextUtils.isEmpty(ProjectInfo.getBindingStatus()) && !isBinding) {
                Intent intent = new Intent(this, BindingHuaWeiActivity.class);
                startActivityForResult(intent, 111);
                return;
            } else {
                data = getIntent().getData();
                if (data != null) {
                    //通过getQueryParameter获取后台传递的数据，字段自定
                    NowCID = data.getQueryParameter("cid").replace("v1_", "");
                    if (TextUtils.isEmpty(NowCID) || !TextUtils.isDigitsOnly(NowCID)) {
                        finish();
                        return;
                    }
                    String unitId = data.getQueryParameter("unitId");
                    int uid = Integer.parseInt(unitId);
                    // The link carries three times the unit number: unitId "7" gives NowUID 2 by
                    // integer division. A missing or non-numeric unitId makes parseInt throw.
                    NowUID = uid / 3;
                    functionId = data.getQueryParameter("functionId");
                    isFree = data.getQueryParameter("isfree");
                    canList = data.getQueryParameter("canList");
                    now = data.getQueryParameter("now");
                    // A non-empty open_err file resets the "isweek" preference to "0".
                    if (!TextUtils.isEmpty(FileUtils.readDataFileFromFile("/open_err"))) {
                        SharePreferenceUtils.setString(this, "isweek", "0");
                    }
                    // For units not marked isfree=1, a failed VIP check sets canList to "deeplink"
                    // and NowUID to 0. Both values are later passed to startOldDeepLinkActivity.
                    if (TextUtils.isEmpty(isFree) || !TextUtils.equals("1", isFree)) {
                        CheckVipUtils utils = new CheckVipUtils(this, "" + NowCID);
                        utils.setCallBack(new CheckVipUtils.CallBack() {
                            @Override
                            public void checkComplete(boolean vipState) {
                                if (!vipState) {
                                    canList = "deeplink";
                                    NowUID = 0;
                                }
                            }
                        });
                        utils.checkVip();
                    }
                    LogUtils.e(data.toString());
                }
            }
        } else {
            Intent intent = getIntent();
            // The direct path reads ids and the key list from extras. NowUID keeps its default 0
            // when the "name" extra is missing, empty or the text "null".
            String temp_UID = intent.getStringExtra("name");
            NowCID = intent.getStringExtra("Cid");
            ifReg = intent.getBooleanExtra("ifReg", false);
            verInfo = intent.getStringExtra("verInfo");
            now = intent.getStringExtra("now");

            if (!TextUtils.isEmpty(temp_UID) && !temp_UID.equals("null")) {
                NowUID = Integer.parseInt(temp_UID);
            }
            NowClass = intent.getStringArrayListExtra("NowClass");
        }
        if (TextUtils.isEmpty(verInfo)) {
            verInfo = "";
        }
        inputLayout = findViewById(R.id.inputbox);
        inputLayout.setVisibility(View.GONE);

        input_Ok = findViewById(R.id.btn_inputok);
        input_Ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UnloadInputBox(true);
            }
        });

        input_Cancel = findViewById(R.id.btn_inputcancel);
        input_Cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UnloadInputBox(false);
            }
        });

        input_Text = findViewById(R.id.input);

        // The activity is its own gesture listener. Only onFling acts on gestures, and it turns
        // horizontal swipes into page changes.
        gestureDetector = new GestureDetector(this);//翻页

        //layout
        viewSnsLayout = findViewById(R.id.MainFace);//翻页
        // Touches on the main layout also feed the detector, and dispatchTouchEvent feeds it every
        // touch of the window.
        viewSnsLayout.setOnTouchListener((OnTouchListener) this);
        viewSnsLayout.setLongClickable(true);
        viewSnsLayout = (RelativeLayout) findViewById(R.id.MainFace);

        voiceUtils = VoiceUtils.getInstance();
        voiceUtils.init();

        xmlList = new ArrayList<xmlModle>();

        NowSdPath = SdCardInfo.getInstance().getSdCardsList();
        i_chengji = new chengji(NowSdPath);
        // Needs NowCID, because the directory file path is built from the course id.
        LoadDirPath();

        // A second VIP check for the course. Its callback sets both the global Constants.IsVip
        // flag and ifReg.
        checkVipUtils = new CheckVipUtils(this, NowCID);
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean vipState) {
                Constants.IsVip = vipState;
                ifReg = vipState;
            }
        });
        checkVipUtils.checkVip();

        image1 = (ImageView) findViewById(R.id.BgImage);

        //下载文件组件
        study_download_view = findViewById(R.id.study_download_view);
        study_download_view.setVisibility(View.GONE);
        // Cancelling the download closes the activity with the same slide-out animation GoBack
        // uses.
        study_download_view.setCallBack(new DownLoadView.progressCallBack() {
            @Override
            public void cancelCallBack() {
                StudyActivity.this.finish();
                StudyActivity.this.overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
            }
        });

        // Runs after all views and the handler targets have been found, because the download and
        // parse messages it triggers touch those views.
        LoadNewKe();

        // Constants.SCORE "1" makes the scored recording a raw .pcm file, which audioPlayShot
        // plays through playPCM. Any other value makes it a .wav file, played by MediaPlayer.
        if (TextUtils.equals(Constants.SCORE, "1")) {
            recordFile_fly = FileUtils.checkFilePath("/", SdCardInfo.getInstance().sdCardsList);
            recordFile_fly += "pridero.pcm";
        } else {
            recordFile_fly = FileUtils.checkFilePath("/", SdCardInfo.getInstance().sdCardsList);
            recordFile_fly += "pridero.wav";
        }
    }


    /**
     * Resets paging, deletes old recordings and looks for the unit as .abb or .xml. Used at start,
     * for "restudy" and for the next unit.
     */
    private void LoadNewKe() {
        pagelist = new ArrayList<PageNeirong>();
        NowPage = 0;
        DelRecFile();

        String filePath = FileUtils.checkFilePath("/" + NowCID + "/abb/" + NowUID + "/" + NowUID + ".abb", NowSdPath);
        String filePath1 = FileUtils.checkFilePath("/" + NowCID + "/abb/" + NowUID + "/" + NowUID + ".xml", NowSdPath);


        if (filePath == "" && filePath1 == "") {
            //如果为""表示没有在本地找到所读取得文件，需要到服务器找
            LoadDownView(true);
        } else {

            // With a local file, the pages load at once. The download task is still started,
            // without the progress view, and its result message decides whether the data is
            // reloaded (4) or, in deep-link mode, handed off (4 or 6).
            LoadDataFile();
            LoadDownView(false);
        }
    }

    /**
     * Prefers the plain .xml file when both exist and decrypts an .abb file otherwise. Any read,
     * decryption or key error is only printed, which leaves pagelist empty.
     */
    private void LoadDataFile() {
        String filePath = FileUtils.checkFilePath("/" + NowCID + "/abb/" + NowUID + "/" + NowUID + ".abb", NowSdPath);
        String filePath1 = FileUtils.checkFilePath("/" + NowCID + "/abb/" + NowUID + "/" + NowUID + ".xml", NowSdPath);
        InputStream inputStream = null;
        try {
            File file = null;

            if (filePath1 != "") {
                file = new File(filePath1);
            } else {
                file = new File(filePath);
            }
            FileInputStream fileInputStream = new FileInputStream(file);
            // The buffer is sized from available(), and one read() call fills it. The whole file
            // is held in memory.
            byte[] bytes = new byte[fileInputStream.available()];

            fileInputStream.read(bytes);
            fileInputStream.close();
            //解密xml并转成InputStream
            if (filePath1 != "") {
                inputStream = new ByteArrayInputStream(bytes);
            } else if (data != null) {
                String jiemi = DecryptionTool.JiemiXML(bytes, now);
                inputStream = new ByteArrayInputStream(jiemi.getBytes("UTF-8"));
            } else if (NowClass == null && !TextUtils.isEmpty(now)) {
                String jiemi = DecryptionTool.JiemiXML(bytes, now);
                inputStream = new ByteArrayInputStream(jiemi.getBytes("UTF-8"));
            } else {
                String jiemi = DecryptionTool.JiemiXML(bytes, NowClass.get(2));
                inputStream = new ByteArrayInputStream(jiemi.getBytes("UTF-8"));
                LogUtils.e("NowClass=" + NowClass.get(2));
            }
            LoadXML(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the stream in 1024-byte chunks and closes it. ByteArrayOutputStream.toString()
     * decodes with the platform default charset.
     */
    public static String inputStream2String(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        for (int n; (n = in.read(b)) != -1; ) {
            out.write(b, 0, n);
        }
        in.close();
        return out.toString();
    }

    //解析xml文本
    private void LoadXML(InputStream inputStream) {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            XMLContentHandler handler = new XMLContentHandler();
            parser.parse(inputStream, handler);
            LogUtils.e("url:load xml yessss!");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("url:load xml false!");
        }
    }

    /**
     * Turns element text into a form fit for the quoted JavaScript arguments. Each pattern in hl1
     * is replaced by the entry at the same index in hl2, in list order. Example: a'b<c first
     * becomes a&apos;b&lt;c; the later &lt;-to-< step turns it back into a&apos;b<c. The markers
     * /$* and *$/ become < and >, and 8@8 becomes a double quote that the earlier quote step no
     * longer touches.
     */
    public String HtmlCode(String s) {
        int n;
        List<String> hl1 = new ArrayList<String>();
        hl1.add("\"");
        hl1.add("<");
        hl1.add(">");
        hl1.add("'");

        hl1.add("/$*");
        hl1.add("*$/");
        hl1.add("8@8");

        hl1.add("&lt;");
        hl1.add("&gt;");

        List<String> hl2 = new ArrayList<String>();
        hl2.add("&quot;");
        hl2.add("&lt;");
        hl2.add("&gt;");
        hl2.add("&apos;");

        hl2.add("<");
        hl2.add(">");
        hl2.add("\"");

        hl2.add("<");
        hl2.add(">");

        // String.replace already replaces every occurrence. The while loop repeats only while the
        // pattern still occurs, and no replacement in the list reintroduces its own pattern.
        for (int i = 0; i < hl1.size(); i++) {
            n = s.indexOf(hl1.get(i));
            while (n != -1) {
                s = s.replace(hl1.get(i), hl2.get(i));
                n = s.indexOf(hl1.get(i));
            }
        }
        return s;
    }

    /**
     * ifOn shows the download view through message 60. Either way the download task starts,
     * receiving the handler for progress (1000 plus a percentage) and result messages, unless no
     * writable storage path is found.
     */
    private void LoadDownView(boolean ifOn) {
        if (ifOn) {
            Message message = new Message();
            message.what = 60;
            handler.sendMessage(message);
        }

        String Save_Path = FileUtils.getWriteSdCard(NowSdPath);
        if (Save_Path != "") {
            OssDownLoadAsyncTask ossDownLoadAsyncTask = new OssDownLoadAsyncTask(this, "", NowSdPath, 1, NowCID, NowUID, "", handler, verInfo);
            ossDownLoadAsyncTask.execute("");
        } else {
            //可用空间不够了噢
            ShowDlg_DiskERR();
        }
    }

    /**
     * Not cancellable. Its only button leaves through GoBack(-1).
     */
    public void ShowDlg_DiskERR() {
        try {
            AlertDialog builder = new AlertDialog.Builder(this).create();
            builder.setTitle("空间不足");
            builder.setMessage("您的设备存储空间不足，部分课程无法使用，请清理您的设备，留出100M以上的可用存储空间！");

            builder.setButton("好的", new Dialog.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    GoBack(-1);
                }
            });
            builder.setCancelable(false);
            builder.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every exit path goes through here: it posts the "web1" event, stops the input timer and all
     * audio, logs a timing event and returns result 41 with the "nextPage" extra (-1, or 2 from
     * the end dialog) before finishing.
     */
    private void GoBack(int goto_page) {
        EventBus.getDefault().post("web1");
        input_TimerLock = false;

        if (input_Timer != null) {
            input_Timer.cancel();
            input_Timer.purge();
            input_Timer = null;
        }

        playStopAll();

        //清空播放器
        if (LongPlay != null) {
            LongPlay.release();
        }

        if (ShotPlay != null) {
            ShotPlay.release();
        }
        UMUtils.postUMEventTime(this, 0, "xue_xi_fan_hui_mu_lu", null, 0);

        Intent intent = new Intent();
        intent.setClass(this, WebActivity.class);
        intent.putExtra("nextPage", goto_page);
        setResult(41, intent);
        finish();
        overridePendingTransition(R.anim.infromleft, R.anim.outtoright);

    }

    /**
     * Stops the PCM thread and both players. The long-audio timer is cancelled only if LongPlay is
     * playing at that moment.
     */
    private void playStopAll() {
        stopPCM();

        if (ShotPlay != null) {
            try {
                if (ShotPlay.isPlaying()) {
                    ShotPlay.stop();
                }
            } catch (Exception E) {
            }
        }

        if (LongPlay != null) {
            try {
                if (LongPlay.isPlaying()) {
                    timerLock = false;
                    LongPlay.stop();
                    timer_Long.cancel();
                    timer_Long.purge();
                    timer_Long = null;
                }
            } catch (Exception E) {
                E.printStackTrace();
            }
        }
    }

    //释放PCM播放资源
    private void stopPCM() {
        // Interrupting is how PCM playback is stopped. Dropping the reference lets playPCM start a
        // new thread next time.
        if (PCMdata == null) {
            return;
        }
        if (mThread != null) {
            // 中断PCM播放线程
            mThread.interrupt();
            mThread = null;
        }
    }

    /**
     * Deletes both recording files so that a replay never plays an earlier attempt.
     */
    private void DelRecFile() {
        if (recordFile != null) {
            File oldFile = new File(recordFile);
            if (oldFile.exists()) {
                oldFile.getAbsoluteFile().delete();
            }
        }
        if (recordFile_fly != null) {
            File oldFile = new File(recordFile_fly);
            if (oldFile.exists()) {
                oldFile.getAbsoluteFile().delete();
            }
        }
    }

    /**
     * The course ids 51, 52, 53, 1100 and 14 read mod/2dir.p; every other course reads mod/dir.p.
     */
    private void LoadDirPath() {
        String FilePath = "";
        if (NowCID.equals("51") || NowCID.equals("52") || NowCID.equals("53") || NowCID.equals("1100") || NowCID.equals("14")) {
            FilePath = NowCID + "/mod/2dir.p";
        } else {
            FilePath = NowCID + "/mod/dir.p";
        }

        InputStream DirContent = FileUtils.getLiuFromFile(NowSdPath, FilePath, this);
        Dir_p = new LoadDirPBean(DirContent, handler);
    }

    /**
     * Hides the box and, when confirmed, sends its text to the page's sysOutputText. Backslashes
     * are escaped before quotes, so the backslash added for a quote is not doubled. Example: a"b
     * becomes sysOutputText("a\"b"). Newlines become \n, which keeps the call on one line.
     */
    private void UnloadInputBox(boolean IfSendInput) {
        input_TimerLock = false;
        if (IfSendInput) {
            // 转义后放入JS字符串
            String text = input_Text.getText().toString()
                    .replace("\\", "\\\\")
                    .replace("\"", "\\\"")
                    .replace("\n", "\\n");
            String msg = "javascript:sysOutputText(\"" + text + "\")";
            iweb.loadUrl(msg);
        }

        // peekDecorView returns null before the window has a decor view. The keyboard is hidden
        // only when it exists.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        HandleMSG(handler, 50);

    }

    /**
     * Prefills the field with JS_canshu and starts the focus timer once. The timer is reused on
     * later openings because input_Timer stays set until GoBack clears it.
     */
    private void InputBox_Show() {
        inputLayout.setVisibility(View.VISIBLE);
        input_Text.setText(JS_canshu);// 显示传递的canshu
        input_TimerLock = true;

        if (input_Timer == null) {
            StartInputTimer();
        }
    }

    private void StartInputTimer() {
        input_Timer = new Timer();
        //弹出键盘的timer
        input_Timer.schedule(input_Focus, 0, 500);
    }

    /**
     * Runs for every page change (message 54). It reconfigures the same WebView, registers the
     * bridge and client again and loads the current page's template.
     */
    private void InitWeb() {
        iweb = findViewById(R.id.webView1);
        iweb.getSettings().setJavaScriptEnabled(true);
        iweb.getSettings().setAllowFileAccess(true);
        iweb.getSettings().setAllowContentAccess(true);
        iweb.getSettings().setAllowFileAccessFromFileURLs(false);
        iweb.getSettings().setAllowUniversalAccessFromFileURLs(false);
        iweb.getSettings().setSavePassword(false);
        iweb.setSaveEnabled(false);

        // Page scripts reach JsOPR as the global object "pridero". Only methods marked
        // @JavascriptInterface are exposed.
        iweb.addJavascriptInterface(new JsOPR(), "pridero");

        iweb.setBackgroundColor(0); // 设置背景色透明
        //set WebViewClient
        iweb.setWebViewClient(new WebViewClient() {
            // Keeps every navigation inside this WebView instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 不要用系统的浏览器
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView arg0, String arg1) {
                PageNeirong p = pagelist.get(NowPage);

                String t = "javascript:add_unitName(\"" + Dir_p.GetInfoFromID(NowUID).ktitle + "\")";
                iweb.loadUrl(t);

                t = "javascript:add_unitid(" + NowUID + "," + NowCID + ")";
                iweb.loadUrl(t);

                // The title went through HtmlCode, so apostrophes are &apos; entities and do not
                // close the single-quoted argument.
                t = "javascript:add_bti('" + p.getTitle() + "')";
                iweb.loadUrl(t);

                // Example: the third page of five sends addPageInfo(2,5).
                t = "javascript:addPageInfo(" + NowPage + "," + pagelist.size() + ")";
                iweb.loadUrl(t);


                // Each stored entry is one call such as add3_w('x','hi'); built by
                // XMLContentHandler.
                for (int i = 0; i < p.getCount(); i++) {
                    iweb.loadUrl("javascript:" + p.getNei(i));
                }

                // When a parameter is pending, it is handed to the new page and a temporary score
                // file is created.
                if (JS_canshu != null) {
                    t = "javascript:GetCanshu('" + JS_canshu + "')";
                    iweb.loadUrl(t);
                    LogUtils.e("url:jscanshu---:" + JS_canshu);
                    ChengjiManager.createTempChengjiFile();
                }

                // Template functions are named by page style, so style "3" runs Init3().
                t = "javascript:Init" + p.getStyle() + "()";
                iweb.loadUrl(t);

                //加载图片背景
                iweb.loadUrl("javascript:getBackImg()");

                //显示成绩
                chengji.cj_u_INFO c = i_chengji.getCJ(NowCID, NowUID);
                // Shows the unit's saved score, if any, through pushInitfen(value,'info').
                if (c != null) {
                    t = "javascript:pushInitfen(" + c.value + ",'" + c.info + "')";
                    iweb.loadUrl(t);
                }
                //滑动翻页
                iweb.loadUrl("javascript:getmainswip()");
            }
        });

        LoadNowHTML();
    }

    /**
     * Templates live at /<cid>/mod/g<style>.htm. When none is found, nothing loads and
     * onPageFinished does not run.
     */
    private void LoadNowHTML() {
        String filePath = FileUtils.checkFilePath("/" + NowCID + "/mod/g" + pagelist.get(NowPage).getStyle() + ".htm", NowSdPath);
        if (!filePath.equals("")) {
            String url = "file://" + filePath;
            iweb.loadUrl(url);
        }
    }


    private void OprURL(String url) {
        LogUtils.e("url:", url);
        if (url.indexOf("http://_mp3_") > -1) {//播放mp3
            String id = url.substring("http://_mp3_".length(), url.length());
            PlayLong(id);
        } else if (url.indexOf("http://_mp3play_") > -1) {
            if (JS_canshu != null && !JS_canshu.equals("")) {
                // JS_canshu holds seconds: "1.25" seeks to 1250 ms before playing. Requires an
                // earlier _mp3_ so that LongPlay exists.
                double now = Double.parseDouble(JS_canshu);
                now = now * 1000;
                int temp_intIndex = (int) now;
                LongPlay.seekTo(temp_intIndex);
            }
            LongPlay_play();
        } else if (url.indexOf("http://_mp3pause_") > -1) {
            LongPlay_pause();
        } else if (url.indexOf("http://_mp3jump_") > -1) {
            // The final character of the URL is dropped before parsing: a URL ending in "12.5"
            // plus one more character seeks to 12500 ms.
            int len = "http://_mp3jump_".length();
            String now = url.substring(len, url.length() - 1);
            double tt = Double.parseDouble(now);
            tt = tt * 1000;
            int temp_intIndex = (int) tt;
            LongPlay.seekTo(temp_intIndex);
        } else if (url.indexOf("http://_pl_") > -1) {//播放小文件 mp3或录音
            String id = url.substring("http://_pl_".length(), url.length());
            PlayShot(id);
        } else if (url.indexOf("http://_plstop_") > -1) {
            ShotPlay_stop();
        } else if (url.indexOf("http://_fd_") > -1) {//跟读
            // After "_fd_", the first digit says whether to play the model audio, and the rest
            // sets PingFenLock when it equals 1. Example: "_fd_11" plays the audio and enables
            // scoring.
            DelRecFile();

            String temp_str = url.substring("http://_fd_".length());
            int ifshot = Integer.parseInt(temp_str.substring(0, 1));
            if (Integer.parseInt(temp_str.substring(1)) == 1) {
                PingFenLock = true;
            } else {
                PingFenLock = false;
            }
            // JS_canshu must contain "@8@": "a.mp3@8@Hello%20world" gives FdFile "a.mp3" and FdStr
            // "Hello world".
            String[] fdshot = JS_canshu.split("@8@");
            FdFile = fdshot[0];
            FdStr = fdshot[1];
            FdStr = FdStr.replaceAll("%20", " ");
            if (ifshot == 1) {
                PlayShot(FdFile);
            }

        } else if (url.indexOf("http://_fds_") > -1) {
            Record_Start();
        } else if (url.indexOf("http://_fde_") > -1) {
            Record_End();
        } else if (url.indexOf("http://_replay_") > -1) {
            Record_replay();
        } else if (url.indexOf("http://_rd_") > -1) {
            LoadNowHTML();
        } else if (url.indexOf("http://_cj_") > -1) {
            // Saves JS_canshu as the unit score, then message 53 tells the page through
            // AddFenOK().
            i_chengji.addCJ(NowCID, NowUID, JS_canshu);
            HandleMSG(handler, 53);
        } else if (url.indexOf("http://_back_") > -1) {
            GoBack(-1);
        } else if (url.indexOf("http://_jump_") > -1) {
            playStopAll();
            // The page index comes straight from the URL, and the new page is loaded through
            // message 54.
            NowPage = Integer.parseInt(url.substring("http://_jump_".length()));
            HandleMSG(handler, 54);
        } else if (url.indexOf("http://_next_") > -1) {
            LoadNextPage();
        } else if (url.indexOf("http://_last_") > -1) {
            LoadLastPage();
        } else if (url.indexOf("http://_input_") > -1) {
            HandleMSG(handler, 49);
        } else {
            //还没有定的命令
            LogUtils.e("url:还没有定的：", url);
        }
    }

    /**
     * On the last page, moving forward opens the end-of-unit dialog instead of a page.
     */
    private void LoadNextPage() {
        if (NowPage < pagelist.size() - 1) {
            NowPage++;
            HandleMSG(handler, 54);
        } else {
            ShowEndDlg();
        }
    }


    /**
     * Created on the main thread, so handleMessage runs there. Background timers, the download
     * task and bridge calls reach the views only through this handler.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Drops the message when the current thread's interrupt flag is set.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }

            // Download progress travels as 1000 plus the percentage: what 1045 sets the progress
            // bar to 45.
            if (msg.what >= 1000) {   //下载完成比例
                int mdemo_q = msg.what - 1000;
                study_download_view.setProgress(mdemo_q);
                return;
            }

            switch (msg.what) {
                case 60:// 显示下载窗口
                    study_download_view.setVisibility(View.VISIBLE);
                    break;
                case 61:// 关闭下载窗口
                    study_download_view.setVisibility(View.GONE);
                    break;
                // In deep-link mode a finished download hands off to another activity. Otherwise
                // the progress view closes and the unit is parsed again from the new file.
                case 4:// 下载成功
                    if (data != null) {
                        finish();
                        PageSkippingUtil.startOldDeepLinkActivity(StudyActivity.this, functionId, NowCID, NowUID, canList, now);
                    } else {
                        CloseDownView();
                        pagelist = new ArrayList<PageNeirong>();
                        LoadDataFile();
                    }
                    LogUtils.e("下载成功");
                    break;
                case 5:// 本地没有课程文件时提示网络故障
                    // Only the .abb file is checked. A unit present only as .xml still gets the
                    // network error dialog.
                    if (FileUtils.checkFilePath("/" + NowCID + "/abb/" + NowUID + "/" + NowUID + ".abb", NowSdPath) == "") {
                        ShowNetErrDlg();
                    }
                    break;
                case 6:// 没有更新
                    LogUtils.e("没有更新");
                    if (data != null) {
                        finish();
                        PageSkippingUtil.startOldDeepLinkActivity(StudyActivity.this, functionId, NowCID, NowUID, canList, now);
                    }

                    break;
                case 43:// 背景色
                    image1.setBackgroundColor(imgBgColor);
                    viewSnsLayout.setBackgroundColor(imgBgColor);
                    StatusBarUtil.setStatusBarColor(StudyActivity.this, imgBgColor);
                    break;

                case 44:// 背景图
                    image1.setImageBitmap(imgBgPic);
                    viewSnsLayout.setBackgroundColor(imgBgColor);
                    StatusBarUtil.setStatusBarColor(StudyActivity.this, imgBgColor);
                    break;

                // The single way a page is (re)displayed: XML load, paging, jump and download all
                // send 54.
                case 54:// 载入新页面
                    InitWeb();
                    break;
                case 51:// 弹出键盘
                    input_Text.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(input_Text, 2);
                    break;
                case 50:// 隐藏输入框
                    inputLayout.setVisibility(View.GONE);
                    break;
                case 49:// 显示输入框
                    InputBox_Show();
                    break;
                case 53:// 成绩添加成功
                    iweb.loadUrl("javascript:AddFenOK()");
                    break;
                // Adds a hidden ImageView sized and placed from swipSize. A new view is added on
                // every mainswip call.
                case 45:// 滑动区域
                    MoveIMG = new ImageView(StudyActivity.this);

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(swipSize.get(2), swipSize.get(3));

                    layoutParams.topMargin = swipSize.get(1);
                    layoutParams.leftMargin = swipSize.get(0);

                    MoveIMG.setVisibility(View.GONE);
                    viewSnsLayout.addView(MoveIMG, layoutParams);
                    break;
                // Clears the PCM thread reference so that playPCM can start again, then reports
                // the end of short playback to the page.
                case 36:// PCM播放结束
                    if (mThread != null) {
                        mThread = null;
                    }

                    ShotplayFinish();

                    break;
                case 58:// 长音频播放结束
                    String j = "javascript:LongPlayStop" + pagelist.get(NowPage).getStyle() + "()";
                    iweb.loadUrl(j);
                    break;
                case 59:// 显示播放进度
                    // Times are sent in seconds. At 30000 ms of 120000 the page receives
                    // NowPlayTime(0.25,30.0,120.0). Errors, such as a player in a bad state, are
                    // ignored.
                    try {
                        float dd1 = LongPlay.getCurrentPosition();
                        dd1 = dd1 / 1000;
                        float dd2 = LongPlay.getDuration();
                        dd2 = dd2 / 1000;
                        float dd3 = dd1 / dd2;
                        j = "javascript:NowPlayTime(" + dd3 + "," + dd1 + "," + dd2 + ")";
                        iweb.loadUrl(j);
                    } catch (Exception e) {
                    }
                    break;
                case 57:// 短音频播放结束
                    iweb.loadUrl("javascript:Unsel" + pagelist.get(NowPage).getStyle() + "()");
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Offers return to the directory, restudy of the unit and, when NowUID is below the directory
     * size, the next unit.
     */
    public void ShowEndDlg() {
        try {
            AlertDialog builder = new AlertDialog.Builder(this).create();
            builder.setTitle("完成本课学习");
            builder.setMessage("好样的，您已完成本课学习！");

            builder.setButton("返回目录", new Dialog.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    GoBack(-1);
                }
            });

            builder.setButton2("重学本课", new Dialog.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    LoadNewKe();
                }
            });

            if (NowUID < Dir_p.DirArray.size()) {
                builder.setButton3("下一课", new Dialog.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without VIP, the next unit opens only when its kfree flag is "1".
                        // Otherwise the activity returns with nextPage 2 and posts the integer
                        // event 2.
                        if (!ifReg) {
                            String iskfree = Dir_p.GetInfoFromID(NowUID + 1).kfree;
                            if (iskfree.equals("1")) {
                                NowUID += 1;
                                LoadNewKe();
                            } else {
                                GoBack(2);
                                EventBus.getDefault().post(2);
                            }
                        } else {
                            NowUID += 1;
                            LoadNewKe();
                        }

                    }
                });
            }

            builder.setCancelable(false);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the first page, moving back does nothing.
     */
    private void LoadLastPage() {
        if (NowPage > 0) {
            NowPage--;
            HandleMSG(handler, 54);
        }
    }

    /**
     * Receives the scored-recording result as an XML string. Only the final result is used: it is
     * parsed by myXml, which sends the highlighted sentence, and then the recording is replayed.
     * The other callbacks are empty.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            if (isLast) {
                xmlResult = result.getResultString() + "";
                LogUtils.e("url:onResult is " + new Date(System.currentTimeMillis()).getTime());
                getXml(xmlResult);
                Record_replay();
            }
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2,
                            Bundle obj) {
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
        }
    };

    /**
     * Must follow Record_Start. The same network and PingFenLock test picks the path: the scored
     * path stops voiceUtils, whose listener later delivers the result; the offline path stops the
     * recorder and replays at once.
     */
    private void Record_End() {
        LogUtils.e("url:rec end");
        if (NetWorkUtils.noteIntent(this) && PingFenLock) {
            voiceUtils.stop();
        } else {
            if (iRec != null) {
                iRec.stop();
                iRec.release();
                iRec = null;
            }
            Record_replay();
        }
    }

    /**
     * Plays whichever recording files exist. Each call to audioPlayShot first stops all playback.
     */
    private void Record_replay() {
        playStopAll();
        if (recordFile != null) {
            File mRecAudioFile = new File(recordFile);
            if (mRecAudioFile.exists()) {
                audioPlayShot(recordFile, 2);
            }
        }

        if (recordFile_fly != null) {
            File mRecAudioFile = new File(recordFile_fly);
            if (mRecAudioFile.exists()) {
                audioPlayShot(recordFile_fly, 2);
            }
        }
    }

    /**
     * type 1 resolves id under the course folder, and type 2 treats id as a full path. A .pcm file
     * is played by the PCM thread instead, and the MediaPlayer is left without a source.
     */
    private void audioPlayShot(String id, int type) {
        playStopAll();

        ShotPlay = new MediaPlayer();// 短播放器
        try {

            if (type == 1) {
                String fileName = "/" + NowCID + "/" + id;
                String filePath = FileUtils.checkFilePath(fileName, NowSdPath);
                if (filePath != "") {
                    ShotPlay.setDataSource(filePath);
                }
            } else if (type == 2) {
                File mRecAudioFile = new File(id);
                if (mRecAudioFile.exists()) {
                    if (id.indexOf(".pcm") > -1) {
                        playPCM(id);
                    } else {
                        ShotPlay.setDataSource(id);
                    }
                }
            }

            // Errors from setDataSource, prepare and start are all swallowed. A missing file
            // therefore plays nothing, and the completion listener below is still attached.
            ShotPlay.prepare();
            ShotPlay_play();

        } catch (IllegalArgumentException e) {
        } catch (IllegalStateException e) {
        } catch (IOException e) {
        }

        ShotPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {//ShotplayFinish
                // Releases the player once it finishes and reports the end through message 57.
                if (ShotPlay != null) {
                    ShotPlay.release();
                    ShotPlay = null;
                }
                ShotplayFinish();
            }
        });
    }

    private void ShotPlay_play() {
        ShotPlay.start();
    }


    /**
     * Loads the whole file and starts a MyThread with the bytes and the handler, unless a PCM
     * thread is already running.
     */
    private void playPCM(String string) {
        PCMdata = getPCMData(string);
        if (PCMdata != null) {
            if (mThread == null) {
                mThread = new Thread(new MyThread(PCMdata, handler));
                mThread.start();
            }
        }
    }

    /**
     * Returns null if the file cannot be opened or read. The array is sized from file.length(),
     * and a single read() call fills it.
     */
    public byte[] getPCMData(String path) {
        FileInputStream in = null;
        byte[] mybytearray = null;
        File file = new File(path);
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return null;
        }
        mybytearray = new byte[(int) file.length()];
        try {
            in.read(mybytearray);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return mybytearray;
    }


    /**
     * Deletes old recordings and stops playback first. With network and PingFenLock set,
     * voiceUtils records and scores FdStr: XML results go to mEvaluatorListener and JSON results
     * to onRecordEnd. Otherwise MediaRecorder writes an AMR 3gp file to recordFile.
     */
    private void Record_Start() {
        DelRecFile();
        playStopAll();
        LogUtils.e("url:rec statr");
        if (NetWorkUtils.noteIntent(this) && PingFenLock) {
            xmlList.clear();
            one = "";
            voiceUtils.start(FdStr, mEvaluatorListener, new OnRecordListener() {
                @Override
                public void onRecordStart() {
                }

                @Override
                public void onRecordEnd(String recordResult) {
                    LogUtils.e(recordResult + "...");
                    // onRecordEnd passes the overall score with the unhighlighted sentence to
                    // Fd_recall. Nothing is sent if the JSON has no result.
                    SkEgnSentEvalBean skEgnSentEvalBean = GsonUtils.parseJsonToBean(recordResult, SkEgnSentEvalBean.class);
                    if (skEgnSentEvalBean != null) {
                        SkEgnSentEvalBean.ResultBean result = skEgnSentEvalBean.getResult();
                        if (result != null) {
                            overall = result.getOverall();
                            String msg = "javascript:Fd_recall(\"" + FdStr + "\"," + overall + ")";
                            iweb.loadUrl(msg);
                        }
                    }
                }

                @Override
                public void onRecording(int curLength, int curIndex) {
                }
            });
        } else {
            // When askPermissions() returns true, nothing is recorded.
            if (MyApplication.askPermissions()) {
                return;
            }
            if (iRec != null) {
                iRec.stop();
                iRec.release();
                iRec = null;
            }

            iRec = new MediaRecorder();

            try {
                iRec.setAudioSource(MediaRecorder.AudioSource.MIC);
                iRec.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                // recordFile is rebuilt for each recording from the storage root plus
                // "pridero.3gp". A failed prepare leaves the recorder unstarted.
                recordFile = FileUtils.checkFilePath("/", NowSdPath);
                recordFile += "pridero.3gp";
                iRec.setOutputFile(recordFile);
                iRec.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                iRec.prepare();
                iRec.start();

            } catch (IOException e) {
                LogUtils.e("ncy_error:prepare() failed");
            }
        }
    }

    //用来解析标准xml的结果的
    class myXml extends DefaultHandler {

        /**
         * Builds the scored sentence once all word elements have been collected. The sentence is
         * walked left to right: each word found is wrapped in a span with its score, the text
         * before it is copied plain and the sentence is cut after it. Example: "Hello, World" with
         * hello 9 and world 5 gives a fne1 span for Hello with 9, then ", ", then a fne2 span for
         * World with 5. Words not found are skipped.
         */
        @Override
        public void endDocument() throws SAXException {
            yuju = FdStr;
            // Replacing the curly apostrophe by a straight one keeps the length, so indices in
            // biJiao still line up with yuju. Matching uses the lowercase copy, so a word name
            // matches only in its lowercase form.
            biJiao = yuju.replaceAll("’", "'");
            biJiao = biJiao.toLowerCase(Locale.getDefault());
            for (int i = 0; i < xmlList.size(); i++) {
                weiZhi = biJiao.indexOf(xmlList.get(i).getName());
                if (weiZhi < 0) {
                    continue;
                }
                if (weiZhi > 0) {
                    one = one + yuju.substring(0, weiZhi);
                }

                // Scores 8 and above get class fne1 and all lower scores get fne2. The 4 to 8
                // branch and the last branch build the same markup.
                if (xmlList.get(i).getDanCiScore() >= 8) {
                    one = one + "<span class=fne1>" + yuju.substring(weiZhi, weiZhi + xmlList.get(i).getName().length()) + "</span><span class=recjiao>" + xmlList.get(i).getDanCiScore() + "</span>";
                } else if (xmlList.get(i).getDanCiScore() >= 4 && xmlList.get(i).getDanCiScore() < 8) {
                    one = one + "<span class=fne2>" + yuju.substring(weiZhi, weiZhi + xmlList.get(i).getName().length()) + "</span><span class=recjiao>" + xmlList.get(i).getDanCiScore() + "</span>";
                } else {
                    one = one + "<span class=fne2>" + yuju.substring(weiZhi, weiZhi + xmlList.get(i).getName().length()) + "</span><span class=recjiao>" + xmlList.get(i).getDanCiScore() + "</span>";
                }
                // Both copies are cut at the same index, so later searches start after the word
                // just matched.
                yuju = yuju.substring(weiZhi + xmlList.get(i).getName().length());
                biJiao = biJiao.substring(weiZhi + xmlList.get(i).getName().length());
            }

            one = one + yuju;
            // Sends the built HTML with the sentence score zf, then clears one for the next
            // recording.
            String msg = "javascript:Fd_recall(\"" + one + "\"," + zf + ")";
            iweb.loadUrl(msg);
            one = "";
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            // Collects the scores: the sentence total_score scaled by 20 and each word's
            // total_score scaled by 2, both rounded to nearest. Words need global_index and
            // content, and a word without total_score scores 0.
            xmlModle model = new xmlModle();
            if (localName.equals("read_chapter")) {
                // 篇章节点不需要处理
            } else if (localName.equals("sentence")) {
                if ((attributes.getValue("total_score") != null) && (attributes.getValue("content") != null)) {//一句话的总得分
                    String score = attributes.getValue("total_score");
                    // Example: total_score 4.3 gives 4.3*20+0.5 = 86.5, truncated to 86.
                    zf = (int) (Float.parseFloat(score) * 20 + 0.5);
                }
            } else if (localName.equals("word")) {
                if ((attributes.getValue("global_index") != null) && (attributes.getValue("content") != null)) {
                    String name = attributes.getValue("content");
                    String score = attributes.getValue("total_score");
                    if (score == null) {
                        danciscore = 0;
                    } else {
                        // Example: total_score 4.3 gives 4.3*2+0.5 = 9.1, truncated to 9, which
                        // lands in the fne1 class.
                        danciscore = (int) (Float.parseFloat(score) * 2 + 0.5);
                    }
                    String index = attributes.getValue("global_index");
                    model.setDanCiScore(danciscore);
                    model.setIndex(index);
                    model.setName(name);
                    xmlList.add(model);
                }
            }
        }
    }

    /**
     * Parses the evaluator result synchronously. Parse errors are printed, and no Fd_recall is
     * sent.
     */
    private void getXml(String result) {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            myXml handler_xml = new myXml();
            parser.parse(new InputSource(new StringReader(result)), handler_xml);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops whichever of the two players is playing, without releasing either.
     */
    private void ShotPlay_stop() {
        if (ShotPlay != null) {
            if (ShotPlay.isPlaying()) {
                ShotPlay.stop();
            }
        }
        if (LongPlay != null) {
            try {
                if (LongPlay.isPlaying()) {
                    LongPlay.stop();
                }
            } catch (Exception E) {
                E.printStackTrace();
            }
        }
    }

    private void PlayShot(String id) {
        audioPlayShot(id, 1);
    }


    /**
     * Clearing timerLock halts progress updates but keeps the 100 ms timer scheduled for the next
     * play.
     */
    private void LongPlay_pause() {
        LongPlay.pause();
        timerLock = false;
    }

    /**
     * Requires LongPlay from an earlier _mp3_ command.
     */
    private void LongPlay_play() {
        LongPlay.start();
        timerLock = true;
        if (!play_FirstClick) {
            timer_Long = new Timer();
            timer_Long.schedule(LongPlay_Timer, 0, 100);
            play_FirstClick = true;
        }

    }

    private void PlayLong(String id) {
        audioPlayLong(id);
    }

    /**
     * Replaces the long player with a new one prepared from the course folder. If the file is
     * missing, the player is left unprepared. The progress display is updated once straight away.
     */
    private void audioPlayLong(String id) {
        playStopAll();
        LongPlay = new MediaPlayer();

        try {
            String fileName = "/" + NowCID + "/" + id;
            String filePath = FileUtils.checkFilePath(fileName, NowSdPath);
            if (filePath != "") {
                LongPlay.setDataSource(filePath);
                LongPlay.prepare();
            }
        } catch (IllegalArgumentException e) {
        } catch (IllegalStateException e) {
        } catch (IOException e) {
        }

        LongPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LongplayFinish();
            }
        });
        Once_ShowTime();
    }

    /**
     * Rewinds for the next play, then message 58 calls LongPlayStop<style>() on the page.
     * timerLock is still set when LongPlay_showTime runs, so a final progress update is sent.
     */
    private void LongplayFinish() {
        LongPlay.seekTo(0);
        LongPlay_showTime();
        timerLock = false;
        HandleMSG(handler, 58);
    }

    private void LongPlay_showTime() {
        if (timerLock == true) {
            Once_ShowTime();
        }
    }


    /**
     * Decodes the named image from app assets and then from the course storage. Message 44 is sent
     * only when the storage file exists, and that decode is the bitmap shown.
     */
    private void SetBgimage(String Mvalue) {
        try {
            imgBgPic = getLoacalBitmapByAssets(Mvalue);

            String imgFilePath = FileUtils.checkFilePath("/" + Mvalue, NowSdPath);

            if (imgFilePath != "") {
                imgBgPic = BitmapFactory.decodeFile(imgFilePath);

                Message message = new Message();
                message.what = 44;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private Bitmap getLoacalBitmapByAssets(String name) {
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try {
            InputStream is = am.open(name);
            image = getLoacalBitmap(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    private Bitmap getLoacalBitmap(InputStream is) {
        return BitmapFactory.decodeStream(is);
    }


    /**
     * Also reached from the PCM thread's end message (36), so both kinds of short playback clear
     * the page's selection the same way.
     */
    private void ShotplayFinish() {
        HandleMSG(handler, 57);
    }

    /**
     * Not cancellable. Its only button leaves through GoBack(-1). The dialog is kept in isExit so
     * that onActivityResult can dismiss it.
     */
    public void ShowNetErrDlg() {
        try {
            isExit = new AlertDialog.Builder(this).create();
            isExit.setTitle("网络故障");
            isExit.setMessage("无法连接到网络课程！");
            isExit.setButton("返回", new Dialog.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    GoBack(-1);
                }

            });

            isExit.setCancelable(false);
            isExit.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void CloseDownView() {
        Message message = new Message();
        message.what = 61;
        handler.sendMessage(message);
    }

    /**
     * Sends an empty message with the given code to the handler's thread; used where a background
     * thread must not touch views.
     */
    public static void HandleMSG(Handler handler, int MSG) {
        Message message = new Message();
        message.what = MSG;
        handler.sendMessage(message);
    }


    /**
     * Methods of this bridge run on a WebView thread, not the main thread. jsCMD therefore posts
     * to the handler, while jsCanshu only stores a string.
     */
    final class JsOPR {

        @JavascriptInterface
        public void jsCMD(final String url) {
            // Runs OprURL on the main thread, because most commands touch views, players or the
            // WebView.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    OprURL(url);
                }
            });
        }

        @JavascriptInterface
        public void jsCanshu(String url) {
            JS_canshu = url;
            LogUtils.e("url:JS_canshu:" + JS_canshu + "||");
        }

        @JavascriptInterface
        public void BgImage(String Mvalue, int r, int g, int b) {
            // The colour is stored before the message, because cases 43 and 44 both apply
            // imgBgColor. An empty image name changes only the colour.
            imgBgColor = Color.rgb(r, g, b);

            if (Mvalue.equals("")) {
                Message message = new Message();
                message.what = 43;
                handler.sendMessage(message);
            } else {
                SetBgimage(Mvalue);
            }
        }


        @JavascriptInterface
        public void mainswip(int enabled, float x1, float y1, float x2, float y2) {
            // enabled 1 turns on fling paging. Coordinates are converted from dp to px, and y1 is
            // shifted by the WebView's top offset so the area lines up within the parent layout.
            SwipLock = enabled == 1;
            swipSize = new ArrayList<>();
            swipSize.add(UIUtils.dp2px(StudyActivity.this, x1));
            swipSize.add(UIUtils.dp2px(StudyActivity.this, y1) + iweb.getTop());
            swipSize.add(UIUtils.dp2px(StudyActivity.this, x2));
            swipSize.add(UIUtils.dp2px(StudyActivity.this, y2));

            HandleMSG(handler, 45);
        }


    }

    /**
     * Turns the unit XML into pages. <p s t> starts a page whose style is s without "x1" (s "x13"
     * gives "3"). Each other element except <m> becomes add<style>_<tag>('a1',...,'text');, where
     * attributes a1 to aN count by position and the element text comes last. </m> triggers message
     * 54.
     */
    public class XMLContentHandler extends DefaultHandler {

        public void characters(char[] ch, int start, int length)
                throws SAXException {
            // Text can arrive in several chunks, so it is appended and reset at the next start
            // tag.
            String temp_str = new String(ch, start, length);
            xmlStr += temp_str;
        }

        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            if (localName.equals("m")) {
                // 载入完成
                UIUtils.handleMSG(handler, 54);

            } else if (localName.equals("p")) {
                pagelist.add(Pn);
            } else {
                // Closes the call begun in startElement with the escaped text as its last
                // argument. Example: <w a1="x">hi</w> on style 3 stores add3_w('x','hi');.
                JsStr += "'" + HtmlCode(xmlStr) + "');";
                Pn.addStr(JsStr);
            }
        }

        public void startDocument() throws SAXException {
        }

        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            if (localName.equals("p")) {
                // Every <p> needs an "s" attribute. Its value, minus "x1", names the template file
                // and the page's JS functions.
                tmpStyle = attributes.getValue("s").replace("x1", "");
                Pn = new PageNeirong();
                Pn.setPinfo(tmpStyle, HtmlCode(attributes.getValue("t")));
            } else if (!localName.equals("m")) {
                JsStr = "add" + tmpStyle + "_" + localName + "(";
                xmlStr = "";
                for (int i = 0; i < attributes.getLength(); i++) {
                    // Attributes are read by the names a1, a2, and so on, as many as the element
                    // has; a missing one passes null to HtmlCode.
                    JsStr += "'" + HtmlCode(attributes.getValue("a" + (i + 1))) + "',";
                }
            }
        }
    }

    /**
     * One page: its style, its title and the ordered JS calls replayed by onPageFinished.
     */
    private class PageNeirong {
        private List<String> neirong = new ArrayList<String>();
        private int neiCount;
        private String style;
        private String title;

        public void addStr(String s) {
            // neiCount is kept equal to the list size, and getCount is the bound used when
            // replaying.
            neiCount++;
            neirong.add(s);
        }

        public int getCount() {
            return neiCount;
        }

        public String getNei(int i) {
            return neirong.get(i);
        }

        public void setPinfo(String style2, String title2) {
            style = style2;
            title = title2;
        }

        public String getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) { // 注册手势事件
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) { // 左右滑动翻页
        // Paging by swipe stays off until the page enables it through mainswip.
        if (!SwipLock) {
            return false;
        }

        // A swipe to the left pages forward. Example: down at x 300 and up at x 250 moves 50 px,
        // more than 20, so LoadNextPage runs. A swipe to the right over the same distance goes
        // back.
        if (e1.getX() - e2.getX() > verticalMinDistance
                && Math.abs(velocityX) > minVelocity) {
            /*
             * 参数解释： e1：第1个ACTION_DOWN MotionEvent e2：最后一个ACTION_MOVE
             * MotionEvent velocityX：X轴上的移动速度，像素/秒 velocityY：Y轴上的移动速度，像素/秒
             * 触发条件 ：X轴的坐标位移大于verticalMinDistance，且移动速度大于minVelocity个像素/秒
             */

            LoadNextPage();
        } else if (e2.getX() - e1.getX() > verticalMinDistance
                && Math.abs(velocityX) > minVelocity) {

            LoadLastPage();
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        //用户按下屏幕，尚未松开或拖动时触发
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always leaves through GoBack. Returning false leaves other keys to their
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBack(-1);
        }
        return false;
    }

    /**
     * Frees the recorder and the short-audio player. The long-audio player and its timer stay as
     * they are.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (iRec != null) {
            iRec.release();
            iRec = null;
        }
        if (ShotPlay != null) {
            ShotPlay.release();
            ShotPlay = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (voiceUtils != null) {
            voiceUtils.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After login or binding returns result 41, the network dialog is closed and setup runs
        // again with isBinding set. For request 22, result 0 finishes, and any other result runs
        // the VIP check again.
        if (requestCode == 111 && resultCode == 41) {//登录或绑定华为账户后
            dismiss();
            isBinding = true;
            initView();
        } else if (requestCode == 22) {
            if (resultCode == 0) {
                finish();
            } else {
                checkVipUtils.checkVip();
            }
        }
    }

    private void dismiss() {
        if (isExit != null) {
            isExit.dismiss();
        }
    }
}
