/*
 * Stubs BluetoothService with a plain list of listeners and BatteryService with empty listener
 * methods. It then checks that MenuStatusBarViewModel adds itself as a Bluetooth listener on
 * onResume and removes itself on onPause. The list equals List.of(viewModel), so the view model is
 * itself the listener that gets registered.
 */
package com.fenlerix.androidCommons.viewModel.menu;

import static org.junit.Assert.assertEquals;

import com.fenlerix.coyote.model.battery.BatteryStatusModel;
import com.fenlerix.coyote.model.bluetooth.BluetoothStatusListener;
import com.fenlerix.coyote.model.bluetooth.BluetoothStatusModel;
import com.fenlerix.coyote.services.battery.BatteryService;
import com.fenlerix.coyote.services.bluetooth.BluetoothService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The status bar listens to Bluetooth from resume to pause, as it does to the battery.
 */
public class MenuStatusBarViewModelTest {

    @Test
    public void bluetoothIsListenedToWhileResumed() {
        List<BluetoothStatusListener> listeners = new ArrayList<>();
        BluetoothService bluetooth = new BluetoothService() {
            @Override public void addListener(BluetoothStatusListener l) { listeners.add(l); }
            @Override public void removeListener(BluetoothStatusListener l) { listeners.remove(l); }
            // The status model is null, so onResume runs without a Bluetooth status.
            @Override public BluetoothStatusModel getStatusModel() { return null; }
        };
        BatteryService battery = new BatteryService() {
            // A new, empty battery status is returned on every call.
            @Override public BatteryStatusModel getBatteryStatus() { return new BatteryStatusModel(); }
            @Override public void addListener(BatteryService.BatteryServiceListener l) { }
            @Override public void removeListener(BatteryService.BatteryServiceListener l) { }
        };
        MenuStatusBarViewModel viewModel = new MenuStatusBarViewModel(battery, bluetooth);

        viewModel.onResume();
        // Exactly one entry: a second registration would show as a duplicate here.
        assertEquals(List.of(viewModel), listeners);

        viewModel.onPause();
        // removeListener uses List.remove, so the view model must pass the same object it added.
        assertEquals(List.of(), listeners);
    }
}
