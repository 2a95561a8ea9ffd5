/*
 * Sends a phone number for the signed-in customer through the send-phone-number web service.
 * sendPhoneNumber builds a request model from the customer id in signinInfo, the device id given
 * at construction and the number formatted together with the dialing code, then runs the service
 * with RegistrationRequestTypes.INSTANCE.
 */
package com.fenlerix.android.mobile.viewmodels.phoneRegistration;

import com.lordevia.helper.DialingCode;
import com.fenlerix.android.icoyote.webservice.WSSendPhoneNumber;
import com.fenlerix.android.icoyote.webservice.WSSendPhoneNumberModel;
import com.fenlerix.android.mobile.utils.PhoneHelper;
import com.fenlerix.library.common.model.settings.SigninInfo;

import lambdas.RegistrationRequestTypes;

public class DefaultPhoneNumberRegistrationRequest implements PhoneNumberRegistrationRequest {
    private WSSendPhoneNumber sendPhoneNumberService;
    private SigninInfo signinInfo;
    private String deviceId;

    public DefaultPhoneNumberRegistrationRequest(WSSendPhoneNumber sendPhoneNumberService, SigninInfo signinInfo, String deviceId) {
        this.sendPhoneNumberService = sendPhoneNumberService;
        this.signinInfo = signinInfo;
        this.deviceId = deviceId;
    }

    @Override
    public void sendPhoneNumber(String phoneNumber, DialingCode dialingCode) {
        // Does nothing while the service is already running, or when signinInfo is null or its
        // user stats are not filled, so a repeated submit during a request sends nothing.
        if (!sendPhoneNumberService.isRunning() && (signinInfo != null && signinInfo.isUserStatFilled())) {
            WSSendPhoneNumberModel wsSendPhoneNumberModel = new WSSendPhoneNumberModel(
                    signinInfo.loginInfo.customerId,
                    deviceId,
                    PhoneHelper.formatPhoneNumber(dialingCode.getDialingCode(), phoneNumber));
            sendPhoneNumberService.execute2(RegistrationRequestTypes.INSTANCE, wsSendPhoneNumberModel);
        }
    }
}
