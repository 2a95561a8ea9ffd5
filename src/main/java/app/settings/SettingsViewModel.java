/*
 * Backs the settings screen: it exposes the menu items for binding, refreshes them on demand, and
 * routes the close and open-menu actions to the host activity.
 */
package app.settings;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableList;

import app.menu3.MenuItem2;

import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.jump.activity.settings.MainSettingsActivity;
import com.fenlerix.coyote.model.settings.SettingItemType;

import org.koin.java.KoinJavaComponent;

import java.util.Iterator;

public class SettingsViewModel extends BaseObservable {
    private ObservableList<MenuItem2<SettingItemType>> items;
    private SettingsHost host;

    /**
     * Declares no methods; the actions below cast the host to MainSettingsActivity, so any other
     * non-null implementation fails with a ClassCastException.
     */
    public interface SettingsHost {
    }

    public SettingsViewModel(SettingsHost host, ObservableList<MenuItem2<SettingItemType>> items) {
        this.host = host;
        this.items = items;
    }

    public void closeScreen() {
        if (this.host != null) {
            ((MainSettingsActivity) this.host).finish();
        }
    }

    public void openSettings() {
        if (this.host != null) {
            // Looks up the JumpActivityHandler from Koin's global context on every call.
            KoinJavaComponent.get(JumpActivityHandler.class).openMainMenu((MainSettingsActivity) this.host);
        }
    }

    /**
     * Calls notifyChange on every item so that all of its bound properties refresh.
     */
    public void notifyItemsChanged() {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ((MenuItem2) it.next()).notifyChange();
        }
    }

    public ObservableList<MenuItem2<SettingItemType>> getItems() {
        return this.items;
    }
}
