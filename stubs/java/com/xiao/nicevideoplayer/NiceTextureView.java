// Stand-in for the NiceVideoPlayer fork's NiceTextureView: the surface the video is drawn on.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.view.TextureView;

public class NiceTextureView extends TextureView {
    /** When true the view takes its height from the video's aspect ratio (not done by this stand-in's layout). */
    public static boolean openHeightAdapter = true;

    public NiceTextureView(Context context) {
        super(context);
    }
}
