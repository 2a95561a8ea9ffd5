/*
 * Registers a callback that records property ids on a LowBatteryViewModel, then sends it a
 * BatteryStatusModel with level 50. The test checks which two property ids are notified, and in
 * what order.
 */
package com.fenlerix.androidCommons.viewModel.battery;

import static org.junit.Assert.assertEquals;

import androidx.databinding.Observable;

import com.fenlerix.coyote.model.battery.BatteryStatusModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The first battery update is compared with an unset status, so its level is notified.
 */
public class LowBatteryViewModelTest {

    @Test
    public void firstBatteryUpdateNotifiesTheLevel() {
        LowBatteryViewModel viewModel = new LowBatteryViewModel();
        List<Integer> changed = new ArrayList<>();
        viewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed.add(propertyId);
            }
        });
        BatteryStatusModel status = new BatteryStatusModel();
        // Only the level is set, and the other fields keep the model's defaults.
        status.setLevel(50);

        viewModel.onBatteryStatusChanged(status);

        // List equality checks both ids and their order, so the callback must fire exactly twice,
        // in this sequence.
        assertEquals(List.of(674, 88), changed);
    }
}
