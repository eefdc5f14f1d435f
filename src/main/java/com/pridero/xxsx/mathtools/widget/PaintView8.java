/*
 * Shows a 7x7 grid of tappable dots and reports on every tap whether the tapped dot is the one at
 * the coordinate in zuobiao. initButton runs once from onMeasure, adds the 49 dots and tags each
 * with a column-major number counted from the bottom-left. A tap highlights its dot, restores the
 * previous one, stores the tag in clickId and calls calculation, which compares clickId with the
 * number built from zuobiao and passes the outcome to callback.
 */
package com.pridero.xxsx.mathtools.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PaintView8 extends PaintBaseView {

    /**
     * Set to 1 on the first onMeasure so initBg and initButton run only once, however often the
     * view is measured.
     */
    int initialized = 0;
    private PaintImageView tempImage;
    private String zuobiao;
    /**
     * Tag of the last tapped dot; 0 before the first tap, while the tags given in initButton run
     * from 1 to 49.
     */
    private int clickId = 0;

    public PaintView8(Context context) {
        this(context, null);
    }

    public PaintView8(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (initialized == 0) {//首次进入布局的时候执行
            initBg();
            initialized = 1;
            initButton();
        }

    }

    public void setZuobiao(String zuobiao) {
        this.zuobiao = zuobiao;
    }


    //2。初始化按钮
    public void initButton() {
        // Seven dots plus half a cell of margin on each side split the measured width into eight
        // cell widths.
        int childWidth = getMeasuredWidth() / 8;//宽度
        int paddingSum = childWidth / 2;
        for (int i = 0; i < 49; i++) {
            int leftMargin = 0;
            int topMargin = 0;
            int num = i % 7;
            if (num == 0) {
                topMargin = (i / 7) * childWidth + paddingSum;
                leftMargin = paddingSum;
            } else {
                leftMargin = num * childWidth + paddingSum;
                topMargin = (i / 7) * childWidth + paddingSum;
            }

            PaintImageView imageView = new PaintImageView(context);
            // Tags run column by column as rightid counts them: the left column from 1 at its
            // bottom dot (axis value 1) up to 7 at the top, the next column from 8, and so on.
            imageView.setTag(i % 7 * 7 + 7 - i / 7);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(childWidth, childWidth);
            layoutParams2.leftMargin = leftMargin;
            layoutParams2.topMargin = topMargin;
            // When the image is not found under path, it is read from the parent directory, built
            // by joining every segment of path but the last.
            if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                String contentPath[] = path.split("/");
                String contentPathStr = "";
                for (int l = 0; l < contentPath.length; l++) {
                    if (l != contentPath.length - 1) {
                        contentPathStr += "/" + contentPath[l];
                    }
                    if (l == contentPath.length - 1) {
                        contentPathStr += "/";
                    }
                }
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(contentPathStr + "jh_dot.png")));
            } else {
                imageView.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setLayoutParams(layoutParams2);
            this.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only the latest tap stays highlighted; the dots are never disabled, so each
                    // tap is judged on its own.
                    if (tempImage != null) {
                        if (BitmapFactory.decodeFile(path + "/jh_dot.png") == null) {
                            String contentPath[] = path.split("/");
                            String contentPathStr = "";
                            for (int l = 0; l < contentPath.length; l++) {
                                if (l != contentPath.length - 1) {
                                    contentPathStr += "/" + contentPath[l];
                                }
                                if (l == contentPath.length - 1) {
                                    contentPathStr += "/";
                                }
                            }
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(contentPathStr + "jh_dot.png")));
                        } else {
                            tempImage.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot.png")));
                        }
                    }

                    PaintImageView pv = (PaintImageView) v;
                    if (BitmapFactory.decodeFile(path + "/jh_dot_b.png") == null) {
                        String contentPath[] = path.split("/");
                        String contentPathStr = "";
                        for (int l = 0; l < contentPath.length; l++) {
                            if (l != contentPath.length - 1) {
                                contentPathStr += "/" + contentPath[l];
                            }
                            if (l == contentPath.length - 1) {
                                contentPathStr += "/";
                            }
                        }
                        pv.setImageBitmap(small(BitmapFactory.decodeFile(contentPathStr + "jh_dot_b.png")));
                    } else {
                        pv.setImageBitmap(small(BitmapFactory.decodeFile(path + "/jh_dot_b.png")));
                    }
                    // The tag, not the child index, is what gets compared with the answer.
                    clickId = (Integer) pv.getTag();
                    int centerX = pv.getLeft() + pv.getWidth() / 2;
                    int centerY = pv.getTop() + pv.getHeight() / 2;
                    pv.centerX = centerX;
                    pv.centerY = centerY;
                    Point point = new Point();
                    point.x = centerX;
                    point.y = centerY;
                    tempImage = pv;
                    calculation();

                }
            });
        }
    }

    private void calculation() {
        boolean result = false;
        // zuobiao is "column,row", both 1-based with rows counted from the bottom, and must be set
        // before the first tap. "2,3" gives rightid (2-1)*7 + 3 = 10, and the dot tagged 10 is i =
        // 29: 29%7*7 + 7 - 29/7 = 7 + 7 - 4 = 10, in the second column, third row from the bottom.
        String zuobiaoarr[] = zuobiao.split(",");
        int col = Integer.parseInt(zuobiaoarr[0]);
        int row = Integer.parseInt(zuobiao.split(",")[1]);
        int rightid = (col - 1) * 7 + row;
        if (clickId == rightid) {
            result = true;
        }
        // The outcome leaves only through callback, and a wrong tap is reported as false just as a
        // right one is reported as true.
        if (callback != null) {
            callback.result(result);
        }

    }
}
