/*
 * Shows a row of digits over a magnifier background, with a tappable slot after each digit that
 * places the decimal point. setPath, setNum1 and setNum2 must be called before the first measure
 * pass, because that pass decodes the background and builds the row; later measures reuse it.
 * Tapping a slot moves the highlight to that slot's circle. It then reports fullNum with a "."
 * inserted after the digit at the slot's index through the Callback.
 */
package com.pridero.xxsx.mathtools.widget;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;

import java.util.ArrayList;

public class MagnifierView extends RelativeLayout {
    String num1;
    String path;
    Context mContext;
    /**
     * Index of the slot highlighted when the row is built; a value equal to the last index, or
     * outside the digits, leaves no slot highlighted at first.
     */
    int pointPosition;
    /**
     * The circle currently drawn solid; a tap restores it to the dashed circle before highlighting
     * the new one.
     */
    ImageView temp_imageView;
    ArrayList<String> digits;
    /**
     * Read by the click handler at tap time, while num1 is read only during the build, so calling
     * setNum1 after the first measure changes the reported result but not the shown digits.
     */
    String fullNum;

    Callback callback;

    public MagnifierView(Context context) {
        this(context,null);
    }

    public MagnifierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
    }

    /**
     * Guard so that only the first onMeasure builds views; without it every measure pass would add
     * another row.
     */
    int initialized=0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(initialized==0){
            initBg();
            initTextView();
            initialized=1;
        }
    }

    private void initTextView(){
        LinearLayout linearLayout=new LinearLayout(mContext);
        RelativeLayout.LayoutParams relativeParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        relativeParams.topMargin= UIUtils.dip2px(mContext,130);
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(relativeParams);
        addView(linearLayout);
        // Each digit gets a TextView followed by a slot, so the row alternates digit, slot, digit,
        // slot.
        for (int i=0;i<num1.length();i++){
            TextView textView=new TextView(mContext);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,UIUtils.dip2px(mContext,51));
            textView.setMinimumWidth(UIUtils.dip2px(mContext,10));
            // Size 40 in scaled pixels inside a fixed 51 dp tall box with bottom gravity, so the
            // digits sit at the bottom next to the slots.
            textView.setTextSize(40);
            textView.setGravity(Gravity.BOTTOM);
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setText(num1.substring(i,i+1));
            textView.setLayoutParams(layoutParams);
            // One-element array so the anonymous listener can flip the flag; the listener stays
            // registered but logs only the first layout of each digit.
            final boolean[] firstLayout = {true};
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (firstLayout[0]) {
                        firstLayout[0] = false;
                        Log.e(TAG, "onGlobalLayout: "+textView.getMeasuredWidth()+"   hegiht  "+textView.getMeasuredHeight()+"   20  "+UIUtils.dip2px(mContext,20));
                    }
                }
            });
            linearLayout.addView(textView);
            RelativeLayout relativeLayout=new RelativeLayout(mContext);
            // The tag holds the index of the digit this slot follows, read back on tap to place
            // the point.
            relativeLayout.setTag(i);

            LinearLayout.LayoutParams layoutParams_dot=new LinearLayout.LayoutParams(UIUtils.dip2px(mContext,22),UIUtils.dip2px(mContext,40));
            layoutParams_dot.gravity=Gravity.BOTTOM;
            layoutParams_dot.bottomMargin=UIUtils.dip2px(mContext,5);
            relativeLayout.setLayoutParams(layoutParams_dot);
            linearLayout.addView(relativeLayout);
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RelativeLayout relativeLayout=(RelativeLayout) v;
                    if(temp_imageView!=null){
                        temp_imageView.setImageResource(R.drawable.xuxian_ffd475_w1_circle);
                    }
                    // Child 0 is the circle ImageView added to this slot further down in the loop.
                    ImageView imageView=(ImageView) relativeLayout.getChildAt(0);
                    imageView.setImageResource(R.drawable.border_c12_solid_ffd475);
                    temp_imageView=imageView;

                    int n=(int) relativeLayout.getTag();
                    digits=new ArrayList<>();

                    // Copies fullNum one character at a time and appends "." right after the
                    // character at index n: "125" with n 0 gives "1.25", and with n 1 gives
                    // "12.5".
                    for (int i=0;i<fullNum.length();i++){
                        String dit=fullNum.substring(i,i+1);
                        digits.add(dit);
                        if(i==n){
                            digits.add(".");
                        }
                    }

                    // The joined text, not the list, is what the callback receives; with no
                    // callback set, a tap only moves the highlight.
                    StringBuilder stringBuilder=new StringBuilder();
                    for (int i=0;i<digits.size();i++){
                        stringBuilder.append(digits.get(i));
                    }

                    if(callback!=null){
                        callback.result(stringBuilder.toString());
                    }
                }
            });

            ImageView imageView=new ImageView(mContext);
            RelativeLayout.LayoutParams layoutParams_dot_image=new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext,12),UIUtils.dip2px(mContext,12));
            layoutParams_dot_image.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams_dot_image.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageView.setLayoutParams(layoutParams_dot_image);
            imageView.setImageResource(R.drawable.border_c12_solid_ffd475);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            relativeLayout.addView(imageView);

            // The slot after the last digit is GONE, so the point can never be placed at the end;
            // for "125" only tags 0 and 1 can be tapped.
            if(i==num1.length()-1){
                relativeLayout.setVisibility(GONE);
            }

            if(i==pointPosition){
                imageView.setImageResource(R.drawable.border_c12_solid_ffd475);
                temp_imageView=imageView;
            }
            else {
                imageView.setImageResource(R.drawable.xuxian_ffd475_w1_circle);
            }
        }
    }

    private void initBg() {
        // The file name is appended after a "/", so path names the directory itself.
        Bitmap bitmap_bg=BitmapFactory.decodeFile(path+"/magnifier.png");
        Drawable bg=new BitmapDrawable(bitmap_bg);
        this.setBackground(bg);
    }

    public void setNum1(String num) {
        this.num1 = num;
        fullNum=num;
    }

    /**
     * Sets the slot index that starts highlighted; it is read only while the row is built.
     */
    public void setNum2(int position) {
        this.pointPosition = position;
    }

    public void setPath(String s) {
        this.path = s;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    public interface Callback{
        public void result(String result);
    }
}
