/*
 * Each subscription reads the long under a fixed key through SharedPreferencesStore.fetchLong,
 * with 0 as the default.
 */
package app.preferences2;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ExpirationTimestampSaver implements SingleOnSubscribe<Long> {
    public final SharedPreferencesStore storage;
    public final String                               expirationKey     = "expiration_timestamp_key";
    public final long                                 defaultTimestamp  = 0;

    public ExpirationTimestampSaver(SharedPreferencesStore storage) {
        this.storage = storage;
    }

    @Override
    public void subscribe(SingleEmitter<Long> emitter) {
        // The emitter is handed to fetchLong, so that method decides what the Single emits.
        SharedPreferencesStore.fetchLong(storage, expirationKey, defaultTimestamp, emitter);
    }
}
