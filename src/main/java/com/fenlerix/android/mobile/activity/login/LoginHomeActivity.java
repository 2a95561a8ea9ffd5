/*
 * Shows the login start screen with login and sign-up buttons and an optional partner panel, all
 * styled from the UI resource manager. onCreate binds the views and sends every click to onClick.
 * onResume registers for theme and state-machine callbacks and recomputes the partner state;
 * onPause undoes the registrations. partnerState is derived from OperatorPartnerService and
 * OperatorSettings, and updateButtonVisibility maps it onto the panel's views. Accepting or
 * skipping the partner offer stores the choice in OperatorSettings and tells the current state if
 * it is a StandardMobileLoginState. Child screens are started for a result, and this screen
 * finishes when one of them returns RESULT_OK.
 */
package com.fenlerix.android.mobile.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.audio2.BeepPlayer;
import org.koin.java.KoinJavaComponent;
import com.fenlerix.audio.utils.BeepEnum;
import com.fenlerix.android.R;
import com.fenlerix.android.activity.PortraitActivity;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.activity.ICoyoteWebViewActivity;
import com.fenlerix.android.jump.activity.AnimatedActivity;
import com.fenlerix.android.jump.activity.DialogHelper;
import com.fenlerix.android.jump.utils.ViewHelper;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.services.partner.OperatorPartnerService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.android.tracking.ICoyoteTracker;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingActivityEnum;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener;
import com.fenlerix.theme.UIResourceManager;

/**
 * Login Home activity
 *
 */
