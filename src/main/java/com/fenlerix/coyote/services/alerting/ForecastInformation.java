/*
 * Empty interface declaring no methods, usable only as a type.
 */
package com.fenlerix.coyote.services.alerting;

public interface ForecastInformation {
}
