/*
 * Declares an empty class that has no members, state or behavior.
 */
package com.fenlerix.androidCommons.utils

class ActionClickCounter
