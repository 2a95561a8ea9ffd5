/*
 * Tracks confirmation prompts raised by the confirmation handler until they are answered,
 * cancelled, interrupted or time out. onConfirmationRequest stores a wrapper and a timeout task
 * under the handler's answer listener and tells registered listeners; each later path removes both
 * entries, and only a call that actually removed a pending wrapper answers it and notifies
 * listeners, so a repeated answer or cancel does nothing.
 */
package com.fenlerix.android.service.alerting;

import alert2.AlertTypeProvider;
import alerting.profile3.AlertingProfileProvider;
import app.concurrent.scheduling.Cancellable;
import app.concurrent.scheduling.TaskScheduler;
import app.measure.Duration2;

import com.fenlerix.android.app.confirmation.ConfirmationHandler;
import com.fenlerix.android.app.confirmation.DefaultConfirmationHandler;
import com.fenlerix.android.model.ConfirmationAnswerListener;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;
import com.fenlerix.coyote.services.moto.MotoService;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;
import log.LogDelegate;

import java.util.HashMap;

public final class DefaultAlertConfirmationService implements AlertingConfirmationService, ConfirmationHandler.RequestListener {

    static final Duration2 TIMEOUT = Duration2.ofSeconds(20L);

    private final MotoService motoService;
    private final TaskScheduler scheduler;
    /**
     * Requests awaiting an answer, keyed by the handler's answer listener; the other methods
     * remove by wrapper.getAlertEvent(), which must equal that key.
     */
    private final HashMap<ConfirmationAnswerListener, AlertConfirmationRequestModelWrapper> pendingWrappers = new HashMap<>();
    /**
     * Timeout task per pending request, keyed like pendingWrappers.
     */
    private final HashMap<ConfirmationAnswerListener, Cancellable> timeoutTasks = new HashMap<>();
    private final UniqueSafelyIterableArrayList<AlertConfirmationListener2> listeners = new UniqueSafelyIterableArrayList<>();
    private final AlertingProfileProvider alertConfig;

    /**
     * The handler must be a DefaultConfirmationHandler, because it is cast to register this
     * service as its request listener.
     */
    public DefaultAlertConfirmationService(
            final MotoService motoService,
            final ConfirmationHandler confirmationHandler,
            final TaskScheduler scheduler,
            final AlertingProfileProvider alertConfig
    ) {
        this.motoService = motoService;
        this.scheduler = scheduler;
        this.alertConfig = alertConfig;
        ((DefaultConfirmationHandler) confirmationHandler).addListener(this);
    }

    @Override
    public final void onConfirmationRequest(final ConfirmationAnswerListener answerListener) {
        final AlertConfirmationRequestModelWrapper wrapper = new AlertConfirmationRequestModelWrapper(answerListener);
        // A disabled alerting profile for the alert type drops the request: it is only logged,
        // never stored, answered or shown to listeners.
        if (!alertConfig.getProfile(wrapper.getAlertType().getCode()).isEnabled()) {
            LogDelegate.INSTANCE.debug("Confirmation will not be displayed for AlertTypeId: " + answerListener.getId());
        } else if (motoService.isMotoModeActive()) {
            // In moto mode the wrapper answers itself automatically and nothing is stored or
            // shown.
            wrapper.answerAuto();
        } else {
            // The task is scheduled as repeating, but handleObsoleteDisplay cancels it on its
            // first run, so it fires at most once per request.
            final Cancellable timeoutTask = scheduler.scheduleRepeating(() -> handleObsoleteDisplay(this, wrapper), TIMEOUT);
            pendingWrappers.put(answerListener, wrapper);
            timeoutTasks.put(answerListener, timeoutTask);

            for (final AlertConfirmationListener2 listener : listeners) {
                listener.onConfirmationRequested(wrapper);
            }
        }
    }

