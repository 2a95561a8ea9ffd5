/*
 * Checks that SigninInfo's reset methods drop only the session and database accounts, and that a
 * B2B account's toString leaves out its credentials. signedIn fills every builder field, with the
 * customer id equal to the profile login "C42", so each reset starts from a fully authenticated
 * state.
 */
package com.fenlerix.library.common.model.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SigninInfoTest {

    private static SigninInfo signedIn(B2BPartner partner) {
        return new SigninInfo.Builder()
                .setCustomerId("C42")
                .setCustomerPassword("cpw")
                .setUserProfileLogin("C42")
                .setUserProfilePassword("ppw")
                .setCouchbaseStatisticId("stat-7")
                .setSessionKey("session")
                .setUserLogin("driver@mail.example")
                .setUserPassword("secret")
                .setCountry("BE")
                .setB2BPartner(partner)
                .setSubscription(SubscriptionInfo.PREMIUM)
                .buildSigninInfo();
    }

    @Test
    public void resetAuthentificationsKeepsIdentityAndDropsSessionAndDatabaseAccounts() {
        SigninInfo info = signedIn(B2BPartner.NONE);
        // Precondition: without this, the hasAuthentications check after the reset would prove
        // nothing.
        assertTrue(info.hasAuthentications());

        SigninInfo reset = info.resetAuthentifications();

        assertEquals("BE", reset.userCountry);
        assertEquals("driver@mail.example", reset.userLogin);
        assertEquals("secret", reset.userPassword);
        assertEquals("C42", reset.loginInfo.customerId);
        assertFalse(reset.hasAuthentications());
        assertFalse(reset.isUserProfileFilled());
        assertFalse(reset.isUserStatFilled());
        // The subscription is stored as an ordinal; the reset sets it back from PREMIUM to
        // FREEMIUM.
        assertEquals(SubscriptionInfo.FREEMIUM.ordinal(), reset.userSubscription);
    }

    @Test
    public void resettingOneDatabaseAccountLeavesTheOther() {
        SigninInfo info = signedIn(B2BPartner.NONE);

        // Both resets start from the same info; since noStat still has its profile account, the
        // first reset does not change what the second one sees.
        SigninInfo noProfile = info.resetUserProfileAuthentication();
        SigninInfo noStat = info.resetUserStatAuthentication();

        assertFalse(noProfile.isUserProfileFilled());
        assertTrue(noProfile.isUserStatFilled());
        assertTrue(noStat.isUserProfileFilled());
        assertFalse(noStat.isUserStatFilled());
        assertEquals("driver@mail.example", noStat.userLogin);
    }

    @Test
    public void partnerAccountHidesItsCredentialsWhenPrinted() {
        // The partner at index 1 of B2BPartner's values, which isB2B confirms is a partner.
        SigninInfo partner = signedIn(B2BPartner.values()[1]);

        assertTrue(partner.isB2B());
        // Neither the user password nor the login may appear in the printed form.
        assertFalse(partner.toString().contains("secret"));
        assertFalse(partner.toString().contains("driver@mail.example"));
    }

}
