/*
 * Supplies one ItemBinding that inflates the profile_item layout for each String list item.
 */
package com.fenlerix.android.viewmodels.profile

import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.resources4.LayoutIds

class ProfileItemBinding {

    // 223 is BR.dropdownItem
    val binding: ItemBinding<String> =
            ItemBinding.of(223, LayoutIds.profile_item)
}