    /**
     * Timeout path: removes the pending entry and its task, then answers with an interrupt-retry
     * and reports OBSOLETE_DISPLAY; an already resolved request sends nothing.
     */
    public static void handleObsoleteDisplay(final DefaultAlertConfirmationService confirmationService,
                                             final AlertConfirmationRequestModelWrapper wrapper) {
        final AlertTypeProvider remove = confirmationService.pendingWrappers.remove(wrapper.getAlertEvent());
        confirmationService.cancelTimeout(wrapper.getAlertEvent());
        if (remove != null) {
            wrapper.answerInterruptRetry();
            confirmationService.notifyListenersCancelled(wrapper, AlertConfirmationCancelReason.OBSOLETE_DISPLAY);
        }
    }

    @Override
    public final void onConfirmationInterrupted(final ConfirmationAnswerListener answerListener) {
        // Handler-side interruption; like the timeout path it reports OBSOLETE_DISPLAY, but the
        // wrapper answers with a plain interrupt instead of interrupt-retry.
        final AlertConfirmationRequestModelWrapper remove = pendingWrappers.remove(answerListener);
        cancelTimeout(answerListener);
        if (remove != null) {
            remove.answerInterrupt();
            notifyListenersCancelled(remove, AlertConfirmationCancelReason.OBSOLETE_DISPLAY);
        }
    }

    private void cancelTimeout(final Object key) {
        final Cancellable timeoutTask = timeoutTasks.remove(key);
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }
    }

    private void notifyListenersCancelled(final AlertTypeProvider wrapper, final AlertConfirmationCancelReason reason) {
        for (final AlertConfirmationListener2 listener : listeners) {
            listener.onConfirmationCancelled(wrapper, reason);
        }
    }

    @Override
    public final void cancelConfirmation(final AlertTypeProvider alertTypeProvider) {
        // alertTypeProvider must be an AlertConfirmationRequestModelWrapper, or the cast throws;
        // this path answers as a timeout and reports ANSWER_TIMEOUT.
        final AlertConfirmationRequestModelWrapper wrapper = (AlertConfirmationRequestModelWrapper) alertTypeProvider;
        final AlertTypeProvider removed = pendingWrappers.remove(wrapper.getAlertEvent());
        cancelTimeout(wrapper.getAlertEvent());
        if (removed != null) {
            wrapper.answerTimeout();
            notifyListenersCancelled(removed, AlertConfirmationCancelReason.ANSWER_TIMEOUT);
        }
    }

    @Override
    public final void answerConfirmation(final AlertTypeProvider alertTypeProvider,
                                         final AlertConfirmationAnswer confirmationAnswer,
                                         final AlertConfirmationType confirmationType
    ) {
        final AlertConfirmationRequestModelWrapper wrapper = (AlertConfirmationRequestModelWrapper) alertTypeProvider;
        final AlertTypeProvider removed = pendingWrappers.remove(wrapper.getAlertEvent());
        cancelTimeout(wrapper.getAlertEvent());
        // Only the first answer for a request gets here; the user's answer and type go to the
        // wrapper and then to every listener.
        if (removed != null) {
            wrapper.sendAnswer(confirmationAnswer, confirmationType);
            for (final AlertConfirmationListener2 listener : listeners) {
                listener.onConfirmationAnswered(removed, confirmationAnswer, confirmationType);
            }
        }
    }

    @Override
    public final void removeListener(final AlertConfirmationListener2 listener) {
        listeners.remove(listener);
    }

    @Override
    public final void addListener(final AlertConfirmationListener2 listener) {
        listeners.add(listener);
    }

    @Override
    public final void requestConfirmation(final AlertTypeProvider alertTypeProvider) {
        // Cancels only the timeout task and leaves the wrapper pending, so the request no longer
        // expires on its own and stays until answered, cancelled or interrupted.
        final AlertConfirmationRequestModelWrapper wrapper = (AlertConfirmationRequestModelWrapper) alertTypeProvider;
        final Cancellable timeoutTask = timeoutTasks.remove(wrapper.getAlertEvent());
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }
    }

}
