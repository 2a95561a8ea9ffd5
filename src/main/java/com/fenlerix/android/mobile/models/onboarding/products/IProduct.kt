/*
 * Base product contract of display position, reference, gencode and optional Play billing
 * settings.
 */
package com.fenlerix.android.mobile.models.onboarding.products

interface IProduct {
    val position: Int
    val reference: String
    val gencode: String
    val gPlay: GPlay?
}
