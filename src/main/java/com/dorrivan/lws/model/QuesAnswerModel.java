package com.dorrivan.lws.model;

public class QuesAnswerModel {

    public int id;
    public String question;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
