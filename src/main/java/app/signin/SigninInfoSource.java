/*
 * Abstraction for any source that can return the current SigninInfo.
 */
package app.signin;

import com.fenlerix.library.common.model.settings.SigninInfo;

public interface SigninInfoSource {
    SigninInfo getSigninInfo();
}
