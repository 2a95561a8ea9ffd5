package app.dispatch;

public final class RxSubjectsInitializer {
    public RxSubjectsInitializer() {
        // The call is made twice, and nothing is kept from either call.
        io.reactivex.subjects.BehaviorSubject.create();
        io.reactivex.subjects.BehaviorSubject.create();
    }

    /**
     * Nothing to set up: the map update manager of this build has no work of its own.
     */
    public void setup() {
    }

    /**
     * Nothing to tear down.
     */
    public void tearDown() {
    }
}
