/*
 * Names the two service kinds whose lifecycle is tracked: ANDROID and BUSINESS.
 */
package com.fenlerix.android.service.services;

public enum ServiceType {
    ANDROID,
    BUSINESS
}
