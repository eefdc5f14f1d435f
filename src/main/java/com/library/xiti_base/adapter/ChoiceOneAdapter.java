/*
 * Binds the options of a choice question into a list, using one of three layouts per item: text
 * (type 0), one image (type 1) or the two-image layout (type 2). Each bind sets padding from the
 * item's column within a row, draws the option highlighted or not from its select and tag flags,
 * and, for text containing fraction markers, builds the option from inflated fraction pieces split
 * around an arithmetic or comparison sign. Image options get their address resolved through
 * BitmapUtil, and the resolved URL is written back into the adapter's data. Touches on an option
 * are handed to an optional OnChildItemTouchListener with the bound position, the "more" indicator
 * view and the item type.
 */
package com.library.xiti_base.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridero.library2019.utils.UIUtils;
import com.library.xiti_base.R;
import com.library.xiti_base.model.ItemDataChoiceOne;
import com.library.xiti_base.utils.BitmapUtil;
import com.library.xiti_base.utils.DataUtil;
import com.library.xiti_base.utils.XitiConstant;

import java.util.List;

/**
 * 选择题选项列表
 */

public class ChoiceOneAdapter extends BaseMultiItemQuickAdapter<ItemDataChoiceOne.ChoiceOneItem, BaseViewHolder> {
	/**
	 * Used as the number of options per row: convert() takes the layout position modulo this
	 * value, so it must not be 0 or the modulo throws ArithmeticException.
	 */
	private int isSign = 1;//是否分排，默认不分排
	private Context context;
	private String pathFront;
	 //是否显示答案
	private boolean isShowAnswer = false;

	/**
	 * When false, every option also shows the "more" indicator, and its image changes with the
	 * highlight.
	 */
	private boolean isSignChoice = true;

	Typeface typeface;
	Typeface numTypeface;

	/**
	 * View types 0, 1 and 2 are mapped to their layouts here; which one an item uses is its
	 * multi-item type from the model.
	 */
	public ChoiceOneAdapter(List<ItemDataChoiceOne.ChoiceOneItem> data, String pathFront, Context context, int isSign, boolean isShowAnswer, boolean isSignChoice) {
		super(data);
		addItemType(0, R.layout.item_choice_one_text_option);
		addItemType(1, R.layout.item_choice_one_image_option);
		addItemType(2, R.layout.item_choice_two_image_option);
		this.pathFront = pathFront;
		this.context = context;
		this.isSign = isSign;
		this.isShowAnswer = isShowAnswer;
		this.isSignChoice = isSignChoice;

		// Loaded once here, not on every bind.
		typeface = XitiConstant.setTextTypeface(context);
		numTypeface = XitiConstant.setNumberTypeface(context);
	}

