/*
 * Receives security message state broadcasts as ThemeStateIntent instances and, only while a
 * listener is held, reads the download id, theme key, state and extras from them. The listener
 * sits behind a weak reference, and the protected constructor hands a null thread callback to the
 * base receiver.
 */
package com.fenlerix.android.assets.broadcast;

import android.content.Context;
import android.content.Intent;

import com.fenlerix.android.assets.downloader.BaseDownloader$DownloadState;
import com.fenlerix.android.assets.intent.ThemeStateIntent;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;

import java.lang.ref.WeakReference;

public class SecurityMessageStateBroadcastReceiver extends CustomBroadcastReceiver {
    /**
     * Starts as a weak reference wrapping null rather than a null field, so listener.get() needs
     * no null check on the field itself.
     */
    private WeakReference<SecurityMessageStateBroadcastReceiver.ISecurityMessageStateListener> listener =
            new WeakReference<SecurityMessageStateBroadcastReceiver.ISecurityMessageStateListener>(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        SecurityMessageStateBroadcastReceiver.ISecurityMessageStateListener securityMessageStateListener = listener.get();

        if (securityMessageStateListener != null) {
            // A ClassCastException is thrown if the delivered intent is not a ThemeStateIntent.
            final ThemeStateIntent securityMessageStateIntent = (ThemeStateIntent) intent;
            long id = securityMessageStateIntent.getId();
            String themeKey = securityMessageStateIntent.getStringExtra("themeKey");
            BaseDownloader$DownloadState state = securityMessageStateIntent.getState();
            String stateExtra = securityMessageStateIntent.getStringExtra("state.extra");
            boolean embedded = securityMessageStateIntent.getBooleanExtra("embedded", false);
        }
    }

    /**
     * Protected, so only subclasses and classes in this package can create one.
     */
    protected SecurityMessageStateBroadcastReceiver() {
        super(null);
    }

    /**
     * Listener to Security message state
     */
    public interface ISecurityMessageStateListener {
    }
}
