/*
 * Opens a course directory for the course id passed in the intent, either parsing a stored copy or
 * downloading it first, and leaves the parsed entries in NowClass for subclasses. onCreate checks
 * for dir.p on the storage paths: if it is found, the p file is parsed at once; otherwise
 * HttpRequestCenter is asked to download, with handler as the callback. Loading then runs as a
 * chain of handler messages. A finished download (4) or code 6 parses p, the end of that parse
 * posts 25, 25 reads p2 and posts 26, and 26 calls LoadClassModSyn. Subclasses fill in the empty
 * hooks createView, isExistFile, CidProgressCallback and LoadClassModSyn.
 */
package com.example.mylibrary.BaseActivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.example.mylibrary.Tool.FileUtils;
import com.example.mylibrary.Tool.HttpRequestCenter;
import com.example.mylibrary.Tool.SingleInstance;
import com.example.mylibrary.Tool.canshu;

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

public class BaseIndexDownModActivity extends BasePayActivity {
    /**
     * Holds the text of every string element in the p file, in document order; it is cleared
     * before each parse, and entry 3 may then be replaced from p2.
     */
    protected List<String> NowClass= new ArrayList<String>();
    protected String NowCid;
    protected List<String> NowSdPath;
    protected String isvip;
    protected String verInfo;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features have to be requested before any content is added, so this runs ahead of
        // super.onCreate and createView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // These storage roots are searched by every lookup of the course files below.
        NowSdPath= SingleInstance.getInstance().getSdCardsList();

        //获取参数
        Intent intent = getIntent();
        verInfo = intent.getStringExtra("verInfo");
        NowCid = intent.getStringExtra("Cid");
        isvip=intent.getStringExtra("isvip");

        // Subclasses build their views here, before any loading or download callback can reach
        // them.
        createView(savedInstanceState);

