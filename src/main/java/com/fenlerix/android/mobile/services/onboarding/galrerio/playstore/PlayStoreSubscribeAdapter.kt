package com.fenlerix.android.mobile.services.onboarding.galrerio.playstore

import callbacks.ContentCallback
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Wraps either a function, used as a [ContentCallback], or a [PlayStoreGalreRioService], used as a [SingleOnSubscribe].
 */
class PlayStoreSubscribeAdapter(val service: Any
) : ContentCallback<Any?>, SingleOnSubscribe<Any?> {

    // ContentCallback
    override fun accept(param: Any?) {
        (service as (Any?) -> Any?)(param)
    }

    // SingleOnSubscribe
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        // This works only when built from a PlayStoreGalreRioService. A service built from a
        // function makes this cast throw ClassCastException; that form supports only accept.
        PlayStoreGalreRioService.subscribe(service as PlayStoreGalreRioService, emitter)
    }
}
