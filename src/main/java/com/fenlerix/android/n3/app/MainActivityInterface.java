/*
 * Callback contract with one method for notifying the main activity.
 */
package com.fenlerix.android.n3.app;

public interface MainActivityInterface {

    void notifyMainActivity();

}
