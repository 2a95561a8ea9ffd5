/*
 * Menu entry for the software version: its name is null and it is never selected, getValue returns
 * SOFTWARE_VERSION through an unchecked cast to T, and getVersion returns a fixed string.
 */
package app.account;

import androidx.databinding.BaseObservable;

import com.fenlerix.coyote.model.menu.MenuItemType;

import app.menu3.MenuItem2;

public final class VersionMenuItem<T> extends BaseObservable implements MenuItem2<T> {
    private String version = "11.3.1820";

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public T getValue() {
        return (T) MenuItemType.SOFTWARE_VERSION;
    }

    @Override
    public void runOnBackground() {
    }

    public String getVersion() {
        return this.version;
    }
}
