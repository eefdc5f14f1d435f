/*
 * Callback through which lesson loading reports parsed sentences with the audio path, a no-content
 * result, or a failure.
 */
package com.example.yyfunction.oldv1.callback;

import com.example.yyfunction.bean.TextContentBean;

import java.util.ArrayList;
import java.util.List;

public interface KeWenCallback {

    void onSuccess(List<ArrayList<TextContentBean>> dataAll,String ext_key);

    void onFaildureNext();

    void onFailure();



}
