/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenlerix.android.mobile.bindingextensions;

public class MobileDialogBindingExtensions {
}
