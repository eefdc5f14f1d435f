/*
 * Non-cancelable dialog with two checkboxes whose states are kept in SharedPreferences under
 * "huaweicb1" and "huaweicb2". A box saved as checked is shown checked and disabled, so the user
 * can no longer clear it. Tapping tvKnow dismisses the dialog and posts the String
 * "check_permission" on the default EventBus. It then stores "huaweipower" as true only when both
 * boxes are checked and saves each box. The event is posted before these preferences are written.
 */
package com.pridero.library2019.views;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.library2019.R;
import com.pridero.library2019.utils.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public class HuaweiPowerDialog extends Dialog {
    Context context;

    public HuaweiPowerDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Back and outside taps cannot close it, so tvKnow is the only way out.
        setCancelable(false);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_huawei_power);
        TextView tvKnow = (TextView) findViewById(R.id.tv_know);
        final CheckBox cb1 = (CheckBox) findViewById(R.id.cbox1);
        final CheckBox cb2 = (CheckBox) findViewById(R.id.cbox2);

        //如果之前记住了点过什么，就设置保存的状态
        final boolean huawei_check = SharePreferenceUtils.getBoolean(context, "huaweicb1", false);
        boolean huawei_check2 = SharePreferenceUtils.getBoolean(context, "huaweicb2", false);

        cb1.setChecked(huawei_check);
        cb2.setChecked(huawei_check2);

        if (huawei_check){
            cb1.setEnabled(false);
        }
        if (huawei_check2){
            cb2.setEnabled(false);
        }

        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventBus.getDefault().post("check_permission");
                //记下用户点击的状态，下次调用的时候设置为默认点击
                boolean check1 = cb1.isChecked();
                boolean check2 = cb2.isChecked();
                // Both boxes must be checked for true; any other combination writes false.
                if (check1 && check2){
                    SharePreferenceUtils.setBoolean(context,"huaweipower",true);
                }else {
                    SharePreferenceUtils.setBoolean(context,"huaweipower",false);
                }
                Log.d("test","cb1=="+check1+"  "+check2);
                SharePreferenceUtils.setBoolean(context,"huaweicb1",check1);
                SharePreferenceUtils.setBoolean(context,"huaweicb2",check2);
            }
        });
    }
}
