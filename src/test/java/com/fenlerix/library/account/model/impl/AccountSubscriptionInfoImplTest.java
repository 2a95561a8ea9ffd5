package com.fenlerix.library.account.model.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenlerix.library.account.model.AccountSubscriptionInfo;

import org.junit.Test;

public class AccountSubscriptionInfoImplTest {

    private static AccountSubscriptionInfoImpl info(boolean hasEndDate, long endSeconds) {
        return new AccountSubscriptionInfoImpl(true, hasEndDate, endSeconds, false, "", null,
                AccountSubscriptionInfo.ButtonAction.NONE, AccountSubscriptionInfo.AccountType.PREMIUM);
    }

    @Test
    public void theEndDateIsGivenInSeconds() {
        assertEquals(1_700_000_000_000L, info(true, 1_700_000_000L).getEndSubscriptionDate().getTimestampMs());
    }

    @Test
    public void withoutTheFlagThereIsNoEndDate() {
        assertNull(info(false, 1_700_000_000L).getEndSubscriptionDate());
    }
}
