/*
 * Lifecycle listener that, whenever the lifecycle owner changes, makes the held view model observe
 * its state under the new owner.
 */
package app.account;

import androidx.lifecycle.LifecycleOwner;

import app.lifecycle.LifecycleListener;

public final class AccountUpdateListener implements LifecycleListener {
    public final VolumeMenuViewModel owner;

    public AccountUpdateListener(VolumeMenuViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onOwnerChanged(LifecycleOwner lifecycleOwner) {
        this.owner.observeState(lifecycleOwner);
    }
}
