/*
 * Holds one quiz question as a plain mutable bean: an integer id, the question text, four option
 * texts, the answer text, an explanation and a favourite flag stored as a String. Each field is
 * read and written only through its own getter and setter.
 */
package com.example.database;

/**
 * One row of the quiz table, as ExternalDbOpenHelper reads it.
 */
public class Question {
	private int ID;
	private String QUESTION;
	private String OPTA;
	private String OPTB;
	private String OPTC;
	private String OPTD;
	/**
	 * The answer is kept as text rather than as a letter. The tests find the right option by
	 * comparing this string with each option text.
	 */
	private String ANSWER;
	private String EXPLANATION;
	/**
	 * The flag is a String, and the tests read "0" for a question that is not a favourite.
	 */
	private String IsFav;

	public int getID() {
		return ID;
	}
	public void setID(int id) {
		ID = id;
	}
	public String getQUESTION() {
		return QUESTION;
	}
	public void setQUESTION(String question) {
		QUESTION = question;
	}
	public String getOPTA() {
		return OPTA;
	}
	public void setOPTA(String opta) {
		OPTA = opta;
	}
	public String getOPTB() {
		return OPTB;
	}
	public void setOPTB(String optb) {
		OPTB = optb;
	}
	public String getOPTC() {
		return OPTC;
	}
	public void setOPTC(String optc) {
		OPTC = optc;
	}
	public String getOPTD() {
		return OPTD;
	}
	public void setOPTD(String optd) {
		OPTD = optd;
	}
	public String getANSWER() {
		return ANSWER;
	}
	public void setANSWER(String answer) {
		ANSWER = answer;
	}
	public String getEXPLANATION() {
		return EXPLANATION;
	}
	public void setEXPLANATION(String explanation) {
		EXPLANATION = explanation;
	}
	public String getIsFav() {
		return IsFav;
	}
	public void setIsFav(String isFav) {
		IsFav = isFav;
	}
}
