package app.dispatch;

public final class RxSubjectsInitializer {
    public RxSubjectsInitializer() {
        // The call is made twice, and nothing is kept from either call.
        io.reactivex.subjects.BehaviorSubject.create();
        io.reactivex.subjects.BehaviorSubject.create();
    }
}
