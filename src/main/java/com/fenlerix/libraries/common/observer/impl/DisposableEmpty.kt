/*
 * Implements Disposable with a dispose call that does nothing at all.
 */
package com.fenlerix.libraries.common.observer.impl

import com.fenlerix.libraries.common.observer.Disposable

class DisposableEmpty : Disposable {
    override fun dispose() {
    }
}
