/*
 * Feeds one battery state with level 50 to a fresh navigation view model and records the property
 * ids its change callback receives.
 */
package app.viewmodel3;

import static org.junit.Assert.assertEquals;

import androidx.databinding.Observable;

import battery2.BatteryState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The first battery update is compared with an unset state, so its level is notified.
 */
public class NavigationViewModelTest {

    @Test
    public void firstBatteryUpdateNotifiesTheLevel() {
        NavigationViewModel viewModel = new NavigationViewModel();
        List<Integer> changed = new ArrayList<>();
        viewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed.add(propertyId);
            }
        });
        // Only the level is set; the rest of the state keeps its defaults.
        BatteryState state = new BatteryState();
        state.setLevel(50);

        viewModel.onBatteryStateChanged(state);

        // Exactly these two notifications, in this order, are expected from the single update.
        assertEquals(List.of(680, 87), changed);
    }
}
