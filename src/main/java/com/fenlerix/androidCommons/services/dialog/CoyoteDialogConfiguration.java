/*
 * Holds the shared default dialog duration of five seconds.
 */
package com.fenlerix.androidCommons.services.dialog;

import com.fenlerix.utils.commons.Duration;

public class CoyoteDialogConfiguration {

    public static final Duration defaultDuration = Duration.ofSeconds(5L);

    public CoyoteDialogConfiguration() {
    }
}
