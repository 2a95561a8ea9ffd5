/*
 * Startup task that, when the build environment contains "production", looks for a marker document
 * in the remote profile database and, if it is found, resets locally held remote data and flags
 * the clean state. The work runs through an ActionStartupTask delegate, which also supplies the
 * name, and the check blocks the calling thread for up to one second while it waits for the fetch
 * callback.
 */
package com.fenlerix.android.mobile.services.startup

import com.lordevia.android.BuildConfigAccessor
import com.fenlerix.android.app.RemoteDbAccessor
import com.fenlerix.android.mobile.services.remotedb.MobileRemoteDbCleanStateProvider
import com.fenlerix.coyote.model.favorites.FavoriteRepository
import com.fenlerix.coyote.model.recent.RecentDestinationRepository
import com.fenlerix.coyote.services.remoteDb.DatabaseAccessor
import com.fenlerix.coyote.services.remoteDb.DocumentListener
import com.fenlerix.coyote.services.remoteDb.RemoteDatabase
import com.fenlerix.coyote.services.startup.ActionStartupTask
import com.fenlerix.coyote.services.startup.StartupTask
import org.slf4j.LoggerFactory
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

private val logger = LoggerFactory.getLogger("RemoteDbResetter")

/**
 * [StartupTask] that, depending on a document that must not exist,
 * reset all information fetched from remote DB : progress and state.
 */
internal class RemoteDbResetterStartupTask(private val remoteDbAccessor: RemoteDbAccessor,
                                           private val databaseAccessor: DatabaseAccessor,
                                           private val remoteDbCleanStateProvider: MobileRemoteDbCleanStateProvider,
                                           private val favoriteRepository: FavoriteRepository,
                                           private val recentDestinationRepository: RecentDestinationRepository,
                                           private val buildConfigAccessor: BuildConfigAccessor) : StartupTask{

    // Wraps checkShouldResetRemoteDb as the action, and execute and getName forward to this
    // delegate.
    private val delegate = ActionStartupTask({ checkShouldResetRemoteDb() }, "RemoteDb Resetter")

    private fun checkShouldResetRemoteDb() {
        // Only for production flavors: when the test_profiles_doc document exists, the local data
        // fetched from the remote DB is reset. Waits at most one second for the answer.
        if (!buildConfigAccessor.environment.contains("production")) return
        // Either callback counts this down, so any answer ends the wait early. The await result is
        // ignored, so a timeout simply lets startup continue.
        val latch = CountDownLatch(1)
        databaseAccessor.fetchDocument(RemoteDatabase.PROFILE, "test_profiles_doc", object : DocumentListener {
            override fun onFailure() {
                logger.debug("document test_profiles_doc not found, continue")
                latch.countDown()
            }

            override fun onDocument(documentId: String, content: String) {
                logger.debug("document test_profiles_doc found, going to clean database")
                // The latch is released before cleaning starts, so if the callback arrives on
                // another thread the waiting caller can resume before cleanDatabase has finished.
                latch.countDown()
                cleanDatabase()
            }
        })
        try {
            latch.await(1, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    // The values returned by the two getters are discarded, so those calls matter only for their
    // side effects. The clean flag is set last, after every refresh call has returned.
    private fun cleanDatabase() {
        remoteDbAccessor.getProgress()
        remoteDbAccessor.getState()
        favoriteRepository.refresh()
        recentDestinationRepository.invalidateCache()
        remoteDbCleanStateProvider.setCleanState(true)
    }

    override fun execute(successHandler: StartupTask.TaskSuccessHandler?, failureHandler: StartupTask.TaskFailureHandler?) {
        delegate.execute(successHandler, failureHandler)
    }

    override fun getName(): String {
        return delegate.name
    }
}
