/*
 * Shows the value that the injected repository delivers through onDordeTor and keeps the row
 * enabled on every bind. registerListeners and unregisterListeners add this object to the
 * repository's listeners and remove it. All overrides are final, so subclasses cannot change which
 * callbacks update the display.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.customer.DordeTorRepository
import org.koin.core.component.inject

open class DordeTorPreference @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyle: Int = 0) : ValuePreference(context, attrs, defStyle), DordeTorRepository.CustomerInfoListener {

    private val dordeTorService: DordeTorRepository by inject()

    final override fun registerListeners() {
        dordeTorService.addListener(this)
    }

    final override fun unregisterListeners() {
        dordeTorService.removeListener(this)
    }

    final override fun onBindView(view: View) {
        super.onBindView(view)
        // This runs after the base binding, so enabled is the state left on the row.
        isEnabled = true
    }

    /**
     * Customer info, errors and status leave the displayed value unchanged; only onDordeTor
     * updates it.
     */
    final override fun onCustomerInfo(mail: String?, dordeTor: String?, renewalButton: Boolean) {
    }

    final override fun onError() {
    }

    final override fun onDordeTor(dordeTor: String?) {
        // Each new value is passed to setValue together with "--" as a second argument.
        setValue(dordeTor, "--")
    }

    final override fun onStatus(status: Int) {
    }

}
