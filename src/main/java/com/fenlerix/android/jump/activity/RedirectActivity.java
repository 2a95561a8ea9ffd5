package com.fenlerix.android.jump.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.jump.activity.offlineMaps.MapsUpdateActivity;
import com.fenlerix.android.jump.activity.offlineMaps.OfflineMapsDownloaderActivity;
import com.fenlerix.android.mobile.activity.login.LoginActivity;
import com.fenlerix.coyote.pages.PageId;

/**
 * Target of the app's notifications: opens the page that the notification names in its "page_id"
 * extra, or the startup screen while the app has not finished starting, then closes.
 */
public class RedirectActivity extends Activity {

    public static final String EXTRA_PAGE_ID = "page_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ICoyoteNewApplication application = (ICoyoteNewApplication) getApplication();
        Class<? extends Activity> target;
        if (!application.getStartupSequenceController().isFinished()) {
            target = ICoyoteStartupActivity.class;
        } else {
            target = pageClass((PageId) getIntent().getSerializableExtra(EXTRA_PAGE_ID), application);
        }
        Intent intent = new Intent(this, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The screen for a page; the main screen when none is named.
     */
    static Class<? extends Activity> pageClass(PageId pageId, ICoyoteNewApplication application) {
        if (pageId == null) {
            return application.getMainActivityClass();
        }
        switch (pageId) {
            case OfflineMapsDownload:
                return OfflineMapsDownloaderActivity.class;
            case OfflineMapsUpdate:
                return MapsUpdateActivity.class;
            case LoginHome:
                return LoginActivity.class;
            case Map:
            default:
                return application.getMainActivityClass();
        }
    }
}
