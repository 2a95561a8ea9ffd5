package app.dispatch;

public final class RxSubjectsInitializer {
    public RxSubjectsInitializer() {
        // The call is made twice, and nothing is kept from either call.
        io.reactivex.subjects.a_2.d();
        io.reactivex.subjects.a_2.d();
    }
}
