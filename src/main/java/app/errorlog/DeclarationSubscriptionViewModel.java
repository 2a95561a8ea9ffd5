package app.errorlog;

import app.daynight.DayNightSource;

public final class DeclarationSubscriptionViewModel extends androidx.databinding.BaseObservable {

    private io.reactivex.disposables.Disposable subscription;
    private final DayNightSource declarationModel;

    public DeclarationSubscriptionViewModel(DayNightSource declarationModel) {
        this.declarationModel = declarationModel;
        // The source is checked as soon as the view model is built, before any subscription.
        java.util.Objects.requireNonNull(declarationModel);
    }

    public final void subscribe() {
        this.subscription = this.declarationModel.observeNight().subscribe(night -> notifyPropertyChanged(621), ErrorLogger.instance);
    }

    public final void unsubscribe() {
        // Call only after subscribe(), because the subscription is null until then.
        this.subscription.dispose();
    }
}
