/*
 * Exposes an RxJava PublishSubject of VoidResult events, which callers can both subscribe to and
 * push into.
 */
package app.signals;

import io.reactivex.subjects.PublishSubject;

import base.VoidResult;

public interface EventSubjectProvider {
    PublishSubject<VoidResult> getEvents();
}
