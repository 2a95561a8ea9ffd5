package com.fenlerix.android.assets.broadcast;

/**
 * Listener to Security message state
 */
public interface SecurityMessageStateBroadcastReceiver$ISecurityMessageStateListener {
}
