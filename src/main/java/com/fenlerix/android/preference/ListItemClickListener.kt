/*
 * Passes list item clicks to the fragment's onItemClicked with only the parent and position; the
 * row view and id are dropped.
 */
package com.fenlerix.android.preference

import android.view.View
import android.widget.AdapterView

class ListItemClickListener(val listFragment: ListPreferenceFragment) : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        listFragment.onItemClicked(parent, position)
    }

}
