package com.fenlerix.android.app;

/**
 * Marker type with no members; it declares no operations of its own.
 */
public interface CoyoteLocalBroadcastManager{
}
