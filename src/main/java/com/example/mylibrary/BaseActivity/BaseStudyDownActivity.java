/*
 * Sets up a full-screen, keep-screen-on study screen from its launch intent, then either loads the
 * lesson module directly or starts a unit download. onCreate reads the course id, the unit info
 * list and the optional "from" extra, calls createView, and branches on the class name stored in
 * the unit info. The handler is passed to the download request and reacts to message codes by
 * reloading the module, checking for the course's dir.p file, or forwarding progress. createView,
 * LoadShellMod and UidProgressCallback are empty hooks that subclasses fill in.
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
import android.view.Window;
import android.view.WindowManager;

import com.example.mylibrary.Tool.HttpRequestCenter;
import com.example.mylibrary.Tool.SingleInstance;
import com.example.mylibrary.Tool.canshu;

import java.util.ArrayList;
import java.util.List;

public class BaseStudyDownActivity extends BasePayActivity
{
    /**
     * Course id parsed from the "Cid" extra; Integer.parseInt throws if the extra is missing or
     * not numeric.
     */
    public int NowCid;
    /**
     * Unit id parsed from element 0 of UnitInfo.
     */
    public int NowUid;

    /**
     * Storage roots that canshu.CheckFilePath and GetWriteSdCard search; onCreate replaces the
     * initial empty list.
     */
    public List<String> NowSdPath = new ArrayList<>();
    protected List<String> UnitInfo = new ArrayList<>();
    /**
     * Set to 2 for a StrangeWordActivity unit and to 1 otherwise, always before LoadShellMod runs,
     * so an override can read it.
     */
    protected int confromType = 1;
    protected String fromClass = "";
    protected String verInfo;

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature only works before content is set, so window setup runs ahead of
        // super.onCreate and createView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19 onward, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        Intent intent = getIntent();
        // UnitInfo needs at least four elements, because index 0 and index 3 are read below; a
        // shorter or missing list throws.
        UnitInfo = intent.getStringArrayListExtra("UnitInfo");
        NowCid = Integer.parseInt(intent.getStringExtra("Cid"));
        verInfo = intent.getStringExtra("verInfo");
        NowUid = Integer.parseInt(UnitInfo.get(0));
        final String UnitClass = UnitInfo.get(3);
        NowSdPath = SingleInstance.getInstance().getSdCardsList();
        try {
            fromClass = intent.getStringExtra("from");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs before either branch, so subclass views exist before LoadShellMod or any progress
        // callback touches them.
        createView();
        // A word unit skips the file check and the download and goes straight to the module.
        if (UnitClass.equals("StrangeWordActivity"))
        {
            confromType = 2;
            LoadShellMod();
        }
        else
        {
            confromType = 1;
            // Relative paths are checked on every storage root; for example, NowCid 12 and NowUid
            // 305 give "/12/abb/305/305.txt".
            String IsExistInfo = canshu.CheckFilePath("/"+NowCid+"/abb/"+NowUid+"/" + NowUid + ".txt", NowSdPath);
            String IsExistInfo2 = canshu.CheckFilePath("/"+NowCid+"/abb/"+NowUid+"/" + NowUid + ".abb", NowSdPath);
            String IsExistInfo3 = canshu.CheckFilePath("/"+NowCid+"/abb/"+NowUid+"/" + NowUid + ".xml", NowSdPath);
            if (IsExistInfo != "" || IsExistInfo2 != "" || IsExistInfo3 != "")    //如果存在这些文件
            {
                LoadShellMod();
            }
            // Called whether or not local files were found, so the download request follows any
            // early LoadShellMod.
            LoadDownView();
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler()
    {
        @SuppressLint("InflateParams")
        public void handleMessage(Message msg)
        {
            if (!Thread.currentThread().isInterrupted())
            {
                switch (msg.what)
                {
                    case 4:
                        LoadShellMod();
                        break;
                    case 5:

                        // For message 5, the error dialog appears only when "/<cid>/mod/dir.p" is
                        // absent on every storage root.
                        String IsExistInfo3 = canshu.CheckFilePath("/"+NowCid+"/mod/dir.p", NowSdPath);
                        if (IsExistInfo3 == "")
                        {
                            ShowNetErrDlg();
                        }
                        break;
                    case 7:
                        // msg.obj must be an Integer; values under 1000 are ignored and the rest
                        // are offset, so 1045 reports progress 45.
                        if ((int) msg.obj >= 1000) {
                            UidProgressCallback((int) msg.obj - 1000);
                        }
                        break;
                }
            }
        }
    };

    private void LoadDownView()
    {
        // Asks canshu for a writable storage root, passing 10 as is; an empty result shows the
        // disk-space dialog instead of downloading.
        String path = canshu.GetWriteSdCard(NowSdPath,10);
        if(path != "")
            HttpRequestCenter.downloadUnit(""+NowCid, ""+NowUid, handler);
        else
            ShowDlg_DiskERR();
    }

    public void ShowDlg_DiskERR()
    {
        // The dialog cannot be cancelled and has one button, so leaving it always goes through
        // GoBack.
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setTitle("空间不足");
        dlg.setMessage("您的设备存储空间不足，部分课程无法使用，请清理您的设备，留出100M以上的可用存储空间！");
        dlg.setButton("好的", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) {
                GoBack();

            }
        });


        dlg.setCancelable(false);
        dlg.show();
    }

    public void ShowNetErrDlg()
    {
        // Non-cancelable network-error dialog whose single button calls GoBack.
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setTitle("网络故障");
        dlg.setMessage("无法连接到网络课程！");
        dlg.setButton("返回", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) {
                GoBack();
            }
        });
        dlg.setCancelable(false);
        dlg.show();
    }

    /**
     * Hook called once in onCreate before loading starts; empty here.
     */
    protected void createView() {

    }

    /**
     * Hook that loads the lesson module; it can run from onCreate and again on handler message 4.
     */
    protected void LoadShellMod() {

    }

    /**
     * Receives download progress already reduced by 1000.
     */
    protected void UidProgressCallback(int progress) {

    }
}
