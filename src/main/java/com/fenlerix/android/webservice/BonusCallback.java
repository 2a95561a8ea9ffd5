/*
 * Delivers a bonus check's outcome: server fault, failure, or activation key.
 */
package com.fenlerix.android.webservice;

public interface BonusCallback {
   void onFault(String faultString);

   void onFailure();

   void onKeyReceived(String key);
}
