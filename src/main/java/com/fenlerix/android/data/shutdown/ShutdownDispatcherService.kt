package com.fenlerix.android.data.shutdown

import io.reactivex.Completable

// facade to dispatch a shutdown event
interface ShutdownDispatcherService {

    // event when shutdown is triggered
    val shutdownCompletable: Completable
}