public class LoginHomeActivity extends AnimatedActivity
		implements View.OnClickListener, PortraitActivity, CoyoteStateMachineListener, UIResourceManager.IThemeChangedListener {

	/**
	 * These request codes tell onActivityResult which child screen returned. They only need to
	 * differ from each other within this activity.
	 */
	private static final int CREATE_ACCOUNT_REQUEST_CODE = 101;
	private static final int CONNECTION_REQUEST_CODE = 102;

	/**
	 * NONE means the partner service reports no partner. ASK means a partner is available but the
	 * settings are not activated. ACTIVATED means both checks hold.
	 */
	enum PartnerState {
		NONE,
		ASK,
		ACTIVATED
	}

	private ViewGroup backgroundView;
	private ImageView logoImage;

	private ViewGroup loginButtonContainer;
	private ImageView loginIcon;
	private TextView loginButtonText;

	private ViewGroup addUserButtonContainer;
	private ImageView inscriptionIcon;
	private TextView addUserButtonText;

	// operator partner
	private Button orangeButton;
	/**
	 * Clicks on this icon are handled exactly like clicks on the partner button.
	 */
	private ImageView orangeIcon;
	private ViewGroup askContainer;
	private TextView skipText;
	private ViewGroup activatedContainer;
	private ImageView activatedIcon;
	private TextView activatedButtonText;
	private TextView cguLink;

	/**
	 * Starts at NONE, so the first updateButtonVisibility call hides the partner views.
	 * refreshPartnerState redraws only when its computed value differs from this field.
	 */
	private PartnerState partnerState = PartnerState.NONE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This is the same layout that getLayoutId returns; keep the two in step.
		setContentView(R.layout.activity_login_home);

        this.backgroundView = (ViewGroup)this.findViewById(R.id.startup_background);
		this.logoImage = (ImageView)this.findViewById(R.id.startup_logo);

		this.loginButtonContainer = (ViewGroup) this.findViewById(R.id.login_button);
		this.loginIcon = (ImageView)this.findViewById(R.id.startup_login_icon);
        this.loginButtonText = (TextView)this.findViewById(R.id.startup_login_button_text);

		this.addUserButtonContainer = (ViewGroup)this.findViewById(R.id.signup_button);
        this.inscriptionIcon = (ImageView)this.findViewById(R.id.startup_inscription_icon);
        this.addUserButtonText = (TextView)this.findViewById(R.id.startup_add_user_button_text);

		this.orangeButton = (Button) this.findViewById(R.id.login_orange_button);
		this.orangeIcon = (ImageView)this.findViewById(R.id.login_orange_icon);
		this.askContainer = (ViewGroup) this.findViewById(R.id.login_company_container);
		this.skipText = (TextView)this.findViewById(R.id.login_orange_skip);
		this.activatedContainer = (ViewGroup) this.findViewById(R.id.login_company_activated_container);
		this.activatedIcon = (ImageView)this.findViewById(R.id.login_company_activated_icon);
		this.activatedButtonText = (TextView)this.findViewById(R.id.login_company_activated_button_text);
		this.cguLink = (TextView)this.findViewById(R.id.conditionsText);

		// All six listeners point to this activity, and onClick tells them apart by view id. The
		// ids tested in onClick must match the layout ids bound here.
		this.loginButtonContainer.setOnClickListener(this);
        this.addUserButtonContainer.setOnClickListener(this);
		this.orangeButton.setOnClickListener(this);
		this.orangeIcon.setOnClickListener(this);
		this.skipText.setOnClickListener(this);
		this.cguLink.setOnClickListener(this);

		// Underlines the skip text so it reads as a link.
		skipText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

		// Runs before onResume has computed the real partner state, so the screen first shows the
		// NONE layout. onResume switches it if the state differs.
		updateButtonVisibility();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_login_home;
	}

	@Override
	protected final TrackingActivityEnum getTrackingActivity() {
		return TrackingActivityEnum.LOGIN_HOME;
	}

	@Override
	public void onBackPressed() {
		// Instead of leaving straight away, shows a persistent question dialog. The exit wording
		// depends on whether the exit configuration is in back mode.
		CoyoteApplication application = (CoyoteApplication) getApplicationContext();
		DialogBuilder dialogBuilder =  application.getServiceRepository().get(DialogService.class).createBuilder();

		int bodyText = ICoyoteNewApplication.getInstance().getExitConfiguration().isBackMode()
				? R.string.back_confirm_dialog_body
				: R.string.close_confirm_dialog_body;

		// The positive button hands quitting to LoginHomeQuitListener, which gets this activity
		// and the application. The negative button only closes the dialog.
		dialogBuilder.setType(DialogType.QUESTION)
				.setPersistent(true)
				.setNegativeButtonTextRes(bodyText)
				.setPositiveButton("validate_button", new LoginHomeQuitListener(this, application))
				.setNegativeButton("close_button");

        // The dialog is shown through AsyncActivityOperationService rather than directly on this
        // activity.
        application.getServiceRepository().get(AsyncActivityOperationService.class).displayDialog(dialogBuilder.create());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registration happens on every resume and must stay paired with the removals in onPause,
		// or callbacks would reach a paused screen.
		CoyoteApplication application = (CoyoteApplication)this.getApplication();
		application.getUIResourceManager().addThemeChangedListener(this);
		application.getStateMachine().addListener(this);

		// Recomputed on each resume, so a partner change made while a child screen was in front
		// shows up on return.
		refreshPartnerState();
	}

	@Override
	protected void onPause() {
		// Removing both listeners here pairs with the registrations in onResume.
		CoyoteApplication.getInstance().getUIResourceManager().removeThemeChangedListener(this);
		CoyoteApplication.getInstance().getStateMachine().removeListener(this);
        DialogHelper.dismissDialogs(this);
        super.onPause();
	}

	private void refreshPartnerState() {
		ServiceRepository serviceRepository = ((CoyoteApplication) getApplication()).getServiceRepository();
		// Defaults to NONE. Only when a partner is available do the settings choose between the
		// other modes; for example, available with activated false gives ASK.
		PartnerState newPartnerState = PartnerState.NONE;

		if(serviceRepository.get(OperatorPartnerService.class).isPartnerAvailable()) {
			if(serviceRepository.get(OperatorSettings.class).isActivated()) {
				newPartnerState = PartnerState.ACTIVATED;
			} else {
				newPartnerState = PartnerState.ASK;
			}
		}

		// The redraw only happens when the mode actually changes. runOnUiThread runs the update at
		// once on the UI thread and posts it otherwise, so callers such as onStateChanged need not
		// be on the UI thread.
		if(partnerState != newPartnerState) {
			partnerState = newPartnerState;
			this.runOnUiThread(this::updateButtonVisibility);
		}
	}

	private void updateButtonVisibility() {
		// Every case sets all five partner-related views, so no visibility is left over from the
		// previous mode. The terms link is hidden only in ACTIVATED, and the skip text shows only
		// in ACTIVATED.
		switch (partnerState) {
			case NONE:
				orangeButton.setVisibility(View.GONE);
				askContainer.setVisibility(View.GONE);
				skipText.setVisibility(View.GONE);
				activatedContainer.setVisibility(View.GONE);
				cguLink.setVisibility(View.VISIBLE);
				break;
			case ASK:
				orangeButton.setVisibility(View.VISIBLE);
				askContainer.setVisibility(View.VISIBLE);
				skipText.setVisibility(View.GONE);
				activatedContainer.setVisibility(View.GONE);
				cguLink.setVisibility(View.VISIBLE);
				break;
			case ACTIVATED:
				orangeButton.setVisibility(View.GONE);
				askContainer.setVisibility(View.GONE);
				skipText.setVisibility(View.VISIBLE);
				activatedContainer.setVisibility(View.VISIBLE);
				cguLink.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void onClick(final View v) {

		// Dispatches on the clicked view's id. The login, sign-up and terms paths play a click
		// beep; the partner accept and skip paths play none.
		int id = v.getId();
		if (id == R.id.login_button) {
			KoinJavaComponent.<BeepPlayer>get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
			Intent inscriptionIntent = new Intent(this, ConnectionActivity.class);
			this.startActivityForResult(inscriptionIntent, CONNECTION_REQUEST_CODE);
		} else if (id == R.id.signup_button) {
			KoinJavaComponent.<BeepPlayer>get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
			// Tells the account-creation screen whether the partner is activated, so the same
			// button behaves differently per mode.
			Intent inscriptionIntent = CreateAccountActivity.createIntent(this, partnerState == PartnerState.ACTIVATED);
			this.startActivityForResult(inscriptionIntent, CREATE_ACCOUNT_REQUEST_CODE);
		} else if (id == R.id.login_orange_button
				|| id == R.id.login_orange_icon) {

			CoyoteApplication application = (CoyoteApplication) getApplication();
			// Acceptance is saved before the state is examined. If the current state is not a
			// StandardMobileLoginState, the setting is still stored but no state callback fires.
			application.getServiceRepository().get(OperatorSettings.class).setAccepted(true);
			CoyoteHLState state = application.getStateMachine().getCurrentState();

			if(state instanceof StandardMobileLoginState) {
				StandardMobileLoginState loginState = (StandardMobileLoginState) state;
				loginState.onPartnerAccepted();
			}
		} else if (id == R.id.login_orange_skip) {
			CoyoteApplication application = (CoyoteApplication) getApplication();
			// Mirrors the accept path: the decline is saved first, and the login state is notified
			// only if it is current.
			application.getServiceRepository().get(OperatorSettings.class).setDeclined(true);

			CoyoteHLState state = application.getStateMachine().getCurrentState();

			if(state instanceof StandardMobileLoginState) {
				StandardMobileLoginState loginState = (StandardMobileLoginState) state;
				loginState.onPartnerDeclined();
			}
		} else if (id == R.id.conditionsText) {
			KoinJavaComponent.<BeepPlayer>get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
			// Records the push of the terms web screen before opening it.
			Tracker.getInstance().trackActivity(TrackingActivityEnum.WEB_CGU_LOGIN, ICoyoteTracker.ActivityEvent.PUSH);
			startActivity(ICoyoteWebViewActivity.createTermsIntent(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// For both known codes, the result reported to this screen's caller is set to OK whatever
		// the child returned. This screen finishes only when the child returned RESULT_OK;
		// otherwise it stays so the user can choose again. Unknown codes are ignored.
		switch (requestCode){
			case CONNECTION_REQUEST_CODE:
				this.setResult(Activity.RESULT_OK);
				if (resultCode == Activity.RESULT_OK) {
					finish();
				}
				break;
			case CREATE_ACCOUNT_REQUEST_CODE:
				this.setResult(Activity.RESULT_OK);
				if (resultCode == Activity.RESULT_OK) {
					finish();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public final void onThemeChanged(UIResourceManager uiResourceManager) {

		// Background image Load
		backgroundView.setBackground(uiResourceManager.getDrawable("LoginBackground"));

		// logo image Load
		logoImage.setImageDrawable(uiResourceManager.getDrawable("LoginICoyoteLogo"));

		// Converts 3 dp to pixels for the current display; for example, at density 2.0 this gives
		// 6.0 px. The one radius is shared by all three rounded backgrounds.
		float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics());
		// Login button background
		PaintDrawable bgDrawable = new PaintDrawable(uiResourceManager.getColor("StartupLoginButtonColor"));
		bgDrawable.setCornerRadius(cornerRadius);
		ViewHelper.setRoundedBackground(loginButtonContainer, bgDrawable, cornerRadius);

		loginIcon.setImageDrawable(uiResourceManager.getDrawable("LoginIcon"));
		loginButtonText.setTextColor(uiResourceManager.getColor("StartupLoginButtonTextColor"));

		// Add user button background
		bgDrawable = new PaintDrawable(uiResourceManager.getColor("StartupAddUserButtonColor"));
		bgDrawable.setCornerRadius(cornerRadius);
		ViewHelper.setRoundedBackground(addUserButtonContainer, bgDrawable, cornerRadius);

		inscriptionIcon.setImageDrawable(uiResourceManager.getDrawable("LoginInscriptionIcon"));
		addUserButtonText.setTextColor(uiResourceManager.getColor("StartupAddUserButtonTextColor"));

		// company login button
		orangeIcon.setImageDrawable(uiResourceManager.getDrawable("LoginOrangeIcon"));
		bgDrawable = new PaintDrawable(uiResourceManager.getColor("StartupOrangeButtonColor"));
		bgDrawable.setCornerRadius(cornerRadius);
		ViewHelper.setRoundedBackground(orangeButton, bgDrawable, cornerRadius);
		orangeButton.setTextColor(uiResourceManager.getColor("StartupOrangeButtonTextColor"));

		skipText.setTextColor(uiResourceManager.getColor("StartupOrangeSkipTextColor"));

		activatedIcon.setImageDrawable(uiResourceManager.getDrawable("LoginOrangeIcon"));
		activatedButtonText.setTextColor(uiResourceManager.getColor("StartupOrangeButtonTextColor"));
	}

	@Override
	public final void onStateChanged(CoyoteHLState oldState, CoyoteHLState newState) {
		// synchronize partner state on login entry
		if(newState.getId() == CoyoteHLStateId.LOGIN) {
			refreshPartnerState();
		}
	}
}
