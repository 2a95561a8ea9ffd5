/*
 * Starts the ValriLin process with this object attached as listener and turns its outcome into one
 * boolean result. The first user-info update counts as success, and the third error counts as
 * failure. In both cases the process is stopped and both listeners are removed before the callback
 * runs.
 */
package app.dordetor;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.common.listener.ValriLinListener;
import com.fenlerix.library.common.listener.user.UserInfoListener;
import com.fenlerix.library.common.model.ValriLinErrorModel;
import com.fenlerix.library.common.model.ValriLinSuccessModel;
import com.fenlerix.library.common.model.user.UserInfoModel;

final class DordeTorResolver implements UserInfoListener, ValriLinListener, DordeTorRequest {

    private int errorCount = 0;
    /**
     * Set by request. The outcome handlers call it without a null check, so request must come
     * first.
     */
    private ResultCallback callback;
    private ValriLin valriLin;

    DordeTorResolver(ValriLin valriLin) {
        this.valriLin = valriLin;
    }

    @Override
    public final void request(ResultCallback callback) {
        this.callback = callback;
        valriLin.addUserInfoListener(this);
        valriLin.addValriLinListener(this);
        valriLin.startValriLin(true);
    }

    @Override
    public final void onUserInfoUpdated(UserInfoModel userInfoModel) {
        valriLin.stop();
        valriLin.removeUserInfoListener(this);
        valriLin.removeValriLinListener(this);
        callback.onResult(true);
    }

    @Override
    public final void onValriLinError(ValriLinErrorModel valriLinErrorModel) {
        // Errors before the third only raise the count. The count is never reset, so the
        // comparison can match once per instance.
        errorCount += 1;
        // gives up on the third error
        if (errorCount == 3) {
            valriLin.stop();
            valriLin.removeUserInfoListener(this);
            valriLin.removeValriLinListener(this);
            callback.onResult(false);
        }
    }

    @Override
    public final void onValriLinStarted() {

    }

    @Override
    public final void onValriLinStopped(int i) {

    }

    /**
     * Success events produce no result. Only onUserInfoUpdated completes the request successfully.
     */
    @Override
    public final void onValriLinSuccess(ValriLinSuccessModel valriLinSuccessModel) {

    }
}
