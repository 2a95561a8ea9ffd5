/*
 * Lets a single object act either as a callback that forwards its argument to a wrapped function
 * or as the source of a Single that reads purchases from an OldPlayStoreGalreRioService. Each use
 * works only with the matching kind of wrapped object.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.playstore.old

import callbacks.ContentCallback
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Wraps either a function, used as a [ContentCallback], or an [OldPlayStoreGalreRioService], used as a [SingleOnSubscribe].
 */
class OldPlayStoreSubscribeAdapter(val service: Any
) : ContentCallback<Any?>, SingleOnSubscribe<Any?> {

    // ContentCallback
    override fun accept(param: Any?) {
        (service as (Any?) -> Any?)(param)
    }

    // SingleOnSubscribe
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        // If the adapter wraps a function, this cast throws ClassCastException, so only accept
        // works for that form.
        val playStoreService = service as OldPlayStoreGalreRioService
        // The purchase list and the emitter go to onGetPurchasesSuccess, which completes the
        // Single. An error is cast to Throwable and ends the Single with that error.
        playStoreService.getPurchases()
                .subscribe(OldPlayStoreSwitchConsumer({ playStoreService.onGetPurchasesSuccess(emitter, it) }, 1),
                        OldPlayStoreSwitchErrorConsumer({ emitter.onError(it as Throwable) }, 1))
    }
}
