/*
 * Empty interface that the low-battery and OTA-pending standby classes implement.
 */
package com.fenlerix.android.view.dialog.service;

public interface EventStandByDisplayer {
}
