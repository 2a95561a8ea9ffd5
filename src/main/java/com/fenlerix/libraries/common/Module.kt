/*
 * Any module exposes its ModuleInfo through the read-only info property.
 */
package com.fenlerix.libraries.common

interface Module {
    val info: ModuleInfo
}
