/*
 * Abstracts how an AlertingProfile gets built behind one create method.
 */
package com.fenlerix.libraries.alertingprofile.factory

import com.fenlerix.libraries.alertingprofile.AlertingProfile

interface AlertingProfileFactory {
    fun create() : AlertingProfile
}
