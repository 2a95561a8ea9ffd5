/*
 * Empty class implementing DialogShower; it adds no fields or methods.
 */
package com.fenlerix.android.view.dialog.service;

public class DialogDisplayer implements DialogShower {
}
