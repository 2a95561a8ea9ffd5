/*
 * Routes sound output requests and releases to the application's automotive connection and reads
 * whether sound is enabled from its automotive configuration. Nothing is cached, so each call
 * looks the objects up again and sees their current state.
 */
package com.fenlerix.android.configuration.automotive;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.audio.services.AutomotiveSoundService;

public class DefaultAutomotiveSoundService implements AutomotiveSoundService {
  private CoyoteApplication application;

  public DefaultAutomotiveSoundService(CoyoteApplication application) {
    this.application = application;
  }

  @Override
  public void requestSoundOutput() {
    application.getAutomotiveConnection().requestAudio();
  }

  @Override
  public boolean isSoundEnabled() {
    return application.getAutomotiveConfiguration().isAutomotiveSoundEnabled();
  }

  @Override
  public void releaseSoundOutput() {
    application.getAutomotiveConnection().releaseAudio();
  }
}
