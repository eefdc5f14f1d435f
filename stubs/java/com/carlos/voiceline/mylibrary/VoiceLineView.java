// Stand-in for the VoiceLine library's VoiceLineView: a wave line whose height follows the recording volume (0-100).
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class VoiceLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume;
    private float phase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#2FA6FF"));
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        phase += 0.6f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float mid = getPaddingTop() + h / 2f;
        float amplitude = (h / 2f - paint.getStrokeWidth()) * Math.max(volume, 3) / 100f;
        path.reset();
        for (int x = 0; x <= w; x += 4) {
            float t = x / (float) w;
            // A sine wave that fades out at both ends.
            float y = mid + (float) (amplitude * Math.sin(Math.PI * t) * Math.sin(4 * Math.PI * t + phase));
            if (x == 0) {
                path.moveTo(getPaddingLeft() + x, y);
            } else {
                path.lineTo(getPaddingLeft() + x, y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
