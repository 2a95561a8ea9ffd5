/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenlerix.android.icoyote.services.forecast;

public class ForecastInfoConverter {
}
