/*
 * An AlertDialog whose content is chosen by a type code, which must be set through setType before
 * the dialog is first shown, because onCreate builds the view once from it. Types 1 and 2 inflate
 * layouts with a negative and a positive button area. Clicks on those areas are forwarded to a
 * DialogClickInterFace and then dismiss the dialog. Type 3 shows a right or wrong picture with no
 * buttons and dismisses itself after one second. Each of the three types gets a transparent window
 * background, centered gravity and a width of 80% of the screen.
 */
package com.pridero.xxsx.mathtools.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.DialogClickInterFace;

public class ConfirmDialog extends AlertDialog implements View.OnClickListener {

    String TAG="Dialog";

    /**
     * Layout selector read only in Init, with values 1, 2 or 3; Init builds nothing for any other
     * value, including the default 0.
     */
    int type;

    /**
     * Read by types 1 and 3 only; false switches the text, images and colors to the wrong-answer
     * look, and true keeps the layout's own defaults.
     */
    boolean isCorrect;

    /**
     * Assigned only for types 1 and 2; they stay null for type 3, which registers no click
     * handlers.
     */
    RelativeLayout rl_negative;
    RelativeLayout rl_positive;
    /**
     * Must be set through setDialogClick before a button of type 1 or 2 is clicked, since onClick
     * calls it directly.
     */
    DialogClickInterFace dialogClickInterFace;

    Context mContext;

    protected ConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext=context;
    }

    public ConfirmDialog(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init runs here, after super.onCreate, so setType must be called before the first show;
        // later calls do not rebuild the view.
        Init();
    }

    public void setType(int type,boolean isCorrect){
        this.type=type;
        this.isCorrect=isCorrect;
    }

    void Init(){
        if(type==1){ //对错答案提示dialog

            View root = LayoutInflater.from(mContext).inflate(R.layout.confirmdialog, null);

            TextView textView = (TextView) root.findViewById(R.id.dialog_tv_content);
            ImageView iv_l = (ImageView) root.findViewById(R.id.dialog_ivl);
            ImageView iv_r = (ImageView) root.findViewById(R.id.dialog_iv);
            RelativeLayout rl_line1=(RelativeLayout) root.findViewById(R.id.dialog_rl_negative);
            RelativeLayout rl_line2=(RelativeLayout) root.findViewById(R.id.dialog_rl_positive);

            // The wrong-answer variant also swaps both button borders; the correct-answer variant
            // keeps everything from the layout.
            if(!isCorrect){
                textView.setText("太遗憾了!");
                iv_r.setBackgroundResource(R.drawable.cry);
                iv_l.setBackgroundResource(R.drawable.cry_l);
                textView.setTextColor(mContext.getResources().getColor(R.color.red));
                rl_line1.setBackgroundResource(R.drawable.dialogbtnborder2);
                rl_line2.setBackgroundResource(R.drawable.dialogbtnborder2);
            }

            setContentView(root);
            Window window = getWindow();
            // These look up the same two views as rl_line1 and rl_line2 above, now kept in fields
            // for registering this dialog as their click listener below.
            rl_negative = (RelativeLayout) root.findViewById(R.id.dialog_rl_negative);
            rl_positive = (RelativeLayout) root.findViewById(R.id.dialog_rl_positive);

            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            // The transparent background lets the layout's own shape show instead of the window's
            // default background.
            window.setBackgroundDrawable(colorDrawable);
            // Width is 80% of the screen in pixels, truncated, so a 1080 px wide screen gives 864
            // px; setAttributes must follow for the change to apply.
            lp.width = (int) (0.8 * displayMetrics.widthPixels);
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);

            rl_positive.setOnClickListener(this);
            rl_negative.setOnClickListener(this);
        }
        else if(type==2){  //显示中间选择按钮dialog

            // Same window setup as type 1, but this layout has no right or wrong variant and
            // isCorrect is ignored.
            View root = LayoutInflater.from(mContext).inflate(R.layout.neutraldialog,null);

            rl_negative=(RelativeLayout) root.findViewById(R.id.dialog_rl_negative);
            rl_positive=(RelativeLayout) root.findViewById(R.id.dialog_rl_positive);

            setContentView(root);
            Window window=getWindow();
            WindowManager.LayoutParams lp=window.getAttributes();
            DisplayMetrics dm=mContext.getResources().getDisplayMetrics();
            ColorDrawable cd=new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(cd);
            lp.width=(int)(0.8*dm.widthPixels);
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);

            rl_positive.setOnClickListener(this);
            rl_negative.setOnClickListener(this);
        }
        else if(type==3){  //只显示对错图案上dialog
            // Type 3 uses its own view ids with a dialog3 prefix and has no button areas, so
            // nothing calls the click interface.
            View root = LayoutInflater.from(mContext).inflate(R.layout.confirmdialog3, null);

            TextView textView = (TextView) root.findViewById(R.id.dialog3_tv_content);
            ImageView iv_l = (ImageView) root.findViewById(R.id.dialog3_ivl);
            ImageView iv_r = (ImageView) root.findViewById(R.id.dialog3_iv);

            if(!isCorrect){
                textView.setText("再想一想!");
                iv_r.setBackgroundResource(R.drawable.cry);
                iv_l.setBackgroundResource(R.drawable.cry_l);
                textView.setTextColor(mContext.getResources().getColor(R.color.red));
            }

            setContentView(root);
            Window window = getWindow();

            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
            lp.width = (int) (0.8 * displayMetrics.widthPixels);
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);

            // Closes the dialog 1000 ms after it is built; the Runnable runs on the looper of the
            // thread that created the handler field.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            },1000);
        }
    }

    public void setDialogClick(DialogClickInterFace dialogClickInterFace){
        this.dialogClickInterFace=dialogClickInterFace;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; the dialog is dismissed only after the callback
        // returns, so the callback runs while it is still showing.
        if(v.getId()==R.id.dialog_rl_negative){
            dialogClickInterFace.Negative();
            dismiss();
        }
        else if(v.getId()==R.id.dialog_rl_positive){
            dialogClickInterFace.Positive();
            dismiss();
        }
    }

    /**
     * Field initializers run before the constructor body, so the handler exists by the time
     * onCreate posts to it; handleMessage adds nothing beyond the default, and the class uses the
     * handler only for postDelayed.
     */
    Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
}
