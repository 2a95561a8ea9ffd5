/*
 * Either outcome of the test_profiles_doc lookup releases the latch the startup task waits on.
 * Only onError also clears local state.
 */
package app.startup.remotedb

import soltetia.LoadCallback
import log.LogDelegate
import java.util.concurrent.CountDownLatch

/**
 * Clears the local state when the test profiles document is found.
 */
internal class ProfileDocumentCleanupListener(private val latch: CountDownLatch, private val resetter: RemoteDbResetTask) :
        LoadCallback {

    override fun onComplete() {
        LogDelegate.info("document test_profiles_doc not found, continue")
        latch.countDown()
    }

    override fun onError(documentId: String, content: String) {
        LogDelegate.info("document test_profiles_doc found, going to clean database")
        // The latch is released before clearLocalState runs, so the waiting task may go on while
        // the reset is still in progress.
        latch.countDown()

        resetter.clearLocalState()

    }

}
