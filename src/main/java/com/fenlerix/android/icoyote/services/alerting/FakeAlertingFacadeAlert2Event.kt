/*
 * A FakeAlert.FakeAlertEvent subclass whose getPoiId always returns p, fixed at 33002.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.android.icoyote.services.alerting.FakeAlert

class FakeAlertingFacadeAlert2Event : FakeAlert.FakeAlertEvent() {
    private val p = 33002
    override fun getPoiId(): Int {
        return p
    }
}
