/*
 * Replaces TextView's own text drawing with a top-to-bottom two-color gradient. Each onDraw reads
 * the measured size and current text, builds a LinearGradient from y 0 to the view height, sets it
 * on the view's own Paint along with fake bold, and draws the text centered from its measured
 * bounds. super.onDraw is not called, so this drawText is what paints the text.
 */
package com.galnolia.zx_mulu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galnolia.zx_mulu.R;

/**
 * 渐变色TextView，渐变色的方向为上到下
 */
public class GradientColorTextView extends TextView {

    //控件宽度
    private int mViewWidth = 0;
    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private Rect mTextBound = new Rect();

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //在onDraw方法中直接获取控件宽度
        mViewWidth = getMeasuredWidth();
        // getPaint hands back the TextView's own paint, so the shader and fake bold set below stay
        // on it after this draw.
        mPaint = getPaint();
        String mTipText = getText().toString();//拿到TextView上的文字
        //获取文字的宽高，用于居中绘制
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTextBound);
        mLinearGradient = new LinearGradient(
                0, 0,
                0, getMeasuredHeight(),//从 坐标(0,0 ) 到 坐标(0,View的高度)
                //字体渐变色
                new int[]{
                        getResources().getColor(R.color.ffffff),
                        getResources().getColor(R.color.c8d2ff),
                }, null,
                Shader.TileMode.CLAMP //超出范围时延伸边缘颜色
        );
        //给画笔添加渐变色
        mPaint.setShader(mLinearGradient);
        mPaint.setFakeBoldText(true);
        // Example: a 200x60 view with text bounds 80x20 gives x = 100 - 40 = 60 and baseline y =
        // 30 + 10 = 40, so the text box sits about centered.
        canvas.drawText(mTipText,
                //开始坐标
                getMeasuredWidth() / 2 - mTextBound.width() / 2,   //text的X坐标位于TextView的正当中
                getMeasuredHeight() / 2 + (mTextBound.height() ) / 2,  //text的Y坐标也要向下移动高度的一半，要不会紧贴着头部比较丑的.
                mPaint);//画笔
    }

}
