/*
 * Static holder: hideSystemUI switches a view into sticky immersive mode with the navigation bar
 * hidden, and setListener stores one StartActivityListener shared by every caller of the class.
 */
package com.example.yyfunction.selfview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.example.yyfunction.Interface.StartActivityListener;
import com.example.yyfunction.Interface.WordNumberListener;
import com.example.yyfunction.bean.MuLuItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;

import java.util.ArrayList;
import java.util.List;

public class DirectoryDialogView {

    private static Dialog shareDialog;
    private static Context contexts;
    private static List<StickyHeadEntity<MuLuItemBean.ChildrenBean>> list = new ArrayList<>();
    static WordNumberListener wordNumberListeners;
    /**
     * On API 19 and later, hides the navigation bar while keeping the layout stable, and sticky
     * immersive lets a swipe show the bars briefly; on older versions nothing changes.
     */
    public static void hideSystemUI(final View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            //隐藏导航栏
            view.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }
    /**
     * Static, so each setListener call replaces the listener for the whole process.
     */
    static
    StartActivityListener startActivityListener;
    public static void setListener(StartActivityListener listener){
        startActivityListener=listener;
    }
}
