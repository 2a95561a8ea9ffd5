/*
 * Turns the offline maps page's close and cancel signals into a page-finished call on the base
 * class listener, with no next controller.
 */
package com.fenlerix.coyote.pages;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfflineMapsDownloadPageController extends PageControllerBase implements PageController, OfflineMapsCloseListener {
    private static Logger logger = LoggerFactory.getLogger(OfflineMapsDownloadPageController.class);

	public OfflineMapsDownloadPageController() {
	}

	@Override
	public void onPageClosed() {
		PageControllerListener listener = getListener();
		// With no listener set the signal is dropped; the flag passed on is true for a normal
		// close and false for a cancel.
		if (listener != null) {
			listener.onPageFinished(null, true);
		}
	}

	@Override
	public void onPageCancelled() {
		PageControllerListener listener = getListener();
		if (listener != null) {
			listener.onPageFinished(null, false);
		}
	}

    @Override
    public void display(PlatformPageDisplayer displayer) {
        throw null;
    }
}
