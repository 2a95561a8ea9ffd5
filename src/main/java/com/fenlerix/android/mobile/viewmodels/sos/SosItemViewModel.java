/*
 * Wraps one SOS call entry for a list row. The bindable getters read the entry's type and label
 * resource straight from it, and a click hands that same entry to the listener given at
 * construction.
 */
package com.fenlerix.android.mobile.viewmodels.sos;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.android.mobile.sos.SOSCallEntry;

public class SosItemViewModel extends BaseObservable {

    public interface SosItemViewModelListener {
        void onCallEntrySelected(SOSCallEntry item);
    }

    private SosItemViewModelListener listener;
    private SOSCallEntry callEntry;

    public SosItemViewModel(SosItemViewModelListener listener, SOSCallEntry callEntry) {
        this.listener = listener;
        this.callEntry = callEntry;
    }

    @Bindable
    public SOSCallEntry.SosCallEntryType getType() {
        return callEntry.getSosCallEntryType();
    }

    @Bindable
    public int getLabelResource() {
        return callEntry.getLabelRes();
    }

    public void onItemClicked() {
        listener.onCallEntrySelected(callEntry);
    }
}
