package com.fenlerix.android.data.shutdown

import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject

/**
 * One subject backs both interfaces, so a notifier's onComplete or onError reaches every
 * dispatcher subscriber.
 */
class DefaultShutdownNotifierService: ShutdownNotifierService, ShutdownDispatcherService {
    override val shutdownSubject: PublishSubject<Unit> = PublishSubject.create()

    // completes or fails together with the subject, emitted items are ignored
    override val shutdownCompletable: Completable = shutdownSubject.ignoreElements()
}
