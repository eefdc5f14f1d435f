/*
 * Lays out one exercise line as a row of child views, one or more per BlanksItem, and collects the
 * answer fields for the caller. setData stores the items and flags, reads the grade setting, then
 * calls init. init chooses a layout for each item by its itemType: text (split into two-character
 * pieces or shown as a fraction), image, loop text, fraction blank or single blank. Each blank
 * field gets a tag holding its item index and expected answer. Typing is reported through
 * EditChangeListener, and the listener is looked up when an event fires, so it can be set before
 * or after setData.
 */
package com.library.xiti_base.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridero.library2019.utils.SharePreferenceUtils;
import com.pridero.library2019.utils.UIUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.library.xiti_base.R;
import com.library.xiti_base.bean.TabType;
import com.library.xiti_base.keyboard.keyBoardEditText;
import com.library.xiti_base.model.ItemDataBlanks;
import com.library.xiti_base.utils.BitmapUtil;
import com.library.xiti_base.utils.DataUtil;
import com.library.xiti_base.utils.TabUtils;
import com.library.xiti_base.utils.XitiConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * FlexboxLayout whose children are built only by init, so call setData before using getData,
 * getEditTexts or getPlayTitle.
 */
public class AtuoBlanksLayout extends FlexboxLayout {
    /**
     * Context given to the constructor; it is used for inflating, resources, preferences and dp
     * conversion.
     */
    private Context content;
    Typeface typeface;
    Typeface numTypeface;

    private List<ItemDataBlanks.BlanksItem> blanksItems;
    /**
     * Fields the user answers in, in creation order; created fresh by each setData call and null
     * before the first one.
     */
    private List<keyBoardEditText> editTexts;

    private EditChangeListener changeListener;
    /**
     * When true, blanks are filled with the expected answer instead of the user's own answer, and
     * editing is turned off.
     */
    private boolean isShowAswer = false;
    private String pathFile;
    private boolean isEdit = true;
    private List<keyBoardEditText> fractions = new ArrayList<>();
    /**
     * Concatenated text of every text item that got a play button; init only appends to it and
     * never clears it.
     */
    private String playTitle = "";
    /**
     * Grade read from shared preferences in setData; play buttons appear only when it is below 3.
     */
    private int nianji = 1;

    /**
     * Markers that replace <t1> and </t1> in fraction blanks; a "$" on one side of the fraction
     * marks that side as the part to fill in.
     */
    private final String t1 = "$";
    private final String t1_end = "@";

    public AtuoBlanksLayout(Context context) {
        super(context);
        this.content = context;
    }

    public List<ItemDataBlanks.BlanksItem> getData() {
        return blanksItems;
    }

    /**
     * Flags must be set before init runs, because init reads isShowAswer and isEdit while it
     * builds each view.
     */
    public void setData(List<ItemDataBlanks.BlanksItem> blanksItems, String pathFile, boolean isShowAswer, boolean isEdit) {
        this.blanksItems = blanksItems;
        this.pathFile = pathFile;
        this.isShowAswer = isShowAswer;
        this.isEdit = isEdit;
        // Showing the answer always wins over the isEdit argument, so answer fields are read-only
        // in that mode.
        if (isShowAswer) this.isEdit = false;
        this.nianji = SharePreferenceUtils.getInt(content, "nianji", 1);
        this.editTexts = new ArrayList<>();
        typeface = XitiConstant.setTextTypeface(content);
        numTypeface = XitiConstant.setNumberTypeface(content);
        // init only adds views; it does not remove children added by an earlier setData call.
        init();
    }

