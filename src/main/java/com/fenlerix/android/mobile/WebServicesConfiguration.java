package com.fenlerix.android.mobile;

/**
 * Declares no methods; MobileWebServicesConfiguration extends the com.lordevia.android type instead.
 */
public interface WebServicesConfiguration {
}
