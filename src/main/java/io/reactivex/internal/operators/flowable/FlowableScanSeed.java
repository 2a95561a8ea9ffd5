/*
 * An operator whose subscribeActual catches any throwable, passes it to Exceptions.a and then
 * signals it to the subscriber through EmptySubscription.error. Its constructor hands null as the
 * upstream.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.EmptySubscription;

import org.reactivestreams.Subscriber;

public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {
    protected FlowableScanSeed() {
        super(null);
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> s) {
        try {
            throw null;
        } catch (Throwable e) {
            Exceptions.a(e);
            EmptySubscription.error(e, s);
            return;
        }
    }
}
