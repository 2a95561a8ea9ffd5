/*
 * Exposes onboarding container and template messages from a service's onboarding API and passes
 * the API's change events on to repository listeners. Lifecycle callbacks set the API reference:
 * creation sets it and replays the current state to listeners, start registers this object with
 * the API, and stop unregisters it. Until the API is set, reads return a DummyContainerMessage, an
 * empty list or false.
 */
package com.fenlerix.android.icoyote.repositories.onboarding;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.core.ValriLinAccessor;
import com.fenlerix.android.app.core.ValriLinLifeCycleListener;
import com.fenlerix.library.CoyoteNativeLibException;
import com.fenlerix.library.onboarding.OnboardingMessageAPI;
import com.fenlerix.library.onboarding.listener.OnboardingListenerAPI;
import com.fenlerix.library.onboarding.model.OnboardingContainerMessage;
import com.fenlerix.library.onboarding.model.OnboardingTemplateMessage;
import com.fenlerix.library.onboarding.model.impl.DummyContainerMessage;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoyoteLibraryOnboardingMessageRepository implements OnboardingMessageRepository, OnboardingListenerAPI {

    private final List<OnboardingMessageRepositoryListener> listeners = new UniqueSafelyIterableArrayList<>();
    private static final Logger LOG = LoggerFactory.getLogger(CoyoteLibraryOnboardingMessageRepository.class.getSimpleName());
    private OnboardingMessageAPI onboardingApi;
    private final ValriLinLifeCycleListenerImpl lifeCycleListener = new ValriLinLifeCycleListenerImpl();

    public CoyoteLibraryOnboardingMessageRepository(ValriLinAccessor valriLinAccessor) {
        valriLinAccessor.addListener(this.lifeCycleListener);
    }

    @Override
    @NonNull
    public OnboardingContainerMessage getContainerMessage() {
        // A new DummyContainerMessage stands for no container both when the API is absent and when
        // it fails, and onServiceCreated relies on that type to pick which event to send.
        if(!hasOnboardingApi()) return new DummyContainerMessage();
        try {
            return onboardingApi.getContainerMessage();
        } catch (CoyoteNativeLibException e) {
            LOG.error("failed to get container messages");
        }
        return new DummyContainerMessage();
    }

    @NonNull
    @Override
    public List<OnboardingTemplateMessage> getTemplateMessages() {
        // Unlike the other reads, a failure here is rethrown as IllegalStateException with the
        // library exception as its cause; only a missing API gives the empty list.
        if(!hasOnboardingApi()) return new ArrayList<>();

        try {
            return onboardingApi.getTemplateMessages();
        } catch (CoyoteNativeLibException e) {
            throw new IllegalStateException("[getTemplateMessage] Failed to get template messages", e);
        }
    }

    @Override
    public boolean hasPendingContainerMessage() {
        // This and isContainerCompleted return false both for a missing API and for a failed call,
        // so false alone does not mean the API answered no.
        if(!hasOnboardingApi()) return false;
        try {
            return onboardingApi.hasPendingContainerMessage();
        } catch (CoyoteNativeLibException e) {
            LOG.error("failed to get container messages");
        }
        return false;
    }

    @Override
    public boolean isContainerCompleted() {
        if(!hasOnboardingApi()) return false;
        try {
            return onboardingApi.isContainerCompleted();
        } catch (CoyoteNativeLibException e) {
            LOG.error("failed to get container messages");
        }
        return false;
    }

    @Override
    public void onContainerMessageCompleted(OnboardingContainerMessage onboardingContainerMessage) {
        LOG.debug("onContainerMessageCompleted");
        notifyContainerMessageCompleted(onboardingContainerMessage);
    }

    @Override
    public void onContainerMessageReset() {
        // The log text calls getContainerMessage, so each reset event also queries the API.
        LOG.debug("onContainerMessageReset "+(getContainerMessage() instanceof DummyContainerMessage));
        notifyContainerMessageReset();
    }

    @Override
    public void onTemplateMessageReceive(OnboardingTemplateMessage onboardingTemplateMessage) {
        // Needs a non-null message whose getModels() is non-null, since the log line reads its
        // size.
        LOG.debug("onTemplateMessageReceive msg.rule:"+onboardingTemplateMessage.getModels().size());
        notifyTemplateMessageReceive(onboardingTemplateMessage);
    }

    @Override
    public void addListener(OnboardingMessageRepositoryListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(OnboardingMessageRepositoryListener listener) {
        listeners.remove(listener);
    }

    private boolean hasOnboardingApi() {
        return onboardingApi != null;
    }

    @VisibleForTesting
    class ValriLinLifeCycleListenerImpl implements ValriLinLifeCycleListener {

        @Override
        public void onServiceCreated(ValriLin service) {
            // The API must be set first: getContainerMessage and getTemplateMessages below return
            // placeholder values while it is null.
            onboardingApi = service.getOnboardingMessageApi();
            OnboardingContainerMessage containerMessage = getContainerMessage();

            // Replays the current state: a real container yields a completed event and the dummy a
            // reset event, then each template message goes out in turn. An exception from
            // getTemplateMessages ends this callback after the container event was already sent.
            if (!(containerMessage instanceof DummyContainerMessage)) {
                notifyContainerMessageCompleted(containerMessage);
            }
            else {
                notifyContainerMessageReset();
            }

            for (OnboardingTemplateMessage message: getTemplateMessages()) {
                notifyTemplateMessageReceive(message);
            }
        }

        @Override
        public void onServiceStarted(ValriLin service) {
            // Keeps an API already set by onServiceCreated and fetches one here only if that
            // callback has not run.
            if(onboardingApi == null) {
                onboardingApi = service.getOnboardingMessageApi();
            }
            try {
                // Registers this repository, so the API's onboarding callbacks above reach
                // listeners only after start.
                onboardingApi.addOnboardingListener(CoyoteLibraryOnboardingMessageRepository.this);
            } catch (CoyoteNativeLibException e) {
                LOG.error("failed to add a listener");
            }
        }

        @Override
        public void onServiceStopped(ValriLin service) {
            try {
                // Needs onboardingApi set by an earlier create or start callback.
                onboardingApi.removeOnboardingListener(CoyoteLibraryOnboardingMessageRepository.this);
            } catch (CoyoteNativeLibException e) {
                LOG.error("failed to add a listener");
            }
        }

        @Override
        public void onServiceDestroyed() {
        }
    }

    private void notifyContainerMessageCompleted(OnboardingContainerMessage onboardingContainerMessage) {
        for (OnboardingMessageRepositoryListener listener: listeners) {
            listener.onContainerMessageCompleted(onboardingContainerMessage);
        }
    }

    private void notifyContainerMessageReset() {
        for (OnboardingMessageRepositoryListener listener: listeners) {
            listener.onContainerMessageReset();
        }
    }

    private void notifyTemplateMessageReceive(OnboardingTemplateMessage onboardingTemplateMessage) {
        for (OnboardingMessageRepositoryListener listener: listeners) {
            listener.onTemplateMessageReceive(onboardingTemplateMessage);
        }
    }
}
