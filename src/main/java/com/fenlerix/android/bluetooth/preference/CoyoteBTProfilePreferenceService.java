/*
 * Declares a profile-preference service whose only member is an empty method annotated with a
 * tracking event and a profile attribute.
 */
package com.fenlerix.android.bluetooth.preference;

import com.fenlerix.tracklytics.events.TrackEvent;
import com.fenlerix.tracklytics.events.TrackingAttribute;

class CoyoteBTProfilePreferenceService implements BTProfilePreferenceService {
	@TrackEvent("BT_profile")
	private void trackProfile(@TrackingAttribute("profile") String profile) {
	}
}
