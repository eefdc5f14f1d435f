/*
 * One displayed word with optional pinyin and the TextFormat it is drawn with.
 */
package com.obvovik.xxyw.bean;

import android.text.TextUtils;

import com.obvovik.xxyw.widget.showtextview.TextFormat;

public class ArticleWordBean {
	private String word;
	private String pinyin;
	private TextFormat textFormat;


	/**
	 * Leaves pinyin null, so hasPinyin returns false until setPinyin gives a non-empty value.
	 */
	public ArticleWordBean(String word,TextFormat textFormat) {
		this.word = word;
		this.textFormat = textFormat;
	}

	public ArticleWordBean(String word, String pinyin,TextFormat textFormat) {
		this.word = word;
		this.pinyin = pinyin;
		this.textFormat = textFormat;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public TextFormat getTextFormat() {
		return textFormat;
	}

	public void setTextFormat(TextFormat textFormat) {
		this.textFormat = textFormat;
	}

	/**
	 * True only when pinyin is neither null nor the empty string.
	 */
	public boolean hasPinyin(){
		return !TextUtils.isEmpty(pinyin);
	}
}
