package com.fenlerix.android.mobile.models.onboarding.products;

// this interface represents an option
public interface Option extends Product {
}
