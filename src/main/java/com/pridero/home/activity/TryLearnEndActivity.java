/*
 * Shows up to three purchasable items with price and validity text and starts PayActivity for the
 * one the user picks. initView wires the views, reads the optional /tao.tag file into fu and
 * starts an OssDownLoadAsyncTask that is given the activity's handler. When that handler gets
 * message 4 it reads the pay data file from SD storage and passes it to analysis, which builds a
 * PayBean. PushJiage then fills the three rows and the shared payxmlBeans list, which the continue
 * button indexes by the selected position. onActivityResult closes the screen with RESULT_OK after
 * certain payment results.
 */
package com.pridero.home.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridero.home.R;
import com.pridero.library2019.MyApplication;
import com.pridero.library2019.activity.PayActivity;
import com.pridero.library2019.base.BasePayActivity;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.oss.OssDownLoadAsyncTask;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.DateUtils;
import com.pridero.library2019.utils.DialogUtil;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;
import com.pridero.library2019.utils.PackageUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/trylearnend/activity")
public class TryLearnEndActivity extends BasePayActivity {


    private TextView tvBack, tvCname, tvCItem, tvCJia, tvCTime, tvFuItem, tvFuJia, tvFuTime, tvAllItem, tvAllJia, tvAllTime, tvContinue;
    private GridView gvFuList;
    private ConstraintLayout clFu;
    /**
     * Value of the launching intent's "cid" extra; PushJiage puts it in place of "dan" in a pay
     * key, and itemClick forwards it to PayActivity.
     */
    private String cid;
    /**
     * Contents of /tao.tag when that file is found on the SD card list, otherwise null; it names
     * the per-tag array in the pay config and is put in place of "fu" in a pay key.
     */
    private String fu;
    /**
     * Selected row: 0 is the cid row, 1 the fu row (clFu), 2 the third row; it is also the index
     * into payxmlBeans used by the continue button.
     */
    private int position = 0;
    /**
     * Items PushJiage matched, in row order: cid item, fu item, third item, each added only when
     * its id was found. It stays null until PushJiage runs, so continue does nothing before the
     * data arrives.
     */
    private List<PayBean.PayxmlBean> payxmlBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_try_learn_end);
        StatusBarUtil.setTransparentBar(this, 0, 0);

        initView();

    }

    private void initView() {
        tvCname = (TextView) findViewById(R.id.tv_trylearnend_cname);
        tvCItem = (TextView) findViewById(R.id.tv_trylearnend_item_c);
        tvCJia = (TextView) findViewById(R.id.tv_item_c_jiage);
        tvCTime = (TextView) findViewById(R.id.tv_item_c_time);

        clFu = (ConstraintLayout) findViewById(R.id.cl_trylearnend_item_fu);
        tvFuItem = (TextView) findViewById(R.id.tv_trylearnend_item_fu);
        gvFuList = (GridView) findViewById(R.id.gv_item_fu_list);
        tvFuJia = (TextView) findViewById(R.id.tv_item_fu_jiage);
        tvFuTime = (TextView) findViewById(R.id.tv_item_fu_time);

        tvAllItem = (TextView) findViewById(R.id.tv_trylearnend_item_all);
        tvAllJia = (TextView) findViewById(R.id.tv_item_all_jiage);
        tvAllTime = (TextView) findViewById(R.id.tv_item_all_time);

        tvBack = (TextView) findViewById(R.id.tv_trylearnend_back);
        tvContinue = (TextView) findViewById(R.id.tv_trylearnend_continue);

        Drawable drawable = BitMapUtils.getDrawable(this, R.mipmap.trylearn_fh);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here (15x16 dp) or
        // the icon would not be drawn at a usable size.
        drawable.setBounds(0, 0, UIUtils.dp2px(15), UIUtils.dp2px(16));
        tvBack.setCompoundDrawables(drawable, null, null, null);
        tvBack.setCompoundDrawablePadding(UIUtils.dp2px(5));
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(0);
            }
        });

        clFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(1);
            }
        });

        tvAllItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(2);
            }
        });

        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != payxmlBeans) {
                    // A row whose item was not matched leaves the list shorter, so this check
                    // keeps the index in range; for example, with only two items found, selecting
                    // the third row makes continue do nothing.
                    if (position < payxmlBeans.size()) {
                        itemClick(payxmlBeans.get(position));
                    }
                }
            }
        });

        cid = getIntent().getStringExtra("cid");
        // fu stays null when the tag file is absent, and PushJiage then hides the fu row.
        if (!FileUtils.checkFilePath("/tao.tag", SdCardInfo.getInstance().getSdCardsList()).equals("")) {
            fu = FileUtils.readDataFileFromFile("/tao.tag");
        }

        //下载支付数据
        new OssDownLoadAsyncTask(MyApplication.mContext, "", SdCardInfo.getInstance().getSdCardsList(), 2, ""
                , 0, "", handler, PackageUtils.getVersionName(MyApplication.mContext)).execute("");
    }

    /**
     * Sends the chosen item to PayActivity under request code 14, which onActivityResult checks.
     * jia is parsed to int here, so a non-numeric price throws NumberFormatException.
     */
    private void itemClick(PayBean.PayxmlBean payxmlBean) {
        String name = payxmlBean.getName();
        int jiage = Integer.parseInt(payxmlBean.getJia());
        String id = payxmlBean.getId();
        String time = payxmlBean.getAt();
        String info = payxmlBean.getInfo();
        String userid = ProjectInfo.getUserId();

        Intent intent = new Intent();
        intent.putExtra("pname", name);
        intent.putExtra("pjiage", jiage);
        intent.putExtra("pkey", id);
        intent.putExtra("active_time", time);
        intent.putExtra("p_userid", userid);
        intent.putExtra("cid", cid);
        intent.putExtra("pinfo", info);
        intent.setClass(TryLearnEndActivity.this, PayActivity.class);
        startActivityForResult(intent, 14);
    }

    private void setSelect(int i) {
        position = i;
        // Row 1 marks only its container clFu, while rows 0 and 2 mark both their item and time
        // views.
        tvCItem.setSelected(position == 0);
        tvCTime.setSelected(position == 0);

        clFu.setSelected(position == 1);

        tvAllItem.setSelected(position == 2);
        tvAllTime.setSelected(position == 2);
    }

    /**
     * 2nd 收到data处理
     */
    private void analysis(String s) {
        // Expected JSON: a payxml array of items with id, name, jia, info and at, plus a paymsg
        // object holding, under Constants.PAY_VERSION, either an object per channel or the arrays
        // directly. Missing fields read as empty strings through optString.
        PayBean payBean = new PayBean();

        // This local list shadows the field of the same name; the field is only filled in
        // PushJiage.
        List<PayBean.PayxmlBean> payxmlBeans = new ArrayList<>();

        PayBean.PaymsgBean paymsgBean = new PayBean.PaymsgBean();
        PayBean.PaymsgBean.VersionCodeBean versionCodeBean = new PayBean.PaymsgBean.VersionCodeBean();
        List<PayBean.PaymsgBean.VersionCodeBean.NormalBean> normalBeans = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONArray payxmlArray = jsonObject.optJSONArray("payxml");
            for (int i = 0; i < payxmlArray.length(); i++) {
                JSONObject jsonObject1 = payxmlArray.optJSONObject(i);
                String id = jsonObject1.optString("id");
                String name = jsonObject1.optString("name");
                String jia = jsonObject1.optString("jia");
                String info = jsonObject1.optString("info");
                String at = jsonObject1.optString("at");

                PayBean.PayxmlBean payxmlBean = new PayBean.PayxmlBean();
                payxmlBean.setId(id);
                payxmlBean.setName(name);
                payxmlBean.setJia(jia);
                payxmlBean.setInfo(info);
                payxmlBean.setAt(at);

                payxmlBeans.add(payxmlBean);
            }

            payBean.setPayxml(payxmlBeans);

            JSONObject paymsgObject = jsonObject.optJSONObject("paymsg");
            JSONObject versionObject = paymsgObject.optJSONObject(Constants.PAY_VERSION);
            //这个渠道
            JSONObject channelObject = versionObject.optJSONObject(PackageUtils.getChannel());
            //这个渠道的复
            JSONArray fuArray;
            // Lookup order: the array named by fu inside this build's channel object when that
            // object exists, otherwise inside the version object itself.
            if (null == channelObject) {
                fuArray = versionObject.optJSONArray(fu);
            } else {
                fuArray = channelObject.optJSONArray(fu);
            }

            // With no array for fu, the "normal" array from the same object is used; both branches
            // build the same list of pay/but pairs, so PushJiage cannot tell which one was taken.
            if (null == fuArray) {
                JSONArray normalArray;
                if (null == channelObject) {
                    normalArray = versionObject.optJSONArray("normal");
                } else {
                    normalArray = channelObject.optJSONArray("normal");
                }
                for (int i = 0; i < normalArray.length(); i++) {
                    JSONObject jsonObject1 = normalArray.optJSONObject(i);
                    String pay = jsonObject1.optString("pay");
                    String but = jsonObject1.optString("but");

                    PayBean.PaymsgBean.VersionCodeBean.NormalBean normalBean = new PayBean.PaymsgBean.VersionCodeBean.NormalBean();
                    normalBean.setPay(pay);
                    normalBean.setBut(but);

                    normalBeans.add(normalBean);
                }

                versionCodeBean.setNormal(normalBeans);
                paymsgBean.setVersionCodeBean(versionCodeBean);
            } else {
                for (int i = 0; i < fuArray.length(); i++) {
                    JSONObject jsonObject1 = fuArray.optJSONObject(i);
                    String pay = jsonObject1.optString("pay");
                    String but = jsonObject1.optString("but");

                    PayBean.PaymsgBean.VersionCodeBean.NormalBean normalBean = new PayBean.PaymsgBean.VersionCodeBean.NormalBean();
                    normalBean.setPay(pay);
                    normalBean.setBut(but);

                    normalBeans.add(normalBean);
                }

                versionCodeBean.setNormal(normalBeans);
                paymsgBean.setVersionCodeBean(versionCodeBean);
            }

            payBean.setPaymsg(paymsgBean);


        } catch (JSONException e) {
            // Returning here means PushJiage never receives a partly built bean; only
            // JSONException is caught.
            e.printStackTrace();
            return;
        }

        LogUtils.e(payBean.toString());

        PushJiage(payBean);
    }

    /**
     * 3rd 更新价格
     */
    private void PushJiage(PayBean payBean) {
        // The pay list is read by index: entry 0 holds the key containing "fu", entry 1 the key
        // containing "dan", entry 2 the id of the third item.
        List<PayBean.PaymsgBean.VersionCodeBean.NormalBean> normal = payBean.getPaymsg().getVersionCodeBean().getNormal();
        List<PayBean.PayxmlBean> payxml = payBean.getPayxml();

        payxmlBeans = new ArrayList<>();

        // More than two pay entries are required; otherwise every row keeps its layout text and
        // payxmlBeans stays empty.
        if (normal.size() > 2) {
            if (normal.get(1).getPay().contains("dan")) {
                // Example: a pay value "vip.dan" with cid "12" becomes "vip.12", which is then
                // matched against the payxml ids.
                String dan = normal.get(1).getPay().replace("dan", cid);
                for (int i = 0; i < payxml.size(); i++) {
                    if (dan.equals(payxml.get(i).getId())) {
                        tvCname.setText("《" + payxml.get(i).getName() + "》");
                        tvCJia.setText(payxml.get(i).getJia());
                        int time = Integer.parseInt(payxml.get(i).getAt());
                        tvCTime.setText(DateUtils.plusDay(time) + "前有效");

                        // The cid row is selected only when its item is found, matching the
                        // default position 0.
                        setSelect(0);

                        payxmlBeans.add(payxml.get(i));
                        break;
                    }
                }
            }

            // The fu row is filled only when a tag was read and entry 0 contains "fu"; every other
            // case hides clFu.
            if (!TextUtils.isEmpty(fu)) {
                if (normal.get(0).getPay().contains("fu")) {
                    // Example: a pay value "fu" with fu "3" becomes the id "3".
                    String fuPricount = normal.get(0).getPay().replace("fu", fu);
                    try {
                        // The taocids asset is a JSON object mapping that id to a dot-separated
                        // list of ids whose names fill the grid.
                        JSONObject jsonObject = new JSONObject(FileUtils.readFromAssert("taocids"));
                        String fuCids = jsonObject.optString(fuPricount);

                        for (int i = 0; i < payxml.size(); i++) {
                            if (fuPricount.equals(payxml.get(i).getId())) {
                                tvFuItem.setText(payxml.get(i).getName());
                                tvFuJia.setText(payxml.get(i).getJia());
                                int time = Integer.parseInt(payxml.get(i).getAt());
                                tvFuTime.setText(DateUtils.plusDay(time) + "前有效");

                                payxmlBeans.add(payxml.get(i));

                                List<String> strings = new ArrayList<>();
                                // Example: "a.b" splits into "a" and "b"; each is looked up in
                                // payxml, and an id with no match adds no name.
                                String[] cids = fuCids.split("\\.");
                                for (String cid : cids) {
                                    for (int j = 0; j < payxml.size(); j++) {
                                        if (payxml.get(j).getId().equals(cid)) {
                                            strings.add(payxml.get(j).getName());
                                            break;
                                        }
                                    }
                                }

                                ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.item_trylearnend_fulist, strings);
                                gvFuList.setAdapter(adapter);
                                gvFuList.setNumColumns(strings.size());
                                int width = UIUtils.dp2px(this, 55);
                                int space = UIUtils.dp2px(this, 10);
                                // Width is columns plus gaps plus 19 dp on each side; for two
                                // names that is 55*2 + 10*1 + 19*2 = 158 dp, converted to pixels.
                                int allWidth = width * strings.size() + space * (strings.size() - 1) + UIUtils.dp2px(19) * 2;
                                gvFuList.getLayoutParams().width = allWidth;
                                gvFuList.setColumnWidth(width);
                                gvFuList.setHorizontalSpacing(space);
                                // Tapping a name in the grid selects the fu row, just as tapping
                                // clFu does.
                                gvFuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        setSelect(1);
                                    }
                                });
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Asset read, JSON and parseInt failures all land here; the fu row then
                        // keeps its layout text and nothing is added to payxmlBeans for it.
                        e.printStackTrace();
                    }
                } else {
                    clFu.setVisibility(View.GONE);
                }
            } else {
                clFu.setVisibility(View.GONE);
            }

            // The third item's id is compared directly, with no substitution.
            String allpricount = normal.get(2).getPay();
            for (int i = 0; i < payxml.size(); i++) {
                if (allpricount.equals(payxml.get(i).getId())) {
                    tvAllJia.setText(payxml.get(i).getJia());
                    int time = Integer.parseInt(payxml.get(i).getAt());
                    tvAllTime.setText(DateUtils.plusDay(time) + "前有效");

                    payxmlBeans.add(payxml.get(i));

                    break;
                }
            }
        }

        UIUtils.handleMSG(handler, 19);
    }


    /**
     * 1st 下载完支付数据
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Skips the message if the handling thread has been interrupted.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            switch (msg.what) {
                case 4:
                    // The pay file is looked up across the SD card list, and it is read and parsed
                    // only when a path comes back.
                    String s = FileUtils.checkFilePath("/" + Constants.PAY_XML, SdCardInfo.getInstance().getSdCardsList());
                    if (null != s) {
                        String payString = FileUtils.getStrFromFile(SdCardInfo.getInstance().getSdCardsList(), "/" + Constants.PAY_XML);
                        analysis(payString);
                    }
                    break;
            }
        }
    };

    /**
     * 购买成功
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14 to 17 are handled here; itemClick in this class starts only 14.
        if (requestCode == 14) {
            if (resultCode == 41) {
                // Success needs result code 41 and a payStatus extra of 12; a missing extra reads
                // as -1 and is ignored.
                if (data.getIntExtra("payStatus", -1) == 12) {
                    String userid = ProjectInfo.getUserId();
                    // No dialog is shown without a user id, so the screen stays open.
                    if (!TextUtils.isEmpty(userid)) {
                        // Closing the dialog stores "0" under "isweek", returns RESULT_OK to the
                        // caller and finishes.
                        DialogUtil.dialogPaySuccessful(this, R.drawable.tc_zfcg, "支付成功", "正在处理会员信息...", "（5）"
                                , true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SharePreferenceUtils.setString(TryLearnEndActivity.this, "isweek", "0");
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                    }
                }
            }
        } else if (requestCode == 16) {
            // Requests 16 and 15 finish with RESULT_OK whatever the result code or data.
            SharePreferenceUtils.setString(this, "isweek", "0");
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 15) {
            SharePreferenceUtils.setString(this, "isweek", "0");
            setResult(RESULT_OK);
            finish();
        } else {
            // The try catches any exception here, including a null data intent, and leaves the
            // screen open.
            try {
                if (requestCode == 17) {
                    // Only an "HuifuST" extra of 1 closes the screen; any other value or a missing
                    // extra does nothing.
                    if (data.getIntExtra("HuifuST", -1) == 1) {
                        SharePreferenceUtils.setString(this, "isweek", "0");
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            } catch (Exception e) {

            }
        }
    }


}
