/*
 * Counts, for each server error code carried by successful engine replies, how many replies in a
 * row brought that code. The constructor registers the counter with the engine, and only
 * onValriLinSuccess changes the counts.
 */
package com.fenlerix.android.service;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.common.listener.ValriLinListener;
import com.fenlerix.library.common.model.ValriLinErrorModel;
import com.fenlerix.library.common.model.ValriLinSuccessModel;
import com.fenlerix.library.common.model.ValriLinSuccessModel.CoyoteServerError;

import java.util.HashMap;
import java.util.Map;

import errorcounter.ErrorCounter;

public final class CoyoteServerErrorCounter implements ErrorCounter, ValriLinListener {

    private final HashMap<CoyoteServerError, Integer> errorCounts = new HashMap<>();

    public CoyoteServerErrorCounter(ValriLin valriLin) {
        valriLin.addValriLinListener(this);
    }

    @Override
    public void onValriLinError(ValriLinErrorModel valriLinErrorModel) {
        // do nothing
    }

    @Override
    public void onValriLinStarted() {
        // do nothing
    }

    @Override
    public void onValriLinStopped(int code) {
        // do nothing
    }

    @Override
    public void onValriLinSuccess(ValriLinSuccessModel valriLinSuccessModel) {
        CoyoteServerError error = valriLinSuccessModel.getError();
        // A first sighting stores 1; otherwise the stored count grows by one. Example: OK, OK,
        // then SESSION_LOST leaves OK at 0 and SESSION_LOST at 1.
        Integer count = errorCounts.get(error);
        if (count == null) {
            errorCounts.put(error, 1);
        } else {
            errorCounts.put(error, count + 1);
        }
        int currentCount = count == null ? 1 : count + 1;

        // Reset counter for other errors
        CoyoteServerError errorToReset = valriLinSuccessModel.getError();
        // Every other code goes back to 0 but keeps its key. setValue during iteration changes no
        // structure, so the loop does not fail.
        for (Map.Entry<CoyoteServerError, Integer> entry : errorCounts.entrySet()) {
            if (!errorToReset.equals(entry.getKey())) {
                entry.setValue(0);
            }
        }
    }
}
