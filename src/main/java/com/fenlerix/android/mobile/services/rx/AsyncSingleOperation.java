package com.fenlerix.android.mobile.services.rx;

/**
 * Groups the interfaces used to describe asynchronous single operations.
 */
public final class AsyncSingleOperation<T> {

    public interface OperationExecutor<T> {
    }

    /**
     * Declares no methods; it serves only as a type marker parameterised by T.
     */
    public interface OperationCallback<T> {

    }

    /**
     * A callback that is called in case of operation error.
     */
    public interface OperationCallbackError {

    }
}
