/*
 * Records one progress segment: its start and end x positions and whether it was correct.
 */
package com.obvovik.xxyw.bean;

public class ProgressStatusBean {
	/**
	 * Defaults to false, and both x values default to 0, until the setters run.
	 */
	private boolean isCorrect;
	private int progressStartX;
	private int progressEndX;

	public void setCorrect(boolean correct) {
		isCorrect = correct;
	}

	public void setProgressEndX(int progressEndX) {
		this.progressEndX = progressEndX;
	}

	public void setProgressStartX(int progressStartX) {
		this.progressStartX = progressStartX;
	}

	public int getProgressEndX() {
		return progressEndX;
	}

	public int getProgressStartX() {
		return progressStartX;
	}

	public boolean isCorrect() {
		return isCorrect;
	}
}
