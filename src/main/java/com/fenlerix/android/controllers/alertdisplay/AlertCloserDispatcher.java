/*
 * Declares an empty interface that contains an empty nested listener interface.
 */
package com.fenlerix.android.controllers.alertdisplay;

public interface AlertCloserDispatcher {

    public interface AlertCloserListener {

    }

}
