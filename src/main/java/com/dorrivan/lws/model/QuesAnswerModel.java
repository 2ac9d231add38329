/*
 * One help question with its id, question text and answer; AnswerActivity displays getAnswer.
 */
package com.dorrivan.lws.model;

public class QuesAnswerModel {

    public int id;
    public String question;
    public String answer;

    public int getId() {
        return id;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }
}
