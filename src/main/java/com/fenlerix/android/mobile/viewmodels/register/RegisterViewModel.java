/*
 * Backs a registration screen through data binding: it holds email, password, country, terms and
 * opt-in state, validates them and sends a login request that registers the user. It shares the
 * country choice with an embedded phone-number view model, setting that model's dialing code
 * whenever the country changes. register tracks the click, marks the request in progress and calls
 * LoginRequest.send with the inner LoginResultHandler, which tracks the result and stores the
 * error or the new-user flag. onLoginFinished reads those stored values to show an error and
 * report failure, or report success, to the listener.
 */
package com.fenlerix.android.mobile.viewmodels.register;

import android.annotation.SuppressLint;
import android.util.Patterns;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.fenlerix.android.mobile.activity.login.CountryInfo;
import com.fenlerix.android.mobile.activity.onboarding.OnboardingTracker;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioService;
import com.fenlerix.android.mobile.utils.PhoneHelper;
import com.fenlerix.android.mobile.utils.RequestState;
import com.fenlerix.android.mobile.viewmodels.login.LoginDialogDisplayer;
import com.fenlerix.android.mobile.viewmodels.login.LoginRequest;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.AskPhoneNumberViewModel;
import com.fenlerix.android.service.telephony.TelephonyIdProvider;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyote.services.tracking.models.ActionResultTrackEvent;
import com.fenlerix.coyote.services.tracking.models.ButtonClickTrackEvent;
import com.fenlerix.utils.StringUtils;

public class RegisterViewModel extends BaseObservable {

    public interface RegisterViewModelListener {
        void openLogin();

        void onRegisterSucceeded(boolean isNewUser);

        void onRegisterFailed(int wsCode);

        void openPolicy(String language);

        void openCgu(String language);
    }

    /**
     * An inner class, so its callbacks write this view model's loginError, errorCode and newUser
     * fields directly.
     */
    private final LoginResultHandler loginResultHandler = new LoginResultHandler();
    private ObservableArrayList<String> countryNames = new ObservableArrayList<>();
    /**
     * Moves to IN_PROGRESS in register and to DONE in onFailure, both through updateRequestState.
     */
    private RequestState requestState = RequestState.UNINTIALIZED;
    private LoginRequest loginRequest;
    private LoginDialogDisplayer loginDialogDisplayer;
    private String email;
    private String password;
    private String country;
    private boolean termsAccepted;
    private boolean optInChecked;
    private boolean inProgress;
    /**
     * Null means no failure; register clears it before each send so an earlier failure is not
     * reported again by onLoginFinished.
     */
    private LoginRequest.LoginError loginError;
    private RegisterViewModelListener listener;
    private boolean newUser;
    /**
     * Set only in onFailure; onLoginFinished reads it only when loginError is non-null.
     */
    private int errorCode;
    private final GalreRioService galreRioService;
    /**
     * The value register sends comes from this constructor argument; optInChecked, toggled on
     * screen, is not passed to the request.
     */
    private boolean marketingOptIn;
    private final TrackingService trackingService;
    private AskPhoneNumberViewModel phoneNumberViewModel;

    public RegisterViewModel(
            LoginRequest loginRequest,
            LoginDialogDisplayer loginDialogDisplayer,
            RegisterViewModelListener listener,
            TelephonyIdProvider telephonyIdProvider,
            GalreRioService galreRioService,
            AskPhoneNumberViewModel phoneNumberViewModel,
            boolean marketingOptIn,
            TrackingService trackingService
    ) {
        this.loginRequest = loginRequest;
        this.loginDialogDisplayer = loginDialogDisplayer;
        this.galreRioService = galreRioService;
        this.listener = listener;
        this.marketingOptIn = marketingOptIn;
        this.phoneNumberViewModel = phoneNumberViewModel;
        this.trackingService = trackingService;

        // Names are added in the declaration order of CountryInfo.values().
        for (CountryInfo countryInfo : CountryInfo.values()) {
            this.countryNames.add(countryInfo.getCountryName());
        }

        // fall back to France when the detected country code is not supported
        String countryNameFromSimCountryCode = CountryInfo.getCountryNameForCountryCode(
                telephonyIdProvider.getCountryCode());
        String defaultCountryName = CountryInfo.FR_FR.getCountryName();
        // setCountry also sets the phone model's dialing code, so phoneNumberViewModel must be
        // assigned above first. When the SIM country code maps to no supported country the name is
        // empty and the France name is used instead.
        setCountry(countryNameFromSimCountryCode.isEmpty() ? defaultCountryName : countryNameFromSimCountryCode);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    @SuppressWarnings("unused")
    @Bindable
    public RequestState getRequestState() {
        return requestState;
    }

    @SuppressWarnings("unused")
    public void onCguClicked() {
        OnboardingTracker.track("cgu_display", "cgu_policy", "register", trackingService);
        // The country code derived from the selected country name is what the listener receives as
        // the language.
        listener.openCgu(CountryInfo.getCountryCodeForCountryName(country));
    }

    @SuppressWarnings("unused")
    public void onLoginClicked() {
        OnboardingTracker.track("login_display", "login", "register", trackingService);
        listener.openLogin();
    }

    @SuppressWarnings("unused")
    public void onPolicyClicked() {
        OnboardingTracker.track("policy_display", "cgu_policy", "register", trackingService);
        listener.openPolicy(CountryInfo.getCountryCodeForCountryName(country));
    }

    @SuppressWarnings("unused")
    @Bindable
    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    @SuppressWarnings("unused")
    @Bindable
    public boolean isOptInChecked() {
        return optInChecked;
    }

    @SuppressWarnings("unused")
    public void toggleOptIn() {
        optInChecked = !optInChecked;
        notifyChange();
    }

    @SuppressWarnings("unused")
    public void register() {
        trackingService.track(
                new ButtonClickTrackEvent("register", "register", "register")
                        .addAttribute("phone_number", String.valueOf(phoneNumberViewModel.isFormValid()))
        );
        if (isFormValid()) {
            inProgress = true;
            // notifyPropertyChanged informs observers of that one property id only, not every
            // property.
            notifyPropertyChanged(382);
            loginError = null;
            updateRequestState(this, RequestState.IN_PROGRESS);
            // The phone number is optional: when the phone form is invalid an empty string is
            // sent; otherwise the selected dialing code and typed number are combined by
            // PhoneHelper.formatPhoneNumber.
            String phoneNumber = phoneNumberViewModel.isFormValid() ? PhoneHelper.formatPhoneNumber(phoneNumberViewModel.getSelectedDialingCode().getDialingCode(), phoneNumberViewModel.getPhoneNumber()) : "";
            loginRequest.send(email, password, CountryInfo.getCountryLanguageCodesForCountryName(country), marketingOptIn, phoneNumber, loginResultHandler);
        }
    }

    @Bindable
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        // A null country is ignored, keeping the current country and dialing code.
        if (country != null) {
            this.country = country;
            // Country name maps to a country code, then to a dialing code; this replaces any code
            // the user picked in the phone form.
            phoneNumberViewModel.setSelectedDialingCode(phoneNumberViewModel.findDialingCode(CountryInfo.getCountryCodeForCountryName(country)));
            notifyChange();
        }
    }

