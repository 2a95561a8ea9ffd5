/*
 * Inflates the settings, preference-list and web-view layouts through data binding, and binds each
 * one to the MapThemeResources given at construction, alongside the per-screen model the caller
 * passes. The activity methods call DataBindingUtil.setContentView, which makes the layout that
 * activity's content. The other methods inflate into the given parent without attaching to it and
 * return the root for the caller to add. inflateWebView also wires the back and close actions and
 * wraps its binding in a PageTitleSetter.
 */
package app.preferences;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fenlerix.android.R;
import com.fenlerix.android.activity.ICoyoteWebViewActivity;
import com.fenlerix.android.jump.activity.settings.MainSettingsActivity;
import com.fenlerix.android.jump.activity.settings.SettingsActivity;
import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.preference.ListPreferenceFragment;

import org.koin.java.KoinJavaComponent;

import alert.MapThemeResources;

import app.databinding.FrameBinding;
import app.databinding.BaseListBinding;
import app.databinding.RadioPreferenceBinding;
import app.databinding.ItemBaseBinding;
import app.databinding.PlaceholderBinding;
import app.databinding.PreferenceListBinding;
import app.pages2.PageTitleSetter;
import app.settings2.SettingItemBinding;
import app.settings.SettingsViewModel;
import app.settings.TitledActionViewModel;
import settingsview.SettingsViewBinder;

public final class SettingsViewFactory implements SettingsViewBinder {

    /**
     * The same instance is bound into every layout this factory creates.
     */
    private MapThemeResources viewModel ;

    public SettingsViewFactory(MapThemeResources viewModel) {
        this.viewModel = viewModel;
    }

    public void bindSettingsActivity(SettingsActivity activity) {
        ItemBaseBinding binding =  DataBindingUtil.setContentView(activity, R.layout.settings_activity_mobile);
        binding.setItem(viewModel);
        // LiveData expressions in this layout only update once a lifecycle owner is set; the other
        // methods here set none.
        binding.setLifecycleOwner(activity);
    }

    /**
     * attachToParent is false, so the caller must add the returned view itself, e.g. by returning
     * it from a list adapter.
     */
    public View inflatePreferenceItem(LayoutInflater inflater, ViewGroup parent,
                                      ListPreferenceFragment.CheckableItem preference ) {  RadioPreferenceBinding binding =  DataBindingUtil.inflate(inflater ,
                R.layout.preference_list_item_mobile, parent, false);
        binding.setItem(viewModel);
        binding.setPreference(preference);
        return binding.getRoot();
    }

    public View inflateMainSettings(MainSettingsActivity activity, SettingsViewModel settingsViewModel) {
        BaseListBinding binding =  DataBindingUtil.setContentView(activity, R.layout.main_settings_page_mobile);
        binding.setViewModel(settingsViewModel);
        binding.setExpertViewModel(viewModel);
        // A new SettingItemBinding wrapper around the same shared model is created on each call.
        binding.setAlertViewModel(new SettingItemBinding(viewModel));
        return binding.getRoot();
    }

    public View inflateSettingsList(LayoutInflater inflater, ViewGroup parent,
                                    TitledActionViewModel preferenceModel) {
        PreferenceListBinding binding =  DataBindingUtil.inflate(inflater ,
                R.layout.settings_list_fragment_mobile, parent, false);
        binding.setPreferenceModel(preferenceModel);
        binding.setItem(viewModel);
        return binding.getRoot();
    }

    public View inflateSettingsFragment(LayoutInflater inflater, ViewGroup parent, TitledActionViewModel details) {
        PlaceholderBinding binding =  DataBindingUtil.inflate(inflater ,
                R.layout.settings_fragment_mobile, parent, false);
        binding.setDetails(details);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    public PageTitleSetter inflateWebView(ICoyoteWebViewActivity activity) {
        FrameBinding binding =  DataBindingUtil.setContentView(activity, R.layout.activity_webview_mobile);
        binding.setStateModel(viewModel);
        // Back goes back in the activity; close opens the main menu over it.
        binding.setPrimaryItem(activity::onBackPressed);
        // The handler is looked up through Koin each time close is pressed, not when the layout is
        // inflated.
        binding.setSecondaryItem(() -> KoinJavaComponent.get(JumpActivityHandler.class).openMainMenu(activity));
        // The returned setter wraps this binding and is how the caller reaches the inflated
        // web-view layout afterwards.
        return new PageTitleSetter(binding);
    }

}
