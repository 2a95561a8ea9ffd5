/*
 * Asks the system to turn on location as soon as the activity is created, through
 * SystemGPSAccessorService, then handles the answer in onActivityResult. An OK result sends
 * EVENT_GPS_DISABLED_RETRY to the state machine and closes the screen. A cancel, or any other
 * result, closes the screen and shuts the application down through ShutdownService.
 */
package com.fenlerix.android.mobile.activity.startup;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.mobile.gps.SystemGPSAccessorService;
import com.fenlerix.androidCommons.activity.AbstractAsyncOperationActivity;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;

public class GPSEnablingActivity extends AbstractAsyncOperationActivity {

    /**
     * onActivityResult acts only on this request code; results with any other code are ignored.
     */
    private static final int GPS_ENABLING_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_enabling);

        SystemGPSAccessorService restrictiveGPSService = ((CoyoteApplication) getApplication()).getServiceRepository().get(SystemGPSAccessorService.class);
        // If the request cannot be sent, the exception is logged and the application is shut down as on a cancel.
        try {
            restrictiveGPSService.requestGpsActivation(this);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            finish();
            ((CoyoteApplication) getApplication()).getServiceRepository().get(ShutdownService.class).shutdown();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == GPS_ENABLING_REQUEST_CODE) {
            final CoyoteApplication coyoteApplication = (CoyoteApplication) getApplication();
            final CoyoteStateMachine stateMachine = coyoteApplication.getServiceRepository().get(CoyoteStateMachine.class);

            switch (resultCode) {
                case RESULT_OK:
                    // Reports success to the state machine as a retry event, then closes this
                    // screen without a shutdown.
                    stateMachine.sendEvent(CoyoteEvent.EVENT_GPS_DISABLED_RETRY);
                    finish();
                    break;

                // The default label shares this branch, so any result other than RESULT_OK is
                // treated as a cancel and ends the application.
                case RESULT_CANCELED:
                default:
                    finish();
                    ((CoyoteApplication) getApplication()).getServiceRepository().get(ShutdownService.class).shutdown();
                    break;
            }
        }
    }
}
