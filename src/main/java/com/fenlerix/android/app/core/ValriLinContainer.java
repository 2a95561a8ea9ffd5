/*
 * Declares a public class with no fields or methods.
 */
package com.fenlerix.android.app.core;

public class ValriLinContainer {


}
