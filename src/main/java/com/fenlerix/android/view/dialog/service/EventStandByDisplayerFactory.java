/*
 * Declares an empty class that holds no fields and defines no methods.
 */
package com.fenlerix.android.view.dialog.service;

public class EventStandByDisplayerFactory {
}
