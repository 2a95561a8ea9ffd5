/*
 * A FakeAlert.FakeAlertEvent subclass whose getPoiId always returns the fixed value held in p,
 * 33001.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.android.icoyote.services.alerting.FakeAlert

class FakeAlertPanelServiceAlert1Event : FakeAlert.FakeAlertEvent() {
    private val p = 33001
    override fun getPoiId(): Int {
        return p
    }
}
