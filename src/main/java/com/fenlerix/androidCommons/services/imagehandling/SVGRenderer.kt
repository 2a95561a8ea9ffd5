/*
 * Holds no state or behaviour; SVGImageLoadingFactory gives each request its own instance.
 */
package com.fenlerix.androidCommons.services.imagehandling

class SVGRenderer {
}
