/*
 * Holds the state of a phone-number form for data binding: dialing codes limited to the
 * CountryInfo countries, the chosen code, the typed number and whether the dialing-code dropdown
 * is open. Setters and toggles change one field and call notifyChange, so bound views re-read
 * every getter. submitPhoneNumber hands the number and chosen code to the registration request,
 * then tells the listener.
 */
package com.fenlerix.android.mobile.viewmodels.phoneRegistration;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lordevia.helper.DialingCode;
import com.fenlerix.android.mobile.activity.login.CountryInfo;
import com.fenlerix.android.mobile.utils.PhoneNumberValidator;

import java.util.Arrays;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class AskPhoneNumberViewModel extends BaseObservable {
    private final PhoneNumberValidator validator;
    private final PhoneNumberRegistrationRequest registrationRequest;
    private final DialingCodeService dialingCodeService;
    private final List<DialingCode> dialingCodes;

    private String phoneNumber;
    private boolean dropdownOpen;
    private DialingCode selectedDialingCode;

    private final Listener listener;

    public interface Listener {
        void onSubmitted();

        void onBack();
    }

    public AskPhoneNumberViewModel(
            Listener listener,
            PhoneNumberValidator validator,
            DialingCodeService dialingCodeService,
            PhoneNumberRegistrationRequest registrationRequest
    ) {
        this.validator = validator;
        this.registrationRequest = registrationRequest;
        this.listener = listener;
        this.dialingCodeService = dialingCodeService;
        List<String> countryCodesSuppoted =
                StreamSupport.stream(Arrays.asList(CountryInfo.values()))
                        .map(CountryInfo::getCountryCode)
                        .collect(Collectors.toList());
        // The list holds only codes for the country codes of CountryInfo.values(), so the dropdown
        // offers just those countries.
        dialingCodes = dialingCodeService.getDialingCodesFor(countryCodesSuppoted);

        // preselect the detected dialing code when it is among the supported ones
        DialingCode dialingCode = dialingCodeService.detectDialingCode();
        // contains compares by equals; when the detected code is not in the list,
        // selectedDialingCode stays null and isDialingCodeSelected is false.
        if (dialingCodes.contains(dialingCode)) {
            selectedDialingCode = dialingCode;
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyChange();
    }

    public void onBackClicked() {
        listener.onBack();
    }

    public void closeDropdown() {
        dropdownOpen = false;
        notifyChange();
    }

    @Bindable
    public DialingCode getSelectedDialingCode() {
        return selectedDialingCode;
    }

    public DialingCode findDialingCode(String countryCode) {
        return dialingCodeService.findDialingCode(countryCode);
    }

    @Bindable
    public List<DialingCode> getDialingCodes() {
        return dialingCodes;
    }

    @Bindable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Bindable
    public boolean isDropdownOpen() {
        return dropdownOpen;
    }

    @Bindable
    public boolean isDialingCodeSelected() {
        return selectedDialingCode != null;
    }

    @Bindable
    public boolean isFormValid() {
        // The null check runs before the validator, so an untouched field is invalid without
        // calling it.
        return selectedDialingCode != null && phoneNumber != null && validator.isValidPhoneNumber(phoneNumber);
    }

    public void toggleDropdown() {
        dropdownOpen = !dropdownOpen;
        notifyChange();
    }

    public void submitPhoneNumber() {
        // Sends the current values as they are, with no validity check here; the listener is told
        // after the request call returns.
        registrationRequest.sendPhoneNumber(phoneNumber, selectedDialingCode);
        listener.onSubmitted();
    }

    public void setSelectedDialingCode(DialingCode selectedDialingCode) {
        // No check against dialingCodes; RegisterViewModel.setCountry sets the code through this
        // method.
        this.selectedDialingCode = selectedDialingCode;
        notifyChange();
    }

    public void selectDialingCode(DialingCode dialingCode) {
        this.selectedDialingCode = dialingCode;
        notifyChange();
        // toggleDropdown flips the flag, so picking a code from an open dropdown closes it.
        this.toggleDropdown();
    }
}
