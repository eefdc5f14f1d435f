/*
 * Shows a full-width, bottom-anchored dialog that renders an inquiry form as one row per item and
 * saves the answers as a custom message in the current session. The constructor builds everything
 * up front: it binds views, applies the theme, then fills the form, adding one inflated row per
 * item. Each row is tagged with its item, and that tag is how later steps find the row again.
 * Option and time picks come back through onAnswerSelected, which writes into the row's text
 * field; time picks are also kept in selectedTimes. Submit checks the network and required fields,
 * then sendForm reads every tagged row into JSON.
 */
package com.qiyukf.unicorn.ui.inquiry;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.util.JSONHelper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.event.EventService;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;
import com.qiyukf.unicorn.model.InquiryForm;
import com.qiyukf.unicorn.protocol.attach.inquiry.InquiryFormAttachment;
import com.qiyukf.unicorn.session.SessionHelper;
import com.qiyukf.unicorn.theme.DrawableHelper;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.util.DarkModeUtils;
import com.qiyukf.unicorn.util.NetworkUtils;
import com.qiyukf.unicorn.util.ScreenUtils;
import com.qiyukf.unicorn.util.ToastUtils;
import com.qiyukf.unicorn.widget.MultipleStatusLayout;
import com.qiyukf.unicorn.widget.ScrollGridView;
import com.qiyukf.unicorn.widget.dialog.ProgressDialog;
import com.qiyukf.unicorn.widget.dialog.UnicornDialog;
import com.qiyukf.unicorn.widget.timepicker.TimeSelector;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives option picks as the listener of each InquiryOptionDialog it opens, so row text is
 * updated from outside the row's own views.
 */
public class InquiryFormDialog extends Dialog implements InquiryOptionDialog.OnOptionSelectedListener {
    /**
     * Items of this type get the multi-line box with a character counter instead of the
     * single-line field; sendForm and hasMissingRequired read that box for them.
     */
    private static final int TYPE_MULTI_LINE = 2;

    private ImageView closeButton;
    private LinearLayout formParent;
    private LinearLayout itemContainer;
    private ScrollGridView annexList;
    private TextView titleView;
    private TextView tipView;
    private TextView annexLabel;
    private Button submitButton;
    private LinearLayout titleParent;
    private MultipleStatusLayout statusLayout;
    private View divider;

    /**
     * Time of the last accepted click on a picker row, shared by all rows so one debounce window
     * covers the whole form.
     */
    private long lastClickTime = 0;
    private ProgressDialog progressDialog;
    private InquiryForm form;
    private String sessionId;
    private Context context;

    private long selectedTime = 0;
    /**
     * Maps item id to the picked time in epoch milliseconds; sendForm reads it for type-6 rows, so
     * the submitted value does not depend on the text shown in the row.
     */
    private final Map<Long, Long> selectedTimes = new HashMap<>();

