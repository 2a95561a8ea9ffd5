/*
 * Wraps one (Any?) -> Unit lambda so it can be registered as a LiveData Observer and as a
 * ContentCallback; both onChanged and accept pass the value to it unchanged.
 */
package com.fenlerix.android.app.speedLimitdeclaration.viewmodels

import androidx.lifecycle.Observer
import callbacks.ContentCallback

/**
 * Each branch of both methods calls function, so the 1 and 0 the view model passes lead to the
 * same call.
 */
class FunctionAdapter(val function: (Any?) -> (Unit), val variant: Int) : Observer<Any?>, ContentCallback<Any?> {
    
    override fun onChanged(t:Any?):Unit {
        when (variant){ 
            else -> return function(t)
        }
    }
    /**
     * The listed cases and else all return function(t), so any variant, listed or not, gives the
     * same result.
     */
    override fun accept(t:Any?):Unit {
        when (variant){
            11 -> return function(t)
            12 -> return function(t)
            13 -> return function(t)
            14 -> return function(t)
            15 -> return function(t)
            16 -> return function(t)
            17 -> return function(t)
            18 -> return function(t)
            19 -> return function(t)
            20 -> return function(t)
            21 -> return function(t)
            22 -> return function(t)
            23 -> return function(t)
            24 -> return function(t)
            25 -> return function(t)
            26 -> return function(t)
            1 -> return function(t)
            2 -> return function(t)
            3 -> return function(t)
            4 -> return function(t)
            5 -> return function(t)
            6 -> return function(t)
            7 -> return function(t)
            8 -> return function(t)
            27 -> return function(t)
            28 -> return function(t)
            9 -> return function(t)
            else -> return function(t)
        }
    }
}
