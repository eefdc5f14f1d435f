/*
 * Lists the course folders that take up space on the storage roots, shows each one's size, and
 * deletes a course's files when asked. Course ids and names come from a JSON index, read from the
 * storage roots or else from the bundled asset. getData turns each id into a size with getDirSize
 * and keeps only courses that have files, then hands the rows to RestorationCourseAdapter. The
 * adapter's callbacks either delete a course's folders through delDirAllFile and drop its row, or
 * pass the id to a chengji object and post through HttpRequestCenter. NowSdPath must be filled
 * before initView, because sizing and deleting both walk its entries at even indexes.
 */
package com.pridero.library2019.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.adapter.RestorationCourseAdapter;
import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.HttpRequestCenter;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestorationCourseActivity extends BaseActivity implements View.OnClickListener{

    private ImageView mIvBack;
    private ListView mLvCourse;
    private ArrayList<HashMap<String,Object>> mData;
    private RestorationCourseAdapter mAdapter;
    /**
     * Only entries at even indexes are used as roots: with 5 entries, size()/2 gives 2, so indexes
     * 0 and 2 are read.
     */
    private List<String> NowSdPath = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.setPadMode(this,R.layout.activity_restoration_course,R.layout.activity_restoration_course);
        // This must come before initView, because getData and the chengji constructor both read
        // this list.
        NowSdPath = SdCardInfo.getInstance().getSdCardsList();
        initView();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("存储空间管理");

        mLvCourse = findViewById(R.id.lv_course);
        mData = getData();
        LogUtils.e(mData.size()+"");
        // It is declared final so the anonymous callback below can use it.
        final chengji cj = new chengji(NowSdPath);
        mAdapter = new RestorationCourseAdapter(mData,RestorationCourseActivity.this);
        mLvCourse.setAdapter(mAdapter);
        mAdapter.setCourseClear(new RestorationCourseAdapter.CourseClear() {
            @Override
            public void onClear(String id, int pos) {
                // pos is used as an index into mData, so it must match the row order the adapter
                // shows.
                delDirAllFile(id);
                mData.remove(pos);
                mAdapter.notifyDataSetChanged();
                // This deletes the names "Osstemp/<id>_<n>_" for n from 0 to 499; for example, id
                // "12" gives "Osstemp/12_0_" through "Osstemp/12_499_".
                for (int i = 0; i < 500; i++) {
                    FileUtils.deleteFile("Osstemp/"+id+"_"+i+"_");
                }
            }

            @Override
            public void onCjClear(String id, int pos) {
                // The toast is shown right after this call without checking any result, and both
                // post callbacks are empty, so the server response is not used.
                cj.deleteCJCID(id);
                ToastUtils.showShort(RestorationCourseActivity.this,"清除成功");
                HttpRequestCenter.postChengji(new HttpRequestCenter.httpCenterCallBack() {
                    @Override
                    public void failureCallback(String errorMsg) {

                    }

                    @Override
                    public void successCallback(String json) {

                    }
                });
            }
        });
    }

    /*
    获取数据源---文件大小
     */
    private ArrayList<HashMap<String, Object>> getData() {
        ArrayList<HashMap<String, Object>> DataList = new ArrayList<HashMap<String, Object>>();
        // The index is looked up under the storage roots first; an empty or null result falls back
        // to the copy bundled in assets.
        String strFromFile = FileUtils.getStrFromFile(NowSdPath,"/home/db.tmp/kn.txt");

        if (TextUtils.isEmpty(strFromFile)){
            try {
                Resources resources = getResources();
                //读取assets中的kn.txt数据

                InputStream RawIs = resources.getAssets().open("home/db.tmp/kn.txt");
                // The buffer is sized from available() and filled with a single read() call.
                int SIZE_n = RawIs.available();
                byte[] pos_byte = new byte[SIZE_n];
                RawIs.read(pos_byte);
                strFromFile = EncodingUtils.getString(pos_byte, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // The expected shape is {"kn":[{"id":...,"name":...}]}; a JSONException stops the
            // loop, but rows added before it are still returned.
            JSONObject jsonObject = new JSONObject(strFromFile);
            JSONArray knArray = jsonObject.getJSONArray("kn");

            for (int i = 0 ; i < knArray.length(); i++) {
                JSONObject jsonkn = knArray.getJSONObject(i);
                String id = jsonkn.getString("id");
                long size = getDirSize(id);
                HashMap<String,Object> map = new HashMap<String,Object>();
                // Ids whose folders are missing or empty give a size of 0 and get no row.
                if (size > 0) {
                    map.put("ItemTitle", jsonkn.getString("name"));
                    DecimalFormat df = new DecimalFormat("0.00");


                    // Float division to megabytes; for example, 5242880 bytes gives "5.00 M".
                    String fileSize = df.format((float)size / 1024 / 1024) + " M";
                    map.put("ItemText",fileSize);
                    map.put("ItemID",id);
                    DataList.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.e(DataList.size()+"");
        return DataList;
    }

    /*
        获取课件占的存储空间大小
    */
    private long getDirSize(String id) {

        int NowNum = NowSdPath.size()/2;
        // The total adds up the folder "<root><FILE_PATH>/<id>" under every even-indexed root; a
        // root without that folder adds nothing.
        long DirSize = 0;
        for (int i = 0; i < NowNum; i++) {
            String path = NowSdPath.get(i*2) + Constants.FILE_PATH + "/"  + id;

            File dir = new File(path);
            if(dir.isDirectory()){
                DirSize += FileUtils.getFolderSize(dir);
            }
        }
        return DirSize;
    }

    /*
          删除一个课程目录下的所有文件
     */
    private void delDirAllFile(String id) {
        // Each root gets three kinds of removal: the course folder, a path joined without a slash,
        // and up to 500 Osstemp entries.
        int NowNum = NowSdPath.size()/2;
        for (int i = 0; i < NowNum; i++) {
            String path = NowSdPath.get(i*2) + Constants.FILE_PATH + "/" + id;
            File directory = new File(path);
            if(directory.isDirectory()){
                FileUtils.deleteFolderFile(path,true);
            }

            // The root is taken from a fresh SdCardInfo list rather than NowSdPath, so index i*2
            // assumes that list is at least as long.
            String SDcard_Path = SdCardInfo.getInstance().getSdCardsList().get(i*2);
            // Here FILE_PATH and id are joined with no "/" between them, unlike the folder path
            // above.
            File konjian = new File(SDcard_Path + Constants.FILE_PATH + id);
            if(konjian.exists()){
                konjian.delete();
            }
            for (int j = 0; j < 500; j++) {
                // These names have no trailing underscore, unlike the FileUtils.deleteFile names
                // in onClear.
                File konjian2 = new File(NowSdPath.get(i*2) + Constants.FILE_PATH +"/Osstemp/"+id+"_"+j);
                if(konjian2.exists()){
                    konjian2.delete();
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any click closes the screen.
        finish();
    }
}
