/*
 * Runs the account sign-up screen: it builds the form, keeps the register button enabled only
 * while the terms checkbox is ticked, validates the entered fields, and passes email, password, a
 * country-language code and the B2B flag to the login state's createAccount. Theme colours and
 * drawables arrive through onThemeChanged, which is registered only between onResume and onPause,
 * so the look of the checkbox and button depends on that call having run. A successful creation
 * either exits with RESULT_OK or, when the server reports no phone number, first opens the phone
 * number screen. Failures show an error dialog that includes the server's error code.
 */
package com.fenlerix.android.mobile.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.ClickButton;
import android.view.ClickImageButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenlerix.android.R;
import com.fenlerix.android.activity.PortraitActivity;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.icoyote.app.phone.AskPhoneNumberActivity;
import com.fenlerix.android.icoyote.webservice.WSLogin;
import com.fenlerix.android.jump.activity.AnimatedActivity;
import com.fenlerix.android.jump.activity.DialogHelper;
import com.fenlerix.android.jump.utils.ViewHelper;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.utils.LoginUiHelper;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingActivityEnum;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.theme.UIResourceManager;

import java.util.ArrayList;

public class CreateAccountActivity extends AnimatedActivity implements View.OnClickListener, PortraitActivity, UIResourceManager.IThemeChangedListener {

    /**
     * Intent extra key for the B2B flag; createIntent writes it and onCreate reads it, with false
     * as the default when the extra is absent.
     */
    private static final String EXTRA_B2B = "is_b2b";

    /**
     * Countries offered in the spinner; the display name is what the user sees (uppercased), and
     * it is also the key used to look up the code sent on creation.
     */
    enum Country {
        FR_FR("France", "fr", "fr"),
        BE_FR("Belgique", "be", "fr"),
        BE_NL("België", "be", "nl"),
        NL_NL("Nederland", "nl", "nl"),
        IT_IT("Italia", "it", "it"),
        LU_FR("Luxembourg", "lu", "fr"),
        ES_ES("España", "es", "es"),
        PL_PL("Polska", "pl", "pl");

        private String mCountryName;
        /**
         * Country and language joined by an underscore, e.g. BE_NL gives "be" + "_" + "nl" =
         * "be_nl".
         */
        private String mCountryLanguageCodes;

        Country(String countryName, String countryCode, String languageCode) {
            this.mCountryName = countryName;
            this.mCountryLanguageCodes = countryCode + "_" + languageCode;
        }

        public final String getCountryName() {
            return this.mCountryName;
        }

        /**
         * Maps a spinner label back to its code by comparing names case-insensitively, which is
         * needed because the spinner shows the names uppercased; for example "BELGIQUE" matches
         * BE_FR and yields "be_fr". A label that matches no country name yields an empty string.
         */
        public static String getCountryCode(String desiredCountry) {
            for (Country country : values()) {
                if (country.mCountryName.equalsIgnoreCase(desiredCountry)) {
                    return country.mCountryLanguageCodes;
                }
            }
            return "";
        }

    }

    private ViewGroup formContainer;
    private EditText emailField;
    private EditText passwordField;
    private EditText confirmPasswordField;
    private Spinner countrySpinner;
    private ImageView headerImage;
    private ClickImageButton backButton;
    ClickButton registerButton;
    private ImageView checkboxView;
    private TextView cguText;
    /**
     * These checkbox drawables and the two button colours below stay null or 0 until
     * onThemeChanged fills them from the theme.
     */
    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;
    /**
     * Whether the terms are accepted; starts false, is flipped by the checkbox, and is read by
     * updateCheckbox and updateRegisterButton.
     */
    private boolean checked;
    private int enabledColor;

    private int disabledColor;
    private CountryAdapter countryAdapter;
    ViewGroup contentLayout;
    private TextView titleText;
    private boolean isB2b;

