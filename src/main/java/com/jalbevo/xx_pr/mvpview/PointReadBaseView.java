/*
 * Callbacks a point-reading screen implements to receive catalogue lists, page content with a
 * title, an audio path, load failures and a VIP check.
 */
package com.jalbevo.xx_pr.mvpview;

import com.jalbevo.xx_pr.bean.MuLuBean;
import com.jalbevo.xx_pr.bean.PointReadBean;

import java.util.List;

public interface PointReadBaseView {
    void onCheckVip(); //检测vip还是过期信息
    void onMuluData(List<MuLuBean> beans);
    void onMuluFailed();
    void onConentData(List<PointReadBean> beans,String title);
    void onConentFailed();
    void onMp3Path(String path);
}
