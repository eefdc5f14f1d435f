/*
 * Decides whether a chapter item (childBean) may be played and then opens it. isCheckVip lets the
 * item through if the user is VIP or if it is a free first item; otherwise it can show the pay
 * menu. getViedo loads the video list first from a cached JSON file and, failing that, from the
 * network. requestSuccess writes the network reply to that same cache path. getViedoData then
 * either starts a player activity and finishes the current one, or hands the video to the
 * listener. After a payment flow, onActivityResult re-queries VIP status. The checker's callback
 * then updates Constant.IsVip and reloads the stored childBean.
 */
package com.example.xxviedo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.xxviedo.activity.FreeVideoPlayerActivity;
import com.example.xxviedo.activity.VideoPlayerActivity;
import com.example.xxviedo.bean.BeanVideoMsg;
import com.example.xxviedo.bean.MuLuBean;
import com.example.xxviedo.bean.MuLuBooksBean;
import com.example.yyfunction.bean.Grade;
import com.pridero.library2019.bean.PayBean;
import com.pridero.library2019.tools.PayBoxMenuManager;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CheckVipUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.ToastUtils;
import com.pridero.library2019.utils.UMUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 跳转视频工具
 */
public class VideoVipJumpUtils implements NetWorkUtil.HttpDataCallBack {

    private Context mContext;
    private int xueke = 0;
    private boolean isFreePage = false;
    private boolean isPad = false;
    /**
     * Null until isCheckVip runs. getViedoData, requestSuccess and the VIP callback all read it,
     * so isCheckVip must come first.
     */
    private MuLuBean.NavdataBean.ChildBean childBean;
    /**
     * Each pass through getViedoData that reaches the play step appends the item's covers here.
     * The whole list is then sent to the player.
     */
    private ArrayList<String> videoImg = new ArrayList<>();
    private ChangeVideoListener listener;
    private CheckVipUtils checkVipUtils;
    private String bid;
    /**
     * Non-null only while a menu from showPayMenu is open; dismissPay and setPayBoxMenuDismiss
     * clear it.
     */
    protected PayBoxMenuManager payBoxMenu;
    private View view;
    private String mid;
    private String is_dc;
    private String ename;
    private boolean hasFuctionView;

    ArrayList<Grade> gradeArrayList = new ArrayList<>();

    public interface ChangeVideoListener {
        void onChange(MuLuBean.NavdataBean.ChildBean childBean, String vid, String vkName, String teacherId);
    }

    public VideoVipJumpUtils(Context mContext, View view, int xueke, String bid, boolean isPad, String is_dc, String mid, String ename,boolean hasFuctionView,boolean isFreePage) {
        this.mContext = mContext;
        this.view = view;
        this.bid = bid;
        this.xueke = xueke;
        this.isPad = isPad;
        this.is_dc = is_dc;
        this.mid = mid;
        this.ename =ename;
        this.hasFuctionView = hasFuctionView;
        this.isFreePage = isFreePage;
        // Each instance holds its own checker, and its callback refers to this instance's childBean.
        checkVipUtils = new CheckVipUtils(mContext, Constant.CIDS[xueke]);
        checkVipUtils.setCallBack(new CheckVipUtils.CallBack() {
            @Override
            public void checkComplete(boolean isVip) {
                // The video is reloaded only when the VIP state changes and isCheckVip has
                // already set childBean.
                if (Constant.IsVip != isVip) {
                    Constant.IsVip = isVip;
                    if (childBean != null) {
                        getViedo(childBean.getNid(), childBean.getcPosition());
                    }
                }
            }
        });
    }

    public void isCheckVip(MuLuBean.NavdataBean.ChildBean childBean, boolean showPay) {
        this.childBean = childBean;
        // Example: with is_free "1" and cPosition 0, the item plays without VIP. With is_free "1"
        // and cPosition 2, or with is_free "0", it needs Constant.IsVip.
        if (Constant.IsVip || (isFree(childBean.getIs_free()) && isFirst(childBean.getcPosition()))) {
            getViedo(childBean.getNid(), childBean.getcPosition());
        } else {
            // When showPay is false, a locked item is ignored silently.
            if (showPay) {
                showPayMenu();
            }
        }
    }


    private boolean isFree(String isFree) {
        return "1".equals(isFree);
    }

    private boolean isFirst(int position) {
        return position == 0;
    }

