/*
 * Shows a number axis drawn by NumAxisView and lays keyboard edit fields over the points that must
 * be filled in. setData records the axis model, callback and mode, then initData gives the range
 * and blank values to the axis view and registers a callback on it. When the axis view calls back,
 * addEdit places one field for each top or bottom point at the coordinates the view supplies, and
 * another listener can then be told. Fields created outside answer mode are tracked in editTexts,
 * switch the finish button through PageCallback and are checked by getResult against answers kept
 * in their tags.
 */
package com.library.xiti_base.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base.R;
import com.library.xiti_base.interfaces.PageCallback;
import com.library.xiti_base.keyboard.keyBoardEditText;
import com.library.xiti_base.model.BaseContentData;
import com.library.xiti_base.utils.DataUtil;
import com.library.xiti_base.utils.XitiConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 数轴 带编辑数字
 */
public class NumAxisLayout extends RelativeLayout {
    NumAxisView numAxisView;
    private Context mContext;
    private BaseContentData.NumberAxis numberAxis;
    private PageCallback pageCallback;
    private List<keyBoardEditText> editTexts = new ArrayList<>();
    private boolean isShowAnser = false;
    private boolean isEdit = true;
    private int type;
    /**
     * Outer listener told after addEdit has placed the fields.
     */
    private NumAxisEditAddFisinh numAxisEditAddFisinh;
    /**
     * Set when the model supplies bottom or top blank values; read through isIsblanks.
     */
    private boolean isblanks = false;

    private boolean isEnabled = false;//是否填写了答案 可显示按钮
    private Typeface typeface;

    public interface NumAxisEditAddFisinh {
        void onAddFisinh();
    }

    public NumAxisLayout(Context context) {
        super(context);
        this.mContext = context;
    }

    public NumAxisLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Answer mode overrides modeEdit; type sets the text size for both the fields and the paint
     * used to measure them.
     */
    public void setData(BaseContentData.NumberAxis axis, PageCallback pageCallback, boolean isShowAnser, boolean modeEdit, int type) {
        this.numberAxis = axis;
        this.pageCallback = pageCallback;
        this.isShowAnser = isShowAnser;
        this.type = type;
        if (isShowAnser) {
            isEdit = false;
        } else {
            isEdit = modeEdit;
        }
        typeface = XitiConstant.setTextTypeface(getContext());
        initData();
    }

    private void initData() {
        // Full width and a fixed 140 dp high; the axis view fills it, and the fields are placed on
        // top of it by margins in this layout.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(mContext, 140));
        setLayoutParams(params);
        numAxisView = new NumAxisView(mContext);
        LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        numAxisView.setLayoutParams(params2);
        // Axis type 2 turns the middle line off; type 3 also gets special handling of the range
        // below.
        boolean isMiddleLine = numberAxis.getType() != 2;
        boolean isDecimal = numberAxis.getIsxiaoshu() == 1 ? true : false;
        float startv = numberAxis.getStartv();
        float endv = numberAxis.getEndv();
        List<String> pointValues = new ArrayList<>();
        // dt holds values separated by semicolons that become bottom blanks, and its first and
        // last values replace the model's start and end. Example "2;5;8": start 2, end 8, blanks
        // 2, 5 and 8, so all is 6. A value that is not a number makes Float.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(numberAxis.getDt())) {
            String[] editStr = numberAxis.getDt().split(";");
            if (editStr != null) {
                for (int i = 0; i < editStr.length; i++) {
                    if (i == 0)
                        startv=Float.valueOf(editStr[i]);
                    if(i==editStr.length-1)
                        endv=Float.valueOf(editStr[i]);
                    pointValues.add(editStr[i]);
                }
            }
            if (pointValues.size() > 0)
                isblanks = true;
            // With type 3 and equal ends, e.g. dt "4", the start drops to 0 so the span is 4
            // instead of 0.
            if(numberAxis.getType()==3&&startv==endv){
                startv=0;
            }
            numAxisView.setBlanks(pointValues);
        }

