package view.listeners

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ViewKt

private val poolingContainerListenerHolderTag: Int = PoolingContainerIds.pooling_container_listener_holder_tag
private val isPoolingContainerTag: Int = PoolingContainerIds.is_pooling_container_tag


/**
 * Adds a [PoolingContainerListener] to the listener holder tagged on this view,
 * creating the holder if needed.
 */
@SuppressLint("ExecutorRegistration")
fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    // The holder is created lazily and kept in a view tag, so later calls on the same view share
    // it.
    var viewHolder = getTag(poolingContainerListenerHolderTag) as ListenerHolder?
    if (viewHolder == null) {
        viewHolder = ListenerHolder()
        setTag(poolingContainerListenerHolderTag, viewHolder)
    }
    viewHolder.addListener(listener)
}

/**
 * Returns true if an ancestor view of this view is tagged as a pooling container.
 */
fun View.isInPoolingContainer(): Boolean {
    // Only an element that is a View and whose tag is Boolean true counts. An absent or
    // non-Boolean tag counts as false.
    return ViewKt.a(this).any {
        it is View && (it.getTag(isPoolingContainerTag) as? Boolean == true)
    }
}

/**
 * Removes a [PoolingContainerListener] that was previously added via
 * [addPoolingContainerListener].
 */
@SuppressLint("ExecutorRegistration")
fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    // Removing from a view that has no holder still creates and tags an empty one.
    var viewHolder = getTag(poolingContainerListenerHolderTag) as ListenerHolder?
    if (viewHolder == null) {
        viewHolder = ListenerHolder()
        setTag(poolingContainerListenerHolderTag, viewHolder)
    }
    viewHolder.removeListener(listener)
}
