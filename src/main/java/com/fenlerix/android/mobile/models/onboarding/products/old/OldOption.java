package com.fenlerix.android.mobile.models.onboarding.products.old;

/**
 * Specialized marker interface for {@link OldProduct} instances of type {@link com.fenlerix.android.mobile.models.onboarding.products.ProductType#OPTION}.
 *
 */
public interface OldOption extends OldProduct {
}
