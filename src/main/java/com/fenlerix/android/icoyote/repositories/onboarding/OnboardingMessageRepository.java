/*
 * Declares reads of onboarding state: a non-null container message, a non-null list of template
 * messages and two yes/no checks. It also declares a listener interface for container completed,
 * container reset and template received events.
 */
package com.fenlerix.android.icoyote.repositories.onboarding;

import androidx.annotation.NonNull;

import com.fenlerix.library.onboarding.model.OnboardingContainerMessage;
import com.fenlerix.library.onboarding.model.OnboardingTemplateMessage;

import java.util.List;

public interface OnboardingMessageRepository {
    @NonNull
    OnboardingContainerMessage getContainerMessage();

    @NonNull
    List<OnboardingTemplateMessage> getTemplateMessages();

    boolean hasPendingContainerMessage();
    boolean isContainerCompleted();

    void addListener(OnboardingMessageRepositoryListener listener);
    void removeListener(OnboardingMessageRepositoryListener listener);

    /**
     * Receives container completed or reset events and each template message as it arrives.
     */
    interface OnboardingMessageRepositoryListener {
        void onContainerMessageCompleted(OnboardingContainerMessage onboardingContainerMessage);
        void onContainerMessageReset();
        void onTemplateMessageReceive(OnboardingTemplateMessage onboardingTemplateMessage);
    }
}
