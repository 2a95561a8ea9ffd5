/*
 * Supplies an AlertingService to callers through a single getter.
 */
package app.core;

import alerting.AlertingService;

public interface AlertingProvider {
    AlertingService getAlertingService();
}
