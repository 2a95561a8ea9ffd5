/*
 * Wraps a vocal profile that may be null, and never hands a null question to Prompt callers.
 */
package com.fenlerix.android.model;

import com.fenlerix.libraries.alertingprofile.ConfirmationVocalProfile;

import app.prompts.Prompt;

/**
 * Adapt audio profile {@link ConfirmationVocalProfile} to the {@link Prompt} interface.
 */
public final class ConfirmationQuestionAdapter implements Prompt {

    private final ConfirmationVocalProfile vocalProfile;

    public ConfirmationQuestionAdapter(ConfirmationVocalProfile vocalProfile) {
        this.vocalProfile = vocalProfile;
    }

    @Override
    public String getQuestion() {
        // A null profile and a null question both fall through to the empty string.
        if(vocalProfile != null) {
            String question = vocalProfile.getQuestion();
            if (question != null) {
                return question;
            }
        }

        return "";
    }

}
