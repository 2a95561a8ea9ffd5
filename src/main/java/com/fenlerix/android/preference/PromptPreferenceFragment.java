/*
 * Base fragment for a prompt that edits a single shared preference. onCreate reads the preference
 * key and a title resource id from the fragment arguments and fails fast when they are missing;
 * the int and string setters and the int getter then work on that key in the preference manager's
 * SharedPreferences. onCreate must therefore run before any of these accessors.
 */
package com.fenlerix.android.preference;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.resources4.ViewIds;

public abstract class PromptPreferenceFragment extends TrackedPreferenceFragment {
    private int titleResId;
    private String preferenceKey;

    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        // Throws rather than falling back to a default, because every accessor depends on the key.
        if (arguments == null || arguments.isEmpty()) {
            throw new IllegalArgumentException("Need arguments for preference fragment");
        }

        // The key arrives in the EXTRA_UID argument; null or empty is rejected below.
        this.preferenceKey = arguments.getString(Intent.EXTRA_UID);
        if (TextUtils.isEmpty(this.preferenceKey)) {
            throw new IllegalArgumentException("Preference key must not be empty");
        }
        // A missing EXTRA_TITLE yields 0.
        this.titleResId = arguments.getInt(Intent.EXTRA_TITLE);
    }

    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView textView = (TextView)view.findViewById(ViewIds.message);
        final String preferenceSummary = null;
        if (textView != null && !TextUtils.isEmpty(preferenceSummary)) {
            textView.setText(preferenceSummary);
        }
    }

    protected final int getPreferenceInt() {
        final SharedPreferences preferences = getPreferenceStore();
        // Returns 0 when nothing is stored under the key.
        return preferences.getInt(preferenceKey, 0);
    }

    protected final String getPreferenceString(final String key) {
        final SharedPreferences preferences = getPreferenceStore();
        return preferences.getString(preferenceKey, null);
    }

    protected final SharedPreferences getPreferenceStore() {
        return getPreferenceManager().getSharedPreferences();
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    protected final void setPreferenceInt(final int value) {
        final SharedPreferences preferences = getPreferenceStore();
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        preferences.edit().putInt(preferenceKey, value).apply();
    }

    protected final void setPreferenceString(final String value) {
        final SharedPreferences preferences = getPreferenceStore();
        preferences.edit().putString(preferenceKey, value).apply();
    }
}
