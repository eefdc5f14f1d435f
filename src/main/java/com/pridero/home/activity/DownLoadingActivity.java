/*
 * Opens one course, identified by its cid, either from a VIEW deep link or from intent extras,
 * first sending the user to login or binding for a result if needed. When the course's dir.p file
 * is already on one of the storage paths, the course opens at once; otherwise an
 * OssDownLoadAsyncTask downloads it and reports through handler: what values of 1000 and above
 * carry progress, 4 means done and 5 triggers a check for the file. Opening goes in steps joined
 * by handler messages: the mod/p XML is parsed into NowClass, message 25 runs GetP2File, which may
 * replace entry 3, and message 26 launches the target screen.
 */
package com.pridero.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.pridero.home.R;
import com.pridero.home.view.DownloadView;
import com.pridero.library2019.activity.BindingHuaWeiActivity;
import com.pridero.library2019.activity.LoginActivity;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DownLoadingActivity extends BaseActivity {

    /**
     * Shows download progress; its cancel callback leaves through GoBack.
     */
    private DownloadView dir_download_view;

    private String cid;
    private AlertDialog isExit;
    /**
     * Replaced in initView by the shared SdCardInfo list before any lookup uses it.
     */
    private List<String> NowSdPath = new ArrayList<String>();
    /**
     * Text of each "string" element of the mod/p XML in document order; GetP2File may overwrite
     * index 3.
     */
    private List<String> NowClass = new ArrayList<String>();
    /**
     * Non-null only on the deep-link path; it chooses between the deep-link launch, which finishes
     * this activity, and the hearing launch.
     */
    private Uri data;
    private int NowCid;
    /**
     * Code posted when parsing ends: 25 at first, which runs GetP2File; GetP2File switches it to
     * 26 for good, so a later parse goes straight to LoadClassModSyn.
     */
    private int msg_load_p_file = 25;
    private boolean isOpen;
    private String verInfo;
    private String canList;
    private String functionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_loading_adult_english_homebase);

        initView();
    }

    /**
     * Set after login or binding returns 41, so the rerun of initView skips both checks.
     */
    private boolean isBinding;

    /**
     * Can run twice: once from onCreate and again from onActivityResult.
     */
    private void initView() {
        StatusBarUtil.setTransparentBar(this, 0, 0);
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            if (TextUtils.isEmpty(ProjectInfo.getUserId()) && !isBinding) {
                // Request code 111 is the one onActivityResult checks before rerunning this
                // method.
                startActivityForResult(new Intent(this, LoginActivity.class), 111);
            } else if (TextUtils.isEmpty(ProjectInfo.getBindingStatus()) && !isBinding) {
                startActivityForResult(new Intent(this, BindingHuaWeiActivity.class), 111);
            } else {//已经绑定了，处理打开逻辑
                data = getIntent().getData();
                if (data != null) {
                    // Drops the "v1_" prefix before parsing, e.g. "v1_123" becomes 123.
                    NowCid = Integer.parseInt(data.getQueryParameter("cid").replace("v1_", ""));
                    functionId = data.getQueryParameter("functionId");
                    canList = data.getQueryParameter("canList");
                    LogUtils.e(data.toString());
                }
            }
        } else {
            Intent intent = getIntent();
            NowCid = Integer.parseInt(intent.getStringExtra("Cid"));
            verInfo = intent.getStringExtra("verInfo");
            canList = intent.getStringExtra("canList");
            functionId = intent.getStringExtra("functionId");
        }

        // verInfo is only read from extras, so on the deep-link path it is always set to "" here.
        if (TextUtils.isEmpty(verInfo)) {
            verInfo = "";
        }

        NowSdPath = SdCardInfo.getInstance().sdCardsList;
        dir_download_view = (DownloadView) findViewById(R.id.dirload_download_view);
        dir_download_view.setCallBack(new DownloadView.progressCallBack() {
            @Override
            public void cancelCallBack() {
                GoBack();
            }
        });

        // A path found for dir.p means the course is already on disk and opens now; otherwise it
        // is downloaded first.
        if (FileUtils.checkFilePath("/" + NowCid + "/mod/dir.p", NowSdPath) != "") {
            if (data != null) {
                LoadClassModSyn();
            } else {
                LoadClassModAsyn();
            }
            // Set once opening starts, so the later download-complete message (4) does not open
            // it a second time.
            isOpen = true;
        } else {
            LoadDownView();
        }

    }


    /**
     * The task gets handler so its progress and completion messages reach this activity; when
     * getWriteSdCard finds no writable path, only the storage dialog is shown.
     */
    private void LoadDownView() {
        if (FileUtils.getWriteSdCard(NowSdPath) != "") {
            OssDownLoadAsyncTask ossDownLoadAsyncTask = new OssDownLoadAsyncTask(this, "",
                    NowSdPath, 1, "" + NowCid, 0, "", handler, verInfo);
            ossDownLoadAsyncTask.execute("");
            LogUtils.e("downloader", "停止下载....");
        } else {
            ShowDlg_DiskERR();
            LogUtils.e("downloader", "空间不足....");
        }
    }

    /**
     * Not cancelable, so its single button, which calls GoBack, is the only way out; exceptions
     * while building or showing it are printed and ignored.
     */
    public void ShowDlg_DiskERR() {
        try {
            AlertDialog dialog = new AlertDialog.Builder(this).create();

            dialog.setTitle("空间不足");
            dialog.setMessage("您的设备存储空间不足，部分课程无法使用，请清理您的设备，留出100M以上的可用存储空间！");
            dialog.setButton("好的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    GoBack();
                }
            });
            dialog.setCancelable(false);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept in isExit so that dismiss() can close it when login or binding returns.
     */
    public void ShowNetErrDlg() {
        try {
            isExit = new AlertDialog.Builder(this).create();

            isExit.setTitle("网络故障");
            isExit.setMessage("无法连接到网络课程！");
            isExit.setButton("返回", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    GoBack();
                }
            });
            isExit.setCancelable(false);
            isExit.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismiss() {
        if (isExit != null) {
            isExit.dismiss();
        }
    }

    /**
     * Setting destroy first keeps a late message 4 from opening the course; result 41 goes to the
     * caller.
     */
    private void GoBack() {
        destroy = true;
        setResult(41);
        finish();
        overridePendingTransition(R.anim.infromleft, R.anim.outtoright);

    }

    /**
     * Parsing runs on this thread, and opening goes on when the parser's end message reaches
     * handler; the loop only logs.
     */
    private void LoadClassModAsyn() {
        GetPfile();
        for (int i = 0; i < NowClass.size(); i++) {
            LogUtils.e("downloader", "课程集合的名字:--->" + NowClass.get(i));
        }

    }

    /**
     * Deep-link path: if the open_err file has content, "isweek" is stored as "0" before
     * launching, and this activity finishes. Otherwise the hearing screen gets NowClass with no
     * transition, and this activity stays open.
     */
    private void LoadClassModSyn() {
        if (data != null) {
            String readDataFileFromFile = FileUtils.readDataFileFromFile("/open_err");
            if (!TextUtils.isEmpty(readDataFileFromFile))
                SharePreferenceUtils.setString(this, "isweek", "0");
            PageSkippingUtil.startOldDeepLinkActivity(this,functionId,""+NowCid,0,canList,"");
            finish();
        } else {
            PageSkippingUtil.startHearingActivity(this,verInfo,""+NowCid,(ArrayList)NowClass,functionId,canList);
            overridePendingTransition(0,0);
        }
    }

    private void GetPfile() {
        String ModFile = NowCid + "/mod/p";
        LogUtils.e("downloader", "获取的课程文件名字--->" + ModFile);
        InputStream inputStream = FileUtils.getLiuFromFile(NowSdPath, ModFile, this);
        LoadXML(inputStream);
    }

    /**
     * Switches msg_load_p_file to 26 first; whether p2 is missing, parsed or fails as JSON, the
     * message is still posted, so LoadClassModSyn always follows.
     */
    private void GetP2File() {
        msg_load_p_file = 26;
        String ModFile = NowCid + "/mod/p2";
        LogUtils.e("downloader", "获取的课程文件名字--->" + ModFile);
        String path = "/" + NowCid + "/mod/";
        String p2File = FileUtils.checkFilePath(path + "p2", NowSdPath);
        if (!TextUtils.isEmpty(p2File)) {
            String stringByPath = FileUtils.getStringByPath(p2File);
            LogUtils.e("p2File", stringByPath.replace(".", ""));
            try {
                JSONObject jsonObject = new JSONObject(stringByPath);
                // 优先取本包名对应的值，没有则用 "k"
                Object VALUE = jsonObject.opt(getPackageName());
                if (VALUE != null) {
                    String s = String.valueOf(VALUE);
                    LogUtils.e("p2File", s);
                    NowClass.set(3, s);
                } else {
                    NowClass.set(3, String.valueOf(jsonObject.get("k")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        handler.sendMessage(handler.obtainMessage(msg_load_p_file));
    }

    /**
     * Clearing first keeps a second parse from appending to the previous list; any parse exception
     * is only printed and logged.
     */
    private void LoadXML(InputStream inputStream) {
        NowClass.clear();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            try {
                // External entity features are switched off; a parser that rejects them is used
                // with its default settings.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
                // 不支持时按默认设置解析
            }
            SAXParser parser = factory.newSAXParser();
            XMLContentHandler handler = new XMLContentHandler();
            parser.parse(inputStream, handler);
            LogUtils.e("url", "load xml yessss!");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("url", "load xml false!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("onActivityResult:requestCode" + requestCode + ",resultCode:" + resultCode);
        if (requestCode == 111 && resultCode == 41) {
            // Closes the network error dialog if one was shown before the rerun.
            dismiss();
            isBinding = true;
            initView();
        } else if (resultCode == 39) {
            setResult(resultCode, data);
            finish();
        } else {
            GoBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through GoBack so the result code and exit animation are the same as the other
        // ways out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Set by GoBack and onDestroy; message 4 checks it before opening.
     */
    private boolean destroy = false;

    @Override
    protected void onDestroy() {
        destroy = true;
        // Drops queued messages so that no download or parse step runs after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Created while the activity is built on the main thread, so every message is handled there
     * and can touch views.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Thread currentThread = Thread.currentThread();
            if (!currentThread.isInterrupted()) {
                // Progress is carried in what: 1042 sets the view to 42, and only while the view
                // is visible.
                if (msg.what >= 1000) {
                    if (dir_download_view.getVisibility() == View.VISIBLE) {
                        dir_download_view.setProgress(msg.what - 1000);
                    }
                } else
                    switch (msg.what) {
                        // Opens only if initView did not already open the course and the activity
                        // is not leaving.
                        case 4:
                            LogUtils.e("downloader", "下载完成....");
                            if (!isOpen && !destroy) {
                                if (data != null) {
                                    LoadClassModSyn();
                                } else {
                                    LoadClassModAsyn();
                                }
                            }
                            break;
                        // Shows the network error only when dir.p is still not found on any
                        // storage path.
                        case 5:
                            String fileurl = FileUtils.checkFilePath("/" + NowCid + "/mod/dir.p",
                                    NowSdPath);
                            if (fileurl == "") {
                                ShowNetErrDlg();
                            }
                            break;
                        case 25:
                            GetP2File();
                            break;
                        case 26:
                            LoadClassModSyn();
                            break;
                        default:
                            break;
                    }
            }
        }
    };


    /**
     * Fills the outer NowClass and posts to the outer handler, so it only works as an inner class
     * of this activity.
     */
    public class XMLContentHandler extends DefaultHandler {
        private String XmlStr;

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            // Appends each chunk, as the parser may split an element's text into several callbacks.
            XmlStr = XmlStr + new String(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            // Only elements named "string" are kept; text of other elements is discarded at the
            // next start tag.
            if (localName.equals("string")) {
                NowClass.add(XmlStr);
                LogUtils.e("downloader", "NowClass--->" + NowClass.size());
            }
        }

        @Override
        public void endDocument() throws SAXException {
            super.endDocument();

            // On the first parse this posts 25, which runs GetP2File.
            handler.sendMessage(handler.obtainMessage(msg_load_p_file));

        }

        @Override
        public void startDocument() throws SAXException {
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // Resets the buffer at each start tag, so <string>a</string> adds exactly "a".
            XmlStr = "";
        }
    }
}
