/*
 * Shows a reading catalogue grouped by grade (or by stage when the "isEn" extra is set), with
 * opening entries gated on VIP status. onCreate builds the list and a six-entry label list, then
 * get_data asks DwPersenter for grades 1 to 6 one at a time, each callback starting the next
 * request, and updateData fills MuluAdapter once the last one returns. The grade label, the
 * grade-picker dialog and the list scroll position stay in step through the shared index in
 * status. VIP state is cached in isvip, refreshed through CheckVipUtils on resume and after
 * payment screens return, and non-VIP taps open the pay menu.
 */
package com.pridero.readlibrary.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridero.library2019.base.BaseActivity;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.PageSkippingUtil;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.CustomDialog;
import com.pridero.readlibrary.R;
import com.pridero.readlibrary.adapter.GradeSelAdapter;
import com.pridero.readlibrary.adapter.MuluAdapter;
import com.pridero.readlibrary.bean.DuwuMuluBean;
import com.pridero.readlibrary.bean.MuluBean;
import com.pridero.readlibrary.persenter.DwPersenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MuLuDwActivity extends BaseActivity implements View.OnClickListener, MuluAdapter.ClickListener{

    private Context mContext;
    private ImageView iv_dw_nj;
    private RecyclerView recyclerDwMulu;
    private TextView tv_dw_nj;
    private TextView nodataMulu;
    private List<String> grades = new ArrayList<>();
    private GradeSelAdapter gradeSelAdapter;
    /**
     * One entry per grade whose download succeeded with a non-null result, in grade order, so a
     * list position matches a grade only when no earlier grade was skipped.
     */
    private List<MuluBean> beans = new ArrayList<>();
    private DwPersenter persenter;
    /**
     * Next grade number to request: starts at 1, is raised once per callback, and reaches 7 after
     * the sixth, which ends the loading chain.
     */
    private int index = 1;
    private MuluAdapter adapter;
    private String userID;
    private CheckVipUtils checkVipUtils;
    protected PayBoxMenuManager payBoxMenu; // 付费菜单
    /**
     * Local copy of Constants.IsVip; the VIP callback compares against it to decide whether the
     * list needs redrawing.
     */
    private boolean isvip=false;
    private int status;// 年级下标，0：一年级，5：六年级
    private boolean showVip;
    private Dialog dialog;
    private boolean isEn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        EventBus.getDefault().register(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_muludw);
        setContentView(R.layout.activity_muludw);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(android.R.color.white));

        persenter = new DwPersenter(this);

        // The stored grade is 1-based and status is 0-based: a stored value of 3, also the
        // default, gives status 2.
        status = SharePreferenceUtils.getInt(mContext, "nianji", 3) - 1;

        showVip = getIntent().getBooleanExtra("showVip", false);
        isEn = getIntent().getBooleanExtra("isEn", false);
        initView();
        // Copied before the checker is created so the first callback can tell whether the status
        // changed.
        isvip= Constants.IsVip;
        checkVipUtils = new CheckVipUtils(mContext, "kid_yy");
        // 设置检测VIP的回调
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                // The shared flag is always updated, but the list is only redrawn when the result
                // differs from the cached value, since adapter rows depend on VIP state.
                Constants.IsVip = isVip;
                if(isvip!=Constants.IsVip){
                    isvip=isVip;
                    if(adapter!=null){
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        initData();
        // Only one loading dialog is opened; get_data dismisses it after the sixth grade's
        // callback.
        if(!CustomDialog.isDialogShowing()) {
            CustomDialog.show(this, "加载中", false, null);
        }
        get_data();
        if (showVip){
            showVipBox();
        }
    }

    /**
     * With a user id the VIP check runs on every resume, so returning from other screens picks up
     * a new purchase; without one no check runs and only the shared flag is set to false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userID = ProjectInfo.getUserId();
        if(!userID.equals("")) {
            checkVipUtils.checkVip();
        }else{
            Constants.IsVip=false;
        }
    }

    private void initView(){
        findViewById(R.id.iv_dw_back).setOnClickListener(this);
        findViewById(R.id.ll_dw_nj).setOnClickListener(this);
        findViewById(R.id.iv_dw_record).setOnClickListener(this);
        tv_dw_nj = (TextView) findViewById(R.id.tv_dw_nj);
        iv_dw_nj = (ImageView) findViewById(R.id.iv_dw_nj);
        nodataMulu = (TextView) findViewById(R.id.nodataMulu);
        recyclerDwMulu = (RecyclerView) findViewById(R.id.recyclerDwMulu);
        recyclerDwMulu.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MuluAdapter();
        adapter.setOnClickListener(this);
        recyclerDwMulu.setAdapter(adapter);

        // Keeps the grade label and picker selection in line with the first visible row while
        // scrolling; the size check stops grades.get from going out of range when more rows than
        // labels exist.
        recyclerDwMulu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int topPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (status!=topPosition && topPosition<grades.size()){
                    status=topPosition;
                    tv_dw_nj.setText(grades.get(topPosition));
                    if(gradeSelAdapter!=null){
                        gradeSelAdapter.setSelIndex(topPosition);
                        gradeSelAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Loads the saved title for the header and fills grades with six labels, grade names or stage
     * names when isEn is set.
     */
    private void initData(){
        String titleName = SharePreferenceUtils.getString(mContext, "titleName", "三年级");
        // Drops the term suffixes so only the grade remains, for example "三年级下册" becomes "三年级".
        titleName=titleName.replace("下册","").replace("上册","").replace("全一册","");
        tv_dw_nj.setText(titleName);
        String[] strings = {"一年级","二年级","三年级","四年级","五年级","六年级"};
        if (isEn) {
            strings = new String[]{"阶段一", "阶段二", "阶段三", "阶段四", "阶段五", "阶段六"};
        }
        for (int i=0;i<strings.length;i++){
            grades.add(strings[i]);
        }
    }

    /**
     * Requests the grade in index; each success or failure raises index and calls get_data again,
     * so the six downloads run strictly in order, not in parallel.
     */
    private void get_data(){
        Log.d("test"," 调用:"+index);
        persenter.downLoadDWBook(new DwPersenter.DuwuDataCall() {
            @Override
            public void onsuccess(DuwuMuluBean duwuBean) {
                // A null result skips its grade like onFail, so the call below moves on to the
                // next grade.
                if (null!=duwuBean && index<=6){
                    MuluBean bean = new MuluBean();
                    bean.setDatas(duwuBean.getData());
                    bean.setAddr(duwuBean.getAddress());
                    bean.setNianji(index);
                    // Guards the label lookup; with index 1 to 6 and six labels, grade 3 takes
                    // grades.get(2).
                    if ((index-1)>=0 && (index-1)<grades.size()){
                        bean.setName(grades.get(index-1));
                    }
                    beans.add(bean);
                    index++;
                }else{
                    index++;
                }
                Log.d("test","  ---"+index);
                // Example: if grade 2 fails, index goes 2 to 3 and loading continues, leaving
                // beans with grades 1, 3, 4, 5, 6; after grade 6 index is 7 and the list is
                // filled.
                if (index<=6) {
                    get_data();
                }else{
                    // The dialog is left alone once the activity is finishing, but updateData
                    // still runs.
                    if (!isFinishing()){
                        if (CustomDialog.isDialogShowing()) {
                            CustomDialog.dismissDialog();
                        }
                    }
                    updateData();
                }
            }

            // A failure is treated like an empty result: that grade is skipped and the chain goes
            // on, so one bad grade does not stop the others.
            @Override
            public void onFail() {
                index++;
                if (index<=6) {
                    get_data();
                }else{
                    if (!isFinishing()){
                        if (CustomDialog.isDialogShowing()) {
                            CustomDialog.dismissDialog();
                        }
                    }
                    updateData();
                }
            }
        },index);
    }

    /**
     * Replaces the adapter contents with all collected beans and jumps to the saved grade; the
     * jump is skipped when status is past the last loaded entry, and the empty-state text shows
     * when nothing loaded.
     */
    private void updateData(){
        adapter.clear();
        adapter.addAll(beans);
        adapter.notifyDataSetChanged();
        if (beans.size()>0) {
            nodataMulu.setVisibility(View.GONE);
            if (status<beans.size()) {
                recyclerDwMulu.scrollToPosition(status);
            }
        }else{
            nodataMulu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives every object posted on the default EventBus on the main thread; only one whose
     * toString is "kwdw_finish" rebuilds the list from beans so rows redraw after returning from a
     * reader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMent(Object o){
        if ("kwdw_finish".equals(o.toString())){
            if (adapter!=null){
                adapter.clear();
                adapter.addAll(beans);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMUtils.postUMEventTime(mContext, 0, UMUtils.MU_LU_READ_XUE_XI, null, 0);
        // Must stay paired with the register call in onCreate so the bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_dw_back) {
            finish();
        }
        if (vId == R.id.ll_dw_nj){
            // The arrow is turned to 0 while the picker is open and set back to 90 by the dismiss
            // listener below.
            iv_dw_nj.setRotation(0);
            showDalog();
        }
        // The record screen needs VIP; otherwise the pay menu is shown instead.
        if (vId == R.id.iv_dw_record){
            if (isvip) {
                startActivityForResult(new Intent(mContext, DwRecordActivity.class), 101);
            }else {
                showVipBox();
            }
        }
    }

    /**
     * Builds the grade picker once and reuses it on later taps; the grid has three columns, so six
     * labels form two rows.
     */
    private void showDalog(){
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ysf_dialog_default_style);
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            RecyclerView view = new RecyclerView(mContext);
            view.setBackgroundResource(R.drawable.shape_nianji_bg);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dp2px(mContext,325),ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = UIUtils.dp2px(mContext,2);
            view.setLayoutParams(layoutParams);
            // The 85dp top padding leaves room for the title view added later, which sits over the
            // top of the grid inside the same RelativeLayout.
            view.setPadding(0, UIUtils.dp2px(mContext,85),0,UIUtils.dp2px(mContext,10));
            relativeLayout.addView(view);
            view.setLayoutManager(new GridLayoutManager(mContext,3));
            gradeSelAdapter = new GradeSelAdapter(mContext,grades);
            gradeSelAdapter.setSelIndex(status);
            view.setAdapter(gradeSelAdapter);
            gradeSelAdapter.setOnClickListener(new GradeSelAdapter.ClickListener() {
                @Override
                public void onClick(int position, String title) {
                    dialog.cancel();dialog.dismiss();
                    // Picks past the loaded entries close the dialog without changing the
                    // selection, since there is no row to scroll to.
                    if (position<beans.size()){
                        status = position;
                        tv_dw_nj.setText(title);
                        gradeSelAdapter.setSelIndex(position);
                        gradeSelAdapter.notifyDataSetChanged();
                        recyclerDwMulu.scrollToPosition(position);
                    }
                }
            });

            TextView tvTitle = new TextView(mContext);
            tvTitle.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,UIUtils.dp2px(mContext,29));
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tvTitle.setLayoutParams(params);
            if (isEn){
                tvTitle.setText("选择阶段");
            } else {
                tvTitle.setText("选择年级");
            }
            tvTitle.setPadding(UIUtils.dp2px(10),0,UIUtils.dp2px(10),0);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            tvTitle.setBackgroundResource(R.drawable.shape_sel_nianji);
            tvTitle.setTextSize(UIUtils.px2sp(mContext,UIUtils.dip2px(mContext, 15)));
            relativeLayout.addView(tvTitle);
            dialog.setContentView(relativeLayout);

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    iv_dw_nj.setRotation(90);
                }
            });

            // Anchors the dialog to the top of the window, 72dp down, so it opens under the
            // header.
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.TOP;
            lp.y = UIUtils.dip2px(mContext,72);
            dialog.getWindow().setAttributes(lp);
        }
        dialog.show();
    }

    /**
     * index is the row position and is used to read the address from beans, so it must be a valid
     * position in that list; the child is then sent as JSON with a "kwdw" plus grade tag to the
     * catalogue screen.
     */
    @Override
    public void onClicRecycler(DuwuMuluBean.DuwuMuluChild bean, int index) {
        if (isvip){
            bean.setAddr(beans.get(index).getAddr());
            String content = new Gson().toJson(bean);
            PageSkippingUtil.startKwdwCatalogActivity(this,"DW","kwdw"+bean.getGrade(),bean.getId(),content);

        }else{
            showVipBox();
        }
    }

    /**
     * Logs the pay-window event to analytics and shows the pay menu anchored on the list; the
     * reference is kept so payment results can close it.
     */
    private void showVipBox(){
        String money = CustomUtils.getFu(mContext, 0, null);
        String event_id = "tan_chu_fu_fei_chuang_kou";
        String colum_value = "英语课外读物-付费窗口";
        String describe = "describe";
        UMUtils.postUMEventTime(this, 0, event_id, UMUtils.getMap(new String[]{describe}, new String[]{colum_value}),0);

        payBoxMenu = PayBoxMenuManager.makeMenu(recyclerDwMulu, "", money,
                Constants.PAY_VERSION).show();

        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {

            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> map,ArrayList<String> arrayList, int position) {
            }

            @Override
            public void dismissPay() {
                // Cleared here so setPayBoxMenuDismiss does not dismiss a menu that has already
                // closed itself.
                payBoxMenu = null;
            }

            @Override
            public void restore() {
            }

            @Override
            public void tipAlert() {
            }

        });
    }

    /**
     * Safe to call when no menu is open; the null check makes repeat calls do nothing.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    /**
     * 付费窗口回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14, 15 and 16 take the same steps: reset the "isweek" value to "0",
        // re-check VIP so isvip and the list update, and close the pay menu.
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
            // For 17 the same steps run only when the result carries HuifuST equal to 1; a missing
            // extra gives -1 and nothing happens, and any exception, such as a null data Intent,
            // is caught and ignored.
            try {
                if (data.getIntExtra("HuifuST", -1) == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            }catch (Exception e){

            }
        } else if (requestCode == 18 && resultCode == 41) {
            // Code 18 with result 41 only closes the pay menu, without a new VIP check.
            setPayBoxMenuDismiss();
        }
    }
}
