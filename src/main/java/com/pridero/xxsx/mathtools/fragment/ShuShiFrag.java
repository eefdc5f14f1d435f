/*
 * Shows an exercise with three operands and checks what the user enters, in one of two modes
 * chosen by Types: for 3 the user fills in only the answer box, and for 4 the user fills in every
 * number and operator box. sendData splits the exercise string Index on ':' and then on ',' into
 * compRequire, compRequire1 and compRequire2. onCreateView either copies these values into the
 * hosting title activity's Jiafa3 fields or, after setType(1), reads them back from there. It then
 * builds an image, the equation row and two buttons that swap in other fragments. Tapped boxes
 * open a popup, and the symbol picked there is written back through getSymbolText; makeCalculate
 * then judges the row and reports the result through Calculations.
 */
package com.pridero.xxsx.mathtools.fragment;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.UIUtils;
import com.pridero.xxsx.R;
import com.pridero.xxsx.mathtools.activity.title;
import com.pridero.xxsx.mathtools.interfaces.ChangeBtnStatusInterface;
import com.pridero.xxsx.mathtools.interfaces.SymbolTextInterface;
import com.pridero.xxsx.mathtools.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShuShiFrag extends BaseFragment
{
	/**
	 * Types is the exercise mode parsed in sendData (3 or 4 are handled). Type is set only by
	 * setType, and the value 1 makes onCreateView restore state from the activity instead of
	 * saving it.
	 */
	int Types, Type;
	LinearLayout ll;
	ImageView iv;
	TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
	/**
	 * Screen position of the last tapped box, filled by getLocationOnScreen in click and read
	 * again by both layout callbacks.
	 */
	int[] location;
	String Index;
	String[] compRequire;
	String[] compRequire1;
	String[] compRequire2;
	String compParam;
	String toolParam;
	String detailType;
	String toolType;
	String path;
	/**
	 * Parts of wParamText split on the literal "br/"; stays null when sendData got null.
	 */
	String[] wParam;
	ChangeBtnStatusInterface mChangeBtnStatusInterface;
	/**
	 * Operands found so far by Contrast. Its size is compared with 2 or 3 to decide the result.
	 */
	List<String> lst = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		// Any Type other than 1 means sendData has just run, so its fields are copied into the
		// activity. Type 1 reads the same six values back. toolType, wParam and path are not among
		// them; path comes only from sendPath.
		if (Type != 1)
		{
			((title) getActivity()).Jiafa3compParam = this.compParam;
			((title) getActivity()).Jiafa3Index = this.Index;
			((title) getActivity()).Jiafa3require = this.require;
			((title) getActivity()).Jiafa3Types = this.Types;
			((title) getActivity()).Jiafa3toolParam = this.toolParam;
			((title) getActivity()).Jiafa3detailType = this.detailType;
		}
		else
		{
			// Restoring the raw strings is not enough, because the views and checks read the split
			// arrays, so Index is split again here exactly as sendData does.
			Types = ((title) getActivity()).Jiafa3Types;
			compParam = ((title) getActivity()).Jiafa3compParam;
			Index = ((title) getActivity()).Jiafa3Index;
			compRequire = Index.split(":");
			require = ((title) getActivity()).Jiafa3require;
			toolParam = ((title) getActivity()).Jiafa3toolParam;
			detailType = ((title) getActivity()).Jiafa3detailType;
			// The restore path also fills compRequire2 for type 3, from compRequire[2]. sendData
			// leaves it unset for that type, and the type 3 check reads compRequire[2] directly
			// instead.
			if (Types == 3)
			{
				compRequire1 = compRequire[0].split(",");
				compRequire2 = compRequire[2].split(",");
			}
			else if (Types == 4)
			{
				compRequire1 = compRequire[1].split(",");
				compRequire2 = compRequire[3].split(",");
			}
		}
		// Needs require and the split arrays to be set already. With no sendData and no restore,
		// AddCenter3 or AddCenter4 would index into null arrays.
		tv_content.setText(require);
		ShowTheTop();
		addImage();
		showPopup(1, 1, POPUP_UP);
		return baseview;
	}

	/**
	 * Adds three things to ll_content in order: the exercise image with id R.id.index, the
	 * equation row placed BELOW that id, and a bottom row of two 120dp image buttons. The second
	 * button is set 41dp to the right of the first.
	 */
	void addImage()
	{
		ImageView imageView = new ImageView(mContext);
		imageView.setId(R.id.index);
		// 345 x 185 dp, centred horizontally, 30dp below the top. The equation row gets its
		// vertical position from this view's id.
		RelativeLayout.LayoutParams rllParams1 = new RelativeLayout.LayoutParams(UIUtils.dip2px(mContext, 345), UIUtils.dip2px(mContext, 185));
		rllParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rllParams1.setMargins(0, UIUtils.dip2px(mContext, 30), 0, 0);
		imageView.setImageBitmap(GetBitMap(compParam));
		imageView.setLayoutParams(rllParams1);
		ll_content.addView(imageView);
		// Any Types other than 3 or 4 adds no equation row. ll then stays null, and the symbol
		// callback and makeCalculate dereference it.
		if (Types == 3)
		{
			AddCenter3();
		}
		else if (Types == 4)
		{
			AddCenter4();
		}
		LinearLayout bottomLayout = new LinearLayout(mContext);
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rl.setMargins(0, 0, 0, UIUtils.dip2px(mContext, 48));
		bottomLayout.setLayoutParams(rl);
		bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
		ll_content.addView(bottomLayout);
		ImageView iv1 = new ImageView(mContext);
		ImageView iv2 = new ImageView(mContext);
		iv1.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 120),
		                                                  UIUtils.dip2px(mContext, 120)));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 120),
		                                                             UIUtils.dip2px(mContext, 120));
		lp.setMargins(UIUtils.dip2px(mContext, 41), 0, 0, 0);
		iv2.setLayoutParams(lp);
		bottomLayout.addView(iv1);
		bottomLayout.addView(iv2);
		// The first button replaces the R.id.content_fl container with a demonstration fragment.
		// detailType "2" selects ShuShiDemonstrationFrag3, and any other value selects
		// ShuShiDemonstrationFrag2.
		iv1.setBackgroundResource(R.drawable.ssys);
		iv1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (detailType.equals("2"))
				{
					ShuShiDemonstrationFrag3 fragment = new ShuShiDemonstrationFrag3();
					fragment.sendData(Index, Types);
					fragment.sendPath(path);
					// lessonid, uid, itemIndex and vp are inherited fields passed through
					// unchanged so that the next fragment gets the same context.
					fragment.SendPicData(lessonid, uid, itemIndex, vp);
					FragmentTransaction transaction = getFragmentManager()
							                                  .beginTransaction();
					transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
					transaction.replace(R.id.content_fl, fragment).commit();
				}
				else
				{
					ShuShiDemonstrationFrag2 fragment = new ShuShiDemonstrationFrag2();
					fragment.sendData(Index, Types);
					fragment.sendPath(path);
					fragment.SendPicData(lessonid, uid, itemIndex, vp);
					FragmentTransaction transaction = getFragmentManager()
							                                  .beginTransaction();
					transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
					transaction.replace(R.id.content_fl, fragment).commit();
				}
			}
		});
		// The second button opens ShuShiDraftFrag with the same Index, Types and path. It gets
		// none of the data passed by SendPicData.
		iv2.setBackgroundResource(R.drawable.lsjs);
		iv2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ShuShiDraftFrag fragment = new ShuShiDraftFrag();
				fragment.sendData(Index, Types);
				fragment.sendPath(path);
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
				transaction.replace(R.id.content_fl, fragment).commit();
			}
		});
	}

	/**
	 * Builds the type 3 row: operand, operator, operand, operator, operand, "=" and a bordered box
	 * for the answer. Only the answer box has a click listener, so only the answer can be edited
	 * here.
	 */
	void AddCenter3()
	{
		ll = new LinearLayout(mContext);
		ll.setId(R.id.index1);
		ll_content.addView(ll);
		RelativeLayout.LayoutParams lllParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lllParams1.setMargins(0, UIUtils.dip2px(mContext, 27), 0, 0);
		lllParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lllParams1.addRule(RelativeLayout.BELOW, R.id.index);
		ll.setLayoutParams(lllParams1);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		// lllParams, without margins, is used for the operands. lllParams1_ adds 10dp on each side
		// and is used for the operators and "=".
		LinearLayout.LayoutParams lllParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lllParams.gravity = Gravity.CENTER_VERTICAL;
		LinearLayout.LayoutParams lllParams1_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lllParams1_.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
		lllParams1_.gravity = Gravity.CENTER_VERTICAL;
		tv1 = new TextView(mContext);
		tv1.setLayoutParams(lllParams);
		tv1.setTextSize(UIUtils.px2sp(mContext, 60));
		tv1.getPaint()
		   .setFakeBoldText(true);
		ll.addView(tv1);
		tv2 = new TextView(mContext);
		tv2.setLayoutParams(lllParams1_);
		tv2.setTextSize(UIUtils.px2sp(mContext, 60));
		tv2.getPaint()
		   .setFakeBoldText(true);
		ll.addView(tv2);
		tv3 = new TextView(mContext);
		tv3.setLayoutParams(lllParams);
		tv3.setTextSize(UIUtils.px2sp(mContext, 60));
		tv3.getPaint()
		   .setFakeBoldText(true);
		ll.addView(tv3);
		tv4 = new TextView(mContext);
		tv4.setLayoutParams(lllParams1_);
		tv4.setTextSize(UIUtils.px2sp(mContext, 60));
		tv4.getPaint()
		   .setFakeBoldText(true);
		ll.addView(tv4);
		tv5 = new TextView(mContext);
		tv5.setLayoutParams(lllParams);
		tv5.setTextSize(UIUtils.px2sp(mContext, 60));
		tv5.getPaint()
		   .setFakeBoldText(true);
		ll.addView(tv5);
		tv6 = new TextView(mContext);
		tv6.setLayoutParams(lllParams1_);
		tv6.setTextSize(UIUtils.px2sp(mContext, 60));
		tv6.getPaint()
		   .setFakeBoldText(true);
		ll.addView(tv6);
		tv6.setText("=");
		// The answer TextView sits centred in a 54dp bordered RelativeLayout. The id 70 on that
		// container is divided by 10 in click to give selectID 7, the id of tv7 below.
		RelativeLayout tv7_ = new RelativeLayout(mContext);
		tv7_.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
		tv7_.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 54),
		                                                   UIUtils.dip2px(mContext, 54)));
		tv7_.setOnClickListener(new click());
		tv7 = new TextView(mContext);
		RelativeLayout.LayoutParams centeredParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		centeredParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		tv7_.addView(tv7);
		tv7_.setId(70);
		tv7.setLayoutParams(centeredParams);
		tv7.setTextSize(UIUtils.px2sp(mContext, 60));
		tv7.getPaint()
		   .setFakeBoldText(true);
		ll.addView(tv7_);
		// The TextView ids 1 to 7 are looked up inside ll by getSymbolText and by makeCalculate.
		// They must stay equal to the container ids divided by 10.
		tv1.setId(1);
		tv2.setId(2);
		tv3.setId(3);
		tv4.setId(4);
		tv5.setId(5);
		tv6.setId(6);
		tv7.setId(7);
		// Operands come from compRequire1, the first ':' section. For example, an Index of
		// "12,5,3:x:-,+" shows 12, 5 and 3.
		tv1.setText(compRequire1[0]);
		tv3.setText(compRequire1[1]);
		// The operator section may hold one symbol or two. "-,+" shows - then +, and a lone "-" is
		// shown in both operator places.
		if (compRequire[2].split(",").length > 1)
		{
			tv2.setText(compRequire[2].split(",")[0]);
			tv4.setText(compRequire[2].split(",")[1]);
		}
		else
		{
			tv2.setText(compRequire[2]);
			tv4.setText(compRequire[2]);
		}
		tv5.setText(compRequire1[2]);
		// The popup hands the chosen symbol back here. It goes into the TextView whose id equals
		// selectID, as set by the last tap. The activity then updates its buttons and records this
		// fragment as its CurrentFragment.
		setSymbolTextInterface(new SymbolTextInterface()
		{
			@Override
			public void getSymbolText(String symbol)
			{
				((TextView) ll.findViewById(selectID)).setText(symbol);
				((title) getActivity()).BtnStatueChange();
				((title) getActivity()).CurrentFragment = ShuShiFrag.this;
			}
		});
	}

	/**
	 * Builds the type 4 row, in which every number and operator box can be tapped. Number boxes
	 * are 48dp squares with the bordered background, operator boxes are 30dp circles, and the "="
	 * box has no listener and no id.
	 */
	void AddCenter4()
	{
		ll = new LinearLayout(mContext);
		ll.setId(R.id.index1);
		ll_content.addView(ll);
		RelativeLayout.LayoutParams lllParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lllParams1.setMargins(0, UIUtils.dip2px(mContext, 27), 0, 0);
		lllParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lllParams1.addRule(RelativeLayout.BELOW, R.id.index);
		ll.setLayoutParams(lllParams1);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		// One LayoutParams object per box kind is shared by all boxes of that kind. centeredParams
		// is shared the same way by the TextViews inside them.
		LinearLayout.LayoutParams numberBoxParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 48),
		                                                                             UIUtils.dip2px(mContext, 48));
		LinearLayout.LayoutParams symbolBoxParams = new LinearLayout.LayoutParams(UIUtils.dip2px(mContext, 30),
		                                                                             UIUtils.dip2px(mContext, 30));
		symbolBoxParams.gravity = Gravity.CENTER_VERTICAL;
		symbolBoxParams.setMargins(UIUtils.dip2px(mContext, 10), 0, UIUtils.dip2px(mContext, 10), 0);
		RelativeLayout.LayoutParams centeredParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		centeredParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Container ids 10, 20, 30, 40, 50 and 70 are divided by 10 in click to give selectID 1 to
		// 7. 20 and 40 mark the operator boxes that get the other popup.
		RelativeLayout tv1_ = new RelativeLayout(mContext);
		tv1_.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
		tv1_.setLayoutParams(numberBoxParams);
		tv1_.setOnClickListener(new click());
		tv1_.setId(10);
		RelativeLayout tv2_ = new RelativeLayout(mContext);
		tv2_.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
		tv2_.setLayoutParams(symbolBoxParams);
		tv2_.setOnClickListener(new click());
		tv2_.setId(20);
		RelativeLayout tv3_ = new RelativeLayout(mContext);
		tv3_.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
		tv3_.setLayoutParams(numberBoxParams);
		tv3_.setOnClickListener(new click());
		tv3_.setId(30);
		RelativeLayout tv4_ = new RelativeLayout(mContext);
		tv4_.setBackgroundResource(R.drawable.circle_w1_5e5e5e);
		tv4_.setLayoutParams(symbolBoxParams);
		tv4_.setOnClickListener(new click());
		tv4_.setId(40);
		RelativeLayout tv5_ = new RelativeLayout(mContext);
		tv5_.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
		tv5_.setLayoutParams(numberBoxParams);
		tv5_.setOnClickListener(new click());
		tv5_.setId(50);
		// tv6 gets no id, so no selectID can reach it and the "=" cannot be overwritten.
		RelativeLayout tv6_ = new RelativeLayout(mContext);
		tv6_.setLayoutParams(symbolBoxParams);
		RelativeLayout tv7_ = new RelativeLayout(mContext);
		tv7_.setBackgroundResource(R.drawable.border_w1_c9_38bb00);
		tv7_.setLayoutParams(numberBoxParams);
		tv7_.setOnClickListener(new click());
		tv7_.setId(70);
		tv1 = new TextView(mContext);
		tv1_.addView(tv1);
		tv1.setTextSize(UIUtils.px2sp(mContext, 50));
		tv1.setLayoutParams(centeredParams);
		tv1.getPaint()
		   .setFakeBoldText(true);
		tv2 = new TextView(mContext);
		tv2_.addView(tv2);
		tv2.setTextSize(UIUtils.px2sp(mContext, 44));
		tv2.setLayoutParams(centeredParams);
		tv2.getPaint()
		   .setFakeBoldText(true);
		tv3 = new TextView(mContext);
		tv3_.addView(tv3);
		tv3.setTextSize(UIUtils.px2sp(mContext, 50));
		tv3.setLayoutParams(centeredParams);
		tv3.getPaint()
		   .setFakeBoldText(true);
		tv4 = new TextView(mContext);
		tv4_.addView(tv4);
		tv4.setTextSize(UIUtils.px2sp(mContext, 44));
		tv4.setLayoutParams(centeredParams);
		tv4.getPaint()
		   .setFakeBoldText(true);
		tv5 = new TextView(mContext);
		tv5_.addView(tv5);
		tv5.setTextSize(UIUtils.px2sp(mContext, 50));
		tv5.setLayoutParams(centeredParams);
		tv5.getPaint()
		   .setFakeBoldText(true);
		tv6 = new TextView(mContext);
		tv6.setTextSize(UIUtils.px2sp(mContext, 44));
		RelativeLayout.LayoutParams equalsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		equalsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		tv6.setLayoutParams(equalsParams);
		tv6.getPaint()
		   .setFakeBoldText(true);
		tv6.setText("=");
		tv6_.addView(tv6);
		tv7 = new TextView(mContext);
		tv7_.addView(tv7);
		tv7.setTextSize(UIUtils.px2sp(mContext, 50));
		tv7.setLayoutParams(centeredParams);
		tv7.getPaint()
		   .setFakeBoldText(true);
		// Each TextView is added to its own box before the boxes are added to ll, so
		// ll.findViewById(selectID) finds the TextView inside the tapped box.
		ll.addView(tv1_);
		ll.addView(tv2_);
		ll.addView(tv3_);
		ll.addView(tv4_);
		ll.addView(tv5_);
		ll.addView(tv6_);
		ll.addView(tv7_);
		tv1.setId(1);
		tv2.setId(2);
		tv3.setId(3);
		tv4.setId(4);
		tv5.setId(5);
		tv7.setId(7);
		// Same callback as in type 3, plus a log line showing each symbol received.
		setSymbolTextInterface(new SymbolTextInterface()
		{
			@Override
			public void getSymbolText(String symbol)
			{
				Log.e(TAG, "getSymbolText: " + symbol);
				((TextView) ll.findViewById(selectID)).setText(symbol);
				((title) getActivity()).BtnStatueChange();
				((title) getActivity()).CurrentFragment = ShuShiFrag.this;
			}
		});
	}

	/**
	 * Stores the path so it can be passed on to the fragments opened by the two bottom buttons.
	 */
	@Override
	public void sendPath(String path)
	{
		super.sendPath(path);
		this.path = path;
	}

	/**
	 * For type 3, the answer is read from the TextView with id 7 and compared as a string with the
	 * expected value worked out from compRequire1 and the operator section compRequire[2]. Type 4
	 * is handed to Contrast.
	 */
	@Override
	public void makeCalculate()
	{
		super.makeCalculate();
		if (Types == 3)
		{
			String result = ((TextView) ll.findViewById(7)).getText()
			                                               .toString();
			// The operator section is tested in this order: exactly "+", then exactly "-", and
			// only then split on ','. A single "+" or "-" therefore means both operators are that
			// symbol.
			if (!compRequire[2].equals("+"))
			{
				if (compRequire[2].equals("-"))
				{
					// The expected answer is computed exactly, also for decimal operands, and
					// turned into a String. The typed answer must match it exactly, so leading
					// zeros or spaces count as wrong.
					if (result.equals(new BigDecimal(compRequire1[0]).subtract(new BigDecimal(
							compRequire1[1])).subtract(new BigDecimal(compRequire1[2])).stripTrailingZeros().toPlainString()))
					{
						((title) getActivity()).Calculations(true, 1, 1, true);
					}
					else
					{
						((title) getActivity()).Calculations(false, 1, 1, true);
					}
				}
				else
				{
					// Two operators: a first "-" means a - b + c. Anything else falls through to a
					// + b - c. For example "12,5,3" with "-,+" expects 12 - 5 + 3 = "10".
					if (compRequire[2].split(",")[0].equals("-"))
					{
						if (result.equals(new BigDecimal(compRequire1[0]).subtract(new BigDecimal(
								compRequire1[1])).add(new BigDecimal(compRequire1[2])).stripTrailingZeros().toPlainString()))
						{
							((title) getActivity()).Calculations(true, 1, 1, true);
						}
						else
						{
							((title) getActivity()).Calculations(false, 1, 1, true);
						}
					}
					else
					{
						// Reached when the first operator is not "-". For example "12,5,3" with
						// "+,-" expects 12 + 5 - 3 = "14".
						if (result.equals(new BigDecimal(compRequire1[0]).add(new BigDecimal(
								compRequire1[1])).subtract(new BigDecimal(compRequire1[2])).stripTrailingZeros().toPlainString()))
						{
							((title) getActivity()).Calculations(true, 1, 1, true);
						}
						else
						{
							((title) getActivity()).Calculations(false, 1, 1, true);
						}
					}
				}
			}
			else
			{
				// All additions. stripTrailingZeros().toPlainString() turns 2.50 + 1.50 + 0 = 4.00
				// into "4", so a typed "4.00" does not match.
				if (result.equals(
						new BigDecimal(compRequire1[0]).add(new BigDecimal(compRequire1[1])).add(new BigDecimal(
								compRequire1[2])).stripTrailingZeros().toPlainString()))
				{
					((title) getActivity()).Calculations(true, 1, 1, true);
				}
				else
				{
					((title) getActivity()).Calculations(false, 1, 1, true);
				}
			}
		}
		else if (Types == 4)
		{
			// For Types 3 or 4 only. Any other value reports nothing.
			Contrast();
		}
	}

	/**
	 * Types 4 checks a free-form equation. The chosen operators must match the required pair, all
	 * four fields must be integers, and the arithmetic must hold. The three operands must also be
	 * the given numbers, matched by blanking each one out of compRequire1 as it is found. Both
	 * compRequire1 and lst are reset at the start of each check.
	 */
	void Contrast()
	{
		lst.clear();
		// Each match below overwrites the found entry with "". The list is split again from
		// compRequire[1] so that the previous check's blanks are gone.
		compRequire1 = compRequire[1].split(",");
		String r1 = tv1.getText()
		               .toString();
		String r2 = tv3.getText()
		               .toString();
		String r3 = tv5.getText()
		               .toString();
		String r4 = tv7.getText()
		               .toString();
		// A single required operator stands for both positions, so {"+"} becomes {"+", "+"}. The
		// field keeps this two-element form for later checks.
		if (compRequire2.length == 1)
		{
			compRequire2 = new String[]{compRequire2[0], compRequire2[0]};
		}
		// 第一个运算符为+ 且第二个运算符为+
		if (compRequire2[0].equals("+") && compRequire2[1].equals("+"))
		{
			if (tv2.getText()
			       .toString()
			       .equals("+") && tv4.getText()
			                          .toString()
			                          .equals("+"))
			{
				// All four entries must pass NumberUtils.isInteger before Integer.parseInt is
				// called. Sums are done in int arithmetic.
				if (NumberUtils.isInteger(r1) && NumberUtils.isInteger(r2) && NumberUtils.isInteger(
						r3) && NumberUtils.isInteger(r4))
				{
					int R1 = Integer.parseInt(r1);
					int R2 = Integer.parseInt(r2);
					int R3 = Integer.parseInt(r3);
					int R4 = Integer.parseInt(r4);
					// Arithmetic alone is not enough. The operands must also be the given numbers
					// in any order, checked below.
					if (R4 == R1 + R2 + R3)
					{
						// Each of tv1, tv3 and tv5 claims the first unused entry equal to its
						// text. With given "4,4,2", entering 4 + 2 + 4 claims index 0, then 2,
						// then 1, so 3 are found. Entering 4 + 4 + 4 finds only two, so the result
						// is false.
						for (int i = 0; i < compRequire1.length; i++)
						{
							if (tv1.getText()
							       .toString()
							       .equals(compRequire1[i]))
							{
								lst.add(compRequire1[i]);
								compRequire1[i] = "";
								break;
							}
						}
						for (int i = 0; i < compRequire1.length; i++)
						{
							if (tv3.getText()
							       .toString()
							       .equals(compRequire1[i]))
							{
								lst.add(compRequire1[i]);
								compRequire1[i] = "";
								break;
							}
						}
						for (int i = 0; i < compRequire1.length; i++)
						{
							if (tv5.getText()
							       .toString()
							       .equals(compRequire1[i]))
							{
								lst.add(compRequire1[i]);
								compRequire1[i] = "";
								break;
							}
						}
						if (lst.size() == 3)
						{
							((title) getActivity()).Calculations(true, 1, 1, true);
						}
						else
						{
							((title) getActivity()).Calculations(false, 1, 1, true);
						}
					}
					else
					{
						((title) getActivity()).Calculations(false, 1, 1, true);
					}
				}
				else
				{
					((title) getActivity()).Calculations(false, 1, 1, true);
				}
			}
			else
			{
				((title) getActivity()).Calculations(false, 1, 1, true);
			}
		}
		// 第一个运算符为- 第二个运算符为-
		if (compRequire2[0].equals("-") && compRequire2[1].equals("-"))
		{
			if (tv2.getText()
			       .toString()
			       .equals("-") && tv4.getText()
			                          .toString()
			                          .equals("-"))
			{
				if (NumberUtils.isInteger(r1) && NumberUtils.isInteger(r2) && NumberUtils.isInteger(
						r3) && NumberUtils.isInteger(r4))
				{
					int R1 = Integer.parseInt(r1);
					int R2 = Integer.parseInt(r2);
					int R3 = Integer.parseInt(r3);
					int R4 = Integer.parseInt(r4);
					if (R4 == R1 - R2 - R3)
					{
						// In a - b - c the first operand must be the given first number. The other
						// two may be in either order, and index 0 is excluded from their search.
						// For example, with "20,5,3", both 20 - 5 - 3 = 12 and 20 - 3 - 5 = 12
						// pass.
						if (tv1.getText()
						       .toString()
						       .equals(compRequire1[0]))
						{
							for (int i = 0; i < compRequire1.length; i++)
							{
								if (tv3.getText()
								       .toString()
								       .equals(compRequire1[i]) && i!=0)
								{
									lst.add(compRequire1[i]);
									compRequire1[i] = "";
									break;
								}
							}
							for (int i = 0; i < compRequire1.length; i++)
							{
								if (tv5.getText()
								       .toString()
								       .equals(compRequire1[i]) && i!=0)
								{
									lst.add(compRequire1[i]);
									compRequire1[i] = "";
									break;
								}
							}
							// Only two matches are counted, because tv1 was checked separately and
							// never added to lst.
							if (lst.size() == 2)
							{
								((title) getActivity()).Calculations(true, 1, 1, true);
							}
							else
							{
								((title) getActivity()).Calculations(false, 1, 1, true);
							}
						}
						else
						{
							((title) getActivity()).Calculations(false, 1, 1, true);
						}
					}
					else
					{
						((title) getActivity()).Calculations(false, 1, 1, true);
					}
				}
				else
				{
					((title) getActivity()).Calculations(false, 1, 1, true);
				}
			}
			else
			{
				((title) getActivity()).Calculations(false, 1, 1, true);
			}
		}
		// 两个运算符一个是+ 一个是-
		if ((compRequire2[0].equals("+") && compRequire2[1].equals("-")) || (compRequire2[0].equals("-") && compRequire2[1].equals("+")))
		{
			if (tv2.getText()
			       .toString()
			       .equals("+") && tv4.getText()
			                          .toString()
			                          .equals("-"))
			{
				if (NumberUtils.isInteger(r1) && NumberUtils.isInteger(r2) && NumberUtils.isInteger(
						r3) && NumberUtils.isInteger(r4))
				{
					int R1 = Integer.parseInt(r1);
					int R2 = Integer.parseInt(r2);
					int R3 = Integer.parseInt(r3);
					int R4 = Integer.parseInt(r4);
					if (R4 == R1 + R2 - R3)
					{
						// In a + b - c, the subtracted operand must be the one the task subtracts.
						// The two added ones may be in either order.
						int sub = compRequire2[1].equals("-") ? 2 : 1;
						// With required "+,-", sub is 2. For given "8,6,4", tv5 must be "4", so 6
						// + 8 - 4 = 10 passes. With "-,+", sub is 1 and the second given number
						// must be the one subtracted.
						if (tv5.getText()
						       .toString()
						       .equals(compRequire1[sub]))
						{
							for (int i = 0; i < compRequire1.length; i++)
							{
								if (tv1.getText()
								       .toString()
								       .equals(compRequire1[i]) && i!=sub)
								{
									lst.add(compRequire1[i]);
									compRequire1[i] = "";
									break;
								}
							}
							for (int i = 0; i < compRequire1.length; i++)
							{
								if (tv3.getText()
								       .toString()
								       .equals(compRequire1[i]) && i!=sub)
								{
									lst.add(compRequire1[i]);
									compRequire1[i] = "";
									break;
								}
							}
							// tv5 was matched directly and is not in lst, so two matches mean all
							// three operands are correct.
							if (lst.size() == 2)
							{
								((title) getActivity()).Calculations(true, 1, 1, true);
							}
							else
							{
								((title) getActivity()).Calculations(false, 1, 1, true);
							}
						}
						else
						{
							((title) getActivity()).Calculations(false, 1, 1, true);
						}
					}
					else
					{
						((title) getActivity()).Calculations(false, 1, 1, true);
					}
				}
				else
				{
					((title) getActivity()).Calculations(false, 1, 1, true);
				}
			}
			else if (tv2.getText()
			            .toString()
			            .equals("-") && tv4.getText()
			                               .toString()
			                               .equals("+"))
			{
				if (NumberUtils.isInteger(r1) && NumberUtils.isInteger(r2) && NumberUtils.isInteger(
						r3) && NumberUtils.isInteger(r4))
				{
					int R1 = Integer.parseInt(r1);
					int R2 = Integer.parseInt(r2);
					int R3 = Integer.parseInt(r3);
					int R4 = Integer.parseInt(r4);
					if (R4 == R1 - R2 + R3)
					{
						// In a - b + c, the subtracted operand must be the one the task subtracts.
						// The other two may be in either order.
						int sub = compRequire2[1].equals("-") ? 2 : 1;
						// Here the subtracted number sits in tv3. With "-,+" and given "9,3,2",
						// sub is 1 and tv3 must be "3", so both 9 - 3 + 2 = 8 and 2 - 3 + 9 = 8
						// pass.
						if (tv3.getText()
						       .toString()
						       .equals(compRequire1[sub]))
						{
							for (int i = 0; i < compRequire1.length; i++)
							{
								if (tv1.getText()
								       .toString()
								       .equals(compRequire1[i]) && i!=sub)
								{
									lst.add(compRequire1[i]);
									compRequire1[i] = "";
									break;
								}
							}
							for (int i = 0; i < compRequire1.length; i++)
							{
								if (tv5.getText()
								       .toString()
								       .equals(compRequire1[i]) && i!=sub)
								{
									lst.add(compRequire1[i]);
									compRequire1[i] = "";
									break;
								}
							}
							if (lst.size() == 2)
							{
								((title) getActivity()).Calculations(true, 1, 1, true);
							}
							else
							{
								((title) getActivity()).Calculations(false, 1, 1, true);
							}
						}
						else
						{
							((title) getActivity()).Calculations(false, 1, 1, true);
						}
					}
					else
					{
						((title) getActivity()).Calculations(false, 1, 1, true);
					}
				}
				else
				{
					((title) getActivity()).Calculations(false, 1, 1, true);
				}
			}
			else
			{
				((title) getActivity()).Calculations(false, 1, 1, true);
			}
		}
	}

	/**
	 * Entry point for the exercise data, which must come before the view is created. Only the
	 * arguments used here are kept. The rest go only to the superclass.
	 */
	@Override
	public void sendData(String typeText, String compParam, String index, String require, String toolParam,
	                     String detailType, String toolType, String wParamText, String extra3, String extra4,
	                     String extra5, String extra6)
	{
		super.sendData(typeText, compParam, index, require, toolParam, detailType, toolType, wParamText, extra3,
		               extra4, extra5, extra6);
		// typeText must be a decimal integer, or Integer.parseInt throws NumberFormatException.
		Types = Integer.parseInt(typeText);
		Log.e(TAG, "sendData: " + typeText + "Type" + Types);
		this.compParam = compParam;
		this.Index = index;
		// Index must hold enough ':' sections for the chosen type: index 0 for type 3, and indices
		// 1 and 3 for type 4. Fewer sections cause ArrayIndexOutOfBoundsException here or in
		// AddCenter3.
		this.compRequire = index.split(":");
		this.require = require;
		this.toolParam = toolParam;
		// A null toolParam is stored as "", and so is a null toolType below. detailType is stored
		// as given.
		if (this.toolParam == null)
		{
			this.toolParam = "";
		}
		if (Types == 3)
		{
			compRequire1 = compRequire[0].split(",");
		}
		else if (Types == 4)
		{
			compRequire1 = compRequire[1].split(",");
			compRequire2 = compRequire[3].split(",");
		}
		this.detailType = detailType;
		if (toolType == null)
		{
			this.toolType = "";
		}
		else
		{
			this.toolType = toolType;
		}
		if (wParamText != null)
		{
			wParam = wParamText.split("br/");
		}
	}

	/**
	 * Call with 1 before the view is created to make onCreateView read the saved exercise from the
	 * activity.
	 */
	void setType(int type)
	{
		this.Type = type;
	}

	/**
	 * The interface is also kept in a field of this class after being passed to the superclass.
	 */
	@Override
	public void setChangeBtnStatusInterfave(ChangeBtnStatusInterface mChangeBtnStatusInterface)
	{
		super.setChangeBtnStatusInterfave(mChangeBtnStatusInterface);
		this.mChangeBtnStatusInterface = mChangeBtnStatusInterface;
	}

	/**
	 * Listener shared by every tappable box. It works out which TextView the next symbol goes into
	 * and shows the matching popup next to the tapped box.
	 */
	class click implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// NumCount is an inherited field, set to 3 before every popup is shown.
			NumCount = 3;
			selectID = v.getId() / 10;
			// Operator boxes (ids 20 and 40) call showPopup with 2 as the first argument. Number
			// and answer boxes call it with 1.
			if (selectID == 2 || selectID == 4)
			{
				showPopup(2, 1, POPUP_UP);
			}
			else
			{
				showPopup(1, 1, POPUP_UP);
			}
			location = new int[2];
			v.getLocationOnScreen(location);
			// First placement, using popwidth from the previous measurement. Left edge = box left
			// - popwidth, top = box top + 51dp.
			pw.showAtLocation(ll_content, Gravity.LEFT | Gravity.TOP,
			                  location[0] - popwidth,
			                  location[1] + UIUtils.dip2px(mContext, 51));
			// Width is known only after layout. The callback removes itself, takes half the
			// measured width, and shows the popup again at the corrected position. For example,
			// with a box at x = 300 and a 200px popup, popwidth becomes 100 and the left edge 200.
			ViewTreeObserver vto1 = popupview.getViewTreeObserver();
			vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
			{
				@SuppressWarnings("deprecation")
				@Override
				public void onGlobalLayout()
				{
					popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					popwidth = pw.getContentView()
					             .getMeasuredWidth() / 2;
					pw.dismiss();
					// The second placement is anchored on baseview rather than ll_content, with
					// the same offsets.
					pw.showAtLocation(baseview, Gravity.LEFT | Gravity.TOP,
					                  location[0] - popwidth,
					                  location[1] + UIUtils.dip2px(mContext, 51));
					// After the second layout the popup's real screen position is read, since it
					// may differ from the requested one.
					ViewTreeObserver vto1 = popupview.getViewTreeObserver();
					vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
					{
						@SuppressWarnings("deprecation")
						@Override
						public void onGlobalLayout()
						{
							popupview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							int[] newLocation = new int[2];
							popupview.getLocationOnScreen(newLocation);
							// ChangeSanjiao gets the box's left edge relative to the popup's left
							// edge, plus 20dp. For a box at 300 and a popup at 200, that is 100px
							// + 20dp.
							ChangeSanjiao(location[0] - newLocation[0] + UIUtils.dip2px(mContext, 20));
						}
					});
				}
			});
		}
	}
}
