/*
 * Contract for a typed setting: reading, setting, persisting and coercing values, streaming them,
 * and holding allowed string values.
 */
package com.fenlerix.android.settings.model;

import io.reactivex.Observable;

import java.util.Set;

public interface Setting<T> {
    T get();

    void set(T valueToSet);

    void persist(T valueToSet);

    T coerce(T valueToCoerce);

    Observable<T> observeChanges();

    Observable<T> observeValue();

    Set<String> getAllowedValues();

    void setAllowedValues(Set<String> allowedValues);
}
