/*
 * Empty class with no members, so it defines no binding adapters.
 */
package com.fenlerix.android.mobile.view.menu;

public class MenuStatusBarDataBindingAdapter {

}
