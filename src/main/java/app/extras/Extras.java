/*
 * Abstract base for keyed extra values, held in an insertion-ordered map; EmptyExtras is a shared
 * singleton that returns null for every key.
 */
package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Extras {
    private final LinkedHashMap map;

    public abstract <T> T get(Extras.ExtrasKey<T> key);

    public final Map<ExtrasKey<?>, Object> getMap() {
        // Returns the live map, so changes made by callers are seen by this object.
        return this.map;
    }

    public Extras() {
        this.map = new LinkedHashMap<>();
    }

    public interface ExtrasKey<T> {
    }

    public static final class EmptyExtras extends Extras {
        public static final EmptyExtras INSTANCE = new EmptyExtras();

        @Override
        public final <T> T get(ExtrasKey<T> key) {
            return null;
        }

        private EmptyExtras() {
        }
    }
}
