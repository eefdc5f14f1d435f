/*
 * Builds a counting-tile exercise screen in code: a top area chosen by detailType, a horizontally
 * scrolling RecyclerView of tile columns, and a bottom bar of buttons that add tiles or regroup
 * them. sendData must run before onCreateView, because AddView reads compParam, detailType and the
 * answers that sendData stores. Tile data lives in lst_mdata, which is shared with MyAdapter.
 * BottomAddClick, BottomChangeClick and the adapter callback each change it or ResultNum, then
 * refresh the counter texts. Each change removes the value bubble and sets popupPending, so the
 * layout listener on the third top number redraws the bubble on the next layout pass.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.adapter.MyAdapter;
import com.pridero.xxsx.mathtools.interfaces.AdapterNotifyData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State is kept in fields shared by the view builders, the inner click listeners and the adapter
 * callback. The views are built once in onCreateView and after that only updated.
 */
public class JiMuFrag_2 extends BaseFragment{

    /**
     * Vertical container inside ll_content. AddView stacks the top area, the tile box and the
     * bottom bar into it, in that order.
     */
    LinearLayout layout;
    /**
     * The current value bubble built by Addpop. Every tile change removes it from ll_content
     * before a new one is built, so the old bubble is gone before the next one appears.
     */
    RelativeLayout relative;
    /**
     * Only set for detailType "1" and "4". For "1" it follows ResultNum; for "4" it keeps showing
     * compParam[0], because every refresh also checks for detailType "1".
     */
    TextView tv_jimu;//计数牌的值
    /**
     * Null until the first bubble is drawn, and every update skips it while it is null.
     */
    TextView tv_bang;//绑定在气泡上的数
    /**
     * The last number of the top row, so it is only set for detailType "2" and "3". It shows
     * answer_2 once ResultNum equals answer_1, and "?" for any other total.
     */
    TextView tv_Answer;//绑定底下的答案

    /**
     * First comma-separated entry of compParam[0]. analysisNum parses it as the number that the
     * starting tiles represent.
     */
    String compParam_1;
    /**
     * Starts at 0 and is not set from the tiles that analysisNum builds. Only the add buttons and
     * the adapter callback change it; regrouping leaves it as it is.
     */
    int ResultNum = 0;//记录加减后的结果
    /**
     * Taken from the second value after the colon in Comp, while answer_2 is the first. Both
     * become -1 when the value is missing or is not a number.
     */
    int answer_1;//预期结果
    /**
     * For detailType "4", makeCalculate checks ResultNum against this value instead of answer_1.
     */
    int answer_2;

    //recycleview的拓展
    RecyclerView mRecyclerView;
    /**
     * One span laid out horizontally, so the items line up in a single row that scrolls sideways.
     */
    StaggeredGridLayoutManager layoutManager;
    /**
     * Built from lst_mdata. Later edits reach it through updateData or notifyDataSetChanged.
     */
    MyAdapter adapter;

    //四个器材的问题传入
    String detailType;

    /**
     * Tile columns: each inner list is one column and each tile is a map. Key 0 holds the name
     * string (prefix, underscore, face value, plus an extra "_1" for tiles in a tens column), key
     * 1 the bitmap and key 2 the marker "a". The add and regroup handlers read the name parts
     * back.
     */
    List<List<Map<Integer,Object>>> lst_mdata = new ArrayList<>();

    //pop出现的标志
    boolean popupPending = false;

    /**
     * Runs after the base class has set up its views. The view returned is baseview, with layout
     * placed inside ll_content.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        layout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params1);
        layout.setOrientation(LinearLayout.VERTICAL);
        ll_content.addView(layout);

        AddView();//添加总体界面

        return baseview;
    }

    /**
     * Picks the top area from detailType, then always adds the tile box and the bottom bar. A
     * detailType outside "1" to "4" leaves type at -1 and adds no top area.
     */
    void AddView(){

        //先分割compParam
        String[] param = compParam[0].split(",");
        compParam_1 = param[0];

        //初步的确定这个题目的总体类型
        int type = -1;
        switch (detailType){
            case "1": type = 0; break;
            case "2": type = 1; break;
            case "3": type = 2; break;
            case "4": type = 3; break;
        }

        switch (type){
            case 0:
                //要在上面创建一个表示该图形的东西
                //计数牌的值来表示规律
                AddTopView();
                break;
            case 1://直接问几个位排列
                // Types 1 and 2 differ only in the prefix they pass to analysisNum: "0" for
                // detailType "2" and "1" for detailType "3". getBitName uses that prefix to pick
                // the tile images.
                AddTopTextView_1();
                break;
            case 2://直接问计数牌上的个数
                AddTopTextView_2();
                break;
            case 3://和计数牌的加减有关
                AddTopTextView_3();
                break;
        }

        AddCenterSV();//中间调节计数牌的部分（recycleview）
        AddBottom();//最下面增加或者删除计数牌的部分
    }

