/*
 * Empty class with no fields or methods; it only declares a type.
 */
package com.fenlerix.android.jump.activity;

public class NavigationBarHelper {

}
