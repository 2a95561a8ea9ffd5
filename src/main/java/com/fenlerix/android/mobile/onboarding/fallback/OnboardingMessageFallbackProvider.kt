/*
 * Collects fallback items by walking the given directory top-down and returning the full text of
 * each non-directory entry, in walk order.
 */
package com.fenlerix.android.mobile.onboarding.fallback

import java.io.File
import kotlin.io.FileWalkDirection

class OnboardingMessageFallbackProvider(private val directoryPath: String) : FallbackProvider {

    override fun getItems(): List<String> {
        val filePathList = mutableListOf<String>()
        File(directoryPath).walk(FileWalkDirection.TOP_DOWN).filter { !it.isDirectory }.forEach { file ->
            filePathList.add(file.readText())
        }
        return filePathList
    }

}
