/*
 * Exposes the given activity's lifecycle, so observers registered with this owner follow that
 * activity.
 */
package com.fenlerix.android.mobile.activity.galrerio.old

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class ActivityLifecycleOwner(val activity: OldGalreRioDetailActivity): LifecycleOwner {
    override val lifecycle: Lifecycle
        get() = activity.lifecycle
}
