/*
 * Lazily supplies a map-update drawable from a theme resource provider, looking it up only when
 * get is called.
 */
package alert;

import android.graphics.drawable.Drawable;

import com.fenlerix.android.R;

import java.util.function.Supplier;

public final class MapUpdateIconSupplier implements Supplier<Drawable> {
    public final int id;
    public final MapThemeResources provider;

    @Override
    public Drawable get() {
        // Both branches load the same drawable, so every id, including 0, yields
        // map_update_cancel.
        switch (id) {
            case 0:
                return provider.getDrawable(R.drawable.map_update_cancel);
            default:
                return provider.getDrawable(R.drawable.map_update_cancel);
        }
    }

    public MapUpdateIconSupplier(final MapThemeResources provider, int id) {
        this.id = id;
        this.provider = provider;
    }
}
