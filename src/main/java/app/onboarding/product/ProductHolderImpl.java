/*
 * Keeps the last product set in a plain field, overwriting any earlier one.
 */
package app.onboarding.product;

import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct;

public final class ProductHolderImpl implements ProductHolder {
    private OldProduct product;

    @Override
    public final void setProduct(OldProduct oldProduct) {
        product = oldProduct;
    }

    @Override
    public final OldProduct getProduct() {
        // Returns null until setProduct is called.
        return product;
    }
}
