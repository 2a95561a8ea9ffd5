/*
 * Backs a menu status bar by exposing a title, the battery level, Bluetooth enabled and connected
 * flags, and up to two optional actions to data binding. The battery level comes from a status
 * cached at construction, and the cache is replaced only when an update reports a changed level.
 * The Bluetooth flags are read live from the Bluetooth service on every getter call. The owner
 * must call onResume to subscribe to both services and onPause to unsubscribe, so updates arrive
 * only between those two calls.
 */
package com.fenlerix.androidCommons.viewModel.menu;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.coyote.model.battery.BatteryStatusModel;
import com.fenlerix.coyote.model.bluetooth.BluetoothStatusListener;
import com.fenlerix.coyote.services.battery.BatteryService;
import com.fenlerix.coyote.services.bluetooth.BluetoothService;
import com.fenlerix.utils.VoidAction;

public class MenuStatusBarViewModel extends BaseObservable implements BatteryService.BatteryServiceListener, BluetoothStatusListener {
    private final BatteryService batteryService;
    private final BluetoothService bluetoothService;
    private VoidAction primaryAction;
    private VoidAction secondaryAction;
    private String title;
    private BatteryStatusModel batteryStatus;

    public MenuStatusBarViewModel(BatteryService batteryService, BluetoothService bluetoothService) {
        this.batteryService = batteryService;
        // Seeds the cached status so getBatteryLevel and the first onBatteryStatusChanged
        // comparison have a previous value before any event arrives.
        this.batteryStatus = batteryService.getBatteryStatus();
        this.bluetoothService = bluetoothService;
    }

    @Override
    public void onBatteryStatusChanged(BatteryStatusModel batteryStatus) {

        // Updates that change only other battery fields are ignored: the cached status is kept and
        // no notification fires.
        if (this.batteryStatus.isLevelChanged(batteryStatus)) {
            this.batteryStatus = batteryStatus;
            notifyPropertyChanged(674);
            notifyPropertyChanged(88);
        }
    }

    @Override
    public void onBluetoothStatusChanged() {
        // Nothing is stored here; the notifications make bound views call the getters again, and
        // those getters query the Bluetooth service.
        notifyPropertyChanged(101);
        notifyPropertyChanged(102);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public int getBatteryLevel() {
        return this.batteryStatus.getLevel();
    }

    public void onPause() {
        // Mirrors onResume, so the services stop calling this view model while it is paused.
        this.batteryService.removeListener(this);
        this.bluetoothService.removeListener(this);
    }

    public void onResume() {
        this.batteryService.addListener(this);
        this.bluetoothService.addListener(this);
    }

    @Bindable
    public boolean isBluetoothEnabled() {
        return bluetoothService.getStatusModel().isEnabled();
    }

    @Bindable
    public boolean isBluetoothConnected() {
        return bluetoothService.getStatusModel().isConnected();
    }

    @Bindable
    public boolean hasPrimaryAction() {
        return primaryAction != null;
    }

    @Bindable
    public boolean hasSecondaryAction() {
        return secondaryAction != null;
    }

    public void executePrimaryAction() {
        // A null action makes the call do nothing, which matches hasPrimaryAction returning false.
        if (primaryAction != null) {
            primaryAction.execute();
        }
    }

    public void executeSecondaryAction() {
        if (secondaryAction != null) {
            secondaryAction.execute();
        }
    }


    /**
     * Positionne l'action primaire de la barre. Si null, l'action sera désactivée.
     *
     * @param primaryAction Action à exécuter.
     */
    public void setPrimaryAction(VoidAction primaryAction) {
        this.primaryAction = primaryAction;
        notifyPropertyChanged(630);
    }

    /**
     * Positionne l'action secondaire de la barre. Si null, l'action sera désactivée.
     *
     * @param secondaryAction Action à exécuter.
     */
    public void setSecondaryAction(VoidAction secondaryAction) {
        this.secondaryAction = secondaryAction;
        notifyPropertyChanged(634);
    }

    /**
     * Positionne le titre de la barre de statut.
     *
     * @param title Titre à afficher.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(944);
    }
}
