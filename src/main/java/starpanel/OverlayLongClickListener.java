/*
 * Long-click handler that returns false, so the long click is left unconsumed for other handling.
 */
package starpanel;

import android.view.View;

import com.fenlerix.android.mobile.overlay.overlay.OverlayView;

import java.util.Objects;

public final class OverlayLongClickListener implements View.OnLongClickListener {
  public final OverlayView overlay;
  
  @Override
  public final boolean onLongClick(View view) {
    OverlayView overlayView = this.overlay;
    // Throws NullPointerException when built with a null overlay.
    Objects.requireNonNull(overlayView);
    return false;
  }
  
  public OverlayLongClickListener(OverlayView overlayView) {
    this.overlay = overlayView;
  }
}
