/*
 * Marker type for factories whose requests substitute a fallback image.
 */
package com.fenlerix.androidCommons.services.imagehandling

interface FallbackAwareImageLoadingFactory : ImageLoadingFactory
