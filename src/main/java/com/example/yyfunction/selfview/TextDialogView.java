/*
 * Shows a centered, cancelable modal dialog whose confirm button hands control to a statically
 * registered StartActivityListener. showDialog inflates a tablet or phone layout, sizes the
 * window, shows it, then picks the button's background and label by type and wires both buttons.
 * The dialog and the listener live in static fields, so every caller shares them. setListener must
 * run before the confirm button is tapped.
 */
package com.example.yyfunction.selfview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yyfunction.Interface.StartActivityListener;
import com.example.yyfunction.Interface.WordNumberListener;
import com.example.yyfunction.R;
import com.example.yyfunction.bean.DirectorItemBean;
import com.example.yyfunction.bean.StickyHeadEntity;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TextDialogView {
    private static Context contexts;
    private static List<StickyHeadEntity<DirectorItemBean.NavdataBean.ChildBean>> list = new ArrayList<>();
    /**
     * Reassigned on every showDialog call; the click handlers below read this field when the click
     * happens.
     */
    private static Dialog shareDialog;
    public static WordNumberListener wordNumberListeners;
    public static StartActivityListener startActivityListener;

    public static void showDialog(Context contexts,int type) {
        TextDialogView.contexts = contexts;
        View view ;
        // CustomUtils.isPad decides between the tablet and phone variants of the same dialog
        // layout.
        if (CustomUtils.isPad(contexts)) {
            view  = LayoutInflater.from(contexts).inflate(R.layout.text_dialog_view_pad, null);
        } else {
            view  = LayoutInflater.from(contexts).inflate(R.layout.text_dialog_view, null);
        }
        shareDialog = new Dialog(contexts, R.style.dialog_bottom_full);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width wraps the content, while the height is fixed at 400 dp converted to pixels;
        // setLayout applies both to the window.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height =UIUtils.dp2px(400);
        window.setLayout(lp.width, lp.height);
        shareDialog.show();

        TextView tvClose = view.findViewById(R.id.tv_dialog_text_diessm);
        TextView tvOk = view.findViewById(R.id.tv_dialog_text_ok);

        RelativeLayout rlJump = view.findViewById(R.id.rl_jump_dialog);
        // Only type 1 selects the first background and label; any other value, including 0 or a
        // negative number, selects the second pair.
        if(type==1){
            rlJump.setBackground(contexts.getResources().getDrawable(R.drawable.kwdd_fdjtz));
            tvOk.setText("开始复读");
        }else{
            rlJump.setBackground(contexts.getResources().getDrawable(R.drawable.tjz_kwddtz));
            tvOk.setText("听课文");
        }


        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so it is already closing when
                // the next screen is started.
                shareDialog.dismiss();
                startActivityListener.startDirActivity();
            }
        });
    }

    /**
     * Replaces any earlier listener; because the field is static, every later dialog uses this
     * one.
     */
    public static void setListener(StartActivityListener listener) {
        startActivityListener = listener;
    }



}
