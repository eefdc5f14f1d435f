/*
 * Shows the outcome of a finished arithmetic round and lets the user repeat it. onCreate reads the
 * time, the correct count, the answered items, the title, count and tag from the intent. It then
 * shifts the layout below the status bar, plays an encouragement sound and calls setContent.
 * setContent fills the texts and the result list, and reports a score when a function id and order
 * index are set. The repeat button reloads exercises from a text file on a storage card, if one is
 * found, then starts LearnActivity with the list and closes this screen.
 */
package com.pridero.math_lianxi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.CustomUtils;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.StatusBarUtil;
import com.pridero.library2019.utils.SubmitProgressUtils;
import com.pridero.math_lianxi.R;
import com.pridero.math_lianxi.R2;
import com.pridero.math_lianxi.adapter.ResultAdapter;
import com.pridero.math_lianxi.bean.MentalArithmeticBean;
import com.pridero.math_lianxi.utils.Constant;
import com.pridero.math_lianxi.utils.DataUtils;
import com.pridero.math_lianxi.utils.SoundPoolControl;
import com.pridero.math_lianxi.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 口算苹果结果界面
 */

public class ResultActivity extends AppCompatActivity {
    @BindView(R2.id.result_tv_title)
    TextView resultTvTitle;
    @BindView(R2.id.result_tv_rightNumber)
    TextView resultTvRightNumber;
    @BindView(R2.id.result_tv_time)
    TextView resultTvTime;
    @BindView(R2.id.recyclerView_result)
    MyRecyclerView recyclerViewResult;
    @BindView(R2.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R2.id.result_iv_fanhui)
    ImageView resultIvFanhui;
    @BindView(R2.id.button_repeat)
    Button buttonRepeat;
    @BindView(R2.id.button_share)
    Button buttonShare;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.resutlContentLayout)
    RelativeLayout resutlContentLayout;

    private int time;  //完成时间
    /**
     * Requested exercise count, passed to DataUtils.addExercise when the round is repeated.
     */
    private int number;   // 数组个数；
    private int rightNumber;  //正确的个数
    /**
     * Holds the finished items on arrival; the repeat button may replace them with freshly loaded
     * exercises before they are sent on.
     */
    private ArrayList<MentalArithmeticBean> list = new ArrayList<>();   //完成的数组

    private String title;
    private int count;

    /**
     * Not used here; it is passed back unchanged to LearnActivity as "tag".
     */
    private int count_tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomUtils.setPadMode(this, R.layout.activity_result, R.layout.activity_result_pad);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);

        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        //修改返回的位置
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) resultIvFanhui.getLayoutParams();
        // Top margin is the status bar height minus 10dp, in pixels, so the back image sits just
        // under the translucent status bar set above.
        layoutParams.topMargin = (int) (StatusBarUtil.getStatusBarHeight(this) - getResources().getDimension(R.dimen.dp_10));
        resultIvFanhui.setLayoutParams(layoutParams);

        //修改标题栏的位置
        resutlContentLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);

        //播放语音
        SoundPoolControl.getInstance().playSound(R.raw.oral_encourage_raw);

        /**
         *
         * 获取 完成题目信息；
         */
        Intent intent = getIntent();
        time = intent.getIntExtra("time", 0);
        rightNumber = intent.getIntExtra("rightNumber", 0);
        list.clear();
        list.addAll((ArrayList<MentalArithmeticBean>) intent.getSerializableExtra("list_result"));
        title = intent.getStringExtra("title");
        number = intent.getIntExtra("numbers", -1);
        count = intent.getIntExtra("count", -1);
        count_tag = intent.getIntExtra("tag", -1);


        setContent();
    }


    private void setContent() {
        resultTvTitle.setText(title);
        resultTvRightNumber.setText("答对" + rightNumber + "题");
        resultTvTime.setText("用时" + time + "秒");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        ResultAdapter adapter = new ResultAdapter(this, R.layout.item_rv_result, list);
        recyclerViewResult.setLayoutManager(manager);
        recyclerViewResult.setAdapter(adapter);

        // Progress is only reported when a function id is set and the order index is 0 or more.
        if (!TextUtils.isEmpty(Constant.FUNCTION_ID) && Constant.ORDER_INDEX > -1) {
            String section = Integer.parseInt(Constant.NID)*3+ "_" + Constant.CID;
            // Current wall-clock milliseconds minus the seconds taken times 1000, which is the
            // moment the round began.
            String costTime = String.valueOf(System.currentTimeMillis() - time * 1000);
            // Whole percentage rounded down: 7 right out of 9 gives 700 / 9 = 77. An empty list
            // gives 0 instead of dividing by zero.
            int score = list.size()==0?0:(rightNumber * 100 / list.size());
            // Strips the "v1_" prefix from the function id; the elapsed time is also sent as
            // seconds text after costTime.
            SubmitProgressUtils.setOssPregress(Constant.FUNCTION_ID.replace("v1_", ""), Constant.BID,Constant.ORDER_INDEX,String.valueOf(1),String.valueOf(100), String.valueOf(score), costTime,String.valueOf( time));

        }

    }

    @OnClick({R2.id.result_iv_fanhui, R2.id.button_repeat, R2.id.button_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.button_repeat) {
            //重新练习
            List<String> sdCardsList = SdCardInfo.getInstance().getSdCardsList();
            // Path is /BID/NID/CID.txt, checked against the storage card roots from SdCardInfo.
            String filePath = "/" + Constant.BID + "/" + Constant.NID + "/" + Constant.CID + ".txt";
            // When no file is found, the list keeps the finished items and those are sent to
            // LearnActivity unchanged.
            if (!TextUtils.isEmpty(FileUtils.checkFilePath(filePath, sdCardsList))) {
                //读取文件
                String strFromFile = FileUtils.getStrFromFile(sdCardsList, filePath);
                list.clear();
                // The list is emptied first so that addExercise fills it with only the exercises
                // parsed from the file text, using the requested count.
                DataUtils.addExercise(strFromFile, number, list);
            }
            startResultActivity();
        } else if (id == R.id.button_share) {

            Toast.makeText(this, "我最棒棒哒！棒棒棒棒玫瑰玫瑰玫瑰", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.result_iv_fanhui) {
            finish();
        }
    }

    private void startResultActivity() {
        //口算苹果练习界面
        Intent intent = new Intent(this, LearnActivity.class);
        intent.putExtra("list_result", list);
        intent.putExtra("title", title);
        intent.putExtra("tag", count_tag);
        intent.putExtra("count", count);
        //发送练习的个数
        intent.putExtra("numbers", list.size());
        startActivity(intent);
        // Closes this screen so it does not stay beneath the new practice screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        List<String> sdCardsList = SdCardInfo.getInstance().sdCardsList;
        String filePath = FileUtils.getFilePath(sdCardsList, "/image/" + Constant.TAG);
        // Deletes the image folder under Constant.TAG when this screen is destroyed, which also
        // happens after repeating, since finish leads here.
        FileUtils.deleteFolderFile(filePath, true);
    }
}
