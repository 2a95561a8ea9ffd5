package com.fenlerix.androidCommons.viewModel.menu;

import androidx.databinding.BaseObservable;

import com.fenlerix.coyote.model.bluetooth.BluetoothStatusListener;

/**
 * ViewModel permettant de s'abonner aux changements de statut Bluetooth et de notifier ceux-ci.
 * Le modèle de vue est complètement innoccupé. Il est seulement là pour server d'intermédiaire
 * entre le listener et l'affichage des données.
 */
public class MenuBluetoothViewModel extends BaseObservable implements BluetoothStatusListener {
    /**
     * Constructeur
     */
    public MenuBluetoothViewModel() { }

    /**
     * Méthode de l'interface {@link BluetoothStatusListener} utilisée pour notifier d'un changement
     * du modèle Bluetooth.
     */
    @Override
    public void onBluetoothStatusChanged() {
        // Holds no state of its own: each Bluetooth status change only tells the bound views to
        // re-read both Bluetooth properties.
        notifyPropertyChanged(103);
        notifyPropertyChanged(102);
    }
}
