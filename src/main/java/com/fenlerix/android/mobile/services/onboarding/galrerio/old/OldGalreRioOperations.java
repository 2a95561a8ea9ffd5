/*
 * Fixes GalreRioOperations to OldOnboardingMessageModel, OldProducts and OldProduct and adds
 * nothing, so the old flow gets the same six calls typed for its models.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.old;

import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldOnboardingMessageModel;
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct;
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProducts;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioOperations;

public interface OldGalreRioOperations extends GalreRioOperations<OldOnboardingMessageModel, OldProducts, OldProduct> {}
