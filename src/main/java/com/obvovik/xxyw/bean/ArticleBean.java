/*
 * Holds one article: title, author, body text, the body split into SectionBean entries, word lists
 * for title and author, a TextFormat and a pinyin flag. The three text setters pass input through
 * removeBracket, so stored strings lose bracketed and parenthesised spans. The list setters store
 * the references they are given.
 */
package com.obvovik.xxyw.bean;

import com.obvovik.xxyw.widget.showtextview.TextFormat;

import java.util.ArrayList;
import java.util.List;

public class ArticleBean {
	private String title = "";
	private String author = "";
	private String textContent = "";
	/**
	 * Starts as an empty list, so the getter returns non-null unless a caller sets null.
	 */
	private List<SectionBean> textContentBeans = new ArrayList<>();
	private TextFormat textFormat;
	/**
	 * Null until set; the title string and this list are set separately, so nothing keeps them in
	 * step.
	 */
	private List<ArticleWordBean> titleList;
	private List<ArticleWordBean> authorList;
	private boolean usePinyin;

	/**
	 * 去除括号及括号内的内容
	 */
	private String removeBracket(String text) {
		// ASCII parentheses become full-width ones, so the second loop strips both kinds.
		if (text != null && text.length() > 0) {
			//替换成中文括号
			text = text.replaceAll("\\(", "\uFF08");
			text = text.replaceAll("\\)", "\uFF09");
		}
		StringBuilder builder = new StringBuilder();
		// Keeps the text before each '[' and drops everything through the next ']'. For example,
		// "a[x]b[y]c" becomes "abc". A lone '[' or ']' stops the loop and stays in the text.
		while (text.contains("[") && text.contains("]")) {
			builder.append(text.substring(0, text.indexOf("[")));
			text = text.substring(text.indexOf("]") + 1);
		}
		text = builder.toString() + text;

		builder = new StringBuilder();
		// Same pass for full-width parentheses: "x(note)y" has already become "x（note）y" and now
		// becomes "xy".
		while (text.contains("\uFF08") && text.contains("\uFF09")) {
			//\uFF08表示中文括号
			builder.append(text.substring(0, text.indexOf("\uFF08")));
			text = text.substring(text.indexOf("\uFF09") + 1);
		}
		text = builder.toString() + text;
		return text;
	}

	/**
	 * 标题
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = removeBracket(title);
	}


	public void setTextFormat(TextFormat textFormat) {
		this.textFormat = textFormat;
	}

	/**
	 * 正文
	 */
	public String getTextContent() {
		return textContent;
	}

	public void setTextContent(String textContent) {
		this.textContent = removeBracket(textContent);
	}

	public void setTitleList(List<ArticleWordBean> titleList) {
		this.titleList = titleList;
	}

	public TextFormat getTextFormat() {
		return textFormat;
	}

	public List<ArticleWordBean> getTitleList() {
		return titleList;
	}

	public String getAuthor() {
		return author;
	}

	public List<ArticleWordBean> getAuthorList() {
		return authorList;
	}

	public void setAuthorList(List<ArticleWordBean> authorList) {
		this.authorList = authorList;
	}

	public void setTextContentBeans(List<SectionBean> textContentBeans) {
		this.textContentBeans = textContentBeans;
	}

	public void setAuthor(String author) {
		this.author = removeBracket(author);
	}

	public void setUsePinyin(boolean usePinyin) {
		this.usePinyin = usePinyin;
	}

	public boolean isUsePinyin() {
		return usePinyin;
	}

	public List<SectionBean> getTextContentBeans() {
		return textContentBeans;
	}
}
