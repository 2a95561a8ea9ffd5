package com.fenlerix.android.settings.model;

import io.reactivex.m_2;

import java.util.Set;

public interface Setting<T> {
    T get();

    void set(T valueToSet);

    void persist(T valueToSet);

    T coerce(T valueToCoerce);

    m_2<T> observeChanges();

    m_2<T> observeValue();

    /**
     * Allowed values are held as strings whatever T is.
     */
    Set<String> getAllowedValues();

    void setAllowedValues(Set<String> allowedValues);
}
