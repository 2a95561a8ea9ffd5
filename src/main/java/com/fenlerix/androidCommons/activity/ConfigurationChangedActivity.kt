package com.fenlerix.androidCommons.activity

import android.content.res.Configuration
import io.reactivex.Observable

/**
 * Interface that allows an activity to notify of configuration changes.
 */
interface ConfigurationChangedActivity {

    /**
     * Returns an observable of configuration changes.
     */
    fun configurationChanges(): Observable<Configuration>
}
