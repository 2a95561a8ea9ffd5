/*
 * A settings screen with a slider for the Bluetooth HSP delay. onCreateView builds a titled header
 * model and a DurationSliderViewModel seeded from the stored preference int, then binds both, plus
 * the app theme, into the inflated layout. The slider model reports a chosen value through
 * onDelaySelected, which writes it back with setPreferenceInt. The header's two actions either go
 * back or open the main menu through the hosting activity.
 */
package com.fenlerix.android.mobile.view.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.jump.activity.settings.SettingsActivity;
import com.fenlerix.android.preference.PromptPreferenceFragment;

import app.settings.TitledActionViewModel;
import app.settings.DurationSliderViewModel;

import alert.MapThemeResources;

import app.databinding.SeekBarLayoutBinding;

import org.koin.java.KoinJavaComponent;

import java.util.Objects;

public class HspDelayPreferenceFragment extends PromptPreferenceFragment implements TitledActionViewModel.ActionListener {
    private TitledActionViewModel bluetoothHspDelayItem;
    private DurationSliderViewModel delayListViewModel;

    @Override
    public final void onPrimary() {
        FragmentActivity activity = getActivity();
        // Only a SettingsActivity host is sent back. Any other host, or a detached fragment with
        // no activity, ignores the primary action.
        if (activity != null && (activity instanceof SettingsActivity)) {
            activity.onBackPressed();
        }
    }

    @Override
    public final void onSecondary() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A SettingsActivity opens its own main menu, while any other host goes through the
            // JumpActivityHandler resolved from Koin.
            if (activity instanceof SettingsActivity) {
                ((SettingsActivity) activity).openMainMenu();
            } else {
                KoinJavaComponent.get(JumpActivityHandler.class).openMainMenu(activity);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The instance survives configuration changes, but onCreateView still runs for each new
        // view. So both view models are rebuilt and the slider is seeded again from the stored
        // preference.
        setRetainInstance(true);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        CoyoteApplication coyoteApplication = (CoyoteApplication) getContext().getApplicationContext();
        this.bluetoothHspDelayItem = new TitledActionViewModel(this, getString(R.string.settings_item_bluetooth_hsp_delay));
        MapThemeResources mapThemeResources = (MapThemeResources) coyoteApplication.getThemeViewModel();
        this.delayListViewModel = new DurationSliderViewModel(getPreferenceInt(), this::onDelaySelected);
        SeekBarLayoutBinding seekBarLayoutBinding = (SeekBarLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_hsp_delay_preference_mobile, viewGroup, false);
        seekBarLayoutBinding.setFirstModel(this.bluetoothHspDelayItem);
        seekBarLayoutBinding.setSecondModel(this.delayListViewModel);
        seekBarLayoutBinding.setThirdModel(mapThemeResources);
        return seekBarLayoutBinding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        // Throws NullPointerException if onCreateView has not yet created the slider model.
        Objects.requireNonNull(this.delayListViewModel);
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        Objects.requireNonNull(this.delayListViewModel);
        super.onResume();
    }

    public final void onDelaySelected(int delay) {
        setPreferenceInt(delay);
    }
}
