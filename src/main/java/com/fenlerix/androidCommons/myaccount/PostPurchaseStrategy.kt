/*
 * Contract for post-purchase work, run plainly or with an action, which can be cancelled and
 * reports completion to a nullable listener.
 */
package com.fenlerix.androidCommons.myaccount

import com.fenlerix.utils.VoidAction

interface PostPurchaseStrategy {

    fun setListener(listener: PostPurchaseStrategyListener?)

    fun executeWithAction(action: VoidAction, showProgress: Boolean)

    fun execute()

    fun cancel()

    interface PostPurchaseStrategyListener {

        fun onFinished()
    }

}
