/*
 * Builds a lookup from each PurchaseErrorCode ordinal to a case number: EMPTY_RESPONSE 1,
 * NOT_FOUND 2, USER_CANCELED 3, ALREADY_OWNED 4, TECHNICAL_ERROR 5, and 0 for any other code. The
 * array is sized by values().length, so every ordinal indexes it; each store sits in its own try,
 * so a constant missing at run time leaves only that slot at 0.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio;

import com.fenlerix.android.mobile.activity.galrerio.playstore.PurchaseError;

public final class PurchaseErrorSwitchMap {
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
