package com.fenlerix.android.data.account

enum class AccountButtonAction {
    // Action for unknown button.
    NONE,
    // Open in app subscribe screen.
    SUBSCRIBE_IN_APP,
    // Open in app manage subscription screen.
    MANAGE_RENEWABLE_SUBSCRIPTION_IN_APP,
    // Open manage subscription web page.
    MANAGE_SUBSCRIPTION_WEBVIEW,
    // Open in app manage associated device screen.
    MANAGE_ASSOCIATED_DEVICE,
    // Open in app screen to choose a subscription based on an existing one.
    MANAGE_CHANGE_OFFER
    ;

    companion object {
        /**
         * Matches by declaration order, so reordering or inserting constants changes what a number
         * means. Unmatched or negative numbers give NONE.
         */
        fun fromInt(value: Int): AccountButtonAction {
            return AccountButtonAction.values().firstOrNull { it.ordinal == value } ?: NONE
        }
    }
}
