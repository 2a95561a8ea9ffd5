package com.fenlerix.android.data.shutdown

import io.reactivex.subjects.PublishSubject

/**
 * notifies when app is stopping
 */
interface ShutdownNotifierService {

    /**
     * subject to emit shutdown event
     * call onComplete on shutdown
     * call onError on error
     */
    val shutdownSubject : PublishSubject<Unit>
}