    private void init() {
        for (int i = 0; i < blanksItems.size(); i++) {
            ItemDataBlanks.BlanksItem item = blanksItems.get(i);
            // Text size depends on the item's type, and the Paint uses the same size so that
            // measureText gives widths that match the drawn answers.
            float size = DataUtil.getContentTextSize(content, item.getType());
            Paint paint = new Paint();
            paint.setTextSize(size);
            switch (item.getItemType()) {
                case 0:
                    View view = View.inflate(content, R.layout.item_blank_text, null);
                    addView(view);
                    TextView tv = view.findViewById(R.id.itemblanktext);
                    tv.setTypeface(typeface);
                    tv.setTextSize(XitiConstant.getTextCompany(), size);
                    String title = "";
                    LinearLayout textFaLayout = view.findViewById(R.id.itemTextFaLayout);
                    textFaLayout.setVisibility(View.GONE);
                    // A text item shows as a stacked fraction only when its tab type has the
                    // fraction status and its words contain "/"; anything else goes through
                    // settingText.
                    if (item.getTabType().contains(TabType.status_fraction.getTabStatus()) && item.getWords().contains("/")) {
                        tv.setVisibility(View.GONE);
                        textFaLayout.setVisibility(View.VISIBLE);
                        // split drops trailing empty strings, e.g. "3/" gives ["3"] and "/" gives
                        // an empty array, hence the length checks before each index.
                        String[] texts = item.getWords().split("/");
                        TextView textDenominatorTv = view.findViewById(R.id.itemTextDenominator);
                        TextView textMoleculeTv = view.findViewById(R.id.itemTextMolecule);
                        if (texts.length > 0) {
                            textMoleculeTv.setText(texts[0]);
                        }
                        textDenominatorTv.setTypeface(typeface);
                        textDenominatorTv.setTextSize(XitiConstant.getTextCompany(), size);
                        textMoleculeTv.setTextSize(XitiConstant.getTextCompany(), size);
                        textMoleculeTv.setTypeface(typeface);
                        textDenominatorTv.setTextColor(this.content.getResources().getColor(R.color.c333333));
                        textMoleculeTv.setTextColor(this.content.getResources().getColor(R.color.c333333));
                        view.findViewById(R.id.itemTextView).setBackgroundColor(this.content.getResources().getColor(R.color.c333333));
                        if (texts.length > 1) {
                            textDenominatorTv.setText(texts[1]);
                        }
                    } else {
                        // title is set only in this branch; in the fraction branch it stays "", so
                        // a play button there would pass an empty text.
                        title = settingText(tv, size, item.getWords());
                        tv.setVisibility(View.VISIBLE);
                    }
                    ImageView ivPlay = view.findViewById(R.id.itemivplay);
                    ivPlay.setImageResource(R.mipmap.sxxt_play_3);
                    ivPlay.setVisibility(View.GONE);
                    // The play button is shown only for type 8 items when the grade is below 3;
                    // the click hands this item's text and the icon to onPlay.
                    if (item.getType() == 8 && nianji < 3) {
                        ivPlay.setVisibility(View.VISIBLE);
                        // The lambda needs an effectively final copy of title.
                        String finalTitle = title;
                        ivPlay.setOnClickListener(v -> {
                            if (changeListener != null) {
                                changeListener.onPlay(finalTitle, ivPlay);
                            }
                        });
                        playTitle += title;
                    }
                    break;
                case 1:
                    View viewImage = View.inflate(content, R.layout.item_blank_image, null);
                    addView(viewImage);
                    final int finalI = i;
                    ImageView imgview = viewImage.findViewById(R.id.itemblankImage);
                    // The callback writes the resolved URL back into the item at the given
                    // position, so getData later returns the URL; the size check skips positions
                    // beyond the current list.
                    BitmapUtil.getImageUrl(item.getWords(), imgview, finalI, (url, position) -> {
                        if (blanksItems.size() > position) {
                            ItemDataBlanks.BlanksItem itemDate = blanksItems.get(position);
                            itemDate.setWords(url);
                        }
                    });
                    break;
                case 4:
                    View viewLoop = View.inflate(content, R.layout.item_loop_text, null);
                    addView(viewLoop);
                    // Only the bottom TextView gets the item's words, typeface and size.
                    TextView tvLoop = viewLoop.findViewById(R.id.loopTopTv);
                    TextView tvLoop2 = viewLoop.findViewById(R.id.loopBottomTv);
                    tvLoop2.setTypeface(typeface);
                    tvLoop2.setTextSize(XitiConstant.getTextCompany(), size);
                    tvLoop2.setText(item.getWords());
                    break;
                case 3:
                    // Example: "<t1>2</t1>/5" becomes "$2@/5", which marks the first part as the
                    // blank.
                    String data = item.getWords().replace("<t1>", t1).replace("</t1>", t1_end);
                    // A fraction blank needs a "/"; without it the break below is not reached and
                    // control falls through into case 2, which uses the raw words.
                    if (data.contains("/")) {
                        View viewFraction = View.inflate(content, R.layout.item_blank_edit_fraction, null);
                        addView(viewFraction);
                        // Each fraction gets its own two fields here; only editTexts keeps
                        // references to them.
                        fractions.clear();
                        TextView denominatorTv = viewFraction.findViewById(R.id.itemBlankFractionMoleculeTv);
                        TextView moleculeTv = viewFraction.findViewById(R.id.itemBlankFractionDenominatorTv);
                        denominatorTv.setTypeface(numTypeface);
                        moleculeTv.setTypeface(numTypeface);
                        moleculeTv.setTextSize(XitiConstant.getTextCompany(), size);
                        denominatorTv.setTextSize(XitiConstant.getTextCompany(), size);
                        keyBoardEditText itemblankFractionMolecule = viewFraction.findViewById(R.id.itemBlankFractionMolecule);
                        keyBoardEditText itemblankFractionDenominator = viewFraction.findViewById(R.id.itemBlankFractionDenominator);
                        // The -1 limit keeps trailing empty strings, so fractionsUnit[1] exists
                        // whenever data contains "/", e.g. "$2@/" gives ["$2@", ""].
                        String[] fractionsUnit = data.split("/", -1);
                        String text1 = fractionsUnit[0];
                        String text2 = fractionsUnit[1];
                        itemblankFractionMolecule.setTypeface(numTypeface);
                        itemblankFractionMolecule.setTextSize(XitiConstant.getTextCompany(), size);
                        itemblankFractionDenominator.setTypeface(numTypeface);
                        itemblankFractionDenominator.setTextSize(XitiConstant.getTextCompany(), size);
                        // Only "@" is removed, so "$" stays in moleculeReal for the marker check
                        // further down.
                        String moleculeReal = text1.replace("@", "");
                        // Text before "$" becomes a fixed label and the last piece is the expected
                        // answer: "3$4" gives label "3" and answer "4", "$2" gives an empty label
                        // and answer "2", and "5" gives no label and answer "5".
                        String[] parts = moleculeReal.split("\\$");
                        String realAnswer = parts[parts.length - 1];
                        if (parts.length > 1) {
                            denominatorTv.setVisibility(View.VISIBLE);
                            denominatorTv.setText(parts[0]);
                        } else {
                            denominatorTv.setVisibility(View.GONE);
                            denominatorTv.setText("");
                        }
                        String moleculeReal2 = text2.replace("@", "");
                        String[] parts2 = moleculeReal2.split("\\$");
                        String realAnswer2 = parts2[parts2.length - 1];
                        if (parts2.length > 1) {
                            moleculeTv.setVisibility(View.VISIBLE);
                            moleculeTv.setText(parts2[0]);
                        } else {
                            moleculeTv.setVisibility(View.GONE);
                            moleculeTv.setText("");
                        }
                        // In answer mode both fields show the expected values and get no tag;
                        // otherwise each field is tagged "index_fraction_answer" and filled with
                        // the user's earlier "a/b" answer, if there is one.
                        if (isShowAswer) {
                            itemblankFractionMolecule.setText(realAnswer);
                            itemblankFractionDenominator.setText(realAnswer2);
                        } else {
                            itemblankFractionMolecule.setTag(i + "_fraction_" + realAnswer);
                            itemblankFractionDenominator.setTag(i + "_fraction_" + realAnswer2);
                            if (!TextUtils.isEmpty(item.getOwnAnswer())) {
                                String[] ownAnswer = item.getOwnAnswer().split("/");
                                if (ownAnswer.length > 0) {
                                    itemblankFractionMolecule.setText(ownAnswer[0]);
                                }
                                if (ownAnswer.length > 1) {
                                    itemblankFractionDenominator.setText(ownAnswer[1]);
                                }
                            } else {
                                itemblankFractionMolecule.setText("");
                                itemblankFractionDenominator.setText("");
                            }
                        }
                        // Both fields get the same minimum width, 40dp plus the wider of the two
                        // measured answers, so the top and bottom boxes line up.
                        int width1 = (int) (UIUtils.dip2px(content, 40) + paint.measureText(realAnswer));
                        int width2 = (int) (UIUtils.dip2px(content, 40) + paint.measureText(realAnswer2));
                        if (width2 > width1) {
                            width1 = width2;
                        }
                        itemblankFractionMolecule.setMinWidth(width1);
                        itemblankFractionDenominator.setMinWidth(width1);
                        // These apply isEdit to both fields; the branch below then disables the
                        // side that is given.
                        itemblankFractionMolecule.setEnabled(isEdit);
                        itemblankFractionDenominator.setEnabled(isEdit);
                        itemblankFractionMolecule.setFocusable(isEdit);
                        itemblankFractionMolecule.setFocusableInTouchMode(isEdit);
                        itemblankFractionDenominator.setFocusable(isEdit);
                        itemblankFractionDenominator.setFocusableInTouchMode(isEdit);
                        // True only when exactly one side carries the "$" marker; that side stays
                        // an editable box and the other is shown as fixed text holding its answer.
                        if ((moleculeReal.contains(t1) || moleculeReal2.contains(t1)) && (!moleculeReal.contains(t1) || !moleculeReal2.contains(t1))) {
                            // Only the first part is marked: the second field becomes transparent,
                            // disabled and pre-filled, and only the first field is added to
                            // editTexts.
                            if (moleculeReal.contains(t1) && !moleculeReal2.contains(t1)) {
                                itemblankFractionDenominator.setBackgroundColor(this.content.getResources().getColor(R.color.al00000000));
                                itemblankFractionDenominator.setEnabled(false);
                                itemblankFractionDenominator.setText(realAnswer2);
                                itemblankFractionMolecule.setBackgroundResource(R.drawable.shape_board_edit);
                                editTexts.add(itemblankFractionMolecule);
                            }
                            if (!moleculeReal.contains(t1) && moleculeReal2.contains(t1)) {
                                itemblankFractionMolecule.setBackgroundColor(this.content.getResources().getColor(R.color.al00000000));
                                itemblankFractionMolecule.setEnabled(false);
                                itemblankFractionMolecule.setText(realAnswer);
                                itemblankFractionDenominator.setBackgroundResource(R.drawable.shape_board_edit);
                                editTexts.add(itemblankFractionDenominator);
                            }
                        } else {
                            // Both sides marked, or neither: both fields keep the box background
                            // and both are added to editTexts, second field first. This also
                            // happens in answer mode.
                            itemblankFractionDenominator.setBackgroundResource(R.drawable.shape_board_edit);
                            itemblankFractionMolecule.setBackgroundResource(R.drawable.shape_board_edit);
                            editTexts.add(itemblankFractionDenominator);
                            editTexts.add(itemblankFractionMolecule);
                        }
                        // Watchers are added after the initial setText calls, so filling the
                        // fields does not fire them. Either field's change reports both sides,
                        // each with its label prefixed.
                        itemblankFractionDenominator.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (changeListener != null) {
                                    // The second field's label and text go in as the denominator
                                    // argument, and the first field's as the molecule argument;
                                    // with empty labels and "2" over "5" typed, that is "5" and
                                    // "2".
                                    changeListener.onEditFraction(item, moleculeTv.getText().toString() + itemblankFractionDenominator.getText().toString(),
                                            denominatorTv.getText().toString() + itemblankFractionMolecule.getText().toString());
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        itemblankFractionMolecule.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (changeListener != null) {
                                    changeListener.onEditFraction(item, moleculeTv.getText().toString() + itemblankFractionDenominator.getText().toString(),
                                            denominatorTv.getText().toString() + itemblankFractionMolecule.getText().toString());
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        // Reached only when data contains "/"; other case 3 items fall through to
                        // case 2.
                        break;
                    }
                    // without a fraction it is shown as a plain blank
                case 2:
                    // Also reached by case 3 items without "/". Builds one editable blank with
                    // optional text on either side.
                    View viewEdit = View.inflate(content, R.layout.item_blank_edit, null);
                    addView(viewEdit);
                    TextView tvStart = viewEdit.findViewById(R.id.itemblankEditStart);
                    TextView tvEnd = viewEdit.findViewById(R.id.itemblankEditEnd);
                    keyBoardEditText itemblankEdit = viewEdit.findViewById(R.id.itemblankEdit);
                    tvStart.setTypeface(typeface);
                    tvEnd.setTypeface(typeface);
                    itemblankEdit.setTypeface(typeface);
                    tvStart.setTextSize(XitiConstant.getTextCompany(), size);
                    tvEnd.setTextSize(XitiConstant.getTextCompany(), size);
                    itemblankEdit.setTextSize(XitiConstant.getTextCompany(), size);
                    // Minimum width is 70dp plus the measured width of the expected answer, so
                    // longer answers get wider boxes.
                    int with = (int) (UIUtils.dip2px(content, 70) + paint.measureText(item.getWords()));
                    LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Type 6 items with the line tab status get 10dp side margins and a visible
                    // line view; all others get no margins and the line is hidden.
                    if (item.getType() == 6 && item.getTabType().contains(TabType.status_line.getTabStatus())) {
                        ps.leftMargin = UIUtils.dip2px(content, 10);
                        ps.rightMargin = UIUtils.dip2px(content, 10);
                        viewEdit.findViewById(R.id.itemBlankEditLine).setVisibility(View.VISIBLE);
                    } else {
                        ps.leftMargin = 0;
                        ps.rightMargin = 0;
                        viewEdit.findViewById(R.id.itemBlankEditLine).setVisibility(View.GONE);
                    }
                    itemblankEdit.setMinWidth(with);
                    itemblankEdit.setLayoutParams(ps);
                    // In answer mode the field shows the expected words and is neither tagged nor
                    // added to editTexts.
                    if (isShowAswer) {
                        itemblankEdit.setText(item.getWords());
                    } else {
                        // The tag is "index_answer", e.g. "3_12" for item 3 with answer "12".
                        itemblankEdit.setTag(i + "_" + item.getWords());
                        editTexts.add(itemblankEdit);
                        // The user's saved answer is restored before the watcher is attached, so
                        // restoring it does not trigger onEditChange.
                        itemblankEdit.setText(item.getOwnAnswer());
                    }
                    itemblankEdit.setEnabled(isEdit);
                    itemblankEdit.setFocusable(isEdit);
                    itemblankEdit.setFocusableInTouchMode(isEdit);
                    // The watcher reports the item, its index in blanksItems and the whole current
                    // text on every change.
                    final int finalI1 = i;
                    itemblankEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (changeListener != null) {
                                changeListener.onEditChange(item, finalI1, itemblankEdit.getText().toString());
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    break;
            }
        }
    }

    // Splits the text into two-character pieces: the first goes into tv, the rest into added title views
    private String settingText(TextView tv, float textSize, String text) {
        // TabUtils.dealStyleText turns the text into a SpannableString, and subSequence keeps its
        // spans in each piece.
        SpannableString sp1 = TabUtils.dealStyleText(text);
        String title = "";
        // Pieces are two characters long; count rounds up, e.g. "abcde" gives count 3 and pieces
        // "ab", "cd", "e".
        int length = 2;
        int count = sp1.length() / length;
        if (sp1.length() % length > 0) count++;
        // With empty text count is 0, so tv keeps its inflated text and "" is returned.
        if (count > 0) {
            int end = length <= sp1.length() ? length : sp1.length();
            SpannableString spanFirst = new SpannableString(sp1.subSequence(0, end));
            tv.setText(spanFirst);
            title += tv.getText().toString();
        }
        // The caller has already added tv's parent view, so the extra title views follow it in
        // order as separate children of this layout.
        if (count > 1) {
            for (int i = 1; i < count; i++) {
                int end = length * (i + 1) <= sp1.length() ? length * (i + 1) : sp1.length();
                SpannableString spanFirst = new SpannableString(sp1.subSequence(length * i, end));
                View view = LayoutInflater.from(content).inflate(R.layout.item_base_title, null);
                addView(view);
                TextView tvHead = view.findViewById(R.id.base_title);
                tvHead.setTypeface(typeface);
                tvHead.setTextSize(XitiConstant.getTextCompany(), textSize);
                tvHead.setTextColor(content.getResources().getColor(R.color.c333333));
                tvHead.setText(spanFirst);
                title += tvHead.getText().toString();
            }
        }
        // Returns the plain text of all pieces joined together, without spans; for "abcde" it is
        // "abcde".
        return title;
    }

    /**
     * Holds text from every play-enabled item built so far; it is empty when none qualified.
     */
    public String getPlayTitle() {
        return playTitle;
    }

    /**
     * Returns the live list, so changes made by the caller affect this layout's own list.
     */
    public List<keyBoardEditText> getEditTexts() {
        return editTexts;
    }

    /**
     * Callbacks run on text change or click; each method receives the item that built the view.
     */
    public interface EditChangeListener {
        /**
         * Called for single blanks with the item's index and the field's full current text.
         */
        void onEditChange(ItemDataBlanks.BlanksItem itemDate, int position, String newText);

        /**
         * Both strings combine each side's fixed label with its field text; see the watchers in
         * the fraction case for which side goes where.
         */
        void onEditFraction(ItemDataBlanks.BlanksItem itemDate, String denominator, String molecule);

        /**
         * Gets the joined text of a play-enabled text item and the icon that was clicked.
         */
        void onPlay(String text, ImageView ivPlay);
    }

    /**
     * Can be called after setData, because the watchers and click handlers read this field each
     * time they fire.
     */
    public void setChangeListener(EditChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Only the flag changes; views that were already built keep their enabled state, and the next
     * setData overwrites the flag with its own argument.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
