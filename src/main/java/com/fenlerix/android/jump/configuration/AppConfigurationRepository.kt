/*
 * Source of a stream of app configuration documents, for subscribers to observe as they change.
 */
package com.fenlerix.android.jump.configuration

import com.fenlerix.android.data.common.AppConfigurationDocument

import io.reactivex.Observable

interface AppConfigurationRepository {
    fun observeAppConfiguration(): Observable<AppConfigurationDocument>
}
