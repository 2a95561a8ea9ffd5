/*
 * Shows an email-and-password login form and finishes with RESULT_OK once login succeeds and any
 * required phone number has been handled. The password lives in two fields, one plain and one
 * hidden; only the field matching passwordVisible is shown and read, and the eye icon switches
 * between them and copies text and cursor across. Validate checks that both inputs are non-empty,
 * then asks the application state machine's current login state to log in and shows a wait dialog,
 * with the answer arriving in onLoginResult. On success an information dialog may come first, then
 * the phone-number check either opens AskPhoneNumberActivity or finishes directly. Theme colors
 * and drawables are reapplied in onThemeChanged while the screen is resumed.
 */
package com.fenlerix.android.mobile.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.ClickButton;
import android.view.ClickImageButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.audio2.BeepPlayer;
import org.koin.java.KoinJavaComponent;
import com.fenlerix.audio.utils.BeepEnum;
import com.fenlerix.android.activity.PortraitActivity;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.mobile.phoneRegistration.AskPhoneNumberActivity;
import com.fenlerix.android.webservice.WSLogin;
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
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.library.common.model.settings.B2BPartner;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.fenlerix.library.common.model.settings.SubscriptionInfo;
import com.fenlerix.theme.UIResourceManager;

public class ConnectionActivity extends AnimatedActivity implements View.OnClickListener,
        PortraitActivity,
        LoginService.Listener, UIResourceManager.IThemeChangedListener {
    /**
     * Package-private, like validateButton, so classes in this package, such as the listeners
     * handed this activity, can reach it.
     */
    ViewGroup mainLayout;

    private ViewGroup formLayout;
    private TextView titleView;
    private EditText emailField;
    private ImageView emailIcon;
    private EditText passwordVisibleField;
    private EditText passwordHiddenField;
    private ImageView lockIcon;
    private ImageView eyeToggle;
    private TextView forgotPasswordLink;
    private ImageView registerIcon;
    ClickButton validateButton;
    private ClickImageButton closeButton;

    /**
     * Decides which password field is shown and read; it starts false, so the hidden field is
     * active first.
     */
    private boolean passwordVisible = false;

    @Override
    protected final TrackingActivityEnum getTrackingActivity() {
        return TrackingActivityEnum.CONNECTION;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection);

        mainLayout = (ViewGroup) findViewById(R.id.connection_layout);

        formLayout = (ViewGroup) findViewById(R.id.connection_form);
        titleView = (TextView) findViewById(R.id.connection_title);

        // EMAIL
        emailField = (EditText) findViewById(R.id.connection_email);
        emailField.setHint(ViewHelper.createHint(getString(R.string.settings_subscriber_1)));
        emailField.addTextChangedListener(new EditTextHintWatcher(emailField));
        emailIcon = (ImageView) findViewById(R.id.connection_email_icon);

        // PASSWORD
        passwordHiddenField = (EditText) findViewById(R.id.connection_password_hidden);
        passwordHiddenField.setHint(ViewHelper.createHint(getString(R.string.settings_subscriber_3)));
        // Each edit to the password rechecks whether the eye icon should be shown.
        passwordHiddenField.addTextChangedListener(new EditTextHintWatcher(passwordHiddenField, this::updateEyeVisibility));
        passwordVisibleField = (EditText) findViewById(R.id.connection_password_visible);
        passwordVisibleField.setHint(ViewHelper.createHint(getString(R.string.settings_subscriber_3)));
        passwordVisibleField.addTextChangedListener(new EditTextHintWatcher(passwordHiddenField, this::updateEyeVisibility));
        lockIcon = (ImageView) findViewById(R.id.connection_password_icon);
        eyeToggle = (ImageView) findViewById(R.id.connection_password_eye_icon);
        // Clicks on the eye, the forgot-password link, the close button and the validate button
        // all go to onClick, which dispatches on the view id.
        eyeToggle.setOnClickListener(this);

        // FORGOT PASSWORD
        forgotPasswordLink = (TextView) findViewById(R.id.connection_forgot_password);
        // ORs the underline flag into the existing paint flags so other flags stay set.
        forgotPasswordLink.setPaintFlags(forgotPasswordLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forgotPasswordLink.setOnClickListener(this);

        // REGISTER
        registerIcon = (ImageView) findViewById(R.id.connection_register);

        closeButton = (ClickImageButton) findViewById(R.id.connection_close_button);
        closeButton.setOnClickListener(this);
        validateButton = (ClickButton) findViewById(R.id.connection_validate_button);
        validateButton.setOnClickListener(this);

        validateButton.addOnLayoutChangeListener(new ValidateButtonLayoutListener(this));
    }

    /**
     * Reads whichever field is currently active; the two fields are synced only when the eye is
     * toggled, so the inactive one can hold older text.
     */
    private String getActivePassword() {
        EditText activePasswordField = passwordVisible ? passwordVisibleField : passwordHiddenField;
        return activePasswordField.getText().toString();
    }

    /**
     * The eye is shown only while the active password is non-empty: empty text gives GONE, a
     * single character gives VISIBLE.
     */
    private void updateEyeVisibility() {
        String pass = getActivePassword();
        int textLength = pass.length();
        eyeToggle.setVisibility(textLength > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The enabled eye icon is used while the password is shown and the disabled icon while it is
     * hidden.
     */
    private void updateEyeIcon() {
        UIResourceManager resourceManager = ((CoyoteApplication) getApplicationContext()).getUIResourceManager();
        eyeToggle.setImageDrawable(resourceManager.getDrawable(passwordVisible ? "LoginEyeEnabledIcon" : "LoginEyeDisabledIcon"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((CoyoteApplication) getApplicationContext()).getUIResourceManager().addThemeChangedListener(this);
        // Run on each resume so the eye icon matches passwordVisible after the activity comes
        // back.
        updateEyeIcon();
    }

    @Override
    protected void onPause() {
        ((CoyoteApplication) getApplicationContext()).getUIResourceManager().removeThemeChangedListener(this);
        // Hides the DialogHelper dialog before the activity pauses.
        DialogHelper.hideDialog(this);
        super.onPause();
    }

    @Override
    public final void onThemeChanged(final UIResourceManager manager) {
        // LayerDrawable draws its layers in array order, so the theme's LoginBackground is the
        // bottom layer and connection_main_background is drawn over it.
        Drawable[] layers = {manager.getDrawable("LoginBackground"), ContextCompat.getDrawable(this, R.drawable.connection_main_background)};
        LayerDrawable background = new LayerDrawable(layers);

        // Title
        titleView.setTextColor(manager.getColor("StartupTitleTextColor"));
        // Email
        emailField.setHintTextColor(manager.getColor("StartupEmailTextColor"));
        emailField.setTextColor(manager.getColor("StartupEmailTextColor"));
        emailIcon.setImageDrawable(manager.getDrawable("LoginEmailIcon"));
        //Password
        passwordVisibleField.setHintTextColor(manager.getColor("StartupPasswordTextColor"));
        passwordVisibleField.setTextColor(manager.getColor("StartupPasswordTextColor"));
        passwordHiddenField.setHintTextColor(manager.getColor("StartupPasswordTextColor"));
        passwordHiddenField.setTextColor(manager.getColor("StartupPasswordTextColor"));
        lockIcon.setImageDrawable(manager.getDrawable("LoginLockIcon"));
        eyeToggle.setImageDrawable(manager.getDrawable("LoginEyeEnabledIcon"));
        // Recomputes eye visibility from the active password after the theme change.
        updateEyeVisibility();

        ViewHelper.setBackground(formLayout, background);
        // Forgot password
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_pressed},
                new int[]{android.R.attr.state_pressed},
        };
        // ColorStateList uses the first state set that matches, so an unpressed link gets
        // ButtonValidateBackgroundColor and a pressed one LoginOrTextColor.
        int[] colors = new int[]{
                manager.getColor("ButtonValidateBackgroundColor"),
                manager.getColor("LoginOrTextColor"),
        };
        forgotPasswordLink.setTextColor(new ColorStateList(states,colors));
        // Register
        registerIcon.setImageDrawable(manager.getDrawable("LoginRegister"));
        // close button
        ViewHelper.setBackground(closeButton, LoginUiHelper.createBottomBarRightDrawable(manager));
        closeButton.setImageDrawable(manager.getDrawable("ButtonClose"));

        // Validate button
        validateButton.setTextColor(LoginUiHelper.createRouteDetailTextColor(manager));
        ViewHelper.setBackground(validateButton, LoginUiHelper.createValidateButtonDrawable(manager));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 31111 is handled; its result code is ignored and
        // handlePhoneNumberCheck(false) sets RESULT_OK and finishes. Other request codes do
        // nothing here.
        switch (requestCode) {
            case 31111:
                handlePhoneNumberCheck(false);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.connection_close_button:
                finish();
                break;
            case R.id.connection_validate_button:
            {
                Bundle bundle = new Bundle();
                boolean validInput = true;
                // If either field is empty, an error dialog is shown and a form error is tracked;
                // whitespace-only text counts as non-empty and passes this check.
                if (emailField.getText().toString().isEmpty()
                        || getActivePassword().isEmpty()) {
                    DialogHelper.showDialog(this, DialogType.ERROR, getString(R.string.error_all_fields));
                    bundle.putString("type", "login fill all fields");
                    Tracker.getInstance().trackError(TrackingErrorEnum.FORM_ERROR, bundle);
                    validInput = false;
                }
                if (validInput) {
                    CoyoteApplication application = (CoyoteApplication) getApplicationContext();
                    // The cast requires the state machine to be in a StandardMobileLoginState; any
                    // other current state throws ClassCastException.
                    StandardMobileLoginState loginState = (StandardMobileLoginState) application.getStateMachine().getCurrentState();
                    // Passes onLoginResult as the callback, so the outcome of this login call
                    // reaches the same handler as the listener interface.
                    loginState.login(emailField.getText().toString(),
                            getActivePassword(),
                            this::onLoginResult);

                    DialogHelper.showWaitDialog(this, R.string.connecting);
                }
                break;
            }
            case R.id.connection_forgot_password:
                // Plays a click beep from the Koin-provided BeepPlayer before opening the
                // forgot-password screen.
                KoinJavaComponent.<BeepPlayer>get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.connection_password_eye_icon:
                // Flips the flag, swaps which field is visible, then focuses the newly shown field
                // and copies the text and cursor position into it. Example: the hidden field holds
                // "abc" with the cursor at 2, and after toggling the plain field holds "abc" with
                // the cursor at 2.
                passwordVisible = !passwordVisible;
                updateEyeIcon();
                passwordVisibleField.setVisibility(passwordVisible ? View.VISIBLE : View.GONE);
                passwordHiddenField.setVisibility(!passwordVisible ? View.VISIBLE : View.GONE);
                if (passwordVisible) {
                    passwordVisibleField.requestFocus();
                    passwordVisibleField.setText(passwordHiddenField.getText());
                    passwordVisibleField.setSelection(passwordHiddenField.getSelectionStart());
                } else {
                    passwordHiddenField.requestFocus();
                    passwordHiddenField.setText(passwordVisibleField.getText());
                    passwordHiddenField.setSelection(passwordVisibleField.getSelectionStart());
                }
                break;
        }
    }

    @Override
    public final void onLoginResult( LoginService.LoginStatus status, LoginService.LoginError errorCode, LoginResultInfo searchResult ) {
        switch( status ) {
            case LOGGED_IN:
                // Loads the stored configuration; info is filled from it only when
                // loadConfiguration returns 0.
                SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
                int result = ((ICoyoteNewApplication)getApplicationContext())
                        .getSettingsProvider().loadConfiguration(settingsConfiguration);
                SigninInfo info = null;
                if (result == 0) {
                    info = settingsConfiguration.getSigninInfo();
                }
                // Premium or discovery subscribers with either of the two listed B2B partners
                // first see an information dialog, and proceedAfterLogin runs when it is closed;
                // everyone else proceeds at once.
                if ((info.userSubscription == SubscriptionInfo.PREMIUM.ordinal()
                        || info.userSubscription == SubscriptionInfo.DISCOVERY.ordinal())
                        && (info.b2bPartner == B2BPartner.ORANGE.ordinal()
                        || info.b2bPartner == B2BPartner.ORANGE_LU.ordinal())) {
                    String dialogText = getString(R.string.menu_renew_premium) + " " + getString(R.string.menu_subscription_alert_go_to_website);
                    DialogHelper.showDialog(this, DialogType.INFORMATION, dialogText, () -> proceedAfterLogin(searchResult));
                }
                else {
                    proceedAfterLogin(searchResult);
                }
                break;

            case NOT_LOGGED:
                // Starts from the generic connection error; UNKNOWN_USER and SERVER_ERROR get
                // specific messages, and any other code keeps the default.
                int errorMessageId = R.string.error_connection;

                switch( errorCode ) {
                    case UNKNOWN_USER:
                        errorMessageId = R.string.password_not_equal;
                        break;
                    case SERVER_ERROR:
                        errorMessageId = R.string.error_connection_server;
                        break;
                }

                // Appends the code from the result to the message, for example a code of 5 gives
                // the message followed by " (error: 5)".
                String errorMessage = getString( errorMessageId ) + " (error: " + searchResult.getErrorCode() + ")";
                DialogHelper.showDialog(this, DialogType.ERROR, errorMessage);
                break;
        }
    }

    private void proceedAfterLogin(LoginResultInfo info) {
        // A HAS_PHONE_NUMBER value of 0 means the user has no number on record, so the
        // phone-number input is shown; any other value finishes right away.
        String key = WSLogin.ResponseField.HAS_PHONE_NUMBER.getKey();
        handlePhoneNumberCheck(info.getInt(key) == 0);
    }

    /**
     * The phone number screen's result goes to AskPhoneNumberResultListener.
     */
    private void handlePhoneNumberCheck(boolean showInput) {
        if (showInput) {
            ((CoyoteApplication)getApplication()).getServiceRepository().get(AsyncActivityOperationService.class)
                    .startActivityForResult(AskPhoneNumberActivity.class,
                            new AskPhoneNumberResultListener(this));
        } else {
            // No phone number is needed, so login completes with RESULT_OK.
            setOkResultAndFinish();
        }
    }

    /**
     * Package-private entry point that lets classes in this package complete login with RESULT_OK.
     */
    final void finishLogin() {
        setOkResultAndFinish();
    }

    private void setOkResultAndFinish() {
        // The result is set before finish so the calling screen receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_connection;
    }
}
