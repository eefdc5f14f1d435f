/*
 * Shows a clock face whose minute and hour hands the user drags, then checks the time they show
 * against an expected hour and minute. sendData stores the prompt text and the expected
 * "hour:minute" pair. onCreateView builds the face around a tiny center view, and that view's
 * window position becomes the point every hand angle is measured from. onTouch turns each drag
 * into angles: dragging the minute hand also moves the hour hand 30 degrees per full turn, tracked
 * through fen, shi, shi2 and last, while dragging the hour hand sets shi2 directly. makeCalculate
 * reads fen and shi2 and reports a match or mismatch through the stored CalculationInterface.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.interfaces.CalculationInterface;

public class ClockFragment  extends BaseFragment implements View.OnTouchListener {


    /**
     * Degrees, 0 at twelve o'clock and growing clockwise; after a drag it lies in -89..270 until
     * makeCalculate lifts negatives by 360.
     */
    int fen = 0;//分针角度
    /**
     * Offset added to the minute-driven part of the hour hand; 30 matches the hour hand's starting
     * rotation, the one o'clock mark.
     */
    int shi = 30;//时针角度
    /**
     * width and height hold the window x and y of the center anchor view, not sizes.
     */
    int height;
    int width;
    /**
     * Kept in 0..359 after every drag; makeCalculate divides it by 30 to get the hour.
     */
    int shi2 = 0;//新时针角度
    /**
     * Expected answer from sendData's compParam split on ':', index 0 the hour and index 1 the
     * minute.
     */
    String[] compRequire;
    String compParam;
    /**
     * Minute-derived hour step (0..29) from the previous touch event, used to notice the minute
     * hand crossing twelve.
     */
    int last;//记录上一次时针值
    CalculationInterface mCalculationInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        LinearLayout linearLayout = new LinearLayout(mContext);
        ll_content.addView(linearLayout);
        RelativeLayout.LayoutParams relativeparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(relativeparams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setBackgroundResource(R.drawable.clockxuxian);
        linearLayout.addView(relativeLayout);
        LinearLayout.LayoutParams relativeparams1 = new LinearLayout.LayoutParams(
                UIUtils.dip2px(mContext, 110), UIUtils.dip2px(mContext, 54));
        relativeparams1.gravity = Gravity.CENTER_HORIZONTAL;//水平居中
        relativeparams1.setMargins(0, UIUtils.dip2px(mContext, 45), 0, UIUtils.dip2px(mContext, 45));
        relativeLayout.setLayoutParams(relativeparams1);


        TextView textview = new TextView(mContext);
        RelativeLayout.LayoutParams relativeparams2 = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeparams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        textview.setLayoutParams(relativeparams2);
        textview.setText(compParam);
        textview.setTextSize(24f);
        textview.setTextColor(getResources().getColor(R.color.textblack));
        relativeLayout.addView(textview);


        RelativeLayout relativeLayout2 = new RelativeLayout(mContext);
        LinearLayout.LayoutParams relativeparams3 = new LinearLayout.LayoutParams
                (UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 345));
        relativeparams3.gravity = Gravity.CENTER_HORIZONTAL;//水平居中
        relativeLayout2.setLayoutParams(relativeparams3);
        relativeLayout2.setBackgroundResource(R.drawable.click);
        linearLayout.addView(relativeLayout2);


        // A 2dp view with id 1 at the exact center of the face; both hands are placed ABOVE it,
        // and its window position is the point onTouch measures from.
        ImageView imageView1 = new ImageView(mContext);
        RelativeLayout.LayoutParams relativeparams4 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 12), UIUtils.dip2px(mContext, 12));
        relativeparams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout.LayoutParams relativeparams5 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 2), UIUtils.dip2px(mContext, 2));
        relativeparams5.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Runs after every layout pass, so width and height follow the center if the layout moves.
        imageView1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                imageView1.getLocationInWindow(location);
                width = location[0];
                height = location[1];
            }
        });
        imageView1.setId(1);
        imageView1.setLayoutParams(relativeparams5);
        relativeLayout2.addView(imageView1);


        // Minute hand: its bottom edge meets the center view and its pivot is its bottom-middle
        // (11dp, 99dp), so rotation turns it about the clock center; tag 2 lets onTouch tell it
        // apart.
        ImageView imageView2 = new ImageView(mContext);
        RelativeLayout.LayoutParams relativeparams6 = new RelativeLayout.LayoutParams
                (UIUtils.dip2px(mContext, 22), UIUtils.dip2px(mContext, 99));
        relativeparams6.addRule(RelativeLayout.CENTER_HORIZONTAL);//水平居中
        relativeparams6.addRule(RelativeLayout.ABOVE, 1);
        relativeparams6.setMargins(0, 0, 0, 0);
        imageView2.setTag(2);
        imageView2.setImageBitmap(GetBitMap("fenzhen"));
        imageView2.setPivotX(UIUtils.dip2px(mContext, 11));
        imageView2.setPivotY(UIUtils.dip2px(mContext, 99));
        imageView2.setOnTouchListener(this);
        imageView2.setRotation(0);
        imageView2.setLayoutParams(relativeparams6);
        relativeLayout2.addView(imageView2);


        // Hour hand, built like the minute hand but 70dp long with tag 3; its starting rotation of
        // 30 matches shi.
        ImageView imageView3 = new ImageView(mContext);
        RelativeLayout.LayoutParams relativeparams7 = new RelativeLayout.LayoutParams
                (UIUtils.dip2px(mContext, 22), UIUtils.dip2px(mContext, 70));
        relativeparams7.addRule(RelativeLayout.CENTER_HORIZONTAL);//水平居中
        relativeparams7.addRule(RelativeLayout.ABOVE, 1);
        relativeparams7.setMargins(0, 0, 0, 0);
        imageView3.setTag(3);
        imageView3.setImageBitmap(GetBitMap("shizhen"));
        imageView3.setPivotX(UIUtils.dip2px(mContext, 11));
        imageView3.setPivotY(UIUtils.dip2px(mContext, 70));
        imageView3.setOnTouchListener(this);
        imageView3.setRotation(30);
        imageView3.setLayoutParams(relativeparams7);
        relativeLayout2.addView(imageView3);


        // Red center dot, added last so it draws over both hands' pivot.
        ImageView imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams relativeparams8 = new RelativeLayout.LayoutParams(
                UIUtils.dip2px(mContext, 12), UIUtils.dip2px(mContext, 12));
        relativeparams8.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(relativeparams8);
        imageView.setBackgroundResource(R.drawable.shapecircleredpoint);
        relativeLayout2.addView(imageView);

        return baseview;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without isSubmit the hands do not move, yet the event is still consumed by the return
        // below.
        if (isSubmit) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: //touch down happen
                    // Stops parent views from taking the gesture while a hand is dragged; released
                    // on ACTION_UP.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE: //touch drag
                    break;
                case MotionEvent.ACTION_UP: //touch up
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }

            if (firstChangeBtnStatus) {
                mChangeBtnStatusInterface.BtnStatusChange();
                firstChangeBtnStatus = false;
            }

            int startX = (int) (event.getRawX());
            int startY = (int) (event.getRawY());
            int tag = (int) v.getTag();

            // A touch exactly on the vertical line through the center is skipped and the hands
            // keep their angles.
            if (startX == width) {
                return true;
            }

            // Finger angle around the center in radians, 0 pointing right; since screen y grows
            // downward, adding 90 degrees below makes straight up 0 and clockwise positive.
            // Example: a finger directly below the center gives 90 + 90 = 180, the six o'clock
            // position.
            double angle2 = Math.atan2(startY - height, startX - width);
            if (tag == 2) {

                //旋转
                v.setRotation((float) (angle2 * (180 / Math.PI) + 90));
                //记录分针的值
                fen = (int) (angle2 * (180 / Math.PI) + 90);


                //记录时针的值
                int a = (int) ((angle2 * (180 / Math.PI) + 90) / 360 * 30);
                // a scales the minute angle to the 30 degrees the hour hand moves per hour and
                // truncates; angles between nine and twelve come out -7..-1 and wrap to 23..29.
                // Example: minute angle -45 gives -3.75, then -3, then 27.
                if (a < 0) {
                    a += 30;
                }
                // On ACTION_DOWN, shi is re-based so a + shi equals the current shi2 and the hour
                // hand does not jump, which also takes in an angle set by dragging the hour hand;
                // when shi2 is 0 the old shi is kept.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        last = a;
                        if (shi2 != 0) {
                            shi = shi2 - a;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A step from 29 straight to 0 means the minute hand passed twelve
                        // clockwise, so the hour hand gains 30 degrees; 0 to 29 means it went
                        // back. Example: shi 30, crossing twelve makes shi 60, pointing at two.
                        if (a == 0 && last == 29 && last > a) {
                            shi = shi + 30;
                        } else if (a == 29 && last == 0 && last < a) {
                            shi = shi - 30;
                        }
                        last = a;
                }

                // The hour hand follows, then shi2 is folded into 0..359 so makeCalculate's hour
                // is 0..11.
                View viewById = baseview.findViewWithTag(3);
                viewById.setRotation(a + shi);
                //赋值给新的shi2
                shi2 = a + shi;
                if (shi2 >= 360) {
                    shi2 = shi2 - 360;
                }
                if (shi2 < 0) {
                    shi2 = shi2 + 360;
                }


            } else if (tag == 3) {

                //旋转
                v.setRotation((float) (angle2 * (180 / Math.PI) + 90));
                //记录旋转角度
                shi2 = (int) ((angle2 * (180 / Math.PI) + 90));
                // Dragging the hour hand changes only shi2; the next minute-hand ACTION_DOWN
                // re-bases shi from it.
                if (shi2 >= 360) {
                    shi2 = shi2 - 360;
                }
                if (shi2 < 0) {
                    shi2 = shi2 + 360;
                }
            }
        }

        return true;
    }


    @Override
    public void sendData(String detailType, String tag, String compParam, String require, String courseOrPaperType
            , String courseId, String stageCode, String subjectCode, String note, String wtId, String wordTypesId
            , String snapShotfilename) {
        super.sendData(detailType, tag, compParam, require, courseOrPaperType, courseId, stageCode, subjectCode, note, wtId, wordTypesId, snapShotfilename);
        this.require = require;
        // The tag argument is the prompt text read in onCreateView, so this has to run before the
        // view is built; the compParam argument holds the answer, for example "3:15".
        this.compParam = tag;
        this.compRequire = compParam.split(":");
    }

    @Override
    public void makeCalculate() {
        super.makeCalculate();

        // Lifts negative minute angles into 0..359 so the rounding below works.
        if (fen < 0) {
            fen += 360;
        }
        // An hour hand within 0..29 degrees would read as hour 0, so shi2 becomes 360 to read as
        // 12. Example: shi2 95 gives hour 3, shi2 10 gives 12. Later drags re-base from this new
        // shi2.
        if (shi2 / 30 == 0) {
            shi2 = 360;
        }
        // Logging only; it does not feed the check.
        Log.e(TAG, "onClick: " + (shi2 / 30) + "   fen  " + (((fen + 3) / 30) * 5));
        // The minute is rounded to the nearest 5-minute mark. For example, fen = 87 gives
        // (87+15)/30*5 % 60 = 15. Both parts of compRequire must parse as integers, or parseInt throws.
        if ((shi2 / 30) == Integer.parseInt(compRequire[0]) && (((((fen + 15) / 30) * 5) % 60) == Integer.parseInt(compRequire[1]))) {
            mCalculationInterface.Calculation(true, 1);
        } else {
            mCalculationInterface.Calculation(false, 1);
        }
    }


    @Override
    public void setCalculationInterface(CalculationInterface calculationInterface) {
        super.setCalculationInterface(calculationInterface);
        // Kept locally so makeCalculate can report through it.
        this.mCalculationInterface = calculationInterface;
    }

}
