/*
 * Declares an interface that adds nothing beyond what it inherits from DialogEngine.
 */
package com.fenlerix.speechrecognition.engine

interface UpdateAlertDialogEngine : DialogEngine {
}
