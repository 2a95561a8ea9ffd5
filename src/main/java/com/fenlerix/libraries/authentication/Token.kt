package com.fenlerix.libraries.authentication

/** Helper class to access Token information */
data class Token(
    val accessToken: String,
    val expiresAt: Long
)
