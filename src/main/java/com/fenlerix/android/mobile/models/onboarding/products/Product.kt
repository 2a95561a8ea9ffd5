/*
 * Extends the base product contract with a group id and an optional default article.
 */
package com.fenlerix.android.mobile.models.onboarding.products

interface Product: IProduct {
    val groupId: Int
    val article: DefaultArticle?
}
