/*
 * Shows a centered settings dialog whose values are held in static fields: word interval seconds,
 * play count, language, an order switch, a position switch and a state flag. showDialog copies the
 * caller's values into those fields, inflates a pad or phone layout, sets the sliders and switches
 * from the fields, and wires listeners that update the fields as the user changes controls. The OK
 * button reports the current fields to the listener given to setListener, and the other button
 * calls changeOkListener. The order and position switches call sunXuWeiZiListener on every click.
 * setListener must run before any of those clicks, and checkSunWeiZi only after showDialog.
 */
package com.example.yyfunction.oldv1.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.example.yyfunction.Interface.DialogTingXieSetListener;
import com.example.yyfunction.R;
import com.example.yyfunction.widget.rangSeekBar.OnRangeChangedListener;
import com.example.yyfunction.widget.rangSeekBar.RangeSeekBar;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.UIUtils;

public class DialogTingXieSetView {
     /**
      * Static, so one listener serves every dialog shown; the click handlers call it directly, so
      * it has to be set before the user touches a button or switch.
      */
     static DialogTingXieSetListener dialogTingXieSetListener;
     /**
      * Holds the most recently built dialog; each showDialog call replaces it, and the handlers
      * dismiss whatever it holds when they run.
      */
     private static Dialog shareDialog;
     private static LinearLayout wx_share_pengyouquan, wx_share_friend;
     /**
      * Current settings, seeded by showDialog and changed by the controls; being static they
      * outlive the dialog, and they are what the OK button reports.
      */
     private static  int time=10;
     private static Context contexts;
     private static   int number=1;
     private static String ench="英文";
     private static boolean sunxu=false;
     private static SegmentedButtonGroup swSunXu ,swPhone;
     private static String   weizi="纸上";

     /**
      * Set only through checkState and passed unchanged to setTingXie; showDialog leaves it as it
      * was.
      */
     private static boolean isState;

    /**
     * Each argument overwrites its field before the view is built, so the controls open on the
     * caller's values rather than on anything left from an earlier dialog.
     */
    public static void showDialog(Context context,int setTime, int setNumber, String setEnch, boolean setSunXu,String setWeiZi){
        contexts=context;
        time=setTime;
        ench=setEnch;
        sunxu=setSunXu;
        weizi=setWeiZi;
        number=setNumber;
        View view;
        // The same pad check is repeated when sizing the window: pads wrap their content, while
        // phones get a fixed 400dp height.
        if (CustomUtils.isPad(contexts)){
            view = LayoutInflater.from(context).inflate(R.layout.tingxie_set_dialog_view_pad, null);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.tingxie_set_dialog_view, null);
        }
        shareDialog = new Dialog(context, R.style.dialog_bottom_full);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        if (CustomUtils.isPad(contexts)){
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }else {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, UIUtils.dp2px(400));
        }
        TextView tv_time = (TextView) view.findViewById(R.id.tv_dialog_settime);
        TextView tv_number = (TextView) view.findViewById(R.id.tv_dialog_setnumber);
        RangeSeekBar rb_time = (RangeSeekBar) view.findViewById(R.id.sb_dialog_settime);
        RangeSeekBar rb_number = (RangeSeekBar) view.findViewById(R.id.sb_dialog_setnumber);
        SegmentedButtonGroup  sw_ench = (SegmentedButtonGroup) view.findViewById(R.id.sw_dialog_ench);
        swSunXu = (SegmentedButtonGroup) view.findViewById(R.id.sw_dialog_sunxu);
        swPhone = (SegmentedButtonGroup) view.findViewById(R.id.sw_dialog_phone);
        TextView tv_diassm = (TextView) view.findViewById(R.id.tv_dialog_diessm);
        TextView tv_OK = (TextView) view.findViewById(R.id.tv_dialog_ok);
        tv_time.setText("每词间隔("+time+")秒");
        tv_number.setText("播放次数("+number+")次");
        rb_time.setValue(time);
        rb_number.setValue(number);
        // Any value other than 中文 selects position 0, so an unexpected string shows the 英文 button
        // while ench keeps that string until the user clicks the switch.
        if (TextUtils.equals(ench,"中文")){
            sw_ench.setPosition(1);
        }else {
            sw_ench.setPosition(0);
        }
        // Likewise any value other than 手机 shows position 0 while weizi keeps the given string.
        if (TextUtils.equals(weizi,"手机")){
            swPhone.setPosition(1);
        }else {
            swPhone.setPosition(0);
        }
        // sunxu true maps to position 1 and false to position 0, the same mapping the click
        // listener uses below.
        if (sunxu){
            swSunXu.setPosition(1);
        }else {
            swSunXu.setPosition(0);
        }
        tv_diassm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_diassm.setTextColor(context.getResources().getColor(R.color.ffffff));
                tv_diassm.setBackground(context.getResources().getDrawable(R.drawable.dialog_set_shapbg));
                 dialogTingXieSetListener.changeOkListener();
                shareDialog.dismiss();
            }
        });
        tv_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_OK.setTextColor(context.getResources().getColor(R.color.ffffff));
                tv_OK.setBackground(context.getResources().getDrawable(R.drawable.dialog_set_shapbg));
                 // Reports the fields as they stand at click time, so slider moves and switch
                 // clicks made in this dialog are included. Closing by an outside touch or back
                 // does not call the listener, yet field changes made before that remain for the
                 // next showDialog caller to overwrite.
                 dialogTingXieSetListener.setTingXie(time,number,ench,sunxu,weizi,isState);
                shareDialog.dismiss();
            }
        });
        rb_time.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only the left thumb is read, and the float is truncated toward zero: 7.9 becomes
                // 7, which is both stored and shown.
                int a=(int)leftValue;
                time=a;
                tv_time.setText("每词间隔("+a+")秒");

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        rb_number.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                int a=(int)leftValue;
                number=a;
                tv_number.setText("播放次数("+a+")次");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        sw_ench.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                // Position 0 maps to 英文 and any other position to 中文, matching the setup above.
                if (position==0){
                    ench="英文";
                }else {
                    ench="中文";
                }
            }
        });
        swSunXu.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position==0){
                    sunxu=false;
                }else {
                    sunxu=true;
                }
                // Runs after sunxu is updated; the language switch sends no such notification.
                dialogTingXieSetListener.sunXuWeiZiListener();
            }
        });
        swPhone.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position==0){
                    weizi="纸上";
                }else {
                    weizi="手机";
                }
                // As with the order switch, the listener is notified only after weizi has been
                // updated.
                dialogTingXieSetListener.sunXuWeiZiListener();
            }
        });

        shareDialog.show();

    }


    /**
     * Resets both switches to position 0 and the sunxu and weizi fields to match. It must run
     * only after showDialog has assigned the switches, or it throws NullPointerException.
     */
    public static void checkSunWeiZi(){
        // setPosition here changes only the display, so the fields are set to the values that
        // position 0 stands for.
        swSunXu.setPosition(0);
        swPhone.setPosition(0);
        sunxu=false;
        weizi="纸上";
    }

    /**
     * Only stores the flag; it takes effect the next time OK is clicked.
     */
    public static void checkState(boolean state){
        isState=state;
    }

    public static void setListener(DialogTingXieSetListener listener) {
            dialogTingXieSetListener=listener;
    }

}