    /**
     * The cache is looked up on the available SD cards through FileUtils.checkFilePath; an empty
     * result is treated as not found.
     */
    private void getViedo(String nid, int childPosition) {
        Log.d("test", "进入---" + nid + "   " + childPosition);
        // Example: if Constant.XX_ZX is "0" and xueke is 2, the path is
        // /viedo/scs/2/<bid>/<nid>.t. For xueke 1, bid b, nid n and a stored url preference u, it
        // becomes /viedo/scs/1/b/u/n.t.
        String fileLocal = FileUtils.checkFilePath("/" + ((Constant.XX_ZX.equals("0") && xueke == 2)?("viedo/scs/" + xueke + "/" + bid + "/" + nid + ".t"):("viedo/scs/" + xueke + "/" + bid + "/" + SharePreferenceUtils.getString(mContext,"url","") + "/" + nid + ".t")), SdCardInfo.getInstance().getSdCardsList());
        if (TextUtils.isEmpty(fileLocal)) {
            // 如果文件不存在请求接口
            requestViedo(nid, childPosition);
        } else {
            // 如果文件存在解析数据
            String FileContent = FileUtils.getStringByPath(fileLocal);
            // A cached file that exists but reads as empty stops here, with no network fallback.
            if (!TextUtils.isEmpty(FileContent)) {
                getViedoData(GsonUtils.parseJsonToBean(FileContent, BeanVideoMsg.class), childPosition);
            }
        }
    }

    /**
     * 请求接口
     *
     * @param nid
     * @param childPosition
     */
    private void requestViedo(String nid, int childPosition) {
        // With no connection, only a toast is shown, and the video never loads.
        if (NetWorkUtil.noteIntent(mContext)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("nid", nid);
            param.put("stpid", "6");
            // Request code 2 and nid are handed back through requestSuccess, whose case 2 handles
            // this reply and rebuilds the cache path from nid.
            NetWorkUtil.getNetWorkData(mContext, 2, "http://video-api.example/web/getscs_tp", param, this, childPosition, nid);
        } else {
            ToastUtils.showShort(mContext, "无法连接到网络！");
        }
    }

    /**
     * Acts only on a status 200 payload; a null bean or any other status does nothing.
     */
    private void getViedoData(BeanVideoMsg fj, int childPosition) {
        if (fj == null) {
            return;
        }
        if (fj.getStatus() == 200) {
            // When the context is one of the two player activities, the method continues only if
            // that activity's isActivityPause flag is set.
            if (mContext instanceof FreeVideoPlayerActivity && !((FreeVideoPlayerActivity)mContext).isActivityPause) {
                return;
            }

            if (mContext instanceof VideoPlayerActivity && !((VideoPlayerActivity)mContext).isActivityPause) {
                return;
            }
            // childPosition indexes the returned list directly, so it must be smaller than the
            // list size.
            BeanVideoMsg.VideoMsg videoMsg = fj.getData().get(childPosition);
            String vid = videoMsg.getId();
            String vkName = videoMsg.getVkname();
            String teacherId = videoMsg.getTeacher_id();
            videoImg.addAll(childBean.getVideocover());
            // Free first items and VIP items take mirrored routes. A free item opens
            // FreeVideoPlayerActivity on a free page and goes to the listener elsewhere; a VIP
            // item goes to the listener on a free page and opens VideoPlayerActivity elsewhere.
            if (isFree(childBean.getIs_free()) && isFirst(childPosition)) {
                if (isFreePage) {
                    Intent intent = new Intent(mContext, FreeVideoPlayerActivity.class);
                    intent.putExtra("vid",  vid);
                    intent.putExtra("vkname",  vkName);
                    intent.putExtra("teacher_id",  teacherId);
                    intent.putExtra("unitName", childBean.getTitlename());
                    intent.putExtra("childName", childBean.getName());
                    intent.putExtra("unitPosition", childBean.getuPosition());
                    intent.putExtra("childPosition", childBean.getcPosition()); // 单元下的第几节
                    intent.putExtra("xueke", xueke);
                    intent.putExtra("bid", bid);
                    intent.putExtra("pid", childBean.getPid());
                    intent.putExtra("nid", childBean.getNid());
                    intent.putStringArrayListExtra("videoImg", videoImg);
                    intent.putExtra("gradeList", gradeArrayList);
                    intent.putExtra("hasFuctionView", hasFuctionView);
                    intent.putExtra("is_dc", is_dc);
                    intent.putExtra("showExpand", true);
                    intent.putExtra("mid", mid);
                    intent.putExtra("ename", ename);
                    intent.putExtra("isvideomulu",true);
                    // The current context is then cast to Activity and finished, so this path
                    // needs mContext to be an Activity.
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                } else {
                    // Without a listener, the video data is dropped and nothing visible happens.
                    if (listener != null) {
                        listener.onChange(childBean, vid, vkName, teacherId);
                    }
                }
            } else {
                // A non-VIP user on a non-free item reaches no branch and nothing is opened.
                if (Constant.IsVip) {
                    if (isFreePage) {
                        if (listener != null) {
                            listener.onChange(childBean, vid, vkName, teacherId);
                        }
                    } else {
                        Log.d("test", "付费----" );
                        // Carries the same extras as the free-page intent, so both players receive
                        // identical keys.
                        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                        intent.putExtra("vid", vid);
                        intent.putExtra("vkname", vkName);
                        intent.putExtra("teacher_id", teacherId);
                        intent.putExtra("unitName", childBean.getTitlename());
                        intent.putExtra("childName", childBean.getName());
                        intent.putExtra("unitPosition", childBean.getuPosition());
                        intent.putExtra("childPosition", childBean.getcPosition()); // 单元下的第几节
                        intent.putExtra("xueke", xueke);
                        intent.putExtra("bid", bid);
                        intent.putExtra("pid", childBean.getPid());
                        intent.putExtra("nid", childBean.getNid());
                        intent.putStringArrayListExtra("videoImg", videoImg);
                        intent.putExtra("gradeList", gradeArrayList);
                        intent.putExtra("hasFuctionView", hasFuctionView);
                        intent.putExtra("is_dc", is_dc);
                        intent.putExtra("showExpand", true);
                        intent.putExtra("mid", mid);
                        intent.putExtra("ename", ename);
                        intent.putExtra("isvideomulu",true);
                        mContext.startActivity(intent);
                        ((Activity) mContext).finish();
                    }
                }
            }
        }
    }

