package com.fenlerix.android.viewmodels.profile

import me.tatarka.bindingcollectionadapter2.BindingListViewAdapter

/**
 * Derives item ids by parsing each item as a Long; a null, non-String or non-numeric item such as
 * "12a" throws.
 */
object ParsedStringItemIdsFallback: BindingListViewAdapter.ItemIds<Any?> {
    override fun getItemId(position: Int, item: Any?) : Long {
        return (item as String).toLong()
    }
}
