/*
 * Declares an empty interface, so implementers take on no methods.
 */
package com.fenlerix.android.controllers.alertdisplay;

public interface AlertCloserService {

}
