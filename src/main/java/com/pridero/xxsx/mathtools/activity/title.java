/*
 * Runs a sequence of exercises read from a JSON file. onCreate fills lst through
 * DataUtils.AddJsonList and restores the index Count. changeFrag then builds the fragment matching
 * lst.get(Count) from its kType, compType and detailType, hands it its parameters and swaps it
 * into content_fl. The fragment talks back through three callbacks: the button-status ones enable
 * or disable the submit button, and the calculation one reaches Calculations, which fills the
 * judgment panel and starts its staged reveal. Redo and next taps go through Click to
 * DisapperAnimation, whose slide-out ends by posting Retry (same Count) or Next (advanced Count,
 * score saved, then the next fragment or the unit-complete screen). Two layouts share these steps,
 * chosen by BtnType: 1 uses the bottom button and vertical panels, 2 (set only by the compType 8
 * table exercises) uses the side submit button and the right-hand panels built in SetParam2.
 */
package com.pridero.xxsx.mathtools.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.chengji;
import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.course.activity.CompleteUnit;
import com.library.xiti_base.bean.BooksOldBean;
import com.pridero.xxsx.course.interfaces.MainTitleInterface;
import com.pridero.xxsx.mathtools.bean.LevelOne;
import com.pridero.xxsx.mathtools.fragment.A16Frag;
import com.pridero.xxsx.mathtools.fragment.A19Frag;
import com.pridero.xxsx.mathtools.fragment.A19_MoveFrag;
import com.pridero.xxsx.mathtools.fragment.A20Frag;
import com.pridero.xxsx.mathtools.fragment.A22Frag;
import com.pridero.xxsx.mathtools.fragment.A28Frag;
import com.pridero.xxsx.mathtools.fragment.A28_2Frag;
import com.pridero.xxsx.mathtools.fragment.A28_3Frag;
import com.pridero.xxsx.mathtools.fragment.A38Frag;
import com.pridero.xxsx.mathtools.fragment.A57_MQFrag;
import com.pridero.xxsx.mathtools.fragment.A64Frag;
import com.pridero.xxsx.mathtools.fragment.A66Frag;
import com.pridero.xxsx.mathtools.fragment.A73Frag;
import com.pridero.xxsx.mathtools.fragment.A74Frag;
import com.pridero.xxsx.mathtools.fragment.BaseFragment;
import com.pridero.xxsx.mathtools.fragment.BiJiaoQiFrag1;
import com.pridero.xxsx.mathtools.fragment.BiJiaoQiFrag2;
import com.pridero.xxsx.mathtools.fragment.BiJiaoQiFrag3;
import com.pridero.xxsx.mathtools.fragment.BiJiaoQiFrag4;
import com.pridero.xxsx.mathtools.fragment.BiJiaoQiFrag5;
import com.pridero.xxsx.mathtools.fragment.BiJiaoQiFrag6;
import com.pridero.xxsx.mathtools.fragment.BiJiaoQiFrag7;
import com.pridero.xxsx.mathtools.fragment.BiJiaoQiFrag8;
import com.pridero.xxsx.mathtools.fragment.CalculateFrag;
import com.pridero.xxsx.mathtools.fragment.CeliangFrag;
import com.pridero.xxsx.mathtools.fragment.ChengFaBiao2Frag;
import com.pridero.xxsx.mathtools.fragment.ChengFaBiaoFrag;
import com.pridero.xxsx.mathtools.fragment.ClockFragment;
import com.pridero.xxsx.mathtools.fragment.DianzhenFrag;
import com.pridero.xxsx.mathtools.fragment.DianzhenFrag_Tu;
import com.pridero.xxsx.mathtools.fragment.DragFrag;
import com.pridero.xxsx.mathtools.fragment.DuorenFenTangGuoFrag;
import com.pridero.xxsx.mathtools.fragment.FenLei_OthersFrag;
import com.pridero.xxsx.mathtools.fragment.FenQiuFrag;
import com.pridero.xxsx.mathtools.fragment.FenTaoFrag;
import com.pridero.xxsx.mathtools.fragment.FenzuShushuFrag;
import com.pridero.xxsx.mathtools.fragment.HHYSNewFrag;
import com.pridero.xxsx.mathtools.fragment.JiMuFrag_2;
import com.pridero.xxsx.mathtools.fragment.JiaFaBiaoNewFrag;
import com.pridero.xxsx.mathtools.fragment.JiaFaFrag1;
import com.pridero.xxsx.mathtools.fragment.JiaFaFrag2;
import com.pridero.xxsx.mathtools.fragment.JianFaBiaoNewFrag;
import com.pridero.xxsx.mathtools.fragment.MCirclePaint;
import com.pridero.xxsx.mathtools.fragment.MFenjiegongsi;
import com.pridero.xxsx.mathtools.fragment.MHuaTuFrag;
import com.pridero.xxsx.mathtools.fragment.MLiangjiaoqi;
import com.pridero.xxsx.mathtools.fragment.MMagnifyView;
import com.pridero.xxsx.mathtools.fragment.MPieCalculation;
import com.pridero.xxsx.mathtools.fragment.MRecCalculation;
import com.pridero.xxsx.mathtools.fragment.MRulerView;
import com.pridero.xxsx.mathtools.fragment.MXTuoJiaoDu;
import com.pridero.xxsx.mathtools.fragment.MXianJiaoXian;
import com.pridero.xxsx.mathtools.fragment.MXianhoujisuan1;
import com.pridero.xxsx.mathtools.fragment.MXianhoujisuan2;
import com.pridero.xxsx.mathtools.fragment.MXianhoujisuan3;
import com.pridero.xxsx.mathtools.fragment.MXianhoujisuan4;
import com.pridero.xxsx.mathtools.fragment.MXuanZuobiao;
import com.pridero.xxsx.mathtools.fragment.OnlyDragFragment;
import com.pridero.xxsx.mathtools.fragment.RMBSoldFrag;
import com.pridero.xxsx.mathtools.fragment.RMBreadFrag;
import com.pridero.xxsx.mathtools.fragment.RMBtiankongFrag;
import com.pridero.xxsx.mathtools.fragment.ReadOnlyFrag;
import com.pridero.xxsx.mathtools.fragment.ShapeFrag;
import com.pridero.xxsx.mathtools.fragment.ShuShiFrag2;
import com.pridero.xxsx.mathtools.fragment.ShuShuNewFrag;
import com.pridero.xxsx.mathtools.fragment.ShuXieQiFrag1;
import com.pridero.xxsx.mathtools.fragment.ShuXieQiFrag2;
import com.pridero.xxsx.mathtools.fragment.SuanZhuFrag1;
import com.pridero.xxsx.mathtools.fragment.SuanZhuFrag2;
import com.pridero.xxsx.mathtools.fragment.SuanZhuFrag3;
import com.pridero.xxsx.mathtools.fragment.SuanZhuFrag4;
import com.pridero.xxsx.mathtools.fragment.SuanZhuFrag5;
import com.pridero.xxsx.mathtools.fragment.TextFrag_New;
import com.pridero.xxsx.mathtools.fragment.TianBiaogeFrag;
import com.pridero.xxsx.mathtools.fragment.XiaoBangFrag_2;
import com.pridero.xxsx.mathtools.fragment.XuanZhuanQiFrag;
import com.pridero.xxsx.mathtools.interfaces.Bjq5TextDisInterface;
import com.pridero.xxsx.mathtools.interfaces.Btn3ClickInterface;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;
import com.pridero.xxsx.mathtools.interfaces.ChangeBtnStatusInterface;
import com.pridero.xxsx.mathtools.interfaces.ChangeBtnStatusInterface2;
import com.pridero.xxsx.mathtools.interfaces.DialogClickInterFace;
import com.pridero.xxsx.mathtools.interfaces.TakeText;
import com.pridero.xxsx.mathtools.utils.AnimationUtils;
import com.pridero.xxsx.mathtools.utils.DataUtils;
import com.pridero.xxsx.mathtools.utils.VoicePlayer;
import com.pridero.xxsx.mathtools.widget.ConfirmDialog;
import com.pridero.xxsx.mathtools.widget.RotateTextView;
import com.pridero.xxsx.tools.FileUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen that steps through one lesson's exercises. The views content_rl, content_ll,
 * content_ll_rl1 to rl3, layout_Button, match_rl and base_content, and the methods SetParam,
 * ShowAnimotion1, SetCount and SetCurrentCount, are not declared here and come from
 * BaseTitleActivity. The class itself listens for title-bar clicks, while the judgment panel
 * buttons use the inner Click class.
 */
public class title extends BaseTitleActivity implements View.OnClickListener {

    //文件路径
    public String path;

    /**
     * Zero-based index of the exercise on screen, and also the number of exercises finished, since
     * Next divides it by lst.size() to get the score. onCreate restores it from the unit data, and
     * Click and ShowRight raise it by one. changeFrag reads lst.get(Count), so it must stay below
     * lst.size() whenever changeFrag runs; Next and ShowRight check that bound before loading.
     */
    int Count = 0;

    //题型集合
    private List<LevelOne> lst = new ArrayList<>();
    //当前fragment
    public BaseFragment CurrentFragment=null;

    /**
     * Side submit button used in table mode (BtnType 2). It stays null until siderSubmit runs with
     * BtnType 2, which is why ShowAnimotion2 checks it for null. Each such siderSubmit call builds
     * a new button, adds it to match_rl and stores it here, so the field refers to the most recent
     * one.
     */
    RelativeLayout btnSubmit;
    /**
     * User id taken from the unit data. Next parses it with Integer.parseInt for the score record,
     * so non-numeric text throws there and only that save is skipped. changeFrag also hands it to
     * each fragment through SendPicData.
     */
    public String uid;
    public Bitmap bitmap;
    /**
     * Score store built once in onCreate over the SD card list. Next calls addCJ on it after every
     * finished exercise, before deciding whether to load another.
     */
    public chengji i_chengji;
    //图片
    int TakePic = 0;
    //布局
    LinearLayout content_biao_ll, content_biao_ll_ll, content_biao_ll_ll2;
    /**
     * Table-mode buttons looked up in AddViewBiao. SetParam2 puts the rotated "下一题" (next) label
     * in rl1, the rotated "重做" (redo) label in rl2 and the check image in rl3. All three start
     * invisible, and JudgeAnimation2 reveals them in the order rl3, rl2, rl1.
     */
    RelativeLayout content_biao_ll_ll2_rl2, content_biao_ll_ll2_rl3, content_biao_ll_ll2_rl1;
    /**
     * Frame that each exercise fragment replaces into (R.id.content_fl). ShowAnimotion2 also runs
     * its 1.5 s zero-distance delay animation on it before the submit button appears.
     */
    FrameLayout fl_content;
    /**
     * The two weighted halves of the table-mode result panel content_biao_ll_ll. SetParam2 gives
     * rl1 61 percent of the spare width and puts the vertical "完成" label in it; rl2 takes the
     * other 39 percent.
     */
    RelativeLayout content_biao_ll_ll_rl1, content_biao_ll_ll_rl2;
    //课id
    public String lessonid;
    /**
     * Short rebound that ShowAnimotion2 plays after the submit button slides in. It is rebuilt on
     * each call and moves from -5 dp back to 0, vertically in grid mode and horizontally in table
     * mode.
     */
    Animation mAnimation2;
    //判断按钮按钮状态
    boolean Bbtn3=false;
    //1为方格模式布局，2为表格模式
    int BtnType = 1;

