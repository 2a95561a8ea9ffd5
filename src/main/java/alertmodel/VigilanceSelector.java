/*
 * Selects by alert id, can be cleared, and exposes the selection and its changes as
 * VigilanceLabels.
 */
package alertmodel;

import io.reactivex.Observable;

public interface VigilanceSelector {
    void select(String alertId);

    void clear();

    VigilanceLabels getSelected();

    Observable<VigilanceLabels> observeSelectionChanges();
}
