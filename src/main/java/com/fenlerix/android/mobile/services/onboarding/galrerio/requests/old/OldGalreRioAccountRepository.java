package com.fenlerix.android.mobile.services.onboarding.galrerio.requests.old;

import com.fenlerix.android.mobile.models.onboarding.initaccount.AccountInfo;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioAccountSource;
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioRemoteApi;
import com.fenlerix.android.settings.repository.UserSettingsRepository;
import com.fenlerix.library.common.model.settings.SubscriptionInfo;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * The account source over the old remote API: loads {@link AccountInfo} and keeps the try-and-buy
 * flag in the user settings (cleared on sign-out), as GalreRioAccountRepository does over the new one.
 */
public final class OldGalreRioAccountRepository implements GalreRioAccountSource {

    private final OldGalreRioRemoteApi remoteApi;
    private final UserSettingsRepository settingsRepository;

    public OldGalreRioAccountRepository(OldGalreRioRemoteApi remoteApi, UserSettingsRepository settingsRepository, LoginService loginService) {
        loginService.addLoginStatusCallback((status, error, resolver) -> {
            if (status == LoginService.LoginStatus.SIGNED_OUT) {
                settingsRepository.getSettings().getDiscoveryStarted().set(Boolean.FALSE);
            }
        });
        this.remoteApi = remoteApi;
        this.settingsRepository = settingsRepository;
    }

    /**
     * Stores whether the account is in discovery, then hands the account on.
     */
    public static void onAccountLoaded(OldGalreRioAccountRepository repository, SingleEmitter<AccountInfo> emitter, AccountInfo info) {
        repository.settingsRepository.getSettings().getDiscoveryStarted().set(info.getSubscriptionLevel() == SubscriptionInfo.DISCOVERY.ordinal());
        emitter.onSuccess(info);
    }

    @Override
    public final Single<AccountInfo> getAccountInfo() {
        return Single.create(emitter -> remoteApi.fetchAccountInfo().subscribe(info -> onAccountLoaded(this, emitter, info), emitter::onError));
    }

    @Override
    public final boolean isGalreRioActive() {
        return settingsRepository.getSettings().getDiscoveryStarted().coerce(false);
    }
}
