package com.fenlerix.android.mobile.app.tracking;

/**
 * Empty interface with no members, so implementers gain no methods from it.
 */
public interface IntercomConfiguration {
}