	@Override
	protected void convert(BaseViewHolder helper, final ItemDataChoiceOne.ChoiceOneItem item) {
		final RelativeLayout item_co_layout = helper.getView(R.id.item_co_layout);
		int padding = UIUtils.dip2px(context, 5);
		// Outer options lose padding on the outside edge of the row. With isSign 2, position 0
		// gives 0 % 2 == 0 (no left padding) and position 1 gives 1 == 2 - 1 (no right padding).
		// With isSign 1, every position hits the first branch, so every option gets padding on the
		// right only.
		if (helper.getLayoutPosition() % isSign == 0){
			item_co_layout.setPadding(0, padding, padding, padding);
		}else if (helper.getLayoutPosition() % isSign == isSign - 1){//最后一个
			item_co_layout.setPadding(padding, padding, 0, padding);
		}else {
			item_co_layout.setPadding(padding, padding, padding, padding);
		}
		switch (helper.getItemViewType()) {
			case 0:
				RelativeLayout itemchoiceLayout = helper.getView(R.id.itemchoiceLayout);
				TextView item_co_text_option = helper.getView(R.id.item_co_text_option);
				ImageView item_co_text_more = helper.getView(R.id.item_co_text_more);
				// Visibility is reset before the branches below because holders are recycled and
				// may still show the state of an earlier item.
				item_co_text_more.setVisibility(View.GONE);
				item_co_text_option.setTypeface(typeface);
				item_co_text_option.setVisibility(View.VISIBLE);
				LinearLayout itemfractionLayout = helper.getView(R.id.itemfractionLayout);
				itemfractionLayout.setVisibility(View.GONE);
				// 含分数标记时按运算符拆分后逐段显示
				if (item.getVal().contains("<s20>")) {
					item_co_text_option.setVisibility(View.GONE);
					itemfractionLayout.setVisibility(View.VISIBLE);
					// An empty result means the whole value is one fraction. Otherwise the value
					// is split on that sign and the sign is re-inserted between pieces, e.g.
					// "<s20>1/2</s20>＋<s20>1/3</s20>" gives fraction, "＋" label, fraction. Only
					// the first sign found in isSsFation's order is used for the split.
					String ssFation = isSsFation(item.getVal());
					// A recycled holder may still hold the pieces of a previous option.
					itemfractionLayout.removeAllViews();
					if (TextUtils.isEmpty(ssFation)) {
						addFactionView(item.getVal(), itemfractionLayout, false,item.getType());
					} else {
						String[] text_constructor = item.getVal().split(ssFation);
						for (int m = 0; m < text_constructor.length; m++) {
							if (m > 0) {
								addFactionView(ssFation, itemfractionLayout, true, item.getType());
							}
							addFactionView(text_constructor[m], itemfractionLayout, false, item.getType());
						}
					}

				} else {
					item_co_text_option.setText(item.getVal());
					item_co_text_option.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, item.getType()));
				}
				itemchoiceLayout.setMinimumHeight(UIUtils.dip2px(mContext, 65));
				if(!isSignChoice){
					item_co_text_more.setVisibility(View.VISIBLE);
				}
				// && binds tighter than ||. Without answers an option is highlighted when
				// selected; with answers, when tagged. With isShowAnswer false, select true and
				// tag false, the error background below replaces the normal highlight. With
				// answers shown, a selected but untagged option fails the test and is drawn
				// unhighlighted.
				if (item.isSelect() && !isShowAnswer || item.isTag() && isShowAnswer) {
					itemchoiceLayout.setBackgroundResource(R.drawable.shape_img_choice_sel);
					if(item.isSelect() && !item.isTag() ){
						itemchoiceLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_img_choice_sel_err));
					}
					if(!isSignChoice){
						item_co_text_more.setImageResource(R.mipmap.xiti_choise_more);
					}
					itemchoiceLayout.setOnTouchListener(null);
				}else {
					itemchoiceLayout.setBackgroundResource(R.drawable.shape_img_choice_nosel);
					if(!isSignChoice){
						item_co_text_more.setImageResource(R.mipmap.xiti_choise_morenosel);
					}
					// Only unhighlighted text options get a listener. A highlighted bind clears
					// any listener left from a previous bind.
					itemchoiceLayout.setOnTouchListener(new ChoiceTouch(helper.getLayoutPosition(), item_co_text_more, item.getType()));
				}
				break;
			case 1:
				ImageView item_co_image_option = helper.getView(R.id.item_co_image_option);
				ImageView item_co_image_more = helper.getView(R.id.item_co_image_more);
				item_co_image_more.setVisibility(View.GONE);
				if (!isSignChoice){
					item_co_image_more.setVisibility(View.VISIBLE);
				}
				// The callback gets the resolved URL and the position passed in. The size check
				// skips the write if the list has since become shorter than that position.
				BitmapUtil.getImageUrl(item.getVal(), item_co_image_option, helper.getLayoutPosition(), (url, position) -> {
					if (getData().size() > position) {
						getData().get(position).setVal(url);
					}
				});
				if (item.isSelect() && !isShowAnswer || item.isTag() && isShowAnswer) {
					item_co_image_option.setBackground(mContext.getResources().getDrawable(R.drawable.shape_img_choice_sel));
					if(item.isSelect() && !item.isTag() ){
						item_co_image_option.setBackground(mContext.getResources().getDrawable(R.drawable.shape_img_choice_sel_err));
					}
					if (!isSignChoice) {
						item_co_image_more.setImageResource(R.mipmap.xiti_choise_more);
					}
				} else {
					item_co_image_option.setBackground(mContext.getResources().getDrawable(R.drawable.shape_img_choice_nosel));
					if (!isSignChoice) {
						item_co_image_more.setImageResource(R.mipmap.xiti_choise_morenosel);
					}
				}
				// Options laid out several per row get a taller minimum height and 20dp padding;
				// one per row gets 10dp and 85dp.
				if (isSign > 1) {
					item_co_image_option.setMinimumHeight(UIUtils.dip2px(mContext, 150));
					item_co_image_option.setPadding(UIUtils.dip2px(context, 20), UIUtils.dip2px(context, 20), UIUtils.dip2px(context, 20), UIUtils.dip2px(context, 20));
				} else {
					item_co_image_option.setPadding(UIUtils.dip2px(context, 10), UIUtils.dip2px(context, 10), UIUtils.dip2px(context, 10), UIUtils.dip2px(context, 10));
					item_co_image_option.setMinimumHeight(UIUtils.dip2px(mContext, 85));
				}
				// Unlike text options, image options get a touch listener whether or not they are
				// highlighted.
				item_co_image_option.setOnTouchListener(new ChoiceTouch(helper.getLayoutPosition(), item_co_image_more, item.getType()));
				break;
			case 2:
			// Keeps the left and right padding chosen by the column rule above but removes the top
			// and bottom padding.
			item_co_layout.setPadding(item_co_layout.getPaddingLeft(), 0, item_co_layout.getPaddingRight(), 0);
			ImageView image_option = helper.getView(R.id.item_co_image_option);
			ImageView image_more = helper.getView(R.id.item_co_image_more);
			image_more.setVisibility(View.GONE);
			if (!isSignChoice){
				image_more.setVisibility(View.VISIBLE);
			}
			BitmapUtil.getImageUrl(item.getVal(), image_option, helper.getLayoutPosition(), (url, position) -> {
				if (getData().size() > position) {
					getData().get(position).setVal(url);
				}
			});
			if (item.isSelect() && !isShowAnswer || item.isTag() && isShowAnswer) {
				image_option.setBackground(mContext.getResources().getDrawable(R.drawable.shape_img_choice_sel));
				if (item.isSelect() && !item.isTag()) {
					image_option.setBackground(mContext.getResources().getDrawable(R.drawable.shape_img_choice_sel_err));
				}
				if (!isSignChoice) {
					image_more.setImageResource(R.mipmap.xiti_choise_more);
				}
			} else {
				image_option.setBackground(mContext.getResources().getDrawable(R.drawable.shape_img_choice_nosel));
				if (!isSignChoice) {
					image_more.setImageResource(R.mipmap.xiti_choise_morenosel);
				}
			}


			// Small padding only for a single-column list whose item type is not 2; any other case
			// gets the large size.
			if (isSign <= 1 && item.getType() != 2) {
				image_option.setPadding(UIUtils.dip2px(context, 10), UIUtils.dip2px(context, 10), UIUtils.dip2px(context, 10), UIUtils.dip2px(context, 10));
				image_option.setMinimumHeight(UIUtils.dip2px(mContext, 85));
			} else {
				image_option.setMinimumHeight(UIUtils.dip2px(mContext, 150));
				image_option.setPadding(UIUtils.dip2px(context, 20), UIUtils.dip2px(context, 20), UIUtils.dip2px(context, 20), UIUtils.dip2px(context, 20));
			}
			image_option.setOnTouchListener(new ChoiceTouch(helper.getLayoutPosition(), image_more, item.getType()));
				break;
		}
	}
	/**
	 * Captures the layout position at bind time. onTouch always returns true, so every touch is
	 * consumed even when no listener is registered, and the view's own click handling never runs.
	 */
	private class ChoiceTouch implements View.OnTouchListener{
		int position;
		ImageView item_co_image_more;
		int type;

		public ChoiceTouch(int position, ImageView item_co_image_more, int type) {
			this.position = position;
			this.item_co_image_more = item_co_image_more;
			this.type = type;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(onChildItemTouchListener != null){
				onChildItemTouchListener.setOnChildItemTouch(v, event, position,item_co_image_more,type);
			}
			return true;
		}

	}
	/**
	 * Optional; while it is null, option touches are swallowed without effect.
	 */
	private OnChildItemTouchListener onChildItemTouchListener;

	public void setOnChildItemTouchListener(OnChildItemTouchListener onChildItemTouchListener) {
		this.onChildItemTouchListener = onChildItemTouchListener;
	}

	public interface OnChildItemTouchListener{
		 void setOnChildItemTouch(View v, MotionEvent event, int position, View image_more,int type);
	}

	// 返回文本中第一个出现的运算符，没有则返回空串
	private String isSsFation(String text) {
		String Fation = "";
		// Signs are checked in a fixed order, so text holding both "－" and "＋" returns "＋".
		if (text.contains("＋")){
			Fation = "＋";
		}else if(text.contains("－")){
			Fation = "－";
		}else if(text.contains("×")){
			Fation = "×";
		}else if(text.contains("÷")){
			Fation = "÷";
		}else if(text.contains("＝")){
			Fation = "＝";
		}else if(text.contains("＞")){
			Fation = "＞";
		}else if(text.contains("＜")){
			Fation = "＜";
		}
		return Fation;
	}

	/**
	 * Inflates one piece and appends it to the given layout. When isSS is true, the text is shown
	 * as a plain label and the fraction part is hidden. Otherwise any text before the first marker
	 * goes into the leading label and the rest is split on "/". For example, "3<s20>1/4</s20>"
	 * gives the label "3", numerator "1" and denominator "4".
	 */
	private void addFactionView(String text, LinearLayout linearLayout, boolean isSS, int type) {
		View t_faView = LayoutInflater.from(context).inflate(R.layout.item_fraction, null);
		linearLayout.addView(t_faView);
		LinearLayout itemTextFaLayout = t_faView.findViewById(R.id.itemTextFaLayout);

		if (isSS) {
			itemTextFaLayout.setVisibility(View.GONE);
		}

		TextView t_textStart = t_faView.findViewById(R.id.itemTextStart);
		t_textStart.setVisibility(View.GONE);
		if (!isSS) {
			itemTextFaLayout.setVisibility(View.VISIBLE);
			// The check is strictly greater than 0, so a marker at the very start leaves the
			// leading label hidden.
			if (text.indexOf("<s20>") > 0) {
				t_textStart.setVisibility(View.VISIBLE);
				t_textStart.setTextColor(mContext.getResources().getColor(R.color.e434343));
				t_textStart.setTypeface(typeface);
				t_textStart.setText(text.substring(0, text.indexOf("<s20>")));
				text = text.substring(text.indexOf("<s20>"));
			}
			// Every marker is stripped before splitting, so only the first two "/" parts are
			// shown. Text that is only "/" splits to an empty array, which is why the length is
			// checked before indexing.
			String[] FracContent = text.replace("<s20>", "").replace("</s20>", "").split("/");
			TextView ivTextDenominator = t_faView.findViewById(R.id.itemTextDenominator);
			TextView itemTextMolecule = t_faView.findViewById(R.id.itemTextMolecule);
			if (FracContent.length > 0) {
				itemTextMolecule.setText(FracContent[0]);
			}
			itemTextMolecule.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
			itemTextMolecule.setTextColor(mContext.getResources().getColor(R.color.e434343));
			itemTextMolecule.setTypeface(typeface);
			ivTextDenominator.setTextColor(mContext.getResources().getColor(R.color.e434343));
			View view = t_faView.findViewById(R.id.itemTextView);
			view.setBackgroundColor(mContext.getResources().getColor(R.color.e434343));
            // The cast assumes the divider's parent in item_fraction is a LinearLayout; the
            // divider is then fixed at 1dp high.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.height = UIUtils.dp2px(1);
            view.setLayoutParams(params);
			ivTextDenominator.setTypeface(typeface);
			ivTextDenominator.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
			// Without a "/" the denominator keeps the text it was inflated with, because each
			// piece is newly inflated.
			if(FracContent.length>1) {
				ivTextDenominator.setText(FracContent[1]);
			}
		} else {
			t_textStart.setVisibility(View.VISIBLE);
			t_textStart.setTextColor(mContext.getResources().getColor(R.color.e434343));
			t_textStart.setTypeface(typeface);
			t_textStart.setText(text);
			t_textStart.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext, type));
		}


	}
}