    /**
     * Builds the launch intent; callers must use it, or set the same extra, for the B2B flag to
     * reach createAccount.
     */
    public static Intent createIntent(Context context,boolean isB2b){
        Intent intent = new Intent(context,CreateAccountActivity.class);
        intent.putExtra(EXTRA_B2B, isB2b);

        return intent;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_create_account;
    }

    @Override
    protected final TrackingActivityEnum getTrackingActivity() {
        return TrackingActivityEnum.REGISTER;
    }

    // ------------------------------------------------------
    // Methods
    // ------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // If no intent is present, isB2b keeps its false default.
        if(intent !=null){
            isB2b = intent.getBooleanExtra(EXTRA_B2B,false);
        }
        this.setContentView(R.layout.activity_create_account);

        contentLayout = (ViewGroup)findViewById(R.id.create_account_layout);
        titleText = (TextView)findViewById(R.id.title_text);
        formContainer = (ViewGroup)findViewById(R.id.form_container);
        countrySpinner = (Spinner)findViewById(R.id.country_spinner);
        emailField = (EditText)findViewById(R.id.email_field);
        emailField.setHint(getString(R.string.email).toUpperCase());
        emailField.addTextChangedListener(new EditTextHintWatcher(emailField));
        passwordField = (EditText)findViewById(R.id.register_password_field);
        passwordField.setHint(getString(R.string.password).toUpperCase());
        passwordField.addTextChangedListener(new EditTextHintWatcher(passwordField));
        confirmPasswordField = (EditText)findViewById(R.id.register_password_check_field);
        confirmPasswordField.setHint(getString(R.string.confirm_password).toUpperCase());
        confirmPasswordField.addTextChangedListener(new EditTextHintWatcher(confirmPasswordField));
        headerImage = (ImageView)findViewById(R.id.register_coyote_icon);
        backButton = (ClickImageButton)findViewById(R.id.ok_button);
        backButton.setOnClickListener(this);

        registerButton = (ClickButton)findViewById(R.id.log_in_button);

        registerButton.setOnClickListener(this);
        checkboxView = (ImageView) findViewById(R.id.cgu_checkbox);
        checkboxView.setOnClickListener(this);
        cguText = (TextView) findViewById(R.id.cgu_text_view);
        String cguFullText = getString(R.string.cgu_full_text);
        String termsText = getString(R.string.terms);
        String policyText = getString(R.string.policy);

