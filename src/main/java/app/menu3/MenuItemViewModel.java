/*
 * Menu header model exposing a title, a battery level and optional back and close commands to data
 * binding, each setter raising its own property id. Battery updates arrive only between register
 * and unregister, since the constructor reads the initial state without subscribing.
 */
package app.menu3;

import androidx.databinding.BaseObservable;

import asset.copy.Command;
import battery.source.BatteryStateSource;
import battery2.BatteryState;

/**
 * View model of a menu header with a title, a back action and a close action.
 */
public final class MenuItemViewModel extends BaseObservable implements BatteryStateSource.BatteryStateListener {

    private String title;

    private BatteryState state;

    private Command backAction;

    private Command closeAction;

    private final BatteryStateSource stateSource;

    public MenuItemViewModel(BatteryStateSource stateSource) {
        this.stateSource = stateSource;
        // The source must already hold a state, because onBatteryStateChanged and getStateCode
        // dereference it without a null check.
        this.state = stateSource.getState();
    }

    @Override
    public final void onBatteryStateChanged(BatteryState st) {
        // The stored state is replaced only when the level differs, so other changes leave the
        // previous state in place.
        if (this.state.levelChanged(st)) {
            this.state = st;
            notifyPropertyChanged(680);
            notifyPropertyChanged(87);
        }
    }

    /**
     * Both invoke methods do nothing while their action is unset.
     */
    public final void invokeBack() {
        Command action = this.backAction;
        if (action != null) {
            action.execute();
        }
    }

    public final void invokeClose() {
        Command action = this.closeAction;
        if (action != null) {
            action.execute();
        }
    }

    /**
     * Passing null clears the action, and hasBackAction then reports false to bindings notified
     * through the same id.
     */
    public final void setBackAction(Command action) {
        this.backAction = action;
        notifyPropertyChanged(631);
    }

    public final void setCloseAction(Command action) {
        this.closeAction = action;
        notifyPropertyChanged(636);
    }

    public final void setTitle(String st) {
        this.title = st;
        notifyPropertyChanged(962);
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns the level of the last stored state, which is the constructor's snapshot until a
     * level change arrives.
     */
    public final int getStateCode() {
        return this.state.getLevel();
    }

    public final boolean hasBackAction() {
        return this.backAction != null;
    }

    public final boolean hasCloseAction() {
        return this.closeAction != null;
    }

    /**
     * Starts listening to state changes.
     */
    public final void register() {
        this.stateSource.addListener(this);
    }

    /**
     * Must pair with register, since the source keeps the listener until it is removed.
     */
    public final void unregister() {
        this.stateSource.removeListener(this);
    }
}
