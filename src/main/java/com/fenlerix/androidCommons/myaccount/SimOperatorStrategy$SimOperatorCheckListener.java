package com.fenlerix.androidCommons.myaccount;

/**
 * Listens to the sim operator check procedure end.
 */
public interface SimOperatorStrategy$SimOperatorCheckListener {
    /**
     * Carries no result; the outcome of the check is not passed to the listener.
     */
    void onSimOperatorChecked();
}
