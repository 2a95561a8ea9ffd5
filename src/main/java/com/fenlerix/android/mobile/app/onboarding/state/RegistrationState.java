/*
 * Runs the registration state of mobile onboarding. If the login service already reports a login,
 * it sends ALREADY_LOGGED_IN straight away. Otherwise it starts RegisterActivity for a result,
 * with the isB2B extra taken from the constructor flag. The reply's RegisterResult int extra is
 * mapped onto a RegisterActivityResult constant by ordinal and then turned into one orchestrator
 * exit state through the exit state sender.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import android.content.Intent;

import com.fenlerix.android.mobile.activity.login.RegisterActivity;
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.android.mobile.app.onboarding.steps.RegistrationStep;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.coyote.onboarding.ExitStateSender;
import com.fenlerix.coyote.onboarding.OnboardingOrchestratorExitState;
import com.fenlerix.utils.VoidAction;

public class RegistrationState implements VoidAction {

    private ExitStateSender<OnboardingOrchestratorExitState> exitStateSender;
    private AsyncActivityOperationService asyncActivityOperationService;
    /**
     * Package-private flag that putB2bExtra copies into the launch intent as the isB2B extra.
     */
    boolean b2b;
    private LoginService loginService;

    public RegistrationState(ExitStateSender<OnboardingOrchestratorExitState> exitStateSender,
                             AsyncActivityOperationService asyncActivityOperationService,
                             boolean b2b,
                             LoginService loginService) {
        this.exitStateSender = exitStateSender;
        this.asyncActivityOperationService = asyncActivityOperationService;
        this.b2b = b2b;
        this.loginService = loginService;
    }

    @Override
    public void execute() {
        if(loginService.isLoggedIn()) {
            exitStateSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.ALREADY_LOGGED_IN);
        } else {
            // Registration
            new RegistrationStep();
            // putB2bExtra is passed as the intent setup callback, so the extra is written from the
            // field's value at launch time; the result lambda ignores the result code and reads
            // only the data intent.
            asyncActivityOperationService.startActivityForResultWithIntent(RegisterActivity.class, this::putB2bExtra, (resultCode, data) -> {
               int registerResult = data != null ? data.getIntExtra("RegisterResult", -1) : -1;
               // The int extra is an ordinal index into RegisterActivityResult.values(), so 2
               // selects the third declared constant, while the -1 default for an absent extra
               // gives null.
               RegisterActivity.RegisterActivityResult result = registerResult >= 0
                       ? RegisterActivity.RegisterActivityResult.values()[registerResult] : null;
               // A null intent or a missing result sends no exit state.
               if (result == null) {
                   return;
               }
               switch (result) {
                   // Both ways back to login are reported as REGISTER_ERROR, so the receiver of
                   // the exit state cannot tell which one occurred.
                   case BACK_TO_LOGIN:
                   case G0_TO_LOGIN:
                       exitStateSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.REGISTER_ERROR);
                       break;
                   case REGISTER_SUCCESS:
                       exitStateSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.REGISTER_SUCCES);
                       break;
                   case REGISTER_SUCCESS_SHOW_ASK_PHONE_NUMBER:
                       exitStateSender.send(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.REGISTER_ASK_PHONE_NUMBER);
                       break;
               }
            });
        }
    }

    private void putB2bExtra(Intent i) {
        i.putExtra("isB2B", b2b);
    }

}
