// Stand-in for ceryle's SegmentedButtonGroup: a row of buttons (its child views) of which one is selected; a click selects that child and tells the listeners.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private int position;
    private OnClickedButtonListener onClickedButtonListener;
    private OnPositionChangedListener onPositionChangedListener;

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickedButtonListener(OnClickedButtonListener listener) {
        onClickedButtonListener = listener;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        onPositionChangedListener = listener;
    }

    public void setPosition(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        boolean changed = position != this.position;
        this.position = position;
        showSelection();
        if (changed && onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged(position);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            if (!isEnabled()) {
                return;
            }
            int index = indexOfChild(v);
            setPosition(index);
            if (onClickedButtonListener != null) {
                onClickedButtonListener.onClickedButton(index);
            }
        });
        showSelection();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Shows the selection only through each child's selected state. The library draws and animates
     * a selector of its own.
     */
    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
