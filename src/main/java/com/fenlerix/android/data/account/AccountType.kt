/*
 * Enumerates account levels, decoded from an integer by ordinal position.
 */
package com.fenlerix.android.data.account

enum class AccountType {
    FREEMIUM,
    PREMIUM,
    DISCOVERY;

    companion object {
        fun fromInt(value: Int): AccountType {
            // Unmatched values such as 3 or -1 give FREEMIUM.
            return values().firstOrNull { it.ordinal == value } ?: FREEMIUM
        }
    }
}
