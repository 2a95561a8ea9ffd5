/*
 * Provides one item binding that renders each String with the profile_item layout through its
 * dropdownItem variable.
 */
package com.fenlerix.android.viewmodels.profile

import com.fenlerix.android.frontend.BR
import com.fenlerix.android.frontend.R

import me.tatarka.bindingcollectionadapter2.ItemBinding

class ProfileViewProvider {

    val itemBinding: ItemBinding<String> = ItemBinding
            .of<String>(BR.dropdownItem, R.layout.profile_item)
}
