package com.fenlerix.transport.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenlerix.android.activity.ICoyoteNewApplication;

public class HTTPTest {

    public static final String TAG = "HTTPTest";
    public static String TEST_URL = "https://www.google.fr";

    /**
     * Test network connectivity to the given URL.
     * Asynchronously performs the check.
     * 
     * @param urlToCheck the URI as a string.
     * @param uriReachableListener an object to get called back with the test result.
     */
    public static void checkUri(String urlToCheck, HTTPTest$UriReachableListener uriReachableListener) {

        ReachabilityCheckTask reachabilityCheckTask = new ReachabilityCheckTask(uriReachableListener);
        reachabilityCheckTask.execute(urlToCheck);
    }

    static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ICoyoteNewApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean avail = ((networkInfo != null) && networkInfo.isConnected());
        return avail;

    }
}
