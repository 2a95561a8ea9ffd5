/*
 * Reports through a RequestResultHandler whether ValriLin delivers user info: true on the first
 * onUserInfoUpdated, false on the third error. Either outcome stops the service and removes this
 * object from both listener lists. retrieve must run before any callback, because both outcome
 * paths use the handler it stores.
 */
package com.fenlerix.android.mobile.app.dordetor;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.common.listener.ValriLinListener;
import com.fenlerix.library.common.listener.user.UserInfoListener;
import com.fenlerix.library.common.model.ValriLinErrorModel;
import com.fenlerix.library.common.model.ValriLinSuccessModel;
import com.fenlerix.library.common.model.user.UserInfoModel;

class DordeTorRetrievalRequest implements UserInfoListener, ValriLinListener, IdRetrievalRequest {

    private RequestResultHandler resultHandler;
    /**
     * Counts errors across the whole request and is never reset.
     */
    private int errorCount = 0;
    private ValriLin valriLin;

    DordeTorRetrievalRequest(ValriLin valriLin) {
        this.valriLin = valriLin;
    }

    @Override
    public void retrieve(RequestResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        this.valriLin.registerServiceListener(this);
        this.valriLin.registerUserInfoListener(this);
        this.valriLin.start(true);
    }

    @Override
    public void onValriLinStarted() {
        // ignored
    }

    @Override
    public void onValriLinStopped(int i) {
        // ignored
    }

    @Override
    public void onValriLinError(ValriLinErrorModel valriLinErrorModel) {
        // The check below uses equality, so the false result goes out once, on exactly the third
        // error, and errors one and two report nothing.
        this.errorCount += 1;

        // Give up after 3 errors
        if(this.errorCount == 3) {
            valriLin.stop();
            valriLin.unregisterServiceListener(this);
            valriLin.unregisterUserInfoListener(this);
            resultHandler.onResult(false);
        }
    }

    @Override
    public void onValriLinSuccess(ValriLinSuccessModel valriLinSuccessModel) {
        // ignored
    }

    @Override
    public void onUserInfoUpdated(UserInfoModel userInfoModel) {
        // Success does not look at errorCount, so user info that arrives after one or two errors
        // still reports true.
        valriLin.stop();
        valriLin.unregisterServiceListener(this);
        valriLin.unregisterUserInfoListener(this);
        resultHandler.onResult(true);
    }
}
