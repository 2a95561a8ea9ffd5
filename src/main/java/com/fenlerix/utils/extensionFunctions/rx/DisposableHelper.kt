/*
 * Lets an Rx subscription add itself to a CompositeDisposable inline, so the composite can dispose
 * it later.
 */
package com.fenlerix.utils.extensionFunctions.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addToComposite(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
