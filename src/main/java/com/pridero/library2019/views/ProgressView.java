/*
 * Circular progress indicator. onDraw strokes a grey arc clockwise from the top, sweeping progress
 * out of max, then draws progress as a bold percentage in the center. setProgress clamps and
 * redraws, and setTotalProgress counts from 0 up to a target on a background thread.
 */
package com.pridero.library2019.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.pridero.library2019.utils.UIUtils;

public class ProgressView extends View{

	private Paint paint1 ;
	private Paint paint2 ;
	/**
	 * Stroke width in pixels; only the two-argument constructor replaces it with 7dp.
	 */
	private int roundwidth = 14;
	private int max = 100;

	private Context mContext;
	private String count = "100";

	int totalProgress;
	private int progress= 0;

	public ProgressView(Context context) {
		super(context, null);
		mContext=context;
		paint1 = new Paint();
		paint2 = new Paint();
	}

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		mContext=context;
		paint1 = new Paint();
		paint2 = new Paint();
		roundwidth = UIUtils.dp2px(context,7);
	}

	public ProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext=context;
		paint1 = new Paint();
		paint2 = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {


		/**
		 * 画大圆圈进度
		 */
		canvas.save();
		// The center and radius both come from the width, which is used for both axes; the radius
		// is inset by half the stroke so the stroke stays inside.
		int center = getMeasuredWidth()/2;
		// Rotating by 270 degrees moves the arc's 0-degree start from 3 o'clock to 12 o'clock.
		canvas.rotate(270, center, center);
		int radius = center - roundwidth/2;
		RectF oval = new RectF(center - radius, center- radius, center + radius, center + radius);
		paint1.setAntiAlias(true);	//设置画笔为抗锯齿
		paint1.setColor(Color.parseColor("#bfbfbf"));	//设置画笔颜色
		paint1.setStrokeWidth(roundwidth);	//线宽
		paint1.setStyle(Paint.Style.STROKE);


		// Integer math: progress 25 with max 100 sweeps 90 degrees.
		canvas.drawArc(oval, 0, progress*360/max, false, paint1);	//根据进度画圆弧
		canvas.restore();
		paint2.setTypeface(Typeface.DEFAULT_BOLD);
		paint2.setColor(Color.parseColor("#303030"));	//设置画笔颜色
		paint2.setAntiAlias(true);	//设置画笔为抗锯齿
		paint2.setStrokeWidth(0);
		paint2.setTextSize(UIUtils.dp2px(mContext,20));
		Rect rect = new Rect();
		String str = progress+"%";
		paint2.getTextBounds(str, 0, str.length(), rect);//获取字符串大小

		// Centered horizontally from the text bounds and shifted 4px left; the baseline sits half
		// the text height below the center.
		canvas.drawText(str, center-rect.width()/2-4, center+rect.height()/2, paint2);
	}

	public void setProgress(int progress) {

		this.progress=progress;
		// Only the upper bound is clamped.
		if(progress>100){
			this.progress=100;
		}
		// postInvalidate allows this call from the animation thread.
		postInvalidate();
	}


	public void setCount(String count) {

		this.count=count;
		postInvalidate();
	}


	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				// Steps from 0 through totalProgress inclusive, 50ms apart, so a total of 60 takes
				// about three seconds.
				for(int i = 0; i <= totalProgress; i++){
					setProgress(i);
					Thread.sleep(50);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	};

	public void setTotalProgress(int total){
		this.totalProgress=total;
		// Each call starts a new thread running the same runnable.
		new Thread(runnable).start();
	}
}
