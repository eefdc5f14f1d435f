/*
 * Two text helpers: one splits a string into non-blank fragments, the other truncates text shown
 * in a TextView and appends "...".
 */
package com.pridero.library2019.utils;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtils {

	public static List<String> getCnByString(String pString) {
		// Splits on letter markers such as "a.", on runs of ASCII or full-width commas and
		// semicolons, on digit markers 1-9 such as "2.", and on any bracketed span. For example,
		// "a.苹果;b.香蕉" gives "苹果" and "香蕉".
		String[] spltstr = pString.split("([a-zA-Z]+\\" +
				".)|([；;,，]+)|([1-9]+\\.)|([\\(（].*[\\)）])");
		List<String> list = Arrays.asList(spltstr);
		List<String> tmplist = new ArrayList<String>();
		for (String str : list) {
			if (str != null && str.trim().length() != 0) {
				tmplist.add(str);
			}

		}
		// If every fragment is blank, the whole input becomes the only element, so the list is
		// never empty.
		if (tmplist.size() == 0) {
			tmplist.add(pString);
		}
		return tmplist;
	}


	public static void setLimitCountChar(TextView view, String str, int count) {
		if (str.length() > count) {
			view.setText(str.substring(0, count) + "...");
		} else {
			view.setText(str);
		}
	}
}
