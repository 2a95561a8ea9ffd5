/*
 * Runs the forgotten password screen: it checks that the entered email is present and well formed,
 * asks the current login state to send the password, and reacts to the status that the state
 * reports back through onRetrievePasswordResult. Theme resources are applied in onThemeChanged,
 * which is registered only between onResume and onPause. A successful request shows an information
 * dialog whose callback finishes the screen. A failure shows an error dialog that includes the
 * server's error code.
 */
package com.fenlerix.android.mobile.activity.login;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Patterns;
import android.view.ClickButton;
import android.view.ClickImageButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlerix.android.R;
import com.fenlerix.android.activity.PortraitActivity;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.AnimatedActivity;
import com.fenlerix.android.jump.activity.DialogHelper;
import com.fenlerix.android.jump.utils.ViewHelper;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.services.login.LoginResultInfo;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.utils.LoginUiHelper;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingActivityEnum;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.theme.UIResourceManager;

/**
 * Acts as its own click, theme and password-request listener, so the login state calls back into
 * this same instance.
 */
public class ForgotPasswordActivity extends AnimatedActivity implements View.OnClickListener, PortraitActivity, StandardMobileLoginState.RetrievePasswordRequestListener, UIResourceManager.IThemeChangedListener {

    private ViewGroup formContainer;
    private EditText emailField;
    private ImageView emailIcon;
    private ClickButton sendButton;
    private ImageView logoImage;
    private ClickImageButton closeButton;
    private TextView titleText;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected final TrackingActivityEnum getTrackingActivity() {
        return TrackingActivityEnum.FORGOTTEN_PASSWORD;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_forgot_password);

        titleText = (TextView)findViewById(R.id.retrieve_password_title);
        formContainer = (ViewGroup)findViewById(R.id.forgot_password_layout);
        emailField = (EditText)findViewById(R.id.forgot_password_email_field);
        // Unlike the sign-up screen, the hint is formatted through ViewHelper.formatHint instead
        // of being uppercased directly.
        emailField.setHint(ViewHelper.formatHint(getString(R.string.email)));
        emailField.addTextChangedListener(new EditTextHintWatcher(emailField));
        emailIcon = (ImageView)findViewById(R.id.forgot_password_email_icon);
        logoImage = (ImageView)findViewById(R.id.forgot_password_coyote_icon);
        closeButton = (ClickImageButton) findViewById(R.id.forgot_password_close_button);
        closeButton.setOnClickListener(this);
        sendButton = (ClickButton)findViewById(R.id.send_button);
        sendButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CoyoteApplication.getInstance().getThemeManager().addThemeChangedListener(this);
    }

    @Override
    protected void onPause() {

        // Listener registration is paired: it is added in onResume and removed here, together with
        // dismissing any open dialog, such as the waiting one.
        CoyoteApplication.getInstance().getThemeManager().removeThemeChangedListener(this);

        DialogHelper.dismissDialog(this);

        super.onPause();
    }

    @Override
    public final void onThemeChanged(UIResourceManager manager) {
        // The form background stacks the themed login background under the folded list selector
        // drawable, with the second layer drawn on top.
        Drawable[] layers = new Drawable[2];
        layers[0] = manager.getDrawable("LoginBackground");
        layers[1] = ContextCompat.getDrawable(this, R.drawable.list_selector_folded);
        LayerDrawable layerDrawable = new LayerDrawable(layers);

        titleText.setTextColor(manager.getColor("StartupTitleTextColor"));
        emailField.setHintTextColor(manager.getColor("StartupEmailTextColor"));
        emailIcon.setImageDrawable(manager.getDrawable("LoginEmailIcon"));
        ViewHelper.setBackground(formContainer, layerDrawable);
        logoImage.setImageDrawable(manager.getDrawable("LoginRegister"));
        ViewHelper.setBackground(closeButton, LoginUiHelper.createBottomBarRightDrawable(manager));
        closeButton.setImageDrawable(manager.getDrawable("ButtonClose"));
        // The send button's text colour and background are built by LoginUiHelper from the current
        // theme.
        sendButton.setTextColor(LoginUiHelper.createRouteDetailTextColor(manager));
        ViewHelper.setBackground(sendButton,LoginUiHelper.createValidateButtonDrawable(manager));
    }

    // ------------------------------------------------------
    // On click listener
    // ------------------------------------------------------

    @Override
    public void onClick(View v) {
        // Close finishes without a result; send validates the email before asking for the
        // password.
        switch (v.getId()) {
            case R.id.forgot_password_close_button:
                finish();
                break;
            case R.id.send_button:

                boolean isValidateFormat;
                final Bundle trackingError = new Bundle();

                // An empty email is checked first, then the email pattern, so an empty field
                // reports the fill error, not the format error. Each failure is tracked as
                // FORM_ERROR with its own type string.
                if (emailField.getText().toString().isEmpty()) {
                    DialogHelper.showDialog(this, DialogType.ERROR, getString(R.string.error_form_fill));
                    isValidateFormat = false;

                    trackingError.putString("type", "login fill all fields");
                    Tracker.getInstance().trackError(TrackingErrorEnum.FORM_ERROR, trackingError);

                } else if (!Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches()) {
                    DialogHelper.showDialog(this, DialogType.ERROR, getString(R.string.error_form_invalid_email));
                    isValidateFormat = false;

                    trackingError.putString("type", "login invalid format email");
                    Tracker.getInstance().trackError(TrackingErrorEnum.FORM_ERROR, trackingError);

                } else {
                    isValidateFormat = true;
                }

                if (isValidateFormat) {

                    // The current state must be a StandardMobileLoginState, or the cast throws;
                    // this activity is passed as the listener that receives the result.
                    StandardMobileLoginState loginState = (StandardMobileLoginState)((CoyoteApplication) getApplicationContext()).getStateMachine().getCurrentState();
                    loginState.retrievePassword(emailField.getText().toString(), this);

                    // The waiting dialog is opened only after the request has been handed to the
                    // login state.
                    DialogHelper.showWaitingDialog(this, -1);
                }

                break;
        }
    }

    @Override
    public final void onRetrievePasswordResult(LoginService.LoginStatus newStatus, LoginService.LoginError newErrorType, LoginResultInfo newResultInfo) {
        // RETRIEVING_PASSWORD is an in-progress status and leaves the waiting dialog as it is.
        // PASSWORD_RETRIEVED shows a success message whose callback finishes the screen, and every
        // other status is handled as an error.
        if (newStatus == LoginService.LoginStatus.RETRIEVING_PASSWORD) {
            // Do nothing
        } else if (newStatus == LoginService.LoginStatus.PASSWORD_RETRIEVED) {
            String massage = getString(R.string.error_forgot_pwd_success);
            DialogHelper.showDialogWithCallback(this, DialogType.INFORMATION, massage, this::finish);
        } else  {
            int errorMessage;
            // UNKNOWN_USER and SERVER_ERROR have their own messages, and any other error type
            // falls back to the account-creation error text. The server's error code is then
            // appended, giving "<message> (error: <code>)".
            switch (newErrorType) {
                case UNKNOWN_USER:
                    errorMessage = R.string.error_user_form_unknown;
                    break;
                case SERVER_ERROR:
                    errorMessage = R.string.error_server_communication;
                    break;
                default:
                    errorMessage = R.string.error_account_creation;
                    break;
            }

            String fullErrorMessage = getString(errorMessage) + " (error: " + newResultInfo.getErrorCode() + ")";

            DialogHelper.showDialog(this, DialogType.ERROR, fullErrorMessage);
        }
    }

}