    /**
     * Duration in milliseconds of each button pop. ShowAnimotion2 uses it for the table-mode
     * rebound, and both judgment animations use it for the 18 dp to -3 dp overshoot of every panel
     * button.
     */
    int time=50;

    public Map<Integer, String> map_blanks;
    /**
     * Sound player shared with every fragment through SendPicData. Calculations plays sound 0 for
     * a right or finished answer and sound 1 for a wrong one, and onDestroy releases it.
     */
    VoicePlayer voicePlayer;

    //接口
    Bjq5TextDisInterface bjq5;

    /**
     * Unit data received as the "datasource" extra. onCreate reads uid and the progress numbers
     * from it, and Next passes it to CompleteUnit as "currentdata".
     */
    BooksOldBean.DataBean.AllUnitBean detailClassBean;

    /**
     * Static link to the surrounding unit screen, shared by every instance of this activity. Next
     * asks it for the following unit once the last exercise is done, and onWindowFocusChanged
     * calls its hidden on each focus change. When it is null neither happens, so finishing the
     * last exercise leaves this screen open.
     */
    public  static MainTitleInterface mainTitleInterface;

    /**
     * Parser handed to DataUtils.AddJsonList in onCreate to turn the file at path into lst
     * entries.
     */
    Gson gson;


    /**
     * Static text callback stored by setTakeText. Being static, it is shared across all instances
     * of this activity.
     */
    static TakeText takeText;

    //jiafa
    public String[] Jiafa3wParam;
    public String Jiafa3NoVertifomula;
    public String Jiafa3Index;
    public String Jiafa3toolType;
    public String Jiafa3toolParam;
    public String Jiafa3addZeroCount;
    public String[] Jiafa3toolRequire;
    public String Jiafa3detailType;
    public String Jiafa3compParam;
    public String Jiafa3require;
    public int Jiafa3Types;
    /**
     * When non-null, both submit handlers in BtnStatueChange assign it to CurrentFragment before
     * calling makeCalculate. It therefore takes over every later submit until something sets it
     * back to null.
     */
    public BaseFragment Jiafa3Fragment;

    //保存成绩后进入下一题，全部做完则打开单元完成页
    Runnable Next = new Runnable() {
        @Override
        public void run() {
            // The save sits in its own try block. A failed parse or write only prints the stack
            // trace, and the runnable still goes on to the next exercise.
            try {
                // Click has already advanced Count before this runs, so the ratio is finished
                // exercises over total. With 10 exercises, completing the third gives Count 3 and
                // a score of 0.3. The float cast keeps the fraction; integer division would give
                // 0.
                float score = (float) Count / lst.size();
                // The score is turned into text and joined with the fixed "@8@123" suffix, so 0.3
                // is passed as "0.3@8@123", along with the lesson id and the parsed uid.
                i_chengji.addCJ(lessonid, Integer.parseInt(uid), score + "@8@123");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs whether or not addCJ succeeded.
            FileUtils.createTempChengjiFile();
            // More exercises remain, so the fragment at the new index is loaded and the submit
            // button's entrance is played again.
            if (Count < lst.size()) {
                // changeFrag may change BtnType (to 2 for a table exercise, back to 1 otherwise).
                // The branch below therefore reads the mode chosen for the new exercise, not the
                // old one.
                changeFrag(0);
                if (BtnType == 1) {
                    ShowAnimotion1(BtnType);
                } else {
                    ShowAnimotion2(BtnType);
                }
            } else if (mainTitleInterface != null) {
                // The completion screen opens only when the surrounding unit supplies a following
                // unit. A null result leaves this activity as it is.
                BooksOldBean.DataBean.AllUnitBean bean = mainTitleInterface.nextPageData();
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    // CompleteUnit receives both the finished unit ("currentdata") and the next
                    // one ("nextdata").
                    Intent intent = new Intent(title.this, CompleteUnit.class);
                    bundle.putSerializable("currentdata", detailClassBean);
                    bundle.putSerializable("nextdata", bean);
                    intent.putExtras(bundle);
                    // Request code 13. finish follows immediately, so this activity closes instead
                    // of staying underneath CompleteUnit.
                    startActivityForResult(intent, 13);
                    finish();
                }
            }
        }
    };

    //重做当前题
    Runnable Retry = new Runnable() {
        @Override
        public void run() {
            // Count is unchanged here, so the same exercise is rebuilt from a new fragment
            // instance and starts from the state sendData gives it.
            changeFrag(0);
            // DisapperAnimation hid the submit button, so the entrance animation for the current
            // mode brings it back.
            if (BtnType == 1) {
                ShowAnimotion1(BtnType);
            } else {
                ShowAnimotion2(BtnType);
            }
        }
    };

