package com.here.android.mpa.mapping.customization;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.customization.SchemeFloatProperty
 * (not served by any registry); written from the app's calls. The name of a number (a width) a
 * scheme sets.
 */
public class SchemeFloatProperty {
    private final String name;

    SchemeFloatProperty(String name) {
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
