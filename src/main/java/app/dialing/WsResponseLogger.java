/*
 * Shared result listener that only logs the error name at debug level and ignores the bundle; the
 * private constructor keeps INSTANCE as the only instance.
 */
package app.dialing;

import android.os.Bundle;

import com.fenlerix.android.webservice.WSError;
import com.fenlerix.android.webservice.WebServiceTask;

import log.LogDelegate;

public final class WsResponseLogger implements WebServiceTask.ResultListener2 {
    public static final WsResponseLogger INSTANCE = new WsResponseLogger();
    private WsResponseLogger(){}

    @Override
    public final void onResult(WSError error, Bundle bundle) {
        LogDelegate.INSTANCE.debug("response : " + error.name());
    }
}
