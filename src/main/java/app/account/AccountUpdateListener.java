package app.account;

import androidx.lifecycle.q_2;

import app.lifecycle.LifecycleListener;

/**
 * Each time the lifecycle owner changes, the view model observes its state against the new owner.
 */
public final class AccountUpdateListener implements LifecycleListener {
    public final VolumeMenuViewModel owner;

    public AccountUpdateListener(VolumeMenuViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onOwnerChanged(q_2 lifecycleOwner) {
        VolumeMenuViewModel.observeState(this.owner, lifecycleOwner);
    }
}
