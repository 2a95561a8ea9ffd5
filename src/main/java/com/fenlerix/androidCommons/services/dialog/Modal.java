/*
 * Marks an overlay view as modal; it adds nothing to OverlayView.
 */
package com.fenlerix.androidCommons.services.dialog;

public interface Modal extends OverlayView {
}
