/*
 * Lets the user pick from a list, storing the chosen entry value as a string and displaying the
 * entry label at the same index. Labels and values come from the XML entries and entryValues
 * attributes and are handed to the opening fragment through getExtras, while currentValue mirrors
 * the stored string. While shown, the preference listens to SharedPreferences, so a value written
 * elsewhere updates currentValue unless the change listener refuses it.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.preference.Preference
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import log.LogDelegate

open class ListPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): MenuPreference(context, attrs, defStyle), SharedPreferences.OnSharedPreferenceChangeListener {

    private var entries: Array<CharSequence>?
    private var entryValues: Array<CharSequence>?
    private var currentValue: String? = null

    /**
     * Keeps currentValue and storage in step; persistString writes nothing when the preference is
     * not persistent, so then only currentValue changes.
     */
    private fun persistValue(value: String?) {
        LogDelegate.warn("persistValue $value")
        currentValue = value
        persistString(value)
    }

    init {
        // Indices 0 and 1 follow the order of styleAttributes, so reordering that array changes
        // which attribute each getTextArray call reads.
        val array = context.obtainStyledAttributes(attrs, styleAttributes, defStyle, 0)
        entries = array.getTextArray(0)
        entryValues = array.getTextArray(1)
        array.recycle()
    }

    override fun getExtras(): Bundle {
        val extras = super.getExtras()
        extras.putCharSequenceArray("ListPreference.Entries", entries)
        extras.putCharSequenceArray("ListPreference.Values", entryValues)
        extras.putCharSequence(Intent.EXTRA_TEXT, currentValue)
        return extras
    }

    override fun getFragment(): String {
        var fragment = super.getFragment()
        if (TextUtils.isEmpty(fragment)) {
            fragment = ListPreferenceFragment::class.java.name
        }
        return fragment
    }

    /**
     * When the key holds another type, for example an Int 3, its toString gives "3"; a missing key
     * still yields defaultValue.
     */
    override fun getPersistedString(defaultValue: String?): String? {
        return try {
            super.getPersistedString(defaultValue)
        } catch (e: ClassCastException) {
            // Value stored with another type: fall back to its string form
            val sharedPreferences = sharedPreferences
            sharedPreferences?.all?.get(key)?.toString() ?: defaultValue
        }
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        if (entries.isNullOrEmpty() || entryValues.isNullOrEmpty()) return
        // The stored value, or currentValue when nothing is stored, is searched among entryValues:
        // with values ["1","2"], entries ["Low","High"] and "2" stored, "High" is shown; no match
        // leaves the display unchanged.
        val index = indexOf(entryValues, getPersistedString(currentValue))
        val values = entryValues
        val labels = entries
        val sequence: CharSequence? = if (values != null && labels != null && index != -1 && index < values.size) labels[index] else null
        sequence?.let { setValue(it.toString()) }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Only a SavedState built by onSaveInstanceState carries a value; any other state goes
        // straight to the superclass.
        if (state.javaClass != SavedState::class.java) {
            super.onRestoreInstanceState(state)
        } else {
            val savedState = state as SavedState
            super.onRestoreInstanceState(savedState.superState)
            persistValue(savedState.getValue())
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // Persistent preferences reload from storage, so only non-persistent ones carry
        // currentValue in the saved state.
        return if (isPersistent) {
            superState
        } else {
            val savedState = SavedState(superState)
            savedState.setValue(currentValue)
            savedState
        }
    }

    override fun onSetInitialValue(restoreValue: Boolean, defaultValue: Any?) {
        currentValue = if (restoreValue) {
            getPersistedString(defaultValue as String?)
        } else {
            defaultValue as String?
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {

        if (!key.isNullOrEmpty()) {
            if (TextUtils.equals(getKey(), key)) {
                // The new value is stored before the change listener is asked; if it returns false
                // the old value is written back, so old "a", new "b" and a refusal leave "a"
                // stored.
                val oldValue = currentValue
                val newValue = preferences.getString(key, null)
                persistValue(newValue)
                val result = callChangeListener(newValue)
                if (!result) {
                    persistValue(oldValue)
                }
                LogDelegate.warn(String.format("onSharedPreferenceChanged(%s)", key))
            }
        }

    }

    override fun setDefaultValue(defaultValue: Any) {
        super.setDefaultValue(defaultValue)
        // Re-reads storage with the new default as fallback, so an already stored value keeps
        // priority.
        onSetInitialValue(true, defaultValue)
    }

    /**
     * Listening lasts only while the preference is shown; each onShown registration is balanced by
     * onHidden.
     */
    override fun onShown() {
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onHidden() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onGetDefaultValue(typedArray: TypedArray, position: Int): Any {
        return typedArray.getString(position)!!
    }

    private class SavedState(parcelable: Parcelable) : Preference.BaseSavedState(parcelable) {

        private var value: String? = null

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(value)
        }

        fun getValue(): String? {
            return value
        }

        fun setValue(newValue: String?) {
            value = newValue
        }

    }

    companion object IndexFinder {
        private val styleAttributes = intArrayOf(
            android.R.attr.entries,
            android.R.attr.entryValues,
            android.R.attr.defaultValue
        )

        /**
         * Scans from the end, so the last duplicate wins: ["a","b","a"] with "a" gives 2; a null
         * value, null array or no match gives -1.
         */
        fun indexOf(charSequences: Array<out CharSequence?>?, value: CharSequence?) : Int {
            if (value != null && charSequences != null) {
                for (i in charSequences.size - 1 downTo 0) {
                    if (TextUtils.equals(charSequences[i], value)) {
                        return i
                    }
                }
            }
            return -1
        }
    }

}
