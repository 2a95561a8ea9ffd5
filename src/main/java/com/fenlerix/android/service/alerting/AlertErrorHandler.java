/*
 * One class serves two singleton roles: ERROR_CONSUMER logs a stream error's message at debug
 * level, and HIGH_VIGILANCE_FILTER keeps only areas whose vigilance state is HIGH.
 */
package com.fenlerix.android.service.alerting;

import alertmodel.VigilanceArea;
import com.fenlerix.coyote.model.alerting.VigilanceState;
import log.LogDelegate;

public final class AlertErrorHandler implements io.reactivex.functions.Consumer<Object>, java8.util.function.Predicate<Object> {
    public static final AlertErrorHandler ERROR_CONSUMER = new AlertErrorHandler();
    public static final AlertErrorHandler HIGH_VIGILANCE_FILTER = new AlertErrorHandler();

    @Override
    public boolean test(Object alert) {
        // The argument must be a VigilanceArea, or the cast throws.
        return ((VigilanceArea) alert).getVigilanceAreaState() == VigilanceState.HIGH;
    }

    @Override
    public void accept(Object err) {
        LogDelegate.INSTANCE.debug(((Throwable) err).getMessage());
    }
}
