/*
 * Extends IProduct with an optional renewal category and an optional article, which
 * OldProductResponse fills from JSON.
 */
package com.fenlerix.android.mobile.models.onboarding.products.old

import com.fenlerix.android.mobile.models.onboarding.products.IProduct
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory

interface OldProduct : IProduct {
    val renewalPeriod: SubscriptionCategory?
    val oldArticle: OldArticle?
}
