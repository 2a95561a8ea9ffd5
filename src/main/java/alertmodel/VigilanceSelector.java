package alertmodel;

import io.reactivex.m_2;

/**
 * Holds the current selection and notifies observers when it changes.
 */
public interface VigilanceSelector {
    /**
     * Selection is keyed by the alert id string.
     */
    void select(String alertId);

    void clear();

    VigilanceLabels getSelected();

    m_2<VigilanceLabels> observeSelectionChanges();
}
