/*
 * Empty interface declaring no methods, so implementers have nothing to provide.
 */
package com.fenlerix.inappbilling.interfaces;

public interface OnConsumeMultiFinishedListener {
}
