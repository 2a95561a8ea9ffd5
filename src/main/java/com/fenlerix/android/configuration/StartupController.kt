/*
 * Applies startup configuration from parameters, which may be null.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.parameter.Parameters

interface StartupController {

    fun configure(parameters: Parameters?)

}
