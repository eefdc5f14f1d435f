/*
 * Lets an exercise page drive its host: advance, submit, recolor the title, toggle the finish
 * button, and seek, pause or resume video.
 */
package com.library.xiti_base_old.interfaces;

public interface PageCallback {
    public void next(boolean first);

    public void performClickSubmit();

    public void changeTitleColor(boolean white);

    public void setWanchengButtom(boolean hasFinish);

    public void seektoEnd(int endTime);

    public void pauseVideo();

    public void resumeVideo();

}
