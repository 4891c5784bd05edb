/*
 * Holds one player's record: an id, a name, a score, a time and a level, all as text, plus a
 * levels string and a list of names. Every field has a getter and a setter, and the constructors
 * either leave the object empty or fill the four record fields.
 */
package com.cybebex.quizroid.utils;

import java.util.List;

public class Person {

	int id;
	String pname, pscore, ptime, plevel, mylevels;

	List<String> names;

	public String getMylevels() {
		return mylevels;
	}

	public void setMylevels(String mylevels) {
		this.mylevels = mylevels;
	}

	public List<String> getNames() {
		return names;
	}

	public void setNames(List<String> names) {
		this.names = names;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public String getPscore() {
		return pscore;
	}

	/**
	 * Sets only the name, score, time and level, so id stays 0 and mylevels and names stay null
	 * until their setters are called.
	 */
	public Person(String pname, String pscore, String ptime, String plevel) {
		super();

		this.pname = pname;
		this.pscore = pscore;
		this.ptime = ptime;
		this.plevel = plevel;
	}

	public void setPscore(String pscore) {
		this.pscore = pscore;
	}

	public String getPtime() {
		return ptime;
	}

	public void setPtime(String ptime) {
		this.ptime = ptime;
	}

	public String getPlevel() {
		return plevel;
	}

	public void setPlevel(String plevel) {
		this.plevel = plevel;
	}

	public Person() {
	}
}
