/*
 * Empty public class with no fields or methods.
 */
package com.lordevia.service.android.localization;

public class LocalizationWrapper {
}
