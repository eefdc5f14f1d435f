/*
 * Shows a printable paper catalog for one subject and grade. initWidget reads the subject from the
 * launching intent and the grade from preferences, then picks the VIP-check id. initData asks
 * DataManager for catalog JSON at a subject/grade/book path and flattens its groups into header
 * and item rows for PrinterAdapter. TlDownLoadHandler, which is passed along with that request,
 * receives progress and completion messages: it hides the DownLoadingView and reruns initData on
 * success, or closes the screen on failure. VIP state lives in the shared Constants.IsVip; it is
 * refreshed on resume and after payment results, and the list reloads when it changes.
 */
package svnt.com.printer_type1.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pridero.library2019.bean.CatalogDataBean;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.DataManager;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;
import com.pridero.library2019.views.DownLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import svnt.com.printer_type1.R;
import svnt.com.printer_type1.adapter.PrinterAdapter;
import svnt.com.printer_type1.base.CusBaseActivity;
import svnt.com.printer_type1.bean.PrinterBean;

public class PrinterActivity extends CusBaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;

    private PrinterAdapter adapter;
    private TextView tvTitle;
    private DownLoadingView dir_download_view;
    private boolean isvip;
    private String cid;
    private CheckVipUtils checkVipUtils;
    /**
     * The path prefixes and display names below are both indexed by subjectPosition, so the two
     * arrays must keep the same order and length.
     */
    private String savaPath[] = {
            "en/", "ch/", "math/", "physics/", "chemistry/", "biology/", "history/", "politics/", "geography/", "science/"
    };
    private String subject[] = {
            "英语", "语文", "数学", "物理", "化学", "生物", "历史", "政治", "地理", "科学"
    };
    /**
     * Indexed by the zero-based gradePosition, 0 to 12; index 12 repeats the sixth-grade label.
     */
    private String grade[] = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "初一", "初二", "初三", "高一", "高二", "高三", "六年级"};
    private String books[] = {"上册", "下册", "全一册"};
    /**
     * booksPosition is assigned only here, so paths always end in "/2" and titles always use
     * "全一册"; the other two initial values are overwritten in initWidget.
     */
    private int subjectPosition = 1;
    private int gradePosition = 6;
    private int booksPosition = 2;
    /**
     * Message codes below 1000 are events: download_success and download_failure are the named
     * ones, and code 6 also hides the loading view.
     */
    public static final int download_success = 4;
    public static final int download_failure = 5;
    private final String[] CIDS = {"kid_yy", "kid_yw", "kid_sx"};

    public Handler TlDownLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                // Codes of 1000 and above carry a progress value offset by 1000, so a message of
                // 1045 sets the bar to 45, but only while the view is visible.
                if (msg.what >= 1000) {
                    if (dir_download_view.getVisibility() == View.VISIBLE) {
                        dir_download_view.setProgress(msg.what - 1000);
                    }
                } else {
                    switch (msg.what) {
                        case download_success:
                            hideLoading();
                            initData();
                            break;
                        // A failure is reported as no papers for this grade, and the screen closes
                        // instead of staying empty.
                        case download_failure:
                            ToastUtils.showShort(PrinterActivity.this, "该年级暂无真题试卷");
                            finish();

                            break;
                        case 6:
                            hideLoading();
                            break;

                    }
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        boolean isPad = CustomUtils.isPad(this);
        if (isPad)
            return R.layout.activity_printer_pad;
        else
            return R.layout.activity_printer;
    }

    @Override
    protected void initWidget() {
        // The grade is stored one-based with 7 as the default, so the decrement turns the default
        // into index 6 (初一).
        subjectPosition = getIntent().getIntExtra("xueke", 0);
        gradePosition = SharePreferenceUtils.getInt(this, "nianji", 7);
        gradePosition = gradePosition - 1;
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setTextColor(Color.parseColor("#323232"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextSize(19f);
        findViewById(R.id.iv_back).setOnClickListener(this);
        initDownLoadMode();
        isvip = Constants.IsVip;
        // In the "1" mode every nonzero subject shares "zx_vod"; otherwise CIDS has only three
        // entries, so subjectPosition must be 0 to 2 on this path.
        if (TextUtils.equals("1", Constants.XX_ZX)) {
            if (subjectPosition != 0) cid = "zx_vod";
            else cid = "mid_yy";
        } else {
            cid = CIDS[subjectPosition];
        }
        checkVipUtils = new CheckVipUtils(this, cid);
        // The result is stored globally, but the list reloads only when it differs from the local
        // flag, so a repeated check with the same answer does not rebuild it.
        checkVipUtils.setCallBack(isvip1 -> {
            Constants.IsVip = isvip1;
            if (isvip != Constants.IsVip) {
                isvip = isvip1;
                initData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no user id there is nothing to check, so VIP is cleared both globally and locally
        // without calling the checker.
        if (!ProjectInfo.getUserId().equals(""))
            checkVipUtils.checkVip();
        else {
            Constants.IsVip = false;
            isvip = false;
        }
    }

    @Override
    protected void initData() {
        DataManager dataManager = new DataManager();
        // For example, subject 2 and grade index 6 give "math/6/2".
        String path = savaPath[subjectPosition] + gradePosition + "/" + booksPosition;
        String result = dataManager.getDir(1, path, TlDownLoadHandler);
        // An empty result leaves the list as it is; a later download_success message reruns this
        // method.
        if (!TextUtils.isEmpty(result)) {
            CatalogDataBean catalogDataBean = JSONObject.parseObject(result, CatalogDataBean.class);
            tvTitle.setText(catalogDataBean.getData().getCname());
            List<CatalogDataBean.DataBean.UdataBean> udata = catalogDataBean.getData().getUdata();
            List<PrinterBean> list = new ArrayList<>();
            for (int i = 0; i < udata.size(); i++) {
                // Each group becomes a type-1 header row with its title, followed by one type-2
                // row per unit carrying the exam tag, the catalog path and the unit's getU value.
                list.add(new PrinterBean(udata.get(i).getT(), 1, "", "", "0"));
                for (int j = 0; j < udata.get(i).getUs().size(); j++) {
                    // Grade indices below 9 (first grade to 初三) and index 12 are tagged 中考;
                    // indices 9 to 11 (高一 to 高三) get 高考.
                    if (gradePosition < 9 || gradePosition == 12) {
                        list.add(new PrinterBean(udata.get(i).getUs().get(j).getTch(), 2, "中考", savaPath[subjectPosition] + gradePosition + "/" + booksPosition, udata.get(i).getUs().get(j).getU()));
                    } else {
                        list.add(new PrinterBean(udata.get(i).getUs().get(j).getTch(), 2, "高考", savaPath[subjectPosition] + gradePosition + "/" + booksPosition, udata.get(i).getUs().get(j).getU()));
                    }
                }
            }
            // Replaces the catalog name set above with a composed title, e.g. "数学·初一全一册".
            tvTitle.setText(subject[subjectPosition] + "·" + grade[gradePosition] + books[booksPosition]);
            // A new adapter is built on every call, so a reload after a VIP change replaces the
            // whole list.
            adapter = new PrinterAdapter(this);
            recyclerView.setAdapter(adapter);
            adapter.setData(list);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    protected void initDownLoadMode() {
        dir_download_view = (DownLoadingView) findViewById(R.id.download_view);
        // The view's own callback only hides it.
        dir_download_view.setCallBack(() -> dir_download_view.setVisibility(View.GONE));
        dir_download_view.setProgress(0);
    }


    protected void hideLoading() {
        dir_download_view.setVisibility(View.GONE);
    }

    /**
     * Holds the visible payment menu; null means none is shown, and dismissPay resets it when the
     * menu closes by itself.
     */
    PayBoxMenuManager payBoxMenu;

    public void showVipBox() {
        // The paper id passed to the menu depends on the subject and the XX_ZX mode.
        String juanID = CustomUtils.getFu(this, subjectPosition, Constants.XX_ZX, "0");
        UMUtils.postUMEventTime(this, 0, "tan_chu_fu_fei_chuang_kou", UMUtils.getMap(new String[]{"describe"}, new String[]{"视频目录页-付费窗口"}), 0);
        payBoxMenu = PayBoxMenuManager.makeMenu(getWindow().getDecorView().findViewById(R.id.printerLayout), "", juanID, Constants.PAY_VERSION).show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> hashMap, ArrayList<String> arrayList, int i) {

            }

            @Override
            public void tipAlert() {

            }

            @Override
            public void restore() {

            }

            @Override
            public void dismissPay() {
                payBoxMenu = null;
            }
        });
    }

    /**
     * The reference is cleared after dismissing, so a second result code does not dismiss the same
     * menu again.
     */
    private void setPayBoxMenuDismiss() {
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14, 15 and 16 are handled identically: the "isweek" flag is reset to "0",
        // VIP is rechecked and any payment menu is closed.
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
            // Code 17 does the same, but only when the returned HuifuST extra is 1; a null intent
            // throws inside the try and is ignored.
            try {
                int huaIFu = data.getIntExtra("HuifuST", -1);
                if (huaIFu == 1) {
                    SharePreferenceUtils.setString(this, "isweek", "0");
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {
            }
        } else if (requestCode == 18) {
            // Code 18 only closes the payment menu, and only for result code 41.
            if (resultCode == 41) {
                setPayBoxMenuDismiss();
            }
        }
    }
}
