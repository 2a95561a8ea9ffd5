/*
 * Exposes a security message's text and image as LiveData for a popup and forwards dismissal to
 * the popup service by refreshing it. Both values are filled once in init, and only when the
 * message text is non-empty; otherwise the text stays the empty string and no drawable is set.
 */
package com.fenlerix.android.viewmodels.securitymessage

import android.annotation.SuppressLint
import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlerix.android.securitymessage.SecurityMessagePopupService
import com.fenlerix.android.startup_security_message.SecurityMessage
import com.fenlerix.androidCommons.livedata.DrawableLiveData
import com.fenlerix.androidCommons.livedata.MutableDrawableLiveData

@SuppressLint("CheckResult")
class SecurityMessagePopupViewModel(
    private val resources: Resources,
    securityMessage: SecurityMessage,
    private val securityMessagePopupOverlayService: SecurityMessagePopupService) : ViewModel() {

    private val mutableMessage = MutableLiveData<String>("")
    val message : LiveData<String> = mutableMessage

    private val mutableDrawable = MutableDrawableLiveData()
    val drawable : DrawableLiveData = mutableDrawable
    init {
        if (securityMessage.message.isNotEmpty()) {
            mutableMessage.postValue(securityMessage.message)
            // The image field is used as a drawable resource id and loaded with no theme.
            mutableDrawable.setDrawable(resources.getDrawable(securityMessage.image,null))
        }
    }

    fun dismiss() {
        // Dismissal only asks the popup service to refresh.
        securityMessagePopupOverlayService.refresh()
    }
}
