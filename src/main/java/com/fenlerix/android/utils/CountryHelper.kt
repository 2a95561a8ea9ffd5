/*
 * Declares a singleton object named CountryHelper with no members.
 */
package com.fenlerix.android.utils

object CountryHelper
