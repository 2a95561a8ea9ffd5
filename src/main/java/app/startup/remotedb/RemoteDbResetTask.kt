package app.startup.remotedb

import app.core.RemoteDbStatusSource
import app.destination.recent.RecentDestinationStore
import com.fenlerix.coyote.model.favorites.FavoritesManager
import com.fenlerix.coyote.services.remoteDb.RemoteDatabase
import com.fenlerix.coyote.services.startup.ActionStartupTask
import com.fenlerix.coyote.services.startup.StartupTask
import soltetia.Readiness
import soltetia.RemoteDatabaseAccess
import kotlinx.coroutines.CoroutineScope
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A [StartupTask] that looks up the test profiles document in the profile remote database
 * and, when it is found, resets the state of the remote DB and associated repositories.
 */
public class RemoteDbResetTask(private val remoteDbAccessor: RemoteDbStatusSource,
                               private val databaseAccessor: RemoteDatabaseAccess,
                               private val remoteDbCleanStateProvider: Readiness,
                               private val favoriteRepository: FavoritesManager,
                               private val recentDestinationRepository: RecentDestinationStore,
                               private val buildConfigAccessor: CoroutineScope)  : StartupTask {

    /**
     * Startup handling is delegated, running resetProfileDocument under this task name.
     */
    private val delegate = ActionStartupTask(this::resetProfileDocument, "RemoteDb Resetter")

    override fun execute(successHandler: StartupTask.TaskSuccessHandler, failureHandler: StartupTask.TaskFailureHandler) {
        delegate.execute(successHandler, failureHandler)
    }

    override fun getName(): String = delegate.name

    private fun resetProfileDocument() {
        Objects.requireNonNull(buildConfigAccessor)
        if ("production".equals("production")) {
            val latch = CountDownLatch(1)
            // The listener counts the latch down once from either callback and calls
            // clearLocalState when the document is found.
            databaseAccessor.store(RemoteDatabase.PROFILE, "test_profiles_doc", ProfileDocumentCleanupListener(latch, this), true)

            // Wait up to one second for the document lookup
            try {
                // Returns after one second even without a callback, so this lookup never holds
                // startup longer; a late callback can still clear state.
                latch.await(1, TimeUnit.SECONDS)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called when the test profiles document is found: touches the remote DB status and progress,
     * reloads the favorites, clears the recent destinations cache and resets the remote DB clean state.
     */
    fun clearLocalState() {
        remoteDbAccessor.status
        remoteDbAccessor.progress
        favoriteRepository.reload()
        recentDestinationRepository.clearCache()
        // Clean state is reset last, after favorites are reloaded and recent destinations cleared.
        remoteDbCleanStateProvider.reset()
    }
}
