/*
 * Forwards list item clicks to a static handler on AudioOutputListPreferenceFragment, passing the
 * owning fragment, the adapter view and the clicked position; the clicked view and row id are
 * dropped.
 */
package com.fenlerix.android.preference;

import android.view.View;
import android.widget.AdapterView;

public final class AudioOutputItemClickListener implements AdapterView.OnItemClickListener {
    public final AudioOutputListPreferenceFragment fragment;

    public AudioOutputItemClickListener(AudioOutputListPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AudioOutputListPreferenceFragment.handleItemClick(fragment, parent, position);
    }
}