    //判断结果面板自动收起
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Posted with a 2000 ms delay at the end of each judgment animation. It slides the
            // result panel away using the same 243 dp offset and 300 ms duration as the slide-in:
            // content_rl in grid mode, content_biao_ll_ll in table mode. DisapperAnimation cancels
            // it if the learner taps redo or next first.
            if (BtnType == 1) {
                AnimationUtils.Animation(0f, 0f, 0f, UIUtils.dip2px(mContext, 243), 300, content_rl);
            } else {
                AnimationUtils.Animation(0f, UIUtils.dip2px(mContext, 243), 0f, UIUtils.dip2px(mContext, 0), 300, content_biao_ll_ll);
            }
        }
    };

    /**
     * Created with the activity on the main thread and bound to that thread's looper. It only
     * queues Next, Retry and runnable; handleMessage adds nothing to the default.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Reads the extras, restores progress, loads the exercise list, inflates the content layout
     * into base_content, shows the first exercise and then sets up the submit button for the mode
     * that exercise chose. The order matters: views must be bound before changeFrag and SetParam2
     * use them, and the mode checks must follow changeFrag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before AddJsonList, which needs it to parse the exercise file.
        gson = new Gson();
        //拿数据
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, and this line then throws. The
        // caller must supply "Path", "LessionId" and a "datasource" unit object.
        this.path = bundle.getString("Path");
        this.lessonid = bundle.getString("LessionId");

        // The cast needs a BooksOldBean.DataBean.AllUnitBean. A missing extra leaves it null, and
        // the next line then throws.
        detailClassBean = (BooksOldBean.DataBean.AllUnitBean) bundle.getSerializable("datasource");
        this.uid = detailClassBean.getUid();
        // Progress is restored only when both the total and the current number are present;
        // otherwise Count keeps its default of 0.
        if (!TextUtils.isEmpty(detailClassBean.getTopicNum()) && !TextUtils.isEmpty(detailClassBean.getCurrentNum())) {
            // Resumes at the saved position unless that position has reached the total. With
            // topicNum "10" and currentNum "4", Count starts at 4, the fifth exercise; currentNum
            // "10" or more restarts at 0. Non-numeric text makes parseInt throw, and nothing in
            // this method catches it.
            Count = Integer.parseInt(detailClassBean.getCurrentNum()) >= Integer.parseInt(detailClassBean.getTopicNum()) ? 0 : Integer.parseInt(detailClassBean.getCurrentNum());
        }
        // Built once per activity from the SD card list and reused by every Next run.
        i_chengji = new chengji(SdCardInfo.getInstance().getSdCardsList());
        //添加题目
        DataUtils.AddJsonList(path, gson, lst);

        //加载数据
        View view = View.inflate(this, R.layout.content, null);
        // Binds the table-mode views first, because SetParam2 and JudgeAnimation2, both reachable
        // from changeFrag, dereference them.
        AddViewBiao(view);
        // Created before changeFrag because each fragment receives it through SendPicData.
        voicePlayer = new VoicePlayer();
        // Must be set before siderSubmit can reach ShowAnimotion2, which animates this frame.
        fl_content = view.findViewById(R.id.content_fl);
        // The layout, and with it the content_fl container, has to be in the activity's view tree
        // before the fragment transaction is committed into it.
        base_content.addView(view);
        // Set after addView so the inflated layout fills base_content. Inflating with a null
        // parent drops the root's layout parameters from the XML.
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // 返回按钮
        iv_titleback.setOnClickListener(this);
        // Both title icons go to this activity's onClick; the tip branch there is empty.
        iv_titletip.setOnClickListener(this);

        // Loads the exercise at Count. It runs before the BtnType checks below because a compType
        // 8 table exercise switches BtnType to 2 inside it. For that case changeFrag also calls
        // siderSubmit and SetParam2 itself, and both run a second time here.
        changeFrag(0);

        if (BtnType == 1) {
            // Grid-mode submit button: 235 by 41 dp, centred at the bottom with 5 dp above and 18
            // dp below. It keeps the unselected background until a fragment enables it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,235),UIUtils.dip2px(mContext,41));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.setMargins(0,UIUtils.dip2px(mContext,5),0,UIUtils.dip2px(mContext,18));
            layout_Button.setLayoutParams(params);
            layout_Button.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
        } else {
            // Table mode replaces the bottom button with the side button that siderSubmit builds.
            layout_Button.setVisibility(View.GONE);
        }
        // In grid mode this plays the bottom button's entrance; in table mode it builds the side
        // submit button and plays its entrance.
        siderSubmit();

        if (BtnType == 1) {
            // SetParam sets up the grid-mode panels; SetParam2 sets up the table-mode ones.
            SetParam();
        } else {
            SetParam2();
        }
    }

    /**
     * The back key closes the screen with RESULT_OK and an empty intent, like the title-bar back
     * icon. Returning false for every key, back included, reports the event as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            try {
                setResult(RESULT_OK,new Intent());
                finish();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return false;
    }

    /**
     * Every focus change, gained or lost, asks the surrounding screen to hide, provided it is
     * linked through mainTitleInterface.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mainTitleInterface != null) {
            mainTitleInterface.hidden();
        }
    }

    /**
     * Looks up the table-mode containers in the inflated content layout. onCreate calls it before
     * anything else touches those fields.
     */
    @Override
    void AddViewBiao(View view) {
        content_biao_ll = view.findViewById(R.id.content_biao_ll);
        content_biao_ll_ll = view.findViewById(R.id.content_biao_ll_ll);
        content_biao_ll_ll2 = view.findViewById(R.id.content_biao_ll_ll2);
        content_biao_ll_ll_rl1 = view.findViewById(R.id.content_biao_ll_ll_rl1);
        content_biao_ll_ll_rl2 = view.findViewById(R.id.content_biao_ll_ll_rl2);
        content_biao_ll_ll2_rl1 = view.findViewById(R.id.content_biao_ll_ll2_rl1);
        content_biao_ll_ll2_rl2 = view.findViewById(R.id.content_biao_ll_ll2_rl2);
        content_biao_ll_ll2_rl3 = view.findViewById(R.id.content_biao_ll_ll2_rl3);
    }

    /**
     * Builds the table-mode result area on the right edge: a 77 dp button column
     * (content_biao_ll_ll2), a 115 dp result panel (content_biao_ll_ll) with the vertical "完成"
     * label, the rotated next and redo buttons, and the check image. Everything is left invisible
     * for JudgeAnimation2 to reveal. changeFrag runs it for every compType 8 exercise and onCreate
     * runs it in table mode; each run adds new child views to these containers.
     */
    @Override
    void SetParam2() {
        // Hides both the grid-mode panels (content_rl, content_ll) and the table-mode ones, so
        // nothing shows before a result arrives.
        content_rl.setVisibility(View.INVISIBLE);
        content_ll.setVisibility(View.INVISIBLE);
        content_biao_ll_ll.setVisibility(View.INVISIBLE);
        content_biao_ll_ll2.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Pins the whole table area to the right edge at full height.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        content_biao_ll.setLayoutParams(params);

        //判断
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 77), LinearLayout.LayoutParams.MATCH_PARENT);
        // The button column is 77 dp wide, which is also the distance JudgeAnimation2 and
        // DisapperAnimation slide it.
        content_biao_ll_ll2.setLayoutParams(params1);
        content_biao_ll_ll2.setBackgroundColor(getResources().getColor(R.color.qianlv));
        //ll
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 115), LinearLayout.LayoutParams.MATCH_PARENT);
        // Result panel: 115 dp wide, 18 dp from the top and 60 dp in from the right. Its green
        // background is fixed here, unlike the grid panel, whose colour Calculations sets for each
        // result.
        params2.setMargins(0, UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, 60), 0);
        content_biao_ll_ll.setLayoutParams(params2);
        content_biao_ll_ll.setBackgroundResource(R.drawable.judge_bg_green2);
        //完成
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Both halves use wrap-content widths, so the 0.61 and 0.39 weights split only the width
        // left after their content: 61 percent of the spare width goes to rl1 and 39 percent to
        // rl2.
        params3.weight = 0.61f;
        content_biao_ll_ll_rl1.setLayoutParams(params3);
        // Vertical holder pinned to the bottom centre of rl1, 18 dp up, which later receives the
        // rotated label.
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params4.setMargins(0, 0, 0, UIUtils.dip2px(mContext, 18));
        ll.setLayoutParams(params4);
        content_biao_ll_ll_rl1.addView(ll);

        //这个为了得到,中间textview宽高

        final TextView tv1 = new TextView(mContext);
        // One-element array used as a mutable flag from the anonymous listener, since a captured
        // local must be final.
        final boolean[] b1={true};
        // Invisible 24 sp copy of the label, added only so the layout pass measures the width of
        // the text.
        tv1.setVisibility(View.INVISIBLE);
        tv1.setTextSize(24);
        tv1.setText("完成");
        content_biao_ll_ll_rl1.addView(tv1);
        // Global layout callbacks fire on every layout pass and this listener is never removed.
        // The flag limits it to building one rotated label, on the first pass, once tv1 has a
        // measured width.
        tv1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
               if (b1[0]){
                   b1[0]=false;
                   RotateTextView tv = new RotateTextView(mContext);
                   // A square of the measured text width, so the text still fits after the 270
                   // degree rotation turns its width into height.
                   tv.setLayoutParams(new LinearLayout.LayoutParams(tv1.getMeasuredWidth(),tv1.getMeasuredWidth()));
                   tv.setTextColor(getResources().getColor(R.color.titleSelect));
                   tv.setDegrees(270);
                   tv.setTextSize(24);
                   tv.setText("完成");
                   ll.addView(tv);
               }
            }
        });



        //右侧
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params5.weight = 0.39f;
        content_biao_ll_ll_rl2.setLayoutParams(params5);
        //下一题
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 41), UIUtils.dip2px(mContext, 181));

        LinearLayout layout2 = new LinearLayout(mContext);
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params7.addRule(RelativeLayout.CENTER_VERTICAL);
        layout2.setLayoutParams(params7);
        layout2.setOrientation(LinearLayout.VERTICAL);

        RotateTextView tv2 = new RotateTextView(mContext);
        // Each rotated label is 100 by 80 dp, inside a button column only 41 dp wide.
        tv2.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 100), UIUtils.dip2px(mContext, 80)));
        layout2.addView(tv2);
        tv2.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv2.setGravity(Gravity.CENTER_HORIZONTAL);
        tv2.setDegrees(270);
        tv2.setTextSize(16);
        tv2.setText("下一题");
        params6.gravity = Gravity.CENTER_HORIZONTAL;
        // The next button is 41 by 181 dp, centred in the column with 42 dp above and 36 dp below.
        params6.setMargins(0, UIUtils.dip2px(mContext, 42), 0, UIUtils.dip2px(mContext, 36));
        content_biao_ll_ll2_rl1.setLayoutParams(params6);
        content_biao_ll_ll2_rl1.addView(layout2);
        // Hidden until JudgeAnimation2 reaches its last button.
        content_biao_ll_ll2_rl1.setVisibility(View.INVISIBLE);
        content_biao_ll_ll2_rl1.setBackgroundResource(R.drawable.border_c6_solid_38bb00);

        //rl2
        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 41), UIUtils.dip2px(mContext, 180));
        params8.gravity = Gravity.CENTER_HORIZONTAL;
        // The redo button is 41 by 180 dp and centred horizontally, with the same green border as
        // the next button.
        content_biao_ll_ll2_rl2.setLayoutParams(params8);
        content_biao_ll_ll2_rl2.setBackgroundResource(R.drawable.border_c6_solid_38bb00);

        LinearLayout layout3 = new LinearLayout(mContext);
        content_biao_ll_ll2_rl2.addView(layout3);
        // Hidden until JudgeAnimation2 reveals it after the check image.
        content_biao_ll_ll2_rl2.setVisibility(View.INVISIBLE);
        layout3.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params9.addRule(RelativeLayout.CENTER_VERTICAL);
        layout3.setLayoutParams(params9);

        RotateTextView tv3 = new RotateTextView(mContext);
        tv3.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 100), UIUtils.dip2px(mContext, 80)));
        layout3.addView(tv3);
        tv3.setTextColor(getResources().getColor(R.color.titleUnSelect));
        tv3.setGravity(Gravity.CENTER_HORIZONTAL);
        tv3.setDegrees(270);
        tv3.setTextSize(16);
        tv3.setText("重做");

        //rl3
        LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params8.gravity = Gravity.CENTER_HORIZONTAL;
        // The check-image cell takes the full remaining space of the column.
        content_biao_ll_ll2_rl3.setLayoutParams(params10);

        ImageView view = new ImageView(mContext);
        RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 30), UIUtils.dip2px(mContext, 30));
        params11.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(params11);
        view.setImageResource(R.drawable.good2);
        content_biao_ll_ll2_rl3.addView(view);
        // Hidden until the first button step of JudgeAnimation2.
        content_biao_ll_ll2_rl3.setVisibility(View.INVISIBLE);
    }

    /**
     * In grid mode this only replays the bottom button's entrance. In table mode it hides the
     * bottom button and builds a new side submit button: 41 by 235 dp, vertically centred on the
     * right edge, with a 23 dp left and 18 dp right margin and a rotated "提交" label. It adds the
     * button to match_rl and plays its entrance through ShowAnimotion2.
     */
    void siderSubmit() {
        if (BtnType == 1) {
            ShowAnimotion1(BtnType);
        } else {
            layout_Button.setVisibility(View.GONE);

            btnSubmit = new RelativeLayout(mContext);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 41), UIUtils.dip2px(mContext, 235));
            params.setMargins(UIUtils.dip2px(mContext, 23), 0, UIUtils.dip2px(mContext, 18), 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            btnSubmit.setLayoutParams(params);
            LinearLayout bt=new LinearLayout(mContext);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.CENTER_IN_PARENT);
            btnSubmit.addView(bt);
            bt.setOrientation(LinearLayout.VERTICAL);
            bt.setLayoutParams(params1);


            RotateTextView tv3 = new RotateTextView(mContext);
            tv3.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 100), UIUtils.dip2px(mContext, 80)));
            bt.addView(tv3);
            tv3.setTextColor(getResources().getColor(R.color.titleUnSelect));
            tv3.setGravity(Gravity.CENTER_HORIZONTAL);
            tv3.setDegrees(270);
            tv3.setTextSize(16);
            tv3.setText("提交");

            // The button is added to match_rl, not to the table area that SetParam2 builds.
            match_rl.addView(btnSubmit);
            btnSubmit.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);

            // ShowAnimotion2 hides the new button at once and shows it when its 1.5 s delay ends.
            ShowAnimotion2(BtnType);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Plays the submit button's entrance. The button is hidden, and a 1500 ms zero-distance
     * animation on fl_content acts as a delay. The button then becomes visible and slides in over
     * 100 ms, from 59 dp out to 5 dp past its place, and mAnimation2 brings it back those 5 dp.
     * The slide is vertical in grid mode and horizontal in table mode.
     */
    @Override
    void ShowAnimotion2(final int btnType) {
        layout_Button.setVisibility(View.INVISIBLE);
        // btnSubmit is null until table mode has been used once.
        if (btnSubmit != null) {
            btnSubmit.setVisibility(View.INVISIBLE);
        }
        // Zero distance: only the 1.5 s duration matters, giving the fragment time to appear
        // before the button.
        Animation animation = new TranslateAnimation(0, 0, 0, 0);
        animation.setDuration(1500);

        //按钮弹入
        final Animation mAnimation;

        // The slide direction follows the field BtnType, while the listeners below branch on the
        // btnType argument. Every caller passes BtnType, so the two agree.
        if (BtnType == 1) {
            mAnimation = new TranslateAnimation(0, 0, UIUtils.dip2px(mContext, 59), UIUtils.dip2px(mContext, -5));
            mAnimation.setDuration(100);
        } else {
            mAnimation = new TranslateAnimation(UIUtils.dip2px(mContext, 59), UIUtils.dip2px(mContext, -5), UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0));
            mAnimation.setDuration(100);
        }
        // Started before the listener is attached. The end callback still arrives because the
        // animation only advances on later frames.
        fl_content.startAnimation(animation);
        //前动画结束之后再弹出按钮
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (btnType == 1) {
                    layout_Button.setVisibility(View.VISIBLE);
                    layout_Button.startAnimation(mAnimation);
                } else {
                    // In table mode btnSubmit can still be null if siderSubmit has not built it;
                    // the catch keeps that from crashing the callback.
                    try {
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnSubmit.startAnimation(mAnimation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        //按钮回弹
        if (btnType == 1) {
            mAnimation2 = new TranslateAnimation(UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, -5), UIUtils.dip2px(mContext, 0));
        } else {
            mAnimation2 = new TranslateAnimation(UIUtils.dip2px(mContext, -5), UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0));
            mAnimation2.setDuration(time);
        }

        // Chains the rebound: when the slide-in ends, mAnimation2 moves the button back the 5 dp
        // it overshot.
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (btnType == 1) {
                    layout_Button.startAnimation(mAnimation2);
                } else {
                    btnSubmit.startAnimation(mAnimation2);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Builds the fragment for lst.get(Count) and puts it on screen. kType picks the family; within
     * most families compType and then detailType pick the class. Each branch passes that
     * exercise's fields to sendData in the order its fragment expects, so argument positions
     * differ between branches. After the switch it sets the progress counters, path and shared
     * data, wires the three callbacks and replaces content_fl. Any exception is caught, from a
     * null field to an index past the end of the list, and the previous fragment then stays on
     * screen.
     */
    void changeFrag(int status) {

        try {
            // Each exercise starts in grid mode; only the compType 8 table branch switches to 2.
            // The exercise after a table one therefore goes back to the bottom button.
            BtnType = 1;
            // Click disables the grid redo and next buttons on tap; they are enabled again here
            // for the new exercise.
            content_ll_rl2.setEnabled(true);
            content_ll_rl3.setEnabled(true);
            // A null kType makes the switch throw, and the catch absorbs it. If kType matches no
            // case, or a branch's inner test matches nothing, CurrentFragment keeps its previous
            // value (null on the first call), and the steps after the switch act on that object.
            String kTp = lst.get(Count).getkType();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            switch (kTp) {
                case "A1":
                    CurrentFragment = new ShuShuNewFrag();
                    // ShuShuNewFrag receives caculType, compParam, count and require in that
                    // order; the eight trailing nulls fill the twelve-slot call.
                    CurrentFragment.sendData(lst.get(Count).getCaculType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCount(),
                            lst.get(Count).getRequire(),
                            null, null, null, null,
                            null, null, null, null);
                    break;
                case "A2":
                    // Without a compType the branch ends without creating a fragment, and
                    // CurrentFragment keeps its previous value.
                    if(lst.get(Count).getCompType()==null){
                        break;
                    }
                    if (lst.get(Count).getCompType().equals("1")) {
                        CurrentFragment = new SuanZhuFrag1();
                        // SuanZhuFrag1 gets the kType itself in the second slot and an empty
                        // string in the fourth, where its siblings get compType, compRequire or
                        // compParam.
                        CurrentFragment.sendData(lst.get(Count).getRange(),
                                lst.get(Count).getkType(),
                                lst.get(Count).getRequire(),
                                "", null,
                                null, null, null,
                                null, null, null, null
                        );
                    } else if (lst.get(Count).getCompType().equals("2")) {
                        CurrentFragment = new SuanZhuFrag2();
                        CurrentFragment.sendData(lst.get(Count).getRange(),
                                lst.get(Count).getCompType(),
                                lst.get(Count).getCompParam(),
                                lst.get(Count).getRequire(),
                                null, null, null, null,
                                null, null, null, null
                        );
                    } else if (lst.get(Count).getCompType().equals("3")) {
                        CurrentFragment = new SuanZhuFrag3();
                        CurrentFragment.sendData(lst.get(Count).getRange(),
                                lst.get(Count).getCompRequire(),
                                lst.get(Count).getCompParam(),
                                lst.get(Count).getRequire(),
                                null, null, null, null,
                                null, null, null, null
                        );
                    } else if (lst.get(Count).getCompType().equals("4")) {
                        // compType "4" without a detailType uses SuanZhuFrag4. With detailType "6"
                        // it uses SuanZhuFrag5, which also gets the tool and detail fields. Any
                        // other detailType creates nothing.
                        if (lst.get(Count).getDetailType() == null) {
                            CurrentFragment = new SuanZhuFrag4();
                            CurrentFragment.sendData(lst.get(Count).getRange(),
                                    lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getRequire(),
                                    lst.get(Count).getToolType(),
                                    lst.get(Count).getToolParam(), null, null,
                                    null, null, null, null
                            );
                        } else {
                            if (lst.get(Count).getDetailType().equals("6")) {
                                CurrentFragment = new SuanZhuFrag5();
                                CurrentFragment.sendData(lst.get(Count).getRange(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getToolType(),
                                        lst.get(Count).getToolParam(),
                                        lst.get(Count).getDetailType(),
                                        null,
                                        null,
                                        null,
                                        null, null
                                );
                            }
                        }

                    }

                    break;
                case "A3":
                    // Logs the length of wType. A null wType throws here, before any fragment is
                    // chosen.
                    Log.e(TAG, "changeFrag: " + lst.get(Count).getwType().length());
                    // The choice rests on the length of wType alone: "1" or "12" goes to
                    // ShuXieQiFrag1, while "123" goes to ShuXieQiFrag2.
                    if (lst.get(Count).getwType().length() > 2) {//新格式
                        CurrentFragment = new ShuXieQiFrag2();
                        CurrentFragment.sendData(lst.get(Count).getwType(),
                                lst.get(Count).getwParam(),
                                lst.get(Count).getRequire(),
                                lst.get(Count).getCompParam(),
                                null, null, null, null,
                                null, null, null, null
                        );
                    } else {//老格式
                        CurrentFragment = new ShuXieQiFrag1();
                        CurrentFragment.sendData(lst.get(Count).getwType(),
                                lst.get(Count).getwParam(),
                                lst.get(Count).getRequire(),
                                lst.get(Count).getCompParam(),
                                null, null, null, null,
                                null, null, null, null
                        );
                    }

                    break;
                case "A4":
                    // A switch on a String throws on null, so a missing compType ends in the
                    // catch. Values other than "1", "2" and "6" create nothing.
                    switch (lst.get(Count).getCompType()) {
                        case "1":
                            CurrentFragment = new BiJiaoQiFrag1();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    null, null, null, null,
                                    null, null, null, null);
                            break;

                        case "2":
                            CurrentFragment = new BiJiaoQiFrag2();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    null, null, null, null,
                                    null, null, null, null
                            );
                            break;

                        case "6":
                            // compParam is split on "|", and its last field is split on ":".
                            // "a|b|c:1" ends in ["c", "1"] and selects BiJiaoQiFrag8. "a|c:0", or
                            // a last field with no colon such as "a|c", falls to BiJiaoQiFrag7.
                            String[] one = lst.get(Count).getCompParam().split("\\|");
                            String allone = one[one.length - 1];
                            String[] last = allone.split(":");
                            if (last.length > 1 && last[1].equals("1")) {
                                CurrentFragment = new BiJiaoQiFrag8();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        null, null, null, null,
                                        null, null, null, null
                                );
                            } else {
                                CurrentFragment = new BiJiaoQiFrag7();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        null, null, null, null,
                                        null, null, null, null
                                );
                            }
                            break;
                    }
                    break;
                case "A41":
                    switch (lst.get(Count).getCompType()) {
                        case "3":
                            // A null detailType is mapped to "" so the switch cannot throw. "" and
                            // "1" share BiJiaoQiFrag3, "3" uses DragFrag with toolParam, and any
                            // other value creates nothing.
                            switch (lst.get(Count).getDetailType() == null ? "" : lst.get(Count).getDetailType()) {
                                case "":
                                case "1":
                                    CurrentFragment = new BiJiaoQiFrag3();
                                    CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                            lst.get(Count).getCompParam(),
                                            lst.get(Count).getCompRequire(),
                                            lst.get(Count).getRequire(),
                                            null, null, null, null,
                                            null, null, null, null
                                    );
                                    break;
                                case "3":
                                    CurrentFragment = new DragFrag();
                                    CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                            lst.get(Count).getCompParam(),
                                            lst.get(Count).getCompRequire(),
                                            lst.get(Count).getRequire(),
                                            lst.get(Count).getToolParam(),
                                            null, null, null,
                                            null, null, null, null
                                    );
                                    break;
                            }
                            break;

                        case "4":
                            // A null detailType selects BiJiaoQiFrag4, "4" selects FenQiuFrag and
                            // "bigImg" selects FenLei_OthersFrag; any other value creates nothing.
                            // FenLei_OthersFrag receives detailType twice, in the first and fifth
                            // slots.
                            if (lst.get(Count).getDetailType() == null) {
                                CurrentFragment = new BiJiaoQiFrag4();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getToolType(),
                                        lst.get(Count).getToolParam(),
                                        null, null, null, null, null, null);
                            } else if (lst.get(Count).getDetailType().equals("4")) {
                                CurrentFragment = new FenQiuFrag();
                                CurrentFragment.sendData(lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getToolParam(),
                                        lst.get(Count).getToolRequire(),
                                        lst.get(Count).getRequire(),
                                        null, null, null,
                                        null, null, null, null
                                );
                            } else if (lst.get(Count).getDetailType().equals("bigImg")) {
                                CurrentFragment = new FenLei_OthersFrag();
                                CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getDetailType(),
                                        lst.get(Count).getToolParam(),
                                        null, null,
                                        null, null, null, null
                                );
                            }

                            break;

                        case "5":
                            // Same null-to-"" mapping as above. "" gives BiJiaoQiFrag5, "compHid"
                            // gives FenLei_OthersFrag, and "1" or "2" gives FenTaoFrag.
                            switch (lst.get(Count).getDetailType() == null ? "" : lst.get(Count).getDetailType()) {
                                case "":
                                    CurrentFragment = new BiJiaoQiFrag5();
                                    CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                            lst.get(Count).getCompParam(),
                                            lst.get(Count).getCompRequire(),
                                            lst.get(Count).getRequire(),
                                            null, null, null, null,
                                            null, null, null, null
                                    );
                                    break;
                                case "compHid":
                                    CurrentFragment = new FenLei_OthersFrag();
                                    CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                            lst.get(Count).getCompParam(),
                                            lst.get(Count).getCompRequire(),
                                            lst.get(Count).getRequire(),
                                            lst.get(Count).getDetailType(),
                                            null, null, null,
                                            null, null, null, null
                                    );
                                    break;
                                case "1":
                                    // "1" and "2" build FenTaoFrag with identical arguments; the
                                    // only difference reaching the fragment is the detailType in
                                    // the first slot.
                                    CurrentFragment = new FenTaoFrag();
                                    CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                            lst.get(Count).getCompParam(),
                                            lst.get(Count).getCompRequire(),
                                            lst.get(Count).getRequire(),
                                            lst.get(Count).getToolType(),
                                            lst.get(Count).getToolParam(),
                                            lst.get(Count).getToolRequire(),
                                            null, null, null, null, null
                                    );
                                    break;

                                case "2":
                                    CurrentFragment = new FenTaoFrag();
                                    CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                            lst.get(Count).getCompParam(),
                                            lst.get(Count).getCompRequire(),
                                            lst.get(Count).getRequire(),
                                            lst.get(Count).getToolType(),
                                            lst.get(Count).getToolParam(),
                                            lst.get(Count).getToolRequire(),
                                            null, null, null, null, null
                                    );
                                    break;

                            }
                            break;

                        case "6":
                            CurrentFragment = new BiJiaoQiFrag7();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    null, null, null, null,
                                    null, null, null, null
                            );
                            break;

                        case "7":
                            CurrentFragment = new BiJiaoQiFrag6();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    null, null, null, null,
                                    null, null, null, null
                            );
                            break;

                        //表格模式：运算符决定表格类型，改用侧边提交按钮
                        case "8":
                            // The second "|" field is the operator. "3|+|5" gives
                            // JiaFaBiaoNewFrag, "3|-|5" gives JianFaBiaoNewFrag and "3|x|5" gives
                            // ChengFaBiaoFrag, each switching BtnType to 2. A compParam with no
                            // "|" throws ArrayIndexOutOfBoundsException into the catch. Any other
                            // operator leaves BtnType at 1 and creates no fragment.
                            if (lst.get(Count).getCompParam().split("\\|")[1].equals("+")) {
                                BtnType = 2;
                                CurrentFragment = new JiaFaBiaoNewFrag();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        null, null, null, null,
                                        null, null, null, null
                                );
                            } else if (lst.get(Count).getCompParam().split("\\|")[1].equals("-")) {
                                BtnType = 2;
                                CurrentFragment = new JianFaBiaoNewFrag();
                                // Only the subtraction table also receives detailType, in the
                                // fifth slot.
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getDetailType(),
                                        null, null, null,
                                        null, null, null, null
                                );
                            } else if (lst.get(Count).getCompParam().split("\\|")[1].equals("x")) {
                                BtnType = 2;
                                CurrentFragment = new ChengFaBiaoFrag();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        null, null, null, null,
                                        null, null, null, null
                                );
                            }
                            // Runs after BtnType is set, so siderSubmit builds the side submit
                            // button; SetParam2 then lays out the right-hand result area. Both run
                            // for every compType 8 exercise, whatever the operator.
                            siderSubmit();
                            SetParam2();
                            break;

                        case "12":
                            // XiaoBangFrag_2 takes compParam first and is the only A41 class that
                            // also gets bType and wType.
                            CurrentFragment = new XiaoBangFrag_2();
                            CurrentFragment.sendData(lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getDetailType(),
                                    lst.get(Count).getbType(),
                                    lst.get(Count).getRequire(),
                                    lst.get(Count).getwType(),
                                    null, null,
                                    null, null, null, null
                            );

                            break;
                    }
                    break;
                case "A5":
                    switch (lst.get(Count).getCompType()) {
                        case "1":
                            CurrentFragment = new RMBreadFrag();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    null, null, null, null,
                                    null, null, null, null
                            );
                            break;

                        case "2": {
                            // Local copy so the null check and the comparisons read the same
                            // value. "4" gives DianzhenFrag, "5" gives DianzhenFrag_Tu, and null
                            // or anything else gives RMBtiankongFrag.
                            String detailType = lst.get(Count).getDetailType();
                            if (detailType != null && detailType.equals("4")) {
                                CurrentFragment = new DianzhenFrag();
                                CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        null, null, null, null,
                                        null, null, null, null
                                );
                            } else if (detailType != null && detailType.equals("5")) {
                                CurrentFragment = new DianzhenFrag_Tu();
                                CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getwType(),
                                        null, null, null,
                                        null, null, null, null
                                );
                            } else {
                                CurrentFragment = new RMBtiankongFrag();
                                CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getToolType(),
                                        lst.get(Count).getToolParam(),
                                        null, null, null, null, null, null
                                );
                            }
                            break;
                        }

                        case "3": {
                            String detailType = lst.get(Count).getDetailType();
                            // detailType "1" or "2" gives CeliangFrag with toolParam. Null or
                            // anything else gives RMBSoldFrag, which gets compType first instead
                            // of detailType.
                            if (detailType != null && (detailType.equals("1") || detailType.equals("2"))) {
                                CurrentFragment = new CeliangFrag();
                                CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getToolParam(),
                                        null, null, null,
                                        null, null, null, null
                                );
                            } else {
                                CurrentFragment = new RMBSoldFrag();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        null, null, null, null,
                                        null, null, null, null
                                );
                            }
                            break;
                        }

                        case "4": {
                            String detailType = lst.get(Count).getDetailType();
                            // "1" gives DuorenFenTangGuoFrag, "shape" or "2" gives ShapeFrag with
                            // the tool fields, and null or anything else gives FenzuShushuFrag.
                            if (detailType != null && detailType.equals("1")) {
                                CurrentFragment = new DuorenFenTangGuoFrag();
                                CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getToolParam(),
                                        null, null, null,
                                        null, null, null, null
                                );
                            } else if (detailType != null && (detailType.equals("shape") || detailType.equals("2"))) {
                                CurrentFragment = new ShapeFrag();
                                CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getToolParam(),
                                        lst.get(Count).getToolRequire(),
                                        null, null, null, null, null, null
                                );
                            } else {
                                CurrentFragment = new FenzuShushuFrag();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        null, null, null, null,
                                        null, null, null, null
                                );
                            }
                            break;
                        }

                        case "5":
                            // XuanZhuanQiFrag is chosen by compType "5" alone; detailType is only
                            // passed through.
                            CurrentFragment = new XuanZhuanQiFrag();
                            CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    null, null, null, null,
                                    null, null, null, null
                            );
                            break;
                    }
                    break;
                case "A6":
                    switch (lst.get(Count).getCompType()) {
                        case "1":
                            // compType "1" and "2" both build JiaFaFrag1 from the same fields,
                            // with compType in the first slot.
                            CurrentFragment = new JiaFaFrag1();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    null, null, null, null,
                                    null, null, null, null
                            );
                            break;

                        case "2":
                            CurrentFragment = new JiaFaFrag1();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    null, null, null, null,
                                    null, null, null, null
                            );
                            break;

                        case "3":
                            // No detailType gives JiaFaFrag2, and "1" or "2" gives ShuShiFrag2;
                            // any other value creates nothing.
                            if (lst.get(Count).getDetailType() == null) {
                                CurrentFragment = new JiaFaFrag2();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        null, null, null, null,
                                        null, null, null, null
                                );
                            } else {
                                if (lst.get(Count).getDetailType().equals("1") || lst.get(Count).getDetailType().equals("2")) {
                                    CurrentFragment = new ShuShiFrag2();
                                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                                            lst.get(Count).getCompParam(),
                                            lst.get(Count).getCompRequire(),
                                            lst.get(Count).getRequire(),
                                            lst.get(Count).getToolParam(),
                                            lst.get(Count).getDetailType(),
                                            null, null,
                                            null, null, null, null
                                    );
                                }
                            }

                            break;

                        case "4":

                            // compType "4" dispatches on detailType. Null gives JiaFaFrag2; "1",
                            // "2", "4" and "5" give ShuShiFrag2 with eleven fields; "3", "6" and
                            // "7" give HHYSNewFrag with toolType first; "8" gives TextFrag_New
                            // with the board fields. Any other value creates nothing.
                            if (lst.get(Count).getDetailType() == null) {
                                CurrentFragment = new JiaFaFrag2();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        null, null, null, null,
                                        null, null, null, null
                                );
                            } else if (lst.get(Count).getDetailType().equals("1")) {
                                // Passes the same eleven fields in the same order as the "2", "4"
                                // and "5" branches, with detailType in the sixth slot.
                                CurrentFragment = new ShuShiFrag2();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getToolParam(),
                                        lst.get(Count).getDetailType(),
                                        lst.get(Count).getToolType(),
                                        lst.get(Count).getwParam(),
                                        lst.get(Count).getToolRequire(),
                                        lst.get(Count).getAddZeroCount(),
                                        lst.get(Count).getNoVertifomula(),
                                        null
                                );
                            } else if (lst.get(Count).getDetailType().equals("2")) {
                                CurrentFragment = new ShuShiFrag2();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getToolParam(),
                                        lst.get(Count).getDetailType(),
                                        lst.get(Count).getToolType(),
                                        lst.get(Count).getwParam(),
                                        lst.get(Count).getToolRequire(),
                                        lst.get(Count).getAddZeroCount(),
                                        lst.get(Count).getNoVertifomula(),
                                        null
                                );
                            } else if (lst.get(Count).getDetailType().equals("3")) {
                                // HHYSNewFrag puts toolType first and detailType second, then the
                                // comp and tool fields, with require seventh.
                                CurrentFragment = new HHYSNewFrag();
                                CurrentFragment.sendData(lst.get(Count).getToolType(),
                                        lst.get(Count).getDetailType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getToolRequire(),
                                        lst.get(Count).getToolParam(),
                                        lst.get(Count).getRequire(),
                                        null, null, null, null, null
                                );
                            } else if (lst.get(Count).getDetailType().equals("4")) {
                                CurrentFragment = new ShuShiFrag2();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getToolParam(),
                                        lst.get(Count).getDetailType(),
                                        lst.get(Count).getToolType(),
                                        lst.get(Count).getwParam(),
                                        lst.get(Count).getToolRequire(),
                                        lst.get(Count).getAddZeroCount(),
                                        lst.get(Count).getNoVertifomula(),
                                        null
                                );
                            } else if (lst.get(Count).getDetailType().equals("5")) {
                                CurrentFragment = new ShuShiFrag2();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getToolParam(),
                                        lst.get(Count).getDetailType(),
                                        lst.get(Count).getToolType(),
                                        lst.get(Count).getwParam(),
                                        lst.get(Count).getToolRequire(),
                                        lst.get(Count).getAddZeroCount(),
                                        lst.get(Count).getNoVertifomula(),
                                        null
                                );
                            } else if (lst.get(Count).getDetailType().equals("6")) {
                                CurrentFragment = new HHYSNewFrag();
                                CurrentFragment.sendData(lst.get(Count).getToolType(),
                                        lst.get(Count).getDetailType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getToolRequire(),
                                        lst.get(Count).getToolParam(),
                                        lst.get(Count).getRequire(),
                                        null, null, null, null, null
                                );
                            } else if (lst.get(Count).getDetailType().equals("7")) {
                                CurrentFragment = new HHYSNewFrag();
                                CurrentFragment.sendData(lst.get(Count).getToolType(),
                                        lst.get(Count).getDetailType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getToolRequire(),
                                        lst.get(Count).getToolParam(),
                                        lst.get(Count).getRequire(),
                                        null, null, null, null, null
                                );
                            } else if (lst.get(Count).getDetailType().equals("8")) {
                                // Only TextFrag_New receives boardParam and boardValue, in the
                                // eighth and ninth slots.
                                CurrentFragment = new TextFrag_New();
                                CurrentFragment.sendData(lst.get(Count).getToolType(),
                                        lst.get(Count).getDetailType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getToolRequire(),
                                        lst.get(Count).getToolParam(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getBoardParam(),
                                        lst.get(Count).getBoardValue(),
                                        null, null, null
                                );
                            }

                            break;
                    }
                    break;
                case "A7":
                    switch (lst.get(Count).getCompType()) {
                        case "1":
                            CurrentFragment = new JiMuFrag_2();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    lst.get(Count).getDetailType(),
                                    null, null, null,
                                    null, null, null, null
                            );
                            break;
                    }
                    break;
                case "A8":
                    switch (lst.get(Count).getCompType()) {
                        case "1":
                            // A8 compType "1" shows ClockFragment; "2" reuses JiaFaFrag2, the same
                            // class A6 and A9 use.
                            CurrentFragment = new ClockFragment();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    null, null, null, null,
                                    null, null, null, null
                            );
                            break;
                        case "2":
                            CurrentFragment = new JiaFaFrag2();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    null, null, null, null,
                                    null, null, null, null);
                            break;
                    }
                    break;
                case "A9":
                    switch (lst.get(Count).getCompType()) {
                        case "1":
                            // ChengFaBiao2Frag receives detailType in the first slot where most
                            // siblings get compType.
                            CurrentFragment = new ChengFaBiao2Frag();
                            CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    null, null, null, null,
                                    null, null, null, null
                            );
                            break;
                        case "2":
                            CurrentFragment = new JiaFaFrag2();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    null, null, null, null,
                                    null, null, null, null
                            );
                            break;
                    }
                    break;
                case "A10":
                    switch (lst.get(Count).getCompType()) {
                        case "1":
                            // "1" maps to MXianhoujisuan2 and "0" to MXianhoujisuan1.
                            CurrentFragment = new MXianhoujisuan2();
                            CurrentFragment.sendData(lst.get(Count).getDetailType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    null, null, null, null,
                                    null, null, null, null
                            );
                            break;
                        case "0":
                            CurrentFragment = new MXianhoujisuan1();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    null, null, null, null,
                                    null, null, null, null
                            );

                            break;

                    }

                    break;
                case "A51":
                    // There is no inner test here, so every A51 exercise gets ReadOnlyFrag with
                    // just compParam and require.
                    CurrentFragment = new ReadOnlyFrag();
                    CurrentFragment.sendData(lst.get(Count).getCompParam(),
                            lst.get(Count).getRequire(),
                            null, null, null, null,
                            null, null, null, null, null, null
                    );
                    break;
                case "A50":
                    CurrentFragment = new TianBiaogeFrag();
                    // A50 passes eleven fields to TianBiaogeFrag, starting with compParam and
                    // including boardDierction and boardValue.
                    CurrentFragment.sendData(lst.get(Count).getCompParam(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getCompType(),
                            lst.get(Count).getToolType(),
                            lst.get(Count).getToolParam(),
                            lst.get(Count).getToolRequire(),
                            lst.get(Count).getBoardDierction(),
                            lst.get(Count).getDetailType(),
                            lst.get(Count).getwType(),
                            lst.get(Count).getBoardValue(),
                            null
                    );
                    break;
                case "A15":

                    // compType "1" and "2" build the same OnlyDragFragment, which receives
                    // compType in the fourth slot. A null compType throws into the catch.
                    if (lst.get(Count).getCompType().equals("1")) {
                        CurrentFragment = new OnlyDragFragment();
                        CurrentFragment.sendData(lst.get(Count).getCompParam(),
                                lst.get(Count).getRequire(),
                                lst.get(Count).getCompRequire(),
                                lst.get(Count).getCompType(),
                                null, null, null, null,
                                null, null, null, null
                        );
                    } else if (lst.get(Count).getCompType().equals("2")) {
                        CurrentFragment = new OnlyDragFragment();
                        CurrentFragment.sendData(lst.get(Count).getCompParam(),
                                lst.get(Count).getRequire(),
                                lst.get(Count).getCompRequire(),
                                lst.get(Count).getCompType(),
                                null, null, null, null,
                                null, null, null, null
                        );
                    }
                    break;
                case "A21":
                    // kType "A21" maps to A16Frag.
                    CurrentFragment = new A16Frag();
                    CurrentFragment.sendData(lst.get(Count).getCompParam(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getCompType(),
                            null, null, null, null,
                            null, null, null, null
                    );
                    break;
                case "A22":
                    CurrentFragment = new A22Frag();
                    // A22Frag gets compParam and compRequire, then two nulls, then require in the
                    // fifth slot.
                    CurrentFragment.sendData(lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            null, null,
                            lst.get(Count).getRequire(),
                            null, null, null,
                            null, null, null, null
                    );
                    break;
                case "A54":
                    CurrentFragment = new CalculateFrag();
                    CurrentFragment.sendData(lst.get(Count).getCompParam(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getCompType(),
                            null, null, null, null,
                            null, null, null, null
                    );
                    break;
                case "A38":
                    CurrentFragment = new A38Frag();
                    // A38 and A57 add toolParam in the fifth slot after the four shared fields.
                    CurrentFragment.sendData(lst.get(Count).getCompParam(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getCompType(),
                            lst.get(Count).getToolParam(),
                            null, null, null,
                            null, null, null, null
                    );
                    break;
                case "A57":
                    CurrentFragment = new A57_MQFrag();
                    CurrentFragment.sendData(lst.get(Count).getCompParam(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getCompType(),
                            lst.get(Count).getToolParam(),
                            null, null, null,
                            null, null, null, null
                    );
                    break;
                case "A28":
                    // compTypes "1" to "3" map to A28Frag, A28_2Frag and A28_3Frag. All get
                    // toolType fifth; "2" adds detailType and "3" adds toolParam in the sixth
                    // slot.
                    switch (lst.get(Count).getCompType()) {
                        case "1":
                            CurrentFragment = new A28Frag();
                            CurrentFragment.sendData(lst.get(Count).getCompParam(),
                                    lst.get(Count).getRequire(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getCompType(),
                                    lst.get(Count).getToolType(),
                                    null, null, null,
                                    null, null, null, null
                            );
                            break;
                        case "2":
                            CurrentFragment = new A28_2Frag();
                            CurrentFragment.sendData(lst.get(Count).getCompParam(),
                                    lst.get(Count).getRequire(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getCompType(),
                                    lst.get(Count).getToolType(),
                                    lst.get(Count).getDetailType(),
                                    null, null,
                                    null, null, null, null
                            );
                            break;
                        case "3":
                            CurrentFragment = new A28_3Frag();
                            CurrentFragment.sendData(lst.get(Count).getCompParam(),
                                    lst.get(Count).getRequire(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getCompType(),
                                    lst.get(Count).getToolType(),
                                    lst.get(Count).getToolParam(),
                                    null, null,
                                    null, null, null, null
                            );
                            break;
                    }
                    break;
                case "A19":
                    switch (lst.get(Count).getCompType()) {
                        case "1":
                            // compType "1" without a detailType and compType "2" both give
                            // A19Frag, and detailType "move" gives A19_MoveFrag. Any other
                            // detailType under "1" creates nothing.
                            if (lst.get(Count).getDetailType() == null) {
                                CurrentFragment = new A19Frag();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getToolParam(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getDetailType(),
                                        null, null,
                                        null, null, null, null
                                );
                            } else if (lst.get(Count).getDetailType().equals("move")) {
                                CurrentFragment = new A19_MoveFrag();
                                CurrentFragment.sendData(lst.get(Count).getCompType(),
                                        lst.get(Count).getCompParam(),
                                        lst.get(Count).getCompRequire(),
                                        lst.get(Count).getToolParam(),
                                        lst.get(Count).getRequire(),
                                        lst.get(Count).getDetailType(),
                                        null, null,
                                        null, null, null, null
                                );
                            }
                            break;
                        case "2":
                            CurrentFragment = new A19Frag();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getToolParam(),
                                    lst.get(Count).getRequire(),
                                    lst.get(Count).getDetailType(),
                                    null, null,
                                    null, null, null, null
                            );
                            break;
                    }
                    break;
                case "A20":
                    switch (lst.get(Count).getCompType()) {
                        case "1":
                            CurrentFragment = new A20Frag();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getToolParam(),
                                    lst.get(Count).getRequire(),
                                    null, null, null,
                                    null, null, null, null
                            );
                            break;
                    }
                    break;
                case "A73":
                    CurrentFragment = new A73Frag();
                    // A73, A74, A64 and A66 each pass the same four fields in the same order.
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            null, null,
                            null, null,
                            null, null,
                            null, null
                    );
                    break;
                case "A74":
                    CurrentFragment = new A74Frag();
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            null, null,
                            null, null,
                            null, null,
                            null, null
                    );
                    break;
                case "A64":
                    CurrentFragment = new A64Frag();
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            null, null,
                            null, null,
                            null, null,
                            null, null
                    );
                    break;
                case "A66":
                    CurrentFragment = new A66Frag();
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            null, null,
                            null, null,
                            null, null,
                            null, null
                    );
                    break;
                case "A71":
                    // This branch and the ones after it use the eight-argument sendData and pass
                    // kType fifth. kType is the only value that differs between A60 and A61, which
                    // both build MRecCalculation.
                    CurrentFragment = new MXianJiaoXian();
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getkType(),
                            null, null, null

                    );
                    break;
                case "A17":
                    CurrentFragment = new MHuaTuFrag();
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getkType(),
                            null, null, null

                    );
                    break;

                case "A42":
                    CurrentFragment = new MXTuoJiaoDu();
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getkType(),
                            null, null, null

                    );
                    break;

                case "A53":
                    CurrentFragment = new MLiangjiaoqi();
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getkType(),
                            null, null, null

                    );
                    break;
                case "A48":
                    CurrentFragment = new MFenjiegongsi();
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getkType(),
                            null, null, null

                    );
                    break;

                case "A45":
                    switch (lst.get(Count).getCompType()) {
                        case "0":
                            // A45 compType "0" maps to MXianhoujisuan3 and "1" to MXianhoujisuan4.
                            CurrentFragment = new MXianhoujisuan3();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    lst.get(Count).getkType(),
                                    null, null, null

                            );
                            break;
                        case "1":
                            CurrentFragment = new MXianhoujisuan4();
                            CurrentFragment.sendData(lst.get(Count).getCompType(),
                                    lst.get(Count).getCompParam(),
                                    lst.get(Count).getCompRequire(),
                                    lst.get(Count).getRequire(),
                                    lst.get(Count).getkType(),
                                    null, null, null

                            );
                            break;
                    }
                    break;

                case "A56":
                    CurrentFragment = new MXuanZuobiao();
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getkType(),
                            null, null, null

                    );
                    break;

                case "A59":
                    CurrentFragment = new MPieCalculation();
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getkType(),
                            null, null, null

                    );
                    break;

                case "A60":
                    CurrentFragment = new MRecCalculation();
                    // A60 and A61 reach the same class; the kType in the fifth slot is what
                    // separates them.
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getkType(),
                            null, null, null
                    );
                    break;

                case "A61":
                    CurrentFragment = new MRecCalculation();
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getkType(),
                            null, null, null
                    );
                    break;
                case "A18":
                    CurrentFragment = new MCirclePaint();
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getkType(),
                            null, null, null
                    );
                    break;
                case "A65":
                    CurrentFragment = new MMagnifyView();
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getkType(),
                            null, null, null
                    );
                    break;
                case "A14":
                    CurrentFragment = new MRulerView();
                    CurrentFragment.sendData(lst.get(Count).getCompType(),
                            lst.get(Count).getCompParam(),
                            lst.get(Count).getCompRequire(),
                            lst.get(Count).getRequire(),
                            lst.get(Count).getkType(),
                            null, null, null
                    );
                    break;


            }

            // Hands the base class the total and the zero-based index. After a grid-mode submit,
            // BtnStatueChange passes Count + 1 instead.
            SetCount(lst.size());
            SetCurrentCount(Count);
            // These run after sendData and before the commit, so the fragment has its path, lesson
            // id, uid, index and the shared VoicePlayer before its view is created.
            CurrentFragment.sendPath(path);
            CurrentFragment.SendPicData(lessonid, uid, Count, voicePlayer);
            // The fade transition and the custom enter and exit animators are both set on this one
            // transaction.
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_right_exit);
            // replace removes whatever fragment is in content_fl, so only the current exercise
            // stays attached there.
            transaction.replace(R.id.content_fl, CurrentFragment);
            //calculation接口接收判断对错
            CurrentFragment.setCalculationInterface(new CalculationInterface() {
                // The fragment reports its result here: b is right or wrong, and s is the result
                // type that Calculations branches on.
                @Override
                public void Calculation(boolean b, int s) {
                    Calculations(b, s);
                }
            });

            // Calls with no argument enable the submit button; the boolean form enables it for
            // true and disables it for false.
            CurrentFragment.setChangeBtnStatusInterfave(new ChangeBtnStatusInterface() {
                @Override
                public void BtnStatusChange() {
                    BtnStatueChange();
                }

                @Override
                public void BtnStatusChange(boolean b) {
                    if (b) {
                        BtnStatueChange();
                    } else {
                        BtnStatueUnChange();
                    }
                }
            });

            // Any status value enables the submit button.
            CurrentFragment.setChangeBtnStatusInterfave2(new ChangeBtnStatusInterface2() {
                @Override
                public void BtnStatusChange(int status) {
                    BtnStatueChange();
                }
            });
            // Blocks the calling thread, the UI thread here, for 100 ms before the commit. An
            // interrupt lands in the catch, and the commit is then skipped.
            Thread.sleep(100);
            // commit schedules the transaction. The fragment is attached on a later pass of the
            // main loop, not during this call.
            transaction.commit();

        } catch (Exception e) {
            // Any failure only prints the stack trace. By then BtnType has already been reset to
            // 1, and the old fragment stays.
            e.printStackTrace();
        }
    }


    /**
     * Stores the callback in the static field, shared by all instances of this activity.
     */
    public static void setTakeText(TakeText takeText) {
        title.takeText = takeText;
    }

    /**
     * Fills the judgment panel for the result the fragment reported, then starts the reveal. Type
     * 1 is a plain right or wrong result. Type 2 is a finished task with no verdict ("完成" and the
     * good image); in table mode only the sound plays. Type 3 is right or wrong, but its next
     * button reads "其他分类" and it sets Bbtn3, so the next tap runs btn3 instead of advancing. Any
     * other type changes nothing but still animates.
     */
    public void Calculations(boolean right, int type) {
        if (right && type == 1) {
            content_ll.setVisibility(View.VISIBLE);
            content_rl.setVisibility(View.VISIBLE);
            content_ll.setBackgroundColor(getResources().getColor(R.color.qianlv));
            content_ll_iv.setImageResource(R.drawable.right);
            content_ll_rl2.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            // Stores the verdict on the redo view as its tag.
            content_ll_rl2.setTag(right);
            content_ll_rl3.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            content_ll_tv2.setText("重做");
            content_ll_tv3.setText("下一题");
            // All three grid buttons start invisible; JudgeAnimation reveals them one at a time.
            content_ll_rl1.setVisibility(View.INVISIBLE);
            content_ll_rl3.setVisibility(View.INVISIBLE);
            content_ll_rl2.setVisibility(View.INVISIBLE);
            content_rl_iv.setBackgroundResource(R.drawable.judge_bg_green);
            content_rl_iv.setAlpha(0.92f);
            content_rl_tv1.setTextColor(getResources().getColor(R.color.titleSelect));
            content_rl_tv2.setTextColor(getResources().getColor(R.color.danlv));
            content_rl_tv1.setText("正确");
            // Sound 0 goes with right and finished results, sound 1 with wrong ones.
            voicePlayer.playSound(0);
        } else if (right == false && type == 1) {
            content_ll.setVisibility(View.VISIBLE);
            content_rl.setVisibility(View.VISIBLE);
            content_ll.setBackgroundColor(getResources().getColor(R.color.danfen));
            content_ll_iv.setImageResource(R.drawable.wrong);
            content_ll_rl2.setBackgroundResource(R.drawable.titleredborder);
            content_ll_rl3.setBackgroundResource(R.drawable.titleredborder);
            content_ll_tv2.setText("重做");
            content_ll_rl2.setTag(right);
            content_ll_tv3.setText("下一题");
            content_ll_rl1.setVisibility(View.INVISIBLE);
            content_ll_rl3.setVisibility(View.INVISIBLE);
            content_ll_rl2.setVisibility(View.INVISIBLE);
            content_rl_iv.setBackgroundResource(R.drawable.judge_bg_red);
            content_rl_iv.setAlpha(0.92f);
            content_rl_tv1.setTextColor(getResources().getColor(R.color.red));
            content_rl_tv2.setTextColor(getResources().getColor(R.color.fenhong));
            content_rl_tv1.setText("错误");
            voicePlayer.playSound(1);
        } else if (type == 2) {
            if (BtnType == 1) {
                content_ll.setVisibility(View.VISIBLE);
                content_rl.setVisibility(View.VISIBLE);
                content_ll.setBackgroundColor(getResources().getColor(R.color.qianlv));
                content_ll_iv.setImageResource(R.drawable.good);
                content_ll_rl2.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                content_ll_rl3.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
                content_ll_tv2.setText("重做");
                content_ll_tv3.setText("下一题");
                content_ll_rl1.setVisibility(View.INVISIBLE);
                content_ll_rl3.setVisibility(View.INVISIBLE);
                content_ll_rl2.setVisibility(View.INVISIBLE);
                content_rl_iv.setBackgroundResource(R.drawable.judge_bg_green);
                content_rl_iv.setAlpha(0.92f);
                content_rl_tv1.setTextColor(getResources().getColor(R.color.titleSelect));
                content_rl_tv2.setTextColor(getResources().getColor(R.color.danlv));
                content_rl_tv1.setText("完成");
                voicePlayer.playSound(0);
            } else {
                // In table mode SetParam2 has already laid out the panel, so only the sound plays
                // before JudgeAnimation2.
                voicePlayer.playSound(0);

            }

        } else if (right && type == 3) {
            // Makes the next tap handled by Click call btn3 and keep the current exercise instead
            // of advancing.
            Bbtn3 = true;
            content_ll.setVisibility(View.VISIBLE);
            content_rl.setVisibility(View.VISIBLE);
            content_ll.setBackgroundColor(getResources().getColor(R.color.qianlv));
            content_ll_iv.setImageResource(R.drawable.right);
            content_ll_rl2.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            content_ll_rl3.setBackgroundResource(R.drawable.border_c6_solid_38bb00);
            content_ll_tv2.setText("重做");
            content_ll_tv3.setText("其他分类");
            content_ll_rl1.setVisibility(View.INVISIBLE);
            content_ll_rl3.setVisibility(View.INVISIBLE);
            content_ll_rl2.setVisibility(View.INVISIBLE);
            content_rl_iv.setBackgroundResource(R.drawable.judge_bg_green);
            content_rl_iv.setAlpha(0.92f);
            content_rl_tv1.setTextColor(getResources().getColor(R.color.titleSelect));
            content_rl_tv2.setTextColor(getResources().getColor(R.color.danlv));
            content_rl_tv1.setText("正确");
            voicePlayer.playSound(0);
        } else if (right == false && type == 3) {
            Bbtn3 = true;
            content_ll.setVisibility(View.VISIBLE);
            content_rl.setVisibility(View.VISIBLE);
            content_ll.setBackgroundColor(getResources().getColor(R.color.danfen));
            content_ll_iv.setImageResource(R.drawable.wrong);
            content_ll_rl2.setBackgroundResource(R.drawable.titleredborder);
            content_ll_rl3.setBackgroundResource(R.drawable.titleredborder);
            content_ll_tv2.setText("重做");
            content_ll_tv3.setText("其他分类");
            content_ll_rl1.setVisibility(View.INVISIBLE);
            content_ll_rl3.setVisibility(View.INVISIBLE);
            content_ll_rl2.setVisibility(View.INVISIBLE);
            content_rl_iv.setBackgroundResource(R.drawable.judge_bg_red);
            content_rl_iv.setAlpha(0.92f);
            content_rl_tv1.setTextColor(getResources().getColor(R.color.red));
            content_rl_tv2.setTextColor(getResources().getColor(R.color.fenhong));
            content_rl_tv1.setText("错误");
            voicePlayer.playSound(1);
        }
        // The reveal matches the mode that changeFrag chose for this exercise.
        if (BtnType == 1) {
            JudgeAnimation();
        } else {
            JudgeAnimation2();
        }
    }

    /**
     * Enables the submit button of the current mode and gives it a new click listener in place of
     * the previous one. A tap first greys and disables the button, so repeated taps are ignored
     * until a fragment enables it again. It then asks the fragment to check its answer with
     * makeCalculate, and the fragment replies through the calculation callback wired in
     * changeFrag.
     */
    public void BtnStatueChange() {
        if(BtnType==1){
            layout_Button.setEnabled(true);
            layout_Button.setBackgroundResource(R.drawable.bijiaoqi7titleselectw);
            layout_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(layout_Button.isEnabled()){
                        layout_Button.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
                        layout_Button.setEnabled(false);
                        // The base class's progress counter moves to the next position as soon as
                        // the answer is submitted, before the result is known.
                        SetCurrentCount(Count + 1);
                        // If Jiafa3Fragment is set, it is checked instead of the fragment
                        // changeFrag created.
                        if (Jiafa3Fragment!=null){
                            CurrentFragment=Jiafa3Fragment;
                        }

                        CurrentFragment.makeCalculate();
                    }
                }
            });
        }else {
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(R.drawable.bijiaoqi7titleselectw);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnSubmit.isEnabled()) {
                        btnSubmit.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
                        btnSubmit.setEnabled(false);
                        // In table mode the button leaves the layout entirely; ShowAnimotion2
                        // makes it visible again when the exercise is redone or replaced.
                        btnSubmit.setVisibility(View.GONE);
                        if (Jiafa3Fragment!=null){
                            CurrentFragment=Jiafa3Fragment;
                        }
                        CurrentFragment.makeCalculate();
                    }
                }
            });
        }
    }

    /**
     * Disables and greys the submit button of the current mode. In table mode this uses btnSubmit,
     * which changeFrag's compType 8 branch has built through siderSubmit.
     */
    public void BtnStatueUnChange() {
         if(BtnType==1){
             layout_Button.setEnabled(false);
             layout_Button.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
         }else {
             btnSubmit.setEnabled(false);
             btnSubmit.setBackgroundResource(R.drawable.bijiaoqi7titleunselect);
         }
    }
    //显示判断结果动画（表格模式）
    @Override
    void JudgeAnimation2() {
        //红或者绿位移动画
        Animation animation = new TranslateAnimation(UIUtils.dip2px(mContext, 243), 0, UIUtils.dip2px(mContext, 0), 0);
        // Table-mode reveal. The result panel slides in from 243 dp to the right and the button
        // column from 77 dp, both over 300 ms. When the panel lands, the check image, the redo
        // button and the next button appear in turn: each makes a 50 ms jump from 18 dp to -3 dp
        // and a 10 ms settle, with a 200 ms still pause between buttons. That is
        // 300+50+10+200+50+10+200+50 = 870 ms before the click listeners are attached and the
        // auto-collapse is scheduled.
        animation.setDuration(300);
        content_biao_ll_ll.startAnimation(animation);
        Animation animation2 = new TranslateAnimation(UIUtils.dip2px(mContext, 77), 0, UIUtils.dip2px(mContext, 0), 0);
        animation2.setDuration(300);
        content_biao_ll_ll2.startAnimation(animation2);
        // Each button's pop overshoots 3 dp past its place.
        Animation anim = new TranslateAnimation(UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, -3), UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0));
        anim.setDuration(time);

        final Animation anim2 = new TranslateAnimation(UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, -3), UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0));
        anim2.setDuration(time);

        final Animation anim3 = new TranslateAnimation(UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, -3), UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0));
        anim3.setDuration(time);


        // 10 ms settle from -3 dp back to 0.
        final Animation anim4 = new TranslateAnimation(UIUtils.dip2px(mContext, -3), 0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0));
        anim4.setDuration(10);
        final Animation anim5 = new TranslateAnimation(UIUtils.dip2px(mContext, -3), 0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0));
        anim5.setDuration(10);
        final Animation anim6 = new TranslateAnimation(UIUtils.dip2px(mContext, -3), 0, UIUtils.dip2px(mContext, 0), UIUtils.dip2px(mContext, 0));
        anim6.setDuration(10);

        // Zero-distance animations that act as 200 ms pauses between one button and the next.
        final Animation anim7 = new TranslateAnimation(0, 0, 0, UIUtils.dip2px(mContext, 0));
        anim7.setDuration(200);
        final Animation anim8 = new TranslateAnimation(0, 0, 0, UIUtils.dip2px(mContext, 0));
        anim8.setDuration(200);
        final Animation anim9 = new TranslateAnimation(0, 0, 0, UIUtils.dip2px(mContext, 0));
        anim9.setDuration(200);

        // Listener chain order: the panel slide, then rl3 (anim, anim4, anim7), then rl2 (anim2,
        // anim5, anim8), then rl1 (anim3, anim6).
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panels become visible only after the slide ends.
                content_biao_ll_ll.setVisibility(View.VISIBLE);
                content_biao_ll_ll2.setVisibility(View.VISIBLE);
                content_biao_ll_ll2_rl3.setVisibility(View.VISIBLE);
                content_biao_ll_ll2_rl3.startAnimation(anim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each follow-up animation is handed to the view with setAnimation from inside the
                // end callback of the one before it.
                content_biao_ll_ll2_rl3.setAnimation(anim4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_biao_ll_ll2_rl3.setAnimation(anim7);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim7.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The redo button appears only after the check image has settled and paused.
                content_biao_ll_ll2_rl2.setVisibility(View.VISIBLE);
                content_biao_ll_ll2_rl2.setAnimation(anim2);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_biao_ll_ll2_rl2.setAnimation(anim5);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_biao_ll_ll2_rl2.setAnimation(anim8);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim8.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_biao_ll_ll2_rl1.setVisibility(View.VISIBLE);
                content_biao_ll_ll2_rl1.setAnimation(anim3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_biao_ll_ll2_rl1.setAnimation(anim6);
                // Listeners are set only here, so on this screen the buttons have no click
                // handling until the first reveal finishes.
                content_biao_ll_ll2_rl1.setOnClickListener(new title.Click());
                content_biao_ll_ll2_rl2.setOnClickListener(new title.Click());
                // Auto-collapse runs 2 s after all buttons are in; DisapperAnimation removes it if
                // the learner taps first.
                handler.postDelayed(runnable, 2000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    //显示判断结果动画
    @Override
    void JudgeAnimation() {
        //红或者绿位移动画
        Animation animation = new TranslateAnimation(0, 0, UIUtils.dip2px(mContext, 243), 0);
        // Grid-mode reveal, staged like JudgeAnimation2 but vertical. content_rl slides up from
        // 243 dp below and content_ll from 77 dp below over 300 ms. Then content_ll_rl1,
        // content_ll_rl2 and content_ll_rl3 pop in turn, from 18 dp to -3 dp and back to 0, with
        // 200 ms pauses. About 870 ms after the start, the redo and next buttons get their Click
        // listeners and the auto-collapse is scheduled.
        animation.setDuration(300);
        Animation animation2;
        animation2 = new TranslateAnimation(0, 0, UIUtils.dip2px(mContext, 77), 0);
        animation2.setDuration(300);
        Animation anim = new TranslateAnimation(0, 0, UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, -3));
        anim.setDuration(time);

        final Animation anim2 = new TranslateAnimation(0, 0, UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, -3));
        anim2.setDuration(time);

        final Animation anim3 = new TranslateAnimation(0, 0, UIUtils.dip2px(mContext, 18), UIUtils.dip2px(mContext, -3));
        anim3.setDuration(time);


        final Animation anim4 = new TranslateAnimation(0, 0, UIUtils.dip2px(mContext, -3), UIUtils.dip2px(mContext, 0));
        anim4.setDuration(10);
        final Animation anim5 = new TranslateAnimation(0, 0, UIUtils.dip2px(mContext, -3), UIUtils.dip2px(mContext, 0));
        anim5.setDuration(10);
        final Animation anim6 = new TranslateAnimation(0, 0, UIUtils.dip2px(mContext, -3), UIUtils.dip2px(mContext, 0));
        anim6.setDuration(10);

        final Animation anim7 = new TranslateAnimation(0, 0, 0, UIUtils.dip2px(mContext, 0));
        anim7.setDuration(200);
        final Animation anim8 = new TranslateAnimation(0, 0, 0, UIUtils.dip2px(mContext, 0));
        anim8.setDuration(200);
        final Animation anim9 = new TranslateAnimation(0, 0, 0, UIUtils.dip2px(mContext, 0));
        anim9.setDuration(200);

        // content_rl's slide drives the whole chain. content_ll's slide is started last and has no
        // listener.
        content_rl.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // rl1 was hidden in Calculations and is revealed only when content_rl lands.
                content_ll_rl1.setVisibility(View.VISIBLE);
                content_ll_rl1.setAnimation(anim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_ll_rl1.setAnimation(anim4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_ll_rl1.setAnimation(anim7);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim7.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_ll_rl2.setVisibility(View.VISIBLE);
                content_ll_rl2.setAnimation(anim2);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_ll_rl2.setAnimation(anim5);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_ll_rl2.setAnimation(anim8);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim8.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_ll_rl3.setVisibility(View.VISIBLE);
                content_ll_rl3.setAnimation(anim3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content_ll_rl3.setAnimation(anim6);
                // The next and redo buttons receive new Click instances on each reveal.
                content_ll_rl3.setOnClickListener(new title.Click());
                content_ll_rl2.setOnClickListener(new title.Click());
                handler.postDelayed(runnable, 2000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Runs alongside content_rl's slide and only moves the button row into place.
        content_ll.startAnimation(animation2);

    }

    //移除样式
    void DisapperAnimation(final int status) {
        // Slides the judgment panels away, then acts on status: 1 posts Next, 3 replays the submit
        // button's entrance for the same exercise, and any other value posts Retry. The action
        // waits for the 300 ms slide of the button row to end, so Click's Count++ has already
        // happened when Next runs. Grid mode moves the panels down; table mode moves them right.
        if (BtnType == 1) {//方格模式的
            layout_Button.setVisibility(View.INVISIBLE);
            // Cancels a pending auto-collapse so it cannot slide the panel while the next exercise
            // is shown.
            handler.removeCallbacks(runnable);
            //红框 或绿框移走
            if (content_rl.getVisibility() == View.VISIBLE) {
                // Slides content_rl down by the 243 dp it came in from and hides it at the end.
                // This is skipped if the panel is not visible.
                Animation animation = new TranslateAnimation(0, 0, 0, UIUtils.dip2px(mContext, 243));
                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        content_rl.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                content_rl.startAnimation(animation);
            }
            //重做或者提交移走
            Animation animation2 = new TranslateAnimation(0, 0, 0, UIUtils.dip2px(mContext, 77));
            animation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    content_ll.setVisibility(View.INVISIBLE);
                    if (status == 1) {
                        // Posted rather than run directly, so the next step starts after this
                        // animation callback returns.
                        handler.post(Next);
                    } else if (status == 3) {
                        // Status 3 keeps the same fragment and the same Count; only the submit
                        // button comes back, for the state btn3 has set up.
                        ShowAnimotion1(BtnType);
                    } else {
                        handler.post(Retry);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            animation2.setDuration(300);
            content_ll.startAnimation(animation2);
        } else {
            content_biao_ll_ll2.setVisibility(View.INVISIBLE);
            handler.removeCallbacks(runnable);
            //红框 或绿框移走
            if (content_biao_ll_ll.getVisibility() == View.VISIBLE) {
                // Slides the result panel 243 dp to the right, the distance JudgeAnimation2
                // brought it in from, then hides it.
                Animation animation = new TranslateAnimation(0, UIUtils.dip2px(mContext, 243), 0, UIUtils.dip2px(mContext, 0));
                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        content_biao_ll_ll.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                content_biao_ll_ll.startAnimation(animation);
            }
            //重做或者提交移走
            Animation animation2;
            animation2 = new TranslateAnimation(0, UIUtils.dip2px(mContext, 77), 0, UIUtils.dip2px(mContext, 0));
            animation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    content_biao_ll_ll2.setVisibility(View.INVISIBLE);
                    if (status == 1) {
                        handler.post(Next);
                    } else if (status == 3) {
                        ShowAnimotion2(BtnType);
                    } else {
                        handler.post(Retry);
                    }
                    // All three table buttons are hidden again so JudgeAnimation2 can reveal them
                    // in order next time.
                    content_biao_ll_ll2_rl1.setVisibility(View.INVISIBLE);
                    content_biao_ll_ll2_rl2.setVisibility(View.INVISIBLE);
                    content_biao_ll_ll2_rl3.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            animation2.setDuration(300);
            content_biao_ll_ll2.startAnimation(animation2);
        }
    }


    /**
     * Click calls btn3Click on this whenever Bbtn3 is set, so it has to be registered before any
     * type 3 result arrives.
     */
    public void SetBtn3ClickListener(Btn3ClickInterface btn3) {
        this.btn3 = btn3;
    }

    /**
     * Callback that Click runs, instead of advancing, after a type 3 result.
     */
    Btn3ClickInterface btn3;

    /**
     * Stores the listener in bjq5.
     */
    public void SetBjq5DisListener(Bjq5TextDisInterface bjq5) {
        this.bjq5 = bjq5;
    }

    /**
     * Dialog-based flow: shows a ConfirmDialog that an outside touch cannot dismiss. Its positive
     * button advances Count and loads the next exercise, or finishes the activity after the last
     * one. Its negative button rebuilds the current exercise. Unlike Next, it records no score.
     */
    void ShowRight(int type, boolean right) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setType(type, right);
        dialog.setDialogClick(new DialogClickInterFace() {
            @Override
            public void Positive() {
                Count++;
                if (Count < lst.size()) {
                    // Cleared before changeFrag, so if the new exercise matches no branch, the
                    // later calls hit null and end in changeFrag's catch instead of reusing the
                    // old fragment.
                    CurrentFragment = null;
                    changeFrag(0);
                } else {
                    CurrentFragment = null;
                    finish();
                }
            }

            @Override
            public void Negative() {
                changeFrag(0);
            }
        });
        dialog.show();
    }

    /**
     * Handles the judgment panel buttons of both modes, telling them apart by view id. A single
     * class serves all four buttons.
     */
    class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.content_rl_ll_rl2) {
                // Status 2 makes DisapperAnimation post Retry. The button is disabled so further
                // taps during the 300 ms slide are ignored, and changeFrag enables it again.
                DisapperAnimation(2);
                content_ll_rl2.setEnabled(false);
            } else if (v.getId() == R.id.content_rl_ll_rl3) {

                if(!Bbtn3){
                    // Count++ runs after DisapperAnimation starts but before its slide ends, so
                    // Next sees the advanced index.
                    DisapperAnimation(1);
                    Count++;
                    content_ll_rl3.setEnabled(false);
                }else {
                    // Resets the flag so the following result starts in normal mode, lets btn3
                    // act, and keeps the current exercise.
                    Bbtn3=false;
                    btn3.btn3Click();
                    DisapperAnimation(3);
                }

            } else if (v.getId() == R.id.content_biao_ll_ll2_rl2) {
                //表格模式
                DisapperAnimation(2);
                content_biao_ll_ll2_rl2.setEnabled(false);
            } else if (v.getId() == R.id.content_biao_ll_ll2_rl1) {
                // Same next-or-btn3 logic as the grid branch above, for the table-mode next
                // button.
                if(!Bbtn3) {
                    DisapperAnimation(1);
                    Count++;
                    content_biao_ll_ll2_rl1.setEnabled(false);
                }else {
                    Bbtn3 = false;
                    btn3.btn3Click();
                    DisapperAnimation(3);
                }
            }
        }
    }

    /**
     * Title-bar clicks: back closes the screen with RESULT_OK and an empty intent; the tip icon
     * has no action.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (i == R.id.title_tip) {
        }
    }

    /**
     * Posts the string "shuxue_function" on the default EventBus before the activity's own
     * teardown, then releases the sound player the fragments shared.
     */
    @Override
    protected void onDestroy() {

        EventBus.getDefault().post("shuxue_function");
        super.onDestroy();
        if (voicePlayer != null) {
            voicePlayer.release();
        }
    }

}