        // The dir.p check picks between parsing the stored directory now and downloading it, and
        // isExistFile tells the subclass which branch was taken.
        if(canshu.CheckFilePath("/"+NowCid+"/mod/dir.p",NowSdPath)!="")
        {
            isExistFile(true);
            LoadClassModAsyn();//载入课程目录
        }
        else
        {
            isExistFile(false);
            LoadDownView();//下载课程目录
        }

    }

    protected void createView(Bundle savedInstanceState){
        ;
    }
    protected void isExistFile(boolean isExist){
        ;
    }

    //载入课程目录（异步）
    private void LoadClassModAsyn(){
        GetPfile();
    }
    //载入课程目录（同步）
    public void LoadClassModSyn() {
    }

    //下载新课程目录
    private void LoadDownView(){
        // The download starts only when GetWriteSdCard, given the storage list and 10, returns a
        // root; otherwise the disk error dialog is shown.
        if(canshu.GetWriteSdCard(NowSdPath,10)!=""){
            HttpRequestCenter.downloadMod(NowCid, handler);
            Log.d("downloader","停止下载....");
        }
        else
        {
            canshu.ShowDlg_DiskERR();
            Log.d("downloader","空间不足....");
        }
    }

    public void ShowNetErrDlg(){
        // The dialog cannot be cancelled, so the button is the only way out, and it leaves through
        // GoBack with result 41.
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setTitle("网络故障");
        isExit.setMessage("无法连接到网络课程！");

        isExit.setButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GoBack();
            }
        });
        isExit.setCancelable(false);
        isExit.show();
    }

    protected void GetPfile(){
        InputStream xmlStream;
        // This is a path relative to a storage root; GetLiuFromFile resolves it against NowSdPath,
        // and the stream goes straight to the SAX parse.
        String PfileName = NowCid+"/mod/p";
        //读取课程目录
        xmlStream= canshu.GetLiuFromFile(NowSdPath,PfileName,this);
        LoadXML(xmlStream);
    }

    protected void CidProgressCallback(int nowProgress){
        return;
    }

    /**
     * This is the code posted when a parse of p ends. It starts at 25 so that handler goes on to
     * p2. GetP2File sets it to 26 and nothing sets it back, so any later parse of p posts 26 and
     * goes straight to LoadClassModSyn.
     */
    private int msg_load_p_file=25;
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 4://下载完成
                        Log.d("downloader","下载完成....");
                        LoadClassModAsyn();//载入课程目录
                        break;
                    case 5://下载连不上
                        // A connection failure shows the error dialog only when no dir.p is
                        // stored; with a stored copy the activity stays as it is.
                        if(canshu.CheckFilePath("/"+NowCid+"/mod/dir.p",NowSdPath)=="")
                            ShowNetErrDlg();
                        break;
                    case 7://下载进度，obj减1000为真实进度
                        // Progress arrives offset by 1000, so obj 1045 reports 45, and values
                        // below 1000 are ignored.
                        if((Integer)msg.obj>=1000)
                            CidProgressCallback((Integer)msg.obj-1000);//下载进度
                        break;
                    case 6:
                        LoadClassModAsyn();
                        break;
                    case 25://载入p后的回调
                        GetP2File();
                        break;
                    case 26://载入p2后的回调
                        LoadClassModSyn();
                        break;
                }
            }
        }
    };

    //---------------- 载入课目录 xml-----------------
    //载入课目录
    private void GetP2File() {
        msg_load_p_file = 26;
        String PfileName = NowCid + "/mod/p2";

        //先从p2目录里拿键值对字符串  如果读取到包名就直接用 读取不到就用k
        String dir = "/" + NowCid + "/mod/";
        // p2 is optional; without it NowClass stays as parsed from p and the chain still goes on.
        String path = canshu.CheckFilePath(dir + "p2", NowSdPath);
        //p2文件是JSONObject内容，键为包名或k
        if (!TextUtils.isEmpty(path)) {
            String content = FileUtils.readfromFile(path);
            Log.i("p2File", content.replace(".", ""));
            JSONObject mJsonObject;//创建一个obj对象
            try {
                mJsonObject = new JSONObject(content);// 将获取的json字符串转成json对象
                // A value keyed by this app's package name takes priority over the shared k value.
                Object value = mJsonObject.opt(this.getPackageName());//按包名取值
                if (value != null) {
                    String key = String.valueOf(value);
                    Log.i("p2File", key);
                    // This replaces the fourth entry read from p, so p must have yielded at least
                    // four strings.
                    NowClass.set(3,key);//获取数据
                }else{
                    // If k is absent as well, get throws JSONException, which is only printed, and
                    // entry 3 keeps its value from p.
                    String key= String.valueOf(mJsonObject.get("k"));//取k的值
                    NowClass.set(3,key);//获取数据
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The message is posted even when p2 is missing or unreadable, so the chain always reaches
        // the next step from here.
        handler.sendMessage(handler.obtainMessage(msg_load_p_file));
    }


    //载入xml
    private void LoadXML(InputStream xmlStream)  {
        // The list is cleared first so that a reload after a download does not append to the
        // earlier entries.
        NowClass.clear();
        try {
            //得到SAX解析工厂实例
            SAXParserFactory spf = SAXParserFactory.newInstance();
            //获得一个sax解析器
            SAXParser parser = spf.newSAXParser();
            //注册事件处理程序
            parser.parse(xmlStream, new XMLContentHandler());
            Log.d("url","load xml yessss!");
        } catch (Exception e) {
            // Errors are only logged, and NowClass keeps whatever entries were added before the
            // failure.
            e.printStackTrace();
            Log.d("url","load xml false!");
        }
    }

    public class XMLContentHandler extends DefaultHandler{
        private String XmlStr;
        public void startDocument() throws SAXException {
        }
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            // XmlStr is reset at each start tag so that a string element collects only its own
            // text; the text of an enclosing element is lost once a child starts.
            XmlStr = "";
        }
        public void endElement(String uri, String localName, String qName)
                throws SAXException{
            if(localName.equals("string")){
                // For example, <string>Unit 1</string> appends Unit 1, while text inside other
                // elements is dropped.
                NowClass.add(XmlStr);
            }
        }
        public void characters(char[] ch, int start, int length) throws SAXException{
            // Text is appended rather than assigned because a parser may deliver one element's
            // text in several chunks.
            XmlStr=XmlStr+new String(ch,start,length);
        }
        public void endDocument() throws SAXException {
            super.endDocument();
            // Continuing the chain from the end of the document means NowClass is complete before
            // handler sees 25 or 26.
            handler.sendMessage(handler.obtainMessage(msg_load_p_file));
        }
    }

}
