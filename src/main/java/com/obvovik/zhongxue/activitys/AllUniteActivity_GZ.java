/*
 * Shows one textbook's units and lesson videos, read from JSON files under /CGZTB on the SD card,
 * and tells the list adapter whether the user has paid access. onCreate builds a header image, a
 * book-selector strip and a list, then reads the saved book position on a worker thread and calls
 * getBook on the UI thread. getBook picks the book id and getData parses that book's file into
 * lst_Teacher and lst_data; a handler message 1 then refreshes the title, selectors and list. The
 * list objects given to AllUnitAdapter are never replaced, only cleared and refilled. Alongside
 * this, checkVip reuses a cached weekly response or posts to a pay service, and checkVips sets the
 * adapter's vip flag.
 */
package com.obvovik.zhongxue.activitys;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.mylibrary.Activity.SettingActivity;
import com.pridero.library2019.bean.CommentBean;
import com.example.mylibrary.Bean.ResultVipBean;
import com.example.mylibrary.Pay.PayBoxMenu;
import com.pridero.library2019.tools.ProjectInfo;
import com.example.mylibrary.Tool.CustomProgres;
import com.example.mylibrary.Tool.DateUtils;
import com.example.mylibrary.Tool.FileUtils;
import com.example.mylibrary.Tool.JsonUtil;
import com.example.mylibrary.Tool.OssDownloadTool;
import com.example.mylibrary.Tool.PreferUtils;
import com.example.mylibrary.Tool.SQID;
import com.example.mylibrary.Tool.SharePreferenceUtil;
import com.example.mylibrary.Tool.SingleInstance;
import com.example.mylibrary.Tool.ToastUtils;
import com.example.mylibrary.Tool.UIUtils;
import com.example.mylibrary.Tool.canshu;
import com.obvovik.zhongxue.Interface.PayBoxListener;
import com.obvovik.zhongxue.R;
import com.obvovik.zhongxue.adapter.AllUnitAdapter;
import com.obvovik.zhongxue.utils.BitMapUtils;
import com.obvovik.zhongxue.utils.DataUtils;
import com.obvovik.zhongxue.widget.DefindListView;
import com.obvovik.zhongxue.widget.NoUniteTop;
import com.obvovik.zhongxue.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AllUniteActivity_GZ extends VideoBaseActivity {

    /**
     * Starts as "0" and is overwritten by getBook with key 0 of the selected catalog entry, and
     * again by getData once the book file parses.
     */
    String bookid = "0";
    /**
     * Teacher rows with keys Name, Introduce, Title, Image and ID, cleared and refilled by each
     * getData.
     */
    List<Map<String, String>> lst_Teacher = new ArrayList<>();
    /**
     * List rows: "title" rows carry Name; "item1" rows carry one video; "item2" rows carry two
     * videos, the second under the same keys with a trailing 2.
     */
    List<Map<String, String>> lst_data = new ArrayList<>();
    AllUnitAdapter adapter;
    DefindListView mListView;
    NoUniteTop mNoUniteTop;
    /**
     * tag, kcid and njid come from the launching Intent and form the folder path
     * /CGZTB/tag/kcid/njid/ for every file this screen reads.
     */
    String tag;
    String njid;
    String kcid;
    /**
     * Together with kcid, forms the preference key that stores the last selected book position.
     */
    String catalogid;

    String nianji;
    String xueqi;
    /**
     * SD card paths taken once in onCreate and passed to the canshu registration checks in
     * checkVips.
     */
    private List<String> NowSdPath= new ArrayList<>();
    String bookName;
    /**
     * Result of canshu.checkifreg for NowCid, which decides the adapter's vip flag.
     */
    boolean ifReg;

    /**
     * 是否已经显示购买界面
     */
    boolean bPayBoxShowed = false;

    /**
     * Builds the views first, because InterfaceClick needs iv_bg and the vip branch at the end
     * needs the adapter, both created in AddView.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags are set before the base class creates its views.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        mContext = this;
        NowSdPath= SingleInstance.getInstance().getSdCardsList();
        Intent it = getIntent();
        tag = it.getStringExtra("tag");
        kcid = it.getStringExtra("kcid");
        njid = it.getStringExtra("njid");
        catalogid = it.getStringExtra("catalogid");

        try {

            AddView_top();
            AddView();
            // BaseView belongs to the base class; it is set as content only after AddView_top and
            // AddView have filled its containers.
            setContentView(BaseView);

            // Must run after AddView, since it draws into iv_bg and sets topColor, which the
            // scroll listener later restores.
            InterfaceClick();

            // Reads the saved position off the UI thread, then posts getBook back to the UI
            // thread. Example: catalogid "5" and kcid "3" give the key "layoutTag53"; with nothing
            // stored the default "0" selects the first book.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bookposition=Integer.parseInt(SharePreferenceUtil.getString(mContext,"layoutTag"+catalogid+kcid,"0"));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getBook();
                        }
                    });
                }
            }).start();

        } catch (Exception e) {
            // Any exception while building the views is only shown as a toast; the activity stays
            // open.
            ToastUtils.toast(e.toString());
        }



        // userID belongs to the base class. An empty id skips the network check and marks the
        // adapter non-vip at once.
        userID = ProjectInfo.getUserId();
        if(!userID.equals("")){
            checkVip();
        }else {
            adapter.setVip(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Styles the base title bar: white 50dp bar, black title, dark back arrow, hidden centre
     * image.
     */
    void AddView_top() {
        Base_top_whole_rl.setBackground(null);
        Base_top_whole_rl.setBackgroundColor(getResources().getColor(R.color.ffffff));
        RelativeLayout.LayoutParams Base_top_whole_rl_lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 50));
        Base_top_whole_rl.setLayoutParams(Base_top_whole_rl_lp);

        Base_top_horizontal_tv.setTextColor(getResources().getColor(R.color.a000000));

        Base_top_horizontal_iv.setVisibility(View.INVISIBLE);

        Base_imageleft_iv.setOnClickListener(new TopClick());
        Base_imageleft_iv.setBackgroundResource(R.drawable.return_b);

        // CZTB with kcid 3, 4, 6 or 9, and GZTB with kcid 3 or 7, get the white arrow and white
        // title. The scroll listener repeats the same list, so both places must change together.
        if(tag.equals("CZTB")){
            if (kcid.equals("3") || kcid.equals("4") || kcid.equals("6") || kcid.equals("9")) {
                Base_imageleft_iv.setBackgroundResource(R.drawable.return_w);
                Base_top_horizontal_tv.setTextColor(getResources().getColor(R.color.ffffff));
            }
        }else if(tag.equals("GZTB")){
            if (kcid.equals("3") || kcid.equals("7")) {
                Base_imageleft_iv.setBackgroundResource(R.drawable.return_w);
                Base_top_horizontal_tv.setTextColor(getResources().getColor(R.color.ffffff));
            }
        }

        // The right button is sized 44dp square with a 13dp right margin, then set GONE; it still
        // gets TopClick.
        RelativeLayout.LayoutParams Base_imageright_iv_params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 44),
                UIUtils.dip2px(mContext, 44));
        Base_imageright_iv_params.rightMargin = UIUtils.dip2px(mContext, 13);
        Base_imageright_iv.setLayoutParams(Base_imageright_iv_params);
        Base_imageright_iv.setVisibility(View.GONE);
        Base_imageright_iv.setOnClickListener(new TopClick());
    }

    /**
     * Non-null only while the pinned copy of the selector strip is attached to center_rltop.
     */
    NoUniteTop mNoUniteTop_copy;


    /**
     * Left button closes the screen. Right button opens SettingActivity with request code 15,
     * which onActivityResult has no case for, so only its trailing reload runs.
     */
    class TopClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.basehome_imageleft_iv:
                    finish();
                    break;
                case R.id.basehome_imageright_iv:
                    Intent it = new Intent(mContext, SettingActivity.class);
                    startActivityForResult(it, 15);
                    break;
            }
        }
    }

    ImageView iv_bg;

    /**
     * Stacks three views vertically in basehome_center: the background image, the 153dp selector
     * strip, and the list with 12dp side margins.
     */
    void AddView() {
        basehome_center.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 153));

        // Bfirst_grade defaults to true, so the book selector shows with its close icon on the
        // first launch only; writing false hides it on later launches.
        if(SharePreferenceUtil.getBoolean(mContext,"Bfirst_grade",true)){
            bookSelect.setVisibility(View.VISIBLE);
            bookSelect.setIvClose(true);
            SharePreferenceUtil.setBoolean(mContext,"Bfirst_grade",false);
        }else {
            bookSelect.setVisibility(View.INVISIBLE);
            bookSelect.setIvClose(false);
        }

        iv_bg = new ImageView(mContext);
        // Height keeps a 750:282 ratio to screen width. Example: a 1080px-wide screen gives
        // 1080/750*282 = 406.08, cast to 406px.
        LinearLayout.LayoutParams ivbglp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (UIUtils.getScreenW() / 750.0F * 282.0F));
        iv_bg.setLayoutParams(ivbglp);

        basehome_center.addView(iv_bg);


        // The strip reports the chosen position as a string; the callback's tag parameter hides
        // the field tag here. The parsed position is passed to getBook, which reloads the book.
        mNoUniteTop = new NoUniteTop(mContext,new NoUniteTop.OnLayoutClickListener() {
            @Override
            public void Click(String tag) {
                bookposition=Integer.parseInt(tag);
                getBook();
            }
        });
        mNoUniteTop.setLayoutParams(mlp);
        basehome_center.addView(mNoUniteTop);


        mListView = new DefindListView(mContext);
        mlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mlp.leftMargin = UIUtils.dip2px(mContext, 12);
        mlp.rightMargin = UIUtils.dip2px(mContext, 12);
        mListView.setLayoutParams(mlp);
        basehome_center.addView(mListView);

        mListView.setFocusable(false);
        mListView.setDividerHeight(0);

        // The adapter is built here, before onCreate's vip branch calls setVip on it.
        adapter = new AllUnitAdapter(mContext, lst_data,lst_Teacher, mListView);

        // Keeps bPayBoxShowed in step with the adapter's pay box, so Back closes the box before it
        // closes the screen.
        adapter.setPayBoxListener(new PayBoxListener() {
            @Override
            public void dismiss() {
                bPayBoxShowed=false;
            }

            @Override
            public void show(PayBoxMenu boxMenu) {
                bPayBoxShowed = true;
            }
        });
        mListView.setAdapter(adapter);
    }


    String BookID;

    /**
     * The base class hands over a book id in content; it replaces BookID and the book is reloaded
     * and redrawn.
     */
    @Override
    protected void Updata(String content, String contentTag) {
        super.Updata(content, contentTag);
        BookID=content;
        getData(true);
    }

    int bookposition = 0;
    String pics;
    String path_local;

    /**
     * Catalog entries from catalog.txt; key 0 of each map holds a book id.
     */
    List<Map<Integer, String>> lst_books;

    /**
     * bookposition must be a valid index into lst_books, because List.get throws otherwise. The
     * catalog is read again on every call, so the selector always gets the current list.
     */
    void getBook() {
        lst_books = DataUtils.Data3_getLocal(null, canshu.CheckFilePath("/CGZTB/" + tag + "/" + kcid + "/" + njid + "/catalog.txt", SingleInstance.getInstance().getSdCardsList()));
        bookid = lst_books.get(bookposition).get(0);
        BookID = bookid;
        getData(true);
    }

    String xueke;
    String banben;


    /**
     * Points the adapter at the new file and stops its loading before replacing rows. It then
     * reads the header fields, teachers and units. bSet decides whether the redraw message is
     * posted.
     */
    void getData(boolean bSet) {

        path_local = canshu.CheckFilePath("/CGZTB/" + tag + "/" + kcid + "/" + njid + "/" + BookID + ".txt", SingleInstance.getInstance().getSdCardsList());

        adapter.setPath(path_local);
        adapter.StopLoading();

        String strResult = DataUtils.Datas_getLocal(path_local);

        // A null read leaves the previous lists and fields unchanged, yet message 1 is still
        // posted when bSet is true.
        if (strResult != null) {
            try {
                JSONObject jsonObj3 = new JSONObject(strResult);

                xueke = jsonObj3.getString("Xueke");
                banben = jsonObj3.getString("Banben");
                xueqi = jsonObj3.getString("Xueqi");
                nianji = jsonObj3.getString("Nianji");
                bookName = jsonObj3.getString("BookName");
                bookid = BookID;
                // Teachers are parsed in their own try block, so a missing or bad Teachers array
                // leaves lst_Teacher empty or partly filled while Content is still parsed.
                try {
                    lst_Teacher.clear();
                    JSONArray jsonTeacher = jsonObj3.getJSONArray("Teachers");
                    for (int i = 0; i < jsonTeacher.length(); i++) {
                        JSONObject jsonObj = jsonTeacher.getJSONObject(i);
                        jsonObj.getString("ID");
                        Map<String, String> item = null;
                        item = new HashMap<>();
                        item.put("Name", jsonObj.getString("Name"));
                        item.put("Introduce", jsonObj.getString("Introduce"));
                        item.put("Title", jsonObj.getString("Title"));
                        item.put("Image", jsonObj.getString("Image"));
                        item.put("ID", jsonObj.getString("ID"));
                        lst_Teacher.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // pics only mirrors the current book id.
                pics = bookid;

                JSONArray jsonObjs = jsonObj3.getJSONArray("Content");

                // Cleared only after the Content array was found. If Content is missing, the
                // JSONException leaves the old rows in place.
                lst_data.clear();
                for (int i = 0; i < jsonObjs.length(); i++) {
                    JSONObject jsonObj = jsonObjs.getJSONObject(i);
                    String title = jsonObj.getString("TitleName");
                    Map<String, String> item = null;
                    item = new HashMap<>();
                    item.put("Type", "title");
                    item.put("Name", title);
                    lst_data.add(item);

                    // A unit without Videos adds only its title row.
                    if (jsonObj.has("Videos")) {
                        JSONArray jsonVideos = jsonObj.getJSONArray("Videos");

                        // One video gives one item1 row. An even count is paired into item2 rows.
                        // An odd count above one is paired, and its last video gets its own item1
                        // row. Example with 5 videos: j=0 item2, j=1 joins it, j=2 item2, j=3
                        // joins it, j=4 item1, giving three rows.
                        int videosCount = jsonVideos.length();
                        for (int j = 0; j < videosCount; j++) {
                            JSONObject jsonVideo = jsonVideos.getJSONObject(j);
                            String name = jsonVideo.getString("VideoName");
                            String vPic = jsonVideo.getString("VideoImage");
                            String teacherId = jsonVideo.getString("TeacherID");
                            String vid = jsonVideo.getString("Vid");
                            String vKName = jsonVideo.getString("Vkname");
                            String progress = jsonVideo.getString("progress");
                            if (videosCount == 1) {
                                item = new HashMap<>();
                                item.put("Type", "item1");
                                item.put("VideoName", name);
                                item.put("VideoImage", vPic);
                                item.put("TeacherID", teacherId);
                                item.put("Vid", vid);
                                item.put("Vkname", vKName);
                                item.put("progress", progress);

                                lst_data.add(item);
                            } else if (videosCount % 2 == 0) {
                                if (j % 2 == 0) {
                                    item = new HashMap<>();
                                    item.put("Type", "item2");
                                    item.put("VideoName", name);
                                    item.put("VideoImage", vPic);
                                    item.put("TeacherID", teacherId);
                                    item.put("Vid", vid);
                                    item.put("Vkname", vKName);
                                    item.put("progress", progress);

                                    lst_data.add(item);
                                } else {
                                    // For an odd j, the last row in lst_data is the item2 added at
                                    // j-1, so the second video is written into that same map.
                                    item = lst_data.get(lst_data.size() - 1);
                                    item.put("VideoName2", name);
                                    item.put("VideoImage2", vPic);
                                    item.put("TeacherID2", teacherId);
                                    item.put("Vid2", vid);
                                    item.put("Vkname2", vKName);
                                    item.put("progress2", progress);
                                }
                            } else {
                                // The j != videosCount-1 test sends the last video of an odd count
                                // to the item1 branch below.
                                if (j % 2 == 0 && j!=videosCount-1) {
                                    item = new HashMap<>();
                                    item.put("Type", "item2");
                                    item.put("VideoName", name);
                                    item.put("VideoImage", vPic);
                                    item.put("TeacherID", teacherId);
                                    item.put("Vid", vid);
                                    item.put("Vkname", vKName);
                                    item.put("progress", progress);

                                    lst_data.add(item);
                                } else {
                                    if(j%2==1){
                                        item = lst_data.get(lst_data.size() - 1);
                                        item.put("VideoName2", name);
                                        item.put("VideoImage2", vPic);
                                        item.put("TeacherID2", teacherId);
                                        item.put("Vid2", vid);
                                        item.put("Vkname2", vKName);
                                        item.put("progress2", progress);
                                    }else{
                                        item = new HashMap<>();
                                        item.put("Type", "item1");
                                        item.put("VideoName", name);
                                        item.put("VideoImage", vPic);
                                        item.put("TeacherID", teacherId);
                                        item.put("Vid", vid);
                                        item.put("Vkname", vKName);
                                        item.put("progress", progress);

                                        lst_data.add(item);
                                    }
                                }
                            }

                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // onActivityResult passes false, reloading the lists without posting the redraw message.
        if (bSet) {
            handler.sendEmptyMessage(1);
        }

    }

    /**
     * Stops any loading in the adapter while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();

        adapter.StopLoading();
    }

    /**
     * Scrolls to the top twice: once through a posted fullScroll, and once from a layout listener
     * that removes itself after its first call. It also registers the scroll listener that pins
     * the selector strip.
     */
    @Override
    @TargetApi(23)
    protected void onResume() {
        super.onResume();
        basehome_center_sv.post(new Runnable() {
            @Override
            public void run() {
                basehome_center_sv.fullScroll(View.FOCUS_UP);
            }
        });



            basehome_center_sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    basehome_center_sv.scrollTo(0, 0);
                    basehome_center_sv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });

        basehome_center_sv.setBackgroundColor(getResources().getColor(R.color.f1f1f1));

        basehome_center_sv.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(Context context, int l, int t, int ol, int ot) {
                //               判断mNoUniteTop距离顶部的距离是否小于标题栏的高度
                float bookSPos = Base_top_whole_rl.getHeight();
                //               获取mNoUniteTop在窗口中的坐标
                int[] location = new int[2];
                // location[1] is the strip's top edge in window coordinates. Once it passes above
                // the title bar's bottom, a copy is pinned. Example: a 150px bar and a strip top
                // at 120 pins it.
                mNoUniteTop.getLocationInWindow(location);
                if (bookSPos > location[1]) {

                    // The copy is created only once per pinning, placed in center_rltop with a top
                    // margin equal to the bar height, and given the same lst_books. The title bar
                    // switches to white with the dark arrow.
                    if (mNoUniteTop_copy == null) {
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 153));
                        lp.topMargin = (int) bookSPos;
                        mNoUniteTop_copy = new NoUniteTop(mContext,new NoUniteTop.OnLayoutClickListener() {
                            @Override
                            public void Click(String tag) {
                                bookposition=Integer.parseInt(tag);
                                getBook();
                            }
                        });
                        mNoUniteTop_copy.setLayoutParams(lp);
                        mNoUniteTop_copy.setContent(tag, kcid, njid, catalogid, lst_books);
                        center_rltop.addView(mNoUniteTop_copy);

                        Base_top_whole_rl.setBackgroundColor(getResources().getColor(R.color.ffffff));
                        Base_imageleft_iv.setBackgroundResource(R.drawable.return_b);
                        Base_top_horizontal_tv.setTextColor(getResources().getColor(R.color.a000000));
                    }
                } else {
                    // Scrolling back restores topColor, which was sampled from the header bitmap
                    // (0 if no bitmap loaded), removes the copy, then reapplies the white-arrow
                    // rule.
                    if (mNoUniteTop_copy != null) {

                        Base_top_whole_rl.setBackgroundColor(topColor);

                        center_rltop.removeView(mNoUniteTop_copy);
                        mNoUniteTop_copy = null;
                    }


                    if(tag.equals("CZTB")){
                        if (kcid.equals("3") || kcid.equals("4") || kcid.equals("6") || kcid.equals("9")) {
                            Base_imageleft_iv.setBackgroundResource(R.drawable.return_w);
                            Base_top_horizontal_tv.setTextColor(getResources().getColor(R.color.ffffff));

                        }
                    }else if(tag.equals("GZTB")){
                        if (kcid.equals("3") || kcid.equals("7")) {
                            Base_imageleft_iv.setBackgroundResource(R.drawable.return_w);
                            Base_top_horizontal_tv.setTextColor(getResources().getColor(R.color.ffffff));
                        }
                    }
                }

            }
        });

    }

    /**
     * The title joins nianji and xueqi with no separator; mNoUniteTop gets the catalog and the
     * list is redrawn.
     */
    void setContent() {
        Base_top_horizontal_tv.setText(nianji + xueqi);

        mNoUniteTop.setContent(tag, kcid, njid, catalogid, lst_books);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the book selector with the current book name and catalog list.
     */
    void setBooks() {
        bookSelect.setContent(bookName, lst_books);
    }

    /**
     * Back first closes an open pay box and consumes the key; otherwise the screen finishes and
     * false is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (bPayBoxShowed) {
            adapter.setPayBoxDismiss();
            return true;
        } else {
            finish();
            return false;
        }
    }

    /**
     * Codes 14 and 17 re-check vip only when resultCode is 41. Code 14 also resets isweek to "0",
     * so checkVip bypasses the weekly cache unless the week value is itself 0. Code 16 re-checks
     * for any result. Every code then reloads the book data without redrawing and closes the pay
     * box.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 14:
                if (!userID.equals("")) {
                    if (resultCode == 41) {
                        if(!userID.equals("")){
                            PreferUtils.put(AllUniteActivity_GZ.this,"isweek","0");
                            checkVip();
                            SQID.setSqid(AllUniteActivity_GZ.this);
                        }
                    }
                }
                break;
            case 17:
                if (!userID.equals("")) {
                    if (resultCode == 41) {
                        checkVip();
                        SQID.setSqid(AllUniteActivity_GZ.this);
                    }
                }
                break;
            case 16:
                if(!userID.equals("")){
                    checkVip();
                    SQID.setSqid(AllUniteActivity_GZ.this);
                }
                break;
        }

        getData(false);
        adapter.setPayBoxDismiss();
    }



    /**
     * Loads the header bitmap named tag + "/a" + kcid, for example "GZTB/a3". topColor is sampled
     * 3px below iv_bg's screen position, and getPixel throws if that point lies outside the
     * bitmap.
     */
    void InterfaceClick() {


        Bitmap bitmap= BitMapUtils.GetBitMap_CGZTB(tag + "/a" + kcid);
        if (bitmap != null) {
            iv_bg.setImageBitmap(bitmap);

            int[] image_bg = new int[2];
            iv_bg.getLocationOnScreen(image_bg);
            topColor = bitmap.getPixel(image_bg[0], image_bg[1] + 3);
            Base_top_whole_rl.setBackgroundColor(topColor);
        }
    }
    int topColor;

    /**
     * Created on the UI thread, so message 1 runs setContent and then setBooks there. Any
     * exception from them is swallowed.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 1:
                        setContent();
                        setBooks();
                        break;
                }
            } catch (Exception e) {

            }
        }

        ;
    };


    /**
     * Offline opens the retry dialog. An empty user id is marked non-vip. When isweek matches the
     * current week, the cached response is reused; if that cache is empty, nothing changes.
     * Otherwise the uid is posted with a progress dialog; success goes to checkVips, and error or
     * cancel marks non-vip.
     */
    private void checkVip(){
        if(!OssDownloadTool.isNetworkAvailable()){
            bangAlerts();
            return;
        }
        userID = ProjectInfo.getUserId();
        if(TextUtils.isEmpty(userID)){
            adapter.setVip(false);
            adapter.notifyDataSetChanged();

            return;
        }
        int week=DateUtils.changeweek();
        String n= (String) PreferUtils.get(this,"isweek","");
        String vipdata= (String) PreferUtils.get(this,"vipdata","");
        if(TextUtils.equals(n,week+"")){
            if(!TextUtils.isEmpty(vipdata)){
                checkVips(vipdata);
            }
        }else{
            CustomProgres.show(this,"加载中",true,null);
            RequestParams par=new RequestParams("http://pay.example/Pay_ret/payend_file");
            par.addBodyParameter("uid",userID);
            x.http().post(par, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    CustomProgres.dismissProgress();
                    checkVips(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    CustomProgres.dismissProgress();
                    AllUniteActivity_GZ.this.adapter.setVip(false);
                    AllUniteActivity_GZ.this.adapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    CustomProgres.dismissProgress();
                    AllUniteActivity_GZ.this.adapter.setVip(false);
                    AllUniteActivity_GZ.this.adapter.notifyDataSetChanged();
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }
     /**
      * The product id looked for among the returned cids and the SD card registration list.
      */
     String NowCid="VOD_ZX";
    /**
     * With status 200, the last character of intime, read as a digit, is the index of one
     * character removed from data before Base64 decoding. Example: intime ending in 4 and data
     * "abcdXefg" leaves "abcdefg". The decoded JSON lists entries with a cid and an is_valid flag.
     */
    private void checkVips(String result){
        CommentBean commentBean= JsonUtil.jsonObjToJava(result,CommentBean.class);

        if(commentBean!=null){
            if(commentBean.getStatus()==200){
                String pdata=commentBean.getData();
                String intime=commentBean.getIntime();
                String t=intime.substring(intime.length()-1);
                if(!TextUtils.isEmpty(t)){
                    int i=Integer.parseInt(t);
                    String data=pdata.substring(0, i)+ pdata.substring(i+1,pdata.length());
                    byte[] b= Base64.decode(data, Base64.DEFAULT);
                    String result1 = new String(b);
                    ResultVipBean resultVipBean=JsonUtil.jsonObjToJava(result1,ResultVipBean.class);
                    List<ResultVipBean.PdataBean> list=resultVipBean.getPdata();
                    StringBuilder stringBuilder=new StringBuilder();
                    for(int j=0;j<list.size();j++){
                        ResultVipBean.PdataBean pdataBean=list.get(j);
                        String cid=pdataBean.getCid();
                        stringBuilder.append(".");
                        stringBuilder.append(cid);
                        // An entry for NowCid with is_valid 0 shows the expiry toast, marks
                        // non-vip and returns before anything is written or cached.
                        if(TextUtils.equals(cid,NowCid+"")){
                            if(pdataBean.getIs_valid()==0){
                                ToastUtils.toast(this,"付费时间到期，请重新购买");

                                adapter.setVip(false);
                                adapter.notifyDataSetChanged();

                                return;
                            }
                        }else{
                            // For other cids, an is_valid of 0 also revokes access, but only when
                            // the SD card registration list contains NowCid.
                            List<String> lst = canshu.GetRegArray(NowSdPath);
                            for (int i1 = 0; i1 < lst.size(); i1++) {
                                String s = lst.get(i1);
                                if (!TextUtils.equals(NowCid+"",s)) {
                                    continue;
                                }
                                if (pdataBean.getIs_valid() == 0) {
                                    ToastUtils.toast(this, "付费时间到期，请重新购买");

                                    adapter.setVip(false);
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                            }
                        }

                    }

                    // Each cid is preceded by a dot and one closing dot is added, so cids a and b
                    // are written as ".a.b." to /tmp.f.
                    stringBuilder.append(".");
                    FileUtils.writeStringFilePath(stringBuilder.toString(),"/tmp.f");


                    // After a full pass, access depends only on canshu.checkifreg over the SD card
                    // paths.
                    ifReg = canshu.checkifreg(String.valueOf(NowCid), NowSdPath);
                    if(ifReg){



                        adapter.setVip(true);
                        adapter.notifyDataSetChanged();

                    }else{
                        adapter.setVip(false);
                        adapter.notifyDataSetChanged();
                    }
                    // The week and raw response are cached only after a full pass, so any early
                    // return above makes the next checkVip query the server again.
                    PreferUtils.put(this,"isweek",DateUtils.changeweek()+"");

                    PreferUtils.put(this,"vipdata",result);
                }



            }else{
                adapter.setVip(false);
                adapter.notifyDataSetChanged();

                ToastUtils.toast(this,"vip请求失败");
            }
        }else{
            adapter.setVip(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog cannot be cancelled by Back or an outside tap. Retry calls checkVip, which
     * reopens the dialog while still offline. Cancel only dismisses it and leaves the adapter's
     * vip flag as it was.
     */
    private void bangAlerts() {
        final AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setTitle("网络提示");
        isExit.setMessage("获取vip失败，请检查网络是否连接");
        // 重试按钮
        isExit.setButton("重试", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                checkVip();
            }
        });
        // 取消按钮点击关闭
        isExit.setButton2("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                isExit.dismiss();
            }
        });
        isExit.setCancelable(false);
        isExit.show();
    }

}
