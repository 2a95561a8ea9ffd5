package com.fenlerix.android.view.dialog;

import com.fenlerix.coyote.commons.Duration;

/**
 * Fixed display lengths for dialogs, given in seconds.
 */
public class CoyoteDialogConfiguration {
    // short period before disappearing
    public static final Duration shortDisplayDuration = Duration.ofSeconds(5);
    // long period before disappearing
    public static final Duration longDisplayDuration = Duration.ofSeconds(15);


}
