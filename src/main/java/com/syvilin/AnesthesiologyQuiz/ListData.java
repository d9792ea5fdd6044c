package com.syvilin.AnesthesiologyQuiz;

/**
 * One row of the review list: the question number, its text, the right answer and the explanation.
 */
public class ListData {
	private int qno;
	private String question;
	private String answer;
	private String exp;

	public ListData(int qno, String question, String answer, String exp) {
		this.qno = qno;
		this.question = question;
		this.answer = answer;
		this.exp = exp;
	}

	public int getQno() {
		return qno;
	}
	public String getQuestion() {
		return question;
	}
	public String getAnswer() {
		return answer;
	}
	public String getExp() {
		return exp;
	}

	/**
	 * Returns only the question, so anything that renders a ListData through toString shows no
	 * number, answer or explanation.
	 */
	@Override
	public String toString() {
		return question;
	}
}
