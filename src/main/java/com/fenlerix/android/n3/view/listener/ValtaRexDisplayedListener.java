/*
 * Empty marker interface with no methods for implementers to provide.
 */
package com.fenlerix.android.n3.view.listener;

public interface ValtaRexDisplayedListener {
}
