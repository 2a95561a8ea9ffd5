/*
 * Single shared error callback that logs each received error as a warning under the plain "Error"
 * message.
 */
package eta;

import callbacks.ContentCallback;
import log.LogDelegate;

public final class GenericErrorLogger implements ContentCallback {
  public static final GenericErrorLogger INSTANCE = new GenericErrorLogger();
  
  private GenericErrorLogger() {}
  
  @Override
  public final void accept(Object error) {
    // Any value that is not a Throwable fails here with a ClassCastException.
    Throwable throwable = (Throwable)error;
    LogDelegate.INSTANCE.logWarning("Error", throwable);
  }
}
