/*
 * Provides the shared base for fragments that each cover one timed part of a lesson video. A host
 * calls setData and setEndTime before the fragment initialises; initData then converts the item's
 * start time and takes the VoicePlayer instance. Subclasses receive the playback position through
 * setProgress, use isThisPartFinish to find the end of their part, and drive the video through the
 * PageChangeCallback. The state-list drawables are built on first use and then cached, and
 * getDefen reports -1 unless a subclass overrides it.
 */
package com.pridero.videolearn.fragment;

import android.graphics.drawable.StateListDrawable;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.videolearn.R;
import com.pridero.videolearn.base.BaseFragment;
import com.pridero.videolearn.interfaces.PageChangeCallback;
import com.pridero.videolearn.model.ItemDataBase;
import com.pridero.videolearn.utils.DateUtils;
import com.pridero.videolearn.utils.VoicePlayer;

public abstract class BaseVideoPageFragment extends BaseFragment {

    /**
     * Prefix joined to relative media paths from the item data to form local file paths.
     */
    protected String pathFront;

    protected ItemDataBase data;
    protected int startTime;
    protected int endTime;
    protected PageChangeCallback pageCallBack;
    protected VideoLearnFragment.GetCurFrameCallBack getCurFrameCallBack;
    protected VoicePlayer voicePlayer;
    /**
     * Frame sequences for sound-icon animations; ChoiceMultiFragment cycles mp3PlayIcons modulo
     * its length.
     */
    protected static final int[] mp3PlayIcons = new int[]{
        0,R.mipmap.tsy1, R.mipmap.tsy2
    };
    protected static final int[] mp3Play2Icons = new int[]{
        R.mipmap.lb1, R.mipmap.lb2, R.mipmap.lb3
    };
    protected static final int[] recordPlayIcons = new int[]{
        R.mipmap.yy1, R.mipmap.yy2, R.mipmap.yy3
    };
    protected static final int[] singleChoicePlayIcons = new int[]{
        R.mipmap.laba_1, R.mipmap.laba_2, R.mipmap.laba
    };
    private StateListDrawable recordStateDrawable;
    private StateListDrawable choiceTopPlayDrawable;
    /**
     * Built lazily on first call because it needs mContext, then reused on later calls.
     */
    protected final StateListDrawable getRecordStateDrawable() {
        if (recordStateDrawable == null) {
            recordStateDrawable = BitMapUtils.makeStateListDrawable(mContext, R.mipmap.yy3, R.mipmap.yy_p);
        }
        return recordStateDrawable;
    }
    protected final StateListDrawable getChoiceTopPlayDrawable() {
        if (choiceTopPlayDrawable == null) {
            choiceTopPlayDrawable = BitMapUtils.makeStateListDrawable(mContext,R.mipmap.laba, R.mipmap.laba_dj);
        }
        return choiceTopPlayDrawable;
    }

    @Override
    protected void initData() {
        // Without data, startTime stays 0 and voicePlayer stays null, which is why
        // ChoiceMultiFragment.stopSound checks the player for null.
        if (data == null) {
            return;
        }
        startTime = DateUtils.string8ToMS(data.getStartTime());
        voicePlayer = VoicePlayer.getInstance();
    }



    public void setData(String pathFront, ItemDataBase data, PageChangeCallback iPageFinish, VideoLearnFragment.GetCurFrameCallBack getCurFrameCallBack) {
        this.pathFront = pathFront;
        this.data = data;
        this.pageCallBack = iPageFinish;
        this.getCurFrameCallBack = getCurFrameCallBack;
    }
    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * True only in a 200-wide window that starts at endTime; with endTime 5000, the values 5000 to
     * 5199 give true, while 4999 and 5200 give false.
     */
    protected boolean isThisPartFinish(int time) {
        if (time >= endTime && time - endTime < 200) {
            return true;
        }
        return false;
    }
    public abstract void setProgress(int time);
    public abstract void pause();
    public abstract void resume();

    public abstract void startPlay(boolean first);
    /**
     * Default of -1 for pages that have no defen value of their own; ChoiceMultiFragment overrides
     * it.
     */
    public double getDefen() {
        return -1D;
    }
}
