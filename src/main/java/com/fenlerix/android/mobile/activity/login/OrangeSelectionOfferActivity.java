/*
 * Screen that offers registration, connection or automatic partner sign-in. Each of the three
 * outcomes finishes with RESULT_OK and the chosen enum's ordinal in the "OrangeLoginResult" extra.
 * Registration and connection first call failToLogin on the current PartnerAutoSignInState. Auto
 * login tracks an event, calls continueSignIn and registers a PartnerAutoSignInListener. That
 * listener's success callback finishes the screen, while an error only releases it. Back press
 * asks for quit confirmation instead of leaving.
 */
package com.fenlerix.android.mobile.activity.login;

import app.bonus.BonusDialogView;
import app.shutdown.ShutdownDialog;
import alert.MapThemeResources;
import analytics.GenericEvent;
import app.databinding.LoginBinding;
import signin.PartnerAutoSignInCallbacks;
import signin.PartnerAutoSignInListener;
import statemachine2.StateMachine;
import tracking.TrackingService;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.AnimatedActivity;
import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState;
import com.fenlerix.android.mobile.viewmodels.login.OrangeSelectionOfferViewModel;

import org.koin.java.KoinJavaComponent;

public class OrangeSelectionOfferActivity extends AnimatedActivity implements OrangeSelectionOfferViewModel.OfferSelectionView, PartnerAutoSignInCallbacks {

    public static final int RESULT_UNSET = 0;
    /**
     * Non-null only from a successful startAutoLogin until sign-in ends or the activity is
     * destroyed.
     */
    private PartnerAutoSignInListener autoSignInPresenter;

    public enum OrangeSelectionOfferActivityResult {
        START_REGISTRATION,
        START_CONNECTION,
        AUTO_LOGIN_SUCCEEDED
    }

    @Override
    public void onBackPressed() {
        // The confirmation callback applies the no_anim and fadeout transition.
        KoinJavaComponent.get(ShutdownDialog.class).showQuitConfirmation(() -> overridePendingTransition(R.anim.no_anim, R.anim.fadeout));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoyoteApplication app = (CoyoteApplication) getApplication();
        OrangeSelectionOfferViewModel viewModel = new OrangeSelectionOfferViewModel(this);

        LoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_orange_selection_offer);
        // Needs the Application to be a CoyoteApplication whose theme view model is a
        // MapThemeResources, or the casts throw.
        binding.setThemeResources((MapThemeResources)app.getThemeViewModel());
        binding.setLoginViewModel(viewModel);

    }

    public void startRegistration() {
        ((PartnerAutoSignInState)KoinJavaComponent.get(StateMachine.class).getState()).failToLogin();
        finishWithResult(OrangeSelectionOfferActivityResult.START_REGISTRATION);
    }


    public void startConnection() {
        ((PartnerAutoSignInState)KoinJavaComponent.get(StateMachine.class).getState()).failToLogin();
        finishWithResult(OrangeSelectionOfferActivityResult.START_CONNECTION);
    }

    public void startAutoLogin() {
        CoyoteApplication app = (CoyoteApplication) getApplicationContext();

        TrackingService trackingService = KoinJavaComponent.get(TrackingService.class);
        // The event is tracked before the state check, so it is recorded even when sign-in cannot
        // continue.
        trackingService.track(new GenericEvent("register_Orange_ano"));

        StateMachine stateMachine = KoinJavaComponent.get(StateMachine.class);
        // In any other state nothing is started and the screen stays open.
        if(stateMachine.getState() instanceof PartnerAutoSignInState) {
            PartnerAutoSignInState partnerAutoSignInState = (PartnerAutoSignInState) stateMachine.getState();
            partnerAutoSignInState.continueSignIn();
            autoSignInPresenter = new PartnerAutoSignInListener(KoinJavaComponent.get(BonusDialogView.class), this, partnerAutoSignInState);
        }

    }

    @Override
    public void onSignInFinished() {

        // Assumes startAutoLogin created the presenter, since it is dereferenced without a null
        // check.
        autoSignInPresenter.unregister();
        autoSignInPresenter = null;
        finishWithResult(OrangeSelectionOfferActivityResult.AUTO_LOGIN_SUCCEEDED);

    }

    @Override
    public void onSignInFinishedWithError() {
        // On error the screen stays open, so the user can still choose registration or connection.
        unregisterAutoSignIn();
    }

    @Override
    protected void onDestroy() {
        // The listener is released before the activity is torn down, and the null check makes this
        // safe to repeat after a sign-in that already ended.
        unregisterAutoSignIn();
        super.onDestroy();
    }

    private void unregisterAutoSignIn() {
        if (autoSignInPresenter != null) {
            autoSignInPresenter.unregister();
            autoSignInPresenter = null;
        }
    }

    @Override
    public void onBonusActivated() {

    }


    private void finishWithResult(OrangeSelectionOfferActivityResult result) {
        Intent sendBackIntent = new Intent();
        // The ordinal is sent, not the name, so START_CONNECTION arrives as 1 and reordering the
        // enum changes what callers decode.
        sendBackIntent.putExtra("OrangeLoginResult", result.ordinal());
        setResult(RESULT_OK, sendBackIntent);
        finish();
    }
}
