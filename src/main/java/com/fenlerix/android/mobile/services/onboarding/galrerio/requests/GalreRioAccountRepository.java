/*
 * Loads account info and mirrors a discovery flag into user settings. getAccountInfo defers each
 * subscription to loadAccountInfo, which cancels any fetch still held in subscription before
 * starting a new remote one; success passes through onAccountInfoLoaded, which writes the flag
 * before emitting, and failure goes to SingleErrorForwarder. isGalreRioActive reads the flag, and
 * sign-out clears it.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.requests;

import com.fenlerix.android.mobile.models.onboarding.initaccount.AccountInfo;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioAccountSource;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioRemoteApi;
import com.fenlerix.android.settings.repository.UserSettingsRepository;
import com.fenlerix.library.common.model.settings.SubscriptionInfo;

import app.actions.CodeResolver;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

/**
 * Loads {@link AccountInfo} from the remote API and stores the try-and-buy flag in the user settings.
 */
public final class GalreRioAccountRepository implements GalreRioAccountSource {

    private final GalreRioRemoteApi remoteApi;
    private final UserSettingsRepository settingsRepository;
    /**
     * Observer of the latest fetch; a newer getAccountInfo subscription disposes it, so the older
     * subscriber gets no result from that fetch.
     */
    private Disposable subscription;

    public GalreRioAccountRepository(GalreRioRemoteApi remoteApi, UserSettingsRepository settingsRepository, LoginService loginService) {
        // Reset the try-and-buy flag when the user signs out
        loginService.addLoginStatusCallback(new LoginStateListener());
        this.remoteApi = remoteApi;
        this.settingsRepository = settingsRepository;
    }

    /**
     * Cancels the running load, if any, and starts a new one that reports to the given emitter.
     */
    public static void loadAccountInfo(GalreRioAccountRepository repository, SingleEmitter<AccountInfo> emitter) {
        Disposable current = repository.subscription;
        if (current != null) {
            // Disposing stops the old fetch from calling back, so its flag write and emission are
            // skipped.
            current.dispose();
            repository.subscription = null;
        }
        Single<AccountInfo> single = repository.remoteApi.fetchAccountInfo();
        ConsumerSingleObserver<AccountInfo> observer = new ConsumerSingleObserver<AccountInfo>(
                info -> onAccountInfoLoaded(repository, emitter, info),
                new SingleErrorForwarder(emitter, 0));
        single.subscribe(observer);
        // Stored after subscribe, so the next load can cancel this one.
        repository.subscription = observer;
    }

    public static void onAccountInfoLoaded(GalreRioAccountRepository repository, SingleEmitter<AccountInfo> emitter, AccountInfo info) {
        // Compares the numeric level with DISCOVERY's ordinal: if that ordinal is 1, a level of 1
        // stores true and any other level stores false.
        boolean isDiscovery = info.getSubscriptionLevel() == SubscriptionInfo.DISCOVERY.ordinal();
        // The flag is stored before onSuccess, so subscribers already see it through
        // isGalreRioActive.
        repository.settingsRepository.getSettings().getDiscoveryStarted().set(isDiscovery);
        emitter.onSuccess(info);
    }

    @Override
    public final Single<AccountInfo> getAccountInfo() {
        // Nothing is cached; every subscriber triggers its own remote fetch.
        return Single.create(emitter -> loadAccountInfo(this, emitter));
    }

    @Override
    public final boolean isGalreRioActive() {
        return settingsRepository.getSettings().getDiscoveryStarted().coerce(false);
    }

    private final class LoginStateListener implements LoginService.LoginStatusCallback {
        @Override
        public final void onLoginStatus(LoginService.LoginStatus status, LoginService.LoginError error, CodeResolver resolver) {
            // Only SIGNED_OUT clears the flag; other statuses, the error and the resolver are
            // ignored.
            if (status == LoginService.LoginStatus.SIGNED_OUT) {
                settingsRepository.getSettings().getDiscoveryStarted().set(Boolean.FALSE);
            }
        }
    }
}
