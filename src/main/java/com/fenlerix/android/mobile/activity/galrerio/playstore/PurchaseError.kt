/*
 * Defines the error that purchases fail with: an Error carrying a PurchaseErrorCode category and a
 * message, with shortcut factories for three of the categories.
 */
package com.fenlerix.android.mobile.activity.galrerio.playstore

class PurchaseError(val errorCode: PurchaseErrorCode, message: String?) : Error(message) {
    companion object {
        fun notFound(message: String?) = PurchaseError(PurchaseErrorCode.NOT_FOUND, message)

        fun technicalError(message: String?) = PurchaseError(PurchaseErrorCode.TECHNICAL_ERROR, message)

        fun userCanceled(message: String?) = PurchaseError(PurchaseErrorCode.USER_CANCELED, message)
    }

    enum class PurchaseErrorCode { EMPTY_RESPONSE, NOT_FOUND, USER_CANCELED, ALREADY_OWNED, TECHNICAL_ERROR }
}
