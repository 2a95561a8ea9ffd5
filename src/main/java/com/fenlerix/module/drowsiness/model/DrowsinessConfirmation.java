/*
 * Mutable record of a reply to a drowsiness event, pairing the event id with the answer and its
 * type. Values are stored exactly as passed, null included, and any of the three can be replaced
 * later through the setters.
 */
package com.fenlerix.module.drowsiness.model;

public class DrowsinessConfirmation {
    private String mDrowsinessId;
    private DrowsinessAnswer mAnswer;
    private DrowsinessAnswerType mAnswerType;

    public DrowsinessConfirmation(String drowsinessId, DrowsinessAnswer answer, DrowsinessAnswerType answerType) {
        mDrowsinessId = drowsinessId;
        mAnswer = answer;
        mAnswerType = answerType;
    }

    public DrowsinessAnswer getAnswer() {
        return mAnswer;
    }

    public DrowsinessAnswerType getAnswerType() {
        return mAnswerType;
    }

    public String getDrowsinessId() {
        return mDrowsinessId;
    }

    public void setAnswer(DrowsinessAnswer answer) {
        mAnswer = answer;
    }

    public void setAnswerType(DrowsinessAnswerType answerType) {
        mAnswerType = answerType;
    }

    public void setDrowsinessId(String drowsinessId) {
        mDrowsinessId = drowsinessId;
    }
}
