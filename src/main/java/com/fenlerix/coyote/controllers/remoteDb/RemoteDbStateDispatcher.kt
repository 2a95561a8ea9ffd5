package com.fenlerix.coyote.controllers.remoteDb

import io.reactivex.Observable

/**
 * This service is able to send events notifying for sync progress, success and error.
 * Observer can also observe last available state
 */
interface RemoteDbStateDispatcher {

    /**
     * Sync lifecycle states. NOT_STARTED holds until a sync is attempted.
     */
    enum class RemoteDbState {
        NOT_STARTED, SYNC_IN_PROGRESS, SYNC_SUCCESS, SYNC_ERROR
    }

    val stateObservable: Observable<RemoteDbState>

    /**
     * Last available state, readable without subscribing to stateObservable.
     */
    val state: RemoteDbState
}
