/*
 * Base activity that gives each activity-result or permission request a code from one counter,
 * stores the listener under that code, and calls the listener when the result arrives. The counter
 * and both listener maps are static, so codes are unique across instances and a listener
 * registered by one instance is found by whichever instance receives the result. Launches and
 * permission requests run on BackgroundExecutor, and configuration changes are re-emitted as an Rx
 * stream.
 */
package com.fenlerix.androidCommons.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import app.activity2.ActivityHost;
import app.activity2.ActivityResultListener;
import app.activity2.ConfigurationSource;
import app.activity2.PermissionRequestRunnable;
import app.activity2.PermissionResultListener;
import app.activityrequest.ActivityResultStarter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import schedulers.BackgroundExecutor;
import log.LogDelegate;

public abstract class AbstractAsyncOperationActivity extends AppCompatActivity implements ActivityHost, ConfigurationSource {

    public static final int NO_REQUEST_CODE = 0;

    /**
     * Shared by activity starts and permission requests, so each code goes to one request only;
     * starts at 11000 and only increments, which also keeps SparseArray.append on its fast path.
     */
    private static int nextRequestCode = 11000;
    private static SparseArray<ActivityResultListener> resultCallbacks = new SparseArray<>();
    private static SparseArray<PermissionResultListener> permissionCallbacks =  new SparseArray<>();

    private PublishSubject<Configuration> configurationSubject = PublishSubject.create();

    @Override
    public final void startWithResultCallback(ActivityResultStarter activityResultStarter, ActivityResultListener activityIntentResultCallback) {
        // The listener is stored before the starter runs, so it is in place before any result for
        // this code can arrive; the starter gets the activity, code and listener and does the
        // launch itself.
        final int requestCode = nextRequestCode++;
        resultCallbacks.append(requestCode, activityIntentResultCallback);
        activityResultStarter.start(this, requestCode, activityIntentResultCallback);
    }

    @Override
    public final void startActivityForResult2(Intent intentRequest, ActivityResultListener callback) {
        final int requestCode = nextRequestCode++;
        resultCallbacks.append(requestCode,callback);
        // super reaches AppCompatActivity's two-argument method, bypassing this class's final
        // override, so the request is not queued or traced a second time.
        BackgroundExecutor.getInstance().execute(() -> super.startActivityForResult(intentRequest, requestCode));
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is removed before it runs, so a code is dispatched at most once; codes with
        // no stored listener are only traced.
        ActivityResultListener callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            resultCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
        } else {
            LogDelegate.INSTANCE.trace("Received activityResult for unknown request code");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // PublishSubject does not replay, so subscribers see only changes emitted after they
        // subscribe, not the current configuration.
        configurationSubject.onNext(newConfig);
    }

    @Override
    public final Observable<Configuration> getConfigurationChanges() {
        return configurationSubject;
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResultListener callback = permissionCallbacks.get(requestCode);
        if (callback != null) {
            permissionCallbacks.remove(requestCode);
            // Grant codes are converted in order, e.g. {PERMISSION_GRANTED, PERMISSION_DENIED}
            // becomes {true, false}; an empty grantResults gives an empty array.
            boolean[] grantedArray = new boolean[grantResults.length];
            for (int i = 0; i< grantResults.length; i++) {
                grantedArray[i] = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }

            callback.onPermissionsResult(grantedArray);
        } else {
            LogDelegate.INSTANCE.trace("Received activityResult for unknown request code");
        }
    }

    @Override
    public final void requestPermissions(String[] strings, PermissionResultListener permissionResultCallback) {
        final int requestCode = nextRequestCode++;
        permissionCallbacks.append(requestCode,permissionResultCallback);

        // The listener is found again in onRequestPermissionsResult only if the result comes back
        // under this same code.
        BackgroundExecutor.getInstance().execute(new PermissionRequestRunnable(this, strings, requestCode));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void startActivityForResult(Intent intent, int reqCode) {
        if (intent == null) {
            intent = new Intent();
        }

        LogDelegate.INSTANCE.trace("this should not be called anymore -> async operation");

        // intent may be reassigned above, so the lambda needs this final copy; super reaches
        // AppCompatActivity's three-argument method with null options, not this class.
        final Intent finalIntent = intent;
        BackgroundExecutor.getInstance().execute(() -> super.startActivityForResult(finalIntent, reqCode, null));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void startActivityForResult(Intent intent, int reqCode, Bundle option) {
        if (intent == null) {
            intent = new Intent();
        }

        LogDelegate.INSTANCE.trace("this should not be called anymore -> async operation");

        final Intent finalIntent = intent;
        BackgroundExecutor.getInstance().execute(() -> super.startActivityForResult(finalIntent, reqCode, option));
    }

}
