/*
 * Menu preference that, when clicked, plays the click bip from FileSoundService and then asks
 * ActivityHelper to open the offline maps downloader. Both services are fetched from the
 * application's service repository. The three constructors only forward to MenuPreference, so the
 * preference can be built in code or inflated from XML with or without a default style.
 */
package com.lordevia.android.preference;

import com.fenlerix.android.preference.MenuPreference;
import android.content.Context;
import android.util.AttributeSet;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.audio.services.FileSoundService;
import com.fenlerix.audio.utils.BipEnum;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

public class DownloadMapsPreference extends MenuPreference {

    public DownloadMapsPreference(Context context) {
        super(context);
    }

    public DownloadMapsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadMapsPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The application context must be a CoyoteApplication whose repository is a
     * MutableServiceRepository, or the casts throw ClassCastException.
     */
    @Override
    protected void onClick() {
        ((MutableServiceRepository) ((CoyoteApplication) getContext().getApplicationContext()).getServiceRepository())
                .get(FileSoundService.class).playBip(BipEnum.CLICK, null);
        ((MutableServiceRepository) ((CoyoteApplication) getContext().getApplicationContext()).getServiceRepository())
                .get(ActivityHelper.class).openOfflineMapsDownloader();
    }
}