        SpannableString spanText = new SpannableString(cguFullText);
        // The terms and policy words are located case-insensitively inside the full sentence, and
        // each clickable span covers exactly that word's length. The full text must contain both
        // words, because indexOf returns -1 otherwise and setSpan rejects a negative start.
        int termsIndex = cguFullText.toLowerCase().indexOf(termsText.toLowerCase());
        int policyIndex =cguFullText.toLowerCase().indexOf(policyText.toLowerCase());
        spanText.setSpan(
            new TermsClickableSpan(this),
            termsIndex,
            termsIndex + termsText.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spanText.setSpan(
                new PolicyClickableSpan(this),
                policyIndex,
                policyIndex + policyText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // White colour span over the whole text, from 0 to its length, added on top of the two
        // clickable ranges.
        spanText.setSpan(new ForegroundColorSpan(Color.WHITE),0,spanText.length(),0);

        // Don't forget to set movement method
        cguText.setMovementMethod(LinkMovementMethod.getInstance());
        cguText.setText(spanText);

        // The spinner list holds every country name uppercased, followed by the localized prompt
        // as the last entry, so with the eight countries the prompt sits at index 8.
        ArrayList<String> countries = new ArrayList<>();
        for (Country country : Country.values()) {
            countries.add(country.getCountryName().toUpperCase());
        }
        countries.add(getString(R.string.form_country).toUpperCase());
        this.countryAdapter = new CountryAdapter(CreateAccountActivity.this, this, countries);
        this.countryAdapter.setDropDownViewResource(R.layout.simple_spinner_item);
        this.countrySpinner.setAdapter(this.countryAdapter);
        // The selection starts at the adapter's count; the validation in onClick treats a selected
        // id at or past that count, or below zero, as no country chosen.
        this.countrySpinner.setSelection(countryAdapter.getCount());

        registerButton.addOnLayoutChangeListener(new ButtonLayoutChangeListener(this));
    }

    /**
     * Button colour and enabled state both follow checked; the colours come from the last
     * onThemeChanged call.
     */
    private void updateRegisterButton() {
        registerButton.setBackgroundColor(checked ? enabledColor : disabledColor);
        registerButton.setEnabled(checked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((CoyoteApplication) getApplicationContext()).getThemeManager().addThemeChangedListener(this);
    }

    @Override
    protected void onPause() {
        ((CoyoteApplication) getApplicationContext()).getThemeManager().removeThemeChangedListener(this);

        DialogHelper.dismissDialog(this);

        super.onPause();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code, the result code and data are ignored and the screen exits with
        // RESULT_OK through handleLoginResult(false).
        if(requestCode == 1000013){
            this.handleLoginResult(false);
        }
    }

    // ------------------------------------------------------
    // Theme
    // ------------------------------------------------------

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
        passwordField.setHintTextColor(manager.getColor("StartupPasswordTextColor"));
        confirmPasswordField.setHintTextColor(manager.getColor("StartupPasswordTextColor"));
        ViewHelper.setBackground(formContainer, layerDrawable);
        headerImage.setImageDrawable(manager.getDrawable("LoginRegister"));
        ViewHelper.setBackground(backButton, LoginUiHelper.createBottomBarRightDrawable(manager));
        backButton.setImageDrawable(manager.getDrawable("LoginBack"));
        checkedDrawable = manager.getDrawable("SettingsCheckboxChecked");
        uncheckedDrawable = manager.getDrawable("SettingsCheckboxUnchecked");
        registerButton.setTextColor(manager.getColor("RegisterButtonTextColor"));
        enabledColor = manager.getColor("RegisterButtonColor");
        disabledColor = manager.getColor("RegisterButtonDisabledColor");

        // The checkbox and button are refreshed here because their drawables and colours have just
        // changed.
        updateCheckbox();
        updateRegisterButton();

        cguText.setTextColor(manager.getColor("CguPolicyTextColor"));
    }

    // ------------------------------------------------------
    // On click listener
    // ------------------------------------------------------

    @Override
    public void onClick(View v) {
        // Dispatches on view id: the back button finishes without a result, the checkbox toggles
        // acceptance, and the register button validates the form and then submits it.
        switch (v.getId()) {
            case R.id.ok_button:
                finish();
                break;
            case R.id.cgu_checkbox:
                checked = !checked;
                updateCheckbox();
                updateRegisterButton();
                break;
            case R.id.log_in_button:

                final Bundle trackingError = new Bundle();

                // Fails when email or password is empty, or when the selected country id is
                // outside 0 to count minus one. The confirm field is not checked for emptiness
                // here, but any mismatch with a non-empty password is caught below.
                boolean isValidateFormat =
                        !(emailField.getText().toString().isEmpty()
                                || passwordField.getText().toString().isEmpty()
                                || countrySpinner.getSelectedItemId() >= countryAdapter.getCount()
                                || countrySpinner.getSelectedItemId() < 0);

                // The checks run in order, and only the first failure is shown and tracked as
                // FORM_ERROR with its own "type" string. The later branches set isValidateFormat
                // to false themselves, because the first condition had passed.
                if (!isValidateFormat) {
                    DialogHelper.showDialog(this, DialogType.ERROR, getString(R.string.error_form_fill));
                    trackingError.putString("type", "login fill all fields");
                    Tracker.getInstance().trackError(TrackingErrorEnum.FORM_ERROR, trackingError);
                } else if (!Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches()) {
                    DialogHelper.showDialog(this, DialogType.ERROR, getString(R.string.error_form_invalid_email));
                    trackingError.putString("type", "login invalid format email");
                    Tracker.getInstance().trackError(TrackingErrorEnum.FORM_ERROR, trackingError);
                    isValidateFormat = false;
                } else if (!passwordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
                    DialogHelper.showDialog(this, DialogType.ERROR, getString(R.string.error_form_invalid_password));
                    trackingError.putString("type", "login incorrect password");
                    Tracker.getInstance().trackError(TrackingErrorEnum.FORM_ERROR, trackingError);
                    isValidateFormat = false;
                }

                if (isValidateFormat) {

                    // The current state machine state must be a StandardMobileLoginState,
                    // otherwise the cast throws.
                    StandardMobileLoginState loginState = (StandardMobileLoginState) ((CoyoteApplication) getApplicationContext()).getStateMachine().getCurrentState();
                    String selectedCountry = countrySpinner.getSelectedItem().toString();
                    // The selected label is an uppercased country name, which
                    // Country.getCountryCode turns back into a code such as "fr_fr".
                    String countryCode = Country.getCountryCode(selectedCountry);
                    loginState.createAccount(emailField.getText().toString(), passwordField.getText().toString(), countryCode,isB2b, (newStatus, newErrorType, newResultInfo) -> {

                        // For every status reported, the waiting dialog opened below is dismissed
                        // first; statuses other than LOGGED_IN and NOT_LOGGED do nothing more.
                        DialogHelper.dismissDialog(CreateAccountActivity.this);

                        if (newStatus == LoginService.LoginStatus.LOGGED_IN) {
                            // A HAS_PHONE_NUMBER value of 0 in the result sends the user to the
                            // phone number screen; any other value exits with RESULT_OK.
                            handleLoginResult(newResultInfo.getInt(WSLogin.ResponseField.HAS_PHONE_NUMBER.getKey()) == 0);
                        } else if (newStatus == LoginService.LoginStatus.NOT_LOGGED) {
                            int errorMessage;
                            switch (newErrorType) {
                                case CREATION_ACCOUNT_ALREADY_EXIST:
                                    errorMessage = R.string.error_form_user_already_exist;
                                    break;
                                case SERVER_ERROR:
                                    errorMessage = R.string.error_server_communication;
                                    break;
                                default:
                                    errorMessage = R.string.error_account_creation;
                                    break;
                            }

                            // The server error code is appended to the localized message, e.g. the
                            // already-exists text followed by " (error: 409)" for an error code of
                            // 409.
                            String fullErrorMessage = getString(errorMessage) + " (error: " + newResultInfo.getErrorCode() + ")";

                            DialogHelper.showDialog(CreateAccountActivity.this, DialogType.ERROR, fullErrorMessage);
                        }
                    });
                    // The waiting dialog is opened after the request is handed to the login state,
                    // and the callback above closes it.
                    DialogHelper.showWaitingDialog(this, R.string.shared_dialog_waiting);
                }
                break;
        }
    }

    private void updateCheckbox() {
        checkboxView.setImageDrawable(checked ? checkedDrawable : uncheckedDrawable);
    }

    /**
     * Manage the step after the register, need to ask a phone number ?
     * @param askPhoneNumber : true when the account has no phone number yet
     */
    private void handleLoginResult(boolean askPhoneNumber){
        // The phone number screen is started through the application's
        // AsyncActivityOperationService, with its new-account extra set to true and an
        // AskPhoneNumberCallback holding this activity.
        if(askPhoneNumber) {
            // Navigate to ask phone number screen
            AsyncActivityOperationService asyncActivityOperationService = ((CoyoteApplication) getApplication()).getServiceRepository().get(AsyncActivityOperationService.class);

            asyncActivityOperationService.startActivityForResult(
                    AskPhoneNumberActivity.class
                    , intent -> AskPhoneNumberActivity.putNewAccountExtra(intent, true)
                    , new AskPhoneNumberCallback(this));
        }
        else {
            this.exitWithResult();
        }
    }

    /**
     * Non-private entry to the same RESULT_OK exit, reachable from other classes in the package.
     */
    final void closeScreen() {
        exitWithResult();
    }

    private void exitWithResult() {
        // RESULT_OK is set before finish so that the launching activity receives it.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
