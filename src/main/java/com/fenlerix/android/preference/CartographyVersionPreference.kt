/*
 * Shows the offline map data version as a preference value, read from the injected maps update
 * service each time the view is bound.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService
import org.koin.core.component.inject

class CartographyVersionPreference @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet? = null,
                                                             defStyle: Int = 0) :
        ValuePreference(context, attrs, defStyle) {

    private val mapsUpdateService: UpdateMapsService by inject()

    /**
     * Nothing needs registering, because the value is re-read on every bind.
     */
    override fun registerListeners() {
        // no listener
    }

    override fun unregisterListeners() {
        // no listener
    }

    override fun onBindView(view: View) { 
        super.onBindView(view)
        mapsUpdateService.version?.let {  setValue(it) }
    }

}
