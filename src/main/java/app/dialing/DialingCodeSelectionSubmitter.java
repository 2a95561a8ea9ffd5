/*
 * Turns a dialing-code choice into a phone-number registration request and runs it;
 * WsResponseLogger only logs the results.
 */
package app.dialing;

import app.account2.PhoneNumberRegistration;
import app.account2.RegisterRequestPayload;

import com.lordevia.helper.DialingCode;
import com.fenlerix.android.mobile.utils.PhoneHelper;
import com.fenlerix.library.common.model.settings.SigninInfo;

public final class DialingCodeSelectionSubmitter implements DialingCodeSelectionListener {
    private String loginName;
    private PhoneNumberRegistration registration;
    private SigninInfo signinInfo;

    public DialingCodeSelectionSubmitter(PhoneNumberRegistration registration, SigninInfo signinInfo, String loginName) {
        this.registration = registration;
        this.signinInfo = signinInfo;
        this.loginName = loginName;
    }

    @Override
    public final void onDialingCodeSelected(String number, DialingCode code) {
        // A selection made while a registration is running is dropped, so there is never a second
        // request in parallel.
        if (registration.isRunning()) return;
        // Requires sign-in info whose user stats are filled, because the payload reads its
        // customer id.
        if (signinInfo == null || !signinInfo.isUserStatFilled()) return;

        // PhoneHelper combines the number with the chosen code before sending.
        RegisterRequestPayload payload = new RegisterRequestPayload(
            signinInfo.loginInfo.customerId,
            loginName,
            PhoneHelper.applyDialingCode(code.getDialingCode(), number)
        );
        registration.execute2(WsResponseLogger.INSTANCE, payload);
    }
}
