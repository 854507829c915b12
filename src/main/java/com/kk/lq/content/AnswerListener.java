/*
 * Callbacks for showing a question and reporting a chosen option index as right or wrong.
 */
package com.kk.lq.content;

public interface AnswerListener {

	void onNextQuestion();

	void onCorrect(int index);

	void onWrong(int index);
}
