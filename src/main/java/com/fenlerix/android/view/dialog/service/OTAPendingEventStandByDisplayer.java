/*
 * Empty class implementing EventStandByDisplayer without adding any fields or methods.
 */
package com.fenlerix.android.view.dialog.service;

public class OTAPendingEventStandByDisplayer implements EventStandByDisplayer {
}
