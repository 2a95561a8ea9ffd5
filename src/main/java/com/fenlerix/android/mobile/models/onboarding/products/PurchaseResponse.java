package com.fenlerix.android.mobile.models.onboarding.products;

import com.fenlerix.android.mobile.models.onboarding.WebServiceResponse;

/**
 * {@link com.fenlerix.android.mobile.models.onboarding.WebServiceResponse} subclass for purchase API responses.
 *
 */

public class PurchaseResponse extends WebServiceResponse {
}
