package com.lordevia.android.view;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class ConfirmationMessageHelper {
}
