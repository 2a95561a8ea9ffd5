/*
 * Receives the result of starting the Adobe mobile core for an AdobePushTracker, and carries the
 * sign-in info and push token that are needed to finish setup. Both outcomes first clear the
 * tracker's pending setup. On success it marks the core as started and then completes setup with
 * the stored values. On failure it builds a Throwable that describes the error code and name, then
 * logs it at debug level and to the crash log.
 */
package com.fenlerix.android.mobile.app.tracking;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.fenlerix.logger.LogCategory;
import log.LogDelegate;

public final class MobileCoreStartCallback implements AdobeCallbackWithError<Object>  {

    final AdobePushTracker tracker;
    final SigninInfo signinInfo;
    final String pushToken;

    @Override
    public final void call(final Object value) {
        AdobePushTracker.clearPendingSetup(this.tracker);
        AdobePushTracker.setMobileCoreStarted(this.tracker);
        LogDelegate.INSTANCE.error("AdobePushTracker startMobileCore success");
        AdobePushTracker.completeSetup(this.tracker, this.signinInfo, this.pushToken);
    }


    @Override
    public final void fail(final AdobeError adobeError) {
        AdobePushTracker.clearPendingSetup(this.tracker);
        // A null AdobeError yields "ErrorCode=null and ErrorName=null" in the message instead of a
        // NullPointerException.
        final Throwable error = new Throwable(new StringBuilder().append("AdobePushTracker startMobileCore failed. ErrorCode=").append((adobeError != null) ? Integer.valueOf(adobeError.getErrorCode()) : null).append(" and ErrorName=").append((adobeError != null) ? adobeError.getErrorName() : null).toString());
        final LogDelegate logger = LogDelegate.INSTANCE;
        final String message = error.getMessage();
        String text;
        if (message != null) {
            text = message;
        }
        else {
            text = "null";
        }
        logger.debug(text);
        logger.logException(LogCategory.CRASH_LOG, error);
    }

    MobileCoreStartCallback(final AdobePushTracker tracker, final SigninInfo signinInfo, final String pushToken) {
        this.tracker = tracker;
        this.signinInfo = signinInfo;
        this.pushToken = pushToken;
    }
}
