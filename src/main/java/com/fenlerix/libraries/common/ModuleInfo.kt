/*
 * Pairs a module name with its version, both plain strings.
 */
package com.fenlerix.libraries.common

data class ModuleInfo(val name: String, val version: String)