    @Override
    public void requestSuccess(int retCode, String result, String nid, int position) {
        switch (retCode) {
            case 2:
                BeanVideoMsg fj = GsonUtils.parseJsonToBean(result, BeanVideoMsg.class);
                if (fj != null && fj.getStatus() == 200) {
                    // The list index comes from the stored childBean's cPosition, not from the
                    // position argument.
                    getViedoData(fj, childBean.getcPosition());
                    //-----------------------------缓存JSON----
                    NetWorkUtil.saveDate(mContext);
                    // Written to the same relative path getViedo builds (without the leading
                    // slash), so the next call for this nid reads the file instead of the network.
                    FileUtils.writeStringFilePath(result, (Constant.XX_ZX.equals("0") && xueke == 2)?("viedo/scs/" + xueke + "/" + bid + "/" + nid + ".t"):("viedo/scs/" + xueke + "/" + bid + "/" + SharePreferenceUtils.getString(mContext,"url","") + "/" + nid + ".t"));
                }
                break;
        }
    }

    /**
     * 如果请求失败的处理
     *
     * @param retCode
     * @param errorMsg
     * @param dataMap
     */
    @Override
    public void fail(int retCode, String errorMsg, HashMap<String, String> dataMap) {
    }

    @Override
    public void requestHiSuccess(MuLuBooksBean muLuBooksBean) {
    }


    /**
     * Shows the pay menu anchored on the stored view and posts an event through UMUtils first. The
     * menu reference stays set until dismissPay or setPayBoxMenuDismiss clears it.
     */
    private void showPayMenu() {
        String payId = com.pridero.library2019.utils.CustomUtils.getFu(mContext, 2, null);
        HashMap<String, Object> map = UMUtils.getMap(new String[]{"describe"}, new String[]{"数学课程目录-付费窗口"});
        UMUtils.postUMEventTime(mContext, 0, "tan_chu_fu_fei_chuang_kou", map, 0);
        payBoxMenu = PayBoxMenuManager.makeMenu(view, "", payId, "1.0").show();
        payBoxMenu.setCallback(new PayBoxMenuManager.PayCallback() {
            @Override
            public void listItemClick(HashMap<String, PayBean.PayxmlBean> items, ArrayList<String> mList, int position) {
            }

            @Override
            public void tipAlert() {
            }

            @Override
            public void restore() {
            }

            @Override
            public void dismissPay() {
                // Clearing the field here stops setPayBoxMenuDismiss from dismissing a menu that
                // has already closed.
                payBoxMenu = null;
            }
        });
    }

    /**
     * Safe to call repeatedly: after the first dismissal the field is null and later calls do
     * nothing.
     */
    private void setPayBoxMenuDismiss() {
        Log.d("test", "进入-====" + payBoxMenu);
        if (payBoxMenu != null) {
            payBoxMenu.dismiss();
            payBoxMenu = null;
        }
    }

    /**
     * Request codes 14, 15 and 16 always reset the isweek preference to "0", start a VIP recheck
     * and close the pay menu. The recheck's callback reloads the stored childBean only if the VIP
     * state actually changed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 14) {
            SharePreferenceUtils.setString(mContext, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 16) {
            SharePreferenceUtils.setString(mContext, "isweek", "0");
            //---查询VIP
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 15) {
            SharePreferenceUtils.setString(mContext, "isweek", "0");
            checkVipUtils.checkVip();
            setPayBoxMenuDismiss();
        } else if (requestCode == 17) {
            // A null data intent throws inside getIntExtra, and the empty catch swallows it, so no
            // recheck happens.
            try {
                int HuifuST = data.getIntExtra("HuifuST", -1);
                if (HuifuST == 1) {
                    SharePreferenceUtils.setString(mContext, "isweek", "0");
                    //---查询VIP
                    checkVipUtils.checkVip();
                    setPayBoxMenuDismiss();
                }
            } catch (Exception e) {

            }
        } else if (requestCode == 18) {
            // This code only closes the pay menu; VIP status is not queried again.
            if (resultCode == 41) {
                setPayBoxMenuDismiss();
            }
        }
    }

    /**
     * Needed for every route that does not start an activity; without it those items never open.
     */
    public void setListener(ChangeVideoListener listener) {
        this.listener = listener;
    }
}
