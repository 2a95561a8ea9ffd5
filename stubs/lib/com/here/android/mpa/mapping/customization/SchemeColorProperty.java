package com.here.android.mpa.mapping.customization;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.customization.SchemeColorProperty
 * (not served by any registry); written from the app's calls. The name of a colour a scheme sets.
 */
public class SchemeColorProperty {
    private final String name;

    SchemeColorProperty(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
