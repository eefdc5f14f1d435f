package com.library.xiti_base.widget;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline with rounded corners of the given radius, for clipping the lesson video.
 */
public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public TextureVideoViewOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The size is read on each outline request, so the rounding follows resizes. The view
        // needs clipToOutline set for this to clip.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
