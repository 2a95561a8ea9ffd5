/*
 * Contract for a store purchase record with reference, order id, purchase time, token, and renewal
 * and acknowledgement flags.
 */
package com.fenlerix.android.mobile.models.onboarding.products

import app.measure.TimePoint

interface Purchase {
    val reference: String
    val orderId: String
    val purchaseDateTime: TimePoint
    val token: String
    val isAutoRenewing: Boolean
    val isAcknowledged: Boolean
}
