package com.fenlerix.android.mobile.viewmodels.myaccount;

import io.reactivex.a_2;

/**
 * activateBonus and updateRenewal return a_2; clearState returns nothing.
 */
public interface MyAccountRepository {

    a_2 activateBonus();

    a_2 updateRenewal(boolean enable);

    void clearState();
}
