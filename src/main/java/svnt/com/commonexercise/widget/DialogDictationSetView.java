/*
 * A static helper that shows a settings dialog for dictation playback: seconds between words,
 * repeat count, language, order and time limit. The settings live in static fields that are seeded
 * from showDialog's arguments and changed by the control listeners; tapping OK hands the current
 * values to dialogDictationSetListener, while any other dismissal hands the opening values to
 * dialogCloseListener. Both listeners are called without null checks, so setListener and
 * setCloseListener must be called before the dialog closes. Seek-bar changes are also written to
 * shared preferences right away, so they persist even when the dialog is closed without OK.
 */
package svnt.com.commonexercise.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;

import svnt.com.commonexercise.Interface.DialogDictationSetListener;
import svnt.com.commonexercise.R;
import svnt.com.commonexercise.utils.Constants;
import com.example.yyfunction.widget.rangSeekBar.OnRangeChangedListener;
import com.example.yyfunction.widget.rangSeekBar.RangeSeekBar;

public class DialogDictationSetView {
    /**
     * As used below, PLAY_NUMBER_OF_TIME stores the repeat count and PLAY_SECOND stores the
     * interval in seconds.
     */
    public static String PLAY_NUMBER_OF_TIME = "tbfTime";
    public static String PLAY_SECOND = "bfNumber";

    private static Dialog shareDialog;
    private static SegmentedButtonGroup swSunXu;

    /**
     * Tells the dismiss listener whether OK closed the dialog; reset on each showDialog.
     */
    private static boolean isOk = false;
    private static Context contexts;
    /**
     * Static listeners stay registered across dialogs until they are replaced.
     */
    static DialogDictationSetListener dialogDictationSetListener;
    static DialogDictationSetListener dialogCloseListener;
    private static LinearLayout wx_share_pengyouquan;
    private static LinearLayout wx_share_friend;

     /**
      * Working copies of the settings, edited by the controls and read by the OK handler.
      */
     private static int time = 10;
     private static int number = 1;
     private static String ench = "英文";
     private static boolean sunxu =false;
     private static boolean istimelimit = false;

