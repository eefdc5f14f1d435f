/*
 * Extends a shared list adapter of menu strings with a rule for which entries are enabled, using a
 * numeric mode, a keyword and a selected-string set that are kept as the caller passed them.
 */
package com.qiyukf.unicorn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.uikit.common.adapter.AdapterDelegate;
import com.qiyukf.uikit.common.adapter.BaseListAdapter;
import com.qiyukf.unicorn.R;

import java.util.List;
import java.util.Set;

public class LeaveMsgMenuAdapter extends BaseListAdapter<String> {

    private Set<String> selected;

    private List<String> items;

    private int mode;

    private String keyword;

    public LeaveMsgMenuAdapter(Context context, List<String> items, AdapterDelegate listener, int selectMode, String enableKeyword, Set<String> selectedItems) {
        super(context, items, listener);

        mode = selectMode;
        keyword = enableKeyword;
        this.items = items;
        selected = selectedItems;
    }

    /**
     * With mode 1 or 4 and a null or empty keyword, row 0 is enabled whatever its text; otherwise
     * the "all" label is disabled and any other row is enabled only when its text is in the
     * selected set.
     */
    public boolean isItemEnabled(int position) {
        // 模式为1或4且关键词为空时，第一项可点
        if ((position == 0) && (mode == 1 || mode == 4) && TextUtils.isEmpty(keyword)) {
            return true;
        }
        // 全部按钮不可点
        if (context.getString(R.string.ysf_leave_msg_menu_item_all).equals(items.get(position))) {
            return false;
        } else {
            return selected.contains(items.get(position));
        }
    }
}
