/*
 * Renders the answer options of a question as list rows, choosing between two layouts by the
 * status passed to the constructor. When status is 0, each item string goes to
 * BitmapUtil.getImageUrl as an image option. For any other status, the item is shown as text;
 * items holding "<s20>" are instead laid out as fractions. For those, isSsFation picks one
 * operator, the item is split around it, and addFactionView inflates one item_fraction view per
 * piece and per operator into the row's fraction layout.
 */
package com.library.xiti_base.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.xiti_base.R;
import com.library.xiti_base.utils.BitmapUtil;
import com.library.xiti_base.utils.DataUtil;
import com.library.xiti_base.utils.UIUtils;
import com.library.xiti_base.utils.XitiConstant;

import java.util.List;

public class ImageAnswerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Typeface numTypeface;//数字的字体
    private String pathFront;
    private Context context;
    /**
     * 0 selects the image layout and any other value selects the text and fraction layout; it is
     * fixed for the adapter's lifetime.
     */
    private int status;
    Typeface typeface;

    public ImageAnswerAdapter(Context context, int layoutResId, List<String> data, String pathFront, int status) {
        super(layoutResId,data);
        this.pathFront = pathFront;
        this.context = context;
        this.status = status;
        // Loaded once here and reused for every text view this adapter fills.
        typeface=XitiConstant.setTextTypeface(context);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        if (status==0){
            final ImageView mPic = helper.getView(R.id.item_co_image_option);
            helper.getView(R.id.item_co_image_more).setVisibility(View.GONE);

            mPic.setBackgroundResource(R.drawable.border_c20_a20ffffff);
            // The callback is empty, so unlike ImageQuestionAdapter nothing is written back into
            // the data list.
            BitmapUtil.getImageUrl(item, mPic, helper.getLayoutPosition(), (file, positio) -> {
            });
            mPic.setMinimumHeight(UIUtils.dip2px(mContext,85f));
        }else {
            RelativeLayout itemLayout= helper.getView(R.id.itemchoiceLayout);
            TextView itemText = helper.getView(R.id.item_co_text_option);
            ImageView hand_writing = helper.getView(R.id.item_co_text_more);
            hand_writing.setVisibility(View.GONE);
            itemText.setTypeface(typeface);

            // Visibility is reset on every bind because holders are recycled: a row that last
            // showed a fraction would otherwise keep its fraction layout and hide the text.
            itemText.setVisibility(View.VISIBLE);
            LinearLayout itemfractionLayout=helper.getView(R.id.itemfractionLayout);
            itemfractionLayout.setVisibility(View.GONE);

            if (item.contains("<s20>")){
                itemText.setVisibility(View.GONE);
                itemfractionLayout.setVisibility(View.VISIBLE);
                // Only the first operator type found is used for splitting; for
                // "<s20>1/2</s20>＋<s20>1/3</s20>" the separator is "＋" and the pieces are the two
                // tagged fractions.
                String split = isSsFation(item);
                String[] split1 = item.split(split);
                // Clears the pieces left from the previous item bound to this recycled row;
                // without it, new pieces would be appended after old ones.
                itemfractionLayout.removeAllViews();
                // With no operator, the whole item is treated as a single fraction piece.
                if (TextUtils.isEmpty(split)){
                    addFactionView(item,itemfractionLayout,false,1);
                }else {
                    for (int j = 0; j < split1.length; j++) {
                        // Adds the operator before every piece after the first, so "a＋b＋c" gives
                        // a, ＋, b, ＋, c.
                        if (j>0){
                            addFactionView(split,itemfractionLayout,true,1);
                        }
                        addFactionView(split1[j],itemfractionLayout,false,1);
                    }
                }
            }else {
                itemText.setText(item);
                // The size unit comes from XitiConstant.getTextCompany(), so 18 is read in that
                // unit after conversion from dp.
                itemText.setTextSize(XitiConstant.getTextCompany(), UIUtils.dp2px(18));
            }
            // Text rows get a smaller minimum height (65dp) than image rows (85dp).
            itemLayout.setMinimumHeight(UIUtils.dip2px(mContext,65f));
        }

    }
    /**
     * Checks the operators in a fixed order and returns the first one present, so for "1＋2＝3" it
     * returns "＋" even though "＝" also appears. Returns an empty string when none of the seven is
     * found.
     */
    private String isSsFation(String content){
        if(content.contains("＋")){
            return "＋";
        }
        if(content.contains("－")){
            return "－";
        }
        if(content.contains("×")){
            return "×";
        }
        if(content.contains("÷")){
            return "÷";
        }
        if(content.contains("＝")){
            return "＝";
        }
        if(content.contains("＞")){
            return "＞";
        }
        if(content.contains("＜")){
            return "＜";
        }
        return "";
    }
    /**
     * Inflates a new item_fraction child into the given layout on each call. When istextColor is
     * true, the child shows inputStr as plain operator text. Otherwise it is drawn as a fraction,
     * with an optional leading whole part. questionSize is passed only to
     * DataUtil.getContentTextSize to pick the text size; every call in this class passes 1.
     */
    private void addFactionView(String inputStr,LinearLayout itemfractionLayout,boolean istextColor,int questionSize) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_fraction, null);
        itemfractionLayout.addView(convertView);
        final LinearLayout itemfaLayout = convertView.findViewById(R.id.itemTextFaLayout);
        if (istextColor){
            itemfaLayout.setVisibility(View.GONE);
        }

        final TextView fractionStart = convertView.findViewById(R.id.itemTextStart);
        fractionStart.setVisibility(View.GONE);
        if (!istextColor){
            itemfaLayout.setVisibility(View.VISIBLE);

            // The check is greater than 0, not greater than or equal, so a prefix is shown only
            // when text comes before the tag. For "2<s20>1/3</s20>", "2" goes to the start text
            // and inputStr becomes "<s20>1/3</s20>".
            if (inputStr.indexOf("<s20>")>0){
                fractionStart.setVisibility(View.VISIBLE);
                fractionStart.setTextColor(mContext.getResources().getColor(R.color.e434343));
                fractionStart.setTypeface(typeface);
                fractionStart.setText(inputStr.substring(0,inputStr.indexOf("<s20>")));

                inputStr=inputStr.substring(inputStr.indexOf("<s20>"));
            }
            // After the tags are removed, the text is split on "/", for example "1/3" into
            // ["1","3"], giving the numerator and denominator.
            String[] split = inputStr.replace("<s20>", "").replace("</s20>", "").split("/");
            final TextView fractionDenominator = convertView.findViewById(R.id.itemTextDenominator);
            final TextView fractionMolecule = convertView.findViewById(R.id.itemTextMolecule);
            // Without a "/", only the numerator is set and the denominator keeps its text from the
            // freshly inflated layout.
            if(split.length>0){
                fractionMolecule.setText(split[0]);
            }

            fractionMolecule.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext,questionSize));
            fractionMolecule.setTextColor(mContext.getResources().getColor(R.color.e434343));
            fractionMolecule.setTypeface(typeface);
            fractionDenominator.setTextColor(mContext.getResources().getColor(R.color.e434343));

            final View fractionView = convertView.findViewById(R.id.itemTextView);
            fractionView.setBackgroundColor(mContext.getResources().getColor(R.color.e434343));
            // The fraction bar's height is forced to 1dp, whatever the layout file declares.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fractionView.getLayoutParams();
            params.height = com.pridero.library2019.utils.UIUtils.dp2px(1);
            fractionView.setLayoutParams(params);
            fractionDenominator.setTypeface(typeface);
            fractionDenominator .setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext,questionSize));

            if (split.length>1){
                fractionDenominator.setText(split[1]);
            }
        }else {
            // Operator pieces reuse the start text view, drawn in the same colour, typeface and
            // size as the fraction digits.
            fractionStart.setVisibility(View.VISIBLE);
            fractionStart.setTextColor(mContext.getResources().getColor(R.color.e434343));
            fractionStart.setTypeface(typeface);
            fractionStart.setText(inputStr);
            fractionStart.setTextSize(XitiConstant.getTextCompany(), DataUtil.getContentTextSize(mContext,questionSize));
        }
    }


}
