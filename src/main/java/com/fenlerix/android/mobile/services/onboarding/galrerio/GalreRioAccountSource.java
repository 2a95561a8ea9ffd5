/*
 * Supplies account info as a Single and reports whether GalreRio is active.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio;

import com.fenlerix.android.mobile.models.onboarding.initaccount.AccountInfo;

import io.reactivex.Single;

public interface GalreRioAccountSource {

    Single<AccountInfo> getAccountInfo();

    boolean isGalreRioActive();
}
