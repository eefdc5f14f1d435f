package com.pridero.videolearn.interfaces;

/**
 * 页面更改的点击事件回调
 */

public interface PageChangeCallback {

    /**
     * 下一页
     *
     * @param isRecord 是否使用加入录音卡片
     */
    void next(boolean isRecord);

    /**
     * 暂停视频播放
     */
    void pauseVideo();

    /**
     * 恢复视频播放
     */
    void resumeVideo();

    /**
     * 改变标题颜色
     */
    void changeTitleColor(boolean changeColor);

    /**
     * 视频播放到结尾
     *
     * @param count 相同卡片的展示页数
     */
    void seektoEnd(int count);

}
