/*
 * Exposes speed and scout data from a location provider, together with the freemium state, as
 * data-binding properties. register first refreshes property 302, then sets this as the provider's
 * scout information listener and as a freemium listener. unregister undoes both. Provider updates
 * refresh every binding through notifyChanged, freemium changes refresh only 302, and display-mode
 * changes refresh 800. The text getters fall back to "--" or an empty unit when the provider has
 * no value.
 */
package scout;

import androidx.databinding.BaseObservable;

import com.fenlerix.androidCommons.viewModel.scout.ScoutInfoDisplay;

import freemium.FreemiumService;
import location.LocationProvider;

/**
 * View model for the scout information display.
 */
public final class ScoutInfoViewModel extends BaseObservable implements LocationProvider.ScoutInformationListener, FreemiumService.ExpertModeListener {

    private LocationProvider navigationProvider;
    private FreemiumService scoutPolicy;

    /**
     * Starts as FULL. setDisplayMode ignores a repeat of the current mode, so property 800 fires
     * only on a real change.
     */
    private ScoutInfoDisplay displayMode;


    public ScoutInfoViewModel(FreemiumService scoutPolicy, LocationProvider navigationProvider) {
        this.scoutPolicy = scoutPolicy;
        this.navigationProvider = navigationProvider;
        this.displayMode = ScoutInfoDisplay.FULL;
    }

    public void register() {
        // data binding property id of the enabled state
        notifyPropertyChanged(302);
        navigationProvider.setScoutInformationListener(this);
        scoutPolicy.addListener(this);
    }


    public void unregister() {
        // Passing null to the provider clears the listener that register set.
        navigationProvider.setScoutInformationListener(null);
        scoutPolicy.removeListener(this);
    }

    /**
     * The bound property 302 (freemium): true for freemium users, whose scout views the bindings
     * dim.
     */
    public boolean isEnabled() {
        return scoutPolicy.isFreemium();
    }

    public boolean isAvailable() {
        return navigationProvider.isScoutAvailable();
    }

    public void setDisplayMode(ScoutInfoDisplay displayMode) {
        if (this.displayMode == displayMode) {
            return;
        }

        this.displayMode = displayMode;
        // data binding property id of the display mode
        notifyPropertyChanged(800);
    }

    @Override
    public void notifyChanged() {
        // Any scout update refreshes every bound property, not only the scout ones.
        notifyChange();
    }

    @Override
    public void onFreemiumStateChanged(boolean isFreemium) {
        notifyPropertyChanged(302);
    }

    public String getSpeedText() {
        // getSpeed is read twice, once for the null check and once for the text. For example, a
        // speed of 50 gives "50", and null gives "--".
        return navigationProvider.getSpeed() != null ? String.valueOf(navigationProvider.getSpeed()) : "--";
    }

    public String getScoutDistanceText() {
        return navigationProvider.getScoutDistance() != null ? String.valueOf(navigationProvider.getScoutDistance().getKilometers()) : "--";
    }

    public String getScoutUnit() {
        // Uses the same null check as getScoutDistanceText, so the unit is shown only next to a
        // real number.
        return navigationProvider.getScoutDistance() != null ? " km" : "";
    }

    public int getScoutValue() {
        // An absent value gives 0 instead of failing to unbox null.
        return navigationProvider.getScoutValue() != null ? navigationProvider.getScoutValue() : 0;
    }

}
