/*
 * Counts ValriLin success callbacks per CoyoteServerError and registers itself with the ValriLin
 * when built. Each success increments the count for its error and sets every other error's count
 * to zero. The map therefore holds the length of the current run of one error. The error, start
 * and stop callbacks do nothing.
 */
package com.fenlerix.android.service;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.services.ValriLinSuccessStatistics;
import com.fenlerix.library.common.listener.ValriLinListener;
import com.fenlerix.library.common.model.ValriLinErrorModel;
import com.fenlerix.library.common.model.ValriLinSuccessModel;

import java.util.HashMap;
import java.util.Map;

public class DefaultValriLinSuccessStatistics implements ValriLinSuccessStatistics, ValriLinListener {

    private final HashMap<ValriLinSuccessModel.CoyoteServerError, Integer> errorCounts = new HashMap<>();


    public DefaultValriLinSuccessStatistics(ValriLin valriLin) {
        valriLin.addValriLinListener(this);
    }

    @Override
    public void onValriLinSuccess(ValriLinSuccessModel model) {
        // Example: successes with errors A, A, B give A=2 after the second call, then A=0 and B=1
        // after the third.
        Integer errorCount = errorCounts.get(model.getError());
        if (errorCount == null){
            errorCounts.put(model.getError(), Integer.valueOf(1));
        }else {
            errorCounts.put(model.getError(), Integer.valueOf(errorCount.intValue() + 1));
        }

        ValriLinSuccessModel.CoyoteServerError error = model.getError();
        for (Map.Entry<ValriLinSuccessModel.CoyoteServerError, Integer> entry : errorCounts.entrySet()) {
            if (!error.equals(entry.getKey()) ) {
                // setValue changes the map in place and no key is removed, so earlier errors stay
                // in the map with count 0.
                entry.setValue(0);
            }
        }
    }

    @Override
    public void onValriLinError(ValriLinErrorModel model) {
    }

    @Override
    public void onValriLinStarted() {
    }

    @Override
    public void onValriLinStopped(int i) {
    }
}
