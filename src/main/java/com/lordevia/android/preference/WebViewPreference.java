/*
 * Menu preference that is disabled while an automotive module is connected, and otherwise enabled
 * unless the feature configuration reports isWcoActive. It subscribes to the application's
 * AutomotiveController between onAttached and onDetached. On connection it disables itself; on
 * disconnection it recomputes the state from the feature flag rather than simply re-enabling
 * itself.
 */
package com.lordevia.android.preference;

import com.fenlerix.android.preference.MenuPreference;
import android.content.Context;
import android.util.AttributeSet;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.coyote.automotive.AutomotiveModuleConnectionListener;

public class WebViewPreference extends MenuPreference implements AutomotiveModuleConnectionListener {
    public WebViewPreference(Context context) {
        super(context);
        updateEnabledState(context);
    }

    public WebViewPreference(Context context, AttributeSet attrs) {
        // The two-argument form passes a defStyleAttr of 0 to the three-argument superclass
        // constructor.
        super(context, attrs, 0);
        updateEnabledState(context);
    }

    public WebViewPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateEnabledState(context);
    }

    /**
     * Every constructor calls this, and it is called again when an automotive module disconnects.
     */
    private void updateEnabledState(Context context) {
        boolean wcoActive = ((CoyoteApplication)context.getApplicationContext()).getFeatureConfiguration().isWcoActive();
        setEnabled(!wcoActive);
    }

    @Override
    public void onModuleConnected() {
        // No flag check is made here: a connection always wins over the feature setting.
        setEnabled(false);
    }

    @Override
    public void onModuleDisconnected() {
        updateEnabledState(getContext());
    }

    @Override
    public void onRecognitionAvailabilityChanged(boolean canStartRecognition) {

    }

    @Override
    public void onForegroundChanged(boolean inForeground) {

    }

    /**
     * With DefaultAutomotiveController, addConnectionListener calls onModuleConnected at once if a
     * module is already tracked, so attaching while connected disables this preference
     * immediately.
     */
    @Override
    public void onAttached() {
        ((CoyoteApplication)getContext().getApplicationContext()).getAutomotiveController().addConnectionListener(this);
    }

    @Override
    public void onDetached() {
        ((CoyoteApplication)getContext().getApplicationContext()).getAutomotiveController().removeConnectionListener(this);
    }
}
