/*
 * Sets a subscription label's text colour from a theme colour chosen by the subscription menu
 * model.
 */
package com.fenlerix.android.mobile.view.menu

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.android.mobile.viewmodels.menu.subscription.SubscriptionMenuModel

@BindingAdapter("subscriptionTextColor", "android:theme")
fun bindSubscriptionTextColor(textView: TextView, vm: SubscriptionMenuModel?, theme: MobileThemeViewModel) {
    // With no model bound yet, the text keeps its current colour.
    vm ?: return
    textView.setTextColor(theme.getColor(vm.getTextColorRes()))
}
