/*
 * Receives the catalog entries read from dir.txt, or a failure.
 */
package com.jalbevo.xx_pr.model;

import com.jalbevo.xx_pr.bean.MuLuBean;

import java.util.List;

public interface MuLuCallback {
    void onSuccess(List<MuLuBean> muLuBeans);
    void onFailure();
}
