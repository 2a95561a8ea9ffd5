/*
 * Declares DialogShower as an empty interface with no methods.
 */
package com.fenlerix.android.view.dialog.service;

public interface DialogShower {
}
