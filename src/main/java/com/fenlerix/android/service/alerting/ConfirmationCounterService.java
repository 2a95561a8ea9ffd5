/*
 * Wraps another AlertingConfirmationService and forwards every call to it unchanged, adding one
 * step in answerConfirmation: for CONFIRMED or OBSOLETE answers it bumps a counter kept in user
 * settings before forwarding. Listener registration, requests and cancellations go straight to the
 * delegate, so all confirmation state lives there.
 */
package com.fenlerix.android.service.alerting;

import alert2.AlertTypeProvider;
import com.fenlerix.android.settings.repository.UserSettingsRepository;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;

/**
 * Decorator for AlertingConfirmationService that counts the confirmed or obsolete answers of the user.
 * Every such answer increases the user's alerting confirmations setting by 1.
 */
public final class ConfirmationCounterService implements AlertingConfirmationService {
    private final AlertingConfirmationService delegate;
    private final UserSettingsRepository settingsRepository;

    public ConfirmationCounterService(
            final AlertingConfirmationService delegate,
            final UserSettingsRepository settingsRepository) {
        this.delegate = delegate;
        this.settingsRepository = settingsRepository;
    }

    @Override
    public final void answerConfirmation(final AlertTypeProvider alertTypeProvider, final AlertConfirmationAnswer confirmationAnswer, final AlertConfirmationType confirmationType) {
        if (confirmationAnswer == AlertConfirmationAnswer.CONFIRMED || confirmationAnswer == AlertConfirmationAnswer.OBSOLETE) {
            // The counter is read through coerce(0) and written back plus one, for example 4
            // becomes 5; it is updated before the delegate runs, so the answer is counted even if
            // the delegate then throws.
            final int oldValue = settingsRepository.getSettings().getConfirmationCounter().coerce(0);
            settingsRepository.getSettings().getConfirmationCounter().set(oldValue + 1);
        }
        // Answers of any other value still reach the delegate; only the counter step is skipped
        // for them.
        delegate.answerConfirmation(alertTypeProvider, confirmationAnswer, confirmationType);
    }

    @Override
    public final void removeListener(final AlertConfirmationListener2 listener) {
        delegate.removeListener(listener);
    }

    @Override
    public final void requestConfirmation(final AlertTypeProvider alertTypeProvider) {
        delegate.requestConfirmation(alertTypeProvider);
    }

    @Override
    public final void cancelConfirmation(final AlertTypeProvider alertTypeProvider) {
        delegate.cancelConfirmation(alertTypeProvider);
    }

    @Override
    public final void addListener(final AlertConfirmationListener2 listener) {
        delegate.addListener(listener);
    }
}