    public static void showDialog(Context context, int times, int numbers, String enchs,boolean b,boolean isTiMelimit){
        contexts = context;
        time = times;
        ench = enchs;
        sunxu = b;
        number = numbers;
        isOk = false;
        istimelimit = isTiMelimit;

        View inflate1 = null;
        // Both layouts are read with the same ids and unchecked casts, so each must contain every
        // view looked up below.
        if(CustomUtils.isPad(contexts)) {
            inflate1 = LayoutInflater.from(context).inflate(R.layout.dictation_set_dialog_view_pad,null);
        }else {
            inflate1 = LayoutInflater.from(context).inflate(R.layout.dictation_set_dialog_view,null);
        }

        shareDialog = new Dialog(context, R.style.dialog_bottom_tx);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
        Window dialogWindows = shareDialog.getWindow();
        dialogWindows.setGravity(Gravity.CENTER);
        dialogWindows.setContentView(inflate1);
        dialogWindows.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv_dialog_settime = (TextView) inflate1.findViewById(R.id.tv_dialog_settime);
        TextView tv_dialog_setnumber = (TextView) inflate1.findViewById(R.id.tv_dialog_setnumber);
        RangeSeekBar sb_dialog_settime = (RangeSeekBar) inflate1.findViewById(R.id.sb_dialog_settime);
        RangeSeekBar sb_dialog_setnumber = (RangeSeekBar) inflate1.findViewById(R.id.sb_dialog_setnumber);
        SegmentedButtonGroup sw_dialog_ench = (SegmentedButtonGroup) inflate1.findViewById(R.id.sw_dialog_ench);
        SegmentedButtonGroup sw_dialog_istimelimit = (SegmentedButtonGroup) inflate1.findViewById(R.id.sw_dialog_istimelimit);
        LinearLayout dialogLayoutTime = (LinearLayout) inflate1.findViewById(R.id.dialogLayoutTime);
        swSunXu = (SegmentedButtonGroup) inflate1.findViewById(R.id.sw_dialog_sunxu);
        TextView tv_dialog_diessm = (TextView) inflate1.findViewById(R.id.tv_dialog_diessm);
        TextView tv_dialog_ok = (TextView) inflate1.findViewById(R.id.tv_dialog_ok);

        tv_dialog_settime.setText("每词间隔("+time+"秒)");
        tv_dialog_setnumber.setText("播放次数("+number+"次)");
        // Values and positions are set before any listener is attached, so seeding neither writes
        // preferences nor changes the fields.
        sb_dialog_settime.setValue(time);
        sb_dialog_setnumber.setValue(number);

        if(istimelimit){
            sw_dialog_istimelimit.setPosition(1);
            dialogLayoutTime.setVisibility(View.VISIBLE);
        }else{
            sw_dialog_istimelimit.setPosition(0);
            dialogLayoutTime.setVisibility(View.GONE);
        }

        // Any value other than "中文" selects position 0.
        if (TextUtils.equals(ench,"中文"))
            sw_dialog_ench.setPosition(1);
        else
            sw_dialog_ench.setPosition(0);

        if (sunxu)
            swSunXu.setPosition(1);
        else
            swSunXu.setPosition(0);

        // In Chinese dictation both toggles are locked to Chinese and position 0, but ench and
        // sunxu keep the values passed in, because no listener is attached yet.
        if (TextUtils.equals("chinese",Constants.DictationType)){
            sw_dialog_ench.setEnabled(false);
            swSunXu.setEnabled(false);
            sw_dialog_ench.setPosition(1);
            swSunXu.setPosition(0);
        }

        // Closing here runs the dismiss listener with isOk false, so the close listener receives
        // the opening values.
        tv_dialog_diessm.setOnClickListener(v -> {
            if (shareDialog!=null){
                shareDialog.dismiss();
                shareDialog.cancel();
                shareDialog=null;
            }
        });
        tv_dialog_ok.setOnClickListener(v -> {
            // Set before dismiss so the dismiss listener skips the close callback.
            isOk = true;
            if (shareDialog!=null){
                shareDialog.dismiss();
                shareDialog.cancel();
                shareDialog=null;
            }
//            sunxu 设置顺序 true 逆序 false顺序
            dialogDictationSetListener.setTingXie(time,number,ench,sunxu,istimelimit);
        });
        // 未确认关闭时回传打开时的设置
        shareDialog.setOnDismissListener(dialog -> {
            // The time limit flag passed back here is the value from opening, like the other
            // arguments.
            if (!isOk)
                dialogCloseListener.setTingXie(times,numbers,enchs,b,isTiMelimit);
        });


        // Turning the limit off only hides the interval row; the time value is kept.
        sw_dialog_istimelimit.setOnPositionChangedListener(position -> {
            if (position==1){
                istimelimit=true;
                dialogLayoutTime.setVisibility(View.VISIBLE);
            }else {
                istimelimit = false;
                dialogLayoutTime.setVisibility(View.GONE);
            }
        });

        sb_dialog_settime.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    // The slider value is truncated, e.g. 4.9 becomes 4.
                    int i = (int) leftValue;
                    time = i;
                    // Saved at once, whether or not OK is pressed later.
                    SharePreferenceUtils.setInt(context,PLAY_SECOND,time);
                    tv_dialog_settime.setText("每词间隔("+i+"秒)");
                }
                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                }
                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                }

        });

        sb_dialog_setnumber.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                int i = (int) leftValue;
                number = i;
                SharePreferenceUtils.setInt(context,PLAY_NUMBER_OF_TIME,number);
                tv_dialog_setnumber.setText("播放次数("+i+"次)");
            }
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

        });

        // The language only changes in "english" dictation; otherwise clicks leave ench as it is.
        sw_dialog_ench.setOnClickedButtonListener(position -> {
            if (TextUtils.equals("english",Constants.DictationType)){
                if (position==0)
                    ench = "英文";
                else
                    ench = "中文";
            }
        });

        // Every click on the order toggle shows the warning; the cast requires the dialog's
        // context to be an Activity.
        swSunXu.setOnClickedButtonListener(position -> {
            if (position==0)
                sunxu = false;
            else
                sunxu = true;
            showTiShi((Activity) context);
        });

        shareDialog.show();
    }
    /**
     * Called from the warning's cancel button; swSunXu comes from the latest showDialog, so this
     * needs a dialog to have been shown.
     */
    public static void checkSunWeiZi(){
        // Moves the control back to position 0 and sets sunxu to match.
        swSunXu.setPosition(0);
        sunxu = false;
    }
    public static void setListener(DialogDictationSetListener Listener){
        dialogDictationSetListener = Listener;
    }

    public static void setCloseListener(DialogDictationSetListener listener){
        dialogCloseListener = listener;
    }

    /**
     * A dialog cannot be shown on a finishing or destroyed activity, so the warning is skipped
     * then.
     */
    private static void showTiShi(Activity activity) {
        if (activity==null)
            return;
        if (activity.isFinishing())
            return;
        if (activity.isDestroyed())
            return;

        AlertDialog isExit = new AlertDialog.Builder(activity).create();
        // 设置对话框标题
        isExit.setTitle("设置提示");
        // 设置对话框消息
        isExit.setMessage("改变听写顺序或听写位置会重新开始学习");
        // 添加选择按钮并注册监听
        isExit.setButton("继续设置", (dialog, which) -> {
            // Continuing keeps the order just chosen.
            isExit.dismiss();
        });
        // 添加选择按钮并注册监听
        isExit.setButton2("取消", (dialog, which) -> {
            // Cancelling always sets the order back to position 0, even if the dialog opened with
            // position 1.
            checkSunWeiZi();
            isExit.dismiss();
        });
        // The user has to pick one of the two buttons, so sunxu is either kept or reset.
        isExit.setCancelable(false);
        // 显示对话框
        isExit.show();
    }
}
