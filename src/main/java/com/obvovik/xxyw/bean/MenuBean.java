/*
 * Read-only menu entry; title and the free flag are set only in the constructor.
 */
package com.obvovik.xxyw.bean;

public class MenuBean {
	private String title;
	private boolean isFree;

	public MenuBean(String title, boolean isFree) {
		this.title = title;
		this.isFree = isFree;
	}

	public String getTitle() {
		return title;
	}

	public boolean isFree() {
		return isFree;
	}
}
