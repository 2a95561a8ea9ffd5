package com.fenlerix.android.service;

import android.content.Intent;

import app.listener.NavigationRequest;

/**
 * Factory used to create {@link NavigationRequest} from an intent request.
 */
public interface ValriLinFactory {
    /**
     * Callers choose a default request, one resolved from an intent, or a fallback.
     */
    NavigationRequest getDefaultService();

    NavigationRequest getServiceForIntent(Intent intent);

    NavigationRequest getFallbackService();
}
