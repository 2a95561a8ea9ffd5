/*
 * Holds a single OldProduct that can be set and read back.
 */
package app.onboarding.product;

import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct;

public interface ProductHolder {
    void setProduct(OldProduct oldProduct);

    OldProduct getProduct();
}
