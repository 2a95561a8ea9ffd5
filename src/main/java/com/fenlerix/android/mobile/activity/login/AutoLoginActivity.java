/*
 * Runs an automatic login request each time the screen resumes and closes itself with the outcome
 * as the activity result. onResume registers for theme changes, builds a login model from the
 * stored login, device identifiers, the device model and the software version setting, and starts
 * the web-service request. onPause unregisters the theme listener and cancels that request, tying
 * the request to the time the screen is resumed. When the answer arrives the activity finishes,
 * and a back press asks the user to confirm leaving instead of closing the screen.
 */
package com.fenlerix.android.mobile.activity.login;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordevia.service.TelephonyIdProvider;
import com.fenlerix.android.activity.PortraitActivity;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.app.ICoyoteSettings;
import com.fenlerix.android.icoyote.webservice.AbstractWS;
import com.fenlerix.android.icoyote.webservice.WSAutoLogin;
import com.fenlerix.android.icoyote.webservice.WSAutoLoginModel;
import com.fenlerix.android.icoyote.webservice.WSError;
import com.fenlerix.android.jump.activity.AnimatedActivity;
import com.fenlerix.android.jump.utils.ViewHelper;
import com.fenlerix.android.tracking.TrackingActivityEnum;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.theme.UIResourceManager;

public class AutoLoginActivity extends AnimatedActivity implements PortraitActivity, AbstractWS.WSAsyncListener, UIResourceManager.IThemeChangedListener {
    private ViewGroup contentRoot;
    private ImageView logoView;
    /**
     * Replaced by a new request on every resume and kept so onPause can cancel the pending call.
     */
    private WSAutoLogin autoLoginRequest;

    @Override
    protected final TrackingActivityEnum getTrackingActivity() {
        return TrackingActivityEnum.AUTO_LOGIN;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_login);

        contentRoot = findViewById(R.id.autologin_content_root);

        logoView = findViewById(R.id.autologin_logo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CoyoteApplication coyoteAndroidApp = CoyoteApplication.getInstance();
        UIResourceManager uiResourceManager = coyoteAndroidApp.getUIResourceManager();
        // Registered here and removed in onPause, so theme callbacks arrive only while the
        // activity is resumed.
        uiResourceManager.addThemeChangedListener(this);

        ICoyoteNewApplication app = ICoyoteNewApplication.getInstance();
        ICoyoteSettings iCoyoteSettings = (ICoyoteSettings) app.getSettings();
        TelephonyIdProvider idProvider = app.getServiceLocator().getService(TelephonyIdProvider.class);
        // Rebuilt on each resume, so the login, device values and software version are read fresh
        // every time the request is sent.
        WSAutoLoginModel autoLoginModel = new WSAutoLoginModel(
            app.getCredentials().getLogin(),
            idProvider.getDeviceId().getValue(),
            Build.MODEL,
            iCoyoteSettings.getString("softwareVersion"),
            idProvider.getAndroidId()
        );

        autoLoginRequest = new WSAutoLogin();
        // The activity itself is passed as the WSAsyncListener, so the answer comes back through
        // onAutoLoginResult.
        autoLoginRequest.loginWithModel(this, autoLoginModel);
    }

    @Override
    protected void onPause() {
        CoyoteApplication coyoteApp = CoyoteApplication.getInstance();
        UIResourceManager uiResourceManager = coyoteApp.getUIResourceManager();
        uiResourceManager.removeThemeChangedListener(this);

        // Skips cancelling when no request has been created.
        if(autoLoginRequest != null) {
            autoLoginRequest.cancel();

        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Casts the application context to CoyoteApplication, so this depends on that being the
        // application class.
        CoyoteApplication application = (CoyoteApplication) getApplicationContext();
        DialogBuilder builder = application.getServiceLocator().getService(DialogService.class).createBuilder();
        int dialogTextId = R.string.exit_app_dialog;
        // When the app reports being offline, the exit question uses the no-connection message
        // variant.
        if (ICoyoteNewApplication.getInstance().getConnectivityState().isOffline()) {
            dialogTextId = R.string.exit_app_dialog_no_connection;
        }

        // The dialog is persistent, with a validate button handled by BackPressedValidateListener
        // and a dismiss button; super.onBackPressed is not called, so back alone does not close
        // the screen.
        builder.setType(DialogType.QUESTION).setPersistent(true).setMessage(dialogTextId)
                .addButton("validate_button", new BackPressedValidateListener(this, application))
                .addDismissButton("close_button");

        application.getServiceLocator().getService(AsyncActivityOperationService.class).showDialog(builder.build());
    }

    @Override
    public final void onAutoLoginResult(WSError error, Bundle data) {
        // Any error value other than SUCCESS yields RESULT_CANCELED; the data bundle is not used.
        int result = (error == WSError.SUCCESS) ? RESULT_OK : RESULT_CANCELED;
        setResult(result);
        finish();
    }

    @Override
    public final void onThemeChanged(UIResourceManager uiResourceManager) {
        // Reapplies the logo and background from the new theme to the views looked up in onCreate.
        logoView.setImageDrawable(uiResourceManager.getDrawable("LoginICoyoteLogo"));
        ViewHelper.setThemedBackground(contentRoot, uiResourceManager, "LoginBackground");
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_auto_login;
    }
}
