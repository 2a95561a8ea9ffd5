/*
 * Callback invoked once configuration setup ends, whether or not it succeeded.
 */
package com.fenlerix.android.jump.service.here.customConfiguration;

public interface HereConfigurationManager$HereConfigurationListener {
    void onFinished();
}
