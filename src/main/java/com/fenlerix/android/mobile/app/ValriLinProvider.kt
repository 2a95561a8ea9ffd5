/*
 * Same lookup as ValriLinFactory: each getService call returns the application's current valriLin
 * value, without caching it.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.ValriLin

class ValriLinProvider(private val application: CoyoteApplication) : ValriLin.Provider{
    override fun getService(): ValriLin {
        return application.valriLin
    }
}
