/*
 * Declares an onboarding message service with create, which takes a configuration, and start.
 * Alongside these are queries for a pending container message, its completion, and its template
 * messages, plus listener registration. Every method except none is declared to throw
 * CoyoteNativeLibException.
 */
package com.fenlerix.library.onboarding;

import com.fenlerix.library.CoyoteNativeLibException;
import com.fenlerix.library.onboarding.listener.OnboardingListenerAPI;
import com.fenlerix.library.onboarding.model.OnboardingContainerMessage;
import com.fenlerix.library.onboarding.model.OnboardingTemplateMessage;

import java.util.List;

/**
 * Onboarding message API.
 */
public interface OnboardingMessageAPI {
    /**
     * Receives the configuration object that carries the default template path.
     */
    public void create(OnboardingAPIConfiguration configuration) throws CoyoteNativeLibException;

    public void start() throws CoyoteNativeLibException;

    /**
     * Pending and completed are separate checks, so a caller can tell a waiting container message
     * apart from one that has been finished.
     */
    public boolean hasPendingContainerMessage() throws CoyoteNativeLibException;

    public boolean isContainerCompleted() throws CoyoteNativeLibException;

    public OnboardingContainerMessage getContainerMessage() throws CoyoteNativeLibException;

    public List<OnboardingTemplateMessage> getTemplateMessages() throws CoyoteNativeLibException;
    /**
     * add an onboardingListener
     * @param newListener listener to add
     */
    public void addOnboardingListener(OnboardingListenerAPI newListener) throws CoyoteNativeLibException;
    /**
     * remove an onboardingListener
     * @param listener listener to remove
     */
    public void removeOnboardingListener(OnboardingListenerAPI listener) throws CoyoteNativeLibException;
}
