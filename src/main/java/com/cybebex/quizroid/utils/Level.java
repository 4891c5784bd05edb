/*
 * The fields are package-private, so classes in utils can set them without the setters.
 */
package com.cybebex.quizroid.utils;

/**
 * Holds one row of ScoreDB's level table: a passed level's label and its row id.
 */
public class Level {

	int id;
	String value;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
