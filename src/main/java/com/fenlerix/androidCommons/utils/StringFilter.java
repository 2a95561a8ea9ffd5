/*
 * Selects a string by key. Built for one key, it keeps the value from the last
 * setValueIfKeyMatches call whose key equals it under Objects.equals, so two null keys match.
 * getValue returns empty text when nothing matched or the stored value is null.
 */
package com.fenlerix.androidCommons.utils;

import java8.util.Objects;

public class StringFilter {

    private Object key;
    private String value;

    private StringFilter(Object key) {
        this.key = key;
    }

    public static StringFilter forKey(Object key) {
        return new StringFilter(key);
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public StringFilter setValueIfKeyMatches(Object key, String value) {
        if (Objects.equals(this.key, key)) {
            this.value = value;
        }
        return this;
    }
}
