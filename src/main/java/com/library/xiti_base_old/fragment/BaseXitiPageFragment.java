/*
 * Abstract base for one exercise page. setData injects the path prefix, the item data, two
 * callbacks, the saved schedule and the count of earlier items. initData then takes the shared
 * PlayUtils instance and converts the item's start time to milliseconds, which only happens if
 * setData ran first. Subclasses supply startPlay, hasNext and checkResult, and may override the
 * no-op navigation, pause and resume hooks. isThisPartFinish compares the host's current frame
 * with endTime to detect the end of this part.
 */
package com.library.xiti_base_old.fragment;

import android.graphics.drawable.StateListDrawable;

import com.pridero.library2019.utils.BitMapUtils;
import com.library.xiti_base_old.R;
import com.library.xiti_base_old.activity.XitiBaseOldActivity;
import com.library.xiti_base_old.base.BaseFragment;
import com.library.xiti_base_old.interfaces.PageCallback;
import com.library.xiti_base_old.model.CheckResultBean;
import com.library.xiti_base_old.model.ItemDataBase;
import com.library.xiti_base_old.utils.DateUtils;
import com.library.xiti_base_old.utils.PlayUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseXitiPageFragment extends BaseFragment{
    /**
     * Each array lists three drawable ids used as frames for animating a play or record icon.
     */
    protected static final int[] recordPlayIcons = {R.mipmap.yy1,R.mipmap.yy2,R.mipmap.yy3};
    protected static final int[] singleChoicePlayIcons = {R.mipmap.laba_1,R.mipmap.laba_2,R.mipmap.laba};
    protected static final int[] mp3PlayIcons = {0,R.mipmap.tsy1,R.mipmap.tsy2};
    protected static final int[] mp3Play2Icons = {R.mipmap.lb1,R.mipmap.lb2,R.mipmap.lb3};
    public  int            count;
    public  ItemDataBase   data;
    protected PageCallback   pageCallBack;
    public  int            position;
    public  List<Integer>  listScore         = new ArrayList<>();
    protected int            startTime;
    protected int            endTime;
    public  int            beforeDataCount  = 0;      //之前数据条数总和
    protected String         pathFront;
    protected double       defen            = 0;
    public  int            schedule        ;
    public  int            currentItemScore;
    protected PlayUtils voicePlayer;
    protected XitiBaseOldActivity.GetCurFrameCallBack getCurFrameCallBack;

    public void setEndTime(int endTime){
        this.endTime = endTime;
    }

    public double getDefen() {
        return defen;
    }

    /**
     * startTime stays 0 when data is null, which is the case if setData has not supplied an item
     * yet.
     */
    @Override
    protected void initData() {
        voicePlayer = PlayUtils.getInstance();
        //转化ms
        if (data != null) {
            startTime = DateUtils.string8ToMS(data.getStartTime());
        }
    }

    public abstract void startPlay(boolean first);

    /**
     * Only stores references; nothing is validated or copied, and endTime is set separately
     * through setEndTime.
     */
    public void setData(String pathFront,ItemDataBase data, PageCallback pageCallBack, XitiBaseOldActivity.GetCurFrameCallBack getCurFrameCallBack, int schedule, int beforeDataCount){
        this.pathFront = pathFront;
        this.data = data;
        this.pageCallBack = pageCallBack;
        this.getCurFrameCallBack = getCurFrameCallBack;
        this.schedule = schedule;
        this.beforeDataCount = beforeDataCount;
    }

    public abstract boolean hasNext();

    //暂停
    public  void pause(){};
    //恢复
    public  void resume(){};

    public void nextBefore(){

    }

    public void previous(){

    }

    public void setProgress(int finalProgressWidth){}

    public void next(){

    }

    public void retry(){}

    public void stopPagerActivity(){};

    /**
     * True only in a 200-unit window starting at endTime. For example, with endTime 5000, frames
     * 5000 through 5200 count as finished, 5201 does not, and 4999 does not.
     */
    protected boolean isThisPartFinish(int currentFrame) {
        return currentFrame >= endTime && currentFrame - endTime <= 200;
    }

    private StateListDrawable recordStateDrawable;
    /**
     * Built on the first call from two mipmaps and cached in the field, so later calls return the
     * same instance; mContext must already be available at that point.
     */
    protected final StateListDrawable getRecordStateDrawable(){
        if (recordStateDrawable == null) {
            recordStateDrawable = BitMapUtils.makeStateListDrawable(mContext, R.mipmap.yy3, R.mipmap.yy_p);
        }
        return recordStateDrawable;
    }

    private  StateListDrawable choiceTopPlayDrawable ;
    /**
     * Same lazy caching as the record drawable, built from the laba and laba_dj mipmaps.
     */
    protected  final StateListDrawable getChoiceTopPlayDrawable(){
        if(choiceTopPlayDrawable == null){
            choiceTopPlayDrawable = BitMapUtils.makeStateListDrawable(mContext, R.mipmap.laba, R.mipmap.laba_dj);
        }
        return choiceTopPlayDrawable;
    }

    /**
     * Subclasses return whether the page's answer is right, the correct data, and whether a retry
     * is offered.
     */
    public abstract CheckResultBean checkResult();

}
