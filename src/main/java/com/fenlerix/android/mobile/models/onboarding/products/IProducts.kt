/*
 * Contract for a product list whose subscriptions list may be absent altogether.
 */
package com.fenlerix.android.mobile.models.onboarding.products

interface IProducts {
    val subscriptions: List<IProduct>?
}
