package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import android.util.LruCache
import io.reactivex.subjects.BehaviorSubject
import java.math.BigInteger
import java.security.MessageDigest
import log.LogDelegate

class CacheAwareImageLoadingFactory(private val delegate: ImageLoader):
    ImageLoader {

    /**
     * Holds up to 100 drawables, each counting as one entry.
     */
    private val drawableCache = LruCache<String, Drawable>(100)

    private val pendingRequests = LinkedHashMap<String, BehaviorSubject<Drawable>>()

    override fun load(icon: String): ImageRequest {
        // The cache key is the icon's MD5 as 32 hex digits. padStart restores the leading zeros
        // that BigInteger drops.
        val md = MessageDigest.getInstance("MD5")
        val iconHash = md.digest(icon.toByteArray()).let {
            BigInteger(1, it).toString(16).padStart(32, '0')
        }
        drawableCache[iconHash]?.let {
            return ImmediateImageLoadingRequest(it)
        }
        var shouldRefresh = true
        // Requests for an icon already being loaded share its pending subject
        val cachableSubject = synchronized(this) {
            pendingRequests[iconHash]?.let {
                shouldRefresh = false
                it
            } ?: BehaviorSubject.create<Drawable>().also {
                pendingRequests[iconHash] = it
                // The subject leaves the pending map once it fails, so a failed icon is loaded
                // again on the next request. Success stores the drawable in the cache.
                it.doAfterTerminate {
                    synchronized(this@CacheAwareImageLoadingFactory) { pendingRequests.remove(iconHash) }
                }.subscribe(
                    { drawable ->
                        drawableCache.put(iconHash, drawable)
                        // The subject does not complete on success, so it leaves the map here.
                        synchronized(this@CacheAwareImageLoadingFactory) { pendingRequests.remove(iconHash) }
                    },
                    { t -> LogDelegate.logWarning("Error with cachable image loading request", t) }
                )
            }
        }
        val delegateRequest = delegate.load(icon)
        return CachableImageLoadingRequest(cachableSubject, delegateRequest, shouldRefresh)
    }

}
