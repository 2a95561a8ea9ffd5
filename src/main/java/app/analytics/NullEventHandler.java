/*
 * Singleton ResultListener2 whose onResult rejects a null result and otherwise ends by throwing
 * NullPointerException, as throw null does.
 */
package app.analytics;

import app.async.AsyncResult;
import app.async.ResultListener2;

import java.util.Objects;

public final class NullEventHandler implements ResultListener2 {
  public static final NullEventHandler instance = new NullEventHandler();

  private NullEventHandler() {
  }

  @Override
  public final void onResult(AsyncResult result) {
    Objects.requireNonNull(result);
    throw null;
  }
}
