/*
 * Keeps an alert kind and the answer a listener gives to it. answer and getAnswer are both
 * synchronized on the instance, so an answer set on one thread is seen by a reader on another.
 */
package com.fenlerix.libraries.alerting.impl;

import com.fenlerix.libraries.alerting.model.ConfirmableAlertEvent;
import com.fenlerix.libraries.alerting.model.ConfirmableAnswerType;

/**
 * An alert to confirm, keeping the answer given to it.
 */
public class ConfirmableAlertEventImpl implements ConfirmableAlertEvent {

    private int m_type;
    private ConfirmableAnswerType m_answer;

    /**
     * The no-arg form leaves the type at 0.
     */
    public ConfirmableAlertEventImpl() {
    }

    public ConfirmableAlertEventImpl(int type) {
        m_type = type;
    }

    @Override
    public int getType() {
        return m_type;
    }

    @Override
    public synchronized void answer(ConfirmableAnswerType answer) {
        m_answer = answer;
    }

    /**
     * Null until the driver answers.
     */
    public synchronized ConfirmableAnswerType getAnswer() {
        return m_answer;
    }
}
