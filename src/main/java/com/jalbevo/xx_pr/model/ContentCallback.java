/*
 * Receives the parsed page regions and their resource folder, or a failure.
 */
package com.jalbevo.xx_pr.model;

import com.jalbevo.xx_pr.bean.PointReadBean;

import java.util.List;

public interface ContentCallback {
    void onSuccess(List<PointReadBean> uIs, String resPath);
    void onFailure();
}
