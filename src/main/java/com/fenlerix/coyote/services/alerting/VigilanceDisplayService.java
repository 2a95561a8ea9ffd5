package com.fenlerix.coyote.services.alerting;

/**
 * <p>Notifies its listeners when an alert is shown to or hidden from the user.</p>
 */
public interface VigilanceDisplayService {

	/**
	 * Add listener on vigilance display service
	 * @param listener the listener to add
	 */
	void addListener(VigilanceDisplayServiceListener listener);

	/**
	 * Start the service
	 */
	void start();

	/**
	 * Receives a shown event and a hidden event, each carrying the AlertEvent concerned.
	 * Registered through addListener.
	 */
	interface VigilanceDisplayServiceListener {
		/**
		 * New alertEvent has been shown
		 * @param shownAlertEvent alert event shown
		 */
		void onAlertShown(AlertEvent shownAlertEvent);


		/**
		 * An alertEvent is no more displayed
		 * @param rejected event no more displayed
		 */
		void onAlertHidden(AlertEvent rejected);
	}


}
