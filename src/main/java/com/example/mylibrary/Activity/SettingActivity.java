/*
 * Settings screen that shows the login state and offers login, logout and restoring purchases
 * through QueryOrderActivity. It also lists the downloaded course folders with their sizes, each
 * with a button to delete it. NowSdPath lists storage locations. Only its even indices are used as
 * root paths when folders are sized or deleted. The list rows come from a JSON index file read on
 * a background thread into DirData, which the adapter reads directly. Logout clears preferences
 * and deletes several marker files, including the ones that login results are read from.
 */
package com.example.mylibrary.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mylibrary.ProjectDate.Constant;
import com.pridero.library2019.tools.ProjectInfo;
import com.example.mylibrary.R;
import com.pridero.library2019.base.BaseActivity;
import com.example.mylibrary.Tool.HttpRequestCenter;
import com.example.mylibrary.Tool.PreferUtils;
import com.example.mylibrary.Tool.SingleInstance;
import com.example.mylibrary.Tool.UIUtils;
import com.example.mylibrary.Tool.canshu;
import com.example.mylibrary.View.SettingView;
import com.example.mylibrary.View.VlistView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {
    /**
     * Read in pairs: only entries at indices 0, 2, 4… are used as roots, so a list of 4 entries
     * yields 2 roots.
     */
    private List<String> NowSdPath = new ArrayList<String>();

    private TextView LoginBtn;
    private TextView LogoutBtn;
    private TextView adBtn;
    private TextView userText;
    private TextView AlldelBtn;
    private ListView keList;
    private TextView restoreBtn1;
    private MyAdapter mAdapter;
    /**
     * One map per listed folder with the keys ItemTitle, ItemText (size text) and ItemID (folder
     * name); the adapter reads it directly.
     */
    private ArrayList<HashMap<String, Object>> DirData;

    /**
     * const_LOGIN_PAGE is used by the not-logged-in alert and LOGIN_PAGE by the login button;
     * onActivityResult handles the two differently.
     */
    private static final int const_LOGIN_PAGE = 3; // 登录页面
    private static final int const_HUIFU_PAGE = 5; // 恢复支付页面
    private static final int const_AD_PAGE = -1;
    private static final int LOGIN_PAGE = 31;

    /**
     * An empty string means no user is logged in; every login check in this class compares against
     * "".
     */
    private String Uname = "";
    private String userID = "";// 用户ID 文件中获取

    SettingView settingView;

    @Override
    @SuppressLint("InlinedApi")
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置当前窗体为全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 防止锁屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The title and window flags are set before super.onCreate and setContentView, which they
        // must precede.
        super.onCreate(savedInstanceState);

        settingView = new SettingView(this);
        setContentView(settingView);

        // A translucent status bar is only requested on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        NowSdPath = SingleInstance.getInstance().getSdCardsList();
        Uname = ProjectInfo.getUserName();
        userID = ProjectInfo.getUserId();

        userText = settingView.classname;
        restoreBtn1 = settingView.btn_restore;
        // Restoring needs a user name; without one the alert offers login instead.
        restoreBtn1.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uname = ProjectInfo.getUserName();
                    if (Uname.equals("")) {
                        tipAlert();
                    } else {
                        ReStore();
                    }
                } catch (Exception e) {
                }
            }
        });

        LogoutBtn = settingView.btn1;
        LoginBtn = settingView.btn_login;
        // Login started here uses LOGIN_PAGE, so on return the name is re-read from ProjectInfo
        // whatever the result code.
        LoginBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it1 = new Intent();
                it1.setClass(SettingActivity.this, Login_NewActivity.class);
                it1.putExtra("outTradeNo", "");
                it1.putExtra("urltype", "1");
                startActivityForResult(it1, LOGIN_PAGE);
            }
        });

        LogoutBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks are empty, so logout carries on at once without waiting for or
                // checking this request.
                HttpRequestCenter.postChengji(new HttpRequestCenter.httpCenterCallBack() {
                    @Override
                    public void successCallback(String data) {
                    }

                    @Override
                    public void failureCallback(String data) {
                    }
                });
                PreferUtils.remove(SettingActivity.this, "LOGIN");
                // Each marker file is removed only when CheckFilePath returns a non-empty path and
                // the file exists. /no_err and /tu_err are the files that a login result is read
                // from. /tmp.f is the file QueryOrderActivity writes after a bind.
                String taskP = canshu.CheckFilePath(Constant.file_task, NowSdPath);
                if (taskP != "") {
                    File newfname = new File(taskP);
                    if (newfname.exists()) {
                        newfname.delete();
                    }
                }
                String timeP = canshu.CheckFilePath(Constant.file_time, NowSdPath);
                if (timeP != "") {
                    File newfname = new File(timeP);
                    if (newfname.exists()) {
                        newfname.delete();
                    }
                }
                String noErrP = canshu.CheckFilePath("/no_err", NowSdPath);
                if (noErrP != "") {
                    File newfname = new File(noErrP);
                    if (newfname.exists()) {
                        newfname.delete();
                    }
                }
                String tuErrP = canshu.CheckFilePath("/tu_err", NowSdPath);
                if (tuErrP != "") {
                    File newfname = new File(tuErrP);
                    if (newfname.exists()) {
                        newfname.delete();
                    }
                }
                String imErrP = canshu.CheckFilePath("/im_err", NowSdPath);
                if (imErrP != "") {
                    File newfname = new File(imErrP);
                    if (newfname.exists()) {
                        newfname.delete();
                    }
                }
                String tmpP = canshu.CheckFilePath("/tmp.f", NowSdPath);
                if (tmpP != "") {
                    File newfname = new File(tmpP);
                    if (newfname.exists()) {
                        newfname.delete();
                    }
                }

                // All preferences are cleared after the single LOGIN key has already been removed.
                PreferUtils.clear(SettingActivity.this);
                userText.setText("未登录");
                LogoutBtn.setVisibility(View.GONE);
                LoginBtn.setVisibility(View.VISIBLE);
            }
        });

        if (Uname.equals("")) {// 已登录就显示用户名
            userText.setText("未登录");
            LogoutBtn.setVisibility(View.GONE);
            LoginBtn.setVisibility(View.VISIBLE);
        } else {
            userText.setText(Uname);
            LogoutBtn.setVisibility(View.VISIBLE);
            LoginBtn.setVisibility(View.INVISIBLE);
        }
        reloadList();
    }

    /**
     * Folder sizes come from walking the file system, so getData runs on a worker thread. The
     * adapter is created and attached only afterwards on the UI thread, when DirData is ready.
     */
    private void reloadList() {
        if (DirData != null) DirData.clear();
        new Thread() {
            public void run() {
                super.run();
                DirData = getData();
                UIUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        keList = settingView.list1;
                        mAdapter = new MyAdapter(SettingActivity.this);
                        keList.setAdapter(mAdapter);
                        keList.refreshDrawableState();
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        Log.e("onActivityResult: ", resultCode + "");
        // A 41 result with loginST 1 reloads the id and name from the /no_err and /tu_err files.
        // It then opens restore at once, because this request comes from the restore alert.
        if (requestCode == const_LOGIN_PAGE) {
            if (resultCode == 41) {// 登录返回
                int rSt = intent.getIntExtra("loginST", -1);
                if (rSt == 1) {// 已登录
                    userID = canshu.getStrFromFile(NowSdPath, "/no_err");
                    Uname = canshu.getStrFromFile(NowSdPath, "/tu_err");
                    userText.setText(Uname);
                    LogoutBtn.setVisibility(View.VISIBLE);
                    LoginBtn.setVisibility(View.INVISIBLE);
                    // 打开资源恢复页面
                    ReStore();
                } else {// 登录失败
                    userText.setText("未登录");
                    LogoutBtn.setVisibility(View.GONE);
                    LoginBtn.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == const_HUIFU_PAGE) {// 恢复支付页面返回
            if (resultCode == 41) {
                intent.getIntExtra("HuifuST", -1);
            }
        } else if (requestCode == LOGIN_PAGE) {// 登录返回
            // The resultCode is not checked here; the screen simply mirrors whatever name
            // ProjectInfo now holds.
            Uname = ProjectInfo.getUserName();
            if (Uname.equals("")) {
                userText.setText("未登录");
                LogoutBtn.setVisibility(View.GONE);
                LoginBtn.setVisibility(View.VISIBLE);
            } else {
                userText.setText(Uname);
                LogoutBtn.setVisibility(View.VISIBLE);
                LoginBtn.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Parses an object whose "kn" array holds entries with id and name, and keeps only ids whose
     * folders hold data. A size of 3,145,728 bytes gives 3145728 / 1024 / 1024 = 3.00, shown as
     * "3.00 M". If the JSON fails to parse, the rows already built are returned.
     */
    private ArrayList<HashMap<String, Object>> getData() {
        HashMap<String, Object> map;
        ArrayList<HashMap<String, Object>> MyArrList = new ArrayList<HashMap<String, Object>>();

        String strJson = canshu.getStrFromFile(NowSdPath,
                "/home/db.tmp/kn.txt");

        JSONArray josnArray;
        try {
            JSONObject allobject = new JSONObject(strJson);
            josnArray = allobject.getJSONArray("kn");
            for (int i = 0; i < josnArray.length(); i++) {
                JSONObject jsObj = josnArray.getJSONObject(i);
                map = new HashMap<String, Object>();

                String itemId = jsObj.getString("id");
                long allLen = getDirSize(itemId);
                if (allLen > 0) {// 文件夹有内容才加进列表
                    map.put("ItemTitle", jsObj.getString("name"));
                    DecimalFormat df = new DecimalFormat("0.00");
                    map.put("ItemText",
                            df.format(allLen / 1024.0f / 1024.0f) + " M");
                    map.put("ItemID", itemId);
                    MyArrList.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return MyArrList;
    }

    // 拦截返回键，按返回键时执行自定义的返回操作
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBack();
        }
        return false;
    }

    /**
     * Finishes with code 41 and an empty intent, then plays the slide-out animation.
     */
    private void GoBack() {
        Intent resultIt = new Intent();
        setResult(41, resultIt);
        finish();
        overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
    }

    //获取文件夹大小
    private long getDirSize(String dirName) {

        long dirAllLen = 0;
        int pathCount = NowSdPath.size() / 2;
        for (int c = 0; c < pathCount; c++) {
            String realPath = NowSdPath.get(c * 2) + canshu.Path_Main
                    + "/" + dirName;
            File theDir = new File(realPath);
            if (theDir.isDirectory()) {
                dirAllLen += canshu.getFolderSize(theDir);
            }
        }

        return dirAllLen;
    }

    /**
     * For each root this removes the course folder, a same-named file at
     * <root><Path_Main><dirName> (with no slash), and temporary parts under Osstemp.
     */
    private void delDirAllFile(String dirName) {
        int pathCount = NowSdPath.size() / 2;

        for (int c = 0; c < pathCount; c++) {
            String realPath = NowSdPath.get(c * 2) + canshu.Path_Main
                    + "/" + dirName;

            File theDir = new File(realPath);
            if (theDir.isDirectory()) {
                canshu.deleteFolderFile(realPath, true);
            }

            // This path is built from SingleInstance's SdCardsList field, not from NowSdPath.
            File theFile = new File(SingleInstance.getInstance().SdCardsList.get(c * 2) + canshu.Path_Main + dirName);
            if (theFile.exists()) {
                theFile.delete();
            }

            // Temporary parts are probed by index: for dirName "12" it tries Osstemp/12_0 through
            // Osstemp/12_499 and deletes those that exist.
            for (int i = 0; i < 500; i++) {
                File theTmpFile = new File(NowSdPath.get(c * 2)
                        + canshu.Path_Main + "/Osstemp/" + dirName + "_" + i);
                if (theTmpFile.exists()) {
                    theTmpFile.delete();
                }
            }
        }
    }

    /**
     * 删除所有缓存，没有使用
     */
    private void delAllDir() {

        // Uses the same index file as getData and deletes every listed course that CheckFilePath
        // can find.
        String strJson = canshu.getStrFromFile(NowSdPath,
                "/home/db.tmp/kn.txt");
        JSONArray josnArray;
        try {
            JSONObject allobject = new JSONObject(strJson);
            josnArray = allobject.getJSONArray("kn");
            for (int i = 0; i < josnArray.length(); i++) {
                JSONObject jsObj = josnArray.getJSONObject(i);
                String itemId = jsObj.getString("id");
                String realPath = canshu.CheckFilePath("/"
                        + itemId, NowSdPath);
                if (realPath != "") {// 找到了该目录
                    delDirAllFile(itemId);
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Opens QueryOrderActivity under const_HUIFU_PAGE. That activity takes the user id for binding
     * from ProjectInfo rather than from this extra.
     */
    private void ReStore() {

        Intent it1 = new Intent();
        it1.setClass(SettingActivity.this, QueryOrderActivity.class);
        it1.putExtra("uid", userID);
        startActivityForResult(it1, const_HUIFU_PAGE);
        overridePendingTransition(R.anim.infromright, R.anim.outtoleft);
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must pick login or
     * cancel. Login here uses const_LOGIN_PAGE, so a successful login goes straight on to restore.
     */
    private void tipAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(SettingActivity.this).create();
        alertDialog.setTitle("未登录");
        alertDialog.setMessage("首先登录，才能恢复已购买的课程！");
        alertDialog.setButton("登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent it1 = new Intent();
                it1.setClass(SettingActivity.this, Login_NewActivity.class);
                it1.putExtra("outTradeNo", "");
                it1.putExtra("urltype", "1");
                startActivityForResult(it1, const_LOGIN_PAGE);
                overridePendingTransition(R.anim.infromright, R.anim.outtoleft);
            }
        });

        alertDialog.setButton2("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


    /**
     * Caches a row's title, size and clear-button views in the row's tag, so recycled rows skip
     * the lookups.
     */
    public final class ViewHolder {
        public TextView title;
        public TextView text;
        public TextView bt;
    }

    /**
     * Lists DirData rows. getItem and getItemId return placeholders because rows are read from
     * DirData by position.
     */
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public MyAdapter(Context context) {
            super();
            mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return DirData.size();
        }

        public Object getItem(int arg0) {
            return null;
        }

        public long getItemId(int arg0) {
            return 0;
        }

        @SuppressLint({"InflateParams", "InlinedApi"})
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows are built in code as VlistView; recycled rows reuse the holder stored in
            // their tag.
            if (convertView == null) {
                convertView = new VlistView(SettingActivity.this);
                holder = new ViewHolder();
                VlistView mggrid = (VlistView) convertView;
                holder.title = mggrid.title;
                holder.text = mggrid.info;
                holder.bt = mggrid.btn_clear;
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText(DirData.get(position).get("ItemTitle").toString());
            holder.text.setText(DirData.get(position).get("ItemText").toString());
            // The row map is captured before it is removed from DirData. The background deletion
            // therefore still targets the right folder after the list shifts. The row leaves the
            // list at once, without waiting for the files to be deleted.
            holder.bt.setOnClickListener(new TextView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final HashMap<String, Object> selItem = DirData.get(position);
                    new Thread() {
                        public void run() {
                            super.run();
                            delDirAllFile(selItem.get("ItemID").toString());
                        }
                    }.start();
                    DirData.remove(position);

                    mAdapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }
    }
}
