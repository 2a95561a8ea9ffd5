/*
 * Narrows IProducts to OldProduct subscriptions and adds an optional list of OldOption entries.
 */
package com.fenlerix.android.mobile.models.onboarding.products.old

import com.fenlerix.android.mobile.models.onboarding.products.IProducts

interface OldProducts : IProducts {
    override val subscriptions : List<OldProduct>
    val options : List<OldOption>?
}
