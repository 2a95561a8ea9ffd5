/*
 * Exposes one PublishSubject both as an event stream and as a Completable that ignores its items
 * and finishes only when the subject completes or errors.
 */
package app.signals

import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import base.VoidResult

class EventNotifier : SignalProvider, EventSubjectProvider {

    private val notifier = PublishSubject.create<VoidResult>()
    private val completable: Completable = notifier.ignoreElements()

    override fun getSignal() = completable

    override fun getEvents() = notifier

}
