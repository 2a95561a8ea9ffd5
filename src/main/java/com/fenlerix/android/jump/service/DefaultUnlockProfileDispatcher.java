package com.fenlerix.android.jump.service;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.services.valrilin.UnlockProfileDispatcher;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import app.service.NoOpServiceListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

/**
 * Keeps an unlock profile listener added before the ValriLin is available and
 * registers for unlock profile updates once the service becomes available.
 */
public class DefaultUnlockProfileDispatcher extends NoOpServiceListener implements UnlockProfileDispatcher, UpdateProfileConfigListener {

    private UnlockProfileListener pendingListener;
    private ValriLin valriLin;
    private List<UnlockProfileListener> listeners = new ArrayList<>();
    private final ProfileConfigManager jumpConfig;

    public DefaultUnlockProfileDispatcher(CoyoteApplication services) {
        services.addServiceListener(this);
        this.jumpConfig = KoinJavaComponent.get(ProfileConfigManager.class);
    }

    @Override
    public void onServiceStarted(@NotNull ValriLin valriLin) {
        this.valriLin = valriLin;
        // The last listener added before the service arrived is moved into the list now; earlier
        // ones are already in the list.
        if (pendingListener != null) {
            listeners.add(pendingListener);
            valriLin.addUpdateProfileListener("UnlockConfig", this);
            pendingListener = null;
        }
    }

    @Override
    public void addUnlockProfileListener(UnlockProfileListener unlockListener) {
        // Only one pending listener is held; a second add before the service is available moves
        // the earlier one into the list.
        if (valriLin == null) {
            if (pendingListener != null) {
                listeners.add(pendingListener);
            }
            pendingListener = unlockListener;
        } else {
            listeners.add(unlockListener);
            valriLin.addUpdateProfileListener("UnlockConfig", this);
        }
    }

    @Override
    public void removeUnlockProfileListener(UnlockProfileListener unlockListener) {
        // A removal before the service is available is ignored, so any pending listener stays and
        // is registered later.
        if (this.valriLin == null) {
            return;
        } else {
            listeners.remove(unlockListener);
            valriLin.removeUpdateProfileListener("UnlockConfig",this);
        }
    }

    @Override
    public void onProfilesUpdated(String tag) {
        // Case-insensitive tag match; every listener is notified on each update for this tag.
        if ("UnlockConfig".equalsIgnoreCase(tag)) {
            for (UnlockProfileDispatcher.UnlockProfileListener listener : listeners) {
                listener.onProfileUnlocked();
            }
        }
    }

    @Override
    public boolean isProfileUnlocked() {
        // Read straight from the jump configuration, so it answers even before the service is
        // available.
        return jumpConfig.getUnlockProfile().isLongPressMapGoToUnlocked();
    }

}
