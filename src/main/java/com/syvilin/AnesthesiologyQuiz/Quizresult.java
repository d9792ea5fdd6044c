/*
 * Holds the outcome of one quiz question: its number, the quiz it belongs to, which option was
 * right, which option was picked when wrong, a wrong-answer string and flags for correct or wrong.
 * Being Serializable lets lists of these travel between screens as Intent extras. There the result
 * screens read the option fields as 0 for A through 3 for D.
 */
package com.syvilin.AnesthesiologyQuiz;

import java.io.Serializable;

public class Quizresult implements Serializable {
	private static final long serialVersionUID = 1L;
	private int qno;
	private int quizid;
	private int correctoption;
	private int wrongOption;
	/**
	 * The scoreboard counts a question only when this is true, and the review rows mark the picked
	 * option only when it is false.
	 */
	private boolean isCorrectAnswer;
	private boolean isWrongAnswer;
	private String wronganswer;
	public boolean isWrongAnswer() {
		return isWrongAnswer;
	}
	public void setWrongAnswer(boolean isWrongAnswer) {
		this.isWrongAnswer = isWrongAnswer;
	}
	public void setWronganswer(String s){
		this.wronganswer = s;
	}
	public String getWronganswer(){
		return wronganswer;
	}	
	public int getQuizid() {
		return quizid;
	}
	public void setQuizid(int quizid) {
		this.quizid = quizid;
	}
	public boolean getIsCorrectAnswer() {
		return isCorrectAnswer;
	}
	public void setIsCorrectAnswer(boolean isCorrect) {
		this.isCorrectAnswer = isCorrect;
	}
	public int getQno() {
		return qno;
	}
	public void setQno(int qno) {
		this.qno = qno;
	}
	public int getCorrectoption() {
		return correctoption;
	}
	public void setCorrectoption(int correctoption) {
		this.correctoption = correctoption;
	}
	public int getWrongOption() {
		return wrongOption;
	}
	public void setWrongOption(int wrongOption) {
		this.wrongOption = wrongOption;
	}
}
