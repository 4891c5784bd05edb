/*
 * Built by DatabaseHandler.getChildlist from one row; the fields get values only in the
 * constructor, though they are neither final nor private. QuizTest.rightOption finds the right box
 * by looking for getAnswer's text among the four option texts.
 */
package com.cybebex.quizroid.utils;

/**
 * Holds one question of the question bank. answer is the text of the right option, so it equals
 * one of opa to opd.
 */
public class Model {

	String question, opa, opb, opc, opd, answer;

	public Model(String question, String opa, String opb, String opc, String opd, String answer) {
		this.question = question;
		this.opa = opa;
		this.opb = opb;
		this.opc = opc;
		this.opd = opd;
		this.answer = answer;
	}

	public String getQuestion() {
		return question;
	}

	public String getOpa() {
		return opa;
	}

	public String getOpb() {
		return opb;
	}

	public String getOpc() {
		return opc;
	}

	public String getOpd() {
		return opd;
	}

	public String getAnswer() {
		return answer;
	}
}
