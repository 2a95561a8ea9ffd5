package com.fenlerix.androidCommons.services.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Utility class that execute an action on an RX scheduler and provide a simple API which allow to
 * control the operation.
 * Can execute only one operation. Once it's canceled or terminated with an {@link OperationCallback}
 * or {@link OperationCallbackError}, it cannot be executed anymore.
 */
public final class AsyncSingleOperation<T> {

    /**
     * Implemented by a user to return results asynchronously.
     */
    public interface OperationCallback<T> {
        /**
         * Called by the success callback of this single operation.
         *
         * @param result Results sent by the executor, on success.
         */
        public void onSuccess(T result);
    }

    public interface OperationCallbackError {
        /**
         * Called by the error callback of this single operation.
         *
         * @param err The caught error.
         */
        public void onError(Throwable err);
    }

    /**
     * Implemented by a user callback to execute the actual function.
     *
     * @param <T> Results which will be in asynchronous return.
     */
    public interface OperationExecutor<T> {
        /**
         * Called by the executor  to execute the operation.
         *
         * @return The actual operation results.
         */
        T call() throws Exception;
    }

    /**
     * Set only by cancel(); once it is true, execute() reports an error through the error callback
     * instead of running the executor.
     */
    private boolean canceled;

    /**
     * Subscription of the running operation; null before the first execute() and after cancel().
     */
    private Disposable disposable;

    /**
     * Cancels the current operation.
     */
    public void cancel() {
        // Only a live subscription is disposed, so cancel() before execute() or a second cancel()
        // changes nothing and leaves the operation executable.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
            canceled = true;
        }
    }

    /**
     * Inits the Operation and the associated {@link io.reactivex.schedulers.Schedulers}.
     *
     * @param executor      The actual executor, provided by the caller, which hold the actual operation to execute.
     * @param callback      The callback which receive results in asynchronous behaviour.
     * @param errorCallback The error callback.
     */
    public void execute(OperationExecutor<T> executor, OperationCallback<T> callback, OperationCallbackError errorCallback) {
        // This error is delivered synchronously on the caller's thread, not through the scheduler.
        if (canceled) {
            errorCallback.onError(new IllegalAccessException("Cannot resume a canceled or finished operation"));
            return;
        }

        // Binding the method reference throws NullPointerException right here when executor is
        // null.
        Callable<T> callable = executor::call;
        ObjectHelper.requireNonNull(callable, "callable is null");
        this.disposable = new SingleFromCallable<>(callable)
                .subscribeOn(Schedulers.computation())
                .doFinally(this::cancel)
                .subscribe(callback::onSuccess, errorCallback::onError);
    }
}
