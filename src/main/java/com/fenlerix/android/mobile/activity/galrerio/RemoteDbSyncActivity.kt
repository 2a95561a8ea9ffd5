/*
 * Shows the remote database sync screen and starts the sync each time the screen resumes. The view
 * model is built in onCreate from the status and scheduling services that Koin provides, with this
 * activity as its host, so it exists before the first onResume. The layout receives only theme
 * resources; the view model is not bound to it.
 */
package com.fenlerix.android.mobile.activity.galrerio

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.mobile.viewmodels.galrerio.RemoteDbSyncViewModel
import alert.MapThemeResources
import log.LogDelegate
import tracking.TrackingService
import app.remotedb.RemoteDbStatusProvider
import analytics.PageViewEvent
import app.databinding.TextPairBinding
import org.koin.android.ext.android.getKoin
import app.concurrent.scheduling.TaskScheduler

class RemoteDbSyncActivity : DispatchingUserEventsActivity(), RemoteDbSyncViewModel.SyncHost {

    private var syncViewModel: RemoteDbSyncViewModel? = null

    private val analyticsTracker : TrackingService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<TrackingService>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val statusProvider = getKoin().get<RemoteDbStatusProvider>()
        val taskScheduler = getKoin().get<TaskScheduler>()
        // Passing this makes the activity the SyncHost that the view model reports back to.
        syncViewModel = RemoteDbSyncViewModel(statusProvider, taskScheduler, this, analyticsTracker)

        val binding = DataBindingUtil.setContentView<TextPairBinding>(this, R.layout.activity_remote_db_sync)
        binding.invalidateAll()
        // 956 is the generated binding variable id
        binding.setVariable(956, getKoin().get<MapThemeResources>())
    }

    override fun onResume() {
        LogDelegate.error("onResume")
        super.onResume()
        analyticsTracker.track(PageViewEvent("profil_synchro","onboarding"))
        // Runs on every resume, so returning to the screen starts the sync again.
        syncViewModel?.startSync()
    }
}