    public void selectCountry(String country) {
        this.setCountry(country);
        // Repeats the notifyChange that setCountry already made when the country was non-null.
        notifyChange();
    }

    public void setEmail(String email) {
        this.email = email;
        notifyChange();
    }

    public void setPassword(String password) {
        this.password = password;
        notifyChange();
    }

    public void toggleTermsAccepted() {
        termsAccepted = !termsAccepted;
        notifyChange();
    }

    public void onLoginFinished() {
        // Progress is cleared before the dialog or listener runs, so the view stops showing it
        // either way.
        inProgress = false;
        notifyChange();
        if (loginError != null) {
            loginDialogDisplayer.showError(loginError, errorCode);
            listener.onRegisterFailed(errorCode);
        } else {
            listener.onRegisterSucceeded(newUser);
        }
    }

    @SuppressWarnings("unused")
    public ObservableArrayList<String> getCountryNames() {
        return countryNames;
    }

    @Bindable
    public boolean isFormValid() {
        // The phone number is not part of this check; the email must be non-empty and match
        // Patterns.EMAIL_ADDRESS, and the terms must be accepted.
        return !StringUtils.isNullOrEmpty(email)
                && Patterns.EMAIL_ADDRESS.matcher(email).matches()
                && !StringUtils.isNullOrEmpty(password)
                && !StringUtils.isNullOrEmpty(country)
                && termsAccepted;
    }

    @Bindable
    @SuppressWarnings("unused")
    public boolean isInProgress() {
        return inProgress;
    }

    /**
     * Static and given the instance; sets the state and notifies observers of that one property
     * id.
     */
    static void updateRequestState(RegisterViewModel registerViewModel, RequestState state) {
        registerViewModel.requestState = state;
        registerViewModel.notifyPropertyChanged(706);
    }

    /**
     * Handles {@link LoginRequest} result
     */
    class LoginResultHandler implements LoginRequest.LoginRequestResultHandler {

        /**
         * Triggered when {@link LoginRequest#send} fails.
         */
        @Override
        public void onFailure(LoginRequest.LoginError loginError, int wsErrorCode) {
            ActionResultTrackEvent trackEvent = new ActionResultTrackEvent("register", "register", false);
            trackEvent.withButtonName("register");
            trackEvent.withPageName("register");
            // The error name is the enum constant's name and the id is the web-service code as a
            // string.
            trackEvent.withErrorName(loginError.name());
            trackEvent.withErrorId(String.valueOf(wsErrorCode));
            trackingService.track(trackEvent);
            RegisterViewModel.this.loginError = loginError;
            errorCode = wsErrorCode;
            // Failure only marks the request DONE; loginError keeps the failure for
            // onLoginFinished.
            updateRequestState(RegisterViewModel.this, RequestState.DONE);
        }

        /**
         * Triggered when {@link LoginRequest#send} succeeds.<br>
         * Stores the result and loads the leaflet.
         */
        @Override
        @SuppressLint("CheckResult")
        public void onSuccess(boolean newUser) {
            ActionResultTrackEvent trackEvent = new ActionResultTrackEvent("register", "register", true);
            trackEvent.withButtonName("register");
            trackEvent.withPageName("register");
            trackingService.track(trackEvent);

            RegisterViewModel.this.newUser = newUser;
            // After a successful request the leaflet is loaded; requestState is not changed here.
            // Both consumers wrap this handler and differ only by the index 0 or 1, passed to
            // subscribe as the success and error consumers.
            galreRioService.loadLeaflet(true)
                  .subscribe(new LoginConsumer(this, 0),
                          new LoginConsumer(this, 1));
        }
    }
}
