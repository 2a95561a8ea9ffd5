/*
 * Keeps the user's home country for later reads. The field starts as UNKNOWN. The constructor
 * starts a retrieval, and the inner listener overwrites the field when the retriever reports back.
 * getHomeCountry therefore returns UNKNOWN until that callback has run.
 */
package com.fenlerix.android.mobile.activity.galrerio;

import com.fenlerix.coyote.services.myaccount.UserHomeCountryAccessor;
import com.fenlerix.coyote.services.myaccount.UserHomeCountryRetriever;

public class GalreRioUserHomeCountryAccessor implements UserHomeCountryAccessor {

    private UserHomeCountryRetriever.HomeCountry homeCountry = UserHomeCountryRetriever.HomeCountry.UNKNOWN;


    public GalreRioUserHomeCountryAccessor(UserHomeCountryRetriever userHomeCountryRetriever) {
        // The listener is an inner class, so its callback writes straight into this instance's
        // field.
        userHomeCountryRetriever.retrieveHomeCountry(new UserHomeCountryRetrieverListenerImpl());
    }

    @Override
    public UserHomeCountryRetriever.HomeCountry getHomeCountry() {
        return homeCountry;
    }

    private class UserHomeCountryRetrieverListenerImpl implements UserHomeCountryRetriever.UserHomeCountryRetrieverListener {


        @Override
        public void onHomeCountryRetrieved(UserHomeCountryRetriever.HomeCountry homeCountry) {
            GalreRioUserHomeCountryAccessor.this.homeCountry = homeCountry;
        }
    }
}