        // ut is one value, placed above the axis as a single top blank.
        if (!TextUtils.isEmpty(numberAxis.getUt())) {
            List<String> tmpPointValues = new ArrayList<>();
            tmpPointValues.add(numberAxis.getUt());
            isblanks = true;
            numAxisView.settopBlanks(tmpPointValues);
        }
        float all = endv - startv;
        numAxisView.setAxisValues(numberAxis.getSzstart(), numberAxis.getSzend(), numberAxis.getJg(), startv, all, endv, numberAxis.getJgtype(), isDecimal, isMiddleLine);
        addView(numAxisView);
        // Top points are listed before bottom ones, so editTexts and getResult follow that order.
        numAxisView.setNumAxisEditAddFisinh(() -> {
            List<NumAxisView.PointNumAxis> pointNumAxes = new ArrayList<>();
            pointNumAxes.addAll(numAxisView.getTopEditNums());
            pointNumAxes.addAll(numAxisView.getEditNums());
            addEdit(pointNumAxes);
            if (numAxisEditAddFisinh != null) {
                numAxisEditAddFisinh.onAddFisinh();
            }

        });
    }

    /**
     * Wraps each field in a FrameLayout placed by margins in this RelativeLayout, using the
     * point's baseX and baseY from the axis view.
     */
    private void addEdit(List<NumAxisView.PointNumAxis> editPow) {
        Paint paint = new Paint();
        paint.setTextSize(DataUtil.getContentTextSize(mContext,type));
        for (NumAxisView.PointNumAxis item : editPow) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The field is 30 dp wider than the point's text, and the left margin starts it 15 dp
            // left of baseX. Example at density 2: textW 40 px gives editW 100 px and leftMargin
            // baseX − 30.
            int editW = (int) (item.textW + UIUtils.dip2px(mContext, 30));
            int editH = 0;
            if (item.isTop) {
                // Top points use the measured height of item.num plus 16 dp, and the frame's top
                // sits two thirds of that height above baseY; e.g. editH 60 gives topMargin baseY
                // − 40. Bottom points use the supplied textH the same way.
                editH = (int) XitiConstant.getTextBounds(paint, item.num)[1] + UIUtils.dip2px(mContext, 16);
                params.topMargin = (int) (item.baseY - editH * 2 / 3);
            } else {
                editH = (int) item.textH;
                params.topMargin = (int) (item.baseY) - editH * 2 / 3;
            }
            params.leftMargin = (int) item.baseX - UIUtils.dip2px(mContext, 15);
            frameLayout.setLayoutParams(params);
            addView(frameLayout);

            keyBoardEditText editText = new keyBoardEditText(mContext);
            String isRedIndex = "6@" + item.num + "_" + item.num;
            if (item.isTop) {
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(editW, editH);
                editText.setLayoutParams(params1);
            }
            editText.setGravity(Gravity.CENTER);
            // Width editW with wrap-content height is the layout the field keeps for both kinds of
            // point.
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(editW, FrameLayout.LayoutParams.WRAP_CONTENT);
            editText.setLayoutParams(params1);
            editText.setPadding(UIUtils.dip2px(mContext, 2), UIUtils.dip2px(mContext, 3), UIUtils.dip2px(mContext, 2), UIUtils.dip2px(mContext, 3));
            editText.setBackgroundResource(R.drawable.shape_board_edit);
            editText.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
            editText.setTextColor(getResources().getColor(R.color.e545454));
            editText.setTypeface(typeface);
            frameLayout.addView(editText);
            editText.setFocusable(isEdit);
            editText.setFocusableInTouchMode(isEdit);
            // In answer mode the value is shown and the field is disabled and left untracked;
            // otherwise the tag holds the answer after an underscore, such as "6@5_5" for 5.
            if (isShowAnser) {
                editText.setText(item.num);
                editText.setEnabled(isEdit);
            } else {
                editText.setTag(isRedIndex);
                editTexts.add(editText);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Same rule as elsewhere: emptying a field switches the button off only
                        // when every tracked field is empty, and text switches it on only when it
                        // was off.
                        if (TextUtils.isEmpty(editText.getText().toString())) {
                            for (keyBoardEditText item : editTexts) {
                                if (!TextUtils.isEmpty(item.getText().toString())) {
                                    return;
                                }
                            }
                            isEnabled = false;
                            pageCallback.setWanchengButtom(isEnabled);
                        } else {
                            if (!isEnabled) {
                                isEnabled = true;
                                pageCallback.setWanchengButtom(isEnabled);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }


        }
    }

    /**
     * True once initData has found dt or ut values.
     */
    public boolean isIsblanks() {
        return isblanks;
    }

    public List<keyBoardEditText> getEditTexts() {
        return editTexts;
    }

    /**
     * True only if every tracked field equals the answer after the first underscore in its tag;
     * false when none are tracked, as in answer mode or before the axis view has called back.
     */
    public boolean getResult() {
        boolean isRight = false;
        for (keyBoardEditText editText : editTexts) {
            String input = editText.getText().toString();
            String answer = editText.getTag().toString();
            if (answer.contains("_")) {
                answer = answer.substring(answer.indexOf("_") + 1);
            }
            isRight = TextUtils.equals(input, answer);
            if (!isRight) {
                break;
            }
        }
        return isRight;
    }

    public void setEdit(boolean status) {
        // Only tracked fields are enabled or disabled; their focusability is left as set in
        // addEdit.
        this.isEdit = status;
        for (EditText editText : editTexts) {
            editText.setEnabled(this.isEdit);
        }
    }

    /**
     * The listener is read when the axis view calls back, so it must be set before then to be
     * told.
     */
    public void setNumAxisEditAddFisinh(NumAxisEditAddFisinh numAxisEditAddFisinh) {
        this.numAxisEditAddFisinh = numAxisEditAddFisinh;
    }

}
