/*
 * Collects the user's phone number, sends it with a request id through WSSendPhoneNumber, and on
 * success hands the number and id to CheckPhoneNumberActivity for confirmation. onCreate picks the
 * initial country and fills the views. onClick builds the international number and starts the
 * request, and onWebServiceResult either opens the confirmation screen or shows an error. The
 * request object, requestId and formattedPhoneNumber are shared between these steps. Theme colors
 * are applied through onThemeChanged only while resumed, since onResume registers the listener and
 * onPause removes it and also cancels any pending request.
 */
package com.fenlerix.android.icoyote.app.phone;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.lordevia.helper.DialingCode;
import com.lordevia.service.TelephonyIdProvider;
import com.fenlerix.android.activity.PortraitActivity;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.webservice.AbstractWS;
import com.fenlerix.android.icoyote.webservice.WSError;
import com.fenlerix.android.icoyote.webservice.WSSendPhoneNumber;
import com.fenlerix.android.icoyote.webservice.WSSendPhoneNumberModel;
import com.fenlerix.android.jump.activity.AnimatedActivity;
import com.fenlerix.android.jump.activity.DialogHelper;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingActivityEnum;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.fenlerix.android.tracking.TrackingEventEnum;
import com.fenlerix.androidCommons.services.KeyboardService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.fenlerix.theme.StateListDrawableBuilder;
import com.fenlerix.theme.UIResourceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AskPhoneNumberActivity extends AnimatedActivity implements View.OnClickListener, PortraitActivity, AbstractWS.WSAsyncListener, UIResourceManager.IThemeChangedListener {

    private TextView secureAccountText;
    private ViewGroup formLayout;
    private ViewGroup rootView;
    private ImageButton backButton;
    private EditText phoneNumberField;
    private TextView welcomeTitle;
    Button okButton;
    private ProgressBar okProgress;
    private Spinner countryCodeSpinner;
    /**
     * Created on the first OK tap and kept for the life of the activity; its null or isRunning
     * state decides whether a new send may start.
     */
    private WSSendPhoneNumber phoneNumberRequest;
    private boolean newAccount;
    /**
     * Generated together with the request object, so every later send from this screen reuses the
     * same id, which is also passed on to CheckPhoneNumberActivity.
     */
    private String requestId;
    /**
     * Rebuilt just before each send and read again in onWebServiceResult, so the confirmation
     * screen receives the exact number that was sent.
     */
    private String formattedPhoneNumber;

    @Override
    protected final int getLayoutId() {
        return R.layout.ask_phone_number;
    }

    @Override
    protected final TrackingActivityEnum getTrackingActivity() {
        return TrackingActivityEnum.ASK_PHONE_NUMBER;
    }

    /**
     * The key must stay equal to the literal read in onCreate and to IS_NEW_ACCOUNT_PARAM in
     * CheckPhoneNumberActivity.
     */
    public static void putNewAccountExtra(Intent intent, boolean isNewAccount) {
        intent.putExtra("is_new_account", isNewAccount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to the existing-account texts when the activity has no intent or the extra is
        // absent.
        newAccount = false;
        Intent startIntent = getIntent();
        if (startIntent != null) {
            newAccount = startIntent.getBooleanExtra("is_new_account", false);
        }
        setContentView( R.layout.ask_phone_number);
        rootView = findViewById(R.id.root_view);
        welcomeTitle = findViewById(R.id.welcome_title);
        formLayout = findViewById(R.id.form_layout);
        secureAccountText = findViewById(R.id.secure_account_text);
        countryCodeSpinner = findViewById(R.id.dialing_country_codes_spinner);
        phoneNumberField = findViewById(R.id.phone_number);
        okButton = findViewById(R.id.ok_button);
        okProgress = findViewById(R.id.ok_progress);
        backButton = findViewById(R.id.back_button);
        welcomeTitle.setText(newAccount ? R.string.ask_for_phone_new_account_title1 : R.string.ask_for_phone_existing_account_title1);
        secureAccountText.setText(newAccount ? R.string.ask_for_phone_new_account_text : R.string.ask_for_phone_existing_account_text);
        // Arrays.asList over the values() array gives a fixed-size list that can still be sorted
        // in place; the adapter shows this same order, so an index into this list is a spinner
        // position.
        List<DialingCode> countryCodes = Arrays.asList(DialingCode.values());
        Collections.sort(countryCodes, new DialingCodeComparator(this));
        DialingCodeAdapter adapter = new DialingCodeAdapter(this, this, countryCodes);
        countryCodeSpinner.setAdapter(adapter);
        // The country is resolved in order: the telephony primary id, then the stored user country
        // if the signin stats are filled, then FR. Any value that is not an enum constant name
        // falls through to the next source.
        DialingCode code = parseDialingCode(CoyoteApplication.getInstance().getServiceRepository().getService(TelephonyIdProvider.class).getPrimaryId());
        if (code == null) {
            SigninInfo info = loadSigninInfo();
            if (info != null && info.isUserStatFilled()) {
                code = parseDialingCode(info.userCountry);
            }
        }
        if (code == null) {
            code = DialingCode.FR;
        }
        // code is never null here and is a constant of the enum, so indexOf finds it in the sorted
        // list.
        countryCodeSpinner.setSelection(countryCodes.indexOf(code));
        phoneNumberField.addTextChangedListener(new PhoneNumberTextWatcher(this));
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        Tracker.getInstance().trackEvent(TrackingEventEnum.ASK_PHONE_NUMBER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CoyoteApplication application = CoyoteApplication.getInstance();
        application.getThemeManager().addThemeChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CoyoteApplication application = CoyoteApplication.getInstance();
        application.getThemeManager().removeThemeChangedListener(this);
        // reset color filter on progress bar
        okProgress.getIndeterminateDrawable().clearColorFilter();
        (CoyoteApplication.getInstance().getServiceRepository().getService(KeyboardService.class)).hideKeyboard(this, phoneNumberField);
        // Cancels any in-flight send; setLoading(false) then puts the OK label back and hides the
        // spinner for when the screen returns.
        if (phoneNumberRequest != null) {
            phoneNumberRequest.cancel();
        }
        setLoading(false);
    }

    /**
     * Returns null for null or empty input; otherwise uppercases the value and looks it up by
     * constant name, so "fr" becomes DialingCode.FR, while an unknown name throws inside valueOf
     * and also yields null.
     */
    @Nullable
    private static DialingCode parseDialingCode(String countryCode) {
        if (countryCode != null && !countryCode.isEmpty()) {
            try {
                return DialingCode.valueOf(countryCode.toUpperCase());
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * A store load result of 0 is treated as success; any other result gives null, and callers
     * then skip the work that needs the user data.
     */
    private static SigninInfo loadSigninInfo() {
        SettingsConfiguration settings = new SettingsConfiguration();
        if (ICoyoteNewApplication.getAppInstance().getSettingsStore().load(settings) == 0) {
            return settings.getSigninInfo();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        Tracker.getInstance().trackEvent(TrackingEventEnum.ASK_PHONE_NUMBER_CLOSE);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result except RESULT_CANCELED, RESULT_OK included, counts as a verified number: this
        // screen reports RESULT_OK and closes. Backing out of the check screen sets
        // RESULT_CANCELED, which keeps this screen open.
        switch (requestCode) {
            case CheckPhoneNumberActivity.REQUEST_CODE:
                // check successfull if !RESULT_CANCEL
                if (resultCode != RESULT_CANCELED) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public final void onThemeChanged(UIResourceManager resourceManager) {
        // The first drawable in a LayerDrawable is drawn at the bottom, so the halo is painted
        // over the themed login background; devices below KitKat get the halo_older resource.
        ArrayList<Drawable> drawables = new ArrayList<Drawable>();
        // add fake background
        drawables.add(resourceManager.getDrawable("LoginBackground"));
        // add theme drawable : only halo
        drawables.add(ContextCompat.getDrawable(this, Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? R.drawable.halo_older : R.drawable.halo));
        LayerDrawable layerDrawable = new LayerDrawable(drawables.toArray(new Drawable[drawables.size()]));
        rootView.setBackground(layerDrawable);

        // Converts 3dp to pixels for the current density, for example 6px at density 2.0.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, ICoyoteNewApplication.getAppInstance().getResources().getDisplayMetrics());
        PaintDrawable paintDrawable = new PaintDrawable(resourceManager.getColor("AskForPhoneDetailViewColor"));
        paintDrawable.setCornerRadius(radius);
        formLayout.setBackground(paintDrawable);
        welcomeTitle.setTextColor(resourceManager.getColor("AskForPhoneLabelTextColor"));
        secureAccountText.setTextColor(resourceManager.getColor("AskForPhoneLabelTextColor"));
        phoneNumberField.setHintTextColor(resourceManager.getColor("AskForPhoneNumberTextColor"));
        phoneNumberField.setTextColor(resourceManager.getColor("AskForPhoneNumberTextColor"));
        // The order matches the state specs below: disabled, enabled and not pressed, then
        // pressed. ColorStateList takes the first spec that matches, so a disabled button shows
        // the disabled color even while pressed.
        int[] colors = new int[]
                {
                        resourceManager.getColor("AskForPhoneOkButtonDisabledTextColor"),
                        resourceManager.getColor("AskForPhoneOkButtonTextColor"),
                        resourceManager.getColor("AskForPhoneOkButtonColor")
                };

        okButton.setTextColor(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled},  // disabled
                new int[]{-android.R.attr.state_pressed}, // enabled but not pressed
                new int[]{android.R.attr.state_pressed}}, // pressed
                colors));

        // 5.5dp for the OK button corners, for example 16.5px at density 3.0.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.5f, ICoyoteNewApplication.getAppInstance().getResources().getDisplayMetrics());
        PaintDrawable disabledPaintDrawable = new PaintDrawable(resourceManager.getColor("AskForPhoneOkButtonDisabledColor"));
        disabledPaintDrawable.setCornerRadius(radius);
        PaintDrawable normalPaintDrawable = new PaintDrawable(resourceManager.getColor("AskForPhoneOkButtonColor"));
        normalPaintDrawable.setCornerRadius(radius);
        // The pressed fill uses the button text color while the pressed text uses the button
        // color, so pressing swaps the two colors.
        PaintDrawable pressedPaintDrawable = new PaintDrawable(resourceManager.getColor("AskForPhoneOkButtonTextColor"));
        pressedPaintDrawable.setCornerRadius(radius);
        StateListDrawable okStateListDrawable = StateListDrawableBuilder.create()
                .addState(disabledPaintDrawable, StateListDrawableBuilder.State.DISABLED)
                .addState(pressedPaintDrawable, StateListDrawableBuilder.State.PRESSED)
                .addState(normalPaintDrawable, StateListDrawableBuilder.State.NOT_PRESSED)
                .build();
        okButton.setBackground(okStateListDrawable);
        // update color of progress bar
        okProgress.getIndeterminateDrawable().setColorFilter(resourceManager.getColor("AskForPhoneOkButtonTextColor"), PorterDuff.Mode.SRC_IN);

        StateListDrawable stateListDrawable = StateListDrawableBuilder.create()
                .addState(resourceManager.getColorDrawable("BottomBarRightBackgroundColorPressed"), StateListDrawableBuilder.State.PRESSED)
                .addState(resourceManager.getColorDrawable("BottomBarRightBackgroundColor"), StateListDrawableBuilder.State.NOT_PRESSED)
                .build();
        backButton.setBackground(stateListDrawable);
        backButton.setImageDrawable(resourceManager.getDrawable("ButtonClose"));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_button) {
            Tracker.getInstance().trackEvent(TrackingEventEnum.ASK_PHONE_NUMBER_CLOSE);
            finish();
        } else if (viewId == R.id.ok_button) {
            // Taps are ignored while a send is still running, so at most one request is in flight.
            if (phoneNumberRequest == null || !phoneNumberRequest.isRunning()) {
                String phoneNumber = phoneNumberField.getText().toString();
                // Only one leading zero is dropped. If getDialingCode() returned "+33", typed
                // "0612345678" would become "+33612345678", while "00612" keeps one zero as
                // "0612".
                if (phoneNumber.startsWith("0")) {
                    phoneNumber = phoneNumber.substring(1);
                }
                formattedPhoneNumber = String.format("%s%s", ((DialingCode)countryCodeSpinner.getSelectedItem()).getDialingCode(), phoneNumber);
                // The request object and id are made only on the first send; later taps reuse
                // both, so a retry resends the same requestId.
                if (phoneNumberRequest == null) {
                    phoneNumberRequest = new WSSendPhoneNumber();
                    requestId = WSSendPhoneNumber.generateSecurityCode();
                }
                SigninInfo info = loadSigninInfo();
                // Without loaded signin info with filled stats nothing is sent and no loading
                // state is shown, so the tap has no visible effect.
                if (info != null && info.isUserStatFilled()) {
                    CoyoteApplication application = (CoyoteApplication)getApplication();
                    WSSendPhoneNumberModel requestModel = new WSSendPhoneNumberModel(
                            info.loginInfo.customerId,
                            application.getDeviceIdProvider().getDeviceId(),
                            formattedPhoneNumber,
                            requestId,
                            application.getPartnerProvider().getPartnerId());
                    phoneNumberRequest.execute(this, requestModel);
                    setLoading(true);
                }
            }
        }
    }

    /**
     * Loading only swaps the label for the spinner and does not disable the button; repeated taps
     * are held back by the isRunning check in onClick.
     */
    private void setLoading(boolean willInProgress) {
        okProgress.setVisibility(willInProgress ? View.VISIBLE : View.GONE);
        okButton.setText(willInProgress ? "" : getText(R.string.ok));
    }

    @Override
    public final void onWebServiceResult(WSError error, Bundle result) {
        // SUCCESS opens the check screen with the number and id just sent. The listed server-side
        // codes show the customer message and every other code shows the generic one, both
        // followed by " (error: N)" and tracked with that code.
        switch (error) {
            case SUCCESS:
                startActivityForResult(CheckPhoneNumberActivity.createIntent(this, newAccount, formattedPhoneNumber, requestId), CheckPhoneNumberActivity.REQUEST_CODE);
                break;
            case ERROR_MISSING_PARAMETERS:
            case ERROR_UNKNOWN_DEVICE:
            case ERROR_UNKNOWN_PARTNER:
            case ERROR_HASH_MISSING:
            case ERROR_HASH_INVALID:
            case ERROR_COMPIERE_SET_CUSTOMER_INFO:
            case ERROR_COMPIERE_SET_ICOYOTE_LOGIN:
            case ERROR_OPEN_CUSTOMER_SESSION:
            case ERROR_CLOSE_CUSTOMER_SESSION:
            case ERROR_CREATE_CUSTOMER_INFO:
            case ERROR_UPDATE_CUSTOMER_INFO:
            case ERROR_CREATE_COUCHBASE_USER:
            case ERROR_CHECK_COUCHBASE_USER:
            case ERROR_UNKNOWN_COUNTRY:
            case ERROR_UNKNOWN_B2B_CUSTOMER:
            case ERROR_UNKNOWN_CODE:
                Bundle bundle = new Bundle();
                bundle.putInt("code", error.getErrorCode());
                Tracker.getInstance().trackError(TrackingErrorEnum.SEND_PHONE_NUMBER_ERROR, bundle);
                String message = getString(R.string.login_technical_problem_customer) + " (error: " + error.getErrorCode() + ")";
                DialogHelper.showMessage(this, DialogType.ERROR, message);
                break;
            default:
                bundle = new Bundle();
                bundle.putInt("code", error.getErrorCode());
                Tracker.getInstance().trackError(TrackingErrorEnum.SEND_PHONE_NUMBER_ERROR, bundle);
                message = getString(R.string.login_technical_problem) + " (error: " + error.getErrorCode() + ")";
                DialogHelper.showMessage(this, DialogType.ERROR, message);
                break;
        }
        // Runs for every outcome, success included, so the OK label comes back when the user
        // returns from the check screen.
        setLoading(false);
    }

}
