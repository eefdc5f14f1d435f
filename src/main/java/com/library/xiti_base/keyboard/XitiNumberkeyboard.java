/*
 * A numeric on-screen keyboard view that shows key beans in a wrapping flex-row RecyclerView and
 * turns taps into KeyBoardActionListener callbacks. The initData overloads fill the list the
 * adapter renders. addImage then appends the trailing function keys: shrink and delete, with a
 * confirm-or-next key between them (plus space on a pad) only when the data has no confirm or next
 * key of its own. The history list holds keys added by a mode 1 or 2 call so the next such call
 * can remove them. isLastBlank picks the confirm key's label, and isBlank gates whether confirm,
 * next and space keys fire.
 */
package com.library.xiti_base.keyboard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridero.library2019.utils.CustomUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.library.xiti_base.R;
import com.library.xiti_base.keyboard.adapter.XitiKeyboardAdapter;
import com.library.xiti_base.keyboard.bean.KeyBoardBean;
import com.library.xiti_base.keyboard.utils.KeyBoardActionListener;
import com.library.xiti_base.utils.XitiConstant;

import java.util.ArrayList;
import java.util.List;

public class XitiNumberkeyboard extends FrameLayout {
    RecyclerView kbRecycler;

    /**
     * Handed to the adapter at construction and changed in place by every initData overload and by
     * setLastBlank; each change is followed by an adapter notify call.
     */
    List<KeyBoardBean> lists = new ArrayList<>();

    XitiKeyboardAdapter adapter;

    /**
     * When false, newly added confirm keys get the keyboard_next label instead of keyboard_true.
     */
    private boolean isLastBlank = true;

    /**
     * Keys per row, passed to the adapter through setLineNum on each data load.
     */
    private int lineNumber = 5;

    public XitiNumberkeyboard(@NonNull Context context) {
        super(context);

        initView(context);
    }

