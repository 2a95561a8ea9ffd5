/*
 * Stand-in (Robolectric shadow) for the native methods of
 * com.fenlerix.library.onboarding.OnboardingMessageAPIImpl, the onboarding-message module of the
 * engine library (native, not available here). It is created and started as the module is and keeps
 * its configuration and listeners. Onboarding messages come from the servers, which are not
 * reachable: there is no container message (the library's DummyContainerMessage) and no template
 * message.
 */
package com.fenlerix.library.onboarding;

import com.fenlerix.library.onboarding.listener.OnboardingListenerAPI;
import com.fenlerix.library.onboarding.model.OnboardingContainerMessage;
import com.fenlerix.library.onboarding.model.OnboardingTemplateMessage;
import com.fenlerix.library.onboarding.model.impl.DummyContainerMessage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(OnboardingMessageAPIImpl.class)
public class ShadowOnboardingMessageAPIImpl {

    private OnboardingAPIConfiguration configuration;
    private boolean started;
    private final List<OnboardingListenerAPI> listeners = new CopyOnWriteArrayList<>();

    @Implementation
    protected void create(OnboardingAPIConfiguration configuration) {
        this.configuration = configuration;
    }

    @Implementation
    protected void start() {
        started = true;
    }

    @Implementation
    protected boolean hasPendingContainerMessage() {
        return false;
    }

    @Implementation
    protected boolean isContainerCompleted() {
        return false;
    }

    @Implementation
    protected OnboardingContainerMessage getContainerMessage() {
        return new DummyContainerMessage();
    }

    @Implementation
    protected List<OnboardingTemplateMessage> getTemplateMessages() {
        return new ArrayList<>();
    }

    @Implementation
    protected void addOnboardingListener(OnboardingListenerAPI listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Implementation
    protected void removeOnboardingListener(OnboardingListenerAPI listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public OnboardingAPIConfiguration getConfiguration() {
        return configuration;
    }
}
