/*
 * Interface declaring no methods, so it places no requirements on implementers.
 */
package com.fenlerix.android.mobile;

public interface EndPointWebServicesConfiguration  {
}
