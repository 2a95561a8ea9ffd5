/*
 * Provides an HSP facade implementation that adds no behaviour of its own.
 */
package com.fenlerix.android.bluetooth.connection.hsp;

public class BTDisabledHSPFacade implements BTHSPFacade {
  // Do Nothing
}