    //如果是找规律，增加的题目图形
    void AddTopView(){
        // Shows the picture named by the whole compParam[0], then tv_jimu with ResultNum. The tile
        // handlers keep tv_jimu current because detailType is "1" here.
        ImageView iv = new ImageView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345),UIUtils.dip2px(mContext, 135));
        params.topMargin = UIUtils.dip2px(mContext, 18);
        params.gravity = Gravity.CENTER_HORIZONTAL;

        iv.setLayoutParams(params);
        Bitmap bm = GetBitMap(compParam[0]);
        iv.setImageBitmap(bm);
        layout.addView(iv);

        tv_jimu = new TextView(mContext);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                ,ViewGroup.LayoutParams.WRAP_CONTENT);

        params2.topMargin = UIUtils.dip2px(mContext, 21);
        params2.gravity = Gravity.CENTER_HORIZONTAL;

        tv_jimu.setLayoutParams(params2);
        tv_jimu.setTextSize(20);
        tv_jimu.setText(ResultNum+"");
        tv_jimu.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv_jimu.setTypeface(GetTypeface("aparaj.ttf"));
        layout.addView(tv_jimu);
    }

    /**
     * Used for detailType "4". It shows compParam[0] unchanged and builds no starting tiles, so
     * the tile box starts empty and makeCalculate checks against answer_2.
     */
    void AddTopTextView_3(){//和减法有关，表现出哪个是被减数，哪个是减数，然后提供被减数的个数

        tv_jimu = new TextView(mContext);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                ,ViewGroup.LayoutParams.WRAP_CONTENT);

        params2.topMargin = UIUtils.dip2px(mContext, 21);
        params2.gravity = Gravity.CENTER_HORIZONTAL;

        tv_jimu.setLayoutParams(params2);
        tv_jimu.setTextSize(20);
        tv_jimu.setText(compParam[0]+"");
        tv_jimu.setTextColor(getResources().getColor(R.color.suanzhunum));
        tv_jimu.setTypeface(GetTypeface("aparaj.ttf"));
        layout.addView(tv_jimu);
    }

    /**
     * Sizes the bordered box from detailType: 214dp tall for "1" and 330dp for "2" to "4". It then
     * places the RecyclerView inside with a 2dp inset and wires the adapter callback that takes
     * value away.
     */
    void AddCenterSV(){
        LinearLayout sv = new LinearLayout(mContext);
        sv.setBackgroundResource(R.drawable.bijiaoqi3border);
        LinearLayout.LayoutParams params3 = null;

        int deType = -1;
        switch (detailType){
            case "1": deType = 0; break;
            case "2": deType = 1; break;
            case "3": deType = 2; break;
            case "4": deType = 3; break;
        }

        switch (deType){
            case 0:
                params3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345),UIUtils.dip2px(mContext, 214));
                params3.topMargin = UIUtils.dip2px(mContext, 10);
                break;
            case 1:case 2:case 3:
                params3 = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 345),UIUtils.dip2px(mContext, 330));
                params3.topMargin = UIUtils.dip2px(mContext, 14);
                break;
        }
        params3.gravity = Gravity.CENTER_HORIZONTAL;
        sv.setLayoutParams(params3);
        layout.addView(sv);

        //加载 recycleview
        mRecyclerView = new RecyclerView(mContext);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        p.setMargins(UIUtils.dip2px(mContext, 2),UIUtils.dip2px(mContext, 2),UIUtils.dip2px(mContext, 2),UIUtils.dip2px(mContext, 2));
        mRecyclerView.setLayoutParams(p);
        sv.addView(mRecyclerView);
        mRecyclerView.setHasFixedSize(true);

        //创建LayoutManager
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MyAdapter(mContext,lst_mdata);
        // The adapter calls this when tiles are removed; arg must be an integer string, and it is
        // subtracted from ResultNum. Both branches do the same work, except that only the non-"3"
        // branch may refresh tv_jimu, and that refresh also needs detailType "1".
        adapter.setAdapterNotifyData(new AdapterNotifyData() {
            @Override
            public void setdata(String arg,View view,String poss) {

                if(!detailType.equals("3")) {
                    // The flag is shared with BottomAddClick, so whichever change happens first
                    // makes the single BtnStatusChange call.
                    if(firstChangeBtnStatus){//第一次出现的时候确定异动才会回调
                        firstChangeBtnStatus = false;
                        mChangeBtnStatusInterface.BtnStatusChange();
                    }

                    // Drops the old bubble and marks a new one as pending. The layout pass that
                    // follows lets the listener in AddTopTextView redraw the bubble with the new
                    // ResultNum.
                    ll_content.removeView(relative);
                    popupPending = true;
                    ResultNum -= Integer.parseInt(arg);
                    if (tv_jimu != null && detailType.equals("1")) {
                        tv_jimu.setText(ResultNum + "");
                    }
                    if (tv_bang != null) {
                        tv_bang.setText(ResultNum + "");
                    }

                    // Example: with answer_1 = 5 and answer_2 = 6, the last top number reads 6
                    // once ResultNum reaches 5. Any other total puts "?" back.
                    if (tv_Answer != null && answer_1 == ResultNum) {
                        tv_Answer.setText(answer_2 + "");
                    } else {
                        if (tv_Answer != null) {
                            tv_Answer.setText("?");
                        }
                    }
                }else{
                    if(firstChangeBtnStatus){//第一次出现的时候确定异动才会回调
                        firstChangeBtnStatus = false;
                        mChangeBtnStatusInterface.BtnStatusChange();
                    }

                    ll_content.removeView(relative);
                    popupPending = true;
                    // Adding the negated value gives the same result as subtracting arg.
                    ResultNum += -Integer.parseInt(arg);
                    if (tv_bang != null) {
                        tv_bang.setText(ResultNum + "");
                    }

                    if (tv_Answer != null && answer_1 == ResultNum) {
                        tv_Answer.setText(answer_2 + "");
                    } else {
                        if (tv_Answer != null) {
                            tv_Answer.setText("?");
                        }
                    }
                }
            }
        });
        // The adapter gets six bitmaps, keyed by prefix and face value in the same form as the
        // first two parts of each tile name.
        adapter.NameToBit(getmap());
        //Adapter的设置
        mRecyclerView.setAdapter(adapter);

        //点击item粒子效果控制
        adapter.SetTheDetail(Integer.parseInt(detailType));

        //item之间的间距
        mRecyclerView.addItemDecoration(new ItemDecor());
    }


    //传入集合用于Adapter的解析
    Map<String,Bitmap> getmap(){
        // No key for value 10 is included; ten-tiles are named with value 1 plus an extra "_1".
        Map<String,Bitmap> m = new HashMap<>();
        m.put("0_1",GetBitMap("jm_z"));
        m.put("0_100",GetBitMap("jm_100_z"));
        m.put("0_1000",GetBitMap("jm_1000_z"));
        m.put("1_1",GetBitMap("jm"));
        m.put("1_100",GetBitMap("jm_100"));
        m.put("1_1000",GetBitMap("jm_1000"));
        return m;
    }

    //0就是表示正的计数牌
    String getBitName(String key,String num){
        // Maps a prefix and a face value to an image name. Prefix "0" picks the names containing
        // "z" and prefix "1" the plain ones, except that value "10" gives the same name for both
        // prefixes. Any other pair returns null.
        String result = null;
        if(num.equals("100") && key.equals("0")){
            result = "jm_100_z";
        }else if(num.equals("100") && key.equals("1")){
            result = "jm_100";
        }else if(num.equals("1000") && key.equals("0")){
            result = "jm_1000_z";
        }else if(num.equals("1000") && key.equals("1")){
            result = "jm_1000";
        }else if(num.equals("10") && key.equals("0")){
            result = "jm_z_10";
        }else if(num.equals("10") && key.equals("1")){
            result = "jm_z_10";
        }else if(num.equals("1") && key.equals("0")){
            result = "jm_z";
        }else if(num.equals("1") && key.equals("1")){
            result = "jm";
        }

        return result;
    }

    /**
     * For detailType "2": adds the top number row, then builds the starting tiles with prefix "0".
     */
    void AddTopTextView_1(){//是问有几个位值
        AddTopTextView();
        analysisNum("0");
    }

    /**
     * For detailType "3": the same layout as detailType "2", but the starting tiles use prefix
     * "1".
     */
    void AddTopTextView_2(){//指问计数牌多少个
        AddTopTextView();
        analysisNum("1");
    }

    /**
     * Turns compParam_1 into starting columns. Thousands go in columns of three, leftover
     * thousands lead the first hundreds column, hundreds fill columns of three, each ten gets its
     * own column of ten, and the ones share one last column. Example, 4523: one column of three
     * 1000s; hundredCount = 5 + 1 = 6 gives two columns, the first with one 1000 and two 100s and
     * the second with three 100s; 23 gives two ten-columns and one column of three ones.
     */
    void analysisNum(String key){//传进key表示退掉那个计数牌

        // compParam_1 must parse as an int; otherwise parseInt throws.
        int compparam = Integer.parseInt(compParam_1);
        int thousand = compparam / 1000;
        // thousandLast is 0 to 2. Those thousands are carried into the first hundreds column
        // instead of forming a column of their own.
        int thousandLine = thousand / 3;
        int thousandLast = thousand % 3;

        //首先是大量千的计算
        for (int j = 0; j < thousandLine; j++) {
            Integer left;
            List<Map<Integer,Object>> lst = new ArrayList<>();
            Map<Integer,Object> m = new HashMap<>();
            left = 0;
            m.put(left,key+"_1000");
            m.put(1,GetBitMap(getBitName(key,"1000")));//计数牌bitmap
            m.put(2,"a");

            // The same map instance is added three times, so the three tiles of a full thousand
            // column share one object.
            lst.add(m);
            lst.add(m);
            lst.add(m);

            lst_mdata.add(lst);
        }

        int hundred = compparam % 1000;
        int hundredCount = (hundred / 100) + thousandLast;
        int hundredLine = hundredCount / 3;
        int hundredLast = hundredCount % 3;
        // Rounds the column count up, so a part-filled last column is still built.
        if(hundredLast>0){
            hundredLine++;
        }
        for (int j = 0; j < hundredLine; j++) {
            List<Map<Integer,Object>> lst = new ArrayList<>();

            Integer left;

            Map<Integer,Object> m_1000 = new HashMap<>();
            left = 0;
            m_1000.put(left,key+"_1000");
            m_1000.put(1,GetBitMap(getBitName(key,"1000")));//计数牌bitmap
            m_1000.put(2,"a");

            Map<Integer,Object> m = new HashMap<>();
            left = 0;
            m.put(left,key+"_100");
            m.put(1,GetBitMap(getBitName(key,"100")));//计数牌bitmap
            m.put(2,"a");

            // Carried thousand tiles are added to the first hundreds row only, and that row's
            // hundred tiles start at index thousandLast.
            for (int k = 0; j == 0 && k < thousandLast; k++) {
                lst.add(m_1000);
            }

            int line = 0;
            if(j == hundredLine-1){
                // On the last row, hundredLast slots are filled. When the count divides evenly,
                // hundredLast is 0 and the last row is full.
                line = hundredLast == 0 ? 3 : hundredLast;
            }else{
                line = 3;
            }
            for (int k = (j == 0 ? thousandLast : 0); k < line; k++) {
                lst.add(m);
            }

            lst_mdata.add(lst);
        }

        // t is the tens-and-ones part. Each full ten becomes a column of ten tiles whose names
        // carry an extra "_1", which BottomChangeClick reads to treat them as tens.
        int t = hundred % 100;
        int tenLine = t / 10;
        for (int j = 0; j < tenLine; j++) {
            List<Map<Integer,Object>> lst = new ArrayList<>();
            for (int k = 0; k < 10; k++) {

                // A new map is made for each tile here, unlike the single shared map used in a
                // full thousand column.
                Map<Integer,Object> m = new HashMap<>();
                Integer left;
                left = 0;
                m.put(left,key+"_1_1");
                left = 1;
                m.put(left,GetBitMap(getBitName(key,"1")));//计数牌bitmap
                m.put(2,"a");

                lst.add(m);
            }
            lst_mdata.add(lst);
        }

        int l = t % 10;
        List<Map<Integer,Object>> lt = new ArrayList<>();
        for (int j = 0; j < l; j++) {

            Map<Integer,Object> m = new HashMap<>();
            Integer left;
            left = 0;
            m.put(left,key+"_1");
            left = 1;
            m.put(left,GetBitMap(getBitName(key,"1")));//计数牌bitmap
            m.put(2,"a");

            lt.add(m);
        }
        // The ones row is added only when it holds tiles, so not when the ones digit is 0: the
        // adapter, the add handlers and the regroup button read the first tile of every row.
        if(lt.size() > 0) {
            lst_mdata.add(lt);//最后加入
        }
    }

    //添加上面的一排数字
    void AddTopTextView(){

        // A row showing every comma-separated number of compParam[0]. It carries the id
        // R.id.index, which Addpop's ABOVE rule refers to.
        LinearLayout l = new LinearLayout(mContext);
        l.setId(R.id.index);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        p.topMargin = UIUtils.dip2px(mContext, 46);
        p.gravity = Gravity.CENTER_HORIZONTAL;
        l.setLayoutParams(p);

        String[] nums = compParam[0].split(",");
        for (int i = 0; i < nums.length; i++) {
            final TextView tv = new TextView(mContext);
            l.addView(tv);
            LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if(i != 0){
                pa.leftMargin = UIUtils.dip2px(mContext, 10);
            }
            tv.setLayoutParams(pa);
            tv.setText(nums[i]);
            tv.setTypeface(GetTypeface("aparaj.ttf"));
            tv.setTextSize(20);
            tv.setTextColor(getResources().getColor(R.color.suanzhunum));
            if(i == 2){//添加了第三个textview后在setOnGlobalListener里确定位置添加弹出框
                // The listener stays attached and runs on every layout pass, but it acts only
                // while popupPending is set. Clearing the flag first stops the bubble from being
                // added again on the extra layout pass that adding it causes. With fewer than
                // three numbers, no listener exists and no bubble appears.
                tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if(popupPending){
                            popupPending = false;
                            int[] location = new int[2];
                            tv.getLocationOnScreen(location);
                            Addpop(location,tv);
                        }
                    }
                });
            }

            // The last number becomes tv_Answer. With exactly three numbers, that is also the
            // number the bubble sits over.
            if(i == nums.length-1){
                tv_Answer = tv;
            }
        }

        layout.addView(l);
    }

    /**
     * Places a 46dp-wide bubble centred over tv. topMargin is tv's screen y minus BaseLocation[1]
     * from the base class, minus 30dp. leftMargin takes tv's centre and subtracts 23dp, half the
     * bubble width. Example: tv at x = 300 with width 40 has its centre at 320, so the bubble's
     * left edge sits half a bubble width left of 320.
     */
    void Addpop(int[] location,TextView tv){

        relative = new RelativeLayout(mContext);
        ll_content.addView(relative);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 46),RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ABOVE, R.id.index);
        params.topMargin =  location[1] - BaseLocation[1] - UIUtils.dip2px(mContext, 30);
        params.leftMargin = location[0] + tv.getMeasuredWidth()/2 - UIUtils.dip2px(mContext, 23);
        relative.setLayoutParams(params);

        relative.setMinimumWidth(UIUtils.dip2px(mContext, 46));//设置relative最小宽度
        // Replaced with each new bubble. It starts at the current ResultNum, and the tile handlers
        // update it while it is shown.
        tv_bang = new TextView(mContext);
        tv_bang.setId(R.id.index1);
        relative.addView(tv_bang);
        RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 27));
        tv_bang.setLayoutParams(pa);
        tv_bang.setTypeface(GetTypeface("aparaj.ttf"));
        tv_bang.setTextSize(20);
        tv_bang.setGravity(Gravity.CENTER);
        tv_bang.setBackgroundResource(R.drawable.border_c9_w1_ff8a00_solid_ffe6ba);
        tv_bang.setText(ResultNum+"");
        tv_bang.setTextColor(getResources().getColor(R.color.ff8a00));

        // A 6dp triangle under the text, pulled up 1dp so it overlaps the text's border.
        ImageView iv_bang = new ImageView(mContext);
        RelativeLayout.LayoutParams pa_ = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 6),UIUtils.dip2px(mContext, 6));
        pa_.addRule(RelativeLayout.BELOW, R.id.index1);
        pa_.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pa_.topMargin = UIUtils.dip2px(mContext, -1);
        iv_bang.setLayoutParams(pa_);
        iv_bang.setImageResource(R.drawable.pop_sj);//添加上一个小三角哦
        relative.addView(iv_bang);
    }


    //添加计数牌的类型
    void AddBottom(){

        // Builds one button per entry of compParam[1], written as image names, a colon, then
        // labels, each list comma-separated and in matching order. Each label is also its button's
        // tag, which BottomAddClick reads as the face value ("1", "10", "100" or "1000"). The
        // image "classify_jm" makes the regroup button instead.
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                ,ViewGroup.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER_HORIZONTAL;
        param.topMargin = UIUtils.dip2px(mContext, 18);
        linearLayout.setLayoutParams(param);
        layout.addView(linearLayout);

        String[] types = compParam[1].split(":");
        String[] t = types[0].split(",");//哪些特征的图片
        String[] k = types[1].split(",");//名字

        for (int i = 0; i < t.length; i++) {

            LinearLayout l = new LinearLayout(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    ,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every button except the first gets a 40dp gap on its left.
            if(linearLayout.getChildCount() != 0){
                params.leftMargin = UIUtils.dip2px(mContext, 40);
            }
            l.setLayoutParams(params);
            l.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(l);
            l.setTag(k[i]);//设置标签

            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 27)
                    ,UIUtils.dip2px(mContext,48));
            pa.gravity = Gravity.CENTER_HORIZONTAL;
            iv.setLayoutParams(pa);
            Bitmap bm = GetBitMap(t[i]);
            iv.setImageBitmap(bm);
            l.addView(iv);

            TextView tv = new TextView(mContext);
            LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    ,ViewGroup.LayoutParams.WRAP_CONTENT);
            paramss.gravity = Gravity.CENTER_HORIZONTAL;
            paramss.topMargin = UIUtils.dip2px(mContext, 10);

            tv.setTextSize(14);
            tv.setLayoutParams(paramss);
            tv.setText(k[i]);
            l.addView(tv);

            if(t[i].equals("classify_jm")){
                l.setOnClickListener(new BottomChangeClick());//给这个转换按钮添加一个事件
            }else{
                l.setOnClickListener(new BottomAddClick());//其他两个就直接添加牌
            }
        }
    }

    /**
     * Returns the largest of the last visible positions; the array needs at least one entry. With
     * one span it holds exactly one value.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Adds one tile, or a column of ten, for the value in the tapped button's tag. It then adds
     * that value to ResultNum and refreshes the texts and the adapter.
     */
    class BottomAddClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            // Scrolls one past the last visible column so the new tile comes into view. Any
            // exception from the scroll is ignored, so the tile is still added.
            int[] maxLocation = new int[layoutManager.getSpanCount()];
            layoutManager.findLastVisibleItemPositions(maxLocation);

            int maximum = findMax(maxLocation);
            try{
                mRecyclerView.smoothScrollToPosition(maximum + 1);
            }catch (Exception e){
            }

            if(firstChangeBtnStatus){//第一次出现的时候确定异动才会回调
                        firstChangeBtnStatus = false;
                        mChangeBtnStatusInterface.BtnStatusChange();
                    }

            // The same bubble reset as in the adapter callback.
            ll_content.removeView(relative);
            popupPending = true;

            String which = (String) v.getTag();
            // A ten always forms a new column at the end. Its tiles are named "1_1_1", so
            // regrouping counts it as a tens column.
            if(which.equals("10")) {//10的加入
                List<Map<Integer,Object>> lst_10 = new ArrayList<>();
                for (int j = 0; j < 10; j++) {
                    Map<Integer,Object> m = new HashMap<>();
                    Integer left;
                    left = 0;
                    m.put(left,"1_1_1");
                    left = 1;
                    m.put(left,GetBitMap(getBitName("1","1")));//计数牌bitmap
                    m.put(2,"a");
                    lst_10.add(m);
                }
                lst_mdata.add(lst_10);
            } else if(which.equals("100") || which.equals("1000")){//100或1000的加入
                int i;
                for (i = 0; i < lst_mdata.size(); i++) {
                    // This reads the first tile of every row. No row is empty: analysisNum adds no
                    // empty ones row, and the adapter removes a column once it is emptied.
                    String k = (String) lst_mdata.get(i).get(0).get(0);
                    if((k.endsWith("_100") || k.endsWith("_1000")) && lst_mdata.get(i).size() != 3){//这里的100 是已经存在在数据集合里，不是1的单个单个的，所以该判断无误
                        Map<Integer,Object> m = new HashMap<>();
                        Integer left;
                        left = 0;
                        m.put(left,"1_"+which);
                        left = 1;
                        m.put(left,GetBitMap(getBitName("1",which)));//计数牌bitmap
                        m.put(2,"a");
                        lst_mdata.get(i).add(0,m);
                        break;
                    }else if(i == lst_mdata.size() - 1){
                        List<Map<Integer,Object>> lst_100 = new ArrayList<>();
                        Map<Integer,Object> m = new HashMap<>();
                        Integer left;
                        left = 0;
                        m.put(left,"1_"+which);
                        left = 1;
                        m.put(left,GetBitMap(getBitName("1",which)));//计数牌bitmap
                        m.put(2,"a");
                        lst_100.add(m);

                        lst_mdata.add(lst_100);
                        break;//结束遍历
                    }
                }

                // With no columns the loop never runs, so this block creates the first column.
                if(lst_mdata.size() == 0){
                    List<Map<Integer,Object>> lst_100 = new ArrayList<>();
                    Map<Integer,Object> m = new HashMap<>();
                    Integer left;
                    left = 0;
                    m.put(left,"1_"+which);
                    left = 1;
                    m.put(left,GetBitMap(getBitName("1",which)));//计数牌bitmap
                    m.put(2,"a");
                    lst_100.add(m);

                    lst_mdata.add(lst_100);
                }

            }else if(which.equals("1")){//1的加入
                //先找没满的一排，没满就加在这一排里
                int i;
                for (i = 0; i < lst_mdata.size(); i++) {
                    // A tens column's names also end in "_1", so a tens column takes the tile only
                    // when it holds fewer than ten.
                    if(((String) lst_mdata.get(i).get(0).get(0)).endsWith("_1") && lst_mdata.get(i).size() != 10){
                        Map<Integer,Object> m = new HashMap<>();
                        Integer left;
                        left = 0;
                        m.put(left,"1_"+which);
                        left = 1;
                        m.put(left,GetBitMap(getBitName("1",which)));//计数牌bitmap
                        m.put(2,"a");
                        lst_mdata.get(i).add(0,m);
                        break;
                    }else if(i == lst_mdata.size() - 1){
                        List<Map<Integer,Object>> lst_100 = new ArrayList<>();
                        Map<Integer,Object> m = new HashMap<>();
                        Integer left;
                        left = 0;
                        m.put(left,"1_"+which);
                        left = 1;
                        m.put(left,GetBitMap(getBitName("1",which)));//计数牌bitmap
                        m.put(2,"a");
                        lst_100.add(m);

                        lst_mdata.add(lst_100);
                        break;//结束遍历
                    }
                }

                if(lst_mdata.size() == 0){
                    List<Map<Integer,Object>> lst_100 = new ArrayList<>();
                    Map<Integer,Object> m = new HashMap<>();
                    Integer left;
                    left = 0;
                    m.put(left,"1_"+which);
                    left = 1;
                    m.put(left,GetBitMap(getBitName("1",which)));//计数牌bitmap
                    m.put(2,"a");
                    lst_100.add(m);

                    lst_mdata.add(lst_100);
                }
            }

            // Any tag other than these four adds no tile and leaves ResultNum unchanged.
            switch (which){//对应有结果的添加结果
                case "1":
                    ResultNum ++;
                    break;
                case "10":
                    ResultNum += 10;
                    break;
                case "100":
                    ResultNum += 100;
                    break;
                case "1000":
                    ResultNum += 1000;
                    break;
            }

            if(tv_bang != null) {
                tv_bang.setText(ResultNum + "");
            }
            if(tv_jimu != null && detailType.equals("1")) {
                tv_jimu.setText(ResultNum + "");
            }
            if(tv_Answer != null && answer_1 == ResultNum){
                tv_Answer.setText(answer_2+"");
            }else{
                if(tv_Answer != null) {
                    tv_Answer.setText("?");
                }
            }

            // Passes the edited list to the adapter after the texts are updated.
            adapter.updateData(lst_mdata);
        }
    }

    /**
     * Regroups every tile by value without changing ResultNum. It collects the 1000s, then the
     * 100s, then whole tens columns, then whole ones columns, clears lst_mdata, and rebuilds the
     * columns in the same layout that analysisNum uses.
     */
    class BottomChangeClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            //调整下面的集合数据结构
            List<Map<Integer,Object>> lst_1000 = new ArrayList<>();
            List<Map<Integer,Object>> lst_100 = new ArrayList<>();
            List<Map<Integer,Object>> lst_10 = new ArrayList<>();
            List<Map<Integer,Object>> lst_1 = new ArrayList<>();

            for (int i = 0; i < lst_mdata.size(); i++) {
                for (int j = 0; j < lst_mdata.get(i).size(); j++) {
                    // Scans tile by tile, so a 1000 or a 100 is found in any column; split("_")[1]
                    // is the face value.
                    if(lst_mdata.get(i).get(j).get(0).toString().split("_")[1].equals("1000")) {
                        lst_1000.add(lst_mdata.get(i).get(j));
                    }
                }
            }
            for (int i = 0; i < lst_mdata.size(); i++) {
                for (int j = 0; j < lst_mdata.get(i).size(); j++) {
                    if(lst_mdata.get(i).get(j).get(0).toString().split("_")[1].equals("100")){
                        lst_100.add(lst_mdata.get(i).get(j));
                    }
                }
            }
            
            // Tens and ones are taken a whole column at a time, judged by the column's first tile.
            // A name with three parts marks a tens column and one with two parts a ones column.
            for (int i = 0; i < lst_mdata.size(); i++) {
                String [] get_1_0 = lst_mdata.get(i).get(0).get(0).toString().split("_");
                if(get_1_0[1].equals("1") && get_1_0.length > 2){
                    for (int j = 0; j < lst_mdata.get(i).size(); j++) {
                        lst_10.add(lst_mdata.get(i).get(j));
                    }
                }
            }

            for (int i = 0; i < lst_mdata.size(); i++) {
                String [] get_1_0 = lst_mdata.get(i).get(0).get(0).toString().split("_");
                if(get_1_0[1].equals("1") && get_1_0.length < 3){
                    for (int j = 0; j < lst_mdata.get(i).size(); j++) {
                        lst_1.add(lst_mdata.get(i).get(j));
                    }
                }
            }

            // Cleared only after collecting, because the four lists hold the same maps that the
            // old columns held.
            lst_mdata.clear();

            // The leftover lst_1000.size() % 3 thousands lead the first hundreds column, as they
            // do in analysisNum.
            int line = lst_1000.size() / 3;
            for (int i = 0; i < line; i++) {
                List<Map<Integer,Object>> i_lst = new ArrayList<>();
                for (int j = 0; j < 3; j++) {
                    int jj = i*3+j;
                    if(jj < lst_1000.size())
                        i_lst.add(lst_1000.get(jj));
                }
                lst_mdata.add(i_lst);
            }

            // Example with 4 thousands and 5 hundreds: one column of three 1000s, then (5 + 1) / 3
            // = 2 columns with remainder 0. Column 0 gets one 1000 and then hundreds 0 and 1.
            // Column 1 takes m = 3 to 5, which are hundreds 2 to 4.
            int line_2 = (lst_100.size() + lst_1000.size() % 3) / 3;
            int last = (lst_100.size() + lst_1000.size() % 3) % 3;
            if(last != 0){
                line_2 = line_2 + 1;
            }

            for (int i = 0; i < line_2; i++) {
                List<Map<Integer,Object>> i_lst = new ArrayList<>();
                if(i == 0){
                    for (int j = 0; j < lst_1000.size() % 3; j++) {
                        i_lst.add(lst_1000.get(j));
                    }
                    for (int j = lst_1000.size() % 3; j < 3; j++) {
                        if((j-lst_1000.size() % 3) < lst_100.size()) {
                            i_lst.add(lst_100.get(j - lst_1000.size() % 3));
                        }
                    }
                }else{
                    for (int j = 0; j < 3; j++) {
                        int m = i*3+j;
                        if(m < (lst_100.size() + lst_1000.size() % 3)) {
                            i_lst.add(lst_100.get(m - lst_1000.size() % 3));
                        }
                    }
                }
                lst_mdata.add(i_lst);
            }

            // Builds one column per complete ten, lst_10.size() / 10 of them.
            for (int i = 0; i < lst_10.size()/10; i++) {
                List<Map<Integer,Object>> i_lst = new ArrayList<>();
                for (int j = 0; j < 10; j++) {
                    int jj = i*10+j;
                    if(jj < lst_10.size()) {
                        i_lst.add(lst_10.get(jj));
                    }
                }
                lst_mdata.add(i_lst);
            }

            // Rounds the ones up, so a part-filled last column is kept.
            int li = lst_1.size()/10;
            if(lst_1.size() % 10 != 0){
                li++;
            }
            for (int i = 0; i < li; i++) {
                List<Map<Integer,Object>> i_lst = new ArrayList<>();
                for (int j = 0; j < 10; j++) {
                    int jj = i*10+j;
                    if(jj < lst_1.size()) {
                        i_lst.add(lst_1.get(jj));
                    }
                }
                lst_mdata.add(i_lst);
            }

            // Refreshes the whole list; unlike BottomAddClick, this path does not call updateData.
            adapter.notifyDataSetChanged();

        }
    }

    public class ItemDecor extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Puts an 18dp gap on the left of every column and no gap on the other sides.
            outRect.set(UIUtils.dip2px(mContext, 18), 0, 0, 0);
        }
    }


    //-------------------公共部分

    @Override
    public void makeCalculate() {
        // detailType "4" is checked against answer_2 and every other type against answer_1. The
        // second argument is 1 in both cases.
        super.makeCalculate();

        if(detailType.equals("4")) {
            if (ResultNum == answer_2) {
                mCalculationInterface.Calculation(true,1);//传出结果给Activity
            } else {
                mCalculationInterface.Calculation(false,1);
            }
        }else{
            if (ResultNum == answer_1) {
                mCalculationInterface.Calculation(true,1);//传出结果给Activity
            } else {
                mCalculationInterface.Calculation(false,1);
            }
        }
    }

    /**
     * Filled by sendData. compParam[0] drives the top area and the starting tiles, and
     * compParam[1] the bottom buttons.
     */
    String[] compParam;
    String[] compRequire;
    @Override
    public void sendData(String moduleID, String CompParam, String Comp, String ModuleRequire, String detail, String problemType, String models, String point, String v1, String v2, String v3,String v4) {
        super.sendData(moduleID, CompParam, Comp,ModuleRequire,detail, problemType, models, point, v1, v2, v3,v4);
        // The regex escape makes the split happen on a literal "|"; without it, the string would
        // be split between every character.
        compParam = CompParam.split("\\|");//需要||

        // Worked example: Comp "11:6,5" gives compRequire {"6","5"}, so answer_1 = 5 and answer_2
        // = 6.
        compRequire = Comp.split(":")[1].split(",");//压根没有规则，只有答案  11：6，5
        try{
            // Any failure here, including a missing entry, sets the answer to -1.
            answer_1 = Integer.parseInt(compRequire[1]);
        }catch (Exception e){
            answer_1 = -1;
        }

        try{
            answer_2 = Integer.parseInt(compRequire[0]);
        }catch (Exception e){
            answer_2 = -1;
        }


        // Only stored here; onCreateView reads it later when it builds the views.
        this.require = ModuleRequire;
        this.detailType = detail;
    }
}
