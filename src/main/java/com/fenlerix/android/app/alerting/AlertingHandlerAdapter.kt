package com.fenlerix.android.app.alerting

import callbacks.ContentCallback
import com.fenlerix.library.common.model.mappoi.MapPoiModel
import java8.util.function.Function

// Wraps either a function run by accept or an AlertEventMapper used by apply
class AlertingHandlerAdapter(private val handler: Any, private val type: Int) : Function<Any, Any>, ContentCallback<Any> {
    /**
     * Needs handler to be an AlertEventMapper and t a MapPoiModel, or the casts throw
     * ClassCastException.
     */
    override fun apply(t: Any): Any = (handler as AlertEventMapper).convertMapPoi(t as MapPoiModel)
    /**
     * Needs handler to be a one-argument function; its parameter type is not checked by the cast.
     */
    override fun accept(t: Any) = if (type == 0) (handler as (Any) -> Unit).invoke(t) else (handler as (Any) -> Unit).invoke(t)
}
