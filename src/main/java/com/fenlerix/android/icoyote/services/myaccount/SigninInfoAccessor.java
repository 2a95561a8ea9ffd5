/*
 * Abstraction for fetching the current sign-in details as a SigninInfo.
 */
package com.fenlerix.android.icoyote.services.myaccount;

import com.fenlerix.library.common.model.settings.SigninInfo;

public interface SigninInfoAccessor {
    SigninInfo getSigninInfo();
}
