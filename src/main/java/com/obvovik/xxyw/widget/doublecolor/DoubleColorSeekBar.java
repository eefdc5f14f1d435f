/*
 * Draws a segmented learning-progress bar. A grey rounded background is drawn first, then one
 * rounded segment per entry in listStatus (yellow if correct, red if not), then a centred counter
 * text. initData sizes listStatus, and setProgress fills one slot with start and end x positions
 * derived from the width of the last draw. When animation is on, the first draw after setProgress
 * starts SimpleHandler, which redraws the current segment in ten growing steps at 20ms intervals.
 * CompleteView is notified when the last slot is set, when a previous slot can't be read, and on
 * every draw while listStatus is empty.
 */
package com.obvovik.xxyw.widget.doublecolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.bean.ProgressStatusBean;

import java.util.ArrayList;
import java.util.List;

public class DoubleColorSeekBar extends View {

    private Paint paintBack;
    private Paint paintUp;
    private Paint paintUpError;
    private Paint paintText;
    private int progress = 0;
    /**
     * Number of segments; the counter text shows maxProgress + 1 as its total.
     */
    private int maxProgress = 10;
    /**
     * Both are refreshed from the view size on every onDraw, so setProgress computes positions
     * from the last drawn width and gets 0 before the first draw.
     */
    private int maxHeightt;
    private int maxWidth;
    private int positionMax = 0;
    private int positionStart = 0;
    private RectF rectF = new RectF();
    private Rect rectText = new Rect();
    private List<ProgressStatusBean> listStatus; // 记录进度（结束位置，开始位置，状态）
    /**
     * Used only by resetData, to blank the stored string under a tag.
     */
    private SecuritySharedPreference securitySharedPreference;

    private boolean userAnimation = false; // 上层进度条是否使用动画
    private boolean startCurrentPosition = false; // 当前进度进度条是否使用动画
    /**
     * Animation step from 1 to 10; the current segment is drawn at step/10 of its length.
     */
    private int animationProgress = 1;
    private CompleteView completeView;


    private String textString = "学习进度";
    /**
     * Counter shown in the text; starts at 1 and rises by one per setProgress call, independent of
     * the segment index.
     */
    private int fakerPosition = 1;

    private SimpleHandler simpleHandler;

    public DoubleColorSeekBar(Context context) {
        super(context);
        init(context);
    }

    public DoubleColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DoubleColorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (securitySharedPreference == null) {
            securitySharedPreference = new SecuritySharedPreference(context, "svnt", 0);
        }
        paintBack = new Paint();
        paintBack.setAntiAlias(true);
        paintBack.setDither(true);
        paintBack.setColor(Color.parseColor("#C7d4d9"));

        paintUp = new Paint();
        paintUp.setAntiAlias(true);
        paintUp.setDither(true);
        paintUp.setColor(Color.parseColor("#FFE083"));

        paintText = new Paint();
        paintText.setAntiAlias(true);
        paintText.setDither(true);
        paintText.setColor(Color.parseColor("#0E6358"));
        paintText.setTextSize(UIUtils.dip2px(context, 10));

        paintUpError = new Paint();
        paintUpError.setAntiAlias(true);
        paintUpError.setDither(true);
        paintUpError.setColor(Color.parseColor("#f55539"));
        simpleHandler = new SimpleHandler();
        // 初始化状态list
        listStatus = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 初始化画笔宽度
        maxHeightt = getHeight();
        paintBack.setStrokeWidth(maxHeightt);
        paintUp.setStrokeWidth(maxHeightt);
        paintUpError.setStrokeWidth(maxHeightt);
        //绘制整个进度条
        maxWidth = getWidth();
        rectF.set(0, 0, maxWidth, maxHeightt);
        drawRound(canvas, rectF, paintBack);
        // 根据状态list绘制上层进度条
        if (listStatus.size() == 0) {
            (rectF).set(0, 0, maxWidth, maxHeightt);
            drawRound(canvas, rectF, paintUp);
            if (completeView != null) {
                completeView.complete();
            }

        } else {
            for (int i = 0; i < listStatus.size(); i++) {
                positionMax = listStatus.get(i).getProgressEndX();
                positionStart = listStatus.get(i).getProgressStartX();

                Paint paintForUpper = listStatus.get(i).isCorrect() ? paintUp : paintUpError;
                if (i == progress && userAnimation) { // 需要动画进度条

                    // The flag is set by setProgress and cleared here, so only the first draw
                    // afterwards starts the handler chain.
                    if (startCurrentPosition) {
                        startCurrentPosition = false;
                        Message message = new Message();
                        simpleHandler.sendMessage(message);
                    }

                    // Segment 0 to 95 gives itemProgress 9: step 3 draws to 27, and step 10 draws
                    // to 90 + 6 = 96, which makes up for the truncated remainder.
                    int itemProgress = (positionMax - positionStart) / 10;
                    int maxC = listStatus.get(i).getProgressStartX() + itemProgress * animationProgress;

                    if (animationProgress == 10) {
                        maxC += 6;
                    }
                    (rectF).set(listStatus.get(i).getProgressStartX(), 0, maxC, maxHeightt);
                    drawRound(canvas, rectF, paintForUpper);
                } else {
                    (rectF).set(listStatus.get(i).getProgressStartX(), 0, listStatus.get(i).getProgressEndX(), maxHeightt);
                    drawRound(canvas, rectF, paintForUpper);
                    // Without animation the flag is cleared once the last segment has been drawn,
                    // so it cannot start the handler on a later draw.
                    if (i == listStatus.size() - 1) {
                        if (startCurrentPosition) { // 当前进度动画算完成
                            startCurrentPosition = false;
                        }
                    }
                }
            }
        }


