package com.fenlerix.coyote.maps.here.services.imagehandling

import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory

/**
 * Map-specific alias for [ImageLoadingFactory].
 */
interface MapImageLoadingFactory : ImageLoadingFactory
