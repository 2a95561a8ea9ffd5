/*
 * Holds the same PurchaseErrorCode table as PurchaseErrorSwitchMap in the old package: the slot at
 * each code's ordinal gets EMPTY_RESPONSE 1, NOT_FOUND 2, USER_CANCELED 3, ALREADY_OWNED 4,
 * TECHNICAL_ERROR 5, and all other slots stay 0. Sizing by values().length keeps every ordinal in
 * range, and catching NoSuchFieldError per store lets the table build when a constant is absent.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.old;

import com.fenlerix.android.mobile.activity.galrerio.playstore.PurchaseError;

public final class OldPurchaseErrorSwitchMap {
    public static final int[] $SwitchMap$com$fenlerix$android$mobile$activity$galrerio$playstore$PurchaseError$PurchaseErrorCode;

    static {
        int[] switchMap = new int[PurchaseError.PurchaseErrorCode.values().length];
        try {
            switchMap[PurchaseError.PurchaseErrorCode.EMPTY_RESPONSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PurchaseError.PurchaseErrorCode.NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PurchaseError.PurchaseErrorCode.USER_CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PurchaseError.PurchaseErrorCode.ALREADY_OWNED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PurchaseError.PurchaseErrorCode.TECHNICAL_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$fenlerix$android$mobile$activity$galrerio$playstore$PurchaseError$PurchaseErrorCode = switchMap;
    }
}
