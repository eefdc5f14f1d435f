/*
 * Entry for one new word: the word, its duyin string, and lists of words, sentences and
 * paraphrases.
 */
package com.obvovik.xxyw.bean;

import java.util.ArrayList;
import java.util.List;

public class WordBean {
	private String newWord;
	private String duyin;
	/**
	 * The lists start empty and have no setters, so callers fill them through the references the
	 * getters return.
	 */
	private List<String> words = new ArrayList<>();
	private List<String> sentences = new ArrayList<>();
	private List<String> paraphrases = new ArrayList<>();

	public String getNewWord() {
		return newWord;
	}

	public void setNewWord(String newWord) {
		this.newWord = newWord;
	}

	public String getDuyin() {
		return duyin;
	}

	public void setDuyin(String duyin) {
		this.duyin = duyin;
	}

	public List<String> getWords() {
		return words;
	}

	public List<String> getSentences() {
		return sentences;
	}

	public List<String> getParaphrases() {
		return paraphrases;
	}

	/**
	 * Joins paraphrases with newlines and no trailing one, so ["a","b"] gives "a\nb". An empty
	 * list gives an empty string.
	 */
	public String getParaphrasesString() {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < paraphrases.size(); i++) {
			builder.append(paraphrases.get(i));
			if (i < paraphrases.size() - 1)
				builder.append("\n");
		}
		return builder.toString();
	}

}
