/*
 * Single shared error callback for failures of the night-mode observable, logging them as warnings
 * with a message naming that source.
 */
package eta;

import callbacks.ContentCallback;
import log.LogDelegate;

public final class NightModeErrorLogger implements ContentCallback {
  public static final NightModeErrorLogger INSTANCE = new NightModeErrorLogger();
  
  private NightModeErrorLogger() {}
  
  @Override
  public final void accept(Object error) {
    Throwable throwable = (Throwable)error;
    LogDelegate.INSTANCE.logWarning("Error on uiDayNightModeService.getNightModeObservable", throwable);
  }
}
