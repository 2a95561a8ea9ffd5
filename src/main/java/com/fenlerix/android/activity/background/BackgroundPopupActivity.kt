/*
 * Resolves a ReactiveProvider when the activity is created, then, once the window is attached,
 * subscribes to its stream so that each emission runs a BackgroundPopupDismisser built on this
 * activity.
 */
package com.fenlerix.android.activity.background

import android.annotation.SuppressLint
import android.os.Bundle
import app.background.BackgroundPopupDismisser
import com.fenlerix.android.dialog.ReactiveProvider
import com.fenlerix.androidCommons.activity.AbstractAsyncOperationActivity
import org.koin.android.ext.android.get

class BackgroundPopupActivity : AbstractAsyncOperationActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var mBackgroundLocationPermissionPopupController: ReactiveProvider

    @SuppressLint("CheckResult")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val dismisser = BackgroundPopupDismisser(this)
        // Depends on onCreate having already set the lateinit field; the returned subscription is
        // not kept, which is why CheckResult is suppressed above.
        mBackgroundLocationPermissionPopupController.stream.subscribe { dismisser.execute() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolve the popup controller from the dependency container
        mBackgroundLocationPermissionPopupController = get<ReactiveProvider>()
    }
}
