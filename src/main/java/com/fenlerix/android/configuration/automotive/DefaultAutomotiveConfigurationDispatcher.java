/*
 * Answers automotive queries by reading the application on every call: whether automotive mode is
 * enabled comes from its configuration, and whether it is connected comes from its connection,
 * with nothing cached here.
 */
package com.fenlerix.android.configuration.automotive;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.app.AutomotiveConfigurationDispatcher;

public class DefaultAutomotiveConfigurationDispatcher implements AutomotiveConfigurationDispatcher {

  private CoyoteApplication application;

  public DefaultAutomotiveConfigurationDispatcher(CoyoteApplication application) {
    this.application = application;
  }

  @Override
  public boolean isAutomotive() {
    return application.getAutomotiveConfiguration().isAutomotiveEnabled();
  }

  @Override
  public boolean isConnected() {
    return application.getAutomotiveConnection().isConnected();
  }

}
