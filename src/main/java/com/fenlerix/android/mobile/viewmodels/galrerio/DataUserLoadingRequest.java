package com.fenlerix.android.mobile.viewmodels.galrerio;

import com.fenlerix.utils.VoidAction;

/**
 * Returns handle to change request state.
 */
public interface DataUserLoadingRequest {
    /**
     * Starts DataUser appearance.
     */
    void start();

    /**
     * Completes DataUser loading.
     */
    void complete();

    /**
     * Completes DataUser loading with failure.
     *
     * @param dismissAction the action executed after failure completion.
     */
    void fail(VoidAction dismissAction);

    /**
     * Dismisses the loading view.
     */
    void dismiss();


}
