/*
 * Declares a Bluetooth connection service that listens to the A2DP, HSP, activation and
 * profile-preference services. Its only body is an empty method whose annotations name a tracking
 * event and the attribute key for its argument.
 */
package com.fenlerix.android.bluetooth.connection;

import com.fenlerix.android.bluetooth.activation.BTActivationService;
import com.fenlerix.android.bluetooth.connection.a2dp.BTA2DPService;
import com.fenlerix.android.bluetooth.connection.hsp.BTHSPService;
import com.fenlerix.android.bluetooth.preference.BTProfilePreferenceService;
import com.fenlerix.tracklytics.events.TrackEvent;
import com.fenlerix.tracklytics.events.TrackingAttribute;

class CoyoteBTConnectionService implements BTConnectionService,
		BTA2DPService.BTA2DPServiceListener, BTHSPService.BTHSPServiceListener,
		BTActivationService.BTActivationServiceListener, BTProfilePreferenceService.BTProfilePrefenceServiceListener {
	@TrackEvent("BT_connection")
	private void trackConnection(@TrackingAttribute("activated") String activated) {
	}
}
