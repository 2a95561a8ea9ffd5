/*
 * Builds an immutable subscription snapshot from flat arguments, turning a timestamp in seconds
 * into a DateTime only when a flag marks it present. Every field is final and assigned once in the
 * constructor. The getters return the fields unchanged, and toString lists them all for logging.
 */
package com.fenlerix.library.account.model.impl;

import com.fenlerix.library.account.model.AccountIcon;
import com.fenlerix.library.account.model.AccountSubscriptionInfo;
import com.fenlerix.libraries.common.DateTime;

public class AccountSubscriptionInfoImpl implements AccountSubscriptionInfo {

    public AccountSubscriptionInfoImpl(boolean pRenewable,
                                       boolean pHasEndSubscriptionDate, long pEndSubscriptionDate, boolean pAssociationStatus,
                                       String pAssociationDisplay, AccountIcon pIcon, ButtonAction pButtonAction,AccountType pAccountType) {
        mRenewable = pRenewable;
        // The flag, not the value, decides whether a date exists. With pHasEndSubscriptionDate
        // false the date is null whatever pEndSubscriptionDate holds; with it true, even a
        // timestamp of 0 becomes a real date. Callers of getEndSubscriptionDate must handle null.
        mEndSubscriptionDate = pHasEndSubscriptionDate?DateTime.fromTimestampInSecond(pEndSubscriptionDate):null;
        mAssociationStatus = pAssociationStatus;
        mAssociationDisplay = pAssociationDisplay;
        mIcon = pIcon;
        mButtonAction = pButtonAction;
        mAccountType = pAccountType;
    }

    /**
     * These fields are declared after the constructor, which Java allows, and final makes the
     * compiler require exactly one assignment to each in that constructor.
     */
    private final boolean mRenewable;
    private final DateTime mEndSubscriptionDate;
    private final boolean mAssociationStatus;
    private final String mAssociationDisplay;
    private final AccountIcon mIcon;
    private final ButtonAction mButtonAction;
    private final AccountType mAccountType;

    @Override
    public boolean getRenewable() {
        return mRenewable;
    }

    @Override
    public DateTime getEndSubscriptionDate() {
        // This is null when the constructor was told there is no end date.
        return mEndSubscriptionDate;
    }

    @Override
    public boolean getAssociationStatus() {
        return mAssociationStatus;
    }

    @Override
    public String getAssociationDisplay() {
        return mAssociationDisplay;
    }

    @Override
    public AccountIcon getIcon() {
        return mIcon;
    }

    @Override
    public ButtonAction getButtonAction() {
        return mButtonAction;
    }

    @Override
    public AccountType getAccountType() {
        return mAccountType;
    }

    @Override
    public String toString() {
        return "AccountSubscriptionInfoImpl{" +
                "mRenewable=" + mRenewable +
                ", mEndSubscriptionDate=" + mEndSubscriptionDate +
                ", mAssociationStatus=" + mAssociationStatus +
                ", mAssociationDisplay='" + mAssociationDisplay + '\'' +
                ", mIcon=" + mIcon +
                ", mButtonAction=" + mButtonAction +
                ", mAccountType=" + mAccountType +
                '}';
    }
}
