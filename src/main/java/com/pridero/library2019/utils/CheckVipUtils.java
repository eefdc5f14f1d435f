/*
 * Decides whether the current user has VIP access to this instance's course id and reports the
 * answer through CallBack.checkComplete. checkVip needs a network and a user id, then reuses this
 * week's cached server response or posts the user id to the payment server. checkVips removes one
 * inserted character from the response's data field and Base64-decodes the rest into a VipBean.
 * getNewVip writes the valid old-style course ids to a file and asks LocalCheckCid for the
 * verdict. The public countCheckVip counter then selects a follow-up dialog or toast.
 */
package com.pridero.library2019.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Base64;

import com.example.library2019.R;
import com.pridero.library2019.AppSigning;
import com.pridero.library2019.LocalCheckCid;
import com.pridero.library2019.bean.CommentBean;
import com.pridero.library2019.bean.CostomerServiceBean;
import com.pridero.library2019.bean.VipBean;
import com.pridero.library2019.tools.OssDownloadTool;
import com.pridero.library2019.tools.ProjectInfo;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CheckVipUtils {
    private Context context;
    private String cid;
    private CallBack callBack;
    /**
     * Holds the verdict from the last getNewVip call; unlockFailure reads it to choose between the
     * follow-up dialog and the success toast.
     */
    private boolean ifReg = false;
    /**
     * May fire more than once per instance, for example again after a dialog button runs checkVip.
     */
    public interface CallBack {
         void checkComplete(boolean isVip);
    }

    public CheckVipUtils(Context context, String cid){
        this.context = context;
        this.cid = cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * With no callback, verdicts are dropped, and an offline checkVip returns silently because
     * bangAlert is only shown when a callback is set.
     */
    public void removeCallBack(){
        this.callBack = null;
    }

    //获取vip数据来判断是否有购买课程
    public void checkVip(){
        if(!OssDownloadTool.isNetworkAvailable()){
            if(callBack != null){
                bangAlert();
            }
            return;
        }
        String userid = ProjectInfo.getUserId();
        if (TextUtils.isEmpty(userid)) {
            checkComplete(false);
            return;
        }
        //本周已缓存的数据直接使用，否则重新请求
        int week = DateUtils.changeweek();
        // isweek stores the DateUtils.changeweek value from the last successful parse, and vipdata
        // stores that parse's raw response. A match re-parses the stored response instead of
        // fetching it again.
        String isWeek = SharePreferenceUtils.getString(context,"isweek","");
        String str = SharePreferenceUtils.getString(context,"vipdata","");
        if (TextUtils.equals(isWeek,""+week)){
            if(!TextUtils.isEmpty(str)){
                checkVips(str);
            }else{
                // A matching week with nothing cached counts as not VIP, and no request is sent.
                checkComplete(false);
            }
        }else{
            RequestParams params = new RequestParams("http://api.coursepay.example/Pay_ret/payend_file");
            params.addBodyParameter("uid", userid);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(final String result) {
                    checkVips(result);
                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    checkComplete(false);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    checkComplete(false);
                }

                @Override
                public void onFinished() {

                }
            });
        }


    }


    /**
     * Reports false when the bean is null, its status is not 200, data is empty, or the last
     * character of intime is empty. That digit is the index of a padding character inside data.
     * For example, an intime ending in 3 and data "abcXdef" give "abcdef" before decoding.
     * Preferences are written only after decoding, and the raw response is what gets cached, so
     * the cached path decodes the same way.
     */
    private void checkVips(String result){
        CommentBean bean = GsonUtils.parseJsonToBean(result, CommentBean.class);
        if (bean != null){
            if(bean.getStatus()==200) {
                String data = bean.getData();
                if (!TextUtils.isEmpty(data)) {
                    String intime = bean.getIntime();
                    String rnddata = intime.substring(intime.length() - 1);
                    if (!TextUtils.isEmpty(rnddata)){
                    int location = Integer.parseInt(rnddata);
                    String newData = data.substring(0, location) + data.substring(location + 1, data.length());
                    byte[] decode = Base64.decode(newData, 0);
                    VipBean vipBean = GsonUtils.parseJsonToBean(new String(decode), VipBean.class);
                    int week = DateUtils.changeweek();
                    SharePreferenceUtils.setString(context,"isweek",""+week);
                    SharePreferenceUtils.setString(context,"vipdata",result);
                    SharePreferenceUtils.setString(context,"isOldVip",""+vipBean.getIs_oldvip());
                    getNewVip(vipBean);
                }else{
                    checkComplete(false);
                }
                }else{
                    checkComplete(false);
                }
            }else{
                checkComplete(false);
            }
        }else{
            checkComplete(false);
        }

    }

    /**
     * The callback fires before ifReg is updated and unlockFailure runs. The verdict comes only
     * from comparing this instance's cid with the cids list; pdata only feeds the file and the
     * flag.
     */
    private void getNewVip(VipBean vipBean) {
        //老的
        List<VipBean.PdataBean> pdata = vipBean.getPdata();
        StringBuilder oldVipCid = new StringBuilder();
        if (pdata != null&&pdata.size() > 0 ) {
            // isvipdata is set only when pdata is non-empty and the user id is neither of the two
            // listed ids; it is never cleared here.
            if (!"1657696".equals(ProjectInfo.getUserId()) && !"1657697".equals(ProjectInfo.getUserId())){
                SharePreferenceUtils.setBoolean(context,"isvipdata",true);
            }
            for (int i = 0; i < pdata.size(); i++) {
                VipBean.PdataBean pdataBean = pdata.get(i);
                String cid = pdataBean.getCid();
                int validFlag = pdataBean.getIs_valid();
                if (validFlag ==1) {
                    oldVipCid.append(".").append(cid);
                }
            }
            // The closing dot leaves every cid between two dots; valid ids 12 and 34 give
            // ".12.34.", and no valid entry gives ".".
            oldVipCid.append(".");
            FileUtils.writeStringFilePath(oldVipCid.toString(),"/tmp.f");
        }
        //新的
        List<String> cids = vipBean.getCids();
        boolean b = LocalCheckCid.isVip(cid, cids);
        checkComplete(b);
        ifReg = b;
        unlockFailure();
        if(!PackageUtils.isAdultEnglish()) {
            SqIdUtils.setSqId(context);
        }
    }

    private void checkComplete(boolean isVip){
        if(callBack != null){
            callBack.checkComplete(isVip);
        }
    }

    //连续两次获取数据，没有获取到数据
    public int countCheckVip;

    /**
     * If the user has no VIP, count 1 shows a dialog whose button forces a fresh server check.
     * Count 2 fetches customer-service messages and shows them, and shows nothing if the reply is
     * empty or unparsable. If the user has VIP, either count shows the unlock toast.
     */
    private void unlockFailure() {
        if (countCheckVip ==1){
            if (!ifReg) {
                DialogUtil.dialogPaySuccessful(context, R.drawable.tc_zfcg, "支付成功", "正在处理会员信息...", "（5）", true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Overwriting isweek makes the next checkVip skip the cache and
                                // query the server. The count is raised before that reply arrives,
                                // so the reply is handled at count 2.
                                SharePreferenceUtils.setString(context,"isweek","0");
                                checkVip();
                                countCheckVip++;
                            }
                        });
            }else{
                ToastUtils.showShort(context,"已成功解锁会员课程");
            }
        }else if (countCheckVip == 2){
            if (!ifReg) {
                RequestParams params1 = new RequestParams("http://api.coursepay.example/Pay_ret/appkefu");
                AppSigning.addHeaderParams(params1, SharePreferenceUtils.getString(context,"timestp",""));
                x.http().post(params1, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        CostomerServiceBean customerService = GsonUtils.parseJsonToBean(result, CostomerServiceBean.class);
                        if (customerService == null){
                            return;
                        }
                        List<CostomerServiceBean.KfdataBean> kfdata = customerService.getKfdata();
                        if (kfdata == null || kfdata.size() == 0){
                            return;
                        }
                        int size = kfdata.size();
                        String msg = "";
                        for (int i = 0; i < size; i++) {
                            String s = kfdata.get(i).getMsg();
                            if (i == size - 1) {
                                msg = msg + s;
                            } else {
                                msg = msg + s + "\n";
                            }
                        }
                        DialogUtil.dialogPaySuccessful(context, R.drawable.tc_zfgz,
                                "遇到故障", msg, "关闭",false,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }else{
                ToastUtils.showShort(context,"已成功解锁会员课程");
            }
        }
    }

    /**
     * The dialog cannot be cancelled by the user. Retry runs checkVip again, which shows this
     * dialog again while still offline; cancel reports not VIP.
     */
    private void bangAlert() {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("网络提示");
        alertDialog.setMessage("获取vip失败，请检查网络是否连接");
        alertDialog.setButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkVip();
            }
        });
        alertDialog.setButton2("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                checkComplete(false);
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * The instance is not returned, so its countCheckVip stays 0 and unlockFailure never acts for
     * it.
     */
    public static void onCheckVip(Context context, String cid, CallBack callBack) {
        CheckVipUtils checkUtils = new CheckVipUtils(context, cid);
        checkUtils.setCallBack(callBack);
        checkUtils.checkVip();
    }
}
