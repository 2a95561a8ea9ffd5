package com.fenlerix.android.mobile.models.onboarding.products;

// this interface represents a subscription
public interface Subscription extends Product {
}
