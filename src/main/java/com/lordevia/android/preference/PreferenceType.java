/*
 * Five kinds of preference row; CATEGORY selects the category header layout.
 */
package com.lordevia.android.preference;

public enum PreferenceType {
    VALUE,
    CHECKBOX,
    CATEGORY,
    ITEM,
    SWITCH
}
