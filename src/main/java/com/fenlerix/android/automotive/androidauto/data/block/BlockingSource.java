package com.fenlerix.android.automotive.androidauto.data.block;

import io.reactivex.a_2;

public interface BlockingSource {
    /**
     * Each caller fetches the blocking value from the implementer through this single accessor.
     */
    a_2 getBlockingCompletable();
}
