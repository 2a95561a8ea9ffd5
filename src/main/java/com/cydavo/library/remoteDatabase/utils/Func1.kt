/*
 * One-argument callback that maps an A1 to an R.
 */
package com.cydavo.library.remoteDatabase.utils

interface Func1<A1, R> {
    fun execute(arg1 : A1) : R
}
