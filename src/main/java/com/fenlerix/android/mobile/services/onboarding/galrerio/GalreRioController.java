/*
 * Binds GalreRioOperations to the OnboardingMessageModel, Products and Product types and adds a
 * no-argument destroy method.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingMessageModel;
import com.fenlerix.android.mobile.models.onboarding.products.Product;
import com.fenlerix.android.mobile.models.onboarding.products.Products;

public interface GalreRioController extends GalreRioOperations<OnboardingMessageModel, Products, Product> {
    void destroy();
}
