/*
 * Holder type whose nested Listener is given a LocaleTag when something changes.
 */
package soltetia;

import app.util.LocaleTag;

public interface ListenerHolder {

    interface Listener {
        void onChanged(LocaleTag tag);
    }
}
