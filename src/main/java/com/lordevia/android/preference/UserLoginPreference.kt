/*
 * Shows the signed-in user's login as the preference value, fetched from the sign-in info service
 * on every bind.
 */
package com.lordevia.android.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.icoyote.services.myaccount.SigninInfoAccessor
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository

class UserLoginPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ValuePreference(context, attrs, defStyleAttr) {

    override fun registerListener() {
        // No listener
    }

    override fun unregisterListener() {
        // No listener
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        // The row is forced enabled on each bind, which overrides any disabled state set
        // elsewhere, so clicks always reach onClick.
        isEnabled = true
        val ci = context.applicationContext as CoyoteApplication
        val serviceRepository = ci.serviceRepository as MutableServiceRepository
        val signinInfoAccessor = serviceRepository.get(SigninInfoAccessor::class.java)
        val signinInfo = signinInfoAccessor.signinInfo
        // The login is set as is, without the empty-value fallback of the two-argument setValue.
        setValue(signinInfo.userLogin)
    }
}
