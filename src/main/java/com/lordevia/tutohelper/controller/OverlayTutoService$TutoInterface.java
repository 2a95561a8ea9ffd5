package com.lordevia.tutohelper.controller;

import com.lordevia.tutohelper.model.OverlayTutoItem;

/**
 * Implemented by an activity. OverlayTutoService calls it from the main thread.
 */
public interface OverlayTutoService$TutoInterface {

    public void showTuto(final OverlayTutoItem overlayTutoItem);

    public void hideTuto();
}
