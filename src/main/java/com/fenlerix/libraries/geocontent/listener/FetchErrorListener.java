/*
 * Callback that reports why a content fetch request failed.
 */
package com.fenlerix.libraries.geocontent.listener;

import com.fenlerix.libraries.geocontent.model.FetchContentError;

public interface FetchErrorListener {
    void onFetchRequestFailed(FetchContentError fetchContentError);
}
