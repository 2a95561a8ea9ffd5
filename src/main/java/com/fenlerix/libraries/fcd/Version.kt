package com.fenlerix.libraries.fcd

/**
 * This class contains information on the FCD library version.
 */
object Version {
    /**
     * FCD api version.
     */
    const val API = "1.0.5"
}
