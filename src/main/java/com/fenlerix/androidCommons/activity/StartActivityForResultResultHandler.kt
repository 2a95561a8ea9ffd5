/*
 * Callback for an activity result that receives the request code and the possibly null result
 * Intent; as a fun interface it can be given as a lambda.
 */
package com.fenlerix.androidCommons.activity

import android.content.Intent

fun interface StartActivityForResultResultHandler {
    fun onActivityResult(requestCode: Int, data: Intent?)
}
