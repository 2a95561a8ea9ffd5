/*
 * Reports whether application configuration dispatch is enabled.
 */
package com.fenlerix.androidCommons.app;

public interface ApplicationConfigurationDispatcher {
    boolean isDispatchEnabled();
}