        // For example, fakerPosition 3 and maxProgress 10 give "学习进度  3/11".
        String textprogres = textString + "  " + fakerPosition + "/" + (maxProgress + 1);
        paintText.getTextBounds(textprogres, 0, textprogres.length(), rectText);

        // Centres the text horizontally by its measured width, and vertically by dropping the
        // baseline half the text height below the middle.
        canvas.drawText(textString + "  " + fakerPosition + "/" + (maxProgress + 1), maxWidth / 2 - rectText.width() / 2, maxHeightt / 2 + rectText.height() / 2, paintText);

    }

    /**
     * (画圆角矩形)
     */
    private void drawRound(Canvas canvas, RectF rectF, Paint paint) {
        // The corner radius is a third of the height in integer pixels, e.g. 10px for a 30px bar.
        canvas.drawRoundRect(rectF, maxHeightt / 3, maxHeightt / 3, paint);
    }

    /**
     * (初始化进度条数据)
     */
    public void initData(String storageTag, int max) {

        this.maxProgress = max;
        // 初始化状态list
        listStatus = new ArrayList<>();
        // Creates one blank slot per segment so setProgress can replace slot progress through
        // listStatus.set.
        for (int i = 0; i < maxProgress; i++) {
            listStatus.add(new ProgressStatusBean());
        }

        invalidate();

    }

    /**
     * (设置当前进度)
     */
    public void setProgress(String storageTag, int progress, boolean isCorrect, boolean userAnimation) {

        this.progress = progress;
        fakerPosition++;
        animationProgress = 1;
        // The previous handler nulls the field when it finishes, so each call needs a new one
        // before onDraw sends to it.
        simpleHandler = new SimpleHandler();
        startCurrentPosition = true;
        this.userAnimation = userAnimation;

        if (listStatus == null || listStatus.size() == 0) {
            listStatus = new ArrayList<>();
        }


        ProgressStatusBean progressStatusBean = new ProgressStatusBean();
        if (progress == 0) {
            progressStatusBean.setProgressStartX(0);
        } else {
            try {
                // Each segment starts 24px left of the previous segment's end, so adjacent
                // segments overlap. If that slot can't be read, CompleteView fires and nothing is
                // recorded.
                progressStatusBean.setProgressStartX(listStatus.get(progress - 1).getProgressEndX() - 24);
            } catch (Exception e) {
                completeView.complete();
                return;
            }
        }
        // The end is an integer slot width times (progress + 1): width 1000 or 1005 with 10
        // segments and progress 2 both give 100 * 3 = 300.
        progressStatusBean.setProgressEndX(maxWidth / maxProgress * (progress + 1));
        progressStatusBean.setCorrect(isCorrect);
        listStatus.set(progress, progressStatusBean);
        // Index maxProgress - 1 is the final segment, so setting it reports completion.
        if (progress + 1 == maxProgress && completeView != null) {
            completeView.complete();
        }
        invalidate();
    }

    public void resetData(String storageTag) {
        // 清除进度SP
        securitySharedPreference.edit().putString(storageTag, "").apply();
        // 初始化状态list
        listStatus = new ArrayList<>();
    }

    public void setCompleteView(CompleteView completeView) {
        this.completeView = completeView;
    }

    public int getProgress() {
        return progress;
    }

    public interface CompleteView {

        void complete();
    }

    /**
     * Each message advances one step; up to step 10 it redraws and queues the next message 20ms
     * later, so a segment grows over roughly 180ms. Past step 10 it clears its queue and drops
     * itself.
     */
    private class SimpleHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            animationProgress++;

            if (animationProgress <= 10) {
                invalidate();
                simpleHandler.sendMessageDelayed(new Message(), 20);
            } else {
                simpleHandler.removeCallbacksAndMessages(null);
                simpleHandler = null;
            }
        }
    }


}
