/*
 * Second step of phone verification: shows the confirmation code entry and lets the user ask for
 * the code to be sent again. The phone number, security code and new-account flag arrive as extras
 * set by createIntent. The resend link repeats the WSSendPhoneNumber request with those same
 * values, and onWebServiceResult reports the outcome and clears the progress state. Back and the
 * back button return RESULT_CANCELED to the caller. Theme colors follow the same resume and pause
 * registration as the phone number screen.
 */
package com.fenlerix.android.icoyote.app.phone;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public class CheckPhoneNumberActivity extends AnimatedActivity implements View.OnClickListener, PortraitActivity, AbstractWS.WSAsyncListener, UIResourceManager.IThemeChangedListener {
    /**
     * The caller passes this to startActivityForResult and matches it in its onActivityResult.
     */
    public static final int REQUEST_CODE = 30014;
    private static final String SECURITY_CODE_PARAM = "security_code";
    /**
     * Holds the same key string that AskPhoneNumberActivity.putNewAccountExtra writes.
     */
    private static final String IS_NEW_ACCOUNT_PARAM = "is_new_account";
    private static final String PHONE_NUMBER_PARAM = "phone_number";

    private ViewGroup formLayout;
    private ViewGroup rootView;
    private TextView codeSentTitle;
    private TextView enterCodeText;
    /**
     * The four code views in display order, code_1 to code_4, filled in onCreate.
     */
    TextView[] codeDigitViews;
    EditText codeEditField;
    ImageButton backButton;
    private TextView resendCodeView;
    private ProgressBar resendProgress;
    private WSSendPhoneNumber phoneNumberRequest;
    String phoneNumber;
    /**
     * The request id generated on the previous screen; it is sent again unchanged on each resend.
     */
    String securityCode;
    /**
     * A Handler built with no arguments in onCreate is bound to the thread running onCreate, so
     * any work posted to it runs on the UI thread.
     */
    Handler handler;

    @Override
    protected final int getLayoutId() {
        return R.layout.check_phone_number;
    }

    @Override
    protected final TrackingActivityEnum getTrackingActivity() {
        return TrackingActivityEnum.CHECK_PHONE_NUMBER;
    }

    public static Intent createIntent(Context packageContext, boolean isNewAccount, String phoneNumber, String securityCode) {
        Intent intent = new Intent(packageContext, CheckPhoneNumberActivity.class);
        intent.putExtra(IS_NEW_ACCOUNT_PARAM, isNewAccount);
        intent.putExtra(SECURITY_CODE_PARAM, securityCode);
        intent.putExtra(PHONE_NUMBER_PARAM, phoneNumber);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isNewAccount = false;
        Intent startIntent = getIntent();
        if (startIntent != null) {
            isNewAccount = startIntent.getBooleanExtra(IS_NEW_ACCOUNT_PARAM, false);
            // getStringExtra gives null for an absent extra, so both fields stay null when the
            // caller did not use createIntent.
            securityCode = startIntent.getStringExtra(SECURITY_CODE_PARAM);
            phoneNumber = startIntent.getStringExtra(PHONE_NUMBER_PARAM);
        }

        setContentView(getLayoutId());
        rootView = findViewById(R.id.root_view);
        codeSentTitle = findViewById(R.id.code_sent_title);
        formLayout = findViewById(R.id.form_layout);
        enterCodeText = findViewById(R.id.enter_code_text);
        codeDigitViews = new TextView[] {
                findViewById(R.id.code_1),
                findViewById(R.id.code_2),
                findViewById(R.id.code_3),
                findViewById(R.id.code_4)
        };
        codeEditField = findViewById(R.id.code_edit);
        backButton = findViewById(R.id.back_button);
        resendCodeView = findViewById(R.id.resend_code);
        resendProgress = findViewById(R.id.resend_progress);
        codeSentTitle.setText(isNewAccount ? R.string.confirmation_code_new_account_title1 : R.string.confirmation_code_existing_account_title1);
        enterCodeText.setText(isNewAccount ? R.string.confirmation_code_new_account_text : R.string.confirmation_code_existing_account_text);
        backButton.setOnClickListener(this);
        resendCodeView.setOnClickListener(this);
        codeEditField.addTextChangedListener(new CodeTextWatcher(this));
        codeEditField.setCustomSelectionActionModeCallback(new SelectionBlockCallback(this));
        handler = new Handler();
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
        (CoyoteApplication.getInstance().getServiceRepository().getService(KeyboardService.class)).hideKeyboard(this, codeEditField);
        // reset color filter on progress bar
        resendProgress.getIndeterminateDrawable().clearColorFilter();
        // Cancels a pending resend and re-enables the resend link so it is usable when the screen
        // returns.
        if (phoneNumberRequest != null) {
            phoneNumberRequest.cancel();
        }
        setResendInProgress(false);
    }

    @Override
    public final void onThemeChanged(UIResourceManager resourceManager) {
        ArrayList<Drawable> drawables = new ArrayList<Drawable>();
        // add fake background
        drawables.add(resourceManager.getDrawable("LoginBackground"));
        // add theme drawable : only halo
        drawables.add(ContextCompat.getDrawable(this, Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? R.drawable.halo_older : R.drawable.halo));
        LayerDrawable layerDrawable = new LayerDrawable(drawables.toArray(new Drawable[drawables.size()]));
        rootView.setBackground(layerDrawable);

        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, ICoyoteNewApplication.getAppInstance().getResources().getDisplayMetrics());
        PaintDrawable paintDrawable = new PaintDrawable(resourceManager.getColor("AskForPhoneDetailViewColor"));
        paintDrawable.setCornerRadius(radius);
        formLayout.setBackground(paintDrawable);
        codeSentTitle.setTextColor(resourceManager.getColor("AskForPhoneLabelTextColor"));
        enterCodeText.setTextColor(resourceManager.getColor("AskForPhoneLabelTextColor"));
        int numberColor = resourceManager.getColor("AskForPhoneNumberTextColor");
        for (TextView digitView : codeDigitViews) {
            digitView.setHintTextColor(numberColor);
            digitView.setTextColor(numberColor);
        }
        // reduced alpha for the disabled state
        int mask = 0x55FFFFFF;
        int[] colors = new int[]
                {
                        mask & numberColor,
                        numberColor,
                        resourceManager.getColor("AskForPhoneOkButtonTextColor")
                };

        // Disabled, enabled and not pressed, then pressed, matching the order of colors; the
        // disabled entry is what shows while a resend is in progress.
        resendCodeView.setTextColor(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled},  // disabled
                new int[]{-android.R.attr.state_pressed}, // enabled but not pressed
                new int[]{android.R.attr.state_pressed}}, // pressed
                colors));
        // update color of progress bar
        resendProgress.getIndeterminateDrawable().setColorFilter(numberColor, PorterDuff.Mode.SRC_IN);

        StateListDrawable stateListDrawable = StateListDrawableBuilder.create()
                .addState(resourceManager.getColorDrawable("BottomBarRightBackgroundColorPressed"), StateListDrawableBuilder.State.PRESSED)
                .addState(resourceManager.getColorDrawable("BottomBarRightBackgroundColor"), StateListDrawableBuilder.State.NOT_PRESSED)
                .build();
        backButton.setBackground(stateListDrawable);
        backButton.setImageDrawable(resourceManager.getDrawable("ButtonBack"));
    }


    @Override
    public void onBackPressed() {
        // Back is honored only when the back button is enabled, or when it is not bound yet;
        // otherwise the press is ignored and the screen stays open.
        if (backButton == null || backButton.isEnabled()) {
            setResult(RESULT_CANCELED);
            Tracker.getInstance().trackEvent(TrackingEventEnum.CHECK_PHONE_NUMBER_CLOSE);
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_button) {
            // RESULT_CANCELED tells AskPhoneNumberActivity not to finish, so the user can edit the
            // number there.
            setResult(RESULT_CANCELED);
            Tracker.getInstance().trackEvent(TrackingEventEnum.CHECK_PHONE_NUMBER_CLOSE);
            finish();
        } else if (viewId == R.id.resend_code) {
            // A resend is started only when no earlier resend is still running.
            if (phoneNumberRequest == null || !phoneNumberRequest.isRunning()) {
                if (phoneNumberRequest == null) {
                    phoneNumberRequest = new WSSendPhoneNumber();
                }
                SigninInfo info = null;
                SettingsConfiguration settings = new SettingsConfiguration();
                // A store load result of 0 is treated as success, as in
                // AskPhoneNumberActivity.loadSigninInfo; any other result leaves info null.
                if (ICoyoteNewApplication.getAppInstance().getSettingsStore().load(settings) == 0) {
                    info = settings.getSigninInfo();
                }
                // Without filled signin stats the tap sends nothing, and the link stays enabled.
                if (info != null && info.isUserStatFilled()) {
                    Tracker.getInstance().trackEvent(TrackingEventEnum.CHECK_PHONE_NUMBER_RESEND);
                    CoyoteApplication application = (CoyoteApplication)getApplication();
                    WSSendPhoneNumberModel requestModel = new WSSendPhoneNumberModel(
                            info.loginInfo.customerId,
                            application.getDeviceIdProvider().getDeviceId(),
                            phoneNumber,
                            securityCode,
                            application.getPartnerProvider().getPartnerId());
                    // The number and security code from the intent are sent unchanged, so the
                    // server gets the same request id as the first send.
                    phoneNumberRequest.execute(this, requestModel);
                    setResendInProgress(true);
                }
            }
        }
    }

    /**
     * Disabling the link switches its text to the reduced-alpha disabled color while the spinner
     * is visible.
     */
    private void setResendInProgress(boolean willInProgress) {
        resendCodeView.setEnabled(!willInProgress);
        resendProgress.setVisibility(willInProgress ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onWebServiceResult(WSError error, Bundle result) {
        // SUCCESS only confirms that a new code was sent. Errors are tracked under the validation
        // error key, and the same two message groups as on the previous screen each show their
        // error code.
        switch (error) {
            case SUCCESS:
                Tracker.getInstance().trackEvent(TrackingEventEnum.CHECK_PHONE_NUMBER_RESEND_SUCCESS);
                DialogHelper.showMessageRes(this, DialogType.INFORMATION, R.string.confirmation_code_sent);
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
                Tracker.getInstance().trackError(TrackingErrorEnum.VALIDATE_PHONE_NUMBER_ERROR, bundle);
                String message = getString(R.string.login_technical_problem_customer) + " (error: " + error.getErrorCode() + ")";
                DialogHelper.showMessage(this, DialogType.ERROR, message);
                break;
            default:
                bundle = new Bundle();
                bundle.putInt("code", error.getErrorCode());
                Tracker.getInstance().trackError(TrackingErrorEnum.VALIDATE_PHONE_NUMBER_ERROR, bundle);
                message = getString(R.string.login_technical_problem) + " (error: " + error.getErrorCode() + ")";
                DialogHelper.showMessage(this, DialogType.ERROR, message);
                break;
        }
        // Runs for every outcome, so the resend link is always re-enabled after a reply.
        setResendInProgress(false);
    }

}
