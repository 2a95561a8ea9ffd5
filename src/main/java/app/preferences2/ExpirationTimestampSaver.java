package app.preferences2;

import io.reactivex.w_2;
import io.reactivex.y_2;

public final class ExpirationTimestampSaver implements y_2 {
    public final SharedPreferencesStore storage;
    public final String                               expirationKey     = "expiration_timestamp_key";
    public final long                                 defaultTimestamp  = 0;

    public ExpirationTimestampSaver(SharedPreferencesStore storage) {
        this.storage = storage;
    }

    @Override
    public void i(w_2 emitter) {
        // Passes defaultTimestamp (0) as the fallback and delivers the result through the emitter.
        SharedPreferencesStore.fetchLong(storage, expirationKey, defaultTimestamp, emitter);
    }
}
