/*
 * Callback with no arguments and no result.
 */
package com.cydavo.library.remoteDatabase.utils

interface VoidAction {
    fun execute()
}
