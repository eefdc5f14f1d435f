/*
 * An ImageView whose height follows its drawable's aspect ratio at whatever width the parent
 * offers, so the image fills that width without distortion.
 */
package com.example.mylibrary.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")  //基本图片设置
public class ResizableImageView extends ImageView {  //设定图片的大小    --百分比大小显示
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    /**
     * Example: a 1080-wide spec and a 400x300 drawable give ceil(1080*300/400) = 810. The height
     * spec is ignored, and with no drawable the standard ImageView measuring applies.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        Drawable d = getDrawable();

        if (d!= null) {
            //根据图片的固定大小和屏幕的大小去动态设置iamgeview 的属性
            //屏幕的宽度
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            //高度根据使得图片的宽度充满屏幕后，按照图片本身的高度比例确定
            int height = (int) Math.ceil((float)width * (float)d.getIntrinsicHeight()/ (float)d.getIntrinsicWidth());
            setMeasuredDimension(width,height);
        }else
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

}
