package com.fenlerix.android.mobile.onboarding.fallback;

import java.util.List;

/**
 * Utility interface for Onboarding features.
 */
public interface FallbackProvider {
    /**
     * @return List of String items.
     */
    List<String> getItems();
}
