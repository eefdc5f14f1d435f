/*
 * Provides display helpers for questions. It classifies answer and option strings, builds text
 * with images placed at "@" markers, and picks text sizes by content type. It also matches choice
 * tags against EnumType and swaps a view's background while keeping its padding.
 */
package com.library.xiti_base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.library.xiti_base.R;
import com.library.xiti_base.model.EnumType;
import com.library.xiti_base.widget.CenterVerticalImageSpan;

import java.util.Arrays;
import java.util.List;

public class DataUtil extends TabUtils {


    /**
     * True only for a non-empty answer that splits into one part. "A" gives true, and "A,C" gives
     * false. Java's split drops trailing empty parts, so "A," also gives true.
     */
    public static boolean isSingleChoice(String answer) {
        boolean is = false;
        if (!TextUtils.isEmpty(answer))
            is = answer.split(",").length == 1;
        return is;
    }

    /**
     * Only the first comma-separated option decides. "a.png,b" is not text. The suffix check is
     * case-sensitive, so "a.JPG" counts as text.
     */
    public static boolean isTextChoice(String item) {
        boolean is = false;
        if (!TextUtils.isEmpty(item)) {
            List<String> list = Arrays.asList(item.split(","));
            if (list.get(0).endsWith(".jpg") ||
                    list.get(0).endsWith(".png")) {
                is = false;
            } else {
                is = true;
            }
        }
        return is;
    }

    public static SpannableString handleText(String path, String title, String link) {
        // Images listed in link fill the "@" markers in title, in order. Each span covers just its
        // one "@" character.
        List<String> section = Arrays.asList(link.split(","));
        SpannableString spannableString = new SpannableString(title);
        int vi = 0;
        int bitmapHeight = 0, bitmapWidth = 0;

        for (int i = 0; i < section.size(); i++) {
            // Fewer "@" than images makes indexOf return -1, and the remaining images are
            // skipped.
            int start = title.indexOf("@", vi);
            if (start < 0) {
                break;
            }
            vi = start + 1;
            // The file name is appended to path without a separator, so path must end with one. An
            // unreadable file is skipped, but its "@" is still used up, so the next image goes to
            // the next marker.
            Drawable bitmapDrawable = Drawable.createFromPath(path + section.get(i));
            if (bitmapDrawable == null) {
                continue;
            }

            // Images with a known width are scaled, to 30 dp wide with the height in proportion:
            // 200x100 at 30 dp of 60 px gives 60x30. Others keep the previous image's size, or 0x0
            // for the first one.
            if (bitmapDrawable.getIntrinsicWidth() > 0) {
                bitmapWidth = com.pridero.library2019.utils.UIUtils.dp2px(30);
                bitmapHeight = bitmapDrawable.getIntrinsicHeight() * bitmapWidth / bitmapDrawable.getIntrinsicWidth();
            }
            bitmapDrawable.setBounds(5, 0, bitmapWidth, bitmapHeight);
            CenterVerticalImageSpan imageSpan = new CenterVerticalImageSpan(bitmapDrawable);
            spannableString.setSpan(imageSpan, start, vi, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 各种提示问题的字体大小控制
     *
     * @param context mContext
     * @param type    展示数据类型
     */
    public static float getContentTextSize(Context context, int type) {
        // Maps a content type to a dimension: 1 or 8 gives the title size, 6 or 9 gives p9, -1
        // gives the minimum size, and anything else gives the content size. getDimension returns
        // the size in pixels.
        int textSize;
        if (type == 1 || type == 8) {
            textSize = R.dimen.text_title;
        } else if (type == 6 || type == 9) {
            textSize = R.dimen.p9;
        } else if (type == -1) {
            textSize = R.dimen.text_min;
        } else {
            textSize = R.dimen.text_content;
        }
        return context.getResources().getDimension(textSize);
    }


    /**
     * 是否为选择题
     */
    public static boolean isChoice(String viewTag) {
        // Null or unknown tags give false, because TextUtils.equals compares safely against each
        // EnumType value.
        return TextUtils.equals(viewTag, EnumType.choiceOne.getType())
                || TextUtils.equals(viewTag, EnumType.choiceMore.getType())
                || TextUtils.equals(viewTag, EnumType.choiceImgMore.getType())
                || TextUtils.equals(viewTag, EnumType.choiceImgOne.getType());
    }

    /**
     * 是否为单选题
     */
    public static boolean isChoiceOne(String viewTag) {
        return TextUtils.equals(viewTag, EnumType.choiceOne.getType())
                || TextUtils.equals(viewTag, EnumType.choiceImgOne.getType());
    }

    /**
     * 可以动态设置背景
     */
    public static void setBackgroundResourceWithPadding(View view, int resourceId) {
        // Setting a background resource can replace the view's padding with the drawable's own
        // padding. The padding is saved first so it can be restored afterwards.
        int paddingBottom = view.getPaddingBottom();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingLeft = view.getPaddingLeft();

        view.setBackgroundResource(resourceId);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