    public XitiNumberkeyboard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XitiNumberkeyboard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here, so the adapter exists before any public initData call. It is
     * built with the initial lineNumber of 5; each initData passes its lineNumber on to it.
     */
    private void initView(Context context) {
        inflate(context, R.layout.xiti_keyboard_number, this);
        kbRecycler = findViewById(R.id.kb_number_recycler);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.SPACE_AROUND);
        kbRecycler.setLayoutManager(manager);
        adapter = new XitiKeyboardAdapter(lists, getContext(), lineNumber);
        kbRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(clickListener);
        initData(0);
    }

    /**
     * On a pad there are 10 keys per row, otherwise 5. Mode 0 clears the list first; mode 1 or 2
     * inserts into the existing keys.
     */
    public void initData(int mode) {
        lineNumber = 5;
        if (CustomUtils.isPad(getContext())) {
            lineNumber = 10;
        }
        if (mode == 0) lists.clear();
        String[] kbDatas = getResources().getStringArray(R.array.kb_number);
        initData(mode, lineNumber, true, kbDatas);
    }

    public void initDataCh() {
        lists.clear();
        if (CustomUtils.isPad(getContext()))
            initData(KeyBoardContent.keyBoardCh(getContext()), 10, true);
        else
            initData(KeyBoardContent.keyBoardCh(getContext()), 6, true);
    }

    /**
     * Keys added by the last mode 1 or 2 call that had showdell false; the next mode 1 or 2 call
     * removes them from lists before inserting its own keys.
     */
    private List<KeyBoardBean> history = new ArrayList<>();

    // mode 0 replaces all keys, mode 1 inserts before the trailing function keys, mode 2 inserts at the front
    public void initData(int mode, int lineNumber, boolean showdell, String... kbDatas) {
        this.lineNumber = lineNumber;
        adapter.setLineNum(lineNumber);
        List<KeyBoardBean> newList = new ArrayList<>();
        // On a pad each key gets a width share of 0.9 split over the keys per row, passed through
        // formatDouble2 with 2; with 10 per row that is 0.9 / 10 = 0.09. On a phone b stays 0, so
        // no share is set.
        float b = 0;
        if (CustomUtils.isPad(getContext())) {
            b = (float) XitiConstant.formatDouble2(0.9f / this.lineNumber, 2);
        }
        // Set when the data holds its own confirm or next key; addImage then adds no confirm key
        // (and on a pad no space key).
        boolean po = false;
        for (String stringBean : kbDatas) {
            if (TextUtils.equals(XitiConstant.keyboard_true, stringBean) || TextUtils.equals(XitiConstant.keyboard_next, stringBean))
                po = true;
            KeyBoardBean keyBoardBean = new KeyBoardBean(stringBean);
            if (b != 0)
                keyBoardBean.setPrecent(b);
            newList.add(keyBoardBean);
        }
        // Only mode 0 appends the function keys; modes 1 and 2 rely on the tail already in lists.
        if (mode == 0) {
            lists.clear();
            lists.addAll(newList);
            addImage(po);
        }
        if (mode == 1 || mode == 2) {
            if (history.size() > 0) {
                lists.removeAll(history);
                history.clear();
            }

            // With showdell true the inserted keys are not recorded, so they survive later mode 1
            // or 2 calls; with false the next such call removes them.
            if (!showdell) {
                history.addAll(newList);
            } else {
                history.clear();
            }

        }

        if (mode == 1) {
            // This places the keys before the last three entries, which on a phone are shrink,
            // confirm and delete; on a pad, before the last four, which add space. It needs that
            // many keys in the list, or addAll throws IndexOutOfBoundsException.
            lists.addAll(lists.size() - (CustomUtils.isPad(getContext()) ? 4 : 3), newList);

        }

        // Front insertion does not depend on how many function keys are at the tail.
        if (mode == 2) {
            lists.addAll(0, newList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces all keys with the given beans, setting no width share. With showdell true it calls
     * addImage(false), so a confirm-or-next key is added even if the data already has one.
     */
    public void initData(List<KeyBoardBean> kbDatas, int lineNumber, boolean showdell) {
        this.lineNumber = lineNumber;
        adapter.setLineNum(lineNumber);
        lists.clear();
        lists.addAll(kbDatas);
        if (showdell) addImage(false);

        adapter.notifyDataSetChanged();
    }

    /**
     * Confirm, next and space keys return at once and fire only while isBlank is true; any other
     * key with text sends that text through onTextChange.
     */
    BaseQuickAdapter.OnItemClickListener clickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            KeyBoardBean stringBean = lists.get(position);
            if (!TextUtils.isEmpty(stringBean.getContent())) {
                if (TextUtils.equals(XitiConstant.keyboard_true, stringBean.getContent())) {
                    if (actionListener != null && isBlank)
                        actionListener.onComplete();
                    return;
                }
                if (TextUtils.equals(XitiConstant.keyboard_next, stringBean.getContent())) {
                    if (actionListener != null && isBlank)
                        actionListener.next();
                    return;
                }
                if (TextUtils.equals(XitiConstant.keyboard_Space, stringBean.getContent())) {
                    if (actionListener != null && isBlank)
                        actionListener.onTextChange(" ");
                    return;
                }
                if (actionListener != null) {
                    actionListener.onTextChange(stringBean.getContent());
                }

            }
            // Also reached after a text key; only beans with imgRes above -1 and status del or
            // shrink trigger clean or dissmis.
            if (stringBean.getImgRes() > -1) {
                if (stringBean.getStatus() == KeyBoardBean.KeyBoardTyep.del.getT() && actionListener != null) {
                    actionListener.clean();
                }
                if (stringBean.getStatus() == KeyBoardBean.KeyBoardTyep.shrink.getT() && actionListener != null) {
                    actionListener.dissmis();
                }
            }

        }
    };

    /**
     * On a phone the tail is shrink, confirm-or-next, delete: three keys, or two when po is true.
     */
    private void addImage(boolean po) {
        if (CustomUtils.isPad(getContext())) {
            addImagePad(po);
            return;
        }
        KeyBoardBean stringBean = new KeyBoardBean(R.drawable.xiti_keybord_num_shink, KeyBoardBean.KeyBoardTyep.shrink.getT());

        lists.add(stringBean);

        if (!po) {
            stringBean = new KeyBoardBean(XitiConstant.keyboard_true);
            if (!isLastBlank)
                stringBean.setContent(XitiConstant.keyboard_next);
            lists.add(stringBean);
        }

        stringBean = new KeyBoardBean(R.drawable.xiti_keybord_num_del, KeyBoardBean.KeyBoardTyep.del.getT());

        lists.add(stringBean);
    }

    /**
     * Width example with b = 0.09: shrink and delete get 0.105 each, space 0.45 and confirm 0.27 +
     * 0.03 = 0.3, so the tail spans 0.96.
     */
    private void addImagePad(boolean po) {
        float b = (float) XitiConstant.formatDouble2(0.9f / lineNumber, 2);


        KeyBoardBean stringBean = new KeyBoardBean(R.drawable.xiti_keybord_num_shink_pad, KeyBoardBean.KeyBoardTyep.shrink.getT());
        stringBean.setPrecent(b + 0.015F);
        lists.add(stringBean);

        if (!po) {
            // On a pad a space key is added too, so the tail has four keys, which mode 1 accounts
            // for.
            stringBean = new KeyBoardBean(XitiConstant.keyboard_Space);
            stringBean.setPrecent(b * 5);
            lists.add(stringBean);

            stringBean = new KeyBoardBean(XitiConstant.keyboard_true);
            if (!isLastBlank)
                stringBean.setContent(XitiConstant.keyboard_next);
            stringBean.setPrecent(b * 3 + b / 3);
            lists.add(stringBean);
        }

        stringBean = new KeyBoardBean(R.drawable.xiti_keybord_num_del_pad, KeyBoardBean.KeyBoardTyep.del.getT());
        stringBean.setPrecent(b + 0.015F);
        lists.add(stringBean);
    }


    KeyBoardActionListener actionListener;

    /**
     * Relabels only the first confirm or next key found, and only when the value changes. The flag
     * is stored either way, so later addImage calls pick the matching label.
     */
    public void setLastBlank(boolean isBlank) {

        if (adapter != null && isBlank != isLastBlank) {
            for (int i = 0; i < lists.size(); i++) {
                KeyBoardBean bean = lists.get(i);
                if (isBlank && TextUtils.equals(bean.getContent(), XitiConstant.keyboard_next)) {
                    bean.setContent(XitiConstant.keyboard_true);
                    adapter.notifyItemChanged(i);
                    break;
                }
                if (!isBlank && TextUtils.equals(bean.getContent(), XitiConstant.keyboard_true)) {
                    bean.setContent(XitiConstant.keyboard_next);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        this.isLastBlank = isBlank;
    }

    public void setOnKeyboardActionListener(KeyBoardActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Starts false, so confirm, next and space taps fire nothing until setComfir(true).
     */
    private boolean isBlank = false;

    public boolean isBlank() {
        return isBlank;
    }

    /**
     * The new value is stored only when the adapter exists. It is also passed to the adapter, and
     * every row is redrawn.
     */
    public void setComfir(boolean isBlank) {
        if (this.isBlank != isBlank) {
            if (adapter != null) {
                this.isBlank = isBlank;
                adapter.setBlank(isBlank);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
