/*
 * The states a remote database sync can be in, from not started to success or error.
 */
package com.fenlerix.coyote.controllers.remoteDb

enum class RemoteDbState {
	NOT_STARTED,
	SYNC_IN_PROGRESS,
	SYNC_SUCCESS,
	SYNC_ERROR
}
