package com.cydavo.library.remoteDatabase.couchbase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Reads the alias of the Couchbase configuration the application uses: the manifest meta-data
 * "couchbase_environment" of the application, "prod" when it has none.
 */
public final class CouchbaseIdCallable implements Callable<String> {
    private static final String META_DATA_KEY = "couchbase_environment";
    private static final String DEFAULT_ENVIRONMENT = "prod";

    private final Context context;

    public CouchbaseIdCallable(Context context) {
        this.context = context;
    }

    @Override
    public String call() throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Bundle metaData = info.metaData;
        String environment = metaData != null ? metaData.getString(META_DATA_KEY) : null;
        return environment != null ? environment : DEFAULT_ENVIRONMENT;
    }
}
