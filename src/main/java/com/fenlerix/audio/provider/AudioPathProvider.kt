/*
 * Declares one read-only audio path string that implementations supply.
 */
package com.fenlerix.audio.provider

interface AudioPathProvider {
    val audioPath: String
}
