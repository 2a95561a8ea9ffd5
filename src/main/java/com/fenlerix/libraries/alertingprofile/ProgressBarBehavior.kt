/*
 * Enumerates four progress bar behaviors: two fixed states and two progress directions.
 */
package com.fenlerix.libraries.alertingprofile

enum class ProgressBarBehavior {
    ALWAYS_EMPTY,
    ALWAYS_FULL,
    PROGRESS_POSITIVE,
    PROGRESS_NEGATIVE
}
