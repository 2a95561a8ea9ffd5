/*
 * View model exposing two independent signals, primary and secondary, each a MutableLiveData
 * holding VoidResult.INSTANCE and read through a LiveData getter.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import base.VoidResult;

public final class TriggerViewModel extends ViewModel {
    private final MutableLiveData<VoidResult> primaryTrigger;
    private final MutableLiveData<VoidResult> primaryTriggerLiveData;
    private final MutableLiveData<VoidResult> secondaryTrigger;
    private final MutableLiveData<VoidResult> secondaryTriggerLiveData;

    public TriggerViewModel() {
        // Each trigger is stored twice, once for the fire method and once for the getter, but both
        // fields name the same object.
        MutableLiveData<VoidResult> trigger = new MutableLiveData<>();
        this.primaryTrigger = trigger;
        this.primaryTriggerLiveData = trigger;
        trigger = new MutableLiveData<>();
        this.secondaryTrigger = trigger;
        this.secondaryTriggerLiveData = trigger;
    }

    public final LiveData<VoidResult> getPrimaryTriggerLiveData() {
        return this.primaryTriggerLiveData;
    }

    public final LiveData<VoidResult> getSecondaryTriggerLiveData() {
        return this.secondaryTriggerLiveData;
    }

    public final void firePrimary() {
        // setValue must run on the main thread; active observers are notified on every call
        // despite the unchanged value, and later observers receive the last value.
        this.primaryTrigger.setValue(VoidResult.INSTANCE);
    }

    public final void fireSecondary() {
        this.secondaryTrigger.setValue(VoidResult.INSTANCE);
    }
}
