package com.fenlerix.android.webservice;

/**
 * Told of the steps of the account web-service calls: the sign-in preparation and start, and the
 * progress of an operator (partner) request.
 */
public interface InitializationCallback {
    void prepareSignin();

    void prepareB2bSignin();

    void startB2bSignin();

    void onOperatorStarted();

    void onOperatorReady();

    void onOperatorMessage();

    void onOperatorFinished();

    void onOperatorCancelled();

    void onOperatorFailed();
}
