/*
 * Menu model that shows a list of items and follows battery changes only while collapsed.
 * Expanding the menu stops battery listening and refreshes every item, and collapsing resumes
 * listening; a new instance starts collapsed but is not subscribed until setExpanded(false) or
 * close runs. Each battery update is compared against the previous state and raises a separate
 * property id for each aspect that changed.
 */
package app.menu3;

import io.reactivex.subjects.BehaviorSubject;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.fenlerix.coyote.model.menu.MenuItemType;

import java.util.Iterator;
import java.util.List;

import battery.source.BatteryStateSource;
import battery2.BatteryState;

/**
 * Menu model based on battery source.
 */
public final class MenuListViewModel extends BaseObservable implements MenuModel, BatteryStateSource.BatteryStateListener {

    private final BatteryStateSource menuSource;

    /**
     * Receives every expanded value passed to setExpanded.
     */
    private final BehaviorSubject<Boolean> expandedSubject = BehaviorSubject.create();

    private BatteryState state;

    private final ObservableArrayList<MenuItem2<MenuItemType>> items;

    private boolean expanded;

    public MenuListViewModel(BatteryStateSource menuSource, List<MenuItem2<MenuItemType>> items) {
        this.menuSource = menuSource;
        this.state = menuSource.getState();
        this.items = new ObservableArrayList<>();
        // Items are copied into a list owned by this model, so later changes to the caller's list
        // do not reach bindings.
        this.items.addAll(items);
    }

    @Override
    public final void onBatteryStateChanged(BatteryState st) {
        BatteryState old = this.state;
        // The state is always replaced, even when none of the four comparisons reports a change.
        this.state = st;
        // Checks are independent; an update that changes both the level and the status raises both
        // ids.
        if (old.pluggedChanged(st)) {
            notifyPropertyChanged(86);
        }

        if (old.chargingChanged(st)) {
            notifyPropertyChanged(89);
        }

        if (old.levelChanged(st)) {
            notifyPropertyChanged(87);
        }

        if (old.statusChanged(st)) {
            notifyPropertyChanged(88);
        }
    }

    @Override
    public final void close() {
        this.setExpanded(false);
    }

    @Override
    public final void setMenuItems(List<MenuItem2<MenuItemType>> items) {
        // Clearing then adding fires the list's own change events before the property
        // notification.
        this.items.clear();
        this.items.addAll(items);
        notifyPropertyChanged(553);
    }

    @Override
    public final void invalidate() {
        // Each item refreshes its bindings first, then the list property is raised once.
        Iterator<MenuItem2<MenuItemType>> iter = this.items.iterator();
        while (iter.hasNext()) {
            iter.next().notifyChange();
        }

        notifyPropertyChanged(553);
    }

    @Override
    public final boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public final boolean isOpen() {
        // Open and expanded are the same flag here.
        return this.expanded;
    }

    @Override
    public final void setExpanded(boolean v) {
        this.expanded = v;
        this.expandedSubject.onNext(v);
        if (v) {
            // While the menu is shown, battery updates are dropped and invalidate refreshes
            // everything at once.
            this.menuSource.removeListener(this);
            this.invalidate();
        } else {
            // Collapsing re-adds the listener on every call, including when the menu was already
            // collapsed.
            this.menuSource.addListener(this);
        }

        notifyPropertyChanged(559);
    }

    @Override
    public final ObservableList getMenuItems() {
        return this.items;
    }
}
