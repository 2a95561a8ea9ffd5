/*
 * Runs a request as an RxJava chain. Subclasses supply a stream of payloads, turn each payload
 * into a Single request, and receive the result or error on the Android main thread. execute
 * starts the chain and stores its Disposable, which cancel later disposes.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.requests;

import com.fenlerix.library.common.model.webservice.PayloadHash;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

/**
 * Basique wrapper for observing requests via Rx.
 *
 * @param <R> request result object.
 */

public abstract class AbstractWebserviceRequest<R> implements BasicRequest {

    private Disposable disposable;

    @Override
    public void cancel() {
        // The guard makes cancel a no-op before execute or after an earlier cancel.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void execute() {
        // switchMapSingle drops a pending request when a newer payload arrives. retry resubscribes
        // the whole chain: the predicate sees 1, then 2, then 3, so a third timeout reaches
        // onError after three attempts in all.
        disposable = createObservable()
                .subscribeOn(Schedulers.io())
                .switchMapSingle(this::sendRequest)
                // retry only on socket timeouts, while fewer than 3 attempts were made
                .retry((integer, t) -> integer < 3 && t instanceof SocketTimeoutException)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResponse, this::onError);
    }

    protected abstract Observable<PayloadHash> createObservable();

    /**
     * Called once per emitted payload. If another payload comes first, the Single still pending is
     * disposed.
     */
    protected abstract Single<R> sendRequest(PayloadHash data);

    protected abstract void onResponse(R response);

    protected abstract void onError(Throwable error);

    public interface WebserviceResponseCallback<R> {

    }

}
