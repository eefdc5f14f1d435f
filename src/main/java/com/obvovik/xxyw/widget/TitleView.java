/*
 * Builds a title bar entirely in code: a 50dp back tap area at the bottom left, a title text
 * centred between 50dp margins, and a 50dp icon at the bottom right, all on a coloured background.
 * The constructor stores the title, the two visibility flags and the listener before it runs the
 * three init methods, because the middle and right ones read those fields. The left area and the
 * right icon share one click listener, which hands the tapped view to the caller's listener.
 * Callers tell them apart by the ids titleleft and titleright. The public setters change the text,
 * icon or visibility after construction.
 */
package com.obvovik.xxyw.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.BitMapUtils;
import com.pridero.library2019.utils.UIUtils;
import com.obvovik.xxyw.R;
import com.obvovik.xxyw.interfaces.TitleClickInterface;
import com.obvovik.xxyw.utils.Constant;
import com.obvovik.xxyw.utils.singleclick.SingleClick;

public class TitleView extends RelativeLayout {

  TextView middle_tv;
  ImageView right_iv;
  LinearLayout middle_layout;
  String title;
  boolean bShowRightIv;
  boolean bShowMiddleLayout;
  TitleClickInterface mOnTitleClickListener;

  public TitleView(Context context, String title, boolean bShowRightIv, boolean bShowMiddleLayout, TitleClickInterface onTitleClickListener) {
    super(context);
    this.title = title;
    this.bShowRightIv = bShowRightIv;
    this.bShowMiddleLayout = bShowMiddleLayout;
    mOnTitleClickListener = onTitleClickListener;

    setBackgroundColor(getResources().getColor(R.color.a35a6f2));

    // Order sets the child stacking: the right icon is added last, so it draws above the others
    // where they overlap.
    initLeftView();
    initMiddleView();
    initRightView();
  }

  void initLeftView() {
    RelativeLayout rl = new RelativeLayout(getContext());
    rl.setId(R.id.titleleft);
    rl.setOnClickListener(clickListener);

    // Bottom alignment keeps the 50dp buttons at the bottom edge if the bar is given more height,
    // for example room for a status bar above.
    LayoutParams layoutParams = new LayoutParams(UIUtils.dip2px(getContext(), 50), UIUtils.dip2px(getContext(), 50));
    layoutParams.addRule(ALIGN_PARENT_BOTTOM);
    rl.setLayoutParams(layoutParams);
    addView(rl);

    ImageView imageView = new ImageView(getContext());
    rl.addView(imageView);
    LayoutParams params = new LayoutParams(UIUtils.dip2px(getContext(), 50), UIUtils.dip2px(getContext(), 50));
    params.addRule(CENTER_IN_PARENT);
    imageView.setLayoutParams(params);
    imageView.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.title_back_white));
  }

  void initMiddleView() {
    middle_layout = new LinearLayout(getContext());
    addView(middle_layout);
    LayoutParams layoutParams = new LayoutParams(
        LayoutParams.WRAP_CONTENT, UIUtils.dip2px(getContext(), 50));
    layoutParams.addRule(CENTER_HORIZONTAL);
    layoutParams.addRule(ALIGN_PARENT_BOTTOM);
    // The 50dp side margins match the button widths, so a long title cannot run under the back
    // area or the right icon.
    layoutParams.leftMargin = UIUtils.dip2px(getContext(), 50);
    layoutParams.rightMargin = UIUtils.dip2px(getContext(), 50);
    middle_layout.setLayoutParams(layoutParams);

    middle_tv = new TextView(getContext());
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.CENTER_VERTICAL;
    middle_tv.setLayoutParams(lp);
    middle_tv.setText(title);
    middle_tv.setTextColor(getContext().getResources().getColor(R.color.ffffff));
    // On a pad the size starts as 22dp converted to pixels; otherwise it starts as a fixed 34
    // pixels, and both are then converted to sp.
    if (Constant.isPad(getContext())) {
      middle_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), UIUtils.dip2px(getContext(), 22)));
    } else {
      middle_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, UIUtils.px2sp(getContext(), 34));
    }
    middle_layout.addView(middle_tv);

    if (bShowMiddleLayout) {
      middle_layout.setVisibility(VISIBLE);
    } else {
      middle_layout.setVisibility(GONE);
    }
  }

  private void initRightView() {
    right_iv = new ImageView(getContext());
    right_iv.setId(R.id.titleright);
    LayoutParams rightParam = new LayoutParams(UIUtils.dip2px(getContext(), 50), UIUtils.dip2px(getContext(), 50));
    rightParam.addRule(ALIGN_PARENT_BOTTOM);
    rightParam.addRule(ALIGN_PARENT_RIGHT);
    right_iv.setLayoutParams(rightParam);
    right_iv.setBackground(BitMapUtils.getDrawable(getContext(), R.mipmap.title_more_0));
    addView(right_iv);
    right_iv.setOnClickListener(clickListener);
    if (bShowRightIv) {
      right_iv.setVisibility(VISIBLE);
    } else {
      right_iv.setVisibility(GONE);
    }
  }

  /**
   * These setters use views created in the constructor, so they work from any point after
   * construction.
   */
  public void setMiddle_tv(String title) {
    middle_tv.setText(title);
  }

  public void setRightIv(int srcRes) {
    // The resource is set as the background, so it is stretched to the icon's 50dp square rather
    // than scaled as image content.
    right_iv.setBackground(BitMapUtils.getDrawable(getContext(), srcRes));
  }

  public void setShowRightIv(boolean bShowRightIv) {
    this.bShowRightIv = bShowRightIv;
    if (this.bShowRightIv) {
      right_iv.setVisibility(VISIBLE);
    } else {
      right_iv.setVisibility(GONE);
    }
  }

  public void setShowMiddleLayout(boolean bShowMiddleLayout) {
    this.bShowMiddleLayout = bShowMiddleLayout;
    if (this.bShowMiddleLayout) {
      middle_layout.setVisibility(VISIBLE);
    } else {
      middle_layout.setVisibility(GONE);
    }
  }

  /**
   * This field initializer runs after super() but before the constructor body, so the listener
   * already exists when the init methods attach it.
   */
  private OnClickListener clickListener = new OnClickListener() {
    @Override
    @SingleClick
    public void onClick(View v) {
      // The listener passed to the constructor must be non-null by the time either button is
      // tapped.
      mOnTitleClickListener.OnClick(v);
    }
  };
}
