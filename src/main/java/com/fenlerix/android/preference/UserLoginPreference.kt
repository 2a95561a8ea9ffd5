/*
 * Shows the signed-in user's login as the row value, read again on every bind.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import org.koin.core.component.get
import com.fenlerix.android.icoyote.services.myaccount.SigninInfoAccessor

class UserLoginPreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ValuePreference(context, attrs, defStyle) {

    override fun onBindView(view: View) {
        super.onBindView(view)
        // Re-enables the row on every bind, so ValuePreference's click listener keeps forwarding
        // taps to onClick.
        isEnabled = true
        // The accessor is fetched on each bind, so the value reflects the sign-in info at that
        // moment.
        val signinInfoAccessor: SigninInfoAccessor = get()
        val signInInfo = signinInfoAccessor.signinInfo
        setValue(signInInfo.userLogin)
    }

    override fun registerListeners() {
    }

    override fun unregisterListeners() {
    }

}
