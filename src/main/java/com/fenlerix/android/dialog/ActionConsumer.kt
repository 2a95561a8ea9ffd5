package com.fenlerix.android.dialog

import asset.copy.Consumer
import com.fenlerix.android.preference.LanguageListPreferenceFragment
import dialog.Dialog2
import io.reactivex.CompletableEmitter

/**
 * Wrapper class that can adapt multiple target object types to the [Consumer] interface
 *
 * @param target the object on which the action is performed
 * @param argument the value passed along to the action
 * @param kind determines which kind of action will be performed
 */
class ActionConsumer(val target: Any,
                     val argument: Any,
                     val kind: Int) :
        Consumer<Dialog2?> {
    /**
     * The dialog passed in is not used.
     */
    override fun execute(ob: Dialog2?) {
        // Kind 0 expects a BackgroundLocationPermissionChecker target and a CompletableEmitter
        // argument; any other kind expects a LanguageListPreferenceFragment and a String.
        when (kind) {
            // The emitter completes once the returned Completable completes.
            0 -> (target as BackgroundLocationPermissionChecker).checkBackgroundPermission()
                    .subscribe(CompletableEmitterRunnable(argument as CompletableEmitter))
            else -> {
                LanguageListPreferenceFragment.applyLanguage(target as LanguageListPreferenceFragment, argument as String)
            }
        }
    }
}
