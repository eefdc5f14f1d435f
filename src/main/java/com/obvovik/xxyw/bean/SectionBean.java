/*
 * One section of an article body: the raw section text, its words as ArticleWordBean entries, and
 * the TextFormat for drawing them.
 */
package com.obvovik.xxyw.bean;

import com.obvovik.xxyw.widget.showtextview.TextFormat;

import java.util.List;

public class SectionBean {
	private String section;
	/**
	 * Null until set. The setter stores the given list, not a copy, so later changes to it show
	 * through.
	 */
	private List<ArticleWordBean>  section_wordList;
	private TextFormat textFormat;

	public void setSection_wordList(List<ArticleWordBean> section_wordList) {
		this.section_wordList = section_wordList;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public void setTextFormat(TextFormat textFormat) {
		this.textFormat = textFormat;
	}

	public TextFormat getTextFormat() {
		return textFormat;
	}

	public List<ArticleWordBean> getSection_wordList() {
		return section_wordList;
	}

	public String getSection() {
		return section;
	}
}
