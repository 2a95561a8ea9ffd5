/*
 * Bindable navigation state for one onboarding page that routes back and next actions to a
 * listener.
 */
package app.onboarding6;

public final class OnboardingNavigationModel extends androidx.databinding.BaseObservable {

    private boolean fromStart;
    private OnboardingNavigationListener listener;
    private boolean dismissible;

    public OnboardingNavigationModel(boolean fromStart, OnboardingNavigationListener listener, boolean dismissible) {
        this.fromStart = fromStart;
        this.listener = listener;
        this.dismissible = dismissible;
    }

    public final void goBack() {
        this.listener.onBack();
    }

    public final boolean isFinal() {
        return this.fromStart;
    }

    /**
     * When fromStart is set, next finishes the flow instead of advancing, which matches isFinal
     * returning the same flag.
     */
    public final void next() {
        if (this.fromStart) {
            this.listener.onFinish();
        }
        else {
            this.listener.onNext();
        }
    }

    public final boolean isDismissible() {
        return this.dismissible;
    }

    public interface OnboardingNavigationListener {

        void onBack();

        void onFinish();

        void onNext();
    }
}
