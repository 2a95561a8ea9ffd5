package com.fenlerix.android.startup_security_message

import androidx.annotation.DrawableRes

/**
 * Represents a security message to be displayed during startup
 */
data class SecurityMessage(
    @DrawableRes val image: Int,
    val message: String
)
