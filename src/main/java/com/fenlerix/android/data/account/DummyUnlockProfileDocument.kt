package com.fenlerix.android.data.account

// Dummy subscription document with hardcoded values.
// Hardcoded, no localisation.
val dummyUnlockProfileDocument = UnlockProfileDocument(
        AccountSubscriptionInfo(
                subscriptionInfo = 0,
                subscriptionDisplay = AccountSubscriptionDisplay(
                        dateTimestamp = -1,
                        renewable = false,
                        iconDocument = null,
                        associationStatus = false,
                        associationDisplay = null,
                        buttonField = 0
                ),
                partnerRef = "Partenaire:pga_ws",
                isAndroidAutoAvailable = false,
                isLongPressMapGoToUnlocked = false,
                secureAvailable = true
        )
)
