/*
 * Builds the home screen for synchronized courses from catalog files on local storage. onCreate
 * goes fullscreen, chooses the storage root, requests storage permissions and starts the catalog
 * download with handler_CGZTB if write access is already granted. If the local catalog has
 * entries, it builds two GradeSelect2 panels, a grid of course cells (AddView_tongbu2) and a fixed
 * reviews card (AddView_pingjia); loadData_CGZTB does the same later if the grid was not built.
 * Grid rows and cells are created once into lst_layout and lst_item; picking a grade in either
 * panel only relabels, shows or hides them through compare_layout and compare_item. Each cell's
 * tag "tag|njid|kcid|catalogid" is split by Click to open AllUniteActivity_GZ.
 */
package com.obvovik.zhongxue.activitys;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mylibrary.Activity.Login_NewActivity;
import com.example.mylibrary.Activity.SettingActivity;
import com.pridero.library2019.tools.ProjectInfo;
import com.example.mylibrary.Tool.FileUtils;
import com.example.mylibrary.Tool.HttpRequestCenter;
import com.example.mylibrary.Tool.PermissionManager;
import com.example.mylibrary.Tool.PreferUtils;
import com.example.mylibrary.Tool.SQID;
import com.example.mylibrary.Tool.SharePreferenceUtil;
import com.example.mylibrary.Tool.SingleInstance;
import com.example.mylibrary.Tool.SystemUtil;
import com.example.mylibrary.Tool.UIUtils;
import com.example.mylibrary.Tool.canshu;
import com.obvovik.zhongxue.R;
import com.example.xxviedo.tools.EnCode;
import com.obvovik.zhongxue.bean.Parameter;
import com.obvovik.zhongxue.utils.BitMapUtils;
import com.obvovik.zhongxue.utils.DataUtils;
import com.obvovik.zhongxue.widget.GradeSelect;
import com.obvovik.zhongxue.widget.GradeSelect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewVideoHomeActivity_GZ extends VideoBaseActivity {


    /**
     * An instance held here, while Data_url writes the static fields of Parameter directly.
     */
    Parameter parameter = new Parameter();

    /**
     * 本地同步课程目录数据
     */
    List<Map<Integer, String>> lst_CGZTB = new ArrayList<>();

    /**
     * Cells per grid row; used both for the row count (ceiling of entries / Icount) and for the
     * catalog index Icount * row + column in addItem.
     */
    int Icount = 3;

    /**
     * 每行课程的布局
     */
    List<LinearLayout> lst_layout = new ArrayList<>();

    /**
     * 存放小页帧
     */
    List<View> lst_item = new ArrayList<>();

    /**
     * Pixel sizes set in onCreate (55dp icon, 333dp card width) before any grid or review view is
     * built, since AddView_tongbu2 and PingJia_Detail compute margins and widths from them.
     */
    int ImageView_width;
    int border_width;

    String content;

    /**
     * An empty string means no logged-in user; refreshed in onResume and read by TopClick to
     * choose between the login and settings screens.
     */
    String userID = "";
    String systembb;

    /**
     * Null until the permission result or another path creates it; every cancel is wrapped in
     * try/catch, so a null dialog or a failed cancel is ignored.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        //去除title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //去除顶部状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // requestWindowFeature and the fullscreen flag come before super.onCreate and
        // setContentView because a window feature must be requested before content is added.
        super.onCreate(savedInstanceState);

        // From API 19 the status bar is made translucent and the storage root is the app's own
        // data folder under the package name; older devices use a fixed folder.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            canshu.Path_Main = "/Android/data/" + getPackageName();
        } else {
            canshu.Path_Main = "/pridero";
        }


        systembb = SystemUtil.getSystemModel();

        // Both permissions are requested, but the download starts here only when write access is
        // already held; otherwise onRequestPermissionsResult starts it after the user grants it.
        PermissionManager PM = PermissionManager.getInstance();
        PM.get_WRITE_EXTERNAL_STORAGE_Permission(this);
        PM.get_READ_EXTERNAL_STORAGE_Permission(this);

        if (PM.get_WRITE_EXTERNAL_STORAGE_Permission_b(NewVideoHomeActivity_GZ.this)) {
            HttpRequestCenter.downloadCGZTBUnit(handler_CGZTB);
        }

        basehome_center.setOrientation(LinearLayout.VERTICAL);

        // These must be set before AddView_tongbu2 runs, because its row margin and each cell's
        // icon size are derived from them.
        ImageView_width = UIUtils.dip2px(mContext, 55);
        border_width = UIUtils.dip2px(mContext, 333);

        Base_imageleft_iv.setOnClickListener(new TopClick());
        Base_imageright_iv.setOnClickListener(new TopClick());

        /*覆盖最大值*/
        Base_top_horizontal_tv.setMaxWidth(UIUtils.dip2px(mContext, 450));

        // Each entry of the local catalog is a map whose key 0 is used as a course folder id and
        // key 1 as the cell label. An empty list leaves gradeSelect and gradeSelect2 null and
        // builds no grid; loadData_CGZTB builds it later.
        lst_CGZTB = DataUtils.Data_getLocal(canshu.CheckFilePath("/CGZTB/CZTB/catalog.txt", SingleInstance.getInstance().getSdCardsList()));
        if (lst_CGZTB.size() > 0) {

            // gradeSelect is a hidden dropdown in center_rl toggled from the title bar;
            // gradeSelect2 below is a full-size overlay in center_toplevel that InterfaceClick
            // shows on first launch.
            gradeSelect = new GradeSelect2(mContext);
            gradeSelect.setVisibility(View.GONE);
            center_rl.addView(gradeSelect);

            gradeSelect2 = new GradeSelect2(mContext);
            RelativeLayout.LayoutParams Layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            gradeSelect2.setLayoutParams(Layout);
            center_toplevel.addView(gradeSelect2);

            /*同步课程*/
            AddView_tongbu2();

            /*学员评价*/
            AddView_pingjia();
        }

        // Set after the grid and reviews are added so the first layout pass already contains them.
        setContentView(BaseView);

        /*接口设置*/
        InterfaceClick();

        // Applies any urls.txt already on disk, so server settings are available before the fresh
        // download through handlerurl finishes.
        Data_url();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. On a grant, the catalog download starts and any
        // old dialog is replaced by a non-cancelable spinner; loadData_CGZTB, Data_url_NoUpdata or
        // Data_url closes it.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                HttpRequestCenter.downloadCGZTBUnit(handler_CGZTB);
                try {
                    pd.cancel();
                } catch (Exception ar) {
                }
                pd = new ProgressDialog(mContext);
                pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.setTitle("提示");
                pd.setMessage("正在下载必需数据，请稍后……");
                pd.show();
            }
        }
    }

    /**
     * Re-reads the catalog after new data is stored. The R.id.index7 lookup finds the card
     * AddView_tongbu2 added, so the grid, panels and callbacks are built at most once even if
     * onCreate already built them.
     */
    @Override
    protected void loadData_CGZTB() {
        super.loadData_CGZTB();

        //本地同步课程目录数据
        lst_CGZTB = DataUtils.Data_getLocal(canshu.CheckFilePath("/CGZTB/CZTB/catalog.txt", SingleInstance.getInstance().getSdCardsList()));
        if (basehome_center.findViewById(R.id.index7) == null && lst_CGZTB.size() > 0) {

            gradeSelect = new GradeSelect2(mContext);
            gradeSelect.setVisibility(View.GONE);
            center_rl.addView(gradeSelect);

            gradeSelect2 = new GradeSelect2(mContext);
            RelativeLayout.LayoutParams Layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            gradeSelect2.setLayoutParams(Layout);
            center_toplevel.addView(gradeSelect2);

            /*同步课程*/
            AddView_tongbu2();

            /*学员评价*/
            AddView_pingjia();

            /*接口设置*/
            InterfaceClick();
        }

        // The URL list is fetched after the catalog, whether or not the grid was rebuilt; the
        // spinner is then closed.
        HttpRequestCenter.downloadUrls(handlerurl);

        try {
            pd.cancel();
        } catch (Exception ar) {
        }

    }

    /**
     * With no catalog update the grid stays as built and only the URL list is requested.
     */
    @Override
    protected void loadData_CGZTB_NoUpData() {
        super.loadData_CGZTB_NoUpData();
        HttpRequestCenter.downloadUrls(handlerurl);
    }

    /**
     * Only closes the download spinner; Parameter values stay as Data_url last set them.
     */
    @Override
    protected void Data_url_NoUpdata() {
        super.Data_url_NoUpdata();
        Log.e(TAG, "Data_url_NoUpdata: xiaoshi");
        try {
            pd.cancel();
        } catch (Exception ar) {
        }
    }


    void compare_layout(List<Map<String, String>> lst_level3) {
        // Rows needed is the ceiling of size / Icount: 4 courses give 4 / 3 = 1 plus 1 for the
        // remainder, so 2 rows. Rows up to that count are shown and the rest set GONE; no row is
        // created here, so the grid keeps the size AddView_tongbu2 gave it.
        int ListPages = lst_level3.size() / Icount;
        if (lst_level3.size() % Icount != 0) ListPages++;

        for (int i = 0; i < lst_layout.size(); i++) {
            if (i < ListPages) {
                lst_layout.get(i).setVisibility(View.VISIBLE);
            } else {
                lst_layout.get(i).setVisibility(View.GONE);
            }
        }

    }


    /**
     * 更新本地同步课程数据
     *
     * @param catalogId
     * @param strTag
     * @param lst_level3
     */
    void compare_item(int catalogId, String strTag, List<Map<String, String>> lst_level3) {

        // Cells are matched to courses by index; cell j stands for course j. Cells past the list
        // end are set INVISIBLE rather than GONE, so within a partly filled row the weight-1 cells
        // still take their share of width and the visible ones stay in their columns.
        for (int j = 0; j < lst_item.size(); j++) {
            if (j < lst_level3.size()) {
                LinearLayout ItemView = (LinearLayout) lst_item.get(j);
                // Reads the per-course catalog at /CGZTB/<strTag>/<course id>/catalog.txt, a JSON
                // array whose entries carry catalogid and id.
                String strkecheng = DataUtils.Datas_getLocal(canshu.CheckFilePath("/CGZTB/" + strTag + "/" + lst_level3.get(j).get("id") + "/catalog.txt", SingleInstance.getInstance().getSdCardsList()));
                // Stays "0" when no entry's catalogid equals catalogId or the JSON cannot be
                // parsed.
                String njid = "0";
                try {
                    JSONArray jsonArray = new JSONArray(strkecheng);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String keid = jsonObject.getString("catalogid");
                        // catalogId is turned into a string for the comparison; if several entries
                        // match, the last one's id wins.
                        if (keid.equals("" + catalogId)) njid = jsonObject.getString("id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Same four-part format addItem writes; Click splits it back into intent extras.
                ItemView.setTag(strTag + "|" + njid + "|" + lst_level3.get(j).get("id") + "|" + catalogId);

                ItemView.setVisibility(View.VISIBLE);
                // Child 0 is the icon and child 1 the label, in the order addItem added them.
                ImageView ItemView_iv = (ImageView) ItemView.getChildAt(0);
                Bitmap bitmap = BitMapUtils.GetBitMap_CGZTB(strTag + "/" + lst_level3.get(j).get("id"));
                ItemView_iv.setImageBitmap(bitmap);
                TextView ItemView_yg = (TextView) ItemView.getChildAt(1);
                ItemView_yg.setText(lst_level3.get(j).get("name"));
            } else {
                LinearLayout ItemView = (LinearLayout) lst_item.get(j);
                ItemView.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so logging in or out elsewhere updates the avatar
        // here. A logged-in user gets an SQID stored if none exists yet.
        userID = ProjectInfo.getUserId();
        Log.e(TAG, "onResume: " + userID + "   " + ProjectInfo.getUserName());
        if (userID.equals("")) {
            Base_imageleft_iv.setBackgroundResource(R.drawable.wdltx);
        } else {
            Base_imageleft_iv.setBackgroundResource(R.drawable.tou);
            if (SQID.getSQID(mContext).equals("")) {
                SQID.setSqid(mContext);
            }
        }
        // The saved title doubles as the marker of a past grade choice: anything other than the
        // prompt text means a selection was made, and the dropdown reloads its course list.
        String titlename = SharePreferenceUtil.getString(mContext, "titlename", "请选择年级");
        Base_top_horizontal_tv.setText(titlename);
        if (!titlename.equals("请选择年级") && gradeSelect != null) {
            // gradeSelect is only created when a local catalog exists, so the call is skipped with
            // an empty catalog.
            gradeSelect.loadTBkecheng();
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both buttons share listener; only the positive button ("是的") finishes the activity,
            // and the other just closes the dialog.
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("退出学习");
            alertDialog.setMessage("您确定要退出学习吗？");
            alertDialog.setButton("是的", listener);
            alertDialog.setButton2("不退出", listener);
            alertDialog.show();
        }


        return false;
    }

    @Override
    protected void Data_url() {
        try {
            pd.cancel();
        } catch (Exception ar) {
        }
        // An empty path from CheckFilePath means urls.txt was not found on any storage card, and
        // nothing changes.
        String strUrls = canshu.CheckFilePath("/urls.txt", SingleInstance.getInstance().getSdCardsList());
        if (!strUrls.equals("")) {
            String strdata = FileUtils.readfromFile(strUrls);
            try {
                JSONObject jsonObjectUrl = new JSONObject(strdata);
                String System_jgcode = jsonObjectUrl.getString("jgcode");
                String Commom_key = jsonObjectUrl.getString("key");
                String System_password = jsonObjectUrl.getString("password");

                // The urls array is read before any field is assigned, so a missing jgcode, key,
                // password or urls leaves every Parameter field unchanged. The password is stored
                // after EnCode.getBase64. In the loop, a later array entry with servertime or
                // videourl overwrites an earlier one.
                JSONArray jsonArayUrls = jsonObjectUrl.getJSONArray("urls");
                Parameter.jgcode = System_jgcode;
                Parameter.key = Commom_key;
                Parameter.password = EnCode.getBase64(System_password);

                for (int i = 0; i < jsonArayUrls.length(); i++) {
                    JSONObject jsonobject = jsonArayUrls.getJSONObject(i);
                    if (jsonobject.has("servertime")) Parameter.Url_time = jsonobject.getString("servertime");
                    if (jsonobject.has("videourl")) Parameter.Url_VideoUrl = jsonobject.getString("videourl");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
            switch (paramAnonymousInt) {
                // -1 is DialogInterface.BUTTON_POSITIVE, the button set with setButton in
                // onKeyDown; the negative button (-2) has no case.
                case -1:
                    finish();
                    break;
            }
        }
    };

    /**
     * 年级学科选择界面加载显示
     */
    void InterfaceClick() {

        /**
         * 页面加载
         */
        if (gradeSelect != null) {
            // The dropdown's callbacks: bottom hides it; end hides it, shows the chosen title with
            // the collapsed arrow and refreshes the grid rows and cells. Any exception in end is
            // swallowed, which can leave the grid partly updated.
            gradeSelect.setViewInterFace(new GradeSelect2.DataLoadInterFace() {
                @Override
                public void bottom() {
                    gradeSelect.setVisibility(View.GONE);
                }

                @Override
                public void end(int catalogId, String strTag, List<Map<String, String>> lst_Level3, String titlename) {
                    try {
                        gradeSelect.setVisibility(View.GONE);

                        Base_top_horizontal_tv.setText(titlename);
                        Base_top_horizontal_iv.setBackgroundResource(R.drawable.xiajiantou);
                        compare_layout(lst_Level3);
                        compare_item(catalogId, strTag, lst_Level3);
                    } catch (Exception ar) {
                    }
                }
            });
        }

        if (gradeSelect2 != null) {
            // Bfirst defaults to true, so on the very first launch the overlay is shown with the
            // prompt title and the flag is saved as false; later launches hide the overlay and
            // show the saved title.
            boolean Bfirst = SharePreferenceUtil.getBoolean(mContext, "Bfirst", true);
            //向上跳转
            try {
                if (Bfirst) {
                    gradeSelect2.setVisibility(View.VISIBLE);
                    SharePreferenceUtil.setBoolean(mContext, "Bfirst", false);
                    Base_top_horizontal_tv.setText("请选择年级");
                } else {
                    gradeSelect2.setVisibility(View.GONE);
                    String titlename = SharePreferenceUtil.getString(mContext, "titlename", "请选择年级");
                    Base_top_horizontal_tv.setText(titlename);
                }


                // The overlay's end callback updates title, arrow and grid like the dropdown's,
                // but does not change the overlay's visibility and has no catch of its own.
                gradeSelect2.setViewInterFace(new GradeSelect2.DataLoadInterFace() {
                    @Override
                    public void bottom() {
                        gradeSelect2.setVisibility(View.GONE);
                    }

                    @Override
                    public void end(int catalogId, String strTag, List<Map<String, String>> lst_Level3, String titlename) {
                        //跳转完成回调
                        Base_top_horizontal_tv.setText(titlename);
                        Base_top_horizontal_iv.setBackgroundResource(R.drawable.xiajiantou);
                        compare_layout(lst_Level3);
                        compare_item(catalogId, strTag, lst_Level3);
                    }
                });
            } catch (Exception ar) {
            }
        }


        // Tapping the title bar toggles the dropdown and swaps the arrow drawable to match; with
        // an empty catalog gradeSelect is null and the tap does nothing.
        Base_top_horizontal_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //向下跳转
                if (gradeSelect != null) {
                    if (gradeSelect.getVisibility() == View.GONE) {
                        gradeSelect.setVisibility(View.VISIBLE);
                        Base_top_horizontal_iv.setBackgroundResource(R.drawable.xiajiantouright);
                    } else {
                        gradeSelect.setVisibility(View.GONE);
                        Base_top_horizontal_iv.setBackgroundResource(R.drawable.xiajiantou);
                    }
                }

            }
        });

    }


    void addItem(LinearLayout linearlayout, int finalI1, int iCount) {
        // Each cell is a RelativeLayout with width 0 and weight 1, so a row splits its width
        // equally among iCount cells. Cells are appended to lst_item in row order, making list
        // index row * Icount + i, the same index compare_item uses.
        for (int i = 0; i < iCount; i++) {

            RelativeLayout RL = new RelativeLayout(mContext);
            LinearLayout.LayoutParams layout1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout1.weight = 1;
            linearlayout.addView(RL);
            RL.setLayoutParams(layout1);

            LinearLayout LL = new LinearLayout(mContext);
            // Added before the catalog lookup, so a cell stays in lst_item and in the row even if
            // the try block below fails.
            lst_item.add(LL);
            try {
                RL.addView(LL);
                RelativeLayout.LayoutParams layout_parent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layout_parent.addRule(RelativeLayout.CENTER_IN_PARENT);
                LL.setLayoutParams(layout_parent);
                LL.setOrientation(LinearLayout.VERTICAL);


                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layout9 = new LinearLayout.LayoutParams(ImageView_width, ImageView_width);
                layout9.gravity = Gravity.CENTER_HORIZONTAL;
                imageView.setLayoutParams(layout9);
                LL.addView(imageView);


                TextView TV = new TextView(mContext);
                LinearLayout.LayoutParams layout10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout10.gravity = Gravity.CENTER_HORIZONTAL;
                layout10.topMargin = UIUtils.dip2px(mContext, 8);
                TV.setTextSize(UIUtils.setText(mContext, 6.5f));
                TV.getTextSize();
                TV.setTextColor(getResources().getColor(R.color.a1b1b1b));
                TV.setLayoutParams(layout10);
                LL.addView(TV);

                // Catalog index Icount * finalI1 + i: with 7 entries, row 2, column 1 gives index
                // 7, past the end. The exception is caught, and that cell keeps an empty icon and
                // label with no tag or click listener. The course's first catalog entry gives the
                // default njid and catalogid.
                String strkecheng = DataUtils.Datas_getLocal(canshu.CheckFilePath("/CGZTB/CZTB/" + lst_CGZTB.get(Icount * finalI1 + i).get(0) + "/catalog.txt", SingleInstance.getInstance().getSdCardsList()));
                JSONArray jsonArray = new JSONArray(strkecheng);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                LL.setTag("CZTB|" + jsonObject.getString("id") + "|" + lst_CGZTB.get(Icount * finalI1 + i).get(0) + "|" + jsonObject.getString("catalogid"));
                // Set after setTag, so every cell with this listener already carries a four-part
                // tag when Click reads it.
                LL.setOnClickListener(new Click());
                Bitmap bitmap = BitMapUtils.GetBitMap_CGZTB("CZTB/" + lst_CGZTB.get(Icount * finalI1 + i).get(0));
                imageView.setImageBitmap(bitmap);
                TV.setText(lst_CGZTB.get(Icount * finalI1 + i).get(1));


            } catch (Exception ar) {
                ar.printStackTrace();
            }
        }
    }

    /**
     * 学习中心帧一
     */
    void AddView_tongbu2() {
        // The id index7 marks the grid as built; loadData_CGZTB checks for it before building
        // again.
        View itemView = View.inflate(mContext, R.layout.layout_c10_solid_ffffff, null);
        itemView.setId(R.id.index7);
        basehome_center.addView(itemView);

        // Splits the spare width between the rows' side margins: at density 2, border_width 666 px
        // and icons 110 px give (666 - 330) / (4 * 2) = 42 px each side. Integer division drops
        // any remainder.
        int Magin = (border_width - ImageView_width * Icount) / ((Icount + 1) * 2);

        LinearLayout.LayoutParams layout4_View1 = new LinearLayout.LayoutParams(border_width, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout4_View1.topMargin = UIUtils.dip2px(mContext, 34);
        layout4_View1.gravity = Gravity.CENTER_HORIZONTAL;
        itemView.setLayoutParams(layout4_View1);

        TextView TV_comm_title_tv = (TextView) itemView.findViewById(R.id.layout_c10_solid_tv);
        TV_comm_title_tv.setText("同步课程");
        TV_comm_title_tv.setTextSize(UIUtils.setText(mContext, 7f));
        TV_comm_title_tv.setTextColor(getResources().getColor(R.color.a000000));

        LinearLayout LL_Center = (LinearLayout) itemView.findViewById(R.id.layout_c10_solid_ll);
        LinearLayout.LayoutParams layout4_LL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout4_LL.leftMargin = Magin;
        layout4_LL.rightMargin = Magin;
        layout4_LL.topMargin = UIUtils.dip2px(mContext, 30);
        layout4_LL.bottomMargin = UIUtils.dip2px(mContext, 29);
        LL_Center.setLayoutParams(layout4_LL);
        LL_Center.setOrientation(LinearLayout.VERTICAL);

        // Same ceiling as compare_layout, so a catalog of 7 gives 3 rows.
        int ListPages = lst_CGZTB.size() / Icount;
        if (lst_CGZTB.size() % Icount != 0) ListPages++;

        // Cleared so the first cell built has index 0 in lst_item, matching compare_item's
        // indexing.
        lst_layout.clear();
        lst_item.clear();
        for (int i = 0; i < ListPages; i++) {
            LinearLayout linearlayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams layout5 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Only rows after the first get the 30dp gap above them.
            if (i != 0) layout5.topMargin = UIUtils.dip2px(mContext, 30);

            linearlayout.setLayoutParams(layout5);
            lst_layout.add(linearlayout);
            linearlayout.setTag("view" + i);

            LL_Center.addView(linearlayout);

            int finalI1 = i;
            // Both branches pass the full Icount, so the last row also gets Icount cells even when
            // fewer catalog entries remain.
            if (i != ListPages - 1) {
                addItem(linearlayout, finalI1, Icount);
            } else {
                addItem(linearlayout, finalI1, Icount);
            }
        }
    }

    /*学习中心帧二*/
    void AddView_pingjia() {

        // A card as wide as the course card, holding a header image, the three review entries and
        // a 21dp bottom spacer.
        LinearLayout LL_Main = new LinearLayout(mContext);
        LL_Main.setBackgroundResource(R.drawable.border_c10_solid_ffffff);
        LinearLayout.LayoutParams layout3_xueyunpingjia = new LinearLayout.LayoutParams(border_width, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout3_xueyunpingjia.topMargin = UIUtils.dip2px(mContext, 14);
        layout3_xueyunpingjia.gravity = Gravity.CENTER_HORIZONTAL;
        LL_Main.setLayoutParams(layout3_xueyunpingjia);
        basehome_center.addView(LL_Main);
        LL_Main.setOrientation(LinearLayout.VERTICAL);

        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams layout3_xueyunpingjia_image = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 211), UIUtils.dip2px(mContext, 54));
        layout3_xueyunpingjia_image.topMargin = UIUtils.dip2px(mContext, 21);
        layout3_xueyunpingjia_image.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(layout3_xueyunpingjia_image);
        imageView.setBackgroundResource(R.drawable.xueyuanpingjia);
        LL_Main.addView(imageView);

        // Three entries, matching the index cases 0 to 2 in PingJia_Detail.
        for (int j = 0; j < 3; j++) {
            PingJia_Detail(LL_Main, j);
        }

        View view = new View(mContext);
        LinearLayout.LayoutParams layout0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 21));
        view.setLayoutParams(layout0);
        LL_Main.addView(view);
    }

    void PingJia_Detail(LinearLayout linearLayout, int finalIndex1) {
        // Each entry is inset 23dp from both card edges; the first has an 18dp top gap below the
        // header, the others 10dp.
        View itemView = View.inflate(mContext, R.layout.layout_xueyuanpingjia, null);
        linearLayout.addView(itemView);
        int width = UIUtils.dip2px(mContext, 23);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(border_width - width * 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.gravity = Gravity.CENTER_HORIZONTAL;

        if (finalIndex1 != 0) {
            layout.topMargin = UIUtils.dip2px(mContext, 10);
        } else {
            layout.topMargin = UIUtils.dip2px(mContext, 18);
        }

        itemView.setLayoutParams(layout);

        ImageView iv = itemView.findViewById(R.id.xueshengpingjia_iv);
        LinearLayout.LayoutParams layout1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 52), UIUtils.dip2px(mContext, 52));
        layout1.gravity = Gravity.CENTER_VERTICAL;
        iv.setLayoutParams(layout1);


        LinearLayout LL = itemView.findViewById(R.id.xueshengpingjia_ll_jz_nj_area);
        LinearLayout.LayoutParams layout2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout2.gravity = Gravity.CENTER_VERTICAL;
        layout2.leftMargin = UIUtils.dip2px(mContext, 8);
        LL.setLayoutParams(layout2);


        TextView jz = itemView.findViewById(R.id.xueshengpingjia_jz);
        LinearLayout.LayoutParams layout3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        jz.setLayoutParams(layout3);
        jz.setTextColor(getResources().getColor(R.color.a1b1b1b));
        // This name is replaced by the per-index block at the end of the method, which sets
        // avatar, name, grade, region and review text.
        if (finalIndex1 == 0) {
            jz.setText("赵阳家长");
        } else if (finalIndex1 == 1) {
            jz.setText("赵阳家长");
        } else if (finalIndex1 == 2) {
            jz.setText("赵阳家长");
        }

        jz.setTextSize(UIUtils.setText(mContext, 6.5f));

        LinearLayout LL_nj = itemView.findViewById(R.id.xueshengpingjia_ll_nj_area);
        LinearLayout.LayoutParams layout4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout4.topMargin = UIUtils.dip2px(mContext, 4);
        LL_nj.setLayoutParams(layout4);

        TextView nj = itemView.findViewById(R.id.xueshengpingjia_nj);
        LinearLayout.LayoutParams layout5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout5.leftMargin = UIUtils.dip2px(mContext, 11);
        nj.setLayoutParams(layout5);
        nj.setTextColor(getResources().getColor(R.color.a9e9e9e));
        nj.setTextSize(UIUtils.setText(mContext, 5.5f));


        TextView area = itemView.findViewById(R.id.xueshengpingjia_area);
        LinearLayout.LayoutParams layout6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        area.setLayoutParams(layout6);
        area.setTextColor(getResources().getColor(R.color.a9e9e9e));
        area.setTextSize(UIUtils.setText(mContext, 5.5f));

        TextView content = itemView.findViewById(R.id.xueshengpingjia_tv_content);
        LinearLayout.LayoutParams layout7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout7.topMargin = UIUtils.dip2px(mContext, 10);

        content.setTextSize(UIUtils.setText(mContext, 6f));
        content.setTextColor(getResources().getColor(R.color.a1e1e1e));

        // Adds 8 px of extra spacing between lines, with the multiplier left at 1.
        content.setLineSpacing(8f, (float) 1);

        content.setLayoutParams(layout7);


        if (finalIndex1 == 0) {
            iv.setBackgroundResource(R.drawable.tou2);
            jz.setText("周琳家长");
            nj.setText("初一");
            area.setText("河北");
            content.setText("这个软件的设计者要么在一线工作过，要么认真听取过一线老师的建议!这个视频里面讲的东西刚好对课堂上老师没讲到的一些内容做了很好的补充，不错的软件。");

        } else if (finalIndex1 == 1) {
            iv.setBackgroundResource(R.drawable.tou3);
            jz.setText("陈浩家长");
            nj.setText("初二");
            area.setText("广东");
            content.setText("需要选择一下自己在学的年级和教材，基本上都是和教材同步的，课上哪里没听没白，就可以选择看哪课的视频，这个真的挺好的。");

        } else if (finalIndex1 == 2) {
            iv.setBackgroundResource(R.drawable.tou4);
            jz.setText("吴静家长");
            nj.setText("初三");
            area.setText("山东");
            content.setText("中学的软件找了好久，大多是做题的，很少有这种同步课堂讲解的，都是一线老师，讲得很清楚。个人感觉这个软件可以预习用，比自己看书要明白，也可以复习用，看看老师有没有什么新的思路和观点，看视频复习的同时还可以对学到的知识进行梳理，加深理解。");
        }
    }


    /**
     * The tag is split on "|" (escaped because split takes a regular expression) into the extras
     * tag, njid, kcid and catalogid, in the order addItem and compare_item write them.
     */
    class Click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String strTag = (String) v.getTag();
            String strs[] = strTag.split("\\|");
            Intent intent = new Intent(NewVideoHomeActivity_GZ.this, AllUniteActivity_GZ.class);
            intent.putExtra("tag", strs[0]);
            intent.putExtra("njid", strs[1]);
            intent.putExtra("kcid", strs[2]);
            intent.putExtra("catalogid", strs[3]);
            NewVideoHomeActivity_GZ.this.startActivity(intent);
        }
    }


    class TopClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The left button opens login, after asking for phone-state permission, when userID is
            // empty, and settings otherwise; the right button always opens settings.
            switch (v.getId()) {
                case R.id.basehome_imageleft_iv://左侧按钮
                    PreferUtils.contains(NewVideoHomeActivity_GZ.this, "LOGIN");
                    if (userID.equals("")) {
                        PermissionManager PM = PermissionManager.getInstance();
                        PM.get_READ_PHONE_STATE_Permission(NewVideoHomeActivity_GZ.this);
                        Intent Him = new Intent(mContext, Login_NewActivity.class);
                        startActivity(Him);
                    } else {
                        Intent Him = new Intent(mContext, SettingActivity.class);
                        startActivity(Him);
                    }

                    break;
                case R.id.basehome_imageright_iv://右侧按钮
                    Intent Him = new Intent(mContext, SettingActivity.class);
                    startActivity(Him);
                    break;
            }
        }
    }


}