    /**
     * The layout is inflated and filled here rather than in onCreate, so all rows exist as soon as
     * the dialog is constructed, before show is called.
     */
    public InquiryFormDialog(Context context, String sessionId, InquiryForm form) {
        super(context, R.style.ysf_popup_dialog_style);
        this.context = context;
        this.sessionId = sessionId;
        this.form = form;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both sizes set to -1 (MATCH_PARENT) make the window fill the screen, and BOTTOM gravity
        // anchors content to the lower edge; this runs when the dialog is first shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = -1;
        lp.height = -1;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    /**
     * Order matters: bindViews must run first because applyTheme and fillForm use the bound
     * fields.
     */
    private void initView() {
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_inquiry_form, null));
        bindViews();
        applyTheme();
        fillForm();
    }

    /**
     * A missing title leaves the layout's default text, while a missing tip hides the tip view
     * entirely; the status layout is switched to content before rows are added.
     */
    private void fillForm() {
        if (!TextUtils.isEmpty(form.getTitle())) {
            titleView.setText(form.getTitle());
        }
        if (!TextUtils.isEmpty(form.getTip())) {
            tipView.setText(form.getTip());
        } else {
            tipView.setVisibility(View.GONE);
        }
        statusLayout.showContent();
        for (InquiryForm.Item item : form.getItems()) {
            addItem(item);
        }
    }

    /**
     * The label is the question, or a generic "please input" string when the question is empty,
     * followed by the required marker when the item is required.
     */
    private void addItem(InquiryForm.Item item) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(item.getQuestion())) {
            text.append(item.getQuestion());
        } else {
            text.append(context.getString(R.string.ysf_please_input_str));
        }
        if (item.isRequired()) {
            text.append(context.getString(R.string.ysf_require_field));
        }
        View.OnClickListener listener = createClickListener(item);
        addItemView(text, item, listener);
    }

    /**
     * A non-null click listener marks a picker row: the field is made unfocusable so the keyboard
     * never opens, and the row's input area opens the picker instead. Rows without a listener are
     * typed directly, with the input type chosen from the item type.
     */
    private void addItemView(SpannableStringBuilder text, InquiryForm.Item param, View.OnClickListener clickListener) {
        ViewGroup item = (ViewGroup) View.inflate(context, R.layout.ysf_item_inquiry_form_dialog, null);
        item.setTag(param);
        TextView label = item.findViewById(R.id.ysf_tv_item_inquiry_form_label);
        ImageView arrow = item.findViewById(R.id.ysf_iv_inquiry_form_info_arrow);
        LinearLayout input = item.findViewById(R.id.ysf_rl_item_inquiry_form_input);
        EditText edit = item.findViewById(R.id.ysf_et_inquiry_form_item_content);
        LinearLayout multiLineParent = item.findViewById(R.id.ysf_ll_inquiry_form_item_multiline_parent);
        EditText multiLine = item.findViewById(R.id.ysf_et_inquiry_form_item_multiline);
        TextView multiLineTip = item.findViewById(R.id.ysf_tv_inquiry_form_item_multiline_count);

        // Custom-theme colours are parsed from palette strings with Color.parseColor, which throws
        // on a malformed colour string.
        if (ThemeManager.getInstance().isCustomTheme()) {
            input.setBackground(DrawableHelper.createShape(ThemeManager.getInstance().getThemeConfig().getPalette().getLineColor(), 1, "#00000000", 5));
            multiLineParent.setBackground(DrawableHelper.createShape(ThemeManager.getInstance().getThemeConfig().getPalette().getLineColor(), 1, "#00000000", 5));
            label.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getPalette().getTextColor()));
            edit.setHintTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getPalette().getHintColor()));
            edit.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getPalette().getTextColor()));
            arrow.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getPalette().getIconColor()), PorterDuff.Mode.SRC_IN);

            multiLine.setHintTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getPalette().getHintColor()));
            multiLine.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getPalette().getTextColor()));
            multiLineTip.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getPalette().getHintColor()));
        }

        label.setText(text);

        if (clickListener != null) {
            // Picker rows replace any length filter from the layout with a very large limit, so
            // long picked values are not cut off.
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000000000)});
            arrow.setVisibility(View.VISIBLE);
            input.setOnClickListener(clickListener);
            edit.setFocusable(false);
            edit.setFocusableInTouchMode(false);
            edit.setHint(R.string.ysf_please_choose_str);
        } else {
            multiLine.setHint(R.string.ysf_please_input_str);
            // For multi-line rows the single-line input is hidden, so only the multi-line box is
            // visible and read.
            if (param.getType() == TYPE_MULTI_LINE) {
                multiLineParent.setVisibility(View.VISIBLE);
                input.setVisibility(View.GONE);
                multiLineTip.setText("0/500");
                multiLine.addTextChangedListener(createCounterWatcher(multiLineTip));
            } else {
                arrow.setVisibility(View.GONE);
                // Type 3 gets a numeric keyboard, type 9 a phone keyboard capped at 15 characters,
                // and type 10 the email input type; any other type keeps the layout's defaults.
                if (param.getType() == 3) {
                    edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (param.getType() == 9) {
                    edit.setInputType(InputType.TYPE_CLASS_PHONE);
                    edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                } else if (param.getType() == 10) {
                    edit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                }
            }
        }

        // Rows fill the container width, wrap their height and are spaced 10dp apart.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.bottomMargin = ScreenUtils.dpToPx(10.0F);
        itemContainer.addView(item, lp);
    }

    /**
     * Returns a listener only for picker types: 4 and 5 open an option dialog, 6 opens a time
     * picker, and every other type gets null, which addItemView treats as a typed row.
     */
    private View.OnClickListener createClickListener(final InquiryForm.Item item) {
        int type = item.getType();
        if (type == 4 || type == 5) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Debounced with isFastClick so a double tap cannot stack two pickers.
                    if (isFastClick()) {
                        return;
                    }
                    InquiryOptionDialog single = new InquiryOptionDialog(context, item);
                    single.setOnOptionSelectedListener(InquiryFormDialog.this);
                    single.show();
                }
            };
        }
        if (type == 6) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastClick()) {
                        return;
                    }
                    // The picker allows dates from 1900 through 2050 in yyyy-MM-dd HH:mm format
                    // and uses the question as its title.
                    TimeSelector selector = new TimeSelector(context, new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time, Date date) {
                            // Each pick is kept per item id in selectedTimes, which sendForm
                            // reads for the matching type-6 row.
                            selectedTime = date.getTime();
                            selectedTimes.put(item.getId(), date.getTime());
                            onAnswerSelected(item.getId(), time);
                        }
                    }, "1900-01-01 00:00:00", "2050-12-31 00:00:00", true, true, true, true, true,
                            "yyyy-MM-dd HH:mm", item.getQuestion());
                    // Opens at the current date and time rather than at a previous pick.
                    selector.setCurrentData(new Date());
                    selector.show();
                }
            };
        }
        return null;
    }

    /**
     * Returns true when the previous accepted click was under one second ago, and updates the
     * timestamp only on accepted clicks. For example, with an accepted click at 10,000 ms, a click
     * at 10,600 ms gives a difference of 600, below 1000, so it is ignored; a click at 11,100 ms
     * gives 1100 and is accepted.
     */
    private boolean isFastClick() {
        if ((System.currentTimeMillis() - lastClickTime) < 1000L) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    private void bindViews() {
        titleParent = findViewById(R.id.ysf_inquiry_form_title_parent);
        formParent = findViewById(R.id.ysf_ll_inquiry_form_parent);
        annexList = findViewById(R.id.ysf_gv_inquiry_form_annex_list);
        statusLayout = findViewById(R.id.ysf_msl_inquiry_form_parent);
        tipView = findViewById(R.id.ysf_tv_inquiry_form_tip);
        submitButton = findViewById(R.id.ysf_inquiry_form_done);
        annexLabel = findViewById(R.id.ysf_tv_inquiry_form_annex_label);
        itemContainer = findViewById(R.id.ysf_ll_inquiry_form_item_parent);
        titleView = findViewById(R.id.ysf_inquiry_form_title);
        closeButton = findViewById(R.id.ysf_inquiry_form_close);
        divider = findViewById(R.id.ysf_message_include_divider);
    }

    /**
     * Only updates the label to "length/500" after each change. For example, typing "hello" shows
     * 5/500. It does not limit input by itself.
     */
    private TextWatcher createCounterWatcher(final TextView counter) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                counter.setText(s.length() + "/" + "500");
            }
        };
    }

    /**
     * Custom-theme colours are applied only when a custom theme is active, with an extra dark tint
     * in dark mode; otherwise the submit button gets its default selector. Click handlers are
     * attached in both cases.
     */
    private void applyTheme() {
        if (ThemeManager.getInstance().isCustomTheme()) {
            titleView.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getPalette().getTextColor()));

            closeButton.getBackground().setColorFilter(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getPalette().getIconColor()), PorterDuff.Mode.SRC_IN);
            submitButton.setBackground(DrawableHelper.createButtonBackground(ThemeManager.getInstance().getMainColor()));

            divider.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getPalette().getLineColor()));

            tipView.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getPalette().getIconColor()));

            if (DarkModeUtils.isDarkMode()) {
                titleParent.getBackground().setColorFilter(context.getResources().getColor(R.color.ysf_dark_module), PorterDuff.Mode.SRC_IN);
                formParent.setBackgroundColor(context.getResources().getColor(R.color.ysf_dark_module));
            }
        } else {
            submitButton.setBackgroundResource(R.drawable.ysf_evaluation_dialog_btn_submit_bg_selector);
        }
        ThemeManager.getInstance().styleButton(submitButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                if (context == null) return;
                int tips = R.string.ysf_dialog_close_form;
                // Asks for confirmation first; only button index 0 closes the session with the
                // form-close reason and cancels this dialog.
                UnicornDialog.showDoubleBtnDialog(getContext(), null, getContext().getString(tips), true, new UnicornDialog.OnClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (which == 0) {
                            EventService.closeSession(sessionId, "QIYU_INQUIRY_FORM_CLOSE");
                            cancel();
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks run in order: network, then required fields, then the progress dialog and sendForm. A
     * failed check shows a toast and keeps the dialog open so the user can correct and retry.
     */
    private void submit() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context.getString(R.string.ysf_network_unable));
            return;
        }
        if (hasMissingRequired()) {
            ToastUtils.showToast(context.getString(R.string.ysf_leave_msg_menu_required_tips));
            // Harmless when no progress dialog exists yet, because dismissProgress checks for
            // null.
            dismissProgress();
            return;
        }
        showProgress(context.getString(R.string.ysf_submit_ing_str));
        sendForm();
    }

    /**
     * Builds a JSON array entry for each tagged row, with id, question, trimmed value and type.
     * Type 6 sends the time picked for that row in epoch milliseconds as a string, or "" if
     * nothing was picked.
     * For example, a pick of 1700000000000 is sent as "1700000000000", not as the text shown in
     * the row.
     */
    private void sendForm() {
        // Rows are read in container order, so the JSON array keeps the order in which items were
        // added.
        InquiryFormAttachment forms = new InquiryFormAttachment();
        JSONArray items = new JSONArray();
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            ViewGroup viewGroup = (ViewGroup) itemContainer.getChildAt(i);
            // Untagged children are skipped; every row added by addItemView is tagged, so each
            // item yields exactly one entry.
            if (viewGroup.getTag() != null) {
                InquiryForm.Item item = (InquiryForm.Item) viewGroup.getTag();
                String value;

                JSONObject object = new JSONObject();
                JSONHelper.put(object, "id", item.getId());
                if (item.getType() == TYPE_MULTI_LINE) {
                    EditText multiLine = viewGroup.findViewById(R.id.ysf_et_inquiry_form_item_multiline);
                    value = multiLine.getText().toString().trim();
                } else if (item.getType() == 6) {
                    Long picked = selectedTimes.get(item.getId());
                    // A missing entry or a zero time both become an empty string.
                    value = picked == null || picked == 0 ? "" : String.valueOf(picked);
                } else {
                    EditText edit = viewGroup.findViewById(R.id.ysf_et_inquiry_form_item_content);
                    value = edit.getText().toString().trim();
                }

                JSONHelper.put(object, "question", item.getQuestion());
                JSONHelper.put(object, "value", value);
                JSONHelper.put(object, "type", item.getType());
                JSONHelper.add(items, object);
            }
        }

        forms.setFormId(form.getId());
        forms.setTitle(form.getTitle());
        forms.setItems(items.toString());
        // The attachment is built for SessionHelper.getCurrentSessionId(), not the sessionId
        // passed to the constructor, and is saved locally with status success.
        IMMessage msg = UnicornMessageBuilder.buildCustomMessage(SessionHelper.getCurrentSessionId(), forms);
        msg.setStatus(MsgStatusEnum.success);
        SessionHelper.saveMessage(msg);
        // The progress dialog is dismissed before cancel so it does not outlive the form.
        dismissProgress();
        cancel();
    }

    @Override
    public void onOptionSelected(long id, String value) {
        onAnswerSelected(id, value);
    }

    /**
     * Updates the first tagged row whose item id matches and whose type is not 0. An empty value
     * or the "unselect" string clears the field and restores the "please choose" hint. For
     * example, picking "unselect" on item 7 empties row 7, so a required row 7 fails
     * hasMissingRequired again.
     */
    private void onAnswerSelected(long id, String value) {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            ViewGroup viewGroup = (ViewGroup) itemContainer.getChildAt(i);
            if (viewGroup.getTag() != null) {
                InquiryForm.Item item = (InquiryForm.Item) viewGroup.getTag();
                if (item.getId() == id && item.getType() != 0) {
                    EditText edit = viewGroup.findViewById(R.id.ysf_et_inquiry_form_item_content);
                    if (context.getString(R.string.ysf_unselect_str).equals(value) || TextUtils.isEmpty(value)) {
                        value = null;
                        edit.setHint(R.string.ysf_please_choose_str);
                    }
                    edit.setText(value);
                    return;
                }
            }
        }
    }

    /**
     * Returns true at the first required row whose visible field is empty. Picker rows count as
     * filled through the text onAnswerSelected wrote, and values made only of whitespace count as
     * filled here even though sendForm trims them.
     */
    private boolean hasMissingRequired() {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            ViewGroup viewGroup = (ViewGroup) itemContainer.getChildAt(i);
            if (viewGroup.getTag() != null) {
                InquiryForm.Item item = (InquiryForm.Item) viewGroup.getTag();
                if (item.getType() == TYPE_MULTI_LINE) {
                    EditText multiLine = viewGroup.findViewById(R.id.ysf_et_inquiry_form_item_multiline);
                    Editable text = multiLine.getText();
                    if (item.isRequired() && TextUtils.isEmpty(text)) {
                        return true;
                    }
                } else {
                    EditText edit = viewGroup.findViewById(R.id.ysf_et_inquiry_form_item_content);
                    if (item.isRequired() && TextUtils.isEmpty(edit.getText().toString())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The dialog is created once, non-cancelable, and the message is set only at creation, so
     * later calls reuse the first message.
     */
    private void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
