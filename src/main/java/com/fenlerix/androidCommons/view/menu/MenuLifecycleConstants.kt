/*
 * Declares an empty singleton object, visible only inside its own module.
 */
package com.fenlerix.androidCommons.view.menu

internal object MenuLifecycleConstants
