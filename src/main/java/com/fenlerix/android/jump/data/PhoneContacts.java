/*
 * Declares an empty class with no fields or methods.
 */
package com.fenlerix.android.jump.data;

public class PhoneContacts {
}
