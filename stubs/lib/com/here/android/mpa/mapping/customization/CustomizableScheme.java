package com.here.android.mpa.mapping.customization;

import java.util.HashMap;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.customization.CustomizableScheme
 * (not served by any registry); written from the app's calls. A named scheme derived from a base
 * scheme, holding the colours and widths the app sets on it.
 */
public class CustomizableScheme {
    private final String name;
    private final String baseScheme;
    private final HashMap<String, Integer> colors = new HashMap<>();
    private final HashMap<String, Float> floats = new HashMap<>();

    public CustomizableScheme(String name, String baseScheme) {
        this.name = name;
        this.baseScheme = baseScheme;
    }

    public String getName() {
        return name;
    }

    public boolean setVariableValue(SchemeColorProperty property, int color, ZoomRange range) {
        colors.put(property.getName(), color);
        return true;
    }

    public boolean setVariableValue(SchemeFloatProperty property, float value, ZoomRange range) {
        floats.put(property.getName(), value);
        return true;
    }
}
