/*
 * Defers a keyed call that returns a value. Index 0 updates a CouchbaseImpl document through
 * updateDocumentWithMap with key and a HashMap, and any other index reads a string from a
 * SharedPreferencesStore.
 */
package com.cydavo.library.remoteDatabase.couchbase;

import app.preferences2.SharedPreferencesStore;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class StringArgCallable implements Callable {
    public final int caseIndex;
    public final Object target;
    public final String key;
    /**
     * Typed as Object because its meaning depends on the index: a HashMap for case 0, otherwise a
     * String passed as the third argument of fetchString.
     */
    public final Object value;

    public StringArgCallable(Object target, String key, Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.key = key;
        this.value = value;

    }

    @Override
    public final Object call() {
        switch (caseIndex) {
            case 0:
                return ((CouchbaseImpl) target).updateDocumentWithMap(key, (HashMap) value);
            default:
                return SharedPreferencesStore.fetchString((SharedPreferencesStore)target, key, (String)value);
        }
    }

}
