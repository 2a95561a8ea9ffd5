package app.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.u_2;

import base.VoidResult;

public final class TriggerViewModel extends h0_2 {
    private final u_2<VoidResult> primaryTrigger;
    private final u_2<VoidResult> primaryTriggerLiveData;
    private final u_2<VoidResult> secondaryTrigger;
    private final u_2<VoidResult> secondaryTriggerLiveData;

    /**
     * Each trigger and its LiveData field are the same object. The getters expose it only as
     * LiveData for observers.
     */
    public TriggerViewModel() {
        u_2<VoidResult> trigger = new u_2<>();
        this.primaryTrigger = trigger;
        this.primaryTriggerLiveData = trigger;
        trigger = new u_2<>();
        this.secondaryTrigger = trigger;
        this.secondaryTriggerLiveData = trigger;
    }

    public final LiveData<VoidResult> getPrimaryTriggerLiveData() {
        return this.primaryTriggerLiveData;
    }

    public final LiveData<VoidResult> getSecondaryTriggerLiveData() {
        return this.secondaryTriggerLiveData;
    }

    /**
     * Every fire passes the shared VoidResult.INSTANCE, so events carry no data and differ only in
     * when they occur.
     */
    public final void firePrimary() {
        this.primaryTrigger.j(VoidResult.INSTANCE);
    }

    public final void fireSecondary() {
        this.secondaryTrigger.j(VoidResult.INSTANCE);
    }
}
